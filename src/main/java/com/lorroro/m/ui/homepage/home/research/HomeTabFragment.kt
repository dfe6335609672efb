/*
 * Hosts the home screen's three fixed tabs in a ViewPager and keeps the custom tab bar, the
 * pull-to-refresh layout and an optional "second floor" banner header in step with the selected
 * page. It passes refresh and background-publish requests to the pages through HomePageViewModel
 * by posting numeric event codes. onViewCreated registers with EventBus, builds the views in
 * initViews, and then attaches the LiveData observers in bindViewModel before it asks for the
 * default tab and the ads. The selected page index is kept in mCurrentType; it chooses the refresh
 * event code, the search page id and whether the second floor may show. Both background-publish
 * paths switch to the circle tab before they hand the info over.
 */
package com.lorroro.m.ui.homepage.home.research

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import com.entity.CountInfo
import com.entity.FeedMultipleAds
import com.entity.ItemBannerInfo
import com.entity.SearchHintEntity
import com.lorroro.m.ui.homepage.home.research.adapter.SearchRecommendAdapter
import com.lorroro.account.api.hasPermission
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.utils.SpUtils
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.app.cache.AppConfigCache
import com.lorroro.m.databinding.FragmentHomeTabBinding
import com.lorroro.m.entity.BackgroundPublishInfo
import com.lorroro.m.event.BackgroundPublishEvent
import androidx.lifecycle.ViewModelProvider
import com.lorroro.m.app.JApplication
import com.lorroro.m.ui.publishPhoto.SendPicViewModel
import com.lorroro.m.entity.BackgroundPublishVideoInfo
import com.lorroro.m.event.LoginStateEvent
import com.lorroro.m.im.socket.Client
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.homepage.HomepageActivity
import com.lorroro.m.ui.homepage.home.research.adapter.HomeTabViewPagerAdapter
import com.lorroro.m.ui.homepage.home.research.viewmodel.ResearchViewModel1
import com.lorroro.m.ui.homepage.home.todayRcommend.RecommendFragment
import com.lorroro.m.ui.homepage.viewModel.HomePageViewModel
import com.lorroro.m.ui.viewModel.NoCatchViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.showNoticeBadge
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import listener.MultiPurposeListenerAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeTabFragment : BaseFragment<FragmentHomeTabBinding>() {
    companion object {
        /**
         * The index constants must match the order in which initViews adds names to tabs, because
         * setCurrentType passes them straight to the ViewPager and onPageSelected compares
         * tabs[position] with TAB_RECOMMEND_NAME.
         */
        const val TAB_RECOMMEND = 0
        const val TAB_RECOMMEND_NAME = "准备装修"
        const val TAB_CONSTRUCTION = 1
        const val TAB_CONSTRUCTION_NAME = "施工采购"
        const val TAB_CIRCLE = 2
        const val TAB_CIRCLE_NAME = "社区"
    }
    
    /**
     * Set to true only by setSecondFloorBg and back to false by hideSecondFloor;
     * checkSecondFlowState does nothing while it is false, so switching pages cannot reveal a
     * floor that has no banner.
     */
    private var isShowSecondFlow = false
    private var mChangeType = 0
    /**
     * Index of the selected page; both setCurrentType and onPageSelected write it, and the
     * isCurrent* properties read it.
     */
    private var mCurrentType = 0
    private var searchRecommendAdapter: SearchRecommendAdapter? = null
    /**
     * The last roof banner that had an image; the two-level listener posts it and opens only while
     * it is non-null.
     */
    private var secondLevelInfo: ItemBannerInfo? = null
    private var topLeftIconHasCallFirstTime = false
    /**
     * The latest tabVisible value, kept so onPageSelected can apply it again whenever the
     * recommend tab comes back.
     */
    private var mRecommendTabCanSwipeRefresh = true

    private val researchViewModelNew: ResearchViewModel1 by activityViewModels()

    val noCatchViewModel: NoCatchViewModel by activityViewModels()
    private val homepageViewModel: HomePageViewModel by activityViewModels()
    /**
     * Filled once in initViews; the pageState observer checks requested pages against its size.
     */
    var tabs: ArrayList<String> = arrayListOf()
    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        // a note that the publisher handed over for background publishing (SendPicViewModel, application-wide) is taken once
        val sendPicViewModel = ViewModelProvider(JApplication.getInstance(), getAppFactory(requireActivity())).get(SendPicViewModel::class.java)
        // LiveData sends its current value again to every new observer, so the value is cleared
        // before publishing; otherwise a recreated view would publish the same info a second time.
        sendPicViewModel.publishInfo.observe(viewLifecycleOwner) { info ->
            if (info != null) {
                sendPicViewModel.publishInfo.value = null
                publishSinglePhoto(info)
            }
        }
        // Any emission, whatever its value, closes the two-level header.
        homepageViewModel.pendingData.observe(viewLifecycleOwner) {
            viewBinding.twoLevel.finishTwoLevel()
        }
        // Values outside 0 to 2 reach only the tab bar, because setCurrentType moves the pager
        // just for the three known indices.
        homepageViewModel.indexCount.observe(viewLifecycleOwner) {
            setCurrentType(it)
        }
        homepageViewModel.pendingEvent.observe(viewLifecycleOwner) {
            when (it.first) {
                // For code 11 the payload is cast to CountInfo, and any other type gives null and
                // no badge. The badge number is n plus the socket client's unread count, so n = 3
                // with 2 unread gives 5.
                11 -> {
                    val countInfo: CountInfo? = it.second as? CountInfo
                    countInfo?.run {
                        showNoticeBadge(
                                requireActivity(), viewBinding.tvNoticeNumNotify, viewBinding.tvMsgCountTitle,
                                countInfo.follow_msg, (countInfo.n + Client.getInstance().totalUnreadCount).toInt())
                    }
                }
            }
        }
        // A roof banner with no image hides the second floor and collapses it; otherwise the
        // banner is stored and the background is sized for it.
        researchViewModelNew.multipleAdsLiveData.observe(viewLifecycleOwner) { data ->
            data.data.run {
                val itemBannerInfo = data.data?.roof?.banner
                if (itemBannerInfo == null || TextUtils.isEmpty(itemBannerInfo.banner)) {
                    hideSecondFloor()
                    return@run
                }
                secondLevelInfo = itemBannerInfo

                // setSecondFloorBg multiplies this width to get the height, so a width of 0 would
                // give a height of 0.
                if (viewBinding.secondLevelBg.width <= 0) {
                    // Shown, still 0 high, so it is laid out and has a width when the post runs.
                    viewBinding.secondLevelBg.visibility = View.VISIBLE
                    viewBinding.secondLevelBg.post {
                        setSecondFloorBg(data.data?.roof?.banner?.id ?: "")
                    }
                } else {
                    setSecondFloorBg(data.data?.roof?.banner?.id ?: "")
                }
            }
        }
        // Only codes 12, 15 and 22 are handled here; any other code, including the 18 to 21 this
        // fragment posts, is ignored by this observer.
        homepageViewModel.eventPair.observe(viewLifecycleOwner) {
            when (it.first) {
                12 -> {
                    postRefresh()
                }
                15 -> {
                    viewBinding.homeTab.hideCircleRedDot()
                }
                22 -> {
                    setCurrentType(2)
                }
            }
        }
        homepageViewModel.publishBackground.observe(viewLifecycleOwner) {
            publishSinglePhoto(it)
        }
        homepageViewModel.publishBackgroundVideo.observe(viewLifecycleOwner) {
            publishVideo(it)
        }
        // The flag takes effect on the refresh layout at once, whichever tab is showing, and is
        // also stored for later page switches.
        homepageViewModel.tabVisible.observe(viewLifecycleOwner) {
            mRecommendTabCanSwipeRefresh = it
            viewBinding.bsrLayout.isEnabled = it
        }
        // The first hint becomes the cached current hint. The rotation delay is set only when
        // there are at least two hints, and an interval of zero or less falls back to 5: an
        // interval of 0 gives 5, an interval of 8 gives 8.
        noCatchViewModel.searchHintLiveData.observeSafely(viewLifecycleOwner) { data ->
            if (data.data.list.count() > 0) {
                AppConfigCache.getInstance().setSearchHint(data.data.list[0])
                searchRecommendAdapter?.setData(data.data.list)
                if(data.data.list.count()>1){
                    if(data.data.circle_interval_time<=0)
                        viewBinding.searchView.setDelayTime(5)
                    else
                        viewBinding.searchView.setDelayTime(data.data.circle_interval_time)
                }
            }
        }.onError {
            // Load failures go to the view model's error channel rather than being shown here.
            noCatchViewModel.postError(it)
        }

        // Requested pages of 3 or more are dropped so the pager is never sent past its last page.
        homepageViewModel.pageState.observe(viewLifecycleOwner) {
            if (it < tabs.size) {
                viewBinding.viewPage.currentItem = it
            }
        }
    }
    //只有第一个tab显示二楼
    private fun checkSecondFlowState(position: Int) {
        // Only toggles views that already exist; while no banner is loaded, page changes leave the
        // header alone.
        if (isShowSecondFlow) {
            if (position != 0) {
                hideSecondFloorView()
            } else {
                showSecondFloorView()
            }
        }
    }

    /**
     * Unlike hideSecondFloorView, this also clears the flag and sets the height to 0, so later
     * page changes will not show the floor again.
     */
    private fun hideSecondFloor() {
        isShowSecondFlow = false
        val layoutParams = viewBinding.secondLevelBg.layoutParams
        layoutParams.height = 0
        viewBinding.secondLevelBg.layoutParams = layoutParams
        hideSecondFloorView()
    }

    private fun hideSecondFloorView() {
        viewBinding.secondLevelBg.visibility = View.GONE
        viewBinding.bgShadow.visibility = View.GONE
        viewBinding.blackBg.visibility = View.GONE
        // The header turns white when there is no banner behind it; showSecondFloorView makes it
        // transparent again.
        viewBinding.chHeader.setBackgroundColor(Color.WHITE)

        val twoLevel = viewBinding.twoLevel
        // Turns off two-level mode and restores the same plain pull-to-refresh settings that
        // initViews applies at start.
        twoLevel.setEnableTwoLevel(false)
        twoLevel.setMaxRate(1f)
        twoLevel.setRefreshRate(0.5f)
    }

    private fun initViews() {
        // The publish button is shown only when the user has the named permission.
        if(hasPermission("user_permission_show_my_home")) {
            viewBinding.ivPublish.visibility = View.VISIBLE
        }else{
            viewBinding.ivPublish.visibility = View.GONE
        }
        viewBinding.ivPublish.setOnClickListener {
            // The click does nothing when this fragment is hosted by an activity other than
            // HomepageActivity.
            if (activity != null && activity is HomepageActivity) {
                ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickTypeInfoPos("home_page", "publish", "", "bottom")
                (activity as HomepageActivity).jumpToPublish()
            }
        }

        viewBinding.searchView.setOnClickListener {
            // Any tab that is neither the feed nor construction is reported as the community page.
            val pageId=
                    if (isCurrentTabFeed) "home_find"
                    else if (isCurrentConstruction) "home_construction"
                    else "home_community"
            ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickTypeInfoPos(pageId, "link", "search", "top")
            RouteNavigator.openSearchTab(HomepageActivity::class.java.simpleName, 12)
        }
        // The clicked hint is stored as the current hint before search opens; the feed and
        // construction tabs open search tab 12, and the circle tab opens 13.
        searchRecommendAdapter = SearchRecommendAdapter(viewBinding.searchView.context, object : SearchRecommendAdapter.OnItemClickListener {
            override fun onItemClick(key: SearchHintEntity) {
                AppConfigCache.getInstance().setSearchHint(key)
                val pageId: String
                val tab: Int
                if (isCurrentTabFeed) {
                    tab = 12
                    pageId = "home_find"
                } else if (isCurrentConstruction) {
                    tab = 12
                    pageId = "home_construction"
                } else {
                    tab = 13
                    pageId = "home_community"
                }
                ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickTypeInfoPos(pageId, "search_icon", "search", "top")
                ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickKeywordPos(pageId, "link", "search", "top", key.tag)
                RouteNavigator.openSearchTab(HomepageActivity::class.java.simpleName, tab)

            }
        })
        viewBinding.searchView.setAdapter(searchRecommendAdapter)
        // A placeholder hint fills the search view until searchHintLiveData delivers a real list.
        AppConfigCache.getInstance().setSearchHint(SearchHintEntity("","请输入搜索内容"))
        val list= arrayListOf(SearchHintEntity("","请输入搜索内容"))
        searchRecommendAdapter?.setData(list)

        // Swipes reach this listener; taps on the tab bar go through setCurrentType, and both end
        // with mCurrentType equal to the page.
        viewBinding.viewPage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            override fun onPageSelected(position: Int) {
                checkSecondFlowState(position)
                viewBinding.homeTab.changeTabBarState(position, true)
                // Only the recommend tab follows the tabVisible flag; the other tabs always allow
                // refresh.
                viewBinding.bsrLayout.isEnabled =
                    if (tabs[position] != TAB_RECOMMEND_NAME) true else mRecommendTabCanSwipeRefresh
                // Any position other than 1 or 2 publishes the recommend key.
                when (position) {
                    1 -> { //施工采购
                        homepageViewModel.tabKey.value = AppConstants.TAB_KEY_CONSTRUCTION
                    }
                    2 -> { //社区
                        homepageViewModel.tabKey.value = AppConstants.TAB_KEY_CIRCLE
                    }
                    else -> {//准备装修
                        homepageViewModel.tabKey.value = AppConstants.TAB_KEY_RECOMMEND
                    }
                }
                // Updated last, so checkSecondFlowState and the tab key above work from position
                // and not from the old mCurrentType.
                mCurrentType = position
            }
        })
        viewBinding.viewPage.apply {
            //顺序定死了
            tabs.add(TAB_RECOMMEND_NAME)
            tabs.add(TAB_CONSTRUCTION_NAME)
            tabs.add(TAB_CIRCLE_NAME)
            // The pages are child fragments, which is why onActivityResult and isTowFloorShow look
            // them up in childFragmentManager.
            adapter = HomeTabViewPagerAdapter(childFragmentManager, tabs)
        }
        viewBinding.viewPage.setCurrentItem(0, false)
        viewBinding.homeTab.addTabChangeListener {
            onTabChanged { currentItem: Int ->
                setCurrentType(currentItem)

                // GIO埋点
                val trackerParam1 = when(currentItem) {
                    0 -> "follow"
                    1 -> "find"
                    else -> "circle"
                }

                val trackerParam2 = when(currentItem) {
                    2 -> "order_third"
                    0 -> "order_first"
                    1 -> "order_second"
                    else -> "order_"
                }

                ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickTypeInfoPos("home_page", "tab", trackerParam1, trackerParam2)
            }
        }

        viewBinding.bgShadow.visibility = View.GONE
        viewBinding.bsrLayout.isEnabled = true
        val twoLevel = viewBinding.twoLevel
        twoLevel.setEnableTwoLevel(false)
        twoLevel.setMaxRate(1f)
        twoLevel.setRefreshRate(0.5f)
        // Moves the toolbar below the status bar and keeps its existing left, right and bottom
        // margins.
        val layoutParams = viewBinding.toolbarFl.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(
                if (viewBinding.toolbarFl.layoutParams is ViewGroup.MarginLayoutParams) (viewBinding.toolbarFl.layoutParams as ViewGroup.MarginLayoutParams).leftMargin else 0,
                DisplayUtils.getStatusBarHeight(),
                if (viewBinding.toolbarFl.layoutParams is ViewGroup.MarginLayoutParams) (viewBinding.toolbarFl.layoutParams as ViewGroup.MarginLayoutParams).rightMargin else 0,
                if (viewBinding.toolbarFl.layoutParams is ViewGroup.MarginLayoutParams) (viewBinding.toolbarFl.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin else 0)
        viewBinding.toolbarFl.layoutParams = layoutParams

        // Posted so the runnable runs after layout, when screen positions and heights are known.
        viewBinding.chHeader.post(clHeaderRunnable)
        // The spinner is dismissed 1000 ms after the refresh starts, whether or not the page has
        // finished loading.
        viewBinding.bsrLayout.setOnMultiPurposeListener(object : MultiPurposeListenerAdapter() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshCurrentTabFragment()
                val scheduler = AndroidSchedulers.mainThread()
                scheduler.scheduleDirect({
                    viewBinding.bsrLayout.finishRefresh()
                }, 1000, TimeUnit.MILLISECONDS)
            }
        })
        // Returning false keeps two-level from opening when no banner is stored; otherwise the
        // banner is posted to itemBannerInfo first.
        viewBinding.twoLevel.setOnTwoLevelListener { refreshLayout ->
            secondLevelInfo?.run {
                homepageViewModel.itemBannerInfo.postValue(secondLevelInfo)
            }
            return@setOnTwoLevelListener secondLevelInfo != null
        }
        viewBinding.ivMessageTitle.setOnClickListener {
            EventTracker.logMessage("message_visit")
            ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickEventInfo("home_page","link","notification")
            // Falls back to the literal name when the fragment is detached.
            val simpleName: String? = activity?.javaClass?.simpleName
            RouteNavigator.openHomepageDefault(simpleName ?: "homepageActivity")
        }
    }

    /**
     * These three are mutually exclusive, since mCurrentType holds a single index.
     */
    private val isCurrentConstruction: Boolean
        get() = mCurrentType == TAB_CONSTRUCTION

    private val isCurrentTabCircle: Boolean
        get() = mCurrentType == TAB_CIRCLE

    private val isCurrentTabFeed: Boolean
        get() = mCurrentType == TAB_RECOMMEND

    /**
     * Reloads search hints and then posts 18, 19 or 20 for the feed, construction or circle tab;
     * if mCurrentType is outside 0 to 2, only the hints reload.
     */
    private fun refreshCurrentTabFragment() {
        noCatchViewModel.getSearchHint(1)
        when {
            isCurrentTabFeed -> {
                homepageViewModel.eventPair.postValue(18 to null)
            }
            isCurrentConstruction -> {
                homepageViewModel.eventPair.postValue(19 to null)
            }
            isCurrentTabCircle -> {
                homepageViewModel.eventPair.postValue(20 to null)
            }
        }
    }

    /**
     * Shifts chHeader's top margin by the gap between the toolbar's top and the header's bottom so
     * the header's bottom lines up with the toolbar's top. With the header's bottom at 300 and the
     * toolbar's top at 80, a top margin of 0 becomes -220. Any exception, such as a failed cast,
     * is printed and the layout is left unchanged.
     */
    private val clHeaderRunnable = Runnable {
        try {
            val location = IntArray(2)
            viewBinding.chHeader.getLocationOnScreen(location)
            val bottom: Int = location[1] + viewBinding.chHeader.height
            viewBinding.toolbarFl.getLocationOnScreen(location)
            val top: Int = location[1]
            val params: ViewGroup.MarginLayoutParams = viewBinding.chHeader.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(
                (viewBinding.chHeader.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                ((viewBinding.chHeader.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + top - bottom,
                (viewBinding.chHeader.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                (viewBinding.chHeader.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            )
            viewBinding.chHeader.layoutParams = params
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The tab bar is updated for any value, but only 0 to 2 move the pager, set mCurrentType and
     * log. A real page change also fires onPageSelected, which updates the tab bar and publishes
     * the tab key again.
     */
    fun setCurrentType(changeType: Int) {
        mChangeType = changeType
        viewBinding.homeTab.changeTabBarState(changeType)
        when (changeType) {
            TAB_RECOMMEND -> {
                mCurrentType = TAB_RECOMMEND
                viewBinding.viewPage.setCurrentItem(mCurrentType)
                ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickEventTypeInfo("tab","准备装修","home_page")
            }
            TAB_CONSTRUCTION -> {
                mCurrentType = TAB_CONSTRUCTION
                viewBinding.viewPage.setCurrentItem(mCurrentType)
                ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickEventTypeInfo("tab","施工采购","home_page")
            }
            TAB_CIRCLE -> {
                mCurrentType = TAB_CIRCLE
                viewBinding.viewPage.setCurrentItem(mCurrentType)
                ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickEventTypeInfo("tab","社区","home_page")
            }

            else -> {
            }
        }
    }

    /**
     * The refresh layout is destroyed and the pending header runnable removed before the view is
     * torn down, so the runnable cannot reach the binding afterwards. Unregistering here matches
     * the register in onViewCreated, so each view registers once.
     */
    override fun onDestroyView() {
        viewBinding.bsrLayout.destroy()
        viewBinding.chHeader.removeCallbacks(clHeaderRunnable)
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /** A note or video handed over for background publishing by a publish screen (the note publisher's video, a topic's or circle's publish). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BackgroundPublishEvent) {
        // Both infos may be present; the photo is handled first, and each one selects the circle
        // tab and posts 21.
        event.publishInfo?.let { publishSinglePhoto(it) }
        event.publishVideoInfo?.let { publishVideo(it) }
    }

    /**
     * Sticky events are delivered as soon as register is called; removing the event keeps it from
     * being delivered again to later registrations.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginStateEvent) {
        (EventBus.getDefault().getStickyEvent(LoginStateEvent::class.java))?.let {
            EventBus.getDefault().removeStickyEvent(it)
        }
    }

    /**
     * With the image ratio from the comment below, an image 750 wide and 300 high gives a
     * proportion of 2.5, and a view 1080 wide gets a height of 432. The exposure log and guide run
     * only while the refresh layout is idle and the banner id differs from the stored
     * "second_floor" value, so each new id triggers them once.
     */
    private fun setSecondFloorBg(id: String) {
        isShowSecondFlow = true
        secondLevelInfo?.run {
            val layoutParams = viewBinding.secondLevelBg.layoutParams
            // The banner height depends on the view's current width, so the view must already be
            // measured. getImageHeight reads the url's w and getImageWidth its h, so proportion
            // is width over height.
            val proportion = BitmapUtils.getImageHeight(secondLevelInfo!!.banner) * 1f / BitmapUtils.getImageWidth(secondLevelInfo!!.banner)
            layoutParams.height = (viewBinding.secondLevelBg.width * 1f / proportion).toInt()
            viewBinding.secondLevelBg.layoutParams = layoutParams
            BaseHhzImageLoader.loadImageWithPlaceholder(viewBinding.secondLevelBg, secondLevelInfo?.banner, false, R.mipmap.bg_second_floor_default, false)
            viewBinding.bgShadow.visibility = View.VISIBLE

            showSecondFloorView()

            if (viewBinding.bsrLayout.isNoneState() && !TextUtils.equals(SpUtils.getString(context, "second_floor", ""), id)) {
                SpUtils.putString(context, "second_floor", id)
                ApiProxyFactory.getProxy(GioApi::class.java).logBannerExposure(secondLevelInfo!!.statSign)
                showSecondLevelGuide()
            }
        }
    }

    /**
     * maxRate is the screen height divided by the header height. A 2000 px screen with a 250 px
     * header gives 8, a parallax offset of 2 and a floor rate of 2; with a maxRate of 1.6 the
     * offset is 0.4, which is not above 0.5, so the floor rate becomes min(1, 1.6) = 1.
     */
    private fun showSecondFloorView() {
        viewBinding.secondLevelBg.visibility = View.VISIBLE
        viewBinding.bgShadow.visibility = View.VISIBLE
        viewBinding.chHeader.setBackgroundColor(Color.TRANSPARENT)
        viewBinding.blackBg.visibility = View.VISIBLE
        val twoLevel = viewBinding.twoLevel
        twoLevel.setEnableTwoLevel(true)
        val chHeaderHeight = viewBinding.chHeader.height
        val screenHeight = DisplayUtils.getScreenHeight()
        val maxRate = 1.0f * screenHeight / chHeaderHeight
        twoLevel.setMaxRate(maxRate)
        twoLevel.setRefreshRate(0.5f)
        val parallaxOffset = 1 * maxRate / 4
        twoLevel.setFloorRate(if (0.5f < parallaxOffset) parallaxOffset else Math.min(1.0f, maxRate))
        viewBinding.chHeader.floorRate = if (0.5f < parallaxOffset) parallaxOffset else Math.min(1.0f, maxRate)
    }

    //新手引导
    private fun showSecondLevelGuide() {
        // After 2 s the layout pulls open 270 dp of the two-level view, the header shows its first
        // guide at once, and after 5 s finishTwoLevel closes it. Both delayed actions are skipped
        // if the activity is gone or finishing.
        viewBinding.bsrLayout.run {
            postDelayed({
                if (activity == null ||activity!!.isFinishing) {
                    return@postDelayed
                }
                showTwoLevelGuide(DisplayUtils.dipToPx(context, 270f))
            }, 2000)
        }
        viewBinding.chHeader.showFirstGuide()
        viewBinding.twoLevel.run {
            postDelayed({
                if (activity == null ||activity!!.isFinishing) {
                    return@postDelayed
                }
                finishTwoLevel()}, 5000)
        }
    }

    /**
     * Returns early when the fragment is not attached, and prints any exception from the tab bar.
     */
    private fun showTabFeedRedDot(count: Int) {
        if (isDetached || !isAdded) {
            return
        }
        try {
            viewBinding.homeTab.showFeedRedDot(count)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reports whether a RecommendFragment is registered under its simple class name in the child
     * manager; it is false before the fragment is added.
     */
    fun isTowFloorShow(): Boolean {
        if (!isAdded) {
            return false
        }
        val fragment: Fragment? = childFragmentManager.findFragmentByTag(RecommendFragment::class.java.simpleName)
        return fragment != null
    }

    /**
     * EventBus is registered first, so a sticky LoginStateEvent arrives right away. initViews must
     * run before bindViewModel, because the observers use searchRecommendAdapter and tabs. The
     * default tab then comes back through indexCount.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        initViews()
        bindViewModel()
        homepageViewModel.getIndexDefaultTab()
        researchViewModelNew.loadMultipleAds()
    }

    /**
     * An instance method that returns a new fragment with no arguments.
     */
    fun newInstance(): HomeTabFragment {
        return HomeTabFragment()
    }

    fun postRefresh() {
        // autoRefresh plays the refresh animation and then calls the onRefresh listener set in
        // initViews, which runs refreshCurrentTabFragment.
        viewBinding.bsrLayout.autoRefresh()
    }

    fun postRefreshFeed() {
        // Posts the same code 20 that refreshCurrentTabFragment sends for the circle tab,
        // whichever tab is selected.
        homepageViewModel.eventPair.postValue(20 to null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every child fragment receives the result, whatever its request code.
        val fragments = childFragmentManager.fragments
        for (fragment in fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        super.onResume()
        // Search hints are reloaded on every resume.
        noCatchViewModel.getSearchHint(1)
    }
    fun publishSinglePhoto(backgroundPublishInfo: BackgroundPublishInfo?){
        if (!isCurrentTabCircle) {
            setCurrentType(TAB_CIRCLE)
        }
        // The info is set synchronously and code 21 goes through postValue, so the info is in
        // place before observers of the event run.
        homepageViewModel.backgroundPublishInfo.value = backgroundPublishInfo
        homepageViewModel.eventPair.postValue(21 to null)
    }

    fun publishText(){
        // Publishing text only refreshes with code 20; it does not switch tabs.
        postRefreshFeed()
    }

    fun publishVideo(backgroundPublishVideoInfo: BackgroundPublishVideoInfo?){
        // Follows the same steps as publishSinglePhoto: it selects the circle tab if needed, sets
        // the video info synchronously, then posts 21.
        if (!isCurrentTabCircle) {
            setCurrentType(TAB_CIRCLE)
        }
        homepageViewModel.backgroundPublishVideoInfo.value = backgroundPublishVideoInfo
        homepageViewModel.eventPair.postValue(21 to null)
    }
}
