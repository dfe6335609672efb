/*
 * Turns a list of chat messages into RecyclerView rows of many kinds. getItemViewType reads each
 * message's body type and sending direction and picks an integer view-type code. For text and tip
 * messages it first parses the JSON body with Gson and stores the result back on the message, then
 * also uses the parsed ext type. createContentViewHolder turns that code into a holder, handing
 * each one the listeners it needs. onBindViewHolder then sends the message, the whole list and the
 * position to whichever holder class it finds. One bottom row is added after the messages.
 */
package com.lorroro.m.im

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.entity.DecorationInfo
import com.entity.HZUserInfo
import com.entity.IMUserCheckInfo
import com.google.gson.Gson
import com.lorroro.m.R
import com.lorroro.m.base.BaseMultipleItemAdapter
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.m.im.viewholder.ChatAttentionViewHolder
import com.lorroro.m.im.viewholder.ChatDecorationViewHolder
import com.lorroro.m.im.viewholder.ChatGuessYouAskViewHolder
import com.lorroro.m.im.viewholder.ChatPushAttentionViewHolder
import com.lorroro.m.im.viewholder.ChatRecvCostomViewHolder
import com.lorroro.m.im.viewholder.ChatRecvImageViewHolder
import com.lorroro.m.im.viewholder.ChatRecvRichTextViewHolder
import com.lorroro.m.im.viewholder.ChatRecvTextViewHolder
import com.lorroro.m.im.viewholder.ChatSendCostomViewHolder
import com.lorroro.m.im.viewholder.ChatSendImageViewHolder
import com.lorroro.m.im.viewholder.ChatSendTextViewHolder
import com.lorroro.m.im.viewholder.ChatSurveyAttentionViewHolder
import com.lorroro.m.im.viewholder.ChatSurveyViewHolder

/**
 * The constructor listeners are only passed into holders when they are created, and userInfo,
 * checkInfo and decorationInfo are only read while binding. messageList is read on every type
 * lookup and bind, so the caller's list must stay in step with the notify calls sent to this
 * adapter.
 */
