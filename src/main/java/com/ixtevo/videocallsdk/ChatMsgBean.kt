/*
 * Chat message envelope; body defaults to a fresh empty Body.
 */
package com.ixtevo.videocallsdk

data class ChatMsgBean(
    var body: Body? = Body(),
    var caseId: String? = "",
    var event: String? = "",
    var from: String? = "",
    var id: String? = ""
)
