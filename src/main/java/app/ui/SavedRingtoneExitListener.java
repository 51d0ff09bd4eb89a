/*
 * On click, dismisses the SavedRingtone screen's dialog and posts SavedRingtoneFinisher to the
 * main thread, which finishes that activity 100 ms later.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.teldavan.topringtoneswallpapersforandroid.SavedRingtone;

public final class SavedRingtoneExitListener implements View.OnClickListener {

    public final SavedRingtone ringtone;

    public SavedRingtoneExitListener(SavedRingtone ringtone) {
        this.ringtone = ringtone;
    }

    @Override
    public void onClick(View v) {
        ringtone.dialog.dismiss();
        new Handler(Looper.getMainLooper()).postDelayed(new SavedRingtoneFinisher(ringtone), 100);
    }
}
