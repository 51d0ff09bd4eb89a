/*
 * Click handler that dismisses the activity's dialog and then, 500 ms later on the main thread,
 * finishes the activity through ActivityFinishRunnable; any exception, such as a null dialog, is
 * swallowed.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.teldavan.topringtoneswallpapersforandroid.WallpaperCategorySingleSelected;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final WallpaperCategorySingleSelected activity;

    public DialogDismissClickListener(WallpaperCategorySingleSelected activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        try {
            activity.dialog.dismiss();
            new Handler(Looper.getMainLooper()).postDelayed(new ActivityFinishRunnable(activity), 500L);
        } catch (Exception ignored) {
        }
    }

}
