/*
 * Clears Glide's on-disk image cache on a worker thread, passing the settings object to Glide.get
 * as its Context.
 */
package app.ui;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.teldavan.topringtoneswallpapersforandroid.MyAppSettings;

public final class CacheClearThread extends Thread {
    public final MyAppSettings settings;
    
    public CacheClearThread(MyAppSettings settings) {
        this.settings = settings;
    }
    
    @Override
    public final void run() {
        // Clears Glide's disk cache, which is only allowed off the main thread
        Glide glide = Glide.get(settings);
        // This check passes only when run() executes on the new thread started by start(). Calling
        // run() directly on the main thread throws here, and the cache is left untouched.
        if (!Util.isOnBackgroundThread()) {
            throw new IllegalArgumentException("You must call this method on a background thread");
        }
        glide.clearDiskCache();
    }
}
