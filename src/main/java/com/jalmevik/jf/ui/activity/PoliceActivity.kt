/*
 * Screen that reads a sig extra and starts a video call through VideoCallPlugin, asking first for
 * microphone and camera access if either is missing. onCreate either starts the call directly or
 * parks sig in pendingSig and requests both permissions with code 1. onRequestPermissionsResult
 * then takes pendingSig and starts the call.
 */
package com.jalmevik.jf.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.ixtevo.videocallsdk.VideoCallPlugin
import com.ixtevo.videocallsdk.VideoCallback
import com.jalmevik.jf.R

class PoliceActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_police)


        val bundle = intent.extras
        // A missing bundle or extra yields the text "null", because toString on null returns that,
        // so sig is never null.
        val sig = bundle?.get("sig").toString()
        println("PoliceActivity自己的：" + sig)
        // 申请录音和相机权限
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            pendingSig = sig
            requestPermissions(
                arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA
                ), 1
            )
        } else {
            startVideoCall(sig)
        }
    }

    private var pendingSig: String? = null

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val sig = pendingSig
        if (requestCode == 1 && sig != null) {
            // Cleared before starting, so a repeated result with code 1 does not start a second
            // call.
            pendingSig = null
            startVideoCall(sig)
        }
    }

    // The call starts once the permission result arrives, or at once if already granted.
    private fun startVideoCall(sig: String) {
        VideoCallPlugin.get()
            .startCall(this, sig, 38.47314, 106.24284, true, object : VideoCallback {

                // Errors are only printed; the screen takes no other action.
                override fun errorInfo(type: Int, e: String) {
                    println("PoliceActivity错误信息=" + type + "==" + e)
                }
            })
    }
}
