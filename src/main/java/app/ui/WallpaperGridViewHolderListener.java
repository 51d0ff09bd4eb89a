/*
 * Glide request listener tied to one grid cell: when the image loads it hides that cell's
 * placeholder view, and when loading fails it does nothing.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

// Hides the grid item's placeholder once the image is ready.
public final class WallpaperGridViewHolderListener implements RequestListener<Drawable> {
    public final HomeWallpaperGridAdapter.GridItemViewHolder viewHolder;

    public WallpaperGridViewHolderListener(HomeWallpaperGridAdapter.GridItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    /**
     * Returning false from either callback lets Glide go on with its own handling, setting the
     * loaded drawable or any error drawable on the target itself.
     */
    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // no-op
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                         DataSource dataSource, boolean isFirstResource) {
        // Only onResourceReady hides the placeholder; onLoadFailed leaves it visible.
        viewHolder.placeHolder.setVisibility(View.GONE);
        return false;
    }
}
