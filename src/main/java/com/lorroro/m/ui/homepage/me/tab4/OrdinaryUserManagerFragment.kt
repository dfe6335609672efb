/*
 * Builds the signed-in user's "me" screen. It covers a header with cover, avatar, sign icon and
 * accelerometer-driven badge images, plus level, tasks, data overview, rights grid, topics, weekly
 * ranking, course list, banner, draft tip, server-driven menu and a side drawer of shortcuts.
 * onViewCreated gets the sensor, attaches click listeners, registers observers in bindViewModel
 * and then starts the first loads. onResume asks the view models again for dots, drafts and head
 * data. Each observer hands its result to one init method, which rebuilds its own section of the
 * view binding. userInfo, fromAnalysisInfo, previousTasks and the tap counter are shared between
 * listeners and render passes.
 */
package com.lorroro.m.ui.homepage.me.tab4

import com.lorroro.m.utils.ToastUtil
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.activityViewModels
import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.Holder
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.Interaction
import com.entity.ItemBannerInfo
import com.entity.Level
import com.entity.OrdinaryUserTask
import com.entity.PersonalDotBean
import com.entity.PhotoInfo
import com.entity.Task
import com.entity.TopicInfo
import com.entity.UserCounter
import com.entity.UserManagerMenuBean
import com.entity.WebJumpToVideoList
import com.entity.Weekly
import com.google.android.material.appbar.AppBarLayout
import com.alvolia.commonui.widget.cutDownTimerView.CutDownTextUpdater
import com.alvolia.commonui.widget.cutDownTimerView.DigitalTimerView
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.alvolia.commonui.widget.textview.AlignedImageSpan
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.m.base.BaseFragment
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.databinding.ItemUserManagerTopicBinding
import com.lorroro.m.databinding.OrdinaryUserManagerBinding
import com.lorroro.m.databinding.OrdinaryUserTaskBinding
import com.lorroro.app.cache.PersonalDotCache
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.router.Router
import com.lorroro.m.router.DeepLinkRouter
import analysis.AnalysisReporter
import com.lorroro.m.utils.AnalysisUtil
import com.lorroro.account.api.currentUserInfo
import com.lorroro.account.api.isLoggedIn
import com.lorroro.m.ui.homepage.HomepageActivity
import com.lorroro.m.ui.homepage.viewModel.HomePageViewModel
import com.lorroro.m.ui.publish.note.EntryParams
import com.lorroro.m.ui.publish.publishBlankArticle.qrCode.ScanZebarActivity
import com.lorroro.m.ui.setting.SettingActivity
import com.lorroro.m.ui.userCenter.personal.NewPersonalFragment
import com.lorroro.m.ui.viewModel.BannerViewModel
import com.lorroro.m.ui.viewModel.UserManagerViewModel
import com.lorroro.m.ui.viewModel.NoCatchViewModel
import com.lorroro.m.ui.viewModel.DraftViewModel
import com.lorroro.mobile.utils.AppBarStateChangeListener
import com.lorroro.mobile.utils.AccountUtils
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.WebUrls
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.utils.SafeConsumer
import com.lorroro.mobile.utils.ErrorUtils
import com.lorroro.device.DeviceInfo2
import com.lorroro.m.utils.DialogUtils
import com.lorroro.m.widget.CommonView
import com.lorroro.m.widget.OrdinaryUserExposure
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.m.widget.transition.TransUtils
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.entity.WeeklyRate
import java.util.concurrent.TimeUnit
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Fragment whose view binding holds every section; all rendering happens on the main thread
 * through LiveData observers or the drafts stream, which is observed on the main thread.
 */
class OrdinaryUserManagerFragment : BaseFragment<OrdinaryUserManagerBinding>() {

    /**
     * Accelerometer looked up in onViewCreated; getDefaultSensor returns null on devices without
     * one, and onDestroy clears it together with the manager and listener.
     */
    private var defaultSensor: Sensor? = null
    private var feedBackDotBean: PersonalDotBean? = null
    /**
     * Set to true by initHeadView once the user has at least one emblem; onResume only registers
     * the sensor and resumes the badge animation when it is set. The shown code never sets it back
     * to false.
     */
    private var isBadegeFrameShow = false
    /**
     * Time of the previous avatar-area tap; showSurprise compares it with thisClickTime to decide
     * whether a tap continues a quick run.
     */
    var lastClickTime: Long = 0
    private var sensorManager: SensorManager? = null
    /**
     * Time of the current tap, written by showSurprise before it is compared with lastClickTime.
     */
    var thisClickTime: Long = 0
    /**
     * Error subject built when the fragment object is constructed and handed to DraftViewModel as
     * its error sink.
     */
    private val showErrorObs = ErrorUtils.createErrorSubject(
        bindToLifecycle(),
        activity
    )
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * menu and dot streams; lazy so requireActivity only runs on first use, in bindViewModel,
     * after attachment.
     */
    private val userManagerViewModel: UserManagerViewModel by lazy {
        ViewModelProvider(requireActivity())[UserManagerViewModel::class.java]
    }
    /**
     * Activity-scoped holder of the user-info LiveData and its error LiveData, shared the same way
     * as userManagerViewModel.
     */
    private val noCatchViewModel: NoCatchViewModel by lazy {
        ViewModelProvider(requireActivity())[NoCatchViewModel::class.java]
    }

    /**
     * Uses the activity as owner when attached and falls back to the fragment itself. Its
     * pendingPair LiveData works as a small message bus: this fragment posts Pair(8, null) after
     * dot changes and only reacts to type 9 carrying a PersonalDotBean.
     */
    private val homePageViewModel by lazy {
        ViewModelProvider(activity ?: this).get(HomePageViewModel::class.java)
    }

    /**
     * Fragment-scoped, so it lives only as long as this fragment; it delivers the summary data
     * (level, tasks, interaction, rights) and the "others" data (topics, weekly, collage).
     */
    private val userManagerSuspendViewModel by lazy {
        ViewModelProvider(this).get(UserManagerSuspendViewModel::class.java)
    }

    /**
     * Activity-scoped banner source; loadBanner(MODULE) in onViewCreated fills bannerData.
     */
    private val mBannerViewModel: BannerViewModel by activityViewModels()
    /**
     * Created directly instead of through ViewModelProvider, so it is a plain object owned by this
     * fragment instance; its draftsResult stream is subscribed in bindViewModel and loadDrafts
     * runs in every onResume.
     */
    private val draftViewModel by lazy { DraftViewModel(showErrorObs) }

    /**
     * Snapshot of the account at construction; setData replaces it. Every listener reads this
     * field at click time, so clicks always use the latest user passed to setData.
     */
    private var userInfo = currentUserInfo()
    /**
     * One analysis object shared by most outgoing links. act_from is set to pre_page in
     * onViewCreated, and topicListener writes sourceTracking into it, so that value stays on the
     * object for every later link that passes it.
     */
    private var fromAnalysisInfo = FromAnalysisInfo()
    /**
     * One dip converted to pixels by DisplayUtils.dipToPx, used as a multiplier for sizes and
     * margins; if it comes out as 3, the dp * 20 margins in initTask and initTopic are 60 pixels.
     */
    private val dp = DisplayUtils.dipToPx(JApplication.getInstance().applicationContext, 1f)

