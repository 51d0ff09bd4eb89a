/*
 * Shows a two-column grid of wallpapers for one category and may show an interstitial when the
 * user leaves. onCreate settles the category from the intent extra or from the static value an
 * earlier instance left. It then raises a shared visit counter and checks it together with
 * MyRingtoneWallpaperUtility.instanceCount to create, load or reuse an interstitial. Next it
 * builds WallpaperItem URLs from the matching QuotesData array, shuffles them, and fills parallel
 * static lists of titles and indexes. The static lists, selectedCategory and
 * WallpaperCategorySingleSelected.currentPage are shared with other screens: onResume scrolls to
 * currentPage, and onBackPressed either shows the ad or resets that state.
 */
package com.teldavan.topringtoneswallpapersforandroid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;

import data.QuotesData;
import app.ui.WallpaperGridAdapter;
import app.ui.WallpaperItem;

import java.util.ArrayList;
import java.util.Collections;

public class WallpaerCategorySelectedIterator extends AppCompatActivity {
    /**
     * Set to this in onCreate and handed to WallpaperGridAdapter, so the adapter can reach the
     * activity.
     */
    public WallpaerCategorySelectedIterator activity;
    /**
     * Created in onCreate. onResume calls scrollToPosition on it, which works because onCreate
     * always runs before the first onResume.
     */
    public CategoryGridLayoutManager gridLayoutManager;
    /**
     * Static, so one list is shared by every instance. Each onCreate replaces it with a new
     * shuffled list, and a back press that shows no ad empties it.
     */
    public static ArrayList<WallpaperItem> wallpaperItems;
    /**
     * Parallel to wallpaperItems after the shuffle: position k here holds getTitle of item k. A
     * back press does not clear it.
     */
    public static ArrayList<String> wallpaperNames;
    /**
     * Parallel to wallpaperItems after the shuffle: position k holds getIndex of item k, the
     * item's position in its QuotesData array before shuffling.
     */
    public static ArrayList<Integer> wallpaperIds;
    public RecyclerView wallpaperRecyclerView;
    /**
     * Kept across recreation. onCreate reads the intent when savedInstanceState is null, or when
     * the process was restarted and the value is empty; otherwise a restored instance reuses the
     * value an earlier one left here.
     */
    public static String selectedCategory = "";

    /**
     * Stays null unless onCreate assigns it. That happens on every third visit while instanceCount
     * is 0 or 1, and on any visit while it is 1.
     */
    public MaxInterstitialAd interstitialAd;

    /**
     * A back press either shows a ready interstitial or resets the list state, never both.
     * super.onBackPressed runs in every case. If interstitialAd was never assigned, the list state
     * is reset.
     */
    @Override
    public final void onBackPressed() {
        // Any exception from either branch is caught and ignored, so the call to the superclass
        // below is still reached.
        try {
            if (interstitialAd != null && interstitialAd.isReady()) {
                // AdReadinessListener.onAdDisplayed then sets instanceCount to 0, so later visits
                // load a new ad instead of reusing this one.
                interstitialAd.showAd();
            } else {
                // Zero makes onResume skip the scrollToPosition call the next time this screen opens.
                WallpaperCategorySingleSelected.currentPage = 0;
                // The grid's child views are removed before the backing list is emptied.
                wallpaperRecyclerView.removeAllViewsInLayout();
                wallpaperRecyclerView.removeAllViews();
                // Empties the static list built in onCreate. wallpaperNames and wallpaperIds keep
                // their contents.
                wallpaperItems.clear();
            }
        } catch (Exception e) {
        }

        super.onBackPressed();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_wallpaer_category_selected_iterator);

        // Below Android 11 (API 30) the status bar becomes transparent and the window gets
        // FLAG_FULLSCREEN. From API 30 on, neither is applied.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Keeps the display from turning off while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Assigned before the adapter is built, so the adapter receives this instance rather than
        // null.
        activity = this;
        // Runs on a fresh launch, or after a restart emptied the value. If the extra is absent,
        // the title reads "null Wallpapers" and the first equals call below throws, so the grid
        // stays empty.
        if (savedInstanceState == null || selectedCategory.isEmpty()) {
            Intent intent = getIntent();
            selectedCategory = intent.getStringExtra("send_selected_category");

        }

        TextView selectedWallpaperTitle = findViewById(R.id.wallpaper_selected_category_title);
        // For example, a category of "Birds" gives the title "Birds Wallpapers".
        selectedWallpaperTitle.setText(selectedCategory + " Wallpapers");

