/*
 * Builds a shareable snapshot image from a web page and hands it to share targets or the gallery.
 * Two web views load the same page URL with different requestType values: the visible one reports
 * its content height through a JavaScript bridge so the layout can adapt, and the hidden download
 * one is drawn into a bitmap and saved. filePath is shared state: a share click before it is known
 * stores the clicked view, starts the capture and replays the click once the gallery save reports
 * a path. Each completed share or save sends a broadcast and finishes the activity.
 */
package com.lorroro.m.ui.snapshot

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.ShareInfoWithAna
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.growingio.android.sdk.autoburry.VdsAgent
import com.alvolia.commonui.widget.processor.BlurPostprocessor
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivitySnapshotBinding
import com.lorroro.m.logicwidget.shareWidget.HorizontalShareAdapter
import com.lorroro.m.logicwidget.shareWidget.ItemInfo
import com.lorroro.m.logicwidget.shareWidget.ShareHelper
import com.lorroro.mobile.utils.WebViewErrorClient
import com.lorroro.mobile.utils.WebViewSettings

import analysis.AnalysisReporter

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reached by router path; it expects a ShareInfoWithAna under the extra key "shareInfo".
 */
@Route(path = "/share/snapshot")
class SnapShotActivity : BaseLifyCycleActivity() {
    // Inflates the binding reflectively and sets it as the content view on first access
    val viewBinding: ActivitySnapshotBinding by lazy {
        val binding = ActivitySnapshotBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivitySnapshotBinding
        setContentView(binding.root)
        binding
    }
    /**
     * Path of the saved snapshot; stays empty until the gallery save callback in createBitmap sets
     * it, and every share branch depends on it.
     */
    internal var filePath: String? = null
    internal var shareInfo: ShareInfoWithAna? = null
    private var selectPicId: String? = null
    private var bgImageUrl: String? = null
    private var url: String? = null
    private var mDialog: ProgressDialog? = null
    /**
     * Pixel height the preview may take before its rounded bottom is removed; computed once in
     * onCreate.
     */
    private var maxHeight: Int = 0
    /**
     * Set when a save was requested before a file existed, so the save callback runs savePicture
     * once the path arrives.
     */
    private var isWait2Save = false
    /**
     * True from the moment a capture is posted until that posted block ends, so repeated clicks do
     * not start a second capture.
     */
    private var isCreateCache = false
    /**
     * Click waiting for the bitmap; cleared before the replay so the replayed click cannot queue
     * itself again.
     */
    private var pendingShareView: View? = null

    private val onPlatformClickListener = View.OnClickListener { v ->
        VdsAgent.lambdaOnClick(v)
        // createBitmap only posts the capture to the download WebView and returns. filePath is
        // filled in later by the gallery callback, which then repeats the click for the pending
        // view.
        CoroutineScope(Dispatchers.Default).launch {
            if (TextUtils.isEmpty(filePath)) {
                pendingShareView = v
                if (!isCreateCache) withContext(Dispatchers.Default) { createBitmap() }
                return@launch
            }
            withContext(Dispatchers.Main) {
                // filePath is checked again on the main thread because the first check ran on a
                // background dispatcher.
                if (TextUtils.isEmpty(filePath)) return@withContext
                // The tag holds the item's drawable id, set by the adapter from the ItemInfo list
                // built in initAdapter; the integer passed to shareImagePath picks the target,
                // from 0 to 3.
                when (v.getTag(R.id.tag_item)) {
                    R.drawable.ic_share_wechat -> {
                        ShareHelper.shareImagePath(this@SnapShotActivity, 0, filePath)
                        // shareInfo comes from the launching intent in onCreate and is
                        // force-unwrapped here, so every share path needs that extra.
                        shareInfo!!.let {
                            AnalysisReporter.reportShare(
                                it.type,
                                it.value,
                                "wx_pic",
                                it.fromAnalysisInfo
                            )
                        }
                    }
                    R.drawable.ic_share_friends -> {
                        ShareHelper.shareImagePath(this@SnapShotActivity, 1, filePath)
                        shareInfo!!.let {
                            AnalysisReporter.reportShare(
                                it.type,
                                it.value,
                                "wxcircle_pic",
                                it.fromAnalysisInfo
                            )
                        }
                    }
                    R.drawable.ic_share_weibo -> {
                        ShareHelper.shareImagePath(this@SnapShotActivity, 2, filePath)
                        shareInfo!!.let {
                            AnalysisReporter.reportShare(
                                it.type,
                                it.value,
                                "weibo_pic",
                                it.fromAnalysisInfo
                            )
                        }
                    }
                    R.drawable.ic_share_qq -> {
                        ShareHelper.shareImagePath(this@SnapShotActivity, 3, filePath)
                        shareInfo!!.let {
                            AnalysisReporter.reportShare(
                                it.type,
                                it.value,
                                "qzone_pic",
                                it.fromAnalysisInfo
                            )
                        }
                    }
                    // Saving only runs a media scan on the file that already exists; the toast
                    // then shows that path.
                    R.drawable.ic_share_download -> {
                        savePicture()
                        ToastUtil.showToastText(this@SnapShotActivity, "图片已经保存到$filePath")
                        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickActParams(
                            "save_screenshot",
                            shareInfo!!.value,
                            shareInfo!!.type,
                            shareInfo!!.fromAnalysisInfo.act_from,
                            AnalysisReporter.buildActParams(shareInfo!!.fromAnalysisInfo)
                        )
                    }
                }
                // An unknown tag still reaches here, so any click with a file path ends the
                // activity.
                nullShareInfo()
                finish()
            }
        }
    }

