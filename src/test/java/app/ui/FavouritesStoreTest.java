/*
 * Checks one add-and-remove round trip of a ringtone key through FavouritesStore on Robolectric's
 * application context.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FavouritesStoreTest {
    @Test
    public void ringtoneKeyRoundTrips() {
        FavouritesStore store = new FavouritesStore(RuntimeEnvironment.getApplication());
        store.addRingtone("bass_one");
        assertTrue(store.isRingtoneFavourite("bass_one"));
        // With only this key added, the list must hold exactly that one entry.
        assertEquals(Collections.singletonList("bass_one"), store.getRingtones());
        store.removeRingtone("bass_one");
        assertFalse(store.isRingtoneFavourite("bass_one"));
        // After removal the list is empty, not just missing the key.
        assertTrue(store.getRingtones().isEmpty());
    }
}
