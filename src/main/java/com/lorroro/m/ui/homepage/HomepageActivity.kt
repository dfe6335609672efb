/*
 * Hosts the home screen's five bottom tabs in one container. Each tab fragment is created on its
 * first visit and afterwards hidden or shown under its own tag; a BackstageFragment is added once
 * alongside them. Tab requests from the routed intent fields, the view model's events, bubbles and
 * back presses go through openTab, which maps caller ids to bar indices, or straight to switchTab.
 * switchTab runs the fragment transaction, publishes the new tab to HomePageViewModel and fetches
 * that tab's bubble. Because mCurrentTab starts at -1, the first switch always runs.
 */
package com.lorroro.m.ui.homepage

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.entity.BubbleInfo
import com.entity.CountInfo
import com.entity.DesignerSearchEntity
import com.entity.HomePageInfo
import com.entity.PublishShareInfo
import com.entity.StartTabBeanNew
import com.entity.StartTabBeansNew
import com.entity.StartTabBeansNewKt
import com.lorroro.account.api.hasPermission
import com.lorroro.account.core.PermissionChecker
import com.lorroro.app.cache.AppConfigCache
import com.lorroro.app.cache.PersonalDotCache
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityHomepageNewBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.router.RouterBase
import com.lorroro.m.ui.decoration.tab2.DecorationFragment
import com.lorroro.m.ui.decoration.tab2.DesignerTabState
import com.lorroro.m.ui.homepage.house.MyHouseFragment
import com.lorroro.m.ui.homepage.viewModel.HomePageViewModel
import com.lorroro.m.ui.homepage.viewModel.PopViewModel
import com.lorroro.m.widget.floatingview.FloatingManager
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

/**
 * 首页: five bottom tabs (home, decoration or messages, my home or the configured tab3 page, guides,
 * me) over one fragment container, with the background work in [BackstageFragment].
 */
@Route(path = "/HOME/HomepageActivity")
class HomepageActivity : BaseLifyCycleActivity() {

    /** Fields filled by `HomepageActivity$$ARouter$$Autowired`. */
    var mObjShare: PublishShareInfo? = null
    /**
     * Holds a caller's tab id in openTab's terms, not a bar index; handleHomeTab may overwrite it.
     */
    var mTabIndex: Int = TAB_HOME
    var mGalleryKeyword: String? = null
    /**
     * Used once: handleHomeTab reads it and clears it, so a later intent without it does not
     * repeat the redirect.
     */
    var mHomeTab: HomePageInfo? = null

    /**
     * Each view model is created lazily on first access from the given store and factory
     * producers.
     */
    val mHomePageViewModel: HomePageViewModel by ViewModelLazy(
        HomePageViewModel::class, HomepageActivityViewModelStore2(this), HomepageActivityViewModelFactory1(this)
    )
    private val mCityViewModel: HomeCityViewModel by ViewModelLazy(
        HomeCityViewModel::class, HomepageActivityViewModelStore4(this), HomepageActivityViewModelFactory3(this)
    )
    private val mPopViewModel: PopViewModel by ViewModelLazy(
        PopViewModel::class, HomepageActivityViewModelStore6(this), HomepageActivityViewModelFactory5(this)
    )

    private val viewBinding: ActivityHomepageNewBinding by lazy {
        ActivityHomepageNewBinding.inflate(layoutInflater)
    }
    /**
     * Both animator sets are filled with their animations in initTabs; changeResearchIcon only
     * starts and cancels them.
     */
    private val showRefreshSet by lazy(HomepageActivityShowRefreshSetInit)
    private val showResearchSet by lazy(HomepageActivityShowResearchSetInit)

    /** Page index of the home tab's research pager, written by ResearchFragment. */
    var researchPageIndex = 0

