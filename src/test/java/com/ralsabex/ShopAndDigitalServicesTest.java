/*
 * Robolectric tests that check the shop page and the digital-services list against the JSON data
 * file shipped in the app's assets. dataFile reads that file, in order, into a map from leadid to
 * description and detail, and the tests compare it row by row with the RecyclerView. tapRow clicks
 * a row and captures the activity it starts. Routing is checked as HomeAdapter applies it: detail
 * rows open DetailsActivity with a position offset from the leadid, eight rows open their own
 * service screens, and leadids outside the routes open nothing. shown() idles the main looper
 * first, so pending fragment changes land before the current fragment is read.
 */
package com.ralsabex;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralsabex.Fragment.HomeFragment;
import com.ralsabex.Fragment.Shop;
import com.ralsabex.NewApp.Dashbord.dto.HomeAdapter;
import com.ralsabex.NewApp.Dashbord.dto.MyHomeData;
import com.ralsabex.NewApp.Dashbord.ui.AadhaarEnrolmentActivity;
import com.ralsabex.NewApp.Dashbord.ui.AadhaarServiceActivity;
import com.ralsabex.NewApp.Dashbord.ui.AadhaarUpdateActivity;
import com.ralsabex.NewApp.Dashbord.ui.BharatGasActivity;
import com.ralsabex.NewApp.Dashbord.ui.DetailsActivity;
import com.ralsabex.NewApp.Dashbord.ui.HPGasActivity;
import com.ralsabex.NewApp.Dashbord.ui.HomeFragmentDigiApp;
import com.ralsabex.NewApp.Dashbord.ui.IndaneGasActivity;
import com.ralsabex.NewApp.Dashbord.ui.PostalBankingActivity;
import com.ralsabex.NewApp.Dashbord.ui.PostalMailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop, the digital-services list, a service's detail and the eight service screens (issue 11). */
@RunWith(RobolectricTestRunner.class)
public class ShopAndDigitalServicesTest {
    private MainActivity main;

    @Before
    public void setUp() {
        AppTestSupport.startWebService();
        // The static field is set before the activity is built.
        MainActivity.firstlaunch = 0;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives the new activity's startup work time to finish.
        AppTestSupport.settle(200);
    }

