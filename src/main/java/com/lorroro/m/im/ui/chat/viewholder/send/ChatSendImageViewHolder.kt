/*
 * Renders one sent picture message as a chat row. The Factory inflates the row binding, and the
 * constructor wires the avatar, status and image clicks once. bindMessage fills the row for each
 * message: it parses msgbody into messageBody if that is not yet done, shows the timestamp and the
 * current user's avatar, and sizes and loads the picture. It then refreshes the send status and
 * stores the url and uid as view tags. The image click reads the tag that bindMessage stored, so a
 * tap before any bind opens nothing.
 */
package com.lorroro.m.im.ui.chat.viewholder.send

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lorroro.account.api.currentUserAvatar
import com.lorroro.account.api.currentUserUid
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemImRowSentPictureBinding
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.m.im.ui.chat.viewholder.BaseChatViewHolder
import com.lorroro.mobile.utils.BitmapUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.lorroro.piclooker.ui.HHZImageBrowseActivity

class ChatSendImageViewHolder(val viewBinding: ItemImRowSentPictureBinding,
                              userClickListener: View.OnClickListener,
                              resendClickListener: View.OnClickListener) : BaseChatViewHolder(viewBinding.root) {
    init {
        viewBinding.ivUserhead.setOnClickListener(userClickListener)
        viewBinding.msgStatus.setOnClickListener(resendClickListener)
        viewBinding.image.setOnClickListener {
            // the image URL is put into the tag when the message is bound; without it nothing opens
            val url = it.getTag(R.id.tag_item) as? String ?: return@setOnClickListener
            HHZImageBrowseActivity.launch(itemView.context, url)
        }
    }

    fun bindMessage(message: Message, mList: List<Message>, position: Int) {
        // Returns without rebinding when there is neither a raw nor a parsed body, so a reused row
        // keeps whatever the previous bind showed.
        if (message.msgbody.isNullOrEmpty() && message.messageBody == null) {
            return
        }
        if (message.messageBody == null)
            // The parsed body is cached on the message, so later binds of the same message skip
            // the gson parse.
            message.messageBody = gson.fromJson(message.msgbody, MessageBody::class.java)
        bindTimestamp(viewBinding.timestamp, message, mList, position)
        BaseHhzImageLoader.loadImage(viewBinding.ivUserhead, currentUserAvatar())

        // An empty url selects the local path for both the ratio and the image source; any other
        // url is used for both.
        if (message.messageBody.bodies.url.isEmpty()) {
            val ratio = BitmapUtils.getImageAspectRatio(message.messageBody.bodies.localPath)
            // Only a ratio strictly above 1 gives a 150dp width; anything else gets 70dp. A ratio
            // of 1.5 gets 150dp, while exactly 1.0 falls to 70dp.
            if (ratio > 1) {
                viewBinding.image.layoutParams.apply {
                    width = DisplayUtils.dipToPxSystem(150f)
                }.let {
                    viewBinding.image.layoutParams = it
                }
            }
            else {
                viewBinding.image.layoutParams.apply {
                    width = DisplayUtils.dipToPxSystem(70f)
                }.let {
                    viewBinding.image.layoutParams = it
                }
            }
            viewBinding.image.setAspectRatio(ratio)

            BaseHhzImageLoader.loadImageWithCache(viewBinding.image, message.messageBody.bodies.localPath, false)

        }
        else {
            val ratio = BitmapUtils.getImageAspectRatio(message.messageBody.bodies.url)
            if (ratio > 1) {
                viewBinding.image.layoutParams.apply {
                    width = DisplayUtils.dipToPxSystem(150f)
                }.let {
                    viewBinding.image.layoutParams = it
                }
            }
            else {
                viewBinding.image.layoutParams.apply {
                    width = DisplayUtils.dipToPxSystem(70f)
                }.let {
                    viewBinding.image.layoutParams = it
                }
            }
            viewBinding.image.setAspectRatio(ratio)
            BaseHhzImageLoader.loadImage(viewBinding.image, message.messageBody.bodies.url)
        }
        // 重发消息
        updateSendStatus(message, viewBinding.progressBar, viewBinding.msgStatus)
        // Set on every bind, so a recycled row opens the url of the message it now shows rather
        // than the previous one.
        viewBinding.image.setTag(R.id.tag_item, message.messageBody.bodies.url)
        viewBinding.ivUserhead.setTag(R.id.tag_item, currentUserUid())
    }

    companion object Factory{
        fun create(parent: ViewGroup?,
                   userClickListener: View.OnClickListener,
                   resendClickListener: View.OnClickListener): ChatSendImageViewHolder {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            val itemBinding = ItemImRowSentPictureBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            return ChatSendImageViewHolder(itemBinding, userClickListener, resendClickListener)
        }
    }
}
