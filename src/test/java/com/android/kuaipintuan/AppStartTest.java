/*
 * Starts the test server, resolves the package's launch intent, checks that it names MainActivity,
 * and builds that activity from the intent through its full lifecycle. After letting the main
 * looper run for three seconds, it draws the window's decor view into an ARGB bitmap and writes
 * that bitmap out as a PNG. Native graphics mode makes the drawing produce real pixels in the
 * bitmap.
 */
package com.android.kuaipintuan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;

/**
 * The app as its host starts it: the launcher intent's activity, with the backend stand-in running.
 * README's start command runs this test; it writes what shows to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherStartsMainActivity() throws Exception {
        Backend.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // This await ends on time rather than on an answer: it pumps the main looper for three
        // seconds so that responses and posted work land before the capture, staying inside
        // await's ten-second limit.
        long end = System.currentTimeMillis() + 3000;
        Backend.await(() -> System.currentTimeMillis() > end);

        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Creates the output folder if it is missing, before the stream below opens the file in
        // it.
        new File("target").mkdirs();
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
