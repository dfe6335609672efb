/*
 * Renders the user's house page: a decoration status card list, a two-column tools grid with a
 * banner, a favourites preview and a tabbed pager. onViewCreated builds the views and listeners
 * and then subscribes to MyHouseViewModel, whose decorationInfo and houseTools results flow into
 * showHouseUI and showTools and from there into the lazily built adapters. Each onResume refetches
 * through getHouseInfo and sends a page-enter record, and onPause sends the matching leave record.
 * A skeleton placeholder covers the page until bothLoaded reports true or an error arrives. Two
 * activity-scoped view models link the page to sibling screens: this fragment posts collapse and
 * tab state into HouseStateViewModel and reacts to refresh events and the selected tag from
 * HomePageViewModel.
 */
package com.lorroro.m.ui.homepage.house

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.RelativeGuide
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.entity.ItemBannerInfo
import com.google.android.material.appbar.AppBarLayout
import com.lorroro.account.api.currentUserUid
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.adapter.MultiViewBindingProviderFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.base.BaseActivity
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentMyHouseBinding
import com.lorroro.m.databinding.ItemMyHouseStateLayoutBinding
import com.lorroro.m.databinding.ItemMyHouseToolsLayoutBinding
import com.lorroro.m.databinding.ItemMyHouseWikiCollectLayoutBinding
import com.lorroro.m.databinding.SkeletonFragmentMyHomeBinding
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.homepage.house.adapter.PageAdapter
import com.lorroro.m.ui.homepage.house.bean.DecorationInfoItem
import com.lorroro.m.ui.homepage.house.bean.HouseToolBean
import com.lorroro.m.ui.homepage.house.bean.HouseTools
import com.lorroro.m.ui.homepage.house.bean.MyCollectBean
import com.lorroro.m.ui.homepage.house.bean.UserDecorationInfo
import com.lorroro.m.ui.homepage.house.viewmodel.HouseStateViewModel
import com.lorroro.m.ui.homepage.house.viewmodel.MyHouseViewModel
import com.lorroro.m.ui.homepage.viewModel.HomePageViewModel
import com.lorroro.mobile.utils.observeOnce
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import analysis.AnalysisReporter
import analysis.PageVisitTracker

class MyHouseFragment : BaseFragment<FragmentMyHouseBinding>() {

    companion object {

        /**
         * Returns a fresh instance with no arguments bundle, so the fragment needs no construction
         * input.
         */
        fun createFragment(): MyHouseFragment {
            return MyHouseFragment()
        }
    }

    /**
     * Built on childFragmentManager so the pager's pages are nested under this fragment rather
     * than the activity.
     */
    private val pageAdapter by lazy {
        PageAdapter(childFragmentManager)
    }

    /**
     * Scoped to this fragment, so the loaded and firstLoad flags belong to this page and outlive
     * configuration changes with the ViewModel.
     */
    private val viewModel: MyHouseViewModel by lazy {
        ViewModelProvider(this).get(MyHouseViewModel::class.java)
    }

