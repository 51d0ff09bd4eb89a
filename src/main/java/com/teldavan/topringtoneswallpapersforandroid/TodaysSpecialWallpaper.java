/*
 * Shows one wallpaper full-screen from an image URL passed in the launching intent, and lets the
 * user share it or set it as wallpaper. Each button checks for a network, then starts an
 * ImageDownloadTask that saves the image to app-specific storage, or reuses a copy already there,
 * while a progress dialog shows the percentage. When the task ends, it hands the file to a system
 * chooser through a FileProvider URI. The progress dialog and its views are fields built in
 * onCreate and used by the task's callbacks, so onCreate must run before any download starts.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.ui.NoInternetToast;
import app.ui.TodaysSpecialCloseListener;
import app.ui.TodaysSpecialDismissListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * Full-screen viewer whose background image is loaded by Glide, independent of the download that
 * sharing or setting the wallpaper needs.
 */
public class TodaysSpecialWallpaper extends AppCompatActivity {
    public RelativeLayout sliderLayout;
    public TextView loadingText;
    public ImageView backButton, shareButton, setButton;
    public String imageName = "";
    public String imageUrl = "";

    public AlertDialog.Builder dialogBuilder;
    public AlertDialog progressDialog;
    /**
     * Static so the task's UI-thread callbacks reach the bar and texts that onCreate found in the
     * dialog layout; a later onCreate replaces them.
     */
    public static ProgressBar downloadProgressBar;
    public static TextView headingText, percentageText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_single_wallpaper);

        // Below Android R the status bar is made transparent and the window fullscreen through the
        // older window flags.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Keeps the screen on for as long as this window is shown, including during a download.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        sliderLayout = findViewById(R.id.full_saved_slider_layout);
        backButton = findViewById(R.id.saved_go_back);
        shareButton = findViewById(R.id.saved_share_image_icon);
        setButton = findViewById(R.id.full_saved_slider_set);
        loadingText = findViewById(R.id.loading_single_utility);

        // Extras are read on every creation; a recreated activity gets the same intent back.
        imageUrl = getIntent().getStringExtra("saved_image_url");
        getIntent().getStringExtra("wallpaper_action_bool");
        imageName = getIntent().getStringExtra("wallpaper_action_image_name");

        dialogBuilder = new AlertDialog.Builder(TodaysSpecialWallpaper.this);
        View dialogView = getLayoutInflater().inflate(R.layout.download_progress, null);
        dialogBuilder.setView(dialogView);
        // Built once here and reused by every download; the permission handlers below replace this
        // field with their own dialog, so the task shows whichever dialog was built last.
        progressDialog = dialogBuilder.create();
        progressDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // A colour of 0 is fully transparent, so only the inflated layout's own background is
        // visible.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Taps outside don't dismiss the dialog; it closes when the task finishes in
        // onPostExecute.
        progressDialog.setCanceledOnTouchOutside(false);

        downloadProgressBar = dialogView.findViewById(R.id.progressbar);
        // Android Q added BlendModeColorFilter; older versions tint the same progress drawable
        // through the PorterDuff overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            downloadProgressBar.getProgressDrawable().setColorFilter(
                    new BlendModeColorFilter(Color.GREEN, BlendMode.SRC_ATOP));
        } else {
            downloadProgressBar.getProgressDrawable().setColorFilter(
                    Color.GREEN, PorterDuff.Mode.SRC_IN);
        }
        headingText = dialogView.findViewById(R.id.heading_text);
        percentageText = dialogView.findViewById(R.id.download_percentage);

        headingText.setText("Download starting ...");

        backButton.setOnClickListener(v -> onBackPressed());

        shareButton.setOnClickListener(v -> {
            try {
                if (isNetworkAvailable(TodaysSpecialWallpaper.this, getApplicationContext())) {
                    shareWallpaper(imageUrl, imageName);
                } else {
                    // With no network, a NoInternetToast runs on the main thread after a 400 ms
                    // delay; nothing is downloaded.
                    new Handler(Looper.getMainLooper()).postDelayed(new NoInternetToast(TodaysSpecialWallpaper.this), 400L);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Somthing went wrong.please try again.", Toast.LENGTH_SHORT).show();
            }
        });

        setButton.setOnClickListener(v -> {
            try {
                if (isNetworkAvailable(TodaysSpecialWallpaper.this, getApplicationContext())) {
                    setAsWallpaper(imageUrl, imageName);
                } else {
                    new Handler(Looper.getMainLooper()).postDelayed(new NoInternetToast(TodaysSpecialWallpaper.this), 400L);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Somthing went wrong.please try again.", Toast.LENGTH_SHORT).show();
            }
        });

        // Started last, once every view it touches has been found.
        loadBackground(imageUrl);
    }


    /**
     * Appends ".jpg", so the wallpaper name also names the cached file; the same name always maps
     * to the same file and is reused. The third parameter "setAs" must match onPostExecute's
     * case-sensitive test exactly.
     */
    public final void setAsWallpaper(String url, String wallpaperName) {
        String imageName = wallpaperName + ".jpg";
        try {
            // A new task each call, because an AsyncTask can be executed only once; exceptions
            // while starting it are dropped.
            new ImageDownloadTask(getApplicationContext()).execute(new String[]{url, imageName, "setAs"});
        } catch (Exception ignored) {
        }
    }

    /**
     * Same flow as setAsWallpaper but with the action "Share", which makes onPostExecute open a
     * send chooser instead.
     */
    public final void shareWallpaper(String url, String wallpaperName) {
        String imageName = wallpaperName + ".jpg";
        try {
            new ImageDownloadTask(getApplicationContext()).execute(new String[]{url, imageName, "Share"});
        } catch (Exception ignored) {
        }
    }

    /**
     * Glide takes the application context, so this request is tied to the app rather than to this
     * activity's lifecycle. A loaded image fades in over 1,000 ms.
     */
    public final void loadBackground(String image) {
        RequestOptions placeholderOptions = new RequestOptions()
                .placeholder(R.drawable.bg_amazing);

        RequestBuilder<Drawable> crossFade = Glide.with(getApplicationContext())
                .load(image).transition(DrawableTransitionOptions.withCrossFade(1000));

        crossFade.into(new CustomTarget() {
                        @Override
                        public final void onResourceReady(Object resource, Transition transition) {
                            // On success the loading text is hidden and the drawable becomes the
                            // layout's background.
                            Drawable drawable = (Drawable) resource;
                            loadingText.setVisibility(View.GONE);
                            sliderLayout.setBackground(drawable);
                        }

                        // Nothing is undone here, so the layout keeps the last drawable it was
                        // given.
                        @Override
                        public final void onLoadCleared(Drawable placeholder) {

                        }
                    });
    }

    /**
     * Inner class so it can reach the activity's dialog, static views, storage directory and
     * startActivity. Parameters are url, file name and action, in that order; doInBackground
     * returns null for success or an error string.
     */
    public final class ImageDownloadTask extends AsyncTask {
        public Context context;
        /**
         * Stays null unless the download succeeded or the file already existed; onPostExecute
         * opens a chooser only when it is set.
         */
        public File file = null;
        public String action = "";
        public PowerManager.WakeLock wakeLock;

        public ImageDownloadTask(Context context) {
            this.context = context;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            PowerManager pm =
                    (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // A partial wake lock keeps the CPU running if the screen turns off during the
            // download; onPostExecute releases it.
            wakeLock = pm.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK,
                    ImageDownloadTask.class.getName());
            wakeLock.acquire();
            progressDialog.show();
            // Reset so a second download doesn't start from the previous percentage.
            downloadProgressBar.setProgress(0);
        }

        @SuppressLint("IntentReset")
        @Override
        public final Object doInBackground(Object[] objects) {
            // Missing parameters throw here, and the task returns null with file still null, so
            // only the dialog is closed.
            String[] params = (String[]) objects;
            String fileName;
            try {
                fileName = params[1];
                action = params[2];
                // Lets this worker thread do disk and network work without StrictMode penalties.
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                        .permitAll().build();
                StrictMode.setThreadPolicy(policy);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            try {
                // If getExternalFilesDir returns null, the NullPointerException reaches the catch
                // below and is reported as an error.
                String path = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/system/";
                File imageFolder = new File(path);
                if (!imageFolder.exists()) {
                    imageFolder.mkdirs();
                }

                // mkdirs also creates missing parents, so this call alone could create the whole
                // folder chain.
                File subFolder = new File(path + "/PopularRingtones" + "/images/");
                if (!subFolder.exists()) {
                    subFolder.mkdirs();
                }

                // An already downloaded image is reused as it is
                file = new File(path + "/PopularRingtones" + "/images/", fileName);
                if (!file.exists()) {
                    URL url = new URL(params[0]);
                    // The cast holds only for https URLs; any other scheme throws
                    // ClassCastException, which the outer catch reports.
                    HttpsURLConnection c = (HttpsURLConnection) url.openConnection();
                    c.setRequestMethod("GET");
                    c.connect();

                    // Both streams are closed, and the connection ended, however the download ends.
                    try (FileOutputStream fos = new FileOutputStream(file);
                         InputStream inputStream = c.getInputStream()) {
                        int totalSize = c.getContentLength();
                        // Reads at most 5,120 bytes at a time; a 102,400-byte image takes at least
                        // 20 reads.
                        byte[] buffer = new byte[5 * 1024];

                        long downloaded = 0L;

                        // Progress is published for every read that brings bytes
                        while (true) {
                            int length = inputStream.read(buffer);
                            // read returns -1 at end of stream; the flushed file is then complete
                            // and the return counts as success after both streams close.
                            if (length <= 0) {
                                fos.flush();
                                return null;
                            }
                            downloaded += length;
                            // With no length (-1 for a chunked reply) or a zero one, no percentage
                            // is shown. The multiply happens before the divide, in long, so the
                            // percentage is not truncated to 0. For example, 25,600 of 102,400
                            // bytes gives 2,560,000 / 102,400 = 25.
                            if (totalSize > 0) {
                                publishProgress(new Integer[]{(int) (100L * downloaded / totalSize)});
                            }
                            // Written after the progress is published, so the shown percentage can
                            // be one buffer ahead of the file.
                            fos.write(buffer, 0, length);
                        }
                    } finally {
                        c.disconnect();
                    }
                }
            } catch (Exception e) {
                // A failed download leaves no file behind, opens no chooser and reports the error.
                if (file != null) file.delete();
                file = null;
                // The exception text becomes the result that onPostExecute receives as s.
                return e.toString();
            }
            // A download that completed, or a file already there, returns null: a success.
            return null;
        }

        @Override
        public final void onProgressUpdate(Object[] values) {
            Object[] progress = (Object[]) values;
            super.onProgressUpdate(values);
            Integer val = (Integer) progress[0];
            downloadProgressBar.setProgress(val);
            String amountPercentage = val + "%";
            percentageText.setText(amountPercentage);
        }

        @Override
        public final void onPostExecute(Object s) {
            // Runs on the UI thread after every doInBackground, whether it failed or succeeded, so
            // the wake lock and dialog are always released.
            wakeLock.release();
            progressDialog.dismiss();
            // The toast appears only for the action "download"; s is null on success and an error
            // string on failure.
            if (action.equals("download")) {
                Toast toast = s != null
                        ? Toast.makeText(context, "Download error Please try after some time.", Toast.LENGTH_LONG)
                        : Toast.makeText(context, "Image downloaded ", Toast.LENGTH_SHORT);
                toast.show();
            }
            // file is still null when the params, the storage path or the download failed. An
            // already cached file skips the download and reaches the chooser directly.
            if (file != null) {
                if (action.equals("setAs")) {
                    // The authority is the package name plus ".provider", so the path must be one
                    // the app's FileProvider exposes, or getUriForFile throws.
                    Uri photoURI = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                    Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                    // NEW_TASK is set because the chooser may be started from a context that is
                    // not an activity; the read grant lets the chosen app open the content URI.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setDataAndType(photoURI, "image/*");
                    intent.putExtra("mimeType", "image/*");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(intent, "Set as:"));
                }

                if (action.equals("Share")) {
                    Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                    // The file goes out both as data and as EXTRA_STREAM, with the app name as
                    // EXTRA_TEXT.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.setData(uri);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.app_name));
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(Intent.createChooser(shareIntent, "Share image via"));
                }
            }
        }
    }

    /**
     * Fills the success layout and swaps it into the shared builder, replacing progressDialog with
     * this dialog; the button's listener gets this activity.
     */
    public final void showSuccessDialog(String permission) {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_success, null);
        Button btnDialog = dialogView.findViewById(R.id.btnDialog);
        TextView txtOperation = dialogView.findViewById(R.id.txtOperation);
        TextView txtIndividualAction = dialogView.findViewById(R.id.txtIndividualAction);
        txtOperation.setText("Success!");
        txtIndividualAction.setText(" Permission has allowed.");
        dialogBuilder.setView(dialogView);
        progressDialog = dialogBuilder.create();
        progressDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        btnDialog.setOnClickListener(new TodaysSpecialDismissListener(this));
    }

    /**
     * Looks at the active network only; it returns false when there is no ConnectivityManager, no
     * active network or no capabilities.
     */
    public static boolean isNetworkAvailable(TodaysSpecialWallpaper todaysSpecialWallpaper, Context applicationContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected = false;
        if (connectivityManager != null) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            // True when the active network uses cellular, Wi-Fi, Ethernet or Bluetooth; only the
            // transport is checked, not whether the internet is reachable.
            if (networkCapabilities != null &&
                    (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))) {
                connected = true;
            }
        }
        return connected;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A granted first result shows the success dialog only for request code 22; a grant for
        // any other code shows nothing.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 22:
                    showSuccessDialog(" Permission has allowed.");
                    break;
            }
        } else {
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_failed, null);
            Button btnDialog = dialogView.findViewById(R.id.btnFailedDialog);
            TextView txtOperation = dialogView.findViewById(R.id.txtFailedOperation);
            TextView txtIndividualAction = dialogView.findViewById(R.id.txtFailedIndividualAction);
            txtOperation.setText("Failed");
            txtIndividualAction.setText("Permissions denied.In order to set/share wallpaper permission is required to save images.");
            dialogBuilder.setView(dialogView);
            progressDialog = dialogBuilder.create();
            progressDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            btnDialog.setOnClickListener(new TodaysSpecialCloseListener(this));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 22 shows the success dialog whatever resultCode the returning activity set.
        if (requestCode == 22) {
            showSuccessDialog(" Permission has allowed.");
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Called after super so the slide animation replaces the default transition for this
        // finish.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

}
