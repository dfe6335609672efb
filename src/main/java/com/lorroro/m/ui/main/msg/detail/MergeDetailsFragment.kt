/*
 * Shows a paged list of messages for one message category, passed in as the "type" argument.
 * onCreate stores that type in pageType and in the view model's currentType, then onViewCreated
 * sets up observers, the title bar and the RecyclerView. Paging data is collected in
 * lifecycleScope and submitted to CommentAndAtPagingAdapter, whose load states drive the
 * swipe-refresh spinner and the loading view. Follow and unfollow results update the shared follow
 * cache and patch matching rows of the adapter snapshot in place. Posted comments are stamped with
 * a time, an id and the mentions gathered through insertAt.
 */
package com.lorroro.m.ui.main.msg.detail

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.entity.AtEvent
import com.entity.FromAnalysisInfo
import com.entity.PostResultWithId
import com.entity.Rows
import com.entity.ThingsAround
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager
import com.lorroro.base.livedata.StatefulCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.cache.FeedFollowUserCache
import com.lorroro.m.databinding.FragmentMsgDetailBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.main.model.entity.MessageInfo
import com.lorroro.m.ui.viewModel.AddAndDeleteCommentViewModelNew
import com.lorroro.m.ui.viewModel.UserOperationViewModel
import com.lorroro.mobile.utils.AtUserHelper
import com.lorroro.mobile.utils.StateBottomAdapter
import com.lorroro.mobile.utils.TimeUtils
import com.lorroro.mobile.utils.bindLoadState
import com.lorroro.mobile.utils.observeSafely
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.launch

/**
 * As a SwipeRefreshLayout listener, onRefresh reloads the adapter, and the error views also use it
 * as their retry action.
 */
