/*
 * Sets up the main screen. One TitledFragmentAdapter holds the ringtone, wallpaper and quote
 * pages, and it is attached to the pager. Three buttons open other screens. Settings and help
 * start at once, and this screen slides out to the left. Today's special is not started here: it
 * is handed to TodaySpecialOpener through a main-looper Handler.
 */
package com.teldavan.topringtoneswallpapersforandroid;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.ui.MusicFragment;
import app.ui.QuotesFragment;
import app.ui.TitledFragmentAdapter;
import app.ui.TodaySpecialOpener;
import app.ui.WallpaperFragment;

/**
 * The main screen: the ringtone (home), wallpaper and quote tabs in a titled pager, with links to
 * the settings, help and today's special screens.
 */
public class MainActivity extends AppCompatActivity {

    public ViewPager pager;
    public TitledFragmentAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Before API 30 the window is made fullscreen with a transparent status bar.
        // Keep-screen-on below is added on every version.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        pager = findViewById(R.id.main_pager);
        adapter = new TitledFragmentAdapter(getSupportFragmentManager());
        // All three pages are added before setAdapter attaches the adapter to the pager.
        adapter.addFragment(new MusicFragment(), "Ringtones");
        adapter.addFragment(new WallpaperFragment(), "Wallpapers");
        adapter.addFragment(new QuotesFragment(), "Quotes");
        pager.setAdapter(adapter);

        findViewById(R.id.main_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity.this is needed because plain this inside the listener refers to the
                // anonymous listener.
                startActivity(new Intent(MainActivity.this, MyAppSettings.class));
                // Called right after startActivity, so the new screen slides in from the right and
                // this one slides out to the left.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        findViewById(R.id.main_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Help.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        findViewById(R.id.main_today_special).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens after 100 ms, as the settings screen opens its screens.
                new Handler(Looper.getMainLooper()).postDelayed(new TodaySpecialOpener(MainActivity.this), 100);
            }
        });
    }
}
