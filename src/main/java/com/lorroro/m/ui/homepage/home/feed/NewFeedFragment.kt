/*
 * Drives the home feed list. It loads pages of ContentInfo into feedsList through FeedsViewModel,
 * renders them with NewFeedsAdapter, and turns taps on rows into navigation, analytics calls or
 * like, favourite, follow and delete requests on the view models. Results of those requests come
 * back through LiveData observers, which find the affected item in feedsList, patch its flags and
 * counters, and notify the adapter at the list index plus the header offset. Pending photo and
 * video posts are tracked in bgPublishList and bgPublishVideoList, shown as progress rows and
 * driven through UploadViewModel and NotePublishPresenter, and they are cleared on success or
 * saved as drafts on failure. Setup is split in two: onViewCreated creates the shared
 * FromAnalysisInfo and registers observers, while onFirstUserVisible builds the layout manager,
 * adapter and pager, and refreshes are ignored until mHasInit is set.
 */
package com.lorroro.m.ui.homepage.home.feed

import android.text.TextUtils
import android.util.Pair
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.VideoStateInfo
import com.annimon.stream.Stream
import com.entity.ContentInfo
import com.entity.PicEntity
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.m.R
import com.lorroro.m.base.BaseLazyFragment
import com.lorroro.m.databinding.FragmentFeedNew1Binding
import com.lorroro.m.entity.BackgroundPublishInfo
import com.lorroro.m.entity.BackgroundPublishVideoInfo
import com.lorroro.m.ui.homepage.home.feed.adapter.NewFeedsAdapter
import com.lorroro.m.ui.homepage.home.feed.viewmodel.RecommendUserViewModel
import com.lorroro.m.ui.homepage.home.research.ResearchViewAdapter1
import com.lorroro.m.ui.homepage.viewModel.HomePageViewModel
import com.lorroro.m.ui.publish.note.NotePublishPresenter
import com.lorroro.m.ui.publish.video.util.VideoAutoPlayHelper
import com.lorroro.m.ui.publishPhoto.upload.UploadViewModel
import com.lorroro.m.ui.viewHolder.feed.NewFeedsTagViewHolder
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.DeleteViewModel
import com.lorroro.m.ui.viewModel.FeedsViewModel
import com.lorroro.m.ui.viewModel.IdeaBookViewModel
import com.lorroro.m.ui.viewModel.ImageDetailViewModel
import com.lorroro.m.ui.viewModel.OnBoardingViewModel
import com.lorroro.m.ui.viewModel.RecommendTopicViewModel
import com.lorroro.m.ui.viewModel.UserOperationViewModel
import com.lorroro.mobile.utils.ErrorUtils
import com.lorroro.mobile.utils.PublishVideoHelper
import io.reactivex.subjects.PublishSubject
import android.widget.TextView
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.IMUserCheckInfo
import com.lorroro.account.api.currentUserUid
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.im.helper.IMTalkHelper
import com.lorroro.m.router.RouteNavigator
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.FollowUtils
import com.lorroro.m.vmmaping.toCounterEntity
import com.lorroro.vmmapping.ModelCenter
import android.annotation.SuppressLint
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.entity.PhotoInfo
import com.lorroro.app.cache.CountCache
import com.lorroro.m.cache.FeedFollowUserCache
import com.lorroro.mobile.utils.SafeConsumer
import com.lorroro.m.utils.action.commentClickListener
import com.lorroro.m.utils.action.getContentId
import com.lorroro.m.utils.action.getContentIdKey
import com.lorroro.m.utils.action.routeClickListener
import com.lorroro.mobile.utils.observeSafely
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.content.DialogInterface
import com.entity.CountInfo
import com.entity.Feed
import com.entity.RecoomendTopic
import com.lorroro.m.sqLite.entity.Document
import com.lorroro.m.ui.publish.video.util.VideoDraftUtil
import com.lorroro.mobile.utils.AtUserHelper
import com.lorroro.mobile.utils.PublishShareSubscriber
import com.lorroro.m.widget.HhzLoadMorePageHelper
import java.io.File
import androidx.fragment.app.viewModels
import com.entity.Album
import com.entity.BannerArticle
import com.entity.BannerGuide
import com.entity.BlankInfo
import com.entity.PhotoListInfo
import com.entity.UploadInfoData
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.lorroro.base.uploadLiveData.UploadCallback
import com.lorroro.base.uploadLiveData.UploadObserver
import com.lorroro.base.utils.LogUtils
import com.lorroro.mobile.utils.AppConstants
import com.entity.FeedIdeabook
import com.entity.FeedLiveInfo
import com.entity.FeedMockInfo
import com.entity.FeedSignetInfo
import com.entity.MallGoodsInfo
import com.entity.StoreInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.m.databinding.SkeletonFragmentHomeFeedBinding
import com.lorroro.m.ui.community.circle.viewholder.showMoreDialog
import com.lorroro.m.ui.trade.mall.jumpToWiki
import com.lorroro.m.utils.action.deleteClickListener
import com.entity.ItemBannerInfo
import com.entity.PhotoDeedInfo
import com.entity.QuestionInfoBean
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.ui.homepage.home.feedRecommend.DislikeContentDialog
import com.lorroro.m.ui.photo.cover.HHZImageBrowseBottomCommentCover
import com.lorroro.m.ui.photo.cover.HHZImageBrowseTopCover
import com.lorroro.mobile.utils.ImageConvertUtils
import com.lorroro.piclooker.entity.ImageBrowseConfig
import com.lorroro.piclooker.ui.HHZImageBrowseActivity
import analysis.AnalysisReporter
import cn.jzvd.JZUtils
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.animation.AccelerateDecelerateInterpolator
import com.entity.ShareInfoWithAna
import com.lorroro.lib.utils.FastClickUtils
import com.lorroro.m.decorationTask.fillStatSigns
import com.lorroro.m.decorationTask.inheritStatSign
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.mobile.utils.VisiblePhotoTracker
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorroro.account.api.isLoggedIn
import com.lorroro.m.ui.homepage.home.feed.adapter.FeedRecommendUserViewHolder
import com.lorroro.mobile.utils.EditMyNoteHelper
import com.lorroro.multimedia2.entity.LocalMedia
import java.util.ArrayList

/**
 * Description:信息流界面
 *
 * Home feed list. feedsList is the data behind the adapter; every observer below edits it first
 * and then notifies the adapter.
 */
class NewFeedFragment : BaseLazyFragment<FragmentFeedNew1Binding>(), ResearchViewAdapter1.ResearchRefreshListener {

    /**
     * Created in onFirstUserVisible, so every use goes through ?. and does nothing before the
     * first visible moment; the adapter holds the very same feedsList instance this fragment
     * edits.
     */
    private var feedsAdapter: NewFeedsAdapter? = null

    /**
     * Error subject tied to this fragment's lifecycle through bindToLifecycle(); being lazy, it
     * reads activity only when the note presenter below is first built.
     */
    private val showErrorObs: PublishSubject<Throwable> by lazy { ErrorUtils.createErrorSubject(bindToLifecycle(), activity) }

    /**
     * Activity-scoped, so the feed data, loading state and exceptions it exposes are shared with
     * the host activity and any other fragment obtaining the same view model.
     */
    private val feedsViewModel: FeedsViewModel by activityViewModels()
    /**
     * Fragment-scoped; its error and feedRecommendTagResult streams end the loading state and
     * remove the topic-picking row.
     */
    private val onBoardingViewModel: OnBoardingViewModel by lazy { ViewModelProvider(this).get(OnBoardingViewModel::class.java) }
    private val userOperationViewModel: UserOperationViewModel by lazy { ViewModelProvider(this).get(UserOperationViewModel::class.java) }
    private val ideaBookViewModel: IdeaBookViewModel by activityViewModels()
    /**
     * Fragment-scoped; like, favourite, close-ad and topic requests from rows go through it, and
     * its LiveData results are folded back into feedsList in bindViewModel.
     */
    private val behaviorViewModel: BehaviorViewModel by lazy { ViewModelProvider(this).get(BehaviorViewModel::class.java) }
    private val imageDetailViewModel: ImageDetailViewModel by lazy { ViewModelProvider(this).get(ImageDetailViewModel::class.java) }
    private val recommendTopicViewModel: RecommendTopicViewModel by lazy { ViewModelProvider(this).get(RecommendTopicViewModel::class.java) }
    private val homepageViewModel: HomePageViewModel by activityViewModels()
    private val deleteViewModel: DeleteViewModel by lazy { ViewModelProvider(this).get(DeleteViewModel::class.java) }
    /**
     * Taken from the activity's ViewModelProvider, so upload state lives at activity scope even
     * though the observers here are bound to viewLifecycleOwner.
     */
    private val uploadViewModel: UploadViewModel by lazy { ViewModelProvider(requireActivity()).get(UploadViewModel::class.java) }
    /**
     * A plain object built with the error subject, not a ViewModel; it owns draft saving and note
     * submission, and its Rx subjects are subscribed in bindViewModelNew.
     */
    private val publishNoteViewModel: NotePublishPresenter by lazy { NotePublishPresenter(showErrorObs) }

    /**
     * Pending photo posts shown as progress rows; its size plus bgPublishVideoList's size is what
     * gets written to homepageViewModel.currentTab each time either list changes.
     */
    private var bgPublishList = ArrayList<BackgroundPublishInfo>()
    /**
     * Pictures of the most recently started photo post; the singlePicLiveData success handler
     * refuses to continue while it is empty and clears it after sorting.
     */
    private var uploadList = ArrayList<PicEntity>()
    private var bgPublishVideoList = ArrayList<BackgroundPublishVideoInfo>()

    /**
     * Never reassigned in this class, and that matters: the adapter and VisiblePhotoTracker hold
     * this exact instance, so replacing the list instead of using clear and add would leave them
     * rendering stale data.
     */
    private var feedsList = ArrayList<ContentInfo>()

    /**
     * Paging cursor from the last response; empty means the next request is a first page.
     * onRefresh resets it, and setFeedData overwrites it only when the new feed has rows.
     */
    private var startId = ""
    /**
     * Sent with refreshFeeds; it starts at "0" and becomes "1" after onUserVisible's first
     * empty-list load, so every later load carries "1".
     */
    private var refresh = "0"

    private val recommendUserViewModel: RecommendUserViewModel by lazy { ViewModelProvider(this).get(RecommendUserViewModel::class.java) }

