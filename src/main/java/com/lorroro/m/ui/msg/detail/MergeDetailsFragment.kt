/*
 * Shows a paged list of messages of one type, taken from the "type" argument, and lets the user
 * reply to a message, follow or unfollow its sender and add @-mentions to the reply.
 * MessageDetailViewModel loads pages into LiveData, and initResponseData appends them to the
 * adapter; the comment and follow view models report their results through Rx streams subscribed
 * in bindViewModel. A reply tap stores the target in currentMessage, and then the send button,
 * SendCommentConsumer, sendCommenObs and sendComment carry the typed text to addComment. Mentions
 * collect in mCommentAts until a comment succeeds.
 */
package com.lorroro.m.ui.msg.detail

import com.lorroro.m.router.RouteNavigator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.entity.AtEvent
import com.entity.CommentInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.MessageInfo
import com.entity.PostResultWithId
import com.entity.RelationShipInfo
import com.entity.Rows
import com.google.gson.Gson
import com.lorroro.adapter.CommonFooterBean
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.base.livedata.LiveDataCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.base.net.ApiModel
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.base.util.SpUtil
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.analysis.AnalyticsService
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.cache.FeedFollowUserCache
import com.lorroro.m.databinding.FragmentMsgDetailBinding
import com.lorroro.m.event.CommentsEvent
import com.lorroro.m.router.Router
import com.lorroro.m.ui.viewModel.AddAndDeleteCommentViewModel
import com.lorroro.m.ui.viewModel.UserOperationViewModel
import com.lorroro.m.utils.DialogUtils
import com.lorroro.m.utils.CountDownUtils
import com.lorroro.mobile.utils.SafeConsumer
import com.lorroro.m.utils.FollowActionUtil
import com.lorroro.mobile.utils.ErrorUtils
import com.lorroro.m.utils.MentionUtils
import com.lorroro.m.widget.AtEditText
import com.lorroro.m.widget.HhzLoadMorePageHelper
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

/**
 * Also the swipe-refresh listener; onRefresh clears all paging state and reloads from the first
 * page.
 */
class MergeDetailsFragment : BaseFragment<FragmentMsgDetailBinding>(), SwipeRefreshLayout.OnRefreshListener {
    companion object {
        const val TYPE_MY_PUBLISH = "my_publish"

        /**
         * The type is stored under "type" and read back in onCreate, which passes it to the view
         * model before the first load in onViewCreated.
         */
        fun newInstance(type: String?) = MergeDetailsFragment().also {
            it.arguments = Bundle().also { bundle ->
                bundle.putString("type", type)
            }
        }

        /**
         * Key of the stored flag written when the reply guide is dismissed.
         */
        private const val SHOWED_COMMENT_REPLY_GUIDE = "showed_comment_reply_guide"
    }

    /**
     * Message type from the arguments; it picks the title, the empty view and how rows bind.
     */
    private var pageType = ""
    private var fromAnalysisInfo = FromAnalysisInfo()
    /**
     * Keyboard visibility as inferred by mOnLayoutChangeListener from layout changes.
     */
    private var showInputMethod = false
    /**
     * Keyboard state at the moment @ was tapped; insertAt uses it to decide whether to reopen the
     * keyboard.
     */
    private var beforeInputMethod = false
    /**
     * Minimum change of the bottom edge taken as the keyboard showing or hiding; at 0, any change
     * counts.
     */
    private var keyHeight = 0

    /**
     * Message the user last chose to reply to. Its cmtId and obj_id target the next sent comment,
     * and both are null until a reply is tapped.
     */
    private var currentMessage: MessageInfo? = null

    /**
     * Scoped to this fragment and created on first use.
     */
    private val messageDetailViewModel by lazy { ViewModelProvider(this).get(MessageDetailViewModel::class.java) }

    /**
     * Set in bindViewModel; touching it before that call throws.
     */
    private lateinit var addAndDeleteCommentViewModel: AddAndDeleteCommentViewModel

    private lateinit var userOperationViewModel: UserOperationViewModel

