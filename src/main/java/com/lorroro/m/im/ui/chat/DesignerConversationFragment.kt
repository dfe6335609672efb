/*
 * Shows the IM conversation list from the Client singleton, newest first. Conversations that lack
 * user info get it from a user-list request through ChatViewModel, and taps and long presses open
 * or delete a chat. bindViewModel subscribes to the view model's subjects before any request can
 * reply, and initView and loadData must run before onResume because they set the lateinit adapter
 * and connectListener. A weakly held connection listener mirrors Client's connection state into
 * the adapter, and EventBus events or the error view's retry reload the list.
 */
package com.lorroro.m.im.ui.chat

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.entity.HZUserInfo
import com.entity.IMUserCheckInfo
import com.entity.Rows
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentDesignerConsultBinding
import com.lorroro.m.event.CouponRefreshEvent
import com.lorroro.m.event.PageLoadEvent
import com.lorroro.m.im.bean.Conversation
import com.lorroro.m.im.helper.IMTalkHelper
import com.lorroro.m.im.listener.IMConnectionListener
import com.lorroro.m.im.listener.OnNoDoubleClickListener
import com.lorroro.m.im.socket.Client
import com.lorroro.m.ui.main.msg.index.MessageTabActivity
import com.lorroro.m.ui.viewModel.ChatViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.ErrorUtils
import com.lorroro.mobile.utils.SafeConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DesignerConversationFragment : BaseFragment<FragmentDesignerConsultBinding>() {

    private lateinit var adapter: ConversationAdapter
    /**
     * The user of the last tapped conversation, kept so checkUserInfo can later pass its uid to
     * loadP2pMessages.
     */
    private var currentUserInfo: HZUserInfo? = null

    /**
     * Lazy, so the subject is only built on first use and is tied to the fragment lifecycle and
     * the host activity.
     */
    private val showErrorObs: PublishSubject<Throwable> by lazy {
        ErrorUtils.createErrorSubject(bindToLifecycle(), activity)
    }

    private val imUserInfoViewModel: ChatViewModel by lazy {
        ChatViewModel(showErrorObs)
    }

    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Ids of conversations still without userInfo. It is rebuilt on each loadUserInfo call and
     * sent as one batch request.
     */
    private val userIdList: MutableList<String> = ArrayList()

    private val conversationList: MutableList<Conversation> = ArrayList()

    private lateinit var connectListener: FragmentConnectionListener

    private fun bindViewModel() {
        // A true value reloads and redraws the list from Client. A false value hides the loading
        // view and shows a deletion-failure toast.
        compositeDisposable.add(imUserInfoViewModel.booleanSubject.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer { next: Boolean? ->
                    if (next!!) {
                        val tempList = Client.getInstance().conversations
                        if (tempList != null) {
                            conversationList.clear()
                            conversationList.addAll(tempList)
                            if (conversationList.size > 1) {
                                // Sorts by last message servertime, largest first. Kotlin sorts
                                // null keys below any value, so with times 100, null and 300 the
                                // order becomes 300, 100, null.
                                conversationList.sortByDescending {
                                    it.lastMessage?.servertime
                                }
                            }
                        }
                        adapter.notifyDataSetChanged()
                        // After a reload that leaves nothing, the empty-state view replaces the
                        // list.
                        if (conversationList.size <= 0) {
                            viewBinding.loadingView.showEmpty(R.mipmap.empty_msg, "你还没有私信")
                        }
                    } else {
                        viewBinding.loadingView.loadingComplete()
                        ToastUtil.showToastText(viewBinding.imRv.context, "删除失败")
                    }
                }, SafeConsumer.wrapErrorConsumer(Consumer<Throwable> { }))))

        compositeDisposable.add(imUserInfoViewModel.userListResult.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer<ApiModel<Rows<HZUserInfo>>> { listApiModel ->
                    viewBinding.loadingView.loadingComplete()
                    // For each returned user, the first conversation that has no userInfo and
                    // whose id equals the uid receives it, and break stops there. For example, a
                    // row with uid A fills the first info-less conversation with id A, and a
                    // second row with uid A would fill the next one.
                    listApiModel.data.rows.forEach {
                        for (i in 0  until conversationList.size) {
                            val conversation = conversationList[i]
                            if (conversation.userInfo == null && conversation.id == it.uid) {
                                conversation.userInfo = it
                                break
                            }
                        }
                    }
                    adapter.notifyDataSetChanged()
                }, SafeConsumer.wrapErrorConsumer(Consumer<Throwable> { e ->
                    viewBinding.loadingView.loadingComplete()
                    // Load failures are sent on to errorSubject3, whose subscriber below shows the
                    // retry view.
                    imUserInfoViewModel.reportErrorTo(e, imUserInfoViewModel.errorSubject3)
                }))))

        compositeDisposable.add(this.imUserInfoViewModel.errorSubject3.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer { e: Throwable? ->
                    viewBinding.loadingView.showError(getString(R.string.error_msg), View.OnClickListener {
                        viewBinding.loadingView.loadingComplete()
                        refreshIMMessage()
                    })
                }, SafeConsumer.wrapErrorConsumer(Consumer { e: Throwable? ->
                    imUserInfoViewModel.reportErrorTo(e, imUserInfoViewModel.errorSubject3)
                })))
        )
    }

    val itemClickListener = object : OnNoDoubleClickListener() {
        override fun onNoDoubleClick(v: View) {

            try {

                // A missing tag or a tag that is not a Conversation throws here, and the catch
                // only prints the exception. Conversations without userInfo ignore the tap.
                val c = v.getTag(R.id.tag_item) as Conversation
                if (c.userInfo != null) {
                    // This sets the value on the conversation's own userInfo object before it is
                    // handed to IMTalkHelper.
                    c.userInfo.im_from_type = 1
                    currentUserInfo = c.userInfo
                    IMTalkHelper(activity, c.userInfo, object : IMTalkHelper.IMTalkStatusListener{
                        override fun onJumped() {
                            viewBinding.loadingView.loadingComplete()
                        }

                        override fun onStart() {
                            // The loading view shown when the helper starts is hidden again by
                            // onJumped, onUserCheckFailed or onError.
                            viewBinding.loadingView.showLoading()
                        }

                        override fun onUserCheckFailed(info: IMUserCheckInfo?) {
                            viewBinding.loadingView.loadingComplete()
                            checkUserInfo(info)
                        }

                        override fun onError(err_info: String) {
                            viewBinding.loadingView.loadingComplete()

                        }
                    }).start()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each of the three checks that matches makes its own loadP2pMessages call for
     * currentUserInfo's uid. A user meeting all three causes three calls, and a null info causes
     * none.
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
     * Confirming deletes the conversation, resets its per-conversation flag in SpUtils to false
     * and reports the deletion to analytics.
     */
    val longItemClickListenter = View.OnLongClickListener { v ->
        val conversation = v.getTag(R.id.tag_item) as Conversation
        val dialog = AlertDialog.Builder(viewBinding.viewHead.backIcon.context, R.style.HHZAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setMessage("是否删除该会话?")
                .setPositiveButton("确定") { dialog, which ->
                    val uid = conversation.id
                    val lastMessage = conversation.lastMessage
                    // An empty tip means removeItem shows no notice dialog. With no last message,
                    // msgid?.toString() gives the text "null".
                    removeItem(uid, "", lastMessage?.msgid.toString())
                    SpUtils.putBoolean(context, AppConstants.CONVERSATION_KEY_PREFIX + conversation.id, false)
                    val analysisAPI = AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                    analysisAPI.clickDeleteChat(conversation.id)
                }.setNegativeButton("取消") { dialog, which ->
                    dialog.dismiss()
                }.create()
        dialog.show()

        // Returning true consumes the long click.
        true
    }


    private fun initView() {
        // The header's right button is hidden, back goes to the activity, and the list uses a
        // wrap-content linear layout manager.
        viewBinding.viewHead.rightButton.visibility = View.GONE
        viewBinding.viewHead.backIcon.setOnClickListener { v -> activity?.onBackPressed() }
        viewBinding.viewHead.headTitleText.text = "设计师/装修公司咨询"

        viewBinding.imRv.layoutManager = WrapContentLinearLayoutManager(context)
        adapter = ConversationAdapter(viewBinding.imRv.context, null, itemClickListener, longItemClickListenter, null)
        // The adapter receives conversationList itself, and the loaders refill it in place rather
        // than reassigning the property.
        adapter.conversations = conversationList
        viewBinding.imRv.adapter = adapter
    }



    /**
     * Only creates the connection listener, which onResume and onStop register and remove.
     */
    private fun loadData() {
        connectListener = FragmentConnectionListener(this)
    }

    private fun loadUserInfo() {
        // This local copy shadows the property, so the null-safe calls below act on the local
        // value.
        val viewBinding = if (viewBinding != null) viewBinding else null
        val tempList = Client.getInstance().conversations
        if (tempList != null) {
            conversationList.clear()
            conversationList.addAll(tempList)
            if (conversationList.size > 1) {
                conversationList.sortByDescending {
                    it.lastMessage?.servertime
                }
            }
        }
        // Ids are cleared before the empty check, so an empty list returns without leaving old ids
        // behind.
        userIdList?.clear()
        if (conversationList.isEmpty()) {
            //show empty view
            viewBinding?.loadingView?.showEmpty(R.mipmap.empty_msg, "你还没有私信")
            return
        }
        conversationList?.forEach {
            if (it.userInfo == null) {
                val useId = it.id
                userIdList?.add(useId)
            }
        }

        if (userIdList != null) {
            // If any conversation lacks user info, loading stays visible until userListResult or
            // its error handler hides it.
            if (userIdList?.size!! > 0) {
                viewBinding?.loadingView?.showLoading()
                imUserInfoViewModel.loadUserList(userIdList)
            } else {
                // If every conversation already has user info, there is no request, and the list
                // is just redrawn 200 ms later on the RecyclerView's handler.
                viewBinding?.imRv?.postDelayed({
                    try {
                        adapter.notifyDataSetChanged()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }, 200)
            }
        }
    }

    /**
     * A non-empty tip only adds a notice dialog. The conversation id and message id go to
     * loadP2pMessages whether or not the tip is shown, and the outcome arrives on booleanSubject.
     */
    private fun removeItem(uid: String?, tip: String?, msgId: String?) {
        // a non-empty tip is shown to the user before the conversation is removed
        if (!TextUtils.isEmpty(tip)) {
            val dialog = AlertDialog.Builder(viewBinding.viewHead.backIcon.context, R.style.HHZAlerDialogStyle)
                    .setTitle(R.string.prompt)
                    .setMessage(tip)
                    .setPositiveButton(R.string.i_know) { dialog, which ->
                        dialog.dismiss()
                    }.create()
            dialog.show()
        }
        imUserInfoViewModel.loadP2pMessages(uid, msgId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the guarded register in onViewCreated. EventBus throws if the same subscriber
        // is registered twice, which the isRegistered check prevents when the view is recreated.
        EventBus.getDefault().unregister(this)
    }

    override fun onDetach() {
        super.onDetach()
        // Once disposed, a CompositeDisposable disposes anything added to it later, so
        // subscriptions made by bindViewModel after a reattach would end at once.
        compositeDisposable.dispose()
    }

    override fun onResume() {
        super.onResume()
        // When hosted by MessageTabActivity, the fragment notifies it on each resume.
        if (activity is MessageTabActivity) {
            val messageTabActivity = activity as MessageTabActivity
            messageTabActivity.setIMReceivedMessage()
        }
        val client = Client.getInstance()
        // Added here and removed in onStop, so connection updates reach the adapter only while the
        // fragment is between these two calls. Position 0 is redrawn to show the current state.
        client.addConnectionListener(connectListener)
        adapter.connectionState = Client.getInstance().connectionState
        adapter.notifyItemChanged(0)
        // Hides any loading view left over, for example from an IMTalkHelper start that did not
        // finish.
        viewBinding.loadingView.loadingComplete()
    }

    override fun onStop() {
        super.onStop()
        Client.getInstance().removeConnectionListener(connectListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscriptions come first so replies to later requests are not missed. initView then sets
        // the adapter, and loadData sets the listener needed by onResume.
        bindViewModel()
        initView()
        loadData()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Entry point for EventBus refreshes and error-view retries. Exceptions from loading are
     * printed, not rethrown.
     */
    fun refreshIMMessage() {
        try {
            loadUserInfo()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both subscribers run on the main thread and only reload the list. The event contents are not
     * read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshTab(refreshTabEvent: CouponRefreshEvent) {
        refreshIMMessage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reloadMessage(reloadIMMessageEvent: PageLoadEvent) {
        refreshIMMessage()
    }


    companion object {
        fun newInstance(): DesignerConversationFragment {
            return DesignerConversationFragment()
        }
    }

    /**
     * Holds the fragment weakly so a Client that keeps this listener does not keep the fragment
     * alive. Callbacks are moved to the UI thread and are dropped when the fragment has been
     * collected or has no activity.
     */
    class FragmentConnectionListener internal constructor(fragment: DesignerConversationFragment) : IMConnectionListener {
        var fragmentRef: WeakReference<DesignerConversationFragment> = WeakReference(fragment)

        override fun onDisconnected(errCode: Int) {
            fragmentRef.get()?.let { fragment ->
                fragment.activity?.runOnUiThread { updateConversationsDisconnected(fragment) }
            }
        }

        override fun onConnected() {
            fragmentRef.get()?.let { fragment ->
                fragment.activity?.runOnUiThread { updateConversationsConnected(fragment) }
            }
        }

        override fun onConnecting() {
            fragmentRef.get()?.let { fragment ->
                fragment.activity?.runOnUiThread { updateConversationsConnecting(fragment) }
            }
        }

        private fun updateConversationsConnected(fragment: DesignerConversationFragment) {
            // Each update copies one of Client's state values into the adapter and redraws only
            // position 0.
            fragment.adapter.connectionState = Client.getInstance().connectedState
            fragment.adapter.notifyItemChanged(0)
        }

        private fun updateConversationsConnecting(fragment: DesignerConversationFragment) {
            fragment.adapter.connectionState = Client.getInstance().connectingState
            fragment.adapter.notifyItemChanged(0)
        }

        private fun updateConversationsDisconnected(fragment: DesignerConversationFragment) {
            fragment.adapter.connectionState = Client.getInstance().disconnectedState
            fragment.adapter.notifyItemChanged(0)
        }
    }

}
