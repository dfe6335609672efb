/*
 * Hosts a WebView page and acts as the native side of its JavaScript bridge. initWebView registers
 * HhzWebJsCallBack under the name "hhzAnd", so the page's calls come back into the open methods
 * here. Those methods start native screens, and their answers return through onActivityResult,
 * LiveData observers or EventBus subscribers. Each of those paths ends in loadJs or loadUrl, which
 * calls a named function on the page in cutPriceMainWv. Subclasses must assign cutPriceMainWv and
 * the client fields before calling initWebView and then loadUrl. The request codes passed to the
 * pickers must match the branches in onActivityResult.
 */
package com.lorroro.m.base

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.entity.AcceptInfo
import com.entity.ApiShareInfo
import com.entity.DecorationInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.MallGoodsInfo
import com.entity.NewUserGuide
import com.entity.PhotoListInfo
import com.entity.RecommendDesignerEntity
import com.entity.SendMsgEntity
import com.entity.ShareAlbumEntity
import com.entity.UploadPicInfo
import com.entity.WebAnalysisInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.hjq.gson.factory.GsonFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.base.utils.LogUtils
import com.lorroro.device.DeviceInfo2
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.app.JApplication
import com.lorroro.m.event.DesignerSelectEvent
import com.lorroro.m.event.StateEvent
import com.lorroro.m.event.ReloadEvent
import com.lorroro.m.event.HtmlShareResultEvent
import com.lorroro.m.im.bean.IMCommodityCardActivityEntity
import com.lorroro.m.im.helper.ImMessageSender
import com.lorroro.m.im.listener.IMCallBack
import com.lorroro.m.jscallback.BaseJsCallBack
import com.lorroro.m.location.PermissionRequestManager
import com.lorroro.m.multimedia.activity.PhotoWallActivity
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.comment.PublicCommentActivity
import com.lorroro.m.ui.decoration.tab2.designer.DesignerListViewModel
import com.lorroro.m.ui.h5.HhzWebJsCallBack
import com.lorroro.m.ui.photo.cover.HHZImageBrowseBottomCommentCover
import com.lorroro.m.ui.photo.cover.HHZImageBrowseTopCover
import com.lorroro.m.ui.publishPhoto.upload.UploadViewModel
import com.lorroro.m.ui.trade.wikiList.viewModel.DeleteAlbumViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.EventBusUtils
import com.lorroro.mobile.utils.FileChooserChromeClient
import com.lorroro.mobile.utils.ImageConvertUtils
import com.lorroro.mobile.utils.PermissionUtils
import com.lorroro.mobile.utils.WebViewErrorClient
import com.lorroro.mobile.utils.WebViewSettings
import com.lorroro.m.utils.imageCompressor.LGImgCompressor
import com.lorroro.m.widget.HHZLoadingView
import com.lorroro.piclooker.entity.ImageBrowseConfig
import com.lorroro.piclooker.ui.HHZImageBrowseActivity
import com.tencent.smtt.sdk.WebView
import com.utils.gone
import com.zyq.easypermission.EasyPermissionResult
import com.utils.visible
import analysis.AnalysisReporter
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jsoup.Jsoup
import java.net.URI
import java.net.URISyntaxException

/**
 * Open base for web screens; subclasses supply the views and clients through the public fields,
 * and override the open hooks that the page's bridge calls.
 */
open class BaseLifeCycleWebActivity : BaseLifyCycleActivity() {

    fun choiceWiki() {
        // Request code 5011 is matched in onActivityResult, which passes the chosen MallGoodsInfo
        // to the page's selectWiki function.
        RouteNavigator.openChoiceTag(this.javaClass.simpleName, true, 1, -1f, -1f, "", 1, this, 5011)
    }

    /**
     * Filled in by ARouter injection from route extras; setFromAnalysis can overwrite it later.
     */
    @Autowired
    @JvmField
    var fromAna: FromAnalysisInfo? = null

