/*
 * Exercises the convenience query grid and its epidemic record check. The first test checks the
 * grid's six cells, opens one cell and the guide, then drives YiQingActivity through empty,
 * malformed, phone, plate and no-result queries, reading what the backend logged for each one. The
 * second shows that a grid cell leads to certification until the user has a real name and ID
 * number in the backend's store. The app field holds the current test's driver for the private
 * helper.
 */
package com.jalmevik.jf.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.certification.CertificationTypeAc;
import com.jalmevik.jf.ui.Bean.HomeResponse;
import com.jalmevik.jf.ui.activity.ConvenienceQueryActivity;
import com.jalmevik.jf.ui.activity.TeWebActivity;
import com.jalmevik.jf.ui.activity.WebActivity;
import com.jalmevik.jf.ui.activity.YiQingActivity;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.Store;
import start.AppDriver;

/** The convenience query grid, its guide, and the epidemic record check by phone or plate. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ConvenienceQueryTest {

    private AppDriver app;

    @Test
    public void gridGuideAndEpidemicRecords() {
        app = new AppDriver();
        Activity main = Services.start(app, "13930000501");
        ConvenienceQueryActivity query = (ConvenienceQueryActivity) Services.open(app, main, "便民查询");
        AdapterView<?> grid = query.findViewById(R.id.gv_convenience_query);
        // Waiting for six children lets the grid's reply fill it.
        assertTrue(app.waitFor(() -> grid.getChildCount() == 6, 10000));
        assertTrue(AppDriver.texts(query).containsAll(Arrays.asList("社保查询", "交通违章", "天气查询", "快递查询")));
        // Position 4 is 天气查询; the cell starts TeWebActivity with its config bean as the
        // serializable model extra.
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        Intent item = app.nextStarted();
        assertEquals(TeWebActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("天气查询", ((HomeResponse.ListConfigBean) item.getSerializableExtra("model")).getMODULE_NAME());
        app.tap(query, R.id.bus_bottom_button);
        Intent guide = app.nextStarted();
        assertEquals(WebActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("便民查询指南", guide.getStringExtra("name"));
        assertEquals(app.backend.url() + "/h5/services/search_guide.html", guide.getStringExtra("go_url"));

        app.tap(query, R.id.yqHy);
        YiQingActivity check = (YiQingActivity) app.follow(5000);
        RecyclerView rows = check.findViewById(R.id.show_yq_result);
        // A live list of the parameters the backend received; it grows with each query, so later
        // asserts index it in order.
        List<Map<String, String>> logged = Services.backend(app).outbreakQueries;

        // neither field: nothing is asked (the form service would refuse it)
        ShadowToast.reset();
        app.tap(check, R.id.yq_qyery);
        // A 500 ms wait with no toast at all: an empty form neither sends nor says anything.
        assertFalse(app.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 500));
        // Ten digits are refused on the client, so nothing is logged.
        type(check, R.id.yq_phone, "1390000111");
        app.tap(check, R.id.yq_qyery);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(logged.isEmpty());

        type(check, R.id.yq_phone, "13900001111");
        app.tap(check, R.id.yq_qyery);
        // This phone has two records.
        assertTrue(app.waitFor(() -> rows.getChildCount() == 2, 10000));
        assertTrue(AppDriver.texts(check).containsAll(Arrays.asList("2026-02-03 09:12", "宁A12345", "2026-02-05 14:40")));
        // title logs the signed-in phone, while query_phone holds the phone that was typed.
        assertEquals("13930000501", logged.get(0).get("title"));
        assertEquals("13900001111", logged.get(0).get("query_phone"));

        // by plate, after the session has ended (login data cleared): no phone to log as
        SharedPreferencesUtils.removeLoginParams(app.app);
        // The phone is cleared so the plate is the only condition sent.
        type(check, R.id.yq_phone, "");
        type(check, R.id.yq_car_num, "宁b66880");
        app.tap(check, R.id.yq_qyery);
        // The plate is sent in lower case as typed, and the returned row shows it in upper case.
        assertTrue(app.waitFor(() -> rows.getAdapter().getItemCount() == 1 && AppDriver.texts(check).contains("宁B66880"), 10000));
        // With login data cleared there is no phone for title, so it is null.
        assertEquals(null, logged.get(1).get("title"));
        assertEquals("宁b66880", logged.get(1).get("query_car_num"));

        // a phone with no records: the earlier rows go and the user is told
        ShadowToast.reset();
        type(check, R.id.yq_car_num, "");
        type(check, R.id.yq_phone, "13900002222");
        app.tap(check, R.id.yq_qyery);
        // A phone with no records gives a toast and clears the rows shown earlier.
        assertTrue(Services.toast(app, "没有查询到相关信息"));
        assertEquals(0, rows.getChildCount());
        assertFalse(AppDriver.texts(check).contains("宁B66880"));
    }

    @Test
    public void queryGroupsOpenOnlyForACertifiedUser() {
        app = new AppDriver();
        Activity main = Services.start(app, "13930000502");
        // A fresh user has no real name, so 社保查询 starts CertificationTypeAc.
        assertEquals(CertificationTypeAc.class.getName(), tapSocialSecurity(main).getComponent().getClassName());

        // Name and ID are set directly on the backend's user, so the next open of the grid gets
        // the new real-name reply.
        Store.User user = app.backend.store.byPhone("13930000502");
        user.realName = "马丽";
        user.idCard = "640106198803120022";
        Intent item = tapSocialSecurity(main);
        assertEquals(TeWebActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("社保查询", ((HomeResponse.ListConfigBean) item.getSerializableExtra("model")).getMODULE_NAME());
    }

    /** Opens the grid from the main screen, lets the real-name reply come in and taps 社保查询. */
    private Intent tapSocialSecurity(Activity main) {
        ConvenienceQueryActivity query = (ConvenienceQueryActivity) Services.open(app, main, "便民查询");
        AdapterView<?> grid = query.findViewById(R.id.gv_convenience_query);
        assertTrue(app.waitFor(() -> grid.getChildCount() == 6, 10000));
        // The condition is never true, so this only runs the looper for 500 ms so the real-name
        // reply lands before the tap.
        app.waitFor(() -> false, 500);
        // Position 0 is 社保查询.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        return app.nextStarted();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
