package com.lorroro.m.ui.homepage.home.feed

import android.text.TextUtils
import android.util.Pair
import android.view.View
import com.entity.Album
import com.entity.BannerArticle
import com.entity.BannerGuide
import com.entity.BlankInfo
import com.entity.ContentInfo
import com.entity.Feed
import com.entity.FeedIdeabook
import com.entity.FeedLiveInfo
import com.entity.FeedMockInfo
import com.entity.FeedSignetInfo
import com.entity.FromAnalysisInfo
import com.entity.MallGoodsInfo
import com.entity.PhotoListInfo
import com.entity.StoreInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.m.R
import com.lorroro.m.base.BaseLazyFragment
import com.lorroro.m.databinding.FragmentFeedNew1Binding
import com.lorroro.m.databinding.SkeletonFragmentHomeFeedBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.community.circle.viewholder.CircleMoreDialogs
import com.lorroro.m.ui.homepage.home.feed.adapter.NewFeedsAdapter
import com.lorroro.m.ui.homepage.home.research.ResearchViewAdapter1
import com.lorroro.m.ui.publishPhoto.upload.UploadViewModel
import com.lorroro.m.ui.trade.mall.jumpToWiki
import com.lorroro.m.ui.viewModel.UserOperationViewModel
import com.lorroro.m.utils.action.CommentActions
import com.lorroro.m.utils.action.DeleteActions

