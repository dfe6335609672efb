/*
 * Shows the comment list for one piece of content, named by the mainId argument, with a bottom bar
 * for writing comments and replies that can carry @-mentions, product links and emoji. List data
 * arrives as LiveData from activity-scoped view models. A first load fills the hot section, whose
 * size is kept as the adapter's pageCount, followed by recent comments, and the load-more helper
 * appends later pages. Writes go the other way: the send button and the keyboard send action both
 * feed a debounced subject that builds a provisional CommentInfo, and the add, delete, like and
 * pin results patch the shared commentInfos list in place and post a CommentSubmitEvent on
 * EventBus. Drafts are saved on pause and restored on resume or when a reply target is picked,
 * keyed by the content id or the replied comment's id.
 */
package com.lorroro.m.ui.comment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.effective.android.panel.PanelSwitchHelper
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener
import com.effective.android.panel.interfaces.listener.OnViewClickListener
import com.effective.android.panel.view.panel.IPanelView
import com.effective.android.panel.view.panel.PanelView
import com.entity.AtEvent
import com.entity.CommentBrandList
import com.entity.CommentInfo
import com.entity.FromAnalysisInfo
import com.entity.PhotoTag
import com.entity.UrlEvent
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.hjq.gson.factory.GsonFactory
import com.lorroro.account.api.currentUserInfo
import com.lorroro.account.api.isCurrentUser
import com.lorroro.account.api.isLoggedIn
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.base.utils.LogUtils
import com.lorroro.base.utils.SpUtils
import com.lorroro.emoji.EmojiView
import com.lorroro.emoji.SimpleEmojiAdapter
import com.lorroro.emoji.entity.Emoji
import com.lorroro.emoji.listeners.OnEmojiClickListener
import com.lorroro.emoji.listeners.OnEmojiItemClickListener
import com.lorroro.emoji.loader.EmojiLoader
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.FragmentCommentDetailBinding
import com.lorroro.m.emoji.EmojiManager
import com.lorroro.m.event.CommentSubmitEvent
import com.lorroro.m.event.CommentType
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.comment.widget.CommentViewModel
import com.lorroro.m.ui.publish.note.NotePublishPresenter
import com.lorroro.m.ui.trade.mall.viewmodel.MallGoodsDetailViewModel
import com.lorroro.m.ui.viewModel.AddAndDeleteCommentViewModelNew
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.CommentListViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.AtUserHelper
import com.lorroro.mobile.utils.CommentHintHelper
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.ErrorUtils
import com.lorroro.mobile.utils.PublishShareSubscriber
import com.lorroro.mobile.utils.RichTextSpans
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.vmmaping.toCommentLikeEntity
import com.lorroro.m.widget.HhzLoadMorePageHelper
import com.lorroro.vmmapping.ModelCenter
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus

/**
 * 评论列表页, 包含底部的评论输入框
 */
