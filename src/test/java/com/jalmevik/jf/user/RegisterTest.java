/*
 * Works the register tab of LoginActivity, launched as if from the splash screen, through sending
 * the SMS code, picking a community, setting a password and accepting the agreement. The success
 * test checks the new backend user and the session saved in preferences. The refusal test walks
 * the checks in the order the screen makes them and ends with the server rejecting a wrong code,
 * leaving no user and no new screen.
 */
package com.jalmevik.jf.user;

import static com.jalmevik.jf.user.UserSupport.started;
import static com.jalmevik.jf.user.UserSupport.text;
import static com.jalmevik.jf.user.UserSupport.toast;
import static com.jalmevik.jf.user.UserSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.ViewGroup;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.utils.CrcUtil;
import com.jalmevik.jf.ui.activity.CommunityActivity;
import com.jalmevik.jf.ui.activity.LoginActivity;
import com.jalmevik.jf.ui.activity.MainActivity;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;
import start.AppDriver;

/** The register tab: phone and SMS code, community, password, agreement. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private AppDriver app;
    private LoginActivity login;

    @Before
    public void setUp() {
        app = new AppDriver();
        // The extra marks the launch as coming from the splash screen; tapping the indicator's
        // second child switches to the register tab.
        login = app.launch(LoginActivity.class, new Intent(app.app, LoginActivity.class).putExtra("HandStream", "SplashActivity"));
        app.tap(((ViewGroup) login.findViewById(R.id.indicator)).getChildAt(1));
    }

    private void getCode(String phone) {
        type(login, R.id.msg_get_code, phone);
        // The get-code button sits inside the phone field's layout, so it is found through that
        // view.
        app.tap(login.findViewById(R.id.msg_get_code).findViewById(R.id.get_verification_code));
    }

    /** Picks a community as CommunityActivity hands it back (result code 31, relayed by a broadcast). */
    private void pickCommunity(String cellId, String cellName) {
        UserSupport.grant(app, Manifest.permission.ACCESS_FINE_LOCATION);
        app.tap(login, R.id.choice_community);
        Intent picker = started(app, CommunityActivity.class);
        assertEquals(31, picker.getIntExtra("code", -1));
        shadowOf(login).receiveResult(picker, 31, new Intent().putExtra("cell_id", cellId).putExtra("cell_name", cellName));
        // Idling lets the broadcast that relays the result reach the register form before the
        // caller reads it.
        app.idle();
    }

    @Test
    public void registerLogsTheNewUserIn() throws Exception {
        String phone = UserSupport.newPhone();
        getCode(phone);
        assertTrue(app.waitFor(() -> "验证码已发送，请稍等".equals(toast()), 20000));
        // The get-code button stays disabled after a send.
        assertFalse(login.findViewById(R.id.msg_get_code).findViewById(R.id.get_verification_code).isEnabled());
        pickCommunity("C103", "长城花园");
        assertEquals("长城花园", text(login, R.id.choice_community));
        type(login, R.id.msg_edt2, app.backend.store.lastCode(phone));
        type(login, R.id.msg_edt3, "newpass1");
        app.tap(login, R.id.checkbox);
        app.tap(login, R.id.btn_to_next_page);
        assertTrue(app.waitFor(() -> "登录成功".equals(toast()), 20000));
        // the "正在提交" spinner has closed, not left on the finished screen
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        started(app, MainActivity.class);
        assertTrue(login.isFinishing());
        Store.User user = app.backend.store.byPhone(phone);
        assertEquals("C103", user.cellId);
        // The backend keeps its hash of the app's MD5 digest, so the expected value repeats both
        // steps.
        assertEquals(Store.hash(CrcUtil.MD5("newpass1")), user.passwordHash);
        // the app's session file now holds the new user
        assertEquals(user.id, SharedPreferencesUtils.getUserId(app.app));
        assertEquals(phone, SharedPreferencesUtils.getUserName(app.app));
        assertEquals("C103", SharedPreferencesUtils.getCellID(app.app));
        assertEquals(user.token, SharedPreferencesUtils.getToken(app.app));
    }

    @Test
    public void registerRefusesBadInput() {
        getCode("12345");
        // A short number is refused on the device at once, while the taken number needs the
        // server, whose refusal stores no code.
        assertEquals("请输入正确的手机号", toast());
        Store.User taken = UserSupport.newUser(app, "secret1");
        getCode(taken.phone);
        assertTrue(app.waitFor(() -> "该手机号已注册200".equals(toast()), 20000));
        assertNull(app.backend.store.lastCode(taken.phone));

        String phone = UserSupport.newPhone();
        getCode(phone);
        assertTrue(app.waitFor(() -> app.backend.store.lastCode(phone) != null, 20000));
        // Any code other than the one sent: 000000, or 111111 if 000000 was sent.
        type(login, R.id.msg_edt2, "000000".equals(app.backend.store.lastCode(phone)) ? "111111" : "000000");
        type(login, R.id.msg_edt3, "newpass1");
        app.tap(login, R.id.btn_to_next_page);
        // The agreement is checked before the community, and both are refused without waiting for
        // the server.
        assertEquals("请同意用户协议", toast());
        app.tap(login, R.id.checkbox);
        app.tap(login, R.id.btn_to_next_page);
        assertEquals("请填选小区", toast());
        pickCommunity("C102", "宝湖湾");
        app.tap(login, R.id.btn_to_next_page);
        // Only once every local check passes does the wrong code reach the server, which answers
        // 401.
        assertTrue(app.waitFor(() -> "验证码错误401".equals(toast()), 20000));
        assertNull(app.backend.store.byPhone(phone));
        assertNull(app.nextStarted());
    }
}
