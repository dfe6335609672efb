/*
 * Builds the community screen: a collapsing app bar with a circle row, a topic pager and an image
 * banner, above a two-tab pager of feeds. onViewCreated wires views, then observers, then asks the
 * activity-scoped CircleFragmentViewModel for the head and tips. The communityHead observer passes
 * each result to initData, which fills or hides each header section. The activity-scoped
 * HomePageViewModel carries events from outside that expand or collapse the app bar, switch tabs
 * and start or stop the banner. Banner auto-scroll is toggled from the app bar offset, tab key,
 * activity pause and onPause/onResume, always gated by isCanLoop, which showBannerUI sets.
 */
package com.lorroro.m.ui.community.circle

import android.os.Bundle
import android.text.TextUtils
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
import com.entity.BannerInfo
import com.entity.CircleInfo
import com.entity.CommunityHead
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.alvolia.commonui.widget.HzConvenientBanner
import com.lorroro.account.api.currentUserUid
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.base.BaseActivity
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseLazyFragment
import com.lorroro.m.databinding.FragmentCommunityBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.router.RouterBase
import com.lorroro.m.ui.community.circle.viewmodel.CircleFragmentViewModel
import com.lorroro.m.ui.homepage.construction.ImageHolderView
import com.lorroro.m.ui.homepage.house.isSameBannerList
import com.lorroro.m.ui.homepage.viewModel.HomePageViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.ErrorUtils
import com.utils.hideView
import com.utils.showView
import io.reactivex.subjects.PublishSubject
import kotlin.jvm.JvmStatic
import kotlin.math.abs
import analysis.AnalysisReporter
import analysis.PageVisitTracker

class CommunityFragment : BaseLazyFragment<FragmentCommunityBinding>() {
    /**
     * Set true when the host activity pauses and cleared by resetBannerPosition. While true, the
     * next restart keeps the current banner page instead of rewinding to page 0.
     */
    private var onActivityPause: Boolean = false
    /**
     * Index of the selected feed tab, 0 or 1, written in onTabSelected and used by onResume to
     * report a page enter for that tab.
     */
    var select = 0
    /**
     * Scoped to the activity, so bannerList stored here outlives this fragment's view and lets
     * showBannerUI skip a banner that has not changed.
     */
    private val viewModel: CircleFragmentViewModel by activityViewModels()
    /**
     * Taken from the activity's ViewModelProvider, so it is the same instance any other
     * activity-scoped code posts events to.
     */
    private val homePageViewModel: HomePageViewModel by lazy { ViewModelProvider(requireActivity())[HomePageViewModel::class.java] }

    val showErrorObs: PublishSubject<Throwable> by lazy {
        ErrorUtils.createErrorSubject(
            bindToLifecycle(),
            activity
        )
    }

