/*
 * Shows a home feed in a RecyclerView inside a fragment that is set up when first shown. onCreate
 * builds the shared FromAnalysisInfo and subscribes to every view-model result stream.
 * onFirstUserVisible builds the layout manager, video autoplay, NewFeedsAdapter and paging helper,
 * and onUserVisible starts the first load once a user is logged in. Item clicks reach listeners
 * handed to the adapter; these read view tags, refill fromAnalysisInfo and call view models or
 * routers. Results return on the main thread, edit feedsList in place and notify the adapter at
 * list index plus header count.
 */
package com.lorroro.m.ui.homepage.home.feed


import com.lorroro.m.analysis.ServiceLocator
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.widget.TextView
import cn.jzvd.VideoStateInfo
import com.lorroro.m.entity.BackgroundPublishVideoInfo
import com.entity.BannerArticle
import com.entity.BannerGuide
import com.entity.BlankInfo
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.PhotoListInfo
import com.lorroro.m.R
import com.lorroro.m.base.BaseLazyFragment
import com.lorroro.m.databinding.FragmentFeedNew1Binding
import com.lorroro.m.ui.homepage.home.feed.adapter.NewFeedsAdapter
import com.lorroro.m.analysis.AnalyticsService
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.publish.note.NotePublishPresenter
import com.lorroro.m.ui.publish.video.util.VideoAutoPlayHelper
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
import com.lorroro.m.im.helper.IMTalkHelper
import com.lorroro.mobile.utils.FollowUtils
import com.entity.IMUserCheckInfo
import com.lorroro.mobile.utils.VisiblePhotoTracker
import com.lorroro.m.utils.DialogUtils
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.EditMyNoteHelper
import com.lorroro.mobile.utils.PublishVideoHelper
import com.lorroro.m.widget.HHZLoadingView
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.lorroro.m.widget.HhzLoadMorePageHelper
import com.entity.FeedMockInfo
import com.entity.FeedSignetInfo
import com.lorroro.m.analysis.PageTracker
import com.lorroro.m.ui.common.listener.OnLikePhotoListener
import com.lorroro.m.ui.homepage.home.research.ResearchViewAdapter1
import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import com.entity.FeedSurvey
import com.entity.PhotoInfo
import com.entity.QuestionInfoBean
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.lorroro.m.analysis.ActionTracker
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.ui.homepage.home.feedRecommend.DislikeContentDialog
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.entity.BackgroundPublishInfo
import com.entity.ItemBannerInfo
import com.entity.MallGoodsInfo
import com.entity.PicEntity
import com.entity.ShareInfoWithAna
import com.lorroro.m.analysis.SensorsTracker
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.annimon.stream.Stream
import com.entity.Feed
import com.lorroro.lib.web.ApiModel
import java.util.ArrayList
import com.lorroro.m.utils.ToastUtil
import com.lorroro.mobile.utils.ErrorUtils
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LiveData
import com.entity.ApiList
import com.entity.Badge
import com.entity.NoteTagInfo
import com.entity.RecoomendTopic
import com.entity.RelationShipInfo
import com.lorroro.m.entity.UploadImgInfo
import com.entity.VideoInfo
import com.utils.LogUtil
import com.lorroro.app.cache.AppConfigCache
import com.lorroro.m.cache.FeedFollowUserCache
import com.lorroro.m.net.retrofit.HttpInit
import com.lorroro.m.sqLite.entity.Document
import com.lorroro.m.ui.publish.video.util.VideoDraftUtil
import com.lorroro.mobile.utils.AtUserHelper
import com.lorroro.mobile.utils.PublishShareSubscriber
import com.lorroro.m.router.Router
import com.lorroro.m.utils.SafeConsumer
import com.lorroro.m.widget.recyclerview.BetterRecyclerView
import com.umeng.analytics.MobclickAgent
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import cn.jzvd.JZUtils
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import butterknife.OnClick
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorroro.m.app.JApplication

/**
 * The adapter counts its header rows in every position it hands out. So each lookup into feedsList
 * subtracts feedsAdapter.headerCount, and each notify adds it back; a change that forgets either
 * side lands on the wrong row. Both refresh overrides, onRefresh and onRefreshHeader, end in
 * onRefresh.
 */
class NewFeedFragment1 : BaseLazyFragment<FragmentFeedNew1Binding>(), ResearchViewAdapter1.ResearchRefreshListener {
    companion object {

        /**
         * Takes no arguments. All per-instance state, including the analysis info, is built later
         * in onCreate and onFirstUserVisible.
         */
        fun newInstance(): NewFeedFragment1 {
            return NewFeedFragment1()
        }
    }

    /**
     * Notified about background publishing and refreshed newest feed ids.
     */
    interface NewestFeedIdRefreshListener {
        /**
         * Receives bgPublishList.size + bgPublishVideoList.size after each add or removal of a
         * pending photo or video publish, so the count covers both kinds together.
         */
        fun onBackgroundPublishCountChange(count: Int)

        /**
         * Called from setFeedData and from the paged list subscriber, in both cases before the new
         * items are written into feedsList.
         */
        fun onFeedIdRefresh()
    }

    /**
     * Assigned only in onFirstUserVisible. Reading it earlier throws
     * UninitializedPropertyAccessException, and most result subscribers set up in bindViewModel
     * read it, so they rely on results arriving after the fragment was first shown.
     */
    lateinit var feedsAdapter: NewFeedsAdapter
    /**
     * Built in onFirstUserVisible and shared with VisiblePhotoTracker. onRefresh,
     * publishSinglePhoto and publishVideo use it to jump back to the top of the list.
     */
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

    /**
     * Built directly with the shared error subject in bindViewModel rather than through
     * ViewModelProvider, so it is not kept across configuration changes the way the other view
     * models are.
     */
    private lateinit var publishNoteViewModel: NotePublishPresenter


    private lateinit var onBoardingViewModel: OnBoardingViewModel

    /**
     * Created in onCreate with act_from "Feed" and handed to the adapter and to most routing
     * calls. The same object is reused for every click: getParamsTag clears and refills its
     * act_params first, and the !! uses rely on onCreate having run.
     */
    private var fromAnalysisInfo: FromAnalysisInfo? = null

    private lateinit var feedsViewModel: FeedsViewModel
    /**
     * The one list behind the adapter, passed by reference to NewFeedsAdapter and
     * VisiblePhotoTracker. Every insert, removal or edit here must be followed by a notify call on
     * the adapter, using the list index plus the header count.
     */
    private val feedsList = ArrayList<ContentInfo>()
    /**
     * Paging cursor for the feed. An empty string means the first page: setFeedData only rebuilds
     * the list while it is empty, onRefresh resets it, and the exception handler only reports a
     * load-more failure when it is non-empty.
     */
    private var startId = ""
    /**
     * Set from outside through setNewFeedCount and reset to 0 by onRefresh. showNewFeedCount shows
     * its banner only while the count is above 0.
     */
    private var newFeedCount: Int = 0
    /**
     * Set true when onRefresh starts a reload. It is set back to false when feed data arrives in
     * setFeedData, or when any of the error or exception streams fires.
     */
    private var isRefreshing: Boolean = false
    /**
     * Becomes true the first time addRecUserInfoList runs and is not reset here. While true,
     * follow clicks send a fresh FromAnalysisInfo with act_from "feedNewer" instead of the shared
     * one.
     */
    private var isV19Test = false

    /**
     * Created in onFirstUserVisible. onDestroy checks isInitialized before releasing it, because
     * the fragment may be destroyed without ever having been shown.
     */
    private lateinit var videoAutoPlayHelper: VideoAutoPlayHelper
    /**
     * Keeps each video's playback state on its feed item, so a row that is recycled and bound
     * again can resume where it stopped. Positions arrive as adapter positions and are turned into
     * list indexes by subtracting headerCount. For example, with one header row, position 3 reads
     * and writes feedsList[2]. Items without photo.photo_info.video_info store nothing and return
     * null.
     */
    private val videoStateListener = object : VideoAutoPlayHelper.VideoStateListener {
        override fun saveState(position: Int, videoStateInfo: VideoStateInfo) {
            if (position < feedsAdapter.getDataCount()) {
                feedsList[position - feedsAdapter.headerCount].photo?.photo_info?.video_info?.let { it.videoStatus.videoStateInfo = videoStateInfo }
            }
        }

        override fun getSavedState(position: Int): VideoStateInfo? {
            return feedsList[position - feedsAdapter.headerCount].photo?.photo_info?.video_info?.let { it.videoStatus.videoStateInfo }
        }
    }

    /**
     * Paging helper keyed by the String cursor. onLoadMore passes the current offset to
     * feedsViewModel.loadFeeds, and the paged result feeds back through updateLoadState with
     * is_over and the new startId.
     */
    private lateinit var loadMorePageHelper: HhzLoadMorePageHelper<String?>

    /**
     * Built in onFirstUserVisible over the same RecyclerView, layout manager, adapter and list.
     * setFeedData calls triggerScrollCheck after a first page so the rows already on screen are
     * checked without waiting for a scroll.
     */
    private lateinit var loadNoteListTagHelper: VisiblePhotoTracker

    var onNewestFeedIdRefreshListener: NewestFeedIdRefreshListener? = null

    /**
     * Flag passed to refreshFeeds. It is "0" for the first load started by onUserVisible and is
     * switched to "1" right after that call. So an empty first visit sends "0", and later
     * pull-to-refresh or error retries send "1".
     */
    private var refresh = "0"

    /**
     * Pending background video publishes. Entries are matched by video path for upload results and
     * failures, by video_id for check and save-failure results, and by photoInfo identity for save
     * success.
     */
    private val bgPublishVideoList = ArrayList<BackgroundPublishVideoInfo>()


    /**
     * 点击添加关注
     */
    private val addAttentionClickListener = View.OnClickListener { view ->
        getParamsTag(view)
        (view.getTag(R.id.feed_uinfo) as HZUserInfo?)?.let { userInfo ->
            val type = view.getTag(R.id.tag_src_from_p) as String? ?: ""
            // Type and from come from view tags and default to an empty string. They are used only
            // for the follow analytics event at the end of this listener.
            val from = view.getTag(R.id.tag_src_from) as String? ?: ""
            // getParamsTag has just cleared act_params, so this re-adds follow=0 for rows that
            // carry the feed_alpha tag.
            if (view.getTag(R.id.feed_alpha) != null) {
                fromAnalysisInfo!!.act_params.put("follow", "0")
            }
            // Three exclusive outcomes: a user who can be consulted opens an IM talk instead of a
            // follow, an already-followed user gets an unfollow confirmation, and anyone else is
            // followed right away.
            if (FollowUtils.canShowConsultWhenFollowing(userInfo)) {
                // The IM talk starts only when redirectIfNotLoggedIn returns false; otherwise the
                // click ends here.
                if (!RouteNavigator.redirectIfNotLoggedIn()) {
                    // Every callback of the talk helper drives the fragment's loading view.
                    // onStart shows it, and the jump, error and user-check-failure callbacks all
                    // hide it, so no outcome leaves the spinner running.
                    IMTalkHelper(this@NewFeedFragment1.view!!.findViewById<HHZLoadingView>(R.id.loadingView).context, userInfo, object : IMTalkHelper.IMTalkStatusListener {
                        override fun onJumped() {
                            this@NewFeedFragment1.view!!.findViewById<HHZLoadingView>(R.id.loadingView).loadingComplete()
                        }

                        override fun onStart() {
                            this@NewFeedFragment1.view!!.findViewById<HHZLoadingView>(R.id.loadingView).showLoading()
                        }

                        override fun onError(failed: String) {
                            this@NewFeedFragment1.view!!.findViewById<HHZLoadingView>(R.id.loadingView).loadingComplete()
                        }

                        override fun onUserCheckFailed(info: IMUserCheckInfo?) {
                            this@NewFeedFragment1.view!!.findViewById<HHZLoadingView>(R.id.loadingView).loadingComplete()
                        }

                    }).start()
                }
            } else if (FollowUtils.isFollowing(userInfo)) {
                // The unfollow dialog is skipped only when tag_isFrom holds the Int 1. A missing
                // tag or any other number shows the dialog.
                if (view.getTag(R.id.tag_isFrom) == null || view.getTag(R.id.tag_isFrom) as Int != 1) {
                    val contentView = View.inflate(view.context, R.layout.dialog_border_style1, null)
                    val dialog = DialogUtils.createDialog(view.context, contentView)
                    val confirm: TextView = dialog.findViewById(R.id.confirm)
                    val cancel: TextView = dialog.findViewById(R.id.cancel)
                    // The dialog is cancelled before the request is sent. The follow cache and the
                    // list are then updated later by the unFollowResult subscriber.
                    confirm.setOnClickListener {
                        dialog.cancel()
                        userOperationViewModel.unFollowPhotoUser(userInfo.uid, fromAnalysisInfo)
                    }
                    cancel.setOnClickListener { dialog.cancel() }
                    dialog.show()
                }
            } else {
                if (isV19Test) {
                    val fromAnalysisInfo = FromAnalysisInfo()
                    fromAnalysisInfo.act_from = "feedNewer"
                    userOperationViewModel.followPhotoUser(userInfo.uid, fromAnalysisInfo)

                } else {

                    // Rows tagged as suggested users send their own analysis info carrying the
                    // user's suggestsign, so the follow is attributed to the suggestion. Other
                    // rows reuse the shared info that getParamsTag just filled.
                    if (view.getTag(R.id.tag_optimal_user) != null) {
                        val fromAnalysisInfo = FromAnalysisInfo()
                        fromAnalysisInfo.act_from = "Suggest_Feed"
                        fromAnalysisInfo.suggestsign = userInfo.suggestsign
                        userOperationViewModel.followPhotoUser(userInfo.uid, fromAnalysisInfo)
                    } else {
                        userOperationViewModel.followPhotoUser(userInfo.uid, fromAnalysisInfo)
                    }
                }
                // Only the follow branch records this event. Consult clicks and unfollows send
                // nothing here.
                ServiceLocator.getService(AnalyticsService::class.java).trackFollowEvent("feed_follow", userInfo.uid, "user", type, from)
            }
        }
    }

