package com.lorroro.m.ui.homepage.home.feed

import com.lorroro.m.analysis.ServiceLocator

import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.widget.TextView

import cn.jzvd.h_2
import com.entity.BackgroundPublishVideoInfo
import com.entity.BannerArticle
import com.entity.BannerGuide
import com.entity.BlankInfo
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.PhotoListInfo
import com.lorroro.m.R
import com.lorroro.m.base.BaseLazyFragment1
import com.lorroro.m.analysis.AnalyticsService
import com.lorroro.m.router.RouterHelper
import com.lorroro.m.ui.homepage.home.research.ResearchViewAdapter1.ResearchItemListener
import com.lorroro.m.ui.publish.note.PublishNoteViewModel
import com.lorroro.m.ui.publish.video.file.VideoAutoPlayHelper
import com.lorroro.m.ui.viewHolder.feed.NewFeedsTagViewHolder
import com.lorroro.m.ui.viewModel.RecommendTopicViewModel
import com.lorroro.m.ui.viewModel.DeleteViewModel
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.OnBoardingViewModel
import com.lorroro.m.ui.viewModel.UploadPicViewModel
import com.lorroro.m.ui.viewModel.RecommendUserViewModel
import com.lorroro.m.ui.viewModel.FeedsViewModel
import com.lorroro.m.ui.viewModel.UserOperationViewModel
import com.lorroro.m.ui.viewModel.IdeaBookViewModel
import com.lorroro.m.ui.viewModel.ImageDetailViewModel
import com.lorroro.m.utils.AttentionHelper
import com.lorroro.m.utils.AttentionUtils
import com.lorroro.m.utils.LoadNoteListTagHelper
import com.lorroro.m.utils.DialogUtils
import com.lorroro.m.utils.EditMyNoteHelper
import com.lorroro.m.utils.PublishNoteTask
import com.lorroro.m.widget.HHZLoadingView
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.lorroro.m.widget.LoadMorePageHelper

/**
 * Feed list fragment that wires the follow, favorite and tag-selection click handlers, along with
 * background video publish callbacks, to their view models.
 */
class NewFeedFragment1 : BaseLazyFragment1(), ResearchItemListener {

    companion object {

        fun newInstance(): NewFeedFragment1 {
            return NewFeedFragment1()
        }
    }

    /**
     * Notified about background publishing and refreshed newest feed ids.
     */
    interface NewestFeedIdRefreshListener {
        fun onBackgroundPublishCountChange(count: Int)

        fun onFeedIdRefresh()
    }

    lateinit var feedsAdapter: NewFeedsAdapter
    private lateinit var linearLayoutManager: WrapContentLinearLayoutManager

    private lateinit var deleteViewModel: DeleteViewModel

    private lateinit var recommendTopicViewModel: RecommendTopicViewModel

    private lateinit var behaviorViewModel: BehaviorViewModel
    private lateinit var userOperationViewModel: UserOperationViewModel
    private lateinit var editMyNoteHelper: EditMyNoteHelper
    
    private lateinit var recommendUserViewModel: RecommendUserViewModel

    private lateinit var imageDetailViewModel: ImageDetailViewModel

    private lateinit var uploadPicViewModel: UploadPicViewModel
    private lateinit var ideaBookViewModel: IdeaBookViewModel

    private lateinit var publishNoteViewModel: PublishNoteViewModel


    private lateinit var onBoardingViewModel: OnBoardingViewModel

    private var fromAnalysisInfo: FromAnalysisInfo? = null

    private lateinit var feedsViewModel: FeedsViewModel
    /**
     * Indices here are adapter positions minus feedsAdapter.headerCount.
     */
    private val feedsList = ArrayList<ContentInfo>()
    private var startId = ""
    private var newFeedCount: Int = 0
    private var isRefreshing: Boolean = false
    private var isV19Test = false

    private lateinit var videoAutoPlayHelper: VideoAutoPlayHelper
    private val videoStateListener = object : VideoAutoPlayHelper.VideoStateListener {
        override fun setVideoState(position: Int, videoStateInfo: h_2) {
            // Adapter positions are shifted by the header rows, so position minus headerCount
            // gives the feedsList index; with one header, position 3 maps to feedsList[2]. Only
            // positions below contentItemCount are written.
            if (position < feedsAdapter.contentItemCount) {
                // The state is stored on the item's video info rather than on the view, so it
                // stays with the data item.
                feedsList[position - feedsAdapter.headerCount].photo?.photo_info?.video_info?.let { it.videoStatus.j = videoStateInfo }
            }
        }

        override fun getVideoState(position: Int): h_2? {
            return feedsList[position - feedsAdapter.headerCount].photo?.photo_info?.video_info?.let { it.videoStatus.j }
        }
    }

