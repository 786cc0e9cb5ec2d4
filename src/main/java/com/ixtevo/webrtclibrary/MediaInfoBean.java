/*
 * Holds conference details as public fields with getters and setters. Nested types group hint
 * texts and timings, signalling endpoints, participants with their recordings, and ICE server
 * entries. Every class here implements Serializable, so a whole MediaInfoBean can be written out
 * as one object graph, provided the List objects placed in its fields are serializable
 * implementations such as ArrayList. No method checks or derives a value, and primitive fields
 * read zero or false until they are set, except alarmType.
 */
package com.ixtevo.webrtclibrary;

import java.io.Serializable;
import java.util.List;

/**
 * 会议平台返回实体类<br/>
 *
 */

public class MediaInfoBean implements Serializable {
    /**
     * id : 4444
     * caseId : 123456789
     * signalingServer : ws://203.0.113.1:1234/test
     * description : 会议创建demo
     * pin : 6f8684ff-e6bc-4eac-a12d-8f4cd4638b3f
     * record : false
     * creator : demo-user
     * status : 1
     * msg1 : text1
     * msg2 : text2
     * turnAddress : turn:203.0.113.11:3478?transport=tcp
     * turnUser : TURN_USER_PLACEHOLDER
     * turnPassword : TURN_PASSWORD_PLACEHOLDER
     * publicLevel : 1
     * save : false
     * expirationSecond : 30
     * participants : []
     */

    public String id;
    public String caseId;
    public String signalingServer;
    public String description;
    /**
     * Kept as a String. The sample value is UUID-shaped, so callers should not treat it as
     * numeric.
     */
    public String pin;
    /**
     * record and save are primitive booleans, so a missing value reads as false and cannot be told
     * apart from an explicit false.
     */
    public boolean record;
    public String creator;
    /**
     * Primitive int, so an unset status reads 0, the same as an explicit 0.
     */
    public int status;
    public String msg1;
    public String msg2;
    public String msg3;
    /**
     * The TURN address, user and password are held as three separate strings. iceServers can hold
     * the same kind of data as a list, and nothing here keeps the two in step.
     */
    public String turnAddress;
    public String turnUser;
    public String turnPassword;
    public int publicLevel;
    public boolean save;
    /**
     * Primitive int, so it reads 0 when never set. The sample gives 30.
     */
    public int expirationSecond;
    /**
     * videoGroupId and publisher share their names with ExtraInfoBean fields in
     * KurentoSignallingBean but are separate fields, so moving values between them means copying
     * by hand.
     */
    public String videoGroupId;
    public String publisher;
    /**
     * A list of AlarmHintInfo, not a single object. A caller should allow for it being null or
     * empty before reading an entry.
     */
    public List<AlarmHintInfo> list;
    public SignalingBean signalingBean;
    public String secret;
    public String token;
    /**
     * The sample shows an empty array, but the field is still null until it is assigned, so
     * callers should handle both cases.
     */
    public List<ParticipantsBean> participants;
    /**
     * Holds MediaInfoBean.IceServersBean entries. That type is distinct from
     * KurentoSignallingBean.IceServersBean, so moving servers into a signalling message means
     * copying credential, urls and username one by one.
     */
    public List<IceServersBean> iceServers;
    /**
     * Starts at -1, outside the two values in the trailing comment, so a reader can tell an unset
     * value apart from either kind.
     */
    public int alarmType = -1;// 0 警情，1 热点

    public String getId() {
        return id;
    }

    public String getCaseId() {
        return caseId;
    }

    public String getSignalingServer() {
        return signalingServer;
    }

    public String getDescription() {
        return description;
    }

    public String getPin() {
        return pin;
    }

    public boolean isRecord() {
        return record;
    }

