/*
 * Base view holder for chat rows, giving subclasses one shared Gson instance and two binding
 * helpers. updateSendStatus switches the sending spinner and the failure icon of outgoing messages
 * according to the message status. bindTimestamp decides whether a row shows a time header by
 * comparing its server time with the previous message in the list.
 */
package com.lorroro.m.im.ui.chat.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.hjq.gson.factory.GsonFactory
import com.lorroro.lib.utils.DateUtils
import com.lorroro.m.R
import com.lorroro.m.im.bean.Message

import java.util.Date

abstract class BaseChatViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Shared Gson that subclasses use to parse the JSON message bodies.
     */
    val gson: Gson = GsonFactory.getSingletonGson()

    /**
     * 更新消息发送状态
     */
    fun updateSendStatus(message: Message, pb_sending: View?, iv_msg_fail: View?) {
        // Received messages return early, so their views keep whatever visibility they already
        // had.
        if (message.msgdirection != Message.Direct.SEND.ordinal) {
            return
        }

        // The failure icon carries its message in tag_item so that a click handler on the icon can
        // get back the message to act on.
        iv_msg_fail?.setTag(R.id.tag_item, message)
        when (message.status) {
            // A message still in CREATE state is being sent and shows the spinner.
            Message.Status.CREATE.ordinal -> {
                pb_sending?.visibility = View.VISIBLE
                iv_msg_fail?.visibility = View.GONE
            }
            Message.Status.SUCCESS.ordinal -> {
                pb_sending?.visibility = View.GONE
                iv_msg_fail?.visibility = View.GONE
            }
            Message.Status.FAIL.ordinal -> {
                iv_msg_fail?.visibility = View.VISIBLE
                pb_sending?.visibility = View.GONE
            }
            // INPROGRESS is shown like CREATE, with the spinner visible and the failure icon
            // hidden.
            Message.Status.INPROGRESS.ordinal -> {
                pb_sending?.visibility = View.VISIBLE
                iv_msg_fail?.visibility = View.GONE
            }
            else -> {
                pb_sending?.visibility = View.GONE
                iv_msg_fail?.visibility = View.GONE
            }
        }
    }

    fun bindTimestamp(timestamp: TextView, message: Message, list: List<Message>, index: Int) {
        /**
         * 第一条消息必须有时间
         */
        if (index == 0) {
            // servertime is treated as seconds and multiplied by 1000 to get milliseconds, so
            // 1700000000 becomes 1700000000000.
            timestamp.text = DateUtils.formatTime(Date(message.servertime * 1000))
            timestamp.visibility = View.VISIBLE
        } else {
            // Requires index to be a valid position in list, with list in the same order as the
            // rows.
            val previousMessage = list[index - 1]
            /**
             * 当前消息的发送时间与上一条，是否在同一天
             * 不在同一天，要要显示时间
             */
            if (!DateUtils.isSameDay(message.servertime * 1000, previousMessage.servertime * 1000)) {
                timestamp.text = DateUtils.formatTime(Date(message.servertime * 1000))
                timestamp.visibility = View.VISIBLE
            } else {
                // A message on the same day as the one before it hides its header, so only the
                // first message of each day shows the time.
                timestamp.visibility = View.GONE
            }
        }
    }

}
