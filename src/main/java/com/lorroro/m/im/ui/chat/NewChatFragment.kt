/*
 * Adds the decoration-card, contact and feedback features on top of BaseChatFragment's chat
 * screen. initData reads the arguments and classifies the peer by toUserInfo.type ("2" designer,
 * "6" decoration company), and initTop, initBottom and setUpView use that to choose which top,
 * bottom and greeting pieces appear. bindViewModel subscribes to LiveData, the event bus and Rx
 * results from chatViewModel and decorationVirtualPhoneViewModel. Click handlers request data from
 * those models and record in fields what the reply is for. For calls and copies these are
 * needVirtualCardPhone and needVirtualCardFromFlag; for consult feedback they are
 * consultQuestionExtCard, its message position and a notify flag. The matching subscriber reads
 * those fields back when the reply arrives, so the fields must be set before the request is made.
 */
package com.lorroro.m.im.ui.chat

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.Pair
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.DecorationInfo
import com.entity.DesignEntrance
import com.entity.FrequentlyReplyInfo
import com.entity.HZUserInfo
import com.entity.ImCostomInfo
import com.entity.MiniProgramEntity
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.hjq.gson.factory.GsonFactory
import com.lorroro.account.api.currentUserInfo
import com.lorroro.account.api.currentUserType
import com.lorroro.account.api.currentUserUid
import com.lorroro.account.api.hasPermission
import com.lorroro.account.core.type.UserType
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.base.utils.SpUtils
import com.lorroro.base.utils.location.HHZAreaKit
import com.lorroro.base.utils.location.typedata.DefaultAreaDataType
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.HHZJNILibUtils
import com.lorroro.lib.utils.SignatureUtils
import com.lorroro.lib.utils.StringUtil
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.im.bean.ConsultQuestionCardExt
import com.lorroro.m.im.bean.IMCommodityCardActivityEntity
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.QuickQuestionEntity
import com.lorroro.m.im.bean.VirtualSwitchInfoEntity
import com.lorroro.m.im.socket.Client
import com.lorroro.m.im.sql.IMDaoRepo
import com.lorroro.m.im.ui.chat.viewholder.ChatConsultQuestionViewHolder
import com.lorroro.m.im.ui.chat.viewholder.OnQuestionListClick
import com.lorroro.m.im.viewmodel.FrequentlyReplyListViewModel
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.MiniProgramLauncher
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.account.ui.NewChooseServiceAreaFragment
import com.lorroro.m.ui.account.ui.VerifyPhoneBindDialog
import com.lorroro.m.ui.decoration.common.virtualphone.VirtualChooseDialogFragment
import com.lorroro.m.ui.decoration.common.virtualphone.VirtualPhoneModifyDialog
import com.lorroro.m.ui.decoration.tab2.company.widget.DecorationVirtualPhoneViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.SafeConsumer
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.m.widget.recyclerview.BetterRecyclerView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.utils.gone
import com.utils.visible
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONArray

/**
 * Open so it can be subclassed. toUid, toUserInfo, imUserCheckInfo, mMessageList, mAdapter,
 * chatViewModel and the shared views all come from BaseChatFragment.
 */
open class NewChatFragment : BaseChatFragment() {

    /**
     * Filled from designEntranceResult. onBackPressed offers the recommendation dialog only when
     * this list is non-empty, and each entry's isSelect flag holds the user's pick in that dialog.
     */
    private var recommendDesigners: List<HZUserInfo> = mutableListOf()
    /**
     * True while the top decoration panel is expanded. openDecoration sets it and closeDecoration
     * clears it, and a touch on the message list closes the panel only when it is true.
     */
    private var isOpen: Boolean = false
    lateinit var rlDecorationDialog: RelativeLayout
    lateinit var tvDecorationDialogTopLayout: RelativeLayout
    lateinit var ivDecorationDialogClose: ImageView
    lateinit var tvDecorationDialogEdit: TextView
    lateinit var tvDecorationDialogTitle: TextView
    lateinit var ivCall: ImageView
    lateinit var tvCall: TextView
    lateinit var tvEndTime: TextView
    lateinit var tvCity: TextView
    lateinit var tvDecorationDialogDec: TextView
    lateinit var tvDecorationDialogPhone: TextView
    lateinit var tvDecorationDialogWX: TextView
    lateinit var tvDecorationDialogSend: TextView
    lateinit var rlDesignerGuide: RelativeLayout
    lateinit var ivGuide: ImageView
    lateinit var llDecoration: LinearLayout
    lateinit var llAnswer: LinearLayout
    lateinit var tvAnswerAdd: TextView
    lateinit var rlDecoration: RelativeLayout
    lateinit var rvQuickReply: BetterRecyclerView
    lateinit var rvQuickQuestion: BetterRecyclerView
    lateinit var llQuickQuestion: LinearLayout

    /**
     * Assigned in bindViewModel. onResume reads it, so bindViewModel has to run before the first
     * onResume or the lateinit access throws.
     */
    lateinit var frequentlyReplyListViewModel: FrequentlyReplyListViewModel
    /**
     * Scoped to this fragment through viewModels(). It supplies the virtual-phone info, the report
     * reminder, the created or fetched virtual phone, and the expiry time.
     */
    private val decorationVirtualPhoneViewModel: DecorationVirtualPhoneViewModel by viewModels()


    //回答
    lateinit var ivAnswer: ImageView
    lateinit var rvAnswer: BetterRecyclerView
    /**
     * Built only in initQuickAnswer, which runs only when the peer is neither a designer nor a
     * company. In the other cases it stays null and the reply-list observer's notify is skipped.
     */
    private var quickAnswerAdapter: DesignerQuickAnswerListAdapter? = null
    /**
     * Holds the message index from the last tag_index on a virtual-phone request; -1 until such a
     * click happens.
     */
    internal var decorationCardPosition = -1

    //蒙层效果
    lateinit var viewShadow: View

    //标题
    lateinit var ibTriangle: ImageButton
    lateinit var tvReplyTime: TextView
    /**
     * Comes from the arguments in initData, is replaced by decorationInfoResult, or is created
     * empty by the phone event-bus observer. Many handlers below read it lazily, so they see
     * whichever value is current.
     */
    var decorationInfo: DecorationInfo? = null
    /**
     * Both flags are set once in initData from toUserInfo.type. When toUserInfo is null both stay
     * false, and the screen takes the branch for a peer who is neither designer nor company.
     */
    private var toUserisDesigner = false
    private var toUserisDecoCompany = false
    lateinit var trPhone: ConstraintLayout
    lateinit var tvTitle: TextView
    lateinit var tvHouseArea: TextView
    lateinit var tvHouseState: TextView
    lateinit var tvMoney: TextView
    lateinit var tvPhone: TextView
    lateinit var tvWX: TextView
    lateinit var btnCopyPhone: TextView
    lateinit var btnCopyPhoneLine: View

    lateinit var btnCopyWX: TextView
    lateinit var wxLayout: LinearLayout

    //推荐师傅引导
    lateinit var rlAttention: RelativeLayout
    lateinit var guide_tv: TextView
    lateinit var ivCloseAttention: ImageView

    //装修信息商品卡片
    private var imCommodityCardActivityEntity: IMCommodityCardActivityEntity? = null
    lateinit var commodityPic: HhzImageView
    lateinit var commodityClose: ImageView
    lateinit var commodityTitle: TextView
    lateinit var commodityDescPrice: TextView
    lateinit var commodityDescTime: TextView
    lateinit var bottomLine: View
    lateinit var btnSendCommodityLink: TextView
    /**
     * The same list instance is handed to DesignerQuickAnswerListAdapter. The reply-list observer
     * clears and refills it in place, so the adapter sees new content after notifyDataSetChanged
     * without being rebuilt.
     */
    private var frequentlyReplies: MutableList<FrequentlyReplyInfo> = ArrayList()

    /**
     * Toggles the tapped designer's isSelect and rebinds the whole list. The publish button turns
     * blue when at least one designer is selected and gray otherwise. mTvPublish is assigned when
     * the recommendation dialog is built, so the ?. skips the background change before that.
     */
    private val onRecDesignersClickListener = View.OnClickListener { v ->
        val user = v.getTag(R.id.tag_item) as HZUserInfo
        user.isSelect = !user.isSelect
        recommendDesignersAdapter?.notifyDataSetChanged()
        val hasSelected = recommendDesigners.any {
            it.isSelect
        }
        if (hasSelected) {
            mTvPublish?.setBackgroundResource(R.drawable.bg_blue_corner_90)
        } else {
            mTvPublish?.setBackgroundResource(R.drawable.bg_gray_corner_90)
        }
    }

    //快速选择问题监听器
    private val quickQuestionListener = View.OnClickListener { v ->
        val info = v.getTag(R.id.tag_item) as String
        toUid?.let {
            sendTextMessage(info, it)
        }
    }

    //编辑装修
    private val editDecorationListener = View.OnClickListener { v ->
        RouteNavigator.openDecorationInfoChat(requireActivity().javaClass.simpleName,
            activity,
            toUserInfo,
            decorationInfo,
            REQUEST_CODE_DECORATION, 1)
    }

