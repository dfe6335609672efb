/*
 * Renders a chat row that lists selectable reply questions under a timestamp. The message body is
 * parsed from its raw JSON on first bind and cached on the message. A parsed ext is required
 * before any options are shown, but the options themselves come from the app config cache, not
 * from the message. Each option becomes a centred TextView carrying its AideCommply in a tag, and
 * every option shares the click listener passed to the factory.
 */
package com.lorroro.m.im.ui.chat.viewholder

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.entity.AideCommply
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.app.cache.AppConfigCache
import com.lorroro.m.databinding.ItemImRowGuessBinding
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.m.im.bean.MessageExt

class ChatGuessYouAskViewHolder(val viewBinding: ItemImRowGuessBinding, val clickListener: View.OnClickListener?) :
    BaseChatViewHolder(viewBinding.root) {

    private fun bindOptions(ext: MessageExt?) {
        if (ext == null) return
        val myOptionList = AppConfigCache.getInstance().aideCommplyList
        // If llRoot already has more than two children, the options are treated as added by an
        // earlier bind, so a recycled holder does not append the list a second time.
        if (viewBinding.llRoot.childCount > 2) {
            return
        }
        for (option in myOptionList) {
            viewBinding.llRoot.addView(createOptionView(option))
        }
    }

    private fun createOptionView(option: AideCommply): View {
        return TextView(itemView.context).apply {
            // Pixel size of 1dp, used as a multiplier: if it returns 3, each option is 105px tall
            // with 36px side and bottom margins.
            val dp = DisplayUtils.dipToPx(itemView.context, 1f)
            layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    dp * 35
                ).apply {
                    leftMargin = dp * 12
                    rightMargin = dp * 12
                    bottomMargin = dp * 12
                }
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            setTextColor(ContextCompat.getColor(itemView.context, R.color.color_33))
            text = option.replyQuestion
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.bg_white_corner_4_frame_ccc)
            // The option is stored under R.id.tag_item so the shared click listener can tell which
            // option was tapped.
            setTag(R.id.tag_item,option)
            setOnClickListener(clickListener)
        }
    }

    fun bindData(message: Message, list: List<Message>, i: Int) {
        // Returns only when there is neither raw JSON nor an already parsed body; either one is
        // enough to continue.
        if (message.msgbody.isNullOrEmpty() && message.messageBody == null) {
            return
        }
        val msg = message.messageBody
        if (msg == null) {
            message.messageBody = gson.fromJson(message.msgbody, MessageBody::class.java)
        }
        bindTimestamp(viewBinding.timestamp, message, list, i)
        // A failure while building options is printed and swallowed, so the timestamp bound above
        // is kept.
        try {
            bindOptions(message.messageBody?.ext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object Factory {
        fun create(group: ViewGroup?, listener: View.OnClickListener?): ChatGuessYouAskViewHolder {
            val binding = ItemImRowGuessBinding.inflate(LayoutInflater.from(group?.context), group, false)
            return ChatGuessYouAskViewHolder(binding, listener)
        }
    }
}
