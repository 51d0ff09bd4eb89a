/*
 * On click, dismisses the FavouriteSingleWallpaper's dialog, then posts RestartWallpaperRunnable
 * for the same wallpaper to the main thread, so it runs 500 ms after the dismissal.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.teldavan.topringtoneswallpapersforandroid.FavouriteSingleWallpaper;

public final class FavouriteDialogExitListener implements View.OnClickListener {

    public final FavouriteSingleWallpaper wallpaper;

    public FavouriteDialogExitListener(FavouriteSingleWallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    @Override
    public void onClick(View v) {
        //removing alert dialog
        wallpaper.dialog.dismiss();
        new Handler(Looper.getMainLooper()).postDelayed(new RestartWallpaperRunnable(wallpaper), 500);
    }
}
