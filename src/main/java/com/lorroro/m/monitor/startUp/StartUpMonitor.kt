/*
 * A single process-wide recorder fills one StartUpEntity2 from named start and end events. An end
 * that arrives after exactly two non-App starts computes the total and invokes callback, which
 * must be set by then; all later calls are ignored.
 */
package com.lorroro.m.monitor.startUp

object StartUpMonitor {
    private var targetCount = 2
    private val entity = StartUpEntity2()
    private var activityCount = 0
    private var isFinished = false
    var callback: ((StartUpEntity2) -> Unit)? = null

    private fun finishStartUp() {
        isFinished = true
        entity.allDuration = entity.firstPageLastRenderTime - entity.procStartTime
        callback?.invoke(entity)
    }

    /**
     * App keys set the process start without counting; the first other key marks the splash start,
     * and later ones mark the first page start.
     */
    fun recordStart(key: String) {
        if (isFinished) return
        when {
            key.contains("App") -> entity.procStartTime = System.currentTimeMillis()
            (++activityCount == 1) -> entity.splashStartTime = System.currentTimeMillis()
            else -> entity.firstPageStartTime = System.currentTimeMillis()
        }

    }

    fun recordEnd(key: String) {
        if (isFinished) return
        if (key.contains("Login")) {
            entity.login = 1
        }
        if (key.contains("Splash")) {
            entity.splashInitTime = System.currentTimeMillis()
        } else {
            entity.firstPageLastRenderTime = System.currentTimeMillis()
        }

        if (activityCount == targetCount){
            finishStartUp()
        }
    }

}
