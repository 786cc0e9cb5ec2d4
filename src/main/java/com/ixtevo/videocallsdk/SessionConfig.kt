package com.ixtevo.videocallsdk

/**
 * All fields default to empty strings but stay nullable once assigned null.
 */
data class SessionConfig(
    var alertHostUrl: String? = "",
    var token: String? = "",
    var userId: String? = ""
) {

    // Keeps the original "L(...)" text form
    override fun toString(): String =
        "L(alertHostUrl=$alertHostUrl, token=$token, userId=$userId)"
}
