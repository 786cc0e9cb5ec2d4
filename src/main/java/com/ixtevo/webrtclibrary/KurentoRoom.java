/*
 * Runs one client session of a Kurento-style media room: initPeerFactory calls onOpen, which sends
 * joinRoom, or create for TYPE_PUBLISHER_PLAY, through sendSignal. Server replies come in through
 * onSignal and are dispatched by their id. joinRoomAnswer and createResponse set the ICE servers
 * and create the single KurentoPeerManager, which then publishes or subscribes according to
 * roomType. Handlers that reach peerManager expect one of those answers to have arrived first. The
 * publishers and waitingPublishers lists are shared state: a cap on receive connections moves
 * overflow into the waiting list, and the user picks from it in selectDialog, fed by
 * WaitingAdapter.
 */
package com.ixtevo.webrtclibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;

public class KurentoRoom implements SignallingClient.SignalCallback {

    public static final String TAG = "KurentoServer";
    public final String protocol = "WebRTC";
    /**
     * Role strings placed in the role field of joinRoom and create messages.
     */
    public final String publisherViewerRole = "publisher_viewer";
    public final String publisherRole = "publisher";
    public final String viewerRole = "viewer";
    public static final String TYPE_KEY = "webrtc_type";
    /**
     * roomType takes one of these values; it decides what onOpen sends, what createPeerManager
     * does and how new participants are handled.
     */
    public static final int TYPE_PUBLISHER_VIEWER_LIVE = 2;
    public static final int TYPE_VIEWER_WAIT = 3;
    public static final int TYPE_VIEWER_ROOM = 4;
    public static final int TYPE_PUBLISHER_PLAY = 5;
    public static final int TYPE_RECORD_PLAY = 6;
    public static final int TYPE_VIEWER_PLAY = 7;
    /**
     * Besides being a type value, this constant is the cap of 8 receive connections used by
     * checkCanAdd and canAddVideo outside the TYPE_VIEWER_PLAY case.
     */
    public static final int TYPE_MAX_VIEWERS = 8;
    /**
     * pingTask divides this by 1000 to get the number of one-second ticks between pings.
     */
    public static final int PING_INTERVAL_MS = 30 * 1000;
    public Gson gson = new Gson();
    public PeerConnectionHelper sessionHelper;
    public MediaInfoBean mediaInfo;
    public List<PeerConnection.IceServer> iceServers;
    public KurentoPeerManager peerManager;
    /**
     * Remote senders this room tracks; entries are matched by getName().
     */
    public List<KurentoSignallingBean.DataBean> publishers = new ArrayList<>();
    /**
     * Senders held back by the connection cap; WaitingAdapter reads this list directly, so each
     * change must be followed by notifyWaitListChanged.
     */
    public List<KurentoSignallingBean.DataBean> waitingPublishers = new ArrayList<>();
    /**
     * Set from the name in a joinRoomAnswer.
     */
    public String participantName;
    /**
     * Cap used only when roomType is TYPE_VIEWER_PLAY and roomListener.isVideoEnabled() is false.
     */
    public int maxVideos = 9;
    /**
     * Player id from createResponse, passed to startPlayer.
     */
    public String sessionId;
    public AlertDialog selectDialog;
    public WaitingAdapter waitAdapter;
    public Context context;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the room; pingTask and
     * refreshWaitListTask run there.
     */
    public Handler handler = new Handler();
    public int tickCount = 0;
    /**
     * Set by onDisconnection; closeAllVideos only logs it.
     */
    public boolean disconnected = false;
    /**
     * Records the ids of sent and received messages and reports through onUnknownMessage, since
     * this room is its callback.
     */
    public SignallingClient signallingClient = new SignallingClient(this);
    // Ticks once a second: sends a room ping every 30 ticks and checks the peer connections
    public Runnable pingTask = new Runnable() {
        @Override
        public void run() {
            tickCount = tickCount + 1;
            // With 30 ticks per interval, the ping fires when tickCount % 30 == 29: on tick 29,
            // then 59, 89 and so on.
            if (tickCount % (PING_INTERVAL_MS / 1000) == (PING_INTERVAL_MS / 1000) - 1) {
                sendRoomPing();
            }
            if (null != peerManager) {
                peerManager.checkPeerConnectionStatus();
            }
            // Reschedules itself, so the ticker keeps running until its callbacks are removed.
            handler.postDelayed(pingTask, 1000);
        }
    };
    public int roomType;
    public RoomEnvironment roomListener;
    /**
     * When empty, sendCreateMessage fills it from the first recording of the first participant.
     */
    public String videoUrl = "";
    public StatsListener videoInfoListener;
    /**
     * Handles participantLeft: drops the remote view, the publisher entry and the peer, without
     * moving the entry into the waiting list as removePublisher does.
     */
    private void removeLeaver(String name) {
        roomListener.removeRemoteView(name);
        int index = indexOfPublisher(name);
        if (index >= 0) {
            publishers.remove(index);
        }
        if (null != peerManager) {
            peerManager.removePeer(name);
        }
        Logger.logInfo(TAG, "---removeLeaverInPublisherList===" + publishers.size());
    }

