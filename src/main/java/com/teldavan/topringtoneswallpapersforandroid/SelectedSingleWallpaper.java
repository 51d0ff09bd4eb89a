/*
 * Activity that only inflates activity_selected_single_wallpaper when created and adds no behavior
 * of its own.
 */
package com.teldavan.topringtoneswallpapersforandroid;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SelectedSingleWallpaper extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_single_wallpaper);
    }
}
