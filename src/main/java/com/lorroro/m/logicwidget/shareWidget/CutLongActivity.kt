/*
 * Builds a long screenshot of a web page and offers it for sharing. onCreate reads the "shareInfo"
 * extra and adds query flags to its cut-picture URL. It then asks for storage permission. On
 * grant, it loads the page through CapturePageClient and shows a progress dialog. Two seconds
 * after the page finishes, the client draws the whole page into a bitmap, saves it to cache into
 * filePath, and builds the share list. Every tap on the list, the cancel button, back, and
 * permission denial send the share_again broadcast through nullShareInfo.
 */
package com.lorroro.m.logicwidget.shareWidget

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Picture
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.ShareInfoWithAna
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.base.io.FileUtils2
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityCutlongBinding
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.WebViewErrorClient
import com.lorroro.mobile.utils.WebViewSettings
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.zyq.easypermission.EasyPermissionResult
import java.util.HashMap
import analysis.AnalysisReporter

@Route(path = "/share/cutLong")
class CutLongActivity : BaseLifyCycleActivity() {
    /**
     * Set only inside the capture callback and recycled right after saving, so afterwards it
     * refers to a recycled bitmap.
     */
    var bitmap: Bitmap? = null
    /**
     * Stays null until a capture is saved; the share list is created only after this is assigned,
     * so platform clicks see the saved path.
     */
    var filePath: String? = null
    /**
     * Created only after permission is granted; the capture and error paths cancel it.
     */
    var mDialog: ProgressDialog? = null
    var shareInfo: ShareInfoWithAna? = null
    private var cutlongBinding: ActivityCutlongBinding? = null
    var url: String? = null

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before the layout is inflated, because the platform
        // requires this call before any WebView exists; it lets capturePicture draw beyond the
        // visible area. Debug builds skip it.
        if (!JApplication.getInstance().debugEnabled) {
            WebView.enableSlowWholeDocumentDraw()
        }
        super.onCreate(savedInstanceState)
        cutlongBinding = ActivityCutlongBinding.inflate(LayoutInflater.from(this))
        setContentView(cutlongBinding!!.root)
        val intent = intent
        // A missing extra gives null here, which leaves url null as well. The key matches
        // PARAMS_SHARE_INFO.
        val shareInfoWithAna = intent?.getParcelableExtra<Parcelable?>("shareInfo") as ShareInfoWithAna?
        shareInfo = shareInfoWithAna
        url = shareInfoWithAna?.shareInfo?.cut_pic?.url
        // Picks the separator from whether a query already exists, for example "a/b?id=3" becomes
        // "a/b?id=3&hz_dev=android&hz_share_plfm=snap", while "a/b" gets "?hz_dev=...".
        url?.let {
            url = if (it.contains("?")) {
                "$it&hz_dev=android&hz_share_plfm=snap"
            } else {
                "$it?hz_dev=android&hz_share_plfm=snap"
            }
        }

        // Page loading starts only from the grant callback, so nothing is captured until both
        // storage permissions are granted.
        com.zyq.easypermission.EasyPermission.build()
            .mAlertInfo(
                com.zyq.easypermission.bean.PermissionAlertInfo(
                    "权限使用说明",
                    "当您使用APP时，会在编辑资料、发布内容、保存图片、发布评价、回复评价、意见反馈、私信会话、扫一扫时访问存储权限。不授权上述权限，不影响APP其他功能使用。"
                )
            )
            .mPerms(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).mResult(object : EasyPermissionResult() {
                // Denial ends the screen at once, after telling the user and sending the
                // share_again broadcast.
                override fun onPermissionsDismiss(requestCode: Int, permissions: MutableList<String>) {
                    super.onPermissionsDismiss(requestCode, permissions)
                    ToastUtil.showToastText(this@CutLongActivity, "请开启保存图片权限")
                    nullShareInfo()
                    finish()
                }

                override fun onPermissionsAccess(requestCode: Int) {
                    super.onPermissionsAccess(requestCode)
                    ShareHelper.loadWebPage(
                        cutlongBinding?.wbCapture,
                        url,
                        CapturePageClient(url)
                    )

                    // Shown indeterminate and cancelable. The cancel listener also fires when the
                    // capture code calls cancel(), so FileUtils2.noOp runs on success as well as
                    // on a user cancel.
                    mDialog =
                        ProgressDialog.show(this@CutLongActivity, "", "努力生成中...", true, true)
                    mDialog?.setOnCancelListener { FileUtils2.noOp(AppConstants.CACHE_PATH) }
                }
            }).requestPermission()