    /**
     * The binder lambdas read replyItem, isShowedFollow and the listeners at each bind, so a
     * change to those fields shows once notifyItemChanged rebinds the row.
     */
    private val adapter by lazy {
        MultiViewBindingAdapter<MessageInfo>(
            itemBinding = ViewBindingFactory.create(MessageItemBinder.createItemBinding()),
            bindItem = { itemBinding, commonItemBean, position ->
                MessageItemBinder.bindItem(mReplyClickListener, addAttentionClickListener, fromAnalysisInfo, pageType, replyItem, itemBinding, commonItemBean, position, isShowedFollow)
            },
            bindFooter = { footerBinding, commonFooterBean, position ->
                MessageItemBinder.bindFooter(pageType, footerBinding, commonFooterBean, position)
            }
        )
    }

    /**
     * Scroll-driven paging. onLoadMore ignores its argument and asks the view model for the next
     * page; the helper starts with the lastId held at first access, and updateLoadState and reset
     * keep it in step after that.
     */
    private val loadMorePageHelper by lazy {
        HhzLoadMorePageHelper(object : HhzLoadMorePageHelper.OnLoadMorePageListener<String> {
            override fun onLoadMore(data: String?) {
                messageDetailViewModel.loadMessages()
            }
        }, messageDetailViewModel.lastId)
    }

    /**
     * Index, within the whole list, of the row picked for the follow prompt. -1 means none
     * is picked, and only then can a new row be picked.
     */
    private var isShowedFollow = -1

    // Tracks whether the soft keyboard is shown from the change of the bottom edge
    private val mOnLayoutChangeListener = object : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // A zero bottom on either side means no earlier measured layout, so that pass is
            // skipped.
            if (oldBottom != 0 && bottom != 0) {
                // The bottom edge moved up, so the view shrank and the keyboard is taken as open.
                // Example: a bottom of 1800 that drops to 1000, with keyHeight 0, sets this to
                // true.
                if (oldBottom - bottom > keyHeight) {
                    showInputMethod = true
                } else if (bottom - oldBottom > keyHeight) {
                    showInputMethod = false
                    viewBinding.rlEditComment.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Public so SendCommentConsumer can push text. initView subscribes with an 800 ms debounce,
     * and a PublishSubject drops any text pushed before it has a subscriber.
     */
    @JvmField
    val sendCommenObs: PublishSubject<String> = PublishSubject.create<String>()

    /**
     * Mentions picked for the comment being written. clickAT's delete listener removes them, and a
     * successful comment takes the list over.
     */
    private var mCommentAts: ArrayList<AtEvent> = arrayListOf()

    /**
     * Position of the row being replied to, passed to the item binder; -1 means none.
     */
    private var replyItem = -1

    /**
     * Follow button. The row's user comes from the tag_data tag, and a view without one does
     * nothing. A followed user gets a confirm dialog before unfollowing; anyone else is followed
     * at once and the click is tracked.
     */
    val addAttentionClickListener: View.OnClickListener = View.OnClickListener {
        (it.getTag(R.id.tag_data) as? HZUserInfo)?.let { userInfo ->
            val fromAnalysisInfo = FromAnalysisInfo()
            // Only the unfollow path keeps this act_from; the follow branch overwrites it.
            fromAnalysisInfo.act_from = "Msg-about&follow"
            if (FollowActionUtil.isFollowing(userInfo)) {
                val customView = View.inflate(it.context, R.layout.dialog_cancel_follow, null)
                val dialog = DialogUtils.createDialog(it.context, customView)
                val cancel = dialog.findViewById<TextView>(R.id.tv_cancel_follow)
                val dialogCancel = dialog.findViewById<TextView>(R.id.tv_cancel)
                // Confirming closes the dialog and unfollows; the result arrives through
                // unfollowResult in bindViewModel.
                cancel.setOnClickListener {
                    dialog.cancel()
                    userOperationViewModel.unfollow(userInfo.uid, fromAnalysisInfo)
                }
                dialogCancel.setOnClickListener(DialogCancelClickListener(dialog))
                dialog.show()
            } else {
                fromAnalysisInfo.act_from = "comment_at_follow_click"
                // The result arrives through followResult in bindViewModel.
                userOperationViewModel.follow(userInfo.uid, fromAnalysisInfo)
                ServiceLocator.get(AnalyticsService::class.java)
                        .trackFollowClick(fromAnalysisInfo.act_from, userInfo.uid)
            }
        }
    }

    /**
     * Reply tap. The view's tag must be a MessageInfo, or the cast throws.
     */
    val mReplyClickListener: View.OnClickListener = View.OnClickListener {
        currentMessage = it.tag as MessageInfo
        currentMessage?.let { messageInfo ->
            replyItem = messageInfo.position
            // Rebinds the row so the binder sees replyItem at its position.
            adapter.notifyItemChanged(messageInfo.position)

            ServiceLocator.get(AnalyticsService::class.java).trackReplyClick(messageInfo.cmtId, messageInfo.obj_id)

            val analysisInfo = FromAnalysisInfo()
            // Opens the comment composer for this message's object, addressed to the sender's nick
            // and tied to the comment id.
            RouteNavigator.toCommentPublishNoCommentWithGoods("photoDetail", messageInfo.obj_id, messageInfo.user?.nick, "11",
                    analysisInfo, messageInfo.cmtId, false)

            // replyItem goes back to -1 after one second; the row shows this only when it is next
            // bound.
            it.postDelayed(object : Runnable {
                override fun run() {
                    replyItem = -1
                }
            }, 1000)
        }
    }

    private fun bindViewModel() {
        // One error stream, tied to this fragment's lifecycle, is shared by both view models.
        val errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), activity)
        addAndDeleteCommentViewModel = AddAndDeleteCommentViewModel(errorSubject)
        userOperationViewModel = UserOperationViewModel(errorSubject)
        // Comment results are handled on the main thread and dropped once the lifecycle ends.
        addAndDeleteCommentViewModel.commentResult
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle<Pair<ApiModel<PostResultWithId>, CommentInfo>>())
                .subscribe(SafeConsumer(object : Consumer<Pair<ApiModel<PostResultWithId>, CommentInfo>> {
                    override fun accept(data: Pair<ApiModel<PostResultWithId>, CommentInfo>) {
                        // Time in seconds, matching how initResponseData reads addtime (it
                        // multiplies by 1000).
                        data.second.comment.addtime = "${System.currentTimeMillis() / 1000}"
                        // The server's id from the response replaces the draft's empty id.
                        data.second.comment.id = data.first.data.id
                        // Hands mCommentAts to this comment; a fresh list then takes its place so
                        // the next comment starts with no mentions.
                        data.second.comment.mention_list = mCommentAts
                        mCommentAts = arrayListOf()
                        MentionUtils.saveMentionList(activity, data.second.comment.mention_list_json)
                        ToastUtil.showToastText(activity, "评论成功")
                        // The panel closes and the box is cleared for the next comment.
                        viewBinding.rlEditComment.visibility = View.GONE
                        viewBinding.etEditComment.setText("")
                    }

                }, SafeConsumer.wrapErrorConsumer(object : Consumer<Throwable> {
                    override fun accept(error: Throwable) {
                        // On failure the typed text and mentions are kept, so the user can send
                        // again.
                        ToastUtil.showToastText(activity, "评论失败")
                        addAndDeleteCommentViewModel.handleError(error)
                    }
                })))

