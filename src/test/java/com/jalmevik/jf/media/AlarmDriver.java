package com.jalmevik.jf.media;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtevo.videocallsdk.AlarmHintActivity;
import com.ixtevo.videocallsdk.R;
import com.ixtevo.webrtclibrary.LiveVideoRoom;
import com.jalmevik.jf.utils.SharedPreferencesUtils;
import com.tencent.map.geolocation.TencentLocationManager;

import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.VideoAlarmApi;
import start.AppDriver;

/** Test helper: a phone with cameras, microphone and sounds, and the way to the 110 alarm. */
final class AlarmDriver {
    /** Inside the stand-in's 金凤区 service area. */
    static final double LAT = 38.4872;
    static final double LNG = 106.2309;

    final AppDriver app = new AppDriver();
    final VideoAlarmApi centre = VideoAlarmApi.of(app.backend);
    String userId;

    AlarmDriver() {
        shadowOf(app.app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        CameraManager cameras = (CameraManager) app.app.getSystemService(Context.CAMERA_SERVICE);
        addCamera(cameras, "0", CameraCharacteristics.LENS_FACING_BACK);
        addCamera(cameras, "1", CameraCharacteristics.LENS_FACING_FRONT);
        // the raw sounds play for a second
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static void addCamera(CameraManager cameras, String id, int facing) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing);
        shadowOf(cameras).addCamera(id, characteristics);
    }

    /**
     * Logs in on a phone at this location (none: null); the main screen takes the fix and keeps
     * it as the app's last location. Returns the main screen.
     */
    Activity login(String phone, Double lat, Double lng) {
        if (lat != null) {
            System.setProperty(TencentLocationManager.LATITUDE_PROPERTY, String.valueOf(lat));
            System.setProperty(TencentLocationManager.LONGITUDE_PROPERTY, String.valueOf(lng));
        }
        try {
            Activity main = app.login(phone, "alarm123");
            userId = app.backend.store.byPhone(phone).id;
            app.waitFor(() -> !SharedPreferencesUtils.getLatAndLng().startsWith("null"), lat == null ? 0 : 20000);
            return main;
        } finally {
            System.clearProperty(TencentLocationManager.LATITUDE_PROPERTY);
            System.clearProperty(TencentLocationManager.LONGITUDE_PROPERTY);
        }
    }

    /** The dialog the alarm shows once the hub has answered the module check. */
    Dialog confirmDialog() {
        app.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive) != null, 20000);
        return ShadowDialog.getLatestDialog();
    }

    /** From the 110 alarm module through the confirm dialog to the live call screen. */
    AlarmHintActivity openCall(String phone) {
        app.tapTile(login(phone, LAT, LNG), 0, "一键报警");
        return confirm();
    }

    AlarmHintActivity confirm() {
        app.tap(confirmDialog().findViewById(R.id.btn_dialog_positive));
        return (AlarmHintActivity) app.follow(20000);
    }

    VideoAlarmApi.AlarmCase lastCase() {
        List<VideoAlarmApi.AlarmCase> cases = centre.casesOf(userId);
        return cases.isEmpty() ? null : cases.get(cases.size() - 1);
    }

    /** Waits until the caller's camera and microphone are published in the case's room. */
    void waitPublished() {
        app.waitFor(() -> caller() != null && caller().publishing.size() == 2, 20000);
    }

    VideoAlarmApi.Participant caller() {
        VideoAlarmApi.AlarmCase alarm = lastCase();
        if (alarm == null) {
            return null;
        }
        synchronized (centre.room(alarm.roomId).participants) {
            for (VideoAlarmApi.Participant p : centre.room(alarm.roomId).participants.values()) {
                if (p.name.startsWith("u" + userId + "-")) {
                    return p;
                }
            }
        }
        return null;
    }

    static LiveVideoRoom mediaRoom(AlarmHintActivity call) {
        return ReflectionHelpers.getField(call, "mediaRoom");
    }

    /** Lets app time pass on the main looper. */
    void advance(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        app.idle();
    }

    /** The chat rows as the user sees them: "R:" own messages on the right, "L:" the others. */
    static List<String> chatRows(Activity call) {
        ListView list = call.findViewById(R.id.alarm_chat_list_lv);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView right = row.findViewById(R.id.item_video_chat_msg_right);
            TextView left = row.findViewById(R.id.item_video_chat_msg_left);
            rows.add(right.getVisibility() == View.VISIBLE ? "R:" + right.getText() : "L:" + left.getText());
        }
        return rows;
    }
}
