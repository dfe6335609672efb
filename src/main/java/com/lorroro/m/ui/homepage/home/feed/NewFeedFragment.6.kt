package com.lorroro.m.ui.homepage.home.feed

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import com.entity.Album
import com.entity.BannerArticle
import com.entity.BannerGuide
import com.entity.BlankInfo
import com.entity.FromAnalysisInfo
import com.entity.PhotoListInfo
import com.entity.PicEntity
import com.entity.UploadInfoData
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.uploadLiveData.UploadCallback
import com.lorroro.base.uploadLiveData.UploadObserver
import com.lorroro.base.utils.LogUtils
import com.lorroro.lib.utils.ToastUtil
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
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.DeleteViewModel
import com.lorroro.m.ui.viewModel.FeedsViewModel
import com.lorroro.m.ui.viewModel.IdeaBookViewModel
import com.lorroro.m.ui.viewModel.ImageDetailViewModel
import com.lorroro.m.ui.viewModel.OnBoardingViewModel
import com.lorroro.m.ui.viewModel.RecommendTopicViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.PublishVideoHelper

// This file shows part of the class NewFeedFragment: its view-model accessors, the upload
// observers and the click handlers for the home feed. Members used here but declared
// in the rest of the class:
//   constructor NewFeedFragment()
//   private val uploadViewModel: UploadViewModel
//   fun getParamsTag(view: View)
class NewFeedFragment : BaseLazyFragment<FragmentFeedNew1Binding>(), ResearchViewAdapter1.ResearchRefreshListener {

    private var feedsAdapter: NewFeedsAdapter? = null
    private var fromAnalysisInfo: FromAnalysisInfo? = null
    private var bgPublishList = ArrayList<BackgroundPublishInfo>()
    private var uploadList = ArrayList<PicEntity>()
    private var bgPublishVideoList = ArrayList<BackgroundPublishVideoInfo>()
    private var linearLayoutManager: WrapContentLinearLayoutManager? = null
    private val publishPassListener: PublishPassListener