class NewFeedFragment : BaseLazyFragment<FragmentFeedNew1Binding>(), ResearchViewAdapter1.ResearchRefreshListener {
    /**
     * These are assigned later, not at construction. Reading userOperationViewModel or
     * uploadViewModel before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var userOperationViewModelLazy: kotlin.Lazy<UserOperationViewModel>
    private lateinit var uploadViewModelLazy: kotlin.Lazy<UploadViewModel>

    private val tagList = ArrayList<String>()
    private var feedsAdapter: NewFeedsAdapter? = null
    private var skeletonScreen: SkeletonFragmentHomeFeedBinding? = null

    private lateinit var collectToIdeaBookListClickListener: View.OnClickListener
    private lateinit var shareClickListener: View.OnClickListener

    private lateinit var feedsList: ArrayList<ContentInfo>
    private fun getTipsContent(feed: Feed): String {
        // A have_dynamic of 0 takes priority over any count. Otherwise a count of 0 gives the "no
        // new activity" text, and a count of 5 gives the text prefixed with 5.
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

    private fun initTagList(contentInfoArrayList: List<ContentInfo>?) {
        // Null or empty input leaves tagList and all holders as they were.
        if (contentInfoArrayList.isNullOrEmpty()) return
        val size = contentInfoArrayList.size
        for (i in 0 until size) {
            // Only items of type 1020 carry topic tags. Their holder is rebuilt from scratch on
            // every call, so calling this twice does not duplicate entries.
            if (contentInfoArrayList[i].type == 1020) {
                // The holder must be non-null for such items, or this throws.
                contentInfoArrayList[i].tag_list_holder!!.clear()
                tagList.clear()
                val tags = contentInfoArrayList[i].tags_list
                val iterator = tags.iterator()

                while(iterator.hasNext()) {
                    val topic = iterator.next()
                    // Every topic starts in the false state, whatever it held before the rebuild.
                    contentInfoArrayList[i].tag_list_holder!!.add(Pair(topic, false))
                }
            }
        }
    }

    // Sorts the inserted items by their 1-based index and puts each one at that place in feedsList;
    // items whose place lies beyond the end of the feed are skipped.
    private fun mergeList(adList: ArrayList<ContentInfo>?) {
        // A null list leaves feedsList untouched. An empty list falls through and changes nothing.
        if (adList == null) {
            return
        }
        // Ascending order matters: each insert shifts everything after it, so placing lower
        // indexes first makes every index the item's final position in the merged list. With ads
        // at 3 and 5 on a 10-item feed, they land at positions 2 and 4 of the 12-item result.
        adList.sortWith { t1, t2 -> t1.index - t2.index }

        for (element in adList) {
            var index = element.index - 1
            // An index equal to the current size is skipped as well, so nothing is ever appended
            // at the very end. Zero or negative indexes pass this check and go to the front.
            if (feedsList.size > index) {
                if (index < 0) index = 0
                feedsList.add(index, element)
            }
        }
    }

    private fun hideSkeleton() {
        // skeletonScreen may be null; the skeleton view is hidden either way.
        skeletonScreen?.shimmer?.hideShimmer()
        viewBinding.skeletonVs.visibility = View.GONE
    }


    private var fromAnalysisInfo: FromAnalysisInfo? = null

    private val userOperationViewModel: UserOperationViewModel
        get() {
            return userOperationViewModelLazy.value
        }

    private val uploadViewModel: UploadViewModel
        get() {
            return uploadViewModelLazy.value
        }

    /**
     * The handlers below live in the companion, so they get the fragment passed in explicitly and
     * reach its state through that reference.
     */
    companion object Factory {

        fun newInstance(): NewFeedFragment {
            return NewFeedFragment()
        }

        private fun onMoreClick(fragment: NewFeedFragment, view: View) {
            VdsAgent.lambdaOnClick(view)
            // Both tags are cast without a check, so a view bound without a ContentInfo item or an
            // Int position throws here. The two lateinit listeners on the fragment must already be
            // set before any click arrives.
            val contentInfo = view.getTag(R.id.tag_item) as ContentInfo
            val position = view.getTag(R.id.tag_position) as Int
            val onClickListener = CommentActions.routeClickListener(
                CommentActions.getContentId(contentInfo),
                CommentActions.getContentIdKey(contentInfo),
                "",
                false
            )
            CircleMoreDialogs.showMoreDialog(
                "feed",
                contentInfo,
                view.context,
                position,
                fragment.shareClickListener,
                fragment.collectToIdeaBookListClickListener,
                DeleteActions.deleteClickListener(fragment.deleteViewModel),
                onClickListener
            )
        }

        private fun onLiveClick(view: View) {
            VdsAgent.lambdaOnClick(view)
            (view.getTag(R.id.tag_item) as? FeedLiveInfo)?.let { it ->
                if (it.live_status == 1) {
                    RouteNavigator.openLiveRoom("feed", it.room_id, false)
                } else {
                    RouteNavigator.openLiveReplay("feed", it.room_id, "")
                }
            }
        }

        private fun onStoreClick(fragment: NewFeedFragment, view: View) {
            VdsAgent.lambdaOnClick(view)
            val storeInfo = view.getTag(R.id.tag_item) as StoreInfo
            RouteNavigator.openUserCenterWithParams(storeInfo.uid, "feed", null, null, fragment.fromAnalysisInfo)
        }

        private fun onCheckWikiClick(fragment: NewFeedFragment, view: View) {
            VdsAgent.lambdaOnClick(view)
            val contentInfo = view.getTag(R.id.tag_item) as MallGoodsInfo? ?: return
            // statSign is stored on the shared fromAnalysisInfo before the jump, so the wiki page
            // receives it.
            fragment.fromAnalysisInfo?.statSign = view.getTag(R.id.tag_statsign)?.toString()
            val str = view.getTag(R.id.tag_id) as String? ?: ""
            if (contentInfo.type == MallGoodsInfo.TYPE_WIKI) {
                AnalysisProxyFactory.create(AnalysisAPI::class.java).reportPhotoGoodsVerCorrelation(str, "photo", contentInfo.id, "goods")
                jumpToWiki(contentInfo, "feed", "Feed", str, fragment.fromAnalysisInfo)
            }
            // This event is tracked for every goods item. The wiki report and the jump happen only
            // for TYPE_WIKI.
            ApiProxyFactory.getProxy(GioApi::class.java).trackParentedObjectEvent("feed_goods", contentInfo.id,"wiki", str, "note")
        }

        private fun onLoginClick(view: View) {
            VdsAgent.lambdaOnClick(view)
            RouteNavigator.openRegisterAndLogin()
        }

        private fun onCloseIdeaBookItemClick(fragment: NewFeedFragment, view: View) {
            VdsAgent.lambdaOnClick(view)
            // A missing position tag falls back to 0, so the first idea book is removed.
            val position = view.getTag(R.id.tag_position) as Int? ?: 0
            val book_id = view.getTag(R.id.tag_id) as String? ?: ""
            AnalysisProxyFactory.create(AnalysisAPI::class.java).reportFollowIdeaClose(book_id)
            fragment.ideaBookViewModel.removeIdeaBook(position)
        }

        private fun openArticleDetailClick(fragment: NewFeedFragment, view: View) {
            VdsAgent.lambdaOnClick(view)
            // Parameters are read from the view before any branch, so the tracking calls below see
            // them.
            fragment.getParamsTag(view)

            val tag = view.getTag(R.id.tag_item)

            when (tag) {
                is BannerArticle -> {
                    // A missing inner info returns before any tracking or navigation. The same
                    // rule applies to each branch below.
                    if (tag.article_info == null) {
                        return
                    }
                    AnalysisProxyFactory.create(AnalysisAPI::class.java).clickTypeObjectFromSource("detail_page", tag.article_info.aid, "1", "Feed")
                    // The ad report fires only when the view carries an ad tag. Article and blank
                    // items check for it; guide items do not.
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

                    // Authors whose user_info type is "2" also get an extra log line.
                    if (TextUtils.equals(tag.user_info.type, "2")) {
                        EventTracker.logMessage.logText("Feed")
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
                        EventTracker.logMessage.logText("Feed")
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
                        EventTracker.logMessage.logText("Feed")
                    }
                }
                else -> {
                }
            }
        }

        private fun onLikePhotoClick(fragment: NewFeedFragment, view: View) {
            VdsAgent.lambdaOnClick(view)
            fragment.getParamsTag(view)

            val photoListInfo = view.getTag(R.id.tag_item)
            when (photoListInfo) {
                is PhotoListInfo -> {
                    // statSign is copied onto fromAnalysisInfo only for photos and albums. The
                    // other branches reuse whatever value it already holds.
                    fragment.fromAnalysisInfo?.statSign = photoListInfo.statSign

                    // In every branch an is_liked of 0 means the click likes, and anything else
                    // means it unlikes. The tracking record is sent only on a like.
                    if (photoListInfo.photo_info.is_liked == 0) {
                        ApiProxyFactory.getProxy(GioApi::class.java).trackObjectRecord("feed_like", photoListInfo.photo_info.id,"note")
                        fragment.behaviorViewModel.like("1", photoListInfo.photo_info.id, "", fragment.fromAnalysisInfo)
                    } else {
                        fragment.behaviorViewModel.dislike("1", photoListInfo.photo_info.id, "", fragment.fromAnalysisInfo)
                    }
                }
                is Album -> {
                    fragment.fromAnalysisInfo?.statSign = photoListInfo.statSign

                    // A null album_info does not compare equal to 0, so it takes the unlike path,
                    // with a null id.
                    if (photoListInfo.album_info?.is_liked == 0) {
                        // Albums use favouriteAlbum instead of like and send no tracking record.
                        fragment.behaviorViewModel.favouriteAlbum(photoListInfo.album_info?.album_id, fragment.fromAnalysisInfo)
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

        private fun onFirstUserVisibleClick(fragment: NewFeedFragment, view: View) {
            VdsAgent.lambdaOnClick(view)
            fragment.onRefresh()
        }

        private fun onFirstUserVisibleRefresh(fragment: NewFeedFragment, feedTagId: String?) {
            // The adapter's "over" state is reset before reloading, so the list can page again
            // after a refresh.
            fragment.feedsAdapter?.setIsOver(0)
            fragment.feedsViewModel.refreshFeeds(feedTagId)
        }

        private fun onIdeaBookItemClick(view: View) {
            VdsAgent.lambdaOnClick(view)
            // A view without an IdeaBookInfoList item is ignored. A missing id tag falls back to
            // an empty string.
            val ideaBookInfoList = view.getTag(R.id.tag_item) as FeedIdeabook.IdeaBookInfoList? ?: return
            val book_id = view.getTag(R.id.tag_id) as String? ?: ""
            ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeAction("feed_contents", ideaBookInfoList.ideabook_info.ideabook_id.toString(), "ideabook")
            AnalysisProxyFactory.create(AnalysisAPI::class.java).reportFollowIdeaCorrelation(book_id, ideaBookInfoList.ideabook_info.ideabook_id.toString())
            RouteNavigator.openIdeaBookDetail("feed", ideaBookInfoList.ideabook_info, "", "", null, 0)
        }
    }
}
