/*
 * On each click, closes the FavouritesRingtone dialog and then calls populateFavourites on the
 * same screen, in that order.
 */
package app.ui;

import android.view.View;

import com.teldavan.topringtoneswallpapersforandroid.FavouritesRingtone;

public final class FavouritesDismissClickListener implements View.OnClickListener {
    public final FavouritesRingtone ringtone;

    public FavouritesDismissClickListener(FavouritesRingtone ringtone) {
        this.ringtone = ringtone;
    }

    @Override
    public final void onClick(View v) {
        ringtone.dialog.dismiss();
        ringtone.populateFavourites();
    }
}
