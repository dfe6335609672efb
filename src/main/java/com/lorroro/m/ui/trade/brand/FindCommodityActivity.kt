/*
 * Builds a product-discovery screen with a collapsing header that holds a banner of daily goods, a
 * horizontal recommended-album list, a topic pager and category tabs. In onCreate, initViews wires
 * listeners and layouts first, then bindViewModel subscribes to the view model's LiveData, and
 * only then is the classify request started. Each successful result fills one section through its
 * refresh or init method. Pull-to-refresh reloads album data and posts Loading to pageState, and
 * the spinner stops when that state turns to Success or Failure. The banner reports its selected
 * page back to the view model, and currentGoodLiveData then fills the calendar month and day.
 */
package com.lorroro.m.ui.trade.brand

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.entity.FromAnalysisInfo
import com.entity.WikiClassify
import com.entity.content.HhzContentExtend
import com.google.android.material.appbar.AppBarLayout
import com.lorroro.account.api.currentUserUid
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.adapter.MultiViewBindingProviderFactory
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.base.BaseActivity
import com.lorroro.base.livedata.State
import com.lorroro.base.livedata.StatefulCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.widget.CollapsingToolbarLayoutState
import com.lorroro.m.R
import com.lorroro.m.databinding.ActivityFindShopLayoutBinding
import com.lorroro.m.databinding.ItemRecommendWikiListLayoutBinding
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.trade.brand.adapter.FindCommodityHeadAdapter
import com.lorroro.m.ui.trade.brand.adapter.FindCommodityViewPagerAdapter
import com.lorroro.m.ui.trade.brand.adapter.FindCommodityWikiTopicAdapter
import com.lorroro.m.ui.trade.brand.bean.GoodsAlbum
import com.lorroro.m.ui.trade.brand.bean.GoodsAlbumEntity
import com.lorroro.m.ui.trade.brand.bean.TodayNiceGoodEntity
import com.lorroro.m.ui.trade.brand.viewModel.FindCommodityViewModel
import com.lorroro.m.ui.trade.brand.weight.ZiRuBannerTransformer
import com.lorroro.m.ui.trade.wikiList.bean.AlbumCategory
import com.lorroro.m.widget.transition.TransUtils
import androidx.viewbinding.ViewBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.to.aboomy.pager2banner.IndicatorView
import analysis.AnalysisReporter
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.abs

class FindCommodityActivity : BaseActivity() {

