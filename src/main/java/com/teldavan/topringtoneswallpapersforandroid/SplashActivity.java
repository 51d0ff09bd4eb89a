/*
 * Shows the splash layout for 1.5 seconds, then opens MainActivity if the stored "agree_terms"
 * flag is 1, or MainAgree otherwise, and finishes so back does not return here.
 */
package com.teldavan.topringtoneswallpapersforandroid;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

/** @noinspection UnnecessaryLocalVariable*/
public class SplashActivity extends AppCompatActivity {
    public int termsAgreed = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Read once at creation; a missing key gives 0, so a first launch goes to MainAgree.
        termsAgreed = getSharedPreferences("prefApp", MODE_PRIVATE).getInt("agree_terms", 0);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent mainIntent;
                if (termsAgreed == 1) {
                    mainIntent = new Intent(getApplicationContext(), MainActivity.class);
                } else {
                    mainIntent = new Intent(getApplicationContext(), MainAgree.class);
                }
                startActivity(mainIntent);
                finish();
            }
        }, 1500);

    }

}
