/*
 * Runnable that shows a short no-connection toast with the WallpaperSliderAdapter's context;
 * showNoInternetToast posts it to the main looper 400 ms after a failed network check.
 */
package app.ui;

import android.widget.Toast;

public final class SliderNoInternetToastRunnable implements Runnable{

        public final WallpaperSliderAdapter owner;
        public final String message;

        public SliderNoInternetToastRunnable(WallpaperSliderAdapter adapter) {
            this.owner =adapter;
            message = "No Internet Connection Available..";
        }

        @Override
        public final void run() {
            Toast.makeText(owner.context, message, Toast.LENGTH_SHORT).show();
        }
    }
