/*
 * Handles a click in the SavedSingleWallpaper dialog. It dismisses the dialog and queues
 * FinishSavedSingleWallpaperTask, so that task runs in a later main-looper message rather than
 * inside the click.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.teldavan.topringtoneswallpapersforandroid.SavedSingleWallpaper;

/**
 * Closes the dialog, then finishes the activity through FinishSavedSingleWallpaperTask.
 */
public final class SavedWallpaperRestartListener implements View.OnClickListener
{
    public final SavedSingleWallpaper wallpaper;

    @Override
    public final void onClick(View view)
    {
        this.wallpaper.dialog.dismiss();
        // The delay is 500 ms. The Handler is bound to the main looper, so the task runs on the UI
        // thread.
        new Handler(Looper.getMainLooper()).postDelayed(new FinishSavedSingleWallpaperTask(wallpaper), 500L);
    }

    public SavedWallpaperRestartListener(SavedSingleWallpaper wallpaper)
    {
        this.wallpaper = wallpaper;
    }
}
