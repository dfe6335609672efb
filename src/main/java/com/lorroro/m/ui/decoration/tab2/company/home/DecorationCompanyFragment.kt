/*
 * Builds a company home page from one user record and a list of content sections. The page has a
 * header with a banner of images or a video, tags, a survey card and a service-flow row, a bottom
 * contact bar, and below them a vertical stack of child fragments with a tab strip that scrolls to
 * each section and follows manual scrolling. onCreate restores the activity-scoped view model from
 * the arguments. onViewCreated registers observers, asks for location permission and wires the
 * views; the permission result leads to requestNormalData, and the getCompanyList observer turns
 * the fetched sections into tabs and fragments. tabTitles and tabIndexFragments are kept as
 * parallel lists, a fragment's content-layout child index is taken as its index in
 * childFragmentManager.fragments minus one, and scrollIngFlag mutes the scroll-to-tab sync while a
 * tab-driven scroll runs.
 */
package com.lorroro.m.ui.decoration.tab2.company.home

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JZVideoPlayer
import com.entity.DecoStoreInfo
import com.entity.DecorationService
import com.entity.DecorationSurveyContent
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.google.android.material.appbar.AppBarLayout
import com.lorroro.account.api.currentUserInfo
import com.lorroro.account.api.currentUserUid
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentDecorationCompanyBinding
import com.lorroro.m.databinding.ItemDecorationCompanyCouponBinding
import com.lorroro.m.im.bean.StartImFromType
import com.lorroro.m.im.helper.IMTalkHelper
import com.lorroro.m.im.listener.OnNoDoubleClickListener
import com.lorroro.m.location.LocationCenter
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.decoration.common.virtualphone.VirtualPhoneModifyDialog
import com.lorroro.m.ui.decoration.model.entity.DecorationCompanyListEntity
import com.lorroro.m.ui.decoration.tab2.company.DecorationCompanyViewModel
import com.lorroro.m.ui.decoration.tab2.company.widget.DecoCompanyVerifyPhoneDialog
import com.lorroro.m.ui.decoration.tab2.company.widget.DecorationCompanyVideoPlayer
import com.lorroro.m.ui.decoration.tab2.company.widget.SubSpanType
import com.lorroro.m.ui.decoration.tab2.company.widget.SubSpanTextSpan
import com.lorroro.m.ui.homepage.me.blackList.BlackListActivity
import com.lorroro.m.ui.userCenter.UserCenterActivity
import com.lorroro.m.ui.userCenter.bydesigner.DesignerLabelAdapter
import com.lorroro.m.ui.userCenter.designer.DesignerWaterFallFragment
import com.lorroro.m.ui.viewModel.UserOperationSuspendViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.m.utils.LogicalProcessing
import com.lorroro.mobile.utils.NotificationUtils
import com.lorroro.m.vmmaping.DataChangeBinder
import com.lorroro.m.vmmaping.toFollowEntity
import com.lorroro.m.widget.HhzHeaderUtils
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.m.widget.xtablayout.XTabLayout
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.tbruyelle.rxpermissions2.RxPermissionsFragment
import com.utils.gone
import com.utils.visible
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.bean.PermissionAlertInfo
import kotlin.math.abs

/**
 * The host activity must be able to share a DecorationCompanyViewModel through activityViewModels,
 * and the chat button also casts the host to UserCenterActivity, so hosting this fragment in any
 * other activity makes that click throw.
 */
class DecorationCompanyFragment : BaseFragment<FragmentDecorationCompanyBinding>() {


    /**
     * True once the app bar has collapsed past the bottom of the company name. The offset listener
     * compares each new value against this one so the header is only re-rendered when the state
     * actually flips.
     */
    private var mAppBarShowUser: Boolean = false
    /**
     * Read by initStore; while it is null the status text is skipped and the location link falls
     * back to an empty string, which leads to the location dialog branch.
     */
    private var mStoreInfo: DecoStoreInfo? = null

    /**
     * Raised while a tab tap or the initial keyword jump scrolls the page, so the scroll-change
     * listener does not reselect tabs from intermediate scroll positions and fire onTabSelected
     * again in the middle of the scroll.
     */
    private var scrollIngFlag: Boolean = false


