package app.ui;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import data.QuotesData;

/**
 * Removes a row from the favourites list and stops the favourites player if it is playing.
 */
public final class RemoveFavouriteClickListener implements View.OnClickListener {

    public final MusicAdapter2 adapter;
    // The row's holder, asked for its position at click time. A row already removed and still
    // animating out has none, so a second quick tap removes nothing.
    public final RecyclerView.ViewHolder holder;

    public RemoveFavouriteClickListener(MusicAdapter2 adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        try {
            Toast.makeText(adapter.context, "Removed From Favourites", Toast.LENGTH_SHORT).show();
            // The key is read from QuotesData.allData through the item's index before the item
            // is removed, because after removal position points at the next item.
            adapter.favouritesHelper.removeRingtone(QuotesData.allData[adapter.items.get(position).index][2]);
            adapter.items.remove(position);
            adapter.notifyItemRemoved(position);
            // Rows after the removed one are rebound.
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
