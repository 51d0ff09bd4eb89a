/*
 * Wraps a call to finish() on the given SavedSingleWallpaper in a Runnable, so closing that screen
 * can be handed to whatever runs it later.
 */
package app.ui;

import com.teldavan.topringtoneswallpapersforandroid.SavedSingleWallpaper;

public final class FinishSavedSingleWallpaperTask implements Runnable
{
    public final SavedSingleWallpaper wallpaper;

    @Override
    public final void run()
    {
        wallpaper.finish();
    }

    public FinishSavedSingleWallpaperTask(SavedSingleWallpaper wallpaper)
    {
        this.wallpaper = wallpaper;
    }
}
