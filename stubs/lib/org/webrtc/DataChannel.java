// Stand-in for the WebRTC media engine (org.webrtc; its native library cannot load here): a plain,
// pure-Java type; the stand-in opens no data channels.
package org.webrtc;

public class DataChannel {
    private DataChannel() {
    }
}
