/*
 * Dismisses SingleWallpaper's dialog and restarts that activity. Any exception is swallowed, and
 * if dismiss throws, the restart is skipped.
 */
package app.ui;

import android.view.View;

import com.teldavan.topringtoneswallpapersforandroid.SingleWallpaper;

public final class DismissSingleWallpaperClickListener implements View.OnClickListener {
    public final SingleWallpaper wallpaper;
    
    public DismissSingleWallpaperClickListener(SingleWallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }
    
    @Override
    public final void onClick(View v) {
        try {
            wallpaper.dialog.dismiss();
            wallpaper.restartActivity();
        } catch (Exception e) {}
    }
}
