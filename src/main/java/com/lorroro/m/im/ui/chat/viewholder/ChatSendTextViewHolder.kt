/*
 * Renders one outgoing text message row: create inflates the layout, init wires the three shared
 * listeners once per holder, and bind fills the row for each message. Since the listeners get only
 * a View, bind leaves the sender uid and the message text as tags on the tapped views for them to
 * read.
 */
package com.lorroro.m.im.ui.chat.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.lorroro.lib.widget.ControlClickSpanTextView
import com.lorroro.m.R
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.m.ui.account.UserCacheManager
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class ChatSendTextViewHolder(view: View, userClickListener: View.OnClickListener, longItemClickListener: View.OnLongClickListener, resendClickListener: View.OnClickListener) :
    BaseChatViewHolder(view) {

    companion object Factory {
        /**
         * attachToRoot is false, so the row takes the parent's layout params while the caller
         * attaches it.
         */
        fun create(group : ViewGroup?, userClickListener: View.OnClickListener, longItemClickListener: View.OnLongClickListener, resendClickListener: View.OnClickListener) : ChatSendTextViewHolder {
            return ChatSendTextViewHolder(
                LayoutInflater.from(group?.context)
                    .inflate(R.layout.item_im_row_sent_message, group, false),
                userClickListener,
                longItemClickListener,
                resendClickListener
            )
        }
    }

    /**
     * Set once per holder rather than on each bind; the status icon doubles as the resend button.
     */
    init {
        view.findViewById<ControlClickSpanTextView>(R.id.tvChatContent).setOnLongClickListener(longItemClickListener)
        view.findViewById<HhzImageView>(R.id.ivUserhead).setOnClickListener(userClickListener)
        view.findViewById<ImageView>(R.id.msgStatus).setOnClickListener(resendClickListener)
    }

    fun bind(message: Message, messageList: List<Message>, position: Int) {
        // Returns early only if there is neither raw JSON nor a parsed body; the parse is cached
        // on the Message, so rebinds skip it.
        if (message.msgbody.isNullOrEmpty() && message.messageBody == null)
            return
        if (message.messageBody == null) {
            message.messageBody = getGson().fromJson(message.msgbody, MessageBody::class.java)
        }
//        时间
        val timestamp = itemView.findViewById<TextView>(R.id.timestamp)
        setTimestamp(timestamp, message, messageList, position)
//        头像
        BaseHhzImageLoader.loadImage(itemView.findViewById<HhzImageView>(R.id.ivUserhead), UserCacheManager.getInstance().getAvatar())
//        消息
        itemView.findViewById<ControlClickSpanTextView>(R.id.tvChatContent).text =  message.messageBody!!.bodies.msg
        handleTextMessage(message, itemView.findViewById(R.id.progressBar), itemView.findViewById(R.id.msgStatus))
        // The avatar tag is always the current user's uid, since this row shows only the user's
        // own messages, and the bubble and text tags hold the message text.
        itemView.findViewById<HhzImageView>(R.id.ivUserhead).setTag(R.id.tag_item, UserCacheManager.getInstance().getUid())
        itemView.findViewById<RelativeLayout>(R.id.bubble).setTag(R.id.tag_item, message.messageBody!!.bodies.msg)
        itemView.findViewById<ControlClickSpanTextView>(R.id.tvChatContent).setTag(R.id.tag_item, message.messageBody!!.bodies.msg)
    }
}
