/*
 * Watches an activity for screenshots and, when allowed, shows a snapshot overlay built from the
 * share info's cut-picture URL. From the overlay the user can save the image or open a share
 * board. The activity's lifecycle drives it: ON_CREATE observes fetched share info, wires the
 * overlay listener and starts screenshot listening, and ON_DESTROY disposes any pending permission
 * request and stops listening. A count and a timestamp in shared preferences throttle automatic
 * display, and the overlay's touch, share and download callbacks update that count. Share info
 * comes from the constructor or is fetched through the view model on a screenshot, then cached in
 * shareInfo.
 */
package com.lorroro.m.ui.snapshot

import android.Manifest
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import com.entity.ApiShareInfo
import com.entity.FromAnalysisInfo
import com.entity.ShareInfoWithAna
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.utils.ScreenShotListenManager
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.logicwidget.shareWidget.ISharePlatformSelectListener
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.logicwidget.shareWidget.ShareHelper
import com.lorroro.m.ui.publish.video.LoadingDialog
import com.lorroro.m.ui.snapshot.listener.ISimpleSnapShotListener
import com.lorroro.m.ui.snapshot.view.SimpleSnapShotView
import com.lorroro.m.ui.viewModel.ShareInfoViewModel
import com.lorroro.mobile.utils.AppConstants
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable
import analysis.AnalysisReporter

