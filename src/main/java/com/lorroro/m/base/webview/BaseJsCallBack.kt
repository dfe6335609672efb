/*
 * Connects JavaScript in a WebView page to native Android screens. Each @JavascriptInterface
 * method takes a string, usually JSON read with the shared Gson instance or org.json. It then
 * finds a live host and opens a route, shows a dialog, posts an event, or hands the call to the
 * host when that host is a BaseLifeCycleWebActivityNormal or BaseLifeCycleWebFragment. Answers go
 * back to the page through runScript, which evaluates JavaScript calls such as receiveLocationInfo
 * on the held WebView. Bridge methods run off the main thread, so UI work is posted to the WebView
 * or launched in the activity's lifecycleScope, which runs on the main dispatcher.
 */
package com.lorroro.m.base.webview

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.baidu.location.BDLocation
import com.entity.ApiShareInfo
import com.entity.CalendarReminderInfo
import com.entity.CommonParam
import com.entity.FromAnalysisInfo
import com.entity.JsFlipPhotoInfo
import com.entity.LiveLookBack
import com.entity.LocationInfo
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
import com.lorroro.m.base.BaseLifeCycleWebFragment
import com.lorroro.m.im.bean.IMCommodityCardEntity
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.m.im.bean.StartImFromType
import com.lorroro.m.im.bean.WebSendMessageEntity
import com.lorroro.m.im.helper.ImMessageSender
import com.lorroro.m.im.helper.IMTalkHelper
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
import com.lorroro.mobile.utils.NotificationUtils
import com.lorroro.mobile.utils.DialogHelper
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.NetworkUtils
import com.lorroro.m.utils.calendar.CalendarEvent
import com.lorroro.m.widget.WebShowMessageDialogFragment
import com.lorroro.piclooker.entity.ImageEntity
import com.lorroro.piclooker.entity.ImageList
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.lorroro.piclooker.ui.HHZImageBrowseActivity
import com.orhanobut.logger.Logger
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Declared open so subclasses can add bridge methods; setDesignerTag is the only member that can
 * be overridden.
 */
open class BaseJsCallBack {

    companion object {
        const val REQUEST_CODE_5001 = 5001
        const val REQUEST_CODE_5002 = 5002
        const val REQUEST_CODE_5010 = 5010
        /**
         * addressSelect passes this code together with the host activity, so the returned result
         * can be matched to the address request.
         */
        const val REQUEST_CODE_ADDRESS = 5003
        const val REQUEST_CODE_5011 = 5011

        /**
         * Complete javascript: URLs that call page-defined functions with no arguments, so the
         * page only learns whether the app is installed or not.
         */
        const val INSTALLED_APP_SCRIPT = "javascript:(function(){ installedApp();})()"
        const val NOT_INSTALLED_APP_SCRIPT = "javascript:(function(){ notInstalledApp();})()"
    }

    /**
     * Weak references let the host and the WebView be collected while this bridge still exists.
     * They start empty, so whichever constructor runs leaves the other reference returning null.
     */
    private var activityRef: WeakReference<FragmentActivity?> = WeakReference(null)
    private var fragmentRef: WeakReference<Fragment?> = WeakReference(null)
    private var webViewRef: WeakReference<WebView?> = WeakReference(null)

    /**
     * Prefers the activity given directly, then the fragment's current activity, and returns null
     * when both are missing or finishing. Example: a fragment built before it was attached stores
     * a null activity; once it attaches, the second check finds it.
     */
    val activity: FragmentActivity?
        get() {
            val activity = activityRef.get()
            if (activity != null && !activity.isFinishing) {
                return activity
            }
            // The fragment's activity is read again on every access, so a reattached fragment
            // yields its new host rather than the one seen at construction.
            if (fragmentRef.get()?.activity != null && fragmentRef.get()?.activity?.isFinishing == false) {
                return fragmentRef.get()?.activity
            }
            return null
        }

    /**
     * Goes through the getter, so a finishing activity counts as no activity.
     */
    private fun hasActivity() = activity != null

    /**
     * The activity form leaves fragmentRef empty, so sendComment always goes to the activity path
     * for bridges built this way.
     */
    constructor(activity: FragmentActivity, webView: WebView) {
        activityRef = WeakReference(activity)
        webViewRef = WeakReference(webView)
    }

    constructor(fragment: Fragment, view: WebView?) {
        fragmentRef = WeakReference(fragment)
        // Copies the fragment's activity at construction time. It may be null if the fragment is
        // not attached yet, and the getter then falls back to fragmentRef.
        if (activityRef.get() == null) activityRef = WeakReference(fragment.activity)
        webViewRef = WeakReference(view)
    }

    /**
     * Reads a CommentRequest and opens the comment publisher with the host's class name as the
     * source. isEdit equal to 1 selects edit mode, and any other value opens a new comment.
     */
    @JavascriptInterface

    fun addComment(json: String) {
        val mActivity = activity ?: return
        try {
            val request = GsonFactory.getSingletonGson().fromJson(json, PublicCommentActivity.CommentRequest::class.java)
            RouteNavigator.openCommentPublishWithComm(
                mActivity::class.java.simpleName,
                request.objId,
                request.isEdit == 1,
                request.objType,
                request.fromAna,
                null
            )
        } catch (e: Exception) {
            // Parse or routing failures are logged together with the raw JSON and then swallowed,
            // so the page gets no error back.
            LogUtils.info("js", "${e.message}:$json")
        }
    }

