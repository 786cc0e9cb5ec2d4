// Stand-in for the WebRTC media engine (org.webrtc; its native library cannot load here): a plain,
// pure-Java audio or video track (it carries no media).
package org.webrtc;

public class MediaStreamTrack {
    static final String AUDIO_TRACK_KIND = "audio";
    static final String VIDEO_TRACK_KIND = "video";
    private final String id;
    private final String kind;
    private volatile boolean enabled = true;

    MediaStreamTrack(String id, String kind) {
        this.id = id;
        this.kind = kind;
    }

    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }

    String id() {
        return id;
    }

    String kind() {
        return kind;
    }

    @Override
    public String toString() {
        return kind + " track " + id + (enabled ? "" : " (disabled)");
    }
}