    /**
     * The capture runs on the download view's message queue, so it happens after that view's
     * pending layout work.
     */
    internal fun createBitmap() {
        isCreateCache = true
        viewBinding.downloadWeb.post {
            val mWebViewPicture = viewBinding.downloadWeb.capturePicture() ?: return@post
            val width = mWebViewPicture.width
            val height = mWebViewPicture.height

            // A page with no measured size yet produces no file.
            if (width > 0 && height > 0) {
                var mBitmapMemory: Bitmap ?= null
                try {
                    // ARGB_4444 is tried first; if memory runs out, a collection is requested and
                    // RGB_565, which has no alpha channel, is tried. If both fail, the method
                    // stops.
                    mBitmapMemory = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444)
                } catch (e: OutOfMemoryError) {
                    System.gc()
                    try {
                        mBitmapMemory = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                    } catch (e2: OutOfMemoryError) {
                        e2.printStackTrace()
                    }
                }

                mBitmapMemory ?: return@post

                // Draws the full captured page into the bitmap; whole-document drawing depends on
                // the flag set in onCreate before the views were created.
                mWebViewPicture.draw(Canvas(mBitmapMemory))

                //保存图片
                BitmapUtils.saveBitmapToGallery(this@SnapShotActivity, mBitmapMemory) { filePath, _ ->
                    this@SnapShotActivity.filePath = filePath
                    // Order matters: the path is stored first, so savePicture and the replayed
                    // click both see it.
                    if (isWait2Save) savePicture()
                    if (!TextUtils.isEmpty(filePath)) pendingShareView?.let { pendingShareView = null; onPlatformClickListener.onClick(it) }
                }
                mBitmapMemory.recycle()
            }
            // The flag is reset here, after the save request, so the guard lasts for the whole
            // capture step.
            isCreateCache = false
        }
    }

    /**
     * List order sets the left-to-right order of the horizontal share row.
     */
    private fun initAdapter() {
        val strings = ArrayList<ItemInfo>()
        strings.add(ItemInfo("朋友圈", R.drawable.ic_share_friends))
        strings.add(ItemInfo("微信好友", R.drawable.ic_share_wechat))
        strings.add(ItemInfo("QQ", R.drawable.ic_share_qq))
        strings.add(ItemInfo("微博", R.drawable.ic_share_weibo))
        strings.add(ItemInfo("保存图片", R.drawable.ic_share_download))

        viewBinding.shareRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.shareRecyclerView.adapter = HorizontalShareAdapter(this, strings, onPlatformClickListener)
    }

    /**
     * Broadcasts share_again=false so a listener knows the share flow has ended; it is sent on
     * cancel, on back and after each handled click.
     */
    internal fun nullShareInfo() {
        val intent = Intent("com.zhuqu.m.TabHostChangeRecevied")
        intent.putExtra("share_again", false)
        JApplication.getInstance().applicationContext.sendBroadcast(intent)
    }

    /**
     * The wait flag is cleared first, so a pending save request is used up even when there is
     * still no path.
     */
    internal fun savePicture() {
        isWait2Save = false
        if (TextUtils.isEmpty(filePath)) return
        BitmapUtils.scanMediaFile(this, filePath)
    }

    /**
     * Starts a capture and marks the save as pending when no file exists yet; otherwise it scans
     * the existing file straight away.
     */
    private fun saveSnapshotAsPicture() {
        if (viewBinding.downloadWeb == null) return
        if (TextUtils.isEmpty(filePath)) {
            isWait2Save = true
            if (!isCreateCache) {
                createBitmap() // 制造缓存中
            }
            return
        }

        savePicture()
    }

    /**
     * The adapter is set before the pages load, so the share row exists even while the progress
     * dialog is up.
     */
    fun initView() {
        initAdapter()

        viewBinding.captureWebView.setRadius(DisplayUtils.dipToPx(this.applicationContext, 10f).toFloat()) //矩形圆角
        viewBinding.captureWebView.isBottom(true)

        WebViewSettings.setupWebView(this, viewBinding.captureWebView)

        // The dialog is closed only by the timed task in HeightJsInterface, and it is shown again
        // each time a page starts loading.
        mDialog = ProgressDialog.show(this, "", "努力生成中...", true, true)

        val postprocessor = BlurPostprocessor(this, 25)
        // With no background URL, a bundled image is used; both sources get the same blur
        // postprocessor with a value of 25.
        val request = if (TextUtils.isEmpty(bgImageUrl)) ImageRequestBuilder.newBuilderWithResourceId(R.mipmap.ic_snap_shot_bg).setPostprocessor(postprocessor).build()
        else ImageRequestBuilder.newBuilderWithSource(Uri.parse(bgImageUrl)).setPostprocessor(postprocessor).build()

        viewBinding.sdvBg.controller = (Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(viewBinding.sdvBg.controller)
                .build() as PipelineDraweeController)
        // requestType=0 loads the page shown to the user, and requestType=1 below loads the copy
        // that is captured into the bitmap.
        val loadUrl = url + "&requestType=0&pic_id=" + selectPicId
        ShareHelper.loadWebPage(viewBinding.captureWebView, loadUrl, HeightWebViewClient())

        //download pic
        val downloadUrl = url + "&requestType=1&pic_id=" + selectPicId
        ShareHelper.loadWebPage(viewBinding.downloadWeb, downloadUrl, WebViewErrorClient(url))
        viewBinding.captureWebView.addJavascriptInterface(HeightJsInterface(), "heightJs")
    }


    /**
     * The page calls this on a bridge thread, so all view changes are scheduled onto the main
     * thread.
     */
    inner class HeightJsInterface {
        @JavascriptInterface
        fun showSource(html: String) {
            // Empty input and "0" skip the resize, but the dialog is still cancelled below.
            if (!TextUtils.isEmpty(html) && !TextUtils.equals("0", html)) {
                val height = Integer.parseInt(html)
                val viewWith = DisplayUtils.getScreenWidth()
                // Scales the page height to the preview width, which is the screen width minus
                // 50dp. Example: html "1000", width 1080, and 50dp taken as 150px give
                // 1000*930/1080 = 861 with integer division.
                val viewHeight = height * (viewWith - DisplayUtils.dipToPx(baseContext, 50f)) / viewWith
                // Content taller than maxHeight gets square bottom corners and no bottom margin,
                // so it can fill the space.
                if (maxHeight < DisplayUtils.dipToPx(baseContext, viewHeight.toFloat())) {
                    AndroidSchedulers.mainThread().scheduleDirect {
                        viewBinding.captureWebView?.isBottom(false) //内容超过一屏将圆角去掉
                        val params = viewBinding.webParent?.layoutParams as RelativeLayout.LayoutParams
                        params.bottomMargin = 0

                        viewBinding.webParent?.let {
                            it.layoutParams = viewBinding.webParent?.layoutParams
                        }
                        viewBinding.webParent?.postInvalidate()
                    }
                }
            }
            // Runs for every call, 2000 ms later, whatever height was reported.
            AndroidSchedulers.mainThread().scheduleDirect({
                mDialog?.cancel()
                viewBinding.captureWebView?.postInvalidate()
            }, 2000L, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
    }

    /**
     * Client for the preview page; it reads the height after load and handles navigation itself.
     */
    inner class HeightWebViewClient : WebViewErrorClient(this@SnapShotActivity.url) {
        override fun onPageFinished(view: com.tencent.smtt.sdk.WebView, url: String?) {
            super.onPageFinished(view, url)
            // Reads the innerHTML of the #content-height element and passes it to the heightJs
            // bridge registered in initView.
            val javascript = "javascript:window.heightJs.showSource(document.querySelector('#content-height').innerHTML);"
            view.loadUrl(javascript)
            VdsAgent.loadUrl(view, javascript)
        }

        override fun onPageStarted(webView: com.tencent.smtt.sdk.WebView, s: String?, bitmap: Bitmap?) {
            super.onPageStarted(webView, s, bitmap)
            // mDialog is assigned in initView before loadWebPage starts the page, so it is set by
            // the time this runs.
            mDialog!!.show()
            VdsAgent.showDialog(mDialog)
        }

        override fun shouldOverrideUrlLoading(view: com.tencent.smtt.sdk.WebView?, url: String): Boolean {
            val key = HashMap<String, String>()
            key["source"] = url
            // A tel: link goes to the dialer, and an sms link to an SMS app, instead of loading.
            if (url.startsWith("tel:")) {
                WebViewSettings.dialPhone(view!!.context, url)
                return true
            } else if (url.startsWith("sms")) {
                WebViewSettings.openUri(view!!.context, url)
                return true
            }
            // Other URLs are loaded in the same view, and true is returned in every case, so the
            // default handling never runs.
            if (view != null) {
                view.loadUrl(url)
                VdsAgent.loadUrl(view, url)
            }

            return true
        }
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Whole-document drawing has to be turned on before any WebView is created, so this comes
        // before super.onCreate and before the binding inflates the views.
        if (!JApplication.getInstance().useX5Kernel && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw()
        }
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        findViewById<View>(R.id.tvCancel).setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            nullShareInfo()
            finish()
        }
        val share: ShareInfoWithAna? = intent.getParcelableExtra("shareInfo")
        shareInfo = share
        bgImageUrl = share?.picUrl
        selectPicId = share?.picId
        // Example: a URL such as page?id=1 becomes page?id=1&hz_dev=android&hz_share_plfm=snap,
        // while one with no "?" gets the parameters after a "?". A missing URL yields only the
        // query part.
        val tmpUrl = (share?.shareInfo?.cut_pic?.url ?: "")
        url = if (tmpUrl.contains("?"))
            tmpUrl + "&hz_dev=android&hz_share_plfm=snap"
        else
            tmpUrl + "?hz_dev=android&hz_share_plfm=snap"
        // Screen height minus 258dp of fixed layout, plus the status bar. Example: 2000px screen,
        // 258dp as 774px and a 72px status bar give 1298.
        maxHeight = DisplayUtils.getScreenHeight() - DisplayUtils.dipToPx(
            this,
            (42 + 150 + 30 + 36).toFloat()
        ) + DisplayUtils.getStatusBarHeight()
        initView()
    }

    /**
     * Both web views are destroyed after the base class has handled its own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewBinding.captureWebView.destroy()
        viewBinding.downloadWeb.destroy()
    }

    /**
     * Only the preview view is paused and resumed; the download view is left running.
     */
    override fun onPause() {
        super.onPause()
        viewBinding.captureWebView.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.captureWebView.onResume()
    }

    /**
     * Back sends the same end-of-share broadcast as the cancel button.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        nullShareInfo()
    }
}
