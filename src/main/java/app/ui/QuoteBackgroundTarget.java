/*
 * Glide target that sets a loaded drawable as a LinearLayout's background instead of putting it
 * into an ImageView.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class QuoteBackgroundTarget extends CustomTarget<Drawable> {
    public final LinearLayout layout;

    public QuoteBackgroundTarget(LinearLayout layout) {
	this.layout = layout;
    }

    /**
     * Sets the loaded drawable as the layout's background.
     */
    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        layout.setBackground(resource);
    }

    /**
     * Does nothing, so the last background stays on the layout after the request is cleared.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {}
}
