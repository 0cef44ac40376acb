/*
 * Tests the expert-post flows against the in-process web service: writing a post, the post feed,
 * the user's own posts, and a post's likes, comments, shares and reports. Data is seeded through
 * the same api() calls the app makes, and users sign in through ExpertJobsTest.login. Each result
 * is checked on screen with visibleText over RecyclerView rows, and in the service's tables with
 * webService().rows and hasRow. Many checks read static fields of the screens, such as
 * ViewAllPOst.postAdapter, so each waitFor polls until the app's asynchronous calls have filled
 * them. setUp starts the service and calls ExpertJobsTest.firebase before each test.
 */
package com.ralsabex;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.ralsabex.Activity.AddCommentToPost;
import com.ralsabex.Activity.ExpertPosr;
import com.ralsabex.Activity.ViewPost;
import com.ralsabex.Fragment.CommunityFragment;
import com.ralsabex.Fragment.My_AllPOst;
import com.ralsabex.Fragment.ViewAllPOst;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;


import static com.ralsabex.AppTestSupport.settle;
import static com.ralsabex.AppTestSupport.visibleText;
import static com.ralsabex.AppTestSupport.waitFor;
import static com.ralsabex.AppTestSupport.webService;
import static com.ralsabex.ExpertJobsTest.api;
import static com.ralsabex.ExpertJobsTest.hasRow;
import static com.ralsabex.ExpertJobsTest.login;
import static com.ralsabex.ExpertJobsTest.opened;
import static com.ralsabex.ExpertJobsTest.row;
import static com.ralsabex.ExpertJobsTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7, jobs 3 to 7: writing an expert post, the post feed, my posts, a post with its comments. */
@RunWith(RobolectricTestRunner.class)
public class PostJobsTest {
    @Before
    public void setUp() {
        AppTestSupport.startWebService();
        ExpertJobsTest.firebase();
    }

    /** Posts of the expert (Ravi, ID 1), oldest first, so the last one heads the feed. */
    static void expertPosts(String... posts) throws Exception {
        // Posts are inserted one at a time in argument order, so later posts get later IDs. The
        // feed lists newest first: with "Post 1" to "Post 25", row 0 shows "Post 25".
        for (String post : posts) {
            // The empty trailing arguments store no picture, which the feed test checks through
            // the hidden image_post view.
            api().insert_expert_post(1, post, "Ravi Kumar", "", "").execute();
        }
    }

    /** Logs in Asha (team member, ID 2) after moving her to the expert's state, whose posts her feed then shows. */
    static void loginAshaInTheExpertsState() throws Exception {
        // Only the non-null arguments are sent; every other field is passed as null.
        api().update_user_and_expert_details(null, null, null, null, null, null, 2, 2, null, null, 2, null, "nouser",
                null, null, null, null, null, null, null, null, null, null).execute();
        login("asha");
    }

    /** Opens the post feed as the user does: the community's "Expert Posts" control. */
    static MainActivity openFeed(int rows) {
        MainActivity main = startMain();
        main.findViewById(R.id.vcomm).performClick();
        // Waits for exactly rows items, so callers pass the count they expect the first load to
        // bring: 1, 2, or 20 for a full first page.
        waitFor(() -> ViewAllPOst.postAdapter != null && ViewAllPOst.postAdapter.getItemCount() == rows);
        return main;
    }

    static String postID(String post) {
        // Linear search of the posts table by text. It returns the service-assigned ID as a
        // string, takes the first match when texts repeat, and throws AssertionError when no row
        // matches.
        for (java.util.Map<String, String> r : webService().rows("posts")) if (r.get("Post").equals(post)) return r.get("ID");
        throw new AssertionError(post);
    }

    @Test
    public void anExpertWritesAPostWithAPictureFromTheDrawerAndItStandsInTheFeed() throws Exception {
        login("ravi");
        MainActivity main = startMain();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_expert, 0);
        ExpertPosr write = opened(main, ExpertPosr.class);

