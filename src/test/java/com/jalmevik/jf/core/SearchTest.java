/*
 * A Robolectric test of SearchActivity, which searches news by title, reached after the splash
 * flow has run. Login values are then written straight into shared preferences. The test covers
 * three queries in turn: an empty one that only shows a toast, one with no match that shows the
 * empty view, and one with two matches. It checks that the match is coloured in the first result's
 * title. It then clicks that result and follows it into WebActivity, whose loaded URL is built
 * from the stored login values and the news item.
 */
package com.jalmevik.jf.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.activity.SearchActivity;
import com.jalmevik.jf.ui.activity.SplashActivity;
import com.jalmevik.jf.ui.activity.WebActivity;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.AppDriver;

/** Search the news by title, see the matches with the words marked, open one. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void keywordResultsAndTheNewsDetail() throws Exception {
        AppDriver app = CoreApp.driver();
        app.launch(SplashActivity.class);
        // Follow is given 20000 as its limit so the splash flow finishes before login values are
        // written.
        app.follow(20000);
        SharedPreferencesUtils.setLoginParams(app.app, "1001", "13900000601", "C101", "阅海万家", null);
        // the home page's search box opens it with no extras
        SearchActivity search = app.launch(SearchActivity.class);
        EditText words = search.findViewById(R.id.search_edit);
        ListView results = search.findViewById(R.id.search_list);

        app.tap(search, R.id.search_button);
        // An empty query only shows a toast and does not search.
        assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());

        words.setText("区块链");
        app.tap(search, R.id.search_button);
        // The empty view turns visible once the backend returns no match for the query.
        assertTrue(app.waitFor(() -> search.findViewById(R.id.search_empty).getVisibility() == View.VISIBLE, 20000));

        words.setText("便民");
        app.tap(search, R.id.search_button);
        assertTrue(app.waitFor(() -> results.getAdapter() != null && results.getAdapter().getCount() == 2, 20000));
        // With results, the empty view is hidden again.
        assertEquals(View.GONE, search.findViewById(R.id.search_empty).getVisibility());
        // The row view is built straight from the adapter, so it can be read without scrolling.
        View first = results.getAdapter().getView(0, null, results);
        CharSequence title = ((TextView) first.findViewById(R.id.tv_hot_title)).getText();
        assertEquals("金凤区新建三处便民服务站", title.toString());
        ForegroundColorSpan[] marked = ((Spanned) title).getSpans(0, title.length(), ForegroundColorSpan.class);
        assertEquals(1, marked.length);
        // In "金凤区新建三处便民服务站", "便民" starts at index 7, after the seven characters 金凤区新建三处.
        assertEquals(7, ((Spanned) title).getSpanStart(marked[0]));

        results.performItemClick(first, 0, 0);
        Intent detail = app.nextStarted();
        assertEquals(WebActivity.class.getName(), CoreApp.startedClass(detail));
        WebActivity web = (WebActivity) app.open(detail);
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The prefix fixes USERNAME and USER_ID from the stored login values, plus NUMBER, sign,
        // START, the item's id and TYPE; FKEY is left unchecked.
        assertTrue(url, url.startsWith(app.backend.url() + "/h5/page_h5_detail.html?USERNAME=13900000601&USER_ID=1001&NUMBER=3"
                + "&sign=news&START=0&id=N003&TYPE=M2&FKEY="));
        // The detail screen shows the news-detail title.
        assertTrue(AppDriver.texts(web).contains("新闻详情"));
    }
}
