/*
 * Runs a video room UI: it puts a 6×6 GridLayout of ItemSurfaceView tiles into a FrameLayout and
 * creates a KurentoRoom that reports streams through LocalPeerListener and RoomEnvironmentImpl.
 * Each stream's first video track reaches its tile through a SwitchableVideoSink. Remote streams
 * live in the static remoteStreams map, and their tiles and sinks live in maps under the same
 * stream id; view changes are posted to the given Handler. Clicking a tile toggles a full-screen
 * renderer over the grid, and long-clicking one in document-camera mode offers to block its
 * publisher. release2 tears everything down.
 */
package com.ixtevo.webrtclibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import java.util.HashMap;
import java.util.Map;

import org.webrtc.EglBase;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;

public class VideoRoom implements OnItemSurfaceViewVoiceSwitchListener {

	public static final String FULL_TAG = "fullTag";

	private static final String LOG_TAG = "CommandVideoRoom";

	/**
	 * Top-left {row, column} cells for up to four tiles that each span 3×3 cells of the 6×6 grid,
	 * giving a 2×2 layout.
	 */
	private static final int[][] SMALL_GRID_POSITIONS = new int[][]{
		{0, 0},
		{0, 3},
		{3, 0},
		{3, 3}};
	/**
	 * Top-left cells for up to nine tiles that each span 2×2 cells, giving a 3×3 layout.
	 */
	private static final int[][] LARGE_GRID_POSITIONS = new int[][]{
		{0, 0},
		{0, 2},
		{0, 4},
		{2, 0},
		{2, 2},
		{2, 4},
		{4, 0},
		{4, 2},
		{4, 4}};
	/**
	 * Row and column count of the grid and the divisor for tile sizes; it is also the video limit
	 * outside document-camera mode.
	 */
	private static final int GRID_COUNT = 6;

	/**
	 * Static, so it is shared by every VideoRoom instance and keeps its entries until they are
	 * removed or cleared.
	 */
	public static HashMap<String, MediaStream> remoteStreams = new HashMap<>();

	private Handler handler;

	private Context context;
	/**
	 * 7 in document-camera mode and 6 otherwise; several methods test for 7 to detect that mode.
	 */
	private int videoLimit;
	/**
	 * False in document-camera mode until resumeVideo resumes the peers; it gates every use of
	 * localStream.
	 */
	private boolean localStreamEnabled;
	private boolean videoEnabled = true;

	private VideoRoom.LocalPeerListener localListener;
	private IVideoRoomListener roomListener;
	private FrameLayout container;
	private MediaStream localStream;
	private EglBase eglBase;
	private KurentoRoom connection;
	private MediaInfoBean mediaInfo;

	private GridLayout gridLayout;
	private HashMap<String, ItemSurfaceView> remoteItemViews = new HashMap<>();
	private SurfaceViewRenderer localRenderer;
	private HashMap<String, SwitchableVideoSink> remoteSinks = new HashMap<>();
	private SwitchableVideoSink localSink = new SwitchableVideoSink();
	private SwitchableVideoSink fullSink = new SwitchableVideoSink();
	private SurfaceViewRenderer fullRenderer;
	/**
	 * Id of the stream feeding the full-screen renderer; an empty value means the local stream.
	 */
	private String fullStreamId;
	private String selfId;
	private ItemSurfaceView localItemView;
	private int gridWidth;
	private int gridHeight;
	/**
	 * Cells each tile spans: 3 while there are at most four tiles, 2 beyond that.
	 */
	private int spanSize = 3;

