// Stand-in for the WebRTC media engine (org.webrtc; its native library cannot load here): a plain,
// pure-Java software video decoder factory (nothing is decoded here).
package org.webrtc;

public class SoftwareVideoDecoderFactory {
}
