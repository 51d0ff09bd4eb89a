/*
 * Runnable that finishes the given FavouritesRingtone activity when run.
 * DelayedFinishFavouritesClickListener posts it with a 100 ms delay.
 */
package app.ui;

import com.teldavan.topringtoneswallpapersforandroid.FavouritesRingtone;

public final class FinishFavouritesTask implements Runnable {
    public final FavouritesRingtone ringtone;

    public FinishFavouritesTask(FavouritesRingtone ringtone) {
        this.ringtone = ringtone;
    }

    @Override
    public final void run() {
        ringtone.finish();
    }
}
