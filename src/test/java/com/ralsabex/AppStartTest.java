/*
 * Checks the launch path in one test. With no stored login, the splash screen must start the intro
 * within half a second of looper time, and a main screen built on its own must show the community
 * fragment in its container.
 */
package com.ralsabex;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ralsabex.Fragment.CommunityFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Before
    public void setUp() {
        AppTestSupport.startWebService();
    }

    @Test
    public void splashOpensItsNextScreenAndMainShowsTheCommunity() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        AppTestSupport.settle(500);
        // The started intent is read directly rather than built, since only its target class is
        // checked.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AppIntro.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.settle(500);
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(String.valueOf(shown), shown instanceof CommunityFragment);
    }
}
