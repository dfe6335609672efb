/*
 * Shows the decoration tab of the homepage: a header list of content entries above a ViewPager2 of
 * designer and company list pages, inside a collapsing app bar with pull-to-refresh. A load starts
 * in refreshData, which calls DecorationViewModel.loadHead; the result comes back through
 * designerListLiveData to initHead, which refills the header, rebuilds the pages from tab_list and
 * then calls notifyHeadView to end the refresh and select tabIndex. Area changes from the home
 * page, the city picker, pending events and onResume's AreaCache check all go through refresh or
 * refreshData. tabIndex and fromLinkFlag carry a linked tab choice across the reload that follows
 * it, and fromLinkFlag is cleared only when that load finishes.
 */
package com.lorroro.m.ui.decoration.tab2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.entity.ApiList
import com.entity.CountInfo
import com.entity.DecorationInfo
import com.entity.DesignerSearchEntity
import com.entity.DesignerTabContentInfo
import com.entity.DeviseTab
import com.entity.SearchHintListEntity
import com.entity.SmallSurvey
import com.google.android.material.appbar.AppBarLayout
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.app.cache.AppConfigCache
import com.lorroro.app.cache.AreaCache
import com.lorroro.m.databinding.FragmentDeviseBinding
import com.lorroro.m.databinding.SkeletonFragmentHomeDesignerBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.decoration.model.entity.CompleteDecorationEvent
import com.lorroro.m.ui.decoration.tab2.company.DecorateCompanyListFragment
import com.lorroro.m.ui.decoration.tab2.designer.DesignerListFragment
import com.lorroro.m.ui.decoration.tab2.designer.DesignerListViewModel
import com.lorroro.m.ui.homepage.HomeCityViewModel
import com.lorroro.m.ui.homepage.HomepageActivity
import com.lorroro.m.ui.homepage.viewModel.HomePageViewModel
import com.lorroro.m.ui.viewModel.NoCatchViewModel
import com.lorroro.mobile.utils.AppBarStateChangeListener
import com.lorroro.mobile.utils.NetworkUtils
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.widget.xtablayout.XTabLayout

class DecorationFragment : BaseFragment<FragmentDeviseBinding>() {
    /**
     * Scoped to the activity, so searchEntity, lastAreaCode and isFirstLoad outlive this
     * fragment's view and are shared with other fragments of the same activity.
     */
    private val decorationViewModel: DecorationViewModel by activityViewModels()
    private val viewModel: DesignerListViewModel by viewModels()
    private val homePageViewModel: HomePageViewModel by activityViewModels()
    private val cityViewModel: HomeCityViewModel by activityViewModels()

    /**
     * Set when a decorationTab event arrives with selected true; while set, refresh() only updates
     * the area and does not reload or reset tabIndex. notifyHeadView clears it.
     */
    private var fromLinkFlag: Boolean = false
    /**
     * Page to select after the next pager build, 0 or 1. Pull-to-refresh, area changes and a plain
     * refresh reset it to 0, and toTabIndex forces 0 when there are fewer than two pages.
     */
    private var tabIndex: Int = 0
    private var skeletonScreen: SkeletonFragmentHomeDesignerBinding? = null
    private var decorationHeadAdapter : DecorationHeadAdapter? = null
    private var successListener: (()->Unit)? = null
    private var noCatchViewModel: NoCatchViewModel? = null
    private val mTabPagerList: MutableList<Fragment> = mutableListOf()
    private val mTabTitlePagerList: MutableList<String> = mutableListOf()
    /**
     * The same list instance is handed to DecorationHeadAdapter, so it is refilled in place and
     * never reassigned.
     */
    private var headDataList: MutableList<DesignerTabContentInfo> = ArrayList()

    /**
     * Page reported as the one being left or entered in trackEvent; it stays -1 until onResume
     * reads the pager's current item.
     */
    private var prevPagePosition = -1

