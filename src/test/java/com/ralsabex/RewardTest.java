/*
 * Robolectric tests of the reward screen in MainActivity, run against the local web service.
 * Points are seeded by calling the app's Retrofit interface directly: earn posts answers, and
 * redeems go in through insert_redeem_reward. The screen is then opened from the shortcut panel,
 * and its fragment, dialogs and stored rows are checked. Most helpers read the fragment in
 * fragment_container through shown(), so they assume logIn has set main and that a fragment is
 * showing. logInAsha, api and earn are static so QuizTest can reuse the same login and seeding.
 */
package com.ralsabex;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.ralsabex.Activity.Rate;
import com.ralsabex.Activity.ViewQuiz;
import com.ralsabex.Fragment.Bank;
import com.ralsabex.Fragment.CommunityFragment;
import com.ralsabex.Fragment.PaytmUpi;
import com.ralsabex.Fragment.RewardFragment;
import com.ralsabex.Fragment.ShareFragment;
import com.ralsabex.Fragment.ShoppingUpi;
import com.ralsabex.Fragment.ViewAllTransaction;
import com.ralsabex.Utils.ApiClient;
import com.ralsabex.Utils.AutoResponse;
import com.ralsabex.Utils.EndPointInterface;
import com.ralsabex.Utils.UtilMethods;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

import static com.ralsabex.AppTestSupport.settle;
import static com.ralsabex.AppTestSupport.visibleText;
import static com.ralsabex.AppTestSupport.waitFor;
import static com.ralsabex.AppTestSupport.webService;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reward screen, redeeming points, the redemption history and sharing the invite link. */
@RunWith(RobolectricTestRunner.class)
public class RewardTest {
    /**
     * Set by logIn; every instance helper reads its fragment manager.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        AppTestSupport.startWebService();
    }

    @Test
    public void rewardScreenShowsThePointsAndItsBannersAndCardsLeadOn() throws IOException {
        logIn();
        // User 2 posting one question is what makes a fresh account show 10 points.
        api().insert_question(2, 1, "Which forms does a VLE need?", null, null, "").execute();
        openReward("10");

        ViewPager pager = view(R.id.pager);
        // There are three banner pages: the first opens the drawer, the second starts the quiz
        // list and the third shows the share fragment.
        assertEquals(3, pager.getAdapter().getCount());
        bannerPage(pager, 0).performClick();
        assertTrue(drawerOpens());
        bannerPage(pager, 1).performClick();
        assertStarted(ViewQuiz.class);
        bannerPage(pager, 2).performClick();
        assertShownThenBack(ShareFragment.class);

        view(R.id.cd_quiz).performClick();
        assertStarted(ViewQuiz.class);
        view(R.id.cd_post).performClick();
        assertShownThenBack(CommunityFragment.class);
        view(R.id.cd_share2).performClick();
        assertShownThenBack(ShareFragment.class);
        view(R.id.cd_rate).performClick();
        assertStarted(Rate.class);
    }

    /** Back from a card, the banner turns one page in five seconds: the left view's turning ended with it. */
    @Test
    public void theBannerTurnsOnePageInFiveSecondsAfterComingBack() {
        logIn();
        openReward("0");
        view(R.id.cd_share).performClick();
        assertShownThenBack(ShareFragment.class);
        // Advancing the clock by exactly five seconds must turn the banner from page 0 to page 1.
        idle(5000);
        assertEquals(1, ((ViewPager) view(R.id.pager)).getCurrentItem());
    }

    @Test
    public void redeemingToBankPaytmAndShoppingLowersThePointsShown() throws IOException {
        logIn();
        // 4000 points is 200 answers at 20 each.
        earn(4000);
        openReward("4000");

        chooseRedeem(R.id.bank);
        Bank bank = (Bank) shown();
        type(R.id.earnedPoints, "500");
        type(R.id.AcountNo, "123456789012");
        type(R.id.bankname, "State Bank");
        type(R.id.benename, "Asha Verma");
        type(R.id.ifscCode, "SBIN0000001");
        view(R.id.submit).performClick();
        // The bank form is sent, and the stored request is then checked field by field, with its
        // status starting as Pending.
        waitFor(() -> dialogs().contains("Requested successfull"));
        Map<String, String> r = lastRedeem();
        assertEquals("Bank 500 123456789012 State Bank Asha Verma SBIN0000001 Pending",
                r.get("RedeemType") + " " + r.get("RedeemPoint") + " " + r.get("AccountNo") + " " + r.get("BankName") + " "
                        + r.get("BenificiaryName") + " " + r.get("IFSCCode") + " " + r.get("Status"));
        // 4000 minus the 500 sent to the bank leaves 3500 on screen.
        back("3500");

        chooseRedeem(R.id.paytm);
        assertTrue(shown() instanceof PaytmUpi);
        type(R.id.paytmUPI, "9000000002");
        type(R.id.confirm, "9000000002");
        view(R.id.submit).performClick();
        waitFor(() -> webService().rows("redeems").size() == 2);
        // The mobile-number option takes all 3500 remaining points at once, which leaves 0.
        assertEquals("Paytm 3500 9000000002", lastRedeem().get("RedeemType") + " " + lastRedeem().get("RedeemPoint") + " " + lastRedeem().get("PaytmMobileNo"));
        back("0");

        earn(2000);
        // The reward screen is popped and reopened so that it shows the 2000 points just earned.
        main.getSupportFragmentManager().popBackStackImmediate();
        openReward("2000");
        chooseRedeem(R.id.shopping);
        assertTrue(shown() instanceof ShoppingUpi);
        view(R.id.submit).performClick();
        waitFor(() -> webService().rows("redeems").size() == 3);
        // The shopping option needs no input and stores the whole 2000 together with its item
        // text.
        assertEquals("Shopping 2000 VLE T shirt", lastRedeem().get("RedeemType") + " " + lastRedeem().get("RedeemPoint") + " " + lastRedeem().get("Others"));
        back("0");
    }

