/*
 * Completion callback that does nothing; MusicPlayToggleListener attaches it to the shared player.
 */
package app.ui;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer mp) {
        //no action on completion
    }
}
