/*
 * Message body fields, each a nullable string defaulting to empty.
 */
package com.ixtevo.videocallsdk

data class Body(
    var from: String? = "",
    var sender: String? = "",
    var text: String? = "",
    var time: String? = "",
    var lat: String? = "",
    var lng: String? = ""
)
