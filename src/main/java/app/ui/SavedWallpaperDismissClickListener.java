/*
 * On each click, closes the SavedWallpaper dialog and then calls reload on that screen, in that
 * order.
 */
package app.ui;

import android.view.View;

import com.teldavan.topringtoneswallpapersforandroid.SavedWallpaper;

public final class SavedWallpaperDismissClickListener implements View.OnClickListener {
    public final SavedWallpaper wallpaper;

    public SavedWallpaperDismissClickListener(SavedWallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    @Override
    public final void onClick(View v) {
        wallpaper.dialog.dismiss();
        wallpaper.reload();
    }
}
