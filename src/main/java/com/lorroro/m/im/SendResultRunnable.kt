/*
 * Shows the result of a send as a toast, then refreshes the chat activity's list.
 */
package com.lorroro.m.im

import com.lorroro.m.im.ui.chat.ChatActivity
import com.lorroro.m.utils.ToastUtil

internal class SendResultRunnable(private val code: Int, private val activity: ChatActivity, private val message: String) : Runnable {

    override fun run() {
        // Only code 200 shows the given message. Every other code shows the fixed send-failed
        // text. The refresh below runs either way.
        if (code == 200) {
            ToastUtil.show(activity, message)
        } else {
            ToastUtil.show(activity, "发送失败")
        }
        activity.notifyDataSetChanged()
    }
}
