// Stand-in for the WebRTC media engine (org.webrtc; its native library cannot load here): a plain,
// pure-Java type. No frames are ever made: the stand-in captures, encodes and decodes no media.
package org.webrtc;

public final class VideoFrame {
    private VideoFrame() {
    }
}
