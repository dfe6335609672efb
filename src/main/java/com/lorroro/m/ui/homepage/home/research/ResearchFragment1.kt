/*
 * Hosts the home page's content area: a collapsible app bar with a rank and decoration header, a
 * looping banner and a horizontal channel icon strip, above a tab strip bound to a ViewPager whose
 * pages come from ResearchViewAdapter1. onViewCreated registers with EventBus, wires view
 * listeners, subscribes to LiveData from the activity-scoped view models, then starts the head,
 * banner, channel and tag loads. Each tab list that arrives refills tabs in place and rebuilds the
 * strip through initTabLayout. The selected tab's colours and status-bar style are applied by
 * tabStyleChange, either directly or through ThemeHandler once a swipe settles. Banner rotation is
 * started and stopped by the tab key, the app bar offset, activity pause and fragment resume and
 * pause.
 */
package com.lorroro.m.ui.homepage.home.research

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bigkoo.convenientbanner.listener.OnPageChangeListener
import com.entity.ChannelBean
import com.entity.HomeChannelContent
import com.entity.HomeChannelList
import com.entity.RankEntity
import com.entity.Statistical
import com.entity.TabInfo
import com.entity.TabList
import com.google.android.material.appbar.AppBarLayout
import com.google.common.collect.Sets
import com.alvolia.commonui.widget.HzConvenientBanner
import com.lorroro.analysis.analysis.BaseAnalysisUtil
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.base.BaseActivity
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.FastClickUtils
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentResearch1Binding
import com.lorroro.m.databinding.HomeDesignerTopLayoutBinding
import com.lorroro.m.event.CountEvent
import com.lorroro.m.event.LoginStateEvent
import com.lorroro.m.event.StatusBarStyle
import com.lorroro.m.event.TagKeywordEvent
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.homepage.construction.bean.BannerInfo
import com.lorroro.m.ui.homepage.home.feedRecommend.FeedRecommendWaterFallFragment1
import com.lorroro.m.ui.homepage.home.research.adapter.FirstLevelAdapter
import com.lorroro.m.ui.homepage.home.research.viewmodel.ResearchViewModel1
import com.lorroro.m.ui.homepage.house.isSameBannerList
import com.lorroro.m.ui.homepage.viewModel.HomePageViewModel
import com.lorroro.m.ui.viewModel.ResearchViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.ScrollPauseFrescoListener
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.widget.circleWidget.circleTopViewPager.itemDecoration.HomeCellItemDecoration
import com.lorroro.m.widget.xtablayout.XTabLayout
import com.lorroro.m.widget.xtablayout.image.XImageTab
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.utils.hide
import com.utils.show
import analysis.AnalysisReporter
import app.color.parseColorWithAlpha
import app.color.toTabImageInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页内容承载fragment
 */
class ResearchFragment1 : BaseFragment<FragmentResearch1Binding>() {

    /**
     * Assigned in bindViewModel from the activity's ViewModelProvider, so it is the activity's
     * instance; reading it before bindViewModel runs throws UninitializedPropertyAccessException.
     */
    lateinit var researchViewModel: ResearchViewModel
    /**
     * Activity-scoped, so the same instance is shared with other fragments of the host activity;
     * it feeds the tab list, channel list, banners and header, and stores the banner list last
     * shown.
     */
    private val researchViewModelNew: ResearchViewModel1 by activityViewModels()
    private val homepageViewModel: HomePageViewModel by activityViewModels()

    /**
     * Created in initTabLayout when the pager has no adapter, otherwise only notified;
     * setResearchViewAdapter can also replace it.
     */
    internal var researchViewAdapter: ResearchViewAdapter1? = null

    /**
     * Holds the list handed to ResearchViewAdapter1; the tab-list observer clears and refills this
     * same list, so the existing adapter sees the new contents when notifyDataSetChanged runs.
     */
    private var tabs: ArrayList<TabList> = arrayListOf()
    /**
     * Index the tab list asks to open, -1 until the first list arrives; initTabLayout overrides it
     * when a pending foucsTag matches a tab.
     */
    private var selectedIndex = -1
    /**
     * Index whose style was last applied; isSameStyle compares against it to decide whether a
     * finished swipe needs a restyle.
     */
    private var currentIndex = -1
    /**
     * Tab name requested before tabs were loaded; initTabLayout turns it into selectedIndex and
     * resets it to an empty string.
     */
    private var foucsTag = ""
    /**
     * Written from loadingState and reset to false whenever initBlock runs.
     */
    private var isExpand = true

    private var isChangeStyle = false   //状态栏风格是否改变
    /**
     * True whenever the selected tab's bg_color_type is non-zero; passed into the StatusBarStyle
     * sent to the home view model.
     */
    private var isDark = false
    /**
     * Tag of the tab last passed to tabStyleChange.
     */
    private var currentTabInfo: TabInfo? = null

    // 标记所在activity是否已暂停
    private var onActivityPause = false
    /**
     * Set true the first time initBlock receives a non-null list.
     */
    private var cellRvHasFirstInit = false
    /**
     * Keeps initTabLayout from adding the tab-selected listener again on every tab list;
     * onDestroyView resets it because a new view brings a new tab layout.
     */
    private var tabListenerAdded = false

