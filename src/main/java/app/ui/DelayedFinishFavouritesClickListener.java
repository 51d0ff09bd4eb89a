/*
 * Dismisses the FavouritesRingtone dialog on click, then posts FinishFavouritesTask, which
 * finishes that activity, to run 100 ms later.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.teldavan.topringtoneswallpapersforandroid.FavouritesRingtone;

public final class DelayedFinishFavouritesClickListener implements View.OnClickListener {
    public final FavouritesRingtone ringtone;

    public DelayedFinishFavouritesClickListener(FavouritesRingtone ringtone) {
        this.ringtone = ringtone;
    }

    @Override
    public final void onClick(View v) {
        ringtone.dialog.dismiss();
        // Posting to the main looper runs the finish on the UI thread, after this handler returns
        // rather than inside it.
        new Handler(Looper.getMainLooper()).postDelayed(new FinishFavouritesTask(ringtone), 100L);
    }
}
