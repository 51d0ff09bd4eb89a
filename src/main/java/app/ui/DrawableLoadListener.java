package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import util.ImageLoadCallback;

/**
 * Hides the holder's placeholder once the drawable loads. On error the placeholder stays visible.
 */
public final class DrawableLoadListener implements ImageLoadCallback<Drawable> {
    public final FavouriteImagesAdapter.FavouriteImageViewHolder holder;

    public DrawableLoadListener(FavouriteImagesAdapter.FavouriteImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onSuccess(Drawable resource) {
        // Successfully loaded
        holder.placeholder.setVisibility(View.GONE);
    }

    @Override
    public final void onError() {
    }
}
