/*
 * Shows a share card sent by the current user. The factory inflates the sent-card layout, and init
 * attaches the card click, avatar click and resend listeners to the bubble, avatar and status
 * view. bindMessage parses and caches the body, shows the timestamp and the current user's avatar,
 * and passes the progress bar and status view to updateSendStatus. It then parses the ext data
 * into a ShareBean for bindShare and falls back to an empty card on any failure.
 */
package com.lorroro.m.im.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.entity.ShareBean
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import kotlinx.android.synthetic.main.item_chat_message_cost_send.view.*

class ChatSendCostomViewHolder(
    view: View,
    userClickListener: View.OnClickListener,
    costomItemClickListener: View.OnClickListener,
    reSendItemClickListener: View.OnClickListener
) : BaseChatViewHolder(view) {

    companion object CustomSendHolderFactory {
        fun create(
            parent: ViewGroup?,
            userClickListener: View.OnClickListener,
            costomItemClickListener: View.OnClickListener,
            reSendItemClickListener: View.OnClickListener
        ): ChatSendCostomViewHolder {
            val itemView = LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_chat_message_cost_send, parent, false)
            return ChatSendCostomViewHolder(
                itemView,
                userClickListener,
                costomItemClickListener,
                reSendItemClickListener
            )
        }
    }

    init {
        with(itemView) {
            bubble.setOnClickListener(costomItemClickListener)
            ivUserhead.setOnClickListener(userClickListener)
            msgStatus.setOnClickListener(reSendItemClickListener)
        }
    }

    fun bindMessage(message: Message, list: List<Message>, i: Int) {
        itemView.apply {
            // Returns only when there is neither raw JSON nor a cached body; a cached body alone
            // is enough to bind.
            if (message.msgbody.isNullOrEmpty() && message.messageBody == null) return
            if (message.messageBody == null) {
                message.messageBody = gson.fromJson(message.msgbody, MessageBody::class.java)
            }

            // 时间戳显示逻辑
            timestamp.showTimestamp(message, list, i)

            BaseHhzImageLoader.loadImage(ivUserhead, JApplication.getInstance().currentUserCache.getAvatar())

            updateSendStatus(message, progressBar, msgStatus)

            ivUserhead.setTag(R.id.IM_MESSAGE_OWN_ID, JApplication.getInstance().currentUserCache.getUid())

            // Malformed JSON throws here. Null ext data yields a null bean, and the first field
            // read in bindShare throws too, so both cases end in the catch branch.
            try {
                val shareBean = gson.fromJson(message.messageBody?.ext?.data, ShareBean::class.java)
                bindShare(shareBean)
            } catch (e: Exception) {
                e.printStackTrace()
                tvTitle.text = ""
                tvContent.text = ""
                BaseHhzImageLoader.loadImage(ivCover, null)
                ivVideoIcon.visibility = View.GONE
                // Clearing the tag leaves the card click listener with no bean for this row.
                bubble.setTag(R.id.IM_MESSAGE_OWN_ID, null)
            }
        }
    }

    private fun bindShare(bean: ShareBean) {
        with(itemView) {
            tvTitle.text = bean.title
            tvContent.text = bean.desc
            BaseHhzImageLoader.loadImage(ivCover, bean.cover_img)
            // A show_type of 2 shows the video icon and any other value hides it, so a recycled
            // row does not keep an earlier icon.
            if (bean.show_type == 2) {
                ivVideoIcon.visibility = View.VISIBLE
            } else {
                ivVideoIcon.visibility = View.GONE
            }
            bubble.setTag(R.id.IM_MESSAGE_OWN_ID, bean)
        }
    }

}