    /** Set by the recommend feed once it is scrolled far enough for the home icon to turn into "refresh". */
    var isShowRefreshIcon = false
    /**
     * What the home icon currently shows, so changeResearchIcon animates only when the wanted
     * state differs from it.
     */
    private var mRefreshIconShown = false
    /**
     * A bar index from TAB_HOME to TAB_ME once a tab is shown; -1 until the first switchTab.
     */
    private var mCurrentTab = -1
    /**
     * The last bubble from the view model, kept so a tap on it can open its tab and a switch to
     * that tab can hide it.
     */
    private var mBubble: BubbleInfo? = null

    /** Personal users get decoration and "my home"; business users get messages and the configured tab3 page. */
    private val showMyHome: Boolean by lazy { hasPermission(PermissionChecker.showMyHome) }

    /** Default icons of the bottom bar, in tab order. */
    private val mStartTabBeans: StartTabBeansNew by lazy {
        val home = StartTabBeanNew(R.drawable.ic_home_tab_home, R.drawable.ic_home_tab_home_sel, R.drawable.ic_home_tab_home, R.drawable.ic_home_tab_home_sel, "tab_home")
        StartTabBeansNew(
            StartTabBeansNewKt.START_BAR_DEFAULT,
            listOf(
                home,
                StartTabBeanNew(R.drawable.ic_home_tab_devise, R.drawable.ic_home_tab_devise_sel, R.drawable.ic_home_tab_devise, R.drawable.ic_home_tab_devise_sel, "tab_devise"),
                StartTabBeanNew(R.drawable.ic_home_tab_tab3, R.drawable.ic_home_tab_tab3_sel, R.drawable.ic_home_tab_tab3, R.drawable.ic_home_tab_tab3_sel, "tab_3"),
                StartTabBeanNew(R.drawable.ic_home_tab_drycargo, R.drawable.ic_home_tab_drycargo_sel, R.drawable.ic_home_tab_drycargo, R.drawable.ic_home_tab_drycargo_sel, "tab_drycargo"),
                StartTabBeanNew(R.drawable.ic_home_tab_me, R.drawable.ic_home_tab_me_sel, R.drawable.ic_home_tab_me, R.drawable.ic_home_tab_me_sel, "tab_me")
            ),
            emptyList(),
            home
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        // After a recreation the restored background fragment is found by its tag, so it is not
        // added a second time.
        if (supportFragmentManager.findFragmentByTag(TAG_BACKSTAGE) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.flContent, BackstageFragment.newInstance(pre_page ?: ""), TAG_BACKSTAGE)
                .commitNow()
        }
        initTabs()
        bindViewModel()
        // The timers run until onDestroy cancels them.
        mHomePageViewModel.startTimer()
        mHomePageViewModel.getTab5RedDotInfo()
        mHomePageViewModel.getHomeFloat()
        // Must run before the tab is opened, because it can redirect mTabIndex to the decoration
        // tab.
        handleHomeTab()
        // The saved value is already a bar index, so it skips openTab's id mapping; a fresh start
        // maps the routed id.
        if (savedInstanceState != null) switchTab(savedInstanceState.getInt(STATE_TAB)) else openTab(mTabIndex)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Refills the routed fields from the new intent before the same redirect and open steps as
        // onCreate.
        ARouter.getInstance().inject(this)
        handleHomeTab()
        openTab(mTabIndex)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The decoration tab's pages start theirs through this activity (the consult's bind-phone page, 101).
        (supportFragmentManager.findFragmentByTag(tabTag(TAB_DEVISE)) as? DecorationFragment)?.handleOnActivityResult(requestCode, resultCode, data)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the bar index, which onCreate passes back to switchTab.
        outState.putInt(STATE_TAB, mCurrentTab)
    }

    override fun onResume() {
        super.onResume()
        // The home tab counts as visible only while the activity is resumed and showing it;
        // onPause clears the flag.
        mHomePageViewModel.homeVisible.value = mCurrentTab == TAB_HOME
        showTab5Dot()
    }

    override fun onPause() {
        super.onPause()
        mHomePageViewModel.homeVisible.value = false
    }

    override fun onDestroy() {
        mHomePageViewModel.cancelTimers()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // The city picker opened by the decoration tab closes first, then the app leaves the home tab.
        if (supportFragmentManager.findFragmentByTag(TAG_CHOOSE_ADDRESS) != null) {
            hideChooseAddress()
        } else if (mCurrentTab != TAB_HOME) {
            switchTab(TAB_HOME)
        } else {
            super.onBackPressed()
        }
    }

    private fun initTabs() {
        val textColors = createTabTextColors(this, false)
        tabTitles().forEach { it.setTextColor(textColors) }
        viewBinding.tvHomeResearch.setText(R.string.home_tab_home)
        viewBinding.tvHomeDevise.setText(if (showMyHome) R.string.home_tab_devise else R.string.home_tab_msg)
        val tab3Title = AppConfigCache.getInstance().appConfig?.tab3?.title
        // Personal users see "my home". Business users see the configured tab3 title, or the
        // partner string when that title is null or empty.
        viewBinding.tvHomeMyHome.text = if (showMyHome) getString(R.string.home_tab_my_home)
        else if (!tab3Title.isNullOrEmpty()) tab3Title else getString(R.string.home_tab_partner)
        viewBinding.tvHomeDrycargo.setText(R.string.home_tab_drycargo)
        viewBinding.tvHomeMe.setText(R.string.home_tab_me)
        // The publish button is shown only to business users.
        viewBinding.rlPublish.visibility = if (showMyHome) View.GONE else View.VISIBLE

        // The refresh icon starts transparent; the two sets crossfade it with the home icon.
        viewBinding.ivRefresh.alpha = 0f
        showRefreshSet.playTogether(
            ObjectAnimator.ofFloat(viewBinding.ivResearch, View.ALPHA, 1f, 0f),
            ObjectAnimator.ofFloat(viewBinding.ivRefresh, View.ALPHA, 0f, 1f)
        )
        showResearchSet.playTogether(
            ObjectAnimator.ofFloat(viewBinding.ivRefresh, View.ALPHA, 1f, 0f),
            ObjectAnimator.ofFloat(viewBinding.ivResearch, View.ALPHA, 0f, 1f)
        )

        // A second tap on the home tab refreshes its feed.
        viewBinding.llResearch.setOnClickListener(SingleDoubleClickListener({ onTabClick(TAB_HOME) }) {
            // Event 12 asks the home feed to refresh.
            mHomePageViewModel.eventPair.value = 12 to null
        })
        tabViews().forEachIndexed { index, view ->
            if (index != TAB_HOME) {
                // Tabs other than home do nothing on a double tap.
                view.setOnClickListener(SingleDoubleClickListener({ onTabClick(index) }, HomepageActivityDoubleClickNoop))
            }
        }
        viewBinding.rlPublish.setOnClickListener(SingleDoubleClickListener({ jumpToPublish() }, HomepageActivityTabClickNoop))
        viewBinding.ivBubble.setOnClickListener {
            viewBinding.ivBubble.visibility = View.GONE
            // The bubble's tab_index is used as a bar index.
            mBubble?.let { switchTab(it.tab_index) }
        }
    }

    private fun bindViewModel() {
        mHomePageViewModel.eventPair.observe(this) {
            when (it?.first) {
                // A switch asked by a tab id plus one (the server's link_tab 1, 3, 4 come as 2, 4, 5).
                7 -> (it.second as? Int)?.let { tab -> openTab(tab - 1) }
                // The new-feed dot appears only away from home; switchTab hides it on returning to
                // home.
                10 -> if (mCurrentTab != TAB_HOME) viewBinding.viewNewFeedNotify.visibility = View.VISIBLE
            }
        }
        mHomePageViewModel.badgeCount.observe(this) {
            // The count is read as a caller id plus one, like event 7.
            it?.let { tab -> openTab(tab - 1) }
        }
        mHomePageViewModel.pendingPair.observe(this) {
            if (it?.first == 8 || it?.first == 9) {
                showTab5Dot()
            }
        }
        mHomePageViewModel.pendingEvent.observe(this) {
            if (it?.first == 11) {
                val count = (it.second as? CountInfo)?.n ?: 0
                // Example: 150 shows "99+". The badge appears only for business users, whose
                // second tab is messages.
                viewBinding.tvMsgCountTitle.text = if (count > 99) "99+" else count.toString()
                viewBinding.tvMsgCountTitle.visibility = if (count > 0 && !showMyHome) View.VISIBLE else View.GONE
            }
        }
        mHomePageViewModel.tabPair.observe(this) {
            // The second value of the pair decides whether the home icon should become "refresh".
            isShowRefreshIcon = it?.second == true
            changeResearchIcon()
        }
        mHomePageViewModel.bubbleInfo.observe(this) {
            val bubble = it?.data
            mBubble = bubble
            // The bubble stays hidden without an image url, or when its tab is already the current
            // one.
            if (bubble == null || bubble.url.isNullOrEmpty() || bubble.tab_index == mCurrentTab) {
                viewBinding.ivBubble.visibility = View.GONE
            } else {
                BaseHhzImageLoader.loadImage(viewBinding.ivBubble, bubble.url)
                viewBinding.ivBubble.visibility = View.VISIBLE
            }
        }
        mHomePageViewModel.homeFloatEntity.observe(this) { entity ->
            val floatEntity = entity?.float
            // Without a float entity or its banner, the floating view is hidden.
            if (entity == null || floatEntity == null || floatEntity.banner.isNullOrEmpty()) {
                FloatingManager.goneFloatingView()
            } else {
                FloatingManager.initialize(
                    this, windowManager, floatEntity.banner ?: "", DisplayUtils.dipToPx(this, 80f),
                    HomepageActivityFloatOpenAction(this, entity, floatEntity),
                    HomepageActivityFloatLinkAction(this, floatEntity)
                ).showFloatingView()
            }
        }
        mHomePageViewModel.designerSearchList.observe(this) { entity: DesignerSearchEntity? ->
            hideChooseAddress()
            entity ?: return@observe
            entity.area_name?.let(HomepageActivityDealWithAction)
            mCityViewModel.searchEntityLiveData.value = entity
        }
        mCityViewModel.cityIdLiveData.observe(this) {
            // Each new city id opens the picker; showChooseAddress ignores the call while one is
            // already added.
            showChooseAddress()
        }
        mPopViewModel.homeGuideStatus.observe(this) {
            // Status 0 plays the guide animation; any other value stops it and hides the guide.
            if (it == 0) {
                viewBinding.flGuide.visibility = View.VISIBLE
                viewBinding.guideAnimation.visibility = View.VISIBLE
                viewBinding.guideAnimation.playAnimation()
            } else {
                viewBinding.guideAnimation.cancelAnimation()
                HomepageActivityLottieHide(viewBinding.guideAnimation)()
                viewBinding.flGuide.visibility = View.GONE
            }
        }
    }

    /** A link to the decoration tab carries the area and the sub-tab (designers 101, companies 102) to open. */
    private fun handleHomeTab() {
        val homeTab = mHomeTab ?: return
        mHomeTab = null
        // Only personal users are redirected; for business users mTabIndex stays as routed.
        if (showMyHome) {
            mTabIndex = TAB_DEVISE
            mHomePageViewModel.decorationTab.value = DesignerTabState(homeTab.tab_type, true)
        }
    }

    private fun onTabClick(index: Int) {
        // A tap on home while the refresh icon shows refreshes the feed instead of switching.
        if (index == TAB_HOME && mCurrentTab == TAB_HOME && mRefreshIconShown) {
            mHomePageViewModel.eventPair.value = 12 to null
            return
        }
        switchTab(index)
    }

    /**
     * Opens what a caller's tab id names (`tab_index` of RouteNavigator.toHomepage): 0 home, 1 decoration, 2 the publish
     * chooser, 3 messages, 4 me, 5 the home tab's community, 6 my home. Where the bar has no tab for it, messages open
     * on their own screen (/msg/sum) over the home tab, decoration and my home of a business user on the home tab.
     */
    private fun openTab(id: Int) {
        // Example: id 3 for a personal user keeps the current tab (home at startup, where
        // mCurrentTab is -1) and opens /msg/sum; for a business user it selects TAB_DEVISE, which
        // is messages.
        switchTab(when (id) {
            1 -> if (showMyHome) TAB_DEVISE else TAB_HOME
            2 -> mCurrentTab.coerceAtLeast(TAB_HOME)
            3 -> if (showMyHome) mCurrentTab.coerceAtLeast(TAB_HOME) else TAB_DEVISE
            4 -> TAB_ME
            6 -> if (showMyHome) TAB_3 else TAB_HOME
            else -> TAB_HOME
        })
        when {
            id == 2 -> jumpToPublish()
            id == 3 && showMyHome -> RouterBase.toMsgSum(javaClass.simpleName)
            // HomeTabFragment turns to its 社区 page on event 22 (at once, or as its view starts to observe).
            id == 5 -> mHomePageViewModel.eventPair.value = 22 to null
        }
    }

    private fun switchTab(index: Int) {
        // Indices outside 0 to 4 fall back to the home tab.
        val tab = if (index in TAB_HOME..TAB_ME) index else TAB_HOME
        // A repeated switch returns here, so the view model is not notified again.
        if (tab == mCurrentTab) return
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        // With mCurrentTab at -1 the tag matches nothing and nothing is hidden.
        fm.findFragmentByTag(tabTag(mCurrentTab))?.let { transaction.hide(it) }
        var fragment = fm.findFragmentByTag(tabTag(tab))
        if (fragment == null) {
            fragment = createTabFragment(tab)
            transaction.add(R.id.tab_content, fragment, tabTag(tab))
        } else {
            transaction.show(fragment)
        }
        // Allows the commit after the state is saved, since switches also come from LiveData; such
        // a change may be lost on restore.
        transaction.commitAllowingStateLoss()
        // On the first switch, the last position equals the new tab.
        mHomePageViewModel.lastTabPosition.value = if (mCurrentTab < 0) tab else mCurrentTab
        mCurrentTab = tab
        mHomePageViewModel.fragmentTag.value = fragment.javaClass.toString()
        mHomePageViewModel.clickTabPosition.value = tab
        mHomePageViewModel.homeVisible.value = tab == TAB_HOME
        if (tab == TAB_HOME) {
            viewBinding.viewNewFeedNotify.visibility = View.GONE
        }
        if (mBubble?.tab_index == tab) {
            viewBinding.ivBubble.visibility = View.GONE
        }
        updateTabViews()
        changeResearchIcon()
        reportIconStat(mStartTabBeans, tab)
        // Each switch fetches the bubble that belongs to the new tab.
        mHomePageViewModel.getBubbleInfo(tab)
    }

    private fun createTabFragment(tab: Int): Fragment = when (tab) {
        // The second and third tabs depend on the user type, the same rule that initTabs uses for
        // their titles.
        TAB_DEVISE -> if (showMyHome) HomepageActivityDeviseInit() else HomepageActivityMsgInit()
        TAB_3 -> if (showMyHome) MyHouseFragment.createFragment() else HomepageActivityPartnerInit()
        TAB_DRYCARGO -> HomepageActivityDiaryInit()
        TAB_ME -> HomepageActivityUserManagerInit()
        else -> HomepageActivityHomeTabInit()
    }

    private fun updateTabViews() {
        val icons = listOf(viewBinding.ivResearch, viewBinding.ivDevise, viewBinding.ivPartner, viewBinding.ivDrycargo, viewBinding.ivMy)
        icons.forEachIndexed { index, icon: ImageView ->
            val bean = mStartTabBeans.icon_list[index]
            icon.setImageResource(if (index == mCurrentTab) bean.icon_sel else bean.icon)
        }
        tabViews().forEachIndexed { index, view -> view.isSelected = index == mCurrentTab }
        tabTitles().forEachIndexed { index, title -> title.isSelected = index == mCurrentTab }
    }

    private fun tabViews(): List<View> =
        listOf(viewBinding.llResearch, viewBinding.rlDevise, viewBinding.rlTab3, viewBinding.rlDrycargo, viewBinding.llMe)

    private fun tabTitles(): List<TextView> =
        listOf(viewBinding.tvHomeResearch, viewBinding.tvHomeDevise, viewBinding.tvHomeMyHome, viewBinding.tvHomeDrycargo, viewBinding.tvHomeMe)

    private fun showChooseAddress() {
        if (supportFragmentManager.findFragmentByTag(TAG_CHOOSE_ADDRESS) != null) return
        supportFragmentManager.beginTransaction()
            .add(R.id.flContent, HomepageActivityChooseAddressInit(), TAG_CHOOSE_ADDRESS)
            .commitAllowingStateLoss()
    }

    private fun hideChooseAddress() {
        supportFragmentManager.findFragmentByTag(TAG_CHOOSE_ADDRESS)?.let {
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }

    /** Swaps the home tab's icon between "home" and "refresh" while the home tab is shown. */
    fun changeResearchIcon() {
        // The refresh icon shows only on the home tab, so leaving home turns it back into the home
        // icon.
        val showRefresh = isShowRefreshIcon && mCurrentTab == TAB_HOME
        if (showRefresh == mRefreshIconShown) return
        mRefreshIconShown = showRefresh
        // Both sets are cancelled first so a running crossfade does not fight the new one.
        showRefreshSet.cancel()
        showResearchSet.cancel()
        (if (showRefresh) showRefreshSet else showResearchSet).start()
    }

    /** Opens the publish chooser; a visitor is sent to login first. */
    fun jumpToPublish() {
        // goLoginIfNeeded returns true when it sent the user to login, and then nothing else
        // opens.
        if (RouteNavigator.goLoginIfNeeded()) return
        ARouter.getInstance().build("/publish/home").withString("pre_page", javaClass.simpleName).navigation(this)
    }

    /** Shares the app by name through the system's share chooser (the older research header's share button). */
    fun share() {
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name)), null))
    }

    /** Shows the red dot of the "me" tab while any of its cached counts is set. */
    fun showTab5Dot() {
        val cache = PersonalDotCache.getInstance()
        val info = cache.personalInfoDot
        // Sums four counts, where a null feedbackDot counts as 0; any positive total shows the
        // dot.
        val dots = info.getUserDot(true) + info.getNewEmlemkDot(true) + info.getFeedbackDot(true) +
                (cache.feedbackDot?.getFeedbackDot(true) ?: 0)
        viewBinding.viewMyNotify.visibility = if (dots > 0) View.VISIBLE else View.GONE
    }

    companion object {
        const val TAB_HOME = 0
        const val TAB_DEVISE = 1
        const val TAB_3 = 2
        const val TAB_DRYCARGO = 3
        const val TAB_ME = 4
        private const val TAG_BACKSTAGE = "home_backstage"
        private const val TAG_CHOOSE_ADDRESS = "home_choose_address"
        private const val STATE_TAB = "home_current_tab"

        /**
         * One tag per bar index; -1 gives a tag that no fragment uses.
         */
        private fun tabTag(tab: Int) = "home_tab_$tab"
    }
}
