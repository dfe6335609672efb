/*
 * Drives the mall home page: a fragment that shows a skeleton, then fills a top banner carousel, a
 * category grid, a brand carousel, welfare and ranking blocks and a tabbed pager from view-model
 * streams. onViewCreated sets the analysis source, builds views, registers observers and
 * listeners, then calls refresh, which asks CommodityViewModel for the current page. The head-info
 * and welfare/ranking observers hide the skeleton when their data arrives, and the latter also
 * ends the pull-to-refresh. The top banner's auto-turning is stopped and restarted by fragment
 * pause/resume, host-activity pause and app-bar scrolling, with onActivityPause and the banner's
 * enabled state carrying what happened between those calls. Clicks open links tagged "MallSuggest"
 * and report analytics.
 */
package com.lorroro.m.ui.trade.commodity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.bigkoo.convenientbanner.listener.OnPageChangeListener
import com.entity.CountInfo
import com.entity.FromAnalysisInfo
import com.entity.ItemBannerInfo
import com.entity.RecommendInfo
import com.entity.WaterFallBrandBean
import com.entity.WikiChannelHeadEntity
import com.entity.content.HhzContentExtend
import com.google.android.material.appbar.AppBarLayout
import com.lorroro.account.api.currentUserUid
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.app.cache.AppConfigCache
import com.lorroro.m.databinding.FragmentCommodityBinding
import com.lorroro.m.databinding.SkeletonFragmentHomeGoodsBinding
import com.lorroro.m.im.socket.Client
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.homepage.home.decorate.ui.ExploreShopFragment
import com.lorroro.m.ui.homepage.viewModel.HomePageViewModel
import com.lorroro.m.ui.trade.commodity.adapter.BrandBannerHolderView
import com.lorroro.m.ui.trade.commodity.adapter.CommodityPageAdapter
import com.lorroro.m.ui.trade.commodity.adapter.NewBannerHolder
import com.lorroro.m.ui.trade.commodity.interf.ICommodityClickListener
import com.lorroro.m.ui.trade.commodity.model.CommodityViewModel
import com.lorroro.m.ui.trade.commodity.model.entity.CommodityRankingEntity
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CollectWikiListener
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.NoCatchViewModel
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.scwang.smartrefresh.layout.api.RefreshHeader
import kotlin.math.abs
import kotlin.math.min
import org.json.JSONException
import org.json.JSONObject
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import analysis.AnalysisReporter
import com.lorroro.mobile.utils.showNoticeBadge

/**
 * This is description【首页商品页】
 */
class CommodityFragment : BaseFragment<FragmentCommodityBinding>() {
    /**
     * Scoped to this fragment, so its data lives only as long as the fragment; the home page model
     * below is shared with the host activity.
     */
    private val commodityViewModel: CommodityViewModel by lazy { ViewModelProvider(this)[CommodityViewModel::class.java] }
    private val homePageViewModel: HomePageViewModel by activityViewModels()
    private lateinit var fromAnalysisInfo: FromAnalysisInfo
    /**
     * Page number sent to loadPage; refresh resets it to 1.
     */
    private var page = 1
    /**
     * While true, the app bar offset decides whether the top banner turns and whether the search
     * bar is white or transparent; while false, the bar stays white.
     */
    private var hasTopBanner = true
    private var behaviorViewModel: BehaviorViewModel? = null
    private val commodityPageAdapter: CommodityPageAdapter by lazy { CommodityPageAdapter(childFragmentManager) }
    private var isRefreshing: Boolean = false
    /**
     * When non-null, refresh also starts the pull-to-refresh header animation.
     */
    private var mWikiChannelHeadEntity: com.entity.WikiChannelHeadEntity? = null
    companion object {
        fun create(): CommodityFragment {
            return CommodityFragment()
        }
    }
    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        // Both models come from the activity, so their state is shared with other fragments of the
        // same activity.
        behaviorViewModel = ViewModelProvider(requireActivity()).get(BehaviorViewModel::class.java)
        noCatchViewModel = ViewModelProvider(requireActivity()).get(NoCatchViewModel::class.java)
        collectWikiListener = CollectWikiListener()
        // fromAnalysisInfo must already be set here, which is why onViewCreated assigns it before
        // calling bindViewModel.
        collectWikiListener!!.bind(behaviorViewModel, fromAnalysisInfo,"")
        noCatchViewModel!!.searchHintLiveData.observeSafely(viewLifecycleOwner) {
            var info = AppConfigCache.getInstance().appInfo
            val cache = AppConfigCache.getInstance()
            // Only the first hint of the list is shown; an empty list changes nothing. The cached
            // tag then becomes the mall search default in the app config.
            val searchHintTop = it.data?.list?.firstOrNull() ?: return@observeSafely
            cache.setTopHint(searchHintTop)
            viewBinding.tvSearchHint.text = cache.topHintTag
            info.searchDefault.mall_search = cache.topHintTag
        }.onError {
            noCatchViewModel!!.postError(it)
            hideSkeleton()
        }
        // Event 14 triggers a reload, and event 11 carries a CountInfo for the message badge. The
        // badge total adds n to the socket client's unread count: n = 3 with 5 unread shows 8.
        homePageViewModel.pendingEvent.observe(viewLifecycleOwner, { pendingEvent ->
            when (pendingEvent.first) {
                14 -> postRefresh()
                11 -> pendingEvent.second?.let {
                    if (it is CountInfo) {
                        showNoticeBadge(requireActivity(),
                            viewBinding.tvNoticeNumNotify,
                            viewBinding.tvMsgCountTitle,
                            it.follow_msg,
                            (it.n + Client.getInstance().totalUnreadCount).toInt()
                        )
                    }
                }
        }})

