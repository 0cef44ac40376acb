/*
 * Robolectric tests drive pushes, the notification list and the chat screens end to end. Each test
 * logs a user in through the app's own login calls, then feeds data maps to the messaging service,
 * clicks views, and reads back the realtime database and the FCM sends the web service recorded.
 * Helpers turn a push into the newest shown Notification, turn a tap intent or a started intent
 * into a freshly built activity, and lay out RecyclerViews so their rows exist. The database lives
 * for the whole JVM, so every room key is built from the other member's uid, an underscore, and
 * this test's fresh uid.
 */
package com.ralsabex.Chat;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.RemoteMessage;
import com.ralsabex.Activity.ExpertProfile;
import com.ralsabex.Activity.SignIn;
import com.ralsabex.Activity.ViewPost;
import com.ralsabex.Activity.ViewQuestion;
import com.ralsabex.Activity.ViewQuiz;
import com.ralsabex.AppTestSupport;
import com.ralsabex.MainActivity;
import com.ralsabex.R;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.FirebaseChatMainApp;
import com.ralsabex.Utils.UtilMethods;
import com.ralsabex.service.MyFirebaseMessagingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubs.playservices.ShadowInstanceId;

import static com.ralsabex.AppTestSupport.visibleText;
import static com.ralsabex.AppTestSupport.waitFor;
import static com.ralsabex.AppTestSupport.webService;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pushes, the notification list and the chat screens (issue 10). The phone's Play Services,
 * which hand the app its instance id and token, are played by stubs' ShadowInstanceId; the
 * realtime database is the in-memory stand-in, one per JVM, which starts with the team's users,
 * so every test uses its own user uid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowInstanceId.class, instrumentedPackages = "com.google.firebase.iid")
public class ChatAndNotificationTest {
    // the team's users in stubs/realtime-database/start-data.json
    static final String SUPPORT = "By2QC3628GOz5qjte6QegfmZHzj1";
    /**
     * Uid of a second team member; a room with them has the key VIKRAM + "_" + the test's uid, as
     * the team-list and first-message tests assert.
     */
    static final String VIKRAM = "Vk7TeamMember0000000000002";

    Application app;
    /**
     * Chat uid of the logged-in user, made new in each setUp so that no user or room from an
     * earlier test in the same JVM matches it.
     */
    String uid;

    @Before
    public void setUp() {
        AppTestSupport.startWebService();
        app = RuntimeEnvironment.getApplication();
        // FirebaseApp must be initialised before any FirebaseDatabase or FirebaseAuth getInstance
        // call the tests make, so this runs in setUp before every test.
        FirebaseApp.initializeApp(app);
        // System.nanoTime gives a new value for each test, so a room key such as SUPPORT +
        // "_u123456789" is unique to it.
        uid = "u" + System.nanoTime();
    }

    // ---------------------------------------------------------------- helpers

    /** The value stored at a path of the realtime database (null: nothing). */
    static Object db(String path) {
        // A one-element array lets the anonymous listener hand its value out, because a local it
        // captures cannot be reassigned.
        final Object[] out = new Object[1];
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot s) {
                out[0] = s.getValue();
            }

