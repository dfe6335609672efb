/*
 * Shows search results for one keyword as a tabbed pager under a collapsing app bar. onCreate
 * fills in route arguments that were not injected, sets up the tabs and app-bar listeners, binds
 * the view models, registers for EventBus and asks SearchResultViewModel for the type info. Each
 * type-info result, or error, goes through initTitleBar: it creates the pager adapter on the first
 * call only, may jump to the requested tab, and rebuilds the banner header. A new keyword, from
 * the HomeSearchFragment overlay or a TextInputEvent, goes through updateKeyword: it closes the
 * overlay, resets filters and header position, and reloads type info.
 */
package com.lorroro.m.ui.search

import analysis.trackSearchResult
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.FromAnalysisInfo
import com.entity.MainSearchParams
import com.entity.SearchTypeInfo
import com.entity.UserFollowEntity
import com.google.android.material.appbar.AppBarLayout
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivitySearchResultBinding
import com.lorroro.m.event.ListFilterEvent
import com.lorroro.m.event.SearchTypeEvent
import com.lorroro.m.event.TextInputEvent
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.ui.search.adapter.SearchResultViewPagerAdapter
import com.lorroro.m.ui.search.entity.NewKeywordBean
import com.lorroro.m.ui.search.fragment.HomeSearchFragment
import com.lorroro.m.ui.search.user.SearchUserFragment
import com.lorroro.m.ui.search.viewHolder.SearchResultHeaderViewHolder
import com.lorroro.m.ui.search.viewmodel.SearchHomeViewModel
import com.lorroro.m.ui.search.viewmodel.SearchResultViewModel
import com.lorroro.m.ui.viewModel.UserOperationViewModel
import com.lorroro.mobile.utils.EventBusUtils
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.widget.xtablayout.XTabLayout
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

/**

 * 搜索结果页
 */
@Route(path = "/search/multisearch")
class SearchResultActivity : BaseLifyCycleActivity() {
    // Inflates the layout reflectively and sets it as the content view
    private val viewBinding by lazy {
        val binding = ActivitySearchResultBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivitySearchResultBinding
        setContentView(binding.root)
        binding
    }
    var activitySearchResult: RelativeLayout? = null
    var searchResultAdapter: SearchResultViewPagerAdapter? = null
    /**
     * Set to true or false when a follow or unfollow result arrives.
     */
    private var isFollow: Boolean = false
    var searchUserFragment: SearchUserFragment? = null
    /**
     * True when the loaded show_tab is 0; passed to the adapter and posted as the loading value.
     */
    private var isToPhoto: Boolean = false

    private val searchResultViewModel by lazy {
        ViewModelProvider(this)[SearchResultViewModel::class.java]
    }
    private val searchHomeViewModel by lazy {
        ViewModelProvider(this)[SearchHomeViewModel::class.java]
    }
    private var searchResultHeaderViewHolder: SearchResultHeaderViewHolder? = null
    private var userOperationViewModel: UserOperationViewModel? = null

    @Autowired
    @JvmField
    var tab: Int = 0

    @Autowired
    lateinit var params: MainSearchParams

    @Autowired
    lateinit var pre_page: String

    @Autowired
    lateinit var keyword: String

    @Autowired
    lateinit var preId: String

    @Autowired
    lateinit var searchItem: String

    /**
     * Reset to -1 whenever the keyword changes.
     */
    var userType = -1

    var screenShow = 0

    /**
     * Last type given to updateKeyword, reused when a TextInputEvent arrives.
     */
    private var newType: String? = null

    @Autowired
    lateinit var type: String

    @Autowired
    lateinit var from: String

    /**
     * 1-based tab number matching PHOTO_TAB, GOODS_TAB and USER_TAB, so pager index = currentTab -
     * 1.
     */
    private var currentTab = PHOTO_TAB

    /**
     * Last app-bar offset handled, so repeated callbacks with the same offset do nothing.
     */
    private var oldOffset = 0

