/*
 * Renders the account tab for the current user: profile header, exposure stats, a common-function
 * grid, a task strip, a server-driven menu, a banner, courses and brand benefits, each shown or
 * hidden according to the user's type string. Data comes from activity- and fragment-scoped view
 * models whose observers are registered in bindViewModel and feed setData, notifyTaskInfo and the
 * other init methods; onResume and onViewCreated trigger the loads. Badge counts come from
 * PersonalDotCache and from the shared pendingPair LiveData. Designers get a three-page guide
 * after a delay, and while showGuide is true the task row stays hidden and any address dialog
 * waits for the guide to close.
 */
package com.lorroro.m.ui.homepage.me.tab4

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage
import com.entity.BrandCollegeEntity
import com.entity.BrandUserInterestsBean
import com.entity.BrandUserInterestsEntity
import com.entity.DesignerCoursesBean
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.InterestsIcon
import com.entity.ItemBannerInfo
import com.entity.PersonalDotBean
import com.entity.ProfileIconEntity
import com.entity.UserCentreNewTaskEntity
import com.entity.UserManagerInfo
import com.entity.UserManagerMenuBean
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.lorroro.account.api.currentUserInfo
import com.lorroro.account.api.currentUserUid
import com.lorroro.account.api.hasPermission
import com.lorroro.account.api.isLoggedIn
import com.lorroro.adapter.MultiTypeViewBindingProviderSet
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.utils.SpUtils
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.device.DeviceInfo2
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.DisplayUtils.dipToPx
import com.lorroro.lib.utils.DisplayUtils.dipToPxSystem
import com.lorroro.lib.utils.DisplayUtils.getScreenWidth
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.app.cache.PersonalDotCache
import com.lorroro.m.databinding.DialogShowDesignerSetAddressHintBinding
import com.lorroro.m.databinding.FragmentUsermanagerNewBinding
import com.lorroro.m.databinding.ItemBrandInterestsBinding
import com.lorroro.m.databinding.ItemExposureTaskNewLayoutBinding
import com.lorroro.m.databinding.ItemExposureTaskNewTopicLayoutBinding
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.homepage.viewModel.HomePageViewModel
import com.lorroro.m.ui.publish.publishBlankArticle.qrCode.ScanZebarActivity
import com.lorroro.m.ui.setting.SettingActivity
import com.lorroro.m.ui.viewModel.NoCatchViewModel
import com.lorroro.m.ui.viewModel.UserManagerViewModel
import com.lorroro.mobile.utils.AccountUtils
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.widget.CommonView
import com.lorroro.m.widget.ExposureView
import com.lorroro.m.widget.transition.TransUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.utils.goneView
import com.utils.showView
import com.zyq.easypermission.EasyPermissionResult
import analysis.AnalysisReporter

import kotlinx.coroutines.delay

/**
 * All view access goes through viewBinding, typed to FragmentUsermanagerNewBinding; the R.id names
 * matched in onClickListener belong to the binding fields wired in initListener.
 */
class UserManagerFragment : BaseFragment<FragmentUsermanagerNewBinding>() {

    /**
     * Scoped to the activity, so other fragments of the same activity share its LiveData; lazy
     * plus requireActivity means the first access must happen while attached.
     */
    private val userManagerViewModel: UserManagerViewModel by lazy {
        ViewModelProvider(requireActivity())[UserManagerViewModel::class.java]
    }

    private val noCatchViewModel: NoCatchViewModel by lazy {
        ViewModelProvider(requireActivity())[NoCatchViewModel::class.java]
    }
    /**
     * Scoped to this fragment, so brandCollegeData and the alert-status calls live only as long as
     * the fragment does.
     */
    private val userManagerSuspendViewModel: UserManagerSuspendViewModel by lazy {
        ViewModelProvider(this)[UserManagerSuspendViewModel::class.java]
    }
    /**
     * Falls back to fragment scope when there is no activity; its pendingPair is the channel that
     * carries badge signals between this tab and the rest of the home page.
     */
    private val homePageViewModel: HomePageViewModel by lazy {
        ViewModelProvider(activity ?: this)[HomePageViewModel::class.java]
    }

    /**
     * Snapshot taken at construction; replaced in onViewCreated for logged-in users and on every
     * setData call, so handlers that read it see the most recently rendered user.
     */
    private var userInfo = currentUserInfo()
    /**
     * Set when the server asks for the address dialog while the guide is still pending; consumed
     * and cleared by the guide's onRemoved or by the no-guide branch of showDesignerGuide.
     */
    private var isNeedAlertSetAddressDialog = false
    /**
     * While true, notifyTaskInfo hides the task row; computed in onViewCreated and turned false
     * once the guide is removed or cannot be shown.
     */
    private var showGuide = true
    /**
     * Checkbox state inside the address dialog; when true, either dialog button also sends status
     * 2 to the server.
     */
    private var addressAlertStatus = false
    /**
     * The three counters drive showSurprise: a run of taps, each within a second of the previous
     * one, counts needClickTime down from 8.
     */
    var lastClickTime: Long = 0
    var thisClickTime: Long = 0
    var needClickTime = 8
    /**
     * Last dot bean received with type 1; the fans click reads its newfans_counter and then zeroes
     * it in place.
     */
    private var feedBackDotBean: PersonalDotBean? = null
    /**
     * Task section of the user-manager response, kept so notifyTaskInfo can re-render it after the
     * guide closes.
     */
    private var taskInfo: HZUserInfo.TaskInfo? = null
    /**
     * One instance is set on the textBanner of every non-topic task row and refilled through
     * setData each time such a row is bound.
     */
    private val textBannerAdapter by lazy { TopicTagAdapter(requireActivity()) }
    /**
     * The CommonView whose red dot a delete request was sent for; the onboardPopup observer turns
     * its dot off.
     */
    private var lastRedPointView: CommonView? = null

    /**
     * Exposed as a plain Java field; onViewCreated sets act_from to "tab5", and it travels with
     * user-center, menu and course navigation.
     */
    @JvmField
    var fromAnalysisInfo = FromAnalysisInfo()

    /**
     * Shared by the brand-interest holders: it reads the bean from tag_item, ignores views with no
     * tag or a different tag type, and shows a toast instead of navigating when the bean has no
     * link.
     */
    private val mIconClickListener: View.OnClickListener by lazy {
        View.OnClickListener {
            val tag = it.getTag(R.id.tag_item) ?: return@OnClickListener
            if (tag is BrandUserInterestsBean) {
                if (tag.link.isNullOrEmpty()) {
                    ToastUtil.showToastText(context, "更多权益，敬请期待")
                } else {
                    LinkRouter.openLink(context, tag.link, "tab5", null, null)
                }
            }
        }
    }


    /**
     * Uses viewLifecycleOwner, so it must run after the view exists, as onViewCreated does; most
     * error branches are empty, so a failed load simply leaves that section as it was.
     */
    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        userManagerViewModel.onboardPopup.observeSafely(viewLifecycleOwner) {
            lastRedPointView?.setRed(false)
        }.onError { }

