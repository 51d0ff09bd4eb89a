/*
 * Glide request listener tied to one favourite-image view holder. When the drawable arrives it
 * hides that holder's placeholder; when loading fails it leaves the placeholder showing.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class DrawableLoadListener implements RequestListener<Drawable> {
    public final FavouriteImagesAdapter.FavouriteImageViewHolder holder;

    public DrawableLoadListener(FavouriteImagesAdapter.FavouriteImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                         DataSource dataSource, boolean isFirstResource) {
        // Successfully loaded
        holder.placeholder.setVisibility(View.GONE);
        // Returning false lets Glide still put the drawable on the target itself.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                      boolean isFirstResource) {
        // False lets Glide go on with its own failure handling, such as an error drawable set on
        // the request.
        return false;
    }
}
