/*
 * Declares the Retrofit calls sent to the alert host. HubClient builds this interface only when
 * the session has an alert host URL, and every call carries HubClient's shared headers.
 */
package app.hub

import com.ixtevo.videocallsdk.BaseJson
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AlarmApi {
    @FormUrlEncoded
    @POST("api/v1/moduleSwitch/checkSp")
    fun checkModuleSwitch(@FieldMap params: Map<String, String>): Call<BaseJson>

    @FormUrlEncoded
    @POST("alarm/client/appCall/sdkAlarm")
    fun sendSdkAlarm(@FieldMap params: Map<String, String>): Call<BaseJson>

    @FormUrlEncoded
    @POST("alarm/client/call/userHangup")
    fun hangUpCall(@Field("caseId") caseId: String?): Call<BaseJson>
}
