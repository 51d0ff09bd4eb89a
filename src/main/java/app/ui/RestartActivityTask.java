/*
 * Runnable that restarts a TodaysSpecialWallpaper activity in place, finishing it and starting it
 * again with its own intent.
 */
package app.ui;

import com.teldavan.topringtoneswallpapersforandroid.TodaysSpecialWallpaper;

// TodaysSpecialWallpaper: finish, overridePendingTransition, startActivity(getIntent())
public final class RestartActivityTask implements Runnable {
    public final TodaysSpecialWallpaper wallpaper;

    public RestartActivityTask(TodaysSpecialWallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    @Override
    public final void run() {
        wallpaper.finish();
        // Passing 0, 0 after both the finish and the restart suppresses the window animations, so
        // the reload shows no transition.
        wallpaper.overridePendingTransition(0, 0);
        wallpaper.startActivity(wallpaper.getIntent());
        wallpaper.overridePendingTransition(0, 0);
    }
}
