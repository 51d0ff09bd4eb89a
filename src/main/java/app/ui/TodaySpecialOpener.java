/*
 * Opens the TodaySpecial screen from MainActivity with a right-in, left-out slide.
 * overridePendingTransition comes right after startActivity so that it applies to this launch.
 */
package app.ui;

import android.content.Intent;

import com.teldavan.topringtoneswallpapersforandroid.MainActivity;
import com.teldavan.topringtoneswallpapersforandroid.R;
import com.teldavan.topringtoneswallpapersforandroid.TodaySpecial;

public final class TodaySpecialOpener implements Runnable {
    public final MainActivity activity;

    public TodaySpecialOpener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intentone = new Intent(activity, TodaySpecial.class);
        activity.startActivity(intentone);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
