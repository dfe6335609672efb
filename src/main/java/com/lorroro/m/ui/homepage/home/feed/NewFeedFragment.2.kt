package com.lorroro.m.ui.homepage.home.feed

import android.text.TextUtils
import android.util.Pair
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.p_2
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

class NewFeedFragment : BaseLazyFragment<FragmentFeedNew1Binding>(), ResearchViewAdapter1.ResearchRefreshListener {

    private var feedsAdapter: NewFeedsAdapter? = null

    /**
     * Created on first use and tied to this fragment's lifecycle through bindToLifecycle().
     */
    private val showErrorObs: PublishSubject<Throwable> by lazy { ErrorUtils.createErrorSubject(bindToLifecycle(), activity) }

    private val feedsViewModel: FeedsViewModel by activityViewModels()
    private val onBoardingViewModel: OnBoardingViewModel by lazy { ViewModelProvider(this).get(OnBoardingViewModel::class.java) }
    private val userOperationViewModel: UserOperationViewModel by lazy { ViewModelProvider(this).get(UserOperationViewModel::class.java) }
    private val ideaBookViewModel: IdeaBookViewModel by activityViewModels()
    private val behaviorViewModel: BehaviorViewModel by lazy { ViewModelProvider(this).get(BehaviorViewModel::class.java) }
    private val imageDetailViewModel: ImageDetailViewModel by lazy { ViewModelProvider(this).get(ImageDetailViewModel::class.java) }
    private val recommendTopicViewModel: RecommendTopicViewModel by lazy { ViewModelProvider(this).get(RecommendTopicViewModel::class.java) }
    private val homepageViewModel: HomePageViewModel by activityViewModels()
    private val deleteViewModel: DeleteViewModel by lazy { ViewModelProvider(this).get(DeleteViewModel::class.java) }
    /**
     * Scoped to the activity rather than this fragment, so every fragment in that activity gets
     * the same upload state.
     */
    private val uploadViewModel: UploadViewModel by lazy { ViewModelProvider(requireActivity()).get(UploadViewModel::class.java) }
    private val publishNoteViewModel: NotePublishPresenter by lazy { NotePublishPresenter(showErrorObs) }


    private var bgPublishList = ArrayList<BackgroundPublishInfo>()
    private var uploadList = ArrayList<PicEntity>()
    private var bgPublishVideoList = ArrayList<BackgroundPublishVideoInfo>()

    private var feedsList = ArrayList<ContentInfo>()

    private var startId = ""
    private var refresh = "0"

    private val recommendUserViewModel: RecommendUserViewModel by lazy { ViewModelProvider(this).get(RecommendUserViewModel::class.java) }

    companion object Factory {
        fun newInstance(): NewFeedFragment {
            return NewFeedFragment()
        }
    }

    private val videoStateListener = object : VideoAutoPlayHelper.VideoStateListener {
        override fun saveState(index: Int, stateInfo: p_2) {
            // Positions at or past the adapter's data count are ignored and no state is stored.
            if (index < (feedsAdapter?.getDataCount() ?: 0)) {
                // The index is an adapter position, and header rows come before the feed items, so
                // the header count is subtracted to reach feedsList. With 2 headers, position 5
                // maps to feedsList[3].
                val entity = feedsList[index - (feedsAdapter?.getHeaderCount() ?: 0)]
                // Only items carrying video info keep playback state; for any other item the state
                // is dropped.
                if (entity.photo != null && entity.photo.photo_info != null && entity.photo.photo_info.video_info != null) {
                    entity.photo.photo_info.video_info.videoStatus.videoStateInfo = stateInfo
                }
            }
        }

        override fun getSavedState(index: Int): p_2? {
            // Uses the same position-to-list mapping as saveState. Returns null when the item has
            // no video info, so there is nothing to restore.
            val entity = feedsList[index - (feedsAdapter?.getHeaderCount() ?: 0)]
            if (entity.photo != null && entity.photo.photo_info != null && entity.photo.photo_info.video_info != null) {
                return entity.photo.photo_info.video_info.videoStatus.videoStateInfo
            }
            return null
        }
    }