    @JvmField
    var shareInfo: ApiShareInfo? = null

    @JvmField
    var ivShareMore: ImageView? = null
    /**
     * Kept at false by the code shown here.
     */
    var v = false

    @JvmField
    var imCommodityCardEntity: IMCommodityCardActivityEntity? = null

    @JvmField
    var userInfo: HZUserInfo? = null

    @JvmField
    var startImFromType = 0

    /**
     * Turns true on the first touch of the WebView (see loadUrl) and is never reset here, so it
     * records that the user has touched the page at least once.
     */
    @JvmField
    var allowClick = false
    /**
     * Created at most once, in loadUrl, so repeated loads do not stack new touch listeners.
     */
    var listener: View.OnTouchListener? = null

    @JvmField
    var cutPriceMainWv: WebView? = null

    @JvmField
    var webProgressBar: ProgressBar? = null

    @JvmField
    var loadAnimationView: HHZLoadingView? = null

    @JvmField
    var hhzWebChromeClient: FileChooserChromeClient? = null

    @JvmField
    var hhzWebViewClient: WebViewErrorClient? = null

    @JvmField
    var baseJsCallBack: BaseJsCallBack? = null

    /**
     * Current page address; loadUrl may replace it from the intent or extend its query before
     * loading.
     */
    @JvmField
    var mUrl: String = ""

    @JvmField
    var bottomView: View? = null

    /**
     * Sends the page-supplied event name and params to the analytics reporter unchanged, then logs
     * the same pair.
     */
    open fun sensorsTrack(webAnalysisInfo: WebAnalysisInfo) {
        AnalysisReporter.reportEvent(webAnalysisInfo.event, webAnalysisInfo.params)
        LogUtils.verbose("devtag", "参数" + webAnalysisInfo.event + "～～" + webAnalysisInfo.params)
    }

    /**
     * The assignment runs inside lifecycleScope, so it happens on the main thread and may land
     * after this call returns; it is dropped if the activity is already destroyed.
     */
    open fun setHzUserInfo(info: HZUserInfo?) {
        lifecycleScope.launch {
            userInfo = info
        }
    }


    open fun initStartImFromType(startImFromType: Int) {
        this.startImFromType = startImFromType
    }

    open fun setConfigInfo(info: String) {

    }

    open fun setCommodity(imCommodityCardEntity: IMCommodityCardActivityEntity?) {
        this.imCommodityCardEntity = imCommodityCardEntity
    }

    /**
     * Opens the redirect only when one is given, but always finishes with RESULT_OK, even for a
     * null guide.
     */
    open fun initToHome(guide: NewUserGuide?) {
        if (guide != null) {
            if (!guide.redirect_url.isNullOrEmpty()) {
                LinkRouter.openLink(this, guide.redirect_url, "", null, null)
            }
        }
        setResult(RESULT_OK)
        finish()
    }

    /**
     * A null argument leaves both fields alone. A statSign key in act_params wins even if its
     * value is null; otherwise a non-empty top-level statSign is used; if neither applies,
     * obj_statSign keeps its old value.
     */
    open fun setFromAnalysis(fromAna: FromAnalysisInfo?) {
        if (fromAna == null) return
        this.fromAna = fromAna
        // The return statements inside let and apply are inline, so they leave setFromAnalysis
        // itself.
        fromAna.act_params?.let { map ->
            if (map.containsKey("statSign")) {
                obj_statSign = map["statSign"]
                return
            }
        }

        fromAna.statSign?.apply {
            if (this.isNotEmpty()) {
                obj_statSign = fromAna.statSign
                return
            }
        }
    }

    /**
     * The json argument is not read; the page receives the obj_statSign already stored by
     * setFromAnalysis.
     */
    open fun getFromAnalysis(json: String) {
        cutPriceMainWv?.let {
            setStatSign(it, obj_statSign)
        }
    }

