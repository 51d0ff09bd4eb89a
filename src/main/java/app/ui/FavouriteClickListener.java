/*
 * Click handler for one favourite wallpaper. It opens FavouriteSingleWallpaper with the image URL
 * and name in the intent extras, using the owning FavouriteImagesAdapter's context. It then plays
 * a slide transition on that adapter's activity.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.teldavan.topringtoneswallpapersforandroid.FavouriteSingleWallpaper;
import com.teldavan.topringtoneswallpapersforandroid.R;

public final class FavouriteClickListener implements View.OnClickListener {

    public final FavouriteImagesAdapter owner;
    public final String imageUrl;
    public final String imageName;

    public FavouriteClickListener(FavouriteImagesAdapter owner, String imageUrl, String imageName) {
        this.owner = owner;
        this.imageUrl = imageUrl;
        this.imageName = imageName;
    }

    @Override
    public final void onClick(View view) {
        try {
            Context context = owner.context;
            Intent intent = new Intent(context, FavouriteSingleWallpaper.class);
            // A new task, so a non-activity context can also start it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Three string extras carry the image URL, a "favourite" marker and the image name to
            // the new screen; the keys are plain strings, so both sides must spell them the same.
            intent.putExtra("saved_image_url", imageUrl);
            intent.putExtra("wallpaper_action_bool", "favourite");
            intent.putExtra("wallpaper_action_image_name", imageName);
            context.startActivity(intent);
            // The transition is applied to the owner's activity right after startActivity. Any
            // exception from either call is swallowed, so a failed click does nothing visible.
            owner.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } catch (Exception ignored) {
        }
    }
}
