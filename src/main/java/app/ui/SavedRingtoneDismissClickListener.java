/*
 * On click, closes the dialog held by the SavedRingtone screen and then reloads its ringtones. The
 * list is therefore refreshed after the dialog is dismissed.
 */
package app.ui;

import android.view.View;

import com.teldavan.topringtoneswallpapersforandroid.SavedRingtone;

public final class SavedRingtoneDismissClickListener implements View.OnClickListener {
    public final SavedRingtone ringtone;

    public SavedRingtoneDismissClickListener(SavedRingtone ringtone) {
        this.ringtone = ringtone;
    }

    @Override
    public void onClick(View v) {
        ringtone.dialog.dismiss();
        ringtone.loadRingtones();
    }
}
