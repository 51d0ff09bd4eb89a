package app.ui;

import com.teldavan.topringtoneswallpapersforandroid.SavedSingleWallpaper;

/**
 * Runnable that finishes the activity, posted 500 ms after the dialog is dismissed.
 */
public final class FinishSavedWallpaperTask implements Runnable
{
    public final SavedSingleWallpaper wallpaper;

    @Override
    public final void run()
    {
        wallpaper.finish();
    }

    public FinishSavedWallpaperTask(SavedSingleWallpaper wallpaper)
    {
        this.wallpaper = wallpaper;
    }
}
