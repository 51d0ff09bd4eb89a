package app.ui;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

public final class QuoteBackgroundTarget1 extends b2.c_2 {
    public final LinearLayout layout;

    public QuoteBackgroundTarget1(LinearLayout layout) {
	this.layout = layout;
    }

    /**
     * Sets obj as the layout's background. Anything other than a Drawable throws
     * ClassCastException.
     */
    @Override
    public void c(Object obj, c2.d transition) {
    layout.setBackground((Drawable)obj);	
    }

    @Override
    public void g(Drawable drawable) {}
}
