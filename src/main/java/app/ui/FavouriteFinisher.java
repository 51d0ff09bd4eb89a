/*
 * Runnable that finishes the given FavouriteSingleWallpaper activity; FavouriteExitClickListener
 * posts it with a delay after dismissing the dialog.
 */
package app.ui;

import com.teldavan.topringtoneswallpapersforandroid.FavouriteSingleWallpaper;

public final class FavouriteFinisher implements Runnable{

    public final FavouriteSingleWallpaper wallpaper;

    public FavouriteFinisher(FavouriteSingleWallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    @Override
    public void run() {
        wallpaper.finish();
    }
}
