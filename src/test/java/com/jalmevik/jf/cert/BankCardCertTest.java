/*
 * Logs in a user, opens the bank-card method from the certification chooser and submits the form
 * several times. First one field is left empty at a time. Then the holder or the bound phone is
 * one the backend refuses. Last come matching values. submit fills the four fields in FIELDS order
 * and returns the toast the tap produced. Only the accepted submission finishes the screen and
 * writes the real name and ID card onto the backend's user.
 */
package com.jalmevik.jf.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalmevik.jf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import start.AppDriver;

/** Bank-card certification; the stand-in checks the card's holder and bound phone. */
@RunWith(RobolectricTestRunner.class)
public class BankCardCertTest {

    /**
     * The order matches the values given to submit and the screen's field order, which decides
     * which empty-field message comes first.
     */
    private static final int[] FIELDS = {R.id.edit_card_num, R.id.edit_holder_name, R.id.edit_holder_id, R.id.edit_card_bind_phone};

    /**
     * values must hold one entry per field in FIELDS, in the same order.
     */
    private static String submit(AppDriver app, Activity union, String... values) {
        for (int i = 0; i < FIELDS.length; i++) {
            CertFlow.type(union, FIELDS[i], values[i]);
        }
        // Clearing the toast first means the wait below reacts only to this submission's toast,
        // not the one before.
        ShadowToast.reset();
        app.tap(union, R.id.submit_to_cert);
        // The wait's result is ignored; if no toast comes within ten seconds, submit returns null
        // and the caller's assertEquals fails.
        app.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 10000);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void bankCardCertifies() {
        AppDriver app = new AppDriver();
        Activity union = CertFlow.openMethod(app, "13911110004", "银行卡认证");

        // each empty field is refused, in screen order
        assertEquals("请输入银联卡号", submit(app, union, "", "张伟", "640106199207151011", "13900000002"));
        assertEquals("请输入持卡人姓名", submit(app, union, "6222020200112233445", "", "640106199207151011", "13900000002"));
        assertEquals("请输入持卡人身份证号", submit(app, union, "6222020200112233445", "张伟", "", "13900000002"));
        assertEquals("请输入银行卡绑定的手机号", submit(app, union, "6222020200112233445", "张伟", "640106199207151011", ""));
        // the server's refusals: holder, bound phone
        assertEquals("401:持卡人姓名或身份证号不一致", submit(app, union, "6222020200112233445", "李建国", "640106199207151011", "13900000002"));
        assertEquals("402:银行预留手机号不一致", submit(app, union, "6222020200112233445", "张伟", "640106199207151011", "13900000009"));
        assertFalse(union.isFinishing());
        Store.User user = app.backend.store.byPhone("13911110004");
        // The refusals left the user's real name unset.
        assertNull(user.realName);

        // The accepted submission's toast carries the code 200, and only this one finishes the
        // screen.
        assertEquals("银联认证成功200", submit(app, union, "6222020200112233445", "张伟", "640106199207151011", "13900000002"));
        assertTrue(union.isFinishing());
        assertEquals("张伟", user.realName);
        assertEquals("640106199207151011", user.idCard);
    }
}
