/*
 * Renders a merchant card message: bind shows the sender avatar from the passed user info, then
 * decodes the card fields from the message's ext data and fills the title, description, button
 * text and cover image. Tapping the card opens its link and tapping the button opens the button
 * link, both through LinkRouter with the application's current context.
 */
package com.lorroro.m.im.ui.chat.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.entity.HZUserInfo
import com.entity.IMMerchantCardEntity
import com.google.gson.reflect.TypeToken
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class MerchantCardViewHolder(view: View, val clickListener: View.OnClickListener?) :
    BaseChatViewHolder(view)  {
    companion object Factory {
        fun create(group : ViewGroup?, clickListener: View.OnClickListener?) : MerchantCardViewHolder {
            return MerchantCardViewHolder(LayoutInflater.from(group?.context)
                .inflate(R.layout.item_im_row_merchant_card, group, false),clickListener)
        }
    }

    fun bind(info: HZUserInfo?, message: Message, messageList: List<Message>, position: Int) {
        // Returns early only when there is neither raw JSON nor a parsed body; the parse result is
        // cached on the Message for later rebinds.
        if (message.msgbody.isNullOrEmpty() && message.messageBody == null)
            return
        if (message.messageBody == null) {
            message.messageBody = gson.fromJson(message.msgbody, MessageBody::class.java)
        }
//        时间
        val timestamp = itemView.findViewById<TextView>(R.id.timestamp)
        bindTimestamp(timestamp, message, messageList, position)
//        头像
        BaseHhzImageLoader.loadImage(itemView.findViewById<HhzImageView>(R.id.ivUserhead), info?.avatar)
        message.messageBody.ext?.data?.let {

            // The ext data is a second JSON string, parsed separately from the body; if it decodes
            // to null, return@let leaves the block and no card field or click handler is set in
            // this bind.
            val entity:IMMerchantCardEntity = gson.fromJson<IMMerchantCardEntity?>(it, object : TypeToken<IMMerchantCardEntity>() {}.type) ?: return@let
            itemView.findViewById<TextView>(R.id.tv_title).text = entity.title
            itemView.findViewById<TextView>(R.id.tv_price).text = entity.desc
            itemView.findViewById<TextView>(R.id.button).text = entity.buttonText
            BaseHhzImageLoader.loadImage(itemView.findViewById<HhzImageView>(R.id.card_head), entity.coverImg)
            // Handlers are set on every bind so they capture this message's entity rather than one
            // from a message bound earlier.
            itemView.findViewById<ConstraintLayout>(R.id.merchant_card).setOnClickListener( View.OnClickListener {
                openLink(entity, it)
            })
            itemView.findViewById<TextView>(R.id.button).setOnClickListener(View.OnClickListener {
                openButtonLink(entity,it)
            })
        }
    }

    private fun openLink(entity: IMMerchantCardEntity, it: View?) {
        LinkRouter.openLink(JApplication.getInstance().getCurrentContext(),entity.link,"", null, null)
    }

    private fun openButtonLink(entity: IMMerchantCardEntity, it: View?) {
        LinkRouter.openLink(JApplication.getInstance().getCurrentContext(),entity.buttonLink,"", null, null)
    }
}
