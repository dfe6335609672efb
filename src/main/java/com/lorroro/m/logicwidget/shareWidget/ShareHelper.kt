/*
 * Sends share requests from the app to WeChat, QQ, Weibo or the Android share sheet, and tags
 * shared links with device, user or visitor, and platform query parameters. shareToPlatform is the
 * entry point for link shares: it checks that the target app is present, rewrites the chosen
 * ShareBean url in place through appendShareParams, then either calls QQ directly or fetches the
 * cover image, whose ShareImageCallback finishes the share. Ready-made images go through
 * shareBitmap and shareImagePath instead. Weibo is never called from here: the payload is stored
 * in ShareCache and a route is opened. Every QQ share reports to the one shared qqShareListener,
 * which posts a KeySuccessEvent.
 */
package com.lorroro.m.logicwidget.shareWidget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider

import com.entity.ShareBean
import com.entity.ShareInfoWithAna
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.account.api.currentUserInfo
import com.lorroro.account.api.isLoggedIn
import com.lorroro.account.core.cache.AccountCacheManager
import com.lorroro.base.io.FileStorage
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.base.utils.FileUtils2
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.app.cache.ShareCache
import com.lorroro.m.event.KeySuccessEvent
import com.lorroro.m.router.RouteNavigator
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.DeviceApiHelper
import com.lorroro.mobile.utils.WebViewSettings
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

import analysis.AnalysisReporter

import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URLEncoder

import org.greenrobot.eventbus.EventBus

/**
 * Single shared instance whose only mutable state is qqShareListener, which every QQ share in this
 * object hands to the SDK.
 */
object ShareHelper {
    /**
     * These are the type codes read by shareToPlatform, shareBitmap and shareImagePath;
     * shareToPlatform also accepts the bare values 4, 5 and 6, which have no named constant.
     */
    const val TYPE_WECHAT = 0
    const val TYPE_WECHAT_MOMENTS = 1
    const val TYPE_WEIBO = 2
    const val TYPE_QQ = 3

    /**
     * Side length in pixels of the square thumbnails made by shareBitmapToWeChat and
     * cropToSquareThumb.
     */
    private const val THUMB_SIZE = 100

    /**
     * Built once when the object is first initialised, from the value AppConstants.localImageDir
     * has at that moment.
     */
    val imagePathPrefix: String = "${AppConstants.localImageDir}/hhz_long_"

    /**
     * Cancel and error both broadcast a toast text and post a failed KeySuccessEvent, while
     * complete opens the return route and posts a successful one; the event carries whatever share
     * text ShareCache holds when the callback fires.
     */
    private var qqShareListener: IUiListener = object : IUiListener {
        override fun onCancel() {
            val intent = Intent("com.zhuqu.m.app.rceiver")
            intent.putExtra("toast", "onCancel: ")
            JApplication.getInstance().applicationContext.sendBroadcast(intent)
            EventBus.getDefault().post(KeySuccessEvent(ShareCache.getInstance().getShareText(), false))
        }

        override fun onComplete(response: Any) {
            RouteNavigator.openSinaQqReturn()
            EventBus.getDefault().post(KeySuccessEvent(ShareCache.getInstance().getShareText(), true))
        }

        override fun onError(e: UiError) {
            val intent = Intent("com.zhuqu.m.app.rceiver")
            intent.putExtra("toast", "onError: ${e.errorMessage}")
            JApplication.getInstance().applicationContext.sendBroadcast(intent)
            EventBus.getDefault().post(KeySuccessEvent(ShareCache.getInstance().getShareText(), false))
        }

        // Warnings are ignored and post no event.
        override fun onWarning(i: Int) {}
    }

    /**
     * doShareToQQ, runQQShareBitmap and runQQShareImagePath read the field at call time, so a
     * listener set here applies to every later QQ share.
     */
    fun getQqShareListener(): IUiListener = qqShareListener

    fun setQqShareListener(qqShareListener: IUiListener) {
        ShareHelper.qqShareListener = qqShareListener
    }

