/*
 * Robolectric tests of the community screens run against the web service AppTestSupport starts.
 * Data is laid out by posting form requests straight to its WebService.asmx methods, or by
 * reflective writes into its store; the screens are then driven by clicks, and results are read
 * back through webService().rows(table) and sent(...). openMain logs in through the app's own
 * login call from the splash screen, and waits for the main-screen intent and the cached interests
 * and categories before building MainActivity. Other helpers pick a category chip, a drawer item
 * or type into the ask box, and follow turns the next started intent into a built activity.
 * Asynchronous work is awaited by polling with waitFor, or by settle pauses.
 */
package com.ralsabex;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.ralsabex.Activity.AddAnswerQuestion;
import com.ralsabex.Activity.AddQuestion;
import com.ralsabex.Activity.ViewQuestion;
import com.ralsabex.Fragment.Benefits;
import com.ralsabex.Fragment.CommunityFragment;
import com.ralsabex.Fragment.HomeFragment;
import com.ralsabex.Fragment.My_AllQuestion;
import com.ralsabex.Fragment.ViewAllQuestion;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.UtilMethods;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import static com.ralsabex.AppTestSupport.settle;
import static com.ralsabex.AppTestSupport.visibleText;
import static com.ralsabex.AppTestSupport.waitFor;
import static com.ralsabex.AppTestSupport.webService;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Community jobs: the feed, asking, a question's page, answering, likes, follows, reports, my questions, all questions, the ask box. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class CommunityTest {
    /**
     * The login e-mails of the two test users. Questions asked after logging in with the first are
     * stored with UserID 2, and rows asked as user 1 show the second user's name.
     */
    private static final String ASHA = "asha.team@example.com", RAVI = "ravi.expert@example.com";

    @Before
    public void setUp() {
        // Started before every test, because both the seeding helpers and the app's calls go to
        // this service.
        AppTestSupport.startWebService();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void feedShowsChipsBannerAndTheChosenCategoryWithItsFirstQuestionOnTheCard() throws Exception {
        // Two questions in category 1 and one in category 2, so the Business chip must list
        // exactly two.
        ask(1, 1, "How do I open a seva kendra?");
        ask(1, 1, "Which licence does a kendra need?");
        ask(1, 2, "Best printer for a kendra?");
        MainActivity main = openMain(ASHA);
        // Four category chips and two banner pages are expected on the feed.
        assertEquals(4, ((RadioGroup) main.findViewById(R.id.category)).getChildCount());
        assertEquals(2, ((ViewPager) main.findViewById(R.id.pager)).getAdapter().getCount());

        chip(main, "Business");
        RecyclerView list = main.findViewById(R.id.Rv_question);
        // Waits for both the adapter count and the laid-out children, because the card's text is
        // read from views.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        // The card shows the newer of the two Business questions, so the newest comes first.
        assertEquals("Which licence does a kendra need?", text(main, R.id.tv_question));
        String rows = visibleText(list);
        assertTrue(rows, rows.contains("How do I open a seva kendra?") && rows.contains("Ravi Kumar"));
    }

    @Test
    public void askingPostsTheQuestionWithItsGalleryPictureAndItStandsInTheFeed() throws Exception {
        MainActivity main = openMain(ASHA);
        main.findViewById(R.id.edit).performClick();
        main.findViewById(R.id.ques).performClick();
        AddQuestion add = follow(main, AddQuestion.class);
        chip(add, "Health");
        ((EditText) add.findViewById(R.id.ettypeurques)).setText("Where is the nearest clinic?");
        // Simulates a gallery pick so the question is posted with a picture.
        AppTestSupport.pickFromGallery(add);
        add.findViewById(R.id.tvadd).performClick();
        // The points dialog appears only once the post is answered, so the test polls for its
        // points view.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.points) != null);
        assertEquals("10", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.points)).getText().toString());
        Map<String, String> q = last("questions");
        assertEquals("Where is the nearest clinic?", q.get("Question"));
        assertEquals("2", q.get("UserID"));
        // The Health chip sends CatID 3, the same order questionPage's names array uses.
        assertEquals("3", q.get("CatID"));
        // The picture is stored under an uploads path, so the posted row must carry a non-empty
        // imgurl.
        assertTrue(q.get("imgurl"), q.get("imgurl").startsWith("../uploads/"));

        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_community);
        settle(100);
        chip(main, "Health");
        waitFor(() -> "Where is the nearest clinic?".equals(text(main, R.id.tv_question)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.image_question).getVisibility());
    }

    @Test
    public void questionPageShowsAnswersCountsTheViewAndFollowsReportsSharesAndAnswersInline() throws Exception {
        String id = ask(1, 1, "Is UPI free for shops?");
        answer(id, 1, "Yes, for most payments.");
        MainActivity main = openMain(ASHA);
        chip(main, "Business");
        waitFor(() -> "Is UPI free for shops?".equals(text(main, R.id.tv_question)));
        main.findViewById(R.id.answer).performClick();
        ViewQuestion page = follow(main, ViewQuestion.class);
        RecyclerView answers = page.findViewById(R.id.rv_answer);
        waitFor(() -> answers.getAdapter() != null && answers.getChildCount() == 1 && text(page, R.id.tv_question).equals("Is UPI free for shops?"));
        assertTrue(visibleText(answers).contains("Yes, for most payments."));
        // Opening a question's page records one view row.
        waitFor(() -> webService().rows("views").size() == 1);

        page.findViewById(R.id.follow).performClick();
        // Follow stores a row in qfollows and turns the label to "UnFollow".
        waitFor(() -> webService().rows("qfollows").size() == 1);
        assertEquals("UnFollow", text(page, R.id.follow));

        page.findViewById(R.id.report).performClick();
        // Report items map to type IDs one higher than their list index: item 1 gives
        // Report_Type_ID "2", with "Q" marking a question.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(() -> webService().rows("reports").size() == 1);
        Map<String, String> report = last("reports");
        assertEquals("2", report.get("Report_Type_ID"));
        assertEquals("Q", report.get("Que_Post_Type"));

        page.findViewById(R.id.share).performClick();
        assertEquals(Intent.ACTION_SEND, shadowOf(page).getNextStartedActivity().getAction());

        ((EditText) page.findViewById(R.id.et_send)).setText("Small shops pay nothing.");
        page.findViewById(R.id.send).performClick();
        // The inline answer makes the second answer row, stored under the viewer's UserID 2.
        waitFor(() -> webService().rows("answers").size() == 2);
        assertEquals("2", last("answers").get("UserID"));
        // The answer reaches the asker's topic and the question's followers.
        waitFor(() -> webService().sent("notification").size() == 2);
    }

    @Test
    public void answeringFromTheQuestionPageStoresTheAnswerAndGivesThePointsDialogOrTheExpertOne() throws Exception {
        // Asked by user 2 in category 2, so the other user, logged in next, answers someone else's
        // question.
        String id = ask(2, 2, "How do I update Aadhaar details?");
        ViewQuestion page = openQuestionFromFeed(RAVI, "Technology", "How do I update Aadhaar details?");
        page.findViewById(R.id.answer).performClick();
        AddAnswerQuestion add = follow(page, AddAnswerQuestion.class);
        ((EditText) add.findViewById(R.id.ed_answer)).setText("At any enrolment centre.");
        add.findViewById(R.id.tvadd).performClick();
        waitFor(() -> webService().rows("answers").size() == 1);
        // The answer is stored against the question id that ask returned.
        assertEquals(id, last("answers").get("QueID"));
        // Ravi is an expert (IsExpert "True") whose expert profile is not stored here yet.
        waitFor(() -> dialogText().contains("You are now Expert"));

        // Logging in as the asker replaces the stored login, so questionPage builds its screens as
        // that user.
        openMain(ASHA);
        Activity ashaPage = questionPage(id);
        ashaPage.findViewById(R.id.answer).performClick();
        AddAnswerQuestion own = follow(ashaPage, AddAnswerQuestion.class);
        ((EditText) own.findViewById(R.id.ed_answer)).setText("Update: it worked.");
        own.findViewById(R.id.tvadd).performClick();
        // Asha answers her own question: IsExpert "False" and no points, so the reply's message.
        waitFor(() -> dialogText().contains("Answer posted successfully"));
    }

    @Test
    public void feedCardFollowsAndUnfollowsReportsAndSharesAndRowsAnswerInline() throws Exception {
        // Two Education questions; the card shows the second, and the list's row 1 is the first.
        String first = ask(1, 4, "Free typing courses?");
        String second = ask(1, 4, "Exam fee for CCC?");
        MainActivity main = openMain(ASHA);
        chip(main, "Education");
        RecyclerView list = main.findViewById(R.id.Rv_question);
        waitFor(() -> list.getChildCount() == 2 && "Exam fee for CCC?".equals(text(main, R.id.tv_question)));

        main.findViewById(R.id.follow).performClick();
        waitFor(() -> webService().rows("qfollows").size() == 1);
        // The card's follow applies to the question shown on the card, the second one.
        assertEquals(second, last("qfollows").get("QueID"));
        // A second click unfollows and deletes the row, so qfollows becomes empty again.
        main.findViewById(R.id.follow).performClick();
        waitFor(() -> webService().rows("qfollows").isEmpty());

        main.findViewById(R.id.report).performClick();
        // Item 6 maps to Report_Type_ID 7, one more than the index.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(6);
        waitFor(() -> webService().rows("reports").size() == 1);
        assertEquals("7", last("reports").get("Report_Type_ID"));

        main.findViewById(R.id.share).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        // The card's share goes to one fixed app package, not to a chooser.
        assertEquals("com.whatsapp", share.getPackage());

        // Child 1 holds the first, older question, so the inline answer below is checked against
        // the id of first.
        View row = list.getChildAt(1);
        ((EditText) row.findViewById(R.id.et_send)).setText("Try the district centre.");
        row.findViewById(R.id.send).performClick();
        waitFor(() -> webService().rows("answers").size() == 1);
        assertEquals(first, last("answers").get("QueID"));
        // Answering from a feed row shows a points dialog that reads 20.
        waitFor(() -> dialogPoints().equals("20"));
    }

    @Test
    public void answersAreLikedAndUnlikedEachOnItsOwnRow() throws Exception {
        String id = ask(1, 1, "GST for a small kendra?");
        answer(id, 1, "Not below the limit.");
        answer(id, 2, "Ask a CA.");
        openMain(ASHA);
        Activity page = questionPage(id);
        RecyclerView answers = page.findViewById(R.id.rv_answer);
        waitFor(() -> answers.getChildCount() == 2);
        // Each row's upvote view is kept, so each row's state is checked apart from the other.
        TextView likeA = answers.getChildAt(0).findViewById(R.id.upvote), likeB = answers.getChildAt(1).findViewById(R.id.upvote);

        likeA.performClick();
        likeB.performClick();
        waitFor(() -> webService().rows("likes").size() == 2);
        // Liking turns only that row's label to "Unlike".
        assertEquals("Unlike", likeB.getText().toString());

        likeA.performClick();
        waitFor(() -> webService().rows("likes").size() == 1);
        assertEquals("Like", likeA.getText().toString());
        // After unliking row 0, the remaining like points at the second answer row's ID, so row 1
        // is bound to the second answer.
        assertEquals(webService().rows("answers").get(1).get("ID"), last("likes").get("RefID"));
    }

    @Test
    public void myQuestionsListTheUsersOwnWithTheAdminAnswerAndReadMore() throws Exception {
        String mine = ask(2, 3, "Is there a camp this month?");
        // Another user's question in the same category must not appear in my questions.
        ask(1, 3, "Someone else's question");
        set("questions", mine, "adminanswer", "Yes, on the 12th.");
        MainActivity main = openMain(ASHA);
        drawer(main, R.id.nav_my_Question);
        assertTrue(shown(main) instanceof My_AllQuestion);
        RecyclerView list = main.findViewById(R.id.Rv_question);
        waitFor(() -> list.getChildCount() == 1);
        String row = visibleText(list);
        // The row shows the question, the admin's answer and the answer count, which is 0 here.
        assertTrue(row, row.contains("Is there a camp this month?") && row.contains("Yes, on the 12th.") && row.contains("0 Answers"));

        list.getChildAt(0).findViewById(R.id.tv_readmore).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ViewQuestion.class.getName(), open.getComponent().getClassName());
        assertEquals(mine, open.getStringExtra("questionID"));
        // Read more passes both the question id and the asker's id, 2.
        assertEquals("2", open.getStringExtra("QuserID"));
    }

    @Test
    public void allQuestionsOpenFromTheFullViewControlWithBannerAndCategories() throws Exception {
        ask(1, 2, "Which laptop for billing?");
        ask(1, 1, "Loan for a new kendra?");
        MainActivity main = openMain(ASHA);
        main.findViewById(R.id.fullview).performClick();
        settle(100);
        assertTrue(shown(main) instanceof ViewAllQuestion);
        // The all-questions screen's banner has three pages, where the feed had two.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.pager)).getAdapter().getCount());

        chip(main, "Technology");
        RecyclerView list = main.findViewById(R.id.Rv_question);
        waitFor(() -> list.getChildCount() == 1);
        assertTrue(visibleText(list).contains("Which laptop for billing?"));
        // The row's ll view opens the question page.
        list.getChildAt(0).findViewById(R.id.ll).performClick();
        assertEquals(ViewQuestion.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void askBoxShowsTheSuggestionsAndOpensTheFeedWhenThereAreNone() throws Exception {
        ask(1, 1, "How to apply for a solar pump?");
        MainActivity main = openMain(ASHA);
        drawer(main, R.id.nav_home);
        assertTrue(shown(main) instanceof HomeFragment);
        // type waits past the ask box's two-second pause, so the suggestions are fetched.
        type(main, "solar");
        ListView suggestions = main.findViewById(R.id.listView);
        waitFor(() -> suggestions.getChildCount() == 1);
        // The single matching question is the only suggestion.
        assertEquals("How to apply for a solar pump?\n", visibleText(suggestions));

        // A word with no matching question switches the screen to the community feed.
        type(main, "tractor");
        waitFor(() -> shown(main) instanceof CommunityFragment);
    }

    /** The app closed within the ask box's two-second pause: the pending check finds its screen gone and asks nothing. */
    @Test
    public void askBoxLeftWithinItsPauseAsksNothing() {
        MainActivity main = openMain(ASHA);
        drawer(main, R.id.nav_home);
        ((EditText) main.findViewById(R.id.etyourquestion)).setText("solar");
        Instrumentation i = InstrumentationRegistry.getInstrumentation();
        // The activity is paused, stopped and destroyed through Instrumentation while its ask-box
        // check is still pending.
        i.callActivityOnPause(main);
        i.callActivityOnStop(main);
        i.callActivityOnDestroy(main);
        // The latest dialog before the pause runs out is kept; when no new dialog appears, the
        // pending check asked nothing.
        Dialog shown = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    /** Back on the feed and on all questions, each banner turns one page in five seconds: the left view's turning ended with it. */
    @Test
    public void bannersTurnOnePageInFiveSecondsAfterComingBack() {
        MainActivity main = openMain(ASHA);
        // Round 0 checks the feed; round 1 first opens all questions and then checks that screen.
        for (int screen = 0; screen < 2; screen++) {
            if (screen == 1) {
                main.findViewById(R.id.fullview).performClick();
                settle(100);
            }
            drawer(main, R.id.nav_home);
            // Going home and popping back returns to the screen left, which restarts its banner.
            main.getSupportFragmentManager().popBackStackImmediate();
            // Five seconds of main-looper time must turn the banner to page 1, not further.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
            assertEquals(1, ((ViewPager) shown(main).getView().findViewById(R.id.pager)).getCurrentItem());
        }
        // After the second round, the screen shown is still all questions.
        assertTrue(shown(main) instanceof ViewAllQuestion);
    }

    @Test
    public void aPictureThatCannotBeReadLeavesTheQuestionToBePosted() throws Exception {
        MainActivity main = openMain(ASHA);
        main.findViewById(R.id.edit).performClick();
        main.findViewById(R.id.ques).performClick();
        AddQuestion add = follow(main, AddQuestion.class);
        // A gallery pick that returns no data, followed by a camera shot whose storage cannot be
        // listed, must both fail without blocking the post.
        AppTestSupport.pickFromGallery(add, null);
        AppTestSupport.takePhotoWithUnlistableStorage(add);
        chip(add, "Health");
        ((EditText) add.findViewById(R.id.ettypeurques)).setText("Where is the nearest clinic?");
        add.findViewById(R.id.tvadd).performClick();
        waitFor(() -> !webService().rows("questions").isEmpty());
        assertEquals("Where is the nearest clinic?", last("questions").get("Question"));
    }

    @Test
    public void benefitsAskNowOpensAddQuestion() {
        MainActivity main = openMain(ASHA);
        main.findViewById(R.id.edit).performClick();
        main.findViewById(R.id.post).performClick();
        settle(100);
        assertTrue(shown(main) instanceof Benefits);
        main.findViewById(R.id.asknow).performClick();
        assertEquals(AddQuestion.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void anEmptyQuestionOrAnswerIsRefusedOnTheScreen() throws Exception {
        String id = ask(1, 1, "Any question");
        MainActivity main = openMain(ASHA);
        main.findViewById(R.id.edit).performClick();
        main.findViewById(R.id.ques).performClick();
        AddQuestion add = follow(main, AddQuestion.class);
        // With no chip chosen, the refusal is a dialog asking for a category.
        add.findViewById(R.id.tvadd).performClick();
        assertTrue(dialogText().contains("Please select category"));
        chip(add, "Business");
        add.findViewById(R.id.tvadd).performClick();
        // With a category but no text, the refusal is an error on the question field.
        assertEquals("Please fill question", ((EditText) add.findViewById(R.id.ettypeurques)).getError().toString());

        Activity page = questionPage(id);
        page.findViewById(R.id.send).performClick();
        // An empty inline answer puts an error on the answer field.
        assertEquals("please write answer", ((EditText) page.findViewById(R.id.et_send)).getError().toString());
        settle(200);
        // After a pause, only the seeded question exists and no answer was stored, so the refusals
        // never reached the service.
        assertEquals(1, webService().rows("questions").size());
        assertTrue(webService().rows("answers").isEmpty());
    }

    @Test
    public void aCategoryWithNoQuestionsSaysSo() throws Exception {
        ask(1, 1, "A business question");
        MainActivity main = openMain(ASHA);
        chip(main, "Business");
        waitFor(() -> "A business question".equals(text(main, R.id.tv_question)));
        // The dialog before the switch is kept, so the wait below needs a newly shown dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        chip(main, "Health");
        waitFor(() -> ShadowDialog.getLatestDialog() != before && dialogText().contains("No question posted in this category."));
    }

    @Test
    public void theChipsAppearWhenTheCategoryCacheLandsAfterTheFeedWasBuilt() {
        MainActivity main = openMain(ASHA);
        // Removing the cached categories before the feed is rebuilt leaves it with no chips.
        main.getSharedPreferences("Login", 0).edit().remove("select_category").commit();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_community);
        settle(100);
        RadioGroup chips = main.findViewById(R.id.category);
        assertEquals(0, chips.getChildCount());
        // Fetches the categories again; the chips must appear on the feed that was already built.
        UtilMethods.INSTANCE.select_category(main, null);
        waitFor(() -> chips.getChildCount() == 4);
    }

    @Test
    public void theFeedLoadsItsSecondPageAtTheEndOfTheFirstAndStopsAfterAShortPage() throws Exception {
        // 25 Technology questions, enough for the feed to need a second page.
        for (int i = 1; i <= 25; i++) ask(1, 2, "Question number " + i);
        MainActivity main = openMain(ASHA);
        chip(main, "Technology");
        RecyclerView list = main.findViewById(R.id.Rv_question);
        waitFor(() -> list.getAdapter().getItemCount() == 25 && list.getChildCount() == 25);
        // After the list fills, a further pause must leave the count at 25, with no rows loaded
        // twice.
        settle(300);
        assertEquals(25, list.getAdapter().getItemCount());
        assertTrue(visibleText(list).contains("Question number 1\n"));
        // The short second page asks for no third one, so no end-of-list refusal shows.
        assertTrue(dialogText().isEmpty());
    }

    @Test
    public void aQuestionNotYetApprovedStaysOutOfTheFeedAndDoesNotOpenFromMyQuestions() throws Exception {
        String id = ask(2, 1, "Pending question");
        set("questions", id, "Status", "D");
        ask(1, 2, "An approved question");
        MainActivity main = openMain(ASHA);
        chip(main, "Technology");
        waitFor(() -> "An approved question".equals(text(main, R.id.tv_question)));
        Dialog before = ShadowDialog.getLatestDialog();
        chip(main, "Business");
        // Business holds only the unapproved question, so that category counts as empty.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && dialogText().contains("No question posted in this category."));

        drawer(main, R.id.nav_my_Question);
        RecyclerView list = main.findViewById(R.id.Rv_question);
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.ll).performClick();
        // Opening it from my questions gives a not-approved dialog, and no screen is started.
        assertTrue(dialogText().contains("Your Question is not approved yet"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aQuestionOpenedWithItsIdOnlyFollowsItsAsker() throws Exception {
        String id = ask(1, 1, "Opened from a notification");
        openMain(ASHA);
        // An intent with only questionID, as a notification's tap sends, must load the question
        // and its asker.
        ViewQuestion page = Robolectric.buildActivity(ViewQuestion.class,
                new Intent().setClassName("com.ralsabex", ViewQuestion.class.getName()).putExtra("questionID", id)).setup().get();
        waitFor(() -> "Opened from a notification".equals(text(page, R.id.tv_question)));
        page.findViewById(R.id.follow).performClick();
        waitFor(() -> webService().rows("qfollows").size() == 1);
        // Follow works on that page too and stores the question's id.
        assertEquals(id, last("qfollows").get("QueID"));
    }

    // ---------------------------------------------------------------- helpers

    /** Logs the user in through the app's own login call, then starts the main screen. */
    private static MainActivity openMain(String email) {
        // The splash screen serves as the login call's context; its own startup opens the intro
        // first.
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Login by e-mail through the app's call, with an empty user type and the literal uid
        // "uid".
        UtilMethods.INSTANCE.User_login_by_deviceId2(splash, "", email, "uid", new CustomLoader(splash, android.R.style.Theme_Translucent_NoTitleBar));
        SharedPreferences p = splash.getSharedPreferences("Login", 0);
        // The login ends with the user's interests stored and the main screen started (the splash
        // itself opened the intro before, as it does for a user with no login).
        Intent[] next = {null};
        waitFor(() -> {
            // Drains every started intent and keeps the one for the main screen, skipping the
            // intro started before it.
            for (Intent i = shadowOf(splash).getNextStartedActivity(); i != null; i = shadowOf(splash).getNextStartedActivity()) {
                if (MainActivity.class.getName().equals(i.getComponent().getClassName())) next[0] = i;
            }
            // Login counts as done only when the main screen was started and both the interests
            // (AOIID) and the categories are cached, because the feed builds its chips from that
            // cache.
            return next[0] != null && !p.getString("AOIID", "").isEmpty() && !p.getString("select_category", "").isEmpty();
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        // Lets the main screen's first service calls finish before the caller uses it.
        settle(200);
        return main;
    }

    private static ViewQuestion openQuestionFromFeed(String email, String category, String question) {
        MainActivity main = openMain(email);
        chip(main, category);
        waitFor(() -> question.equals(text(main, R.id.tv_question)));
        // The card's answer button opens the question page.
        main.findViewById(R.id.answer).performClick();
        ViewQuestion page = follow(main, ViewQuestion.class);
        waitFor(() -> question.equals(text(page, R.id.tv_question)));
        return page;
    }

    /** The question's page as its feed card opens it, after the answers and the question have landed. */
    private static Activity questionPage(String id) {
        Map<String, String> q = null;
        // Finds the seeded row by id; an id that was never seeded leaves q null and fails below.
        for (Map<String, String> r : webService().rows("questions")) if (r.get("ID").equals(id)) q = r;
        // Indexed by CatID, with index 0 unused: CatID "3" picks "Health".
        String[] names = {"", "Business", "Technology", "Health", "Education"};
        // Built without an intent, so it relies on the login an earlier openMain stored.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(200);
        chip(main, names[Integer.parseInt(q.get("CatID"))]);
        String question = q.get("Question");
        RecyclerView list = main.findViewById(R.id.Rv_question);
        waitFor(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Clicks the row whose question matches; when none matches, follow fails on a null
            // intent.
            if (question.equals(((TextView) row.findViewById(R.id.tv_question)).getText().toString())) row.findViewById(R.id.ll).performClick();
        }
        ViewQuestion page = follow(main, ViewQuestion.class);
        waitFor(() -> question.equals(text(page, R.id.tv_question)));
        settle(100);
        return page;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Fails when nothing was started, and again when a different screen was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        T to = Robolectric.buildActivity(type, next).setup().get();
        settle(100);
        return to;
    }

    private static void chip(Activity a, String name) {
        RadioGroup group = a.findViewById(R.id.category);
        for (int i = 0; i < group.getChildCount(); i++) {
            if (((TextView) group.getChildAt(i)).getText().toString().equals(name)) {
                group.getChildAt(i).performClick();
                // A short settle after the click lets the category's load begin before the caller
                // waits on it.
                settle(50);
                return;
            }
        }
        // No chip with that exact label means the categories did not load.
        throw new AssertionError("no chip " + name);
    }

    private static void drawer(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        settle(100);
    }

    /** Types into the ask box and lets its two-second pause pass. */
    private static void type(MainActivity main, String text) {
        ((EditText) main.findViewById(R.id.etyourquestion)).setText(text);
        // 2100 ms of main-looper time carries past the ask box's two-second pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }

    private static Fragment shown(MainActivity main) {
        // The fragment currently in the main container, read by the tests to tell screens apart.
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Empty string when no dialog was shown or the latest was dismissed, so the contains
        // checks just wait.
        if (d == null || !d.isShowing()) return "";
        return visibleText(d.getWindow().getDecorView());
    }

    private static String dialogPoints() {
        Dialog d = ShadowDialog.getLatestDialog();
        View points = d == null ? null : d.findViewById(R.id.points);
        // Empty string when there is no dialog or it has no points view.
        return points == null ? "" : ((TextView) points).getText().toString();
    }

    // -- the web-service replacement, used to lay out data before the screens run

    private static String ask(int user, int category, String question) throws IOException {
        // Calls the service's insert method directly, with the picture and video fields left empty
        // and the question URL-encoded.
        post("insert_question", "UserID=" + user + "&CategoryID=" + category + "&Question=" + URLEncoder.encode(question, "UTF-8")
                + "&fileName=&iamgesbase64=&videourl=");
        // Relies on the new row being appended last, so its ID is that question's id.
        return last("questions").get("ID");
    }

    private static void answer(String questionId, int user, String text) throws IOException {
        String owner = null;
        // The asker's UserID is sent as QueUserID. An unknown id leaves it null, and the form then
        // carries the text "null".
        for (Map<String, String> r : webService().rows("questions")) if (r.get("ID").equals(questionId)) owner = r.get("UserID");
        post("insert_answer", "QueID=" + questionId + "&QueUserID=" + owner + "&AnsUserID=" + user + "&Answer="
                + URLEncoder.encode(text, "UTF-8") + "&fileName=&iamgesbase64=");
    }

    private static void post(String method, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(webService().baseUrl() + "/WebService.asmx/" + method).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // Any status other than 200 fails the seeding, before a screen can run on missing data.
        assertEquals(200, c.getResponseCode());
        // Closing the input stream completes the request.
        c.getInputStream().close();
    }

    private static Map<String, String> last(String table) {
        List<Map<String, String>> rows = webService().rows(table);
        // The last row in the table; an empty table throws.
        return rows.get(rows.size() - 1);
    }

    /** Sets a stored field the app has no call for (the admin's answer, approval), in the replacement's store. */
    @SuppressWarnings("unchecked")
    private static void set(String table, String id, String field, String value) throws Exception {
        // Reaches the service's store by reflection, through its "service" field and then that
        // object's "db" field.
        Object service = field(webService(), "service");
        Object store = field(service, "db");
        java.lang.reflect.Method t = store.getClass().getDeclaredMethod("t", String.class);
        t.setAccessible(true);
        // The store's t method returns the table's row list, and the matching row is changed in
        // place.
        for (Map<String, String> r : (List<Map<String, String>>) t.invoke(store, table)) if (r.get("ID").equals(id)) r.put(field, value);
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, so the field must be declared
        // there and not in a superclass.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