    @Test
    public void redeemNeedsTwoThousandPointsAndAFilledBankForm() throws IOException {
        logIn();
        earn(1980);
        // 1980 is 99 answers, 20 points short of the redeem minimum tested here.
        openReward("1980");
        view(R.id.redeem).performClick();
        // Below the minimum, tapping redeem shows a message about the points needed instead of the
        // dialog of options.
        assertTrue(dialogs().contains("points to redeem"));
        assertFalse(dialogs().contains("Bank transfer"));

        earn(20);
        main.getSupportFragmentManager().popBackStackImmediate();
        // At exactly 2000 points the options dialog opens.
        openReward("2000");
        chooseRedeem(R.id.bank);
        type(R.id.earnedPoints, "");
        view(R.id.submit).performClick();
        settle(300);
        for (int id : new int[]{R.id.earnedPoints, R.id.AcountNo, R.id.bankname, R.id.benename, R.id.ifscCode}) {
            // All five empty fields get an error, and no redeem row is stored.
            assertNotNull(((EditText) view(id)).getError());
        }
        assertTrue(webService().rows("redeems").isEmpty());
    }

    @Test
    public void historyListsTheRedeemRequestsWithTheirStatus() throws IOException {
        logIn();
        earn(1000);
        Call<AutoResponse> redeem = api().insert_redeem_reward(2, "Asha Verma", 600, "Bank", "123456789012", "State Bank", "Asha Verma", "SBIN0000001", "", "", "");
        // the account details go in the request's body, not in its address
        assertFalse(redeem.request().url().toString().contains("123456789012"));
        redeem.execute();
        // 1000 earned minus the 600 redeemed leaves 400.
        openReward("400");
        RecyclerView list = openHistory(1);
        String row = visibleText(list);
        assertTrue(row, row.contains("Bank") && row.contains("600") && row.contains("Pending") && row.contains("State Bank\n123456789012"));
    }

    @Test
    public void historySaysNoRecordAndLoadsItsSecondPageAtTheEnd() throws IOException {
        logIn();
        openReward("0");
        view(R.id.cd_history).performClick();
        // With no redeem requests, the history shows a "No record Found" dialog.
        waitFor(() -> dialogs().contains("No record Found"));
        main.getSupportFragmentManager().popBackStackImmediate();

        earn(40);
        // 40 points are earned, then 25 redeems of one point each follow, so 15 points remain and
        // the history has 25 rows.
        for (int i = 1; i <= 25; i++) {
            api().insert_redeem_reward(2, "Asha Verma", 1, "Paytm", "", "", "", "", "9000000002", "", "").execute();
        }
        openReward("15");
        // The first page holds 20 rows; scrolling to the last of them loads the other 5 and brings
        // the count to 25.
        RecyclerView list = openHistory(20);
        list.scrollToPosition(19);
        idle(200);
        waitFor(() -> list.getAdapter().getItemCount() == 25);
        main.getSupportFragmentManager().popBackStackImmediate();
        // Opened again, the history starts over at its first page of 20 rows.
        openHistory(20);
    }

    @Test
    public void shareFromTheDrawerOffersTheInviteLinkWithTheInviteCode() {
        logIn();
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_share, 0);
        waitFor(() -> shown() instanceof ShareFragment);
        view(R.id.button_share).performClick();
        Intent send = shadowOf(main).getNextStartedActivity();
        assertNotNull("the share button has no listener", send);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri link = Uri.parse(send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("share-link.example", link.getHost());
        // The invite link is the "link" query parameter of the shared URL and ends with the user's
        // invite code.
        assertEquals("http://invite-site.example//referCode=RLX1002", link.getQueryParameter("link"));
    }

    // ---- helpers

    /**
     * Logs Asha (user 2) in through the app's own login call, then starts the app again as a user
     * does: the splash screen caches the quizzes and opens MainActivity.
     */
    private void logIn() {
        main = logInAsha();
    }

