/*
 * Binds a received image message: avatar, timestamp and an image view sized from a ratio taken
 * from the image URL. Listeners are set once in init. bindData stores the image URL and the sender
 * uid as tags, which ImageClickListener and the caller's userClickListener read on tap. Tapping
 * the image opens ImgActivity with that URL.
 */
package com.lorroro.m.im.viewholder

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.entity.HZUserInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.lorroro.m.R
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.m.ui.photo.imageBrowse.ImgActivity
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.utils.ImageRatioUtils
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.SimpleHhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class ChatRecvImageViewHolder(view: View, userClickListener: View.OnClickListener) : BaseChatViewHolder(view) {

    init {

        val view = itemView

        view.findViewById<HhzImageView>(R.id.ivUserhead).setOnClickListener(userClickListener)
        view.findViewById<HhzImageView>(R.id.image).setOnClickListener(ImageClickListener(view))
    }

    /**
     * Keeps the item view only to get a Context for the launch.
     */
    class ImageClickListener(private val view: View) : View.OnClickListener {
        @Instrumented
        override fun onClick(v: View?) {
            VdsAgent.onClick(this, v)
            // Needs the String URL tag set in bindData. Without it nothing is opened.
            val url = v?.getTag(R.id.img_protect_tag) as? String ?: return
            ImgActivity.LaunchImgActivity(view.context, url)
        }


    }

    fun bindData(info: HZUserInfo?, message: Message, list: List<Message>, position: Int) {
        val itemView = this.itemView
        // An empty msgbody returns before any view is updated, including the URL tag, so a
        // recycled holder keeps the previous image and its tag.
        if (TextUtils.isEmpty(message.msgbody)) {
            return
        }



        if (message.messageBody == null) {
            message.messageBody = gson.fromJson(message.msgbody, MessageBody::class.java)
        }

        val view1 = itemView.findViewById<TextView>(R.id.timestamp)
        showTimestamp(view1, message, list, position)



        BaseHhzImageLoader.loadImage(itemView.findViewById<HhzImageView>(R.id.ivUserhead), info?.avatar)

        // The ratio comes from ImageRatioUtils using only the URL. It drives both the width choice
        // and setAspectRatio.
        val ration = ImageRatioUtils.getRatio(message.messageBody!!.bodies.url)


        // A ratio above 1 gets a 150dp width and 1 or less gets 70dp. For example, 1.5 takes the
        // wide branch, while 1.0 and 0.6 take the narrow one. Both branches set the width, because
        // a recycled holder would otherwise keep the last one.
        if(ration > 1) {
            val layoutParams = itemView.findViewById<HhzImageView>(R.id.image).layoutParams
            layoutParams.width = DisplayUtils.dip2px(itemView.findViewById<HhzImageView>(R.id.image).context, 150f)
            itemView.findViewById<HhzImageView>(R.id.image).layoutParams = layoutParams

        } else {
            val layoutParams = itemView.findViewById<HhzImageView>(R.id.image).layoutParams
            layoutParams.width = DisplayUtils.dip2px(itemView.findViewById<HhzImageView>(R.id.image).context, 70f)
            itemView.findViewById<HhzImageView>(R.id.image).layoutParams = layoutParams
        }

        // The same view is looked up as SimpleHhzImageView here to pass the ratio along with the
        // width chosen above.
        itemView.findViewById<SimpleHhzImageView>(R.id.image).setAspectRatio(ration)

        BaseHhzImageLoader.loadImage(itemView.findViewById<HhzImageView>(R.id.image), message.messageBody!!.bodies.url)
        updateSendStatus(message, null, null)


        itemView.findViewById<HhzImageView>(R.id.image).setTag(R.id.img_protect_tag, message.messageBody!!.bodies.url)
        // userClickListener receives this uid tag; with a null info the tag is null.
        itemView.findViewById<HhzImageView>(R.id.ivUserhead).setTag(R.id.img_protect_tag, info?.uid)
    }


    companion object Creator {
        @SuppressLint("InflateParams")
        fun create(viewGroup: ViewGroup?, userClickListener: View.OnClickListener): ChatRecvImageViewHolder {
            val view = LayoutInflater.from(viewGroup?.context).inflate(R.layout.item_chat_recv_image, viewGroup, false)
            return ChatRecvImageViewHolder(view, userClickListener)
        }
    }
}