    private val publishPassListener = object : PublishVideoHelper.PublishPassListener {
        override fun onPassed(alVideoId: String) {
            for (i in 0 until bgPublishVideoList.size) {
                val publishInfo = bgPublishVideoList[i]
                // Every pending video with this alVideoId is saved, not just the first, because
                // the loop does not stop on a match.
                if (publishInfo.photoInfo.video_info != null && TextUtils.equals(publishInfo.photoInfo.video_info.alVideoId, alVideoId)) {
                    publishInfo.photoInfo.video_info.video_id = alVideoId
                    publishNoteViewModel.saveNote(publishInfo.photoInfo, alVideoId)
                }
            }
        }

        // Unlike onPassed, this stops at the first matching video. That entry is shown as failed
        // in the feed and kept as a draft.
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

    private val tagList = ArrayList<String>()

    private val feedsTagClickListener = object : View.OnClickListener {

        override fun onClick(v: View) {
            val entity = v.getTag(R.id.tag_item) as NewFeedsTagViewHolder.TagItem?
            if (entity != null) {
                val contentInfo = feedsList[entity.index - (feedsAdapter?.getHeaderCount() ?: 0)]
                if (contentInfo.tag_list_holder != null) {
                    // Same position-to-list mapping as above. entity.position then picks the tag
                    // inside that item's tag list.
                    val index = entity.index - (feedsAdapter?.getHeaderCount() ?: 0)
                    val booleanPair = feedsList[index].tag_list_holder[entity.position]

                    // The pair's second value is the tag's selected flag. tagList holds the names
                    // of the currently selected tags, so a tap removes or adds the name to match
                    // the new flag.
                    if (booleanPair.second as Boolean) {
                        tagList.remove(booleanPair.first)
                    } else {
                        tagList.add(booleanPair.first as String)
                    }

                    // android.util.Pair is immutable, so the toggled flag is stored by replacing
                    // the whole pair.
                    feedsList[index].tag_list_holder[entity.position] = Pair(booleanPair.first as String, !(booleanPair.second as Boolean))
                    val realAdapter: RecyclerView.Adapter<*>? = feedsAdapter
                    // notifyItemChanged takes the adapter position (headers included), so
                    // entity.index is passed rather than the list index.
                    realAdapter?.notifyItemChanged(entity.index)

                }
            }
        }
    }

    private val tagConfirmListener = View.OnClickListener { v -> onTagConfirmClick(v) }
    private var addAttentionClickListener = View.OnClickListener { v -> onAddAttentionClick(v) }

    private var collectToIdeaBookListClickListener = View.OnClickListener { v -> onCollectToIdeaBookListClick(v) }

    private var likePhotoClickListener = View.OnClickListener { v -> onLikePhotoClick(v) }

    private var openPhotoDetailClickListener = View.OnClickListener { v -> onOpenPhotoDetailClick(v) }

    private var openArticleDetailClickListener = View.OnClickListener { v -> onOpenArticleDetailClick(v) }

    private var openMiddlePageListener = View.OnClickListener { v -> onOpenMiddlePageClick(v) }

    private var openCommentDetailClickListener = View.OnClickListener { v -> onOpenCommentDetailClick(v) }

    private var onMoreClickListener = View.OnClickListener { v -> onMoreClick(v) }

    private var userClickListener = View.OnClickListener { v -> onUserClick(v) }

    private var pushQuestionClickListener = View.OnClickListener { v -> onPushQuestionClick(v) }

    private var openRecUserListener = View.OnClickListener { v -> onOpenRecUserClick(v) }

    private var openSignetDesClickListener = View.OnClickListener { v -> onOpenSignetDesClick(v) }

    private var openSignetDetailClickListener = View.OnClickListener { v -> onOpenSignetDetailClick(v) }

    private var openTalkDetailClickListener = View.OnClickListener { v -> onOpenTalkDetailClick(v) }

    private var openMockLinkListener = View.OnClickListener { v -> onOpenMockLinkClick(v) }

    private var seeMoreTextListener = View.OnClickListener { v -> onSeeMoreTextClick(v) }

    private var shareClickListener = View.OnClickListener { v -> onShareClick(v) }


    private var closeAdListener = View.OnClickListener { v -> onCloseAdClick(v) }

    private var rollingMoreListener = View.OnClickListener { v -> onRollingMoreClick(v) }


    private var rollingItemClickListener = View.OnClickListener { v -> onRollingItemClick(v) }

    private var liveClickListener = View.OnClickListener { v -> onLiveClick(v) }

    private var onCheckWikiListener = View.OnClickListener { v -> onCheckWikiClick(v) }

    private var onStoreClickListener = View.OnClickListener { v -> onStoreClick(v) }

    private var onClickIdeaBookItemListener = View.OnClickListener { v -> onIdeaBookItemClick(v) }

    private var onClickCloseIdeaBookItemListener = View.OnClickListener { v -> onCloseIdeaBookItemClick(v) }

    private val onBackPublishClickListener = object : NewFeedsAdapter.OnBackPublishClickListener {
        override fun onPhotoPublishClick(info: BackgroundPublishInfo?) {
            if (info != null) {
                //已经上传过的pic 不需要再上传了
                val needUploadPicList = ArrayList<PicEntity>()
                // Pictures that already have a pic_id were uploaded before. Only those without one
                // are collected for upload.
                Stream.of(info.uploadNotePicInfos).filter { entity -> TextUtils.isEmpty(entity.pic_id) }.forEach { entity -> needUploadPicList.add(entity) }
                // When nothing is left to upload, the note goes straight to sorting the pictures
                // and the upload step is skipped.
                if (needUploadPicList.isEmpty()) {
                    //说明pic都已经上传过了
                    publishNoteViewModel.sortPublishPics(info.photoInfo, info.uploadNotePicInfos, info.uploadNotePicInfos)
                } else {
                    upload(info)
                }

                AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickPhotoRetry()
            }
        }

        override fun onVideoPublishClick(info: BackgroundPublishVideoInfo?) {
            if (info != null) {
                // A non-empty video_id means the upload already finished, so only the publish step
                // is repeated; otherwise the video is uploaded again.
                if (info.photoInfo.video_info != null && !TextUtils.isEmpty(info.photoInfo.video_info.video_id)) {
                    PublishVideoHelper(publishNoteViewModel, publishPassListener).publishVideo(info.photoInfo.video_info.video_id)
                } else {
                    uploadVideo(info)
                }
            }
        }

        override fun onPhotoPublishRetry(info: BackgroundPublishInfo?) {
            if (info != null) {
                // The pending photo post is saved as a draft before it leaves the list, so its
                // content stays available from the drafts.
                savePhotoDraft(info.photoInfo, info.uploadNotePicInfos, info.document)

                bgPublishList.remove(info)
                feedsAdapter?.removePhotoPublish(info)
                // Posts the number of pending photo and video publishes. This runs after the
                // removal, so the removed item is not counted.
                homepageViewModel.getCurrentTab().postValue(bgPublishList.size + bgPublishVideoList.size)

                AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickPhotoClose()

                // activity!! throws if the fragment is no longer attached when this callback runs.
                val dialog = AlertDialog.Builder(activity!!, R.style.HHZAlerDialogStyle).setTitle(R.string.prompt).setMessage("你可以在草稿箱中继续尝试重发").setPositiveButton(R.string.i_know) { dialog1, which -> dialog1.dismiss() }.create()
                dialog.show()
            }
        }

        override fun onVideoPublishRetry(info: BackgroundPublishVideoInfo?) {
            if (info != null) {
                // Same flow as the photo case: save the draft first, then remove the item and
                // update the pending count.
                saveVideoDraft(info.photoInfo, info.video, info.document)
                bgPublishVideoList.remove(info)
                feedsAdapter?.removeVideoPublish(info)
                homepageViewModel.getCurrentTab().postValue(bgPublishList.size + bgPublishVideoList.size)

                AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickPhotoClose()

                val dialog = AlertDialog.Builder(activity!!, R.style.HHZAlerDialogStyle).setTitle(R.string.prompt).setMessage("你可以在草稿箱中继续尝试重发").setPositiveButton(R.string.i_know) { dialog1, which -> dialog1.dismiss() }.create()
                dialog.show()
            }
        }
    }

}
