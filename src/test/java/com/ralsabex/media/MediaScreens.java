package com.ralsabex.media;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.navigation.NavigationView;
import com.ralsabex.AppTestSupport;
import com.ralsabex.MainActivity;
import com.ralsabex.R;
import com.ralsabex.SplashScreen;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.UtilMethods;

import org.robolectric.Robolectric;

import static com.ralsabex.AppTestSupport.settle;
import static com.ralsabex.AppTestSupport.waitFor;

/** What the media tests share: a user logged in through the app's own login, and drawer taps. */
final class MediaScreens {
    static final String ASHA = "asha.team@example.com";

    private MediaScreens() {
    }

    /** Logs the team member in as the sign-in screen does, with the given areas of interest, and opens the main screen. */
    static MainActivity loggedIn(int... aois) {
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        SharedPreferences pref = splash.getSharedPreferences("Login", 0);
        UtilMethods.INSTANCE.User_login_by_deviceId2(splash, "asha", ASHA, "uid-asha", new CustomLoader(splash, android.R.style.Theme_Translucent_NoTitleBar));
        waitFor(() -> pref.getString("Category", "").startsWith("[") && !pref.getString("select_category", "").isEmpty());
        for (int i = 0; i < aois.length; i++) {
            pref.edit().putString("Category", "").apply();
            UtilMethods.INSTANCE.insert_User_AOI(splash, 2, aois[i], "I", 0, null, i + 1, aois.length);
            // one at a time, so the interests are stored in the order given
            final int stored = i + 1;
            waitFor(() -> AppTestSupport.webService().rows("useraois").stream().filter(r -> "2".equals(r.get("UserID"))).count() == stored);
        }
        if (aois.length > 0) {
            waitFor(() -> pref.getString("Category", "").contains("CategoryId"));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(300);
        return main;
    }

    /** Taps a drawer item. */
    static void drawer(MainActivity main, int item) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(item, 0);
        settle(200);
    }

    /** The item view at a position of a list, laid out. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    /** The user leaves the app for another (a share, the home screen) and comes back. */
    static void leaveAndReturn(Activity a) {
        Instrumentation i = InstrumentationRegistry.getInstrumentation();
        i.callActivityOnPause(a);
        i.callActivityOnStop(a);
        i.callActivityOnRestart(a);
        i.callActivityOnStart(a);
        i.callActivityOnResume(a);
        settle(100);
    }
}
