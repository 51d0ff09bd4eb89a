/*
 * Opens the SingleFavouritesQuote screen for a tapped favourite quote. It passes both the quote's
 * stored position field and its index in the favourites list, then swaps in a slide animation.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.teldavan.topringtoneswallpapersforandroid.R;
import com.teldavan.topringtoneswallpapersforandroid.SingleFavouritesQuote;

public final class FavouriteQuoteClickListener implements View.OnClickListener
{
    public final FavouriteQuotesAdapter adapter;
    /**
     * The index is fixed at bind time. After a deletion, notifyItemRangeChanged rebinds the later
     * rows, so each of them gets a new listener with its shifted index.
     */
    public final int position;

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.context, SingleFavouritesQuote.class);
        // setFlags replaces any flags already set.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The first extra is the QuoteItem's own position field. The second, set next, is the row
        // index within the favourites list.
        intent.putExtra("favourite_quotes_position", adapter.quotes.get(position).position);
        intent.putExtra("favourite_quotes_bg_position", position);
        adapter.context.startActivity(intent);
        // This is called right after startActivity, on the adapter's activity, so the slide
        // animation applies to that launch.
        adapter.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public FavouriteQuoteClickListener(FavouriteQuotesAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }
}