    /**
     * Subscribes every observer to viewLifecycleOwner, so it must run after the view exists, and
     * each new view gets a fresh set that ends with that view.
     */
    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        // Resolved from the activity's store, so it is the same instance other fragments of that
        // activity get.
        researchViewModel = ViewModelProvider(requireActivity()).get(ResearchViewModel::class.java)

        // A new tab list stops the loading animation, replaces the contents of tabs, takes the
        // server's selected index and rebuilds the strip.
        researchViewModelNew.tabList.observeSafely(viewLifecycleOwner) {
            val resource = it.data
            viewBinding.loadAnimationView.loadingComplete()
            tabs.clear()
            tabs.addAll(resource.list)
            selectedIndex = resource.selected_index
            initTabLayout()
        }

        // Both error streams show the same retry, which switches back to the loading animation and
        // reloads the channel list and the tags.
        researchViewModel.lastError.observeSafely(viewLifecycleOwner) {
            viewBinding.loadAnimationView.showError(it.message) {
                viewBinding.loadAnimationView.showLoading()
                researchViewModelNew.loadChannelList()
                researchViewModelNew.loadResearchTag()
            }
        }.onError { }


        researchViewModelNew.error.observe(viewLifecycleOwner) {
            viewBinding.loadAnimationView.showError(it.message) {
                viewBinding.loadAnimationView.showLoading()
                researchViewModelNew.loadChannelList()
                researchViewModelNew.loadResearchTag()
            }
        }

        // An error event rebuilds the strip from whatever tabs currently holds.
        researchViewModel.errorEvent.observeSafely(viewLifecycleOwner){
            initTabLayout()
        }.onError { }



        // Only the bannerRows of the channel list reach the icon strip; a null list leaves the
        // strip as it was.
        researchViewModelNew.channelList.observe(viewLifecycleOwner) {
            val data: HomeChannelList? = it.data
            initBlock(data?.bannerRows)
        }


        researchViewModelNew.loadingState.observe(viewLifecycleOwner) {
            if (isExpand != it) {
                isExpand = it
            }
        }


        // 按标题名切换tab
        homepageViewModel.titleText.observe(viewLifecycleOwner) {
            // Empty titles are ignored, so clearing titleText never moves the pager.
            if (!TextUtils.isEmpty(it)) {
                jump2TabByTabName(it)
            }
        }

        // 监听切换Tab（根据tab名称）
        homepageViewModel.tabInfo.observe(viewLifecycleOwner) {
            // A tab named in tabInfo collapses the app bar without animation, jumps to that tab
            // instantly and restyles directly; if several tabs share the name, the last match ends
            // up selected, and a match that is already current changes nothing.
            it?.let { tabInfo ->
                tabs.forEachIndexed { index, item ->
                    if (!TextUtils.isEmpty(tabInfo.name)) {
                        if (TextUtils.equals(tabInfo.name, item.tag.name)) {
                            viewBinding.appBar.setExpanded(false, false)
                            if (index != currentIndex) {
                                viewBinding.viewPager.setCurrentItem(index, false)
                                viewBinding.tabLayout.invalidate()
                                currentIndex = index
                                val value = tabs[index]
                                tabStyleChange(value)
                            }
                        }
                    }
                }
            }
        }

        // A hint starting with the recommend key expands the app bar with animation.
        homepageViewModel.searchHint.observe(viewLifecycleOwner) {
            if (it.startsWith(AppConstants.TAB_RECOMMEND)) {
                viewBinding.appBar.setExpanded(true, true)
            }
        }

        // 监听事件
        homepageViewModel.eventPair.observe(viewLifecycleOwner) { pair ->
            when (pair.first) {
                // Event 18 (the home tab's pull) reloads the header, the top banner and the shown
                // page from its first; fast repeated clicks are ignored.
                18 -> {
                    // 防止快速重复点击导致重复请求
                    if (FastClickUtils.isFastClick()) {
                        return@observe
                    }
                    // Reloads the header and banner here; onRefresh then reloads the channel list
                    // and asks the shown page to refresh its header.
                    researchViewModelNew.loadNewHead()
                    researchViewModelNew.loadHomeTopBanner()
                    onRefresh()
                    lifecycleScope.launch(Dispatchers.IO) {
                    }
                }
            }
        }


        // Acts only when the banner loops, which showBannerUI enables for more than one page: on
        // the recommend key rotation restarts, and the banner returns to page 0 unless the
        // activity has just paused; any other key stops it.
        homepageViewModel.tabKey.observe(viewLifecycleOwner) {
            if (viewBinding.banner.isCanLoop) {
                if (TextUtils.equals(it, AppConstants.TAB_RECOMMEND)) {
                    resetBannerPosition(onActivityPause)
                } else {
                    viewBinding.banner.stopTurning()
                }
            }
        }


        // 获取banner数据
        researchViewModelNew.bannerList.observe(viewLifecycleOwner) {
            // A null or empty banner list hides the banner entirely.
            if (it.data?.banner_list.isNullOrEmpty()) {
                viewBinding.banner.hide()
            } else {
                viewBinding.banner.show()
                showBannerUI(it.data)
            }
        }

