/*
 * Shows a received chat message whose ext data parses into a RichTextExt, and turns the text from
 * the first 【 to the first 】 into a span that opens ext.link. The factory inflates the
 * received-text layout, and init attaches the shared user click listener to the avatar once.
 * bindMessage then runs on each bind: it parses and caches the body, shows the timestamp and
 * avatar, refreshes the send status and builds the spanned text.
 */
package com.lorroro.m.im.viewholder

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.entity.HZUserInfo
import com.lorroro.base.widget.textview.link.ClickableLinkSpan
import com.lorroro.base.widget.textview.link.LinkMovementHelper
import com.lorroro.m.R
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.m.im.bean.RichTextExt
import com.lorroro.m.router.ArticleRouter
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import android.text.TextPaint
import androidx.core.content.ContextCompat
import kotlinx.android.synthetic.main.item_chat_message_text_recv.view.*

class ChatRecvRichTextViewHolder(
    view: View,
    userClickListener: View.OnClickListener
) : BaseChatViewHolder(view) {

    companion object RichTextHolderFactory {
        fun create(parent: ViewGroup?, userClickListener: View.OnClickListener): ChatRecvRichTextViewHolder {
            val itemView = LayoutInflater.from(parent?.context).inflate(R.layout.item_chat_message_text_recv, parent, false)
            return ChatRecvRichTextViewHolder(itemView, userClickListener)
        }
    }

    // Draws the linked title without an underline, in the c1_font_3 color, and opens ext.link on
    // tap. itemView supplies the context for the color lookup.
    private class LinkClickableSpan(private val itemView: View, private val ext: RichTextExt) : ClickableLinkSpan() {

        override fun onClick(widget: View) {
            ArticleRouter.openLink(widget.context, ext.link, "", null, null)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = ContextCompat.getColor(itemView.context, R.color.c1_font_3)
        }
    }

    init {
        itemView.findViewById<HhzImageView>(R.id.ivUserhead).setOnClickListener(userClickListener)
    }

    fun bindMessage(userInfo: HZUserInfo?, message: Message, list: List<Message>, i: Int) {
        with(itemView) {
            val body = message.msgbody
            // A missing or empty raw body returns before anything is rebound, so the views keep
            // what they last showed.
            if (body.isNullOrEmpty()) return

            // The parsed body is cached on the message, so later binds of the same message skip
            // the JSON parse.
            var messageBody: MessageBody? = message.messageBody
            if (messageBody == null) {
                messageBody = gson.fromJson(message.msgbody, MessageBody::class.java)
                message.messageBody = messageBody
            }

            // 时间戳显示逻辑
            timestamp.showTimestamp(message, list, i)

            BaseHhzImageLoader.loadImage(ivUserhead, userInfo?.avatar)

            updateSendStatus(message, null, null)

            // Gson returns null for null ext data, which leads to the else branch and clears the
            // text.
            val richTextExt = gson.fromJson(messageBody.ext?.data, RichTextExt::class.java)
            if (richTextExt != null) {
                // The text between 【 and 】 becomes the clickable link
                val titleFrom = richTextExt.msg?.indexOf("【") ?: -1
                val titleTo = richTextExt.msg?.indexOf("】") ?: -1
                // For messages that contain this fixed greeting text, the brackets show as spaces
                // while the span still covers the same characters.
                if (richTextExt.msg?.contains("哈喽~我是设计师小助手") == true) {
                    richTextExt.msg = richTextExt.msg?.replace("【", " ")
                    richTextExt.msg = richTextExt.msg?.replace("】", " ")
                }
                val ssb = SpannableStringBuilder(richTextExt.msg)
                val clickableSpan = LinkClickableSpan(itemView, richTextExt)
                // A link needs both brackets, with 【 before 】. For "ab【cd】" this gives 2 and 5,
                // so the span covers 2 up to 6, closing bracket included.
                if (titleFrom >= 0 && titleTo > 0 && titleFrom < titleTo) {
                    ssb.setSpan(clickableSpan, titleFrom, titleTo + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                    tvChatContent.text = ssb
                    tvChatContent.movementMethod = LinkMovementHelper.getInstance()
                    tvChatContent.isFocusable = false
                    tvChatContent.isClickable = false
                    tvChatContent.isLongClickable = false
                } else {
                    tvChatContent.text = ssb
                }
            } else {
                tvChatContent.text = null
            }
            // The sender uid is tagged on the avatar, which is the view carrying the user click
            // listener.
            ivUserhead.setTag(R.id.IM_MESSAGE_OWN_ID, userInfo?.uid)
        }
    }

}
