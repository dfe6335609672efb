/*
 * Shows a chat row for an image the current user sent: create inflates the row, the init block
 * wires the avatar, status and image clicks, and bindMessage fills the row for one message.
 * bindMessage parses the message body once and caches it on the Message. It then sets the image
 * width to a wide or a narrow size according to its ratio. The image loads from its local path
 * while the URL is empty, and from the URL after that. The click listeners read view tags that are
 * only set during binding, so a row must be bound before a tap on its image opens anything.
 */
package com.lorroro.m.im.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.m.ui.photo.imageBrowse.ImgActivity
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.utils.ImageRatioUtils
import com.lorroro.piclooker.imageloader.loadNonUrl
import com.lorroro.piclooker.imageloader.loadUrl
import kotlinx.android.synthetic.main.chat_row_send_picture.view.*

class ChatSendImageViewHolder(view: View,
                              userClickListener: View.OnClickListener,
                              resendClickListener: View.OnClickListener
) : BaseChatViewHolder(view) {

    companion object {

        /**
         * The view is inflated with attachToRoot false, so the caller is left to add the row to
         * its parent.
         */
        fun create(group: ViewGroup?,
                   userClickListener: View.OnClickListener,
                   resendClickListener: View.OnClickListener): ChatSendImageViewHolder {
            val view = LayoutInflater.from(group?.context).inflate(R.layout.chat_row_send_picture, group, false)
            return ChatSendImageViewHolder(view, userClickListener, resendClickListener)
        }
    }

    init {
        with(itemView) {
            ivUserhead.setOnClickListener(userClickListener)
            msgStatus.setOnClickListener(resendClickListener)
            // The listener keeps this row's root view and uses its context to launch the image
            // browser.
            image.setOnClickListener(ImageClickListener(this))
        }
    }

    fun bindMessage(message: Message, messages: List<Message>, position: Int) {
        itemView.run {
            // With neither raw JSON nor a parsed body there is nothing to show, so the method
            // returns and the row's views keep whatever they held before.
            if (message.msgbody.isNullOrEmpty() && message.messageBody == null) {
                return@bindMessage
            }

            // Storing the parsed body on the message means later binds of the same message skip
            // the JSON parse.
            if (message.messageBody == null) {
                message.messageBody = gson.fromJson(message.msgbody, MessageBody::class.java)
            }

            showTimestamp(itemView.timestamp, message, messages, position)

            ivUserhead.loadUrl(JApplication.getInstance().getCurrentUserCache().getAvatar())

            // An empty URL means the picture is shown from its local path. Once a URL is set, the
            // row loads it remotely and measures its ratio from the URL.
            if (message.messageBody.bodies.url.isEmpty()) {
                val ratio = ImageRatioUtils.getImageRatio(message.messageBody.bodies.localPath)
                // A ratio above 1 gets a 150dp width and anything else gets 70dp. For example, 1.5
                // gives 150dp, while exactly 1 or 0.8 gives 70dp.
                if (ratio > 1) {
                    val layoutParams = image.layoutParams
                    layoutParams.width = DisplayUtils.dip2px(image.context, 150f)
                    image.layoutParams = layoutParams
                } else {
                    val layoutParams = image.layoutParams
                    layoutParams.width = DisplayUtils.dip2px(image.context, 70f)
                    image.layoutParams = layoutParams
                }
                image.setAspectRatio(ratio)

                image.loadNonUrl(message.messageBody.bodies.localPath, false)
            } else {
                val ratio = ImageRatioUtils.getImageRatio(message.messageBody.bodies.url)
                if (ratio > 1) {
                    val layoutParams = image.layoutParams
                    layoutParams.width = DisplayUtils.dip2px(image.context, 150f)
                    image.layoutParams = layoutParams
                } else {
                    val layoutParams = image.layoutParams
                    layoutParams.width = DisplayUtils.dip2px(image.context, 70f)
                    image.layoutParams = layoutParams
                }
                image.setAspectRatio(ratio)

                image.loadUrl(message.messageBody.bodies.url)
            }

            updateSendStatus(message, itemView.progressBar, itemView.msgStatus)

            // ImageClickListener reads this tag and passes it to ImgActivity, so the browser gets
            // the remote URL.
            image.setTag(R.id.key_id, message.messageBody.bodies.url)
            ivUserhead.setTag(R.id.key_id, JApplication.getInstance().getCurrentUserCache().getUid())

        }


    }

    // Holds the row view only for its context. The image to open comes from the clicked view's tag
    // at tap time.
    private class ImageClickListener(private val itemView: View) : View.OnClickListener {

        override fun onClick(v: View?) {
            // Needs the String tag that only bindMessage sets. Without it nothing is opened.
            val key_id = v?.getTag(R.id.key_id) as? String ?: return
            ImgActivity.LaunchImgActivity(itemView.context, key_id)
        }
    }

}
