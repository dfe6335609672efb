/*
 * Renders a received merchant card chat row. bind parses the message body on first use and caches
 * it on the message, then decodes the ext data into a card entity that fills the title,
 * description, button text and cover image. Taps on the card or on its button open the entity's
 * link or button link in the currently resumed activity. When their stat signs are present, the
 * button and card are registered for exposure tracking, and the message's own stat sign is
 * reported on every bind. The factory inflates the layout without attaching it to the parent.
 */
package com.lorroro.m.im.ui.chat.viewholder.recv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.entity.HZUserInfo
import com.entity.IMMerchantCardEntity
import com.google.gson.reflect.TypeToken
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.databinding.ItemImRowMerchantCardBinding
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.m.im.ui.chat.viewholder.BaseChatViewHolder
import com.lorroro.m.router.LinkRouter
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

class ChatMerchantCardViewHolder(
        viewBinding: ItemImRowMerchantCardBinding,
        val clickListener: View.OnClickListener?
) : BaseChatViewHolder(viewBinding.root) {

    val binding = viewBinding

    init {
        // The avatar listener is set once here. bind only updates the uid tag that the listener
        // reads, so one listener serves every rebind of this row.
        viewBinding.ivUserhead.setOnClickListener(clickListener)
    }

    fun bind(info: HZUserInfo?, message: Message, list: List<Message>, position: Int) {
        // Returns without touching any view only when there is neither raw JSON nor an already
        // parsed body. A body parsed earlier is enough to bind even if the raw string is empty.
        if (message.msgbody.isNullOrEmpty() && message.messageBody == null) {
            return
        }
        if (message.messageBody == null) {
            // Stores the parsed body on the message, so later binds of the same message skip
            // parsing.
            message.messageBody = gson.fromJson(message.msgbody, MessageBody::class.java)
        }
        bindTimestamp(binding.timestamp, message, list, position)
        BaseHhzImageLoader.loadImage(binding.ivUserhead, info?.avatar)
        binding.ivUserhead.setTag(R.id.tag_item, info?.uid)
        val jsonMessage = message.messageBody.ext?.data
        val type = object : TypeToken<IMMerchantCardEntity>() {}.type
        // A null ext data string gives a null entity, and then none of the card texts, images or
        // click listeners are set in this call.
        val entity: IMMerchantCardEntity? = if (jsonMessage != null) gson.fromJson(jsonMessage, type) else null
        if (entity != null) {
            binding.tvTitle.text = entity.title
            binding.tvPrice.text = entity.desc
            binding.button.text = entity.buttonText
            BaseHhzImageLoader.loadImage(binding.cardHead, entity.coverImg)
            binding.merchantCard.setOnClickListener {
                LinkRouter.openLink(JApplication.getInstance().resumedActivity, entity.link, null, null, null)
            }
            binding.button.setOnClickListener {
                LinkRouter.openLink(JApplication.getInstance().resumedActivity, entity.buttonLink, null, null, null)
            }
            entity.buttonStatSign?.let {
                AnalysisReporter.reportViewExpose(it, binding.button)
            }
            entity.cardStatSign?.let {
                AnalysisReporter.reportViewExpose(it, binding.merchantCard)
            }
        }
        // This runs on each call whether or not an entity was decoded, so a row that is bound
        // again reports again.
        message.messageBody.ext?.statSign?.let {
            AnalysisReporter.reportStatSign(it)
        }
    }

    companion object Factory {
        fun create(group: ViewGroup?, listener: View.OnClickListener?): ChatMerchantCardViewHolder {
            return ChatMerchantCardViewHolder(
                    ItemImRowMerchantCardBinding.inflate(
                            LayoutInflater.from(group?.context), group, false
                    ),
                    listener
            )
        }
    }
}
