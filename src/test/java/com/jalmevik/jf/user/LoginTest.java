/*
 * Tests the login screen as the splash opens it: password login, its refusals, SMS-code login and
 * switching between modes, plus the for-result path that MainActivity calls. Each test creates a
 * user in the test backend, types into the fields and taps. It then waits for one of three things:
 * the session values SharedPreferencesUtils stores, the loading dialog's text, or the latest
 * toast. Failures must start no screen and store no user id.
 */
package com.jalmevik.jf.user;

import static com.jalmevik.jf.user.UserSupport.dialogText;
import static com.jalmevik.jf.user.UserSupport.started;
import static com.jalmevik.jf.user.UserSupport.text;
import static com.jalmevik.jf.user.UserSupport.toast;
import static com.jalmevik.jf.user.UserSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.activity.LoginActivity;
import com.jalmevik.jf.ui.activity.MainActivity;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Store;
import start.AppDriver;

/** The login tab: by password and by SMS code. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private AppDriver app;
    private LoginActivity login;

    /**
     * Each test gets a new driver and a login screen whose HandStream extra is set to
     * SplashActivity.
     */
    @Before
    public void setUp() {
        app = new AppDriver();
        // as the splash and the privacy agreement open it
        login = app.launch(LoginActivity.class, new Intent(app.app, LoginActivity.class).putExtra("HandStream", "SplashActivity"));
    }

    @Test
    public void passwordLoginStoresTheSessionAndOpensMain() {
        Store.User user = UserSupport.newUser(app, "secret1");
        type(login, R.id.login_edt1, user.phone);
        type(login, R.id.message_password, "secret1");
        app.tap(login, R.id.login_button);
        // Both values are polled together because the assertions below read the whole stored
        // session.
        assertTrue(app.waitFor(() -> SharedPreferencesUtils.getJWT() != null
                && SharedPreferencesUtils.getCellName(app.app) != null, 20000));
        // The loading dialog shows the success text.
        assertEquals("登录成功", dialogText(R.id.loading_text));
        started(app, MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(user.token, SharedPreferencesUtils.getToken(app.app));
        assertEquals(user.id, SharedPreferencesUtils.getUserId(app.app));
        assertEquals(user.phone, SharedPreferencesUtils.getUserName(app.app));
        assertEquals(user.phone, SharedPreferencesUtils.getPhone(app.app));
        // The community id and name are the backend's values for this user; they are never typed.
        assertEquals("C102", SharedPreferencesUtils.getCellID(app.app));
        assertEquals("宝湖湾", SharedPreferencesUtils.getCellName(app.app));
        assertEquals(user.jwt, SharedPreferencesUtils.getJWT());
    }

    @Test
    public void passwordLoginRefusesEmptyFieldsAndWrongPassword() {
        Store.User user = UserSupport.newUser(app, "secret1");
        // With both fields empty the phone is checked first, and the password message appears only
        // once a phone has been typed.
        app.tap(login, R.id.login_button);
        assertEquals("请输入登录名/手机号", toast());
        type(login, R.id.login_edt1, user.phone);
        app.tap(login, R.id.login_button);
        assertEquals("请输入密码", toast());

        type(login, R.id.message_password, "wrong");
        app.tap(login, R.id.login_button);
        // Server refusals show in the loading dialog as the message followed by a code: 401 for a
        // wrong password, 404 for an unknown phone.
        assertTrue(app.waitFor(() -> "密码错误401".equals(dialogText(R.id.loading_text)), 20000));
        type(login, R.id.login_edt1, UserSupport.newPhone());
        app.tap(login, R.id.login_button);
        assertTrue(app.waitFor(() -> "用户不存在404".equals(dialogText(R.id.loading_text)), 20000));
        // Neither refusal started a screen or stored a user id.
        assertNull(app.nextStarted());
        assertNull(SharedPreferencesUtils.getUserId(app.app));
    }

    @Test
    public void codeLoginSendsACodeAndLogsIn() {
        Store.User user = UserSupport.newUser(app, "secret1");
        app.tap(login, R.id.change_login_way);
        // After the switch the toggle offers account login, and the forgot-password link is
        // hidden.
        assertEquals("账号登录", text(login, R.id.change_login_way));
        assertFalse(login.findViewById(R.id.edit_forget_password).isShown());

        // a phone without an account gets no code
        String stranger = UserSupport.newPhone();
        type(login, R.id.get_code_phone, stranger);
        app.tap(login, R.id.get_login_code);
        assertTrue(app.waitFor(() -> "该手机号未注册404".equals(toast()), 20000));
        // The store holds no code for the stranger's number.
        assertNull(app.backend.store.lastCode(stranger));

        type(login, R.id.get_code_phone, user.phone);
        app.tap(login, R.id.get_login_code);
        assertTrue(app.waitFor(() -> "验证码已发送，请稍等".equals(toast()), 20000));
        // After a successful send, the button counts down and stays disabled.
        assertTrue(text(login, R.id.get_login_code).endsWith("s后重新获取"));
        assertFalse(login.findViewById(R.id.get_login_code).isEnabled());
        String code = app.backend.store.lastCode(user.phone);

        // Types a code that must differ from the one sent: 111111 if the sent code is 000000,
        // otherwise 000000.
        type(login, R.id.enter_verify_code, "000000".equals(code) ? "111111" : "000000");
        app.tap(login, R.id.login_button);
        assertTrue(app.waitFor(() -> "验证码错误401".equals(dialogText(R.id.loading_text)), 20000));

        // The button is still disabled by its countdown, so a fresh code is issued through the
        // store directly and typed from there.
        app.backend.store.sendCode(user.phone);
        type(login, R.id.enter_verify_code, app.backend.store.lastCode(user.phone));
        app.tap(login, R.id.login_button);
        // Any started screen counts here; the id and token checked below tie the login to this
        // user.
        assertTrue(app.waitFor(() -> app.nextStarted() != null, 20000));
        assertEquals(user.id, SharedPreferencesUtils.getUserId(app.app));
        assertEquals(user.token, SharedPreferencesUtils.getToken(app.app));
    }

    @Test
    public void switchingBackShowsForgotPasswordAgain() {
        // Two taps return the screen to password mode.
        app.tap(login, R.id.change_login_way);
        app.tap(login, R.id.change_login_way);
        assertEquals("验证码登录", text(login, R.id.change_login_way));
        assertEquals(View.VISIBLE, login.findViewById(R.id.edit_forget_password).getVisibility());
        assertTrue(login.findViewById(R.id.message_password).isShown());
    }

    @Test
    public void loginAskedForByTheMineTabReturnsItsResult() {
        Store.User user = UserSupport.newUser(app, "secret1");
        // MineFrag opens the login screen for result 41
        LoginActivity forResult = app.launch(LoginActivity.class);
        // Giving the screen a calling activity makes it behave as if it was opened for a result.
        shadowOf(forResult).setCallingActivity(new ComponentName(app.app, MainActivity.class));
        type(forResult, R.id.login_edt1, user.phone);
        type(forResult, R.id.message_password, "secret1");
        app.tap(forResult, R.id.login_button);
        // The screen finishes itself with result code 41 and starts no main screen.
        assertTrue(app.waitFor(forResult::isFinishing, 20000));
        assertEquals(41, shadowOf(forResult).getResultCode());
        assertNull("no second main screen", app.nextStarted());
        assertEquals(user.id, SharedPreferencesUtils.getUserId(app.app));
    }
}
