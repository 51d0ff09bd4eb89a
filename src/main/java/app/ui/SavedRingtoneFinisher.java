/*
 * Finishes the given SavedRingtone activity when run; SavedRingtoneExitListener posts it 100 ms
 * after dismissing the dialog.
 */
package app.ui;

import com.teldavan.topringtoneswallpapersforandroid.SavedRingtone;

public final class SavedRingtoneFinisher implements Runnable {
    public final SavedRingtone ringtone;

    public SavedRingtoneFinisher(SavedRingtone ringtone) {
        this.ringtone = ringtone;
    }

    @Override
    public void run() {
        ringtone.finish();
    }
}
