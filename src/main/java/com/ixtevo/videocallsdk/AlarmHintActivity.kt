/*
 * Shows the alarm hint screen as an AlarmVideoActivity, caches views looked up by id, and starts
 * itself through a launcher that copies a caller's bundle into the intent extras.
 */
package com.ixtevo.videocallsdk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

class AlarmHintActivity: AlarmVideoActivity() {

    override fun clearCachedViews() {
        if(viewCache2 != null)
            viewCache2!!.clear()
    }

    override fun findCachedView(id: Int): View? {
        if(viewCache2==null)
            viewCache2=HashMap<Int,View>()

        // On a miss this calls findViewById once and stores the result, so later lookups of that
        // id skip the search until clearCachedViews empties the map.
        return viewCache2!!.get(id)?: findViewById<View>(id).also {
            viewCache2!!.put(id,it)
        }

    }

    private var viewCache2:HashMap<Int,View>? = null
    companion object {
        val launcher = Launcher()
    }

    class Launcher {
        fun start(context: Context, bundle: Bundle) {
            context.startActivity(Intent(context, AlarmHintActivity::class.java).putExtras(bundle))
        }
    }

}
