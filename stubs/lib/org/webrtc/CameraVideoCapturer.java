// Stand-in for the WebRTC media engine (org.webrtc; its native library cannot load here): a plain,
// pure-Java camera capturer.
package org.webrtc;

public interface CameraVideoCapturer extends VideoCapturer {

    /**
     * Moves to the next camera; handler (may be null) hears the outcome.
     */
    void switchCamera(CameraSwitchHandler switchEventsHandler);

    interface CameraSwitchHandler {
        void onCameraSwitchDone(boolean isFrontCamera);

        void onCameraSwitchError(String errorDescription);
    }

    /**
     * Camera events; the stand-in camera opens no device, so it reports none.
     */
    interface CameraEventsHandler {
    }
}
