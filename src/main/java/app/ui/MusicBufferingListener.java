/*
 * Relays MediaPlayer buffering updates to SingleMusicActivity by drawing the value the player
 * reports as the seek bar's secondary progress; MusicPlayButtonListener installs it on each newly
 * created player.
 */
package app.ui;

import android.media.MediaPlayer;

import com.teldavan.topringtoneswallpapersforandroid.SingleMusicActivity;

public final class MusicBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    public final SingleMusicActivity activity;

    public MusicBufferingListener(SingleMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mediaplayer, int bufferNo) {
        activity.seekBar.setSecondaryProgress(bufferNo);
    }
}
