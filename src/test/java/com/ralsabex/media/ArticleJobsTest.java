/*
 * Drives the article screens end to end under Robolectric. Each test logs in with
 * MediaScreens.loggedIn and reaches an article in one of two ways: from the drawer's list, or by
 * starting MainActivity with an "ArtileID" extra. It then checks the screen's views and the web
 * service's "likes" rows. shownArticle is the shared gate: it returns the article fragment only
 * once both the article's details and its like state are on screen, so no assertion reads
 * half-bound views. Liking and unliking are checked twice: on the label, and on the number of
 * stored like rows.
 */
package com.ralsabex.media;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsabex.AppTestSupport;
import com.ralsabex.Fragment.ArticleFullView;
import com.ralsabex.Fragment.ArticleWeb;
import com.ralsabex.MainActivity;
import com.ralsabex.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
public class ArticleJobsTest {
    /**
     * Runs before each test and ahead of loggedIn, because the login and every screen below call
     * this web service.
     */
    @Before
    public void setUp() {
        AppTestSupport.startWebService();
    }

    /**
     * Casts to TextView, so a ClassCastException here means the id names some other kind of view
     * in that layout.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Two separate replies fill the screen. Waiting on the title alone would let a test read the
     * like label before the like state is applied.
     */
    private static ArticleFullView shownArticle(MainActivity main) {
        // Lets the transaction that put the article into fragment_container run first. Otherwise
        // findFragmentById may still return the previous screen, and the cast fails.
        settle(200);
        ArticleFullView article = (ArticleFullView) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Looked up once, outside the wait, so the same view is polled on each check.
        TextView like = article.getView().findViewById(R.id.like);
        // The article's reply shows its title; the like state's reply tints the like star.
        waitFor(() -> article.getView().findViewById(R.id.name).getVisibility() == View.VISIBLE
                && like.getCompoundDrawables()[0].getColorFilter() != null);
        return article;
    }

    @Test
    public void articlesFromTheDrawerListTheServicesArticlesOnTheFirstVisitAndARowOpensIt() {
        MainActivity main = loggedIn();
        drawer(main, R.id.nav_article);
        // The drawer item swaps ArticleWeb into the container, and the cast fails if anything else
        // was opened.
        ArticleWeb list = (ArticleWeb) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView rv = list.getView().findViewById(R.id.rv);
        // The adapter is set only when the list reply arrives, so counting before this would find
        // no adapter.
        waitFor(() -> rv.getAdapter() != null);
        assertEquals(2, rv.getAdapter().getItemCount());
        View newest = row(rv, 0);
        assertEquals("Five rules for safe UPI payments", text(newest, R.id.name));
        // The tap goes to the row's ll view, which is the view that opens the article.
        newest.findViewById(R.id.ll).performClick();
        assertEquals("Five rules for safe UPI payments", text(shownArticle(main).getView(), R.id.name));
    }

    @Test
    public void anArticleShowsItsTextAndVideoAndIsLikedThenUnliked() {
        loggedIn();
        // loggedIn is called only for the login it stores; its activity is dropped, and a second
        // MainActivity opens article 2 straight from the extra.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("ArtileID", "2")).setup().get();
        View v = shownArticle(main).getView();
        assertEquals("Five rules for safe UPI payments", text(v, R.id.name));
        assertEquals("Technology", text(v, R.id.answer));
        // The time is shown exactly as the service sends it, with no reformatting.
        assertEquals("2021-02-15T08:30:00", text(v, R.id.time));
        // the description's HTML as the service sends it, markup and all
        assertEquals("<p>Never share your PIN. Check the name before you pay.</p>",
                shadowOf((WebView) v.findViewById(R.id.desc)).getLastLoadDataWithBaseURL().data);
        // Article 2 has a video, so its player is visible; article 1 in the next test has none and
        // its player is GONE.
        assertEquals(View.VISIBLE, v.findViewById(R.id.youtube_player_view).getVisibility());
        // the video still plays after the user leaves the app and comes back
        leaveAndReturn(main);
        // After the full pause, stop, restart, start and resume cycle, the same player view must
        // still be alive.
        assertTrue(playerAlive(v.findViewById(R.id.youtube_player_view)));
        assertEquals("Like", text(v, R.id.like));

        v.findViewById(R.id.like).performClick();
        // Waits on the stored rows rather than the label, so the like is known to have reached the
        // service.
        waitFor(() -> webService().rows("likes").size() == 1);
        assertEquals("Unlike", text(v, R.id.like));
        // A second tap on the same view toggles the like, which deletes the stored row.
        v.findViewById(R.id.like).performClick();
        waitFor(() -> webService().rows("likes").isEmpty());
        assertEquals("Like", text(v, R.id.like));
    }

    @Test
    public void anArticleTheUserAlreadyLikesOpensAsLikedAndItsTapUnlikesIt() {
        loggedIn();
        // This first activity only stores a like for article 1, through the app's own tap.
        MainActivity first = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("ArtileID", "1")).setup().get();
        shownArticle(first).getView().findViewById(R.id.like).performClick();
        waitFor(() -> webService().rows("likes").size() == 1);

        // A new activity on the same article must read the stored like back, so its label starts
        // as "Unlike".
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("ArtileID", "1")).setup().get();
        View v = shownArticle(main).getView();
        assertEquals("Unlike", text(v, R.id.like));
        assertEquals(View.GONE, v.findViewById(R.id.youtube_player_view).getVisibility());
        // The tap on an already-liked article removes the row instead of adding a second one.
        v.findViewById(R.id.like).performClick();
        waitFor(() -> webService().rows("likes").isEmpty());
        assertEquals("Like", text(v, R.id.like));
    }
}
