/*
 * Renders a chat message carrying decoration details into a reused chat row and wires the phone
 * actions on it. The Factory inflates the row. bindMessage parses the message body once and caches
 * it on the message. It then passes the body's ext, and the JSON in ext.data read as a
 * DecorationInfo, to bindDecoration, which fills the text fields. For designer accounts with a
 * phone on file, the call and copy controls first forward the tap to the listener, then run
 * dialPhone or copyPhone. Both of those log an analytics event and store a false flag keyed by
 * peer and current uid before acting.
 */
package com.lorroro.m.im.viewholder

import com.lorroro.m.utils.ToastUtil
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.entity.DecorationInfo
import com.entity.HZUserInfo
import com.entity.IMUserCheckInfo
import com.lorroro.base.utils.SpUtils
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.analysis.Analytics
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.m.im.bean.MessageExt
import com.lorroro.m.utils.LocationUtils

/**
 * Holds an optional listener that is told about each call or copy tap before the holder's own
 * action runs; a null listener only skips that notice.
 */
class ChatDecorationViewHolder(
    view: View,
    val clickListener: View.OnClickListener?
) : BaseChatViewHolder(view) {

    /**
     * Binds in a fixed order: timestamp, send status, then decoration. messages and position are
     * used only by showTimestamp. mUserInfo's uid becomes the id passed to the phone actions,
     * falling back to an empty string when mUserInfo is null.
     */
    fun bindMessage(
        mUserInfo: HZUserInfo?,
        imUserCheckInfo: IMUserCheckInfo?,
        message: Message,
        messages: List<Message>,
        position: Int
    ) {
        val itemView = this.itemView

        // With neither raw JSON nor a parsed body there is nothing to show, so no view in the row
        // is touched.
        if (message.msgbody.isNullOrEmpty() && message.messageBody == null) return

        var messageBody = message.messageBody
        // The body is parsed only once and stored back on the message, so rebinding the same
        // message, e.g. while scrolling, reuses the parsed object.
        if (messageBody == null) {
            messageBody = gson.fromJson(message.msgbody, MessageBody::class.java)
            message.messageBody = messageBody
        }

        itemView.run {
            val tvTime = findViewById<TextView>(R.id.timestamp)
            showTimestamp(tvTime, message, messages, position)
            /*******************发送状态*************************/
            val ivState = findViewById<ImageView>(R.id.msgStatus)
            updateSendStatus(message, null, ivState)

            // Any failure here is caught and printed, so one bad message cannot break the list.
            // That includes a null ext, data that does not parse, or a throw inside
            // bindDecoration. Fields filled before the failure keep their new text.
            try {
                bindDecoration(
                    messageBody!!.ext!!, gson.fromJson(
                        messageBody.ext?.data,
                        DecorationInfo::class.java
                    ), imUserCheckInfo, mUserInfo
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // 绑定装修信息
    private fun bindDecoration(
        ext: MessageExt,
        decorationInfo: DecorationInfo?,
        imUserCheckInfo: IMUserCheckInfo?,
        mUserInfo: HZUserInfo?
    ) {
        // Gson returns null for a null ext.data, which lands here and leaves the row unchanged.
        if (decorationInfo == null) {
            return
        }
        val itemView = this.itemView
        // The city text is cleared when the area string does not parse.
        val areaCity = LocationUtils.parseArea(decorationInfo.area)
        areaCity?.let {
            itemView.findViewById<TextView>(R.id.tvCity).run {
                text = "${areaCity.province} ${areaCity.city}"
            }
        } ?: itemView.findViewById<TextView>(R.id.tvCity).run { text = "" }

        itemView.findViewById<TextView>(R.id.tvTitle).text =
            ext.nick + "的装修信息"

        itemView.findViewById<TextView>(R.id.tvHouseArea).run {
            text = "${decorationInfo.space}平米"
        }
        itemView.findViewById<TextView>(R.id.tvHouseState).run {
            text = decorationInfo.houseStatus
        }
        itemView.findViewById<TextView>(R.id.tvMoney).run {
            // budget text resource
            text = context.getString(2131886429, decorationInfo.budget)
        }

        // checkin_time must hold two comma-separated parts, e.g. "a,b" gives "a" and "b". With
        // fewer parts split[1] throws, which is caught here and the end time is cleared.
        try {
            val split: List<String> = decorationInfo.checkin_time.split(",")
            itemView.findViewById<TextView>(R.id.tvEndTime).run {
                // check-in time range text resource
                text =
                    context.getString(2131886444, split[0], split[1])
            }
        } catch (e: Exception) {
            e.printStackTrace()
            itemView.findViewById<TextView>(R.id.tvEndTime).text = ""
        }
        // The phone row is shown only to designer accounts, and only when a phone value is
        // present; every other case hides it.
        val isDesignerTeam = JApplication.getInstance().currentUserCache.isDesigner()

        if (isDesignerTeam) {
            if (!TextUtils.isEmpty(decorationInfo.phone)) {
                itemView.findViewById<LinearLayout>(R.id.trPhone).visibility =
                    View.VISIBLE
                if (decorationInfo.is_wx_phone == 1) {
                    itemView.findViewById<TextView>(R.id.tvPhone).run {
                        // Masking keeps characters 0–2 and 7–10, so "abcdefghijk" becomes
                        // "abc****hijk". The phone must be at least 11 characters long; otherwise
                        // substring throws and the catch in bindMessage handles it.
                        text = "${decorationInfo.phone.substring(0, 3)}****${decorationInfo.phone.substring(7, 11)}(微信同号)"
                    }
                } else {
                    itemView.findViewById<TextView>(R.id.tvPhone).run {
                        text = "${decorationInfo.phone.substring(0, 3)}****${decorationInfo.phone.substring(7, 11)}"
                    }
                }
                // setOnClickListener replaces any earlier handler, so a reused row always acts on
                // the phone of the message bound last. The call icon and call text do the same
                // thing, as do the copy icon and copy text. All four take their context from
                // ivCall.
                itemView.findViewById<ImageView>(R.id.ivCall).setOnClickListener {
                    clickListener?.onClick(it)
                    dialPhone(
                        decorationInfo.phone,
                        itemView.findViewById<ImageView>(R.id.ivCall).context,
                        mUserInfo?.uid ?: ""
                    )
                }
                itemView.findViewById<TextView>(R.id.tvCall).setOnClickListener {
                    clickListener?.onClick(it)
                    dialPhone(
                        decorationInfo.phone,
                        itemView.findViewById<ImageView>(R.id.ivCall).context,
                        mUserInfo?.uid ?: ""
                    )
                }
                itemView.findViewById<ImageView>(R.id.ivCopy).setOnClickListener {
                    clickListener?.onClick(it)
                    copyPhone(
                        decorationInfo.phone,
                        itemView.findViewById<ImageView>(R.id.ivCall).context,
                        mUserInfo?.uid ?: ""
                    )
                }
                itemView.findViewById<TextView>(R.id.tvCopy).setOnClickListener {
                    clickListener?.onClick(it)
                    copyPhone(
                        decorationInfo.phone,
                        itemView.findViewById<ImageView>(R.id.ivCall).context,
                        mUserInfo?.uid ?: ""
                    )
                }
            } else {
                itemView.findViewById<LinearLayout>(R.id.trPhone).visibility = View.GONE
            }
        } else {
            itemView.findViewById<LinearLayout>(R.id.trPhone).visibility = View.GONE
        }
        // The designer line appears only when designer_name is set. Company accounts see the
        // designer's name. Other accounts see the peer's nick, and the line is hidden if mUserInfo
        // is null.
        if (!TextUtils.isEmpty(decorationInfo.designer_name)) {
            itemView.findViewById<TextView>(R.id.tvDesignerName).visibility =
                View.VISIBLE
            if (JApplication.getInstance().currentUserCache.isCompanyAccount()) {
                itemView.findViewById<TextView>(R.id.tvDesignerName).text =
                    "这条咨询来自你的设计师团队" + decorationInfo.designer_name + "："
            } else {
                if (mUserInfo != null) {
                    itemView.findViewById<TextView>(R.id.tvDesignerName).text =
                        "你发送的咨询由他的公司账号" + mUserInfo.nick + "回复"
                } else {
                    itemView.findViewById<TextView>(R.id.tvDesignerName).visibility =
                        View.GONE
                }
            }
        } else {
            itemView.findViewById<TextView>(R.id.tvDesignerName).visibility = View.GONE
        }
    }

    /**
     * Logs the copy event with the current uid and peer id, clears the survey flag, then puts the
     * phone on the clipboard and confirms with a toast.
     */
    private fun copyPhone(phone: String, context: Context, id: String) {
        ServiceLocator.create(Analytics::class.java).trackUserEvent(
            "hhzchat_copynumber",
            JApplication.getInstance().currentUserCache.currentUid(),
            id
        )
        // This key is built the same way in dialPhone, so either action writes false for the same
        // peer and current-user pair. An empty id leaves only the prefix plus the current uid.
        SpUtils.putBoolean(
            context,
            "show_designer_survey" + id + JApplication.getInstance().currentUserCache.currentUid(),
            false
        )
        val cmb = context
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clipData = ClipData.newPlainText("Label", phone)
        // The service is cast as nullable, so a missing clipboard manager skips the copy without
        // throwing.
        cmb?.setPrimaryClip(clipData)
        ToastUtil.show(context, "复制手机号成功")
    }

    /**
     * Mirrors copyPhone's logging and flag write, then hands the number to the dialer.
     */
    private fun dialPhone(phone: String, context: Context, id: String) {
        ServiceLocator.create(Analytics::class.java).trackUserEvent(
            "hhzchat_call",
            JApplication.getInstance().currentUserCache.currentUid(),
            id
        )
        SpUtils.putBoolean(
            context,
            "show_designer_survey" + id + JApplication.getInstance().currentUserCache.currentUid(),
            false
        )
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
        // call.
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phone")
        intent.data = data
        context.startActivity(intent)
    }

    companion object Factory {
        /**
         * parent may be null; with attachToRoot false the view takes parent's layout params but is
         * not added to it, leaving that to the list.
         */
        fun create(parent: ViewGroup?, listener: View.OnClickListener?): ChatDecorationViewHolder {
            // chat decoration bubble layout resource
            val view = LayoutInflater.from(parent?.context).inflate(
                2131559306, parent, false
            )
            return ChatDecorationViewHolder(
                view,
                listener
            )
        }
    }

}
