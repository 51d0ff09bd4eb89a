package com.teldavan.topringtoneswallpapersforandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Drives screens the way the app joins them: an activity is opened from the Intent that the app
 * itself started, and rows are found in the lists the screens fill.
 */
final class Screens {
    /** Every raw tone is a two-second track to the platform's MediaPlayer. */
    static void tonesPlayable() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    /** From now on the player refuses a call that its state forbids, as a device's does. */
    static void strict(MediaPlayer player) {
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
    }

    /**
     * FileProvider keeps the folders it was first set up with in a static cache; each test has
     * folders of its own.
     */
    static void freshFileProvider() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** The next Intent that the activity, or else the application, started. */
    static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no screen was started", intent);
        return intent;
    }

    /** Opens the screen that the activity started, checking that it is the expected one. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = started(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not shown", holder);
        return holder.itemView;
    }

    static void tap(View parent, int id) {
        parent.findViewById(id).performClick();
        idle();
    }

    static boolean shows(ImageView view, int drawableId) {
        return view.getDrawable().getConstantState()
                == view.getContext().getDrawable(drawableId).getConstantState();
    }
}
