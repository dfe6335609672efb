package com.lorroro.m.ui.homepage.home.feed

import com.lorroro.m.utils.ToastUtil
import com.lorroro.mobile.utils.ErrorUtils
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.util.Pair
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.entity.ApiList
import com.entity.BackgroundPublishInfo
import com.entity.BackgroundPublishVideoInfo
import com.entity.Badge
import com.entity.ContentInfo
import com.entity.Feed
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.NoteTagInfo
import com.entity.PhotoInfo
import com.entity.PicEntity
import com.entity.RecoomendTopic
import com.entity.RelationShipInfo
import com.entity.ShareInfoWithAna
import com.entity.UploadImgInfo
import com.entity.VideoInfo
import com.lorroro.base.net.ApiModel
import com.lorroro.base.util.LogUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseLazyFragment1
import com.lorroro.m.cache.AppConfigManager
import com.lorroro.m.cache.FeedFollowUserCache
import com.lorroro.m.net.retrofit.HttpInit
import com.lorroro.m.sqLite.entity.Document
import com.lorroro.m.ui.homepage.home.research.ResearchViewAdapter1
import com.lorroro.m.ui.publish.note.PublishNoteViewModel
import com.lorroro.m.ui.publish.video.file.VideoFileUtils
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
import com.lorroro.m.utils.MentionNotifier
import com.lorroro.m.utils.PublishNoteTask
import com.lorroro.m.utils.PublishTracker
import com.lorroro.m.utils.SafeConsumer
import com.lorroro.m.widget.HHZLoadingView
import com.lorroro.m.widget.recyclerview.BetterRecyclerView
import com.umeng.analytics.MobclickAgent
import h.a.BackpressureStrategy
import h.a.Observable
import h.a.d0.c.AndroidSchedulers
import h.a.g0.Consumer
import h.a.l0.Schedulers
import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class NewFeedFragment1 : BaseLazyFragment1(), ResearchViewAdapter1.ResearchItemListener {
    interface NewestFeedIdRefreshListener {
        fun onFeedIdRefresh()
        fun onBackgroundPublishCountChange(size: Int)
    }

    companion object {
        fun newInstance(): NewFeedFragment1 = NewFeedFragment1()
    }

    private lateinit var feedsViewModel: FeedsViewModel
    private lateinit var deleteViewModel: DeleteViewModel
    private lateinit var ideaBookViewModel: IdeaBookViewModel
    private lateinit var imageDetailViewModel: ImageDetailViewModel
    private lateinit var recommendUserViewModel: RecommendUserViewModel
    private lateinit var userOperationViewModel: UserOperationViewModel
    private lateinit var behaviorViewModel: BehaviorViewModel
    private lateinit var onBoardingViewModel: OnBoardingViewModel
    private lateinit var uploadPicViewModel: UploadPicViewModel
    private lateinit var publishNoteViewModel: PublishNoteViewModel
    lateinit var feedsAdapter: NewFeedsAdapter
    private lateinit var recommendTopicViewModel: RecommendTopicViewModel
    private var onNewestFeedIdRefreshListener: NewestFeedIdRefreshListener? = null
    private var fromAnalysisInfo: FromAnalysisInfo? = null
    private var isRefreshing = false
    private var feedsList = ArrayList<ContentInfo>()
    private var startId = ""
    private var refresh = "0"
    private var bgPublishList = ArrayList<BackgroundPublishInfo>()
    private var uploadList = ArrayList<PicEntity>()
    private var bgPublishVideoList = ArrayList<BackgroundPublishVideoInfo>()

    // Creates the view models and subscribes the feed list, publishing and user actions to their results.
    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        // Only this view model comes from ViewModelProviders, so it is scoped to the fragment and
        // kept across configuration changes. The others are built directly and are new on every
        // bind.
        recommendTopicViewModel = ViewModelProviders.of(this).get(RecommendTopicViewModel::class.java)
        // One lifecycle-bound error subject is shared by every view model created below.
        val errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), activity)
        feedsViewModel = FeedsViewModel(errorSubject, activity)
        ideaBookViewModel = IdeaBookViewModel(errorSubject)
        recommendUserViewModel = RecommendUserViewModel(errorSubject)
        userOperationViewModel = UserOperationViewModel(errorSubject)
        behaviorViewModel = BehaviorViewModel(errorSubject)
        imageDetailViewModel = ImageDetailViewModel(null)
        onBoardingViewModel = OnBoardingViewModel(errorSubject)
        deleteViewModel = DeleteViewModel(errorSubject)
        uploadPicViewModel = UploadPicViewModel(errorSubject)
        publishNoteViewModel = PublishNoteViewModel(errorSubject)

        publishNoteViewModel.publishStarted.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.b()).compose(bindToLifecycle())
        publishNoteViewModel.publishProgress.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.b()).compose(bindToLifecycle())
        publishNoteViewModel.publishFinished.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.b()).compose(bindToLifecycle())

        // it.second is a photo id. Only the first type 0 or 99 item with that id is removed, and
        // the whole list is then redrawn.
        deleteViewModel.deleteResult.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(SafeConsumer({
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
            deleteViewModel.onError(it)
        }))

        // Any of these errors ends the loading indicator and clears isRefreshing so a later
        // refresh can start again.
        Observable
            .merge(
                feedsViewModel.feedsErrorSubject,
                userOperationViewModel.followErrorSubject,
                onBoardingViewModel.refreshFailed)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(object : Consumer<Throwable> {
                override fun accept(throwable: Throwable) {
                    requireView().findViewById<HHZLoadingView>(R.id.loadingView)?.loadingComplete()
                    isRefreshing = false
                }
            })
        feedsViewModel.feedsLoadFailed.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .subscribe(object : Consumer<Throwable> {
                override fun accept(throwable: Throwable?) {
                    requireView().findViewById<HHZLoadingView>(R.id.loadingView)?.loadingComplete()
                    isRefreshing = false
                    // The retry screen appears only when nothing has been loaded yet. Retry
                    // reloads with the current refresh value.
                    if (feedsList.isEmpty()) {
                        requireView().findViewById<HHZLoadingView>(R.id.loadingView)
                            ?.showError(getString(R.string.retry_loading), object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    requireView().findViewById<HHZLoadingView>(R.id.loadingView)?.showLoading()
                                    feedsViewModel.loadFeeds(refresh)
                                }
                            })
                    }
                    // startId stays empty until a page has loaded. A failure after that is
                    // reported to the load-more helper, not to the retry screen.
                    if (!TextUtils.isEmpty(startId)) {
                        loadMorePageHelper?.setLoadFailed()
                    }
                }
            })

        onBoardingViewModel.refreshCountResult.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .subscribe(SafeConsumer(object : Consumer<Pair<ApiModel<String>, Int>> {
                override fun accept(pair: Pair<ApiModel<String>, Int>) {
                    // pair.second is an adapter position and removeItem takes a list index. For
                    // example, position 5 with 2 headers removes index 3.
                    val num = pair.second - feedsAdapter.getHeaderCount()
                    // The item is removed and the toast shown only when the server returns code 1.
                    if (pair.first.code == 1) {
                        feedsAdapter.removeItem(num)
                        ToastUtil.show(context, "好的，刷新看看新内容")
                    }
                }
            }, SafeConsumer.errorConsumer {
            onBoardingViewModel.onError(it)
        }))

        feedsViewModel.feedDetailResult.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .subscribe(SafeConsumer(object : Consumer<ApiModel<Feed>> {
                override fun accept(result: ApiModel<Feed>) {
                    setFeedData(result.data)
                }
            }, SafeConsumer.errorConsumer {
            feedsViewModel.handleError(it, feedsViewModel.feedsErrorSubject)
        }))
        feedsViewModel.feedListResult.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .subscribe(SafeConsumer(object : Consumer<ApiModel<Feed.FeedList>> {
                override fun accept(result: ApiModel<Feed.FeedList>) {
                    if (null != onNewestFeedIdRefreshListener) {
                        onNewestFeedIdRefreshListener?.onFeedIdRefresh()
                    }
                    feedsAdapter.setLoadState(1, result.data.is_over)
                    initTagList(result.data.dynamic_list)
                    // New pages are appended. Nothing in this handler clears earlier entries.
                    feedsList.addAll(result.data.dynamic_list)
                    startId = result.data.start_id
                    // start_id and is_over from this page decide whether and from where the next
                    // page loads.
                    loadMorePageHelper.setNextStart(result.data.is_over, startId)
                    feedsAdapter.notifyDataSetChanged()
                }
            }, SafeConsumer.errorConsumer {
            feedsViewModel.handleError(it, feedsViewModel.feedsErrorSubject)
        }))
        recommendUserViewModel.recommendUserResult.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.b()).compose(bindToLifecycle())
            .subscribe(SafeConsumer(object : Consumer<ApiList<HZUserInfo>> {
                override fun accept(result: ApiList<HZUserInfo>) {
                    val size = feedsList.size
                    // Only the first item of type 1003 gets the recommended users. Its adapter
                    // position is the list index plus the header count.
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
            recommendUserViewModel?.handleError(it, recommendUserViewModel.recommendUserErrorSubject)
        }))
        userOperationViewModel.followResult.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .subscribe(SafeConsumer<Pair<ApiModel<RelationShipInfo>, String>>(object : Consumer<Pair<ApiModel<RelationShipInfo>, String>> {
                override fun accept(result: Pair<ApiModel<RelationShipInfo>, String>) {
                    ToastUtil.show(activity, "关注成功")
                    val followUserCache = FeedFollowUserCache.getInstance()
                    val cache = followUserCache.feedFollowUserList
                    // The shared follow cache is keyed by result.second and stores is_follow_new.
                    // All rows are redrawn after the write.
                    cache[result.second] = result.first.data.is_follow_new
                    feedsAdapter.notifyDataSetChanged()
                }
            }, SafeConsumer.errorConsumer {
            userOperationViewModel.handleError(it, userOperationViewModel.followErrorSubject)
        }))
        userOperationViewModel.unfollowResult.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .subscribe(SafeConsumer(object : Consumer<Pair<ApiModel<RelationShipInfo>, String>> {
                override fun accept(result: Pair<ApiModel<RelationShipInfo>, String>) {
                    val followUserCache = FeedFollowUserCache.getInstance()
                    val cache = followUserCache.feedFollowUserList
                    cache[result.second] = result.first.data.is_follow_new
                    feedsAdapter.notifyDataSetChanged()
                }
            }, SafeConsumer.errorConsumer {
            userOperationViewModel.handleError(it, userOperationViewModel.followErrorSubject)
        }))
        behaviorViewModel.likeResult.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(SafeConsumer(object : Consumer<Pair<ApiModel<String>, String>> {
            override fun accept(result: Pair<ApiModel<String>, String>) {
                behaviorLike(result)
            }
        }, SafeConsumer.errorConsumer {
        behaviorViewModel.onError(it)
    }))
        behaviorViewModel.dislikeResult.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(SafeConsumer(object : Consumer<Pair<ApiModel<String>, String>> {
            override fun accept(result: Pair<ApiModel<String>, String>) {
                behaviorDislike(result)
            }
        }, SafeConsumer.errorConsumer {
        behaviorViewModel.onError(it)
    }))
        behaviorViewModel.removeResult.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .subscribe(SafeConsumer(object : Consumer<Pair<ApiModel<String>, String>> {
                override fun accept(result: Pair<ApiModel<String>, String>) {
                    var position = -1
                    for (i in feedsList.indices) {
                        val item = feedsList[i]
                        // Only type 0 and 99 items are read through photo.photo_info.
                        if ((item.type == 0 || item.type == 99)
                            && TextUtils.equals(item.photo.photo_info.id, result.second)) {
                            position = i
                            // The photo is marked favorited and its count raised by one before the
                            // favorite dialog opens.
                            item.photo.photo_info.is_favorited = 1
                                    item.photo.counter.favorite = item.photo.counter.favorite + 1
                            break
                        }
                    }

                    if (position >= 0) {
                        // A non-null payload makes RecyclerView hand it to the partial
                        // onBindViewHolder, so the row is not rebound in full.
                        feedsAdapter.notifyItemChanged(position + feedsAdapter.getHeaderCount(), Any())
                    }
                    // The dialog opens even when no feed item matched the id.
                    DialogUtils.showFavoriteDialog(childFragmentManager, context, result.first, result.second, fromAnalysisInfo)

                }

            }, SafeConsumer.errorConsumer {
            behaviorViewModel.onError(it)
        }))
        behaviorViewModel.removeMockResult.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(SafeConsumer(object : Consumer<Pair<ApiModel<String>, String>> {
            override fun accept(result: Pair<ApiModel<String>, String>) {
                var position = -1
                for (i in feedsList.indices) {
                    val item = feedsList[i]
                    // && binds tighter than ||. An item matches as a type 0 or 99 photo by photo
                    // id, as type 8 by mock id, or as type 5 by blank bid.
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
                    // Only the first match is removed. Its adapter position is offset by the
                    // header count.
                    feedsAdapter.notifyItemRemoved(position + feedsAdapter.getHeaderCount())
                }
            }
        }, SafeConsumer.errorConsumer {
            behaviorViewModel.onError(it)
        }))

        // Only the first tag result in each 100 ms window passes. Results the consumer cannot keep
        // up with are dropped, not buffered.
        imageDetailViewModel.detailTagResult.throttleFirst(100, TimeUnit.MILLISECONDS)
            .toFlowable(BackpressureStrategy.DROP).a(AndroidSchedulers.mainThread())
            .a(bindToLifecycle())
            .a(SafeConsumer(object : Consumer<Pair<ApiModel<NoteTagInfo>, PhotoInfo>> {
                override fun accept(result: Pair<ApiModel<NoteTagInfo>, PhotoInfo>) {
                    var position = -1
                    // The photo is flagged as requested even when none of the returned tags match
                    // its images.
                    result.second.is_request_tag = true
                    var hasTag = false
                    val tagList = result.first.data.pic_tag_list
                    val imageList = result.second.image_list
                    for (tag in tagList) {
                        for (picEntity in imageList) {
                            // Each tag is applied to the first image with the same pic_id. hasTag
                            // turns true only when a matched image gets a non-empty tag list.
                            if (picEntity.pic_id == tag.pic_id) {
                                picEntity.img_tags = tag.img_tags
                                if (picEntity.img_tags != null && picEntity.img_tags?.size as Int > 0) {
                                    hasTag = true
                                }
                                break
                            }
                        }
                    }
                    // With no tags applied, the feed is left untouched.
                    if (!hasTag) {
                        return
                    }
                    for (i in feedsList.indices) {
                        val item = feedsList[i]
                        // Only type 0 items are matched here, not type 99.
                        if (item.type == 0 && TextUtils.equals(item.photo.photo_info.id, result.second.id)) {
                            position = i
                            break
                        }
                    }
                    if (position >= 0) {
                        feedsAdapter.notifyItemChanged(position)
                    }
                }
            }, SafeConsumer.errorConsumer {
            imageDetailViewModel.onError(it)
        }))

        behaviorViewModel.unfavResult.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .subscribe(SafeConsumer(object : Consumer<Pair<ApiModel<String>, String>> {
                override fun accept(result: Pair<ApiModel<String>, String>) {
                    var position = -1
                    for (i in feedsList.indices) {
                        val item = feedsList[i]
                        if ((item.type == 0
                            || item.type == 99)
                            && TextUtils.equals(item.photo.photo_info.id, result.second)) {
                            position = i
                            // This clears the favorite flag and lowers the count by one, mirroring
                            // the favorite handler above.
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
            behaviorViewModel.onError(it)
        }))

        behaviorViewModel.favResult.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(SafeConsumer(object : Consumer<Pair<ApiModel<String>, String>> {
            override fun accept(result: Pair<ApiModel<String>, String>) {
                behaviorFav(result)
            }
        }, SafeConsumer.errorConsumer {
        behaviorViewModel.onError(it)
    }))
        behaviorViewModel.disfavResult.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(SafeConsumer(object : Consumer<Pair<ApiModel<String>, String>> {
            override fun accept(result: Pair<ApiModel<String>, String>) {
                behaviorDisfav(result)
            }
        }, SafeConsumer.errorConsumer {
        behaviorViewModel.onError(it)
    }))

        // Successful results need no UI change. Only errors are handled.
        behaviorViewModel.ignoredResult.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(SafeConsumer(
            Consumer<Any> { },
            SafeConsumer.errorConsumer {
                behaviorViewModel.onError(it)
            }
        ))

        uploadPicViewModel.videoUploadResult.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(SafeConsumer(object : Consumer<Pair<ApiModel<VideoInfo>,String>> {
                    override fun accept(pair: Pair<ApiModel<VideoInfo>, String>) {
                        // A video upload counts only with code 1, non-null data and a non-empty
                        // video_id.
                        if (pair.first.code == 1 && pair.first.data != null && !TextUtils.isEmpty(pair.first.data.video_id)) {
                            // Pending videos are matched by local path with no break. Every entry
                            // with that path gets the video info and starts its own publish task.
                            for (item in bgPublishVideoList) {
                                if (TextUtils.equals(item.video.path,pair.second)) {
                                    item.photoInfo.video_info = pair.first.data
                                    PublishNoteTask(publishNoteViewModel, publishPassListener).publish(pair.first.data.video_id)
                                }
                            }
                        }

                    }
                }, SafeConsumer.errorConsumer{
                    uploadPicViewModel.handleError(it, uploadPicViewModel.uploadErrorSubject)
                }))

        uploadPicViewModel.uploadErrorSubject.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(object :Consumer<Throwable>{
            override fun accept(t: Throwable) {
                // Only a request-too-large error shows a toast. Other upload errors end here
                // without UI.
                if (t is HttpInit.RequestTooLargeException) {
                    ToastUtil.show(context, getString(R.string.request_too_large))
                }
            }
        })
        uploadPicViewModel.uploadedPicPath.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(object :Consumer<String>{
            override fun accept(t: String) {
                        val size = bgPublishVideoList.size
                // Every pending video whose path equals the uploaded path is marked updated and
                // published.
                for (i in 0 until size) {
                    val info = bgPublishVideoList[i]
                    if (TextUtils.equals(info.video.path, t)) {
                        feedsAdapter.updateVideoPublishItem(info)
                        publishNoteViewModel.publishVideo(info.photoInfo,info.video)
                    }
                }
            }
        },object :Consumer<Throwable>{
            override fun accept(t: Throwable) {
                uploadPicViewModel.handleError(t, uploadPicViewModel.uploadErrorSubject)
            }
        })
        publishNoteViewModel.publishedPhoto.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(object :Consumer<PhotoInfo>{
            override fun accept(t: PhotoInfo) {
                val size = bgPublishVideoList.size
                for (i in 0 until size) {
                    val info = bgPublishVideoList[i]
                    // The published photo's video_id is compared with each pending video's local
                    // path.
                    if (TextUtils.equals(info.video.path, t.video_info.video_id)) {
                        feedsAdapter.updateVideoPublishItem(info)
                        publishNoteViewModel.publishVideo(info.photoInfo,info.video)
                    }
                }
            }
        },object :Consumer<Throwable>{
            override fun accept(t: Throwable) {
                uploadPicViewModel.handleError(t, publishNoteViewModel.draftErrorSubject)
            }
        })
        uploadPicViewModel.allUploadResult.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(object :Consumer<Pair<ArrayList<Pair<ApiModel<UploadImgInfo>, PicEntity>>,PhotoInfo>>{
            override fun accept(pair: Pair<ArrayList<Pair<ApiModel<UploadImgInfo>, PicEntity>>, PhotoInfo>) {
                // The note is published only when every image upload returned code 1. One failure
                // blocks the whole note.
                var allSuccess = true
                val stringBuilder = StringBuilder()
                LogUtil.debug("allSuccess",pair.first.size.toString()+"~~~")
                val size = pair.first.size
                for (i in 0 until size) {
                    val pair = pair.first[i]
                    // A null pair or null response counts as a failure but adds no message.
                    if (pair != null && pair.first != null && pair.first?.code == 1) {
                        val picEntity = pair.second
                        // Server ids and URLs are copied onto the local PicEntity, which is what
                        // later gets published.
                        picEntity.pic_id = pair.first?.data!!.crop_pic_id
                        picEntity.pic_org_id = pair.first?.data!!.ori_pic_id
                        picEntity.pic_url = pair.first?.data!!.crop_o_nphone_url
                        picEntity.thumb_pic_url = pair.first?.data!!.crop_sq_thumb_url
                        picEntity.android_pos = pair.first?.data!!.android_pos
                        LogUtil.debug("allSuccess",i.toString() + " --- " + pair.first?.data!!.ori_pic_id)
                    } else {
                        allSuccess = false
                        if (pair?.first != null) {
                            val apiRet = pair.first
                            stringBuilder.append(apiRet!!.msg + "\n")
                            // On API 28 (Android 9) upload errors are counted under a separate
                            // analytics event name.
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                                MobclickAgent.onEvent(activity, "UploadError28", apiRet.msg)
                            } else {
                                MobclickAgent.onEvent(activity, "UploadError", apiRet.msg)
                            }
                        }
                    }
                }

                var bgPublishInfo: BackgroundPublishInfo? = null
                for (info in bgPublishList) {
                    // Entries are matched by identity, not equality, so the PhotoInfo must be the
                    // same instance that was queued. With no break, the last matching entry wins.
                    if (info.photoInfo === pair.second) {
                        bgPublishInfo = info
                    }
                }

                if (allSuccess) {
                    // uploadList is handed to publishNote and then cleared, so the next note
                    // starts empty.
                    publishNoteViewModel.publishNote(bgPublishInfo?.photoInfo, bgPublishInfo?.uploadNotePicInfos, uploadList)
                    uploadList.clear()
                } else {
                    ToastUtil.show(activity, stringBuilder.toString())
                    // On failure the pending item stays in the list and is only redrawn. The toast
                    // shows one server message per line.
                    feedsAdapter.updatePublishItem(bgPublishInfo)
                }
            }
        },object :Consumer<Throwable>{
            override fun accept(t: Throwable) {
                uploadPicViewModel.handleError(t, uploadPicViewModel.uploadPicErrorSubject)
            }
        })
        publishNoteViewModel.publishResult.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(SafeConsumer(object : Consumer<Pair<ApiModel<Badge>, PhotoInfo>> {
            override fun accept(result: Pair<ApiModel<Badge>, PhotoInfo>) {
                var bgPublishInfo: BackgroundPublishInfo? = null
                for (info in bgPublishList) {
                    // Same identity match as the upload result. The result must belong to a queued
                    // photo, because later steps dereference the entry with !!.
                    if (info.photoInfo === result.second) {
                        bgPublishInfo = info
                    }
                }

                if (bgPublishInfo?.photoInfo?.topic != null) {
                    recommendTopicViewModel.loadRecommendTopic(bgPublishInfo?.photoInfo?.topic!!.id)
                }
                MentionNotifier.notifyUsers(
                        this@NewFeedFragment1.activity!!.baseContext,
                        bgPublishInfo!!.photoInfo.mention_list)

                // The entry leaves the adapter before the list. The listener then gets the
                // combined count of pending photo and video publishes.
                feedsAdapter.removePublishItem(bgPublishInfo)
                bgPublishList.remove(bgPublishInfo)
                if (null != onNewestFeedIdRefreshListener) {
                    onNewestFeedIdRefreshListener!!.onBackgroundPublishCountChange(bgPublishList.size + bgPublishVideoList.size)
                }

                // The share broadcast is sent only when the A/B flag equals 1 and the badge
                // carries share_info. Otherwise the publish is tracked instead.
                if (AppConfigManager.getInstance().getSettings().abtest_map.public_after_guide == 1
                    &&  result.first!!.data!!.share_info != null) {
                    val shareInfo = ShareInfoWithAna()
                    shareInfo.event = "share"
                    shareInfo.type = "note"
                    shareInfo.value = result.first!!.data!!.id
                    shareInfo.shareInfo = result.first!!.data!!.share_info
                    shareInfo.fromAnalysisInfo = fromAnalysisInfo
                    // act_from is set through the fromAnalysisInfo reference assigned on the line
                    // above.
                    shareInfo.fromAnalysisInfo.act_from = "after_post"
                    shareInfo.checkNick = 1
                    val intent = Intent("com.zhuqu.m.TabHostChangeRecevied")
                    intent.putExtra("share_info", shareInfo)
                    if(activity != null){ activity!!.sendBroadcast(intent) }
                }else{
                    PublishTracker().track("feed", publishNoteViewModel)
                }

                // The feed refreshes one second after a successful note publish.
                requireView().findViewById<BetterRecyclerView>(R.id.rvFeeds)?.postDelayed(object : Runnable {
                    override fun run() {
                        onRefresh()
                    }
                }, 1000)
            }

        }, SafeConsumer.errorConsumer {
        publishNoteViewModel.handleError(it, publishNoteViewModel.publishErrorSubject)
    }))

        publishNoteViewModel.photoCancelled.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(object : Consumer<PhotoInfo> {
            override fun accept(photoInfo: PhotoInfo) {
                var bgPublishInfo: BackgroundPublishInfo? = null
                for (info in bgPublishList) {
                    if (info.photoInfo === photoInfo) {
                        bgPublishInfo = info
                    }
                }
                feedsAdapter.updatePublishItem(bgPublishInfo)
            }
        })
        publishNoteViewModel.videoPublishResult.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(SafeConsumer(object : Consumer<Pair<ApiModel<Badge>, PhotoInfo>> {
                    override fun accept(result: Pair<ApiModel<Badge>, PhotoInfo>) {
                        var bgPublishInfo: BackgroundPublishVideoInfo? = null
                        for (info in bgPublishVideoList) {
                            // Pending videos are matched by PhotoInfo identity. The last match
                            // wins and must exist for the !! below.
                            if (info.photoInfo === result.second) {
                                bgPublishInfo = info
                            }
                        }

                        MentionNotifier.notifyUsers(activity!!.baseContext,bgPublishInfo!!.photoInfo.mention_list)

                        feedsAdapter.removeVideoPublishItem(bgPublishInfo)
                        // The local video file is deleted once the publish has succeeded.
                        VideoFileUtils.deleteFile(File(bgPublishInfo.video?.path))

                        if (bgPublishInfo.photoInfo.topic != null) {
                            recommendTopicViewModel.loadRecommendTopic(bgPublishInfo.photoInfo.topic.id)
                        }
                        // The count passed to the listener covers both photo and video publishes
                        // still pending.
                        bgPublishVideoList.remove(bgPublishInfo)
                        if (null != onNewestFeedIdRefreshListener) {
                            onNewestFeedIdRefreshListener?.onBackgroundPublishCountChange(bgPublishList.size + bgPublishVideoList.size)
                        }

                        requireView().findViewById<BetterRecyclerView>(R.id.rvFeeds)?.postDelayed({ onRefresh() }, 1000)
                        // Video publishes are always tracked, with no share step.
                        PublishTracker().track("feed", publishNoteViewModel)
                    }
                }, SafeConsumer.errorConsumer {
                    publishNoteViewModel.handleError(it, publishNoteViewModel.draftErrorSubject)
                }))
        // Draft errors are subscribed with an empty handler.
        publishNoteViewModel.draftErrorSubject.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe { }

        // A failed draft save and a failed draft publish show the same dialog, pointing the user
        // to the drafts box.
        Observable.merge(publishNoteViewModel.draftSaveFailed,publishNoteViewModel.draftPublishFailed)
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(object : Consumer<Document> {
            override fun accept(photoInfo: Document) {
                val negativeButton = AlertDialog.Builder(activity!!, R.style.dialog_style)
                        .setTitle(R.string.dialog_content_text30)
                        .setMessage("你可以在草稿箱中继续尝试重发")
                        .setPositiveButton(R.string.dialog_btn_confirm, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                        .create()
                negativeButton.show()
            }
        })
        ideaBookViewModel.ideaBookResult.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(object : Consumer<Pair<ApiModel<Any>, Int>> {
                    override fun accept(t: Pair<ApiModel<Any>, Int>) {
                        // t.second is passed to removeItem as is.
                        feedsAdapter.removeItem(t.second.toInt())
                    }

                })

        // The fragment is the LiveData owner, so updates stop when it is destroyed. The topic is
        // shown on the feed list view.
        recommendTopicViewModel.getRecommendTopic().observe(this, object : Observer<RecoomendTopic> {
            override fun onChanged(recoomendTopic: RecoomendTopic) {
                recommendTopicViewModel.showRecommendTopic(recoomendTopic, requireView().findViewById<BetterRecyclerView>(R.id.rvFeeds)!!)
            }
        })
    }
}