        // Both list streams feed initResponseData. On failure, the error view's retry runs
        // onRefresh, which restarts from the first page.
        messageDetailViewModel.messageDetailsLiveData.observe(viewLifecycleOwner, StatefulObserver(object : LiveDataCallback<Rows<MessageInfo>> {
            override fun onFailure(message: String, cause: Throwable) {
                viewBinding.loadingView.showError(getString(R.string.not_network), View.OnClickListener {
                    onRefresh()
                })
            }

            // A server message ends the loading state but leaves the list as it is.
            override fun onMessage(message: String) {
                viewBinding.loadingView.hideLoading()
                ToastUtil.showToastText(viewBinding.root.context, message)
            }

            override fun onSuccess(data: Rows<MessageInfo>) {
                initResponseData(data)
            }
        }))

        // Same handling as above, for the my-publish list.
        messageDetailViewModel.myPublishLiveData.observe(viewLifecycleOwner, StatefulObserver(object : LiveDataCallback<Rows<MessageInfo>> {
            override fun onFailure(message: String, cause: Throwable) {
                viewBinding.loadingView.showError(getString(R.string.not_network), View.OnClickListener {
                    onRefresh()
                })
            }

            override fun onMessage(message: String) {
                viewBinding.loadingView.hideLoading()
                ToastUtil.showToastText(viewBinding.root.context, message)
            }

            override fun onSuccess(data: Rows<MessageInfo>) {
                initResponseData(data)
            }
        }))

