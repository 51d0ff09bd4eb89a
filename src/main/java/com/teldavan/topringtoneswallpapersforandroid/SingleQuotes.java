/*
 * Shows the whole quote list in a swipeable pager, opening at the index passed in the
 * "quotes_position" extra. Fullscreen below API 30 and keep-screen-on are set as on the other
 * single-item screens, and back plays a slide transition.
 */
package com.teldavan.topringtoneswallpapersforandroid;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import data.QuotesData;
import app.ui.QuoteSliderAdapter;

public class SingleQuotes extends AppCompatActivity {

    public ViewPager pager;
    public int position = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_quotes);

        pager = (ViewPager) findViewById(R.id.quotes_pager);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The extra is read only on first creation; after a recreation, position here keeps its
        // field default of 0.
        if (savedInstanceState == null) {
            Intent receivedIntent = getIntent();
            position = receivedIntent.getIntExtra("quotes_position", 0);
        }

        QuoteSliderAdapter sliderAdapter = new QuoteSliderAdapter(SingleQuotes.this, QuotesData.quotes);
        pager.setAdapter(sliderAdapter);
        // Set after setAdapter so the index refers to the adapter's pages; a missing extra opens
        // the first quote.
        pager.setCurrentItem(position);

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
