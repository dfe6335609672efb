/*
 * Turns a list of chat messages into RecyclerView rows: one row per message, then one footer row.
 * getItemViewType reads each message's body type, its send direction and the numeric code in its
 * parsed ext, and maps them to a TYPE_* view type. onCreateDataViewHolder turns that view type
 * into a holder wired with the matching click listeners. onBindViewHolder then hands the message,
 * the whole list and its position to whichever holder class it got. Message bodies are parsed from
 * JSON on first lookup and cached on the Message, and some TIP messages get their ext.data
 * rewritten during type lookup, so looking up a type also changes the messages it reads.
 */
package com.lorroro.m.im.ui.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.DecorationInfo
import com.entity.HZUserInfo
import com.entity.IMUserCheckInfo
import com.hjq.gson.factory.GsonFactory
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.R
import com.lorroro.m.im.bean.ConsultQuestionCardExt
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.m.im.bean.MessageExt
import com.lorroro.m.im.ui.chat.viewholder.ChatAttentionViewHolder
import com.lorroro.m.im.ui.chat.viewholder.ChatConsultQuestionViewHolder
import com.lorroro.m.im.ui.chat.viewholder.ChatDecorationViewHolder
import com.lorroro.m.im.ui.chat.viewholder.ChatGuessYouAskViewHolder
import com.lorroro.m.im.ui.chat.viewholder.ChatPushAttentionViewHolder
import com.lorroro.m.im.ui.chat.viewholder.ChatQuestionListViewHolder
import com.lorroro.m.im.ui.chat.viewholder.ChatSurveyAttentionViewHolder
import com.lorroro.m.im.ui.chat.viewholder.OnQuestionListClick
import com.lorroro.m.im.ui.chat.viewholder.recv.ChatMerchantCardViewHolder
import com.lorroro.m.im.ui.chat.viewholder.recv.ChatRecvCommodityViewHolder
import com.lorroro.m.im.ui.chat.viewholder.recv.ChatRecvCostomViewHolder
import com.lorroro.m.im.ui.chat.viewholder.recv.ChatRecvImageViewHolder
import com.lorroro.m.im.ui.chat.viewholder.recv.ChatRecvRichTextViewHolder
import com.lorroro.m.im.ui.chat.viewholder.recv.ChatRecvTextAndConnectViewHolder
import com.lorroro.m.im.ui.chat.viewholder.recv.ChatRecvTextViewHolder
import com.lorroro.m.im.ui.chat.viewholder.recv.ChatRichTextViewHolder
import com.lorroro.m.im.ui.chat.viewholder.send.ChatSendAddWxViewHolder
import com.lorroro.m.im.ui.chat.viewholder.send.ChatSendBuddyViewHolder
import com.lorroro.m.im.ui.chat.viewholder.send.ChatSendCommodityViewHolder
import com.lorroro.m.im.ui.chat.viewholder.send.ChatSendCostomViewHolder
import com.lorroro.m.im.ui.chat.viewholder.send.ChatSendImageViewHolder
import com.lorroro.m.im.ui.chat.viewholder.send.ChatSendRichTextViewHolder
import com.lorroro.m.im.ui.chat.viewholder.send.ChatSendTextAndConnectViewHolder
import com.lorroro.m.im.ui.chat.viewholder.send.ChatSendTextViewHolder

/**
 * The View listeners are handed to holders only when they are created in onCreateDataViewHolder.
 * The last three may be null, and they are passed on as they are.
 */
