package com.lorroro.m.ui.homepage.home.feed

import android.view.View
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.PicEntity
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.lorroro.m.base.BaseLazyFragment
import com.lorroro.m.databinding.FragmentFeedNew1Binding
import com.lorroro.m.databinding.SkeletonFragmentHomeFeedBinding
import com.lorroro.m.entity.BackgroundPublishInfo
import com.lorroro.m.entity.BackgroundPublishVideoInfo
import com.lorroro.m.ui.homepage.home.feed.adapter.NewFeedsAdapter
import com.lorroro.m.ui.homepage.home.research.ResearchViewAdapter1
import com.lorroro.m.ui.publish.video.util.VideoAutoPlayHelper
import com.lorroro.mobile.utils.EditMyNoteHelper
import com.lorroro.mobile.utils.VisiblePhotoTracker
import com.lorroro.m.widget.HhzLoadMorePageHelper
import java.util.ArrayList

class NewFeedFragment : BaseLazyFragment<FragmentFeedNew1Binding>(), ResearchViewAdapter1.ResearchRefreshListener {

    companion object {
        fun newInstance(): NewFeedFragment {
            val fragment = NewFeedFragment()
            return fragment
        }
    }

    private var feedsAdapter: NewFeedsAdapter? = null
    private var fromAnalysisInfo: FromAnalysisInfo? = null
    private var isRefreshing = false
    private var newFeedCount = 0
    private val showErrorObs by viewModel<Any>()
    private lateinit var startId: String
    private var editMyNoteHelper: EditMyNoteHelper? = null
    private val feedsViewModel by viewModel<NewFeedsVM>()
    private val onBoardingViewModel by viewModel<OnBoardingVM>()
    private val userOperationViewModel by viewModel<UserOperationVM>()
    private val ideaBookViewModel by viewModel<IdeaBookVM>()
    private val behaviorViewModel by viewModel<BehaviorVM>()
    private val imageDetailViewModel by viewModel<NoteDetailVM>()
    private val recommendTopicViewModel by viewModel<RecommendTopicVM>()
    private val homepageViewModel by viewModel<HomePageVM>()
    private val deleteViewModel by viewModel<DeleteViewModel>()
    private val uploadViewModel by viewModel<PublishUploadBackgroundVM>()
    private val publishNoteViewModel by viewModel<PublishNoteVM>()
    private var bgPublishList: ArrayList<BackgroundPublishInfo> = ArrayList()
    private var uploadList: ArrayList<PicEntity> = ArrayList()
    private var bgPublishVideoList: ArrayList<BackgroundPublishVideoInfo> = ArrayList()
    private var loadMorePageHelper: HhzLoadMorePageHelper<String>? = null

    private var feedsList: ArrayList<ContentInfo> = ArrayList()

    private var loadNoteListTagHelper: VisiblePhotoTracker? = null
    private var videoAutoPlayHelper: VideoAutoPlayHelper? = null
    private var skeletonScreen: SkeletonFragmentHomeFeedBinding? = null
    private var mShouldShowTips = true
    private var mHasInit = false

    private lateinit var refresh: String
    private val recommendUserViewModel by viewModel<RecommendUserVM>()
    private var linearLayoutManager: WrapContentLinearLayoutManager? = null

    private val videoStateListener = object : VideoStateListener {
        override fun playBefore(sign: String) {}

        override val bindLifecycle: LifecycleTransformer<HttpResult<String>>?
            get() {
                return null
            }

        override fun playComplete(lastPosition: Int) {
            videoAutoPlayHelper?.changePlayState(VideoStateListener.PlayStatus.STATUS_PLAY_COMPLETE)
        }

        override fun playStart() {
            videoAutoPlayHelper?.changePlayState(VideoStateListener.PlayStatus.STATUS_PLAY_START)
        }

        override fun playPause(sign: String, progress: Int) {
            videoAutoPlayHelper?.changePlayState(VideoStateListener.PlayStatus.STATUS_PLAY_PAUSE)
        }

        override fun playStop() {
            videoAutoPlayHelper?.changePlayState(VideoStateListener.PlayStatus.STATUS_PLAY_STOP)
        }

        override fun playError() {
            videoAutoPlayHelper?.changePlayState(VideoStateListener.PlayStatus.STATUS_PLAY_ERROR)
        }

        override fun adClick() {
        }
    }

    private val publishPassListener = object : PublishPassListener {
        override fun publishSuccess(data: ContentInfo) {
            ideaNoteUpLiveChangeEvent(data)
        }
    }

    private val tagList = arrayListOf<String>()

    private val feedsTagClickListener = object : FeedsTagClickListener(tagList) {
        override fun onItemClick(v: View?, position: Int) {
            // Throws when the view is null or its tag is not a ContentInfo, so every view wired to
            // this listener must carry its feed item as the tag.
            val item = v?.tag as ContentInfo
            // The position must be a valid index into tagList, the same list instance handed to
            // the FeedsTagClickListener constructor.
            UmengUtils.feedItemClickEvent(requireContext(), tagList[position], item, position)
            // Items with has_item_link == 1 are tracked under their own tag name; all others share
            // the "feed_item_click" event.
            TrackUtils.track(requireContext(),
                if (item.has_item_link == 1) tagList[position] else "feed_item_click",
                item.entry, v.id, eventParams = TrackExtraKt.getFromAnalysisMapV2(item))
        }

    }

