/*
 * Runnable that closes the given WallpaperCategorySingleSelected activity when run, swallowing any
 * exception from finish(); DialogDismissClickListener posts it half a second after dismissing the
 * dialog.
 */
package app.ui;

import com.teldavan.topringtoneswallpapersforandroid.WallpaperCategorySingleSelected;

public final class ActivityFinishRunnable implements Runnable {

        public final WallpaperCategorySingleSelected activity;

        public ActivityFinishRunnable(WallpaperCategorySingleSelected activity) {
            this.activity = activity;
        }

        @Override
        public final void run() {
            try {
                activity.finish();
            }
            catch (Exception ignored){
            }

        }
    }