    /**
     * The webView argument is not used, because loadJs always evaluates on cutPriceMainWv; the
     * value is placed inside single quotes in the script.
     */
    fun setStatSign(webView: WebView, json: String) {
        lifecycleScope.launch {
            loadJs("javascript:setFromAnalysisStatSign('$json');")
        }
    }

    open fun setData(info: ApiShareInfo?) {
        initShareInfoByH5(info)
    }


    /**
     * True when at least one of the wechat, qq or weibo channels is present; a null info counts as
     * empty.
     */
    private fun checkShareIsNotNull(info: ApiShareInfo?): Boolean {
        if (info == null) return false
        return info.wechat != null || info.qq != null || info.weibo != null
    }


    /**
     * An info without any channel does not clear an earlier shareInfo, so the share icon stays
     * visible once a valid info has arrived. Visibility is set inside lifecycleScope so the view
     * is touched on the main thread.
     */
    private fun initShareInfoByH5(shareInfo: ApiShareInfo?) {
        if (checkShareIsNotNull(shareInfo)) {
            this.shareInfo = shareInfo
        }
        lifecycleScope.launch {
            if (this@BaseLifeCycleWebActivity.shareInfo == null) {
                ivShareMore?.gone()
            } else {
                ivShareMore?.visible()
            }
        }
    }

    open fun toSetShareInfo(info: ApiShareInfo?) {
        initShareInfoByH5(info)
    }

    fun showShareAlbum(webView: WebView, shareInfo: ShareAlbumEntity) {
        lifecycleScope.launch {
            RouteNavigator.openShareAlbum(this@BaseLifeCycleWebActivity, webView, shareInfo)
        }
    }

    /**
     * Reads the share data that the page embeds as JSON text in the element with id share_info; a
     * missing or empty element passes null, which keeps the previous share info.
     */
    open fun showSource(html: String?) {
        //  获取source文件
        val document = Jsoup.parse(html)
        val element = document.body().getElementById("share_info")
        val text = element?.text()
        var info: ApiShareInfo? = null
        if (element != null && !text.isNullOrEmpty()) {
            info = GsonFactory.getSingletonGson().fromJson(text, ApiShareInfo::class.java)
        }
        initShareInfoByH5(info)
    }

    @JvmOverloads
    fun toPublishCommentsWithPrePage(json: String, prePage: String = pre_page) {
        // The JSON must decode to a CommentRequest; a null result would fail on the property reads
        // below.
        val commentRequest = GsonFactory.getSingletonGson().fromJson(json, PublicCommentActivity.CommentRequest::class.java)
        RouteNavigator.openPublicComment(
            prePage,
            commentRequest.objId,
            commentRequest.nick,
            "11",
            commentRequest.fromAna,
            commentRequest.cmt_id
        )
    }

    open fun showReComments(json: String) {
        toPublishCommentsWithPrePage(json, "blankDetail")
    }


    open fun showDecoCompanyVerifyPhoneDialog(phone: String?, type: Int, tip: String?) {

    }


    open fun submitDecoSuccess() {
        EventBus.getDefault().post(ReloadEvent())
    }

    /**
     * An empty string posts nothing; any other value must be an integer, because toInt throws
     * NumberFormatException on other text.
     */
    fun setRecommendStatus(type: String) {
        if (type.isNotEmpty()) {
            EventBus.getDefault().post(StateEvent(type.toInt()))
        }
    }


    /**
     * Hides both loading indicators once the page reports that it is ready.
     */
    open fun showWebView() {
        lifecycleScope.launch {
            webProgressBar?.gone()
            loadAnimationView?.gone()
        }
    }