        // Order matters: setData replaces userInfo before manageGuidAndAddressDialog decides
        // whether the address dialog is shown now or held back for the guide.
        noCatchViewModel.userInfoLiveData.observeSafely(viewLifecycleOwner) {
            guestLogin()
            setData(it.data)
            manageGuidAndAddressDialog(it.data.is_show_price_alert)
        }.onError {
            noCatchViewModel.postErrorTo(it, noCatchViewModel.infoErrorLiveData)
        }
        // taskInfo is stored before notifyTaskInfo runs, since that method reads the field rather
        // than the response.
        noCatchViewModel.userManagerInfoLiveData.observeSafely(viewLifecycleOwner) {
            initDesignerAuthInfo(it)
            taskInfo = it.task_info
            notifyTaskInfo()
            notifyProfileListInfo(it.homeLookList)
        }.onError {
            noCatchViewModel.postError(it)
        }

        // The fresh dot bean replaces the cache and drives only the settings badge (type 0); flag
        // 8 with no value is posted on pendingPair, as the other badge-clearing paths here do.
        userManagerViewModel.userDot.observeSafely(viewLifecycleOwner) {
            PersonalDotCache.getInstance().setPersonalInfoDot(it.data)
            initUserDotResponse(it.data, 0)
            homePageViewModel.pendingPair.postValue(Pair(8, null))
        }.onError { }

        userManagerViewModel.designerCourses.observeSafely(viewLifecycleOwner) {
            initDesignerCourses(it.data)
        }.onError { }

        userManagerViewModel.tabSettingList.observeSafely(viewLifecycleOwner) {
            initMenu(it.data)
        }.onError { }

        userManagerViewModel.levelRights.observeSafely(viewLifecycleOwner) {
            initBrandInterests(it.data)
        }.onError { }

        noCatchViewModel.bannerLiveData.observeSafely(viewLifecycleOwner) {
            initTab5Banner(it.data.banner_list)
        }.onError {
            noCatchViewModel.postError(it)
        }

        userManagerViewModel.onboardPopup.observeSafely(viewLifecycleOwner) { }.onError { }

