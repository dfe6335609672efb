/*
 * Renders one sent text message as a chat row: the companion inflates the sent-message layout, and
 * init attaches the shared user, long-press and resend listeners once per holder. bindMessage
 * parses and caches the message body, then fills the timestamp, the current user's avatar, the
 * text with dialable phone numbers and the send status. It also stores tags on the views so the
 * shared listeners can tell which row and text were touched.
 */
package com.lorroro.m.im.ui.chat.viewholder.send

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.entity.HZUserInfo
import com.lorroro.account.api.currentUserAvatar
import com.lorroro.account.api.currentUserUid
import com.lorroro.lib.widget.ControlClickSpanTextView
import com.lorroro.m.R
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.m.im.helper.PhoneNumberHighlighter
import com.lorroro.m.im.ui.chat.viewholder.BaseChatViewHolder
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class ChatSendTextViewHolder(
    view: View,
    userClickListener: View.OnClickListener,
    longItemClickListener: View.OnLongClickListener,
    resendClickListener: View.OnClickListener
) : BaseChatViewHolder(view) {

    val timestampView: TextView = itemView.findViewById(R.id.timestamp)
    val avatarView: HhzImageView = itemView.findViewById(R.id.ivUserhead)
    val contentView: ControlClickSpanTextView = itemView.findViewById(R.id.tvChatContent)
    val bubbleLayout: RelativeLayout = itemView.findViewById(R.id.bubble)
    val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
    val statusView: ImageView = itemView.findViewById(R.id.msgStatus)

    companion object Creator {
        fun create(
            parent: ViewGroup?,
            userClickListener: View.OnClickListener,
            longItemClickListener: View.OnLongClickListener,
            resendClickListener: View.OnClickListener
        ): ChatSendTextViewHolder {
            // The row is inflated with attachToRoot false, because the list adds the view to the
            // parent itself.
            val v = LayoutInflater.from(parent?.context).inflate(R.layout.item_im_row_sent_message, parent, false)
            return ChatSendTextViewHolder(v, userClickListener, longItemClickListener, resendClickListener)
        }
    }

    /**
     * Listeners are set here rather than in bindMessage, so a recycled holder keeps the same
     * listener instances; each row is told apart only by the tags written during binding.
     */
    init {
        contentView.setOnLongClickListener(longItemClickListener)
        avatarView.setOnClickListener(userClickListener)
        statusView.setOnClickListener(resendClickListener)
    }

    fun bindMessage(message: Message, list: List<Message>, position: Int, receiver: HZUserInfo?) {
        val body = message.msgbody
        // With neither raw JSON nor a parsed body there is nothing to show, and the views keep
        // whatever they were last bound to.
        if (body.isNullOrEmpty() && message.getMessageBody() == null) {
            return
        }
        // The parsed body is stored back on the message, so later binds of the same message skip
        // JSON parsing.
        if (message.getMessageBody() == null) {
            message.messageBody = gson.fromJson(message.msgbody, MessageBody::class.java)
        }
        val msgBody = message.getMessageBody()
        bindTimestamp(timestampView, message, list, position)
        BaseHhzImageLoader.loadImage(avatarView, currentUserAvatar())
        // A movement method is needed for the clickable dial spans added on the next line to react
        // to taps.
        contentView.movementMethod = LinkMovementMethod.getInstance()
        PhoneNumberHighlighter.highlightPhoneNumbersWithDial(msgBody.bodies.msg, contentView,receiver?.uid)
        updateSendStatus(message,progressBar,statusView)

        // Tags under tag_item are read back by the listeners: the avatar carries the current
        // user's uid, and the bubble and text carry the message text.
        avatarView.setTag(R.id.tag_item, currentUserUid())
        bubbleLayout.setTag(R.id.tag_item, msgBody.bodies.msg)
        contentView.setTag(R.id.tag_item, msgBody.bodies.msg)
    }
}
