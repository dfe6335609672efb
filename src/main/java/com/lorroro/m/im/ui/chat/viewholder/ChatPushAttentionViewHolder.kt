/*
 * Renders a chat row that prompts the user to turn on notifications, with a timestamp and an open
 * button. The body JSON is parsed once and cached on the message, then the button is wired to open
 * the system notification settings through PushAttentionHelper.
 */
package com.lorroro.m.im.ui.chat.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lorroro.m.app.JApplication
import com.lorroro.m.databinding.ItemImRowPushAttentionBinding
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.m.push.PushAttentionHelper

class ChatPushAttentionViewHolder(val viewBinding: ItemImRowPushAttentionBinding) :
    BaseChatViewHolder(viewBinding.root) {

    fun bindData(message: Message, list: List<Message>,i: Int) {
        // This check looks only at the raw JSON, so a message with an already parsed body but an
        // empty msgbody is still skipped.
        if (message.msgbody.isNullOrEmpty()) {
            return
        }
        if (message.messageBody == null) {
            message.messageBody = gson.fromJson(message.msgbody, MessageBody::class.java)
        }
        bindTimestamp(viewBinding.timestamp, message, list,i)
        // The listener is reassigned on every bind, so a recycled holder keeps a single handler.
        viewBinding.tvOpen.setOnClickListener(this::onAttentionClick)
    }

    private fun onAttentionClick(it: View?) {
        // The application context is used, not the row's view context.
        val context = JApplication.getInstance().applicationContext
        PushAttentionHelper.openNotificationSettings(context)
    }

    companion object Factory {
        fun create(group: ViewGroup?): ChatPushAttentionViewHolder {
            val binding = ItemImRowPushAttentionBinding.inflate(LayoutInflater.from(group?.context), group, false)
            return ChatPushAttentionViewHolder(binding)
        }
    }
}