    /**
     * initView must run before initObserver: observers call setFeedCount, which casts the tab
     * custom views that initView creates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        initObserver()

        viewModel.getCommunityHead()

        viewModel.getCommunityTips()
    }

    private fun initObserver() {
        //导航角标
        viewModel.communityTipHead.observe(viewLifecycleOwner, {
            // An is_published of 0 shows the tip image for 5000 ms. The user can also dismiss it
            // earlier by tapping it (see initView).
            if (it.is_published == 0) {
                showView(viewBinding.ivTips)
                viewBinding.ivTips.postDelayed({
                    hideView(viewBinding.ivTips)
                }, 5000)
            }
        })

        // Either community tab key expands the app bar with animation. Other hints are ignored.
        homePageViewModel.searchHint.observe(viewLifecycleOwner, { searchHint ->
            if (AppConstants.TAB_KEY_COMMUNITY == searchHint || AppConstants.TAB_KEY_COMMUNITY_SUB == searchHint) {
                viewBinding.appBarLayout.setExpanded(true, true)
            }
        })

        viewModel.communityHead.observe(viewLifecycleOwner, { head ->
            initData(head)
        })

        // Any non-null publish info collapses the app bar. A null value leaves it as it is.
        homePageViewModel.backgroundPublishInfo.observe(viewLifecycleOwner, {
            if (it != null) {
                viewBinding.appBarLayout.setExpanded(false, true)
            }
        })

        homePageViewModel.backgroundPublishVideoInfo.observe(viewLifecycleOwner, {
            if (it != null) {
                viewBinding.appBarLayout.setExpanded(false, true)
            }
        })

        // Event 20 reloads the head and expands the bar. It then posts 17 if the first tab is
        // selected, also clearing its badge, or 16 otherwise. postValue delivers later on the main
        // thread, and this when has no branch for 16 or 17. Events 21 and 22 switch to the first
        // tab, and 22 also expands and posts 17.
        homePageViewModel.eventPair.observe(viewLifecycleOwner) {
            when (it.first) {
                20 -> {
                    viewModel.getCommunityHead()
                    viewBinding.appBarLayout.setExpanded(true)
                    if (viewBinding.tabLayout.selectedTabPosition == 0) {
                        homePageViewModel.eventPair.postValue(Pair(17, true))
                        setFeedCount(false)
                    } else {
                        homePageViewModel.eventPair.postValue(Pair(16, true))
                    }
                }
                21 -> {
                    setCurrentType(0)
                }
                10 -> {
                }
                22 -> {
                    setCurrentType(0)
                    viewBinding.appBarLayout.setExpanded(true)
                    homePageViewModel.eventPair.postValue(Pair(17, true))
                }
            }
        }

        //activity onPause事件
        activity?.lifecycle?.addObserver(object : LifecycleObserver {
            // Bound to the activity lifecycle rather than the view's. The isAdded and binding
            // checks keep it from touching the banner when the fragment is not attached.
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onActivityPause() {
                onActivityPause = true
                if (isAdded && viewBinding != null && viewBinding.hivBanner.isCanLoop) {
                    viewBinding.hivBanner.stopTurning()
                }
            }
        })

        //tab切换时控制banner轮播
        homePageViewModel.tabKey.observe(viewLifecycleOwner, {
            // Only matters for a looping banner. Returning to the community tab restarts turning,
            // rewinding to page 0 unless the activity was paused. Any other tab stops it.
            if (viewBinding.hivBanner.isCanLoop) {
                if (TextUtils.equals(it, AppConstants.TAB_KEY_COMMUNITY)) {
                    resetBannerPosition(onActivityPause)
                } else {
                    viewBinding.hivBanner.stopTurning()
                }
            }
        })
    }

    private fun initView() {
        // verticalOffset is 0 only when the bar is fully expanded, so tabVisible is true just
        // then.
        viewBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            homePageViewModel.tabVisible.value = verticalOffset == 0

            // Turning stops once the bar has collapsed by at least 78 dp, e.g. an offset of -300
            // px against 234 px at density 3. It resumes when back within that range. The
            // isTurning checks stop the repeated offset callbacks from restarting it each time.
            if (DisplayUtils.dipToPxSystem(78f) <= abs(verticalOffset)) {
                if (viewBinding.hivBanner.isCanLoop && viewBinding.hivBanner.isTurning) {
                    viewBinding.hivBanner.stopTurning()
                }
            } else {
                if (viewBinding.hivBanner.isCanLoop && !viewBinding.hivBanner.isTurning) {
                    viewBinding.hivBanner.startTurning()
                }
            }
        })

        viewBinding.ivTips.setOnClickListener { hideView(viewBinding.ivTips) }

        // Position 0 is the follow feed and position 1 the discover feed. setPv and the analytics
        // names use the same order.
        val tabList = arrayListOf("关注", "发现")

        viewBinding.apply {
            // The adapter uses the activity's fragment manager. It stays null if the fragment has
            // no activity.
            viewPager.adapter = activity?.let {
                CommunityVPAdapter(it.supportFragmentManager, tabList)
            }
            // setupWithViewPager builds the tabs from the adapter, so the custom views below are
            // attached only after this call.
            tabLayout.setupWithViewPager(viewPager)
            //动态 更新tab
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    (tab!!.customView as CommunityTabView).setSelect(false)
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    (tab!!.customView as CommunityTabView).setSelect(true)
                    // Both branches below assign select again. Position 0 also clears the follow
                    // badge.
                    select = if (tab.position == 0) {
                        setFeedCount(false)
                        0
                    } else {
                        1
                    }

                    // Reports an enter for the newly selected feed and an exit for the other, then
                    // logs the tab click.
                    if (tab.position == 0) {
                        setFeedCount(false)
                        select = 0
                        setPv(0)
                        setPv(1, false)
                        ApiProxyFactory.getProxy(GioApi::class.java)
                            .logButtonClickEventTypeInfo(
                                "tab",
                                "home_follow",
                                "home_community"
                            )
                    } else {
                        select = 1
                        setPv(1)
                        setPv(0, false)
                        ApiProxyFactory.getProxy(GioApi::class.java)
                            .logButtonClickEventTypeInfo(
                                "tab",
                                "home_community_discover",
                                "home_community"
                            )
                    }
                    // Publishes the chosen position to the shared view model for other observers.
                    homePageViewModel.lastTabPosition.postValue(tab!!.position)
                }
            })
            // Custom views must be set before tab 1 is selected below, because onTabSelected and
            // onTabUnselected cast customView with !!.
            for ((index, title) in tabList.withIndex()) {
                tabLayout.getTabAt(index)?.customView =
                    CommunityTabView(requireContext()).create(index, title)
            }
            //默认选中---发现
            tabLayout.getTabAt(1)?.select()

        }
    }

    /**
     * Restarts turning every 3000 ms. It jumps to page 0 with animation only when the restart does
     * not follow an activity pause. The pause flag is cleared either way.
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

    override fun onFirstUserVisible() {
    }

    override fun onUserVisible() {

    }

    /**
     * Reports an exit for the pager's current item. onResume reports the enter from select
     * instead.
     */
    override fun onPause() {
        super.onPause()
        if (viewBinding.hivBanner.isCanLoop) {
            viewBinding.hivBanner.stopTurning()
        }
        setPv(viewBinding.viewPager.currentItem, false)
        seParentPv(false)
    }

