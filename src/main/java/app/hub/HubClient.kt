/*
 * Holds process-wide session state and lazily built Retrofit services for the token hub and the
 * alert host. getAlertApi returns null until setUserInfo has supplied a session with an alert host
 * URL. Both services use the same client settings. Their interceptor reads the current session
 * token on every request, so a later setUserInfo changes the headers without rebuilding either
 * service.
 */
package app.hub

import android.os.Build
import com.ixtevo.videocallsdk.SessionConfig
import com.jalmevik.jf.ui.global.Constant
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class HubClient {

    companion object {
        private var hubApi: TokenApi? = null
        private var alertApi: AlarmApi? = null
        private var userInfo = SessionConfig()
        /**
         * Read each time a service is built and applied to the connect, read and write timeouts.
         */
        private var timeoutMillis = 30000L

        private var hubUrl = "https://hub.service.example:8000/"
        private var testUrl = "https://qa.service.example:8000/"

        fun getUserInfo(): SessionConfig{
            return userInfo
        }

        fun getTimeoutMillis(): Long{
            return timeoutMillis
        }

        fun setUserInfo(info : SessionConfig){
            userInfo = info
        }

        fun getHubApi(isTest:Boolean): TokenApi {
            // The first call decides the base URL. Once the service is cached, later isTest values
            // are ignored.
            if (hubApi == null) {
                hubApi = createRetrofit(Constant.serverUrl(if (isTest) testUrl else hubUrl), TokenApi::class.java)
            }
            return hubApi as TokenApi
        }

        fun getAlertApi(): AlarmApi? {
            if (getUserInfo().alertHostUrl.isNullOrEmpty()){
                return null
            }
            // The service is cached after the first non-empty URL, so a later session with a
            // different alert host keeps using the first host.
            if (alertApi == null) {
                alertApi = createRetrofit(getUserInfo().alertHostUrl!!, AlarmApi::class.java)
            }

            return alertApi
        }

        /**
         * Each service gets its own OkHttpClient with the shared timeouts and header interceptor,
         * plus Gson for converting bodies.
         */
        private fun <T> createRetrofit(baseUrl: String, service: Class<T>): T {
            val build = OkHttpClient().newBuilder()
                .connectTimeout(getTimeoutMillis(), TimeUnit.MILLISECONDS)
                .readTimeout(getTimeoutMillis(), TimeUnit.MILLISECONDS)
                .writeTimeout(getTimeoutMillis(), TimeUnit.MILLISECONDS)
                .addInterceptor(HeaderInterceptor)
                .build()
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(build)
                .build().create(service)
        }

        // Adds client identification and the session token to every request
        private object HeaderInterceptor : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val requestBuilder = chain.request().newBuilder()
                requestBuilder.addHeader("AppCode", "SDK_android")
                    .addHeader("AppVersion", 4.toString())
                    .addHeader("PhoneModel", Build.MANUFACTURER + " " + Build.MODEL)
                    .addHeader("OsVersion", Build.VERSION.RELEASE)
                    .addHeader("Os", "Android")
                // A missing token is sent as an empty header value.
                requestBuilder.addHeader("APP_TOKEN", getUserInfo().token ?: "")
                return chain.proceed(requestBuilder.build())
            }
        }
    }
}
