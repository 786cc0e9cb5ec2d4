/*
 * Relays video frames to a swappable target sink; synchronized methods keep retargeting from
 * interleaving with delivery, and frames are dropped while the target is null.
 */
package com.ixtevo.webrtclibrary;

import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

public class SwitchableVideoSink implements VideoSink {
    public VideoSink target;

    @Override
    synchronized public void onFrame(VideoFrame videoFrame) {
        if (target == null) {
            return;
        }
        target.onFrame(videoFrame);
    }

    synchronized public void setTarget(VideoSink sink) {
        this.target = sink;
    }

    synchronized public VideoSink getTarget() {
        return target;
    }
}
