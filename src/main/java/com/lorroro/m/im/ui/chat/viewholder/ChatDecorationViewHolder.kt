/*
 * Renders a chat row that carries a decoration-info card inside a message's ext data. bind parses
 * the message body from JSON once and caches it on the message, binds the timestamp and send
 * status, then parses ext.data into DecorationInfo and passes it to bindDecoration. bindDecoration
 * picks one of three layouts: a full card when the current user holds the contact-information
 * permission, a summary with a web detail dialog when they lack it but the profile has a detail
 * link, or a plain contact layout otherwise. Phone actions go to revealListener when the
 * permission is held, and are handled here when it is not.
 */
package com.lorroro.m.im.ui.chat.viewholder

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.entity.DecorationInfo
import com.entity.HZUserInfo
import com.entity.IMUserCheckInfo
import com.google.android.flexbox.FlexboxLayout
import com.lorroro.account.api.currentUserType
import com.lorroro.account.api.currentUserUid
import com.lorroro.account.api.hasPermission
import com.lorroro.account.core.type.UserType
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.base.BaseActivity
import com.lorroro.base.utils.location.HHZAreaKit
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.HHZJNILibUtils
import com.lorroro.lib.utils.SignatureUtils
import com.lorroro.lib.utils.StringUtil
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.databinding.ItemImRowDecorationBinding
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.m.im.bean.MessageExt
import com.lorroro.m.im.socket.Client
import com.lorroro.mobile.utils.AreaUtils2
import com.lorroro.m.widget.WebShowMessageDialogFragment
import com.lorroro.m.widget.WebViewDialogFragment
import com.noober.background.drawable.DrawableCreator
import com.utils.gone
import com.utils.visible

/**
 * Built through Factory.create. revealListener receives call and copy-phone clicks when the
 * current user has the contact-information permission. clickListener receives clicks on the edit
 * button of the plain no-permission layout.
 */