    fun isQQInstalled(context: Context): Boolean {
        // Returns false when mTencent is null, so the QQ paths then do nothing.
        return JApplication.mTencent?.isQQInstalled(context) ?: false
    }

    @JvmStatic
    fun shareToPlatform(shareInfoWithAna: ShareInfoWithAna, type: Int) {
        when (type) {
            TYPE_WECHAT -> {
                if (!DeviceApiHelper.isWeChatSupported(JApplication.getInstance().getApplicationContext())) {
                    ToastUtil.showToastText(JApplication.getInstance().getApplicationContext(), "未安装微信或微信版本过低")
                    return
                }
                // appendShareParams changes the bean in place, so a second call with the same
                // object finds the tracking parameters already present and only swaps the platform
                // value.
                appendShareParams(shareInfoWithAna.shareInfo.wechat, shareInfoWithAna.topicId, "wx")
                loadCoverAndShare(shareInfoWithAna.shareInfo.wechat.cover_img, "wx", shareInfoWithAna)
                AnalysisReporter.reportShare(shareInfoWithAna.type, shareInfoWithAna.value, "wx", shareInfoWithAna.fromAnalysisInfo)
            }
            TYPE_WECHAT_MOMENTS -> {
                if (!DeviceApiHelper.isWeChatSupported(JApplication.getInstance().getApplicationContext())) {
                    ToastUtil.showToastText(JApplication.getInstance().getApplicationContext(), "未安装微信或微信版本过低")
                    return
                }
                appendShareParams(shareInfoWithAna.shareInfo.wechat_moments, shareInfoWithAna.topicId, "wxcircle")
                loadCoverAndShare(shareInfoWithAna.shareInfo.wechat_moments.cover_img, "wxcircle", shareInfoWithAna)
                AnalysisReporter.reportShare(shareInfoWithAna.type, shareInfoWithAna.value, "wxcircle", shareInfoWithAna.fromAnalysisInfo)
            }
            TYPE_WEIBO -> {
                appendShareParams(shareInfoWithAna.shareInfo.weibo, shareInfoWithAna.topicId, "weibo")
                loadCoverAndShare(shareInfoWithAna.shareInfo.weibo.cover_img, "weibo", shareInfoWithAna)
                AnalysisReporter.reportShare(shareInfoWithAna.type, shareInfoWithAna.value, "weibo", shareInfoWithAna.fromAnalysisInfo)
            }
            TYPE_QQ -> {
                if (!DeviceApiHelper.isQqInstalled(JApplication.getInstance().getApplicationContext())) {
                    ToastUtil.showToastText(JApplication.getInstance().getApplicationContext(), "未安装QQ或QQ版本过低")
                    return
                }
                appendShareParams(shareInfoWithAna.shareInfo.qq, shareInfoWithAna.topicId, "qzone")
                // QQ skips the cover download: the cover url is passed to QQ as imageUrl, and
                // false selects the non-Qzone flag.
                shareWebpageToQQ(shareInfoWithAna, false)
                AnalysisReporter.reportShare(shareInfoWithAna.type, shareInfoWithAna.value, "qzone", shareInfoWithAna.fromAnalysisInfo)
            }
            // Code 4 reuses the WeChat bean but tags it "more", and its callback ends in the
            // system chooser.
            4 -> {
                appendShareParams(shareInfoWithAna.shareInfo.wechat, shareInfoWithAna.topicId, "more")
                loadCoverAndShare(shareInfoWithAna.shareInfo.wechat.cover_img, "more", shareInfoWithAna)
                AnalysisReporter.reportShare(shareInfoWithAna.type, shareInfoWithAna.value, "more", shareInfoWithAna.fromAnalysisInfo)
            }
            // Codes 5 and 6 leave the url untouched and only open the snapshot screen with a
            // platform label.
            5 -> {
                if (!DeviceApiHelper.isWeChatSupported(JApplication.getInstance().getApplicationContext())) {
                    ToastUtil.showToastText(JApplication.getInstance().getApplicationContext(), "未安装微信或微信版本过低")
                    return
                }
                AnalysisReporter.reportShare(shareInfoWithAna.type, shareInfoWithAna.value, "wx_pic", shareInfoWithAna.fromAnalysisInfo)
                RouteNavigator.openShareSnapshot("wx_pic", shareInfoWithAna)
            }
            6 -> {
                if (!DeviceApiHelper.isWeChatSupported(JApplication.getInstance().getApplicationContext())) {
                    ToastUtil.showToastText(JApplication.getInstance().getApplicationContext(), "未安装微信或微信版本过低")
                    return
                }
                AnalysisReporter.reportShare(shareInfoWithAna.type, shareInfoWithAna.value, "wxcircle_pic", shareInfoWithAna.fromAnalysisInfo)
                RouteNavigator.openShareSnapshot("wxcircle_pic", shareInfoWithAna)
            }
        }
    }

