/*
 * Binds a sent image row. While the message has no remote url, it sizes the image view from the
 * local file's aspect ratio and loads that file. Once a url exists, it sizes the view from the url
 * and loads the remote image. The width is 150dp for wide images and 70dp otherwise, and the ratio
 * also goes to setAspectRatio. Each bind stores the url under the image's tag_item for the tap
 * that opens HHZImageBrowseActivity, stores the own uid on the avatar, and drives the progress bar
 * and resend icon.
 */
package com.lorroro.m.im.ui.chat.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.m.ui.account.UserCacheManager
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.lorroro.piclooker.ui.HHZImageBrowseActivity

class ChatSendImageViewHolder(view: View,
                              userClickListener: View.OnClickListener,
                              resendClickListener: View.OnClickListener) :
        BaseChatViewHolder(view) {

    init {
        itemView.findViewById<HhzImageView>(R.id.ivUserhead).setOnClickListener(userClickListener)
        itemView.findViewById<ImageView>(R.id.msgStatus).setOnClickListener(resendClickListener)

        // Reads the url that bindMessage stores under tag_item. A tap before any bind has no tag
        // to read and opens nothing.
        itemView.findViewById<HhzImageView>(R.id.image).setOnClickListener { view: View ->
            HHZImageBrowseActivity.start(itemView.context, view.getTag(R.id.tag_item) as? String ?: return@setOnClickListener)
        }
    }

    fun bindMessage(message: Message, list: List<Message>, i: Int) = with(itemView) {
        // Returns only when both the raw and the parsed body are absent.
        if (message.msgbody.isNullOrEmpty() && message.messageBody == null) {
            return@with
        }
        if (message.messageBody == null) {
            message.messageBody = gson.fromJson(message.msgbody, MessageBody::class.java)
        }

        val timestamp = findViewById<TextView>(R.id.timestamp)
        bindTime(timestamp, message, list, i)

        // A sent row always shows the current user's avatar from UserCacheManager.
        BaseHhzImageLoader.loadImage(findViewById<HhzImageView>(R.id.ivUserhead), UserCacheManager.getInstance().getAvatar())

        // no remote url yet: show the local file
        if (message.messageBody.bodies.url.isEmpty()) {
            // The ratio is width over height read from the local file. Above 1 means wider than
            // tall and gives 150dp. A square image at 1.0 or a tall one gives 70dp.
            val widh_height = com.lorroro.mobile.utils.BitmapUtils.getImageAspectRatio(message.messageBody.bodies.localPath)
            if (widh_height > 1) {
                val layoutParams = findViewById<HhzImageView>(R.id.image).layoutParams
                layoutParams.width = DisplayUtils.dip2px(findViewById<HhzImageView>(R.id.image).context, 150f)
                findViewById<HhzImageView>(R.id.image).layoutParams = layoutParams
            } else {
                val layoutParams = findViewById<HhzImageView>(R.id.image).layoutParams
                layoutParams.width = DisplayUtils.dip2px(findViewById<HhzImageView>(R.id.image).context, 70f)
                findViewById<HhzImageView>(R.id.image).layoutParams = layoutParams
            }
            findViewById<HhzImageView>(R.id.image).setAspectRatio(widh_height.toFloat())
            BaseHhzImageLoader.loadLocalImage(findViewById<HhzImageView>(R.id.image), message.messageBody.bodies.localPath, false)
        } else {
            // The ratio comes from the scale pair for the url, first value over second. A pair of
            // 4 and 2 gives 2, so the width is 150dp. A pair of 2 and 4 stays below 1, so the
            // width is 70dp.
            val widh_height = BitmapUtils.getImageScale(message.messageBody.bodies.url).let { it[0] / it[1] }
            if (widh_height > 1) {
                val layoutParams = findViewById<HhzImageView>(R.id.image).layoutParams
                layoutParams.width = DisplayUtils.dip2px(findViewById<HhzImageView>(R.id.image).context, 150f)
                findViewById<HhzImageView>(R.id.image).layoutParams = layoutParams
            } else {
                val layoutParams = findViewById<HhzImageView>(R.id.image).layoutParams
                layoutParams.width = DisplayUtils.dip2px(findViewById<HhzImageView>(R.id.image).context, 70f)
                findViewById<HhzImageView>(R.id.image).layoutParams = layoutParams
            }

            findViewById<HhzImageView>(R.id.image).setAspectRatio(widh_height.toFloat())
            BaseHhzImageLoader.loadImage(findViewById<HhzImageView>(R.id.image), message.messageBody.bodies.url)
        }

        // The progress bar and status icon reflect the message's send state, and the icon doubles
        // as the resend tap target.
        bindStatus(message, findViewById<ProgressBar>(R.id.progressBar),
                findViewById<ImageView>(R.id.msgStatus))
        // Set on every bind, so the tap listener in init opens the url of the message now shown in
        // this row.
        findViewById<HhzImageView>(R.id.image).setTag(R.id.tag_item, message.messageBody.bodies.url)

        findViewById<HhzImageView>(R.id.ivUserhead).setTag(R.id.tag_item, UserCacheManager.getInstance().getUid())
    }


    companion object {

        fun create(parent: ViewGroup?,
                   userClickListener: View.OnClickListener,
                   resendClickListener: View.OnClickListener): ChatSendImageViewHolder {
            // Inflates the sent-picture layout without attaching it to parent.
            return ChatSendImageViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.item_im_row_sent_picture, parent,
                    false), userClickListener, resendClickListener)
        }
    }
}
