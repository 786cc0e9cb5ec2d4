/*
 * Carries a call's signaling, chat and location traffic over one STOMP connection. start() opens
 * the connection and subscribes to the user's signaling queue, the room's chat topic and a fixed
 * person queue, and hands the parsed messages to the SignallingListener on the main thread. When
 * the connection opens, a timer starts sending the device location every 3 seconds. disconnect()
 * closes the connection and stops the latest timer. Outgoing chat and signaling messages do
 * nothing if start() has not run or disconnect() has cleared the client.
 */
package app.signaling

import android.content.Context
import app.hub.HubClient
import app.hub.Logger
import com.ixtevo.videocallsdk.Body
import com.ixtevo.videocallsdk.ChatMsgBean
import com.ixtevo.videocallsdk.StompController.StompMessageEntity
import com.ixtevo.videocallsdk.VideoCallPlugin
import com.ixtevo.webrtclibrary.KurentoSignActionType
import com.ixtevo.webrtclibrary.KurentoSignallingBean
import com.ixtevo.webrtclibrary.MediaInfoBean
import com.google.gson.Gson
import stomp.StompClient
import stomp.StompClientFactory
import dto.StompLifecycle
import dto.StompMessage
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class SignalingClient(
    context: Context,
    callback: SignallingListener?,
    signalingBean: MediaInfoBean?
) {
    private var context: Context = context
    private var stompClient: StompClient? = null
    private var callback: SignallingListener? = callback
    private var mediaInfo: MediaInfoBean? = signalingBean
    /**
     * Holds the most recent location timer subscription so that disconnect can stop it.
     */
    private var disposable: Disposable? = null
    /**
     * Set when a joinRoomAnswer arrives and never cleared here. After the first answer, this
     * instance forwards every later signal.
     */
    private var joinRoomAnswered = false
    private val tag = SignalingClient::class.java.simpleName
    private val signalingKey = "SIGNALING"
    private val roomKey = "room"
    private val chatTopicPrefix = "/topic/chat.message."
    private val personQueue = "/queue/PERSON"
    private val locationDestination = "/app/USER/LOC"
    private val destinationHeader = "destination"


    private val gson = Gson()

    init {
        Logger.info(tag, StringBuilder().append("---init===").append(mediaInfo?.id).toString())
    }

    private fun connectStomp() {
        Logger.debug(tag, StringBuilder().append("---createStompConnection===").append(mediaInfo.toString()).toString())
        // The token is read only once, here. A later change to the session token takes effect only
        // on a new connection.
        val headers = mapOf("APP_TOKEN" to HubClient.getUserInfo().token)
        // Heartbeats of 2000 are set in both directions. The host comes from the media info, and
        // the token comes from the session.
        stompClient = StompClientFactory.create(mediaInfo?.signalingBean?.stompHost, headers)
            .setHeartbeatIncoming(2000)
            .setHeartbeatOutgoing(2000)
        stompClient?.connect()

        stompClient?.let {
            // Each user has a private signaling queue named by appending the user id; for example,
            // user 42 listens on /queue/SIGNALING_42.
            it.subscribe(StringBuilder().append("/queue/SIGNALING_").append(HubClient.getUserInfo().userId).toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<StompMessage> {
                    @Throws(Exception::class)
                    override fun accept(topicMessage: StompMessage) {
                        Logger.debug(tag, "---Received=SIGNALING==" + topicMessage)
                        val payload = topicMessage.payload()
                        // The payload is an envelope whose body field holds the signal as a JSON
                        // string. org.json's get throws when body is absent.
                        val json = JSONObject(payload)
                        val body = json.get("body").toString()
                        dispatchSignalingMessage(body)
                    }
                })
        }

        stompClient?.let {
            // Chat is scoped to the room by the media info id; for example, id 7 gives
            // /topic/chat.message.7. The same destination is used when sending.
            it.subscribe(chatTopicPrefix + mediaInfo?.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<StompMessage> {
                    @Throws(Exception::class)
                    override fun accept(topicMessage: StompMessage) {
                        Logger.debug(tag, "---Received=CHAT==" + topicMessage)
                        dispatchChatMessage(topicMessage)
                    }
                })
        }

        stompClient?.let {
            it.subscribe(personQueue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<StompMessage> {
                    @Throws(Exception::class)
                    override fun accept(topicMessage: StompMessage) {
                        Logger.debug(tag, "---Received=PERSON==" + topicMessage)
                        dispatchStompMessage(topicMessage)
                    }
                })
        }

        stompClient?.let {
            it.lifecycle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<StompLifecycle> {
                    @Throws(Exception::class)
                    override fun accept(lifecycleEvent: StompLifecycle) {
                        when (lifecycleEvent.state()!!) {
                            StompLifecycle.State.OPENED -> {
                                Logger.debug(tag, "--lifecycle-OPENED===")
                                // Reports the network state as false each time the connection
                                // opens.
                                callback?.onNetworkState(false)
                                // Each OPENED event starts a new timer and replaces the stored
                                // disposable.
                                startHeartbeat()
                            }
                            StompLifecycle.State.CLOSED -> {
                                Logger.debug(tag, "--lifecycle-CLOSED===")
                                callback?.onClose()
                            }
                            StompLifecycle.State.ERROR -> Logger.debug(
                                tag,
                                "--lifecycle-ERROR===",
                            )
                            StompLifecycle.State.FAILED_SERVER_HEARTBEAT -> Logger.debug(
                                tag,
                                "--lifecycle-FAILED_SERVER_HEARTBEAT===",
                            )
                        }
                    }
                })
        }

    }

    // Uploads the current location every 3 seconds while connected
    fun startHeartbeat() {
        Logger.debug(tag, "---startCheckNetworkRunnable===")
        // interval emits 0, 1, 2 and so on on the io scheduler, with the first tick after 3000 ms.
        // The first upload therefore happens three seconds after the connection opens.
        Observable.interval(3000, TimeUnit.MILLISECONDS)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    Logger.debug(tag, "---onSubscribe===")
                    // Stored so that disconnect can end this otherwise endless stream.
                    disposable = d
                }

                override fun onComplete() {
                    Logger.debug(tag, "---onComplete===")
                }

                override fun onError(e: Throwable) {
                    Logger.debug(tag, "---onError===")
                }

                override fun onNext(o: Any) {
                    val aLong = o as Long
                    Logger.debug(
                        tag,
                        "---onNext==" + aLong + "=" + Thread.currentThread().name
                    )
                    uploadLocation()
                }
            })
    }

    /**
     * Builds the connection that every send method needs; until it runs, they do nothing.
     */
    fun start() {
        Logger.debug(tag, "---signLineStartWork===")
        connectStomp()
    }

    private fun dispatchStompMessage(d: StompMessage) {
        // For this queue the whole payload is parsed, not a nested body field.
        val socketEntity = gson.fromJson(d.payload(), StompMessageEntity::class.java)
        callback?.onStompMessage(socketEntity)
    }

    private fun dispatchSignalingMessage(s: String) {
        Logger.debug(
            tag,
            "---hasRemoteSignMessage=remoteSign==" + s
        )
        // Parsing happens before the join check, so signals that arrive before the answer are
        // still parsed and logged but then dropped.
        val remoteSign = gson.fromJson(s, KurentoSignallingBean::class.java)
        Logger.debug(
            tag,
            "---receiveMsg.room===" + remoteSign.room + "---mMediaInfoBean?.id===" + mediaInfo?.id
        )
        // Signals are only forwarded once the room join has been answered
        if (remoteSign.id == KurentoSignActionType.joinRoomAnswer.name) {
            joinRoomAnswered = true
        }
        // The answer itself is also forwarded, because the flag is set before this check.
        if (joinRoomAnswered) {
            callback?.onKurentoSignal(remoteSign)
        }
    }

    fun disconnect() {
        // Clearing the client turns later send calls into no-ops. The timer is disposed after the
        // connection closes.
        stompClient?.disconnect()
        stompClient = null
        disposable?.dispose()
    }

    private fun dispatchChatMessage(d: StompMessage) {
        // Messages that Gson turns into null, such as an empty payload, are dropped.
        val socketEntity = gson.fromJson(d.payload(), ChatMsgBean::class.java)
        if (socketEntity != null) {
            callback?.onChatMessage(socketEntity)
        }
    }

    fun sendChatMessage(content: String) {
        val bean = ChatMsgBean()
        // A null caseId becomes the text null through toString.
        bean.caseId = mediaInfo?.caseId.toString()
        bean.event = "CHAT_MESSAGE"
        bean.from = HubClient.getUserInfo().userId
        // Uses local wall-clock time in 24-hour form; for example, 2:05:09 PM becomes 14:05:09.
        val df = SimpleDateFormat("HH:mm:ss")
        bean.body =
            Body("", HubClient.getUserInfo().userId, content, df.format(System.currentTimeMillis()))
        stompClient?.let {
            it.send(
                chatTopicPrefix + mediaInfo?.id,
                gson.toJson(bean)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Action {
                    @Throws(Exception::class)
                    override fun run() {
                        // onOpen is called after each chat message is sent, not only when the
                        // connection opens.
                        callback?.onOpen()
                    }
                })
        }


    }

    fun uploadLocation() {
        // Lat and lng are copied as text from the plugin's latest values on each tick.
        val body = Body()
        body.lat = VideoCallPlugin.get().mLat.toString()
        body.lng = VideoCallPlugin.get().mLng.toString()

        val msg = ChatMsgBean()
        msg.body = body
        msg.event = "S_UPLOAD_USER_COORDINATE"
        msg.from = HubClient.getUserInfo().userId
        stompClient?.let {
            it.send(
                locationDestination,
                gson.toJson(msg)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Action {
                    @Throws(Exception::class)
                    override fun run() {
                        Logger.debug(tag, "---sendToServiceMessage===")
                    }
                }, Consumer<Throwable> { e ->
                    Logger.debug(tag, "---sendToServiceMessage=onError==" + e)
                })
        }

    }

    fun sendSignalingMessage(message: KurentoSignallingBean) {
        Logger.debug(tag, "---hasLocalSignMessagge===$message")
        stompClient?.let {
            it.send(
                StringBuilder().append("/app/signaling.").append(roomKey).append('.')
                    .append(mediaInfo?.signalingBean?.stompDestination)
                    .toString(),
                gson.toJson(message)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(object : Action {
                    @Throws(Exception::class)
                    override fun run() {
                        Logger.debug(tag, "---发送成功===")
                    }
                }, Consumer<Throwable> { e ->
                    Logger.debug(tag, "---发送失败===" + e)
                })

        }

    }

}
