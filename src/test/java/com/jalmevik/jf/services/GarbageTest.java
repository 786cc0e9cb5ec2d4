/*
 * Drives the refuse-collection screen through AppDriver. The collector first verifies an account
 * and password, then books a pickup, and the booking ends up as one order in the test backend.
 * Each reply is read from the popup dialog it opens: the test waits until ShadowDialog reports a
 * new latest dialog, then closes it. A second test leaves and destroys the screen straight after
 * tapping, then checks that no dialog appears afterwards.
 */
package com.jalmevik.jf.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.activity.RefuseCollectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import start.AppDriver;

/** Garbage recycling: the collector's login and the one-key recycling order. */
@RunWith(RobolectricTestRunner.class)
public class GarbageTest {

    /**
     * These are fields so the type and reply helpers can reach the same driver and screen without
     * taking them as arguments.
     */
    private AppDriver app;
    private RefuseCollectionActivity screen;

    @Test
    public void collectorLoginAndOneKeyOrder() {
        app = new AppDriver();
        Activity main = Services.start(app, "13930000201");
        screen = (RefuseCollectionActivity) Services.open(app, main, "垃圾回收");

        // The account stays the same across both taps, so only the password decides between the
        // failure reply and the success reply.
        type(R.id.et_recovery_account, "HS1001");
        type(R.id.et_recovery_password, "wrong");
        assertEquals("验证失败，请稍后重试", reply(R.id.btn_recovery_verification));
        type(R.id.et_recovery_password, "recycle2026");
        assertEquals("验证成功", reply(R.id.btn_recovery_verification));

        // The first order uses a ten-digit telephone, which is refused; the same form succeeds
        // once the telephone is retyped with eleven digits.
        type(R.id.et_order_telephone, "1390000020");
        type(R.id.et_order_province, "宁夏");
        type(R.id.et_order_city, "银川");
        type(R.id.et_order_district, "金凤区");
        type(R.id.et_order_community, "阅海湾小区");
        type(R.id.et_order_number, "3");
        type(R.id.et_order_memo, "旧纸箱");
        type(R.id.et_order_schedule, "2026-03-02 上午");
        assertEquals("预约失败，请稍后重试", reply(R.id.btn_recovery_order));
        // The refused order left nothing in the backend's orders list.
        assertTrue(Services.backend(app).orders.isEmpty());
        type(R.id.et_order_telephone, "13930000201");
        assertEquals("预约成功", reply(R.id.btn_recovery_order));
        // The only stored order is at index 0, and its fields are strings as typed, the count
        // included.
        Map<String, Object> order = Services.backend(app).orders.get(0);
        assertEquals("13930000201", order.get("telephone"));
        assertEquals("阅海湾小区", order.get("community"));
        assertEquals("3", order.get("number"));
        assertEquals("2026-03-02 上午", order.get("schedule"));
    }

    /** A reply that comes after the user left the screen opens no dialog on it. */
    @Test
    public void replyAfterLeavingOpensNoDialog() {
        app = new AppDriver();
        Activity main = Services.start(app, "13930000202");
        app.tapTile(main, 0, "垃圾回收");
        ActivityController<RefuseCollectionActivity> opened =
                Robolectric.buildActivity(RefuseCollectionActivity.class, app.nextStarted()).setup();
        screen = opened.get();
        // This is captured before the tap, so any dialog that opens later counts as new.
        Dialog before = ShadowDialog.getLatestDialog();
        // tapped, then left before the main looper runs again, so the reply can't be handled yet
        screen.findViewById(R.id.btn_recovery_order).performClick();
        screen.findViewById(R.id.iv_back).performClick();
        assertTrue(screen.isFinishing());
        // The activity is taken through pause, stop and destroy, so the reply, when it comes,
        // finds a destroyed screen.
        opened.pause().stop().destroy();
        // Here waitFor is expected to run for the full three seconds; the test passes only if the
        // latest dialog is still the one from before.
        assertFalse(app.waitFor(() -> ShadowDialog.getLatestDialog() != before, 3000));
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the button and returns the text of the dialog the reply opens. */
    private String reply(int button) {
        // Dialogs are compared by identity, so only a different Dialog object becoming the latest
        // ends the wait.
        Dialog before = ShadowDialog.getLatestDialog();
        app.tap(screen, button);
        assertTrue(app.waitFor(() -> ShadowDialog.getLatestDialog() != before, 10000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String text = ((TextView) dialog.findViewById(R.id.tv_popup_announce)).getText().toString();
        // Closing the popup through its cancel view leaves the screen ready for the next tap.
        dialog.findViewById(R.id.tv_popup_cancel).performClick();
        return text;
    }
}
