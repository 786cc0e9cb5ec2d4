/*
 * Robolectric tests of the main screen's first page, index 0, against a test backend whose store
 * records the tests change directly. The first test sets the real name and ID card on the user's
 * record before the main screen loads, then reads the greeting, the certification label and the
 * notices, and follows a notice and the first banner to the Intents they start. The second test
 * signs in, replaces the user's token in the store, and relaunches MainActivity. It then expects
 * the session-ended dialog, a cleared user id in preferences, and a login Intent that clears the
 * task.
 */
package com.jalmevik.jf.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.activity.LoginActivity;
import com.jalmevik.jf.ui.activity.MainActivity;
import com.jalmevik.jf.ui.activity.NewNoticeActivity;
import com.jalmevik.jf.ui.activity.WebContainer;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Store;
import start.AppDriver;

/** The home tab — greeting, real name, cell, notices, menus; a 403 ends the session. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Test
    public void showsTheUserTheCellTheNoticesAndTheMenus() throws Exception {
        AppDriver app = CoreApp.driver();
        Store.User user = CoreApp.user(app, "13900000101");
        // Both fields are set on the store record before CoreApp.main, so the first load already
        // returns the real name used in the greeting.
        user.realName = "张三";
        user.idCard = "640106199001011234";
        MainActivity main = CoreApp.main(app, user.phone);
        View home = CoreApp.page(main, 0).getView();
        // Waits for the greeting and two menu labels together, since each arrives from a separate
        // async load.
        assertTrue(app.waitFor(() -> CoreApp.texts(home).contains("您好,张三")
                && CoreApp.texts(home).contains("社区商业") && CoreApp.texts(home).contains("我的奖励"), 20000));
        List<String> texts = CoreApp.texts(home);
        // The certified label is expected once the record carries a real name and an ID card.
        assertTrue(texts.contains("已实名认证"));
        // The cell line is built from the user's cell name inside a fixed sentence.
        assertTrue(texts.contains("您已选择阅海万家小区，点我了解社区服务"));
        // notices in force only; one without a title shows its content
        assertTrue(texts.containsAll(List.of("金凤e家2.0版本上线", "系统将于本周六凌晨维护两小时。")));
        assertFalse(texts.contains("旧版客户端停用通知"));
        // the index grid, the card group of three and the grids of the others
        assertTrue(texts.containsAll(List.of("通知公告", "事件上报", "更多服务", "党员活动", "参加支部活动", "就业超市")));

        app.tapText(home, "金凤e家2.0版本上线");
        Intent notices = app.nextStarted();
        assertEquals(NewNoticeActivity.class.getName(), CoreApp.startedClass(notices));
        // The "home" getType tells the notices screen to list the app notices rather than a cell's
        // announcements.
        assertEquals("home", notices.getStringExtra("getType"));

        // the first banner is a web page that takes the login token
        CoreApp.bannerPage(home.findViewById(R.id.banner), 0, p -> p == 0).performClick();
        Intent web = app.nextStarted();
        assertEquals(WebContainer.class.getName(), CoreApp.startedClass(web));
        // The banner's page URL gets the user's current token appended as a token query parameter.
        assertEquals(app.backend.url() + "/h5/banner_welcome.html?token=" + user.token, web.getStringExtra("url"));
    }

    @Test
    public void aSessionEndedElsewhereGoesBackToLogin() throws Exception {
        AppDriver app = CoreApp.driver();
        Store.User user = CoreApp.user(app, "13900000102");
        // Signs the user in first, so the app holds the token that newToken then makes stale.
        CoreApp.main(app, user.phone);
        // the account signs in on another phone: this token no longer counts
        app.backend.store.newToken(user);
        // A fresh launch sends the stale token to the backend, and the rejection is expected to
        // surface as a dialog within the wait.
        MainActivity main = app.launch(MainActivity.class);
        assertTrue(app.waitFor(() -> CoreApp.dialog() != null && CoreApp.dialog().isShowing(), 20000));
        Dialog dialog = CoreApp.dialog();
        assertEquals("您的账号已在其他设备登录，请重新登录",
                ((android.widget.TextView) dialog.findViewById(R.id.exist_content)).getText().toString());
        // The stored user id is already cleared while the dialog is still open, before the confirm
        // tap.
        assertNull(SharedPreferencesUtils.getUserId(app.app));

        app.tap(dialog.findViewById(R.id.exist_confirm));
        Intent login = app.nextStarted();
        assertEquals(LoginActivity.class.getName(), CoreApp.startedClass(login));
        // The flag is tested with a bit mask, so other flags on the Intent do not affect the
        // check.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
