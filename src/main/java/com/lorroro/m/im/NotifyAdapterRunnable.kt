/*
 * Runnable that asks the chat activity to run notifyDataSetChanged.
 */
package com.lorroro.m.im

import com.lorroro.m.im.ui.chat.ChatActivity

internal class NotifyAdapterRunnable(private val activity: ChatActivity) : Runnable {

    override fun run() {
        activity.notifyDataSetChanged()
    }
}
