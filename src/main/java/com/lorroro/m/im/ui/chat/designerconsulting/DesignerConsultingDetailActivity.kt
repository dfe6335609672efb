/*
 * Shows one incoming consultation's details (contact, house and budget) and lets the designer
 * answer a two-step feedback questionnaire about it. onResume asks the view model for the
 * consultation quality, and the observer fills the header. It copies any earlier answers into
 * replyStatus, acceptReason and otherReason, then rebuilds the question chips. createTextView
 * builds each chip: it highlights the chip from those fields, and its click handler updates them,
 * blocks repeat answers and calls saveAcceptReason. A saved invalid-reason answer matching key 6
 * may also open showServiceAreaDialog, which suggests changing the designer's service area.
 */
package com.lorroro.m.im.ui.chat.designerconsulting

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.DecorationInfo
import com.entity.HZUserInfo
import com.entity.IMUserCheckInfo
import com.google.android.flexbox.FlexboxLayout
import com.lorroro.account.api.currentUserInfo
import com.lorroro.account.api.currentUserUid
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.utils.location.HHZAreaKit
import com.lorroro.base.utils.location.typedata.DefaultAreaDataType
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.StringUtil
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityDesignerConsultingDetailBinding
import com.lorroro.m.im.helper.IMTalkHelper
import com.lorroro.m.im.ui.chat.viewholder.ChatConsultQuestionViewHolder
import com.lorroro.m.ui.account.ui.NewChooseServiceAreaFragment
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.noober.background.view.BLTextView
import com.utils.gone
import com.utils.visible

/**
 * Opened through the router path; callers pass the other user's uid under PARAM_USER_ID.
 */
@Route(path = "/decoration/designer/consulting_detail")
class DesignerConsultingDetailActivity: BaseLifyCycleActivity(){

    companion object {
        /**
         * Intent extra key read in onCreate; its value is the uid whose consultation quality is
         * loaded.
         */
        const val PARAM_USER_ID = "param_user_id"
    }

    /**
     * Stays null when the extra is absent, and then onResume never loads anything.
     */
    private var toUid: String? = null

    /**
     * 0 means the first question is unanswered; the chip click handler refuses a new first answer
     * once this is above 0, and 1 or 2 picks the second question's content.
     */
    private var replyStatus = 0
    /**
     * Key into cooperationStatusNames when replyStatus is 1 or invalidReasonNames when it is 2; 11
     * switches to the free-text cause and 6 triggers the area suggestion.
     */
    private var acceptReason = 0
    /**
     * Free-text cause restored from feedback; only shown when acceptReason is 11.
     */
    private var otherReason: String? = null

    // 通过反射调用 inflate 创建 binding，并设置为页面内容
    private val viewBinding: ActivityDesignerConsultingDetailBinding by lazy {
        // The lazy block already calls setContentView, so the first access of viewBinding both
        // inflates and attaches the layout.
        val binding = ActivityDesignerConsultingDetailBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDesignerConsultingDetailBinding
        setContentView(binding.root)
        binding
    }
    /**
     * Supplies consultQuality and acceptSuccess and performs the save and area-removal requests.
     */
    internal val viewModel: DesignerConsultingViewModel by viewModels()

    /**
     * Filled only when the loaded data has userInfo; until then the chat button and every save
     * call do nothing.
     */
    private var toUserInfo: HZUserInfo? = null
    /**
     * Kept for showServiceAreaDialog, which returns without a dialog while this is null.
     */
    private var decorationInfo: DecorationInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touching viewBinding runs the lazy inflate, which already set this same root as content.
        setContentView(viewBinding.root)

        toUid = intent.getStringExtra(PARAM_USER_ID)

