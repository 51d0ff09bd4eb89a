/*
 * A Runnable that shows a short toast with a fixed no-connection message. Showing a Toast needs a
 * thread with a Looper, so this should run on the main thread, for example through a Handler.
 */
package app.ui;

import android.widget.Toast;

import com.teldavan.topringtoneswallpapersforandroid.TodaysSpecialWallpaper;

public final class NoInternetToast implements Runnable
{
    public final TodaysSpecialWallpaper context;
    public final String message;

    @Override
    public final void run()
    {
        // The toast uses the application context obtained from the activity, not the activity
        // itself.
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public NoInternetToast(TodaysSpecialWallpaper wallpaper)
    {
        this.context = wallpaper;
        this.message = "No Internet Connection Available..";
    }
}