	public VideoRoom(MediaInfoBean mediaInfo,
		FrameLayout container,
		IVideoRoomListener roomListener,
		Handler handler,
		Boolean isDocumentCameraMode,
		String studentId) {
		this.mediaInfo = mediaInfo;
		this.roomListener = roomListener;
		// This context is cast to Activity later in the constructor, so the listener must return
		// an Activity.
		this.context = this.roomListener.getContext();
		this.eglBase = EglBase.create();
		this.container = container;
		this.handler = handler;
		// Document-camera mode allows 7 videos and starts with no local stream and no local tile.
		this.videoLimit = isDocumentCameraMode ? 7 : GRID_COUNT;
		this.localStreamEnabled = !isDocumentCameraMode;
		this.selfId = studentId;

		//把container layout变成GridLayout
		initGridLayout();
		if(!isDocumentCameraMode){
			addLocalViewToGrid();
		}

		//初始化KurentoRoom
		initPeerConnection();

		((Activity) this.context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	public void startConnection(){
		connection.showSelectDialog();
	}

	/**
	 * 在handler线程中添加远程视频view
	 */
	private void postAddRemoteView(final String streamId, MediaStream mediaStream) {
		Logger.logInfo(LOG_TAG, "---addRemoteSurfaceView===" + streamId);
		// The publisher name is looked up on the calling thread before posting, and it becomes the
		// tile label.
		final String publisher = connection.getPublisherOf(streamId);
		handler.post(() -> addRemoteView(streamId, publisher, mediaStream));
	}

	/**
	 * 添加远程视频view
	 */
	private void addRemoteView(String streamId, String nickName, MediaStream mediaStream) {
		// A stream carrying the viewer's own id also toggles the full-screen overlay;
		// onRemoteStream has already stored it in remoteStreams.
		if(streamId.equals(selfId)){
			setSurfaceViewToFull(streamId);
		}

		//添加ItemSurfaceView
		ItemSurfaceView itemSurfaceView = new ItemSurfaceView(context, eglBase, nickName, streamId, this);
		// Tile size is cell size times span, using integer division; for example, with a height of
		// 1000 and span 3, 1000 / 6 = 166, and 166 × 3 = 498.
		itemSurfaceView.setViewSize(gridHeight / GRID_COUNT * spanSize, gridWidth / GRID_COUNT * spanSize);
		// createGridLayoutParams is evaluated before addView runs, so its count leaves out the new
		// tile.
		gridLayout.addView(itemSurfaceView, createGridLayoutParams());
		remoteItemViews.put(streamId, itemSurfaceView);

		//添加远程sink
		SwitchableVideoSink remoteSink = new SwitchableVideoSink();
		remoteSink.setTarget(itemSurfaceView.getSurfaceViewRenderer());
		// Only the first video track is drawn, if the stream has one.
		if (mediaStream.videoTracks.size() > 0) {
			mediaStream.videoTracks.get(0).addSink(remoteSink);
		}
		remoteSinks.put(streamId, remoteSink);

		// All tiles are laid out again because the fifth tile switches every tile from span 3 to
		// span 2.
		refreshGridLayout();
	}

	/**
	 * 移除远程视频view
	 */
	private void removeRemoteViewLater(final String streamId) {
		//移除远程视频view
		handler.post(() -> removeRemoteView(streamId));
	}

	public boolean isMediaReady() {
		return connection.isSendingVideo();
	}

	public boolean resumeVideo() {
		// Video is marked enabled unless the limit is 7, and this is set even when the method goes
		// on to return false.
		videoEnabled = videoLimit != 7;

		// Returns false when the connection reports no room for another video.
		if(!connection.canAddVideo()){
			return false;
		}


		// Peers are resumed only once; later calls find localStreamEnabled true and skip this
		// step.
		if (connection != null && !localStreamEnabled) {
			connection.resumePeers();
			localStreamEnabled = true;
		}
		return true;
	}

	/**
	 * 断开通信
	 */
	public boolean release2(){
		//对媒体流和sink进行dispose
		if (remoteStreams.size() > 0) {
			Logger.logInfo(LOG_TAG,"---mRemoteStreamMap.size() > 0===" + remoteStreams.size());
			remoteStreams.clear();
		}

		// Every sink is detached before the renderers it points at are released.
		if (fullSink != null)fullSink.setTarget(null);
		for (Map.Entry<String, SwitchableVideoSink> item : remoteSinks.entrySet()) {
			item.getValue().setTarget(null);
		}
		if (localSink != null)localSink.setTarget(null);

		if (fullRenderer != null){
			fullRenderer.release();
			fullRenderer = null;
		}
		for (Map.Entry<String, ItemSurfaceView> item : remoteItemViews.entrySet()) {
			item.getValue().getSurfaceViewRenderer().release();
			item.setValue(null);
		}
		if (localRenderer != null){
			localRenderer.release();
			localRenderer = null;
		}

		fullSink = null;
		localSink = null;
		// The EglBase is released only after every renderer created on its context has been
		// released.
		eglBase.release();
		container.removeAllViews();
		// The return value is whatever closing the connection's videos reports.
		return connection.closeAllVideos();
	}

	private void enableRemoteAudio(String streamId){
		Logger.logInfo(LOG_TAG,"---setCacheRemoteStreamEnable===" + remoteStreams.size());
		// Only the first audio track is toggled, and only when the stream also has a video track;
		// unknown ids are ignored.
		if(remoteStreams.containsKey(streamId) && remoteStreams.get(streamId).videoTracks.size() > 0 && remoteStreams.get(streamId).audioTracks.size() > 0){
			remoteStreams.get(streamId).audioTracks.get(0).setEnabled(true);
		}
	}

	private void disableRemoteAudio(String streamId){
		Logger.logInfo(LOG_TAG,"---setCacheRemoteStreamDisable===" + remoteStreams.size());
		if(remoteStreams.containsKey(streamId) && remoteStreams.get(streamId).videoTracks.size() > 0 && remoteStreams.get(streamId).audioTracks.size() > 0){
			remoteStreams.get(streamId).audioTracks.get(0).setEnabled(false);
		}
	}

	/**
	 * 把container layout变成GridLayout
	 */
	private void initGridLayout(){
		// These are the container's last measured sizes; if it has not been measured yet, both are
		// 0 and every tile size computed from them is 0.
		gridHeight = container.getMeasuredHeight();
		gridWidth = container.getMeasuredWidth();
		Logger.logInfo(LOG_TAG,"---mGridHight===" + gridHeight);
		Logger.logInfo(LOG_TAG,"---mGridWidth===" + gridWidth);

		gridLayout = new GridLayout(context);
		gridLayout.setRowCount(GRID_COUNT);
		gridLayout.setColumnCount(GRID_COUNT);
		container.addView(gridLayout);

		// The local tile has an empty name and id, so its label and switch are hidden and its tag
		// is empty.
		localItemView = new ItemSurfaceView(context, eglBase, "", "", this);
		localRenderer = localItemView.getSurfaceViewRenderer();
		// The local sink targets the tile now, and frames start once onLocalStream attaches it to
		// the local video track.
		localSink.setTarget(localRenderer);
	}

	/**
	 * 把本地视频view添加到grid中
	 */
	private void addLocalViewToGrid(){
		// The local tile always starts in the first small cell, and refreshGridLayout later moves
		// it according to its child index.
		GridLayout.Spec rowSpec = GridLayout.spec(SMALL_GRID_POSITIONS[0][0], spanSize);
		GridLayout.Spec columnSpec = GridLayout.spec(SMALL_GRID_POSITIONS[0][1], spanSize);
		GridLayout.LayoutParams layoutSmallParams = new GridLayout.LayoutParams(rowSpec, columnSpec);
		// Index 0 keeps the local tile first.
		gridLayout.addView(localItemView, 0, layoutSmallParams);
	}

	/**
	 * 初始化KurentoRoom
	 */
	private void initPeerConnection(){
		// KurentoRoom receives the video limit and a RoomEnvironmentImpl through which it calls
		// back into this room.
		connection = new KurentoRoom(context, videoLimit, new RoomEnvironmentImpl());
		PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
		connection.initPeerFactory(options);
	}

	private void fireVideoStart() {
		if (roomListener != null) {
			roomListener.videoOnStart();
		}
	}

	private void setSurfaceViewToFull(String streamId){
		Logger.logInfo(LOG_TAG, "---setSurfaceViewToFull===" + streamId);
		//如果有，删除
		for(int i = 0; i < container.getChildCount(); i++){
			// A child tagged FULL_TAG means the overlay is showing, so this call removes it and
			// returns, which makes each call a toggle.
			if(FULL_TAG.equals(container.getChildAt(i).getTag())){
				fullSink.setTarget(null);
				container.removeViewAt(i);

				if(TextUtils.isEmpty(fullStreamId)){
					// An empty fullStreamId means the overlay was showing the local stream.
					localStream.videoTracks.get(0).removeSink(fullSink);
				}else{
					if(remoteStreams.containsKey(fullStreamId)){
						remoteStreams.get(fullStreamId).videoTracks.get(0).removeSink(fullSink);
					}
				}

				fullRenderer.release();
				fullRenderer = null;
				fullSink = null;

				return;
			}
		}

		//如果没有，添加
		fullRenderer = new SurfaceViewRenderer(context);
		// Places this renderer's surface above the grid tiles' surfaces so that it covers them.
		fullRenderer.setZOrderOnTop(true);
		fullRenderer.init(eglBase.getEglBaseContext(), null);
		fullRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
		fullRenderer.setEnableHardwareScaler(true);
		fullRenderer.setTag(FULL_TAG);
		fullRenderer.setOnClickListener(this::onFullScreenClick);

		//add Sink
		fullSink = new SwitchableVideoSink();
		fullSink.setTarget(fullRenderer);
		// An empty id selects the local stream.
		if(TextUtils.isEmpty(streamId)){
			// The renderer is released and the overlay is not added, and fullStreamId keeps its
			// old value.
			if(localStream == null || !localStreamEnabled){
				fullRenderer.release();
				fullRenderer = null;
				fullSink = null;
				return;
			}
			localStream.videoTracks.get(0).addSink(fullSink);
		}else{
			// For an id missing from remoteStreams, the overlay is still added but no sink is
			// attached to it.
			if(remoteStreams.containsKey(streamId)){
				remoteStreams.get(streamId).videoTracks.get(0).addSink(fullSink);
			}
		}

		container.addView(fullRenderer);
		fullStreamId = streamId;
	}

	private void onFullScreenClick(View view) {
		// Tapping the overlay closes it.
		exitFullScreen();
	}

	private void exitFullScreen(){
		//remove view
		for(int i = 0; i < container.getChildCount(); i++){
			if(FULL_TAG.equals(container.getChildAt(i).getTag())){
				fullSink.setTarget(null);
				container.removeViewAt(i);

			}
		}

		//remove sink
		if(TextUtils.isEmpty(fullStreamId)){
			// The sink is removed from the local stream only under the same condition that allows
			// it to be added.
			if(localStream != null && localStreamEnabled){
				localStream.videoTracks.get(0).removeSink(fullSink);
			}
		}else{
			if(remoteStreams.containsKey(fullStreamId)){
				remoteStreams.get(fullStreamId).videoTracks.get(0).removeSink(fullSink);
			}
		}

		// This expects the overlay to be showing, since fullRenderer is non-null only while it is.
		fullRenderer.release();
		fullRenderer = null;
		fullSink = null;
	}

	private void blockRemoteView(String streamId, DialogInterface dialogInterface, int i){
		dialogInterface.dismiss();

		// The publisher is dropped on the connection first, and its tile is then removed on the
		// handler thread.
		connection.removePublisher(streamId);

		//移除远程视频view
		removeRemoteViewLater(streamId);
	}

	/**
	 * 删除远程视频
	 */
	private void removeRemoteView(String streamId){
		//移除远程视频view
		for(int i = 0; i < gridLayout.getChildCount(); i++){
			Logger.logInfo(LOG_TAG,"---removeRemoteSurfaceView===" + gridLayout.getChildAt(i).getTag());
			// Tiles are matched by their view tag, which holds the stream id.
			if(gridLayout.getChildAt(i).getTag().equals(streamId)){
				//remove view
				gridLayout.removeViewAt(i);

				//remove sink
				if(remoteSinks.containsKey(streamId)){
					remoteSinks.get(streamId).setTarget(null);
					remoteSinks.remove(streamId);
				}

				//remove renderer
				if(remoteItemViews.containsKey(streamId)){
					remoteItemViews.get(streamId).getSurfaceViewRenderer().release();
					remoteItemViews.remove(streamId);
				}

				//remove stream
				if(remoteStreams.containsKey(streamId)){
					// Along with the tile's sink and renderer, the stream is disposed and dropped
					// from the static map.
					remoteStreams.get(streamId).dispose();
					remoteStreams.remove(streamId);
				}
			}
		}
		Logger.logInfo(LOG_TAG,"---removeRemoteSurfaceView===" + gridLayout.getChildCount());
		// Resizing the remaining tiles switches the span back from 2 to 3 once four or fewer tiles
		// remain.
		refreshGridLayout();
	}

	/**
	 * ItemSurfaceView 的长按
	 */
	@Override
	public void itemSurfaceViewOnLongClick(String nameId, String nickName) {
		// Blocking is offered only in document-camera mode.
		if(videoLimit != 7){
			return;
		}

		//判断是否本地view
		if(nameId.equals(localItemView.getTag())){
			return;
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("是否屏蔽" + nickName + "？");
		// Choosing yes blocks that publisher and removes its tile.
		builder.setPositiveButton("是", (dialogInterface, i) -> blockRemoteView(nameId, dialogInterface, i));
		builder.setNegativeButton("否", (dialogInterface, i) -> dialogInterface.dismiss());
		builder.show();
	}

	/**
	 * ItemSurfaceView 的 voice switch改变
	 */
	@Override
	public void itemSurfaceViewIsChanged(boolean isChecked, String nameId) {
		Logger.logInfo(LOG_TAG,"---itemSurfaceViewIsChanged===" + isChecked + "----" + nameId);
		// The checkbox state after the tap decides whether the stream's audio is unmuted or muted.
		if(isChecked){
			enableRemoteAudio(nameId);
		}else {
			disableRemoteAudio(nameId);
		}
	}

	/**
	 * ItemSurfaceView 的 onClick
	 */
	@Override
	public void itemSurfaceViewOnClick(String nameId) {
		// A click toggles the full-screen overlay for that tile's stream; the local tile passes an
		// empty id, which selects the local stream.
		setSurfaceViewToFull(nameId);
	}

	private GridLayout.LayoutParams createGridLayoutParams(){
		int count = gridLayout.getChildCount();
		Logger.logInfo(LOG_TAG,"---getGridLayoutParams===" + count);
		// Under four existing tiles the new one gets a small slot; for example, with a count of 2
		// it starts at row 3, column 0 with span 3.
		if(count < 4){
			spanSize = 3;
			//创建4宫格布局
			GridLayout.Spec rowSpec = GridLayout.spec(SMALL_GRID_POSITIONS[count][0], 3);
			GridLayout.Spec columnSpec = GridLayout.spec(SMALL_GRID_POSITIONS[count][1], spanSize);
			GridLayout.LayoutParams layoutSmallParams = new GridLayout.LayoutParams(rowSpec, columnSpec);
			return layoutSmallParams;
		} else {
			// From the fifth tile on, the large layout is used; for example, a count of 4 starts
			// the tile at row 2, column 2.
			spanSize = 2;
			//创建9宫格布局
			GridLayout.Spec rowSpec = GridLayout.spec(LARGE_GRID_POSITIONS[count][0], 2);
			GridLayout.Spec columnSpec = GridLayout.spec(LARGE_GRID_POSITIONS[count][1], spanSize);
			GridLayout.LayoutParams layoutLargeParams = new GridLayout.LayoutParams(rowSpec, columnSpec);
			return layoutLargeParams;
		}
	}

	private void refreshGridLayout(){
		int count = gridLayout.getChildCount();
		Logger.logInfo(LOG_TAG,"---refreshGridLayout===" + count);
		// Here the count includes every tile, so the threshold is 5: this matches
		// createGridLayoutParams, whose count of 4 comes before the fifth tile is added.
		if(count < 5){
			spanSize = 3;
		}else{
			spanSize = 2;
		}

		// Each tile is resized and moved to the slot for its child index, so a tile added at index
		// 0 takes the first slot.
		for(int i = 0; i < count; i++){
			ItemSurfaceView itemSurfaceView = (ItemSurfaceView) gridLayout.getChildAt(i);
			itemSurfaceView.setViewSize(gridHeight / GRID_COUNT * spanSize, gridWidth / GRID_COUNT * spanSize);

			if(spanSize == 3){
				GridLayout.Spec rowSpec = GridLayout.spec(SMALL_GRID_POSITIONS[i][0], spanSize);
				GridLayout.Spec columnSpec = GridLayout.spec(SMALL_GRID_POSITIONS[i][1], spanSize);
				GridLayout.LayoutParams layoutSmallParams = new GridLayout.LayoutParams(rowSpec, columnSpec);
				itemSurfaceView.setLayoutParams(layoutSmallParams);
			} else if (spanSize == 2){
				GridLayout.Spec rowSpec = GridLayout.spec(LARGE_GRID_POSITIONS[i][0], spanSize);
				GridLayout.Spec columnSpec = GridLayout.spec(LARGE_GRID_POSITIONS[i][1], spanSize);
				GridLayout.LayoutParams layoutLargeParams = new GridLayout.LayoutParams(rowSpec, columnSpec);
				itemSurfaceView.setLayoutParams(layoutLargeParams);
			}
		}
	}

	/**
	 * 本地音频设定
	 */
	public void setLocalAudioEnabled(boolean enabled) {
		if (localStream != null && localStreamEnabled) {
			// Only the first audio track is toggled.
			localStream.audioTracks.get(0).setEnabled(enabled);
		}
	}

	public boolean setOrRemoveImage(boolean enabled) {
		if (enabled) {
			// Enabling needs a connection, an enabled local stream and room for another video.
			if (connection != null && localStreamEnabled) {
				if (connection.canAddVideo()) {
					setLocalVideoEnabled(enabled);
					videoEnabled = true;
					addLocalViewToGrid();
					refreshGridLayout();
				} else {
					videoEnabled = false;
					Logger.logInfo(LOG_TAG,"setOrRemoveImageEnable: showMaxVideoToast");

					// The returned false reports that the image was not enabled.
					enabled=!enabled;
				}
			} else {
				Logger.logInfo(LOG_TAG,"setOrRemoveImageEnable: mKurentoServer == null " + localStreamEnabled);
				enabled = !enabled;
			}
		} else {
			setLocalVideoEnabled(enabled);
			videoEnabled = false;
			// Removes the local tile placed by addLocalViewToGrid, if it is in the grid.
			gridLayout.removeView(localItemView);
			refreshGridLayout();
		}
		return enabled;
	}

	/**
	 * 本地视频流设定
	 */
	public void setLocalVideoEnabled(boolean enabled) {
		if (localStream != null && localStreamEnabled) {
			// Only the first video track is toggled.
			localStream.videoTracks.get(0).setEnabled(enabled);
		}
	}

	public void handleSignalling(KurentoSignallingBean signal) {
		if (connection != null) {
			connection.onSignal(signal);
		}
	}

	/**
	 * Turns stream events from the KurentoRoom into attached sinks, stored streams and posted view
	 * updates; getPeerListener creates a single instance of it lazily.
	 */
	public class LocalPeerListener implements PeerEventListener {

		@Override
		public void onLocalStream(final MediaStream mediaStream) {
			Logger.logInfo(LOG_TAG,"---onLocalStream===");
			fireVideoStart();

			//add Sink
			localStream = mediaStream;
			// The local tile's sink, targeted in initGridLayout, starts receiving the first video
			// track.
			localStream.videoTracks.get(0).addSink(localSink);

			handler.post(() -> layoutLocalView());
		}

		private void layoutLocalView(){
			// The local tile is first set to the full grid size, and refreshGridLayout then
			// resizes it according to the tile count.
			localItemView.setViewSize(gridHeight, gridWidth);
			refreshGridLayout();
		}

		@Override
		public void onRemoteStream(final MediaStream mediaStream,String streamId) {
			Logger.logInfo(LOG_TAG, "---onRemoteStream===" + streamId);
			fireVideoStart();
			// Streams with no id or no stream object are ignored, after the start callback has
			// already fired.
			if (TextUtils.isEmpty(streamId)) {
				return;
			}
			if (mediaStream == null) {
				return;
			}

			// The stream is stored before its tile is posted, so audio switching and full screen
			// can find it as soon as the tile exists.
			remoteStreams.put(streamId, mediaStream);
			postAddRemoteView(streamId, mediaStream);
		}

		@Override
		public void onRemoveRemoteStream(String streamId) {
			Logger.logInfo(LOG_TAG, "---onRemoveRemoteStream===" + streamId);
			// Audio is muted while the stream is still in the map; the tile itself is not removed
			// here.
			disableRemoteAudio(streamId);
			remoteStreams.remove(streamId);
		}
		@Override
		public void onPeerError(KurentoPeerManager peer) {
		}

		@Override
		public void onPeerClosed() {
		}

		@Override
		public Intent createIntent() {
			return null;
		}

		@Override
		public void enableVideo(String streamId) {
			Logger.logInfo(LOG_TAG, "---enableVideo===" + streamId);
		}

		@Override
		public void disableVideo(String streamId) {
			Logger.logInfo(LOG_TAG, "---disableVideo===" + streamId);
		}
	}

	/**
	 * Gives the KurentoRoom access to this room's state and callbacks.
	 */
	public class RoomEnvironmentImpl implements RoomEnvironment {

		@Override
		public void onWebSocketDisconnect() {
			Logger.logInfo(LOG_TAG,"---webSocketDisconnect===");
			if(getRoomListener() != null){
				getRoomListener().videoRoomDisconnect();
			}
		}

		@Override
		public void onVideoError(String errorMsg) {
			if(getRoomListener() != null){
				getRoomListener().videoError(errorMsg);
			}
		}

		@Override
		public void removeRemoteView(String streamId) {
			removeRemoteViewLater(streamId);
		}

		@Override
		public void showConnectionInfo(String str) {
			Logger.logInfo(LOG_TAG, "---showConnectionInfo===" + str);
			// The second ':'-separated part is compared with ConfigAndUtils.FAILED; on a match, a
			// Message whose obj is FAILED is sent to the handler.
			String[] data = str.split(":");
			if (ConfigAndUtils.FAILED.equals(data[1])) {
				Message msg = new Message();
				msg.obj = ConfigAndUtils.FAILED;
				handler.sendMessage(msg);
			}
		}

		@Override
		public MediaInfoBean getMediaInfo() {
			return mediaInfo;
		}

		@Override
		public PeerEventListener getPeerListener() {
			// The listener is created on first request and reused afterwards, so the connection
			// always gets the same instance.
			if (localListener == null) {
				localListener = new LocalPeerListener();
			}
			return localListener;
		}

		@Override
		public EglBase getEglBase() {
			return eglBase;
		}

		@Override
		public IVideoRoomListener getRoomListener() {
			return roomListener;
		}

		@Override
		public Boolean isVideoEnabled() {
			return videoEnabled;
		}

		@Override
		public void handleSignalling(KurentoSignallingBean signal) {

		}
	}

}
