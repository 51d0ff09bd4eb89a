/*
 * Restarts FavouriteSingleWallpaper with the same intent by finishing it and starting it again.
 * The two zero-animation transitions suppress both the exit and the enter animations, so the swap
 * shows no movement.
 */
package app.ui;

import com.teldavan.topringtoneswallpapersforandroid.FavouriteSingleWallpaper;

public final class RestartWallpaperRunnable implements Runnable {
    public final FavouriteSingleWallpaper wallpaper;
    
    public RestartWallpaperRunnable(FavouriteSingleWallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }
    
    @Override
    public final void run() {
        wallpaper.finish();
        wallpaper.overridePendingTransition(0, 0);
        wallpaper.startActivity(wallpaper.getIntent());
        wallpaper.overridePendingTransition(0, 0);
    }
}
