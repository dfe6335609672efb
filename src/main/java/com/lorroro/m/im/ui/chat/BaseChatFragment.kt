/*
 * Drives a one-to-one chat screen: it reads the partner's uid and profile from the fragment
 * arguments, pages history into mMessageList and renders that list through ChatAdapter. Every
 * view-model stream is subscribed in bindViewModel and ends in list changes or UI updates on the
 * main thread. Outgoing messages are stamped with the current user's nick, avatar and type, handed
 * to the shared Client and appended locally. onActivityCreated fixes the order: bind the view
 * model, read the arguments, wire the views, schedule the delayed sends, then load page one.
 * Block, mute and account state in imUserCheckInfo decides whether input is intercepted and how
 * the options dialog is labelled.
 */
package com.lorroro.m.im.ui.chat

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.entity.HZUserInfo
import com.entity.IMUserCheckInfo
import com.entity.ImCostomInfo
import com.entity.ShareBean
import com.google.gson.Gson
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.hjq.gson.factory.GsonFactory
import com.lorroro.account.api.currentUserAvatar
import com.lorroro.account.api.currentUserNick
import com.lorroro.account.api.currentUserType
import com.lorroro.account.api.currentUserUid
import com.lorroro.account.api.hasPermission
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.KeyboardChangeListener
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.entity.ChatUserListMessageInfo
import com.lorroro.m.im.bean.ConversationExt
import com.lorroro.m.im.bean.IMCommodityCardActivityEntity
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.m.im.listener.IMCallBack
import com.lorroro.m.im.listener.IMConnectionListener
import com.lorroro.m.im.socket.Client
import com.lorroro.m.im.sql.IMDaoRepo
import com.lorroro.m.multimedia.activity.ChoosePhotoEntryParams
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.ui.collect.activity.IMChooseIdeaBookActivity
import com.lorroro.m.ui.collect.activity.IMCollectActivity
import com.lorroro.m.ui.homepage.me.blackList.BlackListActivity
import com.lorroro.m.ui.viewModel.ChatViewModel
import com.lorroro.mobile.utils.ErrorUtils
import com.lorroro.mobile.utils.NotificationUtils
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.SafeConsumer
import com.lorroro.m.widget.UserNameTextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.lang.ref.WeakReference

/**
 * Open so subclasses can override loading, sending and the input rules. It is also the click
 * listener for its own views and the pull-to-refresh listener, so every click wired here ends in
 * onClick and every swipe ends in onRefresh.
 */
