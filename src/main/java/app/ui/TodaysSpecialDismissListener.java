/*
 * Dismisses the TodaysSpecialWallpaper progress dialog. It then runs RestartActivityTask on that
 * activity 500 ms later on the main looper.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.teldavan.topringtoneswallpapersforandroid.TodaysSpecialWallpaper;

public final class TodaysSpecialDismissListener implements View.OnClickListener
{
    public final TodaysSpecialWallpaper wallpaper;

    @Override
    public final void onClick(View view)
    {
        this.wallpaper.progressDialog.dismiss();
        // Unlike TodaysSpecialCloseListener, which posts FinishTodaysSpecialTask, this listener
        // posts RestartActivityTask after the same 500 ms delay.
        new Handler(Looper.getMainLooper()).postDelayed(new RestartActivityTask(wallpaper), 500L);
    }

    public TodaysSpecialDismissListener(TodaysSpecialWallpaper wallpaper)
    {
        this.wallpaper = wallpaper;
    }
}
