/*
 * Plays a recorded file from fileUrl into one SurfaceViewRenderer through a SwitchableVideoSink.
 * The constructor initialises the view on its own EglBase context, points the sink at it and
 * creates a KurentoRoom client. The client receives the file URL, a PlayRecordRoomHost for setup
 * data and this object as its StatsListener. PlayRecordRoomCallback attaches a remote stream's
 * first video track to the sink. Playback state comes back through onStatsUpdate and onStatsReset,
 * and the command methods forward player requests with a user id to the client. releaseResources
 * detaches the sink, releases the view and the EGL context, and closes the client.
 */
package com.ixtevo.webrtclibrary;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.webrtc.EglBase;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;

public class PlayRecordRoom implements StatsListener {
    public final static String TAG = "PlayRecordRoom";
    public IVideoRoomListener listener;
    public SwitchableVideoSink remoteSink = new SwitchableVideoSink();
    public MediaInfoBean mediaInfo;
    public PlayRecordRoomCallback callback;
    public EglBase eglBase;
    public Context context;
    public KurentoRoom client;
    public SurfaceViewRenderer renderView;
    /**
     * Handed to the client with setVideoUrl before the peer factory is set up.
     */
    public String fileUrl = "";
    /**
     * Last values received by onStatsUpdate, overwritten on each call.
     */
    public long currentPosition;
    public long videoDuration;
    public boolean playing;
    public long lastUpdate;

    /**
     * listener must be non-null, because its context is read at once.
     */
    public PlayRecordRoom(MediaInfoBean mediaInfo, SurfaceViewRenderer renderView, String fileUrl, IVideoRoomListener listener) {
        this.mediaInfo = mediaInfo;
        this.listener = listener;
        this.context = listener.getContext();
        eglBase = EglBase.create();
        this.renderView = renderView;
        this.fileUrl = fileUrl;
        renderView.init(eglBase.getEglBaseContext(), null);
        // ASPECT_FIT shows the whole recorded frame, letterboxed if needed, where the other rooms
        // use ASPECT_FILL.
        this.renderView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        this.renderView.setEnableHardwareScaler(true);
        remoteSink.setTarget(this.renderView);
        createClient();
    }


    private void createClient() {
        // Uses the application context and passes this room as the StatsListener that receives
        // playback updates.
        client = new KurentoRoom(context.getApplicationContext(), 5, new PlayRecordRoomHost(), this);
        client.setVideoUrl(fileUrl);
        PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
        client.initPeerFactory(options);
    }

    /*
       Supplies the room client with media info, callbacks and the shared EGL context.
     */
    public class PlayRecordRoomHost implements RoomEnvironment {

        private PlayRecordRoomHost() {}

        @Override
        public MediaInfoBean getMediaInfo() {
            return mediaInfo;
        }

        @Override
        public PeerEventListener getPeerListener() {
            // Created once on first request and reused, kept in the callback field.
            if (callback == null) {
                callback = new PlayRecordRoomCallback();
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
            if (listener != null) {
                listener.leaveRoom();
            }
        }

    }

    public class PlayRecordRoomCallback implements PeerEventListener {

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
            // The listener is told that video started even when the stream id is empty, because
            // the notice comes before the check.
            notifyVideoStart();
            if (TextUtils.isEmpty(streamId)) {
                return;
            }
            // Only the first video track is routed to the sink.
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
    public boolean releaseResources() {

        // The sink is detached before the view is released, so no frame is drawn into a released
        // renderer.
        if (remoteSink != null) {
            remoteSink.setTarget(null);
        }

        if (renderView != null) {
            renderView.release();
            renderView = null;
        }
        remoteSink = null;
        eglBase.release();
        return client.closeAllVideos();

    }

    @Override
    public void onStatsReset() {
        // A stats reset is reported to the listener as the end of playback.
        Logger.logInfo(TAG, "---videoIsOver===");
        if (listener != null) {
            listener.playIsOver();
        }

    }

    @Override
    public void onStatsUpdate(boolean playing, long playerTime, long lastUpdate, long duration, String username) {
        // Every value is stored, but only duration, username and playing reach the listener.
        this.playing = playing;
        this.currentPosition = playerTime;
        this.lastUpdate = lastUpdate;
        this.videoDuration = duration;
        if (listener != null) {
            listener.setVideoDuration(duration, username, playing);
        }
    }

    public void sendStopCommand(String userId) {
        client.stopPlayer(userId);
    }

    public void seekToTime(long position,String userId) {
        // Forwards the given position to the client's seekPlayer.
        client.seekPlayer(position, userId);
    }

    public void sendPlayCommand(String userId) {
        client.resumePlayer(userId);
    }

    public void sendPauseCommand(String userId) {
        client.pausePlayer(userId);
    }

    public void sendSeekCommand(String userId) {
        // Asks the client for the position through requestPosition; seekToTime is the call that
        // moves playback.
        client.requestPosition(userId);
    }
}