    private lateinit var loadMorePageHelper: LoadMorePageHelper<String?>

    private lateinit var loadNoteListTagHelper: LoadNoteListTagHelper

    var onNewestFeedIdRefreshListener: NewestFeedIdRefreshListener? = null

    private var refresh = "0"

    /**
     * Entries are matched to publish callbacks by their video_id.
     */
    private val bgPublishVideoList = ArrayList<BackgroundPublishVideoInfo>()


    /**
     * 点击添加关注
     */
    private val addAttentionClickListener = View.OnClickListener { view ->
        getParamsTag(view)
        (view.getTag(R.id.feed_uinfo) as HZUserInfo?)?.let { userInfo ->
            val type = view.getTag(R.id.tag_src_from_p) as String? ?: ""
            val from = view.getTag(R.id.tag_src_from) as String? ?: ""
            if (view.getTag(R.id.feed_alpha) != null) {
                // This changes the shared fromAnalysisInfo, so the later follow or unfollow call
                // in this click carries follow = 0.
                fromAnalysisInfo!!.act_params.put("follow", "0")
            }
            if (AttentionUtils.isVerify(userInfo)) {
                if (!RouterHelper.isLogin()) {
                    AttentionHelper(this@NewFeedFragment1.view!!.findViewById<HHZLoadingView>(R.id.loadingView).context, userInfo, object : AttentionHelper.FollowRequestCallback {
                        override fun onRequestStart() {
                            this@NewFeedFragment1.view!!.findViewById<HHZLoadingView>(R.id.loadingView).loadingComplete()
                        }

                        override fun onRequestSuccess() {
                            this@NewFeedFragment1.view!!.findViewById<HHZLoadingView>(R.id.loadingView).showLoading()
                        }

                        override fun onRequestFailed(failed: String) {
                            this@NewFeedFragment1.view!!.findViewById<HHZLoadingView>(R.id.loadingView).loadingComplete()
                        }

                    }).start()
                }
            } else if (AttentionUtils.isFollowing(userInfo)) {
                // A tag_isFrom of 1 suppresses the unfollow confirmation entirely; a missing tag
                // or any other value shows the dialog.
                if (view.getTag(R.id.tag_isFrom) == null || view.getTag(R.id.tag_isFrom) as Int != 1) {
                    val contentView = View.inflate(view.context, R.layout.dialog_border_style1, null)
                    val dialog = DialogUtils.createDialog(view.context, contentView)
                    val confirm: TextView = dialog.findViewById(R.id.confirm)
                    val cancel: TextView = dialog.findViewById(R.id.cancel)
                    confirm.setOnClickListener {
                        dialog.cancel()
                        // The dialog is closed before the unfollow request, so a second tap on
                        // confirm cannot reach this handler again.
                        userOperationViewModel.unfollow(userInfo.uid, fromAnalysisInfo)
                    }
                    cancel.setOnClickListener { dialog.cancel() }
                    dialog.show()
                }
            } else {
                if (isV19Test) {
                    // This branch ignores the shared fromAnalysisInfo and sends a fresh one with
                    // only act_from set.
                    val fromAnalysisInfo = FromAnalysisInfo()
                    fromAnalysisInfo.act_from = "feedNewer"
                    userOperationViewModel.follow(userInfo.uid, fromAnalysisInfo)

                } else {

                    if (view.getTag(R.id.tag_optimal_user) != null) {
                        val fromAnalysisInfo = FromAnalysisInfo()
                        fromAnalysisInfo.act_from = "Suggest_Feed"
                        // Suggested users pass their suggestsign along so the follow can be linked
                        // to the suggestion.
                        fromAnalysisInfo.suggestsign = userInfo.suggestsign
                        userOperationViewModel.follow(userInfo.uid, fromAnalysisInfo)
                    } else {
                        userOperationViewModel.follow(userInfo.uid, fromAnalysisInfo)
                    }
                }
                // Tracked for every new follow, whichever branch built the analysis info; missing
                // source tags are sent as empty strings.
                ServiceLocator.getService(AnalyticsService::class.java).trackFollowEvent("feed_follow", userInfo.uid, "user", type, from)
            }
        }
    }

