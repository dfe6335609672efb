package com.lorroro.m.ui.homepage.home.feed

import android.content.DialogInterface
import android.text.TextUtils
import android.util.Pair
import androidx.appcompat.app.AlertDialog
import com.entity.ContentInfo
import com.entity.CountInfo
import com.entity.Feed
import com.entity.PhotoInfo
import com.entity.RecoomendTopic
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.base.BaseLazyFragment
import com.lorroro.m.databinding.FragmentFeedNew1Binding
import com.lorroro.m.decorationTask.DecorationTaskUtils
import com.lorroro.m.entity.BackgroundPublishInfo
import com.lorroro.m.entity.BackgroundPublishVideoInfo
import com.lorroro.m.sqLite.entity.Document
import com.lorroro.m.ui.homepage.home.feed.adapter.NewFeedsAdapter
import com.lorroro.m.ui.homepage.home.research.ResearchViewAdapter1
import com.lorroro.m.ui.publish.video.util.VideoDraftUtil
import com.lorroro.mobile.utils.AtUserHelper
import com.lorroro.mobile.utils.PublishShareSubscriber
import com.lorroro.m.widget.HhzLoadMorePageHelper
import java.io.File

class NewFeedFragment : BaseLazyFragment<FragmentFeedNew1Binding>(), ResearchViewAdapter1.ResearchRefreshListener {

    private var feedsAdapter: NewFeedsAdapter? = null
    private var isRefreshing = false
    private var newFeedCount = 0
    private var loadMorePageHelper: HhzLoadMorePageHelper<String>? = null

    private var mShouldShowTips = true
    private var bgPublishList: ArrayList<BackgroundPublishInfo> = ArrayList()
    private var bgPublishVideoList: ArrayList<BackgroundPublishVideoInfo> = ArrayList()

    private var feedsList: ArrayList<ContentInfo> = ArrayList()
    private var refresh: String = ""
    private var startId: String = ""

    /**
     * The value is ignored; tips are always disabled.
     */
    private fun disableTipsOnce(fragment: NewFeedFragment, value: Boolean?) {
        fragment.mShouldShowTips = false
    }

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


    private fun onRefreshError(fragment: NewFeedFragment, error: Throwable) {
        fragment.viewBinding.loadingView.loadingComplete()
        fragment.isRefreshing = false
    }

    private fun onRefreshFailed(fragment: NewFeedFragment, error: Throwable) {
        fragment.viewBinding.loadingView.loadingComplete()
        fragment.isRefreshing = false
    }

    private fun onLoadFeedsError(fragment: NewFeedFragment, error: Throwable) {
        fragment.viewBinding.loadingView.loadingComplete()
        fragment.feedsAdapter?.setIsOver(12)
        fragment.isRefreshing = false
        // The retry view appears only when nothing has loaded yet, and retries with the current
        // refresh and startId values.
        if (fragment.feedsList.isEmpty()) {
            fragment.viewBinding.loadingView.showError(fragment.getString(R.string.error_msg)) {
                fragment.viewBinding.loadingView.showLoading()
                fragment.feedsViewModel.getFeeds(fragment.refresh, fragment.startId)
            }
        }
        // startId stays empty until a page returns start_id, so the helper is refreshed only when
        // the failure is past the first page.
        if (!TextUtils.isEmpty(fragment.startId)) {
            fragment.loadMorePageHelper?.refresh()
        }
    }

    private fun onFeedDataLoaded(fragment: NewFeedFragment, model: ApiModel<*>) {
        fragment.feedsViewModel.loadingObs().value = false
        if (fragment.feedsViewModel.refreshObs().value == true) {
            // The tips flag is one-shot: a refresh with it cleared shows no tips and re-arms it
            // for the next refresh.
            if (fragment.mShouldShowTips) {
                fragment.showTips(model.data as Feed)
            } else {
                fragment.mShouldShowTips = true
            }
            fragment.recommendUserViewModel.getRecommendUsers(1)
        }
        fragment.setFeedData(model.data as Feed)

    }

    private fun onFeedListLoaded(fragment: NewFeedFragment, model: ApiModel<*>) {
        fragment.homepageViewModel.homeEventObs().postValue(15 to null)
        fragment.feedsAdapter?.setListStatus(
            1,
            (model.data as Feed.FeedList).is_over
        )
        DecorationTaskUtils.fillStatSigns((model.data as Feed.FeedList).dynamic_list)
        fragment.initTagList((model.data as Feed.FeedList).dynamic_list)
        fragment.feedsList.addAll((model.data as Feed.FeedList).dynamic_list)

        (model.data as Feed.FeedList).start_id.let {
            fragment.startId = it
            fragment.loadMorePageHelper?.updateLoadState((model.data as Feed.FeedList).is_over, it)
        }
        // Items were appended to feedsList directly, so the whole adapter is refreshed.
        fragment.feedsAdapter?.notifyDataSetChanged()
    }

