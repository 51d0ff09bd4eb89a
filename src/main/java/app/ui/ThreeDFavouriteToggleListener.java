/*
 * Click handler that adds or removes one 3D-category row from favourites. It checks the favourites
 * store for the key at column 2 of QuotesData.threeDData, then adds or removes that key. It swaps
 * the button between the filled and empty icons and shows a matching toast.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import data.QuotesData;

import com.teldavan.topringtoneswallpapersforandroid.R;

/**
 * Toggles a ringtone's favourite state. Column 2 of
 * QuotesData.threeDData[position] is the key stored in favourites.
 */
public final class ThreeDFavouriteToggleListener implements View.OnClickListener {
    public final MusicListAdapter adapter;
    public final int position;
    public final MusicListAdapter.MusicViewHolder holder;

    public ThreeDFavouriteToggleListener(MusicListAdapter adapter, int position, MusicListAdapter.MusicViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Any exception, for example a position beyond threeDData's length, is swallowed without
        // any message to the user.
        try {
            if (!adapter.favourites.isRingtoneFavourite(QuotesData.threeDData[position][2])) {
                adapter.favourites.addRingtone(QuotesData.threeDData[position][2]);
                holder.mButton.setImageResource(R.drawable.my_favourite);
                Toast.makeText(adapter.context, "Added to favourites", Toast.LENGTH_SHORT).show();
            } else {
                adapter.favourites.removeRingtone(QuotesData.threeDData[position][2]);
                holder.mButton.setImageResource(R.drawable.add_favourite);
                Toast.makeText(adapter.context, "Removed from favourites", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }
}
