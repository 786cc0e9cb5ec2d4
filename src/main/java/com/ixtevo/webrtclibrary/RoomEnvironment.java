/*
 * Host services a room connection calls: connection info, view removal, signalling and error
 * callbacks, plus media info, peer listener, EglBase, room listener and the video flag.
 */
package com.ixtevo.webrtclibrary;

import org.webrtc.EglBase;

public interface RoomEnvironment {
	void showConnectionInfo(String str);
	void removeRemoteView(String streamId);
	void handleSignalling(KurentoSignallingBean signal);
	void onVideoError(String errorMsg);
	void onWebSocketDisconnect();

	MediaInfoBean getMediaInfo();

	PeerEventListener getPeerListener();

	EglBase getEglBase();
	IVideoRoomListener getRoomListener();
	Boolean isVideoEnabled();
}
