// Stand-in for the WebRTC media engine (org.webrtc; its native library cannot load here): a plain,
// pure-Java renderer options.
package org.webrtc;

public class RendererCommon {
    private RendererCommon() {
    }

    public enum ScalingType {
        SCALE_ASPECT_FIT,
        SCALE_ASPECT_FILL
    }

    /**
     * Renderer callbacks; the stand-in renders no frames, so it has none to report.
     */
    public interface RendererEvents {
    }
}
