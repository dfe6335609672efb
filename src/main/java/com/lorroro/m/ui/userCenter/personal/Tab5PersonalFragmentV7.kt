/*
 * Renders the signed-in user's personal tab: profile header, counters, creator-centre banners and
 * tasks, a four-column tool grid, a top-left icon, a centre banner, help links and a settings red
 * dot. onCreate reads the passed user info and analytics source from the arguments. onViewCreated
 * sizes the header, wires click listeners, starts the six loads through the activity-scoped
 * UserCenterViewModel, registers observers and shows a full-screen skeleton. Each observer hands
 * its LiveData payload to one render method. The skeleton is hidden, and the one-time guide tried,
 * when skeletonVisible turns false. onResume reloads and reports a page enter, and onPause reports
 * the matching leave.
 */
package com.lorroro.m.ui.userCenter.personal

import analysis.AnalysisReporter
import analysis.PageVisitTracker
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.RelativeGuide
import com.entity.ChannelBean
import com.entity.ContentInfo
import com.entity.CreatorBannerEntity
import com.entity.CreatorCenterBanner
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.HomeChannelContent
import com.entity.ItemBannerInfo
import com.entity.Tab5CreatorCenterTask
import com.entity.Tab5CreatorCenterTaskItem
import com.entity.UserManagerInfo
import com.lorroro.account.api.currentUserUid
import com.lorroro.account.api.isLoggedIn
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.analysis.gio.GioApiKt
import com.lorroro.base.base.BaseActivity
import com.lorroro.base.utils.SpUtils
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.formatCountW
import com.lorroro.lib.widget.textbanner.adapter.BaseAdapter
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.app.cache.PersonalDotCache
import com.lorroro.m.databinding.FragmentTab5PersonalV7Binding
import com.lorroro.m.databinding.ItemTab5CreatorCenterBinding
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.homepage.viewModel.HomePageViewModel
import com.lorroro.m.ui.setting.SettingActivity
import com.lorroro.m.ui.userCenter.personal.adapter.CreatorCenterBannerAdapter
import com.lorroro.m.ui.userCenter.personal.adapter.Tab5RvFuncAdapter
import com.lorroro.m.ui.viewModel.NoCatchViewModel
import com.lorroro.m.ui.viewModel.Tab5ViewModel
import com.lorroro.m.ui.viewModel.UserCenterViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.HhzBizUtils
import com.lorroro.mobile.utils.appendView
import com.lorroro.mobile.utils.dpToPxFloat
import com.lorroro.mobile.utils.newViewList
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.mobile.utils.setClickListeners
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.utils.gone
import com.utils.visible
import com.app.hubert.guide.NewbieGuide

/**
 * 用户中心 用户 Tab
 */
class Tab5PersonalFragmentV7 : BaseFragment<FragmentTab5PersonalV7Binding>() {


    /**
     * Starts as the user passed in the arguments and is replaced by each user_info that
     * setUserData receives; its uid feeds the loads, page reports and follow/fan/homepage
     * navigation, so it may be null before the first response.
     */
    private var mHZUserInfo: HZUserInfo? = null
    /**
     * Shared by initCenterBanner and initTopLeftIcon: whichever of them first gets a non-null
     * banner uses the repeat-limited load, and every later call of either uses a plain load.
     */
    private var topLeftIconHasCallFirstTime = false

    /**
     * Only read by the floating-banner click; set from the "fromAna" argument in onCreate or left
     * as an empty instance.
     */
    private var fromAna: FromAnalysisInfo = FromAnalysisInfo()


