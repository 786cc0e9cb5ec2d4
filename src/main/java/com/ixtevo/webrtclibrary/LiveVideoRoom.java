/*
 * Runs a two-way call in which the local camera and one remote stream are drawn into two
 * SurfaceViewRenderer views through SwitchableVideoSink objects. The constructor sets the mode
 * flags, initialises both views on one shared EglBase context and creates a KurentoRoom client.
 * The client calls back through LiveRoomHost for setup data and through LiveRoomCallback for
 * stream events. Frames go to sinks rather than straight to views, so toggleFullScreen swaps which
 * view shows which feed by retargeting the two sinks. The remote view is shrunk or restored as
 * remote video is disabled or enabled. stopVideo detaches the sinks, releases both views and the
 * EGL context, then closes the client.
 */
package com.ixtevo.webrtclibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import org.webrtc.EglBase;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;

public class LiveVideoRoom {
    public final static String TAG = "LiveVideoRoom";
    public IVideoRoomListener listener;
    public MediaInfoBean mediaInfo;
    public LiveRoomCallback callback;
    public Activity activity;
    public EglBase eglBase;
    /**
     * Constructor modes, read only by applyMode; each one sets audioAllowed, videoAllowed and
     * audioEnabled together.
     */
    public static final int MODE_ALL_ENABLED = 0;
    public static final int MODE_AUDIO_BLOCKED = 1;
    public static final int MODE_VIDEO_BLOCKED = 2;
    public static final int MODE_LOCAL_MUTED = 3;

    /**
     * When audioAllowed is false, each incoming remote audio track gets volume 0; videoAllowed
     * sets whether the incoming video track is enabled, and setRemoteVideoEnabled changes it
     * later.
     */
    public boolean audioAllowed;
    public boolean videoAllowed;
    /**
     * The sinks stay attached to the tracks while only their targets change, so swapping views
     * needs no track changes.
     */
    public SwitchableVideoSink remoteSink = new SwitchableVideoSink();
    public SwitchableVideoSink localSink = new SwitchableVideoSink();
    /**
     * True while the local sink draws into localView and the remote sink into remoteView; false
     * after a swap.
     */
    public boolean localFullScreen = true;

    /**
     * Id of a stream that arrived while another was already stored; reset to an empty string
     * whenever a stream is removed.
     */
    public String remoteStreamId;
    public Intent intent;
    /**
     * Set true when remote video arrives or is enabled and false when it is disabled;
     * toggleFullScreen does nothing while it is false.
     */
    public boolean swapAllowed = false;
    /**
     * remoteStream keeps the first remote stream received; previousStream holds a newer one that
     * arrived after it, so onRemoveRemoteStream can fall back to it.
     */
    public MediaStream remoteStream = null;
    public MediaStream previousStream = null;
    /**
     * Local-audio flag flipped by toggleAudio, and also the value LiveRoomHost.isVideoEnabled
     * returns.
     */
    public boolean audioEnabled = true;
    public Context context;
    public  SurfaceViewRenderer localView;
    public  SurfaceViewRenderer remoteView;
    /**
     * Remote view layout size captured in applyMode; restoreViewSize uses it to undo the 1x1 size
     * set by hideViewSize.
     */
    public int savedHeight;
    public int savedWidth;

    public KurentoRoom client;

    /**
     * Same as the full constructor with a null intent, so LiveRoomCallback.createIntent returns
     * null.
     */
    public LiveVideoRoom(MediaInfoBean mediaInfo, SurfaceViewRenderer localView, SurfaceViewRenderer remoteView, Integer mode, IVideoRoomListener listener) {
        this(mediaInfo, localView, remoteView, mode, listener, null);
    }

