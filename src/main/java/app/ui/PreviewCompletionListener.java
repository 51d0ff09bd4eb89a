/*
 * Completion callback with an empty body; attaching it to a player changes no state.
 */
package app.ui;

import android.media.MediaPlayer;

public final class PreviewCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mp) {
    }
}
