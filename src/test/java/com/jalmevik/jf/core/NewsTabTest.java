/*
 * A Robolectric test of the news tab, where each of four sub-tabs is a web page. It checks the
 * sub-tab titles and the session-specific URL loaded by the first and fourth pages. It feeds a
 * link to the first page's WebViewClient and follows the detail screen that link starts. It then
 * pushes history onto the fourth page's shadow WebView to check that Back goes back in the page
 * and does not end the main screen. URLs are read through the ShadowWebView as the last one
 * loaded.
 */
package com.jalmevik.jf.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.utils.CrcUtil;
import com.jalmevik.jf.ui.activity.MainActivity;
import com.jalmevik.jf.ui.activity.NewsDetailWebAc;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.ui.unitWidget.X5WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

import backend.Store;
import start.AppDriver;

/** The news tab — four web sub-tabs, a link opens the news detail, Back goes back in the page. */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {

    @Test
    public void subTabsLoadTheirPagesAndLinksOpenTheDetail() throws Exception {
        AppDriver app = CoreApp.driver();
        Store.User user = CoreApp.user(app, "13900000401");
        MainActivity main = CoreApp.main(app, user.phone);
        app.tap(main, R.id.main_tab_news);
        ViewPager news = main.findViewById(R.id.news_pager);
        // The pager is expected to hold one page for each of the four titles in the tab strip.
        assertEquals(4, news.getAdapter().getCount());
        assertEquals(List.of("党的建设", "金凤动态", "银川新闻", "社区动态"), CoreApp.texts(main.findViewById(R.id.pagerSlidingTab_news)));

        String pages = app.backend.url() + "/h5/";
        X5WebView party = main.findViewById(R.id.web_party);
        // The party page is read through X5WebView's inner view, and its URL carries the user's
        // token.
        assertEquals(pages + "page_h5_info.html?token=" + user.token,
                shadowOf((WebView) party.getView()).getLastLoadedUrl());
        // a link in the page opens the detail screen, which tells the page not to reload on return
        assertTrue(party.getWebViewClient().shouldOverrideUrlLoading(party, pages + "news/N001.html"));
        Intent detail = app.nextStarted();
        assertEquals(NewsDetailWebAc.class.getName(), CoreApp.startedClass(detail));
        // Only the exact flags value is asserted; its meaning is stated in the comment above.
        assertEquals(0x2A, detail.getIntExtra("flags", 0));
        NewsDetailWebAc detailScreen = (NewsDetailWebAc) app.open(detail);
        assertEquals(pages + "news/N001.html", shadowOf((WebView) detailScreen.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertTrue(AppDriver.texts(detailScreen).contains("新闻详情"));
        detailScreen.onBackPressed();
        app.idle();
        // Back on a detail screen with no pushed history finishes that screen.
        assertTrue(detailScreen.isFinishing());

        app.tapText(main.findViewById(R.id.pagerSlidingTab_news), "社区动态");
        // Tapping the fourth title selects pager index 3.
        assertEquals(3, news.getCurrentItem());
        WebView community = main.findViewById(R.id.info_web_communtiy);
        ShadowWebView page = shadowOf(community);
        // The community URL carries the phone as USERNAME, the MD5 of Constant.getToken(phone) as
        // FKEY, and the user id as USER_ID, in that order.
        assertEquals(pages + "page_h5_commu.html?USERNAME=" + user.phone + "&FKEY="
                + CrcUtil.MD5(Constant.getToken(user.phone)) + "&USER_ID=" + user.id, page.getLastLoadedUrl());

        // Back on the news tab goes back in the page before it leaves the app
        page.pushEntryToHistory(pages + "page_h5_commu.html");
        // Two history entries give the page a step to go back to, so Back has somewhere to go.
        page.pushEntryToHistory(pages + "community/1.html");
        // A true return shows the key was consumed: one goBack is recorded and the main screen
        // stays open.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, page.getGoBackInvocations());
        assertTrue(!main.isFinishing());
    }
}
