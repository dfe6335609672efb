/*
 * Builds a home-page tab that shows an auto-turning banner, a strip of category tabs over a
 * dynamic-height pager, a horizontal row of media cards and a content pager. onViewCreated sets up
 * the views, subscribes to this fragment's view model and to an activity-scoped HomePageViewModel,
 * then requests the head data. Each headData emission redraws the banner, the categories and the
 * media row together. Banner turning is started and stopped from fragment resume and pause,
 * activity pause, the shared tabKey and the app bar offset, and every one of those paths checks
 * isCanLoop first; showBannerUI turns isCanLoop on only when there are at least two banners.
 */
package com.lorroro.m.ui.homepage.construction

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.bigkoo.convenientbanner.listener.OnPageChangeListener
import com.google.android.material.appbar.AppBarLayout
import com.alvolia.commonui.widget.HzConvenientBanner
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.adapter.MultiViewBindingProviderFactory
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.FastClickUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentTab1ConstructionBinding
import com.lorroro.m.databinding.ItemTab1OriginalLayoutBinding
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.m.ui.homepage.construction.adapter.ConstructionDynamicItem
import com.lorroro.m.ui.homepage.construction.adapter.ContentPageAdapter
import com.lorroro.m.ui.homepage.construction.bean.BannerInfo
import com.lorroro.m.ui.homepage.construction.bean.ConstructionCategoryItem
import com.lorroro.m.ui.homepage.construction.bean.OriginalMedia
import com.lorroro.m.ui.homepage.construction.viewmodel.ConstructionViewModel
import com.lorroro.m.ui.homepage.house.isSameBannerList
import com.lorroro.m.ui.homepage.viewModel.HomePageViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.m.widget.xtablayout.XTabLayout
import com.lorroro.m.widget.xtablayout.XTextTab
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter
import kotlin.math.abs

class ConstructionFragment : BaseFragment<FragmentTab1ConstructionBinding>() {

