/*
 * Click handler for the first tone option of SingleMusicActivity. It stops any playing preview and
 * resets the play controls, then routes by permission state, passing 1 to every activity method it
 * calls so the later flow knows the option. Write settings is checked first, and storage
 * permission is consulted only below API 29.
 */
package app.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.teldavan.topringtoneswallpapersforandroid.R;
import com.teldavan.topringtoneswallpapersforandroid.SingleMusicActivity;

public class SingleMusicDownloadTypeOneListener implements View.OnClickListener {
    public final SingleMusicActivity activity;

    public SingleMusicDownloadTypeOneListener(SingleMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            MediaPlayer mediaPlayer = activity.mediaPlayer;
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    // Uses stop(), so the player must be prepared again before it can restart.
                    // Clearing the handler with a null token drops every pending progress update.
                    activity.mediaPlayer.stop();
                    activity.mediaButton.setImageResource(R.drawable.play_rounded);
                    activity.isPaused = true;
                    activity.musicBackgroundAnimation.stop();
                    activity.progressHandler.removeCallbacksAndMessages(null);
                }
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        final int version = Build.VERSION.SDK_INT;
        final boolean writeSettingsEnabled = Settings.System.canWrite(activity);

        // Example: API 28 with write settings granted but storage denied calls
        // requestStoragePermission(1); on API 29 and up, storage is not checked.
        if (!writeSettingsEnabled) {
            activity.openWriteSettings(1);
        } else if (version >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            activity.setAsDefaultTone(activity.ringtoneKey, 1);
        } else {
            activity.requestStoragePermission(1);
        }
    }
}