    // ========================= QQ Share =========================

    fun shareWebpageToQQ(shareInfoWithAna: ShareInfoWithAna, isQzone: Boolean) {
        val context = shareInfoWithAna.context
        if (!isQQInstalled(context)) return

        val params = Bundle().apply {
            putInt("req_type", 1)
            putString("title", shareInfoWithAna.shareInfo?.qq?.title ?: "")
            putString("targetUrl", shareInfoWithAna.shareInfo?.qq?.url ?: "")
            putString("summary", shareInfoWithAna.shareInfo?.qq?.desc ?: "")
            putString("imageUrl", shareInfoWithAna.shareInfo?.qq?.cover_img ?: "")
            putString("appName", "好好住")
            // isQzone picks cflag 1, otherwise 2; shareToPlatform always passes false.
            if (isQzone) {
                putInt("cflag", 1)
            } else {
                putInt("cflag", 2)
            }
        }

        (shareInfoWithAna.context as Activity).runOnUiThread {
            doShareToQQ(shareInfoWithAna, params)
        }
    }

    /**
     * The receiving route reads the payload from ShareCache; the path is cleared so the cache
     * holds only this request's bitmap and info.
     */
    fun shareToWeibo(shareInfo: ShareInfoWithAna?, bitmap: Bitmap?) {
        RouteNavigator.openSinaQqReturn()
        ShareCache.getInstance().setShareBitmap(bitmap)
        ShareCache.getInstance().setShareInfo(shareInfo)
        ShareCache.getInstance().setSharePath(null)
    }

    /**
     * bitmap is force-unwrapped, so a null throws; shareBitmap filters nulls before calling. Only
     * the scaled thumbnail is recycled by bitmapToBytes, while the full bitmap goes into the image
     * object.
     */
    fun shareBitmapToWeChat(context: Context?, shareToTimeline: Boolean, bitmap: Bitmap?) {
        if (!DeviceApiHelper.isWeChatSupported(context)) {
            ToastUtil.showToastText(context, "未安装微信或微信版本过低")
            return
        }
        val api: IWXAPI = WXAPIFactory.createWXAPI(context, AppConstants.wechatAppId)
        val imgObj = WXImageObject(bitmap)
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj
        val thumbBmp = Bitmap.createScaledBitmap(bitmap!!, THUMB_SIZE, THUMB_SIZE, true)
        msg.thumbData = bitmapToBytes(thumbBmp, true)
        val req = SendMessageToWX.Req()
        // With prefix "img" this gives an id like "img123456", the current epoch millis after the
        // prefix.
        req.transaction = buildUniqueId("img")
        req.message = msg
        req.scene = if (shareToTimeline) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        api.sendReq(req)
    }

    fun shareImageFileToWeChat(context: Context?, shareToTimeline: Boolean, path: String?) {
        if (!DeviceApiHelper.isWeChatSupported(context)) {
            ToastUtil.showToastText(context, "未安装微信或微信版本过低")
            return
        }
        val api: IWXAPI = WXAPIFactory.createWXAPI(context, AppConstants.wechatAppId)
        // When the installed WeChat reports a support level at or above this constant, a
        // FileProvider URI is passed; otherwise the raw file path is.
        val supportFileProvider = api.getWXAppSupportAPI() >= 0x27000D00

        val imgObj = WXImageObject()
        if (supportFileProvider) {
            imgObj.setImagePath(FileStorage.getFileProviderUri(context, path))
        } else {
            imgObj.setImagePath(path)
        }
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj
        val req = SendMessageToWX.Req()
        req.transaction = buildUniqueId("img")
        req.message = msg
        req.scene = if (shareToTimeline) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        api.sendReq(req)
    }