        // 头部榜单和装修信息
        researchViewModelNew.headList.observe(viewLifecycleOwner) {
            // Null data hides the whole header; non-null data shows it when rank or decoration
            // info exists.
            it.data?.let { item ->
                val rankInfo = item.rank_info
                val decorationInfo = item.decoration_info
                if (rankInfo != null || decorationInfo != null) {
                    viewBinding.homeNewHead.root.show()
                }
                if (decorationInfo != null) {
                    viewBinding.homeNewHead.llTips.show()
                    // The decoration text is shown after a separator; tapping the tips opens its
                    // link.
                    viewBinding.homeNewHead.tvTips.text = " ｜ ${decorationInfo.text}"
                    viewBinding.homeNewHead.llTips.setOnClickListener {
                        DeepLinkRouter.routeUrl(requireContext(), decorationInfo.link)
                    }
                }

                // The rank area is filled only when all three slots exist, otherwise clRank is
                // hidden; each slot shows the cover of its list's first entry and reports exposure
                // through its statSign bound to the view.
                if (rankInfo?.big_rank != null && rankInfo.up_right_rank != null && rankInfo.down_right_rank != null) {
                    // 大榜单
                    BaseHhzImageLoader.loadImage(viewBinding.homeNewHead.ivBig, rankInfo.big_rank!!.list?.get(0)?.cover_img)
                    viewBinding.homeNewHead.tvBig.text = rankInfo.big_rank?.title
                    viewBinding.homeNewHead.tvBig1.text = rankInfo.big_rank?.head_logo
                    viewBinding.homeNewHead.tvBig2.text = rankInfo.big_rank?.recommendation
                    AnalysisReporter.reportViewClick(rankInfo.big_rank?.statSign, viewBinding.homeNewHead.ivBig)
                    viewBinding.homeNewHead.ivBig.setOnClickListener {
                        DeepLinkRouter.routeUrl(requireContext(), rankInfo.big_rank?.link)
                    }
                    BaseHhzImageLoader.loadImage(viewBinding.homeNewHead.ivTop, rankInfo.up_right_rank!!.list?.get(0)?.cover_img)
                    viewBinding.homeNewHead.tvTop.text = rankInfo.up_right_rank?.title
                    viewBinding.homeNewHead.tvTop1.text = rankInfo.up_right_rank?.head_logo
                    viewBinding.homeNewHead.tvTop2.text = rankInfo.up_right_rank?.recommendation
                    AnalysisReporter.reportViewClick(rankInfo.up_right_rank?.statSign, viewBinding.homeNewHead.ivTop)
                    viewBinding.homeNewHead.ivTop.setOnClickListener {
                        DeepLinkRouter.routeUrl(requireContext(), rankInfo.up_right_rank?.link)
                    }

                    BaseHhzImageLoader.loadImage(viewBinding.homeNewHead.ivBottom, rankInfo.down_right_rank!!.list?.get(0)?.cover_img)
                    viewBinding.homeNewHead.tvBottom.text = rankInfo.down_right_rank?.title
                    viewBinding.homeNewHead.tvBottom1.text = rankInfo.down_right_rank?.head_logo
                    viewBinding.homeNewHead.tvBottom2.text = rankInfo.down_right_rank?.recommendation
                    AnalysisReporter.reportViewClick(rankInfo.down_right_rank?.statSign, viewBinding.homeNewHead.ivBottom)
                    viewBinding.homeNewHead.ivBottom.setOnClickListener {
                        DeepLinkRouter.routeUrl(requireContext(), rankInfo.down_right_rank?.link)
                    }

                } else {
                    // Only the rank area is hidden here; the decoration tips above keep their own
                    // visibility.
                    viewBinding.homeNewHead.clRank.hide()
                }
            } ?: let {
                // Runs when headList delivers null data.
                viewBinding.homeNewHead.root.hide()
            }
        }


        // Each section whose list is null is hidden; non-null lists leave that section's
        // visibility untouched.
        researchViewModelNew.rankDecorateList.observe(viewLifecycleOwner) {
            val rankList = it.data.rank_list
            val decorateQaList = it.data.decorate_qa_list

            if (rankList == null) {
                viewBinding.designerTopLayout.root.hide()
            }
            if (decorateQaList == null) {
                viewBinding.questionAndAnswerLayout.root.hide()
            }

        }

