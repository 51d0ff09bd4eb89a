/*
 * Closes the SavedWallpaper dialog on click, then half a second later runs
 * FinishSavedWallpaperTask for that same screen.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.teldavan.topringtoneswallpapersforandroid.SavedWallpaper;

public final class DelayedFinishClickListener implements View.OnClickListener {
    public final SavedWallpaper wallpaper;

    public DelayedFinishClickListener(SavedWallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    @Override
    public final void onClick(View v) {
        wallpaper.dialog.dismiss();
        // The 500 ms delay is posted to the main looper, so the task runs on the UI thread after
        // this click handler has returned.
        new Handler(Looper.getMainLooper()).postDelayed(new FinishSavedWallpaperTask(wallpaper), 500L);
    }
}
