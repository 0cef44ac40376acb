/*
 * Drives the app's account flows end to end under Robolectric against the web-service replacement.
 * Each test starts at the launcher or a screen, taps and types as a user would, and uses follow to
 * build whichever screen the last one started. Outcomes are checked in three places: the "Login"
 * shared preferences, the replacement's tables read through rows and user, and the views of the
 * screen reached. setUp resets the replacement's data and clears the static interest selection, so
 * no test sees another's users or picks. Waits poll the main looper, because replies arrive on
 * background threads.
 */
package com.ralsabex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.internal.FacebookInitProvider;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.ralsabex.Activity.AddAnswerQuestion;
import com.ralsabex.Activity.AddQuestion;
import com.ralsabex.Activity.ExpertPosr;
import com.ralsabex.Activity.MyProfile;
import com.ralsabex.Activity.UpdateAoiFr;
import com.ralsabex.Utils.MobileActivityApi;
import com.ralsabex.Utils.MobileActivityApiOtpverify;
import com.ralsabex.Utils.RegisterActivity;

import com.ralsabex.Activity.SignIn;
import com.ralsabex.Activity.SignupFr;
import com.ralsabex.Activity.YourInterest;
import com.ralsabex.PaymentGateway.WebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 4: the account jobs, each run from the launcher as a user runs it. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Runs before every test: the replacement is started, or only reset when this sandbox already
     * runs it.
     */
    @Before
    public void setUp() {
        AppTestSupport.startWebService();
        // selectedAoiIds is static, so picks made on a sign-up screen in one test would otherwise
        // still be there for the next test in the same sandbox.
        SignupFr.selectedAoiIds.clear();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void startWithAStoredLoginPrefetchesTheLookupsAndOpensMain() {
        // Signing in stores a login. The lookups fetched along the way are then removed, so the
        // next launch has to fetch them again.
        signIn(startLoggedOut(), "Asha Verma", "asha.team@example.com");
        prefs().edit().remove("AOIID").remove("selectstate").remove("UserType").remove("selec_area_of_intrest").remove("select_category").apply();

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // With a stored login, the launcher must go straight to the main screen rather than the
        // intro.
        assertTrue(follow(splash) instanceof MainActivity);
        // Each removed key must be refilled. An empty string counts as not yet fetched, and each
        // wait fails after ten seconds.
        for (String key : new String[]{"selectstate", "UserType", "selec_area_of_intrest", "select_category", "AOIID"}) {
            AppTestSupport.waitFor(() -> !prefs().getString(key, "").isEmpty());
        }
    }

    @Test
    public void aNotificationLinkOpensItsPageUnderItsTitle() {
        // A launch carrying Title, Url and Message extras, as a notification tap delivers it, must
        // open the web page screen.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashScreen.class)
                .putExtra("Title", "New scheme").putExtra("Url", "https://portal.example/scheme").putExtra("Message", "Read about it");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, push).setup().get();
        WebViewActivity page = (WebViewActivity) follow(splash);
        assertEquals("New scheme", page.getTitle().toString());
        // The shadow WebView records the last URL it loaded, so this checks the page requested
        // without any network.
        assertEquals("https://portal.example/scheme", shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void theIntroIsShownWithoutALoginAndSkipGoesThroughInterestsToMain() {
        AppIntro intro = startLoggedOut();
        // Skip leads from the intro to the interests screen. Three tiles are tapped before the
        // bottom button, and the screen after it must be the main one.
        intro.findViewById(R.id.tvskip).performClick();
        YourInterest interests = (YourInterest) follow(intro);
        for (int id : new int[]{R.id.tv1, R.id.tv2, R.id.tv5}) {
            interests.findViewById(id).performClick();
        }
        interests.findViewById(R.id.btnbottom).performClick();
        assertTrue(follow(interests) instanceof MainActivity);
    }

    @Test
    public void signInWithAKnownAddressLogsInAndAnUnknownOneOpensSignUp() {
        AppIntro intro = startLoggedOut();
        MainActivity main = signIn(intro, "Asha Verma", "asha.team@example.com");
        assertNotNull(main);
        // The stored login is JSON text; matching the quoted EmailID pair checks which address it
        // was stored under.
        assertTrue(prefs().getString("loginDetail", "").contains("\"EmailID\":\"asha.team@example.com\""));
        // The expected UID comes from signing in to FirebaseAuth with the same address and the
        // test password. The app must have stored that same UID.
        String uid = FirebaseAuth.getInstance().signInWithEmailAndPassword("asha.team@example.com", "123456").getResult().getUser().getUid();
        assertEquals(uid, prefs().getString("FirebaseUID", ""));

        // A fresh SignIn with an address the replacement does not know must lead to the sign-up
        // form, prefilled with the address and started with flag "0".
        SignIn signIn = Robolectric.buildActivity(SignIn.class).setup().get();
        type(signIn, R.id.edit_text_fname, "Neha");
        type(signIn, R.id.edit_text_email_id, "neha@example.com");
        signIn.findViewById(R.id.submit).performClick();
        SignupFr signup = (SignupFr) follow(signIn);
        assertEquals("neha@example.com", text(signup, R.id.edit_text_email_id));
        assertEquals("0", signup.getIntent().getStringExtra("flag"));
    }

    @Test
    public void aReferralLinkStoresItsReferCode() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, referralLink("RLX1002")).setup().get();
        // The refer code must reach the Login preferences. The launcher then still goes on to the
        // main screen.
        AppTestSupport.waitFor(() -> prefs().getString("ReferCode", "").equals("RLX1002"));
        assertTrue(follow(splash) instanceof MainActivity);

        // a link with no refer code opens the app too
        SplashScreen plain = Robolectric.buildActivity(SplashScreen.class, dynamicLink("https://ralsabex.example/share")).setup().get();
        // follow waits for a next screen, so this fails if a link without a code stalls the
        // launcher.
        assertTrue(follow(plain) instanceof MainActivity);
    }

    @Test
    public void registerOpensWithNoStoredStatesAndHearsCitiesOnlyWhileShown() {
        ActivityController<RegisterActivity> shown = Robolectric.buildActivity(RegisterActivity.class).setup();
        // EventBus registration must follow the start/stop cycle: registered after setup, gone
        // after stop, back after restart.
        assertTrue(EventBus.getDefault().isRegistered(shown.get()));
        shown.pause().stop();
        assertFalse(EventBus.getDefault().isRegistered(shown.get()));
        shown.restart();
        assertTrue(EventBus.getDefault().isRegistered(shown.get()));
        shown.pause().stop().destroy();
    }

    @Test
    public void theIntroSignUpOpensRegisterWhoseNewNumberGoesOnToRegistration() {
        // A number unknown to the replacement goes past the OTP screen to registration, which
        // shows the number.
        Activity register = registerScreen(startLoggedOut(), "9876543210");
        assertTrue(register instanceof RegisterActivity);
        assertEquals("9876543210", text(register, R.id.MobileNo));
    }

    @Test
    public void otpLoginWithAKnownNumberLogsInUnderItsOwnUid() {
        AppIntro intro = startLoggedOut();
        intro.findViewById(R.id.tvlogin).performClick();
        // The OTP screen is confirmed without typing, so the code it opens with is accepted.
        MobileActivityApiOtpverify otp = otpScreen(follow(intro), R.id.mobile, "9000000002");
        otp.findViewById(R.id.okButton).performClick();
        assertTrue(follow(otp) instanceof MainActivity);
        assertTrue(prefs().getString("loginDetail", "").contains("\"MobileNo\":\"9000000002\""));
        // For an OTP login, the stored FirebaseUID is the mobile number itself.
        assertEquals("9000000002", prefs().getString("FirebaseUID", ""));
    }

    @Test
    public void aWrongOtpLogsNobodyIn() {
        AppIntro intro = startLoggedOut();
        intro.findViewById(R.id.tvlogin).performClick();
        MobileActivityApiOtpverify otp = otpScreen(follow(intro), R.id.mobile, "9000000002");
        // The OTP field opens holding the expected code. Typing 0000, or 1111 when the expected
        // code is 0000, always makes the typed code differ.
        String right = text(otp, R.id.edit_otp);
        type(otp, R.id.edit_otp, right.equals("0000") ? "1111" : "0000");
        otp.findViewById(R.id.okButton).performClick();
        // A refused code gives no single sign to wait for. The looper runs for a fixed 1.5
        // seconds, then the test checks that no screen started and no login was stored.
        AppTestSupport.settle(1500);
        assertNull(shadowOf(otp).getNextStartedActivity());
        // The empty default lets both a missing key and an empty value pass.
        assertEquals("", prefs().getString("loginDetail", ""));
    }

    @Test
    public void otpRegistrationWithStateAndCityLogsTheNewUserIn() {
        RegisterActivity register = registerScreen(startLoggedOut(), "9876543210");
        type(register, R.id.FullName, "Vikas Singh");
        type(register, R.id.Emailid, "vikas@example.com");
        // State row 2 and city row 2; the test expects them to be stored as State 2 and District
        // 3.
        pickStateAndCity(register, 2, 2);
        register.findViewById(R.id.Next).performClick();
        assertTrue(follow(register) instanceof MainActivity);
        Map<String, String> user = user("MobileNo", "9876543210");
        assertEquals("2", user.get("State"));
        assertEquals("3", user.get("District"));
        assertEquals("9876543210", prefs().getString("FirebaseUID", ""));
    }

    @Test
    public void aStateChangedAfterItsCitiesLoadedIsStoredWithACityOfTheSecondState() {
        RegisterActivity register = registerScreen(startLoggedOut(), "9876543211");
        type(register, R.id.FullName, "Vikas Singh");
        type(register, R.id.Emailid, "vikas@example.com");
        // The first state's cities load and one is picked, then a second state is chosen.
        // pickStateAndCity waits for the new city list, so city row 2 belongs to the second state.
        // District 5 must be stored, not the first state's city.
        pickStateAndCity(register, 2, 1);
        pickStateAndCity(register, 3, 2);
        register.findViewById(R.id.Next).performClick();
        assertTrue(follow(register) instanceof MainActivity);
        Map<String, String> user = user("MobileNo", "9876543211");
        assertEquals("3", user.get("State"));
        assertEquals("5", user.get("District"));
    }

    @Test
    public void aNewUserRegisteredByOtpFindsTheirQuestionInTheCommunityAfterARestart() {
        RegisterActivity register = registerScreen(startLoggedOut(), "9811122233");
        type(register, R.id.FullName, "Meera Das");
        type(register, R.id.Emailid, "meera@example.com");
        pickStateAndCity(register, 2, 2);
        register.findViewById(R.id.Next).performClick();
        MainActivity main = (MainActivity) follow(register);
        // Taps edit, then ques, on the main screen; the screen started next must be AddQuestion.
        main.findViewById(R.id.edit).performClick();
        main.findViewById(R.id.ques).performClick();
        AddQuestion add = (AddQuestion) follow(main);
        chip(add, "Health");
        type(add, R.id.ettypeurques, "Where can I print Aadhaar cards?");
        add.findViewById(R.id.tvadd).performClick();
        // The question must reach the replacement before the restart, or the community would have
        // nothing to show.
        AppTestSupport.waitFor(() -> rows("questions", "Question", "Where can I print Aadhaar cards?").size() == 1);

        // the app starts again: the launcher, with the login it stored, opens the main screen
        MainActivity again = (MainActivity) follow(Robolectric.buildActivity(SplashScreen.class).setup().get());
        // Once the Health chip is selected, the community must show the posted question in its
        // tv_question view.
        chip(again, "Health");
        AppTestSupport.waitFor(() -> "Where can I print Aadhaar cards?".equals(text(again, R.id.tv_question)));
    }

    @Test
    public void otpRegistrationWithTheCityPromptStillChosenIsNotSent() {
        RegisterActivity register = registerScreen(startLoggedOut(), "9876543210");
        type(register, R.id.FullName, "Vikas Singh");
        type(register, R.id.Emailid, "vikas@example.com");
        // City row 0 is the prompt. The form must be refused with a toast, and no user row may
        // exist for the number.
        pickStateAndCity(register, 2, 0);
        register.findViewById(R.id.Next).performClick();
        AppTestSupport.settle(1000);
        assertEquals("Please Select City", ShadowToast.getTextOfLatestToast());
        assertNull(user("MobileNo", "9876543210"));
    }

    @Test
    public void fullSignUpTakesTheFormThenThreeInterestsAndOpensMainWithItsShortcuts() {
        SplashScreen linked = Robolectric.buildActivity(SplashScreen.class, referralLink("RLX1001")).setup().get();
        AppTestSupport.waitFor(() -> !prefs().getString("ReferCode", "").isEmpty());
        // getNextStartedActivity removes one queued intent per call, so this empty loop stops once
        // none remain.
        while (shadowOf(linked).getNextStartedActivity() != null) {
            // the screens the link opened; the user starts the app again later
        }
        AppIntro intro = startLoggedOut();
        // firstlaunch is a static MainActivity field and so keeps its value between tests in one
        // sandbox. It is set to 0 before the flow; the end of the test checks the main screen's
        // shortcut bar.
        MainActivity.firstlaunch = 0;
        intro.findViewById(R.id.tvlogin).performClick();
        SignIn signIn = (SignIn) follow(intro);
        type(signIn, R.id.edit_text_fname, "Neha");
        type(signIn, R.id.edit_text_email_id, "neha@example.com");
        signIn.findViewById(R.id.submit).performClick();
        SignupFr signup = (SignupFr) follow(signIn);
        type(signup, R.id.edit_text_username, "neha");
        type(signup, R.id.edit_text_lname, "302001");
        type(signup, R.id.edit_block, "Amer");
        ((Spinner) signup.findViewById(R.id.usetType)).setSelection(2, false);
        ((Spinner) signup.findViewById(R.id.state)).setSelection(1, false);
        // User type row 2 and state row 1 are chosen without animation. Idling lets their
        // listeners run. The city list must then hold two rows, the prompt and one city, and is
        // idled again so the pick settles.
        idle();
        AppTestSupport.waitFor(() -> ((Spinner) signup.findViewById(R.id.city)).getCount() == 2);
        idle();

        // The form is sent with no mobile number. After a second of looper time, no user may exist
        // for the address.
        signup.findViewById(R.id.button_register).performClick();
        AppTestSupport.settle(1000);
        assertNull("an empty mobile number is refused", user("EmailID", "neha@example.com"));

        type(signup, R.id.edit_mobile, "9876500000");
        signup.findViewById(R.id.button_register).performClick();
        // A successful send both reveals the interest section and stores the login, and the wait
        // needs both.
        AppTestSupport.waitFor(() -> signup.findViewById(R.id.ll_AOI).isShown() && !prefs().getString("loginDetail", "").isEmpty());
        idle();
        Map<String, String> neha = user("EmailID", "neha@example.com");
        // State row 1 is stored as State 2 and its only city as District 2. The refer code kept
        // from the link must be sent with the new user.
        assertEquals("2", neha.get("State"));
        assertEquals("2", neha.get("District"));
        assertEquals("RLX1001", neha.get("RefrelCode"));

        signup.findViewById(R.id.button_next).performClick();
        // With no interest picked, Next must show the dialog asking for at least three.
        assertTrue(dialogText().contains("Please select atleast 3 Area of interest"));
        // Position 2 of the interest grid; its ll view is the tile that takes the tap.
        View health = ((RecyclerView) signup.findViewById(R.id.rv_area)).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll);
        health.performClick();
        // A picked tile switches its background to the button2 drawable, and the shadow records
        // which resource the drawable came from.
        assertEquals(R.drawable.button2, shadowOf(health.getBackground()).getCreatedFromResId());
        // reboundBox makes the row bind again; its check box must still show the pick.
        assertTrue("a rebound row keeps its check (issue 24)", reboundBox(signup, 2).isChecked());
        signup.findViewById(R.id.button_next).performClick();
        MainActivity main = (MainActivity) follow(signup);
        // The user ID is read from the stored row, and three interest rows must exist for it.
        assertEquals(3, rows("useraois", "UserID", neha.get("ID")).size());
        assertTrue(main.findViewById(R.id.ll_button).isShown());
    }

    @Test
    public void interestsPickedOnALeftSignUpDoNotCountOnTheNextOne() {
        startLoggedOut();
        // The first sign-up picks one tile and is then left with finish. The second sign-up in the
        // same test must start with no picks, so Next again asks for three; setUp clears the picks
        // only between tests.
        SignupFr first = registered("Neha", "neha@example.com", "9876500000");
        ((RecyclerView) first.findViewById(R.id.rv_area)).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll).performClick();
        first.finish();
        SignupFr again = registered("Mohan", "mohan@example.com", "9876500001");
        again.findViewById(R.id.button_next).performClick();
        assertTrue(dialogText().contains("Please select atleast 3 Area of interest"));
    }

    @Test
    public void theInterestsScreenOpensAndSavesBeforeAnyInterestIsStored() {
        signIn(startLoggedOut(), "Asha Verma", "asha.team@example.com");
        // Signing in fetches AOIID in the background. Waiting for it first keeps that reply from
        // refilling the key after it is removed.
        AppTestSupport.waitFor(() -> !prefs().getString("AOIID", "").isEmpty());
        prefs().edit().remove("AOIID").apply();
        Intent register = new Intent(RuntimeEnvironment.getApplication(), UpdateAoiFr.class).putExtra("flag", "0");
        // With flag "0" and no stored interests, the screen must still open and show its form.
        assertTrue(Robolectric.buildActivity(UpdateAoiFr.class, register).setup().get().findViewById(R.id.ll_form).isShown());

        // With flag "7", a single tap on row 2 must be saved at once as one interest row for user
        // 2.
        UpdateAoiFr edit = Robolectric.buildActivity(UpdateAoiFr.class, new Intent(register).putExtra("flag", "7")).setup().get();
        idle();
        ((RecyclerView) edit.findViewById(R.id.rv_area)).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll).performClick();
        AppTestSupport.waitFor(() -> rows("useraois", "UserID", "2").size() == 1);
    }

    @Test
    public void myProfileShowsTheUserAndUpdatesTheProfileAndTheInterests() {
        MainActivity main = signIn(startLoggedOut(), "Asha Verma", "asha.team@example.com");
        ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.edit).performClick();
        MyProfile profile = (MyProfile) follow(main);
        // visibleText gathers every shown TextView under the window, so the name is found wherever
        // the profile lays it out.
        assertTrue(AppTestSupport.visibleText(profile.getWindow().getDecorView()).contains("Asha Verma"));

        profile.findViewById(R.id.edit_profile).performClick();
        SignupFr update = (SignupFr) follow(profile);
        // The update form opens prefilled with the current name.
        assertEquals("Asha Verma", text(update, R.id.edit_text_fname));
        type(update, R.id.edit_text_fname, "Asha Verma Singh");
        Spinner cities = update.findViewById(R.id.city);
        // Before a state is chosen, the city list holds one row. Waiting for it lets the form's
        // own loading finish before the state changes.
        AppTestSupport.waitFor(() -> cities.getCount() == 1);
        ((Spinner) update.findViewById(R.id.state)).setSelection(1, false);
        idle();
        AppTestSupport.waitFor(() -> cities.getCount() == 2);
        cities.setSelection(1, false);
        idle();
        update.findViewById(R.id.button_register).performClick();
        // The save is seen once the Name column changes. The user name must stay as stored
        // earlier, while State 2 and District 3 come from state row 1 and city row 1.
        AppTestSupport.waitFor(() -> "Asha Verma Singh".equals(user("ID", "2").get("Name")));
        assertEquals("asha", user("ID", "2").get("UserName"));
        assertEquals("2", user("ID", "2").get("State"));
        assertEquals("3", user("ID", "2").get("District"));
        // The save is confirmed by an AlertDialog. Its positive button leads back to the profile,
        // which must then show the new name.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        profile = (MyProfile) follow(update);
        assertTrue(AppTestSupport.visibleText(profile.getWindow().getDecorView()).contains("Asha Verma Singh"));

        profile.findViewById(R.id.edit_aoi).performClick();
        UpdateAoiFr aois = (UpdateAoiFr) follow(profile);
        View health = ((RecyclerView) aois.findViewById(R.id.rv_area)).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll);
        health.performClick();
        assertEquals(R.drawable.button2, shadowOf(health.getBackground()).getCreatedFromResId());
        // On this screen a tap saves at once: one interest row for user 2 appears before Next is
        // tapped.
        AppTestSupport.waitFor(() -> rows("useraois", "UserID", "2").size() == 1);
        aois.findViewById(R.id.button_next).performClick();
        assertTrue(follow(aois) instanceof MainActivity);
        // Back on the main screen, the stored AOIID must hold the picked interest as an AOI entry.
        assertTrue(prefs().getString("AOIID", "").contains("\"AOI\":\"Health\""));

        // issue 24: Health is now stored; unchecked, it stays unchecked when its row binds again
        profile.findViewById(R.id.edit_aoi).performClick();
        // The profile built earlier is reused to reopen the interests. The stored interest must
        // show checked, even after a rebind.
        UpdateAoiFr again = (UpdateAoiFr) follow(profile);
        assertTrue(reboundBox(again, 2).isChecked());
        ((RecyclerView) again.findViewById(R.id.rv_area)).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll).performClick();
        // Unticking removes the stored row, and a later rebind must not bring the check back.
        AppTestSupport.waitFor(() -> rows("useraois", "UserID", "2").isEmpty());
        assertFalse(reboundBox(again, 2).isChecked());
    }

    @Test
    public void anExpertOfferedAfterAnAnswerFillsTheExpertFormAndPosts() throws Exception {
        // The question is placed directly in the replacement under user 2, so the account that
        // answers is a different one.
        String question = postQuestion("2", "How do I open a bank account for a customer?");
        MainActivity main = signIn(startLoggedOut(), "Ravi Kumar", "ravi.expert@example.com");
        // The answer screen is built straight from an intent with the extras it reads: category,
        // question text, asker, question ID, and "0" for view and answer_no.
        Intent answer = new Intent(main, AddAnswerQuestion.class).putExtra("catname", "Business")
                .putExtra("question", "How do I open a bank account for a customer?").putExtra("QuserID", "2")
                .putExtra("questionID", question).putExtra("view", "0").putExtra("answer_no", "0");
        AddAnswerQuestion answering = Robolectric.buildActivity(AddAnswerQuestion.class, answer).setup().get();
        type(answering, R.id.ed_answer, "Take two ID proofs to the branch.");
        answering.findViewById(R.id.tvadd).performClick();
        // Posting the answer makes the app offer expert status in a dialog, and its ok view is
        // tapped to accept.
        AppTestSupport.waitFor(() -> dialogText().contains("You are now Expert"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();

        SignupFr expert = (SignupFr) follow(answering);
        // The sign-up screen opened this way must show its expert section.
        assertTrue(expert.findViewById(R.id.ll_Expert).isShown());
        type(expert, R.id.Biodata, "Helps VLEs with banking.");
        type(expert, R.id.edit_text_company, "Kumar Digital Seva");
        type(expert, R.id.Exeriance, "9");
        type(expert, R.id.edit_text_keySkill, "Banking");
        ((Spinner) expert.findViewById(R.id.categoryType)).setSelection(2, false);
        // Category row 2 is chosen; the test expects it to be stored as ExpertCatID 3 on user 1's
        // row, together with the typed bio.
        idle();
        expert.findViewById(R.id.button_done).performClick();
        assertTrue(follow(expert) instanceof ExpertPosr);
        assertEquals("Helps VLEs with banking.", user("ID", "1").get("BioData"));
        assertEquals("3", user("ID", "1").get("ExpertCatID"));

        // A fresh main screen, built while the login is still stored, must now send the post
        // button to the expert post screen.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        again.findViewById(R.id.post).performClick();
        assertTrue(follow(again) instanceof ExpertPosr);
    }

    @Test
    public void logOutClearsTheLoginAndOpensSignIn() {
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.ralsabex.FacebookInitProvider"); // as the phone does at start
        MainActivity main = signIn(startLoggedOut(), "Asha Verma", "asha.team@example.com");
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        // The default "x" makes the check strict. The key must remain and hold an empty string,
        // since a removed key would return "x".
        assertEquals("", prefs().getString("loginDetail", "x"));
        assertTrue(follow(main) instanceof SignIn);
        // The main screen must finish as well as start SignIn, so back does not return to it.
        assertTrue(main.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    /** Starts the launcher with no login: the lookups are fetched and the intro opens. */
    private static AppIntro startLoggedOut(Intent launch) {
        // With no login, the launcher opens the intro. The four lookup keys are awaited so callers
        // can use states, user types, interests and categories straight away.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        AppIntro intro = (AppIntro) follow(splash);
        AppTestSupport.waitFor(() -> !prefs().getString("selectstate", "").isEmpty() && !prefs().getString("UserType", "").isEmpty()
                && !prefs().getString("selec_area_of_intrest", "").isEmpty() && !prefs().getString("select_category", "").isEmpty());
        return intro;
    }

    private static AppIntro startLoggedOut() {
        return startLoggedOut(new Intent(RuntimeEnvironment.getApplication(), SplashScreen.class));
    }

    /** The intent a dynamic link with this referral code delivers to the launcher. */
    private static Intent referralLink(String code) {
        // Builds the link address from referCode= followed by the code.
        return dynamicLink("https://ralsabex.example/referCode=" + code);
    }

    /** The intent a dynamic link to this address delivers to the launcher. */
    private static Intent dynamicLink(String url) {
        // The link data is serialized into the extra that Firebase Dynamic Links reads from the
        // launch intent. Both address fields carry the same URL, both numbers are zero, and the
        // last argument is null.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), SplashScreen.class);
        SafeParcelableSerializer.serializeToIntentExtra(new DynamicLinkData(url, url, 0, 0L, new Bundle(), null), link,
                "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        return link;
    }

    /** A screen's mobile-number button, the number, then the OTP screen it leads to. */
    private static MobileActivityApiOtpverify otpScreen(Activity from, int button, String number) {
        // The button opens the mobile-number screen. Its ok button, with the number typed, must
        // start the OTP screen.
        from.findViewById(button).performClick();
        MobileActivityApi mobile = (MobileActivityApi) follow(from);
        type(mobile, R.id.mobilenumber, number);
        mobile.findViewById(R.id.okButton).performClick();
        return (MobileActivityApiOtpverify) follow(mobile);
    }

    /** The intro's sign up with a new number, through its OTP, to the screen that follows. */
    private static RegisterActivity registerScreen(AppIntro intro, String number) {
        // The OTP screen is confirmed with the code it opens with, and a new number then leads to
        // registration.
        MobileActivityApiOtpverify otp = otpScreen(intro, R.id.tvsignup, number);
        otp.findViewById(R.id.okButton).performClick();
        return (RegisterActivity) follow(otp);
    }

    /** Picks a state row, waits for its cities (a new city list), then picks a city row (0 is the prompt). */
    private static void pickStateAndCity(RegisterActivity register, int state, int city) {
        Spinner cities = register.findViewById(R.id.spin_city);
        // The current adapter is kept so the wait can tell a fresh city list from the one already
        // shown. A count above 1 means at least one city besides the prompt row.
        SpinnerAdapter before = cities.getAdapter();
        ((Spinner) register.findViewById(R.id.spin_state)).setSelection(state, false);
        idle();
        AppTestSupport.waitFor(() -> cities.getAdapter() != before && cities.getCount() > 1);
        idle();
        cities.setSelection(city, false);
        idle();
    }

    private static Map<String, String> user(String key, String value) {
        List<Map<String, String>> found = rows("users", key, value);
        // The first matching row, or null when there is none.
        return found.isEmpty() ? null : found.get(0);
    }

    private static List<Map<String, String>> rows(String table, String key, String value) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : AppTestSupport.webService().rows(table)) {
            // Matching ignores case. A row missing the column gives null, which never matches;
            // value itself must not be null.
            if (value.equalsIgnoreCase(r.get(key))) out.add(r);
        }
        return out;
    }

    /** Posts a question straight to the web-service replacement; returns its ID. */
    private static String postQuestion(String userId, String question) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppTestSupport.webService().baseUrl() + "/WebService.asmx/insert_question?").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Only the question is URL-encoded; the other fields are sent as they are, empty ones
        // included.
        byte[] form = ("UserID=" + userId + "&CategoryID=1&fileName=&iamgesbase64=&videourl=&Question=" + URLEncoder.encode(question, "UTF-8")).getBytes("UTF-8");
        c.getOutputStream().write(form);
        // A 200 reply means the replacement took the post. The row is then read back, and get(0)
        // fails the test if nothing was stored.
        assertEquals(200, c.getResponseCode());
        List<Map<String, String>> qs = rows("questions", "Question", question);
        return qs.get(0).get("ID");
    }

    /** The intro's log in, then name and address: a known address ends on MainActivity. */
    private static MainActivity signIn(AppIntro intro, String name, String email) {
        intro.findViewById(R.id.tvlogin).performClick();
        SignIn signIn = (SignIn) follow(intro);
        type(signIn, R.id.edit_text_fname, name);
        type(signIn, R.id.edit_text_email_id, email);
        signIn.findViewById(R.id.submit).performClick();
        return (MainActivity) follow(signIn);
    }

    /** Sign in with a new address, then the sign-up form sent: the screen that shows the interests. */
    private static SignupFr registered(String name, String email, String mobile) {
        // SignIn is built directly rather than from the intro, so callers run startLoggedOut first
        // to have the lookups stored.
        SignIn signIn = Robolectric.buildActivity(SignIn.class).setup().get();
        type(signIn, R.id.edit_text_fname, name);
        type(signIn, R.id.edit_text_email_id, email);
        signIn.findViewById(R.id.submit).performClick();
        SignupFr signup = (SignupFr) follow(signIn);
        type(signup, R.id.edit_text_username, name);
        type(signup, R.id.edit_mobile, mobile);
        ((Spinner) signup.findViewById(R.id.usetType)).setSelection(2, false);
        ((Spinner) signup.findViewById(R.id.state)).setSelection(1, false);
        idle();
        AppTestSupport.waitFor(() -> ((Spinner) signup.findViewById(R.id.city)).getCount() == 2);
        idle();
        signup.findViewById(R.id.button_register).performClick();
        // The interest section shows only after a successful send, so callers get a registered
        // user whose interests are still unpicked.
        AppTestSupport.waitFor(() -> signup.findViewById(R.id.ll_AOI).isShown());
        idle();
        return signup;
    }

    /** Waits for the next screen that an activity starts and builds it with that intent. */
    @SuppressWarnings("unchecked")
    private static Activity follow(Activity from) {
        // A one-element array lets the lambda hand back the intent it finds.
        Intent[] next = {null};
        AppTestSupport.waitFor(() -> {
            // Each call removes one queued intent. Intents without a component are dropped, and
            // the loop stops at the first app screen; when the queue is empty, waitFor polls
            // again.
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
                if (i.getComponent() != null) { // others are share or web intents, not screens of the app
                    next[0] = i;
                    return true;
                }
            }
            return false;
        });
        try {
            // The class is loaded by name and built through create, start and resume with the same
            // intent, so its extras reach it. idle then runs the work it posted.
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
            Activity a = Robolectric.buildActivity(c, next[0]).setup().get();
            idle();
            return a;
        } catch (ClassNotFoundException e) {
            // A component naming a class that cannot be loaded fails the test.
            throw new AssertionError(e);
        }
    }

    /** The check box of an interest row after the grid binds its rows again, as after a data refresh. */
    private static CheckBox reboundBox(Activity screen, int position) {
        RecyclerView grid = screen.findViewById(R.id.rv_area);
        // notifyDataSetChanged forces every visible row to bind again, and idle runs the layout
        // pass that does it.
        grid.getAdapter().notifyDataSetChanged();
        idle();
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ch);
    }

    /** Lets posted work and layout passes run. */
    private static void idle() {
        // idleFor moves the main looper's clock on by 100 ms and runs tasks due in that span,
        // short delayed posts included. Work on other threads is not awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Empty when no dialog has been shown yet.
        return d == null ? "" : AppTestSupport.visibleText(d.getWindow().getDecorView());
    }

    private static void chip(Activity a, String name) {
        RadioGroup group = a.findViewById(R.id.category);
        // The category group fills from a reply, so it is awaited before searching. The first
        // child whose text matches exactly is tapped, and the test fails when none does.
        AppTestSupport.waitFor(() -> group.getChildCount() > 0);
        for (int i = 0; i < group.getChildCount(); i++) {
            if (((TextView) group.getChildAt(i)).getText().toString().equals(name)) {
                group.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no chip " + name);
    }

    private static SharedPreferences prefs() {
        // The same "Login" preferences file the app stores its login and lookups in.
        return RuntimeEnvironment.getApplication().getSharedPreferences("Login", Context.MODE_PRIVATE);
    }
}
