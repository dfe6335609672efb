package com.lorroro.m.ui.homepage.home.feed

import cn.jzvd.JZUtils
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.entity.Album
import com.entity.BannerArticle
import com.entity.BannerGuide
import com.entity.BlankInfo
import com.entity.ContentInfo
import com.entity.Feed
import com.entity.FeedSignetInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.PhotoInfo
import com.entity.PhotoListInfo
import com.entity.ShareInfoWithAna
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.lib.utils.FastClickUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseLazyFragment
import com.lorroro.m.databinding.FragmentFeedNew1Binding
import com.lorroro.m.databinding.SkeletonFragmentHomeFeedBinding
import com.lorroro.m.decorationTask.fillStatSigns
import com.lorroro.m.decorationTask.inheritStatSign
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.homepage.home.feed.adapter.NewFeedsAdapter
import com.lorroro.m.ui.homepage.home.research.ResearchViewAdapter1
import com.lorroro.m.ui.publish.video.util.VideoAutoPlayHelper
import com.lorroro.mobile.utils.VisiblePhotoTracker
import com.lorroro.m.widget.HhzLoadMorePageHelper
import io.reactivex.subjects.PublishSubject

/**
 * Description:信息流界面
 */
class NewFeedFragment : BaseLazyFragment<FragmentFeedNew1Binding>(), ResearchViewAdapter1.ResearchRefreshListener {

    companion object {
        fun newInstance(): NewFeedFragment {
            return NewFeedFragment()
        }
    }

    private var isRefreshing = false
    private var feedsAdapter: NewFeedsAdapter? = null
    private var fromAnalysisInfo: FromAnalysisInfo? = null
    private var videoAutoPlayHelper: VideoAutoPlayHelper? = null

    private var skeletonScreen: SkeletonFragmentHomeFeedBinding? = null
    private var loadMorePageHelper: HhzLoadMorePageHelper<String>? = null

    private lateinit var openRecUserListener: View.OnClickListener
    private lateinit var openPhotoDetailClickListener: View.OnClickListener
    val showErrorObs: PublishSubject<Throwable> by lazy { PublishSubject.create<Throwable>() }

    private var loadNoteListTagHelper: VisiblePhotoTracker? = null

