/*
 * Covers the 事件上报 tile on the first main page: one test checks the category and suspect grids, the
 * reward rules web page, a suspect's detail and the sighting report form it starts; the other
 * builds the page by hand and tears it down at once, so that a reply arriving afterwards runs
 * against a destroyed screen.
 */
package com.jalmevik.jf.civic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.activity.JFMassesActivity;
import com.jalmevik.jf.ui.activity.ReportActivity2;
import com.jalmevik.jf.ui.activity.SuspectActivity;
import com.jalmevik.jf.ui.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import start.AppDriver;

/** The 金凤群众 page with its report categories and suspects, and reporting a sighting. */
@RunWith(RobolectricTestRunner.class)
public class MassesTest {

    /**
     * A fresh Civic per test method, since JUnit creates a new instance for each.
     */
    private final Civic civic = new Civic();

    @Test
    public void hubListsCategoriesAndSuspectsAndReportsASighting() {
        Activity main = civic.start("13900003001", "C101", "阅海万家");
        JFMassesActivity masses = (JFMassesActivity) civic.module(main, 0, "事件上报");
        GridView categories = masses.findViewById(R.id.gv_jf_masses);
        GridView suspects = masses.findViewById(R.id.suspect_list);
        // Both grids get their adapters only when their replies arrive, so the test waits for both
        // before counting.
        assertTrue(civic.waitFor(() -> categories.getAdapter() != null && suspects.getAdapter() != null));
        // the "bottom" module is the guide button's icon pair, not a category
        assertEquals(8, categories.getAdapter().getCount());
        assertEquals(2, suspects.getAdapter().getCount());
        assertTrue(AppDriver.texts(masses).containsAll(List.of("金凤群众", "占道经营", "疑似嫌犯", "我的举报")));
        // further down, the suspects
        assertEquals("寻找盗窃电动车嫌疑人", ((android.widget.TextView) suspects.getAdapter().getView(0, null, suspects)
                .findViewById(R.id.monitor_title)).getText().toString());

        civic.tap(masses, R.id.expose_suspect);
        Intent rules = civic.started();
        assertEquals(WebActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("金凤e家话费奖励办法", rules.getStringExtra("name"));
        // Fetches the page the go_url extra points at straight from the backend and checks its
        // text, instead of rendering it in the web screen.
        assertTrue(Civic.fetch(rules.getStringExtra("go_url")).contains("话费奖励"));

        civic.tapItem(masses, R.id.suspect_list, 0);
        SuspectActivity suspect = (SuspectActivity) civic.follow();
        assertTrue(AppDriver.texts(suspect).containsAll(List.of("你是我的眼", "寻找盗窃电动车嫌疑人",
                "发布时间:2026-10-12 09:30:00", "更新时间:2026-10-13 10:00:00")));
        civic.tap(suspect, R.id.have_seen_him);
        // The sighting form is captured as an intent first so its extras can be checked before it
        // is opened.
        Intent sighting = civic.started();
        assertEquals("疑似嫌犯", sighting.getStringExtra("title"));
        // the report type is the title's pinyin initials, as the 疑似嫌犯 category of the grid
        assertEquals("ysxf", sighting.getStringExtra("flag"));
        ReportActivity2 form = (ReportActivity2) civic.app.open(sighting);
        assertTrue(AppDriver.texts(form).contains("疑似嫌犯"));
    }

    /** The page's menu reply that comes after the user has left the page loads no icons into it. */
    @Test
    public void leavingBeforeTheMenuArrivesIsQuiet() {
        Activity main = civic.start("13900003001", "C101", "阅海万家");
        civic.app.tapTile(main, 0, "事件上报");
        // The page is built from the intent the tile tap started rather than followed, so the test
        // drives its whole lifecycle itself.
        ActivityController<JFMassesActivity> masses = Robolectric.buildActivity(JFMassesActivity.class, civic.started())
                .create().start().resume();
        masses.get().finish();
        masses.pause().stop().destroy();
        // The condition never holds, so this only lets pending work run for two seconds; the test
        // passes if nothing throws while the late reply comes in.
        civic.app.waitFor(() -> false, 2000);
    }
}
