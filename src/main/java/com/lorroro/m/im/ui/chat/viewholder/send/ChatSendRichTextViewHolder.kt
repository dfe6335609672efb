/*
 * Renders one sent rich-text message as a chat row. Listeners for the avatar and the send-status
 * icon are set once at construction. bindMessage then parses the body if needed and fills the
 * timestamp, avatar and send status. It builds a nested vertical list of rich-text entries from
 * ext.data with RichTextAdapter and reports ext.statSign. The Factory inflates the row and builds
 * the holder.
 */
package com.lorroro.m.im.ui.chat.viewholder.send

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import analysis.AnalysisReporter
import com.entity.IMRichTextEntity
import com.google.gson.reflect.TypeToken
import com.lorroro.account.api.currentUserAvatar
import com.lorroro.account.api.currentUserUid
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemImRowSendRichTextBinding
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.m.im.ui.chat.viewholder.BaseChatViewHolder
import com.lorroro.m.im.ui.chat.viewholder.richtext.RichTextAdapter
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class ChatSendRichTextViewHolder(val viewBinding: ItemImRowSendRichTextBinding, var userClickListener: View.OnClickListener, private var resendClickListener: View.OnClickListener) : BaseChatViewHolder(viewBinding.root) {

    init {
        viewBinding.ivUserhead.setOnClickListener(userClickListener)
        viewBinding.msgStatus.setOnClickListener(resendClickListener)
    }

    fun bindMessage(context: Context, message: Message, mList: List<Message>, position: Int) {
        // Returns when there is neither a raw nor a parsed body, leaving the row as it was last
        // bound.
        if (message.msgbody.isNullOrEmpty() && message.messageBody == null) {
            return
        }
        if (message.messageBody == null)
            message.messageBody = gson.fromJson(message.msgbody, MessageBody::class.java)

        bindTimestamp(viewBinding.timestamp, message, mList, position)
        BaseHhzImageLoader.loadImage(viewBinding.ivUserhead, currentUserAvatar())
        // Send status is set before the rich-text parse, so it is already current even if that
        // parse throws.
        updateSendStatus(message, viewBinding.progressBar, viewBinding.msgStatus)

        // ext.data holds a JSON array of IMRichTextEntity. When ext or data is null, the nested
        // list is cleared.
        message.messageBody.ext?.data?.let {
            // The anonymous TypeToken subclass keeps the ArrayList element type that erasure would
            // drop, so gson builds IMRichTextEntity items.
            val token = object : TypeToken<ArrayList<IMRichTextEntity>>() {}.type
            val list: ArrayList<IMRichTextEntity> = gson.fromJson(it, token)
            // A new adapter and layout manager are created on every bind; nothing is reused
            // between messages.
            val adapter = RichTextAdapter(context, list)
            viewBinding.richRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            viewBinding.richRecyclerView.adapter = adapter
        } ?: run {
            viewBinding.richRecyclerView.adapter = null
        }
        message.messageBody.ext?.statSign?.let {
            // Runs on every bind, so a row scrolled back into view reports the same statSign
            // again.
            AnalysisReporter.reportStatSign(it)
        }
        viewBinding.ivUserhead.setTag(R.id.tag_item, currentUserUid())
    }

    companion object Factory {
        fun create(parent: ViewGroup?, userClickListener: View.OnClickListener, resendClickListener: View.OnClickListener): ChatSendRichTextViewHolder {
            val itemBinding = ItemImRowSendRichTextBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            return ChatSendRichTextViewHolder(itemBinding, userClickListener, resendClickListener)
        }
    }
}
