/*
 * Deletes a saved image file when its row is clicked. It then drops that path from the adapter's
 * list and tells the RecyclerView adapter that the row was removed and that the rows below it
 * moved up.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import java.io.File;

public final class DeleteDownloadListener implements View.OnClickListener {
    public final SavedImagesAdapter adapter;
    public final String filePath;
    public final int position;

    public DeleteDownloadListener(SavedImagesAdapter adapter, String filePath, int position) {
	this.adapter = adapter;
	this.filePath = filePath;
	this.position = position;
}

    @Override
    public void onClick(View view) {
    try {
		File file = new File(filePath);
		
		// If the file is already gone, nothing happens and the list entry stays.
		if (file.exists()) {
		    file.delete();
		    adapter.paths.remove(position);
		    adapter.notifyItemRemoved(position);
		    Toast.makeText(adapter.context, "Removed From Downloads", Toast.LENGTH_SHORT).show();
		    // Rebinds the rows from the removed position onward, using the new list size as the
		    // count, so rows that shifted up are redrawn with their new indexes.
		    adapter.notifyItemRangeChanged(position, adapter.paths.size());
		}
	} catch (Exception e) {
	}
    }
}
