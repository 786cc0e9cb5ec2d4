package com.jalmevik.jf.civic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.activity.JFMassesActivity;
import com.jalmevik.jf.ui.activity.MapLocationAc;
import com.jalmevik.jf.ui.activity.ReportActivity2;
import com.jalmevik.jf.ui.adapter.MyReportAdapter;
import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.iwf.photopicker.PhotoPickerActivity;

/** Job 1: filing a report from the 金凤群众 page, with a place picked on the map and photos. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    private final Civic civic = new Civic();

    @Before
    public void setUp() {
        // the device's location: 人民广场
        System.setProperty(TencentLocationManager.LATITUDE_PROPERTY, "38.4862");
        System.setProperty(TencentLocationManager.LONGITUDE_PROPERTY, "106.2321");
    }

    @After
    public void tearDown() {
        System.clearProperty(TencentLocationManager.LATITUDE_PROPERTY);
        System.clearProperty(TencentLocationManager.LONGITUDE_PROPERTY);
    }

    /** Opens the report form of a category from the 金凤群众 page's grid. */
    private ReportActivity2 openForm(Activity main, int category) {
        JFMassesActivity masses = (JFMassesActivity) civic.module(main, "eventreport");
        GridView grid = masses.findViewById(R.id.gv_jf_masses);
        assertTrue("the report categories load", civic.waitFor(() -> grid.getAdapter() != null));
        civic.tapItem(masses, R.id.gv_jf_masses, category);
        return (ReportActivity2) civic.follow();
    }

    /** Picks a place on the map screen: searches a keyword, takes its first suggestion, finishes. */
    private void pickPlace(ReportActivity2 form, String keyword) {
        civic.tap(form, R.id.choice_map_location);
        Intent request = civic.started();
        MapLocationAc map = (MapLocationAc) civic.app.open(request);
        ListView pois = map.findViewById(R.id.location_list);
        // the device's fix is reverse geocoded into the places around it
        assertTrue(civic.waitFor(() -> pois.getAdapter() != null && pois.getAdapter().getCount() > 0));
        civic.type(map, R.id.map_edit_search, keyword);
        ListView suggestions = map.findViewById(R.id.search_list);
        assertTrue(civic.waitFor(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getCount() > 0
                && suggestions.getAdapter().getClass() != android.widget.ArrayAdapter.class));
        civic.tapItem(map, R.id.search_list, 0);
        assertTrue(civic.waitFor(() -> pois.getAdapter().getCount() > 0
                && ((com.jalmevik.jf.ui.Bean.GeoCoderResponse.ResultBean.PoisBean) pois.getAdapter().getItem(0))
                .getTitle().contains(keyword)));
        civic.tap(map, R.id.map_finish_button);
        civic.deliver(form, request, map);
    }

    /** Adds gallery photos through the add tile: 相册 → the photo picker → compressed into the grid. */
    private void addPhotos(ReportActivity2 form, int count) {
        GridView grid = form.findViewById(R.id.gv_report_phone);
        MyReportAdapter adapter = (MyReportAdapter) grid.getAdapter();
        int before = adapter.getList().size();
        civic.app.tap(adapter.getView(adapter.getCount() - 1, null, grid));
        civic.tapInDialog("相册");
        Intent request = civic.started();
        PhotoPickerActivity picker = (PhotoPickerActivity) civic.app.open(request);
        ListView photos = Civic.first(picker.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < count; i++) {
            photos.performItemClick(photos.getAdapter().getView(i, null, photos), i, i);
        }
        civic.app.tap(Civic.find(picker.getWindow().getDecorView(), "完成"));
        civic.deliver(form, request, picker);
        assertTrue("the photos are compressed into the grid",
                civic.waitFor(() -> adapter.getList().size() == before + count));
    }

    @Test
    public void fileReportWithPlaceAndPhotos() {
        for (int i = 1; i <= 3; i++) {
            Civic.galleryPhoto("report" + i + ".png", 0x336699 * i);
        }
        Activity main = civic.start("13900001001", "C102", "宝湖湾");
        ReportActivity2 form = openForm(main, 0);
        assertEquals("占道经营", ((TextView) form.findViewById(R.id.tb_report).findViewById(R.id.tv_title)).getText().toString());

        civic.type(form, R.id.et_report_content, "宝湖公园门口有人占道摆摊");
        pickPlace(form, "宝湖");
        assertEquals("宝湖公园(宁夏回族自治区银川市金凤区宝湖中路)",
                ((TextView) form.findViewById(R.id.text_choice_location)).getText().toString());
        addPhotos(form, 3);
        civic.type(form, R.id.et_report_name, "张伟");
        civic.type(form, R.id.et_report_phone, "13900001001");
        civic.tap(form, R.id.btn_report_commit);
        assertTrue(civic.waitForToast("上报成功"));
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
        assertEquals(38.4706, row.get("INCIDENT_LATITUDE").getAsDouble(), 1e-6);
        assertEquals(106.2445, row.get("INCIDENT_LONGITUDE").getAsDouble(), 1e-6);
        assertEquals("张伟", row.get("NAME").getAsString());
        assertTrue(row.get("EVENT_IMG3").getAsString().startsWith("civic/upload/"));
    }
}
