/*
 * Runs the video alarm flow under Robolectric. Each test builds an AlarmDriver, logs a user in,
 * confirms the alarm dialog to reach AlarmHintActivity, then uses the driver's centre to answer,
 * chat or hang up. It then checks the stored AlarmCase, the participant record and the uploaded
 * locations. Time is moved with advance, and asynchronous results are awaited with app.waitFor, so
 * the timing assertions on the busy tip, pings, hang-up delay and location gap all rest on that
 * clock. One after-hook puts back the default uncaught-exception handler that a started call
 * replaces.
 */
package com.jalmevik.jf.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixtevo.videocallsdk.AlarmHintActivity;
import com.ixtevo.videocallsdk.R;
import com.ixtevo.webrtclibrary.LiveVideoRoom;
import com.ixtevo.webrtclibrary.MediaInfoBean;
import com.jalmevik.jf.ui.activity.PoliceActivity;
import com.jalmevik.jf.utils.RouterUtils;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import backend.VideoAlarmApi;
import start.AppDriver;

/** The 110 video alarm from the home module "110alarm", against the stand-in hub, alert host and signalling. */
@RunWith(RobolectricTestRunner.class)
public class VideoAlarmTest {

    /**
     * Read when the test instance is built, before any call starts, so it holds the handler in
     * force before the call replaced it.
     */
    private final Thread.UncaughtExceptionHandler jvmHandler = Thread.getDefaultUncaughtExceptionHandler();

    /**
     * startCall starts Bugly, whose crash handler ends the JVM on an uncaught exception in any
     * thread, as a crash ends the app; the tests after this one get the JVM's handler back.
     */
    @After
    public void restoreCrashHandler() {
        // Without this restore, a later test's stray exception on any thread would go to the
        // call's handler instead of JUnit.
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
    }

    @Test
    public void alarmStartsAfterConfirm() {
        AlarmDriver alarm = new AlarmDriver();
        // the first tap on the home tab's 一键报警 has the fix the main screen took
        alarm.app.tapTile(alarm.login("13910000001", AlarmDriver.LAT, AlarmDriver.LNG), 0, "一键报警");
        // confirmDialog returns the dialog the tile tap opened; no case is stored until its
        // positive button is pressed, as the null check after it shows.
        Dialog dialog = alarm.confirmDialog();
        assertEquals("确认发起110视频报警？接通后将与金凤区110指挥中心视频通话，谎报警情将依法承担法律责任。",
                ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
        assertEquals("报警", ((TextView) dialog.findViewById(R.id.btn_dialog_positive)).getText().toString());
        assertNull(alarm.lastCase());

        // confirm presses the alarm button and returns the call screen, and only from here does
        // the centre hold a case.
        AlarmHintActivity call = alarm.confirm();
        VideoAlarmApi.AlarmCase stored = alarm.lastCase();
        assertEquals("金凤区", stored.area);
        assertEquals(AlarmDriver.LAT, stored.lat, 1e-9);
        // The case's room id reaches the call screen inside the MediaInfoBean under extra "d1",
        // which ties the screen to the signalling room.
        assertEquals(stored.roomId, ((MediaInfoBean) call.getIntent().getSerializableExtra("d1")).id);
        assertTrue(AppDriver.texts(call).containsAll(Arrays.asList(
                "银川市公安局金凤区分局110指挥中心", "正在为您接通110指挥中心…", "请保持手机稳定，将摄像头对准现场")));
    }

    @Test
    public void alarmRefusedWithoutLocationOrOutsideServiceArea() {
        AlarmDriver alarm = new AlarmDriver();
        Activity main = alarm.login("13910000002", null, null);
        alarm.app.tapTile(main, 0, "一键报警");
        alarm.app.idle();
        // With no stored coordinates the tap ends at this toast and opens no dialog.
        assertEquals("定位信息获取失败，请开启位置权限", ShadowToast.getTextOfLatestToast());

        // 北京: outside every service area, so the dialog offers no alarm button
        SharedPreferencesUtils.setLatAndLng(main, "39.9087", "116.3975");
        alarm.app.tapTile(main, 0, "一键报警");
        Dialog dialog = alarm.confirmDialog();
        assertEquals("您所在的位置暂未开通110视频报警，如遇紧急情况请拨打110。",
                ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
        // The refusal dialog hides its positive button rather than disabling it, and the case
        // store stays empty.
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_dialog_positive).getVisibility());
        assertNull(alarm.lastCase());
    }

