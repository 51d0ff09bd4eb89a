package app.ui;

import com.teldavan.topringtoneswallpapersforandroid.MyAppSettings;

/**
 * Must be started with start(). Calling run() directly on the main thread makes the check below
 * throw.
 */
public final class CacheClearThread extends Thread {
    public final MyAppSettings settings;
    
    public CacheClearThread(MyAppSettings settings) {
        this.settings = settings;
    }
    
    @Override
    public final void run() {
        // Clears Glide's disk cache, which is only allowed off the main thread
        com.bumptech.glide.b_2 glide = com.bumptech.glide.b_2.c(settings);
        if (!e2.l_2.h()) {
            throw new IllegalArgumentException("You must call this method on a background thread");
        }
        glide.a.f.a().clear();
    }
}
