/*
 * Shows a two-column staggered feed of recommended content (photo notes, articles, guides, blanks,
 * albums, banners and goods), loaded page by page from ConstructionRecommendViewModel into
 * mDataList. The adapter's contentList is that same list. onViewCreated reads the analysis info
 * from the arguments, then builds the list, wires the click listeners, subscribes to LiveData and
 * requests the first page, in that order. Each click listener reads tags on the clicked view to
 * find the item and its position, reports analytics and routes to a detail page or link. Results
 * from the shared BehaviorViewModel come back through LiveData, and the fragment patches the
 * matching item in place and refreshes only that row.
 */
package com.lorroro.m.ui.homepage.construction.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import analysis.AnalysisReporter
import com.entity.ApiList
import com.entity.BannerAd
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.ItemBannerInfo
import com.entity.MallGoodsInfo
import com.entity.RecommendInfo
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.livedata.StatefulCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentConstructionRecommendLayoutBinding
import com.lorroro.m.decorationTask.applyStatSign
import com.lorroro.m.decorationTask.fillStatSigns
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.homepage.construction.viewmodel.ConstructionRecommendViewModel
import com.lorroro.m.ui.homepage.viewModel.HomePageViewModel
import com.lorroro.m.ui.model.toggleLike
import com.lorroro.m.ui.trade.commodity.adapter.CommodityWaterFallAdapter
import com.lorroro.m.ui.trade.commodity.interf.ICommodityClickListener
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CollectWikiListener
import com.lorroro.m.ui.viewHolder.WaterFallAlbumViewHolder
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.BehaviorActionHelper
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.m.utils.LogicalProcessing
import com.lorroro.mobile.utils.NetworkUtils
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.vmmaping.toCounterEntity
import com.lorroro.m.widget.HhzLoadMorePageHelper
import com.lorroro.vmmapping.ModelCenter
import org.json.JSONException
import org.json.JSONObject

/**
 * viewBinding, used throughout, comes from the BaseFragment parent typed with this layout binding,
 * so it may only be touched between view creation and destruction.
 */
class ConstructionContentFragment : BaseFragment<FragmentConstructionRecommendLayoutBinding>() {

    /** 首页刷新状态**/
    private var isRefreshing = false
    /** 分页加载辅助类*/
    private var loadMorePageHelper: HhzLoadMorePageHelper<Int>? = null
    /** 是否已加载完整数据**/
    private var mIsOver = 0
    /** 分析工具类**/
    private lateinit var fromAnalysisInfo: FromAnalysisInfo

