package com.jalmevik.jf.joins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import com.jalmevik.jf.mvp.utils.CrcUtil;
import com.jalmevik.jf.ui.activity.LoginActivity;
import com.jalmevik.jf.ui.activity.MainActivity;
import com.jalmevik.jf.ui.activity.SplashActivity;
import com.jalmevik.jf.ui.fragment.NewsFragmentFactory;
import com.jalmevik.jf.utils.CommonUtils;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;

import backend.Store;
import start.AppDriver;

/** Reaches the joined screens as a user does: the app's start, login, and a tile of the home tab. */
final class Joins {

    static final String PASSWORD = "joins-pass1";
    static final long WAIT = 20000;

    final AppDriver app = new AppDriver();
    Store.User user;

    Joins() {
        // static state the app keeps starts fresh, as in a new process
        ReflectionHelpers.setStaticField(NewsFragmentFactory.class, "fragmentCache", new HashMap<>());
        ReflectionHelpers.setStaticField(CommonUtils.class, "lastClickTime", 0L);
    }

    /** From the launcher (agreement read before) through the login screen to the main screen. */
    MainActivity start(String phone) {
        PreferenceManager.getDefaultSharedPreferences(app.app).edit().putInt("version", 1).apply();
        SharedPreferencesUtils.setReadDate(app.app, "2026-12-17");
        app.launch(SplashActivity.class);
        Intent[] next = new Intent[1];
        assertTrue(app.waitFor(() -> (next[0] = app.nextStarted()) != null, WAIT));
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        user = app.backend.store.byPhone(phone);
        if (user == null) {
            try {
                user = app.backend.store.addUser(phone, CrcUtil.MD5(PASSWORD));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return (MainActivity) app.login(phone, PASSWORD);
    }

    /** Taps the home tab's tile with this name and lets the router run; toasts shown before are forgotten. */
    void tapTile(MainActivity main, String name) {
        ShadowToast.reset();
        app.tapTile(main, 0, name);
    }

    /** Taps the tile and opens the screen it starts. */
    Activity openTile(MainActivity main, String name) {
        tapTile(main, name);
        Activity opened = app.follow(WAIT);
        assertNotNull(name + " opens nothing", opened);
        return opened;
    }

    /** A finger drawn from right to left across the view. */
    void swipeLeft(View view) {
        float y = view.getHeight() / 2f;
        float from = view.getWidth() * 0.9f;
        float to = view.getWidth() * 0.1f;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int step = 1; step <= 4; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, from + (to - from) * step / 4, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, to, y, 0));
        app.waitFor(() -> false, 500);
    }

    boolean toast(String text) {
        return app.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), WAIT);
    }
}
