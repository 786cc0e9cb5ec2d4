/*
 * Robolectric tests tap entries on the home tab's menus and check the branch the module router
 * takes for each: a toast, a started screen, or nothing started. The home helper waits until two
 * menu labels are present before any tap. The toastAfterTapping helper resets ShadowToast first,
 * so only a toast raised by that tap is returned, or null if none. The first test runs signed out.
 * The second signs a user in, checks a web page's session query, and checks that the alarm entry
 * refuses to start without a saved location.
 */
package com.jalmevik.jf.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.jalmevik.jf.certification.CertificationTypeAc;
import com.jalmevik.jf.mvp.utils.CrcUtil;
import com.jalmevik.jf.ui.activity.LoginActivity;
import com.jalmevik.jf.ui.activity.MainActivity;
import com.jalmevik.jf.ui.activity.WebContainer;
import com.jalmevik.jf.ui.global.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import start.AppDriver;

/** The module router's branches, tapped on the home tab's menus. */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    private static View home(AppDriver app, MainActivity main) {
        View home = CoreApp.page(main, 0).getView();
        // Both labels come from the menu data, so their presence shows the menus are built before
        // any tap.
        assertTrue(app.waitFor(() -> CoreApp.texts(home).contains("新版功能") && CoreApp.texts(home).contains("智慧养老"), 20000));
        return home;
    }

    private static String toastAfterTapping(AppDriver app, View home, String module) {
        // The reset keeps an earlier toast from being returned as this tap's result.
        ShadowToast.reset();
        app.tapText(home, module);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void stateRealNameLoginAndUnknownAction() {
        AppDriver app = CoreApp.driver();
        // No phone is given, so every branch here runs signed out.
        View home = home(app, CoreApp.main(app, null));
        assertEquals("智慧养老即将上线", toastAfterTapping(app, home, "智慧养老"));
        // The coming-soon branch only shows a toast.
        assertNull(app.nextStarted());
        // a page that takes the real name wants it first
        app.tapText(home, "社保查询");
        // A page needing the real name goes to certification, even for a signed-out user.
        assertEquals(CertificationTypeAc.class.getName(), CoreApp.startedClass(app.nextStarted()));
        // a native screen that needs the user
        app.tapText(home, "事件上报");
        assertEquals(LoginActivity.class.getName(), CoreApp.startedClass(app.nextStarted()));
        // A module type the router does not know only shows a toast.
        assertEquals("未知类型，请联系管理员", toastAfterTapping(app, home, "新版功能"));
        // The Alipay and WeChat branches are expected to show their not-installed toasts in the
        // test environment.
        assertEquals("您还未安装支付宝，无法打开至支付宝小程序", toastAfterTapping(app, home, "支付宝服务"));
        assertEquals("您还没有安装微信", toastAfterTapping(app, home, "金凤小程序"));
        // None of the toast branches above started a screen.
        assertNull(app.nextStarted());
    }

    @Test
    public void webPagesTakeTheSessionAndTheAlarmWantsALocation() throws Exception {
        AppDriver app = CoreApp.driver();
        Store.User user = CoreApp.user(app, "13900000801");
        View home = home(app, CoreApp.main(app, user.phone));
        app.tapText(home, "意见反馈");
        Intent web = app.nextStarted();
        assertEquals(WebContainer.class.getName(), CoreApp.startedClass(web));
        assertEquals("意见反馈", web.getStringExtra("title"));
        // The feedback URL is built like the news community page: USERNAME is the phone, FKEY is
        // the MD5 of Constant.getToken(phone), USER_ID is the id.
        assertEquals(app.backend.url() + "/h5/feedback.html?USERNAME=" + user.phone + "&FKEY="
                + CrcUtil.MD5(Constant.getToken(user.phone)) + "&USER_ID=" + user.id, web.getStringExtra("url"));

        // no fix saved yet: the 110 alarm says so instead of starting
        shadowOf(app.app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // Audio and camera are granted, so the missing saved location is the only reason left for
        // the alarm's toast.
        assertEquals("定位信息获取失败，请开启位置权限", toastAfterTapping(app, home, "一键报警"));
        assertNull(app.nextStarted());
    }
}