    companion object {

        /**
         * Argument keys written by newInstance; onCreate passes the whole arguments bundle to the
         * view model's restoreFromBundle rather than reading these keys here.
         */
        const val ARG_USER = "arg_user"
        const val ARG_ANA = "arg_ana"

        /**
         * The keyword is always stored, even when null, so containsKey("keyword") is true later;
         * Bundle.getString with a default returns "" for a null value, checkTab then returns -1,
         * and the first tab is selected.
         */
        fun newInstance(
            userInfo: HZUserInfo,
            keyword: String?,
            fromAnalysisInfo: FromAnalysisInfo,
        ) = DecorationCompanyFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_USER, userInfo)
                putParcelable(ARG_ANA, fromAnalysisInfo)
                putString("keyword", keyword)
            }
        }


        /**
         * TAB_DYNAMIC is appended as the last tab by createLastDynamicFragment; TAB_EVALUATION is
         * matched by tab text to trigger click tracking and to place the tab indicator offset.
         */
        const val TAB_DYNAMIC = "动态"
        const val TAB_EVALUATION = "评价"

    }

    /**
     * Pixel size of 1dp, resolved on first use and used as the unit for banner spacing and tag
     * margins and padding.
     */
    private val dp1 by lazy { DisplayUtils.dipToPxSystem(1f) }

    //缓存所有的业务TAB
    private var tabTitles: MutableList<String> = mutableListOf()

    //缓存所有的业务tab模块
    private var tabIndexFragments: MutableList<Fragment> = mutableListOf()

    /**
     * Only reacts to the view with id R.id.recall, which finishes the host activity.
     */
    private val mHeadClickListener by lazy { com.lorroro.m.ui.decoration.tab2.company.home.HeadClickListener(this) }

    /**
     * Dispatches on a drawable resource id stored in the clicked view's R.id.tag_item tag, so each
     * menu view must carry an Int tag; the as Int cast throws otherwise, and ids other than the
     * two handled do nothing.
     */
    internal val onOtherOperationClickListener = View.OnClickListener {
        when (it.getTag(R.id.tag_item) as Int) {
            R.drawable.ic_share_blacklist -> {
                if (RouteNavigator.goLoginIfNeeded()) return@OnClickListener
                // A missing is_ban counts as 0. An already banned user is removed from the
                // blacklist right away, while adding to it goes through the confirmation dialog
                // first.
                if ((mViewModel.getUserInfo()?.is_ban ?: 0) == 1) {
                    mUserOperationViewModel.cancelUserBlack(mViewModel.getUserInfo()?.uid ?: "")
                } else {
                    val uid = mViewModel.getUserInfo()?.uid ?: ""
                    pullBlackDialog(uid, it.context)
                }
            }

            // Opens the report page only when goLoginIfNeeded returns false; the report target is
            // formatted as "uid:" followed by the user id, which reads "uid:null" when no user
            // info is loaded.
            R.drawable.ic_share_report -> {
                if (!RouteNavigator.goLoginIfNeeded()) {
                    RouteNavigator.toReport(
                        mViewModel.fromAnalysisInfo.act_from,
                        "uid:${mViewModel.getUserInfo()?.uid}",
                        "",
                        false
                    )
                }
            }
        }
    }

    /**
     * Fragment-scoped, so follow and blacklist results only reach this fragment's observers; the
     * company view model is activity-scoped and shared with the host and any other fragment that
     * asks for it the same way.
     */
    internal val mUserOperationViewModel by viewModels<UserOperationSuspendViewModel>()
    internal val mViewModel by activityViewModels<DecorationCompanyViewModel>()
    /**
     * Bound to the viewed user's follow entity in initView, with UserFollowCallback set as its
     * callback.
     */
    private val followObserverEntity = DataChangeBinder()

    /**
     * Must run after the view exists, because every observer is tied to viewLifecycleOwner and
     * touches viewBinding.
     */
    private fun bindViewModel() {
        // Each emission appends to the tab and fragment lists instead of replacing them, so
        // requestNormalData clears them before every new fetch to keep a reload from doubling the
        // sections.
        mViewModel.getCompanyList().observe(viewLifecycleOwner) { companyList ->
            viewBinding.loadingView.loadingComplete()
            companyList.forEach {
                // createTitleTab skips empty titles, but createPagerFromType still adds the
                // section's fragments to the content layout and pushes exactly one entry onto
                // tabIndexFragments.
                createTitleTab(it.title)
                createPagerFromType(it)
                // Pops the entry just pushed for an untitled section, keeping tabIndexFragments
                // the same length and order as tabTitles. Example: sections titled A, empty, B
                // give tabs [A, B] and tab targets [fA, fB], while fA, the untitled fragment and
                // fB all stay stacked in the layout.
                if (it.title.isNullOrEmpty()) tabIndexFragments.removeAt(tabIndexFragments.lastIndex)
            }
            // Runs after all sections so the dynamic feed becomes the last tab and the last
            // stacked fragment.
            createLastDynamicFragment()
        }
        // Strings posted on this bus key are forwarded to the view model's toast event, with the
        // subscription tied to viewLifecycleOwner.
        HHZEventBus.observeKeyClassWith("refresh_deco_company_activity_data", String::class.java, false)
            .observeForever(viewLifecycleOwner) {
                mViewModel.postToastEvent(it)
            }

        // On a successful follow, copies the new follow flag, raises the fan count by one and
        // redraws the header follow button; nothing changes while the view model has no user info.
        mUserOperationViewModel.followState.observe(viewLifecycleOwner) {
            mViewModel.getUserInfo()?.apply {
                is_follow_new = it.is_follow_new
                fans += 1
                viewBinding.headBar.setCompanyFollow(mViewModel.getUserInfo())
            }

        }
        // Mirror of the follow handler: takes the new flag, lowers the fan count by one and
        // redraws the button.
        mUserOperationViewModel.unFollowState.observe(viewLifecycleOwner) {
            mViewModel.getUserInfo()?.apply {
                is_follow_new = it.is_follow_new
                fans -= 1
                viewBinding.headBar.setCompanyFollow(mViewModel.getUserInfo())
            }
        }

        // A blacklisted user is also marked as not followed, so the header button reverts before
        // the toast and the blacklist-refresh broadcast carrying the new ban state and uid.
        mUserOperationViewModel.blackState.observe(viewLifecycleOwner) {
            mViewModel.getUserInfo()?.apply {
                is_ban = 1
                is_follow_new = 0
                viewBinding.headBar.setCompanyFollow(mViewModel.getUserInfo())
            }
            ToastUtil.showToastText(context, "已将${LogicalProcessing.getTAText(mViewModel.getUserInfo())}加入黑名单")
            BlackListActivity.sendBlackRefresh(activity, mViewModel.getUserInfo()?.is_ban ?: 0, mViewModel.getUserInfo()?.uid)
        }

        // Only the ban flag is reset here; the follow flag stays as the black handler left it.
        mUserOperationViewModel.cancelBlackState.observe(viewLifecycleOwner) {
            mViewModel.getUserInfo()?.apply {
                is_ban = 0
            }
            ToastUtil.showToastText(context, "已将${LogicalProcessing.getTAText(mViewModel.getUserInfo())}移除黑名单")
            BlackListActivity.sendBlackRefresh(activity, mViewModel.getUserInfo()?.is_ban ?: 0, mViewModel.getUserInfo()?.uid)
        }
    }

    /**
     * Location callbacks are moved onto the UI thread because requestNormalData removes views and
     * child fragments. A null location sends null coordinates, whereas a denied permission sends
     * empty strings.
     */
    private var locationUpdateListener = LocationCenter.LocationUpdateListener { _, location ->
        activity?.runOnUiThread {
            val longitude = location?.longitude?.toString()
            val latitude = location?.latitude?.toString()
            requestNormalData(latitude, longitude)
        }
    }

    /**
     * Detaches the location listener so later fixes no longer clear and reload the page; onDestroy
     * detaches it as well.
     */
    fun onBackPressed() {
        LocationCenter.getInstance().removeUpdateListener(locationUpdateListener)
    }

    /**
     * 检测位置权限
     */
    private fun checkPermission() {
        // The loading view stays up until the company list observer reports the first result.
        viewBinding.loadingView.showLoading()
        // Granting the permission registers the location listener, so data is only requested after
        // a location update arrives; denying it loads the page at once with empty coordinates.
        EasyPermission.build()
            .mAlertInfo(
                PermissionAlertInfo(
                    "权限使用说明",
                    "当您使用APP时，会在搜索设计师、搜索整屋案例、填写服务地区地理位置、编辑资料、编辑收货信息、内容发布时访问地理位置权限。不授权上述权限，不影响APP其他功能使用。"
                )
            )
            .mPerms(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .mResult(object : EasyPermissionResult() {
                override fun onPermissionsAccess(requestCode: Int) {
                    super.onPermissionsAccess(requestCode)
                    // Every location update runs requestNormalData, so each update clears and
                    // rebuilds all sections.
                    LocationCenter.getInstance().addUpdateListener(locationUpdateListener)
                }

                override fun onPermissionsDismiss(requestCode: Int, permissions: MutableList<String>) {
                    super.onPermissionsDismiss(requestCode, permissions)
                    requestNormalData("", "")
                }
            })
            .requestPermission()
    }

    /**
     * Resets the cached tab lists, the content layout and the child fragments before fetching, but
     * only when a previous load produced at least one tab.
     */
    private fun requestNormalData(latitude: String?, longitude: String?) {
        if (tabTitles.size > 0) {//删除TAB
            tabTitles.clear()
            tabIndexFragments.clear()
            viewBinding.contentLinearLayout.removeAllViews()
            val childFragmentManager = childFragmentManager
            for (fragment in childFragmentManager.fragments) {
                // The RxPermissionsFragment child is kept; the +1 and -1 offsets used between
                // childFragmentManager.fragments and the content layout's children assume one
                // fragment sits ahead of the section fragments.
                if (fragment !is RxPermissionsFragment) {
                    childFragmentManager.beginTransaction().remove(fragment).commit()
                }
            }
        }
        // The result arrives through the getCompanyList observer registered in bindViewModel.
        mViewModel.getPageData(latitude, longitude)
    }

    /**
     * Besides detaching the location listener, clears saved playback progress (a null url is
     * passed) and releases every video player so none keeps playing after the page is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocationCenter.getInstance().removeUpdateListener(locationUpdateListener)
        cn.jzvd.JZUtils.clearSavedProgress(JApplication.instance.appContext, null)
        JZVideoPlayer.releaseAllVideos()
    }

    /**
     * The video, when present, is looked for in the banner's first position; if that item has been
     * scrolled off and recycled, findViewByPosition returns null and nothing is paused.
     */
    override fun onPause() {
        super.onPause()
        val adapter = viewBinding.rvBanner.adapter

        val videoInfo = if (adapter is DecorationCompanyHeadAdapter) {

            adapter.videoInfo
        } else {
            null
        }
        videoInfo?.apply {
            val player =
                viewBinding.rvBanner.layoutManager?.findViewByPosition(0)?.findViewById<DecorationCompanyVideoPlayer>(
                    R.id.player
                )
            player?.pause()
        }


    }

    /**
     * Sets up the horizontal header banner and the vertical scroll-to-tab sync; must run before
     * initView, which fills this adapter through a safe cast that silently skips any other adapter
     * type.
     */
    private fun initBannerRecycleView() {
        with(viewBinding) {
            rvBanner.run {
                layoutManager = LinearLayoutManager(rvBanner.context, RecyclerView.HORIZONTAL, false)
                adapter = DecorationCompanyHeadAdapter(rvBanner.context)
            }
            // The snap helper settles the banner on one item after a fling, and
            // BannerScrollListener updates the page counter once scrolling stops.
            LinearSnapHelper().attachToRecyclerView(rvBanner)
            rvBanner.addOnScrollListener(BannerScrollListener(this, this@DecorationCompanyFragment))
            // Spacing: 20dp before the first item, 20dp after the last and 5dp after every other
            // item. With three items: item 0 gets left 20dp and right 5dp, item 1 right 5dp, item
            // 2 right 20dp; a single item gets 20dp on both sides.
            rvBanner.addItemDecoration(object : RecyclerView.ItemDecoration() {
                val margin = dp1 * 5
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: androidx.recyclerview.widget.RecyclerView,
                    state: androidx.recyclerview.widget.RecyclerView.State
                ) {
                    val position = parent.getChildAdapterPosition(view)
                    if (position != (rvBanner.adapter?.itemCount ?: 0) - 1) {
                        outRect.right = margin
                    } else {
                        outRect.right = dp1 * 20
                    }
                    if (position == 0) {
                        outRect.left = dp1 * 20
                    }
                }
            })
            // Keeps horizontal banner drags from being dispatched as nested scrolls to the
            // surrounding scroll parents and app bar.
            rvBanner.setNestedScrollingEnabled(false)
        }

        // Walks the content children in order and selects the tab of every section whose top has
        // already been scrolled past, so the last section passed ends up selected. Example: tops
        // at 0, 800 and 2000 with scrollY 900 leave the second section's tab selected.
        viewBinding.linearLayoutScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollIngFlag)
                return@OnScrollChangeListener
            with(viewBinding) {
                // The range includes childCount; at that index getChildAt returns null and the
                // iteration does nothing.
                for (i in 0..contentLinearLayout.childCount) {
                    try {
                        if (contentLinearLayout.getChildAt(i) != null)
                            // fragments[i + 1] is the fragment treated as child i; only fragments
                            // registered as tab targets can select a tab, so the non-first
                            // fragments of a grouped section never change the selection.
                            if (tabIndexFragments.contains(childFragmentManager.fragments[i + 1]) && scrollY >= contentLinearLayout.getChildAt(
                                    i
                                ).top
                            ) {
                                // The dynamic feed always maps to the last tab, whatever its child
                                // position; any other tab target selects the tab at the child's
                                // own index.
                                if (childFragmentManager.fragments[i + 1] is DesignerWaterFallFragment) {
                                    listTabLayout.selectTab(listTabLayout.getTabAt(tabTitles.lastIndex))
                                } else {
                                    listTabLayout.selectTab(listTabLayout.getTabAt(i))
                                }
                            }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }

        })
    }

    /**
     * Each entry from buildTypeKeys is "key,position". When any key is 200, 300 or 400, every
     * entry gets its own fragment from the view model, all stacked in order, but only the first
     * becomes the tab target. Example: ["200,0", "300,1"] adds two fragments and registers the
     * first; a non-numeric position throws NumberFormatException.
     */
    private fun createPagerFromType(value: DecorationCompanyListEntity) {
        val typeList = mViewModel.buildTypeKeys(value)
        var typeFirst = typeList.map { it.split(",")[0] }
        if (typeFirst.contains("200") || typeFirst.contains("300") || typeFirst.contains(
                "400"
            )
        ) {
            var first = true
            typeList.forEach { item ->
                val type = item.split(",")
                val key = type[0]
                val pos = type[1].toInt()
                val fragment = mViewModel.createFragment(key, value, pos)
                if (first) {
                    tabIndexFragments.add(fragment)
                    first = false
                }
                childFragmentManager.beginTransaction().apply {
                    add(R.id.content_linear_layout, fragment)
                }.commit()
            }
        } else {
            // Any other section becomes a single card fragment; the viewed user's uid must be set,
            // because the !! throws when it is null.
            val fragment = DecorationCompanyCardFragment.newInstance(
                mViewModel.getUserInfo()?.uid!!,
                value
            )
            tabIndexFragments.add(fragment)
            // Commits are applied asynchronously, in commit order, which is the order the fragment
            // views are added to the content layout.
            childFragmentManager.beginTransaction().apply {
                add(R.id.content_linear_layout, fragment)
            }.commit()
        }
    }

    /**
     * Empty or null titles create no tab, so tabTitles always matches the tab strip position for
     * position.
     */
    private fun createTitleTab(title: String?) {
        if (title.isNullOrEmpty()) return
        tabTitles.add(title)
        val tab = viewBinding.listTabLayout.newTab()
        tab.setText(title)
        viewBinding.listTabLayout.addTab(tab)
    }

    /**
     * Needs loaded user info (the !! throws otherwise). Adds the dynamic tab and feed last, then
     * uses the "keyword" argument to pick the starting tab.
     */
    private fun createLastDynamicFragment() {
        createTitleTab(TAB_DYNAMIC)
        val lastFragment = DesignerWaterFallFragment.newInstance(
            mViewModel.getUserInfo()!!,
            mViewModel.fromAnalysisInfo, true
        )
        childFragmentManager.beginTransaction().apply {
            add(R.id.content_linear_layout, lastFragment)
        }.commit()
        tabIndexFragments.add(lastFragment)
        arguments?.run {
            if (containsKey("keyword")) {
                val keyword = getString("keyword", "")
                // A non-negative result selects that tab and scrolls to its section; -1, meaning
                // no keyword, falls through to the first tab.
                val checkTab = checkTab(keyword, tabTitles)
                if (checkTab >= 0) {
                    // Selecting the tab also fires onTabSelected from initView, which scrolls too;
                    // the delayed scroll below runs again once the fragments have been committed
                    // and laid out.
                    viewBinding.listTabLayout.selectTab(viewBinding.listTabLayout.getTabAt(checkTab))
                    if (tabTitles.size > 0 && tabIndexFragments.size > 0) {
                        viewBinding.appBar.setExpanded(false, true)
                        // Raised before the delayed scroll and lowered inside the same runnable,
                        // right after the 200 ms smooth scroll starts.
                        scrollIngFlag = true
                        try {
                            viewBinding.contentLinearLayout.postDelayed({
                                // Converts the tab's fragment into a content-layout child index by
                                // subtracting one from its position in
                                // childFragmentManager.fragments.
                                val indexOf = childFragmentManager.fragments.indexOf(tabIndexFragments[checkTab])
                                viewBinding.linearLayoutScrollView.smoothScrollTo(
                                    0,
                                    viewBinding.contentLinearLayout.getChildAt(indexOf - 1).top,
                                    200
                                )
                                scrollIngFlag = false
                            }, 300)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    viewBinding.listTabLayout.selectTab(viewBinding.listTabLayout.getTabAt(0))
                }
            }
        }
    }

    /**
     * Builds one pill-shaped tag. isLast drops the 4dp gap after it. A highlighted tag gets the
     * yellow background, brown text and a trailing arrow, plus a leading diamond only when tagType
     * is 1; a non-empty link makes the tag open it through LinkRouter.
     */
    private fun getTagView(
        isLast: Boolean,
        isHighlight: Boolean,
        tagType: Int?,
        text: String?,
        link: String?
    ): TextView {
        return TextView(context).apply {
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(0, 0, if (isLast) 0 else dp1 * 4, 0)
            layoutParams = params
            setPadding(dp1 * 6, dp1 * 2, dp1 * 6, dp1 * 2)
            this.text = text
            textSize = 11f
            val diamond = resources.getDrawable(R.mipmap.ic_diamond)
            val arrow = resources.getDrawable(R.mipmap.ic_company_tab_right)
            // Compound drawables are drawn only after setBounds, so both icons get explicit bounds
            // before being set.
            diamond.setBounds(0, 0, diamond.minimumWidth, diamond.minimumHeight)
            arrow.setBounds(0, 0, diamond.minimumWidth, diamond.minimumHeight)
            setCompoundDrawables(
                if (isHighlight && tagType == 1) diamond else null,
                null,
                if (isHighlight) arrow else null,
                null
            )
            // The 3dp gap between text and icons only applies when icons can be present, which is
            // the highlighted case.
            compoundDrawablePadding = if (isHighlight) DisplayUtils.dipToPxSystem(3f) else 0
            background = if (isHighlight) {
                ContextCompat.getDrawable(context, R.drawable.bg_company_yellow_corner_3)
            } else {
                ContextCompat.getDrawable(context, R.drawable.bg_tag_decoration_company)
            }
            setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isHighlight) R.color.color_B58240 else R.color.color_999999
                )
            )
            if (!link.isNullOrEmpty()) {
                setOnClickListener {
                    LinkRouter.openLink(it.context, link, "", mViewModel.fromAnalysisInfo, null)
                }
            }
        }
    }


    /**
     * Tracks the page view, then restores the view model from the arguments so getUserInfo is
     * ready before onViewCreated builds the header.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventTracker.trackPage(activity, "decoration_homepage",  null, "")
        with(mViewModel) {
            restoreFromBundle(arguments)
        }
    }

    /**
     * Order matters: observers are registered before checkPermission can start a load, and the
     * banner adapter is created before initView fills it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
        checkPermission()
        initBannerRecycleView()
        initView()
    }

    private fun initCouponInfo() {
        with(viewBinding) {
        }
    }

    /**
     * Formats the store's business status and hours into a single string and prepares the location
     * click. The status reads as open only when business_status is 1; every other value, including
     * missing, reads as closed.
     */
    private fun initStore() {
        with(viewBinding) {
            mStoreInfo?.shortest_shop_info?.let {
                var sb = StringBuilder()
                var status = if (it.business_status == 1) "营业中" else "休息中"
                sb.append(status)
                sb.append("｜")

                val scheduleSb = StringBuilder()
                // Joins the hours with newlines and no trailing one; ["9-12", "14-18"] becomes
                // "9-12\n14-18".
                for ((index, schedule) in it.business_hours.withIndex()) {
                    scheduleSb.append(schedule)
                    if (index != it.business_hours.size - 1) {
                        scheduleSb.append("\n")
                    }
                }
                sb.append(scheduleSb)
                val text = sb.toString()
                // Colors only the first full-width separator, which sits right after the status
                // word.
                val start = text.indexOf("｜")
                val textSpan = SpannableStringBuilder(text)
                val span =
                    ForegroundColorSpan(Color.parseColor("#dddddd"))
                textSpan.setSpan(span, start, start + "｜".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val link = mStoreInfo?.link ?: ""
            val listener = View.OnClickListener {
                if (activity != null) {
                    ApiProxyFactory.getProxy(GioApi::class.java).trackPageEvent("decoration_homepage_location_click", "decoration_homepage")
                    // An empty store link shows a dialog asking the user to enable location
                    // instead of opening a page.
                    if (link.isNotEmpty())
                        LinkRouter.openLink(context, link, "userDetail", mViewModel.fromAnalysisInfo, null)
                    else {
                        context?.let { context ->
                            val builder =
                                AlertDialog.Builder(context, R.style.HHZAlerDialogStyle)
                                    .setTitle("定位未开启")
                                    .setMessage("请在系统中开启定位服务")
                                    .setNegativeButton("暂不") { dialog, _ ->
                                        dialog.dismiss()
                                    }
                                    .setPositiveButton("去设置") { noName, _ ->
                                        NotificationUtils.openNotificationSettings(activity)
                                        noName.dismiss()
                                    }.create()
                            builder.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Wires tab selection and fills every header view from the view model's user info; with no
     * user info, only the tab listener is installed.
     */
    private fun initView() {
        viewBinding.listTabLayout.addOnTabSelectedListener(object :
            XTabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: XTabLayout.Tab?) {}
            override fun onTabReselected(tab: XTabLayout.Tab?) {}
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                if (tabTitles.size > 0 && tabIndexFragments.size > 0) {
                    // Tabs are found by text. The check that the tab at that index is the tapped
                    // one means a title repeated later in the strip resolves to its first
                    // occurrence and does not scroll.
                    val index = tabTitles.indexOf("${tab?.text}")
                    val tabAt = viewBinding.listTabLayout.getTabAt(index)
                    if (tabAt == tab) {
                        viewBinding.appBar.setExpanded(false, true)

                        val fragment = tabIndexFragments[index]
                        // Subtracting one from this index gives the content-layout child to scroll
                        // to, as in the keyword jump.
                        val indexOf = childFragmentManager.fragments.indexOf(fragment)

                        scrollIngFlag = true
                        try {
                            viewBinding.linearLayoutScrollView.smoothScrollTo(
                                0,
                                viewBinding.contentLinearLayout.getChildAt(indexOf - 1).top,
                                200
                            )
                            // The flag is lowered 10 ms after the 200 ms scroll is due to finish,
                            // so the sync listener resumes only once the page has settled.
                            viewBinding.linearLayoutScrollView.postDelayed({
                                scrollIngFlag = false
                            }, 210)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
                // Evaluation clicks are tracked by tab text whether or not a scroll happened.
                if ("${tab?.text}" == TAB_EVALUATION) {
                    mViewModel.trackScoringClick()
                }
            }
        })

        mViewModel.getUserInfo()?.apply {
            // Cleared before refilling so a repeat call does not duplicate banner images or
            // inflate the page counter.
            mHeadImg.clear()
            // is_decoration_tie equal to "1" switches to the alternate card head: guide image
            // shown, small card pushed 70dp down with a white background, and a more button that
            // logs the click and opens the introduction web page. Any other value uses the normal
            // head and card background.
            if (is_decoration_tie == "1") {
                with(viewBinding) {
                    ivGuide.visibility = View.VISIBLE
                    clCardHeadTi.clCardHeadTi.visibility = View.VISIBLE
                    clCardHeadNormal.clCardHead.visibility = View.GONE
                    ivMoreBg.visibility = View.VISIBLE
                    clCardHeadTi.ivHead.visibility = View.GONE
                    clCardHeadTi.ivOpen.visibility = View.GONE
                    val params = clCardSmall.layoutParams as ConstraintLayout.LayoutParams
                    params.setMargins(
                        DisplayUtils.dipToPxSystem(2f),
                        DisplayUtils.dipToPxSystem(70f),
                        DisplayUtils.dipToPxSystem(2f),
                        DisplayUtils.dipToPxSystem(2f)
                    )
                    clCardHeadTi.ivMore.setOnClickListener {
                        ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickUrl("decoration_homepage", AppConstants.decorationOrganizationIntroduceUrl)
                        RouteNavigator.toWeb(javaClass.simpleName, AppConstants.decorationOrganizationIntroduceUrl)
                    }
                    clCardSmall.background =
                        resources.getDrawable(R.drawable.bg_company_card_small_white_corner_8)
                }
            } else {
                viewBinding.clCard.background =
                    resources.getDrawable(R.drawable.bg_company_card_normal_corner_8)
                viewBinding.clCardHeadTi.clCardHeadTi.visibility = View.GONE
                viewBinding.clCardHeadNormal.clCardHead.visibility = View.VISIBLE
                viewBinding.ivMoreBg.visibility = View.GONE
            }

            // The banner shows when there are images, a video or both. The "1/n" counter only
            // appears for images without a video, because BannerScrollListener numbers positions
            // against the image list alone; four images and no video start at "1/4".
            if (head_img.isNotEmpty() || video_info != null) {
                if (head_img.isNotEmpty()) {
                    mHeadImg.addAll(head_img)
                    (viewBinding.rvBanner.adapter as? DecorationCompanyHeadAdapter)?.setImageUrls(mHeadImg)
                }
                if (video_info != null) {
                    (viewBinding.rvBanner.adapter as? DecorationCompanyHeadAdapter)?.showVideo(video_info)
                }
                viewBinding.rvBanner.scrollToPosition(0)
                viewBinding.rvBanner.visibility = View.VISIBLE
                if (head_img.isNotEmpty() && video_info == null) {
                    viewBinding.tvPage.visibility = View.VISIBLE
                    viewBinding.tvPage.text = "1/${mHeadImg.size}"
                } else {
                    viewBinding.tvPage.visibility = View.GONE
                }
            } else {
                viewBinding.rvBanner.visibility = View.GONE
                viewBinding.tvPage.visibility = View.GONE
            }
            viewBinding.tvCompanyName.text = nick
            // Follow state changes for this user are delivered to UserFollowCallback through the
            // binder.
            followObserverEntity.bind(this@apply.toFollowEntity())
            followObserverEntity.setCallback(UserFollowCallback(this@apply, this@DecorationCompanyFragment))
            // A null tag list leaves the tag row's visibility as it was; an empty one hides the
            // row.
            company_home_tag?.let { tagList ->
                if (tagList.isNotEmpty()) {
                    viewBinding.labelListView.visibility = View.VISIBLE
                    viewBinding.labelListView.layoutManager =
                        LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                    viewBinding.labelListView.adapter = DesignerLabelAdapter(tagList)
                } else {
                    viewBinding.labelListView.visibility = View.GONE
                }
            }
            // Collects survey entries in a fixed order (construction, service, scale, design,
            // feature), skipping empty ones, and shows at most the first three. Example: only
            // service and design filled gives two rows, service then design.
            decoration_survey_card?.let { info ->
                viewBinding.clCard.visibility = View.VISIBLE
                val list = mutableListOf<DecorationSurveyContent>()
                if (!TextUtils.isEmpty(info.decoration_survey?.construction)) {
                    list.add(
                        DecorationSurveyContent(
                            "施工",
                            info.decoration_survey?.construction
                        )
                    )
                }

                if (!TextUtils.isEmpty(info.decoration_survey?.service)) {
                    list.add(
                        DecorationSurveyContent(
                            "服务",
                            info.decoration_survey?.service
                        )
                    )
                }

                if (!TextUtils.isEmpty(info.decoration_survey?.scale)) {
                    list.add(
                        DecorationSurveyContent(
                            "规模",
                            info.decoration_survey?.scale
                        )
                    )
                }

                if (!TextUtils.isEmpty(info.decoration_survey?.design)) {
                    list.add(
                        DecorationSurveyContent(
                            "设计",
                            info.decoration_survey?.design
                        )
                    )
                }


                if (!TextUtils.isEmpty(info.decoration_survey?.feature)) {
                    list.add(
                        DecorationSurveyContent(
                            "特色",
                            info.decoration_survey?.feature
                        )
                    )
                }
                when {
                    list.size >= 3 -> {
                        viewBinding.tvDesignerText1.text = list[0].title
                        viewBinding.tvDesigner1Desc.text = list[0].desc
                        viewBinding.tvDesignerText1.visibility = View.VISIBLE
                        viewBinding.tvDesigner1Desc.visibility = View.VISIBLE
                        viewBinding.tvDesignerText2.text = list[1].title
                        viewBinding.tvDesigner2Desc.text = list[1].desc
                        viewBinding.tvDesignerText2.visibility = View.VISIBLE
                        viewBinding.tvDesigner2Desc.visibility = View.VISIBLE
                        viewBinding.tvDesignerText3.text = list[2].title
                        viewBinding.tvDesigner3Desc.text = list[2].desc
                        viewBinding.tvDesignerText3.visibility = View.VISIBLE
                        viewBinding.tvDesigner3Desc.visibility = View.VISIBLE
                    }

                    list.size == 2 -> {
                        viewBinding.tvDesignerText1.text = list[0].title
                        viewBinding.tvDesigner1Desc.text = list[0].desc
                        viewBinding.tvDesignerText1.visibility = View.VISIBLE
                        viewBinding.tvDesigner1Desc.visibility = View.VISIBLE
                        viewBinding.tvDesignerText2.text = list[1].title
                        viewBinding.tvDesigner2Desc.text = list[1].desc
                        viewBinding.tvDesignerText2.visibility = View.VISIBLE
                        viewBinding.tvDesigner2Desc.visibility = View.VISIBLE
                    }
                    list.size == 1 -> {
                        viewBinding.tvDesignerText1.text = list[0].title
                        viewBinding.tvDesigner1Desc.text = list[0].desc
                        viewBinding.tvDesignerText1.visibility = View.VISIBLE
                        viewBinding.tvDesigner1Desc.visibility = View.VISIBLE
                    }
                }
                // A null service flow or one with no steps hides both the divider and the flow
                // row; otherwise the steps are rebuilt.
                if (info.service_content?.service_flow.isNullOrEmpty()) {
                    viewBinding.lineCard.visibility = View.GONE
                    viewBinding.llDesignerWorkFlow.visibility = View.GONE
                } else {
                    viewBinding.lineCard.visibility = View.VISIBLE
                    viewBinding.llDesignerWorkFlow.visibility = View.VISIBLE
                    createAndAddServiceView(
                        info.service_content?.service_flow!!,
                        info.service_content?.serviceInfo_link
                    )
                }
                // The card opens its link with a fresh FromAnalysisInfo instead of the page's own.
                viewBinding.clCard.setOnClickListener {
                    LinkRouter.openLink(
                        requireContext(),
                        decoration_survey_card.link,
                        null,
                        FromAnalysisInfo(),
                        null
                    )
                }
            }
            viewBinding.tvDesc.text = combo_word
            viewBinding.headBar.setTopViewHeight(true)
            HhzHeaderUtils.bindCompanyHeader(viewBinding.headBar, mViewModel.getUserInfo(), mAppBarShowUser, mHeadClickListener)
            // Tapping the user in the collapsed header expands the app bar, posts a signal through
            // the view model and, 300 ms later, resumes the banner video if one is shown.
            viewBinding.headBar.setUserClick {
                viewBinding.appBar.setExpanded(true, true)
                mViewModel.getSignal().postValue(Any())
                viewBinding.appBar.postDelayed({
                    val adapter = viewBinding.rvBanner.adapter as? DecorationCompanyHeadAdapter
                    adapter?.videoInfo?.apply {
                        val player =
                            viewBinding.rvBanner.layoutManager?.findViewByPosition(0)
                                ?.findViewById<DecorationCompanyVideoPlayer?>(
                                    R.id.player
                                )
                        player?.play()
                    }
                }, 300)
            }


            // verticalOffset is zero or negative. The header switches to the user view once the
            // collapse exceeds the name's bottom edge: with the name ending at 400px, an offset of
            // -450 gives true.
            viewBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->

                val showUser = abs(verticalOffset) > viewBinding.tvCompanyName.bottom
                if (showUser != mAppBarShowUser) {//状态变化了
                    mAppBarShowUser = showUser

                    var isVideoStart = false
                    val adapter = viewBinding.rvBanner.adapter as? DecorationCompanyHeadAdapter

                    if (adapter?.videoInfo != null) {
                        val player =
                            viewBinding.rvBanner.layoutManager?.findViewByPosition(0)
                                ?.findViewById<DecorationCompanyVideoPlayer?>(
                                    R.id.player
                                )

                        // Whether the video is currently playing is passed along with the new
                        // header state.
                        isVideoStart = player?.isPlaying ?: false

                    }

                    HhzHeaderUtils.setUserIconAndNameVisible(viewBinding.headBar, mViewModel.getUserInfo(), mAppBarShowUser, isVideoStart)
                }
                // While collapsed, every offset change pauses the video, not only the change that
                // caused the collapse.
                if (showUser) {
                    val adapter = viewBinding.rvBanner.adapter as? DecorationCompanyHeadAdapter
                    adapter?.videoInfo?.apply {
                        val player =
                            viewBinding.rvBanner.layoutManager?.findViewByPosition(0)
                                ?.findViewById<DecorationCompanyVideoPlayer?>(
                                    R.id.player
                                )
                        player?.pause()
                    }
                }
            })
            val phoneListener = View.OnClickListener {
                if (!DialogUtil.checkBindPhoneRequired(it.context)) {
                    ApiProxyFactory.getProxy(GioApi::class.java).trackObjectReferPage("decoration_homepage_shop_phone_click", mViewModel.getUserInfo()?.uid, mViewModel.fromAnalysisInfo.act_from, "decoration_homepage")
                    VirtualPhoneModifyDialog.newInstance(
                        mViewModel.getUserInfo()?.phone ?: "",
                        mViewModel.getUserInfo()?.uid ?: "",
                        1,
                        1,
                        mViewModel.fromAnalysisInfo
                    )
                        .showNow(childFragmentManager, VirtualPhoneModifyDialog::class.java.simpleName)
                }
            }
            // The call button opens the virtual phone dialog only when checkBindPhoneRequired
            // returns false, logging the click first.
            val toolPhoneListener = View.OnClickListener {
                if (!DialogUtil.checkBindPhoneRequired(it.context)) {
                    ApiProxyFactory.getProxy(GioApi::class.java).trackObjectReferPage("decoration_homepage_bar_phone_click", mViewModel.getUserInfo()?.uid, mViewModel.fromAnalysisInfo.act_from, "decoration_homepage")
                    VirtualPhoneModifyDialog.newInstance(
                        mViewModel.getUserInfo()?.phone ?: "",
                        mViewModel.getUserInfo()?.uid ?: "",
                        2,
                        1,
                        mViewModel.fromAnalysisInfo
                    )
                        .showNow(childFragmentManager, VirtualPhoneModifyDialog::class.java.simpleName)
                }
            }
            viewBinding.bottomLayout.contraintPhone.setOnClickListener(toolPhoneListener)
            // Writes page and empty package and rendering ids into the shared act_params before
            // opening the verify dialog, so these values stay on the view model's FromAnalysisInfo
            // for later events.
            viewBinding.bottomLayout.tvConsult.setOnClickListener {
                mViewModel.fromAnalysisInfo.act_params.put("page", "decoration_homepage")
                mViewModel.fromAnalysisInfo.act_params.put("decoration_package_id", "")
                mViewModel.fromAnalysisInfo.act_params.put("decoration_rendering_id", "")
                DecoCompanyVerifyPhoneDialog.newInstance(
                    mViewModel.getUserInfo()?.uid ?: "",
                    4, "",
                    mViewModel.fromAnalysisInfo
                )
                    .showNow(childFragmentManager, DecoCompanyVerifyPhoneDialog::class.java.simpleName)
            }
            // Starts a chat with the viewed user, ignoring rapid repeat taps, then logs two click
            // events.
            val qleListener = object : OnNoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    val imTalkHelper = IMTalkHelper(
                        v.context, mViewModel.getUserInfo(),
                        TalkStatusListener(this@DecorationCompanyFragment),
                        null, StartImFromType.START_IM_FROM_H5_TYPE_COMPANY_HOME.ordinal
                    )
                    imTalkHelper.start()

                    ApiProxyFactory.getProxy(GioApi::class.java).logHhChatClickParentPos(
                        currentUserUid(),
                        mViewModel.getUserInfo()?.uid,
                        mViewModel.getUserInfo()?.uid,
                        "UserDetail", "bottom", "user",
                        (this@DecorationCompanyFragment.requireActivity() as UserCenterActivity).obj_statSign
                    )
                    ApiProxyFactory.getProxy(GioApi::class.java).trackDecorationEvent("decoration_homepage_bar_im_click", "decoration_homepage", mViewModel.getUserInfo()?.uid, "", "", "", mViewModel.fromAnalysisInfo.act_from, "", currentUserUid(), "1")
                }
            }
            viewBinding.bottomLayout.contraintChat.setOnClickListener(qleListener)

            val type = currentUserInfo().type
            // The bottom contact bar shows only when the current user's type is "0" or "3".
            if (type != "0" && type != "3") {
                viewBinding.bottomLayout.root.gone()
            } else {
                viewBinding.bottomLayout.root.visible()
            }
        }
    }

    /**
     * Rebuilds the service flow row with one equal-width cell per step, each a fifth of the screen
     * width minus 32dp. Example: a 1080px screen at density 3 gives (1080 - 96) / 5 = 196px per
     * cell. The last step hides its trailing arrow.
     */
    private fun createAndAddServiceView(list: List<DecorationService>, link_token: String?) {
        val width = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPxSystem(32f)) / 5
        viewBinding.llDesignerWorkFlow.removeAllViews()
        for (index in list.indices) {
            var vv =
                LayoutInflater.from(viewBinding.llDesignerWorkFlow.context).inflate(R.layout.item_decoration_designer_service_flow, viewBinding.llDesignerWorkFlow, false)
            var title: TextView = vv.findViewById(R.id.tv_title)
            val icon: HhzImageView = vv.findViewById(R.id.iv_icon)
            val rightView: AppCompatImageView = vv.findViewById(R.id.right_icon)
            icon.layoutParams.width = DisplayUtils.dipToPxSystem(24f)
            icon.layoutParams.height = DisplayUtils.dipToPxSystem(24f)
            title.text = list[index].name
            vv.layoutParams.width = width
            vv.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            if (index == list.size - 1) {
                rightView.gone()
            }
            BaseHhzImageLoader.loadImage(icon, list[index].icon)
            viewBinding.llDesignerWorkFlow.addView(vv)
        }
    }


    /**
     * Image urls of the current banner, read by BannerScrollListener to compute the page counter
     * total.
     */
    val mHeadImg = mutableListOf<String>()

    /**
     * Returns -1 for a null or empty target, the index of the first exact match, or 0 when nothing
     * matches. With titles [A, B, TAB_DYNAMIC]: target B gives 1, an unknown word gives 0, an
     * empty string gives -1.
     */
    private fun checkTab(target: String?, list: List<String>): Int {
        if (target.isNullOrEmpty()) return -1
        list.forEachIndexed { index, title ->
            if (title == target) return index
        }
        return 0
    }

    /**
     * Hides the view when count is zero or negative. Otherwise appends the count as a raised 10dp
     * span, first removing a trailing copy left by an earlier call. Example: "Reviews" with 4.5
     * becomes "Reviews4.5"; calling again with 4.5 keeps it as "Reviews4.5".
     */
    private fun renderEvaluateCount(view: TextView?, count: Float) {
        if (count <= 0) {
            view?.visibility = View.GONE
            return
        }
        view?.visibility = View.VISIBLE
        setEvaluationTabOffset()
        var tip = "${view?.text}"
        // contains checks anywhere in the text, but only the same number of characters is cut from
        // the end, so this relies on the earlier count being the suffix.
        if (tip.contains(count.toString())) {
            tip = tip.substring(0, tip.length - count.toString().length)
        }
        val all = tip + count.toString()
        val start = tip.length
        val end = start + count.toString().length
        val spanText = SpannableStringBuilder(all)
        val span = SubSpanTextSpan(SubSpanType.TOP)
        spanText.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val span1 = AbsoluteSizeSpan(DisplayUtils.dipToPxSystem(10f))
        spanText.setSpan(span1, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        view?.text = spanText
    }

    private fun setEvaluationTabOffset() {
        try {
            // indexOf gives -1 when there is no evaluation tab; any exception from the tab layout
            // is printed and ignored.
            val index = tabTitles.indexOf(TAB_EVALUATION)
            viewBinding.listTabLayout.setTabIndicatorOffsetIndex(index)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Nothing happens when the current user cannot receive discounts. An already received discount
     * shows a toast; otherwise the phone verify dialog opens with the discount's service type (4
     * when missing) and activity id, and the click is tracked.
     */
    private fun toShowDecoCompanyVerifyPhoneDialog(discounts: HZUserInfo.DecorationDiscounts?) {
        if (isCannotReceveDiscount()) {
            return
        }
        if (discounts?.received == true) {
            ToastUtil.showToastText(requireContext(), "已领取过，请在通知消息中查看")
        } else {
            DecoCompanyVerifyPhoneDialog.newInstance(
                mViewModel.getUserInfo()?.uid ?: "",
                discounts?.service_type ?: 4,
                discounts?.activity_id,
                mViewModel.fromAnalysisInfo
            ).showNow(
                childFragmentManager,
                DecoCompanyVerifyPhoneDialog::class.java.simpleName
            )
            ApiProxyFactory.getProxy(GioApi::class.java).trackPageNameEvent("decoration_homepage_goodactivitydraw_click", "decoration_homepage")
        }
    }

    fun onRefreshEvaluate() {
    }

    /**
     * Inflates one discount row. It shows either the received or the receive label, hides both for
     * users who cannot receive discounts, and uses a one-character icon for service types 5 and 6
     * and none for anything else.
     */
    private fun initDiscountView(discounts: HZUserInfo.DecorationDiscounts?): View {

        var decoPackageInfoBinding: ItemDecorationCompanyCouponBinding =
            ItemDecorationCompanyCouponBinding.inflate(LayoutInflater.from(context))
        if (discounts?.received == true) {
            decoPackageInfoBinding.tvReceived.visibility = View.VISIBLE
            decoPackageInfoBinding.tvReceive.visibility = View.INVISIBLE
        } else {
            decoPackageInfoBinding.tvReceive.visibility = View.VISIBLE
            decoPackageInfoBinding.tvReceived.visibility = View.INVISIBLE
        }
        if (isCannotReceveDiscount()) {
            decoPackageInfoBinding.tvReceive.visibility = View.INVISIBLE
            decoPackageInfoBinding.tvReceived.visibility = View.INVISIBLE

        }
        decoPackageInfoBinding.ivIcon.text = when (discounts?.service_type) {
            5 -> "惠"
            6 -> "礼"
            else -> ""
        }
        decoPackageInfoBinding.tvTitle.text = discounts?.name
        decoPackageInfoBinding.tvContent.text = discounts?.effective_text
        // Tapping the row body opens the discount's link; only the receive button goes through the
        // verify dialog.
        decoPackageInfoBinding.root.setOnClickListener {
            DeepLinkRouter.routeUrl(requireContext(), discounts?.link)
            ApiProxyFactory.getProxy(GioApi::class.java).trackPageNameEvent("decoration_homepage_activity_detail_click","decoration_homepage")
        }
        // Follows the same rules as toShowDecoCompanyVerifyPhoneDialog but logs a promotion event
        // that also carries the service type.
        decoPackageInfoBinding.constraintReceive.setOnClickListener {
            if (isCannotReceveDiscount()) {
                return@setOnClickListener
            }
            if (discounts?.received == true) {
                ToastUtil.showToastText(
                    decoPackageInfoBinding.root.context,
                    "已领取过，请在通知消息中查看"
                )
            } else {
                var id = mViewModel.getUserInfo()?.uid ?: ""
                DecoCompanyVerifyPhoneDialog.newInstance(
                    id,
                    discounts?.service_type ?: 4,
                    discounts?.activity_id,
                    mViewModel.fromAnalysisInfo
                ).showNow(
                    childFragmentManager,
                    DecoCompanyVerifyPhoneDialog::class.java.simpleName
                )
                ApiProxyFactory.getProxy(GioApi::class.java).trackObjectReferTypeEvent("decoration_homepage_promotion_click", mViewModel.getUserInfo()?.uid, mViewModel.fromAnalysisInfo.act_from, "decoration_homepage",discounts?.service_type ?: 4)
            }
        }
        return decoPackageInfoBinding.root;

    }

    // Keeps the banner page indicator in step with the visible item
    internal class BannerScrollListener(
        private val binding: FragmentDecorationCompanyBinding,
        private val fragment: DecorationCompanyFragment,
    ) : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Only updates once scrolling stops, when the snap helper has settled the banner.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val position = layoutManager.findFirstCompletelyVisibleItemPosition()
            // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully visible, and
            // then the counter is left as is. Position 2 with five images shows "3/5".
            if (position >= 0 && fragment.mHeadImg.isNotEmpty()) {
                binding.tvPage.text = "${position + 1}/${fragment.mHeadImg.size}"
            }
        }
    }

    internal class FollowCallback(
        private val userInfo: HZUserInfo,
        private val fragment: DecorationCompanyFragment,
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            // Only acts while the user is not followed (is_follow_new equals 0) and the viewer is
            // logged in; the follow request is sent only while the fragment is attached to an
            // activity.
            if (userInfo.is_follow_new != 0) {
                return
            }
            if (RouteNavigator.goLoginIfNeeded()) {
                return
            }
            fragment.activity?.javaClass?.simpleName?.let {
                fragment.mUserOperationViewModel.followPhotoUser(userInfo, null)
            }
        }
    }

    internal class HeadClickListener(private val fragment: DecorationCompanyFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Any view other than R.id.recall is ignored.
            if (v?.id == R.id.recall) {
                fragment.activity?.finish()
            }
        }
    }

    /**
     * Confirmation before blacklisting: the confirm button closes the dialog and sends the
     * request, whose result reaches the blackState observer; the other button only closes it.
     */
    private fun pullBlackDialog(uid: String, context: Context) {
        val v = View.inflate(context, R.layout.dialog_fonfirm_title, null)
        val dialog = DialogUtil.showCenteredDialog(context, v)
        val tvTitle = dialog.findViewById<TextView>(R.id.tv_title)
        val tvOne = dialog.findViewById<TextView>(R.id.tv_one)
        val tvTwo = dialog.findViewById<TextView>(R.id.tv_two)
        tvTitle.textSize = 12f
        tvTitle.text = "你们将自动解除关注关系，Ta不能再关注你或给你发评论\n你也不能再关注、评论Ta"
        tvOne.text = "加入黑名单"
        tvOne.setOnClickListener {
            dialog.cancel()
            mUserOperationViewModel.pullUserBlack(uid)
        }
        tvTwo.setOnClickListener {
            dialog.cancel()
        }
        dialog.show()
    }

    /**
     * True when the page belongs to the current user, when the current user is a designer or
     * company account, or when their type is "1"; any of these hides the discount receive labels
     * and blocks receiving.
     */
    private fun isCannotReceveDiscount(): Boolean {
        val userInfo = currentUserInfo()
        return mViewModel.isSelf() || HZUserInfo.isDesignerIncludeCompany(userInfo) || TextUtils.equals(
            userInfo.type,
            "1"
        )
    }

}
