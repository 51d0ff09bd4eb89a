/*
 * Lists favourite quotes in a RecyclerView, one row per QuoteItem, each showing the text plus
 * "...." and a remove button. Row backgrounds cycle through drawables chosen by position modulo
 * 10. Tapping a row opens it through FavouriteQuoteClickListener, which gets the position fixed at
 * bind time. Tapping remove runs FavouriteDeleteListener, which deletes the database row through
 * imageCache, removes the item from quotes and notifies the adapter so the later rows rebind.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.teldavan.topringtoneswallpapersforandroid.R;

import java.util.List;

public final class FavouriteQuotesAdapter extends RecyclerView.Adapter
{
    /**
     * This is the caller's own list. FavouriteDeleteListener removes items from it directly, so
     * the caller sees each removal.
     */
    public List<QuoteItem> quotes;
    /**
     * Made with the first holder. It is only read by the delete listener.
     */
    public FavouritesStore imageCache;
    public Activity activity;
    public Context context;

    @Override
    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
       public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position)
       {

        FavouriteQuoteViewHolder holder = (FavouriteQuoteViewHolder) viewHolder;
        // The "...." is appended whatever the length of the text.
        holder.quoteText.setText(quotes.get(position).text+"....");
        // The favourite icon is set on every bind, so each row shows it even in a recycled holder.
        holder.removeButton.setImageResource(R.drawable.my_favourite);
        // For example, position 23 gives 3, which selects quote_recycler_bg_alter_7. Values 5 and
        // 9 both select quotes_recycler_bg_alter.
        int bgNo = position % 10;


        // RecyclerView positions are never negative, so bgNo is 0 to 9 and exactly one branch
        // matches. Setting the background outright means a recycled holder never keeps an earlier
        // row's background.
        if (bgNo == 0) {
            LinearLayout linearLayout = holder.parentLayout;
            int quotes_recycler_bg = R.drawable.quote_recycler_bg_alter_4;
            linearLayout.setBackground(ContextCompat.getDrawable(context, quotes_recycler_bg));
        }

        if (bgNo == 1) {
            LinearLayout linearLayout = holder.parentLayout;
            int quotes_recycler_bg = R.drawable.quote_recycler_bg_alter_6;
            linearLayout.setBackground(ContextCompat.getDrawable(context, quotes_recycler_bg));

        }

        if (bgNo == 2) {
            LinearLayout linearLayout = holder.parentLayout;
            int quotes_recycler_bg = R.drawable.quote_recycler_bg_alter_2;
            linearLayout.setBackground(ContextCompat.getDrawable(context, quotes_recycler_bg));

        }
        if (bgNo == 3) {
            LinearLayout linearLayout = holder.parentLayout;
            int quotes_recycler_bg = R.drawable.quote_recycler_bg_alter_7;
            linearLayout.setBackground(ContextCompat.getDrawable(context, quotes_recycler_bg));

        }
        if (bgNo == 4) {
            LinearLayout linearLayout = holder.parentLayout;
            int quotes_recycler_bg = R.drawable.quote_recycler_bg_alter_5;
            linearLayout.setBackground(ContextCompat.getDrawable(context, quotes_recycler_bg));

        }

        if (bgNo == 5) {
            LinearLayout linearLayout = holder.parentLayout;
            int quotes_recycler_bg = R.drawable.quotes_recycler_bg_alter;
            linearLayout.setBackground(ContextCompat.getDrawable(context, quotes_recycler_bg));

        }

        if (bgNo == 6) {
            LinearLayout linearLayout = holder.parentLayout;
            int quotes_recycler_bg = R.drawable.quote_recycler_bg_alter_3;
            linearLayout.setBackground(ContextCompat.getDrawable(context, quotes_recycler_bg));

        }

        if (bgNo == 7) {
            LinearLayout linearLayout = holder.parentLayout;
            int quotes_recycler_bg = R.drawable.quote_recycler_bg_alter_1;
            linearLayout.setBackground(ContextCompat.getDrawable(context, quotes_recycler_bg));

        }

        if (bgNo == 8) {
            LinearLayout linearLayout = holder.parentLayout;
            int quotes_recycler_bg = R.drawable.quote_recycler_bg_alter_8;
            linearLayout.setBackground(ContextCompat.getDrawable(context, quotes_recycler_bg));


        }

        if (bgNo == 9) {
            LinearLayout linearLayout = holder.parentLayout;
            int quotes_recycler_bg = R.drawable.quotes_recycler_bg_alter;
            linearLayout.setBackground(ContextCompat.getDrawable(context, quotes_recycler_bg));

        }

           // A new listener is made on each bind with the current position, replacing the one left
           // on a recycled view.
           holder.parentLayout.setOnClickListener(new FavouriteQuoteClickListener(this, position));


        // The delete listener reads the holder's position when it is tapped.
        holder.removeButton.setOnClickListener(new FavouriteDeleteListener(this, holder));
}

    /**
     * The parameter is a raw List, so elements that are not QuoteItem are only caught later, when
     * onBindViewHolder reads them and throws ClassCastException.
     */
    public FavouriteQuotesAdapter(Context context, List quotes, Activity activity)
    {
        this.context = context;
        this.quotes = quotes;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // The count drops by one with each delete, because FavouriteDeleteListener removes from
        // this same list.
        return quotes.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the adapter's context rather than the parent's context.
        View v = LayoutInflater.from(context).inflate(R.layout.item_favourite_quotes, parent,false);
        FavouriteQuotesAdapter.FavouriteQuoteViewHolder viewHolder = new FavouriteQuotesAdapter.FavouriteQuoteViewHolder(v);
        // Because of the null check, the store is created once per adapter, on the first holder.
        // That holder exists before any remove button can be tapped.
        if (this.imageCache == null) {
            this.imageCache = new FavouritesStore(context);
        }
        return viewHolder;
    }
    /**
     * This is a static nested class, so holders keep no adapter reference. The listeners receive
     * the adapter explicitly instead.
     */
    public static final class FavouriteQuoteViewHolder extends RecyclerView.ViewHolder
    {
        public TextView quoteText;
        public LinearLayout parentLayout;
        public ImageView removeButton;

        public FavouriteQuoteViewHolder(View itemView)
        {
            super(itemView);
            // The views are resolved once per holder and reused on every bind.
            quoteText = (TextView) itemView.findViewById(R.id.favourite_quotes_recycler_item);
            parentLayout = (LinearLayout) itemView.findViewById(R.id.favourite_quote_parent);
            removeButton = (ImageView) itemView.findViewById(R.id.remove_favourite_quotes_extended);
        }
    }
}