class MergeDetailsFragment : BaseFragment<FragmentMsgDetailBinding>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * bindViewModel runs first because it assigns userOperationViewModel, which the adapter's
     * follow callback needs once rows appear after initView. It also observes with
     * viewLifecycleOwner, which exists only from this callback on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViewModel()
        messageDetailViewModel.pagedThings(pageType)
        initTitle()
        initView()
    }

    /**
     * Assigned only in bindViewModel, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userOperationViewModel: UserOperationViewModel
    private val addAndDeleteCommentViewModel: AddAndDeleteCommentViewModelNew by viewModels()

    /**
     * ViewModelProvider(this) scopes it to this fragment, so it survives configuration changes
     * together with the fragment.
     */
    private val messageDetailViewModel: MessageDetailViewModel by lazy {
        ViewModelProvider(this).get(MessageDetailViewModel::class.java)
    }

    /**
     * Stays empty when no "type" argument is given, and initTitle then changes nothing.
     */
    var pageType: String = "" // 消息的类别

    private val sendCommenObs: PublishSubject<String> = PublishSubject.create<String>()

    companion object {
        private const val SHOWED_COMMENT_REPLY_GUIDE = "showed_comment_reply_guide"
        const val TYPE_MY_PUBLISH = "my_publish"

        // The value goes under the key "type", which onCreate reads back. A null type ends up as
        // "".
        fun newInstance(type: String?): MergeDetailsFragment {
            val args = Bundle()
            args.putString("type", type)
            val fragment = MergeDetailsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Created lazily on its first use in initView. Each row's follow action forwards the uid and
     * analysis info to userOperationViewModel.
     */
    private val adapter: CommentAndAtPagingAdapter by lazy {

        CommentAndAtPagingAdapter { uid: String, fromAnalysisInfo: FromAnalysisInfo ->
            userOperationViewModel.followPhotoUser(uid, fromAnalysisInfo)
        }.apply {
            withLoadStateFooter(StateBottomAdapter())
        }
    }

    /**
     * onCreate runs before onViewCreated, so pageType and currentType are set before any paging or
     * title code reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            pageType = it.getString("type") ?: ""
            messageDetailViewModel.currentType = pageType
        }
    }

    private fun initTitle() {
        // Every branch yields an empty title. Only "10" and "17" change the layout: for pageType
        // "10", the title bar is hidden and the list and loading view lose their margins.
        if (!TextUtils.isEmpty(pageType)) {
            val title = when (pageType) {
                TYPE_MY_PUBLISH -> ""
                "5" -> ""
                "6" -> ""
                "10" -> {
                    viewBinding.relaTitlebar.visibility = View.GONE //不显示Title，间距为0
                    // The cast needs swipeRefresh's parent to be a FrameLayout, and a different
                    // parent throws ClassCastException.
                    val layoutParams1 = viewBinding.swipeRefresh.layoutParams as FrameLayout.LayoutParams
                    layoutParams1.setMargins(0, 0, 0, 0)
                    val layoutParams2 = viewBinding.loadingView.layoutParams as FrameLayout.LayoutParams
                    layoutParams2.setMargins(0, 0, 0, 0)

                    ""
                }
                "17" -> {
                    viewBinding.relaTitlebar.visibility = View.GONE //不显示Title，间距为0
                    val layoutParams1 = viewBinding.swipeRefresh.layoutParams as FrameLayout.LayoutParams
                    layoutParams1.setMargins(0, 0, 0, 0)
                    val layoutParams2 = viewBinding.loadingView.layoutParams as FrameLayout.LayoutParams
                    layoutParams2.setMargins(0, 0, 0, 0)
                    ""
                }
                "203" -> ""
                "204" -> ""
                else -> ""
            }
            viewBinding.vhTvTitle.text = title
        }
    }

    fun initView() {
        viewBinding.swipeRefresh.setColorSchemeResources(R.color.main_blue_color)
        // Pull-to-refresh calls adapter.refresh(), the same call as onRefresh.
        viewBinding.swipeRefresh.setOnRefreshListener {
            adapter.refresh()
        }


        val layoutManager = NpaLinearLayoutManager(viewBinding.root.context)
        viewBinding.recycleView.setBackgroundColor(resources.getColor(R.color.recomm_head_color))
        viewBinding.recycleView.layoutManager = layoutManager
        viewBinding.recycleView.adapter = adapter

        // Runs on every combined load-state change. The spinner shows only while the refresh state
        // is Loading and stops on NotLoading or Error.
        adapter.addLoadStateListener {
            viewBinding.swipeRefresh.isRefreshing = it.refresh == LoadState.Loading

            // The block passed here fills the empty view. Type "204" gets a prompt whose button
            // opens the homepage share route, and every other type gets a plain message.
            bindLoadState(it, viewBinding.loadingView) {
                if (pageType == "204") {
                    viewBinding.loadingView.showEmpty(R.mipmap.empty_msg, "还没有人评论或者@你，快去发布新动态吧～", "") {
                        RouteNavigator.openHomepageWithShare(
                            activity,
                            requireActivity().javaClass.simpleName,
                            null,
                            2,
                            "",
                            false
                        )
                    }
                } else {
                    viewBinding.loadingView.showEmpty(R.mipmap.empty_msg, "还没有消息哦")
                }
            }
        }

        lifecycleScope.launch {
            // submitData suspends until the next PagingData arrives, so this coroutine keeps
            // running for as long as lifecycleScope lives.
            messageDetailViewModel.pagedThings(pageType).collect {
                adapter.submitData(it)
            }
        }

    }


    /**
     * Holds the mentions waiting for the next posted comment. Duplicate entries are kept.
     */
    private var mCommentAts = ArrayList<AtEvent>()

    /** The user picked in the @ list (the activity's result) joins the mentions of the next comment. */
    fun insertAt(event: AtEvent?) {
        // A null event is ignored.
        event?.let { mCommentAts.add(it) }
    }

    /**
     * Each observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and is
     * attached again if the view is recreated.
     */
    private fun bindViewModel() {
        userOperationViewModel = ViewModelProvider(this).get(UserOperationViewModel::class.java)
        addAndDeleteCommentViewModel.run {
            addCommentResult.observe(viewLifecycleOwner) {
                it.second.apply {
                    // Stored in whole seconds as a string: 1700000000123 ms becomes "1700000000".
                    comment.addtime =
                        (System.currentTimeMillis() / 1000).toString()
                    // The result data must be a PostResultWithId, or the cast throws.
                    comment.id = (it.first.data as PostResultWithId).id
                    comment.mention_list = mCommentAts
                    // A new list replaces the old one instead of clearing it, because
                    // comment.mention_list still points to the old list, and clearing it would
                    // empty the comment's mentions.
                    mCommentAts = ArrayList()
                    AtUserHelper.mergeAndSaveMentions(activity, comment.mention_list_json)
                    ToastUtil.showToastText(activity, "")
                }

            }
        }

        // This observer and the paged one below react the same way: success goes to
        // initResponseData, and failure shows an error view whose retry calls onRefresh.
        messageDetailViewModel.messagesLiveData.observe(
            viewLifecycleOwner,
            StatefulObserver(object : StatefulCallback<Rows<MessageInfo>> {

                override fun onFailure(message: String, cause: Throwable) {
                    viewBinding.loadingView.showError(getString(R.string.error_msg)) { onRefresh() }
                }

                override fun onSuccess(obj: Rows<MessageInfo>) {
                    initResponseData(obj)
                }

                override fun onMessage(message: String) {
                    viewBinding.loadingView.loadingComplete()
                    ToastUtil.showToastText(viewBinding.root.context, message)
                }
            })
        )

        messageDetailViewModel.pagedMessagesLiveData.observe(
            viewLifecycleOwner,
            StatefulObserver(object : StatefulCallback<Rows<MessageInfo>> {

                override fun onFailure(message: String, cause: Throwable) {
                    viewBinding.loadingView.showError(getString(R.string.error_msg)) { onRefresh() }
                }

                override fun onSuccess(obj: Rows<MessageInfo>) {
                    initResponseData(obj)
                }

                override fun onMessage(message: String) {
                    viewBinding.loadingView.loadingComplete()
                    ToastUtil.showToastText(viewBinding.root.context, message)
                }
            })
        )

        userOperationViewModel.followResult.observeSafely(viewLifecycleOwner) {
            ToastUtil.showToastText(activity, "")
            // The cache maps the followed uid (it.second) to the follow state the server returned.
            FeedFollowUserCache.getInstance().feedFollowUserList[it.second] =
                it.first.data.is_follow_new

            /** 关注之后，当唯一展示的关注按钮消失*/
            if (isShowedFollow != -1) {
                // Going back to -1 lets the next initResponseData choose another row to carry the
                // follow button.
                isShowedFollow = -1
            }

            // Snapshot indices match adapter positions here, so notifyItemChanged redraws the
            // right row. Every row whose operation user has this uid loses its follow button, not
            // just the first.
            adapter.snapshot().forEachIndexed { key, item ->
                if (TextUtils.equals(it.second, item?.info?.operation_user_info?.uid)) {
                    item?.info?.operation_user_info?.apply {
                        is_show_follow = 0
                    }
                    adapter.notifyItemChanged(key)
                }
            }
        }.onError {
            userOperationViewModel.postErrorTo(it, userOperationViewModel.errorLiveData)
        }

        // Unlike follow, this keeps is_show_follow and isShowedFollow as they are and only copies
        // the new is_follow_new into matching rows.
        userOperationViewModel.unFollowResult.observeSafely(viewLifecycleOwner) {
            FeedFollowUserCache.getInstance().feedFollowUserList[it.second] =
                it.first.data.is_follow_new

            adapter.snapshot().forEachIndexed { key, item ->
                if (TextUtils.equals(it.second, item?.info?.operation_user_info?.uid)) {
                    item?.info?.operation_user_info?.apply {
                        is_follow_new = it.first.data.is_follow_new
                    }
                    adapter.notifyItemChanged(key)
                }
            }
        }

    }

    /**
     * Index of the single row chosen to show a follow button, or -1 when none is chosen.
     */
    private var isShowedFollow = -1
    /**
     * Marks the first row that qualifies, and only while no row is chosen. If rows 3 and 7 both
     * qualify, isShowedFollow becomes 3, and later pages cannot change it until a follow result
     * resets it.
     */
    private fun initResponseData(messageList: Rows<MessageInfo>) {
        viewBinding.loadingView.loadingComplete()
        viewBinding.swipeRefresh.isRefreshing = false

        //检查出合适的持有关注按钮的bean
        messageList.rows.forEachIndexed { index, it ->
            val thisTime = System.currentTimeMillis()
            // addtime is in seconds and is multiplied by 1000 to get milliseconds. A null addtime
            // counts as 0.
            val diffDayNow = TimeUtils.getDaysCeil(thisTime, (it.addtime?.toLong() ?: 0L) * 1000)

            // To qualify, the row's user must not be followed, have product_level_status 1, be
            // neither blacklisted nor banned, and the message must be at most 30 days old.
            if (it?.user?.is_follow_new == 0 && it?.user?.product_level_status == 1
                && it?.user?.is_black == 0 && it?.user?.is_ban == 0 && diffDayNow <= 30
            ) {
                if (isShowedFollow == -1) {
                    isShowedFollow = index
                }
            }
        }
    }

    /**
     * Also passed as the retry action of both error views.
     */
    override fun onRefresh() {
        adapter.refresh()
    }
}
