/*
 * Renders a received picture row. bind parses and caches the message body, sizes the image view
 * from the aspect ratio of the body URL, loads the picture and stores its URL as a tag. Clicking
 * the picture opens the image browser for that tagged URL. Clicking the avatar goes to the
 * listener passed in, which can read the uid tag. The message's stat sign is reported as a view
 * click on each bind.
 */
package com.lorroro.m.im.ui.chat.viewholder.recv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.entity.HZUserInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemImRowReceivedPictureBinding
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.m.im.ui.chat.viewholder.BaseChatViewHolder
import com.lorroro.mobile.utils.BitmapUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.lorroro.piclooker.ui.HHZImageBrowseActivity
import analysis.AnalysisReporter

class ChatRecvImageViewHolder(
        viewBinding: ItemImRowReceivedPictureBinding,
        userClickListener: View.OnClickListener
) : BaseChatViewHolder(viewBinding.root) {

    val binding = viewBinding

    init {
        // Captured once, so the click lambda below takes its context from this holder's root view.
        val itemView = this.itemView
        viewBinding.ivUserhead.setOnClickListener(userClickListener)
        viewBinding.image.setOnClickListener {
            // Reads the URL that bind stores under R.id.tag_item, so the browser opens the picture
            // of the row as currently bound. Without it nothing is opened.
            HHZImageBrowseActivity.launch(itemView.context, it.getTag(R.id.tag_item) as? String ?: return@setOnClickListener)
        }
    }

    fun bind(info: HZUserInfo?, message: Message, list: List<Message>, position: Int) {
        // Returns whenever the raw JSON is null or empty, even if a parsed body is already
        // attached.
        if (message.msgbody.isNullOrEmpty()) return
        if (message.messageBody == null) message.messageBody = gson.fromJson(message.msgbody, MessageBody::class.java)
        bindTimestamp(binding.timestamp, message, list, position)
        BaseHhzImageLoader.loadImage(binding.ivUserhead, info?.avatar)
        val ratio = BitmapUtils.getImageAspectRatio(message.messageBody.bodies.url)
        // A ratio above 1 sets the width to 150 dp, and any other ratio, 1 included, sets it to 70
        // dp. The ratio comes from the URL alone, so the size is chosen before the picture loads.
        if (ratio > 1) {
            val lp = binding.image.layoutParams
            lp.width = DisplayUtils.dipToPxSystem(150f)
            binding.image.layoutParams = lp
        } else {
            val lp = binding.image.layoutParams
            lp.width = DisplayUtils.dipToPxSystem(70f)
            binding.image.layoutParams = lp
        }
        binding.image.setAspectRatio(ratio)
        BaseHhzImageLoader.loadImage(binding.image, message.messageBody.bodies.url)
        updateSendStatus(message, null, null)
        binding.image.setTag(R.id.tag_item, message.messageBody.bodies.url)
        binding.ivUserhead.setTag(R.id.tag_item, info?.uid)
        // Unlike the other received rows, this uses reportViewClick, and it fires on every bind
        // rather than on a tap.
        message.messageBody.ext?.statSign?.let {
            AnalysisReporter.reportViewClick(it, itemView)
        }
    }

    companion object Factory {
        fun create(group: ViewGroup?, userClickListener: View.OnClickListener): ChatRecvImageViewHolder {
            return ChatRecvImageViewHolder(
                    ItemImRowReceivedPictureBinding.inflate(
                            LayoutInflater.from(group?.context), group, false
                    ), userClickListener
            )
        }
    }
}
