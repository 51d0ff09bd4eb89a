/*
 * Glide target that sets a loaded image as the background of a RelativeLayout and then hides the
 * loading ImageView; WallpaperSliderAdapter uses it for each page's full-screen wallpaper.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BackgroundImageTarget extends CustomTarget {
    public final RelativeLayout relativeLayout;
    public final ImageView progressBar;
    public BackgroundImageTarget(RelativeLayout layout , ImageView progressBar) {
        this.relativeLayout = layout;
        this.progressBar = progressBar;
    }

    /**
     * Nothing is released here, so the layout keeps its last background after the request is
     * cleared.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        Drawable drawable = (Drawable) resource;
        relativeLayout.setBackground(drawable);
        progressBar.setVisibility(View.GONE);
    }
}
