/*
 * Runnable that shows a short no-connection toast with the FullSliderAdapter's context; the
 * message text is fixed in the constructor.
 */
package app.ui;

import android.widget.Toast;

public final class NoInternetToastTask implements Runnable{

        public final FullSliderAdapter owner;
        public final String message;

        public NoInternetToastTask(FullSliderAdapter adapter) {

            this.owner =adapter;
            message = "No Internet Connection Available..";
        }

        @Override
        public final void run() {
            Toast.makeText(owner.context, message, Toast.LENGTH_SHORT).show();
        }
    }
