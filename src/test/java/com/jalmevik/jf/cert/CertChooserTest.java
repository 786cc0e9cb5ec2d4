package com.jalmevik.jf.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jalmevik.jf.certification.CertificationTypeAc;
import com.jalmevik.jf.livingFace.FaceFindMsgAddAc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import start.AppDriver;

/** The home card opens the chooser, which lists the methods of authStatus.json. */
@RunWith(RobolectricTestRunner.class)
public class CertChooserTest {

    @Test
    public void homeCardListsMethodsAndOpensOne() {
        AppDriver app = new AppDriver();
        CertificationTypeAc chooser = CertFlow.openChooser(app, app.login("13911110001", "cert1234"));
        assertTrue(AppDriver.texts(chooser).containsAll(Arrays.asList("实名认证", "刷脸认证", "银行卡认证", "人工认证", "现场认证", "支付宝认证")));

        // a method the server turned off shows its message; the site method is still being built
        CertFlow.tapTile(app, chooser, "支付宝认证");
        assertEquals("支付宝认证暂未开放", CertFlow.dialogMessage(app));
        CertFlow.tapTile(app, chooser, "现场认证");
        assertEquals("办事大厅现场认证系统正在建设中，敬请期待", CertFlow.dialogMessage(app));
        assertEquals(null, app.nextStarted());

        CertFlow.tapTile(app, chooser, "刷脸认证");
        Intent started = app.nextStarted();
        assertEquals(FaceFindMsgAddAc.class.getName(), started.getComponent().getClassName());
        assertTrue(chooser.isFinishing());
    }
}
