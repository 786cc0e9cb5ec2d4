/*
 * Files event reports through the 金凤群众 report form under Robolectric. Each test opens a category's
 * form, then fills in content, a place chosen on the map screen, photos and contact details before
 * tapping submit. The device location is set through the TencentLocationManager property keys
 * before each test and cleared after, so the map screen has a position to start from. The first
 * test checks the stored report on the backend. The second walks the form's checks in order and
 * confirms nothing was stored. The third turns on backend maintenance so the report is kept as a
 * local draft, then resubmits it from the drafts box.
 */
package com.jalmevik.jf.civic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.MyApplication;
import com.jalmevik.jf.ui.Bean.SaveToLocalBean2;
import com.jalmevik.jf.ui.activity.EntranceActivity;
import com.jalmevik.jf.ui.activity.JFMassesActivity;
import com.jalmevik.jf.ui.activity.MapLocationAc;
import com.jalmevik.jf.ui.activity.MyReportActivity;
import com.jalmevik.jf.ui.activity.MyReportDetailActivity;
import com.jalmevik.jf.ui.activity.ReportActivity2;
import com.jalmevik.jf.ui.adapter.MyReportAdapter;
import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import start.AppDriver;

/** Filing a report from the 金凤群众 page, with a place picked on the map and photos. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    private final Civic civic = new Civic();

    @Before
    public void setUp() {
        // the device's location: 人民广场
        System.setProperty(TencentLocationManager.LATITUDE_PROPERTY, "38.4862");
        // The offline test clears only the latitude partway through and sets it back to this same
        // value.
        System.setProperty(TencentLocationManager.LONGITUDE_PROPERTY, "106.2321");
    }

    @After
    public void tearDown() {
        // System properties outlive the test, so clearing them keeps the location from reaching
        // later tests in the same JVM.
        System.clearProperty(TencentLocationManager.LATITUDE_PROPERTY);
        System.clearProperty(TencentLocationManager.LONGITUDE_PROPERTY);
    }

    /** Opens the report form of a category from the 金凤群众 page's grid. */
    private ReportActivity2 openForm(Activity main, int category) {
        JFMassesActivity masses = (JFMassesActivity) civic.module(main, 0, "事件上报");
        GridView grid = masses.findViewById(R.id.gv_jf_masses);
        // The category grid must have an adapter before an item can be tapped by position.
        assertTrue("the report categories load", civic.waitFor(() -> grid.getAdapter() != null));
        civic.later();
        // The category is a grid position: 0 opens 占道经营, and 4 opens 肇事违章 with the type zswz.
        civic.tapItem(masses, R.id.gv_jf_masses, category);
        return (ReportActivity2) civic.follow();
    }

    /** Picks a place on the map screen: searches a keyword, takes its first suggestion, finishes. */
    private void pickPlace(ReportActivity2 form, String keyword) {
        civic.tap(form, R.id.choice_map_location);
        // The map intent is taken without opening it, so the test opens the map itself and later
        // hands its result back through deliver with the same intent.
        Intent request = civic.started();
        MapLocationAc map = (MapLocationAc) civic.app.open(request);
        ListView pois = map.findViewById(R.id.location_list);
        // the device's fix is reverse geocoded into the places around it
        assertTrue(civic.waitFor(() -> pois.getAdapter() != null && pois.getAdapter().getCount() > 0));
        civic.type(map, R.id.map_edit_search, keyword);
        ListView suggestions = map.findViewById(R.id.search_list);
        // Besides a non-empty list, the test waits until the suggestion list's adapter is of some
        // class other than plain ArrayAdapter before tapping the first entry.
        assertTrue(civic.waitFor(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getCount() > 0
                && suggestions.getAdapter().getClass() != android.widget.ArrayAdapter.class));
        civic.tapItem(map, R.id.search_list, 0);
        // Picking a suggestion reloads the places list; the wait ends once its first place's title
        // contains the keyword.
        assertTrue(civic.waitFor(() -> pois.getAdapter().getCount() > 0
                && ((com.jalmevik.jf.ui.Bean.GeoCoderResponse.ResultBean.PoisBean) pois.getAdapter().getItem(0))
                .getTitle().contains(keyword)));
        civic.tap(map, R.id.map_finish_button);
        // Hands the finished map screen's result back to the form under the original request,
        // which fills in the form's place.
        civic.deliver(form, request, map);
    }

    /** Adds gallery photos through the add tile: 相册 → the photo picker → compressed into the grid. */
    private void addPhotos(ReportActivity2 form, int count) {
        GridView grid = form.findViewById(R.id.gv_report_phone);
        MyReportAdapter adapter = (MyReportAdapter) grid.getAdapter();
        // The photo count is read from adapter.getList() rather than getCount(), so the add tile
        // does not enter the comparison.
        int before = adapter.getList().size();
        // Builds the view of the last position, the add tile, straight from the adapter and taps
        // it, so no laid-out grid child is needed.
        civic.app.tap(adapter.getView(adapter.getCount() - 1, null, grid));
        civic.tapInDialog("相册");
        civic.pickPhotos(form, count);
        // Compression runs after picking, so the test waits until the list has grown by exactly
        // count.
        assertTrue("the photos are compressed into the grid",
                civic.waitFor(() -> adapter.getList().size() == before + count));
    }

    @Test
    public void fileReportWithPlaceAndPhotos() {
        for (int i = 1; i <= 3; i++) {
            // Multiplying the colour by i gives each of the three photos different content, so
            // three distinct uploads are expected.
            Civic.galleryPhoto("report" + i + ".png", 0x336699 * i);
        }
        Activity main = civic.start("13900001001", "C102", "宝湖湾");
        ReportActivity2 form = openForm(main, 0);
        // The form's title comes from the toolbar's title view, named after the chosen category.
        assertEquals("占道经营", ((TextView) form.findViewById(R.id.tb_report).findViewById(R.id.tv_title)).getText().toString());

        civic.type(form, R.id.et_report_content, "宝湖公园门口有人占道摆摊");
        pickPlace(form, "宝湖");
        // The location line shows the picked place's name followed by its address in parentheses.
        assertEquals("宝湖公园(宁夏回族自治区银川市金凤区宝湖中路)",
                ((TextView) form.findViewById(R.id.text_choice_location)).getText().toString());
        addPhotos(form, 3);
        civic.type(form, R.id.et_report_name, "张伟");
        civic.type(form, R.id.et_report_phone, "13900001001");
        civic.tap(form, R.id.btn_report_commit);
        assertTrue(civic.waitForToast("上报成功"));
        // After success the form finishes itself.
        assertTrue(form.isFinishing());

        JsonObject list = civic.backend("/app/getAppchaoyangreportlist.do", "USERNAME", "13900001001",
                "USER_ID", civic.app.backend.store.byPhone("13900001001").id, "FKEY", Civic.fkey("13900001001"),
                "currentPage", "1", "showCount", "20", "EVENT_STATE", "");
        JsonArray rows = list.getAsJsonArray("eventreportlist");
        assertEquals(1, rows.size());
        JsonObject row = rows.get(0).getAsJsonObject();
        assertEquals("zdjy", row.get("EVENT_TYPE").getAsString());
        assertEquals("占道经营", row.get("MODULE_NAME").getAsString());
        assertEquals("宝湖公园门口有人占道摆摊", row.get("EVENT_CONTENT").getAsString());
        // The stored coordinates are those of the picked place, not the device position set in
        // setUp.
        assertEquals(38.4706, row.get("INCIDENT_LATITUDE").getAsDouble(), 1e-6);
        assertEquals(106.2445, row.get("INCIDENT_LONGITUDE").getAsDouble(), 1e-6);
        assertEquals("张伟", row.get("NAME").getAsString());
        // A third stored image that is an upload path shows all three photos were sent.
        assertTrue(row.get("EVENT_IMG3").getAsString().startsWith("civic/upload/"));
    }

    @Test
    public void formRefusesIncompleteReports() {
        Activity main = civic.start("13900001002", "C102", "宝湖湾");
        ReportActivity2 form = openForm(main, 1);
        civic.tap(form, R.id.btn_report_commit);
        // Empty content is refused before any other field is checked.
        assertTrue(civic.waitForToast("内容不能为空"));
        civic.type(form, R.id.et_report_content, "小区门口垃圾堆了三天");
        // an address typed without a place picked on the map is not enough
        civic.type(form, R.id.text_choice_location, "宝湖湾小区门口");
        civic.tap(form, R.id.btn_report_commit);
        assertTrue(civic.waitForToast("请选择具体位置"));

        // the map screen keeps the user until a place is chosen
        civic.tap(form, R.id.choice_map_location);
        Intent request = civic.started();
        // The latitude is cleared before the map screen opens, so finishing it with no place
        // chosen is refused.
        System.clearProperty(TencentLocationManager.LATITUDE_PROPERTY);
        MapLocationAc map = (MapLocationAc) civic.app.open(request);
        civic.tap(map, R.id.map_finish_button);
        assertTrue(civic.waitForToast("请选择具体定位"));
        assertTrue(!map.isFinishing());
        // The test closes the map itself and restores the latitude before picking a place
        // normally.
        map.finish();
        System.setProperty(TencentLocationManager.LATITUDE_PROPERTY, "38.4862");
        pickPlace(form, "宝湖湾");

        civic.tap(form, R.id.btn_report_commit);
        assertTrue(civic.waitForToast("请填写姓名"));
        civic.type(form, R.id.et_report_name, "李娜");
        civic.tap(form, R.id.btn_report_commit);
        assertTrue(civic.waitForToast("手机号不能为空"));
        // A ten-digit number starting with 2 gets past the empty check but fails the format check.
        civic.type(form, R.id.et_report_phone, "2390000100");
        civic.tap(form, R.id.btn_report_commit);
        assertTrue(civic.waitForToast("手机号格式错误"));
        assertTrue(!form.isFinishing());
        // The backend total of zero confirms that none of the refused submits stored a report.
        assertEquals(0, civic.backend("/app/getAppchaoyangreportlist.do", "USERNAME", "13900001002",
                "USER_ID", civic.app.backend.store.byPhone("13900001002").id, "FKEY", Civic.fkey("13900001002"),
                "EVENT_STATE", "").get("TotalResult").getAsInt());
    }

    @Test
    public void reportSentOfflineIsKeptAsDraftAndResubmitted() {
        for (int i = 1; i <= 3; i++) {
            Civic.galleryPhoto("draft" + i + ".png", 0x993366 * i);
        }
        Activity main = civic.start("13900001003", "C101", "阅海万家");
        ReportActivity2 form = openForm(main, 4);
        civic.type(form, R.id.et_report_content, "阅海公园路口两车相撞后逃逸");
        pickPlace(form, "阅海");
        addPhotos(form, 3);
        civic.type(form, R.id.et_report_name, "王强");
        civic.type(form, R.id.et_report_phone, "13900001003");
        // Maintenance on the backend makes the submit fail. The finally block turns it off even if
        // the toast never appears, so the resubmit and later tests reach the backend.
        civic.backend("/stub/civic/maintenance", "on", "1");
        try {
            civic.tap(form, R.id.btn_report_commit);
            assertTrue(civic.waitForToast("内容发送失败，已经存入草稿箱"));
        } finally {
            civic.backend("/stub/civic/maintenance", "on", "0");
        }
        assertTrue(form.isFinishing());
        // The draft is read straight from the app's local database through its DAO session.
        List<SaveToLocalBean2> drafts = MyApplication.get(civic.app.app).getDaoSession().loadAll(SaveToLocalBean2.class);
        assertEquals(1, drafts.size());
        SaveToLocalBean2 draft = drafts.get(0);
        assertEquals("zswz", draft.getEvent_type());
        // A set of the three image fields with size 3 shows each photo was kept as its own path.
        assertEquals(3, new java.util.HashSet<>(java.util.Arrays.asList(draft.getImg1(), draft.getImg2(), draft.getImg3())).size());

        // 我的举报 → 草稿箱 → the draft → 重新提交
        JFMassesActivity masses = (JFMassesActivity) civic.module(main, 0, "事件上报");
        civic.later();
        civic.tap(masses, R.id.my_report);
        EntranceActivity entrance = (EntranceActivity) civic.follow();
        civic.tap(entrance, R.id.drafts);
        MyReportActivity list = (MyReportActivity) civic.follow();
        ListView rows = list.findViewById(R.id.report_draft);
        assertEquals(1, rows.getAdapter().getCount());
        assertTrue(AppDriver.texts(list).contains("肇事违章"));
        civic.tapItem(list, R.id.report_draft, 0);
        MyReportDetailActivity detail = (MyReportDetailActivity) civic.follow();
        assertTrue(AppDriver.texts(detail).contains("阅海公园路口两车相撞后逃逸"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.show_img3).getVisibility());
        civic.tap(detail, R.id.report_commit_again);
        // Resubmitting runs in the background, so the test waits for the detail screen to finish.
        assertTrue(civic.waitFor(detail::isFinishing));
        // After a successful resubmit the draft is removed from the local database.
        assertEquals(0, MyApplication.get(civic.app.app).getDaoSession().loadAll(SaveToLocalBean2.class).size());

        JsonObject row = civic.backend("/app/getAppchaoyangreportlist.do", "USERNAME", "13900001003",
                "USER_ID", civic.app.backend.store.byPhone("13900001003").id, "FKEY", Civic.fkey("13900001003"),
                "EVENT_STATE", "").getAsJsonArray("eventreportlist").get(0).getAsJsonObject();
        assertEquals("肇事违章", row.get("MODULE_NAME").getAsString());
        // The stored coordinates match the draft's saved ones, so the resubmit sends the draft's
        // location rather than a new fix.
        assertEquals(Double.parseDouble(draft.getAddress_lat()), row.get("INCIDENT_LATITUDE").getAsDouble(), 1e-9);
        assertEquals(Double.parseDouble(draft.getAddress_lon()), row.get("INCIDENT_LONGITUDE").getAsDouble(), 1e-9);
        assertTrue(row.get("EVENT_IMG3").getAsString().startsWith("civic/upload/"));
    }
}