        commodityViewModel.brandStore.observe(viewLifecycleOwner) {
            // A null or empty brand list hides the whole brand section, and the rest of the block
            // runs only for a non-empty list, which showBrandUI relies on when it reads index 0.
            viewBinding.linList.visibility = if (it.brand_list.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!it.brand_list.isNullOrEmpty()) {
                viewBinding.shivBanner.hierarchy.setPlaceholderImage(R.color.color_f5f5f5)
                BaseHhzImageLoader.loadImage(viewBinding.shivBanner, it.banner?.banner_url)
                AnalysisReporter.reportViewClick(it.banner?.statSign, viewBinding.shivBanner)
                viewBinding.shivBanner.setOnClickListener { view ->
                    val link = it.banner?.link
                    LinkRouter.openLink(requireContext(), link, "MallSuggest", null, null)
                }
                // This replaces the listener that setEvent put on the same view, because a view
                // keeps only one click listener.
                viewBinding.tvMoreBrandStores.setOnClickListener { view ->
                    it.more_brand_link?.run {
                        ApiProxyFactory.getProxy(GioApi::class.java).trackPageNameEvent("brand_more", "MallSuggest")
                        LinkRouter.openLink(requireContext(), this, "MallSuggest", null, null)
                    }
                }
                showBrandUI(it.brand_list)
            }
        }

        // Head info is one of the responses that removes the skeleton. It rebuilds the top banner
        // and the category grid together.
        commodityViewModel.headInfo.observe(viewLifecycleOwner) {
            hideSkeleton()
            refreshTop(it.top_banner)
            refreshCategory(it.category_list)
        }
        commodityViewModel.album.observe(viewLifecycleOwner,{
            showWikiList(viewBinding, requireContext(), it)
        })

