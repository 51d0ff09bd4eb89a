/*
 * Exercises the quote screens end to end: the quotes tab and its pager, copy, share as text or
 * image, the favourites hub and list, re-creation with a saved state, and today's special tiles.
 * Pager pages are found by the quote position on their buttons' tags, share dialogs are answered
 * by clicking a button in the latest AlertDialog, and each share is checked through the chooser's
 * wrapped send intent. Image shares must name a file under the app's files/imageDir through the
 * provider authority, and that file must be non-empty.
 */
package com.teldavan.topringtoneswallpapersforandroid;

import static com.teldavan.topringtoneswallpapersforandroid.Screens.follow;
import static com.teldavan.topringtoneswallpapersforandroid.Screens.open;
import static com.teldavan.topringtoneswallpapersforandroid.Screens.row;
import static com.teldavan.topringtoneswallpapersforandroid.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.ui.FavouritesStore;
import data.QuotesData;

@RunWith(RobolectricTestRunner.class)
public class QuotesJobsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Screens.freshFileProvider();
    }

    /** The quotes tab's pager, opened at the tapped row. */
    private SingleQuotes pagerAt(int position) {
        // Opens the main screen, jumps to tab 2 (Quotes) without animation, lets the list lay out,
        // taps the row's quote_parent view and returns the SingleQuotes screen that the tap
        // started.
        MainActivity main = open(MainActivity.class, new Intent());
        ((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(2, false);
        Screens.idle();
        Screens.tap(row(main, R.id.quotes_recycler, position), R.id.quote_parent);
        return follow(main, SingleQuotes.class);
    }

    /** The button of the shown pager page, found by the quote position that it is tagged with. */
    private static View button(SingleQuotes screen, int position, int id) {
        ViewPager pager = screen.findViewById(R.id.quotes_pager);
        // A ViewPager holds only the pages it has built, the current one and its neighbours, so a
        // position is looked for among those children.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(id);
            // Tags hold the quote position as an Integer; comparing from Integer.valueOf keeps a
            // null tag from throwing.
            if (Integer.valueOf(position).equals(button.getTag())) {
                return button;
            }
        }
        throw new AssertionError("page " + position + " is not built");
    }

    private static void choose(int option) {
        ((Button) ShadowAlertDialog.getLatestAlertDialog().findViewById(option)).performClick();
        Screens.idle();
    }

    private String clipboard() {
        // Text of the first item of the primary clip, where copy puts the quote.
        return app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static void assertSharesText(Activity screen, String quote) {
        // Shares go through a chooser; its wrapped EXTRA_INTENT is the actual send.
        Intent send = started(screen).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals(quote, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    private void assertSharesImage(Activity screen, int quote) {
        Intent send = started(screen).getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI must come from the package's ".provider" authority and end in
        // quoteImage<n>.png, and the matching file under files/imageDir must be non-empty, which
        // shows the image was written.
        assertEquals(app.getPackageName() + ".provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("quoteImage" + quote + ".png"));
        assertTrue(new File(app.getFilesDir(), "imageDir/quoteImage" + quote + ".png").length() > 0);
    }

    @Test
    public void quotesTabOpensThePagerAtTheTappedQuote() {
        SingleQuotes screen = pagerAt(4);
        ViewPager pager = screen.findViewById(R.id.quotes_pager);
        // The pager has one page per quote, 12 in all, and opens at the tapped row.
        assertEquals(QuotesData.quotes.length, pager.getAdapter().getCount());
        assertEquals(4, pager.getCurrentItem());
        // Two getParent calls climb from the copy button to its page view, which depends on how
        // the page layout is nested.
        View page = (View) button(screen, 4, R.id.copy_for_quote).getParent().getParent();
        assertEquals(QuotesData.quotes[4], ((TextView) page.findViewById(R.id.full_quotes_text)).getText().toString());
    }

    @Test
    public void copyPutsTheQuoteOnTheClipboard() {
        SingleQuotes screen = pagerAt(2);
        button(screen, 2, R.id.copy_for_quote).performClick();
        assertEquals(QuotesData.quotes[2], clipboard());
        assertEquals("Quotes Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAsTextSendsTheQuoteText() {
        SingleQuotes screen = pagerAt(5);
        button(screen, 5, R.id.share_image_icon_for_quote).performClick();
        choose(R.id.dialog_quote_share_with_text);
        assertSharesText(screen, QuotesData.quotes[5]);
    }

    @Test
    public void shareAsImageDrawsTheQuoteAndSendsTheFile() {
        SingleQuotes screen = pagerAt(1);
        button(screen, 1, R.id.share_image_icon_for_quote).performClick();
        choose(R.id.dialog_quote_share_with_image);
        assertSharesImage(screen, 1);
    }

    @Test
    public void heartStoresTheQuoteWhichTheFavouritesListOpensRemovesCopiesAndShares() {
        SingleQuotes screen = pagerAt(7);
        button(screen, 7, R.id.add_remove_fav_from_quote).performClick();
        FavouritesStore store = new FavouritesStore(app);
        // The heart stores the key "quotes_" plus the position, here "quotes_7".
        assertTrue(store.getQuotes().contains("quotes_7"));

        MyFavourites hub = open(MyFavourites.class, new Intent());
        hub.findViewById(R.id.my_fav_quotes).performClick();
        FavouriteQuotes list = follow(hub, FavouriteQuotes.class);
        // Taps row 0, the only stored favourite, on its parent view.
        Screens.tap(row(list, R.id.favourite_quotes_view, 0), R.id.favourite_quote_parent);
        SingleFavouritesQuote single = follow(list, SingleFavouritesQuote.class);
        assertEquals(QuotesData.quotes[7], ((TextView) single.findViewById(R.id.full_favourite_quotes_text)).getText().toString());
        single.findViewById(R.id.copy_for_favourite_quote).performClick();
        assertEquals(QuotesData.quotes[7], clipboard());
        single.findViewById(R.id.share_image_icon_for_favourite_quote).performClick();
        choose(R.id.dialog_quote_share_with_text);
        // Both share options work on the favourite screen too, text first and then image.
        assertSharesText(single, QuotesData.quotes[7]);
        single.findViewById(R.id.share_image_icon_for_favourite_quote).performClick();
        choose(R.id.dialog_quote_share_with_image);
        assertSharesImage(single, 7);

        // The remove control sits on the same row; afterwards the store and the list's quotes are
        // both empty.
        Screens.tap(row(list, R.id.favourite_quotes_view, 0), R.id.remove_favourite_quotes_extended);
        assertFalse(store.getQuotes().contains("quotes_7"));
        assertEquals(0, list.quotes.size());
    }

    @Test
    public void aQuickSecondTapOnARemovedRowRemovesNoOtherFavourite() {
        // Two favourites are inserted directly, and the remove view of row 0 is then clicked twice
        // before the looper runs.
        FavouritesStore store = new FavouritesStore(app);
        for (String key : new String[]{"quotes_2", "quotes_3"}) {
            store.getWritableDatabase().execSQL("INSERT INTO favouritesQuotes(fav_quotes_id) VALUES(?);", new Object[]{key});
        }
        FavouriteQuotes list = open(FavouriteQuotes.class, new Intent());
        View remove = row(list, R.id.favourite_quotes_view, 0).findViewById(R.id.remove_favourite_quotes_extended);
        remove.performClick();
        remove.performClick();
        Screens.idle();
        // Only one entry goes: the second click removes nothing else, either in the list or in the
        // store.
        assertEquals(1, list.quotes.size());
        assertEquals(1, store.getQuotes().size());
    }

    @Test
    public void favouriteAndTodaysQuoteKeepTheirQuoteWhenRecreated() {
        Intent favourite = new Intent().putExtra("favourite_quotes_position", 3).putExtra("favourite_quotes_bg_position", 3);
        // setup with a non-null Bundle runs onCreate as on re-creation; the quote and background
        // still come from the intent extras.
        SingleFavouritesQuote single = Robolectric.buildActivity(SingleFavouritesQuote.class, favourite).setup(new Bundle()).get();
        assertEquals(QuotesData.quotes[3], ((TextView) single.findViewById(R.id.full_favourite_quotes_text)).getText().toString());
        assertEquals(3, single.bgPosition);
        Intent today = new Intent().putExtra("todays_special_quotes_position", 5);
        // The same check for today's quote screen, which shows its text in the same view id as the
        // favourite screen.
        TodaysSpecialQuotes quote = Robolectric.buildActivity(TodaysSpecialQuotes.class, today).setup(new Bundle()).get();
        assertEquals(QuotesData.quotes[5], ((TextView) quote.findViewById(R.id.full_favourite_quotes_text)).getText().toString());
    }

    @Test
    public void todaysTilesOpenTheSameDaysItemsWrappedToTheData() {
        TodaySpecial hub = open(TodaySpecial.class, new Intent());
        hub.findViewById(R.id.today_special_music).performClick();
        SingleMusicActivity ringtone = follow(hub, SingleMusicActivity.class);
        // Today's items are dayOfYear modulo each array's length. Example: on day 45 the ringtone
        // is allData[45 % 20 = 5], "Space Echo", the wallpaper stem is wallpaperNames[45 % 6 = 3],
        // "home_canyon", and the quote is quotes[45 % 12 = 9].
        assertEquals(QuotesData.allData[hub.dayOfYear % QuotesData.allData.length][0], ringtone.title);

        hub.findViewById(R.id.today_special_wallpaper).performClick();
        String stem = QuotesData.wallpaperNames[hub.dayOfYear % QuotesData.wallpaperNames.length];
        // The wallpaper tile is checked only through the stem extra of the intent it started.
        assertEquals(stem, started(hub).getStringExtra("wallpaper_action_image_name"));

        hub.findViewById(R.id.today_special_quotes).performClick();
        TodaysSpecialQuotes quote = follow(hub, TodaysSpecialQuotes.class);
        int index = hub.dayOfYear % QuotesData.quotes.length;
        assertEquals(QuotesData.quotes[index], ((TextView) quote.findViewById(R.id.full_favourite_quotes_text)).getText().toString());
        quote.findViewById(R.id.copy_for_favourite_quote).performClick();
        assertEquals(QuotesData.quotes[index], clipboard());
        quote.findViewById(R.id.share_image_icon_for_favourite_quote).performClick();
        choose(R.id.dialog_quote_share_with_image);
        // Copy and image share on today's quote use that quote's index in the file name.
        assertSharesImage(quote, index);
    }
}
