/*
 * Shows a fixed notice that the other party started a consultation through the guarantee service,
 * with the service name coloured differently from the rest. bind sets the timestamp and the styled
 * text only. It reads neither loginUser nor the message body.
 */
package com.lorroro.m.im.ui.chat.viewholder.send

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.entity.HZUserInfo
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemImRowSentBuddyBinding
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.ui.chat.viewholder.BaseChatViewHolder

class ChatSendBuddyViewHolder(val viewBinding: ItemImRowSentBuddyBinding) : BaseChatViewHolder(viewBinding.root) {

    companion object {
        fun create(parent: ViewGroup?): ChatSendBuddyViewHolder {
            val binding = ItemImRowSentBuddyBinding.inflate(
                LayoutInflater.from(parent?.context),
                parent,
                false
            )
            return ChatSendBuddyViewHolder(binding)
        }
    }

    fun bind(
        loginUser: HZUserInfo?,
        message: Message,
        list: List<Message>,
        position: Int
    ) {

        with(this.itemView) {
            bindTimestamp(viewBinding.timestamp, message, list, position)
            // The 15-character string splits as 0–4 (4 lead characters), 4–11 (the 7-character
            // service name) and 11–15 (4 trailing characters).
            val sp = SpannableString("对方通过示例家担保服务发起咨询")
            sp.setSpan(ForegroundColorSpan(resources.getColor(R.color.new_dec_color)), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            sp.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_B58240)), 4, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The end uses sp.length, but the first two ranges are fixed offsets, so changing the
            // text means moving 4 and 11.
            sp.setSpan(ForegroundColorSpan(resources.getColor(R.color.new_dec_color)), 11, sp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            viewBinding.tv.text = sp
        }
    }
}
