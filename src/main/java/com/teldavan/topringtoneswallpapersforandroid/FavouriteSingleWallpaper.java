/*
 * Shows one favourite wallpaper full screen and lets the user share it or pass it to a "set as"
 * chooser. onCreate reads the image URL and name from the launching intent and builds a progress
 * dialog whose bar and texts sit in static fields. It then starts a Glide load that paints the
 * image as the layout background. The share and set buttons first check for a network, then start
 * DownloadTask with the URL, the name plus ".jpg" and an action string. The task saves the file in
 * the app's external Pictures folder while driving the shared progress dialog, and on success
 * opens a chooser chosen by that action. Results for request code 22 show a success dialog, and a
 * denied permission shows a failure dialog.
 */
package com.teldavan.topringtoneswallpapersforandroid;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.ui.FavouriteDialogExitListener;
import app.ui.FavouriteExitClickListener;
import app.ui.NoInternetToastRunnable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class FavouriteSingleWallpaper extends AppCompatActivity {

    /**
     * View references found in onCreate; loadBackground's Glide callback uses sliderLayout and
     * loadingText, so they must be assigned before that load starts.
     */
    public RelativeLayout sliderLayout;
    public TextView loadingText;
    public ImageView goBackButton, shareButton, setAsButton;

    /**
     * Static, so DownloadTask's progress callbacks can reach the views of the progress dialog;
     * each onCreate replaces them with the views of the newly inflated dialog.
     */
    public static ProgressBar progressBar;
    public static TextView headingText;
    public static TextView downloadPercentageText;

    /**
     * One builder is shared: onCreate, showSuccessDialog and the permission-denied path each give
     * it a new view and overwrite dialog. DownloadTask shows and dismisses whatever dialog holds
     * at that moment.
     */
    public AlertDialog.Builder dialogBuilder;
    public AlertDialog dialog;

    /**
     * Set in onCreate from the launching intent and passed unchanged to DownloadTask by both
     * buttons.
     */
    public String wallpaperUrl = "";
    public String wallpaperName = "";

    /**
     * Reuses the builder made in onCreate with the success layout and replaces dialog. Touching
     * outside does not dismiss it, so the button's FavouriteDialogExitListener, built with this
     * activity, is the way out.
     */
    public final void showSuccessDialog(String txtMessage) {
        View view = getLayoutInflater().inflate(R.layout.dialog_success, null);
        Button btnOrderSuccess = (Button) view.findViewById(R.id.btnDialog);
        TextView txtOperation = view.findViewById(R.id.txtOperation);
        TextView txtIndividualAction = view.findViewById(R.id.txtIndividualAction);
        txtOperation.setText("Success!");
        txtIndividualAction.setText(" Permission has allowed.");
        dialogBuilder.setView(view);
        dialog = dialogBuilder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // ColorDrawable(0) is fully transparent, so only the inflated layout draws around the
        // content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        FavouriteDialogExitListener dismissAndFinishClickListener = new FavouriteDialogExitListener(FavouriteSingleWallpaper.this) ;
        btnOrderSuccess.setOnClickListener(dismissAndFinishClickListener);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_single_wallpaper);

        // Below API 30 (R) the window goes fullscreen with a transparent status bar; on R and
        // above these flags are not set.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        }
        final Window window = getWindow();
        // Keeps the display awake while this screen is in front.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        sliderLayout = findViewById(R.id.full_saved_slider_layout);
        goBackButton = findViewById(R.id.saved_go_back);
        shareButton = findViewById(R.id.saved_share_image_icon);
        setAsButton = findViewById(R.id.full_saved_slider_set);
        loadingText = findViewById(R.id.loading_single_utility);

        // Extras are read on every creation; a recreated activity gets the same intent back.
        wallpaperUrl = getIntent().getStringExtra("saved_image_url");
        getIntent().getStringExtra("wallpaper_action_bool");
        wallpaperName = getIntent().getStringExtra("wallpaper_action_image_name");


        // The download-progress dialog is built once here; DownloadTask shows it in onPreExecute
        // and dismisses it in onPostExecute.
        dialogBuilder = new AlertDialog.Builder(this);
        View view= getLayoutInflater().inflate(R.layout.download_progress,null);
        dialogBuilder.setView(view);
        dialog=dialogBuilder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(false);
        progressBar = view.findViewById(R.id.progressbar);
        // BlendModeColorFilter exists from API 29 (Q); older versions use the PorterDuff overload.
        // Both tint the progress drawable green.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            progressBar.getProgressDrawable().setColorFilter(new BlendModeColorFilter(Color.GREEN, BlendMode.SRC_ATOP));
        }
        else {
            progressBar.getProgressDrawable().setColorFilter(Color.GREEN, PorterDuff.Mode.SRC_IN);
        }

        headingText = view.findViewById(R.id.heading_text);
        downloadPercentageText  = view.findViewById(R.id.download_percentage);
        // The heading is set once; only the percentage text changes, from onProgressUpdate.
        headingText.setText("Download starting ...");

        goBackButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {

                // Routes through onBackPressed so the back arrow gets the same slide animation as
                // the system back.
                onBackPressed();
            }
        });


        shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {

                try {

                    // The share download starts only when isNetworkAvailable reports a transport;
                    // otherwise a NoInternetToastRunnable is posted to the main looper 400 ms
                    // later.
                    if(isNetworkAvailable(FavouriteSingleWallpaper.this, FavouriteSingleWallpaper.this)) {
                        shareWallpaper(wallpaperUrl, wallpaperName);
                    } else {
                        new Handler(Looper.getMainLooper()).postDelayed(new NoInternetToastRunnable(FavouriteSingleWallpaper.this), 400);
                    }

                } catch (Exception e) {
                    // Any exception from the network check or from starting the task ends here as
                    // a short toast.
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Somthing went wrong.please try again.", Toast.LENGTH_SHORT).show();

                }
            }
        });
        setAsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {

                try {
                    // Same guard as share, but the download ends in the "set as" chooser.
                    if (isNetworkAvailable(FavouriteSingleWallpaper.this, FavouriteSingleWallpaper.this)) {
                        setAsWallpaper(wallpaperUrl, wallpaperName);
                    } else {
                        new Handler(Looper.getMainLooper()).postDelayed( new NoInternetToastRunnable(FavouriteSingleWallpaper.this), 400);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Somthing went wrong.please try again.", Toast.LENGTH_SHORT).show();

                }
            }
        });
        // Called last, once sliderLayout and loadingText are assigned, because its Glide callback
        // writes to them.
        loadBackground(wallpaperUrl);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Applies the left-in/right-out slide after finishing, so this screen leaves towards the
        // right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }



    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result is checked. A grant shows the success dialog only for code 22,
        // while any denial, whatever the code, shows the failure dialog.
        if ((grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

            if (requestCode ==22) {
                showSuccessDialog(" Permission has allowed.");

            }

        } else {

            View view = getLayoutInflater().inflate(R.layout.dialog_failed, null);
            Button btnOrderFailed = (Button) view.findViewById(R.id.btnFailedDialog);
            TextView txtOperation = view.findViewById(R.id.txtFailedOperation);
            TextView txtIndividualAction = view.findViewById(R.id.txtFailedIndividualAction);
            txtOperation.setText("Failed");
            txtIndividualAction.setText("Permissions denied.In order to set/share wallpaper permission is required to save images.");

            dialogBuilder.setView(view);
            dialog = dialogBuilder.create();
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

            // Touching outside does not dismiss the failure dialog, so this listener, given the
            // activity, is the only way out.
            FavouriteExitClickListener favouriteExit = new FavouriteExitClickListener(FavouriteSingleWallpaper.this) ;
            btnOrderFailed.setOnClickListener(favouriteExit);
        }
    }

    /**
     * Downloads one image to a file, then acts on it. execute takes three strings: the URL, the
     * file name and the action ("setAs", "Share" or "download"). doInBackground returns null on
     * success or the exception text on failure, and onPostExecute reads both that result and the
     * file field.
     */
    public final class DownloadTask extends AsyncTask<String, Integer, String> {
        /**
         * Null before the run and after any failure; onPostExecute opens a chooser only when it is
         * non-null.
         */
        public File file;
        public Context context;
        public PowerManager.WakeLock mWakeLock;
        /**
         * Stays empty if params has fewer than three entries; then onPostExecute only releases the
         * lock and closes the dialog.
         */
        public String action = "";

        public DownloadTask(Context context) {
            this.context = context;
            file = null;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // take CPU lock to prevent CPU from going off if the user presses the power button during download
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            // 10 * 60 * 1000 = 600000 ms, so the lock frees itself if the task never finishes;
            // onPostExecute releases it otherwise.
            mWakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);

            // Runs on the main thread before the background work, so the dialog is visible and the
            // bar reset to 0 from any earlier run.
            dialog.show();
            progressBar.setProgress(0);

        }

        @SuppressLint("IntentReset")
        @Override
        public final String doInBackground(String... params) {
            int count;
            File sdCard = null;
            String imageName;

            try {
                // If the name or action is missing, the task returns null with file still null, so
                // no toast and no chooser follow.
                imageName = params[1];
                action = params[2];

                // Lets this worker thread run any operation with no StrictMode penalties.
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            try {
                String url = params[0];

                // Both folders live under the app-specific external Pictures directory; mkdirs
                // also creates missing parents.
                sdCard = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/system/");
                if (!sdCard.exists()) {
                    sdCard.mkdirs();
                }


                File subdirectory = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/system/" + "/PopularRingtones/images/");
                if (!subdirectory.exists()) {
                    subdirectory.mkdirs();
                }
                file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/system/" + "/PopularRingtones/images/", imageName);
                // A file that already has this name is reused with no request, so each name is
                // fetched at most once and the bar stays at 0.
                if (file.exists()) {

                } else {

                    HttpsURLConnection connection = (HttpsURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("GET");
                    connection.connect();
                    // this will be useful so that you can show a typical 0-100% progress bar
                    int fileLength = connection.getContentLength();

                    // download the file; both streams are closed, and the connection ended,
                    // however it ends
                    try (FileOutputStream output = new FileOutputStream(file);
                         InputStream input = connection.getInputStream()) {

                        // 5 KB buffer; read returns -1 at end of stream, which the count <= 0 test
                        // below turns into the loop exit.
                        byte[] data = new byte[5 * 1024];
                        long total = 0;

                        while (true) {
                            count = input.read(data);
                            if (count <= 0) {
                                break;
                            }
                            total += count;
                            // publishing the progress, when the reply gives a length
                            if (fileLength > 0) {
                                // Example: a 2,560,000-byte body with 1,280,000 bytes read gives
                                // 1,280,000 * 100 / 2,560,000 = 50. total is a long, so total *
                                // 100 cannot overflow int on large files.
                                publishProgress((int) (total * 100 / fileLength));
                            }
                            // writing data to file
                            output.write(data, 0, count);

                        }

                        output.flush();
                    } finally {
                        connection.disconnect();
                    }
                }

            } catch (Exception e) {
                // A failed download leaves no file behind, opens no chooser and reports the error.
                if (file != null) file.delete();
                file = null;
                // This non-null text is what onPostExecute treats as an error for the "download"
                // action.
                return e.toString();
            }
            // A download that completed, or a file already there, returns null: a success.
            return null;
        }


        @Override
        public final void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // values[0] is the 0–100 percentage sent by publishProgress in doInBackground.
            progressBar.setProgress(values[0]);
            downloadPercentageText.setText(values[0] + "%");

        }


        @Override
        public final void onPostExecute(String result) {
            // The lock is released and the dialog closed first, whatever the outcome.
            mWakeLock.release();
            dialog.dismiss();

            // Only "download" gets a toast; "setAs" and "Share" say nothing on failure and open a
            // chooser on success.
            if (action.equals("download")) {

                if (result != null)
                    Toast.makeText(context, "Download error " + "Please try after some time.", Toast.LENGTH_LONG).show();
                else
                    Toast.makeText(context, "Image downloaded ", Toast.LENGTH_SHORT).show();
            }


            // file is null after a failed download or missing params, so nothing is opened.
            if (file == null) {

            } else {

                if (action.equals("setAs")) {


                    // FileProvider turns the saved file into a content URI under the authority
                    // packageName + ".provider"; getUriForFile throws if no provider with that
                    // authority covers the path.
                    Uri selectedWallpaper = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                    // ATTACH_DATA with an image type offers the image to apps that take picture
                    // data, such as wallpaper setters; the read grant lets them open the content
                    // URI.
                    Intent intent = new Intent("android.intent.action.ATTACH_DATA");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setDataAndType(selectedWallpaper, "image/*");
                    intent.putExtra("mimeType", "image/*");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    startActivity(Intent.createChooser(intent, "Set as:"));


                }


                if (action.equals("Share")) {

                    // The same content URI is sent both as the data and as EXTRA_STREAM, with the
                    // app name as EXTRA_TEXT.
                    Uri path = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shareIntent.setData(path);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_TEXT,context.getResources().getString(R.string.app_name));
                    shareIntent.putExtra(Intent.EXTRA_STREAM, path);
                    startActivity(Intent.createChooser(shareIntent, "Share image via"));

                }
            }
        }
    }

    /**
     * True only when the active network reports a cellular, Wi-Fi, Ethernet or Bluetooth
     * transport. No ConnectivityManager, no active network or null capabilities all give false.
     */
    public static boolean isNetworkAvailable(FavouriteSingleWallpaper singleWallpaper, Context context) {
        boolean hasConnection = false;
        ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mgr != null) {
            NetworkCapabilities networkCapabilities = mgr.getNetworkCapabilities(mgr.getActiveNetwork());


            if (networkCapabilities != null &&
                    (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))) {
                hasConnection = true;
            }
        }
        return hasConnection;
    }


    /**
     * Appends ".jpg", so "sunset" becomes "sunset.jpg". That string is both the saved file's name
     * and the key DownloadTask uses to reuse an existing file.
     */
    public final void setAsWallpaper(String image, String imageName) {

        String containName = imageName + ".jpg";
        try {
            String action = "setAs";
            new DownloadTask(getApplicationContext()).execute(image, containName, action);


        } catch (Exception e) {

        }

    }


    public final void shareWallpaper(String image, String imageName) {

        String containName = imageName + ".jpg";
        try {
            // "Share" must match the case-sensitive test in onPostExecute exactly.
            String action = "Share";
            new DownloadTask(getApplicationContext()).execute(image, containName, action);


        } catch (Exception e) {

        }

    }

    /**
     * Loads the full image with Glide through the application context, with a 1000 ms crossfade.
     * When the drawable is ready, the loading text is hidden and the image becomes the layout
     * background. onLoadCleared does nothing, so the current background stays.
     */
    public final void loadBackground(String imageUrl) {

        RequestOptions loadingGradient = new RequestOptions();
        loadingGradient.placeholder(R.drawable.bg_amazing);

        RequestBuilder<Drawable> request = Glide.with(getApplicationContext())
                .load(imageUrl)
                .transition((DrawableTransitionOptions.withCrossFade(1000)));

        CustomTarget target = new CustomTarget() {
            @Override
            public final void onResourceReady(@NonNull Object o, Transition transition) {
                Drawable bg = (Drawable) o;
                loadingText.setVisibility(View.GONE);

                sliderLayout.setBackground(bg);
            }

            @Override
            public final void onLoadCleared(@Nullable Drawable drawable) {

            }
        };

        request.into(target);

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 22 shows the success dialog whatever resultCode is returned.
        if (requestCode == 22) {
            showSuccessDialog(" Permission has allowed.");
        }
    }

}
