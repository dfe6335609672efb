/*
 * Shows the messages tab: a list of IM conversations taken from the socket Client singleton, below
 * a summary row loaded through MessageViewModel, with a push-notification prompt shown when
 * notifications are off. onViewCreated binds the observers, builds the adapter and connection
 * listener, and registers with EventBus. Each onResume then calls onRefresh, which requests the
 * summary and runs loadUserInfo to copy, sort and complete the conversations. Conversations
 * without user info go to ChatViewModel.loadUserList, and its userListResult stream attaches users
 * by id and redraws. conversationList is the same list object the adapter holds, so every in-place
 * change to it must be followed by a notify call.
 */
package com.lorroro.m.ui.main.msg.index

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import analysis.AnalysisReporter
import analysis.PageVisitTracker
import com.entity.CountInfo
import com.entity.HZUserInfo
import com.entity.IMUserCheckInfo
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.lorroro.account.api.currentUserUid
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.base.base.BaseActivity
import com.lorroro.base.livedata.StatefulCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentMsgTabNewBinding
import com.lorroro.m.event.CouponRefreshEvent
import com.lorroro.m.event.PageLoadEvent
import com.lorroro.m.im.bean.Conversation
import com.lorroro.m.im.helper.IMTalkHelper
import com.lorroro.m.im.listener.IMConnectionListener
import com.lorroro.m.im.listener.OnNoDoubleClickListener
import com.lorroro.m.im.socket.Client
import com.lorroro.m.im.ui.chat.ConversationAdapter
import com.lorroro.m.push.PushAttentionHelper
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.homepage.viewModel.HomePageViewModel
import com.lorroro.m.ui.main.model.entity.NoticeAllBean
import com.lorroro.m.ui.main.model.entity.SumMsgEntity
import com.lorroro.m.ui.main.msg.happening.NoticeMsgType
import com.lorroro.m.ui.viewModel.ChatViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.ErrorUtils
import com.lorroro.mobile.utils.NotificationUtils
import com.lorroro.m.utils.SafeConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MessageTabFragment : BaseFragment<FragmentMsgTabNewBinding>() {
    /**
     * Scoped to the host activity, so pendingEvent values posted by other screens of that activity
     * reach this tab.
     */
    private val homePageViewModel by activityViewModels<HomePageViewModel>()

    /**
     * Set on both the prompt root and its close icon: either click hides the prompt, but only a
     * click on the root also opens the guide dialog.
     */
    private var onNotifyClickListener: View.OnClickListener = View.OnClickListener {
        viewBinding.relaHeadNotify.root.visibility = View.GONE
        if (it.id == R.id.rela_head_notify) {
            DialogUtil.showNotificationGuideDialog(it.context)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindViewModel() {
        // pendingEvent carries a pair of code and payload: code 14 reloads everything, code 11
        // updates the title from a CountInfo payload, and any other code is ignored.
        homePageViewModel.pendingEvent.observe(viewLifecycleOwner) {
            when (it.first) {
                14 -> {
                    onRefresh()
                }
                11 -> {
                    if (it.second != null) {
                        val countInfo = it.second
                        if (countInfo is CountInfo) {
                            // The title count adds CountInfo.n to the Client's total unread IM
                            // count; for example n = 3 with 2 unread shows 5 in parentheses, while
                            // a sum of 0 shows the bare title.
                            val sum = (countInfo.n + Client.getInstance().totalUnreadCount).toInt()
                            if (sum >= 1) {
                                viewBinding.vhTvTitle.text = "消息（$sum)"
                            } else {
                                viewBinding.vhTvTitle.text = "消息"
                            }
                        }
                    }
                }
                else -> {
                }
            }
        }

        // Every branch ends the loading view; only success passes the entity on, while a message
        // or a failure just shows a toast.
        viewModel.sumMsgLiveData.observe(viewLifecycleOwner, StatefulObserver(object : StatefulCallback<SumMsgEntity> {
            override fun onSuccess(value: SumMsgEntity) {
                viewBinding.loadingView.loadingComplete()
                initResponseData(value)
            }

            override fun onMessage(message: String) {
                viewBinding.loadingView.loadingComplete()
                ToastUtil.showToastText(viewBinding.root.context, message)
            }

            override fun onFailure(message: String, cause: Throwable) {
                viewBinding.loadingView.loadingComplete()
                ToastUtil.showToastText(viewBinding.root.context, message)
            }
        }))

        // On true the list is rebuilt from the Client and sorted like loadUserInfo does; on false
        // loading ends and a failure toast is shown.
        compositeDisposable.add(imUserInfoViewModel.booleanSubject
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(SafeConsumer({
                    if (it) {
                        val conversations = Client.getInstance().conversations
                        if (conversations != null) {
                            conversationList.clear()
                            conversationList.addAll(conversations)
                            // newest conversation first
                            if (conversationList.size > 1) conversationList.sortWith(Comparator { lhs, rhs ->
                                compareValues(rhs.lastMessage?.servertime, lhs.lastMessage?.servertime)
                            })
                        }
                        // Runs even when the Client returns null, in which case the adapter
                        // redraws the previous contents of conversationList.
                        adapter.notifyDataSetChanged()
                        // The empty state is set only on the true branch, after the redraw.
                        if (conversationList.size <= 0) {
                            viewBinding.loadingView.showEmpty(R.mipmap.empty_msg, "你还没有私信")
                        }
                    } else {
                        viewBinding.loadingView.loadingComplete()
                        ToastUtil.showToastText(viewBinding.imRv.context, "删除失败")
                    }
                }, SafeConsumer.errorHandler {
                })))

        compositeDisposable.add(imUserInfoViewModel.userListResult
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(SafeConsumer({ response ->
                    viewBinding.loadingView.loadingComplete()
                    // Each user is given to the first conversation with a matching id that still
                    // lacks user info; the break stops after one match, so a second conversation
                    // with the same id stays without user info.
                    for (user in response.data.rows) {
                        for (i in conversationList.indices) {
                            val conversation = conversationList[i]
                            if (conversation.getUserInfo() == null && conversation.id == user.uid) {
                                conversation.setUserInfo(user)
                                break
                            }
                        }
                    }

                    adapter.notifyDataSetChanged()
                }, SafeConsumer.errorHandler {
                    viewBinding.loadingView.loadingComplete()
                    // Load errors end the loading view and are forwarded to errorSubject3.
                    imUserInfoViewModel.reportErrorTo(it, imUserInfoViewModel.errorSubject3)
                })))
        // Values on errorSubject3 are ignored here; only an error terminating the stream is
        // handled, by reporting it to the same subject.
        compositeDisposable.add(imUserInfoViewModel.errorSubject3
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(SafeConsumer({
                }, SafeConsumer.errorHandler {
                    imUserInfoViewModel.reportErrorTo(it, imUserInfoViewModel.errorSubject3)
                })))
    }

    /**
     * Set by itemClickListener before IMTalkHelper starts, and read by checkUserInfo to know which
     * peer was opened.
     */
    private var currentUserInfo: HZUserInfo? = null
    /**
     * The three checks are independent, so when more than one holds, loadP2pMessages runs once per
     * match with the last clicked user's uid and a null message id; a null argument does nothing.
     */
    fun checkUserInfo(imUserCheckInfo: IMUserCheckInfo?) {
        if (imUserCheckInfo?.toUserStatus?.status == 9) {
            imUserInfoViewModel.loadP2pMessages(currentUserInfo?.uid, null)
        }
        if (imUserCheckInfo?.toUserStatus?.block_state == 1) {
            imUserInfoViewModel.loadP2pMessages(currentUserInfo?.uid, null)
        }
        if (imUserCheckInfo?.currentUserStatus?.is_same_type == 1) {
            imUserInfoViewModel.loadP2pMessages(currentUserInfo?.uid, null)
        }
    }

    /**
     * A null response is ignored; otherwise the whole summary goes to the adapter.
     */
    private fun initResponseData(response: SumMsgEntity?) {

        if (response != null) {

            val notice: NoticeAllBean? = response.notice_all
            response.banner

            adapter.updateSummary(response)
            // the summary adds or drops the form row above the conversations
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Adds the num of seven notice categories, counting a missing category as 0; for example 2 new
     * follows and 5 likes with the rest null gives 7.
     */
    private fun initSumNum(noticeAll: NoticeAllBean?): Int {
        return (noticeAll?.new_follow?.num ?: 0) +
                (noticeAll?.follow_idea_book?.num ?: 0) +
                (noticeAll?.comment_at?.num ?: 0) +
                (noticeAll?.like_fav?.num ?: 0) +
                (noticeAll?.sysmsg?.num ?: 0) +
                (noticeAll?.notice?.num ?: 0) +
                (noticeAll?.trade_msg?.num ?: 0)
    }

    /**
     * The adapter receives conversationList by reference, so later clear and addAll calls show up
     * after a notify. LiveData observers bound just before this only dispatch once the view
     * lifecycle starts, by which time the adapter is set.
     */
    private fun initView() {
        val layoutManager = WrapContentLinearLayoutManager(context)
        viewBinding.imRv.layoutManager = layoutManager
        adapter = ConversationAdapter(viewBinding.imRv.context, null, itemClickListener, longItemClickListenter, closeClickListener)
        adapter.conversations = conversationList
        viewBinding.imRv.adapter = adapter
    }

    /**
     * Must run before onResume, which registers this lateinit listener with the Client.
     */
    private fun loadData() {
        connectListener = FragmentConnectionListener(this)
    }

    //加载所有的会话信息
    private fun loadUserInfo() {

        // A null list from the Client keeps the previous contents. The sort is newest first by
        // lastMessage servertime, and compareValues ranks null lowest, so times 5, null, 9 end up
        // as 9, 5, null.
        val conversations = Client.getInstance().conversations
        if (conversations != null) {
            conversationList.clear()
            conversationList.addAll(conversations)
            if (conversationList.size > 1) conversationList.sortWith(Comparator { lhs, rhs ->
                compareValues(rhs.lastMessage?.servertime, lhs.lastMessage?.servertime)
            })
        }

        // Rebuilt on every call with only the ids of conversations still lacking user info.
        userIdList.clear()
        if (conversationList.isEmpty()) {
            viewBinding?.loadingView?.showEmpty(R.mipmap.empty_msg, "你还没有私信")
        } else {
            for (conversation in conversationList) {
                if (conversation.getUserInfo() == null) {
                    userIdList.add(conversation.id)
                }
            }
            // With ids to fetch, the redraw waits for userListResult; otherwise a redraw is posted
            // 200 ms later on the RecyclerView and any exception it throws is printed.
            if (userIdList.size > 0) {
                viewBinding?.loadingView?.showLoading()
                imUserInfoViewModel.loadUserList(userIdList)
            } else {
                viewBinding?.imRv?.postDelayed({
                    try {
                        adapter.notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, 200)
            }
        }
    }


    private var pageName = "message_center"

    /**
     * Created on first access in bindViewModel and scoped to this fragment.
     */
    private val viewModel: MessageViewModel by lazy {
        ViewModelProvider(this).get(MessageViewModel::class.java)
    }

    private fun hideSkeleton() {
    }
    /**
     * A non-empty message only adds an informational dialog; loadP2pMessages runs at once either
     * way. The long-press caller passes an empty message, so only the load runs.
     */
    private fun removeItem(id: String, message: String, msgId: String) {
        if (!TextUtils.isEmpty(message)) {
            val alertDialog = AlertDialog.Builder(viewBinding.root.context, R.style.HHZAlerDialogStyle)
                    .setTitle(R.string.prompt)
                    .setMessage(message)
                    .setPositiveButton(R.string.i_know) { dialog, which -> dialog.dismiss() }
                    .create()
            alertDialog.show()
        }
        imUserInfoViewModel.loadP2pMessages(id, msgId)
    }

     /**
      * Prints and drops any exception from loadUserInfo, so an EventBus delivery cannot end in a
      * crash.
      */
     fun refreshIMMessage() {
        try {
            loadUserInfo()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Both events arrive on the main thread and refresh only the conversations, not the summary;
     * registration lasts from onViewCreated to onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reloadMessage(reloadIMMessageEvent: PageLoadEvent) {
        refreshIMMessage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshTab(refreshTabEvent: CouponRefreshEvent) {
        refreshIMMessage()
    }

    /**
     * Each branch navigates only when redirectIfNotLoggedIn returns false. The follow and system
     * branches need a NoticeAllBean in the view's tag_item tag, since the cast fails otherwise;
     * the follow branch reads it even before the login check.
     */
    private var mOnMsgTabNumClickListener: View.OnClickListener = View.OnClickListener {
        when (it.id) {
            R.id.tv_msg_praise_private -> {
                if (!RouteNavigator.redirectIfNotLoggedIn()) {
                    EventTracker.trackPageView(requireActivity(), this, "like_fav_page", null, "message")
                    RouteNavigator.openHappeningMsg(pageName, "", NoticeMsgType.LIKE_FAV.ordinal)
                }
            }
            R.id.tv_msg_happing -> {
                if (!RouteNavigator.redirectIfNotLoggedIn()) {
                    RouteNavigator.openHappeningMsg(pageName, "", NoticeMsgType.HAPPENING.ordinal)
                    EventTracker.trackPageView(requireActivity(), this, "happening_page", null, "message")
                }
            }
            R.id.tv_msg_comment_called -> {
                if (!RouteNavigator.redirectIfNotLoggedIn()) {
                    RouteNavigator.openMergeDetails(pageName, "204")
                    EventTracker.trackPageView(requireActivity(), this, "comment_at_page", null, "message")
                }
            }
            R.id.tv_msg_attent -> {
                val noticeAllData =
                        it.getTag(R.id.tag_item) as NoticeAllBean
                if (!RouteNavigator.redirectIfNotLoggedIn()) {
                    // Missing counts default to 0 before being handed to the follow page.
                    val newFollowNum = noticeAllData.new_follow?.num ?: 0
                    val ideaBookFollowNum = noticeAllData.follow_idea_book?.num ?: 0
                    RouteNavigator.openNewAttent(pageName, 0, newFollowNum, ideaBookFollowNum)
                    EventTracker.trackPageView(requireActivity(), this, "new_focus_page", null, "message")
                }
            }
            R.id.tv_msg_system -> {
                if (!RouteNavigator.redirectIfNotLoggedIn()) {
                    val noticeAllData =
                            it.getTag(R.id.tag_item) as NoticeAllBean
                    EventTracker.trackPageView(requireActivity(), this, "happening_page", null, "message")
                    RouteNavigator.openSystemMerge(pageName, noticeAllData)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Decided each time the view is created; the prompt is not re-checked on resume.
        val areNotificationsEnabled = NotificationUtils.isNotificationEnabled(context)
        if (areNotificationsEnabled) {
            viewBinding.relaHeadNotify.root.visibility = View.GONE
        } else {
            viewBinding.relaHeadNotify.root.visibility = View.VISIBLE
            viewBinding.relaHeadNotify.root.setOnClickListener(onNotifyClickListener)
            viewBinding.relaHeadNotify.ivClose.setOnClickListener(onNotifyClickListener)
            viewBinding.relaHeadNotify.tvTitle.text = "打开推送通知，不错过重要装修消息"
            viewBinding.relaHeadNotify.tvOpen.text = "去开启"
            // The open button goes to the system notification settings instead of
            // onNotifyClickListener.
            viewBinding.relaHeadNotify.tvOpen.setOnClickListener {
                PushAttentionHelper.openNotificationSettings(requireContext())
            }
        }
        bindViewModel()
        initView()
        loadData()
        // The guard matters because onViewCreated can run again for a new view while this instance
        // stays registered until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    /**
     * Only BaseActivity hosts report. On resume the current timestamp goes in the start position;
     * on pause it goes in the following end position and the start is null.
     */
    private fun setPv(resume: Boolean) {
        val activity = requireActivity()
        if (activity is BaseActivity) {
            if (resume) {
                AnalysisReporter.reportPageEnter(currentUserUid(), pageName,
                        activity.pageRecordId,
                        PageVisitTracker.getCurrentTimeStamp(), null, activity.pre_page, activity.pageRecordId, activity.showId, MessageTabFragment::class.java.simpleName, activity.from_c_id)
            } else {
                AnalysisReporter.reportPageEnter(currentUserUid(), pageName,
                        activity.pageRecordId,
                        null, PageVisitTracker.getCurrentTimeStamp(), activity.pre_page, activity.pageRecordId, activity.showId, MessageTabFragment::class.java.simpleName, activity.from_c_id)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration made in onViewCreated.
        EventBus.getDefault().unregister(this)
    }

    override fun onDetach() {
        super.onDetach()
        // Disposes every subscription added in bindViewModel; in RxJava a disposed
        // CompositeDisposable disposes anything added to it later at once.
        compositeDisposable.dispose()
    }

    override fun onPause() {
        super.onPause()
        setPv(false)
    }

    /**
     * Registration here pairs with removal in onStop. Only row 0 is redrawn for the new connection
     * state.
     */
    override fun onResume() {
        super.onResume()
        onRefresh()
        val client = Client.getInstance()
        client.addConnectionListener(connectListener)
        adapter.connectionState = client.connectionState
        adapter.notifyItemChanged(0)
        setPv(true)
    }

    /**
     * Also triggered by pendingEvent code 14; shows the loader, then requests the summary and
     * rebuilds the conversations.
     */
    fun onRefresh() {
        viewBinding.loadingView.showLoading()
        viewModel.getMsgListHead()
        loadUserInfo()
    }

    override fun onStop() {
        super.onStop()
        val client = Client.getInstance()
        client.removeConnectionListener(connectListener)
    }

    private lateinit var connectListener: FragmentConnectionListener
    /**
     * Passed to the adapter in initView for the banner's close control.
     */
    val closeClickListener = View.OnClickListener {
        adapter.clearBanner(null)
        // the banner row stood after the form row, if shown
        adapter.notifyItemRemoved(adapter.headerCount)
    }


    private lateinit var adapter: ConversationAdapter
    /**
     * Built lazily and tied to this fragment's lifecycle, then handed to ChatViewModel on its
     * first access.
     */
    private val showErrorObs by lazy {
        ErrorUtils.createErrorSubject(this.bindToLifecycle(), activity)
    }

    /**
     * Constructed directly rather than through ViewModelProvider, so it lives and dies with this
     * fragment instance.
     */
    private val imUserInfoViewModel: ChatViewModel by lazy {
        val imUserInfoViewModel = ChatViewModel(showErrorObs)
        imUserInfoViewModel
    }

    private val compositeDisposable: CompositeDisposable by lazy {
        val compositeDisposable = CompositeDisposable()
        compositeDisposable
    }

    /**
     * Holds only the ids sent in the latest loadUserList request.
     */
    private val userIdList = ArrayList<String>()
    private val conversationList: MutableList<Conversation> = ArrayList()


    /**
     * Reads the Conversation from tag_item. Confirming passes an empty message and the last
     * message id as a string (Kotlin turns a null lastMessage into "null"), stores false under the
     * hide key for that id and reports the delete click. Returning true consumes the long press.
     */
    val longItemClickListenter = View.OnLongClickListener {
        val conversation = it.getTag(R.id.tag_item) as Conversation
        val alertDialog = AlertDialog.Builder(viewBinding.root.context, R.style.HHZAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setMessage("是否删除该会话?")
                .setPositiveButton("确定") { dialog, which ->
                    removeItem(conversation.id, "", conversation.lastMessage?.msgid.toString())
                    SpUtils.putBoolean(context, AppConstants.CONVERSATION_HIDE_PREFIX + conversation.id, false)
                    AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickDeleteChat(conversation.id)
                }
                .setNegativeButton("取消") { dialog, which ->
                    dialog.dismiss()
                }
                .create()
        alertDialog.show()
        true
    }

    /**
     * Only conversations that already have user info open a chat; im_from_type is set to 1 and the
     * user remembered before IMTalkHelper starts. Its callbacks toggle the loader, a failed user
     * check goes to checkUserInfo, and any exception is printed.
     */
    val itemClickListener: OnNoDoubleClickListener = object : OnNoDoubleClickListener() {
        override fun onNoDoubleClick(v: View) {
            try {
                val conversation = v.getTag(R.id.tag_item) as Conversation
                if (conversation.userInfo != null) {
                    conversation.userInfo.im_from_type = 1
                    currentUserInfo = conversation.userInfo
                    IMTalkHelper(activity, conversation.userInfo, object : IMTalkHelper.IMTalkStatusListener {
                        override fun onStart() {
                            viewBinding.loadingView.showLoading()
                        }

                        override fun onError(msg: String) {
                            viewBinding.loadingView.loadingComplete()
                        }

                        override fun onJumped() {
                            viewBinding.loadingView.loadingComplete()
                        }

                        override fun onUserCheckFailed(imUserCheckInfo: IMUserCheckInfo?) {
                            viewBinding.loadingView.loadingComplete()
                            checkUserInfo(imUserCheckInfo)
                        }
                    }).start()
                }


            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


    /**
     * Holds the fragment weakly so the Client's listener registry does not keep it alive; a
     * disconnect hops to the UI thread through the activity and does nothing once the fragment or
     * activity is gone.
     */
    class FragmentConnectionListener(fragment: MessageTabFragment) : IMConnectionListener {
        var fragmentRef = WeakReference<MessageTabFragment>(fragment)

        override fun onDisconnected(error: Int) {
            fragmentRef.get()?.activity?.runOnUiThread { runOnUi() }
        }

        override fun onConnected() {
            fragmentRef.get()
        }

        override fun onConnecting() {
            fragmentRef.get()
        }

        private fun runOnUi() {

        }

    }

    companion object {
        /**
         * Returns a new instance with no arguments.
         */
        fun createFragment(): MessageTabFragment {
            return MessageTabFragment()
        }
    }
}
