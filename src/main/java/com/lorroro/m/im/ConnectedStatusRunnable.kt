/*
 * Shows the user name and hides the connection status text in the chat fragment's view.
 */
package com.lorroro.m.im

import android.view.View
import android.widget.TextView

import com.lorroro.m.R
import com.lorroro.m.im.ui.chat.BaseChatFragment
import com.lorroro.m.widget.UserNameTextView

internal class ConnectedStatusRunnable(private val fragment: BaseChatFragment) : Runnable {

    override fun run() {
        // The fragment must have a view when this runs, because of the !!. A view that is not
        // found is skipped by ?.let.
        fragment.view!!.findViewById<UserNameTextView>(R.id.tvUserName)?.let {
            it.visibility = View.VISIBLE
        }

        fragment.view!!.findViewById<TextView>(R.id.tvConnectionStatus)?.let {
            it.visibility = View.GONE
        }

    }
}
