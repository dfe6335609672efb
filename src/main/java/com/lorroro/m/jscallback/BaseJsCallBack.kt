/*
 * Exposes native app features to H5 pages shown in a Tencent X5 WebView. Each @JavascriptInterface
 * method takes an optional JSON string from the page and parses it with the shared Gson or
 * org.json. It then opens a screen or dialog, forwards to the hosting BaseLifeCycleWebActivity or
 * fragment, posts on the event bus, or sends an IM message. Answers go back to the page through
 * loadJs, which evaluates javascript: calls such as receiveLocationInfo. The host and WebView are
 * held only weakly, so most methods first resolve a live, non-finishing activity through
 * getFragmentActivity and return quietly when there is none. Bridge calls can arrive off the UI
 * thread, so view and WebView work is moved there with webView.post or a launch on the host's
 * lifecycleScope.
 */
package com.lorroro.m.jscallback

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.text.TextUtils
import android.webkit.JavascriptInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.entity.ApiShareInfo
import com.entity.CalendarReminderInfo
import com.entity.CommonParam
import com.entity.FromAnalysisInfo
import com.entity.JsFlipPhotoInfo
import com.entity.LiveLookBack
import com.entity.MallGoodsInfo
import com.entity.NewUserGuide
import com.entity.SendMsgEntity
import com.entity.ShareAlbumEntity
import com.entity.ShareInfoWithAna
import com.entity.WebAnalysisInfo
import com.entity.WikiContentParam
import com.hjq.gson.factory.GsonFactory
import com.lorroro.base.base.BaseActivity
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.base.utils.LogUtils
import com.lorroro.component.DialogServiceHolder
import com.lorroro.lib.web.dialog.SystemDialogBean
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseLifeCycleWebActivity
import com.lorroro.m.base.BaseLifeCycleWebFragment
import com.lorroro.m.im.bean.IMCommodityCardEntity
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.m.im.bean.StartImFromType
import com.lorroro.m.im.bean.WebSendMessageEntity
import com.lorroro.m.im.helper.IMTalkHelper
import com.lorroro.m.im.helper.ImMessageSender
import com.lorroro.m.im.listener.IMCallBack
import com.lorroro.m.location.LocationCenter
import com.lorroro.m.location.PermissionRequestManager
import com.lorroro.m.logicwidget.collectWidget.CollectionDialog
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.logicwidget.shareWidget.ShareHelper
import com.lorroro.m.push.PushAttentionHelper
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.comment.PublicCommentActivity
import com.lorroro.m.ui.common.CallPhoneBottomDialogFragment
import com.lorroro.m.ui.decoration.model.entity.DesignerAddressBackEntity
import com.lorroro.m.ui.decoration.tab2.company.widget.DecoQuotationBottomDialog
import com.lorroro.m.ui.homepage.HomepageActivity
import com.lorroro.m.ui.photo.cover.PhotoCoverInfo
import com.lorroro.m.ui.trade.brand.fragment.WikiContentBottomDialogFragment
import com.lorroro.m.ui.trade.mall.openBuyPage
import com.lorroro.m.ui.trade.mall.openGoodsLink
import com.lorroro.m.ui.userCenter.UserCenterActivity
import com.lorroro.mobile.utils.DialogHelper
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.NetworkUtils
import com.lorroro.mobile.utils.NotificationUtils
import com.lorroro.m.utils.calendar.CalendarEvent
import com.lorroro.m.widget.WebShowMessageDialogFragment
import com.lorroro.piclooker.entity.ImageEntity
import com.lorroro.piclooker.entity.ImageList
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.lorroro.piclooker.ui.HHZImageBrowseActivity
import com.orhanobut.logger.Logger
import com.tencent.smtt.sdk.WebView
import java.lang.ref.WeakReference
import kotlin.jvm.JvmOverloads
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Declared open so that subclasses can override the open bridge methods, such as setDesignerTag
 * and showSource, while inheriting the rest.
 */
open class BaseJsCallBack {
    companion object {
        /**
         * Request codes that launched screens return with; POINTS_MALL_ADDRESS is the one passed
         * to the address list in addressSelect.
         */
        const val UPLOAD_DESIGNER_AVATAR = 0x1389 // 上传设计师头像
        const val CONFIRM_ORDER_REQUEST = 0x138A
        const val POINTS_MALL_ADDRESS = 0x138B// 积分商城，选择地址
        const val UPLOAD_IMAGE = 0x1392// 上传图片
        const val CHOICE_GOODS = 0x1393

        /**
         * Self-invoking javascript: snippets that call the page's installedApp() or
         * notInstalledApp() function when evaluated in the WebView.
         */
        const val JS_INSTALLED = "javascript:(function(){ installedApp();})()" //js方法:已安装APP
        const val JS_NOT_INSTALLED = "javascript:(function(){ notInstalledApp();})()" //js方法:未安装APP
    }

    /**
     * Weak references keep the bridge from holding the activity, fragment or WebView alive after
     * the page is gone; every read therefore has to handle a cleared reference.
     */
    private var activity: WeakReference<FragmentActivity> = WeakReference(null)
    private var fragment: WeakReference<Fragment?> = WeakReference(null)

    private var mWebView: WeakReference<WebView?> = WeakReference(null)

    /**
     * Activity-hosted form: the fragment reference stays empty, so getFragmentActivity depends
     * only on this activity.
     */
    constructor(activity: FragmentActivity, webView: WebView) {
        this.activity = WeakReference(activity)
        this.mWebView = WeakReference(webView)
    }

