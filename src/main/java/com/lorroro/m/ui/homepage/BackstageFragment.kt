/*
 * A view-less fragment that runs background work for the home page. It reacts to in-app tab and
 * share broadcasts and to system download-complete broadcasts, and it forwards values into shared
 * view models. It also drives the app-update prompt, the DownloadManager download and the APK
 * install, starts IM, triggers location updates and routes a stored outside link. onViewCreated
 * sets everything up (observers, receivers, IM, one-off tasks) and onDestroy tears it down again.
 * The update flow shares mRequestId, mFileName and mUpdateInfo across openDownLoadManager, the
 * download receiver and installApk. mHomePageViewModel.eventPair is used in both directions: this
 * fragment posts codes 22 and 7 and reacts to codes 4 and 5.
 */
package com.lorroro.m.ui.homepage

import android.app.ActivityManager
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Parcelable
import android.os.Process
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import cn.jzvd.JZUtils

import com.entity.AppUpdateInfo
import com.entity.HZUserInfo
import com.entity.ShareInfoWithAna
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.account.api.currentUserToken
import com.lorroro.account.api.currentUserUid
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.base.io.FileUtils2
import com.lorroro.base.utils.LogUtils
import com.lorroro.base.utils.SpUtils
import com.lorroro.component.DialogServiceHolder
import com.lorroro.device.DeviceInfo2
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.app.cache.AppConfigCache
import com.lorroro.app.cache.AreaCache
import com.lorroro.m.emoji.EmojiViewModel
import com.lorroro.m.exception.ExceptionHelper
import com.lorroro.m.exception.ExceptionUtils
import com.lorroro.m.im.helper.IMService
import com.lorroro.m.im.socket.Client
import com.lorroro.m.location.LocationCenter
import com.lorroro.m.location.UpdateLocationViewModel
import com.lorroro.m.push.PushAttentionHelper
import com.lorroro.m.push.PushManager
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.homepage.viewModel.BackStageViewModel
import com.lorroro.m.ui.homepage.viewModel.HomePageViewModel
import com.lorroro.m.ui.live.floatView.normal.NormalFloatView
import com.lorroro.m.ui.publish.note.NotePublishPresenter
import com.lorroro.m.ui.publishPhoto.upload.UploadViewModel
import com.lorroro.m.ui.viewModel.ChatViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.ErrorUtils
import com.lorroro.mobile.utils.NetworkUtils
import com.lorroro.mobile.utils.PermissionUtils
import com.lorroro.mobile.utils.PublishShareSubscriber
import com.lorroro.mobile.utils.SafeConsumer
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.multimedia2.viewmodel.MediaViewModel
import com.tbruyelle.rxpermissions2.RxPermissions
import com.utils.aop.permissions.PermissionCanceled
import com.utils.aop.permissions.RequestPermission
import com.utils.aop.permissions.bean.Cancel
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.bean.PermissionAlertInfo

import analysis.PageVisitTracker

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import java.io.File

/**
 * Shows nothing; all of its work happens in lifecycle callbacks, observers and receivers. Create
 * it through newInstance so that ARGS_PRE_PAGE is present in the arguments.
 */
class BackstageFragment : BaseLifeCycleSupportFragment() {

    /**
     * Holds the most recent listener added by callLocation, so that onDestroy can remove it if it
     * has not already removed itself.
     */
    private var mLocationUpdateListener: LocationCenter.LocationUpdateListener? = null
    /**
     * DownloadManager id of the enqueued update APK. A value of 0 means this instance knows of no
     * download, so the download receiver reloads the value from the cached AppUpdateInfo.
     */
    private var mRequestId: Long = 0L
    /**
     * Share info from the last share_info broadcast. A later share_again extra of true reopens the
     * snapshot with it, and false clears it.
     */
    private var mShareInfoWithAna: ShareInfoWithAna? = null
    /**
     * Update info that installApk passes to checkMd5; while it is null the hash check fails and
     * nothing installs.
     */
    private var mUpdateInfo: AppUpdateInfo? = null
    private var mUploadViewModel: UploadViewModel? = null
    /**
     * Name of the APK in the public Downloads directory, for example version "7.1" gives
     * "hhz_7.1.apk". checkIsAndroidO looks the file up by this name, so it must match the name
     * used when the download was enqueued.
     */
    private var mFileName: String = ""
    /**
     * Page name taken from the arguments and passed to share routing.
     */
    private var mPrePage: String = ""