    /**
     * These handlers have no instance of their own, so each gets the fragment passed in
     * explicitly; being nested in the class, they can still reach its private view models and
     * fields.
     */
    companion object Factory {
        fun newInstance(): NewFeedFragment {
            return NewFeedFragment()
        }

        /**
         * Toggles the favourite state of the tapped row: is_favorited 0 adds, any other value
         * removes, and statSign is copied onto the shared FromAnalysisInfo first. A row whose
         * inner info object is null is ignored. Photo notes use likePhoto and disLikePhoto; other
         * kinds go through favourite and disFavourite with a per-kind code.
         */
        private fun onCollectToIdeaBookClick(target: NewFeedFragment, v: View) {
            // Must run before statSign is written, because getParamsTag clears act_params and
            // needs fromAnalysisInfo to be non-null.
            target.getParamsTag(v)
            val tag = v.getTag(R.id.tag_item)
            if (tag is PhotoListInfo) {
                target.fromAnalysisInfo?.statSign = tag.statSign
                val photoInfo = tag.photo_info ?: return
                if (photoInfo.is_favorited == 0) {
                    target.behaviorViewModel.likePhoto(photoInfo.id, target.fromAnalysisInfo)
                    ApiProxyFactory.getProxy(GioApi::class.java).trackObjectRecord("feed_favorite", photoInfo.id, "note")
                } else {
                    target.behaviorViewModel.disLikePhoto(photoInfo.id, target.fromAnalysisInfo)
                }

            } else if (tag is BannerArticle) {
                val articleInfo = tag.article_info ?: return
                target.fromAnalysisInfo?.statSign = tag.statSign

                if (articleInfo.is_favorited == 0) {
                    ApiProxyFactory.getProxy(GioApi::class.java).trackObjectRecord("feed_favorite", tag.article_info.aid, "article")
                    target.behaviorViewModel.favourite("2", tag.article_info.aid, target.fromAnalysisInfo)
                } else {
                    target.behaviorViewModel.disFavourite("2", tag.article_info.aid, target.fromAnalysisInfo)
                }
            } else if (tag is Album) {
                tag.album_info ?: return
                target.fromAnalysisInfo?.statSign = tag.statSign
                // isCollected is true when is_favorited is 0, so the true branch adds the
                // favourite; albums send no tracking event, unlike the other kinds.
                val isCollected = tag.album_info?.is_favorited == 0
                if (isCollected) {
                    target.behaviorViewModel.favourite("8", tag.album_info?.album_id, target.fromAnalysisInfo)
                } else {
                    target.behaviorViewModel.disFavourite("8", tag.album_info?.album_id, target.fromAnalysisInfo)
                }
            } else if (tag is BlankInfo) {
                val blankInfoDetail = tag.blank_info ?: return
                target.fromAnalysisInfo?.statSign = tag.statSign
                if (blankInfoDetail.is_favorited == 0) {
                    ApiProxyFactory.getProxy(GioApi::class.java).trackObjectRecord("feed_favorite", tag.blank_info.bid, "blank")
                    target.behaviorViewModel.favourite("5", tag.blank_info.bid, target.fromAnalysisInfo)
                } else {
                    target.behaviorViewModel.disFavourite("5", tag.blank_info.bid, target.fromAnalysisInfo)
                }
            } else if (tag is BannerGuide) {
                val guideInfo = tag.guide_info ?: return

                target.fromAnalysisInfo?.statSign = tag.statSign

                if (guideInfo.is_favorited == 0) {
                    ApiProxyFactory.getProxy(GioApi::class.java).trackObjectRecord("feed_favorite", tag.guide_info.id, "guide")
                    target.behaviorViewModel.favourite("3", tag.guide_info.id, target.fromAnalysisInfo)
                } else {
                    target.behaviorViewModel.disFavourite("3", tag.guide_info.id, target.fromAnalysisInfo)
                }
            }
        }

        /**
         * The ad id travels as a String under tag_item; a null or empty id sends nothing. The
         * clocsAdLiveData observer later removes the matching row.
         */
        private fun onCloseAdClick(target: NewFeedFragment, v: View) {
            val id = v.getTag(R.id.tag_item) as String?

            if (TextUtils.isEmpty(id)) return

            target.behaviorViewModel.clocsAd(id)
        }


        /**
         * tag_item and tag_position are cast without checks, so the row must set both. The route
         * listener opens the content itself and goes to the dialog together with this fragment's
         * share, collect and delete listeners.
         */
        private fun onMoreClick(fragment: NewFeedFragment, view: View) {
            VdsAgent.lambdaOnClick(view)
            val contentInfo = view.getTag(R.id.tag_item) as ContentInfo
            val position = view.getTag(R.id.tag_position) as Int
            val onClickListener = routeClickListener(
                getContentId(contentInfo),
                getContentIdKey(contentInfo),
                "",
                false
            )
            showMoreDialog(
                "feed",
                contentInfo,
                view.context,
                position,
                fragment.shareClickListener,
                fragment.collectToIdeaBookListClickListener,
                deleteClickListener(fragment.deleteViewModel),
                onClickListener
            )
        }

        /**
         * live_status 1 opens the live room; any other status opens the replay. A tag that is not
         * a FeedLiveInfo is ignored.
         */
        private fun onLiveClick(view: View) {
            VdsAgent.lambdaOnClick(view)
            (view.getTag(R.id.tag_item) as? FeedLiveInfo)?.let { it ->
                if (it.live_status == 1) {
                    RouteNavigator.openLiveRoomWithStat("feed", it.room_id, false, null)
                } else {
                    RouteNavigator.openLiveReplay("feed", it.room_id, "")
                }
            }
        }

        private fun onStoreClick(fragment: NewFeedFragment, view: View) {
            VdsAgent.lambdaOnClick(view)
            val storeInfo = view.getTag(R.id.tag_item) as StoreInfo
            // Opens the store owner's user center and reuses the shared FromAnalysisInfo without
            // changing it.
            RouteNavigator.openUserCenterWithParams(storeInfo.uid, "feed", null, null, fragment.fromAnalysisInfo)
        }

        /**
         * The wiki report and the jump happen only for TYPE_WIKI goods, but the parented tracking
         * event is sent for every goods row; tag_id carries the parent note id and defaults to
         * empty.
         */
        private fun onCheckWikiClick(fragment: NewFeedFragment, view: View) {
            VdsAgent.lambdaOnClick(view)
            val contentInfo = view.getTag(R.id.tag_item) as MallGoodsInfo? ?: return
            fragment.fromAnalysisInfo?.statSign = view.getTag(R.id.tag_statsign)?.toString()
            val str = view.getTag(R.id.tag_id) as String? ?: ""
            if (contentInfo.type == MallGoodsInfo.TYPE_WIKI) {
                AnalysisProxyFactory.create(AnalysisAPI::class.java).reportPhotoGoodsVerCorrelation(str, "photo", contentInfo.id, "goods")
                contentInfo.jumpToWiki("feed", "Feed", str, fragment.fromAnalysisInfo)
            }
            ApiProxyFactory.getProxy(GioApi::class.java).trackParentedObjectEvent("feed_goods", contentInfo.id,"wiki", str, "note")
        }

        private fun onLoginClick(view: View) {
            VdsAgent.lambdaOnClick(view)
            RouteNavigator.openRegisterAndLogin()
        }

        /**
         * A missing position tag falls back to 0. After readIdeabook, the ideaBookActionResult
         * observer removes the row at the position carried in its result.
         */
        private fun onCloseIdeaBookItemClick(fragment: NewFeedFragment, view: View) {
            VdsAgent.lambdaOnClick(view)
            val position = view.getTag(R.id.tag_position) as Int? ?: 0
            val book_id = view.getTag(R.id.tag_id) as String? ?: ""
            AnalysisProxyFactory.create(AnalysisAPI::class.java).reportFollowIdeaClose(book_id)
            fragment.ideaBookViewModel.readIdeabook(position)
        }

        /**
         * Each content kind reports a detail-page click, sends an extra ads report when tag_ad is
         * present, sends a tracking event, then navigates. A row whose inner info is null stops
         * before any report, and other tag kinds do nothing.
         */
        private fun openArticleDetailClick(fragment: NewFeedFragment, view: View) {
            VdsAgent.lambdaOnClick(view)
            fragment.getParamsTag(view)

            val tag = view.getTag(R.id.tag_item)

            when (tag) {
                is BannerArticle -> {
                    if (tag.article_info == null) {
                        return
                    }
                    AnalysisProxyFactory.create(AnalysisAPI::class.java).clickTypeObjectFromSource("detail_page", tag.article_info.aid, "1", "Feed")
                    if (view.getTag(R.id.tag_ad) != null) {
                        AnalysisProxyFactory.create(AnalysisAPI::class.java).reportLinkClickUrl("suggest_ads", tag.article_info.aid, "2", "")
                    }
                    ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeAction("feed_contents", tag.article_info.aid, "article")
                    RouteNavigator.openArticleDetailWithStat(
                        "feed",
                        null,
                        tag.article_info.aid,
                        fragment.fromAnalysisInfo,
                        false,
                        tag.statSign)

                    // When the author's type is "2" an extra text event is logged; the same check
                    // follows the guide and blank branches.
                    if (TextUtils.equals(tag.user_info.type, "2")) {
                        EventTracker.logText("Feed")
                    }
                }
                is BannerGuide -> {
                    if (tag.guide_info == null) {
                        return
                    }
                    ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeAction("feed_contents", tag.guide_info.id, "guide")
                    AnalysisProxyFactory.create(AnalysisAPI::class.java).clickTypeObjectFromSource("detail_page", tag.guide_info.id, "2", "Feed")
                    RouteNavigator.openGuideDetailWithStat(
                        "feed",
                        tag.guide_info.id,
                        fragment.fromAnalysisInfo,
                        tag.statSign
                    )
                    if (TextUtils.equals(tag.user_info.type, "2")) {
                        EventTracker.logText("Feed")
                    }
                }
                is BlankInfo -> {
                    if (tag.blank_info == null) {
                        return
                    }
                    AnalysisProxyFactory.create(AnalysisAPI::class.java).clickTypeObjectFromSource("detail_page", tag.blank_info.bid, "5", "Feed")
                    if (view.getTag(R.id.tag_ad) != null) {
                        AnalysisProxyFactory.create(AnalysisAPI::class.java).reportLinkClickUrl("suggest_ads", tag.blank_info.bid, "5", "")
                    }
                    ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeAction("feed_contents", tag.blank_info.bid, "blank")
                    RouteNavigator.openExperienceDetailWithStat("feed", tag.blank_info.bid, false, fragment.fromAnalysisInfo, tag.statSign)
                    if (TextUtils.equals(tag.user_info.type, "2")) {
                        EventTracker.logText("Feed")
                    }
                }
                else -> {
                }
            }
        }

        /**
         * Like toggling follows the favourite pattern: is_liked 0 sends like, any other value
         * sends dislike, each with the kind's code. Visible counts change only when behaviorLike
         * or behaviorDislike handles the LiveData result.
         */
        private fun onLikePhotoClick(fragment: NewFeedFragment, view: View) {
            VdsAgent.lambdaOnClick(view)
            fragment.getParamsTag(view)

            val photoListInfo = view.getTag(R.id.tag_item)
            when (photoListInfo) {
                is PhotoListInfo -> {
                    // Only photo and album rows copy statSign here; the other kinds keep whatever
                    // statSign the shared info already holds.
                    fragment.fromAnalysisInfo?.statSign = photoListInfo.statSign

                    if (photoListInfo.photo_info.is_liked == 0) {
                        ApiProxyFactory.getProxy(GioApi::class.java).trackObjectRecord("feed_like", photoListInfo.photo_info.id,"note")
                        fragment.behaviorViewModel.like("1", photoListInfo.photo_info.id, "", fragment.fromAnalysisInfo)
                    } else {
                        fragment.behaviorViewModel.dislike("1", photoListInfo.photo_info.id, "", fragment.fromAnalysisInfo)
                    }
                }
                is Album -> {
                    fragment.fromAnalysisInfo?.statSign = photoListInfo.statSign

                    if (photoListInfo.album_info?.is_liked == 0) {
                        // Album likes go through likeAlbum, whose result the likeAlbumLiveData
                        // observer routes to behaviorLike; unlike goes through the generic dislike
                        // with code "9".
                        fragment.behaviorViewModel.likeAlbum(photoListInfo.album_info?.album_id, fragment.fromAnalysisInfo)
                    } else {
                        fragment.behaviorViewModel.dislike("9", photoListInfo.album_info?.album_id, "", fragment.fromAnalysisInfo)
                    }
                }
                is FeedSignetInfo -> {
                    if (photoListInfo.signet_info == null) {
                        return
                    }
                    if (photoListInfo.signet_info.is_liked == 0) {
                        ApiProxyFactory.getProxy(GioApi::class.java).trackObjectRecord("feed_like", photoListInfo.signet_info.id,"badge")
                        fragment.behaviorViewModel.like("7", photoListInfo.signet_info.id, "", fragment.fromAnalysisInfo)
                    } else {
                        fragment.behaviorViewModel.dislike("7", photoListInfo.signet_info.id, "", fragment.fromAnalysisInfo)
                    }
                }
                is BannerArticle -> {
                    if (photoListInfo.article_info == null) {
                        return
                    }
                    if (photoListInfo.article_info.is_liked == 0) {
                        ApiProxyFactory.getProxy(GioApi::class.java).trackObjectRecord("feed_like", photoListInfo.article_info.aid,"article")
                        fragment.behaviorViewModel.like("2", photoListInfo.article_info.aid, "", fragment.fromAnalysisInfo)
                    } else {
                        fragment.behaviorViewModel.dislike("2", photoListInfo.article_info.aid, "", fragment.fromAnalysisInfo)
                    }
                }
                is BlankInfo -> {
                    if (photoListInfo.blank_info == null) {
                        return
                    }
                    if (photoListInfo.blank_info.is_liked == 0) {
                        ApiProxyFactory.getProxy(GioApi::class.java).trackObjectRecord("feed_like", photoListInfo.blank_info.bid,"blank")
                        fragment.behaviorViewModel.like("5", photoListInfo.blank_info.bid, "", fragment.fromAnalysisInfo)
                    } else {
                        fragment.behaviorViewModel.dislike("5", photoListInfo.blank_info.bid, "", fragment.fromAnalysisInfo)
                    }
                }
                is BannerGuide -> {
                    if (photoListInfo.guide_info == null) {
                        return
                    }
                    if (photoListInfo.guide_info.is_liked == 0) {
                        ApiProxyFactory.getProxy(GioApi::class.java).trackObjectRecord("feed_like", photoListInfo.guide_info.id,"guide")
                        fragment.behaviorViewModel.like("3", photoListInfo.guide_info.id, "", fragment.fromAnalysisInfo)
                    } else {
                        fragment.behaviorViewModel.dislike("3", photoListInfo.guide_info.id, "", fragment.fromAnalysisInfo)
                    }
                }
                is FeedMockInfo -> {
                    if (photoListInfo.mock_info == null) {
                        return
                    }
                    if (photoListInfo.mock_info.is_liked == 0) {
                        ApiProxyFactory.getProxy(GioApi::class.java).trackObjectRecord("feed_like", photoListInfo.mock_info.id,"adsA")
                        fragment.behaviorViewModel.like("8", photoListInfo.mock_info.id, "", fragment.fromAnalysisInfo)
                    } else {
                        fragment.behaviorViewModel.dislike("8", photoListInfo.mock_info.id, "", fragment.fromAnalysisInfo)
                    }
                }
            }
        }

        /**
         * Both helpers restart loading from the top; onFirstUserVisibleRefresh also resets the
         * adapter with setIsOver(0) and passes an empty tag id when given null.
         */
        private fun onFirstUserVisibleClick(fragment: NewFeedFragment, view: View) {
            VdsAgent.lambdaOnClick(view)
            fragment.onRefresh()
        }

        private fun onFirstUserVisibleRefresh(fragment: NewFeedFragment, feedTagId: String?) {
            fragment.feedsAdapter?.setIsOver(0)
            fragment.feedsViewModel.refreshFeeds(feedTagId ?: "")
        }

        /**
         * A wrong tag type or a null signet_info ends the handler before any tracking; the
         * author's uid may be null.
         */
        private fun onOpenSignetDetailClick(fragment: NewFeedFragment, view: View) {
            VdsAgent.lambdaOnClick(view)
            val info = view.getTag(R.id.tag_item) as? FeedSignetInfo ?: return
            val signetInfo = info.signet_info ?: return
            ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeAction("feed_contents", signetInfo.id, "badge")
            AnalysisProxyFactory.create(AnalysisAPI::class.java).clickTypeObjectFromSource("detail_page", signetInfo.id, "7", "Feed")
            RouteNavigator.openBadgeDetail("feed", signetInfo.id, info.user_info?.uid)
        }

        /**
         * The ideabook id is turned into a String for both analytics calls, and tag_id holds the
         * id of the enclosing follow item, defaulting to empty.
         */
        private fun onIdeaBookItemClick(view: View) {
            VdsAgent.lambdaOnClick(view)
            val ideaBookInfoList = view.getTag(R.id.tag_item) as FeedIdeabook.IdeaBookInfoList? ?: return
            val book_id = view.getTag(R.id.tag_id) as String? ?: ""
            ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeAction("feed_contents", ideaBookInfoList.ideabook_info.ideabook_id.toString(), "ideabook")
            AnalysisProxyFactory.create(AnalysisAPI::class.java).reportFollowIdeaCorrelation(book_id, ideaBookInfoList.ideabook_info.ideabook_id.toString())
            RouteNavigator.openIdeaBookDetail("feed", ideaBookInfoList.ideabook_info, "", "", null, 0)
        }
    }

    /**
     * Links the auto-play helper to row data. Positions from the helper are adapter positions and
     * become feedsList indices by subtracting the header count. Playback state is stored on the
     * photo's videoStatus, so it outlives recycled views; rows without a photo video keep nothing.
     */
    private val videoStateListener = object : VideoAutoPlayHelper.VideoStateListener {
        override fun saveState(index: Int, stateInfo: VideoStateInfo) {
            // Example: with 1 header and 10 data rows, position 4 passes the check and writes to
            // feedsList[3].
            if (index < (feedsAdapter?.getDataCount() ?: 0)) {
                val entity = feedsList[index - (feedsAdapter?.getHeaderCount() ?: 0)]
                if (entity.photo != null && entity.photo.photo_info != null && entity.photo.photo_info.video_info != null) {
                    entity.photo.photo_info.video_info.videoStatus.videoStateInfo = stateInfo
                }
            }
        }

        override fun getSavedState(index: Int): VideoStateInfo? {
            // Returns null when the row has no photo video; otherwise returns the state saved
            // earlier by saveState.
            val entity = feedsList[index - (feedsAdapter?.getHeaderCount() ?: 0)]
            if (entity.photo != null && entity.photo.photo_info != null && entity.photo.photo_info.video_info != null) {
                return entity.photo.photo_info.video_info.videoStatus.videoStateInfo
            }
            return null
        }
    }