class ChatAdapter(context: Context,
                  private val messageList: List<Message>,
                  private val userInfo: HZUserInfo?,
                  private var decorationInfo: DecorationInfo?,
                  private val checkInfo: IMUserCheckInfo?,
                  private val userClickListener: View.OnClickListener,
                  private val onDesignerSurveyClickListener: View.OnClickListener,
                  private val longItemClickListener: View.OnLongClickListener,
                  private val costomItemClickListener: View.OnClickListener,
                  private val reSendItemClickListener: View.OnClickListener,
                  private val decorationClickListener: View.OnClickListener?,
                  private val surveyAttentionClickListener: View.OnClickListener?) : BaseMultipleItemAdapter(context) {

    /**
     * Only the code-22 holder gets this listener, and it is read when that holder is created.
     * Holders built before setItemClickListener is called keep null.
     */
    private var itemClickListener: View.OnClickListener? = null

    /**
     * One Gson instance, reused for the lazy body parsing in getItemViewType.
     */
    private val gson = Gson()

    init {
        // Sets the base adapter's bottom row count to one; rows in that section are built by
        // createBottomViewHolder.
        bottomCount = 1
    }

    fun setItemClickListener(itemClickListener: View.OnClickListener) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Returns null, so no empty-state row is built here.
     */
    override fun createEmptyViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun createBottomViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return ChatBottomViewHolder.create(parent)
    }

    /**
     * Codes come from getItemViewType. Even codes 2, 4 and 6 are the sent forms and 1, 3 and 5 the
     * received forms. 20 and 100 both give the attention holder. Any other code, including a plain
     * 9799 content type, gets the bottom holder.
     */
    override fun createContentViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> ChatSendTextViewHolder.create(parent, userClickListener, longItemClickListener, reSendItemClickListener)
            1 -> ChatRecvTextViewHolder.factory.create(parent, userClickListener, longItemClickListener)
            4 -> ChatSendImageViewHolder.create(parent, userClickListener, reSendItemClickListener)
            3 -> ChatRecvImageViewHolder.FACTORY.create(parent, userClickListener)
            6 -> ChatSendCostomViewHolder.factory.create(parent, userClickListener, costomItemClickListener, reSendItemClickListener)
            5 -> ChatRecvCostomViewHolder.FACTORY.create(parent, userClickListener, costomItemClickListener)
            7 -> ChatDecorationViewHolder.factory.create(parent, decorationClickListener)
            8 -> ChatPushAttentionViewHolder.FACTORY.create(parent)
            9 -> ChatSurveyViewHolder.create(parent, onDesignerSurveyClickListener)
            20 -> ChatAttentionViewHolder.factory.create(parent)
            21 -> ChatRecvRichTextViewHolder.factory.create(parent, userClickListener)
            22 -> ChatGuessYouAskViewHolder.create(parent, itemClickListener)
            100 -> ChatAttentionViewHolder.factory.create(parent)
            1001 -> ChatSurveyAttentionViewHolder.create(parent, surveyAttentionClickListener)
            else -> ChatBottomViewHolder.create(parent)
        }
    }

    /**
     * These are separate if checks, not else-if, so a holder is bound by every class it matches.
     * Received-side holders also get userInfo. ChatBottomViewHolder matches none and is left as
     * inflated. Messages are looked up with the raw adapter position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChatRecvTextViewHolder) {
            holder.bindMessage(userInfo, messageList[position], messageList, position)
        }
        if (holder is ChatSendTextViewHolder) {
            holder.bindMessage(messageList[position], messageList, position)
        }
        if (holder is ChatRecvImageViewHolder) {
            holder.bindData(userInfo, messageList[position], messageList, position)
        }
        if (holder is ChatSendImageViewHolder) {
            holder.bindMessage(messageList[position], messageList, position)
        }

        if (holder is ChatRecvCostomViewHolder) {
            holder.bindData(userInfo, messageList[position], messageList, position)
        }
        if (holder is ChatSendCostomViewHolder) {
            holder.bindMessage(messageList[position], messageList, position)
        }
        if (holder is ChatDecorationViewHolder) {
            holder.bindMessage(userInfo, checkInfo, messageList[position], messageList, position)
        }

        if (holder is ChatSurveyViewHolder) {
            holder.bind(checkInfo, decorationInfo, userInfo, messageList[position], messageList, position)
        }
        if (holder is ChatRecvRichTextViewHolder) {
            holder.bindMessage(userInfo, messageList[position], messageList, position)
        }
        if (holder is ChatAttentionViewHolder) {
            holder.bindMessage(messageList[position], messageList, position)
        }
        if (holder is ChatPushAttentionViewHolder) {
            holder.bindData(messageList[position], messageList, position)
        }
        if (holder is ChatSurveyAttentionViewHolder) {
            holder.bindMessage(checkInfo, messageList[position], messageList, position)
        }

        if (holder is ChatGuessYouAskViewHolder) {
            holder.bindData(messageList[position], messageList, position)
        }
    }

    override fun getContentItemCount(): Int {
        return messageList.size
    }

    override fun getItemViewType(position: Int): Int {
        // 9799 marks rows backed by the message list; other rows keep the base type
        if (super.getItemViewType(position) != 9799) {
            return super.getItemViewType(position)
        }
        // Content rows come after the header rows, so the header count is subtracted to get the
        // list index. With 2 headers, position 5 reads messageList[4].
        val index = position - headerCount
        val msg = messageList[index]

        when {
            msg.bodytype == Message.Type.TXT.ordinal -> {
                // The parsed body is cached on the message, so later lookups and binds reuse it.
                // Gson throws if msgbody is not valid JSON.
                if (msg.messageBody == null) {
                    msg.messageBody = gson.fromJson(msg.msgbody, MessageBody::class.java)
                }

                // A missing ext, giving null, falls to the else branch as plain text. Example: ext
                // type 5 on a sent message is in 3..7, so it returns 6, the sent custom holder. On
                // a received message it returns 5.
                when (msg.messageBody.ext?.type) {
                    8 -> {
                        return 7
                    }
                    in 3..7 -> {
                        return if (msg.msgdirection == Message.Direct.SEND.ordinal) {
                            6
                        } else {
                            5
                        }
                    }
                    10 -> {
                        return 8
                    }
                    12 -> {
                        return 9
                    }
                    20 -> {
                        return 20
                    }
                    21 -> {
                        return 21
                    }
                    22 -> {
                        return 22
                    }
                    else -> {
                        // Direction alone picks between the sent text row (2) and the received
                        // text row (1).
                        if (msg.msgdirection == Message.Direct.SEND.ordinal) {
                            return 2
                        } else {
                            return 1
                        }
                    }
                }

            }
            msg.bodytype == Message.Type.IMAGE.ordinal -> {
                // Image rows depend only on direction: 4 for sent, 3 for received.
                if (msg.msgdirection == Message.Direct.SEND.ordinal) {
                    return 4
                } else {
                    return 3
                }
            }
            msg.bodytype == Message.Type.OTHER.ordinal -> {
                // OTHER messages always use code 100, the attention holder.
                return 100
            }
            msg.bodytype == Message.Type.TIP.ordinal -> {
                // Same lazy parse as the text branch, needed because the ext type decides the row.
                if (msg.messageBody == null) {
                    msg.messageBody = gson.fromJson(msg.msgbody, MessageBody::class.java)
                }
                // Only ext type 110 gets its own row. Any other tip message leaves the when and
                // ends at the fallback below.
                when (msg.messageBody.ext?.type) {
                    110 -> {
                        return 1001
                    }
                }
            }
        }
        // Reached by tip messages other than 110 and by any body type not listed above. This
        // returns the base type, which createContentViewHolder maps to the bottom holder.
        return super.getItemViewType(position)
    }

    class ChatBottomViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        companion object {
            fun create(parent: ViewGroup?): ChatBottomViewHolder {
                // attachToRoot is false because RecyclerView adds the row to the parent itself.
                val view = LayoutInflater.from(parent?.context)
                    .inflate(R.layout.item_chat_bottom, parent, false)
                return ChatBottomViewHolder(view)
            }
        }

    }
}