    /**
     * Activity scope lets other fragments in the same activity read the sortState and tabState
     * values this page posts.
     */
    private val houseStateViewModel: HouseStateViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HouseStateViewModel::class.java)
    }

    private val homePageViewModel: HomePageViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HomePageViewModel::class.java)
    }

    /**
     * In each bind lambda the receiver is the item binding created by the provider above, so the
     * cast must name the same binding type.
     */
    private val houseStateAdapter by lazy {
        MultiViewBindingAdapter(
            MultiViewBindingProviderFactory.create { parent, _ ->
                ItemMyHouseStateLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            },
            { bean: DecorationInfoItem, _ ->
                val vb = this as ItemMyHouseStateLayoutBinding
                vb.ivHouseStateTag.setImageResource(bean.resId)
                vb.tvHouseStateTitle.text = bean.title
                vb.tvHouseStateDesc.text = bean.desc
            }
        )
    }

    private val toolsAdapter by lazy {
        MultiViewBindingAdapter(
            MultiViewBindingProviderFactory.create { parent, _ ->
                ItemMyHouseToolsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            },
            { bean: HouseToolBean, _ ->
                val vb = this as ItemMyHouseToolsLayoutBinding
                // The stats sign is registered on every bind, so a recycled row is re-tagged with
                // its current item.
                AnalysisReporter.reportViewClick(bean.statSign, vb.root)
                vb.tvHouseToolsTitle.text = bean.title
                vb.tvHouseToolsDesc.text = bean.sub_title
                // TextUtils.isEmpty also treats null as empty, so a tool with no add_link hides
                // the add button.
                vb.tvAdd.visibility = if (TextUtils.isEmpty(bean.add_link)) View.GONE else View.VISIBLE
                BaseHhzImageLoader.loadImage(vb.hivBg, bean.bottom_image)
                vb.tvAdd.setOnClickListener {
                    DeepLinkRouter.routeUrl(requireActivity(), bean.add_link)
                    // Type 1 is logged as "diarybook" and every other type as "decorate_account".
                    ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickEventTypeInfo(
                        "my_house_page", "publish", if (bean.type == 1) "diarybook" else "decorate_account")
                }
                vb.root.setOnClickListener {
                    DeepLinkRouter.routeUrl(requireActivity(), bean.link)
                }
            }
        )
    }

    private val wikisAdapter by lazy {
        MultiViewBindingAdapter(
            MultiViewBindingProviderFactory.create { parent, _ ->
                ItemMyHouseWikiCollectLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            },
            { bean: String, _ ->
                val vb = this as ItemMyHouseWikiCollectLayoutBinding
                // Each wiki item is just an image URL string.
                BaseHhzImageLoader.loadImage(vb.ivWiki, bean)
            }
        )
    }

    override fun onPause() {
        super.onPause()
        // Passing false sends only the leave timestamp, closing the visit opened on resume.
        setPv(false)
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, so coming back to the tab reloads both house results.
        viewModel.getHouseInfo()
        setPv()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindViewModel()
    }

    // Page view statistics: the enter time is sent on resume, the leave time on pause
    private fun setPv(isResume: Boolean = true) {
        // The host must be a BaseActivity; the cast throws otherwise.
        val activity = requireActivity() as BaseActivity
        // Exactly one of the enter and leave timestamps is non-null, chosen by isResume;
        // pageRecordId is passed in two positions.
        AnalysisReporter.reportPageEnter(
            currentUserUid(),
            "my_house_page",
            activity.pageRecordId,
            if (isResume) PageVisitTracker.getCurrentTimeStamp() else null,
            if (isResume) null else PageVisitTracker.getCurrentTimeStamp(),
            activity.pre_page,
            activity.pageRecordId,
            activity.showId,
            MyHouseFragment::class.java.simpleName,
            activity.from_c_id
        )
    }

    private fun bindViewModel() {
        // Registered with observeOnce; only a true value hides the skeleton, a false value leaves
        // it showing.
        viewModel.bothLoaded.observeOnce(viewLifecycleOwner) {
            if (it) {
                hideSkeleton()
            }
        }
        viewModel.decorationInfo.observe(viewLifecycleOwner) {
            showHouseUI(it)
        }

        viewModel.houseTools.observe(viewLifecycleOwner) {
            showTools(it)
            // The pull-to-refresh spinner stops only when tools arrive; decorationInfo alone does
            // not end it.
            viewBinding.refresh.finishRefresh()
        }

        viewModel.error.observeOnce(viewLifecycleOwner) {
            hideSkeleton()
            // The error screen appears only when at least one result is still missing; if both
            // loaded earlier the old content stays and only the skeleton is removed. Retry shows
            // loading and calls getHouseInfo again.
            if (viewModel.decorationInfo.value == null || viewModel.houseTools.value == null) {
                viewBinding.loadView.showError(it.message) {
                    viewBinding.loadView.showLoading()
                    viewModel.getHouseInfo()
                }
            }
        }

        homePageViewModel.eventPair.observe(viewLifecycleOwner) { pair ->
            if (pair.first == 20) {
                viewBinding.appBar.setExpanded(true, true)
                viewBinding.refresh.autoRefresh()
            }
        }

        homePageViewModel.fragmentTag.observe(viewLifecycleOwner) {
            // The tag is compared with the class's toString form, such as "class
            // com.lorroro.m.ui.homepage.house.MyHouseFragment"; the result gates showGuide.
            viewModel.firstLoad = TextUtils.equals(it, MyHouseFragment::class.java.toString())
        }

    }

    private fun showTools(houseTools: HouseTools) {
        showBannerUI(houseTools.ad.banner_list)
        // Only even indexes add height, so each row of two takes the left tool's height. Example:
        // tools [no add_link, any, with add_link] give 80dp + 102dp = 182dp, converted to pixels.
        var height = 0
        // Two tools per row: only the first item of each row adds to the height
        houseTools.tools.forEachIndexed { index, houseToolBean ->
            if (index % 2 == 0) {
                height += DisplayUtils.dipToPxSystem(if (TextUtils.isEmpty(houseToolBean.add_link)) 80F else 102F)
            }
        }
        val layoutParams = viewBinding.rvNormalTool.layoutParams
        // If the list has no layout params yet, the computed height is not applied.
        if (layoutParams != null) {
            layoutParams.height = height
            viewBinding.rvNormalTool.layoutParams = layoutParams
        }
        toolsAdapter.setItems(houseTools.tools)
        showCollect(houseTools.fav)
        // The guide waits a second for the layout to settle; by then the view may be gone.
        AndroidSchedulers.mainThread().scheduleDirect({
            if (view != null) showGuide()
        }, 1000, TimeUnit.MILLISECONDS)
    }

    /**
     * The banner list currently shown, used to skip rebuilding when the same data arrives again.
     */
    var oldBannerList: ArrayList<ItemBannerInfo>? = null

    private fun showBannerUI(bannerList: ArrayList<ItemBannerInfo>?) {
        // When isSameBannerList matches the previous list, returns early and leaves the running
        // banner untouched.
        if (bannerList != null && isSameBannerList(bannerList, oldBannerList)) {
            return
        }
        // A null or empty list hides the banner and clears the cached list, so the next non-empty
        // list always rebuilds.
        if (bannerList == null || bannerList.isEmpty()) {
            oldBannerList = null
            viewBinding.hivHouseBanner.visibility = View.GONE
            return
        }
        oldBannerList = bannerList
        viewBinding.hivHouseBanner.visibility = View.VISIBLE
        // Turning is stopped before new pages are set; a later single-page list therefore stays
        // still.
        viewBinding.hivHouseBanner.stopTurning()
        viewBinding.hivHouseBanner.setPages(BannerViewHolderCreator(), bannerList)

        // Looping, 3000 ms auto turning and page indicators apply only with two or more pages; a
        // single page never loops.
        if (bannerList.size > 1) {
            viewBinding.hivHouseBanner.setCanLoop(true)
            viewBinding.hivHouseBanner.startTurning(3000)
            viewBinding.hivHouseBanner.setPageIndicator(
                intArrayOf(
                    R.mipmap.icon_banner_n,
                    R.mipmap.icon_banner_s
                )
            )
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
        } else {
            viewBinding.hivHouseBanner.setCanLoop(false)
        }
    }

    /**
     * Stays null until the skeleton stub is inflated.
     */
    private var skeletonScreen: SkeletonFragmentMyHomeBinding? = null

    private fun showSkeleton() {
        // The listener is set before inflate so the binding is captured at inflation.
        viewBinding.skeletonVs.setOnInflateListener { stub: ViewStub?, inflated: View ->
            skeletonScreen = SkeletonFragmentMyHomeBinding.bind(inflated)
        }
        // An inflated ViewStub is removed from its parent, so this guard inflates it at most once.
        if (viewBinding.skeletonVs.parent != null) viewBinding.skeletonVs.inflate()
    }

    private fun hideSkeleton() {
        viewBinding.loadView.loadingComplete()
        skeletonScreen?.let {
            it.shimmer.hideShimmer()
        }
        // After inflation, ViewStub forwards visibility changes to the inflated view, which hides
        // the skeleton.
        viewBinding.skeletonVs.visibility = View.GONE
    }

    private fun initView() {
        showSkeleton()

        viewBinding.viewPager.setDisableScroll(true)
        viewBinding.viewPager.adapter = pageAdapter
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)

        viewBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            viewBinding.refresh.isEnabled = verticalOffset == 0
            // When less than 100dp of the app bar remains visible, sortState becomes 1 and the top
            // strip turns white; otherwise 0 and fully transparent. Example: 600px bar, offset
            // -520, 80px left; if 100dp is 300px, that posts 1.
            if (appBarLayout.height - abs(verticalOffset) <
                    DisplayUtils.dipToPxSystem(100F)) {
                houseStateViewModel.sortState.postValue(1)
                viewBinding.topViewStub.setBackgroundColor(
                    Color.parseColor("#ffffff"))

            } else {
                houseStateViewModel.sortState.postValue(0)
                viewBinding.topViewStub.setBackgroundColor(
                    Color.parseColor("#00000000"))
            }
        })

        viewBinding.tvEditHouse.setOnClickListener {
            ApiProxyFactory.getProxy(GioApi::class.java)
                    .logButtonClickEventTypeInfo("my_house_page", "link", "edit")
            // Opens decoration info editing with the "home_tab_3" source tag.
            RouteNavigator.openDecorationInfo("pre_page", null, null, null, "home_tab_3")
        }

        // Two columns; GAP_HANDLING_NONE stops the layout from moving items between spans to close
        // gaps.
        viewBinding.rvHouseState.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        }
        viewBinding.rvHouseState.adapter = houseStateAdapter

        viewBinding.rvNormalTool.let {
            it.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            }
            it.adapter = toolsAdapter
        }

        viewBinding.rvWikis.let {
            // reverseLayout true puts the first image at the right end, and disabling horizontal
            // scroll shows only the images that fit.
            it.layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
            it.adapter = wikisAdapter
        }

        viewBinding.refresh.setOnRefreshListener {
            // Resets tabState to 0 before refetching, so sibling fragments return to the first
            // tab.
            houseStateViewModel.tabState.postValue(0)
            viewModel.getHouseInfo()
        }
    }

    private fun showHouseUI(decorationInfo: UserDecorationInfo) {
        // Statuses 1 and 2 each have a label, 3 and 4 share one, and any other value gets the
        // fallback label.
        viewBinding.tvHouseState.text = when (decorationInfo.decoration_status) {
            1 -> "准备装修"
            2 -> "正在装修"
            3, 4 -> "不需要装修"
            else -> "未填写装修状态"
        }
        // The ViewModel's loaded flag picks the initial page only once: status 2 opens page 1, any
        // other opens page 0; later refreshes never move the user's tab.
        if (!viewModel.loaded) {
            viewModel.loaded = true
            viewBinding.viewPager.setCurrentItem(if (decorationInfo.decoration_status ==
                    2) 1 else 0, false)
        }
        houseStateAdapter.setItems(buildDecorationItems(decorationInfo))
    }

    private fun showGuide() {
        // The guide needs firstLoad true and an unset preference; the flag is written before
        // showing, so the guide appears at most once per stored preferences even if showing fails.
        if (viewModel.firstLoad && !SpUtils.getBoolean(requireContext(), "showMyHouseGuide", false)) {
            SpUtils.putBoolean(requireContext(), "showMyHouseGuide", true)
            NewbieGuide
                    .with(this)
                    .setLabel("tab3_1_guide")
                    .addGuidePage(GuidePage.newInstance().addHighLight(viewBinding.clNormalTools,
                            HighLight.Shape.ROUND_RECTANGLE,
                            DisplayUtils.dipToPxSystem(8F),
                            0,
                            RelativeGuide(R.layout.view_version6_tab3_guide1, Gravity.TOP, 0))
                            .addHighLight(viewBinding.clMyCollect,
                                    HighLight.Shape.ROUND_RECTANGLE,
                                    DisplayUtils.dipToPxSystem(8F),
                                    0,
                                    RelativeGuide(R.layout.view_version6_tab3_guide2, Gravity.BOTTOM, 0)))
                    .alwaysShow(true)
                    .show()
        }
    }

    fun showCollect(collectBean: MyCollectBean) {
        // The stats sign and click target are rebound on each call, matching the latest favourites
        // data.
        AnalysisReporter.reportViewClick(collectBean.statSign, viewBinding.vClick)
        viewBinding.vClick.setOnClickListener {
            DeepLinkRouter.routeUrl(requireActivity(), collectBean.link)
        }
        viewBinding.tvCollectTitle.text = collectBean.title
        viewBinding.tvCollectDesc.text = collectBean.sub_title

        // A non-empty image list shows the first forward icon; an empty one shows the second
        // instead.
        if (collectBean.images.size > 0) {
            viewBinding.ivForward1.visibility = View.VISIBLE
            viewBinding.ivForward2.visibility = View.GONE
        } else {
            viewBinding.ivForward1.visibility = View.GONE
            viewBinding.ivForward2.visibility = View.VISIBLE
        }

        wikisAdapter.setItems(collectBean.images)
    }

    /**
     * Keeps the item view from initView and looks up the image view again on each updateUI.
     */
    class BannerViewHolder(itemView: View) : Holder<ItemBannerInfo>(itemView) {
        private lateinit var bannerView: View

        override fun initView(itemView: View) {
            bannerView = itemView
        }

        override fun updateUI(photoHomeInfo: ItemBannerInfo) {
            val imageView = bannerView.findViewById<View>(R.id.imgView) as HhzImageView

            // The cast requires imgView to sit inside a RelativeLayout in the banner item layout;
            // it throws otherwise.
            val layoutParams = imageView.layoutParams as RelativeLayout.LayoutParams
            // Height 80dp and 10dp side margins are reapplied on every bind.
            layoutParams.height = DisplayUtils.dipToPxSystem(80F)
            layoutParams.leftMargin = DisplayUtils.dipToPxSystem(10F)
            layoutParams.rightMargin = DisplayUtils.dipToPxSystem(10F)
            imageView.layoutParams = layoutParams
            AnalysisReporter.reportViewClick(photoHomeInfo.statSign, imageView)
            // Routes with the clicked view's context, so the holder keeps no fragment reference.
            imageView.setOnClickListener { v ->
                DeepLinkRouter.routeUrl(v.context, photoHomeInfo.link)
            }
            BaseHhzImageLoader.loadImage(imageView, photoHomeInfo.banner)
        }
    }

    /**
     * Supplies the banner item layout and wraps each inflated item view in a BannerViewHolder.
     */
    class BannerViewHolderCreator : CBViewHolderCreator {
        override fun createHolder(itemView: View): Holder<*> {
            return BannerViewHolder(itemView)
        }

        override fun getLayoutId(): Int {
            return R.layout.item_banner_layout_r8
        }
    }


}
