/*
 * Hides the user name and shows the connection status text with a not-connected notice.
 */
package com.lorroro.m.im

import android.view.View
import android.widget.TextView

import com.lorroro.m.R
import com.lorroro.m.im.ui.chat.BaseChatFragment
import com.lorroro.m.widget.UserNameTextView

internal class DisconnectedStatusRunnable(private val fragment: BaseChatFragment) : Runnable {

    override fun run() {
        // The fragment's view must exist when this runs, because of the !!. Views that are not
        // found are skipped.
        fragment.view!!.findViewById<UserNameTextView>(R.id.tvUserName)?.let {
            it.visibility = View.GONE
        }

        fragment.view!!.findViewById<TextView>(R.id.tvConnectionStatus)?.let {
            it.visibility = View.VISIBLE
        }

        // Sets the status text after it has been made visible above.
        fragment.view!!.findViewById<TextView>(R.id.tvConnectionStatus)?.let {
            it.text = "当前未连接"
        }

    }
}
