/*
 * Toggles playback for one row on tap, using MusicAdapter's static player and position markers. It
 * first redraws the row at currentPosition as idle. For a tap on a different row, it releases the
 * old player, records the old row in lastPosition and creates a looping player for the tapped
 * track; for the same row, it recreates the player if it was dropped. Finally it pauses the player
 * if it is playing, or starts it otherwise. It updates the tapped row's icon and equalizer and the
 * static isPlaying flag to match.
 */
package app.ui;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.teldavan.topringtoneswallpapersforandroid.R;

public final class MusicPlayToggleListener implements View.OnClickListener {

    public final MusicAdapter adapter;
    public final int position;
    public final MusicAdapter.MusicViewHolder holder;

    public MusicPlayToggleListener(MusicAdapter adapter, int position, MusicAdapter.MusicViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The current row is redrawn as idle even when the tap is on that same row; the start
        // branch below gives it the pause icon back.
        if (MusicAdapter.currentPosition > -1) {
            try {
                if (adapter.recyclerView.findViewHolderForAdapterPosition(MusicAdapter.currentPosition) != null) {
                    View currentView = adapter.recyclerView.findViewHolderForAdapterPosition(MusicAdapter.currentPosition).itemView.findViewById(R.id.new_sound_track_music_parent);
                    ImageView currentImage = currentView.findViewById(R.id.music_img);
                    ImageView currentAnim = currentView.findViewById(R.id.music_animation);
                    currentImage.setImageResource(R.drawable.ic_play_rounded_button);
                    currentAnim.setVisibility(View.GONE);
                    currentView.setBackground(ContextCompat.getDrawable(adapter.context, R.drawable.main_recycler_bg));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            // Example: row 2 is playing and row 5 is tapped. The player for row 2 is released,
            // lastPosition becomes 2, and selectedPosition and currentPosition become 5. A new
            // player for row 5 is created; it is not playing yet, so the block below starts it.
            if (position != MusicAdapter.currentPosition) {
                if (MusicAdapter.player != null) {
                    // The old player is released without stop and set to null at once, so nothing
                    // uses it after release.
                    MusicAdapter.player.release();
                    MusicAdapter.player = null;
                }

                if (MusicAdapter.currentPosition > -1) {
                    MusicAdapter.lastPosition = MusicAdapter.currentPosition;
                }

                MusicAdapter.selectedPosition = position;

                // MediaPlayer.create returns a prepared player, or null on failure. A null makes
                // the next line throw, which is only logged, and currentPosition keeps its old
                // value.
                MusicAdapter.player = MediaPlayer.create(adapter.context, adapter.tracks.get(MusicAdapter.selectedPosition).rawResId);
                MusicAdapter.player.setLooping(true);
                MusicAdapter.player.setVolume(1.0F, 1.0F);
                MusicAdapter.currentPosition = position;
            }

            // Covers a tap on the current row after releaseMusic dropped the player while
            // currentPosition still names this row.
            if (position == MusicAdapter.currentPosition && MusicAdapter.player == null) {
                MusicAdapter.player = MediaPlayer.create(adapter.context, adapter.tracks.get(position).rawResId);
                MusicAdapter.player.setLooping(true);
                MusicAdapter.player.setVolume(1.0F, 1.0F);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // For the same row tapped twice, the first tap starts the track and the second pauses
            // it. A third tap resumes from the paused point, because start continues a paused
            // player.
            if (MusicAdapter.player.isPlaying()) {
                MusicAdapter.isPlaying = false;
                MusicAdapter.player.pause();
                holder.coverImage.setImageResource(R.drawable.ic_play_rounded_button);
                holder.itemParent.setBackground(ContextCompat.getDrawable(adapter.context, R.drawable.main_recycler_bg));
                holder.animationView.setVisibility(View.GONE);
            } else {
                MusicAdapter.isPlaying = true;
                MusicAdapter.player.start();
                holder.coverImage.setImageResource(R.drawable.ic_round_pause_button);
                holder.animationView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A new do-nothing completion listener is attached on every tap; any failure here,
            // such as a null player, is dropped without a log.
            MusicAdapter.player.setOnCompletionListener(new PlaybackCompletionListener());
        } catch (Exception e) {
        }
    }
}
