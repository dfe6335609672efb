/*
 * Renders a received plain-text message. The body is parsed once and cached on the message, then
 * the timestamp, avatar and text are bound. When isNewVersionIm is true, a fixed notice asking the
 * user to upgrade replaces the body text. Otherwise PhoneNumberHighlighter fills the text view
 * from the body text and the sender uid. The raw text is also stored as a tag on both the bubble
 * and the text view, and any ext statSign is reported together with the item view.
 */
package com.lorroro.m.im.ui.chat.viewholder.recv

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.entity.HZUserInfo
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemImRowReceivedMessageBinding
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.m.im.helper.PhoneNumberHighlighter
import com.lorroro.m.im.ui.chat.viewholder.BaseChatViewHolder
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

class ChatRecvTextViewHolder(viewBinding: ItemImRowReceivedMessageBinding,
                             userClickListener: View.OnClickListener,
                             longItemClickListener: View.OnLongClickListener,
                             private val clickListener: View.OnClickListener?) :
    BaseChatViewHolder(viewBinding.root) {

    val binding: ItemImRowReceivedMessageBinding = viewBinding

    init {
        // Both listeners are bound once per holder; later binds only refresh the tags those views
        // carry.
        viewBinding.tvChatContent.setOnLongClickListener(longItemClickListener)
        viewBinding.ivUserhead.setOnClickListener(userClickListener)
    }

    fun renderMessage(
        userInfo: HZUserInfo?,
        message: Message,
        list: List<Message>,
        position: Int,
        isNewVersionIm: Boolean
    ) {
        // A null or empty body returns before anything is rebound.
        if (message.msgbody.isNullOrEmpty()) {
            return
        }

        // The parsed body is cached on the message, so repeat binds of the same message skip the
        // JSON parse.
        var messageBody = message.messageBody
        if (messageBody == null) {
            messageBody = gson.fromJson(message.msgbody, MessageBody::class.java)
            message.messageBody = messageBody
        }

        bindTimestamp(binding.timestamp, message, list, position)
        BaseHhzImageLoader.loadImage(binding.ivUserhead, userInfo?.avatar)
        // This is set on every bind and before the text, so any clickable spans the highlighter
        // adds can respond to taps.
        binding.tvChatContent.movementMethod = LinkMovementMethod.getInstance()
        if (isNewVersionIm) {
            binding.tvChatContent.text = "[当前版本不支持展示此类消息，请升级后查看]"
        } else {
            PhoneNumberHighlighter.highlightPhoneNumbersWithDial(
                messageBody.bodies.msg,
                binding.tvChatContent,
                userInfo?.uid
            )
        }

        updateSendStatus(message, null, null)
        binding.ivUserhead.setTag(R.id.tag_item, userInfo?.uid)
        // The bubble and the text view carry the raw body text even when the upgrade notice is
        // shown instead.
        binding.bubble.setTag(R.id.tag_item, messageBody.bodies.msg)
        binding.tvChatContent.setTag(R.id.tag_item, messageBody.bodies.msg)

        // The event is reported only when the body's ext has a statSign, and the whole row is
        // passed as the view.
        message.messageBody?.ext?.statSign?.let {
            AnalysisReporter.reportViewClick(it, itemView)
        }
    }

    companion object TextViewHolderFactory {

        fun create(
            parent: ViewGroup?,
            userClickListener: View.OnClickListener,
            longItemClickListener: View.OnLongClickListener,
            clickListener: View.OnClickListener?
        ): ChatRecvTextViewHolder {
            val binding = ItemImRowReceivedMessageBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            return ChatRecvTextViewHolder(binding, userClickListener, longItemClickListener, clickListener)
        }

    }

}
