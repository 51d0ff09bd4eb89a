package app.ui;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class QuoteBackgroundTarget2 extends CustomTarget {
    public final LinearLayout layout;

    public QuoteBackgroundTarget2(LinearLayout layout) {
	this.layout = layout;
    }

    /**
     * Sets obj as the layout's background. Anything other than a Drawable throws
     * ClassCastException.
     */
    @Override
    public void onResourceReady(Object obj, Transition transition) {
    layout.setBackground((Drawable)obj);	
    }

    @Override
    public void onLoadCleared(Drawable drawable) {}
}
