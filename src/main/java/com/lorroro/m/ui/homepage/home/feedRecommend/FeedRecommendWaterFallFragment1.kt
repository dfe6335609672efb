/*
 * Shows a two-column staggered feed of recommended cards and sends every tap, long press and like
 * to detail pages, links and analytics. The first page comes from the activity-shared
 * ResearchViewModel1, and later pages come from the fragment's own ResearchViewModel through
 * HhzLoadMorePageHelperPullAndDrop; each delivery advances page and feeds
 * FeedRecommendWaterFallAdapter. BehaviorViewModel results come back through observers that patch
 * counters in place and notify single rows. mHandler messages, timed from onResume, slide a bottom
 * designer banner in and out. A per-instance local broadcast and EventBus events remove or insert
 * cards from other screens.
 */
package com.lorroro.m.ui.homepage.home.feedRecommend

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.util.Pair
import android.text.TextUtils
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.ContentInfo
import com.entity.DryCargoGroupInfo
import com.entity.FromAnalysisInfo
import com.entity.ItemBannerInfo
import com.entity.MallGoodsInfo
import com.entity.RecommendInfo
import com.entity.Statistical
import com.entity.TopicInfo
import com.entity.WaterFallIdeaBookInfo
import com.entity.WikiClassifyInfo
import com.entity.WikiClassifyMoreInfo
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.app.cache.PhotoCache
import com.lorroro.base.utils.LogUtils
import com.lorroro.base.utils.SpUtils
import com.lorroro.base.utils.ViewAnimations
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.dialog.SystemButtonInfo
import com.lorroro.m.R
import com.lorroro.m.base.BaseLazyFragment
import com.lorroro.m.databinding.FragmentFeedRecommendWaterFall1Binding
import com.lorroro.m.decorationTask.applyStatSign
import com.lorroro.m.decorationTask.fillStatSigns
import com.lorroro.m.decorationTask.inheritStatSign
import com.lorroro.m.event.PrePageContentEvent
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.homepage.home.research.ResearchViewAdapter1
import com.lorroro.m.ui.homepage.home.research.viewmodel.ResearchViewModel1
import com.lorroro.m.ui.homepage.viewModel.HomePageViewModel
import com.lorroro.m.ui.model.toggleLike
import com.lorroro.m.ui.photo.imageBrowse.flipImage.FlipImageActivity
import com.lorroro.m.ui.photo.mapdepot.WaterFallFragment
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CollectWikiListener
import com.lorroro.m.ui.viewHolder.WaterFallAlbumViewHolder
import com.lorroro.m.ui.viewHolder.WaterFullViewHolder
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.NoCatchViewModel
import com.lorroro.m.ui.viewModel.ResearchViewModel
import com.lorroro.m.ui.viewModel.WaterActionViewModel
import com.lorroro.m.vmmaping.toCounterEntity
import com.lorroro.m.widget.HhzLoadMorePageHelperPullAndDrop
import com.lorroro.m.widget.guideview.GuideView
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.BehaviorActionHelper
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.m.utils.LogicalProcessing
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.mobile.utils.optimizeRecyclerView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.lorroro.vmmapping.ModelCenter
import kotlin.jvm.JvmOverloads
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import analysis.AnalysisReporter

/**
 * Acts as the adapter's ResearchRefreshListener, so pull-to-refresh callbacks arrive in onRefresh
 * and onRefreshHeader. Build it through newFragment: onCreate reads the Statistical from the
 * arguments, and most click handlers dereference fromAnalysisInfo with !!, so a fragment without
 * that argument fails on its first tap.
 */
