/*
 * Opens the community commerce page and checks the address its WebView loads. That address is
 * built from the backend's base address, the stored user name, an MD5 of the token made from that
 * name, the user id, and the stored latitude and longitude. It then hands a shop link to the
 * page's WebViewClient and checks that the link is taken over and started in WebActivity with a
 * fixed title.
 */
package com.jalmevik.jf.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.utils.CrcUtil;
import com.jalmevik.jf.ui.activity.CommercialServiceAc;
import com.jalmevik.jf.ui.activity.WebActivity;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppDriver;

/** The community commerce page: its address from the configuration and the session; its links open in WebActivity. */
@RunWith(RobolectricTestRunner.class)
public class CommerceTest {

    @Test
    public void pageAddressAndLinks() throws Exception {
        AppDriver app = new AppDriver();
        Activity main = Services.start(app, "13930000701");
        CommercialServiceAc page = (CommercialServiceAc) Services.open(app, main, "社区商业");
        WebView web = page.findViewById(R.id.live_web_view);
        String userName = SharedPreferencesUtils.getUserName(app.app);
        // The stored location is one comma-joined string, with latitude first.
        String[] latLng = SharedPreferencesUtils.getLatAndLng().split(",");
        assertEquals(app.backend.url() + "/h5/page_h5_life.html?USERNAME=" + userName
                        + "&FKEY=" + CrcUtil.MD5(Constant.getToken(userName))
                        + "&USER_ID=" + SharedPreferencesUtils.getUserId(app.app)
                        + "&latitude=" + latLng[0] + "&longitude=" + latLng[1],
                shadowOf(web).getLastLoadedUrl());

        String shop = app.backend.url() + "/h5/shop/42.html";
        // true means the WebView does not load the link itself; the client starts an activity for
        // it instead.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, shop));
        Intent link = app.nextStarted();
        assertEquals(WebActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("社区", link.getStringExtra("name"));
        // The link is passed on unchanged as child_url.
        assertEquals(shop, link.getStringExtra("child_url"));
    }
}