    //点击去获得虚拟手机号
    private var needVirtualCardPhone = ""
    private var needVirtualCardFromFlag = ""
    /**
     * Remembers which view lifecycle already has the expiry observer registered, so repeated copy
     * or call results do not add duplicates. A recreated view has a new owner and registers once
     * again.
     */
    private var expireTimeObserverOwner: LifecycleOwner? = null
    /**
     * Reads the phone, message index and origin from the clicked view's tags. A designer or
     * company user passes (toUid, phone) in the first two slots; any other user passes them in the
     * third and fourth slots. The last argument is true only when the origin is "call".
     */
    private val requestHaveVirtualPhoneListener = View.OnClickListener {
        needVirtualCardPhone = it.getTag(R.id.tag_phone) as String
        decorationCardPosition = it.getTag(R.id.tag_index) as Int
        needVirtualCardFromFlag = it.getTag(R.id.tag_from) as String
        if (currentUserType() == UserType.DESIGNER || currentUserType() == UserType.DECORATION_COMPANY) {
            chatViewModel.loadVirtualSwitchInfo(toUid, needVirtualCardPhone, "", "", needVirtualCardFromFlag == "call")
        } else {
            chatViewModel.loadVirtualSwitchInfo("", "", toUid, needVirtualCardPhone, needVirtualCardFromFlag == "call")
        }
    }

    //保存反馈
    private val saveAcceptReasonClickListener = View.OnClickListener {
        val i = (it.getTag(R.id.tag_id)) as Int
        notifyConsultQuestionPosition = (it.getTag(R.id.tag_index)) as Int//消息在 messageList 中的下标
        consultQuestionExtCard = null
        // When the message has no ext data the card stays null. The apply blocks below then change
        // nothing, and actionResult writes the JSON of a null card back into the message.
        if (!mMessageList[notifyConsultQuestionPosition].messageBody.ext?.data.isNullOrEmpty()) {
            consultQuestionExtCard = GsonFactory.getSingletonGson().fromJson(mMessageList[notifyConsultQuestionPosition].messageBody.ext?.data, ConsultQuestionCardExt::class.java)
        }
        val action = (it.getTag(R.id.tag_item)) as String
        // "accept_status" stores the value as replyStatus and sends it as the status with no
        // reason. Flag 1 makes actionResult refresh the card in place.
        if ("accept_status" == action) {
            consultQuestionExtCard?.apply {
                replyStatus = i
            }
            notifyConsultQuestionNotifyFlag = 1
            chatViewModel.updateAcceptStatus(toUid, i, null, null)
        } else if ("season" == action) {
            consultQuestionExtCard?.apply {
                acceptReason = i
            }
            notifyConsultQuestionNotifyFlag = 2
            // Reason 6 also records a tracking event and may offer to change the user's service
            // area before the update is sent.
            if (i == 6) {//如果是异地咨询

                ApiProxyFactory.getProxy(GioApi::class.java).remoteConsultClick("yidizixun",currentUserUid(),toUserInfo?.uid)


                showServiceAreaDialog()
            }

            // tag_body is optional free text. It is copied into the card only when present, and it
            // is passed to the update as is, null included.
            val otherReason = (it.getTag(R.id.tag_body)) as String?
            otherReason?.apply {
                consultQuestionExtCard?.apply {
                    this.otherReason = otherReason
                }
            }
            // 2 when the reason is not one of the preset reasons
            val type = if (!ChatConsultQuestionViewHolder.invalidReasonNames.containsKey(i)) {
                2
            } else {
                1
            }
            // For example, value 3 with no text, where 3 is a key of invalidReasonNames, sends
            // type 1 with reason "3" and a null other reason. A value missing from that map sends
            // type 2 instead.
            chatViewModel.updateAcceptStatus(toUid, type, i.toString(), otherReason)
        }
    }


    /**
     * Runs after the base setup has filled toUserInfo. requireArguments throws when the fragment
     * was created without arguments, and the two parcelables stay null when their keys are absent.
     */
    override fun initData() {
        super.initData()
        this.decorationInfo = requireArguments().getParcelable("decorationInfo")
        imCommodityCardActivityEntity = requireArguments().getParcelable("imCommodityCardActivityEntity")

        toUserisDesigner = toUserInfo?.type == "2"
        toUserisDecoCompany = toUserInfo?.type == "6"

    }

    /**
     * For a designer or company peer the triangle is hidden and the reply time shows as
     * "<reply_time>响应" when present. For any other peer the reply time is hidden. The triangle
     * then shows when the user lacks the decoration-message permission, or when they hold it and
     * the peer's is_send_deco_info is 1. Both the name and the triangle route taps to onClick.
     */
    override fun initTop() {
        super.initTop()
        if (toUserisDesigner || toUserisDecoCompany) {
            ibTriangle.visibility = View.GONE
            if (toUserInfo?.reply_time.isNullOrEmpty()) tvReplyTime.visibility = View.GONE else {
                tvReplyTime.visibility = View.VISIBLE
                tvReplyTime.text = "${toUserInfo?.reply_time}响应"
            }
        } else {
            tvReplyTime.visibility = View.GONE
            if (hasPermission("user_permission_im_show_decoration_message")) {
                ibTriangle.visibility = if (imUserCheckInfo?.toUserStatus?.is_send_deco_info == 1) View.VISIBLE else View.GONE
            } else ibTriangle.visibility = View.VISIBLE
        }
        ibTriangle.setOnClickListener(this)
        tvUserName.setOnClickListener(this)
    }

    /**
     * Does nothing when no commodity entity was passed. The bar hides when title, desc and image
     * are all empty. Otherwise desc goes to the time field for type 1 and to the price field for
     * any other type. Closing or sending hides the bar and shows the bottom line again. Tapping
     * the bar opens the entity's link from the resumed activity.
     */
    private fun initCommodity() {
        imCommodityCardActivityEntity?.apply {
            if (title.isNullOrEmpty() && desc.isNullOrEmpty() && image.isNullOrEmpty()) {
                commodityLayout.visibility = View.GONE
            } else {
                commodityLayout.visibility = View.VISIBLE
                bottomLine.visibility = View.GONE
                BaseHhzImageLoader.loadImage(commodityPic, image)
                commodityTitle.text = title
                if (type != 1) {
                    commodityDescPrice.visibility = View.VISIBLE
                    commodityDescPrice.text = desc
                } else {
                    commodityDescTime.visibility = View.VISIBLE
                    commodityDescTime.text = desc
                }

                commodityClose.setOnClickListener {
                    commodityLayout.visibility = View.GONE
                    bottomLine.visibility = View.VISIBLE
                }
                commodityLayout.setOnClickListener {
                    LinkRouter.openLink(JApplication.getInstance().resumedActivity, link, null, null, null)
                }
                // Sends the commodity as a card message and logs an im_card_send event for this
                // pair of users.
                btnSendCommodityLink.setOnClickListener {
                    commodityLayout.visibility = View.GONE
                    bottomLine.visibility = View.VISIBLE
                    sendCommodityMessage(this)
                    ApiProxyFactory.getProxy(GioApi::class.java).imCardSend(
                        currentUserUid(),
                        toUid,
                        "im_page",
                        "im_card_send",
                        "decoration_activity"
                    )
                }
            }
        }
    }

