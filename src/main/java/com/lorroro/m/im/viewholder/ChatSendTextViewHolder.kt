/*
 * Shows a chat row for a text message the current user sent: create inflates it, init attaches the
 * given listeners, and bindMessage fills the row. The message body is parsed from JSON on the
 * first bind and cached on the Message for later binds. bindMessage also stores the message text
 * and the current user's uid as view tags under R.id.key_id. Any listener that receives those
 * views can read these tags.
 */
package com.lorroro.m.im.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.piclooker.imageloader.loadUrl
import kotlinx.android.synthetic.main.chat_row_send_text.view.*

class ChatSendTextViewHolder(view: View,
                             userClickListener: View.OnClickListener,
                             longItemClickListener: View.OnLongClickListener,
                             resendClickListener: View.OnClickListener
) : BaseChatViewHolder(view) {

    companion object {

        fun create(group: ViewGroup?,
                   userClickListener: View.OnClickListener,
                   longItemClickListener: View.OnLongClickListener,
                   resendClickListener: View.OnClickListener): ChatSendTextViewHolder {
            val view = LayoutInflater.from(group?.context).inflate(R.layout.chat_row_send_text, group, false)
            return ChatSendTextViewHolder(view, userClickListener, longItemClickListener, resendClickListener)
        }
    }

    init {
        with(itemView) {
            // The long-click listener is attached only to the text view, even though bindMessage
            // also tags bubble with the text.
            tvChatContent.setOnLongClickListener(longItemClickListener)
            ivUserhead.setOnClickListener(userClickListener)
            msgStatus.setOnClickListener(resendClickListener)
        }
    }

    fun bindMessage(message: Message, messages: List<Message>, position: Int) {
        itemView.run {
            // This returns before any view is touched when there is no JSON and no parsed body, so
            // a reused row keeps its previous content.
            if (message.msgbody.isNullOrEmpty() && message.messageBody == null) {
                return@bindMessage
            }

            if(message.messageBody== null){
                message.messageBody = gson.fromJson(message.msgbody, MessageBody::class.java)
            }

            // The body is read once into a local, so every later line works from the same parsed
            // object.
            val messageBody = message.messageBody

            showTimestamp(itemView.timestamp, message, messages, position)

            ivUserhead.loadUrl(JApplication.getInstance().getCurrentUserCache().getAvatar())
            tvChatContent.text = messageBody.bodies.msg
            updateSendStatus(message, itemView.progressBar, itemView.msgStatus)

            ivUserhead.setTag(R.id.key_id, JApplication.getInstance().getCurrentUserCache().getUid())
            // bubble and tvChatContent both get the raw message text as their tag, and the avatar
            // gets the uid.
            bubble.setTag(R.id.key_id, messageBody.bodies.msg)
            tvChatContent.setTag(R.id.key_id, messageBody.bodies.msg)

        }


    }
}
