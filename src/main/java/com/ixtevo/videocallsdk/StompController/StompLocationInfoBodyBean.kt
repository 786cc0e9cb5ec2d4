/*
 * Carries location and ids as strings; from, set after construction, is left out of equals,
 * hashCode and copy.
 */
package com.ixtevo.videocallsdk.StompController

data class StompLocationInfoBodyBean (val lat: String?, val lng: String?, val address: String?,val userId : String?,val txId:String?){
	var from: String?= ""
}
