/*
 * Holds case, room and tip strings; each may be null and defaults to empty.
 */
package com.ixtevo.videocallsdk.StompController

data class Body(
	var caseId: String?= "",
	var roomId: String?= "",
	var tip: String?= ""
)
