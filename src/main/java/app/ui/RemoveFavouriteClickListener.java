package app.ui;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import data.QuotesData;

/**
 * Removes a row from the favourites list and stops the favourites player if it is playing.
 */
public final class RemoveFavouriteClickListener implements View.OnClickListener {

    public final MusicAdapter2 adapter;
    public final int position;

    public RemoveFavouriteClickListener(MusicAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            Toast.makeText(adapter.context, "Removed From Favourites", Toast.LENGTH_SHORT).show();
            // The key is read from QuotesData.trackData through the item's index before the item
            // is removed, because after removal position points at the next item.
            adapter.favouritesHelper.removeRingtone(QuotesData.trackData[adapter.items.get(position).index][2]);
            adapter.items.remove(position);
            adapter.notifyItemRemoved(position);
            // Rows after the removed one are rebound so that their listeners capture the shifted
            // positions.
            adapter.notifyItemRangeChanged(position, adapter.items.size());

            MediaPlayer mediaPlayer = MusicAdapter2.mediaPlayer;
            // Only a playing player is stopped and freed, and playingPosition returns to -1.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                MusicAdapter2.mediaPlayer.reset();
                MusicAdapter2.mediaPlayer.release();
                MusicAdapter2.playingPosition = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
