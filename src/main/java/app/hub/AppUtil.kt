package app.hub

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/**
 * Device and token helpers of the SDK login.
 */
object AppUtil {

    /**
     * The device's ANDROID_ID, sent as androidId at login; null without a Context.
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context?): String? {
        if (context == null) {
            return null
        }
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * The text after the last delimiter, or the whole text when the delimiter does not occur.
     */
    @JvmStatic
    fun substringAfterLast(text: String, delimiter: String): String {
        return text.substringAfterLast(delimiter)
    }

    /**
     * Turns a session token into Base64 that android.util.Base64.DEFAULT decodes: for a JWT
     * ("header.payload.signature") its payload part, with the URL-safe '-' and '_' mapped to '+'
     * and '/' and the '=' padding put back. A null token gives "".
     */
    @JvmStatic
    fun cleanToken(token: String?): String {
        if (token == null) {
            return ""
        }
        val parts = token.trim().split(".")
        var payload = if (parts.size >= 2) parts[1] else parts[0]
        payload = payload.replace('-', '+').replace('_', '/')
        while (payload.length % 4 != 0) {
            payload += "="
        }
        return payload
    }
}
