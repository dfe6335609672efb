/*
 * Hosts a web page in a WebView and bridges it with native screens: initWebView installs the JS
 * callback object and clients, loadUrl resolves and loads the address, and native results from
 * activity results, EventBus events and view-model LiveData are pushed back into the page through
 * loadJs or javascript: URLs. Images picked with request codes 5001 and 5010 are compressed and
 * uploaded through UploadViewModel, and the uploadType set just before upload decides which page
 * function gets the result. Messaging runs as a chain: sendMessageToUids stores designers in the
 * view model, the completeDecoration observer sends at once or opens phone binding (result 101),
 * and checkIMSendSuccess tallies callbacks. onDestroy unregisters from EventBus and tears down the
 * WebView.
 */
package com.lorroro.m.base.webview

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.utils.hide
import com.utils.show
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
import com.entity.UploadInfoData
import com.entity.UploadPicInfo
import com.entity.WebAnalysisInfo
import com.hjq.gson.factory.GsonFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.base.utils.LogUtils
import com.lorroro.device.DeviceInfo2
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.event.CountEvent
import com.lorroro.m.event.DesignerSelectEvent
import com.lorroro.m.event.KeySuccessEvent
import com.lorroro.m.event.ReloadEvent
import com.lorroro.m.im.bean.IMCommodityCardActivityEntity
import com.lorroro.m.im.helper.ImMessageSender
import com.lorroro.m.location.PermissionRequestManager
import com.lorroro.m.multimedia.activity.PhotoWallActivity
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.comment.PublicCommentActivity
import com.lorroro.m.ui.decoration.model.entity.CompleteDecorationEvent
import com.lorroro.m.ui.decoration.tab2.designer.DesignerListViewModel
import com.lorroro.m.ui.photo.cover.HHZImageBrowseBottomCommentCover
import com.lorroro.m.ui.photo.cover.HHZImageBrowseTopCover
import com.lorroro.m.ui.publishPhoto.upload.UploadViewModel
import com.lorroro.m.ui.trade.wikiList.viewModel.DeleteAlbumViewModel
import com.lorroro.mobile.utils.EventBusUtils
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.ImageConvertUtils
import com.lorroro.mobile.utils.PermissionUtils
import com.lorroro.m.utils.imageCompressor.LGImgCompressor
import com.lorroro.m.widget.HHZLoadingView
import com.lorroro.piclooker.entity.ImageBrowseConfig
import com.lorroro.piclooker.ui.HHZImageBrowseActivity
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.lorroro.m.base.GlideUtils
import com.lorroro.m.im.listener.IMCallBack
import com.zyq.easypermission.bean.PermissionAlertInfo
import java.net.URI
import java.net.URISyntaxException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jsoup.Jsoup
import analysis.AnalysisReporter

/**
 * Open base activity: subclasses assign cutPriceMainWv, the clients and the loading views, then
 * call initWebView and loadUrl; the methods here reach the WebView through null checks or safe
 * calls, so they do nothing while it is unset.
 */
