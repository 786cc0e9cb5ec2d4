/*
 * Shows incoming video only. Each remote stream with a non-empty id is recorded in remoteStreamMap
 * under that id, and its first video track is attached to one SwitchableVideoSink that draws into
 * renderView. The constructor initialises the view on a new EglBase context, points the sink at it
 * and creates a KurentoRoom client with a ReceiveVideoRoomHost. That host hands the client the
 * media info, a lazily built ReceiveVideoRoomCallback and the listener. handleSignal passes server
 * messages to the client, and release detaches the sink, clears the map, releases the view and EGL
 * context and closes the client.
 */
package com.ixtevo.webrtclibrary;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;

import org.webrtc.EglBase;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;

public class ReceiveVideoRoom {
    public final static String TAG = "ReceiveVideoRoom";
    public IVideoRoomListener listener;
    public SwitchableVideoSink remoteSink = new SwitchableVideoSink();
    public MediaInfoBean mediaInfo;
    public ReceiveVideoRoomCallback callback;
    public EglBase eglBase;
    public Context context;
    public KurentoRoom client;
    public SurfaceViewRenderer renderView;
    /**
     * Keyed by stream id, so a repeated id replaces the earlier stream; it is emptied only in
     * release.
     */
    public HashMap<String, MediaStream> remoteStreamMap = new HashMap<>();

    /**
     * listener must be non-null, because its context is read at once.
     */
    public ReceiveVideoRoom(MediaInfoBean mediaInfo, SurfaceViewRenderer renderView, IVideoRoomListener listener) {
        this.mediaInfo = mediaInfo;
        this.listener = listener;
        this.context = listener.getContext();
        eglBase = EglBase.create();
        this.renderView = renderView;
        renderView.init(eglBase.getEglBaseContext(), null);
        this.renderView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        this.renderView.setEnableHardwareScaler(true);
        remoteSink.setTarget(this.renderView);
        createClient();
    }


    private void createClient() {
        // The client receives this room's host object, which supplies media info, the EGL base and
        // callbacks.
        client = new KurentoRoom(context, 2, new ReceiveVideoRoomHost());
        PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
        client.initPeerFactory(options);
    }


    /*
      Supplies the room client with media info, callbacks and the shared EGL context.
     */
    public class ReceiveVideoRoomHost implements RoomEnvironment {

        private ReceiveVideoRoomHost() {}

        @Override
        public MediaInfoBean getMediaInfo() {
            return mediaInfo;
        }

        @Override
        public PeerEventListener getPeerListener() {
            // Created once on first request and reused, kept in the callback field.
            if (callback == null) {
                callback = new ReceiveVideoRoomCallback();
            }
            return callback;
        }

        @Override
        public EglBase getEglBase() {
            return eglBase;
        }

        @Override
        public IVideoRoomListener getRoomListener() {
            return listener;
        }

        @Override
        public void onWebSocketDisconnect() {
            Logger.logInfo(TAG, "---webSocketDisconnect===");
            if (listener != null) {
                listener.videoRoomDisconnect();
            }
        }

        @Override
        public Boolean isVideoEnabled() {
            // Always reports true for this room.
            return true;
        }

        @Override
        public void onVideoError(String error) {
            if (listener != null) {
                listener.videoError(error);
            }
        }

        /**
         * Signalling and connection info are ignored in this room.
         */
        @Override
        public void handleSignalling(KurentoSignallingBean message) {

        }

        @Override
        public void showConnectionInfo(String str) {

        }

        @Override
        public void removeRemoteView(String payload) {
            // The payload is not read; the listener is told to leave the room.
            if (listener != null) {
                listener.leaveRoom();
            }
        }

    }


    public class ReceiveVideoRoomCallback implements PeerEventListener {

        @Override
        public void onLocalStream(MediaStream localStream) {
            Logger.logInfo(TAG, "---onLocalStream===");
        }

        @Override
        public void enableVideo(String streamId) {
            Logger.logInfo(TAG, "---enableVideo===" + streamId);

        }

        @Override
        public void disableVideo(String streamId) {
            Logger.logInfo(TAG, "---disableVideo===" + streamId);


        }

        @Override
        public void onRemoteStream(MediaStream remoteStream, String streamId) {
            Logger.logInfo(TAG, "---onRemoteStream===" + streamId);
            // Start is reported before the id check, so an empty id still triggers videoOnStart
            // but nothing is attached.
            notifyVideoStart();
            if (TextUtils.isEmpty(streamId)) {
                return;
            }
            remoteStreamMap.put(streamId, remoteStream);
            // Each stream's first video track feeds the same sink, so frames from several streams
            // all go to renderView.
            remoteStream.videoTracks.get(0).addSink(remoteSink);
        }

        @Override
        public void onRemoveRemoteStream(String streamId) {


        }

        @Override
        public void onPeerError(KurentoPeerManager peerManager) {
        }

        @Override
        public void onPeerClosed() {
        }

        @Override
        public Intent createIntent() {
            return null;
        }
    }

    /*
      deal with "incoming signalling" from Kurento server
   */
    public void handleSignal(KurentoSignallingBean message) {
        if (this.client != null) {
            this.client.onSignal(message);
        }
    }

    private void notifyVideoStart() {
        if (listener != null) {
            listener.videoOnStart();
        }
    }

    /*
        1> exit this room
        2> release the relative resources and objects
       */
    public boolean release() {

        // The target is cleared before the view is released, so no frame is drawn into a released
        // renderer.
        if (remoteSink != null) {
            remoteSink.setTarget(null);
        }

        if (remoteStreamMap.size() > 0) {
            Logger.logInfo(TAG, "---mRemoteStreamMap.size() > 0===" + remoteStreamMap.size());
            remoteStreamMap.clear();
        }
        remoteSink.setTarget(null);

        if (renderView != null) {
            renderView.release();
            renderView = null;
        }
        remoteSink = null;
        eglBase.release();
        // Returns whatever the client's closeAllVideos reports.
        return client.closeAllVideos();

    }


}