        // The cancel button leaves without sharing but still sends the share_again broadcast.
        cutlongBinding?.tvCancle?.setOnClickListener(View.OnClickListener { v: View? ->
            VdsAgent.lambdaOnClick(v)
            nullShareInfo()
            finish()
        })
    }

    /**
     * Display order follows insertion order. Each icon's drawable ID doubles as its key, because
     * onPlatformClickListener compares the clicked view's tag against these same IDs.
     */
    private fun initAdatper() {
        val itemInfos = ArrayList<ItemInfo>()
        itemInfos.add(ItemInfo("朋友圈", R.drawable.ic_share_friends))
        itemInfos.add(ItemInfo("微信好友", R.drawable.ic_share_wechat))
        itemInfos.add(ItemInfo("QQ", R.drawable.ic_share_qq))
        itemInfos.add(ItemInfo("微博", R.drawable.ic_share_weibo))
        itemInfos.add(ItemInfo("保存图片", R.drawable.ic_share_download))

        cutlongBinding?.let {
            it.shareRlv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            it.shareRlv.adapter = HorizontalShareAdapter(this, itemInfos, onPlatformClickListener)
        }
    }

    var onPlatformClickListener: View.OnClickListener =
        View.OnClickListener { platFormItemView: View ->
            VdsAgent.lambdaOnClick(platFormItemView)
            // The tag stored under R.id.tag_item is matched against the drawable IDs used in
            // initAdatper.
            val tag = platFormItemView.getTag(R.id.tag_item) as Int

            when (tag) {
                R.drawable.ic_share_wechat -> {
                    // Each share branch passes a different channel number (0 to 3) together with
                    // the saved file, then reports the share with its own label.
                    ShareHelper.shareImagePath(
                        this@CutLongActivity,
                        0, filePath
                    )
                    AnalysisReporter.reportShare(
                        shareInfo?.type,
                        shareInfo?.value,
                        "wx_pic",
                        shareInfo?.fromAnalysisInfo
                    )
                }

                R.drawable.ic_share_friends -> {
                    ShareHelper.shareImagePath(
                        this@CutLongActivity,
                        1, filePath
                    )
                    AnalysisReporter.reportShare(
                        shareInfo?.type,
                        shareInfo?.value,
                        "wxcircle_pic",
                        shareInfo?.fromAnalysisInfo
                    )
                }

                R.drawable.ic_share_weibo -> {
                    ShareHelper.shareImagePath(
                        this@CutLongActivity,
                        2, filePath
                    )
                    AnalysisReporter.reportShare(
                        shareInfo?.type,
                        shareInfo?.value,
                        "weibo_pic",
                        shareInfo?.fromAnalysisInfo
                    )
                }

                R.drawable.ic_share_qq -> {
                    ShareHelper.shareImagePath(
                        this@CutLongActivity,
                        3, filePath
                    )
                    AnalysisReporter.reportShare(
                        shareInfo?.type,
                        shareInfo?.value,
                        "qzone_pic",
                        shareInfo?.fromAnalysisInfo
                    )
                }

                // The image already sits at filePath from the capture step. This branch only runs
                // the media scan on it, shows the path, and logs a save_screenshot event.
                R.drawable.ic_share_download -> {
                    BitmapUtils.scanMediaFile(this@CutLongActivity, filePath)
                    ToastUtil.showToastText(this@CutLongActivity, "图片已经保存到$filePath")

                    val api: AnalysisAPI =
                        AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                    val value = shareInfo?.value
                    val type = shareInfo?.type
                    val actFrom = shareInfo?.fromAnalysisInfo?.act_from
                    api.clickActParams(
                        "save_screenshot", value, type, actFrom,
                        AnalysisReporter.buildActParams(shareInfo?.fromAnalysisInfo)
                    )
                }
            }
            // Runs after every click, including a tag that matches no branch, so the screen is
            // single-use and closes after one choice.
            nullShareInfo()
            finish()
        }

    /**
     * Pauses the WebView together with the activity.
     */
    override fun onPause() {
        super.onPause()
        cutlongBinding?.wbCapture?.onPause()
    }

    /**
     * Resumes the WebView together with the activity.
     */
    override fun onResume() {
        super.onResume()
        cutlongBinding?.wbCapture?.onResume()
    }

    /**
     * super finishes the activity first, then the broadcast is sent.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        nullShareInfo()
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy runs. This path sends no share_again
        // broadcast.
        cutlongBinding!!.wbCapture.destroy()
        super.onDestroy()
    }

    /**
     * Sends share_again=false through the application context, so it can still go out while this
     * activity is finishing.
     */
    fun nullShareInfo() {
        val intent = Intent("com.zhuqu.m.TabHostChangeRecevied")
        intent.putExtra("share_again", false)
        JApplication.getInstance().applicationContext.sendBroadcast(intent)
    }

    /**
     * Drives the progress dialog, runs the capture, and handles links for the loaded page.
     */
    inner class CapturePageClient(url: String?) : WebViewErrorClient(url) {
        override fun onPageStarted(view: com.tencent.smtt.sdk.WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // shouldOverrideUrlLoading loads later links in the same view, so each new navigation
            // shows the dialog again if it exists.
            if (mDialog != null) {
                mDialog!!.show()

                VdsAgent.showDialog(mDialog)
            }
        }

        override fun onPageFinished(view: com.tencent.smtt.sdk.WebView, url: String?) {
            super.onPageFinished(view, url)
            //延迟2秒再截屏
            view.postDelayed({
                // The delayed task can outlive the activity, so it stops if the activity is
                // finishing or already destroyed.
                if (isFinishing || isDestroyed) {
                    return@postDelayed
                }
                val picture: Picture? = view.capturePicture()
                // A page with no size gives nothing to draw, so the user sees a failure and the
                // dialog closes.
                if (picture == null || picture.width <= 0 || picture.height <= 0) {
                    ToastUtil.showToastText("截屏失败")
                    mDialog?.cancel()
                    return@postDelayed
                }
                val width: Int = picture.getWidth()
                val height: Int = picture.getHeight()
                if (width > 0 && height > 0) {
                    // ARGB_4444 uses two bytes per pixel. For example, a 1080×8000 page needs
                    // 8,640,000 pixels × 2 = 17,280,000 bytes, half of what ARGB_8888 would take.
                    bitmap = Bitmap.createBitmap(
                        width, height,
                        Bitmap.Config.ARGB_4444
                    )
                    bitmap?.let {
                        val canvas = Canvas(it)
                        picture.draw(canvas)
                        // Saves before recycling, so the file is written from the pixels the
                        // picture was just drawn into.
                        filePath= BitmapUtils.saveBitmapToCache(it);
                        bitmap?.recycle()
                        // The share list is built only here, after filePath has been assigned.
                        initAdatper()
                    }
                    mDialog?.cancel()
                }
            }, 2000)
        }

        @TargetApi(Build.VERSION_CODES.M)
        override fun onReceivedHttpError(
            view: com.tencent.smtt.sdk.WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse
        ) {
            // Errors on sub-resources such as images are ignored; only a failed main document
            // stops the capture.
            if (!request.isForMainFrame) {
                return
            }
            ToastUtil.showToastText("截屏失败")
            mDialog?.cancel()
        }

        /**
         * Returns true for every non-null URL, so the WebView never navigates on its own; ordinary
         * links are loaded explicitly into this same view in the else branch.
         */
        override fun shouldOverrideUrlLoading(view: com.tencent.smtt.sdk.WebView, url: String?): Boolean {
            if (url == null) {
                return false
            }
            val hashMap: MutableMap<String, Any> = HashMap()
            hashMap["source"] = url
            Log.e("cutlong   ", "shouldOverrideUrlLoading: $url")
            // Checks run in order, so a tel: link never reaches the "sms" branch.
            when {
                url.startsWith("tel:") -> {
                    WebViewSettings.dialPhone(view.context, url)
                    return true
                }

                // The "sms" prefix matches both "sms:" and "smsto:" links.
                url.startsWith("sms") -> {
                    WebViewSettings.openUri(view.context, url)
                    return true
                }

                else -> {
                    view.loadUrl(url)
                    VdsAgent.loadUrl(view, url)
                }
            }
            return true
        }
    }

    companion object {
        /**
         * This is the same key that onCreate uses to read the share data from the intent.
         */
        const val PARAMS_SHARE_INFO: String = "shareInfo"
    }
}
