/*
 * Declares the call that posts device details as a JSON body to obtain a session token.
 */
package app.hub

import com.ixtevo.videocallsdk.BaseJson
import com.ixtevo.videocallsdk.DeviceInfo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface TokenApi {
    @POST("hub/modular/clientsdk/token")
    fun fetchToken(@Body deviceInfo: DeviceInfo): Call<BaseJson>
}