    private val publishPassListener = object : PublishVideoHelper.PublishPassListener {
        // Every pending video with this alVideoId gets video_id set and a note save, because the
        // loop does not stop at the first match. A successful save arrives on noteSaveSuccess and
        // is handled by onVideoPublishSuccess.
        override fun onPassed(alVideoId: String) {
            for (i in 0 until bgPublishVideoList.size) {
                val publishInfo = bgPublishVideoList[i]
                if (publishInfo.photoInfo.video_info != null && TextUtils.equals(publishInfo.photoInfo.video_info.alVideoId, alVideoId)) {
                    publishInfo.photoInfo.video_info.video_id = alVideoId
                    publishNoteViewModel.saveNote(publishInfo.photoInfo, alVideoId)
                }
            }
        }

        // Marks the first matching pending video as failed, saves it as a draft (updating its
        // document when there is one) and stops; the width argument is not read.
        override fun onPassResult(alVideoId: String, width: Int) {
            for (i in 0 until bgPublishVideoList.size) {
                val publishInfo = bgPublishVideoList[i]
                if (publishInfo.photoInfo.video_info != null && TextUtils.equals(publishInfo.photoInfo.video_info.alVideoId, alVideoId)) {
                    publishInfo.photoInfo.video_info.video_id = alVideoId
                    feedsAdapter?.failVideoPublish(publishInfo)
                    saveVideoDraft(publishInfo.photoInfo, publishInfo.video, publishInfo.document)
                    return
                }
            }
        }
    }

    /**
     * Topics chosen in the topic-picking row. feedsTagClickListener fills it, initTagList clears
     * it whenever it meets a type 1020 row, and tagConfirmClick sends it.
     */
    private val tagList = ArrayList<String>()

    /**
     * Flips one topic chip in a type 1020 row. entity.index is an adapter position, made into a
     * feedsList index by subtracting the header count, and entity.position is the chip's slot in
     * tag_list_holder. android.util.Pair is immutable, so the slot is replaced with a new pair.
     * Example: slot 2 holds ("x", false); a tap adds "x" to tagList and stores ("x", true), and a
     * second tap removes it and stores ("x", false).
     */
    private val feedsTagClickListener = object : View.OnClickListener {

        override fun onClick(v: View) {
            val entity = v.getTag(R.id.tag_item) as NewFeedsTagViewHolder.TagItem?
            if (entity != null) {
                val contentInfo = feedsList[entity.index - (feedsAdapter?.getHeaderCount() ?: 0)]
                if (contentInfo.tag_list_holder != null) {
                    val index = entity.index - (feedsAdapter?.getHeaderCount() ?: 0)
                    val booleanPair = feedsList[index].tag_list_holder[entity.position]

                    if (booleanPair.second as Boolean) {
                        tagList.remove(booleanPair.first)
                    } else {
                        tagList.add(booleanPair.first as String)
                    }

                    feedsList[index].tag_list_holder[entity.position] = Pair(booleanPair.first as String, !(booleanPair.second as Boolean))
                    val realAdapter: RecyclerView.Adapter<*>? = feedsAdapter
                    // The redraw uses the original adapter position, not the list index.
                    realAdapter?.notifyItemChanged(entity.index)

                }
            }
        }
    }

    /**
     * The listener fields from here down go to NewFeedsAdapter once, in onFirstUserVisible;
     * reassigning one afterwards does not reach the adapter, which keeps the object it was given.
     */
    private val tagConfirmListener = View.OnClickListener { v -> tagConfirmClick(v) }

    /**
     * Each wrapper forwards to its handler with this fragment, so the handlers can reach instance
     * state.
     */
    private var collectToIdeaBookListClickListener = View.OnClickListener { v -> onCollectToIdeaBookClick(this, v) }

    private var likePhotoClickListener = View.OnClickListener { v -> onLikePhotoClick(this, v) }

    private var openPhotoDetailClickListener = View.OnClickListener { v -> openPhotoDetailClickListener(this, v) }

    private var openArticleDetailClickListener = View.OnClickListener { v -> openArticleDetailClick(this, v) }

    private var openMiddlePageListener = View.OnClickListener { v -> openMiddlePageListener(this, v) }

    private var openCommentDetailClickListener = View.OnClickListener { v -> openCommentDetailClickListener(this, v) }

    private var onMoreClickListener = View.OnClickListener { v -> onMoreClick(this, v) }

    private var userClickListener = View.OnClickListener { v -> userClick(v) }

    private var pushQuestionClickListener = View.OnClickListener { v -> pushQuestionClickListener(this, v) }

    private var openRecUserListener = View.OnClickListener { v -> openRecUserListener(v) }

    private var openSignetDesClickListener = View.OnClickListener { v -> openSignetDesClickListener(this, v) }

    private var openSignetDetailClickListener = View.OnClickListener { v -> onOpenSignetDetailClick(this, v) }

    private var openTalkDetailClickListener = View.OnClickListener { v -> openTalkDetailClickListener(this, v) }

    private var openMockLinkListener = View.OnClickListener { v -> openMockLinkListener(this, v) }

    private var seeMoreTextListener = View.OnClickListener { v -> seeMoreTextClick(v) }

    private var shareClickListener = View.OnClickListener { v -> shareClick(v) }

    private var closeAdListener = View.OnClickListener { v -> onCloseAdClick(this, v) }

    private var rollingMoreListener = View.OnClickListener { v -> rollingMoreListener(this, v) }

    private var rollingItemClickListener = View.OnClickListener { v -> rollingItemClickListener(this, v) }

    private var liveClickListener = View.OnClickListener { v -> onLiveClick(v) }

    private var onCheckWikiListener = View.OnClickListener { v -> onCheckWikiClick(this, v) }

    private var onStoreClickListener = View.OnClickListener { v -> onStoreClick(this, v) }

    private var onClickIdeaBookItemListener = View.OnClickListener { v -> onIdeaBookItemClick(v) }

    private var onClickCloseIdeaBookItemListener = View.OnClickListener { v -> onCloseIdeaBookItemClick(this, v) }

    private val onBackPublishClickListener = object : NewFeedsAdapter.OnBackPublishClickListener {
        // Retries a photo post. Pictures that already have a pic_id count as uploaded; if none
        // lack one, the upload is skipped and the pictures go straight to sortPublishPics,
        // otherwise the whole info is uploaded again. needUploadPicList only chooses the branch
        // and is not sent anywhere.
        override fun onPhotoPublishClick(info: BackgroundPublishInfo?) {
            if (info != null) {
                //已经上传过的pic 不需要再上传了
                val needUploadPicList = ArrayList<PicEntity>()
                Stream.of(info.uploadNotePicInfos).filter { entity -> TextUtils.isEmpty(entity.pic_id) }.forEach { entity -> needUploadPicList.add(entity) }
                if (needUploadPicList.isEmpty()) {
                    //说明pic都已经上传过了
                    publishNoteViewModel.sortPublishPics(info.photoInfo, info.uploadNotePicInfos, info.uploadNotePicInfos)
                } else {
                    upload(info)
                }

                AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickPhotoRetry()
            }
        }

        // A video that already has a server video_id only repeats the server check; one without
        // goes back through submitBackgroundVideo.
        override fun onVideoPublishClick(info: BackgroundPublishVideoInfo?) {
            if (info != null) {
                if (info.photoInfo.video_info != null && !TextUtils.isEmpty(info.photoInfo.video_info.video_id)) {
                    PublishVideoHelper(publishNoteViewModel, publishPassListener).startVideoCheck(info.photoInfo.video_info.video_id)
                } else {
                    uploadVideo(info)
                }
            }
        }

        // Despite its name, this drops the pending post. It saves the post to drafts, removes it
        // from bgPublishList and the adapter, and posts the new pending count. It then tells the
        // user the draft can be resent. activity!! requires the fragment to still be attached when
        // the row is tapped.
        override fun onPhotoPublishRetry(info: BackgroundPublishInfo?) {
            if (info != null) {
                savePhotoDraft(info.photoInfo, info.uploadNotePicInfos, info.document)

                bgPublishList.remove(info)
                feedsAdapter?.removePhotoPublish(info)
                homepageViewModel.currentTab.postValue(bgPublishList.size + bgPublishVideoList.size)

                AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickPhotoClose()

                val dialog = AlertDialog.Builder(activity!!, R.style.HHZAlerDialogStyle).setTitle(R.string.prompt).setMessage("你可以在草稿箱中继续尝试重发").setPositiveButton(R.string.i_know) { dialog1, which -> dialog1.dismiss() }.create()
                dialog.show()
            }
        }

        // Same steps as the photo case for a video post, saving a video draft instead.
        override fun onVideoPublishRetry(info: BackgroundPublishVideoInfo?) {
            if (info != null) {
                saveVideoDraft(info.photoInfo, info.video, info.document)
                bgPublishVideoList.remove(info)
                feedsAdapter?.removeVideoPublish(info)
                homepageViewModel.currentTab.postValue(bgPublishList.size + bgPublishVideoList.size)

                AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickPhotoClose()

                val dialog = AlertDialog.Builder(activity!!, R.style.HHZAlerDialogStyle).setTitle(R.string.prompt).setMessage("你可以在草稿箱中继续尝试重发").setPositiveButton(R.string.i_know) { dialog1, which -> dialog1.dismiss() }.create()
                dialog.show()
            }
        }
    }

    /**
     * Applies a successful favourite to the first row whose id matches pair.second among type 1,
     * 12, 5 and 2 rows. It sets is_favorited, adds one to the favourite count, notifies that row
     * and then opens the collection dialog with the response. Photo rows are handled by the other
     * favouriteLiveData observer. When nothing matches, no row changes but the dialog still opens.
     */
    private fun behaviorFav(pair: Pair<ApiModel<String>, String>) {
        var changePosition = -1
        val contentSize = feedsList.size
        for (i in 0 until contentSize) {
            val contentInfo = feedsList[i]
            when (contentInfo.type) {
                1 -> {
                    if (TextUtils.equals(contentInfo.article.article_info.aid, pair.second)) {
                        contentInfo.article.article_info.is_favorited = 1
                        ++contentInfo.article.counter.favorite
                        changePosition = i
                        break
                    }
                }
                // An album match unregisters its counter entity, shows a toast and returns at
                // once, so for albums no row is notified and no collection dialog opens.
                12 -> {
                    if (TextUtils.equals(contentInfo.album.album_info?.album_id, pair.second)) {
                        contentInfo.album.album_info?.is_favorited = 1
                        ++contentInfo.album.counter!!.favorite
                        ModelCenter.unregister(contentInfo.album.toCounterEntity());
                        ToastUtil.showToastText(context, "收藏成功")
                        return
                    }
                }
                5 -> {
                    if (TextUtils.equals(contentInfo.blank.blank_info.bid, pair.second)) {
                        contentInfo.blank.blank_info.is_favorited = 1
                        contentInfo.blank.counter.favorite++
                        changePosition = i
                        break
                    }
                }
                2 -> {
                    if (TextUtils.equals(contentInfo.guide.guide_info.id, pair.second)) {
                        contentInfo.guide.guide_info.is_favorited = 1
                        contentInfo.guide.counter.favorite++
                        changePosition = i
                        break
                    }
                }
            }
        }
        if (changePosition >= 0) {
            // List index plus header count gives the adapter position, and the payload object asks
            // for a partial rebind. Example: a match at index 3 with 1 header notifies position 4.
            feedsAdapter?.notifyItemChanged(changePosition + (feedsAdapter?.headerCount ?: 0), Any())
        }
        DialogUtil.showCollectionDialog(childFragmentManager, context, pair.first, pair.second, fromAnalysisInfo)
    }

    /**
     * Applies a successful like to the first row whose id matches: is_liked becomes 1 and like
     * goes up by one. It serves both likeLiveData and likeAlbumLiveData, so album rows (type 12)
     * are matched by album_id as well. Types 0 and 99 share the photo fields, and 7 and 37 share
     * the signet fields.
     */
    private fun behaviorLike(s: String) {
        var changePosition = -1
        val contentSize = feedsList.size
        for (i in 0 until contentSize) {
            val contentInfo = feedsList[i]
            when (contentInfo.type) {
                8 -> {
                    if (TextUtils.equals(contentInfo.mock.mock_info.id, s)) {
                        contentInfo.mock.mock_info.is_liked = 1
                        contentInfo.mock.counter.like++
                        changePosition = i
                        break
                    }
                }
                0, 99 -> {
                    if (TextUtils.equals(contentInfo.photo.photo_info.id, s)) {
                        contentInfo.photo.photo_info.is_liked = 1
                        contentInfo.photo.counter.like++
                        changePosition = i
                        break
                    }
                }
                1 -> {
                    if (TextUtils.equals(contentInfo.article.article_info.aid, s)) {
                        contentInfo.article.article_info.is_liked = 1
                        contentInfo.article.counter.like++
                        changePosition = i
                        break
                    }
                }
                5 -> {
                    if (TextUtils.equals(contentInfo.blank.blank_info.bid, s)) {
                        contentInfo.blank.blank_info.is_liked = 1
                        contentInfo.blank.counter.like++
                        changePosition = i
                        break
                    }
                }
                2 -> {
                    if (TextUtils.equals(contentInfo.guide.guide_info.id, s)) {
                        contentInfo.guide.guide_info.is_liked = 1
                        contentInfo.guide.counter.like++
                        changePosition = i
                        break
                    }
                }
                7, 37 -> {
                    if (TextUtils.equals(contentInfo.signet.signet_info.id, s)) {
                        contentInfo.signet.signet_info.is_liked = 1
                        contentInfo.signet.counter.like++
                        changePosition = i
                        break
                    }
                }
                12 -> {
                    if (TextUtils.equals(contentInfo.album.album_info?.album_id, s)) {
                        contentInfo.album.album_info?.is_liked = 1
                        // The album counter is asserted non-null, and its counter entity is
                        // unregistered from ModelCenter after the change.
                        contentInfo.album.counter!!.like++
                        ModelCenter.unregister(contentInfo.album.toCounterEntity());
                        changePosition = i
                        break
                    }
                }
            }
        }
        // The row is refreshed only when an item matched, as in the favourite handlers.
        if (changePosition >= 0) {
            feedsAdapter?.notifyItemChanged(changePosition + (feedsAdapter?.headerCount ?: 0), Any())
        }
    }

