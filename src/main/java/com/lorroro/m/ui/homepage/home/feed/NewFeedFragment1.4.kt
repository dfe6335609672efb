package com.lorroro.m.ui.homepage.home.feed

import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.entity.BackgroundPublishInfo
import com.entity.BackgroundPublishVideoInfo
import com.entity.BannerArticle
import com.entity.BannerGuide
import com.entity.BlankInfo
import com.entity.FeedSignetInfo
import com.entity.FromAnalysisInfo
import com.entity.ItemBannerInfo
import com.entity.MallGoodsInfo
import com.entity.PhotoListInfo
import com.entity.PicEntity
import com.entity.ShareInfoWithAna
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.lorroro.m.R
import com.lorroro.m.analysis.ActionTracker
import com.lorroro.m.analysis.SensorsTracker
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.base.BaseLazyFragment1
import com.lorroro.m.analysis.AnalyticsService
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouterHelper
import com.lorroro.m.ui.homepage.home.research.ResearchViewAdapter1
import com.lorroro.m.ui.publish.note.PublishNoteViewModel
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.DeleteViewModel
import com.lorroro.m.ui.viewModel.FeedsViewModel
import com.lorroro.m.ui.viewModel.IdeaBookViewModel
import com.lorroro.m.ui.viewModel.ImageDetailViewModel
import com.lorroro.m.ui.viewModel.OnBoardingViewModel
import com.lorroro.m.utils.PublishNoteTask
import com.lorroro.m.widget.LoadMorePageHelper
import f.d.a.e_2

/**
 * Home feed page. It dispatches item clicks (share, ads, rolling banners, goods, idea books,
 * recommended users) and manages retry and dismiss for notes and videos published in the
 * background.
 */
class NewFeedFragment1 : BaseLazyFragment1(), ResearchViewAdapter1.ResearchItemListener {

    private lateinit var feedsViewModel: FeedsViewModel
    private lateinit var loadMorePageHelper: LoadMorePageHelper<String>
    private lateinit var ideaBookViewModel: IdeaBookViewModel
    private lateinit var behaviorViewModel: BehaviorViewModel
    private lateinit var deleteViewModel: DeleteViewModel
    private lateinit var imageDetailViewModel: ImageDetailViewModel
    private lateinit var onBoardingViewModel: OnBoardingViewModel
    private lateinit var publishNoteViewModel: PublishNoteViewModel
    private var fromAnalysisInfo: FromAnalysisInfo? = null
    private var onNewestFeedIdRefreshListener: NewestFeedIdRefreshListener? = null

    /**
     * onBackgroundPublishCountChange receives the combined size of bgPublishList and
     * bgPublishVideoList, not a per-type count.
     */
    interface NewestFeedIdRefreshListener {
        fun onBackgroundPublishCountChange(count: Int)

        fun onFeedIdRefresh()
    }

    private var shareClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            // The tag's runtime type picks the share type and the id sent. A tag of any other
            // type, or a missing tag, shows no share board.
            val tag = view.getTag(R.id.tag_data)