    /**
     * ViewModel
     */
    private val userCenterViewModel by activityViewModels<UserCenterViewModel>()
    /**
     * Activity-scoped, so this instance is shared with other fragments of the same activity; it
     * holds the camera-permission request and the tab-selected state.
     */
    internal val viewModel by activityViewModels<Tab5ViewModel>()
    /**
     * Activity-scoped view model that publishes the current fragment tag, pending red-dot pairs
     * and event pairs observed below.
     */
    internal val homePageViewModel: HomePageViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HomePageViewModel::class.java)
    }
    /**
     * Activity-scoped source of the floating banner and of closing it.
     */
    private val noCatchViewModel: NoCatchViewModel by lazy {
        ViewModelProvider(requireActivity()).get(NoCatchViewModel::class.java)
    }

    /**
     * 隐藏骨架屏
     */
    private fun hideSkeleton() {
        viewBinding.loadingView.loadingComplete()
    }

    /**
     * A null wrapper or null banner returns before any view change, so adBanner keeps whatever
     * visibility it already had.
     */
    private fun initCenterBanner(creatorCenterBanner: CreatorCenterBanner?) {

        if (creatorCenterBanner?.banner == null) {
            return
        }
        val banner = creatorCenterBanner.banner

        viewBinding.adBanner.visibility = View.VISIBLE

        // The first load passes play_times so the image repeats a limited number of times; later
        // refreshes from onResume reload it without that limit.
        if (!topLeftIconHasCallFirstTime) {
            BaseHhzImageLoader.loadImageWithRepeat(
                viewBinding.adBanner,
                banner.banner,
                banner.play_times
            )
            topLeftIconHasCallFirstTime = true
        } else {
            BaseHhzImageLoader.loadImage(
                viewBinding.adBanner,
                banner.banner
            )
        }

        // Binds the banner's statSign to the view for exposure and click reporting.
        AnalysisReporter.reportViewClick(creatorCenterBanner.statSign, viewBinding.adBanner)

        viewBinding.adBanner.setOnClickListener {
            LinkRouter.openLink(
                viewBinding.adBanner.context,
                banner.link,
                pre_page,
                FromAnalysisInfo(),
                null
            )
        }
    }

    /**
     * Registers every static click target once per view creation; the handlers read mHZUserInfo
     * and pre_page at click time, so they see later updates.
     */
    private fun initClick() {

        viewBinding.headerTitle.setOnClick {
            // Scan action: logs the event, then lets the shared Tab5ViewModel handle the
            // camera-permission request for this fragment.
            onSecondClick {

                ApiProxyFactory.getProxy<GioApiKt>(GioApiKt::class.java)
                    .funcClick(
                        pre_page, "event", "scan", "", "button_click", "", "top_right", ""
                    )

                viewModel.requestCameraPermission(this@Tab5PersonalFragmentV7)
            }
            onFirstClick {

                homePageViewModel.apply {
                    // Stores the current uid under this key so the red-dot observer, which checks
                    // that key with contains(currentUserUid()), keeps the dot hidden for this user
                    // afterwards.
                    saveUid2SP(requireContext(), "has_clicked_tab5_setting_icon_red_dot")
                }

                // Hides the dot at once instead of waiting for the next pending pair of type 8 or
                // 9.
                viewBinding.headerTitle.getRedDot().gone()

                ApiProxyFactory.getProxy<GioApiKt>(GioApiKt::class.java)
                    .funcClick(
                        pre_page, "event", "install", "", "button_click", "", "top_right", ""
                    )

                SettingActivity.LauncActivityForResult(requireActivity())
            }
        }


        // Each newViewList(...).setClickListeners pair gives the icon and its label the same
        // handler, so both areas open the same page.
        viewBinding.viewHeaderUserView.apply {

            // 头像、昵称
            ivAvatar.newViewList(tvNick).setClickListeners {

                RouteNavigator.toSettingUserInfo(false, "", pre_page)
            }

            // 用户等级
            userLv.newViewList(ffLevelIcon).setClickListeners {

                ApiProxyFactory.getProxy(GioApi::class.java)
                    .logButtonClickPosInfoPagename("link", "top", "level_rights", "user")
                RouteNavigator.toFullScreenWeb(
                    "normal_user_tab5",
                    AppConstants.getCreatorRightsUrl(),
                    null,
                    0
                )
            }

            // 徽章
            llBadge.newViewList(flBadgeClick).setClickListeners {
                ApiProxyFactory.getProxy(GioApi::class.java)
                    .logButtonClickTypeInfoPage("link", "huizhang", "user")
                RouteNavigator.toFullScreenWeb(
                    pre_page,
                    AppConstants.getNewBadgeUrl(),
                    null,
                    0
                )
            }

            // 关注
            tvFollowCount.newViewList(tvFollowCount1).setClickListeners {

                // The boolean after the user info picks the follow list (true) or the fan list
                // (false, used by the fan counter below).
                RouteNavigator.toAttentionAndFans(pre_page, mHZUserInfo, true, true)
            }

            // 粉丝
            tvFanCount.newViewList(tvFanCount1).setClickListeners {

                RouteNavigator.toAttentionAndFans(pre_page, mHZUserInfo, false, true)
            }

            // "浏览记录"
            tvHistoryCount.newViewList(tvHistoryCount1).setClickListeners {

                AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickButton("view_history")
                RouteNavigator.toWeb(javaClass.simpleName, AppConstants.getBrowseRecordingUrl())
            }

            // 用户主页
            llMainPage.setOnClickListener {
                RouteNavigator.toUserCenter(
                    mHZUserInfo?.uid,
                    "normal_user_tab5",
                    null,
                    null,
                    FromAnalysisInfo()
                )
            }


            // An empty listener still makes this view clickable, so taps on it are consumed and do
            // not reach the views underneath.
            viewEmptyClick.setOnClickListener {}
        }

        // 创作者入口
        viewBinding.creatorCenter.llItemCreatorCenter.setOnClickListener {
            RouteNavigator.toCreatorCenter(pre_page)
        }


        // 第三版分区
        viewBinding.viewFunction3Area.apply {

            // 盲盒、新品速递
            tvMid01Up.newViewList(tvMid01).appendView(ivImg01).setClickListeners {
                RouteNavigator.toWeb(activity?.javaClass?.simpleName, AppConstants.getBlindBoxUrl())
            }
            tvMid02Up.newViewList(tvMid02).appendView(ivImg02).setClickListeners {
                RouteNavigator.toFullScreenWeb(
                    activity?.javaClass?.simpleName,
                    AppConstants.getLightTestHomeUrl(),
                    null,
                    0
                )
            }
            tvMid03Up.newViewList(tvMid03).appendView(ivImg03).setClickListeners {
                RouteNavigator.toWeb(activity?.javaClass?.simpleName, AppConstants.getNewProductExpressUrl())
            }
        }


        viewBinding.apply {

            val bottomHelp = viewBottomHelp
            bottomHelp.userCenterIcon1.newViewList(bottomHelp.userCenterText1).setClickListeners {
                RouteNavigator.toCourseList("niceliving")
            }
            bottomHelp.userCenterIcon2.newViewList(bottomHelp.userCenterText2).setClickListeners {
                RouteNavigator.toWeb(bottomHelp.javaClass.simpleName, AppConstants.getNewStrategyUrl())
            }
            bottomHelp.userCenterIcon3.newViewList(bottomHelp.userCenterText3).setClickListeners {
                RouteNavigator.toWeb(bottomHelp.javaClass.simpleName, AppConstants.getUserUpdateUrl())
            }
            bottomHelp.userCenterIcon4.newViewList(bottomHelp.userCenterText4).setClickListeners {
                RouteNavigator.toFeedbackList(pre_page)
            }

            llHhzQualification.setOnClickListener {
                RouteNavigator.toWeb(pre_page, AppConstants.getQualificationsUrl())
            }
        }

    }


    /**
     * Visibility depends only on the banner list: null entity, null channel or an empty list hides
     * the whole creator block.
     */
    private fun initCreator(creatorBannerEntity: CreatorBannerEntity?) {
        if (creatorBannerEntity?.channel?.bannerList.isNullOrEmpty()) {
            viewBinding.creatorCenter.root.gone()
        } else {
            viewBinding.creatorCenter.root.visible()
        }

        creatorBannerEntity?.let {

            // Cleared before adding so that each new emission replaces the items instead of
            // appending duplicates.
            viewBinding.creatorCenter.llContainer.removeAllViews()

            creatorBannerEntity.channel?.bannerList?.forEachIndexed { index, item ->

                val creatorBinding = ItemTab5CreatorCenterBinding.inflate(layoutInflater)
                // Width 0 with weight 1 splits the row evenly, e.g. three banners each get a third
                // of the container.
                creatorBinding.root.layoutParams =
                    LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1f
                    )
                AnalysisReporter.reportViewClick(item.statSign, creatorBinding.root)
                creatorBinding.root.run {
                    // bannerClickListener reads these two tags back, so an item view without them
                    // would fail its casts there.
                    setTag(R.id.tag_item, item)
                    setTag(R.id.tag_position, index)
                    setOnClickListener(bannerClickListener)
                }
                BaseHhzImageLoader.loadImage(creatorBinding.ivCreator, item.banner)
                creatorBinding.tvName.text = item.title
                viewBinding.creatorCenter.llContainer.addView(creatorBinding.root)
            }
        }
    }

    /**
     * Fires all six requests at once; results come back only through the LiveData observed in
     * initObserver. It is called from onViewCreated, onResume, the error retry and event pair 19.
     */
    private fun initData() {
        userCenterViewModel.loadUserInfoV7(mHZUserInfo?.uid)
        userCenterViewModel.loadTab5CreatorCenterTask()
        userCenterViewModel.loadCreativeActivity(mHZUserInfo?.uid)
        userCenterViewModel.loadTabFuncArea()
        userCenterViewModel.loadTab5TopLeftIcon()
        userCenterViewModel.loadTab5CenterBanner()
    }

    /**
     * Shows only the first banner of the list; an empty or null list hides the container and
     * returns.
     */
    private fun initFloatBanner(contentInfo: ContentInfo) {
        if (contentInfo.banner_list.isNullOrEmpty()) {
            viewBinding.rlBanner.visibility = View.GONE
            return
        }
        viewBinding.rlBanner.visibility = View.VISIBLE

        val find = contentInfo.banner_list!![0]
        val imgW = BitmapUtils.getImageWidth(find.banner)
        val imgH = BitmapUtils.getImageHeight(find.banner)
        // 宽固定 80dp，高按图片比例
        val showWidth = DisplayUtils.dipToPixels(80f)
        // Width is fixed at 80dp and height keeps the image's aspect ratio in integer arithmetic,
        // e.g. a 160x240 image with 80dp = 240px gives 240 * 240 / 160 = 360px.
        val showHeight = imgH * showWidth / imgW

        viewBinding.rlBanner.layoutParams =
            (viewBinding.rlBanner.layoutParams as RelativeLayout.LayoutParams).apply {
                // The container is 10dp larger than the image in each direction, e.g. 240x360 plus
                // 30px at density 3 gives 270x390.
                this.height = DisplayUtils.dipToPixels(10f) + showHeight
                this.width = DisplayUtils.dipToPixels(10f) + showWidth
            }

        viewBinding.ivbanner.layoutParams =
            (viewBinding.ivbanner.layoutParams as RelativeLayout.LayoutParams).apply {
                this.height = showHeight
                this.width = showWidth
            }

        val bannerId = find.id
        BaseHhzImageLoader.loadImage(viewBinding.ivbanner, find.banner)
        // Reported once per render, at display time, separately from the click report below.
        AnalysisReporter.reportStatSignClick(find.statSign)
        viewBinding.ivbanner.setOnClickListener {
            LinkRouter.openLink(context, find.link, pre_page, fromAna, mHZUserInfo)

            ApiProxyFactory.getProxy(GioApi::class.java)
                .trackBannerStatSign("banner_clk", find.id, find.statSign)

            AnalysisReporter.reportStat(find.statSign)
        }

        viewBinding.ivCloseBanner.setOnClickListener {
            viewBinding.rlBanner.visibility = View.GONE
            ApiProxyFactory.getProxy(GioApi::class.java)
                .trackBannerStatSign("banner_cls", find.id, find.statSign)
            // Passes the position type and banner id so the view model can record which banner was
            // closed; the container is already hidden locally.
            noCatchViewModel.closeFloatBanner(contentInfo.position_type, bannerId)
        }
    }

    /**
     * An empty or null row list hides the grid; otherwise a new four-column layout manager and
     * adapter are set on every emission.
     */
    private fun initFuncArea(list: ArrayList<HomeChannelContent>?) {

        if (list.isNullOrEmpty()) {
            viewBinding.rvFuncArea.visibility = View.GONE
            return
        }

        viewBinding.rvFuncArea.visibility = View.VISIBLE


        viewBinding.rvFuncArea.layoutManager = GridLayoutManager(requireContext(), 4)

        viewBinding.rvFuncArea.adapter =

            Tab5RvFuncAdapter(
                list,
                requireActivity(),
                View.OnClickListener { view ->
                    val item = view.getTag(R.id.tag_item)
                    // Only tags that are ChannelBean open a link; clicks on views tagged with
                    // anything else, or not tagged, do nothing.
                    if (item is ChannelBean) {
                        LinkRouter.openLink(viewBinding.rvFuncArea.context, item.link, pre_page, FromAnalysisInfo(), null)
                    }
                }
            )
    }

    private fun initObserver() {

        // 个人信息
        userCenterViewModel.managerInfo.observeSafely(viewLifecycleOwner, {
            // Every observer below forwards it.data, which may be null; each render method handles
            // null itself.
            setUserData(it.data)
        })

        // 创作者中心任务
        userCenterViewModel.tab5CreatorCenterTask.observeSafely(viewLifecycleOwner, {
            setCreatorTask(it.data)
        })

        // 创作者中心
        userCenterViewModel.creatorBanner.observeSafely(viewLifecycleOwner, {
            initCreator(it.data)
        })

        // 工具入口
        userCenterViewModel.homeChannelList.observeSafely(viewLifecycleOwner, {
            initFuncArea(it.data?.bannerRows)
        })

        // 左上角图标
        userCenterViewModel.tab5TopLeftIcon.observeSafely(viewLifecycleOwner, {
            initTopLeftIcon(it.data)
        })

        // 大图
        userCenterViewModel.tab5CenterBanner.observeSafely(viewLifecycleOwner, {
            initCenterBanner(it.data)
        })

        // Any load error swaps the loading view to an error state whose retry shows loading again
        // and re-runs all six loads.
        userCenterViewModel.error.observeSafely(viewLifecycleOwner, {
            viewBinding.loadingView.showError(getString(R.string.error_msg)) {
                viewBinding.loadingView.showLoading()
                initData()
            }
        })

        // 悬浮广告
        noCatchViewModel.bannerLiveData.observeSafely(viewLifecycleOwner, {}).onError {
            noCatchViewModel.handleError(it)
        }

        homePageViewModel.fragmentTag.observe(viewLifecycleOwner) {
            // The stored tag is compared with this class's toString() form ("class " plus the full
            // name), so the publisher must use that exact string for the tab to count as selected.
            viewModel.setTabSelected(TextUtils.equals(it, Tab5PersonalFragmentV7::class.java.toString()))
        }

        // 设置图标红点
        homePageViewModel.pendingPair.observe(viewLifecycleOwner) { pair ->
            val type = pair.first
            // Only pending types 8 and 9 recompute the settings dot; other types are ignored.
            if (type == 8 || type == 9) {
                val hasClickedSettingIconsUids =
                    SpUtils.getString(requireContext(), "has_clicked_tab5_setting_icon_red_dot", "")
                // The dot count starts from the cached personal dot (0 when the cache entry is
                // null) and gains one for unread feedback and one for a guest who has not cleared
                // the guest flag (default true); e.g. cache 0, feedback 1 and a logged-in user
                // gives 1, so the dot shows.
                var userDot = PersonalDotCache.getInstance().getPersonalInfoDot()?.getUserDot(true) ?: 0
                val feedbackDot = PersonalDotCache.getInstance().getFeedbackDot()
                if (feedbackDot != null && feedbackDot.feedback == 1) {
                    userDot++
                }
                if (!isLoggedIn() && SpUtils.getBoolean(requireContext(), "guest_tab5_red_dot", true)) {
                    userDot++
                }
                // A uid that was saved when settings was clicked wins over any count; because
                // contains is a substring test, one stored uid inside another also matches.
                if (hasClickedSettingIconsUids.contains(currentUserUid())) {
                    viewBinding.headerTitle.getRedDot().gone()
                } else {
                    viewBinding.headerTitle.getRedDot().visibility = if (userDot > 0) View.VISIBLE else View.GONE
                }
            }
        }

        // The first false emission ends the skeleton and tries the guide; later false emissions
        // repeat both, but showGuide cleared its flag on the first call.
        userCenterViewModel.skeletonVisible.observe(viewLifecycleOwner) {
            if (!it) {
                hideSkeleton()
                showGuide()
            }
        }

        homePageViewModel.eventPair.observe(viewLifecycleOwner) { pair ->
            if (pair.first == 19) {
                initData()
            }
        }

    }

    /**
     * Same early return as the centre banner: a null banner leaves the icon untouched.
     */
    private fun initTopLeftIcon(creatorCenterBanner: CreatorCenterBanner?) {
        if (creatorCenterBanner?.banner == null) {
            return
        }
        val banner = creatorCenterBanner.banner

        val layoutParams = viewBinding.headerTitle.getTopLeftIcon().layoutParams.apply {
            // Sizes the icon to the dimensions BitmapUtils derives from the image URL, so the icon
            // follows the image's own size rather than a fixed one.
            this.height = BitmapUtils.getImageHeight(banner.banner)
            this.width = BitmapUtils.getImageWidth(banner.banner)
        }
        viewBinding.headerTitle.getTopLeftIcon().layoutParams = layoutParams

        if (!topLeftIconHasCallFirstTime) {
            BaseHhzImageLoader.loadImageWithRepeat(
                viewBinding.headerTitle.getTopLeftIcon(),
                banner.banner,
                banner.play_times
            )
            topLeftIconHasCallFirstTime = true
        } else {
            BaseHhzImageLoader.loadImage(
                viewBinding.headerTitle.getTopLeftIcon(),
                banner.banner
            )
        }

        AnalysisReporter.reportViewClick(creatorCenterBanner.statSign, viewBinding.headerTitle.getTopLeftIcon())

        // The mask view gets the same handler, so tapping it also opens the icon's link.
        viewBinding.headerTitle.getTopLeftIcon().newViewList(viewBinding.headerTitle.getMaskView()).setClickListeners {
            LinkRouter.openLink(
                viewBinding.headerTitle.getTopLeftIcon().context,
                banner.link,
                pre_page,
                FromAnalysisInfo(),
                null
            )
        }
    }


    private fun initView() {
        // Header setup runs before initClick and the observers so later code works on a header
        // that is already sized.
        viewBinding.headerTitle.setTopViewHeight(true)
        // 标题栏随滚动渐变
        viewBinding.headerTitle.addScrollFadeListener(viewBinding.nestedScroll)
        HhzBizUtils.run { viewBinding.viewHeaderUserView.vGap.setHeaderHeight() }
    }


    /**
     * A null task object changes nothing, so the scroller and padding keep their previous state.
     */
    private fun setCreatorTask(tab5CreatorCenterTask: Tab5CreatorCenterTask?) {

        tab5CreatorCenterTask?.let {

            if (tab5CreatorCenterTask.list.isNullOrEmpty()) {
                viewBinding.creatorCenter.rvScroller.visibility = View.GONE
                // With no tasks the scroller is hidden and the bottom padding is 12dp, matching
                // the top; with tasks the bottom shrinks to 6dp because the scroller fills that
                // space.
                viewBinding.creatorCenter.root.setPadding(
                    6.dpToPxFloat().toInt(),
                    12.dpToPxFloat().toInt(),
                    6.dpToPxFloat().toInt(),
                    12.dpToPxFloat().toInt()
                )
            } else {
                viewBinding.creatorCenter.root.setPadding(
                    6.dpToPxFloat().toInt(),
                    12.dpToPxFloat().toInt(),
                    6.dpToPxFloat().toInt(),
                    6.dpToPxFloat().toInt()
                )
                viewBinding.creatorCenter.rvScroller.visibility = View.VISIBLE
                // A new adapter is set on each emission, so the scroller always shows exactly the
                // latest list.
                val bannerAdapter: BaseAdapter<Tab5CreatorCenterTaskItem> =
                    CreatorCenterBannerAdapter(requireContext())
                viewBinding.creatorCenter.rvScroller.setAdapter(bannerAdapter)
                bannerAdapter.setData(tab5CreatorCenterTask.list)
            }
        }
    }


    /**
     * Reports only when hosted by a BaseActivity; resume passes the timestamp in the enter slot
     * and null in the leave slot, pause does the opposite, and all other arguments are the same.
     */
    private fun setPv(isResume: Boolean) {
        val activity = requireActivity()
        if (activity is BaseActivity) {
            if (isResume) {
                AnalysisReporter.reportPageEnter(
                    mHZUserInfo?.uid ?: currentUserUid(),
                    "normal_user_tab5",
                    activity.pageRecordId,
                    PageVisitTracker.getCurrentTimeStamp(),
                    null,
                    "HomepageActivity",
                    activity.pageRecordId,
                    activity.showId,
                    Tab5PersonalFragmentV7::class.java.simpleName,
                    activity.from_c_id
                )
            } else {
                AnalysisReporter.reportPageEnter(
                    mHZUserInfo?.uid ?: currentUserUid(),
                    "normal_user_tab5",
                    activity.pageRecordId,
                    null,
                    PageVisitTracker.getCurrentTimeStamp(),
                    "HomepageActivity",
                    activity.pageRecordId,
                    activity.showId,
                    Tab5PersonalFragmentV7::class.java.simpleName,
                    activity.from_c_id
                )
            }
        }
    }

    private fun setUserData(userManagerInfo: UserManagerInfo?) {
        userManagerInfo?.run {
            user_info?.let { hzUserInfo ->

                mHZUserInfo = hzUserInfo

                // 用户头像
                BaseHhzImageLoader.loadImage(viewBinding.viewHeaderUserView.ivAvatar, hzUserInfo.avatar)

                // 用户昵称
                viewBinding.viewHeaderUserView.tvNick.text = hzUserInfo.nick

                viewBinding.viewHeaderUserView.userLv.setTvLv(user_creator_level, 4)

                // 徽章数量
                viewBinding.viewHeaderUserView.tvBadge.text = obtained_totem_num.toString() + "徽章"


                // 徽章new
                if (has_new_totem == 1) {
                    viewBinding.viewHeaderUserView.badgeNotice.visibility = View.VISIBLE
                } else {
                    viewBinding.viewHeaderUserView.badgeNotice.visibility = View.INVISIBLE
                }

                // 关注数量
                viewBinding.viewHeaderUserView.tvFollowCount.text = formatCountW(counter.follow)
                // 粉丝数量
                viewBinding.viewHeaderUserView.tvFanCount.text = formatCountW(counter.fans)
                // 获赞 与收藏
                viewBinding.viewHeaderUserView.tvLikeCollectCount.text = formatCountW(counter.beliked + counter.befavorited)
                // 浏览记录数量
                viewBinding.viewHeaderUserView.tvHistoryCount.text = formatCountW(counter.history_num)

            }
        }
    }


    override fun onPause() {
        super.onPause()
        setPv(false)
        // Stops the task scroller's auto-advance while the fragment is not visible.
        viewBinding.creatorCenter.rvScroller.stop()
    }

    override fun onResume() {
        // Reloads before super.onResume, so each return to the tab refreshes every block; on first
        // display the loads are requested both here and in onViewCreated.
        initData()
        setPv(true)
        viewBinding.creatorCenter.rvScroller.stop()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are prepared and listeners wired before the data requests, then observers are
        // registered, and the skeleton covers the screen until skeletonVisible reports false.
        initView()
        initClick()
        initData()
        initObserver()
        showSkeleton()
    }

    private fun showSkeleton() {
        viewBinding.loadingView.showLoadingFullScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setHasOptionsMenu(true)

        val arguments = arguments
        if (arguments != null) {
            // A missing user info returns early, leaving fromAna as its default instance.
            mHZUserInfo = arguments.getParcelable(PARAM_USER_INFO)
            if (mHZUserInfo == null) return

            try {
                fromAna = if (arguments.containsKey("fromAna")) {
                    // Clones the passed info so changes made here do not touch the caller's
                    // object; a missing key, a null value or an exception all fall back to an
                    // empty instance.
                    arguments.getParcelable<FromAnalysisInfo>("fromAna")?.clone() ?: FromAnalysisInfo()
                } else FromAnalysisInfo()
            } catch (e: Exception) {
                e.printStackTrace()
                fromAna = FromAnalysisInfo()
            }
        }
    }

    private fun showGuide() {
        // Runs only while the stored flag is true (default true), and the flag is cleared after
        // this block even when the guide was not shown, so the guide is attempted at most once per
        // install.
        if (SpUtils.getBoolean(context, AppConstants.KEY_SHOW_TAB5_GUIDE, true)) {
            // 第一次
            if (mHZUserInfo?.is_new == 0 && viewBinding.creatorCenter.root.visibility == View.VISIBLE && viewModel.cameraPermissionPending) {
                NewbieGuide.with(this).apply {

                    setLabel("tab5_7_guide")
                    // Both highlights outline the same creator block with radius 20, one placing
                    // its guide layout above it and one below.
                    addGuidePage(
                        GuidePage
                            .newInstance()
                            .addHighLight(
                                viewBinding.creatorCenter.root,
                                HighLight.Shape.ROUND_RECTANGLE,
                                20,
                                0,
                                RelativeGuide(
                                    R.layout.view_version7_tab5_guide,
                                    Gravity.TOP,
                                    0
                                )
                            )
                            .addHighLight(
                                viewBinding.creatorCenter.root,
                                HighLight.Shape.ROUND_RECTANGLE,
                                20,
                                0,
                                RelativeGuide(
                                    R.layout.view_version7_tab5_guide_bottom,
                                    Gravity.BOTTOM,
                                    0
                                )
                            )
                    )

                    alwaysShow(true)
                }.show()
            }
        }
        SpUtils.putBoolean(context, AppConstants.KEY_SHOW_TAB5_GUIDE, false)
    }

    var bannerClickListener: View.OnClickListener = View.OnClickListener {
        // The casts rely on the tags set in initCreator; a view missing them throws here.
        val info = it.getTag(R.id.tag_item) as ItemBannerInfo
        val position = it.getTag(R.id.tag_position) as Int
        // Position is reported one-based as a string, e.g. index 0 is sent as "1".
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportBannerClickType(info.id, "" + (position + 1), info.statType)
        val fromAnalysisInfo = FromAnalysisInfo()
        fromAnalysisInfo.act_from = info.statType
        val mutableMapOf = fromAnalysisInfo.act_params
        // Adds the banner id to the analytics map that goes with the link, so the target page
        // receives both the stat type and the id.
        mutableMapOf["banner_id"] = info.id
        // Unlike the other links this one reports "userDetail" as its source page instead of
        // pre_page.
        LinkRouter.openLink(activity, info.link, "userDetail", fromAnalysisInfo, null)
        ApiProxyFactory.getProxy(GioApi::class.java).logBannerClick(info.id, info.statSign)
    }

    /**
     * Source-page name passed to routes and analytics; internal so other code in the module can
     * read or change it.
     */
    internal var pre_page = "normal_user_tab5"

    companion object {

        const val PARAM_USER_INFO = "user_info"

        /**
         * Keys must match those read in onCreate: PARAM_USER_INFO and "fromAna" are read back
         * there, and a null user info makes onCreate skip reading fromAna.
         */
        fun newInstance(
            hzUserInfo: HZUserInfo?,
            tab: Int,
            fromAna: FromAnalysisInfo?
        ): Tab5PersonalFragmentV7 {
            val args = Bundle()
            args.putParcelable(PARAM_USER_INFO, hzUserInfo)
            args.putParcelable("fromAna", fromAna)
            args.putInt("tab", tab)
            val fragment = Tab5PersonalFragmentV7()
            fragment.arguments = args
            return fragment
        }
    }
}
