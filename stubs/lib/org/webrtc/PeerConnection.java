// Stand-in for the WebRTC media engine (org.webrtc; its native library cannot load here): a plain,
// pure-Java peer connection that negotiates SDP and nothing else. It has no network transport:
// it gathers no ICE candidates, connects to no one and moves no media.
// - createOffer answers onCreateSuccess with an offer describing the local tracks (Plan B style
//   a=ssrc lines) and the receive directions the constraints ask for.
// - setLocalDescription / setRemoteDescription move the signaling state as the engine does and
//   answer onSetSuccess, or onSetFailure when called in the wrong state.
// - A remote description whose audio/video sections send media (sendrecv/sendonly) makes the
//   remote stream and its tracks, reported by onAddStream and onAddTrack; no frames ever arrive.
// - addStream works only with SdpSemantics.PLAN_B, as in the engine.
// Observer callbacks run on one shared "signaling_thread".
package org.webrtc;

import android.util.Log;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class PeerConnection {
    private static final String TAG = "PeerConnection";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final RTCConfiguration config;
    private final Observer observer;
    private final List<MediaStream> localStreams = new ArrayList<>();
    private final Map<MediaStreamTrack, Long> ssrcs = new HashMap<>();
    private final Map<String, MediaStream> remoteStreams = new LinkedHashMap<>();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private final long sessionId = RANDOM.nextLong() & Long.MAX_VALUE;
    private final String cname = randomToken(16);
    private int sessionVersion = 1;
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private SignalingState signalingState = SignalingState.STABLE;
    private boolean closed;

    PeerConnection(RTCConfiguration config, Observer observer) {
        this.config = config;
        this.observer = observer;
    }

    public boolean addStream(MediaStream stream) {
        synchronized (this) {
            if (config.sdpSemantics != SdpSemantics.PLAN_B) {
                Log.e(TAG, "addStream is only available with Plan B SdpSemantics. Please use addTrack instead.");
                return false;
            }
            if (closed || localStreams.contains(stream)) {
                return false;
            }
            // Fires no onRenegotiationNeeded, whereas the engine signals that renegotiation is
            // needed after a stream is added.
            localStreams.add(stream);
            return true;
        }
    }

    public void createOffer(final SdpObserver sdpObserver, final MediaConstraints constraints) {
        PeerConnectionFactory.SIGNALING_THREAD.execute(() -> {
            String offer;
            synchronized (this) {
                offer = closed ? null : buildOffer(constraints);
            }
            if (offer == null) {
                sdpObserver.onCreateFailure("CreateOffer failed because the session was shut down");
            } else {
                sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, offer));
            }
        });
    }

    public void setLocalDescription(final SdpObserver sdpObserver, final SessionDescription sdp) {
        PeerConnectionFactory.SIGNALING_THREAD.execute(() -> apply(sdpObserver, sdp, true));
    }

    public void setRemoteDescription(final SdpObserver sdpObserver, final SessionDescription sdp) {
        PeerConnectionFactory.SIGNALING_THREAD.execute(() -> apply(sdpObserver, sdp, false));
    }

    /**
     * Keeps a remote candidate; false (as in the engine) while there is no remote description.
     */
    public boolean addIceCandidate(final IceCandidate candidate) {
        return onSignalingThread(() -> {
            synchronized (this) {
                if (closed || remoteDescription == null) {
                    Log.e(TAG, "addIceCandidate: ICE candidates can't be added without any remote session description.");
                    return false;
                }
                // Keeps the candidate without parsing its sdp line, whereas the engine returns
                // false for a candidate it cannot parse.
                remoteCandidates.add(candidate);
                return true;
            }
        });
    }

    public boolean removeIceCandidates(final IceCandidate[] candidates) {
        return onSignalingThread(() -> {
            synchronized (this) {
                for (IceCandidate candidate : candidates) {
                    for (int i = remoteCandidates.size() - 1; i >= 0; i--) {
                        IceCandidate kept = remoteCandidates.get(i);
                        if (kept.sdp.equals(candidate.sdp) && kept.sdpMLineIndex == candidate.sdpMLineIndex) {
                            remoteCandidates.remove(i);
                        }
                    }
                }
                return !closed;
            }
        });
    }

    /**
     * Reports one "ssrc" report per local track this connection sends (only track's if given).
     * Nothing has been sent or measured, so the reports carry no traffic or RTT values.
     */
    public boolean getStats(final StatsObserver statsObserver, final MediaStreamTrack track) {
        PeerConnectionFactory.SIGNALING_THREAD.execute(() -> {
            List<StatsReport> reports = new ArrayList<>();
            double now = System.currentTimeMillis();
            synchronized (this) {
                for (MediaStream stream : localStreams) {
                    for (MediaStreamTrack sent : tracksOf(stream)) {
                        if (track != null && track != sent) {
                            continue;
                        }
                        long ssrc = ssrcOf(sent);
                        reports.add(new StatsReport("ssrc_" + ssrc + "_send", "ssrc", now, new StatsReport.Value[]{
                                new StatsReport.Value("ssrc", String.valueOf(ssrc)),
                                new StatsReport.Value("googTrackId", sent.id()),
                                new StatsReport.Value("mediaType", sent.kind())
                        }));
                    }
                }
            }
            statsObserver.onComplete(reports.toArray(new StatsReport[0]));
        });
        return true;
    }

    /**
     * Fires no observer callback, whereas the engine reports the move to CLOSED through
     * onSignalingChange.
     */
    public void close() {
        synchronized (this) {
            closed = true;
            signalingState = SignalingState.CLOSED;
        }
    }

    public void dispose() {
        // Only closes; the library's dispose also removes and disposes the local streams added
        // with addStream and frees the native connection.
        close();
    }

    private void apply(SdpObserver sdpObserver, SessionDescription sdp, boolean local) {
        SignalingState next;
        boolean stateChanged;
        List<MediaStream> addedStreams = new ArrayList<>();
        List<MediaStreamTrack> addedTracks = new ArrayList<>();
        List<MediaStream> addedTrackStreams = new ArrayList<>();
        String error = null;
        synchronized (this) {
            // The SDP text itself is never checked, so any description is accepted in an allowed
            // state, whereas the engine parses it and fails the call on malformed or unsupported
            // SDP.
            next = closed ? null : nextState(local, sdp.type);
            if (next == null) {
                error = "Failed to set " + (local ? "local " : "remote ") + sdp.type.name().toLowerCase(Locale.ROOT)
                        + " sdp: Called in wrong state: " + signalingState;
            } else if (local) {
                localDescription = sdp;
            } else {
                remoteDescription = sdp;
                readRemoteStreams(sdp.description, addedStreams, addedTracks, addedTrackStreams);
            }
            stateChanged = next != null && next != signalingState;
            if (next != null) {
                signalingState = next;
            }
        }
        if (error != null) {
            sdpObserver.onSetFailure(error);
            return;
        }
        if (stateChanged) {
            observer.onSignalingChange(next);
        }
        // Fired under either SdpSemantics value, whereas the engine no longer calls onAddStream
        // with Unified Plan.
        for (MediaStream stream : addedStreams) {
            observer.onAddStream(stream);
        }
        for (int i = 0; i < addedTracks.size(); i++) {
            observer.onAddTrack(new RtpReceiver(addedTracks.get(i)), new MediaStream[]{addedTrackStreams.get(i)});
        }
        sdpObserver.onSetSuccess();
    }

    /**
     * The signaling state after applying a description, or null if it can't be applied now.
     */
    private SignalingState nextState(boolean local, SessionDescription.Type type) {
        SignalingState s = signalingState;
        if (local) {
            switch (type) {
                case OFFER:
                    return s == SignalingState.STABLE || s == SignalingState.HAVE_LOCAL_OFFER ? SignalingState.HAVE_LOCAL_OFFER : null;
                case PRANSWER:
                    return s == SignalingState.HAVE_REMOTE_OFFER || s == SignalingState.HAVE_LOCAL_PRANSWER ? SignalingState.HAVE_LOCAL_PRANSWER : null;
                default:
                    return s == SignalingState.HAVE_REMOTE_OFFER || s == SignalingState.HAVE_LOCAL_PRANSWER ? SignalingState.STABLE : null;
            }
        }
        switch (type) {
            case OFFER:
                return s == SignalingState.STABLE || s == SignalingState.HAVE_REMOTE_OFFER ? SignalingState.HAVE_REMOTE_OFFER : null;
            case PRANSWER:
                return s == SignalingState.HAVE_LOCAL_OFFER || s == SignalingState.HAVE_REMOTE_PRANSWER ? SignalingState.HAVE_REMOTE_PRANSWER : null;
            default:
                return s == SignalingState.HAVE_LOCAL_OFFER || s == SignalingState.HAVE_REMOTE_PRANSWER ? SignalingState.STABLE : null;
        }
    }

    /**
     * The offer has no ICE credentials, DTLS fingerprint or candidates and names one codec per
     * kind, so the engine would not accept it as a remote description.
     */
    private String buildOffer(MediaConstraints constraints) {
        boolean receiveAudio = constraints != null && constraints.isTrue("OfferToReceiveAudio");
        boolean receiveVideo = constraints != null && constraints.isTrue("OfferToReceiveVideo");
        StringBuilder audio = new StringBuilder();
        StringBuilder video = new StringBuilder();
        boolean hasAudio = mediaSection(audio, MediaStreamTrack.AUDIO_TRACK_KIND, 111, "opus/48000/2", receiveAudio);
        boolean hasVideo = mediaSection(video, MediaStreamTrack.VIDEO_TRACK_KIND, 96, "VP8/90000", receiveVideo);

        StringBuilder sdp = new StringBuilder();
        sdp.append("v=0\r\n");
        sdp.append("o=- ").append(sessionId).append(' ').append(++sessionVersion).append(" IN IP4 127.0.0.1\r\n");
        sdp.append("s=-\r\n");
        sdp.append("t=0 0\r\n");
        if (hasAudio || hasVideo) {
            sdp.append("a=group:BUNDLE").append(hasAudio ? " audio" : "").append(hasVideo ? " video" : "").append("\r\n");
        }
        sdp.append("a=msid-semantic: WMS");
        for (MediaStream stream : localStreams) {
            sdp.append(' ').append(stream.getId());
        }
        sdp.append("\r\n");
        sdp.append(audio).append(video);
        return sdp.toString();
    }

    /**
     * Writes the m= section of one kind: sending if a local stream has tracks of that kind,
     * receiving if asked to. Returns false (and writes nothing) if it does neither.
     */
    private boolean mediaSection(StringBuilder out, String kind, int payloadType, String codec, boolean receive) {
        List<MediaStream> streams = new ArrayList<>();
        List<MediaStreamTrack> tracks = new ArrayList<>();
        for (MediaStream stream : localStreams) {
            for (MediaStreamTrack track : tracksOf(stream)) {
                if (track.kind().equals(kind)) {
                    streams.add(stream);
                    tracks.add(track);
                }
            }
        }
        boolean send = !tracks.isEmpty();
        if (!send && !receive) {
            return false;
        }
        out.append("m=").append(kind).append(" 9 UDP/TLS/RTP/SAVPF ").append(payloadType).append("\r\n");
        out.append("c=IN IP4 0.0.0.0\r\n");
        out.append("a=mid:").append(kind).append("\r\n");
        out.append(send && receive ? "a=sendrecv" : send ? "a=sendonly" : "a=recvonly").append("\r\n");
        out.append("a=rtcp-mux\r\n");
        out.append("a=rtpmap:").append(payloadType).append(' ').append(codec).append("\r\n");
        for (int i = 0; i < tracks.size(); i++) {
            long ssrc = ssrcOf(tracks.get(i));
            String streamId = streams.get(i).getId();
            String trackId = tracks.get(i).id();
            out.append("a=ssrc:").append(ssrc).append(" cname:").append(cname).append("\r\n");
            out.append("a=ssrc:").append(ssrc).append(" msid:").append(streamId).append(' ').append(trackId).append("\r\n");
            out.append("a=ssrc:").append(ssrc).append(" mslabel:").append(streamId).append("\r\n");
            out.append("a=ssrc:").append(ssrc).append(" label:").append(trackId).append("\r\n");
        }
        return true;
    }

    /**
     * Finds the streams and tracks a remote description sends (a=msid or a=ssrc ... msid lines of
     * sendrecv/sendonly audio and video sections; "default" when a section names none) and adds
     * the ones not seen before.
     */
    private void readRemoteStreams(String description, List<MediaStream> addedStreams,
                                   List<MediaStreamTrack> addedTracks, List<MediaStream> addedTrackStreams) {
        if (description == null) {
            return;
        }
        List<String[]> sections = new ArrayList<>();
        String kind = null;
        String direction = "sendrecv";
        List<String[]> msids = new ArrayList<>();
        for (String rawLine : (description + "\nm=end").split("\n")) {
            String line = rawLine.trim();
            if (line.startsWith("m=")) {
                if (("audio".equals(kind) || "video".equals(kind))
                        && ("sendrecv".equals(direction) || "sendonly".equals(direction))) {
                    if (msids.isEmpty()) {
                        msids.add(new String[]{"default", "default" + kind.charAt(0) + "0"});
                    }
                    for (String[] msid : msids) {
                        sections.add(new String[]{kind, msid[0], msid[1]});
                    }
                }
                int space = line.indexOf(' ');
                kind = space > 2 ? line.substring(2, space) : line.substring(2);
                direction = "sendrecv";
                msids = new ArrayList<>();
            } else if (line.equals("a=sendrecv") || line.equals("a=sendonly") || line.equals("a=recvonly")
                    || line.equals("a=inactive")) {
                direction = line.substring(2);
            } else if (line.startsWith("a=msid:")) {
                addMsid(msids, line.substring("a=msid:".length()));
            } else if (line.startsWith("a=ssrc:") && line.contains(" msid:")) {
                addMsid(msids, line.substring(line.indexOf(" msid:") + " msid:".length()));
            }
        }
        for (String[] section : sections) {
            MediaStream stream = remoteStreams.get(section[1]);
            if (stream == null) {
                stream = new MediaStream(section[1]);
                remoteStreams.put(section[1], stream);
                addedStreams.add(stream);
            }
            boolean known = false;
            for (MediaStreamTrack track : tracksOf(stream)) {
                known |= track.id().equals(section[2]);
            }
            if (known) {
                continue;
            }
            MediaStreamTrack track;
            if (MediaStreamTrack.AUDIO_TRACK_KIND.equals(section[0])) {
                AudioTrack audioTrack = new AudioTrack(section[2]);
                stream.addTrack(audioTrack);
                track = audioTrack;
            } else {
                VideoTrack videoTrack = new VideoTrack(section[2]);
                stream.addTrack(videoTrack);
                track = videoTrack;
            }
            addedTracks.add(track);
            addedTrackStreams.add(stream);
        }
    }

    private static void addMsid(List<String[]> msids, String value) {
        String[] parts = value.trim().split("\\s+");
        if (parts.length == 2 && !"-".equals(parts[0])) {
            for (String[] msid : msids) {
                if (msid[0].equals(parts[0]) && msid[1].equals(parts[1])) {
                    return;
                }
            }
            msids.add(parts);
        }
    }

    private static List<MediaStreamTrack> tracksOf(MediaStream stream) {
        List<MediaStreamTrack> tracks = new ArrayList<>(stream.audioTracks);
        tracks.addAll(stream.videoTracks);
        return Collections.unmodifiableList(tracks);
    }

    private long ssrcOf(MediaStreamTrack track) {
        Long ssrc = ssrcs.get(track);
        if (ssrc == null) {
            ssrc = (long) (RANDOM.nextInt(Integer.MAX_VALUE - 1) + 1);
            ssrcs.put(track, ssrc);
        }
        return ssrc;
    }

    private static String randomToken(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        StringBuilder token = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            token.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return token.toString();
    }

    /**
     * Runs a call on the signaling thread and waits for it, so it is ordered after the
     * descriptions already queued.
     */
    private static boolean onSignalingThread(Callable<Boolean> call) {
        if (Thread.currentThread() == PeerConnectionFactory.signalingThread) {
            try {
                return call.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        Future<Boolean> result = PeerConnectionFactory.SIGNALING_THREAD.submit(call);
        try {
            return result.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        } catch (ExecutionException e) {
            throw new RuntimeException(e.getCause());
        }
    }

    public enum SdpSemantics {
        PLAN_B,
        UNIFIED_PLAN
    }

    public enum SignalingState {
        STABLE,
        HAVE_LOCAL_OFFER,
        HAVE_LOCAL_PRANSWER,
        HAVE_REMOTE_OFFER,
        HAVE_REMOTE_PRANSWER,
        CLOSED
    }

    public enum IceConnectionState {
        NEW,
        CHECKING,
        CONNECTED,
        COMPLETED,
        FAILED,
        DISCONNECTED,
        CLOSED
    }

    public enum IceGatheringState {
        NEW,
        GATHERING,
        COMPLETE
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        /** As in the engine, Unified Plan unless set; addStream needs PLAN_B. */
        public SdpSemantics sdpSemantics = SdpSemantics.UNIFIED_PLAN;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        private IceServer(List<String> urls, String username, String password) {
            this.urls = urls;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String uri) {
            return new Builder(Collections.singletonList(uri));
        }

        @Override
        public String toString() {
            return urls + " [" + username + ":" + password + "]";
        }

        public static class Builder {
            private final List<String> urls;
            private String username = "";
            private String password = "";

            private Builder(List<String> urls) {
                this.urls = urls;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(urls, username, password);
            }
        }
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);
    }
}