    /**
     * listener must be non-null and its context must be an Activity, because of the cast that the
     * view-size helpers need for runOnUiThread; both views must be non-null and already have
     * layout params, which applyMode reads.
     */
    public LiveVideoRoom(MediaInfoBean mediaInfo, SurfaceViewRenderer localView, SurfaceViewRenderer remoteView, Integer mode, IVideoRoomListener listener, Intent intent) {
        this.mediaInfo = mediaInfo;
        this.listener = listener;
        this.context = listener.getContext();
        // One EGL context per room, shared by both views and handed to the client through
        // LiveRoomHost.getEglBase.
        eglBase = EglBase.create();
        this.localView = localView;
        this.remoteView = remoteView;
        activity = (Activity) context;
        this.intent = intent;
        // applyMode also initialises the views and creates the client, so every field above must
        // be set before this call.
        applyMode(mode);
    }


    private void createClient() {
        // The client receives a LiveRoomHost, through which it reads this room's media info, EGL
        // base and listeners.
        client = new KurentoRoom(context, 4, new LiveRoomHost());
        PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
        client.initPeerFactory(options);
    }


    /*
      Supplies the room client with media info, callbacks and the shared EGL context.
     */
    public class LiveRoomHost implements RoomEnvironment {

        private LiveRoomHost() {}

        @Override
        public MediaInfoBean getMediaInfo() {
            return mediaInfo;
        }

        @Override
        public PeerEventListener getPeerListener() {
            // Created lazily on the first call and reused after that, so the client always gets
            // the same instance stored in the callback field.
            if (callback == null) {
                callback = new LiveRoomCallback();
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
            // Returns the audioEnabled flag, so its value follows applyMode, toggleAudio and
            // setRemoteVideoEnabled.
            return audioEnabled;
        }

        @Override
        public void onVideoError(String error) {
            if (listener != null) {
                listener.videoError(error);
            }
        }

        @Override
        public void handleSignalling(KurentoSignallingBean message) {
            if (listener != null) {
                listener.newArrivedRoom(message);
            }
        }

        @Override
        public void showConnectionInfo(String str) {
            Logger.logInfo(TAG, "---showConnectionInfo===" + str);
            if (listener != null) {
                // Passes on the part between the first and second colon; for example
                // "ice:CONNECTED" gives "CONNECTED". The string must contain a colon, or split
                // yields one element and index 1 throws.
                listener.videoConnectionState(str.split(":")[1]);
            }
        }

        @Override
        public void removeRemoteView(String payload) {
            // The payload is not read; any removal is reported to the listener as leaving the
            // room.
            if (listener != null) {
                listener.leaveRoom();
            }
        }

    }

    public class LiveRoomCallback implements PeerEventListener {

        @Override
        public void onLocalStream(MediaStream localStream) {
            Logger.logInfo(TAG, "---onLocalStream===" + localStream.audioTracks.size());
            if (listener != null) {
                listener.videoOnStart();
            }
            // An audio-only local stream has no video track, so the local sink is attached only
            // when one exists.
            if (localStream.videoTracks.size() > 0) {
                localStream.videoTracks.get(0).addSink(localSink);
            }

        }

        @Override
        public void enableVideo(String streamId) {
            Logger.logInfo(TAG, "---enableVideo===" + streamId);
            // Re-allows swapping and brings the remote view back to its saved size.
            swapAllowed = true;
            restoreViewSize();
        }

        @Override
        public void disableVideo(String streamId) {
            Logger.logInfo(TAG, "---disableVideo===" + streamId);
            // If the remote feed is full-screen, swap back first. This must happen before
            // swapAllowed is cleared, because toggleFullScreen refuses to swap while it is false.
            if (!localFullScreen) {
                toggleFullScreen();
            }
            swapAllowed = false;
            hideViewSize();
        }

