/*
 * Serializable response holder with code, status, error text and Gson payload elements.
 */
package com.ixtevo.videocallsdk

import com.google.gson.JsonElement
import java.io.Serializable

class BaseJson : Serializable {
    var code: Int? = null
    var obj: JsonElement? = null
    var status = false
    var error = ""
    var list: List<JsonElement> = ArrayList()
}
