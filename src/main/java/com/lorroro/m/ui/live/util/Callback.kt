/*
 * Result callback where onNotice is optional and has an empty default.
 */
package com.lorroro.m.ui.live.util

interface Callback {
    fun onSuccess()

    fun onError(code: Int, errorInfo: String)

    fun onNotice(code: Int, errorInfo: String) {}
}
