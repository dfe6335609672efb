/*
 * Shows the user's IM conversation list, kept newest first, and fills in missing user profiles.
 * Opening a chat waits on a server-side user check. onViewCreated first runs bindViewModel, which
 * subscribes to every ChatViewModel stream, then initView builds the adapter, then loadData asks
 * whether IM must log in, so every response has a subscriber when it arrives. Rows come from
 * IMManager into conversationList, which the adapter reads directly, and every reload clears and
 * refills that same list. A click runs checkUser, then the status checks, then either
 * getDecorationInfo or a direct ChatActivity launch.
 */
package com.lorroro.m.im

import com.lorroro.m.utils.ToastUtil
import com.lorroro.m.analysis.ServiceLocator

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.entity.DecorationInfo
import com.entity.HZUserInfo
import com.entity.IMUserCheckInfo
import com.entity.Rows
import com.lorroro.base.net.ApiModel
import com.lorroro.base.util.SharedPrefs
import com.lorroro.m.R
import com.lorroro.m.analysis.ChatStatService
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.event.ChatEnterEvent
import com.lorroro.m.event.ChatExitEvent
import com.lorroro.m.im.bean.Conversation
import com.lorroro.m.im.listener.ConnectionCallback
import com.lorroro.m.im.listener.IMLoginCallback
import com.lorroro.m.im.listener.ItemClickListener
import com.lorroro.m.im.manager.IMManager
import com.lorroro.m.router.ChatRouter
import com.lorroro.m.ui.msg.index.MessageTabActivity
import com.lorroro.m.ui.viewModel.ChatViewModel
import com.lorroro.m.utils.ConsumerWrapper
import com.lorroro.m.utils.DialogUtils
import com.lorroro.m.utils.PrefKeys
import com.lorroro.m.utils.Utility
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_designer_conversation.*
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Comparator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.orhanobut.logger.Logger

/**
 * Connection-state changes arrive through ConnectionListener and are shown in the adapter's header
 * row at position 0.
 */
class DesignerConversationFragment : BaseLifeCycleSupportFragment() {

    companion object {
        fun newInstance(): DesignerConversationFragment {
            return DesignerConversationFragment()
        }
    }

    /**
     * Created on first use in bindViewModel and disposed in onDetach; each subscription is also
     * bound to the fragment lifecycle through bindToLifecycle.
     */
    private val compositeDisposable by lazy { CompositeDisposable() }
    /**
     * Ids of conversations whose userInfo is still null; rebuilt on each loadUserInfo and sent as
     * one getUserInfoList request.
     */
    private val userIdList = ArrayList<String>()
    /**
     * Assigned in loadData, which runs from onViewCreated before onResume registers it with
     * IMManager.
     */
    private lateinit var connectListener: ConnectionListener
    private lateinit var imUserInfoViewModel: ChatViewModel
    /**
     * This same instance is handed to the adapter in initView, so reloads change it in place and
     * then notify the adapter instead of replacing it.
     */
    private val conversationList = ArrayList<Conversation>()
    private lateinit var adapter: ConversationAdapter
    /**
     * Set by an item click and read later by the checkUser and decoration responses, so those
     * responses depend on a click having come first.
     */
    private lateinit var currentUserInfo: HZUserInfo
    private lateinit var decorationInfo: DecorationInfo
    /**
     * Latest checkUser result; checkStatus and checkStatusFromPM read it, and the decoration
     * response passes it on to ChatActivity.
     */
    private lateinit var imUserCheckInfo: IMUserCheckInfo

