/*
 * Manages the WebRTC peer connections of one local participant. There is a publishing connection
 * that carries camera or screen video and microphone audio, one receiving connection per remote
 * sender keyed by name, and a player connection for a recorded file. Each connection creates an
 * SDP offer, and the SdpObserverImpl success callback routes it to sendLocalSdpInfo or
 * sendPlayerLocalSdpInfo, which send it through the room listener as a signalling bean. Answers
 * and remote candidates return through setRemoteSdp, setPlayerRemoteSdp and setRemoteIceCandidate,
 * while local candidates leave through PeerConnectionObserver.onIceCandidate. The factory built in
 * the constructor is shared by every connection, and closeAndDisposePeerConnection disposes it
 * last.
 */
package com.ixtevo.webrtclibrary;

import android.content.Context;
import android.media.projection.MediaProjection;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpReceiver;
import org.webrtc.ScreenCapturerAndroid;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SoftwareVideoDecoderFactory;
import org.webrtc.SoftwareVideoEncoderFactory;
import org.webrtc.StatsReport;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

import logging.LogBuilder;

public class KurentoPeerManager {
    public static final String TAG = "KurentoPeerManager";
    /**
     * Static, so one worker thread is shared by every instance; closing and camera switching run
     * on it in submission order, off the caller's thread.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    public static final int DEFAULT_WIDTH = 1280;
    public static final int DEFAULT_HEIGHT = 720;
    public static final String FALSE_VALUE = "false";
    public static final String TRUE_VALUE = "true";
    /**
     * Fixed in the constructor; publish passes the same literal to createLocalMediaStream directly
     * rather than reading this field.
     */
    public final String localStreamId;
    public Context context;
    public boolean useScreenCapture;
    public PeerConnectionFactory factory = null;
    public PeerConnection publisherConnection = null;
    public PeerConnection playerConnection = null;
    /**
     * Keyed by remote participant name. prepareReceiveRemoteMedia adds entries, removePeer removes
     * them, and closeAndDisposePeerConnection closes and clears them all; offers, answers and
     * candidates for a remote sender are found here by that name.
     */
    public Map<String, PeerConnection> receivePeerConnections = new HashMap<String, PeerConnection>();
    public MediaStream localStream = null;
    /**
     * Holds the first publisher offer; once set, sendLocalSdpInfo keeps sending this one instead
     * of any newer offer, and closeAndDisposePeerConnection does not reset it.
     */
    public SessionDescription localDescription = null;
    public KurentoRoom listener;
    /**
     * Set by createCameraCapturer to match the chosen device and flipped by switchCamera2.
     */
    public boolean usingFrontCamera = false;
    public VideoCapturer videoCapturer = null;
    public AudioSource audioSource;
    public VideoSource videoSource;
    public int captureWidth = DEFAULT_WIDTH;
    public int captureHeight = DEFAULT_HEIGHT;
    public int captureFps = 30;
    public AudioTrack audioTrack;
    public VideoTrack videoTrack;
    public SurfaceTextureHelper surfaceHelper;
    /**
     * Latched by publishStats when the publisher's video RTT first reads non-zero; nothing here
     * sets it back to false.
     */
    public boolean isVideoConnected = false;


    /**
     * The builder relies on the WebRTC library having been initialized before this constructor
     * runs; both codec factories are software ones, so no hardware encoder or decoder is
     * requested.
     */
    public KurentoPeerManager(KurentoRoom listener, Context context) {
        localStreamId = "1198181";
        this.listener = listener;
        this.context = context;
        SoftwareVideoEncoderFactory encoderFactory = new SoftwareVideoEncoderFactory();
        SoftwareVideoDecoderFactory decoderFactory = new SoftwareVideoDecoderFactory();

        factory = PeerConnectionFactory.builder().setVideoEncoderFactory(encoderFactory).setVideoDecoderFactory(decoderFactory).createPeerConnectionFactory();
    }

    /**
     * publish picks screen capture exactly when createIntent returns non-null, so the intent
     * passed here comes from a second call to the same method.
     */
    private VideoCapturer createScreenCapturer() {
        return new ScreenCapturerAndroid(listener.getRoomListener().getPeerListener().createIntent(), new MediaProjection.Callback() {
            @Override
            public void onStop() {
                super.onStop();
            }
        });
    }

