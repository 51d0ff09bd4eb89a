package com.teldavan.topringtoneswallpapersforandroid;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs on the main looper. message.what, the position in milliseconds, goes straight into the
 * seek bar and is shown as the elapsed time.
 */
@SuppressWarnings("NullableProblems")
public final class ProgressHandler extends Handler {
    private final SingleMusicActivity activity;

    public ProgressHandler(SingleMusicActivity activity, Looper mainLooper) {
        super(mainLooper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        int totalTimeMillis = message.what;

        activity.seekBar.setProgress(totalTimeMillis);

        activity.currentTimeView.setText(activity.formatTime(totalTimeMillis));
    }
}
