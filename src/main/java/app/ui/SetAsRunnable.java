/*
 * Opens the system "Set as" chooser for an image file at a given path, handing the file over
 * through a FileProvider content URI with read permission. The SavedSingleWallpaper screen passed
 * in serves as the context. Any failure while building or starting the intent is swallowed, so
 * nothing happens.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;

import androidx.core.content.FileProvider;

import com.teldavan.topringtoneswallpapersforandroid.SavedSingleWallpaper;

import java.io.File;
import java.util.Objects;

public final class SetAsRunnable implements Runnable {
    public final SavedSingleWallpaper wallpaper;
    public final String path;

    public SetAsRunnable(SavedSingleWallpaper wallpaper, String path) {
        this.wallpaper = wallpaper;
        this.path = path;
    }

    @Override
    public final void run() {
        Context ctx = wallpaper;
        // A null screen throws NullPointerException here, before the try, so that exception
        // reaches whoever runs this.
        Objects.requireNonNull(ctx);
        // Lifts StrictMode limits for whatever thread runs this.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        try {
            File file = new File(this.path);
            // getUriForFile throws IllegalArgumentException when the path lies outside the
            // provider's configured roots; the catch turns that into a silent no-op.
            Uri fileUri = FileProvider.getUriForFile(ctx.getApplicationContext(), ctx.getPackageName() + ".provider", file);
            Intent intent = new Intent("android.intent.action.ATTACH_DATA");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setDataAndType(fileUri, "image/*");
            intent.putExtra("mimeType", "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            ctx.startActivity(Intent.createChooser(intent, "Set as:"));
        } catch (Exception unused) {
        }
    }
}
