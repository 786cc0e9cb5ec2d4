/*
 * Runs three of the library's room types, a grid VideoRoom, a single ReceiveVideoRoom and a
 * PlayRecordRoom, each inside a RoomHost screen, against the centre's signalling. open ensures the
 * user exists, has the centre open a room, and turns the centre's room into a MediaInfoBean. It
 * then launches and connects the host. Each test then builds a room and hands it the host's
 * signalling with host.route. The centre's participant record, found by me, shows what the room
 * publishes and receives and, by going null, that it has left.
 */
package com.jalmevik.jf.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.widget.GridLayout;

import com.google.gson.Gson;
import com.ixtevo.webrtclibrary.MediaInfoBean;
import com.ixtevo.webrtclibrary.PlayRecordRoom;
import com.ixtevo.webrtclibrary.ReceiveVideoRoom;
import com.ixtevo.webrtclibrary.VideoRoom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.webrtc.SurfaceViewRenderer;

import java.util.Arrays;
import java.util.Collections;

import backend.VideoAlarmApi;
import start.AppDriver;

/** The webrtclibrary's other rooms, each on a screen of its own, against the stand-in signalling. */
@RunWith(RobolectricTestRunner.class)
public class VideoRoomsTest {

    /**
     * JUnit 4 builds a new instance for each test, so each test gets its own driver, centre and
     * host.
     */
    private final AlarmDriver device = new AlarmDriver();
    private final VideoAlarmApi centre = device.centre;
    /**
     * Set by open, which every test calls before touching host.
     */
    private RoomHost host;

    private MediaInfoBean open(String phone, int publicLevel) throws Exception {
        // The user is added only when missing, so opening twice with one phone adds no duplicate.
        if (device.app.backend.store.byPhone(phone) == null) {
            device.app.backend.store.addUser(phone, "x");
        }
        // The Gson tree round trip copies the centre's room into the library's bean by matching
        // field names.
        MediaInfoBean info = new Gson().fromJson(new Gson().toJsonTree(centre.openRoom(publicLevel, "")), MediaInfoBean.class);
        host = device.app.launch(RoomHost.class);
        // Connecting before a room exists means the room classes below start on an already
        // signed-in host.
        host.connect(phone, info);
        return info;
    }

    private VideoAlarmApi.Participant me(MediaInfoBean info) {
        // Looks up the one phone every test here uses, not the room's owner; participant names
        // carry "u", the user id and "-" as a prefix.
        String prefix = "u" + device.app.backend.store.byPhone("13920000001").id + "-";
        for (VideoAlarmApi.Participant p : centre.room(info.id).participants.values()) {
            if (p.name.startsWith(prefix)) {
                return p;
            }
        }
        // Null means the user has left the room, which the release checks wait for.
        return null;
    }

    @Test
    public void gridRoomShowsEveryPublisherAndTheLocalCamera() throws Exception {
        MediaInfoBean info = open("13920000001", 1);
        centre.join(info.id, "cam-1", 1, "", "一号摄像头");
        centre.join(info.id, "cam-2", 1, "", "二号摄像头");
        VideoRoom room = new VideoRoom(info, host.container, host, new Handler(Looper.getMainLooper()), false, "");
        host.route(room::handleSignalling);
        GridLayout grid = (GridLayout) host.container.getChildAt(0);
        // Three cells are the two joined cameras plus the local camera.
        device.app.waitFor(() -> grid.getChildCount() == 3, 20000);
        assertTrue(AppDriver.texts(host).containsAll(Arrays.asList("一号摄像头", "二号摄像头")));
        assertEquals(Arrays.asList("audio", "video"), me(info).publishing);

        centre.join(info.id, "cam-3", 1, "", "三号摄像头");
        device.app.waitFor(() -> grid.getChildCount() == 4, 20000);
        assertTrue(AppDriver.texts(host).contains("三号摄像头"));
        // The later camera is added to the grid and received as well, in join order.
        assertEquals(Arrays.asList("cam-1", "cam-2", "cam-3"), me(info).receiving);

        // release2 must both remove the participant at the centre and empty the container.
        room.release2();
        device.app.waitFor(() -> me(info) == null, 10000);
        assertEquals(0, host.container.getChildCount());
    }

    @Test
    public void receiveRoomShowsTheFirstPublisherOnly() throws Exception {
        MediaInfoBean info = open("13920000001", 0);
        centre.join(info.id, "cam-1", 1, "", "一号摄像头");
        SurfaceViewRenderer view = new SurfaceViewRenderer(host);
        host.container.addView(view);
        ReceiveVideoRoom room = new ReceiveVideoRoom(info, view, host);
        host.route(room::handleSignal);
        // The room subscribes to the first publisher and reports "start" to the host, rendering
        // into the given view.
        device.app.waitFor(() -> room.remoteStreamMap.containsKey("cam-1"), 20000);
        assertTrue(host.events.contains("start"));
        assertSame(view, room.remoteSink.getTarget());

        centre.join(info.id, "cam-2", 1, "", "二号摄像头");
        device.app.waitFor(() -> false, 1000);
        // A second publisher joining later is not received, and this room publishes nothing.
        assertEquals(Collections.singletonList("cam-1"), me(info).receiving);
        assertTrue(me(info).publishing.isEmpty());

        room.release();
        device.app.waitFor(() -> me(info) == null, 10000);
        // Releasing must leave the room without any event starting with "error:".
        assertFalse(host.events.stream().anyMatch(e -> e.startsWith("error:")));
    }

    @Test
    public void recordingPlaysPausesSeeksAndEnds() throws Exception {
        MediaInfoBean info = open("13920000001", 0);
        SurfaceViewRenderer view = new SurfaceViewRenderer(host);
        host.container.addView(view);
        PlayRecordRoom room = new PlayRecordRoom(info, view, device.app.backend.url() + "/records/AJ-demo-1.mp4", host);
        host.route(room::handleSignal);
        device.app.waitFor(() -> host.events.contains("duration:120000") && host.events.contains("start"), 20000);
        // The player at the centre is keyed by the client's session id.
        String player = room.client.sessionId;
        assertTrue(centre.player(player).playing);

        room.sendPauseCommand(player);
        // The position is set before the seek command is sent; 119400 is 600 ms short of the
        // 120000 ms length, so resuming soon reaches the end.
        room.seekToTime(119400, player);
        room.sendSeekCommand(player);
        device.app.waitFor(() -> host.events.contains("position:119400"), 10000);
        assertFalse(centre.player(player).playing);
        // While paused after the seek, the player must not report "over".
        assertFalse(host.events.contains("over"));

        room.sendPlayCommand(player);
        device.app.waitFor(() -> host.events.contains("over"), 10000);
        // Playing on from the seek point ends the recording at the centre and on the host.
        assertTrue(centre.player(player).ended);
        room.releaseResources();
    }
}
