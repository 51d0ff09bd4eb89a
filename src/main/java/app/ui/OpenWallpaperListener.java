/*
 * Opens the single-wallpaper screen for a clicked grid cell. The cell's position goes into the
 * intent as an int extra under the key image_url, and a slide-in transition is played. Any
 * exception is caught and ignored.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.teldavan.topringtoneswallpapersforandroid.R;
import com.teldavan.topringtoneswallpapersforandroid.SingleWallpaper;

public final class OpenWallpaperListener implements View.OnClickListener {
    public final HomeWallpaperGridAdapter adapter;
    public final int position;

    public OpenWallpaperListener(HomeWallpaperGridAdapter adapter, int position) {
	this.adapter = adapter;
	this.position = position;
    }

    @Override
    public void onClick(View view) {
    try {
		Intent intent = new Intent(adapter.context, SingleWallpaper.class);
		intent.putExtra("image_url", position);
		adapter.context.startActivity(intent);
		// This call has to come right after startActivity, so that it replaces the default
		// transition for that launch.
		adapter.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	    } catch (Exception e) {
	}
    }
}
