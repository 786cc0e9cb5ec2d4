/*
 * Opens LoginActivity directly and checks its tab indicator and ViewPager. It passes the same
 * HandStream extra the splash sends. At first page 0 holds a LoginFragment. Tapping the
 * indicator's second child moves the pager to page 1, where a RegisterFragment's view is shown.
 */
package com.jalmevik.jf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.jalmevik.jf.ui.activity.LoginActivity;
import com.jalmevik.jf.ui.fragment.LoginFragment;
import com.jalmevik.jf.ui.fragment.RegisterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppDriver;

/** The login screen opens with its two tabs, 登录 and 注册. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    @Test
    public void opensWithLoginAndRegisterTabs() {
        AppDriver app = new AppDriver();
        // With this extra, login opens as it would after start-up.
        Intent intent = new Intent(app.app, LoginActivity.class).putExtra("HandStream", "SplashActivity");
        LoginActivity login = app.launch(LoginActivity.class, intent);
        ViewGroup tabs = login.findViewById(R.id.indicator);
        ViewPager pager = login.findViewById(R.id.login_page_view_pager);
        assertTrue(AppDriver.texts(login).containsAll(java.util.Arrays.asList("登录", "注册")));
        // The pager starts on the login page.
        assertEquals(0, pager.getCurrentItem());
        assertTrue(login.getSupportFragmentManager().getFragments().get(0) instanceof LoginFragment);

        // Child 1 of the indicator is the register tab; tapping it switches the pager rather than
        // starting a screen.
        app.tap(tabs.getChildAt(1));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(login.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof RegisterFragment && f.getView().isShown()));
    }
}
