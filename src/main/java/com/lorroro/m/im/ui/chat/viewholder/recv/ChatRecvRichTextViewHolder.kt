/*
 * Renders a received rich-text chat message. The body JSON is parsed once and cached on the
 * message, and its ext data is parsed into a RichTextExt. The text from the first 【 to the first 】
 * in that ext becomes a clickable span. Tapping the span opens the ext link through
 * RichTextLinkSpan, which also draws the span blue with no underline. The companion factory
 * inflates the row layout and wires the avatar click listener into the holder.
 */
package com.lorroro.m.im.ui.chat.viewholder.recv

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.entity.HZUserInfo
import com.lorroro.lib.widget.textview.rich.ClickableRichSpan
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemImRowReceivedMessageBinding
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.m.im.bean.RichTextExt
import com.lorroro.m.im.ui.chat.viewholder.BaseChatViewHolder
import com.lorroro.m.router.LinkRouter
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import android.text.method.LinkMovementMethod

class ChatRecvRichTextViewHolder(
    viewBinding: ItemImRowReceivedMessageBinding,
    userClickListener: View.OnClickListener
) : BaseChatViewHolder(viewBinding.root) {

    val binding = viewBinding;

    init {
        // The avatar listener is attached once per holder, not per bind; each bind only refreshes
        // the uid tag on the avatar.
        viewBinding.ivUserhead.setOnClickListener(userClickListener)
    }

    fun renderMessage(
        userInfo: HZUserInfo?,
        message: Message,
        list: List<Message>,
        position: Int
    ) {
        // A row whose message body is null or empty is left as it was, with nothing rebound.
        if (message.msgbody.isNullOrEmpty()) {
            return
        }

        // The parsed body is stored back on the message, so later binds of the same message skip
        // the JSON parse.
        var messageBody = message.messageBody
        if (messageBody == null) {
            messageBody = gson.fromJson(message.msgbody, MessageBody::class.java)
            message.messageBody = messageBody
        }

        bindTimestamp(binding.timestamp, message, list, position)
        BaseHhzImageLoader.loadImage(binding.ivUserhead, userInfo?.avatar)
        updateSendStatus(message, null, null)

        // Gson returns null for null ext data; the row then keeps its timestamp and avatar and
        // its content is cleared.
        val ext =
            gson.fromJson(messageBody.ext?.data, RichTextExt::class.java) ?: run {
                binding.tvChatContent.text = ""
                binding.ivUserhead.setTag(R.id.tag_item, userInfo?.uid)
                return
            }
        // Only the first 【 and the first 】 are used, and a missing bracket gives -1. For "点击【查看】",
        // start is 2 and end is 5.
        val start = ext.msg?.indexOf("【") ?: -1
        val end = ext.msg?.indexOf("】") ?: -1
        // Each bracket becomes one space, so the text keeps its length and start and end still
        // point at the same positions.
        if (ext.msg?.contains("哈喽~我是设计师小助手") == true) {
            ext.msg = ext.msg?.replace("【", " ")
            ext.msg = ext.msg?.replace("】", " ")
        }
        val spannableStringBuilder = SpannableStringBuilder(ext.msg)
        val clickableSpan = RichTextLinkSpan(itemView, ext)
        // 【】括起的部分可点击跳转链接
        if (start >= 0 && end > 0 && start < end) {
            // end + 1 is used because a span's end is exclusive. In the example the span covers
            // positions 2 to 5, so both brackets are included.
            spannableStringBuilder.setSpan(clickableSpan, start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvChatContent.text = spannableStringBuilder
            // Setting a movement method turns the TextView focusable and clickable. The next three
            // lines turn those flags off again, while the span still receives taps through the
            // movement method.
            binding.tvChatContent.movementMethod = LinkMovementMethod.getInstance()
            binding.tvChatContent.isFocusable = false
            binding.tvChatContent.isClickable = false
            binding.tvChatContent.isLongClickable = false
        } else {
            binding.tvChatContent.text = spannableStringBuilder
        }
        binding.ivUserhead.setTag(R.id.tag_item, userInfo?.uid)
    }

    /**
     * The item view is held only for its context when picking the link colour; the click uses the
     * tapped widget's context instead.
     */
    class RichTextLinkSpan(private val itemView: View, private val ext: RichTextExt) :
        ClickableRichSpan() {
        override fun onClick(widget: View) {
            LinkRouter.openLink(widget.context, ext.link, "", null, null)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false // 去除下划线
            ds.color = ContextCompat.getColor(itemView.context, R.color.main_blue_color)
        }
    }

    companion object RichTextViewHolderFactory {
        fun create(parent: ViewGroup?, userClickListener: View.OnClickListener): ChatRecvRichTextViewHolder {
            // The row is inflated without attaching it to the parent, so the list adds the row
            // itself.
            val binding = ItemImRowReceivedMessageBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            return ChatRecvRichTextViewHolder(binding, userClickListener)
        }
    }
}