class FeedRecommendWaterFallFragment1:
    BaseLazyFragment<FragmentFeedRecommendWaterFall1Binding>(),
    ResearchViewAdapter1.ResearchRefreshListener {

    // 标志当前的页
    private var page = 1

    /**
     * Activity-scoped, so the first-page list and its error are shared with other fragments of the
     * same activity. This fragment only ever asks it for page 1, with 4 as the second argument.
     */
    private val researchViewModel1: ResearchViewModel1 by activityViewModels()

    /**
     * Also activity-scoped. It carries searchHint scroll-to-top requests into this fragment and
     * tabPair scroll state out of it.
     */
    private val homePageViewModel: HomePageViewModel by activityViewModels()

    /**
     * This list is handed to the adapter when the adapter is built. The mall-goods and album
     * observers search it directly, and getAddItem inserts into it before notifying the adapter by
     * position.
     */
    private val infoList = ArrayList<ContentInfo>()
    /**
     * Set in onFirstUserVisible. Before that, the scroll-to-top calls in onRefresh and in the
     * later-page observer do nothing.
     */
    private var mLayoutManager: StaggeredGridLayoutManager? = null
    private var mAdapter: FeedRecommendWaterFallAdapter? = null
    /**
     * Created only once, in onFirstUserVisible, and kept when the view is recreated. It calls
     * loadMoreRecommendList with whatever page it was last given through updateState.
     */
    private var loadMorePageHelper: HhzLoadMorePageHelperPullAndDrop<Int>? = null
    /**
     * True until the first page arrives. After that, every page-1 delivery shows the new-content
     * notice.
     */
    private var isFirst: Boolean = true

    private var researchViewModel: ResearchViewModel? = null
    private var behaviorViewModel: BehaviorViewModel? = null
    private var waterActionViewModel: WaterActionViewModel? = null
    /**
     * Used only to tell the server that a float banner was closed.
     */
    private var noCacheViewModel: NoCatchViewModel? = null
    /**
     * Pixel height of the designer banner image, computed in initDesignerBanner. It sets both the
     * hidden bottom margin and how far mHandler slides the banner up.
     */
    private var recommBannerHeight = 0

    private var hasShow = false
    /**
     * Only ever hidden, by bannerClickListener.
     */
    private var guideView: GuideView? = null
    /* Interface */
    internal var openPhotoDetailClickListener: View.OnClickListener = View.OnClickListener { v ->
        getParamsTag(v)
        // Called first so that act_params is cleared and refilled for this tap before any report
        // or route reads fromAnalysisInfo. The returned tag is not needed here.
        val contentInfo = v.getTag(R.id.tag_recommend_content) as ContentInfo? ?: return@OnClickListener
        val position = v.getTag(R.id.tag_recommend_position) as Int? ?: 0
        // toggleLike returns true when the tap was handled as a like action. In that case no
        // detail page opens and no click is reported.
        if (toggleLike(behaviorViewModel!!, v, contentInfo, fromAnalysisInfo)){
            return@OnClickListener
        }
        AnalysisReporter.reportBannerClick(contentInfo,position)
        // Reports the detail-page click with object type "0" and source "suggest" before the ad
        // check below.
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickTypeObjectFromSource(
            "detail_page", contentInfo.photo.photo_info.id,"0","suggest")
        //页面行为统计
        if (v.getTag(R.id.tag_ad) != null) {
            // Ad cards report a link click under suggest_ads. All other cards send an object event
            // through addAna, using the tag_contents payload.
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportLinkClickUrl(
                "suggest_ads",
                contentInfo.photo.photo_info.id,
                "1",
                "")
        }else{
            // The object type passed to addAna is derived from the id by LogicalProcessing, not
            // taken from the card type.
            addAna(contentInfo.photo.photo_info.id, LogicalProcessing.getObjType(contentInfo.photo.photo_info.id),getSugrsn(v ))

        }

        // Decides video versus photo from the tapped item. A missing position tag falls back to
        // 0.
        if (ContentInfo.isVideo(contentInfo)) {
            // A video card without video_info stops here, after the click reports above have
            // already been sent.
            if( contentInfo.photo.photo_info.video_info == null) {
                return@OnClickListener
            }
            // The GIO call sends page and position as strings. page has already been advanced past
            // the last loaded page, so a tap after the first page loaded logs "2".
            ApiProxyFactory.getProxy(GioApi::class.java).logRecommendVideo(
                contentInfo.photo.photo_info.video_info.video_id, "video", contentInfo.photo.photo_info.id,
                "note", contentInfo.statSign, "$page", "$position")

            // Video cards open the quick video list with the whole card. Photo cards open the
            // photo detail with their position and stat sign.
            RouteNavigator.openQuickVideoListDefault("recommend", contentInfo,fromAnalysisInfo)
        } else {

            ApiProxyFactory.getProxy(GioApi::class.java).logRecommendContents(contentInfo.photo.photo_info.id, "note",
                contentInfo.statSign , "$page", "$position")
            RouteNavigator.openPhotoDetail(
                contentInfo.photo.photo_info.id,
                contentInfo.photo, false, position, "recommend", fromAnalysisInfo, contentInfo.statSign)
        }

        // The user-type check runs inside a try block after navigation. A missing user_info
        // therefore only prints a stack trace.
        try {
            if (TextUtils.equals(contentInfo.photo.user_info.type, "2")) {
                EventTracker.logText("Recommend")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends an object event for id with type fee. A non-null contens must have a string form that
     * parses as a JSON object. For example, {"contents":"hot"} is sent as
     * {"contents":"hot","type":"hot"}. If parsing fails, the stack trace is printed and no event
     * is sent. A null contens sends the event with a null object.
     */
    private fun addAna(id:String,fee:Int,contens:Any?){

        try {

            if (null != contens) {
                var jsonObject = JSONObject(contens.toString())
                // Copies "contents" into "type" when "type" is absent and "contents" exists.
                if (!jsonObject.has("type") && jsonObject.has("contents")) {
                    // An existing "type" is never overwritten.
                    jsonObject.put("type", jsonObject["contents"])
                }
                AnalysisReporter.reportObjectEvent(id, fee, jsonObject)
            }else {
                AnalysisReporter.reportObjectEvent(id, fee,null)
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the view's raw tag_contents tag, or null when that tag is not set.
     */
    private fun getSugrsn (v:View):Any? {
        if (v.getTag(R.id.tag_contents) != null) {
          return  v.getTag(R.id.tag_contents)

        }
        return null
    }

    /**
     * Handles the other card kinds by contentInfo.type: 1 reads article, 2 guide, 5 blank, 1018
     * folder and 8 mock. Any other type matches no branch and does nothing beyond getParamsTag.
     * The recommend tag returned by getParamsTag is passed as params to the article, guide and
     * blank routes.
     */
    internal var openArticleDetailClickListener: View.OnClickListener = View.OnClickListener { v ->

        val params = getParamsTag(v)
        run {
            val contentInfo = v.getTag(R.id.tag_recommend_content) as ContentInfo? ?: return@OnClickListener
            if (toggleLike(behaviorViewModel!!,v,contentInfo,fromAnalysisInfo)){
                return@OnClickListener
            }
            // Read after the like check, unlike in the photo listener. Position defaults to 0 when
            // the tag is absent.
            val position = v.getTag(R.id.tag_recommend_position) as Int? ?: 0
            when (contentInfo.type) {
                1 -> {
                    // Each branch returns early when its info object is null, before any report is
                    // sent.
                    if (contentInfo.article.article_info == null) {
                        return@OnClickListener
                    }
                    ApiProxyFactory.getProxy(GioApi::class.java).logRecommendContents(contentInfo.article.article_info.aid, "article",
                        contentInfo.statSign, "$page", "$position")
                    AnalysisProxyFactory.create3(
                        AnalysisAPI::class.java
                    ).clickTypeObjectFromSource("detail_page", contentInfo.article.article_info.aid,"1","Suggest")
                    if (v.getTag(R.id.tag_ad) != null) {
                        AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                            .reportLinkClickUrl(
                                "suggest_ads",
                                contentInfo.article.article_info.aid,
                                "2",
                                ""
                            )
                    }else{
                        addAna(contentInfo.article.article_info.aid,LogicalProcessing.getObjType(contentInfo.article.article_info.aid),getSugrsn(v))
                    }
                    AnalysisReporter.reportBannerClick(contentInfo,position)
                    // The route receives null where the photo listener passes the card's model,
                    // plus the recommend tag, the position and the card's stat sign.
                    RouteNavigator.openArticleDetailFull(
                        "recommend",
                        null,
                        contentInfo.article.article_info.aid,
                        fromAnalysisInfo,
                        false,
                        params,
                        position,
                        contentInfo.statSign
                    )
                    if (TextUtils.equals(contentInfo.article.user_info.type, "2")) {
                        EventTracker.logText("Recommend")
                    }
                }
                // Guide cards have no ad check; they always send their object event through
                // addAna.
                2 -> {
                    if (contentInfo.guide.guide_info == null) {
                        return@OnClickListener
                    }
                    ApiProxyFactory.getProxy(GioApi::class.java).logRecommendContents(contentInfo.guide.guide_info.id, "guide",
                        contentInfo.statSign, "$page", "$position")
                    AnalysisProxyFactory.create3(
                        AnalysisAPI::class.java
                    ).clickTypeObjectFromSource("detail_page", contentInfo.guide.guide_info.id,"2","Suggest")
                    addAna(contentInfo.guide.guide_info.id,LogicalProcessing.getObjType(contentInfo.guide.guide_info.id),getSugrsn(v))
                    AnalysisReporter.reportBannerClick(contentInfo,position)
                    RouteNavigator.openGuideDetailFull(
                        "recommend",
                        contentInfo.guide.guide_info.id,
                        params,
                        position,
                        fromAnalysisInfo,
                        contentInfo.statSign
                    )
                    if (TextUtils.equals(contentInfo.guide.user_info.type, "2")) {
                        EventTracker.logText("Recommend")
                    }
                }
                5 -> {
                    if (contentInfo.blank.blank_info == null) {
                        return@OnClickListener
                    }
                    ApiProxyFactory.getProxy(GioApi::class.java).logRecommendContents(contentInfo.blank.blank_info.bid, "blank",
                        contentInfo.statSign, "$page", "$position")
                    AnalysisProxyFactory.create3(
                        AnalysisAPI::class.java
                    ).clickTypeObjectFromSource("detail_page", contentInfo.blank.blank_info.bid,"5","Suggest")
                    if (v.getTag(R.id.tag_ad) != null) {
                        AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                            .reportLinkClickUrl(
                                "suggest_ads",
                                contentInfo.blank.blank_info.bid,
                                "5",
                                ""
                            )
                    }else{
                        addAna(contentInfo.blank.blank_info.bid,LogicalProcessing.getObjType(contentInfo.blank.blank_info.bid),getSugrsn(v))
                    }
                    AnalysisReporter.reportBannerClick(contentInfo,position)
                    RouteNavigator.openExperienceDetailTag(
                        "recommend",
                        contentInfo.blank.blank_info.bid,
                        false,
                        params,
                        fromAnalysisInfo,
                        contentInfo.statSign
                    )
                    if (TextUtils.equals(contentInfo.blank.user_info.type, "2")) {
                        EventTracker.logText("Recommend")
                    }

                }
                // A folder card opens the idea-book detail built from the folder, with its nick
                // and avatar. It sends no object event and no ad report.
                1018 -> {
                    val folder = contentInfo.folder ?: return@OnClickListener
                    AnalysisProxyFactory.create3(
                        AnalysisAPI::class.java
                    ).clickTypeObjectFromSource("detail_page", folder.idea_book_id,"1018","Suggest")
                    AnalysisReporter.reportBannerClick(contentInfo,position)
                    ApiProxyFactory.getProxy(GioApi::class.java).logRecommendContents(folder.idea_book_id, "collection",
                        contentInfo.statSign, "$page", "$position")
                    // This route is given the hosting activity and 0 as its last two arguments.
                    RouteNavigator.openIdeaBookDetail("recommend", WaterFallIdeaBookInfo.getIdeaBookInfo(folder),folder.nick,folder.avatar,activity,0)
                }

                // Mock cards always report a suggest_ads link click that carries the link, and aid
                // and aaid both read mock_info.id. A card with video_info opens the quick video
                // list; any other mock card opens its link.
                8 -> {
                    val aid = contentInfo.mock.mock_info.id
                    val link = contentInfo.mock.mock_info.link
                    val aaid = contentInfo.mock.mock_info.id

                    //统计 页面行为
                    AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportLinkClickUrl(
                        "suggest_ads", aaid, "8", link)

                    if (contentInfo.mock.mock_info.video_info != null) {

                        ApiProxyFactory.getProxy(GioApi::class.java).logRecommendVideo(
                            aid, "video", contentInfo.mock.mock_info.id, "adsA",
                            contentInfo.statSign, "$page", "$position")

                        // The video list receives the whole card, the same call the photo listener
                        // makes for video notes.
                        RouteNavigator.openQuickVideoListDefault("recommend", contentInfo,fromAnalysisInfo)
                    } else {

                        ApiProxyFactory.getProxy(GioApi::class.java).logRecommendContents(aid, "adsA",
                            contentInfo.statSign, "$page", "$position")
                        // A null context here passes through to LinkRouter unchanged.
                        LinkRouter.openLink(context, link, "recommend", fromAnalysisInfo, null)
                    }
                    if (TextUtils.equals(contentInfo.mock.user_info.type, "2")) {
                        EventTracker.logText("Recommend")
                    }
                }
            }
        }
    }

    /**
     * 首页笔记点赞
     */
    internal var collectListener: View.OnClickListener = View.OnClickListener { v ->
        val info = BehaviorActionHelper.buildActionFromView(behaviorViewModel, v,fromAnalysisInfo)
        // BehaviorActionHelper builds the favourite action from the view's tags through
        // behaviorViewModel. The action is then logged with the current page and the action's
        // position.
        ApiProxyFactory.getProxy(GioApi::class.java).logRecommendFavorite(info.objId, info.objType, info.statSign, "$page",
            info.position.toString())
    }

    /**
     * Opens the vote option's link when it has one. One second later, it removes the voted card
     * and shows a toast.
     */
    private var onClickVoteItemListener: View.OnClickListener = View.OnClickListener { v ->
        val info = v.getTag(R.id.rbVote) as? SystemButtonInfo ?: return@OnClickListener
        // A view without a SystemButtonInfo under rbVote does nothing.
        val link = info.link
        if (link != null) {
            LinkRouter.openLink(v.getContext(), link, "recommend", fromAnalysisInfo, null)
        }
        (v.getTag(R.id.tag_item) as ContentInfo?)?.let {
            v.postDelayed({
                // The index is looked up when the delayed block runs, so cards inserted or removed
                // during that second do not shift the target. A card no longer in infoList is
                // skipped, but the toast still shows.
                val position = infoList.indexOf(it)
                if (position >= 0) {
                    mAdapter?.removeData(position)
                }
                ToastUtil.showToastText(v.context,"提交成功~")
            },1000)
        }
    }


    /**
     * Type 1000 cards use only their banner, with a fresh FromAnalysisInfo. Other cards prefer ad
     * over banner for both link and id, and fall back to the shared fromAnalysisInfo when there is
     * no banner. Positions are reported 1-based, so position 0 is sent as "1".
     */
    internal var bannerClickListener: View.OnClickListener = View.OnClickListener { v ->

        getParamsTag(v)
        val contentInfo = v.getTag(R.id.tag_recommend_content) as ContentInfo? ?: return@OnClickListener
        val position = v.getTag(R.id.tag_recommend_position) as Int? ?: 0
        var adId = ""
        var statSign = ""
        // 1000 is the only type routed through the banner-only branch.
        if (contentInfo.type == 1000){
            val banner = contentInfo.banner
            val info = FromAnalysisInfo()
            info.act_from = banner.statType
            info.act_params.put("banner_id", banner.id)
            AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                .reportBannerClickType(banner.id, "${position + 1}", banner.statType)
            adId = banner.id
            // The card's own statSign is used; the banner's is used only when the card's is empty.
            statSign = if (TextUtils.isEmpty(contentInfo.statSign)) banner.statSign else contentInfo.statSign
            LinkRouter.openLink(
                context,
                banner.link,
                "recommend", info, null)
            // The banner-only branch reports the banner's stat sign, not the merged statSign.
            AnalysisReporter.reportStat(banner.statSign)
        }else{
            val ad = contentInfo.ad

            var link: String? = ""
            val banner = contentInfo.banner
            statSign = contentInfo.statSign

            // A fresh analysis info is built only when a banner exists, so the shared info's
            // act_params is left as getParamsTag set it.
            var newFromAnalysisInfo: FromAnalysisInfo? = null
            if (banner != null) {
                newFromAnalysisInfo = FromAnalysisInfo()
                newFromAnalysisInfo.act_from = banner.statType
                newFromAnalysisInfo.act_params.put("banner_id", banner.id)
                if (TextUtils.isEmpty(statSign)) {
                    statSign = banner.statSign
                }
            }
            // Order is ad, then banner, then empty. A card with both uses ad.link and ad.id.
            link = if (ad != null) {
                ad.link
            } else if (banner != null) {
                banner.link
            } else {
                ""
            }
            adId = if (ad != null) {
                ad.id
            } else if (banner != null) {
                banner.id
            } else {
                ""
            }
            // Opens the link even when it is empty. The report below needs a non-empty id.
            LinkRouter.openLink(context, link, "recommend", newFromAnalysisInfo?:fromAnalysisInfo, null)

            //页面行为统计
            if (adId.isNotEmpty()) {
                // For act_from, the banner's value is used when a banner exists; otherwise the
                // shared info's clickType.
                AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportBannerClickType(
                    adId,
                    "${position + 1}",
                    if (newFromAnalysisInfo != null) newFromAnalysisInfo.act_from else fromAnalysisInfo?.clickType
                )

                // The same object event as addAna, written inline so that the banner's or ad's id
                // and derived type are used.
                val fee = LogicalProcessing.getObjType(adId)
                try {
                    val any = getSugrsn(v)

                    if (any!=null){
                        val jsonObject = JSONObject(any.toString())
                        // Same "contents" to "type" copy as addAna.
                        if (!jsonObject.has("type") && jsonObject.has("contents")) {
                            jsonObject.put("type", jsonObject["contents"])
                        }
                        AnalysisReporter.reportObjectEvent(adId,fee,jsonObject)
                    }else{
                        AnalysisReporter.reportObjectEvent(adId,fee,null)
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

        }
        // Runs for both branches, even with an empty adId, and then hides the guide view if there
        // is one.
        ApiProxyFactory.getProxy(GioApi::class.java).trackBannerStatSign("banner_clk", adId, statSign)
        guideView?.hide()
    }

    /**
     * 话题点击
     */
    internal var onClickTopicItemListener: View.OnClickListener = View.OnClickListener { v ->
        val topic = v.getTag(R.id.tag_topic) as TopicInfo? ?: return@OnClickListener
        // Position and stat sign default to 0 and an empty string. The topic title is logged in
        // place of an object id.
        val position = v.getTag(R.id.tag_position) as Int? ?: 0
        val statSign = v.getTag(R.id.tag_stat_sign) as String? ?: ""
        ApiProxyFactory.getProxy(GioApi::class.java).logRecommendContents(topic.title, "topic", statSign, "$page", "$position")
        RouteNavigator.openTalkDetail("recommend", topic.id, topic.title, null, fromAnalysisInfo)
    }


    /**
     * Set by refreshData(true). The recommendList observer clears it when it shows the
     * personalised notice on the next page-1 delivery.
     */
    private var isUserFirst = false

    /**
     * Asks the paging helper for the given page. Before onFirstUserVisible creates the helper,
     * this does nothing.
     */
    fun refresh(page: Int) {
        loadMorePageHelper?.requestLoad(page)
    }

    /**
     * refreshData(false) leaves an earlier pending true untouched, so the personalised notice
     * still shows on the next first page.
     */
    @JvmOverloads
    fun refreshData(isUserFirst: Boolean = false) {
        if (isUserFirst) {
            this.isUserFirst = isUserFirst
        }
        this.page = 1
        // Resets page to 1 and reloads the first page through the shared view model.
        // restartLoading also resets the helper's own paging.
        researchViewModel1.loadRecommendLine(1, 4)
        loadMorePageHelper?.restartLoading()
    }

    /**
     * The shared analytics context taken from the Statistical argument. Several listeners change
     * it in place (act_params, act_from, from), so each report sees the most recent tap's values
     * until another tap overwrites them.
     */
    private var fromAnalysisInfo: FromAnalysisInfo? = null
    private var statistical: Statistical? = null

    private var collectWikiListener: CollectWikiListener? = null
    private var indexOutOfBoundsList: List<ContentInfo>? = null
    /**
     * Opens the tag's talk detail. statistical.fromAnalysisInfo is the same object as
     * fromAnalysisInfo, so its from value is changed for the route and restored afterwards. For
     * example, "tuku" becomes "photoViewTag" during the call and is "tuku" again after it.
     */
    private var tagListener: View.OnClickListener = View.OnClickListener { v ->
        val tag = v.getTag(R.id.tag_item) as String? ?: ""
        val statistical = Statistical()
        statistical.keyword = tag
        statistical.fromAnalysisInfo = fromAnalysisInfo
        val sourceFrom = fromAnalysisInfo?.from
        if (TextUtils.equals("tuku", fromAnalysisInfo?.from)) {
            statistical.fromAnalysisInfo.from = "photoViewTag"
        } else {
            statistical.fromAnalysisInfo.from = "recommend_to_search"
        }

        // The suggestion index is tracked only when both the type tag and the position tag exist.
        if (v.getTag(R.id.tag_type) != null && v.getTag(R.id.tag_position) != null) {
            val type = v.getTag(R.id.tag_type) as String? ?: ""
            val position = v.getTag(R.id.tag_position) as Int? ?: 0
            ApiProxyFactory.getProxy(GioApi::class.java).trackSuggestionIndex("recommend_contents", tag, "tag", type, position,page)
        }

        RouteNavigator.openTalkDetailFromStat(WaterFallFragment::class.java.simpleName,statistical)
        fromAnalysisInfo?.from = sourceFrom
    }

    /**
     * Returns false when the card has no feedback options, which leaves the long press unconsumed.
     * Otherwise it shows a dislike popup and returns true.
     */
    private val longClickListener: View.OnLongClickListener = View.OnLongClickListener { v ->
        val contentInfo = v.getTag(R.id.tag_item) as ContentInfo? ?: return@OnLongClickListener false
        val position = v.getTag(R.id.tag_position) as Int? ?: 0
        if (contentInfo.recommend_info == null || contentInfo.recommend_info.feedback_list == null || contentInfo.recommend_info.feedback_list.size == 0) {
            return@OnLongClickListener false
        }
        DialogUtil.showDislikePopup(v) { view->
            val feed = view.getTag(R.id.tag_item) as RecommendInfo.FeedBackInfo? ?: return@showDislikePopup
            // Only photo (0), blank (5), article (1) and topic (63) cards yield an id; all other
            // types send an empty id.
            val id = when(contentInfo.type){
                0-> contentInfo.photo.photo_info.id
                5->contentInfo.blank.blank_info.bid
                1-> contentInfo.article.article_info.aid
                63->contentInfo.topic.topic_info.id
                else-> ""
            }
            // The result comes back through dislikeResult, and that observer removes the adapter
            // item at the result's second value.
            researchViewModel!!.setDislike(id, "${contentInfo.type}", contentInfo.recommend_info.tag,contentInfo.statSign, feed.type, position)
        }
        true
    }

    /**
     * Handles wiki category clicks. ll_base carries a WikiClassifyMoreInfo, tracked as wikicateB.
     * The four ll_category views carry a CategoryClassify, tracked as wikicateA. Both mark the
     * category through checkTag before opening its link.
     */
    private var feedWaterListener: WaterFullViewHolder.FeedWaterListener = object : WaterFullViewHolder.FeedWaterListener {
        override fun onItemClick(v: View) {
            when (v.id) {
                R.id.ll_base-> {
                    if (v.getTag(R.id.tag_item) == null) {
                        return
                    }
                    val category = v.getTag(R.id.tag_item) as WikiClassifyMoreInfo? ?: return
                    ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeAction("recommend_contents", category.category_name, "wikicateB")
                    // checkTag's result is observed with an empty block in bindViewModel.
                    waterActionViewModel!!.checkTag(category.category_id)
                    LinkRouter.openLink(v.context, category.link, "recommend", fromAnalysisInfo, null)
                }

                R.id.ll_category_1, R.id.ll_category_2, R.id.ll_category_3, R.id.ll_category_4-> {
                    if (v.getTag(R.id.tag_item) == null) {
                        return
                    }
                    val category = v.getTag(R.id.tag_item) as WikiClassifyInfo.CategoryClassify
                    waterActionViewModel!!.checkTag(category.category_id)
                    ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeAction("recommend_contents", category.category_name, "wikicateA")
                    LinkRouter.openLink(v.context, category.link, "recommend", fromAnalysisInfo, null)
                }
            }
        }

        // Feed item clicks are not handled here.
        override fun onFeedItemClick(v: View) {}
    }

    /**
     * Opens the subject link of a dry-cargo group and reports its stat sign. The GIO log sends no
     * stat sign, page or position.
     */
    private var onClickDryCargoItemListener: View.OnClickListener = View.OnClickListener { v ->
        val dryCargoGroupInfo = v.getTag(R.id.tag_recommend_content) as DryCargoGroupInfo? ?: return@OnClickListener
        val subjectInfo = dryCargoGroupInfo.subject_info
        LinkRouter.openLink(context, subjectInfo.link, "recommend", fromAnalysisInfo, null)
        AnalysisReporter.reportStat(subjectInfo.statSign)
        ApiProxyFactory.getProxy(GioApi::class.java).logRecommendContents(subjectInfo.title, "deco_theme", null, null, null)
    }

    private var onClickBrandItemListener: View.OnClickListener = View.OnClickListener { v ->
        val contentInfo = v.getTag(R.id.tag_item) as ContentInfo? ?: return@OnClickListener
        // Nothing happens when user_info is null. Otherwise the brand user's stat sign is copied
        // into the shared analysis info before that user's page opens.
        contentInfo.brand.user_info?.let {
            val uid = it.uid
            fromAnalysisInfo?.let { info ->
                info.inheritStatSign(it)
            }
            RouteNavigator.openUserCenterWithParams(uid, "recommend", null, null, fromAnalysisInfo)

        }
    }

    private var onClickCategoryItemListener: View.OnClickListener = View.OnClickListener { v ->
        val contentInfo = v.getTag(R.id.tag_item) as ContentInfo? ?: return@OnClickListener
        LinkRouter.openLink(v.context, contentInfo.wiki_category.category_info?.link, "recommend", fromAnalysisInfo, null)
    }

    /**
     * OUT_ANIMATION and BACK_ANIMATION are the only two message codes mHandler acts on.
     */
    companion object {
        val PARAM_DATA = "param_data"

        private val OUT_ANIMATION = 1
        private val BACK_ANIMATION = 2
        /**
         * The factory that stores the Statistical argument onCreate needs.
         */
        fun newFragment(statistical: Statistical): Fragment {
            val fragment = FeedRecommendWaterFallFragment1()
            val bundle = Bundle()
            bundle.putParcelable(PARAM_DATA, statistical)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * behaviorViewModel is fragment-scoped and created here, before any view exists, so the wiki
     * collect listener can be bound to it and to fromAnalysisInfo.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Without arguments, statistical and fromAnalysisInfo stay null.
            statistical = it.getParcelable(PARAM_DATA)
            fromAnalysisInfo = statistical!!.fromAnalysisInfo
        }
        collectWikiListener = CollectWikiListener()
        behaviorViewModel = ViewModelProvider(this).get(BehaviorViewModel::class.java)
        collectWikiListener!!.bind(behaviorViewModel, fromAnalysisInfo, "")
    }
    /**
     * Both handlers are cleared before super, so neither the notice hide nor a banner slide runs
     * against a destroyed binding. The method then unregisters the broadcast receiver added in
     * onFirstUserVisible and the EventBus subscription added in onViewCreated.
     */
    override fun onDestroyView() {
        if (mAdapter != null) {
            indexOutOfBoundsList = mAdapter?.dataList
        }
        handler.removeCallbacksAndMessages(null)
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
        val instance = LocalBroadcastManager.getInstance(requireActivity())
        instance.unregisterReceiver(mBroadcastReceiver)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Called from onViewCreated. Every observer is tied to viewLifecycleOwner, so they are
     * registered again each time the view is recreated.
     */
    @SuppressLint("CheckResult")
    private fun bindViewModel() {

        // These three view models are fragment-scoped, unlike researchViewModel1.
        researchViewModel = ViewModelProvider(this).get(ResearchViewModel::class.java)

        noCacheViewModel = ViewModelProvider(this).get(NoCatchViewModel::class.java)
        waterActionViewModel = ViewModelProvider(this).get(WaterActionViewModel::class.java)

        // Handles first-page results. The notice shows only on page-1 deliveries: with the
        // personalised text once after refreshData(true), and otherwise on any delivery after the
        // first. A null payload only stops the loading view.
        researchViewModel1.recommendList.observe(viewLifecycleOwner) { data ->
            if (data.data != null) {
                val recommendData = data.data!!
                if (page == 1) {
                    when {
                        isUserFirst -> {
                            isUserFirst = false
                            viewBinding.newFeedText.text = "根据你填写的内容个性化推荐"
                            showNewFeedRefresh()
                        }
                        !isFirst -> {
                            viewBinding.newFeedText.text = "为你推荐一组新内容"
                            showNewFeedRefresh()
                        }
                    }
                }
                // The bottom status is set before the data so the footer matches is_over on this
                // bind.
                mAdapter?.setBottomStatus(recommendData.is_over)
                recommendData.recommend.fillStatSigns()
                // the first page (its cached copy, then the network's, or a refresh's) replaces the cards shown
                mAdapter?.refreshData(recommendData.recommend)
                // After a first-page delivery, page becomes 2, so the helper's next request is for
                // page 2.
                loadMorePageHelper?.updateState(recommendData.is_over, ++page)
                viewBinding.loadingView.loadingComplete()
                isFirst = false
                // Hands infoList to PhotoCache, then broadcasts needRefreshVp on this instance's
                // own action. The action name ends with hashCode(), so each fragment instance has
                // its own channel.
                PhotoCache.getInstance().setContentList(infoList)
                val intent = Intent("com.zhuqu.m.flip.rceiver${hashCode()}")
                intent.putExtra("needRefreshVp", true)
                LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent)
            } else {
                viewBinding.loadingView.loadingComplete()
            }
        }

        // Handles later pages. data.second is passed to applyData along with the list. Only
        // non-empty pages replace PhotoCache's list. Errors are forwarded to lastError.
        observeSafely(researchViewModel!!.moreRecommendList, viewLifecycleOwner
        ) { data ->
            if (data.first.data != null) {
                data.first.data?.let {
                    mAdapter?.setBottomStatus(it.is_over)
                    it.list.fillStatSigns()
                    mAdapter?.applyData(it.list,data.second)
                    loadMorePageHelper?.updateState(it.is_over, ++page)
                    if (data.second==2||data.second==3){
                        // When data.second is 2 or 3, the list also scrolls back to the top.
                        mLayoutManager?.scrollToPositionWithOffset(0, 0)
                    }
                    if (it.list != null && it.list.size > 0) {
                        PhotoCache.getInstance().setContentList(it.list)
                    }
                    val intent = Intent("com.zhuqu.m.flip.rceiver${hashCode()}")
                    intent.putExtra("needRefreshVp", true)
                    LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent)
                }
            }
         }.onError {
            researchViewModel!!.postErrorTo(it, researchViewModel!!.lastError)
         }

        // The banner result feeds initDesignerBanner, which hides the layout when banner_info is
        // null.
        observeSafely(researchViewModel!!.banner, viewLifecycleOwner
        ) { data -> initDesignerBanner(data.data.banner_info) }.onError { researchViewModel!!.postError(it) }

        observeSafely(researchViewModel!!.feedback, viewLifecycleOwner,{ }).onError { researchViewModel!!.postError(it) }

        // With no cards, shows a full-screen error with a retry that reloads page 1. With cards,
        // re-arms the helper and shows an error state in the footer instead.
        observeSafely(researchViewModel!!.lastError, viewLifecycleOwner) {
            if (mAdapter?.dataCount?:0 <= 0) {
                viewBinding.loadingView.showError(getString(R.string.error_msg)) {
                    viewBinding.loadingView.showLoading()
                    page = 1
                    researchViewModel1.loadRecommendLine(1, 4)
                }
            } else {
                loadMorePageHelper?.emitInitialStart()
                // The footer error state is created from a fresh Throwable; the real error is not
                // shown.
                mAdapter?.setLoadState(LoadState.Error(Throwable("error")))
            }
        }.onError { }

        observeSafely(researchViewModel!!.dislikeResult, viewLifecycleOwner,
        { data ->
            mAdapter?.removeData(data.second)
        }).onError { }

        observeSafely(waterActionViewModel!!.resultLiveData, viewLifecycleOwner, { })

        // Makes the same choice for first-page errors, except that the footer load state is left
        // unchanged.
        researchViewModel1.error.observe(viewLifecycleOwner) {
            if (mAdapter?.dataCount?:0 <= 0) {
                viewBinding.loadingView.showError(getString(R.string.error_msg)) {
                    viewBinding.loadingView.showLoading()
                    page = 1
                    researchViewModel1.loadRecommendLine(1, 4)
                }
            } else {
                loadMorePageHelper?.emitInitialStart()
            }
        }

        // Results go to behaviorFav, which sets is_favorited to 1, raises the count and shows the
        // collection dialog.
        observeSafely(behaviorViewModel!!.disLikePhotoLiveData, viewLifecycleOwner,{data ->
            behaviorFav(data)
        }).onError {
            behaviorViewModel!!.postError(it)
        }

        // Results go to behaviorDisfav, which clears is_favorited and lowers the count.
        observeSafely(behaviorViewModel!!.dislikeLiveData, viewLifecycleOwner,{ data ->
            behaviorDisfav(data!!)
        }).onError {
            behaviorViewModel!!.postError(it)
        }

        // Marks the first photo card whose id equals data.second as favourited and adds one to its
        // count. The collection dialog or snackbar then shows whether or not a card matched.
        observeSafely(behaviorViewModel!!.favWikiLiveData, viewLifecycleOwner,{data ->
            var position = -1
            if (mAdapter != null) {
                // The adapter's own dataList is searched here, not infoList.
                val size = mAdapter!!.dataList!!.size
                for (i in 0 until size) {
                    val info = mAdapter!!.dataList[i]
                    if (info.type == 0) {
                        if (TextUtils.equals(info.photo.photo_info.id, data!!.second)) {
                            info.photo.photo_info.is_favorited = 1
                            info.photo.counter.favorite = info.photo.counter.favorite + 1
                            position = i
                            break
                        }
                    }
                }
            }
            if (position >= 0) {
                // The position is offset by headerCount, so index 3 with one header notifies
                // position 4. The non-null payload marks this as a partial change.
                mAdapter?.notifyItemChanged(position + mAdapter!!.headerCount, Any())
            }

            // The dialog is given object type 0 and data.first.
            DialogUtil.showCollectionDialogOrSnack(childFragmentManager, context, data!!.second, 0, "", fromAnalysisInfo, 0, data.first, null)
        }).onError {
            behaviorViewModel!!.postError(it)
        }

        // Mirrors the handler above: it clears the favourite and subtracts one, without a dialog.
        observeSafely(behaviorViewModel!!.favouriteLiveData, viewLifecycleOwner,{ data ->
            var position = -1
            if (mAdapter != null) {
                val size = mAdapter!!.dataList!!.size
                for (i in 0 until size) {
                    val info = mAdapter!!.dataList[i]
                    if (info.type == 0) {
                        if (TextUtils.equals(info.photo.photo_info.id, data!!.second)) {
                            info.photo.photo_info.is_favorited = 0
                            info.photo.counter.favorite = info.photo.counter.favorite - 1
                            position = i
                            break
                        }
                    }
                }
            }
            if (position >= 0) {
                mAdapter?.notifyItemChanged(position + mAdapter!!.headerCount, Any())
            }
        }).onError {
            behaviorViewModel!!.postError(it)
        }

        // Updates the mall-goods cards matching the id through BehaviorActionHelper, with flags 1
        // and 1.
        observeSafely(behaviorViewModel!!.followInspriationLiveData, viewLifecycleOwner,{
            BehaviorActionHelper.updateMallGoodsStatus(
                childFragmentManager,
                mAdapter,
                infoList,
                it!!.second,
                1,
                1,
                "recommend"
            )

        }).onError {
            behaviorViewModel!!.postError(it)
        }
        // The same update with flags 1 and 0, followed by a toast.
        observeSafely(behaviorViewModel!!.followTopicLiveData, viewLifecycleOwner,{
            BehaviorActionHelper.updateMallGoodsStatus(
                childFragmentManager,
                mAdapter,
                infoList,
                it!!.second,
                1,
                0,
                "recommend"
            )
            ToastUtil.showToastText(context, "已取消想买")


        }).onError {
            behaviorViewModel!!.postError(it)
        }

        // Updates items by object id with 2 and 0. disFavouriteLiveData has a second observer
        // further down, and both run for each value.
        observeSafely(behaviorViewModel!!.disFavouriteLiveData, viewLifecycleOwner,{
            BehaviorActionHelper.updateItemsByObjId(
                mAdapter,
                infoList,
                it!!.second,
                2,
                0,
                "recommend"
            )
        }).onError {
            behaviorViewModel!!.postError(it)
        }

        // The same update with 2 and 1 for clocsAdLiveData.
        observeSafely(behaviorViewModel!!.clocsAdLiveData, viewLifecycleOwner,{
            BehaviorActionHelper.updateItemsByObjId(
                mAdapter,
                infoList,
                it!!.second,
                2,
                1,
                "recommend"
            )

        }).onError {
            behaviorViewModel!!.postError(it)

        }

        // Album cards (type 12) with a matching album_id get is_like 1 and one more like. Each
        // card's counter entity is then unregistered from ModelCenter. No adapter notification is
        // sent here.
        observeSafely(behaviorViewModel!!.unfollowTopicLiveData, viewLifecycleOwner,{
            for (info in infoList) {
                if (info.type == 12 && TextUtils.equals(info.album_info.album_id, it!!.second)) {
                    info.album_info.is_like = 1
                    info.album_info.counter.like = info.album_info.counter.like + 1
                    ModelCenter.unregister(info.album_info.toCounterEntity())
                }
            }
        }).onError {
            behaviorViewModel!!.postError(it)
        }

        // The second disFavouriteLiveData observer. Matching album cards get is_like 0 and one
        // like fewer.
        observeSafely(behaviorViewModel!!.disFavouriteLiveData, viewLifecycleOwner,{
            for (info in infoList) {
                if (info.type == 12 && TextUtils.equals(info.album_info.album_id, it!!.second)) {
                    info.album_info.is_like = 0
                    info.album_info.counter.like = info.album_info.counter.like - 1
                    ModelCenter.unregister(info.album_info.toCounterEntity())
                }
            }
        }).onError {
            behaviorViewModel!!.postError(it)
        }
    }

    /**
     * The tag must be a MallGoodsInfo. The brand area opens the brand's user page, and the item
     * opens the wiki or its middle_link.
     */
    var checkGoodsListener: View.OnClickListener = View.OnClickListener { v ->
        val rbo = v.getTag(R.id.tag_item) as MallGoodsInfo
        when (v.id) {
            R.id.relaBrand -> RouteNavigator.openUserCenterWithParams(rbo.brand_info.id, "recommend", null, null, fromAnalysisInfo)
            R.id.rl_item -> RouteNavigator.openWikiOrLink(v.context.javaClass.simpleName, rbo.id, rbo.middle_link, fromAnalysisInfo)
        }
    }

    /**
     * Hides the banner through isHide, reports the close through closeFloatBanner and rebinds
     * adapter position 0.
     */
    private var onBannerCloseListener: View.OnClickListener = View.OnClickListener { v ->
        val info = v.getTag(R.id.tag_item) as ItemBannerInfo

        info.isHide = true

        noCacheViewModel?.closeFloatBanner(null, info.id)
        mAdapter?.notifyItemChanged(0)
        ApiProxyFactory.getProxy(GioApi::class.java).trackTypeEventType("buttonClick","home_banner_close",info.id)

    }

    /**
     * Does nothing if the notice is already visible, so repeated deliveries neither restart the
     * slide nor stack extra hide callbacks.
     */
    private fun showNewFeedRefresh() {

        if (viewBinding.newFeedText.visibility == View.VISIBLE) {
            return
        }
        viewBinding.newFeedText.visibility = View.VISIBLE
        // Slides the notice down from -100 px to its place over 300 ms; handler hides it 2 seconds
        // later.
        val animator = ObjectAnimator.ofFloat(viewBinding.newFeedText,"translationY",-100f,0f)
        animator.duration = 300
        animator.start()
        handler.postDelayed({ runnable() },2000)

    }
    private var isFragmentHidden = false

    /**
     * Drives the notice hide, and is cleared in onDestroyView.
     */
    private val handler = Handler()
    /**
     * Hides the notice. The try block covers the case where the binding is no longer available
     * when this runs.
     */
    private val runnable : () -> Unit = {
        try {
            viewBinding?.newFeedText?.visibility = View.GONE
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * 根据推荐位 tag 重置统计参数，返回推荐 tag
     */
    fun getParamsTag(view: View): String {
        // Clears act_params first so that values from a previous tap do not carry over. It then
        // adds content=ads for ad views, the recommend tag, and a non-empty contents value from
        // the tag_contents JSON. For example, {"contents":"x","a":1} adds only contents=x. Bad
        // JSON only prints a stack trace, and the tag is still returned.
        fromAnalysisInfo!!.act_params.clear()
        if (view.getTag(R.id.tag_ad) != null) {
            fromAnalysisInfo!!.act_params.put("content", "ads")
        }
        var recommendTag = ""
        if (view.getTag(R.id.tag_recommend_suggest) != null) {
            (view.getTag(R.id.tag_recommend_suggest) as RecommendInfo?)?.let {
                fromAnalysisInfo!!.act_params.put("tag", it.tag)
                recommendTag = it.tag ?: ""
            }
        }
        if (view.getTag(R.id.tag_contents) != null) {
            val contents = view.getTag(R.id.tag_contents)
            try {
                val jsonObject = JSONObject(contents.toString())
                val keys = jsonObject.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    if (TextUtils.equals("contents", key)) {
                        val value = jsonObject.getString(key)
                        if (!TextUtils.isEmpty(value)) {
                            fromAnalysisInfo!!.act_params.put("contents", value)
                        }
                        break
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return recommendTag
    }

    /**
     * Scales the banner to the screen width minus 40 dp, keeping the image's ratio. Example:
     * density 3, a 1080 px screen and a 750×500 image give width 960 and height 500×960/750 = 640.
     */
    private fun initDesignerBanner(info: ItemBannerInfo?) {
        if (info != null) {
            val dp = DisplayUtils.dipToPx(viewBinding.recommDesignerImage.context, 1f)
            val imageWidth = BitmapUtils.getImageWidth(info.banner)
            val imageHeight = BitmapUtils.getImageHeight(info.banner)
            val layoutParams = viewBinding.recommDesignerImage.layoutParams
            layoutParams.width = DisplayUtils.getScreenWidth() - dp * 40
            layoutParams.height = imageHeight * layoutParams.width / imageWidth
            recommBannerHeight = layoutParams.height
            viewBinding.recommDesignerImage.layoutParams = layoutParams
            BaseHhzImageLoader.loadImage(viewBinding.recommDesignerImage, info.banner)
            val params = viewBinding.recommDesignerLayout.layoutParams as CoordinatorLayout.LayoutParams
            val margin = dp * 20
            // 初始时 banner 藏在底部之外
            params.setMargins(margin, 0, margin, -recommBannerHeight + 1)
            viewBinding.recommDesignerLayout.visibility = View.VISIBLE
            viewBinding.recommDesignerImage.setTag(R.id.tag_item, info)
            viewBinding.closeRecommImage.setTag(R.id.tag_item, info)
        } else {
            viewBinding.recommDesignerLayout.visibility = View.GONE
        }
    }

    /**
     * Finds the first article (1), blank (5) or guide (2) card whose id matches data.second. It
     * clears that card's favourite flag, lowers its count and notifies the row offset by
     * headerCount.
     */
    private fun behaviorDisfav(data: Pair<ApiModel<String>, String>) {
        if (mAdapter != null) {
            val size = mAdapter!!.dataList.size
            var position = -1
            for (i in 0 until size) {
                val info = mAdapter!!.dataList[i]

                if (info.type == 1) {
                    if (TextUtils.equals(info.article.article_info.aid, data.second)) {
                        info.article.article_info.is_favorited=0
                        info.article.counter.favorite--
                        position = i
                        break
                    }
                } else if (info.type == 5) {
                    if (TextUtils.equals(info.blank.blank_info.bid, data.second)) {
                        info.blank.blank_info.is_favorited=0
                        info.blank.counter.favorite--
                        position = i
                        break
                    }

                } else if (info.type == 2) {
                    if (TextUtils.equals(info.guide.guide_info.id, data.second)) {
                        info.guide.guide_info.is_favorited=0
                        info.guide.counter.favorite--
                        position = i
                        break
                    }
                }
            }
            if (position >= 0) {
                mAdapter?.notifyItemChanged(position + mAdapter!!.headerCount, Any())
            }
        }
    }

    /**
     * Runs the same search as behaviorDisfav but sets the flag and raises the count. The
     * collection dialog or snackbar is shown even when no card matched or the adapter is null.
     */
    private fun behaviorFav(data: Pair<ApiModel<String>, String>) {
        if (mAdapter != null) {
            var position = -1
            val size = mAdapter!!.dataList.size
            for (i in 0 until size) {
                val info = mAdapter!!.dataList[i]
                if (info.type == 1) {
                    if (TextUtils.equals(info.article.article_info.aid, data.second)) {
                        info.article.article_info.is_favorited=1
                        info.article.counter.favorite++
                        position = i
                        break
                    }
                } else if (info.type == 5) {
                    if (TextUtils.equals(info.blank.blank_info.bid, data.second)) {
                        info.blank.blank_info.is_favorited=1
                        info.blank.counter.favorite++
                        position = i
                        break
                    }

                } else if (info.type == 2) {
                    if (TextUtils.equals(info.guide.guide_info.id, data.second)) {
                        info.guide.guide_info.is_favorited=1
                        info.guide.counter.favorite++
                        position = i
                        break
                    }
                }
            }
            if (position >= 0) {
                mAdapter?.notifyItemChanged(position + mAdapter!!.headerCount, Any())
            }
        }
        DialogUtil.showCollectionDialogOrSnack(childFragmentManager, context, data.second, 0, "", fromAnalysisInfo, 0, data.first, null)
    }

    /**
     *
     * 滑动的动画
     */
    private var mHandler = Handler(Handler.Callback {
        // Neither message does anything unless the banner layout is visible, and exceptions are
        // only printed.
        try {
            if (viewBinding?.recommDesignerLayout?.visibility == View.VISIBLE) {
                if (it.what == OUT_ANIMATION && !hasShowRecommDesigner) {
                    // The slide-in runs once per fragment. It reports the banner's stat sign and,
                    // six seconds later, slides the banner back.
                    hasShowRecommDesigner = true
                    // With a 640 px banner at density 3, the offset is -(640 + 69 dp × 3 = 207) =
                    // -847 px.
                    val translationY =
                        -(recommBannerHeight + DisplayUtils.dipToPx(viewBinding.recommDesignerImage?.context, 3f * 23))
                    ViewAnimations.translateY(viewBinding.recommDesignerLayout, 1000, translationY)
                    it.target.sendEmptyMessageDelayed(BACK_ANIMATION, 1000 * 6L)

                    val bannerInfo = viewBinding.recommDesignerImage?.getTag(R.id.tag_item) as ItemBannerInfo?
                    if (bannerInfo != null){
                        AnalysisReporter.reportStat(bannerInfo.statSign)
                    }

                } else if (it.what == BACK_ANIMATION) {
                    ViewAnimations.translateY(viewBinding.recommDesignerLayout, 1000, 0)
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        // Returning false lets the Handler's own handleMessage run as well.
        false
    })


    /**
     * Wired up in initClick. Tapping the banner sets act_from and banner_id on the shared analysis
     * info, opens the link and slides the banner back. Tapping close reports the close, slides the
     * banner back and calls clickBanner.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.ivRecommDesigner -> {
                val itemBannerInfo = (viewBinding.recommDesignerImage?.getTag(R.id.tag_item) as ItemBannerInfo?)?:return
                fromAnalysisInfo!!.act_from = itemBannerInfo.statType
                fromAnalysisInfo!!.act_params.put("banner_id", itemBannerInfo.id)
                LinkRouter.openLink(v.context, itemBannerInfo.link, "recommend", fromAnalysisInfo, null)
                // Sent at once, so the banner returns even if the scheduled BACK_ANIMATION has not
                // fired yet.
                mHandler.sendEmptyMessage(BACK_ANIMATION)
                AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportBannerClick(itemBannerInfo.id, itemBannerInfo.statType)

            }
            R.id.viewCloseRecomm -> {
                val tag = v.getTag(R.id.tag_item) as ItemBannerInfo? ?: return
                AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickCloseDesignerBottom(tag.id)
                mHandler.sendEmptyMessage(BACK_ANIMATION)
                researchViewModel?.clickBanner()
            }
        }
    }

    /*banner滑出的动画*/

    private var hasShowRecommDesigner = false


    /**
     * Looks up both banner views on the fragment root and routes them to onClick.
     */
    private fun initClick(x: View) {
        x.findViewById<View>(R.id.ivRecommDesigner).setOnClickListener(this::onClick)
        x.findViewById<View>(R.id.viewCloseRecomm).setOnClickListener(this::onClick)
    }

    /* Event */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound before EventBus registration and before the click wiring.
        bindViewModel()
        EventBus.getDefault().register(this)
        initClick(view)

        // Each value starts with TAB_RECOMMEND followed by a tab index.
        homePageViewModel.searchHint.observe(viewLifecycleOwner ) { it ->
            if (it.startsWith(AppConstants.TAB_RECOMMEND)) {
                // The remainder after the prefix is compared with statistical.index, so only the
                // matching tab's fragment scrolls to the top.
                val statSign = it.substring(AppConstants.TAB_RECOMMEND.length)
                if (statSign == statistical!!.index) {
                    viewBinding.recyclerView.scrollToPosition(0)
                }
            }
        }

    }

    override fun onUserVisible() {
    }

    /**
     * Hiding drops a pending banner slide-in. Showing the fragment again does not schedule a new
     * one; only onResume does.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isFragmentHidden = hidden
        if (hidden) {
            mHandler.removeMessages(OUT_ANIMATION)
        }
    }

    /**
     * Does the same when the pager marks this page as not visible.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) {
            mHandler.removeMessages(OUT_ANIMATION)
        }
    }

    /**
     * Builds the list the first time the fragment becomes visible: a two-column vertical grid, the
     * adapter wired with every listener above, the paging helper, and the scroll and broadcast
     * listeners.
     */
    override fun onFirstUserVisible() {
        LogUtils.error("FeedRecommendWaterFallFragment", "onFirstUserVisible")
        EventTracker.trackPageView(requireActivity(), this, "recommend", null, "")
        mLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        viewBinding.recyclerView.layoutManager = mLayoutManager
        viewBinding.recyclerView.optimizeRecyclerView()
        // 初始化 Adapter
        mAdapter = FeedRecommendWaterFallAdapter(context, infoList, statistical,
            openPhotoDetailClickListener,
            openArticleDetailClickListener,
            bannerClickListener,
            onClickTopicItemListener,
            collectListener,
            tagListener,
            longClickListener,
            feedWaterListener,
            onClickDryCargoItemListener,
            onClickBrandItemListener,
            onClickVoteItemListener,
            onClickCategoryItemListener,
            checkGoodsListener,
            collectWikiListener!!,
            onBannerCloseListener,
            object : WaterFallAlbumViewHolder.OnWaterFallAlbumClickListener {
                // Album cards open their link through DeepLinkRouter.
                override fun onItemClick(contentInfo: ContentInfo) {
                    DeepLinkRouter.routeUrl(
                        activity,
                        contentInfo.album_info.album_link
                    )
                }

                // An unliked album is liked, with the card's stat sign applied to the shared
                // analysis info first. A liked album is unliked with object type "9".
                override fun onLikeClick(contentInfo: ContentInfo) {
                    if (contentInfo.album_info.is_like == 0) {
                        behaviorViewModel?.likePhoto(
                            contentInfo.album_info.album_id,
                            fromAnalysisInfo?.let { info ->
                                info.applyStatSign(contentInfo.statSign)
                                info
                            })
                    } else {
                        behaviorViewModel?.dislike("9", contentInfo.album_info?.album_id,"",fromAnalysisInfo)
                    }
                }
            }
        )

        viewBinding.recyclerView.adapter = mAdapter
        // When first created, the helper starts from the current page. A recreated view reuses the
        // existing helper and only attaches it to the new list.
        if (loadMorePageHelper == null) {
            val onLoadMorePageListener = HhzLoadMorePageHelperPullAndDrop.OnLoadMorePageListener<Int> { i, isRetryLoad ->
                    mAdapter?.setLoadState(LoadState.Loading)
                    // The footer shows loading before the request, and the helper's retry flag is
                    // passed through.
                    researchViewModel!!.loadMoreRecommendList(i!!, isRetryLoad)
            }
            loadMorePageHelper = HhzLoadMorePageHelperPullAndDrop(onLoadMorePageListener, page, false)
        }
        loadMorePageHelper!!.attachScrollListener(viewBinding.recyclerView)
        // The first page is requested only when infoList is empty, so a recreated view keeps its
        // cards.
        if (infoList.size <= 0) {
            researchViewModel1.loadRecommendLine(1, 4)
            viewBinding.loadingView.showLoading()
        }
        researchViewModel?.loadRecommendBanner()

        viewBinding.recyclerView.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Posts this tab's key and whether the last span's first visible position has
                // reached LOAD_MORE_POSITION; with 2 spans that is firstPos[1].
                val layoutManager = (recyclerView.layoutManager as StaggeredGridLayoutManager?)?:return
                val firstPos = layoutManager.findFirstVisibleItemPositions(IntArray(layoutManager.spanCount))
                homePageViewModel.tabPair.postValue(
                    kotlin.Pair(
                        AppConstants.TAB_RECOMMEND + statistical?.index,
                        firstPos[layoutManager.spanCount - 1] >= AppConstants.LOAD_MORE_POSITION
                    ))

            }
        })

        // The action must match the one the data observers send. Registration happens here, so the
        // receiver exists only after the first visible call.
        val intentFilter = IntentFilter("com.zhuqu.m.flip.rceiver${hashCode()}")
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            mBroadcastReceiver,intentFilter)
    }

    /**
     * Handles two extras. loadMore with type tag_recommend requests page 1 from the helper.
     * deleteNoteId with deleteType removes the first card of that type whose id, from
     * FlipImageActivity.getId, matches.
     */
    private val mBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.hasExtra("loadMore") && intent.hasExtra("type")) {
                val type = intent.getStringExtra("type")
                if (TextUtils.equals(type,"tag_recommend")) {
                    loadMorePageHelper!!.requestLoad(1)
                }
            }
            if (intent.hasExtra("deleteNoteId") && intent.hasExtra("deleteType")) {
                val type = intent.getIntExtra("deleteType", -1)
                val id = intent.getStringExtra("deleteNoteId")
                for (i in 0 until mAdapter!!.dataList.size ) {
                    if (mAdapter!!.dataList[i].type == type) {
                        if (TextUtils.equals(FlipImageActivity.getId(mAdapter!!.dataList[i]).second, id)) {
                            mAdapter!!.removeData(i)
                            // Returning right after the removal stops the loop, so no index past
                            // the shrunken list is read.
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Scrolls to the top first, then reloads page 1.
     */
    override fun onRefresh() {
        mLayoutManager?.scrollToPositionWithOffset(0, 0)
        refreshData()
    }


    /**
     * Always scrolls to the top. Only a header refresh reloads and stores "0" under
     * REFRESH_HEADER_KEY.
     */
    override fun onRefreshHeader(isHeader: Boolean) {
        mLayoutManager?.scrollToPositionWithOffset(0, 0)
        if (isHeader) {
            refreshData()
            SpUtils.putString(context, AppConstants.REFRESH_HEADER_KEY, "0")
        }
    }


    /**
     * Schedules the banner slide-in five seconds after each resume until the banner has been shown
     * once. onHiddenChanged and setUserVisibleHint cancel it.
     */
    override fun onResume() {
        super.onResume()
        if (!hasShowRecommDesigner) {
            mHandler.sendEmptyMessageDelayed(OUT_ANIMATION, 1000 * 5L)
        }
    }




    /**
     * Receives cards added from another page, on the main thread. Only events whose prePage is
     * recommend are used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getAddItem(info: PrePageContentEvent) {
        val addInfo = info.contentInfo ?:return
        if (!TextUtils.equals(info.prePage,"recommend")) {
            return
        }
        // Inserts two places after the event's index when the list is long enough, otherwise one
        // place after. With index 3, a list of 10 gets the card at 5 and a list of 4 gets it at 4.
        // ArrayList.add needs index + 1 to be at most the size.
        val index = addInfo.index
        var location = 0
        if (infoList.size >= index + 2){
            location = index + 2
            infoList.add(index + 2, addInfo)
        }else{
            location = index+1
            infoList.add(index + 1, addInfo)
        }
        // Adapter positions are offset by headerCount.
        mAdapter?.notifyItemInserted(location + mAdapter!!.headerCount)
    }
}
