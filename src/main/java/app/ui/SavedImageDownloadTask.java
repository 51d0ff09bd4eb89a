/*
 * Downloads one image over HTTPS into the app's external Pictures folder, then shows a toast or
 * opens a "Set as" or "Share" chooser for it. The caller runs it with three string params: URL,
 * file name and action. onPreExecute takes a wake lock and shows WallpaperSliderAdapter's static
 * alertDialog. doInBackground streams the bytes and publishes percentages that onProgressUpdate
 * writes to that adapter's progressBar and text. onPostExecute releases the lock, closes the
 * dialog and acts on the outcome.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StrictMode;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.teldavan.topringtoneswallpapersforandroid.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;

public final class SavedImageDownloadTask extends AsyncTask<String, Integer, String> {

    @SuppressLint("StaticFieldLeak")
    public Context context;
    /**
     * Saved image. It is set before fetching and cleared on failure; onPostExecute acts on it only
     * while it is non-null.
     */
    public File file = null;
    /**
     * The third param. Only "download", "setAs" and "Share" (case-sensitive) lead to a toast or
     * chooser; the empty default does neither.
     */
    public String action = "";
    public PowerManager.WakeLock wakeLock;

    public SavedImageDownloadTask(Context context) {
        this.context = context;
    }

    @Override
    @SuppressLint("IntentReset")
    public final String doInBackground(String[] ur) {
        String fileName;
        try {
            fileName = ur[1];
            this.action = ur[2];
            // The policy change applies only to the thread running this method.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        try {
            File dir = this.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            Objects.requireNonNull(dir);
            String path = dir.getAbsolutePath();
            // Files go to <Pictures dir>/system/PopularRingtones/images/; java.io.File normalises
            // the doubled slash from the joined pieces.
            String strPath = path + "/system/";
            File folder = new File(strPath);
            if (!folder.exists()) folder.mkdirs();

            File mainFolder = new File(strPath + "/PopularRingtones" + "/images/");
            if (!mainFolder.exists()) mainFolder.mkdirs();

            this.file = new File(strPath + "/PopularRingtones" + "/images/", fileName);
            // An existing file with this name is reused without any request. null with file set
            // counts as success, so the toast or chooser still follows.
            if (this.file.exists()) return null;
            URL url = new URL(String.format("%s", ur[0]));
            // Only https URLs pass this cast. Anything else throws ClassCastException and is
            // reported through the catch below.
            HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.connect();

            // Both streams are closed, and the connection ended, however the download ends.
            try (FileOutputStream fileOutput = new FileOutputStream(this.file);
                 InputStream inputStream = connection.getInputStream()) {
                int totalSize = connection.getContentLength();
                long downloadedSize = 0L;
                byte[] buffer = new byte[5 * 1024];
                while (true) {
                    int bufferLength = inputStream.read(buffer);
                    // read returns -1 when the stream is exhausted; the file is flushed before
                    // returning.
                    if (bufferLength <= 0) {
                        fileOutput.flush();
                        return null;
                    }
                    downloadedSize += bufferLength;
                    // With no length (-1 for a chunked reply) or a zero one, no percentage is
                    // shown. The arithmetic is done in long, so there is no int overflow past
                    // about 21 MB. For example, 5120 of 20480 bytes gives 25.
                    if (totalSize > 0) {
                        int progress = (int) (downloadedSize * 100L / (long) totalSize);
                        publishProgress(progress);
                    }
                    fileOutput.write(buffer, 0, bufferLength);
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            // A failed download leaves no file behind, opens no chooser and reports the error.
            if (this.file != null) this.file.delete();
            this.file = null;
            return e.toString();
        }
    }

    @Override
    @SuppressLint("IntentReset")
    public final void onPostExecute(String str) {
        this.wakeLock.release();
        WallpaperSliderAdapter.alertDialog.dismiss();

        if (this.action.equals("download")) {
            Toast toast;
            if (str != null) {
                toast = Toast.makeText(context, "Download error Please try after some time.", Toast.LENGTH_LONG);
            } else {
                toast = Toast.makeText(context, "Image downloaded ", Toast.LENGTH_SHORT);
            }
            toast.show();
        }

        // file is null when setup threw before the path was built, or the download failed.
        if (this.file != null) {
            if (this.action.equals("setAs")) {
                // The ".provider" authority must match a FileProvider in the manifest whose paths
                // include this folder; otherwise getUriForFile throws on the main thread.
                Uri fileUri = FileProvider.getUriForFile(this.context, this.context.getPackageName() + ".provider", this.file);
                Intent intent = new Intent("android.intent.action.ATTACH_DATA");
                // NEW_TASK is needed because context may not be an activity. The read grant lets
                // the app picked in the chooser open the content URI.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setDataAndType(fileUri, "image/*");
                intent.putExtra("mimeType", "image/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                this.context.startActivity(Intent.createChooser(intent, "Set as:"));
            }
            if (this.action.equals("Share")) {
                Uri fileUri = FileProvider.getUriForFile(this.context, this.context.getPackageName() + ".provider", this.file);
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setData(fileUri);
                // setType clears the data set just above, so the file travels only as
                // EXTRA_STREAM.
                shareIntent.setType("image/*");
                shareIntent.putExtra("android.intent.extra.TEXT", "" + this.context.getResources().getString(R.string.app_name));
                shareIntent.putExtra("android.intent.extra.STREAM", fileUri);
                this.context.startActivity(Intent.createChooser(shareIntent, "Share image via"));
            }
        }
    }

    @Override
    public final void onPreExecute() {
        // Needs WallpaperSliderAdapter's static alertDialog and progressBar to exist before
        // execute is called.
        super.onPreExecute();
        PowerManager powerManager = (PowerManager) this.context.getSystemService(Context.POWER_SERVICE);
        // Level 1 is PowerManager.PARTIAL_WAKE_LOCK, keeping the CPU running. The 10L * 60L *
        // 1000L timeout is 600000 ms, so the lock ends after ten minutes even if it is never
        // released.
        this.wakeLock = powerManager.newWakeLock(1, SavedImageDownloadTask.class.getName());
        this.wakeLock.acquire(10L * 60L * 1000L);

        WallpaperSliderAdapter.alertDialog.show();
        WallpaperSliderAdapter.progressBar.setProgress(0);
    }

    @Override
    public final void onProgressUpdate(Integer[] progressArr) {
        // Each call carries one percentage from publishProgress, from 0 to 100 when the server
        // sends a length.
        super.onProgressUpdate(progressArr);

        // Update UI on progress
        WallpaperSliderAdapter.progressBar.setProgress(progressArr[0]);
        WallpaperSliderAdapter.percentageText.setText(progressArr[0] + "%");
    }
}
