/*
 * Binds a chat item that shows a timestamp and a tvOpen control. Tapping tvOpen reports the click
 * to VdsAgent and then calls Navigator.open with the application context.
 */
package com.lorroro.m.im.viewholder

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.router.Navigator
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody

class ChatPushAttentionViewHolder(view: View) : BaseChatViewHolder(view) {

    /**
     * Returns before the timestamp is shown when msgbody is empty, even if messageBody is already
     * set. The same singleton listener is set again on every bind.
     */
    fun bindData(item: Message, list: List<Message>, position: Int) {
        val itemView = this.itemView
        if (TextUtils.isEmpty(item.msgbody)) {
            return
        }
        if (item.messageBody == null) {
            item.messageBody = gson.fromJson(item.msgbody, MessageBody::class.java)
        }

        val view = itemView.findViewById<TextView>(R.id.timestamp)

        showTimestamp(view, item, list, position)
        itemView.findViewById<TextView>(R.id.tvOpen).setOnClickListener(AttentionClickListener)
    }


    /**
     * Because this is an object, one listener instance serves every holder and holds no view
     * reference.
     */
    object AttentionClickListener : View.OnClickListener {
        @Instrumented
        override fun onClick(v: View?) {
            VdsAgent.onClick(this, v)
            Navigator.open(JApplication.getInstance().applicationContext)
        }


    }


    companion object Creator {
        @SuppressLint("InflateParams")
        fun create(viewgroup: ViewGroup?): ChatPushAttentionViewHolder {
            val view = LayoutInflater.from(viewgroup?.context).inflate(R.layout.item_chat_push_attention, viewgroup, false)
            return ChatPushAttentionViewHolder(view)
        }
    }


}
