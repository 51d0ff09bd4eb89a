/*
 * Reads the favourite state of the activity's ringtoneKey from its store on each tap, then writes
 * the opposite state and sets the heart icon and toast to match the state just written.
 */
package ui;

import android.view.View;
import android.widget.Toast;

import com.teldavan.topringtoneswallpapersforandroid.R;
import com.teldavan.topringtoneswallpapersforandroid.SingleMusicActivity;

/**
 * The heart on SingleMusicActivity: toggles the shown ringtone's key in the favourites store. The
 * icon and toast follow the new state.
 */
public class FavouriteClickListener implements View.OnClickListener {
    public final SingleMusicActivity activity;

    public FavouriteClickListener(SingleMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An exception from the store or the views ends the handler with no message and no
        // rethrow.
        try {
            // No state is kept in this listener, so two quick taps add and then remove.
            if (!activity.favourites.isRingtoneFavourite(activity.ringtoneKey)) {
                activity.favourites.addRingtone(activity.ringtoneKey);
                activity.favouriteButton.setImageResource(R.drawable.my_favourite);
                Toast.makeText(activity, "Added to favourites", Toast.LENGTH_SHORT).show();
            } else {
                activity.favourites.removeRingtone(activity.ringtoneKey);
                activity.favouriteButton.setImageResource(R.drawable.add_favourite);
                Toast.makeText(activity, "Removed from favourites", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ignored) {
        }
    }
}
