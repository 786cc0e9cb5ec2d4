/*
 * Holds one signalling message as public, mutable fields that also have getters and setters, so
 * callers can use either form. No method here checks or derives a value. Nested types hold an ICE
 * candidate, video-group details and ICE server entries. The data field keeps any JSON subtree as
 * a Gson JsonElement, and the caller interprets it.
 */
package com.ixtevo.webrtclibrary;

import com.google.gson.JsonElement;

import java.util.List;

/**
 * message interface
 */
public class KurentoSignallingBean {

    public static final String TAG = "KurentoSignallingBean";
    // 信号ID
    public String id;
    // pin 号（标记同一个会议房间，需要唯一）
    public String pin;
    // 会议房间名称 roomName
    public String room;
    // 本地媒体 SDP
    public String sdpOffer;
    // 创建者ID
    public String name;
    // 订阅人，或者订阅的用户（订阅具体的某个人的视频流）
    public String sender;
    // 返回的 SDP 信息
    public String sdpAnswer;
    /**
     * Nothing in this class parses or checks these five strings, so each stays exactly as set and
     * may be null.
     */
    public String videourl;
    public String protocol;
    public String player;
    public String role;
    public String result;
    // ICE 候选者信息
    public Candidate candidate;
    /**
     * Boxed Boolean, so an absent flag stays null instead of false, but isSeekable() unboxes it
     * and throws NullPointerException while it is still null.
     */
    public Boolean isSeekable;
    /**
     * initSeekable and endSeekable are boxed Longs with both long and Long setters, while their
     * getters return primitive long, so reading one that is still null throws
     * NullPointerException.
     */
    public Long initSeekable;
    public Long endSeekable;
    /**
     * Like the seek bounds, videoDuration is stored boxed but read through a primitive long
     * getter, so it must be set before getVideoDuration() is called.
     */
    public Long videoDuration;
    /**
     * Unlike the other numeric fields, position has only a Long setter and a Long getter, so a
     * null value passes through both without unboxing.
     */
    public Long position;
    /**
     * Kept as a JsonElement so any JSON shape fits. Nothing in this class converts it to a typed
     * bean, so the caller has to inspect its structure.
     */
    public JsonElement data;
    /**
     * Holds KurentoSignallingBean.IceServersBean entries, a type separate from
     * MediaInfoBean.IceServersBean even though their fields match.
     */
    public List<IceServersBean> iceServers;
    public ExtraInfoBean extraInfo;

    public Candidate getCandidate() {
        return candidate;
    }

    public JsonElement getData() {
        return data;
    }

    /**
     * order : the index of the current extraInfo object in sort list of extraInfos
     * publisher : create the video group
     * videoGroupId : the pin number , for distinguish different videoGroup
     */
    public ExtraInfoBean getExtraInfo() {
        return extraInfo;
    }

    public List<IceServersBean> getIceServers() {
        return iceServers;
    }

    /**
     * name:  create room owner id 或者订阅,取消订阅对应的用户id
     *
     * @return room owner id
     */
    public String getName() {
        return name;
    }

