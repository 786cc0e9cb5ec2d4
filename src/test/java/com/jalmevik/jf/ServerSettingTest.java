/*
 * Logs in, opens IPActivity from the home tab's server-setting tile and saves the backend's host
 * and port as the address. An empty field is refused with a toast and no navigation. A filled one
 * toasts the address, opens MainActivity, stores it as IP_URL and rewrites the Constant base URLs.
 * A fresh splash launch then reaches the agreement, which shows its config call went to that
 * address.
 */
package com.jalmevik.jf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.jalmevik.jf.ui.activity.IPActivity;
import com.jalmevik.jf.ui.activity.MainActivity;
import com.jalmevik.jf.ui.activity.PrivacyAgreementAc;
import com.jalmevik.jf.ui.activity.SplashActivity;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.AppDriver;

/** IPActivity (tile 服务器设置 of the home tab): its address points every base URL the app calls at that server. */
@RunWith(RobolectricTestRunner.class)
public class ServerSettingTest {

    @Test
    public void storedAddressIsWhereTheAppCalls() {
        AppDriver app = new AppDriver();
        String address = app.backend.url().replace("http://", "");
        // Logs in, then taps the server-setting tile on the home tab.
        app.tapTile(app.login("13900009101", "server-pass1"), 0, "服务器设置");
        IPActivity ip = (IPActivity) app.follow(20000);
        app.tap(ip, R.id.button_ip);
        // An empty field only toasts; nothing is started.
        assertEquals("警告！不能设置为空！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, app.nextStarted());

        ((EditText) ip.findViewById(R.id.edit_ip)).setText(address);
        app.tap(ip, R.id.button_ip);
        assertEquals(address, ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), app.nextStarted().getComponent().getClassName());
        // The raw address is kept under IP_URL, which is where later starts read it from.
        assertEquals(address, SharedPreferencesUtils.getPrefString(app.app, "IP_URL", null));
        assertEquals("http://" + address + "/zhjf/", Constant.H5_BASE);
        assertEquals("http://" + address + "/", Constant.BASE_URL);
        assertEquals("http://" + address + "/szjf/api/", Constant.PARTY_BASE);

        // the start-up config now comes from there
        app.launch(SplashActivity.class);
        assertTrue(app.waitFor(() -> {
            android.content.Intent next = app.nextStarted();
            return next != null && PrivacyAgreementAc.class.getName().equals(next.getComponent().getClassName());
        }, 20000));
    }
}
