/*
 * Covers both paths into RetrievePasswordActivity: the login screen's forgot-password link, where
 * an SMS code must be requested first, and the settings' account-security row, where the phone row
 * is hidden. Success is checked against the backend store's password hash, the saved user id and
 * the intent that restarts the login. Refusals are checked by their toast text and by the hash and
 * the started activities staying unchanged.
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

import android.content.Intent;
import android.view.View;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.utils.CrcUtil;
import com.jalmevik.jf.ui.activity.LoginActivity;
import com.jalmevik.jf.ui.activity.MainActivity;
import com.jalmevik.jf.ui.activity.RetrievePasswordActivity;
import com.jalmevik.jf.ui.mine.activity.SetActivity;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Store;
import start.AppDriver;

/** Forgot password (from the login tab) and change password (from the settings). */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
    }

    /**
     * Both forgot-password tests start from the login screen, as a user would.
     */
    private RetrievePasswordActivity openForgotPassword() {
        LoginActivity login = app.launch(LoginActivity.class);
        app.tap(login, R.id.edit_forget_password);
        return (RetrievePasswordActivity) app.open(started(app, RetrievePasswordActivity.class));
    }

    /**
     * Fills the code, the new password and its confirmation in that order, then submits; the
     * outcome shows as a toast.
     */
    private void reset(RetrievePasswordActivity screen, String code, String password, String again) {
        type(screen, R.id.reset_code, code);
        type(screen, R.id.reset_password, password);
        type(screen, R.id.confirm_reset, again);
        app.tap(screen, R.id.btn_reset);
    }

    @Test
    public void forgotPasswordResetsWithTheSmsCode() throws Exception {
        Store.User user = UserSupport.newUser(app, "oldpass1");
        RetrievePasswordActivity screen = openForgotPassword();
        assertTrue(AppDriver.texts(screen).contains("找回密码"));
        // The code and password fields stay hidden until a code has been requested successfully.
        assertFalse(screen.findViewById(R.id.reset_layout).isShown());
        type(screen, R.id.get_reset_code, user.phone);
        app.tap(screen.findViewById(R.id.get_reset_code).findViewById(R.id.get_verification_code));
        assertTrue(app.waitFor(() -> screen.findViewById(R.id.reset_layout).isShown(), 20000));
        // The get-code button turns into a countdown whose text ends with the seconds suffix.
        assertTrue(text(screen.findViewById(R.id.get_reset_code), R.id.get_verification_code).endsWith("s后重新获取"));

        reset(screen, app.backend.store.lastCode(user.phone), "newpass2", "newpass2");
        assertTrue(app.waitFor(() -> "修改成功".equals(toast()), 20000));
        Intent next = started(app, LoginActivity.class);
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The backend keeps its own hash of the MD5 digest the app sends, so the expected value is
        // built the same two steps.
        assertEquals(Store.hash(CrcUtil.MD5("newpass2")), user.passwordHash);
        // A reset also clears the saved user id, so no session survives it.
        assertNull(SharedPreferencesUtils.getUserId(app.app));
        // the new password logs in
        assertTrue(app.login(user.phone, "newpass2") instanceof MainActivity);
    }

    @Test
    public void forgotPasswordRefusals() {
        RetrievePasswordActivity screen = openForgotPassword();
        app.tap(screen.findViewById(R.id.get_reset_code).findViewById(R.id.get_verification_code));
        // Empty and malformed phones are refused on the device, so the toast is there at once; the
        // unregistered phone needs the server's reply and is waited for.
        assertEquals("请输入手机号", toast());
        type(screen, R.id.get_reset_code, "1380000");
        app.tap(screen.findViewById(R.id.get_reset_code).findViewById(R.id.get_verification_code));
        assertEquals("请检查手机号格式", toast());
        // a phone without an account
        type(screen, R.id.get_reset_code, UserSupport.newPhone());
        app.tap(screen.findViewById(R.id.get_reset_code).findViewById(R.id.get_verification_code));
        assertTrue(app.waitFor(() -> "该手机号未注册".equals(toast()), 20000));
        assertFalse(screen.findViewById(R.id.reset_layout).isShown());

        Store.User user = UserSupport.newUser(app, "oldpass1");
        String oldHash = user.passwordHash;
        type(screen, R.id.get_reset_code, user.phone);
        app.tap(screen.findViewById(R.id.get_reset_code).findViewById(R.id.get_verification_code));
        assertTrue(app.waitFor(() -> screen.findViewById(R.id.reset_layout).isShown(), 20000));
        // A mismatch and an empty password are refused before any request, so the code typed here
        // is never checked.
        reset(screen, "123", "newpass2", "newpass3");
        assertEquals("两次输入不一致", toast());
        reset(screen, "123", "", "");
        assertEquals("密码不能重置为空", toast());
        // Picks a code sure to differ from the one sent: 000000, or 111111 when 000000 was the
        // sent code.
        String wrong = "000000".equals(app.backend.store.lastCode(user.phone)) ? "111111" : "000000";
        reset(screen, wrong, "newpass2", "newpass2");
        assertTrue(app.waitFor(() -> "验证码错误401".equals(toast()), 20000));
        // The refused reset leaves the hash as it was and starts no screen.
        assertEquals(oldHash, user.passwordHash);
        assertNull(app.nextStarted());
    }

    @Test
    public void changePasswordFromTheSettings() throws Exception {
        Store.User user = UserSupport.newUser(app, "oldpass1");
        app.login(user.phone, "oldpass1");
        SetActivity settings = app.launch(SetActivity.class);
        app.tap(settings, R.id.rl_account_security);
        Intent intent = started(app, RetrievePasswordActivity.class);
        assertEquals("修改密码", intent.getStringExtra("title"));
        RetrievePasswordActivity screen = (RetrievePasswordActivity) app.open(intent);
        assertTrue(AppDriver.texts(screen).contains("修改密码"));
        // On the settings path the phone and get-code row is gone and no SMS code is requested.
        assertEquals(View.GONE, screen.findViewById(R.id.get_reset_code).getVisibility());
        // The change succeeds with 1 in the code field although no SMS code was sent on this path.
        reset(screen, "1", "newpass3", "newpass3");
        assertTrue(app.waitFor(() -> "修改成功".equals(toast()), 20000));
        started(app, LoginActivity.class);
        assertEquals(Store.hash(CrcUtil.MD5("newpass3")), user.passwordHash);
    }
}
