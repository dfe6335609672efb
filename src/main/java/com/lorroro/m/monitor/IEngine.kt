/*
 * Contract for engines driven by pause, resume and foreground events, reporting whether running.
 */
package com.lorroro.m.monitor

import com.lorroro.m.monitor.life.MonitorInfo

interface IEngine<T : IMonitorContext> {
    fun onPause(monitorInfo: MonitorInfo?)
    fun onResume(monitorInfo: MonitorInfo)
    fun onForeground(monitorContext: T)
    fun cancel()
    val isRunning:Boolean
}
