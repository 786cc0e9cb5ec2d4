package com.ixtevo.webrtclibrary;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.PeerConnection;

/**
 * Shared constants and conversions of the room classes.
 */
public class ConfigAndUtils {
    /**
     * The ICE connection state text after "onIceConnectionChange:" when the connection failed.
     */
    public static final String FAILED = PeerConnection.IceConnectionState.FAILED.name();

    private ConfigAndUtils() {
    }

    /**
     * One ICE server per bean: urls as the server address, username and credential as its login.
     */
    public static List<PeerConnection.IceServer> getIceServer(List<KurentoSignallingBean.IceServersBean> beans) {
        List<PeerConnection.IceServer> iceServers = new ArrayList<>();
        for (KurentoSignallingBean.IceServersBean bean : beans) {
            iceServers.add(PeerConnection.IceServer.builder(bean.getUrls())
                    .setUsername(bean.getUsername())
                    .setPassword(bean.getCredential())
                    .createIceServer());
        }
        return iceServers;
    }
}