    /**
     * Scoped to this fragment and created on first access, so the observers and the initial
     * request in onViewCreated use the same instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(ConstructionViewModel::class.java)
    }
    private val pageAdapter by lazy {
        ContentPageAdapter(childFragmentManager)
    }
    /**
     * Scoped to the host activity, so searchHint, tabKey, eventPair and tabVisible are shared with
     * the rest of the home page.
     */
    private val homePageViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HomePageViewModel::class.java)
    }
    companion object {
    
        @JvmStatic
        fun newInstance(): ConstructionFragment {
            return ConstructionFragment()
        }
    }

    /**
     * Set to true by the activity ON_PAUSE observer and cleared by resetBannerPosition; while it
     * is true, the next restart keeps the current banner page instead of rewinding to page 0.
     */
    private var onActivityPause = false
    
    

    /**
     * Only a looping banner is ever started, so only a looping banner is stopped here;
     * setPv(false) pairs with the setPv() call in onResume.
     */
    override fun onPause() {
        super.onPause()
        if (viewBinding.hivBanner.isCanLoop) {
            viewBinding.hivBanner.stopTurning()
        }
        setPv(false)
    }

    /**
     * If the last pause came from the activity, resetBannerPosition resumes on the current page;
     * otherwise it animates back to the first banner.
     */
    override fun onResume() {
        super.onResume()
        if (viewBinding.hivBanner.isCanLoop) {
            resetBannerPosition(onActivityPause)
        }
        setPv()
    }
    
    /**
     * initView attaches the adapters before bindViewModel registers observers, and the request is
     * sent last, so the first headData result finds both the views and the observers ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindViewModel()
        viewModel.getConstructionHead()
    }

    private fun bindViewModel() {
        // Expands the app bar with animation only when the shared hint equals this tab's key.
        homePageViewModel.searchHint.observe(viewLifecycleOwner) { s ->
            if (AppConstants.TAB_KEY_CONSTRUCTION == s) {
                viewBinding.appBar.setExpanded(true, true)
            }
        }

        // An empty original_column hides both the title and the list. Otherwise size is updated
        // before setItems, so the padding logic in adapter's init sees the new item count when it
        // binds.
        viewModel.headData.observe(viewLifecycleOwner) {
            showBannerUI(it.top_banner)
            showConstruction(it.category_info)
            if (it.original_column.isEmpty()){
                viewBinding.tvOriginal.isGone =true
                viewBinding.rvOriginal.isGone =true
            }else{
                viewBinding.tvOriginal.isGone =false
                viewBinding.rvOriginal.isGone =false
                size = it.original_column.size
                adapter.setItems(it.original_column)
            }

        }

        // A value of 0 shows the loading view and 1 completes it; any other value leaves the
        // loading view unchanged.
        viewModel.loadingState.observe(viewLifecycleOwner) { integer ->
                when (integer) {
                    0 -> {
                        viewBinding.loadView.showLoading()
                    }
                    1 -> {
                        viewBinding.loadView.loadingComplete()
                    }
                    else -> {
    
                    }
                }
            }

            viewModel.errorData2.observe(viewLifecycleOwner) {
    
            }

        // Event code 19 is ignored when it arrives as a fast repeat. Otherwise it expands the app
        // bar, refreshes the current content fragment and requests the head data again.
        homePageViewModel.eventPair.observe(viewLifecycleOwner) {
            if (it.first == 19) {
                if (FastClickUtils.isFastClick()) return@observe
                viewBinding.appBar.setExpanded(true)
                pageAdapter.fragment.refresh()
                viewModel.getConstructionHead()
            }
        }

        // Listens to the activity lifecycle rather than the fragment's, so the banner stops when
        // the activity pauses and onActivityPause records that this was the cause.
        val activityObserver = object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                fun onActivityPause() {
                    onActivityPause = true
                    if (isAdded && viewBinding != null) {
                        if (viewBinding.hivBanner.isCanLoop) {
                            viewBinding.hivBanner.stopTurning()
                        }
                    }
                }
            }
        activity?.lifecycle?.addObserver(activityObserver)
        // The activity observer is added again on every onViewCreated, so it is removed when the
        // view is destroyed; otherwise it would keep calling into a fragment whose view binding is
        // gone.
        viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onViewDestroy() {
                activity?.lifecycle?.removeObserver(activityObserver)
            }
        })

        // Selecting this tab restarts the banner and calls setPv(); leaving the tab stops the
        // banner and calls setPv(false), matching the resume and pause paths.
        homePageViewModel.tabKey.observe(viewLifecycleOwner) {
            if (TextUtils.equals(it, AppConstants.TAB_KEY_CONSTRUCTION)) {
                if (viewBinding.hivBanner.isCanLoop) {
                    resetBannerPosition(onActivityPause)
                }
                setPv()
            } else {
                if (viewBinding.hivBanner.isCanLoop) {
                    viewBinding.hivBanner.stopTurning()
                }
                setPv(false)
            }
        }
    }

    private fun initView() {
        // Offsets are zero or negative, so tabVisible is true only while the bar is fully
        // expanded. At a collapse of 78dp or more, turning stops. For example, at density 3 the
        // threshold is 234px, so an offset of -100 keeps or restarts turning, while -240 stops it.
        viewBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _: AppBarLayout?, offset: Int ->
            homePageViewModel.tabVisible.value = offset == 0
            if (DisplayUtils.dipToPxSystem(78f) <= abs(offset)) {
                if (viewBinding.hivBanner.isCanLoop && viewBinding.hivBanner.isTurning) {
                    viewBinding.hivBanner.stopTurning()
                }
            } else {
                if (viewBinding.hivBanner.isCanLoop && !viewBinding.hivBanner.isTurning) {
                    viewBinding.hivBanner.startTurning()
                }
            }
        })
        
        viewBinding.rvOriginal.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        viewBinding.rvOriginal.adapter = adapter
        // User swiping of the category pager is turned off, so its page changes come from tab
        // selection. onPageSelected mirrors any page change back to the tab, and the two listeners
        // keep the tabs and the pager in step.
        viewBinding.dynamicHeightViewPager.setAbleScroll(false)
        viewBinding.dynamicHeightViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                viewBinding.tabLayout.selectTab(viewBinding.tabLayout.getTabAt(position))
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        viewBinding.tabLayout.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: XTabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {

            }

            override fun onTabSelected(tab: XTabLayout.Tab) {
                viewBinding.dynamicHeightViewPager.currentItem = tab.position
            }
        })
        viewBinding.contentViewPager.adapter = pageAdapter
    }

    /**
     * Restarts turning with a 3000 ms interval. It rewinds to page 0 only when the pause did not
     * come from the activity, and then clears the flag.
     */
    private fun resetBannerPosition(onActivityPause: Boolean) {
        if (viewBinding.hivBanner.isCanLoop) {
            viewBinding.hivBanner.startTurning(3000)
            if (!onActivityPause) {
                viewBinding.hivBanner.setCurrentItem(0, true)
            }
            this.onActivityPause = false
        }
    }

    /**
     * A null or empty list hides the banner. If the list matches the one stored in
     * viewModel.banners, the pages are left as they are, so turning and the current position are
     * not rebuilt on repeated emissions.
     */
    private fun showBannerUI(bannerInfo: BannerInfo?) {
        if (bannerInfo?.banner_list == null || bannerInfo.banner_list.isEmpty()) {
            viewBinding.hivBanner.visibility = View.GONE
        } else {
            viewBinding.hivBanner.visibility = View.VISIBLE
            if (isSameBannerList(bannerInfo.banner_list, viewModel.banners)) {
                return
            }
            viewModel.banners = bannerInfo.banner_list
            viewBinding.hivBanner.stopTurning()
            viewBinding.hivBanner.setPages(BannerHolderCreator(), bannerInfo.banner_list)
            viewBinding.hivBanner.setOnPageChangeListener(object : OnPageChangeListener {
                override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
    
                }
    
                // Reports the statSign of the banner showing when a scroll settles, looked up
                // through the list stored in the view model.
                override fun onScrollStateChanged(rv: RecyclerView?, state: Int) {
                    if (state == RecyclerView.SCROLL_STATE_IDLE) {
                        AnalysisReporter.reportStatSignClick(viewModel.banners?.get(viewBinding.hivBanner.currentItem)?.statSign)
                    }
                }
    
                override fun onPageSelected(position: Int) {
    
                }
            })
            // The first banner is reported right away, because no scroll settles for the page
            // shown at first.
            AnalysisReporter.reportStatSignClick(viewModel.banners?.get(0)?.statSign)
            // With two or more banners the banner loops, but it turns only if this tab is the one
            // selected now. It gets a centered indicator with normal and selected icons that is
            // 4dp high. A single banner gets looping turned off, so every start and stop path
            // skips it.
            if (bannerInfo.banner_list.size > 1) {
                viewBinding.hivBanner.setCanLoop(true)
                if (TextUtils.equals(homePageViewModel.tabKey.value, AppConstants.TAB_KEY_CONSTRUCTION)) {
                    viewBinding.hivBanner.startTurning(3000)
                } else {
                    viewBinding.hivBanner.stopTurning()
                }
                viewBinding.hivBanner.setPageIndicator(
                    intArrayOf(
                        R.mipmap.icon_banner_n,
                        R.mipmap.icon_banner_s
                    )
                ).setPageIndicatorAlign(
                    HzConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL
                )
                viewBinding.hivBanner.setPageIndicatorHeight(DisplayUtils.dipToPxSystem(4f))
            } else {
                viewBinding.hivBanner.setCanLoop(false)
            }
        }
    }

    /**
     * Supplies the banner page layout and wraps each inflated page in an ImageHolderView.
     */
    class BannerHolderCreator : CBViewHolderCreator {
        override fun getLayoutId(): Int {
            return R.layout.item_banner_layout_r8
        }
    
        override fun createHolder(itemView: View): Holder<*> {
            return ImageHolderView(itemView)
        }
    }

    private fun showConstruction(list: ArrayList<ConstructionCategoryItem>?) {
        if (list.isNullOrEmpty()) {
            viewBinding.tvNormalTool.visibility = View.GONE
            viewBinding.tabLayout.visibility = View.GONE
            viewBinding.dynamicHeightViewPager.visibility = View.GONE
            return
        }
        viewBinding.tvNormalTool.visibility = View.VISIBLE
        viewBinding.tabLayout.visibility = View.VISIBLE
        viewBinding.dynamicHeightViewPager.visibility = View.VISIBLE

        // Creates one ConstructionDynamicItem per category; its callback routes the given url
        // through DeepLinkRouter from the host activity.
        val dataList = mutableListOf<ConstructionDynamicItem>()
        list.forEach {
            dataList.add(ConstructionDynamicItem(requireContext(), it){
                DeepLinkRouter.routeUrl(requireActivity(), it)
                })
        }

        // Each page's key object is its item's dynamic view itself, so isViewFromObject compares
        // by equality. destroyItem lets the item detach its own view from the container.
        viewBinding.dynamicHeightViewPager.adapter = object : androidx.viewpager.widget.PagerAdapter() {
            override fun isViewFromObject(p0: View, p1: Any): Boolean {
                return p0 == p1
            }
            override fun getCount(): Int {
                return dataList.size
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val item = dataList[position]
                container.addView(item.getDynamicView())
                return item.getDynamicView()
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {

                val item = dataList[position]
                item.detachView(container)
            }
        }
        // Defaults to the first page; if more than one category is marked active, the last one
        // wins.
        var activeIndex = 0
        viewBinding.dynamicHeightViewPager.init(dataList)

        viewBinding.tabLayout.removeAllTabs()
        // Old tabs are removed before rebuilding. Each tab gets a position flag: 0 for the first,
        // -1 for the last and 1 for those in between. A single-category list gets 0, because the
        // index == 0 check comes first.
        list.forEachIndexed { index, categoryItem ->
            val view = XTextTab(viewBinding.tabLayout.context).setTabBean(
                categoryItem.title,
                if (index == 0) 0 else if (index == list.size - 1) -1 else 1
            )
            val tab = viewBinding.tabLayout.newTab()
            tab.setCustomView(view)
            viewBinding.tabLayout.addTab(tab)
            if (categoryItem.active) {
                activeIndex = index
            }
        }
        viewBinding.dynamicHeightViewPager.currentItem = activeIndex
    }

    /**
     * Number of cards in the last non-empty original_column; the adapter uses it to find the last
     * card.
     */
    private var size = 0
    
    /**
     * Each bind reports a view event for the card and sets its side padding. The first card gets
     * 16dp on the left and 5dp on the right, the last gets 5dp and 16dp, and the others get 5dp on
     * each side. For example, with size 3, positions 0, 1 and 2 get first, middle and last
     * padding; with size 1, only the first-card branch runs. A click routes item.link.
     */
    val adapter = MultiViewBindingAdapter<OriginalMedia>(MultiViewBindingProviderFactory.create { parent, _ ->
        ItemTab1OriginalLayoutBinding.inflate(LayoutInflater.from(parent.context),parent,false)
    }, init = { item, position ->
        val viewBinding = this
        val paddingPerSize = DisplayUtils.dipToPxSystem(16f)
        val padding = DisplayUtils.dipToPxSystem(5f)
        val bindingItem = viewBinding as? ItemTab1OriginalLayoutBinding
        if (bindingItem != null) {
            AnalysisReporter.reportViewClick(item.statSign, bindingItem.root)
            if (position == 0) {
                bindingItem.clParent.setPadding(paddingPerSize, 0, padding, 0)
            } else if (position == size - 1) {
                bindingItem.clParent.setPadding(padding, 0, paddingPerSize, 0)
            } else {
                bindingItem.clParent.setPadding(padding, 0, padding, 0)
            }
            bindingItem.hivBrandBg.hierarchy.setPlaceholderImage(R.color.color_f5f5f5)
            BaseHhzImageLoader.loadImage(bindingItem.hivBrandBg, item.cover_img)
            bindingItem.root.setOnClickListener {
                DeepLinkRouter.routeUrl(requireActivity(), item.link)
            }
        }
    })

    /**
     * Called with the default true when the page becomes visible (onResume and tab selection) and
     * with false when it is hidden (onPause and leaving the tab).
     */
    private fun setPv(isIncrease: Boolean = true) {
    }
}