        // Only flag 9 carrying a PersonalDotBean is handled here, as the type-1 dot that feeds the
        // fans and emblem badges; the flag 8 this fragment posts is ignored by this observer.
        homePageViewModel.pendingPair.observe(viewLifecycleOwner) { pair ->
            val (flag, value) = pair
            if (flag == 9 && value is PersonalDotBean) {
                initUserDotResponse(value, 1)
            }
        }
        // A null entity is skipped, so the learning module keeps whatever it showed before.
        userManagerSuspendViewModel.brandCollegeData.observe(viewLifecycleOwner) { entity ->
            if (entity != null) {
                initBrandCourses(entity)
            }
        }
    }

    /**
     * The local userInfo captures the field at click time, so each branch works on the user
     * rendered last, not on the one present when the listener was built.
     */
    val onClickListener: View.OnClickListener = View.OnClickListener { v ->
        val userInfo = userInfo
        when (v.id) {
            R.id.rlBrowseRecord -> {
                AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickButton("view_history")
                RouteNavigator.openWebPage(javaClass.simpleName, AppConstants.getBrowseRecordingUrl())
            }

            R.id.rlDetailedList -> {
                RouteNavigator.openDesignerDetailedList("tab5", userInfo)
            }
            R.id.rlFavorite -> {
                hasPermission("user_permission_show_call_button")
                // The second argument is 1 when the user holds the common-business permission and
                // 0 otherwise.
                RouteNavigator.openUserFavorites(
                    "tab5",
                    if (hasPermission("USER_PERMISSION_COMMON_BUSINESS_NO_DESIGNER_UNCERTIFIED")) 1 else 0,
                    0,
                    userInfo.uid
                )

                // Page-view tracking needs an activity, so it is skipped when the fragment is
                // detached.
                activity?.let {
                    val params = HashMap<String, String>()
                    params["tab"] = "My/Following"
                    EventTracker.trackPageView(
                        it, this, "collection",
                        params,
                        "tab5"
                    )
                }
            }
            R.id.rlLikeRecord -> {
                RouteNavigator.openWebPage(javaClass.simpleName, AppConstants.getLikeRecordingUrl())
            }
            R.id.rlMyArticle -> { //我的笔记
                // The blank-article counter is handed over as a string.
                RouteNavigator.openArticleAndBlank(activity, userInfo.counter.blank.toString() + "", 1, 22)
                activity?.let {
                    EventTracker.trackPageView(it, this, "myBlankList", null, "tab5")
                }
            }
            R.id.rlMyAllHouse -> {//全屋案例
                // Any exception from reading the counter or opening the list is printed, and the
                // page view below is still tracked.
                try {
                    RouteNavigator.openArticleAndBlank(activity, userInfo.counter.whole_house_article.toString() + "", 0, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                activity?.let {
                    EventTracker.trackPageView(
                        it,
                        this,
                        "myArticleList",
                        null,
                        "tab5"
                    )
                }
            }
            R.id.rlMyPhoto -> {//公开照片
                RouteNavigator.openUserPhotoTab("tab5")
            }
            R.id.rlMyAnswer -> {//我的回答
                RouteNavigator.openUserAnswerTab("tab5")
            }
            R.id.rlUserPublished -> {//我的发布
                RouteNavigator.openMergeDetails(javaClass.simpleName, "my_publish")
            }
            R.id.llUser, R.id.tvToHomePage, R.id.tvToBrandHomePage -> {//进入主页
                RouteNavigator.openUserCenterWithParams(
                    userInfo.uid,
                    "tab5",
                    null,
                    null,
                    fromAnalysisInfo
                )
            }
            // Taps count towards showSurprise only for logged-in users.
            R.id.llIcon -> {
                if (isLoggedIn()) {
                    showSurprise()
                }
            }
            R.id.rlDraft -> {//草稿列表
                AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickMyDraft()
                RouteNavigator.openDraftList(activity, "tab5", true, 13)
            }
            R.id.ivFansAttens -> {
                // With a cached dot bean, the third argument is true when there are no new fans;
                // the count is then zeroed locally, flag 8 is posted and setNotify hides the badge
                // because 0 is below 1. Without a bean, true is passed.
                this.feedBackDotBean?.let {
                    RouteNavigator.openAttentionAndFansFull("tab5", userInfo, it.newfans_counter <= 0, false, true, "")
                    it.newfans_counter = 0
                    homePageViewModel.pendingPair.postValue(Pair(8, null))
                    setNotify(viewBinding.attentionNotify, it.newfans_counter)
                } ?: run {
                    RouteNavigator.openAttentionAndFansFull("tab5", userInfo, true, false, true, "")
                }
            }
            R.id.ivScan -> {
                AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickScan()
                // Scanning only starts when no phone binding is required; the camera permission is
                // requested with an explanation dialog, granting launches the scanner, and a
                // dismissal shows a toast.
                if (!DialogUtil.checkBindPhoneRequired(activity)) {
                    com.zyq.easypermission.EasyPermission.build()
                        .mAlertInfo(com.zyq.easypermission.bean.PermissionAlertInfo("权限使用说明",
                            "当您使用APP时，会在发布内容、扫一扫、私信会话拍摄、意见反馈拍摄时访问相机（摄像头）权限。不授权上述权限，不影响APP其他功能使用。"))
                        .mPerms(Manifest.permission.CAMERA)
                        .mResult(object : EasyPermissionResult() {
                            override fun onPermissionsAccess(requestCode: Int) {
                                super.onPermissionsAccess(requestCode)
                                try {
                                    ScanZebarActivity.LaunchActivity(activity)
                                } catch (exc: Exception) {
                                    exc.printStackTrace()
                                }

                            }

                            override fun onPermissionsDismiss(requestCode: Int, perms: MutableList<String>) {
                                super.onPermissionsDismiss(requestCode, perms)
                                ToastUtil.showToastText(activity, "请开启相机权限")
                            }
                        })
                        .requestPermission()
                }
            }
            R.id.tvCommonMore -> {
                // Opens the common-function "more" link carried in userInfo.common_func.
                LinkRouter.openLink(context, userInfo.common_func.link, "", null, null)
            }

            R.id.tv_emblem -> {
                // Designer companies get no badge navigation at all: the listener returns before
                // opening the list or posting flag 8.
                if (HZUserInfo.isDesignerCompany(userInfo)) return@OnClickListener
                RouteNavigator.openBadgeList("tab5", "")
                AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickMyBadge()
                homePageViewModel.pendingPair.postValue(Pair(8, null))
            }
            R.id.ivSetting -> {
                SettingActivity.LauncActivityForResult(activity)
            }
            R.id.ivAvatar -> {//编辑头像
                RouteNavigator.openUserSettingInfo(false, "", "")
            }
            R.id.ivBannerPhoto -> {
                v.let {
                    // The tag is the banner set by initTab5Banner; a fresh FromAnalysisInfo
                    // carries the banner's statType and id, then the link opens and both the stat
                    // sign and the click are reported.
                    val itemBannerInfo = it.getTag(R.id.tag_item) as ItemBannerInfo
                    val fromAnalysisInfo = FromAnalysisInfo()
                    fromAnalysisInfo.act_from = itemBannerInfo.statType
                    fromAnalysisInfo.act_params.put("banner_id", itemBannerInfo.id)
                    LinkRouter.openLink(it.context, itemBannerInfo.link, "", fromAnalysisInfo, null)
                    AnalysisReporter.reportStat(itemBannerInfo.statSign)

                    AnalysisProxyFactory
                        .create(AnalysisAPI::class.java)
                        .reportBannerClick(itemBannerInfo.id, itemBannerInfo.statType)
                }
            }
            else -> {
            }
        }
    }


    /**
     * Every registered view shares onClickListener, which branches on the view id.
     */
    fun initListener() {
        viewBinding.settingIcon.setOnClickListener(onClickListener)
        viewBinding.scanIcon.setOnClickListener(onClickListener)
        viewBinding.userLayout.setOnClickListener(onClickListener)
        viewBinding.homePage.setOnClickListener(onClickListener)
        viewBinding.brandHomePage.setOnClickListener(onClickListener)
        viewBinding.fansAttensIcon.setOnClickListener(onClickListener)
        viewBinding.bannerPhoto.setOnClickListener(onClickListener)

        viewBinding.myPhoto.setOnClickListener(onClickListener)
        viewBinding.myAllHouse.setOnClickListener(onClickListener)
        viewBinding.myArticle.setOnClickListener(onClickListener)
        viewBinding.myAnswer.setOnClickListener(onClickListener)
        viewBinding.detailedList.setOnClickListener(onClickListener)
        viewBinding.draft.setOnClickListener(onClickListener)
        viewBinding.favorite.setOnClickListener(onClickListener)
        viewBinding.browseRecord.setOnClickListener(onClickListener)
        viewBinding.likeRecord.setOnClickListener(onClickListener)
        viewBinding.iconLayout.setOnClickListener(onClickListener)
        viewBinding.avatar.setOnClickListener(onClickListener)
        viewBinding.emblemText.setOnClickListener(onClickListener)
        viewBinding.userPublished.setOnClickListener(onClickListener)
        viewBinding.commonMore.setOnClickListener(onClickListener)

        // Returning false leaves the long press unconsumed, so the view's normal click can still
        // fire on release.
        viewBinding.iconLayout.setOnLongClickListener { _ ->
            if (isLoggedIn()) {
                RouteNavigator.openKeepAccount()
            }
            false
        }
    }


    override fun onPause() {
        super.onPause()
    }

    /**
     * Each resume closes the float banner identified by "31", reads the info and loadUserDot
     * properties without keeping their values, and reloads level rights for brand users (type
     * "1").
     */
    override fun onResume() {
        super.onResume()

        noCatchViewModel.closeFloatBanner("31", null)
        noCatchViewModel.info
        userManagerViewModel.loadUserDot
        if (TextUtils.equals(userInfo.type, "1")) {
            userManagerViewModel.loadLevelRights()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The order of steps below matters: showGuide is set before bindViewModel, so the first
        // user-info and task responses already see whether the guide is pending.
        super.onViewCreated(view, savedInstanceState)

        // Gives transView the status-bar height so the header content starts below it.
        TransUtils.setStateBarHeight(activity, viewBinding.transView)

        fromAnalysisInfo.act_from = "tab5"
        viewBinding.myPhotoText.text = "图片与视频"
        // The app's version name is shown with a leading space.
        viewBinding.version.text = " Version " + DeviceInfo2.getAppVersionName(requireContext())
        // Only a designer (type 2) is offered the guide, so only then is the task row held back for it.
        showGuide = TextUtils.equals(currentUserInfo().type, "2") && SpUtils.getBoolean(viewBinding.exposureLayout.root.context, "showDesignerGuide", true)
        initListener()
        bindViewModel()
        // The menu is loaded once per view creation, not on every resume.
        userManagerViewModel.loadTabSettingList()

        //按用户类型调整昵称右边距
        val lp = viewBinding.name.layoutParams as RelativeLayout.LayoutParams
        // Type "1" (brand) gets a 72dp nickname end margin and the brand layout, loads brand
        // college courses and fills level and upgrade texts; types "2" and "4" get 100dp, and type
        // "2" loads designer courses; other types hide the learning module.
        if (TextUtils.equals(userInfo.type, "1")) { //品牌
            lp.marginEnd = dipToPxSystem(72f)
            userManagerSuspendViewModel.getBrandCollege()
            viewBinding.run {

                head.background = ContextCompat.getDrawable(root.context, R.drawable.bg_tab5_head_brand)
                brandHomePage.showView()
                homePage.goneView()
                brandInterests.showView()
                levelLayout.showView() //等级提醒
                BaseHhzImageLoader.loadImage(levelIcon, this@UserManagerFragment.userInfo.brand?.level_icon)

                this@UserManagerFragment.userInfo.brand?.run {
                    // The upgrade tip is a fixed text at the top level (is_top_level 1) and
                    // otherwise shows growth_value_upgrade inside the message.
                    upgradeTip.text = if (is_top_level == 1) "当前已超越99%的品牌，请继续保持" else "升级还需$growth_value_upgrade" +
                            "成长值"
                }
            }
        } else if (TextUtils.equals(userInfo.type, "2")) { //认证师
            lp.marginEnd = dipToPxSystem(100f)
            userManagerViewModel.loadDesignerCourses("1")
            viewBinding.run {

                brandHomePage.goneView()
                homePage.showView()
                brandInterests.goneView()
                levelLayout.goneView() //等级提醒
            }

        } else if (TextUtils.equals(userInfo.type, "4")) {
            lp.marginEnd = dipToPxSystem(100f)
        } else {
            viewBinding.designerLearning.root.goneView()
        }

        // Logged-in users see the cached account data at once, before the network response
        // replaces it through the userInfo observer.
        if (isLoggedIn()) {
            userInfo = currentUserInfo()
            setData(userInfo)
        }

        // Cached dots are replayed so badges appear without waiting: the personal dot as type 0
        // and the feedback dot as type 1.
        if (PersonalDotCache.getInstance().personalInfoDot != null) {
            initUserDotResponse(PersonalDotCache.getInstance().personalInfoDot!!, 0)
        }
        if (PersonalDotCache.getInstance().feedbackDot != null) {
            initUserDotResponse(PersonalDotCache.getInstance().feedbackDot!!, 1)
        }
        // The coroutine runs only while resumed; after 2.5 s showDesignerGuidegroup decides
        // between the guide and the onboarding popup.
        lifecycleScope.launchWhenResumed {
            delay(2500L)
            showDesignerGuidegroup()
        }

        viewBinding.exposureLayout.rvTaskList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
            }
        })
    }

    /**
     * Reveals the header, scan icon, fans icon and banner container; it runs every time user info
     * arrives.
     */
    private fun guestLogin() {
        viewBinding.run {
            userInfoLayout.showView()
            scanIcon.showView()
            fansAttensIcon.showView()
            llBanner.showView()
        }
    }

    /**
     * Stores the user, pushes it to AccountUtils, then picks the header style by type: "3" turns
     * off the verified mark, "2", "6", "1" and "11" set the nick as plain text, uncertified
     * designers get the uncertified avatar state, and all others load only the avatar URL.
     */
    fun setData(user_info: HZUserInfo) {
        this.userInfo = user_info
        AccountUtils.updateUserInfo(user_info)

        val binDing = viewBinding

        if (TextUtils.equals(userInfo.type, "3")) {
            binDing.avatar.setUser(userInfo)
            binDing.name.showVAuth(false)
            binDing.name.setUser(userInfo, false)
        } else if (TextUtils.equals(userInfo.type, "2") || TextUtils.equals(user_info.type, "6")) {
            binDing.name.setText(userInfo.nick)
            binDing.avatar.setUser(userInfo)

        } else if (TextUtils.equals(userInfo.type, "1")) {
            binDing.name.setText(userInfo.nick)
            binDing.avatar.setUser(userInfo)
        } else if (TextUtils.equals(userInfo.type, "11")) {
            binDing.name.setText(userInfo.nick)
            binDing.avatar.setUser(userInfo)
        } else if (HZUserInfo.isUncertifiedDesigner(userInfo)) {
            binDing.avatar.setShowUncertified(true)
            binDing.avatar.setUser(userInfo)
            binDing.name.setUser(userInfo, false)
        } else {
            binDing.avatar.setAvatar(user_info.avatar)
            binDing.name.setUser(userInfo, false)
        }

        // Brand users get their level icon and upgrade tip refreshed with each new user info.
        if (TextUtils.equals("1", userInfo.type)) {
            BaseHhzImageLoader.loadImage(binDing.levelIcon, userInfo.brand?.level_icon)
            userInfo.brand?.run {
                binDing.upgradeTip.text = if (is_top_level == 1) "当前已超越99%的品牌，请继续保持" else "升级还需$growth_value_upgrade" + "成长值"
            }
        }

        // Types "1" and "11" remove the whole-house entry from its parent; once it is detached, a
        // later call finds nothing to remove and the entry stays gone for this view.
        if (TextUtils.equals("1", userInfo.type) || TextUtils.equals("11", userInfo.type)) {
            binDing.userContentLayout.removeView(binDing.myAllHouse)
        } else if (TextUtils.equals("4", userInfo.type)) {
            viewBinding.emblemText.showView()
            viewBinding.emblemNotify.showView()

        } else if (TextUtils.equals("2", userInfo.type)) {
            viewBinding.emblemText.goneView()
            viewBinding.emblemNotify.goneView()
        }

        // The exposure grid is cleared and rebuilt on each call, so repeated user infos never
        // stack cells; ivData opens the data center with flag 0.
        if (userInfo.exposure_info?.isNotEmpty() == true) {
            viewBinding.exposureLayout.ivData.setOnClickListener {
                toDataOrTaskCenter(FLAG_TO_DATA_CENTER)
            }

            viewBinding.exposureLayout.gridlayoutExposure.removeAllViews()
            viewBinding.exposureLayout.root.showView()
            // One ExposureView is added per exposure entry, in list order.
            for (info in userInfo.exposure_info) {
                viewBinding.exposureLayout.gridlayoutExposure.addView(initDesignerExposureView(info))
            }
        } else {
            viewBinding.exposureLayout.root.goneView()
        }

        // The common grid is rebuilt from scratch; a missing common_func, a missing list or an
        // empty list hides the section.
        if (userInfo.common_func?.lists?.isNotEmpty() == true) {
            viewBinding.commonGrid.removeAllViews()
            viewBinding.common.showView()

            for (info in userInfo.common_func.lists) {
                viewBinding.commonGrid.addView((initDesignerCommonView(info)))
            }

            if (userInfo.common_func.lists.size < 4) {
                // Short rows are padded with blank cells up to four so weighted cells keep the
                // same width: 2 entries get 2 blanks, 4 or more get none.
                val c = 4 - userInfo.common_func.lists.size
                for (i in 0 until c) {
                    viewBinding.commonGrid.addView(initBlankView())
                }
            }

            // INVISIBLE instead of GONE keeps the space of the more button and its notice when
            // hidden.
            viewBinding.commonMore.setVisibility(if (userInfo.common_func.more) View.VISIBLE else View.INVISIBLE)
            viewBinding.moreNotice.setVisibility(if (userInfo.common_func.has_point == 1) View.VISIBLE else View.INVISIBLE)
        } else {
            viewBinding.common.goneView()
        }
    }

    /**
     * An empty, unclickable CommonView with the same weighted layout params, used only as grid
     * filler.
     */
    private fun initBlankView(): View {
        val view = CommonView(viewBinding.root.context)
        val params = GridLayout.LayoutParams(
            GridLayout.spec(GridLayout.UNDEFINED, 1f),
            GridLayout.spec(GridLayout.UNDEFINED, 1f)
        )
        view.layoutParams = params
        params.setGravity(Gravity.CENTER)
        view.setText("", "")
        return view
    }

    /**
     * The red dot shows when need_point is 1. On click, a dot still showing records this view and
     * asks the server to delete the dot for common.type; the dot itself is cleared later by the
     * onboardPopup observer. The link opens in every case.
     */
    private fun initDesignerCommonView(common: HZUserInfo.Common): View {
        val view = CommonView(activity)
        val params = GridLayout.LayoutParams(
            GridLayout.spec(GridLayout.UNDEFINED, 1f),
            GridLayout.spec(GridLayout.UNDEFINED, 1f)
        )
        view.layoutParams = params
        view.setPadding(0, dipToPxSystem(15f), 0, dipToPxSystem(15f))
        params.setGravity(Gravity.CENTER)
        view.setText(common.name, common.icon)
        view.setRed(common.need_point == 1)

        view.setOnClickListener {
            if (common.need_point == 1 && view.isShowRed) {
                lastRedPointView = view
                userManagerViewModel.deleteServiceInfoRed(common.type)
            }
            LinkRouter.openLink(context, common.link, "", null, null)
        }

        return view
    }

    /**
     * A grid cell showing num and name, pointed by lift_logo, that opens its own link on click.
     */
    private fun initDesignerExposureView(exposure: HZUserInfo.Exposure): View {
        val view = ExposureView(viewBinding.root.context)
        val params = GridLayout.LayoutParams(
            GridLayout.spec(GridLayout.UNDEFINED, 1f),
            GridLayout.spec(GridLayout.UNDEFINED, 1f)
        )
        view.layoutParams = params
        params.setGravity(Gravity.CENTER)
        view.setText(exposure.num, exposure.name)
        view.setDirection(exposure.lift_logo)
        view.setOnClickListener {
            LinkRouter.openLink(context, exposure.link, "", null, null)
        }
        return view
    }

    //绘制菜单
    private fun initMenu(list: ArrayList<UserManagerMenuBean>) {
        // An empty list returns before removeAllViews, so a previously drawn menu stays on screen.
        if (list.isEmpty()) return
        viewBinding.menuLayout.removeAllViews()
        val inflater = LayoutInflater.from(viewBinding.menuLayout.context)

        (0 until list.size).forEach { position ->
            val view = inflater.inflate(R.layout.item_user_manager, viewBinding.menuLayout, false)
            // Each row keeps its bean in tag_item for menuListener, and the help row also gets its
            // feedback badge from the cached personal dot.
            val tvTitle: TextView = view.findViewById(R.id.tvTitle)
            tvTitle.text = list[position].text
            view.setTag(R.id.tag_item, list[position])
            view.setOnClickListener(menuListener)

            if (isFeeddBackItem(list[position].link)) {
                val mView: View = view.findViewById(R.id.feedbackNotify)
                PersonalDotCache.getInstance().personalInfoDot
                        ?.let { setNotify(mView, it.feedback) }
            }
            viewBinding.menuLayout.addView(view)
        }
    }

    /**
     * Opens the row's link with the fragment's analysis info, then hides the feedback badge when
     * that row is the help entry.
     */
    var menuListener: View.OnClickListener = View.OnClickListener {
        val bean = it.getTag(R.id.tag_item) as UserManagerMenuBean
        LinkRouter.openLink(it.context, bean.link, "", fromAnalysisInfo, null)
        initFeedBackDot(it, bean.link)
    }

    //初始化毛毛虫数据
    private fun initTaskJellyLayout() {
        // Builds the pull-to-view panel on the right of the task strip; its text switches at full
        // pull and the panel shrinks as it is pulled: scale is 1 - percent/4, so 0.5 gives 0.875
        // and a full pull gives 0.75.
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.frame_tab5_task_centre_look_more, viewBinding.exposureLayout.jellyLayout, false)
        val tvLookMore = view.findViewById<TextView>(R.id.tvLookMore)
        view.findViewById<View>(R.id.clRoot)
        tvLookMore.text = "松\n开\n查\n看"

        viewBinding.exposureLayout.jellyLayout.setRightView(view)

        viewBinding.exposureLayout.jellyLayout.onScrollChangedListener = { layout, _, _ ->
            val percent = layout.currProcess
            tvLookMore.text = if (percent == 1f) "松\n开\n查\n看" else "查\n看\n更\n多"
            view.scaleX = 1 - percent / 4
            view.scaleY = 1 - percent / 4
        }

        // Releasing at a full pull (currProcess 1) opens the task center; the listener returns
        // false in every case.
        viewBinding.exposureLayout.jellyLayout.onResetListener = {
            if (it.currProcess == 1f) {
                toDataOrTaskCenter(FLAG_TO_TASK_CENTER)
            }
            false
        }

    }

    /**
     * Hides the row when there is no task info or the guide is still pending; the title is
     * overwritten only by a non-empty task_title, and the more-tasks link and its divider show
     * only when is_more is 1.
     */
    private fun notifyTaskInfo() {
        if (taskInfo == null) {
            viewBinding.exposureLayout.cslUp.goneView()
            return
        }

        if (showGuide) {
            viewBinding.exposureLayout.cslUp.goneView()
            return
        }
        viewBinding.exposureLayout.cslUp.showView()

        if (!taskInfo?.task_title.isNullOrEmpty()) {
            viewBinding.exposureLayout.tvCommonTitle.text = taskInfo!!.task_title
        }
        if (taskInfo?.is_more == 1) {
            viewBinding.exposureLayout.tvMoreTask.showView()
            viewBinding.exposureLayout.line2.showView()
            viewBinding.exposureLayout.tvMoreTask.setOnClickListener {
                ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickInfoPos("link", "moretasks", "bottom")
                toDataOrTaskCenter(FLAG_TO_TASK_CENTER)
            }
        } else {
            viewBinding.exposureLayout.tvMoreTask.goneView()
            viewBinding.exposureLayout.line2.goneView()
        }

        // A non-empty task list hides the empty view, rebuilds the pull panel and sets a fresh
        // horizontal adapter; otherwise the empty view shows.
        if (taskInfo?.task_list?.isNotEmpty() == true) {
            viewBinding.exposureLayout.taskEmptyView.goneView()
            initTaskJellyLayout()

            // The bind lambda runs with the item's ViewBinding as receiver, so this is the row
            // binding, checked against the two layouts TaskItemProvider can produce.
            val adapter = MultiViewBindingAdapter(MultiTypeViewBindingProviderSet(TaskItemProvider()),
                    { item: UserCentreNewTaskEntity, _: Int ->
                        val binding = this
                        if (binding is ItemExposureTaskNewLayoutBinding) {

                            // True only when topicName is present but empty; a null topicName or
                            // null task makes it false, so the text banner is shown and fed the
                            // null list.
                            val isTopicStyle = item.task?.topicName?.isNullOrEmpty() == true
                            BaseHhzImageLoader.loadImage(binding.ivAvatar, item.task?.icon)
                            if (isTopicStyle) {
                                binding.textBanner.goneView()
                            } else {
                                binding.tvTopic.text = item.task?.main_title
                                binding.textBanner.showView()
                                binding.textBanner.setAdapter(textBannerAdapter)
                                textBannerAdapter.setData(item.task?.topicName)
                            }

                        } else if (binding is ItemExposureTaskNewTopicLayoutBinding) {
                            BaseHhzImageLoader.loadImage(binding.ivAvatar, item.task?.icon)
                            binding.tvSubTitle.text = item.task?.sub_title
                            // Button text comes from TASK_BUTTON_MAP keyed by button_type, with 1
                            // when that is null; a key outside 1..5 gives null text.
                            binding.tvTopic.text = TASK_BUTTON_MAP[item.task?.button_type ?: 1]
                        }

                        // The stat is reported each time a row is bound, and a row click opens
                        // button_link, passing userInfo.
                        AnalysisReporter.reportViewClick(item.statSign, binding.root)
                        binding.root.setOnClickListener {
                            LinkRouter.openLink(context, item.task?.button_link, "", null, userInfo)
                        }
                    })
            adapter.setItems(taskInfo?.task_list)

            viewBinding.exposureLayout.rvTaskList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            viewBinding.exposureLayout.rvTaskList.adapter = adapter

        } else {
            viewBinding.exposureLayout.taskEmptyView.showView()
        }

    }

    //跳转数据中心或任务中心
    private fun toDataOrTaskCenter(clickFlag: Int) {
        RouteNavigator.openFullWebPageSimple("tab5", AppConstants.getDesignerDataCenterUrl(userInfo.uid, clickFlag), null, 0)
    }

    //初始化banner
    private fun initTab5Banner(list: ArrayList<ItemBannerInfo>?) {
        viewBinding.run {

            if (list == null || list.size == 0) {
                bannerPhoto.goneView()
                return
            }

            llBanner.showView()
            bannerPhoto.showView()

            val bigImgBanner: ItemBannerInfo = list[0]

            if (this.bannerPhoto.getTag(R.id.tag_item) != null) {
                val tagBean: ItemBannerInfo = this.bannerPhoto.getTag(R.id.tag_item) as ItemBannerInfo

                if (TextUtils.equals(bigImgBanner.banner, tagBean.banner) && TextUtils.equals(bigImgBanner.id, tagBean.id)
                        && TextUtils.equals(bigImgBanner.link, tagBean.link)) {
                    return
                }
            }

            bannerPhoto.setTag(R.id.tag_item, bigImgBanner)
            AnalysisReporter.reportViewClick(bigImgBanner.statSign, this.bannerPhoto)
            val imgHeight: Int = BitmapUtils.getImageHeight(bigImgBanner.banner)
            val imgWidth: Int = BitmapUtils.getImageWidth(bigImgBanner.banner)
            DisplayUtils.setViewSizeByGrid(bannerPhoto, imgHeight, imgWidth, 1, DisplayUtils.dipToPx(bannerPhoto.context, 16f))

            BaseHhzImageLoader.loadImage(bannerPhoto, bigImgBanner.banner)
        }
    }

    /**
     * Wires both the upgrade tip and the section to moreLink, then appends a closing entry with
     * fixed icons to the entity's list and splits the list into pages of four for interestsView.
     */
    private fun initBrandInterests(interestsEntity: BrandUserInterestsEntity?) {
        viewBinding.openInterests.text = "已解锁 ${interestsEntity?.count} 项权益"

        viewBinding.upgradeTip.setOnClickListener {
            LinkRouter.openLink(context, interestsEntity?.moreLink, "tab5", null, null)
        }
        viewBinding.brandInterests.setOnClickListener {
            LinkRouter.openLink(context, interestsEntity?.moreLink, "tab5", null, null)
        }

        interestsEntity?.run {
            list?.let {

                it.add(BrandUserInterestsBean(InterestsIcon("https://img.example/Op-imageShow/4a59f303c03c0l400rakpbs?iv=1", "https://img.example/Op-imageShow/4a59f303c03c0l400rakpbs?iv=1"), rightsTitle = "敬请期待"))

                val pageListForBiz = arrayListOf<ArrayList<BrandUserInterestsBean>>()


                // Fewer than four entries form one page. Otherwise indexes 0–3, 4–7 and 8–11 form
                // pages and every later index goes to the fourth page: 7 entries give pages of 4
                // and 3, 20 give pages of 4, 4, 4 and 8.
                if (it.size < 4) {
                    pageListForBiz.addAll(listOf(it))
                } else {
                    val biz1 = arrayListOf<BrandUserInterestsBean>()
                    val biz2 = arrayListOf<BrandUserInterestsBean>()
                    val biz3 = arrayListOf<BrandUserInterestsBean>()
                    val biz4 = arrayListOf<BrandUserInterestsBean>()
                    it.forEachIndexed { index, mockBean ->
                        when {
                            index in 0..3 -> {
                                biz1.add(mockBean)
                            }
                            index in 4..7 -> {
                                biz2.add(mockBean)
                            }
                            index in 8..11 -> {
                                biz3.add(mockBean)
                            }
                            else -> {
                                biz4.add(mockBean)
                            }
                        }
                    }

                    if (biz1.size > 0) pageListForBiz.add(biz1)
                    if (biz2.size > 0) pageListForBiz.add(biz2)
                    if (biz3.size > 0) pageListForBiz.add(biz3)
                    if (biz4.size > 0) pageListForBiz.add(biz4)
                }

                viewBinding.interestsView.setData(0, pageListForBiz, DisplayUtils.dipToPxSystem(59f), DisplayUtils.dipToPxSystem(1f), 4) { parent, _ ->
                    BrandUserInterestsHolder(ItemBrandInterestsBinding.inflate(LayoutInflater.from(context), parent, false), mIconClickListener)
                }
            }
        }
    }

    /**
     * Without designerAuthInfo the whole block is hidden. A button of type 0 shows its link text
     * as the message of a prompt dialog, type 1 opens the link tagged "authButton", and any other
     * type does nothing.
     */
    private fun initDesignerAuthInfo(userMangerInfo: UserManagerInfo) {
        val bindingTemp = viewBinding
        if (userMangerInfo.designerAuthInfo != null) {
            bindingTemp.authInfoLayout.showView()
            bindingTemp.authTitle.text = userMangerInfo.designerAuthInfo.title
            bindingTemp.authDesc.text = userMangerInfo.designerAuthInfo.desc
            if (userMangerInfo.designerAuthInfo.authButton != null) {
                bindingTemp.authButton.showView()
                bindingTemp.authButton.text = userMangerInfo.designerAuthInfo.authButton.text
                bindingTemp.authButton.setOnClickListener {
                    if (userMangerInfo.designerAuthInfo.authButton.type == 0) {
                        val dialog = AlertDialog.Builder(bindingTemp.root.context, R.style.HHZAlerDialogStyle)
                                .setTitle(R.string.prompt)
                                .setMessage(userMangerInfo.designerAuthInfo.authButton.link)
                                .setPositiveButton(R.string.sure) { dialogInterface, _ -> dialogInterface.dismiss() }
                                .create()
                        dialog.show()
                    } else if (userMangerInfo.designerAuthInfo.authButton.type == 1) {
                        val analysisInfo = FromAnalysisInfo()
                        analysisInfo.act_from = "authButton"
                        LinkRouter.openLink(activity, userMangerInfo.designerAuthInfo.authButton.link, "tab5", analysisInfo, null)
                    }
                }
            } else {
                bindingTemp.authButton.goneView()
            }
        } else {
            bindingTemp.authInfoLayout.goneView()
        }
    }

    /**
     * An empty course list hides the whole learning module; otherwise the more link opens the
     * designer school and a fresh horizontal adapter is built from the course binding functions
     * with the course count.
     */
    private fun initDesignerCourses(bean: DesignerCoursesBean) {
        if (bean.courses.isNotEmpty()) {
            viewBinding.designerLearning.tvDesignerLearningMore.setOnClickListener {
                RouteNavigator.openFullWebPageSimple("tab5", AppConstants.getDesignerSchoolUrl(), null, 0)
            }
            val adapter = MultiViewBindingAdapter(
                    ViewBindingProviderFactory.createProvider(createDesignerCoursesViewBindingFun()),
                    bindDesignerCoursesUIFun(fromAnalysisInfo, bean.courses.size)
            )

            adapter.setItems(bean.courses)

            viewBinding.designerLearning.rvDesignerLearning.layoutManager = WrapContentLinearLayoutManager(activity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            viewBinding.designerLearning.rvDesignerLearning.adapter = adapter
        } else {
            viewBinding.designerLearning.root.goneView()
        }
    }

    /**
     * Reuses the designer learning module for brand courses, retitling it and putting the more
     * icon at the end of the more text; the lazy adapter is created on its first use right below,
     * and an empty list hides the module.
     */
    private fun initBrandCourses(entity: BrandCollegeEntity) {

        viewBinding.designerLearning.run {
            if (entity.list.isNotEmpty()) {
                tvDesignerLearningTitle.text = "品牌商学院"
                tvDesignerLearningMore.text = "查看全部"
                tvDesignerLearningMore.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.ic_user_more, 0)

                tvDesignerLearningMore.setOnClickListener {
                    LinkRouter.openLink(context, entity.view_all_link, "tab5", fromAnalysisInfo, null)
                    ApiProxyFactory.getProxy(GioApi::class.java).trackPageNameEvent("brand_home_all_click", "BrandDetail")
                }

                val adapter by lazy { buildBrandCoursesAdapter(entity, fromAnalysisInfo) }
                adapter.setItems(entity.list)

                rvDesignerLearning.layoutManager = WrapContentLinearLayoutManager(activity).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
                rvDesignerLearning.adapter = adapter
            } else {
                root.goneView()
            }
        }

    }

    private fun isViewVisible(view: View): Boolean {
        val scrollBounds = Rect()
        viewBinding.scrollView.getDrawingRect(scrollBounds)
        val top = view.y
        val bottom = top + view.height
        dipToPxSystem(180f)
        return false
    }

    /**
     * Non-designers get the block hidden. At most the first three visitors are shown; an empty
     * list switches to the prompt text and hides the avatar group, and unused slots are hidden, so
     * 2 visitors hide ivLevel3. A click logs the entry and opens the visitor list.
     */
    private fun notifyProfileListInfo(list: List<ProfileIconEntity>) {

        if (!HZUserInfo.isDesigner(userInfo)) {
            viewBinding.profileIconList.root.goneView()
            return
        }

        viewBinding.profileIconList.root.showView()
        val itemRealList = arrayListOf<ProfileIconEntity>()
        if (list.size > 3) {
            itemRealList.addAll(list.subList(0, 3))
        } else {
            itemRealList.addAll(list)
        }

        if (itemRealList.isEmpty()) {
            viewBinding.profileIconList.tvTitle.text = "发布好内容 让住友看见你"
            viewBinding.profileIconList.ivGroup.goneView()
        } else {
            viewBinding.profileIconList.ivGroup.showView()
            viewBinding.profileIconList.tvTitle.text = "浏览了你的主页"

            listOf(viewBinding.profileIconList.ivLevel1, viewBinding.profileIconList.ivLevel2, viewBinding.profileIconList.ivLevel3).forEachIndexed { i, view ->
                if (i > (itemRealList.size - 1)) {
                    view.goneView()
                } else {
                    view.showView()
                    BaseHhzImageLoader.loadImage(view, itemRealList[i].avatarImgUrl)
                }
            }
        }

        viewBinding.profileIconList.root.setOnClickListener {
            ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickUserType(currentUserUid(), "link", "zhuyefangkerukou")
            RouteNavigator.openVisitorList()
        }
    }

    /**
     * A tap more than a second after the previous one restarts the count at 7, and each quicker
     * tap lowers it by one, so 8 taps in a row, each under a second apart, reach 0, reset the
     * count to 8 and open the club page.
     */
    private fun showSurprise() {
        thisClickTime = System.currentTimeMillis()
        if (thisClickTime - lastClickTime > 1000) {//超过1秒
            needClickTime = 8
            needClickTime -= 1
        } else {
            needClickTime -= 1
        }

        lastClickTime = thisClickTime
        if (needClickTime <= 0) {
            needClickTime = 8
            RouteNavigator.openClub("")
        }
    }


    /**
     * Runs only while RESUMED, as the delayed coroutine may call it late. The guide needs the
     * first common-grid cell and at least one exposure entry; without them the else branch does
     * what onRemoved would. alwaysShow(true) leaves the once-only rule to the showDesignerGuide
     * preference written on removal.
     */
    private fun showDesignerGuide() {
        if (Lifecycle.State.RESUMED != lifecycle.currentState) {
            return
        }

        val starView = viewBinding.commonGrid.getChildAt(0)

        if (starView != null && userInfo.exposure_info?.size ?: 0 > 0) {
            if (userInfo.exposure_info != null && userInfo.exposure_info.size > 0) {
                // Three pages in order: the first common cell, a full-width band 110dp to 300dp
                // below the top of publishLayout, and the exposure block.
                NewbieGuide.with(this)
                        .setLabel("guide1")
                        .alwaysShow(true)
                        .addGuidePage(GuidePage.newInstance()
                                .addHighLight(starView)
                                .setLayoutRes(R.layout.guide_usermanager_desinger_1)
                                .setBackgroundColor(resources.getColor(R.color.transparent_80)))
                        .addGuidePage(GuidePage.newInstance()
                                .addHighLight(RectF(0f, viewBinding.publishLayout.top.toFloat() + dipToPxSystem(110f), getScreenWidth().toFloat(), viewBinding.publishLayout.top.toFloat() + dipToPxSystem(300f)))
                                .setLayoutRes(R.layout.guide_usermanager_desinger_2)
                                .setBackgroundColor(resources.getColor(R.color.transparent_80)))
                        .addGuidePage(GuidePage.newInstance()
                                .addHighLight(viewBinding.exposureLayout.root)
                                .setLayoutRes(R.layout.guide_usermanager_desinger_3)
                                .setBackgroundColor(resources.getColor(R.color.transparent_80)))
                        .setOnPageChangedListener { i ->
                            if (i == 0) {
                                // Pages 0 and 2 expand the app bar and scroll to the top, so their
                                // highlighted views are on screen.
                                viewBinding.appBar.setExpanded(true, false)
                                viewBinding.scrollView.scrollTo(0, 0)
                            }
                            if (i == 1) {
                                // Page 1 collapses the app bar and scrolls the publish area into
                                // the band, adding the banner height plus 35dp when the banner is
                                // visible and 20dp otherwise.
                                viewBinding.appBar.setExpanded(false, false)
                                viewBinding.scrollView.scrollTo(0, 0)
                                if (viewBinding.bannerPhoto.visibility == View.VISIBLE) {
                                    viewBinding.scrollView.scrollTo(0, (viewBinding.publishLayout.y.toInt()
                                            + dipToPx(viewBinding.root.context, 35f)
                                            + viewBinding.bannerPhoto.height))
                                } else {
                                    viewBinding.scrollView.scrollTo(0, (viewBinding.publishLayout.y.toInt() + dipToPx(viewBinding.root.context, 20f)))
                                }
                            }

                            if (i == 2) {
                                viewBinding.appBar.setExpanded(true, false)
                                viewBinding.scrollView.scrollTo(0, 0)
                            }
                        }
                        .setOnGuideChangedListener(object : OnGuideChangedListener {
                            // Removing the guide clears showGuide, stores the preference so it is
                            // not offered again, re-renders the held-back task row and shows a
                            // deferred address dialog.
                            override fun onRemoved(controller: Controller?) {
                                showGuide = false
                                SpUtils.putBoolean(viewBinding.exposureLayout.root.context, "showDesignerGuide", false)
                                notifyTaskInfo()

                                if (isNeedAlertSetAddressDialog) {
                                    showSetAddress()// 展示“到家地址”信息弹窗
                                    isNeedAlertSetAddressDialog = false
                                }
                            }

                            override fun onShowed(controller: Controller?) {
                            }

                        })
                        .show()
            }
        } else {
            // No guide can be shown: the task row and a held-back address dialog come out as its
            // onRemoved would bring them.
            showGuide = false
            notifyTaskInfo()
            if (isNeedAlertSetAddressDialog) {
                showSetAddress()
                isNeedAlertSetAddressDialog = false
            }
        }
    }


    /**
     * Only designers (type "2") take part. While the guide preference is unset the guide is tried;
     * after that, a bind_wx_public of 2 loads the onboarding popup, and its preference is cleared
     * first, so the popup is requested at most once per stored preference.
     */
    private fun showDesignerGuidegroup() {
        if (TextUtils.equals(userInfo.type, "2")) {
            if (SpUtils.getBoolean(viewBinding.exposureLayout.root.context, "showDesignerGuide", true)) {
                showDesignerGuide()
            } else if (userInfo.bind_wx_public == 2) {
                if (SpUtils.getBoolean(viewBinding.exposureLayout.root.context, "showDesignerOnboarding", true)) {
                    SpUtils.putBoolean(viewBinding.exposureLayout.root.context, "showDesignerOnboarding", false)
                    userManagerViewModel.loadOnboardPopup()
                }
            }
        }
    }

    /**
     * An is_show_price_alert of 1 either shows the dialog now or, while the guide is pending,
     * defers it; any other value does nothing.
     */
    private fun manageGuidAndAddressDialog(is_show_price_alert: Int) {
        if (showGuide && is_show_price_alert == 1) {
            //有引导且需要展示“到家地址”信息
            isNeedAlertSetAddressDialog = true
        } else if (is_show_price_alert == 1) {
            //展示“到家地址”信息弹窗
            showSetAddress()
        }
    }

    /**
     * Builds the address-hint dialog and reports status 1 when it is shown; the hint text forwards
     * taps to the checkbox, and both buttons report status 2 only when the box is checked.
     */
    private fun showSetAddress() {
        val binding = DialogShowDesignerSetAddressHintBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = DialogUtil.showGravityDialog(context, binding.root, Gravity.CENTER)

        binding.chooseHint.setOnClickListener {
            binding.isChoose.performClick()
        }

        binding.cancel.setOnClickListener {
            if (addressAlertStatus) {
                userManagerSuspendViewModel.setInformationAlertStatus(2)
            }
            dialog.dismiss()
        }

        binding.toSetting.setOnClickListener {
            if (addressAlertStatus) {
                userManagerSuspendViewModel.setInformationAlertStatus(2)
            }
            val cm = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            // The to-setting button copies this fixed text to the clipboard under an empty label
            // and confirms it with a toast before closing.
            val strClipData = "designer.example"
            val clipData = ClipData.newPlainText("", strClipData)
            cm.primaryClip = clipData
            ToastUtil.showToastText(context, "已复制")
            dialog.dismiss()
        }

        // Each tap flips addressAlertStatus and swaps the checkbox icon to match.
        binding.isChoose.setOnClickListener {
            addressAlertStatus = !addressAlertStatus
            if (addressAlertStatus) {
                binding.isChoose.setImageResource(R.mipmap.ic_check_round_s)
            } else {
                binding.isChoose.setImageResource(R.mipmap.ic_check_round_n)
            }
        }

        userManagerSuspendViewModel.setInformationAlertStatus(1)
        dialog.show()

    }

    /**
     * Skipped when detached. Type 0 adds the nick, birthday, avatar, area and safe flags into one
     * settings count, so nick 1 and avatar 1 show 2; type 1 keeps the bean and drives the fans and
     * emblem badges.
     */
    private fun initUserDotResponse(`object`: PersonalDotBean, type: Int) {
        if (activity != null) {
            if (type == 0) {
                setNotify(viewBinding.settingNotify, `object`.nick + `object`.birthday + `object`.avatar + `object`.area + `object`.safe)
            } else {
                feedBackDotBean = `object`
                setNotify(viewBinding.attentionNotify, `object`.newfans_counter)
                setNotify(viewBinding.emblemNotify, `object`.is_has_newEmlem)
            }
        }
    }

    private fun isFeeddBackItem(link: String?): Boolean {
        val routeInfo = Uri.parse(link)
        val path = routeInfo.host + routeInfo.path
        return DeepLinkRouter.trimLeadingSlash("/settings/help") == path
    }

    /**
     * Only for the help entry, and only when the cached personal dot's feedback is 1: the row's
     * badge is hidden and flag 8 is posted.
     */
    private fun initFeedBackDot(v: View, link: String?) {
        if (!isFeeddBackItem(link)) {
            return
        }

        PersonalDotCache.getInstance().personalInfoDot?.takeIf { it.feedback == 1 }?.let {
            val view = v.findViewById<View>(R.id.feedbackNotify)
            view.goneView()
            homePageViewModel.pendingPair.postValue(Pair(8, null))
        }
    }

    /**
     * A null view is ignored. Counts of 1 or more show the view, and a TextView also gets the
     * count in the new_fans_counter text; 0 or negative hides it.
     */
    private fun setNotify(view: View?, newFansCount: Int) {
        if (view == null) {
            return
        }
        if (newFansCount >= 1) {
            view.showView()
            if (view is TextView) {
                view.text = getString(R.string.new_fans_counter, newFansCount.toString())
            }
        } else {
            view.goneView()
        }
    }

    /**
     * The flags are passed to the data-center URL, and TASK_BUTTON_MAP turns a task's button_type
     * into its button label.
     */
    companion object {
        const val FLAG_TASK_LIST_HAS_MORE = 1
        const val FLAG_TO_DATA_CENTER = 0
        const val FLAG_TO_TASK_CENTER = 2
        const val SETTING_DESIGNER_INFORMATION_DIALOG_NO = 2
        const val SETTING_DESIGNER_INFORMATION_DIALOG_SHOW = 1

        val TASK_BUTTON_MAP: Map<Int, String> = mapOf(
                1 to "去完成",
                2 to "去设置",
                3 to "去报名",
                4 to "去发布",
                5 to "去使用"
        )
    }

}
