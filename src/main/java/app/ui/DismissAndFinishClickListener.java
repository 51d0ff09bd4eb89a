/*
 * Dismisses FavouriteWallpaper's dialog, then finishes the activity 500 ms later through a Handler
 * on the main looper, so the screen closes half a second after the dialog.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.teldavan.topringtoneswallpapersforandroid.FavouriteWallpaper;

public final class DismissAndFinishClickListener implements View.OnClickListener {
    public final FavouriteWallpaper wallpaper;
    
    public DismissAndFinishClickListener(FavouriteWallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }
    
    @Override
    public final void onClick(View v) {
        wallpaper.dialog.dismiss();
        Handler handler = new Handler(Looper.getMainLooper());
        // The posted runnable holds the activity until it runs.
        handler.postDelayed(new FinishActivityRunnable(wallpaper), 500);
    }
}
