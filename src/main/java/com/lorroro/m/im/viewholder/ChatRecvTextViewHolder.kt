/*
 * Shows a received plain-text chat message. The factory inflates the received-text layout, and
 * init attaches long press on the text to one listener and avatar clicks to another. bindMessage
 * parses and caches the body, shows the timestamp and avatar, and sets the text. It then refreshes
 * the send status with no progress or status views and tags the views that the listeners sit on.
 */
package com.lorroro.m.im.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.entity.HZUserInfo
import com.lorroro.m.R
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import kotlinx.android.synthetic.main.item_chat_message_text_recv.view.*

class ChatRecvTextViewHolder(
    view: View, userClickListener: View.OnClickListener, longItemClickListener: View.OnLongClickListener
) : BaseChatViewHolder(view) {

    companion object TextHolderFactory {
        fun create(
            parent: ViewGroup?,
            userClickListener: View.OnClickListener,
            longItemClickListener: View.OnLongClickListener
        ): ChatRecvTextViewHolder {
            val itemView = LayoutInflater.from(parent?.context).inflate(R.layout.item_chat_message_text_recv, parent, false)
            return ChatRecvTextViewHolder(itemView, userClickListener, longItemClickListener)
        }
    }

    init {
        with(itemView) {
            tvChatContent.setOnLongClickListener(longItemClickListener)
            ivUserhead.setOnClickListener(userClickListener)
        }
    }

    fun bindMessage(userInfo: HZUserInfo?, message: Message, list: List<Message>, i: Int) {
        with(itemView) {
            val body = message.msgbody
            // A missing or empty raw body returns early and leaves the row's previous content in
            // place.
            if (body.isNullOrEmpty()) return

            var messageBody: MessageBody? = message.messageBody
            if (messageBody == null) {
                messageBody = gson.fromJson(message.msgbody, MessageBody::class.java)
                message.messageBody = messageBody
            }

            // 时间戳显示逻辑
            timestamp.showTimestamp(message, list, i)

            BaseHhzImageLoader.loadImage(ivUserhead, userInfo?.avatar)
            tvChatContent.text = messageBody.bodies.msg

            updateSendStatus(message, null, null)

            ivUserhead.setTag(R.id.IM_MESSAGE_OWN_ID, userInfo?.uid)
            // The message text is tagged on both the bubble and the text view; the text view is
            // the one the long-click listener is attached to.
            bubble.setTag(R.id.IM_MESSAGE_OWN_ID, messageBody.bodies.msg)
            tvChatContent.setTag(R.id.IM_MESSAGE_OWN_ID, messageBody.bodies.msg)
        }
    }

}