        // Counts every run of onCreate, including one after recreation. With the modulo below,
        // counts 3, 6 and 9 take the first branch, while 1, 2, 4 and 5 take the else branch.
        MyRingtoneWallpaperUtility.initState++;
        // Any failure while setting up the ad is caught and ignored, so the grid is still built
        // below.
        try {
            AdReadinessListener adReadinessListener = new AdReadinessListener();
            // The cast needs the application object to be a MyRingtoneWallpaperUtility. Any other
            // type throws ClassCastException, which is swallowed below, and interstitialAd stays
            // null.
            MyRingtoneWallpaperUtility myApplicationContext = (MyRingtoneWallpaperUtility) getApplicationContext();
            // Every third visit loads a fresh interstitial unless one is already loaded
            if ((MyRingtoneWallpaperUtility.initState % 3) == 0) {
                // An instanceCount other than 0 or 1 matches neither case, and interstitialAd
                // stays null.
                switch (MyRingtoneWallpaperUtility.instanceCount) {
                    case 0:
                        interstitialAd = myApplicationContext.createInterstitialAd(this);
                        // The listener is attached before loadAd, so onAdLoaded reaches it and
                        // sets instanceCount to 1 for later visits.
                        interstitialAd.setListener(adReadinessListener);
                        interstitialAd.loadAd();
                        break;
                    case 1:
                        // Reuses the ad the application already holds. Each visit attaches a new
                        // AdReadinessListener, and every such listener writes the same static
                        // flag.
                        interstitialAd = myApplicationContext.getInterstitialAd();
                        interstitialAd.setListener(adReadinessListener);
                        break;
                }
            } else {
                // Outside every third visit, only an ad that is already loaded is attached. With
                // instanceCount 0, a back press takes the reset branch.
                if (MyRingtoneWallpaperUtility.instanceCount == 1) {
                    interstitialAd = myApplicationContext.getInterstitialAd();
                    interstitialAd.setListener(adReadinessListener);
                }
            }
        } catch (Exception e) {
        }

