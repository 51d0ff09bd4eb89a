/*
 * Robolectric tests that drive the ringtone screens the way a user would: the home list, category
 * lists, the detail screen, and the favourites and saved lists. Each test opens an activity
 * through the Screens helpers, which build it from an Intent and idle the main looper. It then
 * follows the Intent the app itself started to reach the next screen. Expected names and keys come
 * from the QuotesData tables. Column 0 is the shown title, column 2 the key used for saved files
 * and favourites, and columns 4 and 5 the credit author and link.
 */
package com.teldavan.topringtoneswallpapersforandroid;

import static com.teldavan.topringtoneswallpapersforandroid.Screens.follow;
import static com.teldavan.topringtoneswallpapersforandroid.Screens.open;
import static com.teldavan.topringtoneswallpapersforandroid.Screens.row;
import static com.teldavan.topringtoneswallpapersforandroid.Screens.shows;
import static com.teldavan.topringtoneswallpapersforandroid.Screens.started;
import static com.teldavan.topringtoneswallpapersforandroid.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.ui.FavouritesStore;
import app.ui.MusicAdapter;
import app.ui.MusicAdapter2;
import app.ui.MusicListAdapter;
import app.ui.MusicPlayButtonListener;
import data.QuotesData;

/**
 * Robolectric gives each test its own simulated application, so the Settings, content resolver and
 * files these tests check start out in that test's own state.
 */
@RunWith(RobolectricTestRunner.class)
public class RingtoneJobsTest {

    /**
     * Order matters only in that all three must run before any activity opens. Players read their
     * track length from the media info provider when a source is set, and sharing builds URIs from
     * FileProvider's folder roots.
     */
    @Before
    public void setUp() throws Exception {
        Screens.tonesPlayable();
        // Without clearing the cache, FileProvider would map paths against the folders of an
        // earlier test and share would fail to find the copy.
        Screens.freshFileProvider();
        // Write access is granted by default, so only the test about refusal has to change it.
        writeSettings(AppOpsManager.MODE_ALLOWED);
    }

