package com.lorroro.m.ui.homepage.home.feed

import android.text.TextUtils
import android.util.Pair
import com.entity.BackgroundPublishInfo
import com.entity.BackgroundPublishVideoInfo
import com.entity.ContentInfo
import com.entity.Feed
import com.entity.FromAnalysisInfo
import com.entity.PicEntity
import com.lorroro.base.net.ApiModel
import com.lorroro.m.base.BaseLazyFragment1
import com.lorroro.m.ui.homepage.home.research.ResearchViewAdapter1
import com.lorroro.m.ui.publish.note.PublishNoteViewModel
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.DeleteViewModel
import com.lorroro.m.ui.viewModel.FeedsViewModel
import com.lorroro.m.ui.viewModel.IdeaBookViewModel
import com.lorroro.m.ui.viewModel.ImageDetailViewModel
import com.lorroro.m.ui.viewModel.OnBoardingViewModel
import com.lorroro.m.ui.viewModel.RecommendTopicViewModel
import com.lorroro.m.ui.viewModel.RecommendUserViewModel
import com.lorroro.m.ui.viewModel.UploadPicViewModel
import com.lorroro.m.ui.viewModel.UserOperationViewModel
import com.lorroro.m.utils.DialogUtils
import com.lorroro.m.utils.EditMyNoteHelper
import com.lorroro.m.widget.LoadMorePageHelper
import java.util.ArrayList

/**
 * Feed rows live in feedsList, which holds no header rows; any adapter position taken from it must
 * have feedsAdapter.getHeaderCount() added.
 */
class NewFeedFragment1 : BaseLazyFragment1(), ResearchViewAdapter1.ResearchItemListener {
    private var isRefreshing: Boolean = false
    private var isV19Test: Boolean = false
    private var loadMorePageHelper: LoadMorePageHelper<String>? = null
    private var onNewestFeedIdRefreshListener : NewestFeedIdRefreshListener?= null
    lateinit var feedsAdapter: NewFeedsAdapter

    private var behaviorViewModel: BehaviorViewModel? = null
    private var ideaBookViewModel: IdeaBookViewModel? = null
    private var imageDetailViewModel: ImageDetailViewModel? = null
    private var onBoardingViewModel: OnBoardingViewModel? = null
    private var feedsViewModel: FeedsViewModel? = null
    private var publishNoteViewModel: PublishNoteViewModel? = null
    private var deleteViewModel: DeleteViewModel? = null

    private lateinit var userOperationViewModel: UserOperationViewModel
    private lateinit var recommendUserViewModel: RecommendUserViewModel
    private lateinit var recommendTopicViewModel: RecommendTopicViewModel
    private lateinit var uploadPicViewModel: UploadPicViewModel

    private var feedsList: ArrayList<ContentInfo> = ArrayList()
    private var refresh: String = "0"
    private var editMyNoteHelper : EditMyNoteHelper? = null
    private var fromAnalysisInfo: FromAnalysisInfo? = null
    private var bgPublishList: ArrayList<BackgroundPublishInfo> = ArrayList()
    private var uploadList: ArrayList<PicEntity> = ArrayList()
    private var bgPublishVideoList: ArrayList<BackgroundPublishVideoInfo> = ArrayList()

    companion object Factory {
        fun newInstance(): NewFeedFragment1 {
            return NewFeedFragment1()
        }
    }

    interface NewestFeedIdRefreshListener{
        fun onFeedIdRefresh()
        fun onBackgroundPublishCountChange(count: Int)
    }

    // Rebuilds the list as a title item, the recommended users and an end item, plus the feed content.
    private fun addRecUserInfoList(newFeed: Feed) {
        // The list is cleared first, so earlier feed rows never survive a rebuild.
        feedsList.clear()
        feedsList.add(ContentInfo().apply {
            type = 10001
        })
        // With users present, the end item (10002) sits between the users and the content. With
        // none, it is added after the content, so the title item is followed directly by the
        // content.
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
                // Status 10 is used only when both users and content are present. Every other case
                // sets 11.
                feedsAdapter.setRecommendUserState(1,10)
            } else {
                feedsAdapter.setRecommendUserState(1,11)
            }
        } else {
            if (newFeed.content_list.isNotEmpty()) {
                feedsList.addAll(newFeed.content_list)
            }
            feedsAdapter.setRecommendUserState(1,11)
            feedsList.add(ContentInfo().apply {
                type = 10002
            })
        }
        // This is set on every rebuild, even when both lists are empty.
        isV19Test = true
    }


    private fun behaviorDisfav(pair: Pair<ApiModel<String>, String>) {
        // The size is read once. This is safe because the loop only changes fields of items and
        // never adds or removes any.
        val feedListSize = feedsList.size
        var position = -1
        var index = 0
        while(index < feedListSize) {
            val contentInfo = feedsList[index]
            // Favorites apply only to types 1, 5 and 2. Items of other types are skipped even if
            // their id matches.
            when (contentInfo.type) {
                1 -> {
                    if (TextUtils.equals(contentInfo.article.article_info.aid, pair.second)) {
                        contentInfo.article.article_info.is_favorited = 0
                        contentInfo.article.counter.favorite--
                        position = index
                        // Only the first item whose id equals pair.second is updated. A duplicate
                        // later in the list keeps its old state.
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
        // position stays -1 when nothing matched, so the list gets no update.
        if (position >= 0)
            // The index is shifted past the adapter's header rows. For example, a match at index 3
            // with one header becomes adapter position 4. The non-null payload marks this as a
            // partial change, so the row is not treated as fully replaced.
            feedsAdapter.notifyItemChanged(position + feedsAdapter.getHeaderCount(), Any())
    }

    private fun behaviorDislike(pair: Pair<ApiModel<String>, String>) {
        val feedListSize = feedsList.size
        var position = -1
        var index = 0
        while (index < feedListSize) {
            val contentInfo = feedsList[index]
            // Types 0 and 99 share the photo fields, and 7 and 37 share the signet fields.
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
        // The dialog is shown after every favorite, even when no item in the list matched
        // pair.second. pair.first is the server response and is handed on unchanged.
        DialogUtils.showFavoriteResult(childFragmentManager, context, pair.first, pair.second, fromAnalysisInfo)
    }

    /**
     * This mirrors behaviorDislike: it sets is_liked to 1 and adds one to the counter. It checks
     * the same type set, so keep the two methods in step.
     */
    private fun behaviorLike(pair: Pair<ApiModel<String>, String>) {
        val feedListSize = feedsList.size
        var position = -1
        var index = 0
        while (index < feedListSize) {
            val contentInfo = feedsList[index]
            // The like type set (0, 99, 1, 5, 2, 8, 7, 37) is wider than the favorite set (1, 5,
            // 2).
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
}
