/*
 * A Runnable that finishes the given TodaysSpecialWallpaper activity. TodaysSpecialCloseListener
 * posts it to the main looper with a 500 ms delay.
 */
package app.ui;

import com.teldavan.topringtoneswallpapersforandroid.TodaysSpecialWallpaper;

public final class FinishTodaysSpecialTask implements Runnable
{
    public final TodaysSpecialWallpaper wallpaper;

    @Override
    public final void run()
    {
        this.wallpaper.finish();
    }

    public FinishTodaysSpecialTask(TodaysSpecialWallpaper wallpaper)
    {
        this.wallpaper = wallpaper;
    }
}
