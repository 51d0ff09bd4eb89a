/*
 * Restarts the SavedSingleWallpaper activity. It finishes the activity and starts a new one from
 * the same Intent, with the transitions set to 0 so no animation plays.
 */
package app.ui;

import com.teldavan.topringtoneswallpapersforandroid.SavedSingleWallpaper;

public final class RestartSavedWallpaperTask implements Runnable
{
    public final SavedSingleWallpaper wallpaper;

    @Override
    public final void run()
    {
        // The activity is finished first, and getIntent still returns its original Intent for the
        // relaunch.
        wallpaper.finish();
        // Setting the transition to 0 after finish and again after startActivity suppresses both
        // the exit and the enter animation.
        wallpaper.overridePendingTransition(0, 0);
        wallpaper.startActivity(wallpaper.getIntent());
        wallpaper.overridePendingTransition(0, 0);
    }

    public RestartSavedWallpaperTask(SavedSingleWallpaper wallpaper)
    {
        this.wallpaper = wallpaper;
    }
}
