package com.teldavan.topringtoneswallpapersforandroid;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs on the main looper. message.what goes straight into the seek bar, whose max is set to 100
 * in onCreate.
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

        activity.formatTime(totalTimeMillis);
    }
}
