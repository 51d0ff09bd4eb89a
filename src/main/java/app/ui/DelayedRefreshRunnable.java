package app.ui;

import com.teldavan.topringtoneswallpapersforandroid.WallpaperCategorySingleSelected;

/**
 * Restarts WallpaperCategorySingleSelected with its own intent; posted after a delay.
 */
public final class DelayedRefreshRunnable implements Runnable {
    public final WallpaperCategorySingleSelected activity;

    public DelayedRefreshRunnable(WallpaperCategorySingleSelected activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Passing 0, 0 after both finish and startActivity drops the animations, so the restart
        // looks like an in-place refresh.
        activity.finish();
        activity.overridePendingTransition(0, 0);
        activity.startActivity(activity.getIntent());
        activity.overridePendingTransition(0, 0);
    }
}