    /**
     * The view's feed_uinfo tag decides which content is saved. is_favorited == 0 means it is not
     * saved yet, so the click saves it; any other value removes it. The code strings "1", "2", "5"
     * and "3" go to the view model as they stand. Photo saves come back through
     * favoritePhotoLiveData, and the other kinds through favouriteLiveData and behaviorFav.
     */
    private val collectToIdeaBookListClickListener = View.OnClickListener {
        getParamsTag(it)
        (it.getTag(R.id.feed_uinfo)).let { obj ->
            if (obj is PhotoListInfo) {
                obj.photo_info?.let { p ->
                    if (p.is_favorited == 0) {
                        behaviorViewModel.favoritePhoto(p.id, fromAnalysisInfo)
                        // Analytics are sent only when saving, never when removing a save.
                        ServiceLocator.getService(AnalyticsService::class.java).trackFavoriteEvent("feed_favorite", p.id, "note")
                    } else {
                        behaviorViewModel.disFavourite("1", p.id, fromAnalysisInfo)
                    }
                }
            } else if (obj is BannerArticle) {
                obj.article_info?.let { a ->
                    if (a.is_favorited == 0) {
                        ServiceLocator.getService(AnalyticsService::class.java).trackFavoriteEvent("feed_favorite", a.aid, "article")
                        behaviorViewModel?.favourite("2", a.aid, fromAnalysisInfo)
                    } else {
                        behaviorViewModel?.disFavourite("2", a.aid, fromAnalysisInfo)
                    }
                }
            } else if (obj is BlankInfo) {
                obj.blank_info?.let { b ->
                    if (b.is_favorited == 0) {
                        ServiceLocator.getService(AnalyticsService::class.java).trackFavoriteEvent("feed_favorite", b.bid, "blank")
                        behaviorViewModel?.favourite("5", b.bid, fromAnalysisInfo)
                    } else {
                        behaviorViewModel?.disFavourite("5", b.bid, fromAnalysisInfo)
                    }
                }
            } else if (obj is BannerGuide) {
                obj.guide_info?.let { g ->
                    if (g.is_favorited == 0) {
                        ServiceLocator.getService(AnalyticsService::class.java).trackFavoriteEvent("feed_favorite", g.id, "guide")
                        behaviorViewModel?.favourite("3", g.id, fromAnalysisInfo)
                    } else {
                        behaviorViewModel?.disFavourite("3", g.id, fromAnalysisInfo)
                    }
                }
            }

        }
    }
    /**
     * Given to each PublishVideoHelper, which reports back here after checking an uploaded video
     * by its id.
     */
    private val publishPassListener = object : PublishVideoHelper.PublishPassListener {

        // Saves a note for every pending video whose video_id matches. There is no break, so
        // duplicate ids would each be saved.
        override fun onPassed(videoId: String) {
            for (i in 0 until bgPublishVideoList.size) {
                val info = bgPublishVideoList[i]
                info.photoInfo.video_info?.let { videoInfo ->
                    if (TextUtils.equals(videoInfo.video_id, videoId)) {
                        publishNoteViewModel.saveNote(info.photoInfo, videoId)
                    }
                }
            }
        }

        // Removes the first pending video with the matching id from the adapter and the list,
        // reports the new count and saves it as a draft with status 0. The return is needed
        // because removeAt inside this index loop shifts the remaining entries; going on would
        // skip or run past them.
        override fun onPassResult(videoId: String, status: Int) {
            for (i in 0 until bgPublishVideoList.size) {
                val info = bgPublishVideoList[i]
                info.photoInfo.video_info?.let { videoInfo ->
                    if (TextUtils.equals(videoInfo.video_id, videoId)) {
                        feedsAdapter.removeVideoPublish(info)
                        bgPublishVideoList.removeAt(i)
                        onNewestFeedIdRefreshListener?.onBackgroundPublishCountChange(bgPublishList.size + bgPublishVideoList.size)
                        publishNoteViewModel.saveNewDraft(info.photoInfo, info.video, 0)
                        return
                    }
                }
            }
        }
    }

    /**
     * Tag strings the user has selected in a tag-picking item. initTagList clears it whenever it
     * prepares a type 1020 item, and tagConfirmListener sends it.
     */
    private val tagList = ArrayList<String>()

    // Toggles the selection of a feed tag and keeps the selected tags in tagList
    private val feedsTagClickListener = View.OnClickListener {
        val tagInfo = it.getTag(R.id.feed_uinfo) as NewFeedsTagViewHolder.TagItem?
        tagInfo?.let { tagInfo ->
            if (feedsList[tagInfo.index - feedsAdapter.headerCount].tag_list_holder != null) {
                val index = tagInfo.index - feedsAdapter.headerCount
                val tag = feedsList[index].tag_list_holder[tagInfo.position]
                // Each holder entry is a Pair of the tag text and a Boolean selected flag. The
                // flag decides whether the tag leaves or joins tagList.
                val selected = tag.second as Boolean
                if (selected) {
                    tagList.remove(tag.first)
                } else {
                    tagList.add(tag.first as String)
                }
                val tagHolder = feedsList[index].tag_list_holder
                // android.util.Pair is immutable, so the slot is replaced with a new pair carrying
                // the flipped flag. Then only that row is redrawn.
                tagHolder[tagInfo.position] = Pair(tag.first as String, !selected)
                feedsAdapter.notifyItemChanged(tagInfo.index)
            }
        }
    }
    
    /**
     * The tv_tag_confirm tag holds the item's adapter position. Nothing is sent while no tag is
     * selected. On a code 1 reply the feedRecommendTagResult subscriber removes that item and
     * shows a toast.
     */
    private val tagConfirmListener = View.OnClickListener {
        val index = it.getTag(R.id.tv_tag_confirm) as Int
        if (tagList.size >= 1) {
            onBoardingViewModel.setFeedRecommendTag(tagList, index)
        }
    }


    /**
     * Same two callbacks as NewestFeedIdRefreshListener. onAttach only looks for
     * NewestFeedIdRefreshListener, so an activity implementing only this interface receives no
     * calls from this fragment.
     */
    interface FeedStateListener {
        fun onBackgroundPublishCountChange(count: Int)

        fun onFeedIdRefresh()
    }

    /**
     * The trackTag class picks the content kind and its code for like or dislike. Notes use "1",
     * badges "7", articles "2", blanks "5", guides "3" and mock items "8". is_liked == 0 sends a
     * like and any other value a dislike. The reply updates the list through behaviorLike or
     * behaviorDislike, which find the item by id.
     */
    private val likePhotoClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            getParamsTag(v)

            val trackTag = v.getTag(R.id.trackTag)

