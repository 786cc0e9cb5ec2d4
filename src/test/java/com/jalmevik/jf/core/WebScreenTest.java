/*
 * Checks the addresses WebActivity loads for four kinds of page under Robolectric, after the app
 * has started and a session has been stored. One AppDriver runs the splash screen, and the test
 * then writes the login values straight into the preferences. Each page is opened with a fresh
 * intent. Its WebView shadow reports the last URL loaded, so each expected address is built from
 * the backend's base URL, the stored token and the login values.
 */
package com.jalmevik.jf.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.activity.SplashActivity;
import com.jalmevik.jf.ui.activity.WebActivity;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import start.AppDriver;

/** WebActivity builds each page's address from the config and the session. */
@RunWith(RobolectricTestRunner.class)
public class WebScreenTest {

    /**
     * setClass changes the intent it is given and returns it, so each call must pass a new intent.
     * The activity is created on the app's own context.
     */
    private static WebActivity open(AppDriver app, Intent intent) {
        return app.launch(WebActivity.class, intent.setClass(app.app, WebActivity.class));
    }

    /**
     * The shadow records every loadUrl call, so getLastLoadedUrl shows the page the activity asked
     * for, not what was rendered.
     */
    private static ShadowWebView page(WebActivity web) {
        return shadowOf((WebView) web.findViewById(R.id.web_view));
    }

    @Test
    public void pagesByTitleByNewsIdAndTheirButtonsAndBridge() throws Exception {
        AppDriver app = CoreApp.driver();
        app.launch(SplashActivity.class);
        // Lets the splash screen start whatever it starts, waiting at most 20000 ms, so the
        // session below is written once the app is past its start.
        app.follow(20000);
        SharedPreferencesUtils.setLoginParams(app.app, "1001", "13900000901", "C101", "阅海万家", "X1001");
        // Read back after setLoginParams, since each expected URL embeds whatever is stored under
        // "token". If nothing were stored, the null default would concatenate as the text "null".
        String token = SharedPreferencesUtils.getPrefString(app.app, "token", null);
        String pages = app.backend.url() + "/h5/";

        // MoreServiceActivity's 名医查询: the config page with the key and the user
        WebActivity doctor = open(app, new Intent().putExtra("name", "名医查询"));
        // USERNAME is the second value given to setLoginParams.
        assertEquals(pages + "page_h5_doctor_result.html?FKEY=" + token + "&USERNAME=13900000901", page(doctor).getLastLoadedUrl());
        assertTrue(AppDriver.texts(doctor).contains("名医查询"));
        // the page's script reaches the app through "jsObj"
        Object jsObj = page(doctor).getJavascriptInterface("jsObj");
        // Invoked by reflection because the interface object is only reachable as Object; the
        // reply is the argument after a fixed prefix.
        assertEquals("Html call Java : hi", ReflectionHelpers.callInstanceMethod(jsObj, "HtmlcallJava2",
                ReflectionHelpers.ClassParameter.from(String.class, "hi")));

        // HomeCareActivity opens a hot news item by id and type, with no flag
        WebActivity news = open(app, new Intent().putExtra("id", "N002").putExtra("type", "partybuild").putExtra("start", "1"));
        String url = page(news).getLastLoadedUrl();
        // Only the start is compared, so anything appended after id does not fail the test.
        // USER_ID and USERNAME come from the login values, sign from the type extra and START from
        // the start extra. NUMBER=3 is expected as it stands.
        assertTrue(url, url.startsWith(pages + "page_h5_detail.html?USERNAME=13900000901&USER_ID=1001&NUMBER=3&sign=partybuild&START=1&id=N002"));
        assertTrue(AppDriver.texts(news).contains("新闻详情"));

        // 预约挂号: the hospital list, whose 个人中心 button opens the user's page
        WebActivity hospital = open(app, new Intent().putExtra("name", "预约挂号"));
        // userId is the first login value, with no token or phone on this page.
        assertEquals(app.backend.url() + "/hospitalH5Page/hospitalList/getHospitalList.html?userId=1001", page(hospital).getLastLoadedUrl());
        View center = hospital.findViewById(R.id.hospital_center);
        assertEquals(View.VISIBLE, center.getVisibility());
        // The tap reloads the same WebView, whose new address ends in the fifth login value joined
        // to "-android".
        app.tap(center);
        assertEquals(app.backend.url() + "/newHis/personalCenter/X1001-android", page(hospital).getLastLoadedUrl());
        assertTrue(AppDriver.texts(hospital).contains("个人中心"));

        // a news detail opened from the news tab tells it, on Back, not to reload
        WebActivity detail = open(app, new Intent().putExtra("name", "新闻详情").putExtra("child_url", pages + "news/N003.html")
                .putExtra("flags", 0x2A));
        // With child_url set, that address is loaded unchanged, with no session values added.
        assertEquals(pages + "news/N003.html", page(detail).getLastLoadedUrl());
        detail.onBackPressed();
        List<Intent> sent = shadowOf(app.app).getBroadcastIntents();
        // The last broadcast is taken, since Back is the most recent step that sends one.
        Intent told = sent.get(sent.size() - 1);
        assertEquals("com.jalmevik.jf.ui.activity.ToFragment", told.getAction());
        assertEquals("to_refresh", told.getStringExtra("flag"));
        // Back both sends the broadcast and finishes the screen.
        assertTrue(detail.isFinishing());
    }
}