    private fun bindViewModel() {
        noCatchViewModel = ViewModelProvider(requireActivity()).get(NoCatchViewModel::class.java)
        // Only the first hint is used; a null or empty list returns early and leaves the shown
        // hint unchanged.
        noCatchViewModel?.searchHintLiveData?.observeSafely(viewLifecycleOwner) { apiModel: ApiModel<SearchHintListEntity> ->
            val appConfigCache = AppConfigCache.getInstance()
            appConfigCache.setRecommendHint(apiModel.data?.list?.firstOrNull() ?: return@observeSafely)
            viewBinding.tvSearchHint.text = appConfigCache.recommendHintTag
        }?.onError {
            noCatchViewModel!!.postError(it)
            hideSkeleton()
        }

        decorationViewModel.designerListLiveData.observe(viewLifecycleOwner) {
            initHead(it)
        }

        // true shows a full-screen error whose retry calls loadHead again, false clears the
        // loading view; either way the refresh spinner stops and the skeleton hides.
        decorationViewModel.headErrorLiveData.observe(viewLifecycleOwner) {
            if (it) {
                viewBinding.loading.showErrorFullScreen("网络异常",
                    View.OnClickListener {
                        decorationViewModel.loadHead()
                    })
            } else {
                viewBinding.loading.loadingComplete()
            }
            viewBinding.refresh.finishRefresh()
            hideSkeleton()
        }

        decorationViewModel.areaEmptyLiveData.observe(viewLifecycleOwner) {
            if (!it) {
                hideSkeleton()
            }
        }

        decorationViewModel.refreshLiveData.observe(viewLifecycleOwner) {
            if (!it) {
                viewBinding.appBar.setExpanded(false, true)
                decorationViewModel.setRefreshing(false)
            }
        }

        // When the banner has a non-empty desc, every header entry of type 2004 gets is_show_word
        // = 1, and the adapter is notified once per matching entry.
        decorationViewModel.bannerLiveData.observe(viewLifecycleOwner) {
            if (it != null && !TextUtils.isEmpty(it.desc)) {
                for (i in 0 until headDataList.size) {
                    if (headDataList[i].type == 2004) {
                        headDataList[i].smallSurvey?.is_show_word = 1
                        decorationHeadAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }

        // Re-reads the area from AreaCache and maps a tabIndex of 102 to the second page, any
        // other value to the first. Example: tabIndex 102 with selected true gives tabIndex 1 and
        // fromLinkFlag true, so refresh() calls made before the load ends keep page 1, and
        // notifyHeadView selects it.
        homePageViewModel.decorationTab.observe(viewLifecycleOwner) {
            decorationViewModel.searchEntity = AreaCache.load()
            tabIndex = if (it.tabIndex == 102) 1 else 0
            if (it.selected == true) {
                fromLinkFlag = true
                decorationViewModel.setRefreshing(false)
            }

            viewBinding.tvTitle.text = decorationViewModel.searchEntity?.area_name
            decorationViewModel.lastAreaCode = decorationViewModel.searchEntity?.area_code
            refreshData()
        }

        // first 3 reloads, for the given DesignerSearchEntity or for the current area when second
        // is null; first 13 only changes service_type on the current searchEntity without
        // reloading.
        homePageViewModel.pendingEvent.observe(viewLifecycleOwner) {
            if (it.first == 3) {
                if (it.second == null) {
                    refresh(null)
                } else if (it.second is DesignerSearchEntity) {
                    refresh(it.second as DesignerSearchEntity)
                }
            } else if (it.first == 11) {
                if (it.second != null && it.second is CountInfo) {

                }
            } else if (it.first == 13) {
                if (it.second != null && it.second is Int) {
                    decorationViewModel.searchEntity?.service_type = it.second as Int
                }
            }
        }

        cityViewModel.searchEntityLiveData.observe(viewLifecycleOwner) {
            refresh(it)
        }

        // The area that the start's designer options give (BackstageFragment posts it): the head loads for it.
        homePageViewModel.designerSearch.observe(viewLifecycleOwner) {
            refresh(it)
        }
    }

    /**
     * Builds new page fragments on every call, each given the current searchEntity, so pages
     * always match the area of the latest load. An empty list returns early and keeps the existing
     * pages.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun createTabPager(list: MutableList<DeviseTab>) {
        if (list.isEmpty()) {
            return
        }
        mTabPagerList.clear()
        mTabTitlePagerList.clear()

        // Pages follow the order of the list; only shown entries with tab_type 101 or 102 add a
        // page. Example: [101 shown, 102 hidden] gives one designer page, and the tab strip is
        // then hidden.
        for (info in list) {
            if (info.is_show == 1 && info.tab_type == 101) {
                mTabPagerList.add(DesignerListFragment.newInstance(decorationViewModel.searchEntity))
                mTabTitlePagerList.add(info.sub_title)
            }
            if (info.is_show == 1 && info.tab_type == 102) {
                mTabPagerList.add(DecorateCompanyListFragment.newInstance(decorationViewModel.searchEntity))
                mTabTitlePagerList.add(info.sub_title)
            }
        }
        // With no qualifying entry, one designer page with an empty title is used, so the pager is
        // never empty after a build.
        if (mTabPagerList.isEmpty()) {
            mTabPagerList.add(DesignerListFragment.newInstance(decorationViewModel.searchEntity))
            mTabTitlePagerList.add("")
        }

        // The adapter is created once and reads mTabPagerList live. Later loads notify it of their new pages.
        if (viewBinding.vpContainer.adapter == null) {
            // The adapter is hosted by the activity, so the page fragments live in the activity's
            // fragment manager, not this fragment's. createFragment returns the instances already
            // built in mTabPagerList.
            viewBinding.vpContainer.adapter = object : FragmentStateAdapter(requireActivity()) {
                override fun getItemCount(): Int {
                    return mTabPagerList.size
                }

                override fun createFragment(position: Int): Fragment {
                    return mTabPagerList[position]
                }

                // Each page is known by its fragment, so a load's new pages (the new area's) replace the old ones.
                override fun getItemId(position: Int): Long = System.identityHashCode(mTabPagerList[position]).toLong()

                // Works with getItemId so that fragments from a previous build, no longer in the
                // list, are dropped rather than reused.
                override fun containsItem(itemId: Long): Boolean = mTabPagerList.any { System.identityHashCode(it).toLong() == itemId }
            }
            // Swiping is off; pages change only through the tab strip and toTabIndex.
            viewBinding.vpContainer.isUserInputEnabled = false
        } else {
            viewBinding.vpContainer.adapter?.notifyDataSetChanged()
        }
        toTabIndex()
        // The tab strip is used only when there are exactly two pages and two titles.
        if (mTabPagerList.size == 2 && mTabTitlePagerList.size == 2) {
            viewBinding.tabLayout.setupWithViewPager(viewBinding.vpContainer, mTabTitlePagerList)
            viewBinding.tabLayout.getTabAt(0)?.text = mTabTitlePagerList[0]
            viewBinding.tabLayout.getTabAt(1)?.text = mTabTitlePagerList[1]
        } else {
            viewBinding.tabLayout.visibility = View.GONE
        }
    }

    /**
     * Reads the SurveyOption that the header adapter stores in the clicked view's tag under
     * R.id.tag_item, then reports its id, type and value.
     */
    private var surveyListener = View.OnClickListener {
        val option = it.getTag(R.id.tag_item) as SmallSurvey.SurveyOption
        val pid = option.id
        val source = option.type
        val value = option.value
        decorationViewModel.reportSurvey(pid, source, value)
    }

    /**
     * Also called on load errors, area results and when offline; setting GONE on the stub after
     * inflation hides the inflated skeleton view.
     */
    private fun hideSkeleton() {
        skeletonScreen?.shimmer?.run {
            startShimmer()
        }

        viewBinding.skeletonVs.visibility = View.GONE
    }

    private fun initClickListener() {
        viewBinding.tvTitle.setOnClickListener {
            // Posts 1 to cityIdLiveData; the chosen area comes back through searchEntityLiveData.
            cityViewModel.cityIdLiveData.value = 1
        }

        viewBinding.llSearch.setOnClickListener {
            RouteNavigator.toSearchWithTab(requireActivity().javaClass.simpleName, 16)
        }

        viewBinding.appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.State) {
                // Pull-to-refresh works only while the app bar is fully expanded.
                viewBinding.refresh.isEnabled = state == AppBarStateChangeListener.State.EXPANDED
            }
        })

        // A manual refresh always returns to the first page.
        viewBinding.refresh.setOnRefreshListener {
            tabIndex = 0
            refreshData()
        }

        viewBinding.tabLayout.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                // The first tab is tracked as "designer" and any other tab as "firm"; selecting a
                // tab also collapses the app bar.
                val tabName = if (viewBinding.tabLayout.getTabAt(0) == tab) {
                    "designer"
                } else {
                    "firm"
                }
                decorationViewModel.trackTabClick(tabName)
                viewBinding.appBar.setExpanded(false, true)
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {

            }

            override fun onTabReselected(tab: XTabLayout.Tab?) {

            }

        })

        viewBinding.vpContainer.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Tracks leaving prevPagePosition (false) and then entering the new position (true).
            override fun onPageSelected(position: Int) {
                val activity = requireActivity() as HomepageActivity
                decorationViewModel.trackEvent(
                    prevPagePosition, false,
                    activity.pageRecordId, activity.pre_page,
                    activity.showId, javaClass.simpleName, activity.from_c_id
                )
                decorationViewModel.trackEvent(
                    position, true,
                    activity.pageRecordId, activity.pre_page,
                    activity.showId, javaClass.simpleName, activity.from_c_id
                )
            }
        })
    }

    /**
     * Order matters: the header data is replaced first, then the pages are rebuilt, then
     * notifyHeadView, whose toTabIndex needs the new page count.
     */
    private fun initHead(list: ApiList<DesignerTabContentInfo>) {
        headDataList.clear()
        headDataList.addAll(list.list)
        createTabPager(list.tab_list)
        notifyHeadView()
    }

    private fun initHeadRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        decorationHeadAdapter = DecorationHeadAdapter(context,headDataList,surveyListener)
        viewBinding.rlList.layoutManager = layoutManager
        viewBinding.rlList.adapter = decorationHeadAdapter
    }

    private fun initNormalView() {
        // Makes the spacer as tall as the status bar so the content starts below it.
        viewBinding.transView.layoutParams.height = DisplayUtils.getStatusBarHeight()
        showSkeleton()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun notifyHeadView() {
        viewBinding.refresh.finishRefresh()
        viewBinding.loading.loadingComplete()
        hideSkeleton()
        // The app bar is expanded only on the first load and collapsed on later ones.
        viewBinding.appBar.setExpanded(decorationViewModel.isFirstLoad, true)
        // Tab visibility and the header adapter are refreshed only on the first load or after a
        // linked tab choice.
        if (decorationViewModel.isFirstLoad || fromLinkFlag) {
            if (mTabPagerList.size == 2 && mTabTitlePagerList.size == 2) {
                viewBinding.tabLayout.visibility = View.VISIBLE
                toTabIndex()
            } else {
                viewBinding.tabLayout.visibility = View.GONE
            }

            decorationHeadAdapter?.notifyDataSetChanged()
        }
        // Ends every successful load by posting toastLiveData and marking refreshing true, then
        // clears fromLinkFlag.
        decorationViewModel.toastLiveData.value = true
        decorationViewModel.setRefreshing(true)
        fromLinkFlag = false
    }

    /**
     * Stops the pull indicator, marks refreshing and shows progress before loadHead; the result
     * arrives through designerListLiveData or headErrorLiveData.
     */
    private fun refreshData() {
        viewBinding.refresh.finishRefresh()
        decorationViewModel.setRefreshing(true)
        decorationViewModel.progressLiveData.value = true
        decorationViewModel.loadHead()
    }

    /**
     * Plays only the refresh animation. A non-null entity updates the area and title first; a null
     * one reloads the current area.
     */
    fun refresh(searchEntity: DesignerSearchEntity?) {
        viewBinding.refresh.autoRefreshAnimationOnly()
        searchEntity?.run {
            decorationViewModel.updateArea(this)
            viewBinding.tvTitle.text = this.area_name
        }
        // While a linked tab choice is pending, no reload starts here; the decorationTab observer
        // has already started one.
        if (!fromLinkFlag) {
            tabIndex = 0
            refreshData()
        }
    }

    private fun showSkeleton() {
        // The listener must be registered before inflating, otherwise it is never called
        viewBinding.skeletonVs.setOnInflateListener { _, inflated ->
            skeletonScreen = SkeletonFragmentHomeDesignerBinding.bind(inflated)
            skeletonScreen?.shimmer?.run {
                startShimmer()
            }
        }
        // The stub has no parent once it has been inflated, and ViewStub.inflate throws in that
        // state, so later calls skip inflation.
        if (viewBinding.skeletonVs.parent != null) {
            viewBinding.skeletonVs.inflate()
        }
    }

    /**
     * Example: tabIndex 1 with a single page becomes 0 before the pager and tab strip are set.
     */
    private fun toTabIndex() {
        if (mTabPagerList.size < 2) {
            tabIndex = 0
        }
        viewBinding.vpContainer.currentItem = tabIndex
        viewBinding.tabLayout.selectTab(viewBinding.tabLayout.getTabAt(tabIndex))
    }

    /**
     * Public entry for results forwarded by the host. A diary result reloads from the first page;
     * request 101 forwards the optional "info" DecorationInfo extra, which stays null when data is
     * null.
     */
    fun handleOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_FROM_DECORATION_DIARY && resultCode == Activity.RESULT_OK) {
            tabIndex = 0
            refreshData()
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            var info: DecorationInfo? = null
            if (data != null) {
                info = data.getParcelableExtra("info")
            }
            sendDecorationInfo(info)
        }
    }

    private fun sendDecorationInfo(info: DecorationInfo?) {
        // The info is delivered only when the first page is a designer list; otherwise it is
        // dropped.
        if (mTabPagerList[0] is DesignerListFragment) {
            val event = CompleteDecorationEvent()
            event.decoration_info = info
            val fragment = mTabPagerList[0] as DesignerListFragment
            fragment.sendDecorationInfo(event)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        successListener = null
    }

    override fun onPause() {
        super.onPause()
        // Tracks leaving the page recorded in onResume.
        val activity = requireActivity() as HomepageActivity
        decorationViewModel.trackEvent(
            prevPagePosition, false,
            activity.pageRecordId, activity.pre_page,
            activity.showId, DecorationFragment::class.java.simpleName, activity.from_c_id
        )
    }

    override fun onResume() {
        super.onResume()
        // The area is re-read from the cache on every resume, so a change made elsewhere is picked
        // up here.
        decorationViewModel.searchEntity = AreaCache.load()
        if(!NetworkUtils.isNetworkConnected(requireActivity())){
            hideSkeleton()
        }
        // When the view model reports a changed area, the title and lastAreaCode are updated and
        // the load restarts on the first page.
        if (decorationViewModel.isAreaChanged()) {
            viewBinding.tvTitle.text = decorationViewModel.searchEntity?.area_name
            decorationViewModel.lastAreaCode = decorationViewModel.searchEntity?.area_code
            tabIndex = 0
            refreshData()
        }

        noCatchViewModel?.getSearchHint(6)

        // Records the visible page so onPause and the next page change report it as the page being
        // left.
        prevPagePosition = viewBinding.vpContainer.currentItem

        val activity = requireActivity() as HomepageActivity
        decorationViewModel.trackEvent(
            prevPagePosition, true,
            activity.pageRecordId, activity.pre_page,
            activity.showId, DecorationFragment::class.java.simpleName, activity.from_c_id
        )
    }

    /**
     * Order: the skeleton is shown first, observers are bound next, then listeners, and the header
     * adapter is created last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventTracker.trackPageView(requireActivity(), this, "decoThemeSelect", null, "")

        initNormalView()
        bindViewModel()
        initClickListener()
        initHeadRecyclerView()
    }

    companion object {
        /**
         * Request code checked in handleOnActivityResult.
         */
        const val REQUEST_FROM_DECORATION_DIARY = 11

        @JvmStatic
        fun newInstance(): DecorationFragment {
            val args = Bundle()
            val fragment = DecorationFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
