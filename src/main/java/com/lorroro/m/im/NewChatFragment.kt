/*
 * Runs a one-to-one chat screen that adds a decoration-info card, quick and frequent replies, a
 * recommended-designer picker and an exit survey to BaseChatFragment. bindViewModel subscribes to
 * the view-model streams, and each result is written into fields such as decorationInfo,
 * replyInfos, frequentlyReplies and recommendDesigners before the matching adapter or card is
 * refreshed. initData sets toUserisDesigner from the peer's type, and initBottom, initTop,
 * setUpView and onClick branch on it, so initData must run before them. A SpUtils flag keyed by
 * DESIGNER_SURVEY, toUid and the current uid, together with reply_status in imUserCheckInfo,
 * decides when the survey dialog appears on sending or leaving. isShowRecommendDesignersListDialog
 * limits the back-press designer picker to once per decoration send.
 */
package com.lorroro.m.im

import com.lorroro.m.utils.ToastUtil
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Pair
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.ChatQuickReplyInfo
import com.entity.DecorationInfo
import com.entity.DesignEntrance
import com.entity.FrequentlyReplyInfo
import com.entity.HZUserInfo
import com.entity.ImCostomInfo
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.base.utils.SpUtils
import com.lorroro.base.net.ApiModel
import com.lorroro.m.R
import com.lorroro.m.analysis.ChatStatService
import com.lorroro.m.app.JApplication
import com.lorroro.m.analysis.Analytics
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.viewholder.DesignerQuickAnswerListAdapter
import com.lorroro.m.router.ChatRouter
import com.lorroro.m.ui.userCenter.im.ChatQuickReplyAdapter
import com.lorroro.m.ui.userCenter.im.RecommendDesignersAdapter
import com.lorroro.m.ui.userCenter.im.frequentlyReply.FrequentlyReplyListViewModel
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.utils.DialogUtils
import com.lorroro.m.utils.LocationUtils
import com.lorroro.m.utils.PrefKeys
import com.lorroro.m.utils.RxLifecycleUtils
import com.lorroro.m.utils.SafeConsumer
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_chat.*

class NewChatFragment : BaseChatFragment() {
    companion object {
        const val TAG = "ChatFragment"
        /**
         * Key prefix joined with the peer's uid, so the notice can be dismissed per conversation;
         * it reads true until ivCloseAttention stores false.
         */
        const val ATTENTION = "show_attention"
        /**
         * Key prefix joined with toUid and the current uid. The flag reads true by default and is
         * set to false after a call, a copy, an op 0 quick answer or a survey answer, which stops
         * the survey from showing again for this pair.
         */
        const val DESIGNER_SURVEY = "show_designer_survey"

        /**
         * Passed to openDecorationEdit from the recommended-designer dialog; the llDecoration
         * click passes the literal 4, which is the same value.
         */
        const val REQUEST_CODE_DECORATION = 4
        /**
         * Used only by the edit button of the first-send confirmation view.
         */
        const val REQUEST_CODE_DECORATION_FIRST = 14
    }



    // Filled from the fragment arguments, from decorationInfoObservable or from
    // sendDecorationMessage. It feeds the card views and the call and copy actions, and it is
    // serialized as JSON into decoration messages.
    var decorationInfo: DecorationInfo? = null
    // True while the card panel is slid open; openDecoration and closeDecoration flip it, and any
    // touch on the message list closes an open card.
    private var isOpen: Boolean = false

    // Each open or close builds a new set and cancels the opposite one first, so a half-run slide
    // cannot keep moving the card the other way.
    private var mAnimatorOpenSet: AnimatorSet = AnimatorSet()
    private var mAnimatorClosedSet: AnimatorSet = AnimatorSet()

    // Set in initData when the peer's type is "2"; it picks which bottom bar, top bar and click
    // behaviour is used.
    private var toUserisDesigner: Boolean = false

    private var quickAnswerAdapter: DesignerQuickAnswerListAdapter? = null

    // Replaced as a whole by designEntranceObservable. The isSelect flag on each item is the
    // selection state that the picker dialog reads and clears.
    var recommendDesigners: List<HZUserInfo> = ArrayList()
    private lateinit var replyAdapter: ChatQuickReplyAdapter
    // The adapter holds this list object, so server replies change its contents in place instead
    // of assigning a new list.
    private var replyInfos: MutableList<String> = ArrayList()
    // Shared with quickAnswerAdapter and refilled in place, so the adapter keeps seeing the same
    // list.
    private var frequentlyReplies: MutableList<FrequentlyReplyInfo> = ArrayList()

    private var recommendDesignersAdapter: RecommendDesignersAdapter? = null

    lateinit var frequentlyReplyListViewModel: FrequentlyReplyListViewModel