        @Override
        public void onRemoteStream(MediaStream remoteStream, String streamId) {
            Logger.logInfo(TAG, "---onRemoteStream===" + streamId);
            if (listener != null) {
                // The listener hears about every non-empty stream id; a null or empty id is
                // ignored entirely.
                if (!TextUtils.isEmpty(streamId)) {
                    listener.remoteVideoIsEnable(streamId);
                }
            }
            if (TextUtils.isEmpty(streamId)) {
                return;
            }
            swapAllowed = true;
            // The parameter shadows the field, hence LiveVideoRoom.this. The first stream is
            // stored. A later stream goes into previousStream and the stored stream's track is
            // detached from remoteSink, so the newest stream feeds the sink while the field still
            // holds the first.
            if (LiveVideoRoom.this.remoteStream == null) {
                LiveVideoRoom.this.remoteStream = remoteStream;
            } else {
                previousStream = remoteStream;
                LiveVideoRoom.this.remoteStream.videoTracks.get(0).removeSink(remoteSink);
                remoteStreamId = streamId;
            }
            // Mutes by setting the volume to 0 and leaves the track enabled; this applies to the
            // incoming stream in both branches.
            if (!audioAllowed) {
                remoteStream.audioTracks.get(0).setVolume(0);
            }
            // Index 0 is used, so the stream must carry at least one video track, and also one
            // audio track when audio is not allowed.
            remoteStream.videoTracks.get(0).setEnabled(videoAllowed);
            remoteStream.videoTracks.get(0).addSink(remoteSink);

        }

        @Override
        public void onRemoveRemoteStream(String streamId) {
            Logger.logInfo(TAG, "---onRemoveRemoteStream===" + streamId);
            // Example: stream A arrives first, then B with id "b". Removing "b" reattaches A's
            // track to remoteSink; removing any other id makes B the stored stream. In both cases
            // the pending state is cleared. streamId must be non-null.
            if (streamId.equals(remoteStreamId)) {
                remoteStream.videoTracks.get(0).addSink(remoteSink);
            } else {
                remoteStream = previousStream;
            }
            previousStream = null;
            remoteStreamId = "";
        }

        @Override
        public void onPeerError(KurentoPeerManager peerManager) {

        }

        @Override
        public void onPeerClosed() {

        }

        @Override
        public Intent createIntent() {
            return intent;
        }
    }

    /*
        enable or disable the audio track of the remote stream
    */
    public void setRemoteAudioEnabled(boolean isEnabled) {
        // Does nothing until a remote stream is stored; it disables only the first audio track,
        // whereas audioAllowed works through volume.
        if (remoteStream != null) {
            remoteStream.audioTracks.get(0).setEnabled(isEnabled);
        }
    }

    /*
       deal with "incoming signalling" from Kurento server
   */
    public void receivedNewSign(KurentoSignallingBean message) {
        if (this.client != null) {
            this.client.onSignal(message);
        }
    }

    /*
        1> exit this room
        2> release the relative resources and objects
       */
    public boolean stopVideo() {
        // The sinks are detached before the views are released, so frames still arriving from
        // tracks are dropped instead of being drawn into released renderers.
        if (localSink != null) {
            localSink.setTarget(null);
        }
        if (remoteSink != null) {
            remoteSink.setTarget(null);
        }
        if (localView != null) {
            localView.release();
            localView = null;
        }
        if (remoteView != null) {
            remoteView.release();
            remoteView = null;
        }
        localSink = null;
        remoteSink = null;
        // Released after the views that were initialised on its context; the result is whatever
        // the client's closeAllVideos reports.
        eglBase.release();
        return client.closeAllVideos();
    }

    public boolean switchCamera() {
        // Returns the client's isSendingVideo result.
        return client.isSendingVideo();
    }

    /*
       enables or disables the remote video track, then toggles the audio state
       starting from the given value
     */
    public boolean setRemoteVideoEnabled(boolean enabled) {
        // Example: enabled=true sets audioEnabled to true, then toggleAudio turns it false and
        // calls client.setAudioEnabled(false); enabled=false ends with local audio on. The return
        // value always equals the argument.
        videoAllowed = enabled;
        if (remoteStream != null) {
            remoteStream.videoTracks.get(0).setEnabled(enabled);
        }
        audioEnabled = enabled;
        toggleAudio();
        return videoAllowed;
    }

