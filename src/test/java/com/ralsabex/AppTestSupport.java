package com.ralsabex;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import stubs.webservice.WebServiceStub;

/** What the tests share: the web-service replacement and waiting for its replies. */
public final class AppTestSupport {
    private static WebServiceStub server;

    private AppTestSupport() {
    }

    /**
     * Starts the web-service replacement, or resets its data when this sandbox started it already.
     * A test class with another Robolectric configuration runs in another sandbox (class loader),
     * so the one that another sandbox started is stopped first, through a JVM-wide handle.
     */
    public static synchronized void startWebService() {
        Object running = System.getProperties().get(STOP_HANDLE);
        if (server != null && running == stopHandle) {
            server.reset();
            return;
        }
        if (running instanceof Runnable) {
            ((Runnable) running).run();
        }
        server = WebServiceStub.startIfNotRunning();
        stopHandle = server::stop;
        System.getProperties().put(STOP_HANDLE, stopHandle);
    }

    private static Runnable stopHandle;
    private static final String STOP_HANDLE = "ralsabex.webservice.stop";

    /**
     * Starts the content providers that the manifest declares for Firebase and the Facebook SDK,
     * as the phone does when the app's process starts (Robolectric does not).
     */
    public static void startProviders() {
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.ralsabex.firebaseinitprovider");
        }
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.ralsabex.FacebookInitProvider");
    }

    public static WebServiceStub webService() {
        return server;
    }

    /** Runs the main looper until the condition holds (replies come back on background threads). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("condition not met in time");
    }

    /** Runs the main looper for a while, for replies whose effect has no single sign. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The text of every shown TextView under a view, one per line. */
    public static String visibleText(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /**
     * Picks a picture the way the phone's gallery answers a screen's Gallery button: a content Uri
     * whose DATA column is a picture file.
     */
    public static void pickFromGallery(Activity screen) throws IOException {
        File png = File.createTempFile("pick", ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pickFromGallery(screen, png.getAbsolutePath());
    }

    /**
     * The same with the DATA column that the gallery gives: null for a picture with no file, as on
     * newer phones, which then decodes to no bitmap.
     */
    public static void pickFromGallery(Activity screen, String path) {
        Gallery.path = path;
        ShadowBitmapFactory.setAllowInvalidImageData(path != null);
        Robolectric.setupContentProvider(Gallery.class, "com.ralsabex.test.gallery");
        screen.findViewById(R.id.Gallery).performClick();
        Intent pick = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.ralsabex.test.gallery/1")));
    }

    /** A photo from the screen's Camera button while the storage root cannot be listed (no storage permission). */
    public static void takePhotoWithUnlistableStorage(Activity screen) {
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("/nonexistent-storage"));
        screen.findViewById(R.id.Camera).performClick();
        Intent shot = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(screen).receiveResult(shot, Activity.RESULT_OK, new Intent());
    }

    /** Whether a YouTube player view still holds its web view, which release takes out and destroys. */
    public static boolean playerAlive(View v) {
        if (v instanceof WebView) return !Shadows.shadowOf((WebView) v).wasDestroyCalled();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (playerAlive(((ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }

    /** The phone's gallery, as far as the app reads it. */
    public static class Gallery extends ContentProvider {
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{path});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }
}
