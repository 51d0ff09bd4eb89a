/*
 * Shows a short toast with a fixed no-connection message, built from the wallpaper screen's
 * application context. As a Runnable, the caller can hand it to a handler or the UI thread to run.
 */
package app.ui;

import android.widget.Toast;

import com.teldavan.topringtoneswallpapersforandroid.FavouriteSingleWallpaper;

public final class NoInternetToastRunnable implements Runnable {
    public final FavouriteSingleWallpaper wallpaper;
    public final String message;

    public NoInternetToastRunnable(FavouriteSingleWallpaper wallpaper) {
        this.wallpaper = wallpaper;
        this.message = "No Internet Connection Available..";
    }

    @Override
    public void run() {
        Toast.makeText(wallpaper.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
