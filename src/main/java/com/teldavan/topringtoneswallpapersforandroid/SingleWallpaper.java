/*
 * Shows wallpapers in a swipeable pager built over QuotesData.wallpaperNames, starting at the
 * index passed by the launching intent, with a banner ad at the bottom. Permission and activity
 * results carrying request code 22 lead to restartActivity, which finishes and relaunches this
 * screen with the same intent after 500 ms; a denied permission shows a failure dialog instead.
 * The banner is created and started in onCreate and stopped and destroyed in onDestroy.
 */
package com.teldavan.topringtoneswallpapersforandroid;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.ads.MaxAdView;

import data.QuotesData;
import app.ui.DismissSingleWallpaperClickListener;
import app.ui.EmptyPageChangeListener;
import app.ui.WallpaperSliderAdapter;

public class SingleWallpaper extends AppCompatActivity {

    public ViewPager wallpaperPager;
    public int imagePosition = 0;
    public AlertDialog dialog;
    public AlertDialog.Builder dialogBuilder;
    public static int sessionCounter;
    public MaxAdView adView;



    @Override
    public final void onRequestPermissionsResult(int requestId, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestId, permissions, grantResults);
        // Only the first result is checked, and an empty array, as when the request is
        // interrupted, counts as denied. A grant restarts the screen only for request 22, while a
        // denial shows the dialog for any request code.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestId == 22) restartActivity();

        } else {

            dialogBuilder = new AlertDialog.Builder(SingleWallpaper.this);
            // The failure dialog is built fresh on each denial and replaces the dialog field;
            // outside touches do not close it, leaving its button's listener as the way out.
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_failed, null);
            Button btnFailedDialog = (Button) dialogView.findViewById(R.id.btnFailedDialog);
            TextView txtFailedOperation = (TextView) dialogView.findViewById(R.id.txtFailedOperation);
            TextView txtFailedIndividualAction = (TextView) dialogView.findViewById(R.id.txtFailedIndividualAction);

            txtFailedOperation.setText("Failed");
            txtFailedIndividualAction.setText("Permissions denied.In order to set/share wallpaper permission is required to save images.");
            dialogBuilder.setView(dialogView);
            dialog = dialogBuilder.create();
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            btnFailedDialog.setOnClickListener(new DismissSingleWallpaperClickListener(this));
        }
    }

    // Relaunches this activity without transition animations after a short delay
    public final void restartActivity() {
        // Posted to the main looper so finish and relaunch run on the UI thread 500 ms later;
        // overridePendingTransition(0, 0) after each call suppresses both animations, and any
        // exception is swallowed.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            public void run() {
                try {
                    finish();
                    overridePendingTransition(0, 0);
                    startActivity(getIntent());
                    overridePendingTransition(0, 0);
                } catch (Exception ignored) {

                }

            }
        }, 500);
    }

    @Override
    public final void onActivityResult(int requestId, int resultId, Intent data) {
        super.onActivityResult(requestId, resultId, data);
        // Restarts for request 22 whatever the result code, so returning from that screen by
        // cancelling also relaunches this one.
        if (requestId == 22) restartActivity();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_wallpaper);
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.single_wallpaper_layout);
        wallpaperPager = (ViewPager) findViewById(R.id.wallpaper_pager);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (savedInstanceState == null) {
            Intent receivedIntent = getIntent();
            // The "image_url" extra is read as an int position into QuotesData.wallpaperNames,
            // defaulting to 0.
            imagePosition = receivedIntent.getIntExtra("image_url", 0);
        }

        // If building the adapter or paging throws, the exception is swallowed and the pager may
        // be left without pages.
        try {
            WallpaperSliderAdapter sliderAdapter = new WallpaperSliderAdapter(SingleWallpaper.this, QuotesData.wallpaperNames);
            wallpaperPager.addOnPageChangeListener(new EmptyPageChangeListener());
            wallpaperPager.setAdapter(sliderAdapter);
            wallpaperPager.setCurrentItem(imagePosition);
        } catch (Exception ignored) {

        }

        if (getIntent().hasExtra("image_url")) {

        }


        // The banner's ad unit id comes from string resources; its listener's callbacks are all
        // empty, so load results change nothing on this screen.
        adView = new MaxAdView(getResources().getString(R.string.ringtone_applovin_id), this);

        adView.setListener(new WallpaperAdListener());

        // Set background or background color for banner if needed
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int heightPx = getResources().getDimensionPixelSize(R.dimen.ringtones_50sdp);
        // Full width, height from the ringtones_50sdp dimension, bottom gravity; the transparent
        // colour lets the layout show through until an ad draws.
        adView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx, Gravity.BOTTOM));
        adView.setBackgroundColor(Color.parseColor("#00000000"));

        // Add banner ad to the container in activity's layout
        LinearLayout bannerContainer = (LinearLayout) findViewById(R.id.ringtones_banner_container_play);
        bannerContainer.addView(adView);

        // loadAd requests the first ad, and startAutoRefresh keeps refreshing until onDestroy
        // stops it.
        adView.loadAd();
        adView.startAutoRefresh();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try{
            // Exceptions are ignored here, e.g. when adView is still null because onCreate stopped
            // before creating it.
            adView.stopAutoRefresh();
            // Frees the banner's resources with the screen.
            adView.destroy();
        }catch (Exception ignored){

        }

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Back finishes the screen with the same slide transition as the other single-item
        // screens.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }


}