            if (trackTag is PhotoListInfo) {
                val photoInfo = trackTag.photo_info

                if (photoInfo.is_liked == 0) {
                    //点赞
                    ServiceLocator.get(AnalyticsService::class.java).track("feed_like", photoInfo.id, "note")
                    behaviorViewModel?.like("1", photoInfo.id, "", fromAnalysisInfo)
                } else {
                    //取消点赞
                    behaviorViewModel?.dislike("1", photoInfo.id, "", fromAnalysisInfo)
                }
            } else if (trackTag is FeedSignetInfo) {
                val signetInfo = trackTag.signet_info
                if (signetInfo != null) {
                    if (signetInfo.is_liked == 0) {
                        //点赞
                        ServiceLocator.get(AnalyticsService::class.java).track("feed_like", signetInfo.id, "badge")
                        behaviorViewModel?.like("7", signetInfo.id, "", fromAnalysisInfo)
                    } else {
                        //取消点赞
                        behaviorViewModel?.dislike("7", signetInfo.id, "", fromAnalysisInfo)
                    }
                }
            } else if (trackTag is BannerArticle) {
                if (trackTag.article_info != null) {
                    if (trackTag.article_info.is_liked == 0) {
                        //点赞
                        ServiceLocator.get(AnalyticsService::class.java).track("feed_like", trackTag.article_info.aid, "article")
                        behaviorViewModel?.like("2", trackTag.article_info.aid, "", fromAnalysisInfo)
                    } else {
                        //取消点赞
                        behaviorViewModel?.dislike("2", trackTag.article_info.aid, "", fromAnalysisInfo)
                    }
                }
            } else if (trackTag is BlankInfo) {
                if (trackTag.blank_info != null) {
                    if (trackTag.blank_info.is_liked == 0) {
                        //点赞
                        ServiceLocator.get(AnalyticsService::class.java).track("feed_like", trackTag.blank_info.bid, "blank")
                        behaviorViewModel?.like("5", trackTag.blank_info.bid, "", fromAnalysisInfo)
                    } else {
                        //取消点赞
                        behaviorViewModel?.dislike("5", trackTag.blank_info.bid, "", fromAnalysisInfo)
                    }
                }
            } else if (trackTag is BannerGuide) {
                if (trackTag.guide_info != null) {
                    if (trackTag.guide_info.is_liked == 0) {
                        //点赞
                        ServiceLocator.get(AnalyticsService::class.java).track("feed_like", trackTag.guide_info.id, "guide")
                        behaviorViewModel?.like("3", trackTag.guide_info.id, "", fromAnalysisInfo)
                    } else {
                        //取消点赞
                        behaviorViewModel?.dislike("3", trackTag.guide_info.id, "", fromAnalysisInfo)
                    }
                }
            } else if (trackTag is FeedMockInfo) {
                if (trackTag.mock_info != null) {
                    if (trackTag.mock_info.is_liked == 0) {
                        // 点赞
                        ServiceLocator.get(AnalyticsService::class.java).track("feed_like", trackTag.mock_info.id, "adsA")
                        behaviorViewModel?.like("8", trackTag.mock_info.id, "", fromAnalysisInfo)
                    } else {
                        // 取消点赞
                        behaviorViewModel?.dislike("8", trackTag.mock_info.id, "", fromAnalysisInfo)
                    }
                }
            }
        }
    }

    /**
     * Double-tap like on a note. It sets clickType to "double_click" only around the like call and
     * then clears it, so later clicks sharing fromAnalysisInfo report an empty click type. It
     * likes only; a note that is already liked is left as it is.
     */
    private var onLikePhotoListener: OnLikePhotoListener = object : OnLikePhotoListener {
        override fun onLikeClick(v: View) {
            getParamsTag(v)


            fromAnalysisInfo!!.clickType = "double_click"

            val tag = v.getTag(R.id.trackTag) as PhotoListInfo
            if (tag.photo_info == null) return

            if (tag.photo_info.is_liked == 0) {
                //点赞
                behaviorViewModel?.like("1", tag.photo_info.id, "", fromAnalysisInfo)
            }

            fromAnalysisInfo!!.clickType = ""
        }
    }

    /**
     * Sends click analytics and then opens the note detail. tag_auto_detail_page marks rows that
     * also report an ad click. Authors with user type "2" also get "Feed" recorded as the page
     * source.
     */
    private val openPhotoDetailClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            getParamsTag(v)

            val photoListInfo = v.getTag(R.id.trackTag) as PhotoListInfo

            //笔记
            ServiceLocator.get(ActionTracker::class.java).trackClick("detail_page", photoListInfo.photo_info.id, "0", "Feed")

            if (v.getTag(R.id.tag_auto_detail_page) != null) {
                ServiceLocator.get(ActionTracker::class.java).reportNoteAdClick(photoListInfo.photo_info.id, null, "Feed")
            }

            RouteNavigator.toPhotoDetail(photoListInfo.photo_info.id, photoListInfo, false, "feed", fromAnalysisInfo)

            if (TextUtils.equals(photoListInfo.user_info.type, "2")) {
                PageTracker.recordSource("Feed")
            }

            ServiceLocator.get(AnalyticsService::class.java).trackContentClick("feed_contents", photoListInfo.photo_info.id, "note")
        }
    }

    /**
     * One listener for three content kinds, chosen by the trackTag class. Articles use detail code
     * "1", guides "2" and blanks "5". Ad click reporting for tag_auto_detail_page applies to
     * articles and blanks only, not guides. Content whose info object is null is ignored.
     */
    private val openArticleDetailClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            getParamsTag(v)
            val bannerArticle = v.getTag(R.id.trackTag)
            if (bannerArticle is BannerArticle) {
                if (bannerArticle.article_info != null) {

                    //文章
                    ServiceLocator.get(ActionTracker::class.java).trackClick("detail_page", bannerArticle.article_info.aid, "1", "Feed")

                    if (v.getTag(R.id.tag_auto_detail_page) != null) {
                        ServiceLocator.get(ActionTracker::class.java).trackAdClick("suggest_ads", bannerArticle.article_info.aid, "2", "")
                    }

                    ServiceLocator.get(AnalyticsService::class.java).trackContentClick("feed_contents", bannerArticle.article_info.aid, "article")

                    RouteNavigator.openArticleDetail("feed", null, bannerArticle.article_info.aid, fromAnalysisInfo, false)

                    if (TextUtils.equals(bannerArticle.user_info.type, "2")) {
                        PageTracker.recordSource("Feed")
                    }
                }
            } else if (bannerArticle is BannerGuide) {
                if (bannerArticle.guide_info != null) {
                    ServiceLocator.get(AnalyticsService::class.java).trackContentClick("feed_contents", bannerArticle.guide_info.id, "guide")

                    //攻略
                    ServiceLocator.get(ActionTracker::class.java).trackClick("detail_page", bannerArticle.guide_info.id, "2", "Feed")

                    RouteNavigator.toGuideDetail("feed", bannerArticle.guide_info.id, fromAnalysisInfo)

                    if (TextUtils.equals(bannerArticle.user_info.type, "2")) {
                        PageTracker.recordSource("Feed")
                    }
                }
            } else if (bannerArticle is BlankInfo) {
                if (bannerArticle.blank_info != null) {
                    ServiceLocator.get(ActionTracker::class.java).trackClick("detail_page", bannerArticle.blank_info.bid, "5", "Feed")

                    if (v.getTag(R.id.tag_auto_detail_page) != null) {
                        ServiceLocator.get(ActionTracker::class.java).trackAdClick("suggest_ads", bannerArticle.blank_info.bid, "5", "")
                    }

                    ServiceLocator.get(AnalyticsService::class.java).trackContentClick("feed_contents", bannerArticle.blank_info.bid, "blank")

                    RouteNavigator.toBlankDetail("feed", bannerArticle.blank_info.bid, false, fromAnalysisInfo)

                    if (TextUtils.equals(bannerArticle.user_info.type, "2")) {
                        PageTracker.recordSource("Feed")
                    }
                }
            }
        }
    }

    /**
     * 打开中间页
     */
    private val openMiddlePageListener = object : View.OnClickListener {
        // Unlike most listeners it does not call getParamsTag, so act_params still hold whatever
        // the previous click put there. Here tag_position is the index of the tapped image in the
        // note. It is passed to toPhotoDetailAt and used to pick the picture id for analytics.
        override fun onClick(v: View) {
            if (v.getTag(R.id.trackTag) != null) {
                if (v.getTag(R.id.trackTag) is PhotoListInfo) {

                    val position = v.getTag(R.id.tag_position) as Int
                    val photoListInfo = v.getTag(R.id.trackTag) as PhotoListInfo?

                    if (photoListInfo != null) {
                        val logoTitle = if (photoListInfo.user_info.is_watermarking == 0) "" else photoListInfo.user_info.nick
                        ServiceLocator.get(ActionTracker::class.java).trackClick("transitional_page", photoListInfo.photo_info.id, "0", "Feed")

                        RouteNavigator.toPhotoDetailAt(photoListInfo.photo_info.id, photoListInfo, false, position, "feed", fromAnalysisInfo, null)

                        if (TextUtils.equals(photoListInfo.user_info.type, "2")) {
                            PageTracker.recordSource("Feed")
                        }
                        ServiceLocator.get(AnalyticsService::class.java).reportPicClick("feed_pic", photoListInfo.photo_info.image_list[position].pic_id, "pic", photoListInfo.photo_info.id, "note")
                    }
                }
            }
        }
    }

    private val openCommentDetailClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            getParamsTag(v)
            val object2 = v.getTag(R.id.trackTag)

            // The view's plain tag, not a keyed tag, tells a "more comments" link apart from the
            // comment box. Any other value, or no tag at all, counts as a comment box click.
            val commentClick: String?
            if (v.getTag() != null) {
                commentClick = v.getTag() as String
                if (TextUtils.equals(commentClick, "from_comment_more")) {
                    ServiceLocator.get(ActionTracker::class.java).reportCommentMoreClick()
                } else {
                    //评论框
                    ServiceLocator.get(ActionTracker::class.java).actionStat("comment_box")
                }
            } else {
                //评论框
                ServiceLocator.get(ActionTracker::class.java).actionStat("comment_box")
            }

            // The trackTag class picks the id and the comment target code: "11" for notes, "12"
            // for articles and blanks, "13" for guides, "17" for badges and "18" for mock items.
            // Content is skipped when either its info object or its user_info is null.
            if (object2 is BannerArticle) {
                if (object2.article_info != null && object2.user_info != null) {
                    RouteNavigator.toCommentPublish("feed", object2.article_info.aid, false, "12",
                            fromAnalysisInfo, null)
                }
            } else if (object2 is BlankInfo) {
                if (object2.blank_info != null && object2.user_info != null) {
                    RouteNavigator.toCommentPublish("feed", object2.blank_info.bid, false, "12",
                            fromAnalysisInfo, null)
                }
            } else if (object2 is BannerGuide) {
                if (object2.guide_info != null && object2.user_info != null) {
                    RouteNavigator.toCommentPublish("feed", object2.guide_info.id, false, "13",
                            fromAnalysisInfo, null)
                }
            } else if (object2 is PhotoListInfo) {
                if (object2.photo_info != null && object2.user_info != null) {
                    RouteNavigator.toCommentPublish("feed", object2.photo_info.id, false, "11",
                            fromAnalysisInfo, null)
                }
            } else if (object2 is FeedSignetInfo) {
                if (object2.signet_info != null && object2.user_info != null) {
                    RouteNavigator.toCommentPublish("feed", object2.signet_info.id, false, "17",
                            fromAnalysisInfo, null)
                }
            } else if (object2 is FeedMockInfo) {
                if (object2.mock_info != null && object2.user_info != null) {
                    RouteNavigator.toCommentPublish("feed", object2.mock_info.id, false, "18",
                            fromAnalysisInfo, null)
                }
            }
        }
    }

    private val onMoreClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            // Only content of type 0, whose photo field holds a note, opens the share board. Other
            // types ignore the click.
            val contentInfo = v.getTag(R.id.trackTag) as ContentInfo
            if (contentInfo.type == 0) {
                editMyNoteHelper?.showFragmentShareBoard(this@NewFeedFragment1, contentInfo.photo, "feed")
            }
        }
    }


    /**
     * 用户点击监听
     */
    private var userClickListener = View.OnClickListener { v ->
        getParamsTag(v)
        // The click does nothing unless tag_object holds a user with a non-empty uid. tag_tag and
        // tag_item default to empty strings and go only to the owner-click analytics.
        if (v.getTag(R.id.tag_object) != null) {
            var userInfo = v.getTag(R.id.tag_object) as HZUserInfo?
            var tags = if (v.getTag(R.id.tag_tag) != null) v.getTag(R.id.tag_tag) as String? ?: "" else ""
            var position = v.getTag(R.id.tag_item) as String? ?: ""
            if (userInfo != null && !TextUtils.isEmpty(userInfo.uid)){
                var uid = userInfo.uid
                ServiceLocator.get(ActionTracker::class.java).trackUserClick(uid, "Feed")
                ServiceLocator.get(AnalyticsService::class.java).trackOwnerClick(
                        "feed_owner",
                        uid, "user",
                        tags, position)

                // Suggested-user rows open the user center with their own analysis info carrying
                // suggestsign. Other rows pass the shared info.
                if (v.getTag(R.id.tag_suggest) != null){
                    val fromAnalysisInfo = FromAnalysisInfo()
                    fromAnalysisInfo.act_from = "Suggest_Feed"
                    fromAnalysisInfo.suggestsign = userInfo.suggestsign
                    RouteNavigator.toUserCenter(uid, "feed", null, null, fromAnalysisInfo)
                }else{
                    RouteNavigator.toUserCenter(uid, "feed", null, null, fromAnalysisInfo)
                }

                if (TextUtils.equals(userInfo.type, "2")) {
                    PageTracker.recordSource("Feed")
                }
            }
        }
    }

    private var pushQuestionClickListener = View.OnClickListener { v ->
        try {
            // The tag must hold a PhotoInfo, otherwise the cast throws. The dialog's dislike
            // button sends this photo's id together with its topic id.
            val photoInfo = v.getTag(R.id.tag_photo_info) as PhotoInfo
            val location = IntArray(2)
            v.getLocationInWindow(location)
            // Offset that places the dislike dialog just below the tapped view, measured from
            // under the status bar. For example, a view whose top is at window y 600 with height
            // 120 and a status bar of 60 gives 660.
            val off = location[1] + v.height - DisplayUtils.getStatusBarHeight()
            val dialog: DislikeContentDialog = DialogUtil.getDislikeContentDialog(off)
            dialog.isCancelable = true
            dialog.setTalkDislike(View.OnClickListener { v ->
                    try {
                        behaviorViewModel?.setTalkPush(photoInfo.id, photoInfo.topic.id)
                        dialog.dismiss()
                        ServiceLocator.get(ActionTracker::class.java).trackDislikeTalk()
                    } finally {
                    }
                }
            )
            dialog.show(childFragmentManager, "dislike")
            ServiceLocator.get(ActionTracker::class.java).trackDislikeShow(photoInfo.id, "4")
        } finally {
        }
    }

    /**
     * Does nothing when clicked. It is still handed to the adapter and used as the empty-state
     * click in setFeedData.
     */
    private var openRecUserListener = View.OnClickListener { }

    /**
     * 打开回答调查问题
     */
    private var openSurveyAnswerClickListener = View.OnClickListener { v ->
        var option = v.getTag(R.id.tag_object) as FeedSurvey.FeedSurveyOption?
        option?.let {
            // tag_object holds the chosen survey option, and its question_id and id are sent both
            // to analytics and to answerSurvey. A missing tag means the click is ignored.
            ServiceLocator.get(ActionTracker::class.java).trackSurveyAnswer(it.question_id, it.id)
            feedsViewModel?.answerSurvey(it.question_id, it.id)
        }
    }
    /**
     * 切换标签
     */
    private var tagSwitchListener = object : View.OnClickListener{

        @Instrumented
        override fun onClick(v: View) {
            // Each of these instrumented listeners first passes the click to VdsAgent, then runs
            // its own work inside an empty try/finally.
            VdsAgent.onClick(this, v)
                try {
                    var photoInfo = v.getTag(R.id.tag_object) as PhotoInfo?

                    photoInfo?.let {
                        // Here tag_position is an image index inside the note, not an adapter
                        // position. Tags are fetched only when is_request_tag is still false; the
                        // noteTagLiveData subscriber sets it to true, so each note is fetched at
                        // most once.
                        var position = v.getTag(R.id.tag_position) as Int
                        var picEntity = it.image_list[position]

                        ServiceLocator.get(ActionTracker::class.java).trackClick(
                           "feed_tagphoto",picEntity.pic_id, "0", "Feed")

                        if (!it.is_request_tag) {
                            imageDetailViewModel?.getNoteTagInfo(it.id, it)
                        }
                    }
                } finally {
                }
        }
    }



    /**
     * 打开调查问题帮助
     */
    private var openSurveyHelpClickListener = object : View.OnClickListener{

        @Instrumented
        override fun onClick(v: View) {
            VdsAgent.onClick(this, v)
                try {
                    // A missing tag returns early, but a tag of another type fails the cast. When
                    // tips is empty the dialog falls back to a fixed greeting text. Both buttons
                    // only close the dialog, and touching outside does not close it.
                    var option = v.getTag(R.id.tag_object) as FeedSurvey? ?: return
                    ServiceLocator.get(ActionTracker::class.java).trackSurveyHelp(option.question_id)
                    var text: String = if (TextUtils.isEmpty(option.tips)) "你好" else option.tips

                    //显示帮助
                    var helpDialog: Dialog = AlertDialog.Builder(context!!, R.style.mydialog)
                            .setTitle(R.string.hint_help)
                            .setMessage(text)
                            .setPositiveButton("更新装修信息") { _, _ -> }
                            .setNegativeButton("不了") { _, _ -> }
                            .create()
                    helpDialog.setCanceledOnTouchOutside(false)
                    helpDialog.show()
                }finally {

                }

        }
    }
    /**
     * 打开鉴定章描述
     */
    private var openSignetDesClickListener = object  : View.OnClickListener{

        @Instrumented
        override fun onClick(v: View) {
            VdsAgent.onClick(this, v)
                try {
                    // Opens the badge's own link through LinkRouter. Anything other than a
                    // FeedSignetInfo with a non-null signet_info is ignored.
                    if (v.getTag(R.id.tag_object) is FeedSignetInfo) {
                        val feedSignetInfo: FeedSignetInfo? =
                            v.getTag(R.id.tag_object) as FeedSignetInfo?
                        if (feedSignetInfo?.signet_info != null) {
                            LinkRouter.openLink(
                                context,
                                feedSignetInfo.signet_info.link,
                                "feed",
                                fromAnalysisInfo,
                                null
                            )
                        }
                    }
                } finally {

                }
        }
    }

    /**
     * 打开鉴定章详情
     */
    private var openSignetDetailClickListener = object : View.OnClickListener{
        @Instrumented
        override fun onClick(v: View) {
            VdsAgent.onClick(this, v)
                try {
                    // Sends content and detail-page analytics with code "7", then opens the badge
                    // detail page. The owner's uid may be null when user_info is missing.
                    if (v.getTag(R.id.tag_object) is FeedSignetInfo) {
                        val feedSignetInfo: FeedSignetInfo = v.getTag(R.id.tag_object) as FeedSignetInfo
                        if (feedSignetInfo.signet_info != null) {
                            //统计信息
                            ServiceLocator.get(AnalyticsService::class.java)
                                .trackContentClick("feed_contents", feedSignetInfo.signet_info.id, "badge")
                            ServiceLocator.get(ActionTracker::class.java).trackClick(
                                "detail_page", feedSignetInfo.signet_info.id, "7", "Feed")
                            RouteNavigator.toBadgeDetail("feed", feedSignetInfo.signet_info.id, feedSignetInfo.user_info?.uid)
                        }
                    }
                } finally {

                }
        }
    }
    /**
     * 打开话题详情
     */
    private var openTalkDetailClickListener = object : View.OnClickListener{
        @Instrumented
        override fun onClick(v: View) {
            VdsAgent.onClick(this, v)
                try {
                    // Topic clicks use detail code "63" and open the topic detail page with the
                    // shared analysis info.
                    if (v.getTag(R.id.tag_object) is QuestionInfoBean) {
                        val infoBean: QuestionInfoBean? = v.getTag(R.id.tag_object) as QuestionInfoBean?
                        if (infoBean != null) {
                            //统计信息
                            ServiceLocator.get(AnalyticsService::class.java)
                                .trackContentClick("feed_contents", infoBean.id, "topic")
                            ServiceLocator.get(ActionTracker::class.java).trackClick(
                                "detail_page", infoBean.id, "63", "Feed")
                            RouteNavigator.toTopicDetail("feed", infoBean.id, null, null, fromAnalysisInfo)
                        }
                    }
                } finally {

                }
        }
    }

    /**
     * 打开模拟广告链接
     */
    private var openMockLinkListener = object : View.OnClickListener{
        @Instrumented
        override fun onClick(v: View) {
            VdsAgent.onClick(this, v)
                try {
                    getParamsTag(v)
                    // tag_tag holds the id used for analytics and defaults to an empty string. A
                    // ContentInfo in tag_content opens it as a video; only without one does a
                    // String URL in tag_object open as a link with ad-click tracking. When both
                    // tags are set, the video wins.
                    var feedTag = if (v.getTag(R.id.tag_tag) != null && v.getTag(R.id.tag_tag) is String) v.getTag(R.id.tag_tag) as String else ""
                    ServiceLocator.get(AnalyticsService::class.java).trackContentClick("feed_contents", feedTag, "adsA")
                    if (v.getTag(R.id.tag_content) != null && v.getTag(R.id.tag_content) is ContentInfo) {
                        var contentInfo = v.getTag(R.id.tag_content) as ContentInfo
                        ServiceLocator.get(ActionTracker::class.java).trackMockLinkClick(feedTag)
                        RouteNavigator.openVideo("feed", contentInfo, fromAnalysisInfo)
                    } else if (v.getTag(R.id.tag_object) != null && v.getTag(R.id.tag_object) is String) {
                        val url: String? = v.getTag(R.id.tag_object) as String?
                        if (url != null) {
                            ServiceLocator.get(ActionTracker::class.java).trackAdClick("feed_ads",
                                    feedTag,
                                    "8", url)
                            LinkRouter.openLink(context, url, "feed", fromAnalysisInfo, null)
                        }
                    }
                } finally {
                }
        }
    }

    /**
     * 点击显示所有文本
     */
    private var  seeMoreTextListener = object : View.OnClickListener{
        @Instrumented
        override fun onClick(v: View) {
            VdsAgent.onClick(this, v)
                try {
                    getParamsTag(v)
                    // A collapsed note is expanded in place: isShowAllText is set, the row is
                    // redrawn with a payload, and a browse is counted. Here tag_position is the
                    // row's adapter position. Otherwise the click goes to
                    // openPhotoDetailClickListener, which reads trackTag, so the view must carry
                    // that tag as well as tag_object.
                    if (v.getTag(R.id.tag_object) is PhotoListInfo) {
                        var photoListInfo = v.getTag(R.id.tag_object) as PhotoListInfo
                        var position = v.getTag(R.id.tag_position) as Int
                        if (photoListInfo.photo_info.isCollaps) {
                            photoListInfo.photo_info.isShowAllText = true
                            feedsAdapter.notifyItemChanged(position, Any())
                            imageDetailViewModel?.browseAdd(photoListInfo.photo_info.id)
                        }else{
                            openPhotoDetailClickListener.onClick(v)
                        }
                    }
                } finally {
                }
        }
    }


    interface PublishStateListener {
        fun onFeedIdRefresh()
        fun onBackgroundPublishCountChange(count: Int)
    }



    /**
     * tag_data decides the share type and id; the ids come from the content's info object without
     * a null check. Notes use the five-argument newInstance, and every other kind uses the
     * one-argument form. Other tag types open no share board.
     */
    private var shareClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            val tag = view.getTag(R.id.tag_data)

            val info = ShareInfoWithAna()
            info.event = "feed_share"
            if (tag is PhotoListInfo) {

                val pInfo = view.getTag(R.id.tag_data) as PhotoListInfo
                info.type = "note"
                info.value = pInfo.photo_info.id
                info.fromAnalysisInfo = fromAnalysisInfo
                info.shareInfo = pInfo.share_info
                ShareBoardDialog.newInstance(info, null, null, false, false)
                        .show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
            } else if (tag is BlankInfo) {
                val pInfo = tag
                info.type = "blank"
                info.value = pInfo.blank_info.bid
                info.fromAnalysisInfo = fromAnalysisInfo
                info.shareInfo = pInfo.share_info
                ShareBoardDialog.newInstance(info)
                        .show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
            } else if (tag is BannerArticle) {
                val pInfo = tag
                info.type = "article"
                info.value = pInfo.article_info.aid
                info.fromAnalysisInfo = fromAnalysisInfo
                info.shareInfo = pInfo.share_info
                ShareBoardDialog.newInstance(info)
                        .show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
            } else if (tag is BannerGuide) {
                val pInfo = tag
                info.type = "guide"
                info.value = pInfo.guide_info.id
                info.fromAnalysisInfo = fromAnalysisInfo
                info.shareInfo = pInfo.share_info
                ShareBoardDialog.newInstance(info)
                        .show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
            } else if (tag is FeedSignetInfo) {
                val pInfo = tag
                info.type = "signet"
                info.value = pInfo.signet_info.id
                info.fromAnalysisInfo = fromAnalysisInfo
                info.shareInfo = pInfo.share_info
                ShareBoardDialog.newInstance(info)
                        .show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
            }
        }
    }
    /**
     * tag_data holds the id to close. Null or empty values are ignored. The reply removes the
     * matching note, mock or blank row through the clocsAdLiveData subscriber.
     */
    private var closeAdListener: View.OnClickListener = object : View.OnClickListener {
        @Instrumented
        override fun onClick(view: View) {
            VdsAgent.onClick(this, view)
            val tag: String?
            val clickEvent = view.getTag(R.id.tag_data)
            tag = clickEvent as String?
            if (!TextUtils.isEmpty(tag)) {
                behaviorViewModel?.clocsAd(tag)
            }
        }
    }

    /**
     * A null URL becomes an empty string before reaching openLink, and a null click_event becomes
     * an empty stat value.
     */
    private var rollingMoreListener: View.OnClickListener = object : View.OnClickListener {
        @Instrumented
        override fun onClick(view: View) {
            VdsAgent.onClick(this, view)
            val tip: String?
            val clickEvent = view.getTag(R.id.click_event)
            tip = clickEvent as String?
            val url: String?
            val data = view.getTag(R.id.tag_data)
            url = data as String?
            ServiceLocator.get(ActionTracker::class.java).clickRollingMore("-2", tip ?: "")
            LinkRouter.openLink(context, url ?: "", "feed", null, null)
        }
    }

    private var rollingItemClickListener: View.OnClickListener = object : View.OnClickListener {
        @Instrumented
        override fun onClick(view: View) {
            VdsAgent.onClick(this, view)
            val info: ItemBannerInfo?
            val tag = view.getTag(R.id.tag_item)
            info = tag as ItemBannerInfo?
            if (info != null) {
                // tag_itemrv_position holds the item's position inside the rolling banner and is
                // only reported to analytics. Each click builds a fresh analysis info with the
                // banner's statType and id, instead of using the shared one.
                val position = view.getTag(R.id.tag_itemrv_position) as Int
                val analysisInfo = FromAnalysisInfo()
                analysisInfo.act_from = info.statType
                analysisInfo.act_params.put("banner_id", info.id)


                SensorsTracker.trackBanner(info.statSign)
                ServiceLocator.get(AnalyticsService::class.java).clickFeedContent("feed_contents", info.id, "topic", position, info.statSign)


                LinkRouter.openLink(context, info.link, "feed", analysisInfo, null)
            }
        }
    }

    /**
     * Actions on the placeholder rows of pending publishes: a click retries the publish, and the
     * retry callbacks take it out of the feed.
     */
    private val onBackPublishClickListener = object : NewFeedsAdapter.OnBackPublishClickListener {

        override fun onPhotoPublishClick(data: BackgroundPublishInfo?) {
            data?.let {
                // Pictures without a pic_id have not been uploaded yet. When none are left, the
                // note goes straight to sorting and publishing; otherwise all pictures of the note
                // are uploaded again, and uploadImgObs continues from there.
                val list = ArrayList<PicEntity>()
                Stream.of(data.uploadNotePicInfos)
                        .filter { TextUtils.isEmpty(it.pic_id) }
                        .forEach { list.add(it) }
                if (list.isEmpty()) {
                    // 没有待上传的图片时直接发布笔记
                    publishNoteViewModel.sortPublishPics(data.photoInfo, data.uploadNotePicInfos, data.uploadNotePicInfos)
                } else {
                    uploadPicViewModel.upLoadImgs(data.photoInfo, data.uploadNotePicInfos)
                }
                ServiceLocator.get(ActionTracker::class.java).retryBackgroundPublish()
            }
        }

        override fun onPhotoPublishRetry(data: BackgroundPublishInfo?) {
            data?.let {
                // Removes the pending photo from the list and the adapter, reports the new count
                // and explains in a dialog that the note stays in drafts.
                bgPublishList.remove(data)
                feedsAdapter.removePhotoPublish(data)
                onNewestFeedIdRefreshListener?.onBackgroundPublishCountChange(bgPublishList.size + bgPublishVideoList.size)
                ServiceLocator.get(ActionTracker::class.java).dismissBackgroundPublish()

                AlertDialog.Builder(activity!!, R.style.LightAlertDialog)
                        .setTitle(R.string.hint_title)
                        .setMessage("你可以在草稿箱中继续尝试重发")
                        .setPositiveButton(R.string.got_it) { dialog, _ -> dialog.dismiss() }
                        .create().show()
            }
        }

        override fun onVideoPublishClick(data: BackgroundPublishVideoInfo?) {
            data?.let {
                // A video that already has a video_id finished uploading, so only the check is
                // started again. Without an id the local file at video.path is uploaded again, and
                // uploadVideoObs picks it up by that path.
                if (data.photoInfo.video_info != null && !TextUtils.isEmpty(data.photoInfo.video_info.video_id)) {
                    val task = PublishVideoHelper(publishNoteViewModel, publishPassListener)
                    task.startVideoCheck(data.photoInfo.video_info.video_id)
                } else {
                    uploadPicViewModel.uploadVideo(data.video.path)
                }
            }
        }

        override fun onVideoPublishRetry(data: BackgroundPublishVideoInfo?) {
            data?.let {
                // Same as the photo case: removes the pending video, reports the new count and
                // shows the drafts dialog.
                bgPublishVideoList.remove(data)
                feedsAdapter.removeVideoPublish(data)
                onNewestFeedIdRefreshListener?.onBackgroundPublishCountChange(bgPublishList.size + bgPublishVideoList.size)
                ServiceLocator.get(ActionTracker::class.java).dismissBackgroundPublish()

                AlertDialog.Builder(activity!!, R.style.LightAlertDialog)
                        .setTitle(R.string.hint_title)
                        .setMessage("你可以在草稿箱中继续尝试重发")
                        .setPositiveButton(R.string.got_it) { dialog, _ -> dialog.dismiss() }
                        .create().show()
            }
        }
    }

    private var onCheckWikiListener: View.OnClickListener = object : View.OnClickListener {
        @Instrumented
        override fun onClick(view: View) {
            VdsAgent.onClick(this, view)
            val data: MallGoodsInfo?
            val tag = view.getTag(R.id.tag_data)
            data = tag as MallGoodsInfo?
            if (data != null) {
                val stat: String?
                val clickEvent = view.getTag(R.id.click_event)
                stat = clickEvent as String?
                val statValue = stat ?: ""
                // TYPE_WIKI items open the wiki detail and are tracked as "goods"; every other
                // type opens the goods detail with its activity_type and is tracked as
                // "mall_goods". The feed analytics event that follows sends "wiki" for both.
                if (data.type == MallGoodsInfo.TYPE_WIKI) {
                    ServiceLocator.get(ActionTracker::class.java).clickGoods(statValue, "photo", data.id, "goods")
                    RouteNavigator.toWikiDetail("feed", data.id, fromAnalysisInfo)


                } else {
                    ServiceLocator.get(ActionTracker::class.java).clickGoods(statValue, "photo", data.id, "mall_goods")
                    Router.toGoodsDetail("feed", data.id, data.activity_type, fromAnalysisInfo)
                }
                ServiceLocator.get(AnalyticsService::class.java).clickFeedGoods("feed_goods", data.id, "wiki", statValue, "note")
            }
        }
    }

    /**
     * tag_data holds the link to open. It is passed without a null check or empty-string default.
     */
    private var onClickIdeaBookItemListener: View.OnClickListener = View.OnClickListener { view ->
        LinkRouter.openLink(view.context, view.getTag(R.id.tag_data) as String?, "feed", null, null)
    }

    private var onClickCloseIdeaBookItemListener: View.OnClickListener = object : View.OnClickListener {
        @Instrumented
        override fun onClick(view: View) {
            VdsAgent.onClick(this, view)
            // The position defaults to 0 when tag_itemrv_position is missing. readIdeabook's reply
            // comes back through ideaBookActionResult, which removes the feed item at the returned
            // position.
            var position: Int = 0
            val tag = view.getTag(R.id.tag_itemrv_position)
            val data = tag as Int?
            if (null != data) {
                position = data
            }
            val stat: String?
            val clickEvent = view.getTag(R.id.click_event)
            stat = clickEvent as String?
            ServiceLocator.get(ActionTracker::class.java).closeIdeaBookItem(stat ?: "")
            ideaBookViewModel.readIdeabook(position)
        }
    }
    private var openChangeUsersListener: View.OnClickListener = object : View.OnClickListener {
        @Instrumented
        override fun onClick(it: View?) {
            VdsAgent.onClick(this, it)
            // Asks for a new batch of recommended users. The userListLiveData subscriber then
            // replaces recommend_user on the first type 1003 item.
            ServiceLocator.get(ActionTracker::class.java).changeRecommendUsers()
            recommendUserViewModel.getRecommendUsersV2("")
        }
    }

    /**
     * Pending background photo publishes. Results are matched to an entry by comparing photoInfo
     * objects with ===, so the same PhotoInfo instance must travel through the upload and publish
     * calls.
     */
    private var bgPublishList = ArrayList<BackgroundPublishInfo>()
    /**
     * Pictures added by every publishSinglePhoto call. After a fully successful upload they are
     * passed to sortPublishPics and the list is cleared, so pictures from publishes that overlap
     * are collected together.
     */
    private var uploadList = ArrayList<PicEntity>()
    // Rebuilds the list as a title item, the recommended users and an end item, plus the feed content.
    private fun addRecUserInfoList(newFeed: Feed) {
        feedsList.clear()
        feedsList.add(ContentInfo().apply {
            type = 10001
        })
        // With follow users, the list becomes the title item (type 10001), one type 10000 row per
        // user, the end item (type 10002), and then the content. For example, two users and three
        // contents give 10001, 10000, 10000, 10002, c1, c2, c3, with list status (1, 10). With
        // users but no content, the status is (1, 11).
        if (newFeed.follow_list.isNotEmpty()) {
            newFeed.follow_list.forEach {
                feedsList.add(ContentInfo().apply {
                    type = 10000
                    user_info = it
                })
            }
            feedsList.add(ContentInfo().apply {
                type = 10002
            })
            if (newFeed.content_list.isNotEmpty()) {
                feedsList.addAll(newFeed.content_list)
                feedsAdapter.setListStatus(1,10)
            } else {
                feedsAdapter.setListStatus(1,11)
            }
        } else {
            // Without follow users, the end item goes after the content instead of before it. For
            // example, three contents give 10001, c1, c2, c3, 10002, with status (1, 11).
            if (newFeed.content_list.isNotEmpty()) {
                feedsList.addAll(newFeed.content_list)
            }
            feedsAdapter.setListStatus(1,11)
            feedsList.add(ContentInfo().apply {
                type = 10002
            })
        }
        // From here on, follow clicks use the "feedNewer" analysis info; see
        // addAttentionClickListener.
        isV19Test = true
    }


    /**
     * Undoes a save for articles (type 1), blanks (type 5) and guides (type 2) whose id equals
     * pair.second. It clears is_favorited and lowers the save counter. The loop stops at the first
     * match, and only that row is redrawn with a payload. Notes are handled by the other
     * disFavouriteLiveData subscriber.
     */
    private fun behaviorDisfav(pair: Pair<ApiModel<String>, String>) {
        val feedListSize = feedsList.size
        var position = -1
        var index = 0
        while(index < feedListSize) {
            val contentInfo = feedsList[index]
            when (contentInfo.type) {
                1 -> {
                    if (TextUtils.equals(contentInfo.article.article_info.aid, pair.second)) {
                        contentInfo.article.article_info.is_favorited = 0
                        contentInfo.article.counter.favorite--
                        position = index
                        break
                    }
                }
                5 -> {
                    if (TextUtils.equals(contentInfo.blank.blank_info.bid, pair.second)) {
                        contentInfo.blank.blank_info.is_favorited = 0
                        contentInfo.blank.counter.favorite--
                        position = index
                        break
                    }
                }
                2 -> {
                    if (TextUtils.equals(contentInfo.guide.guide_info.id, pair.second)) {
                        contentInfo.guide.guide_info.is_favorited = 0
                        contentInfo.guide.counter.favorite--
                        position = index
                        break
                    }
                }
            }
            index++
        }
        if (position >= 0)
            feedsAdapter.notifyItemChanged(position + feedsAdapter.getHeaderCount(), Any())
    }

    /**
     * Undoes a like on the first item whose id equals pair.second. Notes are types 0 and 99,
     * articles 1, blanks 5, guides 2, mock items 8 and badges 7 and 37. It clears is_liked and
     * lowers the like counter. For example, a note with like 12 becomes 11 and its row is redrawn
     * with a payload. When no id matches, nothing is redrawn.
     */
    private fun behaviorDislike(pair: Pair<ApiModel<String>, String>) {
        val feedListSize = feedsList.size
        var position = -1
        var index = 0
        while (index < feedListSize) {
            val contentInfo = feedsList[index]
            when (contentInfo.type) {
                0, 99 -> {
                    if (TextUtils.equals(contentInfo.photo.photo_info.id, pair.second)) {
                        contentInfo.photo.photo_info.is_liked = 0
                        contentInfo.photo.counter.like--
                        position = index
                        break
                    }
                }
                1 -> {
                    if (TextUtils.equals(contentInfo.article.article_info.aid, pair.second)) {
                        contentInfo.article.article_info.is_liked = 0
                        contentInfo.article.counter.like--
                        position = index
                        break
                    }
                }
                5 -> {
                    if (TextUtils.equals(contentInfo.blank.blank_info.bid, pair.second)) {
                        contentInfo.blank.blank_info.is_liked = 0
                        contentInfo.blank.counter.like--
                        position = index
                        break
                    }
                }
                2 -> {
                    if (TextUtils.equals(contentInfo.guide.guide_info.id, pair.second)) {
                        contentInfo.guide.guide_info.is_liked = 0
                        contentInfo.guide.counter.like--
                        position = index
                        break
                    }
                }
                8 -> {
                    if (TextUtils.equals(contentInfo.mock.mock_info.id, pair.second)) {
                        contentInfo.mock.mock_info.is_liked = 0
                        contentInfo.mock.counter.like--
                        position = index
                        break
                    }
                }
                7, 37 -> {
                    if (TextUtils.equals(contentInfo.signet.signet_info.id, pair.second)) {
                        contentInfo.signet.signet_info.is_liked = 0
                        contentInfo.signet.counter.like--
                        position = index
                        break
                    }
                }
            }
            index++
        }
        if (position >= 0)
            feedsAdapter.notifyItemChanged(position + feedsAdapter.getHeaderCount(), Any())
    }

    /**
     * Same search as behaviorDisfav, but it sets is_favorited to 1 and raises the counter. The
     * save-result dialog is shown even when no item matched.
     */
    private fun behaviorFav(pair: Pair<ApiModel<String>, String>) {
        val feedListSize = feedsList.size
        var position = -1
        var index = 0
        while(index < feedListSize) {
            val contentInfo = feedsList[index]
            when (contentInfo.type) {
                1 -> {
                    if (TextUtils.equals(contentInfo.article.article_info.aid, pair.second)) {
                        contentInfo.article.article_info.is_favorited = 1
                        contentInfo.article.counter.favorite++
                        position = index
                        break
                    }
                }
                5 -> {
                    if (TextUtils.equals(contentInfo.blank.blank_info.bid, pair.second)) {
                        contentInfo.blank.blank_info.is_favorited = 1
                        contentInfo.blank.counter.favorite++
                        position = index
                        break
                    }
                }
                2 -> {
                    if (TextUtils.equals(contentInfo.guide.guide_info.id, pair.second)) {
                        contentInfo.guide.guide_info.is_favorited = 1
                        contentInfo.guide.counter.favorite++
                        position = index
                        break
                    }
                }
            }
            index++
        }
        if (position >= 0)
            feedsAdapter.notifyItemChanged(position + feedsAdapter.getHeaderCount(), Any())
        DialogUtils.showFavoriteResult(childFragmentManager, context, pair.first, pair.second, fromAnalysisInfo)
    }

    /**
     * Mirror of behaviorDislike over the same type codes: it sets is_liked to 1 and raises the
     * like counter on the first matching item, then redraws that row with a payload.
     */
    private fun behaviorLike(pair: Pair<ApiModel<String>, String>) {
        val feedListSize = feedsList.size
        var position = -1
        var index = 0
        while (index < feedListSize) {
            val contentInfo = feedsList[index]
            when (contentInfo.type) {
                0, 99 -> {
                    if (TextUtils.equals(contentInfo.photo.photo_info.id, pair.second)) {
                        contentInfo.photo.photo_info.is_liked = 1
                        contentInfo.photo.counter.like++
                        position = index
                        break
                    }
                }
                1 -> {
                    if (TextUtils.equals(contentInfo.article.article_info.aid, pair.second)) {
                        contentInfo.article.article_info.is_liked = 1
                        contentInfo.article.counter.like++
                        position = index
                        break
                    }
                }
                5 -> {
                    if (TextUtils.equals(contentInfo.blank.blank_info.bid, pair.second)) {
                        contentInfo.blank.blank_info.is_liked = 1
                        contentInfo.blank.counter.like++
                        position = index
                        break
                    }
                }
                2 -> {
                    if (TextUtils.equals(contentInfo.guide.guide_info.id, pair.second)) {
                        contentInfo.guide.guide_info.is_liked = 1
                        contentInfo.guide.counter.like++
                        position = index
                        break
                    }

                }
                8 -> {
                    if (TextUtils.equals(contentInfo.mock.mock_info.id, pair.second)) {
                        contentInfo.mock.mock_info.is_liked = 1
                        contentInfo.mock.counter.like++
                        position = index
                        break
                    }
                }
                7, 37 -> {
                    if (TextUtils.equals(contentInfo.signet.signet_info.id, pair.second)) {
                        contentInfo.signet.signet_info.is_liked = 1
                        contentInfo.signet.counter.like++
                        position = index
                        break
                    }
                }
            }
            index++
        }
        if (position >= 0)
            feedsAdapter.notifyItemChanged(position + feedsAdapter.getHeaderCount(), Any())
    }

    // Creates the view models and subscribes the feed list, publishing and user actions to their results.
    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        // The view models come from ViewModelProvider, scoped to the fragment and kept across
        // configuration changes; the upload and publish presenters are built directly.
        recommendTopicViewModel = ViewModelProvider(this).get(RecommendTopicViewModel::class.java)
        // One lifecycle-bound error subject is shared by the two presenters created below.
        val errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), activity)
        feedsViewModel = ViewModelProvider(this).get(FeedsViewModel::class.java)
        ideaBookViewModel = ViewModelProvider(this).get(IdeaBookViewModel::class.java)
        recommendUserViewModel = ViewModelProvider(this).get(RecommendUserViewModel::class.java)
        userOperationViewModel = ViewModelProvider(this).get(UserOperationViewModel::class.java)
        behaviorViewModel = ViewModelProvider(this).get(BehaviorViewModel::class.java)
        imageDetailViewModel = ViewModelProvider(this).get(ImageDetailViewModel::class.java)
        onBoardingViewModel = ViewModelProvider(this).get(OnBoardingViewModel::class.java)
        deleteViewModel = ViewModelProvider(this).get(DeleteViewModel::class.java)
        uploadPicViewModel = UploadPicViewModel(errorSubject)
        publishNoteViewModel = NotePublishPresenter(errorSubject)

        publishNoteViewModel.picUploadSuccess.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(bindToLifecycle())
        publishNoteViewModel.picSortSuccess.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(bindToLifecycle())
        publishNoteViewModel.noteUploadSuccess.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(bindToLifecycle())

        // A deleted note is removed from the list. Only types 0 and 99 are searched, and the first
        // one whose id matches is taken out before the whole list is redrawn.
        deleteViewModel.mergedLiveData.rx().observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(SafeConsumer({
            var itemPosition = -1
            for (i in feedsList.indices) {
                val item = feedsList[i]
                if ((item.type == 0 || item.type == 99)
                    && TextUtils.equals(item.photo.photo_info.id, it.second)) {
                    itemPosition = i
                    break
                }
            }
            if (itemPosition >= 0) {
                feedsList.removeAt(itemPosition)
                feedsAdapter.notifyDataSetChanged()
            }
        }, SafeConsumer.errorConsumer {
            deleteViewModel.handleError(it)
        }))

        // Errors from the feed, user-operation and onboarding view models only hide the loading
        // view and clear isRefreshing. The list is left as it is.
        Observable
            .merge(
                feedsViewModel.errorLiveData.rx(),
                userOperationViewModel.errorLiveData.rx(),
                onBoardingViewModel.error.rx())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(object : Consumer<Throwable> {
                override fun accept(throwable: Throwable) {
                    requireView().findViewById<HHZLoadingView>(R.id.loadingView)?.loadingComplete()
                    isRefreshing = false
                }
            })
        // With an empty list, the loading view shows a retry that calls refreshFeeds with the
        // current flag. When startId is non-empty, a later page was being loaded, so the paging
        // helper is told the load failed.
        feedsViewModel.exceptionLiveData.rx().observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .subscribe(object : Consumer<Throwable> {
                override fun accept(throwable: Throwable?) {
                    requireView().findViewById<HHZLoadingView>(R.id.loadingView)?.loadingComplete()
                    isRefreshing = false
                    if (feedsList.isEmpty()) {
                        requireView().findViewById<HHZLoadingView>(R.id.loadingView)
                            ?.showError(getString(R.string.retry_loading), object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    requireView().findViewById<HHZLoadingView>(R.id.loadingView)?.showLoading()
                                    feedsViewModel.refreshFeeds(refresh)
                                }
                            })
                    }
                    if (!TextUtils.isEmpty(startId)) {
                        loadMorePageHelper?.loadFailed()
                    }
                }
            })

        onBoardingViewModel.feedRecommendTagResult.rx().observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .subscribe(SafeConsumer(object : Consumer<Pair<ApiModel<String>, Int>> {
                override fun accept(pair: Pair<ApiModel<String>, Int>) {
                    // pair.second is the adapter position that tagConfirmListener sent, so the
                    // header count is subtracted before removeFeedAt. The item is removed only on
                    // code 1.
                    val num = pair.second - feedsAdapter.getHeaderCount()
                    if (pair.first.code == 1) {
                        feedsAdapter.removeFeedAt(num)
                        ToastUtil.show(context, "好的，刷新看看新内容")
                    }
                }
            }, SafeConsumer.errorConsumer {
            onBoardingViewModel.handleError(it)
        }))

        feedsViewModel.feedLiveData.rx().observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .subscribe(SafeConsumer(object : Consumer<ApiModel<Feed>> {
                override fun accept(result: ApiModel<Feed>) {
                    // First page or refresh. The feed is handed whole to setFeedData, which
                    // decides which layout to build.
                    setFeedData(result.data)
                }
            }, SafeConsumer.errorConsumer {
            feedsViewModel.handleError(it)
        }))
        feedsViewModel.feedListLiveData.rx().observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .subscribe(SafeConsumer(object : Consumer<ApiModel<Feed.FeedList>> {
                // Next page. The listener is notified, the tag items of the new page are prepared,
                // the items are appended, and the cursor and load state move on using is_over and
                // start_id. The adapter status is set with have_dynamic fixed at 1.
                override fun accept(result: ApiModel<Feed.FeedList>) {
                    if (null != onNewestFeedIdRefreshListener) {
                        onNewestFeedIdRefreshListener?.onFeedIdRefresh()
                    }
                    feedsAdapter.setListStatus(1, result.data.is_over)
                    initTagList(result.data.dynamic_list)
                    feedsList.addAll(result.data.dynamic_list)
                    startId = result.data.start_id
                    loadMorePageHelper.updateLoadState(result.data.is_over, startId)
                    feedsAdapter.notifyDataSetChanged()
                }
            }, SafeConsumer.errorConsumer {
            feedsViewModel.handleError(it)
        }))
        recommendUserViewModel.userListLiveData.rx().observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .subscribe(SafeConsumer(object : Consumer<ApiList<HZUserInfo>> {
                override fun accept(result: ApiList<HZUserInfo>) {
                    // Only the first type 1003 item gets the new user list, and only that row is
                    // redrawn.
                    val size = feedsList.size
                    for (num in 0 until size) {
                        val contentInfo = feedsList[num]
                        if (1003 == contentInfo.type) {
                            contentInfo.recommend_user = result.list
                            feedsAdapter.notifyItemChanged(num + feedsAdapter.getHeaderCount())
                            break
                        }
                    }
                }

            }, SafeConsumer.errorConsumer {
            recommendUserViewModel?.handleError(it)
        }))
        userOperationViewModel.followResult.rx().observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .subscribe(SafeConsumer<Pair<ApiModel<RelationShipInfo>, String>>(object : Consumer<Pair<ApiModel<RelationShipInfo>, String>> {
                override fun accept(result: Pair<ApiModel<RelationShipInfo>, String>) {
                    // result.second is the followed user's uid. The new relation is stored in
                    // FeedFollowUserCache under that uid, and the whole list is redrawn. onRefresh
                    // clears this cache.
                    ToastUtil.show(activity, "关注成功")
                    val followUserCache = FeedFollowUserCache.getInstance()
                    val cache = followUserCache.feedFollowUserList
                    cache[result.second] = result.first.data.is_follow_new
                    feedsAdapter.notifyDataSetChanged()
                }
            }, SafeConsumer.errorConsumer {
            userOperationViewModel.handleError(it)
        }))
        userOperationViewModel.unFollowResult.rx().observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .subscribe(SafeConsumer(object : Consumer<Pair<ApiModel<RelationShipInfo>, String>> {
                override fun accept(result: Pair<ApiModel<RelationShipInfo>, String>) {
                    // Same cache update as a follow, without the toast.
                    val followUserCache = FeedFollowUserCache.getInstance()
                    val cache = followUserCache.feedFollowUserList
                    cache[result.second] = result.first.data.is_follow_new
                    feedsAdapter.notifyDataSetChanged()
                }
            }, SafeConsumer.errorConsumer {
            userOperationViewModel.handleError(it)
        }))
        behaviorViewModel.likeLiveData.rx().observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(SafeConsumer(object : Consumer<Pair<ApiModel<String>, String>> {
            override fun accept(result: Pair<ApiModel<String>, String>) {
                behaviorLike(result)
            }
        }, SafeConsumer.errorConsumer {
        behaviorViewModel.handleError(it)
    }))
        behaviorViewModel.dislikeLiveData.rx().observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(SafeConsumer(object : Consumer<Pair<ApiModel<String>, String>> {
            override fun accept(result: Pair<ApiModel<String>, String>) {
                behaviorDislike(result)
            }
        }, SafeConsumer.errorConsumer {
        behaviorViewModel.handleError(it)
    }))
        behaviorViewModel.favoritePhotoLiveData.rx().observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .subscribe(SafeConsumer(object : Consumer<Pair<ApiModel<String>, String>> {
                override fun accept(result: Pair<ApiModel<String>, String>) {
                    // Photo-save replies touch only notes (types 0 and 99). They set is_favorited,
                    // raise the counter by one and show the save dialog even when no row matched.
                    var position = -1
                    for (i in feedsList.indices) {
                        val item = feedsList[i]
                        if ((item.type == 0 || item.type == 99)
                            && TextUtils.equals(item.photo.photo_info.id, result.second)) {
                            position = i
                            item.photo.photo_info.is_favorited = 1
                                    item.photo.counter.favorite = item.photo.counter.favorite + 1
                            break
                        }
                    }

                    if (position >= 0) {
                        feedsAdapter.notifyItemChanged(position + feedsAdapter.getHeaderCount(), Any())
                    }
                    DialogUtils.showFavoriteDialog(childFragmentManager, context, result.first, result.second, fromAnalysisInfo)

                }

            }, SafeConsumer.errorConsumer {
            behaviorViewModel.handleError(it)
        }))
        behaviorViewModel.clocsAdLiveData.rx().observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(SafeConsumer(object : Consumer<Pair<ApiModel<String>, String>> {
            override fun accept(result: Pair<ApiModel<String>, String>) {
                var position = -1
                for (i in feedsList.indices) {
                    val item = feedsList[i]
                    // && binds tighter than ||, so this reads as a matching note (type 0 or 99), a
                    // matching mock item (type 8) or a matching blank (type 5). The first match is
                    // removed with notifyItemRemoved, so only that row animates out.
                    if ((item.type == 0 || item.type == 99)
                        && TextUtils.equals(item.photo.photo_info.id, result.second) ||
                        (item.type == 8 && TextUtils.equals(item.mock.mock_info.id, result.second)) ||
                        (item.type == 5 && TextUtils.equals(item.blank.blank_info.bid, result.second))) {
                        position = i
                        break
                    }
                }

                if (position >= 0) {
                    feedsList.removeAt(position)
                    feedsAdapter.notifyItemRemoved(position + feedsAdapter.getHeaderCount())
                }
            }
        }, SafeConsumer.errorConsumer {
            behaviorViewModel.handleError(it)
        }))

        // throttleFirst lets one result through and drops any others that arrive within the next
        // 100 ms. The DROP strategy also discards results the main thread cannot keep up with. For
        // example, tags for two notes arriving 50 ms apart update only the first.
        imageDetailViewModel.noteTagLiveData.rx().throttleFirst(100, TimeUnit.MILLISECONDS)
            .toFlowable(BackpressureStrategy.DROP).observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(SafeConsumer(object : Consumer<Pair<ApiModel<NoteTagInfo>, PhotoInfo>> {
                override fun accept(result: Pair<ApiModel<NoteTagInfo>, PhotoInfo>) {
                    var position = -1
                    // The note is marked as requested before the tags are checked, so a note
                    // without tags is not requested again by tagSwitchListener.
                    result.second.is_request_tag = true
                    var hasTag = false
                    val tagList = result.first.data.pic_tag_list
                    val imageList = result.second.image_list
                    // Each tag entry is copied onto the first image with the same pic_id. hasTag
                    // turns true only if some image ended up with a non-empty tag list. Without
                    // one, nothing is redrawn.
                    for (tag in tagList) {
                        for (picEntity in imageList) {
                            if (picEntity.pic_id == tag.pic_id) {
                                picEntity.img_tags = tag.img_tags
                                if (picEntity.img_tags != null && picEntity.img_tags?.size as Int > 0) {
                                    hasTag = true
                                }
                                break
                            }
                        }
                    }
                    if (!hasTag) {
                        return
                    }
                    for (i in feedsList.indices) {
                        val item = feedsList[i]
                        // Only type 0 rows are searched here, so a type 99 note with the same id
                        // is not redrawn.
                        if (item.type == 0 && TextUtils.equals(item.photo.photo_info.id, result.second.id)) {
                            position = i
                            break
                        }
                    }
                    if (position >= 0) {
                        feedsAdapter.notifyItemChanged(position + feedsAdapter.getHeaderCount())
                    }
                }
            }, SafeConsumer.errorConsumer {
            imageDetailViewModel.handleError(it)
        }))

        // disFavouriteLiveData has two subscribers. This one handles notes (types 0 and 99), and
        // the one further down calls behaviorDisfav for articles, blanks and guides. Each reply
        // therefore runs both searches.
        behaviorViewModel.disFavouriteLiveData.rx().observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .subscribe(SafeConsumer(object : Consumer<Pair<ApiModel<String>, String>> {
                override fun accept(result: Pair<ApiModel<String>, String>) {
                    var position = -1
                    for (i in feedsList.indices) {
                        val item = feedsList[i]
                        if ((item.type == 0
                            || item.type == 99)
                            && TextUtils.equals(item.photo.photo_info.id, result.second)) {
                            position = i
                            item.photo.photo_info.is_favorited = 0
                                    item.photo.counter.favorite = item.photo.counter.favorite - 1
                            break
                        }
                    }
                    if (position >= 0) {
                        feedsAdapter.notifyItemChanged(position + feedsAdapter.getHeaderCount(), Any())
                    }
                }
            }, SafeConsumer.errorConsumer {
            behaviorViewModel.handleError(it)
        }))

        behaviorViewModel.favouriteLiveData.rx().observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(SafeConsumer(object : Consumer<Pair<ApiModel<String>, String>> {
            override fun accept(result: Pair<ApiModel<String>, String>) {
                behaviorFav(result)
            }
        }, SafeConsumer.errorConsumer {
        behaviorViewModel.handleError(it)
    }))
        behaviorViewModel.disFavouriteLiveData.rx().observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(SafeConsumer(object : Consumer<Pair<ApiModel<String>, String>> {
            override fun accept(result: Pair<ApiModel<String>, String>) {
                behaviorDisfav(result)
            }
        }, SafeConsumer.errorConsumer {
        behaviorViewModel.handleError(it)
    }))

        // A success needs no change to the list; only errors are passed on to the view model.
        behaviorViewModel.talkPushLiveData.rx().observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(SafeConsumer(
            Consumer<Any> { },
            SafeConsumer.errorConsumer {
                behaviorViewModel.handleError(it)
            }
        ))

        uploadPicViewModel.uploadVideoObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(SafeConsumer(object : Consumer<Pair<ApiModel<com.lorroro.m.entity.VideoInfo>,String>> {
                    override fun accept(pair: Pair<ApiModel<com.lorroro.m.entity.VideoInfo>, String>) {
                        // pair.second is the uploaded file's path. Every pending video with that
                        // path gets the returned video_id, creating a VideoInfo when it has none,
                        // and starts a video check whose result reaches publishPassListener.
                        if (pair.first.code == 1 && pair.first.data != null && !TextUtils.isEmpty(pair.first.data.video_id)) {
                            for (item in bgPublishVideoList) {
                                if (TextUtils.equals(item.video.path,pair.second)) {
                                    item.photoInfo.video_info = (item.photoInfo.video_info ?: VideoInfo()).apply { video_id = pair.first.data.video_id }
                                    PublishVideoHelper(publishNoteViewModel, publishPassListener).startVideoCheck(pair.first.data.video_id)
                                }
                            }
                        }

                    }
                }, SafeConsumer.errorConsumer{
                    uploadPicViewModel.handleError(it, uploadPicViewModel.uploadVideoErrorObs)
                }))

        uploadPicViewModel.uploadVideoErrorObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(object :Consumer<Throwable>{
            override fun accept(t: Throwable) {
                // Only an oversized upload shows a message here. Other upload errors are left to
                // handleError.
                if (t is HttpInit.RequestTooLargeException) {
                    ToastUtil.show(context, getString(R.string.request_too_large))
                }
            }
        })
        uploadPicViewModel.failedVideoPathObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(object :Consumer<String>{
            override fun accept(t: String) {
                        // A failed upload marks each pending video with that path as failed and
                        // saves it as a draft with status 0. The entry stays in
                        // bgPublishVideoList, so it can be retried from its row.
                        val size = bgPublishVideoList.size
                for (i in 0 until size) {
                    val info = bgPublishVideoList[i]
                    if (TextUtils.equals(info.video.path, t)) {
                        feedsAdapter.failVideoPublish(info)
                        publishNoteViewModel.saveNewDraft(info.photoInfo, info.video, 0)
                    }
                }
            }
        },object :Consumer<Throwable>{
            override fun accept(t: Throwable) {
                uploadPicViewModel.handleError(t, uploadPicViewModel.uploadVideoErrorObs)
            }
        })
        // Runs when saving the note for a checked video fails. Matching pending entries are marked
        // failed and saved as drafts, like failed uploads.
        publishNoteViewModel.noteSaveFailed.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(object :Consumer<PhotoInfo>{
            override fun accept(t: PhotoInfo) {
                val size = bgPublishVideoList.size
                for (i in 0 until size) {
                    val info = bgPublishVideoList[i]
                    // The published photo's video_id is compared with each pending video's
                    // video_id.
                    if (TextUtils.equals(info.photoInfo.video_info?.video_id, t.video_info.video_id)) {
                        feedsAdapter.failVideoPublish(info)
                        publishNoteViewModel.saveNewDraft(info.photoInfo, info.video, 0)
                    }
                }
            }
        },object :Consumer<Throwable>{
            override fun accept(t: Throwable) {
                publishNoteViewModel.reportErrorTo(t, publishNoteViewModel.errorSubject2)
            }
        })
        uploadPicViewModel.uploadImgObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(object :Consumer<Pair<ArrayList<Pair<ApiModel<UploadImgInfo>, PicEntity>>,PhotoInfo>>{
            override fun accept(pair: Pair<ArrayList<Pair<ApiModel<UploadImgInfo>, PicEntity>>, PhotoInfo>) {
                // Each element pairs an upload reply with the PicEntity it belongs to. A reply
                // with code 1 copies the new crop and original ids, URLs and position into that
                // entity. Any other reply clears allSuccess and adds its message to the toast
                // text.
                var allSuccess = true
                val stringBuilder = StringBuilder()
                LogUtil.d(this, "allSuccess",pair.first.size.toString()+"~~~")
                val size = pair.first.size
                for (i in 0 until size) {
                    val pair = pair.first[i]
                    // The inner pair hides the outer one inside this loop. From here to the end of
                    // the loop, pair means one upload element.
                    if (pair != null && pair.first != null && pair.first?.code == 1) {
                        val picEntity = pair.second
                        picEntity.pic_id = pair.first?.data!!.crop_pic_id
                        picEntity.pic_org_id = pair.first?.data!!.ori_pic_id
                        picEntity.pic_url = pair.first?.data!!.crop_o_nphone_url
                        picEntity.thumb_pic_url = pair.first?.data!!.crop_sq_thumb_url
                        picEntity.android_pos = pair.first?.data!!.android_pos
                        LogUtil.d(this, "allSuccess",i.toString() + " --- " + pair.first?.data!!.ori_pic_id)
                    } else {
                        allSuccess = false
                        if (pair?.first != null) {
                            val apiRet = pair.first
                            stringBuilder.append(apiRet!!.msg + "\n")
                            // Failure messages go to a separate analytics event name on Android 9
                            // (SDK P), so failures there can be counted apart.
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                                MobclickAgent.onEvent(activity, "UploadError28", apiRet.msg)
                            } else {
                                MobclickAgent.onEvent(activity, "UploadError", apiRet.msg)
                            }
                        }
                    }
                }

                var bgPublishInfo: BackgroundPublishInfo? = null
                // Finds the pending entry by identity. There is no break, so the last entry
                // holding this PhotoInfo is used, and bgPublishInfo stays null when none matches.
                for (info in bgPublishList) {
                    if (info.photoInfo === pair.second) {
                        bgPublishInfo = info
                    }
                }

                if (allSuccess) {
                    // After a fully successful upload the collected uploadList is sorted and
                    // published, then cleared for the next publish. Any failure shows the messages
                    // and marks the placeholder row as failed.
                    publishNoteViewModel.sortPublishPics(bgPublishInfo?.photoInfo, bgPublishInfo?.uploadNotePicInfos, uploadList)
                    uploadList.clear()
                } else {
                    ToastUtil.show(activity, stringBuilder.toString())
                    feedsAdapter.failPhotoPublish(bgPublishInfo)
                }
            }
        },object :Consumer<Throwable>{
            override fun accept(t: Throwable) {
                uploadPicViewModel.handleError(t, uploadPicViewModel.uploadPhotoErrorObs)
            }
        })
        publishNoteViewModel.picSortSuccess.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(SafeConsumer(object : Consumer<Pair<ApiModel<Badge>, PhotoInfo>> {
            override fun accept(result: Pair<ApiModel<Badge>, PhotoInfo>) {
                // Sorting the pictures finishes a photo publish. The code loads the topic
                // snackbar, saves the mentions, removes the pending entry, reports the new count,
                // starts sharing, and reloads the feed one second later.
                var bgPublishInfo: BackgroundPublishInfo? = null
                for (info in bgPublishList) {
                    if (info.photoInfo === result.second) {
                        bgPublishInfo = info
                    }
                }

                if (bgPublishInfo?.photoInfo?.topic != null) {
                    recommendTopicViewModel.loadTopic(bgPublishInfo?.photoInfo?.topic!!.id)
                }
                AtUserHelper.saveMentions(
                        this@NewFeedFragment1.activity!!.baseContext,
                        bgPublishInfo!!.photoInfo.mention_list)

                feedsAdapter.removePhotoPublish(bgPublishInfo)
                bgPublishList.remove(bgPublishInfo)
                if (null != onNewestFeedIdRefreshListener) {
                    onNewestFeedIdRefreshListener!!.onBackgroundPublishCountChange(bgPublishList.size + bgPublishVideoList.size)
                }

                // When the public_after_guide test value is 1 and the reply carries share_info,
                // the share info goes out in a broadcast with the share_info extra. Otherwise
                // sharing goes through PublishShareSubscriber.
                if (AppConfigCache.getInstance().getAbTest().abtest_map.public_after_guide == 1
                    &&  result.first!!.data!!.share_info != null) {
                    val shareInfo = ShareInfoWithAna()
                    shareInfo.event = "share"
                    shareInfo.type = "note"
                    shareInfo.value = result.first!!.data!!.id
                    shareInfo.shareInfo = result.first!!.data!!.share_info
                    shareInfo.fromAnalysisInfo = FromAnalysisInfo()
                    // act_from is set on the fresh FromAnalysisInfo assigned on the line above.
                    shareInfo.fromAnalysisInfo.act_from = "after_post"
                    shareInfo.checkNick = 1
                    val intent = Intent("com.zhuqu.m.TabHostChangeRecevied")
                    intent.putExtra("share_info", shareInfo)
                    if(activity != null){ activity!!.sendBroadcast(intent) }
                }else{
                    PublishShareSubscriber().subscribe2("feed", publishNoteViewModel)
                }

                // The reload waits 1000 ms after the note is published before onRefresh runs.
                requireView().findViewById<BetterRecyclerView>(R.id.rvFeeds)?.postDelayed(object : Runnable {
                    override fun run() {
                        onRefresh()
                    }
                }, 1000)
            }

        }, SafeConsumer.errorConsumer {
        publishNoteViewModel.reportErrorTo(it, publishNoteViewModel.noteSaveError)
    }))

        publishNoteViewModel.photoInfoFailed.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(object : Consumer<PhotoInfo> {
            override fun accept(photoInfo: PhotoInfo) {
                // Matches the pending photo by identity and marks its row as failed. The entry
                // stays in bgPublishList.
                var bgPublishInfo: BackgroundPublishInfo? = null
                for (info in bgPublishList) {
                    if (info.photoInfo === photoInfo) {
                        bgPublishInfo = info
                    }
                }
                feedsAdapter.failPhotoPublish(bgPublishInfo)
            }
        })
        publishNoteViewModel.noteSaveSuccess.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(SafeConsumer(object : Consumer<Pair<ApiModel<Badge>, PhotoInfo>> {
                    override fun accept(result: Pair<ApiModel<Badge>, PhotoInfo>) {
                        // Finishes a video publish. The pending entry is found by photoInfo
                        // identity, its mentions are saved, its row is removed and its local video
                        // file is deleted. It also loads the topic snackbar, reports the new count
                        // and reloads the feed after 1000 ms.
                        var bgPublishInfo: BackgroundPublishVideoInfo? = null
                        for (info in bgPublishVideoList) {
                            if (info.photoInfo === result.second) {
                                bgPublishInfo = info
                            }
                        }

                        AtUserHelper.saveMentions(activity!!.baseContext,bgPublishInfo!!.photoInfo.mention_list)

                        feedsAdapter.removeVideoPublish(bgPublishInfo)
                        VideoDraftUtil.deleteFile(File(bgPublishInfo.video?.path))

                        if (bgPublishInfo.photoInfo.topic != null) {
                            recommendTopicViewModel.loadTopic(bgPublishInfo.photoInfo.topic.id)
                        }
                        bgPublishVideoList.remove(bgPublishInfo)
                        if (null != onNewestFeedIdRefreshListener) {
                            onNewestFeedIdRefreshListener?.onBackgroundPublishCountChange(bgPublishList.size + bgPublishVideoList.size)
                        }

                        requireView().findViewById<BetterRecyclerView>(R.id.rvFeeds)?.postDelayed({ onRefresh() }, 1000)
                        PublishShareSubscriber().subscribe2("feed", publishNoteViewModel)
                    }
                }, SafeConsumer.errorConsumer {
                    publishNoteViewModel.reportErrorTo(it, publishNoteViewModel.errorSubject2)
                }))
        // errorSubject2 is subscribed here with an empty consumer. Its values are read but cause
        // no change on screen.
        publishNoteViewModel.errorSubject2.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe { }

        Observable.merge(publishNoteViewModel.draftSuccess,publishNoteViewModel.draftSuccessAlt)
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(object : Consumer<Document> {
            // Either draft stream shows the same dialog, saying the publish can be retried from
            // drafts.
            override fun accept(photoInfo: Document) {
                val negativeButton = AlertDialog.Builder(activity!!, R.style.dialog_style)
                        .setTitle(R.string.dialog_content_text30)
                        .setMessage("你可以在草稿箱中继续尝试重发")
                        .setPositiveButton(R.string.dialog_btn_confirm, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                        .create()
                negativeButton.show()
            }
        })
        ideaBookViewModel.ideaBookActionResult.rx().observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(object : Consumer<Pair<ApiModel<Any>, Int>> {
                    override fun accept(t: Pair<ApiModel<Any>, Int>) {
                        // The returned position goes to removeFeedAt as it is. The tag-confirm
                        // reply, by contrast, subtracts the header count first.
                        feedsAdapter.removeFeedAt(t.second.toInt())
                    }

                })

        // Unlike the other results, this one is observed directly as LiveData with the fragment as
        // owner. Each topic shows its snackbar over the feed list.
        recommendTopicViewModel.topicLiveData.observe(this, object : Observer<RecoomendTopic> {
            override fun onChanged(recoomendTopic: RecoomendTopic) {
                recommendTopicViewModel.postShowNewFeedSnackBar(recoomendTopic, requireView().findViewById<BetterRecyclerView>(R.id.rvFeeds)!!)
            }
        })
    }

    private fun closeCollectDilog() {
        DialogUtils.dismissCollectDialog(childFragmentManager)
    }

    /**
     * The parameter hides the field of the same name, so only the list passed in is changed. For
     * each type 1020 item, the holder is refilled with one (tag, false) pair per tag, and the
     * shared tagList is cleared. For example, tags_list a, b gives (a, false), (b, false).
     */
    private fun initTagList(feedsList: List<ContentInfo>?) {
        if (feedsList != null && feedsList.isNotEmpty()) {
            val len = feedsList.size
            for (i in 0 until len) {
                if (feedsList[i].type == 1020) {
                    feedsList[i].tag_list_holder!!.clear()
                    tagList.clear()
                    for (s in feedsList[i].tags_list) {
                        feedsList[i].tag_list_holder!!.add(Pair(s, false))
                    }
                }
            }
        }
    }

    /**
     * index1说明在当前位
     */
    private fun mergeList(feedsAdvList: ArrayList<ContentInfo>) {
        // index is 1-based. Items are sorted by index so that each one lands at its final place
        // after the earlier inserts. For example, with 10 items in feedsList, indexes 3 and 6 are
        // inserted at 2 and 5 and end up third and sixth. Index 0 is placed first; index 11 gives
        // pos 10, which is not below the size, so that item is dropped.
        feedsAdvList.sortWith(Comparator { first, second -> first.index - second.index })
        val len = feedsAdvList.size
        for (i in 0 until len) {
            val contentInfo = feedsAdvList[i]
            var pos = contentInfo.index - 1
            // 列表长度不足时跳过插入
            if (feedsList.size > pos) {
                if (pos < 0) {
                    pos = 0
                }
                feedsList.add(pos, contentInfo)
            }
        }
    }

    private fun setFeedData(feed: Feed) {
        this.onNewestFeedIdRefreshListener?.onFeedIdRefresh()
        view!!.findViewById<HHZLoadingView>(R.id.loadingView)?.loadingComplete()
        isRefreshing = false
        // A non-empty follow_list or content_list takes the recommended-users layout, and the
        // dynamic section is not used. Only when both are empty is the feed read as a dynamic
        // list.
        if ((feed.follow_list?.size ?: 0) > 0) {
            addRecUserInfoList(feed)
        } else if ((feed.content_list?.size ?: 0) > 0) {
            addRecUserInfoList(feed)
        } else {
            feedsAdapter.setListStatus(feed.have_dynamic, feed.dynamic?.is_over ?: 1)
            // The list is rebuilt only while startId is empty, which onRefresh ensures. The order
            // matters: tag items are prepared first, then dynamic_list is copied in, and the
            // inserted items are merged in by their index.
            if (TextUtils.equals(startId, "")) {
                feedsList.clear()
                // 遍历中将标签转化成pair
                initTagList(feed.dynamic?.dynamic_list)
                initTagList(feed.insert_list)
                feed.dynamic?.dynamic_list?.let { feedsList.addAll(it) }
                mergeList(feed.insert_list)
            }

            // With items, the cursor moves to dynamic.start_id, or keeps its current value when
            // that is missing. With no items, the empty state is shown with a header text in which
            // characters 18 and 19 are colored.
            if (feedsList.size > 0) {
                startId = feed.dynamic?.start_id ?: startId
            } else {
                val headerText = "云栖屋有很多有趣的人值得你去关注，来这里看看吧"
                val ssb = SpannableString(headerText)
                ssb.setSpan(ForegroundColorSpan(context?.resources?.getColor(2131099970) ?: Color.parseColor("#2db7b5")), 18, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                view!!.findViewById<HHZLoadingView>(R.id.loadingView)!!.showEmpty(2131689564, ssb, openRecUserListener)
            }
            // A missing dynamic section counts as is_over 1, which is the same value used when a
            // page reports that it is the last one.
            loadMorePageHelper.updateLoadState(feed.dynamic?.is_over ?: 1, this.startId)
            loadNoteListTagHelper?.triggerScrollCheck()
        }

        feedsAdapter.notifyDataSetChanged()
    }

    private fun showNewFeedCount() {
        // The banner shows for 2000 ms and is then hidden. The delayed hide uses view?, so it does
        // nothing if the view is gone by then.
        if (newFeedCount > 0) {
            view!!.findViewById<TextView>(R.id.tvNewFeedCount)?.setVisibility(View.VISIBLE)
            view!!.findViewById<TextView>(R.id.tvNewFeedCount)?.text = "有 " + newFeedCount + " 条新动态"
            Handler().postDelayed({
                view?.findViewById<TextView>(R.id.tvNewFeedCount)?.setVisibility(View.GONE)
            }, 2000)
        } else {
            view!!.findViewById<TextView>(R.id.tvNewFeedCount)?.setVisibility(View.GONE)
        }
    }

    /**
     * Rebuilds act_params on the shared analysis info from the clicked view's tags: uid when
     * tv_uid holds a non-empty string, content=ads when tv_avatar is set, topic_id from a
     * PhotoInfo in tv_title, and follow=0 when tv_follow is set. Clearing first keeps values from
     * an earlier click out of this one.
     */
    fun getParamsTag(view: View){
        val uid=view.getTag(R.id.tv_uid) as String? ?: ""
        fromAnalysisInfo!!.act_params.clear()
        if (!TextUtils.isEmpty(uid)) {
            fromAnalysisInfo!!.act_params["uid"] = uid
        }

        if (view.getTag(R.id.tv_avatar) != null) {
            fromAnalysisInfo!!.act_params["content"] = "ads"
        }
        if (view.getTag(R.id.tv_title) != null) {
            val ad = view.getTag(R.id.tv_title) as PhotoInfo
            fromAnalysisInfo!!.act_params["topic_id"] = ad.id
        }
        if (view.getTag(R.id.tv_follow) != null) {
            fromAnalysisInfo!!.act_params["follow"] = "0"
        }
    }

    /**
     * The listener is set only when the host activity implements NewestFeedIdRefreshListener;
     * onDetach clears it again. Every call site uses a null-safe call or checks first.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is NewestFeedIdRefreshListener)
        this.onNewestFeedIdRefreshListener = activity
    }

    /**
     * Handles only tvFind, which opens the find-and-circle page with "feed" as the source.
     */
    @OnClick(R.id.tvFind)
    fun onClick(view: View) {
        when (view.id) {
            R.id.tvFind->{
                RouteNavigator.toFindAndMyCircle("feed", null)
            }
        }
    }

    /**
     * fromAnalysisInfo is created before bindViewModel so that every click and routing call made
     * later finds it in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fromAnalysisInfo = FromAnalysisInfo()
        fromAnalysisInfo?.act_from = "Feed"

        bindViewModel()
    }


    /**
     * The autoplay helper is released only if onFirstUserVisible created it. Saved video progress
     * is cleared whenever a context is still present.
     */
    override fun onDestroy() {
        if (this::videoAutoPlayHelper.isInitialized) videoAutoPlayHelper.release()

        if (context != null) {
            JZUtils.clearSavedProgress(context, null)
        }

        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        this.onNewestFeedIdRefreshListener = null
    }

    /**
     * Order matters here. The layout manager comes before autoplay and the tracker, the adapter
     * before anything that uses it, and onUserVisible last, because it may start loading feeds
     * whose subscribers read feedsAdapter.
     */
    override fun onFirstUserVisible() {
        PageTracker.recordPage(activity!!, this, "feed", null, "")
        linearLayoutManager = WrapContentLinearLayoutManager(activity)
        linearLayoutManager?.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<BetterRecyclerView>(R.id.rvFeeds)?.layoutManager = linearLayoutManager

        //视频自动播放
        videoAutoPlayHelper = VideoAutoPlayHelper()
        // The autoplay target line sits 50 dp above the middle of the screen. For example, a
        // display height of 2000 px at 3x density gives 1000 − 150 = 850 px.
        videoAutoPlayHelper?.setTargetLocation(JApplication.displayHeight / 2 - DisplayUtils.dp2px(context!!, 50F))
        videoAutoPlayHelper?.attachRecyclerView(requireView().findViewById(R.id.rvFeeds), videoStateListener)

        // The adapter takes the listeners by position. openCommentDetailClickListener fills two
        // slots, and two slots get null.
        feedsAdapter = NewFeedsAdapter(context, feedsList, userClickListener,
                addAttentionClickListener, likePhotoClickListener,
                collectToIdeaBookListClickListener, openCommentDetailClickListener,
                openCommentDetailClickListener, shareClickListener, openPhotoDetailClickListener,
                openArticleDetailClickListener, openTalkDetailClickListener, openSignetDetailClickListener,
                openSignetDesClickListener, openMockLinkListener, openRecUserListener,
                pushQuestionClickListener, closeAdListener,
                seeMoreTextListener, openMiddlePageListener, feedsTagClickListener, tagConfirmListener,
                onMoreClickListener, onCheckWikiListener, null, onClickIdeaBookItemListener, onClickCloseIdeaBookItemListener, rollingMoreListener, rollingItemClickListener, null, fromAnalysisInfo)
        requireView().findViewById<BetterRecyclerView>(R.id.rvFeeds)?.adapter = feedsAdapter
        feedsAdapter.setBackPublishClickListener(onBackPublishClickListener)

        loadMorePageHelper = HhzLoadMorePageHelper(object : HhzLoadMorePageHelper.OnLoadMorePageListener<String?> {
            override fun onLoadMore(offset: String?) {
                feedsViewModel?.loadFeeds(offset)
            }

        }, "")
        loadMorePageHelper?.addScrollListener(requireView().findViewById<BetterRecyclerView>(R.id.rvFeeds)!!)
        // The paging helper starts as not finished (0) with the current cursor, using the same
        // convention as is_over in the feed replies.
        loadMorePageHelper?.updateLoadState(0, startId)

        requireView().findViewById<TextView>(R.id.tvNewFeedCount)?.setOnClickListener {
            onRefresh()
        }
        loadNoteListTagHelper = VisiblePhotoTracker(requireView().findViewById<BetterRecyclerView>(R.id.rvFeeds)!!, linearLayoutManager, feedsAdapter, feedsList, imageDetailViewModel)
        editMyNoteHelper = EditMyNoteHelper(deleteViewModel)
        onUserVisible()
    }

    override fun onRefresh() {
        // Clearing the follow cache drops the follow states gathered since the last load.
        // Resetting startId is what lets setFeedData rebuild the list from the new first page.
        FeedFollowUserCache.getInstance().feedFollowUserList.clear()
        linearLayoutManager?.scrollToPositionWithOffset(0, 0)
        isRefreshing = true
        startId = ""
        feedsViewModel?.refreshFeeds(refresh)
        newFeedCount = 0
        requireView().findViewById<TextView>(R.id.tvNewFeedCount)?.visibility = View.GONE
        loadMorePageHelper?.reset()
    }

    override fun onRefreshHeader(isHeaderShow: Boolean) {
        onRefresh()
    }

    override fun onUserInvisible() {
        videoAutoPlayHelper?.pausePlayback()
    }

    /**
     * The first load starts only for a logged-in user with an empty list, after which the refresh
     * flag becomes "1". Logged-out users see the login bar and no request is made.
     */
    override fun onUserVisible() {
        showNewFeedCount()
        videoAutoPlayHelper?.resumePlayback()

        if (JApplication.getInstance().currentUserCache.haveLoginUser()) {
            requireView().findViewById<RelativeLayout>(R.id.rlLogin)?.visibility = View.GONE
            if (feedsList.isEmpty() || feedsList.size == 0) {
                requireView().findViewById<HHZLoadingView>(R.id.loadingView)?.showLoading()
                feedsViewModel?.refreshFeeds(refresh)
                refresh = "1"
            }
        } else {
            requireView().findViewById<RelativeLayout>(R.id.rlLogin)?.visibility = View.VISIBLE
        }
    }

    fun getFragmentLayout(): Int {
        return 2131558880
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViewEvent()
    }

    private fun setViewEvent() {}

    /**
     * The view models hand their results out as LiveData now; this feeds one into the Rx chains
     * of bindViewModel, for as long as the fragment lives.
     */
    private fun <T : Any> LiveData<T>.rx(): Observable<T> =
        Observable.create { emitter -> observe(this@NewFeedFragment1) { emitter.onNext(it) } }

    /**
     * The pending entry is added to bgPublishList before the upload starts, so upload results can
     * find it by PhotoInfo identity. Its pictures are also added to the shared uploadList.
     */
    @SuppressLint("CheckResult")
    fun publishSinglePhoto(backgroundPublishInfo: BackgroundPublishInfo) {
        linearLayoutManager?.scrollToPositionWithOffset(0, 0)
        bgPublishList.add(backgroundPublishInfo)
        uploadList.addAll(backgroundPublishInfo.uploadNotePicInfos)
        onNewestFeedIdRefreshListener?.onBackgroundPublishCountChange(bgPublishList.size + bgPublishVideoList.size)
        feedsAdapter.addPhotoPublish(backgroundPublishInfo)
        //上传照片
        uploadPicViewModel?.upLoadImgs(backgroundPublishInfo.photoInfo, backgroundPublishInfo.uploadNotePicInfos)
    }

    /**
     * The pending video is added to the list and the adapter before its file is uploaded, so
     * uploadVideoObs and failedVideoPathObs can match it by path.
     */
    @SuppressLint("CheckResult")
    fun publishVideo(backgroundPublishVideoInfo: BackgroundPublishVideoInfo) {
        linearLayoutManager?.scrollToPositionWithOffset(0, 0)
        bgPublishVideoList.add(backgroundPublishVideoInfo)
        onNewestFeedIdRefreshListener?.onBackgroundPublishCountChange(bgPublishList.size + bgPublishVideoList.size)
        feedsAdapter.addVideoPublish(backgroundPublishVideoInfo)
        //上传视频
        uploadPicViewModel?.uploadVideo(backgroundPublishVideoInfo.video.path)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Stores the count and updates the banner at once. It reads the view with !!, so it must only
     * be called while the fragment's view exists.
     */
    fun setNewFeedCount(newFeedCount: Int) {
        this.newFeedCount = newFeedCount
        showNewFeedCount()
    }
}
