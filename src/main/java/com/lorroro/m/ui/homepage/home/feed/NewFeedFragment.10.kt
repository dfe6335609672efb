package com.lorroro.m.ui.homepage.home.feed

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.PhotoInfo
import com.entity.PicEntity
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.lorroro.account.api.isLoggedIn
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseLazyFragment
import com.lorroro.app.cache.CountCache
import com.lorroro.m.databinding.FragmentFeedNew1Binding
import com.lorroro.m.databinding.SkeletonFragmentHomeFeedBinding
import com.lorroro.m.entity.BackgroundPublishInfo
import com.lorroro.m.entity.BackgroundPublishVideoInfo
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.sqLite.entity.Document
import com.lorroro.m.ui.homepage.home.feed.adapter.FeedRecommendUserViewHolder
import com.lorroro.m.ui.homepage.home.feed.adapter.NewFeedsAdapter
import com.lorroro.m.ui.homepage.home.research.ResearchViewAdapter1
import com.lorroro.m.ui.publish.video.util.VideoAutoPlayHelper
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.EditMyNoteHelper
import com.lorroro.mobile.utils.VisiblePhotoTracker
import com.lorroro.m.utils.action.CommentActions
import com.lorroro.m.widget.HhzLoadMorePageHelper
import com.lorroro.multimedia2.entity.LocalMedia

class NewFeedFragment : BaseLazyFragment<FragmentFeedNew1Binding>(), ResearchViewAdapter1.ResearchRefreshListener {

    private var feedsAdapter: NewFeedsAdapter? = null
    private var linearLayoutManager: WrapContentLinearLayoutManager? = null

    private var fromAnalysisInfo: FromAnalysisInfo? = null

    private var mHasInit: Boolean = false
    private var isRefreshing: Boolean = false

    private var newFeedCount = 0

    private var loadNoteListTagHelper: VisiblePhotoTracker? = null
    private var editMyNoteHelper: EditMyNoteHelper? = null

    private var loadMorePageHelper: HhzLoadMorePageHelper<String>? = null

    private var skeletonScreen: SkeletonFragmentHomeFeedBinding? = null

    private var videoAutoPlayHelper: VideoAutoPlayHelper? = null

    private lateinit var bgPublishList: ArrayList<BackgroundPublishInfo>
    private lateinit var uploadList: ArrayList<PicEntity>
    private lateinit var bgPublishVideoList: ArrayList<BackgroundPublishVideoInfo>
    private lateinit var feedsList: ArrayList<ContentInfo>
    private lateinit var startId: String
    private lateinit var refresh: String

    private val videoStateListener: FeedVideoStateListener
    private val feedsTagClickListener: FeedTagClickListener
    private val tagConfirmListener: View.OnClickListener

    private lateinit var addAttentionClickListener: View.OnClickListener
    private lateinit var collectToIdeaBookListClickListener: View.OnClickListener
    private lateinit var likePhotoClickListener: View.OnClickListener
    private lateinit var openPhotoDetailClickListener: View.OnClickListener
    private lateinit var openArticleDetailClickListener: View.OnClickListener
    private lateinit var openMiddlePageListener: View.OnClickListener
    private lateinit var openCommentDetailClickListener: View.OnClickListener
    private lateinit var onMoreClickListener: View.OnClickListener
    private lateinit var userClickListener: View.OnClickListener
    private lateinit var pushQuestionClickListener: View.OnClickListener
    private lateinit var openRecUserListener: View.OnClickListener
    private lateinit var openSignetDesClickListener: View.OnClickListener
    private lateinit var openSignetDetailClickListener: View.OnClickListener
    private lateinit var openTalkDetailClickListener: View.OnClickListener
    private lateinit var openMockLinkListener: View.OnClickListener
    private lateinit var seeMoreTextListener: View.OnClickListener
    private lateinit var shareClickListener: View.OnClickListener
    private lateinit var closeAdListener: View.OnClickListener
    private lateinit var rollingMoreListener: View.OnClickListener
    private lateinit var rollingItemClickListener: View.OnClickListener
    private lateinit var liveClickListener: View.OnClickListener
    private lateinit var onCheckWikiListener: View.OnClickListener
    private lateinit var onStoreClickListener: View.OnClickListener
    private lateinit var onClickIdeaBookItemListener: View.OnClickListener
    private lateinit var onClickCloseIdeaBookItemListener: View.OnClickListener

