/*
 * Robolectric tests drive the main screen's fifth page, index 4, through an AppDriver backed by a
 * test backend, wait on its async loads with waitFor, and check the Intent each tap starts. The
 * first test sets latitude and longitude as system properties that TencentLocationManager reads,
 * before the app launches, and the @After method clears them. The second test signs no user in and
 * reaches the page without selecting its tab. Each test builds its own driver, so only the
 * location properties could carry over between tests, and they are cleared.
 */
package com.jalmevik.jf.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.activity.CommunityActivity;
import com.jalmevik.jf.ui.activity.LoginActivity;
import com.jalmevik.jf.ui.activity.MainActivity;
import com.jalmevik.jf.ui.activity.SearchActivity;
import com.jalmevik.jf.ui.activity.TeWebActivity;
import com.jalmevik.jf.ui.activity.WebNewSDetailActivity;
import com.jalmevik.jf.utils.SharedPreferencesUtils;
import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import backend.Store;
import start.AppDriver;

/** The other home page (HomePageFragment), the main screen's fifth tab. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTabTest {

    /**
     * Runs after every test, including a failing one, so the coordinates set by the first test
     * never reach a later test's location lookup.
     */
    @After
    public void noLocation() {
        System.clearProperty(TencentLocationManager.LATITUDE_PROPERTY);
        System.clearProperty(TencentLocationManager.LONGITUDE_PROPERTY);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void menusServicesNoticesLocationAndCellChoice() throws Exception {
        // The coordinates are set before the driver and main screen exist, so the page's first
        // location read returns them; the saved value is later expected as "38.49,106.23".
        System.setProperty(TencentLocationManager.LATITUDE_PROPERTY, "38.49");
        System.setProperty(TencentLocationManager.LONGITUDE_PROPERTY, "106.23");
        AppDriver app = CoreApp.driver();
        Store.User user = CoreApp.user(app, "13900000201");
        MainActivity main = CoreApp.main(app, user.phone);
        app.tap(main, R.id.main_tab_home_page);
        // The page is fetched after the tab tap, so getView returns the built view rather than an
        // unattached fragment's.
        View page = CoreApp.page(main, 4).getView();
        RecyclerView services = page.findViewById(R.id.common_list);
        // One wait covers three async results, the menu label, the services adapter and the first
        // notice for the user's cell, because the checks below read all three without waiting.
        assertTrue(app.waitFor(() -> CoreApp.texts(page).contains("社区服务") && services.getAdapter() != null
                && CoreApp.texts(page).contains("【阅海万家】阅海万家通知第1号"), 20000));
        List<String> texts = CoreApp.texts(page);
        assertTrue(texts.containsAll(List.of("阅海万家", "便民政务", "生活缴费", "智慧物业")));
        // The services grid and the party grid are each expected to hold exactly four tiles.
        assertEquals(4, services.getAdapter().getItemCount());
        assertEquals(4, ((RecyclerView) page.findViewById(R.id.party_list)).getAdapter().getItemCount());
        // the picture-only tiles carry their words
        assertTrue(app.waitFor(() -> CoreApp.worded(services, R.id.server_icon), 20000));
        assertTrue(CoreApp.worded(page.findViewById(R.id.party_list), R.id.party_item_icon));
        // the fix is kept for the module router
        assertEquals("38.49,106.23", SharedPreferencesUtils.getLatAndLng());

        // The web detail's child_url carries the phone as USERNAME, then an FKEY whose value is
        // left unchecked by matching only the prefix and the USER_ID suffix.
        app.tapText(page, "社区服务");
        Intent web = app.nextStarted();
        assertEquals(WebNewSDetailActivity.class.getName(), CoreApp.startedClass(web));
        assertTrue(web.getStringExtra("child_url").startsWith(app.backend.url() + "/h5/community_service.html?USERNAME="
                + user.phone + "&FKEY="));
        assertTrue(web.getStringExtra("child_url").endsWith("&USER_ID=" + user.id));

        // the banner's third page repeats the first of two pages and opens the first's page
        View banner = page.findViewById(R.id.banner);
        // The banner pager adds its page views asynchronously, so the click waits until the pager
        // has at least one child.
        assertTrue(app.waitFor(() -> ((ViewGroup) banner.findViewById(R.id.mz_banner_vp)).getChildCount() > 0, 20000));
        // The predicate picks a position whose remainder by 3 is 2, such as 2 or 5; with two real
        // pages that page repeats page one, so home_banner_1 is expected.
        CoreApp.bannerPage(banner, R.id.mz_banner_vp, p -> p % 3 == 2).performClick();
        Intent repeated = app.nextStarted();
        assertEquals(WebNewSDetailActivity.class.getName(), CoreApp.startedClass(repeated));
        assertEquals(app.backend.url() + "/h5/home_banner_1.html", repeated.getStringExtra("child_url"));

        // The first service tile uses TeWebActivity, whose extras are open_url and open_title
        // rather than child_url.
        app.tap(services.getChildAt(0));
        Intent bus = app.nextStarted();
        assertEquals(TeWebActivity.class.getName(), CoreApp.startedClass(bus));
        assertEquals(app.backend.url() + "/h5/bus.html", bus.getStringExtra("open_url"));
        assertEquals("公交查询", bus.getStringExtra("open_title"));

        app.tap(page.findViewById(R.id.search_icon));
        assertEquals(SearchActivity.class.getName(), CoreApp.startedClass(app.nextStarted()));

        // the cell picked in CommunityActivity becomes the user's cell and its notices show
        app.tap(page.findViewById(R.id.location_select));
        // The picker is started with request code 43 in its "code" extra, and the same code is
        // handed to receiveResult so the page's result handling accepts the reply.
        Intent pick = app.nextStarted();
        assertEquals(CommunityActivity.class.getName(), CoreApp.startedClass(pick));
        assertEquals(43, pick.getIntExtra("code", -1));
        shadowOf(main).receiveResult(pick, 43, new Intent().putExtra("cell_id", "C105").putExtra("cell_name", "金凤花园"));
        assertTrue(app.waitFor(() -> CoreApp.texts(page).contains("【金凤花园】金凤花园公告1"), 20000));
        assertEquals("金凤花园", ((android.widget.TextView) page.findViewById(R.id.location_name)).getText().toString());
        // The picked cell is also written to shared preferences, not only shown on the page.
        assertEquals("C105", SharedPreferencesUtils.getCellID(app.app));
    }

    @Test
    public void builtUnseenItOpensNoLoginAndItsMenuAsksForIt() {
        AppDriver app = CoreApp.driver();
        // No phone is passed, so no user is signed in and the menu tap must go to login.
        MainActivity main = CoreApp.main(app, null);
        // the pager builds the fifth page next to the fourth, unseen
        app.tap(main, R.id.main_tab_mine);
        View page = CoreApp.page(main, 4).getView();
        assertTrue(app.waitFor(() -> CoreApp.texts(page).contains("智慧物业"), 20000));
        // Building the unseen page must not start any screen by itself.
        assertNull(app.nextStarted());

        app.tapText(page, "智慧物业");
        assertEquals(LoginActivity.class.getName(), CoreApp.startedClass(app.nextStarted()));
    }
}