    /**
     * The same instance is assigned as the adapter's contentList in initView. Clearing or
     * appending here, followed by a notify call, is how the adapter's rows change. It is also
     * passed to BehaviorActionHelper, and click positions from view tags index into it.
     */
    private val mDataList = ArrayList<ContentInfo>()
    /**
     * Scoped to the parent fragment, so fragments under the same parent share it.
     * requireParentFragment throws if this fragment is not nested in another fragment. Being lazy,
     * it is created on first use.
     */
    private val behaviorViewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(BehaviorViewModel::class.java)
    }

    /**
     * Scoped to this fragment, so it outlives view recreation. It holds the page counter, which
     * the success callback advances after each load.
     */
    private val commodityViewModel by lazy {
        ViewModelProvider(this).get(ConstructionRecommendViewModel::class.java)
    }
    /**
     * Activity-scoped, shared with the home page: searchHint is read here to scroll to the top,
     * and tabPair is written from the scroll listener.
     */
    private val homePageViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HomePageViewModel::class.java)
    }

    /**
     * Two vertical columns. It is kept on the fragment and recreated with each view, so refresh can
     * scroll it without a view lookup.
     */
    private var staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    /**
     * Lazy because requireContext only works once the fragment is attached. The first access is in
     * initView.
     */
    private val commodityContentAdapter by lazy { CommodityWaterFallAdapter(requireContext()) }
    /**
     * Bound to behaviorViewModel and fromAnalysisInfo in setEvent, then installed as the adapter's
     * mallActionListener.
     */
    private var collectWikiListener = CollectWikiListener()

    /**
     * Handles banner and tag taps inside goods cells. Both open the link with source
     * "MallSuggest". A banner click also logs its id and statSign, using an empty string when
     * statSign is null.
     */
    private val iCommodityClickListener = object : ICommodityClickListener {
        override fun onBannerClicked(itemBannerInfo: ItemBannerInfo) {
            LinkRouter.openLink(context, itemBannerInfo.link, "MallSuggest", fromAnalysisInfo, null)
            ApiProxyFactory.getProxy(GioApi::class.java).logBannerClick(itemBannerInfo.id, itemBannerInfo.statSign ?: "")
            AnalysisReporter.reportStat(itemBannerInfo.statSign ?: "")
        }

        override fun onTagClicked(link: String) {
            LinkRouter.openLink(context, link, "MallSuggest", fromAnalysisInfo, null)
        }
    }

    companion object {
        /**
         * JvmOverloads lets Java callers use newInstance() with no argument, which stores a fresh
         * FromAnalysisInfo. An explicit null is stored as null, and onViewCreated then falls back
         * to a new instance.
         */
        @JvmOverloads
        fun newInstance(fromAnalysisInfo: FromAnalysisInfo? = FromAnalysisInfo()): ConstructionContentFragment {
            val constructionRecommendFragment = ConstructionContentFragment()

            val bundle = Bundle()
            // The key must match the one read in onViewCreated.
            bundle.putParcelable("param_from_analysis", fromAnalysisInfo)
            constructionRecommendFragment.arguments = bundle
            return constructionRecommendFragment
        }
    }

    /**
     * 内容点击
     */
    private val openDetailClickListener = View.OnClickListener { v ->
        val nextSugrsn = getParamsTag(v)

        // getParamsTag, called just above, has already rebuilt fromAnalysisInfo.act_params from
        // this view's tags, even when the view turns out to carry no content tag and the click
        // ends here.
        val contentInfo = v.getTag(R.id.tag_recommend_content) as ContentInfo? ?: return@OnClickListener
        // When toggleLike returns true, the click is treated as handled: nothing is reported and
        // no page opens.
        if (toggleLike(behaviorViewModel, v, contentInfo, fromAnalysisInfo, false)) {
            return@OnClickListener
        }

        // A missing position tag becomes 0. The value indexes mDataList below and is sent as a
        // string in the logs.
        var position = v.getTag(R.id.tag_recommend_position) as Int? ?: 0
        // Type codes: 0 photo note, 1 article, 2 guide, 5 blank. Any other type falls through the
        // when without doing anything.
        when (contentInfo.type) {
            0 -> {
                AnalysisReporter.reportBannerClick(contentInfo, position)
                // Reports a detail_page click with object type "0" and source "suggest".
                AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickTypeObjectFromSource("detail_page", contentInfo.photo.photo_info.id, "0", "suggest")

                // The presence of tag_ad selects between the ad-click report and the object event
                // built by addAna from the tag_contents value.
                if (v.getTag(R.id.tag_ad) != null) {
                    //点击广告的时候，上报广告的统计
                    AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportLinkClickUrl("suggest_ads", contentInfo.photo.photo_info.id, "1", "")
                } else {
                    //点击非广告的时候，上报类型点击事件
                    addAna(contentInfo.photo.photo_info.id, LogicalProcessing.getObjType(contentInfo.photo.photo_info.id) , getSugrsn(v))
                }

                // The video check reads the list entry at the tagged position, not the tag's
                // ContentInfo, so the position tag has to point at this same item.
                if (ContentInfo.isVideo(mDataList[position])) {
                    // Reached after the reports above have already been sent, so a video without
                    // video_info still counts as a click but opens nothing.
                    if (contentInfo.photo.photo_info.video_info == null) {
                        return@OnClickListener
                    }
                    val video_info = contentInfo.photo.photo_info
                    // The page sent is the next page to be fetched, because onSuccess increments
                    // it after each load. After the first page has loaded, page is 2, so a click
                    // on it logs "2".
                    ApiProxyFactory.getProxy(GioApi::class.java).logRecommendVideo(contentInfo.photo.photo_info.video_info.video_id, "video", video_info.id, "note", contentInfo.statSign, "" + commodityViewModel.page, position.toString() + "")
                    RouteNavigator.openQuickVideoListDefault("recommend", mDataList[position], fromAnalysisInfo)
                } else {
                    ApiProxyFactory.getProxy(GioApi::class.java).logRecommendContents(contentInfo.photo.photo_info.id, "note", contentInfo.statSign, "" + commodityViewModel.page, position.toString() + "")
                    RouteNavigator.openPhotoDetail(contentInfo.photo.photo_info.id, contentInfo.photo, false, position, "recommend", fromAnalysisInfo, contentInfo.statSign)
                }
                // A content author whose user type is "2" triggers one extra "Recommend" text
                // event. The other branches repeat this check.
                if (TextUtils.equals(contentInfo.photo.user_info.type, "2")) {
                    EventTracker.logText("Recommend")
                }
            }
            1 -> {
                // Unlike the photo branch, an article without article_info returns before any
                // report is sent.
                if (contentInfo.article.article_info == null) {
                    return@OnClickListener
                }
                ApiProxyFactory.getProxy(GioApi::class.java).logRecommendContents(contentInfo.article.article_info.aid, "article", contentInfo.statSign, "" + commodityViewModel.page, position.toString() + "")
                //报detail_page点击，article的type为1
                AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickTypeObjectFromSource("detail_page", contentInfo.article.article_info.aid, "1", "Suggest")

                if (v.getTag(R.id.tag_ad) != null) {
                    //点击广告的时候，上报广告的统计
                    AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportLinkClickUrl("suggest_ads", contentInfo.article.article_info.aid, "2", "")
                } else {
                    //点击非广告统计时，上报类型点击事件
                    addAna(contentInfo.article.article_info.aid, LogicalProcessing.getObjType(contentInfo.article.article_info.aid), getSugrsn(v))
                }

                AnalysisReporter.reportBannerClick(contentInfo, position)
                // nextSugrsn is the recommend tag returned by getParamsTag, or "" when there is
                // none.
                RouteNavigator.openArticleDetailFull("MallSuggest",
                        null, contentInfo.article.article_info.aid, fromAnalysisInfo, false, nextSugrsn, position, contentInfo.statSign)
                if (TextUtils.equals(contentInfo.article.user_info.type, "2")) {
                    EventTracker.logText("Recommend")
                }
            }
            2 -> {
                // Guides have no ad branch: the object event is always reported through addAna.
                if (contentInfo.guide.guide_info == null) {
                    return@OnClickListener
                }

                ApiProxyFactory.getProxy(GioApi::class.java).logRecommendContents(contentInfo.guide.guide_info.id, "guide", contentInfo.statSign, "" + commodityViewModel.page, position.toString() + "")

                //报detail_page点击，guide的type为2
                AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickTypeObjectFromSource("detail_page", contentInfo.guide.guide_info.id, "2", "Suggest")
                //上报类型点击事件
                addAna(contentInfo.guide.guide_info.id, LogicalProcessing.getObjType(contentInfo.guide.guide_info.id), getSugrsn(v))
                AnalysisReporter.reportBannerClick(contentInfo, position)
                RouteNavigator.openGuideDetailFull("MallSuggest",
                        contentInfo.guide.guide_info.id, nextSugrsn, position, fromAnalysisInfo, contentInfo.statSign)
                if (TextUtils.equals(contentInfo.guide.user_info.type, "2")) {
                    EventTracker.logText("Recommend")
                }
            }
            // Blank items report ad clicks with object type "5", matching their detail_page type.
            5 -> {
                if (contentInfo.blank.blank_info == null) {
                    return@OnClickListener
                }

                ApiProxyFactory.getProxy(GioApi::class.java).logRecommendContents(contentInfo.blank.blank_info.bid, "blank", contentInfo.statSign, "" + commodityViewModel.page, position.toString() + "")

                //报detail_page点击，blank的type为5
                AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickTypeObjectFromSource("detail_page", contentInfo.blank.blank_info.bid, "5", "Suggest")

                if (v.getTag(R.id.tag_ad) != null) {
                    //点击广告的时候，上报广告的统计
                    AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportLinkClickUrl("suggest_ads", contentInfo.blank.blank_info.bid, "5", "")
                } else {
                    //点击非广告统计时，上报类型点击事件
                    addAna(contentInfo.blank.blank_info.bid, LogicalProcessing.getObjType(contentInfo.blank.blank_info.bid), getSugrsn(v))

                }
                AnalysisReporter.reportBannerClick(contentInfo, position)
                RouteNavigator.openExperienceDetailTag("MallSuggest",
                        contentInfo.blank.blank_info.bid,
                        false,
                        nextSugrsn, fromAnalysisInfo, contentInfo.statSign)


                if (TextUtils.equals(contentInfo.blank.user_info.type, "2")) {
                    EventTracker.logText("Recommend")
                }
            }
        }
    }

    /**
     * Builds the event payload from a tag value. A non-null value must be JSON text. If its
     * toString does not parse, the JSONException is printed and nothing is reported. Example:
     * {"contents":"x"} becomes {"contents":"x","type":"x"} before reporting. A null value reports
     * a null payload.
     */
    private fun addAna(id: String, hid: Int, `object`: Any?) {
        try {
            if (`object` != null) {
                var json = JSONObject(`object`.toString())
                // If "type" is absent, it is copied from "contents" when that key exists.
                if (!json.has("type") && json.has("contents")) {
                    json.put("type", json.get("contents"))
                }
                AnalysisReporter.reportObjectEvent(id, hid, json)
            }else {
                AnalysisReporter.reportObjectEvent(id, hid, null)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }
    /**
     * getParamsTag's return value is dropped, but it still resets and refills
     * fromAnalysisInfo.act_params. The else branch can fall back to that object.
     */
    private val bannerClickListener = View.OnClickListener { v ->
        getParamsTag(v)

        val contentInfo = v.getTag(R.id.tag_recommend_content) as ContentInfo? ?: return@OnClickListener

        // Banner reports below use a 1-based position: a tag of 0 is sent as "1".
        var position = v.getTag(R.id.tag_recommend_position) as Int? ?: 0

        val bannerInfo: ItemBannerInfo?
        val adInfo: BannerAd?
        val link: String
        // Every path assigns id, and the tracking call at the end uses it.
        val id: String
        var statSign = ""
        // Type 1000 is a plain banner. A local FromAnalysisInfo shadows the field, carrying the
        // banner's statType as act_from and its id as banner_id.
        if (contentInfo.type == 1000) {
            val itemBannerInfo = contentInfo.banner

            val fromAnalysisInfo = FromAnalysisInfo()
            fromAnalysisInfo.act_from = itemBannerInfo.statType
            fromAnalysisInfo.act_params.put("banner_id", itemBannerInfo.id)

            AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportBannerClickType(itemBannerInfo.id, (position + 1).toString() + "", itemBannerInfo.statType)

            id = itemBannerInfo.id
            // The item's own statSign wins. The banner's statSign is used only when the item's is
            // empty.
            statSign = if (TextUtils.isEmpty(contentInfo.statSign)) itemBannerInfo.statSign else contentInfo.statSign
            LinkRouter.openLink(context, itemBannerInfo.link, "recommend", fromAnalysisInfo, null)

            AnalysisReporter.reportStat(itemBannerInfo.statSign)

        } else {
            // Other types may carry an ad, a banner, both or neither. The ad's link and id take
            // priority, and neither yields empty strings.
            adInfo = contentInfo.ad
            bannerInfo = contentInfo.banner
            statSign = contentInfo.statSign
            val fromAnalysisInfo: FromAnalysisInfo?
            if (bannerInfo != null) {
                fromAnalysisInfo = FromAnalysisInfo()
                fromAnalysisInfo.act_from = bannerInfo.statType
                fromAnalysisInfo.act_params.put("banner_id", bannerInfo.id)
                if (TextUtils.isEmpty(statSign)) {
                    statSign = bannerInfo.statSign
                }
            } else {
                fromAnalysisInfo = null
            }
            // With neither an ad nor a banner, openLink receives an empty link.
            link = if (adInfo != null) adInfo.link else if (bannerInfo != null) bannerInfo.link else ""
            id = if (adInfo != null) adInfo.id else if (bannerInfo != null) bannerInfo.id else ""

            // Without a banner, the fragment's shared fromAnalysisInfo, just rebuilt by
            // getParamsTag, is passed instead of a local one.
            LinkRouter.openLink(context, link, "recommend", fromAnalysisInfo ?: this.fromAnalysisInfo, null)

            // An empty id skips the click-type report and addAna, but the stat-sign tracking below
            // still runs with the empty id.
            if (!TextUtils.isEmpty(id)) {
                // The click type comes from the banner's statType when a banner exists, otherwise
                // from the shared info's clickType.
                AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportBannerClickType(
                        id,
                        (position + 1).toString() + "",
                        if (fromAnalysisInfo != null) fromAnalysisInfo.act_from else this.fromAnalysisInfo.clickType
                )
                val hid = LogicalProcessing.getObjType(id)
                addAna(id, hid, getSugrsn(v))
            }
        }
        // Runs for both branches, including type 1000.
        ApiProxyFactory.getProxy(GioApi::class.java).trackBannerStatSign("banner_clk", id, statSign)
    }


    /**
     * 分类点击事件
     */
    private val onClickCategoryItemListener = View.OnClickListener { v ->
        val contentInfo = v.getTag(R.id.tag_item) as ContentInfo? ?: return@OnClickListener
        val category = contentInfo.wiki_category.category_info
        // A category without category_info passes a null link to openLink.
        LinkRouter.openLink(v.context, category?.link, "recommend", fromAnalysisInfo, null)
    }

    /**
     * 品牌点击事件
     */
    private val onClickBrandItemListener = View.OnClickListener { v ->
        val contentInfo = v.getTag(R.id.tag_item) as ContentInfo? ?: return@OnClickListener
        val userInfo = contentInfo.brand.user_info
        // A brand entry without user_info is ignored.
        if (userInfo != null) {
            RouteNavigator.openUserCenterWithParams(userInfo.uid, "recommend", null, null, fromAnalysisInfo)
        }
    }

    /**
     * 商家名称点击事件
     */
    private val onClickStoreItemListener = View.OnClickListener { v ->
        val contentInfo = v.getTag(R.id.tag_item) as ContentInfo? ?: return@OnClickListener

        val storeInfo = contentInfo.store.store_info
        // The store page opens only when both store_info and its uid are present.
        val u = storeInfo?.uid
        if (u != null) {
            RouteNavigator.openUserCenterWithParams(u, "recommend", null, null, fromAnalysisInfo)
        }
    }

    /**
     * 收藏事件
     */
    private val collectListener = View.OnClickListener { v ->
        val action = BehaviorActionHelper.buildActionFromView(behaviorViewModel, v, fromAnalysisInfo)
        // The action built from the view supplies the object id, type, statSign and position for
        // the favorite log. The page is again the next page to be fetched.
        ApiProxyFactory.getProxy(GioApi::class.java).logRecommendFavorite(action.objId, action.objType, action.statSign, "" + commodityViewModel.page, action.position.toString() + "")
    }

    /**
     * 品牌和wiki点击
     */
    private val checkGoodsListener = View.OnClickListener { v ->
        val mallGoodsInfo = v.getTag(R.id.tag_item) as MallGoodsInfo
        // The view must carry a MallGoodsInfo under tag_item, because the cast above is not
        // nullable. relaBrand opens the brand's user center. rl_item opens only wiki goods. Any
        // other id does nothing.
        when (v.id) {
            R.id.relaBrand -> {
                RouteNavigator.openUserCenterWithParams(mallGoodsInfo.brand_info.id, "recommend", null, null, fromAnalysisInfo)

            }
            R.id.rl_item -> {
                if (mallGoodsInfo.type == MallGoodsInfo.TYPE_WIKI) {
                    RouteNavigator.openWikiOrLink(v.context.javaClass.simpleName, mallGoodsInfo.id, mallGoodsInfo.middle_link, fromAnalysisInfo)
                }
            }
            else -> {
            }
        }
    }

    /**
     * 取消收藏事件
     */
    private fun behaviorDisfav(id: Pair<ApiModel<String>, String>) {
        // Receives results from dislikeLiveData. id.second is the object id, matched against
        // article aid, blank bid or guide id. Only the first match is updated: its favorite flag
        // is cleared and its counter decremented. Photo items are handled by the favouriteLiveData
        // observer instead.
        var index = -1
        for (i in 0 until commodityContentAdapter.contentList.size) {
            val contentInfo = commodityContentAdapter.contentList[i]
            if (contentInfo.type == 1) {
                if (TextUtils.equals(contentInfo.article.article_info.aid, id.second)) {
                    index = i
                    contentInfo.article.article_info.is_favorited = 0
                    contentInfo.article.counter.favorite -= 1
                    break
                }
            }else if(contentInfo.type == 5) {
                if (TextUtils.equals(contentInfo.blank.blank_info.bid, id.second)) {
                    index = i
                    contentInfo.blank.blank_info.is_favorited = 0
                    contentInfo.blank.counter.favorite -= 1
                    break
                }
            }else if(contentInfo.type == 2) {
                if (TextUtils.equals(contentInfo.guide.guide_info.id, id.second)) {
                    index = i
                    contentInfo.guide.guide_info.is_favorited = 0
                    contentInfo.guide.counter.favorite -= 1
                    break
                }
            }
        }
        if (index >= 0) {
            // List indices exclude adapter headers, so the header count is added. With one header
            // and a match at index 3, adapter position 4 is refreshed. The non-null payload
            // requests a partial rebind rather than a full one.
            commodityContentAdapter.notifyItemChanged(commodityContentAdapter.headerCount + index, Object())
        }
    }

    /**
     * 收藏事件
     */
    private fun behaviorFav(id: Pair<ApiModel<String>, String>) {
        // Receives results from disLikePhotoLiveData and mirrors behaviorDisfav: it sets the first
        // matching article, blank or guide as favorited and increments its counter.
        var index = -1
        for (i in 0 until commodityContentAdapter.contentList.size) {
            val contentInfo = commodityContentAdapter.contentList[i]
            if (contentInfo.type == 1) {
                if (TextUtils.equals(contentInfo.article.article_info.aid, id.second)) {
                    index = i
                    contentInfo.article.article_info.is_favorited = 1
                    contentInfo.article.counter.favorite += 1
                    break
                }
            }else if(contentInfo.type == 5) {
                if (TextUtils.equals(contentInfo.blank.blank_info.bid, id.second)) {
                    index = i
                    contentInfo.blank.blank_info.is_favorited = 1
                    contentInfo.blank.counter.favorite += 1
                    break
                }
            }else if(contentInfo.type == 2) {
                if (TextUtils.equals(contentInfo.guide.guide_info.id, id.second)) {
                    index = i
                    contentInfo.guide.guide_info.is_favorited = 1
                    contentInfo.guide.counter.favorite += 1
                    break
                }
            }
        }
        if (index >= 0) {
            commodityContentAdapter.notifyItemChanged(commodityContentAdapter.headerCount + index, Object())
        }

        // The collection dialog or snackbar is shown even when no row matched. id.first is the
        // ApiModel from the favorite call.
        DialogUtil.showCollectionDialogOrSnack(childFragmentManager, context, id.second, 0, "", fromAnalysisInfo, 0, id.first, null)
    }

    /**
     * Every observer uses viewLifecycleOwner, so it detaches when the view is destroyed. This
     * method runs after initView because the callbacks touch the adapter and loadMorePageHelper.
     */
    @SuppressLint("CheckResult")
    private fun bindViewModel() {

        homePageViewModel.searchHint.observe(viewLifecycleOwner, {
            // The home page posts this tab's constant into searchHint to ask this list to jump to
            // the top.
            if (AppConstants.CONSTRUCTION_TAB == it) {
                viewBinding.rlRecyclerView.scrollToPosition(0)
            }
        })

        // StatefulObserver dispatches each state of contentData to onLoading, onFailure or
        // onSuccess.
        commodityViewModel.contentData
            .observe(viewLifecycleOwner, StatefulObserver(object : StatefulCallback<ApiList<ContentInfo>> {
                override fun onLoading(message: String, progress: Float) {
                    viewBinding.loading.showLoading()
                }

                override fun onFailure(message: String, cause: Throwable) {
                    viewBinding.loading.loadingComplete()
                    // The page only advances on success, so a failed first load still sees page 1
                    // and shows a retry screen. Failures on later pages show nothing here.
                    if (commodityViewModel.page == 1) {
                        viewBinding.loading.showError(getString(R.string.error_msg)) {
                            commodityViewModel.getConstructionRecommend()
                        }
                    }
                }

                override fun onSuccess(value: ApiList<ContentInfo>) {
                    value.list.fillStatSigns()
                    viewBinding.loading.loadingComplete()
                    // A page-1 result replaces the list, so a reload starts from empty before the
                    // new items are appended.
                    if (commodityViewModel.page == 1) {
                        mDataList.clear()
                        commodityContentAdapter.notifyDataSetChanged()
                    }
                    // Read after any clearing. Page 1 with 20 items inserts at 0..19, and a
                    // following page of 20 inserts at 20..39.
                    val positionStart = mDataList.size
                    commodityContentAdapter.bottomState = value.is_over
                    value.list.fillStatSigns()
                    mDataList.addAll(value.list)
                    commodityContentAdapter.notifyItemRangeInserted(positionStart, value.list.size)

                    isRefreshing = false
                    // Advances to the next page only after the items are stored, so the click logs
                    // and the helper see the page that will be fetched next.
                    commodityViewModel.page = commodityViewModel.page + 1
                    mIsOver = value.is_over
                    loadMorePageHelper?.updateLoadState(mIsOver, commodityViewModel.page)
                    viewBinding.loading.loadingComplete()
                }

            }))

        commodityViewModel.errorData.observe(viewLifecycleOwner, {
            it.printStackTrace()
            // The full-screen error with retry appears only while the adapter holds no data.
            // Otherwise the existing list stays visible.
            if (commodityContentAdapter.getDataCount() <= 0) {
                viewBinding.loading.showError(getString(R.string.error_msg)) {
                    viewBinding.loading.showLoading()
                    commodityViewModel.reload()
                }
            }
            // Offline: the footer shows an error, bottomState is reset and the load-more helper is
            // refreshed. Online: the footer keeps the loading state.
            if (!NetworkUtils.isNetworkConnected(requireActivity())) {
                commodityContentAdapter.loadState = LoadState.Error(Throwable("error"))
                commodityContentAdapter.bottomState = 0
                loadMorePageHelper?.refresh()
            } else {
                commodityContentAdapter.loadState = LoadState.Loading
            }
        })

        // Failures from each behavior call are handed back to behaviorViewModel through postError.
        // Every observer below does the same.
        behaviorViewModel.disLikePhotoLiveData.observeSafely(viewLifecycleOwner, { behaviorFav(it) }).onError {
            behaviorViewModel.postError(it)
        }
        behaviorViewModel.dislikeLiveData.observeSafely(viewLifecycleOwner, { behaviorDisfav(it) }).onError {
            behaviorViewModel.postError(it)
        }
        // Photo items (type 0) are matched by photo id here. Only the first match is set as
        // favorited and has its counter raised.
        behaviorViewModel.favWikiLiveData.observeSafely(viewLifecycleOwner, {
            var index = -1
            val adapter = commodityContentAdapter
            for (i in 0 until adapter.contentList.size) {
                val contentInfo = adapter.contentList[i]
                if (contentInfo.type == 0 && TextUtils.equals(contentInfo.photo.photo_info.id, it.second)) {
                    index = i
                    contentInfo.photo.photo_info.is_favorited = 1
                    contentInfo.photo.counter.favorite += 1
                    break
                }
            }
            if (index >= 0) {
                commodityContentAdapter.notifyItemChanged(commodityContentAdapter.headerCount + index, Object())
            }
            DialogUtil.showCollectionDialogOrSnack(childFragmentManager, context, it.second, 0, "", fromAnalysisInfo, 0, it.first, null)
        }).onError {
            behaviorViewModel.postError(it)
        }
        // Clears the favorite on the first matching photo item and decrements its counter. No
        // dialog is shown.
        behaviorViewModel.favouriteLiveData.observeSafely(viewLifecycleOwner, {

            var index = -1
            for (i in 0 until commodityContentAdapter.contentList.size) {
                val contentInfo = commodityContentAdapter.contentList[i]
                if (contentInfo.type == 0 && TextUtils.equals(contentInfo.photo.photo_info.id, it.second)) {
                    index = i
                    contentInfo.photo.photo_info.is_favorited = 0
                    contentInfo.photo.counter.favorite -= 1
                    break
                }
            }
            if (index >= 0) {
                commodityContentAdapter.notifyItemChanged(commodityContentAdapter.headerCount + index, Object())
            }
        }).onError {
            behaviorViewModel.postError(it)
        }
        // BehaviorActionHelper updates the goods cell with the arguments 1 and 1, and the toast
        // reports the item as added to the wish list.
        behaviorViewModel.followInspriationLiveData.observeSafely(viewLifecycleOwner, {
            BehaviorActionHelper.updateMallGoodsStatus(
                    childFragmentManager,
                    commodityContentAdapter,
                    mDataList,
                    it.second,
                    1,
                    1,
                    "recommend"
            )
            ToastUtil.showToastText(context, "已添加到「想买清单」")
        }).onError {
            behaviorViewModel.postError(it)
        }

        // Same update with a final flag of 0, after a toast reporting the wish was cancelled.
        behaviorViewModel.followTopicLiveData.observeSafely(viewLifecycleOwner, {
            ToastUtil.showToastText(context, "已取消想买")
            BehaviorActionHelper.updateMallGoodsStatus(childFragmentManager,
                    commodityContentAdapter,
                    mDataList,
                    it.second,
                    1,
                    0,
                    "recommend")
        }).onError {
            behaviorViewModel.postError(it)
        }
        // Updates matching non-album items through BehaviorActionHelper with the arguments 2 and
        // 0.
        behaviorViewModel.disFavouriteLiveData.observeSafely(viewLifecycleOwner, {
            //取消状态
            BehaviorActionHelper.updateItemsByObjId(commodityContentAdapter, mDataList, it.second, 2, 0, "recommend")

        }).onError {
            behaviorViewModel.postError(it)
        }
        // Same helper call, but with 1 as the final argument.
        behaviorViewModel.clocsAdLiveData.observeSafely(viewLifecycleOwner, {
            BehaviorActionHelper.updateItemsByObjId(commodityContentAdapter, mDataList, it.second, 2, 1, "recommend")
        }).onError {
            behaviorViewModel.postError(it)
        }
        // The ?. calls let this block be skipped when the LiveData is null. Every album item (type
        // 12) with a matching album_id is set to is_like 1 and its like count raised by one, not
        // just the first. Its counter entity is then passed to ModelCenter.unregister.
        behaviorViewModel.unfollowTopicLiveData?.observeSafely(viewLifecycleOwner, {
            mDataList.filter { contentInfo -> contentInfo.type == 12 }.forEach { contentInfo ->
                if (TextUtils.equals(contentInfo.album_info.album_id, it.second)) {
                    contentInfo.album_info.is_like = 1
                    contentInfo.album_info.counter.like = contentInfo.album_info.counter.like + 1
                    ModelCenter.unregister(contentInfo.album_info.toCounterEntity())
                }
            }
        })?.onError {
            behaviorViewModel.postError(it)
        }
        // disFavouriteLiveData gets a second observer here, so both blocks run for each value.
        // This one resets matching albums to is_like 0 and lowers their like count by one.
        behaviorViewModel.disFavouriteLiveData?.observeSafely(viewLifecycleOwner, {
            mDataList.filter { contentInfo -> contentInfo.type == 12 }.forEach { contentInfo ->
                if (TextUtils.equals(contentInfo.album_info.album_id, it.second)) {
                    contentInfo.album_info.is_like = 0
                    contentInfo.album_info.counter.like = contentInfo.album_info.counter.like - 1
                    ModelCenter.unregister(contentInfo.album_info.toCounterEntity())
                }
            }
        })?.onError {
            behaviorViewModel.postError(it)
        }
    }

    /**
     * Returns the raw tag_contents value, which may be null. addAna parses it as JSON.
     */
    private fun getSugrsn(v: View): Any? {
        return v.getTag(R.id.tag_contents)
    }

    private fun initView() {
        // A fresh manager is built for each view because a RecyclerView layout manager can be
        // attached to only one RecyclerView. The field keeps it for refresh.
        staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // GAP_HANDLING_NONE keeps items in their spans instead of moving them to fill gaps on
        // scroll.
        staggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        viewBinding.rlRecyclerView.layoutManager = staggeredGridLayoutManager

        // The adapter shares mDataList, so the notify calls in the success callback line up with
        // this list.
        commodityContentAdapter.contentList = mDataList
        commodityContentAdapter.commodityClickListener = iCommodityClickListener
        viewBinding.rlRecyclerView.adapter = commodityContentAdapter
        // When the helper asks for more, the footer switches to loading and loadData requests the
        // view model's current page. The helper starts from that page number.
        loadMorePageHelper = HhzLoadMorePageHelper<Int>({
            commodityContentAdapter.loadState = LoadState.Loading
            loadData()
        }, commodityViewModel.page).apply {
            addScrollListener(viewBinding.rlRecyclerView)
        }
        // The first load shows the full-screen loading view until a callback completes it.
        viewBinding.loading.showLoading()

        //添加监听事件
        viewBinding.rlRecyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            // On every scroll it posts whether the first visible position in the last span has
            // reached the threshold. With two spans, index 1 of the returned array is read.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager? ?: return
                val firstVisibleItemPositions = layoutManager.findFirstVisibleItemPositions(IntArray(layoutManager.spanCount))

                homePageViewModel.tabPair.postValue(kotlin.Pair(AppConstants.CONSTRUCTION_TAB, firstVisibleItemPositions[layoutManager.spanCount - 1] >= AppConstants.SCROLL_POSITION_THRESHOLD))
            }
        })


    }

    private fun setEvent() {
        // The binding happens here rather than at construction because fromAnalysisInfo is only
        // assigned in onViewCreated.
        collectWikiListener.bind(behaviorViewModel, fromAnalysisInfo, "")
        commodityContentAdapter.mallActionListener = collectWikiListener
        commodityContentAdapter.itemClickListener = openDetailClickListener
        commodityContentAdapter.bannerClickListener = bannerClickListener
        commodityContentAdapter.categoryClickListener = onClickCategoryItemListener
        commodityContentAdapter.brandClickListener = onClickBrandItemListener
        commodityContentAdapter.storeClickListener = onClickStoreItemListener
        commodityContentAdapter.actionClickListener = collectListener
        commodityContentAdapter.mallClickListener = checkGoodsListener
        commodityContentAdapter.albumClickListener = object : WaterFallAlbumViewHolder.OnWaterFallAlbumClickListener {
            // Tapping an album opens its album_link through DeepLinkRouter.
            override fun onItemClick(mDataItem: ContentInfo) {
                DeepLinkRouter.routeUrl(activity, mDataItem.album_info.album_link)
            }

            override fun onLikeClick(contentInfo: ContentInfo) {
                super.onItemClick(contentInfo)
                // An unliked album is liked after applyStatSign writes the item's statSign into
                // the shared fromAnalysisInfo, since apply returns that same object. A liked album
                // goes through dislike with type "9".
                if (contentInfo.album_info.is_like == 0) {
                    behaviorViewModel.likeAlbum(contentInfo.album_info.album_id, fromAnalysisInfo.apply { applyStatSign(contentInfo.statSign) })
                } else {
                    behaviorViewModel.dislike("9",contentInfo.album_info?.album_id, "", fromAnalysisInfo)
                }
            }
        }
    }

    /**
     * Clears act_params first, so no key from an earlier click survives. It then adds
     * "content"="ads" for ads, the recommend tag, and the non-empty "contents" value from the
     * tag_contents JSON. It returns the recommend tag, or "" when absent. Example: tag_contents
     * {"contents":"a"} yields contents=a, and the return value is still "" without a suggest tag.
     */
    fun getParamsTag(view: View): String {
        var sugrsn = ""
        fromAnalysisInfo.act_params.clear()
        if (view.getTag(R.id.tag_ad) != null) {
            fromAnalysisInfo.act_params.put("content", "ads")
        }
        if (view.getTag(R.id.tag_recommend_suggest) != null) {
            val rst = view.getTag(R.id.tag_recommend_suggest) as RecommendInfo?
            if (rst != null) {
                fromAnalysisInfo.act_params.put("tag", rst.tag)
                if (rst.tag != null) {
                    sugrsn = rst.tag
                }
            }
        }
        // Without a contents tag, the method returns before any JSON parsing.
        if (view.getTag(R.id.tag_contents) == null) {
            return sugrsn
        }
        val rst = view.getTag(R.id.tag_contents)
        try {
            val json = JSONObject(rst.toString())
            // Stops at the first "contents" key. An empty value is skipped, and text that is not
            // JSON only prints the exception.
            for (key in json.keys()) {
                if (TextUtils.equals("contents", key)) {
                    val value = json.getString(key)
                    if (!TextUtils.isEmpty(value)) {
                        fromAnalysisInfo.act_params.put("contents", value)
                    }
                    break
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return sugrsn
    }

    /**
     * 加载推荐数据
     */
    fun loadData() {
        // Only a page-1 request that is not already refreshing shows the loading view, and only
        // when the list is empty. Every call still issues the request.
        if(!isRefreshing && commodityViewModel.page == 1){
            if (mDataList.size == 0) {
                viewBinding.loading.showLoading()
            }
            isRefreshing = true
        }
        commodityViewModel.getConstructionRecommend()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a null parcel fall back to an empty FromAnalysisInfo.
        fromAnalysisInfo = arguments?.getParcelable<FromAnalysisInfo>("param_from_analysis") ?: FromAnalysisInfo()
        // from is always overwritten with "MallSuggest", even when the caller supplied its own
        // value.
        fromAnalysisInfo.from = "MallSuggest"
        // Order matters: the adapter and helper must exist before the listeners and observers use
        // them, and loadData comes last so its result has an observer.
        initView()
        setEvent()
        bindViewModel()
        loadData()
    }

    /**
     * 刷新页面
     */
    fun refresh() {
        //回到首位
        staggeredGridLayoutManager.scrollToPositionWithOffset(0, 0)
        // The manager scrolled above is the one attached in the latest initView, so this method
        // needs no view lookup but should only be called while the view exists.
        commodityViewModel.reload()
    }
}
