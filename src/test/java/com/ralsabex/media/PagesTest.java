/*
 * Checks the drawer's simpler pages: testimonials, the press and award picture lists, web and
 * asset pages, the digital seva link from expert posts, the newsletters activity, and video news.
 * Each test logs in and opens a page from the drawer or from a home-screen tab. It then checks
 * what the page shows: list sizes, header texts, the URL last loaded into its WebView (read
 * through Robolectric shadows), or the Intent the page started. The helpers shown and filled
 * return the current support fragment's view, and a RecyclerView once its adapter is set.
 */
package com.ralsabex.media;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsabex.Activity.CscNewsLatter;
import com.ralsabex.Activity.ViewCSCDigitalsawa;
import com.ralsabex.AppTestSupport;
import com.ralsabex.Fragment.CatDetailFragmentnews;
import com.ralsabex.Fragment.HomeFullFragment;
import com.ralsabex.Fragment.SecondFragment;
import com.ralsabex.Fragment.TestimonialFragment;
import com.ralsabex.Fragment.TestimonialFullFragment;
import com.ralsabex.MainActivity;
import com.ralsabex.R;
import com.ralsabex.Utils.ApplicationConstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.ralsabex.AppTestSupport.settle;
import static com.ralsabex.AppTestSupport.waitFor;
import static com.ralsabex.media.MediaScreens.drawer;
import static com.ralsabex.media.MediaScreens.leaveAndReturn;
import static com.ralsabex.AppTestSupport.playerAlive;
import static com.ralsabex.media.MediaScreens.loggedIn;
import static com.ralsabex.media.MediaScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    @Before
    public void setUp() {
        AppTestSupport.startWebService();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Works only for screens added through the support fragment manager. Framework fragments such
     * as video news are fetched with getFragmentManager instead.
     */
    private static View shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
    }

    /**
     * Waits for the adapter, because a list gets one only when the service's reply arrives.
     */
    private static RecyclerView filled(View screen, int id) {
        RecyclerView rv = screen.findViewById(id);
        waitFor(() -> rv.getAdapter() != null);
        return rv;
    }

    @Test
    public void testimonialsShowTheFirstAndARowsPlayShowsThatOneAndItsPictureOpensItAlone() {
        MainActivity main = loggedIn();
        drawer(main, R.id.nav_testimonials);
        View screen = shown(main);
        // Rv_question holds the testimonial rows, while tv_title and tv_date show the one
        // currently playing.
        RecyclerView rows = filled(screen, R.id.Rv_question);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof TestimonialFragment);
        // Before any tap, the header shows the first testimonial.
        assertEquals("From first answer to expert", text(screen, R.id.tv_title));
        assertEquals(2, rows.getAdapter().getItemCount());

        View other = row(rows, 1);
        // Play on row 1 swaps the header and date to that testimonial without leaving the screen.
        other.findViewById(R.id.iv_play).performClick();
        assertEquals("How the community helped my centre grow", text(screen, R.id.tv_title));
        assertEquals("2021-01-20T11:00:00", text(screen, R.id.tv_date));

        // The row's picture does something different: it opens TestimonialFullFragment, a
        // framework fragment showing just that testimonial.
        other.findViewById(R.id.iv).performClick();
        settle(200);
        TestimonialFullFragment one = (TestimonialFullFragment) main.getFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals("How the community helped my centre grow", text(one.getView(), R.id.tv_title));
        assertEquals("2021-01-20T11:00:00", text(one.getView(), R.id.tv_date));
        // Its player must survive the user leaving the app and coming back.
        leaveAndReturn(main);
        assertTrue(playerAlive(one.getView().findViewById(R.id.youtube_player_view)));
    }

    @Test
    public void pressAndAwardsShowThePicturesTheServiceLists() {
        MainActivity main = loggedIn();
        drawer(main, R.id.nav_press);
        // Both screens put their pictures in a list with the id press. The service lists two press
        // pictures and one award.
        assertEquals(2, filled(shown(main), R.id.press).getAdapter().getItemCount());
        drawer(main, R.id.nav_award);
        assertEquals(1, filled(shown(main), R.id.press).getAdapter().getItemCount());
    }

    @Test
    public void theDrawersPagesLoadTheirPageOrAsset() {
        MainActivity main = loggedIn();
        // items and urls are parallel arrays: drawer item i must load urls[i]. Keep both the same
        // length when adding a page.
        int[] items = {R.id.nav_about_bada_business, R.id.nav_doctor, R.id.nav_privacy, R.id.nav_term_of_service,
                R.id.nav_latest_news, R.id.nav_newsletter};
        String[] urls = {"file:///android_asset/vle.html", "file:///android_asset/csc.html", "https://www.app-site.example/privacy-policy/",
                "file:///android_asset/TermsofService.htm", "https://portal.example/latest-news/", "https://www.portal.example/csc-newsletter/"};
        for (int i = 0; i < items.length; i++) {
            drawer(main, items[i]);
            // getLastLoadedUrl gives the URL of the most recent load on that screen's WebView, so
            // each item is checked against its own page.
            assertEquals(urls[i], shadowOf((WebView) shown(main).findViewById(R.id.webview)).getLastLoadedUrl());
        }
        // The premium item opens SecondFragment rather than a web page. Its title is read from the
        // whole window, not from the fragment's view.
        drawer(main, R.id.nav_premium);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SecondFragment);
        assertEquals("VLE SOCIETY", text(main.getWindow().getDecorView(), R.id.tv_app_title));
    }

    @Test
    public void theExpertPostsCscIconOpensCscDigitalSeva() {
        MainActivity main = loggedIn();
        // vcomm is a tab on the home screen shown right after login. The csc icon is checked as
        // visible only after this tap.
        shown(main).findViewById(R.id.vcomm).performClick();
        settle(200);
        View icon = main.findViewById(R.id.iv_csc);
        assertEquals(View.VISIBLE, icon.getVisibility());
        icon.performClick();
        settle(200);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ViewCSCDigitalsawa);
        // The digital seva screen is also a WebView page and loads the site's root URL.
        assertEquals("https://cscdigitalseva.org/", shadowOf((WebView) shown(main).findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void theNewsLettersScreenOpensItsLinks() {
        MainActivity main = loggedIn();
        drawer(main, R.id.nav_csc_news);
        // The newsletter item starts a separate activity. The Intent is captured here instead of
        // run, and the activity is built from it below.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CscNewsLatter.class.getName(), next.getComponent().getClassName());
        // The list entry is stored before the activity is built. It is a name and a URL joined by
        // an underscore, and the item's tap opens the part after the underscore.
        main.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, 0).edit()
                .putString(ApplicationConstant.INSTANCE.updateUrllink, "Circular_https://portal.example/circular_2021.pdf").apply();
        Activity letters = Robolectric.buildActivity(CscNewsLatter.class, next).setup().get();
        // tvcsenewsletter opens a fixed news page through an ACTION_VIEW intent.
        letters.findViewById(R.id.tvcsenewsletter).performClick();
        Intent page = shadowOf(letters).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://cscdigitalseva.org/news", page.getDataString());
        // Tapping position 0 opens the URL taken from the stored entry.
        shadowOf((ListView) letters.findViewById(R.id.listView)).performItemClick(0);
        assertEquals("https://portal.example/circular_2021.pdf", shadowOf(letters).getNextStartedActivity().getDataString());
    }

    @Test
    public void videoNewsListsTheItemsAndEachPlaysInTheVideoScreen() {
        MainActivity main = loggedIn();
        drawer(main, R.id.nav_news);
        // Video news is a framework fragment, unlike most drawer screens.
        CatDetailFragmentnews news = (CatDetailFragmentnews) main.getFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView rows = filled(news.getView(), R.id.rv);
        assertEquals(4, rows.getAdapter().getItemCount());
        View newest = row(rows, 0);
        // Checks the row's visible text as a whole rather than reading one view id.
        assertTrue(AppTestSupport.visibleText(newest).contains("Health schemes explained"));
        newest.findViewById(R.id.iv_play).performClick();
        settle(200);
        HomeFullFragment video = (HomeFullFragment) main.getFragmentManager().findFragmentById(R.id.fragment_container);
        // The title is filled in only after the video's details arrive, so this waits for it.
        waitFor(() -> text(video.getView(), R.id.tv_title).equals("Health schemes explained"));
        assertEquals("4", video.getArguments().getString("VedioID"));
    }
}