    private void applyMode(int mode) {

        // An unknown mode matches no case and leaves audioAllowed and videoAllowed false and
        // audioEnabled at its initial true.
        switch (mode) {

            case MODE_ALL_ENABLED:
                audioAllowed = true;
                videoAllowed = true;
                audioEnabled = true;
                break;


            case MODE_VIDEO_BLOCKED:
                audioAllowed = true;
                videoAllowed = false;
                audioEnabled = false;
                break;

            case MODE_AUDIO_BLOCKED:
                audioAllowed = false;
                videoAllowed = true;
                audioEnabled = true;
                break;

            case MODE_LOCAL_MUTED:
                audioAllowed = true;
                videoAllowed = true;
                audioEnabled = false;
                break;

            default:
                break;
        }


        // Both views are initialised on the shared EGL context before their sinks point at them.
        remoteView.init(eglBase.getEglBaseContext(), null);
        remoteView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        remoteView.setEnableHardwareScaler(true);

        localView.init(eglBase.getEglBaseContext(), null);
        localView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        localView.setEnableHardwareScaler(true);

        // This initial routing matches localFullScreen's starting value of true.
        remoteSink.setTarget(remoteView);
        localSink.setTarget(localView);


        this.createClient();
        
        // Tapping the remote view swaps the two feeds through toggleFullScreen.
        remoteView.setOnClickListener(this::onLocalViewClick);

        // The size is captured here, before any call to hideViewSize, as the size restoreViewSize
        // returns to; getLayoutParams must not return null.
        ViewGroup.LayoutParams params = remoteView.getLayoutParams();
        savedHeight = params.height;
        savedWidth = params.width;
    }

    private void onLocalViewClick(View v) {
        toggleFullScreen();
    }


    /*
       mute / unmute the local audio through the room client
      */
    public boolean toggleAudio() {
        // Flips the flag and tells the client the new state; the return value is the state after
        // the flip.
        if (audioEnabled) {
            client.setAudioEnabled(false );
            audioEnabled = false;
        } else {
            client.setAudioEnabled(true);
            audioEnabled = true;
        }
        return audioEnabled;
    }

    /*
       exchange remote and local view views
     */
    public boolean toggleFullScreen() {
        // Nothing is swapped when exactly one sink has a target, or while swapAllowed is false.
        if (localSink.getTarget() == null && remoteSink.getTarget() != null) return localFullScreen;
        if (localSink.getTarget() != null && remoteSink.getTarget() == null) return localFullScreen;
        if (!swapAllowed) return localFullScreen;
        // Example: starting from true, the local sink moves to remoteView and the remote sink to
        // localView, and false is returned.
        localFullScreen = !localFullScreen;
        localSink.setTarget(localFullScreen ? localView : remoteView);
        remoteSink.setTarget(localFullScreen ? remoteView : localView);
        Logger.logInfo(TAG, "---isLocalFrameInFullScreen===" + localFullScreen);
        return localFullScreen;
    }

    private void restoreViewSize() {
        // The params object is changed in place on the calling thread, then setLayoutParams is
        // posted with runOnUiThread so the relayout runs on the UI thread.
        ViewGroup.LayoutParams params = remoteView.getLayoutParams();
        params.height = savedHeight;
        params.width = savedWidth;
        activity.runOnUiThread(() -> restoreLayoutParams(params));
    }

    private void restoreLayoutParams(ViewGroup.LayoutParams params) {
        remoteView.setLayoutParams(params);
    }

    private void hideViewSize() {
        ViewGroup.LayoutParams params = remoteView.getLayoutParams();
        // A 1x1 size keeps the view in the layout but makes it practically invisible; the saved
        // size brings it back.
        params.height = 1;
        params.width = 1;
        activity.runOnUiThread(() -> hideLayoutParams(params));
    }

    private void hideLayoutParams(ViewGroup.LayoutParams params) {
        remoteView.setLayoutParams(params);
    }




}