    /**
     * Fragment-hosted form: the host activity is captured now and may be null if the fragment is
     * not attached yet. getFragmentActivity covers that case by reading fragment.activity again on
     * each call.
     */
    constructor(fragment: Fragment, view: WebView?) {
        this.fragment = WeakReference(fragment)
        if (this.activity.get() == null) {
            activity = WeakReference(fragment.activity)
        }
        this.mWebView = WeakReference(view)
    }

    /**
     * Converts a reminder from the page into a CalendarEvent. When a link is present it is
     * appended directly to the description, with no separator.
     */
    @JavascriptInterface
    fun addCalendarEvent(json: String?) {
        if (json.isNullOrEmpty())
            return
        val info = GsonFactory.getSingletonGson().fromJson(json, CalendarReminderInfo::class.java)
        val event = CalendarEvent()
        event.title = info.title
        if (TextUtils.isEmpty(info.link)) {
            event.description = info.desc
        } else {
            event.description = info.desc + info.link
        }
        // The page sends times in seconds; appending three zeros as text turns them into
        // milliseconds. For example, 1000 becomes "1000000", which parses to 1000000.
        event.dtStart = (info.start_time.toString() + "000").toLong()
        event.dtEnd = (info.end_time.toString() + "000").toLong()
        setCalendar(event, info.success_tip)
    }

    /**
     * Only a BaseLifeCycleWebActivity host handles this; fragment hosts and other activities
     * ignore the request.
     */
    @JavascriptInterface
    fun checkInstalledApp(json: String?) {
        if (json.isNullOrEmpty())
            return
        val activity = getFragmentActivity()
        (activity as? BaseLifeCycleWebActivity)?.checkInstalledApp(json)
    }

    /**
     * Same seconds-to-milliseconds conversion as addCalendarEvent, with the live room title as the
     * event title and no success tip.
     */
    @JavascriptInterface
    fun addLiveCalendarEvent(json: String?) {
        if (json.isNullOrEmpty())
            return
        getFragmentActivity() ?: return
        val info = GsonFactory.getSingletonGson().fromJson(json, LiveLookBack::class.java)
        val event = CalendarEvent()
        event.title = info.room_title
        event.dtStart = "${info.start_time}000".toLong()
        event.dtEnd = "${info.end_time}000".toLong()
        setCalendar(event)
    }

    /**
     * 点评弹窗 -> 发表点评
     */
    @JavascriptInterface
    fun addComment(json: String) {
        // Gson failures and a missing host are both absorbed here. A parse error is only logged
        // together with the raw JSON.
        val activity = getFragmentActivity() ?: return
        try {
            val commentRequest = GsonFactory.getSingletonGson().fromJson(json, PublicCommentActivity.CommentRequest::class.java)
            // isEdit is sent as an integer flag; only the value 1 opens the editor in edit mode.
            RouteNavigator.openCommentPublishWithComm(activity.javaClass.simpleName, commentRequest.objId, commentRequest.isEdit == 1, commentRequest.objType, commentRequest.fromAna, null)
        } catch (e: Exception) {
            LogUtils.info("js", e.message + ":" + json)
        }
    }

    @JavascriptInterface
    fun addressSelect() {
        val activity = getFragmentActivity() ?: return
        // The address list returns its choice to the host under POINTS_MALL_ADDRESS.
        RouteNavigator.openAcceptList(activity.javaClass.simpleName, null, false, true, activity, BaseJsCallBack.POINTS_MALL_ADDRESS)
    }

    @JavascriptInterface
    fun checkLocationPermissions(data: String?) {
        // The argument is ignored. The permission request runs on the host's lifecycleScope, whose
        // default dispatcher is the main thread, and the page gets 1 for granted or 0 for denied
        // via receiveLocationPermissions.
        val activity = getFragmentActivity() ?: return
        activity.lifecycleScope.launch {
            PermissionRequestManager(activity).requestLocationPermissions(
                {
                    loadJs("javascript:receiveLocationPermissions(1);")
                },
                {
                    loadJs("javascript:receiveLocationPermissions(0);")
                }
            )
        }
    }

    @JavascriptInterface
    fun checkNotificationEnabled(): Boolean {
        // Returns synchronously to JavaScript and uses the application context, so it works even
        // when no host activity is alive.
        return NotificationUtils.isNotificationEnabled(JApplication.instance.appContext)
    }

    @JavascriptInterface
    @JvmOverloads
    fun choiceWiki(data: String? = "") {
        val activity = getFragmentActivity()
        (activity as? BaseLifeCycleWebActivity)?.choiceWiki()
    }

    @JavascriptInterface
    fun designerSelectArea(areaId: String?) {
        // The area id from the page is not forwarded; the address chooser is opened with an empty
        // string.
        if (isActivityExist()) {
            RouteNavigator.openChooseAddress("")
        }
    }

    @JavascriptInterface
    fun feedbackDialog() {
        val activity = getFragmentActivity() ?: return
        RouteNavigator.openFeedbackVip(activity.javaClass.simpleName, 0)
    }

    @JavascriptInterface
    fun fetchCityLocation() {
        val activity = getFragmentActivity()
        (activity as? BaseLifeCycleWebActivity)?.fetchCityLocation()
    }