    /**
     * Inverse of behaviorLike for the same kinds and type codes: is_liked goes back to 0 and like
     * drops by one, then the matched row is notified.
     */
    private fun behaviorDislike(s: String) {
        var changePosition = -1
        val contentSize = feedsList.size
        for (i in 0 until contentSize) {
            val contentInfo = feedsList[i]
            when (contentInfo.type) {
                8 -> {
                    if (TextUtils.equals(contentInfo.mock.mock_info.id, s)) {
                        contentInfo.mock.mock_info.is_liked = 0
                        contentInfo.mock.counter.like--
                        changePosition = i
                        break
                    }
                }
                0, 99 -> {
                    if (TextUtils.equals(contentInfo.photo.photo_info.id, s)) {
                        contentInfo.photo.photo_info.is_liked = 0
                        contentInfo.photo.counter.like--
                        changePosition = i
                        break
                    }
                }
                1 -> {
                    if (TextUtils.equals(contentInfo.article.article_info.aid, s)) {
                        contentInfo.article.article_info.is_liked = 0
                        contentInfo.article.counter.like--
                        changePosition = i
                        break
                    }
                }
                5 -> {
                    if (TextUtils.equals(contentInfo.blank.blank_info.bid, s)) {
                        contentInfo.blank.blank_info.is_liked = 0
                        contentInfo.blank.counter.like--
                        changePosition = i
                        break
                    }
                }
                2 -> {
                    if (TextUtils.equals(contentInfo.guide.guide_info.id, s)) {
                        contentInfo.guide.guide_info.is_liked = 0
                        contentInfo.guide.counter.like--
                        changePosition = i
                        break
                    }
                }
                7, 37 -> {
                    if (TextUtils.equals(contentInfo.signet.signet_info.id, s)) {
                        contentInfo.signet.signet_info.is_liked = 0
                        contentInfo.signet.counter.like--
                        changePosition = i
                        break
                    }
                }
                12 -> {
                    if (TextUtils.equals(contentInfo.album.album_info?.album_id, s)) {
                        contentInfo.album.album_info?.is_liked = 0
                        contentInfo.album.counter!!.like--
                        ModelCenter.unregister(contentInfo.album.toCounterEntity());
                        changePosition = i
                        break
                    }
                }
            }
        }
        if (changePosition >= 0) {
            feedsAdapter?.notifyItemChanged(changePosition + (feedsAdapter?.headerCount ?: 0), Any())
        }
    }

    /**
     * Inverse of behaviorFav for types 1, 12, 5 and 2. Unlike behaviorFav, an album match falls
     * through to the normal row notify, with no toast or dialog. Photo un-favourites are handled
     * by the disLikePhotoLiveData observer.
     */
    private fun behaviorDisfav(s: String) {
        var changePosition = -1
        val contentSize = feedsList.size
        for (i in 0 until contentSize) {
            val contentInfo = feedsList[i]
            when (contentInfo.type) {
                1 -> {
                    if (TextUtils.equals(contentInfo.article.article_info.aid, s)) {
                        contentInfo.article.article_info.is_favorited = 0
                        --contentInfo.article.counter.favorite
                        changePosition = i
                        break
                    }
                }
                12 -> {
                    if (TextUtils.equals(contentInfo.album.album_info?.album_id, s)) {
                        contentInfo.album.album_info?.is_favorited = 0
                        --contentInfo.album.counter!!.favorite
                        ModelCenter.unregister(contentInfo.album.toCounterEntity());
                        changePosition = i
                        break
                    }
                }
                5 -> {
                    if (TextUtils.equals(contentInfo.blank.blank_info.bid, s)) {
                        contentInfo.blank.blank_info.is_favorited = 0
                        --contentInfo.blank.counter.favorite
                        changePosition = i
                        break
                    }
                }
                2 -> {
                    if (TextUtils.equals(contentInfo.guide.guide_info.id, s)) {
                        contentInfo.guide.guide_info.is_favorited = 0
                        --contentInfo.guide.counter.favorite
                        changePosition = i
                        break
                    }
                }
            }
        }
        if (changePosition >= 0) {
            feedsAdapter?.notifyItemChanged(changePosition + (feedsAdapter?.headerCount ?: 0), Any())
        }
    }

    // Follow button: opens a chat, confirms an unfollow, or follows the user
    private val addAttentionClickListener = View.OnClickListener { view ->
        getParamsTag(view)
        // The HZUserInfo tag is required. tag_id and tag_type default to empty and only feed the
        // chat log and the follow tracking event.
        val hzUserInfo = view.getTag(R.id.tag_item) as HZUserInfo?
                ?: return@OnClickListener
        var idJsonStr = view.getTag(R.id.tag_id) as String?
        if (idJsonStr == null) {
            idJsonStr = ""
        }
        var typeJsonStr = view.getTag(R.id.tag_type) as String?
        if (typeJsonStr == null) {
            typeJsonStr = ""
        }
        if (view.getTag(R.id.tag_recommend_push) != null) {
            fromAnalysisInfo!!.act_params.put("follow", "0")
        }
        // Three outcomes, checked in order: when a consult chat can be offered the tap opens a
        // chat after a login check, when the user is already followed it asks to unfollow, and
        // otherwise it follows.
        if (FollowUtils.canShowConsultWhenFollowing(hzUserInfo)) {
            // True means the user has been sent to login, and nothing else happens.
            if (RouteNavigator.redirectIfNotLoggedIn()) {
                return@OnClickListener
            }
            ApiProxyFactory.getProxy(GioApi::class.java)
                    .logHhChatClickParent(currentUserUid(), hzUserInfo.uid, idJsonStr, "home_follow")
            // The loading overlay is shown while the chat helper works, and it is cleared on every
            // end state the helper reports: error, jump or failed user check.
            IMTalkHelper(viewBinding.loadingView.context, hzUserInfo, object : IMTalkHelper.IMTalkStatusListener {
                override fun onError(failed: String) {
                    viewBinding.loadingView.loadingComplete()
                }

                override fun onStart() {
                    viewBinding.loadingView.showLoading()
                }

                override fun onJumped() {
                    viewBinding.loadingView.loadingComplete()
                }

                override fun onUserCheckFailed(info: IMUserCheckInfo?) {
                    viewBinding.loadingView.loadingComplete()
                }
            }).start()
        } else if (FollowUtils.isFollowing(hzUserInfo)) {
            // A followed user in a recommended-users row (tag_rec_user 1) is not unfollowed from
            // here; the tap is ignored.
            if (view.getTag(R.id.tag_rec_user) != null && view.getTag(R.id.tag_rec_user) as Int == 1) {
                return@OnClickListener
            }
            //弹框显示确认取消关注
            val viewConfirm = View.inflate(view.context, R.layout.dialog_fonfirm_title, null)
            val dialog = DialogUtil.showBottomDialog(view.context, viewConfirm)
            val tvOne = dialog.findViewById<TextView>(R.id.tv_one)
            val tvTwo = dialog.findViewById<TextView>(R.id.tv_two)
            tvOne.setOnClickListener { v: View? ->
                dialog.cancel()
                // tv_one confirms the unfollow; the unFollowResult observer then updates the
                // recommended-user rows.
                userOperationViewModel.unFollowPhotoUser(hzUserInfo.uid, fromAnalysisInfo)
            }
            tvTwo.setOnClickListener { v: View? -> dialog.cancel() }
            dialog.show()
        } else {
            // Suggested users get a fresh FromAnalysisInfo, so the shared one keeps its act_from;
            // other follows write the user's statSign onto the shared info.
            if (view.getTag(R.id.tag_suggest) != null) {
                val fromAnalysisInfo = FromAnalysisInfo()
                fromAnalysisInfo.act_from = "Suggest_Feed"
                fromAnalysisInfo.suggestsign = hzUserInfo.suggestsign
                fromAnalysisInfo.statSign = hzUserInfo.statSign
                userOperationViewModel.followPhotoUser(hzUserInfo.uid, fromAnalysisInfo)
            } else {
                this.fromAnalysisInfo?.statSign = hzUserInfo.statSign
                userOperationViewModel.followPhotoUser(hzUserInfo.uid, this.fromAnalysisInfo)
            }
            ApiProxyFactory.getProxy(GioApi::class.java).trackParentedObjectEvent("feed_follow", hzUserInfo.uid, "user",
                    idJsonStr, typeJsonStr)
        }
    }

    /**
     * Created in onViewCreated and shared by reference with the adapter, the comment listener and
     * most navigation calls. Click handlers overwrite its act_params and statSign before use, so
     * it carries whatever the latest tap wrote.
     */
    private var fromAnalysisInfo: FromAnalysisInfo? = null

    /**
     * Set by onRefresh and cleared by the next feed result or error; while it is set,
     * onFeedDataLoaded handles the tip and requests recommended users.
     */
    private var isRefreshing: Boolean = false

    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        deleteViewModel.mergedLiveData.observeSafely(viewLifecycleOwner) { pair ->
            ToastUtil.showToastText(requireContext(), "删除成功")
            var position = -1
            // pair.second is the deleted content's id; removeFeedAt receives the list index, not
            // an adapter position.
            feedsList.indexOfFirst { TextUtils.equals(getContentId(it), pair.second) }.let {
                position = it
            }
            if (position >= 0) {
                feedsAdapter?.removeFeedAt(position)
            }
        }.onError {
            deleteViewModel.handleError(it)
        }

        onBoardingViewModel.error.observeSafely(viewLifecycleOwner) {
            viewBinding.loadingView.loadingComplete()
            isRefreshing = false
        }

        // it.second is the adapter position sent by tagConfirmClick; the header count is
        // subtracted before removal, and the row is dropped only when the response code is 1.
        onBoardingViewModel.feedRecommendTagResult.observeSafely(viewLifecycleOwner) {
            val position = it.second - (feedsAdapter?.headerCount ?: 0)
            if (it.first.code == 1) {
                feedsAdapter?.removeFeedAt(position)
                ToastUtil.showToastText(context, "好的，刷新看看新内容")
            }
        }.onError {
            onBoardingViewModel.handleError(it)
        }

        // Records the new follow state in FeedFollowUserCache, then updates every matching user.
        // In recommended-user rows (type 1003) the user's slot is the payload, and in plain photo
        // rows (type 0) the author is updated and userClick is set. Here the adapter position is
        // written as index + 1.
        userOperationViewModel.followResult.observeSafely(viewLifecycleOwner) { res ->
            ToastUtil.showToastText(activity, "关注成功")
            val primaryUserInfo = FeedFollowUserCache.getInstance().feedFollowUserList
            primaryUserInfo.put(res.second, res.first.data.is_follow_new)
            feedsList.forEachIndexed { index, contentInfo ->
                when (contentInfo.type) {
                    1003 -> {
                        contentInfo.recommendUsers.forEachIndexed { i2, userInfo ->
                            if (TextUtils.equals(userInfo.uid, res.second)) {
                                userInfo.is_follow_new = res.first.data.is_follow_new
                                feedsAdapter?.notifyItemChanged(index + 1, i2)
                            }
                        }
                    }
                    0 -> {
                        if (TextUtils.equals(contentInfo.photo.user_info.uid, res.second)) {
                            contentInfo.photo.user_info.is_follow_new = res.first.data.is_follow_new
                            contentInfo.photo.user_info.userClick = true
                            feedsAdapter?.notifyItemChanged(index + 1)
                        }
                    }
                }
            }
        }.onError {
            // 关注
            userOperationViewModel.handleError(it)
        }

        // Unfollow results update the cache and recommended-user rows only; authors of photo rows
        // keep their previous state.
        userOperationViewModel.unFollowResult.observeSafely(viewLifecycleOwner) { res ->
            val primaryUserInfo = FeedFollowUserCache.getInstance().feedFollowUserList
            primaryUserInfo.put(res.second, res.first.data.is_follow_new)
            feedsList.forEachIndexed { index, contentInfo ->
                if (contentInfo.type == 1003) {
                    contentInfo.recommendUsers.forEachIndexed { i2, userInfo ->
                        if (TextUtils.equals(userInfo.uid, res.second)) {
                            userInfo.is_follow_new = res.first.data.is_follow_new
                            feedsAdapter?.notifyItemChanged(index + 1, i2)
                        }
                    }
                }
            }
        }.onError {
            userOperationViewModel.handleError(it)
        }

        behaviorViewModel.likeLiveData.observeSafely(viewLifecycleOwner) {
            behaviorLike(it.second)
        }.onError {
            behaviorViewModel.handleError(it)
        }

        behaviorViewModel.dislikeLiveData.observeSafely(viewLifecycleOwner) {
            behaviorDislike(it.second)
        }.onError {
            behaviorViewModel.handleError(it)
        }

        // 收藏
        behaviorViewModel.favouriteLiveData.observeSafely(viewLifecycleOwner) { pair ->
            feedsList.indexOfFirst {
                (it.type == 0 || it.type == 99) && TextUtils.equals(it.photo.photo_info.id, pair.second)
            }.let {
                // This observer handles photo rows (types 0 and 99) only; the same LiveData is
                // observed again below for behaviorFav, so each emission runs both.
                if (it >= 0) {
                    feedsList[it].photo.photo_info.is_favorited = 1
                    feedsList[it].photo.counter.favorite++
                    feedsAdapter?.notifyItemChanged(it + (feedsAdapter?.headerCount ?: 0), Any())
                }
            }
        }.onError {
            behaviorViewModel.handleError(it)
        }

        // Closing an ad removes the first matching photo, type 8 or type 5 row straight from
        // feedsList; the header count is added for the removal notice.
        behaviorViewModel.clocsAdLiveData.observeSafely(viewLifecycleOwner) { res ->
            feedsList.indexOfFirst {
                ((it.type == 0 || it.type == 99) && TextUtils.equals(it.photo.photo_info.id, res.second))
                        || (it.type == 8 && TextUtils.equals(it.mock.mock_info.id, res.second))
                        || (it.type == 5 && TextUtils.equals(it.blank.blank_info.bid, res.second))
            }.let {
                if (it >= 0) {
                    feedsList.removeAt(it)
                    feedsAdapter?.notifyItemRemoved(it + (feedsAdapter?.headerCount ?: 0))
                }
            }
        }.onError {
            behaviorViewModel.handleError(it)
        }