            public void onCancelled(DatabaseError e) {
            }
        });
        // The array is read right after the listener is added, so a value comes back only if
        // onDataChange ran during that call; otherwise the result is null. Callers that may see
        // null poll through waitFor.
        return out[0];
    }

    /** Logs Ravi (ID 1) in with the app's e-mail login under this test's uid; returns the main screen. */
    MainActivity login(String email) {
        // setup() runs create, start and resume, so the main screen is live before the login call
        // gets it as its context.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UtilMethods.INSTANCE.User_login_by_deviceId2(main, "user", email, uid, new CustomLoader(main, android.R.style.Theme_Translucent_NoTitleBar));
        // Login is done only when both sides hold the e-mail: the "Login" preferences'
        // loginDetail, and the Users record under this uid. Each db call reads afresh, so the null
        // check and the equals check each make their own read.
        waitFor(() -> app.getSharedPreferences("Login", 0).getString("loginDetail", "").contains(email)
                && db("Users/" + uid + "/emailID") != null && db("Users/" + uid + "/emailID").equals(email));
        return main;
    }

    /**
     * Builds a new messaging service, fills a RemoteMessage with alternating key and value
     * arguments, and returns the last notification posted so far. Returns null when none has been
     * posted. An odd number of arguments throws on the missing value.
     */
    Notification push(String... keyValues) {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        RemoteMessage.Builder message = new RemoteMessage.Builder("x");
        // Pairs are taken two at a time: push("title", "T", "text", "x") adds title=T, then
        // text=x.
        for (int i = 0; i < keyValues.length; i += 2) message.addData(keyValues[i], keyValues[i + 1]);
        service.onMessageReceived(message.build());
        // The shadow NotificationManager keeps every notification posted during the test, so the
        // newest is at the end of the list.
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    static Intent tapOf(Notification n) {
        // The saved intent of the content PendingIntent is what a tap on the notification would
        // start; a notification with no content intent throws here.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    static <T extends Activity> T open(Intent next, Class<T> type) {
        // Fails fast when the intent names another screen. The same intent can be opened again, as
        // the live-chat test does to reopen the room.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static void send(ChatRoomfr room, String text) {
        ((EditText) room.findViewById(R.id.et_message)).setText(text);
        // The text is set before the click so the send handler reads it from et_message.
        room.findViewById(R.id.tv_send).performClick();
    }

    static View row(Activity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        // A RecyclerView makes no child views until it is measured and laid out. The fixed 1000 by
        // 2000 box gives it room for the rows these tests read.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        // The position is a child index among the laid-out views, not an adapter position; beyond
        // the last child it yields null.
        return rv.getChildAt(position);
    }

    /** The shown row of a list whose text starts with the given text. */
    static View rowWith(Activity a, int list, String start) {
        // Called only to force measure and layout, so the children scanned below exist.
        row(a, list, 0);
        RecyclerView rv = a.findViewById(list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Rows are matched by the start of their visible text. Tests pass a name followed by a
            // newline, so one name cannot match a longer name it prefixes.
            if (visibleText(rv.getChildAt(i)).startsWith(start)) return rv.getChildAt(i);
        }
        // The error lists the whole visible text of the list, showing which rows were there.
        throw new AssertionError("no row " + start + " in " + visibleText(rv));
    }

    /** An expert-post push opens the expert's profile once its replies are in. */
    void awaitExpertProfile() {
        waitFor(() -> {
            // getNextStartedActivity removes each intent it returns, so any other started screens
            // are dropped while waiting for the profile.
            Intent started = shadowOf(app).getNextStartedActivity();
            return started != null && started.getComponent().getClassName().equals(ExpertProfile.class.getName());
        });
    }

    static Map room(String key) {
        // Raw Map cast of the room's stored fields; null when no room exists at that key.
        return (Map) db("Room/" + key);
    }

    // ---------------------------------------------------------------- the jobs

    @Test
    public void job1_aPushIsStoredAndShownAndItsTapOpensWhatItNames() {
        login("ravi.expert@example.com");
        // A token refresh delivered to a new service instance must end up in the "Login"
        // preferences under FCMTOKEN.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("new-token");
        assertEquals("new-token", app.getSharedPreferences("Login", 0).getString("FCMTOKEN", ""));

        // The text carries an id before the first underscore and the shown text after the colon.
        // "12_Answered  your Question : Use UPI" gives questionID 12 and the content text " Use
        // UPI", with its leading space kept.
        Notification n = push("title", "Asha Verma", "text", "12_Answered  your Question : Use UPI");
        assertEquals("Asha Verma", shadowOf(n).getContentTitle());
        assertEquals(" Use UPI", shadowOf(n).getContentText());
        Intent tap = tapOf(n);
        assertEquals(ViewQuestion.class.getName(), tap.getComponent().getClassName());
        assertEquals("12", tap.getStringExtra("questionID"));
        // The push is also stored in the app's local notification table for user ID "1".
        assertEquals(1, new com.ralsabex.Utils.DatabaseHandler(app).getAllNotfication("1").size());
    }

    @Test
    public void job2_theBellListsMyNotificationsNewestFirstAndATapOpensWhatItNames() throws Exception {
        MainActivity main = login("ravi.expert@example.com");
        push("title", "Asha Verma", "text", "12_Answered  your Question : Use UPI");
        // Puts time between the two pushes, so the newest-first order checked below has a gap to
        // sort on.
        Thread.sleep(5);
        push("title", "Asha Verma", "text", "7_commented on your post :Nice");

        main.findViewById(R.id.notification).performClick();
        AppTestSupport.settle(100);
        View first = row(main, R.id.rv, 0);
        // Row 0 is the comment push sent second, and row 1 is the earlier answer push. Both rows
        // carry the sender title, the action label and its text, then an age.
        assertEquals("Asha Verma\nCommented on your postNice\nCommented just now\n", visibleText(first));
        assertEquals("Asha Verma\nAnswered your Question Use UPI\nAnswered just now\n", visibleText(row(main, R.id.rv, 1)));
        // The comment row's tap must carry its id, 7, as PostID.
        first.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ViewPost.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("PostID"));
    }

    @Test
    public void job3_liveChatOpensTheWelcomeRoomWhereMyMessagesStand() {
        MainActivity main = login("ravi.expert@example.com");
        // The live-chat button starts the room screen; its intent is kept so the room can be
        // opened a second time.
        main.findViewById(R.id.livechat).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        ChatRoomfr room = open(next, ChatRoomfr.class);
        assertTrue(visibleText(room.getWindow().getDecorView()).contains("Welcome to VLE SOCIETY!"));
        send(room, "Where is my order?");

        // Reopening with the same intent shows the stored history, so the sent message must come
        // back from the database rather than from the first screen.
        ChatRoomfr again = open(next, ChatRoomfr.class);
        String shown = visibleText(again.getWindow().getDecorView());
        assertTrue(shown, shown.startsWith("Acme Support Team\n\nWelcome to VLE SOCIETY!"));
        assertTrue(shown, shown.contains("Where is my order?"));
    }

    @Test
    public void job4_afterASignInTheTeamListShowsBothMembersAndATapOpensTheRoomOfTheOneTapped() {
        SignIn signIn = Robolectric.buildActivity(SignIn.class).setup().get();
        ((EditText) signIn.findViewById(R.id.edit_text_fname)).setText("Ravi Kumar");
        ((EditText) signIn.findViewById(R.id.edit_text_email_id)).setText("ravi.expert@example.com");
        signIn.findViewById(R.id.submit).performClick();
        // The uid the sign-in produced is fetched from FirebaseAuth, so the database check and the
        // room key below use that uid and not this test's uid.
        String me = FirebaseAuth.getInstance().signInWithEmailAndPassword("ravi.expert@example.com", "123456").getResult().getUser().getUid();
        waitFor(() -> "ravi.expert@example.com".equals(db("Users/" + me + "/emailID")));
        chat_group_user rooms = Robolectric.buildActivity(chat_group_user.class).setup().get();
        rooms.findViewById(R.id.tv_team).performClick();
        Fragment_chat_user team = open(shadowOf(rooms).getNextStartedActivity(), Fragment_chat_user.class);
        // Going from the rooms list to the team list finishes the rooms screen.
        assertTrue(rooms.isFinishing());

        // Exactly two team members are listed; the logged-in user is not one of them.
        assertEquals(2, ((RecyclerView) team.findViewById(R.id.recycler_view_all_user_listing)).getAdapter().getItemCount());
        rowWith(team, R.id.recycler_view_all_user_listing, "Vikram\n").performClick();
        Intent next = shadowOf(team).getNextStartedActivity();
        // Tapping a team member opens the room keyed by that member's uid, an underscore, then the
        // signed-in uid.
        assertEquals(VIKRAM + "_" + me, next.getStringExtra("Room"));
        assertTrue(visibleText(open(next, ChatRoomfr.class).getWindow().getDecorView()).startsWith("Vikram\n"));
        rowWith(team, R.id.recycler_view_all_user_listing, "Asha\n").performClick();
        ChatRoomfr room = open(shadowOf(team).getNextStartedActivity(), ChatRoomfr.class);
        // The support member's room with me is the room made at login.
        assertTrue(visibleText(room.getWindow().getDecorView()).contains("Welcome to VLE SOCIETY!"));

        team.findViewById(R.id.my_chat).performClick();
        open(shadowOf(team).getNextStartedActivity(), chat_group_user.class);
        assertTrue(team.isFinishing());
    }

    @Test
    public void job5_myChatRoomsShowTheOtherPartyLastMessageAgeAndUnreadAndReopen() {
        login("ravi.expert@example.com");
        // A chat push opens the rooms, as the notification's tap does.
        Intent tap = tapOf(push("title", "Asha", "usertype", "VLE SOCIETY TEAM", "body", "Hello"));
        chat_group_user rooms = open(tap, chat_group_user.class);
        View welcome = row(rooms, R.id.recycler_view_group, 0);
        // The only room is the one made at login, showing the other party's name, the welcome
        // message and its age.
        assertEquals("Asha Verma\nWelcome to Vle Society\njust now\n", visibleText(welcome));

        welcome.performClick();
        Intent next = shadowOf(rooms).getNextStartedActivity();
        assertEquals(SUPPORT + "_" + uid, next.getStringExtra("Room"));
        ChatRoomfr room = open(next, ChatRoomfr.class);
        assertTrue(visibleText(room.getWindow().getDecorView()).contains("Welcome to VLE SOCIETY!"));
    }

    @Test
    public void job6_aSentMessageIsStoredUpdatesTheRoomAndNotifiesTheReceiver() {
        MainActivity main = login("ravi.expert@example.com");
        main.findViewById(R.id.livechat).performClick();
        // The controller is kept so the room can be paused later and the open-chat flag checked
        // again.
        ActivityController<ChatRoomfr> controller = Robolectric.buildActivity(ChatRoomfr.class, shadowOf(main).getNextStartedActivity()).setup();
        assertTrue(FirebaseChatMainApp.isChatActivityOpen());
        send(controller.get(), "Where is my order?");

        String key = SUPPORT + "_" + uid;
        Map messages = (Map) db("Message/" + key);
        // Two messages: the welcome message stored at login, and the one just sent.
        assertEquals(2, messages.size());
        boolean found = false;
        for (Object m : messages.values()) {
            Map message = (Map) m;
            if ("Where is my order?".equals(message.get("message"))) {
                found = true;
                assertEquals(uid, message.get("senderUserID"));
                assertEquals(SUPPORT, message.get("recieverUserID"));
            }
        }
        assertTrue(found);
        assertEquals("Where is my order?", room(key).get("lastMessage"));
        // The receiver's unread count includes the welcome message and the new one, so it is 2.
        assertEquals(2L, room(key).get("toReadCount"));
        // The FCM send happens off the main thread, so the test polls until the web service has
        // recorded exactly one.
        waitFor(() -> webService().sent("fcm").size() == 1);
        Map<String, String> fcm = webService().sent("fcm").get(0);
        assertEquals("token-of-asha-phone", fcm.get("to"));
        assertEquals("Where is my order?", fcm.get("data.body"));
        assertEquals("Ravi Kumar", fcm.get("data.title"));
        assertEquals("VleUser", fcm.get("data.usertype"));

        controller.pause();
        // Pausing the room clears the flag that isChatActivityOpen reports.
        assertFalse(FirebaseChatMainApp.isChatActivityOpen());
    }

    // ---------------------------------------------------------------- the rules they rest on

    @Test
    public void theServiceRoutesEachKeyword() {
        login("ravi.expert@example.com");
        // Each row holds the push text, the expected screen class, the extra's key and that
        // extra's expected value. The expert-post row expects no "notification" extra, so null is
        // the value compared.
        String[][] routes = {
                {"12_Answered  your Question :x", ViewQuestion.class.getName(), "questionID", "12"},
                {"7_commented on your post :x", ViewPost.class.getName(), "PostID", "7"},
                {"8_Admin replied :x", ViewPost.class.getName(), "PostID", "8"},
                {"5_Posted New Video :x", MainActivity.class.getName(), "VedioID", "5"},
                {"3_Posted New Quiz :x", ViewQuiz.class.getName(), "PostID", "3"},
                {"4_Posted New Article :x", MainActivity.class.getName(), "ArtileID", "4"},
                {"1_Ravi Kumar_Expertpost :x", MainActivity.class.getName(), "notification", null},
        };
        for (String[] r : routes) {
            Notification n = push("title", "T", "text", r[0]);
            // Every route shows only the text after the colon, "x", as the content text.
            assertEquals(r[0], "x", shadowOf(n).getContentText());
            Intent tap = tapOf(n);
            assertEquals(r[0], r[1], tap.getComponent().getClassName());
            assertEquals(r[0], r[3], tap.getStringExtra(r[2]));
        }
        // The expert post opens the expert's profile at once.
        assertEquals("1", app.getSharedPreferences("Login", 0).getString("expertID", ""));
        awaitExpertProfile();
    }

    @Test
    public void theListRoutesEachKeywordAndLabelsAnExpertPost() {
        MainActivity main = login("ravi.expert@example.com");
        String[] texts = {"4_Posted New Article :Budget", "3_Posted New Quiz :Safety", "1_Ravi Kumar_Expertpost :Tips"};
        // Pushed in the order article, quiz, expert post, so the newest-first list shows the
        // expert post at row 0 and the article at row 2.
        for (String t : texts) push("title", "T", "text", t);
        // The expert-post push starts the profile screen; waiting for it drains that intent, so
        // the taps below read only the list's own intents.
        awaitExpertProfile();
        main.findViewById(R.id.notification).performClick();
        AppTestSupport.settle(100);

        View expertPost = row(main, R.id.rv, 0);
        // The expert-post row shows the text after the colon followed by "posted", with the age
        // label "Posted".
        assertEquals("T\nTips posted\nPosted just now\n", visibleText(expertPost));
        row(main, R.id.rv, 1).performClick();
        assertEquals(ViewQuiz.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        row(main, R.id.rv, 2).performClick();
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals("4", article.getStringExtra("ArtileID"));
    }

    @Test
    public void aChatPushOpensTheRoomsAndIsNotStoredAsAFeedNotification() {
        login("ravi.expert@example.com");
        Notification n = push("title", "Asha", "usertype", "VLE SOCIETY TEAM", "body", "Your order ships today");
        assertEquals("Your order ships today", shadowOf(n).getContentText());
        assertEquals(chat_group_user.class.getName(), tapOf(n).getComponent().getClassName());
        // A chat push is shown but is not saved, so the local table stays empty.
        assertEquals(0, new com.ralsabex.Utils.DatabaseHandler(app).getAllNotfication("1").size());
    }

    @Test
    public void eachUserSeesOnlyTheirOwnNotifications() {
        login("ravi.expert@example.com");
        push("title", "T", "text", "12_Answered  your Question : for Ravi");
        // The second login stores the other user's details on the same phone, and the bell then
        // lists only the push that came after it.
        MainActivity asha = login("asha.team@example.com");
        push("title", "T", "text", "13_Answered  your Question : for Asha");

        asha.findViewById(R.id.notification).performClick();
        AppTestSupport.settle(100);
        RecyclerView rv = asha.findViewById(R.id.rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("T\nAnswered your Question for Asha\nAnswered just now\n", visibleText(row(asha, R.id.rv, 0)));
    }

    @Test
    public void anEmptyMessageIsNotSent() {
        MainActivity main = login("ravi.expert@example.com");
        main.findViewById(R.id.livechat).performClick();
        ChatRoomfr room = open(shadowOf(main).getNextStartedActivity(), ChatRoomfr.class);
        // A message of spaces only must not be stored, must not change lastMessage and must not
        // trigger an FCM send.
        send(room, "   ");
        // The count of 1 is the welcome message alone.
        assertEquals(1, ((Map) db("Message/" + SUPPORT + "_" + uid)).size());
        assertEquals("Welcome to Vle Society", room(SUPPORT + "_" + uid).get("lastMessage"));
        // Waits long enough for a send that was started to be recorded before the FCM list is
        // checked.
        AppTestSupport.settle(300);
        assertTrue(webService().sent("fcm").isEmpty());
    }

    @Test
    public void eachSidesUnreadCountRisesWithTheOthersMessagesAndClearsWhenItOpensTheRoom() {
        login("ravi.expert@example.com");
        String key = SUPPORT + "_" + uid;
        // Me, the room's admin, opening it from my rooms.
        chat_group_user mine = Robolectric.buildActivity(chat_group_user.class).setup().get();
        row(mine, R.id.recycler_view_group, 0).performClick();
        // Entering from the rooms list makes this user the room's admin side, whose messages count
        // as unread for the receiver.
        ActivityController<ChatRoomfr> me = Robolectric.buildActivity(ChatRoomfr.class, shadowOf(mine).getNextStartedActivity()).setup();
        send(me.get(), "one");
        send(me.get(), "two");
        // The room is fully destroyed before the other side is played, so its listeners cannot
        // clear the counts.
        me.pause().stop().destroy();
        // The welcome message plus "one" and "two" make 3 unread for the receiver; the sender's
        // own count stays 0.
        assertEquals(3L, room(key).get("toReadCount"));
        assertEquals(0L, room(key).get("senderReadCount"));

        // The support member on this phone: their list shows 3 unread; opening clears them.
        app.getSharedPreferences("Login", 0).edit().putString("FirebaseUID", SUPPORT).commit();
        chat_group_user theirs = Robolectric.buildActivity(chat_group_user.class).setup().get();
        View row = row(theirs, R.id.recycler_view_group, 0);
        // The support side's row shows the sender's name, the last message, its age and the unread
        // count of 3.
        assertEquals("Ravi Kumar\ntwo\njust now\n3\n", visibleText(row));
        row.performClick();
        Intent next = shadowOf(theirs).getNextStartedActivity();
        // Opened from the receiver's side, the intent marks that side with ChatRoomAdmin set to
        // "Reciever".
        assertEquals("Reciever", next.getStringExtra("ChatRoomAdmin"));
        ChatRoomfr support = open(next, ChatRoomfr.class);
        // Opening the room as the receiver resets toReadCount to 0.
        assertEquals(0L, room(key).get("toReadCount"));
        send(support, "It ships today");
        // A message from the receiver side raises the other counter, senderReadCount, from 0 to 1.
        assertEquals(1L, room(key).get("senderReadCount"));
    }

    @Test
    public void theDeviceIdLoginKeepsTheChatUidTheLiveChatOpens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The other login call, with no user-type argument, must still make the welcome room under
        // this uid, which the live-chat button then opens.
        UtilMethods.INSTANCE.User_login_by_deviceId(main, "ravi.expert@example.com", uid, new CustomLoader(main, android.R.style.Theme_Translucent_NoTitleBar));
        waitFor(() -> db("Room/" + SUPPORT + "_" + uid) != null);
        main.findViewById(R.id.livechat).performClick();
        ChatRoomfr room = open(shadowOf(main).getNextStartedActivity(), ChatRoomfr.class);
        assertTrue(visibleText(room.getWindow().getDecorView()).contains("Welcome to VLE SOCIETY!"));
    }

    @Test
    public void aUserRecordLackingItsFieldsIsSkippedAndTheTeamIsStillListed() {
        login("ravi.expert@example.com");
        // sorts before the team's users
        DatabaseReference broken = FirebaseDatabase.getInstance().getReference().child("Users/0" + uid);
        // The record has only emailID, lacking the other fields a listed user has.
        broken.setValue(Collections.singletonMap("emailID", "broken@example.com"));
        try {
            Fragment_chat_user team = Robolectric.buildActivity(Fragment_chat_user.class).setup().get();
            assertEquals(2, ((RecyclerView) team.findViewById(R.id.recycler_view_all_user_listing)).getAdapter().getItemCount());
        } finally {
            // The database lasts for the whole JVM, so the broken record is removed even when the
            // assertion fails.
            broken.setValue(null);
        }
    }

    @Test
    public void aFirstMessageToAnotherTeamMemberMakesTheirRoomInBothLists() {
        login("ravi.expert@example.com");
        Fragment_chat_user team = Robolectric.buildActivity(Fragment_chat_user.class).setup().get();
        rowWith(team, R.id.recycler_view_all_user_listing, "Vikram\n").performClick();
        ChatRoomfr room = open(shadowOf(team).getNextStartedActivity(), ChatRoomfr.class);
        // A room with no messages yet shows the member's name and then the send control.
        assertTrue(visibleText(room.getWindow().getDecorView()).startsWith("Vikram\nSend"));
        send(room, "Hello Vikram");

        String key = VIKRAM + "_" + uid;
        // The first sender becomes the room's admin, and the receiver has 1 unread.
        assertEquals(uid, room(key).get("roomAdmin"));
        assertEquals(1L, room(key).get("toReadCount"));
        // The receiver's UserRoom entry holds the room key, which puts the room in their rooms
        // list too.
        assertEquals(key, db("UserRoom/" + VIKRAM + "/" + key));
        chat_group_user mine = Robolectric.buildActivity(chat_group_user.class).setup().get();
        // The sender's rooms list shows the new room with the other member's name, the message and
        // its age.
        assertEquals("Vikram\nHello Vikram\njust now\n", visibleText(row(mine, R.id.recycler_view_group, 0)));
        waitFor(() -> webService().sent("fcm").size() == 1);
        // The FCM send is addressed to the receiving member's token.
        assertEquals("token-of-vikram-phone", webService().sent("fcm").get(0).get("to"));
    }
}
