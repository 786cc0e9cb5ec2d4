/*
 * Reaches MainActivity the way the app does: through the splash, with version, read date and login
 * params already stored. It then taps the four tab buttons. After each tap it checks the pager
 * position and the button's selected state. It also checks that the pager's page at that position
 * is the expected fragment, resumed and shown.
 */
package com.jalmevik.jf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jalmevik.jf.ui.activity.MainActivity;
import com.jalmevik.jf.ui.activity.SplashActivity;
import com.jalmevik.jf.ui.fragment.CommunityFragment;
import com.jalmevik.jf.ui.fragment.HomeFragment;
import com.jalmevik.jf.ui.fragment.InformationFragment;
import com.jalmevik.jf.ui.fragment.MineFrag;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppDriver;

/** The main screen: its tab bar opens each of the four tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void eachTabOpens() {
        AppDriver app = new AppDriver();
        // These three stored values send the splash to MainActivity rather than to the agreement
        // or login.
        PreferenceManager.getDefaultSharedPreferences(app.app).edit().putInt("version", 1).apply();
        SharedPreferencesUtils.setReadDate(app.app, "2026-12-17");
        SharedPreferencesUtils.setLoginParams(app.app, "7", "13800000000", null, null, null);
        app.launch(SplashActivity.class);
        // follow waits up to 20 seconds for the activity the splash starts and returns it.
        MainActivity main = (MainActivity) app.follow(20000);
        ViewPager pager = main.findViewById(R.id.main_pager);
        int[] tabs = {R.id.main_tab_home, R.id.main_tab_community, R.id.main_tab_news, R.id.main_tab_mine};
        Class<?>[] pages = {HomeFragment.class, CommunityFragment.class, InformationFragment.class, MineFrag.class};
        // Walks from the last tab back to home, so every tap, home included, comes after the pager
        // has left that page; tabs[i] pairs with pages[i] by index.
        for (int i = tabs.length - 1; i >= 0; i--) {
            app.tap(main, tabs[i]);
            assertEquals(i, pager.getCurrentItem());
            assertTrue(main.findViewById(tabs[i]).isSelected());
            // FragmentPagerAdapter's tag for the page at position i
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_pager + ":" + i);
            assertEquals(pages[i], shown.getClass());
            // The page must be resumed and visible, not merely attached to the fragment manager.
            assertTrue(shown.isResumed());
            assertTrue(shown.getView().isShown());
        }
    }
}
