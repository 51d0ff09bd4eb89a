/*
 * Play/pause handler for one row of the music list, driven by static state on MusicListAdapter.
 * That state is a single shared mediaPlayer, the playingPosition of the row it belongs to (-1 when
 * none) and previousIndex. A click first restores the old playing row to its idle look. If another
 * row owned the player, it then releases that player and creates a looping one for this row's raw
 * resource. Finally it toggles between pause and start, updating this row's icon, animation and
 * background.
 */
package app.ui;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.teldavan.topringtoneswallpapersforandroid.R;

public final class PlayPreviewClickListener implements View.OnClickListener {
    public final MusicListAdapter adapter;
    public final int position;
    public final MusicListAdapter.MusicViewHolder holder;

    public PlayPreviewClickListener(MusicListAdapter adapter, int position, MusicListAdapter.MusicViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        try {
            // Reset previously playing item
            if (MusicListAdapter.playingPosition > -1) {
                // findViewHolderForAdapterPosition returns null for a row that is scrolled off
                // screen, so only a visible old row is reset. This also runs when the same row is
                // clicked again; the toggle step below then sets that row's icon.
                if (adapter.recyclerView.findViewHolderForAdapterPosition(MusicListAdapter.playingPosition) != null) {
                    View prevItem = adapter.recyclerView.findViewHolderForAdapterPosition(MusicListAdapter.playingPosition).itemView.findViewById(R.id.new_sound_track_music_parent);
                    ((ImageView) prevItem.findViewById(R.id.music_img)).setImageResource(R.drawable.ic_play_rounded_button);
                    ((ImageView) prevItem.findViewById(R.id.music_animation)).setVisibility(View.GONE);
                    prevItem.setBackground(ContextCompat.getDrawable(adapter.context, adapter.backgroundId));
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        try {
            // Switching rows releases the old player and builds a new one for this position. For
            // example, with playingPosition 3 and a click on row 5, previousIndex becomes 3 and
            // playingPosition 5.
            if (position != MusicListAdapter.playingPosition) {
                if (MusicListAdapter.mediaPlayer != null) {
                    MusicListAdapter.mediaPlayer.release();
                }
                if (MusicListAdapter.playingPosition > -1) {
                    // Only a real index is stored, so previousIndex never drops back to
                    // -1 once set.
                    MusicListAdapter.previousIndex = MusicListAdapter.playingPosition;
                }
                Log.i("ppos", "prepos: 0 With start " + MusicListAdapter.playingPosition);

                MusicListAdapter.mediaPlayer = MediaPlayer.create(adapter.context, adapter.musicLists.get(position).rawResId);
                MusicListAdapter.mediaPlayer.setLooping(true);
                MusicListAdapter.mediaPlayer.setVolume(1.0f, 1.0f);
                MusicListAdapter.playingPosition = position;
            }

            // Same row but no player: the player is built again without touching playingPosition
            // or previousIndex.
            if (position == MusicListAdapter.playingPosition && MusicListAdapter.mediaPlayer == null) {
                MusicListAdapter.mediaPlayer = MediaPlayer.create(adapter.context, adapter.musicLists.get(position).rawResId);
                MusicListAdapter.mediaPlayer.setLooping(true);
                MusicListAdapter.mediaPlayer.setVolume(1.0f, 1.0f);
            }

        } catch (Exception e) {
        }

        try {
            // If the player is still null here, the NullPointerException is caught and printed,
            // and the row's icons stay unchanged.
            if (MusicListAdapter.mediaPlayer.isPlaying()) {
                MusicListAdapter.mediaPlayer.pause();
                holder.mImage.setImageResource(R.drawable.ic_play_rounded_button);
                // Reset background
                holder.parent.setBackground(ContextCompat.getDrawable(adapter.context, adapter.backgroundId));
                holder.anim.setVisibility(View.GONE);
            } else {
                MusicListAdapter.mediaPlayer.start();
                holder.mImage.setImageResource(R.drawable.ic_round_pause_button);
                holder.anim.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The listener is attached again on every click. Its body is empty, so this changes
            // nothing.
            MusicListAdapter.mediaPlayer.setOnCompletionListener(new PreviewCompletionListener());
        } catch (Exception e) {}
    }
}