    // Inflates the layout and installs it as the content view on first access
    val findShopViewBinding: ActivityFindShopLayoutBinding by lazy {
        // initViews is the first code to read this property in onCreate, so setContentView runs
        // after super.onCreate and before any view is touched.
        ActivityFindShopLayoutBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * ViewModelProvider(this) scopes the view model to this activity, so one instance survives
     * configuration changes and is shared by every observer below.
     */
    private val findCommodityViewModel by lazy { ViewModelProvider(this).get(FindCommodityViewModel::class.java) }
    /**
     * Stays null until classify data loads successfully; initTabLayout replaces it on each
     * success.
     */
    private var findCommodityViewPagerAdapter: FindCommodityViewPagerAdapter? = null

    /**
     * The app bar offset listener sets this to EXPANDED at offset 0, COLLAPSED at the full scroll
     * range, and INTERNEDIATE in between.
     */
    private var state = CollapsingToolbarLayoutState.EXPANDED

    /**
     * Binds recommended albums into the horizontal RecyclerView; the bind lambda runs with the
     * item's view binding as its receiver.
     */
    private val adapter: MultiViewBindingAdapter<HhzContentExtend<GoodsAlbumEntity>> by lazy {
        MultiViewBindingAdapter(MultiViewBindingProviderFactory.create { parent, _ ->
            ItemRecommendWikiListLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }, { item: HhzContentExtend<GoodsAlbumEntity>, position: Int -> val binding: ViewBinding = this
            // The receiver is typed only as ViewBinding, so this check is what allows access to
            // the item layout's views.
            if (binding is ItemRecommendWikiListLayoutBinding) {
                val padding = DisplayUtils.dipToPxSystem(16f)
                val paddingHalf = DisplayUtils.dipToPxSystem(4f)

                // Both widths scale from a 375-wide design using integer math; on a 1080px screen
                // the cover is 1080*106/375 = 305 px and the background is 1080*94/375 = 270 px.
                val coverWidth = DisplayUtils.getScreenWidth() * 106 / 375
                val bgWidth = DisplayUtils.getScreenWidth() * 94 / 375

                // Branches are tested in order, so the first item has 16dp on the left and 4dp on
                // the right, the last item the reverse, and inner items 4dp on each side.
                // Neighbours therefore sit 8dp apart with 16dp edges, and a single item takes the
                // first-item padding.
                when (position) {
                    0 -> {
                        binding.clParent.setPadding(padding, 0, paddingHalf, 0)
                    }
                    (adapter.getItems()?.size ?: 0) - 1 -> {
                        binding.clParent.setPadding(paddingHalf, 0, padding, 0)
                    }
                    else -> {
                        binding.clParent.setPadding(paddingHalf, 0, paddingHalf, 0)
                    }
                }

                val ivWikiCoverParams = binding.ivWikiCover.layoutParams
                ivWikiCoverParams.width = coverWidth
                binding.ivWikiCover.layoutParams = ivWikiCoverParams

                val ivWikiBgParams = binding.ivWikiBg.layoutParams
                ivWikiBgParams.width = bgWidth
                binding.ivWikiBg.layoutParams = ivWikiBgParams

                // Counts above 10000 are shown in units of 万 with one decimal, rounded down
                val visitNum = item.content.joiner_num
                // The comparison is strict, so exactly 10000 is shown as "10000". For 12345:
                // 12345/10000f = 1.2345, and DOWN rounding formats it as "1.2万".
                val showNum = if (visitNum > 10000) {
                    val moneyString = (visitNum / 10000f).toString()
                    val bigDecimal = BigDecimal(moneyString)
                    val df = DecimalFormat("0.0")
                    df.roundingMode = RoundingMode.DOWN
                    df.format(bigDecimal.toDouble()) + "万"
                } else {
                    visitNum.toString()
                }
                binding.tvVisitNum.text = showNum

                // Registers the item's statSign against clParent for view and click reporting each
                // time the row is bound.
                AnalysisReporter.reportViewClick(item.statSign, binding.clParent)
                binding.clParent.setOnClickListener {
                    // Opens the album's own link with an empty source string and no extras.
                    LinkRouter.openLink(this@FindCommodityActivity, item.content.album_link, "", null, null)
                }

                BaseHhzImageLoader.loadImage(binding.ivWikiCover, item.content.cover_img_url)
                binding.tvWikiTitle.text = item.content.title
            }
        })
    }

    /**
     * Sets up the header, navigation, refresh and the recommended-list area once, before any data
     * arrives. Lint is suppressed because literal text is set on the jelly view's label.
     */
    @SuppressLint("SetTextI18n")
    private fun initViews() {
        TransUtils.setCheckNotchFullScreen(this)
        TransUtils.setStateBarHeight(this, findShopViewBinding.transView);
        findShopViewBinding.ivBack.setOnClickListener {
            finish()
        }
        findShopViewBinding.ivSearch.setOnClickListener {
            RouteNavigator.openSearchTab("CommodityDetail",2)
        }
        // Refresh reloads only the album data. The spinner is cleared by the pageState observer in
        // bindViewModel.
        findShopViewBinding.bsrLayout.setOnRefreshListener {
            findCommodityViewModel.loadWikiGoodsAlbum()
            findCommodityViewModel.pageState.postValue(State.Loading)
        }
        findShopViewBinding.appBar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                findShopViewBinding.bsrLayout.isEnabled = abs(verticalOffset) == 0

                // With a total scroll range of 300, offset 0 shows white icons and hides the
                // title, offset -300 shows dark icons and the title, and offset -150 changes only
                // state, leaving the icons from the last extreme.
                when {
                    verticalOffset == 0 -> {
                        if (state != CollapsingToolbarLayoutState.EXPANDED) {
                            state = CollapsingToolbarLayoutState.EXPANDED
                        }
                        findShopViewBinding.ivBack.setImageResource(R.mipmap.ic_white_back)
                        findShopViewBinding.ivSearch.setImageResource(R.mipmap.ic_search_w)
                        findShopViewBinding.tvTitle.visibility = View.GONE
                    }
                    abs(verticalOffset) >= appBarLayout.getTotalScrollRange() -> {
                        if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                            state = CollapsingToolbarLayoutState.COLLAPSED
                        }
                        findShopViewBinding.tvTitle.visibility = View.VISIBLE
                        findShopViewBinding.ivBack.setImageResource(R.mipmap.ic_back_b)
                        findShopViewBinding.ivSearch.setImageResource(R.mipmap.ic_search_b)
                    }
                    else -> {
                        if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                            state = CollapsingToolbarLayoutState.INTERNEDIATE
                        }
                    }
                }
            })
        // Logs the event before navigating to the earlier-goods link held by the view model.
        findShopViewBinding.tvLookMoreGood.setOnClickListener {
            ApiProxyFactory.getProxy(GioApi::class.java)
                .trackUserEvent("today_good_tings_olddays", currentUserUid())
            LinkRouter.openLink(this, findCommodityViewModel.beforeListLink, "CommodityDetail", null, null)
        }
        // Takes the same event and destination as releasing the fully pulled jelly layout below.
        findShopViewBinding.tvMoreRecommend.setOnClickListener {
            ApiProxyFactory.getProxy(GioApi::class.java)
                .logButtonClickTypePosInfo("find_goods_page", "more", "", "order_general")
            LinkRouter.openLink(this, findCommodityViewModel.moreAlbumLink, "CommodityDetail", null, null)
        }

        findShopViewBinding.rvRecommendWiki.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findShopViewBinding.rvRecommendWiki.adapter = adapter

        // Releasing the fully pulled jelly layout opens the full album list
        findShopViewBinding.jellyLayout.onResetListener = {
            if (it.currProcess == 1.0f) {
                ApiProxyFactory.getProxy(GioApi::class.java)
                    .logButtonClickTypePosInfo("find_goods_page", "more", "", "order_general")
                LinkRouter.openLink(this, findCommodityViewModel.moreAlbumLink, "CommodityDetail", null, null)
            }
            false
        }
        // Passing the parent with attach=false gives the view jellyLayout's layout params without
        // adding it; setRightView attaches it.
        val jellyRightView = LayoutInflater.from(findShopViewBinding.jellyLayout.context)
            .inflate(
                R.layout.item_look_more_style_wiki_layout,
                findShopViewBinding.jellyLayout, false
            )
        jellyRightView.findViewById<TextView>(R.id.tvLookMore).text =
            "松\n开\n查\n看"

        val clRootView = jellyRightView.findViewById<View>(R.id.clRoot)
        val rootViewParams = clRootView.layoutParams
        // Uses the same screenWidth*106/375 value as the item cover width, so the "more" tile
        // lines up with the cover size.
        rootViewParams.height = DisplayUtils.getScreenWidth() * 106 / 375
        clRootView.layoutParams = rootViewParams
        clRootView.setBackgroundResource(R.drawable.bg_f5_corner_3)

        findShopViewBinding.jellyLayout.setRightView(jellyRightView)
        // Runs on every scroll step. It marks the arrow selected and switches the vertical label
        // between the release prompt and the see-more prompt depending on whether the pull is
        // complete.
        findShopViewBinding.jellyLayout.onScrollChangedListener = { target, dx, dy ->
            jellyRightView.findViewById<ImageView>(R.id.iv)
                .setSelected(target.currProcess == 1.0f)

            (jellyRightView.findViewById<TextView>(R.id.tvLookMore)).text =
                if (target.currProcess == 1.0f) {
                    "松\n开\n查\n看"
                } else {
                    "查\n看\n更\n多"
                }
        }

    }

    /**
     * Builds one pager page per classify entry, using an empty title when classify_name is null.
     * setupWithViewPager then makes the tabs follow the adapter's titles.
     */
    private fun initTabLayout(list: ArrayList<WikiClassify>) {
        findCommodityViewPagerAdapter = FindCommodityViewPagerAdapter(supportFragmentManager, FromAnalysisInfo())
        findCommodityViewPagerAdapter?.setTitles(list.map { AlbumCategory(it.classify_id, it.classify_name ?: "") })
        findShopViewBinding.viewPager.adapter = findCommodityViewPagerAdapter
        findShopViewBinding.tabLayout.setupWithViewPager(findShopViewBinding.viewPager)
        findShopViewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // The position indexes the same list the titles came from, so the logged classify_id
            // matches the selected tab.
            override fun onPageSelected(position: Int) {
                ApiProxyFactory.getProxy(GioApi::class.java)
                    .logButtonClickPagePos(currentUserUid(), list[position].classify_id)
            }

        })
    }

    /**
     * A null or empty list hides the topic section. Otherwise a new adapter is installed and the
     * indicator shows a one-based index; for example, position 2 of 5 shows "3/5".
     */
    private fun refreshRecommendTopicUI(list: ArrayList<HhzContentExtend<GoodsAlbumEntity>>?) {
        if (list.isNullOrEmpty()) {
            findShopViewBinding.clRecommendTopic.visibility = View.GONE
        } else {
            findShopViewBinding.clRecommendTopic.visibility = View.VISIBLE

            findShopViewBinding.vp2Recommend.adapter =
                FindCommodityWikiTopicAdapter(list)
            findShopViewBinding.vp2Recommend.setPageMargin(
                DisplayUtils.dipToPxSystem(8f),
                DisplayUtils.dipToPxSystem(17f),
                DisplayUtils.dipToPxSystem(8f)
            )

            findShopViewBinding.vp2Recommend.setOuterPageChangeListener(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    findShopViewBinding.tvIndicator.text = "${position + 1}/${list.size}"
                }
            })

            // Jumps back to the first page without animation, so a reload always starts from the
            // first topic.
            findShopViewBinding.vp2Recommend.setCurrentItem(0, false)
        }
    }

    /**
     * A null list leaves the section exactly as it was, while an empty list hides it. This differs
     * from the topic section, where null also hides.
     */
    private fun refreshRecommendUI(list: ArrayList<HhzContentExtend<GoodsAlbumEntity>>?) {
        list?.run {
            findShopViewBinding.clRecommend.visibility = if (list.isEmpty()) {
                View.GONE
            } else {
                findShopViewBinding.tvRecommendTitle.text = "推荐清单"
                adapter.setItems(list)
                View.VISIBLE
            }

        }
    }


    private fun refreshTodayNiceGoodUI(list: ArrayList<HhzContentExtend<TodayNiceGoodEntity>>) {
        // The items are copied into a new list, so the banner adapter does not hold the caller's
        // list.
        val dataList = ArrayList<HhzContentExtend<TodayNiceGoodEntity>>()
        dataList.addAll(list)
        val indicatorView = IndicatorView(this)
        // The custom indicator colours and spacing apply only when there is more than one item; a
        // single item keeps the IndicatorView defaults.
        if (dataList.size > 1) {
            indicatorView.setIndicatorColor(Color.parseColor("#9e9ea0"))
                .setIndicatorSelectorColor(Color.WHITE)
                .setIndicatorSpacing(DisplayUtils.dipToPxSystem(2f))
                .setIndicatorRadius(DisplayUtils.dipToPxSystem(1f))
                .setIndicatorRadius(DisplayUtils.dipToPxSystem(1f))
        }
        indicatorView.params.bottomMargin = DisplayUtils.dipToPxSystem(20f)
        findShopViewBinding.banner.setAutoPlay(false)
        findShopViewBinding.banner.setIndicator(indicatorView, true)
        findShopViewBinding.banner.setAdapter(FindCommodityHeadAdapter(dataList))
        if (dataList.isNotEmpty()) {
            // Keeps every banner page alive offscreen. The guard skips the call when the list is
            // empty, which would otherwise pass a limit of zero.
            findShopViewBinding.banner.setOffscreenPageLimit(dataList.size)
        }
        // The turning interval is set, but auto play was disabled above, so pages change only when
        // the user swipes.
        findShopViewBinding.banner.setAutoTurningTime(3000)
        findShopViewBinding.banner.addPageTransformer(ZiRuBannerTransformer())
        findShopViewBinding.banner.setOuterPageChangeListener(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The selected banner index goes to the view model, and the calendar is updated
                // from currentGoodLiveData.
                findCommodityViewModel.selectNiceGood(position)
            }
        })

    }

    /**
     * Registers every observer with this activity as the lifecycle owner, so callbacks arrive only
     * while it is started. onCreate calls it before starting any load so no result is missed.
     */
    @SuppressLint("SetTextI18n")
    fun bindViewModel() {
        findCommodityViewModel.wikiClassifyState.observe(this, StatefulObserver(object : StatefulCallback<ArrayList<WikiClassify>> {
            override fun onFailure(text: String, e: Throwable) {
                // Only the classify request drives the full-screen loading view; its error view
                // retries that same request.
                findShopViewBinding.loadingView.showError("") {
                    findCommodityViewModel.loadWikiClassify()
                }
            }

            override fun onLoading(text: String, progress: Float) {
                super.onLoading(text, progress)
                findShopViewBinding.loadingView.showLoading()
            }

            override fun onSuccess(value: ArrayList<WikiClassify>) {
                // The loading overlay is cleared before the tabs are built from the classify list.
                findShopViewBinding.loadingView.loadingComplete()
                initTabLayout(value)
            }

        }))


        findCommodityViewModel.todayNiceGoodsState.observe(this, StatefulObserver(object : StatefulCallback<ArrayList<HhzContentExtend<TodayNiceGoodEntity>>> {
            // A failure here leaves the banner unchanged and shows nothing.
            override fun onFailure(text: String, e: Throwable) {
            }

            override fun onSuccess(value: ArrayList<HhzContentExtend<TodayNiceGoodEntity>>) {
                refreshTodayNiceGoodUI(value)
            }

        }))

        findCommodityViewModel.currentGoodLiveData.observe(this) {
            // Expects a "month/day" date: "5/20" fills month "5" and day "20". A null date or any
            // other number of parts leaves both fields as they were.
            val list = it.content.date?.split("/")
            if (list?.size == 2) {
                findShopViewBinding.tvCalendarMonth.text = list[0]
                findShopViewBinding.tvCalendarDay.text = list[1]
            }
        }

        findCommodityViewModel.goodsAlbumState.observe(this, StatefulObserver(object : StatefulCallback<GoodsAlbum> {

            // An album failure is ignored here; the refresh spinner is stopped only through
            // pageState.
            override fun onFailure(text: String, e: Throwable) {
            }

            override fun onSuccess(value: GoodsAlbum) {
                // The list and topic sections are filled from the same GoodsAlbum result, so one
                // response updates both.
                refreshRecommendUI(value.album_list)
                refreshRecommendTopicUI(value.topic)
            }

        }))

        findCommodityViewModel.pageState.observe(this) {
            when (it) {
                // Either Success or Failure ends the pull-to-refresh animation, and all other
                // states leave it running.
                State.Success, State.Failure -> {
                    findShopViewBinding.bsrLayout.setRefreshing(false)
                }
                else -> {}
            }
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        bindViewModel()
        // Only the classify request is started here. Within this class, album data is requested
        // only by pull-to-refresh.
        findCommodityViewModel.loadWikiClassify()
        // Reports the page view for the current user, then records page tracking with pre_page as
        // the previous page.
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportGoodAlbumPage(currentUserUid())
        EventTracker.trackPage(this, "find_good_tings", null, pre_page)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
