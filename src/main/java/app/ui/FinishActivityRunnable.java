/*
 * Finishes the FavouriteWallpaper activity when run; DismissAndFinishClickListener posts it with a
 * 500 ms delay.
 */
package app.ui;

import com.teldavan.topringtoneswallpapersforandroid.FavouriteWallpaper;

public final class FinishActivityRunnable implements Runnable {
    public final FavouriteWallpaper wallpaper;
    
    public FinishActivityRunnable(FavouriteWallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }
    
    @Override
    public final void run() {
        wallpaper.finish();
    }
}
