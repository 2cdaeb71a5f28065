/*
 * Runs the app's launch flow under Robolectric with native graphics and saves a PNG of each screen
 * it shows. It first opens the launcher's activity, then, after three seconds of looper time,
 * whatever activity that one started. open builds an activity from an Intent's class name, draws
 * its window into a bitmap and writes the image to the target folder.
 */
package com.torvavan.zp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The start, not a test. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        Activity splash = open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.torvavan.zp"), "target/splash.png");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // If nothing was started within three seconds, getNextStartedActivity gives null and open
        // fails on it.
        open(shadowOf(splash).getNextStartedActivity(), "target/main.png");
    }

    private static Activity open(Intent intent, String png) throws Exception {
        // The class is looked up from the intent's component, so any launch target works, and
        // asSubclass throws if it is not an Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(png));
        System.out.println("started " + intent + ", saved " + png);
        return activity;
    }
}
