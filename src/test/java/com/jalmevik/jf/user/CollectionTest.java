/*
 * Seeds the test backend's store with three collections, two news items and one video, then logs
 * in and opens 我的收藏 from the mine tab's menu. Only the news kind is listed, so the list has two
 * rows. Tapping a row starts the news detail, whose URL is built from the splash configuration's
 * PAGE_H5_DETAIL entry and the user's ids. swipeDelete removes rows one at a time through the
 * swipe menu; the store is checked after each deletion, down to the empty hint.
 */
package com.jalmevik.jf.user;

import static com.jalmevik.jf.user.UserSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.activity.MainActivity;
import com.jalmevik.jf.ui.activity.NewsDetailWebAc;
import com.jalmevik.jf.ui.activity.SplashActivity;
import com.jalmevik.jf.ui.mine.activity.CollectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Store;
import start.AppDriver;

/** 我的收藏, from the mine tab's menu: the list, opening one, swipe to delete, the empty hint. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    @Test
    public void listOpenAndSwipeToDelete() {
        AppDriver app = new AppDriver();
        Store.User user = UserSupport.newUser(app, "secret1");
        app.backend.store.collect(user, "n1", "news", "社区开展垃圾分类宣传", "news/n1.png", "2026-01-05 10:00:00", 12);
        app.backend.store.collect(user, "n2", "news", "老年食堂开业", "news/n2.png", "2026-01-08 09:30:00", 30);
        app.backend.store.collect(user, "v1", "video", "不属于新闻的收藏", "video/v1.png", "2026-01-09 09:30:00", 1);
        MainActivity main = UserSupport.startLoggedIn(app, user, "secret1");
        UserSupport.tapMenu(app, UserSupport.mineTab(app, main), "我的收藏");
        CollectionActivity screen = (CollectionActivity) app.open(started(app, CollectionActivity.class));
        ListView list = screen.findViewById(R.id.swipe_listView);
        // The adapter count is read, and it reaches two because the video item is left out.
        assertTrue(app.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 20000));
        List<String> texts = AppDriver.texts(screen);
        // The texts are the failure message, so a miss lists what the screen did show.
        assertTrue(texts.toString(), texts.containsAll(List.of("社区开展垃圾分类宣传", "老年食堂开业", "12浏览", "2026-01-05")));

        // Row 0 is the first seeded news item, n1, whose id appears in the detail URL.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent detail = started(app, NewsDetailWebAc.class);
        assertEquals("新闻详情", detail.getStringExtra("name"));
        String url = detail.getStringExtra("child_url");
        // The URL's base comes from the configuration the splash loaded, followed by the user's
        // phone number as USERNAME.
        assertTrue(url, url.startsWith(SplashActivity.map.get("PAGE_H5_DETAIL").getGO_URL() + "?USERNAME=" + user.phone));
        // sign names the collection kind, and START is empty here.
        assertTrue(url, url.contains("&USER_ID=" + user.id + "&sign=news&START=&id=n1&"));

        swipeDelete(app, list, 0);
        assertTrue(app.waitFor(() -> list.getAdapter().getCount() == 1, 20000));
        // After one deletion the store still has one news item: the second one seeded.
        assertEquals(1, app.backend.store.collections(user, "news").size());
        assertEquals("老年食堂开业", app.backend.store.collections(user, "news").get(0).title);

        swipeDelete(app, list, 0);
        assertTrue(app.waitFor(() -> screen.findViewById(R.id.my_collect_empty).isShown(), 20000));
        assertTrue(AppDriver.texts(screen).contains("亲，您还没有收藏内容哦"));
        // Passing null as the kind counts every collection, and only the video remains.
        assertEquals(1, app.backend.store.collections(user, null).size());
    }

    /**
     * Swipes the row left and taps its 删除 button. The screen loads its list twice as it opens
     * (initUi and onResume); a reply that lands after the swipe rebuilds the rows with their menus
     * closed, so the user swipes again until the menu stays open.
     */
    private static void swipeDelete(AppDriver app, ListView list, int position) {
        // A one-slot array lets the lambda hand the found button back.
        View[] delete = new View[1];
        // Each attempt swipes, idles, then looks for a shown 删除 in the row; waitFor repeats this
        // for up to five seconds.
        assertTrue("the row's menu opened", app.waitFor(() -> {
            swipe(list, position);
            app.idle();
            delete[0] = button((ViewGroup) list.getChildAt(position), "删除");
            return delete[0] != null;
        }, 5000));
        app.tap(delete[0]);
    }

    /**
     * Sends one leftward drag across the row's vertical middle. It starts 20 px from the list's
     * right edge, makes three moves of 60 px each 20 ms apart, and lifts near the left edge at 100
     * ms. For a 360 px wide list, x runs 340, 280, 220, 160, then 20.
     */
    private static void swipe(ListView list, int position) {
        View row = list.getChildAt(position);
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, list.getWidth() - 20, y, 0));
        for (int step = 1; step <= 3; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * step, MotionEvent.ACTION_MOVE, list.getWidth() - 20 - 60 * step, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 20, y, 0));
    }

    /**
     * Searches depth-first for a shown TextView whose text equals the label exactly, so it returns
     * null while the row's menu is closed.
     */
    private static View button(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText()) && child.isShown()) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = button((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
