/*
 * Holds a process-wide nullable currentUrl and the initWebView hook that WebViewErrorClient calls
 * when a page finishes loading.
 */
package com.lorroro.mobile.utils

import com.tencent.smtt.sdk.WebView

object WebViewHelper {
    @JvmStatic
    fun initWebView(webView: WebView) {
    }

    var currentUrl: String? = null

    private fun releaseWebView(url: String) {
    }
}