    /**
     * 从web获取埋点信息
     *
     * @param json json数据
     */
    @JavascriptInterface
    fun getFromAnalysis(json: String?) {
        json ?: return
        val activity = getFragmentActivity()
        (activity as? BaseLifeCycleWebActivity)?.getFromAnalysis(json)
    }

    @JavascriptInterface
    fun getLocationInfo(json: String) {
        val activity = getFragmentActivity() ?: return
        // Both coarse and fine location must already be granted. Otherwise nothing is requested
        // and the page gets no reply.
        val permissionCheckCoarse = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val permissionCheckFine = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if (permissionCheckCoarse && permissionCheckFine) {
            // Each call registers a new update listener on LocationCenter. Every non-null location
            // is then reported, and null locations are skipped.
            LocationCenter.getInstance().addUpdateListener { _, location ->
                location?.run {
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        // The JSON is assembled by hand. For example, latitude 31.2 and longitude
                        // 121.5 give receiveLocationInfo({"latitude":31.2,"longitude":121.5}).
                        val locationJson = "{\"latitude\":$latitude,\"longitude\":$longitude}"
                        loadJs("javascript:receiveLocationInfo($locationJson);")
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun getNetworkInfo(data: String?) {
        val activity = getFragmentActivity() ?: return
        val webView = mWebView.get() ?: return
        // Posting to the WebView runs the lookup and the evaluateJavascript call on the UI thread.
        // The type is wrapped in single quotes, so the page receives a string.
        webView.post {
            val networkType = NetworkUtils.getNetworkType(activity)
            loadJs("javascript:receiveNetworkInfo('$networkType');")
        }
    }

    @JavascriptInterface
    fun getNoticePermissions(data: String?) {
        val activity = getFragmentActivity() ?: return
        // Replies 1 when notifications are enabled and 0 otherwise, via
        // setChoicePermissionsCallback.
        if (NotificationUtils.isNotificationEnabled(activity)) {
            setChoicePermissionsCallback(1)
        } else {
            setChoicePermissionsCallback(0)
        }
    }

    /**
     * 首页引导页提交
     *
     * @param params
     */
    @JavascriptInterface
    fun initToHome(params: String?) {
        // The parameter name is shadowed by the parsed NewUserGuide, which is handed to the
        // activity.
        val params = GsonFactory.getSingletonGson().fromJson(params, NewUserGuide::class.java)
        val activity = getFragmentActivity()
        (activity as? BaseLifeCycleWebActivity)?.initToHome(params)
    }
    @JavascriptInterface
    fun jumpDeclareSucceed() {
        val activity = getFragmentActivity() ?: return
        // Fixed success dialog with a single dismiss button; nothing is read from the page.
        DialogHelper.showSingleButtonDialog(activity, "申请成功", "服务商户稍后致电\n" + "为您提供定制装修报价", "知道了", null)
    }
    @JavascriptInterface
    fun jumpFetchPriceData(data: String?) {
        val activity = getFragmentActivity() ?: return

        try {
            // optString yields "" for a missing total or type, so the quotation sheet still opens.
            // Malformed JSON is only printed.
            val obj = JSONObject(data)
            val total = obj.optString("total")
            val type = obj.optString("type")

            val fragment = DecoQuotationBottomDialog.newInstance(total, type)
            fragment.show(activity.supportFragmentManager, DecoQuotationBottomDialog::class.java.simpleName)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
    @JavascriptInterface
    fun jumpOtherApp(data: String?) {
        try {
            val obj = JSONObject(data)

            // Missing keys fall back to channel 0 and empty links. openGoodsLink receives all
            // three links plus the channel and picks among them; "web" is passed as the source.
            val channel = obj.optInt("channel", 0)
            val original_link = obj.optString("original_link", "")
            val open_app_link = obj.optString("open_app_link", "")
            val open_wechat_mini_link = obj.optString("open_wechat_mini_link", "")
            openGoodsLink(channel, original_link, open_app_link, open_wechat_mini_link, "web", null)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun openImage(url: String?) {
        // Opens the browser on a single URL with no list and start index 0.
        if (isActivityExist() && !TextUtils.isEmpty(url)) {
            HHZImageBrowseActivity.launch(getFragmentActivity(), url, "", null, 0)
        }
    }

    @JavascriptInterface
    fun openImageList(json: String?) {
        if (isActivityExist() && !TextUtils.isEmpty(json)) {
            val imagesInfo = GsonFactory.getSingletonGson().fromJson(json, ImageList::class.java)
            val imageList = mutableListOf<ImageEntity>()
            // Each URL fills both the first and third ImageEntity fields. The browser opens only
            // when at least one URL was given, starting at currentIndex.
            imagesInfo.urls.forEach {
                imageList.add(ImageEntity(it, "", it))
            }
            if (imageList.isNotEmpty()) {
                HHZImageBrowseActivity.launch(getFragmentActivity(), "", "", imageList, imagesInfo.currentIndex)
            }
        }
    }

    @JavascriptInterface
    fun openNotice(json: String?) {
        // The JSON argument is ignored; the app's notification guide dialog is shown.
        val activity = getFragmentActivity() ?: return
        DialogUtil.showNotificationGuideDialog(activity)
    }

    /**
     * 课程包支付
     * json格式
     *       {"package_id":"123"}
     */
    @JavascriptInterface
    fun payPackage(json: String?) {
        // Only a non-null payload is handled, and package_id is required. The pay screen is opened
        // from the application's currently resumed activity, not the held host.
        json?.run {
            val obj = JSONObject(this)
            val package_id = obj.getString("package_id")
            RouteNavigator.openCoursePay("CourseDetail", package_id, -1, 7, JApplication.instance.resumedActivity)
        }
    }

    /**
     * h5打开图片详情
     *
     * @param json
     */
    @JavascriptInterface
    fun photoBrower(json: String) {
        val activity = getFragmentActivity() ?: return

        try {
            // Parse and routing errors are caught and logged together with the JSON.
            val photoCoverInfo = GsonFactory.getSingletonGson().fromJson(json, PhotoCoverInfo::class.java)
            // 无水印时不带昵称
            val avatar = if (photoCoverInfo.photo?.user_info?.is_watermarking == 0)
                ""
            else
                photoCoverInfo.photo?.user_info?.nick
            (activity as? BaseLifeCycleWebActivity)?.openPicDetail(photoCoverInfo.photo, photoCoverInfo.index, avatar, photoCoverInfo.fromAnalysisInfo, BaseLifeCycleWebActivity::class.java.simpleName)
        } catch (e: Exception) {
            LogUtils.info("js", e.message + ":" + json)
        }

    }

    @JavascriptInterface
    fun reloadWebView() {
        // Both the WebView and a live host must exist. reload runs inside a lifecycleScope launch,
        // which puts it on the main thread.
        val webView = mWebView.get() ?: return
        val activity = getFragmentActivity() ?: return
        activity.lifecycleScope.launch {
            webView.reload()
        }
    }

    @JavascriptInterface
    fun returnToNative(json: String?) {
        val activity = getFragmentActivity() ?: return
        // The homepage routes through its own back handling instead of being finished outright;
        // any other host is closed.
        if (activity is HomepageActivity) {
            activity.onBackPressed()
        } else {
            activity.finish()
        }
    }

    @JavascriptInterface
    fun saveImage(json: String?) {
        // Requires the WebView to still exist even though only the activity is used afterwards.
        mWebView.get() ?: return
        val activity = getFragmentActivity()
        (activity as? BaseLifeCycleWebActivity)?.saveImage(json)
    }

    @JavascriptInterface
    fun selectFolder(json: String) {
        val activity = getFragmentActivity() ?: return
        // The collection dialog needs a support fragment manager, so hosts that are not
        // AppCompatActivity ignore the call.
        if (activity is AppCompatActivity) {
            try {
                val collectBody = GsonFactory.getSingletonGson().fromJson(json, CollectionDialog.PhotoCollectBody::class.java)
                DialogUtil.showCollectionDialog(activity.supportFragmentManager, activity as Activity?, null, collectBody.photoId, collectBody.fromAnalysisInfo)
            } catch (e: Exception) {
                Logger.d("${e.message}:$json")
            }
        }
    }

    @JavascriptInterface
    fun sendAlert(en: String?) {
        val activity = getFragmentActivity() ?: return
        // Shows the page's text as the message of a prompt dialog whose single button only
        // dismisses it.
        val dialog = AlertDialog.Builder(activity, R.style.HHZAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setMessage(en)
                .setPositiveButton(R.string.i_know) { dialog, _ -> dialog.dismiss() }
                .create()
        dialog.show()
    }

    @JavascriptInterface
    fun sendComment(json: String?) {
        if (json == null) return
        // A BaseLifeCycleWebFragment host takes precedence. Otherwise the activity handles the
        // reply comments, if it is a BaseLifeCycleWebActivity.
        val fragment = this.fragment.get()
        if (fragment is BaseLifeCycleWebFragment<*>) {
            fragment.showReComments(json)
        } else {
            val activity = getFragmentActivity()
            (activity as? BaseLifeCycleWebActivity)?.showReComments(json)
        }
    }

    /**
     * 给指定uids发送消息
     */
    @JavascriptInterface
    fun sendMessageToUids(json: String) {
        // Parsing happens only when a host exists. Exceptions from Gson are not caught here.
        val activity = getFragmentActivity()
        if (activity != null) {
            val sendMsgEntity = GsonFactory.getSingletonGson().fromJson<SendMsgEntity>(json, SendMsgEntity::class.java)
            (activity as? BaseLifeCycleWebActivity)?.sendMessageToUids(sendMsgEntity)
        }
    }

    @JavascriptInterface
    fun sendMessage(json: String?) {
        // run is inline, so isEmpty()'s return exits sendMessage itself, and the elvis return
        // handles null. A non-empty string continues, because run then yields Unit rather than
        // null.
        json?.run {
            if (isEmpty()) return
        } ?: return
        val gson = GsonFactory.getSingletonGson()
        try {
            val message = Message.createSendMessageWithBody(gson.fromJson(json, MessageBody::class.java))
            val pic_id = message.messageBody.bodies.pic_id
            // Messages without a pic_id reuse the body's url as the pic_id before sending.
            if (pic_id.isNullOrEmpty())
                message.messageBody.bodies.pic_id = message.messageBody.bodies.url
            ImMessageSender.sendMessage(message, object : IMCallBack {
                override fun onSuccess() {
                    // Results are reported on the main thread through sendMessageSuccess() or
                    // sendMessageFailed(). If the host is gone when the callback fires, the page
                    // hears nothing. Progress updates are ignored.
                    getFragmentActivity()?.lifecycleScope?.launch(Dispatchers.Main) {
                        loadJs("javascript:sendMessageSuccess();")
                    }
                }

                override fun onProgress(messageId: Int, progress: String) {

                }

                override fun onError(messageId: Int, error: String) {
                    getFragmentActivity()?.lifecycleScope?.launch(Dispatchers.Main) {
                        loadJs("javascript:sendMessageFailed();")
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun sendMessageWithType(json: String) {
        if (json.isNotEmpty()) {
            val gson = GsonFactory.getSingletonGson()
            try {
                val sendMessage = gson.fromJson(json, WebSendMessageEntity::class.java)
                // type stays 0 unless the page asks for the demand-analysis tool; that value is
                // what startTalk receives.
                var type: Int? = 0
                // type is compared with enum ordinals. A NORMAL_SEND_MESSAGE send happens only
                // when msg_body is present, and no result callback is given.
                if (sendMessage.type == WebSendMessageEntity.WebSendMessageType.NORMAL_SEND_MESSAGE.ordinal) {
                    if (sendMessage.msg_body != null) {
                        val message = Message.createSendMessageWithBody(sendMessage.msg_body)
                        if (message.messageBody.bodies.pic_id.isNullOrEmpty())
                            message.messageBody.bodies.pic_id = message.messageBody.bodies.url
                        ImMessageSender.sendMessage(message, null)
                    }
                } else if (sendMessage.type == WebSendMessageEntity.WebSendMessageType.DEMAND_ANALYSIS_TOOLS.ordinal) {
                    type = sendMessage.type
                }
                // Comparing with true lets a null open_chat count as false. The chat opens
                // independently of whether a message was sent.
                if (sendMessage.open_chat == true) {
                    ImMessageSender.startTalk(type, 2, getFragmentActivity(), sendMessage.to_user_info, null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JavascriptInterface
    fun sendSuccess(en: String?) {
        val activity = getFragmentActivity() ?: return
        // Non-cancelable dialog. Its button restarts HomepageActivity with NEW_TASK | CLEAR_TASK,
        // which clears the whole back stack instead of just closing this page.
        val dialog = AlertDialog.Builder(activity, R.style.HHZAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setCancelable(false)
                .setMessage(en)
                .setPositiveButton("好的") { _, _ ->
                    val intent = Intent(activity, HomepageActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    activity.startActivity(intent)
                }
                .create()
        dialog.show()
    }

    @JavascriptInterface
    fun sensorsTrack(json: String?) {
        // Parsed before the host is checked. Only BaseLifeCycleWebActivity hosts record the event.
        val data = GsonFactory.getSingletonGson().fromJson(json, WebAnalysisInfo::class.java)

        val activity = getFragmentActivity()
        (activity as? BaseLifeCycleWebActivity)?.sensorsTrack(data)
    }

    @JavascriptInterface
    fun setConfigInfo(data: String?) {
        // A null payload is dropped. Otherwise the raw string goes to the activity unparsed.
        data ?: return
        val activity = getFragmentActivity()
        (activity as? BaseLifeCycleWebActivity)?.setConfigInfo(data)
    }

    /**
     * 通过事件总线通知设计师和装修公司页面地址
     */
    @JavascriptInterface
    fun setDesignerAddress(json: String?) {
        val gson = GsonFactory.getSingletonGson()
        if (json.isNullOrEmpty())
            return
        try {
            // Gson can yield null for a payload like "null", hence the check before posting to the
            // DESIGNER_AND_COMPANY_NOTIFY_ADDRESS key.
            val addressBackEntity = gson.fromJson(json, DesignerAddressBackEntity::class.java)
            if (addressBackEntity != null) {
                HHZEventBus.observeKeyClass("DESIGNER_AND_COMPANY_NOTIFY_ADDRESS", DesignerAddressBackEntity::class.java).post(addressBackEntity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 设置设计师标签
     */
    @JavascriptInterface
    open fun setDesignerTag(json: String) {
        // The raw JSON string, not a parsed object, is posted on the event bus key.
        if (TextUtils.isEmpty(json))
            return
        HHZEventBus.observeKey("notify_designer_service_message_good_tab").post(json)
    }

    /**
     * h5有埋点需求时调用
     *
     * @param json
     */
    @JavascriptInterface
    fun setFromAnalysis(json: String?) {
        // Parsing goes through DialogUtil.parseJson and runs only while a host exists.
        if (isActivityExist()) {
            val fromAnalysisInfo = DialogUtil.parseJson(json, FromAnalysisInfo::class.java)
            val activity = getFragmentActivity()
            (activity as? BaseLifeCycleWebActivity)?.setFromAnalysis(fromAnalysisInfo)
        }
    }

    /**
     * 推广/推荐商品
     */
    @JavascriptInterface
    fun setRecommendStatus(json: String?) {
        // The return inside run leaves setRecommendStatus when there is no host. The status is
        // read as a string and passed on unchanged.
        json?.run {
            val activity = getFragmentActivity() ?: return
            val obj = JSONObject(this)
            val status = obj.getString("status")
            (activity as? BaseLifeCycleWebActivity)?.setRecommendStatus(status)
        }
    }

    /**
     * The share info argument is not read; the call only makes the activity show its WebView.
     */
    @JavascriptInterface
    fun setShareInfo(apiShareInfo: ApiShareInfo?) {
        val activity = getFragmentActivity()
        (activity as? BaseLifeCycleWebActivity)?.showWebView()
    }

    @JavascriptInterface
    fun shareToWechatPic(url: String?) {
        val activity = getFragmentActivity() ?: return
        // Loads the image with the application context. On success the share uses the host
        // captured when the call was made.
        BaseHhzImageLoader.fetchBitmap(JApplication.instance.applicationContext, url, object : BaseHhzImageLoader.DownLoadImageFinishedListener {
            override fun onFinish(bitmap: Bitmap?) {

                // 复制为可修改的bitmap后再分享
                val mbitmap = (bitmap ?: return).copy(Bitmap.Config.ARGB_8888, true)
                ShareHelper.shareBitmap(activity, 0, mbitmap)
            }

            override fun onFailed() {

            }
        })
    }

    @JavascriptInterface
    fun showBottomPopUp(json: String?) {
        if (json.isNullOrEmpty())
            return
        // title and detail are parsed before the host is checked, so a missing host still costs a
        // parse.
        val jsonObject = JSONObject(json)
        val title = jsonObject.getString("title")
        val detail = jsonObject.getString("detail")
        val activity = getFragmentActivity() ?: return
        activity.supportFragmentManager?.run {
            val dialog = WebShowMessageDialogFragment.newInstance(title, detail)
            dialog.show(this, WebShowMessageDialogFragment::class.java.simpleName)
        }
    }

    /**
     * 展示真实聊天入口
     *
     * @param json
     */
    @JavascriptInterface
    fun showDecorationCompanyChat(json: String?) {
        if (json.isNullOrEmpty()) return
        val activity = getFragmentActivity() ?: return
        // Only a BaseLifeCycleWebActivity can hold the chat entry. User info, commodity and entry
        // type are set in that order, and a missing fromType falls back to the NULL ordinal.
        if (activity is BaseLifeCycleWebActivity) {
            val gson = GsonFactory.getSingletonGson()
            try {
                val entity = gson.fromJson(json, IMCommodityCardEntity::class.java)
                activity.setHzUserInfo(entity.userInfo)
                activity.setCommodity(entity.activityEntity)
                activity.initStartImFromType(entity.fromType ?: StartImFromType.NULL.ordinal)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 显示提交手机验证设计师
     */
    @JavascriptInterface
    fun showDecorationServiceSheet(json: String?) {
        var uid: String? = null
        var service_type = 0
        var activity_id = ""
        // uid is required, while service_type and activity_id are optional with defaults 0 and "".
        // For example, {"uid":"5"} opens the dialog for uid 5 with service type 0 and an empty
        // activity id.
        try {
            val jsonObject = JSONObject(json)
            uid = jsonObject.getString("uid")
            if (jsonObject.has("service_type")) {
                service_type = jsonObject.getInt("service_type")
            }
            if (jsonObject.has("activity_id")) {
                activity_id = jsonObject.getString("activity_id")
            }
        } catch (e: JSONException) {
            // A JSON error leaves uid null, which the check below turns into a silent return.
            e.printStackTrace()
        }
        if (uid.isNullOrEmpty())
            return
        val activity = getFragmentActivity()
        (activity as? BaseLifeCycleWebActivity)?.showDecoCompanyVerifyPhoneDialog(uid, service_type, activity_id)
    }

    /**
     * 找好货 - > 种草 弹窗
     */
    @JavascriptInterface
    fun showFindGoodsPresentView(json: String) {
        val activity = getFragmentActivity() ?: return
        // Parsing and showing run on the main thread through lifecycleScope. showNow commits the
        // fragment synchronously instead of scheduling it.
        activity.lifecycleScope.launch {
            val wikiContentParam = GsonFactory.getSingletonGson().fromJson(json, WikiContentParam::class.java)
            WikiContentBottomDialogFragment.create(wikiContentParam.wiki_id, wikiContentParam.statSign, wikiContentParam.talk_about_num, wikiContentParam.brand_talk_about_num,
                wikiContentParam.btn_text, wikiContentParam.open_other_link, wikiContentParam.uid, wikiContentParam.is_fav, wikiContentParam.is_buy, 2)
                    .showNow(activity.supportFragmentManager, "WikiContentBottomDialogFragment")
        }
    }

    /**
     * APP通知未开启提示弹窗
     */
    @JavascriptInterface
    fun showNotificationDialog() {
        val activity = getFragmentActivity() ?: return
        // Touching outside is disabled, so the dialog closes only through its buttons. "不了" just
        // dismisses.
        AlertDialog.Builder(activity, R.style.HHZAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setMessage("打开通知权限以免错过私信消息")
                .setPositiveButton("打开通知") { _, _ ->
                    PushAttentionHelper.openNotificationSettings(activity)
                }
                .setNegativeButton("不了") { _, _ -> }
                .create()
                .apply {
                    setCanceledOnTouchOutside(false)
                    show()
                }
    }

    @JavascriptInterface
    fun showPhoneDialog(json: String?) {
        val activity = getFragmentActivity() ?: return
        val gson = GsonFactory.getSingletonGson()

        // Parsed before the launch. Only the phone field is passed to the bottom sheet.
        val param = gson.fromJson(json, CommonParam::class.java)
        activity.lifecycleScope.launch {
            val dialogFragment = CallPhoneBottomDialogFragment.newInstance(param.phone)
            dialogFragment.showNow(activity.supportFragmentManager, "phoneDialog")
        }
    }

    @JavascriptInterface
    fun showServerAlert(json: String) {
        if (json.isEmpty()) return
        // Display is delegated to the global dialog service; no host activity is needed.
        val dialogBean = GsonFactory.getSingletonGson().fromJson(json, SystemDialogBean::class.java)
        DialogServiceHolder.getDialogService().showSystemDialog(dialogBean)
    }

    @JavascriptInterface
    open fun showSource(data: String?) {
        // open so subclasses can redirect it. By default only a BaseLifeCycleWebActivity handles
        // the data.
        val activity = getFragmentActivity()
        (activity as? BaseLifeCycleWebActivity)?.showSource(data)
    }

    @JavascriptInterface
    fun showVirtualPhonePopUp(json: String?) {
        if (json.isNullOrEmpty())
            return
        // Both business_uid and business_phone must be present. The popup is handled only when the
        // host is a UserCenterActivity.
        val jsonObject = JSONObject(json)
        val business_uid = jsonObject.getString("business_uid")
        val business_phone = jsonObject.getString("business_phone")
        if (getFragmentActivity() is UserCenterActivity) {
            val activity = getFragmentActivity()
            (activity as? UserCenterActivity)?.getVirtualSwitchInfo(business_uid, business_phone)
        }
    }

    /**
     * 显示收藏wiki的提示
     *
     * @param json
     */
    @JavascriptInterface
    fun showWikiCollectToast(json: String) {
        if (json.isEmpty()) return
        val activity = getFragmentActivity() ?: return
        try {
            // type defaults to 0 and pageName to "H5". The wiki field is itself a JSON string that
            // Gson parses a second time.
            val dataObj = JSONObject(json)
            val type = dataObj.optInt("type")
            val pageName = dataObj.optString("pageName", "H5")

            val wikiDataStr = dataObj.optString("wiki")
            val wikiData = GsonFactory.getSingletonGson().fromJson(wikiDataStr, MallGoodsInfo::class.java)
            DialogUtil.showAlbumDialogOrSnack(activity.supportFragmentManager, activity, wikiData, type, 12, pageName)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * 打开商品落地页
     *
     * @param string
     */
    @JavascriptInterface
    fun showWikiGoodsCard(string: String) {
        // The host only has to exist. The object id is taken from the currently resumed activity
        // when it is a BaseActivity, otherwise it is empty, and a null obj_id also becomes "".
        getFragmentActivity() ?: return
        val mallGoodsInfo = GsonFactory.getSingletonGson().fromJson(string, MallGoodsInfo::class.java)
        val resumedActivity = JApplication.instance.resumedActivity
        val objId = when (resumedActivity) {
            is BaseActivity -> resumedActivity.obj_id
            else -> ""
        }
        mallGoodsInfo.openBuyPage("BlankDetail", objId ?: "", "js", null)
    }

    /**
     * 私信联系人
     */
    @JavascriptInterface
    fun startIMWithInfoCard(json: String?) {
        if (json.isNullOrEmpty())
            return
        val gson = GsonFactory.getSingletonGson()
        try {
            val entity = gson.fromJson(json, IMCommodityCardEntity::class.java)
            val fromType = entity.fromType
            // When no host is held, the chat is started from the application's resumed activity
            // instead. A missing fromType becomes the NULL ordinal.
            IMTalkHelper(
                if (isActivityExist()) getFragmentActivity() else JApplication.instance.resumedActivity,
                entity.userInfo,
                null,
                entity.activityEntity,
                fromType ?: StartImFromType.NULL.ordinal)
                .start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    @JavascriptInterface
    fun submitSuccess() {
        // Marks the host's result as RESULT_OK without closing it; submitSuccessReturn below also
        // finishes it.
        getFragmentActivity()?.setResult(Activity.RESULT_OK)
    }

    @JavascriptInterface
    fun submitSuccessReturn() {
        // The result is set before finish so that the caller receives RESULT_OK.
        getFragmentActivity()?.setResult(Activity.RESULT_OK)
        getFragmentActivity()?.finish()
    }

    @JavascriptInterface
    fun toHomePage() {
        val activity = getFragmentActivity()
        (activity as? BaseLifeCycleWebActivity)?.toHomePage()
    }

    @JavascriptInterface
    fun toLogin() {
        // Without a live host, the plain login route is used. With one, the callback variant gets
        // the host as its origin.
        if (getFragmentActivity() == null) {
            RouteNavigator.openRegisterAndLogin()
        } else {
            RouteNavigator.openRegisterAndLoginCallback(getFragmentActivity(), null, "")
        }
    }

    @JavascriptInterface
    fun toShare(json: String?) {
        val webView = mWebView.get() ?: return
        val activity = getFragmentActivity() ?: return
        // Posted to the UI thread because webView.url is read there; the page's current URL
        // becomes the shared value, tagged with act_from "h5".
        webView.post {
            val apiShareInfo = DialogUtil.parseJson(json, ApiShareInfo::class.java)
            val shareInfoWithAna = ShareInfoWithAna()
            shareInfoWithAna.type = "url"
            shareInfoWithAna.value = webView.url
            val fromAnalysisInfo = FromAnalysisInfo()
            fromAnalysisInfo.act_from = "h5"
            shareInfoWithAna.fromAnalysisInfo = fromAnalysisInfo
            shareInfoWithAna.shareInfo = apiShareInfo
            ShareBoardDialog.newInstance(shareInfoWithAna).show(activity.supportFragmentManager, ShareBoardDialog::class.java.simpleName)
        }
    }

    @JavascriptInterface
    fun toSharePic(json: String) {
        val webView = mWebView.get() ?: return
        getFragmentActivity() ?: return
        // Builds the same url-type payload as toShare, but opens the snapshot screen instead of
        // the share board, so no host fragment manager is needed.
        webView.post {
            val apiShareInfo = DialogUtil.parseJson(json, ApiShareInfo::class.java)
            val shareInfoWithAna = ShareInfoWithAna()
            shareInfoWithAna.type = "url"
            shareInfoWithAna.value = webView.url
            val fromAnalysisInfo = FromAnalysisInfo()
            fromAnalysisInfo.act_from = "h5"
            shareInfoWithAna.fromAnalysisInfo = fromAnalysisInfo
            shareInfoWithAna.shareInfo = apiShareInfo
            RouteNavigator.openShareSnapshot("H5", shareInfoWithAna)
        }

    }

    @JavascriptInterface
    fun toShareWikiAlbum(json: String) {
        // A missing WebView ends the call; the WebView itself is handed to the activity along with
        // the parsed album.
        val webView = mWebView.get() ?: return
        val shareAlbumEntity = GsonFactory.getSingletonGson().fromJson(json, ShareAlbumEntity::class.java)
        val activity = getFragmentActivity()
        (activity as? BaseLifeCycleWebActivity)?.showShareAlbum(webView, shareAlbumEntity)
    }

    /**
     * Two overloads let the page call toShowWebView with or without an argument; both only act on
     * a BaseLifeCycleWebActivity host.
     */
    @JavascriptInterface
    fun toShowWebView(json: String?) {
        if (getFragmentActivity() is BaseLifeCycleWebActivity) {
            val activity = getFragmentActivity()
            (activity as? BaseLifeCycleWebActivity)?.showWebView()
        }
    }

    @JavascriptInterface
    fun toShowWebView() {
        if (getFragmentActivity() is BaseLifeCycleWebActivity) {
            val activity = getFragmentActivity()
            (activity as? BaseLifeCycleWebActivity)?.showWebView()
        }
    }

    /**
     * 查看大图
     *
     * @param json
     */
    @JavascriptInterface
    fun toSingle(json: String?) {
        if (!json.isNullOrEmpty() && isActivityExist()) {
            try {
                // row indexes into dataArray. An out-of-range row or a parse failure is caught and
                // printed, so no photo opens.
                val info = GsonFactory.getSingletonGson().fromJson(json, JsFlipPhotoInfo::class.java)
                val single = info.dataArray[info.row].photo
                RouteNavigator.openPhotoDetailStat(single.photo_info.id, single, false, "photoDetail", FromAnalysisInfo(), info.dataArray[info.row].statSign)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The host is closed afterwards even if opening failed, except on the homepage.
            if (getFragmentActivity() !is HomepageActivity)
                getFragmentActivity()?.finish()
        }
    }

    @JvmOverloads
    @JavascriptInterface
    fun uploadDesignerAvatar(data: String? = "") {
        val activity = getFragmentActivity()
        (activity as? BaseLifeCycleWebActivity)?.uploadDesignerAvatar()
    }

    /**
     * Same pattern as uploadDesignerAvatar: the argument is unused and the activity runs its image
     * upload.
     */
    @JvmOverloads
    @JavascriptInterface
    fun uploadImage(data: String? = "") {
        val activity = getFragmentActivity()
        (activity as? BaseLifeCycleWebActivity)?.uploadImage()
    }


    /**
     * h5打开视频播放
     *
     * @param json
     */
    @JavascriptInterface
    fun videoBrower(json: String) {
        val activity = getFragmentActivity() ?: return
        try {
            // The raw JSON is appended to the link as-is, and LinkRouter decides how to open it.
            // Failures are logged with the payload.
            LinkRouter.openLink(activity, "hhz://videoBrower:" + json, activity.javaClass.simpleName, null, null)
        } catch (e: Exception) {
            Logger.d("${e.message}:$json")
        }

    }

    /**
     * 断言activity是否存在
     *
     * @return true 存在，否则不存在
     */
    protected fun isActivityExist() = getFragmentActivity() != null

    /**
     * The directly held activity wins while it is not finishing. Next comes the fragment's current
     * host, read again at call time, and null when neither is alive.
     */
    fun getFragmentActivity(): FragmentActivity? {
        activity.get()?.run {
            if (!isFinishing)
                return activity.get()
        }
        fragment.get()?.activity?.run {
            if (!isFinishing)
                return fragment.get()?.activity
        }
        return null
    }

    @SuppressLint("CheckResult")
    private fun setCalendar(event: CalendarEvent, msg: String? = "") {
    }

    /**
     * Drops the script when the WebView has been collected; the evaluation result is ignored.
     */
    private fun loadJs(js: String) {
        val webView = mWebView.get() ?: return
        webView.evaluateJavascript(js) { }
    }

    /**
     * The value is quoted, so the page's receiveNoticePermissions gets the string '1' or '0'. The
     * post moves evaluation onto the UI thread.
     */
    private fun setChoicePermissionsCallback(data: Int) {
        val webView = mWebView.get() ?: return
        val data1 = "$data"
        webView.post {
            loadJs("javascript:receiveNoticePermissions('$data1');")
        }
    }
}
