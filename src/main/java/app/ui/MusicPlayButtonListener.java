/*
 * Play/pause toggle for SingleMusicActivity. While isPaused is set, a click first creates a fresh
 * player for audioResId, sizes the seek bar to its duration, hooks buffering and completion
 * listeners and clears isPaused. A second step then either starts playback with a progress thread
 * or pauses. The progress thread shares mediaPlayer and progressHandler with the activity, and the
 * volatile progressThread field lets a newer start retire older threads.
 */
package app.ui;

import android.media.MediaPlayer;
import android.os.Message;
import android.view.View;

import com.teldavan.topringtoneswallpapersforandroid.R;
import com.teldavan.topringtoneswallpapersforandroid.SingleMusicActivity;

public final class MusicPlayButtonListener implements View.OnClickListener {
    public final SingleMusicActivity activity;
    // The newest progress thread. An older one ends when it wakes and finds itself replaced.
    private volatile Thread progressThread;

    public MusicPlayButtonListener(SingleMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        try {
            if (activity.isPaused) {
                // Only the paused state builds a player; while isPaused stays false, clicks reuse
                // the existing mediaPlayer.
                activity.mediaPlayer = MediaPlayer.create(
                        activity.getApplicationContext(), activity.audioResId);
                // create() returns a prepared player, so its length is known at once.
                activity.showDuration(activity.mediaPlayer.getDuration());
                activity.seekBar.setMax(activity.mediaPlayer.getDuration());
                activity.mediaPlayer.setOnBufferingUpdateListener(new MusicBufferingListener(activity));
                activity.isPaused = false;
                // On natural end the UI returns to its idle look: play icon, stopped animation,
                // bar at 0 and the zero time string. isPaused is not set here, so the next click
                // calls start on the same player.
                activity.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public final void onCompletion(MediaPlayer player) {
                        activity.mediaButton.setImageResource(R.drawable.play_rounded);
                        activity.musicBackgroundAnimation.stop();
                        activity.seekBar.setProgress(0);
                        activity.currentTimeView.setText(R.string.string_zero);
                    }
                });
            }
        } catch (Exception e) {
            // A setup failure is only printed; control still reaches the start or pause step
            // below.
            e.printStackTrace();
        }
        try {
            // A playing player means this click pauses; a just-created or completed one is
            // started.
            if (activity.mediaPlayer == null || !activity.mediaPlayer.isPlaying()) {
                activity.mediaPlayer.start();
                activity.mediaButton.setImageResource(R.drawable.ic_round_pause_button);
                activity.musicBackgroundAnimation.start();
                // Posts the position in milliseconds as message.what to progressHandler about once
                // a second. The thread exits when mediaPlayer becomes null, the player throws
                // IllegalStateException, or a later start replaces it.
                progressThread = new Thread(new Runnable() {
                    @Override
                    public final void run() {
                        // posts the playback position every second until the player is gone or fails
                        while (progressThread == Thread.currentThread()) {
                            // The field is read once per pass into a local so the null check and
                            // isPlaying act on the same instance.
                            MediaPlayer player = activity.mediaPlayer;
                            if (player == null) {
                                return;
                            }
                            try {
                                if (player.isPlaying()) {
                                    Message message = new Message();
                                    message.what = activity.mediaPlayer.getCurrentPosition();
                                    activity.progressHandler.sendMessage(message);
                                }
                                // The loop keeps running while paused, posting nothing; a later
                                // start installs a new thread and this one stops at its next
                                // check.
                                Thread.sleep(1000L);
                            } catch (IllegalStateException | InterruptedException e) {
                                return;
                            }
                        }
                    }
                });
                progressThread.start();
            } else {
                activity.mediaButton.setImageResource(R.drawable.play_rounded);
                activity.mediaPlayer.pause();
                activity.musicBackgroundAnimation.stop();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
