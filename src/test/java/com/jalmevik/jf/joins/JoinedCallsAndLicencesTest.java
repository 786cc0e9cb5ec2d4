/*
 * Drives the video alarm and the dog-licence tiles end to end through Joins, which logs a user in
 * and opens home tiles, and checks the results in the backend's stores. The two alarm tests differ
 * in how camera and microphone permission is granted: once up front, once through the screen's own
 * request answered by hand. Both must register cameras and a media duration before the tile is
 * tapped, and both end by counting alarm cases for the user. The licence test posts an application
 * straight to the backend, changes its status in place and then walks both licence screens, ending
 * with a cancellation. Every test uses its own phone number, and the JVM's crash handler is put
 * back after each one.
 */
package com.jalmevik.jf.joins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.webkit.WebView;

import com.ixtevo.videocallsdk.AlarmHintActivity;
import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.activity.DogLicenseResultAc;
import com.jalmevik.jf.ui.activity.DogLicenseWebAc;
import com.jalmevik.jf.ui.activity.MainActivity;
import com.jalmevik.jf.ui.activity.PoliceActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import backend.ServicesApi;
import backend.VideoAlarmApi;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import start.AppDriver;

/** The video call screen and the single dog-licence screens, opened from their home tiles. */
@RunWith(RobolectricTestRunner.class)
public class JoinedCallsAndLicencesTest {

    /**
     * JUnit makes a new instance for each test, so this holds the handler in place before that
     * test ran.
     */
    private final Thread.UncaughtExceptionHandler jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
    /**
     * The Joins constructor resets the app's static state. app is the same driver Joins uses.
     */
    private final Joins joins = new Joins();
    private final AppDriver app = joins.app;

