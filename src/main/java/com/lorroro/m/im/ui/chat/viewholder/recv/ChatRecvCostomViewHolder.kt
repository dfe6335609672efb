/*
 * Renders a received shared-content card row. bind parses and caches the message body and sets the
 * timestamp, avatar and send status. It then decodes the ext data into a share item that fills the
 * title, description, cover and a video marker. The decoded item is stored as a tag on the bubble,
 * where the bubble click listener given at construction can read it. Any exception while decoding
 * or filling clears those views and the tag instead, and the message's stat sign is reported after
 * either path.
 */
package com.lorroro.m.im.ui.chat.viewholder.recv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.entity.HZUserInfo
import com.entity.ShareBean
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemImRowReceivedCostomBinding
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.m.im.ui.chat.viewholder.BaseChatViewHolder
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

class ChatRecvCostomViewHolder(
        viewBinding: ItemImRowReceivedCostomBinding,
        userClickListener: View.OnClickListener,
        costomItemClickListener: View.OnClickListener
) : BaseChatViewHolder(viewBinding.root) {

    val binding = viewBinding

    init {
        viewBinding.bubble.setOnClickListener(costomItemClickListener)
        viewBinding.ivUserhead.setOnClickListener(userClickListener)
    }


    fun bind(info: HZUserInfo?, message: Message, list: List<Message>, position: Int) {
        // Returns whenever the raw JSON is null or empty, even if the message already carries a
        // parsed body.
        if (message.msgbody.isNullOrEmpty()) return
        if (message.messageBody == null) message.messageBody = gson.fromJson(message.msgbody, MessageBody::class.java)
        bindTimestamp(binding.timestamp, message, list, position)
        BaseHhzImageLoader.loadImage(binding.ivUserhead, info?.avatar)
        binding.ivUserhead.setTag(R.id.tag_item, info?.uid)
        updateSendStatus(message, null, null)
        try {
            // When ext data is missing, Gson returns null and bindShare fails on its first field
            // access. The catch below then clears the card, as it does for malformed JSON.
            val bean = gson.fromJson(message.messageBody?.ext?.data, ShareBean::class.java)
            bindShare(bean)
        } catch (ex: Exception) {
            ex.printStackTrace()
            binding.tvTitle.text = ""
            binding.tvContent.text = ""
            BaseHhzImageLoader.loadImage(binding.ivCover, null)
            binding.ivVideoIcon.visibility = View.GONE
            // Clearing the tag keeps the bubble from holding the share item of a previous message
            // bound to this row.
            binding.bubble.setTag(R.id.tag_item, null)
        }
        message.messageBody.ext?.statSign?.let {
            AnalysisReporter.reportStatSign(it)
        }
    }

    private fun bindShare(bean: ShareBean) {
        binding.tvTitle.text = bean.title
        binding.tvContent.text = bean.desc
        BaseHhzImageLoader.loadImage(binding.ivCover, bean.cover_img)
        // Only show_type 2 shows the video icon. Every other value hides it, so a recycled row
        // does not keep the icon from an earlier bind.
        if (bean.show_type == 2) {
            binding.ivVideoIcon.visibility = View.VISIBLE
        } else {
            binding.ivVideoIcon.visibility = View.GONE
        }
        binding.bubble.setTag(R.id.tag_item, bean)
        // Exposure is registered only when the item carries a card stat sign. Items without one
        // are not tracked.
        if (bean.cardStatSign != null) {
            AnalysisReporter.reportViewExpose(bean.cardStatSign, binding.bubble)
        }
    }


    companion object Factory {
        fun create(group: ViewGroup?, userClickListener: View.OnClickListener, costomItemClickListener: View.OnClickListener): ChatRecvCostomViewHolder {
            return ChatRecvCostomViewHolder(
                    ItemImRowReceivedCostomBinding.inflate(
                            LayoutInflater.from(group?.context), group, false
                    ), userClickListener, costomItemClickListener
            )
        }
    }
}
