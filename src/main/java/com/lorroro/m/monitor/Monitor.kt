/*
 * Single process-wide entry point that owns the monitoring modules and the lifecycle driver, and
 * forwards app and activity events to the smoothness module. init must be called first. It
 * registers that module under SM, creates the LifeDriver that starts delivering events, and
 * installs the cold-start callback. mLifeDriver is lateinit, so the log and info accessors throw
 * before init.
 */
package com.lorroro.m.monitor

import android.app.Application
import androidx.lifecycle.LifecycleObserver
import com.lorroro.m.monitor.life.LifeDriver
import com.lorroro.m.monitor.life.MonitorInfo
import com.lorroro.m.monitor.startUp.StartUpEntity2
import com.lorroro.m.monitor.startUp.StartUpMonitor
import monitor.FrameMonitorModule

object Monitor : LifecycleObserver {
    enum class ModuleName(val s: String) {
        SM("SM"), //流畅度监控模块
    }

    /**
     * Insertion-ordered map from module name to module; only init writes to it.
     */
    private val moduleMap = linkedMapOf<ModuleName, IMonitorModule<*>>()

    fun clearLogs() {
        mLifeDriver.logs.clear()
    }


    /**
     * driver
     */
    private lateinit var mLifeDriver: LifeDriver

    /**
     * lifecycle
     */
    fun onPause(monitorInfo: MonitorInfo?) {
        getModule<FrameMonitorModule>(ModuleName.SM).onPause(monitorInfo)
    }

    fun onResume(monitorInfo: MonitorInfo) {
        getModule<FrameMonitorModule>(ModuleName.SM).onResume(monitorInfo)
    }

    fun onForeground(monitorContext: MonitorContext) {
        getModule<FrameMonitorModule>(ModuleName.SM).onForeground(monitorContext.context)
    }

    fun onBackground() {
        getModule<FrameMonitorModule>(ModuleName.SM).onBackground()
    }

    fun backgroundModule(moduleName: ModuleName) {
        getModule<IMonitorModule<*>>(moduleName).onBackground()
    }


    /**
     * Returns the driver's own list, so callers see entries added later, and clearLogs empties
     * this same list.
     */
    fun getLogs(): ArrayList<String>? {
        return mLifeDriver.logs
    }


    /**
     * 获取模块
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getModule(moduleName: ModuleName): T {
        try {
            return moduleMap[moduleName] as T
        } catch (t: Throwable) {
            throw ClassCastException("module [$moduleName] is not exist or type is wrong")
        }
    }

    /**
     * 提供一个回调，当activity的onpaused的时候[info]会被驱动
     */
    fun init(
        application: Application,
        uploader: (MonitorInfo, String) -> Unit,
        startUpListener: (StartUpEntity2) -> Unit,
    ) {
        this.moduleMap[ModuleName.SM] = FrameMonitorModule()
        /**
         * lifecycle
         */
        mLifeDriver = LifeDriver(application, uploader)
        /**
         * 注册冷启动回调
         */
        StartUpMonitor.callback = startUpListener
    }

    /**
     * The key is the activity's hashCode as a string; an entry exists from create or resume until
     * the next pause removes it.
     */
    fun getMonitorInfo(activityHash: String): MonitorInfo? {
        return mLifeDriver.activityInfos[activityHash]
    }
}