    /**
     * Answers the page by calling installedApp or notInstalledApp. Each script goes through
     * WebView.loadUrl and is also passed to VdsAgent.loadUrl, the same pairing used wherever this
     * class loads a URL.
     */
    open fun checkInstalledApp(packageName: String) {
        lifecycleScope.launch {
            if (DeviceInfo2.isPackageInstalled(this@BaseLifeCycleWebActivity, packageName)) {
                cutPriceMainWv?.let {
                    it.loadUrl("javascript:(function(){ installedApp();})()")
                    VdsAgent.loadUrl(it, "javascript:(function(){ installedApp();})()")
                }
            } else {
                cutPriceMainWv?.let {
                    it.loadUrl("javascript:(function(){ notInstalledApp();})()")
                    VdsAgent.loadUrl(it, "javascript:(function(){ notInstalledApp();})()")
                }
            }
        }
    }


    fun fetchSucceedHandle() {
        loadJs("javascript:fetchSucceedHandle()")
    }


    /**
     * Callers pass (successes, failures, total recipients), so the second and third parameters
     * hold the failure count and the total. It does nothing until every send has called back.
     * Example: total 3, two successes and one failure gives 2 + 1 = 3, and because successes are
     * not zero it opens the designer company list tab if msgEntity.jump is 1.
     */
    fun checkIMSendSuccess(
            successCount: Int,
            sendCount: Int,
            errorCount: Int
    ) {
        // A total of zero means there were no recipients, so nothing is checked.
        if (errorCount == 0) return
        val sumCount = sendCount + successCount
        // 全部发送结束且有成功的消息时跳转
        if (sumCount == errorCount) {
            if (successCount != 0 && msgEntity?.jump == 1) RouteNavigator.openHomepageTab("designerCompanyList", 1)
        }
    }

