/*
 * Renders a received rich-text chat row. It parses the message's raw JSON body into a MessageBody
 * only when none is cached, then binds the timestamp and the sender's avatar. It then decodes the
 * body's ext.data into a list of IMRichTextEntity and shows them through a RichTextAdapter in a
 * nested vertical RecyclerView. The avatar gets the click listener passed at construction and
 * carries the sender's uid as a tag. The stat sign from ext is reported each time the row is
 * bound.
 */
package com.lorroro.m.im.ui.chat.viewholder.recv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import analysis.AnalysisReporter
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.HZUserInfo
import com.entity.IMRichTextEntity
import com.google.gson.reflect.TypeToken
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemImRowRichTextBinding
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.m.im.ui.chat.viewholder.BaseChatViewHolder
import com.lorroro.m.im.ui.chat.viewholder.richtext.RichTextAdapter
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class ChatRichTextViewHolder(val viewBinding: ItemImRowRichTextBinding, val clickListener: View.OnClickListener?) :
    BaseChatViewHolder(viewBinding.root) {

    init {
        viewBinding.ivUserhead.setOnClickListener(clickListener)
    }

    fun bind(context: Context, userInfo: HZUserInfo?, message: Message, list: List<Message>, ii: Int) {
        // Returns before any view is touched when there is neither a raw body string nor an
        // already parsed body.
        if (message.msgbody.isNullOrEmpty() && message.messageBody == null) {
            return
        }

        // The parsed body is stored back on the message, so later binds of the same message skip
        // JSON decoding.
        if (message.messageBody == null) {
            message.messageBody = gson.fromJson(
                message.msgbody, MessageBody::class.java
            )
        }

        //头像自定义消息的用户信息
        val userHead = viewBinding.ivUserhead
        val timestamp: TextView = viewBinding.timestamp

        // The whole message list and ii are passed along with this message.
        bindTimestamp(timestamp, message, list, ii)
        BaseHhzImageLoader.loadImage(userHead, userInfo?.avatar)
        // The uid goes under R.id.tag_item so a listener can read it back from the clicked view.
        userHead.setTag(R.id.tag_item, userInfo?.uid)

        // 自定义消息需要处理
        viewBinding.richRecyclerView.adapter = null
        // The adapter was cleared just above, so when ext or ext.data is null the nested list
        // shows nothing rather than items from a recycled row.
        message.messageBody?.ext?.let { ext ->
            ext.data?.let { jsonMessage ->
                val type = object : TypeToken<ArrayList<IMRichTextEntity>>() {}.type
                // The anonymous TypeToken keeps the IMRichTextEntity element type, which a plain
                // ArrayList class would lose.
                val richTextList: ArrayList<IMRichTextEntity> = gson.fromJson(jsonMessage, type)
                val adapter = RichTextAdapter(
                    context,
                    richTextList
                )
                // A new layout manager and a new adapter are created on every bind.
                viewBinding.richRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                viewBinding.richRecyclerView.adapter = adapter
            }
        }
        // Runs on every bind, so a message scrolled back into view is reported again.
        message.messageBody?.ext?.let { ext ->
            ext.statSign?.let {
                AnalysisReporter.reportStatSign(it)
            }
        }
    }

    companion object Creator {
        /**
         * The binding is inflated with attachToParent false, because RecyclerView attaches item
         * views itself.
         */
        fun create(parent: ViewGroup?, clickListener: View.OnClickListener?): ChatRichTextViewHolder {
            return ChatRichTextViewHolder(
                ItemImRowRichTextBinding.inflate(
                    LayoutInflater.from(parent?.context),
                    parent,
                    false
                ),
                clickListener
            )
        }
    }
}
