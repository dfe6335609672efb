package com.lorroro.m.monitor

import android.app.Application

/**
 * Holds the monitor.MonitorContext passed to modules on foreground.
 */
class MonitorContext(application: Application) {
    val context = monitor.MonitorContext()
}
