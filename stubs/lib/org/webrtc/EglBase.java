// Stand-in for the WebRTC media engine (org.webrtc; its native library cannot load here): a plain,
// pure-Java EGL context holder; there is no GL here, so it holds nothing to draw with.
package org.webrtc;

public class EglBase {
    private final Context context = new Context();

    private EglBase() {
    }

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return context;
    }

    public void release() {
    }

    /**
     * The shared context that renderers and capture helpers are created with.
     */
    public static class Context {
        Context() {
        }
    }
}