    /**
     * Nullable so onDestroy can drop it. It is registered in onResume through registerListener and
     * unregistered in onPause, so it only receives readings while the fragment is resumed.
     */
    private var listener: SensorEventListener? = object : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        }

        // Returns early when the badge view has no badge object yet. Type 1 is
        // Sensor.TYPE_ACCELEROMETER: x is negated and y doubled, so readings (2.0, 1.5) call
        // move(-2.0, 3.0).
        override fun onSensorChanged(event: SensorEvent) {
            if (viewBinding.ordinaryUserHead.badgeView.getBadege() == null) {
                return
            }
            if (event.sensor.type == 1) {
                val values = event.values
                viewBinding.ordinaryUserHead.badgeView.getBadege().move(-values[0], values[1] * 2.0f)
            }
        }
    }
    /**
     * Every menu row built in initMenu carries its UserManagerMenuBean under tag_item, so the cast
     * relies on that tag. The row's link is opened first, and then initFeedBackDot clears the
     * row's dot if it is the help item.
     */
    var menuListener: View.OnClickListener = View.OnClickListener {
        val bean = it.getTag(R.id.tag_item) as UserManagerMenuBean
        LinkRouter.openLink(it.context, bean.link, "", fromAnalysisInfo, null)
        initFeedBackDot(it, bean.link)
    }

    /**
     * Source-page label passed to most routes and copied into fromAnalysisInfo.act_from.
     */
    val pre_page = "tab5"
    /**
     * Single dispatcher shared by the top-use row, the common-use row and the left drawer (wired
     * in initListener). Drawer and page variants of the same entry, such as llCoin and rlCoin,
     * share one branch so they behave the same.
     */
    val onDrawerClickListener = View.OnClickListener {
        when (it.id) {
            R.id.rlDesignerCard -> {
                // Without a service link the native designer-service route is used; otherwise the
                // server-provided link is opened with the current user attached.
                if (TextUtils.isEmpty(userInfo.serviceInfo_link)) {
                    RouteNavigator.toDesignerServiceOfUser(pre_page, userInfo)
                } else {
                    LinkRouter.openLink(
                        context,
                        userInfo.serviceInfo_link,
                        pre_page,
                        fromAnalysisInfo,
                        userInfo
                    )
                }
            }

            R.id.iv_setting, R.id.llSetting -> {//设置
                SettingActivity.LauncActivityForResult(activity)
            }

            R.id.rlLikeRecord -> {
                RouteNavigator.openWebPage(javaClass.simpleName, WebUrls.likeUrl())
            }

            R.id.llCoin, R.id.rlCoin -> {  //积分
                ApiProxyFactory.getProxy(
                    GioApi::class.java
                ).trackBasicEvent("my_reward_point")
                // Blacklisted users (is_black == 1) get a toast and the points mall is not opened;
                // the tracking event above has already been sent by then.
                if (userInfo.is_black == 1) {
                    ToastUtil.show(it.context, "暂时无法兑换商品，请联系管理员")
                    return@OnClickListener
                }
                RouteNavigator.openFullWebPageSimple(pre_page, AppConstants.getPointsMallUrl(), requireActivity(), 0)
            }

            2131363698, R.id.rlFavorite -> {//我的收藏
                ApiProxyFactory.getProxy(
                    GioApi::class.java
                ).trackBasicEvent("my_collect")
                // The favorites total is the sum of five counters; for example 3 photos, 2
                // articles, 0 guides, 1 answer and 4 products pass 10 to openUserFavorites.
                val counter: UserCounter = userInfo.counter
                val data =
                    counter.favorite_photo + counter.favorite_article + counter.favorite_blank_guide + counter.favorite_answer + counter.fav_spu
                RouteNavigator.openUserFavorites(it.javaClass.simpleName, 0, data, userInfo.uid)
            }

            R.id.llDraft, R.id.rlDraft -> {//我的草稿箱
                if (userInfo != null) {
                    AnalysisProxyFactory.create3(
                        AnalysisAPI::class.java
                    ).clickMyDraft()
                    ApiProxyFactory.getProxy(
                        GioApi::class.java
                    ).trackBasicEvent("my_drafts")
                    RouteNavigator.openDraftList(activity, pre_page, true, 13)
                }
            }

            R.id.rlMyDecoration, R.id.llDecorationInfo -> { //我的装修资料
                ApiProxyFactory.getProxy(
                    GioApi::class.java
                ).trackBasicEvent("my_deco_information")
                RouteNavigator.openDecorationInfo(pre_page, null, userInfo, null, "user_manager")
                EventTracker.trackPageView(requireActivity(), this, "myDecorationInfo", null, pre_page)
            }

            R.id.rlMyComment, R.id.llComment -> {
                //我的评论
                ApiProxyFactory.getProxy(
                    GioApi::class.java
                ).trackBasicEvent("my_publish_comment")
                RouteNavigator.openMergeDetails(javaClass.simpleName, "my_publish")
            }

            R.id.tvDesignerTitle -> { //设计师信息
                RouteNavigator.openWebPage(pre_page, WebUrls.designerProfileUrl() + userInfo.uid)
            }

            R.id.llOrder, R.id.rlMyOrder -> {
                Router.toOrderList(pre_page, 0, fromAnalysisInfo)
            }

            R.id.llPublishBlank, R.id.rlMyArticle -> { //发布文章
                ApiProxyFactory.getProxy(
                    GioApi::class.java
                ).trackBasicEvent("my_publish_article")
                // goLoginIfNeeded is checked first, and the || stops there when it returns true,
                // so the intercept dialog is only checked for users who are not sent to login.
                if (RouteNavigator.goLoginIfNeeded() || DialogUtils.shouldIntercept(context)) {
                    return@OnClickListener
                }
                RouteNavigator.openPublishBlank(
                    HomepageActivity::class.java.simpleName,
                    "",
                    true,
                    activity,
                    22
                )
            }

            R.id.llDesigner -> { //设计师分类
                val id = javaClass.simpleName
                RouteNavigator.openWebPage(id, WebUrls.designerEntryUrl())
            }

            R.id.llGuide, R.id.rlNewerTest -> { //新手指南
                RouteNavigator.openWebPage(javaClass.simpleName, WebUrls.guideUrl())
            }

            R.id.llFeedback -> {// 意见反馈
                RouteNavigator.openFeedbackList(pre_page)
                // After opening the feedback list, the settings dot is rendered again from the
                // cached personal dot (feedback flag 0 means the settings-dot path of
                // initUserDotResponse).
                initUserDotResponse(PersonalDotCache.getInstance().personalInfoDot, 0)
            }

            R.id.llHistory, R.id.rlBrowseRecord -> {
                //浏览记录

                AnalysisProxyFactory.create3(
                    AnalysisAPI::class.java
                ).clickButton("view_history")
                ApiProxyFactory.getProxy(
                    GioApi::class.java
                ).trackBasicEvent("my_browse_list")
                RouteNavigator.openWebPage(javaClass.simpleName, WebUrls.historyUrl())
            }
            R.id.llLike -> {
                //点赞记录
                ApiProxyFactory.getProxy(
                    GioApi::class.java
                ).trackBasicEvent("my_like_list")
                RouteNavigator.openWebPage(
                    javaClass.simpleName,
                    WebUrls.likeUrl()
                )
            }
            R.id.llScan -> { //扫一扫
                AnalysisProxyFactory.create3(
                    AnalysisAPI::class.java
                ).clickScan()
                // When DialogUtils intercepts, no permission request is made at all.
                if (DialogUtils.shouldIntercept(activity)) {
                    return@OnClickListener
                }
                // The camera permission is requested on every tap. The scanner only launches when
                // it is granted, any exception from launching is printed, and a denial shows a
                // toast instead.
                RxPermissions(this).request(Manifest.permission.CAMERA)
                    .subscribe(Consumer<Boolean> {
                        if (it) {
                            try {
                                ScanZebarActivity.LaunchActivity(activity)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            ToastUtil.show(activity as Context?, "请开启相机权限")
                        }
                    })
            }
            R.id.tvBadge -> {
                ApiProxyFactory.getProxy(
                    GioApi::class.java
                ).trackObjectTypeAction("tab5_badge_click", userInfo.uid, "user")
                RouteNavigator.openFullWebPageSimple(pre_page, WebUrls.myBadgeUrl(), null, 0)
            }

            2131365833 -> {
                // Opens a search over this user's own content, keyed by uid and nick.
                RouteNavigator.toSearchUserContent("tab5", userInfo.uid, userInfo.nick, "")
            }

        }
    }

    /**
     * Dispatcher for header icons, the avatar area, banner images and the cover image; the drawer
     * rows use onDrawerClickListener instead.
     */
    val onClickListener = View.OnClickListener {
        when (it.id) {
            R.id.ivDrawerLayout -> {
                // Works as a toggle; the "my_more_function" event is only tracked when the drawer
                // is being opened, not when it is closed.
                if (viewBinding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    viewBinding.drawerLayout.closeDrawers()
                } else {
                    ApiProxyFactory.getProxy(
                        GioApi::class.java
                    ).trackBasicEvent("my_more_function")
                    viewBinding.drawerLayout.openDrawer(Gravity.LEFT)
                }
            }

            R.id.ivScan -> {
                AnalysisProxyFactory.create3(
                    AnalysisAPI::class.java
                ).clickScan()
                if (DialogUtils.shouldIntercept(activity)) {
                    return@OnClickListener
                }
                // Same permission-gated scanner launch as the drawer's llScan branch.
                RxPermissions(this).request(Manifest.permission.CAMERA)
                    .subscribe(Consumer<Boolean> {
                        if (it) {
                            try {
                                ScanZebarActivity.LaunchActivity(activity)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            ToastUtil.show(activity as Context?, "请开启相机权限")
                        }
                    })
            }

            R.id.ivSetting -> {
                ApiProxyFactory.getProxy(
                    GioApi::class.java
                ).trackBasicEvent("my_setting")
                //设置
                SettingActivity.LauncActivityForResult(activity)
            }

            R.id.llIcon -> {
                // Taps from logged-out users are ignored, so the tap counter only advances for a
                // signed-in user.
                if (isLoggedIn()) {
                    showSurprise()
                }
            }
            R.id.llBadge -> {  //标签入口
                ApiProxyFactory.getProxy(
                    GioApi::class.java
                ).trackObjectTypeAction("tab5_badge_click", userInfo.uid, "user")
                RouteNavigator.openFullWebPageSimple(pre_page, WebUrls.myBadgeUrl(), null, 0)
            }

            // Avatar, name row and follow area all lead to the user's own center with the shared
            // analysis info.
            R.id.iv_avatar, R.id.llUser, R.id.rlFollow -> {
                RouteNavigator.openUserCenterWithParams(userInfo.uid, pre_page, null, null, fromAnalysisInfo)
            }

            R.id.imgView -> {
                // BannerHolder tags each image with its ItemBannerInfo. A fresh FromAnalysisInfo
                // is built per click, so banner_id and act_from never leak into the shared
                // fromAnalysisInfo.
                val info = it.getTag(R.id.tag_item) as ItemBannerInfo
                val analysisInfo = FromAnalysisInfo()
                analysisInfo.act_from = info.statType
                analysisInfo.act_params["banner_id"] = info.id
                LinkRouter.openLink(it.context, info.link, "", analysisInfo, null)
                AnalysisReporter.reportStat(info.statSign)

                AnalysisProxyFactory.create3(
                    AnalysisAPI::class.java
                ).reportBannerClick(info.id, info.statType)
            }

            R.id.iv_cover_img -> {
                ApiProxyFactory.getProxy(
                    GioApi::class.java
                ).trackBasicEvent("my_profile_picture")
                RouteNavigator.openUserSettingInfo(false, "", "")
            }
        }
    }
    /**
     * Taps still needed before showSurprise opens the club route; it starts at 8 and showSurprise
     * resets it to 8 after firing.
     */
    var needClickTime = 8
    /**
     * Tag types differ by view: tvTaskProgress and ivTaskRule carry the whole OrdinaryUserTask
     * group, while tvAction carries its first sub-task as a Task (both set in initTask). That is
     * why each branch casts differently.
     */
    private val taskListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.tvTaskProgress, R.id.ivTaskRule -> { //任务说明点击
                val task = view.getTag(R.id.tag_item) as OrdinaryUserTask?
                RouteNavigator.showUserTaskDialog("tab5", task)
            }

            // The sub-task may be null, in which case a null id is tracked and a null template is
            // passed on to LinkRouter.
            R.id.tvAction -> { //去完成
                val task = view.getTag(R.id.tag_item) as Task?
                ApiProxyFactory.getProxy(GioApi::class.java).trackTaskEvent("my_mission_buttonclk", task?.id)
                LinkRouter.openLink(
                    view.context,
                    task?.link?.app_template,
                    "tab5",
                    fromAnalysisInfo,
                    null
                )
            }
            R.id.tvSeeAllTask -> {

                ApiProxyFactory.getProxy(GioApi::class.java)
                    .trackBasicEvent("my_mission_allmission")
                //査看全部
                RouteNavigator.openFullWebPageSimple("tab5", AppConstants.getCreatorTaskUrl(), null, 0)
            }
        }
    }

    /**
     * The last task list that initTask rendered, kept so an identical list does not rebuild the
     * task views; onViewCreated clears it so a new view always renders at least once.
     */
    private var previousTasks = arrayListOf<OrdinaryUserTask>()
    /**
     * Both the row and its action button carry the topic's TopicInfo under tag_item, set in
     * initTopic.
     */
    private val topicListener = View.OnClickListener { view ->
        when (val id = view.id) {
            R.id.rlUserLevel -> {
                // Writes into the shared fromAnalysisInfo, so sourceTracking stays
                // "creactor_topic" for links opened later with the same object.
                fromAnalysisInfo.sourceTracking = "creactor_topic"
                val topicInfo = view.getTag(R.id.tag_item) as TopicInfo?
                RouteNavigator.openTopicDetail("tab5", topicInfo?.id, null as String?, fromAnalysisInfo)
            }

            R.id.tvAction -> {
                val topicInfo = view.getTag(R.id.tag_item) as TopicInfo?
                val photoInfo = PhotoInfo()
                photoInfo.topic = topicInfo
                photoInfo.act_from = "creactor_topic"
                val entryParams = EntryParams()
                    .setPhotoInfo(photoInfo)
                    .setShow(true)
                    .setBackgroundPublish(true)
                    .setWhat(3)
                RouteNavigator.openPublishNoteWithPermission(
                    "topicDetail",
                    entryParams,
                    requireActivity(),
                    this@OrdinaryUserManagerFragment,
                    1
                )

                ApiProxyFactory.getProxy(GioApi::class.java)
                    .trackTopicEvent("my_topic_click", topicInfo?.id ?: null)
            }
        }
    }

    /**
     * Registers every observer against viewLifecycleOwner, so it has to run after the view exists;
     * onViewCreated calls it before starting the loads, and onResume's loads come later still.
     */
    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        userManagerSuspendViewModel.userManagerSumData.observe(viewLifecycleOwner) {
            // The loading view shown in onViewCreated is only dismissed here, so it stays until
            // the first summary result arrives.
            viewBinding.loadingView.loadingComplete()
            initUserLevel(it.level)
            initTask(it.list)
            // Sections are filled in a fixed order; the data overview is skipped entirely when
            // interaction is null and keeps whatever it showed before.
            it.interaction?.let { interaction ->
                initDataOverView(interaction)
            }
            initMyRight(it.my_right)
        }
        userManagerSuspendViewModel.userManagerOthers.observe(viewLifecycleOwner) {
            initTopic(it.topic)
            // Only the first weekly entry is shown; with an empty or missing list initWeekly is
            // not called and the section keeps its previous state.
            it.weekly?.weekly_list?.firstOrNull()?.let { weekly ->
                initWeekly(weekly)
            }
            it.collage?.let { collage ->
                initCollage(collage)
            }
        }

        mBannerViewModel.bannerData.observe(viewLifecycleOwner) {
            // The banner payload is cast to ContentInfo, so any other data type here would throw.
            val info = it.data as ContentInfo
            initTab5Banner(info.banner_list)
        }

        noCatchViewModel.userInfoLiveData.observeSafely(viewLifecycleOwner) { response ->
                    guestLogin()
                    setData(response.data)
                }.onError { t: Throwable ->
                    noCatchViewModel.postErrorTo(t, noCatchViewModel.infoErrorLiveData)
                }
        userManagerViewModel.userDot.observeSafely(viewLifecycleOwner) { t: ApiModel<PersonalDotBean> ->
                    PersonalDotCache.getInstance().setPersonalInfoDot(t.data)
                    initUserDotResponse(t.data, 0)
                    homePageViewModel.pendingPair.postValue(Pair(8, null))
                }.onError { }

        // Results are delivered on the main thread and the subscription is bound to the fragment
        // lifecycle; only the list size is used, to drive the draft tip.
        draftViewModel.draftsResult
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .subscribe(
                SafeConsumer({ t: List<Any?> ->
                    initDraft(t.size)
                }, SafeConsumer.wrap { })
            )

        userManagerViewModel.tabSettingList.observeSafely(viewLifecycleOwner) { t: ApiModel<ArrayList<UserManagerMenuBean>> ->
                    initMenu(t.data)
                }.onError { }

        userManagerViewModel.onboardPopup.observeSafely(viewLifecycleOwner) { }.onError { }
        // Only type 9 with a PersonalDotBean payload is handled, and it is stored as the feedback
        // dot (flag 1) rather than shown on the settings dot.
        homePageViewModel.pendingPair.observe(viewLifecycleOwner) {
            val (type, info) = it
            if (type == 9 && info is PersonalDotBean) {
                initUserDotResponse(info, 1)
            }
        }
    }

    /**
     * Reveals the scroll content and scan icon once user info has loaded; before that both keep
     * their layout visibility.
     */
    private fun guestLogin() {
        viewBinding!!.contentScrollView.visibility = View.VISIBLE
        viewBinding!!.scanIcon.visibility = View.VISIBLE
    }

    /**
     * Empty CommonView used as a filler cell so the rights grid keeps full rows; equal row and
     * column weights, centered, 15 dip padding above and below.
     */
    private fun initBlankView(): View {
        val commonView = CommonView(viewBinding!!.root.context)
        val layoutParams =
            GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, 1f),
                GridLayout.spec(GridLayout.UNDEFINED, 1f)
            )
        commonView.layoutParams = layoutParams
        commonView.setPadding(0, DisplayUtils.dipToPx(commonView.context, 15.0f), 0, DisplayUtils.dipToPx(commonView.context, 15.0f))
        layoutParams.setGravity(Gravity.CENTER)
        commonView.setText("", "")
        return commonView
    }

    /**
     * An empty list hides the whole course section; otherwise the title, the "more" link and a
     * horizontal list are set up again on each call.
     */
    private fun initCollage(collage: ArrayList<WebJumpToVideoList>) {
        val ordinaryUserTopContainerLayout = viewBinding!!.designerLearning
        if (collage.isNotEmpty()) {
            ordinaryUserTopContainerLayout.tvDesignerLearningTitle.text = "创作学院"
            ordinaryUserTopContainerLayout.tvDesignerLearningMore.text = "查看全部"
            ordinaryUserTopContainerLayout.tvDesignerLearningMore.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.mipmap.ic_user_more,
                0
            )
            ordinaryUserTopContainerLayout.tvDesignerLearningMore.setOnClickListener {
                RouteNavigator.openFullWebPageSimple("tab5", AppConstants.getCreatorCollegeUrl(), null, 0)
            }
            // A new adapter is created on every call and used right away, so the lazy wrapper
            // initializes immediately; bindCollageUIFun is given the list size at creation.
            val coursesAdapter by lazy {
                MultiViewBindingAdapter<WebJumpToVideoList>(
                    ViewBindingProviderFactory.createProvider(createCollageViewBindingFun()),
                    bindCollageUIFun(fromAnalysisInfo, collage.size)
                )
            }
            coursesAdapter.setItems(collage)
            val linearLayoutManager = WrapContentLinearLayoutManager(activity)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            ordinaryUserTopContainerLayout.rvDesignerLearning.adapter = coursesAdapter
            ordinaryUserTopContainerLayout.rvDesignerLearning.layoutManager = linearLayoutManager
        } else {
            ordinaryUserTopContainerLayout.root.visibility = View.GONE
        }
    }

    /**
     * z is passed as the last argument of setText and is false for positions 2, 5, 8 and so on
     * (index % 3 == 2), true for the others.
     */
    private fun initDataBrowseView(i: Int, exposure: HZUserInfo.Exposure): View {
        val ordinaryUserExposure = OrdinaryUserExposure(viewBinding!!.root.context)
        val z = i % 3 != 2
        ordinaryUserExposure.setText(exposure.num, exposure.name, exposure.up_down, z)
        return ordinaryUserExposure
    }

    private fun initDataOverView(interaction: Interaction) {
        val vInteraction = viewBinding!!.userDataOverview
        val linearLayout = vInteraction.lock_text_and_icon
        // lock == 1 shows the lock row, which opens the creator-rights page; any other value hides
        // it.
        linearLayout.visibility = if (interaction.lock == 1) View.VISIBLE else View.GONE
        // The grid is cleared before refilling, so repeated results never stack cells; a null list
        // leaves the grid empty.
        vInteraction.glOverview.removeAllViews()
        val exposureList = interaction.list
        if (exposureList != null) {
            for (i in exposureList.indices) {
                val exposure = exposureList[i]
                val layoutParams = GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED, 1f),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f)
                )
                layoutParams.setGravity(Gravity.CENTER)
                vInteraction.glOverview.addView(initDataBrowseView(i, exposure), layoutParams)
            }
        }
        vInteraction.tvOverViewMore.setOnClickListener {
            ApiProxyFactory.getProxy(GioApi::class.java)
                .trackBasicEvent("my_data_center_entrance")
            LinkRouter.openLink(it.context, interaction.link, "tab5", fromAnalysisInfo, null)
        }
        vInteraction.lock_text_and_icon.setOnClickListener { //开启数据中心
            RouteNavigator.openFullWebPageSimple("tab5", AppConstants.getCreatorRightsUrl(), null, 0)
        }
    }

    /**
     * Rights cell with a 32 dp square icon sized from dp. A click tracks the cell's index and
     * opens the item's link without analysis info.
     */
    private fun initDesignerCommonView(info: HZUserInfo.Common, position: Int): View {
        val commonView = CommonView(activity)
        val layoutParams = commonView.getImageView().layoutParams
        layoutParams.width = dp * 32
        layoutParams.height = dp * 32
        commonView.setText(info.name, info.icon, info.right_top)
        commonView.setOnClickListener {
            ApiProxyFactory.getProxy(GioApi::class.java)
                .trackIndexEvent("my_benefits_box", position)
            LinkRouter.openLink(context, info.link, "", null, null)
        }
        return commonView
    }

    /**
     * The draft-publish click handler is reattached on every result. The tip row shows only when
     * at least one draft exists, and the count is formatted into the user_draft string resource.
     */
    private fun initDraft(size: Int) {
        val homePageDraftMineLayout = viewBinding!!.topUse
        homePageDraftMineLayout.tvDraftPublish.setOnClickListener {
            ApiProxyFactory.getProxy(GioApi::class.java)
                .trackBasicEvent("my_drafts_lead")
            // The view's context is cast to Activity, so this click needs the row to be inflated
            // with an activity context.
            RouteNavigator.openDraftList(it.context as Activity, "user", true, 13)
        }
        val zhu = homePageDraftMineLayout.rlDraftTip
        zhu.visibility = if (size > 0) View.VISIBLE else View.GONE
        homePageDraftMineLayout.tvDraftTip.text =
            String.format(homePageDraftMineLayout.tvDraftTip.resources.getString(R.string.user_draft), size)
    }

    /**
     * Returns at once unless the link is the help deep link. When the cached feedback flag is 1 it
     * hides this row's dot and announces type 8 on pendingPair.
     */
    private fun initFeedBackDot(view: View, link: String) {
        if (!isFeeddBackItem(link)) {
            return
        }
        val notify = view.findViewById<View>(R.id.feedbackNotify)
        if (PersonalDotCache.getInstance().personalInfoDot != null && PersonalDotCache.getInstance().personalInfoDot.feedback == 1) {
            notify.visibility = View.GONE
            homePageViewModel.pendingPair
                .postValue(Pair(8, null))

        }
    }

    /**
     * Clears the badge views and stops the previous badge animation before rebuilding, so repeated
     * setData calls never stack emblem images.
     */
    @SuppressLint("SetTextI18n")
    private fun initHeadView() {
        val userManagerHeadLayout = viewBinding!!.ordinaryUserHead
        userManagerHeadLayout.badgeView.removeAllViews()
        userManagerHeadLayout.badgeView.getBadege().stop()
        // Only emblems with a non-empty round_logo get an image view, and they all share one
        // centered square layout of BADEGE_WIHGT_DP dips.
        if (userInfo.emblem != null && userInfo.emblem.size > 0) {
            val layoutParams = FrameLayout.LayoutParams(
                DisplayUtils.dipToPx(
                    userManagerHeadLayout.badgeView.context,
                    NewPersonalFragment.BADEGE_WIHGT_DP.toFloat()
                ),
                DisplayUtils.dipToPx(
                    userManagerHeadLayout.badgeView.context,
                    NewPersonalFragment.BADEGE_WIHGT_DP.toFloat()
                )
            )
            layoutParams.gravity = Gravity.CENTER
            for (i in 0 until userInfo.emblem.size) {
                val adorn_expire_url = userInfo.emblem[i].round_logo
                if (!TextUtils.isEmpty(adorn_expire_url)) {
                    val imageView = HhzImageView(userManagerHeadLayout.badgeView.context)
                    BaseHhzImageLoader.loadImage(imageView, adorn_expire_url)
                    imageView.setTag(R.id.tag_body_circle, true)
                    userManagerHeadLayout.badgeView.addView(imageView, layoutParams)
                }
            }
            isBadegeFrameShow = true
        }
        // The cover loads asynchronously; both callbacks check that the activity still exists and
        // is not finishing before touching the view, and a failure falls back to the default
        // background.
        BaseHhzImageLoader.fetchBitmap(
            activity,
            userInfo.cover_img,
            object : BaseHhzImageLoader.DownLoadImageFinishedListener {
                override fun onFailed() {
                    if (activity != null && !activity!!.isFinishing) {
                        userManagerHeadLayout.backgroundImage?.setImageResource(R.mipmap.def_big_bg)
                    }
                }

                override fun onFinish(bitmap: Bitmap?) {
                    if (activity != null && !activity!!.isFinishing) {
                        userManagerHeadLayout.backgroundImage?.setImageBitmap(bitmap)
                        userManagerHeadLayout.backgroundImage?.setPadding(0, 0, 0, 0)
                    }
                }
            })
        val headIcon = userManagerHeadLayout.avatarImage
        // The avatar URL is stored in the view tag, so the image is only reloaded when big_avatar
        // has changed since the last render.
        if (headIcon.getTag(R.id.tag_item) !is String || headIcon.getTag(R.id.tag_item) != userInfo.big_avatar) {
            BaseHhzImageLoader.loadImage(headIcon, userInfo.big_avatar)
            headIcon.setTag(R.id.tag_item, userInfo.big_avatar)
        }
        userManagerHeadLayout.signImage.visibility = View.VISIBLE
        // The sign icon is picked by the first matching branch, so order matters: a type "2" user
        // whose emblem_adorn has a logo_prefix shows that logo instead of the designer icon. Users
        // matching no branch have the icon hidden.
        if ("3" == userInfo.type) { //普通用户认证
            userManagerHeadLayout.signImage.setImageResource(R.mipmap.ich_user_auth_complete)
        } else if ("5" == userInfo.type) { // 组织机构认证
            userManagerHeadLayout.signImage.setImageResource(R.mipmap.ich_organizational_auth_complete)
        } else if (HZUserInfo.isUncertifiedDesigner(userInfo)) { //未认证设计师
            userManagerHeadLayout.signImage.setImageResource(R.mipmap.ich_uncertified_designer_completed)
        } else if (userInfo.emblem_adorn != null && !TextUtils.isEmpty(userInfo.emblem_adorn.logo_prefix)) {
            BaseHhzImageLoader.loadImage(userManagerHeadLayout.signImage, userInfo.emblem_adorn.logo_prefix)
        } else if ("2" == userInfo.type) {
            userManagerHeadLayout.signImage.setImageResource(R.mipmap.ich_personal_center_designer)
        } else if ("6" == userInfo.type) {
            var id = R.mipmap.ich_uncertified_designer_company
            // Type "6" users get the uncertified company icon unless HZUserInfo confirms a
            // certified company.
            if (HZUserInfo.isCertifiedDesignerCompany(userInfo)) {
                id = R.mipmap.ich_personal_center_designer_company
            }
            userManagerHeadLayout.signImage.setImageResource(id)
        } else {
            userManagerHeadLayout.signImage.visibility = View.GONE
        }
        userManagerHeadLayout.userNameText.text = userInfo.nick
        userManagerHeadLayout.badgeText.text =
            userInfo.obtained_totem_num + "徽章"
        userManagerHeadLayout.badgeLayout.setOnClickListener(onClickListener)

        // Any value other than 1 makes the notice INVISIBLE rather than GONE, so the badge row
        // keeps its width.
        if (userInfo.has_new_totem == 1) {
            userManagerHeadLayout.badgeNoticeView.visibility = View.VISIBLE
        } else {
            userManagerHeadLayout.badgeNoticeView.visibility = View.INVISIBLE
        }
        userManagerHeadLayout.avatarImage.setOnClickListener(onClickListener)
        userManagerHeadLayout.userNameText.setOnClickListener(onClickListener)
        // This link tracks its own event and, unlike the avatar branch in onClickListener, passes
        // the literal "tab5" as source.
        userManagerHeadLayout.toUserCenterText.setOnClickListener {
            ApiProxyFactory.getProxy(GioApi::class.java)
                .trackBasicEvent("my_home_page_entrance")
            RouteNavigator.openUserCenterWithParams(userInfo.uid, "tab5", null, null, fromAnalysisInfo)
        }
    }

    /**
     * An empty list returns before removeAllViews, so the rows from the previous non-empty result
     * stay on screen.
     */
    private fun initMenu(data: ArrayList<UserManagerMenuBean>) {
        if (data.isEmpty()) {
            return
        }
        viewBinding!!.menuLayout.removeAllViews()
        val layoutInflater = LayoutInflater.from(viewBinding!!.menuLayout.context)
        for (i in data.indices) {
            // Inflated with attachToRoot false so the menu layout's params apply; the row is added
            // explicitly at the end of each pass.
            val view = layoutInflater.inflate(
                R.layout.item_user_manager,
                viewBinding!!.menuLayout,
                false
            )
            var tvTitle = view.findViewById<TextView>(com.lorroro.base.R.id.tvTitle)
            tvTitle.text = data[i].text
            view.setTag(R.id.tag_item, data[i])
            view.setOnClickListener(menuListener)
            // Only the help row shows a dot, and only when a cached personal dot exists; setNotify
            // hides it when the feedback counter is below 1.
            if (isFeeddBackItem(data[i].link)) {
                val notify = view.findViewById<View>(R.id.feedbackNotify)
                if (PersonalDotCache.getInstance().personalInfoDot != null) {
                    setNotify(notify, PersonalDotCache.getInstance().personalInfoDot.feedback)
                }
            }
            viewBinding!!.menuLayout.addView(view)
        }
    }

    private fun initMyRight(myRight: ArrayList<HZUserInfo.Common>?) {
        val stub = viewBinding
        // 设置我的权益信息
        if (myRight.isNullOrEmpty()) { // 没有权益
            stub.userRightsLayout.visibility = View.GONE
        } else {
            stub.userRightsLayout.visibility = View.VISIBLE
            stub.userRightsGrid.removeAllViews()
            myRight.forEachIndexed { index, common ->
                val layoutParams = GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED, 1f),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f)
                )
                layoutParams.setGravity(Gravity.CENTER)
                stub.userRightsGrid.addView(
                    initDesignerCommonView(
                        common, index
                    ), layoutParams
                )
            }
            // Pads the grid to four cells with blank views; one right adds three blanks, while
            // four or more rights add none. The size > 0 check means the do-while adds exactly
            // size blanks.
            if (myRight.size < 4) {
                val size = 4 - myRight.size
                if (size > 0) {
                    var i = 0
                    do {
                        i++
                        stub.userRightsGrid.addView(initBlankView())
                    } while (i < size)
                }
            }
        }
    }

    /**
     * An empty or null list hides both the banner and its boundary line, then returns before any
     * sizing.
     */
    private fun initTab5Banner(bannerInfo: ArrayList<ItemBannerInfo>?) {
        val homeTab5BannerItemLayoutBinding = viewBinding

        if (bannerInfo.isNullOrEmpty()) {
            homeTab5BannerItemLayoutBinding.userBanner.visibility = View.GONE
            homeTab5BannerItemLayoutBinding.bannerBoundary.visibility = View.GONE
            return
        }

        homeTab5BannerItemLayoutBinding.userBanner.visibility = View.VISIBLE
        homeTab5BannerItemLayoutBinding.bannerBoundary.visibility = View.VISIBLE

        val layoutParams =
            homeTab5BannerItemLayoutBinding.userBanner.layoutParams as LinearLayout.LayoutParams
        // Full screen width, with the height taken from the first banner image's own ratio; for a
        // 1080 pixel screen and a 750 by 300 image the ratio is 0.4 and the height is 432 pixels.
        layoutParams.width = DisplayUtils.getScreenWidth()
        val realRatio =
            BitmapUtils.getImageHeight(bannerInfo[0].banner)
                .toFloat() / BitmapUtils.getImageWidth(
                bannerInfo[0].banner
            )
        layoutParams.height = (layoutParams.width * realRatio).toInt()
        homeTab5BannerItemLayoutBinding.userBanner.layoutParams = layoutParams

        // Any running auto-turn is stopped before reconfiguring. Looping, the 3000 ms auto-turn
        // and the page indicator are only enabled with more than one banner.
        homeTab5BannerItemLayoutBinding.userBanner.stopTurning()
        if (bannerInfo.size > 1) {
            homeTab5BannerItemLayoutBinding.userBanner.setCanLoop(true)
            homeTab5BannerItemLayoutBinding.userBanner.startTurning(3000)
        } else {
            homeTab5BannerItemLayoutBinding.userBanner.setCanLoop(false)
        }
        homeTab5BannerItemLayoutBinding.userBanner.setPages(object : CBViewHolderCreator {
            override fun createHolder(itemView: View) = BannerHolder(itemView, onClickListener)
            override fun getLayoutId() = R.layout.image_item
        }, bannerInfo)
        if (bannerInfo.size > 1) {
            homeTab5BannerItemLayoutBinding.userBanner.setPageIndicator(
                intArrayOf(
                    R.mipmap.icon_banner_n,
                    R.mipmap.icon_banner_s
                )
            ).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
        }
        // Every banner's statSign is reported on each call, including repeated results.
        bannerInfo.forEach {
            AnalysisReporter.reportStatSign(it.statSign)
        }
    }

    /**
     * A null or empty list hides the task list and switches the "see all" text to the completed
     * wording; otherwise the list is compared with previousTasks before any views are rebuilt.
     */
    @SuppressLint("SetTextI18n")
    private fun initTask(list: ArrayList<OrdinaryUserTask>?) {
        val homePageTaskLayout = viewBinding!!.userTaskContainer
        homePageTaskLayout.tvSeeAllTask.setOnClickListener(taskListener)
        homePageTaskLayout.linTask.visibility =
            if (list == null || list.isEmpty()) View.GONE else View.VISIBLE
        if (list == null || list.isEmpty()) {
            homePageTaskLayout.tvSeeAllTask.text = "本期任务已完成，点击查看>"
        } else {
            homePageTaskLayout.tvSeeAllTask.text = "查看全部任务"
            // Change detection is skipped when the size differs. With the same size, each group
            // with sub-tasks is compared by id and by its first sub-task's operate_num and
            // operated_num; groups without sub-tasks are not compared.
            if (previousTasks.isEmpty()) {
                previousTasks.addAll(list)
            } else if (previousTasks.size != list.size) {
                previousTasks.clear()
                previousTasks.addAll(list)
            } else {
                var changed = false
                for (i in list.indices) {
                    val task = list[i]
                    if (task.task_list.isNullOrEmpty().not()) {
                        if (task.id != previousTasks[i].id) {
                            changed = true
                        }
                        if (task.task_list?.get(0)?.operate_num != previousTasks[i].task_list?.getOrNull(0)?.operate_num) {
                            changed = true
                        }
                        if (task.task_list?.get(0)?.operated_num != previousTasks[i].task_list?.getOrNull(0)?.operated_num) {
                            changed = true
                        }
                    }
                }
                // When nothing changed, the method returns before removeAllViews, so the existing
                // task views and their countdowns keep running.
                if (changed.not()) return
                previousTasks.clear()
                previousTasks.addAll(list)
            }
            val from = LayoutInflater.from(homePageTaskLayout.root.context)
            homePageTaskLayout.linTask.removeAllViews()
            for (task in list) {
                val vTask = OrdinaryUserTaskBinding.inflate(from)
                vTask.tvTaskTitle.text = task.group_title
                val isTimeTask = task.cycle == OrdinaryUserTask.TIME_LIMIT_TASK
                vTask.root.setBackgroundResource(if (isTimeTask) R.drawable.bg_fff9ed_corner_8 else R.drawable.bg_f6f8f9_corner_8)

                val color = ContextCompat.getColor(
                    vTask.root.context,
                    if (isTimeTask) R.color.color_ffc34d else R.color.color_36B3B5
                )

                vTask.tvTaskTitle.setTextColor(color)

                // Groups without sub-tasks are skipped here, after styling but before addView, so
                // they never appear in the list.
                if (task.task_list.isNullOrEmpty()) continue
                val task1 = task.task_list?.get(0) ?: continue
                // For example "Post(2/5) (!)"; the trailing "(!)" is exactly the three characters
                // that initTvTaskProgress replaces with the rule icon.
                val task1title =
                    task1.task_title + "(" + task1.operated_num + "/" + task1.operate_num + ") (!)"
                initTvTaskProgress(vTask.tvTaskProgress, task1title)
                val progressDrawableResId =
                    if (isTimeTask) R.drawable.bg_e5e5e5_ffc34d_corner_90 else R.drawable.bg_e5e5e5_36b3b5_corner_90
                vTask.pbTask.progressDrawable =
                    ContextCompat.getDrawable(vTask.root.context, progressDrawableResId)
                // The bar's max is the target count and its progress the done count, so 2 of 5
                // fills two fifths.
                vTask.pbTask.max = task1.operate_num
                vTask.pbTask.progress = task1.operated_num
                val button_resource =
                    if (isTimeTask) R.drawable.bg_ffc34d_corner_90 else R.drawable.bg_button_attention_default
                vTask.tvAction.setBackgroundResource(button_resource)
                vTask.tvAction.text = task1.action_btn
                // tvAction is tagged with the sub-task, while the rule icon and progress text get
                // the group; this matches the casts in taskListener.
                vTask.tvAction.setTag(R.id.tag_item, task1)
                vTask.tvAction.setOnClickListener(taskListener)
                vTask.ivTaskRule.setTag(R.id.tag_item, task)
                vTask.ivTaskRule.setOnClickListener(taskListener)
                vTask.tvTaskProgress.setTag(R.id.tag_item, task)
                vTask.tvTaskProgress.setOnClickListener(taskListener)
                // Only time-limited groups show a countdown; other groups hide the timer view.
                if (isTimeTask) {
                    initTaskLeaveTime(vTask.tvTaskLeaveTime, task1)
                } else {
                    vTask.tvTaskLeaveTime.visibility = View.GONE
                }

                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                )
                layoutParams.setMargins(dp * 20, dp * 12, dp * 20, 0)
                homePageTaskLayout.linTask.addView(vTask.root, layoutParams)
            }
            homePageTaskLayout.root.setOnClickListener(taskListener)
        }
    }

    private fun initTaskLeaveTime(tvTaskLeaveTime: DigitalTimerView, task: Task) {
        // end_time and now_time are the server's seconds; the task is over once now reaches the end.
        val isHistory = task.end_time * 1000 <= task.now_time * 1000
        if (isHistory) {
            tvTaskLeaveTime.visibility = View.GONE
        } else {
            tvTaskLeaveTime.visibility = View.VISIBLE
            // Remaining milliseconds; with end_time 1000 and now_time 400 this is 600000 ms, which
            // toDays turns into 0, so the day field is hidden.
            val halfLeftTimeCase = (task.end_time - task.now_time) * 1000
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            tvTaskLeaveTime.hideDay(TimeUnit.MILLISECONDS.toDays(halfLeftTimeCase) == 0L)
                .setSubTimeView(com.lorroro.m.R.layout.view_ffc34d_cutdown_text, params)
                .setSuffixView(com.lorroro.m.R.layout.view_ffc34d_cutdown_text, null)
                .setViewUpdater(
                    CutDownTextUpdater(
                        com.lorroro.m.R.id.tvCutDownText,
                        com.lorroro.m.R.id.tvCutDownText
                    )
                )
            // The countdown starts from the computed remaining time, which comes from the server's
            // now_time rather than the device clock.
            tvTaskLeaveTime.start(halfLeftTimeCase)
        }
    }

    /**
     * A null or empty list hides the topic section; otherwise rows are cleared and rebuilt on each
     * call, and the "more" link is reattached.
     */
    private fun initTopic(topicList: ArrayList<ContentInfo>?) {
        val userManagerTopicContainerLayout = viewBinding!!.userTopicContainer
        if (topicList.isNullOrEmpty()) {
            userManagerTopicContainerLayout.root.visibility = View.GONE
        } else {
            userManagerTopicContainerLayout.root.visibility = View.VISIBLE

            userManagerTopicContainerLayout.linTopic.removeAllViews()
            val from = LayoutInflater.from(userManagerTopicContainerLayout.root.context)

            for (info in topicList) {
                val rlUserTopicItemLayout = ItemUserManagerTopicBinding.inflate(from)
                BaseHhzImageLoader.loadImage(
                    rlUserTopicItemLayout.ivTag,
                    info.topic.topic_info.icon_url
                )
                BaseHhzImageLoader.loadImage(
                    rlUserTopicItemLayout.ivAvatar,
                    info.topic.topic_info.cover_pic_url
                )
                rlUserTopicItemLayout.tvTitle.text = info.topic.topic_info.title
                rlUserTopicItemLayout.tvSubTitle.text = info.topic.topic_info.topic_content
                // Both the action button and the row carry topic_info, which topicListener reads
                // back under tag_item.
                rlUserTopicItemLayout.tvAction.setTag(R.id.tag_item, info.topic.topic_info)
                rlUserTopicItemLayout.rlUserLevel.setTag(R.id.tag_item, info.topic.topic_info)
                rlUserTopicItemLayout.tvAction.setOnClickListener(topicListener)
                rlUserTopicItemLayout.rlUserLevel.setOnClickListener(topicListener)
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(dp * 20, dp * 12, dp * 20, 0)
                userManagerTopicContainerLayout.linTopic.addView(rlUserTopicItemLayout.root, layoutParams)
                // Each row's statSign is reported against its root view on every rebuild.
                AnalysisReporter.reportViewClick(info.statSign, rlUserTopicItemLayout.root)
            }
            val topicContainerTitle = userManagerTopicContainerLayout.tvMore
            topicContainerTitle.setOnClickListener {
                ApiProxyFactory.getProxy(GioApi::class.java)
                    .trackBasicEvent("my_topic_entrance")
                RouteNavigator.toDiscoveryTopic("tab5", null)
            }
        }
    }

    /**
     * The text is set first, and the rest runs 500 ms later so the TextView has a layout; a null
     * layout counts as no ellipsis.
     */
    private fun initTvTaskProgress(tvTaskProgress: TextView, taskText: String) {
        tvTaskProgress.text = taskText
        tvTaskProgress.postDelayed({
            val layout = tvTaskProgress.layout
            val endCount =
                layout?.getEllipsisCount(tvTaskProgress.lineCount - 1) ?: 0
            var showText = if (endCount > 0) {
                // cut the ellipsized part and re-append the rule marker
                val subString = taskText.substring(0, taskText.length - endCount - 1 - 1)
                subString + "… (!)"
            } else {
                taskText
            }
            val styleSpan = SpannableString(showText)
            val mDrawable =
                tvTaskProgress.context.resources.getDrawable(R.mipmap.ic_task_rule)
            mDrawable.setBounds(
                DisplayUtils.dipToPx(tvTaskProgress.context, 0.0f),
                DisplayUtils.dipToPx(tvTaskProgress.context, 0.0f),
                DisplayUtils.dipToPx(tvTaskProgress.context, 17.0f),
                DisplayUtils.dipToPx(tvTaskProgress.context, 17.0f)
            )
            // The span covers the last three characters, the "(!)" marker, and draws the 17 dip
            // rule icon in their place.
            styleSpan.setSpan(
                AlignedImageSpan(mDrawable, 6),
                styleSpan.length - 3,
                styleSpan.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            tvTaskProgress.text = styleSpan
        }, 500)
    }

    /**
     * Returns when detached. Flag 0 sums five counters into the settings dot (for example 1 + 0 +
     * 1 + 0 + 0 shows 2); any other flag only stores the bean in feedBackDotBean.
     */
    private fun initUserDotResponse(data: PersonalDotBean, feedback: Int) {
        if (activity == null) {
            return
        }
        if (feedback == 0) {
            setNotify(
                viewBinding!!.settingNotifyDot,
                data.nick + data.birthday + data.avatar + data.area + data.safe
            )
        } else {
            feedBackDotBean = data
        }
    }

    /**
     * The Level last rendered is kept in the layout's tag; an equal Level skips all work, and a
     * null level hides the section.
     */
    private fun initUserLevel(level: Level?) {
        val homePageTier2LevelLayout = viewBinding
        level?.let {
            if (homePageTier2LevelLayout.userLevelLayout.getTag(R.id.tag_item) as Level? != level) {
                homePageTier2LevelLayout.userLevelLayout.visibility = View.VISIBLE
                homePageTier2LevelLayout.userLevelText.text = level.title
                homePageTier2LevelLayout.userLevelDescription.text = level.description
                val levelIcon = homePageTier2LevelLayout.userLevelIcon
                // The icon URL is stored in the icon's tag, so the image only reloads when
                // level.image differs.
                if (levelIcon.getTag(R.id.tag_item) !is String || levelIcon.getTag(R.id.tag_item) != level.image) {
                    BaseHhzImageLoader.loadImage(levelIcon, level.image)
                    levelIcon.setTag(R.id.tag_item, level.image)
                }
                homePageTier2LevelLayout.userLevelLayout.setTag(R.id.tag_item, level)
                homePageTier2LevelLayout.userLevelLayout.setOnClickListener {
                    ApiProxyFactory.getProxy(
                        GioApi::class.java
                    ).trackBasicEvent("my_level_look")
                    RouteNavigator.openFullWebPageSimple("tab5", AppConstants.getCreatorRightsUrl(), null, 0)
                }
            }
        } ?: run {
            homePageTier2LevelLayout.userLevelLayout.visibility = View.GONE
        }
    }

    /**
     * Shows the section and fills title, nick and two icons; the click opens weekly_link with the
     * shared analysis info.
     */
    private fun initWeekly(weekly: WeeklyRate) {
        val homePageWeeklyLayout = viewBinding!!.ordinaryUserList
        homePageWeeklyLayout.root.visibility = View.VISIBLE
        homePageWeeklyLayout.tvTitle.text = weekly.weekly_tab
        homePageWeeklyLayout.tvDescription.text = weekly.nick
        BaseHhzImageLoader.loadImage(homePageWeeklyLayout.ivAvatar, weekly.avatar)
        BaseHhzImageLoader.loadImage(homePageWeeklyLayout.ivLevelIcon, weekly.icon)
        val imageList = weekly.last_photos
        // Up to three thumbnails are loaded. Missing second or third photos are made INVISIBLE so
        // the row keeps its spacing, and a null list leaves all three image views untouched.
        if (imageList != null) {
            if (imageList.isNotEmpty()) {
                BaseHhzImageLoader.loadImage(
                    homePageWeeklyLayout.ivFirst,
                    weekly.last_photos?.get(0)?.thumb_pic_url
                )
            }
            if (imageList.size > 1) {
                homePageWeeklyLayout.ivSecond.visibility = View.VISIBLE
                BaseHhzImageLoader.loadImage(
                    homePageWeeklyLayout.ivSecond,
                    weekly.last_photos?.get(1)?.thumb_pic_url
                )
            } else {
                homePageWeeklyLayout.ivSecond.visibility = View.INVISIBLE
            }
            if (imageList.size > 2) {
                homePageWeeklyLayout.ivThird.visibility = View.VISIBLE
                BaseHhzImageLoader.loadImage(homePageWeeklyLayout.ivThird, weekly.last_photos?.get(2)?.thumb_pic_url)
            } else {
                homePageWeeklyLayout.ivThird.visibility = View.INVISIBLE
            }
        }
        homePageWeeklyLayout.root.setOnClickListener {
            ApiProxyFactory.getProxy(GioApi::class.java)
                .trackBasicEvent("my_ranking_entrance")
            LinkRouter.openLink(
                it.context,
                weekly.weekly_link,
                "tab5",
                fromAnalysisInfo,
                null
            )
        }
    }

    /**
     * Matches a menu link by host plus path against DeepLinkRouter.trimLeadingSlash applied to
     * "/settings/help"; query strings and scheme are ignored.
     */
    private fun isFeeddBackItem(link: String): Boolean {
        val uri = Uri.parse(link)
        return DeepLinkRouter.trimLeadingSlash("/settings/help") == uri.host + uri.path
    }

    /**
     * A null view is ignored. A counter of 1 or more shows the view, and for a TextView also
     * formats the count into the new_fans_counter string; 0 or less hides it.
     */
    private fun setNotify(view: View?, counter: Int) {
        if (view == null) {
            return
        }
        if (counter >= 1) {
            view.visibility = View.VISIBLE
            if (view is TextView) {
                view.text = getString(com.lorroro.m.R.string.new_fans_counter, counter.toString())
            }
        } else {
            view.visibility = View.GONE
        }
    }

    private fun showSurprise() {
        // A gap over 1000 ms starts a new run at 7, and each quicker tap subtracts 1, so eight
        // taps each within a second of the last reach 0. Any slower tap restarts the run at 7.
        thisClickTime = System.currentTimeMillis()
        if (thisClickTime - lastClickTime > 1000) {
            needClickTime = 8
            needClickTime = 8 - 1
        } else {
            needClickTime -= 1
        }
        lastClickTime = thisClickTime
        // At 0 the route opens once and the count restarts at 8.
        if (needClickTime <= 0) {
            AnalysisUtil.clickStatic("zhuanti-nav-huodong", "1", null)
            needClickTime = 8
            RouteNavigator.openClub("")
        }
    }

    /**
     * 给控件绑定监听器
     */
    fun initListener() {
        //侧滑栏
        viewBinding!!.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // The drawer is locked closed, so it can only be opened from the ivDrawerLayout branch;
        // the added listener's callbacks are all empty.
        viewBinding!!.drawerLayout.addDrawerListener(DrawerStateListener())

        //头部
        viewBinding!!.drawerIcon.setOnClickListener(onClickListener)
        viewBinding!!.settingIcon.setOnClickListener(onClickListener)
        viewBinding!!.scanIcon.setOnClickListener(onClickListener)
        viewBinding!!.iconLayout.setOnClickListener(onClickListener)
        // Returning false leaves the long press unconsumed, so Android also delivers the click on
        // release and the same press counts as one tap in showSurprise.
        viewBinding!!.iconLayout.setOnLongClickListener {
            if (isLoggedIn()) {
                RouteNavigator.openKeepAccount()
            }
            false
        }

        val viewHomeDrawerNewCommentLayout = viewBinding!!.topUse
        viewHomeDrawerNewCommentLayout.rlDraft.setOnClickListener(onDrawerClickListener)
        viewHomeDrawerNewCommentLayout.rlFavorite.setOnClickListener(onDrawerClickListener)
        viewHomeDrawerNewCommentLayout.rlCoin.setOnClickListener(onDrawerClickListener)
        viewHomeDrawerNewCommentLayout.rlBrowseRecord.setOnClickListener(onDrawerClickListener)

        val homePageGuideLayout = viewBinding!!.userCommonUse
        homePageGuideLayout.rlMyComment.setOnClickListener(onDrawerClickListener)
        homePageGuideLayout.rlMyDecoration.setOnClickListener(onDrawerClickListener)
        homePageGuideLayout.rlLikeRecord.setOnClickListener(onDrawerClickListener)
        homePageGuideLayout.rlMyOrder.setOnClickListener(onDrawerClickListener)
        homePageGuideLayout.rlNewerTest.setOnClickListener(onDrawerClickListener)
        homePageGuideLayout.rlMyArticle.setOnClickListener(onDrawerClickListener)

        val stub = viewBinding!!.leftDrawer
        // 侧边栏
        stub.llScan.setOnClickListener(onDrawerClickListener)
        stub.llDesigner.setOnClickListener(onDrawerClickListener)
        stub.llPublishBlank.setOnClickListener(onDrawerClickListener)
        stub.llContentCollection.setOnClickListener(onDrawerClickListener)
        stub.llHhzCourse.setOnClickListener(onDrawerClickListener)
        stub.llHistory.setOnClickListener(onDrawerClickListener)
        stub.llDecorateDiary.setOnClickListener(onDrawerClickListener)
        stub.llDecorateTask.setOnClickListener(onDrawerClickListener)
        stub.llLike.setOnClickListener(onDrawerClickListener)
        stub.llComment.setOnClickListener(onDrawerClickListener)
        stub.llDecorationInfo.setOnClickListener(onDrawerClickListener)
        stub.llGuide.setOnClickListener(onDrawerClickListener)
        stub.llFeedback.setOnClickListener(onDrawerClickListener)
        stub.llSetting.setOnClickListener(onDrawerClickListener)
    }

    /**
     * Returns false after closing an open drawer and true when there was nothing to close.
     */
    fun onBackPressed(): Boolean {
        if (viewBinding!!.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            viewBinding!!.drawerLayout.closeDrawers()
            return false
        }
        return true
    }

    /**
     * Drops the sensor objects so the listener no longer holds the fragment; onPause has already
     * unregistered it.
     */
    override fun onDestroy() {
        super.onDestroy()
        listener = null
        defaultSensor = null
        sensorManager = null
    }

    /**
     * Paired with onResume: the sensor is unregistered and the badge animation paused every time
     * the fragment leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        unregisterListener()
        viewBinding!!.ordinaryUserHead.badgeView.getBadege().pause()
    }

    override fun onResume() {
        super.onResume()
        // Before the first header render with emblems, no sensor listener is registered and the
        // badge animation is not resumed.
        if (isBadegeFrameShow) {
            registerListener()
            viewBinding!!.ordinaryUserHead.badgeView.getBadege().resume()
        }
        // Refreshes run on every resume, so returning from settings, drafts or the profile page
        // shows current dots, draft count and header data.
        noCatchViewModel.info
        userManagerViewModel.loadUserDot()
        draftViewModel.loadDrafts()
        userManagerSuspendViewModel.getUserHead()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TransUtils.setStateBarHeight(activity, viewBinding!!.transparentView)
        fromAnalysisInfo.act_from = pre_page
        // Clearing the remembered tasks makes the first initTask on a new view rebuild instead of
        // returning early.
        previousTasks.clear()
        viewBinding!!.versionText.text =
            " Version " + DeviceInfo2.getAppVersionName(requireContext())
        viewBinding!!.loadingView.showLoading()
        //sensor
        sensorManager = requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        defaultSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        initListener()
        // Observers are attached before any load starts, and a logged-in user's cached account is
        // rendered at once, without waiting for the network.
        bindViewModel()
        userManagerViewModel.loadTabSettingList()
        if (isLoggedIn()) {
            userInfo = currentUserInfo()
            setData(userInfo)
        }
        // Cached dots are applied right away: the personal dot to the settings dot and the
        // feedback dot to feedBackDotBean.
        if (PersonalDotCache.getInstance().personalInfoDot != null) {
            initUserDotResponse(PersonalDotCache.getInstance().personalInfoDot, 0)
        }
        if (PersonalDotCache.getInstance().feedbackDot != null) {
            initUserDotResponse(PersonalDotCache.getInstance().feedbackDot, 1)
        }
        userManagerSuspendViewModel.getOthers()
        mBannerViewModel.loadBanner(MODULE)
        viewBinding!!.appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.State) {
                val viewBinding = viewBinding

                // Collapsed shows the dark icons and expanded the light ones; intermediate states
                // leave the icons as they were.
                when (state) {
                    AppBarStateChangeListener.State.COLLAPSED -> {
                        // 折叠
                        viewBinding.drawerIcon.setImageResource(R.mipmap.ic_me_more_black)
                        viewBinding.settingIcon.setImageResource(R.mipmap.icon_setting_black)
                        viewBinding.scanIcon.setImageResource(R.mipmap.icon_scan_black)
                    }

                    AppBarStateChangeListener.State.EXPANDED -> {
                        // 展开
                        viewBinding.drawerIcon.setImageResource(R.mipmap.ic_me_more_white)
                        viewBinding.settingIcon.setImageResource(R.mipmap.icon_setting)
                        viewBinding.scanIcon.setImageResource(R.mipmap.icon_scan)
                    }

                    else -> {}
                }
            }
        })

        activity?.let {
            // The page view is only tracked when the fragment is attached to an activity.
            EventTracker.trackPage(it, "creator_center", null, pre_page)
        }
    }

    /**
     * A rate of 0 is SensorManager.SENSOR_DELAY_FASTEST; nothing is registered before
     * onViewCreated has set sensorManager.
     */
    fun registerListener() {
        if (sensorManager != null) {
            sensorManager!!.registerListener(listener, defaultSensor, 0)
        }
    }

    /**
     * Stores the user, pushes it to AccountUtils and redraws the header; the other sections depend
     * on their own view-model results.
     */
    fun setData(user_info: HZUserInfo) {
        userInfo = user_info
        AccountUtils.updateUserInfo(user_info)
        initHeadView()
    }

    /**
     * No-op when sensorManager is null, as it is after onDestroy.
     */
    fun unregisterListener() {
        if (sensorManager != null) {
            sensorManager!!.unregisterListener(listener)
        }
    }

    /**
     * Listener attached in initListener with every callback left empty.
     */
    private inner class DrawerStateListener :
        androidx.drawerlayout.widget.DrawerLayout.DrawerListener {

        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        }

        override fun onDrawerOpened(drawerView: View) {}

        override fun onDrawerClosed(drawerView: View) {
        }

        override fun onDrawerStateChanged(newState: Int) {}
    }

    /**
     * Banner page holder; clicks go to the fragment's onClickListener, whose imgView branch reads
     * the ItemBannerInfo tagged here.
     */
    private class BannerHolder(itemView: View, private val bannerClickListener: View.OnClickListener) :
        Holder<ItemBannerInfo>(itemView) {
        private lateinit var bannerView: View

        override fun initView(itemView: View) {
            // One view per holder; updateUI rebinds it for each position.
            bannerView = itemView
        }

        override fun updateUI(photoHomeInfo: ItemBannerInfo) {
            // The page position and banner id are stored in tags next to the info, and the
            // statSign is reported each time a page is bound.
            val position = bindingAdapterPosition
            val imgView = bannerView.findViewById<HhzImageView>(R.id.imgView)
            imgView.setTag(R.id.tag_item, photoHomeInfo)
            imgView.setTag(R.id.tag_id, photoHomeInfo.id)
            imgView.setTag(R.id.tag_position, position)
            BaseHhzImageLoader.loadImage(imgView, photoHomeInfo.banner)
            imgView.setOnClickListener(bannerClickListener)
            AnalysisReporter.reportViewClick(photoHomeInfo.statSign, bannerView)
        }
    }

    companion object {

        /**
         * Module key passed to BannerViewModel.loadBanner to fetch this page's carousel.
         */
        const val MODULE = "userDetailCarouselBanner"
    }

}
