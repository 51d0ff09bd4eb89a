/*
 * Dismisses FavouriteWallpaper's dialog and reloads its favourites list in place.
 * DismissAndFinishClickListener closes the activity instead.
 */
package app.ui;

import android.view.View;

import com.teldavan.topringtoneswallpapersforandroid.FavouriteWallpaper;

public final class DismissWallpaperClickListener implements View.OnClickListener {
    public final FavouriteWallpaper wallpaper;
    
    public DismissWallpaperClickListener(FavouriteWallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }
    
    @Override
    public final void onClick(View v) {
        wallpaper.dialog.dismiss();
        wallpaper.loadFavourites();
    }
}
