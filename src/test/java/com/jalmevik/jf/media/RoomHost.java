package com.jalmevik.jf.media;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.ixtevo.videocallsdk.BaseJson;
import com.ixtevo.videocallsdk.DeviceInfo;
import com.ixtevo.videocallsdk.SessionConfig;
import com.ixtevo.webrtclibrary.IVideoRoomListener;
import com.ixtevo.webrtclibrary.KurentoSignallingBean;
import com.ixtevo.webrtclibrary.MediaInfoBean;
import com.jalmevik.jf.utils.RouterUtils;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import app.hub.HubClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import stomp.StompClient;
import stomp.StompClientFactory;

/**
 * Test helper: a screen that hosts one of the webrtclibrary rooms (which the app itself never
 * creates) and carries its Kurento messages over the stand-in's STOMP signalling, the way the
 * alarm screen does: it sends to /app/signaling.room.<stompDestination> and hands the frames of
 * /queue/SIGNALING_<userId> to the room. What the room reports is kept in events.
 */
public class RoomHost extends Activity implements IVideoRoomListener {
    private final Gson gson = new Gson();
    final List<String> events = new CopyOnWriteArrayList<>();
    FrameLayout container;
    private StompClient stomp;
    private MediaInfoBean info;
    private Consumer<KurentoSignallingBean> room;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        setContentView(container);
    }

    /** Signs in to the hub as the user of the phone and connects to the room's signalling. */
    void connect(String phone, MediaInfoBean info) throws Exception {
        this.info = info;
        String sig = RouterUtils.getRetrofitApi().getSig(phone, "2000").execute().body().getPd();
        BaseJson reply = HubClient.Companion.getHubApi(false).fetchToken(new DeviceInfo("room-host", "0", "0", false, sig)).execute().body();
        SessionConfig session = gson.fromJson(reply.getObj(), SessionConfig.class);
        stomp = StompClientFactory.create(info.signalingBean.stompHost, Collections.singletonMap("APP_TOKEN", session.getToken()));
        stomp.connect();
        stomp.subscribe("/queue/SIGNALING_" + session.getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> room.accept(gson.fromJson(new JSONObject(message.payload()).get("body").toString(),
                        KurentoSignallingBean.class)));
    }

    /** Where the room's incoming signals go (its handleSignal / handleSignalling). */
    void route(Consumer<KurentoSignallingBean> room) {
        this.room = room;
    }

    void disconnect() {
        stomp.disconnect();
    }

    @Override
    public void sendLocalSign(KurentoSignallingBean signal) {
        stomp.send("/app/signaling.room." + info.signalingBean.stompDestination, gson.toJson(signal)).subscribe();
    }

    @Override
    public void newArrivedRoom(KurentoSignallingBean signal) {
        events.add("arrived:" + signal.getId());
    }

    @Override
    public void remoteVideoIsEnable(String streamId) {
        events.add("remote:" + streamId);
    }

    @Override
    public void videoError(String error) {
        events.add("error:" + error);
    }

    @Override
    public void videoOnStart() {
        events.add("start");
    }

    @Override
    public void playIsOver() {
        events.add("over");
    }

    @Override
    public void leaveRoom() {
        events.add("leave");
    }

    @Override
    public void videoConnectionState(String state) {
        events.add("state:" + state);
    }

    @Override
    public void setVideoPosition(long position) {
        events.add("position:" + position);
    }

    @Override
    public void setVideoDuration(long duration, String src, boolean muted) {
        events.add("duration:" + duration);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void videoRoomDisconnect() {
        events.add("disconnect");
    }
}
