package com.ixtevo.webrtclibrary;

import android.content.Context;

/**
 * What a video room reports to its owner, and the transport it sends local signals through.
 * sendLocalSign carries every outgoing Kurento message; getContext must give an Activity for
 * LiveVideoRoom and VideoRoom.
 */
public interface IVideoRoomListener {
    void sendLocalSign(KurentoSignallingBean signal);

    void newArrivedRoom(KurentoSignallingBean signal);

    void remoteVideoIsEnable(String streamId);

    void videoError(String error);

    void videoOnStart();

    void playIsOver();

    void leaveRoom();

    void videoConnectionState(String state);

    void setVideoPosition(long position);

    void setVideoDuration(long duration, String src, boolean muted);

    Context getContext();

    void videoRoomDisconnect();
}