    @JvmStatic
    fun shareBitmap(context: Context, type: Int, bitmap: Bitmap?) {
        if (bitmap == null) return
        when (type) {
            TYPE_WECHAT -> shareBitmapToWeChat(context, false, bitmap)
            TYPE_WECHAT_MOMENTS -> shareBitmapToWeChat(context, true, bitmap)
            // Unlike shareToWeibo, this clears the cached share info, so the cache holds only the
            // bitmap.
            TYPE_WEIBO -> {
                RouteNavigator.openSinaQqReturn()
                ShareCache.getInstance().setShareInfo(null)
                ShareCache.getInstance().setShareBitmap(bitmap)
                ShareCache.getInstance().setSharePath(null)
            }
            TYPE_QQ -> {
                if (!isQQInstalled(context)) return
                val params = Bundle().apply {
                    val imagePath = BitmapUtils.saveBitmapToFile(bitmap, "hhzsharescreedshot.jpg")
                    putString("imageLocalUrl", imagePath)
                    putString("appName", "好好住")
                    putInt("req_type", 5)
                }
                JApplication.mTencent?.let {
                    (context as? Activity)?.runOnUiThread {
                        runQQShareBitmap(context, params)
                    }
                }
            }
        }
    }

    @JvmStatic
    fun shareImagePath(context: Context, type: Int, path: String?) {
        when (type) {
            TYPE_WECHAT -> shareImageFileToWeChat(context, false, path)
            TYPE_WECHAT_MOMENTS -> shareImageFileToWeChat(context, true, path)
            TYPE_WEIBO -> {
                RouteNavigator.openSinaQqReturn()
                ShareCache.getInstance().setShareBitmap(null)
                ShareCache.getInstance().setShareInfo(null)
                ShareCache.getInstance().setSharePath(path)
            }
            TYPE_QQ -> {
                if (!isQQInstalled(context)) return
                val params = Bundle().apply {
                    putString("imageLocalUrl", path)
                    putString("appName", "好好住")
                    putInt("req_type", 5)
                }
                JApplication.mTencent?.let {
                    (context as? Activity)?.runOnUiThread {
                        runQQShareImagePath(context, params)
                    }
                }
            }
        }
    }