    /**
     * 信息流set
     * @param feed Feed
     */
    private fun setFeedData(feed: Feed) {
        homepageViewModel.loadStatus().postValue(15 to null)
        viewBinding.loadingView.loadingComplete()
        isRefreshing = false
        // A fresh feed replaces the whole list rather than appending to it.
        feedsList.clear()
        // Stat signs are filled before the items are tagged and merged, so every item that reaches
        // feedsList already carries its sign.
        feed.dynamic.dynamic_list.fillStatSigns()
        feed.insert_list.fillStatSigns()
        initTagList(feed.dynamic.dynamic_list)
        initTagList(feed.insert_list)
        feedsList.addAll(feed.dynamic.dynamic_list)
        feedsAdapter?.setIsOver(feed.dynamic.is_over)
        mergeList(feed.insert_list)
        // startId only advances when something arrived, so an empty response keeps the previous
        // cursor for the next page.
        if (feedsList.size > 0) {
            startId = feed.dynamic.start_id
        } else {
            val end = "示例家有很多有趣的人值得你去关注，来这里看看吧"
            val spannableString = SpannableString(end)
            // Falls back to a fixed color when the fragment has no context.
            val foregroundColorSpan = ForegroundColorSpan(context?.resources?.getColor(R.color.main_blue_color)?: Color.parseColor("#2db7b5"))
            // Colors characters 18 and 19 (the end index is exclusive). The text must stay at
            // least 20 characters long, or setSpan throws IndexOutOfBoundsException.
            spannableString.setSpan(foregroundColorSpan, 18, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            viewBinding.loadingView.showEmpty(R.mipmap.empty_search, spannableString, openRecUserListener)
        }
        // A missing is_over is passed as 1.
        loadMorePageHelper?.updateLoadState(feed.dynamic?.is_over ?: 1, startId)
        loadNoteListTagHelper?.triggerScrollCheck()
        feedsAdapter?.notifyDataSetChanged()
    }

    fun getParamsTag(view: View) {
        val uid = view.getTag(R.id.tag_uid) as String? ?: ""
        // The params are cleared on every call, so a uid, ad or topic from an earlier click never
        // carries into this one. fromAnalysisInfo must be set before any click handler runs, or
        // this throws.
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

    private var startId = "" //起始id
    private var feedsList = arrayListOf<ContentInfo>()

    override fun onDestroy() {
        // Releases video playback before the fragment is torn down.
        videoAutoPlayHelper?.release()
        context?.let { JZUtils.clearSavedProgress(context, null) }
        super.onDestroy()
    }

    private fun shareClick(view: View) {
        val tag = view.getTag(R.id.tag_item)
        val shareInfoWithAna = ShareInfoWithAna().apply {
            event = "feed_share"
        }
        // Only these tag types open the share board. Any other tag does nothing.
        if (tag is PhotoListInfo) {
            val photoList = view.getTag(R.id.tag_item) as PhotoListInfo
            shareInfoWithAna.type = "note"
            shareInfoWithAna.value = photoList.photo_info.id

            shareInfoWithAna.fromAnalysisInfo = fromAnalysisInfo
            shareInfoWithAna.fromAnalysisInfo.statSign = photoList.statSign

            shareInfoWithAna.shareInfo = photoList.share_info
            ShareBoardDialog.createDialog(shareInfoWithAna, null, null, false, false).show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
        } else if (tag is BlankInfo) {
            shareInfoWithAna.type = "blank"
            shareInfoWithAna.value = (tag as BlankInfo).blank_info.bid

            shareInfoWithAna.fromAnalysisInfo = fromAnalysisInfo

            shareInfoWithAna.shareInfo = (tag as BlankInfo).share_info
            ShareBoardDialog.createDialog(shareInfoWithAna).show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
        } else if (tag is BannerArticle) {
            shareInfoWithAna.type = "article"
            shareInfoWithAna.value = (tag as BannerArticle).article_info.aid

            shareInfoWithAna.fromAnalysisInfo = fromAnalysisInfo

            shareInfoWithAna.shareInfo = tag.share_info
            ShareBoardDialog.createDialog(shareInfoWithAna).show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
        } else if (tag is BannerGuide) {
            shareInfoWithAna.type = "guide"
            shareInfoWithAna.value = (tag as BannerGuide).guide_info.id

            shareInfoWithAna.fromAnalysisInfo = fromAnalysisInfo

            shareInfoWithAna.shareInfo = tag.share_info
            ShareBoardDialog.createDialog(shareInfoWithAna).show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
        } else if (tag is Album) {
            shareInfoWithAna.type = "album"
            // Sends an empty id when album_info or album_id is null. Albums are shared without a
            // share_info.
            shareInfoWithAna.value = if (tag.album_info == null) "" else tag.album_info?.album_id ?: ""

            shareInfoWithAna.fromAnalysisInfo = fromAnalysisInfo

            shareInfoWithAna.shareInfo = null
            ShareBoardDialog.createDialog(shareInfoWithAna).show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
        } else if (tag is FeedSignetInfo) {
            shareInfoWithAna.type = "signet"
            shareInfoWithAna.value = tag.signet_info.id

            shareInfoWithAna.fromAnalysisInfo = fromAnalysisInfo

            shareInfoWithAna.shareInfo = tag.share_info
            ShareBoardDialog.createDialog(shareInfoWithAna).show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
        }
    }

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
        // The delay and the slide-in both start at time 0, and the slide-out waits for both. So
        // the count slides in over 0–500 ms, holds until 2000 ms, then slides out over 2000–2200
        // ms.
        set.play(animator1).after(2000L).after(animator)
        if (!set.isRunning) {
            set.start()
        }
    }

    private fun showSkeleton() {
        // A ViewStub loses its parent once inflated, so this inflates it at most once.
        if (viewBinding.vsSkeleton.parent != null) {
            viewBinding.vsSkeleton.inflate()
        }
        viewBinding.vsSkeleton.setOnInflateListener { _, view -> skeletonScreen = SkeletonFragmentHomeFeedBinding.bind(view) }
    }

    private fun showTips(feed: Feed?) {
        // Calls arriving in quick succession are dropped, and a null feed shows nothing.
        if (FastClickUtils.isFastClick()) {
            return
        }
        if (feed != null) {
            showNewFeedCount(getTipsContent(feed))
        }
    }

    lateinit var onStoreClickListener: View.OnClickListener
    private val tagList = ArrayList<String>()

    private fun seeMoreTextClick(view: View) {
        getParamsTag(view)
        if (view.getTag(R.id.tag_item) is PhotoListInfo) {
            val photoList = view.getTag(R.id.tag_item) as PhotoListInfo
            // Every view routed here must carry an Int position tag, or the cast throws.
            val position = view.getTag(R.id.tag_position) as Int
            val photoInfo = photoList.photo_info
            if (photoInfo.isCollaps) {
                photoInfo.isShowAllText = true
                // A non-null payload lets the adapter rebind only the changed part instead of the
                // whole item.
                feedsAdapter?.notifyItemChanged(position, Any())
                imageDetailViewModel.onPhotoTextExpanded(photoList.photo_info.id)
            } else {
                val rvFeeds = viewBinding.rvFeeds
                // climb up to the item view that is a direct child of the list
                var itemView: View? = view
                // If the view is not under rvFeeds, the loop stops at the topmost view and that
                // view is passed on.
                while (itemView != null && itemView.parent != null && itemView.parent != rvFeeds) {
                    itemView = itemView.parent as? View
                }
                if (itemView != null) {
                    openPhotoDetailClickListener.onClick(itemView)
                }
            }
        }
    }

    private fun userClick(view: View) {
        getParamsTag(view)
        // getParamsTag has already run, so act_params are updated even when this returns early.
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
            // Suggested users get a fresh FromAnalysisInfo. The other branch applies the stat sign
            // to the fragment's shared instance.
            val fromAnalysisInfo = FromAnalysisInfo().apply {
                act_from = "Suggest_Feed"
                suggestsign = hzUserInfo.suggestsign
            }
            RouteNavigator.openUserCenterWithParams(hzUserInfo.uid, "feed", null, null, fromAnalysisInfo.inheritStatSign(hzUserInfo))
        } else {
            RouteNavigator.openUserCenterWithParams(hzUserInfo.uid, "feed", null, null, this.fromAnalysisInfo?.apply { inheritStatSign(hzUserInfo) })
        }

        if (TextUtils.equals(hzUserInfo.type, "2")) EventTracker.logMessage.logText("Feed")
    }

    private fun tagConfirmClick(view: View) {
        val position = view.getTag(R.id.tag_position) as Int
        // Tags are confirmed only when at least one was selected.
        if (tagList.size >= 1) onBoardingViewModel.confirmTags(tagList, position)
    }

}