    override fun onResume() {
        super.onResume()
        if (viewBinding.hivBanner.isCanLoop) {
            resetBannerPosition(onActivityPause)
        }
        setPv(select)
        seParentPv()
    }

    /**
     * Empty body, so its calls from onPause and onResume report nothing.
     */
    private fun seParentPv(enter: Boolean = true) {
    }

    //栏目类型
    private fun setPv(type: Int, enter: Boolean = true) {
        // Only types 0 and 1 map to a named field. Any other type sends an empty field.
        val pvField = when (type) {
            0 -> "home_follow"
            1 -> "home_community_discover"
            else -> ""
        }

        // The enter and exit calls differ only in which timestamp slot gets the current time: the
        // first for enter, the second for exit, with the other null. The host must be a
        // BaseActivity or the cast throws.
        if (enter) {
            AnalysisReporter.reportPageEnter(
                currentUserUid(),
                pvField,
                (activity as BaseActivity).pageRecordId,
                PageVisitTracker.getCurrentTimeStamp(),
                null,
                (activity as BaseActivity).pre_page,
                (activity as BaseActivity).pageRecordId,
                showId,
                CommunityFragment::class.java.simpleName,
                (activity as BaseActivity).from_c_id
            )
        } else {
            AnalysisReporter.reportPageEnter(
                currentUserUid(),
                pvField,
                (activity as BaseActivity).pageRecordId,
                null,
                PageVisitTracker.getCurrentTimeStamp(),
                (activity as BaseActivity).pre_page,
                (activity as BaseActivity).pageRecordId,
                showId,
                CommunityFragment::class.java.simpleName,
                (activity as BaseActivity).from_c_id
            )
        }
    }

    private fun setCurrentType(type: Int) {
        // Changing the pager item also changes the linked tab, so onTabSelected runs with its
        // analytics and badge logic.
        viewBinding.viewPager.currentItem = type
    }

    fun postRefreshFeed() {
    }

    /**
     * Returns early when detached or not added, and does nothing otherwise.
     */
    private fun showTabFeedRedDot(showRedDot: Int) {
        if (isDetached) return
        if (!isAdded) return
    }


    //关注tab角标
    private fun setFeedCount(show: Boolean) {
        (viewBinding.tabLayout.getTabAt(0)?.customView as CommunityTabView).setCount(show)
    }

