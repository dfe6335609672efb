/*
 * Runs one chat conversation on top of BaseChatFragment, and the peer's type decides the layout:
 * type "2" gets quick-reply questions and a decoration entry, type "6" gets the decoration entry
 * only, and any other type gets the answer bar and a collapsible decoration card. Decoration info
 * comes from the arguments or from chatViewModel.decorationInfoResult, and initDecoration renders
 * it into the card. The overridden sendMessage routes each outgoing message by
 * currentUserStatus.send_message and by whether decorationInfo has a phone: a direct send, a send
 * followed a second later by a decoration card, or a local-only message plus a prompt.
 * SharedPreferences flags keyed by uids limit the attention banner, the prompts and the survey
 * message. When recommended users are loaded, pressing back on a type "2" chat can first open a
 * selection dialog whose publish button sends decoration info to each selected user.
 */
package com.lorroro.m.im

import com.lorroro.m.utils.ToastUtil
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.util.Pair
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.entity.DecorationInfo
import com.entity.DesignEntrance
import com.entity.HZUserInfo
import com.entity.ImCostomInfo
import com.google.gson.Gson
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.analysis.ActionTracker
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.app.JApplication
import com.lorroro.m.analysis.AnalyticsService
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBodies
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.m.im.bean.MessageExt
import com.lorroro.m.im.bean.QuickQuestionEntity
import com.lorroro.m.im.socket.Client
import com.lorroro.m.im.ui.chat.BaseChatFragment
import com.lorroro.m.im.ui.chat.ChatAdapter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.im.ui.chat.ChatQuickReplyAdapter
import com.lorroro.m.im.ui.chat.RecommendDesignersAdapter
import com.lorroro.m.utils.ApiConstants
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.utils.DialogUtils
import com.lorroro.m.utils.SafeConsumer
import com.lorroro.m.utils.LocationUtils
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import android.os.Bundle
import android.widget.TextView

/**
 * 设计师聊天界面Fragment
 */
@SuppressLint("InflateParams")
class AdvisoryChatFragment : BaseChatFragment() {

    /**
     * Null until the arguments or decorationInfoResult supply it; sendMessage, invalidataMessage
     * and initBottom treat null or an empty phone as "no decoration info yet".
     */
    private var decorationInfo: DecorationInfo? = null
    lateinit var decoration: DecorationInfo
    /**
     * Both flags stay false until initData reads the peer type, and initTop, initBottom and
     * onClick branch on them.
     */
    private var toUserisDesigner: Boolean = false
    private var toUserIsDecoration: Boolean = false

    /**
     * True while the decoration card is expanded; openDecoration and closeDecoration set it, and a
     * touch on the message list collapses the card when it is set.
     */
    private var isOpen: Boolean = false
    /**
     * Each open or close replaces its own set and first cancels the opposite one, so a
     * half-finished slide never runs against the new one.
     */
    private var mAnimatorOpenSet = AnimatorSet()
    private var mAnimatorClosedSet = AnimatorSet()
    /**
     * Cleared only when the first-look conditions in invalidataMessage are met, so the check
     * repeats on every refresh until they are.
     */
    private var isFirstLoad = true
    private lateinit var replyAdapter: ChatQuickReplyAdapter
    /**
     * Replaced with defaults in initQuickReply and then refilled in place by quickQuestionResult.
     */
    private var replyInfos: MutableList<String> = ArrayList()
    /**
     * Filled by designEntranceResult; the isSelect flag on each entry holds the dialog's
     * selection, and onBackPressed and the publish listener read it.
     */
    private var recommendDesigners: List<HZUserInfo> = ArrayList()
    private var recommendDesignersAdapter: RecommendDesignersAdapter? = null

    private lateinit var rvQuickReply: RecyclerView
    private lateinit var ibTriangle: View
    private lateinit var rlAttention: View
    private lateinit var guide_tv: TextView
    private lateinit var ivCloseAttention: View
    private lateinit var llAnswer: View
    private lateinit var llDecoration: View
    private lateinit var rlDecoration: View
    private lateinit var flSendDecorationView: View
    private lateinit var tvSendDecorationView: View
    private lateinit var tvCity: TextView
    private lateinit var tvTitle: TextView
    private lateinit var tvHouseArea: TextView
    private lateinit var tvHouseState: TextView
    private lateinit var tvMoney: TextView
    private lateinit var tvEndTime: TextView
    private lateinit var trPhone: View
    private lateinit var tvPhone: TextView
    private lateinit var viewShadow: View