class PublicCommentFragment : BaseFragment<FragmentCommentDetailBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Shared loader that inserts a chosen emoji into the comment edit text; both the emoji panel
     * and the horizontal common-emoji row use it.
     */
    private val emojiLoader = EmojiLoader()

    private var mBrandAdapter: CommentBrandListAdapter? = null
    /**
     * Content-type code sent with like and unlike calls and mapped in initData to the
     * related-goods type; onCreate replaces the default with the required "commentType" argument.
     */
    private var mCommentType = "12"
    /**
     * @-mentions attached to the comment being written. sendComment hands this same list object to
     * the provisional comment, so the add-result observer copies it before clearing it.
     */
    private val mCommentAts: MutableList<AtEvent> = ArrayList()
    /**
     * Product links attached to the draft, kept in step with the edit text: the goods-delete
     * listener removes entries by short_url, and insertGoods rejects a second link with the same
     * goods id.
     */
    private val mCommentGoods: MutableList<UrlEvent> = ArrayList()
    /**
     * Brand suggestions shown above the input and backing mBrandAdapter; each search result
     * rebuilds it without the brands already mentioned.
     */
    private val mBrandList: MutableList<CommentBrandList.CommentBrand> = ArrayList()
    /**
     * Scoped to the host activity, so the add, delete, pin and brand-search results observed below
     * reach this fragment whoever started the call.
     */
    private val addAndDeleteCommentViewModel: AddAndDeleteCommentViewModelNew by activityViewModels()

    private var mMainId: String? = null
    /**
     * When set, the list scrolls to this comment after the first load and onResume restores the
     * reply draft keyed by it; scrollToCommentPosition sets it back to null.
     */
    private var mCmtId: String? = null //点回复消息传过来的id
    /**
     * When true, initData opens the keyboard 500 ms after the view is created.
     */
    private var mIsComm = false
    private lateinit var mFromAnalysisInfo: FromAnalysisInfo

    /**
     * Comment total reported to mChangeListener. The first load sets it from the server counter,
     * each added comment adds one, and each deletion subtracts the comment plus its replies.
     */
    private var mCommentCounter = 0
    private var mChangeListener: OnCommentCountChangeListener? = null

    /**
     * Callback the host activity can implement to receive the comment total; onAttach registers it
     * and onDetach drops it.
     */
    interface OnCommentCountChangeListener {
        fun onCountChange(count: Int)
    }

    private var publishNoteViewModel: NotePublishPresenter? = null
    private var mallGoodsDetailViewModel: MallGoodsDetailViewModel? = null

    /**
     * Sort order passed unchanged to every initial load and load-more request.
     */
    private var mSortType = "1"
    private var keyHeight = 0
    /**
     * True when the first load reported at least one pinned comment. A new top-level comment is
     * then inserted one slot further down, and the flag is passed to the operation dialog.
     */
    private var hasTop = false

    /**
     * Like taps from the list; initView debounces them, so quick repeated taps on a comment send
     * one request.
     */
    private val zanObs = PublishSubject.create<CommentInfo>()
    /**
     * Comment texts from the send button and the keyboard send action, debounced by 800 ms before
     * sendComment runs.
     */
    private val sendCommentObs = PublishSubject.create<String>()
    /**
     * Uid of the content's author, taken from the first load. It marks the author's own new
     * comments as owner comments, shows the goods button and skips the ask-link check.
     */
    var ownerUid = ""

    /**
     * Whether the input was active when the @ button was tapped; onResume, insertAt and
     * insertGoods read it to reopen the keyboard on return.
     */
    private var beforeInputMethod = false
    private val commentViewModel by activityViewModels<CommentViewModel>()

    /**
     * Holds the Rx subscriptions made in initView; onDestroyView clears it, so a recreated view
     * subscribes afresh.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Gets the view models and subscribes to every result stream with the view lifecycle as owner,
     * so it must run after the view exists and before initData makes the first request. The
     * observers use commentsAdapter and loadMorePageHelper, which initView creates before initData
     * makes any request.
     */
    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        val errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), activity)
        commentListViewModel = ViewModelProvider(requireActivity()).get(
            CommentListViewModel::class.java
        )
        behaviorViewModel =
            ViewModelProvider(requireActivity())[BehaviorViewModel::class.java]
        publishNoteViewModel = NotePublishPresenter(errorSubject)
        mallGoodsDetailViewModel = ViewModelProvider(requireActivity())[MallGoodsDetailViewModel::class.java]
        publishNoteViewModel!!.videoStatusError.observeOn(
            AndroidSchedulers.mainThread()
        )
            .subscribeOn(Schedulers.io())
            .compose(bindToLifecycle())

        // The pair carries the server response first and the provisional comment built by
        // sendComment second.
        addAndDeleteCommentViewModel.addCommentResult.observe(viewLifecycleOwner) { data ->
            viewBinding.refreshLayout.setRefreshing(false)
            val commentInfo = data!!.second
            // The draft belongs to the replied comment when this is a reply, otherwise to the
            // content, so only that draft is cleared.
            if (commentInfo.replay_info != null) {
                clearCatchComment(commentInfo.replay_info.comment.id)
            } else {
                mMainId?.let { clearCatchComment(it) }
            }
            // The timestamp is the device clock in seconds; the id comes from the server response.
            commentInfo.comment.addtime = (System.currentTimeMillis() / 1000).toString()
            commentInfo.comment.id = data.first.data.id
            // The copies are needed because mention_list and url_struct still point at mCommentAts
            // and mCommentGoods, which are cleared further down in this observer.
            commentInfo.comment.mention_list = ArrayList(mCommentAts)
            commentInfo.comment.url_struct = ArrayList(mCommentGoods)
            commentInfo.comment.province = currentUserInfo().ip_area_name
            // Marks the new comment as an owner comment when its author is the content's author.
            if (commentInfo.user_info.uid == this.ownerUid) {
                commentInfo.comment.is_owner = 1
            }
            AtUserHelper.mergeAndSaveMentions(context, commentInfo.comment.mention_list_json)
            // The Gson round trip gives the event its own object, so later changes to commentInfo
            // here (replay_info set to null, insertion as a child) do not reach the posted copy.
            val json = GsonFactory.getSingletonGson().toJson(commentInfo)
            val commentInfo1 = GsonFactory.getSingletonGson().fromJson(json, CommentInfo::class.java)
            EventBus.getDefault().post(CommentSubmitEvent(mMainId!!, commentInfo1, CommentType.Add))
            val i = commentInfo.replay_info
            if (i == null) {
                // Top-level comment: with a pinned comment it goes after the hot section plus one
                // slot, e.g. pageCount 5 gives index 6. Otherwise the old Recent title is cleared,
                // this item takes the Recent title type at index pageCount, and the first two rows
                // are redrawn.
                if (hasTop) {
                    val index = commentsAdapter!!.pageCount + 1
                    commentInfos.add(index, commentInfo)
                    commentsAdapter!!.notifyItemInserted(index)
                } else {
                    commentsAdapter!!.clearRecentTitle()
                    commentInfo.type = CommentInfo.CommentListTitleType.Recent
                    commentInfos.add(commentsAdapter!!.pageCount, commentInfo)
                    commentsAdapter!!.notifyItemInserted(commentsAdapter!!.pageCount)
                    commentsAdapter!!.notifyItemRangeChanged(0, 2)
                }
                // Called with false, so it only scrolls the list to the top.
                scrollToComment(false)
            } else {
                // Reply: the replied item's stored position is used directly. A negative position
                // starts a search by id, and the last matching index wins because the loop does
                // not break.
                var i = commentInfo.replay_info.position
                if (i < 0) {
                    for (j in commentInfos.indices) {
                        if (commentInfos[j].comment.id == commentInfo.replay_info.comment.id) {
                            i = j
                        }
                    }
                }
                val item = commentInfos[i]

                // The first reply to a comment needs a child container, built here from a fresh
                // Parcel.
                if (item.child == null) {
                    item.child = CommentInfo.ChildCommentInfo(Parcel.obtain())
                }
                // replay_info is dropped before the reply becomes a child, so the stored reply
                // does not carry its parent.
                commentInfo.replay_info = null
                item.child.list.add(0, commentInfo)
                item.child.total++
                commentsAdapter!!.notifyItemChanged(i)
            }
            // Resets for the next comment: highlight removed, reply target cleared, text and hint
            // back to top-level mode, mention and goods lists emptied.
            commentsAdapter!!.setSelectedPosition(-1)
            replyComment = null
            viewBinding.editCommentBar.etEditComment.setText("")
            viewBinding.editCommentBar.etEditComment.setHint("评论")
            mCommentAts.clear()
            mCommentGoods.clear()
            mChangeListener?.onCountChange(++mCommentCounter)
            PublishShareSubscriber().subscribe2(requireContext().javaClass.simpleName, publishNoteViewModel)
            // Brand suggestions from the sent text no longer apply; refreshTips then hides the
            // brand row.
            mBrandList.clear()
            refreshTips()
            mBrandAdapter!!.notifyDataSetChanged()
        }
        // Each brand search result replaces the suggestion list after invalidateBrandList filters
        // it.
        addAndDeleteCommentViewModel.brandListResult.observe(viewLifecycleOwner) {
            invalidateBrandList(
                it.data.rela_brand_list
            )
        }

        // The pair's second value is the deleted comment's id; every list index holding that id is
        // collected first.
        addAndDeleteCommentViewModel.delCommentResult.observe(viewLifecycleOwner) {
            val list = ArrayList<Int>()
            for (index in commentInfos.indices) {
                val commentInfo = commentInfos[index]
                if (commentInfo.comment.id == it.second) {
                    list.add(index)
                }
            }
            var commentInfo: CommentInfo? = null
            var renderCount = 0
            // The counter drop is based on the first match: the comment plus its reply total, so a
            // comment with 3 replies lowers the count by 4.
            if (list.size != 0) {
                commentInfo = commentInfos[list[0]]
                renderCount = 1 + if (commentInfo.child != null) commentInfo.child.total else 0
            }
            // Removal runs from the highest index down, so removing one row does not shift indexes
            // still waiting to be removed.
            var index = list.size - 1
            while (index >= 0) {
                val delItemIdx = list[index]
                commentsAdapter!!.removeCommentAt(delItemIdx)
                LogUtils.error("delItemIdx", index.toString() + " delItemIdx " + delItemIdx + " --- " + commentsAdapter!!.pageCount)
                index--
            }
            ToastUtil.showToastText(context, "删除成功")
            mCommentCounter -= renderCount
            mChangeListener?.onCountChange(mCommentCounter)
            if (commentInfo != null) {
                EventBus.getDefault().post(CommentSubmitEvent(mMainId!!, commentInfo, CommentType.Delete))
            }
        }
        // Pin and unpin results reload the whole list through onRefresh so the pinned order comes
        // from the server; the event carries only the comment id.
        addAndDeleteCommentViewModel.topCommentResult.observe(viewLifecycleOwner){
            onRefresh()
            ToastUtil.showToastText2("置顶成功")
            val commentInfo = CommentInfo()
            commentInfo.comment = CommentInfo.Comment()
            commentInfo.comment.id = it.second
            EventBus.getDefault().post(CommentSubmitEvent(mMainId!!, commentInfo, CommentType.Top))
        }
        addAndDeleteCommentViewModel.delTopCommentResult.observe(viewLifecycleOwner){
            onRefresh()
            val commentInfo = CommentInfo()
            commentInfo.comment = CommentInfo.Comment()
            commentInfo.comment.id = it.second
            EventBus.getDefault().post(CommentSubmitEvent(mMainId!!, commentInfo, CommentType.UnTop))
            ToastUtil.showToastText2("取消置顶成功")
        }

        // First-load result: replaces the whole list, stores the hot count as pageCount along with
        // hot_is_over and the invalid count, and records the owner uid.
        commentListViewModel!!.hotAndNewCommentLiveData.observeSafely(viewLifecycleOwner) { response ->
            viewBinding.refreshLayout.setRefreshing(false)
            hot_is_over = response.data.hot_is_over
            hasTop = response.data.topNum > 0
            commentInfos.clear()
            commentInfos.addAll(response.data.commentInfos)
            commentsAdapter!!.pageCount = response.data.hotNum
            commentsAdapter!!.setLoadingComplete(false)
            commentsAdapter!!.setCommentCount(hot_is_over)
            commentsAdapter!!.setInvalidationEnabled(response.data.invalid_count)
            commentsAdapter!!.notifyDataSetChanged()
            ownerUid = response.data.host_user_info.uid
            // Paging moves forward only when the response had items: a first load with items takes
            // mPage from 1 to 2, so the next load-more asks for page 2.
            if (commentInfos.size > 0) {
                mIsOver = response.data.is_over
                mPage++
                loadMorePageHelper!!.updateLoadState(mIsOver, mPage)
            }
            mCommentCounter = response.data.counter.comments
            mChangeListener?.onCountChange(mCommentCounter)
            // The scroll to the comment in mCmtId waits 500 ms through mHandler;
            // scrollToCommentPosition then clears mCmtId, so later reloads do not scroll again.
            if (!TextUtils.isEmpty(
                    mCmtId
                )
            ) {
                mHandler.sendEmptyMessageDelayed(SCROLL_TO_SPECIAL_COMMENT, 500)
            }
            CommentHintHelper.setRandomDetailHint(viewBinding.editCommentBar.etEditComment, commentInfos.size)
            // With no comments yet, the keyboard opens at once.
            if (mCommentCounter == 0) {
                showSoftInput()
            }
            // Only the content owner sees the goods button. The guide image shows once, after
            // which a preference flag keeps it hidden.
            if (isCurrentUser(ownerUid)) {
                viewBinding.editCommentBar.tvGoods.visibility = View.VISIBLE
                if (SpUtils.getBoolean(viewBinding.guideImage.context,
                        AppConstants.KEY_COMMENT_GOODS_GUIDE, false)) {
                    viewBinding.guideImage.visibility = View.INVISIBLE
                } else {
                    SpUtils.putBoolean(viewBinding.guideImage.context,
                        AppConstants.KEY_COMMENT_GOODS_GUIDE, true)
                    viewBinding.guideImage.visibility = View.VISIBLE
                    viewBinding.guideImage.setImageResource(R.mipmap.ic_guide_comment_goods)
                    viewBinding.guideImage.setOnClickListener { viewBinding.guideImage.visibility = View.INVISIBLE }
                }
            }
        }.onError { error: Exception ->
            commentListViewModel!!.postError(error)
        }
        //加载更多评论
        commentListViewModel!!.baseCommentLiveData.observeSafely(viewLifecycleOwner) { response ->
            if (mOrderRefresh) {
                viewBinding.refreshLayout.setRefreshing(false)
                commentsAdapter!!.setSelectedPosition(-1)
                commentsAdapter!!.setInvalidationEnabled(response.data.invalid_count)
                val pageCount = commentsAdapter!!.pageCount
                // Re-sort reload: drops every item after the hot section, walking down from the
                // end. With pageCount 3 and 7 items, indexes 6, 5, 4 and 3 are removed and hot
                // items 0 to 2 stay; with no more than pageCount items, nothing is removed.
                var index = commentInfos.size - 1
                if (pageCount <= index) {
                    while (true) {
                        commentInfos.removeAt(index)
                        if (index == pageCount) {
                            break
                        }
                        index--
                    }
                }
                // Cleared so that later pages append without trimming.
                mOrderRefresh = false
            }
            // The new page goes after whatever remains; paging moves forward only when the list is
            // non-empty.
            commentInfos.addAll(response.data.list)
            commentsAdapter!!.setLoadingComplete(false)
            commentsAdapter!!.notifyDataSetChanged()
            if (commentInfos.size > 0) {
                mIsOver = response.data.is_over
                mPage++
                loadMorePageHelper!!.updateLoadState(mIsOver, mPage)
            }
        }.onError { error: Exception -> commentListViewModel!!.postErrorTo(error, commentListViewModel!!.loadErrorLiveData) }

        // Hot-list result: removes the first pageCount items (the current hot section) one by one
        // from the front and puts the new list in their place, its first item taking the TopHot
        // title type. hot_is_over is set to 1, and pageCount becomes the new list size.
        commentListViewModel!!.hotCommentsLiveData.observeSafely(viewLifecycleOwner) { response ->
            hot_is_over = 1
            val pageCount = commentsAdapter!!.pageCount
            for (index in 0 until pageCount) {
                commentInfos.removeAt(0)
                commentsAdapter!!.notifyItemRemoved(0)
            }
            response.data.list[0].type =
                CommentInfo.CommentListTitleType.TopHot
            commentInfos.addAll(0, response.data.list)
            commentsAdapter!!.pageCount = response.data.list.size
            commentsAdapter!!.setLoadingComplete(false)
            commentsAdapter!!.setCommentCount(hot_is_over)
            commentsAdapter!!.notifyDataSetChanged()
        }.onError({ error: Exception ->
            commentListViewModel!!.postError(
                error
            )
        })
        // Unlike result: each item whose id matches the pair's second value is marked not liked,
        // its count lowered by one, redrawn, bound into ModelCenter and announced on EventBus.
        behaviorViewModel!!.disFavouriteLiveData.observeSafely(viewLifecycleOwner) { data ->
            for (index in commentInfos.indices) {
                val commentInfo = commentInfos[index]
                if (commentInfo.comment.id == data!!.second) {
                    commentInfo.comment.is_like = 0
                    commentInfo.comment.like_num = commentInfo.comment.like_num - 1
                    commentsAdapter!!.notifyItemChanged(index)
                    ModelCenter.bind(
                        commentInfo.toCommentLikeEntity(), null
                    )
                    EventBus.getDefault().post(CommentSubmitEvent(mMainId!!, commentInfo, CommentType.UnLike))
                }
            }
        }.onError { error: Exception ->
            behaviorViewModel!!.postError(
                error
            )
        }

        // Like result, the mirror of the unlike observer: marks each matching item liked and
        // raises its count by one.
        behaviorViewModel!!.clocsAdLiveData.observeSafely(viewLifecycleOwner) { data ->
            for (index in commentInfos.indices) {
                val commentInfo = commentInfos[index]
                if (commentInfo.comment.id == data!!.second) {
                    commentInfo.comment.is_like = 1
                    commentInfo.comment.like_num = commentInfo.comment.like_num + 1
                    commentsAdapter!!.notifyItemChanged(index)
                    ModelCenter.bind(
                        commentInfo.toCommentLikeEntity(), null
                    )
                    EventBus.getDefault().post(CommentSubmitEvent(mMainId!!, commentInfo, CommentType.Like))
                }
            }
        }.onError { error: Exception ->
            behaviorViewModel!!.postError(
                error
            )
        }

        // A failed page load calls refresh on the load-more helper.
        commentListViewModel!!.loadErrorLiveData.observe(viewLifecycleOwner) { loadMorePageHelper!!.refresh() }

        mallGoodsDetailViewModel!!.relatedGoodsData.observeSafely(viewLifecycleOwner) {
        }.onError {
        }

        // loading is true while the keyboard or a panel is open (set in initPanelSwitchHelper); it
        // shows or hides the shadow over the list and the send button.
        commentViewModel.loading.observe(viewLifecycleOwner) {
            viewBinding.shadowView.visibility = if (it) View.VISIBLE else View.GONE
            viewBinding.editCommentBar.tvSend.visibility = if (it) View.VISIBLE else View.GONE
        }
        // A tapped comment written by the current user opens the operation dialog; any other
        // comment, including one with null user_info, starts a reply.
        commentViewModel.parentComment.observe(viewLifecycleOwner) {
            if (it.user_info != null && isCurrentUser(it.user_info.uid)) {
                //是自己
                showDialog(it)
            } else {
                //不是自己,回复
                replyComment(it)
            }
        }
        // Opens the user centre of the comment's author, passing the comment id and the content id
        // in the analysis info.
        commentViewModel.deleteComment.observe(viewLifecycleOwner) {
            val fromAnalysisInfo = FromAnalysisInfo()
            fromAnalysisInfo.act_from = "Comment"
            fromAnalysisInfo.act_params.put("aid", mMainId)
            RouteNavigator.toUserCenter(it.user_info.uid, PublicCommentFragment::class.java.simpleName, it.comment.id, "answer", fromAnalysisInfo)
        }
        // rootComment always opens the operation dialog, whoever wrote the comment.
        commentViewModel.rootComment.observe(viewLifecycleOwner) {
            showDialog(it)
        }

        commentViewModel.likeComment.observe(viewLifecycleOwner) {
            zanObs.onNext(it)
        }
        // Opens the separate reply-publishing screen for this comment with the content id and
        // analysis info.
        commentViewModel.replyComment.observe(viewLifecycleOwner) {
            RouteNavigator.toReplyCommentPublish(
                requireContext().javaClass.simpleName,
                mMainId,
                it.comment.id,
                "",
                mFromAnalysisInfo
            )
        }
    }

    /**
     * Limits initAskLink to one counted match per fragment instance.
     */
    private var showedAskLink = false
    /**
     * Decides whether a guide replaces the send. It reads a counter, a keyword pattern and a
     * comma-separated list of counts from preferences, counts only texts that match the pattern,
     * and returns true (stopping the send) when the new count is in the list. Example: list "1,3"
     * and stored count 2; a matching text makes the count 3, which is listed, so the analytics
     * click is logged and the guide fragment opens.
     */
    private fun initAskLink(context: Context, commentText: String): Boolean {
        if (showedAskLink) return false
        var times = SpUtils.getInt(context, AppConstants.KEY_ASK_LINK_TIMES, 0)
        val keyword = SpUtils.getString(context, AppConstants.KEY_ASK_LINK_KEYWORD, "")
        val alertTimes = SpUtils.getString(context, AppConstants.KEY_ASK_LINK_ALERT_TIMES, "")
        // A missing keyword or list, or a text that does not match, returns false without touching
        // the counter.
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(
                alertTimes) || !RichTextSpans.matchesRegex(commentText, keyword)) {
            return false
        }
        // After the first match, later texts in this fragment skip the check entirely, even when
        // no guide was shown.
        times++
        showedAskLink = true
        SpUtils.putInt(context, AppConstants.KEY_ASK_LINK_TIMES, times)
        val alertTimesSplit = alertTimes.split(",".toRegex()).toTypedArray()
        for (sub in alertTimesSplit) {
            if (TextUtils.equals(times.toString(), sub)) {
                val subString = mMainId!!.substring(7, 9)
                AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickCommentAlert(
                    subString.toInt(), mMainId, commentText)
                (activity as BaseLifyCycleActivity?)!!.addUserGuideFragment(12, 0, 0)
                return true
            }
        }
        return false
    }

    /**
     * Starts the first load. The adapter goes into its loading state and the refresh spinner shows
     * until the hot-and-new result arrives; the related-goods request runs alongside.
     */
    private fun initData() {
        if (mIsComm) {
            mHandler.sendEmptyMessageDelayed(SHOW_KEYBORD, 500)
        }
        commentsAdapter!!.setLoadingComplete(true)
        commentListViewModel!!.initCommentInfo(mMainId, mSortType)
        viewBinding.refreshLayout.setRefreshing(true)
        // Maps the comment type code to the related-list type: "11" to "1" through "15" to "5",
        // "17" to "7", and any other code, e.g. "16", to "1".
        mallGoodsDetailViewModel!!.getRelatedList(mMainId, 1, when(mCommentType) {
            "11" -> "1"
            "12" -> "2"
            "13" -> "3"
            "14" -> "4"
            "15" -> "5"
            "17" -> "7"
            else -> "1"
        })
    }

    /**
     * 键盘与表情面板的切换
     */
    private fun initPanelSwitchHelper() {
        // The helper is built only once; a later call keeps the existing one.
        if (mHelper == null) {
            // The keyboard listener keeps isShowKeyboard current, and the emoji-button check below
            // reads it.
            mHelper =
                PanelSwitchHelper.Builder(this).addKeyboardStateListener { onKeyboardChange { visible, _ -> isShowKeyboard = visible } }
                    .addViewClickListener(object : OnViewClickListener {
                        override fun onClickBefore(view: View?) {
                            if (view != null) {
                                // Tapping the emoji button while the keyboard is up switches to
                                // the emoji panel state, but only when the helper's d() check
                                // returns false.
                                if (view.id == R.id.ivEmoji) {
                                    if (isShowKeyboard) {
                                        if (!mHelper!!.d()) {
                                            mHelper!!.toPanelState(R.id.ivEmoji)
                                        }
                                    }
                                }
                            }
                        }

                    })
                    .addPanelChangeListener(object : OnPanelChangeListener {
                        // An opened panel marks the input active. The emoji button is selected
                        // only for the addition panel, loading turns on (showing the shadow and
                        // send button), and the tips row is refreshed.
                        override fun onPanel(panel: IPanelView?) {
                            if (panel is PanelView) {
                                viewBinding.editCommentBar.ivEmoji.isSelected = panel.id == R.id.panel_addition
                            }
                            showInputMethod = true
                            commentViewModel.setLoading(true)
                            refreshTips()
                        }

                        override fun onPanelSizeChange(
                            panel: IPanelView?,
                            visible: Boolean,
                            w: Int,
                            h: Int,
                            oldw: Int,
                            oldh: Int
                        ) {

                        }

                        // Closing everything reverses this: input inactive, shadow and send button
                        // hidden, emoji row hidden, divider shown.
                        override fun onNone() {
                            viewBinding.editCommentBar.ivEmoji.isSelected = false
                            showInputMethod = false
                            commentViewModel.setLoading(false)
                            viewBinding.emojiRecyclerView.visibility = View.GONE
                            viewBinding.divider.visibility = View.VISIBLE
                        }

                        override fun onKeyboard() {
                            viewBinding.editCommentBar.ivEmoji.isSelected = false
                            showInputMethod = true
                            commentViewModel.setLoading(true)
                            refreshTips()
                        }

                    }).contentScrollOutsideEnable(false).addPanelChangeListener { }.build()
                    .apply {
                        (viewBinding.additionPanel.findViewById<EmojiView>(
                            R.id.emojiView)).onEmojiItemClickListener = (
                            object : OnEmojiItemClickListener {
                                // Delete on the emoji panel sends a DEL key-down event to the edit
                                // text, so deletion goes through the same key handling as the soft
                                // keyboard. It is skipped when the text is empty.
                                override fun onDeleteClick() {
                                    if (!TextUtils.isEmpty(viewBinding.editCommentBar.etEditComment.text)) {
                                        val keyEvent = KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL,
                                            0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE)
                                        viewBinding.editCommentBar.etEditComment.dispatchKeyEvent(keyEvent)
                                    }
                                }

                                override fun onEmojiSelected(emoji: Emoji?) {
                                    if (emoji != null) {
                                        emojiLoader.insertEmoji(viewBinding.editCommentBar.etEditComment, emoji)
                                    }
                                }

                            })
                    }
        }
    }

    /**
     * Creates the adapter over the shared commentInfos list and wires the input bar's Rx streams,
     * the load-more helper, the brand row, the panel helper and the common-emoji row.
     */
    private fun initView() {
        mLinearLayoutManager = LinearLayoutManager(context)
        mLinearLayoutManager!!.orientation = RecyclerView.VERTICAL
        mLinearLayoutManager!!.isSmoothScrollbarEnabled = true
        viewBinding.commentRecyclerView.layoutManager = mLinearLayoutManager
        // The adapter holds commentInfos itself, so every change to that list in this class is
        // followed by a notify call.
        commentsAdapter =
            CommentsAdapter(context, commentInfos, 0, 0,
                onInvalidationCommentBottomListener)
        viewBinding.commentRecyclerView.adapter = commentsAdapter
        viewBinding.editCommentBar.etEditComment.setOnEditorActionListener(editorAction)
        // The direction comes from the comment's current is_like; the like and unlike observers
        // update that flag only once the server answers.
        compositeDisposable.add(zanObs.debounce(300, TimeUnit.MILLISECONDS).subscribe { item: CommentInfo ->
            if (item.comment.is_like == 1) {
                //取消点赞
                behaviorViewModel!!.dislike(mCommentType, mMainId, item.comment.id, mFromAnalysisInfo)
            } else {
                //点赞
                behaviorViewModel!!.like(mCommentType, mMainId, item.comment.id, mFromAnalysisInfo)
            }
        })
        // throttleFirst ignores further send clicks for 3 s. The panel state is reset before the
        // text is read, and the ask-link check applies only to other people's content that already
        // has comments.
        compositeDisposable.add(
            viewBinding.editCommentBar.tvSend.clicks()
                .throttleFirst(3, TimeUnit.SECONDS).subscribe {
                    mHelper!!.resetState()
                    val commentText = viewBinding.editCommentBar.etEditComment.text.toString()
                    if (!isCurrentUser(ownerUid) && commentInfos.size > 0) {
                        if (initAskLink(viewBinding.editCommentBar.etEditComment.context, commentText)) {
                            return@subscribe
                        }
                    }
                    // The button path sends the text untrimmed; the keyboard path trims it.
                    sendCommentObs.onNext(commentText)
                })
        // When a mention is deleted from the text, the first AtEvent with that nick is dropped so
        // the sent mentions match the text.
        viewBinding.editCommentBar.etEditComment.setAtDeleteListener { nick ->
            for (index in mCommentAts.indices) {
                if (mCommentAts[index].nick == nick) {
                    mCommentAts.removeAt(index)
                    break
                }
            }
        }
        viewBinding.editCommentBar.etEditComment.setGoodsDeleteListener { shortUrl ->
            for (index in mCommentGoods.indices) {
                if (mCommentGoods[index].short_url == shortUrl) {
                    mCommentGoods.removeAt(index)
                    break
                }
            }
        }
        // textChanges emits the current text on subscribe, so send starts disabled for an empty
        // box; every non-empty change starts a brand search.
        compositeDisposable.add(viewBinding.editCommentBar.etEditComment.textChanges()
            .subscribe { charSequence ->
                if (charSequence.isNotEmpty()) {
                    viewBinding.editCommentBar.tvSend.isEnabled = true
                    addAndDeleteCommentViewModel.searchBrand(charSequence.toString())
                } else {
                    viewBinding.editCommentBar.tvSend.isEnabled = false
                }
            })
        // debounce delivers on a background scheduler, so the text is moved back to the main
        // thread before sendComment touches views. Two sends within 800 ms give one sendComment
        // call with the later text.
        compositeDisposable.add(
            sendCommentObs.debounce(800, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
                sendComment(it)
            })

        // Paging starts at page 1; the first-load and page observers move the helper forward
        // through updateLoadState with the advanced mPage.
        loadMorePageHelper = HhzLoadMorePageHelper(object : HhzLoadMorePageHelper.OnLoadMorePageListener<Int> {
            override fun onLoadMore(p: Int?) {
                commentsAdapter!!.notifyDataSetChanged()
                commentListViewModel!!.loadMoreComment(mMainId, p!!, mSortType)
            }
        }, 1)
        loadMorePageHelper!!.addScrollListener(viewBinding.commentRecyclerView)

        // Tapping a suggested brand replaces the matched text with the brand name; only if that
        // succeeds is an AtEvent recorded and the keyboard shown.
        mBrandAdapter = CommentBrandListAdapter(
            viewBinding.editCommentBar.etEditComment.context, mBrandList,
            View.OnClickListener { v ->
                val brand = v.getTag(R.id.tag_item) as CommentBrandList.CommentBrand
                if (viewBinding.editCommentBar.etEditComment.replaceAt(
                        brand.brand_name,
                        brand.match_name
                    )
                ) {
                    val commentAt = AtEvent(brand.brand_name, brand.uid)
                    mCommentAts.add(commentAt)
                    showSoftInput()
                }
            })
        viewBinding.brandRecyclerView.layoutManager = WrapContentLinearLayoutManager(
            viewBinding.editCommentBar.etEditComment.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        viewBinding.brandRecyclerView.adapter = mBrandAdapter

        initPanelSwitchHelper()

        viewBinding.emojiRecyclerView.layoutManager = WrapContentLinearLayoutManager(viewBinding.editCommentBar.etEditComment.context,
            LinearLayoutManager.HORIZONTAL,
            false)
        mEmojiAdapter = SimpleEmojiAdapter(object : OnEmojiClickListener {
            override fun onEmojiClick(emojiView: View, emoji: Emoji) {
                emojiLoader.insertEmoji(viewBinding.editCommentBar.etEditComment, emoji)
            }
        })
        viewBinding.emojiRecyclerView.adapter = mEmojiAdapter
        // The common-emoji row gets items only when EmojiManager has some; the emoji button shows
        // only when the emoji library has emojis.
        if (EmojiManager.commonEmojis.size > 0) {
            mEmojiAdapter!!.items = EmojiManager.commonEmojis
        }
        if (com.lorroro.emoji.EmojiManager.hasEmojis()) {
            viewBinding.editCommentBar.ivEmoji.visibility = View.VISIBLE
        } else {
            viewBinding.emojiRecyclerView.visibility = View.GONE
        }
    }


    private var loadMorePageHelper: HhzLoadMorePageHelper<Int>? = null

    /**
     * Registers the host activity as the count listener when it implements the interface.
     */
    override fun onAttach(context: Activity) {
        super.onAttach(context)
        if (context is OnCommentCountChangeListener) {
            mChangeListener = context
        }
    }

    /**
     * Reads the arguments written by newInstance; "commentType" must be present, or the !! throws.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        mMainId = requireArguments().getString("mainId")
        mCmtId = requireArguments().getString("cmtId")
        mCommentType = requireArguments().getString("commentType")!!
        mIsComm = requireArguments().getBoolean("mIsComm", false)
        // Falls back to an empty FromAnalysisInfo when the argument is missing or of another type,
        // because the cast then throws.
        mFromAnalysisInfo = try {
            (requireArguments().getParcelable<Parcelable>("fromAna") as FromAnalysisInfo).clone()
        } catch (e: Exception) {
            e.printStackTrace()
            FromAnalysisInfo()
        }
    }

    override fun onDestroy() {
        // Removes pending keyboard and scroll messages so they do not run after destruction.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        mChangeListener = null
    }

    override fun onDestroyView() {
        // clear, unlike dispose, leaves the container usable, so initView can add new
        // subscriptions if the view is created again.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Saves the draft whenever the screen is left.
        saveCatchComment()
    }

    /**
     * Full reload: page back to 1, list emptied, load-more helper reset, first load requested
     * again. The pin and unpin observers also call it.
     */
    override fun onRefresh() {
        mPage = 1
        commentInfos.clear()
        commentsAdapter!!.notifyDataSetChanged()
        commentsAdapter!!.setLoadingComplete(true)
        loadMorePageHelper!!.reset()
        commentListViewModel!!.initCommentInfo(mMainId, mSortType)
    }

    /**
     * 恢复草稿
     */
    override fun onResume() {
        // Reopens the keyboard when it was open at the moment the @ list was launched.
        if (beforeInputMethod) {
            showSoftInput()
        }
        super.onResume()
        // Draft key order: a reply-notification id first, then the current reply target, otherwise
        // the content id with isContent true.
        var isContent = true
        val id = if (TextUtils.isEmpty(mCmtId)) {
            if (replyComment == null) {
                mMainId!!
            } else {
                isContent = false
                replyComment!!.comment.id
            }
        } else {
            isContent = false
            mCmtId!!
        }
        readCatchComment(isContent, id)
    }

    /**
     * 读取草稿
     */
    private fun readCatchComment(isContent: Boolean, topicId: String): Boolean {
        // Replaces the mention and goods lists with the draft's and fills the edit text. It
        // returns whether a draft existed and changes nothing when none does.
        val catchComment = getCatchComment(isContent, topicId)
        if (catchComment != null) {
            mCommentAts.clear()
            mCommentGoods.clear()
            mCommentAts.addAll(catchComment.atEvents)
            mCommentGoods.addAll(catchComment.urlEvents)
            viewBinding.editCommentBar.etEditComment.fillCatchComment(catchComment)
            return true
        }

        return false
    }

    private fun saveCatchComment() {
        // Null text means there is nothing to save.
        val catchText = viewBinding.editCommentBar.etEditComment.text ?: return
        val topicId = if (replyComment == null) mMainId!! else replyComment!!.comment.id
        // Non-blank text becomes the only draft of its kind, with reply drafts and content drafts
        // under separate keys, each overwriting the previous one. Blank text clears the draft for
        // the topic instead.
        if (catchText.isNotBlank()) {
            val catchComment = CatchComment(topicId,
                catchText.toString(), mCommentAts, mCommentGoods)
            if (replyComment != null) {
                SpUtils.putString(context, "COMMENT_CATCH_OF_COMMENT", GsonFactory.getSingletonGson().toJson(catchComment))
            } else {
                SpUtils.putString(context, "COMMENT_CATCH_OF_CONTENT", GsonFactory.getSingletonGson().toJson(catchComment))
            }
        } else {
            clearCatchComment(topicId)
        }
    }

    private var mPage = 1

    /**
     * 初始化底层评论的View
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        // The order matters: bindViewModel creates the view models initData uses, and initView
        // creates the adapter and load-more helper the observers use. The pull gesture is disabled
        // last, while code still sets the spinner.
        super.onViewCreated(view, bundle)
        bindViewModel()
        viewBinding.refreshLayout.setOnRefreshListener(
            this)
        initView()
        initData()
        setClickListener()
        viewBinding.refreshLayout.setEnabled(false)
    }

    /**
     * The footer click opens the invalid-comments screen for this content.
     */
    var onInvalidationCommentBottomListener = View.OnClickListener {
        RouteNavigator.toInvalidComment("photoDetail", mMainId, "11", mFromAnalysisInfo, "")
    }

    companion object {
        /**
         * Message codes handled by mHandler.
         */
        private const val SHOW_KEYBORD = 1
        private const val SCROLL_TO_SPECIAL_COMMENT = 2
        const val INSERT_AT = 3
        @JvmStatic
        fun newInstance(
            mainId: String?,
            type: String?,
            showKeyboard: Boolean,
            fromAnalysisInfo: FromAnalysisInfo?,
            cmdId: String?,
        ): PublicCommentFragment {
            // Builds the argument bundle under the keys onCreate reads; the cmdId parameter is
            // stored as "cmtId".
            val bundle = Bundle()
            bundle.putString("mainId", mainId)
            bundle.putString("cmtId", cmdId)
            bundle.putString("commentType", type)
            bundle.putBoolean("mIsComm", showKeyboard)
            bundle.putParcelable("fromAna", fromAnalysisInfo)
            val fragment = PublicCommentFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var commentsAdapter: CommentsAdapter? = null

    private var commentListViewModel: CommentListViewModel? = null

    private var behaviorViewModel: BehaviorViewModel? = null

    /**
     * Backing list of commentsAdapter: the first pageCount items form the hot section, and recent
     * comments follow.
     */
    private val commentInfos = ArrayList<CommentInfo>()

    private var mEmojiAdapter: SimpleEmojiAdapter? = null

    private var mIsOver = 0
    /**
     * Hot-list end flag from the first load, set to 1 after a hot-list result and passed to
     * setCommentCount.
     */
    private var hot_is_over = 0

    /**
     * When set, the next page result trims everything after the hot section before appending.
     */
    private var mOrderRefresh = false

    /**
     * Comment currently being replied to; null means a top-level comment. It chooses the draft
     * key, the add request's arguments and the add-result branch.
     */
    private var replyComment: CommentInfo? = null


    /**
     * True while the keyboard or a panel is open; refreshTips shows the emoji row only then.
     */
    private var showInputMethod = false


    /**
     * 设置输入框相关的点击事件
     */
    private fun setClickListener() {
        // Tapping the input while login or phone binding is still required hides the keyboard.
        viewBinding.editCommentBar.etEditComment.setOnClickListener(View.OnClickListener {
            if (RouteNavigator.goLoginIfNeeded()
                || DialogUtil.checkBindPhoneRequired(context)) {
                KeyboardUtils.hideKeyboard(context)
                return@OnClickListener
            }
        })

        // Logs an analytics click using the host's prePage, which assumes the host is a
        // PublicCommentActivity, then opens the tag chooser with request code 203.
        viewBinding.editCommentBar.tvGoods.setOnClickListener {
            ApiProxyFactory.getProxy(GioApi::class.java).logAddTagWikiClick(mMainId, mCommentType, "add_tag", (activity as
                    PublicCommentActivity?)!!.prePage)
            RouteNavigator.toChoiceTagAt(PublicCommentFragment::class.java.simpleName,
                true, 1, -1f, -1f, mMainId, 1, requireActivity(), 203)
        }
        viewBinding.editCommentBar.tvAt.setOnClickListener {
            if (RouteNavigator.goLoginIfNeeded() || DialogUtil.checkBindPhoneRequired(context)) return@setOnClickListener
            // Remembers the keyboard state so it can be restored on return from the @ list.
            beforeInputMethod = showInputMethod
            // The button stays unclickable for one second to absorb repeated taps; the re-enable
            // runs in the fragment's lifecycle scope.
            it.isClickable = false
            lifecycleScope.launch {
                delay(1000)
                it.isClickable = true
            }
            val i =
                viewBinding.editCommentBar.etEditComment
            // At the edit text's maximum mention count, a toast is shown and the @ list does not
            // open.
            if (i.ats != null
                && i.ats.size == i.maxAtCount) {
                ToastUtil.showToastText2(
                    """
    每次只能@${i.maxAtCount}个人哦
     """.trimIndent()
                )
                return@setOnClickListener
            }
            RouteNavigator.toAtList(
                activity,
                8888
            )
        }
        // Tapping the shadow passes to onBackPressed, which lets the panel helper handle the back
        // action.
        viewBinding.shadowView.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Kept current by the panel helper's keyboard listener.
     */
    var isShowKeyboard: Boolean = false

    /**
     * 发评论的观察者询问说你发不发一下评论啊?
     * 当你按下了发评论的按钮以后, 首先要检查一下输入框的内容
     */
    var editorAction = TextView.OnEditorActionListener { v, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            // Characters up to space are trimmed from both ends. An empty result returns false and
            // leaves the action to the IME; otherwise the keyboard is hidden, the ask-link check
            // runs, the text goes to the subject, and true consumes the action.
            val s = viewBinding.editCommentBar.etEditComment.text.toString().trim { it <= ' ' }
            if (!TextUtils.isEmpty(s)) {
                val imm = v.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                if (!isCurrentUser(ownerUid) && commentInfos.size > 0) {
                    if (initAskLink(viewBinding.editCommentBar.etEditComment.context, s)) {
                        return@OnEditorActionListener true
                    }
                }
                sendCommentObs.onNext(s)
                return@OnEditorActionListener true
            }
        }
        false
    }

    /**
     * Created once in initPanelSwitchHelper; send, reply and onBackPressed use it.
     */
    internal var mHelper: PanelSwitchHelper? = null

    /**
     * 构造评论数据并提交
     */
    private fun sendComment(content: String) {//发送评论
        // Builds a provisional comment from the current user with zero likes; mentions and goods
        // are stored both as JSON and as the live lists.
        val commentInfo = CommentInfo()
        commentInfo.comment = CommentInfo.Comment()
        commentInfo.user_info = currentUserInfo()
        commentInfo.comment.province = currentUserInfo().ip_area_name
        commentInfo.comment.content = content
        commentInfo.comment.is_like = 0
        commentInfo.comment.like_num = 0
        commentInfo.comment.mention_list_json = GsonFactory.getSingletonGson().toJson(mCommentAts)
        commentInfo.comment.url_struct_list_json = GsonFactory.getSingletonGson().toJson(mCommentGoods)
        commentInfo.comment.mention_list = mCommentAts
        commentInfo.comment.url_struct = mCommentGoods
        // With a reply target the request uses "2" and the replied comment's id, otherwise "1" and
        // "0"; a null mMainId sends nothing.
        if (replyComment != null) {
            commentInfo.replay_info = replyComment
            mMainId?.let {
                addAndDeleteCommentViewModel.addComment("2",
                    replyComment!!.comment.id, it, content, mFromAnalysisInfo, commentInfo)
            }
        } else {
            //发评论
            mMainId?.let {
                addAndDeleteCommentViewModel.addComment("1","0", it, content, mFromAnalysisInfo, commentInfo)
            }
        }
    }

    /**
     * 收起键盘并关闭页面
     */
    fun closeComment() {
        // Focuses the input, hides the keyboard and finishes the host activity.
        viewBinding.editCommentBar.etEditComment.requestFocus()
        KeyboardUtils.hideKeyboard(context)
        requireActivity().finish()
    }

    /**
     * 将@的内容给存进去
     */
    fun insertAt(commentAtEvent: AtEvent) {
        // A non-blank nick that the edit text accepts is recorded and the keyboard shown.
        // Otherwise the keyboard is shown only if it was open before the @ list opened.
        if (!StringUtils.isBlank(commentAtEvent.nick)
            && viewBinding.editCommentBar.etEditComment.addAt(commentAtEvent.nick)) {
            mCommentAts.add(commentAtEvent)
        } else if (!beforeInputMethod) {
            return
        }
        showSoftInput()
    }

    /**
     * 插入商品
     */
    fun insertGoods(tag: PhotoTag) {
        // Only tag type 15 is handled; other tags are ignored.
        if (tag.tag_type == 15) {
            // A product with no basic title and wiki_status 0 is refused, and so is a goods id
            // already linked.
            if (tag.goods_info.basic_title.isNullOrEmpty()
                && tag.goods_info.wiki_status == 0) {
                ToastUtil.showToastText(viewBinding.editCommentBar.etEditComment.context, "商品正在解析，暂无法添加")
                return
            }
            for (urlEvent in mCommentGoods) {
                if (urlEvent.wiki_id == tag.goods_info.goods_id) {
                    ToastUtil.showToastText(viewBinding.editCommentBar.etEditComment.context, "不能添加相同的商品")
                    return
                }
            }
            val goods = UrlEvent()
            goods.type = "2"
            goods.wiki_id = tag.goods_info.goods_id
            // Uses basic_title, else title. A display width over 30 is cut at the truncate index
            // and wrapped as 「text…」; a shorter title is wrapped whole as 「title」.
            val title = if (tag.goods_info.basic_title.isNullOrEmpty()) tag.goods_info.title else tag.goods_info.basic_title
            if (RichTextSpans.getDisplayWidth(title) > 30) {
                val sub = title.substring(0, RichTextSpans.getTruncateIndex(title, 30))
                goods.short_url = "「$sub…」"
            } else {
                goods.short_url = "「$title」"
            }
            // The link is recorded and inserted into the text; the keyboard reopens only if it was
            // open before.
            mCommentGoods.add(goods)
            viewBinding.editCommentBar.etEditComment.addGoods(goods.short_url)
            if (!beforeInputMethod) {
                return
            }
            showSoftInput()
        }
    }


    /**
     * 键盘的收起
     */
    fun onBackPressed(): Boolean {
        // Returns true when hookSystemBackByPanelSwitcher takes the back press; false leaves it to
        // the caller.
        mHelper?.run {
            if (hookSystemBackByPanelSwitcher()) {
                return true
            }
        }
        return false
    }

    /**
     * Runs on the looper of the thread that creates the fragment; returning false lets Handler's
     * own handleMessage run after this callback.
     */
    private val mHandler = Handler { msg ->
        when (msg.what) {
            SHOW_KEYBORD -> {
                showSoftInput()
            }
            SCROLL_TO_SPECIAL_COMMENT -> {
                scrollToCommentPosition()
            }
        }
        false
    }

    /**
     * Searches only after the hot section, so a match among hot items is skipped. The first match
     * is scrolled to the top and highlighted, and mCmtId is cleared whether or not a match was
     * found.
     */
    private fun scrollToCommentPosition() {
        var i = commentsAdapter!!.pageCount
        while (i < commentInfos.size) {
            if (mCmtId == commentInfos[i].comment.id) {
                LogUtils.error("PublicCommentFragment", "i $i")
                mLinearLayoutManager!!.scrollToPositionWithOffset(i, 0)
                commentsAdapter!!.setSelectedPosition(i)
                commentsAdapter!!.notifyItemChanged(i)
                break
            }
            i++
        }
        mCmtId = null
    }

    private var mLinearLayoutManager: LinearLayoutManager? = null
    /**
     * Scrolls to the top, opening the keyboard only when showInputTips is true, the user is logged
     * in and no phone binding is required.
     */
    private fun scrollToComment(showInputTips: Boolean) {
        mLinearLayoutManager!!.scrollToPositionWithOffset(0, DisplayUtils.dipToPx(context, 0f))
        if (isLoggedIn() && !DialogUtil.checkBindPhoneRequired(context) && showInputTips) {
            showSoftInput()
        }
    }

    /**
     * Passes the owner flag and hasTop to the operation dialog; its callback starts a reply to the
     * item.
     */
    private fun showDialog(item: CommentInfo) {
        showCommentOperationDialog(requireContext(),
            isCurrentUser(ownerUid),
            hasTop,
            mMainId!!,
            item
        ) {
            replyComment(item)
        }
    }

    private fun showNotificationAlert(item: CommentInfo) {

        val alertDialog = AlertDialog.Builder(requireContext(), R.style.HHZAlerDialogStyle).setTitle(R.string.prompt)
            .setMessage("删除评论后，评论下的所有回复都会被删除")
            .setPositiveButton("删除评论") { dialog: DialogInterface, _: Int ->

                dialog.dismiss()
                mMainId?.let { addAndDeleteCommentViewModel.deleteComment(it, item.comment.id) }
            }.setNegativeButton("取消") { dialog: DialogInterface, _: Int ->

                dialog.dismiss()
            }.create()
        alertDialog.setCanceledOnTouchOutside(true)
        alertDialog.show()
    }

    /**
     * 显示键盘
     */
    fun showSoftInput() {
        // Does nothing when the keyboard is already visible or when login or phone binding is
        // still required.
        if (!KeyboardUtils.isKeyboardVisible(activity)) {
            Log.e("TAG", "showSoftInput: ")
            if (isLoggedIn() && !DialogUtil.checkBindPhoneRequired(context)) {
                viewBinding.editCommentBar.etEditComment.requestFocus()
                KeyboardUtils.showKeyboard(context)
            }
        }
    }

    /**
     * 回复评论
     */
    private fun replyComment(item: CommentInfo) {
        // Switching reply targets saves the previous target's draft first.
        if (replyComment != null) {
            saveCatchComment()
        }

        mHelper!!.toKeyboardState()
        // Items with a position are scrolled to and highlighted. Above the last three rows this
        // happens at once; near the end it is posted 300 ms later. With itemCount 20, position 16
        // scrolls at once and 17 waits. The old target's row is redrawn to drop its highlight.
        if (item.position != -1) {
            if (item.position < commentsAdapter!!.itemCount - 3) {
                mLinearLayoutManager!!.scrollToPositionWithOffset(item.position, 0)
                commentsAdapter!!.setSelectedPosition(item.position)
                commentsAdapter!!.notifyItemChanged(item.position)
                if (replyComment != null) {
                    if (replyComment!!.position != -1) {
                        commentsAdapter!!.notifyItemChanged(replyComment!!.position)
                    }
                }
            } else {
                // Captured before replyComment is replaced, so the delayed block redraws the old
                // target rather than the new one.
                val previousReply = replyComment
                viewBinding.editCommentBar.etEditComment.postDelayed({
                    mLinearLayoutManager!!.scrollToPositionWithOffset(item.position, 0)
                    commentsAdapter!!.setSelectedPosition(item.position)
                    commentsAdapter!!.notifyItemChanged(item.position)
                    if (previousReply != null) {
                        if (previousReply.position != -1) {
                            commentsAdapter!!.notifyItemChanged(previousReply.position)
                        }
                    }
                }, 300)
            }
        }
        replyComment = item
        var id = replyComment!!.comment.id
        readCatchComment(false, id)
        id = replyComment!!.comment.id
        // With no draft for this comment, the box is emptied and the hint names the replied user.
        if (!readCatchComment(false, id)) {
            viewBinding.editCommentBar.etEditComment.setText("")
            viewBinding.editCommentBar.etEditComment.hint = "回复 " + item.user_info.nick + " ："
        }
    }

    /**
     * 刷新品牌提示和表情栏的显示
     */
    private fun refreshTips() {
        // Brand suggestions take priority and hide the emoji row and divider. Without suggestions,
        // both show only while input is active and common emojis exist.
        if (mBrandList.size > 0) {
            viewBinding.brandRecyclerView.visibility = View.VISIBLE
            viewBinding.emojiRecyclerView.visibility = View.GONE
            viewBinding.divider.visibility = View.GONE
        } else {
            viewBinding.brandRecyclerView.visibility = View.GONE
            if (showInputMethod) {
                if (EmojiManager.commonEmojis.size > 0) {
                    viewBinding.emojiRecyclerView.visibility = View.VISIBLE
                    viewBinding.divider.visibility = View.VISIBLE
                } else {
                    viewBinding.emojiRecyclerView.visibility = View.GONE
                    viewBinding.divider.visibility = View.GONE
                }
            } else {
                viewBinding.emojiRecyclerView.visibility = View.GONE
                viewBinding.divider.visibility = View.GONE
            }
        }
    }

    /**
     * Rebuilds the suggestions in the data's order, skipping any brand whose name equals a
     * mention's nick: [A, B, C] with B mentioned gives [A, C].
     */
    private fun invalidateBrandList(data: List<CommentBrandList.CommentBrand>) {
        mBrandList.clear()
        var i = 0
        val n = data.size
        outer@ while (i < n) {
            val brand = data[i]
            i++
            // 已经@过的品牌不再提示
            for (j in mCommentAts.indices) {
                if (mCommentAts[j].nick == brand.brand_name) {
                    continue@outer
                }
            }
            mBrandList.add(brand)
        }
        refreshTips()
        mBrandAdapter!!.notifyDataSetChanged()
    }
    private fun orderComment() {
        mPage = 1
        mOrderRefresh = true
        commentsAdapter!!.notifyDataSetChanged()
        commentListViewModel!!.loadMoreComment(mMainId, mPage, mSortType)
        viewBinding.refreshLayout.setRefreshing(true)
    }

}
