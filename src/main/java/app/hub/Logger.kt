package app.hub

import android.util.Log

/**
 * Log front of the SDK screens and the signalling client; writes to Logcat under the given tag.
 */
object Logger {

    @JvmStatic
    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
