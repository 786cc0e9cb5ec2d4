/*
 * Tests third-party sign-in started from the login screen's platform icons. Tapping an icon starts
 * ThirdPartLoginActivity, whose sign-in with the platform's test account asks for a phone to bind
 * when no account holds that open id. One test binds a phone with a code, a password and a
 * community, then signs in again and finds the bound account. Another refuses each missing or
 * wrong field in turn, and a third refuses a phone already bound to another account of the same
 * platform. Each test first removes the platform's binding from the shared Store, then reads
 * outcomes from toasts, result codes, preferences and the Store.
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

import android.content.Intent;
import android.view.View;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.activity.CommunityActivity;
import com.jalmevik.jf.ui.activity.LoginActivity;
import com.jalmevik.jf.ui.activity.MainActivity;
import com.jalmevik.jf.ui.mine.activity.ThirdPartLoginActivity;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Store;
import start.AppDriver;

/** Third-party sign-in from the login tab's icons, binding a phone, then signing in again. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    private AppDriver app;
    private LoginActivity login;
    /**
     * The intent signIn last started. It is kept so the login screen can later be handed the
     * sign-in result through receiveResult with the same intent.
     */
    private Intent signInIntent;

    @Before
    public void setUp() {
        app = new AppDriver();
        // The login screen is launched as the splash would launch it, with HandStream set to
        // SplashActivity. Each test gets a new one, and bindAPhoneThenSignInAgain launches a
        // second one for its sign-in again.
        login = app.launch(LoginActivity.class, new Intent(app.app, LoginActivity.class).putExtra("HandStream", "SplashActivity"));
    }

    /** Taps a sign-in icon; the stand-in signs in with its test account of that platform. */
    private ThirdPartLoginActivity signIn(int icon) {
        app.tap(login, icon);
        signInIntent = started(app, ThirdPartLoginActivity.class);
        // The tap only records the start; app.open builds the sign-in screen from that recorded
        // intent.
        return (ThirdPartLoginActivity) app.open(signInIntent);
    }

    /** The stand-in's sign-in account of a platform, bound to no phone yet. */
    private void unbind(String platformKey, String openId) {
        // The Store is shared by every test of the JVM, so an earlier test may have bound this
        // open id already. Removing the platform key makes sign-in ask for a phone again. When no
        // user holds the id, byOpenId gives null and nothing changes.
        Store.User bound = app.backend.store.byOpenId(platformKey, openId);
        if (bound != null) {
            bound.bound.remove(platformKey);
        }
    }

    private void getCode(ThirdPartLoginActivity screen, String phone) {
        type(screen, R.id.third_register_one, phone);
        // The code button belongs to the phone field's compound view, so it is found inside
        // third_register_one.
        app.tap(screen.findViewById(R.id.third_register_one).findViewById(R.id.get_verification_code));
        // The send request is answered asynchronously, so the test waits up to 20 s for the toast.
        assertTrue(app.waitFor(() -> "验证码已发送".equals(toast()), 20000));
    }

    @Test
    public void bindAPhoneThenSignInAgain() {
        unbind("WX_ID", "test-weixin-openid");
        ThirdPartLoginActivity screen = signIn(R.id.iv_first_login_way);
        // The first icon passes platform 0 and the second passes 1.
        assertEquals(0, signInIntent.getIntExtra("platform", -1));
        assertTrue(app.waitFor(() -> "绑定手机号".equals(toast()), 20000));
        String phone = UserSupport.newPhone();
        getCode(screen, phone);
        // A label ending in s后重新获取 shows the resend countdown has started.
        assertTrue(text(screen.findViewById(R.id.third_register_one), R.id.get_verification_code).endsWith("s后重新获取"));
        app.tap(screen, R.id.bind_community);
        Intent picker = started(app, CommunityActivity.class);
        // The community picker is started for result with request code 51. receiveResult feeds the
        // chosen cell back under the same code.
        assertEquals(51, picker.getIntExtra("code", -1));
        shadowOf(screen).receiveResult(picker, 51, new Intent().putExtra("cell_id", "C104").putExtra("cell_name", "丰庆家园"));
        assertEquals("丰庆家园", text(screen, R.id.bind_community));
        // The code entered is the one the Store last issued for this phone.
        type(screen, R.id.third_register_code, app.backend.store.lastCode(phone));
        type(screen, R.id.msg_pwd, "bindpass1");
        app.tap(screen, R.id.third_register_two);
        assertTrue(app.waitFor(screen::isFinishing, 20000));
        assertEquals("绑定成功", toast());
        Store.User user = app.backend.store.byPhone(phone);
        assertEquals("test-weixin-openid", user.bound.get("WX_ID"));
        assertEquals("C104", user.cellId);
        assertEquals(user.id, SharedPreferencesUtils.getUserId(app.app));
        // the login screen takes the result and opens the main screen
        assertEquals(41, shadowOf(screen).getResultCode());
        shadowOf(login).receiveResult(signInIntent, 41, new Intent());
        started(app, MainActivity.class);
        assertTrue(login.isFinishing());

        // signing in again finds the bound account
        SharedPreferencesUtils.removeLoginParams(app.app);
        login = app.launch(LoginActivity.class, new Intent(app.app, LoginActivity.class).putExtra("HandStream", "SplashActivity"));
        ThirdPartLoginActivity again = signIn(R.id.iv_first_login_way);
        assertTrue(app.waitFor(again::isFinishing, 20000));
        assertEquals("登录成功", toast());
        assertEquals(user.id, SharedPreferencesUtils.getUserId(app.app));
        // The community name comes from the bound account, which got C104 during binding.
        assertEquals("丰庆家园", SharedPreferencesUtils.getCellName(app.app));
        assertEquals(41, shadowOf(again).getResultCode());
    }

    @Test
    public void bindingRefusesAWrongCodeAndMissingFields() {
        unbind("QQ_OPEN_ID", "test-qq-openid");
        ThirdPartLoginActivity screen = signIn(R.id.iv_second_login_way);
        assertEquals(1, signInIntent.getIntExtra("platform", -1));
        assertTrue(app.waitFor(() -> "绑定手机号".equals(toast()), 20000));
        type(screen, R.id.third_register_one, "1234");
        app.tap(screen.findViewById(R.id.third_register_one).findViewById(R.id.get_verification_code));
        // A four-digit number fails the phone check locally, before any request is sent.
        assertEquals("请输入正确的手机号", toast());
        String phone = UserSupport.newPhone();
        getCode(screen, phone);
        app.tap(screen, R.id.third_register_two);
        assertEquals("验证码不能为空", toast());
        // Picks whichever of 000000 and 111111 differs from the issued code, so the code is filled
        // in but wrong.
        type(screen, R.id.third_register_code, "000000".equals(app.backend.store.lastCode(phone)) ? "111111" : "000000");
        app.tap(screen, R.id.third_register_two);
        // The checks run in a fixed order: code, then password, then community. Each tap therefore
        // fails on the next missing field, and the wrong code is left for the server to refuse.
        assertEquals("请设置密码", toast());
        type(screen, R.id.msg_pwd, "bindpass1");
        app.tap(screen, R.id.third_register_two);
        assertEquals("请选择小区", toast());
        app.tap(screen, R.id.bind_community);
        shadowOf(screen).receiveResult(started(app, CommunityActivity.class), 51,
                new Intent().putExtra("cell_id", "C102").putExtra("cell_name", "宝湖湾"));
        app.tap(screen, R.id.third_register_two);
        // The condition is never true, so this just lets one second pass for the server's reply.
        // The binding must not have finished the screen, created a user or stored a user id.
        app.waitFor(() -> false, 1000);
        assertFalse(screen.isFinishing());
        assertNull(app.backend.store.byPhone(phone));
        assertNull(SharedPreferencesUtils.getUserId(app.app));
    }

    /** Weibo sign-in refuses a phone whose account is bound to another Weibo account, and starts no countdown. */
    @Test
    public void weiboSignInRefusesAPhoneBoundToAnotherWeiboAccount() {
        unbind("SINA_OPEN_ID", "test-sina-uid");
        Store.User other = UserSupport.newUser(app, "otherpass1");
        // Binding another Weibo id to the other user makes its phone a conflict for this Weibo
        // sign-in.
        other.bound.put("SINA_OPEN_ID", "other-sina-uid");
        // the login tab shows WeChat and QQ; Weibo is the sign-in screen's third platform
        app.tap(login, R.id.iv_first_login_way);
        // The login tab has no Weibo icon, so the intent recorded from the first icon has its
        // platform extra overwritten with 2 before the screen is opened.
        signInIntent = started(app, ThirdPartLoginActivity.class).putExtra("platform", 2);
        ThirdPartLoginActivity screen = (ThirdPartLoginActivity) app.open(signInIntent);
        assertTrue(app.waitFor(() -> "绑定手机号".equals(toast()), 20000));
        type(screen, R.id.third_register_one, other.phone);
        View button = screen.findViewById(R.id.third_register_one).findViewById(R.id.get_verification_code);
        app.tap(button);
        // Waits until the bind prompt is replaced by the reply to the code request.
        app.waitFor(() -> !"绑定手机号".equals(toast()), 20000);
        assertEquals("该手机号已绑定其他账号", toast());
        assertTrue(button.isEnabled());
        assertFalse(text(screen.findViewById(R.id.third_register_one), R.id.get_verification_code).endsWith("s后重新获取"));
        // No code was issued for the phone, so the request was refused before any code was sent.
        assertNull(app.backend.store.lastCode(other.phone));
    }
}