    // Starts true and is set false whenever decoration info is sent. onBackPressed shows the
    // picker only while it is false and sets it back to true, so the picker appears once after
    // each send.
    private var isShowRecommendDesignersListDialog = true

    override fun bindViewModel() {
        super.bindViewModel()
        // Created here and used by onResume through refreshList, so bindViewModel must run before
        // the first onResume or the lateinit access throws.
        frequentlyReplyListViewModel = FrequentlyReplyListViewModel(RxLifecycleUtils.create(bindToLifecycle(), activity))
        compositeDisposable.b(frequentlyReplyListViewModel.frequentlyReplyObservable
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(SafeConsumer<ArrayList<FrequentlyReplyInfo>>(Consumer {
                    // A null or empty result changes nothing: the old replies stay listed and
                    // tvAnswerAdd keeps its visibility.
                    if (!it.isNullOrEmpty()) {
                        tvAnswerAdd.visibility = View.GONE
                        frequentlyReplies.clear()
                        frequentlyReplies.addAll(it)
                        quickAnswerAdapter?.notifyDataSetChanged()
                    }
                }, SafeConsumer.ofError(Consumer<Throwable> { it.printStackTrace() }))))

        compositeDisposable.b(chatViewModel.decorationInfoObservable
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer<ApiModel<DecorationInfo>> {
                    // A null data value is stored as well; initDecoration then leaves the card
                    // unchanged.
                    decorationInfo = it.data
                    initDecoration(decorationInfo)
                }, SafeConsumer.ofError(Consumer<Throwable> { chatViewModel.handleError(it) }))))

        compositeDisposable.b(chatViewModel.saveDecorationInfoObservable
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer<Pair<ApiModel<Any>, Int>> {
                    // The second value of the pair is stored as the current user's reply_status.
                    // Status 1 then sets is_show_phone to 1, status 2 sets it to 0, and any other
                    // value leaves it as it was.
                    imUserCheckInfo?.currentUserStatus?.let { userStatus ->
                        userStatus.reply_status = it.second
                    }
                    when (it.second) {
                        1 ->imUserCheckInfo?.currentUserStatus?.let { userStatus ->
                            userStatus.is_show_phone = 1
                        }

                        2 -> imUserCheckInfo?.currentUserStatus?.let { userStatus ->
                            userStatus.is_show_phone = 0
                        }
                    }
                    // ChatAdapter was built with imUserCheckInfo, so the message rows are redrawn
                    // to reflect the changed status before the card is filled again.
                    mAdapter.notifyDataSetChanged()
                    initDecoration(decorationInfo)
                }, SafeConsumer.ofError(Consumer<Throwable> { chatViewModel.handleError(it) }))))

        compositeDisposable.b(chatViewModel.designEntranceObservable
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer<ApiModel<DesignEntrance>> {
                    // Only stored here; it is read later by onBackPressed and the picker dialog.
                    recommendDesigners = it.data.recommend_designers
                }, SafeConsumer.ofError(Consumer<Throwable> { chatViewModel.handleError(it) }))))

        compositeDisposable.b(chatViewModel.quickReplyInfoObservable.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .subscribe(SafeConsumer(Consumer<ApiModel<ChatQuickReplyInfo>> { t ->
                t.data.apply {
                    // Only a non-empty server list replaces the five built-in questions from
                    // initQuickReply; otherwise the defaults stay.
                    if (t.data.common_reply != null && t.data.common_reply.size > 0) {
                        replyInfos.clear()
                        replyInfos.addAll(t.data.common_reply)
                        replyAdapter.notifyDataSetChanged()
                    }
                }
            }, SafeConsumer.ofError(Consumer<Throwable> { chatViewModel.handleError(it) }))))
    }

    // Toggles the tapped designer, then scans the whole list so the publish button shows one
    // background when at least one designer is selected and the other when none is.
    private val onRecDesignersClickListener = View.OnClickListener {
        val item = it.getTag(R.id.data) as HZUserInfo
        item.isSelect = !item.isSelect
        recommendDesignersAdapter?.notifyDataSetChanged()
        var hasSelectDesigner = false
        for (info in recommendDesigners)
            if (info.isSelect)
                hasSelectDesigner = true
        if (hasSelectDesigner)
            mTvPublish?.setBackgroundResource(R.drawable.bg_eb5a50_corner_8)
        else
            mTvPublish?.setBackgroundResource(R.drawable.bg_eb5a50_corner_8_b)

    }

    // A designer peer gets the quick-question list and the decoration entry; any other peer gets
    // the frequent-answer bar and the first-run guide.
    override fun initBottom() {
        super.initBottom()
        if (toUserisDesigner) {
            rvQuickReply.visibility = View.VISIBLE
            llAnswer.visibility = View.GONE
            llDecoration.visibility = View.VISIBLE
            initQuickReply()
        } else {
            llDecoration.visibility = View.GONE
            llAnswer.visibility = View.VISIBLE
            rvQuickReply.visibility = View.GONE
            initQuickAnswer()
            initGuide()
        }
        // Without decoration info it is requested from the server. With it, the card is made
        // INVISIBLE, which unlike GONE keeps it in layout, and then filled.
        if (decorationInfo == null) {
            setUserDecoration()
        } else {
            rlDecoration.visibility = View.INVISIBLE
            initDecoration(decorationInfo)
        }
        ivAnswer.setOnClickListener(this)
        llDecoration.setOnClickListener(this)
    }

    private fun initGuide() {
        // The guide shows while the flag is still at its default true; the first tap hides it and
        // stores false, so it shows only until tapped once.
        if (SpUtils.getBoolean(context, PrefKeys.DESIGNER_GUIDE, true)) {
            rlDesignerGuide.visibility = View.VISIBLE
            ivGuide.setImageResource(R.mipmap.guide_designer)
            rlDesignerGuide.setOnClickListener {
                rlDesignerGuide.visibility = View.GONE
                SpUtils.putBoolean(context, PrefKeys.DESIGNER_GUIDE, false)
            }
        }
    }


    override fun initData() {
        super.initData()
        val bundle = arguments
        // The arguments bundle must exist or the !! throws; a missing "decorationInfo" leaves the
        // field null, and setUserDecoration then loads it.
        decorationInfo = bundle!!.getParcelable<DecorationInfo>("decorationInfo")
        toUserisDesigner = toUserInfo?.type == "2"
    }

    override fun initList() {
        swipeRefresh.setOnRefreshListener(this)
        swipeRefresh.setColorSchemeResources(R.color.font_color_eb5a50)
        layoutManager = WrapContentLinearLayoutManager(context)
        messageList.layoutManager = layoutManager

        // The adapter receives decorationInfo and imUserCheckInfo as they are at this point, plus
        // the fragment's click listeners.
        mAdapter = ChatAdapter(messageList.context, mMessageList, toUserInfo, decorationInfo, imUserCheckInfo, userItemClickListener, onDesignerSurveyClickListener, longItemClickListenter, costomItemClickListener, resendItemClickListener, acceptClickListener,onDesignerTipSurveyListener)
        messageList.adapter = mAdapter
        // Returns false so the list still scrolls; each touch also hides the keyboard and plug
        // panel and closes an open card.
        messageList.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                KeyboardUtils.hideSoftInput(messageList.context)
                llPlug.visibility = View.GONE
                if (isOpen) {
                    closeDecoration()
                }
                return false
            }
        })
    }

    private fun initQuickAnswer() {
        val context = rvAnswer.context
        // Rows without a data tag are ignored. Empty content only shows a toast, worded by op: op
        // 0 asks for contact details and other values say the reply is empty.
        val onAnswerClickListener = View.OnClickListener {
            if (it.getTag(R.id.data) != null) {
                val frequentlyReplyInfo = it.getTag(R.id.data) as FrequentlyReplyInfo
                if (TextUtils.isEmpty(frequentlyReplyInfo.content)) {
                    if (frequentlyReplyInfo.op == 0)
                        ToastUtil.show(rvAnswer.context, "发送失败，请添加联系方式")
                    else
                        ToastUtil.show(rvAnswer.context, "回复内容为空，发送失败")
                } else {
                    // An op 0 answer with content also counts as accepting: the survey flag is
                    // cleared and reply_status is set to 1 before the text is sent.
                    if (frequentlyReplyInfo.op == 0) {
                        SpUtils.putBoolean(this.context, DESIGNER_SURVEY + toUid + JApplication.getInstance().getCurrentUserCache().getUid(), false)
                        acceptReason()
                    }
                    sendTextMessage(frequentlyReplyInfo.content, toUid!!)
                }
            }
        }
        quickAnswerAdapter =
            DesignerQuickAnswerListAdapter(context, frequentlyReplies, onAnswerClickListener)
        // Frequent answers scroll horizontally in a single row.
        rvAnswer.layoutManager = WrapContentLinearLayoutManager(rvAnswer.context, RecyclerView.HORIZONTAL, false)
        rvAnswer.adapter = quickAnswerAdapter
    }

    // Hides the confirmation view, hides the reply header, reports the send to the view model and
    // analytics, then queues the card and greeting messages. replyAdapter is set only in
    // initQuickReply, so this needs the designer-peer path to have run.
    fun sendFirstDecorantionInfo() {
        // Arms the back-press picker for this send.
        isShowRecommendDesignersListDialog = false
        rlDecorationDialog.visibility = View.GONE
        replyAdapter.setShowHeader(false)
        chatViewModel.sendDecorationInfo(toUid)
        ServiceLocator.get(Analytics::class.java).trackObjectEvent("designerIM_consult", toUserInfo?.uid,"user")
        sendFirstDecorationInfoMessage(toUid!!)
    }


    private fun initQuickReply() {
        val layoutManager = WrapContentLinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rvQuickReply.layoutManager = layoutManager
        // A fresh list is built before the adapter is created, so the adapter and later server
        // updates share this object.
        replyInfos = ArrayList()
        replyInfos.add("请问你们的设计费如何收取？")
        replyInfos.add("请问你们是否可以做施工？")
        replyInfos.add("请问现在还有档期吗？")
        replyInfos.add("请问可以接异地的项目吗？")
        replyInfos.add("非常喜欢你的设计作品，关注你很久啦！")
        val onQuickReplyClickListener = View.OnClickListener { v ->
            val reply = v?.getTag(R.id.data) as String
            ServiceLocator.create(ChatStatService::class.java).clickQuickReply(toUserInfo?.uid, reply)
            sendTextMessage(reply, toUid!!)
        }
        replyAdapter = ChatQuickReplyAdapter(rvQuickReply.context, replyInfos, onQuickReplyClickListener)
        rvQuickReply.adapter = replyAdapter
        // The result comes back through quickReplyInfoObservable in bindViewModel.
        chatViewModel.loadQuickReplies()
    }


    private fun initDecoration(info: DecorationInfo?) {
        // The card is filled only when both phone and house_type are present; otherwise its old
        // text stays.
        if (info?.phone != null && info.house_type != null) {
            val info1 = LocationUtils.parseLocation(info.area)
            tvCity.text = info1?.province.toString() + " " + info1?.city
            tvTitle.text = "装修信息"
            tvHouseArea.text = "${info.getTextFromInteger(info.space)}平米"
            tvHouseState.text = info.getHouseStatus()
            tvMoney.text = tvMoney.context.getString(R.string.decoration_info_budget, info.getTextFromInteger(info.budget))
            try {
                // checkin_time is expected as two comma-separated parts, such as "x,y", which fill
                // the expected-time string. Any other count leaves tvEndTime unchanged, and
                // exceptions here are only printed.
                val times = info.checkin_time.split(",")
                if (times.size == 2)
                    tvEndTime.text = tvEndTime.context.getString(R.string.expected_time, times[0], times[1])
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (TextUtils.isEmpty(info.phone)) {
                trPhone.visibility = View.GONE
            } else {
                trPhone.visibility = View.VISIBLE
                // A designer viewer sees a masked number: "12345678901" becomes "123****8901",
                // with a suffix when is_wx_phone is 1. substring(7, 11) needs at least 11
                // characters.
                if (JApplication.getInstance().getCurrentUserCache().isDesigner()) {
                    if (info.is_wx_phone == 1) {
                        tvPhone.text = info.phone.substring(0, 3) + "****" + info.phone.substring(7, 11) + "(微信同号)"
                    } else {
                        tvPhone.text = info.phone.substring(0, 3) + "****" + info.phone.substring(7, 11)
                    }
                } else {
                    tvPhone.text = info.phone
                }
                // The call and copy listeners are attached only when a phone number is shown.
                ivCall.setOnClickListener(this)
                tvCall.setOnClickListener(this)
                ivCopy.setOnClickListener(this)
                tvCopy.setOnClickListener(this)
            }
        }
    }

    private val acceptClickListener = View.OnClickListener {
        acceptReason()
    }

    // Updates the local status and redraws first, so the rows change before setReplyStatus reaches
    // the server.
    private fun acceptReason(){
        imUserCheckInfo?.currentUserStatus?.reply_status = 1
        mAdapter.notifyDataSetChanged()
        chatViewModel.setReplyStatus(toUid, 1, null)
    }

    // A designer peer gets the reply-time label and no card toggle. For other peers, a
    // professional current user sees the toggle only when the peer's is_send_deco_info is 1, and
    // everyone else always sees it.
    override fun initTop() {
        super.initTop()
        if (toUserisDesigner) {
            ibTriangle.visibility = View.GONE
            if (toUserInfo?.reply_time.isNullOrEmpty()) {
                tvReplyTime.visibility = View.GONE
            } else {
                tvReplyTime.visibility = View.VISIBLE
                tvReplyTime.text = toUserInfo?.reply_time + "响应"
            }
        } else {
            tvReplyTime.visibility = View.GONE
            if(JApplication.getInstance().getCurrentUserCache().isProfessional()) {
                if (imUserCheckInfo?.toUserStatus?.is_send_deco_info == 1)
                    ibTriangle.visibility = View.VISIBLE
                else
                    ibTriangle.visibility = View.GONE
            }else
                ibTriangle.visibility=View.VISIBLE
        }
        // The notice shows only for a designer peer, and only until it is closed for that peer's
        // uid.
        if (SpUtils.getBoolean(context, ATTENTION + toUserInfo?.uid, true)&&toUserisDesigner) {
            rlAttention.visibility = View.VISIBLE
            guide_tv.text = "安栖仅提供相互交流的平台，对设计师与平台用户个人决策所产生的一切法律问题和纠纷不承担责任。"
        } else {
            rlAttention.visibility = View.GONE
        }
        ibTriangle.setOnClickListener(this)
        ivCloseAttention.setOnClickListener(this)
        tvUserName.setOnClickListener(this)
    }

    override fun keyboardChange(show: Boolean) {
        if (show) {
            // Scrolls to the end of the list while the keyboard is up; the quick-reply list is
            // hidden during typing and shown again afterwards.
            messageList.scrollToPosition(mMessageList.size)
            rvQuickReply.visibility = View.GONE
        } else {

            rvQuickReply.visibility = View.VISIBLE
        }
    }

    override fun loadData() {
        super.loadData()
        // Its result fills recommendDesigners through designEntranceObservable.
        chatViewModel.loadDesignEntrance(toUserInfo?.uid)
    }

    /**
     * 发送带有装修信息的第一条文本消息
     */
    fun sendFirstDecorationInfoMessage(toChatUsername: String) {
        // Both runnables use the same 1000 ms delay on the same view, so the card message is sent
        // before the greeting text.
        messageList.postDelayed({
            val message = Message.createTxtSendMessage("[装修信息]", toChatUsername)
            //扩展消息-装修卡片
            // 获取消息body
            val body = message.messageBody
            // 获取消息扩展
            val infoClass = body.ext
            if (infoClass != null) {
                // decorationInfo is read when the runnable runs, one second later, so the card
                // carries the value at that moment.
                infoClass.setData(gson.toJson(decorationInfo))
            }
            // 设置消息类型
            body.ext?.setType(ImCostomInfo.TYPE_COSTOM_DOCORATION)
            sendMessage(message)
        }, 1000)
        messageList.postDelayed({
            sendTextMessage("设计师你好，这是我的装修信息。", toChatUsername)
        }, 1000)
        // The listener setup and the source report run at once, without waiting for the delayed
        // sends.
        setInputMenuListener()
        if (!TextUtils.isEmpty(actFrom)) {
            ServiceLocator.create(ChatStatService::class.java).consultFrom(toChatUsername,actFrom)
        }
    }

    override fun onBackPressed() {
        if (activity != null) {
            // After a send to a designer peer, the first back press shows the picker when there
            // are recommended designers. Otherwise a designer user goes through showDesignerDialog
            // and anyone else leaves the screen.
            if (toUserInfo?.type == "2" && !isShowRecommendDesignersListDialog && !recommendDesigners.isNullOrEmpty()) {
                isShowRecommendDesignersListDialog = true
                showRecommendDesignersListDialog()
            } else {
                if (JApplication.getInstance().getCurrentUserCache().isDesigner()) {
                    showDesignerDialog()
                } else {
                    activity!!.finish()
                }
            }
        }
    }
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            // For a designer peer, the name and the toggle open the peer's user center. Otherwise
            // they open or close the card, with the same is_send_deco_info check for professional
            // users as in initTop.
            R.id.tvUserName, R.id.ibTriangle -> if (toUserisDesigner) {
                ChatRouter.openUserCenter(toUserInfo?.uid, "", null, null, null)
            } else {
                if(JApplication.getInstance().getCurrentUserCache().isProfessional()) {
                    if(imUserCheckInfo?.toUserStatus?.is_send_deco_info == 1)
                        showDecoration()
                }else{
                    showDecoration()
                }
            }
            R.id.ivCall,R.id.tvCall -> callPhone(decorationInfo?.phone)

            R.id.ivCopy,R.id.tvCopy -> copyPhone(decorationInfo?.phone)

            R.id.tvAnswerAdd, R.id.ivAnswer -> {
                ServiceLocator.create(ChatStatService::class.java).clickEvent("im_regular_reply_icon")
                ChatRouter.openFrequentlyReply("",activity)
            }


            R.id.llDecoration -> {
                // 4 is the same value as REQUEST_CODE_DECORATION; the plug panel is closed as the
                // edit screen opens.
                ChatRouter.openDecorationEdit(activity!!.javaClass.simpleName, activity, toUserInfo, decorationInfo, 4,1)
                llPlug.visibility = View.GONE

            }
            R.id.ivCloseAttention -> {
                SpUtils.putBoolean(ivCloseAttention.context, ATTENTION + toUserInfo?.uid, false)
                rlAttention.visibility = View.GONE
            }
        }
    }

    // Calling counts as accepting. It sets reply_status to 1, logs the event and clears the survey
    // flag, so leaving later skips the survey, then opens the dialer with the number prefilled.
    // ACTION_DIAL only fills in the number and does not place the call.
    private fun callPhone(phone: String?) {
        acceptReason()
        ServiceLocator.get(Analytics::class.java).trackChatAction("hhzchat_call", JApplication.getInstance().getCurrentUserCache().getUid(),toUid)
        SpUtils.putBoolean(context, DESIGNER_SURVEY + toUid + JApplication.getInstance().getCurrentUserCache().getUid(), false)
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phone")
        intent.data = data
        context?.startActivity(intent)
    }

    private fun closeDecoration() {
        isOpen = false
        mAnimatorOpenSet.cancel()
        viewShadow.visibility = View.GONE
        // Slides from the card's current y to minus its height, moving it fully above its origin,
        // while the toggle turns back from -180 to 0 degrees over 250 ms.
        val animator = ObjectAnimator
            .ofFloat(rlDecoration, "translationY", rlDecoration.y, (-rlDecoration.height).toFloat())
            .setDuration(250)
        val animator2 = ObjectAnimator
            .ofFloat(ibTriangle, "rotation", -180f, 0f)
            .setDuration(250)
        mAnimatorClosedSet = AnimatorSet()
        mAnimatorClosedSet.play(animator).with(animator2)
        mAnimatorClosedSet.start()
    }

    // Same accept, log and survey-flag steps as callPhone, then puts the number on the clipboard
    // and confirms with a toast.
    private fun copyPhone(phone: String?) {
        acceptReason()
        ServiceLocator.get(Analytics::class.java).trackChatAction("hhzchat_copynumber", JApplication.getInstance().getCurrentUserCache().getUid(),toUid)
        SpUtils.putBoolean(context, DESIGNER_SURVEY + toUid + JApplication.getInstance().getCurrentUserCache().getUid(), false)
        val clipboard: ClipboardManager? = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("Label", phone)
        clipboard?.setPrimaryClip(clip)
        ToastUtil.show(context, "复制手机号成功")
    }

    private fun openDecoration() {
        isOpen = true
        mAnimatorClosedSet.cancel()
        rlDecoration.visibility = View.VISIBLE
        viewShadow.visibility = View.VISIBLE
        // Slides from (44dp - height) to 44dp. For example, with a 300 px card and 44dp at 132 px,
        // the card moves from -168 to 132, ending 44dp below its origin, while the toggle turns to
        // -180 degrees.
        val animator = ObjectAnimator
            .ofFloat(rlDecoration, "translationY", (DisplayUtils.dp2px(context, 44f) - rlDecoration.height).toFloat(), DisplayUtils.dp2px(context, 44f).toFloat())
            .setDuration(250)
        val animator2 = ObjectAnimator
            .ofFloat(ibTriangle, "rotation", 0f, -180f)
            .setDuration(250)
        mAnimatorOpenSet = AnimatorSet()
        mAnimatorOpenSet.play(animator).with(animator2)
        mAnimatorOpenSet.start()
    }

    // For a designer peer the info belongs to the current user, so that user's uid is requested;
    // otherwise the peer's uid is used. Nothing is requested once decorationInfo is set.
    private fun setUserDecoration() {
        if (decorationInfo == null) {
            if (toUserisDesigner) {
                chatViewModel.loadDecorationInfo(JApplication.getInstance().getCurrentUserCache().getUid())
            } else {
                chatViewModel.loadDecorationInfo(toUserInfo?.uid)
            }
        }
    }

    private fun showDecoration() {
        if (isOpen)
            closeDecoration()
        else
            openDecoration()
    }

    override fun onResume() {
        super.onResume()
        // Reloads frequent replies each time the screen resumes, which picks up edits made on the
        // frequent-reply screen.
        frequentlyReplyListViewModel.refreshList()
    }


    // Acts only for designer users. While the survey flag is true and reply_status is 0, the
    // survey dialog opens. If the flag is true with any other status, the screen closes. If the
    // flag is false, status 0 is set to 1 and the screen closes.
    private fun showDesignerDialog() {
        if (JApplication.getInstance().getCurrentUserCache().isDesigner()) {
            if (SpUtils.getBoolean(context, DESIGNER_SURVEY + toUid + JApplication.getInstance().getCurrentUserCache().getUid(), true)) {
                if(imUserCheckInfo!=null&&imUserCheckInfo!!.currentUserStatus != null&&imUserCheckInfo!!.currentUserStatus?.reply_status==0) {
                    val dialog =
                        DesignerSurveyDialog.newInstance(object : DesignerSurveyDialog.SurveyListener {
                            // A yes answer sets status 1 and keeps the screen open; any other
                            // answer opens the second dialog, whose button closes the screen.
                            // Either answer clears the flag.
                            override fun onResult(result: Boolean?) {
                                if (result == true)
                                    chatViewModel.setReplyStatus(toUid, 1, null)
                                else {
                                    showDesignerUnConformDialog()
                                }
                                SpUtils.putBoolean(
                                    context,
                                    DESIGNER_SURVEY + toUid + JApplication.getInstance().getCurrentUserCache().getUid(),
                                    false
                                )
                            }
                        })
                    // showNow adds the dialog at once instead of waiting for a later transaction.
                    dialog.showNow(childFragmentManager, "")
                }else{
                    activity?.finish()
                }
            } else {
                if(imUserCheckInfo!=null&&imUserCheckInfo!!.currentUserStatus!=null&&imUserCheckInfo!!.currentUserStatus?.reply_status==0)
                    chatViewModel.setReplyStatus(toUid, 1, null)
                activity?.finish()
            }

        }
    }


    private fun showDesignerUnConformDialog(){
        val dialogMainView = View.inflate(context, R.layout.dialog_designer_survey_unconform, null)
        val dialog = DialogUtils.showDialog(context,dialogMainView)
        // Taps outside cannot dismiss the dialog; only the tv_two button does, and it also closes
        // the screen.
        dialog.setCanceledOnTouchOutside(false)
        dialogMainView.findViewById<TextView>(R.id.tv_two).setOnClickListener {
            dialog.dismiss()
            activity?.finish()
        }
    }

    private fun showRecommendDesignersListDialog() {
        // With fewer than four designers nothing shows, but onBackPressed has already set the flag
        // to true, so the next back press goes down the other branch.
        if (recommendDesigners.size < 4)
            return
        val dialogMainView = View.inflate(context, R.layout.dialog_list_designer_client, null)
        val dialog = DialogUtils.createDialog(context,dialogMainView)
        val recyclerView = dialogMainView.findViewById<RecyclerView>(R.id.rvUserList)
        val ivClose = dialogMainView.findViewById<View>(R.id.ivClose)
        val tvPublish = dialogMainView.findViewById<View>(R.id.tvPublish)

        val layoutManager = LinearLayoutManager(dialogMainView.context, LinearLayoutManager.VERTICAL, false)

        recommendDesignersAdapter = RecommendDesignersAdapter(dialogMainView.context, recommendDesigners, onRecDesignersClickListener)

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = recommendDesignersAdapter
        ivClose.setOnClickListener { dialog.dismiss() }
        mTvPublish = tvPublish
        // Collects the selected indexes as text, for example "0,2," when the first and third
        // designers are picked.
        val updateInfoKey = StringBuffer()
        tvPublish.setOnClickListener {
            for ((index, info) in recommendDesigners.withIndex()) {
                if (info.isSelect)
                    updateInfoKey.append(index).append(",")
            }
            // Selections are cleared before validation, so an empty pick shows the toast and the
            // dialog opens clean next time.
            for (info in recommendDesigners) {
                info.isSelect = false
            }
            if (TextUtils.isEmpty(updateInfoKey))
                ToastUtil.show(context, "请至少选择一个设计师进行联系！")
            else {
                // A non-empty phone is taken as complete decoration info, so it is sent directly to
                // each picked designer. Otherwise the edit screen opens first.
                if (decorationInfo?.phone?.isNotEmpty() == true)
                    // Splitting "0,2," gives "0", "2" and "", and the filter drops the empty
                    // entry, so each picked designer gets the delayed card and greeting.
                    updateInfoKey.split(",").filter { it.isNotEmpty() }.forEach { sendFirstDecorationInfoMessage(recommendDesigners[it.toInt()].uid) }
                else { //没有装修信息就去发布
                    ChatRouter.openDecorationEdit(activity!!.javaClass.simpleName, activity, toUserInfo, decorationInfo, REQUEST_CODE_DECORATION, 1)
                }
                dialog.dismiss()
            }
            // Emptied after every press so indexes from an earlier tap do not add up.
            updateInfoKey.delete(0,updateInfoKey.length)
        }
        dialog.show()
    }

    // A null argument does nothing. Otherwise the info is stored, the picker is armed and the card
    // is sent immediately to toUid, without the delay and greeting of
    // sendFirstDecorationInfoMessage.
    fun sendDecorationMessage(decorationInfo:DecorationInfo?){
        if(decorationInfo==null)
            return;
        this.decorationInfo=decorationInfo
        isShowRecommendDesignersListDialog=false
        val message = Message.createTxtSendMessage("[装修信息]", toUid)
        val body = message.messageBody
        // 获取消息扩展
        val infoClass = body.ext
        if (infoClass != null) {
            infoClass.setData(gson.toJson(decorationInfo))
        }
        // 设置消息类型
        body.ext?.setType(ImCostomInfo.TYPE_COSTOM_DOCORATION)
        sendMessage(message)
    }

    override fun sendMessage(message: Message) {
        // Before each send, a pending survey with reply_status 0 opens the designer dialog; the
        // message is still sent right after.
        if (SpUtils.getBoolean(context, DESIGNER_SURVEY + toUid + JApplication.getInstance().getCurrentUserCache().getUid(), true)) {
            if(imUserCheckInfo!=null&&imUserCheckInfo!!.currentUserStatus != null&&imUserCheckInfo!!.currentUserStatus?.reply_status==0)
                showDesignerDialog()
        }
        super.sendMessage(message)
    }

    override fun sendHhzCostomMessage(costomInfo: ImCostomInfo) {
        // Decoration cards go through sendDecorationMessage so the fragment's decorationInfo and
        // picker flag are updated; every other custom type uses the base path.
        if (costomInfo.type == ImCostomInfo.TYPE_COSTOM_DOCORATION) {
            sendDecorationMessage(costomInfo.decorationInfo)
        } else
            sendCostomMessage(costomInfo)
    }

    override fun setUpView() {
        super.setUpView()
        setUserDecoration()
        // Only for a designer peer whose current-user status has send_message 0 and when
        // decoration info is present. A set isShowSendDialog shows a local prompt and the
        // confirmation view; otherwise the info is sent at once.
        if (toUserInfo!=null&&imUserCheckInfo != null&&toUserisDesigner&&imUserCheckInfo!!.currentUserStatus != null && imUserCheckInfo!!.currentUserStatus?.send_message == 0) {
            if(decorationInfo!=null) {
                if (decorationInfo!!.isShowSendDialog) {
                    val message = Message.createFakeTxtReceiveMessage(
                        "很高兴为你服务，为了更好地帮助你设计新家，请问你的房屋信息是?",
                        toUid
                    )
                    // The prompt is a local receive-style message passed to
                    // sendFakeMessageNotInBD, with ext type set to 1.
                    message.messageBody.ext?.setType(1)
                    sendFakeMessageNotInBD(message)
                    showSendDecorantionView(decorationInfo!!)
                } else
                    sendFirstDecorantionInfo()
            }
        }
    }

    private fun showSendDecorantionView(info: DecorationInfo){
        ServiceLocator.get(Analytics::class.java).trackEvent("page_designer_information_confirm")
        rlDecorationDialog.visibility=View.VISIBLE
        // swallow clicks so they do not reach the views below
        rlDecorationDialog.setOnClickListener { }
        // Heading made from the budget and the floor area.
        tvDecorationDialogTitle.text=""+"${info.budget}万元预算 ${info.getTextFromInteger(info.space)}平米"
        try {
            val locationInfo = LocationUtils.parseLocation(info.area)
            val times = info.checkin_time.split(",")
            // If checkin_time has fewer than two parts, or the phone is shorter than 11
            // characters, the exception is caught and printed, and the lines not yet reached keep
            // their old text.
            tvDecorationDialogDec.text="${locationInfo?.province.toString()} ${locationInfo?.city.toString()} | ${info.getHouseStatus()} | 预计${times[0]}.${times[1]}入驻"
            tvDecorationDialogPhone.text="手机号：${info.phone.substring(0, 3) + "****" + info.phone.substring(7, 11)}"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        tvDecorationDialogEdit.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // A checked box asks the server to stop the reminder before the edit screen opens
                // with REQUEST_CODE_DECORATION_FIRST.
                if(cbSendDecoration.isChecked){
                    ServiceLocator.get(Analytics::class.java).trackEvent("designer_information_not_remind_click")
                    chatViewModel.closeDecorationRemind()
                }
                ChatRouter.openDecorationEdit(activity!!.javaClass.simpleName, activity, toUserInfo, decorationInfo, REQUEST_CODE_DECORATION_FIRST, 1)
            }
        })
        tvDecorationDialogSend.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Same reminder opt-out as the edit button, then the info is sent and the
                // confirmation logged.
                if(cbSendDecoration.isChecked){
                    ServiceLocator.get(Analytics::class.java).trackEvent("designer_information_not_remind_click")
                    chatViewModel.closeDecorationRemind()
                }
                sendFirstDecorantionInfo()
                ServiceLocator.get(Analytics::class.java).trackEvent("designer_information_confirm_click")
            }
        })
    }

    // Passed to ChatAdapter in initList, so a survey tip in the message list opens the same
    // designer dialog used on exit.
    val onDesignerTipSurveyListener = View.OnClickListener { _ ->
        showDesignerDialog()
    }
}
