/*
 * On each click, reads five strings from the activity as they are at that moment and posts a
 * CreditDialog built from them to the UI thread. Any exception is printed and swallowed.
 */
package app.ui;

import android.view.View;

import com.teldavan.topringtoneswallpapersforandroid.SingleMusicActivity;

public final class CreditClickListener implements View.OnClickListener {
    public final SingleMusicActivity activity;
    
    public CreditClickListener(SingleMusicActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        try {
            String title = activity.title;
            String visibilityFlag = activity.visibilityFlag;
            String artistName = activity.artistName;
            String tagline = activity.tagline;
            String previewUrl = activity.previewUrl;
            try {
                // Arguments bind by position: visibilityFlag becomes the dialog's author text,
                // tagline its credit text, title its ring name, artistName the author link and
                // previewUrl the credit link.
                activity.runOnUiThread(new CreditDialog(activity, visibilityFlag, tagline, title, artistName, previewUrl));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
