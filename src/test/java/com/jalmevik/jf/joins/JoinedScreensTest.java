/*
 * Opens five home-tab screens one by one, each through a fresh Joins user with its own phone
 * number, and checks what each screen shows and what it hands back. Both community tests put a
 * location into the system properties before logging in. The main screen then stores the fix, and
 * the lists are expected in order of distance from it. The properties are cleared after every
 * test, so no fix carries over to the next one. The rows helper reads what the lists have laid
 * out, not their adapters, so it reflects what a user would see.
 */
package com.jalmevik.jf.joins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.showNewsList.ShowNewsListActivity;
import com.jalmevik.jf.ui.activity.AddStationActivity;
import com.jalmevik.jf.ui.activity.GuideActivity;
import com.jalmevik.jf.ui.activity.LocationActivity;
import com.jalmevik.jf.ui.activity.MainActivity;
import com.jalmevik.jf.ui.activity.SearchCommunityActivity;
import com.jalmevik.jf.ui.party.PartyOrganizationTree;
import com.jalmevik.jf.utils.SharedPreferencesUtils;
import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import start.AppDriver;

/** The screens nothing started before, each opened from its tile on the home tab. */
@RunWith(RobolectricTestRunner.class)
public class JoinedScreensTest {

    /** The five communities nearest to 38.49, 106.23, nearest first (civic-cells.json). */
    private static final List<String> NEAREST = List.of("金凤花园", "阅海万家", "森林半岛", "宝湖湾", "长城花园");

    /**
     * A new Joins per test resets the app's static caches before anything starts.
     */
    private final Joins joins = new Joins();
    private final AppDriver app = joins.app;

    @After
    public void noLocation() {
        // Runs after each test, including failed ones, so a location set with at never reaches the
        // next test.
        System.clearProperty(TencentLocationManager.LATITUDE_PROPERTY);
        System.clearProperty(TencentLocationManager.LONGITUDE_PROPERTY);
    }

    /**
     * Sets the coordinates as system properties, where the location library looks for them. They
     * must be set before start so the main screen's fix uses them.
     */
    private static void at(String lat, String lng) {
        System.setProperty(TencentLocationManager.LATITUDE_PROPERTY, lat);
        System.setProperty(TencentLocationManager.LONGITUDE_PROPERTY, lng);
    }