    /** Whether the user gave the app write-settings access on the system's settings screen. */
    private void writeSettings(int mode) {
        // The AppOpsManager shadow keeps one mode per op, uid and package. The refusal test flips
        // it to MODE_ERRORED and then back to MODE_ALLOWED within the same test.
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), mode);
    }

    /**
     * setup() runs create, start and resume, and open() then idles, so the list's rows are already
     * bound when this returns.
     */
    private MainActivity home() {
        return open(MainActivity.class, new Intent());
    }

    /**
     * Opens the category grid, taps a tile and follows to the list it starts.
     */
    private RingtoneCategorySelectedIterator category(String name) {
        RingtoneCategories categories = open(RingtoneCategories.class, new Intent());
        // There are only two tiles: "3D" picks tile 1 and any other name picks tile 2. So
        // category("Bass") would land on the same list as category("Cute"), which the category
        // test shows to be Cute.
        int tile = name.equals("3D") ? R.id.linearCatRingtone1 : R.id.linearCatRingtone2;
        categories.findViewById(tile).performClick();
        return follow(categories, RingtoneCategorySelectedIterator.class);
    }

    /**
     * Builds the Intent the lists send, where image_url carries the row index as an int. The
     * screen takes its title and key from the category table and that row, not from image_name.
     * For example, detail("Cute", 1) shows "Little Chime" even though the name passed is "x".
     */
    private SingleMusicActivity detail(String category, int row) {
        Intent intent = new Intent().putExtra("image_url", row).putExtra("image_name", "x")
                .putExtra("category_name", category);
        return open(SingleMusicActivity.class, intent);
    }

    /**
     * Only computes where the app writes a tone's copy and creates nothing. For example,
     * savedCopy("cute_chime") is the Ringtones external files folder plus
     * system/PopularRingtones/ringtones/cute_chime.mp3.
     */
    private File savedCopy(String key) {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_RINGTONES);
        return new File(dir, "system/PopularRingtones/ringtones/" + key + ".mp3");
    }

    /**
     * Reads the message of the most recent AlertDialog. If no dialog was shown,
     * getLatestAlertDialog gives null and this throws.
     */
    private String dialogText() {
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.txtIndividualAction))
                .getText().toString();
    }

    @Test
    public void homeListShowsRingtonesSliderAndLinks() {
        MainActivity main = home();
        View first = row(main, R.id.music_recycler, 0);
        assertEquals(QuotesData.bassData[0][0],
                ((TextView) first.findViewById(R.id.new_sound_track_music_name)).getText().toString());
        // started() consumes each Intent it returns, so the check after the slider tap sees only
        // the slider's own Intent.
        main.findViewById(R.id.browse_ringtones).performClick();
        assertEquals(RingtoneCategories.class.getName(), started(main).getComponent().getClassName());
        // The click goes to the slider image's parent, the view the test expects to carry the
        // slide's click.
        View slide = main.findViewById(R.id.iv_auto_image_slider);
        ((View) slide.getParent()).performClick();
        assertEquals(RingtoneCategories.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void homeListPreviewPlaysAndPauses() {
        MainActivity main = home();
        View first = row(main, R.id.music_recycler, 0);
        // One tap on the row starts the shared adapter player and the next pauses it. The row's
        // icon swaps between pause and play to match.
        tap(first, R.id.new_sound_track_music_parent);
        assertTrue(MusicAdapter.player.isPlaying());
        assertTrue(shows(first.findViewById(R.id.music_img), R.drawable.ic_round_pause_button));
        tap(first, R.id.new_sound_track_music_parent);
        assertFalse(MusicAdapter.player.isPlaying());
        assertTrue(shows(first.findViewById(R.id.music_img), R.drawable.ic_play_rounded_button));
    }

    @Test
    public void previewPlaysAgainAfterTheListWasLeft() {
        // A controller is kept, instead of using open(), so the screen can be paused and resumed
        // later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.idle();
        View first = row(main.get(), R.id.music_recycler, 0);
        tap(first, R.id.new_sound_track_music_parent);
        tap(first, R.id.new_sound_track_music_parent);
        // Strict mode is switched on only after the first play and pause. From here on, a call the
        // player's state forbids fails as on a device instead of being accepted, so the third tap
        // must leave the player in a state where it may start again.
        Screens.strict(MusicAdapter.player);
        main.pause().resume();
        tap(first, R.id.new_sound_track_music_parent);
        assertTrue(MusicAdapter.player.isPlaying());

        // The same play, pause, leave and return sequence is repeated on a category list, which
        // uses its own static player.
        Intent intent = new Intent().putExtra("send_selected_ringtone_category", "Cute");
        ActivityController<RingtoneCategorySelectedIterator> list =
                Robolectric.buildActivity(RingtoneCategorySelectedIterator.class, intent).setup();
        Screens.idle();
        View row = row(list.get(), R.id.ringtone_category_selected_iterater_view, 0);
        tap(row, R.id.new_sound_track_music_parent);
        tap(row, R.id.new_sound_track_music_parent);
        Screens.strict(MusicListAdapter.mediaPlayer);
        list.pause().resume();
        tap(row, R.id.new_sound_track_music_parent);
        assertTrue(MusicListAdapter.mediaPlayer.isPlaying());
    }

    @Test
    public void categoryListShowsItsRingtonesAndPlaysOne() {
        RingtoneCategorySelectedIterator list = category("Cute");
        // The Cute tile is the one that sends "Cute" as the category extra, and the title bar
        // appends " Ringtones" to it.
        assertEquals("Cute", list.getIntent().getStringExtra("send_selected_ringtone_category"));
        assertEquals("Cute Ringtones", ((TextView) list.findViewById(R.id.ringtone_category_selected_titlebar)).getText().toString());
        View second = row(list, R.id.ringtone_category_selected_iterater_view, 1);
        assertEquals(QuotesData.cuteData[1][0],
                ((TextView) second.findViewById(R.id.new_sound_track_music_name)).getText().toString());
        // Category rows play through MusicListAdapter's player, not the home list's player.
        tap(second, R.id.new_sound_track_music_parent);
        assertTrue(MusicListAdapter.mediaPlayer.isPlaying());
    }

    @Test
    public void categoryListIsRebuiltWhenTheProcessWasRestarted() {
        // Clearing the static category and passing a non-null saved Bundle to onCreate mimics a
        // restore after the process was killed. The list must be rebuilt from the Intent extra
        // alone, with one row per entry of cuteData.
        RingtoneCategorySelectedIterator.selectedCategory = "";
        Intent intent = new Intent().putExtra("send_selected_ringtone_category", "Cute");
        RingtoneCategorySelectedIterator list =
                Robolectric.buildActivity(RingtoneCategorySelectedIterator.class, intent).setup(new Bundle()).get();
        assertEquals("Cute Ringtones", ((TextView) list.findViewById(R.id.ringtone_category_selected_titlebar)).getText().toString());
        assertEquals(QuotesData.cuteData.length, list.ringtoneAdapter.getItemCount());
    }

    @Test
    public void detailScreenOpensFromHomeAndCategoryLists() {
        MainActivity main = home();
        // Tapping the indicator, rather than the row body, opens the detail screen. Row 2 of the
        // home list is row 2 of bassData.
        tap(row(main, R.id.music_recycler, 2), R.id.new_sound_track_music_indicator_parent);
        SingleMusicActivity fromHome = follow(main, SingleMusicActivity.class);
        assertEquals(QuotesData.bassData[2][0], fromHome.title);
        assertEquals(QuotesData.bassData[2][0], ((TextView) fromHome.findViewById(R.id.image_description)).getText().toString());

        RingtoneCategorySelectedIterator list = category("3D");
        tap(row(list, R.id.ringtone_category_selected_iterater_view, 1), R.id.new_sound_track_music_indicator_parent);
        SingleMusicActivity fromCategory = follow(list, SingleMusicActivity.class);
        assertEquals(QuotesData.threeDData[1][0], fromCategory.title);
        // ringtoneKey is column 2 of the row, the same key used for the saved file name and for
        // favourites.
        assertEquals(QuotesData.threeDData[1][2], fromCategory.ringtoneKey);
    }

    @Test
    public void detailScreenPlaysPausesAndSeeks() {
        SingleMusicActivity screen = detail("Bass", 0);
        screen.findViewById(R.id.media_intent).performClick();
        assertTrue(screen.mediaPlayer.isPlaying());
        // tonesPlayable makes every track 2000 ms long, shown as "0:02" and used as the seek bar's
        // maximum.
        assertEquals("0:02", ((TextView) screen.findViewById(R.id.textTotalDuration)).getText().toString());
        SeekBar bar = screen.findViewById(R.id.playerSeekBar);
        assertEquals(2000, bar.getMax());

        // The handler is called directly, with no thread timing. The message's what field is read
        // as a position in milliseconds, so 1000 moves the bar to 1000 and the current time to
        // "0:01".
        Message position = new Message();
        position.what = 1000;
        screen.progressHandler.handleMessage(position);
        assertEquals(1000, bar.getProgress());
        assertEquals("0:01", ((TextView) screen.findViewById(R.id.textCurrentTime)).getText().toString());

        bar.setProgress(1500);
        // Only a change marked as coming from the user seeks. Idling lets the player finish the
        // seek on the main looper before its position is read.
        new app.ui.SeekBarListener(screen).onProgressChanged(bar, 1500, true);
        Screens.idle();
        assertEquals(1500, screen.mediaPlayer.getCurrentPosition());

        // A second tap on the same button pauses.
        screen.findViewById(R.id.media_intent).performClick();
        assertFalse(screen.mediaPlayer.isPlaying());
    }

    /**
     * Counts the live threads whose current stack has a frame from MusicPlayButtonListener or a
     * class nested in it. The name prefix also matches its inner and anonymous classes.
     */
    private static long progressThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> Arrays.stream(thread.getStackTrace())
                .anyMatch(frame -> frame.getClassName().startsWith(MusicPlayButtonListener.class.getName()))).count();
    }

    @Test
    public void pausingAndResumingLeavesOneProgressThread() throws InterruptedException {
        // Counting relative to the starting figure makes the check independent of listener threads
        // that are already alive.
        long before = progressThreads();
        View play = detail("Bass", 0).findViewById(R.id.media_intent);
        // Five taps alternate play, pause, play, pause, play, so playback ends up running. The
        // one-and-a-half-second sleep gives threads from the paused rounds time to end, and
        // exactly one progress thread must remain.
        for (int tap = 0; tap < 5; tap++) {
            play.performClick();
        }
        Thread.sleep(1500);
        assertEquals(before + 1, progressThreads());
    }

    @Test
    public void setAsAlarmCopiesTheToneAddsItToMediaStoreAndSetsTheDefault() {
        // Row 1 of the Cute table has the key cute_chime and the title "Little Chime".
        SingleMusicActivity screen = detail("Cute", 1);
        screen.findViewById(R.id.alarm_layout).performClick();
        assertTrue(savedCopy("cute_chime").exists());
        ShadowContentResolver resolver = shadowOf(screen.getContentResolver());
        // Only the first insert is read. It must mark the tone as an alarm in MediaStore before
        // ALARM_ALERT points at it.
        ContentValues row = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals(Boolean.TRUE, row.getAsBoolean(MediaStore.Audio.Media.IS_ALARM));
        assertNotNull(Settings.System.getString(screen.getContentResolver(), Settings.System.ALARM_ALERT));
        assertEquals("Little Chime has set as your default Alarm", dialogText());
    }

    @Test
    public void eachToneButtonReachesItsOwnDefault() {
        int[] buttons = {R.id.ringtone_layout, R.id.notification_layout, R.id.alarm_layout};
        String[] settings = {Settings.System.RINGTONE, Settings.System.NOTIFICATION_SOUND, Settings.System.ALARM_ALERT};
        String[] words = {"Ringtone", "Notification", "Alarm"};
        // Button i, table row i and setting i go together. For example, i = 1 taps Notification on
        // Bass row 1 and expects NOTIFICATION_SOUND to be set.
        for (int i = 0; i < buttons.length; i++) {
            SingleMusicActivity screen = detail("Bass", i);
            screen.findViewById(buttons[i]).performClick();
            String set = Settings.System.getString(screen.getContentResolver(), settings[i]);
            assertNotNull(settings[i], set);
            for (int other = 0; other < settings.length; other++) {
                // Settings set by earlier passes stay set within the test, so only the later ones
                // can be checked. At i = 1, RINGTONE is already set but ALARM_ALERT must still be
                // null.
                if (other > i) {
                    assertEquals(null, Settings.System.getString(screen.getContentResolver(), settings[other]));
                }
            }
            assertEquals(QuotesData.bassData[i][0] + " has set as your default " + words[i], dialogText());
        }
    }

    @Test
    public void missingWriteAccessGoesToSettingsAndComesBackToTheAction() {
        writeSettings(AppOpsManager.MODE_ERRORED);
        SingleMusicActivity screen = detail("Bass", 1);
        screen.findViewById(R.id.notification_layout).performClick();
        // Without write access, the tap asks for the system's write-settings screen for a result
        // and sets nothing yet.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, request.getAction());
        assertNull(Settings.System.getString(screen.getContentResolver(), Settings.System.NOTIFICATION_SOUND));

        writeSettings(AppOpsManager.MODE_ALLOWED);
        // Delivering the result with access now allowed must finish the action the user first
        // chose. Here that means saving Bass row 1's copy, bass_pulse, and setting it as the
        // notification sound.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, null);
        assertNotNull(Settings.System.getString(screen.getContentResolver(), Settings.System.NOTIFICATION_SOUND));
        assertTrue(savedCopy("bass_pulse").exists());
    }

    @Test
    public void downloadSavesTheToneOnly() {
        SingleMusicActivity screen = detail("Bass", 3);
        screen.findViewById(R.id.download_layout).performClick();
        assertTrue(savedCopy("bass_wave").exists());
        // Download writes the copy but inserts no MediaStore row and changes no setting.
        assertTrue(shadowOf(screen.getContentResolver()).getInsertStatements().isEmpty());
        assertEquals("Bass Wave has been downloaded.", dialogText());
    }

    @Test
    public void shareSendsAFileProviderUriOfTheCopy() {
        SingleMusicActivity screen = detail("All", 4);
        screen.findViewById(R.id.loViewShare).performClick();
        // The share tap starts a chooser, and the real send Intent sits inside it under
        // EXTRA_INTENT.
        Intent chooser = started(screen);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The URI must come from the app's FileProvider authority, the package name plus
        // ".provider", and point at the saved key.mp3 copy.
        assertEquals(screen.getPackageName() + ".provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith(QuotesData.allData[4][2] + ".mp3"));
        assertTrue(savedCopy(QuotesData.allData[4][2]).exists());
    }

    @Test
    public void heartsStoreFavouritesOnEveryList() {
        // The store is read directly, so each check sees what the screens wrote, whatever screen
        // wrote it.
        FavouritesStore store = new FavouritesStore(RuntimeEnvironment.getApplication());
        SingleMusicActivity screen = detail("Phone", 0);
        screen.findViewById(R.id.single_music_favourite).performClick();
        assertTrue(store.isRingtoneFavourite("phone_ring"));
        assertTrue(shows(screen.findViewById(R.id.single_music_favourite), R.drawable.my_favourite));

        MainActivity main = home();
        tap(row(main, R.id.music_recycler, 1), R.id.favourite_btn);
        assertTrue(store.isRingtoneFavourite(QuotesData.bassData[1][2]));
        tap(row(category("3D"), R.id.ringtone_category_selected_iterater_view, 0), R.id.favourite_btn);
        assertTrue(store.isRingtoneFavourite(QuotesData.threeDData[0][2]));

        // Each screen is opened fresh here, so the hearts must be drawn from the store and not
        // from the taps made above. Row 1 of 3D was never tapped and must still show
        // add_favourite.
        ImageView heart = row(home(), R.id.music_recycler, 1).findViewById(R.id.favourite_btn);
        assertTrue(shows(heart, R.drawable.my_favourite));
        heart = row(category("3D"), R.id.ringtone_category_selected_iterater_view, 0).findViewById(R.id.favourite_btn);
        assertTrue(shows(heart, R.drawable.my_favourite));
        heart = row(category("3D"), R.id.ringtone_category_selected_iterater_view, 1).findViewById(R.id.favourite_btn);
        assertTrue(shows(heart, R.drawable.add_favourite));
    }

    @Test
    public void favouritesListFindsACategoryFavouriteThroughTheAllTable() {
        // Cute row 1 is "Little Chime", key cute_chime.
        tap(row(category("Cute"), R.id.ringtone_category_selected_iterater_view, 1), R.id.favourite_btn);
        MyFavourites hub = open(MyFavourites.class, new Intent());
        hub.findViewById(R.id.my_fav_music).performClick();
        FavouritesRingtone list = follow(hub, FavouritesRingtone.class);
        View first = row(list, R.id.favourite_ringtone_view, 0);
        assertEquals("Little Chime", ((TextView) first.findViewById(R.id.new_sound_track_music_name)).getText().toString());

        tap(first, R.id.new_sound_track_music_parent);
        assertTrue(MusicAdapter2.mediaPlayer.isPlaying());
        tap(first, R.id.new_sound_track_music_indicator_parent);
        Intent open = started(list);
        // The favourites list opens its rows as the "All" category, so the favourite is found
        // through the all table even though it was saved from Cute.
        assertEquals("All", open.getStringExtra("category_name"));
        // Java keeps method and variable names apart, so this calls the open helper with the
        // Intent held in the variable named open.
        assertEquals("Little Chime", open(SingleMusicActivity.class, open).title);

        // On the favourites list, the heart removes the tone from the store.
        tap(row(list, R.id.favourite_ringtone_view, 0), R.id.favourite_btn);
        assertFalse(new FavouritesStore(RuntimeEnvironment.getApplication()).isRingtoneFavourite("cute_chime"));
    }

    @Test
    public void savedListPlaysOpensAndDeletes() throws Exception {
        SavedRingtone empty = open(SavedRingtone.class, new Intent());
        // Before anything is downloaded, the empty-state view is shown.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.no_ringtone).getVisibility());

        // Birds row 1 saves birds_trill, shown as "Garden Trill".
        detail("Birds", 1).findViewById(R.id.download_layout).performClick();
        // A file that no catalogue row names is left out, not the whole list.
        assertTrue(new File(savedCopy("birds_trill").getParentFile(), "other.mp3").createNewFile());
        MyDownloads hub = open(MyDownloads.class, new Intent());
        hub.findViewById(R.id.my_music).performClick();
        SavedRingtone list = follow(hub, SavedRingtone.class);
        View first = row(list, R.id.saved_ringtone_view, 0);
        assertEquals("Garden Trill", ((TextView) first.findViewById(R.id.new_sound_track_music_name)).getText().toString());
        tap(first, R.id.new_sound_track_music_parent);
        assertTrue(MusicAdapter2.mediaPlayer.isPlaying());
        tap(first, R.id.new_sound_track_music_indicator_parent);
        assertEquals("Garden Trill", open(SingleMusicActivity.class, started(list)).title);

        // On the saved list, the row's favourite_btn deletes the saved copy from disk.
        tap(row(list, R.id.saved_ringtone_view, 0), R.id.favourite_btn);
        assertFalse(savedCopy("birds_trill").exists());
    }

    @Test
    public void creditsDialogShowsAuthorAndOpensItsLink() {
        SingleMusicActivity screen = detail("Bass", 0);
        // The credit control is visible for Bass row 0 and gone for row 1, so it depends on the
        // row.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.single_music_copyright).getVisibility());
        assertEquals(View.GONE, detail("Bass", 1).findViewById(R.id.single_music_copyright).getVisibility());
        screen.findViewById(R.id.single_music_copyright).performClick();
        // Idling lets the credits dialog show before it is looked up.
        Screens.idle();
        TextView author = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_credit_author);
        assertEquals(QuotesData.bassData[0][4], author.getText().toString());
        // Tapping the author opens column 5 of the row as the Intent's data URI.
        author.performClick();
        assertEquals(Uri.parse(QuotesData.bassData[0][5]), started(screen).getData());
    }

    @Test
    public void rateMoreAppsAndBack() {
        SingleMusicActivity screen = detail("Bass", 0);
        screen.findViewById(R.id.loViewRate).performClick();
        // Rate opens the store page for this package through a market URI.
        assertEquals("market://details?id=" + screen.getPackageName(), started(screen).getDataString());
        screen.findViewById(R.id.loViewMore).performClick();
        assertTrue(started(screen).getDataString().contains("/store/apps/developer"));
        // Back only finishes the detail screen and starts nothing.
        screen.findViewById(R.id.single_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