    /** The data file that ships with the app, by leadid: {description, detail}. */
    private static Map<String, String[]> dataFile() {
        // A LinkedHashMap keeps the file's order, which the tests take as the list's row order; a
        // repeated leadid would keep only its last entry.
        Map<String, String[]> services = new LinkedHashMap<>();
        // The path is relative, so it resolves against the working directory the tests run in.
        try (Reader reader = new FileReader("src/main/assets/digital_services.json")) {
            JsonArray entries = JsonParser.parseReader(reader).getAsJsonArray();
            for (int i = 0; i < entries.size(); i++) {
                JsonObject e = entries.get(i).getAsJsonObject();
                services.put(e.get("leadid").getAsString(), new String[]{e.get("description").getAsString(), e.get("detail").getAsString()});
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return services;
    }

    private Fragment shown() {
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private RecyclerView openDigitalServices() {
        main.findViewById(R.id.bottom_navigation).findViewById(R.id.nav_question).performClick();
        assertTrue(shown() instanceof HomeFragmentDigiApp);
        return shown().getView().findViewById(R.id.rv_digi_services);
    }

    /** Taps the row at this place in the list and returns the screen it starts, or null. */
    private Intent tapRow(RecyclerView list, int row) {
        // Scrolling and then idling binds the row, so its view holder exists when it is looked up.
        list.scrollToPosition(row);
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.descrition).performClick();
        // Returns null when the tap starts nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    private static String text(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_detail)).getText().toString();
    }

    /** Job 1: the shop page, from the bottom navigation, the drawer and the shortcut panel. */
    @Test
    public void shopShowsTheShopPageFromItsThreeEntrances() {
        main.findViewById(R.id.bottom_navigation).findViewById(R.id.nav_shop).performClick();
        assertShop();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.shopee, 0);
        assertShop();
        main.findViewById(R.id.quick_search).performClick();
        main.findViewById(R.id.tv_shop).performClick();
        assertShop();
    }

    private void assertShop() {
        Fragment shop = shown();
        assertTrue(String.valueOf(shop), shop instanceof Shop);
        // The shop fragment's web view loads the local shop page from the assets.
        WebView page = shop.getView().findViewById(R.id.webview);
        assertEquals("file:///android_asset/shop.html", shadowOf(page).getLastLoadedUrl());
        assertEquals("Shop", ((TextView) main.findViewById(R.id.tv_app_title)).getText().toString());
        // Replace the shop so the next entrance shows a fresh one.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new Fragment()).commitNow();
    }

    /** Job 2: the digital-services tab, under its own title, lists every entry of the data file by its description; back returns to the screen before it. */
    @Test
    public void digitalServicesListsTheDataFile() {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_home, 0);
        // Home is opened first so the back presses have a known screen to return to.
        assertTrue(shown() instanceof HomeFragment);
        main.findViewById(R.id.bottom_navigation).findViewById(R.id.nav_shop).performClick();
        RecyclerView list = openDigitalServices();
        assertEquals("Digital services", ((TextView) main.findViewById(R.id.tv_app_title)).getText().toString());
        Map<String, String[]> services = dataFile();
        // There is one row for each entry in the data file.
        assertEquals(services.size(), list.getAdapter().getItemCount());
        int row = 0;
        for (String[] service : services.values()) {
            list.scrollToPosition(row);
            ShadowLooper.idleMainLooper();
            TextView shownText = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.descrition);
            assertEquals(service[0], shownText.getText().toString());
            row++;
        }
        // The two back presses leave the digital-services tab and then the shop tab, ending on
        // home.
        main.onBackPressed();
        main.onBackPressed();
        assertTrue(shown() instanceof HomeFragment);
    }

    /** Job 3: a row that routes to the detail screen: its description as the title, the file's detail for that position. */
    @Test
    public void aServiceRowOpensItsDetail() {
        Map<String, String[]> services = dataFile();
        int row = 0;
        // Finds the row index of leadid 40 by counting entries in file order.
        for (String leadid : services.keySet()) {
            if (leadid.equals("40")) {
                break;
            }
            row++;
        }
        Intent open = tapRow(openDigitalServices(), row);
        assertEquals(DetailsActivity.class.getName(), open.getComponent().getClassName());
        // Leadid 40 falls in the 3-80 route, so the position sent is 40 minus 3, which is 37.
        assertEquals("37", open.getStringExtra("position"));
        DetailsActivity detail = Robolectric.buildActivity(DetailsActivity.class, open).setup().get();
        // The detail screen takes the row's description as its title.
        assertEquals("Passport Application", detail.getTitle().toString());
        assertEquals(services.get("40")[1], text(detail));
    }

    /** Job 4: the eight service screens, each opened by its row, each showing its entry of the data file. */
    @Test
    public void theEightServiceScreensShowTheirService() {
        // Each pair is a leadid and the screen its row must start.
        Object[][] screens = {{"0", AadhaarEnrolmentActivity.class}, {"1", AadhaarUpdateActivity.class},
                {"2", AadhaarServiceActivity.class}, {"81", PostalMailActivity.class}, {"82", PostalBankingActivity.class},
                {"97", IndaneGasActivity.class}, {"98", BharatGasActivity.class}, {"99", HPGasActivity.class}};
        Map<String, String[]> services = dataFile();
        String[] leadids = services.keySet().toArray(new String[0]);
        RecyclerView list = openDigitalServices();
        for (Object[] screen : screens) {
            // The row is the leadid's index in file order.
            int row = Arrays.asList(leadids).indexOf((String) screen[0]);
            Intent open = tapRow(list, row);
            assertEquals(((Class<?>) screen[1]).getName(), open.getComponent().getClassName());
            // These screens get no extras, yet they still show their service's title and detail.
            assertNull(open.getExtras());
            Activity service = Robolectric.buildActivity((Class<? extends Activity>) screen[1], open).setup().get();
            assertEquals(services.get(screen[0])[0], service.getTitle().toString());
            assertEquals(services.get(screen[0])[1], text(service));
        }
    }

    /**
     * Every row of each detail route (leadid 3-80, 83-96, 100-386, boundaries included) sends the
     * position HomeAdapter computes (leadid minus 3, 5 or 8), and DetailsActivity shows that row's
     * own detail for it.
     */
    @Test
    public void everyDetailRowGetsItsOwnDetailThroughThePositionOffsets() {
        Map<String, String[]> services = dataFile();
        RecyclerView list = openDigitalServices();
        int row = 0;
        int checked = 0;
        for (Map.Entry<String, String[]> entry : services.entrySet()) {
            int leadid = Integer.parseInt(entry.getKey());
            Intent open = tapRow(list, row++);
            // Rows that start a different screen are skipped; a row that starts nothing would fail
            // here on the null intent.
            if (!open.getComponent().getClassName().equals(DetailsActivity.class.getName())) {
                continue;
            }
            // Worked example: leadid 80 sends 77, 81 sends 76, 96 sends 91 and 100 sends 92.
            int offset = leadid <= 80 ? 3 : leadid <= 96 ? 5 : 8;
            assertEquals(String.valueOf(leadid - offset), open.getStringExtra("position"));
            assertEquals(entry.getValue()[0], open.getStringExtra("Description"));
            // The leadid serves as the failure message, so a mismatch names its row.
            assertEquals(entry.getKey(), entry.getValue()[1], text(Robolectric.buildActivity(DetailsActivity.class, open).setup().get()));
            checked++;
        }
        // Exactly the eight service-screen rows are left out, so every other row must route to the
        // detail screen.
        assertEquals(services.size() - 8, checked);
    }

    /** A leadid that no branch names (above 386, or not in plain digits) opens nothing. */
    @Test
    public void aLeadidThatRoutesNowhereOpensNothing() {
        // 387 is past the last route, and "03" is not in plain digits.
        HomeAdapter adapter = new HomeAdapter(new MyHomeData[]{
                new MyHomeData("387", "Unknown service", ""), new MyHomeData("03", "Padded leadid", "")});
        // The parent gives the inflated row a context without adding it to the screen.
        FrameLayout parent = new FrameLayout(main);
        for (int row = 0; row < adapter.getItemCount(); row++) {
            // The holder is created and bound directly, with no RecyclerView, so the click runs
            // the adapter's own listener.
            HomeAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, row);
            holder.itemView.findViewById(R.id.descrition).performClick();
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }
}
