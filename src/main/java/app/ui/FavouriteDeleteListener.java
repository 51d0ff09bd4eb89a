package app.ui;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.Toast;

/**
 * Deletes one favourite quote from the database, the list and the shown rows.
 */
public final class FavouriteDeleteListener implements View.OnClickListener
{
    public final FavouriteQuotesAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view)
    {
        Toast.makeText(this.adapter.context, "Removed From Favourites", Toast.LENGTH_SHORT).show();
        // imageCache is set in onCreateViewHolder, which always runs before a row can be clicked.
        SQLiteOpenHelper helper = this.adapter.imageCache;
        // The id is read before the list entry is removed, because it is the delete key.
        String quoteId = this.adapter.quotes.get(position).id;
        SQLiteDatabase database = helper.getWritableDatabase();
        // The id is passed as a bound argument, not built into the SQL text.
        database.execSQL("DELETE FROM favouritesQuotes WHERE fav_quotes_id = ?;", new Object[]{quoteId});
        this.adapter.quotes.remove(position);
        this.adapter.notifyItemRemoved(position);
        // Rebinds the rows from position onward so their listeners capture their new positions.
        this.adapter.notifyItemRangeChanged(position, this.adapter.quotes.size());
    }

    public FavouriteDeleteListener(FavouriteQuotesAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }
}
