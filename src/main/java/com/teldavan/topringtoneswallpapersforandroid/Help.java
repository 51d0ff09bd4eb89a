/*
 * Shows the help layout; its back button goes through onBackPressed so it acts like the system
 * back key. Below API 30 the window is made fullscreen with a transparent status bar, and the
 * screen is kept on.
 */
package com.teldavan.topringtoneswallpapersforandroid;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class Help extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        ImageView backBtn = findViewById(R.id.back_help_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Any exception from the back path is only logged.
                    onBackPressed();
                }
                catch(Exception e)
                {
                    e.printStackTrace();;
                }
            }
        });

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
