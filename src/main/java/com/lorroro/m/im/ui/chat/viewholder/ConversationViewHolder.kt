/*
 * Fills one conversation-list row from a Conversation and its lastMessage, parsing the message's
 * JSON body on first use and keeping it on the message for later binds. The factory inflates the
 * row, and the two listeners passed in are attached to the root on every bind. Those listeners
 * find their conversation and position only in the tags that bind sets, so bind must run before
 * any click can be handled.
 */
package com.lorroro.m.im.ui.chat.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hjq.gson.factory.GsonFactory
import com.lorroro.m.R
import com.lorroro.m.databinding.HhzEaseRowChatHistoryBinding
import com.lorroro.m.im.bean.Conversation
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.lorroro.lib.utils.DateUtils
import java.util.Date

/**
 * One row of the conversation list: the other user, the last message, its time and the unread
 * count. The row carries its conversation (tag_item) for the click and long-click listeners.
 */
class ConversationViewHolder(
    val viewBinding: HhzEaseRowChatHistoryBinding,
    private val itemClickListener: View.OnClickListener,
    private val longItemClickListener: View.OnLongClickListener
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Sets every view on each call, in both branches, because RecyclerView reuses holders and
     * values from an earlier row would otherwise stay visible.
     */
    fun bind(conversation: Conversation, position: Int) {
        val user = conversation.userInfo
        // With no user info, or a null nick, the row shows the conversation id instead.
        viewBinding.userName.setText(user?.nick ?: conversation.id)
        BaseHhzImageLoader.loadImage(viewBinding.avatar, user?.avatar)

        val message = conversation.lastMessage
        // Parses once; later binds find messageBody set and skip this. With a null or empty
        // msgbody nothing is parsed, and summary then gives an empty string.
        if (message != null && message.messageBody == null && !message.msgbody.isNullOrEmpty()) {
            message.messageBody = GsonFactory.getSingletonGson().fromJson(message.msgbody, MessageBody::class.java)
        }
        viewBinding.message.text = message?.let { summary(it) } ?: ""
        // servertime is in seconds and Date takes milliseconds, so a servertime of 1500 becomes
        // Date(1500000).
        viewBinding.time.text = message?.let { DateUtils.formatTime(Date(it.servertime * 1000)) } ?: ""
        // The fail icon shows only when status equals the FAIL ordinal; a row with no last message
        // hides it.
        viewBinding.msgStateIcon.visibility =
            if (message?.status == Message.Status.FAIL.ordinal) View.VISIBLE else View.GONE

        val unread = conversation.unreadcount
        // A count of 0 or below hides the badge. The text is still set, so 5 shows "5", 99 shows
        // "99" and 150 shows "99+".
        viewBinding.unreadMsgNumber.visibility = if (unread > 0) View.VISIBLE else View.GONE
        viewBinding.unreadMsgNumber.text = if (unread > 99) "99+" else unread.toString()

        // The listeners read the conversation and position back from these tags, so the tags are
        // rewritten on each bind to match the row's current item.
        viewBinding.root.setTag(R.id.tag_item, conversation)
        viewBinding.root.setTag(R.id.tag_index, position)
        viewBinding.root.setOnClickListener(itemClickListener)
        viewBinding.root.setOnLongClickListener(longItemClickListener)
    }

    /**
     * Image messages get a fixed label; every other body type shows the body's msg text. A message
     * whose body was never parsed gives an empty summary.
     */
    private fun summary(message: Message): String {
        val body = message.messageBody ?: return ""
        return when (message.bodytype) {
            Message.Type.IMAGE.ordinal -> "[图片]"
            else -> body.bodies.msg
        }
    }

    companion object Factory {
        fun create(
            parent: ViewGroup?,
            itemClickListener: View.OnClickListener,
            longItemClickListener: View.OnLongClickListener
        ): ConversationViewHolder {
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            val binding = HhzEaseRowChatHistoryBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            return ConversationViewHolder(binding, itemClickListener, longItemClickListener)
        }
    }
}