        // Listeners and observers are attached once here, before onResume triggers the first load.
        initObserver()
    }


    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so each return to the page re-runs the observer and rebuilds
        // both chip rows.
        toUid?.let { viewModel.getConsultQuality(it) }
    }


    private fun initObserver() {
        viewBinding.toChatView.setOnClickListener {
            // Clicks before user info has loaded are ignored.
            val userInfo = toUserInfo ?: return@setOnClickListener
            // Every outcome (jumped, error, failed user check) clears the loading view that
            // onStart showed.
            IMTalkHelper(this, userInfo, object: IMTalkHelper.IMTalkStatusListener {
                override fun onJumped() {
                    viewBinding.loadingView.loadingComplete()
                }

                override fun onStart() {
                    viewBinding.loadingView.showLoading()
                }

                override fun onError(msg: String?) {
                    viewBinding.loadingView.loadingComplete()
                }

                override fun onUserCheckFailed(checkData: IMUserCheckInfo?) {
                    viewBinding.loadingView.loadingComplete()
                }
            }).start()
        }

        viewBinding.ivCloseShare.setOnClickListener {
            finish()
        }

        // Submit for the free-text cause is enabled only while the text is non-empty; the toast
        // fires when the length is exactly 60, and this watcher does not shorten the text.
        viewBinding.consultQuestionLayout.otherCause.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val string = s.toString()
                viewBinding.consultQuestionLayout.submit.isEnabled = string.isNotEmpty()

                if (string.isNotEmpty() && string.length == 60){
                    ToastUtil.showToastText(viewBinding.root.context, "最多60个字哦")
                }
            }

        })

        // Any emission thanks the user and closes the page, whichever answer was saved.
        viewModel.acceptSuccess.observe(this) {
            ToastUtil.showToastText(this, "已提交，感谢反馈！")
            finish()
        }

        // Null results are ignored, so the page keeps its previous content.
        viewModel.consultQuality.observe(this) {
            it ?: return@observe

            val c = it.decInfo
            decorationInfo = c

            val bindView = viewBinding
            // The decoration block is hidden when there is no decoration info, or below when
            // phone, budget or space is empty; nothing here shows it again.
            if (it.decInfo == null) {
                viewBinding.decorationMessage.gone()
            }

            if (it.decInfo != null) {
                val decInfo = it.decInfo

                if (decInfo?.wx.isNullOrEmpty()) {
                    viewBinding.wechat.gone()
                } else {
                    viewBinding.wechat.visible()
                    viewBinding.wechat.text = "微信号：${decInfo?.wx}"
                }

                // Joins the parts that are present; area "A", status "B" and check-in "C" give
                // "A｜B｜期望C入住", while a missing check-in leaves "A｜B｜".
                val sb = StringBuffer()
                if (!decInfo?.area.isNullOrEmpty()) sb.append("${decInfo?.area}｜")
                if (!decInfo?.houseStatus.isNullOrEmpty()) {
                    sb.append("${decInfo?.houseStatus}｜")
                }
                if (!decInfo?.checkin_time.isNullOrEmpty()) {
                    sb.append("期望${decInfo?.checkin_time}入住")
                }
                viewBinding.house.text = sb.toString()

                viewBinding.priceArea.text = "${decInfo?.budget}万预算 ${decInfo?.space}平米"

                val phone1 = decInfo?.phone
                // The phone is shown masked by StringUtil.maskPhone.
                viewBinding.phone.text = "手机号：${StringUtil.maskPhone(phone1)}"
                if (decInfo?.phone.isNullOrEmpty() || decInfo?.budget.isNullOrEmpty() || decInfo?.space.isNullOrEmpty()) {
                    viewBinding.decorationMessage.gone()
                }

            }

            val user = it.userInfo
            if (user != null) {
                toUserInfo = user
                BaseHhzImageLoader.loadImage(bindView.ivUser, user.avatar)
                bindView.nickName.text = user.nick
            }

            // Restoring earlier answers before the chips are built lets createTextView highlight
            // them and lets the click guards block answering again.
            val feedBack = it.feedBack
            if (feedBack != null) {
                replyStatus = feedBack.replyStatus
                acceptReason = feedBack.acceptReason
                otherReason = feedBack.otherReason

                // A repeat card skips the first question and shows only the second.
                feedBack.isAgainCard?.let { isAgain ->
                    if (isAgain) {
                        bindView.consultQuestionLayout.questionTitle1.gone()
                        bindView.consultQuestionLayout.questionBoxLayout1.gone()
                    }
                }

            }

            // The first row is rebuilt on each emission; it must come after the feedback fields
            // are set, because each chip reads them when created.
            val rootView = viewBinding.consultQuestionLayout
            rootView.questionBoxLayout1.removeAllViews()
            rootView.questionBoxLayout1.addView(createTextView("有效咨询"))
            rootView.questionBoxLayout1.addView(createTextView("无效咨询"))


            // Builds the second row only after replyStatus is known.
            initViewByReplyStatus()
        }

    }


    /**
     * Shows and fills the second question for replyStatus 1 (progress) or 2 (invalid reason) and
     * hides it otherwise; called from the observer and again right after a first-question click.
     */
    private fun initViewByReplyStatus() {
        when (replyStatus) {
            1 -> {
                val rootView = viewBinding.consultQuestionLayout
                rootView.questionBoxLayout2.visibility = View.VISIBLE
                rootView.questionTitle2.visibility = View.VISIBLE
                rootView.questionTitle2.text = "该咨询目前沟通进展如何？"
                rootView.questionBoxLayout2.removeAllViews()
                rootView.questionBoxLayout2.addView(createTextView("已签约"))
                rootView.questionBoxLayout2.addView(createTextView("已流失"))
                rootView.questionBoxLayout2.addView(createTextView("沟通中"))

            }
            2 -> {
                val rootView = viewBinding.consultQuestionLayout
                rootView.questionBoxLayout2.visibility = View.VISIBLE
                rootView.questionTitle2.visibility = View.VISIBLE
                rootView.questionTitle2.text = "该咨询无效的原因是？"
                rootView.questionBoxLayout2.removeAllViews()
                rootView.questionBoxLayout2.addView(createTextView("未联系上"))
                rootView.questionBoxLayout2.addView(createTextView("无装修需求"))
                rootView.questionBoxLayout2.addView(createTextView("地区不符"))
                rootView.questionBoxLayout2.addView(createTextView("预算较低"))
                rootView.questionBoxLayout2.addView(createTextView("4个月内入住"))
                rootView.questionBoxLayout2.addView(createTextView("档期已满"))
                rootView.questionBoxLayout2.addView(createTextView("其他原因"))

                // A saved cause 11 reopens the free-text area; a stored text is shown read-only,
                // and submit is turned off so the cause cannot be sent again.
                if (acceptReason == 11) {
                    viewBinding.consultQuestionLayout.otherLayout.visible()

                    otherReason?.let {
                        viewBinding.consultQuestionLayout.otherCause.setText(it)
                        viewBinding.consultQuestionLayout.otherCause.isFocusable = false
                        viewBinding.consultQuestionLayout.otherCause.isFocusableInTouchMode = false
                        viewBinding.consultQuestionLayout.otherCause.isEnabled = false
                    }

                    viewBinding.consultQuestionLayout.submit.isEnabled = false

                }
            }
            else -> {
                // Status 0 or any unknown value hides the second question.
                viewBinding.consultQuestionLayout.questionBoxLayout2.visibility = View.GONE
                viewBinding.consultQuestionLayout.questionTitle2.visibility = View.GONE
            }
        }
    }

    /**
     * Builds one flex-wrapped chip; its look and click behaviour depend on the current replyStatus
     * and acceptReason.
     */
    private fun createTextView(text: String) : BLTextView {
        // Built with the application context, not the activity.
        val textView = BLTextView(JApplication.instance.appContext)
        val params = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dip2px(32f))
        params.rightMargin = DisplayUtils.dip2px(10f)
        params.bottomMargin = DisplayUtils.dip2px(10f)
        textView.layoutParams = params
        textView.gravity = Gravity.CENTER
        textView.setPadding(DisplayUtils.dip2px(12f),0, DisplayUtils.dip2px(12f),0)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        // A chip is highlighted when its label equals the name stored for replyStatus, or for
        // acceptReason in either reason map; both maps are checked whatever the status.
        if (
            ChatConsultQuestionViewHolder.replyStatusNames[replyStatus] == text ||
            ChatConsultQuestionViewHolder.cooperationStatusNames[acceptReason] == text ||
            ChatConsultQuestionViewHolder.invalidReasonNames[acceptReason] == text
        ) {
            textView.background = ChatConsultQuestionViewHolder.selectedBackground
            textView.setTextColor(Color.parseColor("#36B4B5"))
        } else {
            textView.background = ChatConsultQuestionViewHolder.unselectedBackground
            textView.setTextColor(Color.parseColor("#666666"))
        }

        textView.text = text

        // type stays empty if the label is in none of the maps, and saveAcceptReason then does
        // nothing.
        textView.setOnClickListener {
            var type = ""
            var otherCause = ""

            if (ChatConsultQuestionViewHolder.replyStatusNames.values.contains(text)) {
                type = "accept_status"

                if (replyStatus > 0) {
                    // 只允许提交一次【有效咨询 / 无效咨询】
                    return@setOnClickListener
                }

                // Reverse lookup from label to key; if several keys share a label, the last one
                // iterated wins.
                ChatConsultQuestionViewHolder.replyStatusNames.entries.forEach { entry ->
                    if (entry.value == text) {
                        replyStatus = entry.key
                    }
                }
                // Fills the second row at once, then falls through to the status switch and the
                // save with type "accept_status".
                initViewByReplyStatus()
            }

            when (replyStatus) {
                1 -> {
                    if (ChatConsultQuestionViewHolder.cooperationStatusNames.values.contains(text)) {
                        type = "season"

                        // A progress answer already present blocks any further progress click.
                        if (ChatConsultQuestionViewHolder.cooperationStatusNames.containsKey(acceptReason)) {
                            // 只允许提交一次【沟通进展】
                            return@setOnClickListener
                        }

                        ChatConsultQuestionViewHolder.cooperationStatusNames.entries.forEach { entry ->
                            if (entry.value == text) {
                                acceptReason = entry.key
                            }
                        }
                    }
                }

                2 -> {
                    if (ChatConsultQuestionViewHolder.invalidReasonNames.values.contains(text)) {
                        type = "season"

                        // A stored invalid reason blocks new clicks unless it is 11, so only the
                        // free-text choice can still be changed.
                        if (ChatConsultQuestionViewHolder.invalidReasonNames.containsKey(acceptReason)) {
                            if (acceptReason != 11) {
                                // 只允许提交一次【无效原因】
                                return@setOnClickListener
                            }
                        }

                        ChatConsultQuestionViewHolder.invalidReasonNames.entries.forEach { entry ->
                            if (entry.value == text) {
                                acceptReason = entry.key
                            }
                        }

                        // Choosing 11 does not save yet: the chip is highlighted and submit is
                        // rewired to send the typed cause, and each click on this chip replaces
                        // that listener.
                        if (acceptReason == 11) {
                            viewBinding.consultQuestionLayout.otherLayout.visible()

                            // others
                            it.background = ChatConsultQuestionViewHolder.selectedBackground
                            textView.setTextColor(Color.parseColor("#36B4B5"))

                            viewBinding.consultQuestionLayout.submit.setOnClickListener {
                                otherCause = viewBinding.consultQuestionLayout.otherCause.text.toString()
                                // Disabling submit after the first press stops the same cause
                                // being sent twice.
                                it.isEnabled = false
                                saveAcceptReason("season", otherCause)
                            }
                            return@setOnClickListener
                        } else {
                            viewBinding.consultQuestionLayout.otherLayout.gone()
                        }
                    }
                }
            }

            // Every other accepted click highlights the chip and saves straight away.
            it.background = ChatConsultQuestionViewHolder.selectedBackground
            textView.setTextColor(Color.parseColor("#36B4B5"))

            saveAcceptReason(type, otherCause)
        }
        return textView
    }

    /**
     * "accept_status" sends only the first answer, with empty season and reason, while "season"
     * sends status, reason key and cause; with no known uid neither request is made.
     */
    private fun saveAcceptReason(type: String, otherCause: String) {

        if (type == "accept_status") {
            toUserInfo?.uid?.run { viewModel.saveAcceptReason(this, "$replyStatus", "", "") }
        } else if (type == "season") {
            // 给出修改服务地区的建议弹窗 和 gio埋点
            if (acceptReason == 6) {

                // Only for reason 6 (region mismatch) is the event tracked and the service-area
                // dialog offered, before the answer is saved.
                ApiProxyFactory.create(GioApi::class.java).trackObjectUser("yidizixun", currentUserUid(), toUserInfo?.uid)

                // The dialog is opened before the save request is sent.
                showServiceAreaDialog()
            }
            toUserInfo?.uid?.run { viewModel.saveAcceptReason(
                uid = this,
                acceptStatus = "$replyStatus",
                season = "$acceptReason",
                reason = otherCause
            ) }
        }
    }

    /**
     * Suggests narrowing the service area: with the whole-country flag it offers to edit the area,
     * and otherwise it offers to remove the first other area whose name appears in the
     * decoration's area name.
     */
    private fun showServiceAreaDialog() {
        val decorationInfo = decorationInfo ?: return
        // One inflated view serves both branches; only the texts and click listeners differ.
        val notMatchServiceArea = View.inflate(this, R.layout.dialog_im_delete_serve_area, null)
        val tvTitle = notMatchServiceArea.findViewById<TextView>(R.id.tv_title)
        val tvContent = notMatchServiceArea.findViewById<TextView>(R.id.tv_content)
        val tvCancelDeleteLocal = notMatchServiceArea.findViewById<TextView>(R.id.cancel)
        val tvDeleteLoal = notMatchServiceArea.findViewById<TextView>(R.id.confirm)

        // 1 是否设置为【全国】 is_show_all==1
        // 2 否则对服务地区进行匹配判断
        if (currentUserInfo().is_show_all == 1) {
            // 设置了全国 直接给修改服务地区的弹窗
            val dialog = DialogUtil.showTopDialog(this, notMatchServiceArea)

            tvTitle.text = "是否去修改你的服务地区？"
            tvContent.text = "你的服务地区里设置了「全国」，为减少异地咨询，建议修改服务地区"
            tvCancelDeleteLocal.text = "暂不修改"
            tvDeleteLoal.text = "去修改"
            tvCancelDeleteLocal.setOnClickListener {
                ApiProxyFactory.create(GioApi::class.java).trackObjectUser("yidizixun_zanbuxiugai", currentUserUid(), toUserInfo?.uid)
                dialog.dismiss()
            }

            tvDeleteLoal.setOnClickListener {
                ApiProxyFactory.create(GioApi::class.java).trackObjectUser("yidizixun_quxiugai", currentUserUid(), toUserInfo?.uid)
                // Opens the area editor in fl_content with the user's current main and other
                // areas; the dialog is closed right after.
                supportFragmentManager.beginTransaction().run {
                    add(
                        R.id.fl_content, NewChooseServiceAreaFragment.newInstance(
                            false,
                            true,
                            true,
                            currentUserInfo().new_main_area,
                            currentUserInfo().new_other_area
                        )
                    )
                    commit()
                }
                dialog.dismiss()
            }
            // Only the two buttons can close the first-branch dialog.
            dialog.setCanceledOnTouchOutside(false)
        } else {
            // 非全国的情况下 用户设置了服务地区
            val otherAreaOfUser = currentUserInfo().new_other_area
            // With no other areas set, no dialog appears.
            if (otherAreaOfUser.isNotEmpty()) {
                // 遍历
                HHZAreaKit.getArea(DefaultAreaDataType::class.java, false,false, currentUserInfo().new_other_area, null, null) {
                    var matched = false
                    it.forEach { otherArea ->
                        val otherAreaName = otherArea.name ?: return@forEach
                        val decAreaName = decorationInfo.area_name
                        // 装修地区包含该服务地区时 查询地区名并展示删除该服务地区的弹窗
                        if (!matched && decAreaName.contains(otherAreaName)) {
                            // The matched flag ensures at most one dialog is shown, even when
                            // several area names appear in the decoration area name.
                            matched = true
                            // The code is forced non-null here, so a matched area without a code
                            // throws.
                            HHZAreaKit.getProvinceAndCityNameByCode(otherArea.code!!, false) { provinceName, cityName ->
                                // 展示弹窗 -> 根据不同条件展示不同的文案
                                val dialog = DialogUtil.showTopDialog(this@DesignerConsultingDetailActivity, notMatchServiceArea)

                                tvTitle.text = "是否将「${cityName}」从你的服务地区里删除？"
                                // Cities listed in SPECIAL_CITIES are shown by city name alone;
                                // all others are shown as province and city.
                                if (HHZAreaKit.SPECIAL_CITIES.contains(cityName)) {
                                    tvContent.text = "你的服务地区里设置了「${cityName}」，为减少异地咨询，建议删除该服务地区。"
                                } else {
                                    tvContent.text = "你的服务地区里设置了「${provinceName} ${cityName}」，为减少异地咨询，建议删除该服务地区。"
                                }
                                tvCancelDeleteLocal.text = "暂不删除"
                                tvCancelDeleteLocal.setOnClickListener {
                                    ApiProxyFactory.create(GioApi::class.java).trackObjectUser("yidizixun_zanbushanchu", currentUserUid(),toUserInfo?.uid)
                                    dialog.dismiss()
                                }
                                tvDeleteLoal.text = "帮我删除"
                                tvDeleteLoal.setOnClickListener {
                                    ApiProxyFactory.create(GioApi::class.java).trackObjectUser("yidizixun_bangwoshanchu", currentUserUid(), toUserInfo?.uid)
                                    // Asks the view model to remove this area's code from the
                                    // user's other service areas.
                                    viewModel.moveOtherArea(otherArea.code)
                                    dialog.dismiss()
                                }
                            }

                        }
                    }
                }
            }
        }
    }

}
