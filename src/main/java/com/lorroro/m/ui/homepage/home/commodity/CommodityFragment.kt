/*
 * Builds a commodity channel page: a search bar with a hint, a header (channel grid, ranking strip
 * with horizontal content, a paired multi-content grid, a brand/store pager) and a tabbed view
 * pager. onViewCreated sets the analysis info, wires the views and registers view-model observers.
 * It then calls refresh, which asks CommodityViewModel for the channel. When the channel arrives,
 * the observer stores it and calls refreshHead, which rebuilds the header and requests the first
 * ranking; that ranking comes back through refreshRanking. The loaded head and ranking entities
 * and fromAnalysisInfo are shared by the click listener and the pull-to-view gesture.
 */
package com.lorroro.m.ui.homepage.home.commodity

import com.lorroro.m.utils.SafeConsumer
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.entity.ApiList
import com.entity.FromAnalysisInfo
import com.entity.ItemBannerInfo
import com.entity.RankingInfoEntity
import com.entity.RecommendInfo
import com.entity.SearchHintEntity
import com.entity.WikiChannelHeadEntity
import com.entity.WikiChannelRankingEntity
import com.google.android.material.appbar.AppBarLayout
import com.lorroro.base.net.ApiModel
import com.lorroro.lib.widget.JellyLayout
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.config.AppConfigManager
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.Router
import com.lorroro.m.analysis.AnalysisEvents
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.stat.StatHelper
import com.lorroro.m.analysis.AnalyticsService
import com.lorroro.m.ui.homepage.home.commodity.adapter.BrandOrStorePageAdapter
import com.lorroro.m.ui.homepage.home.commodity.adapter.CommodityPageAdapter
import com.lorroro.m.ui.homepage.home.commodity.adapter.RankContentAdapter
import com.lorroro.m.ui.homepage.home.commodity.adapter.RankingTitleAdapter
import com.lorroro.m.ui.homepage.home.commodity.adapter.RecommendBrandAdapter
import com.lorroro.m.ui.homepage.home.commodity.listener.CommodityClickListener
import com.lorroro.m.ui.homepage.viewModel.HomePageViewModel
import com.lorroro.m.ui.mall.spuDetail.collect.CollectWikiListener
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.NoCatchViewModel
import com.lorroro.m.utils.AppBarOffsetListener
import com.lorroro.m.utils.LifecycleUtils
import com.lorroro.m.widget.BetterSwipeRefreshLayout
import com.lorroro.m.widget.CanNotScrollViewPager
import com.lorroro.m.widget.recyclerview.BetterRecyclerView
import com.lorroro.m.widget.transition.TransitionHelper
import com.lorroro.m.widget.xtablayout.XTabLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject

/**
 * Fragment that keeps the latest channel head and ranking so header rebuilds and click handlers
 * read the same data.
 */
class CommodityFragment : BaseLifeCycleSupportFragment() {
    private var noCatchViewModel: NoCatchViewModel? = null
    private var behaviorViewModel: BehaviorViewModel? = null
    private var commodityViewModel: CommodityViewModel? = null
    /**
     * Last channel header from the view model; null until the first channel load arrives, and
     * refreshHead does nothing while it is null.
     */
    private var mWikiChannelHeadEntity: WikiChannelHeadEntity? = null
    /**
     * Ranking currently shown in the content list; the jelly pull gesture opens its link.
     */
    private var mWikiChannelRankingEntity: WikiChannelRankingEntity? = null

    private val mHomePagViewModel: HomePageViewModel by activityViewModels()
    /**
     * While true, refresh skips loadData.
     */
    private var isRefreshing = false
    /**
     * Reset to 1 by every refresh and passed to loadChannel.
     */
    private var page = 1
    private var collectWikiListener: CollectWikiListener? = null
    /**
     * Assigned in onViewCreated before initView and bindViewModel, which both use it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var fromAnalysisInfo: FromAnalysisInfo
    private val rankingTitleAdapter = RankingTitleAdapter()
    private val rankingContentAdapter = RankContentAdapter()
    private val recommendBrandAdapter = RecommendBrandAdapter()
    /**
     * Lazy because childFragmentManager is only usable once the fragment is attached.
     */
    private val commodityPageAdapter: CommodityPageAdapter by lazy { CommodityPageAdapter(childFragmentManager) }
    override fun getFragmentLayout(): Int {
        return R.layout.fragment_commodity
    }

