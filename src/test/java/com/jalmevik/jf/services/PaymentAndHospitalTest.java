/*
 * Opens two service screens from home tiles: the life-payment grid with its guide page, then the
 * health grid's registration entry, which leads to the hospital list. WeChat is not installed, so
 * both the payment cell and a hospital row end in a toast, which Services.toast polls for. The
 * tall window set by the Config qualifiers lets every cell and row be laid out, so counting
 * children counts every item.
 */
package com.jalmevik.jf.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.activity.HospitalListActivity;
import com.jalmevik.jf.ui.activity.LifePaymentActivity;
import com.jalmevik.jf.ui.activity.NationalHealthActivity;
import com.jalmevik.jf.ui.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import start.AppDriver;

/** Life payment and hospital registration: their lists, then WeChat's mini program (not installed here). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class PaymentAndHospitalTest {

    @Test
    public void paymentGridAndHospitalList() {
        AppDriver app = new AppDriver();
        Activity main = Services.start(app, "13930000601");
        LifePaymentActivity payment = (LifePaymentActivity) Services.open(app, main, "生活缴费");
        AdapterView<?> grid = payment.findViewById(R.id.gv_life_payment);
        // Five cells means the module reply has been bound, and the cell tap below needs the cells
        // to be laid out.
        assertTrue(app.waitFor(() -> grid.getChildCount() == 5, 10000));
        assertTrue(AppDriver.texts(payment).containsAll(Arrays.asList("水费", "天然气费", "物业费", "有线电视费", "话费")));
        // Cell 2 is passed as the view, the position and the id alike.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        assertTrue(Services.toast(app, "您还没有安装微信，无法打开生活缴费小程序"));
        app.tap(payment, R.id.life_bottom_button);
        // The guide button starts WebActivity with the page name and a URL built on the test
        // backend's base URL.
        Intent guide = app.nextStarted();
        assertEquals(WebActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("生活缴费指南", guide.getStringExtra("name"));
        assertEquals(app.backend.url() + "/h5/services/payment_guide.html", guide.getStringExtra("go_url"));

        NationalHealthActivity health = (NationalHealthActivity) Services.open(app, main, "全民健康");
        AdapterView<?> healthGrid = health.findViewById(R.id.gv_national_health);
        assertTrue(app.waitFor(() -> healthGrid.getChildCount() == 5, 10000));
        // Cell 2 of the health grid opens HospitalListActivity, and follow waits up to five
        // seconds for it.
        healthGrid.performItemClick(healthGrid.getChildAt(2), 2, 2);
        HospitalListActivity hospitals = (HospitalListActivity) app.follow(5000);
        RecyclerView list = hospitals.findViewById(R.id.hospital_list);
        // the hospitals that take this app's registrations
        assertTrue(app.waitFor(() -> list.getChildCount() == 2, 10000));
        assertTrue(AppDriver.texts(hospitals).containsAll(Arrays.asList("金凤区人民医院", "银川市第一人民医院", "兴庆区利群西街 2 号")));
        // This check fails if the list shows a hospital beyond the two expected ones.
        assertFalse(AppDriver.texts(hospitals).contains("西夏区中医院"));
        // The first hospital row asks for WeChat payment, which ends in the toast because WeChat
        // is absent.
        app.tap(list.getChildAt(0));
        assertTrue(Services.toast(app, "您没有安装微信，无法挂号支付"));
    }
}
