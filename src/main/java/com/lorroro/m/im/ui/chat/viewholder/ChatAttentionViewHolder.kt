package com.lorroro.m.im.ui.chat.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorroro.m.databinding.ItemImRowAttentionBinding
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody

/**
 * A tip in the middle of the chat: the follow notice (ext type 20) and the system alerts (body
 * type OTHER), whose text is the ext data, else the body text.
 */
class ChatAttentionViewHolder(val viewBinding: ItemImRowAttentionBinding) : BaseChatViewHolder(viewBinding.root) {

    fun bindData(message: Message, list: List<Message>, i: Int) {
        if (message.msgbody.isNullOrEmpty()) {
            return
        }
        if (message.messageBody == null) {
            message.messageBody = gson.fromJson(message.msgbody, MessageBody::class.java)
        }
        bindTimestamp(viewBinding.timestamp, message, list, i)
        val data = message.messageBody.ext?.data
        viewBinding.tvAttention.text = if (data.isNullOrEmpty()) message.messageBody.bodies.msg else data
    }

    companion object Factory {
        fun create(group: ViewGroup?): ChatAttentionViewHolder {
            val binding = ItemImRowAttentionBinding.inflate(LayoutInflater.from(group?.context), group, false)
            return ChatAttentionViewHolder(binding)
        }
    }
}
