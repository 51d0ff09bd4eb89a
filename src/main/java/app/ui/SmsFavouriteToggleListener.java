/*
 * Click handler that toggles whether a row is a favourite, keyed by column 2 of QuotesData.smsData
 * at the row's position. A missing key is added and the filled icon is shown. A key already
 * present is removed and the empty icon is shown. A toast reports which of the two happened.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import data.QuotesData;

import com.teldavan.topringtoneswallpapersforandroid.R;

/**
 * Same toggle as the other favourite listeners, but keyed by column 2 of
 * QuotesData.smsData[position].
 */
public final class SmsFavouriteToggleListener implements View.OnClickListener {
    public final MusicListAdapter adapter;
    public final int position;
    public final MusicListAdapter.MusicViewHolder holder;

    public SmsFavouriteToggleListener(MusicListAdapter adapter, int position, MusicListAdapter.MusicViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Exceptions, for example an index past the end of smsData or a null favourites store, are
        // swallowed and the button keeps its icon.
        try {
            if (!adapter.favourites.isRingtoneFavourite(QuotesData.smsData[position][2])) {
                adapter.favourites.addRingtone(QuotesData.smsData[position][2]);
                holder.mButton.setImageResource(R.drawable.my_favourite);
                Toast.makeText(adapter.context, "Added to favourites", Toast.LENGTH_SHORT).show();
            } else {
                adapter.favourites.removeRingtone(QuotesData.smsData[position][2]);
                holder.mButton.setImageResource(R.drawable.add_favourite);
                Toast.makeText(adapter.context, "Removed from favourites", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }
}
