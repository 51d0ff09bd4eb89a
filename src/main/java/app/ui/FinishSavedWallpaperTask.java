/*
 * A Runnable that finishes the given SavedWallpaper activity when run, so a finish can be posted
 * to a Handler.
 */
package app.ui;

import com.teldavan.topringtoneswallpapersforandroid.SavedWallpaper;

public final class FinishSavedWallpaperTask implements Runnable {
    public final SavedWallpaper wallpaper;

    public FinishSavedWallpaperTask(SavedWallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    @Override
    public final void run() {
        wallpaper.finish();
    }
}
