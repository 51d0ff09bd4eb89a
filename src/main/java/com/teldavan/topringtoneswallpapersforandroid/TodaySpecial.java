/*
 * Hub screen for daily picks: three tiles each open a detail screen for one music row, wallpaper
 * or quote, chosen by wrapping the day of year over the length of the array that item comes from.
 * All wiring happens in onCreate in a fixed order: window flags, view lookups, an asynchronous
 * Glide load that paints the background, then the click handlers. The handlers share only
 * dayOfYear and read QuotesData at tap time, passing the chosen index or name to the next activity
 * as intent extras. Opening a detail screen slides right-to-left and going back slides the other
 * way.
 */
package com.teldavan.topringtoneswallpapersforandroid;

import data.QuotesData;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.Calendar;

public class TodaySpecial extends AppCompatActivity {

    /**
     * Each tile's click handler builds and starts its intent inside a try block; any exception
     * thrown while picking the item or starting the screen is caught and ignored, so the user
     * simply stays here.
     */
    public LinearLayout musicLayout, wallpaperLayout, quotesLayout;

    /**
     * Taken once when the activity is constructed, so it does not change if the screen stays open
     * past midnight. Calendar counts from 1 (1 January is 1, 31 December is 365 or 366); each tile
     * wraps it by the length of the array it reads.
     */
    public final int dayOfYear =  Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

    public RelativeLayout backgroundLayout;

    public ImageView backImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_special);

        // Only below API 30 (R): status bar color 0 and a fullscreen window. From API 30 on
        // neither call runs.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R){
            //noinspection deprecation
            getWindow().setStatusBarColor(0);
            //noinspection deprecation
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Applies on every API level and keeps the display awake while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        musicLayout = findViewById(R.id.today_special_music);
        wallpaperLayout = findViewById(R.id.today_special_wallpaper);
        quotesLayout = findViewById(R.id.today_special_quotes);

        backImage = findViewById(R.id.back_today_special_view);

        backgroundLayout = findViewById(R.id.today_special_relative);

        // Back arrow pairs onBackPressed with slide-in-left/out-right, the reverse of the
        // slide-in-right/out-left pair the tiles use when they open their screens.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
            }
        });

        //MY UTILITY BACKGROUND DRAWABLE
        @SuppressLint("ResourceAsColor") RequestOptions backgroundDrawable = new RequestOptions()
                .placeholder(R.drawable.bg_my_utilities_all);


        // Built with the application context, so Glide ties this request to the app's lifecycle
        // rather than to this activity's.
        RequestBuilder<Drawable> load_drawable_builder = Glide.with(getApplicationContext())
                .load(R.drawable.bg_my_utilities_all)
                .transition(DrawableTransitionOptions.withCrossFade(1000));

        // The drawable is set as the RelativeLayout background by hand instead of into an
        // ImageView; backgroundLayout is assigned above, before the request starts, because a
        // cached result can be delivered during this call.
        load_drawable_builder.into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                Drawable drawable = resource;
                backgroundLayout.setBackground(drawable);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });

        musicLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent singleMusicIntent = new Intent(getApplicationContext(), SingleMusicActivity.class);
                    // The "image_url" extra carries the int row of the day, not a URL.
                    int dayIndex = dayOfYear % QuotesData.allData.length;
                    // Wraps by the row count of QuotesData.allData, so the index is always a valid
                    // row: on day 45 with 40 rows it is 45 % 40 = 5, and column 0 of row 5 is sent
                    // as the name.
                    singleMusicIntent.putExtra("image_url", dayIndex);
                    singleMusicIntent.putExtra("image_name" , QuotesData.allData[dayIndex][0]);
                    singleMusicIntent.putExtra("category_name", "All");
                    startActivity(singleMusicIntent);
                    overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                }catch (Exception e){
                }
            }
        });

        wallpaperLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The wallpaper index wraps by its own list length, so it can differ from the
                    // music row on the same day: day 45 with 30 names gives 45 % 30 = 15.
                    final String todaysSpecialDailySpecialWallpaperImageName = QuotesData.wallpaperNames[dayOfYear % QuotesData.wallpaperNames.length];
                    // The address is a fixed prefix, the chosen name and ".jpg"; the bare name is
                    // also sent below so the next screen has both.
                    final String todaysSpecialDailypecialWallpaperUrlImage = "https://images.example/2020/01/" + todaysSpecialDailySpecialWallpaperImageName +".jpg";

                    Intent wallpaperSetIntent = new Intent(getApplicationContext(), TodaysSpecialWallpaper.class);
                    wallpaperSetIntent.putExtra("saved_image_url", todaysSpecialDailypecialWallpaperUrlImage);
                    wallpaperSetIntent.putExtra("wallpaper_action_bool", "todays");
                    wallpaperSetIntent.putExtra("wallpaper_action_image_name", todaysSpecialDailySpecialWallpaperImageName);
                    startActivity(wallpaperSetIntent);
                    overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                }catch (Exception e){
                }
            }
        });

        quotesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent dailySpecialQuotesIntent = new Intent(getApplicationContext(), TodaysSpecialQuotes.class);
                    // Only the wrapped index is sent, under the key TodaysSpecialQuotes reads;
                    // that screen looks the quote up in QuotesData.quotes itself.
                    dailySpecialQuotesIntent.putExtra("todays_special_quotes_position", dayOfYear % QuotesData.quotes.length);
                    startActivity(dailySpecialQuotesIntent);
                    overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                }catch (Exception e){
                }
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