        // Watches the host activity rather than this fragment, so pausing the activity stops the
        // banner and sets onActivityPause, which makes the next resetBannerPosition keep the
        // banner's current page.
        val activityPauseObserver = object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onActivityPause() {
                onActivityPause = true
                // The activity can pause while this fragment is not added, so the banner is
                // touched only when it is.
                if (isAdded && viewBinding != null && viewBinding.banner.isCanLoop) {
                    viewBinding.banner.stopTurning()
                }
            }
        }
        // The activity outlives this view, so the observer added here is removed when the view is
        // destroyed; each view creation then leaves one active observer rather than stacking them.
        activity?.lifecycle?.addObserver(activityPauseObserver)
        viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onViewDestroy() {
                activity?.lifecycle?.removeObserver(activityPauseObserver)
            }
        })
    }
    /**
     * Rebuilds the horizontal icon strip with a new layout manager and adapter each time a channel
     * list arrives; a null list changes nothing.
     */
    private fun initBlock(nineBlockInfos: ArrayList<HomeChannelContent>?) {
        isExpand = false
        if (nineBlockInfos != null) {
            // An empty list hides the strip.
            viewBinding.cellList.setVisibility(if (nineBlockInfos.size > 0) View.VISIBLE else View.GONE)
            val layoutManager = LinearLayoutManager(requireContext())
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            viewBinding.cellList.setLayoutManager(layoutManager)
            if (!cellRvHasFirstInit) {
                cellRvHasFirstInit = true
            }
            val adapter = FirstLevelAdapter(nineBlockInfos, mIconClickListener, requireActivity())
            // 数据多于5条时显示进度条
            viewBinding.progressBar.setVisibility(if (nineBlockInfos.size > 5) View.VISIBLE else View.GONE)
            viewBinding.cellList.setAdapter(adapter)
            // Item decorations survive adapter swaps, so the spacing decoration is added only when
            // none is present.
            if (viewBinding.cellList
                    .getItemDecorationCount() == 0
            ) {
                viewBinding.cellList
                    .addItemDecoration(HomeCellItemDecoration(requireActivity()))
            }
            // 添加图片刷新的暂停和恢复监听
            viewBinding.cellList.addOnScrollListener(ScrollPauseFrescoListener())
            viewBinding.cellList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Drives the progress bar from the strip's horizontal scroll.
                    viewBinding.progressBar.setProgress(recyclerView)
                }
            })
        }
    }
    /**
     * One listener is shared by all icons; it reads the ChannelBean stored under R.id.tag_item on
     * the clicked view, ignores views without one, and opens its link with the source "recommend".
     */
    private val mIconClickListener: View.OnClickListener by lazy {
        View.OnClickListener {
            val tag = it.getTag(R.id.tag_item)
            if (null == tag) {
                return@OnClickListener
            }
            if (tag is ChannelBean) {
                LinkRouter.openLink(context, tag.link, "recommend", null, null)
            }
        }
    }

    /**
     * Created with the fragment; onCreateView attaches the fragment before any message can be
     * sent.
     */
    private val themeHandler = ThemeHandler()

    /**
     * Holds the fragment through a WeakReference so a queued message does not keep it alive;
     * onDestroyView clears pending messages.
     */
    private class ThemeHandler : Handler() {
        private var fragmentRef: WeakReference<ResearchFragment1>? = null

        fun attach(fragment: ResearchFragment1) {
            fragmentRef = WeakReference( fragment)
        }



        override fun handleMessage(msg: Message) {
            // Each message carries the TabList to restyle for in obj.
            val tabList = msg.obj as TabList
            // Posts the restyle onto the main thread through RxAndroid, so it runs on a later pass
            // of the main loop.
            AndroidSchedulers.mainThread().scheduleDirect {
                applyTabStyle(tabList)
            }
        }

        private fun applyTabStyle(tabList: TabList) {
            // Relies on attach having run in onCreateView.
            fragmentRef!!.get()!!.tabStyleChange(tabList)
        }
    }


    /**
     * Runs for every tab list and error event: shows the tab bar, resolves a pending foucsTag,
     * creates or refreshes the adapter, rebinds the tab strip, replaces every tab's custom view,
     * reports first exposures, adds the selection listener once, moves to the selected tab and
     * restyles.
     */
    private fun initTabLayout() {
        // One dip converted to pixels scales the tab padding: the first tab's leading and the last
        // tab's trailing value are 16 dip and the rest 8 dip; at density 3 that gives 48 px and 24
        // px.
        val step = 1f
        // Tabs last reported as visible, as index and statSign pairs; the scroll listener diffs
        // against it so each tab is reported once per appearance.
        val pointSet: MutableSet<Pair<Int, String>> = LinkedHashSet()
        if (tabs.size > 0) {
            viewBinding.tabView.setVisibility(View.VISIBLE)
            viewBinding.shadowView.setVisibility(View.VISIBLE)
        }

        for (i in tabs.indices) {
            // Once a tab matches, foucsTag is emptied, so the first matching tab wins.
            if (!TextUtils.isEmpty(foucsTag) && TextUtils.equals(tabs[i].tag.name, foucsTag)) {
                selectedIndex = i
                foucsTag = ""
            }
        }

        // After the view is recreated the field can still hold an adapter while the new pager has
        // none, so either being absent creates a fresh adapter.
        if (researchViewAdapter == null || viewBinding.viewPager.adapter == null) {
            researchViewAdapter = ResearchViewAdapter1(childFragmentManager, tabs)
            viewBinding.viewPager.setAdapter(researchViewAdapter)
        } else {
            researchViewAdapter?.notifyDataSetChanged()
        }

        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must be set
        // after it.
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)

        val density = DisplayUtils.dipToPxSystem(step)

        for ((i, value) in tabs.withIndex()) {

            // Assumes the tab strip has one tab per entry in tabs, as setupWithViewPager builds
            // them from the same adapter.
            viewBinding.tabLayout.getTabAt(i)!!.customView = XImageTab(viewBinding.tabLayout.context).setImageBean(
                value.tag.toTabImageInfo(),
                if (i == 0) density * 16 else density * 8,
                if (i == tabs.size - 1) density * 16 else density * 8,
            )
            // The first five tabs are reported at once and seeded into pointSet, so the scroll
            // listener does not report them again until they leave the screen and come back.
            if (i<5){
                // 首次上报一遍配置的埋点曝光
                pointSet.add((i to tabs[i].statSign))
                AnalysisReporter.reportViewClick(tabs[i].statSign,viewBinding.tabLayout.getTabAt(i)?.customView)
            }
        }
        // On each scroll it collects the tabs now on screen, reports only those missing from the
        // previous pass and then replaces pointSet; with tabs 0 to 4 visible before and 2 to 6
        // after, it reports 5 and 6, and scrolling back reports 0 and 1.
        viewBinding.tabLayout.setScrollChangeListener {
            val newPointSet: MutableSet<Pair<Int, String>> = LinkedHashSet()
            var i = 0
            val tabCount = viewBinding.tabLayout.tabCount

            while (i <= tabCount) {
                if (isTabVisible(viewBinding.tabLayout.getTabAt(i)?.customView)) {
                    newPointSet.add((i to tabs[i].statSign))
                }
                i++
            }
            // 新的和上一次可见tab的差集，只上报新出现的tab
            val sets = Sets.difference(
                newPointSet,
                pointSet
            )

            sets.forEach {
                AnalysisReporter.reportViewClick(it.second,viewBinding.tabLayout.getTabAt(it.first)?.customView)
            }

            pointSet.clear()
            pointSet.addAll(newPointSet)

        }



        if (!tabListenerAdded) {
        tabListenerAdded = true
        viewBinding.tabLayout.addOnTabSelectedListener(object :XTabLayout.OnTabSelectedListener{
            override fun onTabUnselected(tab: XTabLayout.Tab) {
            }

            override fun onTabSelected(tab: XTabLayout.Tab) {
                val selectIndex = tab.position
                // Logs the click with the host's showId and pageRecordId, so the host activity
                // must be a BaseActivity.
                BaseAnalysisUtil.logClick(tabs[selectIndex].statSign, (requireActivity() as BaseActivity).showId,(requireActivity() as BaseActivity).pageRecordId,
                    JApplication.getInstance().sessionId,this.javaClass.simpleName)
                // When the tab differs from the pager's current item, the current page's onResume
                // is called directly.
                if (selectIndex != viewBinding.viewPager.getCurrentItem()) {
                    researchViewAdapter!!.currentFragment?.onResume()
                }
            }

            // Reselecting the tab already shown asks the page, through researchRefreshListener, to
            // refresh.
            override fun onTabReselected(tab: XTabLayout.Tab) {
                val selectIndex = tab.position
                if (selectIndex == viewBinding.viewPager.getCurrentItem()) {
                    if (researchViewAdapter!!.researchRefreshListener != null) {
                        researchViewAdapter!!.researchRefreshListener?.onRefresh()
                    }
                }
            }
        })
        }

        // Page 0 is where the pager already sits, so only a positive index is moved to; at 0,
        // currentIndex keeps its previous value.
        if (selectedIndex > 0) {
            viewBinding.viewPager.setCurrentItem(selectedIndex, false)
            viewBinding.tabLayout.invalidate()
            currentIndex = selectedIndex
        }
        // The selected tab is styled directly here rather than through the pager's idle-state
        // path.
        val value = tabs[selectedIndex]
        tabStyleChange(value)


    }
    
    /**
     * A view counts as visible when it is shown and its global visible rectangle overlaps the full
     * screen bounds; a null view is never visible.
     */
    private fun isTabVisible(view: View?): Boolean {
        if (view == null) return false

        if (!view.isShown) return false  // 是否被隐藏

        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        // Screen bounds come from the system display metrics.
        val screenBounds = Rect(0, 0, Resources.getSystem().displayMetrics.widthPixels,
            Resources.getSystem().displayMetrics.heightPixels)

        return rect.intersect(screenBounds)
    }

    /**
     * Sets up the all-channels button and the app bar offset listener; called once per view from
     * onViewCreated.
     */
    private fun initViews() {
        viewBinding.tabView.setOnClickListener {
            (ApiProxyFactory.getProxy(
                GioApi::class.java
            )).logAllChannelClick()
            // Publishes the current tab list to the home view model for its observers.
            homepageViewModel.tabList.postValue(tabs)
        }

        // The offset is 0 when fully expanded and grows negative as the bar collapses; tabVisible
        // is true only at 0.
        viewBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            homepageViewModel.tabVisible.value = i == 0

            // Horizontal paging is allowed only once the bar is fully collapsed; with a scroll
            // range of 600 px an offset of -600 allows it and -300 blocks it.
            if (viewBinding.appBar.totalScrollRange <= abs(i)) {
                viewBinding.viewPager.letCanScrollHorizontally(true)
            } else {
                viewBinding.viewPager.letCanScrollHorizontally(false)
            }

            // 根据banner露出的程度暂停或重启轮播
            if (TextUtils.equals(AppConstants.TAB_RECOMMEND, homepageViewModel.tabKey.value)) {
                // On the recommend tab the banner stops once the bar has moved at least 78 dip
                // (234 px at density 3) and restarts below that.
                if (DisplayUtils.dipToPxSystem(78f) <= abs(i)) {
                    if (viewBinding.banner.isCanLoop && viewBinding.banner.isTurning) {
                        viewBinding.banner.stopTurning()
                    }
                } else {
                    if (viewBinding.banner.isCanLoop && !viewBinding.banner.isTurning) {
                        viewBinding.banner.startTurning()
                    }
                }
            }
        })
    }

    /**
     * A negative index means no style has been applied, so it reports different; otherwise two
     * tabs count as the same style when their toString text is equal.
     */
    private fun isSameStyle(oldIndex: Int, newIndex: Int): Boolean {
        if (newIndex < 0 || oldIndex < 0) {
            return false
        }
        if (newIndex == oldIndex) {
            return true
        }
        val oldTable = tabs[oldIndex]
        val newTable = tabs[newIndex]
        return TextUtils.equals(oldTable.toString(), newTable.toString())
    }

    /**
     * Before tabs load, the name is kept in foucsTag for initTabLayout; afterwards the pager
     * smooth-scrolls to the last tab with that name, and an unknown name changes nothing.
     */
    private fun jump2TabByTabName(tagName: String) {
        if (tabs.isEmpty()) {
            this.foucsTag = tagName
        }
        if (viewBinding.viewPager == null) return

        if (TextUtils.isEmpty(tagName)) return

        var index = -1
        tabs.forEachIndexed { i, item ->
            if (TextUtils.equals(item.tag.name, tagName)) {
                this.foucsTag = ""
                index = i
            }
        }
        if (index >= 0) {
            // A smooth scroll, so restyling follows through the pager listener once it settles.
            viewBinding.viewPager.setCurrentItem(index, true)
        }
    }

    /**
     * An instance method that returns a new fragment with no arguments.
     */
    fun newInstance(): ResearchFragment1 {
        return ResearchFragment1()
    }

    /**
     * Removes the sticky login event, so it is not delivered again to later subscribers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginStateEvent) {
        val loginStateEvent =
            EventBus.getDefault().getStickyEvent(LoginStateEvent::class.java)
        if (loginStateEvent != null) {
            EventBus.getDefault().removeStickyEvent(loginStateEvent)
        }
    }

    /**
     * Calls the current page's onResume directly, then restarts the banner if it loops.
     */
    override fun onResume() {
        super.onResume()
        if (researchViewAdapter != null) {
            if (researchViewAdapter!!.currentFragment != null) {
                researchViewAdapter!!.currentFragment?.onResume()
            }
        }

        if (viewBinding.banner.isCanLoop) {
            resetBannerPosition(onActivityPause)
        }
    }

    /**
     * Hidden-state changes are forwarded only when the current page is a
     * FeedRecommendWaterFallFragment1.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (researchViewAdapter != null) {
            if (researchViewAdapter!!.currentFragment != null && researchViewAdapter!!.currentFragment is FeedRecommendWaterFallFragment1) {
                researchViewAdapter?.currentFragment?.onHiddenChanged(hidden)
            }
        }
    }

    /**
     * Stops rotation while the fragment is paused; onResume restarts it.
     */
    override fun onPause() {
        super.onPause()
        if (viewBinding.banner.isCanLoop) {
            viewBinding.banner.stopTurning()
        }
    }


    /**
     * Expands the app bar, asks the current page to refresh its header and reloads the channel
     * list for the icon strip.
     */
    fun onRefresh() {
        viewBinding.appBar.setExpanded(true, true)
        if (researchViewAdapter != null) {
            if (researchViewAdapter!!.researchRefreshListener != null) {
                researchViewAdapter!!.researchRefreshListener?.onRefreshHeader(true)
            }
        }
        researchViewModelNew.loadChannelList()
    }

    /**
     * Refreshes the waterfall page at once when it is shown; otherwise it switches to each tab of
     * type 1, so the pager ends on the last one, and after 500 ms refreshes the page then shown if
     * it is the waterfall and the activity is still alive.
     */
    private fun postRefreshRecommend(header: Boolean) {
        if (researchViewAdapter == null) return
        if (researchViewAdapter!!.currentFragment != null && researchViewAdapter!!.currentFragment is FeedRecommendWaterFallFragment1) {
            (researchViewAdapter!!.currentFragment as FeedRecommendWaterFallFragment1).refreshData(
                header
            )
        } else {
            // 切换到type为1的tab后延迟刷新
            for (i in tabs.indices) {
                if (tabs[i].type == 1) {
                    viewBinding.viewPager.setCurrentItem(i)
                    viewBinding.viewPager.postDelayed({
                        val currentActivity = activity
                        if (currentActivity == null || currentActivity.isFinishing) return@postDelayed
                        if (researchViewAdapter!!.currentFragment is FeedRecommendWaterFallFragment1) {
                            (researchViewAdapter!!.currentFragment as FeedRecommendWaterFallFragment1?)?.refreshData(
                                header
                            )
                        }
                    }, 500)
                }
            }
        }
    }

    /**
     * Fills up to three rank slots; with three ranks each cover is (screen width − 162 dip) / 3,
     * and with two it is (screen width − 180 dip) / 2 and the third slot is hidden; on a 1080 px
     * screen at density 3 that is 198 px or 270 px.
     */
    private fun renderRankToView(binding: HomeDesignerTopLayoutBinding, rankList: List<RankEntity>?) {
        rankList?.get(0)?.let { rank ->
            binding.rightOneTitle.text = rank.rank_name
            AnalysisReporter.reportViewClick(rank.statSign, binding.rightOne)
            BaseHhzImageLoader.loadImage(binding.rightOneCover, rank.cover_img)
            AnalysisReporter.reportViewClick(rank.statSign, binding.rightOne)
            binding.rightOne.setOnClickListener {
                LinkRouter.openLink(requireActivity(), rank.rank_link, "", null, null)
            }
        }
        rankList?.get(1)?.let { rank ->
            binding.rightTwoTitle.text = rank.rank_name
            AnalysisReporter.reportViewClick(rank.statSign, binding.rightTwo)
            BaseHhzImageLoader.loadImage(binding.rightTwoCover, rank.cover_img)
            binding.rightTwo.setOnClickListener {
                LinkRouter.openLink(requireActivity(), rank.rank_link, "", null, null)
            }
        }
        if (rankList != null && rankList.size == 3) {
            val rank = rankList[2]
            binding.rightThreeTitle.text = rank.rank_name
            AnalysisReporter.reportViewClick(rank.statSign, binding.rightThree)
            BaseHhzImageLoader.loadImage(binding.rightThreeCover, rank.cover_img)
            binding.rightThree.setOnClickListener {
                LinkRouter.openLink(requireActivity(), rank.rank_link, "", null, null)
            }
            val coverWidth = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPxSystem(162f)) / 3
            setDesignerTopCoverWidth(binding, coverWidth)
            (binding.rightThree.layoutParams as ConstraintLayout.LayoutParams).width = coverWidth
        } else if (rankList != null && rankList.size == 2) {
            setDesignerTopCoverWidth(binding, (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPxSystem(180f)) / 2)
            binding.rightThree.hide()
        }
    }

    /**
     * Starts a 5-second rotation and returns to the first page unless the activity had paused, so
     * a user coming back sees the page they left; the pause flag is then cleared.
     */
    private fun resetBannerPosition(onActivityStop: Boolean) {
        if (viewBinding.banner.isCanLoop) {
            viewBinding.banner.startTurning(5000)
            if (!onActivityStop) {
                viewBinding.banner.setCurrentItem(0, true)
            }
            onActivityPause = false
        }
    }

    /**
     * Sets the width of the first two cover slots; the third is sized by the caller.
     */
    private fun setDesignerTopCoverWidth(binding: HomeDesignerTopLayoutBinding, width: Int) {
        (binding.rightOne.layoutParams as ConstraintLayout.LayoutParams).width = width
        (binding.rightTwo.layoutParams as ConstraintLayout.LayoutParams).width = width
    }

    /**
     * Skips work when the list matches the one last shown; otherwise stores it, rebuilds the
     * pages, and enables looping and the page indicator only for more than one banner, rotating at
     * once only on the recommend tab.
     */
    private fun showBannerUI(bannerInfo: BannerInfo) {
        if (isSameBannerList(bannerInfo.banner_list, researchViewModelNew.banners)) {
            return
        }

        researchViewModelNew.banners = bannerInfo.banner_list
        viewBinding.banner.stopTurning()
        viewBinding.banner.setPages(BannerViewCreator(), bannerInfo.banner_list)
        viewBinding.banner.setOnPageChangeListener(object : OnPageChangeListener {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {

            }

            override fun onScrollStateChanged(recyclerView: RecyclerView?, scrollState: Int) {
                // Once idle, the exposure of the page the banner settles on is reported.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE){
                    val currentPos = viewBinding.banner.currentItem
                    val banners = researchViewModelNew.banners
                    // The settled position indexes the stored banner list to find the statSign to
                    // report.
                    AnalysisReporter.reportStatSignClick(banners?.get(currentPos)?.statSign)
                }

            }

            override fun onPageSelected(page: Int) {

            }

        })
        val banners = researchViewModelNew.banners
        // The first banner is reported at once, since the idle callback fires only after a scroll.
        AnalysisReporter.reportStatSignClick(banners?.get(0)?.statSign)
        if (bannerInfo.banner_list.size > 1) {
            viewBinding.banner.isCanLoop = true
            if (TextUtils.equals(homepageViewModel.tabKey.value, AppConstants.TAB_RECOMMEND)) {
                viewBinding.banner.startTurning(5000)
            }
            viewBinding.banner.setPageIndicator(
                intArrayOf(
                    R.mipmap.icon_banner_n,
                    R.mipmap.icon_banner_s
                )
            )
                .setPageIndicatorAlign(HzConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
            viewBinding.banner.setPageIndicatorHeight(DisplayUtils.dipToPxSystem(4f))
        } else {
            viewBinding.banner.isCanLoop = false
        }
    }

    /**
     * A tag keyword moves the pager to the first tab with that name, or else opens tag search with
     * the keyword.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(chooseTagEvent: TagKeywordEvent) {

        // 找到同名tab则切换过去，否则打开标签搜索
        for (i in tabs.indices) {
            if (TextUtils.equals(tabs[i].tag.name, chooseTagEvent.tagKeyword)) {
                viewBinding.viewPager.setCurrentItem(i)
                return
            }
        }


        // Builds the search parameters from the event's keyword and index plus fixed flags for the
        // tag search page.
        val statistical = Statistical()
        statistical.keyword = chooseTagEvent.tagKeyword
        statistical.is_vaild = "0"
        statistical.fromAnalysisInfo.from = "tagList"
        statistical.index = chooseTagEvent.index.toString()
        statistical.hideTag = 1
        statistical.showGoodsFilter = 1
        statistical.showHead = 1
        RouteNavigator.openTagSearch(ResearchFragment1::class.java.getSimpleName(), statistical)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBitTag(refreshBigTag: CountEvent) {
        // Renames the first tab from the CountEvent, one name when count is 1 and another
        // otherwise, and redraws its custom view; nothing happens when no tab exists.
        viewBinding.tabLayout.getTabAt(0)?.let { it ->
            if (refreshBigTag.count == 1) {
                tabs[0].tag.name = "为你推荐"
            } else {
                tabs[0].tag.name = "精选"
            }
            val tabCustomView = it.customView as XImageTab
            tabCustomView.refresh(tabs[0].tag.toTabImageInfo())
            viewBinding.tabLayout.invalidate()
        }
    }

    fun getTabs(): ArrayList<TabList> {
        return tabs
    }

    fun setTabs(tabs: ArrayList<TabList>) {
        this.tabs = tabs
    }

    fun setResearchViewAdapter(researchViewAdapter: ResearchViewAdapter1?) {
        this.researchViewAdapter = researchViewAdapter
    }

    fun getResearchViewAdapter(): ResearchViewAdapter1? {
        return researchViewAdapter
    }

    /**
     * Passes every activity result on to all child fragments, including the pager's pages.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragments: List<Fragment> = childFragmentManager.fragments
        for (fragment in fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Attaches the fragment to themeHandler before the view exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        themeHandler.attach(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Registers for events, sets up views and observers, then starts the four loads whose results
     * those observers render.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        initViews()
        bindViewModel()
        researchViewModelNew.loadNewHead()
        researchViewModelNew.loadHomeTopBanner()
        researchViewModelNew.loadChannelList()
        researchViewModelNew.loadResearchTag()

        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            // Records the position, marks a restyle when the new page's style differs from
            // currentIndex's, and logs visits to pages 0 and 1.
            override fun onPageSelected(position: Int) {
                homepageViewModel.lastTabPosition.postValue(position);
                isChangeStyle = !isSameStyle(currentIndex, position)
                if (position != 0) {
                    if (position == 1) {
                        EventTracker.logText("recommend_visit");
                    }
                } else {
                    EventTracker.logText("feed_visit");
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Style changes wait until the pager is idle, so the colours switch once
                // the swipe settles rather than flickering through pages passed mid-swipe.
                if (state == ViewPager.SCROLL_STATE_IDLE && isChangeStyle) {
                    // The restyle goes through themeHandler to the main thread; currentIndex moves
                    // to the settled page so the next comparison starts from it.
                    val msg = Message.obtain()
                    msg.obj = tabs[viewBinding.viewPager.getCurrentItem()]
                    themeHandler.sendMessageDelayed(msg, 0)
                    currentIndex = viewBinding.viewPager.getCurrentItem()
                }
            }

        })
    }

    /**
     * A non-zero bg_color_type makes the style dark; the status-bar style takes the tab's
     * background colour or #f6f8f9 when it is empty, the tab bar takes tag_background_color or
     * transparent, and the indicator takes text_under_color at alpha 100 or the default colour.
     */
    private fun tabStyleChange(newTabInfo: TabList) {
        isDark = newTabInfo.tag.bg_color_type != 0
        currentTabInfo = newTabInfo.tag
        homepageViewModel.updateRedDot(StatusBarStyle(isDark, newTabInfo.tag.background_color
            .let {
                if (it.isNullOrEmpty()) {
                    "#f6f8f9"
                } else {
                    newTabInfo.tag.background_color
                }
            })
        )

        // A non-empty tag_background_color must be a string Color.parseColor accepts after
        // surrounding whitespace is trimmed, such as #RRGGBB, or parsing throws
        // IllegalArgumentException.
        if (!TextUtils.isEmpty(newTabInfo.tag.tag_background_color)) {
            viewBinding.tabLayout.setBackgroundColor(
                Color.parseColor(
                    newTabInfo.tag.tag_background_color.trim { it <= ' ' }
                )
            )
        } else {
            viewBinding.tabLayout.setBackgroundColor(
                ContextCompat.getColor(
                    viewBinding.tabLayout.context,
                    R.color.transparent
                )
            )
        }

        if (TextUtils.isEmpty(newTabInfo.tag.text_under_color)) {
            viewBinding.tabLayout.setSelectedTabIndicatorColor(
                ContextCompat.getColor(
                    viewBinding.tabLayout.context,
                    R.color.color_4de5cb
                )
            )
        } else {
            viewBinding.tabLayout.setSelectedTabIndicatorColor(
                parseColorWithAlpha(
                    100,
                    newTabInfo.tag.text_under_color
                )
            )
        }
    }

    /**
     * Unregisters from EventBus, drops pending theme messages so none reaches a destroyed view,
     * and resets the listener flag for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        themeHandler.removeCallbacksAndMessages(null)
        tabListenerAdded = false
    }
}
