/*
 * Holds process-wide mutable settings that any code may read or change at runtime.
 */
package com.lorroro.lib.web

object WebConfig2 {
    var debugEnabled = false
    var defaultTag = ""
    var cacheName = ""
    var fallbackText = ""
    var timeoutSeconds = 60
    var retryEnabled = true
    var maxRetries = 20
    var loggingEnabled = true
}
