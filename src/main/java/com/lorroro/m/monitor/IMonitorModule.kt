/*
 * Module contract receiving pause (info may be null), resume, background and foreground events
 * from the monitor.
 */
package com.lorroro.m.monitor

import com.lorroro.m.monitor.life.MonitorInfo

interface IMonitorModule<T : IMonitorContext> {
    fun onPause(monitorInfo: MonitorInfo?)
    fun onResume(monitorInfo: MonitorInfo)
    fun onBackground()
    fun onForeground(monitorContext: T)
}
