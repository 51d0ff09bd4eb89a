/*
 * Toggles playback of a MusicAdapter2 row through the static MusicAdapter2.mediaPlayer, one player
 * shared by all rows. Tapping a different row resets the previous row's visible controls, releases
 * the old player and creates a looping one for the tapped row's sound resource. Tapping the
 * playing row again switches between pause and resume. playingPosition, lastPosition and
 * pendingPosition are static and shared by the adapter's listeners, so any change to their meaning
 * must be kept consistent across those listeners.
 */
package app.ui;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.teldavan.topringtoneswallpapersforandroid.R;

public final class PlayPauseClickListener implements View.OnClickListener {
    public final MusicAdapter2 adapter;
    public final int position;
    public final MusicAdapter2.MusicViewHolder holder;
    
    public PlayPauseClickListener(MusicAdapter2 adapter, int position, MusicAdapter2.MusicViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
    
    @Override
    public final void onClick(View v) {
        ImageView prevPlayerImg = null;
        if (MusicAdapter2.playingPosition > -1) {
            try {
                // Only a holder still on screen can be reset; rows scrolled off are not touched.
                if (adapter.recyclerView.findViewHolderForAdapterPosition(MusicAdapter2.playingPosition) != null) {
                    View currentItemView = adapter.recyclerView.findViewHolderForAdapterPosition(MusicAdapter2.playingPosition).itemView
                            .findViewById(R.id.new_sound_track_music_parent);
                    ImageView musicImage = currentItemView.findViewById(R.id.music_img);
                    prevPlayerImg = musicImage;
                    musicImage.setImageResource(R.drawable.ic_play_rounded_button);
                    ImageView musicAnimation = currentItemView.findViewById(R.id.music_animation);
                    musicAnimation.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            if (MusicAdapter2.playingPosition > -1) {
                Log.d("ViewCheck", "Clicked group is " + prevPlayerImg);
            }
            // Example: row 2 is playing and row 5 is tapped. The old player is released,
            // pendingPosition becomes 2, lastPosition 5, and a new player is created for row 5
            // with playingPosition 5; the toggle below then starts it. Tapping row 5 again skips
            // this block, and the toggle pauses it.
            if (position != MusicAdapter2.playingPosition) {
                if (MusicAdapter2.mediaPlayer != null) {
                    Log.d("recycleChild", "onBindViewHolder: ");
                    MusicAdapter2.mediaPlayer.release();
                }
                if (MusicAdapter2.playingPosition > -1) {
                    MusicAdapter2.pendingPosition = MusicAdapter2.playingPosition;
                }
                MusicAdapter2.lastPosition = position;
                Log.i("ppos", "prepos: " + MusicAdapter2.lastPosition + " With start " + MusicAdapter2.playingPosition);
                Log.d("offline_path", "prepos: " + adapter.items.get(position).filePath);
                // MediaPlayer.create returns a prepared player, or null if it fails. With null,
                // setLooping throws, the outer catch swallows it, and playingPosition keeps its
                // old value.
                MusicAdapter2.mediaPlayer = MediaPlayer.create(adapter.context, adapter.items.get(position).sound);
                MusicAdapter2.mediaPlayer.setLooping(true);
                MusicAdapter2.playingPosition = position;
            }
            if (position == MusicAdapter2.playingPosition) {
                // Recreates the player when this row is already marked as playing but no player
                // exists.
                if (MusicAdapter2.mediaPlayer == null) {
                    Log.d("pos check", position + "is here " + MusicAdapter2.playingPosition);
                    MusicAdapter2.mediaPlayer = MediaPlayer.create(adapter.context, adapter.items.get(position).sound);
                    MusicAdapter2.mediaPlayer.setLooping(true);
                }
            }
        } catch (Exception e) {}
        try {
            // If the player is null, isPlaying throws; the exception is printed and the icons stay
            // as they were.
            if (MusicAdapter2.mediaPlayer.isPlaying()) {
                MusicAdapter2.mediaPlayer.pause();
                holder.thumbnail.setImageResource(R.drawable.ic_play_rounded_button);
                holder.animation.setVisibility(View.GONE);
            } else {
                MusicAdapter2.mediaPlayer.start();
                holder.thumbnail.setImageResource(R.drawable.ic_round_pause_button);
                holder.animation.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The listener is set after every tap and replaces any earlier one on the same player.
            // While looping is on, MediaPlayer does not report completion.
            MusicAdapter2.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener());
        } catch (Exception e) {}
    }
}