    /**
     * The four mandatory constraints switch on the source's echo cancellation, automatic gain,
     * high-pass filter and noise suppression. The source is kept in a field so
     * closeAndDisposePeerConnection can dispose it.
     */
    private AudioTrack createAudioTrack() {
        MediaConstraints audioConstraints = new MediaConstraints();
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googEchoCancellation", TRUE_VALUE));
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googAutoGainControl", TRUE_VALUE));
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googHighpassFilter", TRUE_VALUE));
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression", TRUE_VALUE));
        audioSource = factory.createAudioSource(audioConstraints);
        audioTrack = factory.createAudioTrack("ARDAMSa" + 0, audioSource);
        audioTrack.setEnabled(true);
        return audioTrack;
    }

    /**
     * Requires videoCapturer to be assigned first, which publish does before calling this. The
     * capturer delivers frames through a SurfaceTextureHelper on the room's shared EGL context,
     * and capture starts at captureWidth by captureHeight at captureFps, 1280x720 at 30 by
     * default.
     */
    private VideoTrack createVideoTrack() {
        // The flag tells the source whether the frames are a screencast, using the value publish
        // just computed.
        videoSource = factory.createVideoSource(useScreenCapture);
        surfaceHelper = SurfaceTextureHelper.create("CaptureThread", listener.getRoomListener().getEglBase().getEglBaseContext());
        videoCapturer.initialize(surfaceHelper, context, videoSource.getCapturerObserver());
        if (useScreenCapture) {
            videoCapturer.startCapture(captureWidth, captureHeight, captureFps);
        } else {
            videoCapturer.startCapture(captureWidth, captureHeight, captureFps);
        }
        videoTrack = factory.createVideoTrack("ARDAMSv" + 0, videoSource);
        // isVideoEnabled returns a nullable Boolean; null leaves the new track enabled, and
        // unboxing happens only after the check.
        if (listener.getRoomListener().isVideoEnabled() != null) {
            videoTrack.setEnabled(listener.getRoomListener().isVideoEnabled());
        }
        return videoTrack;
    }

    /**
     * The nameless observer and SdpObserverImpl(null) mark this as the publisher. Its offer lands
     * in the publish branch of sendLocalSdpInfo, and its candidates go out under the participant's
     * own name.
     */
    private void createPublisherConnection() {
        publisherConnection = factory.createPeerConnection(listener.getConnectionConfig(), new PeerConnectionObserver());
        if (localStream != null) {
            // The stream is attached before createOffer so the offer describes the local audio and
            // video tracks.
            publisherConnection.addStream(localStream);

        }
        publisherConnection.createOffer(new SdpObserverImpl(null), createOfferConstraints());
    }