    /**
     * Builds a calendar event from CalendarReminderInfo. When the link is non-empty it is appended
     * directly after the description, with no separator between them.
     */
    @JavascriptInterface
    fun addCalendarEvent(json: String?) {
        if (json.isNullOrEmpty()) return
        val obj = GsonFactory.getSingletonGson().fromJson(json, CalendarReminderInfo::class.java)
        val event = CalendarEvent()
        event.setTitle(obj.title)
        if (TextUtils.isEmpty(obj.link)) {
            event.setDescription(obj.desc)
        } else {
            event.setDescription(obj.desc + obj.link)
        }
        // Turns seconds into milliseconds by appending three zeros to the text, so a start_time of
        // 1234 becomes 1234000.
        event.setDtStart((obj.start_time.toString() + "000").toLong())
        event.setDtEnd((obj.end_time.toString() + "000").toLong())
        saveCalendarEvent(event, obj.success_tip)
    }

    // Calendar events are currently not written.
    @SuppressLint("CheckResult")
    private fun saveCalendarEvent(event: CalendarEvent, info: String?) {
    }

    /**
     * Live-room variant: it uses room_title as the title, sets no description and passes an empty
     * success tip.
     */
    @JavascriptInterface
    fun addLiveCalendarEvent(json: String?) {
        if (json.isNullOrEmpty()) return
        if (activity == null) return
        val obj = GsonFactory.getSingletonGson().fromJson(json, LiveLookBack::class.java)
        val event = CalendarEvent()
        event.setTitle(obj.room_title)
        event.setDtStart((obj.start_time.toString() + "000").toLong())
        event.setDtEnd((obj.end_time.toString() + "000").toLong())
        saveCalendarEvent(event, "")
    }

    /**
     * Opens the address list for a result and passes the host activity as the result target.
     */
    @JavascriptInterface
    fun addressSelect() {
        val activity = this.activity ?: return
        RouteNavigator.openAcceptList(
            activity.javaClass.simpleName, null, false, true, activity, REQUEST_CODE_ADDRESS
        )
    }

    /**
     * Empty or null URLs are dropped, and the check runs only when the host is a
     * BaseLifeCycleWebActivityNormal.
     */
    @JavascriptInterface
    fun checkInstalledApp(url: String?) {
        if (url.isNullOrEmpty()) return
        (activity as? BaseLifeCycleWebActivityNormal)?.checkInstalledApp(url)
    }

    /**
     * The permission request is launched in the host's lifecycleScope, so it is cancelled if the
     * host is destroyed. The first callback reports 1 and the second reports 0 to
     * receiveLocationPermissions. The data argument is not read.
     */
    @JavascriptInterface
    fun checkLocationPermissions(data: String?) {
        val activity = activity ?: return
        activity.lifecycleScope.launch {
            PermissionRequestManager(activity).requestLocationPermissions(
                {
                    runScript("javascript:receiveLocationPermissions(1);")
                },
                {
                    runScript("javascript:receiveLocationPermissions(0);")
                }
            )
        }
    }

    /**
     * Returns its answer to JavaScript synchronously and uses the application context, so it works
     * even without a live host.
     */
    @JavascriptInterface
    fun checkNotificationEnabled(): Boolean {
        val context = JApplication.getInstance().appContext
        return NotificationUtils.isNotificationEnabled(context)
    }

    @JvmOverloads
    @JavascriptInterface
    fun choiceWiki(server: String? = "") {
        (activity as? BaseLifeCycleWebActivityNormal)?.choiceWiki()
    }

    /**
     * The argument is ignored; the area chooser opens only while a live host exists.
     */
    @JavascriptInterface
    fun designerSelectArea(s: String?) {
        if (hasActivity()) RouteNavigator.openChooseAddress("")
    }

    /**
     * Opens the feedback screen with the host's class name as the source and a fixed 0.
     */
    @JavascriptInterface
    fun feedbackDialog() {
        val activity = this.activity ?: return
        RouteNavigator.openFeedbackVip(activity.javaClass.simpleName, 0)
    }

    /**
     * Forwarded only when the host is a BaseLifeCycleWebActivityNormal; otherwise the call does
     * nothing.
     */
    @JavascriptInterface
    fun fetchCityLocation() {
        (activity as? BaseLifeCycleWebActivityNormal)?.fetchCityLocation()
    }

    /**
     * A null value is dropped before it reaches the host.
     */
    @JavascriptInterface
    fun getFromAnalysis(fromAnalysis: String?) {
        if (fromAnalysis == null) return
        (activity as? BaseLifeCycleWebActivityNormal)?.getFromAnalysis(fromAnalysis)
    }

    /**
     * Needs both coarse and fine location permission. If either is missing the page gets no reply
     * at all, not even a failure call. Each call registers another update listener with
     * LocationCenter, and the version argument is unused.
     */
    @JavascriptInterface
    fun getLocationInfo(version: String) {
        val activity = this.activity ?: return
        val hasCoarse = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val hasFin = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if (hasCoarse && hasFin) {
            LocationCenter.getInstance().addUpdateListener { info, bdLocation ->
                onLocationResult(activity, this, info, bdLocation)
            }
        }
    }