open class BaseLifeCycleWebActivityNormal : BaseLifyCycleActivity() {
    @JvmField
    @Autowired
    var fromAna: FromAnalysisInfo? = null
    @JvmField
    var mUrl = ""
    @JvmField
    var cutPriceMainWv: WebView? = null
    @JvmField
    var baseJsCallBack: BaseJsCallBack? = null
    @JvmField
    var bottomView: View? = null
    @JvmField
    var shareInfo: ApiShareInfo? = null
    @JvmField
    var ivShareMore: ImageView? = null
    /**
     * Set to true on the first touch of the WebView by the listener from loadUrl; nothing here
     * resets it.
     */
    @JvmField
    var allowClick = false
    @JvmField
    var imCommodityCardEntity: IMCommodityCardActivityEntity? = null
    /**
     * Last request from sendMessageToUids; checkIMSendSuccess reads its jump flag once every send
     * has reported back.
     */
    var msgEntity: SendMsgEntity? = null
    @JvmField
    var webProgressBar: ProgressBar? = null
    @JvmField
    var loadAnimationView: HHZLoadingView? = null
    @JvmField
    var hhzWebViewClient: HhzWebViewClient? = null
    @JvmField
    var hhzWebChromeClient: FileChooserChromeClient? = null
    @JvmField
    var userInfo: HZUserInfo? = null
    var listener: View.OnTouchListener? = null
    /**
     * Set to 1 on the 5001 path or 2 on the 5010 path right before uploading, so the upload
     * observer knows which page function to call; 0 and 1 both take the avatar branch.
     */
    var uploadType = 0
    val uploadViewModel by viewModels<UploadViewModel>()
    val deleteViewModel by viewModels<DeleteAlbumViewModel>()
    var v = false
    @JvmField
    var startImFromType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister call in onDestroy; the @Subscribe methods below only receive
        // events between the two.
        EventBusUtils.registerSubscriber(this)
        // Any delete result ends the activity, whatever its content.
        deleteViewModel.deleteResult.observe(this) { finish() }
        uploadViewModel.photoUploadEvent.observe(this) { event: UploadInfoData ->
            if (event.code == 1) {
                val gson = GsonFactory.getSingletonGson()
                if (uploadType == 2) {
                    loadAnimationView?.loadingComplete()
                    // The whole single-image info object is serialized with Gson and passed to the
                    // page's setUploadImage.
                    cutPriceMainWv?.loadUrl("javascript:setUploadImage(" + gson.toJson(event.uploadImgInfoSingle) + ");")
                } else {
                    loadAnimationView?.loadingComplete()
                    // Only the big image URL is passed, wrapped in single quotes, to
                    // setDesignerAvatar.
                    cutPriceMainWv?.loadUrl("javascript:setDesignerAvatar('" + event.uploadImgInfoSingle.ori_o_phbig_url + "');")
                }
            } else {
                loadAnimationView?.loadingComplete()
                ToastUtil.showToastText(this, "上传失败，请重试")
            }
        }
        // Answers queryHaveCompleteDecoration started from sendMessageToUids; the event is kept in
        // the view model so the 101 result path can reuse its decoration_info after the phone is
        // bound.
        viewModel.completeDecoration.observe(this) { event: CompleteDecorationEvent? ->
            if (event != null) {
                viewModel.completeDecorationEvent = event
                // A null is_complete counts as incomplete and opens phone binding.
                if (event.is_complete == true) {
                    sendDecorationInfo(event.decoration_info)
                } else {
                    // Its result comes back to onActivityResult with request code 101.
                    RouteNavigator.openBindPhoneAndSend(null, this, 1, 101)
                }
            }
        }
    }

    /**
     * Each known request code also requires RESULT_OK; a known code with any other result code
     * fails its branch and falls through to the file chooser handler at the end.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 5001 && resultCode == Activity.RESULT_OK) {
            // The compressor reads from the path under AppConstants.tempBaseUrl rather than from
            // data; the numeric arguments are passed through as they are.
            val tempBaseUrl = AppConstants.tempBaseUrl + "/avatar"
            val compressor = LGImgCompressor.getInstance(this)
            compressor.withListener(object : LGImgCompressor.CompressListener {
                override fun onCompressStart() {}
                override fun onCompressEnd(imageOutPath: LGImgCompressor.CompressResult) {
                    loadAnimationView?.showLoading()
                    val uploadPicInfo = UploadPicInfo()
                    uploadPicInfo.filePath = imageOutPath.outPath
                    // Must be set before the upload starts, because the observer in onCreate reads
                    // it when the result arrives.
                    uploadType = 1
                    uploadViewModel.uploadPicWithoutInfo(uploadPicInfo)
                }
            }).startCompress(tempBaseUrl, 2000, 2000, 2048, 0)
        } else if (requestCode == 5010 && resultCode == Activity.RESULT_OK) {
            val tempBaseUrl = AppConstants.tempBaseUrl + "/avatar"
            val compressor = LGImgCompressor.getInstance(this)
            compressor.withListener(object : LGImgCompressor.CompressListener {
                override fun onCompressStart() {}
                override fun onCompressEnd(imageOutPath: LGImgCompressor.CompressResult) {
                    loadAnimationView?.showLoading()
                    val uploadPicInfo = UploadPicInfo()
                    uploadPicInfo.filePath = imageOutPath.outPath
                    uploadType = 2
                    uploadViewModel.uploadPicWithoutInfo(uploadPicInfo)
                }
            }).startCompress(tempBaseUrl, 2000, 2000, 2048, 0)
        } else if (requestCode == BaseJsCallBack.REQUEST_CODE_ADDRESS && resultCode == Activity.RESULT_OK) {
            // If the extra is missing, Gson serializes null and the page receives
            // addressDetail(null).
            val acceptInfo: AcceptInfo? = data?.getParcelableExtra<AcceptInfo>("acceptInfo")
            loadJs("javascript:addressDetail(" + GsonFactory.getSingletonGson().toJson(acceptInfo) + ")")
        } else if (requestCode == 5011 && resultCode == Activity.RESULT_OK) {
            val wiki = data?.getParcelableExtra<MallGoodsInfo>("photo_wiki")
            // Nothing reaches the page when no goods entry came back.
            if (wiki != null) {
                loadJs("javascript:selectWiki(" + GsonFactory.getSingletonGson().toJson(wiki) + ")")
            }
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            val info = data?.getParcelableExtra<DecorationInfo>("info")
            val event = viewModel.completeDecorationEvent
            val reportInfo = event?.decoration_info
            reportInfo?.let {
                // The phone returned by the binding screen is written into the stored
                // decoration_info object, which is then sent as it is.
                it.phone = info?.phone
            }
            sendDecorationInfo(viewModel.completeDecorationEvent?.decoration_info)
        } else {
            // Any result not matched above, such as a page file input, goes to the chrome client.
            hhzWebChromeClient?.handleFileChooserResult(requestCode, resultCode, data)
        }
    }

    /**
     * The chosen entry returns through onActivityResult under code 5011 and is passed to the
     * page's selectWiki.
     */
    fun choiceWiki() {
        RouteNavigator.openChoiceTag(javaClass.simpleName, true, 1, -1f, -1f, "", 1, this, 5011)
    }

    /**
     * A null URL is saved as an empty string entry; the save runs only after storage permissions
     * are granted.
     */
    fun saveImage(imageUrl: String?) {
        lifecycleScope.launch {
            EasyPermission.build()
                    .mAlertInfo(PermissionAlertInfo("权限使用说明",
                            "当您使用APP时，会在编辑资料、发布内容、保存图片、发布评价、回复评价、意见反馈、私信会话、扫一扫时访问存储权限。不授权上述权限，不影响APP其他功能使用。"))
                    .mPerms(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .mResult(object : EasyPermissionResult() {
                        override fun onPermissionsAccess(requestCode: Int) {
                            // Only the granted path is handled; a denial does nothing.
                            GlideUtils.saveImageToLocal(this@BaseLifeCycleWebActivityNormal, arrayListOf(imageUrl ?: "")) {}
                        }
                    })
                    .requestPermission()
        }
    }

    /**
     * Shows the permission guide first, then requests location; on success the page's
     * fetchSucceedHandle is called and failure is ignored.
     */
    fun fetchCityLocation() {
        lifecycleScope.launch {
            PermissionUtils.showUserGuide(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                    this@BaseLifeCycleWebActivityNormal, 403
            )
            PermissionRequestManager(this@BaseLifeCycleWebActivityNormal).requestLocationPermissionsAndGetLocationInfo({
                fetchSucceedHandle()
            }) { }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun htmlAddress(event: DesignerSelectEvent) {
        val entity = event.designerSearchEntity
        // Area name and code are inserted as single-quoted string arguments of selectAreaCity.
        loadJs("javascript:selectAreaCity('" + entity.area_name + "','" + entity.area_code + "')")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun htmlShareResult(event: KeySuccessEvent) {
        // Reacts only when the event key equals the WebView's current URL, so share results meant
        // for other pages are ignored.
        if (cutPriceMainWv?.url == event.key) {
            if (event.isSucceed) {
                loadJs("javascript:toShareSuccess()")
            } else {
                loadJs("javascript:toShareFailed()")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Forwards the pause to the WebView so its page activity pauses with the activity.
        cutPriceMainWv?.onPause()
    }

    override fun onResume() {
        super.onResume()
        cutPriceMainWv?.onResume()
    }

    open fun sensorsTrack(webAnalysisInfo: WebAnalysisInfo) {
        // Reports the event name and params given by the page unchanged.
        AnalysisReporter.reportEvent(webAnalysisInfo.event, webAnalysisInfo.params)
        LogUtils.verbose("linyue", "参数" + webAnalysisInfo.event + "～～" + webAnalysisInfo.params)
    }

    /**
     * Called once per send callback; example with 3 designers: after 2 successes and 1 failure,
     * 2+1 equals 3 and successes are non-zero, so a jump value of 1 opens the designer company
     * list; if all 3 fail nothing opens, and because the counters only rise the sum matches the
     * total only once.
     */
    fun checkIMSendSuccess(successCount: Int, failedCount: Int, totalCount: Int) {
        if (totalCount != 0 && failedCount + successCount == totalCount && successCount != 0) {
            if (msgEntity != null && msgEntity!!.jump == 1) {
                RouteNavigator.openHomepageTab("designerCompanyList", 1)
            }
        }
    }

    /**
     * The entity is stored even when uids is empty, but then no query or send happens.
     */
    fun sendMessageToUids(msgEntity: SendMsgEntity) {
        this.msgEntity = msgEntity
        if (!msgEntity.uids.isNullOrEmpty()) {
            val list = ArrayList<RecommendDesignerEntity>()
            msgEntity.uids.forEachIndexed { _, uid ->
                list.add(RecommendDesignerEntity("", "", "", "", "", "", null, uid as String))
            }
            viewModel.recommendDesigners = list
            // Its answer arrives in the completeDecoration observer registered in onCreate.
            viewModel.queryHaveCompleteDecoration(msgEntity.is_demand)
        }
    }

    open fun setCommodity(commodityCardEntity: IMCommodityCardActivityEntity?) {
        imCommodityCardEntity = commodityCardEntity
    }

    /**
     * A statSign key inside act_params wins over info.statSign and returns early, even when that
     * key maps to null; e.g. act_params {statSign: a} with statSign b leaves obj_statSign as a.
     */
    open fun setFromAnalysis(info: FromAnalysisInfo?) {
        if (info == null) {
            return
        }
        fromAna = info
        if (info.act_params != null && info.act_params.isNotEmpty()) {
            val params_map = info.act_params
            if (params_map.containsKey("statSign")) {
                obj_statSign = params_map["statSign"]
                return
            }
        }
        if (info.statSign != null && info.statSign.isNotEmpty()) {
            obj_statSign = info.statSign
        }
    }

    /**
     * Pushes the current obj_statSign into the page; does nothing while cutPriceMainWv is null.
     */
    open fun getFromAnalysis(json: String) {
        cutPriceMainWv?.let {
            setStatSign(it, obj_statSign)
        }
    }

    open fun setHzUserInfo(info: HZUserInfo?) {
        // lifecycleScope runs the assignment on the main dispatcher.
        lifecycleScope.launch {
            userInfo = info
        }
    }

    fun toHomePage() {
        lifecycleScope.launch {
            RouteNavigator.openHomepageWithShare(this@BaseLifeCycleWebActivityNormal, javaClass.simpleName, null, 0, "", false)
        }
    }

    /**
     * The redirect opens only for a non-empty URL, but the activity always sets RESULT_OK and
     * finishes, even for a null argument.
     */
    open fun initToHome(newUserGuide: NewUserGuide?) {
        if (newUserGuide != null) {
            if (newUserGuide.redirect_url != null && newUserGuide.redirect_url.isNotEmpty()) {
                LinkRouter.openLink(this@BaseLifeCycleWebActivityNormal, newUserGuide.redirect_url, "", null, null)
            }
        }
        setResult(Activity.RESULT_OK)
        finish()
    }

    //认证设计公司提示手机号弹窗
    open fun showDecoCompanyVerifyPhoneDialog(toast:String?,position:Int,url:String?){

    }



    /**
     * Stored only; nothing in this class reads it.
     */
    open fun initStartImFromType(from_type: Int) {
        startImFromType = from_type
    }

    /**
     * The touch listener is created and attached only on the first call, guarded by the listener
     * field, and returns false so the WebView still handles the touch itself.
     */
    fun loadUrl(webView: WebView?, isEnter: Boolean, isLoadFirstJump: Boolean) {
        if (webView == null) return
        if (listener == null) {
            listener = View.OnTouchListener { _, _ ->
                allowClick = true
                false
            }
            webView.setOnTouchListener(listener)
        }

        // A missing string value becomes an empty URL.
        if (isLoadFirstJump && intent.hasExtra(PARAM_URL)) {
            mUrl = intent.getStringExtra(PARAM_URL) ?: ""
        }
        if (isEnter) {
            val map = HashMap<String, String>()
            try {
                // The page id is the text after the first question mark: for a/b?id=3&t=1 page_id
                // is id=3&t=1; tracking errors are caught so loading still goes on.
                if (mUrl.contains("?")) {
                    val split = mUrl.split("?").toTypedArray()
                    map["page_id"] = split[1]
                    EventTracker.trackPage(this, split[1], map, pre_page)
                } else {
                    EventTracker.trackPage(this, mUrl, map, pre_page)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // For a/today-small-things?x=1 the result is a/today-small-things?x=1&v600, and without a
        // query it ends in ?v600; on a syntax error mUrl stays unchanged.
        if (mUrl.contains("today-small-things")) {
            try {
                mUrl = appendUri(mUrl, "v600").toString()
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }
        }
        webView.loadUrl(mUrl)
    }


    fun openPicDetail(photoListInfo: PhotoListInfo?, position: Int, watermark: String?, fromAnalysisInfo: FromAnalysisInfo?, simpleName: String) {
        lifecycleScope.launch {
            val bottomCover = HHZImageBrowseBottomCommentCover(this@BaseLifeCycleWebActivityNormal,
                    photoListInfo,
                    fromAnalysisInfo ?: FromAnalysisInfo()
            )
            val topCover = HHZImageBrowseTopCover(this@BaseLifeCycleWebActivityNormal, position, photoListInfo, fromAnalysisInfo
                    ?: FromAnalysisInfo())
            var photoId: String? = null
            // Prefers the list entry id and falls back to photo_info.id when that is null or
            // empty.
            if (TextUtils.isEmpty(photoListInfo?.id)) {
                photoId = photoListInfo?.photo_info?.id
            } else {
                photoId = photoListInfo?.id
            }
            val entry = ImageBrowseConfig().apply {
                this.topCover = topCover.viewBinding.root
                this.bottomCover = bottomCover.actionView
                setCanGroup(false)
                this.showPosition = position
                this.imageBrowseListener = topCover
                this.imageUrlList = ImageConvertUtils.buildImageEntities(photoListInfo?.user_info?.uid,
                        photoListInfo?.photo_info?.image_list,
                        watermark)
                this.analysis = ImageConvertUtils.buildAnalysisParam(photoListInfo?.user_info?.uid,
                        photoId,
                        simpleName,
                        fromAnalysisInfo?.statSign)
            }
            // Launched inside lifecycleScope so the browser opens on the main thread.
            HHZImageBrowseActivity.launch(this@BaseLifeCycleWebActivityNormal, entry)
        }
    }

    @JvmOverloads
    fun toPublishCommentsWithPrePage(commentRequest: String, prePage: String = pre_page) {
        // The request is a JSON string parsed with Gson into PublicCommentActivity.CommentRequest.
        val comment = GsonFactory.getSingletonGson().fromJson(commentRequest, PublicCommentActivity.CommentRequest::class.java)
        RouteNavigator.openPublicComment(prePage, comment.objId, comment.nick, "11", comment.fromAna, comment.cmt_id)
    }

    fun fetchSucceedHandle() {
        loadJs("javascript:fetchSucceedHandle()")
    }

    fun payPackage(objectId: String) {
        // Launches from the application's resumed activity rather than from this one.
        RouteNavigator.openCoursePay("CourseDetail", objectId, -1, 7, JApplication.getInstance().resumedActivity)
    }
    /**
     * Lazy delegate, so reading it in onCreate creates it there even though it is declared further
     * down.
     */
    val viewModel by viewModels<DesignerListViewModel>()

    open fun submitDecoSuccess() {
        EventBus.getDefault().post(ReloadEvent())
    }
    /**
     * One message goes to each stored designer; the IntRef counters are shared by all callbacks,
     * and the total is read from recommendDesigners at callback time.
     */
    private fun sendDecorationInfo(report_info: DecorationInfo?) {
        val successCount = Ref.IntRef()
        val failedCount = Ref.IntRef()
        if (viewModel.recommendDesigners != null) {
            for (entity in viewModel.recommendDesigners!!) {
                ImMessageSender.sendDecorationMessage(report_info, entity.uid, object : IMCallBack {
                    override fun onProgress(progress: Int, status: String) {}

                    override fun onSuccess() {
                        checkIMSendSuccess(++successCount.element, failedCount.element, viewModel.recommendDesigners?.size ?: 0)
                    }

                    override fun onError(code: Int, error: String) {
                        checkIMSendSuccess(successCount.element, ++failedCount.element, viewModel.recommendDesigners?.size ?: 0)
                    }
                })
            }
        }
    }
    @Throws(URISyntaxException::class)
    fun appendUri(oldUriStr: String?, appendQuery: String): URI {
        // Throws URISyntaxException for an unparsable string, which loadUrl catches.
        val oldUri = URI(oldUriStr)
        var newQuery = oldUri.query
        newQuery = if (newQuery == null) {
            appendQuery
        } else {
            "$newQuery&$appendQuery"
        }
        // Scheme, authority, path and fragment are kept and only the query changes; the
        // five-argument constructor quotes the decoded query again.
        return URI(oldUri.scheme, oldUri.authority, oldUri.path, newQuery, oldUri.fragment)
    }
    private fun checkShareIsNotNull(shareInfo: ApiShareInfo?): Boolean {
        // True when the info exists and at least one of the wechat, qq or weibo channels is set.
        return shareInfo != null && (shareInfo.wechat != null || shareInfo.qq != null || shareInfo.weibo != null)
    }

    open fun showReComments(data: String) {
        toPublishCommentsWithPrePage(data, "blankDetail")
    }

    open fun setData(info: ApiShareInfo?) {
        initShareInfoByH5(info)
    }

    /**
     * Share info is only replaced when the new value has a channel, so a later empty value keeps
     * the old one and the icon stays visible.
     */
    private fun initShareInfoByH5(shareInfo1: ApiShareInfo?) {
        if (checkShareIsNotNull(shareInfo1)) {
            shareInfo = shareInfo1
        }
        // Visibility changes are made on the main thread through lifecycleScope.
        lifecycleScope.launch {
            if (shareInfo == null) {
                ivShareMore?.hide()
            } else {
                ivShareMore?.show()
            }
        }
    }

    fun setRecommendStatus(status: String) {
        // An empty or null status posts nothing; a non-numeric one makes toInt throw.
        if (!TextUtils.isEmpty(status)) {
            EventBus.getDefault().post(CountEvent(status.toInt()))
        }
    }

    open fun checkInstalledApp(packageName: String) {
        lifecycleScope.launch {
            if (DeviceInfo2.isPackageInstalled(this@BaseLifeCycleWebActivityNormal, packageName)) {
                // The install check is reported back by calling one of two page functions.
                cutPriceMainWv?.loadUrl("javascript:(function(){ installedApp();})()")
            } else {
                cutPriceMainWv?.loadUrl("javascript:(function(){ notInstalledApp();})()")
            }
        }
    }

    open fun setConfigInfo(configUrl: String) {}

    fun showShareAlbum(webView: WebView, shareInfo: ShareAlbumEntity) {
        lifecycleScope.launch {
            shareAlbumBlock(webView, shareInfo, this@BaseLifeCycleWebActivityNormal)
        }
    }

    open fun toSetShareInfo(shareInfo: ApiShareInfo?) {
        initShareInfoByH5(shareInfo)
    }

    open fun showSource(html: String?) {
        // Reads JSON text from the element with id share_info; a missing element or empty text
        // yields null, which keeps the current share info.
        val doc = Jsoup.parse(html)
        val body = doc.body()
        val jsEle = body.getElementById("share_info")
        val shareInfoJsData = jsEle?.text()
        val shareInfo: ApiShareInfo? = if (jsEle != null && !TextUtils.isEmpty(shareInfoJsData)) {
            GsonFactory.getSingletonGson().fromJson(shareInfoJsData, ApiShareInfo::class.java)
        } else {
            null
        }
        initShareInfoByH5(shareInfo)
    }

    open fun showWebView() {
        lifecycleScope.launch {
            // Hides both loading indicators once the page is ready.
            webProgressBar?.hide()
            loadAnimationView?.hide()
        }
    }

    fun uploadImage() {
        lifecycleScope.launch {
            // Request code 5010 leads to uploadType 2 and the page's setUploadImage.
            RouteNavigator.openCorpPhoto(javaClass.simpleName, PhotoWallActivity.EntryParams("avatar"), this@BaseLifeCycleWebActivityNormal, null, 5010)
        }
    }

    fun uploadDesignerAvatar() {
        lifecycleScope.launch {
            // Request code 5001 leads to uploadType 1 and the page's setDesignerAvatar.
            RouteNavigator.openCorpPhoto(javaClass.simpleName, PhotoWallActivity.EntryParams("avatar"), this@BaseLifeCycleWebActivityNormal, null, 5001)
        }
    }

    /**
     * Subclasses must assign the WebView and any clients first; clients left null are not
     * installed.
     */
    fun initWebView() {
        if (cutPriceMainWv == null) return
        WebViewUtils.configureWebView(this, cutPriceMainWv!!)
        baseJsCallBack = HostJsCallBack(this, cutPriceMainWv!!)
        // The same interface name is removed in onDestroy before the WebView is destroyed.
        cutPriceMainWv?.addJavascriptInterface(baseJsCallBack!!, "hhzAnd")
        if (hhzWebChromeClient != null) {
            cutPriceMainWv?.webChromeClient = hhzWebChromeClient
        }
        if (hhzWebViewClient != null) {
            cutPriceMainWv?.webViewClient = hhzWebViewClient!!
        }
    }

    fun setStatSign(webView: WebView, json: String) {
        lifecycleScope.launch {
            // The JSON is wrapped in single quotes as a string argument to
            // setFromAnalysisStatSign.
            loadJs("javascript:setFromAnalysisStatSign('$json');")
        }
    }

    fun loadJs(js: String) {
        if (cutPriceMainWv != null) {
            // The script result is ignored; calls after onDestroy are no-ops because the field is
            // null by then.
            cutPriceMainWv!!.evaluateJavascript(js) {}
        }
    }

    override fun onDestroy() {
        EventBusUtils.unregisterSubscriber(this)
        try {
            // The order matters: drop the bridge, detach from the parent, stop loading, clear
            // children, destroy, then null the field so later loadJs calls do nothing.
            cutPriceMainWv?.run {
                removeJavascriptInterface("hhzAnd")
                val parent = parent
                if (parent is ViewGroup) {
                    (parent as? ViewGroup)?.removeView(this)
                }
                stopLoading()
                removeAllViewsInLayout()
                this.removeAllViews()
                this.destroy()
                cutPriceMainWv = null
            }
        } catch (e: Throwable) {
            // Errors during teardown are caught so super.onDestroy still runs.
            e.printStackTrace()
        }
        super.onDestroy()
    }

    companion object {
        const val PARAM_SHOW_TITLE = "showTitle"
        /**
         * Intent extra key that loadUrl reads when isLoadFirstJump is true.
         */
        const val PARAM_URL = "mUrl"
    }
}