    /**
     * A long press asks for confirmation before deleting; the row's Conversation is read from the
     * view tag R.id.row_bean, which the adapter sets.
     */
    val longItemClickListenter = View.OnLongClickListener {
        val courseInfo = it.getTag(R.id.row_bean) as Conversation
        val alertDialog = AlertDialog.Builder(vh_iv_back.context, R.style.selectDialogStyle)
                .setTitle(R.string.hint)
                .setMessage("是否删除该会话?")
                .setPositiveButton("确定") { dialog, _ ->
                    removeItem(courseInfo.id, "", courseInfo.lastMessage?.msgid.toString())

                    // Per-user flag, keyed by the current uid, set true on every confirmed delete.
                    SharedPrefs.putBoolean(context, "show_designer_survey" + JApplication.getInstance().currentUserCache.currentUserUid, true)
                    // Per-conversation flag, keyed by the conversation id, reset to false.
                    SharedPrefs.putBoolean(context, PrefKeys.CONVERSATION_FLAG + courseInfo.id,false)
                    // Reports the deletion to ChatStatService right after the delete request,
                    // without waiting for its result.
                    ServiceLocator.create(ChatStatService::class.java).deleteConversation(courseInfo.id)
                }
                .setNegativeButton("取消") { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
        alertDialog.show()
        // Returning true consumes the long press, so no click follows on release.
        true
    }

    val itemClickListener = object : ItemClickListener {
        // Rows without loaded userInfo ignore clicks, so a conversation can only be opened once
        // userInfoListObs has filled it in.
        override fun onItemClick(view: View) {
            val row_bean = view.getTag(R.id.row_bean) as Conversation
            if (row_bean.userInfo != null) {
                currentUserInfo = row_bean.userInfo
                // Starts the open-chat chain: checkUserObs handles the result and may launch
                // ChatActivity directly or through getDecorationInfo.
                imUserInfoViewModel.checkUser(row_bean.userInfo.uid)
                loadingView.showLoading()
            }
        }

    }

    /**
     * Wires each view-model stream to UI handling on the main thread. Each error consumer forwards
     * the throwable into loadingExceptionObs, so every failure ends at the shared error view with
     * its retry.
     */
    private fun bindViewModel() {
        imUserInfoViewModel = ChatViewModel(Utility.getShowMsgObs(bindToLifecycle(), activity))
        compositeDisposable.add(imUserInfoViewModel.deleteConversationObs.observeOn(AndroidSchedulers.mainThread()).compose<Boolean>(bindToLifecycle<Boolean>()).subscribe(ConsumerWrapper(Consumer<Boolean> {
            if (it) {
                // Rebuilds the whole list from IMManager rather than dropping one row, so the rows
                // match the IM store after the delete.
                val modelList = IMManager.getInstance().getConversationList()
                if (modelList != null) {
                    conversationList.clear()
                    conversationList.addAll(modelList)
                    // Lists of zero or one row need no sorting.
                    if (conversationList.size > 1) {
                        conversationList.sortWith(BindConversationComparator())
                    }
                }
                adapter.notifyDataSetChanged()
                // The empty state appears only when no rows remain after the reload.
                if (conversationList.size <= 0) {
                    loadingView.showEmpty(R.drawable.ic_common_empty,"你还没有私信")
                }
            } else {
                val imRv = imRv
                ToastUtil.show(imRv.context, "删除失败")
            }
        }, ConsumerWrapper.wrapError(Consumer<Throwable> {
            imUserInfoViewModel.handleError(it, imUserInfoViewModel.loadingExceptionObs)
        }))))
        compositeDisposable.add(imUserInfoViewModel.userInfoListObs.observeOn(AndroidSchedulers.mainThread()).compose<ApiModel<Rows<HZUserInfo>>>(bindToLifecycle<ApiModel<Rows<HZUserInfo>>>()).subscribe(ConsumerWrapper(Consumer<ApiModel<Rows<HZUserInfo>>> {

            // Each returned user is attached to the first conversation whose id equals that user's
            // uid and that has no userInfo yet. Example: rows [A without info, B with info] and a
            // response holding A's profile fill A and leave B alone; a user matching no row is
            // ignored.
            for (hZUserInfo in it.data.rows) {
                val size = conversationList.size
                for (i in 0 until size) {
                    val item = conversationList[i]
                    if (item.userInfo != null || item.id != hZUserInfo.uid) {
                        continue
                    }
                    item.userInfo = hZUserInfo
                    break
                }
            }
            // Clears the spinner shown by loadUserInfo before redrawing the rows.
            loadingView.loadingComplete()
            adapter.notifyDataSetChanged()
        }, ConsumerWrapper.wrapError(Consumer<Throwable> {
            imUserInfoViewModel.handleError(it, imUserInfoViewModel.loadingExceptionObs)
        }))))
        compositeDisposable.add(imUserInfoViewModel.imUserInfoObs.observeOn(AndroidSchedulers.mainThread()).compose<ApiModel<HZUserInfo>>(bindToLifecycle<ApiModel<HZUserInfo>>()).subscribe(ConsumerWrapper(Consumer<ApiModel<HZUserInfo>> {
            // Only a non-null profile that belongs to the signed-in user and has a non-empty nick
            // leads to an IM login. A profile for another user or a null profile shows the empty
            // state; a non-empty check that fails does nothing here.
            if (it.data != null) {
                val currentUserCache = JApplication.getInstance().currentUserCache
                val data = it.data
                if (currentUserCache.isCurrentUser(data.uid)) {
                    if (!TextUtils.isEmpty(data.nick)) {
                        // Login uses the cached user token; LoginCallback only logs the outcome.
                        loginIM(data.nick)
                    }
                } else {
                    loadingView.showEmpty(R.drawable.ic_common_empty,"你还没有私信")
                }
            } else {
                loadingView.showEmpty(R.drawable.ic_common_empty,"你还没有私信")
            }
        }, ConsumerWrapper.wrapError(Consumer<Throwable> {
            imUserInfoViewModel.handleError(it, imUserInfoViewModel.loadingExceptionObs)
        }))))
        compositeDisposable.add(imUserInfoViewModel.decorationInfoObs.observeOn(AndroidSchedulers.mainThread()).compose<ApiModel<DecorationInfo>>(bindToLifecycle<ApiModel<DecorationInfo>>()).subscribe(ConsumerWrapper(Consumer<ApiModel<DecorationInfo>> {
            // Ends the loading started before getDecorationInfo; ChatActivity launches only when
            // data is present.
            loadingView.loadingComplete()
            if (it.data != null) {
                decorationInfo = it.data
                // Opens the chat with the clicked user, the decoration data and the check result
                // saved in checkUserObs.
                ChatActivity.LaunchActivity(activity, currentUserInfo.uid, currentUserInfo, decorationInfo, null, 0, imUserCheckInfo, "")
            }
        }, ConsumerWrapper.wrapError(Consumer<Throwable> {
            imUserInfoViewModel.handleError(it, imUserInfoViewModel.loadingExceptionObs)
        }))))
        compositeDisposable.add(imUserInfoViewModel.checkUserObs.observeOn(AndroidSchedulers.mainThread()).compose<ApiModel<IMUserCheckInfo>>(bindToLifecycle<ApiModel<IMUserCheckInfo>>()).subscribe(ConsumerWrapper(Consumer<ApiModel<IMUserCheckInfo>> {
            loadingView.loadingComplete()
            if (it.data != null) {
                imUserCheckInfo = it.data
                // msg_type 0 takes the longer checkStatus path plus a decoration lookup. Any other
                // value uses checkStatusFromPM and opens the chat with null decoration info.
                if (imUserCheckInfo.msg_type == 0) {
                    if (checkStatus()) {
                        // Designers and decoration companies look up the other party's decoration
                        // info; all other users look up their own.
                        val uid = if (JApplication.getInstance().currentUserCache.isDesigner() || JApplication.getInstance().currentUserCache.isDecorationCompany()) {
                            currentUserInfo.uid
                        } else {
                            JApplication.getInstance().currentUserCache.currentUserUid
                        }
                        // The loading view stays up until decorationInfoObs ends it.
                        loadingView.showLoading()
                        imUserInfoViewModel.getDecorationInfo(uid)
                    }
                } else {
                    if (checkStatusFromPM()) {
                        ChatActivity.LaunchActivity(activity, currentUserInfo.uid, currentUserInfo, null, null, 0, imUserCheckInfo, "")
                    }
                }
            }
        }, ConsumerWrapper.wrapError(Consumer<Throwable> {
            imUserInfoViewModel.handleError(it, imUserInfoViewModel.loadingExceptionObs)
        }))))

        // Shared sink for errors from every stream above; it replaces the content with an error
        // view.
        compositeDisposable.add(imUserInfoViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose<Throwable>(bindToLifecycle<Throwable>()).subscribe(ConsumerWrapper(Consumer<Throwable> {
            // Retry reloads the list if IM is logged in, otherwise goes back through checkIMState.
            loadingView.showError(getString(R.string.common_loading_tv_empty), View.OnClickListener {
                if (IMManager.getInstance().isLogin()) {
                    loadingView.loadingComplete()
                    refreshIMMessage()
                } else {
                    checkIMState()
                }
            })
        }, ConsumerWrapper.wrapError(Consumer<Throwable> {
            imUserInfoViewModel.handleError(it, imUserInfoViewModel.loadingExceptionObs)
        }))))
    }

    /**
     * Asks for the IM user profile only when not logged in. If IM is already logged in, nothing is
     * fetched here, and the list fills only when refreshIMMessage runs.
     */
    private fun checkIMState() {
        if (!IMManager.getInstance().isLogin()) {
            imUserInfoViewModel.getIMUserInfo()
        }
    }

    /**
     * Runs the checks in order and stops at the first failure, returning false after showing a
     * dialog or deleting the conversation; true lets the chat open. Example: bind_Phone 0 shows
     * the bind-phone dialog and returns false before any other field is read.
     */
    private fun checkStatus(): Boolean {
        val m = imUserCheckInfo
        //判断用户状态
        if (m.currentUserStatus.bind_Phone == 0) {
            DialogUtils.showBindPhoneDialog(context)
            return false
        }
        // An incomplete profile offers ChatRouter.toEditUserInfo; either button closes the dialog,
        // and the chat stays closed.
        if (m.currentUserStatus.user_info == 0) {
            val alertDialog = AlertDialog.Builder(vh_iv_back.context, R.style.selectDialogStyle)
                    .setTitle(R.string.hint)
                    .setMessage("你的个人资料还没有填写完整")
                    .setPositiveButton("去填写") { dialog, _ ->
                        dialog.dismiss()
                        ChatRouter.toEditUserInfo(false)
                    }
                    .setNegativeButton("取消") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create()
            alertDialog.show()
            return false
        }
        //判断对方的状态
        if (m.toUserStatus.status == 9) {
            removeItem(currentUserInfo.uid, getString(R.string.user_banned), null)
            return false
        }
        if (m.toUserStatus.B1 == 1) {
            removeItem(currentUserInfo.uid, getString(R.string.user_b1), null)
            return false
        }
        //判断自己的状态
        if (m.currentUserStatus.B1 == 1) {
            // When the signed-in user's B1 is 1, only an informational dialog appears and the
            // conversation is kept.
            val alertDialog = AlertDialog.Builder(vh_iv_back.context, R.style.selectDialogStyle)
                    .setTitle(R.string.hint)
                    .setMessage("你的帐号严重违反示例家居《社区规范》，暂不支持私信")
                    .setNegativeButton(R.string.common_iknow) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create()
            alertDialog.show()
            return false
        }
        //判断权限
        if (m.currentUserStatus.is_same_type == 1) {
            if (JApplication.getInstance().currentUserCache.isDesigner()) {
                removeItem(currentUserInfo.uid, getString(R.string.user_b1), null)
            } else {
                removeItem(currentUserInfo.uid, getString(R.string.user_degrade), null)
            }
            return false
        }
        return true
    }

    /**
     * Same order as checkStatus without the profile-completeness and is_same_type checks, so fewer
     * cases block the chat; used when msg_type is not 0.
     */
    private fun checkStatusFromPM(): Boolean {
        val m = imUserCheckInfo
        //判断用户状态
        if (m.currentUserStatus.bind_Phone == 0) {
            DialogUtils.showBindPhoneDialog(context)
            return false
        }
        //判断对方的状态
        if (m.toUserStatus.status == 9) {
            removeItem(currentUserInfo.uid, getString(R.string.user_banned), null)
            return false
        }
        if (m.toUserStatus.B1 == 1) {
            removeItem(currentUserInfo.uid, getString(R.string.user_b1), null)
            return false
        }
        //判断自己的状态
        if (m.currentUserStatus.B1 == 1) {
            val alertDialog = AlertDialog.Builder(vh_iv_back.context, R.style.selectDialogStyle)
                    .setTitle(R.string.hint)
                    .setMessage("你的帐号严重违反示例家居《社区规范》，暂不支持私信")
                    .setNegativeButton(R.string.common_iknow) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create()
            alertDialog.show()
            return false
        }
        return true
    }

    /**
     * Hides view_head and sets the title. The adapter is built here so that onResume and later
     * reloads can use it.
     */
    private fun initView() {
        view_head.visibility = View.GONE
        vh_iv_back.setOnClickListener {
            activity?.onBackPressed()
        }

        vh_tv_title.text = "设计师/装修公司咨询"
        imRv.layoutManager = WrapContentLinearLayoutManager(context)
        adapter = ConversationAdapter(imRv.context, itemClickListener, longItemClickListenter)
        adapter.setConversations(conversationList)
        imRv.adapter = adapter

    }

    /**
     * Must run after bindViewModel so the getIMUserInfo response that checkIMState may start has a
     * subscriber.
     */
    private fun loadData() {
        connectListener = ConnectionListener(this)
        checkIMState()
    }

    /**
     * Entry point used by both EventBus handlers and the error retry; it reloads the list.
     */
    fun refreshIMMessage() {
        loadUserInfo()
    }

    /**
     * Reloads rows from IMManager, sorts them newest first, then either requests missing profiles
     * or redraws. If getConversationList returns null, the previous rows stay and are scanned
     * again.
     */
    private fun loadUserInfo() {
        val modelList = IMManager.getInstance().getConversationList()
        if (modelList != null) {
            conversationList.clear()
            conversationList.addAll(modelList)
            if (conversationList.size > 1) {
                conversationList.sortWith(ConversationComparator())
            }
        }

        userIdList.clear()

        // Safe calls skip the view updates when the synthetic view lookups return null.
        if (conversationList.isEmpty()) {
            loadingView?.showEmpty(R.drawable.ic_common_empty,"你还没有私信")

        } else {
            for (model in conversationList) {
                if (model.userInfo == null) {
                    userIdList.add(model.id)
                }
            }

            // One batched request covers all missing ids; userInfoListObs redraws when it returns.
            if (userIdList.size > 0) {
                loadingView?.showLoading()
                imUserInfoViewModel.getUserInfoList(userIdList)
            } else {
                // When every profile is already present, the adapter redraws after a 200 ms delay
                // rather than at once.
                imRv?.postDelayed({ adapter.notifyDataSetChanged() }, 200)
            }

        }
    }

    /**
     * Always requests the server-side delete; a non-empty message is only shown in a dialog first.
     * msgId is null for status-check deletions and comes from the last message on a long-press
     * delete.
     */
    private fun removeItem(uid: String, message: String, msgId: String?) {
        if (!TextUtils.isEmpty(message)) {
            val alertDialog = AlertDialog.Builder(vh_iv_back.context, R.style.selectDialogStyle)
                    .setTitle(R.string.hint)
                    .setMessage(message)
                    .setPositiveButton(R.string.common_iknow) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create()
            alertDialog.show()
        }
        imUserInfoViewModel.deleteConversation(uid, msgId)
    }

    private fun loginIM(nick: String) {
        IMManager.getInstance().login(JApplication.getInstance().currentUserCache.currentUserToken, LoginCallback())
    }

    /**
     * Unregisters from EventBus, pairing with the register in onViewCreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

    }

    /**
     * Disposing here cancels every subscription added in bindViewModel.
     */
    override fun onDetach() {
        super.onDetach()
        compositeDisposable.dispose()
    }

    /**
     * Registers the connection listener and redraws header position 0 with the current connection
     * status; onStop removes the listener again.
     */
    override fun onResume() {
        super.onResume()
        // Only a MessageTabActivity host is told through setIMReceivedMessage.
        if (activity is MessageTabActivity) {
            (activity as MessageTabActivity).setIMReceivedMessage()
        }
        IMManager.getInstance().addConnectListener(connectListener)
        adapter.setHeadStatus(IMManager.getInstance().getConnectStatus())
        adapter.notifyItemChanged(0)
    }

    override fun onStop() {
        super.onStop()
        IMManager.getInstance().removeConnectListener(connectListener)
    }

    override fun getFragmentLayout(): Int = R.layout.fragment_designer_conversation
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
        initView()
        loadData()
        // The isRegistered guard prevents a second registration when the view is recreated, since
        // unregister happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * ChatEnterEvent and ChatExitEvent both reload the list on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshTab(refreshTabEvent: ChatEnterEvent) {
        refreshIMMessage()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reloadMessage(reloadIMMessageEvent: ChatExitEvent) {
        refreshIMMessage()
    }

    /**
     * Only logs the login result; a successful login does not reload the list from here.
     */
    private class LoginCallback : IMLoginCallback {

        override fun onStatus(code: Int, info: String) {

        }

        override fun onSuccess() {
            Logger.t("dev").e("登录成功")
        }

        override fun onError(code: Int, errorInfo: String) {
            Logger.t("dev").e("onError" + errorInfo)
        }
    }

    /**
     * Each refresh task sets one connection status on the adapter header and redraws position 0.
     * ConnectionListener runs them on the UI thread.
     */
    private class ErrorRefreshTask(private val fragment: DesignerConversationFragment) : Runnable {

        override fun run() {
            fragment.adapter.setHeadStatus(IMManager.getInstance().getDisconnectedStatus())
            fragment.adapter.notifyItemChanged(0)
        }
    }

    private class ConnectingRefreshTask(private val fragment: DesignerConversationFragment) : Runnable {

        override fun run() {
            fragment.adapter.setHeadStatus(IMManager.getInstance().getConnectingStatus())
            fragment.adapter.notifyItemChanged(0)
        }
    }

    private class ConnectedRefreshTask(private val fragment: DesignerConversationFragment) : Runnable {

        override fun run() {
            fragment.adapter.setHeadStatus(IMManager.getInstance().getConnectedStatus())
            fragment.adapter.notifyItemChanged(0)
        }
    }

    /**
     * Holds the fragment weakly, so registration with IMManager does not keep it alive. If the
     * fragment is gone or has no activity, the callback is dropped.
     */
    class ConnectionListener(fragment: DesignerConversationFragment) : ConnectionCallback {
        private val fragmentRef: WeakReference<DesignerConversationFragment> = WeakReference(fragment)

        override fun onError(code: Int) {
            fragmentRef.get()?.let { it.activity?.runOnUiThread(ErrorRefreshTask(it)) }
        }

        override fun onConnected() {
            fragmentRef.get()?.let { it.activity?.runOnUiThread(ConnectedRefreshTask(it)) }
        }

        override fun onConnecting() {
            fragmentRef.get()?.let { it.activity?.runOnUiThread(ConnectingRefreshTask(it)) }
        }

    }

    /**
     * Sorts newest first because the arguments reach compareValues swapped. Example: servertimes
     * 100 and 200 give compareValues(200, 100) > 0, so the 200 conversation comes first. Used
     * after a delete; it casts each element to Conversation.
     */
    private class BindConversationComparator<T> : Comparator<T> {
        override fun compare(left: T, right: T): Int {
            return compareValues((right as Conversation).lastMessage.servertime, (left as Conversation).lastMessage.servertime)
        }
    }

    /**
     * Same newest-first order as BindConversationComparator, used by loadUserInfo.
     */
    private class ConversationComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues((o2 as Conversation).lastMessage.servertime, (o1 as Conversation).lastMessage.servertime)
        }

    }
}
