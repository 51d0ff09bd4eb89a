/*
 * Shares an image file at a given path through the system chooser, as ACTION_SEND with the app
 * name as text and a FileProvider content URI as the stream. The SavedSingleWallpaper screen
 * passed in supplies the context and resources. Any failure inside the try is swallowed.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;

import androidx.core.content.FileProvider;

import com.teldavan.topringtoneswallpapersforandroid.R;
import com.teldavan.topringtoneswallpapersforandroid.SavedSingleWallpaper;

import java.io.File;
import java.util.Objects;

public final class ShareRunnable implements Runnable {
    public final SavedSingleWallpaper wallpaper;
    public final String path;

    public ShareRunnable(SavedSingleWallpaper context, String path) {
        this.wallpaper = context;
        this.path = path;
    }

    @Override
    public final void run() {
        SavedSingleWallpaper context = wallpaper;
        String path = this.path;
        // This check sits outside the try, so a null screen throws NullPointerException to the
        // caller instead of being ignored.
        Objects.requireNonNull(context);

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        // The permissive policy applies only to the thread running this.
        StrictMode.setThreadPolicy(policy);

        try {
            File file = new File(path);

            // Throws when the path is outside the provider's configured roots or the ".provider"
            // authority is not declared; the catch below then drops the share silently.
            Uri fileUri = FileProvider.getUriForFile(context.getApplicationContext(), context.getPackageName() + ".provider", file);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setData(fileUri);
            // setType clears the URI set just above, so receivers get the file only through
            // EXTRA_STREAM, with read access granted by the flag.
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.TEXT", context.getResources().getString(R.string.app_name));
            intent.putExtra("android.intent.extra.STREAM", fileUri);
            context.startActivity(Intent.createChooser(intent, "Share image via"));
        } catch (Exception ignored) {
        }
    }
}
