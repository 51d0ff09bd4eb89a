/*
 * Opens the SingleQuotes screen for a tapped quote, passing the row index as quotes_position, then
 * applies a slide-in animation on the adapter's activity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.teldavan.topringtoneswallpapersforandroid.R;
import com.teldavan.topringtoneswallpapersforandroid.SingleQuotes;

public final class QuoteClickListener implements View.OnClickListener
{
    public final QuotesAdapter adapter;
    /**
     * The index is captured when QuotesAdapter binds the row. A recycled row gets a new listener
     * with its new index.
     */
    public final int position;

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.context, SingleQuotes.class);
        // The row index also indexes QuotesData.quotes, because QuotesFragment builds the list in
        // order from 0.
        intent.putExtra("quotes_position", position);
        adapter.context.startActivity(intent);
        // This must follow startActivity so the slide animation applies to the launch just made.
        adapter.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public QuoteClickListener(QuotesAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }
}