    /**
     * Shared by publisher, receiver and player offers: each asks to receive audio and video, with
     * DTLS-SRTP key agreement as an optional constraint.
     */
    private MediaConstraints createOfferConstraints() {
        MediaConstraints offerConstraints = new MediaConstraints();
        offerConstraints.optional.add(new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", TRUE_VALUE));
        offerConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", TRUE_VALUE));
        offerConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", TRUE_VALUE));
        return offerConstraints;
    }

    /**
     * The stop request and the UI removal are sent even when no receiving connection exists for
     * the name; only a known name also closes and drops its connection.
     */
    public void removePeer(String name) {
        listener.stopReceiveVideo(name);
        listener.getRoomListener().getPeerListener().onRemoveRemoteStream(name);
        if (receivePeerConnections.containsKey(name)) {
            closeConnection(receivePeerConnections.get(name));
            receivePeerConnections.remove(name);
        }
    }

    /**
     * The file path serves as the peer name for both observers, so the player's offer and
     * candidates are signalled with player set to that path.
     */
    public void startPlayer(String recordFilePath) {
        Logger.logInfo(TAG, "---startPlayRecord===");
        playerConnection = factory.createPeerConnection(listener.getConnectionConfig(),
                new PeerConnectionObserver(recordFilePath, true));
        playerConnection.createOffer(new SdpObserverImpl(recordFilePath, true),
                createOfferConstraints());
    }

    /**
     * Treats the SDP as an answer and needs startPlayer to have created playerConnection first.
     */
    public void setPlayerRemoteSdp(String sdp, String name) {
        LogBuilder.log("---setPlayerRemoteSdpInfo===", sdp, TAG);
        SessionDescription sdpRemote = new SessionDescription(
                SessionDescription.Type.ANSWER, sdp);
        playerConnection.setRemoteDescription(
                new SdpObserverImpl(name, true), sdpRemote);
    }

    /**
     * The null check makes repeated calls do nothing until closeAndDisposePeerConnection clears
     * publisherConnection. Order matters: the capturer is chosen before createVideoTrack uses it,
     * and the stream is built and shown locally before the connection is created with it attached.
     */
    public void publish() {
        if (publisherConnection == null) {
            useScreenCapture = listener.getRoomListener().getPeerListener().createIntent() != null;
            if (!useScreenCapture) {
                videoCapturer = createCameraCapturer(new Camera2Enumerator(listener.getContext()));
            } else {
                videoCapturer = createScreenCapturer();
            }
            createAudioTrack();
            createVideoTrack();
            MediaStream mediaStream = factory.createLocalMediaStream(
                    "1198181");
            if (audioTrack != null) {
                mediaStream.addTrack(audioTrack);
            }
            if (videoTrack != null) {
                mediaStream.addTrack(videoTrack);
            }
            localStream = mediaStream;
            if (localStream != null) {
                listener.getRoomListener().getPeerListener().onLocalStream(localStream);
            }
            createPublisherConnection();
        }

    }

    /**
     * Assumes the local stream holds at least one video track and toggles the first; before
     * publish, the call does nothing.
     */
    public void setLocalVideoEnabled(boolean enabled) {
        if (localStream != null) {
            localStream.videoTracks.get(0).setEnabled(enabled);
        }
    }

    /**
     * An empty or null name means the answer belongs to the publisher, so "" goes to
     * publisherConnection. Any other name is applied to its receiving connection, and answers for
     * unknown names are dropped.
     */
    public void setRemoteSdp(String sdp, String name) {
        SessionDescription sdpRemote = new SessionDescription(SessionDescription.Type.ANSWER, sdp);
        if (TextUtils.isEmpty(name)) {
            Logger.logInfo(TAG, "---setRemoteSdp===name===null");
            publisherConnection.setRemoteDescription(new SdpObserverImpl(null), sdpRemote);
        } else {
            LogBuilder.log("---setRemoteSdp===name===", name, TAG);
            if (receivePeerConnections.containsKey(name)) {
                receivePeerConnections.get(name).setRemoteDescription(new SdpObserverImpl(name), sdpRemote);
            }
        }
    }

    /**
     * Sets the offer as local description and sends a start signal naming the player without
     * waiting for onSetSuccess; failures are only logged by SdpObserverImpl.
     */
    private void sendPlayerLocalSdpInfo(SessionDescription sdp, String name) {
        LogBuilder.log("---sendPlayerLocalSdpInfo===", name, TAG);
        playerConnection.setLocalDescription(new SdpObserverImpl(name, true), sdp);
        KurentoSignallingBean kurentoSignallingBean = new KurentoSignallingBean();
        kurentoSignallingBean.setId(KurentoSignActionType.start.name());
        kurentoSignallingBean.setPlayer(name);
        kurentoSignallingBean.setSdpOffer(sdp.description);
        listener.sendSignal(kurentoSignallingBean);
    }

    /**
     * Both branches share one bean that already carries the room id; only one branch can run
     * because one needs an empty name and the other a non-empty one.
     */
    private void sendLocalSdpInfo(SessionDescription sdp, String name) {
        Logger.logInfo(TAG, "---sendLocalSdpInfo===");
        KurentoSignallingBean kurentoSignallingBean = new KurentoSignallingBean();
        kurentoSignallingBean.setRoom(listener.getMediaInfo().getId());
        if (publisherConnection != null && TextUtils.isEmpty(name)) {
            Logger.logInfo(TAG, "---sendLocalSdpInfo===mPublisherPeerConnection != null && TextUtils.isEmpty(name)");
            // Example: the first publisher offer is stored and set locally; if a second offer
            // arrives, it is neither stored nor set, and the stored first offer is sent again.
            if (localDescription == null) {
                localDescription = sdp;
                publisherConnection.setLocalDescription(new SdpObserverImpl(null), sdp);
            }
            kurentoSignallingBean.setId(KurentoSignActionType.publish.name());
            kurentoSignallingBean.setSdpOffer(localDescription.description);
            listener.sendSignal(kurentoSignallingBean);
        }

        // HashMap allows a null key, so get(null) returns null here instead of throwing. Empty
        // names fall through without sending anything.
        if (receivePeerConnections.get(name) != null && !TextUtils.isEmpty(name)) {
            Logger.logInfo(TAG, "---sendLocalSdpInfo===mRecivePeerConnectionMap.get(name) != null && !TextUtils.isEmpty(name)");
            receivePeerConnections.get(name).setLocalDescription(new SdpObserverImpl(name), sdp);
            kurentoSignallingBean.setId(KurentoSignActionType.receiveVideoFrom.name());
            kurentoSignallingBean.setSdpOffer(sdp.description);
            kurentoSignallingBean.setSender(name);
            listener.sendSignal(kurentoSignallingBean);

        }
    }

    /**
     * Player candidates are tagged only with the player path. Other candidates carry the room id
     * and a name, and the publisher's empty name becomes the participant's own name.
     */
    private void sendIceCandidate(IceCandidate candidate, String name, boolean isPlayer) {
        Logger.logInfo(TAG, "---sendIceCandidate===" + isPlayer + "===IceCandidate===" + candidate);
        KurentoSignallingBean kurentoSignallingBean = new KurentoSignallingBean();
        kurentoSignallingBean.setId(KurentoSignActionType.onIceCandidate.name());
        KurentoSignallingBean.Candidate candi = new KurentoSignallingBean.Candidate(candidate.sdp, candidate.sdpMid, candidate.sdpMLineIndex);
        kurentoSignallingBean.setCandidate(candi);
        if (isPlayer) {
            kurentoSignallingBean.setPlayer(name);
        } else {
            kurentoSignallingBean.setRoom(listener.getMediaInfo().getId());
            kurentoSignallingBean.setName(TextUtils.isEmpty(name) ? listener.getParticipantName() : name);
        }
        listener.sendSignal(kurentoSignallingBean);
    }

    /**
     * Mirrors sendIceCandidate's naming. A name equal to the local participant goes to the
     * publisher, other names go to their receiving connection, and unknown names are ignored.
     * getParticipantName must be non-null because equals is called on it.
     */
    public void setRemoteIceCandidate(String sdpMid, int sdpMLineIndex, String candidate, String name, boolean isPlayer) {
        Logger.logInfo(TAG, "---setRemoteIceCandidate===" + isPlayer);
        IceCandidate iceCandidate = new IceCandidate(sdpMid, sdpMLineIndex, candidate);
        if (isPlayer) {
            playerConnection.addIceCandidate(iceCandidate);
        } else {
            if (listener.getParticipantName().equals(name)) {
                if (publisherConnection != null) {
                    publisherConnection.addIceCandidate(iceCandidate);
                }
            } else {
                if (receivePeerConnections.containsKey(name)) {
                    LogBuilder.log("---setRemoteIceCandidate===mRecivePeerConnectionMap.containsKey(name)===", name, TAG);
                    receivePeerConnections.get(name).addIceCandidate(iceCandidate);
                }
            }

        }
    }

    /**
     * For a name already in the map, no new offer is made; the peer listener is told again with a
     * null stream.
     */
    public void prepareReceiveRemoteMedia(String name) {
        LogBuilder.log("---prepareReceiveRemoteMedia===", name, TAG);
        if (receivePeerConnections.containsKey(name)) {
            listener.getRoomListener().getPeerListener().onRemoteStream(null, name);
        } else {
            PeerConnection receivePeerConnection = factory.createPeerConnection(listener.getConnectionConfig(), new PeerConnectionObserver(name));
            // The connection is stored before createOffer so sendLocalSdpInfo can find it by name
            // when the offer callback arrives.
            receivePeerConnections.put(name, receivePeerConnection);
            receivePeerConnection.createOffer(new SdpObserverImpl(name), createOfferConstraints());
        }
    }

    /**
     * Uses the legacy stats API with a null track selector; the reports reach publishStats later
     * on a WebRTC thread, not on the caller's.
     */
    public void checkPeerConnectionStatus() {
        Logger.logInfo(TAG, "---stats=checkPeerConnectionStatus===");
        if (publisherConnection != null) {
            publisherConnection.getStats(reports -> publishStats(reports), null);
        }

    }

    /**
     * Looks only at outgoing video SSRC reports. An empty RTT value ends the whole scan, not just
     * this report. Example: RTT readings "0", "0", "42", "0" on successive checks leave the flag
     * false twice, latch it at "42", then log an error on the last "0".
     */
    private void publishStats(StatsReport[] reports) {
        Logger.logInfo(TAG, LogBuilder.begin("---stats=publish==statsReports===").append(reports.toString()).toString());
        for (StatsReport report : reports) {
            if (report.type.equals("ssrc") && report.id.contains("_send")) {
                String mediaType = StatsReportUtils.getValue(report.values, "mediaType");
                if (mediaType.equals("video")) {
                    String googRtt = StatsReportUtils.getValue(report.values, "googRtt");
                    if (googRtt.isEmpty()) {
                        return;
                    }
                    Logger.logInfo(TAG, "---stats=time==" + googRtt);
                    Logger.logInfo(TAG, "---stats=isVideoConnected==" + isVideoConnected);
                    if (isVideoConnected) {
                        if (googRtt.equals("0")) {
                            Logger.logError(TAG, "---stats=视频断开了==");
                        }
                    } else {
                        if (!googRtt.equals("0")) {
                            isVideoConnected = true;
                        }
                    }

                }
            }
        }

    }

    /**
     * Returns at once; the actual teardown runs later on the shared executor thread.
     */
    public void closeAsync() {
        EXECUTOR.execute(this::closeAndDisposePeerConnection);
    }

    /**
     * The publisher connection is closed before its sources and capturer are released, and capture
     * is stopped before the capturer is disposed. Receivers and the player follow, and the factory
     * is disposed last because every connection was created from it.
     */
    public void closeAndDisposePeerConnection() {
        Logger.logInfo(TAG, "---closeAndDisposePeerConnection===");
        if (publisherConnection != null) {
            closeConnection(publisherConnection);
            if (audioSource != null) {
                audioSource.dispose();
                audioSource = null;
            }
            if (videoCapturer != null) {
                // stopCapture declares InterruptedException; it is printed and disposal carries on
                // regardless.
                try {
                    videoCapturer.stopCapture();

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                videoCapturer.dispose();
                videoCapturer = null;
            }
            if (videoSource != null) {
                videoSource.dispose();
                videoSource = null;
            }
            if (surfaceHelper != null) {
                surfaceHelper.dispose();
                surfaceHelper = null;
            }
            localStream = null;
            publisherConnection = null;
        }
        if (receivePeerConnections != null) {
            for (Map.Entry<String, PeerConnection> entry : receivePeerConnections.entrySet()) {
                closeConnection(entry.getValue());
            }
            receivePeerConnections.clear();
        }
        if (playerConnection != null) {
            closeConnection(playerConnection);
            playerConnection = null;
        }

        if (factory != null) {
            factory.dispose();
            factory = null;
        }
        // Stops the library's internal tracing process-wide, not only for this instance.
        PeerConnectionFactory.stopInternalTracingCapture();
        PeerConnectionFactory.shutdownInternalTracer();
        context = null;
    }

    /**
     * dispose releases the native connection, so it must not be used after this call.
     */
    private void closeConnection(PeerConnection connection){
        connection.close();
        connection.dispose();
    }

    public Map<String, PeerConnection> getReceivePeerConnections() {
        return receivePeerConnections;
    }

    /**
     * Acts on the publisher only, so publish must have run first.
     */
    public void removeIceCandidates(final IceCandidate[] candidates) {
        publisherConnection.removeIceCandidates(candidates);
    }

    /**
     * Prefers cameras that are not front-facing and falls back to front ones, taking the first
     * that yields a capturer; it returns null if none does. Example: devices ["1" front, "0" back]
     * give "0" with usingFrontCamera false.
     */
    private VideoCapturer createCameraCapturer(CameraEnumerator enumerator) {
        final String[] deviceNames = enumerator.getDeviceNames();
        Logger.logInfo(TAG, "Looking for other cameras.");
        for (String deviceName : deviceNames) {
            if (!enumerator.isFrontFacing(deviceName)) {
                Logger.logInfo(TAG, "Creating other camera capturer." + deviceName);
                CameraVideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);

                if (videoCapturer != null) {
                    usingFrontCamera = false;
                    return videoCapturer;
                }
            }
        }
        for (String deviceName : deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                Logger.logInfo(TAG, "Creating front facing camera capturer." + deviceName);
                CameraVideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);
                if (videoCapturer != null) {
                    usingFrontCamera = true;
                    return videoCapturer;
                }
            }
        }
        return null;
    }

    /**
     * The flag is flipped and returned at once while the real switch runs later on the executor
     * with no result handler. A screen or missing capturer only logs and returns the flag
     * unchanged.
     */
    public boolean switchCamera2() {
        if (videoCapturer instanceof CameraVideoCapturer) {
            EXECUTOR.execute(this::switchCameraInternal);
            return usingFrontCamera ^= true;
        } else {
            Logger.logError(TAG, "Will not switch camera, video caputurer is not a camera");
        }
        return usingFrontCamera;
    }

    private void switchCameraInternal() {
        ((CameraVideoCapturer) videoCapturer).switchCamera(null);
    }

    /**
     * peerName is null for the publisher, the remote name for receivers, and the file path for the
     * player; isPlayer selects the signalling form used for its candidates.
     */
    public class PeerConnectionObserver implements PeerConnection.Observer {
        public String peerName = null;
        public boolean isPlayer = false;

        public PeerConnectionObserver(String name) {
            this.peerName = name;
        }

        public PeerConnectionObserver() {
        }

        public PeerConnectionObserver(String name, boolean isPlayer) {
            LogBuilder.log("---KurentoPeerConnectionObserver===", name, TAG);
            this.peerName = name;
            this.isPlayer = isPlayer;
        }

        @Override
        public void onSignalingChange(PeerConnection.SignalingState signalingState) {
            // Signalling and ICE state changes of every connection are forwarded as text to
            // listener.onVideoReady, whichever connection raised them.
            Logger.logInfo(TAG, LogBuilder.begin("---onSignalingChange===").append(signalingState.toString()).toString());
            if (listener != null) {
                listener.onVideoReady(LogBuilder.begin("onSignalingChange:").append(signalingState.toString()).toString());
            }
        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
            Logger.logInfo(TAG, LogBuilder.begin("---onIceConnectionChange===").append(iceConnectionState.toString()).toString());
            if (listener != null) {
                listener.onVideoReady(LogBuilder.begin("onIceConnectionChange:").append(iceConnectionState.toString()).toString());
            }
        }

        @Override
        public void onIceConnectionReceivingChange(boolean b) {
            Logger.logInfo(TAG, "---onIceConnectionReceivingChange===" + b);
        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
            Logger.logInfo(TAG, LogBuilder.begin("---onIceGatheringChange===").append(iceGatheringState.toString()).toString());
        }

        @Override
        public void onIceCandidate(IceCandidate iceCandidate) {
            Logger.logInfo(TAG, LogBuilder.begin("---onIceCandidate===").append(iceCandidate.toString()).toString());
            sendIceCandidate(iceCandidate, peerName, isPlayer);
        }

        @Override
        public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
            Logger.logInfo(TAG, "---onIceCandidatesRemoved===");
        }

        @Override
        public void onAddStream(MediaStream mediaStream) {
            Logger.logInfo(TAG, "---onAddStream===" + mediaStream);
            // For the publisher's observer, peerName is null, so the stream is reported without a
            // name.
            listener.getRoomListener().getPeerListener().onRemoteStream(mediaStream, peerName);
        }

        @Override
        public void onRemoveStream(MediaStream mediaStream) {
            Logger.logInfo(TAG, "---onRemoveStream===" + mediaStream);
        }

        @Override
        public void onDataChannel(DataChannel dataChannel) {
            Logger.logInfo(TAG, "---onDataChannel===");
        }

        @Override
        public void onRenegotiationNeeded() {
            Logger.logInfo(TAG, "---onRenegotiationNeeded===");
        }

        @Override
        public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
            Logger.logInfo(TAG, LogBuilder.begin("---onAddTrack===").append(rtpReceiver.toString()).toString());
        }
    }

    /**
     * One type serves both offer creation and description setting; only onCreateSuccess acts, and
     * set or create failures are merely logged, so nothing retries or reports them.
     */
    public class SdpObserverImpl implements SdpObserver {
        public String name = null;
        public boolean isPlayer = false;

        public SdpObserverImpl(String name) {
            this.name = name;
        }

        public SdpObserverImpl(String name, boolean isPlayer) {
            this.name = name;
            this.isPlayer = isPlayer;
        }

        @Override
        public void onCreateSuccess(SessionDescription sessionDescription) {
            Logger.logInfo(TAG, LogBuilder.begin("---onCreateSuccess===isPlayer===").append(isPlayer).toString());
            if (isPlayer) {
                sendPlayerLocalSdpInfo(sessionDescription, name);
            } else {
                sendLocalSdpInfo(sessionDescription, name);
            }
        }

        @Override
        public void onSetSuccess() {
            Logger.logInfo(TAG, "---onSetSuccess===");
        }

        @Override
        public void onCreateFailure(String s) {
            LogBuilder.log("---onCreateFailure===", s, TAG);
        }

        @Override
        public void onSetFailure(String s) {
            LogBuilder.log("---onSetFailure===", s, TAG);
        }
    }
}