    private val onBackPublishClickListener: BackPublishClickListener

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * All list views, helpers and the adapter are built here on first visibility, not in
     * onViewCreated. Code that uses them must run after this or go through the null-safe calls.
     */
    override fun onFirstUserVisible() {
        skeletonScreen?.shimmer?.startShimmer()
        val activity = requireActivity()
        EventTracker.trackPageView(activity, this, "feed", null, "")
        linearLayoutManager = WrapContentLinearLayoutManager(this.activity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        viewBinding.rvFeeds.layoutManager = linearLayoutManager
        //视频播放控制
        videoAutoPlayHelper = VideoAutoPlayHelper().apply {
            // The video auto-play target line sits 50dp above mid-screen. For example, a 2400px
            // screen with 50dp = 150px gives 1200 - 150 = 1050px.
            setTargetLocation(DisplayUtils.getScreenHeight() / 2 - DisplayUtils.dipToPxSystem(50f))
        }

        videoAutoPlayHelper?.attachRecyclerView(viewBinding.rvFeeds, videoStateListener)
        feedsAdapter = NewFeedsAdapter(
            context,
            feedsList,
            userClickListener,
            addAttentionClickListener,
            likePhotoClickListener,
            collectToIdeaBookListClickListener,
            openCommentDetailClickListener,
            CommentActions.commentClickListener(fromAnalysisInfo, "feed", false),
            shareClickListener,
            openPhotoDetailClickListener,
            openArticleDetailClickListener,
            openTalkDetailClickListener,
            openSignetDetailClickListener,
            openSignetDesClickListener,
            openMockLinkListener,
            openRecUserListener,
            pushQuestionClickListener,
            closeAdListener,
            seeMoreTextListener,
            openMiddlePageListener,
            feedsTagClickListener,
            tagConfirmListener,
            onMoreClickListener,
            onCheckWikiListener,
            onStoreClickListener,
            onClickIdeaBookItemListener,
            onClickCloseIdeaBookItemListener,
            rollingMoreListener,
            rollingItemClickListener,
            liveClickListener,
            fromAnalysisInfo
        )
        viewBinding.rvFeeds.adapter = feedsAdapter
        feedsAdapter?.setBackPublishClickListener(onBackPublishClickListener)
        feedsAdapter?.setRecommendUserClickListener(object : FeedRecommendUserViewHolder.OnRecommendUserClickListener {
            override fun onAvatarClick(uid: String) {
                RouteNavigator.openUserCenterWithParams(uid, "feed", null, null, fromAnalysisInfo)
            }

            override fun onMoreClick() {
                ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickPageEvent("feed", "refresh")
                RouteNavigator.openRecommendUsers("feed", true, null, "")
            }

            override fun onFollowClick(uid: String, type: Int, statSign: String) {
                // Type 1 asks for confirmation in a bottom dialog: tv_one unfollows, tv_two only
                // closes. Any other type follows at once.
                if (type == 1) {
                    val view = View.inflate(context, R.layout.dialog_fonfirm_title, null)
                    val dialog = DialogUtil.showBottomDialog(context, view)
                    val tv_one = dialog.findViewById<TextView>(R.id.tv_one)
                    val tv_two = dialog.findViewById<TextView>(R.id.tv_two)
                    tv_one.setOnClickListener {
                        dialog.cancel()
                        // apply changes the shared fromAnalysisInfo in place, so this statSign
                        // stays on it for later events. If fromAnalysisInfo is null, null is
                        // passed.
                        userOperationViewModel.unFollowPhotoUser(uid, fromAnalysisInfo?.apply {
                            this.statSign = statSign
                        })
                    }
                    tv_two.setOnClickListener { dialog.cancel() }
                    dialog.show()
                } else {
                    userOperationViewModel.followPhotoUser(uid, fromAnalysisInfo?.apply {
                        this.statSign = statSign
                    })
                }
            }
        })
        // Load-more pages go through loadFeeds(refresh, cursor). The helper's own starting cursor
        // is "", and the real starting point comes from updateLoadState below.
        loadMorePageHelper = HhzLoadMorePageHelper<String>({ feedsViewModel.loadFeeds(refresh, it) }, "")
            .apply { addScrollListener(viewBinding.rvFeeds) }
        // startId is lateinit, so it must already hold a value when this line runs. Otherwise
        // reading it throws.
        loadMorePageHelper?.updateLoadState(0, startId)

        viewBinding.tvNewFeedCount.setOnClickListener {
            // Tapping the new-feed banner jumps to the top and hides the banner. newFeedCount
            // stays as it is here.
            viewBinding.rvFeeds.scrollToPosition(0)
            viewBinding.tvNewFeedCount.visibility = View.GONE
        }
        viewBinding.rvFeeds.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                // Posted on every scroll event. The back-to-top button for the feed tab shows once
                // the first visible item is at or past the threshold.
                homepageViewModel.backToTopVisible().postValue(
                    Pair(AppConstants.FEED_TAB, firstVisibleItemPosition >= AppConstants.BACK_TOP_THRESHOLD)
                )
            }
        })
        // The tracker and the adapter share the same feedsList instance.
        loadNoteListTagHelper = VisiblePhotoTracker(
            viewBinding.rvFeeds,
            linearLayoutManager,
            feedsAdapter,
            feedsList,
            imageDetailViewModel
        )
        editMyNoteHelper = EditMyNoteHelper(deleteViewModel)
        onUserVisible()
        // Set last, after onUserVisible. Until then onRefresh returns early, because the layout
        // manager and load-more helper do not exist yet.
        mHasInit = true
    }

    override fun onRefresh() {
        // A refresh before first visibility is dropped, not queued.
        if (!mHasInit) {
            return
        }
        // Cached primary counts are cleared so the reloaded first page does not reuse stale
        // counts.
        CountCache.getInstance().primaryCounts.clear()
        linearLayoutManager?.scrollToPositionWithOffset(0, 0)
        isRefreshing = true
        // Resetting startId to "" together with loadMorePageHelper.reset() restarts paging from
        // the first page.
        startId = ""
        feedsViewModel.loadFeeds(refresh)
        newFeedCount = 0
        viewBinding.tvNewFeedCount.visibility = View.GONE
        loadMorePageHelper?.reset()
    }

    override fun onRefreshHeader(refreshNow: Boolean) {
        if (refreshNow) {
            onRefresh()
        } else {
            linearLayoutManager?.scrollToPositionWithOffset(0, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        // act_from is set back to "Feed" on every resume.
        fromAnalysisInfo?.act_from = "Feed"
    }

    override fun onUserInvisible() {
        videoAutoPlayHelper?.pausePlayback()
    }

    override fun onUserVisible() {
        videoAutoPlayHelper?.resumePlayback()

        if(isLoggedIn()){
            viewBinding.rlLogin.visibility = View.GONE
            // Feeds load here only when logged in and the list is empty. A non-empty list is kept
            // as is when the tab becomes visible again.
            if (feedsList.isEmpty() || feedsList.size == 0) {
                feedsViewModel.loadFeeds(refresh)
                // refresh is set to "1" only after the first call. The first load uses the earlier
                // value, and every later load, refresh or page sends "1".
                refresh = "1"
            }
        }else{
            viewBinding.rlLogin.visibility = View.VISIBLE
        }




    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.ivLogin).setOnClickListener {
            RouteNavigator.openLoginV1Activity()
        }
        // fromAnalysisInfo is created before the view models are bound, and the adapter and
        // listeners built later get this same instance.
        fromAnalysisInfo = FromAnalysisInfo()
        fromAnalysisInfo?.act_from = "Feed"
        bindViewModel()
        bindViewModelNew()
    }

    @SuppressLint("CheckResult")
    fun publishSinglePhoto(backgroundPublishInfo: BackgroundPublishInfo) {
        linearLayoutManager?.scrollToPositionWithOffset(0, 0)
        // The list is appended before the count is published, so the count includes this publish.
        bgPublishList.add(backgroundPublishInfo)
        // uploadList holds only the pictures of the latest photo publish. Earlier entries are
        // replaced.
        uploadList.clear()
        uploadList.addAll(backgroundPublishInfo.uploadNotePicInfos)
        // Setting value directly must happen on the main thread. The video path uses postValue
        // instead.
        homepageViewModel.publishingCount().value = bgPublishList.size + bgPublishVideoList.size
        feedsAdapter?.addPhotoPublish(backgroundPublishInfo)
        upload(backgroundPublishInfo)
    }

    @SuppressLint("CheckResult")
    fun publishVideo(backgroundPublishVideoInfo: BackgroundPublishVideoInfo) {
        linearLayoutManager?.scrollToPositionWithOffset(0, 0)
        bgPublishVideoList.add(backgroundPublishVideoInfo)
        homepageViewModel.publishingCount().postValue(bgPublishList.size + bgPublishVideoList.size)
        feedsAdapter?.addVideoPublish(backgroundPublishVideoInfo)
        uploadVideo(backgroundPublishVideoInfo)
    }

    fun savePhotoDraft(photoInfo: PhotoInfo, list: ArrayList<PicEntity>, document: Document?){
        // An existing draft document is updated in place. With none, a new draft is saved.
        if(document!=null){
            publishNoteViewModel.updatePhotoDraft(document, photoInfo, list, 0)
        }else{
            publishNoteViewModel.savePhotoDraft(photoInfo, list, 0)
        }
    }

    fun saveVideoDraft(photoInfo: PhotoInfo, mediaData: LocalMedia,document: Document?) {
        if(document!=null){
            publishNoteViewModel.updateVideoDraft(document, photoInfo, mediaData, 0)
        }else{
            publishNoteViewModel.saveVideoDraft(photoInfo, mediaData, 0)
        }

    }

    fun setOnStoreClickListener(onStoreClickListener: View.OnClickListener) {
        this.onStoreClickListener = onStoreClickListener
    }

    fun upload(backgroundPublishInfo: BackgroundPublishInfo) {
        uploadViewModel.uploadNotePics(backgroundPublishInfo.photoInfo, backgroundPublishInfo.uploadNotePicInfos)
    }

    fun uploadVideo(backgroundPublishVideoInfo: BackgroundPublishVideoInfo) {
        // The whole background video list is submitted, not only the given item, so earlier
        // entries still in the list go too.
        uploadViewModel.submitBackgroundVideo(backgroundPublishVideoInfo.photoInfo, bgPublishVideoList)
    }

    companion object Factory {
        fun newInstance() = NewFeedFragment()
    }

}
