/*
 * Click handler for the favourite button of one MusicAdapter row. It reads and writes the
 * adapter's favourites store, using column 2 of the bassData row at its position as the key, then
 * updates the icon on that row's holder.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.teldavan.topringtoneswallpapersforandroid.R;

import data.QuotesData;

/**
 * Toggles favourite state for the bassData row at this position, keyed by column 2; the icon
 * and toast follow the new state.
 */
public class FavouriteButtonListener implements android.view.View.OnClickListener {
    public final MusicAdapter adapter;
    /**
     * Fixed when the listener is built, so a later move of the row does not change which bassData
     * row is used.
     */
    public final int position;
    public final MusicAdapter.MusicViewHolder holder;

    public FavouriteButtonListener(MusicAdapter adapter, int position, MusicAdapter.MusicViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Any exception, such as a position past bassData, is swallowed. Steps after the failing
        // call are skipped, so the icon and toast change only after the store call returns.
        try {
            if (!adapter.favourites.isRingtoneFavourite(QuotesData.bassData[position][2])) {
                adapter.favourites.addRingtone(QuotesData.bassData[position][2]);
                holder.favouriteButton.setImageResource(R.drawable.my_favourite);
                Toast.makeText(adapter.context, "Added to favourites", Toast.LENGTH_SHORT).show();
            } else {
                adapter.favourites.removeRingtone(QuotesData.bassData[position][2]);
                holder.favouriteButton.setImageResource(R.drawable.add_favourite);
                Toast.makeText(adapter.context, "Removed from favourites", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ignored) {
        }
    }
}
