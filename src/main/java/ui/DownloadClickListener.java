package ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.teldavan.topringtoneswallpapersforandroid.R;
import com.teldavan.topringtoneswallpapersforandroid.SingleMusicActivity;

/**
 * Handles the download button (type 5) on SingleMusicActivity. It stops any playing preview, then
 * saves the tone where storage may be written, else requests storage permission with code 5. A
 * download changes no system setting, so write-settings access is not asked for.
 */
public class DownloadClickListener implements View.OnClickListener {
    public final SingleMusicActivity activity;

    public DownloadClickListener(SingleMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            MediaPlayer mediaPlayer = activity.mediaPlayer;
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                activity.mediaPlayer.stop();
                activity.mediaButton.setImageResource(R.drawable.play_rounded);
                activity.isPaused = true;
                activity.musicBackgroundAnimation.stop();
                activity.progressHandler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            activity.setAsDefaultTone(activity.ringtoneKey, 5);
        } else {
            activity.requestStoragePermission(5);
        }
    }
}