        // Merges fetched picture tags into the photo. is_request_tag is set whatever the response
        // holds, and each tagged picture is matched by pic_id and receives its tags and the note
        // id. The row is redrawn only when at least one picture gained a non-empty tag list, and
        // only type 0 rows are searched.
        imageDetailViewModel.noteTagLiveData.observeSafely(viewLifecycleOwner) { res ->
            var index = -1
            var hasTag = false
            val photoInfo = res.second
            photoInfo.is_request_tag = true
            for (picEntity in res.first.data.pic_tag_list) {
                for (pic in photoInfo.image_list) {
                    if (pic.pic_id == picEntity.pic_id) {
                        pic.img_tags = picEntity.img_tags
                        pic.note_id = res.first.data.note_id
                        if (picEntity.img_tags?.size != null && picEntity.img_tags!!.size > 0) {
                            hasTag = true
                        }
                        break
                    }
                }
            }
            if (hasTag) {
                index = feedsList.indexOfFirst { contentInfo ->
                    contentInfo.type == 0 && TextUtils.equals(contentInfo.photo.photo_info.id, photoInfo.id)
                }
                if (index >= 0) {
                    feedsAdapter?.notifyItemChanged(index + (feedsAdapter?.headerCount ?: 0))
                }
            }
        }.onError {
            imageDetailViewModel.handleError(it)
        }

        // Despite the name, this clears the favourite flag and lowers the favourite count of a
        // photo row (type 0 or 99).
        behaviorViewModel.disLikePhotoLiveData.observeSafely(viewLifecycleOwner) { pair ->
            var position = -1
            feedsList.indexOfFirst {
                (it.type == 0 || it.type == 99) &&
                        TextUtils.equals(it.photo.photo_info.id, pair.second)
            }.let {
                position = it
                if (position >= 0) {
                    feedsList[it].photo.photo_info.is_favorited = 0
                    feedsList[it].photo.counter.favorite--
                    feedsAdapter?.notifyItemChanged(it + (feedsAdapter?.headerCount ?: 0), Any())
                }
            }
        }.onError {
            behaviorViewModel.handleError(it)
        }

        // Second observer of favouriteLiveData; behaviorFav covers the non-photo kinds and opens
        // the collection dialog.
        behaviorViewModel.favouriteLiveData.observeSafely(viewLifecycleOwner) { count ->
            behaviorFav(count)
        }.onError {
            behaviorViewModel.handleError(it)
        }

        behaviorViewModel.disFavouriteLiveData.observeSafely(viewLifecycleOwner) {
            behaviorDisfav(it.second)
        }.onError {
            behaviorViewModel.handleError(it)
        }

        behaviorViewModel.likeAlbumLiveData.observeSafely(viewLifecycleOwner) {
            behaviorLike(it.second)
        }.onError {
            behaviorViewModel.handleError(it)
        }

