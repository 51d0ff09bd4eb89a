/*
 * On a wallpaper click, opens the single-wallpaper screen. It passes the static name and id lists
 * from the category iterator, the clicked adapter position, that item's getIndex value and the
 * selected category name as intent extras.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.teldavan.topringtoneswallpapersforandroid.R;
import com.teldavan.topringtoneswallpapersforandroid.WallpaerCategorySelectedIterator;
import com.teldavan.topringtoneswallpapersforandroid.WallpaperCategorySingleSelected;

public class WallpaperItemClickListener implements View.OnClickListener {
    public final int actualPosition;
    public final WallpaperGridAdapter adapter;

    public WallpaperItemClickListener(WallpaperGridAdapter adapter, int actualPosition) {
        this.adapter = adapter;
        this.actualPosition = actualPosition;
    }

    @Override
    public void onClick(View v) {
        // Failures, such as a position past the list, are printed and no screen opens.
        try {
            int randomPosition = adapter.wallpapers.get(actualPosition).getIndex();
            Intent intent = new Intent(adapter.context, WallpaperCategorySingleSelected.class);
            // NEW_TASK lets startActivity work when adapter.context is not an Activity. The slide
            // transition is then applied on adapter.activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putStringArrayListExtra("shuffled_list", WallpaerCategorySelectedIterator.wallpaperNames);
            intent.putIntegerArrayListExtra("shuffled_list_position", WallpaerCategorySelectedIterator.wallpaperIds);
            intent.putExtra("selected_wallpaper_url", actualPosition);
            intent.putExtra("selected_wallpaper_url_shuffled_position", randomPosition);
            intent.putExtra("selected_wallpaper_category_name", WallpaerCategorySelectedIterator.selectedCategory);
            adapter.context.startActivity(intent);
            adapter.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
