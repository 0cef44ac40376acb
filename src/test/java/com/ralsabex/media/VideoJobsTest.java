/*
 * Covers the video screens: the Videos list grouped by category, a category's full list, the
 * HomeFullFragment player with its like, share and dashboard, the floating player left after back,
 * and three video adapters. Most tests reach a video through playTechnologyVideo. That path goes
 * from the drawer to category row 1 (Technology), to its full list, then plays row 0, and returns
 * the player only once its date is filled. Likes are checked both on the label and on the
 * service's "likes" rows through likes(). The static MainActivity.videoUrl holds the last video
 * for the floating player.
 */
package com.ralsabex.media;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralsabex.Adapter.catAdapter;
import com.ralsabex.Adapter.catAdapternews;
import com.ralsabex.Adapter.catHomeAdapter;
import com.ralsabex.AppTestSupport;
import com.ralsabex.Fragment.CatDetailFragment;
import com.ralsabex.Fragment.HomeFullFragment;
import com.ralsabex.Fragment.VideoFragment;
import com.ralsabex.MainActivity;
import com.ralsabex.R;
import com.ralsabex.Utils.LoginDATA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.ralsabex.AppTestSupport.settle;
import static com.ralsabex.AppTestSupport.waitFor;
import static com.ralsabex.AppTestSupport.webService;
import static com.ralsabex.media.MediaScreens.drawer;
import static com.ralsabex.media.MediaScreens.leaveAndReturn;
import static com.ralsabex.AppTestSupport.playerAlive;
import static com.ralsabex.media.MediaScreens.loggedIn;
import static com.ralsabex.media.MediaScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {
    @Before
    public void setUp() {
        AppTestSupport.startWebService();
    }

    /** Videos from the drawer, down to the Technology category's full list. */
    private static CatDetailFragment technologyVideos(MainActivity main) {
        drawer(main, R.id.nav_youtube);
        VideoFragment videos = (VideoFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Row 1 of the Videos list is the Technology category, in the order the service returns
        // categories.
        View technology = row(videos.getView().findViewById(R.id.rv), 1);
        // Tapping the category title, not one of its videos, opens that category's full list.
        technology.findViewById(R.id.Category).performClick();
        settle(200);
        // The full list is a framework fragment, so it is found through getFragmentManager.
        CatDetailFragment all = (CatDetailFragment) main.getFragmentManager().findFragmentById(R.id.fragment_container);
        waitFor(() -> ((RecyclerView) all.getView().findViewById(R.id.rv)).getAdapter() != null);
        return all;
    }

    /** Plays the newest Technology video ("Keeping customer data safe", ID 3) from its category's list. */
    private static HomeFullFragment playTechnologyVideo(MainActivity main) {
        row(technologyVideos(main).getView().findViewById(R.id.rv), 0).findViewById(R.id.iv_play).performClick();
        settle(200);
        HomeFullFragment video = (HomeFullFragment) main.getFragmentManager().findFragmentById(R.id.fragment_container);
        // The date reads "null" until the video's details are set, so this waits until title and
        // date are both bound.
        waitFor(() -> !text(video.getView(), R.id.tv_date).equals("null"));
        return video;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void videosShowEachCategoryWithTwoVideosAndATitleOpensAllItsVideos() {
        MainActivity main = loggedIn();
        drawer(main, R.id.nav_youtube);
        VideoFragment videos = (VideoFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The pager holds a single page.
        assertEquals(1, ((ViewPager) videos.getView().findViewById(R.id.pager)).getAdapter().getCount());
        RecyclerView rows = videos.getView().findViewById(R.id.rv);
        // Four category rows, each showing at most two of its videos.
        assertEquals(4, rows.getAdapter().getItemCount());
        View technology = row(rows, 1);
        // Each category row nests its own recycler_view, which gets its adapter separately.
        RecyclerView two = technology.findViewById(R.id.recycler_view);
        waitFor(() -> two.getAdapter() != null);
        assertEquals("Technology", text(technology, R.id.Category));
        assertEquals(2, two.getAdapter().getItemCount());
        // The full list also holds two, so Technology has exactly two videos and none are hidden
        // in the row.
        assertEquals(2, ((RecyclerView) technologyVideos(main).getView().findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void aVideoShowsItsTitleAndDateLikesUnlikesSharesAndListsTheDashboard() {
        // Stores interests 1 and 2, in that order; they become the two rows of the player's
        // dashboard.
        MainActivity main = loggedIn(1, 2);
        HomeFullFragment video = playTechnologyVideo(main);
        View v = video.getView();
        assertEquals("Keeping customer data safe", text(v, R.id.tv_title));
        assertEquals("2021-02-16T12:00:00", text(v, R.id.tv_date));

        // ll2 toggles the like, and the stored row's RefID must be the video's id, 3.
        v.findViewById(R.id.ll2).performClick();
        waitFor(() -> likes().size() == 1);
        assertEquals("3", likes().get(0).get("RefID"));
        assertEquals("Unlike", text(v, R.id.liketext));
        v.findViewById(R.id.ll2).performClick();
        waitFor(() -> likes().isEmpty());
        assertEquals("Like", text(v, R.id.liketext));

        // ll1 starts a share through ACTION_SEND.
        v.findViewById(R.id.ll1).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // back from sharing, the video still plays
        leaveAndReturn(main);
        assertTrue(playerAlive(v.findViewById(R.id.youtube_player_view)));

        RecyclerView dashboard = v.findViewById(R.id.rv);
        assertEquals(2, dashboard.getAdapter().getItemCount());
        // Row 1 is the second interest given to loggedIn, which is Technology.
        assertEquals("Technology", text(row(dashboard, 1), R.id.Category));
    }

    @Test
    public void backFromAVideoLeavesItsScreenAndShowsTheFloatingPlayerWhoseTapReopensItAndCloseHidesIt() {
        MainActivity main = loggedIn();
        View videoScreen = playTechnologyVideo(main).getView();
        // Back leaves the player screen.
        main.onBackPressed();
        settle(200);
        // An index of -1 means the player's view was removed from the container, not just covered.
        assertEquals(-1, ((ViewGroup) main.findViewById(R.id.fragment_container)).indexOfChild(videoScreen));
        View floating = main.findViewById(R.id.rv_vedio);
        assertEquals(View.VISIBLE, floating.getVisibility());
        // The static field keeps the last video's link so the floating player can reopen it.
        assertEquals("https://www.youtube.com/embed/jNQXAC9IVRw", MainActivity.videoUrl);

        // Tapping the floating player rebuilds the video screen with its title, date, description
        // and id.
        floating.performClick();
        settle(200);
        HomeFullFragment again = (HomeFullFragment) main.getFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals("Keeping customer data safe", text(again.getView(), R.id.tv_title));
        assertEquals("2021-02-16T12:00:00", text(again.getView(), R.id.tv_date));
        assertEquals("Passwords, backups and privacy.", again.getArguments().getString("Desc"));
        assertEquals("3", again.getArguments().getString("VedioID"));

        // The cancel view hides the floating player.
        main.findViewById(R.id.cancel).performClick();
        assertEquals(View.GONE, floating.getVisibility());
    }

    /** Issue 18: the drawer's Videos closes a video news screen, so back from a category's video shows the Videos list, not that older video. */
    @Test
    public void backFromACategorysVideoAfterAVideoNewsVideoShowsTheVideosListAndReopensTheVideoJustLeft() {
        MainActivity main = loggedIn();
        // First plays video news item 4, so an older video screen exists before the Technology
        // video opens.
        drawer(main, R.id.nav_news);
        RecyclerView news = main.getFragmentManager().findFragmentById(R.id.fragment_container).getView().findViewById(R.id.rv);
        waitFor(() -> news.getAdapter() != null);
        row(news, 0).findViewById(R.id.iv_play).performClick();
        settle(200);
        assertEquals("4", main.getFragmentManager().findFragmentById(R.id.fragment_container).getArguments().getString("VedioID"));
        playTechnologyVideo(main);
        // Back from the Technology video must land on the Videos list, not on video 4's screen.
        main.onBackPressed();
        settle(200);
        // no video screen is left in fragment_container: the Videos list's view is its only child
        ViewGroup container = main.findViewById(R.id.fragment_container);
        // A single child shows no video screen was left under the list.
        assertEquals(1, container.getChildCount());
        androidx.fragment.app.Fragment list = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(list.getView(), container.getChildAt(0));
        assertTrue(list instanceof VideoFragment);

        // The floating player reopens the video just left, 3, and not the older 4.
        main.findViewById(R.id.rv_vedio).performClick();
        settle(200);
        assertEquals("3", main.getFragmentManager().findFragmentById(R.id.fragment_container).getArguments().getString("VedioID"));
    }

    @Test
    public void theDashboardHasOneRowPerCategoryOfTheUserEvenWhenFewerThanSix() {
        // One interest, 3, gives exactly one dashboard row.
        MainActivity main = loggedIn(3);
        RecyclerView dashboard = playTechnologyVideo(main).getView().findViewById(R.id.rv);
        assertEquals(1, dashboard.getAdapter().getItemCount());
        View health = row(dashboard, 0);
        RecyclerView videos = health.findViewById(R.id.recycler_view);
        waitFor(() -> videos.getAdapter() != null);
        // That category has one video, so its nested list has one item.
        assertEquals(1, videos.getAdapter().getItemCount());
        // Tapping the row's category title must open without throwing; the test makes no further
        // assertion.
        health.findViewById(R.id.Category).performClick();
        settle(200);
    }

    @Test
    public void aVideoOpenedByMainActivitysExtraShowsItAndLikesThatVideo() {
        loggedIn();
        // The "VedioID" extra makes MainActivity open video 1 directly at start.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("VedioID", "1")).setup().get();
        // The video fragment is added after setup, so this waits until it is present.
        waitFor(() -> main.getFragmentManager().findFragmentById(R.id.fragment_container) != null);
        HomeFullFragment video = (HomeFullFragment) main.getFragmentManager().findFragmentById(R.id.fragment_container);
        ViewGroup container = main.findViewById(R.id.fragment_container);
        // The video's view must be the last, topmost child of the container, so nothing covers it.
        assertEquals(container.getChildCount() - 1, container.indexOfChild(video.getView()));
        waitFor(() -> text(video.getView(), R.id.tv_title).equals("Getting started as a VLE"));
        video.getView().findViewById(R.id.ll2).performClick();
        waitFor(() -> likes().size() == 1);
        // The like goes to the video from the extra, 1.
        assertEquals("1", likes().get(0).get("RefID"));
    }

    /** Issue 24: a video row whose link lacks the embed prefix does not take the id of the row bound before it. */
    @Test
    public void aVideoRowWithoutAnEmbedLinkTakesNoOtherRowsVideo() {
        MainActivity main = loggedIn();
        // Two rows: row 0 has an embed link and row 1 a short link without that prefix.
        ArrayList<LoginDATA> videos = new Gson().fromJson("[{\"ID\":\"3\",\"URL\":\"https://www.youtube.com/embed/jNQXAC9IVRw\"},"
                + "{\"ID\":\"2\",\"URL\":\"https://youtu.be/ScMzIvxBSi4\"}]", new TypeToken<ArrayList<LoginDATA>>() {}.getType());
        // The same two rows go through each of the three adapters in turn.
        for (RecyclerView.Adapter<?> adapter : Arrays.asList(new catAdapter(videos, main), new catAdapternews(videos, main), new catHomeAdapter(videos, main))) {
            RecyclerView rv = new RecyclerView(main);
            rv.setLayoutManager(new LinearLayoutManager(main));
            rv.setAdapter(adapter);
            // Plays row 1, right after row 0 was bound with a valid link.
            row(rv, 1).findViewById(R.id.iv_play).performClick();
            settle(200);
            // The opened screen's "Url" argument must be the empty string, not row 0's video.
            assertEquals("", main.getFragmentManager().findFragmentById(R.id.fragment_container).getArguments().getString("Url"));
        }
    }

    /**
     * Reads the service's stored like rows on each call, so waitFor polls fresh data.
     */
    private static List<Map<String, String>> likes() {
        return webService().rows("likes");
    }
}