            val info = ShareInfoWithAna()
            info.event = "feed_share"
            if (tag is PhotoListInfo) {

                val pInfo = view.getTag(R.id.tag_data) as PhotoListInfo
                info.type = "note"
                info.value = pInfo.photo_info.id
                info.fromAnalysisInfo = fromAnalysisInfo
                info.shareInfo = pInfo.share_info
                // Only the photo-note branch uses the five-argument newInstance; the other types
                // use the single-argument form.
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
    private var closeAdListener: View.OnClickListener = object : View.OnClickListener {
        @Instrumented
        override fun onClick(view: View) {
            VdsAgent.onClick(this, view)
            val tag: String?
            val clickEvent = view.getTag(R.id.tag_data)
            // The cast throws ClassCastException if the tag holds a non-String value. A null or
            // empty tag skips closeAd.
            tag = clickEvent as String?
            if (!TextUtils.isEmpty(tag)) {
                behaviorViewModel?.closeAd(tag)
            }
        }
    }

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
            LinkRouter.open(context, url ?: "", "feed", null, null)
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
                // Unlike the item tag, the position tag is cast to a non-null Int, so a missing
                // position tag throws once an item is present.
                val position = view.getTag(R.id.tag_itemrv_position) as Int
                val analysisInfo = FromAnalysisInfo()
                analysisInfo.act_from = info.statType
                // The banner id travels with the link so the opened page can attribute the visit
                // to this banner.
                analysisInfo.act_params.put("banner_id", info.id)


                SensorsTracker.trackStatSign(info.statSign)
                ServiceLocator.get(AnalyticsService::class.java).clickFeedContent("feed_contents", info.id, "topic", position, info.statSign)


                LinkRouter.open(context, info.link, "feed", analysisInfo, null)
            }
        }
    }

    private val onBackPublishClickListener = object : NewFeedsAdapter.BackgroundPublishCallback {

        override fun onNoteRetry(data: BackgroundPublishInfo?) {
            data?.let {
                val list = ArrayList<PicEntity>()
                e_2.a(data.uploadNotePicInfos)
                        .a { TextUtils.isEmpty(it.pic_id) }
                        .a { list.add(it) }
                // A retry first re-uploads pictures when any still lack a pic_id; only when every
                // picture already has one does it go straight to publishing the note.
                if (list.isEmpty()) {
                    // 没有待上传的图片时直接发布笔记
                    publishNoteViewModel.publishNote(data.photoInfo, data.uploadNotePicInfos, data.uploadNotePicInfos)
                } else {
                    uploadPicViewModel.uploadPics(data.photoInfo, data.uploadNotePicInfos)
                }
                // The retry is tracked once per tap, whichever path was taken above.
                ServiceLocator.get(ActionTracker::class.java).retryBackgroundPublish()
            }
        }

        override fun onNoteDismiss(data: BackgroundPublishInfo?) {
            data?.let {
                bgPublishList.remove(data)
                feedsAdapter.removePublishItem(data)
                // The count is taken after the item is removed from bgPublishList, so the listener
                // gets the remaining total of pending notes plus pending videos.
                onNewestFeedIdRefreshListener?.onBackgroundPublishCountChange(bgPublishList.size + bgPublishVideoList.size)
                ServiceLocator.get(ActionTracker::class.java).dismissBackgroundPublish()

                // activity!! throws if the fragment is no longer attached when the dismiss
                // callback runs.
                AlertDialog.Builder(activity!!, R.style.LightAlertDialog)
                        .setTitle(R.string.hint_title)
                        .setMessage("你可以在草稿箱中继续尝试重发")
                        .setPositiveButton(R.string.got_it) { dialog, _ -> dialog.dismiss() }
                        .create().show()
            }
        }

        override fun onVideoRetry(data: BackgroundPublishVideoInfo?) {
            data?.let {
                // A video that already has a video_id is published from that id without uploading
                // again; otherwise the local file at video.path is uploaded anew.
                if (data.photoInfo.video_info != null && !TextUtils.isEmpty(data.photoInfo.video_info.video_id)) {
                    val task = PublishNoteTask(publishNoteViewModel, publishPassListener)
                    task.publish(data.photoInfo.video_info.video_id)
                } else {
                    uploadPicViewModel.uploadVideo(data.video.path)
                }
            }
        }

        override fun onVideoDismiss(data: BackgroundPublishVideoInfo?) {
            data?.let {
                bgPublishVideoList.remove(data)
                feedsAdapter.removePublishItem(data)
                // Same total as for notes: it is taken after the video is removed, so it counts
                // pending notes plus pending videos.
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
                // Only TYPE_WIKI opens the wiki detail. Every other type is treated as a mall
                // good. The feed-goods event below is sent for both branches with the same
                // arguments.
                if (data.type == MallGoodsInfo.TYPE_WIKI) {
                    ServiceLocator.get(ActionTracker::class.java).clickGoods(statValue, "photo", data.id, "goods")
                    RouterHelper.openWikiDetail("feed", data.id, fromAnalysisInfo)


                } else {
                    ServiceLocator.get(ActionTracker::class.java).clickGoods(statValue, "photo", data.id, "mall_goods")
                    RouterHelper.openMallGoodsDetail("feed", data.id, fromAnalysisInfo)
                }
                ServiceLocator.get(AnalyticsService::class.java).clickFeedGoods("feed_goods", data.id, "wiki", statValue, "note")
            }
        }
    }

    private var onClickIdeaBookItemListener: View.OnClickListener = View.OnClickListener { view ->
        LinkRouter.open(view.context, view.getTag(R.id.tag_data) as String?, "feed", null, null)
    }

    private var onClickCloseIdeaBookItemListener: View.OnClickListener = object : View.OnClickListener {
        @Instrumented
        override fun onClick(view: View) {
            VdsAgent.onClick(this, view)
            // A missing position tag leaves position at 0, so the item at index 0 is the one
            // closed.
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
            ideaBookViewModel.closeIdeaBookItem(position)
        }
    }
    private var openChangeUsersListener: View.OnClickListener = object : View.OnClickListener {
        @Instrumented
        override fun onClick(it: View?) {
            VdsAgent.onClick(this, it)
            ServiceLocator.get(ActionTracker::class.java).changeRecommendUsers()
            recommendUserViewModel.changeUsers()
        }
    }

    /**
     * Pending background publishes shown in the feed. The dismiss callbacks remove entries here
     * and from feedsAdapter together, so the two stay in step.
     */
    private var bgPublishList = ArrayList<BackgroundPublishInfo>()
    private var uploadList = ArrayList<PicEntity>()
    private var bgPublishVideoList = ArrayList<BackgroundPublishVideoInfo>()

    companion object {
        // Takes no arguments. All state is created inside the fragment.
        fun newInstance(): NewFeedFragment1 {
            return NewFeedFragment1()
        }
    }
}
