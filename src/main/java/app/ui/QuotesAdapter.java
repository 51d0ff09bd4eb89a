/*
 * Lists quotes in a RecyclerView, one text row per QuoteItem. Each row's background is picked by
 * position modulo 10. Every bind attaches a QuoteClickListener holding the row's position, which
 * opens the single-quote screen. The list, context and activity come from the constructor and are
 * kept as given.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.teldavan.topringtoneswallpapersforandroid.R;

import java.util.List;

public final class QuotesAdapter extends RecyclerView.Adapter
{
    /**
     * This is the list passed to the constructor, not a copy, so QuotesFragment's list and this
     * one are the same object.
     */
    public List<QuoteItem> quotes;
    public Context context;
    public Activity activity;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        QuoteViewHolder holder = (QuoteViewHolder) viewHolder;
        // The full text is shown here, with no "...." appended.
        holder.quoteText.setText(quotes.get(position).text);
        // For example, position 17 gives 7, which selects quote_recycler_bg_alter_1. Value 9
        // selects quotes_recycler_bg, and value 5 selects quotes_recycler_bg_alter.
        int bgNo = position % 10;


        // Positions are never negative, so bgNo is 0 to 9 and exactly one branch sets the
        // background. This overwrites whatever background a recycled holder had.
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
            int quotes_recycler_bg = R.drawable.quotes_recycler_bg;
            linearLayout.setBackground(ContextCompat.getDrawable(context, quotes_recycler_bg));
        }


        // A new listener is made on each bind, so a recycled row taps through to its current
        // position.
        holder.parentLayout.setOnClickListener(new QuoteClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // The count reads the list size live.
        return quotes.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quote, parent,false);
        return new QuoteViewHolder(v);
    }

    /**
     * This is an inner class, so each holder references its adapter.
     */
    public final class QuoteViewHolder extends RecyclerView.ViewHolder {



        public TextView quoteText;
        public LinearLayout parentLayout;

        public QuoteViewHolder(View itemView) {
            super(itemView);

            quoteText = (TextView) itemView.findViewById(R.id.quotes_recycler_item);
            parentLayout = (LinearLayout) itemView.findViewById(R.id.quote_parent);

        }
    }

    /**
     * The parameter is a raw List, so a wrong element type only shows up as a ClassCastException
     * during bind.
     */
    public QuotesAdapter(Context context, List quotes, Activity activity) {
        this.context = context;
        this.quotes = quotes;
        this.activity = activity;
    }
}
