/*
 * Builds the category list at run time: each name in CATEGORIES becomes an inflated text tile
 * carrying that name as both text and tag, with this activity as the click handler for all of
 * them. A tap reads the tag back, starts the category grid with it and slides the new screen in
 * from the right; the back arrow leaves with the opposite slide.
 */
package com.teldavan.topringtoneswallpapersforandroid;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * One tile per wallpaper category. A tile sends its category under "send_selected_category" to
 * WallpaerCategorySelectedIterator, which matches it with equals, so each name is spelled exactly
 * as it is there.
 */
public class WallpaperCategories extends AppCompatActivity implements View.OnClickListener {

    /**
     * Tile order on screen is this array's order, and the tile count is its length, 39, which the
     * screen test checks.
     */
    public static final String[] CATEGORIES = {"Country", "Birds", "Mountains", "Hot Air Ballon",
            "Underwater", "World's Wonder", "Fruits", "Toys", "Water", "Bubble", "Ice", "Islands",
            "Clouds", "Road", "Abstract", "Universe", "Animals", "Architecture", "Avenue",
            "Bird's Eye View", "Flowers", "Macro", "Nature", "Ocean", "Texture", "Winter",
            "Watercraft", "Silhouette", "Reflection", "Vehicle", "Minimal", "Design", "Lights",
            "Fireworks", "Fire", "Bokeh", "Aircraft", "Insects", "Pets"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_categories);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        LinearLayout container = findViewById(R.id.wallpaper_category_container);
        for (String category : CATEGORIES) {
            // With attachToRoot false the inflated tile itself is returned, so the cast applies to
            // it, and addView attaches it afterwards.
            TextView tile = (TextView) getLayoutInflater().inflate(R.layout.item_wallpaper_category, container, false);
            tile.setText(category);
            // onClick sends the tag, not the visible text; the screen test compares the sent extra
            // with the tile text, so both must stay the same string.
            tile.setTag(category);
            tile.setOnClickListener(this);
            container.addView(tile);
        }

        ImageView backButton = findViewById(R.id.back_wallpaper_category);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getApplicationContext(), WallpaerCategorySelectedIterator.class);
        // The cast holds because every tile's tag was set to a String when it was built.
        intent.putExtra("send_selected_category", (String) v.getTag());
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
