/*
 * Drives the main screen's mine tab in four situations: logged in with a profile and one unread
 * push message, logged out, after switching to another account, and after leaving the screen while
 * a profile reply is pending. Each test logs in or out through UserSupport, finds the tab fragment
 * and reads its views, waiting wherever the profile arrives asynchronously. The account-switch
 * test checks that the second user's community and verification state replace the first user's
 * rather than mixing with them.
 */
package com.jalmevik.jf.user;

import static com.jalmevik.jf.user.UserSupport.started;
import static com.jalmevik.jf.user.UserSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Bean.PushBean;
import com.jalmevik.jf.ui.activity.FrontPageAc;
import com.jalmevik.jf.ui.activity.LoginActivity;
import com.jalmevik.jf.ui.activity.MainActivity;
import com.jalmevik.jf.ui.dao.DaoManager;
import com.jalmevik.jf.ui.mine.activity.MessageActivity;
import com.jalmevik.jf.ui.mine.activity.PersonalInformationActivity;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import backend.Store;
import start.AppDriver;

/** The "mine" tab of the main screen: the profile summary, the unread badge and the menu. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
    }

    @Test
    public void loggedInShowsTheProfileBadgeAndMenu() {
        Store.User user = UserSupport.newUser(app, "secret1");
        user.name = "李雷";
        user.signature = "天天向上";
        user.sex = "女";
        PushBean unread = new PushBean();
        unread.setTitle("通知");
        unread.setContent("明天停水");
        // Inserted without setting a read flag; the badge check below expects it to count as the
        // one unread message.
        DaoManager.getPushBeanDao().insert(unread);
        MainActivity main = UserSupport.startLoggedIn(app, user, "secret1");
        Fragment mine = UserSupport.mineTab(app, main);
        View page = mine.getView();
        // The name arrives with the profile reply, so this waits up to 20 seconds before the other
        // fields are read.
        assertTrue(app.waitFor(() -> "李雷".equals(text(page, R.id.tv_mine_shod)), 20000));
        assertEquals("天天向上", text(page, R.id.tv_mine_short));
        assertEquals("宝湖湾", text(page, R.id.tv_my_location));
        assertEquals("1", text(page, R.id.tv_home_notify));
        assertTrue(page.findViewById(R.id.tv_home_notify).isShown());
        List<String> texts = AppDriver.texts(main);
        // The full text list is the failure message, so a missing menu entry shows what was there
        // instead.
        assertTrue(texts.toString(), texts.containsAll(List.of("个人信息", "我的金凤", "我的收藏")));

        UserSupport.tapMenu(app, mine, "个人信息");
        started(app, PersonalInformationActivity.class);
        // The badge itself is tappable and leads to the push history.
        app.tap(page.findViewById(R.id.tv_home_notify));
        started(app, MessageActivity.class);
    }

    @Test
    public void loggedOutOpensTheLogin() {
        MainActivity main = UserSupport.startLoggedOut(app);
        Fragment mine = UserSupport.mineTab(app, main);
        View page = mine.getView();
        assertEquals("", text(page, R.id.tv_mine_shod));
        assertEquals(View.GONE, page.findViewById(R.id.tv_home_notify).getVisibility());
        app.tap(page.findViewById(R.id.my_photo));
        // The photo tap starts the login for a result, so it is read from the for-result queue,
        // while the menu tap below is read as the plain next started intent.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        UserSupport.tapMenu(app, mine, "我的收藏");
        assertEquals(LoginActivity.class.getName(), app.nextStarted().getComponent().getClassName());
    }

    @Test
    public void switchingAccountLeavesNothingOfThePreviousUser() {
        Store.User a = UserSupport.newUser(app, "secret1");
        a.realName = "马建国";
        a.idCard = "640106197805060011";
        MainActivity main = UserSupport.startLoggedIn(app, a, "secret1");
        // Waits until the first user's ID-card number has been saved locally, so the switch has
        // something of theirs to clear.
        assertTrue(app.waitFor(() -> SharedPreferencesUtils.getIdCardNum(app.app) != null, 20000));
        UserSupport.tapMenu(app, UserSupport.mineTab(app, main), "切换账号");
        Intent switched = started(app, LoginActivity.class);
        // CLEAR_TASK on the switch intent drops the old main screen from the back stack.
        assertTrue((switched.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        Store.User b = UserSupport.newUser(app, "secret2");
        b.cellId = "C105";
        b.cellName = "金凤花园";
        MainActivity next = (MainActivity) app.login((LoginActivity) app.open(switched), b.phone, "secret2");
        assertTrue(app.waitFor(() -> "金凤花园".equals(SharedPreferencesUtils.getCellName(app.app)), 20000));
        app.tap(next, R.id.main_tab_home_page);
        RecyclerView party = next.findViewById(R.id.party_list);
        // The list fills asynchronously; its fourth entry opens the FrontPageAc whose button is
        // checked below.
        assertTrue(app.waitFor(() -> party.getChildCount() == 4, 20000));
        app.tap(party.getChildAt(3));
        FrontPageAc checkIn = (FrontPageAc) app.follow(1000);
        app.waitFor(() -> false, 500);
        // The second user has no real name or ID card set, so the button must ask for real-name
        // verification instead of reflecting the first user's data.
        assertEquals("实名认证", text(checkIn, R.id.sure_button));
        app.tap(next, R.id.main_tab_home);
        assertTrue(app.waitFor(() -> "您已选择金凤花园小区，点我了解社区服务".equals(text(next, R.id.desc)), 20000));
    }

    /** The profile reply that comes after the user has left the main screen changes nothing on it. */
    @Test
    public void leavingBeforeTheProfileArrivesIsQuiet() {
        Store.User user = UserSupport.newUser(app, "secret1");
        user.name = "李雷";
        user.sex = "男";
        UserSupport.startLoggedIn(app, user, "secret1").finish();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View page = UserSupport.mineTab(app, main.get()).getView();
        assertTrue(app.waitFor(() -> "李雷".equals(text(page, R.id.tv_mine_shod)), 20000));
        // the screen comes back to the front, which asks for the profile again, and is left at once
        main.pause().resume();
        main.get().finish();
        main.pause().stop().destroy();
        // No assertion follows; the wait only gives the late profile reply time to arrive while
        // the test is still running.
        app.waitFor(() -> false, 2000);
    }
}