    /**
     * Height of the collapsed toolbar in pixels, subtracted from the toolbar layout height to get
     * the scroll range of the header.
     */
    private val defaultToolHeight by lazy {
        DisplayUtils.dipToPx(this, 44f)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        // A keyword that was never injected, or is empty, becomes an empty string.
        if (!this::keyword.isInitialized || TextUtils.isEmpty(keyword)) {
            keyword = ""
        }
        // A link opens this page without pre_page, preId and searchItem.
        if (!this::pre_page.isInitialized) pre_page = ""
        if (!this::preId.isInitialized) preId = ""
        if (!this::searchItem.isInitialized) searchItem = ""
        // Only the first load sends "mall", and only when the goods tab (2) was requested; later
        // loads from updateKeyword send "".
        tabName = if (params.select_tab == GOODS_TAB) "mall" else ""
        trackSearchResult(this, pre_page, params.select_tab, keyword)
        initViews()
        bindViewModel()
        EventBusUtils.registerSubscriber(this)
        // The result arrives through searchTypeInfo or error, both observed in bindViewModel, and
        // drives initTitleBar.
        searchResultViewModel.loadSearchTypeInfo(keyword, tabName, preId, params.hintStatSign, from)
    }

    private fun bindViewModel() {
        userOperationViewModel = ViewModelProvider(this)[UserOperationViewModel::class.java]
        searchResultViewModel.searchTypeInfo.observe(this) { initTitleBar(it, false) }
        // On failure a blank info with show_tab = currentTab is shown, and isError = true keeps
        // initTitleBar from moving the pager.
        searchResultViewModel.error.observe(this) {
            val searchTypeInfo = SearchTypeInfo()
            searchTypeInfo.setShow_tab(currentTab)
            initTitleBar(searchTypeInfo, true)
        }
        searchResultViewModel.position.observe(this) { index ->
            viewBinding.resultPager.currentItem = index
        }
        searchHomeViewModel.loading.observe(this) { closeSearch() }
        // After switching keyword, the related-search text is stored so the next openSearch passes
        // it to the overlay.
        searchHomeViewModel.newKeyword.observe(this) { searchKeyword ->
            updateKeyword(searchKeyword.newKeyword, searchKeyword.type ?: "", searchKeyword.requestId
                    ?: "")
            searchHomeViewModel.keyword = searchKeyword.relaSearch ?: ""
        }
        // Seeds the overlay's keyword with the searchItem route argument, which onCreate defaults
        // to "".
        searchHomeViewModel.keyword = searchItem
        userOperationViewModel!!.followResult.observeSafely(this) {
            isFollow = true
        }.onError { userOperationViewModel!!.postError(it) }
        userOperationViewModel!!.unFollowResult.observeSafely(this) {
            isFollow = false
        }.onError {
            userOperationViewModel!!.postError(it)
        }
    }

