/*
 * Covers bus queries. A station search lists the lines through that station, and a line opens
 * SiteDetailActivity with its stations, vehicle badges and arrival estimates. The exchange button
 * then swaps to the opposite direction. The second test starts SiteDetailActivity directly and
 * swaps before any reply is handled, checking that it still ends on the right terminus. The tall
 * screen qualifier lets every station row be laid out, so getChildCount and getChildAt reach each
 * row.
 */
package com.jalmevik.jf.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.activity.BusStationSearchLineActivity;
import com.jalmevik.jf.ui.activity.SiteDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import start.AppDriver;

/** Buses: the lines through a station, then a line's stations, vehicles and arrival estimates. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class BusTest {

    @Test
    public void linesThroughAStationOpenTheLineDetail() {
        AppDriver app = new AppDriver();
        Activity main = Services.start(app, "13930000101");
        BusStationSearchLineActivity search = (BusStationSearchLineActivity) Services.open(app, main, "公交查询");
        ((EditText) search.findViewById(R.id.et_station_name)).setText("金凤广场");
        app.tap(search, R.id.btn_search_line);
        ListView lines = search.findViewById(R.id.lv_bus_lines);
        // Two lines pass this station, and each row shows its number and both termini.
        assertTrue(app.waitFor(() -> lines.getChildCount() == 2, 10000));
        assertTrue(AppDriver.texts(search).containsAll(Arrays.asList("101路", "火车站", "阅海湾", "205路", "人民广场", "大学城")));

        // Opens the first row's line.
        lines.performItemClick(lines.getChildAt(0), 0, 0);
        SiteDetailActivity detail = (SiteDetailActivity) app.follow(5000);
        ExpandableListView stations = detail.findViewById(R.id.elv_site_detail);
        // Seven stations; getChildCount counts only laid-out rows, which the tall screen makes all
        // of them.
        assertTrue(app.waitFor(() -> stations.getChildCount() == 7, 10000));
        List<String> shown = AppDriver.texts(detail);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("站点详情", "火车站", "06:30", "阅海湾", "21:30")));
        // the bus stopped at 新华街, the one driving towards 金凤广场
        assertEquals("正在停靠", badge(stations, 1));
        assertEquals("正在开往", badge(stations, 4));
        assertEquals(null, badge(stations, 2));

        // 金凤广场: the bus driving there, then the one stopped three stations before it
        stations.performItemClick(stations.getChildAt(4), 4, 4);
        // One estimate line appears per vehicle, giving stations away and minutes, and both are
        // checked.
        assertTrue(app.waitFor(() -> AppDriver.texts(detail).contains("下一班车距离本站3站,大约6分钟到站"), 10000));
        assertTrue(AppDriver.texts(detail).contains("下一班车距离本站0站,大约1分钟到站"));

        // the other direction: its own stations and vehicles, and no old arrival list
        app.tap(detail, R.id.iv_exchange_station);
        TextView start = detail.findViewById(R.id.tv_starting_station);
        // The start label and the rebuilt seven-row list are polled together, so the asserts after
        // it see the new direction.
        assertTrue(app.waitFor(() -> "阅海湾".equals(start.getText().toString()) && stations.getChildCount() == 7, 10000));
        assertEquals("火车站", ((TextView) detail.findViewById(R.id.tv_ending_station)).getText().toString());
        // No vehicle is stopped in this direction, and the first direction's estimates are gone.
        assertFalse(AppDriver.texts(detail).contains("正在停靠"));
        assertEquals("正在开往", badge(stations, 2));
        assertFalse(AppDriver.texts(detail).contains("下一班车距离本站3站,大约6分钟到站"));
    }

    @Test
    public void directionSwapBeforeTheLineHasLoaded() {
        AppDriver app = new AppDriver();
        Activity main = Services.start(app, "13930000102");
        BusStationSearchLineActivity search = (BusStationSearchLineActivity) Services.open(app, main, "公交查询");
        // a station no line passes
        ((EditText) search.findViewById(R.id.et_station_name)).setText("机场");
        app.tap(search, R.id.btn_search_line);
        // A station with no lines gives only a toast, so the detail screen is opened by hand
        // below.
        assertTrue(Services.toast(app, "没有经过该站点的线路"));

        // opened as the line list opens it, and swapped before any reply has been handled
        SiteDetailActivity detail = Robolectric.buildActivity(SiteDetailActivity.class,
                new Intent(app.app, SiteDetailActivity.class).putExtra("busLineId", "205")).setup().get();
        // The swap is clicked right after setup, before app.waitFor lets any queued reply run.
        detail.findViewById(R.id.iv_exchange_station).performClick();
        TextView start = detail.findViewById(R.id.tv_starting_station);
        assertTrue(app.waitFor(() -> "大学城".equals(start.getText().toString()), 20000));
    }

    /**
     * Returns the row's state badge text, or null when it is not shown; isShown also needs every
     * parent to be visible.
     */
    private static String badge(ExpandableListView stations, int row) {
        TextView state = stations.getChildAt(row).findViewById(R.id.tv_site_state);
        return state.isShown() ? state.getText().toString() : null;
    }
}
