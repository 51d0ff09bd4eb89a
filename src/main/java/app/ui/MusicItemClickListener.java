/*
 * Handles a tap on a row's indicator by stopping shared playback and opening SingleMusicActivity
 * for that track. It first redraws the row at MusicAdapter.selectedPosition and the tapped row as
 * idle. It then stops, resets and releases the static player and clears currentPosition, so the
 * list shows nothing playing when the user returns. The new screen gets the row index, the track
 * title and the fixed category "Bass" as extras.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teldavan.topringtoneswallpapersforandroid.R;
import com.teldavan.topringtoneswallpapersforandroid.SingleMusicActivity;

public final class MusicItemClickListener implements View.OnClickListener {

    public final MusicAdapter adapter;
    public final MusicAdapter.MusicViewHolder holder;
    public final int position;

    public MusicItemClickListener(MusicAdapter adapter, MusicAdapter.MusicViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Leaves currentPosition at -1 whatever it held, so a later play tap on this row counts as
        // a new track in MusicPlayToggleListener.
        if (MusicAdapter.currentPosition > -1) {
            MusicAdapter.currentPosition = -1;
        }

        // selectedPosition starts at 0, so this also runs on the first tap. Only a row that is
        // currently laid out is redrawn.
        if (MusicAdapter.selectedPosition > -1) {
            try {
                if (adapter.recyclerView.findViewHolderForAdapterPosition(MusicAdapter.selectedPosition) != null) {
                    adapter.currentItemView = adapter.recyclerView.findViewHolderForAdapterPosition(MusicAdapter.selectedPosition).itemView.findViewById(R.id.new_sound_track_music_parent);
                    adapter.playIcon = adapter.currentItemView.findViewById(R.id.music_img);
                    TextView textView = adapter.currentItemView.findViewById(R.id.new_sound_track_music_name);
                    ImageView animationView = adapter.currentItemView.findViewById(R.id.music_animation);
                    adapter.playIcon.setImageResource(R.drawable.ic_play_rounded_button);
                    adapter.playIcon.setBackground(adapter.context.getResources().getDrawable(R.drawable.music_circle));
                    animationView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            // Uses the same stop, reset and release order as MusicAdapter.releaseMusic, then drops
            // the reference so null checks elsewhere see no player.
            if (MusicAdapter.player != null) {
                holder.coverImage.setImageResource(R.drawable.ic_play_rounded_button);
                holder.itemParent.setBackground(ContextCompat.getDrawable(adapter.context, R.drawable.main_recycler_bg));
                holder.animationView.setVisibility(View.GONE);

                MusicAdapter.player.stop();
                MusicAdapter.player.reset();
                MusicAdapter.player.release();
                MusicAdapter.player = null;
                MusicAdapter.currentPosition = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Intent intent = new Intent(adapter.context, SingleMusicActivity.class);
            // The "image_url" extra carries the int row index, so the receiving screen must read
            // it as an int.
            intent.putExtra("image_url", position);
            intent.putExtra("image_name", adapter.tracks.get(position).title);
            intent.putExtra("category_name", "Bass");
            // FLAG_ACTIVITY_NEW_TASK lets startActivity be called from a context that is not an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // The tapped row is reset again here whether or not a player existed above.
            holder.coverImage.setImageResource(R.drawable.ic_play_rounded_button);
            holder.itemParent.setBackground(ContextCompat.getDrawable(adapter.context, R.drawable.main_recycler_bg));
            holder.animationView.setVisibility(View.GONE);

            adapter.context.startActivity(intent);
            // overridePendingTransition must follow startActivity to apply the slide animation to
            // this transition. Any failure in this block is dropped without a log, so the screen
            // may simply not open.
            adapter.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } catch (Exception e) {
        }
    }
}
