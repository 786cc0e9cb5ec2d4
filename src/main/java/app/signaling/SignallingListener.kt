/*
 * Callback contract for a signalling connection: open and close events, network state, and
 * incoming chat, Stomp and Kurento messages.
 */
package app.signaling

import com.ixtevo.videocallsdk.ChatMsgBean
import com.ixtevo.videocallsdk.StompController.StompMessageEntity
import com.ixtevo.webrtclibrary.KurentoSignallingBean

interface SignallingListener {

    fun onOpen()

    /** 收到一条 IM 消息 */
    fun onChatMessage(message: ChatMsgBean)

    /** Stomp 解析后的消息 */
    fun onStompMessage(entity: StompMessageEntity)

    /** Kurento 信令 */
    fun onKurentoSignal(bean: KurentoSignallingBean)

    /**
     * True means connected, false disconnected.
     */
    fun onNetworkState(isNetConnected: Boolean)

    fun onClose()
}