    @JvmStatic
    fun showConfirmShareDialog(context: Context, shareInfo: ShareBean, listener: OnConfirmShareListener) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_share, null)
        val dialog: Dialog = AlertDialog.Builder(context, R.style.HHZAlerDialogStyle)
            .setView(view)
            .setPositiveButton("发送") { dialogInterface, i -> onConfirmPositiveClick(listener, dialogInterface, i) }
            .setNegativeButton("取消") { dialogInterface, i -> onConfirmNegativeClick(listener, dialogInterface, i) }
            .create()
        val ivPic = view.findViewById<HhzImageView>(R.id.ivPic)
        val ivVideoIcon = view.findViewById<ImageView>(R.id.ivVideoIcon)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvDesc = view.findViewById<TextView>(R.id.tvDesc)
        val size = DisplayUtils.dipToPxSystem(80f)
        BaseHhzImageLoader.loadImageSized(ivPic, shareInfo.cover_img, size, size)
        if (shareInfo.show_type == 2) {
            ivVideoIcon.visibility = View.VISIBLE
        } else {
            ivVideoIcon.visibility = View.GONE
        }
        tvTitle.text = shareInfo.title
        tvDesc.text = shareInfo.desc
        dialog.show()
        // Passes the shown dialog to VdsAgent, as the button handlers do for clicks.
        VdsAgent.showDialog(dialog)
    }

    @JvmStatic
    fun loadWebPage(webView: WebView?, url: String?, client: WebViewClient?) {
        webView?.requestFocusFromTouch()
        WebViewSettings.setupWebView(webView?.getContext(), webView)
        webView?.setWebViewClient(client)
        if (webView != null) {
            val finalUrl = appendUidToUrl(url)
            webView.loadUrl(finalUrl)
            VdsAgent.loadUrl(webView, finalUrl)
        }
    }

    private fun doShareToQQ(shareInfoWithAna: ShareInfoWithAna, params: Bundle) {
        JApplication.mTencent?.shareToQQ(
            shareInfoWithAna.context as Activity,
            params,
            qqShareListener
        )
    }

    /**
     * A null prefix yields the bare millis string. Two calls in the same millisecond with the same
     * prefix return the same id.
     */
    private fun buildUniqueId(prefix: String?): String {
        return prefix?.plus(System.currentTimeMillis()) ?: System.currentTimeMillis().toString()
    }

    /**
     * Takes the top-left square of side min(width, height) and scales it to THUMB_SIZE; a 400x300
     * source uses the rect (0,0,300,300). The result is a new bitmap and src is not recycled.
     */
    private fun cropToSquareThumb(src: Bitmap): Bitmap {
        val out = Bitmap.createBitmap(THUMB_SIZE, THUMB_SIZE, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        val minDim = Math.min(src.width, src.height)
        val srcRect = Rect(0, 0, minDim, minDim)
        val dstRect = Rect(0, 0, THUMB_SIZE, THUMB_SIZE)
        val paint = Paint().apply { isAntiAlias = true }
        canvas.drawBitmap(src, srcRect, dstRect, paint)
        return out
    }

    /**
     * Same call as runQQShareImagePath; both use the listener current at call time.
     */
    private fun runQQShareBitmap(context: Context, params: Bundle) {
        JApplication.mTencent?.shareToQQ(context as Activity, params, qqShareListener)
    }

    private fun runQQShareImagePath(context: Context, params: Bundle) {
        JApplication.mTencent?.shareToQQ(context as Activity, params, qqShareListener)
    }

    private fun onConfirmPositiveClick(listener: OnConfirmShareListener, dialogInterface: DialogInterface, i: Int) {
        VdsAgent.lambdaOnDialogClick(dialogInterface, i)
        listener.onConfirm()
    }

    private fun onConfirmNegativeClick(listener: OnConfirmShareListener, dialogInterface: DialogInterface, i: Int) {
        VdsAgent.lambdaOnDialogClick(dialogInterface, i)
        listener.onCancel()
        dialogInterface.dismiss()
    }

    /**
     * The download is async; ShareImageCallback matches platformType against "weibo", "wx",
     * "wxcircle" and "more", and any other string does nothing on success or failure.
     */
    fun loadCoverAndShare(coverImg: String?, platformType: String, shareInfoWithAna: ShareInfoWithAna) {
        BaseHhzImageLoader.fetchBitmap(
            JApplication.getInstance().getApplicationContext(),
            coverImg,
            ShareImageCallback(platformType, shareInfoWithAna)
        )
    }

    /**
     * WeChat: share rich-media webpage card
     */
    fun shareToWeChat(shareInfoWithAna: ShareInfoWithAna, shareToTimeline: Boolean, bitmap: Bitmap?) {
        if (!shareToTimeline && shareInfoWithAna.shareInfo?.wechat?.mini_program != null) {
            shareInfoWithAna.shareInfo?.wechat?.let {
                shareMiniProgram(JApplication.getInstance().getApplicationContext(), it, bitmap)
            }
            return
        }

        // The bean is chosen by target after the check, so if only the other bean exists, the
        // force-unwrap below throws.
        if (shareInfoWithAna.shareInfo?.wechat != null || shareInfoWithAna.shareInfo?.wechat_moments != null) {
            val bean = if (shareToTimeline) {
                shareInfoWithAna.shareInfo?.wechat_moments
            } else {
                shareInfoWithAna.shareInfo?.wechat
            }
            shareWebpageToWeChat(
                JApplication.getInstance().getApplicationContext(),
                bean!!,
                shareToTimeline,
                bitmap
            )
        }
    }

    /**
     * A null bitmap falls back to the bundled default image. Either thumbnail is recycled after
     * encoding, but the caller's bitmap is only scaled from, not recycled. A null desc leaves the
     * description unset.
     */
    fun shareWebpageToWeChat(
        context: Context,
        shareBean: ShareBean,
        shareToTimeline: Boolean,
        bitmap: Bitmap?
    ) {
        val api: IWXAPI = WXAPIFactory.createWXAPI(context, AppConstants.wechatAppId)
        val webpage = WXWebpageObject()
        webpage.webpageUrl = shareBean.url
        val msg = WXMediaMessage(webpage)
        msg.title = shareBean.title
        if (shareBean.desc != null) {
            msg.description = shareBean.desc
        }
        if (bitmap == null) {
            val defaultThumbBmp = BitmapFactory.decodeResource(context.resources, R.mipmap.share_default)
            msg.thumbData = bitmapToBytes(defaultThumbBmp, true)
        } else {
            val thumbBmp = Bitmap.createScaledBitmap(bitmap, 100, 100, true)
            msg.thumbData = bitmapToBytes(thumbBmp, true)
        }
        val req = SendMessageToWX.Req()
        // Plain millis here, with no prefix, unlike the buildUniqueId ids.
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        req.scene = if (shareToTimeline) {
            SendMessageToWX.Req.WXSceneTimeline
        } else {
            SendMessageToWX.Req.WXSceneSession
        }
        api.sendReq(req)
    }

    /**
     * The thumbnail is capped at 230 per side: 400x200 is scaled to 230x230, with aspect ratio not
     * kept, while 200x200 is encoded as is, and bitmapToBytes then recycles the caller's own
     * bitmap. The scene is always a chat session.
     */
    fun shareMiniProgram(
        context: Context,
        shareBean: ShareBean,
        bitmap: Bitmap?
    ) {
        val api: IWXAPI = WXAPIFactory.createWXAPI(context, AppConstants.wechatAppId)
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = shareBean.url
        miniProgramObj.miniprogramType = 0
        miniProgramObj.userName = shareBean.mini_program.userName
        miniProgramObj.path = shareBean.mini_program.path
        val msg = WXMediaMessage(miniProgramObj)
        msg.title = shareBean.title
        msg.description = shareBean.desc
        val width = bitmap?.width ?: 0
        val height = bitmap?.height ?: 0
        if (bitmap == null) {
            val thumbBmp = BitmapFactory.decodeResource(context.resources, R.mipmap.share_default) //默认图
            msg.thumbData = bitmapToBytes(thumbBmp, true)
        } else if (width > 230 || height > 230) {
            val thumbBmp = Bitmap.createScaledBitmap(bitmap, 230, 230, true)
            msg.thumbData = bitmapToBytes(thumbBmp, true)
        } else {
            msg.thumbData = bitmapToBytes(bitmap, true)
        }
        val req = SendMessageToWX.Req()
        req.transaction = buildUniqueId("webpage")
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        api.sendReq(req)
    }

    /**
     * The bytes are taken from the stream after compress, so recycling first is harmless to the
     * result. Every caller in this object passes true, so the bitmap given here cannot be drawn
     * again afterwards.
     */
    fun bitmapToBytes(bmp: Bitmap, needRecycle: Boolean): ByteArray? {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            bmp.recycle()
        }
        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Finishes a link share once the cover download ends; on failure each platform is shared
     * without an image, and for "more" this means a text-only chooser because the path is empty.
     */
    class ShareImageCallback(
        private val platform: String,
        private val shareInfoWithAna: ShareInfoWithAna
    ) : BaseHhzImageLoader.DownLoadImageFinishedListener {

        override fun onFailed() {
            when (platform) {
                "weibo" -> shareToWeibo(shareInfoWithAna, null)
                "wx" -> shareToWeChat(shareInfoWithAna, false, null)
                "wxcircle" -> shareToWeChat(shareInfoWithAna, true, null)
                "more" -> shareViaSystemChooser(shareInfoWithAna, "")
            }
        }

        override fun onFinish(bitmap: Bitmap?) {
            // Weibo and WeChat receive this mutable copy, so any recycle inside bitmapToBytes hits
            // the copy rather than the loader's bitmap. A null bitmap gives a null copy, which
            // leads to the default thumbnail.
            val copiedBitmap = bitmap?.copy(Bitmap.Config.ARGB_8888, true)
            when (platform) {
                "weibo" -> shareToWeibo(shareInfoWithAna, copiedBitmap)
                "wxcircle" -> shareToWeChat(shareInfoWithAna, true, copiedBitmap)
                "wx" -> shareToWeChat(shareInfoWithAna, false, copiedBitmap)
                "more" -> {
                    // The original bitmap is saved under a fixed name; shareViaSystemChooser
                    // rebuilds its URI from the same directory and file name, so both places must
                    // use the same name.
                    val localPath = AppConstants.localImageDir + "/sharemore.png"
                    FileUtils2.saveBitmap(bitmap, AppConstants.localImageDir, "sharemore.png")
                    shareViaSystemChooser(shareInfoWithAna, localPath)
                }
            }
        }
    }

    // ========================= More Share =========================

    fun shareViaSystemChooser(shareInfoWithAna: ShareInfoWithAna, localPath: String?) {
        val intent = Intent(Intent.ACTION_SEND)
        if (TextUtils.isEmpty(localPath)) {
            intent.type = "text/plain"
        } else {
            intent.type = "image/*"
            // The authority has to match a FileProvider declared for the app, or getUriForFile
            // throws.
            val imageUri = FileProvider.getUriForFile(
                JApplication.getInstance().getApplicationContext(),
                "com.lorroro.m.fileprovider",
                File(AppConstants.localImageDir, "sharemore.png")
            )
            intent.putExtra(Intent.EXTRA_STREAM, imageUri)
            intent.putExtra(
                "sms_body",
                (shareInfoWithAna.shareInfo?.wechat?.desc ?: "") + (shareInfoWithAna.shareInfo?.wechat?.url ?: "")
            )
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, shareInfoWithAna.shareInfo?.wechat?.title ?: "")
        intent.putExtra(
            Intent.EXTRA_TEXT,
            (shareInfoWithAna.shareInfo?.wechat?.desc ?: "") + (shareInfoWithAna.shareInfo?.wechat?.url ?: "")
        )
        val intent1 = Intent.createChooser(intent, "分享到")
        // The chooser is started from the application context, which Android only allows with
        // FLAG_ACTIVITY_NEW_TASK.
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        JApplication.getInstance().getApplicationContext().startActivity(intent1)
    }

    fun appendShareParams(shareBean: ShareBean?, activityId: String?, platform: String) {
        if (shareBean == null || shareBean.url == null) return
        val url = shareBean.url
        // The contains checks below test url as read at entry, not the rewritten shareBean.url.
        if (!url.contains("?")) {
            shareBean.url = shareBean.url + "?"
        }
        if (!TextUtils.isEmpty(activityId)) {
            if (!url.contains("activity_id")) {
                shareBean.url = shareBean.url + "&" + "activity_id" + "=" + URLEncoder.encode(activityId, "utf8")
            }
        }
        if (!url.contains("hz_share_uid") && !url.contains("hz_share_vid")) {
            val uid = if (isLoggedIn()) {
                "hz_share_uid=" + currentUserInfo().encrypt_uid
            } else {
                "hz_share_vid=" + AccountCacheManager.getVisitorId()
            }
            shareBean.url = "${shareBean.url}&hz_dev=android&$uid&hz_share_plfm=$platform"
        } else {
            // Keep the original url up to its last '=' and put the current platform after it
            val index = url.lastIndexOf("=") + 1
            val start = url.substring(0, index)
            shareBean.url = "${start}$platform"
        }
    }

    fun appendUidToUrl(url: String?): String? {
        if (url == null) return null
        var result: String? = url
        if (!result!!.contains("hz_share_uid")) {
            val uid = if (isLoggedIn()) {
                "hz_share_uid=" + currentUserInfo().encrypt_uid
            } else {
                "hz_share_vid=" + AccountCacheManager.getVisitorId()
            }
            result = "$url${if (url.contains("?")) "" else "?"}&hz_dev=android&$uid"
        }
        return result
    }
}
