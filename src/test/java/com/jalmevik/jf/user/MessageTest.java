/*
 * Seeds three push messages straight into the local DAO, two unread and one already read, then
 * drives the push-history screen through listing them, opening each kind of message and deleting
 * them all. Clicks and long-clicks go through the ListView's own listeners. Each step is checked
 * against both the DAO and the adapter, so the screen and the stored rows must stay in step.
 */
package com.jalmevik.jf.user;

import static com.jalmevik.jf.user.UserSupport.dialogText;
import static com.jalmevik.jf.user.UserSupport.started;
import static com.jalmevik.jf.user.UserSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Bean.PushBean;
import com.jalmevik.jf.ui.activity.WebActivity;
import com.jalmevik.jf.ui.dao.DaoManager;
import com.jalmevik.jf.ui.mine.activity.MessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import start.AppDriver;

/** 推送历史: the stored push messages, opened, marked read and deleted. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /**
     * Stores the message through the push DAO, so it has to run before the screen launches; the
     * read flag decides whether its row shows the unread icon.
     */
    private static PushBean push(String title, String content, String remark, String url, boolean read) {
        PushBean bean = new PushBean();
        bean.setTitle(title);
        bean.setContent(content);
        bean.setRemark(remark);
        bean.setUrl(url);
        bean.setReceiveTime("2026-01-10 08:00");
        bean.setRead_flag(read);
        DaoManager.getPushBeanDao().insert(bean);
        return bean;
    }

    /**
     * Reads the unread icon's visibility from the row view already laid out at that child
     * position.
     */
    private static int icon(ListView list, int position) {
        return list.getChildAt(position).findViewById(R.id.push_message_icon).getVisibility();
    }

    @Test
    public void openMarkReadAndDelete() {
        AppDriver app = new AppDriver();
        push("停水通知", "明天上午停水", "1", null, false);
        push("社区新闻", "垃圾分类宣传", "0", "http://news.example/n1.html", false);
        push("旧消息", "已经看过", "1", null, true);
        // as the mine tab's badge opens it
        MessageActivity screen = app.launch(MessageActivity.class);
        ListView list = screen.findViewById(R.id.lv_message);
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(AppDriver.texts(screen).containsAll(List.of("明天上午停水", "垃圾分类宣传", "已经看过")));
        assertEquals(View.VISIBLE, icon(list, 0));
        // Rows come in insertion order here, so row 2 is the message stored as read.
        assertEquals(View.INVISIBLE, icon(list, 2));

        // a message without a link opens in a dialog: its title as the heading, its text below
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("停水通知", dialogText(R.id.tv_popup_announce));
        assertEquals("明天上午停水", dialogText(R.id.tv_popup_content));
        // The stored read flag is already set right after the click, while the row's icon is
        // checked only after app.idle().
        assertTrue(DaoManager.getPushBeanDao().queryBuilder().build().list().get(0).getRead_flag());
        app.idle();
        assertEquals(View.INVISIBLE, icon(list, 0));

        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent web = started(app, WebActivity.class);
        assertEquals("http://news.example/n1.html", web.getStringExtra("push_url"));
        assertEquals("社区新闻", web.getStringExtra("title"));

        // left goes 2, 1, 0: each pass deletes one row, then both the DAO count and the adapter
        // count must equal it, and an adapter removed once the list is empty counts as 0.
        for (int left = 2; left >= 0; left--) {
            // Always row 0, since the remaining rows move up after each delete.
            list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            app.idle();
            assertEquals(left, DaoManager.getPushBeanDao().count());
            assertEquals(left, list.getAdapter() == null ? 0 : list.getAdapter().getCount());
        }
        assertTrue(screen.findViewById(R.id.none_img).isShown());
        assertEquals("暂无历史推送消息", toast());
    }
}
