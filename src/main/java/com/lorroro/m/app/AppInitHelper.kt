/*
 * Holds back third-party SDK setup until the stored privacy consent is present. When both stored
 * flags are true, handlePrivacy runs initSdks at most once per process. It checks the service id
 * at most once, the first time a non-null activity is given. Without consent, it only tells the X5
 * SDK to disable sensitive APIs. initSdks sets up shopping, analytics, push, social login, area
 * data and the X5 web core, whose environment init runs on a new thread.
 */
package com.lorroro.m.app

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.lorroro.alibc.AlibcManager
import com.lorroro.analysis.AnalysisManager
import com.lorroro.app.cache.AppConfigCache
import com.lorroro.base.utils.SpUtils
import com.lorroro.base.utils.location.HHZAreaKit
import com.lorroro.device.DeviceInfo2
import com.lorroro.m.push.PushManager
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.reportDeviceIdsWithSource
import com.sina.weibo.sdk.WbSdk
import com.sina.weibo.sdk.auth.AuthInfo
import com.tencent.smtt.sdk.QbSdk
import com.utils.aop.aop.HhzDataAPI

object AppInitHelper {

    private var sdkInitialized = false
    private var privacyChecked = false

    private fun getProcessName(application: Application?): String {
        val pid = Process.myPid()
        val activityManager = application?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var processName = ""
        // If several entries share the pid, the last one wins. If none match, the empty string is
        // returned.
        for (process in activityManager.runningAppProcesses) {
            if (process.pid == pid) {
                processName = process.processName
            }
        }
        return processName
    }

    // Area data is only initialised in the main process.
    private fun initAreaKit(application: Application?) {
        val processName = getProcessName(application)
        // An empty name also fails here, so area data is skipped when the process could not be
        // identified.
        if (!TextUtils.isEmpty(processName) && processName == "com.lorroro.m" && application != null) {
            val applicationContext = application.applicationContext ?: return
            HHZAreaKit.initAreaKit(applicationContext, AppConstants.localDir)
        }
    }

    private fun ensureServiceId(activity: FragmentActivity?) {
        // Device ids are reported only while no service_id is stored in preferences.
        if (activity != null && SpUtils.getString(activity, "service_id") == null) {
            reportDeviceIdsWithSource(activity)
        }
    }

    private fun initSdks() {
        AlibcManager.init(JApplication.getInstance().application)
        HhzDataAPI.init(JApplication.getInstance().application)
        // GrowingIO collection is on only when the cached app-info flag is exactly 1.
        val enableGrowingIO = AppConfigCache.getInstance().getAppInfo().enable_growingio_sdk == 1
        AnalysisManager.initialize(
            JApplication.getInstance().application,
            enableGrowingIO,
            true,
            DeviceInfo2.getChannel(JApplication.getInstance().application)
        )
        initTbs(JApplication.getInstance().application)
        PushManager.registerPush(JApplication.getInstance().application)
        JApplication.getInstance().initTencent()
        initAreaKit(JApplication.getInstance().application)
        val weiBoInfo = AuthInfo(
            JApplication.getInstance().appContext,
            AppConstants.WEIBO_APP_KEY,
            "http://www.homeapp.example/callback/callback.php",
            "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"
        )
        WbSdk.install(JApplication.getInstance().appContext, weiBoInfo)
    }

    private fun initTbs(application: Application) {
        val map = HashMap<String, Any>()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        map["no_sensitive_api"] = false
        QbSdk.initTbsSettings(map)
        QbSdk.setDownloadWithoutWifi(true)
        // The X5 environment init runs off the calling thread, and both of its callbacks are
        // ignored.
        Thread(Runnable { initX5(application) }).start()
    }

    private fun initX5(context: Application?) {
        QbSdk.initX5Environment(context, object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(b: Boolean) {}
            override fun onCoreInitFinished() {}
        })
    }

    // SDKs are only initialised once the user has accepted the privacy policy.
    fun handlePrivacy(activity: FragmentActivity?) {
        val hasPrivacyToast = SpUtils.getBoolean(activity, "pop_show_private_toast_v4")
        val agreePrivacy = SpUtils.getBoolean(activity, "show_private_check", false)
        if (hasPrivacyToast && agreePrivacy) {
            // The flag is set before initSdks, so a later call never starts setup again, even if
            // initSdks throws partway.
            if (!sdkInitialized) {
                sdkInitialized = true
                initSdks()
            }
            if (!privacyChecked) {
                // privacyChecked is set only when an activity is supplied, so a call with a null
                // activity leaves the check for a later call.
                if (activity != null) {
                    privacyChecked = true
                    ensureServiceId(activity)
                }
            }
        } else {
            // This runs on every call made while either consent flag is missing.
            QbSdk.disableSensitiveApi()
        }
    }
}
