/*
 * Covers screens reached from the mine tab's menu: community notices, payment records, progress
 * queries and the QR scanner. UserSupport logs in or starts logged out and taps a menu entry by
 * its label; the test then opens the intent that tap started. Notices are checked twice: once for
 * the user's community, passed as cell_id, and once launched with no community.
 */
package com.jalmevik.jf.user;

import static com.jalmevik.jf.user.UserSupport.dialogText;
import static com.jalmevik.jf.user.UserSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.activity.MainActivity;
import com.jalmevik.jf.ui.activity.MyQrCodeActivity;
import com.jalmevik.jf.ui.activity.ScanQrCodeActivity;
import com.jalmevik.jf.ui.mine.activity.AnnouncementActivity;
import com.jalmevik.jf.ui.mine.activity.PaymentRecordActivity;
import com.jalmevik.jf.ui.mine.activity.ScheduleQueryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Store;
import start.AppDriver;

/** The screens only the mine tab's menu leads to: notices, payment records, progress, QR scan. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    @Test
    public void noticesOfTheUsersCommunityAndOfAll() {
        AppDriver app = new AppDriver();
        Store.User user = UserSupport.newUser(app, "secret1");
        MainActivity main = UserSupport.startLoggedIn(app, user, "secret1");
        UserSupport.tapMenu(app, UserSupport.mineTab(app, main), "公告");
        Intent intent = started(app, AnnouncementActivity.class);
        // The menu passes the logged-in user's community id.
        assertEquals("C102", intent.getStringExtra("cell_id"));
        AnnouncementActivity notices = (AnnouncementActivity) app.open(intent);
        RecyclerView list = notices.findViewById(R.id.x_recyclerview_announcement);
        assertTrue(app.waitFor(() -> list.getAdapter() != null, 20000));
        List<String> texts = AppDriver.texts(notices);
        assertTrue(texts.toString(), texts.containsAll(List.of("宝湖湾停水通知", "【宝湖湾物业】", "关于春节期间办事大厅开放时间的通知")));
        // A notice from another community must not appear.
        assertFalse(texts.contains("长城花园义诊活动"));
        // newest first; the list's header row is position 0
        app.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_message));
        // Tapping a notice opens a popup showing its title and content.
        assertEquals("关于春节期间办事大厅开放时间的通知", dialogText(R.id.tv_popup_announce));
        assertTrue(dialogText(R.id.tv_popup_content).startsWith("春节期间"));

        // without a community: every notice, the newest (another community's) on top
        AnnouncementActivity all = app.launch(AnnouncementActivity.class);
        // Launched without cell_id, the screen lists notices from other communities too.
        RecyclerView allList = all.findViewById(R.id.x_recyclerview_announcement);
        assertTrue(app.waitFor(() -> allList.getAdapter() != null, 20000));
        assertTrue(AppDriver.texts(all).contains("阅海万家通知第12号"));
        // The list has one item decoration after loading.
        assertEquals(1, allList.getItemDecorationCount());
    }

    /**
     * Starts the app with no session and returns the mine tab fragment.
     */
    private static Fragment loggedOutMine(AppDriver app) {
        return UserSupport.mineTab(app, UserSupport.startLoggedOut(app));
    }

    @Test
    public void paymentRecordsAndProgressShowTheirRows() {
        AppDriver app = new AppDriver();
        Fragment mine = loggedOutMine(app);
        UserSupport.tapMenu(app, mine, "缴费记录");
        Activity payments = app.open(started(app, PaymentRecordActivity.class));
        // The rows and the screen title show with no backend setup in this test.
        assertTrue(AppDriver.texts(payments).containsAll(List.of("缴费记录", "交易成功", "交易失败")));
        UserSupport.tapMenu(app, mine, "进度查询");
        Activity progress = app.open(started(app, ScheduleQueryActivity.class));
        assertTrue(AppDriver.texts(progress).containsAll(List.of("进度查询", "老年证办理", "残疾证办理", "低保办理")));
    }

    @Test
    public void scannedLinkOpensInThePage() {
        AppDriver app = new AppDriver();
        UserSupport.tapMenu(app, loggedOutMine(app), "扫一扫");
        MyQrCodeActivity screen = (MyQrCodeActivity) app.open(started(app, MyQrCodeActivity.class));
        // the scanner (a camera screen) is started at once; its result comes back as zxing hands it
        Intent scan = started(app, ScanQrCodeActivity.class);
        // Opening the scanner intent shows zxing's barcode scanner view.
        assertNotNull(app.open(scan).findViewById(com.google.zxing.client.android.R.id.zxing_barcode_scanner));
        WebView page = screen.findViewById(R.id.result_web_view);
        // A plain-text result is not loaded into the page.
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "just text"));
        assertNull(shadowOf(page).getLastLoadedUrl());
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "https://service.example/qr?id=7").putExtra("SCAN_RESULT_FORMAT", "QR_CODE"));
        // A URL result is loaded into the result WebView exactly as it came back from the scanner.
        assertEquals("https://service.example/qr?id=7", shadowOf(page).getLastLoadedUrl());
    }
}