    private val tagConfirmListener: View.OnClickListener = View.OnClickListener {
        val item = it.tag as ContentInfo
        val params = HashMap<String, Any>().apply {
            put("operator","content")
            this.putAll(TrackExtraKt.getFromAnalysisMapV2(item).toMap())
        }
        // Both tracking calls run for every clicked view, before the branch on the view id.
        TrackUtils.trackViewOnClick(it, Tag.TAG_HZ_FEEDS_HITENTRY_CONFIRM, params)
        UmengUtils.onEvent(mActivity, Tag.TAG_HZ_FEEDS_HITENTRY_CONFIRM, "id", "${item.id}")
        when (it.id) {
            R.id.tv_confirm -> {
                updateFeedsTag(item, 1)
                // Collect only when the item is not already collected, so confirming never adds it
                // twice.
                if (item.iscollection != 1) {
                    markItemCollect(item)
                }
            }
            R.id.tv_deny -> {
                updateFeedsTag(item, 0)
            }
        }
    }

    private var addAttentionClickListener: View.OnClickListener = View.OnClickListener {
        val item = it.tag as ContentInfo
        val eventParams =
            TrackExtraKt.appendParam(fromAnalysisInfo.toMap(), "user_id", item.user.uid)
                .apply {
                    put("operator","user")
                    putAll(TrackExtraKt.getFromAnalysisMapV2(item).toMap())
                }

        requireContext().trackViewOnClick(Tag.TAG_HOME_NEW_SHARE_FOLLOW_CLICK, eventParams)
        UmengUtils.newAttention(requireContext(), "gh_attention", "login_attention", item.user.uid)
        userOperationViewModel.addFollowUid(item.user.uid)
        // The follow status is set locally as soon as the request is made, without waiting for its
        // result.
        UserStatusTrackUtil.setUserStatus(item.user.uid, RvStatusUtils.HasAttent)
        //TODO操作跟踪
        behaviorViewModel.postBehaviorTrack(item.user.uid, "user", "follow_user")
    }

    private var collectToIdeaBookListClickListener: View.OnClickListener = View.OnClickListener {
        markItemCollect(it.tag as ContentInfo)
    }

