/*
 * Drives SplashActivity through an AppDriver and checks where it routes. With nothing stored, it
 * goes to the privacy agreement, and the init config from the backend gets stored. With a version
 * and read date stored, it goes to login. With login params also stored, it goes to main.
 * splashRoute is the shared step: it launches the splash, polls nextStarted until an intent
 * appears and checks that the splash is finishing. The unreachable-server case lets ApiManager
 * build its client first, then points Constant at a closed port.
 */
package com.jalmevik.jf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.jalmevik.jf.ui.Api.ApiManager;
import com.jalmevik.jf.ui.activity.LoginActivity;
import com.jalmevik.jf.ui.activity.MainActivity;
import com.jalmevik.jf.ui.activity.PrivacyAgreementAc;
import com.jalmevik.jf.ui.activity.SplashActivity;
import com.jalmevik.jf.ui.dao.ConfigBeanDao;
import com.jalmevik.jf.ui.dao.DaoManager;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.AppDriver;

/** The app's start: SplashActivity loads the config and routes to the agreement, login or main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * A fresh driver per test, built in setUp, so each test starts from its own app state.
     */
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
    }

    /**
     * Returns the intent the splash starts; the one-element array lets the polling lambda hand
     * back the intent it saw, with up to 20 seconds allowed.
     */
    private Intent splashRoute() {
        Activity splash = app.launch(SplashActivity.class);
        Intent[] next = new Intent[1];
        assertTrue("the splash routes on", app.waitFor(() -> (next[0] = app.nextStarted()) != null, 20000));
        assertTrue(splash.isFinishing());
        return next[0];
    }

    @Test
    public void firstRunLoadsConfigAndShowsAgreement() {
        Intent next = splashRoute();
        assertEquals(PrivacyAgreementAc.class.getName(), next.getComponent().getClassName());
        // SplashActivity.map is static, so the test can read the INIT_FKEY entry straight from the
        // class once the config has loaded.
        assertNotNull(SplashActivity.map.get("INIT_FKEY"));
        // the splash routes on when its animation ends, whether or not appInit's reply is in
        assertTrue(app.waitFor(() -> SharedPreferencesUtils.getFileServer(app.app) != null, 20000));
        assertEquals("dsfsd", SharedPreferencesUtils.getUserName(app.app));
        // The file server is the backend's URL with /files/ appended, so it follows whatever
        // address the driver's backend listens on.
        assertEquals(app.backend.url() + "/files/", SharedPreferencesUtils.getFileServer(app.app));
        // Exactly one stored config row carries the INIT_FKEY module group.
        assertEquals(1, DaoManager.getConfigBeanDao().queryBuilder()
                .where(ConfigBeanDao.Properties.MODULE_GROUP.eq("INIT_FKEY")).count());
        // the token is made from INIT_FKEY, which only doInit's reply provides
        assertNotNull(SharedPreferencesUtils.getPrefString(app.app, "token", null));
    }

    @Test
    public void laterRunsGoToLoginOrMain() {
        // A stored version plus a read date get the splash past the agreement; with no login
        // params it then goes to LoginActivity.
        PreferenceManager.getDefaultSharedPreferences(app.app).edit().putInt("version", 1).apply();
        SharedPreferencesUtils.setReadDate(app.app, "2026-12-17");
        Intent login = splashRoute();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The HandStream extra names the screen that opened login.
        assertEquals("SplashActivity", login.getStringExtra("HandStream"));

        // Same driver, second launch: once a user id and phone are stored, the splash routes to
        // MainActivity instead of login.
        SharedPreferencesUtils.setLoginParams(app.app, "7", "13800000000", null, null, null);
        assertEquals(MainActivity.class.getName(), splashRoute().getComponent().getClassName());
    }

    @Test
    public void unreachableServerKeepsSplash() {
        // ApiManager keeps the base URL it first sees: let it see the stand-in before the switch
        ApiManager.getOkHttpClient();
        // Loopback port 1 refuses connections, so the init call built from Constant fails and the
        // splash shows its error toast.
        Constant.setServer("http://127.0.0.1:1");
        Activity splash = app.launch(SplashActivity.class);
        assertTrue(app.waitFor(() -> "初始化异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()), 20000));
        // After the error the splash neither starts another screen nor finishes.
        assertEquals(null, app.nextStarted());
        assertTrue(!splash.isFinishing());
    }
}