    /**
     * Posting to the WebView runs the reply on its UI thread, which evaluateJavascript requires.
     */
    @JavascriptInterface
    fun getNetworkInfo(s: String?) {
        val activity = this.activity ?: return
        val webView = webViewRef.get() ?: return
        webView.post {
            sendNetworkInfo(activity, this)
        }
    }

    /**
     * Sends 1 when notifications are enabled and 0 otherwise, asynchronously through
     * receiveNoticePermissions. checkNotificationEnabled returns the same fact synchronously.
     */
    @JavascriptInterface
    fun getNoticePermissions(s: String?) {
        val mActivity = activity ?: return
        if (NotificationUtils.isNotificationEnabled(mActivity)) {
            sendNoticePermissions(1)
        } else {
            sendNoticePermissions(0)
        }
    }

    /**
     * Parses before checking the host, so the parse runs even when there is no host to receive it.
     */
    @JavascriptInterface
    fun initToHome(initUserInfoJson: String?) {
        val initUserInfo = GsonFactory.getSingletonGson().fromJson(initUserInfoJson, NewUserGuide::class.java)
        (activity as? BaseLifeCycleWebActivityNormal)?.initToHome(initUserInfo)
    }

    /**
     * Shows a fixed single-button dialog; the button listener is null, so tapping it only closes
     * the dialog.
     */
    @JavascriptInterface
    fun jumpDeclareSucceed() {
        val activity = this.activity ?: return
        DialogHelper.showSingleButtonDialog(activity, "申请成功", "服务商户稍后致电\n为您提供定制装修报价", "知道了", null)
    }

