/*
 * Shows a chat item with a timestamp and one tappable row for each entry of the cached
 * aideCommplys list. bindData parses the message body once and stores it on the message, then
 * addGuessButtons builds the rows with createButton. Each row carries its AideCommply as a tag and
 * shares the listener passed to create.
 */
package com.lorroro.m.im.viewholder

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.entity.AideCommply
import com.lorroro.m.R
import com.lorroro.m.cache.SettingCache
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.m.im.bean.MessageExt
import com.lorroro.lib.utils.DisplayUtils

import kotlinx.android.synthetic.main.item_chat_guess_you_ask.view.*

class ChatGuessYouAskViewHolder(view: View, private val clickListener: View.OnClickListener?) : BaseChatViewHolder(view) {




    // Returns with nothing bound when there is neither a raw msgbody nor a parsed messageBody. The
    // parsed body is stored back on the message, so later binds of the same message skip the JSON
    // step. An exception while adding rows is only printed, and the timestamp stays shown.
    fun bindData(message: Message, list: List<Message>, position: Int) {
        val itemView = this.itemView
        if (TextUtils.isEmpty(message.msgbody) && message.messageBody == null) {
            return
        }
        if (message.messageBody == null) {
            message.messageBody = gson.fromJson(message.msgbody, MessageBody::class.java)
        }
        val view1 = itemView.timestamp
        showTimestamp(view1, message, list, position)

        val displayMessage = message.messageBody
        try {
            addGuessButtons(displayMessage?.ext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun addGuessButtons(ext: MessageExt?) {

        if (ext == null) return
        val itemView = this.itemView

        // Rows are built only while llRoot has two or fewer children. A recycled holder therefore
        // keeps the rows from its first bind, even if the cached list changes later.
        val list = SettingCache.getInstance().aideCommplys
        val llroot = itemView.llRoot
        // Skip if the buttons were already added
        if (llroot.childCount > 2) return


        for (aideCommply: AideCommply in list) {
            itemView.llRoot.addView(createButton(aideCommply))
        }
    }


    private fun createButton(aideCommply: AideCommply) : View{
        val view = TextView(itemView.context)
        // Each size is one dp in pixels times a factor. If dip2px returns 3, a row is 105px high
        // with 36px side and bottom margins. A width of -1 is MATCH_PARENT.
        val dip2px = DisplayUtils.dip2px(itemView.context, 1f)
        val layoutParams = LinearLayout.LayoutParams(-1, 35 * dip2px)
        layoutParams.leftMargin = 12 * dip2px
        layoutParams.rightMargin = 12 * dip2px
        layoutParams.bottomMargin = 12 * dip2px
        view.layoutParams = layoutParams
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        view.setTextColor(ContextCompat.getColor(itemView.context, R.color.black_2))
        view.text = aideCommply.replyQuestion
        view.gravity = Gravity.CENTER
        view.setBackgroundResource(R.drawable.bg_white_corner_bd)
        // The shared clickListener reads this tag to tell which entry was tapped.
        view.setTag(R.id.img_protect_tag, aideCommply)
        view.setOnClickListener(clickListener)

        return view
    }

    companion object Creator {
        @SuppressLint("InflateParams")
        fun create(viewGroup: ViewGroup?, clickListener: View.OnClickListener?): ChatGuessYouAskViewHolder {
            // The parent supplies only layout params here; attachToRoot is false, so the view is
            // not added to it.
            val view = LayoutInflater.from(viewGroup?.context).inflate(R.layout.item_chat_guess_you_ask, viewGroup, false)
            return ChatGuessYouAskViewHolder(view, clickListener)
        }
    }


}
