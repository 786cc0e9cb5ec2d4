// Stand-in for the WebRTC media engine (org.webrtc; its native library cannot load here): a plain,
// pure-Java audio source (the stand-in records no sound).
package org.webrtc;

public class AudioSource {
    AudioSource() {
    }

    public void dispose() {
    }
}
