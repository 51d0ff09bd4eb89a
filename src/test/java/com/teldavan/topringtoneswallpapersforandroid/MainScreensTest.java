/*
 * Opens the app's main screens under Robolectric, clicks their views and checks the result: the
 * intent a click started, a stored preference or database row, or what a view shows. Delayed steps
 * run by advancing the main looper by a set time, and list rows are taken from a RecyclerView by
 * position.
 */
package com.teldavan.topringtoneswallpapersforandroid;

import static com.teldavan.topringtoneswallpapersforandroid.Screens.follow;
import static com.teldavan.topringtoneswallpapersforandroid.Screens.open;
import static com.teldavan.topringtoneswallpapersforandroid.Screens.row;
import static com.teldavan.topringtoneswallpapersforandroid.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import app.ui.FavouritesStore;
import app.ui.MusicFragment;
import data.QuotesData;

@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Writes the terms flag with commit, which returns only after the write, opens the splash,
     * advances the looper 1.5 s for its timed step, and returns the intent the splash started once
     * it is finishing.
     */
    private Intent afterSplash(int agreed) {
        app.getSharedPreferences("prefApp", Context.MODE_PRIVATE).edit().putInt("agree_terms", agreed).commit();
        SplashActivity splash = open(SplashActivity.class, new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(splash.isFinishing());
        return started(splash);
    }

    @Test
    public void splashOpensMainActivityOnceTheTermsWereAgreed() {
        // Flag 1 routes the splash straight to MainActivity.
        assertEquals(MainActivity.class.getName(), afterSplash(1).getComponent().getClassName());
    }

    @Test
    public void firstRunAgreesToTheTermsThenReachesMainActivity() {
        // Flag 0 sends a first run to MainAgree instead.
        assertEquals(MainAgree.class.getName(), afterSplash(0).getComponent().getClassName());
        MainAgree agree = open(MainAgree.class, new Intent());
        agree.findViewById(R.id.mainhome_privacy_policy_link).performClick();
        // The policy link opens an intent whose data is the privacy_link string.
        assertEquals(app.getString(R.string.privacy_link), started(agree).getDataString());
        agree.findViewById(R.id.agree_with_policy).performClick();
        // Agreeing stores 1 under agree_terms; afterSplash sets the flag itself, so the route
        // check that follows does not depend on this write.
        assertEquals(1, app.getSharedPreferences("prefApp", Context.MODE_PRIVATE).getInt("agree_terms", 0));
        assertEquals(MainActivity.class.getName(), afterSplash(1).getComponent().getClassName());
        assertTrue(agree.isFinishing());
    }

    @Test
    public void mainActivityShowsTheThreeTabsWithTheRingtoneListFilled() {
        MainActivity main = open(MainActivity.class, new Intent());
        PagerAdapter tabs = ((ViewPager) main.findViewById(R.id.main_pager)).getAdapter();
        assertEquals(3, tabs.getCount());
        assertEquals("Ringtones", tabs.getPageTitle(0));
        assertEquals("Wallpapers", tabs.getPageTitle(1));
        assertEquals("Quotes", tabs.getPageTitle(2));
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof MusicFragment);
        RecyclerView ringtones = main.findViewById(R.id.music_recycler);
        // The ringtone tab lists bassData, so its item count is that table's row count, 4.
        assertEquals(QuotesData.bassData.length, ringtones.getAdapter().getItemCount());
    }

    @Test
    public void mainActivityOpensSettingsHelpAndTodaysSpecial() {
        MainActivity main = open(MainActivity.class, new Intent());
        main.findViewById(R.id.main_settings).performClick();
        assertEquals(MyAppSettings.class.getName(), started(main).getComponent().getClassName());
        main.findViewById(R.id.main_help).performClick();
        assertEquals(Help.class.getName(), started(main).getComponent().getClassName());
        main.findViewById(R.id.main_today_special).performClick();
        // The looper is advanced 100 ms before this check, unlike the two before it, so a start
        // posted with a delay of up to that long is still seen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(TodaySpecial.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void everyWallpaperCategoryTileOpensAFilledGrid() {
        WallpaperCategories categories = open(WallpaperCategories.class, new Intent());
        ViewGroup tiles = categories.findViewById(R.id.wallpaper_category_container);
        // 39 is the length of WallpaperCategories.CATEGORIES, one tile each.
        assertEquals(39, tiles.getChildCount());
        for (int i = 0; i < tiles.getChildCount(); i++) {
            tiles.getChildAt(i).performClick();
            Intent intent = started(categories);
            // The extra must equal the tile's text, since the tile sends its tag.
            assertEquals(((TextView) tiles.getChildAt(i)).getText(), intent.getStringExtra("send_selected_category"));
            WallpaerCategorySelectedIterator grid = open(WallpaerCategorySelectedIterator.class, intent);
            RecyclerView list = grid.findViewById(R.id.wallpaper_selected_view);
            // The category name is the failure message, so a category with an empty grid is named.
            assertTrue(intent.getStringExtra("send_selected_category"), list.getAdapter().getItemCount() > 0);
        }
    }

    @Test
    public void savedWallpapersListTheFolderOrSayThatItIsEmpty() throws Exception {
        SavedWallpaper empty = open(SavedWallpaper.class, new Intent());
        // Requires no saved files at this point; with none, the notice is visible.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.no_saved_wallpaper).getVisibility());

        File folder = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "system/PopularRingtones/images");
        // mkdirs returns false if the folder already exists, so this also requires that nothing
        // made it earlier; an empty file is enough, as only names are listed.
        assertTrue(folder.mkdirs() && new File(folder, "home_dawn.jpg").createNewFile());
        SavedWallpaper list = open(SavedWallpaper.class, new Intent());
        assertEquals(View.GONE, list.findViewById(R.id.no_saved_wallpaper).getVisibility());
        // Names keep their extension and drop the folder.
        assertEquals("home_dawn.jpg", list.imageNames.get(0));
        // A non-null row 0 means the grid laid out an item for the file.
        assertNotNull(row(list, R.id.saved_wallpaper_view, 0));
    }

    @Test
    public void favouriteQuotesListTheStoredQuotes() {
        FavouriteQuotes empty = open(FavouriteQuotes.class, new Intent());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.no_favourite_quotes).getVisibility());

        // Inserts the key straight into the table without a column list, so the value must fill
        // every column; "quotes_3" refers to QuotesData.quotes[3].
        new FavouritesStore(app).getWritableDatabase().execSQL("INSERT INTO favouritesQuotes VALUES('quotes_3')");
        FavouriteQuotes list = open(FavouriteQuotes.class, new Intent());
        TextView text = row(list, R.id.favourite_quotes_view, 0).findViewById(R.id.favourite_quotes_recycler_item);
        // Each row shows the quote with four dots appended.
        assertEquals(QuotesData.quotes[3] + "....", text.getText().toString());
    }

    @Test
    public void settingsRowsDoTheirJobs() {
        MyAppSettings settings = open(MyAppSettings.class, new Intent());
        settings.findViewById(R.id.setting_layer2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Clearing the cache reports through a toast that appears within 1 s of looper time.
        assertEquals("Cache cleared", ShadowToast.getTextOfLatestToast());

        // rows and screens are parallel: the row at index i must start the screen at index i.
        int[] rows = {R.id.setting_layer3, R.id.setting_layer5, R.id.setting_layer6, R.id.setting_layer9};
        Class<?>[] screens = {TodaySpecial.class, MyDownloads.class, MyFavourites.class, About.class};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            // Each of these starts is checked after 100 ms of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(screens[i].getName(), started(settings).getComponent().getClassName());
        }
        settings.findViewById(R.id.setting_layer4).performClick();
        // The rate row opens the store page by market URI for this package.
        assertEquals("market://details?id=" + app.getPackageName(), started(settings).getDataString());
        settings.findViewById(R.id.setting_layer7).performClick();
        // The share row starts a chooser whose wrapped intent carries the store link as
        // EXTRA_TEXT.
        Intent share = started(settings).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
        settings.findViewById(R.id.setting_layer8).performClick();
        // Only the path part of the developer link is checked.
        assertTrue(started(settings).getDataString().contains("/store/apps/developer"));
        settings.findViewById(R.id.setting_layer10).performClick();
        assertEquals(app.getString(R.string.privacy_link), started(settings).getDataString());
    }

    @Test
    public void helpAndAboutGoBack() {
        Help help = open(Help.class, new Intent());
        help.findViewById(R.id.back_help_btn).performClick();
        assertTrue(help.isFinishing());
        About about = open(About.class, new Intent());
        about.findViewById(R.id.back_about_btn).performClick();
        // The back buttons on Help and About finish their screens.
        assertTrue(about.isFinishing());
    }

    @Test
    public void theApplicationStartsTheAdsAndEveryThirdDetailScreenLoadsAnInterstitial() {
        // The test application is MyRingtoneWallpaperUtility, whose startup has already set
        // initState to 1.
        assertTrue(app instanceof MyRingtoneWallpaperUtility);
        assertEquals(1, MyRingtoneWallpaperUtility.initState);
        Intent intent = new Intent().putExtra("image_url", 0).putExtra("image_name", "x").putExtra("category_name", "Bass");
        // Reset so the count starts from zero whatever earlier tests opened.
        MyRingtoneWallpaperUtility.adCounter = 0;
        // The same intent opens three detail screens: the first has no interstitial and the third
        // has one loaded.
        assertEquals(null, open(SingleMusicActivity.class, intent).interstitialAd);
        open(SingleMusicActivity.class, intent);
        SingleMusicActivity third = open(SingleMusicActivity.class, intent);
        assertNotNull(third.interstitialAd);
        // Back from the third detail screen still finishes it.
        third.onBackPressed();
        assertTrue(third.isFinishing());
    }
}
