/*
 * Shows the about layout, makes its back image act like the back key, and sets the same window
 * flags as the other screens.
 */
package com.teldavan.topringtoneswallpapersforandroid;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An about screen with the app's name; its only logic is the back button and the window flags.
 */
public class About extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        ImageView backBtn = findViewById(R.id.back_about_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onBackPressed rather than finish, so this button behaves exactly like the system
                // back key.
                onBackPressed();
            }
        });

        // Before API 30 the status bar is made transparent and the window goes fullscreen; from
        // API 30 on both calls are skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Added on every version, so the screen stays on while this activity is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