        // Attaches a gallery picture. The check below, that the stored imgurl starts with
        // "../uploads/", shows the picture went up with the post.
        AppTestSupport.pickFromGallery(write);
        ((EditText) write.findViewById(R.id.ed_Expert_post)).setText("Aadhaar camp on Monday");
        write.findViewById(R.id.tvadd).performClick();
        // The writing screen finishes only once the post has been sent, so its finishing marks
        // success.
        waitFor(write::isFinishing);
        assertTrue(webService().rows("posts").get(0).get("imgurl").startsWith("../uploads/"));
        // The notification goes to topic "1_Expert_follower", and its text joins the author ID,
        // the author name, "Expertpost :" and the post text.
        waitFor(() -> hasRow("notifications", "topic", "1_Expert_follower", "textmessage", "1_Ravi Kumar_Expertpost :Aadhaar camp on Monday"));

        main.findViewById(R.id.vcomm).performClick();
        waitFor(() -> ViewAllPOst.postAdapter != null && ViewAllPOst.postAdapter.getItemCount() == 1);
        assertTrue(visibleText(row(ViewAllPOst.Rv_question, 0)).contains("Aadhaar camp on Monday"));
    }

    @Test
    public void aPictureThatCannotBeReadLeavesThePostToBeWritten() throws Exception {
        login("ravi");
        MainActivity main = startMain();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_expert, 0);
        ExpertPosr write = opened(main, ExpertPosr.class);
        // Neither a gallery result with no data nor a camera photo with unlistable storage blocks
        // the post; it is still stored with its text.
        AppTestSupport.pickFromGallery(write, null);
        AppTestSupport.takePhotoWithUnlistableStorage(write);
        ((EditText) write.findViewById(R.id.ed_Expert_post)).setText("Aadhaar camp on Monday");
        write.findViewById(R.id.tvadd).performClick();
        waitFor(write::isFinishing);
        assertEquals("Aadhaar camp on Monday", webService().rows("posts").get(0).get("Post"));
    }

    @Test
    public void theFeedShowsThePostsTheExpertStripAndTheArticleRow() throws Exception {
        expertPosts("Aadhaar camp on Monday");
        loginAshaInTheExpertsState();
        MainActivity main = startMain();
        // the community screen before it has the same expert strip
        waitFor(() -> CommunityFragment.rv_expert.getAdapter() != null);
        assertTrue(visibleText(row(CommunityFragment.rv_expert, 0)).contains("ravi"));
        // the article list, fetched when the user opens articles, is kept for the feed's article row
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_article, 0);
        // The article list is kept under "Article" in the "Login" preferences. The test waits for
        // it and then pops back to the community screen so that the feed can use it.
        waitFor(() -> !main.getSharedPreferences("Login", 0).getString("Article", "").isEmpty());
        main.getSupportFragmentManager().popBackStackImmediate();
        settle(200);
        main.findViewById(R.id.vcomm).performClick();
        // Both the post list and the expert strip load asynchronously, so the test waits for both
        // adapters.
        waitFor(() -> ViewAllPOst.postAdapter != null && ViewAllPOst.postAdapter.getItemCount() == 1
                && ViewAllPOst.rv_expert.getAdapter() != null);

        String post = visibleText(row(ViewAllPOst.Rv_question, 0));
        assertTrue(post, post.contains("Ravi Kumar") && post.contains("Aadhaar camp on Monday"));
        assertTrue(visibleText(row(ViewAllPOst.rv_expert, 0)).contains("ravi"));
        // The article row is filled from the kept article list, so it must hold at least one item.
        assertTrue(ViewAllPOst.rv.getAdapter().getItemCount() > 0);
        // a post without a picture shows none
        assertEquals(View.GONE, row(ViewAllPOst.Rv_question, 0).findViewById(R.id.image_post).getVisibility());
    }

    @Test
    public void myPostsOpensFromTheFeedAndGetsItsOwnReply() throws Exception {
        expertPosts("Aadhaar camp on Monday");
        login("ravi");
        MainActivity main = openFeed(1);
        main.findViewById(R.id.mypost).performClick();
        settle(100);
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(String.valueOf(shown), shown instanceof My_AllPOst);
        waitFor(() -> My_AllPOst.postAdapter.getItemCount() == 1);
        assertTrue(visibleText(row(My_AllPOst.Rv_question, 0)).contains("Aadhaar camp on Monday"));
        // Opening my posts leaves the feed's PostFullList unchanged at one post.
        assertEquals(1, ViewAllPOst.PostFullList.size());
    }

    @Test
    public void aSecondVisitToMyPostsStartsAtTheFirstPage() throws Exception {
        String[] posts = new String[25];
        for (int i = 0; i < posts.length; i++) posts[i] = "Post " + (i + 1);
        expertPosts(posts);
        login("ravi");
        MainActivity main = openFeed(20);
        main.findViewById(R.id.mypost).performClick();
        waitFor(() -> My_AllPOst.postAdapter.getItemCount() == 20);
        // Reaching row 19, the last of the first page of 20, makes the list fetch the next page of
        // 5, bringing the count to 25.
        row(My_AllPOst.Rv_question, 19);
        waitFor(() -> My_AllPOst.postAdapter.getItemCount() == 25);

        main.onBackPressed();
        settle(200);
        main.findViewById(R.id.mypost).performClick();
        // After back and reopening, the list holds 20 rows with "Post 25" first. Paging restarts
        // at the first page instead of appending to the 25 from before.
        waitFor(() -> My_AllPOst.postAdapter.getItemCount() == 20);
        assertTrue(visibleText(row(My_AllPOst.Rv_question, 0)).contains("Post 25"));
    }

    @Test
    public void aPostFromTheFeedIsLikedAndCommentedAndTheCommentStandsUnderIt() throws Exception {
        expertPosts("Aadhaar camp on Monday");
        String id = postID("Aadhaar camp on Monday");
        loginAshaInTheExpertsState();
        MainActivity main = openFeed(1);
        row(ViewAllPOst.Rv_question, 0).findViewById(R.id.comment).performClick();
        // peek leaves the intent recorded; it is kept so that the same post can be opened again
        // later.
        Intent open = shadowOf(main).peekNextStartedActivity();
        ViewPost post = opened(main, ViewPost.class);
        waitFor(() -> visibleText(post.findViewById(R.id.tv_expertPost)).contains("Aadhaar camp on Monday"));

        post.findViewById(R.id.like).performClick();
        // A post like is stored with Table "ExpertPost", the liking user 2 and the post's ID as
        // RefID.
        waitFor(() -> hasRow("likes", "Table", "ExpertPost", "UserID", "2", "RefID", id));

        post.findViewById(R.id.comment).performClick();
        AddCommentToPost add = opened(post, AddCommentToPost.class);
        ((EditText) add.findViewById(R.id.ed_answer)).setText("I will come.");
        add.findViewById(R.id.tvadd).performClick();
        waitFor(add::isFinishing);
        assertTrue(hasRow("comments", "PostID", id, "UserID", "2", "Comment", "I will come."));
        // The author, user 1, is notified on topic "1_post" with the text: the post ID,
        // "_commented on your post :", then the comment.
        waitFor(() -> hasRow("notifications", "topic", "1_post", "textmessage", id + "_commented on your post :I will come."));

        // A freshly built ViewPost loads its comments again, so the comment shows only if it was
        // stored.
        ViewPost again = Robolectric.buildActivity(ViewPost.class, open).setup().get();
        waitFor(() -> ViewPost.rv_answer.getAdapter() != null);
        assertTrue(visibleText(row(ViewPost.rv_answer, 0)).contains("I will come."));
    }

    @Test
    public void aCommentIsUpvotedAndThePostSharedAndReported() throws Exception {
        expertPosts("Aadhaar camp on Monday");
        String id = postID("Aadhaar camp on Monday");
        api().insert_comment(Integer.parseInt(id), 1, "Bring your papers.").execute();
        // This test inserted the only comment, so the first row is that comment.
        String comment = webService().rows("comments").get(0).get("ID");
        login("asha");
        ViewPost post = Robolectric.buildActivity(ViewPost.class, new Intent().putExtra("PostID", id)).setup().get();
        waitFor(() -> ViewPost.rv_answer.getAdapter() != null);

        row(ViewPost.rv_answer, 0).findViewById(R.id.upvote).performClick();
        // A comment upvote is stored as a like with Table "Answer" and the comment's ID as RefID.
        waitFor(() -> hasRow("likes", "Table", "Answer", "UserID", "2", "RefID", comment));

        post.findViewById(R.id.shareexpert).performClick();
        assertEquals(Intent.ACTION_SEND, shadowOf(post).getNextStartedActivity().getAction());

        post.findViewById(R.id.reprt).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Choosing item index 1 in the report list is stored as Report_Type_ID 2, with
        // Que_Post_Type "P" marking a post.
        shadowOf(dialog).clickOnItem(1);
        waitFor(() -> hasRow("reports", "Report_Type_ID", "2", "Report_Que_Post_ID", id, "Que_Post_Type", "P", "Report_UserID", "2"));

        post.findViewById(R.id.comment).performClick();
        AddCommentToPost add = opened(post, AddCommentToPost.class);
        add.findViewById(R.id.share).performClick();
        assertEquals(Intent.ACTION_SEND, shadowOf(add).getNextStartedActivity().getAction());
    }

    @Test
    public void theFeedFollowsAPostsAuthor() throws Exception {
        expertPosts("Aadhaar camp on Monday");
        loginAshaInTheExpertsState();
        openFeed(1);
        TextView follow = row(ViewAllPOst.Rv_question, 0).findViewById(R.id.follow);
        follow.performClick();
        waitFor(() -> hasRow("efollows", "FollowerUID", "2", "FollowingUID", "1"));
        // Once the follow is stored, the same row's label switches to "Unfollow".
        assertEquals("Unfollow", follow.getText().toString());
    }

    // ---- the rules these jobs rest on

    @Test
    public void anEmptyPostOrCommentIsNotSent() throws Exception {
        expertPosts("Aadhaar camp on Monday");
        String id = postID("Aadhaar camp on Monday");
        login("ravi");
        ExpertPosr write = Robolectric.buildActivity(ExpertPosr.class).setup().get();
        write.findViewById(R.id.tvadd).performClick();
        AddCommentToPost add = Robolectric.buildActivity(AddCommentToPost.class,
                new Intent().putExtra("PostID", id).putExtra("UserID", "1")).setup().get();
        add.findViewById(R.id.tvadd).performClick();
        // Gives any call sent by mistake time to reach the service before its tables are checked.
        settle(300);

        assertEquals("Please enter post", ((EditText) write.findViewById(R.id.ed_Expert_post)).getError().toString());
        assertEquals("please write comment", ((EditText) add.findViewById(R.id.ed_answer)).getError().toString());
        // The one post is the seeded one; the empty post added nothing.
        assertEquals(1, webService().rows("posts").size());
        assertTrue(webService().rows("comments").isEmpty());
        assertFalse(write.isFinishing() || add.isFinishing());
    }

    @Test
    public void likesOnTwoRowsAreEachTheirOwn() throws Exception {
        expertPosts("First post", "Second post");
        String first = postID("First post"), second = postID("Second post");
        loginAshaInTheExpertsState();
        openFeed(2);
        View top = row(ViewAllPOst.Rv_question, 0), next = row(ViewAllPOst.Rv_question, 1);
        top.findViewById(R.id.like).performClick();
        // Newest first, the top row is "Second post", so tapping it likes the second post's ID.
        waitFor(() -> hasRow("likes", "UserID", "2", "RefID", second));
        // the second row's first tap is a like too
        next.findViewById(R.id.like).performClick();
        waitFor(() -> hasRow("likes", "UserID", "2", "RefID", first));
        top.findViewById(R.id.like).performClick();
        // A second tap on the top row removes that like, while the like on the other row stays.
        waitFor(() -> !hasRow("likes", "UserID", "2", "RefID", second));
        settle(200);
        assertTrue(hasRow("likes", "UserID", "2", "RefID", first));
        assertEquals("Like", ((TextView) top.findViewById(R.id.like)).getText().toString());
        assertEquals("Unlike", ((TextView) next.findViewById(R.id.like)).getText().toString());
    }

    @Test
    public void theFeedLoadsItsSecondPageAtTheBottom() throws Exception {
        String[] posts = new String[25];
        for (int i = 0; i < posts.length; i++) posts[i] = "Post " + (i + 1);
        expertPosts(posts);
        loginAshaInTheExpertsState();
        openFeed(20);
        // The first page holds the 20 newest posts, "Post 25" down to "Post 6". Scrolling to row
        // 19 loads "Post 5" to "Post 1".
        assertTrue(visibleText(row(ViewAllPOst.Rv_question, 0)).contains("Post 25"));
        row(ViewAllPOst.Rv_question, 19);
        waitFor(() -> ViewAllPOst.postAdapter.getItemCount() == 25);
        // The trailing newline tells "Post 1" apart from "Post 10" to "Post 19", which begin with
        // the same text.
        assertTrue(visibleText(row(ViewAllPOst.Rv_question, 24)).contains("Post 1\n"));
    }
}
