package com.ralsabex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.ralsabex.Activity.ExpertPosr;
import com.ralsabex.Activity.MyProfile;
import com.ralsabex.Activity.Rate;
import com.ralsabex.Activity.ViewPress;
import com.ralsabex.Activity.ViewWeb;
import com.ralsabex.Activity.ViewWebcsc;
import com.ralsabex.Activity.ViewWebprivacy;
import com.ralsabex.Activity.ViewWebtermsandcondition;
import com.ralsabex.Fragment.ArticleWeb;
import com.ralsabex.Fragment.CommunityFragment;
import com.ralsabex.Fragment.HomeFragment;
import com.ralsabex.Fragment.HomeFullFragment;
import com.ralsabex.Fragment.My_AllQuestion;
import com.ralsabex.Fragment.Notificationfr;
import com.ralsabex.Fragment.RewardFragment;
import com.ralsabex.Fragment.SecondFragment;
import com.ralsabex.Fragment.ShareFragment;
import com.ralsabex.Fragment.Shop;
import com.ralsabex.Fragment.TestimonialFragment;
import com.ralsabex.Fragment.VideoFragment;
import com.ralsabex.NewApp.Dashbord.ui.HomeFragmentDigiApp;
import com.ralsabex.Utils.ForceUpdateChecker;
import com.ralsabex.Utils.UtilMethods;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen (issue 5): drawer, bottom navigation, shortcuts, back, update check, rate prompt, rate us, feedback. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private static final String RATE = "Rate this app";
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.ralsabex";
    private MainActivity main;

    @Before
    public void setUp() {
        AppTestSupport.startWebService();
        MainActivity.firstlaunch = 0;
        // A team member signs in through the app's own login call.
        Activity signIn = Robolectric.buildActivity(Activity.class).setup().get();
        UtilMethods.INSTANCE.User_login_by_deviceId2(signIn, "Asha Verma", "asha.team@example.com", "uid-asha", null);
        AppTestSupport.waitFor(() -> !login().getString("loginDetail", "").isEmpty());
    }

    private static SharedPreferences login() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Login", Context.MODE_PRIVATE);
    }

    private static SharedPreferences rateState() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("RateThisApp", Context.MODE_PRIVATE);
    }

    private MainActivity start() {
        return start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private MainActivity start(Intent intent) {
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        AppTestSupport.settle(200);
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    private Fragment shown() {
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private void tapDrawerItem(int id) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(id, 0);
        AppTestSupport.settle(100);
    }

    private DrawerLayout drawer() {
        return main.findViewById(R.id.drawer_layout);
    }

    /** The last shown dialog with this title, or null. */
    private static AlertDialog dialog(String title) {
        ShadowLooper.idleMainLooper();
        AlertDialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && title.equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))) {
                found = (AlertDialog) d;
            }
        }
        return found;
    }

    /** Taps a dialog button; the dialog hands the tap on through the main looper. */
    private static void tap(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Lets the drawer's slide run: it moves only while the window draws. */
    private void letDrawerSlide() {
        View decor = main.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            decor.draw(canvas);
        }
    }

    /** Job 1: every drawer item opens the screen onNavigationItemSelected names, and closes the drawer; the header's edit and bell. */
    @Test
    public void drawerItemsAndHeaderOpenTheirScreens() {
        start();
        Object[][] items = {
                {R.id.nav_home, HomeFragment.class}, {R.id.nav_my_Question, My_AllQuestion.class},
                {R.id.nav_youtube, VideoFragment.class}, {R.id.digitalIndiaOnlineSeva, VideoFragment.class},
                {R.id.nav_article, ArticleWeb.class}, {R.id.nav_premium, SecondFragment.class},
                {R.id.shopee, Shop.class}, {R.id.nav_testimonials, TestimonialFragment.class},
                {R.id.nav_press, ViewPress.class}, {R.id.nav_about_bada_business, ViewWeb.class},
                {R.id.nav_doctor, ViewWebcsc.class}, {R.id.nav_privacy, ViewWebprivacy.class},
                {R.id.nav_term_of_service, ViewWebtermsandcondition.class}, {R.id.nav_share, ShareFragment.class},
        };
        for (Object[] item : items) {
            MainActivity.openDrawer();
            letDrawerSlide();
            assertTrue(drawer().isDrawerOpen(GravityCompat.START));
            tapDrawerItem((int) item[0]);
            letDrawerSlide();
            assertEquals(item[1], shown().getClass());
            assertFalse(drawer().isDrawerOpen(GravityCompat.START));
        }
        tapDrawerItem(R.id.nav_expert);
        assertEquals(ExpertPosr.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        View header = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
        header.findViewById(R.id.edit).performClick();
        assertEquals(MyProfile.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        header.findViewById(R.id.notification).performClick();
        assertTrue(shown() instanceof Notificationfr);
    }

    /** Job 2: the four bottom tabs, and the question item's small label shown in place of the large one. */
    @Test
    public void bottomNavigationOpensItsFourTabs() {
        start();
        View bottom = main.findViewById(R.id.bottom_navigation);
        View question = bottom.findViewById(R.id.nav_question);
        assertEquals(View.VISIBLE, question.findViewById(R.id.smallLabel).getVisibility());
        assertEquals(View.GONE, question.findViewById(R.id.largeLabel).getVisibility());

        Object[][] tabs = {{R.id.nav_premium, ArticleWeb.class}, {R.id.nav_shop, Shop.class},
                {R.id.nav_question, HomeFragmentDigiApp.class}, {R.id.nav_community, CommunityFragment.class}};
        for (Object[] tab : tabs) {
            bottom.findViewById((int) tab[0]).performClick();
            AppTestSupport.settle(100);
            assertEquals(tab[1], shown().getClass());
        }
    }

    /** Job 3: the shortcut panel opens by itself once after sign-up, toggles, and its quiz and shop buttons open their screens. */
    @Test
    public void shortcutPanelOpensOnceAfterSignUpAndLeadsToQuizAndShop() {
        MainActivity.firstlaunch = 1;
        start();
        View panel = main.findViewById(R.id.ll_button);
        View quickSearch = main.findViewById(R.id.quick_search);
        assertEquals(View.VISIBLE, panel.getVisibility());
        quickSearch.performClick();
        assertEquals(View.GONE, panel.getVisibility());
        quickSearch.performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());

        main.findViewById(R.id.tv_quiz).performClick();
        assertTrue(shown() instanceof RewardFragment);
        assertEquals(View.GONE, panel.getVisibility());
        quickSearch.performClick();
        main.findViewById(R.id.tv_shop).performClick();
        assertTrue(shown() instanceof Shop);
        assertEquals(View.GONE, panel.getVisibility());

        assertEquals(View.GONE, start().findViewById(R.id.ll_button).getVisibility());
    }

    /** Job 4: back pops the screens; after a video it shows the floating player, whose tap reopens the video and whose close hides it. */
    @Test
    public void backPopsScreensAndAfterAVideoShowsTheFloatingPlayer() {
        start();
        main.findViewById(R.id.bottom_navigation).findViewById(R.id.nav_shop).performClick();
        assertTrue(shown() instanceof Shop);
        main.onBackPressed();
        assertTrue(shown() instanceof CommunityFragment);
        assertEquals(View.GONE, main.findViewById(R.id.rv_vedio).getVisibility());
        // the hidden floating player keeps its web view for a later video
        assertTrue(AppTestSupport.playerAlive(main.findViewById(R.id.youtube_player_view)));
        // back on the first screen leaves the app
        main.onBackPressed();
        assertTrue(main.isFinishing());

        // A video opened from a push: MainActivity with its VedioID.
        start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("VedioID", "1"));
        AppTestSupport.waitFor(() -> main.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFullFragment);
        android.app.Fragment video = main.getFragmentManager().findFragmentById(R.id.fragment_container);
        main.onBackPressed();
        View player = main.findViewById(R.id.rv_vedio);
        assertEquals(View.VISIBLE, player.getVisibility());
        player.performClick();
        AppTestSupport.settle(200);
        android.app.Fragment reopened = main.getFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(reopened instanceof HomeFullFragment);
        assertNotSame(video, reopened);

        main.findViewById(R.id.cancel).performClick();
        assertEquals(View.GONE, player.getVisibility());
        assertEquals(0, MainActivity.fragment);
        assertTrue(AppTestSupport.playerAlive(main.findViewById(R.id.youtube_player_view)));
    }

    /** Back with the drawer open only closes the drawer. */
    @Test
    public void backWithTheDrawerOpenClosesIt() {
        start();
        MainActivity.openDrawer();
        letDrawerSlide();
        assertTrue(drawer().isDrawerOpen(GravityCompat.START));
        main.onBackPressed();
        letDrawerSlide();
        assertFalse(drawer().isDrawerOpen(GravityCompat.START));
        assertTrue(shown() instanceof CommunityFragment);
        assertFalse(main.isFinishing());
    }

    /** Back on the home screen asks before leaving: cancel stays, yes finishes. */
    @Test
    public void backOnTheHomeScreenAsksBeforeLeaving() {
        start();
        tapDrawerItem(R.id.nav_home);
        assertTrue(shown() instanceof HomeFragment);
        main.onBackPressed();
        tap(dialog("Want to exit ?"), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(shown() instanceof HomeFragment);
        assertFalse(main.isFinishing());

        main.onBackPressed();
        tap(dialog("Want to exit ?"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    /** Job 5: an app older than the required version shows the update dialog, which can't be dismissed; Update opens the store. */
    @Test
    public void anOlderAppMustUpdate() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        start();
        AlertDialog update = dialog("New version available");
        assertFalse(shadowOf(update).isCancelable());
        tap(update, DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
    }

    /** The update check calls back with "" for a current app (no dialog) and with the store address for an older one. */
    @Test
    public void updateCheckGivesTheStoreAddressOnlyWhenOlder() {
        start();
        assertNull(dialog("New version available"));
        List<String> urls = new ArrayList<>();
        ForceUpdateChecker.with(main).onUpdateNeeded(urls::add).check();
        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).versionCode = 0;
        ForceUpdateChecker.with(main).onUpdateNeeded(urls::add).check();
        assertEquals(2, urls.size());
        assertEquals("", urls.get(0));
        assertEquals(STORE, urls.get(1));
    }

    /** Lets the days of the Config(3, 1) pass since the first launch. */
    private static void threeDaysPass() {
        long first = rateState().getLong("install_date", 0);
        assertTrue(first > 0);
        rateState().edit().putLong("install_date", first - TimeUnit.DAYS.toMillis(3)).commit();
    }

    /** Job 6: once three days have passed since the first launch, the rate prompt shows; yes reaches the callback and opens the store. */
    @Test
    public void ratePromptShowsWhenDueAndYesReachesTheCallback() {
        start();
        threeDaysPass();
        start();
        tap(dialog(RATE), DialogInterface.BUTTON_POSITIVE);
        assertTrue(login().getBoolean("rateclicled", false));
        assertEquals(STORE, shadowOf(main).getNextStartedActivity().getDataString());
    }

    /** The prompt is not yet due on the first launch; no and cancel reach the callback; no stops it, cancel starts the count again. */
    @Test
    public void ratePromptNotYetDueAndItsNoAndCancel() {
        start();
        assertNull(dialog(RATE));

        threeDaysPass();
        start();
        tap(dialog(RATE), DialogInterface.BUTTON_NEUTRAL);
        assertEquals(1000L * 60 * 60 * 48, login().getLong("curt", 0));
        ShadowDialog.reset();
        start();
        assertNull(dialog(RATE));

        threeDaysPass();
        start();
        tap(dialog(RATE), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("No event", ShadowToast.getTextOfLatestToast());
        ShadowDialog.reset();
        threeDaysPass();
        start();
        assertNull(dialog(RATE));
    }

    /** Job 7: rate us, from the drawer and from the reward screen's card, opens the store page and closes. */
    @Test
    public void rateUsOpensTheStorePage() {
        start();
        tapDrawerItem(R.id.navrateus);
        Intent rateUs = shadowOf(main).getNextStartedActivity();
        assertEquals(Rate.class.getName(), rateUs.getComponent().getClassName());
        Rate rate = Robolectric.buildActivity(Rate.class, rateUs).setup().get();
        Intent store = shadowOf(rate).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
        assertTrue(rate.isFinishing());

        main.findViewById(R.id.tv_quiz).performClick();
        assertTrue(shown() instanceof RewardFragment);
        shown().getView().findViewById(R.id.cd_rate).performClick();
        assertEquals(Rate.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 8: feedback offers an e-mail to the support address. */
    @Test
    public void feedbackOffersTheSupportEmail() {
        start();
        tapDrawerItem(R.id.nav_feedback);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"support@company.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
