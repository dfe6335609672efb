/*
 * Shows a survey prompt row whose text depends on the given check info. When the current user
 * status has reply_status 0, the text carries a clickable link. Otherwise it carries an icon from
 * IconSpan. The link is an AttentionClickSpan that forwards taps to the listener passed to create
 * and draws in a colour resource with no underline. LinkMovementHelper is installed as the text
 * view's movement method so that taps can reach the span.
 */
package com.lorroro.m.im.viewholder

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.entity.IMUserCheckInfo
import com.lorroro.base.widget.textview.link.ClickableLinkSpan
import com.lorroro.base.widget.textview.link.movement.LinkMovementHelper
import com.lorroro.m.R
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.m.widget.IconSpan
import kotlinx.android.synthetic.main.chat_row_survey_attention.view.*

class ChatSurveyAttentionViewHolder(view: View,
                                    val listener: View.OnClickListener?) : BaseChatViewHolder(view) {

    // Only itemView, holder and info are stored. A tap goes to holder.listener, and when that
    // listener is null the tap does nothing.
    class AttentionClickSpan(private val itemView: View, private val holder: ChatSurveyAttentionViewHolder, message: Message, messages: List<Message>, position: Int, private val info: IMUserCheckInfo)
        : ClickableLinkSpan() {
        override fun onClick(widget: View) {
            holder.listener?.onClick(widget)
        }

        /**
         * This keeps the base drawing state, then removes the underline and applies the link
         * colour from R.color.color_3498DB.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = ContextCompat.getColor(itemView.context, R.color.color_3498DB)
        }
    }

    companion object {

        fun create(group: ViewGroup?,listener: View.OnClickListener?): ChatSurveyAttentionViewHolder {
            val view = LayoutInflater.from(group?.context).inflate(R.layout.chat_row_survey_attention, group, false)
            return ChatSurveyAttentionViewHolder(view, listener)
        }
    }

    fun bindMessage(info: IMUserCheckInfo?, message: Message, messages: List<Message>, position: Int) {
        itemView.run {
            // Only the raw msgbody is checked. If it is null or empty, the method returns even
            // when messageBody is already parsed, and neither the timestamp nor the text is set.
            if (message.msgbody.isNullOrEmpty()) {
                return@bindMessage
            }

            if (message.messageBody == null) {
                message.messageBody = gson.fromJson(message.msgbody, MessageBody::class.java)
            }
            showTimestamp(itemView.timestamp, message, messages, position)

            // A null info or a null currentUserStatus falls through to the fallback text below,
            // the same as any reply_status other than 0.
            info?.currentUserStatus?.let {

                if (it.reply_status == 0) {
                    val span = SpannableStringBuilder("\u8fd9\u4f4d\u4e1a\u4e3b\u7b26\u5408\u4f60\u7684\u671f\u5f85\u5417\uff1f\u63d0\u4ea4\u53cd\u9988\u6709\u52a9\u4e8e\u83b7\u5f97\u66f4\u7cbe\u51c6\u7684\u5ba2\u6237\n \u53bb\u63d0\u4ea4\u53cd\u9988>")
                    // The span covers characters 29 through 34, because the end index 35 is
                    // exclusive. Changing the string means moving these fixed offsets too.
                    span.setSpan(AttentionClickSpan(itemView, this@ChatSurveyAttentionViewHolder,
                            message, messages, position, info),
                            29, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    itemView.tvAttention.text = span
                    itemView.tvAttention.movementMethod = LinkMovementHelper.getInstance()
                    // Focus and click flags are turned off on the text view itself, and taps on
                    // the link are handled through the movement method instead.
                    itemView.tvAttention.isFocusable = false
                    itemView.tvAttention.isClickable = false
                    itemView.tvAttention.isLongClickable = false
                    // Returning here skips the fallback text, so only one of the two strings is
                    // ever shown.
                    return@bindMessage
                }
            }

            val span2 = IconSpan(itemView.context, 2131689646)
            // The offsets are counted from the end, so length minus 6 to length minus 5 marks
            // exactly one character. The span stays on that character as long as the five
            // characters after it are unchanged.
            val sb2 = SpannableStringBuilder("\u8fd9\u4f4d\u4e1a\u4e3b\u7b26\u5408\u4f60\u7684\u671f\u5f85\u5417\uff1f\u63d0\u4ea4\u53cd\u9988\u6709\u52a9\u4e8e\u83b7\u5f97\u66f4\u7cbe\u51c6\u7684\u5ba2\u6237\n \u221a\u5df2\u63d0\u4ea4\u53cd\u9988")
            // the span covers the check mark character
            sb2.setSpan(span2, sb2.length - 6,
                    sb2.length - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            itemView.tvAttention.text = sb2

        }
    }
}
