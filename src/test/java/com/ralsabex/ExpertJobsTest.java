/*
 * Robolectric tests that drive the expert screens against the local web service that
 * AppTestSupport starts before each test. The helpers do four things: log a start-data user in
 * through the app's own API client and store the reply where the screens read it, start
 * MainActivity, follow each started intent into a built activity, and lay out list rows so their
 * text can be read. The web service's tables are then checked for the rows a follow writes or
 * removes. One test walks from the main screen through all experts to a follow and a profile. The
 * other feeds an Expertpost push message to the messaging service and checks the profile it opens.
 */
package com.ralsabex;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.ralsabex.Activity.ExpertAll;
import com.ralsabex.Activity.ExpertProfile;
import com.ralsabex.Activity.ViewExpertProfile;
import com.ralsabex.service.MyFirebaseMessagingService;
import com.ralsabex.Utils.ApiClient;
import com.ralsabex.Utils.EndPointInterface;
import com.ralsabex.Utils.LoginTypeResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static com.ralsabex.AppTestSupport.settle;
import static com.ralsabex.AppTestSupport.visibleText;
import static com.ralsabex.AppTestSupport.waitFor;
import static com.ralsabex.AppTestSupport.webService;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7, jobs 1 and 2: all experts, following one, an expert's profile and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class ExpertJobsTest {
    @Before
    public void setUp() {
        // The web service starts first, then the Firebase setup the app expects, before any test
        // makes a call.
        AppTestSupport.startWebService();
        firebase();
    }

    /** Firebase as the phone sets it up when the process starts, for tests that start past SplashScreen. */
    static void firebase() {
        AppTestSupport.startProviders();
    }

    static EndPointInterface api() {
        // Builds the endpoint on the app's own client, so test calls reach the same server the
        // screens use.
        return ApiClient.getClient().create(EndPointInterface.class);
    }

    /** Stores the server's login reply for a user of the start data, as the app's login does. */
    static void login(String user) throws Exception {
        // The call is synchronous, so the reply is stored before any screen starts and looks for
        // it.
        LoginTypeResponse reply = api().User_login_by_deviceId(user).execute().body();
        // commit rather than apply writes the preference at once, so the next activity built in
        // the test already sees the login.
        RuntimeEnvironment.getApplication().getSharedPreferences("Login", 0).edit()
                .putString("loginDetail", new Gson().toJson(reply)).commit();
    }

    static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the start-up requests finish, then drops the activities started during them, so
        // opened sees only what the test's clicks start.
        settle(300);
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** Builds the activity that one started last, checking it is of the given class. */
    static <T extends Activity> T opened(Activity from, Class<T> cls) {
        // Waits because a screen may start the next one only after an asynchronous reply; peek
        // leaves the intent queued and get then takes it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Lays a list out on a phone-sized area and gives the row at a position. */
    static View row(RecyclerView rv, int position) {
        // Scrolls, then measures and lays out at an exact 1080 by 1920 so the holder for the
        // position is bound; without the layout, findViewHolderForAdapterPosition gives null here.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Takes alternating key and value arguments, so hasRow("efollows", "FollowerUID", "2",
     * "FollowingUID", "1") is true only when a single row holds both values; an empty table gives
     * false.
     */
    static boolean hasRow(String table, String... keyValues) {
        for (Map<String, String> r : webService().rows(table)) {
            boolean all = true;
            for (int i = 0; i < keyValues.length; i += 2) all &= keyValues[i + 1].equals(r.get(keyValues[i]));
            if (all) return true;
        }
        return false;
    }

    @Test
    public void allExpertsListsTheExpertFollowsHimAndOpensHisProfile() throws Exception {
        login("asha");
        MainActivity main = startMain();
        main.findViewById(R.id.iv_experts).performClick();
        ExpertAll all = opened(main, ExpertAll.class);
        // Waits until the static list has an adapter holding exactly the one expert of the start
        // data.
        waitFor(() -> ExpertAll.rv_expert.getAdapter() != null && ExpertAll.rv_expert.getAdapter().getItemCount() == 1);
        View expert = row(ExpertAll.rv_expert, 0);
        String text = visibleText(expert);
        assertTrue(text, text.contains("ravi") && text.contains("Technology") && text.contains("0 Followers"));

        expert.findViewById(R.id.follow).performClick();
        // Following writes the pair of user 2 following user 1 on the server, and the row then
        // shows "You" ahead of the count, which stays at 0.
        waitFor(() -> hasRow("efollows", "FollowerUID", "2", "FollowingUID", "1"));
        assertTrue(visibleText(expert).contains("You, 0 Followers"));

        expert.findViewById(R.id.name).performClick();
        ExpertProfile profile = opened(all, ExpertProfile.class);
        assertTrue(visibleText(profile.getWindow().getDecorView()).contains("ravi"));
    }

    /** Text of the first row of one tab (0 answers, 1 posts, 2 questions) of an expert's profile. */
    static String tab(ExpertProfile profile, int index) {
        ViewPager pager = profile.findViewById(R.id.pager);
        // The pager keeps neighbouring pages alive, so the tab is found by its section_number
        // argument rather than by which fragment is showing.
        pager.setCurrentItem(index);
        settle(100);
        for (Fragment f : profile.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("section_number") == index) {
                return visibleText(row((RecyclerView) f.getView().findViewById(R.id.rv), 0));
            }
        }
        throw new AssertionError("no tab " + index);
    }

    @Test
    public void anExpertpostNotificationOpensTheProfileWithItsTabsFollowAndFullProfile() throws Exception {
        // Seeds an answer, an expert post and a second question, so each of the three profile tabs
        // has a first row to check.
        api().insert_question(2, 1, "How do I open a centre?", "", "", "").execute();
        // The answer needs the new question's ID, so it is read back from the service's table.
        String question = webService().rows("questions").get(0).get("ID");
        api().insert_answer(Integer.parseInt(question), 2, 1, "Apply on the portal.", "", "").execute();
        api().insert_question(1, 2, "Which printer lasts longest?", "", "", "").execute();
        api().insert_expert_post(1, "Aadhaar camp on Monday", "Ravi Kumar", "", "").execute();
        login("asha");

        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The data text joins the expert ID, name, the Expertpost type and the post text with
        // underscores.
        service.onMessageReceived(new RemoteMessage.Builder("ralsabex@fcm.googleapis.com")
                .addData("title", "Ravi Kumar").addData("text", "1_Ravi Kumar_Expertpost_Aadhaar camp on Monday").build());
        Application app = RuntimeEnvironment.getApplication();
        // The service has no activity of its own, so the start is looked for on the application.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ExpertProfile.class.getName(), intent.getComponent().getClassName());
        // started from the application, so in a task of its own
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        ExpertProfile profile = Robolectric.buildActivity(ExpertProfile.class, intent).setup().get();
        assertTrue(visibleText(profile.findViewById(R.id.tv_ExpertName)).contains("Ravi Kumar"));
        assertTrue(tab(profile, 0).contains("Apply on the portal."));
        assertTrue(tab(profile, 1).contains("Aadhaar camp on Monday"));
        assertTrue(tab(profile, 2).contains("Which printer lasts longest?"));

        // follow then unfollow, with the notification's unknown follower count
        TextView follow = profile.findViewById(R.id.tv_follow);
        // Each click toggles both the server row and the label, and the test waits on the row
        // before it checks the text.
        follow.performClick();
        waitFor(() -> hasRow("efollows", "FollowerUID", "2", "FollowingUID", "1"));
        assertEquals("Unfollow", follow.getText().toString());
        follow.performClick();
        waitFor(() -> !hasRow("efollows", "FollowerUID", "2", "FollowingUID", "1"));
        assertEquals("Follow", follow.getText().toString());

        // The full profile must show the expert's name and also his business name from the start
        // data.
        profile.findViewById(R.id.tv_viewprofile).performClick();
        ViewExpertProfile full = opened(profile, ViewExpertProfile.class);
        String text = visibleText(full.getWindow().getDecorView());
        assertTrue(text, text.contains("Ravi Kumar") && text.contains("Kumar Digital Seva"));
    }
}
