/*
 * Runs the property module end to end under Robolectric through the shared Civic helper. Each test
 * starts the app as a resident of a cell, opens a page from the module grid, and acts through
 * taps, typing and photo picks. The first test files a repair request with one photo. It follows
 * the request into the list of the user's requests and its feedback page, then reads the stored
 * record back from the backend. The second test walks the repair form's checks in order while the
 * app's server cannot be reached, and restores the server in a finally block. The third test
 * checks the wisdom property page's menu, news and tile behaviour.
 */
package com.jalmevik.jf.civic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.activity.NoRefreshWebActivity;
import com.jalmevik.jf.ui.activity.ServiceFeedBackActivity;
import com.jalmevik.jf.ui.activity.ServicingActivity;
import com.jalmevik.jf.ui.activity.ServicingReportActivity;
import com.jalmevik.jf.ui.activity.SmartPropertyActivity;
import com.jalmevik.jf.ui.activity.WisdomPropertyActivity;
import com.jalmevik.jf.ui.global.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import start.AppDriver;

/** The smart property page, repair requests, and the wisdom property page. */
@RunWith(RobolectricTestRunner.class)
public class PropertyTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets a Civic helper of its own.
     */
    private final Civic civic = new Civic();

    private SmartPropertyActivity propertyPage(Activity main) {
        // Position 1 of the module grid must open 物业服务; the cast fails the test if the tap leads
        // to any other screen.
        SmartPropertyActivity page = (SmartPropertyActivity) civic.module(main, 1, "物业服务");
        GridView tiles = page.findViewById(R.id.function_group1);
        // Waits until the tile grid has an adapter, so that callers reading its items do not run
        // before the page has filled it.
        assertTrue(civic.waitFor(() -> tiles.getAdapter() != null));
        return page;
    }

    /**
     * Types every field of the repair form in screen order. The checks test then overwrites single
     * fields with civic.type to move from one refusal to the next.
     */
    private void fill(ServicingReportActivity form, String building, String unit, String room, String content,
                      String name, String phone) {
        civic.type(form, R.id.louhao, building);
        civic.type(form, R.id.danyuan, unit);
        civic.type(form, R.id.menpaihao, room);
        civic.type(form, R.id.neirongmiaoshu, content);
        civic.type(form, R.id.xingming, name);
        civic.type(form, R.id.dianhua, phone);
    }

    @Test
    public void propertyPageAndRepairRequest() {
        // Puts a photo in the gallery before start, so the photo picker used below has an image to
        // return.
        Civic.galleryPhoto("leak.png", 0x2266aa);
        // The phone, cell and cell name given here come back in the page texts and in the stored
        // record checked at the end.
        Activity main = civic.start("13900004001", "C102", "宝湖湾");
        SmartPropertyActivity page = propertyPage(main);
        assertTrue(AppDriver.texts(page).containsAll(List.of("智慧物业", "宝湖湾", "所属物业：金凤安居物业服务有限公司",
                "物业电话：09515012345")));
        // further down, the services
        assertEquals(List.of("物业缴费", "业主心声", "物业公告", "我的报修"), Civic.itemTexts(page, R.id.function_group1));
        // function_group holds the extended services; its index 0, 水电维修, is the one tapped below.
        assertEquals(List.of("水电维修", "门窗维修"), Civic.itemTexts(page, R.id.function_group));
        civic.tap(page, R.id.read_more);
        // The read_more control toggles its own label to 收起 when tapped.
        assertEquals("收起", Civic.text(page, R.id.read_more));

        // an extended service opens the repair form with that category
        civic.tapItem(page, R.id.function_group, 0);
        // civic.follow() yields the screen opened by the tap; the cast asserts that the extended
        // service led to the repair form.
        ServicingReportActivity form = (ServicingReportActivity) civic.follow();
        assertEquals("宝湖湾", Civic.text(form, R.id.xiaoqu));
        // The category comes filled in from the tapped service, unlike the form opened from 我的报修
        // in the next test.
        assertEquals("水电维修", Civic.text(form, R.id.xuanzeleibie));
        fill(form, "3", "2", "101", "卫生间水管漏水", "张伟", "13900004001");
        GridView photos = form.findViewById(R.id.photo_list);
        // The last cell of the photo grid is the add tile. Tapping count - 1 opens the picker, and
        // one picked photo takes the count from 1 to 2.
        civic.tapItem(form, R.id.photo_list, photos.getAdapter().getCount() - 1);
        civic.pickPhotos(form, 1);
        assertTrue(civic.waitFor(() -> photos.getAdapter().getCount() == 2));
        civic.tap(form, R.id.tijiao_baoxiu);

        // a first request goes on to the list of my repair requests
        ServicingActivity mine = (ServicingActivity) civic.follow();
        // The form finishing shows it closed itself once the request was accepted.
        assertTrue(form.isFinishing());
        ListView rows = mine.findViewById(R.id.list_my_order);
        // Waits for both an adapter and exactly one row, since the list fills after the screen
        // opens.
        assertTrue(civic.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1));
        assertTrue(AppDriver.texts(mine).containsAll(List.of("卫生间水管漏水", "未处理")));
        civic.tapItem(mine, R.id.list_my_order, 0);
        ServiceFeedBackActivity feedback = (ServiceFeedBackActivity) civic.follow();
        // The feedback page joins cell name, building, unit and room into one address line: 宝湖湾,
        // 3, 2, 101 become 宝湖湾3号楼2单元101室.
        assertTrue(AppDriver.texts(feedback).containsAll(List.of("未处理", "宝湖湾3号楼2单元101室", "张伟", "卫生间水管漏水")));
        // A visible first image shows the uploaded photo came back with the request.
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.feedback_img1).getVisibility());

        // Asks the backend directly for the user's first page of requests, keyed by the stored
        // user's id, so the check covers what the form sent and not only what the screens show.
        JsonObject stored = civic.backend("/appfhadminserver/getAppreportlist.do", "USER_ID",
                civic.app.backend.store.byPhone("13900004001").id, "currentPage", "1", "showCount", "20")
                .getAsJsonArray("eventreportlist").get(0).getAsJsonObject();
        // PM11 is the module id the test expects for the service tapped at index 0.
        assertEquals("PM11", stored.get("PROPERTYMODULE_ID").getAsString());
        assertEquals("C102", stored.get("CELL_ID").getAsString());
        assertEquals("13900004001", stored.get("MOBILE").getAsString());
        // The image field holds an upload path rather than a local file, so the photo was
        // uploaded.
        assertTrue(stored.get("REPORT_IMG1").getAsString().startsWith("civic/upload/"));
    }

    @Test
    public void repairFormChecksAndFailedSubmit() {
        Activity main = civic.start("13900004002", "C101", "阅海万家");
        SmartPropertyActivity page = propertyPage(main);
        // 我的报修 → a new request, with no category chosen yet
        civic.tapItem(page, R.id.function_group1, 3);
        ServicingActivity mine = (ServicingActivity) civic.follow();
        // the phone loses its connection before the form opens
        Constant.setServer("http://127.0.0.1:1");
        try {
            civic.tap(mine, R.id.my_servicing);
            ServicingReportActivity form = (ServicingReportActivity) civic.follow();
            // Submitting an empty form shows the category check first. The taps that follow show
            // the order of the checks: category, building, real name, name length, then phone.
            civic.tap(form, R.id.tijiao_baoxiu);
            assertTrue(civic.waitForToast("请选择类别"));
            civic.tap(form, R.id.xuanzeleibie);
            // Index 1 of the category list is 门窗维修, as the next assertion confirms.
            civic.tapItem(form, R.id.leibie_list, 1);
            assertEquals("门窗维修", Civic.text(form, R.id.xuanzeleibie));
            civic.tap(form, R.id.tijiao_baoxiu);
            assertTrue(civic.waitForToast("请填写楼号"));
            // With every field filled, the name Tom is refused by the real-name check.
            fill(form, "5", "1", "302", "入户门锁坏了", "Tom", "13900004002");
            civic.tap(form, R.id.tijiao_baoxiu);
            assertTrue(civic.waitForToast("请输入真实姓名"));
            // A five-character name passes the real-name check but not the four-character limit;
            // the three-character name below passes both.
            civic.type(form, R.id.xingming, "欧阳小明明");
            civic.tap(form, R.id.tijiao_baoxiu);
            assertTrue(civic.waitForToast("姓名不能超过四位"));
            civic.type(form, R.id.xingming, "欧阳明");
            // Ten digits are refused as a phone number; the eleven-digit number below passes.
            civic.type(form, R.id.dianhua, "1390000400");
            civic.tap(form, R.id.tijiao_baoxiu);
            assertTrue(civic.waitForToast("请填写正确的手机号"));

            civic.type(form, R.id.dianhua, "13900004002");
            civic.tap(form, R.id.tijiao_baoxiu);
            // With every check passed, the request reaches the network step and fails there
            // because the server cannot be reached.
            assertTrue(civic.waitForToast("提交失败了，请稍后再试"));
            // the dialog says it failed, and the form stays to be sent again
            assertNotNull(Civic.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交失败"));
            assertTrue(!form.isFinishing());
            // The submit button stays enabled after the failure, so the user can send the same
            // form again.
            assertTrue(form.findViewById(R.id.tijiao_baoxiu).isEnabled());
        } finally {
            // Runs even when an assertion fails, so the rest of the test and later requests go to
            // the backend again.
            Constant.setServer(civic.app.backend.url());
        }
        // A total of zero on the backend shows the failed submit stored nothing.
        assertEquals(0, civic.backend("/appfhadminserver/getAppreportlist.do", "USER_ID",
                civic.app.backend.store.byPhone("13900004002").id).get("TotalResult").getAsInt());
    }

    @Test
    public void wisdomPropertyPage() {
        Activity main = civic.start("13900004003", "C101", "阅海万家");
        // Position 0 of the module grid must open 智慧物业.
        WisdomPropertyActivity page = (WisdomPropertyActivity) civic.module(main, 0, "智慧物业");
        GridView menu = page.findViewById(R.id.gv_wisdom_property);
        assertTrue(civic.waitFor(() -> menu.getAdapter() != null));
        // the home's hot news (HOME_NEWS) come in a reply of their own
        ListView news = page.findViewById(R.id.lv_wisdom_property);
        // The news list fills separately from the menu, so the test waits for its three rows on
        // their own.
        assertTrue(civic.waitFor(() -> news.getAdapter() != null && news.getAdapter().getCount() == 3));
        assertTrue(AppDriver.texts(page).contains("智慧物业"));
        assertEquals(List.of("餐饮娱乐", "家政服务", "智能停车", "快递代收", "社区电商", "房屋租售", "装修服务", "更多服务"),
                Civic.itemTexts(page, R.id.gv_wisdom_property));
        civic.tapItem(page, R.id.gv_wisdom_property, 0);
        // civic.started() returns the intent without opening it, so only its target and extras are
        // checked.
        Intent web = civic.started();
        assertEquals(NoRefreshWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("餐饮娱乐", web.getStringExtra("name"));
        civic.tapItem(page, R.id.gv_wisdom_property, 1);
        // The second tile opens nothing and only shows a toast.
        assertTrue(civic.waitForToast("功能尚在开发中"));
    }
}
