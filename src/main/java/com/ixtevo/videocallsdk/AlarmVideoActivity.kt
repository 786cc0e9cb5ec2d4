/*
 * Runs the caller side of an alarm video call. It reads call and hint data from the launching
 * intent, fills the waiting screen and starts a signaling client; once that client reports network
 * state, it builds a LiveVideoRoom on two renderers. Kurento signals pass between the room and the
 * client through sendLocalSign and onKurentoSignal, while STOMP events mark the call as answered
 * or ended. Until the call is answered, a Handler repeats a seat-busy tip with a sound. The call
 * ends in hangUp, reached from the back-press dialog or when the hang-up sound finishes.
 */
package com.ixtevo.videocallsdk

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import app.hub.ChatMessageAdapter
import app.hub.ConfirmDialog
import app.hub.HubClient

import app.signaling.SignalingClient
import app.signaling.SignallingListener

import com.ixtevo.videocallsdk.StompController.StompMessageEntity
import com.ixtevo.webrtclibrary.IVideoRoomListener
import com.ixtevo.webrtclibrary.KurentoSignallingBean
import com.ixtevo.webrtclibrary.LiveVideoRoom
import com.ixtevo.webrtclibrary.MediaInfoBean
import com.tencent.bugly.crashreport.CrashReport

import org.webrtc.SurfaceViewRenderer

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class AlarmVideoActivity : AppCompatActivity(), SignallingListener, IVideoRoomListener {
    /**
     * Compared with the event of each STOMP message in onStompMessage; any other event is ignored.
     */
    private val alarmReceivedEvent = "R_ALARM_RECEIVED_ALARM_NOTICE"
    private val hangupEvent = "R_ALARM_CASE_HANGUP_NOTICE"

    private var mediaInfo: MediaInfoBean? = null
    private var alarmHintInfo: MediaInfoBean.AlarmHintInfo? = null

    private var callController: SignalingClient? = null

    private lateinit var smallViewRenderer: SurfaceViewRenderer
    private lateinit var fullViewRenderer: SurfaceViewRenderer

    private var mediaRoom: LiveVideoRoom? = null

    private var exitDialog: ConfirmDialog? = null

    /**
     * Makes onCallAnswered act once, whether the answer comes from newArrivedRoom or from a STOMP
     * event; hangUp resets it.
     */
    private var answered = false

    private var chatAdapter: ChatMessageAdapter? = null
    private val chatMessages = mutableListOf<ChatMsgBean>()

    private val handler = Handler()
    /**
     * Both waits are seconds taken from the hint extra and are multiplied by 1000 when posted;
     * they stay 0 when no hint was passed.
     */
    private var waitPeriod: Long = 0
    private var seatBusyTipShowTime: Long = 0

    private var player: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.vs_activity_video_alarm)
        // Runs after setContentView because it writes into the layout's views, and before
        // startCallController, which needs mediaInfo and waitPeriod.
        readIntentExtras()
        startCallController()
    }

    override fun sendLocalSign(signal: KurentoSignallingBean) {
        callController?.sendSignalingMessage(signal)
    }

    /**
     * A newly arrived room counts as the answer, the same as the alarm-received STOMP event.
     */
    override fun newArrivedRoom(signal: KurentoSignallingBean) {
        onCallAnswered()
    }

    override fun remoteVideoIsEnable(streamId: String) {
    }

    override fun videoError(junction: String) {
    }

    override fun videoOnStart() {
    }

    override fun playIsOver() {
    }

    override fun leaveRoom() {
    }

    override fun videoConnectionState(message: String) {
    }

    override fun setVideoPosition(position: Long) {
    }

    override fun setVideoDuration(duration: Long, src: String, muted: Boolean) {
    }

    override fun getContext(): Context {
        return this
    }

    override fun videoRoomDisconnect() {
    }

    // The framework marks the result @Nullable; every id looked up here is in the layout.
    @Suppress("UNCHECKED_CAST")
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id) as T

    /**
     * Looks a view up by id; a subclass may keep the views it finds.
     */
    open fun findCachedView(id: Int): View? {
        return findViewById(id)
    }

    /**
     * Drops the views kept by findCachedView; nothing is kept here.
     */
    open fun clearCachedViews() {
    }

    private fun startCallController() {
        // The activity serves as both context and listener, and the busy-tip cycle starts right
        // after the client.
        callController = SignalingClient(this, this, mediaInfo)
        callController?.start()
        scheduleHangup(waitPeriod)
    }

    private fun initRenderers() {
        smallViewRenderer = SurfaceViewRenderer(this)
        fullViewRenderer = SurfaceViewRenderer(this)
        smallViewRenderer.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        fullViewRenderer.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The renderers must be added before initMediaRoom runs, because it reads these lateinit
        // fields.
        findViewById<FrameLayout>(R.id.video_small_fl).addView(smallViewRenderer)
        findViewById<FrameLayout>(R.id.video_full_fl).addView(fullViewRenderer)
    }

    private fun initMediaRoom() {
        // Each network-state callback builds a new room and replaces the reference to any earlier
        // one.
        mediaRoom = LiveVideoRoom(
            mediaInfo,
            fullViewRenderer,
            smallViewRenderer,
            0,
            this
        )
    }

    private fun readIntentExtras() {
        // The nullable casts give null when an extra is absent.
        mediaInfo = intent?.extras?.get("d1") as MediaInfoBean?
        alarmHintInfo = intent?.extras?.get("d2") as MediaInfoBean.AlarmHintInfo?
        alarmHintInfo?.let { hint ->
            waitPeriod = hint.waitPeriod.toLong()
            seatBusyTipShowTime = hint.seatBusyTipsShowTime.toLong()
            findViewById<TextView>(R.id.alarm_command_center_name_tv).text = hint.alarmCenterName
            findViewById<TextView>(R.id.alarm_wait_connect_tip_tv).text = hint.waitStatus
            findViewById<TextView>(R.id.alarm_address_tip_tv).text = hint.waitTips
        }
        // The adapter shares chatMessages, so onChatMessage only has to add to the list and
        // notify.
        chatAdapter = ChatMessageAdapter(this, chatMessages)
        findViewById<ListView>(R.id.alarm_chat_list_lv).adapter = chatAdapter
        findViewById<ListView>(R.id.alarm_chat_list_lv).setVerticalFadingEdgeEnabled(true)
        findViewById<ListView>(R.id.alarm_chat_list_lv).setFadingEdgeLength(50)
        initRenderers()
        bindListeners()
    }

    private fun onCallAnswered() {
        if (!answered) {
            answered = true
            showToast("报警已接听")
            findViewById<LinearLayout>(R.id.alarm_waiting_tip_ll).visibility = View.GONE
            sendAfterAnswerTips()
            // hideBusyTip posts the next busy tip through scheduleHangup, so the removeMessages
            // call must come after it to cancel that post as well.
            hideBusyTip()
            // Drops the pending busy-tip callbacks
            handler.removeMessages(0)
        }
    }

    private fun sendAfterAnswerTips() {
        val tips = alarmHintInfo?.afterReceivingAlarmTips
        if (tips != null) {
            // Skipped when there are no tips or no caseId. The tip goes through onChatMessage as a
            // local CHAT_MESSAGE and is not sent through the client.
            mediaInfo?.caseId?.let {
                onChatMessage(
                    ChatMsgBean(
                        Body("", "", tips),
                        it,
                        "CHAT_MESSAGE"
                    )
                )
            }
        }
    }

    private fun showBusyTip() {
        alarmHintInfo?.let {
            findViewById<TextView>(R.id.alarm_busy_tip_tv).text = it.seatBusy
            findViewById<TextView>(R.id.alarm_busy_tip_tv).visibility = View.VISIBLE
        }
        playAlarmSound(R.raw.vs_site_busy)
        // Example: with waitPeriod 30 and seatBusyTipShowTime 5, the tip shows at 30 s, hides at
        // 35 s and shows again at 60 s.
        handler.postDelayed({ hideBusyTip() }, seatBusyTipShowTime * 1000)
    }

    private fun showChatInput() {
        findViewById<TextView>(R.id.alarm_copyright_tv).visibility = View.GONE
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        findViewById<LinearLayout>(R.id.alarm_chat_input_lv).visibility = View.VISIBLE
        findViewById<EditText>(R.id.alarm_chat_et).isFocusable = true
        findViewById<EditText>(R.id.alarm_chat_et).requestFocus()
        imm.showSoftInput(
            findViewById(R.id.alarm_chat_et),
            InputMethodManager.SHOW_FORCED
        )
        imm.toggleSoftInput(
            InputMethodManager.SHOW_FORCED,
            InputMethodManager.HIDE_IMPLICIT_ONLY
        )
    }

    private fun hideChatInput() {
        findViewById<TextView>(R.id.alarm_copyright_tv).visibility = View.VISIBLE
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        findViewById<LinearLayout>(R.id.alarm_chat_input_lv).visibility = View.GONE
        imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.alarm_chat_et).windowToken, 0)
    }

    private fun bindListeners() {
        findViewById<ImageView>(R.id.alarm_send_msg_iv).setOnClickListener {
            if (findViewById<LinearLayout>(R.id.alarm_chat_input_lv).visibility == View.VISIBLE) {
                hideChatInput()
            } else {
                showChatInput()
            }
        }
        findViewById<ImageView>(R.id.alarm_switch_camera_iv).setOnClickListener {
            mediaRoom?.switchCamera()
        }
        findViewById<LinearLayout>(R.id.alarm_stop_video_ll).setOnClickListener {
            onBackPressed()
        }
        findViewById<Button>(R.id.alarm_chat_send_btn).setOnClickListener {
            // Blank or whitespace-only input only shows a toast. The field is not cleared here;
            // onOpen clears it.
            val input = findViewById<EditText>(R.id.alarm_chat_et).text.trim().toString()
            if (input.isEmpty()) {
                showToast("请输入文字内容")
            } else {
                sendChatText(input)
            }
        }
        // Tapping any message toggles the list between VISIBLE and INVISIBLE; tapping the full
        // video only brings it back, never hides it.
        findViewById<ListView>(R.id.alarm_chat_list_lv).setOnItemClickListener { _, _, _, _ ->
            val listView = findViewById<ListView>(R.id.alarm_chat_list_lv)
            listView.visibility = if (listView.visibility == View.VISIBLE) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }
        findViewById<FrameLayout>(R.id.video_full_fl).setOnClickListener {
            val list = findViewById<ListView>(R.id.alarm_chat_list_lv)
            if (list.visibility == View.INVISIBLE) {
                findViewById<ListView>(R.id.alarm_chat_list_lv).visibility = View.VISIBLE
            }
        }
    }

    private fun hangUp() {
        // Reports a marker throwable to Bugly so each hang-up shows up in crash reporting.
        CrashReport.postCatchedException(Throwable("onAlarmHangupClick"))
        player?.release()
        // stopVideo sends leaveRoom through the STOMP connection, so it runs before disconnect.
        mediaRoom?.stopVideo()
        callController?.disconnect()
        // The server request gets no handling: both callbacks are empty, and the activity finishes
        // without waiting for a reply.
        HubClient.getAlertApi()?.hangUpCall(mediaInfo?.caseId)?.enqueue(object : Callback<BaseJson> {
            override fun onResponse(call: Call<BaseJson>, res: Response<BaseJson>) {
            }

            override fun onFailure(call: Call<BaseJson>, t: Throwable) {
            }
        })
        // Drops queued busy-tip callbacks so none of them runs after finish.
        handler.removeMessages(0)
        callController = null
        mediaRoom = null
        answered = false
        VideoCallPlugin.get().onCallEnded()
        finish()
    }

    // Shows the seat-busy tip after the given number of seconds
    private fun scheduleHangup(delaySeconds: Long) {
        // Returns only when both values are under one second. Example: waitPeriod 5 and
        // seatBusyTipShowTime 5 give a delay of 0 from hideBusyTip, which still posts, so the tip
        // shows again at once.
        if (delaySeconds < 1 && seatBusyTipShowTime < 1) {
            return
        }
        handler.postDelayed({ showBusyTip() }, delaySeconds * 1000)
    }

    private fun sendChatText(text: String) {
        callController?.sendChatMessage(text)
    }

    override fun onNetworkState(state: Boolean) {
        initMediaRoom()
    }

    override fun onKurentoSignal(signal: KurentoSignallingBean) {
        mediaRoom?.receivedNewSign(signal)
    }

    override fun onStompMessage(stompMsg: StompMessageEntity) {
        when (stompMsg.event) {
            alarmReceivedEvent -> onCallAnswered()
            hangupEvent -> {
                val body = stompMsg.body
                // Notices for other cases are ignored. The call is not ended here; it ends when
                // the sound's completion listener calls hangUp.
                if (body != null && body.caseId == mediaInfo?.caseId) {
                    showToast("报警已挂断")
                    // Drops the pending busy-tip callbacks, so the hang-up sound is not replaced
                    handler.removeMessages(0)
                    playAlarmSound(R.raw.vs_wechat_video)
                }
            }
        }
    }

    override fun onChatMessage(chatMsg: ChatMsgBean) {
        // Only CHAT_MESSAGE events are added to the list.
        if (chatMsg.event == "CHAT_MESSAGE") {
            chatMessages.add(chatMsg)
            chatAdapter?.notifyDataSetChanged()
        }
    }

    private fun showToast(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show()
    }

    private fun playAlarmSound(resId: Int) {
        // Each call replaces the reference in player, which hangUp and hideBusyTip release.
        player = MediaPlayer.create(this, resId)
        player?.isLooping = false
        player?.start()
        player?.setOnCompletionListener {
            it.release()
            // Only the hang-up sound ends the call; the busy sound only releases its player.
            if (resId == R.raw.vs_wechat_video) {
                hangUp()
            }
        }
    }

    override fun onOpen() {
        findViewById<EditText>(R.id.alarm_chat_et).setText("")
        hideChatInput()
    }

    override fun onClose() {
    }

    override fun onBackPressed() {
        // The dialog is built once and reused, and confirming calls hangUp. The isShowing check
        // keeps repeated back presses from showing it twice.
        if (exitDialog == null) {
            exitDialog = ConfirmDialog(this, { _, _ ->
                this@AlarmVideoActivity.hangUp()
            }, "是否结束报警？", "结束")
        }
        exitDialog?.takeIf { !it.isShowing }?.show()
    }

    private fun hideBusyTip() {
        findViewById<TextView>(R.id.alarm_busy_tip_tv).visibility = View.GONE
        player?.release()
        // Waits for the rest of the period, waitPeriod minus the time the tip was shown, so a new
        // tip starts every waitPeriod seconds.
        scheduleHangup(waitPeriod - seatBusyTipShowTime)
    }
}
