/*
 * Shows a paged list of comments for mainId in a RecyclerView, loaded page by page through
 * loadMoreInvalidationComment. It also runs the add, delete, like, pin and unpin results that come
 * back from the view models. Every LiveData observer edits the shared commentInfos list in place,
 * notifies CommentsAdapter, and then posts a CommentSubmitEvent on EventBus so other screens can
 * apply the same change. Like taps and comment sends go through debounced PublishSubjects. mPage,
 * mIsOver and HhzLoadMorePageHelper track paging together, and onRefresh resets all three to page
 * 1.
 */
package com.lorroro.m.ui.comment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcel
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.ApiList
import com.entity.AtEvent
import com.entity.CommentInfo
import com.entity.FromAnalysisInfo
import com.entity.UrlEvent
import com.google.gson.annotations.SerializedName
import com.hjq.gson.factory.GsonFactory
import com.lorroro.account.api.currentUserInfo
import com.lorroro.account.api.isCurrentUser
import com.lorroro.base.utils.LogUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.app.cache.MallGoodsCache
import com.lorroro.m.databinding.ActivityInvalidationCommentBinding
import com.lorroro.m.event.CommentSubmitEvent
import com.lorroro.m.event.CommentType
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.comment.widget.CommentViewModel
import com.lorroro.m.ui.publish.note.NotePublishPresenter
import com.lorroro.m.ui.trade.mall.viewmodel.MallGoodsDetailViewModel
import com.lorroro.m.ui.viewModel.AddAndDeleteCommentViewModelNew
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.CommentListViewModel
import com.lorroro.mobile.utils.AtUserHelper
import com.lorroro.mobile.utils.ErrorUtils
import com.lorroro.mobile.utils.HhzBizUtils
import com.lorroro.mobile.utils.PublishShareSubscriber
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.vmmaping.toCommentLikeEntity
import com.lorroro.m.widget.HhzLoadMorePageHelper
import com.lorroro.vmmapping.ModelCenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus

@Route(path = "/comment/invalidation")
class InvalidationCommentActivity : BaseLifyCycleActivity(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * All eight fields are filled from Intent extras of the same names. mainId must be set before
     * any add, delete, like or pin result arrives, because those observers dereference it with !!.
     */
    @Autowired @JvmField var fromAna: FromAnalysisInfo? = null
    @Autowired @JvmField var mainId: String? = null
    @Autowired @JvmField var need_show_comments: Boolean = true
    /**
     * Sent unchanged to the like and dislike calls, and mapped to the related-goods source type in
     * initData.
     */
    @Autowired @JvmField var commentType: String = "12"
    @Autowired @JvmField var cmtId: String? = null
    @Autowired @JvmField var userNick: String? = null
    @Autowired @JvmField var prePage: String? = null
    @Autowired @JvmField var commentSize: String? = null


    private var commentListViewModel : CommentListViewModel? = null
    private var behaviorViewModel : BehaviorViewModel? = null
    private var mallGoodsDetailViewModel : MallGoodsDetailViewModel? = null

    private var publishNoteViewModel: NotePublishPresenter? = null

    private var mLinearLayoutManager: LinearLayoutManager? = null
    private var commentsAdapter: CommentsAdapter? = null
    /**
     * Attached to each outgoing comment in sendComment, both as lists and as their Gson JSON form.
     */
    private val mCommentAts = mutableListOf<AtEvent>()
    private val mCommentGoods = mutableListOf<UrlEvent>()
    private val addAndDeleteCommentViewModel by lazy { ViewModelProvider(this).get(AddAndDeleteCommentViewModelNew::class.java) }

    /**
     * The next page to request. It starts at 1, goes up by one after each response while the list
     * is non-empty, and returns to 1 in onRefresh.
     */
    private var mPage = 1
    private var hot_is_over = 0

    /**
     * Backing list handed to CommentsAdapter in initView. Every change to it is followed by an
     * adapter notify call so the rows stay in step.
     */
    private val commentInfos = ArrayList<CommentInfo>()

    /**
     * Carries like taps from commentViewModel.likeComment; initView debounces it before calling
     * the behavior view model.
     */
    private val zanObs = PublishSubject.create<CommentInfo>()
    private val sendCommentObs = PublishSubject.create<String>()
    /** 作者的uid*/
    var ownerUid: String = ""
    private var mOrderRefresh = false
    private var mIsOver = 0    // 是否都评论已经全部加载完毕
    private var mSortType = "1"

    private var mChangeListener: PublicCommentFragment.OnCommentCountChangeListener? = null
    /**回复的评论*/
    private var replyComment: CommentInfo? = null
    private val commentViewModel by lazy { ViewModelProvider(this).get(CommentViewModel::class.java) }
    /**
     * Holds the two debounced subscriptions made in initView.
     */
    private val compositeDisposable = CompositeDisposable()

    /**加载更多的辅助类*/
    private var loadMorePageHelper: HhzLoadMorePageHelper<Int>? = null
    private var hasTop = false
    /**
     * Raised by one on each successful add and reported to mChangeListener.
     */
    private var mCommentCounter = 0

    // 通过反射调用 inflate 创建绑定，并设置为页面内容
    val viewBinding: ActivityInvalidationCommentBinding by lazy {
        val binding = ActivityInvalidationCommentBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as ActivityInvalidationCommentBinding
        setContentView(binding.root)
        binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(viewBinding.root)

        // This order is required: initView creates commentsAdapter and loadMorePageHelper, which
        // initData and the observers registered here dereference with !!.
        bindViewModel()
        initView()
        initData()

        // Turns off the swipe gesture after setup. initData still shows the spinner, and the pin
        // and unpin observers still call onRefresh directly.
        viewBinding.rlRefresh.isEnabled = false
    }

    override fun onDestroy() {
        // Disposed before super so the debounced like and send subscribers stop calling into the
        // finishing activity.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        // The error subject is bound to the activity lifecycle and handed to NotePublishPresenter.
        val errorSubject = ErrorUtils.createErrorSubject(this.bindToLifecycle() , this)
        commentListViewModel = ViewModelProvider(this).get(CommentListViewModel::class.java)
        behaviorViewModel = ViewModelProvider(this).get(BehaviorViewModel::class.java)
        publishNoteViewModel = NotePublishPresenter(errorSubject)
        mallGoodsDetailViewModel = ViewModelProvider(this).get(MallGoodsDetailViewModel::class.java)

        publishNoteViewModel!!.videoStatusError
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())


        // it.first holds the server response that carries the new comment id; it.second is the
        // CommentInfo that sendComment built locally.
        addAndDeleteCommentViewModel.addCommentResult.observe(this, Observer {
            viewBinding.rlRefresh.isRefreshing = false
            val commentInfo = it.second
            val replayInfo = commentInfo.replay_info
            if (replayInfo != null) {
                val postId = replayInfo.comment.id
                // A reply passes its parent comment's id to clearCatchComment; a top-level comment
                // passes mainId instead.
                clearCatchComment(postId)
            } else {
                mainId?.let { id -> clearCatchComment(id) }
            }
            // The time is stored in whole seconds as a string, so 12345678 ms becomes "12345".
            commentInfo.comment.addtime = (System.currentTimeMillis() / 1000).toString()
            commentInfo.comment.id = it.first.data.id
            commentInfo.comment.mention_list = mCommentAts
            commentInfo.comment.province = currentUserInfo().ip_area_name
            // Only a comment whose author's uid equals ownerUid gets is_owner = 1.
            if (commentInfo.user_info.uid == ownerUid) {
                commentInfo.comment.is_owner = 1
            }
            AtUserHelper.mergeAndSaveMentions(this, commentInfo.comment.mention_list_json)

            // The Gson round trip yields a separate object, so the event keeps replay_info even
            // though the reply branch below clears it on commentInfo.
            val data = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(commentInfo), CommentInfo::class.java)
            EventBus.getDefault().post(CommentSubmitEvent(mainId!!, data, CommentType.Add))



            // A top-level comment goes right after the first pageCount rows. With pageCount 2, it
            // lands at index 3 when hasTop is set and at index 2 otherwise. In the second case it
            // also takes the Recent title type, and rows 0 and 1 are redrawn.
            if (commentInfo.replay_info == null) {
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
            } else {
                // A negative position triggers a linear search by parent id. The loop does not
                // stop at the first hit, so the last matching index wins.
                var position = replayInfo.position
                if (position < 0) {
                    val size = commentInfos.size
                    for (i in 0 until size) {
                        if (commentInfos[i].comment.id == replayInfo.comment.id) {
                            position = i
                        }
                    }
                }
                val currentCommentInfo = commentInfos[position]
                if (currentCommentInfo.child == null) {
                    currentCommentInfo.child = CommentInfo.ChildCommentInfo(Parcel.obtain())
                }
                // replay_info is cleared before the reply is nested, so the child entry carries no
                // reply pointer. The reply goes to the head of the child list and the child total
                // grows by one, for example from 4 to 5.
                commentInfo.replay_info = null
                currentCommentInfo.child.list.add(0, commentInfo)
                currentCommentInfo.child.total += 1
                commentsAdapter!!.notifyItemChanged(position)

            }
            // The prefix increment means the listener receives the new count: a first add reports
            // 1.
            commentsAdapter!!.setSelectedPosition(-1)
            mChangeListener?.onCountChange(++mCommentCounter)

            PublishShareSubscriber().subscribe2(InvalidationCommentActivity::class.java.simpleName, publishNoteViewModel)
        })

        // it.second is the deleted comment's id. Every row index holding that id is collected.
        addAndDeleteCommentViewModel.delCommentResult.observe(this, Observer {
            val list = ArrayList<Int>()
            for (i in 0 until commentInfos.size) {
                if (commentInfos[i].comment.id == it.second) {
                    list.add(i)
                }
            }
            var totalDel = 0
            // totalDel counts the first matching comment plus its replies: a child total of 3
            // gives 4. With no match it stays 0 and no delete event is posted.
            val delCommentInfo = if(list.size != 0) {
                val delCommentInfo = commentInfos[list[0]]
                val child = delCommentInfo.child
                totalDel = if (child != null) child.total + 1 else 1
                delCommentInfo
            } else {
                null
            }
            // Rows are removed from the highest index down, so the indices still to be removed
            // keep pointing at the right rows.
            for (i in list.indices.reversed()) {
                val delItemIdx = list[i]
                commentsAdapter!!.removeCommentAt(delItemIdx)
                LogUtils.info("delItemIdx", "$i delItemIdx $delItemIdx --- ${commentsAdapter!!.pageCount}")
            }

            ToastUtil.showToastText(this, "删除成功")
            // The reported count is mCommentCounter minus totalDel: 5 minus 4 reports 1.
            mChangeListener?.onCountChange(mCommentCounter - totalDel)
            if (delCommentInfo != null){
                EventBus.getDefault().post(CommentSubmitEvent(mainId!!, delCommentInfo, CommentType.Delete))
            }

        })
        // After a pin, the list reloads from page 1. The event carries a bare CommentInfo holding
        // only the comment id.
        addAndDeleteCommentViewModel.topCommentResult.observe(this, Observer {
            onRefresh()
            ToastUtil.showToastText2("置顶成功")

            val info = CommentInfo()
            info.comment = CommentInfo.Comment()
            info.comment.id = it.second
            EventBus.getDefault().post(CommentSubmitEvent(mainId!!, info, CommentType.Top))
        })
        // Mirrors the pin observer for unpinning, with the same reload and an id-only event.
        addAndDeleteCommentViewModel.delTopCommentResult.observe(this, Observer {
            onRefresh()

            val info = CommentInfo()
            info.comment = CommentInfo.Comment()
            info.comment.id = it.second
            EventBus.getDefault().post(CommentSubmitEvent(mainId!!, info, CommentType.UnTop))
            ToastUtil.showToastText2("取消置顶成功")
        })

        commentListViewModel!!.baseCommentLiveData.observeSafely(this) {
            // When set, every row from index pageCount to the end is dropped before the new page
            // is appended: with 10 rows and pageCount 3, indices 9 down to 3 go.
            if (mOrderRefresh) {
                viewBinding.rlRefresh.isRefreshing = false
                commentsAdapter!!.setSelectedPosition(-1)
                val noHotTopType = commentsAdapter!!.pageCount
                for (i in commentInfos.size - 1 downTo noHotTopType) {
                    commentInfos.removeAt(i)
                }
                mOrderRefresh = false
            }
            viewBinding.rlRefresh.isRefreshing = false
            // The new page is appended and the adapter's loading footer is turned off before the
            // full redraw.
            commentInfos.addAll(it.data.list)
            commentsAdapter!!.setLoadingComplete(false)
            commentsAdapter!!.notifyDataSetChanged()
            // initTitle runs before mPage is increased, so only the first response sets the
            // header.
            initTitle(it.data)
            // is_over and the page advance are applied only while the list is non-empty; the
            // helper gets both values to decide on further loads.
            if (commentInfos.size > 0 ) {
                mIsOver = it.data.is_over
                mPage += 1
                loadMorePageHelper!!.updateLoadState(mIsOver, mPage)
            }
        }.onError {
            commentListViewModel!!.postErrorTo(it, commentListViewModel!!.loadErrorLiveData)
        }
        // Every row with the unliked id gets is_like 0 and one fewer like (8 becomes 7). Its row
        // is redrawn, its like state is bound to ModelCenter, and an UnLike event is posted.
        behaviorViewModel!!.disFavouriteLiveData.observeSafely(this) {
            for (i in 0 until commentInfos.size) {
                val item = commentInfos[i]
                if (item.comment.id == it.second) {
                    item.comment.is_like = 0
                    item.comment.like_num--
                    commentsAdapter!!.notifyItemChanged(i)
                    ModelCenter.bind(item.toCommentLikeEntity(), null)
                    EventBus.getDefault().post(CommentSubmitEvent(mainId!!, item, CommentType.UnLike))
                }
            }
        }.onError {
            behaviorViewModel!!.postError(it)
        }
        // The opposite of the unlike observer: every matching row gets is_like 1 and one more
        // like, with the same redraw, bind and event.
        behaviorViewModel!!.clocsAdLiveData.observeSafely(this) {
            for (i in 0 until commentInfos.size) {
                val item = commentInfos[i]
                if (item.comment.id == it.second) {
                    item.comment.is_like = 1
                    item.comment.like_num++
                    commentsAdapter!!.notifyItemChanged(i)
                    ModelCenter.bind(item.toCommentLikeEntity(), null)
                    EventBus.getDefault().post(CommentSubmitEvent(mainId!!, item , CommentType.Like))
                }
            }
        }.onError {
            behaviorViewModel!!.postError(it)
        }

        commentListViewModel!!.loadErrorLiveData.observe(this) {
            loadMorePageHelper!!.refresh()
        }

        // Related goods go into MallGoodsCache; any error is dropped.
        mallGoodsDetailViewModel!!.relatedGoodsData.observeSafely(this){
            MallGoodsCache.setGoods(it.data?.list)
        }.onError{
            //ignore
        }

        // A comment from the current user opens the operations dialog; any other comment opens the
        // reply screen.
        commentViewModel.parentComment.observe(this) { comment ->
            if (comment != null && isCurrentUser(comment.user_info.uid)) {
                showDialog(this, comment)
            } else {
                replyComment(comment)
            }
        }

        commentViewModel.rootComment.observe(this) { comment ->
            showDialog(this, comment!!)
        }

        // Opens the commenter's user centre, passing an analysis record with act_from "Comment"
        // and aid set to mainId.
        commentViewModel.deleteComment.observe(this) { comment ->
            val fromAnalysisInfo = FromAnalysisInfo()
            fromAnalysisInfo.act_from = "Comment"
            fromAnalysisInfo.act_params["aid"] = mainId
            RouteNavigator.toUserCenter(comment.user_info.uid, InvalidationCommentActivity::class.java.simpleName,
                    comment.comment.id,
                    "answer",
                    fromAnalysisInfo)
        }

        // Taps are forwarded to zanObs so that rapid repeats collapse into one request.
        commentViewModel.likeComment.observe(this){
            zanObs.onNext(it)
        }

        // Opens the reply publish screen with the tapped comment's id as the parent.
        commentViewModel.replyComment.observe(this){
            RouteNavigator.toReplyCommentPublish(this.javaClass.simpleName, mainId, it.comment.id, "", fromAna)
        }

    }

    /**
     * Passes false, hasTop, mainId and the comment to showCommentOperationDialog, with a callback
     * that opens the reply screen for that same comment.
     */
    private fun showDialog(activity: InvalidationCommentActivity, comment: CommentInfo) {
        showCommentOperationDialog(activity, false, activity.hasTop, activity.mainId!!,comment) { activity.replyComment(comment) }
    }

    private fun initData() {
        obj_type = "comment_collapse_page"
        commentsAdapter!!.setLoadingComplete(true)
        // Page 1 is requested with the loading footer on; the first response turns it off.
        commentListViewModel!!.loadMoreInvalidationComment(mainId, 1, mSortType)
        viewBinding.rlRefresh.isRefreshing = true
        // Maps commentType to a source type: "12" gives "2", and any unlisted value gives "1".
        val sourceType = when(commentType){
            "11" -> "1"
            "12" -> "2"
            "13" -> "3"
            "14" -> "4"
            "15" -> "5"
            "17" -> "7"
            else -> "1"
        }

        mallGoodsDetailViewModel!!.getRelatedList(mainId, 1, sourceType)
    }

    private fun initTitle(data: ApiList<CommentInfo>?) {
        // Runs only for the first page with non-null data. The remark is cut to two lines with a
        // fixed suffix, and tapping it opens data.link.
        if (mPage == 1 && data != null) {
            viewBinding.tvDescTitle.text = data.title
            val textView = viewBinding.tvDesc
            with(HhzBizUtils) { textView.setContentWithSuffix(data.remark, "...详细说明", 2) }
            textView.setOnClickListener {
                LinkRouter.openLink(it.context, data.link, "", null, null)
            }
        }
    }

    private fun initView() {
        viewBinding.ivBack.setOnClickListener { finish() }

        viewBinding.rlRefresh.setOnRefreshListener(this)
        mLinearLayoutManager = LinearLayoutManager(this)
        mLinearLayoutManager!!.orientation = LinearLayoutManager.VERTICAL
        mLinearLayoutManager!!.isSmoothScrollbarEnabled = true
        viewBinding.rvComment.layoutManager = mLinearLayoutManager
        // The adapter receives commentInfos itself, so the edits the observers make to the list
        // are what the adapter shows.
        commentsAdapter = CommentsAdapter(this,  commentInfos, 0, 0,null)
        viewBinding.rvComment.adapter = commentsAdapter
        // Only the last tap inside a 300 ms window is sent. A comment already liked (is_like 1) is
        // unliked; anything else is liked.
        this.compositeDisposable.add(zanObs.debounce(300, TimeUnit.MILLISECONDS).subscribe {
            if (it.comment.is_like == 1) {
                behaviorViewModel!!.dislike(commentType, mainId, it.comment.id, fromAna)
            } else {
                behaviorViewModel!!.like(commentType, mainId, it.comment.id, fromAna)
            }
        })
        // Text is debounced by 800 ms and then sent on the main thread.
        this.compositeDisposable.add(sendCommentObs.debounce(800, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe { sendComment(it) })

        // The helper calls back with a page index starting at 1. The callback redraws the list and
        // then requests that page.
        loadMorePageHelper = HhzLoadMorePageHelper<Int>({ index ->
            commentsAdapter!!.notifyDataSetChanged()
            commentListViewModel!!.loadMoreInvalidationComment(mainId, index!!, mSortType)

        }, 1)
        loadMorePageHelper!!.addScrollListener(viewBinding.rvComment)
    }

    /**
     * Builds a local CommentInfo for the current user with zero likes, plus mentions and URL
     * structs as lists and JSON. With a reply target it adds type "2" under that comment's id;
     * otherwise it adds type "1" under parent "0". Nothing is sent while mainId is null.
     */
    private fun sendComment(content: String) {
        val replyComment = CommentInfo()
        replyComment.comment = CommentInfo.Comment()
        replyComment.user_info = currentUserInfo()
        replyComment.comment.province = currentUserInfo().ip_area_name
        replyComment.comment.content = content
        replyComment.comment.is_like = 0
        replyComment.comment.like_num = 0
        replyComment.comment.mention_list_json = GsonFactory.getSingletonGson().toJson(mCommentAts)
        replyComment.comment.url_struct_list_json = GsonFactory.getSingletonGson().toJson(mCommentGoods)
        replyComment.comment.mention_list = mCommentAts
        replyComment.comment.url_struct = mCommentGoods
        if (this.replyComment != null) {
            replyComment.replay_info = this.replyComment
            val mainId = this.mainId
            if (mainId != null) {
                addAndDeleteCommentViewModel.addComment("2", this.replyComment!!.comment.id, mainId, content, fromAna, replyComment)
            }
        } else {
            val mainId = this.mainId
            if (mainId != null) {
                addAndDeleteCommentViewModel.addComment("1", "0", mainId, content, fromAna, replyComment)
            }
        }
    }

    /**
     * The list is cleared and the adapter notified before the new request, so no row points at
     * removed data. The helper is also reset, so paging restarts from page 1.
     */
    override fun onRefresh() {
        commentInfos.clear()
        mPage = 1
        commentsAdapter!!.notifyDataSetChanged()
        commentsAdapter!!.setLoadingComplete(true)
        loadMorePageHelper!!.reset()
        commentListViewModel!!.loadMoreInvalidationComment(mainId, 1, mSortType)
    }

    /**
     * Opens the publish screen aimed at this comment's id and author nick, with the fixed source
     * "photoDetail" and type "11".
     */
    fun replyComment(commentInfo: CommentInfo) {
        RouteNavigator.toCommentPublishNoComment("photoDetail", mainId, commentInfo.user_info.nick, "11", fromAna,commentInfo.comment.id)

    }


    /**
     * Gson writes objId, objType and fromAnalysisInfo under the names in their annotations; count,
     * source and target keep their own names.
     */
    class CommentRequestParams {
        var count: Int = 0
        var source: String? = null
        var target: String? = null
        @SerializedName("obj_id")
        var objId: String? = null
        @SerializedName("obj_type")
        var objType: String? = null
        @SerializedName("fromAnalysisInfo")
        var fromAnalysisInfo: FromAnalysisInfo? = null
    }
}