    public String getPlayer() {
        return player;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getResult() {
        return result;
    }

    public String getRole() {
        return role;
    }

    public String getRoom() {
        return room;
    }

    public String getSdpAnswer() {
        return sdpAnswer;
    }

    public String getSdpOffer() {
        return sdpOffer;
    }

    /**
     * sender :  订阅,取消订阅对应的用户id；退出房间，转发目标id
     *
     * @return sender id
     */
    public String getSender() {
        return sender;
    }

    public String getVideourl() {
        return videourl;
    }

    /**
     * Auto-unboxes the Boolean field, so it throws NullPointerException when the flag was never
     * set.
     */
    public boolean isSeekable() {
        return isSeekable;
    }

    public void setCandidate(Candidate candidate) {
        this.candidate = candidate;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }

    /**
     * The primitive overload autoboxes its argument. A call with a Long variable binds to the Long
     * overload below, so a null Long can be stored without a NullPointerException.
     */
    public void setEndSeekable(long endSeekable) {
        this.endSeekable = endSeekable;
    }

    public void setEndSeekable(Long endSeekable) {
        this.endSeekable = endSeekable;
    }

    /**
     * Unboxes endSeekable, so a caller must first make sure a value was set. A null field throws
     * NullPointerException here.
     */
    public long getEndSeekable() {
        return endSeekable;
    }

    public void setExtraInfo(ExtraInfoBean extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setIceServers(List<IceServersBean> iceServers) {
        this.iceServers = iceServers;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInitSeekable(long initSeekable) {
        this.initSeekable = initSeekable;
    }

    public void setInitSeekable(Long initSeekable) {
        this.initSeekable = initSeekable;
    }

    /**
     * Unboxes initSeekable in the same way as getEndSeekable, so it throws NullPointerException
     * when the field is null.
     */
    public long getInitSeekable() {
        return initSeekable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayer(String player) {
        this.player = player;
    }

    public void setPosition(Long position) {
        this.position = position;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setSdpAnswer(String sdpAnswer) {
        this.sdpAnswer = sdpAnswer;
    }

    public void setSdpOffer(String sdpOffer) {
        this.sdpOffer = sdpOffer;
    }

    /**
     * Autoboxes the primitive argument, so after this call the field is never null.
     */
    public void setSeekable(boolean seekable) {
        isSeekable = seekable;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoDuration(Long videoDuration) {
        this.videoDuration = videoDuration;
    }

    /**
     * Unboxes videoDuration, so it throws NullPointerException if neither setVideoDuration
     * overload has stored a value.
     */
    public long getVideoDuration() {
        return videoDuration;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }
    public String getId() {
        return id;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public Long getPosition() {
        return position;
    }

    /**
     * Joins the fields into one line. The candidate and extraInfo values are rendered through
     * their own toString, and a null field shows as the text null.
     */
    @Override
    public String toString() {
        return "KurentoSignallingBean{" +
                "id='" + id + '\'' +
                ", pin='" + pin + '\'' +
                ", room='" + room + '\'' +
                ", sdpOffer='" + sdpOffer + '\'' +
                ", name='" + name + '\'' +
                ", sender='" + sender + '\'' +
                ", sdpAnswer='" + sdpAnswer + '\'' +
                ", videourl='" + videourl + '\'' +
                ", protocol='" + protocol + '\'' +
                ", player='" + player + '\'' +
                ", role='" + role + '\'' +
                ", result='" + result + '\'' +
                ", candidate=" + candidate +
                ", isSeekable=" + isSeekable +
                ", initSeekable=" + initSeekable +
                ", endSeekable=" + endSeekable +
                ", videoDuration=" + videoDuration +
                ", data=" + data +
                ", extraInfo=" + extraInfo +
                '}';
    }

    /**
     * Holds the three parts of a WebRTC ICE candidate: the candidate line, the media stream
     * identification tag, and the index of its m-line in the SDP.
     */
    public static class Candidate {

        public String candidate;
        public String sdpMid;
        /**
         * A primitive int, so it reads 0 unless it is assigned, and it can never be null.
         */
        public int sdpMLineIndex;

        /**
         * The only constructor, so code that builds a Candidate has to supply all three values at
         * once. The strings may still be null.
         */
        public Candidate(String candidate, String sdpMid, int sdpMLineIndex) {
            this.candidate = candidate;
            this.sdpMid = sdpMid;
            this.sdpMLineIndex = sdpMLineIndex;
        }

        public String getCandidate() {
            return candidate;
        }

        public void setCandidate(String candidate) {
            this.candidate = candidate;
        }

        public int getSdpMLineIndex() {
            return sdpMLineIndex;
        }

        public void setSdpMLineIndex(int sdpMLineIndex) {
            this.sdpMLineIndex = sdpMLineIndex;
        }

        public String getSdpMid() {
            return sdpMid;
        }

        public void setSdpMid(String sdpMid) {
            this.sdpMid = sdpMid;
        }

        @Override
        public String toString() {
            return "Candidate{" +
                    "candidate='" + candidate + '\'' +
                    ", sdpMid='" + sdpMid + '\'' +
                    ", sdpMLineIndex=" + sdpMLineIndex +
                    '}';
        }
    }


    /**
     * Pairs a name string with an ExtraInfoBean. Both fields start null until they are assigned.
     */
    public static class DataBean {
        /**
         * name : proxy
         * extraInfo : {"order":2,"publisher":"开发组","videoGroupId":"111111"}
         */

        public String name;
        public ExtraInfoBean extraInfo;

        public ExtraInfoBean getExtraInfo() {
            return extraInfo;
        }

        public String getName() {
            return name;
        }

        public void setExtraInfo(ExtraInfoBean extraInfo) {
            this.extraInfo = extraInfo;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "nameX='" + name + '\'' +
                    ", extraInfo=" + extraInfo +
                    '}';
        }
    }

    public static class ExtraInfoBean {
        /**
         * order : 当前房间号在房间列表中的顺序号
         * publisher : 会议发起者(会议名称)
         * videoGroupId : 视频组表示(pin号)
         */

        public int order;
        public String publisher;
        public String videoGroupId;

        /**
         * The parameter order, with videoGroupId before publisher, differs from the field order
         * above. Both are Strings, so swapping them still compiles but puts the values into the
         * wrong fields.
         */
        public ExtraInfoBean(int order, String videoGroupId, String publisher) {
            this.order = order;
            this.videoGroupId = videoGroupId;
            this.publisher = publisher;
        }

        public int getOrder() {
            return order;
        }

        public String getPublisher() {
            return publisher;
        }

        public String getVideoGroupId() {
            return videoGroupId;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public void setPublisher(String publisher) {
            this.publisher = publisher;
        }

        public void setVideoGroupId(String videoGroupId) {
            this.videoGroupId = videoGroupId;
        }


    }

    /**
     * Has no explicit constructor, so all three fields start null until they are set directly or
     * through the setters.
     */
    public static class IceServersBean {
        /**
         * credential : turn-password
         * urls : turn-address
         * username : turn-user
         */

        public String credential;
        /**
         * urls is a single String, not a list, so one entry holds one value as given.
         */
        public String urls;
        public String username;

        public String getCredential() {
            return credential;
        }

        public String getUrls() {
            return urls;
        }

        public String getUsername() {
            return username;
        }

        public void setCredential(String credential) {
            this.credential = credential;
        }

        public void setUrls(String urls) {
            this.urls = urls;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
