/*
 * Binds a received plain-text chat row. It parses the raw body once and caches it on the Message,
 * then binds the time, the sender's avatar, the text from bodies.msg and the status. The listeners
 * attached once in init get their data from tags that each bind refreshes. The avatar is tagged
 * with the sender uid, and the bubble and content view are tagged with the message text. It
 * inflates the same received layout as the rich-text holder.
 */
package com.lorroro.m.im.ui.chat.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.entity.HZUserInfo
import com.lorroro.lib.widget.ControlClickSpanTextView
import com.lorroro.m.R
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class ChatRecvTextViewHolder(view: View,
                             userClickListener: View.OnClickListener,
                             longItemClickListener: View.OnLongClickListener) :
        BaseChatViewHolder(view) {

    init {
        // A long press on the text can read the message text from the tag_item set in bindMessage.
        itemView.findViewById<ControlClickSpanTextView>(R.id.tvChatContent).setOnLongClickListener(longItemClickListener)
        itemView.findViewById<HhzImageView>(R.id.ivUserhead).setOnClickListener(userClickListener)
    }

    /**
     * If msgbody is null or empty, the method returns before any view is bound.
     */
    fun bindMessage(userInfo: HZUserInfo?, message: Message, list: List<Message>, i: Int) = with(itemView) {
        if (message.msgbody.isNullOrEmpty()) {
            return@with
        }
        if (message.messageBody == null) {
            message.messageBody = gson.fromJson(message.msgbody, MessageBody::class.java)
        }
        val timestamp = findViewById<TextView>(R.id.timestamp)
        bindTime(timestamp, message, list, i)

        BaseHhzImageLoader.loadImage(findViewById<HhzImageView>(R.id.ivUserhead), userInfo?.avatar)

        // Only bodies.msg is shown, with no spans.
        findViewById<ControlClickSpanTextView>(R.id.tvChatContent).setText(message.messageBody.bodies.msg)

        // Null views are passed because the received row has no progress bar or status icon.
        bindStatus(message, null, null)

        findViewById<HhzImageView>(R.id.ivUserhead).setTag(R.id.tag_item, userInfo?.uid)
        // The same text goes on both the bubble and the content view, so either view carries it
        // under tag_item.
        findViewById<RelativeLayout>(R.id.bubble).setTag(R.id.tag_item, message.messageBody.bodies.msg)
        findViewById<ControlClickSpanTextView>(R.id.tvChatContent).setTag(R.id.tag_item, message.messageBody.bodies.msg)
    }

    companion object {

        fun create(parent: ViewGroup?, userClickListener: View.OnClickListener, longItemClickListener: View.OnLongClickListener): ChatRecvTextViewHolder {
            return ChatRecvTextViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.item_im_row_received_message, parent,
                    false), userClickListener, longItemClickListener)
        }
    }
}
