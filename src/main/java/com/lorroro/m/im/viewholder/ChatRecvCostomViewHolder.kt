/*
 * Binds a received custom message whose ext data is a JSON ShareBean, shown as title, description,
 * cover and video icon in a bubble beside the sender's avatar. Click listeners are set once in
 * init, and bindData sets the tags they read: the sender uid on the avatar and the parsed
 * ShareBean on the bubble. When parsing fails, the share views are cleared so a recycled holder
 * shows nothing from its previous message.
 */
package com.lorroro.m.im.viewholder

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.entity.HZUserInfo
import com.entity.ShareBean
import com.lorroro.m.R
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class ChatRecvCostomViewHolder(view: View, userClickListener: View.OnClickListener, costomItemClickListener: View.OnClickListener) : BaseChatViewHolder(view) {

    /**
     * Listeners are attached once per holder, not on each bind. The message they act on comes from
     * the tags that bindData refreshes.
     */
    init {
        val view = itemView

        view.findViewById<RelativeLayout>(R.id.bubble).setOnClickListener(costomItemClickListener)
        view.findViewById<HhzImageView>(R.id.ivUserhead).setOnClickListener(userClickListener)
    }


    fun bindData(info: HZUserInfo?, message: Message, list: List<Message>, position: Int) {
        val itemView = this.itemView

        // An empty msgbody returns before any view is updated, so a recycled holder keeps the
        // previous message's views.
        if (TextUtils.isEmpty(message.msgbody)) {
            return
        }


        if (message.messageBody == null) {
            message.messageBody = gson.fromJson(message.msgbody, MessageBody::class.java)
        }

        val view1 = itemView.findViewById<TextView>(R.id.timestamp)


        showTimestamp(view1, message, list, position)



        BaseHhzImageLoader.loadImage(itemView.findViewById<HhzImageView>(R.id.ivUserhead), info?.avatar)
        // userClickListener reads this tag; a null info leaves the tag null.
        itemView.findViewById<HhzImageView>(R.id.ivUserhead).setTag(R.id.img_protect_tag, info?.uid)

        updateSendStatus(message, null, null)

        // If ext, its data or the JSON is unusable, the exception is printed and the share views
        // and bubble tag are cleared.
        try {
            // ext data is a second JSON string inside the message body, parsed separately from
            // msgbody.
            val share = gson.fromJson(message.messageBody!!.ext?.data, ShareBean::class.java)
            bindShare(share)
        } catch (e: Exception) {
            e.printStackTrace()
            itemView.findViewById<TextView>(R.id.tvTitle).text = null
            itemView.findViewById<TextView>(R.id.tvContent).text = null
            BaseHhzImageLoader.loadImage(itemView.findViewById<HhzImageView>(R.id.ivCover), null)
            itemView.findViewById<ImageView>(R.id.ivVideoIcon).visibility = View.GONE
            itemView.findViewById<RelativeLayout>(R.id.bubble).setTag(R.id.img_protect_tag, null)
        }
    }


    private fun bindShare(bean: ShareBean) {
        var itemView = this.itemView

        itemView.findViewById<TextView>(R.id.tvTitle).text = bean.title
        itemView.findViewById<TextView>(R.id.tvContent).text = bean.desc
        BaseHhzImageLoader.loadImage(itemView.findViewById<HhzImageView>(R.id.ivCover), bean.cover_img)

        // Only show_type 2 shows the video icon. The else branch hides it again for a recycled
        // holder that had shown it.
        if(bean.show_type == 2) {
            itemView.findViewById<ImageView>(R.id.ivVideoIcon).visibility = View.VISIBLE
        } else {
            itemView.findViewById<ImageView>(R.id.ivVideoIcon).visibility = View.GONE
        }

        // costomItemClickListener gets the share from this bubble tag.
        itemView.findViewById<RelativeLayout>(R.id.bubble).setTag(R.id.img_protect_tag, bean)

    }




    companion object Creator {
        @SuppressLint("InflateParams")
        fun create(viewGroup: ViewGroup?, userClickListener: View.OnClickListener, costomItemClickListener: View.OnClickListener): ChatRecvCostomViewHolder {
            val view = LayoutInflater.from(viewGroup?.context).inflate(R.layout.item_chat_recv_custom, viewGroup, false)
            return ChatRecvCostomViewHolder(view, userClickListener, costomItemClickListener)
        }
    }


}
