/*
 * Two Robolectric tests cover screens whose presenters load data from the test backend. Each test
 * first runs SplashActivity and follows what it starts, with 20000 given to follow, before
 * launching the screen under test. It then waits until an adapter is set, since the presenters
 * fill their lists asynchronously. WisdomPropertyActivity shows the hot news and a module grid,
 * and a news row routes to WebActivity. SearchCommunityActivity filters cells as text changes and
 * returns the picked cell through the activity result.
 */
package com.jalmevik.jf.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.activity.SearchCommunityActivity;
import com.jalmevik.jf.ui.activity.SplashActivity;
import com.jalmevik.jf.ui.activity.WebActivity;
import com.jalmevik.jf.ui.activity.WisdomPropertyActivity;
import com.jalmevik.jf.ui.Bean.HomeHotResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.AppDriver;

/** The module-config, hot-news and cell-search presenters, injected where their screens build them. */
@RunWith(RobolectricTestRunner.class)
public class PresentersTest {

    @Test
    public void hotNewsAndModuleGroupsThroughTheirComponents() {
        AppDriver app = CoreApp.driver();
        app.launch(SplashActivity.class);
        app.follow(20000);
        WisdomPropertyActivity property = app.launch(WisdomPropertyActivity.class);
        ListView news = property.findViewById(R.id.lv_wisdom_property);
        // The news adapter is set only once the presenter's reply arrives, so its absence means
        // the load has not finished.
        assertTrue(app.waitFor(() -> news.getAdapter() != null, 20000));
        // the hot party-building news of the home (HOME_NEWS), newest first
        assertEquals(3, news.getAdapter().getCount());
        assertEquals("社区开展老年人健康义诊", ((HomeHotResponse.ListnewsBean) news.getAdapter().getItem(0)).getTitle());
        assertTrue(app.waitFor(() -> ((GridView) property.findViewById(R.id.gv_wisdom_property)).getAdapter() != null, 20000));

        // Clicking row 2, the third and oldest item, starts WebActivity with that item's id.
        news.performItemClick(news.getAdapter().getView(2, null, news), 2, 2);
        Intent detail = app.nextStarted();
        assertEquals(WebActivity.class.getName(), CoreApp.startedClass(detail));
        assertEquals("N011", detail.getStringExtra("id"));
    }

    @Test
    public void cellSearchAsTheUserTypes() {
        AppDriver app = CoreApp.driver();
        app.launch(SplashActivity.class);
        app.follow(20000);
        SearchCommunityActivity search = app.launch(SearchCommunityActivity.class,
                new Intent(app.app, SearchCommunityActivity.class).putExtra("code", 32));
        ListView cells = search.findViewById(R.id.search_community_list);
        ((EditText) search.findViewById(R.id.community_edit_search)).setText("花园");
        // Setting the text alone starts the search; "花园" matches two cells, the first being 长城花园.
        assertTrue(app.waitFor(() -> cells.getAdapter() != null && cells.getAdapter().getCount() == 2, 20000));
        assertEquals("长城花园", cells.getAdapter().getItem(0));

        ((EditText) search.findViewById(R.id.community_edit_search)).setText("不存在的小区");
        // A query that matches no cell shows a toast instead of a list.
        assertTrue(app.waitFor(() -> "请输入正确的小区".equals(ShadowToast.getTextOfLatestToast()), 20000));

        // Row 1 is expected to be the cell C105, and clicking it sets the result to code 32 with
        // the cell's id and name.
        cells.performItemClick(cells.getAdapter().getView(1, null, cells), 1, 1);
        Intent result = shadowOf(search).getResultIntent();
        assertNotNull(result);
        assertEquals(32, shadowOf(search).getResultCode());
        assertEquals("C105", result.getStringExtra("cell_id"));
        assertEquals("金凤花园", result.getStringExtra("cell_name"));
    }
}