class ScreenShotObserver(
    private val activity: AppCompatActivity,
    private var shareValue: String?,
    private var shareInfo: ApiShareInfo?,
    private val snapshotType: String,
    private val shareType: String,
    private val fromAnalysisInfo: FromAnalysisInfo
) : LifecycleObserver {
    /**
     * Set once the user shares from the overlay. Nothing here clears it, so later touches stop
     * counting as dismissals.
     */
    private var shared: Boolean = false
    /**
     * Set as soon as download is tapped, before the permission result arrives; like shared, it is
     * never reset here.
     */
    private var requestReadExternalStoragePermission: Boolean = false
    private var shareOnParent = false
    private val simpleSnapShotView: SimpleSnapShotView by lazy {
        SimpleSnapShotView()
    }
    private val screenShotListenManager: ScreenShotListenManager by lazy {
        ScreenShotListenManager.newInstance(activity)
    }
    private val shareInfoViewModel: ShareInfoViewModel by lazy {
        ViewModelProvider(activity).get(ShareInfoViewModel::class.java)
    }
    private var requestReadDisposable: Disposable? = null
    /**
     * Starts true, so share info supplied to the constructor is shown without a fetch. After a
     * fetch it records whether the info has a non-empty cut-picture URL.
     */
    private var autoShare = true

    private fun showShareDialog() {
        ShareInfoWithAna().apply {
            type = shareType
            value = shareValue
            this.shareInfo = this@ScreenShotObserver.shareInfo
            // This writes into the constructor's FromAnalysisInfo object itself, so every later
            // report using it also carries the changed act_from.
            this@ScreenShotObserver.fromAnalysisInfo.act_from = "screen_shot"
            this.fromAnalysisInfo = this@ScreenShotObserver.fromAnalysisInfo
        }
            .let {
            ShareBoardDialog.newInstance(it, null, null, false, true).apply {
                isShareOnParent = this@ScreenShotObserver.shareOnParent
                sharePlatformSelectListener = object : ISharePlatformSelectListener {
                    override fun onWechatMomentsSelected() {
                        // Each platform branch shares the overlay's image path and then reports
                        // the share with its own channel label.
                        ShareHelper.shareImagePath(this@ScreenShotObserver.activity, 1, simpleSnapShotView.getImagePath())
                        AnalysisReporter.reportShare(shareType, shareValue, "wxcircle_pic", this@ScreenShotObserver.fromAnalysisInfo)
                    }

                    override fun onQqSelected() {

                    }

                    override fun onWeiboSelected() {
                        ShareHelper.shareImagePath(this@ScreenShotObserver.activity, 2, simpleSnapShotView.getImagePath())
                        AnalysisReporter.reportShare(shareType, shareValue, "weibo_pic", this@ScreenShotObserver.fromAnalysisInfo)
                    }

                    override fun onQzoneSelected() {
                        ShareHelper.shareImagePath(this@ScreenShotObserver.activity, 3, simpleSnapShotView.getImagePath())
                        AnalysisReporter.reportShare(shareType, shareValue, "qzone_pic", this@ScreenShotObserver.fromAnalysisInfo)
                    }

                    override fun onWechatSelected() {

                    }
                }
            }
                .let {
                    val fragmentManager = activity.supportFragmentManager
                    val tag = ShareBoardDialog::class.java.simpleName
                    it.show(fragmentManager, tag)
                    VdsAgent.showDialogFragment(it, fragmentManager, tag)
                }
        }
    }

    private fun showSnapShot() {
        // Does nothing when there is no share info or no cut-picture URL. Otherwise the overlay is
        // added over the activity's content view.
        shareInfo?.cut_pic?.url
            ?.let {
                val viewGroup = activity.findViewById<View>(android.R.id.content) as ViewGroup
                simpleSnapShotView.show(activity, viewGroup, it)
            }
    }

    /**
     * Allows display while fewer than 3 dismissals are counted, refreshing the stored time (in
     * seconds) each time. At 3 or more, it allows display only when more than 604800 s (7 days)
     * have passed, and then resets both the count and the time. For example, count 3 with a last
     * time 8 days back gives 691200 > 604800, so it returns true. With no stored time the default
     * is now, so a count of 3 or more returns false.
     */
    private fun shouldAutoShare(): Boolean {
        var shareNum = SpUtils.getInt(JApplication.instance.appContext, AppConstants.SCREENSHOT_SHARE_COUNT, 0)
        val lastShareTime = SpUtils.getLong3(JApplication.instance.appContext, AppConstants.SCREENSHOT_SHARE_TIME, System.currentTimeMillis() / 1000)
        if (shareNum < 3) {
            SpUtils.putLong(JApplication.instance.appContext, AppConstants.SCREENSHOT_SHARE_TIME, System.currentTimeMillis() / 1000)
            return true
        } else {
            if (System.currentTimeMillis() / 1000 - lastShareTime > 7 * 24 * 60 * 60) {
                SpUtils.putLong(JApplication.instance.appContext, AppConstants.SCREENSHOT_SHARE_TIME, System.currentTimeMillis() / 1000)
                SpUtils.putInt(JApplication.instance.appContext, AppConstants.SCREENSHOT_SHARE_COUNT, 0)
                return true
            } else {
                return false
            }
        }
    }

    private fun observeShareInfo() {
        // Observed with the activity as owner, so results arrive only while the activity is
        // active. A response without share data leaves shareInfo and autoShare untouched.
        shareInfoViewModel.shareInfo.observe(activity, Observer {
            it.data
                .share
                ?.let { share ->
                    shareInfo = share
                    autoShare = shareInfo?.cut_pic != null
                            && !TextUtils.isEmpty(shareInfo?.cut_pic?.url)
                    if (autoShare) {
                        showSnapShot()
                    }
                }
        })
    }

    private fun setupSnapShotListener() {
        simpleSnapShotView.setListener(object : ISimpleSnapShotListener {
            override fun onPageStart() {
                // Shown while the overlay loads; onViewShown or onSaveFinished dismisses it.
                LoadingDialog.showLoadingInternal(activity, "努力生成中...", false)
            }

            override fun onSaveFinished(success: Boolean) {
                LoadingDialog.dismissLoading()
                ToastUtil.showToastText(activity, activity.resources.getString(if (success) R.string.download_success else R.string.download_fail))
            }

            override fun onShare() {
                // Sharing resets the dismissal count, so the throttle in shouldAutoShare starts
                // over.
                SpUtils.putInt(JApplication.instance.appContext, AppConstants.SCREENSHOT_SHARE_COUNT, 0)
                AnalysisProxyFactory.create(AnalysisAPI::class.java).clickTypedObject("screen_share", shareValue, snapshotType)
                showShareDialog()
                shared = true
            }

            fun onShareOnParentChanged(shareOnParent: Boolean) {
                this@ScreenShotObserver.shareOnParent = shareOnParent
            }

            override fun onViewShown(isVideo: Boolean) {
                LoadingDialog.dismissLoading()
            }

            override fun onDownload() {
                requestReadExternalStoragePermission = true
                // A download also resets the count. If the storage permissions are denied, the
                // whole activity is finished. If they are granted, the loading dialog is shown and
                // the overlay is asked to capture.
                SpUtils.putInt(JApplication.instance.appContext, AppConstants.SCREENSHOT_SHARE_COUNT, 0)
                val rxPermissions = RxPermissions(activity)
                // The subscription is kept so that onDestroy can dispose it if the activity ends
                // before the user answers.
                requestReadDisposable = rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe {
                        if (it) {
                            LoadingDialog.showLoadingInternal(activity, "努力生成中...", false)
                            simpleSnapShotView.requestSnapshot()
                        } else {
                            ToastUtil.showToastText(JApplication.instance.appContext, "未授权读写文件，无法保存图片")
                            activity.finish()
                        }
                    }
            }

            override fun onCaptureResult(succeed: Boolean) {
            }

            override fun onTouchDown() {
                // Count snapshots that were closed without saving or sharing
                if (!requestReadExternalStoragePermission && !shared) {
                    // Each such touch adds one. Three of them make shouldAutoShare hold the
                    // overlay back until 7 days have passed.
                    val shareShow = SpUtils.getInt(JApplication.instance.appContext, AppConstants.SCREENSHOT_SHARE_COUNT, 0)
                    SpUtils.putInt(JApplication.instance.appContext, AppConstants.SCREENSHOT_SHARE_COUNT, shareShow + 1)
                }
            }
        })
    }

    /**
     * Every screenshot is reported, even when throttled, and shouldAutoShare may rewrite the
     * stored time. Without share info it starts a fetch, whose result is shown by the observer
     * from observeShareInfo. With cached info it shows the overlay only if autoShare is true.
     */
    private fun onScreenShotTaken(time: String?) {
        AnalysisProxyFactory.create(AnalysisAPI::class.java).reportScreenShotObject(javaClass.simpleName, shareValue)
        if (shouldAutoShare()) {
            if (shareInfo == null) {
                shareInfoViewModel.getShareInfo(shareValue)
            } else {
                if (autoShare) {
                    showSnapShot()
                }
            }
        }
    }

    /**
     * The share-info observer and the overlay listener are set up before screenshot listening
     * starts, so the first screenshot's fetch and overlay events are handled.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        observeShareInfo()
        setupSnapShotListener()
        screenShotListenManager.setListener {
            onScreenShotTaken(it)
        }
        screenShotListenManager.startListen()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Disposes the permission request only while it is still active, then stops screenshot
        // listening.
        if (requestReadDisposable != null && !requestReadDisposable!!.isDisposed) {
            requestReadDisposable!!.dispose()
        }
        screenShotListenManager.stopListen()
    }
}