    private fun bindViewModelNew() {
        // Observed with the activity as owner, so this callback stays registered for the
        // activity's lifetime, not just while the fragment's view exists.
        uploadViewModel.videoUploadLiveData.observe(requireActivity(), UploadObserver(object : UploadCallback<UploadInfoData> {
            override fun onFailure(value: UploadInfoData, message: String, cause: Throwable) {
                ToastUtil.showToastText(activity, message)
            }

            override fun onSuccess(value: UploadInfoData) {
                val uploadImgInfo = value.uploadImgInfoSingle
                // An uploaded cover is matched to its pending video by local file path. Only the
                // first match gets the server cover id and is submitted.
                for (bgPublishVideoInfo in bgPublishVideoList) {
                    val photoInfo = bgPublishVideoInfo.photoInfo ?: continue
                    val video_info = photoInfo.video_info ?: continue
                    if (TextUtils.equals(video_info.coverPath, uploadImgInfo.filePath)) {
                        video_info.cover_id = uploadImgInfo.ori_pic_id
                        uploadViewModel.submitBackgroundVideo(bgPublishVideoInfo.photoInfo, bgPublishVideoList)
                        break
                    }
                }
            }
        }))

        // Unlike the cover callback, this loop does not stop at the first hit. Every pending video
        // whose cover_id equals the config's coverId receives the upload credentials and is
        // submitted.
        uploadViewModel.videoConfig.observe(requireActivity(), {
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
                // Results without a video id cannot be matched to a pending video, so they are
                // ignored.
                if (TextUtils.isEmpty(value.videoId)) return
                for (bgPublishVideoInfo in bgPublishVideoList) {
                    val photoInfo = bgPublishVideoInfo.photoInfo ?: continue
                    val video_info = photoInfo.video_info ?: continue
                    // The check runs once, for the first pending video whose alVideoId equals the
                    // returned id. A new helper is built for each success.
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
                // Both the returned images and the local upload list must be non-empty. Otherwise
                // nothing is copied and uploadList is left as it is.
                if (!(callBack.uploadImgInfos.size > 0 && uploadList.size > 0)) {
                    LogUtils.verbose("devuser", "图片失败")
                    return
                }
                var photoInfo: BackgroundPublishInfo? = null
                for (publishInfo in bgPublishList) {
                    // Entries are matched by photoInfo equality, then each picture is paired by
                    // file path. If several entries match, photoInfo ends up as the last one.
                    if (publishInfo.photoInfo == callBack.photoInfo) {
                        for (uploadNotePicInfo in publishInfo.uploadNotePicInfos) {
                            for (picInfo in callBack.uploadImgInfos) {
                                // Pictures without local file info have no path to match on and
                                // keep their old ids.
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

                // If no entry matched, null is passed for both the photo and its pictures.
                publishNoteViewModel.sortPublishPics(photoInfo?.photoInfo, photoInfo?.uploadNotePicInfos, uploadList)
                // Cleared only after sorting, so the next batch starts with an empty list.
                uploadList.clear()
                LogUtils.verbose("devuser", "开始发布")
            }

            override fun onFailure(value: UploadInfoData, message: String, cause: Throwable) {
                // Keeps the last entry whose photoInfo equals the failed one. If none matches,
                // null goes to the adapter.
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
        homepageViewModel.searchHint.observe(viewLifecycleOwner) {
            // Any other hint value leaves the scroll position alone.
            if (AppConstants.SCROLL_FEED_TOP == it) {
                linearLayoutManager?.scrollToPositionWithOffset(0, 0)
            }
        }
    }

    /**
     * Each of these view models is created through viewModels(), so it is scoped to this fragment
     * and not shared with the activity.
     */
    private val feedsViewModel: FeedsViewModel by viewModels()

    private val onBoardingViewModel: OnBoardingViewModel by viewModels()

    private val ideaBookViewModel: IdeaBookViewModel by viewModels()

    private val behaviorViewModel: BehaviorViewModel by viewModels()

    private val imageDetailViewModel: ImageDetailViewModel by viewModels()
    private val recommendTopicViewModel: RecommendTopicViewModel by viewModels()
    private val homepageViewModel: HomePageViewModel by viewModels()
    private val deleteViewModel: DeleteViewModel by viewModels()
    private val publishNoteViewModel: NotePublishPresenter by viewModels()
    private val recommendUserViewModel: RecommendUserViewModel by viewModels()

    companion object Factory {
        fun newInstance(): NewFeedFragment {
            return NewFeedFragment()
        }

        // Toggles the favourite state of a feed item. An is_favorited of 0 adds the item and any
        // other value removes it. The analytics event is sent only when adding, and never for
        // albums.
        private fun onCollectToIdeaBookClick(target: NewFeedFragment, v: View) {
            target.getParamsTag(v)
            val tag = v.getTag(R.id.tag_item)
            if (tag is PhotoListInfo) {
                // statSign is copied before the null check on photo_info, so it is updated even
                // when the click does nothing else.
                target.fromAnalysisInfo?.statSign = tag.statSign
                val photoInfo = tag.photo_info ?: return
                if (photoInfo.is_favorited == 0) {
                    target.behaviorViewModel.likePhoto(photoInfo.id, target.fromAnalysisInfo)
                    ApiProxyFactory.getProxy(GioApi::class.java).trackObjectEvent("feed_favorite", photoInfo.id, "note")
                } else {
                    target.behaviorViewModel.disLikePhoto(photoInfo.id, target.fromAnalysisInfo)
                }

            } else if (tag is BannerArticle) {
                val articleInfo = tag.article_info ?: return
                target.fromAnalysisInfo?.statSign = tag.statSign

                if (articleInfo.is_favorited == 0) {
                    ApiProxyFactory.getProxy(GioApi::class.java).trackObjectEvent("feed_favorite", tag.article_info.aid, "article")
                    target.behaviorViewModel.favourite("2", tag.article_info.aid, target.fromAnalysisInfo)
                } else {
                    target.behaviorViewModel.disFavourite("2", tag.article_info.aid, target.fromAnalysisInfo)
                }
            } else if (tag is Album) {
                tag.album_info ?: return
                target.fromAnalysisInfo?.statSign = tag.statSign
                // This is true when is_favorited is 0, so that case favourites the album, the same
                // as the other item types.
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
                    ApiProxyFactory.getProxy(GioApi::class.java).trackObjectEvent("feed_favorite", tag.blank_info.bid, "blank")
                    target.behaviorViewModel.favourite("5", tag.blank_info.bid, target.fromAnalysisInfo)
                } else {
                    target.behaviorViewModel.disFavourite("5", tag.blank_info.bid, target.fromAnalysisInfo)
                }
            } else if (tag is BannerGuide) {
                val guideInfo = tag.guide_info ?: return

                target.fromAnalysisInfo?.statSign = tag.statSign

                if (guideInfo.is_favorited == 0) {
                    ApiProxyFactory.getProxy(GioApi::class.java).trackObjectEvent("feed_favorite", tag.guide_info.id, "guide")
                    target.behaviorViewModel.favourite("3", tag.guide_info.id, target.fromAnalysisInfo)
                } else {
                    target.behaviorViewModel.disFavourite("3", tag.guide_info.id, target.fromAnalysisInfo)
                }
            }
        }


        // The item tag must be a String or null. Any other type makes the cast throw.
        private fun onCloseAdClick(target: NewFeedFragment, v: View) {
            val id = v.getTag(R.id.tag_item) as String?

            if (TextUtils.isEmpty(id)) return

            target.behaviorViewModel.clocsAd(id)
        }
    }

    /**
     * Passed to PublishVideoHelper when a matching video id starts its check.
     */
    interface PublishPassListener {
        fun onPassListeners(videoId: String?)
    }
}