class ChatDecorationViewHolder(
        val viewBinding: ItemImRowDecorationBinding,
        revealListener: View.OnClickListener?,
        clickListener: View.OnClickListener?) :
        BaseChatViewHolder(viewBinding.root) {
    private var revealListener: View.OnClickListener? = revealListener
    private var clickListener: View.OnClickListener? = clickListener
    /**
     * Assigned in the permission branch of bindDecoration. It is true only when the card has a
     * user profile and the current user is a designer or decoration company. It is read together
     * with is_first to decide whether a first-message hint shows.
     */
    private var designerRole = false
    /**
     * Converted from 6dp to pixels once per holder. It serves as the tag views' horizontal padding
     * and as their right and bottom margins.
     */
    private val padding = DisplayUtils.dipToPxSystem(6f)

    /**
     * A rounded drawable with 3dp corners shared by the holder. createTagView clones it through
     * constantState for each tag rather than reusing this instance.
     */
    private val background = DrawableCreator.Builder().setCornersRadius(DisplayUtils.dipToPxSystem(3.0f).toFloat()).setSolidColor(Color.parseColor("#1A36B3B5")).build()

    /**
     * Logs a tracking event with the current uid and the other user's uid. With the permission, it
     * stores the phone, row index and origin "call" as view tags and forwards the view to
     * revealListener, which reads those tags; no dial intent is started in that case. Without the
     * permission, it opens the dialer with a tel: URI prefilled, and no call is placed.
     */
    private fun handleCall(view: View, phone: String, context: Context, uid: String, i: Int) {
        ApiProxyFactory.getProxy(GioApi::class.java).trackUserObjectIdEvent("hhzchat_call", currentUserUid(), uid)
        if (hasPermission("user_permission_im_decoration_card_show_contact_information")) {
            view.setTag(R.id.tag_phone, phone)
            view.setTag(R.id.tag_index, i)
            view.setTag(R.id.tag_from, "call")
            revealListener?.onClick(view)
        } else {
            val intent = Intent(Intent.ACTION_DIAL)
            val data = Uri.parse("tel:" + phone)
            intent.data = data
            context.startActivity(intent)
        }
    }

    /**
     * Follows the same branching as handleCall but uses the origin tag "copy". Without the
     * permission it copies the number to the clipboard and shows a toast. The nullable cast means
     * a missing clipboard service skips the copy, yet the toast still shows.
     */
    private fun handleCopyPhone(view: View, phone: String, context: Context, uid: String, i: Int) {
        ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickPosInfoPagename(
                "copy", "copy", "copy_phone", "im_page")

        if (hasPermission("user_permission_im_decoration_card_show_contact_information")) {
            view.setTag(R.id.tag_phone, phone)
            view.setTag(R.id.tag_index, i)
            view.setTag(R.id.tag_from, "copy")
            revealListener?.onClick(view)
        } else {
            val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val cd = ClipData.newPlainText("Label", phone)
            cmb?.primaryClip = cd
            ToastUtil.showToastText(context, "手机号已复制")
        }
    }

    /**
     * Runs no permission check. It always copies the WeChat id and shows a toast after logging the
     * click.
     */
    private fun handleCopyWechat(view: View, wx: String, context: Context) {
        ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickPosInfoPagename(
                "copy", "copy", "copy_wechat", "im_page")

        val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val cd = ClipData.newPlainText("Label", wx)
        cmb?.primaryClip = cd
        ToastUtil.showToastText(context, "微信号已复制")
    }

    private fun createTagView(context: Context, strTag: String): TextView {
        val textView = TextView(context).apply {
            layoutParams = FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = padding
                rightMargin = padding
            }
            setPadding(padding, DisplayUtils.dipToPxSystem(2f), padding, DisplayUtils.dipToPxSystem(4f))
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            setTextColor(ContextCompat.getColor(itemView.context, R.color.mall_golden_color))
            textSize = 11f
            // Qualified so it picks the holder's drawable, not the TextView's own
            // background property inside apply. Each tag view gets its own copy of that drawable.
            background = this@ChatDecorationViewHolder.background.constantState?.newDrawable() ?: this@ChatDecorationViewHolder.background
            text = strTag
        }
        return textView
    }

    /**
     * Returns early on null data, which leaves the views as a previous bind left them. After one
     * of the three layout branches runs, the designer-name line and the first-message hints are
     * computed the same way for every branch.
     */
    private fun bindDecoration(ext: MessageExt, data: DecorationInfo?, user: IMUserCheckInfo?, info: HZUserInfo?, i: Int) {
        data ?: return
        val context: Context = itemView.context
        if (hasPermission("user_permission_im_decoration_card_show_contact_information")) {
            //有权限
            viewBinding.tvCity.text = ""
            // A non-empty area_code takes precedence. Otherwise the free-form area string is
            // resolved through AreaUtils2, and both paths format the result as "province city"
            // with a single space.
            if (data.area_code.isNullOrEmpty()) {
                AreaUtils2.getLocation(data.area)?.let { locationInfo ->
                    viewBinding.tvCity.text = "${locationInfo.province} ${locationInfo.city}"
                }
            } else {
                HHZAreaKit.getProvinceAndCityNameByCode(data.area_code, true, true) { p, c -> viewBinding.tvCity.text = "$p $c" }
            }
            // Trimming makes a whitespace-only result count as empty. For example, empty province
            // and city names give " ", which trims to empty and shows the placeholder.
            if (viewBinding.tvCity.text.toString().trim().isEmpty()) {
                viewBinding.tvCity.text = "未填写"
            }
            // A space value of "120" displays as "120平米". A null or empty value shows the
            // placeholder.
            viewBinding.tvHouseArea.text = if (data.space.isNullOrEmpty()) {
                "未填写"
            } else {
                "${data.space}平米"
            }
            viewBinding.tvHouseState.text = if (data.houseStatus.isNullOrEmpty()) {
                "未填写"
            } else {
                data.houseStatus
            }
            if (!data.budget.isNullOrEmpty()) {
                viewBinding.tvMoney.text = context.getString(R.string.decoration_info_budget_detail, data.budget)
            } else {
                viewBinding.tvMoney.text = "未填写"
            }
            if (!data.checkin_time.isNullOrEmpty()) {
                try {
                    // checkin_time is expected as two comma-separated parts. With fewer than two,
                    // indexing throws, the exception is caught, and the field shows the
                    // placeholder.
                    val time = data.checkin_time.split(",")
                    viewBinding.tvEndTime.text = context.getString(R.string.decoration_info_time_detail_bub, time[0], time[1])
                } catch (e: Exception) {
                    e.printStackTrace()
                    viewBinding.tvEndTime.text = "未填写"
                }
            } else {
                viewBinding.tvEndTime.text = "未填写"
            }

            // A plain phone takes precedence over crypt_phone, which is decrypted with the app
            // signature key. If both are empty, phone stays empty and the whole contact layout is
            // hidden below.
            var phone = ""
            if (!data.phone.isNullOrEmpty()) {
                phone = data.phone
            } else if (!data.crypt_phone.isNullOrEmpty()) {
                phone = HHZJNILibUtils.decryptPhone(data.crypt_phone, SignatureUtils.getSignatureKey(JApplication.getInstance().applicationContext))
            }
            val wx = data.wx ?: ""
            if (!TextUtils.isEmpty(phone)) {

                viewBinding.contactLayout.root.visibility = View.VISIBLE
                // Only the display is masked. bindPhoneActions receives the full number for
                // calling and copying.
                viewBinding.contactLayout.tvPhone.text = "手机号：${StringUtil.maskPhone(phone)}"
                // Rebinding here on each bind replaces the listeners from any earlier message, so
                // the click handlers always use this row's phone and index.
                bindPhoneActions(phone, info, i)
                viewBinding.contactLayout.phoneExpireTime.apply {
                    visibility = View.VISIBLE
                }
                viewBinding.contactLayout.btnCopyPhone.apply {
                    visibility = View.VISIBLE
                }
                viewBinding.contactLayout.connectLayout.apply {
                    visibility = View.VISIBLE
                }
                // Expiry is evaluated only for a value exactly ten characters long, as Unix
                // seconds are. toLong throws on non-digit text, and that exception escapes
                // bindDecoration to the catch in bind, leaving the rest of the card unbound.
                if (!data.virtual_expire_time.isNullOrEmpty() && data.virtual_expire_time.length == 10) {
                    //按服务器时差校正后的当前秒数判断号码是否过期
                    if (Client.getInstance().serverTimeDiff + System.currentTimeMillis() / 1000 < data.virtual_expire_time.toLong()) {
                        // The seconds value is multiplied by 1000 because DateFormat.format takes
                        // milliseconds.
                        viewBinding.contactLayout.phoneExpireTime.text = "号码有效期截止：${DateFormat.format("MM月dd日 HH:mm", data.virtual_expire_time.toLong() * 1000)}"
                    } else {
                        // Once the number has expired, the call and copy-phone controls are
                        // hidden. Only the masked number and this message remain.
                        viewBinding.contactLayout.phoneExpireTime.text = "号码有效期已过，可以通过私信和客户沟通"
                        viewBinding.contactLayout.connectLayout.apply {
                            visibility = View.GONE
                        }
                        viewBinding.contactLayout.btnCopyPhone.apply {
                            visibility = View.GONE
                        }
                    }
                } else {
                    // When the expiry is absent or not ten characters long, a generic prompt to
                    // contact the user replaces the expiry line.
                    viewBinding.contactLayout.phoneExpireTime.text = "请及时联系该住友"
                }
            } else {
                viewBinding.contactLayout.root.visibility = View.GONE
            }

            // wxLayout sits inside the contactLayout include, so when the phone is empty and that
            // root is GONE, the WeChat row is not visible either.
            if (wx.isNotEmpty()) {

                viewBinding.contactLayout.wxLayout.apply {
                    visibility = View.VISIBLE
                }
                viewBinding.contactLayout.tvWX.text = "微信号：${wx}"
                viewBinding.contactLayout.btnCopyWx.setOnClickListener {
                    handleCopyWechat(it, wx, viewBinding.contactLayout.ivCall.context)
                }
            } else {
                viewBinding.contactLayout.wxLayout.apply {
                    visibility = View.GONE
                }
            }
            // When a profile is present, the house-state block is swapped for the profile block
            // and the high-intention tag.
            if (data.user_profile != null) {
                viewBinding.userProfileLayout.visible()
                viewBinding.houseStateLayout.gone()
                viewBinding.highIntentionTag.visible()

                viewBinding.userDescription.text = data.user_profile.short_recommend_text ?: ""
                // Old tags are removed before adding new ones, because the holder is reused.
                // Without this, tags from earlier binds would accumulate in the flexbox.
                viewBinding.tabLayout.removeAllViews()
                data.user_profile.keyword_tag.forEach {
                    // Null keyword entries are skipped. Only non-null strings become tag views.
                    it?.run {
                        viewBinding.tabLayout.addView(createTagView(viewBinding.tabLayout.context, it))
                    }
                }
                if (!data.user_profile.detail_link.isNullOrEmpty()) {
                    viewBinding.designerShowMore.visible()
                    viewBinding.designerShowMore.setOnClickListener {
                        // The dialog opens only when info is non-null. The link gets to_uid set to
                        // that user's uid, appended after "?".
                        info?.run {
                            WebViewDialogFragment.newInstance(avatar, nick, "", data.user_profile.detail_link + "?to_uid=${uid}").show((viewBinding.root.context as BaseActivity).supportFragmentManager, WebShowMessageDialogFragment::class.java.simpleName)
                        }
                    }
                } else {
                    viewBinding.designerShowMore.gone()
                }
                designerRole = currentUserType() == UserType.DESIGNER || currentUserType() == UserType.DECORATION_COMPANY
            } else {
                designerRole = false

                viewBinding.tvFirstDesigner.gone()
                viewBinding.userProfileLayout.gone()
                viewBinding.highIntentionTag.gone()
                viewBinding.houseStateLayout.visible()
            }
        } else {
            //无权限
            if (data.user_profile != null && !data.user_profile.detail_link.isNullOrEmpty()) {
                //有用户画像详情链接
                if (data.area_code.isNullOrEmpty()) {
                    AreaUtils2.getLocation(data.area)?.let { locationInfo ->
                        viewBinding.tvCity.text = "${locationInfo.province} ${locationInfo.city}"
                    }
                } else {
                    HHZAreaKit.getProvinceAndCityNameByCode(data.area_code, true, true) { p, c -> viewBinding.tvCity.text = "$p $c" }
                }
                viewBinding.tvTitle.text = "${ext.nick}的装修信息"
                viewBinding.tvHouseArea.text = "${data.space}平米"
                viewBinding.tvHouseState.text = data.houseStatus
                viewBinding.tvMoney.text = context.getString(R.string.decoration_info_budget_detail, data.budget)
                // Unlike the permission branch, this has no emptiness guard. A failed split or
                // index is caught, and the end-time field keeps whatever text it already had.
                try {
                    val time = data.checkin_time.split(",")
                    viewBinding.tvEndTime.text = context.getString(R.string.decoration_info_time_detail_bub, time[0], time[1])
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                viewBinding.userShowMore.visible()
                viewBinding.houseStateLayout.gone()
                viewBinding.contactLayoutNormal.root.gone()
                viewBinding.contactLayout.root.gone()
                viewBinding.userShowMore.setOnClickListener {
                    WebViewDialogFragment.newInstance("", "", "我的装修信息", data.user_profile.detail_link + "?to_uid=${info?.uid}").show((viewBinding.root.context as BaseActivity).supportFragmentManager, WebShowMessageDialogFragment::class.java.simpleName)
                }
            } else {

                // This is the plain layout for users without the permission and without a profile
                // link. The rich card parts are hidden and contactLayoutNormal is shown in their
                // place.
                viewBinding.houseStateLayout.visible()
                viewBinding.userShowMore.gone()
                viewBinding.rlNormal.gone()
                viewBinding.tbDecoration.gone()
                viewBinding.contactLayoutNormal.root.visible()
                viewBinding.contactLayout.root.gone()
                viewBinding.userProfileLayout.gone()

                if (data.area_code.isNullOrEmpty()) {
                    AreaUtils2.getLocation(data.area)?.let { locationInfo ->
                        viewBinding.contactLayoutNormal.tvCity.text = "${locationInfo.province} ${locationInfo.city}"
                    }
                } else {
                    // Here the placeholder check runs inside the callback, so it applies only when
                    // the lookup calls back.
                    HHZAreaKit.getProvinceAndCityNameByCode(data.area_code, true, true) { p, c ->
                        viewBinding.contactLayoutNormal.tvCity.text = "$p $c"
                        if (viewBinding.contactLayoutNormal.tvCity.text.toString().trim().isEmpty()) {
                            viewBinding.contactLayoutNormal.tvCity.text = "未填写"
                        }
                    }
                }
                viewBinding.contactLayoutNormal.tvHouseArea.text = if (data.space.isNullOrEmpty()) {
                    "未填写"
                } else {
                    "${data.space}平米"
                }
                if (!data.budget.isNullOrEmpty()) {
                    viewBinding.contactLayoutNormal.tvMoney.text = context.getString(R.string.decoration_info_budget_detail, data.budget)
                } else {
                    viewBinding.contactLayoutNormal.tvMoney.text = "未填写"
                }
                if (!data.checkin_time.isNullOrEmpty()) {
                    try {
                        val time = data.checkin_time.split(",")
                        viewBinding.contactLayoutNormal.tvEndTime.text = context.getString(R.string.decoration_info_time_detail_bub, time[0], time[1])
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    viewBinding.contactLayoutNormal.tvEndTime.text = "未填写"
                }
                // The decoration table shows when at least one of the four fields holds real data.
                // For example, with only the budget filled, the table is visible and the hint is
                // hidden. When all four show the placeholder, the hint replaces the table.
                if (viewBinding.contactLayoutNormal.tvEndTime.text != "未填写" ||
                        viewBinding.contactLayoutNormal.tvMoney.text != "未填写" ||
                        viewBinding.contactLayoutNormal.tvCity.text != "未填写" ||
                        viewBinding.contactLayoutNormal.tvHouseArea.text != "未填写") {

                    viewBinding.contactLayoutNormal.tbDecoration.visible()
                    viewBinding.contactLayoutNormal.tvHint.gone()
                } else {
                    viewBinding.contactLayoutNormal.tbDecoration.gone()
                    viewBinding.contactLayoutNormal.tvHint.visible()
                }
                // The phone precedence matches the permission branch. Here the number is only
                // shown masked, and no call or copy action is bound.
                var phone = ""
                if (!data.phone.isNullOrEmpty()) {
                    phone = data.phone
                } else if (!data.crypt_phone.isNullOrEmpty()) {
                    phone = HHZJNILibUtils.decryptPhone(data.crypt_phone, SignatureUtils.getSignatureKey(JApplication.getInstance().applicationContext))
                }
                if (!phone.isNullOrEmpty()) {
                    viewBinding.contactLayoutNormal.tvNum.text = "手机号：${StringUtil.maskPhone(phone)}"
                    viewBinding.contactLayoutNormal.tvNumHint.visible()
                } else {
                    viewBinding.contactLayoutNormal.tvNum.text = "手机号：未填写"
                    viewBinding.contactLayoutNormal.tvNumHint.gone()
                }
                // The edit click is delegated to clickListener with the clicked view.
                viewBinding.contactLayoutNormal.tvEdit.setOnClickListener {
                    clickListener?.onClick(it)
                }
            }
        }

        // A designer user sees their team member's name. Other users see the company account's
        // nick from info, and the line is hidden when info is null.
        if (!TextUtils.isEmpty(data.designer_name)) {
            viewBinding.tvDesignerName.apply {
                visibility = View.VISIBLE
            }
            if (currentUserType() == UserType.DESIGNER) {
                viewBinding.tvDesignerName.text = "这条咨询来自你的设计师团队${data.designer_name}："
            } else {
                if (info != null) {
                    viewBinding.tvDesignerName.text = "你发送的咨询由他的公司账号${info.nick}回复"
                } else {
                    viewBinding.tvDesignerName.apply {
                        visibility = View.GONE
                    }
                }
            }
        } else {
            viewBinding.tvDesignerName.apply {
                visibility = View.GONE
            }
        }
        // Either a first message or a designer-role profile card triggers a hint. Designer and
        // decoration-company users get a prompt naming ext.nick, and all other user types get
        // tvFirstUser.
        if (data.is_first == 1 || designerRole) {
            if (currentUserType() == UserType.DESIGNER || currentUserType() == UserType.DECORATION_COMPANY) {
                viewBinding.tvFirstDesigner.apply {
                    visibility = View.VISIBLE
                }
                viewBinding.tvFirstDesigner.text = "以上是${ext.nick}的装修信息，TA在等待你的回复，尽快联系TA吧！"
            } else {
                viewBinding.tvFirstUser.apply {
                    visibility = View.VISIBLE
                }
            }
        } else {
            viewBinding.tvFirstDesigner.apply {
                visibility = View.GONE
            }
            viewBinding.tvFirstUser.apply {
                visibility = View.GONE
            }
        }
    }

    /**
     * The uid falls back to an empty string when info is null. Each listener reads its context
     * from a view inside the contact layout.
     */
    private fun bindPhoneActions(phone: String, info: HZUserInfo?, i: Int) {
        viewBinding.contactLayout.connectLayout.setOnClickListener {
            handleCall(it, phone, viewBinding.contactLayout.ivCall.context, info?.uid ?: "", i)
        }
        viewBinding.contactLayout.btnCopyPhone.setOnClickListener {
            handleCopyPhone(it, phone, viewBinding.contactLayout.btnCopyPhone.context, info?.uid ?: "", i)
        }
    }

    /**
     * Returns early only when there is neither raw JSON nor a parsed body. The parsed MessageBody
     * is stored on the message, so later binds of the same message skip parsing.
     */
    fun bind(info: HZUserInfo?, iMUserCheckInfo: IMUserCheckInfo?, message: Message, list: List<Message>, i: Int) {
        if (message.msgbody.isNullOrEmpty() && message.messageBody == null) {
            return
        }
        var messageBody = message.messageBody
        if (messageBody == null) {
            messageBody = gson.fromJson(message.msgbody, MessageBody::class.java)
            message.messageBody = messageBody
        }

        // The timestamp and send status are bound before the try block, so they still show if the
        // decoration data fails below.
        bindTimestamp(viewBinding.timestamp, message, list, i)
        updateSendStatus(message, null, viewBinding.msgStatus)
        try {
            // The double-bang operators throw when the body or ext is null. That exception, like
            // any parse or binding failure in bindDecoration, is caught and printed, so the row
            // stays partly bound instead of crashing.
            val ext = messageBody!!.ext!!
            bindDecoration(ext, gson.fromJson(messageBody.ext?.data, DecorationInfo::class.java), iMUserCheckInfo, info, i)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object Factory {

        fun create(parent: ViewGroup?, revealListener: View.OnClickListener?, clickListener: View.OnClickListener?): ChatDecorationViewHolder {
            // Inflates with attachToParent set to false, so the row is not added to parent here.
            // The parent only supplies layout params and the context.
            return ChatDecorationViewHolder(ItemImRowDecorationBinding.inflate(LayoutInflater.from(parent?.context), parent, false), revealListener, clickListener)
        }
    }
}
