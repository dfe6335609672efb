package com.lorroro.m.ui.homepage.home.feed

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.BackgroundPublishInfo
import com.entity.BackgroundPublishVideoInfo
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.PicEntity
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseLazyFragment1
import com.lorroro.m.cache.FeedFollowUserCache
import com.lorroro.m.analysis.PageTracker
import com.lorroro.m.ui.homepage.home.research.ResearchViewAdapter1
import com.lorroro.m.ui.mall.mallDetail.track.PageTrackParams
import com.lorroro.m.ui.publish.video.file.VideoAutoPlayHelper
import com.lorroro.m.ui.viewModel.DeleteViewModel
import com.lorroro.m.ui.viewModel.FeedsViewModel
import com.lorroro.m.ui.viewModel.ImageDetailViewModel
import com.lorroro.m.ui.viewModel.UploadPicViewModel
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.utils.EditMyNoteHelper
import com.lorroro.m.utils.LoadNoteListTagHelper
import com.lorroro.m.widget.HHZLoadingView
import com.lorroro.m.widget.LoadMorePageHelper
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.lorroro.m.widget.recyclerview.BetterRecyclerView

class NewFeedFragment1 : BaseLazyFragment1(), ResearchViewAdapter1.ResearchItemListener {
    private var onNewestFeedIdRefreshListener: NewestFeedIdRefreshListener? = null
    lateinit var feedsAdapter: NewFeedsAdapter

    private lateinit var feedsViewModel: FeedsViewModel

    private lateinit var loadMorePageHelper: LoadMorePageHelper<String>
    private var loadNoteListTagHelper: LoadNoteListTagHelper? = null
    private var editMyNoteHelper: EditMyNoteHelper? = null
    private lateinit var imageDetailViewModel: ImageDetailViewModel
    private lateinit var deleteViewModel: DeleteViewModel
    private lateinit var uploadPicViewModel: UploadPicViewModel
    private var videoAutoPlayHelper: VideoAutoPlayHelper? = null
    private var fromAnalysisInfo: FromAnalysisInfo? = null


    private var isRefreshing: Boolean = false
    private var feedsList = ArrayList<ContentInfo>()
    private var newFeedCount: Int = 0
    private var startId: String = ""
    // passed to the first-page load; becomes "1" after the initial load
    private var refresh = "0"

    private var linearLayoutManager: WrapContentLinearLayoutManager? = null

    private var openRecUserListener = View.OnClickListener { }
    private var onClickIdeaBookItemListener = View.OnClickListener { }
    private var bgPublishList = ArrayList<BackgroundPublishInfo>()
    private var uploadList = ArrayList<PicEntity>()
    private var bgPublishVideoList = ArrayList<BackgroundPublishVideoInfo>()


    override fun onFirstUserVisible() {
        PageTracker.record(activity!!, this, "feed", null, "")
        linearLayoutManager = WrapContentLinearLayoutManager(activity)
        linearLayoutManager?.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<BetterRecyclerView>(R.id.rvFeeds)?.layoutManager = linearLayoutManager

        //视频自动播放
        videoAutoPlayHelper = VideoAutoPlayHelper()
        val trackParams = PageTrackParams("feed", null)
        // Autoplay is triggered at 50dp above the screen's vertical midpoint; e.g. a 2000px
        // display at density 3 gives 1000 - 150 = 850px.
        videoAutoPlayHelper?.setOffset(JApplication.displayHeight / 2 - DisplayUtils.dp2px(context!!, 50F))
        videoAutoPlayHelper?.attach(requireView().findViewById(R.id.rvFeeds), videoStateListener)

        feedsAdapter = NewFeedsAdapter(context, feedsList, userClickListener,
                addAttentionClickListener, likePhotoClickListener,
                collectToIdeaBookListClickListener, openCommentDetailClickListener,
                shareClickListener, openPhotoDetailClickListener,
                openArticleDetailClickListener, openTalkDetailClickListener, openSignetDetailClickListener,
                trackParams,
                openSignetDesClickListener, openChangeUsersListener, openMockLinkListener, openRecUserListener,
                pushQuestionClickListener, closeAdListener,
                openSurveyAnswerClickListener, openSurveyHelpClickListener,
                seeMoreTextListener, openMiddlePageListener, feedsTagClickListener, tagConfirmListener,
                tagSwitchListener,
                onLikePhotoListener, onMoreClickListener, onCheckWikiListener, onClickIdeaBookItemListener, onClickCloseIdeaBookItemListener, rollingMoreListener, rollingItemClickListener, fromAnalysisInfo)
        requireView().findViewById<BetterRecyclerView>(R.id.rvFeeds)?.adapter = feedsAdapter
        feedsAdapter.setOnBackPublishClickListener(onBackPublishClickListener)

        loadMorePageHelper = LoadMorePageHelper(object : LoadMorePageHelper.Callback2<String> {
            override fun onLoad(offset: String) {
                feedsViewModel?.loadMore(offset)
            }

        }, "")
        loadMorePageHelper?.attach(requireView().findViewById<BetterRecyclerView>(R.id.rvFeeds)!!)
        // The first page starts from startId, which is empty until a refresh or load moves it.
        loadMorePageHelper?.loadPage(0, startId)

        // Tapping the new-feed banner behaves like a pull-to-refresh.
        requireView().findViewById<TextView>(R.id.tvNewFeedCount)?.setOnClickListener {
            onRefresh()
        }
        loadNoteListTagHelper = LoadNoteListTagHelper(requireView().findViewById<BetterRecyclerView>(R.id.rvFeeds)!!, linearLayoutManager, feedsAdapter, feedsList, imageDetailViewModel)
        editMyNoteHelper = EditMyNoteHelper(deleteViewModel)
        // Runs the first login check and first-page load, so it must come after the adapter,
        // autoplay helper and paging helper exist, since onUserVisible uses them.
        onUserVisible()
    }

