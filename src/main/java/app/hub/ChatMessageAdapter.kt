/*
 * Renders chat messages for an AdapterView, inflating one new row per message and filling either
 * the right or the left text depending on who sent it. The adapter reads the list it was given
 * rather than ArrayAdapter's own storage. Rows therefore follow whatever that list holds.
 */
package app.hub

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.ixtevo.videocallsdk.ChatMsgBean
import com.ixtevo.videocallsdk.R

class ChatMessageAdapter(context: Context,val messages: List<ChatMsgBean>) : ArrayAdapter<ChatMsgBean>(context, 0) {
    val tag = ChatMessageAdapter::class.java.simpleName

    /**
     * This override is needed because the superclass was given no items, so its own count would be
     * zero; the count comes from messages alone.
     */
    override fun getCount(): Int {
        return messages.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(R.layout.vs_item_video_chat, null)
        val itemVideoChatTime = view.findViewById<View>(R.id.item_video_chat_time) as TextView
        val itemVideoChatMsgLeft = view.findViewById<View>(R.id.item_video_chat_msg_left) as TextView
        val msgRight = view.findViewById<View>(R.id.item_video_chat_msg_right) as TextView
        val msgCenter = view.findViewById<View>(R.id.item_video_chat_msg_center) as TextView
        // A null body makes the sender comparison below false, so that row falls to the left side
        // with null text.
        val  bean = messages[position]
        Logger.debug(this.tag,"---getView===" + bean)
        // A null body or an empty time leaves the time label untouched.
        if (!bean.body?.time.isNullOrEmpty()){
            itemVideoChatTime.text = bean.body?.time
            itemVideoChatTime.visibility = View.VISIBLE
        }

        // Messages sent by the current user go on the right, all others on the left
        if (bean.body?.sender == HubClient.getUserInfo().userId){
            msgRight.text = bean.body?.text
            msgRight.visibility = View.VISIBLE
        }else{
            itemVideoChatMsgLeft.text = bean.body?.text
            itemVideoChatMsgLeft.visibility = View.VISIBLE
        }

        return view
    }
}
