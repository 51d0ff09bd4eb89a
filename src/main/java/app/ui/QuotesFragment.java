/*
 * Shows every quote from QuotesData in a vertical list. onCreate builds the QuoteItem list once
 * per fragment instance. onCreateView, which the fragment lifecycle calls after onCreate, hands
 * that list to a new QuotesAdapter each time the view is created. Nested scrolling is turned off
 * on the RecyclerView.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldavan.topringtoneswallpapersforandroid.R;

import java.util.ArrayList;

import data.QuotesData;

public class QuotesFragment extends Fragment {
    public View rootView;
    public RecyclerView recyclerView;
    /**
     * This is a raw ArrayList holding QuoteItem entries. It is filled in onCreate, which runs
     * before onCreateView reads it.
     */
    public ArrayList quotes;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.quotes_fragment, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.quotes_recycler);



        Context context = getContext();
        // This is an unchecked assignment from the raw field. It holds only because onCreate adds
        // nothing but QuoteItem objects.
        ArrayList<QuoteItem> quotes = this.quotes;
        FragmentActivity activity = getActivity();



        QuotesAdapter adapter = new QuotesAdapter(context ,quotes ,activity);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager( getContext(), RecyclerView.VERTICAL, false));
        // Turns off nested scrolling on this RecyclerView.
        recyclerView.setNestedScrollingEnabled(false);


        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is rebuilt from scratch on each onCreate, so a recreated fragment starts with a
        // fresh list.
        quotes = new ArrayList<QuoteItem>();

        // One item per quote, named quotes_0, quotes_1 and so on.
        for(int i = 0; i < QuotesData.quotes.length; i++)
        {
            // For example, i = 2 gives quotes_2 with QuotesData.quotes[2]. Because the list index
            // matches the data index, QuoteClickListener can pass the row index straight on.
            String quoteName = "quotes_" + i;
            quotes.add(new QuoteItem(QuotesData.quotes[i], quoteName ));
        }
    }

}
