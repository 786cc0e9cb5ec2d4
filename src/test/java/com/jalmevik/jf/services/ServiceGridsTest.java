/*
 * Logs in once, then opens four service screens from home tiles and checks each grid the server
 * fills. After each tap it reads the component and extras of the intent that was started next.
 * Grids are waited on through their child counts, which the tall Config window keeps equal to
 * their item counts. tapItem clicks a cell and then runs app.idle before the intent is read; find
 * digs the banner's ViewPager out of its container.
 */
package com.jalmevik.jf.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;

import androidx.viewpager.widget.ViewPager;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Bean.HomeHotResponse;
import com.jalmevik.jf.ui.Bean.HomeResponse;
import com.jalmevik.jf.ui.Bean.MoreResponse;
import com.jalmevik.jf.ui.activity.ConvenientGovernmentActivity;
import com.jalmevik.jf.ui.activity.HomeCareActivity;
import com.jalmevik.jf.ui.activity.LoginActivity;
import com.jalmevik.jf.ui.activity.MoreServiceActivity;
import com.jalmevik.jf.ui.activity.NationalHealthActivity;
import com.jalmevik.jf.ui.activity.TeWebActivity;
import com.jalmevik.jf.ui.activity.WebActivity;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import start.AppDriver;

/** Convenient government, national health, home care and more services: each grid of modules from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ServiceGridsTest {

    /**
     * This is a field so tapItem can idle the same driver.
     */
    private AppDriver app;

    @Test
    public void eachScreenShowsItsModules() {
        app = new AppDriver();
        Activity main = Services.start(app, "13930000401");

        ConvenientGovernmentActivity gov = (ConvenientGovernmentActivity) Services.open(app, main, "便民政务");
        AdapterView<?> govGrid = gov.findViewById(R.id.gv_convenient_goverment);
        // Four cells means the module reply has been bound to the grid.
        assertTrue(app.waitFor(() -> govGrid.getChildCount() == 4, 10000));
        assertTrue(AppDriver.texts(gov).containsAll(Arrays.asList("审批事项申报", "咨询预约", "公示公告", "审批指南")));
        // the government items need the portal id a third-party sign-in stores
        tapItem(govGrid, 1);
        // Without the stored id, the tap sends the user to LoginActivity instead of the item.
        assertEquals(LoginActivity.class.getName(), app.nextStarted().getComponent().getClassName());
        // Storing X1001 through setXiao4Id is enough for the same tap to open TeWebActivity, with
        // the cell's module bean as the model extra.
        SharedPreferencesUtils.setXiao4Id(app.app, "X1001");
        tapItem(govGrid, 1);
        Intent item = app.nextStarted();
        assertEquals(TeWebActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("咨询预约", ((HomeResponse.ListConfigBean) item.getSerializableExtra("model")).getMODULE_NAME());

        NationalHealthActivity health = (NationalHealthActivity) Services.open(app, main, "全民健康");
        AdapterView<?> healthGrid = health.findViewById(R.id.gv_national_health);
        assertTrue(app.waitFor(() -> healthGrid.getChildCount() == 5, 10000));
        assertTrue(AppDriver.texts(health).containsAll(Arrays.asList("社区医院", "附近药店", "预约挂号", "化验单", "网医咨询")));
        // The ViewPager sits somewhere inside the banner widget, so find searches the widget's
        // view tree for it.
        ViewPager banner = find((ViewGroup) health.findViewById(R.id.convenientBanner_national_health), ViewPager.class);
        // the banner comes in a reply of its own
        assertTrue(app.waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2, 10000));
        // the bottom module is the guide button
        app.tap(health, R.id.image_button);
        Intent guide = app.nextStarted();
        assertEquals("预约挂号指南", guide.getStringExtra("name"));
        assertEquals(app.backend.url() + "/h5/services/registration_guide.html", guide.getStringExtra("go_url"));

        HomeCareActivity care = (HomeCareActivity) Services.open(app, main, "居家养老");
        AdapterView<?> news = care.findViewById(R.id.lv_home_care);
        // One condition waits for both the news rows and the module cells, since the texts check
        // below needs both.
        assertTrue(app.waitFor(() -> news.getChildCount() == 3 && ((ViewGroup) care.findViewById(R.id.gv_home_care)).getChildCount() == 4, 10000));
        assertTrue(AppDriver.texts(care).containsAll(Arrays.asList("夕阳红菜单", "智能手环", "社区开展老年人健康义诊", "96浏览")));
        tapItem(news, 1);
        Intent newsPage = app.nextStarted();
        // Flag "1" and id N010 come back in the detail URL as START=1 and id=N010, which is
        // checked once the page opens.
        assertEquals("1", newsPage.getStringExtra("flag"));
        assertEquals("N010", ((HomeHotResponse.ListnewsBean) newsPage.getSerializableExtra("bean")).getId());
        WebActivity page = (WebActivity) app.open(newsPage);
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The URL is the failure message, so a miss shows what the WebView actually loaded.
        assertTrue(url, url.startsWith(app.backend.url() + "/h5/page_h5_detail.html?") && url.contains("&START=1&id=N010&"));

        MoreServiceActivity more = (MoreServiceActivity) Services.open(app, main, "全部服务");
        AdapterView<?> moreHealth = more.findViewById(R.id.gv_NH);
        // Five health cells means the reply has arrived; the other grids are checked through the
        // same texts list.
        assertTrue(app.waitFor(() -> moreHealth.getChildCount() == 5, 10000));
        List<String> shown = AppDriver.texts(more);
        assertTrue(shown.containsAll(Arrays.asList("审批指南", "名医查询", "快递查询", "有线电视费", "邻里助老", "占道经营", "装修服务")));
        // Cell 3 of the health grid is 名医查询, and its name travels as the name extra.
        tapItem(moreHealth, 3);
        assertEquals("名医查询", app.nextStarted().getStringExtra("name"));
        // The first life-payment cell opens TeWebActivity.
        tapItem(more.findViewById(R.id.gv_LP), 0);
        Intent payment = app.nextStarted();
        assertEquals(TeWebActivity.class.getName(), payment.getComponent().getClassName());
        // 金凤群众: a report of that category; 智慧物业: the service's page
        tapItem(more.findViewById(R.id.gv_JFM), 2);
        assertEquals("噪声扰民", app.nextStarted().getStringExtra("title"));
        tapItem(more.findViewById(R.id.gv_WP), 0);
        // The property cell carries its button bean under model2, and the bean's module name
        // identifies the service.
        assertEquals("餐饮娱乐", ((MoreResponse.ListconfigBean.MODULEBUTTONBean) app.nextStarted().getSerializableExtra("model2")).getMODULE_NAME());
    }

    /**
     * The position is also passed as the item id, then app.idle runs so the started intent can be
     * read with nextStarted.
     */
    private void tapItem(AdapterView<?> grid, int position) {
        grid.performItemClick(grid.getChildAt(position), position, position);
        app.idle();
    }

    /**
     * Searches depth-first in child order and returns the first view of the given type, or null if
     * there is none. It looks inside a child group before moving on to that child's next sibling.
     * A subgroup that holds a match is searched twice: once to test and once to return the match.
     */
    private static <T> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof ViewGroup && find((ViewGroup) child, type) != null) {
                return find((ViewGroup) child, type);
            }
        }
        return null;
    }
}
