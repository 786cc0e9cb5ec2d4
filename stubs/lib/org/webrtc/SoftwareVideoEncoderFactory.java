// Stand-in for the WebRTC media engine (org.webrtc; its native library cannot load here): a plain,
// pure-Java software video encoder factory (nothing is encoded here).
package org.webrtc;

public class SoftwareVideoEncoderFactory {
}