        // A successful follow updates the shared follow cache, keyed by uid, and then every row by
        // that user, since one user can send several messages.
        userOperationViewModel.followResult
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle<Pair<ApiModel<RelationShipInfo>, String>>())
                .subscribe(SafeConsumer(object : Consumer<Pair<ApiModel<RelationShipInfo>, String>> {
                    override fun accept(followResult: Pair<ApiModel<RelationShipInfo>, String>) {
                        ToastUtil.showToastText(activity, "关注成功")
                        val feedFollowUserCache = FeedFollowUserCache.getInstance()
                        val map = feedFollowUserCache.feedFollowUserList
                        map[followResult.second] = followResult.first.data.is_follow_new
                        // Drops the follow-prompt pick; rows rebound below see -1, and
                        // initResponseData may pick another row from a later page.
                        if (isShowedFollow != -1) isShowedFollow = -1
                        val data = adapter.data
                        data?.let {
                            for (i in 0 until it.size) {
                                val info = it[i]
                                if (TextUtils.equals(followResult.second, info.user?.uid)) {
                                    info.user?.is_follow_new = followResult.first.data.is_follow_new
                                    adapter.notifyItemChanged(i)
                                }
                            }
                        }
                    }
                }, SafeConsumer.wrapErrorConsumer(object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        userOperationViewModel.handleError(e, userOperationViewModel.errorSource)
                    }
                })))

        // Mirrors the follow handler, but with no toast and no reset of the follow-prompt pick.
        userOperationViewModel.unfollowResult
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle<Pair<ApiModel<RelationShipInfo>, String>>())
                .subscribe(SafeConsumer(object : Consumer<Pair<ApiModel<RelationShipInfo>, String>> {
                    override fun accept(followResult: Pair<ApiModel<RelationShipInfo>, String>) {
                        val feedFollowUserCache = FeedFollowUserCache.getInstance()
                        val map = feedFollowUserCache.feedFollowUserList
                        map[followResult.second] = followResult.first.data.is_follow_new

                        val data = adapter.data
                        data?.let {
                            for (i in 0 until it.size) {
                                val info = it[i]
                                if (TextUtils.equals(followResult.second, info.user?.uid)) {
                                    info.user?.is_follow_new = followResult.first.data.is_follow_new
                                    adapter.notifyItemChanged(i)
                                }
                            }
                        }
                    }
                }, SafeConsumer.wrapErrorConsumer(object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        userOperationViewModel.handleError(e, userOperationViewModel.errorSource)
                    }
                })))
    }

    /**
     * The type is read here, before onViewCreated starts the first load, so the view model loads
     * the right list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            pageType = it.getString("type") ?: ""
            messageDetailViewModel.setType(pageType)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first: it creates the view models used by list clicks and by the comment
        // stream, and it attaches the list observers.
        bindViewModel()
        messageDetailViewModel.loadMessages()

        initTitle()
        // initView subscribes to sendCommenObs before initListener wires the send button, so no
        // tapped text is lost.
        initView()
        initListener()
        this.view?.addOnLayoutChangeListener(mOnLayoutChangeListener)
        // Registered here and unregistered in onDestroyView, so a CommentsEvent arrives only while
        // viewBinding exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Order matters. Clearing lastId and the adapter data makes the next response count as the
     * first page in initResponseData, so it replaces the list instead of appending, and the
     * follow-prompt index restarts from 0.
     */
    override fun onRefresh() {
        isShowedFollow = -1
        messageDetailViewModel.lastId = ""
        adapter.data = null
        loadMorePageHelper.reset()
        messageDetailViewModel.loadMessages()
    }

    /**
     * Runs once for each page. Example: with 20 rows shown, a page of 10 whose fourth row
     * qualifies sets isShowedFollow to 20 + 3 = 23.
     */
    private fun initResponseData(data: Rows<MessageInfo>) {
        viewBinding.loadingView.hideLoading()
        viewBinding.swipeRefresh.isRefreshing = false

        // Remember the first recent message from an unfollowed, active user for the follow prompt
        val baseIndex = adapter.data?.size ?: 0
        // addtime is in seconds; a missing value becomes 0, which is the epoch.
        data.rows.forEachIndexed { index, messageInfo ->
            val timeDiff = CountDownUtils.timeDiff(System.currentTimeMillis(), (messageInfo.addtime?.toLong()
                    ?: 0L) * 1000)

            // Each user flag must be exactly 0, so a row with no user never qualifies. The
            // isShowedFollow == -1 check keeps only the first qualifying row across all pages.
            if (messageInfo.user?.is_follow_new == 0 && messageInfo.user?.is_black == 0 &&
                    messageInfo.user?.is_ban == 0 && timeDiff <= 30 && isShowedFollow == -1) {
                isShowedFollow = baseIndex + index
            }
        }

        // An empty or cleared list takes the page as it is; otherwise the page is appended.
        if (adapter.data.isNullOrEmpty()) adapter.data = data.rows
        else adapter.addData(data.rows)

        // Checks the combined list, so an empty later page still counts as having data.
        if (adapter.data?.size ?: 0 > 0) {
            loadMorePageHelper.updateLoadState(data.is_over, messageDetailViewModel.lastId)
            // is_over 1 ends paging and adds the end footer.
            if (data.is_over == 1) {
                adapter.setFooters(listOf(CommonFooterBean()))
            } else if (adapter.itemCount < 10) {
                messageDetailViewModel.loadMessages()
            }
        } else {
            // The list has no rows at all, so the empty view and its action depend on the type.
            when (pageType) {
                "10" -> {
                    viewBinding.loadingView.showEmptyView(R.drawable.pic_empty_notice, "最近没有人关注你的收藏夹")
                }
                "17" -> {
                    viewBinding.loadingView.showEmptyView(R.drawable.pic_empty_comment_1, "最近没有人关注你，送你一份涨粉秘籍", "去看看", CommentGuideClickListener)
                }
                "204" -> {
                    viewBinding.loadingView.showEmptyView(R.drawable.pic_empty_notice, "还没有人评论或者@你，快去发布新动态吧～", "去看看", object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            Router.openPage(activity, activity!!.javaClass.simpleName, null, 2, "", false)
                        }
                    })
                }
                else -> viewBinding.loadingView.showEmptyView(R.drawable.pic_empty_notice, "还没有消息哦")
            }
        }
    }

    /**
     * A type not listed below leaves the title blank; an empty type leaves it unchanged.
     */
    private fun initTitle() {
        var title = ""
        if (!TextUtils.isEmpty(pageType)) {
            when (pageType) {
                "6" -> {
                    title = "话题"
                }
                "5" -> {
                    title = "系统"
                }
                "203" -> {
                    title = "赞与收藏"
                }
                "204" -> {
                    title = "评论与@"
                }
                "10" -> {
                    title = "关注我的收藏夹"
                    // Types 10 and 17 hide the title bar and clear the margins. The layout params
                    // must be FrameLayout.LayoutParams, or the casts throw.
                    viewBinding.relaTitlebar.visibility = View.GONE
                    ((viewBinding.swipeRefresh.layoutParams as FrameLayout.LayoutParams).setMargins(0, 0, 0, 0))
                    (viewBinding.loadingView.layoutParams as FrameLayout.LayoutParams).setMargins(0, 0, 0, 0)
                }
                "17" -> {
                    title = "关注我"
                    viewBinding.relaTitlebar.visibility = View.GONE
                    ((viewBinding.swipeRefresh.layoutParams as FrameLayout.LayoutParams).setMargins(0, 0, 0, 0))
                    (viewBinding.loadingView.layoutParams as FrameLayout.LayoutParams).setMargins(0, 0, 0, 0)
                }
                MergeDetailsFragment.TYPE_MY_PUBLISH -> {
                    title = "我发布的评论"
                }
            }
            viewBinding.vhTvTitle.text = title
        }
    }

    /**
     * Dispatches by view id; a view with any other id does nothing.
     */
    val onClickListener: View.OnClickListener = View.OnClickListener {
        when (it.id) {
            R.id.iv_sent -> {
                clickAT(it)
            }
            R.id.i_know -> {
                // Records that the guide was dismissed, then hides it.
                SpUtil.putBoolean(activity, SHOWED_COMMENT_REPLY_GUIDE, true)
                viewBinding.msgCommentGuideRl.visibility = View.GONE
            }
        }
    }

    @SuppressLint("CheckResult")
    fun initListener() {
        viewBinding.apply {
            // throttleFirst passes the first tap in each second and drops the rest. The 800 ms
            // debounce on sendCommenObs then sends only the last text of a burst.
            tvSend.clicks().throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(SendCommentConsumer(this, this@MergeDetailsFragment))
            tvAt.setOnClickListener(onClickListener)
            btnIKnow.setOnClickListener(onClickListener)
        }

    }

    fun initView() {
        viewBinding.apply {
            swipeRefresh.setOnRefreshListener(this@MergeDetailsFragment)
            swipeRefresh.setRefreshing(false)
            swipeRefresh.setColorSchemeResources(R.color.hz_red)
        }
        // Text is sent only after 800 ms with no newer text, on the main thread, and only until
        // the lifecycle ends.
        sendCommenObs.debounce(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle<String>())
                .subscribe {
            sendComment(it)
        }

        val linearLayoutManager = NpaLinearLayoutManager(viewBinding.root.context)
        viewBinding.apply {
            recycleView.setBackgroundColor(resources.getColor(R.color.white_bg))
            recycleView.layoutManager = linearLayoutManager
            recycleView.adapter = adapter
            loadingView.showLoading()
            loadMorePageHelper.addScrollListener(recycleView)

        }
    }

    /**
     * Opens the @ picker, or shows a warning when the box already holds maxAtCount mentions.
     */
    private fun clickAT(view: View) {
        // The delete listener is installed only once; it removes the first mention whose nick
        // matches the deleted name.
        if (viewBinding.etEditComment.atDeleteListener == null) {
            viewBinding.etEditComment.atDeleteListener = object : AtEditText.AtDeleteListener {
                override fun onAtDeleted(name: String) {
                    for (i in 0 until mCommentAts.size) {
                        if (mCommentAts[i].nick == name) {
                            mCommentAts.removeAt(i)
                            break
                        }
                    }
                }
            }
        }

        // Remembers whether the keyboard was up, for insertAt after the picker returns.
        beforeInputMethod = showInputMethod
        // The button is disabled for one second to block repeat taps; ClickableResetRunnable turns
        // it back on.
        view.isClickable = false
        view.postDelayed(ClickableResetRunnable(view), 1000)

        // A null ats list counts as having room for more mentions.
        if (viewBinding.etEditComment.ats != null && viewBinding.etEditComment.ats.size == viewBinding.etEditComment.maxAtCount) {
            Toast.makeText(view.context, ("每次只能@" + viewBinding.etEditComment.maxAtCount + "个人哦").trimIndent(), Toast.LENGTH_LONG)
                    .show()
        } else {
            RouteNavigator.toAtList(activity, 8888)
        }
    }

    /**
     * Adds a picked mention, which is recorded only when addAt accepts the nick. In that case, or
     * whenever the keyboard was up before the picker, the keyboard is shown and the box focused. A
     * rejected nick while the keyboard was down changes nothing.
     */
    fun insertAt(commentAtEvent: AtEvent) {
        if (!StringUtils.isEmpty(commentAtEvent.nick) && viewBinding.etEditComment.addAt(commentAtEvent.nick)) {
            mCommentAts.add(commentAtEvent)
        } else if (!beforeInputMethod) {
            return
        }

        KeyboardUtils.showKeyboard(activity)
        viewBinding.etEditComment.requestFocus()

    }

    /**
     * EventBus entry point on the main thread; it sends the event's content the same way as a
     * typed comment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sendComment(commentsEvent: CommentsEvent) {
        sendComment(commentsEvent.content)
    }

    /**
     * Builds a draft for the current user with no likes and saves the mentions as JSON as they are
     * at this moment; commentResult fills in the time and id later.
     */
    private fun sendComment(content: String) {
        val commentInfo = CommentInfo()
        commentInfo.comment = CommentInfo.Comment()

        commentInfo.user_info = JApplication.getInstance().currentUserCache.currentUserInfo()
        commentInfo.comment.content = content
        commentInfo.comment.is_like = 0
        commentInfo.comment.like_num = 0
        //将at消息保存起来
        commentInfo.comment.mention_list_json = Gson().toJson(mCommentAts)
        if (mCommentAts.size > 0) commentInfo.comment.mention_list.addAll(mCommentAts)
        commentInfo.comment.mention_list = mCommentAts

        var fromAnalysisInfo = FromAnalysisInfo()
        fromAnalysisInfo.act_from = "AboutMe"
        // Targets currentMessage's comment and object; both are null if no reply was tapped.
        addAndDeleteCommentViewModel.addComment("2", currentMessage?.cmtId, currentMessage?.obj_id, content, fromAnalysisInfo, commentInfo)
    }
}
