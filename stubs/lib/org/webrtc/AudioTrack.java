// Stand-in for the WebRTC media engine (org.webrtc; its native library cannot load here): a plain,
// pure-Java audio track.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    private volatile double volume = 1;

    AudioTrack(String id) {
        super(id, AUDIO_TRACK_KIND);
    }

    /**
     * Playback volume of a remote track, 0 to 10.
     */
    public void setVolume(double volume) {
        this.volume = volume;
    }
}
