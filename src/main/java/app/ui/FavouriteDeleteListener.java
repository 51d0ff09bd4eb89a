package app.ui;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Deletes one favourite quote from the database, the list and the shown rows.
 */
public final class FavouriteDeleteListener implements View.OnClickListener
{
    public final FavouriteQuotesAdapter adapter;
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
        // Rebinds the rows from position onward.
        this.adapter.notifyItemRangeChanged(position, this.adapter.quotes.size());
    }

    public FavouriteDeleteListener(FavouriteQuotesAdapter adapter, RecyclerView.ViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }
}
