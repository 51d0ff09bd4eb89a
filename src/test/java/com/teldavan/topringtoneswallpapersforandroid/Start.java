package com.teldavan.topringtoneswallpapersforandroid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import imagehost.ImageHost;

/**
 * The start: launches the app as Android does, with Robolectric as its host. Run it with
 * mvn -B test -Dtest=Start [-Dagreed=true]. It starts the manifest's launcher activity, moves
 * the clock past the splash, follows each activity that the app itself starts, prints the one
 * that shows and saves a picture of its screen under target/. The image host stand-in serves the
 * wallpapers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void launch() throws Exception {
        ImageHost.install();
        Context context = RuntimeEnvironment.getApplication();
        // The stored answer to the terms screen, as an earlier run would have left it.
        context.getSharedPreferences("prefApp", Context.MODE_PRIVATE).edit()
                .putInt("agree_terms", Boolean.getBoolean("agreed") ? 1 : 0).commit();

        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        while (intent != null) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            intent = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("Showing: " + activity.getClass().getName());

        View screen = activity.getWindow().getDecorView();
        // Two passes: the first lays out the pages and starts their image loads, which finish on
        // background threads and come back through the main looper.
        for (int pass = 0; pass < 2; pass++) {
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 1080, 1920);
            for (int wait = 0; wait < 20; wait++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        Bitmap picture = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(picture));
        File file = new File("target/start-" + activity.getClass().getSimpleName() + ".png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file);
    }
}
