/*
 * Shows one wallpaper full-screen from the URL in the "saved_image_url" intent extra. Glide fades
 * it in as the layout background and hides the loading text once it arrives. The share and set
 * buttons first require an active network with a cellular, Wi-Fi, Ethernet or Bluetooth transport.
 * They then post ShareRunnable or SetAsRunnable to the main looper after 1000 ms, passing this
 * activity and the URL. Toasts go through showToast with a 400 ms delay. Permission results under
 * request code 22 open a success dialog, and denials open a failure dialog; both dialogs share the
 * dialogBuilder and dialog fields.
 */
package com.teldavan.topringtoneswallpapersforandroid;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.ui.SavedWallpaperDismissListener;
import app.ui.SavedWallpaperRestartListener;
import app.ui.SetAsRunnable;
import app.ui.ShareRunnable;

import java.util.Objects;

public class SavedSingleWallpaper extends AppCompatActivity {

    /**
     * Starts empty but is replaced in onCreate by the intent extra, which is null when the extra
     * is absent.
     */
    public String imageUrl = "";
    public ImageView backButton, shareButton, setButton;
    public AlertDialog.Builder dialogBuilder;
    public AlertDialog dialog;
    public RelativeLayout layout;
    /**
     * Visible until the wallpaper arrives. A failed load never reaches onResourceReady, so in that
     * case the text stays on screen.
     */
    public TextView loadingText;
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Success needs request code 22 and a granted first result. An empty or denied result
        // shows the failure dialog for any request code.
        if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            if (requestCode == 22) {String msg = " Permission has allowed.";
                showSuccessDialog(msg);
            }
        } else {
            String msg="Permissions denied.In order to set/share wallpaper permission is required to save images.";
            permissionFailedAlert(msg);
        }
    }
    //******************************* ALL DIALOGS ******************************************
    public final void showSuccessDialog(String msg) {
        dialogBuilder = new AlertDialog.Builder(this);
        View layoutView = getLayoutInflater().inflate(R.layout.dialog_success, null);
        Button btnYes = (Button) layoutView.findViewById(R.id.btnDialog);
        TextView txtOperation = (TextView) layoutView.findViewById(R.id.txtOperation);
        TextView txtIndivisualAction = (TextView) layoutView.findViewById(R.id.txtIndividualAction);
        txtOperation.setText("Success!");
        txtIndivisualAction.setText(msg);
        dialogBuilder.setView(layoutView);
        dialog = dialogBuilder.create();
        // The animation style is set before show, and a transparent window background lets the
        // layout's own shape show without the default frame.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Taps outside do not dismiss the dialog, so it closes only through its button listener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // SavedWallpaperDismissListener receives this activity and handles the button.
        btnYes.setOnClickListener(new SavedWallpaperDismissListener(this));
    }

    private void permissionFailedAlert(String msg) {
        dialogBuilder = new AlertDialog.Builder(this);
        View layoutView = getLayoutInflater().inflate(R.layout.dialog_failed, null);
        Button btnYes = layoutView.findViewById(R.id.btnFailedDialog);
        TextView txtOperation = (TextView) layoutView.findViewById(R.id.txtFailedOperation);
        TextView txtIndivisualAction = (TextView) layoutView.findViewById(R.id.txtFailedIndividualAction);
        txtOperation.setText("Failed");
        txtIndivisualAction.setText(msg);
        dialogBuilder.setView(layoutView);
        dialog = dialogBuilder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Unlike the success dialog, the failure button goes to SavedWallpaperRestartListener.
        btnYes.setOnClickListener(new SavedWallpaperRestartListener(this));
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_single_wallpaper);
        // Below Android 11 (API 30), the status bar turns transparent and the window goes
        // fullscreen.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Keeps the screen on while the wallpaper is displayed.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        layout = this.findViewById(R.id.full_saved_slider_layout);
        backButton = findViewById(R.id.saved_go_back);
        shareButton = findViewById(R.id.saved_share_image_icon);
        setButton = findViewById(R.id.full_saved_slider_set);
        loadingText=findViewById(R.id.loading_single_utility);
        // The extra is read on every creation; a recreated activity gets the same intent back.
        imageUrl = getIntent().getStringExtra("saved_image_url");
        String wallpaperActionBool = getIntent().getStringExtra("wallpaper_action_bool");

        //************************************************** BUTTONS SETTING ***********************************************
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through the overridden onBackPressed, so the back arrow and the system
                // back key share the slide-out animation.
                onBackPressed();
            }
        });


        //******************************************* SHARE THE CURRENT WALLPAPER **********************************
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String msg = "Loading....";
                    // The toast appears 400 ms after the click, before the runnable fires at 1000
                    // ms.
                    showToast(msg);
                    if (isNetworkAvailable(SavedSingleWallpaper.this, SavedSingleWallpaper.this)) {
                        // Copies the URL at click time, so the runnable uses the value imageUrl
                        // held when the button was pressed.
                        String getImageUrl = imageUrl;
                        // The Handler targets the main looper, so ShareRunnable runs on the UI
                        // thread after 1000 ms.
                        new Handler(Looper.getMainLooper()).postDelayed(new ShareRunnable(SavedSingleWallpaper.this,getImageUrl), 1000);
                    } else {
                        String msg2 = "No Internet Connection Available..";
                        showToast(msg2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Error toasts are shown at once, not through the delayed showToast.
                    Toast.makeText(getApplicationContext(), "Somthing went wrong.please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //******************************************* SET  A PARTICULAR WALLPAPER **********************************
        setButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String msg="Loading....";
                    showToast(msg);
                    if (isNetworkAvailable(SavedSingleWallpaper.this, SavedSingleWallpaper.this)) {
                        // Same 1000 ms main-looper delay as sharing, but with SetAsRunnable and
                        // the current imageUrl field.
                        new Handler(Looper.getMainLooper()).postDelayed(new SetAsRunnable(SavedSingleWallpaper.this,imageUrl), 1000);
                    } else {
                        String msg2 = "No Internet Connection Available..";
                        showToast(msg2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(),"Somthing went wrong.please try again.",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Started after the listeners are wired, so the buttons respond while the image is still
        // loading.
        loadWallpaper(imageUrl);

    }
    /**
     * Accepts any string Glide can load and cross-fades the result in over 1000 ms. On success it
     * hides the loading text and sets the image as the layout background.
     */
    public final void loadWallpaper(String link) {
        RequestOptions loadedBuilder = new RequestOptions().placeholder((R.drawable.bg_amazing));
        RequestBuilder<Drawable> requestBuilder = Glide.with(getApplicationContext()).load(link).transition(DrawableTransitionOptions.withCrossFade(1000));
        requestBuilder.into(new CustomTarget() {
            @Override
            public void onResourceReady(Object resource, Transition transition) {
                loadingText.setVisibility(View.GONE);
                layout.setBackground((Drawable) resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });

    }

    /**
     * Posts to the main looper with a 400 ms delay and uses the application context, so it can be
     * called from any thread.
     */
    public final void showToast(String message) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        }, 400);
    }
    /**
     * The first argument is only null-checked, and a null throws NullPointerException; the Context
     * alone supplies the connectivity service.
     */
    public static boolean isNetworkAvailable(SavedSingleWallpaper need_for_switch, Context context) {
        Objects.requireNonNull(need_for_switch);
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager leaves networkCapabilities null, and the method then
        // returns false.
        NetworkCapabilities networkCapabilities = connMgr != null ? connMgr.getNetworkCapabilities(connMgr.getActiveNetwork()) : null;
        boolean isConnected = false;
        if (networkCapabilities != null) {
            // Returns true as soon as any listed transport is present; it inspects transport types
            // only, not other capabilities.
            isConnected = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
        }
        return isConnected;
    }
    //******************************************** SMALL ANDROID OPERATIONS **************************************
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 22 the success dialog opens whatever resultCode and data hold.
        if (requestCode == 22) {String msg = " Permission has allowed.";
            showSuccessDialog(msg);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Slides the next screen in from the left and this one out to the right after the default
        // back handling.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

}