    @Test
    public void liveCallShowsBothVideosAndTheBusyTipUntilAnswered() {
        AlarmDriver alarm = new AlarmDriver();
        AlarmHintActivity call = alarm.openCall("13910000003");
        // waitPublished returns once the local stream is published, so the renderer and track
        // checks below see a settled room.
        alarm.waitPublished();
        LiveVideoRoom room = AlarmDriver.mediaRoom(call);
        FrameLayout full = call.findViewById(R.id.video_full_fl);
        FrameLayout small = call.findViewById(R.id.video_small_fl);
        // The local camera renders in the full-screen frame until the centre answers.
        assertSame(full.getChildAt(0), room.localSink.getTarget());
        assertEquals(1, room.client.peerManager.localStream.videoTracks.size());

        TextView busy = call.findViewById(R.id.alarm_busy_tip_tv);
        // advance moves the clock in seconds from publish, and the tip is sampled at 20 s (shown),
        // 25 s (hidden) and 40 s (shown again).
        alarm.advance(20);
        assertTrue(busy.isShown());
        assertEquals("坐席繁忙，请耐心等待", busy.getText().toString());
        alarm.advance(5);
        assertFalse(busy.isShown());
        alarm.advance(15);
        assertTrue(busy.isShown());

        VideoAlarmApi.AlarmCase stored = alarm.lastCase();
        // Answering as a seat makes the remote stream arrive; its video goes to the small frame,
        // both tips hide and the centre's greeting is the only chat row, marked "L:" as the
        // centre's side.
        alarm.centre.answer(stored.caseId, "seat-07");
        alarm.app.waitFor(() -> room.remoteStream != null, 20000);
        assertEquals("报警已接听", ShadowToast.getTextOfLatestToast());
        assertSame(small.getChildAt(0), room.remoteSink.getTarget());
        assertFalse(call.findViewById(R.id.alarm_waiting_tip_ll).isShown());
        assertFalse(busy.isShown());
        assertEquals(Arrays.asList("L:110指挥中心已接警，请描述您的位置和警情"), AlarmDriver.chatRows(call));
        // The caller's participant record now receives only that seat's stream.
        assertEquals(Arrays.asList("seat-07"), alarm.caller().receiving);

        // one ping every 30 s, though both the publish and the receive offers started the ticker
        int pings = alarm.caller().pings;
        // Sixty seconds must add exactly two pings, one per 30 s.
        alarm.advance(60);
        alarm.app.waitFor(() -> alarm.caller().pings >= pings + 2, 5000);
        // Lets 300 ms pass with no condition, so a second ticker's extra ping would show in the
        // count below.
        alarm.app.waitFor(() -> false, 300);
        assertFalse(busy.isShown());
        assertEquals(pings + 2, alarm.caller().pings);
    }

    @Test
    public void chatWithTheCentre() {
        AlarmDriver alarm = new AlarmDriver();
        AlarmHintActivity call = alarm.openCall("13910000004");
        alarm.waitPublished();
        View input = call.findViewById(R.id.alarm_chat_input_lv);
        EditText text = call.findViewById(R.id.alarm_chat_et);

        // The message icon opens the input row; whitespace-only text is refused with a toast and
        // nothing is sent.
        alarm.app.tap(call, R.id.alarm_send_msg_iv);
        assertTrue(input.isShown());
        text.setText("   ");
        alarm.app.tap(call, R.id.alarm_chat_send_btn);
        assertEquals("请输入文字内容", ShadowToast.getTextOfLatestToast());

        text.setText("我在万达广场北门");
        alarm.app.tap(call, R.id.alarm_chat_send_btn);
        // Waiting for the caller's own row first fixes the order of the two rows checked below.
        alarm.app.waitFor(() -> AlarmDriver.chatRows(call).size() == 1, 10000);
        VideoAlarmApi.AlarmCase stored = alarm.lastCase();
        alarm.centre.chat(stored.caseId, "seat-07", "收到，民警正在赶往现场");
        alarm.app.waitFor(() -> AlarmDriver.chatRows(call).size() == 2, 10000);

        // The caller's rows are marked "R:" and the centre's "L:"; sending hides the input row and
        // clears the text.
        assertEquals(Arrays.asList("R:我在万达广场北门", "L:收到，民警正在赶往现场"), AlarmDriver.chatRows(call));
        assertFalse(input.isShown());
        assertEquals("", text.getText().toString());
        assertEquals(2, stored.chat.size());
        // Both messages are stored on the case, the first with the caller's user id as sender.
        assertEquals(alarm.userId, stored.chat.get(0).get("sender"));
    }

    @Test
    public void switchCamera() {
        AlarmDriver alarm = new AlarmDriver();
        AlarmHintActivity call = alarm.openCall("13910000005");
        alarm.waitPublished();
        Object capturer = AlarmDriver.mediaRoom(call).client.peerManager.videoCapturer;
        // The capturer's private cameraName is read by reflection; it starts at "0".
        assertEquals("0", ReflectionHelpers.getField(capturer, "cameraName"));

        alarm.app.tap(call, R.id.alarm_switch_camera_iv);
        // The switch happens off the tap's thread, so the test waits for cameraName to change to
        // "1".
        alarm.app.waitFor(() -> "1".equals(ReflectionHelpers.getField(capturer, "cameraName")), 5000);
        assertEquals("1", ReflectionHelpers.getField(capturer, "cameraName"));
        assertTrue(AlarmDriver.mediaRoom(call).client.peerManager.usingFrontCamera);
    }

