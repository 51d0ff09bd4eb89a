/*
 * Opens SavedSingleWallpaper for one saved image when its view is clicked. It passes the image URL
 * and the "saved" action flag as extras and plays a slide-from-right transition on the host
 * activity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.teldavan.topringtoneswallpapersforandroid.R;
import com.teldavan.topringtoneswallpapersforandroid.SavedSingleWallpaper;

public final class OpenSavedWallpaperClickListener implements View.OnClickListener {
    public final SavedImagesAdapter host;
    public final String imageUrl;

    public OpenSavedWallpaperClickListener(SavedImagesAdapter host, String imageUrl) {
        this.host = host;
        this.imageUrl = imageUrl;
    }

    @Override
    public final void onClick(View v) {
        // Any failure, such as a null context or activity, is caught and ignored without feedback.
        try {
            Intent intent = new Intent(host.context, SavedSingleWallpaper.class);
            // FLAG_ACTIVITY_NEW_TASK lets the start go through host.context even when that context
            // is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("saved_image_url", imageUrl);
            intent.putExtra("wallpaper_action_bool", "saved");
            host.context.startActivity(intent);
            host.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } catch (Exception e) {
        }
    }
}
