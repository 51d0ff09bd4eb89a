package app.ui;

import android.view.View;
import android.widget.Toast;

/**
 * Removes one favourite wallpaper: the database row, both parallel lists and the shown row.
 */
public final class RemoveFavouriteClickListener2 implements View.OnClickListener
{
    public final FavouriteImagesAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view)
    {
        try
        {
            // The toast is shown before any removal, so it appears even if a later step throws.
            Toast.makeText(adapter.context, "Removed From Favourites", Toast.LENGTH_SHORT).show();
            FavouritesStore database = adapter.imageCache;
            // The name is read before the lists are changed, because it is the database key.
            String imageName = adapter.imageNames.get(position);
            database.removeWallpaper(imageName);
            // Both lists lose the same index so they stay aligned.
            adapter.imageUrls.remove(position);
            adapter.imageNames.remove(position);
            // The range-changed call rebinds the later rows so their listeners capture their new,
            // shifted positions.
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeChanged(position, adapter.imageUrls.size());
        }
        catch(Exception e){
        }


    }

    public RemoveFavouriteClickListener2(FavouriteImagesAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }
}
