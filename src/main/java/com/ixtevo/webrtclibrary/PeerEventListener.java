/*
 * Callbacks through which the peer layer reports local and remote streams, stream removal, peer
 * errors or closing, and per-stream video toggles.
 */
package com.ixtevo.webrtclibrary;

import android.content.Intent;

import org.webrtc.MediaStream;

public interface PeerEventListener {
	void onLocalStream(MediaStream stream);
	void onRemoteStream(MediaStream stream, String remoteId);
	void onRemoveRemoteStream(String remoteId);
	void onPeerError(KurentoPeerManager peer);
	void onPeerClosed();
	void enableVideo(String streamId);
	void disableVideo(String streamId);

	Intent createIntent();

}