    static MainActivity logInAsha() {
        // This first MainActivity only gives the login call a context.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        UtilMethods.INSTANCE.User_login_by_deviceId2(first, "Asha Verma", "asha.team@example.com", "uid", null);
        SharedPreferences pref = first.getSharedPreferences("Login", 0);
        // The login counts as done once the stored login detail holds the user's invite code.
        waitFor(() -> pref.getString("loginDetail", "").contains("RLX1002"));
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The splash screen must both cache the quiz master list and start its next activity
        // before MainActivity is rebuilt from that intent.
        waitFor(() -> !pref.getString("Select_Quiz_master", "").isEmpty() && shadowOf(splash).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    static EndPointInterface api() {
        return ApiClient.getClient().create(EndPointInterface.class);
    }

    /** Earns points for Asha on the web service: she answers Ravi's question, 20 points an answer. */
    static void earn(int points) throws IOException {
        // User 1 posts the question and user 2 answers it, so only user 2 earns points.
        String question = api().insert_question(1, 1, "How do I open a centre?", null, null, "").execute().body().getData().get(0).getID();
        // Integer division drops any remainder, so earn(1990) makes 99 answers, which is 1980
        // points.
        for (int i = 0; i < points / 20; i++) {
            api().insert_answer(Integer.parseInt(question), 1, 2, "Answer " + i, null, null).execute();
        }
    }

    /** Opens the reward screen from the shortcut panel and waits for the points shown. */
    private void openReward(String points) {
        // The panel is toggled open only when it is hidden.
        if (!main.findViewById(R.id.ll_button).isShown()) {
            main.findViewById(R.id.quick_search).performClick();
        }
        main.findViewById(R.id.tv_quiz).performClick();
        // Waits for the fragment, its view and the exact points text, because the points load
        // after the fragment appears.
        waitFor(() -> shown() instanceof RewardFragment && shown().getView() != null
                && ((TextView) view(R.id.points)).getText().toString().equals(points));
    }

    private RecyclerView openHistory(int rows) {
        view(R.id.cd_history).performClick();
        // The history rows load asynchronously, so this waits for exactly the given count.
        waitFor(() -> shown() instanceof ViewAllTransaction && shown().getView() != null
                && ((RecyclerView) view(R.id.Rv_question)).getAdapter().getItemCount() == rows);
        RecyclerView list = view(R.id.Rv_question);
        // A short idle lets the list lay out its rows before the caller reads or scrolls them.
        idle(100);
        return list;
    }

    private void chooseRedeem(int option) {
        view(R.id.redeem).performClick();
        // The newest dialog is the options dialog opened by the redeem tap.
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        // Done once any fragment other than the reward screen is showing with its view.
        waitFor(() -> shown() != null && shown().getView() != null && !(shown() instanceof RewardFragment));
    }

    /** Back to the reward screen, which fetches the points again. */
    private void back(String points) {
        main.getSupportFragmentManager().popBackStackImmediate();
        waitFor(() -> shown() instanceof RewardFragment && ((TextView) view(R.id.points)).getText().toString().equals(points));
    }

    private void assertShownThenBack(Class<?> fragment) {
        // Lets the fragment change started by the tap complete before the check.
        settle(100);
        assertTrue(String.valueOf(shown()), fragment.isInstance(shown()));
        main.getSupportFragmentManager().popBackStackImmediate();
        assertTrue(shown() instanceof RewardFragment);
    }

    private void assertStarted(Class<?> activity) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(activity.getName(), next.getComponent().getClassName());
    }

    /** The banner page at a position, found by its place in the pager once that page is current. */
    private View bannerPage(ViewPager pager, int position) {
        // Jumping without a smooth scroll and then idling makes this page current and laid out.
        pager.setCurrentItem(position, false);
        idle(100);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Pager children are not kept in page order, so the current page is the child whose
            // left edge sits at the pager's scroll offset.
            if (page.getLeft() == pager.getScrollX()) {
                return page.findViewById(R.id.imageView);
            }
        }
        throw new AssertionError("no banner page " + position);
    }

    /** Lets the drawer slide in: its animation steps as the screen is drawn. */
    private boolean drawerOpens() {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        // Runs up to 40 rounds of 50 ms, at most two seconds of clock, and stops as soon as the
        // drawer is open.
        for (int i = 0; i < 40 && !drawer.isDrawerOpen(GravityCompat.START); i++) {
            idle(50);
            main.getWindow().getDecorView().draw(canvas);
        }
        return drawer.isDrawerOpen(GravityCompat.START);
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        // The cast is unchecked, so a wrong target type fails only where the caller uses the view;
        // shown() must have a view.
        return (T) shown().getView().findViewById(id);
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    private static Map<String, String> lastRedeem() {
        List<Map<String, String>> rows = webService().rows("redeems");
        // The newest row is the last one; an empty table throws here.
        return rows.get(rows.size() - 1);
    }

    /** The text of the dialogs on screen. */
    static String dialogs() {
        StringBuilder sb = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only dialogs that are still showing add their text.
            if (d.isShowing()) {
                sb.append(visibleText(d.getWindow().getDecorView()));
            }
        }
        return sb.toString();
    }

    private static void idle(long millis) {
        // Moves the main looper clock forward, running each task that falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
