package com.jalmevik.jf.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.activity.NewNoticeActivity;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppDriver;

/** The notices screen — a cell's announcements page by page, or the app notices from home. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    private static String dialogText(int id) {
        Dialog dialog = CoreApp.dialog();
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** A swipe to the end of the list: the scroll settles with the last row in view. */
    private static void scrollToEnd(AppDriver app, RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        app.idle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    @Test
    public void aCellsAnnouncementsLoadPageByPageAndOpen() {
        AppDriver app = CoreApp.driver();
        SharedPreferencesUtils.setLoginParams(app.app, "1001", "13900000501", "C105", "金凤花园", null);
        // as the community tab's marquee opens it, for the cell it shows
        NewNoticeActivity notices = app.launch(NewNoticeActivity.class,
                new Intent(app.app, NewNoticeActivity.class).putExtra("cell_id", "C101"));
        RecyclerView list = notices.findViewById(R.id.notice_list_view);
        // header row + 10 rows + footer row; the newest first
        assertTrue(app.waitFor(() -> list.getAdapter().getItemCount() == 12, 20000));
        list.scrollToPosition(0);
        app.idle();
        assertTrue(CoreApp.texts(list).containsAll(java.util.List.of("阅海万家通知第12号", "2026-12-12")));
        assertTrue(CoreApp.texts(list).contains("【阅海万家】"));

        // scrolled to the end: the second (last) page comes, with the notices for every community
        scrollToEnd(app, list);
        assertTrue(app.waitFor(() -> list.getAdapter().getItemCount() == 16, 20000));
        // no page after the last
        scrollToEnd(app, list);
        app.waitFor(() -> false, 1500);
        assertEquals(16, list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        app.idle();
        app.tapText(list, "阅海万家通知第11号");
        assertEquals("阅海万家通知第11号", dialogText(R.id.tv_popup_announce));
        assertEquals("阅海万家第11号通知的内容。", dialogText(R.id.tv_popup_content));
    }

    @Test
    public void fromHomeItShowsTheAppNotices() {
        AppDriver app = CoreApp.driver();
        SharedPreferencesUtils.setLoginParams(app.app, "1001", "13900000502", "C101", "阅海万家", null);
        NewNoticeActivity notices = app.launch(NewNoticeActivity.class,
                new Intent(app.app, NewNoticeActivity.class).putExtra("getType", "home"));
        RecyclerView list = notices.findViewById(R.id.notice_list_view);
        assertTrue(app.waitFor(() -> CoreApp.texts(list).contains("金凤e家2.0版本上线"), 20000));
        // the notice without a title opens with its own content
        app.tapText(list, "2026-12-05 18:00:00");
        assertEquals("系统将于本周六凌晨维护两小时。", dialogText(R.id.tv_popup_content));
    }
}
