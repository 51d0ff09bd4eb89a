/*
 * Builds the favourite quotes screen from the stored keys. Each key's number picks its text from
 * QuotesData.quotes, and the resulting items go to a FavouriteQuotesAdapter in a vertical list.
 * When nothing is stored, a notice is shown as well. The list is built only once in onCreate, so
 * favourites changed elsewhere show up only when the screen is opened again. finish is overridden
 * so that every finish, including the back image, uses the slide-out-right transition.
 */
package com.teldavan.topringtoneswallpapersforandroid;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.FavouriteQuotesAdapter;
import app.ui.FavouritesStore;
import app.ui.QuoteItem;
import data.QuotesData;

import java.util.ArrayList;

/**
 * Lists the favourite quotes. Each stored key "quotes_N" names QuotesData.quotes[N].
 */
public class FavouriteQuotes extends AppCompatActivity {

    public FavouritesStore favourites;
    public ArrayList<QuoteItem> quotes = new ArrayList<>();
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite_quotes);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        favourites = new FavouritesStore(getApplicationContext());
        for (String key : favourites.getQuotes()) {
            // Removes the "quotes_" prefix and parses the rest, so "quotes_12" gives 12. A rest
            // that is not an integer throws NumberFormatException. An index outside
            // QuotesData.quotes throws ArrayIndexOutOfBoundsException. Either exception escapes
            // onCreate.
            int position = Integer.parseInt(key.substring("quotes_".length()));
            quotes.add(new QuoteItem(QuotesData.quotes[position], key, position));
        }
        // The notice is only added when the list is empty; the empty list is still attached to the
        // RecyclerView below.
        if (quotes.isEmpty()) {
            TextView noQuotes = findViewById(R.id.no_favourite_quotes);
            noQuotes.setText("No Favourite Quotes Found.");
            noQuotes.setVisibility(View.VISIBLE);
        }

        recyclerView = findViewById(R.id.favourite_quotes_view);
        recyclerView.setAdapter(new FavouriteQuotesAdapter(getApplicationContext(), quotes, this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        ImageView backButton = findViewById(R.id.back_favourite_quotes);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the exit slides out to the right, the reverse of the
        // slide_in_right used when screens open.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
