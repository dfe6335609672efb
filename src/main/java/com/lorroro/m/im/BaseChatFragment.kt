/*
 * Runs a one-to-one chat screen. It reads the peer and its options from the fragment arguments,
 * shows mMessageList through ChatAdapter, and sends text, image and custom messages through
 * IMManager while adding them to the list at once. History arrives in pages from
 * ChatViewModel.loadMessages. Once a page returns fewer than 20 items, pull-to-refresh switches to
 * fetching older messages from the server by session id and message id. Every ChatViewModel result
 * stream is subscribed in bindViewModel on the main thread, so it must run before the first load.
 * Blacklist and push actions update the imUserCheckInfo flags, which decide whether input is
 * blocked.
 */
package com.lorroro.m.im

import com.lorroro.m.utils.ToastUtil
import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.entity.HZUserInfo
import com.entity.IMUserCheckInfo
import com.entity.ImCostomInfo
import com.entity.PhotoInfo
import com.entity.ShareBean
import com.google.gson.Gson
import com.lorroro.base.util.KeyboardUtils
import com.lorroro.base.utils.SpUtils
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.entity.ChatUserListMessageInfo
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.m.im.callback.ConnectionCallback
import com.lorroro.m.im.callback.IMLoginCallback
import com.lorroro.m.im.manager.IMManager
import com.lorroro.m.im.sql.IMDaoRepo
import com.lorroro.m.multimedia.activity.ChoosePhotoActivity
import com.lorroro.m.router.ArticleRouter
import com.lorroro.m.router.ChatRouter
import com.lorroro.m.ui.homepage.me.blackList.BlackListActivity
import com.lorroro.m.ui.userCenter.im.myCollectList.ChooseIdeaBookActivity
import com.lorroro.m.ui.userCenter.im.myCollectList.CollectActivity
import com.lorroro.m.ui.viewModel.ChatViewModel
import com.lorroro.m.utils.ConsumerWrapper
import com.lorroro.m.utils.DateUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.utils.DialogUtils
import com.lorroro.m.utils.KeyboardChangeListener
import com.lorroro.mobile.utils.NotificationUtils
import com.lorroro.m.utils.RxLifecycleUtils
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_base_chat.*
import java.lang.ref.WeakReference