    /**
     * Shows the permission guide first, then requests location. Each answer is passed to the
     * page's fetchLocationInfo as JSON. Gson writes a null info as null, so the page still gets a
     * call. The failure lambda is empty, so the page hears nothing then.
     */
    fun fetchCityLocation() {
        lifecycleScope.launch {
            PermissionUtils.showUserGuide(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), this@BaseLifeCycleWebActivity, 403
            )
            PermissionRequestManager(this@BaseLifeCycleWebActivity).requestLocationPermissionsAndGetLocationInfo(
                    { info ->
                        if (info != null) {
                            // Copies address into province before the info is serialized, so the
                            // page reads the address in the province field.
                            info.province = info.address
                        }
                        val json: String = GsonFactory.getSingletonGson().toJson(info)
                        loadJs("javascript:fetchLocationInfo($json)")
                    }
            ) {
            }
        }
    }


    /**
     * Saving runs only after storage permission is granted. A null url is saved as an empty string
     * entry, and the tracking event is sent only when url is non-empty.
     */
    fun saveImage(url: String?) {
        lifecycleScope.launch {
            val permissionMessage = com.zyq.easypermission.bean.PermissionAlertInfo(
                    "权限使用说明",
                    "当您使用APP时，会在编辑资料、发布内容、保存图片、发布评价、回复评价、意见反馈、私信会话、扫一扫时访问存储权限。不授权" +
                            "上述权限，不影响APP其他功能使用。"
            )
            com.zyq.easypermission.EasyPermission.build()
                    .mAlertInfo(permissionMessage)
                    .mPerms(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .mResult(object : EasyPermissionResult() {
                        override fun onPermissionsAccess(requestCode: Int) {
                            GlideUtils.saveImageToLocal(this@BaseLifeCycleWebActivity, arrayListOf(url ?: "")) {
                                if (url.isNullOrEmpty()) return@saveImageToLocal
                                // 保存图片统计事件埋点
                                EventTracker.trackEvent("hd_clk_save_img", mapOf("url" to url, "pre_page" to pre_page))
                            }
                        }
                    }).requestPermission()
        }
    }

    /**
     * Opens the full-screen image browser with a comment bar below and a top cover that also acts
     * as the browse listener. A null fromAnalysisInfo is replaced by a fresh empty one for both
     * covers.
     */
    fun openPicDetail(
            photoListInfo: PhotoListInfo?,
            position: Int,
            watermark: String?,
            fromAnalysisInfo: FromAnalysisInfo?,
            simpleName: String
    ) {
        lifecycleScope.launch {
            val bottomCover = HHZImageBrowseBottomCommentCover(
                    this@BaseLifeCycleWebActivity,
                    photoListInfo,
                    fromAnalysisInfo ?: FromAnalysisInfo()
            )
            val topCover = HHZImageBrowseTopCover(
                    this@BaseLifeCycleWebActivity,
                    position,
                    photoListInfo,
                    fromAnalysisInfo ?: FromAnalysisInfo()
            )
            // 列表id为空时取图片id
            val photoId = if (photoListInfo?.id.isNullOrEmpty()) {
                photoListInfo?.photo_info?.id
            } else {
                photoListInfo?.id
            }
            val config = ImageBrowseConfig()
            config.setTopCover(topCover.viewBinding.root)
            config.setBottomCover(bottomCover.actionView)
            config.setCanGroup(false)
            config.setShowPosition(position)
            config.setImageBrowseListener(topCover)
            config.setImageUrlList(
                    ImageConvertUtils.buildImageEntities(
                            photoListInfo?.user_info?.uid,
                            photoListInfo?.photo_info?.image_list,
                            watermark
                    )
            )
            config.setAnalysis(
                    ImageConvertUtils.buildAnalysisParam(
                            photoListInfo?.user_info?.uid,
                            photoId,
                            simpleName,
                            fromAnalysisInfo?.statSign
                    )
            )
            HHZImageBrowseActivity.launch(this@BaseLifeCycleWebActivity, config)
        }
    }

    /**
     * Adds a query fragment while keeping scheme, authority, path and fragment. Example: a query
     * of x=1 plus appendQuery k=2 becomes x=1&k=2; with no query it becomes just k=2. A null uri
     * makes the URI constructor throw NullPointerException.
     */
    @Throws(URISyntaxException::class)
    fun appendUri(uri: String?, appendQuery: String): URI {
        val oldUri = URI(uri)

        val newQuery = if (oldUri.query == null) {
            appendQuery
        } else {
            oldUri.query + "&" + appendQuery
        }

        return URI(oldUri.scheme, oldUri.authority, oldUri.path, newQuery, oldUri.fragment)
    }


    /**
     * The three view models are created lazily by the activity delegate, on first access, and are
     * scoped to this activity.
     */
    val uploadViewModel: UploadViewModel by viewModels()
    val deleteViewModel: DeleteAlbumViewModel by viewModels()
    val viewModel: DesignerListViewModel by viewModels()
    /**
     * Set just before an upload starts: 1 for request 5001 and 2 for request 5010. The upload
     * observer in onCreate reads it to pick the page function.
     */
    var uploadType = 0
    /**
     * Kept so that checkIMSendSuccess can read its jump flag after all messages are sent.
     */
    var msgEntity: SendMsgEntity? = null

    /**
     * Each branch tests the request code and RESULT_OK together, so a cancelled result for a known
     * code falls through to the final branch and is handed to the chrome client's file chooser
     * handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both photo branches compress the cropped avatar file and then upload it. They differ
        // only in uploadType, which later decides whether the page gets setDesignerAvatar or
        // setUploadImage.
        if (requestCode == 5001 && resultCode == RESULT_OK) {
            val cameraSavePath = AppConstants.IMAGE_CACHE_DIR + "/avatar"
            val compressImgC: LGImgCompressor = LGImgCompressor.getInstance(this)
            compressImgC.withListener(object : LGImgCompressor.CompressListener {
                override fun onCompressEnd(imageOutPath: LGImgCompressor.CompressResult) {
                    loadAnimationView?.showLoading()
                    val uploadPicInfo = UploadPicInfo()
                    uploadPicInfo.filePath = imageOutPath.outPath
                    uploadType = 1
                    uploadViewModel.uploadPicWithoutInfo(uploadPicInfo)
                }

                override fun onCompressStart() {}
            }).startCompress(cameraSavePath, 2000, 2000, 2048, 0)
        } else if (requestCode == 5010 && resultCode == RESULT_OK) {
            val cameraSavePath = AppConstants.IMAGE_CACHE_DIR + "/avatar"
            val compressImgC: LGImgCompressor = LGImgCompressor.getInstance(this)
            compressImgC.withListener(object : LGImgCompressor.CompressListener {
                override fun onCompressEnd(imageOutPath: LGImgCompressor.CompressResult) {
                    loadAnimationView?.showLoading()
                    val uploadPicInfo = UploadPicInfo()
                    uploadPicInfo.filePath = imageOutPath.outPath
                    uploadType = 2
                    uploadViewModel.uploadPicWithoutInfo(uploadPicInfo)
                }

                override fun onCompressStart() {}
            }).startCompress(cameraSavePath, 2000, 2000, 2048, 0)
        } else if (requestCode == BaseJsCallBack.POINTS_MALL_ADDRESS && resultCode == RESULT_OK) {
            // A missing intent yields null, which Gson serializes as null, so addressDetail is
            // still called.
            val acceptInfo = if (data != null) data.getParcelableExtra<AcceptInfo>("acceptInfo") else null
            val json = GsonFactory.getSingletonGson().toJson(acceptInfo)
            loadJs("javascript:addressDetail($json)")
        } else if (requestCode == 5011 && resultCode == RESULT_OK) {
            // Unlike the address branch, nothing is sent to the page when no item comes back.
            val info = if (data != null) data.getParcelableExtra<MallGoodsInfo?>("photo_wiki") else null
            if (info != null) {
                val json = GsonFactory.getSingletonGson().toJson(info)
                loadJs("javascript:selectWiki($json)")
            }
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            // Result of the bind-phone screen opened with request 101: the new phone is written
            // into the stored decoration info before the messages are sent.
            val event = data?.getParcelableExtra<DecorationInfo>("info")
            viewModel.completeDecorationEvent?.decoration_info?.apply {
                this.phone = event?.phone
            }
            sendDecorationInfo(viewModel.completeDecorationEvent?.decoration_info)
        } else if (hhzWebChromeClient != null) {
            hhzWebChromeClient!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration makes the @Subscribe methods below receive events; onDestroy removes it.
        EventBusUtils.registerSubscriber(this)
        // Any delete result, whatever its value, closes the screen.
        deleteViewModel.deleteResult.observe(this) {
            finish()
        }
        uploadViewModel.photoUploadEvent.observe(this) {
            // Code 1 is treated as success. The loading view is completed on every path, and
            // failure only shows a toast without calling the page.
            if (it.code == 1) {
                val gson = GsonFactory.getSingletonGson()
                if (uploadType == 2) {
                    loadAnimationView?.loadingComplete()
                    cutPriceMainWv?.let { webView ->
                        val js = "javascript:setUploadImage(" + gson.toJson(it.uploadImgInfoSingle) + ");"
                        webView.loadUrl(js)
                        VdsAgent.loadUrl(webView, js)
                    }
                } else {
                    loadAnimationView?.loadingComplete()
                    cutPriceMainWv?.let { webView ->
                        val js = "javascript:setDesignerAvatar('" + it.uploadImgInfoSingle.ori_o_phbig_url + "');"
                        webView.loadUrl(js)
                        VdsAgent.loadUrl(webView, js)
                    }
                }
            } else {
                loadAnimationView?.loadingComplete()
                ToastUtil.showToastText(this@BaseLifeCycleWebActivity, "上传失败，请重试")
            }
        }
        // Result of queryHaveCompleteDecoration, started by sendMessageToUids. It is saved so the
        // request 101 branch can reuse it. Complete info is sent at once; otherwise the user binds
        // a phone first.
        viewModel.completeDecoration.observe(this) {
            if (it != null) {
                viewModel.completeDecorationEvent = it
                if (it.is_complete == true) {
                    sendDecorationInfo(it.decoration_info)
                } else {
                    RouteNavigator.openBindPhoneAndSend(null, this, 1, 101)
                }
            }
        }
    }

    fun toHomePage() {
        lifecycleScope.launch {
            RouteNavigator.openHomepageWithShare(
                this@BaseLifeCycleWebActivity,
                javaClass.simpleName,
                null,
                0,
                "",
                false
            )
        }
    }

    /**
     * Does nothing without a WebView. The intent address replaces mUrl only when asked to and
     * present; a null extra becomes an empty string.
     */
    fun loadUrl(
            cutPriceMainWv: WebView?,
            isFirst: Boolean,
            isGetUrlFromIntent: Boolean
    ) {
        if (cutPriceMainWv == null) {
            return
        }
        if (this.listener == null) {
            // Returning false leaves the touch unconsumed, so the WebView still scrolls and clicks
            // normally.
            this.listener = View.OnTouchListener { _, _ ->
                this.allowClick = true
                return@OnTouchListener false
            }
            cutPriceMainWv.setOnTouchListener(this.listener)
        }
        if (isGetUrlFromIntent && intent.hasExtra(PARAM_URL)) {
            mUrl = intent.getStringExtra(PARAM_URL) ?: ""
        }

        // Only the first load is tracked. When the address has a query, the text after the first
        // question mark is the page id; for a?b=1 that is b=1. Any exception during tracking is
        // printed and does not stop the load.
        if (isFirst) {
            val params = HashMap<String, String>()
            try {
                if (mUrl.contains("?")) {
                    val split = mUrl.split("?").toTypedArray()
                    params["page_id"] = split[1]
                    EventTracker.trackPage(
                            this,
                            mUrl.split("?").toTypedArray()[1],
                            params,
                            pre_page
                    )
                } else {
                    EventTracker.trackPage(this, mUrl, params, pre_page)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // When the extra query cannot be added, the URISyntaxException is printed and the
        // unchanged address is loaded.
        if (mUrl.contains("today-small-things")) {
            try {
                mUrl = appendUri(mUrl, "v600").toString()
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }
        }
        cutPriceMainWv.loadUrl(mUrl)
        VdsAgent.loadUrl(cutPriceMainWv, mUrl)
    }

    /**
     * The script's return value is ignored; nothing runs when cutPriceMainWv is null.
     */
    fun loadJs(jsStatement: String) {
        cutPriceMainWv?.evaluateJavascript(
                jsStatement
        ) { value: String? -> }
    }

    /**
     * Forwarding pause and resume lets the WebView suspend and restart its own work with the
     * activity.
     */
    override fun onPause() {
        super.onPause()
        cutPriceMainWv?.onPause()
    }

    override fun onResume() {
        super.onResume()
        cutPriceMainWv?.onResume()
    }

    /**
     * The chrome and view clients must be assigned before this call, since null clients are
     * skipped. The bridge object stored in baseJsCallBack is what the page reaches as hhzAnd.
     */
    fun initWebView() {
        cutPriceMainWv?.let { webView ->
            WebViewSettings.setupWebView(this, webView)
            baseJsCallBack = HhzWebJsCallBack(this, webView)
            webView.addJavascriptInterface(baseJsCallBack, "hhzAnd")
            hhzWebChromeClient?.let {
                webView.setWebChromeClient(it)
                VdsAgent.setWebChromeClient(webView, it)
            }
            hhzWebViewClient?.let {
                webView.setWebViewClient(it)
            }
        }
    }

    /**
     * Unregisters from EventBus and tears down the WebView before super.onDestroy: it removes the
     * bridge, detaches the view from its parent, stops loading and destroys it. Any Throwable
     * during teardown is printed so the activity still finishes destroying.
     */
    override fun onDestroy() {
        EventBusUtils.unregisterSubscriber(this)
        try {
            cutPriceMainWv?.removeJavascriptInterface("hhzAnd")
            (cutPriceMainWv?.parent as? ViewGroup)?.removeView(cutPriceMainWv)
            cutPriceMainWv?.stopLoading()
            cutPriceMainWv?.removeAllViewsInLayout()
            cutPriceMainWv?.removeAllViews()
            cutPriceMainWv?.setWebViewClient(null)
            cutPriceMainWv?.destroy()
            cutPriceMainWv = null
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * Opens the crop picker with request code 5001, which onActivityResult handles as an avatar
     * upload.
     */
    fun uploadDesignerAvatar() {
        lifecycleScope.launch {
            val params = PhotoWallActivity.EntryParams("avatar")
            RouteNavigator.openCorpPhoto(
                javaClass.simpleName,
                params,
                this@BaseLifeCycleWebActivity,
                null,
                5001
            )
        }
    }

    /**
     * Same picker as uploadDesignerAvatar, but with request code 5010, so the upload result goes
     * to the page's setUploadImage.
     */
    fun uploadImage() {
        lifecycleScope.launch {
            val params = PhotoWallActivity.EntryParams("avatar")
            RouteNavigator.openCorpPhoto(
                javaClass.simpleName,
                params,
                this@BaseLifeCycleWebActivity,
                null,
                5010
            )
        }
    }

    /**
     * Each uid becomes a placeholder entry that holds only the uid. The completeDecoration
     * observer then sends or asks for a phone. A null or empty uid list stores msgEntity but
     * starts nothing.
     */
    fun sendMessageToUids(msgEntity: SendMsgEntity) {
        this.msgEntity = msgEntity
        msgEntity.uids?.let { uids ->
            if (uids.isNotEmpty()) {
                val list = ArrayList<RecommendDesignerEntity>()
                uids.forEach {
                    list.add(RecommendDesignerEntity("", "", "", "", "", "", null, it))
                }
                viewModel.recommendDesigners = list
                viewModel.queryHaveCompleteDecoration(msgEntity.is_demand)
            }
        }
    }

    /**
     * The IntRef counters are shared by every callback, so the counts add up across all
     * recipients. Each callback re-checks whether all sends have finished.
     */
    private fun sendDecorationInfo(decorationInfo: DecorationInfo?) {
        val success = Ref.IntRef()
        val failure = Ref.IntRef()
        viewModel.recommendDesigners?.forEach {
            ImMessageSender.sendDecorationMessage(decorationInfo, it.uid, object : IMCallBack {
                override fun onProgress(progress: Int, status: String) {}

                override fun onSuccess() {
                    ++success.element
                    checkIMSendSuccess(success.element, failure.element, viewModel.recommendDesigners?.size ?: 0)
                }

                override fun onError(code: Int, error: String) {
                    ++failure.element
                    checkIMSendSuccess(success.element, failure.element, viewModel.recommendDesigners?.size ?: 0)
                }
            })
        }
    }

    /**
     * Starts payment from whichever activity the application reports as resumed, not necessarily
     * this one.
     */
    fun payPackage(id: String) {
        RouteNavigator.openCoursePay(
            "CourseDetail",
            id,
            -1,
            7,
            JApplication.getInstance().resumedActivity
        )
    }

    companion object {
        /**
         * Intent extra keys; PARAM_URL is read by loadUrl.
         */
        const val PARAM_URL = "mUrl"
        const val PARAM_SHOW_TITLE = "showTitle"
    }

    /**
     * Delivered on the main thread while registered, and passes the chosen area's name and code to
     * the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun htmlAddress(event: DesignerSelectEvent) {
        val area = event.designerSearchEntity
        loadJs("javascript:selectAreaCity('" + area.area_name + "','" + area.area_code + "')")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun htmlShareResult(event: HtmlShareResultEvent) {
        // Only the activity whose current URL equals the event key responds, so other open web
        // screens ignore the result.
        if (cutPriceMainWv?.url == event.key) {
            if (event.isSucceed) {
                loadJs("javascript:toShareSuccess()")
            } else {
                loadJs("javascript:toShareFailed()")
            }
        }
    }


}
