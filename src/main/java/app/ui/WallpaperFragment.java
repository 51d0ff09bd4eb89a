/*
 * Shows wallpapers in a two-column grid and opens WallpaperCategories from three separate views.
 * onCreate builds the image address list before onCreateView hands it to HomeWallpaperGridAdapter,
 * an order the Fragment lifecycle ensures. onResume later uses the layout manager made in
 * onCreateView to scroll to the position in SingleWallpaper.sessionCounter. The layout manager
 * turns off vertical scrolling and the recycler turns off nested scrolling, so the grid does not
 * scroll on its own.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldavan.topringtoneswallpapersforandroid.R;
import com.teldavan.topringtoneswallpapersforandroid.SingleWallpaper;
import com.teldavan.topringtoneswallpapersforandroid.WallpaperCategories;

import data.QuotesData;

import java.util.ArrayList;

public class WallpaperFragment extends Fragment {

    //initialising views
    public RecyclerView wallpaperRecycler;
    public LinearLayout categoryContainer;
    /**
     * Both buttons and the category container lead to the same screen with the same transition.
     */
    public TextView browseButton, exploreButton;
    public View rootView;

    //wallpaper list and layout manager
    public ArrayList wallpapers;
    /**
     * Created in onCreateView and read in onResume. onResume runs after the view exists, so the
     * field is set by then.
     */
    public WallpaperFragment.WallpaperLayoutManager wallpaperLayoutManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //initializing root view
        rootView = inflater.inflate(R.layout.wallpaper_fragment, container, false);

        //collecting views data
        categoryContainer = (LinearLayout) rootView.findViewById(R.id.wall_cat_container);
        wallpaperRecycler = (RecyclerView) rootView.findViewById(R.id.wallpaper_recycler);

        //getting views data
        exploreButton = (TextView) rootView.findViewById(R.id.explore_wallpaper);
        browseButton = (TextView) rootView.findViewById(R.id.browse_wallpaper);

        //initializing wallpaper adapter and layout manager
        HomeWallpaperGridAdapter wallpaperAdapter = new HomeWallpaperGridAdapter(getContext(), wallpapers, getActivity());
        wallpaperLayoutManager = new WallpaperLayoutManager(getContext());
        wallpaperRecycler.setAdapter(wallpaperAdapter);
        wallpaperRecycler.setLayoutManager(wallpaperLayoutManager);
        // With nested scrolling off and canScrollVertically returning false, the recycler does not
        // take vertical scroll gestures.
        wallpaperRecycler.setNestedScrollingEnabled(false);


        //explore click listener
        exploreButton.setOnClickListener(view -> {
            // Each of the three listeners starts WallpaperCategories and catches and logs
            // failures. One such failure is getActivity returning null when a click arrives after
            // the fragment has detached.
            try {
                //redirecting to the category page and applying opening animation
                Intent samplerIntent = new Intent(getContext(), WallpaperCategories.class);
                startActivity(samplerIntent);
                // overridePendingTransition must follow startActivity so the slide animation
                // applies to this transition.
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }catch (Exception e){
                e.printStackTrace();
            }
        });

        //browse click listener
        browseButton.setOnClickListener(v -> {
            try {
                //redirecting to the category page and applying opening animation
                Intent samplerIntent = new Intent(getContext(), WallpaperCategories.class);
                startActivity(samplerIntent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }catch (Exception e){
                e.printStackTrace();
            }
        });

        //clicking on wallpaper categories listener
        categoryContainer.setOnClickListener(v -> {
            try {
                //redirecting to the category page
                Intent samplerIntent = new Intent(getContext(), WallpaperCategories.class);
                startActivity(samplerIntent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }catch (Exception e){
                e.printStackTrace();
            }
        });


        return rootView;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The list is built anew for each fragment instance, with one entry per name, so an empty
        // names array gives an empty grid.
        super.onCreate(savedInstanceState);

        //getting array list for wallpaperCard
        wallpapers = new ArrayList<WallpaperItem>();

        // One wallpaper per entry of QuotesData.wallpaperNames.
        for(int i = 0; i< QuotesData.wallpaperNames.length; i++){

            String IMAGE_URL = "https://wallpapers.example/2020/01/";

            // Each address is the fixed base plus the name plus ".jpg"; for example, the name
            // "abc" gives the base followed by "abc.jpg".
            IMAGE_URL += QuotesData.wallpaperNames[i]+".jpg";

            //adding into the wallpapers list
            wallpapers.add(new WallpaperItem(IMAGE_URL));
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        //passing the last session counter to the layout manager
        if(SingleWallpaper.sessionCounter> 0){
            // Only a counter above 0 asks the grid to bring that item into view; 0 or less leaves
            // the grid as it was laid out.
            wallpaperLayoutManager.scrollToPosition(SingleWallpaper.sessionCounter);
        }
    }

    /**
     * Grid layout manager that always reports that it cannot scroll vertically, so RecyclerView
     * ignores vertical drags and flings.
     */
    public static final class WallpaperLayoutManager extends GridLayoutManager {

        public WallpaperLayoutManager(Context context){
            // The second argument is the span count, which gives two items per row.
            super(context,2);
        }


        @Override
        public boolean canScrollVertically() {
            return false;
        }
    }

}