    /**
     * Linear search by name that returns the first match, or -1 when the list is empty or has no
     * match; name must not be null.
     */
    private int indexOfPublisher(String name) {
        if (publishers.size() == 0) {
            return -1;
        }
        int index = -1;
        int size = publishers.size();
        for (int i = 0; i < size; i++) {
            if (name.equals(publishers.get(i).getName())) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Subscribes to publishers in list order until checkCanAdd refuses. Because of the break, the
     * refused publisher is queued as waiting, and later entries are neither subscribed nor queued.
     */
    private void listenTargetVideos() {
        Logger.logInfo(TAG, "---listenerTargetVideo===");
        if (publishers.size() < 1) {
            return;
        }
        for (KurentoSignallingBean.DataBean publisher : publishers) {
            if (!checkCanAdd(publisher)) {
                break;
            }
            choosePublisher(publisher);
        }

    }

    /**
     * Posts the refresh so that the adapter update and the dialog dismissal run on the handler's
     * thread.
     */
    private void notifyWaitListChanged() {
        handler.post(refreshWaitListTask);
    }

    /**
     * Role and extra info depend on roomType. TYPE_RECORD_PLAY sends publisher_viewer with extra
     * info, TYPE_VIEWER_PLAY sends viewer with extra info, and TYPE_PUBLISHER_VIEWER_LIVE sends
     * viewer alone. Any other type sends no role.
     */
    private void sendJoinRoom() {
        KurentoSignallingBean sign = new KurentoSignallingBean();
        sign.setId(KurentoSignActionType.joinRoom.name());
        sign.setPin(mediaInfo.getPin());
        sign.setRoom(mediaInfo.getId());
        if (roomType == TYPE_RECORD_PLAY) {
            sign.setRole(publisherViewerRole);
            sign.setExtraInfo(new KurentoSignallingBean.ExtraInfoBean(mediaInfo.getPublicLevel(), mediaInfo.getVideoGroupId(), mediaInfo.getPublisher()));
        } else if (roomType == TYPE_VIEWER_PLAY) {
            sign.setRole(viewerRole);
            sign.setExtraInfo(new KurentoSignallingBean.ExtraInfoBean(mediaInfo.getPublicLevel(), mediaInfo.getVideoGroupId(), mediaInfo.getPublisher()));
        } else if (roomType == TYPE_PUBLISHER_VIEWER_LIVE) {
            sign.setRole(viewerRole);
        }
        sendSignal(sign);
    }

    private void sendCreateMessage() {
        // Once derived, the url stays in videoUrl, so a later call reuses it.
        if (videoUrl.isEmpty()) {
            if (mediaInfo.getParticipants() == null) {
                // With no participants, or no records on the first one, nothing is sent, so no
                // createResponse will arrive.
                return;
            }
            if (mediaInfo.getParticipants().size() > 0 && mediaInfo.getParticipants().get(0).getRecords() != null && mediaInfo.getParticipants().get(0).getRecords().size() > 0) {
                videoUrl = mediaInfo.getParticipants().get(0).getRecords().get(0).getVideoFile();
            } else {
                return;
            }
        }
        KurentoSignallingBean sign = new KurentoSignallingBean();
        sign.setId(KurentoSignActionType.create.name());
        sign.setVideourl(videoUrl);
        sign.setProtocol(protocol);
        sign.setRole(viewerRole);
        sendSignal(sign);
    }

    private void sendLeaveRoom() {
        Logger.logInfo(TAG, "---sendLeaveRoomMessage===");
        KurentoSignallingBean obj = new KurentoSignallingBean();
        obj.setRoom(mediaInfo.getId());
        obj.setId(KurentoSignActionType.leaveRoom.name());
        sendSignal(obj);
    }

    /**
     * Reconciles receive connections with a fresh publishers list. Because of the short-circuit,
     * checkCanAdd runs, and may queue the entry as waiting, only for publishers that have no
     * connection yet. Entries with order 0 are group videos, kept only when their video group id
     * equals ours. For example, with our group "A", an order-0 publisher in group "B" that has a
     * connection loses its view and its peer. Entries with order above 0 are always received.
     */
    private void syncParticipants() {
        for (KurentoSignallingBean.DataBean dataBean : publishers) {
            if (!peerManager.getReceivePeerConnections().containsKey(dataBean.getName()) && !checkCanAdd(dataBean)) {
                continue;
            }
            if (dataBean.getExtraInfo().getOrder() == 0) {
                if (TextUtils.isEmpty(mediaInfo.getVideoGroupId())) {
                    if (peerManager.getReceivePeerConnections().containsKey(dataBean.getName())) {
                        // close the group video
                        roomListener.removeRemoteView(dataBean.getName());
                        peerManager.removePeer(dataBean.getName());
                    }
                } else {
                    if (mediaInfo.getVideoGroupId().equals(dataBean.getExtraInfo().getVideoGroupId())) {
                        if (!peerManager.getReceivePeerConnections().containsKey(dataBean.getName())) {
                            peerManager.prepareReceiveRemoteMedia(dataBean.getName());
                        }
                    } else {
                        if (peerManager.getReceivePeerConnections().containsKey(dataBean.getName())) {
                            // close the group video that is not in my group
                            roomListener.removeRemoteView(dataBean.getName());
                            peerManager.removePeer(dataBean.getName());
                        }
                    }

                }
            } else {
                if (!peerManager.getReceivePeerConnections().containsKey(dataBean.getName())) {
                    peerManager.prepareReceiveRemoteMedia(dataBean.getName());
                }
            }
        }
    }

    private void sendRoomPing() {
        Logger.logInfo(TAG, "---sendRoomPingMessage===" + new Date().toString());
        KurentoSignallingBean obj = new KurentoSignallingBean();
        // TYPE_PUBLISHER_PLAY sessions start with create rather than joinRoom, so their pings
        // carry no room.
        if (roomType != TYPE_PUBLISHER_PLAY)
            obj.setRoom(mediaInfo.getId());
        obj.setId(KurentoSignActionType.ping.name());
        sendSignal(obj);
    }

    public MediaInfoBean getMediaInfo() {
        return mediaInfo;
    }

    /**
     * data must be a JSON array, or Gson's getAsJsonArray throws. Parsed entries are appended to
     * publishers; callers that replace the list clear it first.
     */
    private void receiveDataList(JsonElement data) {
        Type dataListType = new TypeToken<List<KurentoSignallingBean.DataBean>>() {
        }.getType();
        List<KurentoSignallingBean.DataBean> dataList = gson.fromJson(data.getAsJsonArray(), dataListType);
        Logger.logInfo(TAG, "---receivedNewMessage===dataList===" + (dataList != null ? dataList.size() : null));
        if (dataList == null || dataList.size() == 0)
            return;
        publishers.addAll(dataList);
    }

    /**
     * Does nothing until the peer manager and its audio track exist.
     */
    public void setAudioEnabled(boolean enabled) {
        if (peerManager != null && peerManager.audioTrack != null) {
            peerManager.audioTrack.setEnabled(enabled);
        }
    }

    public KurentoRoom(Context context, int roomType, RoomEnvironment listener, StatsListener videoInfoListener) {
        this(context, roomType, listener);
        this.setVideoInfoListener(videoInfoListener);
    }

    public KurentoRoom(Context context, int roomType, RoomEnvironment listener) {
        // Keeps the application context; the dialog builder below still uses the passed context.
        this.context = context.getApplicationContext();
        this.roomListener = listener;
        this.roomType = roomType;
        // A process-wide Java networking property that makes sockets created afterwards prefer
        // IPv4.
        System.setProperty("java.net.preferIPv4Stack", "true");
        mediaInfo = roomListener.getMediaInfo();
        sessionHelper = PeerConnectionHelper.getInstance(context);
        // Registers a callback that ignores every state event from the helper.
        sessionHelper.setCallback((state, values) -> {});
        waitAdapter = new WaitingAdapter(this.context, 0);
        AlertDialog.Builder listBuilder = new AlertDialog.Builder(context);
        // Tapping a row passes its position in waitingPublishers to onWaitingChosen.
        listBuilder.setSingleChoiceItems(waitAdapter, 0, (dialog, which) -> onWaitingChosen(dialog, which));
        selectDialog = listBuilder.create();
    }

    /**
     * In TYPE_RECORD_PLAY and TYPE_VIEWER_PLAY the newcomer is recorded and chosen if the cap
     * allows, and queued as waiting otherwise; this path expects peerManager to exist.
     * TYPE_VIEWER_ROOM receives while fewer than two connections exist, and
     * TYPE_PUBLISHER_VIEWER_LIVE only while none exist; neither adds the newcomer to publishers.
     */
    private void onNewParticipant(KurentoSignallingBean.DataBean data) {
        if (roomType == TYPE_RECORD_PLAY || roomType == TYPE_VIEWER_PLAY) {
            if (!checkCanAdd(data)) {
                return;
            }
            publishers.add(data);
            choosePublisher(data);
        } else {
            if (roomType == TYPE_VIEWER_ROOM) {
                if (null != peerManager && peerManager.getReceivePeerConnections().size() < 2) {
                    peerManager.prepareReceiveRemoteMedia(data.getName());
                }
            } else if (roomType == TYPE_PUBLISHER_VIEWER_LIVE) {
                if (null != peerManager && peerManager.getReceivePeerConnections().size() == 0) {
                    peerManager.prepareReceiveRemoteMedia(data.getName());
                }
            } else {
                //不订阅任何人的视频
                Logger.logInfo(TAG, "---mType===" + roomType);
                return;
            }
        }

    }

    // Refresh the video wait list
    public Runnable refreshWaitListTask = new Runnable() {
        @Override
        public void run() {
            // Also dismisses the dialog once the wait list is empty, so it never stays open with
            // no rows.
            waitAdapter.notifyDataSetChanged();
            if (waitingPublishers.size() == 0) {
                selectDialog.dismiss();
            }

        }
    };

    private void onWaitingChosen(DialogInterface dialog, int which) {
        selectWaitingPublisher(which);
        dialog.dismiss();
    }

    /**
     * Count and rows come from waitingPublishers rather than the adapter's own storage.
     */
    public class WaitingAdapter extends ArrayAdapter<KurentoSignallingBean.DataBean> {

        public WaitingAdapter(Context context, int resource) {
            super(context, resource);
        }

        @Override
        public int getCount() {
            return waitingPublishers.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            TextView publisherTv;
            LayoutInflater inflater = LayoutInflater.from(context);

            // Inflates a new row on every call; the recycled convertView is not used.
            view = inflater.inflate(R.layout.item_wait_publisher, parent,
                    false);

            publisherTv = view.findViewById(R.id.item_wait_publisher_tv);
            KurentoSignallingBean.DataBean data = waitingPublishers.get(position);
            // Shows the publisher from extra info, so every waiting entry needs a non-null extra
            // info.
            publisherTv.setText(data.getExtraInfo().getPublisher());
            return view;
        }
    }

    /**
     * Player commands carry the player id and no room.
     */
    public void pausePlayer(String id) {
        KurentoSignallingBean pauseRequest = new KurentoSignallingBean();
        pauseRequest.setId(KurentoSignActionType.pause.name());
        pauseRequest.setPlayer(id);
        sendSignal(pauseRequest);
    }

    /**
     * Returns the extra-info publisher of the first entry whose name matches, or "" when none
     * does.
     */
    public String getPublisherOf(String name) {
        for (KurentoSignallingBean.DataBean publisher : publishers) {
            if (name.equals(publisher.getName())) {
                return publisher.getExtraInfo().getPublisher();
            }
        }
        return "";
    }

    /**
     * Initializes WebRTC globals, then calls onOpen, which sends the first signalling message.
     */
    public void initPeerFactory(PeerConnectionFactory.Options options) {
        // Initialize PeerConnectionFactory globals.
        PeerConnectionFactory.InitializationOptions initializationOptions =
                PeerConnectionFactory.InitializationOptions.builder(context)
                        .createInitializationOptions();
        PeerConnectionFactory.initialize(initializationOptions);
        onOpen();
    }

    public void resumePlayer(String id) {
        KurentoSignallingBean requestPlayer = new KurentoSignallingBean();
        requestPlayer.setId(KurentoSignActionType.resume.name());
        requestPlayer.setPlayer(id);
        sendSignal(requestPlayer);
    }

    /**
     * false before the peer manager exists; otherwise whatever switchCamera2 returns.
     */
    public boolean isSendingVideo() {
        if (null == peerManager) {
            return false;
        }
        return peerManager.switchCamera2();
    }

    /**
     * Only asks the server to stop sending; the local peer and view are left as they are.
     */
    public void stopReceiveVideo(String name) {
        KurentoSignallingBean sign = new KurentoSignallingBean();
        sign.setRoom(mediaInfo.getId());
        sign.setId(KurentoSignActionType.stopReceiveVideoFrom.name());
        sign.setSender(name);
        sendSignal(sign);
    }

    public void requestPosition(String id) {
        KurentoSignallingBean requestPosition = new KurentoSignallingBean();
        requestPosition.setId(KurentoSignActionType.getPosition.name());
        requestPosition.setPlayer(id);
        sendSignal(requestPosition);
    }

    /**
     * With public level 1 every publisher is received. Otherwise order above 0 is received, and
     * order 0 only when its video group id equals ours. Entries without extra info are skipped.
     * The cap is not checked here; callers check it.
     */
    private void choosePublisher(KurentoSignallingBean.DataBean data) {
        if (mediaInfo.getPublicLevel() == 1) {
            peerManager.prepareReceiveRemoteMedia(data.getName());
        } else if (data.getExtraInfo() != null) {
            if (data.getExtraInfo().getOrder() > 0) {
                Logger.logInfo(TAG, "---choosePublisher===getOrder() > 0===");
                peerManager.prepareReceiveRemoteMedia(data.getName());
            } else if (data.getExtraInfo().getOrder() == 0 && getMediaInfo().getVideoGroupId() != null && getMediaInfo().getVideoGroupId().equals(data.getExtraInfo().getVideoGroupId())) {
                Logger.logInfo(TAG, "---choosePublisher===getOrder() == 0===");
                peerManager.prepareReceiveRemoteMedia(data.getName());
            }
        }
    }

    public String getParticipantName() {
        return participantName;
    }

    public void stopPlayer(String id) {
        KurentoSignallingBean stopRequest = new KurentoSignallingBean();
        stopRequest.setId(KurentoSignActionType.stop.name());
        stopRequest.setPlayer(id);
        sendSignal(stopRequest);
    }

    public void onVideoReady(String id) {
        roomListener.showConnectionInfo(id);
    }

    public Context getContext() {
        return context;
    }

    private void createPeerManager(JsonElement data) {
        // Created once; later answers reuse the same manager.
        if (peerManager == null) {
            peerManager = new KurentoPeerManager(KurentoRoom.this, context);
        }
        if (data == null) {
            Logger.logInfo(TAG, "---createKurentoPeerManager===data == null");
        } else if (data.isJsonArray()) {
            Logger.logInfo(TAG, "---createKurentoPeerManager===data.isJsonArray");
            receiveDataList(data);
        } else if (data.isJsonObject()) {
            Logger.logInfo(TAG, "---createKurentoPeerManager===data.isJsonObject");
            KurentoSignallingBean.DataBean newData = gson.fromJson(data, KurentoSignallingBean.DataBean.class);
            publishers.add(newData);
        }
        // For example, in TYPE_VIEWER_ROOM with publishers [x, y], only x is received and our own
        // media is published.
        switch (roomType) {
            case TYPE_PUBLISHER_PLAY:
                peerManager.startPlayer(sessionId);
                break;
            case TYPE_VIEWER_WAIT:
                peerManager.publish();
                break;
            case TYPE_VIEWER_ROOM:
                if (publishers.size() > 0) {
                    peerManager.prepareReceiveRemoteMedia(publishers.get(0).getName());
                }
                peerManager.publish();
                break;
            case TYPE_RECORD_PLAY:
                //发送自己的视频，订阅其他人的视频
                peerManager.publish();
                listenTargetVideos();
                break;
            case TYPE_PUBLISHER_VIEWER_LIVE:
                if (publishers.size() > 0) {
                    peerManager.prepareReceiveRemoteMedia(publishers.get(0).getName());
                }
                break;
            case TYPE_VIEWER_PLAY:
                listenTargetVideos();
                break;
        }
    }

    public RoomEnvironment getRoomListener() {
        return roomListener;
    }

    /**
     * A server-sent list is converted; without one, a single TURN server is built from the address
     * and credentials in mediaInfo.
     */
    private void setIceServers(List<KurentoSignallingBean.IceServersBean> iceServersBeans) {
        if (iceServersBeans != null) {
            iceServers = ConfigAndUtils.getIceServer(iceServersBeans);
        } else {
            PeerConnection.IceServer iceServer = PeerConnection.IceServer.builder(mediaInfo.getTurnAddress())
                    .setUsername(mediaInfo.getTurnUser())
                    .setPassword(mediaInfo.getTurnPassword())
                    .createIceServer();
            iceServers = Collections.singletonList(iceServer);
        }
        for (PeerConnection.IceServer i : iceServers) {
            Logger.logInfo(TAG, "---iceServer===" + i.toString());
        }
    }


    public void onOpen() {
        Logger.logInfo(TAG, "---onOpen===");
        if (roomType == TYPE_PUBLISHER_PLAY) {
            sendCreateMessage();
        } else {
            sendJoinRoom();
        }
    }

    /**
     * Called when an expected signalling message was not received.
     */
    @Override
    public void onUnknownMessage(String message) {
        roomListener.onVideoError("未收到信令:" + message);
    }

    public void sendSignal(KurentoSignallingBean data) {
        // Every outgoing id is recorded before the message is handed to the room listener, pings
        // included.
        signallingClient.recordSent(data.getId());
        roomListener.getRoomListener().sendLocalSign(data);
        // The once-a-second ticker starts when a message carrying an SDP offer is sent; a later
        // offer restarts it rather than starting a second one.
        if (!TextUtils.isEmpty(data.getSdpOffer())) {
            Logger.logInfo(TAG, "---视频通了===");
            handler.removeCallbacks(pingTask);
            handler.postDelayed(pingTask, 1000);
        }
    }

    /**
     * Dispatches on the message id; ids not handled below are ignored apart from being recorded.
     */
    public void onSignal(KurentoSignallingBean obj) {
        Logger.logInfo(TAG, "---receivedNewMessage===" + obj.getId());
        signallingClient.recordReceived(obj.getId());
        if (KurentoSignActionType.joinRoomAnswer.name().equals(obj.getId())) {
            // A joinRoomAnswer with no name but a result is treated as a refusal and tears the
            // session down; with neither, nothing happens.
            if (TextUtils.isEmpty(obj.getName())) {
                if (!TextUtils.isEmpty(obj.getResult())) {
                    closeAllVideos();
                    Logger.logInfo(TAG, "---receivedNewMessage===" + obj.getResult());
                }
            } else {
                setIceServers(obj.getIceServers());
                participantName = obj.getName();
                createPeerManager(obj.getData());
            }
        } else if (KurentoSignActionType.publishAnswer.name().equals(obj.getId())) {
            // A null name targets our own publishing connection; receiveVideoAnswer passes the
            // sender's name instead.
            peerManager.setRemoteSdp(obj.getSdpAnswer(), null);
        } else if (KurentoSignActionType.iceCandidate.name().equals(obj.getId())) {
            // The last argument is true when the message carries a player id, meaning the
            // candidate belongs to a player connection.
            peerManager.setRemoteIceCandidate(obj.getCandidate().getSdpMid(), obj.getCandidate().getSdpMLineIndex(), obj.getCandidate().getCandidate(), obj.getName(), !TextUtils.isEmpty(obj.getPlayer()));
        } else if (KurentoSignActionType.newParticipantArrived.name().equals(obj.getId())) {
            // Room logic runs first, then the same message is passed to the room listener.
            onNewParticipant(gson.fromJson(obj.getData(), KurentoSignallingBean.DataBean.class));
            roomListener.handleSignalling(obj);
        } else if (KurentoSignActionType.receiveVideoAnswer.name().equals(obj.getId())) {
            peerManager.setRemoteSdp(obj.getSdpAnswer(), obj.getName());
        } else if (KurentoSignActionType.participantLeft.name().equals(obj.getId())) {
            removeLeaver(obj.getName());
            removeWaiting(obj.getName());
        } else if (KurentoSignActionType.createResponse.name().equals(obj.getId())) {
            setIceServers(obj.getIceServers());
            sessionId = obj.getPlayer();
            createPeerManager(null);
        } else if (KurentoSignActionType.startResponse.name().equals(obj.getId())) {
            peerManager.setPlayerRemoteSdp(obj.getSdpAnswer(), obj.getPlayer());
        } else if (KurentoSignActionType.videoInfo.name().equals(obj.getId())) {
            if (null != videoInfoListener)
                videoInfoListener.onStatsUpdate(obj.isSeekable(), obj.getInitSeekable(), obj.getEndSeekable(), obj.getVideoDuration(), obj.getPlayer());
        } else if (KurentoSignActionType.playEnd.name().equals(obj.getId())) {
            if (null != videoInfoListener)
                videoInfoListener.onStatsReset();
        } else if (KurentoSignActionType.listParticipantsAnswer.name().equals(obj.getId())) {
            // Both lists are rebuilt from the answer, then syncParticipants adds or drops
            // connections to match.
            publishers.clear();
            waitingPublishers.clear();
            receiveDataList(obj.getData());
            syncParticipants();
        } else if (KurentoSignActionType.enableVideoNotice.name().equals(obj.getId())) {
            roomListener.getPeerListener().enableVideo(obj.getName());
        } else if (KurentoSignActionType.disableVideoNotice.name().equals(obj.getId())) {
            roomListener.getPeerListener().disableVideo(obj.getName());
        } else if (KurentoSignActionType.paramError.name().equals(obj.getId())) {
            roomListener.onVideoError(obj.getResult());
        } else if (KurentoSignActionType.leaveRoom.name().equals(obj.getId())) {
            // do nothing
        } else if (KurentoSignActionType.newGroupMemberArrived.name().equals(obj.getId())) {
            KurentoSignallingBean.DataBean newData = gson.fromJson(obj.getData(), KurentoSignallingBean.DataBean.class);
            // Adopts the new group id, then requests the participant list; its answer runs
            // syncParticipants against the new group.
            mediaInfo.setVideoGroupId(newData.getExtraInfo().getVideoGroupId());
            sendListParticipants();
        } else if (KurentoSignActionType.position.name().equals(obj.getId())) {
            roomListener.getRoomListener().setVideoPosition(obj.getPosition());
        }
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Moves the entry into the waiting list so the user can choose it again later, then closes its
     * peer.
     */
    public void removePublisher(String name) {
        int index = indexOfPublisher(name);
        if (index >= 0) {
            waitingPublishers.add(publishers.get(index));
            publishers.remove(index);
            notifyWaitListChanged();
        }
        if (null != peerManager) {
            peerManager.removePeer(name);
        }
        Logger.logInfo(TAG, "---removeInPublisherList===" + publishers.size());
    }

    /**
     * Removes entries whose names match, and refreshes the dialog even when none did.
     */
    public void removeWaiting(String name) {
        if (waitingPublishers.size() == 0) {
            return;
        }
        for (int index = 0; index < waitingPublishers.size(); index++) {
            if (name.equals(waitingPublishers.get(index).getName())) {
                waitingPublishers.remove(index);
            }
        }
        notifyWaitListChanged();
    }

    /**
     * The limit is maxVideos (9) for TYPE_VIEWER_PLAY with video disabled, and TYPE_MAX_VIEWERS
     * (8) otherwise. For example, 8 connections in TYPE_RECORD_PLAY refuse a ninth. A refused
     * entry is appended to waitingPublishers as a side effect, so repeated checks for the same
     * entry add it again. Expects peerManager to exist.
     */
    private boolean checkCanAdd(KurentoSignallingBean.DataBean data) {
        if (roomType == TYPE_VIEWER_PLAY && !roomListener.isVideoEnabled()) {
            if (peerManager.getReceivePeerConnections().size() >= maxVideos) {
                waitingPublishers.add(data);
                notifyWaitListChanged();
                return false;
            }
        } else {
            if (peerManager.getReceivePeerConnections().size() >= TYPE_MAX_VIEWERS) {
                waitingPublishers.add(data);
                notifyWaitListChanged();
                return false;
            }
        }
        return true;
    }

    public void sendListParticipants() {
        KurentoSignallingBean listRequest = new KurentoSignallingBean();
        listRequest.setRoom(mediaInfo.getId());
        listRequest.setId(KurentoSignActionType.listParticipants.name());
        sendSignal(listRequest);
    }

    /**
     * Shows a toast instead when there is nothing to choose.
     */
    public void showSelectDialog() {
        if (waitingPublishers.size() == 0) {
            Toast.makeText(context, "没有可选择的视频", Toast.LENGTH_SHORT).show();
        } else {
            selectDialog.show();
        }
    }

    /**
     * Uses the same limits as checkCanAdd, but shows a toast instead of queueing, and returns
     * false before the peer manager exists.
     */
    public boolean canAddVideo() {
        if (null == peerManager) {
            return false;
        }
        if (roomType == TYPE_VIEWER_PLAY && !roomListener.isVideoEnabled()) {
            if (peerManager.getReceivePeerConnections().size() >= maxVideos) {
                Toast.makeText(context, "最多显示" + maxVideos + "个视频，请先长按屏蔽视频窗口", Toast.LENGTH_LONG).show();
                return false;
            }
        } else {
            if (peerManager.getReceivePeerConnections().size() >= TYPE_MAX_VIEWERS) {
                Toast.makeText(context, "最多显示" + maxVideos + "个视频，请先长按屏蔽视频窗口", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Closes the signalling client, sends leaveRoom, closes peers asynchronously, releases the
     * helper and drops the context, in that order. Returns true in every case.
     */
    public boolean closeAllVideos() {
        Logger.logInfo(TAG, "---closeAllLiveVideo===" + disconnected);
        signallingClient.close();
        handler.removeMessages(0);
        sendLeaveRoom();
        if (null != peerManager) {
            peerManager.closeAsync();
        }
        if (sessionHelper != null) {
            sessionHelper.release();
            sessionHelper = null;
        }
        context = null;
        return true;
    }

    /**
     * which is a position in waitingPublishers; after the cap check the entry moves to publishers
     * and is chosen.
     */
    public void selectWaitingPublisher(int which) {
        if (!canAddVideo()) {
            return;
        }
        publishers.add(waitingPublishers.get(which));
        choosePublisher(waitingPublishers.get(which));
        waitingPublishers.remove(which);
        notifyWaitListChanged();
    }

    /**
     * Only TYPE_VIEWER_PLAY re-publishes here; other types return at once.
     */
    public void resumePeers() {
        if (roomType != TYPE_VIEWER_PLAY) {
            return;
        }
        if (null != peerManager) {
            peerManager.publish();
        }
    }

    /**
     * to is sent as the position of the seek request.
     */
    public void seekPlayer(long to, String id) {
        KurentoSignallingBean seekRequest = new KurentoSignallingBean();
        seekRequest.setId(KurentoSignActionType.doSeek.name());
        seekRequest.setPlayer(id);
        seekRequest.setPosition(to);
        sendSignal(seekRequest);
    }

    public void onDisconnection() {
        Logger.logInfo(TAG, "---disconnection===");
        disconnected = true;
        roomListener.onWebSocketDisconnect();
    }

    public List<PeerConnection.IceServer> getIceServers() {
        return iceServers;
    }

    /**
     * Configuration of every peer connection of this room: the ICE servers set from joinRoomAnswer
     * or createResponse, with Plan B semantics because KurentoPeerManager adds whole streams.
     */
    public PeerConnection.RTCConfiguration getConnectionConfig() {
        PeerConnection.RTCConfiguration config = new PeerConnection.RTCConfiguration(iceServers);
        config.sdpSemantics = PeerConnection.SdpSemantics.PLAN_B;
        return config;
    }

    public void setVideoInfoListener(StatsListener videoInfoListener) {
        this.videoInfoListener = videoInfoListener;
    }
}
