/*
 * Finds the app's launcher entries and starts the one whose class name ends with the chosen screen
 * name. It lets the main looper run three seconds of animation, then draws the window into a
 * bitmap and writes it as a PNG. The first match ends the run. If no entry matches, the run fails.
 */
package com.solteto.ledbelt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts a screen of the app as the launcher does, through its manifest launcher entry (the
 * system property "screen", LedBeltActivity by default), lets it run a few seconds, saves its
 * window as a PNG under target/ and prints the file's path. The README gives the commands.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String screen = System.getProperty("screen", "LedBeltActivity");
        // The query is limited to this app's package, so only its own launcher activities are
        // matched.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        for (ResolveInfo entry : context.getPackageManager().queryIntentActivities(launcher, 0)) {
            // Matching "." + screen matches the simple class name only. So "Activity" alone does
            // not match LedBeltActivity.
            if (entry.activityInfo.name.endsWith("." + screen)) {
                Intent intent = new Intent(launcher).setClassName(context, entry.activityInfo.name);
                // asSubclass throws ClassCastException if the named class is not an Activity.
                Class<? extends Activity> type = Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

                View window = activity.getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
                window.draw(new Canvas(bitmap));
                // The package name is part of the file name, so the lite run writes a different
                // file. The target directory must already exist, because FileOutputStream does not
                // create directories.
                File png = new File("target", context.getPackageName() + "-" + screen + ".png");
                try (FileOutputStream out = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("Saved " + png.getAbsolutePath());
                return;
            }
        }
        throw new AssertionError("No launcher entry for " + screen);
    }
}
