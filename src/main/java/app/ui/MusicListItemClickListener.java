package app.ui;

import android.content.Intent;
import android.view.View;

import com.teldavan.topringtoneswallpapersforandroid.R;
import com.teldavan.topringtoneswallpapersforandroid.RingtoneCategorySelectedIterator;
import com.teldavan.topringtoneswallpapersforandroid.SingleMusicActivity;

/**
 * Opens SingleMusicActivity for a row of a category list. Before that it stops the list's preview
 * so no track keeps playing behind the new screen.
 */
public final class MusicListItemClickListener implements View.OnClickListener {

    public final MusicListAdapter adapter;
    public final MusicListAdapter.MusicViewHolder holder;
    public final int position;

    public MusicListItemClickListener(MusicListAdapter adapter, MusicListAdapter.MusicViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            if (MusicListAdapter.mediaPlayer != null) {
                holder.mImage.setImageResource(R.drawable.ic_play_rounded_button);
                holder.anim.setVisibility(View.GONE);
                MusicListAdapter.mediaPlayer.stop();
                MusicListAdapter.mediaPlayer.reset();
                MusicListAdapter.mediaPlayer.release();
                MusicListAdapter.mediaPlayer = null;
                MusicListAdapter.playingPosition = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(adapter.context, SingleMusicActivity.class);
        // "image_url" carries the row position in the category's table, as an int.
        intent.putExtra("image_url", position);
        intent.putExtra("image_name", adapter.musicLists.get(position).getName());
        intent.putExtra("category_name", RingtoneCategorySelectedIterator.selectedCategory);
        // adapter.context is the application context, which needs NEW_TASK to start an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
        adapter.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
