/*
 * Binds a received rich-text chat row. It parses the raw body once and caches it on the Message,
 * then binds the time, avatar and status through BaseChatViewHolder. It then parses the ext data
 * into a RichTextExt whose text fills the content view. The first run from 【 to 】 in that text
 * becomes a RichTextLinkSpan, which opens the ext link through LinkRouter and draws without
 * underline in the main blue color. Each bind stores the sender uid under the avatar's tag_item
 * for the click listener attached at construction.
 */
package com.lorroro.m.im.ui.chat.viewholder

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.entity.HZUserInfo
import com.growingio.android.sdk.instrumentation.Instrumented
import com.lorroro.lib.widget.ControlClickSpanTextView
import com.lorroro.lib.widget.textview.rich.ClickableMovementMethod
import com.lorroro.lib.widget.textview.rich.ClickableTextSpan
import com.lorroro.m.R
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.m.im.bean.RichTextExt
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class ChatRecvRichTextViewHolder(view: View, userClickListener: View.OnClickListener) : BaseChatViewHolder(view) {

    init {
        // Attached once per holder rather than per bind, so a reused holder keeps the same
        // listener and only its tag changes.
        itemView.findViewById<HhzImageView>(R.id.ivUserhead).setOnClickListener(userClickListener)
    }

    /**
     * Here i is the row's position in list, which bindTime receives with the list. When msgbody is
     * null or empty, nothing in the row is bound.
     */
    fun bindMessage(userInfo: HZUserInfo?, message: Message, list: List<Message>, i: Int) = with(itemView) {
        if (message.msgbody.isNullOrEmpty()) {
            return@with
        }
        // The parsed body is kept on the message, so later binds of the same message skip Gson.
        if (message.messageBody == null) {
            message.messageBody = gson.fromJson(message.msgbody, MessageBody::class.java)
        }
        val timestamp = findViewById<TextView>(R.id.timestamp)
        bindTime(timestamp, message, list, i)
        val imageView = findViewById<HhzImageView>(R.id.ivUserhead)
        BaseHhzImageLoader.loadImage(imageView, userInfo?.avatar)


        // No progress bar or status icon is passed, since the received row has none to drive.
        bindStatus(message, null, null)
        // Gson returns null for null or empty ext data, and the row then shows the time, avatar
        // and status bound above with no text.
        val richTextExt: RichTextExt? = gson.fromJson(message.messageBody.ext?.data, RichTextExt::class.java)
        if (richTextExt == null) {
            findViewById<ControlClickSpanTextView>(R.id.tvChatContent).setText("")
            imageView.setTag(R.id.tag_item, userInfo?.uid)
            return@with
        }
        val msg = richTextExt.msg
        // These are the positions of the first 【 and the first 】, or -1 when msg is null or the
        // bracket is absent. They are taken before the greeting replacement below.
        val start = msg?.indexOf("【") ?: -1
        val msg1 = richTextExt.msg
        val end = msg1?.indexOf("】") ?: -1
        val msg2 = richTextExt.msg
        // For the greeting text, each bracket becomes one space. The length stays the same, so
        // start and end still mark the same run, and the span covers the spaced-out word.
        if (msg2?.contains("哈喽~我是设计师小助手") == true) {
            richTextExt.msg = richTextExt.msg?.replace("【", " ")
            richTextExt.msg = richTextExt.msg?.replace("】", " ")
        }
        val builder = SpannableStringBuilder(richTextExt.msg)
        val richTextLinkSpan = RichTextLinkSpan(itemView, richTextExt)
        // The end is exclusive, so end + 1 keeps the closing bracket in the link: "ab【cd】" gives
        // 2 and 5, and the span covers 2 until 6.
        if (start >= 0 && end > 0 && start < end) {
            // The span is set only when a 【 comes before a 】. For "】x【", start is 2 and end is 0,
            // so the text is shown plain.
            builder.setSpan(richTextLinkSpan, start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            findViewById<ControlClickSpanTextView>(R.id.tvChatContent).setText(builder)
            // ClickableMovementMethod lets taps inside the span reach RichTextLinkSpan.onClick.
            findViewById<ControlClickSpanTextView>(R.id.tvChatContent).movementMethod = ClickableMovementMethod.getInstance()
            findViewById<ControlClickSpanTextView>(R.id.tvChatContent).isFocusable = false
            findViewById<ControlClickSpanTextView>(R.id.tvChatContent).isClickable = false
            findViewById<ControlClickSpanTextView>(R.id.tvChatContent).isLongClickable = false
        } else {
            // Without a valid bracket pair, the whole text is shown with no link span.
            findViewById<ControlClickSpanTextView>(R.id.tvChatContent).setText(builder)
        }

        imageView.setTag(R.id.tag_item, userInfo?.uid)
    }


    /**
     * itemView is kept only to resolve the link color from its context. The click uses the tapped
     * widget's context instead.
     */
    internal class RichTextLinkSpan(private val itemView: View, private val ext: RichTextExt) : ClickableTextSpan() {
        @Instrumented
        override fun onClick(widget: View) {
            // Opens ext.link, with an empty string and two nulls as the remaining arguments.
            LinkRouter.open(widget.context, ext.link, "", null, null)
        }

        override fun updateDrawState(ds: TextPaint) {
            // super runs first, so the underline and color set below override the base drawing
            // state.
            super.updateDrawState(ds)
            // 设置消息体的下划线
            ds.isUnderlineText = false
            // 设置消息文字颜色
            ds.color = ContextCompat.getColor(itemView.context, R.color.main_blue_color)
        }
    }


    companion object {

        fun create(parent: ViewGroup?, userClickListener: View.OnClickListener): ChatRecvRichTextViewHolder {
            // Inflated without attaching to parent, and the same received-row layout that
            // ChatRecvTextViewHolder uses.
            return ChatRecvRichTextViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.item_im_row_received_message, parent,
                    false), userClickListener)
        }
    }
}