/** @noinspection ALL */
open class BaseChatFragment : BaseLifeCycleSupportFragment(), View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Shared serializer for the ext data of custom messages; sendFakeMessage and saveInMessageList
     * create their own Gson instances instead.
     */
    val gson = Gson()

    /**
     * NOTI_ATTENTION is used as a prefix with the peer uid appended, so each contact gets its own
     * preference key. The three request codes tell apart the results of the collect, idea book and
     * photo pickers in onActivityResult.
     */
    companion object {
        const val TAG = "ChatFragment"
        const val NOTI_ATTENTION = "show_noti_attention"
        const val PARAM_RESULT_DATA = "costomInfo"
        const val REQUEST_CODE_COLLECT = 0x001
        const val REQUEST_CODE_IDEABOOK = 0x002
        const val REQUEST_CODE_LOCAL = 0x003

    }

    /**
     * 当前聊天的消息列表
     */
    val mMessageList = mutableListOf<Message>()
    /**
     * Lazy, so it is only created on the first subscription in bindViewModel. It is disposed in
     * onDetach.
     */
    val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }
    /**
     * Created in initList. Anything that notifies it before initView has run fails, because
     * lateinit throws until then.
     */
    lateinit var mAdapter: ChatAdapter

    var toUid: String? = null //聊天对象的uid
    var layoutManager: LinearLayoutManager? = null
    /**
     * Stays false while local pages keep arriving full. Once a page returns fewer than 20
     * messages, invalidataMessage sets it to true and onRefresh fetches from the server from then
     * on. It is never reset to false.
     */
    private var isFromNet: Boolean = false
    private var keyboardChangeListener: KeyboardChangeListener? = null
    /**
     * Next local page to request. invalidataMessage raises it after every result, including empty
     * ones, and reloadMsg resets it to 1.
     */
    private var mPage = 1
    var actFrom: String? = null

    /**
     * Assigned in bindViewModel. The click listeners below use it, so they only work after
     * onActivityCreated.
     */
    lateinit var chatViewModel: ChatViewModel
    var toUserInfo: HZUserInfo? = null

    /**
     * Read from the "unreadCount" argument and -1 when that argument is absent.
     */
    private var unread = 0 //未读消息数

    /**
     * Never left null after initData, because a missing argument is replaced by an empty object
     * with both status entities created. The many null checks below therefore only guard values
     * that other code clears later.
     */
    var imUserCheckInfo: IMUserCheckInfo? = null

    var mTvPublish: View? = null

    /**
     * 连接监听
     */
    private val connectListener = ChatConnectListener(this)

    val userItemClickListener = View.OnClickListener { v: View ->
        when (v.id) {
            R.id.ivFollow -> {
            }
            R.id.llMessage -> {
            }
            R.id.llZan -> {
            }
            R.id.llShare -> {
            }
        }
    }

    /**
     * 设计清单
     */
    val onDesignerSurveyClickListener = View.OnClickListener { v: View ->

        val is_selected = v.getTag(R.id.tag_is_selected) as Int
        val id = v.getTag(R.id.id) as String
        chatViewModel.submitDesignerSurvey(toUserInfo?.uid, is_selected, id)
    }

    /**
     * 设计工具自定义消息
     */
    val costomItemClickListener = View.OnClickListener { v ->
        val bean = v.getTag(R.id.id) as ShareBean
        ArticleRouter.openLink(context, bean.link, "", null, null)

    }

    /**
     * 重发消息
     */
    val resendItemClickListener = View.OnClickListener { v ->
        val message = v.getTag(R.id.id) as Message
        AlertDialog.Builder(context, R.style.dialog_confirm)
            .setTitle("重发")
            .setMessage("确认重发该信息？")
            .setPositiveButton("确认") { dialog: DialogInterface, _: Int ->
                resendMessage(message)
                dialog.dismiss()
            }
            .setNegativeButton("取消") { dialog: DialogInterface, which: Int -> dialog.dismiss() }
            .create()
            .show()
    }

    /**
     * 长按多行复制
     */
    val longItemClickListenter = View.OnLongClickListener { v: View ->
        val content = v.getTag(R.id.id) as String
        val cmb = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.primaryClip = ClipData.newPlainText("", content)
        ToastUtil.show(activity, "复制成功")
        false
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_base_chat
    }

    /**
     * Order matters here. bindViewModel subscribes before loadData asks for data. initData fills
     * toUserInfo and imUserCheckInfo before initView hands them to the title, the adapter and the
     * input lock. initView creates the adapter before setUpView posts messages that notify it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindViewModel()
        initData()
        initView()
        setUpView()
        loadData()
    }

    private fun initView() {
        initTop()
        initList()
        initBottom()
        setInputMenuListener()
    }

    open fun initTop() {
        tvUserName.setUserInfo(toUserInfo, false)
        ivRight.setOnClickListener(this)
        ivBack.setOnClickListener(this)
    }

    /**
     * Reads the chat setup from the arguments, which must be present because of the !! on
     * arguments. Any missing parcelable stays null, except imUserCheckInfo.
     */
    open fun initData() {
        arguments!!.apply {
            actFrom = getString("act_from")
            toUid = getString("uid")
            toUserInfo = getParcelable("toUserInfo") as HZUserInfo?
            imCostomInfo = getParcelable("imCostomInfo") as ImCostomInfo?
            unread = getInt("unreadCount", -1)
            imUserCheckInfo = getParcelable("userCheckInfo") as IMUserCheckInfo?

            if (imUserCheckInfo == null) {
                imUserCheckInfo = IMUserCheckInfo()
                imUserCheckInfo!!.currentUserStatus = IMUserCheckInfo.CurrentUserStatusEntity()
                imUserCheckInfo!!.toUserStatus = IMUserCheckInfo.ToUserStatusEntity()
            }
        }

    }

    /**
     * list初始化
     */
    open fun initList() {
        //绑定SwipeRefresh
        swipeRefresh.setOnRefreshListener(this)
        swipeRefresh.setColorSchemeResources(R.color.colorRed)
        // WrapContentLinearLayoutManager is used instead of a plain LinearLayoutManager. It is
        // kept in the layoutManager field as a LinearLayoutManager.
        layoutManager = WrapContentLinearLayoutManager(context)
        messageList.layoutManager = layoutManager
        mAdapter = ChatAdapter(
            messageList.context!!, mMessageList, toUserInfo, null, imUserCheckInfo,
            userItemClickListener, onDesignerSurveyClickListener, longItemClickListenter,
            costomItemClickListener, resendItemClickListener, null, null
        )
        messageList.adapter = mAdapter
        // Touching the list hides the soft keyboard and the plug-in panel. It returns false, so
        // scrolling and item clicks still get the touch.
        messageList.setOnTouchListener { _: View?, _: MotionEvent? ->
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

            // Swaps the add button for the send button while the box holds any character,
            // whitespace included. onClick trims and rejects a message that is only whitespace.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.isNotEmpty()) {
                    tvSend.visibility = View.VISIBLE
                    ivImAdd.visibility = View.GONE
                } else {
                    ivImAdd.visibility = View.VISIBLE
                    tvSend.visibility = View.GONE
                }
            }
        })
        keyboardChangeListener = KeyboardChangeListener(activity)
        // The boolean passed in shows whether the keyboard is open; the height argument is
        // ignored.
        keyboardChangeListener!!.setKeyboardChangeCallback(object : KeyboardChangeListener.KeyboardChangeCallback {
            override fun onKeyboardChange(keyboardHeight: Boolean, h: Int) {
                keyboardChange(keyboardHeight)
            }
        })
        tvSend.setOnClickListener(this)
        ivImAdd.setOnClickListener(this)
        llPhoto.setOnClickListener(this)
        llCollect.setOnClickListener(this)
        llIdeabook.setOnClickListener(this)
    }

    /**
     * Delays each action so the list and the adapter are laid out first. A pending custom message
     * from the arguments is sent after 1000 ms.
     */
    open fun setUpView() {
        //发送自定义消息
        if (imCostomInfo != null) {
            messageList.postDelayed(
                {
                    sendHhzCostomMessage(imCostomInfo!!)
                }, 1000
            )
        }
        // The attention reminder is considered when system notifications are off for the app or
        // the "im_remind_new" preference is false. It is then sent only while this contact's key
        // is still true. For uid "123" the key is "show_noti_attention123", and
        // sendPushAttentionMessage sets it to false, so the reminder appears once per contact.
        if (!NotificationUtils.isNotificationEnabled(context) ||
            !SpUtils.getBoolean(context, "im_remind_new", true)
        ) {
            if (SpUtils.getBoolean(
                    context,
                    NOTI_ATTENTION + toUid,
                    true
                )
            ) {
                messageList.postDelayed({ sendPushAttentionMessage() }, 500)
            }
        }

    }

    /**
     * Scrolls to the newest message only when the keyboard opens, so the last message stays
     * visible above it.
     */
    open fun keyboardChange(keyboardHeight: Boolean) {
        if (keyboardHeight) {
            messageList.scrollToPosition(mMessageList.size)
        }
    }


    open fun loadData() {
        chatViewModel.loadMessages(toUid, mPage)
    }

    /**
     * 获取收发消息
     */
    private fun saveInMessageList(msgListBeans: List<ChatUserListMessageInfo.PullListBean.MsgListBean>) {
        val tempChatMessageList = ArrayList<Message>()  //当页列表

        for (bean in msgListBeans) {
            val msgListBean = Message()
            try {
                val messageBody: MessageBody
                msgListBean.setBodytype(bean.msgType)
                msgListBean.setIsread(1)
                msgListBean.setIsacked(1)
                msgListBean.setMsgid(bean.msgId)
                msgListBean.setMsgbody(bean.extInfo)
                msgListBean.setServertime(bean.addTime)
                msgListBean.setMsgtime(bean.addTime)
                msgListBean.setStatus(Message.Status.SUCCESS.ordinal)
                messageBody = Gson().fromJson(bean.extInfo, MessageBody::class.java)
                msgListBean.setMessageBody(messageBody)

                // For a message the current user sent, the conversation is the receiver. For a
                // received message it is the sender. Either way the conversation is the peer's
                // uid.
                if (bean.fromUid == IMManager.getInstance().getCurrentUid()) {
                    msgListBean.setMsgdirection(Message.Direct.SEND.ordinal)
                    msgListBean.setConversation(bean.toUid)
                } else {
                    msgListBean.setMsgdirection(Message.Direct.RECEIVE.ordinal)
                    msgListBean.setConversation(bean.fromUid)
                }
                tempChatMessageList.add(msgListBean)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        if (tempChatMessageList.size > 1) {
            tempChatMessageList.sortWith(compareBy { it.getMsgid() })
        }
        mMessageList.addAll(0, tempChatMessageList)
        //传递给adapter,通知adapter进行数据更新
        mAdapter.notifyItemRangeInserted(0, tempChatMessageList.size)
        //恢复位置
        messageList!!.smoothScrollBy(
            0,
            -DisplayUtils.dip2px(messageList.context, 100f)
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivImAdd -> {
                if (llPlug.visibility == View.VISIBLE) {
                    llPlug.visibility = View.GONE
                } else {
                    llPlug.visibility = View.VISIBLE
                }
                KeyboardUtils.hideSoftInput(ivImAdd.context)
            }

            R.id.llPhoto ->{
                selectPicFromLocal();
                llPlug.visibility = View.GONE
            }

            // The size limit counts UTF-8 bytes, not characters. 1000 ASCII letters pass, but 334
            // CJK characters at 3 bytes each give 1002 bytes and are rejected.
            R.id.tvSend -> {
                val msg = etEditComment.text.toString()
                if (msg.trim().isEmpty()) {
                    ToastUtil.show(tvSend.context, "消息不能为空")
                    return
                }
                val messageLength = msg.toByteArray(charset("utf-8"))
                if (messageLength.size > 1000) {
                    ToastUtil.show(tvSend.context, "字数太多了")
                    return
                }

                // toUid is assumed non-null here. The box is cleared only after the message has
                // been handed to sendTextMessage.
                sendTextMessage(msg, toUid!!)
                etEditComment.text.clear()
            }

            R.id.ivBack -> {
                onBackPressed()
            }

            R.id.ivRight -> {
                showMoreDialog()
            }

            // The collect screen is opened with from=fromIM. Its result returns through
            // onActivityResult under REQUEST_CODE_COLLECT.
            R.id.llCollect -> {
                var intent = Intent(context, CollectActivity::class.java);
                intent.putExtra("from","fromIM");
                startActivityForResult(intent, REQUEST_CODE_COLLECT)
                llPlug.visibility = View.GONE

            }

            R.id.llIdeabook -> {
                startActivityForResult(Intent(context, ChooseIdeaBookActivity::class.java), REQUEST_CODE_IDEABOOK)
                llPlug.visibility = View.GONE
            }

        }
    }

    /**
     * 选择手机相册
     */
    private fun selectPicFromLocal() {
        // Opens the photo picker with 3 and the label "发送". Its result comes back in
        // onActivityResult under REQUEST_CODE_LOCAL as "result_data_photolist" or "selected_note".
        val entryParams = ChoosePhotoActivity.EntryParams(3, "发送").setNeedOld(false)
        ChatRouter.openChoosePhoto("", entryParams, activity!!, this, REQUEST_CODE_LOCAL)
    }

    /**
     * Before the local pages run out, this just loads the next local page. After that, it asks the
     * server for history using a session id built from both uids, smaller uid first. For peer "5"
     * and current user "9" that is "msg_p2p_5_9", and for peer "12" it is "msg_p2p_9_12".
     */
    override fun onRefresh() {
        var msgId: Long = 0
        if (isFromNet) {
            val fromId = if (toUid != null) java.lang.Long.parseLong(toUid!!) else null
            var sessionId = ""
            sessionId = if (fromId!! < java.lang.Long.parseLong(IMManager.getInstance().getCurrentUid())) {
                "msg_p2p_" + toUid + "_" + IMManager.getInstance().getCurrentUid()
            } else {
                "msg_p2p_" + IMManager.getInstance().getCurrentUid() + "_" + toUid
            }
            var hasServerMessage = false
            // Messages created on this device have msgid equal to servertime (see resendMessage).
            // So the first entry whose two values differ, and whose msgid is not 0, is taken as
            // the oldest server message and used as the cursor. For example, in [msgid
            // 1700/servertime 1700, msgid 88/servertime 1650] the cursor is 88. With no such
            // entry, or an empty list, fetching starts from 0.
            if (mMessageList.isNotEmpty()) {
                for (message in mMessageList) {
                    if (message.getMsgid() != message.getServertime() && message.getMsgid() != 0L) {
                        msgId = message.getMsgid()
                        hasServerMessage = true
                        break
                    }
                }
                if (!hasServerMessage) {
                    chatViewModel.getNetMessages(sessionId, 0L)
                    return
                }
            } else {
                chatViewModel.getNetMessages(sessionId, 0L)
                return
            }
            if (hasServerMessage && msgId != 0L)
                chatViewModel.getNetMessages(sessionId, msgId)
        } else {
            chatViewModel.loadMessages(toUid, mPage)
        }

    }

    /**
     * 获取当前聊天用户接口返回的数据
     */
    open fun invalidataMessage(data: List<Message>) {
        if (data.size > 0) {
            if (mPage != 1) {
                mMessageList.addAll(0, data)
                //传递给adapter,通知adapter进行数据更新
                mAdapter.notifyItemRangeInserted(0, data.size)
                //恢复位置
                messageList!!.smoothScrollBy(
                    0,
                    -DisplayUtils.dip2px(messageList.context, 100f)
                )

            } else {
                mMessageList.clear()
                mMessageList.addAll(data)

                // Only received messages take part; the current user's own messages are never
                // acked.
                val sendMessageList = data
                    .filter { it.getMsgdirection() == Message.Direct.RECEIVE.ordinal }
                val lastMessage = sendMessageList.iterator().let {
                    if (it.hasNext()) {
                        var max: Message = it.next()
                        while (it.hasNext()) {
                            val current: Message = it.next()
                            var maxValue: Long = max.getMsgid()
                            var currentValue: Long = current.getMsgid()
                            if (maxValue < currentValue) {
                                max = current
                                maxValue = currentValue
                            }
                        }
                        max
                    } else {
                        null
                    }
                }
                // A failure while sending the read ack is logged and does not stop the refresh
                // below.
                if (lastMessage != null) {
                    try {
                        IMManager.getInstance().sendReadAck(lastMessage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                //刷新当前页
                mAdapter.notifyDataSetChanged()
                messageList.scrollToPosition(mMessageList.size)
            }

        }

        mPage++
        if (data.size < 20) { //如果返回的消息小于20，说明已经没有更多消息了
            isFromNet = true
        }
    }

    open fun notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged()
    }

    open fun onBackPressed() {
        activity?.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (keyboardChangeListener != null) {
            keyboardChangeListener!!.destroy()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Disposed on detach rather than on destroy. The subscriptions also use bindToLifecycle.
        compositeDisposable.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Connection events reach this screen only between resume and stop.
        IMManager.getInstance().addConnectListener(connectListener)
    }

    override fun onStop() {
        super.onStop()
        IMManager.getInstance().removeConnectListener(connectListener)
    }


    /**
     * 重新加载消息
     */
    fun reloadMsg() {
        mPage = 1
        loadData()
    }

    /**
     * Builds a text message to toChatUid and marks its ext type 1 when an ext exists. sendMessage
     * then fills in the sender details.
     */
    fun sendTextMessage(content: String, toChatUid: String) {
        //create a message
        val message = Message.createTxtSendMessage(content, toChatUid)
        //send message
        message.getMessageBody().getExt()?.setType(1)

        sendMessage(message)
    }

    /**
     * Copies the current user's nick, avatar and user type into the ext when there is one. It
     * attaches a send callback and hands the message to IMManager, then appends it to the list
     * right away, before any result comes back. The host activity must be a ChatActivity, or the
     * cast throws.
     */
    open fun sendMessage(message: Message?) {
        if (message == null) {
            return
        }
        //set extension
        if (message.getMessageBody().getExt() != null) {
            message.getMessageBody().getExt()?.setNick(JApplication.getInstance().currentUserCache.currentUserNick)
        }
        if (message.getMessageBody().getExt() != null) {
            message.getMessageBody().getExt()?.setAvatar(JApplication.getInstance().currentUserCache.currentUserAvatar)
        }
        if (message.getMessageBody().getExt() != null) {
            message.getMessageBody().getExt()?.usertype = JApplication.getInstance().currentUserCache.currentUserType
        }
        message.setMessageSendCallback(SendMessageCallback(activity as ChatActivity))
        //发送消息
        IMManager.getInstance().sendMessage(message)
        addMessageAndNotify(message)
    }

    /**
     * Holds the ChatActivity weakly, so a send still running does not keep a finished screen
     * alive. Every result is moved to the UI thread. Progress and success only redraw the list,
     * while errors go to ChatActivity.sendResult.
     */
    class SendMessageCallback(activity: ChatActivity) : IMLoginCallback {
        private val activityRef = WeakReference(activity)

        override fun onProgress(progress: Int, s: String) {
            val activity = activityRef.get()
            activity?.runOnUiThread(Runnable { activity.chatFragment.notifyDataSetChanged() })
        }

        override fun onError(code: Int, s: String) {
            val activity = activityRef.get()
            activity?.runOnUiThread(Runnable { activity.sendResult(code, s) })
        }

        override fun onSuccess() {
            val activity = activityRef.get()
            activity?.runOnUiThread(Runnable {
                if (activity.chatFragment != null) {
                    activity.chatFragment.notifyDataSetChanged()
                }
            })
        }


    }

    /**
     * Registered in onResume and removed in onStop. The WeakReference lets the fragment be
     * collected even if IMManager still holds this listener.
     */
    class ChatConnectListener(fragment: BaseChatFragment) : ConnectionCallback {
        private val fragmentRef = WeakReference(fragment)

        override fun onConnected() {
            val fragment = fragmentRef.get()
            if (fragment != null) {
                fragment.activity?.runOnUiThread(Runnable {
                })
            }
        }

        override fun onConnecting() {
            val fragment = fragmentRef.get()
            if (fragment != null) {
                fragment.activity?.runOnUiThread(Runnable {
                })
            }
        }

        override fun onDisconnected(reason: Int) {
            val fragment = fragmentRef.get()
            if (fragment != null) {
                fragment.activity?.runOnUiThread(Runnable {
                })
            }
        }
    }

    /**
     * 发送设计服务自定义消息
     */
    open fun sendHhzCostomMessage(costomInfo: ImCostomInfo) {
        if (costomInfo.type != ImCostomInfo.TYPE_COSTOM_DOCORATION) {
            sendCostomMessage(costomInfo)
        }

    }

    /**
     * A photo share without a single im bean goes out as one message per entry of imlist. Any
     * other type without im is rejected with a toast. Otherwise one text message is sent, with
     * session_title as its text, im serialized as JSON into the ext data, and the ext type set to
     * the share type.
     */
    fun sendCostomMessage(costomInfo: ImCostomInfo) {
        if (costomInfo.type == ImCostomInfo.TYPE_COSTOM_PHOTO && costomInfo.im == null) {
            sendCostomImageMessage(costomInfo)
            return
        }
        if (costomInfo.im == null) {
            ToastUtil.show(ivBack.context, "分享失败")
            return
        }
        val message = Message.createTxtSendMessage(costomInfo.im!!.session_title, toUid)
        //创建一条文本消息
        if (message.getMessageBody().getExt() != null) {
            message.getMessageBody().getExt()?.setData(gson.toJson(costomInfo.im))
        }
        message.getMessageBody().getExt()?.setType(costomInfo.type)
        sendMessage(message)
    }

    /**
     * Sends one message per entry of imlist, in list order. Each message goes through sendMessage,
     * so each also gets its own callback and is appended to the list.
     */
    private fun sendCostomImageMessage(costomInfo: ImCostomInfo) {
        for (bean in costomInfo.imlist) {
            val message = Message.createTxtSendMessage(bean.session_title, toUid)
            //创建一条文本消息
            if (message.getMessageBody().getExt() != null) {
                message.getMessageBody().getExt()?.setData(gson.toJson(bean))
            }
            message.getMessageBody().getExt()?.setType(costomInfo.type)
            sendMessage(message)
        }
    }

    /**
     * 添加消息并刷新
     */
    open fun addMessageAndNotify(message: Message) {
        mMessageList.add(message)
        mAdapter.notifyDataSetChanged()
        messageList.postDelayed({ messageList.scrollToPosition(mMessageList.size) }, 200)
    }

    /**
     * 重发
     */
    fun resendMessage(message: Message) {
        IMDaoRepo.getInstance().delete(message)
        mMessageList.remove(message)
        message.setMsgid(IMManager.getInstance().getTimeOffset() + System.currentTimeMillis() / 1000)
        message.setServertime(IMManager.getInstance().getTimeOffset() + System.currentTimeMillis() / 1000)
        message.setMsgtime(System.currentTimeMillis())
        message.setStatus(Message.Status.CREATE.ordinal)
        mMessageList.add(message)
        mAdapter.notifyDataSetChanged()
        IMManager.getInstance().sendMessage(message)
    }

    /**
     * 假的消息
     */
    fun sendFakeMessage(message: Message?) {
        if (message == null) {
            return
        }
        //set extension
        if (message.getMessageBody().getExt() != null) {
            message.getMessageBody().getExt()?.setNick(JApplication.getInstance().currentUserCache.currentUserNick)
        }
        if (message.getMessageBody().getExt() != null) {
            message.getMessageBody().getExt()?.setAvatar(JApplication.getInstance().currentUserCache.currentUserAvatar)
        }
        if (message.getMessageBody().getExt() != null) {
            message.getMessageBody().getExt()?.usertype = JApplication.getInstance().currentUserCache.currentUserType
        }
        message.setStatus(Message.Status.SUCCESS.ordinal)
        message.setMsgbody(Gson().toJson(message.getMessageBody()))
        val list = ArrayList<Message>()
        list.add(message)
        IMManager.getInstance().saveMessages(list)
        addMessageAndNotify(message)
    }

    /**
     * 假的消息不添加到数据库
     */
    fun sendFakeMessageNotInBD(message: Message?) {
        if (message == null) {
            return
        }
        //set extension
        if (message.getMessageBody().getExt() != null) {
            message.getMessageBody().getExt()?.setNick(JApplication.getInstance().currentUserCache.currentUserNick)
        }
        if (message.getMessageBody().getExt() != null) {
            message.getMessageBody().getExt()?.setAvatar(JApplication.getInstance().currentUserCache.currentUserAvatar)
        }
        if (message.getMessageBody().getExt() != null) {
            message.getMessageBody().getExt()?.usertype = JApplication.getInstance().currentUserCache.currentUserType
        }
        message.setStatus(Message.Status.SUCCESS.ordinal)
        message.setMsgbody(Gson().toJson(message.getMessageBody()))
        addMessageAndNotify(message)
    }

    /**
     * 添加消息
     */
    fun onMessageReceived(message: Message) {
        if (message.getConversation() != toUid) {
            return
        }
        for (item in mMessageList) {
            //消息已存在，直接忽略
            val msgId = item.getMsgid()
            if (message.getMsgid() == msgId) {
                return
            }
        }
        if (message.getIsread() == 0) {
            try {
                IMManager.getInstance().sendReadAck(message)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // This is read before the add, so it reflects where the user was. Only when the list was
        // already at the bottom (it could not scroll down) is it scrolled to the new message; the
        // adapter is notified either way.
        val toMaxBottom = messageList.canScrollVertically(1)
        mMessageList.add(message)
        mAdapter.notifyItemInserted(mMessageList.size - 1)

        messageList.postDelayed(
            {
                if (!toMaxBottom) {
                    messageList.scrollToPosition(mMessageList.size)
                }

            }, 100
        )
    }

    /**
     * Shown after a successful addBlack. Confirming asks the view model to delete the chat, and
     * deleteChatObs then finishes the activity on success.
     */
    private fun showBlackDialog() {
        val msg = "已将对方加入黑名单，是否删除与" + toUserInfo?.nick + "的私信记录?"
        val dialog = AlertDialog.Builder(context, R.style.dialog_confirm)
            .setTitle(R.string.text_hint)
            .setMessage(msg)
            .setPositiveButton("删除"
            ) { dialog1: DialogInterface, _: Int ->
                chatViewModel.deleteChat(toUid, null)
                dialog1.dismiss()
            }
            .setNegativeButton("取消"
            ) { dialog12: DialogInterface, _: Int -> dialog12.dismiss() }
            .create()
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    /**
     * Confirming sets the local is_block_push flag before calling setPushStatus with 2, so the
     * more dialog shows "开启推送" next time even if the request fails. Touching outside does not
     * close this dialog.
     */
    private fun showBlockAlert() {
        val dialog = AlertDialog.Builder(context, R.style.dialog_confirm)
            .setTitle(R.string.text_hint)
            .setMessage("关闭推送后，你将不在收到该帐号的私信内容推送，但通知消息不受影响")
            .setPositiveButton("关闭推送"
            ) { _: DialogInterface?, _: Int ->
                imUserCheckInfo?.currentUserStatus?.is_block_push = 1
                chatViewModel.setPushStatus(toUid, 2)
                ToastUtil.show(context, "你已设置不接收该账号的私信推送")
            }
            .setNegativeButton("取消"
            ) { dialog1: DialogInterface, _: Int -> dialog1.dismiss() }
            .create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * The menu labels follow the current flags. tv_zero toggles push, tv_one toggles the
     * blacklist, tv_two opens reporting, tv_three syncs history and tv_four closes the menu.
     * tv_three is visible only to designer or brand users.
     */
    fun showMoreDialog() {
        val view = View.inflate(context, R.layout.dialog_im_more, null)
        val dialog = DialogUtils.createDialog(context, view)
        val tv_zero = dialog.findViewById<TextView>(R.id.tv_zero)
        val tv_one = dialog.findViewById<TextView>(R.id.tv_one)
        val tv_two = dialog.findViewById<TextView>(R.id.tv_two)
        val tv_three = dialog.findViewById<TextView>(R.id.tv_three)
        if (JApplication.getInstance().currentUserCache.isDesigner() || JApplication.getInstance().currentUserCache.isBrand()) {
            tv_three.visibility = View.VISIBLE
        } else {
            tv_three.visibility = View.GONE
        }
        val tv_four = dialog.findViewById<TextView>(R.id.tv_four)
        if (imUserCheckInfo != null && imUserCheckInfo!!.currentUserStatus != null
            && imUserCheckInfo!!.currentUserStatus?.black == 1
        ) {
            tv_one.text = "解除黑名单"
        } else {
            tv_one.text = "加入黑名单"
        }
        tv_two.text = "举报"
        tv_three.text = "同步聊天消息"
        // Does nothing without toUserInfo. Otherwise it calls removeBlack or addBlack based on the
        // black flag, and the matching observer in bindViewModel updates the flags.
        tv_one.setOnClickListener {
            if (toUserInfo != null) {
                if (imUserCheckInfo != null && imUserCheckInfo!!.currentUserStatus != null
                    && imUserCheckInfo!!.currentUserStatus?.black == 1
                ) {
                    chatViewModel
                        .removeBlack(toUserInfo?.uid)
                } else {
                    chatViewModel
                        .addBlack(toUserInfo?.uid)
                }
            }
            dialog.cancel()
        }
        tv_three.setOnClickListener {
            // Builds the same smaller-uid-first session id as onRefresh. syncMessagesObs then
            // replaces the whole list and stores the result.
            var fromId = if (toUid != null) java.lang.Long.parseLong(toUid!!) else null
            var sessionId = ""
            if (fromId!! < java.lang.Long.parseLong(IMManager.getInstance().getCurrentUid())) {
                sessionId = "msg_p2p_" + toUid + "_" + IMManager.getInstance().getCurrentUid()
            } else {
                sessionId = "msg_p2p_" + IMManager.getInstance().getCurrentUid() + "_" + toUid
            }
            chatViewModel.syncMessages(toUserInfo?.uid, sessionId)
            dialog.cancel()
        }
        tv_two.setOnClickListener {
            dialog.cancel()
            ChatRouter.openReport(
                activity?.javaClass?.simpleName,
                "im:" + toUserInfo?.uid,
                "",
                false
            )
        }
        if (imUserCheckInfo != null && imUserCheckInfo!!.currentUserStatus != null
            && imUserCheckInfo!!.currentUserStatus?.is_block_push == 1
        ) {
            tv_zero.text = "开启推送"
        } else {
            tv_zero.text = "关闭推送"
        }
        // Turning push back on happens at once, with the local flag cleared and setPushStatus
        // called with 1. Turning it off goes through the confirmation in showBlockAlert.
        tv_zero.setOnClickListener {
            if (imUserCheckInfo != null && imUserCheckInfo!!.currentUserStatus != null
                && imUserCheckInfo!!.currentUserStatus?.is_block_push == 1
            ) {
                imUserCheckInfo?.currentUserStatus?.is_block_push = 0
                chatViewModel.setPushStatus(toUid, 1)
                ToastUtil.show(context, "你已设置接收该账号的私信推送")
                dialog.dismiss()
            } else {
                showBlockAlert()
                dialog.dismiss()
            }
        }
        //取消
        tv_four.setOnClickListener { dialog.cancel() }
        dialog.show()
    }

    /**
     * 绑定viewmodel
     */
    open fun bindViewModel() {
        val errorHanding = RxLifecycleUtils.getShowMsgObs(bindToLifecycle(), activity)
        chatViewModel = ChatViewModel(errorHanding)

        compositeDisposable.add(chatViewModel.deleteChatObs
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(ConsumerWrapper(Consumer {
                if (it) {
                    activity?.finish()
                } else {
                    ToastUtil.show(messageList.context, "删除失败")
                }
            }, ConsumerWrapper.wrapError(Consumer {
                chatViewModel.handleErrorToObs(it, chatViewModel.errorObs)
            })))

        )

        // Every local page goes through invalidataMessage. The refresh spinner is stopped first,
        // including for pages not started by a swipe.
        compositeDisposable.add(chatViewModel.messagesObs
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(ConsumerWrapper(Consumer {
                swipeRefresh.isRefreshing = false
                invalidataMessage(it)
            }, ConsumerWrapper.wrapError(Consumer {
                chatViewModel.handleError(it)
            })))

        )

        //加入黑名单
        compositeDisposable.add(chatViewModel.addBlackObs
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(ConsumerWrapper(Consumer {
                // Updates the local state before redrawing. setInputMenuListener then locks input
                // because black is 1, and the black list screen is synced with is_ban and the
                // pair's second value.
                toUserInfo?.is_ban = 1
                toUserInfo?.is_follow_new = 0
                imUserCheckInfo?.currentUserStatus?.black = 1
                setInputMenuListener()
                BlackListActivity.sycnData(
                    activity, toUserInfo?.is_ban!!,
                    it.second
                )
                showBlackDialog()
            }, ConsumerWrapper.wrapError(Consumer {
                chatViewModel.handleError(it)
            })))

        )

        //解除黑名单
        compositeDisposable.add(chatViewModel.removeBlackObs
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(ConsumerWrapper(Consumer {
                // The reverse of the add observer. It clears the black flag, unlocks input if no
                // other condition applies, shows a toast and syncs the black list screen.
                toUserInfo?.is_ban = 0
                toUserInfo?.is_follow_new = 0
                imUserCheckInfo?.currentUserStatus?.black = 0
                setInputMenuListener()
                ToastUtil.show(activity, R.string.txt_remove_black)
                BlackListActivity.sycnData(
                    activity, toUserInfo?.is_ban!!,
                    it.second
                )

            }, ConsumerWrapper.wrapError(Consumer {
                chatViewModel.handleError(it)
            })))

        )

        // Only the first pull list entry is used. An empty batch, a batch of fewer than 10
        // messages, or an error disables pull-to-refresh for good, because nothing sets isEnabled
        // back. A full batch is stored through the view model and put in front of the list.
        compositeDisposable.add(chatViewModel.netMessagesObs
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(ConsumerWrapper(Consumer {
                swipeRefresh.isRefreshing = false
                val data = it.data
                val list = data.getPullList()
                if (list.isNotEmpty()) {
                    val pullListBean = it.data.getPullList()[0]
                    if (pullListBean!!.getMsgList() == null || pullListBean!!.getMsgList().isEmpty()) {
                        swipeRefresh.isEnabled = false
                    } else {
                        chatViewModel.saveNetMessages(pullListBean!!.getMsgList())
                        saveInMessageList(pullListBean!!.getMsgList())
                        if (pullListBean!!.getMsgList().size < 10) {
                            swipeRefresh.isEnabled = false
                        }
                    }
                }
            }, ConsumerWrapper.wrapError(Consumer {
                swipeRefresh.isRefreshing = false
                swipeRefresh.isEnabled = false
                chatViewModel.handleError(it)
            })))

        )

        compositeDisposable.add(chatViewModel.syncMessagesObs
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(ConsumerWrapper(Consumer {
                // Sync results replace the whole list, are saved through the view model, and end
                // at the bottom.
                mMessageList.clear()
                mMessageList.addAll(it)
                chatViewModel.saveMessages(it)
                mAdapter.notifyDataSetChanged()
                messageList.scrollToPosition(mMessageList.size)
            }, ConsumerWrapper.wrapError(Consumer {
                chatViewModel.handleError(it)
            })))

        )

        compositeDisposable.add(chatViewModel.syncMessagesObs
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(ConsumerWrapper(Consumer {
                mMessageList.clear()
                mMessageList.addAll(it)
                chatViewModel.saveMessages(it)
                mAdapter.notifyDataSetChanged()
                messageList.scrollToPosition(mMessageList.size)
            }, ConsumerWrapper.wrapError(Consumer {
                chatViewModel.handleError(it)
            })))

        )
    }

    /**
     * index is passed on to createImageSendMessage. onActivityResult gives each picked photo its
     * position in the picked list.
     */
    fun sendImageMessage(imagePath: String, index: Long) {
        val message = Message.createImageSendMessage(imagePath, toUid, index)
        sendMessage(message)
    }

    /**
     * 设置是否开启输入框
     */
    open fun setInputMenuListener() {
        if ((imUserCheckInfo != null && imUserCheckInfo!!.currentUserStatus != null
                    && imUserCheckInfo!!.currentUserStatus?.black == 1) ||
            (imUserCheckInfo != null && imUserCheckInfo!!.toUserStatus != null
                    && imUserCheckInfo!!.toUserStatus?.status == 15) || (imUserCheckInfo != null
                    && imUserCheckInfo!!.currentUserStatus != null &&
                    imUserCheckInfo!!.currentUserStatus?.blacked == 1) ||
            (imUserCheckInfo != null && imUserCheckInfo!!.currentUserStatus != null &&
                    imUserCheckInfo!!.currentUserStatus!!.B1 == 1) || (imUserCheckInfo != null
                    && imUserCheckInfo!!.is_show_follow_toast == 1)
        ) {
            interceptView.visibility = View.VISIBLE
            interceptView.setOnClickListener {
                val builder = AlertDialog.Builder(context, R.style.dialog_confirm)
                    .setTitle(R.string.text_hint)
                    .setPositiveButton(R.string.i_know
                    ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                    .setCancelable(false)
                    .create()

                if (imUserCheckInfo != null && imUserCheckInfo!!.currentUserStatus != null &&
                    imUserCheckInfo!!.currentUserStatus?.black == 1
                ) {
                    val msg = toUserInfo?.nick + "在你的黑名单中，请先解除黑名单"
                    builder.setMessage(msg)
                    builder.show()
                } else if (imUserCheckInfo != null && imUserCheckInfo!!.currentUserStatus != null &&
                    imUserCheckInfo!!.currentUserStatus?.blacked == 1
                ) {
                    builder.setMessage("由于对方设置，你不能进行此操作")
                    builder.show()
                } else if (imUserCheckInfo != null && imUserCheckInfo!!.toUserStatus != null &&
                    imUserCheckInfo!!.toUserStatus?.status == 15
                ) {
                    builder.setMessage("该账号已注销，不能发送消息")
                    builder.show()
                }
            }
        } else {
            interceptView.visibility = View.GONE
            // Clearing the listener as well as hiding the view stops an old click handler from
            // staying attached after an unblock.
            interceptView.setOnClickListener(null)
        }
    }

    private var imCostomInfo: ImCostomInfo? = null


    override fun onActivityResult(
        requestCode: Int, resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode ==
            Activity.RESULT_OK
        ) {
            // Any OK result with a "costomInfo" extra is sent, whatever the request code, so the
            // collect and idea book screens share this path. Only a result without it is checked
            // against REQUEST_CODE_LOCAL.
            if (data?.hasExtra(PARAM_RESULT_DATA)!!) {
                val costomInfo = data?.getParcelableExtra<ImCostomInfo?>(PARAM_RESULT_DATA) ?: return
                sendHhzCostomMessage(costomInfo)

            }else if(requestCode == REQUEST_CODE_LOCAL){//相册
                if (data.hasExtra("result_data_photolist")) {//获取结果
                    val photoList = data.getStringArrayListExtra("result_data_photolist")
                    // Sends one image message per picked path, passing the position in the list
                    // (0, 1, 2) as the index.
                    for (i in photoList.indices) {
                        sendImageMessage(photoList[i] as String, i.toLong())
                    }
                    llPlug.visibility = View.GONE
                }else if(data.hasExtra("selected_note")){//获取图贴
                    val photoInfo = data.extras!!.getParcelable<PhotoInfo>("selected_note")!!
                    // A picked note becomes a photo-type share with im set. Because im is not
                    // null, sendCostomMessage sends it as one message instead of taking the imlist
                    // path.
                    val costomInfo = ImCostomInfo()
                    costomInfo.type = ImCostomInfo.TYPE_COSTOM_PHOTO
                    val im = ShareBean()
                    im.desc = photoInfo.remark
                    im.title = "来自" + JApplication.getInstance().currentUserCache.currentUserNick + "的图片"
                    im.cover_img = DateUtils.getImageUrl(photoInfo.image_list, photoInfo.pin_pic_id, 5)
                    im.session_title = "来自" + JApplication.getInstance().currentUserCache.currentUserNick + "的图片"
                    im.link = "hhz://photo:" + photoInfo.id
                    costomInfo.im = im
                    sendHhzCostomMessage(costomInfo)
                }
            }
        }
    }

    /**
     * Shows a reminder message locally and stores it through sendFakeMessage, without sending it
     * to the peer. It then clears this contact's preference key so setUpView does not add the
     * reminder again.
     */
    private fun sendPushAttentionMessage() {
        val message = Message.createTxtSendMessage("[系统提醒]", toUid)
        message.getMessageBody().getExt()?.setType(10)
        sendFakeMessage(message)
        SpUtils.putBoolean(context, NOTI_ATTENTION + toUid, false)
    }


}
