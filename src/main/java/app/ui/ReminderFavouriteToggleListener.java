/*
 * Toggles a ringtone's favourite state when its row's button is clicked. The key is column 2 of
 * the clicked row in QuotesData.reminderData. The adapter's favourites store is checked, then the
 * key is removed or added, the row's button icon is switched and a toast is shown. Any exception
 * is caught and ignored.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.teldavan.topringtoneswallpapersforandroid.R;

import data.QuotesData;

public final class ReminderFavouriteToggleListener implements View.OnClickListener {
    public final MusicListAdapter adapter;
    public final int position;
    public final MusicListAdapter.MusicViewHolder viewHolder;

    public ReminderFavouriteToggleListener(MusicListAdapter adapter, int position, MusicListAdapter.MusicViewHolder viewHolder) {
	this.adapter = adapter;
	this.position = position;
	this.viewHolder = viewHolder;
}

    @Override
    public void onClick(View view) {
	try {
	    // Checks the store at click time rather than the icon, so the toggle follows the saved
	    // state even if the icon no longer matches it.
	    if (adapter.favourites.isRingtoneFavourite(QuotesData.reminderData[position][2])) {
		    adapter.favourites.removeRingtone(QuotesData.reminderData[position][2]);
		    viewHolder.mButton.setImageResource(R.drawable.add_favourite);
		    Toast.makeText(adapter.context, "Removed from favourites", Toast.LENGTH_SHORT).show();
		} else {
		    adapter.favourites.addRingtone(QuotesData.reminderData[position][2]);
		    viewHolder.mButton.setImageResource(R.drawable.my_favourite);
		    Toast.makeText(adapter.context, "Added to favourites", Toast.LENGTH_SHORT).show();
		}
	} catch (Exception e) {
	}
   }
}
