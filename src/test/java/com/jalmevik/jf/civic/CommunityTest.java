/*
 * Runs two Robolectric scenarios through the Civic helper, each starting with a fresh login whose
 * registration sets the user's community. The first opens the property service screen, starts the
 * community picker for a result, checks its sorted list, the side bar jump and the name search,
 * then hands the picked community back and expects the no-information state. The second seeds a
 * talent under another phone, then checks the worker and talent lists, the picker's back arrow,
 * both detail screens with their call flows, and the neighbourhood entry that reuses the same
 * screen.
 */
package com.jalmevik.jf.civic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.activity.AblePeopleDetailActivity;
import com.jalmevik.jf.ui.activity.CommunityActivity;
import com.jalmevik.jf.ui.activity.CommunityPeopleActivity;
import com.jalmevik.jf.ui.activity.CommunnityWorkerActivity;
import com.jalmevik.jf.ui.activity.SmartPropertyActivity;
import com.jalmevik.jf.ui.unitWidget.azlist.AZWaveSideBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import start.AppDriver;

/** Picking a community, and the community's grid workers and talents. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own Civic and
     * app driver.
     */
    private final Civic civic = new Civic();

    @Test
    public void pickCommunityFromListOrSearch() {
        // The registration names community C102, so the property screen should open on 宝湖湾 before
        // anything is picked.
        Activity main = civic.start("13900005001", "C102", "宝湖湾");
        SmartPropertyActivity page = (SmartPropertyActivity) civic.module(main, 1, "物业服务");
        assertTrue(civic.waitFor(() -> "宝湖湾".equals(Civic.text(page, R.id.text_community_name))));
        civic.tap(page, R.id.text_community_name);
        Intent request = civic.started();
        // The picker is opened from the captured intent rather than followed, because its result
        // later has to be delivered back under this same request.
        CommunityActivity picker = (CommunityActivity) civic.app.open(request);
        RecyclerView az = picker.findViewById(R.id.recycler_list);
        assertTrue(civic.waitFor(() -> az.getAdapter() != null));
        assertEquals(List.of("宝湖湾", "长城花园", "丰庆家园", "湖畔嘉苑", "金凤花园", "良田小区", "森林半岛", "阅海万家", "紫园"),
                Civic.rowTexts(az, R.id.text_item_name));

        // the side bar's F jumps to 丰庆家园
        AZWaveSideBarView bar = picker.findViewById(R.id.bar_list);
        // Aims at the middle of the sixth of 27 equal slots in the bar's padded height; with 540
        // pixels between the paddings that is 20 per slot and y = top padding + 110, touched two
        // pixels in from the right edge.
        float y = bar.getPaddingTop() + (bar.getHeight() - bar.getPaddingTop() - bar.getPaddingBottom()) / 27f * 5.5f;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() - 2, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() - 2, y, 0));
        civic.app.idle();
        // 丰庆家园 is at index 2 of the sorted list checked above, so after the jump it must be the
        // first visible row.
        assertEquals(2, ((LinearLayoutManager) az.getLayoutManager()).findFirstVisibleItemPosition());

        // typing searches by name
        civic.type(picker, R.id.community_edit_search, "花园");
        // Search results show in a second recycler view, so the test waits for it to become
        // visible and reach the expected row count.
        RecyclerView found = picker.findViewById(R.id.x_list);
        assertTrue(civic.waitFor(() -> found.getVisibility() == View.VISIBLE && found.getAdapter().getItemCount() == 4));
        assertTrue(AppDriver.texts(picker).containsAll(List.of("长城花园", "金凤花园")));
        civic.type(picker, R.id.community_edit_search, "良田");
        assertTrue(civic.waitFor(() -> found.getAdapter().getItemCount() == 3));
        // Taps the row container at adapter position 1 of the 良田 results; the toast checked below
        // is the outcome for 良田小区.
        civic.tapRow(found, 1, R.id.relative_item);
        // deliver asserts the picker is finishing, so the row tap must already have closed it with
        // its result.
        civic.deliver(page, request, picker);
        // 良田小区 has no property company
        assertTrue(civic.waitForToast("所选物业暂无信息"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_message_show).getVisibility());
    }

    @Test
    public void communityWorkersAndTalentsWithTheirContacts() {
        // Seeds a talent in C101 under a different phone before login, so the talent list holds an
        // entry the logged-in user did not create; earlierTalent adds that account if it is
        // missing.
        civic.earlierTalent("13900006099", "陈师傅", "C101", "周一,周三");
        Activity main = civic.start("13900006001", "C101", "阅海万家");
        CommunityPeopleActivity people = (CommunityPeopleActivity) civic.module(main, 1, "社区能人");
        RecyclerView workers = people.findViewById(R.id.rcv_add_contact);
        assertTrue(civic.waitFor(() -> workers.getAdapter() != null));
        assertTrue(AppDriver.texts(people).containsAll(List.of("社区能人", "阅海万家")));
        // Workers come from a RecyclerView and talents from a ListView, hence the two different
        // read helpers.
        assertEquals(List.of("马晓梅", "杨建国"), Civic.rowTexts(workers, R.id.tv_ac_name));
        assertEquals(List.of("陈师傅"), Civic.itemTexts(people, R.id.lv_add_contact));
        // the community picker's back arrow leaves the community as it was
        civic.tap(people, R.id.text_community_name);
        Intent request = civic.started();
        CommunityActivity picker = (CommunityActivity) civic.app.open(request);
        // Backing out still finishes the picker, and delivering its result must leave the
        // community name as it was.
        civic.tap(picker, R.id.community_iv_back);
        civic.deliver(people, request, picker);
        assertEquals("阅海万家", Civic.text(people, R.id.text_community_name));

        // A view id of 0 makes tapRow tap the whole row instead of a child view.
        civic.tapRow(workers, 0, 0);
        CommunnityWorkerActivity worker = (CommunnityWorkerActivity) civic.follow();
        assertTrue(AppDriver.texts(worker).containsAll(List.of("姓名：马晓梅", "性别：女", "社区：阅海万家", "联系方式：13895000101")));
        // calling needs the phone permission
        civic.tap(worker, R.id.iv_ac_lv_time);
        // Without CALL_PHONE the tap only shows the permission toast; once the permission is
        // granted on the shadow application, the same tap goes on to a confirmation dialog.
        assertTrue(civic.waitForToast("金凤e家需要获取拨打电话权限"));
        shadowOf(civic.app.app).grantPermissions(Manifest.permission.CALL_PHONE);
        civic.tap(worker, R.id.iv_ac_lv_time);
        civic.tapInDialog("确定");
        Intent call = civic.started();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13895000101", call.getDataString());

        civic.tapItem(people, R.id.lv_add_contact, 0);
        AblePeopleDetailActivity talent = (AblePeopleDetailActivity) civic.follow();
        // The talent's detail shows the phone the talent was registered with, not the logged-in
        // user's.
        assertTrue(AppDriver.texts(talent).containsAll(List.of("姓名：陈师傅", "性别：男", "小区：阅海万家", "13900006099")));
        civic.tap(talent, R.id.tv_apd_phone);
        civic.tapInDialog("确定");
        assertEquals("tel:13900006099", civic.started().getDataString());

        // the neighbourhood entry shows the same people under its own header
        CommunityPeopleActivity neighbours = (CommunityPeopleActivity) civic.module(main, 1, "邻里守望");
        // 邻里守望 opens the same activity class as 社区能人 but under a different header.
        assertTrue(AppDriver.texts(neighbours).contains("邻里互助"));
        assertEquals(View.VISIBLE, neighbours.findViewById(R.id.part_one).getVisibility());
    }
}
