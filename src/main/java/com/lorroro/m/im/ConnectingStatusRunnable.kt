/*
 * Hides the user name and shows the connection status text with a connecting notice.
 */
package com.lorroro.m.im

import android.view.View
import android.widget.TextView

import com.lorroro.m.R
import com.lorroro.m.im.ui.chat.BaseChatFragment
import com.lorroro.m.widget.UserNameTextView

internal class ConnectingStatusRunnable(private val fragment: BaseChatFragment) : Runnable {

    override fun run() {
        // The fragment's view must exist when this runs. Views that are not found are skipped
        // without error.
        fragment.view!!.findViewById<UserNameTextView>(R.id.tvUserName)?.let {
            it.visibility = View.GONE
        }

        fragment.view!!.findViewById<TextView>(R.id.tvConnectionStatus)?.let {
            it.visibility = View.VISIBLE
        }

        // The status view is looked up again here to set its text, after its visibility was set
        // above.
        fragment.view!!.findViewById<TextView>(R.id.tvConnectionStatus)?.let {
            it.text = "正在连接中..."
        }

    }
}
