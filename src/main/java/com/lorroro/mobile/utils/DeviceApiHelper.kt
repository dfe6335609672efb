/*
 * Device-level network calls, analytics and environment checks are grouped in one singleton, and
 * instance exposes it to Java. requestDeviceId registers the device and stores the returned
 * service_id. uploadImeiOaid records under "imei_or_oaid" the single identifier the server
 * accepted, and requestDeviceId reads that key to decide whether reportDeviceIds still has to run.
 * Each Retrofit call subscribes on the io scheduler and delivers on the main thread, so preference
 * writes and toasts happen on the UI thread.
 */
package com.lorroro.mobile.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Proxy
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.entity.DeviceInfo
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.base.utils.SpUtils
import com.lorroro.device.DeviceInfo2
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.exception.HHZToastException
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.app.cache.AppConfigCache
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object DeviceApiHelper {

    @JvmField val instance = this

    /**
     * Only intents that carry a "pre_page" extra are reported, with the context's simple class
     * name as the current page.
     */
    fun trackPrePage(intent: Intent, context: Context) {
        if (intent.hasExtra("pre_page")) {
            val prePage = intent.getStringExtra("pre_page")
            reportPrePage(prePage, context.javaClass.simpleName)
        }
    }

    fun reportPrePage(prePage: String?, currentPage: String?) {
    }

    /**
     * Both tags must be set. The stored position is zero-based and is sent one-based, so tag 0 is
     * reported as "1". The tags must hold a String id and an Int position, or the casts throw.
     */
    fun reportBannerClick(view: View) {
        if (view.getTag(R.id.tag_position) != null && view.getTag(R.id.tag_id) != null) {
            val analysisApi = AnalysisProxyFactory.create3(AnalysisAPI::class.java)
            val pageType = "card_list_banner"
            val itemId = view.getTag(R.id.tag_id) as String
            val position = (view.getTag(R.id.tag_position) as Int) + 1
            analysisApi.reportBannerClickType(itemId, position.toString() + "", pageType)
        }
    }

    @SuppressLint("CheckResult")
    fun requestDeviceId(activity: FragmentActivity?, imei: String?, oaid: String?, extra: String?) {
        // activity must be non-null or the !! throws. The service_id stored by an earlier run is
        // sent along with the request.
        val app_version = DeviceInfo2.getChannel(activity!!)
        val oldServiceId = SpUtils.getString(activity, "service_id")
        RetrofitManager.createServiceDefaultTimeout(Api.DeviceId::class.java)
                .saveDeviceId(imei, oaid, app_version, "1", oldServiceId, AppConfigCache.getInstance().webUa, extra)
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ model: ApiModel<DeviceInfo>? ->
                    if (model!!.code == 1) {
                        // Code 1 means success, and the new id replaces service_id both in
                        // preferences and in the application.
                        val serviceId = model.data.device_id
                        SpUtils.putString(activity, "service_id", serviceId)
                        JApplication.getInstance().updateDeviceId(model.data.device_id)
                        // A null "imei_or_oaid" means uploadImeiOaid has not yet stored a
                        // successful upload, so the identifiers are reported now.
                        if (SpUtils.getString(activity, "imei_or_oaid") == null)
                            reportDeviceIds(activity)
                    } else if (model.msg.contains("m:")) {
                        ToastUtil.showToastText(activity, model.msg.replace("m:", ""))
                    }
                }) { throwable: Throwable ->
                    if (throwable is HHZToastException) {
                        ToastUtil.showToastText(activity, throwable.message)
                    }
                }
    }

    /**
     * 判定是否代理上网
     */
    fun isProxyEnabled(): Boolean {
        // Reads the android.net.Proxy defaults; a null host or a port of -1 means no proxy is set.
        if (Proxy.getDefaultHost() == null || Proxy.getDefaultPort() == -1)
            return false
        return true
    }


    fun isQqInstalled(context: Context): Boolean {
        // Compares each installed package's name with one fixed name, fetching the list with no
        // flags.
        val info = context.packageManager.getInstalledPackages(0)
        for (item in info) {
            if (item.packageName == "com.tencent.mobileqq") {
                return true
            }
        }

        return false
    }

    /**
     * 检测手机是否安装微信
     */
    fun isWeChatSupported(context: Context?): Boolean {
        // Support is judged only by comparing the reported API level with a fixed minimum.
        val api = WXAPIFactory.createWXAPI(context, AppConstants.WECHAT_APP_ID, true)
        return api.wxAppSupportAPI >= 570425345
    }

    @SuppressLint("CheckResult")
    fun uploadImeiOaid(context: Context?, imei: String?, oaid: String?) {
        if (TextUtils.isEmpty(oaid) && TextUtils.isEmpty(imei))
            return
        RetrofitManager.createServiceDefaultTimeout(Api.DeviceId::class.java).saveAndroidOaid(imei, oaid, AppConfigCache.getInstance().webUa)
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ model: ApiModel<Any> ->
                    if (model.code == 1) {
                        // The key is written only when exactly one identifier was sent. With both
                        // present nothing is stored, and errors are ignored, so requestDeviceId
                        // will report the ids again later.
                        if (TextUtils.isEmpty(imei) && !TextUtils.isEmpty(oaid))
                            SpUtils.putString(context, "imei_or_oaid", oaid)
                        if (TextUtils.isEmpty(oaid) && !TextUtils.isEmpty(imei))
                            SpUtils.putString(context, "imei_or_oaid", imei)
                    }
                }) { throwable: Throwable? -> }
    }

    fun submitVote(voteId: String?, optionId: String?, extra: String?) {
        // Toasts use the application context because no screen is passed. As in requestDeviceId,
        // only "m:" messages and HHZToastException errors reach the user.
        RetrofitManager.createServiceDefaultTimeout(Api.Vote::class.java).vote(voteId, optionId, extra)
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ model ->
                    if (model.code != 1 && model.msg.contains("m:")) {
                        ToastUtil.showToastText(JApplication.getInstance().appContext, model.msg.replace("m:", ""))
                    }
                }) { throwable: Throwable ->
                    if (throwable is HHZToastException) {
                        ToastUtil.showToastText(JApplication.getInstance().appContext, throwable.message)
                    }
                }
    }

}
