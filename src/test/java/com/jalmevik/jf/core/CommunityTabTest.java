/*
 * Drives the community tab of the main screen for a user in cell C101, using the CoreApp helpers.
 * The test waits for the tab's texts, tiles and pictures to load, then checks where each tap leads
 * by reading the next started intent without opening it. Only the cell picker is opened. Its
 * result is handed back to the main activity by hand, after which the tab shows the new cell and
 * its id is saved in preferences. The home tab then shows the new cell too.
 */
package com.jalmevik.jf.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.activity.CommunityActivity;
import com.jalmevik.jf.ui.activity.MainActivity;
import com.jalmevik.jf.ui.activity.NewNoticeActivity;
import com.jalmevik.jf.ui.activity.WebContainer;
import com.jalmevik.jf.ui.mine.activity.MessageActivity;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import backend.Store;
import start.AppDriver;

/** The community tab — grids, banner, notices, messages and the choice of cell. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTabTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void gridsBannerNoticesAndTheChosenCell() throws Exception {
        // A fresh driver marks the agreement as read, so the splash goes straight on to login.
        AppDriver app = CoreApp.driver();
        // Reuses or creates the user for this phone and sets their cell to C101; the cell id later
        // sent with a notice tap comes from here.
        Store.User user = CoreApp.user(app, "13900000301");
        MainActivity main = CoreApp.main(app, user.phone);
        app.tap(main, R.id.main_tab_community);
        // Tab 1's fragment is looked up by the tag FragmentPagerAdapter gives it, and its root
        // view is searched for the rest of the test.
        View page = CoreApp.page(main, 1).getView();
        RecyclerView center = page.findViewById(R.id.center_list);
        // Waits up to 20 seconds for both the notice texts and the centre list's adapter, since
        // they load separately.
        assertTrue(app.waitFor(() -> CoreApp.texts(page).containsAll(List.of("社区党建", "社区志愿者招募"))
                && center.getAdapter() != null, 20000));
        List<String> texts = CoreApp.texts(page);
        assertTrue(texts.containsAll(List.of("阅海万家", "邻里守望", "通知公告", "冬季供暖检修")));
        // The centre list holds four tiles, and each is checked below for a loaded, distinct
        // picture.
        assertEquals(4, center.getAdapter().getItemCount());
        // the picture-only tiles carry their words
        assertTrue(app.waitFor(() -> CoreApp.worded(center, R.id.function_icon), 20000));
        // a notice of another kind is not a community notice
        assertFalse(texts.contains("物业费缴纳提醒"));

        app.tapText(page, "社区志愿者招募");
        Intent notices = app.nextStarted();
        assertEquals(NewNoticeActivity.class.getName(), CoreApp.startedClass(notices));
        // The notice screen gets the user's cell, C101.
        assertEquals("C101", notices.getStringExtra("cell_id"));

        // the first banner page (its pager repeats the first of two pages) is a web page with the user id
        CoreApp.bannerPage(page.findViewById(R.id.banner), R.id.mz_banner_vp, p -> p % 3 == 0).performClick();
        Intent web = app.nextStarted();
        assertEquals(WebContainer.class.getName(), CoreApp.startedClass(web));
        // The web address is the backend's community activity page with the user's id appended as
        // userId.
        assertEquals(app.backend.url() + "/h5/community_activity.html?userId=" + user.id, web.getStringExtra("url"));

        app.tap(page.findViewById(R.id.push_msg));
        assertEquals(MessageActivity.class.getName(), CoreApp.startedClass(app.nextStarted()));

        app.tap(page.findViewById(R.id.location_select));
        Intent pick = app.nextStarted();
        assertEquals(CommunityActivity.class.getName(), CoreApp.startedClass(pick));
        // The request code is read with a default of -1, so a missing extra fails the assertion.
        assertEquals(81, pick.getIntExtra("code", -1));
        // the user looks the cell up by name and picks it
        CommunityActivity community = (CommunityActivity) app.open(pick);
        ((EditText) community.findViewById(R.id.community_edit_search)).setText("金凤");
        RecyclerView found = community.findViewById(R.id.x_list);
        assertTrue(app.waitFor(() -> CoreApp.texts(found).contains("金凤花园"), 20000));
        app.tapText(found, "金凤花园");
        assertTrue(community.isFinishing());
        // The picker was opened directly by the test, so its result code and intent are handed to
        // the main activity by hand through its shadow.
        shadowOf(main).receiveResult(pick, shadowOf(community).getResultCode(), shadowOf(community).getResultIntent());
        // Idling the main looper lets the main activity process the result before the texts are
        // read.
        app.idle();
        assertEquals("金凤花园", ((TextView) page.findViewById(R.id.location_name)).getText().toString());
        // The chosen cell's id, C105, is saved in preferences as well as shown.
        assertEquals("C105", SharedPreferencesUtils.getCellID(app.app));
        // the home tab shows the new cell too
        app.tap(main, R.id.main_tab_home);
        // The home tab's description line names the newly chosen cell.
        assertEquals("您已选择金凤花园小区，点我了解社区服务",
                ((TextView) CoreApp.page(main, 0).getView().findViewById(R.id.desc)).getText().toString());
    }
}
