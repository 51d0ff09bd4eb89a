/*
 * Opens SingleMusicActivity for a MusicAdapter2 row after stopping the list's own playback. It
 * resets the last-played row's controls and releases and clears the shared static player, then
 * starts the activity with the row's image URL and name and a slide transition. position is fixed
 * when the listener is created, so it is the row's index at bind time. Each step has its own
 * catch, so later steps still run after a failure.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldavan.topringtoneswallpapersforandroid.R;
import com.teldavan.topringtoneswallpapersforandroid.SingleMusicActivity;

public final class OpenMusicClickListener implements View.OnClickListener {
    public final MusicAdapter2 adapter;
    public final int position;
    public final MusicAdapter2.MusicViewHolder holder;
    
    public OpenMusicClickListener(MusicAdapter2 adapter, int position, MusicAdapter2.MusicViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
    
    @Override
    public final void onClick(View v) {
        // After this, playingPosition is -1 whatever it was, so no row counts as playing.
        if (MusicAdapter2.playingPosition > -1) {
            MusicAdapter2.playingPosition = -1;
        }
        if (MusicAdapter2.lastPosition > -1) {
            try {
                // findViewHolderForAdapterPosition returns null for rows scrolled off screen, so
                // only a visible last row has its controls reset.
                if (adapter.recyclerView.findViewHolderForAdapterPosition(MusicAdapter2.lastPosition) != null) {
                    // The found views are stored in the adapter's shared currentItemView and
                    // currentImageView fields.
                    adapter.currentItemView = adapter.recyclerView.findViewHolderForAdapterPosition
                            (MusicAdapter2.lastPosition).itemView.findViewById(R.id.new_sound_track_music_parent);
                    adapter.currentImageView = adapter.currentItemView.findViewById(R.id.music_img);
                    TextView musicTitle = adapter.currentItemView.findViewById(R.id.new_sound_track_music_name);
                    ImageView aniImg = adapter.currentItemView.findViewById(R.id.music_animation);
                    adapter.currentImageView.setImageResource(R.drawable.ic_play_rounded_button);
                    adapter.currentImageView.setBackground(adapter.context.getResources().getDrawable(R.drawable.music_circle));
                    aniImg.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (MusicAdapter2.mediaPlayer != null) {
            try {
                // The tapped row is also reset to its idle play icon before leaving.
                holder.thumbnail.setImageResource(R.drawable.ic_play_rounded_button);
                holder.animation.setVisibility(View.GONE);
                MusicAdapter2.mediaPlayer.reset();
                MusicAdapter2.mediaPlayer.release();
                // Dropped, so no later call reaches the released player.
                MusicAdapter2.mediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // The previous block nulls the player, so this branch runs only if reset() or
            // release() threw before that assignment.
            if (MusicAdapter2.mediaPlayer != null) {
                MusicAdapter2.mediaPlayer.stop();
                MusicAdapter2.mediaPlayer.release();
                MusicAdapter2.playingPosition = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Context context = adapter.context;
            Intent intent = new Intent(context, SingleMusicActivity.class);
            // NEW_TASK lets startActivity work even when adapter.context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("image_url", adapter.items.get(position).imageUrl);
            intent.putExtra("image_name", adapter.items.get(position).imageName);
            // The category passed on is always "All".
            intent.putExtra("category_name", "All");
            holder.thumbnail.setImageResource(R.drawable.ic_play_rounded_button);
            holder.animation.setVisibility(View.GONE);
            adapter.context.startActivity(intent);
            Activity activity = adapter.activity;
            // The slide transition is set on adapter.activity right after startActivity, which is
            // when overridePendingTransition takes effect.
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } catch (Exception e) {}
    }
}