    private val mHomePageViewModel: HomePageViewModel by activityViewModels()
    private val mBackStageViewModel: BackStageViewModel by viewModels()
    private val mMediaViewModel: MediaViewModel by activityViewModels()
    /**
     * Built directly on first use instead of coming from a ViewModelProvider, so it belongs to
     * this fragment instance.
     */
    private val mIMViewModel: ChatViewModel by lazy { ChatViewModel(null) }
    private val mEmojiViewModel: EmojiViewModel by activityViewModels()
    private val mUpdateLocationViewModel: UpdateLocationViewModel by activityViewModels()
    private val imService: IMService by lazy { IMService() }
    /**
     * Lazy because the error subject needs the activity and the lifecycle binding; it is first
     * touched inside the delayed share callback.
     */
    private val mPublishNoteViewModel: NotePublishPresenter by lazy {
        NotePublishPresenter(ErrorUtils.createErrorSubject(bindToLifecycle(), requireActivity()))
    }
    /**
     * Created on first use inside the receiver. The delayed share and refresh posts it carries are
     * removed in onDestroy.
     */
    private val mHandler: Handler by lazy { Handler() }

    /**
     * Handles broadcasts for the tab-host action. One intent can carry several extras, and each
     * extra is handled independently in the order below.
     */
    private val mBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent)
            if (intent.hasExtra("should_refresh") && intent.getBooleanExtra("should_refresh", false)) {
                // Posts event code 22 one second later. postValue delivers it to observers on the
                // main thread.
                mHandler.postDelayed({
                    mHomePageViewModel.eventPair.postValue(22 to null)
                }, 1000L)
            }
            if (intent.hasExtra("Current_Tab")) {
                // map the broadcast tab index to the home page tab index
                val tab = when (intent.getIntExtra("Current_Tab", 0)) {
                    // Broadcast index 0 posts 1, 1 posts 2 and 2 posts 5 to badgeCount; any other
                    // index becomes -1 and posts nothing.
                    0 -> 1
                    1 -> 2
                    2 -> 5
                    else -> -1
                }
                if (tab != -1) {
                    mHomePageViewModel.badgeCount.postValue(tab)
                }
            }
            if (intent.hasExtra("share_info")) {
                // The as? cast turns a Parcelable of another type into null, which skips this
                // branch.
                val shareInfo = intent.getParcelableExtra<Parcelable>("share_info") as? ShareInfoWithAna
                if (shareInfo != null) {
                    mShareInfoWithAna = shareInfo
                    mHandler.postDelayed({
                        // A checkNick of 1 is consumed once: it is reset to 0 and the
                        // publish-share subscriber runs. Otherwise the share snapshot opens with
                        // the stored info.
                        if (shareInfo.checkNick == 1) {
                            shareInfo.checkNick = 0
                            PublishShareSubscriber().subscribe2(mPrePage, mPublishNoteViewModel)
                        } else {
                            RouteNavigator.openShareSnapshot(mPrePage, mShareInfoWithAna)
                        }
                    }, 1000L)
                }
            }
            // Acts only if an earlier broadcast stored share info. After a false value clears it,
            // later share_again broadcasts do nothing.
            if (intent.hasExtra("share_again") && mShareInfoWithAna != null) {
                if (intent.getBooleanExtra("share_again", false)) {
                    RouteNavigator.openShareSnapshot(mPrePage, mShareInfoWithAna)
                } else {
                    mShareInfoWithAna = null
                }
            }
        }
    }

    /**
     * Receives completion broadcasts for every DownloadManager download, so it filters by id
     * below.
     */
    private val mDownloadBroadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            VdsAgent.onBroadcastReceiver(this, context, intent)
            if (intent?.action == "android.intent.action.DOWNLOAD_COMPLETE") {
                // A missing extra yields -1.
                val downloadId = intent?.getLongExtra("extra_download_id", -1L) ?: -1L
                // restore the pending download after the fragment was recreated
                if (mRequestId == 0L) {
                    mUpdateInfo = AppConfigCache.getInstance().getAppUpdateInfo()
                    mRequestId = mUpdateInfo?.requestId ?: 0L
                    mFileName = mUpdateInfo?.fileName ?: ""
                }
                // Only the update download triggers the install check. showDialog is true, so a
                // refused install permission opens the settings screen.
                if (downloadId == mRequestId) {
                    checkIsAndroidO(true)
                }
            }
        }
    }

    /**
     * No layout resource; onCreateView below builds the view directly instead of inflating one.
     */
    override fun getFragmentLayout(): Int {
        return -1
    }

    /**
     * Push is enabled only when shouldInit confirms this is the main process.
     */
    private fun initPush() {
        if (shouldInit()) {
            PushManager.enablePushForActivity(activity)
        }
    }

    // true only when running in the app's main process
    private fun shouldInit(): Boolean {
        val activityManager = context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses = activityManager.runningAppProcesses
        if (runningAppProcesses != null && runningAppProcesses.isNotEmpty()) {
            val packageName = context?.packageName ?: ""
            val myPid = Process.myPid()
            for (info in runningAppProcesses) {
                // Both pid and name must match. A secondary process such as "pkg:remote" has a
                // different name and is not counted.
                if (info.pid == myPid && packageName == info.processName) {
                    return true
                }
            }
        }
        // A null or empty process list also returns false, which leaves push disabled.
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A bare View with zero-size LayoutParams keeps this fragment invisible inside its
        // container.
        val view = View(requireContext())
        view.layoutParams = FrameLayout.LayoutParams(0, 0)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // Read before the receivers are registered, so share routing from the first broadcast
            // already has the page name.
            mPrePage = it.getString(ARGS_PRE_PAGE) ?: ""
        }
        NormalFloatView.enabled = true
        bindViewModel()
        initPush()
        // Registered as not exported, so only broadcasts sent from within this app reach the
        // receiver.
        val filter = IntentFilter("com.zhuqu.m.TabHostChangeRecevied")
        context?.let {
            ContextCompat.registerReceiver(it, mBroadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
        // Falls back to an empty channel when the fragment has no context.
        val channel = context?.let { DeviceInfo2.getChannel(it) } ?: ""
        mBackStageViewModel.refreshChannelData(channel)
        mEmojiViewModel.getEmojiList()
        ExceptionHelper.init(requireContext())
        // Registered on the activity; onDestroy unregisters it there.
        activity?.registerReceiver(mDownloadBroadCastReceiver, IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"))
        initIM()
        // Clears the first-launch flag on the first run; later runs read false and skip this.
        if (SpUtils.getBoolean(context, AppConstants.IS_FIRST_LAUNCH, true)) {
            SpUtils.putBoolean(context, AppConstants.IS_FIRST_LAUNCH, false)
        }
        // A pending outside link is handled once. The key is emptied before routing, so a failure
        // inside getParamIntent does not cause the link to be routed again on the next start.
        val outLink = SpUtils.getString(context, "need_dispose_out_link", "")
        if (!TextUtils.isEmpty(outLink)) {
            val uri = Uri.parse(outLink)
            SpUtils.putString(context, "need_dispose_out_link", "")
            getParamIntent(uri)
        }
        context?.let { uploadDeviceInfo(it) }
        val appConfig = AppConfigCache.getInstance().getAppConfig()
        if (appConfig != null) {
            val tab3 = appConfig.tab3
            // Theme icons are downloaded only when both tab3 icons are non-empty, saved as
            // default.png and select.png.
            if (tab3 != null && tab3.icon.isNotEmpty() && tab3.icon_current.isNotEmpty()) {
                mBackStageViewModel.downloadTheme(tab3.icon, "default.png")
                mBackStageViewModel.downloadTheme(tab3.icon_current, "select.png")
            }
        }
    }

    /**
     * Every LiveData observer is bound to viewLifecycleOwner. The IM Rx subscription is bound to
     * the lifecycle and also kept as a disposable.
     */
    private fun bindViewModel() {
        mUploadViewModel = getAppViewModelProvider(activity).get(UploadViewModel::class.java)
        mBackStageViewModel.designerSearchLiveData.observeSafely(viewLifecycleOwner) {
            // The emitted value is ignored; the emission only signals that fresh AreaCache data
            // should be posted.
            mHomePageViewModel.designerSearch.postValue(AreaCache.load())
        }
        mBackStageViewModel.appUpdateLiveData.observeSafely(viewLifecycleOwner) {
            val versionInfo = it.data.version_info
            val extend = it.extend
            // Cached even when no prompt is shown, so the download receiver can recover the update
            // info after the fragment is recreated.
            AppConfigCache.getInstance().setAppUpdateInfo(versionInfo)
            // Prompts only for channels other than "googlePlay", on Wi-Fi and when version info is
            // present.
            if ("googlePlay" != DeviceInfo2.getChannel(requireContext()) && context != null
                && versionInfo != null && NetworkUtils.isWifi()
            ) {
                val versionCode = DeviceInfo2.getVersionCode(requireContext())
                val androidCode = versionInfo.android_code
                val minAndroidCode = versionInfo.min_android_code
                // Example: installed 100 with android_code 105 and min 102 shows the optional
                // dialog unless 105 was ignored. Installed 101 with min 102 shows the forced
                // dialog, but only when extend is non-null.
                if (versionCode < androidCode) {
                    if (versionCode < minAndroidCode) {
                        // forced update is shown by the system dialog service
                        if (extend != null) {
                            DialogServiceHolder.getDialogService().showSystemDialog(extend)
                        }
                    } else if (androidCode != SpUtils.getInt(requireContext(), AppConstants.IGNORED_VERSION_CODE, 0)) {
                        val desc = extend?.popup_info?.desc
                        // The message is empty when the server gives no popup description.
                        val message = if (desc != null) {
                            getString(R.string.new_version_can_download, desc)
                        } else {
                            ""
                        }
                        val dialog = AlertDialog.Builder(requireContext(), R.style.HHZAlerDialogStyle)
                            .setTitle(getString(R.string.will_install_new_version, versionInfo.version))
                            .setMessage(message)
                            .setPositiveButton(getString(R.string.download)) { dialogInterface, which ->
                                VdsAgent.lambdaOnDialogClick(dialogInterface, which)
                                AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickAlertUpdate("open")
                                // download first asks for storage permissions; only on grant does
                                // it enqueue the file.
                                download(versionInfo)
                            }
                            .setNeutralButton(getString(R.string.ignore_version)) { dialogInterface, which ->
                                VdsAgent.lambdaOnDialogClick(dialogInterface, which)
                                AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickAlertUpdate("close")
                                SpUtils.putInt(requireContext(), AppConstants.IGNORED_VERSION_CODE, androidCode)
                            }
                            .setNegativeButton(getString(R.string.cancel)) { dialogInterface, which ->
                                VdsAgent.lambdaOnDialogClick(dialogInterface, which)
                                AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickAlertUpdate("close")
                            }
                            .create()
                        dialog.show()
                        VdsAgent.showDialog(dialog)
                    }
                }
            }
        }
        mBackStageViewModel.subscribeInfoLiveData.observeSafely(viewLifecycleOwner) {
            val subscribeInfo = it.data
            // A non-empty onboarding link is routed with source code 12, marks onboarding as
            // shown, sets the from-onboarding flag and resets the step to 0.
            if (!TextUtils.isEmpty(subscribeInfo.onboading_url)) {
                DeepLinkRouter.routeLink(subscribeInfo.onboading_url, context, 12)
                SpUtils.putBoolean(context, AppConstants.HAS_SHOWN_ONBOARDING, true)
                SpUtils.putBoolean(context, AppConstants.FROM_ONBOARDING, true)
                SpUtils.putInt(context, AppConstants.ONBOARDING_STEP, 0)
            }
            // is_nick 0 sends the user to nickname setup instead of the location check; location
            // is requested only once a nickname exists.
            if (subscribeInfo.is_nick == 0) {
                RouteNavigator.openSettingUserNick(HomepageActivity::class.java.simpleName)
            } else {
                checkLocation()
            }
            // Sets the recommend flag only for new users who have not yet been shown
            // recommendations.
            if (subscribeInfo.is_newor == 1 && !SpUtils.getBoolean(context, "is_showed_recommend_user", false)) {
                SpUtils.putBoolean(context, "need_recommend_user", true)
            }
            // link_tab 1, 3 and 4 post event 7 with 2, 4 and 5; any other value posts nothing.
            when (subscribeInfo.link_tab) {
                1 -> mHomePageViewModel.eventPair.postValue(7 to 2)
                3 -> mHomePageViewModel.eventPair.postValue(7 to 4)
                4 -> mHomePageViewModel.eventPair.postValue(7 to 5)
            }
            PageVisitTracker.endSession()
        }
        mHomePageViewModel.eventPair.observeSafely(viewLifecycleOwner) {
            // Code 4 with a Boolean runs the install check with that flag, and code 5 runs the
            // location check. Codes this fragment posts itself, such as 22 and 7, fall through
            // both branches.
            if (it.first == 4 && it.second != null && it.second is Boolean) {
                checkIsAndroidO(it.second as Boolean)
            } else if (it.first == 5) {
                checkLocation()
            }
        }
        addDisposable(
            mIMViewModel.userInfoResult.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(
                    SafeConsumer(
                        Consumer<ApiModel<HZUserInfo>> { data ->
                            val userInfo = data.data
                            // Logs into IM only when the returned profile belongs to the current
                            // user.
                            if (TextUtils.equals(currentUserUid(), userInfo.uid)) {
                                loginIM(userInfo.uid)
                            }
                        },
                        SafeConsumer.wrapErrorConsumer(Consumer<Throwable> { throwable ->
                            mIMViewModel.reportError(throwable)
                        })
                    )
                )
        )
    }

    private fun loginIM(userUid: String) {
        // Login uses the current user token.
        Client.getInstance().login(currentUserToken(), null)
    }

    private fun initIM() {
        // IM is initialised with the current uid before the conversation and designer lists load.
        Client.getInstance().init(currentUserUid())
        mIMViewModel.loadConversationList()
        mIMViewModel.loadDesignerList()
    }

    override fun onDestroy() {
        // Removing handler callbacks stops delayed refresh and share posts from running after
        // destroy. IM is disconnected before logout.
        JZUtils.clearSavedProgress(context, null)
        mHandler.removeCallbacksAndMessages(null)
        activity?.unregisterReceiver(mBroadcastReceiver)
        activity?.unregisterReceiver(mDownloadBroadCastReceiver)
        if (mLocationUpdateListener != null) {
            LocationCenter.getInstance().removeUpdateListener(mLocationUpdateListener)
        }
        Client.getInstance().disconnect()
        Client.getInstance().logout()
        super.onDestroy()
    }

    /**
     * Link parameters are checked in priority order link, olink, hlink, and the first non-empty
     * one opens through the push helper with push_id. The niceliving scheme goes to the deep-link
     * router; anything else is saved as exception type 7.
     */
    private fun getParamIntent(uri: Uri?) {
        if (uri != null) {
            LogUtils.verbose("zhangsan", "外链$uri")
            if (!TextUtils.isEmpty(uri.getQueryParameter("link"))) {
                val link = uri.getQueryParameter("link")
                LogUtils.verbose("zhangsan", "hwpush$link")
                val pushId = uri.getQueryParameter("push_id")
                PushAttentionHelper.openPushLink(requireContext(), link, null, pushId)
            } else if (!TextUtils.isEmpty(uri.getQueryParameter("olink"))) {
                val link = uri.getQueryParameter("olink")
                LogUtils.verbose("zhangsan", "opush$link")
                val pushId = uri.getQueryParameter("push_id")
                PushAttentionHelper.openPushLink(requireContext(), link, null, pushId)
            } else if (!TextUtils.isEmpty(uri.getQueryParameter("hlink"))) {
                val link = uri.getQueryParameter("hlink")
                LogUtils.verbose("zhangsan", "hlink$link")
                val pushId = uri.getQueryParameter("push_id")
                PushAttentionHelper.openPushLink(requireContext(), link, null, pushId)
            } else if (uri.scheme == "niceliving") {
                DeepLinkRouter.routeUri(uri, context)
            } else {
                ExceptionUtils.saveException(context, uri.toString(), 7, false)
            }

            // sourceUrl is Base64 encoded by the calling app; invalid Base64 is not reported
            val sourceUrl = uri.getQueryParameter("sourceUrl")
            // The source report needs both source and sourceUrl, and runs whichever routing branch
            // was taken above.
            if (!TextUtils.isEmpty(uri.getQueryParameter("source")) && !sourceUrl.isNullOrEmpty()) {
                try {
                    val bytes = Base64.decode(sourceUrl, Base64.NO_WRAP)
                    val decodedUrl = String(bytes, Charsets.UTF_8)
                    AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                        .reportOpenAppFromOtherApp(decodedUrl, uri.getQueryParameter("source"))
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The annotation lists the fine and coarse location permissions this method needs;
     * dealCancelPermission carries the matching PermissionCanceled annotation.
     */
    @RequestPermission(
        permissions = ["android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"]
    )
    fun callLocation() {
        // Declared as a var first so the lambda can refer to its own listener and remove it one
        // second after the first location update.
        var listener: LocationCenter.LocationUpdateListener? = null
        listener = LocationCenter.LocationUpdateListener { _, location ->
            mUpdateLocationViewModel.updateLocation(location, if (NetworkUtils.isWifi()) "WIFI" else "4G", null)
            Handler().postDelayed({
                LocationCenter.getInstance().removeUpdateListener(listener)
            }, 1000L)
        }
        mLocationUpdateListener = listener
        LocationCenter.getInstance().addUpdateListener(listener)
    }

    fun checkLocation() {
        // Uses the application context, so the check does not depend on the fragment still having
        // a context.
        val applicationContext = JApplication.getInstance().applicationContext
        if (isOPen(applicationContext)) {
            callLocation()
        }
    }

    /**
     * True when either the gps or the network provider is enabled; with both off, no location
     * request is made.
     */
    fun isOPen(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = locationManager.isProviderEnabled("gps")
        val network = locationManager.isProviderEnabled("network")
        return gps || network
    }

    /**
     * Asks for storage read and write permission with an explanatory alert. On grant it enqueues
     * the download, and any exception during setup becomes a failure toast; on denial it shows a
     * toast and does nothing else.
     */
    fun download(updateInfo: AppUpdateInfo) {
        EasyPermission.build()
            .mAlertInfo(
                PermissionAlertInfo(
                    "权限使用说明",
                    "当您使用APP时，会在编辑资料、发布内容、保存图片、发布评价、回复评价、意见反馈、私信会话、扫一扫时访问存储权限。不授权上述权限，不影响APP其他功能使用。"
                )
            )
            .mPerms("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
            .mResult(object : EasyPermissionResult() {
                override fun onPermissionsAccess(requestCode: Int) {
                    super.onPermissionsAccess(requestCode)
                    try {
                        FileUtils2.noOp(AppConstants.DOWNLOAD_DIR)
                        openDownLoadManager(updateInfo)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtil.showToastText(this@BackstageFragment.context, "下载更新失败，请稍后重试")
                    }
                }

                override fun onPermissionsDismiss(requestCode: Int, permissions: List<String>) {
                    super.onPermissionsDismiss(requestCode, permissions)
                    ToastUtil.showToastText(this@BackstageFragment.context, "未授权读写文件，无法下载更新")
                }
            }).requestPermission()
    }

    /**
     * Enqueues the APK into Downloads under mFileName. mRequestId and mUpdateInfo are set after
     * enqueue so the download receiver can match the id and installApk can check the hash.
     */
    private fun openDownLoadManager(updateInfo: AppUpdateInfo) {
        val downloadUrl = updateInfo.download_url
        mFileName = "hhz_" + updateInfo.version + ".apk"
        val downloadManager = activity?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(Uri.parse(downloadUrl))
        request.setTitle(mFileName)
        request.setDescription("下载完后请点击打开")
        request.setMimeType("application/vnd.android.package-archive")
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdir()
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + mFileName)
        // Removes a file with the same name first, so the file found later is the new download and
        // not a leftover from an earlier attempt.
        if (file.exists()) {
            file.delete()
        }
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, mFileName)
        mRequestId = downloadManager.enqueue(request)
        mUpdateInfo = updateInfo
    }

    /**
     * Does nothing if the file is missing. On O and later it needs the install-unknown-apps
     * permission: if not yet allowed it shows a guide, requests the permission, closes the guide
     * on the result, and on refusal with showDialog opens the settings screen with request code
     * 99. Below O it installs directly.
     */
    private fun checkIsAndroidO(showDialog: Boolean) {
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + mFileName)
        if (file.exists()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val packageManager = activity?.packageManager
                if (packageManager != null) {
                    if (packageManager.canRequestPackageInstalls()) {
                        installApk(file)
                    } else {
                        PermissionUtils.showXiaomiGuide(
                            arrayOf("android.permission.REQUEST_INSTALL_PACKAGES"),
                            requireActivity(),
                            404
                        )
                        RxPermissions(this).request("android.permission.REQUEST_INSTALL_PACKAGES")
                            .subscribe { granted ->
                                PermissionUtils.closeXiaomiGuide()
                                if (granted) {
                                    installApk(file)
                                } else if (showDialog) {
                                    startActivityForResult(Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES"), 99)
                                }
                            }
                    }
                }
            } else {
                installApk(file)
            }
        }
    }

    /**
     * Starts the installer only when the file exists and its MD5 matches the server hash;
     * otherwise it shows an error toast.
     */
    private fun installApk(file: File) {
        if (file.exists() && checkMd5(file, mUpdateInfo)) {
            val intent = Intent("android.intent.action.VIEW")
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // N and later pass a FileProvider content URI under the app's authority; older
            // versions pass a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val applicationContext = activity?.applicationContext
                if (applicationContext != null) {
                    val contentUri = FileProvider.getUriForFile(applicationContext, "com.lorroro.m.fileprovider", file)
                    intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
                }
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
            }
            startActivity(intent)
            return
        }
        ToastUtil.showToastText(requireActivity(), "更新包下载出错")
    }

    // verifies the downloaded package against the hash sent by the server
    private fun checkMd5(file: File, info: AppUpdateInfo?): Boolean {
        if (info == null) {
            return false
        }
        // A null hash fails, and the comparison is an exact, case-sensitive string match against
        // hash_code.
        val md5 = FileUtils2.md5(file)
        return md5 != null && md5 == info.hash_code
    }

    @PermissionCanceled
    fun dealCancelPermission(cancel: Cancel) {
        LogUtils.verbose("zhangsan", "取消申请")
    }

    companion object {
        const val ARGS_PRE_PAGE = "pre_page"

        /**
         * Stores prePage under ARGS_PRE_PAGE; onViewCreated reads it back into mPrePage.
         */
        fun newInstance(prePage: String): BackstageFragment {
            val fragment = BackstageFragment()
            val bundle = Bundle()
            bundle.putString(ARGS_PRE_PAGE, prePage)
            fragment.arguments = bundle
            return fragment
        }
    }
}