    private fun onVideoUploaded(fragment: NewFeedFragment, info: PhotoInfo) {
        for (i in 0 until fragment.bgPublishVideoList.size) {
            val publishInfo = fragment.bgPublishVideoList[i]
            // Every matching entry is failed and saved as a draft; the loop does not stop at the
            // first match.
            if (TextUtils.equals(
                    publishInfo.video.path,
                    info.video_info.video_id
                )
            ) {
                fragment.feedsAdapter?.failVideoPublish(publishInfo)
                fragment.saveVideoDraft(publishInfo.photoInfo, publishInfo.video, publishInfo.document)
            }
        }
    }

    private fun onPublishNoteFailed(fragment: NewFeedFragment, error: Throwable) {
        fragment.publishNoteViewModel.handleError(error, fragment.publishNoteViewModel.videoExceptionObs)
    }

    private fun onPhotoUploaded(fragment: NewFeedFragment, pair: Pair<*, *>) {
        val finished =
            fragment.bgPublishList.filter { it.photoInfo === pair.second }.toList().lastOrNull()
        // The finished item is matched by identity (===) against the PhotoInfo in the event, so
        // only the same instance added to bgPublishList matches; when none does, !! throws.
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

        // Posted after removal, so the count covers only uploads still pending in both lists.
        fragment.homepageViewModel.publishCountObs()
            .postValue(fragment.bgPublishList.size + fragment.bgPublishVideoList.size)
        PublishShareSubscriber().subscribe2(
            "feed",
            fragment.publishNoteViewModel
        )
        // The flag is cleared inside the delayed block, just before the refresh, so that refresh
        // skips the tips; onFeedDataLoaded then sets it back to true.
        fragment.viewBinding.rvFeeds.postDelayed({
            fragment.mShouldShowTips = false
            fragment.onRefresh()
        }, 1000)
    }

    private fun onPublishDraftFailed(fragment: NewFeedFragment, error: Throwable) {
        fragment.publishNoteViewModel.handleError(error, fragment.publishNoteViewModel.photoExceptionObs)
    }

    private fun onPhotoPublishFailed(fragment: NewFeedFragment, info: PhotoInfo) {
        val error =
            fragment.bgPublishList.filter { it.photoInfo === info }.toList().lastOrNull()
        // When no queued entry holds this PhotoInfo, null is passed to the adapter.
        fragment.feedsAdapter?.failPhotoPublish(error)
    }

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
        // Removed from the list only after the adapter entry and video file are handled, so the
        // count below excludes it.
        fragment.bgPublishVideoList.remove(finished)
        finished.document?.let {
            fragment.publishNoteViewModel.deleteDraft(it)
        }

        fragment.homepageViewModel.publishCountObs()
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
        fragment.publishNoteViewModel.handleError(error, fragment.publishNoteViewModel.videoExceptionObs)
    }

    private fun reportDraftError(it: Throwable) {
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickTypeOnly("video_draft")
    }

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

    private fun onRecommendUsersUpdated(fragment: NewFeedFragment, info: ContentInfo) {
        // With an empty feed list the recommended-users item is dropped rather than inserted.
        if (fragment.feedsList.isNotEmpty()) {
            // A recommended-users item already leads the list: replace its users in place
            if (fragment.feedsList[0].type == 1003) {
                fragment.feedsList[0].recommendUsers.clear()
                fragment.feedsList[0].recommendUsers = info.recommendUsers
                // Adapter positions are one ahead of feedsList indexes, so feedsList[0] is drawn
                // at position 1.
                fragment.feedsAdapter?.notifyItemChanged(1)
            } else {
                fragment.feedsList.add(0, info)
                fragment.feedsAdapter?.notifyItemInserted(1)
            }
        }
    }

    private fun onCountUpdated(fragment: NewFeedFragment, pair: kotlin.Pair<*, *>) {
        // Only codes 10 and 17 are handled; any other code is ignored.
        when (pair.first as Int) {
            10 -> {
                // A missing or non-CountInfo payload resets the count to 0.
                fragment.newFeedCount = (pair.second as? CountInfo)?.n ?: 0
            }

            17 -> {
                fragment.onRefresh()
            }
        }
    }
}
