/*
 * Holds a shared currentUrl field and a prepareView hook that returns without acting.
 */
package com.lorroro.m.base.webview

import android.webkit.WebView

object WebViewHelper {
    var currentUrl: String? = null
    @JvmStatic
    fun prepareView(view: WebView) {
        return
    }

    @JvmStatic
    private fun doNothing(url: String) {
    }
}
