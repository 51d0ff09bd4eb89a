/*
 * Deletes a downloaded ringtone's file when its row's delete control is tapped, then removes the
 * row from MusicAdapter2 and stops the shared static player if it is playing. Nothing changes when
 * the file is already gone.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

public final class DeleteDownloadClickListener implements View.OnClickListener {
    public final MusicAdapter2 adapter;
    // The row's holder, asked for its position at click time. A row already removed and still
    // animating out has none, so a second quick tap removes nothing.
    public final RecyclerView.ViewHolder holder;
    
    public DeleteDownloadClickListener(MusicAdapter2 adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    
    @Override
    public final void onClick(View v) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        try {
            // String.valueOf turns a null filePath into the text "null", which then fails
            // exists(). The File is kept in the adapter's shared cacheFile field.
            adapter.cacheFile = new File(String.valueOf(adapter.items.get(position).filePath));
            // The row is removed only when the file exists; a missing file leaves the list alone
            // and shows no toast.
            if (adapter.cacheFile.exists()) {
                adapter.cacheFile.delete();
                adapter.items.remove(position);
                adapter.notifyItemRemoved(position);
                Toast.makeText(adapter.context, "Ringtone Removed From Downloads", Toast.LENGTH_SHORT).show();
                // Rebinds the rows from the removed index onward so their positions shift down.
                // For example, deleting row 2 of 5 leaves 4 rows and rebinds from index 2.
                adapter.notifyItemRangeChanged(position, adapter.items.size());
                if (MusicAdapter2.mediaPlayer.isPlaying() && MusicAdapter2.mediaPlayer != null) {
                    MusicAdapter2.mediaPlayer.stop();
                    MusicAdapter2.mediaPlayer.reset();
                    MusicAdapter2.mediaPlayer.release();
                    // -1 marks that no row is playing after the player is released.
                    MusicAdapter2.playingPosition = -1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
