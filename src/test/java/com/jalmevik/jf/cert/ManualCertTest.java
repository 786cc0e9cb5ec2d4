/*
 * Covers manual certification. A PNG is written to the public pictures folder, the user opens the
 * manual method, and the form refusals come first. The photo action sheet's camera entry is then
 * checked for a FileProvider output URI. Its album entry opens the picker, whose first picture is
 * chosen and passed back to the form. A valid submission ends in SuccessDialog, the backend's
 * CertApi then holds the name, ID and exact photo bytes, and a repeat submission is refused.
 * submit waits past the SweetAlertDialog progress dialog for the next dialog shown.
 */
package com.jalmevik.jf.cert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.ListView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.livingFace.SuccessDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;

import backend.CertApi;
import backend.Store;
import cn.pedant.SweetAlert.SweetAlertDialog;
import start.AppDriver;

/**
 * Manual certification with a hand-held ID photo picked from the album, under the native
 * graphics the start command uses (its photo is decoded by BitmapFactory.decodeFile).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManualCertTest {

    /** Submits the form and waits for the dialog that answers it (after the progress dialog). */
    private static Dialog submit(AppDriver app, Activity manual, String name, String id) {
        CertFlow.type(manual, R.id.et_cert_name, name);
        CertFlow.type(manual, R.id.et_cert_id_number, id);
        app.tap(manual, R.id.btn_submit);
        // Polls for a showing dialog other than the SweetAlertDialog progress one; the wait's
        // result is ignored and the latest dialog is returned either way.
        app.waitFor(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing() && !(shown instanceof SweetAlertDialog);
        }, 20000);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Submits, then returns the answering dialog's message and closes it through its OK button.
     */
    private static String refusal(AppDriver app, Activity manual, String name, String id) {
        submit(app, manual, name, id);
        return CertFlow.dialogMessage(app);
    }

    @Test
    public void manualCertificationIsSubmittedOnce() throws Exception {
        AppDriver app = new AppDriver();
        // Camera and external-storage permissions are granted before the form opens.
        shadowOf(app.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        album.mkdirs();
        byte[] photo = CertFlow.photo("png", Color.CYAN);
        // The album picker lists this file, and its bytes are compared later with what the backend
        // received.
        Files.write(new File(album, "idcard_in_hand.png").toPath(), photo);
        Activity manual = CertFlow.openMethod(app, "13911110005", "人工认证");

        // Refusals come in form order: an empty name, an ID one character short, then a valid form
        // with no photo yet.
        assertEquals("请填写姓名", refusal(app, manual, "", "64010619750101203X"));
        assertEquals("请填写正确身份证号", refusal(app, manual, "李建国", "64010619750101203"));
        assertEquals("请上传手持身份证照片", refusal(app, manual, "李建国", "64010619750101203X"));

        // 拍照 hands the camera a file of the app's own, shared through its FileProvider
        app.tap(manual, R.id.iv_cert_idcard_photo);
        // The action sheet is a dialog, so its entry is found by text under the dialog's decor
        // view.
        app.tap(AppDriver.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照"));
        Intent camera = app.nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The output URI's authority is the app's FileProvider, so the camera would write into a
        // file the app shares.
        assertEquals("com.jalmevik.jf.provider", ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());

        // the photo: 相册 in the action sheet, then the picker's first picture
        app.tap(manual, R.id.iv_cert_idcard_photo);
        app.tap(AppDriver.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册"));
        Intent pick = app.nextStarted();
        Activity picker = app.open(pick);
        // The picker's list is found by type, as the first ListView under its decor view.
        ListView pictures = CertFlow.find(picker.getWindow().getDecorView(), ListView.class);
        // Clicking the adapter's row 0 view selects the first picture; the next tap confirms the
        // choice.
        pictures.performItemClick(pictures.getAdapter().getView(0, null, pictures), 0, 0);
        app.tap(AppDriver.withText(picker.getWindow().getDecorView(), "完成"));
        ImageView shown = manual.findViewById(R.id.iv_cert_idcard_photo);
        // Keeps the old drawable so the wait below can see when the picked photo has been loaded.
        Drawable before = shown.getDrawable();
        // The picker's result intent is delivered to the form by hand, under the pick intent.
        shadowOf(manual).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // shown once compressed
        assertTrue(app.waitFor(() -> shown.getDrawable() != before, 20000));

        // A valid name, ID and photo give a SuccessDialog.
        Dialog done = submit(app, manual, "李建国", "64010619750101203X");
        assertTrue(done instanceof SuccessDialog);
        Store.User user = app.backend.store.byPhone("13911110005");
        // The backend's certification handler keys submissions by user id.
        CertApi.Submission sent = CertApi.of(app.backend).submissions.get(user.id);
        assertEquals("李建国", sent.realname);
        assertEquals("64010619750101203X", sent.idcard);
        // The uploaded bytes equal the PNG written to the album, byte for byte.
        assertArrayEquals(photo, sent.photo);

        // back closes the dialog only; a second submission waits for the first one's review
        done.cancel();
        // The form stays open after the success dialog is cancelled, and the same submission is
        // then refused as still under review.
        assertEquals("您已提交过了，请耐心等待审核", refusal(app, manual, "李建国", "64010619750101203X"));
    }
}
