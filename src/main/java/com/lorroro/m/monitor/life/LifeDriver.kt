/*
 * Tracks activity and process lifecycle for the monitor. Each activity gets a MonitorInfo keyed by
 * its hashCode string, created on create or, after a pause, on the next resume. A pause removes
 * that entry, hands it to Monitor.onPause and then to the uploader along with the activity's
 * simple class name. Process start and stop update appLifeState and notify Monitor. A timestamped
 * text log is cleared when the last activity is destroyed.
 */
package com.lorroro.m.monitor.life

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.lorroro.m.monitor.Monitor
import com.lorroro.m.monitor.MonitorContext

class LifeDriver(
    val application: Application,
    val uploader: (MonitorInfo, String) -> Unit,
) :
    LifecycleObserver, Application.ActivityLifecycleCallbacks {
    enum class AppLifeState {
        BACKGROUND, FOREGROUND
    }

    val appLifeState = MutableLiveData<AppLifeState>()
    /**
     * Created minus destroyed activities; background logging and log clearing depend on it.
     */
    var activityCount = 0

    /**
     * key hashCode
     * value MonitorInfo
     */
    val activityInfos = mutableMapOf<String, MonitorInfo>()
    val logs = arrayListOf<String>()

    init {
        // Registration with ProcessLifecycleOwner is posted to the main thread, where lifecycle
        // observers must be added; activity callbacks are registered at once.
        Handler(Looper.getMainLooper()).post {
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        }
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityPaused(activity: Activity) {
        val key = activity.hashCode().toString()
        // Removing before Monitor.onPause means the next resume begins a fresh MonitorInfo; info
        // is null if no entry existed.
        val info = activityInfos.remove(key)
        Monitor.onPause(info)
        info?.let {
            uploader(it, activity.javaClass.simpleName)
        }
        val log = "ActivityPaused: ${activity.componentName?.className ?: ""} ${
            System.currentTimeMillis()
        }"
        logs.add(log)
    }

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
        val className = activity?.componentName?.className ?: ""
        val info = MonitorInfo(className)
        // A null activity yields the key "null", because toString on a null receiver returns that
        // string.
        activityInfos[activity?.hashCode().toString()] = info
        activityCount++
    }


    override fun onActivityResumed(activity: Activity?) {
        val key = activity?.hashCode().toString()
        val value = activityInfos[key]
        // After a pause removed the entry, the new one starts in RESUME, so markResumed leaves
        // activityCreateConsumedTime at zero; only the first resume after create measures start-up
        // time.
        if (value == null) {
            val className = activity?.componentName?.className ?: ""
            MonitorInfo(className).apply {
                activityInfos[activity?.hashCode().toString()] = this
                updateState(MonitorInfo.ActivityState.RESUME)
            }
        }
        activityInfos[activity?.hashCode().toString()]?.let {
            it.markResumed()
            Monitor.onResume(it)
        }
        val log =
            "ActivityResumed: ${activity?.componentName?.className ?: ""} ${
                System.currentTimeMillis()
            }"
        logs.add(log)
    }


    override fun onActivityDestroyed(activity: Activity?) {
        activityCount--
        if (activityCount == 0) {
            logs.clear()
        }
    }


    override fun onActivityStarted(activity: Activity?) {
    }

    override fun onActivityStopped(activity: Activity?) {
    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        // postValue delivers later on the main thread, so appLifeState observers may see the
        // change after Monitor.onBackground has run.
        this.appLifeState.postValue(AppLifeState.BACKGROUND)
        Monitor.onBackground()
        if (activityCount > 0) {
            logs.add("MoveToBackground: 进入后台 ${System.currentTimeMillis()}")
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        this.appLifeState.postValue(AppLifeState.FOREGROUND)
        Monitor.onForeground(MonitorContext(application))
    }

}