        // Removes the row at pair.second; errors are swallowed.
        ideaBookViewModel.ideaBookActionResult.observeSafely(viewLifecycleOwner) { pair ->
            feedsAdapter?.removeFeedAt(pair.second)
        }.onError {
        }
    }

    /**
     * Unread count set from eventPair code 10 and reset to 0 by onRefresh.
     */
    var newFeedCount = 0
    /**
     * Pages through feedsViewModel.loadFeeds keyed by startId; created in onFirstUserVisible.
     */
    private var loadMorePageHelper: HhzLoadMorePageHelper<String>? = null

    /**
     * One-shot suppression of the refresh tip. It is set false before a refresh that should stay
     * silent, and the next refresh result sets it back to true instead of showing the tip.
     */
    private var mShouldShowTips = true

    /**
     * value is not read; the call only sets the suppression flag.
     */
    private fun disableTipsOnce(fragment: NewFeedFragment, value: Boolean?) {
        fragment.mShouldShowTips = false
    }

    /**
     * The helpers from here to onCountUpdated take the fragment as a parameter, and the calls in
     * bindViewModelNew pass this.
     */
    private fun onPublishPhotoInfo(fragment: NewFeedFragment, info: BackgroundPublishInfo?) {
        info?.let {
            fragment.publishSinglePhoto(info)
        }
    }

    private fun onPublishVideoInfo(fragment: NewFeedFragment, info: BackgroundPublishVideoInfo?) {
        info?.let {
            fragment.publishVideo(info)
        }
    }

    /**
     * Like onRefreshFailed below, this only ends the loading view and clears isRefreshing, so a
     * later onRefresh starts cleanly.
     */
    private fun onRefreshError(fragment: NewFeedFragment, error: Throwable) {
        fragment.viewBinding.loadingView.loadingComplete()
        fragment.isRefreshing = false
    }

    private fun onRefreshFailed(fragment: NewFeedFragment, error: Throwable) {
        fragment.viewBinding.loadingView.loadingComplete()
        fragment.isRefreshing = false
    }

    /**
     * Ends loading and calls setIsOver(12). Only an empty feed shows the error view, whose retry
     * reloads with the current refresh value and startId; with a non-empty startId the pager is
     * told to refresh.
     */
    private fun onLoadFeedsError(fragment: NewFeedFragment, error: Throwable) {
        fragment.viewBinding.loadingView.loadingComplete()
        fragment.feedsAdapter?.setIsOver(12)
        fragment.isRefreshing = false
        if (fragment.feedsList.isEmpty()) {
            fragment.viewBinding.loadingView.showError(fragment.getString(R.string.error_msg)) {
                fragment.viewBinding.loadingView.showLoading()
                fragment.feedsViewModel.refreshFeeds(fragment.refresh, fragment.startId)
            }
        }
        if (!TextUtils.isEmpty(fragment.startId)) {
            fragment.loadMorePageHelper?.refresh()
        }
    }

    /**
     * Handles a full feed, the first page plus inserts. The loading LiveData is set synchronously,
     * which needs the main thread LiveData observers run on. On a refresh the tip is shown or
     * re-armed and recommended users are requested with 1, before setFeedData replaces the list.
     */
    private fun onFeedDataLoaded(fragment: NewFeedFragment, model: ApiModel<*>) {
        fragment.feedsViewModel.getLoadingLiveData().value = false
        if (fragment.isRefreshing) {
            if (fragment.mShouldShowTips) {
                fragment.showTips(model.data as Feed)
            } else {
                fragment.mShouldShowTips = true
            }
            fragment.recommendUserViewModel.getRecommendFollow(1)
        }
        fragment.setFeedData(model.data as Feed)

    }

    /**
     * Handles a following page: sets list status, fills stat signs, resets chips of any type 1020
     * rows, appends the items and moves the cursor. Unlike setFeedData, no insert list is merged,
     * and a full dataset notify follows the append.
     */
    private fun onFeedListLoaded(fragment: NewFeedFragment, model: ApiModel<*>) {
        fragment.homepageViewModel.eventPair.postValue(15 to null)
        fragment.feedsAdapter?.setListStatus(
            1,
            (model.data as Feed.FeedList).is_over
        )
        (model.data as Feed.FeedList).dynamic_list.fillStatSigns()
        fragment.initTagList((model.data as Feed.FeedList).dynamic_list)
        fragment.feedsList.addAll((model.data as Feed.FeedList).dynamic_list)

        (model.data as Feed.FeedList).start_id.let {
            fragment.startId = it
            fragment.loadMorePageHelper?.updateLoadState((model.data as Feed.FeedList).is_over, it)
        }
        fragment.feedsAdapter?.notifyDataSetChanged()
    }

    /**
     * Runs for noteSaveFailed: every pending video whose video_id matches is marked failed and
     * saved as a draft.
     */
    private fun onVideoUploaded(fragment: NewFeedFragment, info: PhotoInfo) {
        for (i in 0 until fragment.bgPublishVideoList.size) {
            val publishInfo = fragment.bgPublishVideoList[i]
            if (TextUtils.equals(
                    publishInfo.photoInfo.video_info?.video_id,
                    info.video_info.video_id
                )
            ) {
                fragment.feedsAdapter?.failVideoPublish(publishInfo)
                fragment.saveVideoDraft(publishInfo.photoInfo, publishInfo.video, publishInfo.document)
            }
        }
    }

    private fun onPublishNoteFailed(fragment: NewFeedFragment, error: Throwable) {
        fragment.publishNoteViewModel.reportErrorTo(error, fragment.publishNoteViewModel.noteSaveError)
    }

    /**
     * Finishes a photo post once its note is saved. The pending entry is found by identity with
     * pair.second, taking the last match, and !! makes a missing entry throw. Topic suggestion,
     * saved mentions, row removal, draft deletion, the pending count and the share subscription
     * follow, and a silent refresh runs a second later.
     */
    private fun onPhotoUploaded(fragment: NewFeedFragment, pair: Pair<*, *>) {
        val finished =
            fragment.bgPublishList.filter { it.photoInfo === pair.second }.toList().lastOrNull()
        finished!!.apply {
            if (photoInfo.topic != null && photoInfo.topic.id != null) {
                fragment.recommendTopicViewModel.loadTopic(photoInfo.topic.id)
            }
            AtUserHelper.saveMentions(
                fragment.requireActivity().baseContext, photoInfo.mention_list
            )
            fragment.feedsAdapter?.removePhotoPublish(this)
        }
        fragment.bgPublishList.remove(finished)
        finished.document?.let {
            fragment.publishNoteViewModel.deleteDraft(it)
        }

        fragment.homepageViewModel.currentTab
            .postValue(fragment.bgPublishList.size + fragment.bgPublishVideoList.size)
        PublishShareSubscriber().subscribe2(
            "feed",
            fragment.publishNoteViewModel
        )
        // Posted on the list view, so the refresh runs on the main thread after 1000 ms, with the
        // tip suppressed for that refresh.
        fragment.viewBinding.rvFeeds.postDelayed({
            fragment.mShouldShowTips = false
            fragment.onRefresh()
        }, 1000)
    }

    private fun onPublishDraftFailed(fragment: NewFeedFragment, error: Throwable) {
        fragment.publishNoteViewModel.reportErrorTo(error, fragment.publishNoteViewModel.errorSubject2)
    }

    /**
     * Looks up the pending post by identity; when none matches, failPhotoPublish receives null.
     */
    private fun onPhotoPublishFailed(fragment: NewFeedFragment, info: PhotoInfo) {
        val error =
            fragment.bgPublishList.filter { it.photoInfo === info }.toList().lastOrNull()
        fragment.feedsAdapter?.failPhotoPublish(error)
    }

    /**
     * Video counterpart of onPhotoUploaded. It also deletes the local video file, and it schedules
     * the delayed refresh before subscribing the share.
     */
    private fun onVideoPublishSuccess(fragment: NewFeedFragment, pair: Pair<*, *>) {
        val finished =
            fragment.bgPublishVideoList.filter { it.photoInfo === pair.second }.toList().lastOrNull()
        finished!!.apply {
            AtUserHelper.saveMentions(
                fragment.requireActivity().baseContext, photoInfo.mention_list
            )
            fragment.feedsAdapter?.removeVideoPublish(this)
            VideoDraftUtil.deleteFile(File(this.video?.path))
            if (photoInfo.topic != null && photoInfo.topic.id != null) {
                fragment.recommendTopicViewModel.loadTopic(photoInfo.topic.id)
            }
        }
        fragment.bgPublishVideoList.remove(finished)
        finished.document?.let {
            fragment.publishNoteViewModel.deleteDraft(it)
        }

        fragment.homepageViewModel.currentTab
            .postValue(fragment.bgPublishList.size + fragment.bgPublishVideoList.size)
        fragment.viewBinding.rvFeeds.postDelayed({
            fragment.mShouldShowTips = false
            fragment.onRefresh()
        }, 1000)
        PublishShareSubscriber().subscribe2(
            "feed",
            fragment.publishNoteViewModel
        )
    }

    private fun onVideoPublishNoteFailed(fragment: NewFeedFragment, error: Throwable) {
        fragment.publishNoteViewModel.reportErrorTo(error, fragment.publishNoteViewModel.noteSaveError)
    }

    /**
     * The throwable is not read; only a draft click type is reported.
     */
    private fun reportDraftError(it: Throwable) {
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickTypeOnly("video_draft")
    }

    /**
     * currentDocument is not read; the dialog only tells the user the post can be resent from
     * drafts.
     */
    private fun showResendDialog(fragment: NewFeedFragment, currentDocument: Document?) {
        AlertDialog.Builder(fragment.requireActivity(), R.style.HHZAlerDialogStyle)
            .setTitle(R.string.prompt)
            .setMessage("你可以在草稿箱中继续尝试重发")
            .setPositiveButton(R.string.i_know) { dialog: DialogInterface?, which: Int -> dialog!!.dismiss() }
            .create().show()
    }

    private fun showTopicSnackBar(fragment: NewFeedFragment, recoomendTopic: RecoomendTopic) {
        fragment.recommendTopicViewModel.postShowNewFeedSnackBar(
            recoomendTopic,
            fragment.viewBinding.rvFeeds
        )
    }

    /**
     * Puts a recommended-users row at the top of a non-empty feed, and an empty feed ignores it.
     * Position 1 is used for the top row, like the index + 1 offset in the follow observers.
     */
    private fun onRecommendUsersUpdated(fragment: NewFeedFragment, info: ContentInfo) {
        if (fragment.feedsList.isNotEmpty()) {
            // A recommended-users item already leads the list: replace its users in place
            if (fragment.feedsList[0].type == 1003) {
                // When a different list instance arrives, the old row's list is emptied before the
                // reference is replaced.
                if (fragment.feedsList[0].recommendUsers !== info.recommendUsers) {
                    fragment.feedsList[0].recommendUsers.clear()
                }
                fragment.feedsList[0].recommendUsers = info.recommendUsers
                fragment.feedsAdapter?.notifyItemChanged(1)
            } else {
                fragment.feedsList.add(0, info)
                fragment.feedsAdapter?.notifyItemInserted(1)
            }
        }
    }

    /**
     * eventPair carries codes from the home page: 10 sets newFeedCount from a CountInfo, or 0 when
     * missing, and 17 triggers a refresh. Any other code, such as the 15 posted by setFeedData, is
     * ignored here.
     */
    private fun onCountUpdated(fragment: NewFeedFragment, pair: kotlin.Pair<*, *>) {
        when (pair.first as Int) {
            10 -> {
                fragment.newFeedCount = (pair.second as? CountInfo)?.n ?: 0
            }

            17 -> {
                fragment.onRefresh()
            }
        }
    }

    /**
     * Created in onFirstUserVisible; scroll-to-top calls made before that do nothing.
     */
    private var linearLayoutManager: WrapContentLinearLayoutManager? = null
    /**
     * Filled by the stub's inflate listener in showSkeleton and read for shimmer control.
     */
    private var skeletonScreen: SkeletonFragmentHomeFeedBinding? = null

    /**
     * Wires the publishing pipeline and feed results. Video posts go through submitBackgroundVideo
     * several times, and each stage's result is matched back to its pending entry by a different
     * key: cover file path, then cover id, then video id, before the server check that saves the
     * note. Photo posts go through singlePicLiveData and the presenter's subjects.
     */
    private fun bindViewModelNew() {
        // Observed with the view lifecycle as owner, so this callback stays registered only
        // while the fragment's view exists.
        uploadViewModel.videoUploadLiveData.observe(viewLifecycleOwner, UploadObserver(object : UploadCallback<UploadInfoData> {
            override fun onFailure(value: UploadInfoData, message: String, cause: Throwable) {
                ToastUtil.showToastText(activity, message)
            }

            override fun onSuccess(value: UploadInfoData) {
                val uploadImgInfo = value.uploadImgInfoSingle
                for (bgPublishVideoInfo in bgPublishVideoList) {
                    val photoInfo = bgPublishVideoInfo.photoInfo ?: continue
                    val video_info = photoInfo.video_info ?: continue
                    // The uploaded cover is matched by its local file path; the first match gets
                    // the server cover id and is submitted again, and the loop stops.
                    if (TextUtils.equals(video_info.coverPath, uploadImgInfo.filePath)) {
                        video_info.cover_id = uploadImgInfo.ori_pic_id
                        uploadViewModel.submitBackgroundVideo(bgPublishVideoInfo.photoInfo, bgPublishVideoList)
                        break
                    }
                }
            }
        }))

        // Upload credentials are copied onto every pending video whose cover id matches, and each
        // is submitted again; a null config is only logged.
        uploadViewModel.videoConfig.observe(viewLifecycleOwner, {
            if (it != null) {
                for (bgPublishVideoInfo in bgPublishVideoList) {
                    val photoInfo = bgPublishVideoInfo.photoInfo ?: continue
                    val video_info = photoInfo.video_info ?: continue
                    if (video_info.cover_id.equals(it.coverId)) {
                        video_info.alVideoId = it.videoId
                        video_info.uploadAddress = it.uploadAddress
                        video_info.uploadAuth = it.uploadAuth
                        video_info.requestId = it.requestId
                        video_info.path = it.path
                        uploadViewModel.submitBackgroundVideo(bgPublishVideoInfo.photoInfo, bgPublishVideoList)
                    }
                }
            } else {
                LogUtils.verbose("devuser", "获取凭证失败")
            }
        })

        uploadViewModel.picUploadLiveData.observe(viewLifecycleOwner, UploadObserver(object : UploadCallback<UploadInfoData> {

            override fun onSuccess(value: UploadInfoData) {
                // Only results carrying a video id count; the first pending video with that
                // alVideoId starts the server check, whose outcome reaches publishPassListener.
                if (TextUtils.isEmpty(value.videoId)) return
                for (bgPublishVideoInfo in bgPublishVideoList) {
                    val photoInfo = bgPublishVideoInfo.photoInfo ?: continue
                    val video_info = photoInfo.video_info ?: continue
                    if (TextUtils.equals(video_info.alVideoId, value.videoId)) {
                        PublishVideoHelper(publishNoteViewModel, publishPassListener).startVideoCheck(value.videoId)
                        return
                    }
                }
            }

            override fun onFailure(value: UploadInfoData, message: String, cause: Throwable) {

            }
        }))

        uploadViewModel.singlePicLiveData.observe(viewLifecycleOwner, UploadObserver(object : UploadCallback<UploadInfoData> {

            override fun onSuccess(callBack: UploadInfoData) {
                LogUtils.verbose("devuser", "上传成功")
                // Both the result and uploadList must hold pictures, otherwise the post does not
                // continue.
                if (!(callBack.uploadImgInfos.size > 0 && uploadList.size > 0)) {
                    LogUtils.verbose("devuser", "图片失败")
                    return
                }
                var photoInfo: BackgroundPublishInfo? = null
                for (publishInfo in bgPublishList) {
                    // Pending posts are matched by equality with the result's photoInfo, and each
                    // local picture by file path; a match receives crop and original ids, urls and
                    // android_pos. With several matching posts the last one is kept.
                    if (publishInfo.photoInfo == callBack.photoInfo) {
                        for (uploadNotePicInfo in publishInfo.uploadNotePicInfos) {
                            for (picInfo in callBack.uploadImgInfos) {
                                uploadNotePicInfo.picFileInfo ?: continue
                                if (TextUtils.equals(uploadNotePicInfo.picFileInfo.filePath, picInfo.filePath)) {
                                    uploadNotePicInfo.apply {
                                        pic_id = picInfo.crop_pic_id
                                        pic_org_id = picInfo.ori_pic_id
                                        pic_url = picInfo.crop_o_nphone_url
                                        thumb_pic_url = picInfo.crop_sq_thumb_url
                                        android_pos = picInfo.android_pos
                                    }
                                }
                            }
                        }
                        photoInfo = publishInfo
                    }
                }

                // A null photoInfo passes nulls along; uploadList is cleared afterwards, so a
                // repeated success for the same batch stops at the guard above.
                publishNoteViewModel.sortPublishPics(photoInfo?.photoInfo, photoInfo?.uploadNotePicInfos, uploadList)
                uploadList.clear()
                LogUtils.verbose("devuser", "开始发布")
            }

            // Marks the last pending post with the same photoInfo as failed, or passes null when
            // none matches.
            override fun onFailure(value: UploadInfoData, message: String, cause: Throwable) {
                var bgPublishInfo: BackgroundPublishInfo? = null
                val iterator = bgPublishList.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if (next.photoInfo == value.photoInfo) {
                        bgPublishInfo = next
                    }
                }
                feedsAdapter?.failPhotoPublish(bgPublishInfo)
                LogUtils.verbose("devuser", "上传错误")
            }
        }))
        // Feed, error, recommended-user, publish and event results are bound to
        // viewLifecycleOwner, so they stop with the view.
        feedsViewModel.feedLiveData.observe(viewLifecycleOwner) { onFeedDataLoaded(this, it) }
        feedsViewModel.feedListLiveData.observe(viewLifecycleOwner) { onFeedListLoaded(this, it) }
        feedsViewModel.exceptionLiveData.observe(viewLifecycleOwner) { onLoadFeedsError(this, it) }
        recommendUserViewModel.recommendUsersLiveData.observe(viewLifecycleOwner) { onRecommendUsersUpdated(this, it) }
        homepageViewModel.backgroundPublishInfo.observe(viewLifecycleOwner) { onPublishPhotoInfo(this, it) }
        homepageViewModel.backgroundPublishVideoInfo.observe(viewLifecycleOwner) { onPublishVideoInfo(this, it) }
        homepageViewModel.eventPair.observe(viewLifecycleOwner) { onCountUpdated(this, it) }
        recommendTopicViewModel.topicLiveData.observe(viewLifecycleOwner) { showTopicSnackBar(this, it) }
        // The presenter's subjects are Rx streams. Results are moved to the main thread before
        // touching views and lists, and bindToLifecycle disposes them with the fragment.
        publishNoteViewModel.noteUploadSuccess.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe { onPhotoUploaded(this, it) }
        publishNoteViewModel.photoInfoFailed.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe { onPhotoPublishFailed(this, it) }
        publishNoteViewModel.noteSaveSuccess.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe { onVideoPublishSuccess(this, it) }
        // noteSaveFailed carries a PhotoInfo and is handled by onVideoUploaded, which marks the
        // matching video posts failed.
        publishNoteViewModel.noteSaveFailed.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe { onVideoUploaded(this, it) }
        // Only a searchHint equal to SCROLL_FEED_TOP scrolls the list to the top; other values are
        // ignored here.
        homepageViewModel.searchHint.observe(viewLifecycleOwner) {
            if (AppConstants.SCROLL_FEED_TOP == it) {
                linearLayoutManager?.scrollToPositionWithOffset(0, 0)
            }
        }
    }

    /**
     * Single-callback contract for a passed video check, carrying the video id or null.
     */
    interface PublishPassListener {
        fun onPassListeners(videoId: String?)
    }

    /**
     * Picks the refresh tip. have_dynamic 0 gives a no-follows message and new_dynamic_count 0
     * gives a fixed message; any other count is put in front of the message text, so 3 gives a tip
     * starting with "3".
     */
    private fun getTipsContent(feed: Feed): String {
        return if (feed.have_dynamic == 0) {
            "暂时还没有关注任何人"
        } else {
            when (feed.new_dynamic_count) {
                0 -> {
                    "住友暂无新动态，看看其他频道吧～"
                }
                else -> {
                    "${feed.new_dynamic_count}条好友动态"
                }
            }
        }
    }

    /**
     * Rebuilds tag_list_holder from tags_list for each type 1020 row, with every chip unselected,
     * and empties tagList, so an earlier selection is lost. Such rows must have a non-null
     * tag_list_holder; a null or empty list does nothing.
     */
    private fun initTagList(contentInfoArrayList: List<ContentInfo>?) {
        if (contentInfoArrayList.isNullOrEmpty()) return
        val size = contentInfoArrayList.size
        for (i in 0 until size) {
            if (contentInfoArrayList[i].type == 1020) {
                contentInfoArrayList[i].tag_list_holder!!.clear()
                tagList.clear()
                val tags = contentInfoArrayList[i].tags_list
                val iterator = tags.iterator()

                while(iterator.hasNext()) {
                    val topic = iterator.next()
                    contentInfoArrayList[i].tag_list_holder!!.add(Pair(topic, false))
                }
            }
        }
    }

    // Sorts the inserted items by their 1-based index and puts each one at that place in feedsList;
    // items whose place lies beyond the end of the feed are skipped.
    private fun mergeList(adList: ArrayList<ContentInfo>?) {
        if (adList == null) {
            return
        }
        // Sorting ascending makes each insert land at its final place. Inserting items with index
        // 2 and 4 into [a,b,c,d] gives [a,X,b,c,d], then [a,X,b,Y,c,d], so X is second and Y is
        // fourth.
        adList.sortWith { t1, t2 -> t1.index - t2.index }

        for (element in adList) {
            var index = element.index - 1
            // Items past the end are skipped: with 10 rows, index 12 targets slot 11 and is
            // dropped, while index 0 or below is clamped to the front.
            if (feedsList.size > index) {
                if (index < 0) index = 0
                feedsList.add(index, element)
            }
        }
    }

    /**
     * Stops the shimmer and hides the skeleton stub view.
     */
    private fun hideSkeleton() {
        skeletonScreen?.shimmer?.hideShimmer()
        viewBinding.skeletonVs.visibility = View.GONE
    }

    //点击评论区详情
    private fun openCommentDetailClickListener(it: NewFeedFragment, v: View) {
        // Reports the comment click, as "more comments" when v.tag is the more tag and as a
        // comment box click otherwise, then opens comments for the row's content. Each kind needs
        // both its inner info and user_info. Photo, article, blank, guide and album rows copy a
        // non-empty statSign, but signet and mock rows do not. The last argument is a per-kind
        // code, and albums share "1" with photos.
        it.getParamsTag(v)
        val vTag = v.getTag(R.id.tag_item)
        if (v.tag != null) {
            // v.tag is cast to String, so any non-null plain tag on these views must be a String.
            val tag = v.tag as String
            if (TextUtils.equals(tag, AppConstants.COMMENT_MORE_TAG)) {
                AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickCommentsMore()
            } else {
                AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickTypeOnly("comment_box")
            }
        } else {
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickTypeOnly("comment_box")
        }

        if (vTag is BannerArticle) {
            if (vTag.article_info == null) {
                return
            }
            if (vTag.user_info == null) {
                return
            }
            if (!vTag.statSign.isNullOrEmpty()) {
                it.fromAnalysisInfo?.statSign = vTag.statSign
            }
            it.openCommentDetailCommentClick(vTag.counter, vTag.article_info.aid, "12")

        } else if (vTag is BlankInfo) {
            if (vTag.blank_info == null) {
                return
            }
            if (vTag.user_info == null) {
                return
            }
            if (!vTag.statSign.isNullOrEmpty()) {
                it.fromAnalysisInfo?.statSign = vTag.statSign
            }
            it.openCommentDetailCommentClick(vTag.counter, vTag.blank_info.bid, "12")
        } else if (vTag is BannerGuide) {
            if (vTag.guide_info == null) {
                return
            }
            if (vTag.user_info == null) {
                return
            }
            if (!vTag.statSign.isNullOrEmpty()) {
                it.fromAnalysisInfo?.statSign = vTag.statSign
            }
            it.openCommentDetailCommentClick(vTag.counter, vTag.guide_info.id, "13")
        } else if (vTag is PhotoListInfo) {
            if (vTag.photo_info == null) {
                return
            }
            if (vTag.user_info == null) {
                return
            }

            if (!vTag.statSign.isNullOrEmpty()) {
                it.fromAnalysisInfo?.statSign = vTag.statSign
            }

            it.openCommentDetailCommentClick(vTag.counter, vTag.photo_info.id, "1")
        } else if (vTag is FeedSignetInfo) {
            if (vTag.signet_info == null) {
                return
            }
            if (vTag.user_info == null) {
                return
            }
            it.openCommentDetailCommentClick(vTag.counter, vTag.signet_info.id, "17")

        } else if (vTag is FeedMockInfo) {
            if (vTag.mock_info == null) {
                return
            }
            if (vTag.user_info == null) {
                return
            }
            it.openCommentDetailCommentClick(vTag.counter, vTag.mock_info.id, "18")

        } else if (vTag is Album) {
            if (vTag.album_info == null) {
                return
            }
            if (vTag.user_info == null) {
                return
            }

            if (!vTag.statSign.isNullOrEmpty()) {
                it.fromAnalysisInfo?.statSign = vTag.statSign
            }

            var albumId = ""
            vTag.album_info?.apply {
                albumId = album_id ?: ""
            }
            // The album counter is asserted non-null, and an album without an id passes an empty
            // string.
            it.openCommentDetailCommentClick(vTag.counter!!, albumId, "1")
        }
    }

    /**
     * Content with comments opens the comment list with input; content without comments opens the
     * publish page directly. As an extension on NewFeedFragment, fromAnalysisInfo here is read
     * from the receiver passed in as it.
     */
    private fun NewFeedFragment.openCommentDetailCommentClick(counter: PhotoDeedInfo, yourId: String, sub: String) {
        if (counter.comments > 0) { //有评论
            RouteNavigator.openCommentPublishWithComm("feed", yourId, false, sub, fromAnalysisInfo, null)
        } else { //没有评论
            RouteNavigator.openPublicComment("feed", yourId, "", sub, fromAnalysisInfo, "")
        }
    }

    //点击进入公共详情页
    private fun openMiddlePageListener(it: NewFeedFragment, v: View) {
        // Opens the image browser on one picture of a photo row. tag_id holds that picture's index
        // as an Int, and the author's nick becomes the watermark only when is_watermarking is not
        // 0.
        if (v.getTag(R.id.tag_item) == null) {
            return
        }

        if (v.getTag(R.id.tag_item) is PhotoListInfo) {
            val index = v.getTag(R.id.tag_id) as Int
            val info = v.getTag(R.id.tag_item) as PhotoListInfo? ?: return
            val userInfo = info.user_info
            val watermarking = if (userInfo.is_watermarking == 0) "" else userInfo.nick

            AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickTypeObjectFromSource("transitional_page", info.photo_info.id, "0", "Feed")

            //跳转至集合详情
            it.openPicDetail(info, index, watermarking)
            if (TextUtils.equals(info.user_info.type, "2")) {
                EventTracker.logText("Feed")
            }
            // The tracked picture id is taken from image_list at the same index.
            ApiProxyFactory.getProxy(GioApi::class.java).trackParentedObjectEvent("feed_pic", info.photo_info.image_list[index].pic_id, "pic", info.photo_info.id, "note")
        }
    }

    private fun openMockLinkListener(it: NewFeedFragment, v: View) {
        it.getParamsTag(v)
        // tag_id is the ad id when it is a String. A ContentInfo under tag_video opens the quick
        // video list; otherwise a String link under tag_item is reported and opened. With neither,
        // only the tracking event is sent.
        val bid = if (v.getTag(R.id.tag_id) != null && v.getTag(R.id.tag_id) is String) {
            v.getTag(R.id.tag_id) as String
        } else {
            ""
        }
        ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeAction("feed_contents", bid, "adsA")

        if (v.getTag(R.id.tag_video) != null && v.getTag(R.id.tag_video) is ContentInfo) {
            val contentInfo = v.getTag(R.id.tag_video) as ContentInfo
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickVideoAdsPlay(bid)
            RouteNavigator.openQuickVideoListDefault("feed", contentInfo, it.fromAnalysisInfo)
        } else if (v.getTag(R.id.tag_item) != null && v.getTag(R.id.tag_item) is String) {
            val link = v.getTag(R.id.tag_item) as String? ?: return
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportLinkClickUrl("feed_ads", bid, "8", link)

            LinkRouter.openLink(it.context, link, "feed", it.fromAnalysisInfo, null)
        }
    }

    //Feed内页, 点击打开详情
    private fun openPhotoDetailClickListener(it: NewFeedFragment, v: View) {
        // tag_item is cast to PhotoListInfo without a check, so only photo rows may use this
        // listener; seeMoreTextClick also calls it with a row's item view.
        it.getParamsTag(v)
        val info = v.getTag(R.id.tag_item) as PhotoListInfo

        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickTypeObjectFromSource("detail_page", info.photo_info.id, "0", "Feed")
        if (v.getTag(R.id.tag_ad) != null) {
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickAdsLink(info.photo_info.id, null, "Feed")
        }
        RouteNavigator.openPhotoDetailStat(info.photo_info.id, info, false, "feed", it.fromAnalysisInfo, info.statSign)
        if (TextUtils.equals(info.user_info.type, "2")) {
            EventTracker.logText("Feed")
        }
        ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeAction("feed_contents", info.photo_info.id, "note")
    }

    /**
     * Builds the browser config. Both covers get the shared FromAnalysisInfo or a new empty one,
     * and index sets both the first page shown and the top cover's position; the top cover also
     * receives browse events. The analytics id prefers photoListInfo.id and falls back to
     * photo_info.id when that is null or empty. requireActivity() must be a BaseLifyCycleActivity.
     */
    private fun openPicDetail(photoListInfo: PhotoListInfo, index: Int, watermarking: String) {
        val bottomCover = HHZImageBrowseBottomCommentCover(requireActivity() as BaseLifyCycleActivity, photoListInfo, fromAnalysisInfo
                ?: FromAnalysisInfo())
        val topCover = HHZImageBrowseTopCover(requireActivity() as BaseLifyCycleActivity, index, photoListInfo, fromAnalysisInfo
                ?: FromAnalysisInfo())
        var yourId = if (photoListInfo.id.isNullOrEmpty()) photoListInfo.photo_info?.id else photoListInfo.id
        val convert = ImageBrowseConfig().apply {
            this.topCover = topCover.viewBinding.root
            this.bottomCover = bottomCover.actionView
            canGroup = false
            showPosition = index
            imageBrowseListener = topCover

            val images = photoListInfo.photo_info?.image_list
            imageUrlList = ImageConvertUtils.buildImageEntities(photoListInfo.user_info?.uid, images, watermarking)
            analysis = ImageConvertUtils.buildAnalysisParam(photoListInfo.user_info?.uid, yourId, "feed", fromAnalysisInfo?.statSign)
        }

        HHZImageBrowseActivity.launch(context, convert)
    }

    /**
     * Same destination as the recommended-users more button; the view argument is not read.
     */
    private fun openRecUserListener(v: View) {
        RouteNavigator.openRecommendUsers("feed", true, null, "")
    }

    /**
     * Opens the signet's link when the row carries signet info; other tags are ignored.
     */
    private fun openSignetDesClickListener(it: NewFeedFragment, v: View) {
        if (v.getTag(R.id.tag_item) is FeedSignetInfo) {
            val info = v.getTag(R.id.tag_item) as FeedSignetInfo? ?: return
            if (info.signet_info == null) return
            LinkRouter.openLink(it.context, info.signet_info.link, "feed", it.fromAnalysisInfo, null)
        }
    }

    /**
     * The question title is sent as the object id for both analytics calls, while navigation uses
     * the question id.
     */
    private fun openTalkDetailClickListener(it: NewFeedFragment, v: View) {
        if (v.getTag(R.id.tag_item) is QuestionInfoBean) {
            val questionInfoBean = v.getTag(R.id.tag_item) as QuestionInfoBean? ?: return
            ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeAction("feed_contents", questionInfoBean.title, "topic")

            AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickTypeObjectFromSource("detail_page", questionInfoBean.title, "63", "Feed")
            RouteNavigator.openTalkDetail("feed", questionInfoBean.id, questionInfoBean.title, null, it.fromAnalysisInfo)
        }
    }

    //Feed列表topic 点击踩事件
    private fun pushQuestionClickListener(it: NewFeedFragment, v: View) {
        // tag_topic must hold a PhotoInfo. The dialog is placed just below the tapped view: its
        // window top plus its height minus the status bar height, e.g. top 800 + height 120 −
        // status bar 60 = 860. The follow-topic click is reported as the dialog opens.
        val photoInfo = v.getTag(R.id.tag_topic) as PhotoInfo
        val location = IntArray(2)
        v.getLocationInWindow(location)
        val dislikeContentDialog = DialogUtil.getDislikeContentDialog(location[1] + v.height - DisplayUtils.getStatusBarHeight())
        dislikeContentDialog.isCancelable = true
        // The dialog is dismissed only after setTalkPush is requested, and the dislike is
        // reported after that.
        dislikeContentDialog.setTalkDislike { _ ->
            it.behaviorViewModel.setTalkPush(photoInfo.id, photoInfo.topic.id)
            dislikeContentDialog.dismiss()
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportFollowTopicDislike()
        }
        dislikeContentDialog.show(it.childFragmentManager, "dislike")

        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickFollowTopic(photoInfo.id, "4")
    }

    private fun rollingItemClickListener(it: NewFeedFragment, v: View) {
        // Banner taps use their own FromAnalysisInfo with act_from from statType and banner_id in
        // act_params, leaving the shared one untouched. tag_position must be set.
        val itemBannerInfo = v.getTag(R.id.tag) as ItemBannerInfo? ?: return
        val position = v.getTag(R.id.tag_position) as Int

        val fromAnalysisInfo = FromAnalysisInfo().apply {
            act_from = itemBannerInfo.statType
            act_params.put("banner_id", itemBannerInfo.id)
        }

        AnalysisReporter.reportStat(itemBannerInfo.statSign)
        ApiProxyFactory.getProxy(GioApi::class.java).trackObjectIndexStatSign("feed_contents", itemBannerInfo.id, "topic", position, itemBannerInfo.statSign)

        LinkRouter.openLink(it.context, itemBannerInfo.link, "feed", fromAnalysisInfo, null)
    }

    //轮播底下的off 更多
    private fun rollingMoreListener(it: NewFeedFragment, v: View) {
        // Missing tags fall back to empty strings, and no analysis info is passed to the link
        // router.
        val cnt_id = v.getTag(R.id.tag_id) as String? ?: ""
        val link = v.getTag(R.id.tag_item) as String? ?: ""

        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickRotate("-2", cnt_id)

        LinkRouter.openLink(it.context, link, "feed", null, null)
    }

    /**
     * Created and attached in onFirstUserVisible, paused and resumed with user visibility, and
     * released in onDestroy.
     */
    private var videoAutoPlayHelper: VideoAutoPlayHelper? = null

    /**
     * Watches visible photo rows; setFeedData asks it to check again after each full load.
     */
    private var loadNoteListTagHelper: VisiblePhotoTracker? = null

    /**
     * 信息流set
     * @param feed Feed
     */
    private fun setFeedData(feed: Feed) {
        // Replaces the whole list. Order matters: stat signs and chips are prepared first, and the
        // main list is added before the insert list is merged so insert indices count from the
        // feed. The empty check runs after the merge; with no dynamic rows only inserts with index
        // 0 or less are placed. An empty result keeps startId and shows an empty state whose tap
        // opens recommended users.
        homepageViewModel.eventPair.postValue(15 to null)
        viewBinding.loadingView.loadingComplete()
        isRefreshing = false
        feedsList.clear()
        feed.dynamic.dynamic_list.fillStatSigns()
        feed.insert_list.fillStatSigns()
        initTagList(feed.dynamic.dynamic_list)
        initTagList(feed.insert_list)
        feedsList.addAll(feed.dynamic.dynamic_list)
        feedsAdapter?.setIsOver(feed.dynamic.is_over)
        mergeList(feed.insert_list)
        if (feedsList.size > 0) {
            startId = feed.dynamic.start_id
        } else {
            val end = "示例家有很多有趣的人值得你去关注，来这里看看吧"
            val spannableString = SpannableString(end)
            val foregroundColorSpan = ForegroundColorSpan(context?.resources?.getColor(R.color.main_blue_color)?: Color.parseColor("#2db7b5"))
            // Colours characters 18 and 19 of the message; the end index 20 is exclusive.
            spannableString.setSpan(foregroundColorSpan, 18, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            viewBinding.loadingView.showEmpty(R.mipmap.empty_search, spannableString, openRecUserListener)
        }
        // Hands is_over and the cursor to the pager, so it stops or continues from startId.
        loadMorePageHelper?.updateLoadState(feed.dynamic?.is_over ?: 1, startId)
        loadNoteListTagHelper?.triggerScrollCheck()
        feedsAdapter?.notifyDataSetChanged()
    }

    /**
     * Rebuilds act_params of the shared FromAnalysisInfo from the view's tags. It is cleared, then
     * uid, an ads marker, topic_id and follow are added when their tags are present.
     * fromAnalysisInfo must already exist, so this works only after onViewCreated.
     */
    fun getParamsTag(view: View) {
        val uid = view.getTag(R.id.tag_uid) as String? ?: ""
        fromAnalysisInfo!!.act_params.clear()
        if (!TextUtils.isEmpty(uid)) {
            fromAnalysisInfo!!.act_params.put("uid", uid)
        }
        if (view.getTag(R.id.tag_ad) != null) {
            fromAnalysisInfo!!.act_params.put("content", "ads")
        }
        if (view.getTag(R.id.tag_topic) != null) {
            val photoInfo = view.getTag(R.id.tag_topic) as PhotoInfo
            fromAnalysisInfo!!.act_params.put("topic_id", photoInfo.id)
        }
        if (view.getTag(R.id.tag_recommend_push) != null) {
            fromAnalysisInfo!!.act_params.put("follow", "0")
        }
    }

    /**
     * Releases the video helper and clears saved playback progress when the fragment itself is
     * destroyed, not just its view.
     */
    override fun onDestroy() {
        videoAutoPlayHelper?.release()
        context?.let { JZUtils.clearSavedProgress(context, null) }
        super.onDestroy()
    }

    /**
     * Opens the share board for the row's kind with a kind name and id. The shared
     * FromAnalysisInfo is assigned by reference, so writing statSign for photos changes it for
     * later taps as well. Albums pass no share info, and other tags open nothing.
     */
    private fun shareClick(view: View) {
        val tag = view.getTag(R.id.tag_item)
        val shareInfoWithAna = ShareInfoWithAna().apply {
            event = "feed_share"
        }
        if (tag is PhotoListInfo) {
            val photoList = view.getTag(R.id.tag_item) as PhotoListInfo
            shareInfoWithAna.type = "note"
            shareInfoWithAna.value = photoList.photo_info.id

            shareInfoWithAna.fromAnalysisInfo = fromAnalysisInfo
            shareInfoWithAna.fromAnalysisInfo.statSign = photoList.statSign

            shareInfoWithAna.shareInfo = photoList.share_info
            ShareBoardDialog.newInstance(shareInfoWithAna, null, null, false, false).show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
        } else if (tag is BlankInfo) {
            shareInfoWithAna.type = "blank"
            shareInfoWithAna.value = tag.blank_info.bid

            shareInfoWithAna.fromAnalysisInfo = fromAnalysisInfo

            shareInfoWithAna.shareInfo = tag.share_info
            ShareBoardDialog.newInstance(shareInfoWithAna).show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
        } else if (tag is BannerArticle) {
            shareInfoWithAna.type = "article"
            shareInfoWithAna.value = tag.article_info.aid

            shareInfoWithAna.fromAnalysisInfo = fromAnalysisInfo

            shareInfoWithAna.shareInfo = tag.share_info
            ShareBoardDialog.newInstance(shareInfoWithAna).show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
        } else if (tag is BannerGuide) {
            shareInfoWithAna.type = "guide"
            shareInfoWithAna.value = tag.guide_info.id

            shareInfoWithAna.fromAnalysisInfo = fromAnalysisInfo

            shareInfoWithAna.shareInfo = tag.share_info
            ShareBoardDialog.newInstance(shareInfoWithAna).show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
        } else if (tag is Album) {
            shareInfoWithAna.type = "album"
            shareInfoWithAna.value = if (tag.album_info == null) "" else tag.album_info?.album_id ?: ""

            shareInfoWithAna.fromAnalysisInfo = fromAnalysisInfo

            shareInfoWithAna.shareInfo = null
            ShareBoardDialog.newInstance(shareInfoWithAna).show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
        } else if (tag is FeedSignetInfo) {
            shareInfoWithAna.type = "signet"
            shareInfoWithAna.value = tag.signet_info.id

            shareInfoWithAna.fromAnalysisInfo = fromAnalysisInfo

            shareInfoWithAna.shareInfo = tag.share_info
            ShareBoardDialog.newInstance(shareInfoWithAna).show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
        }
    }

    /**
     * Shows the tip banner with text s and animates it. It slides in from −300 px over 500 ms, and
     * the slide-out waits for both the 2000 ms delay and the slide-in, so it starts at 2000 ms and
     * lasts 200 ms. The view stays VISIBLE, parked at −300 px.
     */
    @SuppressLint("SetTextI18n")
    private fun showNewFeedCount(s: String) {
        val countView = viewBinding.tvNewFeedCount
        countView.visibility = View.VISIBLE
        viewBinding.tvNewFeedCount.text = s
        // slide the count in from above, hold it, then slide it back out
        val animator = ObjectAnimator.ofFloat(viewBinding.tvNewFeedCount, "translationY", -300f, 0f)
        animator.interpolator = AccelerateDecelerateInterpolator()
        val animator1 = ObjectAnimator.ofFloat(viewBinding.tvNewFeedCount, "translationY", 0f, -300f)
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 500L
        animator1.duration = 200L
        val set = AnimatorSet()
        set.cancel()
        set.play(animator1).after(2000L).after(animator)
        if (!set.isRunning) {
            set.start()
        }
    }

    /**
     * A ViewStub inflates only once; after inflation it has no parent, so later calls skip it. The
     * binding is captured in the inflate listener for shimmer control.
     */
    private fun showSkeleton() {
        viewBinding.skeletonVs.setOnInflateListener { _, view -> skeletonScreen = SkeletonFragmentHomeFeedBinding.bind(view) }
        if (viewBinding.skeletonVs.parent != null) {
            viewBinding.skeletonVs.inflate()
        }
    }

    /**
     * Calls close together are dropped by FastClickUtils, so two refresh results in quick
     * succession show one tip.
     */
    private fun showTips(feed: Feed?) {
        if (FastClickUtils.isFastClick()) {
            return
        }
        if (feed != null) {
            showNewFeedCount(getTipsContent(feed))
        }
    }

    /**
     * Collapsed photo text is expanded in place, using tag_position directly as the adapter
     * position, and a browse is recorded. Otherwise the handler walks up to the row's item view,
     * the direct child of rvFeeds, and forwards it to the photo detail listener, which then reads
     * its tags from that item view.
     */
    private fun seeMoreTextClick(view: View) {
        getParamsTag(view)
        if (view.getTag(R.id.tag_item) is PhotoListInfo) {
            val photoList = view.getTag(R.id.tag_item) as PhotoListInfo
            val position = view.getTag(R.id.tag_position) as Int
            val photoInfo = photoList.photo_info
            if (photoInfo.isCollaps) {
                photoInfo.isShowAllText = true
                feedsAdapter?.notifyItemChanged(position, Any())
                imageDetailViewModel.browseAdd(photoList.photo_info.id)
            } else {
                val rvFeeds = viewBinding.rvFeeds
                // climb up to the item view that is a direct child of the list
                var itemView: View? = view
                while (itemView != null && itemView.parent != null && itemView.parent != rvFeeds) {
                    itemView = itemView.parent as? View
                }
                if (itemView != null) {
                    openPhotoDetailClickListener.onClick(itemView)
                }
            }
        }
    }

    /**
     * Opens the tapped user's center after analytics; a missing tag or empty uid does nothing.
     * Suggested users get a fresh info with suggestsign, and others use the shared info with the
     * user's statSign inherited.
     */
    private fun userClick(view: View) {
        getParamsTag(view)
        if (view.getTag(R.id.tag_item) == null) {
            return
        }
        val hzUserInfo = (view.getTag(R.id.tag_item) as HZUserInfo?)
        val tags = view.getTag(R.id.tag_id) as String? ?: ""
        val isTost = view.getTag(R.id.tag_type) as String? ?: ""
        if (hzUserInfo == null || TextUtils.isEmpty(hzUserInfo.uid)) return

        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickFeedAvatar(hzUserInfo.uid, "Feed")

        ApiProxyFactory.getProxy(GioApi::class.java).trackObjectParentDetail("feed_owner", hzUserInfo.uid, "user", tags, isTost)
        if (view.getTag(R.id.tag_suggest) != null) {
            val fromAnalysisInfo = FromAnalysisInfo().apply {
                act_from = "Suggest_Feed"
                suggestsign = hzUserInfo.suggestsign
            }
            RouteNavigator.openUserCenterWithParams(hzUserInfo.uid, "feed", null, null, fromAnalysisInfo.inheritStatSign(hzUserInfo))
        } else {
            RouteNavigator.openUserCenterWithParams(hzUserInfo.uid, "feed", null, null, this.fromAnalysisInfo?.apply { inheritStatSign(hzUserInfo) })
        }

        if (TextUtils.equals(hzUserInfo.type, "2")) EventTracker.logText("Feed")
    }

    /**
     * Sends the chosen topics with the row's adapter position, and only when at least one is
     * selected.
     */
    private fun tagConfirmClick(view: View) {
        val position = view.getTag(R.id.tag_position) as Int
        if (tagList.size >= 1) onBoardingViewModel.setFeedRecommendTag(tagList, position)
    }

    /**
     * Set at the end of onFirstUserVisible; until then onRefresh returns at once.
     */
    private var mHasInit: Boolean = false

    private var editMyNoteHelper: EditMyNoteHelper? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * One-time setup on first visibility, after onViewCreated. Order matters: the layout manager
     * comes before the video helper and tracker, the adapter receives the current listener fields
     * and the shared feedsList, and onUserVisible runs last to start the first load before
     * mHasInit is set.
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
            // The auto-play target line sits dipToPxSystem(50f) pixels above mid-screen; on a 2000
            // px screen where that call gives 150, the target is 850.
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
            commentClickListener(fromAnalysisInfo, "feed", false),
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

            // type 1 asks to confirm an unfollow and any other type follows at once; both write
            // statSign onto the shared FromAnalysisInfo when it exists.
            override fun onFollowClick(uid: String, type: Int, statSign: String) {
                if (type == 1) {
                    val view = View.inflate(context, R.layout.dialog_fonfirm_title, null)
                    val dialog = DialogUtil.showBottomDialog(context, view)
                    val tv_one = dialog.findViewById<TextView>(R.id.tv_one)
                    val tv_two = dialog.findViewById<TextView>(R.id.tv_two)
                    tv_one.setOnClickListener {
                        dialog.cancel()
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
        // Each load-more request passes the cursor to feedsViewModel.loadFeeds; the starting state
        // is not over, with the current startId.
        loadMorePageHelper = HhzLoadMorePageHelper<String>({ feedsViewModel.loadFeeds(it) }, "")
            .apply { addScrollListener(viewBinding.rvFeeds) }
        loadMorePageHelper?.updateLoadState(0, startId)

        viewBinding.tvNewFeedCount.setOnClickListener {
            viewBinding.rvFeeds.scrollToPosition(0)
            viewBinding.tvNewFeedCount.visibility = View.GONE
        }
        // On every scroll event, tells the home page whether the first visible position has
        // reached BACK_TOP_THRESHOLD.
        viewBinding.rvFeeds.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                homepageViewModel.tabPair.postValue(
                    kotlin.Pair(AppConstants.FEED_TAB, firstVisibleItemPosition >= AppConstants.BACK_TOP_THRESHOLD)
                )
            }
        })
        loadNoteListTagHelper = VisiblePhotoTracker(
            viewBinding.rvFeeds,
            linearLayoutManager,
            feedsAdapter,
            feedsList,
            imageDetailViewModel
        )
        editMyNoteHelper = EditMyNoteHelper(deleteViewModel)
        onUserVisible()
        mHasInit = true
    }

    /**
     * Full reload from the top, ignored before setup. It clears cached counts, marks isRefreshing
     * so the result handles the tip, resets the cursor and the pager, and hides the unread tip.
     */
    override fun onRefresh() {
        if (!mHasInit) {
            return
        }
        CountCache.getInstance().primaryCounts.clear()
        linearLayoutManager?.scrollToPositionWithOffset(0, 0)
        isRefreshing = true
        startId = ""
        feedsViewModel.refreshFeeds(refresh)
        newFeedCount = 0
        viewBinding.tvNewFeedCount.visibility = View.GONE
        loadMorePageHelper?.reset()
    }

    /**
     * false only scrolls to the top without reloading.
     */
    override fun onRefreshHeader(refreshNow: Boolean) {
        if (refreshNow) {
            onRefresh()
        } else {
            linearLayoutManager?.scrollToPositionWithOffset(0, 0)
        }
    }

    /**
     * act_from is reset each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        fromAnalysisInfo?.act_from = "Feed"
    }

    override fun onUserInvisible() {
        // Pauses auto-play while the feed is hidden.
        videoAutoPlayHelper?.pausePlayback()
    }

    /**
     * Resumes video and, when logged in, hides the login banner and loads a first page if the list
     * is empty. The first such load sends "0" and switches refresh to "1" for later loads.
     * Logged-out users see the login banner and nothing loads.
     */
    override fun onUserVisible() {
        videoAutoPlayHelper?.resumePlayback()

        if(isLoggedIn()){
            viewBinding.rlLogin.visibility = View.GONE
            if (feedsList.isEmpty() || feedsList.size == 0) {
                feedsViewModel.refreshFeeds(refresh)
                refresh = "1"
            }
        }else{
            viewBinding.rlLogin.visibility = View.VISIBLE
        }

    }

    /**
     * Creates the shared FromAnalysisInfo before registering observers, since click handlers and
     * several observers use it; ivLogin opens login.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.ivLogin).setOnClickListener {
            RouteNavigator.openRegisterAndLogin()
        }
        fromAnalysisInfo = FromAnalysisInfo()
        fromAnalysisInfo?.act_from = "Feed"
        bindViewModel()
        bindViewModelNew()
    }

    /**
     * Starts a background photo post: scrolls up, adds it as pending, makes uploadList hold
     * exactly its pictures, sets the pending count synchronously, shows its row and uploads.
     * Because uploadList is a single list, it reflects only the latest photo post started.
     */
    @SuppressLint("CheckResult")
    fun publishSinglePhoto(backgroundPublishInfo: BackgroundPublishInfo) {
        linearLayoutManager?.scrollToPositionWithOffset(0, 0)
        bgPublishList.add(backgroundPublishInfo)
        uploadList.clear()
        uploadList.addAll(backgroundPublishInfo.uploadNotePicInfos)
        homepageViewModel.currentTab.value = bgPublishList.size + bgPublishVideoList.size
        feedsAdapter?.addPhotoPublish(backgroundPublishInfo)
        upload(backgroundPublishInfo)
    }

    /**
     * Starts a background video post; unlike the photo case, the pending count is posted rather
     * than set.
     */
    @SuppressLint("CheckResult")
    fun publishVideo(backgroundPublishVideoInfo: BackgroundPublishVideoInfo) {
        linearLayoutManager?.scrollToPositionWithOffset(0, 0)
        bgPublishVideoList.add(backgroundPublishVideoInfo)
        homepageViewModel.currentTab.postValue(bgPublishList.size + bgPublishVideoList.size)
        feedsAdapter?.addVideoPublish(backgroundPublishVideoInfo)
        uploadVideo(backgroundPublishVideoInfo)
    }

    /**
     * Updates the existing draft when the post came from one, otherwise saves a new draft; both
     * pass 0.
     */
    fun savePhotoDraft(photoInfo: PhotoInfo, list: ArrayList<PicEntity>, document: Document?){
        if(document!=null){
            publishNoteViewModel.updateDraftWithPics(document, photoInfo, list, 0)
        }else{
            publishNoteViewModel.saveDraftWithPics(photoInfo, list, 0)
        }
    }

    fun saveVideoDraft(photoInfo: PhotoInfo, mediaData: LocalMedia,document: Document?) {
        if(document!=null){
            publishNoteViewModel.updateDraft(document, photoInfo, mediaData, 0)
        }else{
            publishNoteViewModel.saveNewDraft(photoInfo, mediaData, 0)
        }

    }

    /**
     * Reaches the adapter only when called before onFirstUserVisible builds it.
     */
    fun setOnStoreClickListener(onStoreClickListener: View.OnClickListener) {
        this.onStoreClickListener = onStoreClickListener
    }

    fun upload(backgroundPublishInfo: BackgroundPublishInfo) {
        uploadViewModel.uploadNotePics(backgroundPublishInfo.photoInfo, backgroundPublishInfo.uploadNotePicInfos)
    }

    /**
     * Passes the whole pending video list along with this post's photo info.
     */
    fun uploadVideo(backgroundPublishVideoInfo: BackgroundPublishVideoInfo) {
        uploadViewModel.submitBackgroundVideo(backgroundPublishVideoInfo.photoInfo, bgPublishVideoList)
    }

}