        commodityViewModel.welfareRanking.observe(viewLifecycleOwner) {
            hideSkeleton()
            // The container is cleared first so that repeated refreshes do not stack duplicate
            // welfare and ranking views; welfare goes in before ranking, which sets their order.
            viewBinding.llRankingAndMultiContent.removeAllViews()
            val first = it.first
            addWelfareAgency(viewBinding.llRankingAndMultiContent, first, iCommodityClickListener)
            refreshRanking(it.second)
            viewBinding.tabLayout.visibility = View.VISIBLE
            viewBinding.divider4.visibility = View.VISIBLE
            // This response closes the pull-to-refresh animation, so a refresh that never yields
            // welfare data leaves the header spinning.
            viewBinding.refresh.finishRefresh()
        }
        // Watches the host activity rather than the fragment, so resetBannerPosition can tell an
        // activity pause from a fragment-only pause.
        val activityPauseObserver = object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onActivityPause() {
                onActivityPause = true
                // The view may be gone when the activity pauses, so the banner is touched only
                // while the fragment is attached.
                if (isAdded && viewBinding != null && viewBinding.cbCommodity.isCanLoop) {
                    viewBinding.cbCommodity.stopTurning()
                }
            }
        }
        activity?.lifecycle?.addObserver(activityPauseObserver)
        // Each view adds its own observer, so it is removed again when that view goes.
        viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onViewDestroy() {
                activity?.lifecycle?.removeObserver(activityPauseObserver)
            }
        })
    }
    /**
     * Set on activity pause and cleared by resetBannerPosition; while true, resuming keeps the
     * banner's current page.
     */
    private var onActivityPause = false
    private var collectWikiListener: CollectWikiListener? = null
    /**
     * Shared by the category tabs, the ranking view and the welfare view built from this fragment,
     * so every click from those sections opens its link with the source "MallSuggest".
     */
    private val iCommodityClickListener = object : ICommodityClickListener {
        override fun onTagClicked(link: String) {
            LinkRouter.openLink(context, link, "MallSuggest", fromAnalysisInfo, null)
        }

        override fun onItemIdSelected(link: String?) {
            ApiProxyFactory.getProxy(GioApi::class.java).trackPageUserEvent(
                "ranking_list_more_click",
                "MallSuggest",
                currentUserUid()
            )
            LinkRouter.openLink(context, link, "MallSuggest", fromAnalysisInfo, null)
        }

        override fun onLinkClicked(id: String) {
        }

        override fun onLinkPositionClicked(link: String, position: Int) {
            LinkRouter.openLink(context, link, "MallSuggest", fromAnalysisInfo, null)
        }

        override fun onBannerPositionClicked(banner: ItemBannerInfo, position: Int) {
            LinkRouter.openLink(context, banner.link, "MallSuggest", null,null)
            // Position is reported as text, so position 2 is sent as "2".
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportMallCategoryNav(banner.title)
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportBannerClickType(banner.id, "" + position, banner.statType)
        }

        override fun onBannerClicked(itemBannerInfo: ItemBannerInfo) {
            LinkRouter.openLink(context, itemBannerInfo.link, "MallSuggest", fromAnalysisInfo, null)
            // A missing stat sign is reported as an empty string instead of null.
            ApiProxyFactory.getProxy(GioApi::class.java).logBannerClick(itemBannerInfo.id, itemBannerInfo.statSign?:"")
            AnalysisReporter.reportStat(itemBannerInfo.statSign?:"")
        }

    }
    /**
     * skeletonScreen is null until the stub inflates, hence the safe calls.
     */
    private fun hideSkeleton() {
        skeletonScreen?.shimmer?.hideShimmer()
        viewBinding.skeletonVs.visibility = View.GONE
    }
    private fun initView() {
        showSkeleton()
        viewBinding.ivClose.setOnClickListener {
            activity?.finish()
        }

        // Swiping between pages is turned off, so pages change only through the tabs.
        viewBinding.viewPager.setDisableScroll(true)
        viewBinding.viewPager.adapter = commodityPageAdapter
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
        viewBinding.refresh.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onHeaderMoving(header: RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, extendHeight: Int) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, extendHeight)
                // The search bar fades as the header is pulled. For example, percent 0.4 gives
                // alpha 0.6, and any percent of 1 or more is capped, giving alpha 0.
                viewBinding.llSearchParent.alpha = 1 - min(percent, 1f)
            }
        })
    }

    private var noCatchViewModel: NoCatchViewModel? = null

    private fun refresh() {
        // Expands the app bar without animation, so the banner and the search bar are in their top
        // state before reloading.
        viewBinding.appBar.setExpanded(true, false)
        page = 1
        if (mWikiChannelHeadEntity != null) {
            viewBinding.refresh.autoRefresh()
        }
        // Results do not come back from this call; they arrive through the observers registered in
        // bindViewModel.
        if (!isRefreshing) {
            loadData()
        }
    }
    fun loadData() {
        commodityViewModel.loadPage(page)
    }
    override fun onPause() {
        super.onPause()

        // The banner turns only when it can loop, which refreshTop allows only for more than one
        // page.
        if (viewBinding.cbCommodity.isCanLoop) {
            viewBinding.cbCommodity.stopTurning()
        }
    }

    override fun onResume() {
        super.onResume()
        // The enabled flag marks that refreshTop installed real banner pages, so resume never
        // restarts an empty carousel.
        if (viewBinding.cbCommodity.isEnabled) {
            resetBannerPosition(onActivityPause)
        }
        // The search hint is fetched again on every resume, so the hint text follows the latest
        // config.
        noCatchViewModel?.getSearchHint(2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fromAnalysisInfo = FromAnalysisInfo().apply {
            from = "MallSuggest"
        }
        // Starts disabled so that onResume, which runs before data arrives, leaves the banner
        // alone.
        viewBinding.cbCommodity.isEnabled = false
        // Order matters: views and the skeleton first, then observers, then listeners, and only
        // then the load, so that no response arrives before its observer exists.
        initView()
        bindViewModel()
        setEvent()
        refresh()
    }

    private fun refreshCategory(list: ArrayList<HhzContentExtend<ItemBannerInfo>>?) {
        viewBinding.glChannel.removeAllViews()
        val inflate = LayoutInflater.from(viewBinding.glChannel.context)
        // A null list hides the grid, while an empty list leaves it visible with no tabs.
        viewBinding.glChannel.visibility = if (list == null) View.GONE else View.VISIBLE
        if (list == null) {
            return
        }
        list.forEachIndexed { index, categoryInfo ->
            addChannelTab(viewBinding.glChannel, inflate, categoryInfo, index, iCommodityClickListener)
        }
    }

    private fun refreshRanking(list: CommodityRankingEntity?) {
        list?.run {
            addRankingView(viewBinding.llRankingAndMultiContent,more_ranking_info_link,ranking_list,iCommodityClickListener)
        }
    }

    /**
     * Rebuilds the top carousel from head info: non-null data shows it, and null or empty data
     * collapses it to a strip behind the search bar.
     */
    private fun refreshTop(list: ArrayList<HhzContentExtend<ItemBannerInfo>>?) {
        if (list != null) {
            viewBinding.cbCommodity.visibility = View.VISIBLE
        } else {
            viewBinding.cbCommodity.visibility = View.GONE
        }
        list?.let {
            // The height keeps a 375:215 ratio to the screen width. With integer division, a 1080
            // px wide screen gives 1080 * 215 / 375 = 619 px.
            viewBinding.cbCommodity.layoutParams.height = DisplayUtils.getScreenWidth() * 215 / 375
            viewBinding.cbCommodity.setLayoutParams(viewBinding.cbCommodity.layoutParams)
            // Turning is stopped before pages are replaced, so the old timer does not run against
            // the new list.
            viewBinding.cbCommodity.stopTurning()
            viewBinding.cbCommodity.setPages(CommodityBannerCreator(it, this), list)
            // Only more than one banner loops, shows the dot indicator and turns every 3000 ms; a
            // single banner gets blank indicator images and stays still.
            if (list.size > 1) {
                viewBinding.cbCommodity.setCanLoop(true)
                viewBinding.cbCommodity.setPageIndicator(intArrayOf(R.mipmap.ic_commodity_dot_un_select, R.mipmap.ic_commodity_dot_select))
                viewBinding.cbCommodity.startTurning(3000)
            } else {
                viewBinding.cbCommodity.setPageIndicator(intArrayOf(0, 0))
                viewBinding.cbCommodity.setCanLoop(false)
            }
            if (list.isNotEmpty()) {
                // The first banner is reported right away because it is shown without any scroll.
                AnalysisReporter.reportStatSignClick(list[0].statSign ?: "")
            }

            viewBinding.cbCommodity.setOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageSelected(position: Int) {

                }

                override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                    // Each time scrolling settles, the stat sign of the page now shown is
                    // reported; currentItem indexes the same list given to setPages.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val currentItem = viewBinding.cbCommodity.currentItem
                        val item = list[currentItem]
                        AnalysisReporter.reportStatSignClick(item.statSign ?: "")
                    }
                }
            })
            // Marks the banner as filled for onResume.
            viewBinding.cbCommodity.isEnabled = true
        } ?: {
            viewBinding.cbCommodity.isEnabled = false
        }()

        // Without banners the header only keeps room for the search bar
        if (list.isNullOrEmpty()) {
            viewBinding.llSearchParent.setBackgroundColor(Color.parseColor("#ffffff"))
            // The strip is 64 dp converted to pixels plus the status bar height, for example 192
            // px plus the status bar at 3x density. An empty non-null list also ends up here,
            // after the block above.
            viewBinding.cbCommodity.layoutParams.height = DisplayUtils.dipToPxSystem(64F) + DisplayUtils.getStatusBarHeight()
            viewBinding.cbCommodity.setLayoutParams(viewBinding.cbCommodity.layoutParams)
            // The real pages are replaced by a creator whose holder gets size 0 and no click
            // callback, with an empty page list.
            viewBinding.cbCommodity.setPages(object : CBViewHolderCreator {
                override fun createHolder(itemView: View): Holder<*> {
                    return NewBannerHolder(itemView, 0,null, 0)
                }

                override fun getLayoutId(): Int {
                    return R.layout.item_banner_layout
                }
            }, ArrayList<Any>())
        }
    }


    /**
     * The flag b is the onActivityPause value. After an activity pause the banner resumes from
     * where it was; otherwise it jumps back to page 0. The flag is cleared only when the banner
     * loops.
     */
    private fun resetBannerPosition(b: Boolean) {
        if (viewBinding.cbCommodity.isCanLoop) {
            viewBinding.cbCommodity.startTurning(3000)
            if (!b) {
                viewBinding.cbCommodity.setCurrentItem(0, true)
            }
            onActivityPause = false
        }
    }
    /**
     * Set only by the stub's inflate listener, so it stays null until showSkeleton inflates the
     * stub.
     */
    private var skeletonScreen: com.lorroro.m.databinding.SkeletonFragmentHomeGoodsBinding? = null
    private fun setEvent() {
        viewBinding.llSearchParent.setOnClickListener {
            RouteNavigator.openSearchTab(javaClass.simpleName,2)
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickTab("MallTab")
            ApiProxyFactory.getProxy(GioApi::class.java).trackPageNameEvent("goods_ search", "MallSuggest")
        }
        // A pull runs the same refresh as the first load, resetting the page to 1.
        viewBinding.refresh.setOnRefreshListener { layout ->
            refresh()
        }
        viewBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            viewBinding.refresh.isEnabled = verticalOffset == 0
            if (hasTopBanner) {
                // The threshold is 150 dp in pixels. At 3x density that is 450 px, so an offset of
                // -500 stops the banner and turns the search bar white, while -300 keeps it
                // turning over a transparent bar.
                if (abs(verticalOffset) > DisplayUtils.dipToPxSystem(150f)) {
                    if (viewBinding.cbCommodity.isTurning) {
                        viewBinding.cbCommodity.stopTurning()
                    }
                    viewBinding.llSearchParent.setBackgroundColor(Color.parseColor("#ffffff"))
                } else {
                    if (!viewBinding.cbCommodity.isTurning) {
                        viewBinding.cbCommodity.startTurning()
                    }
                    viewBinding.llSearchParent.setBackgroundColor(Color.parseColor("#00000000"))
                }
            } else {
                viewBinding.llSearchParent.setBackgroundColor(Color.parseColor("#ffffff"))
            }
        })
        viewBinding.tvMoreBrandStores.setOnClickListener {
            ApiProxyFactory.getProxy(GioApi::class.java).trackPageUserEvent(
                "choose_stores_more_click",
                "MallSuggest",
                currentUserUid()
            )
            // The link comes from the view model's selectedFilter at click time.
            LinkRouter.openLink(context, commodityViewModel.selectedFilter, "MallSuggest", null, null)
        }

        viewBinding.relaMsg.setOnClickListener {
            RouteNavigator.toHomeMessageTab("MallSuggest")
        }
    }

    /**
     * Rebuilds the brand carousel; the caller passes only non-empty lists, which the read of index
     * 0 below requires.
     */
    private fun showBrandUI(brand_list: ArrayList<HhzContentExtend<WaterFallBrandBean>>?) {
        if (brand_list == null) {
            return
        }
        // Stopped before swapping pages so the old auto-turn does not act on the new list.
        viewBinding.cvBanner.stopTurning()

        viewBinding.cvBanner.setPages(object : CBViewHolderCreator {
            override fun createHolder(itemView: View): Holder<*> {
                return BrandBannerHolderView(
                    itemView
                )
            }

            override fun getLayoutId(): Int {
                return R.layout.item_commodity_recommend_brand_layout
            }
        }, brand_list)

        viewBinding.cvBanner.setOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageSelected(position: Int) {

            }

            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                // When scrolling settles, the stat sign of the brand page now shown is reported.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    AnalysisReporter.reportStatSignClick(
                        brand_list[viewBinding.cvBanner.currentItem].statSign
                    )
                }
            }
        })
        AnalysisReporter.reportStatSignClick(brand_list[0].statSign)
        // More than one brand loops every 3000 ms with the page dots hidden; a single brand stays
        // fixed.
        if (brand_list.size > 1) {
            viewBinding.cvBanner.setCanLoop(true)
            viewBinding.cvBanner.startTurning(3000)
            viewBinding.cvBanner.setPointViewVisible(false)
        } else {
            viewBinding.cvBanner.setCanLoop(false)
        }

    }
    private fun showSkeleton() {
        // The listener has to be set before inflate so that the binding and the shimmer start as
        // the stub is replaced.
        viewBinding.skeletonVs.setOnInflateListener { stub, inflated ->
            skeletonScreen = SkeletonFragmentHomeGoodsBinding.bind(inflated)
            skeletonScreen?.shimmer?.startShimmer()
        }
        // An inflated ViewStub is removed from its parent, so a null parent means the skeleton
        // already exists and must not be inflated again.
        if (viewBinding.skeletonVs.parent != null) {
            viewBinding.skeletonVs.inflate()
        }
    }

    /**
     * Public entry for callers outside the fragment; it runs the same refresh as a pull.
     */
    fun postRefresh() {
        refresh()
    }
    fun refreshCity() {
        // Only the adapter's second page is refreshed, and only if it is an ExploreShopFragment.
        if (commodityPageAdapter.getItem(1) != null&&commodityPageAdapter.getItem(1) is ExploreShopFragment){
            (commodityPageAdapter.getItem(1) as ExploreShopFragment).onRefresh()
        }
    }

    /**
     * Rebuilds the shared analysis params from tags on the clicked view and returns the
     * recommendation tag, or an empty string when there is none.
     */
    fun getParamsTag(view: View): String {
        // Clearing first drops keys from the previous click, so only this view's tags remain.
        fromAnalysisInfo.act_params.clear()
        if (view.getTag(R.id.tag_ad) != null) {
            fromAnalysisInfo.act_params["content"] = "ads"
        }
        var tag1 = ""
        if (view.getTag(R.id.tag_recommend_suggest) != null) {

            val recommendInfo = view.getTag(R.id.tag_recommend_suggest) as RecommendInfo?
            if (recommendInfo != null) {
                fromAnalysisInfo.act_params["tag"] = recommendInfo.tag
                tag1 = recommendInfo.tag?:""
            }
        }
        if (view.getTag(R.id.tag_contents)!=null){
            val contents = view.getTag(R.id.tag_contents)
            try {
                // The tag's text form must be a JSON object. For example, {"contents":"abc","x":1}
                // stores "abc" under "contents", and the other keys are ignored.
                val jsonObject = JSONObject(contents.toString())
                val keys = jsonObject.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    if (TextUtils.equals("contents", key)) {
                        val value: String = jsonObject.getString(key)
                        // An empty value does not overwrite anything, so "contents" stays absent.
                        if (!TextUtils.isEmpty(value)) {
                            fromAnalysisInfo.act_params["contents"] = value
                        }
                    }
                }
            } catch (e: JSONException) {
                // Invalid JSON only skips "contents"; the ads and tag params set above are kept.
                e.printStackTrace()
            }
        }
        return tag1
    }

}