    public String getCreator() {
        return creator;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg1() {
        return msg1;
    }

    public String getMsg2() {
        return msg2;
    }

    public String getMsg3() {
        return msg3;
    }

    public String getTurnAddress() {
        return turnAddress;
    }

    public String getTurnUser() {
        return turnUser;
    }

    public String getTurnPassword() {
        return turnPassword;
    }

    public int getPublicLevel() {
        return publicLevel;
    }

    public boolean isSave() {
        return save;
    }

    public int getExpirationSecond() {
        return expirationSecond;
    }

    public String getVideoGroupId() {
        return videoGroupId;
    }

    public String getPublisher() {
        return publisher;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to it show up in this
     * bean.
     */
    public List<AlarmHintInfo> getList() {
        return list;
    }

    public SignalingBean getSignalingBean() {
        return signalingBean;
    }

    public String getSecret() {
        return secret;
    }

    public String getToken() {
        return token;
    }

    /**
     * Returns the live list, not a copy, so edits by the caller change this bean's participants.
     */
    public List<ParticipantsBean> getParticipants() {
        return participants;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public List<IceServersBean> getIceServers() {
        return iceServers;
    }

    public void setIceServers(List<IceServersBean> iceServers) {
        this.iceServers = iceServers;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public void setSignalingServer(String signalingServer) {
        this.signalingServer = signalingServer;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setRecord(boolean record) {
        this.record = record;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg1(String msg1) {
        this.msg1 = msg1;
    }

    public void setMsg2(String msg2) {
        this.msg2 = msg2;
    }

    public void setMsg3(String msg3) {
        this.msg3 = msg3;
    }

    public void setTurnAddress(String turnAddress) {
        this.turnAddress = turnAddress;
    }

    public void setTurnUser(String turnUser) {
        this.turnUser = turnUser;
    }

    public void setTurnPassword(String turnPassword) {
        this.turnPassword = turnPassword;
    }

    public void setPublicLevel(int publicLevel) {
        this.publicLevel = publicLevel;
    }

    public void setSave(boolean save) {
        this.save = save;
    }

    public void setExpirationSecond(int expirationSecond) {
        this.expirationSecond = expirationSecond;
    }

    public void setVideoGroupId(String videoGroupId) {
        this.videoGroupId = videoGroupId;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setList(List<AlarmHintInfo> list) {
        this.list = list;
    }

    public void setSignalingBean(SignalingBean signalingBean) {
        this.signalingBean = signalingBean;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setParticipants(List<ParticipantsBean> participants) {
        this.participants = participants;
    }

    /**
     * Groups the hint texts with their integer timings. Nothing here converts these ints, so each
     * keeps whatever unit the sender used. In the sample, the two show times are 10 and 5, while
     * wsKeepConnetTime is 30000.
     */
    public static class AlarmHintInfo implements Serializable {

        /**
         * receivedAlarmTipsShowTime : 10
         * hangupTipsShowTime : 5
         * afterReceivingAlarmTips : afterReceivingAlarmTips
         * wsKeepConnetTime : 30000
         * alarmTips : alarmTips
         * waitTips : waitTips
         * waitStatus : waitStatus
         */

        public int receivedAlarmTipsShowTime;
        public String afterReceivingAlarmTips;
        /**
         * The name wsKeepConnetTime is used as it stands by its getter, its setter and toString
         * alike.
         */
        public int wsKeepConnetTime;
        public int hangupTipsShowTime;
        public String alarmTips;
        public String alarmCenterName;
        public String waitTips;
        public String waitStatus;
        public String alarmPeopleHangup;
        public String seatBusy;
        public int seatBusyTipsShowTime;
        /**
         * Its accessors are getIsUsePoliceApp and setIsUsePoliceApp, built from the field name,
         * not the usual isX form for a boolean.
         */
        public boolean isUsePoliceApp;
        public boolean alarmDetailAfterHungUp;
        /**
         * Primitive int, so it reads 0 unless set, and no bound is enforced.
         */
        public int waitPeriod;

        public int getReceivedAlarmTipsShowTime() {
            return receivedAlarmTipsShowTime;
        }

        public String getAfterReceivingAlarmTips() {
            return afterReceivingAlarmTips;
        }

        public int getWsKeepConnetTime() {
            return wsKeepConnetTime;
        }

        public int getHangupTipsShowTime() {
            return hangupTipsShowTime;
        }

        public String getAlarmTips() {
            return alarmTips;
        }

        public String getWaitTips() {
            return waitTips;
        }

        public String getWaitStatus() {
            return waitStatus;
        }

        public String getAlarmCenterName() {
            return alarmCenterName;
        }

        public String getAlarmPeopleHangup() {
            return alarmPeopleHangup;
        }

        public String getSeatBusy() {
            return seatBusy;
        }

        public int getSeatBusyTipsShowTime() {
            return seatBusyTipsShowTime;
        }

        public boolean getIsUsePoliceApp() {
            return isUsePoliceApp;
        }

        public boolean getAlarmDetailAfterHungUp() {
            return alarmDetailAfterHungUp;
        }

        public int getWaitPeriod() {
            return waitPeriod;
        }

        public void setAlarmCenterName(String alarmCenterName) {
            this.alarmCenterName = alarmCenterName;
        }

        public void setAlarmPeopleHangup(String alarmPeopleHangup) {
            this.alarmPeopleHangup = alarmPeopleHangup;
        }

        public void setSeatBusy(String seatBusy) {
            this.seatBusy = seatBusy;
        }

        public void setSeatBusyTipsShowTime(int seatBusyTipsShowTime) {
            this.seatBusyTipsShowTime = seatBusyTipsShowTime;
        }

        public void setIsUsePoliceApp(boolean isUsePoliceApp) {
            this.isUsePoliceApp = isUsePoliceApp;
        }

        public void setAlarmDetailAfterHungUp(boolean alarmDetailAfterHungUp) {
            this.alarmDetailAfterHungUp = alarmDetailAfterHungUp;
        }

        public void setWaitPeriod(int waitPeriod) {
            this.waitPeriod = waitPeriod;
        }

        public void setReceivedAlarmTipsShowTime(int receivedAlarmTipsShowTime) {
            this.receivedAlarmTipsShowTime = receivedAlarmTipsShowTime;
        }

        public void setAfterReceivingAlarmTips(String afterReceivingAlarmTips) {
            this.afterReceivingAlarmTips = afterReceivingAlarmTips;
        }

        public void setWsKeepConnetTime(int wsKeepConnetTime) {
            this.wsKeepConnetTime = wsKeepConnetTime;
        }

        public void setHangupTipsShowTime(int hangupTipsShowTime) {
            this.hangupTipsShowTime = hangupTipsShowTime;
        }

        public void setAlarmTips(String alarmTips) {
            this.alarmTips = alarmTips;
        }

        public void setWaitTips(String waitTips) {
            this.waitTips = waitTips;
        }

        public void setWaitStatus(String waitStatus) {
            this.waitStatus = waitStatus;
        }

        /**
         * Lists all fourteen fields, in an order that differs from their declaration order.
         */
        @Override
        public String toString() {
            return "AlarmHintInfo{" +
                    "receivedAlarmTipsShowTime=" + receivedAlarmTipsShowTime +
                    ", hangupTipsShowTime=" + hangupTipsShowTime +
                    ", afterReceivingAlarmTips='" + afterReceivingAlarmTips + '\'' +
                    ", wsKeepConnetTime=" + wsKeepConnetTime +
                    ", alarmTips='" + alarmTips + '\'' +
                    ", waitTips='" + waitTips + '\'' +
                    ", waitStatus='" + waitStatus + '\'' +
                    ", alarmCenterName='" + alarmCenterName + '\'' +
                    ", alarmPeopleHangup='" + alarmPeopleHangup + '\'' +
                    ", seatBusy='" + seatBusy + '\'' +
                    ", seatBusyTipsShowTime=" + seatBusyTipsShowTime +
                    ", isUsePoliceApp='" + isUsePoliceApp + '\'' +
                    ", alarmDetailAfterHungUp='" + alarmDetailAfterHungUp + '\'' +
                    ", waitPeriod=" + waitPeriod +
                    '}';
        }
    }

    /**
     * Holds both a STOMP and an XMPP host and destination pair, plus domain and port. Nothing here
     * picks a pair, so that choice is left to whoever reads protocolFlag.
     */
    public static class SignalingBean implements Serializable {
        /**
         * protocolFlag : 1
         * stompDestination : test
         * stompHost : 127.0.0.1
         * xmppDestination : test
         * xmppHost : 127.0.0.1
         * domain : 127.0.0.1
         * port : 1234
         */

        public String protocolFlag;
        public String stompDestination;
        public String stompHost;
        public String xmppDestination;
        public String xmppHost;
        public String domain;
        /**
         * Primitive int, so a missing port reads 0, and nothing checks the range.
         */
        public int port;

        public String getProtocolFlag() {
            return protocolFlag;
        }

        public String getStompDestination() {
            return stompDestination;
        }

        public String getStompHost() {
            return stompHost;
        }

        public String getXmppDestination() {
            return xmppDestination;
        }

        public String getXmppHost() {
            return xmppHost;
        }

        public String getDomain() {
            return domain;
        }

        public int getPort() {
            return port;
        }

        public void setProtocolFlag(String protocolFlag) {
            this.protocolFlag = protocolFlag;
        }

        public void setStompDestination(String stompDestination) {
            this.stompDestination = stompDestination;
        }

        public void setStompHost(String stompHost) {
            this.stompHost = stompHost;
        }

        public void setXmppDestination(String xmppDestination) {
            this.xmppDestination = xmppDestination;
        }

        public void setXmppHost(String xmppHost) {
            this.xmppHost = xmppHost;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public void setPort(int port) {
            this.port = port;
        }

        @Override
        public String toString() {
            return "SignalingBean{" +
                    "protocolFlag='" + protocolFlag + '\'' +
                    ", stompDestination='" + stompDestination + '\'' +
                    ", stompHost='" + stompHost + '\'' +
                    ", xmppDestination='" + xmppDestination + '\'' +
                    ", xmppHost='" + xmppHost + '\'' +
                    ", domain='" + domain + '\'' +
                    ", port=" + port +
                    '}';
        }
    }

    /**
     * Links one userId to the list of that participant's recordings. records stays null until set.
     */
    public static class ParticipantsBean implements Serializable {
        /**
         * userId : test111
         * records : [{"startTime":"2018-08-01 08:08:08","endTime":"2018-08-01 08:18:08","server":"ws://127.0.0.1:1234/recordedapi","fileId":"5b6057eb17516000ac25468b"}]
         */

        public String userId;
        public List<RecordsBean> records;

        public String getUserId() {
            return userId;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        @Override
        public String toString() {
            return "ParticipantsBean{" +
                    "userId='" + userId + '\'' +
                    ", records=" + records +
                    '}';
        }

        /**
         * Holds one recording. startTime and endTime are text in the sample's year-month-day
         * hour:minute:second shape, so ordering them or measuring a length needs parsing first.
         */
        public static class RecordsBean implements Serializable {
            /**
             * startTime : 2018-08-01 08:08:08
             * endTime : 2018-08-01 08:18:08
             * server : ws://127.0.0.1:1234/recordedapi
             * fileId : 5b6057eb17516000ac25468b
             */

            public String startTime;
            public String endTime;
            public String server;
            public String fileId;
            /**
             * Not among the keys in the sample above, so it may stay null even when the other four
             * are filled.
             */
            public String videoFile;

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getServer() {
                return server;
            }

            public String getFileId() {
                return fileId;
            }

            public String getVideoFile() {
                return videoFile;
            }

            public void setVideoFile(String videoFile) {
                this.videoFile = videoFile;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setServer(String server) {
                this.server = server;
            }

            public void setFileId(String fileId) {
                this.fileId = fileId;
            }

            @Override
            public String toString() {
                return "RecordsBean{" +
                        "startTime='" + startTime + '\'' +
                        ", endTime='" + endTime + '\'' +
                        ", server='" + server + '\'' +
                        ", fileId='" + fileId + '\'' +
                        ", videoFile='" + videoFile + '\'' +
                        '}';
            }
        }
    }

    /**
     * Includes every field of this class, and nested objects and lists are rendered through their
     * own toString.
     */
    @Override
    public String toString() {
        return "MediaInfoBean{" +
                "id='" + id + '\'' +
                ", caseId='" + caseId + '\'' +
                ", signalingServer='" + signalingServer + '\'' +
                ", description='" + description + '\'' +
                ", pin='" + pin + '\'' +
                ", record=" + record +
                ", creator='" + creator + '\'' +
                ", turnAddress='" + turnAddress + '\'' +
                ", turnUser='" + turnUser + '\'' +
                ", turnPassword='" + turnPassword + '\'' +
                ", publicLevel=" + publicLevel +
                ", save=" + save +
                ", expirationSecond=" + expirationSecond +
                ", videoGroupId='" + videoGroupId + '\'' +
                ", publisher='" + publisher + '\'' +
                ", msg1='" + msg1 + '\'' +
                ", msg2='" + msg2 + '\'' +
                ", msg3='" + msg3 + '\'' +
                ", list=" + list +
                ", signalingBean=" + signalingBean +
                ", status=" + status +
                ", secret='" + secret + '\'' +
                ", token='" + token + '\'' +
                ", participants=" + participants +
                ", alarmType=" + alarmType +
                ", iceServers=" + iceServers +
                '}';
    }

    /**
     * Implements Serializable so it can travel inside MediaInfoBean. Its counterpart in
     * KurentoSignallingBean does not implement that interface.
     */
    public static class IceServersBean implements Serializable {
        /**
         * credential : turn-password
         * urls : turn-address
         * username : turn-user
         */

        public String credential;
        /**
         * One String, not a list, so several server addresses cannot be held in a single entry.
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
