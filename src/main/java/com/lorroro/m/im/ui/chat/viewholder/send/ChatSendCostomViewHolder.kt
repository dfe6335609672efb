/*
 * Binds an outgoing shared-content card: the current user's avatar, send status, and a title,
 * description and cover parsed as a ShareBean from the message's ext data. The bubble, head and
 * resend listeners are attached once in init. bind changes only the views and the tags those
 * listeners can read. bind parses and caches messageBody, then fills the card inside a try, so a
 * missing or malformed share payload leaves an empty card instead of failing the bind.
 */
package com.lorroro.m.im.ui.chat.viewholder.send

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.entity.ShareBean
import com.lorroro.account.api.currentUserAvatar
import com.lorroro.account.api.currentUserUid
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemImRowSentCostomBinding
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.m.im.ui.chat.viewholder.BaseChatViewHolder
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class ChatSendCostomViewHolder(val viewBinding: ItemImRowSentCostomBinding, userClickListener: View.OnClickListener, costomItemClickListener: View.OnClickListener, reSendItemClickListener: View.OnClickListener) : BaseChatViewHolder(viewBinding.root) {
    init {
        // The bubble listener can read the ShareBean that bindShare stores under tag_item, or null
        // after a failed parse.
        viewBinding.bubble.setOnClickListener(costomItemClickListener)
        viewBinding.ivUserhead.setOnClickListener(userClickListener)
        viewBinding.msgStatus.setOnClickListener(reSendItemClickListener)
    }

    companion object {
        fun create(parent: ViewGroup?, userClickListener: View.OnClickListener, costomItemClickListener: View.OnClickListener, reSendItemClickListener: View.OnClickListener): ChatSendCostomViewHolder {
            val binding = ItemImRowSentCostomBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            return ChatSendCostomViewHolder(binding, userClickListener, costomItemClickListener, reSendItemClickListener)
        }
    }

    fun bind(
        message: Message,
        list: List<Message>,
        position: Int
    ) {

        // Returns only when neither a raw body nor a cached parsed body exists. In that case the
        // views keep their previous contents.
        if ((message.msgbody.isNullOrEmpty() && null == message.messageBody)) {
            return
        }
        if (null == message.messageBody) {
            // Caching on the message means each message is parsed at most once across rebinds.
            message.messageBody = gson.fromJson(
                    message.msgbody, MessageBody::class.java
            )
        }

        with(this.itemView) {
            bindTimestamp(viewBinding.timestamp, message, list, position)
            BaseHhzImageLoader.loadImage(viewBinding.ivUserhead, currentUserAvatar())
            updateSendStatus(message, viewBinding.progressBar, viewBinding.msgStatus)
            // Stores the current user's uid for the shared head click listener, since every row of
            // this holder is the user's own message.
            viewBinding.ivUserhead.setTag(R.id.tag_item, currentUserUid())
        }
        try {
            // A null ext data or malformed JSON throws here. The catch clears the card and its
            // click tag.
            val entity = gson.fromJson(message.messageBody.ext?.data, ShareBean::class.java)
            bindShare(entity)
        } catch (e: Exception) {
            e.printStackTrace()
            viewBinding.tvTitle.text = null
            viewBinding.tvContent.text = null
            BaseHhzImageLoader.loadImage(viewBinding.ivCover, null)
            viewBinding.ivVideoIcon.visibility = View.GONE
            // Clearing the tag keeps a bubble tap from acting on the bean of the message this row
            // showed before.
            viewBinding.bubble.setTag(R.id.tag_item, null)
        }

    }


    private fun bindShare(bean: ShareBean) {
        viewBinding.tvTitle.text = bean.title
        viewBinding.tvContent.text = bean.desc
        BaseHhzImageLoader.loadImage(viewBinding.ivCover, bean.cover_img)
        // Only show_type 2 shows the video icon. Every other value hides it, which also resets a
        // recycled row.
        if (bean.show_type == 2) {
            viewBinding.ivVideoIcon.visibility = View.VISIBLE
        } else {
            viewBinding.ivVideoIcon.visibility = View.GONE
        }
        // The bean is tagged last, after the views are filled, and is the value the bubble click
        // listener can read.
        viewBinding.bubble.setTag(R.id.tag_item, bean)
    }
}
