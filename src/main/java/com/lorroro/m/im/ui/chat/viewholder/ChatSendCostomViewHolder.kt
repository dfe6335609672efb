/*
 * Binds a sent custom share-card row. It parses the body once, binds the time, and shows the
 * current user's avatar and uid from UserCacheManager. It drives the send status with the progress
 * bar and the status icon, which is also the resend tap target. The ext data is parsed into a
 * ShareBean that fills the title, description, cover and video icon. The bean is stored under the
 * bubble's tag_item for the bubble click listener, and a failed parse clears all of these views.
 */
package com.lorroro.m.im.ui.chat.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.entity.ShareBean
import com.lorroro.m.R
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.m.ui.account.UserCacheManager
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class ChatSendCostomViewHolder(view: View,
                               userClickListener: View.OnClickListener,
                               costomItemClickListener: View.OnClickListener,
                               reSendItemClickListener: View.OnClickListener) :
        BaseChatViewHolder(view) {

    init {
        itemView.findViewById<RelativeLayout>(R.id.bubble).setOnClickListener(costomItemClickListener)
        itemView.findViewById<HhzImageView>(R.id.ivUserhead).setOnClickListener(userClickListener)
        itemView.findViewById<ImageView>(R.id.msgStatus).setOnClickListener(reSendItemClickListener)
    }

    fun bindMessage(message: Message, list: List<Message>, i: Int) = with(itemView) {
        // Returns only when both the raw and the parsed body are absent. A message with only
        // messageBody set still binds, unlike in the received holders.
        if (message.msgbody.isNullOrEmpty() && message.messageBody == null) {
            return@with
        }
        if (message.messageBody == null) {
            message.messageBody = gson.fromJson(message.msgbody, MessageBody::class.java)
        }

        val timestamp = findViewById<TextView>(R.id.timestamp)
        bindTime(timestamp, message, list, i)

        BaseHhzImageLoader.loadImage(findViewById<HhzImageView>(R.id.ivUserhead), UserCacheManager.getInstance().getAvatar())

        // The status icon passed here is also the view wired to the resend listener in init.
        bindStatus(message, findViewById<ProgressBar>(R.id.progressBar),
                findViewById<ImageView>(R.id.msgStatus))

        // A sent row always shows the current user, so the avatar tag holds the cached own uid.
        findViewById<HhzImageView>(R.id.ivUserhead).setTag(R.id.tag_item, UserCacheManager.getInstance().getUid())
        // Bad or missing ext data is caught here. Gson returns null for null input, and assigning
        // that to the non-null ShareBean throws, so the share views are cleared instead.
        try {
            val costomBean: ShareBean = gson.fromJson(message.messageBody.ext?.data, ShareBean::class.java)
            bindShare(costomBean)
        } catch (e: Exception) {
            e.printStackTrace()
            // Clearing each card view stops a reused row from showing the previous message's
            // share.
            findViewById<TextView>(R.id.tvTitle).text = null
            findViewById<TextView>(R.id.tvContent).text = null
            BaseHhzImageLoader.loadImage(findViewById<HhzImageView>(R.id.ivCover), null)
            findViewById<ImageView>(R.id.ivVideoIcon).visibility = View.GONE
            // A null tag keeps the bubble listener from getting the share of an earlier bound
            // message.
            findViewById<RelativeLayout>(R.id.bubble).setTag(R.id.tag_item, null)
        }

    }

    private fun bindShare(share: ShareBean) = with(itemView) {
        // Fills the card from the bean and stores the bean itself on the bubble for the click
        // listener.
        findViewById<TextView>(R.id.tvTitle).text = share.title
        findViewById<TextView>(R.id.tvContent).text = share.desc
        BaseHhzImageLoader.loadImage(findViewById<HhzImageView>(R.id.ivCover), share.cover_img)
        // A show_type of 2 shows the video icon, and any other value hides it. Both branches set
        // the visibility, so a reused row never keeps a stale icon.
        if (share.show_type == 2) {
            findViewById<ImageView>(R.id.ivVideoIcon).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.ivVideoIcon).visibility = View.GONE
        }
        findViewById<RelativeLayout>(R.id.bubble).setTag(R.id.tag_item, share)
    }


    companion object {

        fun create(parent: ViewGroup?,
                   userClickListener: View.OnClickListener,
                   costomItemClickListener: View.OnClickListener,
                   reSendItemClickListener: View.OnClickListener): ChatSendCostomViewHolder {
            // Inflates the sent custom-card layout without attaching it to parent.
            return ChatSendCostomViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.item_im_row_sent_costom, parent,
                    false), userClickListener, costomItemClickListener, reSendItemClickListener)
        }
    }
}
