package com.ixtevo.webrtclibrary;

/**
 * Class KurentoSignActionType define several signal Action.
 */
public enum KurentoSignActionType {
    // 接收邀请成员入会
    joinRoom,
    /**
     * name() returns each constant's spelling as written and ordinal() follows declaration order,
     * so renaming, inserting or reordering constants changes both values for any code that relies
     * on them.
     */
    joinRoomAnswer,// 请求本地 SDP

    // 自己会议建立后的 上传本地视频流
    publish,
    publishAnswer,// 接收应答信息, SDP
    onIceCandidate, // 本地candidate

    iceCandidate, // 远端的 candidate
    newParticipantArrived,// 有人加入会议
    receiveVideoFrom,// 请求订阅加入会议成员的视频流
    receiveVideoAnswer,// 应答加入会议成员的视频流,sdpAnswer
    participantLeft,// 有人离开会议
    leaveRoom,// 自己退出会议
    leaveRoomAnswer,// 应答注释：退出会议响应

    // 会议录播相关
    create,
    createResponse,// 创建会议响应
    start,
    startResponse,// 开始录像响应
    videoInfo,// 获取录像详情
    pause,// 暂停录像
    resume,// 恢复录像
    doSeek,// 拖拽进度至指定位置
    getPosition,// 获取当前录像位置
    position,// 响应当前录像位置
    stop,// 通知暂停录播
    playEnd,// 通知录播结束

    // 移动端相关
    listParticipants,//会议成员信息
    listParticipantsAnswer,
    enableVideoNotice,
    disableVideoNotice,
    paramError,
    newGroupMemberArrived,// 有人加入视频会议组
    stopReceiveVideoFrom, // 停止订阅
    ping,
    pong,// 心跳包

    // proxy
    forwardCall,// 转出
    forwardAnswer,// 转出应答
    cancelForwardCall// 取消转出

}