    /**
     * Prepends a blank CircleInfo to the head's own list before handing it to the row. For
     * example, 3 circles become 4 items with the blank at index 0. Calling this again on the same
     * head adds one more blank.
     */
    fun initData(communityHead: CommunityHead) {
        //圈子
        if (communityHead.circle_list != null && communityHead.circle_list.isNotEmpty()) {
            val moreInfo = CircleInfo()
            communityHead.circle_list.add(0, moreInfo)
            viewBinding.topRv.apply {
                visibility = View.VISIBLE
                initDataNew(communityHead.circle_list!!) {
                    // Finds the tapped circle by comparing ids as strings. A missing circle or
                    // statSign sends an empty statSign.
                    indexAction = { circleId ->
                        val circleInfo: CircleInfo? =
                            communityHead.circle_list?.firstOrNull { it.circleId == circleId.toString() }

                        RouteNavigator.toCircleDetail(circleId.toString(), circleInfo?.statSign ?: "", "")
                    }
                    // activity!! throws if the fragment is detached when the click runs.
                    clickAction = {
                        //gio
                        ApiProxyFactory.getProxy(GioApi::class.java)
                            .logButtonClickPosInfoPagename("more", "top_right", "", "home_community")
                        RouteNavigator.toFindAndMyCircleBrowsed(activity!!::class.simpleName, false, "")
                    }
                }
            }
        } else {
            viewBinding.topRv.visibility = View.GONE
        }


        //话题
        if (communityHead.topic_list != null && communityHead.topic_list.isNotEmpty()) {
            // An empty or null topic list hides the pager instead of showing it empty.
            viewBinding.topViewpager.apply {
                visibility = View.VISIBLE
                initData(communityHead.topic_list, this@CommunityFragment) {
                    setItemClickAction { topicId ->
                        RouteNavigator.toCircleDetail(topicId.toString(), "", "prePage")
                    }

                    setClickAction {
                        //gio
                        ApiProxyFactory.getProxy(GioApi::class.java)
                            .logButtonClickTypePosInfo("link", "link", "top", "all", "home_community")
                        RouterBase.toChannelTopic("circle", "")
                    }
                }
            }
        } else {
            viewBinding.topViewpager.visibility = View.GONE
        }

        //顶部banner
        showBannerUI(communityHead.banner)
    }

    /**
     * Returns early on a null banner or a list equal to the stored one, so a head refresh does not
     * reset pages or restart turning. An empty list hides the banner. Otherwise it stores a copy,
     * rebuilds the pages and decides on looping.
     */
    private fun showBannerUI(banner: BannerInfo?) {
        if (banner == null) return
        if (isSameBannerList(banner.banner_list, viewModel.bannerList)) return

        if (banner.banner_list.isEmpty()) {
            viewBinding.hivBanner.visibility = View.GONE
            return
        }

        viewBinding.hivBanner.visibility = View.VISIBLE
        viewModel.bannerList = ArrayList(banner.banner_list)
        viewBinding.hivBanner.stopTurning()
        viewBinding.hivBanner.setPages(
            BannerHolderCreator(), banner.banner_list
        )
        viewBinding.hivBanner.setOnPageChangeListener(object : OnPageChangeListener {
            override fun onScrolled(p0: RecyclerView?, p1: Int, p2: Int) {

            }

            override fun onPageSelected(i: Int) {
            }

            // When the second argument is 0, reports the statSign of whichever page the banner now
            // shows.
            override fun onScrollStateChanged(newState: RecyclerView?, position: Int) {
                if (position == 0) {
                    AnalysisReporter.reportStatSignClick(
                        viewModel.bannerList?.get(viewBinding.hivBanner.currentItem)?.statSign
                    )
                }
            }
        })

        // Reports the first page once when the pages are set, since the listener above fires only
        // on later scrolls.
        AnalysisReporter.reportStatSignClick(viewModel.bannerList?.get(0)?.statSign)

        // Only lists with more than one item loop and show indicators. Turning starts now only if
        // the community tab is current; otherwise the tabKey observer starts it later.
        if (banner.banner_list.size > 1) {
            viewBinding.hivBanner.isCanLoop = true
            if (TextUtils.equals(homePageViewModel.tabKey.value, AppConstants.TAB_KEY_COMMUNITY)) {
                viewBinding.hivBanner.startTurning(3000)
            }

            viewBinding.hivBanner.setPageIndicator(
                intArrayOf(
                    R.mipmap.icon_banner_n, R.mipmap.icon_banner_s
                )
            ).setPageIndicatorAlign(
                HzConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL
            )
            viewBinding.hivBanner.setPageIndicatorHeight(DisplayUtils.dipToPxSystem(4f))
        } else {
            viewBinding.hivBanner.isCanLoop = false
        }
    }

    /**
     * Each banner page is inflated from the r8 banner item layout and bound by ImageHolderView.
     */
    class BannerHolderCreator : CBViewHolderCreator {
        override fun createHolder(itemView: View): Holder<*> {
            return ImageHolderView(itemView)
        }

        override fun getLayoutId(): Int {
            return R.layout.item_banner_layout_r8
        }
    }


    companion object {
        @JvmStatic
        fun newInstance() :CommunityFragment {
            return CommunityFragment()
        }
    }

}
