package com.ralsabex;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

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
}
