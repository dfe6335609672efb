/*
 * Renders a fixed reminder row among sent chat messages and makes the whole row open a mini
 * program when tapped. bind first sets the timestamp through the base class. It then styles a
 * constant sentence with colour and underline spans and reports a view-click analytics event taken
 * from the message's ext JSON. Last, it installs the row click listener. The loginUser argument is
 * not read.
 */
package com.lorroro.m.im.ui.chat.viewholder.send

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.entity.HZUserInfo
import com.entity.MiniProgramEntity
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemImRowAddWxBinding
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageExt
import com.lorroro.m.im.ui.chat.viewholder.BaseChatViewHolder
import com.lorroro.m.router.MiniProgramLauncher
import analysis.AnalysisReporter

class ChatSendAddWxViewHolder(val viewBinding: ItemImRowAddWxBinding) : BaseChatViewHolder(viewBinding.root) {

    companion object {
        fun create(parent: ViewGroup?): ChatSendAddWxViewHolder {
            // Inflates without attaching (false) so the list can attach the row itself.
            val binding = ItemImRowAddWxBinding.inflate(
                LayoutInflater.from(parent?.context),
                parent,
                false
            )
            return ChatSendAddWxViewHolder(binding)
        }
    }

    fun bind(
        loginUser: HZUserInfo?,
        message: Message,
        list: List<Message>,
        position: Int
    ) {

        // Inside this block, resources and setOnClickListener belong to the row's root view.
        with(itemView) {
            bindTimestamp(viewBinding.timestamp, message, list, position)

            // 添加微信富文本
            val str = "为了保障你的服务质量和落地效果，" +
                    "避免后续发生不必要的纠纷，建议您在与设计师达成合作前添加示例家「官方微信」，如您已添加请忽略本提醒！"

            val sp = SpannableString(str)
            // Span bounds are fixed offsets into str: 0–44 is the lead text, 44–53 is the 9
            // characters of the account name through 「官方微信」, and 53 to the end is the rest.
            // Editing str means moving these numbers.
            sp.setSpan(ForegroundColorSpan(resources.getColor(R.color.new_dec_color)), 0, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The colour here and the underline on the next line cover the same 44–53 range, so
            // only the account name looks like a link.
            sp.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_36B4B5)), 44, 53, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            sp.setSpan(UnderlineSpan(), 44, 53, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            sp.setSpan(ForegroundColorSpan(resources.getColor(R.color.new_dec_color)), 53, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            viewBinding.tv.text = sp


            // 打开微信小程序
            fun openMiniProgram(v: View?) {
                // Each tap builds a new entity with a fixed id and path. Nothing from the message
                // goes into it.
                val entity = MiniProgramEntity()
                entity.id = "YOUR_MINI_PROGRAM_ID"
                entity.path = "pages/referral-officer/index?url=https%3A%2F%2Fimg.cdn.example%2FOp-imageShow%2F3a26720v91oc0sq00s3p102%3Fiv%3D1"
                MiniProgramLauncher.launchMiniProgram(entity)
            }

            // 埋点
            try {
                // Reporting happens only when ext data is present. A parse failure is swallowed so
                // the click listener below still gets set.
                val ext = message.messageBody.ext
                val extString = ext?.data
                extString?.let {
                    val e = gson.fromJson(it, MessageExt::class.java)
                    AnalysisReporter.reportViewClick(e.statSign, itemView)
                }
            } catch (e: Exception) {
            }

            // Set on every bind, replacing any listener left from a previous binding of this
            // recycled row.
            setOnClickListener { v -> openMiniProgram(v) }
        }
    }
}
