/*
 * Click handler for the favourite button on a MusicListAdapter row backed by
 * QuotesData.notificationData. It reads the id from column 2 of the row, toggles it in the
 * adapter's FavouritesStore, switches the button icon between my_favourite and add_favourite, and
 * confirms with a toast. Position and holder are captured at construction.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.teldavan.topringtoneswallpapersforandroid.R;

import data.QuotesData;

/**
 * Toggles favourite state for a notificationData entry. Column 2 of the row is the id stored in
 * favourites.
 */
public final class NotificationFavouriteToggleListener implements View.OnClickListener {
    public final MusicListAdapter adapter;

    public final int position;

    public final MusicListAdapter.MusicViewHolder holder;

    public NotificationFavouriteToggleListener(MusicListAdapter musicListAdapter, int position, MusicListAdapter.MusicViewHolder musicViewHolder) {
        this.adapter = musicListAdapter;
        this.position = position;
        this.holder = musicViewHolder;
    }

    @Override
    public final void onClick(View view) {
        try {
            FavouritesStore fd = adapter.favourites;
            String entryId = QuotesData.notificationData[this.position][2];
            String message;
            // Each click checks the store first, so the action always inverts what is stored.
            // Exceptions, for instance an index past the end of notificationData, are swallowed
            // and no toast is shown.
            if (!fd.isRingtoneFavourite(entryId)) {
                fd.addRingtone(entryId);
                this.holder.mButton.setImageResource(R.drawable.my_favourite);
                message = "Added to favourites";
            } else {
                fd.removeRingtone(entryId);
                this.holder.mButton.setImageResource(R.drawable.add_favourite);
                message = "Removed from favourites";
            }
            Toast.makeText(adapter.context, message, Toast.LENGTH_SHORT).show();
        } catch (Exception ignored) {
        }
    }
}
