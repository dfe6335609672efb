/*
 * Shows the feedback prompt row in chat: bind renders either a tappable feedback link or a note
 * with a check icon saying feedback was sent, depending on the user's reply status. The link is a
 * SurveyLinkSpan that calls back through the holder to the optional listener given at creation, so
 * only the link text reacts to taps.
 */
package com.lorroro.m.im.ui.chat.viewholder

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.entity.IMUserCheckInfo
import com.lorroro.lib.widget.CenteredImageSpan
import com.lorroro.lib.widget.textview.rich.ClickableRichSpan
import com.lorroro.mobile.utils.SpanLinkMovementMethod
import com.lorroro.m.R
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody

class ChatSurveyAttentionViewHolder(view: View, val designerTipSurveyListener: View.OnClickListener?) :
    BaseChatViewHolder(view) {

    companion object Factory {
        fun create(group : ViewGroup?, designerTipSurveyListener: View.OnClickListener?) : ChatSurveyAttentionViewHolder {
            return ChatSurveyAttentionViewHolder(
                LayoutInflater.from(group?.context)
                    .inflate(R.layout.item_im_row_survey_attention, group, false),
                designerTipSurveyListener
            )
        }
    }

    fun bind(hzUserStatusInfo: IMUserCheckInfo?, message: Message, messageList: List<Message>, position: Int) {
        // Unlike the other rows, an empty raw body returns here even if a parsed body is already
        // cached.
        if (message.msgbody.isNullOrEmpty())
            return
        if (message.messageBody == null) {
            message.messageBody = gson.fromJson(message.msgbody, MessageBody::class.java)
        }

        val timestamp = itemView.findViewById<TextView>(R.id.timestamp)
        bindTimestamp(timestamp, message, messageList, position)

        // Only a reply_status of 0 shows the link; null info, a null status or any other value
        // shows the submitted state.
        if (hzUserStatusInfo?.currentUserStatus?.reply_status == 0) {
            val builder = SpannableStringBuilder("这位业主符合你的期待吗？提交反馈有助于获得更精准的客户\n 去提交反馈>")
            // The 27 prompt characters, the newline at index 27 and a space at 28 put the link
            // start at 29, and the string ends at 35.
            builder.setSpan(SurveyLinkSpan(itemView, this), 29, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            itemView.findViewById<TextView>(R.id.tvAttention).text = builder
            itemView.findViewById<TextView>(R.id.tvAttention).movementMethod = SpanLinkMovementMethod.getInstance()
            // These come after movementMethod because assigning a movement method turns focus and
            // clicks on the TextView back on.
            itemView.findViewById<TextView>(R.id.tvAttention).isFocusable = false
            itemView.findViewById<TextView>(R.id.tvAttention).isClickable = false
            itemView.findViewById<TextView>(R.id.tvAttention).isLongClickable = false
        } else {
            val imageSpan = CenteredImageSpan(itemView.context, R.mipmap.ic_chat_rights)
            val builder = SpannableStringBuilder("这位业主符合你的期待吗？提交反馈有助于获得更精准的客户\n √已提交反馈")
            // the icon replaces the check mark
            builder.setSpan(imageSpan, builder.length - 6, builder.length - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            itemView.findViewById<TextView>(R.id.tvAttention).text = builder
        }
    }

    /**
     * Styles the link without an underline in main blue; onClick passes the tapped TextView on and
     * does nothing if no listener was given.
     */
    class SurveyLinkSpan(private val view: View, private val holder: ChatSurveyAttentionViewHolder) : ClickableRichSpan() {

        override fun onClick(widget: View) {
            holder.designerTipSurveyListener?.onClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = ContextCompat.getColor(view.context, R.color.main_blue_color)
        }
    }
}
