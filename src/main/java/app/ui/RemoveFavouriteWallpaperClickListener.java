package app.ui;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Removes one favourite wallpaper: the database row, both parallel lists and the shown row.
 */
public final class RemoveFavouriteWallpaperClickListener implements View.OnClickListener
{
    public final FavouriteImagesAdapter adapter;
    // The row's holder, asked for its position at click time. A row already removed and still
    // animating out has none, so a second quick tap removes nothing.
    public final RecyclerView.ViewHolder holder;

    @Override
    public final void onClick(View view)
    {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        try
        {
            FavouritesStore database = adapter.imageCache;
            // The name is read before the lists are changed, because it is the database key.
            String imageName = adapter.imageNames.get(position);
            database.removeWallpaper(imageName);
            // Both lists lose the same index so they stay aligned.
            adapter.imageUrls.remove(position);
            adapter.imageNames.remove(position);
            // The toast follows the removal, so a failed step shows none.
            Toast.makeText(adapter.context, "Removed From Favourites", Toast.LENGTH_SHORT).show();
            // The range-changed call rebinds the later rows.
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeChanged(position, adapter.imageUrls.size());
        }
        catch(Exception e){
            e.printStackTrace();
        }


    }

    public RemoveFavouriteWallpaperClickListener(FavouriteImagesAdapter adapter, RecyclerView.ViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }
}