    /**
     * Creates the view models and the collect listener, then registers observers on
     * viewLifecycleOwner, so it must run after the view exists.
     */
    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        commodityViewModel = ViewModelProvider(this).get(CommodityViewModel::class.java)
        val bindUntilDestroyViewSub = LifecycleUtils.bindUntilDestroyView(bindToLifecycle<Throwable>(), activity)
        behaviorViewModel = BehaviorViewModel(bindUntilDestroyViewSub)
        noCatchViewModel = NoCatchViewModel(null)
        collectWikiListener = CollectWikiListener()
        collectWikiListener?.setup(behaviorViewModel, fromAnalysisInfo, "")
        // A channel result replaces the stored head, rebuilds the header and stops the
        // pull-to-refresh spinner.
        commodityViewModel?.commodityPageLiveData?.observe(viewLifecycleOwner, Observer {
            mWikiChannelHeadEntity = it.data.wikiChannelHeadEntity
            refreshHead()
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false
        })
        commodityViewModel?.rankingLiveData?.observe(viewLifecycleOwner, Observer {
            refreshRanking(it)
        })
        // Search hints load on the io scheduler, are delivered on the main thread and are bound to
        // the fragment lifecycle; errors go to the view model's handleError.
        noCatchViewModel!!.searchHintList.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).compose(bindToLifecycle()).subscribe(SafeConsumer(
                Consumer<ApiModel<ApiList<SearchHintEntity>>> { data ->
                    val appInfo = AppConfigManager.getInstance().appInfo
                    with(AppConfigManager.getInstance()) {
                        // An empty hint list returns from the consumer and leaves the current hint
                        // text as it is.
                        setSearchHintEntity(data.data!!.list.firstOrNull() ?: return@Consumer)
                        requireView().findViewById<TextView>(R.id.tvSearchHint).text = mallSearchHint
                        appInfo.searchDefault.mall_search = mallSearchHint
                    }
                }, SafeConsumer.wrapError(Consumer<Throwable> { noCatchViewModel!!.handleError(it) })))
        // Only action flag 14 from the activity-scoped home view model triggers a refresh; other
        // flags are ignored.
        mHomePagViewModel.actionLiveData.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            val actionFlag = it.first
            if (actionFlag == 14) postRefresh()
        })
    }

    /**
     * Returns the R.id.sugrsn tag of the view, or null when none is set.
     */
    private fun getSugrsn(view: View): Any? {
        return if (view.getTag(R.id.sugrsn) != null) view.getTag(R.id.sugrsn) else null
    }

    /**
     * The two pagers have swiping disabled, so their pages change only through the tabs bound to
     * them.
     */
    private fun initView() {
        requireView().findViewById<CanNotScrollViewPager>(R.id.viewPager).setDisableScroll(true)
        requireView().findViewById<CanNotScrollViewPager>(R.id.viewPager).adapter = commodityPageAdapter
        requireView().findViewById<XTabLayout>(R.id.tabLayout).setupWithViewPager(requireView().findViewById(R.id.viewPager))
        requireView().findViewById<CanNotScrollViewPager>(R.id.viewPagerBrandStores).setDisableScroll(true)
        requireView().findViewById<BetterSwipeRefreshLayout>(R.id.refresh)
            .setColorSchemeResources(R.color.colorPrimary)
        requireView().findViewById<BetterSwipeRefreshLayout>(R.id.refresh).setOnRefreshListener {
            refresh()
        }
        requireView().findViewById<RecyclerView>(R.id.rvRanking).layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvRanking).adapter = rankingTitleAdapter
        rankingTitleAdapter.setClickListener(iCommodityClickListener)
        requireView().findViewById<BetterRecyclerView>(R.id.rvRankingContent).layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        requireView().findViewById<BetterRecyclerView>(R.id.rvRankingContent).adapter = rankingContentAdapter
        rankingContentAdapter.setClickListener(iCommodityClickListener)
        // The inflated view is the jelly layout's right-hand pull panel; its arrow and vertical
        // text switch to the release prompt only at a full pull (currProcess exactly 1.0).
        val jellyView = LayoutInflater.from(requireView().findViewById<JellyLayout>(R.id.jellyLayout).context)
            .inflate(R.layout.layout_commodity_more, requireView().findViewById(R.id.jellyLayout), false)
        jellyView.findViewById<TextView>(R.id.tvTitle).text = "松\n开\n查\n看"
        requireView().findViewById<JellyLayout>(R.id.jellyLayout).setRightView(jellyView)
        requireView().findViewById<JellyLayout>(R.id.jellyLayout).setOnScrollChangedListener { jellyLayout, _, _ ->
            jellyView.findViewById<ImageView>(R.id.iv).isSelected = jellyLayout.currProcess == 1.0f
            jellyView.findViewById<TextView>(R.id.tvTitle).text = if (jellyLayout.currProcess == 1.0f) "松\n开\n查\n看" else "查\n看\n详\n情"
        }
        // Released after a full pull: open the current ranking's link
        requireView().findViewById<JellyLayout>(R.id.jellyLayout).onResetListener = { jellyLayout ->
            if (jellyLayout.currProcess == 1.0f) {
                mWikiChannelRankingEntity?.link?.let {
                    iCommodityClickListener.onLinkClick(it)
                }
            }
            false
        }
        // Pull-to-refresh is enabled only while the app bar is fully expanded, so a downward drag
        // on a collapsed bar scrolls rather than refreshes.
        requireView().findViewById<AppBarLayout>(R.id.app_bar).addOnOffsetChangedListener(object : AppBarOffsetListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarOffsetListener.AppBarState) {
                requireView().findViewById<BetterSwipeRefreshLayout>(R.id.refresh).isEnabled = state == AppBarOffsetListener.AppBarState.EXPANDED
            }

        })
    }

    /**
     * Expands the app bar without animation so the refresh gesture is usable again once loading
     * starts.
     */
    private fun refresh() {
        requireView().findViewById<AppBarLayout>(R.id.app_bar).setExpanded(true, false)
        page = 1
        // The spinner is shown only after a header has loaded; on the first load there is nothing
        // to cover.
        if (mWikiChannelHeadEntity != null) {
            requireView().findViewById<BetterSwipeRefreshLayout>(R.id.refresh).isRefreshing = true

        }

        if (!isRefreshing) {
            loadData()
        }
    }

    /**
     * Rebuilds every header section from mWikiChannelHeadEntity, clearing the grids first so
     * repeated refreshes do not stack views.
     */
    private fun refreshHead() {
        mWikiChannelHeadEntity ?: return
        requireView().findViewById<GridLayout>(R.id.glChannel).removeAllViews()
        val inflater = LayoutInflater.from(requireView().findViewById<GridLayout>(R.id.glChannel).context)
        // The grid is hidden only when category is null; an empty list keeps it visible but adds
        // no views.
        requireView().findViewById<GridLayout>(R.id.glChannel).visibility = if (mWikiChannelHeadEntity?.category == null) View.GONE else View.VISIBLE
        requireView().findViewById<View>(R.id.divider).visibility = if (mWikiChannelHeadEntity?.category == null) View.GONE else View.VISIBLE
        mWikiChannelHeadEntity?.category?.forEachIndexed { index, channelInfo ->
            addChannelView(requireView().findViewById(R.id.glChannel), inflater, channelInfo, index, iCommodityClickListener)
        }
        // The ranking strip is hidden when the list is null or empty; otherwise the first
        // ranking's content is requested automatically.
        requireView().findViewById<ConstraintLayout>(R.id.clRanking).visibility = if (mWikiChannelHeadEntity!!.ranking_list.isNullOrEmpty()) View.GONE else View.VISIBLE
        mWikiChannelHeadEntity?.ranking_list?.let { lists ->
            rankingTitleAdapter.setRankingList(lists)
            if (lists.isNotEmpty()) {
                commodityViewModel?.loadRanking(lists[0].ranking_id)
            }
        }


        val multiList = arrayListOf<Any>()
        val topicInfo = mWikiChannelHeadEntity?.topic
        val blindBoxInfo = mWikiChannelHeadEntity?.blind_box
        // Topic and blind box are added only together, so the grid holds both or neither.
        if (topicInfo != null && blindBoxInfo != null) {
            multiList.add(topicInfo)
            multiList.add(blindBoxInfo)
        }
        mWikiChannelHeadEntity?.banner_list?.let {
            multiList.addAll(it)
        }
        // Items are shown in pairs; drop a trailing odd one
        if (multiList.size % 2 == 1) multiList.removeAt(multiList.size - 1)
        // Example: topic, blind box and three banners make 5 items, trimmed to 4 and shown; a
        // single banner alone is trimmed to 0, which hides the grid.
        requireView().findViewById<GridLayout>(R.id.glMultiContent).visibility = if (multiList.size < 2) View.GONE else View.VISIBLE
        requireView().findViewById<View>(R.id.divider1).visibility = if (multiList.size < 2) View.GONE else View.VISIBLE
        requireView().findViewById<GridLayout>(R.id.glMultiContent).removeAllViews()
        multiList.forEach { item ->
            addMultiContentView(requireView().findViewById(R.id.glMultiContent), item, iCommodityClickListener)
        }

        val brandList = mWikiChannelHeadEntity?.brand_list
        val storeList = mWikiChannelHeadEntity?.store_list
        // The section is hidden only when both the brand and store lists are null or empty.
        requireView().findViewById<ConstraintLayout>(R.id.linList).visibility = if (brandList.isNullOrEmpty() and storeList.isNullOrEmpty()) View.GONE else View.VISIBLE
        // A new adapter is built for each refresh so the pages reflect the current header.
        requireView().findViewById<CanNotScrollViewPager>(R.id.viewPagerBrandStores).adapter = BrandOrStorePageAdapter(childFragmentManager, mWikiChannelHeadEntity!!)
        requireView().findViewById<XTabLayout>(R.id.tabBrandStores).setupWithViewPager(requireView().findViewById(R.id.viewPagerBrandStores))

        // These dividers and the main tab bar are shown once any header has been rendered.
        requireView().findViewById<View>(R.id.divider3).visibility = View.VISIBLE
        requireView().findViewById<XTabLayout>(R.id.tabLayout).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.divider4).visibility = View.VISIBLE
    }

    /**
     * Keeps the ranking so a full jelly pull can open its link.
     */
    private fun refreshRanking(entity: WikiChannelRankingEntity) {
        rankingContentAdapter.setEntity(entity)
        mWikiChannelRankingEntity = entity
    }

    /**
     * Shared by the ranking adapters and header views; navigation tags the source as
     * "MallSuggest".
     */
    private val iCommodityClickListener = object : CommodityClickListener {
        override fun onBannerClick(banner: ItemBannerInfo, pos: Int) {
            LinkRouter.open(context, banner.link, "MallSuggest", null, null)
            ServiceLocator.create(AnalysisEvents::class.java).clickBanner(banner.title)
            ServiceLocator.create(AnalysisEvents::class.java).clickBannerItem(banner.id, "" + pos, banner.statType)

        }

        override fun onItemClick(id: String) {
            Router.toDetail("MallSuggest", id, null, fromAnalysisInfo)
        }

        override fun onItemBannerClick(itemBannerInfo: ItemBannerInfo) {
            LinkRouter.open(context, itemBannerInfo.link, "MallSuggest", fromAnalysisInfo, null)
            ServiceLocator.create(AnalyticsService::class.java)
                .trackBannerClick(itemBannerInfo.id, itemBannerInfo.statSign ?: "")
            StatHelper.trackStatSign(itemBannerInfo.statSign ?: "")
        }

        override fun onLinkClick(link: String) {
            LinkRouter.open(context, link, "MallSuggest", fromAnalysisInfo, null)
        }

        // A ranking_id of -1 opens that entry's link and tracks the action instead of loading
        // content.
        override fun onRankingClick(rankingInfoEntity: RankingInfoEntity, pos: Int) {
            if (rankingInfoEntity.ranking_id == -1) {
                LinkRouter.open(context, rankingInfoEntity.link, "MallSuggest", fromAnalysisInfo, null)

                ServiceLocator.create(AnalyticsService::class.java)
                    .trackAction("ranking_more", "MallSuggest")

            } else {
                // Any other entry becomes the selected title and its content is loaded, which
                // arrives through rankingLiveData.
                rankingTitleAdapter.setSelectedPosition(pos)
                commodityViewModel?.loadRanking(rankingInfoEntity.ranking_id)
            }
        }
    }

    /**
     * Tapping the header opens search with this class name and mode 2, then records the click with
     * both analytics services.
     */
    private fun setEvent() {
        requireView().findViewById<LinearLayout>(R.id.llHeader).setOnClickListener {
            Router.toSearch(javaClass.simpleName, 2)
            ServiceLocator.create(AnalysisEvents::class.java).clickSearch("MallTab")
            ServiceLocator.create(AnalyticsService::class.java)
                .trackAction("goods_ search", "MallSuggest")
        }
    }


    /**
     * Parses o's string form as JSON; when it has "contents" but no "type", the contents value is
     * copied into "type" before tracking. Malformed JSON prints a stack trace and tracks nothing;
     * null o is tracked with no payload.
     */
    private fun addAna(contents: String, type: Int, o: Any?) {
        try {
            if (o != null) {
                val obj = JSONObject(o.toString())
                if (!obj.has("type") && obj.has("contents")) {
                    obj.put("type", obj.get("contents"))
                }
                StatHelper.trackEvent(contents, type, obj)
            } else {
                StatHelper.trackEvent(contents, type, null)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Rebuilds fromAnalysisInfo.act_params from the tags on the clicked view and returns the
     * recommendation tag, or "" when there is none.
     */
    fun getParamsTag(view: View): String {
        // Cleared first so keys from a previously clicked view do not carry over.
        fromAnalysisInfo.act_params.clear()
        if (view.getTag(R.id.v_add_cart_ads) != null) {
            fromAnalysisInfo.act_params.put("content", "ads")
        }

        var productTag = ""
        if (view.getTag(R.id.recommend_tag) != null) {
            val recommendInfo = view.getTag(R.id.recommend_tag) as RecommendInfo?
            if (recommendInfo != null) {
                productTag = recommendInfo.tag ?: ""
                fromAnalysisInfo.act_params.put("tag", recommendInfo.tag)
            }
        }

        // Example: a recommend tag of "new" and a sugrsn tag of {"contents":"x"} give act_params
        // {tag: new, contents: x} and return "new".
        if (view.getTag(R.id.sugrsn) != null) {
            val contents = view.getTag(R.id.sugrsn)
            try {
                val obj = JSONObject(contents.toString())
                for (key in obj.keys()) {
                    if (TextUtils.equals("contents", key)) {
                        val value = obj.getString(key)
                        // An empty contents value returns early, leaving contents out of
                        // act_params.
                        if (TextUtils.isEmpty(value)) return productTag
                        fromAnalysisInfo.act_params.put("contents", value)
                        break
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        return productTag
    }


    /**
     * Requests the current page of the channel; the result arrives through commodityPageLiveData.
     */
    fun loadData() {
        commodityViewModel?.loadChannel(page)
    }

    /**
     * The search hint reloads on every resume so the bar follows the latest server hint.
     */
    override fun onResume() {
        super.onResume()
        noCatchViewModel?.loadSearchHint(2)
    }

    /**
     * Public entry point so callers outside this fragment can trigger the same refresh as a pull.
     */
    fun postRefresh() {
        refresh()
    }

    /**
     * Order matters: fromAnalysisInfo before the methods that read it, observers before refresh so
     * the first result is received.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TransitionHelper.applyTransition(context, requireView().findViewById(R.id.trans_view))
        fromAnalysisInfo = FromAnalysisInfo().apply { from = "MallSuggest" }
        initView()
        bindViewModel()
        setEvent()
        refreshHead()
        refresh()
    }

    companion object {
        fun newInstance(): CommodityFragment {
            return CommodityFragment()
        }
    }
}
