package app.ui;

import com.teldavan.topringtoneswallpapersforandroid.SavedWallpaper;

/**
 * Finishes the saved wallpaper activity; DelayedFinishClickListener posts it 500 ms after the
 * dialog closes.
 */
public final class FinishSavedWallpaperTask2 implements Runnable {
    public final SavedWallpaper wallpaper;

    public FinishSavedWallpaperTask2(SavedWallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    @Override
    public final void run() {
        wallpaper.finish();
    }
}