    @Test
    public void guideLeavesFromItsLastPageToTheMainScreen() {
        MainActivity main = joins.start("13900009001");
        GuideActivity guide = (GuideActivity) joins.openTile(main, "功能介绍");
        ViewPager pager = guide.findViewById(R.id.guide_viewPager);
        // Three guide pages, so index 2 is the last one.
        assertEquals(3, pager.getAdapter().getCount());
        // Two swipes move the pager from page 0 to page 2 without leaving the screen.
        joins.swipeLeft(pager);
        joins.swipeLeft(pager);
        assertEquals(2, pager.getCurrentItem());
        // only a swipe on the last page leaves
        assertNull(app.nextStarted());
        joins.swipeLeft(pager);
        // The third swipe, made on the last page, starts the main screen and finishes the guide.
        assertEquals(MainActivity.class.getName(), app.nextStarted().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void communitiesNearTheSavedLocationAreListedAndTheChoiceSaved() {
        at("38.49", "106.23");
        MainActivity main = joins.start("13900009002");
        // the main screen takes a location fix and keeps it
        assertTrue(app.waitFor(() -> "38.49,106.23".equals(SharedPreferencesUtils.getLatAndLng()), Joins.WAIT));
        LocationActivity screen = (LocationActivity) joins.openTile(main, "选择小区");
        ListView list = screen.findViewById(R.id.lv_location);
        // The adapter is set only once the nearby query returns, so the test waits before reading
        // rows.
        assertTrue(app.waitFor(() -> list.getAdapter() != null, Joins.WAIT));
        assertEquals(NEAREST, rows(list));
        // the nearest is chosen until another is tapped
        TextView chosen = screen.findViewById(R.id.et_search_content);
        assertEquals("金凤花园", chosen.getText().toString());
        // Position 1 is the second nearest, 阅海万家, which replaces the default choice in the search
        // field.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("阅海万家", chosen.getText().toString());

        app.tap(screen, R.id.location_not_found);
        // The not-found link opens the screen for adding a station, while the list screen stays
        // open.
        assertEquals(AddStationActivity.class.getName(), app.nextStarted().getComponent().getClassName());
        // Back saves the chosen community: C101 is the id of 阅海万家.
        screen.onBackPressed();
        assertEquals("C101", SharedPreferencesUtils.getCellID(app.app));
        assertEquals("阅海万家", SharedPreferencesUtils.getCellName(app.app));
    }

    @Test
    public void nearbyCommunitiesAndTheSearchByName() {
        at("38.49", "106.23");
        MainActivity main = joins.start("13900009003");
        SearchCommunityActivity search = (SearchCommunityActivity) joins.openTile(main, "附近小区");
        ListView list = search.findViewById(R.id.search_community_list);
        assertTrue(app.waitFor(() -> list.getAdapter() != null, Joins.WAIT));
        assertEquals(NEAREST, rows(list));
        ((TextView) search.findViewById(R.id.community_edit_search)).setText("阅海");
        // Typing filters the list by name, leaving the single community that contains 阅海.
        assertTrue(app.waitFor(() -> rows(list).equals(List.of("阅海万家")), Joins.WAIT));
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(search.isFinishing());
        // the pick goes back to the main screen, which saves it and tells the tabs
        shadowOf(main).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // Runs the main looper's queued work, so the save and the tab update finish before the
        // checks.
        app.idle();
        assertEquals("C101", SharedPreferencesUtils.getCellID(app.app));
        assertEquals("阅海万家", SharedPreferencesUtils.getCellName(app.app));
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", and
        // position 0 is the home tab.
        View home = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_pager + ":0").getView();
        assertEquals("您已选择阅海万家小区，点我了解社区服务", ((TextView) home.findViewById(R.id.desc)).getText().toString());
    }

    @Test
    public void organisationTreeAsksForABranchBeforeItIsDone() {
        MainActivity main = joins.start("13900009004");
        PartyOrganizationTree tree = (PartyOrganizationTree) joins.openTile(main, "组织机构");
        // A one-element array, so the lambda below can keep the row it found while the local stays
        // effectively final.
        TextView[] row = new TextView[1];
        assertTrue(app.waitFor(() -> (row[0] = AppDriver.withText(tree.findViewById(R.id.tree_list), "福园社区")) != null, Joins.WAIT));
        View done = AppDriver.withText(tree.findViewById(R.id.party_tree_title), "完成");
        app.tap(done);
        // Done with no selection shows this toast and leaves the screen open.
        assertEquals("请先选中一个党支部", ShadowToast.getTextOfLatestToast());
        assertFalse(tree.isFinishing());
        // the tapped row is the one returned
        app.tap(row[0]);
        app.tap(done);
        assertTrue(tree.isFinishing());
        // The screen returns result code 101 together with the tapped row as the serializable
        // "rows" extra.
        assertEquals(101, shadowOf(tree).getResultCode());
        Object picked = shadowOf(tree).getResultIntent().getSerializableExtra("rows");
        // 640106003020 is the department id of the 福园社区 row tapped above.
        assertEquals("640106003020", ((com.jalmevik.jf.ui.Bean.HouseCommitteeBean.RowsBean) picked).getDeptId());
    }

    @Test
    public void newsListLoadsTheLatestNews() {
        MainActivity main = joins.start("13900009005");
        ShowNewsListActivity news = (ShowNewsListActivity) joins.openTile(main, "新闻列表");
        // the stories' titles, newest first (core-news.json)
        List<String> newest = List.of("便民服务站延长服务时间", "金凤区举办社区运动会", "学习党的二十大精神专题党课");
        // The wait ends once all three titles are shown; the next check then requires them first
        // and in this order.
        assertTrue(app.waitFor(() -> AppDriver.texts(news).containsAll(newest), Joins.WAIT));
        assertEquals(newest, AppDriver.texts(news).subList(0, 3));
    }

    /**
     * Reads only the child views the ListView has laid out, taking the text of the first child of
     * each row. Rows outside the laid-out area are not included.
     */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) ((android.view.ViewGroup) list.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return rows;
    }
}
