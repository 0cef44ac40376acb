/*
 * Starts the launcher activity SplashScreen under Robolectric, with native graphics on a fixed
 * 360x640dp xhdpi screen, and follows it to the first activity it starts. That screen's visible
 * text is printed and its picture is saved as a PNG. The test web service starts before any
 * activity is built. settle gives queued work time to run between steps. classOf turns the
 * recorded intent into a class that can be built. If the splash starts nothing, the splash itself
 * is the screen that gets captured.
 */
package com.ralsabex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user would: the launcher activity SplashScreen, followed to the screen that
 * it opens, whose visible text is printed and whose picture is saved.
 * Run: mvn -q test-compile exec:exec@run-app
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    @Test
    public void launch() throws IOException {
        AppTestSupport.startWebService();
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        AppTestSupport.settle(2000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Robolectric only records started intents, so the recorded intent is replayed into a
        // freshly built activity; a null intent means the splash started nothing.
        Activity activity = next == null ? splash : Robolectric.buildActivity(classOf(next), next).setup().get();
        AppTestSupport.settle(2000);
        View root = activity.getWindow().getDecorView();
        System.out.println("=== Screen of " + activity.getClass().getSimpleName() + " ===");
        System.out.print(AppTestSupport.visibleText(root));
        save(activity, new File(System.getProperty("screenshot.dir", "target/screenshots"), "start.png"));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // The checked exception is wrapped so that launch need not declare it.
            throw new IllegalStateException(e);
        }
    }

    private static void save(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        // createBitmap throws for a zero width or height, so this relies on setup having laid out
        // the window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The -1 start value differs from PixelCopy.SUCCESS (0), so if the callback never runs,
        // the fallback drawing is used.
        int[] result = {-1};
        // The callback is delivered on the main looper, which is why the looper is idled before
        // result is read.
        PixelCopy.request(activity.getWindow(), bitmap, r -> result[0] = r, new Handler(Looper.getMainLooper()));
        ShadowLooper.idleMainLooper();
        // When the copy fails, the view tree is drawn onto a white fill so that transparent areas
        // do not come out clear.
        if (result[0] != PixelCopy.SUCCESS) {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            root.draw(canvas);
        }
        // Creates target/screenshots, or the directory named by the screenshot.dir property, when
        // it is missing.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot saved to " + png.getAbsolutePath());
    }
}