open class BaseChatFragment : BaseLifeCycleSupportFragment(), View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Built in initList over mMessageList itself, so every change to that list must be followed by
     * a notify call on this adapter.
     */
    lateinit var mAdapter: ChatAdapter
    lateinit var messageList: RecyclerView
    /**
     * Page number passed to loadConversationMessages. It starts at 1, is reset by reloadMsg and is
     * advanced by invalidataMessage after each delivered page; the value 1 is what makes a page
     * replace the list instead of being prepended.
     */
    private var mPage = 1
    lateinit var swipeRefresh: SwipeRefreshLayout
    var imCostomInfo: ImCostomInfo? = null
    /**
     * Read from the "unreadCount" argument; it is -1 when the argument is absent.
     */
    private var unread = 0
    /**
     * Set to true once a page arrives with fewer than 20 messages. From then on onRefresh asks the
     * server for messages since an anchor id instead of paging further. Nothing in this class sets
     * it back to false, not even reloadMsg.
     */
    private var isFromNet = false
    var toUid: String? = null
    var toUserInfo: HZUserInfo? = null
    var imUserCheckInfo: IMUserCheckInfo? = null
    var actFrom: String? = null
    lateinit var llPlug: LinearLayout
    lateinit var etEditComment: EditText
    lateinit var llPhoto: LinearLayout
    lateinit var llIdeabook: LinearLayout
    lateinit var llCollect: LinearLayout
    lateinit var tvSend: TextView
    lateinit var ivImAdd: ImageView
    var layoutManager: LinearLayoutManager? = null
    lateinit var tvUserName: UserNameTextView
    lateinit var ivRight: ImageView
    lateinit var ivBack: ImageView
    lateinit var interceptView: View
    lateinit var tvConnectionStatus: TextView
    lateinit var commodityLayout: ConstraintLayout

    val gson: Gson = GsonFactory.getSingletonGson()

    /**
     * A single instance kept for the fragment's whole life, so the same object is added in
     * onResume and removed in onStop. It holds the fragment only through a weak reference.
     */
    private val connectListener = ConnectionStateListener(this)
    var mTvPublish: View? = null

    private var keyboardChangeListener: KeyboardChangeListener? = null

    /**
     * Backing list shared with ChatAdapter, kept oldest first: older batches are inserted at index
     * 0 and new messages are appended at the end.
     */
    val mMessageList = mutableListOf<Message>()

    lateinit var chatViewModel: ChatViewModel

    /**
     * Created on first use and disposed in onDetach. With RxJava, anything added after disposal is
     * disposed at once.
     */
    val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_im_chat_new
    }

    /**
     * Views are bound before super runs, and every lateinit view field must be set before
     * onActivityCreated wires and uses them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Binds every lateinit view field; reading any of them before this runs throws
     * UninitializedPropertyAccessException.
     */
    private fun initView(view: View) {
        messageList = view.findViewById(R.id.messageList)
        swipeRefresh = view.findViewById(R.id.swipeRefresh)
        tvUserName = view.findViewById(R.id.tvUserName)
        ivRight = view.findViewById(R.id.ivRight)
        ivBack = view.findViewById(R.id.ivBack)
        interceptView = view.findViewById(R.id.interceptView)
        tvConnectionStatus = view.findViewById(R.id.tvConnectionStatus)
        llPlug = view.findViewById(R.id.llPlug)
        etEditComment = view.findViewById(R.id.etEditComment)
        tvSend = view.findViewById(R.id.tvSend)
        ivImAdd = view.findViewById(R.id.ivImAdd)
        llPhoto = view.findViewById(R.id.llPhoto)
        llIdeabook = view.findViewById(R.id.llIdeabook)
        llCollect = view.findViewById(R.id.llCollect)
        commodityLayout = view.findViewById(R.id.commodity_layout)
    }

    /**
     * The order matters. The view model must exist before loadData asks for page one and before
     * the streams deliver results. initData must fill toUserInfo and imUserCheckInfo before
     * initList passes them to ChatAdapter and before setInputMenuListener checks them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindViewModel()
        initData()
        initView()
        this.setUpView()
        this.loadData()
    }

    /**
     * Creates the ChatViewModel with an error subject bound to this fragment's lifecycle, then
     * subscribes to each result stream. Every subscription observes on the main thread, is bound
     * to the lifecycle and is also added to compositeDisposable.
     */
    open fun bindViewModel() {
        val errorHandler: PublishSubject<Throwable> = ErrorUtils.createErrorSubject(this.bindToLifecycle(), this.activity)
        chatViewModel = ChatViewModel(errorHandler)

        this.compositeDisposable.add(this.chatViewModel
                .booleanSubject
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(SafeConsumer({ result ->
                    if (result) {
                        // A true result closes the host activity; false leaves the screen open and
                        // shows a toast.
                        this.activity?.finish()
                    } else {
                        ToastUtil.showToastText(messageList.context, "删除失败")
                    }
                }, SafeConsumer.wrapErrorConsumer { error ->
                    this.chatViewModel.reportErrorTo(error, this.chatViewModel.errorSubject3)
                })))

        // Each emitted page stops the refresh spinner and goes to invalidataMessage, which uses
        // mPage to decide whether to prepend or replace.
        this.compositeDisposable.add(this.chatViewModel.messagesSubject
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle<List<Message>>())
                .subscribe(SafeConsumer({ list ->
                    this.swipeRefresh.isRefreshing = false
                    invalidataMessage(list)
                }, SafeConsumer.wrapErrorConsumer { values ->
                    this.chatViewModel.reportError(values)
                })))

        this.compositeDisposable.add(this.chatViewModel.remarkResult
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(SafeConsumer({ pair ->
                    toUserInfo?.is_ban = 1
                    toUserInfo?.is_follow_new = 0
                    imUserCheckInfo?.currentUserStatus?.black = 1
                    setInputMenuListener()
                    BlackListActivity.sendBlackRefresh(activity, toUserInfo?.is_ban!!, pair.second)
                    showBlackDialog()
                }, SafeConsumer.wrapErrorConsumer { values ->
                    this.chatViewModel.reportError(values)
                })))

        this.compositeDisposable.add(this.chatViewModel.relationResult
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(SafeConsumer({ result ->
                    toUserInfo?.is_ban = 0
                    toUserInfo?.is_follow_new = 0
                    imUserCheckInfo?.currentUserStatus?.black = 0
                    setInputMenuListener()
                    ToastUtil.showToastResource(activity, R.string.ideabook_edit_success)
                    BlackListActivity.sendBlackRefresh(activity, toUserInfo?.is_ban!!, result.second)
                }, SafeConsumer.wrapErrorConsumer { error ->
                    this.chatViewModel.reportError(error)
                })))


        // Handles a history pull from the server, and only the first pullList entry is used. A
        // null or empty msgList turns off pull-to-refresh, and so does a batch smaller than 10.
        // Any non-empty batch is saved through the view model and then prepended. On error the
        // spinner stops and pull-to-refresh is turned off as well.
        this.compositeDisposable.add(this.chatViewModel
                .messageListResult
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(SafeConsumer({ success ->
                    this.swipeRefresh.isRefreshing = false
                    if (success.data.pullList.isNotEmpty()) {
                        if (success.data.pullList[0].msgList.isNullOrEmpty()) {
                            this.swipeRefresh.isEnabled = false
                        } else {
                            this.chatViewModel.saveMessageList(success.data.pullList[0].msgList)
                            saveInMessageList(success.data.pullList[0].msgList)
                            if (success.data.pullList[0].msgList.size < 10) {
                                this.swipeRefresh.isEnabled = false
                            }
                        }
                    }
                }, SafeConsumer.wrapErrorConsumer { error ->
                    this.swipeRefresh.isRefreshing = false
                    this.swipeRefresh.isEnabled = false
                    this.chatViewModel.reportError(error)
                }
                )))

        this.compositeDisposable.add(this.chatViewModel.pulledMessagesSubject
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(SafeConsumer({ data ->
                    this.mMessageList.clear()
                    this.mMessageList.addAll(data)
                    this.chatViewModel.saveMessages(data)
                    this.mAdapter.notifyDataSetChanged()
                    this.messageList.scrollToPosition(mMessageList.size)
                }, SafeConsumer.wrapErrorConsumer { error ->
                    this.chatViewModel.reportError(error)
                })))

        // Keeps the conversation's stored mute flag in step with the result: only the value 1
        // writes ConversationExt(0) with the cancelled toast. Null or any other value writes
        // ConversationExt(1) with the enabled toast.
        this.chatViewModel.statusLiveData.observe(viewLifecycleOwner, Observer {
            if (it == null || it != 1) {
                ToastUtil.showToastText(context, "已开启免打扰")
                Client.getInstance().updateConversationExt(toUid, GsonFactory.getSingletonGson().toJson(ConversationExt(1)))
            } else {
                ToastUtil.showToastText(context, "已取消免打扰")
                Client.getInstance().updateConversationExt(toUid, GsonFactory.getSingletonGson().toJson(ConversationExt(0)))
            }
        })
    }

    /**
     * Turns server history records into local Message objects that are marked read, acked and
     * successful, with server time and local time both taken from addTime. Direction is chosen by
     * comparing fromUid with the Client's user id. If the current user sent the record, the
     * conversation is the recipient's uid; otherwise it is the sender's. A record whose conversion
     * throws, such as unparseable extInfo or a non-numeric addTime, is skipped and the others are
     * kept.
     */
    private fun saveInMessageList(list: List<ChatUserListMessageInfo.PullListBean.MsgListBean>) {
        val data = mutableListOf<Message>()
        for (msgModel in list) {
            try {
                val msg = Message()
                msg.bodytype = msgModel.msgType
                msg.isread = 1
                msg.isacked = 1
                msg.msgid = msgModel.msgId
                msg.msgbody = msgModel.extInfo
                msg.servertime = msgModel.addTime.toLong()
                msg.msgtime = msgModel.addTime.toLong()
                msg.status = Message.Status.SUCCESS.ordinal
                msg.messageBody = GsonFactory.getSingletonGson().fromJson(msgModel.extInfo, MessageBody::class.java)
                if (msgModel.fromUid == Client.getInstance().userId) {
                    msg.msgdirection = Message.Direct.SEND.ordinal
                    msg.conversation = msgModel.toUid
                } else {
                    msg.msgdirection = Message.Direct.RECEIVE.ordinal
                    msg.conversation = msgModel.fromUid
                }
                data.add(msg)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Sorted by ascending msgid so the batch reads oldest first before it goes on top; ids 30,
        // 10 and 20 end up as 10, 20 and 30 at positions 0 to 2.
        if (data.size > 1) {
            data.sortWith(compareBy { it.msgid })
        }
        mMessageList.addAll(0, data)
        mAdapter.notifyItemRangeInserted(0, data.size)
        // A negative dy scrolls up by 100 dp, which moves the view onto the newly inserted older
        // messages.
        messageList.smoothScrollBy(0, -DisplayUtils.dipToPx(messageList.context, 100f))
    }

    /**
     * requireArguments throws if the fragment was created without arguments. When no userCheckInfo
     * is passed, an empty one with empty current and partner statuses is built, so imUserCheckInfo
     * and both of its statuses are non-null after this call.
     */
    open fun initData() {
        requireArguments().also {
            this.actFrom = it.getString("act_from")
            this.toUid = it.getString("uid")
            this.toUserInfo = it.getParcelable<HZUserInfo>("toUserInfo")
            this.imCostomInfo = it.getParcelable<ImCostomInfo>("imCostomInfo")
            this.unread = it.getInt("unreadCount", -1)
            this.imUserCheckInfo = it.getParcelable<IMUserCheckInfo>("userCheckInfo")
            if (imUserCheckInfo == null) {
                this.imUserCheckInfo = IMUserCheckInfo()
                imUserCheckInfo?.currentUserStatus = IMUserCheckInfo.CurrentUserStatusEntity()
                imUserCheckInfo?.toUserStatus = IMUserCheckInfo.ToUserStatusEntity()
            }
        }


    }

    /**
     * Requests the page currently held in mPage; the result arrives through messagesSubject or the
     * other view-model streams.
     */
    open fun loadData() {
        val page = mPage
        this.chatViewModel.loadConversationMessages(toUid, page)
    }


    /**
     * Wires the title bar, the list and the input bar. It then applies the block rules once with
     * the state read in initData.
     */
    private fun initView() {
        this.initTop()
        this.initList()
        this.initBottom()
        this.setInputMenuListener()
    }

    open fun initTop() {
        this.tvUserName.setUser(this.toUserInfo, false)
        ivRight.setOnClickListener(this)
        ivBack.setOnClickListener(this)
    }

    /**
     * ChatAdapter receives the live mMessageList and the listener properties declared further
     * down. Those properties are initialised when the fragment is constructed, so they already
     * exist here.
     */
    open fun initList() {
        swipeRefresh.setOnRefreshListener(this)
        swipeRefresh.setColorSchemeResources(R.color.main_blue_color)
        layoutManager = WrapContentLinearLayoutManager(context)
        messageList.layoutManager = layoutManager
        mAdapter = ChatAdapter(messageList.context, mMessageList, this.toUserInfo, null, this.imUserCheckInfo, userItemClickListener,
                onDesignerSurveyClickListener, longItemClickListenter, costomItemClickListener, resendItemClickListener,
                null, null, null)
        messageList.adapter = mAdapter
        // A touch on the list hides the keyboard and the plus panel. Returning false leaves the
        // touch unconsumed, so the list still scrolls.
        messageList.setOnTouchListener { _, _ ->
            KeyboardUtils.hideSoftInput(messageList.context)
            llPlug.visibility = View.GONE
            false
        }
    }

    open fun initBottom() {
        etEditComment.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Shows the send button while the field has any text and the plus button while it is
            // empty; whitespace counts as text here and is only rejected on send.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.isNotEmpty() == true) {
                    tvSend.visibility = View.VISIBLE
                    ivImAdd.visibility = View.GONE
                } else {
                    ivImAdd.visibility = View.VISIBLE
                    tvSend.visibility = View.GONE
                }
            }
        })
        // Registered here and unregistered in onDestroy; each time the keyboard shows,
        // keyboardChange jumps the list to its end.
        keyboardChangeListener = KeyboardChangeListener(this.activity)
        keyboardChangeListener!!.setKeyBoardListener { isShow, _ ->
            this.keyboardChange(isShow)
        }
        tvSend.setOnClickListener(this)
        ivImAdd.setOnClickListener(this)
        llPhoto.setOnClickListener(this)
        llIdeabook.setOnClickListener(this)
        llCollect.setOnClickListener(this)
    }

    /**
     * Posts up to two delayed sends on the list. A custom card is sent after 1000 ms when
     * imCostomInfo was passed. A one-time notification reminder is sent after 500 ms when system
     * notifications are off and the preference NOTI_ATTENTION + toUid is still true, which is the
     * default. Each posted block first checks that the activity exists and is not finishing.
     */
    open fun setUpView() {
        if (imCostomInfo != null) {
            messageList.postDelayed({
                if (activity != null && activity?.isFinishing == false) {
                    this.sendHhzCostomMessage(imCostomInfo!!)
                }
            }, 1000)
        }


        if (!NotificationUtils.isNotificationEnabled(context) && SpUtils.getBoolean(context, NOTI_ATTENTION + this.toUid, true)) {
            messageList.postDelayed({
                if (activity != null && activity?.isFinishing == false) {
                    this.sendPushAttentionMessage()
                }
            }, 500)
        }
    }

    open fun keyboardChange(isShow: Boolean) {
        if (isShow) {
            messageList.scrollToPosition(mMessageList.size)
        }
    }

    /**
     * Only RESULT_OK is handled, and data must then be non-null. Any result carrying
     * PARAM_RESULT_DATA is sent as a custom message whatever the request code. Otherwise only
     * REQUEST_CODE_LOCAL is read: each chosen path is sent in order with its list index as the
     * size argument, so three paths go out with 0, 1 and 2.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (data!!.hasExtra(PARAM_RESULT_DATA)) {
                data.getParcelableExtra<ImCostomInfo>(PARAM_RESULT_DATA).apply {
                    // apply's lambda is inlined, so this return leaves onActivityResult itself.
                    if (this == null) return
                    sendHhzCostomMessage(this)
                }
            } else if (requestCode == REQUEST_CODE_LOCAL) {
                if (data.hasExtra("result_data_photolist")) {
                    val list = data.getStringArrayListExtra("result_data_photolist") ?: ArrayList()
                    for (i in list.indices) {
                        sendImageMessage(list[i], i.toLong())
                    }
                    llPlug.visibility = View.GONE
                }
            }
        }
    }

    open fun onBackPressed() {
        this.activity?.finish()
    }

    /**
     * Drops TYPE_COSTOM_DOCORATION cards; every other type goes on to sendCostomMessage.
     */
    open fun sendHhzCostomMessage(costomInfo: ImCostomInfo) {
        if (costomInfo.type != ImCostomInfo.TYPE_COSTOM_DOCORATION) {
            sendCostomMessage(costomInfo)
        }
    }

    /**
     * Sends one text message per imlist entry, titled by that entry's session_title and carrying
     * the entry as JSON under the card's type. An empty imlist sends nothing.
     */
    private fun sendCostomImageMessage(info: ImCostomInfo) {
        info.imlist.forEach {
            val msg = Message.createTxtSendMessage(it.session_title, this.toUid)
            msg.messageBody.ext?.data = gson.toJson(it)
            msg.messageBody.ext?.type = info.type
            sendMessage(msg)
        }
    }

    /**
     * The card is serialised whole into ext.data, and its title becomes the message text.
     */
    fun sendCommodityMessage(commodity: IMCommodityCardActivityEntity) {
        val msg = Message.createTxtSendMessage(commodity.title, this.toUid)
        msg.messageBody.ext?.data = gson.toJson(commodity)
        msg.messageBody.ext?.type = 25
        sendMessage(msg)
    }

    /**
     * A photo card with no single im item is sent as a series through sendCostomImageMessage. Any
     * other card without im shows a failure toast and sends nothing. Otherwise one message carries
     * im as JSON under the card's type.
     */
    fun sendCostomMessage(costomInfo: ImCostomInfo) {
        if (costomInfo.type == ImCostomInfo.TYPE_COSTOM_PHOTO && costomInfo.im == null) {
            sendCostomImageMessage(costomInfo)
            return
        }
        val item = costomInfo.im
        if (item == null) {
            ToastUtil.showToastText(ivBack.context, "分享失败")
            return
        }
        val msg = Message.createTxtSendMessage(item.session_title, this.toUid)
        msg.messageBody.ext?.data = gson.toJson(costomInfo.im)
        msg.messageBody.ext?.type = costomInfo.type
        sendMessage(msg)
    }

    fun sendTextMessage(content: String, toChatUid: String) {
        val msg = Message.createTxtSendMessage(content, toChatUid)
        msg.messageBody.ext?.type = 1
        sendMessage(msg)
    }

    fun sendImageMessage(imagePath: String, size: Long) {
        val msg = Message.createImageSendMessage(imagePath, this.toUid, size)
        sendMessage(msg)
    }

    /**
     * Does nothing when the message is null or the fragment is detached. Stamps the sender's
     * profile into ext, attaches a MessageSendCallback that holds the host activity weakly, hands
     * the message to the Client and then appends it locally. The cast requires the host to be a
     * ChatActivity and throws otherwise.
     */
    open fun sendMessage(message: Message?) {
        if (message == null || activity == null) return
        this.onSendMessageBefore()
        message.messageBody.ext?.nick = currentUserNick()
        message.messageBody.ext?.avatar = currentUserAvatar()
        message.messageBody.ext?.usertype = currentUserType().value.toString()
        message.messageSendCallback = MessageSendCallback(activity as ChatActivity)
        Client.getInstance().sendMessage(message)
        this.addMessageAndNotify(message)
    }

    /**
     * Hook run before each real send; empty here, for subclasses.
     */
    open fun onSendMessageBefore() {}


    /**
     * A local-only message: it is never given to Client.sendMessage, only stored through
     * insertMessages and shown. msgbody is serialised again from messageBody so the stored row
     * carries the profile fields just set.
     */
    fun sendFakeMessage(message: Message?) {
        if (message == null) return
        message.messageBody.ext?.nick = currentUserNick()
        message.messageBody.ext?.avatar = currentUserAvatar()
        message.messageBody.ext?.usertype = currentUserType().value.toString()
        message.status = Message.Status.SUCCESS.ordinal
        message.msgbody = GsonFactory.getSingletonGson().toJson(message.messageBody)
        Client.getInstance().insertMessages(mutableListOf(message))
        this.addMessageAndNotify(message)
    }

    /**
     * Same as sendFakeMessage, but nothing is written to storage; the message exists only in
     * mMessageList.
     */
    fun sendFakeMessageNotInBD(message: Message?) {
        if (message == null) return
        message.messageBody.ext?.nick = currentUserNick()
        message.messageBody.ext?.avatar = currentUserAvatar()
        message.messageBody.ext?.usertype = currentUserType().value.toString()
        message.status = Message.Status.SUCCESS.ordinal
        message.msgbody = GsonFactory.getSingletonGson().toJson(message.messageBody)
        this.addMessageAndNotify(message)
    }

    /**
     * Shows the reminder as a stored local message, then sets the per-partner preference to false
     * so setUpView does not post it again for this partner.
     */
    private fun sendPushAttentionMessage() {
        val model = Message.createTxtSendMessage("[系统提醒]", this.toUid)
        model.messageBody.ext?.type = 10
        this.sendFakeMessage(model)
        SpUtils.putBoolean(this.context, NOTI_ATTENTION + this.toUid, false)
    }

    /**
     * Messages for other conversations, and any msgid already listed, are dropped; the duplicate
     * check is a linear scan. lastTop is captured before the add: it is true when the list can
     * still scroll down, meaning the user is not at the bottom. The adapter is notified right away,
     * and the delayed scroll then runs only if the user was at the bottom.
     */
    open fun onMessageReceived(message: Message) {
        if (message.conversation != toUid) {
            return
        }

        for (msg in mMessageList) {
            if (message.msgid == msg.msgid) {
                return
            }
        }

        // The chat is open, so an unread incoming message is marked read right away; a failure is
        // only printed and the message is still shown.
        if (message.isread == 0) {
            try {
                Client.getInstance().markMessageRead(message)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val lastTop = messageList.canScrollVertically(1)

        mMessageList.add(message)
        mAdapter.notifyItemInserted(mMessageList.size - 1)
        messageList.postDelayed({
            if (activity != null && activity?.isFinishing == false && !lastTop) {
                messageList.scrollToPosition(mMessageList.size)
            }
        }, 100)
    }

    /**
     * Appends and redraws the whole list. The jump to the end is posted 200 ms later and is
     * skipped if the activity is finishing by then.
     */
    open fun addMessageAndNotify(message: Message) {
        mMessageList.add(message)
        mAdapter.notifyDataSetChanged()
        messageList.postDelayed({ if (activity != null && activity?.isFinishing == false) messageList.scrollToPosition(mMessageList.size) }, 200)
    }

    /**
     * Setting mPage back to 1 makes the next delivered page replace the list instead of being
     * prepended.
     */
    fun reloadMsg() {
        mPage = 1
        this.loadData()
    }

    /**
     * On later pages (mPage not 1) the batch is prepended and the view moves up 100 dp. On page 1
     * it replaces the list, marks the received message with the highest msgid as read, and jumps
     * to the end; with received ids 5 and 9, only 9 is marked. mPage advances on every call, even
     * an empty one, and any batch under 20 switches onRefresh to server sync.
     */
    open fun invalidataMessage(data: List<Message>) {
        if (data.size > 0) {
            if (mPage != 1) {
                mMessageList.addAll(0, data)
                mAdapter.notifyItemRangeInserted(0, data.size)
                messageList.smoothScrollBy(0, -DisplayUtils.dipToPxSystem(100F))
            } else {
                mMessageList.clear()
                mMessageList.addAll(data)
                var message: Message? = null
                data.filter { it.msgdirection == Message.Direct.RECEIVE.ordinal }
                        .maxByOrNull { it.msgid }?.run {
                            message = this
                        }
                if (message != null) {
                    try {
                        Client.getInstance().markMessageRead(message!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                mAdapter.notifyDataSetChanged()
                messageList.scrollToPosition(mMessageList.size)

            }
        }
        mPage++

        if (data.size < 20) {
            isFromNet = true
        }
    }

    /**
     * The isInitialized check skips the redraw when onViewCreated has not bound the list yet;
     * mAdapter itself is set later, in initList.
     */
    open fun notifyDataSetChanged() {
        if (this::messageList.isInitialized) {
            this.mAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        keyboardChangeListener?.unregisterLayoutListener()
    }

    /**
     * Disposing here ends every subscription added in bindViewModel.
     */
    override fun onDetach() {
        super.onDetach()
        this.compositeDisposable.dispose()
    }

    /**
     * Until isFromNet is set, a pull loads the next page through loadConversationMessages. After
     * that, the Client is initialised with the current uid if it has none, the call returns when
     * the uid is still empty, and the server is asked for messages since an anchor. The anchor is
     * the first listed message whose msgid is non-zero and differs from its servertime, or 0 if
     * there is none. Both uids must be numeric, since toLong throws otherwise; uids 42 and 7 give
     * msg_p2p_7_42.
     */
    override fun onRefresh() {
        if (isFromNet) {
            if (!Client.getInstance().hasUserId) {
                Client.getInstance().init(currentUserUid())
            }
            val currentUserUid = Client.getInstance().userId
            if (currentUserUid.isEmpty()) return
            // The conversation id puts the smaller uid first
            var conversionId = ""
            if (toUid!!.toLong() < currentUserUid.toLong()) {
                conversionId = "msg_p2p_" + toUid + "_" + currentUserUid
            } else {
                conversionId = "msg_p2p_" + currentUserUid + "_" + toUid
            }
            var msgId = mMessageList.firstOrNull { it.msgid != it.servertime && it.msgid != 0L }?.msgid ?: 0L
            this.chatViewModel.loadMessagesSince(conversionId, msgId)
        } else {
            this.chatViewModel.loadConversationMessages(toUid, mPage)
        }
    }

    override fun onResume() {
        super.onResume()
        // Added here and removed in onStop, so connection updates reach the title only between
        // resume and stop.
        Client.getInstance().addConnectionListener(connectListener)
    }

    override fun onStop() {
        super.onStop()
        Client.getInstance().removeConnectionListener(connectListener)
    }

    /**
     * Opens the photo picker with the camera turned off and the original-size option turned on.
     * The chosen paths come back to onActivityResult under REQUEST_CODE_LOCAL.
     */
    private fun selectPicFromLocal() {
        val params = ChoosePhotoEntryParams(3, "发送")
        params.isCameraEnabled = false
        params.isOriginalEnabled = true
        RouteNavigator.openChoosePhoto("", params, this.requireActivity(), this, REQUEST_CODE_LOCAL)
    }

    /**
     * Swaps the title between the user name and a connection status line. Each callback posts its
     * view changes to the activity's UI thread, and the weak reference lets the fragment be
     * collected while the Client still holds this listener.
     */
    class ConnectionStateListener(fragment: BaseChatFragment) : IMConnectionListener {

        var fragmentRef: WeakReference<BaseChatFragment> = WeakReference(fragment)

        override fun onConnected() {
            fragmentRef.get()?.run {
                activity?.runOnUiThread {
                    tvUserName.visibility = View.VISIBLE
                    tvConnectionStatus.visibility = View.GONE
                }
            }
        }

        override fun onDisconnected(errorCode: Int) {
            fragmentRef.get()?.run {
                activity?.runOnUiThread {
                    tvUserName.visibility = View.GONE
                    tvConnectionStatus.visibility = View.VISIBLE
                    tvConnectionStatus.text = "当前未连接"
                }
            }
        }

        override fun onConnecting() {
            fragmentRef.get()?.run {
                activity?.runOnUiThread {
                    tvUserName.visibility = View.GONE
                    tvConnectionStatus.visibility = View.VISIBLE
                    tvConnectionStatus.text = "正在连接中..."
                }
            }
        }
    }

    /**
     * On success, progress and error, it calls the host ChatActivity's notifyDataSetChanged on the
     * UI thread. On error it first shows the given error text when code is 200, or a generic
     * failure toast otherwise. The activity is held weakly, so a pending send does not keep it
     * alive.
     */
    class MessageSendCallback(activity: ChatActivity) : IMCallBack {
        var activityRef: WeakReference<ChatActivity> = WeakReference(activity)

        override fun onSuccess() {
            activityRef.get()?.run {
                runOnUiThread { notifyDataSetChanged() }
            }
        }

        override fun onError(code: Int, error: String) {
            activityRef.get()?.run {
                runOnUiThread {
                    if (code == 200) {
                        ToastUtil.showToastText(this, error)
                    } else {
                        ToastUtil.showToastText(this, "发送失败")
                    }
                    notifyDataSetChanged()
                }
            }
        }

        override fun onProgress(progress: Int, status: String) {
            activityRef.get()?.run {
                runOnUiThread { notifyDataSetChanged() }
            }
        }
    }
    
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivBack -> {
                this.onBackPressed()
            }
            // Blank input is rejected, and so is text over 1000 bytes in UTF-8. For example, 334
            // Chinese characters at 3 bytes each make 1002 bytes and fail, though that is far
            // fewer than 1000 characters. The field is cleared only after a send.
            R.id.tvSend -> {
                val content = etEditComment.text.toString()
                if (content.trim().isEmpty()) {
                    ToastUtil.showToastText(tvSend.context, "消息不能为空")
                } else {
                    if (content.toByteArray(charset("utf-8")).size > 1000) {
                        ToastUtil.showToastText(tvSend.context, "字数太多了")
                    } else {
                        sendTextMessage(content, toUid!!)
                        etEditComment.text.clear()
                    }
                }
            }
            // Toggles the plus panel, hides the commodity layout if it is visible and closes the
            // keyboard.
            R.id.ivImAdd -> {
                llPlug.run {
                    visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }
                if (commodityLayout.visibility == View.VISIBLE) {
                    commodityLayout.visibility = View.GONE
                }
                KeyboardUtils.hideSoftInput(ivImAdd.context)
            }
            R.id.llPhoto -> {
                this.selectPicFromLocal()
                llPlug.visibility = View.GONE
            }
            R.id.llIdeabook -> {
                // The ideabook and collect results are acted on in onActivityResult only when they
                // carry PARAM_RESULT_DATA.
                startActivityForResult(
                        Intent(context, IMChooseIdeaBookActivity::class.java), REQUEST_CODE_IDEABOOK)
                llPlug.visibility = View.GONE
            }
            R.id.llCollect -> {
                val intent = Intent(context, IMCollectActivity::class.java)
                intent.putExtra("from", "fromIM")
                startActivityForResult(intent, REQUEST_CODE_COLLECT)
                llPlug.visibility = View.GONE
            }
            R.id.ivRight -> {
                showMoreDialog()
            }
        }
    }

    /**
     * The tapped view must hold the target uid as a String under tag_item; a missing tag or
     * another type throws.
     */
    val userItemClickListener = View.OnClickListener {
        RouteNavigator.openUserCenterWithParams(it.getTag(R.id.tag_item) as String, "", null,null,null)
    }

    /**
     * Needs an Int under tag_index and a String under tag_item on the tapped view; the partner uid
     * is passed as null when toUserInfo is absent.
     */
    val onDesignerSurveyClickListener = View.OnClickListener {
        chatViewModel.updateAcceptStatus(if (toUserInfo != null) toUserInfo!!.uid else null,
                it.getTag(R.id.tag_index) as Int, it.getTag(R.id.tag_item) as String, null)
    }

    /**
     * Uses as?, so a tag that is not a ShareBean is ignored and no link opens.
     */
    val costomItemClickListener = View.OnClickListener {
        (it.getTag(R.id.tag_item) as? ShareBean)?.let { bean -> LinkRouter.openLink(this.context, bean.link, "",null,null) }
    }

    /**
     * Asks for confirmation before resendMessage; the tapped view must carry the Message itself
     * under tag_item.
     */
    val resendItemClickListener = View.OnClickListener { v ->
        val data = v.getTag(R.id.tag_item) as Message
        AlertDialog.Builder(this@BaseChatFragment.context, R.style.HHZAlerDialogStyle)
                .setTitle("重发")
                .setMessage("确认重发该信息？")
                .setPositiveButton("确认") { dialogInterface, _ ->
                    resendMessage(data)
                    dialogInterface?.dismiss()
                }
                .setNegativeButton("取消") { dialogInterface, _ ->
                    dialogInterface?.dismiss()
                }
                .create()
                .show()

    }

    /**
     * Deletes the stored copy, removes the message from the list, stamps it again and re-adds it
     * at the end before sending. msgid and servertime are whole seconds plus serverTimeDiff, while
     * msgtime is in milliseconds. A clock of 2,000,500 ms with a diff of 3 gives 2003 for both
     * ids.
     */
    fun resendMessage(message: Message) {
        IMDaoRepo.getInstance().delete(message)
        mMessageList.remove(message)
        message.apply {
            msgid = Client.getInstance().serverTimeDiff + System.currentTimeMillis() / 1000
            servertime = Client.getInstance().serverTimeDiff + System.currentTimeMillis() / 1000
            msgtime = System.currentTimeMillis()
            status = Message.Status.CREATE.ordinal
        }
        mMessageList.add(message)
        mAdapter.notifyDataSetChanged()
        Client.getInstance().sendMessage(message)
    }

    /**
     * Copies the String under tag_item to the clipboard. Returning false leaves the long click
     * unconsumed.
     */
    val longItemClickListenter = View.OnLongClickListener { view ->
        val data = view.getTag(R.id.tag_item) as String
        val cmb = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(ClipData.newPlainText("", data))
        ToastUtil.showToastText(activity, "复制成功")
        false
    }

    companion object {
        const val TAG: String = "ChatFragment"
        /**
         * Request codes for the collect, ideabook and local photo screens; PARAM_RESULT_DATA is
         * the extra key onActivityResult looks for on any of them.
         */
        const val REQUEST_CODE_COLLECT = 1
        const val REQUEST_CODE_IDEABOOK = 2
        const val REQUEST_CODE_LOCAL = 3
        const val PARAM_RESULT_DATA = "costomInfo"
        /**
         * Prefix of the per-partner preference key; toUid is appended, so each partner has its own
         * reminder flag.
         */
        const val NOTI_ATTENTION = "show_noti_attention"
    }

    /**
     * Shows interceptView when the current user has blocked the partner, the partner has blocked
     * the current user, the partner's status is 15, or is_show_follow_toast is 1. A tap explains
     * the first matching reason, checked in that order. When only is_show_follow_toast matches, a
     * tap shows nothing. Otherwise the overlay is hidden and its click listener removed.
     */
    open fun setInputMenuListener() {
        if (imUserCheckInfo?.currentUserStatus?.black == 1 || imUserCheckInfo?.toUserStatus?.status == 15 ||
                imUserCheckInfo?.currentUserStatus?.blacked == 1 || imUserCheckInfo?.is_show_follow_toast == 1) {
            // 被删除    被拉黑     当前用户拉黑对方
            interceptView.visibility = View.VISIBLE
            interceptView.setOnClickListener {
                val dialog = AlertDialog.Builder(context, R.style.HHZAlerDialogStyle)
                        .setTitle(R.string.prompt)
                        .setPositiveButton(R.string.i_know) { dialog, _ ->
                            dialog?.dismiss()
                        }.setCancelable(false).create()
                if (imUserCheckInfo != null && imUserCheckInfo!!.currentUserStatus != null && imUserCheckInfo?.currentUserStatus?.black == 1) {
                    dialog.setMessage(toUserInfo?.nick + "在你的黑名单中，请先解除黑名单")
                    dialog.show()
                } else if (imUserCheckInfo != null && imUserCheckInfo?.currentUserStatus != null && imUserCheckInfo?.currentUserStatus?.blacked == 1) {
                    dialog.setMessage("由于对方设置，你不能进行此操作")
                    dialog.show()
                } else if (imUserCheckInfo?.toUserStatus?.status == 15 && imUserCheckInfo != null) {
                    dialog.setMessage("该账号已注销，不能发送消息")
                    dialog.show()
                }
            }
        } else {
            interceptView.visibility = View.GONE
            interceptView.setOnClickListener(null)
        }
    }

    /**
     * Offered right after a block. Confirming calls loadP2pMessages with a null second argument,
     * and the dialog can also be dismissed by touching outside it.
     */
    private fun showBlackDialog() {
        val dialog = AlertDialog.Builder(context, R.style.HHZAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setMessage("已将对方加入黑名单，是否删除与" + toUserInfo?.nick + "的私信记录?")
                .setPositiveButton("删除") { dialog, _ ->
                    chatViewModel.loadP2pMessages(toUid, null)
                    dialog?.dismiss()
                }
                .setNegativeButton("取消") { dialog, _ ->
                    dialog.dismiss()
                }.create()
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    /**
     * Builds the options dialog: mute toggle (tvZero), block toggle (tvOne), report (tvTwo),
     * history sync (tvThree, visible only with the sync permission) and close (tvFour). The labels
     * reflect imUserCheckInfo at the moment the dialog opens.
     */
    fun showMoreDialog() {
        var view = View.inflate(this.context, R.layout.dialog_fonfirm_notitle, null)
        var dialog = DialogUtil.showCenteredDialog(this.context, view)
        dialog.apply {
            var tvZero = findViewById<TextView>(R.id.tv_zero)
            var tvOne = findViewById<TextView>(R.id.tv_one)
            var tvTwo = findViewById<TextView>(R.id.tv_two)
            var tvThree = findViewById<TextView>(R.id.tv_three)
            if (hasPermission("user_permission_im_show_sync_history_message")) {
                tvThree.visibility = View.VISIBLE
            } else {
                tvThree.visibility = View.GONE
            }
            var tvFour = findViewById<TextView>(R.id.tv_four)

            if (imUserCheckInfo != null && imUserCheckInfo?.currentUserStatus != null && imUserCheckInfo?.currentUserStatus?.black == 1) {
                tvOne.text = "解除黑名单"
            } else {
                tvOne.text = "加入黑名单"
            }
            tvTwo.text = "举报"
            tvThree.text = "同步聊天消息"
            // The request depends on the current black flag. Nothing is sent without toUserInfo,
            // but the dialog closes either way; the local flags change only when the result stream
            // fires.
            tvOne.setOnClickListener {
                if (toUserInfo != null) {
                    if (imUserCheckInfo != null && imUserCheckInfo?.currentUserStatus != null && imUserCheckInfo?.currentUserStatus?.black == 1) {
                        chatViewModel.loadRelationStatus(toUserInfo?.uid)
                    } else {
                        chatViewModel.loadRelationPair(toUserInfo?.uid)
                    }
                }
                dialog?.cancel()
            }
            // Builds the conversation id the same way as onRefresh, with the smaller uid first,
            // and requests the history sync with the partner's uid.
            tvThree.setOnClickListener {
                var conversionId = ""
                if (this@BaseChatFragment.toUid!!.toLong() < Client.getInstance().userId.toLong()) {
                    conversionId = "msg_p2p_" + this@BaseChatFragment.toUid + "_" + Client.getInstance().userId
                } else {
                    conversionId = "msg_p2p_" + Client.getInstance().userId + "_" + this@BaseChatFragment.toUid
                }
                chatViewModel.loadChatHistory(toUserInfo?.uid, conversionId)

                dialog?.cancel()
            }

            tvTwo.setOnClickListener {
                dialog?.cancel()
                RouteNavigator.openReport(this@BaseChatFragment.activity?.javaClass?.simpleName, "im:" + toUserInfo?.uid, "", false)
            }
            if (imUserCheckInfo?.currentUserStatus != null && imUserCheckInfo?.currentUserStatus?.is_block_push == 1) {
                tvZero.text = "取消免打扰"
            } else {
                tvZero.text = "消息免打扰"
            }
            // The local flag is flipped before the request is sent. A flag of 1 becomes 0 and
            // sends action 1; anything else becomes 1 and sends action 2. The toast and the stored
            // ConversationExt follow from statusLiveData.
            tvZero.setOnClickListener {
                if (imUserCheckInfo != null && imUserCheckInfo?.currentUserStatus != null && imUserCheckInfo?.currentUserStatus?.is_block_push == 1) {
                    imUserCheckInfo?.currentUserStatus?.is_block_push = 0
                    this@BaseChatFragment.chatViewModel.updateFriendAction(toUid, 1)
                    dialog.dismiss()
                } else {
                    imUserCheckInfo?.currentUserStatus?.is_block_push = 1
                    this@BaseChatFragment.chatViewModel.updateFriendAction(toUid, 2)
                    dialog.dismiss()
                }
            }
            tvFour.setOnClickListener {
                dialog?.cancel()
            }
            dialog?.show()
        }
    }

}