        ImageView selectedWallpaperBackScreenButton = findViewById(R.id.back_wallpaper_selected_category);
        selectedWallpaperBackScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back arrow goes through the same show-ad-or-reset logic as the
                // system back key.
                onBackPressed();
            }
        });

        // A fresh list is made on each creation, so items from an earlier category never mix in.
        // The static field now points at this instance's list.
        wallpaperItems = new ArrayList<>();

        // At most one category test below can match, because each compares against a different
        // literal. Each loop bound must not exceed its QuotesData array's length: an out-of-range
        // index throws, the catch below stops the loading, and the items added so far remain.
        try {

            // The comparison is exact and case-sensitive. A category that matches none of the
            // literals leaves the list empty, and the grid shows nothing.
            if (selectedCategory.equals("Country")) {
                for (int i = 0; i < 248; i++) {
                    // Each item pairs its URL with i. For Country, i runs 0 to 247 and builds the
                    // fixed prefix, then countryImages[i], then ".jpg".
                    String wallpaperURL = "https://wallpapers.example/2020/01/" + QuotesData.countryImages[i] + ".jpg";
                    wallpaperItems.add(new WallpaperItem(wallpaperURL, i));
                }
            }


            if (selectedCategory.equals("Birds")) {
                for (int i = 0; i < 174; i++) {
                    String wallpaperURL = "https://wallpapers.example/2020/01/" + QuotesData.birdsImages[i] + ".jpg";
                    wallpaperItems.add(new WallpaperItem(wallpaperURL, i));
                }
            }


            if (selectedCategory.equals("Mountains")) {
                for (int i = 0; i < 199; i++) {
                    String wallpaperURL = "https://wallpapers.example/2020/01/" + QuotesData.mountainsImages[i] + ".jpg";
                    wallpaperItems.add(new WallpaperItem(wallpaperURL, i));
                }
            }


            if (selectedCategory.equals("Hot Air Ballon")) {
                for (int i = 0; i < 126; i++) {
                    String wallpaperURL = "https://wallpapers.example/2020/01/" + QuotesData.hotAirBallonImages[i] + ".jpg";
                    wallpaperItems.add(new WallpaperItem(wallpaperURL, i));
                }
            }


            if (selectedCategory.equals("Underwater")) {
                for (int i = 0; i < 88; i++) {
                    String wallpaperURL = "https://wallpapers.example/2020/01/" + QuotesData.underwaterImages[i] + ".jpg";
                    wallpaperItems.add(new WallpaperItem(wallpaperURL, i));
                }
            }


            if (selectedCategory.equals("World's Wonder")) {
                for (int i = 0; i < 162; i++) {
                    String wallpaperURL = "https://wallpapers.example/2020/01/" + QuotesData.worldsWonderImages[i] + ".jpg";
                    wallpaperItems.add(new WallpaperItem(wallpaperURL, i));
                }
            }


            if (selectedCategory.equals("Fruits")) {
                for (int i = 0; i < 95; i++) {
                    String wallpaperURL = "https://wallpapers.example/2020/01/" + QuotesData.fruitsImages[i] + ".jpg";
                    wallpaperItems.add(new WallpaperItem(wallpaperURL, i));
                }
            }


            if (selectedCategory.equals("Toys")) {
                for (int i = 0; i < 66; i++) {
                    String wallpaperURL = "https://wallpapers.example/2020/01/" + QuotesData.toysImages[i] + ".jpg";
                    wallpaperItems.add(new WallpaperItem(wallpaperURL, i));
                }
            }


            if (selectedCategory.equals("Water")) {
                for (int i = 0; i < 95; i++) {
                    String wallpaperURL = "https://wallpapers.example/2020/01/" + QuotesData.waterImages[i] + ".jpg";
                    wallpaperItems.add(new WallpaperItem(wallpaperURL, i));
                }
            }


            if (selectedCategory.equals("Bubble")) {
                for (int i = 0; i < 45; i++) {
                    String wallpaperURL = "https://wallpapers.example/2020/01/" + QuotesData.bubbleImages[i] + ".jpg";
                    wallpaperItems.add(new WallpaperItem(wallpaperURL, i));
                }
            }


            if (selectedCategory.equals("Ice")) {
                for (int i = 0; i < 108; i++) {
                    String wallpaperURL = "https://wallpapers.example/2020/01/" + QuotesData.iceImages[i] + ".jpg";
                    wallpaperItems.add(new WallpaperItem(wallpaperURL, i));
                }
            }


            if (selectedCategory.equals("Islands")) {
                for (int i = 0; i < 64; i++) {
                    String wallpaperURL = "https://wallpapers.example/2020/01/" + QuotesData.islandsImages[i] + ".jpg";
                    wallpaperItems.add(new WallpaperItem(wallpaperURL, i));
                }
            }


            if (selectedCategory.equals("Clouds")) {
                for (int i = 0; i < 49; i++) {
                    String wallpaperURL = "https://wallpapers.example/2020/01/" + QuotesData.cloudsImages[i] + ".jpg";
                    wallpaperItems.add(new WallpaperItem(wallpaperURL, i));
                }
            }


            if (selectedCategory.equals("Road")) {
                for (int i = 0; i < 131; i++) {
                    String wallpaperURL = "https://wallpapers.example/2020/01/" + QuotesData.roadImages[i] + ".jpg";
                    wallpaperItems.add(new WallpaperItem(wallpaperURL, i));
                }
            }


            if (selectedCategory.equals("Abstract")) {
                // Abstract has the largest bound here, 494 items with indexes 0 to 493.
                for (int i = 0; i < 494; i++) {
                    String wallpaperURL = "https://wallpapers.example/2020/01/" + QuotesData.abstractImages[i] + ".jpg";
                    wallpaperItems.add(new WallpaperItem(wallpaperURL, i));
                }
            }


            if (selectedCategory.equals("Universe")) {
                for (int i = 0; i < 480; i++) {
                    String wallpaperURL = "https://wallpapers.example/2020/01/" + QuotesData.universeImages[i] + ".jpg";
                    wallpaperItems.add(new WallpaperItem(wallpaperURL, i));
                }
            }


            if (selectedCategory.equals("Animals")) {
                for (int i = 0; i < 315; i++) {
                    String wallpaperURL = "https://wallpapers.example/2020/01/" + QuotesData.animalsImages[i] + ".jpg";
                    wallpaperItems.add(new WallpaperItem(wallpaperURL, i));
                }
            }


            if (selectedCategory.equals("Architecture")) {
                for (int i = 0; i < 300; i++) {
                    String wallpaperURL = "https://wallpapers.example/2020/01/" + QuotesData.architectureImages[i] + ".jpg";
                    wallpaperItems.add(new WallpaperItem(wallpaperURL, i));
                }
            }


            if (selectedCategory.equals("Avenue")) {
                for (int i = 0; i < 300; i++) {
                    String wallpaperURL = "https://wallpapers.example/2020/01/" + QuotesData.avenueImages[i] + ".jpg";
                    wallpaperItems.add(new WallpaperItem(wallpaperURL, i));
                }
            }


            if (selectedCategory.equals("Bird's Eye View")) {
                for (int i = 0; i < 300; i++) {
                    String wallpaperURL = "https://wallpapers.example/2020/01/" + QuotesData.birdsEyeViewImages[i] + ".jpg";
                    wallpaperItems.add(new WallpaperItem(wallpaperURL, i));
                }
            }


            if (selectedCategory.equals("Flowers")) {
                for (int i = 0; i < 300; i++) {
                    String wallpaperURL = "https://wallpapers.example/2020/01/" + QuotesData.flowersImages[i] + ".jpg";
                    wallpaperItems.add(new WallpaperItem(wallpaperURL, i));
                }
            }

            if (selectedCategory.equals("Macro")) {
                for (int i = 0; i < 300; i++) {
                    String wallpaperURL = "https://wallpapers.example/2020/01/" + QuotesData.macroImages[i] + ".jpg";
                    wallpaperItems.add(new WallpaperItem(wallpaperURL, i));
                }
            }


            if (selectedCategory.equals("Nature")) {
                for (int i = 0; i < 300; i++) {
                    String wallpaperURL = "https://wallpapers.example/2020/01/" + QuotesData.natureImages[i] + ".jpg";
                    wallpaperItems.add(new WallpaperItem(wallpaperURL, i));
                }
            }


            if (selectedCategory.equals("Ocean")) {
                for (int i = 0; i < 300; i++) {
                    String wallpaperURL = "https://wallpapers.example/2020/01/" + QuotesData.oceanImages[i] + ".jpg";
                    wallpaperItems.add(new WallpaperItem(wallpaperURL, i));
                }
            }


            if (selectedCategory.equals("Texture")) {
                for (int i = 0; i < 300; i++) {
                    String wallpaperURL = "https://wallpapers.example/2020/01/" + QuotesData.textureImages[i] + ".jpg";
                    wallpaperItems.add(new WallpaperItem(wallpaperURL, i));
                }
            }


            if (selectedCategory.equals("Winter")) {
                for (int i = 0; i < 299; i++) {
                    String wallpaperURL = "https://wallpapers.example/2020/01/" + QuotesData.winterImages[i] + ".jpg";
                    wallpaperItems.add(new WallpaperItem(wallpaperURL, i));
                }
            }


            if (selectedCategory.equals("Watercraft")) {
                for (int i = 0; i < 127; i++) {
                    String wallpaperURL = "https://wallpapers.example/2020/01/" + QuotesData.watercraftImages[i] + ".jpg";
                    wallpaperItems.add(new WallpaperItem(wallpaperURL, i));
                }
            }


            if (selectedCategory.equals("Silhouette")) {
                for (int i = 0; i < 276; i++) {
                    String wallpaperURL = "https://wallpapers.example/2020/01/" + QuotesData.silhouetteImages[i] + ".jpg";
                    wallpaperItems.add(new WallpaperItem(wallpaperURL, i));
                }
            }


            if (selectedCategory.equals("Reflection")) {
                for (int i = 0; i < 305; i++) {
                    String wallpaperURL = "https://wallpapers.example/2020/01/" + QuotesData.reflectionImages[i] + ".jpg";
                    wallpaperItems.add(new WallpaperItem(wallpaperURL, i));
                }
            }


            if (selectedCategory.equals("Vehicle")) {
                for (int i = 0; i < 354; i++) {
                    String wallpaperURL = "https://wallpapers.example/2020/01/" + QuotesData.vehicleImages[i] + ".jpg";
                    wallpaperItems.add(new WallpaperItem(wallpaperURL, i));
                }
            }


            if (selectedCategory.equals("Minimal")) {
                for (int i = 0; i < 429; i++) {
                    String wallpaperURL = "https://wallpapers.example/2020/01/" + QuotesData.minimalImages[i] + ".jpg";
                    wallpaperItems.add(new WallpaperItem(wallpaperURL, i));
                }
            }


            if (selectedCategory.equals("Design")) {
                for (int i = 0; i < 194; i++) {
                    String wallpaperURL = "https://wallpapers.example/2020/01/" + QuotesData.designImages[i] + ".jpg";
                    wallpaperItems.add(new WallpaperItem(wallpaperURL, i));
                }
            }


            if (selectedCategory.equals("Lights")) {
                for (int i = 0; i < 243; i++) {
                    String wallpaperURL = "https://wallpapers.example/2020/01/" + QuotesData.lightsImages[i] + ".jpg";
                    wallpaperItems.add(new WallpaperItem(wallpaperURL, i));
                }
            }


            if (selectedCategory.equals("Fireworks")) {
                for (int i = 0; i < 168; i++) {
                    String wallpaperURL = "https://wallpapers.example/2020/01/" + QuotesData.fireworksImages[i] + ".jpg";
                    wallpaperItems.add(new WallpaperItem(wallpaperURL, i));
                }
            }


            if (selectedCategory.equals("Fire")) {
                for (int i = 0; i < 154; i++) {
                    String wallpaperURL = "https://wallpapers.example/2020/01/" + QuotesData.fireImages[i] + ".jpg";
                    wallpaperItems.add(new WallpaperItem(wallpaperURL, i));
                }
            }


            if (selectedCategory.equals("Bokeh")) {
                for (int i = 0; i < 334; i++) {
                    String wallpaperURL = "https://wallpapers.example/2020/01/" + QuotesData.bokehImages[i] + ".jpg";
                    wallpaperItems.add(new WallpaperItem(wallpaperURL, i));
                }
            }


            if (selectedCategory.equals("Aircraft")) {
                for (int i = 0; i < 183; i++) {
                    String wallpaperURL = "https://wallpapers.example/2020/01/" + QuotesData.aircraftImages[i] + ".jpg";
                    wallpaperItems.add(new WallpaperItem(wallpaperURL, i));
                }
            }


            if (selectedCategory.equals("Insects")) {
                for (int i = 0; i < 232; i++) {
                    // Insects and the Pets block below use the 2020/04 path segment. Every other
                    // category uses 2020/01.
                    String wallpaperURL = "https://wallpapers.example/2020/04/" + QuotesData.insectsImages[i] + ".jpg";
                    wallpaperItems.add(new WallpaperItem(wallpaperURL, i));
                }
            }


            if (selectedCategory.equals("Pets")) {
                for (int i = 0; i < 160; i++) {
                    String wallpaperURL = "https://wallpapers.example/2020/04/" + QuotesData.petsImages[i] + ".jpg";
                    wallpaperItems.add(new WallpaperItem(wallpaperURL, i));
                }
            }

        } catch (Exception e) {
            // Execution continues after a failure, so the shuffle and adapter setup still run with
            // whatever items were added.
            e.printStackTrace();
        }

        // The order is random on each creation, so grid position differs from the index stored in
        // each item. After a recreation, the same currentPage points at a different wallpaper.
        Collections.shuffle(wallpaperItems);

        try {

            // These lists are rebuilt after the shuffle, so index k in them matches index k in
            // wallpaperItems and in the grid.
            wallpaperNames = new ArrayList<String>();
            wallpaperIds = new ArrayList<>();

            // An empty wallpaperItems leaves both lists empty.
            for (int i = 0; i < wallpaperItems.size(); i++) {
                wallpaperNames.add(wallpaperItems.get(i).getTitle());
                wallpaperIds.add(wallpaperItems.get(i).getIndex());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        wallpaperRecyclerView = findViewById(R.id.wallpaper_selected_view);
        // The adapter receives the application context, the shared static list and this activity.
        WallpaperGridAdapter wallpaperAdapter = new WallpaperGridAdapter(getApplicationContext(), wallpaperItems, activity);
        // Uses the two-column manager whose canScrollVertically returns false.
        gridLayoutManager = new CategoryGridLayoutManager(getApplicationContext());
        wallpaperRecyclerView.setAdapter(wallpaperAdapter);
        wallpaperRecyclerView.setLayoutManager(gridLayoutManager);
        // Nested scrolling is turned off for the grid as well.
        wallpaperRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Only delegates to the superclass. Nothing is saved here, so only the static fields carry
     * state to the next instance.
     */
    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Only a positive page number is passed to scrollToPosition. The 0 set on a back press skips it.
        if (WallpaperCategorySingleSelected.currentPage > 0) {
            // The position comes from WallpaperCategorySingleSelected, not from this class, and
            // indexes the shuffled list. For example, 10 brings item 10 of the current order into
            // view. This also runs on the first resume after onCreate.
            gridLayoutManager.scrollToPosition(WallpaperCategorySingleSelected.currentPage);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Lays out two columns. canScrollVertically always returns false.
     */
    public static final class CategoryGridLayoutManager extends GridLayoutManager {

        /**
         * Requires a context. It is built with the application context in onCreate.
         */
        public CategoryGridLayoutManager(Context context) {
            // The span count of 2 gives two wallpapers per row.
            super(context, 2);
        }

        @Override
        public final boolean canScrollVertically() {
            // Reporting no vertical scrolling means RecyclerView does not scroll this grid in
            // response to drags.
            return false;
        }
    }

}
