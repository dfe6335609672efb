/*
 * Binds an outgoing commodity card message: the current user's avatar, send status and a card
 * built from JSON in the message's ext data. bind parses msgbody into messageBody once and caches
 * it on the message. It then clears every card field and the card click listener so a recycled row
 * shows nothing stale, and fills the card only if the ext JSON yields an entity. Type 1 puts desc
 * in the time line; any other type, including null, puts it in the price line. Tapping the card
 * opens the entity's link.
 */
package com.lorroro.m.im.ui.chat.viewholder.send

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.reflect.TypeToken
import com.lorroro.account.api.currentUserAvatar
import com.lorroro.account.api.currentUserUid
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.databinding.ItemImRowSendCommodityCardLinkBinding
import com.lorroro.m.im.bean.IMCommodityCardActivityEntity
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.m.im.ui.chat.viewholder.BaseChatViewHolder
import com.lorroro.m.router.LinkRouter
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class ChatSendCommodityViewHolder(val viewBinding: ItemImRowSendCommodityCardLinkBinding, userClickListener: View.OnClickListener, private var resendClickListener: View.OnClickListener) : BaseChatViewHolder(viewBinding.root) {
    /**
     * init registered the head listener from the constructor argument, so reassigning this
     * property later does not change what the head view calls.
     */
    var userClickListener: View.OnClickListener = userClickListener

    init {
        // Listeners are wired once per holder, not per bind. The per-message data they need
        // arrives through tags set in bind.
        viewBinding.ivUserhead.setOnClickListener(userClickListener)
        viewBinding.msgStatus.setOnClickListener(resendClickListener)
    }

    companion object {
        fun create(parent: ViewGroup?, userClickListener: View.OnClickListener, resendClickListener: View.OnClickListener): ChatSendCommodityViewHolder {
            val binding = ItemImRowSendCommodityCardLinkBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            return ChatSendCommodityViewHolder(binding, userClickListener, resendClickListener)
        }
    }

    fun bind(
        message: Message,
        list: List<Message>,
        position: Int
    ) {
        // Returns only when both the raw body and the parsed body are missing. An empty msgbody
        // with a cached messageBody still binds.
        if ((message.msgbody.isNullOrEmpty() && null == message.messageBody)) {
            return
        }
        if (null == message.messageBody) {
            // The result is stored on the message, so later binds of the same message skip
            // parsing.
            message.messageBody = gson.fromJson(
                message.msgbody, MessageBody::class.java
            )
        }

        with(itemView) {
            bindTimestamp(viewBinding.timestamp, message, list, position)
            BaseHhzImageLoader.loadImage(viewBinding.ivUserhead, currentUserAvatar())
            updateSendStatus(message, viewBinding.progressBar, viewBinding.msgStatus)
            // The uid is stored under tag_item, where the shared head click listener can read it.
            viewBinding.ivUserhead.setTag(R.id.tag_item, currentUserUid())
            // These resets run before parsing, so a card whose ext data is null or unparsable
            // stays empty and cannot be clicked.
            BaseHhzImageLoader.loadImage(viewBinding.commodityImage, null)
            viewBinding.commodityTitle.text = null
            viewBinding.commodityDescTime.text = null
            viewBinding.commodityDescPrice.text = null
            viewBinding.commodityCardLayout.setOnClickListener(null)
            message.messageBody.ext?.data?.let {

                // The anonymous TypeToken resolves to the same non-generic entity class. Malformed
                // JSON here is not caught and propagates out of bind.
                val entity = gson.fromJson<IMCommodityCardActivityEntity>(it, object : TypeToken<IMCommodityCardActivityEntity>() {

                }.type)
                entity?.let {
                    // For example, type 1 shows the time line, while type null or 2 falls to false
                    // and shows the price line.
                    when (null != it.type && it.type == 1) {
                        true ->
                            with(viewBinding) {
                                BaseHhzImageLoader.loadImage(commodityImage, it.image)
                                commodityTitle.text = it.title
                                commodityDescTime.visibility = View.VISIBLE
                                commodityDescPrice.visibility = View.GONE
                                commodityDescTime.text = it.desc
                            }
                        false ->
                            with(viewBinding) {
                                BaseHhzImageLoader.loadImage(commodityImage, it.image)
                                commodityTitle.text = it.title
                                commodityDescPrice.visibility = View.VISIBLE
                                commodityDescTime.visibility = View.GONE
                                commodityDescPrice.text = it.desc
                            }
                    }
                    // Inside this lambda, it is the parsed entity captured for this bind. The
                    // clicked view is passed along, but only item.link is used.
                    viewBinding.commodityCardLayout.setOnClickListener { itemView -> openCommodityLink(it, itemView) }
                }
            }


        }
    }

    private fun openCommodityLink(item: IMCommodityCardActivityEntity, view: View?) {
        // Opens from whichever activity the application reports as resumed, with no extra
        // arguments.
        LinkRouter.openLink(JApplication.getInstance().resumedActivity, item.link, null, null, null)
    }
}
