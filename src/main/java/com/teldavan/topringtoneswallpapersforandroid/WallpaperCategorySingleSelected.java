/*
 * Shows a full-screen, swipeable pager of wallpapers from one category, with a banner ad along the
 * bottom. onCreate reads the shuffled URL and position lists from the launching intent, copies
 * them into arrays, hands them to a FullSliderAdapter and jumps to the chosen wallpaper, then
 * builds and loads the banner. Request code 22, from either a permission answer or an activity
 * result, schedules a DelayedRefreshRunnable 500 ms later, while a refused permission shows a
 * failure dialog instead. onDestroy releases the static pager and stops the banner.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.ads.MaxAdView;

import app.ui.DelayedRefreshRunnable;
import app.ui.DialogDismissClickListener;
import app.ui.EmptyPageChangeListener;
import app.ui.FullSliderAdapter;

import java.util.ArrayList;

public class WallpaperCategorySingleSelected extends AppCompatActivity {

    /**
     * Static, so the pager and the category name are shared by every instance of this activity.
     * The pager is dropped at destroy so it does not keep the finished screen alive.
     */
    public static ViewPager singleSelectedPager;
    public static int currentPage = 0;
    public static String categoryName = "";

    public AlertDialog.Builder dialogBuilder;
    public AlertDialog dialog;
    public ArrayList<String> shuffledList;
    public ArrayList<Integer> shuffledListPositions;
    /**
     * Array copies of the two intent lists, indexed alike; both stay null when the URL list extra
     * is missing.
     */
    public String[] shuffledUrls;
    public int[] shuffledPositions;
    public MaxAdView bannerAd;
    public int selectedPosition = 0;
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The length test guards the index: a cancelled request can return an empty array, which
        // falls to the denial branch for any request code.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 22) {
                // Posted to the main looper, so the refresh runs on the UI thread 500 ms later,
                // after this callback has returned.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedRefreshRunnable(WallpaperCategorySingleSelected.this), 500);
            }
        } else {
            //Permission denied: show a failure dialog
            dialogBuilder = new AlertDialog.Builder(this);
            View layoutView = getLayoutInflater().inflate(R.layout.dialog_failed, null);
            Button btnFailed = (Button) layoutView.findViewById(R.id.btnFailedDialog);
            TextView txtOperation = (TextView) layoutView.findViewById(R.id.txtFailedOperation);
            TextView txtIndividual = (TextView) layoutView.findViewById(R.id.txtFailedIndividualAction);
            txtOperation.setText("Failed");
            txtIndividual.setText("Permissions denied." + "In order to set/share wallpaper permission is required to save images.");

            dialogBuilder.setView(layoutView);
            dialog = dialogBuilder.create();
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Touches outside do not close it, so the user must act on the dialog itself.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

            // The listener is attached after show(); this still works because the button belongs
            // to the view the dialog is already showing.
            btnFailed.setOnClickListener(new DialogDismissClickListener(WallpaperCategorySingleSelected.this));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same delayed refresh as a granted permission, but run for any result code, including
        // cancellation.
        if (requestCode == 22) {
            new Handler(Looper.getMainLooper())
                    .postDelayed(new DelayedRefreshRunnable(WallpaperCategorySingleSelected.this), 500);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Called after super, which starts finishing the activity, so the two slide animations
        // replace the default exit transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_category_single_selected);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.single_selected_wallpaper_layout);
        singleSelectedPager = (ViewPager) findViewById(R.id.wallpaper_single_selected_pager);
        // Below Android 11 the status bar is made transparent and the window fullscreen; on 11 and
        // later neither is applied.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Extras are read on every creation; a recreated activity gets the same intent back.
        //This is exactly where the current array gets initialized when intent is passed
        try {
            selectedPosition = getIntent().getIntExtra("selected_wallpaper_url", 0);
            getIntent().getIntExtra("selected_wallpaper_url_shuffled_position", 0);
            categoryName = getIntent().getStringExtra("selected_wallpaper_category_name");
            // If "shuffled_list" is absent this is null; the size call below then throws, the
            // trace is printed and both arrays stay null.
            shuffledList = getIntent().getStringArrayListExtra("shuffled_list");
            shuffledListPositions = getIntent().getIntegerArrayListExtra("shuffled_list_position");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            //First initialize the arrays for shuffled values and positions
            shuffledUrls = new String[shuffledList.size()];
            shuffledPositions = new int[shuffledList.size()];
            //Separate loops fill the URL array and the position array
            for (int i = 0; i < shuffledList.size(); i++) {
                shuffledUrls[i] = shuffledList.get(i);
            }
            for (int i = 0; i < shuffledList.size(); i++) {
                // Unboxes each position; if the position list is shorter, get throws, e.g. 3 URLs
                // with 2 positions fill indices 0 and 1 and leave index 2 at 0.
                shuffledPositions[i] = shuffledListPositions.get(i);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            // A null list makes this throw, and the empty catch then skips the adapter, leaving
            // the pager with no pages.
            if (!shuffledList.isEmpty() && !shuffledListPositions.isEmpty()) {
                if (shuffledUrls.length > 0 && shuffledPositions.length > 0) {
                    FullSliderAdapter fullScreenImageAdapter = new FullSliderAdapter(WallpaperCategorySingleSelected.this,
                            shuffledList, shuffledListPositions, shuffledUrls);
                    if (singleSelectedPager != null) {
                        // The adapter is set before setCurrentItem because ViewPager ignores that
                        // call without an adapter and otherwise clamps it, e.g. position 9 of 5
                        // pages opens page 4.
                        singleSelectedPager.addOnPageChangeListener(new EmptyPageChangeListener());
                        singleSelectedPager.setAdapter(fullScreenImageAdapter);
                        singleSelectedPager.setCurrentItem(selectedPosition);
                    }
                }
            }
        } catch (Exception ignored) {
        }

        // The ad unit id comes from a string resource; the view gets the 50sdp dimension as
        // height, bottom gravity and a transparent background.
        bannerAd = new MaxAdView(getResources().getString(R.string.ringtone_applovin_id), this);
        bannerAd.setListener(new AdViewListener());
        int adHeight = getResources().getDimensionPixelSize(R.dimen.ringtones_50sdp);
        bannerAd.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                adHeight, Gravity.BOTTOM));
        bannerAd.setBackgroundColor(Color.parseColor("#00000000"));
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.ringtones_cat_banner_container_play);
        adContainer.addView(bannerAd);
        // One load now, then the SDK refreshes the banner on its own until onDestroy stops it.
        bannerAd.loadAd();
        bannerAd.startAutoRefresh();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        singleSelectedPager = null;
        // Any failure while stopping the refresh or freeing the banner is ignored.
        try {
            // If onCreate failed before the banner was built, bannerAd is null and the call throws
            // into the ignored catch.
            bannerAd.stopAutoRefresh();
            bannerAd.destroy();
        } catch (Exception ignored) {
        }
    }
}
