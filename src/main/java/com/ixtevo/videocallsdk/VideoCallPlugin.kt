/*
 * Runs an alarm flow from a lazily created singleton. startCall saves the caller's context weakly,
 * along with location, signature, dev flag and callback, checks microphone and then camera
 * permission, and calls login. A successful token fetch stores the session and calls checkStatus,
 * whose confirm dialog starts requestAlarm when clicked. A successful alarm opens
 * AlarmHintActivity with the parsed media info and hint. The stages report problems, and some
 * status results, through errorInfo with a type code naming the stage; one progress dialog spans
 * login and checkStatus, and another spans requestAlarm.
 */
package com.ixtevo.videocallsdk

import android.Manifest
import android.app.Application
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Base64
import android.widget.Toast

import androidx.core.content.ContextCompat

import app.hub.AppUtil
import app.hub.ConfirmDialog
import app.hub.HubClient

import com.ixtevo.webrtclibrary.MediaInfoBean
import com.google.gson.Gson
import com.tencent.bugly.crashreport.CrashReport

import java.lang.ref.WeakReference

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VideoCallPlugin private constructor(){
    /**
     * This is lateinit and is set only in startCall, so every other method needs startCall to have
     * run first; the weak reference can return null once the caller's context is collected.
     */
    private lateinit var contextRef:WeakReference<Context>
    private var callback:VideoCallback? = null
    /**
     * This holds the dialog from the latest showProgress; dismissProgress nulls it, so a second
     * dismiss does nothing.
     */
    private var progressDialog:ProgressDialog? =null
    private var mUserSig = ""
    /**
     * These are sent as decimal strings built at request time, for example 31.23 becomes "31.23".
     */
    internal var mLat = 0.0
    internal var mLng = 0.0
    /**
     * This selects the hub API in login and is also sent inside DeviceInfo.
     */
    var isDev = false

    companion object {
        const val TAG = "VideoCallPlugin"
        /**
         * The custom getter builds the plugin on its first read, so the !! in get() never meets
         * null.
         */
        private var instance: VideoCallPlugin? = null
            get() {
                if (field == null) {
                    field = VideoCallPlugin()
                }
                return field
            }

        var PERMISSION_CAMERA_TIP =
            "请授予摄像头权限"//当用户未赋予摄像头权限时 回调该提示

        var PERMISSION_RECORD_TIP =
            "请授予麦克风权限";//当用户未赋予app录音权限时 回调该提示

        /**
         * These are the first argument of errorInfo: permission from startCall, verify from login,
         * check from checkStatus, and video from requestAlarm and onCallEnded.
         */
        var ERROR_TYPE_PERMISSION = 10;
        var ERROR_TYPE_VERIFY = 11;
        var ERROR_TYPE_CHECK = 12;
        var ERROR_TYPE_VIDEO = 13;

        fun get(): VideoCallPlugin = instance!!
    }

    internal fun onCallEnded(){
        callback?.errorInfo(ERROR_TYPE_VIDEO,"报警结束")

    }
    /**
     * This runs only from the confirm dialog's click. On code 0 it parses obj into MediaInfoBean
     * and the first list entry, if any, into the hint, then passes both in the bundle under keys
     * d1 and d2.
     */
    private fun requestAlarm() {
        // This records a handled-exception report that serves as an event marker, not a real
        // failure.
        CrashReport.postCatchedException(Throwable("onAlarmPerformClick"))
        showProgress()
        HubClient.getAlertApi()?.let { it.sendSdkAlarm(buildAlarmParams()).enqueue(object : Callback<BaseJson> {
            override fun onFailure(call: Call<BaseJson>, t: Throwable) {

                dismissProgress()
                callback?.errorInfo(ERROR_TYPE_VIDEO, t.message ?: t.toString())
            }

            override fun onResponse(call: Call<BaseJson>, response: Response<BaseJson>) {
                val data = response.body()
                dismissProgress()

                data?.let {
                    if (data.code == 0) {
                        val info: MediaInfoBean = Gson().fromJson(it.obj,
                            MediaInfoBean::class.java)

                        var hint: MediaInfoBean.AlarmHintInfo? = null
                        // Only the first entry is used; an empty list leaves hint null, and the
                        // null is still put into the bundle.
                        if(!it.list.isEmpty()) hint =  Gson().fromJson(it.list[0], MediaInfoBean.AlarmHintInfo::class.java)

                        // If the context has been collected, no screen opens and the callback is
                        // not told.
                        val context = contextRef.get()
                        if (null != context) {
                            val b = Bundle().apply {
                                putSerializable("d1", info)
                                putSerializable("d2", hint)
                            }

                            AlarmHintActivity.launcher.start(context, b)
                        }
                    }else{
                        CrashReport.postCatchedException(Throwable("onErrorAlarm:" + data.code + "," + it.error))
                        callback?.errorInfo(ERROR_TYPE_VIDEO,it.error);
                    }

                }

            }
        })}
    }

    /**
     * This runs after a successful login and asks the module-switch endpoint about moduleId 901 at
     * the current coordinates. Codes 0, 900 and 901..931 each show the confirm dialog and also
     * report ERROR_TYPE_CHECK with a status text, so that type code is not always a failure.
     */
    private fun checkStatus() {
        val context = LinkedHashMap<String, String>()
        context["latitude"] = mLat.toString()
        context["longitude"] = mLng.toString()
        context["show"] = false.toString()
        context["moduleId"] = "901"
        HubClient.getAlertApi()?.let{api ->
           api.checkModuleSwitch(context)?.enqueue(object : Callback<BaseJson> {
               override fun onResponse(call: Call<BaseJson>, response: Response<BaseJson>) {
                   // This closes the progress dialog that login opened and left showing when it
                   // called checkStatus.
                   dismissProgress()
                   val result = response.body()
                   result?.let {

                       when {
                           it.code == 0 -> { // 正常
                               showHintDialog(it.error, "报警")
                               callback?.errorInfo(ERROR_TYPE_CHECK,"正式报警");

                           }

                           it.code == 900 -> { // 试用
                               showHintDialog(it.error, "试用")
                               callback?.errorInfo(ERROR_TYPE_CHECK,"试用报警");
                           }

                           // The range is inclusive: 901 and 931 match, 932 goes to else. These
                           // codes pass null as the dialog's button text.
                           it.code in 901..931 -> {
                               showHintDialog(it.error, null)
                               callback?.errorInfo(ERROR_TYPE_CHECK,"暂不支持");
                           }
                           else -> {
                               CrashReport.postCatchedException(Throwable("onErrorCheck:" + it.code + "," + it.error))
                               callback?.errorInfo(ERROR_TYPE_CHECK,it.error);
                           }
                       }
                   }
               }

               // A network failure closes the progress dialog and reports the error to the callback.
               override fun onFailure(call: Call<BaseJson>, t: Throwable) {

                   dismissProgress()
                   callback?.errorInfo(ERROR_TYPE_CHECK, t.message ?: t.toString())
               }
           })
        }
    }

    /**
     * For example, lat 31.2 and lng 121.5 give latitude "31.2", longitude "121.5" and type "100",
     * kept in insertion order.
     */
    private fun buildAlarmParams(): MutableMap<String, String> {
        val context = LinkedHashMap<String, String>()
        context["latitude"] = mLat.toString()
        context["longitude"] = mLng.toString()
        context["type"] = "100"
        return context
    }

    /**
     * This posts device id, coordinates, dev flag and user signature to fetch a token. On success
     * it does not dismiss the progress dialog, because checkStatus continues the same wait.
     */
    private fun login() {
        showProgress()
        val loginReq = DeviceInfo(AppUtil.getDeviceId(contextRef.get()), mLat.toString(), mLng.toString(),isDev,mUserSig)

        HubClient.getHubApi(isDev).fetchToken(loginReq).enqueue(object : Callback<BaseJson> {
                override fun onResponse(call: Call<BaseJson>, response: Response<BaseJson>) {
                    val result = response.body()
                    // Retrofit leaves body null for an unsuccessful HTTP response, so the HTTP
                    // status message is reported as a verify error.
                    if (result == null) {
                        dismissProgress()
                        callback?.errorInfo(ERROR_TYPE_VERIFY, response.message())
                        return
                    }
                    result?.let {
                        when {
                            it.code == 0 -> {
                                val config: SessionConfig =  Gson().fromJson(it.obj,
                                    SessionConfig::class.java)

                                // The session is stored before checkStatus sends its request.
                                HubClient.setUserInfo(config)
                                // 从token的"aud"字段中取出用户标识
                                CrashReport.setUserId(
                                    AppUtil.substringAfterLast(
                                        String(Base64.decode(AppUtil.cleanToken(config.token), Base64.DEFAULT)),
                                        "\"aud\":\""
                                    ).substringBefore("\"")
                                )
                                checkStatus()
                            }
                            else -> {
                                CrashReport.postCatchedException(Throwable("onErrorLogin:" + it.code + "," + it.error))
                                dismissProgress()
                                callback?.errorInfo(ERROR_TYPE_VERIFY,it.error);

                            }
                        }
                    }
                }

                override fun onFailure(call: Call<BaseJson>, e: Throwable) {

                    dismissProgress()
                    callback?.errorInfo(ERROR_TYPE_VERIFY, e.message ?: e.toString())
                }
            })
    }

    /**
     * login and requestAlarm call this; each new dialog replaces the stored reference.
     */
    private fun showProgress() {
        progressDialog = ProgressDialog(contextRef.get())
        progressDialog!!.setMessage("请等待...")
        progressDialog!!.show()

    }

    private fun dismissProgress() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    /**
     * The listener passed here is what starts requestAlarm.
     */
    private fun showHintDialog(msg: String, ok: String?) {
        ConfirmDialog(contextRef.get()!!, object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                requestAlarm()
            }
        }, msg, ok).show()
    }

    /**
     * Every call overwrites all saved state, including the callback. Permission checks run before
     * any network request, and a missing permission returns early without calling login.
     */
    fun startCall(context: Context, userSig: String, lat:Double,lng:Double,isDev:Boolean, callback: VideoCallback){
        contextRef = WeakReference(context)
        CrashReport.initCrashReport(contextRef.get()?.applicationContext as Application?, "YOUR_BUGLY_APP_ID", false)
        CrashReport.postCatchedException(Throwable("onAlarmClick"))
        mUserSig = userSig
        mLat = lat
        mLng = lng
        this.isDev = isDev
        this.callback = callback
        // The microphone is checked first, so when both permissions are missing only the
        // microphone tip appears.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.RECORD_AUDIO) !== PackageManager.PERMISSION_GRANTED
        ) {
            Toast.makeText(context, PERMISSION_RECORD_TIP, Toast.LENGTH_SHORT).show()
            this.callback?.errorInfo(ERROR_TYPE_PERMISSION,PERMISSION_RECORD_TIP);
            return
        }

        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.CAMERA) !== PackageManager.PERMISSION_GRANTED
        ) {
            Toast.makeText(context, PERMISSION_CAMERA_TIP, Toast.LENGTH_SHORT).show()
            this.callback?.errorInfo(ERROR_TYPE_PERMISSION,PERMISSION_CAMERA_TIP);

            return
        }
        login()
    }

    /**
     * New coordinates only reach requests built after this call, because each request copies them
     * into strings when it is built.
     */
    fun updataLoc(lat: Double,lng: Double){
        mLat = lat
        mLng = lng
    }
}
