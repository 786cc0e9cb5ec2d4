/*
 * A single-method callback, usable as a lambda, that receives each type code and message.
 */
package com.ixtevo.videocallsdk

fun interface VideoCallback {
    fun errorInfo(type:Int,e:String);
}
