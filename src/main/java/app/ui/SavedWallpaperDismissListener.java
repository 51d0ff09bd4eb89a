/*
 * On click, dismisses the wallpaper's dialog. Then, 500 ms later on the main thread, it runs
 * RestartSavedWallpaperTask, which relaunches the activity with its same Intent.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.teldavan.topringtoneswallpapersforandroid.SavedSingleWallpaper;

public final class SavedWallpaperDismissListener implements View.OnClickListener
{
    public final SavedSingleWallpaper wallpaper;

    @Override
    public final void onClick(View view)
    {
        this.wallpaper.dialog.dismiss();
        // Because of postDelayed, the restart runs in a later main-thread message, 500 ms after
        // the dismiss, not inside this click handler.
        new Handler(Looper.getMainLooper()).postDelayed(new RestartSavedWallpaperTask(wallpaper), 500L);
    }

    public SavedWallpaperDismissListener(SavedSingleWallpaper wallpaper)
    {
        this.wallpaper = wallpaper;
    }
}