    /**
     * Fills the expanded decoration panel. It returns without touching any view, including the
     * expiry label, when info, its crypt_phone or its house_type is null.
     */
    private fun initDecoration(info: DecorationInfo?) {
        if (info == null || info.crypt_phone == null || info.house_type == null) return
        // The city is resolved by an asynchronous callback, so tvCity may be filled after the rest
        // of the panel.
        info.area_code?.let {
            HHZAreaKit.getProvinceAndCityNameByCode(it, true) { provinceName, cityName ->
                tvCity.text = "$provinceName $cityName"
            }
        }
        tvTitle.text = "装修信息"
        tvHouseArea.text = "${info.getTextFromInteger(info.space)}平米"
        tvHouseState.text = info.houseStatus
        tvMoney.text = tvMoney.context.getString(R.string.decoration_info_budget_detail, info.getTextFromInteger(info.budget))
        // checkin_time is expected as "start,end". Exactly two parts fill the time text, and any
        // other count leaves it as it was. Exceptions are printed and leave the text unchanged.
        try {
            val list = info.checkin_time.split(",")
            if (list.size == 2) {
                tvEndTime.text = tvEndTime.context.getString(R.string.decoration_info_time_detail_bub, list[0], list[1])
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // crypt_phone is known to be non-null here, so this checks for an empty string. The number
        // is decrypted with the app signature key, and users holding the encryption-display
        // permission see it masked.
        if (TextUtils.isEmpty(info.crypt_phone)) {
            trPhone.visibility = View.GONE
        } else {
            trPhone.visibility = View.VISIBLE
            val phone = HHZJNILibUtils.decryptPhone(info.crypt_phone, SignatureUtils.getSignatureKey(JApplication.getInstance().applicationContext))
            if (hasPermission("user_permission_phone_show_encryption")) {
                tvPhone.text = "手机号：${StringUtil.maskPhone(phone)}"
            } else {
                tvPhone.text = "手机号：${phone}"
            }

            // Decrypts again from the decorationInfo field, not from the info argument. A user
            // with the contact permission goes through the virtual-switch lookup with origin
            // "copy" and no call, and the result is handled in the virtualSwitchResult subscriber.
            // Any other user has the plain number copied at once.
            btnCopyPhone.setOnClickListener {
                ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickPosInfoPagename("copy", "copy", "copy_phone", "im_page")
                val phoneTemp = HHZJNILibUtils.decryptPhone(decorationInfo?.crypt_phone, SignatureUtils.getSignatureKey(JApplication.getInstance().applicationContext))
                if (hasPermission("user_permission_im_decoration_card_show_contact_information")) {
                    needVirtualCardPhone = phoneTemp
                    needVirtualCardFromFlag = "copy"
                    chatViewModel.loadVirtualSwitchInfo(toUid, needVirtualCardPhone, "", "", false)
                } else {
                    copyPhone(phoneTemp)
                }
            }
            // Tapping the contact row dials through onClick's connect_layout branch.
            connectLayout.setOnClickListener(this)
        }
        if (TextUtils.isEmpty(info.wx)) {
            wxLayout.visibility = View.GONE
        } else {
            wxLayout.visibility = View.VISIBLE
            // Without this permission tvWX keeps the text it already had, but the copy button
            // below still copies the real WeChat ID.
            if (hasPermission("user_permission_im_show_wx_message")) {
                tvWX.text = "微信号：${info.wx}"
            }
            btnCopyWX.setOnClickListener {
                //点击复制微信的GIO埋点
                ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickPosInfoPagename("copy", "copy", "copy_wechat", "im_page")
                //点击复制微信
                val cmb = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val data = ClipData.newPlainText("Label", info.wx)
                cmb?.setPrimaryClip(data)
                ToastUtil.showToastText(context, "微信号已复制")
            }
        }

        // Reached only when the early-return checks above passed.
        notifyExpireTime(info.virtual_expire_time)
    }

    /**
     * Shows the virtual-number expiry for users with the contact permission and hides the label
     * for everyone else. A missing value, or one that is not exactly 10 characters, shows a
     * reminder to contact the customer. A 10-character value is read as epoch seconds and compared
     * with the local time plus serverTimeDiff.
     */
    fun notifyExpireTime(expireTime: String?) {
        phoneExpireTime.visibility = View.VISIBLE
        if (hasPermission("user_permission_im_decoration_card_show_contact_information")) {
            if (expireTime.isNullOrEmpty()) {
                phoneExpireTime.text = "请及时联系该住友"
            } else if (expireTime.length != 10) {
                phoneExpireTime.text = "请及时联系该住友"
            } else {
                phoneExpireTime.visible()
                connectLayout.visible()
                btnCopyPhone.visible()
                btnCopyPhoneLine.visible()
                // expire time is in seconds, corrected by the server time offset
                val timeOffset = Client.getInstance().serverTimeDiff
                // For example, an offset of 5 with a local time of 1000 seconds and an expiry of
                // "1000000500" counts as still valid. The value is multiplied by 1000 for
                // formatting. Once the corrected time reaches the expiry, the call row and copy
                // button hide and the label points the user to private messages.
                if (timeOffset + System.currentTimeMillis() / 1000 < expireTime.toLong()) {
                    val date = DateFormat.format("MM月dd日 HH:mm", expireTime.toLong() * 1000)
                    phoneExpireTime.text = "号码有效期截止：$date"
                } else {
                    connectLayout.gone()
                    btnCopyPhone.gone()
                    btnCopyPhoneLine.gone()
                    phoneExpireTime.text = "号码有效期已过，可以通过私信和客户沟通"
                }
            }
        } else {
            phoneExpireTime.visibility = View.GONE
        }
    }

    /**
     * For a designer or company peer the virtual-phone info is looked up by the peer's uid from
     * toUserInfo; otherwise by toUid. The peer's profile is always requested.
     */
    override fun loadData() {
        super.loadData()
        if (toUserisDesigner || toUserisDecoCompany) {
            decorationVirtualPhoneViewModel.loadVirtualPhoneInfo(toUserInfo?.uid)
        } else {
            decorationVirtualPhoneViewModel.loadVirtualPhoneInfo(toUid)
        }

        chatViewModel.loadUserProfile(toUserInfo?.uid)
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // Built with this fragment as the store, so it lives as long as the fragment instance.
        frequentlyReplyListViewModel = ViewModelProvider(this).get(FrequentlyReplyListViewModel::class.java)
        // The top safety card appears only when is_decoration_tie() is exactly "1". A null result
        // or any other value still reaches initTopTips(false), which only wires the card's
        // buttons.
        decorationVirtualPhoneViewModel.virtualPhoneInfoLiveData.observe(viewLifecycleOwner) {
            if (it != null && !it.is_decoration_tie().isNullOrEmpty() && it.is_decoration_tie() == "1") {
                initTopTips(true)
            } else {
                initTopTips(false)
            }
        }
        // A reminder with text shows the tips bar and routes taps to its deep link. An empty or
        // null reminder leaves the bar as it was.
        decorationVirtualPhoneViewModel.reportRemindLiveData.observe(viewLifecycleOwner) {
            if (it != null && !it.getRemind_text().isNullOrEmpty()) {
                llTips.visible()
                tvTips.text = it.getRemind_text()
                llTips.setOnClickListener { _ ->
                    DeepLinkRouter.routeUrl(context, it.getLink())
                }
            } else {
                initTopTips(false)
            }
        }
        // Copies the created or fetched virtual number only when the pending action is "copy";
        // results for other actions are ignored here.
        decorationVirtualPhoneViewModel.virtualPhoneLiveData.observe(viewLifecycleOwner, {
            if (needVirtualCardFromFlag == "copy") {
                val cmb = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val data: ClipData = ClipData.newPlainText("Label", it)
                cmb?.setPrimaryClip(data)
                ToastUtil.showToastText(context, "手机号已复制")
            }
        })
        // Observed with the activity as lifecycle owner, so the registration outlives this
        // fragment's view. A true value collapses the top panel.
        HHZEventBus.observeKeyClassWith("designer_and_company_virtual_phone_close_decoration_top_dialog", Boolean::class.java).observe(
            requireActivity()
        ) {
            if (it) {
                closeDecoration()
            }
        }
        // Scrolls to the last message after a 100 ms post on the list view. The posted Int value
        // is not used.
        HHZEventBus.observeKeyClassWith("notify_im_recycle_view_scroll_to_last", Int::class.java).observe(this) {
            messageList.postDelayed({
                messageList.smoothScrollToPosition(mMessageList.size - 1)
            }, 100)

        }
        // Receives a phone number, creating an empty DecorationInfo when none is loaded yet, and
        // sends it as a decoration card. This also stores the object back into decorationInfo.
        HHZEventBus.observeKeyClassWith("designer_notify_to_im_send_phone", String::class.java).observe(this) {
            if (decorationInfo == null) {
                decorationInfo = DecorationInfo()
            }
            decorationInfo?.phone = it
            sendDecorationMessage(decorationInfo)
        }
        // Forwards non-null expiry values to the event-bus key. Only the observer registered in
        // the virtualSwitchResult subscriber turns those posts into notifyExpireTime calls, so
        // before a copy or call result in this view they refresh nothing.
        decorationVirtualPhoneViewModel.expireTimeLiveData.observe(viewLifecycleOwner) {
            it?.let { HHZEventBus.observeKeyWith("im_virtual_phone_expire_time_notice").post(it) }
        }

        // An empty list is ignored, so the add hint stays visible and earlier replies remain.
        frequentlyReplyListViewModel.frequentlyReplyListLiveData.observeSafely(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                tvAnswerAdd.visibility = View.GONE
                frequentlyReplies.clear()
                frequentlyReplies.addAll(it)
                quickAnswerAdapter?.notifyDataSetChanged()
            }
        }
        // A loaded decoration detail replaces decorationInfo and refills the panel. The cast
        // assumes the payload is a DecorationInfo.
        compositeDisposable.add(chatViewModel.decorationInfoResult.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .subscribe(
                SafeConsumer<ApiModel<*>>({ listApiModel ->
                    decorationInfo = listApiModel.data as DecorationInfo
                    initDecoration(decorationInfo)
                }, SafeConsumer.wrapErrorConsumer { chatViewModel.reportError(it) })
            ))

        //判断虚拟手机号
        compositeDisposable.add(chatViewModel.virtualSwitchResult.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .subscribe(
                SafeConsumer<ApiModel<*>>({ listApiModel ->
                    if ((needVirtualCardFromFlag == "copy" || needVirtualCardFromFlag == "call") && expireTimeObserverOwner !== viewLifecycleOwner) {
                        expireTimeObserverOwner = viewLifecycleOwner
                        // After the first copy or call result in this view, one observer of the
                        // expire-time key is tied to the view lifecycle, so later expiry posts
                        // from expireTimeLiveData refresh the label.
                        HHZEventBus.observeKeyWith("im_virtual_phone_expire_time_notice").observe(viewLifecycleOwner) {
                            notifyExpireTime(it as? String)
                        }
                    }
                    when (needVirtualCardFromFlag) {
                        "text_with_phone" -> {
                            toVirtualDialog(listApiModel as ApiModel<VirtualSwitchInfoEntity>, "continue_to_call3")
                        }
                        "text_with_phone_reply" -> {
                            toVirtualDialog(listApiModel as ApiModel<VirtualSwitchInfoEntity>, "continue_to_call2")
                        }
                        "call" -> {
                            // A null virtualSwitch yields null from toInt(), fails the comparison
                            // and dials the customer's number directly.
                            if ((listApiModel.data as VirtualSwitchInfoEntity).virtualSwitch?.toInt() == 1) {
                                val phone = (listApiModel.data as VirtualSwitchInfoEntity).phone
                                val realSwitchPhone = HHZJNILibUtils.decryptPhone(phone, SignatureUtils.getSignatureKey(JApplication.getInstance().applicationContext))

                                // Identity flag 2 is sent for a designer user and 3 for any other
                                // user. The dialog receives the switch number first and the
                                // customer number second.
                                val dialog = VirtualPhoneModifyDialog.newInstance(
                                    realSwitchPhone,
                                    needVirtualCardPhone,
                                    this.toUid,
                                    if (currentUserType() == UserType.DESIGNER) 2 else 3,
                                    "continue_to_call1",
                                    (listApiModel.data as VirtualSwitchInfoEntity).officialPhoneName
                                )
                                dialog.showNow(
                                    requireActivity().supportFragmentManager,
                                    VirtualPhoneModifyDialog::class.java.simpleName
                                )
                            } else {
                                callPhone(needVirtualCardPhone)
                            }
                        }
                        "copy" -> {
                            if ((listApiModel.data as VirtualSwitchInfoEntity).virtualSwitch?.toInt() == 1) {
                                val realSwitchPhone = HHZJNILibUtils.decryptPhone((listApiModel.data as VirtualSwitchInfoEntity).phone, SignatureUtils.getSignatureKey(JApplication.getInstance().applicationContext))
                                // These fields are stored as they stand for the later
                                // createVirtualPhone or fetchVirtualPhone call: userPhone takes
                                // the customer number, companyId the decrypted switch number, and
                                // requirementId the official phone name. Their result arrives
                                // through virtualPhoneLiveData, whose observer copies it to the
                                // clipboard.
                                decorationVirtualPhoneViewModel.orderUid = toUid
                                if (hasPermission("user_permission_im_decoration_card_show_contact_information")) {
                                    decorationVirtualPhoneViewModel.userPhone = needVirtualCardPhone
                                    decorationVirtualPhoneViewModel.companyId = realSwitchPhone
                                    decorationVirtualPhoneViewModel.requirementId = (listApiModel.data as VirtualSwitchInfoEntity).officialPhoneName
                                }
                                // When the server asks to offer more numbers, the choice dialog
                                // takes over and no number is created or fetched here. Otherwise a
                                // designer creates a number, a company fetches one, and any other
                                // user type gets nothing.
                                if ((listApiModel.data as VirtualSwitchInfoEntity).showAlertMorePhone) {
                                    val bundle = Bundle()
                                    bundle.putString("business_phone", realSwitchPhone)
                                    bundle.putString("user_phone", needVirtualCardPhone)
                                    bundle.putString("to_uid", toUid)
                                    bundle.putString("official_phone_name", (listApiModel.data as VirtualSwitchInfoEntity).officialPhoneName)
                                    bundle.putInt("identity_flag", if (currentUserType() == UserType.DESIGNER) 2 else 3)
                                    val dialog = VirtualChooseDialogFragment.getInstance(2, bundle)
                                    dialog.showNow(requireActivity().supportFragmentManager, VirtualChooseDialogFragment::class.java.simpleName)
                                } else if (currentUserType() == UserType.DESIGNER) {
                                    decorationVirtualPhoneViewModel.createVirtualPhone()
                                } else if (currentUserType() == UserType.DECORATION_COMPANY) {
                                    decorationVirtualPhoneViewModel.fetchVirtualPhone()
                                }
                            } else {
                                copyPhone(needVirtualCardPhone)
                            }
                        }
                    }
                }, SafeConsumer.wrapErrorConsumer { chatViewModel.reportError(it) })
            ))

        // Applies a confirmed feedback update. Positive replyStatus and acceptReason values, and
        // the other reason, are copied into the current user's status so that showDesignerDialog
        // sees them on back. The card's JSON is then written into the stored message. Flag 1
        // refreshes the card, flag 2 deletes it from the database and the list, and flag 0 does
        // neither.
        compositeDisposable.add(chatViewModel.actionResult.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .subscribe(
                SafeConsumer<Pair<*, *>>({
                    consultQuestionExtCard?.apply {
                        if (replyStatus > 0) imUserCheckInfo?.currentUserStatus?.reply_status = replyStatus
                        if (acceptReason > 0) imUserCheckInfo?.currentUserStatus?.accept_reason = acceptReason
                        imUserCheckInfo?.currentUserStatus?.other_reason = otherReason
                    }
                    val mCurrentMessage = mMessageList[notifyConsultQuestionPosition]
                    mCurrentMessage.messageBody.ext?.data = GsonFactory.getSingletonGson().toJson(consultQuestionExtCard)
                    when (notifyConsultQuestionNotifyFlag) {
                        1 -> {
                            mAdapter.notifyItemChanged(notifyConsultQuestionPosition)
                            messageList.scrollToPosition(mMessageList.size)
                        }
                        2 -> {
                            IMDaoRepo.getInstance().delete(mMessageList[notifyConsultQuestionPosition])
                            mMessageList.removeAt(notifyConsultQuestionPosition)
                            mAdapter.notifyItemRemoved(notifyConsultQuestionPosition)
                            ToastUtil.showToastText(activity, "已提交，感谢反馈！")
                        }
                    }
                    // Reset so that a later action result does not repeat the refresh or the
                    // removal.
                    notifyConsultQuestionNotifyFlag = 0
                }, SafeConsumer.wrapErrorConsumer { chatViewModel.reportError(it) })
            ))

        // Keeps the recommended designers for the back-press dialog.
        compositeDisposable.add(chatViewModel.designEntranceResult.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .subscribe(
                SafeConsumer<ApiModel<*>>({ listApiModel ->
                    recommendDesigners = (listApiModel.data as DesignEntrance).recommend_designers
                }, SafeConsumer.wrapErrorConsumer { chatViewModel.reportError(it) })
            ))
        //快速问题相关
        compositeDisposable.add(chatViewModel.quickQuestionResult
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(SafeConsumer<ApiModel<*>>({ listApiModel ->
                val list = (listApiModel.data as QuickQuestionEntity).list
                if (list?.isNullOrEmpty() == false) {
                    llQuickQuestion.visibility = View.VISIBLE
                    val layoutManager = WrapContentLinearLayoutManager(activity)
                    layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                    rvQuickQuestion.layoutManager = layoutManager
                    rvQuickQuestion.adapter = ChatQuickQuestionAdapter(
                        rvQuickReply.context,
                        (listApiModel.data as QuickQuestionEntity),
                        quickQuestionListener
                    )
                } else {
                    llQuickQuestion.visibility = View.GONE
                }
            }, SafeConsumer.wrapErrorConsumer { chatViewModel.reportError(it) })))

    }

    /**
     * Dials the customer's number when the switch is not 1. Otherwise identity is 2 when the peer
     * is a designer and 3 in all other cases. When the peer is neither, only a designer or company
     * user gets the dialog, with (switch number, customer number). For a designer or company peer
     * the first two arguments swap to (customer number, switch number).
     */
    private fun toVirtualDialog(listApiModel: ApiModel<VirtualSwitchInfoEntity>, from: String) {
        if (listApiModel.data.virtualSwitch != 1) {
            callPhone(needVirtualCardPhone)
        } else {
            val realSwitchPhone = HHZJNILibUtils.decryptPhone(listApiModel.data.phone, SignatureUtils.getSignatureKey(JApplication.getInstance().applicationContext))
            val identityFlag = if (toUserisDesigner) 2 else 3
            if (!toUserisDecoCompany && !toUserisDesigner) {
                if (currentUserType() == UserType.DESIGNER || currentUserType() == UserType.DECORATION_COMPANY) {
                    VirtualPhoneModifyDialog.newInstance(realSwitchPhone, needVirtualCardPhone, toUid, identityFlag, from)
                        .showNow(requireActivity().supportFragmentManager, VirtualPhoneModifyDialog::class.java.simpleName)
                }
            } else {
                VirtualPhoneModifyDialog.newInstance(needVirtualCardPhone, realSwitchPhone, toUid, identityFlag, from)
                    .showNow(requireActivity().supportFragmentManager, VirtualPhoneModifyDialog::class.java.simpleName)
            }
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed. Nothing happens when the fragment has no context.
     */
    private fun callPhone(needCall: String) {
        //原生拨打
        val intent = Intent().apply {
            action = Intent.ACTION_DIAL
            data = Uri.parse("tel:$needCall")
        }
        context?.startActivity(intent)
    }

    /**
     * Copies the plain number to the clipboard and confirms with a toast.
     */
    private fun copyPhone(phoneTemp: String) {
        val cmb = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val data: ClipData = ClipData.newPlainText("Label", phoneTemp)
        cmb?.setPrimaryClip(data)
        ToastUtil.showToastText(context, "手机号已复制")
    }

    //关闭装修卡片
    private fun closeDecoration() {
        isOpen = false
        mAnimatorOpenSet.cancel()

        viewShadow.visibility = View.GONE

        val animatorY = ObjectAnimator.ofFloat(rlDecoration, "translationY", rlDecoration.y, (-rlDecoration.height).toFloat())
        animatorY.duration = 250
        val rotateAnimator = ObjectAnimator.ofFloat(ibTriangle, "rotation", -180f, 0f)
        rotateAnimator.duration = 250
        mAnimatorClosedSet = AnimatorSet()
        mAnimatorClosedSet.play(animatorY).with(rotateAnimator)
        mAnimatorClosedSet.start()
    }

    /**
     * Decides what back does for a designer user. With reply_status 0 and accept_reason 0 it
     * queries the peer's TIP messages and shows the leave-confirmation dialog only if one has ext
     * type 111. A failed or empty query closes the screen. Status 2 with reason 0 shows the dialog
     * directly, and every other combination closes the screen.
     */
    private fun showDesignerDialog() {
        if (imUserCheckInfo?.currentUserStatus?.reply_status == 0 && imUserCheckInfo?.currentUserStatus?.accept_reason == 0) {
            Client.getInstance().queryMessagesAsync(toUid, Message.Type.TIP, object : IMDaoRepo.DbCallBack<Message> {
                override fun onSuccess(t: MutableList<Message>) {
                    val temp = ArrayList<Message>()
                    t.forEach { message ->
                        if (message.messageBody.ext?.type == 111) {
                            temp.add(message)
                        }
                    }
                    if (temp.isNotEmpty()) showConsultQustionDialog() else this@NewChatFragment.activity?.finish()
                }

                override fun onFailed() {
                    this@NewChatFragment.activity?.finish()
                }

                override fun onNotification(isEmpty: Boolean) {
                    this@NewChatFragment.activity?.finish()
                }
            })
        } else if (imUserCheckInfo?.currentUserStatus?.reply_status == 2 && imUserCheckInfo?.currentUserStatus?.accept_reason == 0) {
            this@NewChatFragment.showConsultQustionDialog()
        } else this@NewChatFragment.activity?.finish()
    }

    /**
     * With a designer peer the owner's decoration entry and quick questions of kind 0 show; with a
     * company peer the same with kind 1. Any other peer gets the reply bar and the one-time guide.
     * The quick-reply row is hidden in all three cases.
     */
    override fun initBottom() {
        super.initBottom()

        if (toUserisDesigner) {
            //业主和设计师的聊天界面
            rvQuickReply.visibility = View.GONE
            llAnswer.visibility = View.GONE
            llDecoration.visibility = View.VISIBLE
            llQuickQuestion.visibility = View.VISIBLE
            chatViewModel.loadQuickQuestions(0)
        } else if (toUserisDecoCompany) {
            rvQuickReply.visibility = View.GONE
            //业主和装修公司的聊天界面
            llAnswer.visibility = View.GONE
            llDecoration.visibility = View.VISIBLE
            llQuickQuestion.visibility = View.VISIBLE
            chatViewModel.loadQuickQuestions(1)
        } else {
            llDecoration.visibility = View.GONE
            llAnswer.visibility = View.VISIBLE
            rvQuickReply.visibility = View.GONE
            llQuickQuestion.visibility = View.GONE
            initQuickAnswer()
            initGuide()
        }

        // Uses the decoration passed in the arguments when present; otherwise it requests one and
        // lets decorationInfoResult fill the panel later.
        decorationInfo?.let {
            initDecoration(it)
        } ?: run {
            setUserDecoration()
        }
        initCommodity()
        ivAnswer.setOnClickListener(this)
        llDecoration.setOnClickListener(this)
    }

    /**
     * Sets up the horizontal bar of saved replies. A tap without a tag is ignored. Non-empty
     * content is sent as text. Otherwise op 0 explains that contact details must be added, and any
     * other op reports empty content.
     */
    private fun initQuickAnswer() {
        val mContext = rvAnswer.context
        val sendClickListener = View.OnClickListener { v ->
            if (v.getTag(R.id.tag_item) == null) return@OnClickListener
            val info = v.getTag(R.id.tag_item) as FrequentlyReplyInfo
            when {
                !info.content.isNullOrEmpty() -> {
                    sendTextMessage(info.content, toUid!!)
                }
                info.op == 0 -> {
                    ToastUtil.showToastText(rvAnswer.context, "发送失败，请添加联系方式")
                }
                else -> {
                    ToastUtil.showToastText(rvAnswer.context, "回复内容为空，发送失败")
                }
            }
        }
        quickAnswerAdapter = DesignerQuickAnswerListAdapter(mContext, frequentlyReplies, sendClickListener)
        val linearLayoutManager = WrapContentLinearLayoutManager(rvAnswer.context, LinearLayoutManager.HORIZONTAL, false)
        rvAnswer.layoutManager = linearLayoutManager
        rvAnswer.adapter = quickAnswerAdapter
    }

    /**
     * Shows the quick-answer guide until it is tapped once. The tap stores false under
     * KEY_SHOW_QUICK_ANSWER_GUIDE, so later visits skip it.
     */
    private fun initGuide() {
        val isGuide = SpUtils.getBoolean(context, AppConstants.KEY_SHOW_QUICK_ANSWER_GUIDE, true)
        if (isGuide) {
            rlDesignerGuide.visibility = View.VISIBLE
            ivGuide.setImageResource(R.mipmap.ic_im_guide_designer_quick_answer)
            rlDesignerGuide.setOnClickListener {
                rlDesignerGuide.visibility = View.GONE
                SpUtils.putBoolean(context, AppConstants.KEY_SHOW_QUICK_ANSWER_GUIDE, false)
            }
        }
    }

    /**
     * The adapter receives decorationInfo as it is at this moment, together with this fragment's
     * handlers for feedback, virtual-phone requests and decoration edits.
     */
    override fun initList() {
        swipeRefresh.setOnRefreshListener(this)
        swipeRefresh.setColorSchemeResources(R.color.main_blue_color)
        //初始化recyclerview
        layoutManager = WrapContentLinearLayoutManager(context)
        messageList.layoutManager = layoutManager
        mAdapter = ChatAdapter(messageList.context,
            mMessageList,
            toUserInfo,
            decorationInfo,
            imUserCheckInfo,
            userItemClickListener,
            onDesignerSurveyClickListener,
            longItemClickListenter,
            costomItemClickListener,
            resendItemClickListener,
            saveAcceptReasonClickListener,
            requestHaveVirtualPhoneListener,
            editDecorationListener)
        messageList.adapter = mAdapter
        // Any touch on the list hides the keyboard and the plug panel and collapses the top panel.
        // Returning false lets the list still scroll and handle taps.
        messageList.setOnTouchListener { _, _ ->
            //隐藏软键盘
            KeyboardUtils.hideKeyboard(messageList.context)
            //隐藏 plug
            llPlug.visibility = View.GONE
            if (isOpen) {
                closeDecoration()
            }
            return@setOnTouchListener false
        }

    }

    /**
     * Called with true when the peer is tied to a decoration service. It shows the safety card,
     * hides the attention banner, pushes the list down to 164 dp and picks the company or designer
     * head image by peer type. With false the views keep their state, and the card's three buttons
     * are wired in both cases.
     */
    fun initTopTips(hasData: Boolean) {
        if (hasData) {
            clCardHeadTi.visibility = View.VISIBLE
            rlAttention.visibility = View.GONE

            val nparams = swipeRefresh.layoutParams as RelativeLayout.LayoutParams
            nparams.topMargin = DisplayUtils.dipToPxSystem(164f)
            if (toUserisDecoCompany) {
                ivFriendHead.setBackgroundResource(R.mipmap.ic_decorate_safe_head_company)
            } else {
                ivFriendHead.setBackgroundResource(R.mipmap.ic_decorate_safe_head_designer)
            }
        }
        ivFriendMore.setOnClickListener(this)
        ivFriendClose.setOnClickListener(this)
        ivFriendOpen.setOnClickListener(this)
    }

    lateinit var clCardHeadTi: ConstraintLayout
    lateinit var llTips: LinearLayout
    lateinit var tvTips: TextView
    lateinit var ivFriendHead: ImageView
    lateinit var ivFriendOpen: ImageView
    lateinit var ivFriendClose: ImageView
    lateinit var ivFriendMore: TextView
    lateinit var connectLayout: ConstraintLayout
    lateinit var phoneExpireTime: TextView

    /**
     * Routes taps from the shared views after the base class has handled them.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            // Closing the safety card pulls the list's top margin back to 44 dp.
            R.id.iv_close -> {
                clCardHeadTi.visibility = View.GONE
                val nParams = swipeRefresh.layoutParams as RelativeLayout.LayoutParams
                nParams.topMargin = DisplayUtils.dipToPxSystem(44f)
            }
            R.id.iv_more -> {

                ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickUrl("im_page", AppConstants.getDecorationOrganizationIntroduceUrl())

                RouteNavigator.openWebPage(
                    "im_page",
                    AppConstants.getDecorationOrganizationIntroduceUrl())
            }
            // Logs the click and opens the mini program with a fixed id and page path.
            R.id.iv_open -> {
                ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickUrl("im_page", "pages/referral-officer/index?url=https%3A%2F%2Fimg.app.example%2FOp-imageShow%2F3a26720v91oc0sq00s3p102%3Fiv%3D1")
                val entity = MiniProgramEntity()
                entity.id = "MINI_PROGRAM_ORIGINAL_ID"
                entity.path = "pages/referral-officer/index?url=https%3A%2F%2Fimg.app.example%2FOp-imageShow%2F3a26720v91oc0sq00s3p102%3Fiv%3D1"
                MiniProgramLauncher.launchMiniProgram(entity)
            }
            // With a designer or company peer this opens their profile. Otherwise it toggles the
            // decoration panel, but only when a decoration is loaded. Users with the
            // decoration-message permission also need the peer's is_send_deco_info to be 1.
            R.id.tvUserName, R.id.ibTriangle -> {
                if (toUserisDesigner || toUserisDecoCompany) {
                    RouteNavigator.openUserCenterWithParams(toUserInfo?.uid, "", null, null, null)
                } else {
                    ApiProxyFactory.getProxy(GioApi::class.java).clickEvent("link", "im_top_card", "im_page")
                    if (hasPermission("user_permission_im_show_decoration_message")) {
                        if (imUserCheckInfo != null && imUserCheckInfo?.toUserStatus?.is_send_deco_info == 1) {
                            decorationInfo?.let {
                                showDecoration()
                            }
                        }
                    } else {
                        decorationInfo?.let {
                            showDecoration()
                        }
                    }
                }
            }
            R.id.ivAnswer, R.id.tvAnswerAdd -> {
                AnalysisProxyFactory.create3(AnalysisAPI::class.java).iconClick("im_regular_reply_icon")
                RouteNavigator.openFrequentlyReplyList("", activity)
            }
            // Opens the editor with the same request code as editDecorationListener and closes the
            // plug panel.
            R.id.llDecoration -> {
                RouteNavigator.openDecorationInfoChat(requireActivity().javaClass.simpleName,
                    activity,
                    toUserInfo,
                    decorationInfo,
                    REQUEST_CODE_DECORATION, 1)
                llPlug.visibility = View.GONE
            }
            //打电话
            R.id.connect_layout -> {
                ApiProxyFactory.getProxy(GioApi::class.java).trackUserObjectIdEvent("hhzchat_call", currentUserUid(), toUid)
                val phoneTemp = HHZJNILibUtils.decryptPhone(decorationInfo?.crypt_phone, SignatureUtils.getSignatureKey(JApplication.getInstance().applicationContext))
                if (hasPermission("user_permission_im_decoration_card_show_contact_information")) {
                    needVirtualCardPhone = phoneTemp
                    needVirtualCardFromFlag = "call"
                    chatViewModel.loadVirtualSwitchInfo(toUid, needVirtualCardPhone, "", "", true)
                } else {
                    callPhone(phoneTemp)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Binds every view after the base view setup. The safety card starts hidden until the
     * virtual-phone info reports a tie of "1".
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvQuickReply = view.findViewById(R.id.rvQuickReply)
        rvQuickQuestion = view.findViewById(R.id.quick_question)
        llQuickQuestion = view.findViewById(R.id.ll_quick_question)
        rlDesignerGuide = view.findViewById(R.id.rlDesignerGuide)
        ivGuide = view.findViewById(R.id.ivGuide)
        //标题区域
        ibTriangle = view.findViewById(R.id.ibTriangle)
        tvReplyTime = view.findViewById(R.id.tvReplyTime)
        //装修弹窗
        rlDecorationDialog = view.findViewById(R.id.rlDecorationDialog)
        tvDecorationDialogTopLayout = view.findViewById(R.id.tvDecorationDialogTopLayout)
        ivDecorationDialogClose = view.findViewById(R.id.ivDecorationDialogClose)
        viewShadow = view.findViewById(R.id.viewShadow)
        tvDecorationDialogEdit = view.findViewById(R.id.tvDecorationDialogEdit)
        tvDecorationDialogTitle = view.findViewById(R.id.tvDecorationDialogTitle)
        rlDecoration = view.findViewById(R.id.rlDecoration)
        ivCall = view.findViewById(R.id.ivCall)
        tvCall = view.findViewById(R.id.tvCall)
        tvEndTime = view.findViewById(R.id.tvEndTime)
        tvCity = view.findViewById(R.id.tvCity)
        tvDecorationDialogDec = view.findViewById(R.id.tvDecorationDialogDec)
        tvDecorationDialogPhone = view.findViewById(R.id.tvDecorationDialogPhone)
        tvDecorationDialogWX = view.findViewById(R.id.tvDecorationDialogWX)
        tvDecorationDialogSend = view.findViewById(R.id.tvDecorationDialogSend)
        tvTitle = view.findViewById(R.id.tvTitle)
        tvHouseArea = view.findViewById(R.id.tvHouseArea)
        tvHouseState = view.findViewById(R.id.tvHouseState)
        tvMoney = view.findViewById(R.id.tvMoney)
        trPhone = view.findViewById(R.id.contact_layout)
        tvPhone = view.findViewById(R.id.tvPhone)
        tvWX = view.findViewById(R.id.tvWX)
        btnCopyWX = view.findViewById(R.id.btn_copy_wx)
        btnCopyPhone = view.findViewById(R.id.btn_copy_phone)
        wxLayout = view.findViewById(R.id.wx_layout)

        rlAttention = view.findViewById(R.id.rlAttention)
        guide_tv = view.findViewById(R.id.guide_tv)
        ivCloseAttention = view.findViewById(R.id.ivCloseAttention)

        llAnswer = view.findViewById(R.id.llAnswer)
        tvAnswerAdd = view.findViewById(R.id.tvAnswerAdd)
        llDecoration = view.findViewById(R.id.llDecoration)
        ivAnswer = view.findViewById(R.id.ivAnswer)
        rvAnswer = view.findViewById(R.id.rvAnswer)

        commodityPic = view.findViewById(R.id.commodity_pic)
        commodityClose = view.findViewById(R.id.commodity_close)
        commodityTitle = view.findViewById(R.id.commodity_title)
        commodityDescPrice = view.findViewById(R.id.commodity_desc_price)
        commodityDescTime = view.findViewById(R.id.commodity_desc_time)
        btnSendCommodityLink = view.findViewById(R.id.btn_send_commodity_link)
        bottomLine = view.findViewById(R.id.bottom_line)
        phoneExpireTime = view.findViewById(R.id.phone_expire_time)
        connectLayout = view.findViewById(R.id.connect_layout)
        btnCopyPhoneLine = view.findViewById(R.id.line1)
        ivFriendHead = view.findViewById(R.id.iv_head)
        ivFriendOpen = view.findViewById(R.id.iv_open)
        ivFriendClose = view.findViewById(R.id.iv_close)
        ivFriendMore = view.findViewById(R.id.iv_more)
        clCardHeadTi = view.findViewById(R.id.clCardHeadTi)
        clCardHeadTi.visibility = View.GONE
        llTips = view.findViewById(R.id.ll_tips)
        tvTips = view.findViewById(R.id.tvTips)

    }

    /**
     * The value read here is discarded, so any effect comes from the getter of
     * frequentlyReplyList. Results reach the screen through frequentlyReplyListLiveData.
     */
    override fun onResume() {
        super.onResume()
        frequentlyReplyListViewModel.frequentlyReplyList
    }

    /**
     * Runs before each outgoing message. It drops a trailing question card and hides the commodity
     * bar.
     */
    override fun onSendMessageBefore() {
        super.onSendMessageBefore()
        removeQuestionCard()
        removeCommodityView()
    }

    private fun removeCommodityView() {
        commodityLayout.visibility = View.GONE
        bottomLine.visibility = View.VISIBLE
    }

    /**
     * Looks only at the newest message. A type 23 card is removed from the list, and a per-peer
     * flag is stored so setUpView does not add the card again. The adapter is not notified here.
     */
    private fun removeQuestionCard() {
        if (mMessageList.size > 0) {
            val message = mMessageList[mMessageList.size - 1]
            var isQuestionMessage = false
            message.messageBody?.ext?.apply {
                if (type == 23) {
                    isQuestionMessage = true
                }
            }
            if (isQuestionMessage) {
                mMessageList.remove(message)
                SpUtils.putBoolean(JApplication.getInstance().appContext, AppConstants.KEY_QUESTION_CARD_DELETED + toUserInfo?.uid, true)
            }
        }
    }


    /**
     * Requests a decoration only when none is loaded. With a designer or company peer the current
     * user is the owner, so their own decoration is loaded; otherwise the peer's is.
     */
    private fun setUserDecoration() {
        if (decorationInfo == null) {
            if (toUserisDesigner || toUserisDecoCompany) {
                chatViewModel.loadDecorationDetail(currentUserUid())
            } else {
                chatViewModel.loadDecorationDetail(toUserInfo?.uid)
            }
        }
    }

    /**
     * 发送装修卡片
     */
    fun sendDecorationMessage(decorationInfo: DecorationInfo?) {
        if (decorationInfo == null) return
        this.decorationInfo = decorationInfo
        isShowRecommendDesignersListDialog = false
        val message = Message.createTxtSendMessage("[装修信息]", toUid)
        message.messageBody.ext?.apply {
            this.data = gson.toJson(decorationInfo)
        }
        message.messageBody.ext?.apply {
            this.type = ImCostomInfo.TYPE_COSTOM_DOCORATION
        }

        if (toUserisDecoCompany) {
            chatViewModel.markAsRead(toUid)
        }
        sendMessage(message)
    }


    /**
     * Decoration cards go through sendDecorationMessage so the field and flags update; every other
     * type goes to the base sender.
     */
    override fun sendHhzCostomMessage(costomInfo: ImCostomInfo) {
        if (costomInfo.type == ImCostomInfo.TYPE_COSTOM_DOCORATION) {
            sendDecorationMessage(costomInfo.decorationInfo)
        } else {
            sendCostomMessage(costomInfo)
        }

    }

    /**
     * Picks at most one greeting for a first conversation, and only when the peer is a designer or
     * company, both peer and check info exist, and send_message is 0. The decoration's flags are
     * tested in order and the first true one wins. Deferred messages are posted 150 ms later and
     * stay out of the database.
     */
    override fun setUpView() {
        super.setUpView()
        setUserDecoration()
        if (toUserInfo == null || imUserCheckInfo == null || (!toUserisDecoCompany && !toUserisDesigner)) return
        if (imUserCheckInfo?.currentUserStatus?.send_message == 0) {
            decorationInfo?.let { decorationInfo ->
                when {
                    // Shows a fake welcome line and then opens the confirm-before-send decoration
                    // dialog.
                    decorationInfo.isShowSendDialog -> {
                        //一开始的弹窗
                        val mean1 = Message.createFakeTxtReceiveMessage("很高兴为你服务，为了更好地帮助你设计新家，请问你的房屋信息是?", toUid)
                        mean1.messageBody.ext?.type = 1
                        view?.postDelayed({
                            sendFakeMessageNotInBD(mean1)
                            showSendDecorantionView(this.decorationInfo!!)
                        }, 150)

                    }
                    decorationInfo.isShowDesignerSystemMessage -> {
                        val designerSystemMessage = Message.createFakeTxtReceiveMessage("为了更好地帮助你设计新家，请告诉设计师你的房屋面积，所在地，预算等，或点击右下角+号，选择「我的装修信息」发送～", toUid)
                        designerSystemMessage.messageBody.ext?.type = 20
                        view?.postDelayed({
                            sendFakeMessageNotInBD(designerSystemMessage)
                        }, 150)
                    }
                    // A card deleted for this peer, or dismissed through a tap on one of its
                    // items, is never shown again.
                    decorationInfo.isShowGreetingsSystemMessage -> {
                        // skip when the question card was deleted before, for this user or for all
                        val hasManuallyDelete = SpUtils.getBoolean(JApplication.getInstance().appContext, AppConstants.KEY_QUESTION_CARD_DELETED + toUserInfo?.uid, false)

                        val hasManuallyDeleteAll = SpUtils.getBoolean(JApplication.getInstance().appContext, AppConstants.KEY_QUESTION_CARD_DELETED, false)
                        if (hasManuallyDeleteAll) return

                        if (hasManuallyDelete) return

                        //设置意见卡片
                        mAdapter.setQuestionListClickListener(onQuestionListClick)
                        // The card is message type 23, and its data is the decoration's
                        // questionList rewritten by JSONArray. removeQuestionCard and
                        // onQuestionListClick recognise it by that type.
                        val jsonArray = JSONArray(this.decorationInfo?.questionList)
                        val cardMessage = Message.createFakeTxtReceiveMessage("", toUid)
                        cardMessage.messageBody.ext?.apply {
                            this.type = 23
                        }
                        cardMessage.messageBody.ext?.apply {
                            this.data = jsonArray.toString()
                        }
                        view?.postDelayed({
                            sendFakeMessageNotInBD(cardMessage)
                        }, 150)
                    }
                    // Sends a real greeting text, not a fake one, to the designer on first
                    // contact.
                    decorationInfo.isShowFirstSendToDesigner -> {
                        //设计师首次咨询，发送一条文字消息
                        val greetMessage = Message.createTxtSendMessage("你好，很喜欢你的案例，期待与你详细聊聊", toUid)
                        greetMessage.messageBody?.ext?.type = 1
                        view?.postDelayed({
                            sendMessage(greetMessage)
                        }, 150)
                    }
                    // Shown at once, not deferred, so the user can bind and verify a phone number
                    // first.
                    decorationInfo.isShowPhoneDialog -> {
                        //是否需要验证手机号
                        VerifyPhoneBindDialog.newInstance(decorationInfo).showNow(childFragmentManager, "")
                    }
                    else -> {
                        sendFirstDecorantionInfo()
                    }
                }
            }
        }
    }

    /**
     * isShowRecommendDesignersListDialog starts true. The recommendation dialog therefore appears
     * on back only after a decoration card has been sent in this session, and only once, for a
     * designer peer with recommendations. Otherwise a designer user gets showDesignerDialog and
     * any other user closes the activity.
     */
    override fun onBackPressed() {
        if (activity != null) {
            if ("2" == toUserInfo?.type && !isShowRecommendDesignersListDialog && recommendDesigners.isNotEmpty()) {
                isShowRecommendDesignersListDialog = true
                showRecommendDesignersListDialog()
            } else {
                if (currentUserType() == UserType.DESIGNER) {
                    showDesignerDialog()
                } else {
                    requireActivity().finish()
                }
            }
        }
    }

    private var recommendDesignersAdapter: RecommendDesignersAdapter? = null
    /**
     * True blocks the recommendation dialog. Only the two decoration-send paths set it false, and
     * showing the dialog sets it true again.
     */
    private var isShowRecommendDesignersListDialog = true
    /**
     * Lists the recommended designers with a toggle each. Publish clears designer_name and sends a
     * first decoration card to every selected designer. It logs the comma-joined uids, for example
     * "a,b,", then dismisses and runs onBackPressed again. The flag is already true by then, so
     * the second pass goes on to the designer check or closes the screen. With nothing selected,
     * publish does nothing.
     */
    private fun showRecommendDesignersListDialog() {
        val view = View.inflate(context, R.layout.dialog_chat_recdesign_notitle, null)
        val dialog = DialogUtil.showCenteredDialog(context, view)
        val rvUserList = view.findViewById<RecyclerView>(R.id.rvUserList)
        val ivClose = view.findViewById<View>(R.id.ivClose)
        val tvPublish = view.findViewById<View>(R.id.tvPublish)
        val layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        recommendDesignersAdapter = RecommendDesignersAdapter(view.context, recommendDesigners, onRecDesignersClickListener)
        rvUserList.layoutManager = layoutManager
        rvUserList.adapter = recommendDesignersAdapter
        ivClose.setOnClickListener {
            dialog.dismiss()
        }
        mTvPublish = tvPublish
        val sbSelectDesignersUid = StringBuffer()
        tvPublish.setOnClickListener {
            decorationInfo?.designer_name = null
            var isSend = false
            recommendDesigners.forEach { user ->
                if (user.isSelect) {
                    isSend = true
                    sbSelectDesignersUid.append(user.uid).append(",")
                    sendFirstDecorationInfoMessage(user.uid)
                    ApiProxyFactory.getProxy(GioApi::class.java).oneClickConsult(user.uid, "user", currentUserUid(), "oneclick")
                }
            }
            if (isSend) {
                ToastUtil.showToastText(view.context, "你的咨询发送成功，可在消息中心查看。")
                AnalysisProxyFactory.create3(AnalysisAPI::class.java).oneClickEvent("designer_im_oneclick")
                ApiProxyFactory.getProxy(GioApi::class.java).multiConsultClick("button_1for4", null, toUid, sbSelectDesignersUid.toString(), currentUserUid(), null)

                dialog.dismiss()
                onBackPressed()
            }
        }
        dialog.show()
    }

    /**
     * Sends the first decoration card to the current peer. It hides the confirm dialog, blocks the
     * recommendation dialog and reloads the session status.
     */
    fun sendFirstDecorantionInfo() {
        isShowRecommendDesignersListDialog = false
        rlDecorationDialog.visibility = View.GONE
        //标记一下,这里是第一次发送装修卡片了
        chatViewModel.loadSessionStatus(toUid)
        ApiProxyFactory.getProxy(GioApi::class.java).consultClick("designerIM_consult", toUserInfo?.uid, "user")
        sendFirstDecorationInfoMessage(toUid!!)
    }

    /**
     * 首次发送装修信息
     */
    private fun sendFirstDecorationInfoMessage(toUid: String) {
        val message = Message.createTxtSendMessage("[装修信息]", toUid)
        decorationInfo?.is_first = 1
        message.messageBody.ext?.apply {
            this.data = gson.toJson(decorationInfo)
        }
        message.messageBody.ext?.apply {
            this.type = ImCostomInfo.TYPE_COSTOM_DOCORATION
        }
        sendMessage(message)
        setInputMenuListener()
        if (!TextUtils.isEmpty(actFrom)) {
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).sendDecorationInfo(toUid, actFrom)
        }
        decorationInfo?.is_first = 0
    }

    //发送第一次装修卡片
    private fun showSendDecorantionView(decorationInfo: DecorationInfo) {
        ApiProxyFactory.getProxy(GioApi::class.java).trackEvent("page_designer_information_confirm")
        rlDecorationDialog.visibility = View.VISIBLE
        tvDecorationDialogTopLayout.visibility = if (this.decorationInfo?.isCanCloseDialog == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        ivDecorationDialogClose.setOnClickListener {
            rlDecorationDialog.visibility = View.GONE
        }
        // The empty listener makes the overlay clickable, so touches stop there and do not reach
        // the chat underneath.
        rlDecorationDialog.setOnClickListener { }

        tvDecorationDialogTitle.text = "${decorationInfo.budget}万元预算 ${decorationInfo.getTextFromInteger(decorationInfo.space)}平米"
        try {
            HHZAreaKit.getProvinceAndCityNameByCode(decorationInfo.area_code, true) { provinceName, cityName ->
                tvCity.text = "$provinceName $cityName"
            }
            // Without crypt_phone the plain phone field is masked; otherwise the decrypted number
            // is masked. The WeChat line shows only when an ID exists, and exceptions are printed,
            // leaving the views partly filled.
            if (decorationInfo.crypt_phone.isNullOrEmpty()) {
                tvDecorationDialogPhone.text = "手机号：${StringUtil.maskPhone(decorationInfo.phone)}"
            } else {
                val phoneTemp = decorationInfo.crypt_phone
                tvDecorationDialogPhone.text =
                    "手机号：${StringUtil.maskPhone(HHZJNILibUtils.decryptPhone(phoneTemp, SignatureUtils.getSignatureKey(JApplication.getInstance().applicationContext)))}"
            }
            if (!decorationInfo.wx.isNullOrEmpty()) {
                tvDecorationDialogWX.visibility = View.VISIBLE
                tvDecorationDialogWX.text = "微信号：${decorationInfo.wx}"
            } else {
                tvDecorationDialogWX.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //编辑装修信息卡片
        tvDecorationDialogEdit.setOnClickListener {
            RouteNavigator.openDecorationInfoChat(requireActivity().javaClass.simpleName,
                activity,
                toUserInfo,
                this@NewChatFragment.decorationInfo,
                REQUEST_CODE_DECORATION_FIRST, 1)
        }
        tvDecorationDialogSend.setOnClickListener {
            sendFirstDecorantionInfo()
            ApiProxyFactory.getProxy(GioApi::class.java).trackEvent("designer_information_confirm_click")
        }
    }

    /**
     * Cancels any running close animation and shows the panel and the shadow. The panel slides
     * from 44 dp minus its height down to 44 dp. For example, a height of 300 px with 44 dp equal
     * to 132 px runs from -168 to 132. The arrow turns from 0 to -180 degrees over the same 250
     * ms.
     */
    private fun openDecoration() {
        isOpen = true
        mAnimatorClosedSet.cancel()

        rlDecoration.visibility = View.VISIBLE
        //晕染效果
        viewShadow.visibility = View.VISIBLE

        val animatorY = ObjectAnimator.ofFloat(rlDecoration,
            "translationY",
            (DisplayUtils.dipToPxSystem(44F) - rlDecoration.height).toFloat(),
            DisplayUtils.dipToPxSystem(44F).toFloat())
        animatorY.duration = 250
        val rotateAnimator = ObjectAnimator.ofFloat(ibTriangle, "rotation", 0f, -180f)
        rotateAnimator.duration = 250
        mAnimatorOpenSet = AnimatorSet()
        mAnimatorOpenSet.play(animatorY).with(rotateAnimator)
        mAnimatorOpenSet.start()
    }

    /**
     * Both start as empty sets, so the first cancel in openDecoration or closeDecoration has
     * nothing to stop.
     */
    private var mAnimatorClosedSet = AnimatorSet()
    private var mAnimatorOpenSet = AnimatorSet()

    //展开收起点击事件
    private fun showDecoration() {
        if (isOpen) closeDecoration() else openDecoration()
    }


    /**
     * With the keyboard up the list jumps to the end and the quick-reply row and commodity bar
     * hide. With the keyboard down only the quick-reply row comes back.
     */
    override fun keyboardChange(isShowKeyboard: Boolean) {
        if (isShowKeyboard) {
            messageList.scrollToPosition(mMessageList.size)
            rvQuickReply.visibility = View.GONE
            commodityLayout.visibility = View.GONE
            bottomLine.visibility = View.VISIBLE
        } else {
            rvQuickReply.visibility = View.VISIBLE
        }
    }




    /**
     * Handles the question card. Picking a question sends it as text with ext type 1 and removes
     * the card.
     */
    private val onQuestionListClick: OnQuestionListClick = object : OnQuestionListClick {
        override fun onQuestionClick(question: String, message: Message, position: Int) {
            val creatMessage = Message.createTxtSendMessage(question, toUid)
            creatMessage.messageBody?.ext?.type = 1
            sendMessage(creatMessage)
            mMessageList.remove(message)
            mAdapter.notifyItemRemoved(position)
        }

        // Dismissing through an item removes the card and stores the flag without a peer suffix.
        // setUpView then skips question cards in every chat.
        override fun onQuestionItemClick(message: Message, position: Int) {
            mMessageList.remove(message)
            mAdapter.notifyItemRemoved(position)
            SpUtils.putBoolean(JApplication.getInstance().appContext, AppConstants.KEY_QUESTION_CARD_DELETED, true)
        }
    }

    //展示 服务地区弹窗
    private fun showServiceAreaDialog() {
        decorationInfo?.let {
            val view = View.inflate(context, R.layout.dialog_im_delete_serve_area, null)
            val tv_title = view.findViewById<TextView>(R.id.tv_title)
            val tv_content = view.findViewById<TextView>(R.id.tv_content)
            val cancel = view.findViewById<TextView>(R.id.cancel)
            val confirm = view.findViewById<TextView>(R.id.confirm)
            if (currentUserInfo().is_show_all == 1) {
                val dialog = DialogUtil.showTopDialog(context, view)
                tv_title.text = "是否去修改你的服务地区？"
                tv_content.text = "你的服务地区里设置了「全国」，为减少异地咨询，建议修改服务地区"
                cancel.text = "暂不修改"
                confirm.text = "去修改"
                cancel.setOnClickListener {
                    ApiProxyFactory.getProxy(GioApi::class.java).remoteConsultClick("yidizixun_zanbuxiugai",currentUserUid(),toUserInfo?.uid)
                    dialog.dismiss()
                }
                confirm.setOnClickListener {
                    ApiProxyFactory.getProxy(GioApi::class.java).remoteConsultClick("yidizixun_quxiugai",currentUserUid(),toUserInfo?.uid)

                    activity?.supportFragmentManager?.beginTransaction()?.let {
                        val chooseServiceAreaFragment = NewChooseServiceAreaFragment.newInstance(
                            false,
                            true,
                            true,
                            currentUserInfo().new_main_area,
                            currentUserInfo().new_other_area)
                        it.add(R.id.fl_content, chooseServiceAreaFragment)?.commit()

                    }
                    dialog.dismiss()
                }
                // The dialog stays open until one of its two buttons is pressed.
                dialog.setCanceledOnTouchOutside(false)
            } else if (currentUserInfo().new_other_area.isNotEmpty()) {
                HHZAreaKit.getArea(DefaultAreaDataType::class.java, false, ids = currentUserInfo().new_other_area) { _ ->
                }
            }
        }
    }

    /**
     * Shared between saveAcceptReasonClickListener and the actionResult subscriber. Together they
     * hold the card being edited, its index in mMessageList, and the flag: 1 refresh, 2 remove, 0
     * nothing pending.
     */
    private var consultQuestionExtCard: ConsultQuestionCardExt? = null
    private var notifyConsultQuestionPosition = 0
    private var notifyConsultQuestionNotifyFlag = 0 //通知方式


    /**
     * Asks a designer to confirm leaving with feedback unfinished. Continue only closes the
     * dialog, and exit closes the activity.
     */
    private fun showConsultQustionDialog() {
        AlertDialog.Builder(requireActivity(), R.style.HHZAlerDialogStyle)
            .setTitle(R.string.prompt)
            .setMessage("填写完整反馈有助于您获得精准的客户，确定退出吗？")
            .setPositiveButton("继续填写") { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .setNegativeButton("退出") { dialogInterface, _ ->
                dialogInterface.dismiss()
                this@NewChatFragment.activity?.finish()
            }.create().show()
    }


    companion object {
        const val ATTENTION = "show_attention"
        /**
         * The two request codes keep apart edits made from the panel or the card (4) and edits
         * made from the first-send dialog (14).
         */
        const val REQUEST_CODE_DECORATION = 4
        const val REQUEST_CODE_DECORATION_FIRST = 14
        const val TAG = "ChatFragment"
    }


}