    /**
     * Binds the lateinit views after the base setup; reading any of them before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvQuickReply = view.findViewById(R.id.rvQuickReply)
        ibTriangle = view.findViewById(R.id.ibTriangle)
        rlAttention = view.findViewById(R.id.rlAttention)
        guide_tv = view.findViewById(R.id.guide_tv)
        ivCloseAttention = view.findViewById(R.id.ivCloseAttention)
        llAnswer = view.findViewById(R.id.llAnswer)
        llDecoration = view.findViewById(R.id.llDecoration)
        rlDecoration = view.findViewById(R.id.rlDecoration)
        flSendDecorationView = view.findViewById(R.id.flSendDecorationView)
        tvSendDecorationView = view.findViewById(R.id.tvSendDecorationView)
        tvCity = view.findViewById(R.id.tvCity)
        tvTitle = view.findViewById(R.id.tvTitle)
        tvHouseArea = view.findViewById(R.id.tvHouseArea)
        tvHouseState = view.findViewById(R.id.tvHouseState)
        tvMoney = view.findViewById(R.id.tvMoney)
        tvEndTime = view.findViewById(R.id.tvEndTime)
        trPhone = view.findViewById(R.id.contact_layout)
        tvPhone = view.findViewById(R.id.tvPhone)
        viewShadow = view.findViewById(R.id.viewShadow)
    }

    companion object {
        /**
         * ATTENTION and DESIGNER_SURVEY are SharedPreferences key prefixes that get uids appended;
         * REQUEST_CODE_DECORATION is passed to the decoration info screen.
         */
        const val TAG = "ChatFragment"
        const val ATTENTION = "show_attention"
        const val DESIGNER_SURVEY = "show_designer_survey"
        const val REQUEST_CODE_DECORATION = 4
    }

    override fun initData() {
        super.initData()
        // arguments!! throws if the fragment was created without arguments; a missing
        // "decorationInfo" key just leaves the field null.
        decorationInfo = arguments!!.getParcelable("decorationInfo")
        // The literal is compared first, so a null toUserInfo or type yields false instead of
        // throwing.
        toUserisDesigner = "2" == toUserInfo?.type
        toUserIsDecoration = "6" == toUserInfo?.type
    }

    override fun keyboardChange(showkeyboard: Boolean) {
        if (showkeyboard) {
            // mMessageList.size is one past the last index, which scrolls to the end of the list.
            messageList.scrollToPosition(mMessageList.size);
            rvQuickReply.visibility = View.GONE
        }else{
            rvQuickReply.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the triangle only for peers that are neither type "2" nor "6", and hides it when the
     * current user is a designer unless the peer's toUserStatus has is_send_deco_info == 1; a
     * missing check info counts as not 1. onClick applies the same guard before toggling the card.
     */
    override fun initTop() {
        super.initTop()
        if (toUserisDesigner) {
            ibTriangle.visibility = View.GONE
        } else if (toUserIsDecoration) {
            ibTriangle.visibility = View.GONE
        } else {
            val imUserCheckInfo = this.imUserCheckInfo
            if (JApplication.getInstance().currentUserCache.currentUserIsDesigner() && (imUserCheckInfo == null || (imUserCheckInfo.toUserStatus == null || imUserCheckInfo.toUserStatus.is_send_deco_info != 1))) {
                ibTriangle.visibility = View.GONE
            } else {
                ibTriangle.visibility = View.VISIBLE
            }
        }

        // The flag defaults to true, so the banner shows until ivCloseAttention stores false; the
        // key is the prefix plus the peer uid, e.g. uid "123" gives "show_attention123", and a
        // null uid appends "null".
        if (SpUtils.getBoolean(context, ATTENTION + toUserInfo?.uid, true) && (toUserisDesigner || toUserIsDecoration)) {
            rlAttention.visibility = View.VISIBLE
            if (toUserisDesigner) {
                guide_tv.text = "安心家仅提供相互交流的平台，对设计师与平台用户个人决策所产生的一切法律问题和纠纷不承担责任。"
            } else {
                guide_tv.text = "安心家仅提供相互交流的平台，对装修公司与平台用户个人决策所产生的一切法律问题和纠纷不承担责任。"
            }
        } else {
            rlAttention.visibility = View.GONE
        }

        ibTriangle.setOnClickListener(this)
        ivCloseAttention.setOnClickListener(this)
        tvUserName.setOnClickListener(this)
    }

    /**
     * Each of the four streams is observed on the main thread, bound to the lifecycle and kept in
     * compositeDisposable; errors reach chatViewModel.reportError through SafeConsumer.
     */
    override fun bindViewModel() {
        super.bindViewModel()
        compositeDisposable.add(chatViewModel.decorationInfoResult
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle<ApiModel<DecorationInfo>>())
                .subscribe(SafeConsumer(
                        Consumer<ApiModel<DecorationInfo>> { data ->
                            run {
                                // Replaces the field with whatever data holds, null included;
                                // initDecoration then returns early and the card keeps its
                                // previous contents.
                                decorationInfo = data.data
                                initDecoration(decorationInfo)
                            }
                        },
                        SafeConsumer.wrapError({ e -> chatViewModel.reportError(e) })
                )))

        compositeDisposable.add(chatViewModel.actionResult
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle<Pair<ApiModel<Any>, Int>>())
                .subscribe(SafeConsumer(
                        Consumer<Pair<ApiModel<Any>, Int>> { data ->
                            run {
                                // The second value becomes reply_status: 1 also reveals the phone,
                                // 2 hides it, and any other value leaves is_show_phone unchanged.
                                // The refreshes below redraw the list and the phone row with the
                                // new status.
                                imUserCheckInfo?.currentUserStatus?.reply_status = data.second

                                if(data.second == 1){
                                    imUserCheckInfo?.currentUserStatus?.is_show_phone = 1
                                }else if(data.second == 2){
                                    imUserCheckInfo?.currentUserStatus?.is_show_phone = 0
                                }
                                mAdapter.notifyDataSetChanged()
                                initDecoration(this.decorationInfo)
                            }
                        },
                        SafeConsumer.wrapError({ e -> chatViewModel.reportError(e) })
                )))
        compositeDisposable.add(chatViewModel.designEntranceResult
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle<ApiModel<DesignEntrance>>())
                .subscribe(SafeConsumer(
                        Consumer<ApiModel<DesignEntrance>> { data ->
                            run {
                                // Only stored; no dialog opens here, and the list is read on the
                                // next back press.
                                recommendDesigners = data.data.recommend_designers
                            }
                        },
                        SafeConsumer.wrapError({ e -> chatViewModel.reportError(e) })
                )))
        compositeDisposable.add(chatViewModel.quickQuestionResult
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle<ApiModel<QuickQuestionEntity>>())
                .subscribe(SafeConsumer(
                        Consumer<ApiModel<QuickQuestionEntity>> { data ->
                            run {
                                // mapNotNull drops entries without text; a null or empty result
                                // keeps the default questions from initQuickReply. In this file
                                // only initQuickReply calls loadQuickQuestions, and it does so
                                // after replyAdapter is assigned.
                                val questions = data.data.list?.mapNotNull { it.text }
                                if (questions != null && questions.size > 0) {
                                    // The adapter holds this list, so it is refilled in place.
                                    replyInfos.clear()
                                    replyInfos.addAll(questions)
                                    replyAdapter.notifyDataSetChanged()
                                }
                            }
                        },
                        SafeConsumer.wrapError({ e -> chatViewModel.reportError(e) })
                )))
    }

    override fun initBottom() {
        super.initBottom()
        if (toUserisDesigner) {
            rvQuickReply.visibility = View.VISIBLE
            llAnswer.visibility = View.GONE
            llDecoration.visibility = View.VISIBLE
            initQuickReply()
        } else if (toUserIsDecoration) {
            rvQuickReply.visibility = View.GONE
            llAnswer.visibility = View.GONE
            llDecoration.visibility = View.VISIBLE
        } else {
            llDecoration.visibility = View.GONE
            llAnswer.visibility = View.VISIBLE
            rvQuickReply.visibility = View.GONE
        }

        // Without info, a request is issued and the card is filled once decorationInfoResult
        // arrives.
        if (decorationInfo == null) {
            setUserDecoration()
        } else {
            // INVISIBLE rather than GONE keeps the card laid out, so rlDecoration.height is
            // measured when openDecoration reads it.
            rlDecoration.visibility = View.INVISIBLE
            initDecoration(decorationInfo)
        }
        llDecoration.setOnClickListener(this)
        flSendDecorationView.setOnClickListener(this)
        tvSendDecorationView.setOnClickListener(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initList() {
        swipeRefresh.setOnRefreshListener(this)
        swipeRefresh.setColorSchemeResources(R.color.main_blue_color)

        layoutManager = WrapContentLinearLayoutManager(context)
        messageList.layoutManager = layoutManager
        // The adapter receives the current decorationInfo and imUserCheckInfo references.
        // Reassigning decorationInfo later does not change what it holds, while in-place status
        // edits such as those in the actionResult handler act on the same object.
        mAdapter = ChatAdapter(messageList.context, mMessageList, toUserInfo, decorationInfo, imUserCheckInfo, userItemClickListener, onDesignerSurveyClickListener, longItemClickListenter, costomItemClickListener, resendItemClickListener, null, null, null)
        messageList.adapter = mAdapter
        // Hides the keyboard and plugin panel and collapses an open card, then returns false so
        // the list still scrolls.
        messageList.setOnTouchListener { v, event ->
            KeyboardUtils.hideKeyboard(messageList.context)
            llPlug.visibility = View.GONE
            if (isOpen) {
                closeDecoration()
            }
            false
        }
    }

    override fun invalidataMessage(items: List<Message>) {
        super.invalidataMessage(items)
        if (!isFirstLoad) {
            return
        }
        // Runs only for a type "2" peer whose currentUserStatus.send_message is 0; a missing check
        // info or status skips the whole first-look step.
        if (toUserInfo != null && imUserCheckInfo != null && toUserisDesigner && imUserCheckInfo?.currentUserStatus != null &&
                imUserCheckInfo?.currentUserStatus!!.send_message == 0) {
            //第一次进入此聊天界面的时候才发送消息
            isFirstLoad = false
            // No usable phone: the intro prompt is added only to an empty conversation. With a
            // phone, the attention reminder is shown at most once per peer.
            if (decorationInfo == null || decorationInfo?.phone == null || decorationInfo?.phone!!.isEmpty()) {
                //如果头部没有并且用户没有设置过关注信息，那么就加入一条  告诉用户需要填写装修信息
                if (mMessageList.size == 0) {
                    sendFirstLookFakeMessage()
                }
            } else {
                // The flag is written before the reminder is added, so it stays set for this peer
                // uid across later sessions.
                if (!SpUtils.getBoolean(messageList.context, ApiConstants.KEY_FIRST_LOOK_ATTENTION + toUid, false)) {
                    SpUtils.putBoolean(messageList.context, ApiConstants.KEY_FIRST_LOOK_ATTENTION + toUid, true)
                    sendFirstLookFakeAttentionMessage()
                }
            }
        }
    }

    /**
     * Installs five default questions that show until the server list replaces them. Tapping one
     * reads the String in the view's R.id.tag_item tag, tracks it and sends it to toUid!!, which
     * throws if toUid is null.
     */
    private fun initQuickReply() {
        val linearLayoutManager = WrapContentLinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rvQuickReply.layoutManager = linearLayoutManager
        replyInfos = ArrayList()
        replyInfos.add("请问你们的设计费如何收取？")
        replyInfos.add("请问你们是否可以做施工？")
        replyInfos.add("请问现在还有档期吗？")
        replyInfos.add("请问可以接异地的项目吗？")
        replyInfos.add("非常喜欢你的设计作品，关注你很久啦！")
        replyAdapter = ChatQuickReplyAdapter(rvQuickReply.context, replyInfos, View.OnClickListener { v ->
            val text = v?.getTag(R.id.tag_item) as String
            ServiceLocator.get(ActionTracker::class.java).trackQuickReply(toUserInfo?.uid, text)
            sendTextMessage(text, toUid!!)
        })
        rvQuickReply.adapter = replyAdapter
        chatViewModel.loadQuickQuestions(0)
    }

    private fun initDecoration(decorationInfo: DecorationInfo?) {
        // Without a phone or house type the card is left as it was.
        if (decorationInfo?.phone == null || decorationInfo.house_type == null) {
            return
        }

        val info = LocationUtils.parseLocation(decorationInfo.area)
        tvCity.text = "${info?.province} ${info?.city}"
        tvTitle.text = "装修信息"
        tvHouseArea.text = (decorationInfo.getTextFromInteger(decorationInfo.space)) + "平米"
        tvHouseState.text = decorationInfo.houseStatus
        tvMoney.text = tvMoney.context.getString(R.string.decoration_info_budget_detail, decorationInfo.getTextFromInteger(decorationInfo.budget))

        try {
            // Expects exactly two comma-separated parts, e.g. "x,y" gives arguments "x" and "y";
            // "x" or "x,y,z" leaves tvEndTime unchanged, and the catch keeps any exception from
            // stopping the rest of the card.
            val checkinTime = decorationInfo.checkin_time
            val numbers = checkinTime.split(",")
            if (numbers.isNotEmpty() && numbers.size == 2) {
                tvEndTime.text = tvEndTime.context.getString(R.string.decoration_info_time_detail_bub, numbers[0], numbers[1])
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // An empty phone hides the row. Otherwise the full number shows when is_show_phone is 1;
        // when it is not, logged-in users see the masked form and others see the full number.
        if (TextUtils.isEmpty(decorationInfo.phone)) {
            trPhone.visibility = View.GONE
        } else {
            trPhone.visibility = View.VISIBLE
            val imUserCheckInfo = imUserCheckInfo
            if (imUserCheckInfo != null && (imUserCheckInfo.currentUserStatus != null && imUserCheckInfo.currentUserStatus.is_show_phone == 1)){
                tvPhone.text = decorationInfo.phone
            }else{
                if (JApplication.getInstance().currentUserCache.haveLoginUser()) {
                    // Keeps the first 3 characters and characters 7 to 10 where present,
                    // e.g. "13812345678" becomes "138****5678".
                    tvPhone.text = decorationInfo.phone.take(3) +"****"+  decorationInfo.phone.drop(7).take(4)
                }else{
                    tvPhone.text = decorationInfo.phone
                }

            }
        }
    }

    override fun sendMessage(message: Message?) {
        // send_message == 1 sends directly. A missing check info or status falls through to the
        // phone-based branches below.
        if (imUserCheckInfo != null && imUserCheckInfo?.currentUserStatus != null &&
                imUserCheckInfo?.currentUserStatus!!.send_message == 1) {
            super.sendMessage(message)
        } else {
            // Example: send_message 0 with a phone sends the message, and one second later
            // sendDecorationMessage sets send_message to 1, so the next message takes the direct
            // branch. The delayed lambda reads decorationInfo when it runs.
            if (decorationInfo != null && decorationInfo!!.phone != null && !decorationInfo!!.phone!!.isEmpty()) {
                super@AdvisoryChatFragment.sendMessage(message)
                messageList.postDelayed({ sendDecorationMessage(decorationInfo) }, 1000)
            } else {
                // No phone: the message stays local through sendFakeMessage, an event is tracked,
                // and the second prompt follows once per peer, since its flag is stored before the
                // post.
                sendFakeMessage(message)
                ServiceLocator.get(AnalyticsService::class.java).trackSendMessage(toUid, message?.messageBody?.bodies?.msg)
                if (!SpUtils.getBoolean(messageList.context, ApiConstants.KEY_SEC_FAKE_MESSAGE + toUid, false)) {
                    SpUtils.putBoolean(messageList.context, ApiConstants.KEY_SEC_FAKE_MESSAGE + toUid, true)
                    messageList.postDelayed({ sendSecFakeMessage() }, 1000)
                }
            }
        }
    }


    /**
     * setUserDecoration does nothing once decorationInfo is held.
     */
    override fun setUpView() {
        super.setUpView()
        setUserDecoration()
        if (JApplication.getInstance().currentUserCache.haveLoginUser()) {
            val imUserCheckInfo = imUserCheckInfo
            // The survey flag defaults to true and is keyed by prefix + peer uid + current uid;
            // sendDesignerSurveyMessage clears it, so each pair gets the survey once while
            // reply_status is 0.
            if (imUserCheckInfo?.currentUserStatus?.reply_status == 0 &&
                    SpUtils.getBoolean(context, DESIGNER_SURVEY + toUid + JApplication.getInstance().currentUserCache.currentUserUid, true)) {
                messageList.postDelayed({ sendDesignerSurveyMessage() }, 500)
            }
        }
    }

    /**
     * Sends a greeting text and then a decoration card that carries decorationInfo as JSON in
     * ext.data. Both go to toChatUid, and the card passes through the overridden sendMessage, so
     * its routing applies. The publish listener calls this once per selected user.
     */
    fun sendFirstDecorationInfoMessage(toChatUid: String) {
        sendTextMessage("设计师你好，这是我的装修信息。", toChatUid)
        val msg = Message.createTxtSendMessage("[装修信息]", toChatUid)
        val ext = msg.messageBody.ext
        if (ext != null) {
            val data = gson.toJson(decorationInfo)
            ext.data = data
        }
        if (msg.messageBody.ext != null) msg.messageBody.ext?.let { it.type = ImCostomInfo.TYPE_COSTOM_DOCORATION }
        setInputMenuListener()
        sendMessage(msg)
        if (!TextUtils.isEmpty(actFrom)) {
            ServiceLocator.get(ActionTracker::class.java).trackChatFrom(toChatUid, actFrom)
        }
    }

    /**
     * For type "2" or "6" peers it loads the current user's own decoration info, otherwise the
     * peer's; the result arrives on decorationInfoResult.
     */
    private fun setUserDecoration() {
        if (decorationInfo == null) {
            if (toUserisDesigner || toUserIsDecoration) {
                chatViewModel.loadDecorationDetail(JApplication.getInstance().currentUserCache.currentUserUid)
            } else {
                chatViewModel.loadDecorationDetail(toUserInfo?.uid)
            }
        }
    }

    // 首次聊天系统消息
    private fun sendFirstLookFakeMessage() {
        val fakeMessage = Message()
        // Server-aligned seconds for id and server time, local seconds for msgtime; e.g.
        // serverTimeDiff 5 at local 1000 s gives msgid and servertime 1005, msgtime 1000.
        fakeMessage.msgid = Client.getInstance().serverTimeDiff + System.currentTimeMillis() / 1000
        fakeMessage.servertime = Client.getInstance().serverTimeDiff + System.currentTimeMillis() / 1000
        fakeMessage.msgtime = System.currentTimeMillis() / 1000
        fakeMessage.conversation = toUid
        // Marked read, acked, received and successful, so it renders as a finished incoming text
        // without a send attempt.
        fakeMessage.isread = 1
        fakeMessage.isacked = 1
        fakeMessage.msgdirection = Message.Direct.RECEIVE.ordinal
        fakeMessage.bodytype = Message.Type.TXT.ordinal
        fakeMessage.status = Message.Status.SUCCESS.ordinal

        val type = Message.Type.TXT.ordinal
        val user_name = JApplication.getInstance().currentUserCache.currentUserNick
        val msg = "$user_name  你好，很高兴有机会为你的家做设计。\n\n先花1分钟介绍一下你的房子吧。→戳这里就可以填写\n\n我看到你的房屋信息后会尽快回复你哦~"
        val msgBodies = MessageBodies(type, "", "", msg, "")
        val messageBody = MessageBody(toUid!!, JApplication.getInstance().currentUserCache.currentUserUid, msgBodies, MessageExt())
        fakeMessage.messageBody = messageBody
        // Both prompt builders tag ext with type 21.
        if (fakeMessage.messageBody.ext != null) fakeMessage.messageBody.ext?.type = 21
        sendFakeMessage(fakeMessage)
    }

    // 首次聊天系统消息
    private fun sendSecFakeMessage() {
        // Same construction as sendFirstLookFakeMessage without the greeting line; sendMessage
        // posts it once per peer.
        val fakeMessage = Message()
        fakeMessage.msgid = Client.getInstance().serverTimeDiff + System.currentTimeMillis() / 1000
        fakeMessage.servertime = Client.getInstance().serverTimeDiff + System.currentTimeMillis() / 1000
        fakeMessage.msgtime = System.currentTimeMillis() / 1000
        fakeMessage.conversation = toUid
        fakeMessage.isread = 1
        fakeMessage.isacked = 1
        fakeMessage.msgdirection = Message.Direct.RECEIVE.ordinal
        fakeMessage.bodytype = Message.Type.TXT.ordinal
        fakeMessage.status = Message.Status.SUCCESS.ordinal

        val type = Message.Type.TXT.ordinal
        val msg = "先花1分钟介绍一下你的房子吧。→戳这里就可以填写\n\n我看到你的房屋信息后会尽快回复你哦~"
        val msgBodies = MessageBodies(type, "", "", msg, "")
        val messageBody = MessageBody(toUid!!, JApplication.getInstance().currentUserCache.currentUserUid, msgBodies, MessageExt())
        fakeMessage.messageBody = messageBody
        if (fakeMessage.messageBody.ext != null) fakeMessage.messageBody.ext?.type = 21
        sendFakeMessage(fakeMessage)
    }

    @SuppressLint("DefaultLocale")
    fun sendDecorationMessage(decorationInfo: DecorationInfo?) {
        if (decorationInfo == null) {
            return
        }
        this.decorationInfo = decorationInfo
        // This flag starts true, so back press shows no dialog until a decoration card has been
        // sent; clearing it here arms the next back press.
        isShowRecommendDesignersListDialog = false
        val msg = Message.createTxtSendMessage("[装修信息]", toUid)
        val ext = msg.messageBody.ext
        if (ext != null) {
            val data = gson.toJson(decorationInfo)
            ext.data = data
        }
        msg.messageBody.ext?.type = ImCostomInfo.TYPE_COSTOM_DOCORATION
        if (toUserIsDecoration) {
            // Only type "6" peers get the conversation marked read here.
            chatViewModel.markAsRead(toUid)
        }
        if (imUserCheckInfo != null && imUserCheckInfo?.currentUserStatus != null &&
                imUserCheckInfo?.currentUserStatus!!.send_message == 0) {
            // The session status is reloaded only while send_message is still 0, before the line
            // below changes it.
            chatViewModel.loadSessionStatus(toUid)
        }
        // Set to 1 so later sends take the override's direct branch. The card goes straight to the
        // base send, so it never posts another sendDecorationMessage a second later.
        imUserCheckInfo?.currentUserStatus?.send_message = 1
        super.sendMessage(msg)
    }


    /**
     * Decoration-type custom messages go through sendDecorationMessage with their own
     * decorationInfo; every other type goes to sendCostomMessage.
     */
    override fun sendHhzCostomMessage(costomInfo: ImCostomInfo) {
        if (costomInfo.type == ImCostomInfo.TYPE_COSTOM_DOCORATION) {
            sendDecorationMessage(costomInfo.decorationInfo)
        } else {
            sendCostomMessage(costomInfo)
        }
    }

    /**
     * The tapped view's R.id.tag_item tag must hold an HZUserInfo. Its selection is flipped, then
     * the whole list is rescanned, so the publish button turns blue while at least one user is
     * selected and gray when none is. mTvPublish is assigned when the dialog is shown.
     */
    val onRecDesignersClickListener = View.OnClickListener {
        val userInfo = it.getTag(R.id.tag_item) as HZUserInfo
        userInfo.isSelect = !userInfo.isSelect
        recommendDesignersAdapter?.notifyDataSetChanged()
        var isselect = false
        for ( userInfo in recommendDesigners){
            if (userInfo.isSelect){
                isselect = true
            }
        }
        if(isselect){
            mTvPublish?.setBackgroundResource(R.drawable.bg_blue_corner_90)
        }else{
            mTvPublish?.setBackgroundResource(R.drawable.bg_gray_corner_90)
        }

    }


    /**
     * Clears designer_name on the fragment's decorationInfo, then sends decoration info to every
     * selected user. With at least one selected it shows a toast, dismisses the dialog and calls
     * onBackPressed, which now finishes because the dialog flag was set before showing. With none
     * selected, nothing happens and the dialog stays open.
     */
    private class RecommendPublishClickListener(val anchor: View,val fragment: AdvisoryChatFragment, recList: RecyclerView, tvCancel: View, val dialog: Dialog, tvPublish: View) : View.OnClickListener {

        @SuppressLint("ShowToast")
        override fun onClick(it: View?) {
            var idAllUnSelect = true
            fragment.decorationInfo?.designer_name = null
            fragment.recommendDesigners.forEach {
                if (it.isSelect) {
                    idAllUnSelect = false
                    fragment.sendFirstDecorationInfoMessage(it.uid)
                    ServiceLocator.get(AnalyticsService::class.java).trackOneClick(it.uid, "user", JApplication.getInstance().currentUserCache.currentUserUid, "oneclick")
                }
            }
            if (!idAllUnSelect) {
                ToastUtil.show(anchor.context, "你的咨询发送成功，可在消息中心查看。")
                ServiceLocator.get(ActionTracker::class.java).trackEvent("designer_im_oneclick")
                dialog.dismiss()
                fragment.onBackPressed()
            }
        }
    }

    /**
     * With no activity, nothing happens.
     */
    override fun onBackPressed() {
        activity?.apply {
            // The return exits onBackPressed itself because apply is inline, so finish is skipped
            // only when the dialog is opened.
            if ("2" == toUserInfo?.type && !isShowRecommendDesignersListDialog && recommendDesigners.isNotEmpty()) {
                isShowRecommendDesignersListDialog = true
                showRecommendDesignersListDialog();
                return
            }
            finish()
        }
    }

    private var isShowRecommendDesignersListDialog = true

    private fun showRecommendDesignersListDialog() {
        // Fewer than four users shows nothing, but the flag is already true, so the next back
        // press finishes.
        if (recommendDesigners.size < 4){
            return
        }
        val dialogView = View.inflate(context, R.layout.dialog_chat_recdesign_notitle, null)
        val dialog = DialogUtils.createDialog(context, dialogView)

        val recList: RecyclerView = dialogView.findViewById(R.id.rvUserList)
        val tvCancel = dialogView.findViewById<View>(R.id.ivClose)
        val tvPublish = dialogView.findViewById<View>(R.id.tvPublish)
        val linearLayoutManager = LinearLayoutManager(dialogView.context, RecyclerView.VERTICAL, false)
        // A new adapter over the same recommendDesigners list, so isSelect flags from an earlier
        // showing carry over.
        recommendDesignersAdapter = RecommendDesignersAdapter(dialogView.context, recommendDesigners, onRecDesignersClickListener)
        recList.layoutManager = linearLayoutManager
        recList.adapter = recommendDesignersAdapter
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        mTvPublish = tvPublish
        tvPublish.setOnClickListener(RecommendPublishClickListener(dialogView, this, recList, tvCancel, dialog, tvPublish))
        dialog.show()

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The base handles the click first. The triangle or name opens the peer's user center for type
     * "2" or "6" peers; for others it toggles the card, subject to the same designer guard as
     * initTop.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.ibTriangle, R.id.tvUserName -> {
                if (toUserisDesigner || toUserIsDecoration) {
                    RouteNavigator.openUserCenterWithParams(toUserInfo?.uid, "", null, null, null)
                } else {
                    if (JApplication.getInstance().currentUserCache.currentUserIsDesigner()) {
                        val imUserCheckInfo = this.imUserCheckInfo
                        if (imUserCheckInfo == null ||
                                (imUserCheckInfo.toUserStatus == null || imUserCheckInfo.toUserStatus.is_send_deco_info != 1)) {
                            return
                        }
                    }
                    showDecoration()
                }
            }
            R.id.tvSendDecorationView, R.id.llDecoration -> {
                val activity = activity
                if (activity != null) {
                    // Opens the decoration info screen with REQUEST_CODE_DECORATION and closes the
                    // plugin panel.
                    RouteNavigator.openDecorationInfoChat(activity.javaClass.simpleName, activity, toUserInfo, decorationInfo, REQUEST_CODE_DECORATION, 1)
                    llPlug.visibility = View.GONE
                } else {
                    throw NullPointerException()
                }
            }

            R.id.ivCloseAttention -> {
                // Stores false under the same key initTop reads, so the banner stays hidden for
                // this peer.
                SpUtils.putBoolean(ivCloseAttention.context, ATTENTION + toUserInfo?.uid, false)
                rlAttention.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    private fun showDecoration() {
        if (isOpen) {
            closeDecoration()
        } else {
            openDecoration()
        }
    }

    /**
     * Slides the card from 56dp above its resting offset to 56dp over 250 ms while the triangle
     * turns 0 to -180 degrees; e.g. a 300px card at 168px for 56dp moves from -132 to 168.
     */
    private fun openDecoration() {
        isOpen = true
        mAnimatorClosedSet.cancel()
        rlDecoration.visibility = View.VISIBLE
        viewShadow.visibility = View.VISIBLE
        val translationY = ObjectAnimator.ofFloat(rlDecoration, "translationY", (DisplayUtils.dip2px(context, 56.0f) - rlDecoration.height).toFloat(), DisplayUtils.dip2px(context, 56.0f).toFloat())
        translationY.duration = 250
        val height = ObjectAnimator.ofFloat(ibTriangle, "rotation", 0f, -180f)
        height.duration = 250
        mAnimatorOpenSet = AnimatorSet()
        mAnimatorOpenSet.play(translationY).with(height)
        mAnimatorOpenSet.start()
    }

    /**
     * Hides the shadow at once, then slides from rlDecoration.y (top plus current translation) to
     * minus the card height; the card stays VISIBLE but moves out of view.
     */
    private fun closeDecoration() {
        isOpen = false
        mAnimatorOpenSet.cancel()
        viewShadow.visibility = View.GONE
        val translationY = ObjectAnimator.ofFloat(rlDecoration, "translationY", rlDecoration.y, (-rlDecoration.height).toFloat())
        translationY.duration = 250
        val height = ObjectAnimator.ofFloat(ibTriangle, "rotation", -180f, 0f)
        height.duration = 250
        mAnimatorClosedSet = AnimatorSet()
        mAnimatorClosedSet.play(translationY).with(height)
        mAnimatorClosedSet.start()
    }

    /**
     * Adds a local message with ext type 12 and clears the survey flag that setUpView checks.
     */
    private fun sendDesignerSurveyMessage() {
        val fakeMsg = Message.createTxtSendMessage("[系统消息]", toUid)
        val ext = fakeMsg.messageBody.ext
        if (ext != null) {
            ext.type = 12
        }
        sendFakeMessage(fakeMsg)
        SpUtils.putBoolean(context, DESIGNER_SURVEY + toUid + JApplication.getInstance().currentUserCache.currentUserUid, false)
    }


    // 首次聊天系统消息
    private fun sendFirstLookFakeAttentionMessage() {
        val fakeMsg = Message.createTxtSendMessage("[系统提醒]", toUid)
        val ext = fakeMsg.messageBody.ext
        if (ext != null) {
            ext.type = 20
        }
        fakeMsg.msgbody = Gson().toJson(fakeMsg.messageBody)
        fakeMsg.status = Message.Status.SUCCESS.ordinal
        val sendList = java.util.ArrayList<Message>()
        sendList.add(fakeMsg)
        Client.getInstance().saveMessages(sendList)
        addMessageAndNotify(fakeMsg)
    }

    /**
     * Requests the peer profile after the base load; a null toUserInfo passes a null uid.
     */
    override fun loadData() {
        super.loadData()
        chatViewModel.loadUserProfile(toUserInfo?.uid)
    }
}