    private val collectToIdeaBookListClickListener = View.OnClickListener {
        getParamsTag(it)
        (it.getTag(R.id.feed_uinfo)).let { obj ->
            if (obj is PhotoListInfo) {
                obj.photo_info?.let { p ->
                    if (p.is_favorited == 0) {
                        behaviorViewModel.favorite(p.id, fromAnalysisInfo)
                        ServiceLocator.getService(AnalyticsService::class.java).trackFavoriteEvent("feed_favorite", p.id, "note")
                    } else {
                        behaviorViewModel.unfavorite(p.id, fromAnalysisInfo)
                    }
                }
            } else if (obj is BannerArticle) {
                obj.article_info?.let { a ->
                    if (a.is_favorited == 0) {
                        ServiceLocator.getService(AnalyticsService::class.java).trackFavoriteEvent("feed_favorite", a.aid, "article")
                        behaviorViewModel?.favorite("2", a.aid, fromAnalysisInfo)
                    } else {
                        behaviorViewModel?.unfavorite("2", a.aid, fromAnalysisInfo)
                    }
                }
            } else if (obj is BlankInfo) {
                obj.blank_info?.let { b ->
                    if (b.is_favorited == 0) {
                        ServiceLocator.getService(AnalyticsService::class.java).trackFavoriteEvent("feed_favorite", b.bid, "blank")
                        behaviorViewModel?.favorite("5", b.bid, fromAnalysisInfo)
                    } else {
                        behaviorViewModel?.unfavorite("5", b.bid, fromAnalysisInfo)
                    }
                }
            } else if (obj is BannerGuide) {
                obj.guide_info?.let { g ->
                    if (g.is_favorited == 0) {
                        ServiceLocator.getService(AnalyticsService::class.java).trackFavoriteEvent("feed_favorite", g.id, "guide")
                        behaviorViewModel?.favorite("3", g.id, fromAnalysisInfo)
                    } else {
                        behaviorViewModel?.unfavorite("3", g.id, fromAnalysisInfo)
                    }
                }
            }

        }
    }
    private val publishPassListener = object : PublishNoteTask.PublishPassCallback {

        override fun onVideoPassed(videoId: String) {
            // Every entry whose video_id matches is notified; there is no early exit here.
            for (i in 0 until bgPublishVideoList.size) {
                val info = bgPublishVideoList[i]
                info.photoInfo.video_info?.let { videoInfo ->
                    if (TextUtils.equals(videoInfo.video_id, videoId)) {
                        publishNoteViewModel.onVideoPassed(info.photoInfo, videoId)
                    }
                }
            }
        }

        override fun onVideoPublished(videoId: String, status: Int) {
            for (i in 0 until bgPublishVideoList.size) {
                val info = bgPublishVideoList[i]
                info.photoInfo.video_info?.let { videoInfo ->
                    if (TextUtils.equals(videoInfo.video_id, videoId)) {
                        // Publishing stops at the first match, so only one entry is removed from
                        // the adapter and reported as published.
                        feedsAdapter.removeItem(info)
                        publishNoteViewModel.onVideoPublished(info.photoInfo, info.video)
                        return
                    }
                }
            }
        }
    }

    private val tagList = ArrayList<String>()

    // Toggles the selection of a feed tag and keeps the selected tags in tagList
    private val feedsTagClickListener = View.OnClickListener {
        // tagInfo.index is an adapter position, while tagInfo.position indexes into the item's
        // tag_list_holder.
        val tagInfo = it.getTag(R.id.feed_uinfo) as NewFeedsTagViewHolder.TagInfo?
        tagInfo?.let { tagInfo ->
            if (feedsList[tagInfo.index - feedsAdapter.headerCount].tag_list_holder != null) {
                val index = tagInfo.index - feedsAdapter.headerCount
                val tag = feedsList[index].tag_list_holder[tagInfo.position]
                // Each holder entry pairs a tag name with its selected flag; tagList mirrors the
                // names whose flag is true.
                val selected = tag.second as Boolean
                if (selected) {
                    tagList.remove(tag.first)
                } else {
                    tagList.add(tag.first as String)
                }
                val tagHolder = feedsList[index].tag_list_holder
                // android.util.Pair fields are final, so the toggled state is stored by replacing
                // the whole pair.
                tagHolder[tagInfo.position] = Pair(tag.first as String, !selected)
                // The adapter position is notified here, not the feedsList index.
                feedsAdapter.notifyItemChanged(tagInfo.index)
            }
        }
    }
    
    private val tagConfirmListener = View.OnClickListener {
        val index = it.getTag(R.id.tv_tag_confirm) as Int
        // Nothing is submitted while no tag is selected; an empty tagList leaves the confirm tap
        // without effect.
        if (tagList.size >= 1) {
            onBoardingViewModel.submitTags(tagList, index)
        }
    }

}
