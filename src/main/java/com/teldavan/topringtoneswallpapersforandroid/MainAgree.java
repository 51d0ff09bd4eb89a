/*
 * First-run consent screen. An underlined link opens the privacy policy address from string
 * resources in a viewing app. The agree button records consent in the "prefApp" preferences and
 * then opens MainActivity.
 */
package com.teldavan.topringtoneswallpapersforandroid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainAgree extends AppCompatActivity {
    public Button agreeButton;
    public TextView privacyLink;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_agree);

        privacyLink = findViewById(R.id.mainhome_privacy_policy_link);
        agreeButton = findViewById(R.id.agree_with_policy);

        // OR-ing the flag keeps the text's existing paint flags and adds underlining.
        privacyLink.setPaintFlags(privacyLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        prefs = getSharedPreferences("prefApp", Context.MODE_PRIVATE);

        privacyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = getResources().getString(R.string.privacy_link);
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor edit = prefs.edit();
                // Stores 1 under "agree_terms"; apply writes to storage in the background and
                // reports no failure.
                edit.putInt("agree_terms",1);
                edit.apply();
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                // Finishing here takes the consent screen off the back stack, so back from
                // MainActivity does not return to it.
                finish();
            }
        });
    }
}
