/*
 * Renders a received commodity card row. bind parses and caches the message body and sets the
 * timestamp and avatar. It then clears the card image, texts and click listener before filling
 * them from the ext data. The entity's type decides which of two description views shows the text.
 * Tapping the card opens the entity link in the resumed activity and sends a card click event that
 * carries the sender's uid and the current user's uid.
 */
package com.lorroro.m.im.ui.chat.viewholder.recv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.entity.HZUserInfo
import com.google.gson.reflect.TypeToken
import com.lorroro.account.api.currentUserUid
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.databinding.ItemImRowRecvCommodityCardLinkBinding
import com.lorroro.m.im.bean.IMCommodityCardActivityEntity
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.m.im.ui.chat.viewholder.BaseChatViewHolder
import com.lorroro.m.router.LinkRouter
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class ChatRecvCommodityViewHolder(
        viewBinding: ItemImRowRecvCommodityCardLinkBinding,
        var clickListener: View.OnClickListener?
) : BaseChatViewHolder(viewBinding.root) {

    val binding = viewBinding

    init {
        // Set once at construction. Each bind refreshes the uid tag on the avatar so this listener
        // acts on the user currently bound.
        viewBinding.ivUserhead.setOnClickListener(clickListener)
    }

    fun bind(info: HZUserInfo?, message: Message, list: List<Message>, position: Int) {
        // Binding stops only when both the raw JSON and a parsed body are missing. Otherwise the
        // cached body is used or created just below.
        if (message.msgbody.isNullOrEmpty() && message.messageBody == null) {
            return
        }
        if (message.messageBody == null) {
            message.messageBody = gson.fromJson(message.msgbody, MessageBody::class.java)
        }
        bindTimestamp(binding.timestamp, message, list, position)
        BaseHhzImageLoader.loadImage(binding.ivUserhead, info?.avatar)
        binding.ivUserhead.setTag(R.id.tag_item, info?.uid)
        // These resets come before decoding. When ext data is null or decodes to null, the row
        // then shows no leftover card content from an earlier message bound to it.
        BaseHhzImageLoader.loadImage(binding.commodityImage, null)
        binding.commodityTitle.text = null
        binding.commodityDescTime.text = null
        binding.commodityDescPrice.text = null
        // Removing the listener means a row without a decoded entity does nothing on tap.
        binding.commodityCardLayout.setOnClickListener(null)

        message.messageBody.ext?.data?.let { data ->
            val entity = gson.fromJson<IMCommodityCardActivityEntity>(
                    data, object : TypeToken<IMCommodityCardActivityEntity>() {}.type
            )
            // Gson returns null for empty or literal null JSON, which leaves the card views
            // cleared.
            if (entity != null) {
                BaseHhzImageLoader.loadImage(binding.commodityImage, entity.image)
                binding.commodityTitle.text = entity.title
                // type is converted with toInt, so only a value of 1 puts desc in the time view
                // and hides the price view. Any other value, null included, puts desc in the price
                // view. For example, type 2 fills commodityDescPrice and hides commodityDescTime.
                if (entity.type?.toInt() == 1) {
                    binding.commodityDescTime.visibility = View.VISIBLE
                    binding.commodityDescPrice.visibility = View.GONE
                    binding.commodityDescTime.text = entity.desc
                } else {
                    binding.commodityDescPrice.visibility = View.VISIBLE
                    binding.commodityDescTime.visibility = View.GONE
                    binding.commodityDescPrice.text = entity.desc
                }
                binding.commodityCardLayout.setOnClickListener {
                    LinkRouter.openLink(JApplication.getInstance().resumedActivity, entity.link, null, null, null)
                    // The event passes fixed strings for the card kind, trigger and page, with
                    // info?.uid as the other party. That uid is null when no user info was given
                    // to bind.
                    ApiProxyFactory.getProxy(GioApi::class.java)
                            .clickImCard("link", info?.uid, currentUserUid(), "automatic_call", "private_msg_detail")
                }
            }
        }
    }

    companion object Factory {
        fun create(group: ViewGroup?, listener: View.OnClickListener?): ChatRecvCommodityViewHolder {
            return ChatRecvCommodityViewHolder(
                    ItemImRowRecvCommodityCardLinkBinding.inflate(
                            LayoutInflater.from(group?.context), group, false
                    ), listener
            )
        }
    }
}
