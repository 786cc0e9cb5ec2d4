/*
 * Device identity and location record; isDev has no default, so every construction must pass it.
 */
package com.ixtevo.videocallsdk

data class DeviceInfo(var androidId: String? = "", var lat: String? = "", var lng: String? = "", var isDev: Boolean?, var userSig: String? = "") {

    // Keeps the original "F(...)" text form
    override fun toString(): String =
        "F(androidId=$androidId, lat=$lat, lng=$lng, isDev=$isDev, userSig=$userSig)"
}
