// Stand-in for the WebRTC media engine (org.webrtc; its native library cannot load here): a plain,
// pure-Java type that video sources hand to capturers. The stand-in capturers deliver no frames to it.
package org.webrtc;

public interface CapturerObserver {
}
