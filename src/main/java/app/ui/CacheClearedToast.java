/*
 * Shows a short "Cache cleared" toast, using the settings object as its Context; a Toast needs a
 * Looper thread, so this must run on the main thread.
 */
package app.ui;

import android.widget.Toast;

import com.teldavan.topringtoneswallpapersforandroid.MyAppSettings;

public final class CacheClearedToast implements Runnable {
    public final MyAppSettings settings;
    
    public CacheClearedToast(MyAppSettings settings) {
        this.settings = settings;
    }
    
    @Override
    public final void run() {
        Toast.makeText(settings, "Cache cleared", Toast.LENGTH_SHORT).show();
    }
}
