/*
 * Robolectric tests that drive the app's wallpaper screens from the grids through their pagers,
 * favourites, downloads and today's wallpaper, and check the files, intents, toasts and database
 * rows that each action leaves. Before each test, setUp routes https for the example hosts to
 * ImageHost's generated JPEGs, runs AsyncTasks inline, calls Screens.freshFileProvider and reports
 * a wifi network. The homePager and categoryPager helpers navigate from MainActivity to a pager
 * screen and let its images load. The page, chosen, saved and assertProviderUriOf helpers then
 * find a built page, unwrap a chooser intent, locate the download folder and check a FileProvider
 * URI.
 */
package com.teldavan.topringtoneswallpapersforandroid;

import static com.teldavan.topringtoneswallpapersforandroid.Screens.follow;
import static com.teldavan.topringtoneswallpapersforandroid.Screens.open;
import static com.teldavan.topringtoneswallpapersforandroid.Screens.row;
import static com.teldavan.topringtoneswallpapersforandroid.Screens.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.ads.MaxAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.ui.FavouritesStore;
import app.ui.SavedImageDownloadTask;
import data.QuotesData;
import imagehost.ImageHost;

/**
 * Native graphics mode gives bitmaps real pixel data, so colourOf can compare the decoded colours
 * of two pages.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperJobsTest {
    /**
     * This is the Robolectric application that the connectivity setup and every FavouritesStore
     * here use, so the tests see the same database as the app.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Repeat calls return early on a system property, because the JVM accepts a URL stream
        // handler factory only once.
        ImageHost.install();
        // The download tasks run at once, on the thread that starts them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Screens.freshFileProvider();
        // Each test starts on wifi; offlineTakesTheNoInternetPath switches this off after its
        // pager has loaded.
        online(true);
    }

    /**
     * With wifi false, the capabilities carry no transport at all, and the offline test expects
     * the app to read that as having no connection.
     */
    private void online(boolean wifi) {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (wifi) {
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        }
        // The active network is kept and only its capabilities are replaced, so code that checks
        // the transport sees the change.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** Lets Glide's loads, the tasks' results and delayed posts come back to the main thread. */
    private static void settle() throws InterruptedException {
        // Twenty rounds of a 25 ms real sleep and 100 ms of looper time: the sleeps, about 0.5 s
        // in total, let background loads finish, and the 2 s of idled main-thread time runs posts
        // due within each step, including delayed ones.
        for (int wait = 0; wait < 20; wait++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * For example, the stem "home_meadow" gives <external pictures
     * dir>/system/PopularRingtones/images/home_meadow.jpg, the file that the tests create, read
     * and expect the app to write.
     */
    private static File saved(String stem) {
        File pictures = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return new File(pictures, "system/PopularRingtones/images/" + stem + ".jpg");
    }

    /** A pager page's view, found by the page position that the adapter tags its buttons with. */
    private static View page(ViewPager pager, int position) {
        // ViewPager builds only the pages near the current item, and its child order need not
        // follow position, so every child is searched. For example, after homePager(1), pages 0 to
        // 2 are built under the default offscreen limit of one.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.full_image_download);
            // The tag must be an Integer equal to the position; a tag of another type or null
            // never matches.
            if (button != null && Integer.valueOf(position).equals(button.getTag())) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("page " + position + " is not built");
    }

    private static View page(ViewPager pager, int position, int buttonId) {
        return page(pager, position).findViewById(buttonId);
    }

    /**
     * Idling after the click runs whatever the click posted to the main thread before the test
     * asserts.
     */
    private static void tap(View view) {
        view.performClick();
        Screens.idle();
    }

    /**
     * Fails unless the started intent is a chooser with exactly this title, then returns the
     * intent it wraps.
     */
    private static Intent chosen(Activity from, String title) {
        Intent chooser = started(from);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * Only the authority and the file name are checked, so any directory in the path passes;
     * "home_dawn" requires a path ending in "/home_dawn.jpg".
     */
    private static void assertProviderUriOf(String stem, Uri uri) {
        assertEquals(RuntimeEnvironment.getApplication().getPackageName() + ".provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/" + stem + ".jpg"));
    }

    /**
     * ImageHost fills each picture with one plain colour, so the centre pixel stands for the whole
     * page.
     */
    private static int colourOf(View page) {
        Bitmap bitmap = ((BitmapDrawable) page.getBackground()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Moves the main pager to its second page without animation, so the wallpaper grid is laid out
     * before row `position` is tapped.
     */
    private SingleWallpaper homePager(int position) throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        ((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(1, false);
        Screens.idle();
        Screens.tap(row(main, R.id.wallpaper_recycler, position), R.id.imageview_widget);
        SingleWallpaper pager = follow(main, SingleWallpaper.class);
        // Lets Glide deliver the page pictures before the tests read page backgrounds.
        settle();
        return pager;
    }

    private WallpaperCategorySingleSelected categoryPager(String category) throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        ((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(1, false);
        Screens.idle();
        tap(main.findViewById(R.id.wall_cat_container));
        WallpaperCategories categories = follow(main, WallpaperCategories.class);
        ViewGroup tiles = categories.findViewById(R.id.wallpaper_category_container);
        // Every tile whose tag equals the name is tapped; a name with no tile taps nothing, and
        // the follow below then has no grid to return.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (category.equals(tiles.getChildAt(i).getTag())) {
                tap(tiles.getChildAt(i));
            }
        }
        WallpaerCategorySelectedIterator grid = follow(categories, WallpaerCategorySelectedIterator.class);
        assertEquals(category, grid.getIntent().getStringExtra("send_selected_category"));
        // The category grid is always entered at its first row, so the tests below work on pager
        // position 0.
        Screens.tap(row(grid, R.id.wallpaper_selected_view, 0), R.id.imageview_widget);
        WallpaperCategorySingleSelected pager = follow(grid, WallpaperCategorySingleSelected.class);
        settle();
        return pager;
    }

    @Test
    public void homeGridOpensThePagerAtTheTappedWallpaperWithPicturesThatDiffer() throws Exception {
        SingleWallpaper screen = homePager(1);
        ViewPager pager = screen.findViewById(R.id.wallpaper_pager);
        assertEquals(QuotesData.wallpaperNames.length, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Pages 0 and 1 are compared by colour because ImageHost derives a hue from each stem's
        // hash, so pictures for different stems are expected to differ.
        assertNotEquals(colourOf(page(pager, 0, R.id.full_slider_layout)),
                colourOf(page(pager, 1, R.id.full_slider_layout)));
        ViewGroup banner = screen.findViewById(R.id.ringtones_banner_container_play);
        // The stub banner serves no ad, yet the screen must still have placed a MaxAdView as the
        // container's first child.
        assertTrue(banner.getChildAt(0) instanceof MaxAdView);
    }

    @Test
    public void categoryGridOpensItsPagerWithTheCategoryWallpapers() throws Exception {
        WallpaperCategorySingleSelected screen = categoryPager("Pets");
        assertEquals("Pets", WallpaperCategorySingleSelected.categoryName);
        ViewPager pager = screen.findViewById(R.id.wallpaper_single_selected_pager);
        assertEquals(QuotesData.petsImages.length, pager.getAdapter().getCount());
        // Every URL in the shuffled list must name a pets picture on wallpapers.example.
        for (String url : screen.getIntent().getStringArrayListExtra("shuffled_list")) {
            assertTrue(url, url.startsWith("https://wallpapers.example/2020/04/pets_"));
        }
        ViewGroup banner = screen.findViewById(R.id.ringtones_cat_banner_container_play);
        assertTrue(banner.getChildAt(0) instanceof MaxAdView);
    }

    @Test
    public void downloadWritesTheJpegAndSaysSo() throws Exception {
        WallpaperCategorySingleSelected screen = categoryPager("Country");
        ViewPager pager = screen.findViewById(R.id.wallpaper_single_selected_pager);
        tap(page(pager, 0, R.id.full_image_download));
        // Pager position 0 maps to an index in countryImages through the shuffled positions; if
        // that list starts with 4, the stem is countryImages[4].
        String stem = QuotesData.countryImages[screen.getIntent().getIntegerArrayListExtra("shuffled_list_position").get(0)];
        // A fresh call to picture produces the expected bytes, so this relies on the same stem
        // always encoding to identical bytes.
        assertArrayEquals(ImageHost.picture(stem), Files.readAllBytes(saved(stem).toPath()));
        // The expected text ends with a space, and equals requires it exactly.
        assertEquals("Image downloaded ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setAsDownloadsThenOffersTheFileToOtherApps() throws Exception {
        // homePager(2) is used so that page 2 is built and can be found by page().
        SingleWallpaper screen = homePager(2);
        tap(page(screen.findViewById(R.id.wallpaper_pager), 2, R.id.full_slider_set));
        Intent attach = chosen(screen, "Set as:");
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertProviderUriOf(QuotesData.wallpaperNames[2], attach.getData());
        // Set as must have saved the file before handing out its URI.
        assertTrue(saved(QuotesData.wallpaperNames[2]).exists());
    }

    @Test
    public void shareDownloadsThenSendsTheFile() throws Exception {
        WallpaperCategorySingleSelected screen = categoryPager("Ice");
        tap(page(screen.findViewById(R.id.wallpaper_single_selected_pager), 0, R.id.share_image_icon));
        Intent send = chosen(screen, "Share image via");
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        String stem = QuotesData.iceImages[screen.getIntent().getIntegerArrayListExtra("shuffled_list_position").get(0)];
        assertProviderUriOf(stem, stream);
    }

    @Test
    public void pagerHeartsStoreTheWallpaper() throws Exception {
        FavouritesStore store = new FavouritesStore(app);
        SingleWallpaper home = homePager(0);
        // The first tap stores the name and the second removes it, so the heart toggles.
        tap(page(home.findViewById(R.id.wallpaper_pager), 0, R.id.add_remove_fav));
        assertTrue(store.isWallpaperFavourite(QuotesData.wallpaperNames[0]));
        tap(page(home.findViewById(R.id.wallpaper_pager), 0, R.id.add_remove_fav));
        assertFalse(store.isWallpaperFavourite(QuotesData.wallpaperNames[0]));

        WallpaperCategorySingleSelected category = categoryPager("Bokeh");
        tap(page(category.findViewById(R.id.wallpaper_single_selected_pager), 0, R.id.add_remove_fav));
        String stem = QuotesData.bokehImages[category.getIntent().getIntegerArrayListExtra("shuffled_list_position").get(0)];
        assertTrue(store.isWallpaperFavourite(stem));
    }

    @Test
    public void favouriteWallpapersListOpensRemovesSetsAndShares() throws Exception {
        FavouritesStore store = new FavouritesStore(app);
        // Rows are written straight into the favouritesWallpaper table, bypassing the app's own
        // add path.
        store.getWritableDatabase().execSQL("INSERT INTO favouritesWallpaper VALUES('insects_1')");
        store.getWritableDatabase().execSQL("INSERT INTO favouritesWallpaper VALUES('home_dawn')");
        MyFavourites hub = open(MyFavourites.class, new Intent());
        tap(hub.findViewById(R.id.my_fav_wallpaper));
        FavouriteWallpaper list = follow(hub, FavouriteWallpaper.class);
        assertTrue(list.imageUrls.contains("https://media.example/2020/04/insects_1.jpg"));
        assertTrue(list.imageUrls.contains("https://media.example/2020/01/home_dawn.jpg"));

        // The row is found through imageNames, so the test does not depend on the list's order.
        int dawn = list.imageNames.indexOf("home_dawn");
        Screens.tap(row(list, R.id.favourite_wallpaper_view, dawn), R.id.favourite_imageview_widget);
        FavouriteSingleWallpaper single = follow(list, FavouriteSingleWallpaper.class);
        tap(single.findViewById(R.id.full_saved_slider_set));
        assertProviderUriOf("home_dawn", chosen(single, "Set as:").getData());
        tap(single.findViewById(R.id.saved_share_image_icon));
        assertProviderUriOf("home_dawn", chosen(single, "Share image via").getParcelableExtra(Intent.EXTRA_STREAM));

        Screens.tap(row(list, R.id.favourite_wallpaper_view, dawn), R.id.remove_favourite_wallpaper);
        assertFalse(store.isWallpaperFavourite("home_dawn"));
        // Two rows were inserted and one removed, which leaves one URL in the list.
        assertEquals(1, list.imageUrls.size());
    }

    @Test
    public void downloadedWallpapersOpenSetShareAndDelete() throws Exception {
        WallpaperCategorySingleSelected category = categoryPager("Toys");
        tap(page(category.findViewById(R.id.wallpaper_single_selected_pager), 0, R.id.full_image_download));
        MyDownloads hub = open(MyDownloads.class, new Intent());
        tap(hub.findViewById(R.id.my_wallpaper));
        SavedWallpaper list = follow(hub, SavedWallpaper.class);
        // The list holds file names with their extension, e.g. "toys_3.jpg", which replace(".jpg",
        // "") turns into the stem "toys_3".
        String file = list.imageNames.get(0);
        assertTrue(file.startsWith("toys_"));

        Screens.tap(row(list, R.id.saved_wallpaper_view, 0), R.id.imageview_saved_widget);
        SavedSingleWallpaper single = follow(list, SavedSingleWallpaper.class);
        tap(single.findViewById(R.id.full_saved_slider_set));
        // Waits for the saved screen's asynchronous work before the chooser is read.
        settle();
        assertProviderUriOf(file.replace(".jpg", ""), chosen(single, "Set as:").getData());
        tap(single.findViewById(R.id.saved_share_image_icon));
        settle();
        assertProviderUriOf(file.replace(".jpg", ""), chosen(single, "Share image via").getParcelableExtra(Intent.EXTRA_STREAM));

        Screens.tap(row(list, R.id.saved_wallpaper_view, 0), R.id.delete_saved_wallpaper);
        assertFalse(saved(file.replace(".jpg", "")).exists());
        assertEquals("Removed From Downloads", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void todaysWallpaperSetsAndShares() throws Exception {
        TodaySpecial hub = open(TodaySpecial.class, new Intent());
        tap(hub.findViewById(R.id.today_special_wallpaper));
        TodaysSpecialWallpaper today = follow(hub, TodaysSpecialWallpaper.class);
        // The day picks the wallpaper cyclically; with day 45 and 12 names, index 45 % 12 = 9 is
        // used.
        String stem = QuotesData.wallpaperNames[hub.dayOfYear % QuotesData.wallpaperNames.length];
        assertEquals("https://images.example/2020/01/" + stem + ".jpg", today.imageUrl);
        tap(today.findViewById(R.id.full_saved_slider_set));
        assertProviderUriOf(stem, chosen(today, "Set as:").getData());
        tap(today.findViewById(R.id.saved_share_image_icon));
        assertProviderUriOf(stem, chosen(today, "Share image via").getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * Passing a Bundle to setup gives onCreate a non-null saved state, as after a real recreation.
     */
    private static <T extends Activity> T recreated(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup(new Bundle()).get();
    }

    @Test
    public void wallpaperScreensKeepTheirWallpaperWhenRecreated() throws Exception {
        String url = "https://images.example/2020/01/home_dawn.jpg";
        // One intent serves three screens because each of them reads a different extra from it.
        Intent one = new Intent().putExtra("saved_image_url", url).putExtra("wallpaper_action_image_name", "home_dawn");
        assertEquals(url, recreated(SavedSingleWallpaper.class, one).imageUrl);
        assertEquals(url, recreated(FavouriteSingleWallpaper.class, one).wallpaperUrl);
        assertEquals("home_dawn", recreated(TodaysSpecialWallpaper.class, one).imageName);

        WallpaperCategorySingleSelected pager = categoryPager("Pets");
        // Clearing the static category forces the grid to take it from the intent, not from what
        // categoryPager left behind.
        WallpaerCategorySelectedIterator.selectedCategory = "";
        WallpaerCategorySelectedIterator grid = recreated(WallpaerCategorySelectedIterator.class,
                new Intent().putExtra("send_selected_category", "Pets"));
        assertEquals("Pets Wallpapers", ((TextView) grid.findViewById(R.id.wallpaper_selected_category_title)).getText().toString());
        assertEquals(QuotesData.petsImages.length, WallpaerCategorySelectedIterator.wallpaperItems.size());
        // The pager's own launch intent is reused, so its shuffled extras are present again.
        ViewPager again = recreated(WallpaperCategorySingleSelected.class, pager.getIntent())
                .findViewById(R.id.wallpaper_single_selected_pager);
        assertEquals(QuotesData.petsImages.length, again.getAdapter().getCount());
    }

    @Test
    public void offlineTakesTheNoInternetPath() throws Exception {
        SingleWallpaper screen = homePager(0);
        // The pager is built while online; only the download runs without a network.
        online(false);
        tap(page(screen.findViewById(R.id.wallpaper_pager), 0, R.id.full_image_download));
        settle();
        assertEquals("No Internet Connection Available..", ShadowToast.getTextOfLatestToast());
        assertFalse(saved(QuotesData.wallpaperNames[0]).exists());
    }

    @Test
    public void aFileAlreadyDownloadedIsReused() throws Exception {
        File earlier = saved("home_meadow");
        // The folder may not exist yet in a fresh test, so it is created before writing.
        earlier.getParentFile().mkdirs();
        Files.write(earlier.toPath(), new byte[]{1, 2, 3});
        SingleWallpaper screen = homePager(1);
        tap(page(screen.findViewById(R.id.wallpaper_pager), 1, R.id.share_image_icon));
        assertProviderUriOf("home_meadow", chosen(screen, "Share image via").getParcelableExtra(Intent.EXTRA_STREAM));
        // The three bytes are unchanged, which shows that the app shared the existing file without
        // downloading it again.
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(earlier.toPath()));
    }

    @Test
    public void aFailedDownloadLeavesNoFileAndSaysSo() throws Exception {
        SingleWallpaper screen = homePager(0);
        // The path "/missing" does not match /yyyy/mm/stem.jpg, so ImageHost answers 404; the
        // arguments are the URL, the file name and the action.
        new SavedImageDownloadTask(screen).execute("https://wallpapers.example/missing", "missing.jpg", "setAs");
        Screens.idle();
        assertFalse(saved("missing").exists());
        // A failed set-as must neither save a file nor open a chooser.
        assertNull(shadowOf(screen).getNextStartedActivity());
        new SavedImageDownloadTask(screen).execute("https://wallpapers.example/missing", "missing.jpg", "download");
        Screens.idle();
        assertEquals("Download error Please try after some time.", ShadowToast.getTextOfLatestToast());
    }
}
