/*
 * Covers the liked-by-me screen and the request form. The liked test seeds likes through
 * UtilMethods, opens LkedByMe, and checks each of its two pager pages. It then taps each row and
 * checks that the right video or article fragment opens with the right id. The request tests fill
 * the form, optionally pick a type, and tap request. They then check one of three things: the row
 * stored under "feedback", the message in a dialog, or the validation that stops the send.
 * dialogMessage reads dialog text through Robolectric's record of shown dialogs.
 */
package com.ralsabex.media;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralsabex.AppTestSupport;
import com.ralsabex.Fragment.ArticleFullView;
import com.ralsabex.Fragment.HomeFullFragment;
import com.ralsabex.Fragment.LkedByMe;
import com.ralsabex.MainActivity;
import com.ralsabex.R;
import com.ralsabex.Utils.UtilMethods;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.ralsabex.AppTestSupport.settle;
import static com.ralsabex.AppTestSupport.waitFor;
import static com.ralsabex.AppTestSupport.webService;
import static com.ralsabex.media.MediaScreens.drawer;
import static com.ralsabex.media.MediaScreens.loggedIn;
import static com.ralsabex.media.MediaScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LikedAndRequestTest {
    @Before
    public void setUp() {
        AppTestSupport.startWebService();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void likedByMeListsTheUsersLikedVideosAndArticlesAndTheirRowsOpenThem() {
        MainActivity main = loggedIn();
        // Seeds a like for video 3 and one for article 2 without opening either screen, so each
        // tab of the liked screen has exactly one row.
        UtilMethods.INSTANCE.Add_Video_Like(main, 3, 1, null, null);
        UtilMethods.INSTANCE.Add_Article_Like(main, 2, 1, null);
        // The drawer is opened only once both rows are stored, or a list could come back short.
        waitFor(() -> webService().rows("likes").size() == 2);

        drawer(main, R.id.nav_liked);
        LkedByMe liked = (LkedByMe) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        ViewPager pager = liked.getView().findViewById(R.id.pager);
        // Page 0 of the pager holds the videos and page 1 the articles. Both are read straight
        // from the pager's children, so both pages must already be created.
        RecyclerView videos = pager.getChildAt(0).findViewById(R.id.rv);
        RecyclerView articles = pager.getChildAt(1).findViewById(R.id.rv);
        waitFor(() -> videos.getAdapter() != null && articles.getAdapter() != null);
        assertEquals(1, videos.getAdapter().getItemCount());
        assertEquals(1, articles.getAdapter().getItemCount());
        View video = row(videos, 0);
        assertEquals("Keeping customer data safe", text(video, R.id.tv_title));
        video.findViewById(R.id.iv_play).performClick();
        settle(200);
        // The video screen is a framework fragment, so it is found through getFragmentManager; the
        // article below uses getSupportFragmentManager.
        HomeFullFragment shown = (HomeFullFragment) main.getFragmentManager().findFragmentById(R.id.fragment_container);
        // The "VedioID" argument carries the liked video's id, 3, from the row to the player.
        assertEquals("3", shown.getArguments().getString("VedioID"));

        View article = row(articles, 0);
        assertEquals("Five rules for safe UPI payments", text(article, R.id.name));
        article.findViewById(R.id.ll).performClick();
        settle(200);
        ArticleFullView opened = (ArticleFullView) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals("2", opened.getArguments().getString("ArtileID"));
    }

    /**
     * Returns the view of whatever fragment fills fragment_container after the drawer tap, with no
     * cast, so it works for any form layout.
     */
    private static View requestScreen(MainActivity main) {
        drawer(main, R.id.nav_request);
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
    }

    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Keeps the message of the last recorded dialog that is still showing. If none has a standard
     * message view, it returns the empty string and any comparison with an expected text fails.
     */
    private static String dialogMessage() {
        String message = "";
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView view = dialog.findViewById(android.R.id.message);
            // Dismissed dialogs stay in the recorded list, so isShowing filters them out. view is
            // null for dialogs without the platform message view.
            if (dialog.isShowing() && view != null) {
                message = view.getText().toString();
            }
        }
        return message;
    }

    @Test
    public void aRequestSendsTitleLinkDescriptionAndTypeAndShowsTheServicesMessage() {
        View screen = requestScreen(loggedIn());
        type(screen, R.id.title, "GST filing");
        type(screen, R.id.link, "https://example.org/gst");
        type(screen, R.id.description, "How to file monthly returns");
        // Picks the video type, which appears as "Video" in the stored text.
        screen.findViewById(R.id.video).performClick();
        screen.findViewById(R.id.request).performClick();
        waitFor(() -> !webService().rows("feedback").isEmpty());
        // The service gets one Feedback string: title, link, description and type joined by
        // underscores, followed by two more underscores with nothing between them.
        assertEquals("GST filing_https://example.org/gst_How to file monthly returns_Video__",
                webService().rows("feedback").get(0).get("Feedback"));
        // UserID "2" is the id the login gives the test user, the same id loggedIn filters
        // interests by.
        assertEquals("2", webService().rows("feedback").get(0).get("UserID"));
        // Waits because the thank-you dialog appears only after the service replies.
        waitFor(() -> dialogMessage().equals("Thank you, your request has been sent"));
    }

    @Test
    public void aRequestWithAnEmptyTitleOrNoTypeIsNotSent() {
        MainActivity main = loggedIn();
        View screen = requestScreen(main);
        type(screen, R.id.description, "How to file monthly returns");
        // A type is chosen here, so the empty title is the only thing that can block this first
        // send.
        screen.findViewById(R.id.article).performClick();
        screen.findViewById(R.id.request).performClick();
        // getError returns a CharSequence, hence String.valueOf. The error is set on the title
        // field itself.
        assertEquals("Field is empty", String.valueOf(((EditText) screen.findViewById(R.id.title)).getError()));

        // The form is opened again for a second case: the title is filled but no type is tapped.
        screen = requestScreen(main);
        type(screen, R.id.title, "GST filing");
        type(screen, R.id.description, "How to file monthly returns");
        screen.findViewById(R.id.request).performClick();
        // Read at once, without waiting: the missing type is reported on the tap, before any
        // service call.
        assertEquals("Please click at least one request type", dialogMessage());
        // After a pause, no feedback row exists, so neither attempt reached the service.
        settle(300);
        assertTrue(webService().rows("feedback").isEmpty());
    }
}