    /**
     * Missing type or total keys become empty strings through optString. Invalid JSON is printed
     * and nothing is shown.
     */
    @JavascriptInterface
    fun jumpFetchPriceData(data: String?) {
        val activity = this.activity ?: return
        try {
            val body = JSONObject(data)
            val type = body.optString("type")
            val total = body.optString("total")
            DecoQuotationBottomDialog.newInstance(total, type).show(activity.supportFragmentManager, DecoQuotationBottomDialog::class.java.simpleName)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Needs no host activity. channel defaults to 0 and each link defaults to an empty string, and
     * the call is tagged with the source "web".
     */
    @JavascriptInterface
    fun jumpOtherApp(data: String?) {
        try {
            val body = JSONObject(data)
            val channel = body.optInt("channel", 0)
            val originalLink = body.optString("original_link", "")
            val openAppLink = body.optString("open_app_link", "")
            val openWechatMiniLink = body.optString("open_wechat_mini_link", "")
            openGoodsLink(channel, originalLink, openAppLink, openWechatMiniLink, "web", null)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the browser on a single URL, with no list and start index 0.
     */
    @JavascriptInterface
    fun openImage(url: String?) {
        val activity = this.activity
        if (activity != null && !TextUtils.isEmpty(url)) {
            HHZImageBrowseActivity.launch(activity, url, "", null, 0)
        }
    }

    /**
     * Each URL becomes an ImageEntity that uses the URL in its first and third positions. An empty
     * list opens nothing, and currentIndex is passed through without a bounds check here.
     */
    @JavascriptInterface
    fun openImageList(data: String?) {
        val activity = this.activity
        if (activity != null && !TextUtils.isEmpty(data)) {
            val list = GsonFactory.getSingletonGson().fromJson(data, ImageList::class.java)
            val images = list.urls.map { ImageEntity(it, "", it) }
            if (images.isNotEmpty()) {
                HHZImageBrowseActivity.launch(
                    activity,
                    "",
                    "",
                    ArrayList(images),
                    list.currentIndex
                )
            }
        }
    }

    /**
     * The argument is ignored; the call only shows the notification guide dialog for the host.
     */
    @JavascriptInterface
    fun openNotice(any: String?) {
        val mActivity = activity ?: return
        DialogUtil.showNotificationGuideDialog(mActivity)
    }

    /**
     * Does not use this.activity; it opens course payment from the application's resumed activity
     * with fixed arguments. A missing package_id throws JSONException back to the bridge caller.
     */
    @Throws(JSONException::class)
    @JavascriptInterface
    fun payPackage(data: String?) {
        if (data != null) {
            val json = JSONObject(data)
            val id = json.getString("package_id")
            RouteNavigator.openCoursePay(
                "CourseDetail",
                id,
                -1,
                7,
                JApplication.getInstance().resumedActivity
            )
        }
    }

    /**
     * A watermark flag of 0 means no watermark, so the nickname becomes an empty string. Any other
     * value, including null, keeps the nickname. Example: flag 0 gives "", flag 1 gives the nick,
     * and a missing user_info gives null. Errors are logged with the JSON.
     */
    @JavascriptInterface

    fun photoBrower(json: String) {
        val mActivity = activity ?: return
        try {
            val info = GsonFactory.getSingletonGson().fromJson(json, PhotoCoverInfo::class.java)
            val watermark = isNotWatermark(info.photo?.user_info?.is_watermarking)
            var watermarkName = if (watermark) "" else info.photo?.user_info?.nick
            (mActivity as? BaseLifeCycleWebActivityNormal)?.openPicDetail(
                info.photo, info.index, watermarkName, info.fromAnalysisInfo, BaseLifeCycleWebActivityNormal::class.java.simpleName
            )
        } catch (e: Exception) {
            LogUtils.info("js", "${e.message}:$json")
        }
    }

    /**
     * Launching in lifecycleScope moves reload onto the main thread. The call does nothing if
     * either the WebView or the host is gone.
     */
    @JavascriptInterface
    fun reloadWebView() {
        val webView = webViewRef.get() ?: return
        val activity = this.activity ?: return
        activity.lifecycleScope.launch {
            webView.reload()
        }
    }

    /**
     * A HomepageActivity host gets a back press; every other host is finished.
     */
    @JavascriptInterface
    fun returnToNative(json: String?) {
        val mActivity = activity ?: return
        if (mActivity is HomepageActivity) {
            mActivity.onBackPressed()
        } else {
            mActivity.finish()
        }
    }

    /**
     * Skipped when the WebView has been collected, even if the host is still alive.
     */
    @JavascriptInterface
    fun saveImage(url: String?) {
        if (webViewRef.get() == null) return
        (activity as? BaseLifeCycleWebActivityNormal)?.saveImage(url)
    }

    /**
     * Only AppCompatActivity hosts open the collection dialog; parse errors are logged with the
     * JSON.
     */
    @JavascriptInterface
    fun selectFolder(json: String) {
        val mActivity = activity ?: return
        if (mActivity is AppCompatActivity) {
            try {
                val body = GsonFactory.getSingletonGson().fromJson(json, CollectionDialog.PhotoCollectBody::class.java)
                DialogUtil.showCollectionDialog(mActivity.supportFragmentManager,
                    mActivity, null, body.photoId, body.fromAnalysisInfo)
            } catch (e: Exception) {
                Logger.d("${e.message}:$json")
            }
        }
    }

    /**
     * msg may be null, in which case the dialog shows only the title and the dismiss button.
     */
    @JavascriptInterface
    fun sendAlert(msg: String?) {
        val mActivity = activity ?: return
        AlertDialog.Builder(mActivity, R.style.HHZAlerDialogStyle)
            .setTitle(R.string.prompt)
            .setMessage(msg)
            .setPositiveButton(R.string.i_know) { di, which ->
                di.dismiss()
            }
            .create().show()
    }

    /**
     * A BaseLifeCycleWebFragment host takes precedence. The early return keeps the same comments
     * from also going to the activity.
     */
    @JavascriptInterface
    fun sendComment(json: String?) {
        if (json == null) return
        if (fragmentRef.get() is BaseLifeCycleWebFragment<*>) {
            (fragmentRef.get() as BaseLifeCycleWebFragment<*>).showReComments(json)
            return
        }

        (activity as? BaseLifeCycleWebActivityNormal)?.showReComments(json)
    }

    /**
     * Builds an IM message from a MessageBody and sends it, then reports the outcome to the page.
     * If the host is gone by the time the callback fires, the page is not told either way.
     */
    @JavascriptInterface
    fun sendMessage(json: String?) {
        if (json.isNullOrEmpty()) return
        val gson = GsonFactory.getSingletonGson()
        try {
            val msgBody = gson.fromJson(json, MessageBody::class.java)
            val message = Message.createSendMessageWithBody(msgBody)
            // An empty pic_id is filled from url; for example, url "a" with pic_id "" leaves both
            // set to "a".
            if (message.messageBody.bodies.pic_id.isNullOrEmpty()) {
                message.messageBody.bodies.pic_id = message.messageBody.bodies.url
            }
            ImMessageSender.sendMessage(message, object : IMCallBack {
                override fun onSuccess() {
                    // The send callbacks may arrive on any thread, so the script runs from a
                    // coroutine on Dispatchers.Main.
                    activity?.lifecycleScope?.launch(Dispatchers.Main) {
                        runScript("javascript:sendMessageSuccess();")
                    }
                }

                // Progress updates are not passed to the page.
                override fun onProgress(progress: Int, messageId: String) {
                }

                override fun onError(errorCode: Int, messageId: String) {
                    activity?.lifecycleScope?.launch(Dispatchers.Main) {
                        runScript("javascript:sendMessageFailed();")
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Parses before the host check uses the result; the entity is forwarded only to a
     * BaseLifeCycleWebActivityNormal host.
     */
    @JavascriptInterface
    fun sendMessageToUids(bodyStr: String) {
        val mActivity = activity ?: return
        val sendMsgEntity = GsonFactory.getSingletonGson().fromJson(bodyStr, SendMsgEntity::class.java)
        (mActivity as? BaseLifeCycleWebActivityNormal)?.sendMessageToUids(sendMsgEntity)
    }

    /**
     * Compares type with enum ordinals. NORMAL_SEND_MESSAGE sends msg_body with no callback and
     * leaves pageType at 0. DEMAND_ANALYSIS_TOOLS sends nothing but sets pageType to that ordinal.
     * Any other type leaves pageType at 0. Example: DEMAND_ANALYSIS_TOOLS with open_chat true
     * starts a talk with pageType set to its ordinal.
     */
    @JavascriptInterface
    fun sendMessageWithType(json: String) {
        if (json.isNotEmpty()) {
            val gson = GsonFactory.getSingletonGson()
            try {
                val webSendMessage = gson.fromJson(json, WebSendMessageEntity::class.java)
                var pageType: Int? = 0
                if (webSendMessage.type == WebSendMessageEntity.WebSendMessageType.NORMAL_SEND_MESSAGE.ordinal) {
                    if (webSendMessage.msg_body != null) {
                        val message = Message.createSendMessageWithBody(webSendMessage.msg_body)
                        if (message.messageBody.bodies.pic_id.isNullOrEmpty()) {
                            message.messageBody.bodies.pic_id = message.messageBody.bodies.url
                        }
                        ImMessageSender.sendMessage(message, null)
                    }
                } else if (webSendMessage.type == WebSendMessageEntity.WebSendMessageType.DEMAND_ANALYSIS_TOOLS.ordinal) {
                    pageType = webSendMessage.type
                }
                // open_chat must be exactly true; null or false skips opening the chat. The
                // activity passed may be null.
                if (webSendMessage.open_chat == true) {
                    ImMessageSender.startTalk(pageType, 2, activity, webSendMessage.to_user_info, null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so the only way out is the button, which restarts the home
     * screen in a cleared task.
     */
    @JavascriptInterface
    fun sendSuccess(msg: String?) {
        val mActivity = activity ?: return
        AlertDialog.Builder(mActivity,
            R.style.HHZAlerDialogStyle)
            .setTitle(R.string.prompt)
            .setCancelable(false)
            .setMessage(msg)
            .setPositiveButton("好的") { dialog: DialogInterface, _: Int ->
                openHomeOnClick(mActivity, dialog, 0)
            }
            .create().show()
    }

    /**
     * Parses before the host check, and forwards the result only to a
     * BaseLifeCycleWebActivityNormal host.
     */
    @JavascriptInterface
    fun sensorsTrack(json: String?) {
        val info = GsonFactory.getSingletonGson().fromJson(json, WebAnalysisInfo::class.java)
        (activity as? BaseLifeCycleWebActivityNormal)?.sensorsTrack(info)
    }

    @JavascriptInterface
    fun setConfigInfo(s: String?) {
        if (s == null) return
        (activity as? BaseLifeCycleWebActivityNormal)?.setConfigInfo(s)
    }

    /**
     * Posts to the keyed event bus channel for this entity class. A payload that Gson turns into
     * null, such as the JSON text null, is skipped by let.
     */
    @JavascriptInterface
    fun setDesignerAddress(json: String?) {
        val gson = GsonFactory.getSingletonGson()
        if (json != null && json.isNotEmpty()) {
            try {
                val back = gson.fromJson(json, DesignerAddressBackEntity::class.java)
                back?.let {
                    HHZEventBus.observeKeyClass("DESIGNER_AND_COMPANY_NOTIFY_ADDRESS", DesignerAddressBackEntity::class.java)
                        .post(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Posts the raw string unchanged on its key, so listeners get the JSON text rather than an
     * object.
     */
    @JavascriptInterface
    open fun setDesignerTag(json: String) {
        if (TextUtils.isEmpty(json)) return
        HHZEventBus.observeKey("notify_designer_service_message_good_tab").post(json)
    }

    /**
     * Parsed with DialogUtil.parseJson and handed only to a BaseLifeCycleWebActivityNormal host.
     */
    @JavascriptInterface
    fun setFromAnalysis(json: String?) {
        if (hasActivity()) {
            val fromAnalysisInfo = DialogUtil.parseJson(json, FromAnalysisInfo::class.java)
            (activity as? BaseLifeCycleWebActivityNormal)?.setFromAnalysis(fromAnalysisInfo)
        }
    }

    /**
     * A missing status key throws JSONException to the bridge caller before the host is called.
     */
    @Throws(JSONException::class)
    @JavascriptInterface
    fun setRecommendStatus(data: String?) {
        if (data == null) return
        val activity = this.activity ?: return
        val json = JSONObject(data)
        val status = json.getString("status")
        (activity as? BaseLifeCycleWebActivityNormal)?.setRecommendStatus(status)
    }

    /**
     * The info argument is not read; the call only reveals the web view on a
     * BaseLifeCycleWebActivityNormal host.
     */
    @JavascriptInterface
    fun setShareInfo(info: ApiShareInfo?) {
        val activity = activity
        if (activity is BaseLifeCycleWebActivityNormal) activity.showWebView()
    }

    /**
     * Fetches the picture with the application context and shares a mutable ARGB_8888 copy on
     * channel 0. A failed fetch does nothing, and a null bitmap is passed on as null.
     */
    @JavascriptInterface
    fun shareToWechatPic(pic: String?) {
        val mActivity = activity ?: return
        BaseHhzImageLoader.fetchBitmap(JApplication.getInstance().applicationContext, pic, object : BaseHhzImageLoader.DownLoadImageFinishedListener {
            override fun onFinish(bitmap: Bitmap?) {
                val aBitmap = bitmap?.copy(Bitmap.Config.ARGB_8888, true)
                ShareHelper.shareBitmap(mActivity, 0, aBitmap)
            }

            override fun onFailed() {}
        })
    }

    /**
     * getString throws JSONException when title or detail is missing, and that exception reaches
     * the bridge caller. The host check comes only after parsing.
     */
    @Throws(JSONException::class)
    @JavascriptInterface
    fun showBottomPopUp(json: String?) {
        if (json != null && json.isNotEmpty()) {
            val data = JSONObject(json)
            val title = data.getString("title")
            val detail = data.getString("detail")
            val mActivity = activity ?: return
            WebShowMessageDialogFragment.newInstance(title, detail).show(mActivity.supportFragmentManager, WebShowMessageDialogFragment::class.java.simpleName)
        }
    }

    /**
     * Stores the chat partner, the commodity card and the start source on the host. A missing
     * fromType falls back to the NULL ordinal.
     */
    @JavascriptInterface
    fun showDecorationCompanyChat(json: String?) {
        if (json.isNullOrEmpty()) return
        val mActivity = activity ?: return
        if (mActivity is BaseLifeCycleWebActivityNormal) {
            val gson = GsonFactory.getSingletonGson()
            try {
                val entity = gson.fromJson(json, IMCommodityCardEntity::class.java)
                val hzUserInfo = entity.userInfo
                mActivity.setHzUserInfo(hzUserInfo)
                val entity2 = entity.activityEntity
                mActivity.setCommodity(entity2)
                mActivity.initStartImFromType(entity.fromType
                    ?: StartImFromType.NULL.ordinal)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * uid is required, while service_type and activity_id are optional with defaults 0 and "".
     * Example: a valid uid with a non-integer service_type throws after uid is set, so the dialog
     * still opens with serviceType 0.
     */
    @JavascriptInterface
    fun showDecorationServiceSheet(json: String?) {
        var uid: String? = null
        var serviceType = 0
        var activityId = ""
        try {
            val data = JSONObject(json)
            uid = data.getString("uid")
            if (data.has("service_type")) {
                serviceType = data.getInt("service_type")
            }
            if (data.has("activity_id")) {
                activityId = data.getString("activity_id")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        if (TextUtils.isEmpty(uid))
            return
        (activity as? BaseLifeCycleWebActivityNormal)?.showDecoCompanyVerifyPhoneDialog(uid, serviceType, activityId)
    }

    /**
     * Parsing and showing both run on the main thread inside lifecycleScope. showNow commits the
     * dialog at once, and the final argument is a fixed 2.
     */
    @JavascriptInterface
    fun showFindGoodsPresentView(json: String) {
        val fragmentActivity = activity ?: return
        fragmentActivity.lifecycleScope.launch {
            val param = GsonFactory.getSingletonGson().fromJson(json, WikiContentParam::class.java)
            WikiContentBottomDialogFragment.create(param.wiki_id, param.statSign, param.talk_about_num,
                param.brand_talk_about_num, param.btn_text, param.open_other_link, param.uid, param.is_fav, param.is_buy,
                2).showNow(fragmentActivity.supportFragmentManager, "WikiContentBottomDialogFragment")
        }
    }

    /**
     * The positive button opens notification settings and the negative button does nothing.
     * Touches outside the dialog do not close it, but the back key can.
     */
    @JavascriptInterface
    fun showNotificationDialog() {
        val mActivity = activity ?: return
        AlertDialog.Builder(mActivity, R.style.HHZAlerDialogStyle)
            .setTitle(R.string.prompt)
            .setMessage("打开通知权限以免错过私信消息")
            .setPositiveButton("打开通知") { dialog: DialogInterface, _: Int ->
                openNotificationSettings(
                    mActivity,
                    dialog,
                    0
                )
            }
            .setNegativeButton("不了") { _: DialogInterface, _: Int -> }
            .create().apply {
                setCanceledOnTouchOutside(false)
                show()
            }
    }

    /**
     * The JSON is parsed on the calling thread and the dialog is shown from the main-thread
     * coroutine.
     */
    @JavascriptInterface
    fun showPhoneDialog(data: String?) {
        val activity = this.activity ?: return
        val param = GsonFactory.getSingletonGson().fromJson(data, CommonParam::class.java)
        activity.lifecycleScope.launch {
            val number = param.phone
            val fragment = CallPhoneBottomDialogFragment.newInstance(number)
            fragment.showNow(activity.supportFragmentManager, "phoneDialog")
        }
    }

    /**
     * Needs no host activity; the dialog service gets the parsed SystemDialogBean directly.
     */
    @JavascriptInterface
    fun showServerAlert(any: String) {
        if (any.isEmpty()) return
        val entity = GsonFactory.getSingletonGson().fromJson(any, SystemDialogBean::class.java)
        DialogServiceHolder.getDialogService().showSystemDialog(entity)
    }

    @JavascriptInterface
    fun showSource(source: String?) {
        (activity as? BaseLifeCycleWebActivityNormal)?.showSource(source)
    }

    /**
     * Both keys are required and a missing one throws JSONException. Only a UserCenterActivity
     * host is called.
     */
    @Throws(JSONException::class)
    @JavascriptInterface
    fun showVirtualPhonePopUp(json: String?) {
        if (json.isNullOrEmpty()) return
        val data = JSONObject(json)
        val businessUid = data.getString("business_uid")
        val businessPhone = data.getString("business_phone")
        if (activity is UserCenterActivity) {
            (activity as? UserCenterActivity)?.getVirtualSwitchInfo(businessUid, businessPhone)
        }
    }

    /**
     * type defaults to 0 and pageName defaults to "H5". wiki holds nested JSON text that Gson
     * parses into MallGoodsInfo, and 12 is passed as a fixed value.
     */
    @JavascriptInterface
    fun showWikiCollectToast(json: String) {
        if (TextUtils.isEmpty(json)) return
        val mActivity = activity ?: return
        try {
            val data = JSONObject(json)
            val con = data.optInt("type")
            val analysis = data.optString("pageName", "H5")
            val goods = GsonFactory.getSingletonGson().fromJson(data.optString("wiki"), MallGoodsInfo::class.java)
            DialogUtil.showAlbumDialogOrSnack(mActivity.supportFragmentManager, mActivity, goods, con, 12,
                analysis)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * The object id comes from the resumed BaseActivity, not from this bridge's host. A
     * non-BaseActivity or a null obj_id gives "".
     */
    @JavascriptInterface
    fun showWikiGoodsCard(json: String) {
        if (activity == null) return
        val bean = GsonFactory.getSingletonGson().fromJson(json, MallGoodsInfo::class.java)
        val objId = if (JApplication.getInstance().resumedActivity is BaseActivity) {
            (JApplication.getInstance().resumedActivity as BaseActivity).obj_id
        } else {
            ""
        }
        bean.openBuyPage("BlankDetail", objId ?: "", "js", null)
    }

    /**
     * Falls back to the application's resumed activity when this bridge has no live host. A
     * missing fromType becomes the NULL ordinal.
     */
    @JavascriptInterface
    fun startIMWithInfoCard(json: String?) {
        if (json.isNullOrEmpty()) return
        val gson = GsonFactory.getSingletonGson()
        try {
            val entity = gson.fromJson(json, IMCommodityCardEntity::class.java)
            val type = entity.fromType
            val activity = if (hasActivity()) activity else JApplication.getInstance().resumedActivity
            IMTalkHelper(activity, entity.userInfo, null, entity.activityEntity, type
                ?: StartImFromType.NULL.ordinal).start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets RESULT_OK without finishing, so the caller sees it only when the host later closes.
     */
    @JavascriptInterface
    fun submitSuccess() {
        activity?.setResult(Activity.RESULT_OK)
    }

    /**
     * Reads the activity getter twice; if the host starts finishing between the two reads, finish
     * is skipped.
     */
    @JavascriptInterface
    fun submitSuccessReturn() {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    @JavascriptInterface
    fun toHomePage() {
        (activity as? BaseLifeCycleWebActivityNormal)?.toHomePage()
    }

    /**
     * Without a host, the plain login route opens; with one, the callback variant is bound to that
     * activity.
     */
    @JavascriptInterface
    fun toLogin() {
        val mActivity = activity
        if (mActivity == null) RouteNavigator.openRegisterAndLogin()
        else RouteNavigator.openRegisterAndLoginCallback(mActivity, null, "")
    }

    /**
     * Parsing and showing the share dialog both run inside the WebView post on the UI thread.
     */
    @JavascriptInterface
    fun toShare(info: String?) {
        val activity = this.activity ?: return
        val webView = webViewRef.get() ?: return
        webView.post {
            showShareDialog(info, webView, activity)
        }
    }

    /**
     * Both the WebView and a live host are required before the snapshot share is queued.
     */
    @JavascriptInterface
    fun toSharePic(info: String) {
        val webView = webViewRef.get() ?: return
        if (activity == null) return
        webView.post {
            sharePicToH5(info, webView)
        }
    }

    /**
     * Parses before the host check; only a BaseLifeCycleWebActivityNormal host shows the album
     * share.
     */
    @JavascriptInterface
    fun toShareWikiAlbum(json: String) {
        val webView = webViewRef.get() ?: return
        val info = GsonFactory.getSingletonGson().fromJson(json, ShareAlbumEntity::class.java)
        (activity as? BaseLifeCycleWebActivityNormal)?.showShareAlbum(webView, info)
    }

    /**
     * This and the no-argument toShowWebView behave the same, so the page may call it with or
     * without an argument.
     */
    @JavascriptInterface
    fun toShowWebView(s: String?) {
        (activity as? BaseLifeCycleWebActivityNormal)?.showWebView()
    }

    /**
     * Opens the photo at dataArray[row]; an out-of-range row throws and is caught. The host is
     * then finished unless it is a HomepageActivity, even when parsing failed.
     */
    @JavascriptInterface
    fun toSingle(data: String?) {
        if (!TextUtils.isEmpty(data) && hasActivity()) {
            try {
                val photoData = GsonFactory.getSingletonGson().fromJson(data, JsFlipPhotoInfo::class.java)
                val uploadEntity = photoData.dataArray[photoData.row]
                RouteNavigator.openPhotoDetailStat(
                    uploadEntity.photo.photo_info.id,
                    uploadEntity.photo,
                    false,
                    "photoDetail",
                    FromAnalysisInfo(),
                    photoData.dataArray[photoData.row].statSign
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (!(activity is HomepageActivity)) activity?.finish()
        }
    }

    @JvmOverloads
    @JavascriptInterface
    fun uploadDesignerAvatar(s: String? = "") {
        (activity as? BaseLifeCycleWebActivityNormal)?.uploadDesignerAvatar()
    }

    @JvmOverloads
    @JavascriptInterface
    fun uploadImage(width: String? = "") {
        (activity as? BaseLifeCycleWebActivityNormal)?.uploadImage()
    }

    /**
     * Appends the raw JSON to a fixed route string and lets LinkRouter open it; errors are logged
     * with the JSON.
     */
    @JavascriptInterface

    fun videoBrower(json: String) {
        val mActivity = activity ?: return
        try {
            LinkRouter.openLink(mActivity, "hhz://videoBrower:$json", mActivity::class.java.simpleName, null, null)
        } catch (e: Exception) {
            Logger.d("${e.message}:$json")
        }
    }

    @JavascriptInterface
    fun toShowWebView() {
        (activity as? BaseLifeCycleWebActivityNormal)?.showWebView()
    }


    /**
     * Must run on the WebView's UI thread, so every caller posts to the WebView or uses a
     * main-thread coroutine. Returns quietly if the WebView has been collected.
     */
    private fun runScript(script: String) {
        webViewRef.get()?.evaluateJavascript(script) { ignoreResult(it) }
    }

    private fun ignoreResult(result: String?) {
    }

    /**
     * The status becomes text, so 1 is sent as receiveNoticePermissions('1') on the WebView's
     * thread.
     */
    private fun sendNoticePermissions(status: Int) {
        val webView = webViewRef.get() ?: return
        val string = "$status"
        webView.post {
            sendNoticePermissionsJs(this, string)
        }
    }

    /**
     * Shares the WebView's current URL as a "url" item with act_from "h5", and attaches the
     * page-supplied share info.
     */
    private fun showShareDialog(shareInfoJsonStr: String?, webView: WebView, context: FragmentActivity) {
        val apiShareInfo = DialogUtil.parseJson(shareInfoJsonStr, ApiShareInfo::class.java)
        val info = ShareInfoWithAna()
        info.type = "url"
        info.value = webView.url
        info.fromAnalysisInfo = FromAnalysisInfo().apply {
            act_from = "h5"
        }
        info.shareInfo = apiShareInfo
        val dialog = ShareBoardDialog.newInstance(info)

        dialog.show(context.supportFragmentManager, ShareBoardDialog::class.java.simpleName)
    }

    /**
     * Builds the same share info as showShareDialog but opens the snapshot screen instead of the
     * share board.
     */
    private fun sharePicToH5(string: String, webView: WebView) {
        val apiShareInfo = DialogUtil.parseJson(string, ApiShareInfo::class.java)
        val info = ShareInfoWithAna().apply {
            this@apply.type = "url"
            this@apply.value = webView.url
            this@apply.fromAnalysisInfo = FromAnalysisInfo().apply {
                this@apply.act_from = "h5"
            }
            this@apply.shareInfo = apiShareInfo
        }
        RouteNavigator.openShareSnapshot("H5", info)
    }

    /**
     * Only 0 counts as no watermark; null and every other value mean a watermark.
     */
    private fun isNotWatermark(flag: Int?): Boolean {
        return flag == 0
    }

    /**
     * Only latitude is null-checked; both values come from the same fix. Example: 30.5 and 120.1
     * run receiveLocationInfo({"latitude":30.5,"longitude":120.1}). The info argument is not used.
     */
    private fun onLocationResult(
        activity: FragmentActivity,
        back: BaseJsCallBack,
        info: LocationInfo?,
        it: BDLocation?
    ) {
        val latitude1 = it?.latitude
        val longitude1 = it?.longitude
        if (latitude1 != null) {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                val object2 = "{\"latitude\":$latitude1,\"longitude\":$longitude1}"
                back.runScript("javascript:receiveLocationInfo($object2);")
            }
        }
    }

    /**
     * The network type is wrapped in single quotes, so the page receives it as a string.
     */
    private fun sendNetworkInfo(ctx: FragmentActivity, back: BaseJsCallBack) {
        val net = NetworkUtils.getNetworkType(ctx)
        back.runScript("javascript:receiveNetworkInfo('$net');")
    }

    private fun openHomeOnClick(activity: FragmentActivity, dialog: DialogInterface, which: Int) {
        val intent = Intent(activity, HomepageActivity::class.java)
        // CLEAR_TASK with NEW_TASK finishes every activity in the task and makes home the new
        // root.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }

    private fun sendNoticePermissionsJs(back: BaseJsCallBack, string: String) {
        back.runScript("javascript:receiveNoticePermissions('$string');")
    }

    /**
     * The dialog and which arguments only satisfy the click-listener shape; only the activity is
     * used.
     */
    private fun openNotificationSettings(
        activity: FragmentActivity,
        dialog: DialogInterface,
        which: Int
    ) {
        PushAttentionHelper.openNotificationSettings(activity)
    }
}
