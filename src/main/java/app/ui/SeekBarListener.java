/*
 * Lets the user scrub SingleMusicActivity's player. Only user drags call seekTo, so progress set
 * from code does not feed back into playback. Progress is passed straight to seekTo, which takes
 * milliseconds, so the bar's maximum must be the track length in milliseconds.
 */
package app.ui;

import android.widget.SeekBar;

import com.teldavan.topringtoneswallpapersforandroid.SingleMusicActivity;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SingleMusicActivity activity;
    
    public SeekBarListener(SingleMusicActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            try {
                // Dragging before the player exists does nothing, and any failure in seekTo is
                // swallowed.
                if (activity.mediaPlayer != null) {
                    activity.mediaPlayer.seekTo(progress);
                    activity.seekBar.setProgress(progress);
                }
            } catch (Exception e) {}
        }
    }
    
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}
    
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {}
}