class ChatAdapter(
    val context: Context,
    private val messageList: List<Message>,
    private val userInfo: HZUserInfo?,
    var decorationInfo: DecorationInfo?,
    private val userCheckInfo: IMUserCheckInfo?,
    val userClickListener: View.OnClickListener,
    private val onDesignerSurveyClickListener: View.OnClickListener,
    private val longItemClickListener: View.OnLongClickListener,
    private val costomItemClickListener: View.OnClickListener,
    private val reSendItemClickListener: View.OnClickListener,
    //咨询问题小卡片点击事件
    private val consultCardClickListener: View.OnClickListener?,
    //文字消息点击事件
    private val recvClickListener: View.OnClickListener?,
    //装修问卷点击事件
    private val decorationClickListener: View.OnClickListener?,
) : BaseMultipleItemAdapter(context) {
    /**
     * These are view-type codes, not the ext type codes found in message bodies: for example, ext
     * code 9 gives TYPE_MERCHANT_CARD (24), while view type 9 is TYPE_SURVEY. Every value here,
     * and the bare 113 used for one TIP card, must stay distinct from the others and from 9799, or
     * different kinds of rows would share a holder.
     */
    companion object {
        const val TYPE_RECV_TEXT = 1
        const val TYPE_SEND_TEXT = 2

        const val TYPE_RECV_IMAGE = 3
        const val TYPE_SEND_IMAGE = 4

        const val TYPE_RECV_CUSTOM = 5
        const val TYPE_SEND_CUSTOM = 6

        //装修问卷
        const val TYPE_DECORATION = 7

        //发送关注
        const val TYPE_PUSH_ATTENTION = 8

        //约稿问卷
        const val TYPE_SURVEY = 9

        /**
         * Ext code 11 picks one of these two by direction. Ext code 21 gives
         * TYPE_RECV_RICH_TEXT_2, which uses a different holder class.
         */
        const val TYPE_RECV_RICH_TEXT = 11
        const val TYPE_SEND_RICH_TEXT = 12
        const val TYPE_CONSULT_QUESTION = 13

        //文字消息+按钮消息
        const val TYPE_RECV_TEXT_AND_CONNECT = 14
        const val TYPE_SEND_TEXT_AND_CONNECT = 15

        const val TYPE_ATTENTION = 20//关注
        const val TYPE_RECV_RICH_TEXT_2 = 21
        const val TYPE_GUESS_YOU_ASK = 22//猜你所问
        const val TYPE_QUESTION_LIST = 23//问题列表
        const val TYPE_MERCHANT_CARD = 24//商家卡片

        const val TYPE_SEND_COMMODITY = 25//商品消息发送
        const val TYPE_RECV_COMMODITY = 26//商品消息接收

        /**
         * Returned for Message.Type.OTHER; it is drawn with the same holder class as
         * TYPE_ATTENTION.
         */
        const val TYPE_OTHER = 100
        /**
         * Returned only for TIP messages with ext code 112, and created as a
         * ChatSendBuddyViewHolder.
         */
        const val TYPE_CONSULT_CARD_REPLY = 101
    }

    /**
     * One Gson instance both parses msgbody JSON into MessageBody and serializes the consult card
     * state into ext.data.
     */
    val gson = GsonFactory.getSingletonGson()

    init {
        // Exactly one footer row follows the messages, built by onCreateFooterViewHolder. No
        // header count is set in this class.
        footerCount = 1
    }

    /**
     * Read only when a TYPE_GUESS_YOU_ASK holder is created. It must be set before such rows
     * appear, because holders built earlier keep the value they were given, which may be null.
     */
    private var itemClickListener: View.OnClickListener? = null

    /**
     * Like itemClickListener, this is captured only when a TYPE_QUESTION_LIST holder is created;
     * later calls to the setter do not reach existing holders.
     */
    private var questionListClickListener: OnQuestionListClick? = null

    fun setItemClickListener(itemClickListener: View.OnClickListener) {
        this.itemClickListener = itemClickListener
    }

    fun setQuestionListClickListener(onQuestionListClick: OnQuestionListClick) {
        questionListClickListener = onQuestionListClick
    }

    /**
     * Maps positions the base adapter reports as data items to a message and then to a view type.
     * Every other position, such as the footer, keeps the base adapter's own type.
     */
    override fun getItemViewType(position: Int): Int {
        // 9799: view type of a data item in the base adapter
        if (super.getItemViewType(position) == 9799) {
            var index = position
            // Skips header rows so the position becomes an index into messageList.
            index -= headerCount

            val conversation = messageList[index]
            var type: Int? = 0
            // Body type is tested first. Within TXT the ext code decides the row, and direction
            // picks the send or receive variant where both exist.
            when (conversation.bodytype) {
                Message.Type.TXT.ordinal -> {
                    // Parses msgbody only once and stores the result on the message, so later
                    // lookups and the binders reuse the same MessageBody.
                    if (conversation.messageBody == null) {
                        conversation.messageBody =
                            gson.fromJson(conversation.msgbody, MessageBody::class.java)
                    }
                    type = conversation.messageBody.ext?.type
                    when (type) {
                        1 -> {
                            if (conversation.msgdirection != Message.Direct.SEND.ordinal)
                                type = TYPE_RECV_TEXT
                            else type = TYPE_SEND_TEXT
                        }
                        // In a TXT message, code 112 gives the decoration row. In a TIP message,
                        // the same code gives TYPE_CONSULT_CARD_REPLY instead.
                        8, 112 -> {
                            type = TYPE_DECORATION
                        }
                        in 3..7 -> {
                            type = if (conversation.msgdirection == Message.Direct.SEND.ordinal) {
                                TYPE_SEND_CUSTOM
                            } else TYPE_RECV_CUSTOM
                        }
                        10 -> {
                            type = TYPE_PUSH_ATTENTION
                        }
                        12 -> {
                            type = TYPE_SURVEY
                        }
                        21 -> {
                            type = TYPE_RECV_RICH_TEXT_2
                        }
                        20 -> {
                            type = TYPE_ATTENTION
                        }
                        22 -> {
                            type = TYPE_GUESS_YOU_ASK
                        }
                        23 -> {
                            type = TYPE_QUESTION_LIST
                        }
                        // Ext code 9 maps to view type 24, not to 9, which is TYPE_SURVEY.
                        9 -> {
                            type = TYPE_MERCHANT_CARD
                        }
                        11 -> {
                            type = if (conversation.msgdirection != Message.Direct.SEND.ordinal) {
                                TYPE_RECV_RICH_TEXT
                            } else {
                                TYPE_SEND_RICH_TEXT
                            }
                        }
                        25 -> {
                            type =
                                if (conversation.msgdirection != Message.Direct.SEND.ordinal) TYPE_RECV_COMMODITY else TYPE_SEND_COMMODITY
                        }
                        else -> {
                            // Code 13 is text plus a button. Any other code, including a missing
                            // ext, falls back to plain text.
                            if (type == 13) {
                                if (conversation.msgdirection == Message.Direct.SEND.ordinal) {
                                    type = TYPE_SEND_TEXT_AND_CONNECT
                                } else {
                                    type = TYPE_RECV_TEXT_AND_CONNECT
                                }
                            } else {
                                if (conversation.msgdirection != Message.Direct.SEND.ordinal) {
                                    type = TYPE_RECV_TEXT
                                } else {
                                    type = TYPE_SEND_TEXT
                                }
                            }
                        }
                    }
                    // Every branch above assigns a constant, so a null ext still ends as a text
                    // view type here.
                    return type
                }
                Message.Type.IMAGE.ordinal -> {
                    return if (conversation.msgdirection == Message.Direct.SEND.ordinal) {
                        TYPE_SEND_IMAGE
                    } else {
                        TYPE_RECV_IMAGE
                    }
                }
                Message.Type.OTHER.ordinal -> {
                    return TYPE_OTHER
                }
                // TIP messages yield their own rows only for ext codes 111, 112 and 113. Any other
                // code, or a missing ext, leaves this when without returning and falls through to
                // the base type at the end of the method.
                Message.Type.TIP.ordinal -> {
                    if (conversation.messageBody == null) {
                        conversation.messageBody =
                            gson.fromJson(conversation.msgbody, MessageBody::class.java)
                    }
                    type = conversation.messageBody.ext?.type
                    when (type) {
                        111 -> {
                            if (conversation.messageBody.ext == null) {
                                conversation.messageBody.ext = MessageExt()
                            }
                            // The card state is rebuilt from userCheckInfo and written as JSON
                            // into ext.data on every lookup, so the card reflects the current
                            // reply status and reasons. If userCheckInfo or its currentUserStatus
                            // is null, a default ConsultQuestionCardExt is written instead.
                            val cardExt = ConsultQuestionCardExt()
                            userCheckInfo?.currentUserStatus?.let {
                                cardExt.replyStatus = it.reply_status
                                cardExt.acceptReason = it.accept_reason
                                cardExt.otherReason = it.other_reason
                            }
                            conversation.messageBody.ext?.data = gson.toJson(cardExt)

                            return TYPE_CONSULT_QUESTION
                        }
                        112 -> {
                            if (conversation.messageBody.ext == null) {
                                conversation.messageBody.ext = MessageExt()
                            }
                            // Writes the same card state as code 111, but selects the reply card
                            // row.
                            val cardExt = ConsultQuestionCardExt()
                            userCheckInfo?.currentUserStatus?.let {
                                cardExt.replyStatus = it.reply_status
                                cardExt.acceptReason = it.accept_reason
                                cardExt.otherReason = it.other_reason
                            }
                            conversation.messageBody.ext?.data = gson.toJson(cardExt)
                            return TYPE_CONSULT_CARD_REPLY
                        }
                        113 -> {
                            if (conversation.messageBody.ext == null) {
                                conversation.messageBody.ext = MessageExt()
                            }
                            // Returned as a bare number and matched by the same literal in
                            // onCreateDataViewHolder, so the two must change together.
                            return 113
                        }
                    }
                }
                else -> {
                    // Any body type not handled above becomes a plain text row, chosen by
                    // direction.
                    if (conversation.msgdirection != Message.Direct.SEND.ordinal) {
                        type = TYPE_RECV_TEXT
                    } else {
                        type = TYPE_SEND_TEXT
                    }
                    return type
                }
            }
        }
        // Footer positions end here. TIP messages with an unmatched code also end here, and for
        // them this is the same data-item type tested at the top, which onCreateDataViewHolder
        // meets only in its else branch.
        return super.getItemViewType(position)
    }

    /**
     * Counts messages only; the footer row from footerCount is not part of this number.
     */
    override fun getDataCount(): Int {
        return messageList.size
    }

    /**
     * Binds by testing the holder's class in a series of separate ifs. A holder that none of them
     * match, such as ChatBottomViewHolder, is left exactly as it was created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChatRecvTextViewHolder) {
            // The flag is derived from this row's own message: false only for received TXT code 1.
            val message = messageList[position]
            // For example, a received TXT with code 1 gives false, while a received TXT with an
            // unlisted code such as 30 reaches this holder through the fallback and gives true.
            val receiverFlag = !(message.bodytype == Message.Type.TXT.ordinal && message.messageBody?.ext?.type == 1)
            holder.renderMessage(userInfo, message, messageList, position, receiverFlag)
        }

        if (holder is ChatSendTextViewHolder) {
            holder.bindMessage(messageList[position], messageList, position, userInfo)
        }

        if (holder is ChatRecvImageViewHolder) {
            holder.bind(userInfo, messageList[position], messageList, position)
        }

        if (holder is ChatSendImageViewHolder) {
            holder.bindMessage(messageList[position], messageList, position)
        }

        if (holder is ChatRecvCostomViewHolder) {
            holder.bind(userInfo, messageList[position], messageList, position)
        }

        if (holder is ChatSendCostomViewHolder) {
            holder.bind(messageList[position], messageList, position)
        }

        // Decoration rows (TXT codes 8 and 112) also receive the user info and the check info.
        if (holder is ChatDecorationViewHolder) {
            holder.bind(
                userInfo, userCheckInfo, messageList[position], messageList, position
            )
        }

        if (holder is ChatSurveyAttentionViewHolder) {
            holder.bind(
                userCheckInfo,
                messageList[position],
                messageList,
                position
            )
        }

        if (holder is ChatRecvRichTextViewHolder) {
            holder.renderMessage(userInfo, messageList[position], messageList, position)
        }

        // This branch also binds TYPE_OTHER rows, which use this holder class.
        if (holder is ChatAttentionViewHolder) {
            holder.bindData(messageList[position], messageList, position)
        }

        if (holder is ChatPushAttentionViewHolder) {
            holder.bindData(messageList[position], messageList, position)
        }

        if (holder is ChatGuessYouAskViewHolder) {
            holder.bindData(messageList[position], messageList, position)
        }

        if (holder is ChatQuestionListViewHolder) {
            holder.bindData(messageList[position], messageList, position)
        }

        if (holder is ChatMerchantCardViewHolder) {
            holder.bind(userInfo, messageList[position], messageList, position)
        }

        // This holder serves TYPE_RECV_RICH_TEXT (code 11), while ChatRecvRichTextViewHolder above
        // serves TYPE_RECV_RICH_TEXT_2 (code 21).
        if (holder is ChatRichTextViewHolder) {
            holder.bind(context, userInfo, messageList[position], messageList, position)
        }

        if (holder is ChatSendRichTextViewHolder) {
            holder.bindMessage(context, messageList[position], messageList, position)
        }

        //商品类
        if (holder is ChatSendCommodityViewHolder) {
            holder.bind(messageList[position], messageList, position)
        }

        if (holder is ChatRecvCommodityViewHolder) {
            holder.bind(userInfo, messageList[position], messageList, position)
        }

        //咨询小卡片
        if (holder is ChatConsultQuestionViewHolder) {
            // The message arriving here already carries the card JSON that getItemViewType wrote
            // into ext.data.
            holder.bind(messageList[position], messageList, position)
        }

        //接收文字&按鈕
        if (holder is ChatRecvTextAndConnectViewHolder) {
            holder.renderMessage(userInfo, messageList[position], messageList, position)
        }

        //发送文字&按鈕
        if (holder is ChatSendTextAndConnectViewHolder) {
            holder.bindMessage(userInfo, messageList[position], messageList, position)
        }

        //已发送关注小卡片
        if (holder is ChatSendBuddyViewHolder) {
            // Binds TIP rows with code 112.
            holder.bind(userInfo, messageList[position], messageList, position)
        }
        //已发送关注和加微信小卡片
        if (holder is ChatSendAddWxViewHolder) {
            // Binds TIP rows with code 113.
            holder.bind(userInfo, messageList[position], messageList, position)
        }
    }

    /**
     * Every footer position gets a new ChatBottomViewHolder; viewType is not consulted.
     */
    override fun onCreateFooterViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return ChatBottomViewHolder.create(parent)
    }

    /**
     * Listeners are fixed at creation, so a holder that RecyclerView reuses for another message of
     * the same type keeps the same listeners.
     */
    override fun onCreateDataViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_RECV_TEXT -> ChatRecvTextViewHolder.create(
                parent,
                userClickListener,
                longItemClickListener,
                recvClickListener
            )
            TYPE_SEND_TEXT -> ChatSendTextViewHolder.create(
                parent,
                userClickListener,
                longItemClickListener,
                reSendItemClickListener
            )
            TYPE_RECV_IMAGE -> ChatRecvImageViewHolder.create(parent, userClickListener)
            TYPE_SEND_IMAGE -> ChatSendImageViewHolder.create(parent, userClickListener, reSendItemClickListener)
            TYPE_RECV_CUSTOM -> ChatRecvCostomViewHolder.create(parent, userClickListener, costomItemClickListener)
            TYPE_SEND_CUSTOM -> ChatSendCostomViewHolder.create(
                parent, userClickListener, costomItemClickListener, reSendItemClickListener
            )
            // Decoration rows get both the text-message listener and the questionnaire listener.
            TYPE_DECORATION -> ChatDecorationViewHolder.create(parent, recvClickListener, decorationClickListener)
            TYPE_PUSH_ATTENTION -> ChatPushAttentionViewHolder.create(parent)
            TYPE_SURVEY -> ChatSurveyAttentionViewHolder.create(parent, onDesignerSurveyClickListener)
            TYPE_ATTENTION -> ChatAttentionViewHolder.create(parent)
            TYPE_RECV_RICH_TEXT -> ChatRichTextViewHolder.create(parent, userClickListener)
            TYPE_SEND_RICH_TEXT -> ChatSendRichTextViewHolder.create(
                parent,
                userClickListener,
                reSendItemClickListener
            )
            TYPE_CONSULT_QUESTION -> ChatConsultQuestionViewHolder.create(parent, consultCardClickListener)
            //text and connect
            TYPE_RECV_TEXT_AND_CONNECT -> ChatRecvTextAndConnectViewHolder.create(
                parent,
                userClickListener,
                longItemClickListener,
                recvClickListener
            )
            // Unlike the received variant, this holder is given no recvClickListener.
            TYPE_SEND_TEXT_AND_CONNECT -> ChatSendTextAndConnectViewHolder.create(
                parent,
                userClickListener,
                longItemClickListener
            )
            TYPE_RECV_RICH_TEXT_2 -> ChatRecvRichTextViewHolder.create(parent, userClickListener)

            TYPE_GUESS_YOU_ASK -> ChatGuessYouAskViewHolder.create(parent, itemClickListener)

            TYPE_QUESTION_LIST -> ChatQuestionListViewHolder.create(parent, questionListClickListener)

            TYPE_MERCHANT_CARD -> ChatMerchantCardViewHolder.create(parent, userClickListener)

            TYPE_SEND_COMMODITY -> ChatSendCommodityViewHolder.create(parent, userClickListener, reSendItemClickListener)

            TYPE_RECV_COMMODITY -> ChatRecvCommodityViewHolder.create(parent, userClickListener)

            TYPE_OTHER -> ChatAttentionViewHolder.create(parent)

            TYPE_CONSULT_CARD_REPLY -> ChatSendBuddyViewHolder.create(parent)

            // Any view type not listed above, including the base type returned for unmatched TIP
            // codes, falls to the else branch and is drawn as the bottom row rather than failing.
            113 -> ChatSendAddWxViewHolder.create(parent)
            else -> ChatBottomViewHolder.create(parent)
        }
    }

    /**
     * Serves both the footer and any data view type that has no holder of its own.
     */
    class ChatBottomViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            fun create(parent: ViewGroup?): ChatBottomViewHolder {
                // attachToRoot is false because RecyclerView adds the view itself; the parent is
                // still passed so that the layout params are resolved against it.
                val view = LayoutInflater
                    .from(parent?.context)
                    .inflate(R.layout.item_chat_bottom, parent, false)
                return ChatBottomViewHolder(view)
            }
        }
    }

    /**
     * No header rows are built; this adapter sets no header count.
     */
    override fun onCreateHeaderViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }
}
