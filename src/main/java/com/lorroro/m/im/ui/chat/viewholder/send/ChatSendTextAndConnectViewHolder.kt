/*
 * Renders one sent text message that may carry a contact card. The constructor wires a long-press
 * on the text and a click on the avatar, and looks up the progress bar and status icon by id.
 * bindMessage parses the body if needed and fills the text, timestamp, avatar and send status. It
 * then shows one of three hints, depending on which of phone and wx the ext.data card holds. No
 * resend listener is set on the status icon here.
 */
package com.lorroro.m.im.ui.chat.viewholder.send

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import com.entity.HZUserInfo
import com.google.gson.reflect.TypeToken
import com.lorroro.account.api.currentUserAvatar
import com.lorroro.account.api.currentUserUid
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemImRowSendConnectCardBinding
import com.lorroro.m.im.bean.IMConnectCardEntity
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.m.im.ui.chat.viewholder.BaseChatViewHolder
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class ChatSendTextAndConnectViewHolder(val viewBinding: ItemImRowSendConnectCardBinding,
                                       userClickListener: View.OnClickListener,
                                       longItemClickListener: View.OnLongClickListener) : BaseChatViewHolder(viewBinding.root) {

    /**
     * bindMessage picks one of these three hints by which of the card's phone and wx fields are
     * non-empty.
     */
    private val phoneHint = "已将你的手机号发送给对方"
    private val phoneAndWxHint = "已将你的手机号和微信号发送给对方"
    private val wxHint = "已将你的微信号发送给对方"

    /**
     * Found by id on itemView rather than through viewBinding, so the row layout must keep these
     * ids; both views are passed to updateSendStatus.
     */
    val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
    val msgStatus: ImageView = itemView.findViewById(R.id.msgStatus)
    init {
        viewBinding.tvChatContent.setOnLongClickListener(longItemClickListener)
        viewBinding.ivUserhead.setOnClickListener(userClickListener)
    }

    fun bindMessage(userInfo: HZUserInfo?, message: Message, mList: List<Message>, position: Int) {
        // Returns whenever the raw msgbody is null or empty, even if messageBody was already set.
        if (message.msgbody.isNullOrEmpty()) {
            return
        }
        if (message.messageBody == null)
            message.messageBody = gson.fromJson(message.msgbody, MessageBody::class.java)
        val messageBody = message.messageBody
        bindTimestamp(viewBinding.timestamp, message, mList, position)
        BaseHhzImageLoader.loadImage(viewBinding.ivUserhead, currentUserAvatar())


        viewBinding.tvChatContent.text = messageBody.bodies.msg
        updateSendStatus(message, progressBar, msgStatus)
        viewBinding.ivUserhead.setTag(R.id.tag_item, currentUserUid())
        viewBinding.tvChatContent.setTag(R.id.tag_item, messageBody.bodies.msg)
        viewBinding.tvChatContent.text = messageBody.bodies.msg


        // When ext or data is null, the hint stays hidden.
        viewBinding.sendPhoneHintText.visibility = View.GONE
        message.messageBody.ext?.data?.let {
            val token = object : TypeToken<IMConnectCardEntity>() {}.type
            // Parsed as a single IMConnectCardEntity object, not as a list.
            val data = gson.fromJson<IMConnectCardEntity>(it, token)
            // gson returns null for an empty or "null" string, and the hint then stays
            // hidden.
            if(data!=null) {
                viewBinding.sendPhoneHintText.visibility = View.VISIBLE
                // For example, phone "x" with wx null gives phoneHint, and both non-empty gives
                // phoneAndWxHint. If both are null or empty, the hint is hidden even though a card
                // was parsed.
                if (!data.phone.isNullOrEmpty()&&!data.wx.isNullOrEmpty()) {
                    viewBinding.sendPhoneHintText.text = phoneAndWxHint
                } else if (!data.phone.isNullOrEmpty()&&data.wx.isNullOrEmpty()) {
                    viewBinding.sendPhoneHintText.text = phoneHint
                } else if (!data.wx.isNullOrEmpty()&&data.phone.isNullOrEmpty()) {
                    viewBinding.sendPhoneHintText.text = wxHint
                }else{
                    viewBinding.sendPhoneHintText.visibility = View.GONE
                }
            }
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup?, userClickListener: View.OnClickListener, longItemClickListener: View.OnLongClickListener): ChatSendTextAndConnectViewHolder {
            // parent is passed as root only for its layout params; attachToRoot is false so the
            // RecyclerView attaches the row.
            val itemBinding = ItemImRowSendConnectCardBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            return ChatSendTextAndConnectViewHolder(itemBinding, userClickListener, longItemClickListener)
        }
    }
}
