package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * A Glide target that shows the loaded drawable as the layout's background.
 */
public final class BackgroundImageTarget extends b2.c_2 {
    public final RelativeLayout backgroundLayout;
    public final ImageView loadingView;

    public BackgroundImageTarget(RelativeLayout backgroundLayout, ImageView loadingView) {
        super();
        this.backgroundLayout = backgroundLayout;
        this.loadingView = loadingView;
    }

    @Override
    public void c(Object resource, c2.d transition) {
        // The resource must be a Drawable, or this cast throws.
        Drawable drawable = (Drawable) resource;
        backgroundLayout.setBackground(drawable);
        loadingView.setVisibility(View.GONE);
    }

    /**
     * This is left empty, so the current background and loading image stay as they are.
     */
    @Override
    public void g(Drawable placeholder) {
    }
}
