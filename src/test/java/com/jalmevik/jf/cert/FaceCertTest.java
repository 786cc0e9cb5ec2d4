/*
 * Walks face certification from the chooser to the liveness screen, then plays the liveness SDK's
 * completion callback by hand with generated face crops. submit fills name and ID, taps submit and
 * opens the FaceLiveExpActivity it started. It returns null when the form or the camera permission
 * stops it. On success, the test passes the liveness screen's result back to FaceFindMsgAddAc,
 * which shows a dialog, and the backend user gains name and ID. The refusal test covers an empty
 * name, a changed last ID digit, a missing permission, a liveness timeout and an ID the backend
 * rejects.
 */
package com.jalmevik.jf.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.jalmevik.jf.R;
import com.jalmevik.jf.livingFace.FaceFindMsgAddAc;
import com.jalmevik.jf.livingFace.FaceLiveExpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.util.HashMap;

import backend.Store;
import start.AppDriver;

/**
 * Face certification. The Baidu SDK's licence stays in force (its stand-in passes no
 * licence check), so the test begins behind it: it hands the liveness screen its result image.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceCertTest {

    /** Fills the form, submits and opens the liveness screen the app starts. */
    private static FaceLiveExpActivity submit(AppDriver app, FaceFindMsgAddAc face, String name, String id) {
        CertFlow.type(face, R.id.et_cert_name, name);
        CertFlow.type(face, R.id.et_cert_id_number, id);
        app.tap(face, R.id.btn_cert_submit_face);
        Intent started = app.nextStarted();
        // No started intent means the form was refused before liveness; the caller then reads the
        // dialog or toast instead.
        return started == null ? null : (FaceLiveExpActivity) app.open(started);
    }

    /** The liveness result as the SDK gives it: each action's face crop, base64 JPEG. */
    private static void livenessOk(AppDriver app, FaceLiveExpActivity live) {
        // Eye and Mouth name the liveness actions; each value is a 64x48 single-colour JPEG,
        // base64 without line breaks.
        HashMap<String, String> crops = new HashMap<>();
        crops.put("Eye", Base64.encodeToString(CertFlow.photo("jpg", Color.PINK), Base64.NO_WRAP));
        crops.put("Mouth", Base64.encodeToString(CertFlow.photo("jpg", Color.ORANGE), Base64.NO_WRAP));
        // Calling the callback directly replaces the SDK's own detection.
        live.onLivenessCompletion(FaceStatusEnum.OK, "活体检测成功", crops);
        // The liveness screen finishes once it has handled the result, so its result code can be
        // read afterwards.
        app.waitFor(live::isFinishing, 10000);
    }

    @Test
    public void faceCertifiesAndHomeShowsIt() {
        AppDriver app = new AppDriver();
        // Camera permission is granted before submitting; without it submit only toasts, as
        // faceRefusals shows.
        shadowOf(app.app).grantPermissions(Manifest.permission.CAMERA);
        Activity main = app.login("13911110002", "cert1234");
        CertFlow.tapTile(app, CertFlow.openChooser(app, main), "刷脸认证");
        FaceFindMsgAddAc face = (FaceFindMsgAddAc) app.follow(5000);

        FaceLiveExpActivity live = submit(app, face, "马丽", "640106198803120022");
        // The SDK is not initialised here, and the screen says so, yet it still accepts the
        // completion callback.
        assertTrue(AppDriver.texts(live).contains("活体检测不可用：人脸识别SDK未初始化"));
        livenessOk(app, live);
        // The liveness screen reports success to its caller with result code 200.
        assertEquals(200, shadowOf(live).getResultCode());
        // The test delivers that result to the form screen by hand, and the form answers with its
        // success dialog.
        shadowOf(face).receiveResult(live.getIntent(), 200, null);
        assertEquals("认证成功", CertFlow.dialogMessage(app));
        assertTrue(face.isFinishing());

        Store.User user = app.backend.store.byPhone("13911110002");
        assertEquals("马丽", user.realName);
        assertEquals("640106198803120022", user.idCard);
        TextView certified = main.findViewById(R.id.certified);
        // The home screen's certified label updates later, so it is polled rather than read at
        // once.
        assertTrue(app.waitFor(() -> "已实名认证".contentEquals(certified.getText()), 10000));
    }

    @Test
    public void faceRefusals() {
        AppDriver app = new AppDriver();
        FaceFindMsgAddAc face = (FaceFindMsgAddAc) CertFlow.openMethod(app, "13911110003", "刷脸认证");

        // An empty name is refused with a dialog and no liveness screen.
        assertNull(submit(app, face, "", "640106198803120022"));
        assertEquals("请填写真实姓名", CertFlow.dialogMessage(app));
        // An ID that differs only in its last character is refused before liveness starts.
        assertNull(submit(app, face, "马丽", "640106198803120023"));
        assertEquals("请填写正确身份证号", CertFlow.dialogMessage(app));
        assertNull(submit(app, face, "马丽", "640106198803120022"));
        // A valid form but no camera permission gives a toast, and no liveness screen.
        assertEquals("摄像头使用权限获取失败，请在设置中允许", ShadowToast.getTextOfLatestToast());

        shadowOf(app.app).grantPermissions(Manifest.permission.CAMERA);
        // a valid ID number the register doesn't know
        FaceLiveExpActivity live = submit(app, face, "赵六", "640106199001010010");
        // A timeout shows a dialog read through its dialog_message view, and the screen stays open
        // for the next attempt.
        live.onLivenessCompletion(FaceStatusEnum.Error_LivenessTimeout, "超时", new HashMap<>());
        TextView timeout = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message);
        assertEquals("采集超时", timeout.getText().toString());
        livenessOk(app, live);
        // Liveness passes but the backend rejects the ID, which is reported as a toast.
        assertEquals("认证:身份证号不存在", ShadowToast.getTextOfLatestToast());
        // The result code the screen set is passed back, and the form answers with its failure
        // dialog while the user stays uncertified.
        shadowOf(face).receiveResult(live.getIntent(), shadowOf(live).getResultCode(), null);
        assertEquals("认证失败", CertFlow.dialogMessage(app));
        assertNull(app.backend.store.byPhone("13911110003").realName);
    }
}
