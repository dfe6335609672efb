package com.utils

import android.util.Log

/**
 * Debug log lines tagged with the simple class name of the object that writes them, or with the
 * owner itself where a caller passes its tag as a string (d adds its own tag in front of the message).
 */
object LogUtil {
    private fun tagOf(owner: Any?): String = owner as? String ?: owner?.javaClass?.simpleName ?: "LogUtil"

    @JvmStatic
    fun d(owner: Any?, tag: String, msg: String) {
        Log.d(tagOf(owner), "$tag: $msg")
    }

    @JvmStatic
    fun e(owner: Any?, msg: String) {
        Log.e(tagOf(owner), msg)
    }

    @JvmStatic
    fun c(owner: Any?, msg: String) {
        Log.d(tagOf(owner), msg)
    }

    @JvmStatic
    fun log(owner: Any?, msg: String) {
        Log.d(tagOf(owner), msg)
    }

    @JvmStatic
    fun print(owner: Any?, msg: String) {
        Log.i(tagOf(owner), msg)
    }

    @JvmStatic
    fun logDebug(owner: Any?, msg: String) = log(owner, msg)

    @JvmStatic
    fun logInfo(owner: Any?, msg: String) = print(owner, msg)

    @JvmStatic
    fun printLog(owner: Any?, msg: String) = print(owner, msg)

    @JvmStatic
    fun logError(owner: Any?, msg: String) = e(owner, msg)

    @JvmStatic
    fun logException(owner: Any?, msg: String) = e(owner, msg)
}