    /**
     * A refresh restarts paging from the top: the start id is cleared, the new-feed badge is
     * hidden and reset, and the paging helper is reset so the next load-more starts again.
     */
    override fun onRefresh() {
        // Cached follow states are dropped so the reloaded feed does not show stale follow
        // buttons.
        FeedFollowUserCache.getInstance().followUsers.clear()
        linearLayoutManager?.scrollToPositionWithOffset(0, 0)
        isRefreshing = true
        startId = ""
        feedsViewModel?.loadFirstPage(refresh)
        newFeedCount = 0
        requireView().findViewById<TextView>(R.id.tvNewFeedCount)?.visibility = View.GONE
        loadMorePageHelper?.reset()
    }

    override fun onRefreshHeader() {
        onRefresh()
    }

    /**
     * Video playback is paused while the tab is hidden and resumed in onUserVisible.
     */
    override fun onUserInvisible() {
        videoAutoPlayHelper?.pause()
    }

    override fun onUserVisible() {
        showNewFeedCount()
        videoAutoPlayHelper?.resume()

        // A logged-out user gets the login prompt and no feed request is made.
        if (JApplication.getInstance().currentUserCache.isLogin) {
            requireView().findViewById<RelativeLayout>(R.id.rlLogin)?.visibility = View.GONE
            // Loads only while the list is empty, so coming back to the tab keeps the feeds
            // already shown instead of reloading them.
            if (feedsList.isEmpty() || feedsList.size == 0) {
                requireView().findViewById<HHZLoadingView>(R.id.loadingView)?.showLoading()
                feedsViewModel?.loadFirstPage(refresh)
                // Only the first load request goes out with the initial value; every later request
                // sends "1".
                refresh = "1"
            }
        } else {
            requireView().findViewById<RelativeLayout>(R.id.rlLogin)?.visibility = View.VISIBLE
        }
    }

    override fun getFragmentLayout(): Int {
        return 2131558880
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViewEvent()
    }

    private fun setViewEvent() {}

    @SuppressLint("CheckResult")
    fun publishSinglePhoto(backgroundPublishInfo: BackgroundPublishInfo) {
        // The list is scrolled to the top before the pending publish item is added to the adapter.
        linearLayoutManager?.scrollToPositionWithOffset(0, 0)
        bgPublishList.add(backgroundPublishInfo)
        uploadList.addAll(backgroundPublishInfo.uploadNotePicInfos)
        // The host gets the combined count of pending photo and video publishes, not just this
        // photo.
        onNewestFeedIdRefreshListener?.onBackgroundPublishCountChange(bgPublishList.size + bgPublishVideoList.size)
        feedsAdapter.addBackgroundPublish(backgroundPublishInfo)
        //上传照片
        uploadPicViewModel?.uploadPics(backgroundPublishInfo.photoInfo, backgroundPublishInfo.uploadNotePicInfos)
    }

    @SuppressLint("CheckResult")
    fun publishVideo(backgroundPublishVideoInfo: BackgroundPublishVideoInfo) {
        linearLayoutManager?.scrollToPositionWithOffset(0, 0)
        bgPublishVideoList.add(backgroundPublishVideoInfo)
        // Same combined count as in publishSinglePhoto, so the two publish paths report one shared
        // total.
        onNewestFeedIdRefreshListener?.onBackgroundPublishCountChange(bgPublishList.size + bgPublishVideoList.size)
        feedsAdapter.addBackgroundPublishVideo(backgroundPublishVideoInfo)
        //上传视频
        uploadPicViewModel?.uploadVideo(backgroundPublishVideoInfo.video.path)
    }

    /**
     * Callbacks to the host about the newest feed id and the number of pending background
     * publishes.
     */
    interface NewestFeedIdRefreshListener {
        fun onFeedIdRefresh()
        fun onBackgroundPublishCountChange(backPublishCount: Int)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The count is shown at once; a later refresh sets it back to zero and hides it.
     */
    fun setNewFeedCount(newFeedCount: Int) {
        this.newFeedCount = newFeedCount
        showNewFeedCount()
    }

    companion object Factory {

        fun newInstance(): NewFeedFragment1 {
            return NewFeedFragment1()
        }
    }
}
