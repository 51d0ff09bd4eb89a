package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import a2.g_2;

// Hides the grid item's placeholder once the image is ready.
public final class WallpaperGridViewHolderListener implements g_2<Drawable> {
    public final WallpaperGridAdapter2.GridItemViewHolder viewHolder;

    public WallpaperGridViewHolderListener(WallpaperGridAdapter2.GridItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void a() {
        // no-op
    }

    @Override
    public final void b(Object resource) {
        // Only b hides the placeholder; a leaves it visible.
        viewHolder.placeholder.setVisibility(View.GONE);
    }
}
