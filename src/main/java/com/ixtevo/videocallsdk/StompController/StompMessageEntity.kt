/*
 * Represents a message with optional Body and metadata; secondary constructors set only some
 * fields and leave the rest null.
 */
package com.ixtevo.videocallsdk.StompController

data class StompMessageEntity (
	var body: Body?,
	var id: String?,
	var from: String?,
	var event: String?,
	var receiver: String?,
	var time: String?
) {

	/**
	 * Declared in the body, so equals and copy ignore text.
	 */
	var text: String = ""

	/**
	 * type is accepted but not stored.
	 */
	constructor(id: String?, from: String?, event: String?, type: String?) : this(null, id, from, event, null, null)

	constructor(id: String?, from: String?, event: String?) : this(null, id, from, event, null, null)

	constructor(event: String?) : this(null, null, null, event, null, null)

}
