/*
 * On click, dismisses the FavouriteSingleWallpaper's dialog and posts a FavouriteFinisher to the
 * main looper, which finishes that activity 500 ms later.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.teldavan.topringtoneswallpapersforandroid.FavouriteSingleWallpaper;

public final class FavouriteExitClickListener implements View.OnClickListener {

    public final FavouriteSingleWallpaper wallpaper;

    public FavouriteExitClickListener(FavouriteSingleWallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    @Override
    public void onClick(View v) {
        wallpaper.dialog.dismiss();

        new Handler(Looper.getMainLooper()).postDelayed(new FavouriteFinisher(wallpaper), 500);
    }
}
