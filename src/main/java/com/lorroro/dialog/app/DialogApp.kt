/*
 * Sets up the dialog module when the application starts: routing, Fresco image loading and the
 * shared dialog service. It then watches activity lifecycles to decide where dialogs appear.
 * Started and stopped callbacks keep a count of started activities. Each resume records the
 * current activity weakly and asks DialogRouter to show dialogs on it, unless it is one of the
 * dialog screens itself. When SplashActivity is destroyed while another activity is still started,
 * a cached dialog bean is dispatched.
 */
package com.lorroro.dialog.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.lorroro.base.app.BaseApp
import com.lorroro.component.DialogServiceHolder
import com.lorroro.dialog.HzhuDialogUtils
import com.lorroro.dialog.router.DialogRouter
import com.lorroro.dialog.ui.DialogCommonActivity
import com.lorroro.dialog.ui.DialogSurveyActivity
import com.lorroro.dialog.ui.OpenPushActivity
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import java.lang.ref.WeakReference

class DialogApp: BaseApp() {

    companion object {
        private lateinit var instance: Application
        fun getInstance() = instance
        /**
         * Single service instance, registered with DialogServiceHolder in initMainProcess, that
         * holds the host app's callbacks.
         */
        val dialogService = DialogServiceImpl()

        /**
         * Opens a dialog button's or banner's link (context, link, from) through the callback the
         * host app registered with setContextCallback; null until it has registered one.
         */
        val linkHandler: ((Context?, String?, String) -> Unit)?
            get() = dialogService.actionWithContext?.let { handler ->
                { context, link, from -> if (context != null) handler(context, link.orEmpty(), from) }
            }

        /**
         * Set by the host app: runs its own download when a button carries a download_url.
         */
        var downloadAction: (() -> Unit)? = null

        /**
         * One-shot flag: the next qualifying resume consumes it and shows with mode 1 instead of
         * 0.
         */
        var pendingShow = false
        /**
         * Held weakly so that recording the resumed activity does not keep it alive after it is
         * destroyed.
         */
        private var currentActivityRef: WeakReference<Activity>? = null

        /**
         * 获取当前正在显示的Activity
         */
        fun getCurrentActivity() = currentActivityRef?.get()
    }

    override fun onCreate() {
        super.onCreate()
        ARouter.init(this)
        BaseHhzImageLoader.initFresco(this)
        initMainProcess(this)
        initOtherProcess(this)
    }

    override fun initMainProcess(application: Application) {
        DialogApp.instance = application
        // Clears any stored dialog tasks before the service is published and lifecycle tracking
        // begins.
        HzhuDialogUtils.clearDialogTasks()
        DialogServiceHolder.setDialogService(dialogService)
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks{

            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            }

            override fun onActivityStopped(activity: Activity) {
                // Together with onActivityStarted, this keeps activityCount equal to started minus
                // stopped activities.
                activityCount--
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Splash has already been stopped by this point, so a nonzero count means some
                // other activity is still started to receive the cached dialog.
                if (activityCount != 0 && TextUtils.equals(activity.localClassName, "SplashActivity")) {
                    val bean = HzhuDialogUtils.takeCachedBean()
                    bean?.let { DialogRouter.dispatchDialog(it.type, it) }
                }
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivityRef = WeakReference(activity)
                // Dialog screens never trigger another dialog on top of themselves.
                val showThisActivity = activity !is DialogCommonActivity && activity !is DialogSurveyActivity && activity !is OpenPushActivity
                if (showThisActivity) {
                    if (pendingShow){
                        // Reset before showing, so only this single resume uses mode 1.
                        pendingShow = false
                        DialogRouter.showDialogOnActivity(activity, 1)
                    }else{
                        DialogRouter.showDialogOnActivity(activity, 0)
                    }
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStarted(activity: Activity) {
                activityCount++
            }

        })
    }

    private var activityCount: Int = 0

    override fun initOtherProcess(application: Application) {
    }
}
