/*
 * Lists the files in the app's external Pictures subfolder as a two-column grid, or shows a notice
 * when there are none. onCreate sets the window flags, wires the back arrow to finish and then
 * calls reload. reload refills imageNames and hands that list and this activity to a new
 * SavedImagesAdapter, so calling it again after the folder changes redraws the grid.
 */
package com.teldavan.topringtoneswallpapersforandroid;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.SavedImagesAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of the wallpapers the download tasks saved under the app's Pictures folder, in
 * system/PopularRingtones/images.
 */
public class SavedWallpaper extends AppCompatActivity {

    public AlertDialog dialog;
    /**
     * Bare file names with their extension, e.g. "home_dawn.jpg", not paths; reload empties and
     * refills this same list object.
     */
    public ArrayList<String> imageNames = new ArrayList<>();
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_wallpaper);
        // Below API 30 the window goes full screen with a transparent status bar; from API 30 on
        // these flags are not set.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ImageView backButton = findViewById(R.id.back_saved_wallpaper);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        reload();
    }

    /**
     * Lists the saved file names again and hands them to a new grid adapter.
     */
    public final void reload() {
        imageNames.clear();
        // listFiles gives null if the folder is missing or unreadable, e.g. before any download,
        // and that case ends as an empty list; the file order is whatever listFiles returns.
        File[] files = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "system/PopularRingtones/images").listFiles();
        if (files != null) {
            for (File file : files) {
                imageNames.add(file.getName());
            }
        }
        TextView noWallpaper = findViewById(R.id.no_saved_wallpaper);
        noWallpaper.setText("No Wallpapers Found.");
        noWallpaper.setVisibility(imageNames.isEmpty() ? View.VISIBLE : View.GONE);

        recyclerView = findViewById(R.id.saved_wallpaper_view);
        // Each reload builds a new adapter over the refilled list rather than notifying the old
        // one.
        recyclerView.setAdapter(new SavedImagesAdapter(getApplicationContext(), imageNames, this));
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the slide replaces the default closing transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
