/*
 * Dismisses the TodaysSpecialWallpaper progress dialog, then posts FinishTodaysSpecialTask to the
 * main looper, so the activity finishes 500 ms after the click.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.teldavan.topringtoneswallpapersforandroid.TodaysSpecialWallpaper;

public final class TodaysSpecialCloseListener implements View.OnClickListener
{
    public final TodaysSpecialWallpaper wallpaper;

    @Override
    public final void onClick(View view)
    {
        this.wallpaper.progressDialog.dismiss();
        // Finishing is deferred by 500 ms through the main looper, so it happens after onClick has
        // returned.
        new Handler(Looper.getMainLooper()).postDelayed(new FinishTodaysSpecialTask(this.wallpaper), 500L);
    }

    public TodaysSpecialCloseListener(TodaysSpecialWallpaper wallpaper)
    {
        this.wallpaper = wallpaper;
    }
}
