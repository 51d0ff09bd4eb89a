/*
 * Glide request listener made per bind for a category grid item. It only changes that holder's
 * placeholder visibility and lets Glide deliver both success and failure to the target as usual.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides a category grid item's placeholder once its wallpaper is ready; on error it stays.
 */
public final class WallpaperLoadListener implements RequestListener<Drawable> {
    public final WallpaperGridAdapter.WallpaperViewHolder holder;

    public WallpaperLoadListener(WallpaperGridAdapter.WallpaperViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide go on with its normal error handling for the target; the
        // placeholder is left as it is.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                         DataSource dataSource, boolean isFirstResource) {
        holder.placeholderImage.setVisibility(View.GONE);
        // Returning false still lets Glide set the drawable into the target; true would mean the
        // listener had handled it.
        return false;
    }
}
