/*
 * Base row holder for chat lists, giving subclasses a Gson instance and two binding helpers.
 * showTimestamp compares a message with the one before it to decide whether its time header is
 * shown. updateSendStatus switches the progress and retry views of outgoing messages according to
 * their status.
 */
package com.lorroro.m.im.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lorroro.m.R
import com.lorroro.m.im.bean.Message
import com.lorroro.m.utils.DateUtils2
import java.util.Date

abstract class BaseChatViewHolder(view: View) : RecyclerView.ViewHolder(view){
    val gson = Gson()
    fun showTimestamp(timestamp: TextView, message: Message, list: List<Message>,position: Int){
        // The first row has no earlier message, so its time is always shown.
        if (position == 0) {
            // servertime is treated as seconds and multiplied by 1000 to get the milliseconds Date
            // expects.
            timestamp.text = DateUtils2.formatChatTime(Date((message.servertime) * 1000))
            timestamp.visibility = View.VISIBLE
        } else {
            // The list must be the same ordered list the adapter binds, so that position-1 is the
            // message shown just above.
            val lastTime = list[position-1].servertime
            // Messages in the same time span as the one before them hide their header, so a run of
            // messages shows a single time.
            if (DateUtils2.isSameTimeSpan((message.servertime) * 1000,lastTime.toLong() * 1000)) {
                timestamp.visibility = View.GONE
            } else {
                timestamp.text = DateUtils2.formatChatTime(Date((message.servertime) * 1000))
                timestamp.visibility = View.VISIBLE
            }
        }
    }

    fun updateSendStatus(message: Message, mProgress: View?, mRetry: View?) {
        // Received messages leave both views as they are.
        if (message.msgdirection == Message.Direct.SEND.ordinal) {

            // The message is stored on the retry view so its click handler can find which message
            // to resend.
            mRetry?.setTag(R.id.position_tag,message)  //重发键绑定消息

            // Status is stored as an int and compared against enum ordinals, so the enum order
            // must match the stored values.
            when {
                message.status == Message.Status.CREATE.ordinal -> {  //发送中...

                    mProgress?.visibility = View.VISIBLE
                    mRetry?.visibility = View.GONE
                }
                message.status == Message.Status.SUCCESS.ordinal -> {  //发送成功

                    mProgress?.visibility = View.GONE
                    mRetry?.visibility = View.GONE

                }
                message.status == Message.Status.FAIL.ordinal -> {  //发送失败

                    mRetry?.visibility = View.VISIBLE
                    mProgress?.visibility = View.GONE
                }
                message.status == Message.Status.INPROGRESS.ordinal -> {  //进行中

                    mProgress?.visibility = View.VISIBLE
                    mRetry?.visibility = View.GONE
                }
                else -> { //没有status码 给了个构建

                    mProgress?.visibility = View.GONE
                    mRetry?.visibility = View.GONE
                }
            }

        }
    }
}
