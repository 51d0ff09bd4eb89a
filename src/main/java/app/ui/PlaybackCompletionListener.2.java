package app.ui;

import android.media.MediaPlayer;

/**
 * Does nothing. For looping players, MediaPlayer never calls onCompletion.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mp) {
    }
}
