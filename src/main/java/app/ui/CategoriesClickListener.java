/*
 * Opens the RingtoneCategories screen when the view is clicked. It starts that screen from the
 * context held by the owning ImageSliderAdapter, so that field must be set before any click.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.teldavan.topringtoneswallpapersforandroid.RingtoneCategories;

public final class CategoriesClickListener implements View.OnClickListener {
    public final ImageSliderAdapter owner;

    public CategoriesClickListener(ImageSliderAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(owner.context, RingtoneCategories.class);
        owner.context.startActivity(intent);
    }
}
