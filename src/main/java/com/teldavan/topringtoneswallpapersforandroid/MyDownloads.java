/*
 * Downloads hub where two tiles open the saved-ringtones and saved-wallpapers screens, each
 * sliding in from the right. The back button finishes this screen. The background is loaded
 * through Glide with a 1000 ms cross-fade into the root layer. Below API 30 the window is
 * fullscreen with a transparent status bar, and the screen is kept on throughout.
 */
package com.teldavan.topringtoneswallpapersforandroid;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class MyDownloads extends AppCompatActivity {
    public LinearLayout myMusic,myWallpaper;
    public ImageView backButton;
    public RelativeLayout downloadLayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_downloads);

        ImageView myMusicNote = findViewById(R.id.go_my_saved_ringtone);
        ImageView myPicture = findViewById(R.id.go_my_saved_wallpaper);
        backButton = findViewById(R.id.back_saved_ringtone_view);
        myMusic = findViewById(R.id.my_music);
        myWallpaper = findViewById(R.id.my_wallpaper);
        downloadLayer = findViewById(R.id.my_download_layer);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        RequestOptions builder1 = new RequestOptions().placeholder(R.drawable.bg_my_utilities_all);
        RequestBuilder<Drawable> request1 = Glide.with(getApplicationContext())
                .load(R.drawable.bg_my_utilities_all).transition(DrawableTransitionOptions.withCrossFade(1000));
        // The target reads downloadLayer, so that field must be assigned before this load.
        // onLoadCleared is empty, so a cleared request leaves the last background in place.
        request1.into(new CustomTarget() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onResourceReady(Object resource, Transition transition) {
                downloadLayer.setBackground((Drawable) resource);
            }
        });

        myMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new screen slides in from the right, while this screen's own finish slides
                // the opposite way.
                Intent intent = new Intent(MyDownloads.this, SavedRingtone.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        myWallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyDownloads.this, SavedWallpaper.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the overridden finish, so leaving by this button gets the
                // slide-out-right animation.
                finish();
            }
        });
    }

    /**
     * onPause and onResume add nothing beyond the superclass calls.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