    @Test
    public void hangUpWithTheStopButton() {
        AlarmDriver alarm = new AlarmDriver();
        AlarmHintActivity call = alarm.openCall("13910000006");
        alarm.waitPublished();

        // The stop button first asks for confirmation; confirming finishes the screen at once,
        // while the case status and room leave follow asynchronously.
        alarm.app.tap(call, R.id.alarm_stop_video_ll);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否结束报警？", ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
        alarm.app.tap(dialog.findViewById(R.id.btn_dialog_positive));
        assertTrue(call.isFinishing());

        VideoAlarmApi.AlarmCase stored = alarm.lastCase();
        alarm.app.waitFor(() -> "ended".equals(stored.status) && stored.callerLeftRoom, 10000);
        // A hang-up from the caller is recorded with endedBy "user".
        assertEquals("user", stored.endedBy);
        assertTrue(stored.callerLeftRoom);
    }

    @Test
    public void hangUpByTheCentreOfThisCaseOnly() {
        AlarmDriver alarm = new AlarmDriver();
        AlarmHintActivity call = alarm.openCall("13910000007");
        alarm.waitPublished();
        VideoAlarmApi.AlarmCase stored = alarm.lastCase();

        // A hang-up notice naming another case id must be ignored, so the screen stays open after
        // a second.
        alarm.centre.notice(alarm.userId, VideoAlarmApi.HANGUP_NOTICE, "AJ-another-case", "报警已挂断");
        alarm.app.waitFor(() -> false, 1000);
        assertFalse(call.isFinishing());

        // After the hang-up toast the screen is still open, and it finishes only after one more
        // second.
        alarm.centre.hangUp(stored.caseId);
        alarm.app.waitFor(() -> "报警已挂断".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertFalse(call.isFinishing());
        alarm.advance(1);
        assertTrue(call.isFinishing());
        alarm.app.waitFor(() -> stored.callerLeftRoom, 10000);
        // A hang-up from the centre is recorded with endedBy "centre", and the caller still leaves
        // the room.
        assertEquals("centre", stored.endedBy);
    }

    @Test
    public void hangUpByTheCentreWhileTheBusyTipShows() {
        AlarmDriver alarm = new AlarmDriver();
        // here the hang-up sound plays for ten seconds, longer than the busy tip stays
        DataSource hangUpSound = DataSource.toDataSource(
                "android.resource://" + alarm.app.app.getPackageName() + "/" + R.raw.vs_wechat_video);
        // Every other source reports a 1000 ms duration, so only the hang-up sound is lengthened.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(source.equals(hangUpSound) ? 10000 : 1000, 0));
        AlarmHintActivity call = alarm.openCall("13910000010");
        alarm.waitPublished();
        alarm.advance(20);
        assertTrue(call.findViewById(R.id.alarm_busy_tip_tv).isShown());

        alarm.centre.hangUp(alarm.lastCase().caseId);
        alarm.app.waitFor(() -> "报警已挂断".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // The screen is still open at 9 s and finished by 11 s, so finishing follows the sound's
        // end and not the busy tip's cycle.
        alarm.advance(9);
        assertFalse(call.isFinishing());
        alarm.advance(2);
        assertTrue(call.isFinishing());
    }

    @Test
    public void locationIsUploadedEveryThreeSeconds() {
        AlarmDriver alarm = new AlarmDriver();
        alarm.openCall("13910000008");
        // No advance is made here; the test waits for at least two uploads from the running call.
        alarm.app.waitFor(() -> alarm.centre.locations(alarm.userId).size() >= 2, 10000);
        List<VideoAlarmApi.Location> uploads = alarm.centre.locations(alarm.userId);
        assertEquals(AlarmDriver.LAT, uploads.get(0).lat, 1e-9);
        assertEquals(AlarmDriver.LNG, uploads.get(1).lng, 1e-9);
        long gap = uploads.get(1).time - uploads.get(0).time;
        // The gap between the first two uploads must be three seconds within 500 ms either way,
        // and the message carries the measured gap.
        assertTrue("gap " + gap, gap > 2500 && gap < 3500);
        assertNotNull(alarm.lastCase());
    }

    @Test
    public void policeActivityStartsTheSameCall() throws Exception {
        AlarmDriver alarm = new AlarmDriver();
        alarm.login("13910000009", null, null);
        // the extra its caller passes: the signature from genSig, as the 110alarm module gets it
        String sig = RouterUtils.getRetrofitApi().getSig("13910000009", "2000").execute().body().getPd();
        // Started with the signature extra, PoliceActivity leads to the same confirm dialog, so
        // confirm works unchanged.
        alarm.app.launch(PoliceActivity.class, new Intent(alarm.app.app, PoliceActivity.class).putExtra("sig", sig));

        AlarmHintActivity call = alarm.confirm();
        assertNotNull(call);
        VideoAlarmApi.AlarmCase stored = alarm.lastCase();
        // Login stored no coordinates, yet the case records these, so this start path supplies its
        // own location.
        assertEquals(38.47314, stored.lat, 1e-9);
        assertEquals(106.24284, stored.lng, 1e-9);
        alarm.waitPublished();
    }
}