    /**
     * Reading any of these lateinit listeners before it is assigned throws
     * UninitializedPropertyAccessException.
     */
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
    private val onBackPublishClickListener = object : BackPublishClickListener {
        override fun onContentClick(data: BackgroundPublishInfo) {
            // A click whose sign matches no pending upload is ignored.
            val listInfo = uploadList.firstOrNull { it.sign == data.sign } ?: return
            if (listInfo.isError) {
                // The remove/retry dialog appears only while background publish entries exist;
                // otherwise the user goes through cancel-retry back to the publishing page.
                if (bgPublishList.size > 0) {
                    DialogManager.getInstance(requireContext()).showChooseDialog(
                        PublishUtils.PublishReTryDialogInfo(
                            remove = {
                                DialogManager.getInstance(requireContext()).hideProgressDialog()
                                DBTools.getInstance().deleteUploading(listInfo.sign)
                                uploadList.remove(listInfo)
                                updateUploadStatus()
                                uploadViewModel.deleteCallBack(listInfo)
                            },
                            publish = {
                                DBTools.getInstance().deleteUploading(listInfo.sign)
                                uploadList.remove(listInfo)
                                updateUploadStatus()
                                uploadNext(listInfo, true)
                                uploadViewModel.deleteCallBack(listInfo)
                            })
                    )
                } else {
                    // Uploads of type ASK reopen the publishing page with "ask"; every other type
                    // passes an empty string.
                    PublishUtils.doCancelRetry {
                        JumpUtils.setPictureNoteRequestCode(Constant.RequestCode.PUBLISH_PICTURE_NOTE)
                        JumpUtils.setPictureNoteResultCode(Constant.ReturnCode.PUBLISH_PICTURE_NOTE_SUCCESS)
                        JumpUtils.JumpWithMaDian(requireActivity(), Constant.MaDian.FROM_HOME,
                            null, if (listInfo.dataType == Constant.UPLOAD_TYPE.ASK) "ask" else "")
                    }
                }

            } else {
                showReNoteHint()
            }
        }

        override fun onShareClick(data: BackgroundPublishInfo) {

        }

        override fun onVideoPublishClick(data: BackgroundPublishVideoInfo) {
        }

        override fun onCheckStatusClick() {
            markHomeFeedSingleAction()
            // Only the first successful entry is finished per click; the return skips the error
            // handling below.
            if (bgPublishList.size > 0) {
                bgPublishList.forEach {
                    if (it.isSuccess) {
                        DialogManager.getInstance(requireContext()).hideProgressDialog()
                        PublishUtils.noteUploadSucess(it, requireActivity())
                        DBTools.getInstance().deleteUploading(it.trackerInfo as String?)
                        uploadList.remove(it)
                        return
                    }
                }
            }
            // Set when any pending upload has failed, not only the first one.
            var isError = false
            for (item in uploadList) {
                if (item.isError) {
                    isError = true
                    break
                }
            }
            if (isError) {
                // uploadList[0] is safe here because isError is true only when uploadList has at
                // least one entry.
                if (uploadList[0].position != -1) {
                    // Joins every pic_id with commas and no trailing comma, e.g. ids 11, 12 and 13
                    // become "11,12,13".
                    val picId = StringBuilder()
                    for (i in bgPublishList.indices) {
                        picId.append(bgPublishList[i].pic_id)
                        if (i != bgPublishList.size - 1) {
                            picId.append(",")
                        }
                    }
                    GioUtils.publishPhotoFailureCpv(bgPublishList[0].cate_id, picId.toString(),
                        bgPublishList[0].title, GioUtils.ERROR_TYPE_UPLOAD)
                    NewTaskHelper.reUpLoadtNote(context, uploadList[0].position)
                } else {
                    // A first upload with position -1 is not re-uploaded; the user goes through
                    // cancel-retry to the publishing page.
                    PublishUtils.doCancelRetry {
                        JumpUtils.setPictureNoteRequestCode(Constant.RequestCode.PUBLISH_PICTURE_NOTE)
                        JumpUtils.setPictureNoteResultCode(Constant.ReturnCode.PUBLISH_PICTURE_NOTE_SUCCESS)
                        JumpUtils.JumpWithMaDian(requireActivity(), Constant.MaDian.FROM_HOME)
                    }
                }
            } else {
                showReNoteHint()
            }
        }

        override fun onDeleteClick(data: BackgroundPublishInfo) {
            markHomeFeedSingleAction()
            // May be null; everything below uses safe calls, so a null listInfo still removes
            // nothing and passes a null sign to the database delete.
            val listInfo = uploadList.firstOrNull { it.sign == data.sign }

            // Computed before delete() edits uploadList, so later branches see the state before
            // the delete.
            var isError = false
            for (item in uploadList) {
                if (item.isError) {
                    isError = true
                    break
                }
            }
            // Reports a delete failure for every background publish entry, not just the one
            // clicked, then finishes any successful entries before the pending record is removed.
            val delete = {
                for (info in bgPublishList) {
                    if (listInfo?.sign == info.sign) {
                        DialogManager.getInstance(requireContext()).hideProgressDialog()
                    }
                    GioUtils.publishPhotoFailureDpv(info.cate_id, info.pic_id, info.title,
                        "delete", "upload_pic")
                }
                bgPublishList.forEach {
                    if (it.isSuccess) {
                        DialogManager.getInstance(requireContext()).hideProgressDialog()
                        PublishUtils.noteUploadSucess(it, requireContext())
                    }
                }
                DBTools.getInstance().deleteUploading(listInfo?.sign)
                uploadList.remove(listInfo)
                listInfo?.position?.let {
                    // Runs for any non-null listInfo, including one whose position is -1.
                    NewTaskHelper.reUpLoadtNote(requireContext(), it)
                }
                updateUploadStatus()
                uploadViewModel.deleteCallBack(data)
            }
            // Shares only publishes marked successful; otherwise does nothing.
            val checkUse = {
                if (data.publishSuccess) {
                    DataUseHelper.shareBackgroundPublish(requireActivity(), data)
                }
            }
            // With no failed upload and a position of -1, the entry is deleted and a new note is
            // opened behind a login check. A null listInfo falls to the else branch, because null
            // is not equal to -1.
            if (uploadList.firstOrNull { it.isError } == null && listInfo?.position == -1) {
                PublishUtils.doCancelRetry {
                    delete()
                    Middlewire.doWithLoginCheck({
                        JumpUtils.setPictureNoteRequestCode(Constant.RequestCode.PUBLISH_PICTURE_NOTE)
                        JumpUtils.setPictureNoteResultCode(Constant.ReturnCode.PUBLISH_PICTURE_NOTE_SUCCESS)
                        PublishHelper.publishNewNote(requireActivity(), null, Constant.MaDian.FROM_HOME)
                    })
                    checkUse()
                }
            } else {
                // Any failed upload offers remove or retry; retry drops the pending record first
                // so updateUploadStatus reflects the removal before uploadNext queues it again.
                if (isError || listInfo?.isError == true) {
                    DialogManager.getInstance(requireContext()).showChooseDialog(
                        PublishUtils.PublishReTryDialogInfo(
                            remove = {
                                delete()
                                checkUse()
                            },
                            publish = {
                                DBTools.getInstance().deleteUploading(listInfo?.sign)
                                uploadList.remove(listInfo)
                                updateUploadStatus()
                                checkUse()
                                uploadNext(listInfo, true)
                                uploadViewModel.deleteCallBack(data)
                            }))
                } else {
                    // No failure and a known position: delete straight away with no dialog.
                    delete()
                    checkUse()
                }
            }
        }
    }

}
