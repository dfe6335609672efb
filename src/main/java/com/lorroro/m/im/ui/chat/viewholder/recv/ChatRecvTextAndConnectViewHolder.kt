/*
 * Renders a received text message with an optional contact card below it. After the timestamp,
 * avatar and text are bound, the card is hidden. It is shown again only when the ext data parses
 * to an entity with a non-empty phone or wx value. Tapping the phone entry tags the view with the
 * phone, a source name and the position, then forwards the view to the click listener passed in.
 * Tapping the wx entry copies the value to the clipboard, and both taps log a button event through
 * the GioApi proxy.
 */
package com.lorroro.m.im.ui.chat.viewholder.recv

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.entity.HZUserInfo
import com.google.gson.reflect.TypeToken
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemImRowReceivedConnectCardBinding
import com.lorroro.m.im.bean.IMConnectCardEntity
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.m.im.ui.chat.viewholder.BaseChatViewHolder
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class ChatRecvTextAndConnectViewHolder(viewBinding: ItemImRowReceivedConnectCardBinding,
                                       userClickListener: View.OnClickListener,
                                       val longItemClickListener: View.OnLongClickListener,
                                       val clickListener: View.OnClickListener?) :
    BaseChatViewHolder(viewBinding.root) {
    val binding = viewBinding;

    init {
        // Long clicks on the text go to the listener passed in, and each bind stores the message
        // text on this view under tag_item.
        viewBinding.tvChatContent.setOnLongClickListener(longItemClickListener)
        viewBinding.ivUserhead.setOnClickListener(userClickListener)
    }

    fun renderMessage(
        userInfo: HZUserInfo?,
        message: Message,
        list: List<Message>,
        position: Int
    ) {
        // A null or empty body returns before anything is rebound.
        if (message.msgbody.isNullOrEmpty()) {
            return
        }
        // The body is parsed once and cached on the message, the same way as in the other received
        // holders here.
        var messageBody = message.messageBody
        if (messageBody == null) {
            messageBody = gson.fromJson(message.msgbody, MessageBody::class.java)
            message.messageBody = messageBody
        }

        bindTimestamp(binding.timestamp, message, list, position)
        BaseHhzImageLoader.loadImage(binding.ivUserhead, userInfo?.avatar)
        binding.tvChatContent.text = messageBody.bodies.msg
        binding.tvChatContent.setTag(R.id.tag_item, messageBody.bodies.msg)
        binding.ivUserhead.setTag(R.id.tag_item, userInfo?.uid)

        // The card section is hidden first and shown again only when ext data is present.
        binding.line.visibility = View.GONE
        binding.connectLayout.visibility = View.GONE
        message.messageBody?.ext?.data?.let { data ->
            val type = object : TypeToken<IMConnectCardEntity>() {}.type
            val connectCardEntity = gson.fromJson<IMConnectCardEntity>(data, type)
            if (connectCardEntity != null) {
                // Each entry is shown only when its value is non-empty. With phone "" and wx
                // "abc", the phone row is gone, the wx row shows, and so does the card.
                binding.tvPhone.visibility =
                    if (connectCardEntity.phone.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.tvWx.visibility =
                    if (connectCardEntity.wx.isNullOrEmpty()) View.GONE else View.VISIBLE
                if (binding.tvPhone.visibility == View.GONE && binding.tvWx.visibility == View.GONE) {
                    binding.line.visibility = View.GONE
                    binding.connectLayout.visibility = View.GONE
                } else {
                    binding.line.visibility = View.VISIBLE
                    binding.connectLayout.visibility = View.VISIBLE
                }
            } else {
                // An ext string that parses to null keeps the card hidden.
                binding.line.visibility = View.GONE
                binding.connectLayout.visibility = View.GONE
            }
            // The tags are written at tap time from this bind's entity and position, so the view
            // handed to clickListener carries the current values.
            binding.tvPhone.setOnClickListener {
                it.setTag(R.id.tag_phone, connectCardEntity?.phone)
                it.setTag(R.id.tag_from, "text_with_phone_reply")
                it.setTag(R.id.tag_index, position)
                clickListener?.onClick(it)

                ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickPosInfo(
                    "call",
                    userInfo?.uid,
                    "im_page",
                    "top",
                    "call"
                )
            }
            binding.tvWx.setOnClickListener {
                // The copied clip has an empty label and holds only the wx value, and a toast
                // confirms the copy.
                val cmb =
                    itemView.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.primaryClip = ClipData.newPlainText("", connectCardEntity?.wx)
                ToastUtil.showToastText(itemView.context, "已复制")

                ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickPosInfo(
                    "copy",
                    userInfo?.uid,
                    "im_page",
                    "top",
                    "wechat"
                )
            }
        }
    }

    companion object ConnectCardViewHolderFactory {

        fun create(
            parent: ViewGroup?,
            userClickListener: View.OnClickListener,
            longItemClickListener: View.OnLongClickListener,
            clickListener: View.OnClickListener?
        ): ChatRecvTextAndConnectViewHolder {
            // The row is inflated without attaching it to the parent, and all three listeners are
            // passed to the holder.
            val binding = ItemImRowReceivedConnectCardBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            return ChatRecvTextAndConnectViewHolder(binding, userClickListener, longItemClickListener, clickListener)
        }

    }

}