    /** The call starts Bugly, whose crash handler would end the JVM: the next tests get the JVM's back. */
    @After
    public void restoreCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
    }

    @Test
    public void policeScreenStartsTheCallWithTheUsersSignature() {
        // Granted before the screen opens, so no permission request is made; the next test covers
        // the request.
        shadowOf(app.app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // Must run before the tile is tapped, since the call screen looks for cameras and plays
        // sounds as it opens.
        addCamerasAndSounds();
        // start reuses the store's user for this phone or creates it with Joins.PASSWORD.
        MainActivity main = joins.start("13900009011");

        PoliceActivity police = (PoliceActivity) joins.openTile(main, "视频报警");
        // The signature reaches the screen as an intent extra; an empty one would mean no sign-in
        // for the call.
        assertFalse(police.getIntent().getStringExtra("sig").isEmpty());
        // Polls for up to Joins.WAIT ms. A showing dialog without the SDK's positive button does
        // not count, so only the confirm dialog ends the wait.
        assertTrue(app.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(com.ixtevo.videocallsdk.R.id.btn_dialog_positive) != null, Joins.WAIT));
        Dialog confirm = ShadowDialog.getLatestDialog();
        app.tap(confirm.findViewById(com.ixtevo.videocallsdk.R.id.btn_dialog_positive));
        // follow returns the activity the tap started, which must be the live call screen.
        assertTrue(app.follow(Joins.WAIT) instanceof AlarmHintActivity);
        // the hub took the signature as this user's; the case is at the screen's own place
        List<VideoAlarmApi.AlarmCase> cases = VideoAlarmApi.of(app.backend).casesOf(joins.user.id);
        assertEquals(1, cases.size());
        // A tolerance of 1e-9 asks for the exact coordinates, not a nearby fix.
        assertEquals(38.47314, cases.get(0).lat, 1e-9);
        assertEquals(106.24284, cases.get(0).lng, 1e-9);
    }

    @Test
    public void policeScreenStartsTheCallOnceCameraAndMicrophoneAreGranted() {
        // No permissions are granted here, so the screen has to ask for them.
        addCamerasAndSounds();
        MainActivity main = joins.start("13900009013");

        // first use: the screen asks for the microphone and the camera, and the user allows both
        PoliceActivity police = (PoliceActivity) joins.openTile(main, "视频报警");
        ShadowActivity.PermissionsRequest asked = shadowOf(police).getLastRequestedPermission();
        // Compared as lists, so both the permissions and their order must match.
        assertEquals(List.of(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA), List.of(asked.requestedPermissions));
        // Robolectric records the request as a started intent carrying the platform's
        // request-permissions action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, app.nextStarted().getAction());
        // Both steps are needed: the shadow grant makes later permission checks pass, and the
        // callback tells the screen the user answered, since no system dialog runs under
        // Robolectric.
        shadowOf(app.app).grantPermissions(asked.requestedPermissions);
        police.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        assertTrue(app.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(com.ixtevo.videocallsdk.R.id.btn_dialog_positive) != null, Joins.WAIT));
        app.tap(ShadowDialog.getLatestDialog().findViewById(com.ixtevo.videocallsdk.R.id.btn_dialog_positive));
        assertTrue(app.follow(Joins.WAIT) instanceof AlarmHintActivity);
        // Exactly one case proves the call started once, not again for each grant.
        assertEquals(1, VideoAlarmApi.of(app.backend).casesOf(joins.user.id).size());
    }

    /** A phone with a back and a front camera; the call's sounds play for a second. */
    private void addCamerasAndSounds() {
        CameraManager cameras = (CameraManager) app.app.getSystemService(Context.CAMERA_SERVICE);
        // One camera per facing: the back camera gets id "0", the front camera id "1".
        for (int facing : new int[]{CameraCharacteristics.LENS_FACING_BACK, CameraCharacteristics.LENS_FACING_FRONT}) {
            CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
            shadowOf(camera).set(CameraCharacteristics.LENS_FACING, facing);
            shadowOf(cameras).addCamera(String.valueOf(facing == CameraCharacteristics.LENS_FACING_BACK ? 0 : 1), camera);
        }
        // Every source reports a 1000 ms duration and no preparation delay, so the sounds end and
        // the call can go on.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void licencePageAndSingleResultOfTheUsersLicence() throws IOException {
        MainActivity main = joins.start("13900009012");
        // no licence yet
        joins.tapTile(main, "犬证办理结果");
        assertTrue(joins.toast("没有查询到相关的内容，请先申请办理"));

        // Posts the form the way the licence form would, so the backend holds one record under
        // review for this user.
        apply();
        Map<String, Object> licence = ServicesApi.of(app.backend).dogLicences(joins.user.id).get(0);
        // DOGMANAGER_ID keys both the licence page's address and the final lookup.
        String id = (String) licence.get("DOGMANAGER_ID");
        // under review: no licence page yet
        joins.tapTile(main, "犬只准养证");
        assertTrue(joins.toast("没有查询到相关的内容，请先申请办理"));
        // No screen was started for a licence under review.
        assertEquals(null, app.nextStarted());
        // Setting BZ to 通过 marks the record approved; after this the same tile opens the licence
        // page.
        licence.put("BZ", "通过");
        DogLicenseWebAc page = (DogLicenseWebAc) joins.openTile(main, "犬只准养证");
        assertEquals(app.backend.url() + "/zhjf/dogcard/dogcard.html?DOGMANAGER_ID=" + id,
                shadowOf((WebView) page.findViewById(R.id.dog_web_view)).getLastLoadedUrl());

        DogLicenseResultAc result = (DogLicenseResultAc) joins.openTile(main, "犬证办理结果");
        // The owner's name is the NAME field of the form, and the licence number is whatever
        // BIANMA the backend gave the record.
        assertTrue(AppDriver.texts(result).containsAll(List.of("犬主姓名：李娜", "犬证编号：" + licence.get("BIANMA"))));
        app.tap(result, R.id.btn_cancellation);
        AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定注销当前犬证？", String.valueOf(shadowOf(sure).getTitle()));
        // Confirming sends the cancellation; the toast, the finished screen and the missing record
        // all follow from it.
        app.tap(sure.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(joins.toast("注销成功"));
        assertTrue(result.isFinishing());
        assertEquals(null, ServicesApi.of(app.backend).dogLicence(id));
    }

    /** An application as the licence form sends it (fields only). */
    private void apply() throws IOException {
        // The USERNAME, USER_ID and PHONE fields tie the record to the logged-in user.
        FormBody form = new FormBody.Builder().add("USERNAME", joins.user.phone).add("USER_ID", joins.user.id)
                .add("NAME", "李娜").add("PHONE", joins.user.phone).add("ADDRESS", "金凤花园楼号1单元1门牌号101")
                .add("DOG_NAME", "豆豆").add("DOG_TYPE", "泰迪").add("MALE", "母").build();
        // try-with-resources closes the response body once the status has been checked.
        try (Response reply = new OkHttpClient().newCall(new Request.Builder()
                .url(app.backend.url() + "/appdog/uploadDogCrad").post(form).build()).execute()) {
            assertEquals(200, reply.code());
        }
    }
}