    /**
     * Looks up the overlay by the same tag openSearch used, and does nothing when it is not
     * attached.
     */
    private fun closeSearch() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val homeFragment = supportFragmentManager.findFragmentByTag(HomeSearchFragment::class.java.simpleName) as HomeSearchFragment?
        if (homeFragment != null) {
            KeyboardUtils.hideKeyboard(this)
            fragmentTransaction.remove(homeFragment).commitAllowingStateLoss()
        }
    }

    private fun initTitleBar(searchTypeInfo: SearchTypeInfo, isError: Boolean) {
        // For example, show_tab 0 makes isToPhoto true, and that value is also posted as the
        // loading state.
        isToPhoto = searchTypeInfo.show_tab == 0
        searchResultViewModel.loading.postValue(isToPhoto)
        viewBinding.appBar.setExpanded(true, true)
        // The adapter is built once, with the keyword of that moment; later keywords reach the
        // pages through the newKeyword value posted in updateKeyword.
        if (viewBinding.resultPager.adapter == null) {
            searchResultAdapter = SearchResultViewPagerAdapter(supportFragmentManager, searchTypeInfo.search_request_id, params, keyword, from, tab, isToPhoto)
            viewBinding.resultPager.adapter = searchResultAdapter
            viewBinding.searchTabLayout.setupWithViewPager(viewBinding.resultPager)
        } else if (searchResultAdapter == null) {
            searchResultAdapter = viewBinding.resultPager.adapter as SearchResultViewPagerAdapter?
        }
        // The request id posted here is read back when the feedback image is clicked.
        searchResultViewModel.message.postValue(searchTypeInfo.search_request_id)
        // Jumps only while currentTab is still PHOTO_TAB: a select_tab of 2 moves to page 1 and
        // sets currentTab to 2, which stops later loads from jumping again.
        if (currentTab == PHOTO_TAB && !isError) {
            viewBinding.resultPager.setCurrentItem(params.select_tab - 1, false)
            currentTab = params.select_tab
        }
        if (!StringUtils.isEmpty(searchTypeInfo.link)) {
            LinkRouter.openLink(this, searchTypeInfo.link, SearchResultActivity::class.java.simpleName, null, null)
        }
        // The header is rebuilt on every type-info load: the old view is removed and a new holder
        // is bound.
        viewBinding.bannerLayout.removeAllViews()
        searchResultHeaderViewHolder = SearchResultHeaderViewHolder.create(viewBinding.bannerLayout)
        viewBinding.bannerLayout.addView(searchResultHeaderViewHolder!!.itemView)
        searchResultHeaderViewHolder?.initBanner(
            SearchTypeEvent(searchTypeInfo, keyword),
            object : SearchResultHeaderViewHolder.OnSearchHeaderViewClickListener {
                override fun onUserClick(uid: String, fromAnalysisInfo: FromAnalysisInfo?, isFollow: Boolean) {
                    // isFollow is the clicked user's current state, so a followed user gets
                    // unfollowed and the reverse.
                    if (isFollow) {
                        userOperationViewModel!!.unFollowPhotoUser(uid, fromAnalysisInfo)
                    } else {
                        userOperationViewModel!!.followPhotoUser(uid, fromAnalysisInfo)
                    }
                }

            })
        // The feedback image shows only when search_feedback is not empty, and its click opens
        // that link.
        viewBinding.searchFeedBackImage.visibility = if (TextUtils.isEmpty(searchTypeInfo.search_feedback)) View.GONE else View.VISIBLE
        viewBinding.searchFeedBackImage.setOnClickListener {
            ApiProxyFactory.getProxy(GioApi::class.java)
                .trackSearchRequestEvent("searchresult_feedback_click", searchResultViewModel.message.value
                    ?: "")
            LinkRouter.openLink(this, searchTypeInfo.search_feedback, SearchResultActivity::class.java.simpleName, null, null)
        }
    }

    var tabName = ""
    private fun initViews() {
        viewBinding.searchText.setText(keyword)
        // Keeps up to five pages on each side alive, so switching tabs does not recreate their
        // fragments.
        viewBinding.resultPager.offscreenPageLimit = 5
        viewBinding.resultPager.setDisableScroll(true)
        viewBinding.searchTabLayout.setupWithViewPager(viewBinding.resultPager)

        viewBinding.searchTabLayout.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab) {
                // position + 1 turns the 0-based tab position into the 1-based tab number.
                currentTab = tab.position + 1
                // Positions 0, 1 and 2 map to content, goods and user; any other position sends
                // "".
                val str = if (tab.position == 0) "content" else if (tab.position == 1) "goods" else if (tab.position == 2) "user" else ""
                AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickSearchTab(keyword, str)
                // Tab switches are tracked with an empty pre_page.
                trackSearchResult(this@SearchResultActivity, "", currentTab, keyword)
            }

            override fun onTabUnselected(tab: XTabLayout.Tab) {}
            override fun onTabReselected(tab: XTabLayout.Tab) {}
        })

        // verticalOffset is 0 when expanded and negative while collapsing.
        viewBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (oldOffset == verticalOffset) return@OnOffsetChangedListener

            oldOffset = verticalOffset
            if (viewBinding.bannerLayout.isShown) {
                val constraintSet = ConstraintSet()
                constraintSet.clone(viewBinding.toolbarLayout)
                // Bias = |offset| / (layout height - toolbar height): with a 300 px layout and a
                // 132 px toolbar, offset -84 gives 84 / 168 = 0.5, sliding ll_header halfway.
                constraintSet.setVerticalBias(R.id.ll_header, abs(verticalOffset).toFloat() / (viewBinding.toolbarLayout.height - defaultToolHeight).toFloat())

                constraintSet.applyTo(viewBinding.toolbarLayout)
            }
        })


        viewBinding.backImage.setOnClickListener { onBackPressed() }

        viewBinding.searchText.setOnClickListener {
            openSearch()
        }
    }

    /**
     * Posts the filter event for the result pages to observe; an empty ListFilterEvent clears
     * their filters.
     */
    private fun screen(event: ListFilterEvent) {
        searchResultViewModel.event.postValue(event)
    }

    private fun updateKeyword(newKeyword: String, newType: String, requestId: String) {
        closeSearch()
        // The overlay is closed first, so even when this early return is taken for a repeated
        // keyword of type "writeTag", the overlay still goes away.
        if (TextUtils.equals(newKeyword, keyword) && TextUtils.equals(newType, "writeTag")) {
            return
        }
        screen(ListFilterEvent())
        preId = requestId
        userType = -1
        // Resets the header to bias 0, the position it has when the app bar is expanded.
        val constraintSet = ConstraintSet()
        constraintSet.clone(viewBinding.toolbarLayout)
        constraintSet.setVerticalBias(R.id.ll_header, 0f)
        constraintSet.applyTo(viewBinding.toolbarLayout)
        keyword = newKeyword
        searchResultViewModel.loadSearchTypeInfo(keyword, "", preId, params.hintStatSign, from)
        viewBinding.searchText.setText(keyword)
        this.newType = newType
        // Lets the pages reload for the new keyword, type and request id.
        searchResultViewModel.newKeyword.postValue(NewKeywordBean(keyword, this.newType, preId))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 200 is handled, and only when result data came back; the toast names
        // the "ideaBook_name" extra if it is present, then 1 is posted to index.
        if (requestCode == 200) {
            if (data != null) {
                if (data.hasExtra("ideaBook_name")) {
                    ToastUtil.showToastText(this, "已添加到 「${data.getStringExtra("ideaBook_name")}」")
                }
                searchResultViewModel.index.postValue(1)
            }
        }
    }


    override fun onDestroy() {
        // Paired with the registration in onCreate, and done before super.onDestroy.
        EventBusUtils.unregisterSubscriber(this)
        super.onDestroy()
    }

    /**
     * Adds the overlay into fl_content, tagged by class simple name so closeSearch can find it,
     * seeded with the current text, the stored related keyword and preId.
     */
    fun openSearch() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.fl_content, HomeSearchFragment.createWithHistory(
            viewBinding.searchText.text.toString(), searchHomeViewModel.keyword, preId),
            HomeSearchFragment::class.java.simpleName).commitAllowingStateLoss()
    }

    /**
     * Delivered on the main thread; keeps the last type and the current preId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setSearchText(searchText: TextInputEvent) {
        updateKeyword(searchText.text, this.newType ?: "", preId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeFollowStatus(userFollowEntity: UserFollowEntity?) {

    }


    companion object {
        const val PARAMS_KEYWORD = "keyword"
        const val PARAMS_TYPE = "type"
        const val PARAMS_FROM = "from"
        const val PARAMS_TAB = "tab"
        /**
         * Tab numbers are 1-based, one more than the pager index.
         */
        const val PHOTO_TAB = 1
        const val GOODS_TAB = 2
        const val USER_TAB = 3
        const val PARAMS_PRE_ID = "preId"
        const val  PARAMS_SEARCH_ITEM = "searchItem"
        /**
         * Labels for the three tabs, in pager order.
         */
        var mResultType = arrayOf("全部", "商品", "用户")
    }
}
