/*
 * Forwards start and end events unchanged to StartUpMonitor.
 */
package com.lorroro.m.monitor.startUp

object StartUpTracker {

    fun recordStart(obj: String) {
        StartUpMonitor.recordStart(obj)
    }

    fun recordEnd(obj: String) {
        StartUpMonitor.recordEnd(obj)
    }

}
