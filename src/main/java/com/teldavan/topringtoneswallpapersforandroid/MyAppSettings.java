/*
 * Settings menu where nine clickable rows share this activity as their listener. onClick
 * dispatches on the view id to clear caches, open other screens, open store pages, share the app
 * or show the privacy policy. A separate back button goes through onBackPressed. Below API 30 the
 * window is fullscreen with a transparent status bar, and the screen is kept on.
 */
package com.teldavan.topringtoneswallpapersforandroid;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import app.ui.CacheClearThread;
import app.ui.CacheClearedToast;

public class MyAppSettings extends AppCompatActivity implements View.OnClickListener {
    /**
     * Rows are numbered 2 to 10 after their layout ids, and each maps to exactly one case in
     * onClick.
     */
    public LinearLayout settingLayer2,settingLayer3,settingLayer4,settingLayer5,settingLayer6,
    settingLayer7,settingLayer8,settingLayer9,settingLayer10;
    public ImageView backButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_app_settings);

        settingLayer2 = findViewById(R.id.setting_layer2);
        settingLayer3 = findViewById(R.id.setting_layer3);
        settingLayer4 = findViewById(R.id.setting_layer4);
        settingLayer5 = findViewById(R.id.setting_layer5);
        settingLayer6 = findViewById(R.id.setting_layer6);
        settingLayer7 = findViewById(R.id.setting_layer7);
        settingLayer8 = findViewById(R.id.setting_layer8);
        settingLayer9 = findViewById(R.id.setting_layer9);
        settingLayer10 = findViewById(R.id.setting_layer10);
        backButton = findViewById(R.id.back_setting_btn);

        // Every row uses the same listener, so a new row needs both registering here and its own
        // id case in the switch.
        settingLayer2.setOnClickListener(this);
        settingLayer3.setOnClickListener(this);
        settingLayer4.setOnClickListener(this);
        settingLayer5.setOnClickListener(this);
        settingLayer6.setOnClickListener(this);
        settingLayer7.setOnClickListener(this);
        settingLayer8.setOnClickListener(this);
        settingLayer9.setOnClickListener(this);
        settingLayer10.setOnClickListener(this);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Any exception from the back path is only logged.
                    onBackPressed();
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * The lint suppression permits switching on R.id values, which are not compile-time constants
     * in library modules.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_layer2:
                try {
                    // Cache clearing runs on its own thread, and the confirmation toast is posted
                    // to the main looper 1000 ms later without waiting for that thread. Glide's
                    // memory cache is cleared at once here on the main thread, which clearMemory
                    // requires.
                    new CacheClearThread(MyAppSettings.this).start();
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new CacheClearedToast(MyAppSettings.this),1000);
                    Glide.get(MyAppSettings.this).clearMemory();
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
                break;
            case R.id.setting_layer3:
                try {
                    // Rows 3 and 9 start their screens immediately, with the new screen sliding in
                    // from the right.
                    Intent intent = new Intent(MyAppSettings.this, TodaySpecial.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
                break;
            case R.id.setting_layer4:
                try {
                    String appPackageName = getPackageName();
                    // The market scheme is tried first; if no app handles it, the web store page
                    // for the same package id opens instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    String appPackageName = getPackageName();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                break;
            case R.id.setting_layer5:
                try {
                    // MyDownloads is started 100 ms later on the main looper rather than at once,
                    // and the transition is set inside the delayed run right after startActivity.
                    Handler handler5 = new Handler(Looper.getMainLooper());
                    handler5.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent5 = new Intent(MyAppSettings.this, MyDownloads.class);
                            startActivity(intent5);
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    }, 100);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
                break;
            case R.id.setting_layer6:
                try {
                    // Same 100 ms delayed start as the downloads row, this time opening
                    // MyFavourites.
                    Handler handler6 = new Handler(Looper.getMainLooper());
                    handler6.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent6 = new Intent(MyAppSettings.this, MyFavourites.class);
                            startActivity(intent6);
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    }, 100);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
                break;
            case R.id.setting_layer7:
                // Shares a plain-text store link for this package through a system chooser titled
                // "Share Using", with the app name as subject.
                String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName();
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareSub = getResources().getString(R.string.app_name);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share Using"));
                break;
            case R.id.setting_layer8: {
                Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer");
                Intent intent8 = new Intent(Intent.ACTION_VIEW, uri);
                // These flags apply only to intent8, the fallback; the first attempt below sends a
                // plain view intent.
                intent8.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
                } catch (ActivityNotFoundException e) {
                    // The fallback opens the same address, so it can fail the same way; that is
                    // only logged.
                    try {
                        startActivity(intent8);
                    } catch (ActivityNotFoundException e2) {
                        e2.printStackTrace();
                    }
                }
            }
                break;
            case R.id.setting_layer9:
                try {
                    Intent intent1 = new Intent(MyAppSettings.this, About.class);
                    startActivity(intent1);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
                break;
            case R.id.setting_layer10:
                try {
                    // Uses the same privacy policy string resource as the consent screen; a
                    // failure to open it is only logged.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.privacy_link)));
                    startActivity(browserIntent);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
                break;
        }
    }

}
