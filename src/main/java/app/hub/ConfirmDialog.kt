/*
 * Shows a confirmation dialog with a custom layout. It has a message, a negative button that only
 * closes the dialog, and an optional positive button that closes it and then runs the caller's
 * listener. The views are looked up in onCreate, so they exist only once the dialog is being
 * shown.
 */
package app.hub

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.ixtevo.videocallsdk.R

class ConfirmDialog(context: Context, private val listener: DialogInterface.OnClickListener, private val messageText: String, private val positiveText: String?): AlertDialog(context) {


    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Clears the default window background so only what the layout draws is visible.
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.vs_dialog_custom)
        val tvDialogMessage = findViewById<View>(R.id.tv_dialog_message) as TextView
        tvDialogMessage.text = this.messageText
        // Without positive text only the negative button is shown
        if (this.positiveText.isNullOrEmpty()){
            val viewDialogButtonDivider = findViewById<View>(R.id.view_dialog_button_divider) as View
            viewDialogButtonDivider.visibility = View.GONE
            val btnDialogPositive = findViewById<View>(R.id.btn_dialog_positive) as Button
            btnDialogPositive.visibility = View.GONE
        }else{
            val btnDialogPositive = findViewById<View>(R.id.btn_dialog_positive) as Button
            btnDialogPositive.text = this.positiveText
        }
        val btnDialogNegative = findViewById<View>(R.id.btn_dialog_negative) as Button
        btnDialogNegative.setOnClickListener { dismiss() }
        val btnDialogPositive = findViewById<View>(R.id.btn_dialog_positive) as Button
        // This listener is attached even when the button is hidden. It dismisses first and then
        // calls the listener with this dialog and a which value of 0.
        btnDialogPositive.setOnClickListener {
            dismiss()
            listener.onClick(this, 0)
        }
    }

}
