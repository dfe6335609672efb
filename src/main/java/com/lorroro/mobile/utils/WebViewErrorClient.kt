/*
 * Client for the Tencent X5 WebView. It reports HTTP errors and records in mainResourceError
 * whether the latest one hit the page's main URL, and it answers SSL errors with a dialog. After
 * each page finishes loading, it passes the view to WebViewHelper.initWebView.
 */
package com.lorroro.mobile.utils

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import androidx.appcompat.app.AlertDialog
import com.hjq.gson.factory.GsonFactory
import com.lorroro.base.utils.LogUtils
import com.lorroro.m.R
import com.orhanobut.logger.Logger
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import analysis.AnalysisReporter

open class WebViewErrorClient(var mainUrl: String?) : WebViewClient() {

    /**
     * Exposed to subclasses. Each HTTP error overwrites it, so it reflects only the most recent
     * error.
     */
    @JvmField
    protected var mainResourceError = false


    override fun onPageFinished(webView: WebView, url: String?) {
        super.onPageFinished(webView, url)
        WebViewHelper.initWebView(webView)

    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        Logger.t("WebView").d("onPageStarted")
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedError(webView: WebView, webResourceRequest: WebResourceRequest, webResourceError: WebResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        super.onReceivedHttpError(view, request, errorResponse)
        // The whole error response is serialized to JSON and reported together with the view's
        // current URL.
        val description = GsonFactory.getSingletonGson().toJson(errorResponse)
        AnalysisReporter.reportErrorDesc(description, view.getUrl())

        // 这个方法在6.0才出现
        val statusCode = errorResponse.statusCode
        val requestHeaders = request.requestHeaders
        // Only requests that carry an Accept header are logged with their status code and headers.
        if (requestHeaders.containsKey("Accept")) {//这些资源进行上报
            LogUtils.error("web", "errorCode" + statusCode + "h5" + requestHeaders)
        }
        var isForMainFrame = false
        //statusCode == 404 不考虑
        if (request.url?.toString() == mainUrl) {
            isForMainFrame = statusCode != 404
            LogUtils.error("web", "h5主资源错误")
        } else {
            LogUtils.error("web", "h5次要资源错误" + request.url)
            isForMainFrame = false
        }
        mainResourceError = isForMainFrame
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, sslError: SslError) {
        // Every exit from the dialog calls handler.cancel(): both buttons and a cancel such as the
        // back key. The page therefore never proceeds past the SSL error.
        val builder = AlertDialog.Builder(view.context, R.style.HHZAlerDialogStyle)
        builder.setTitle(R.string.prompt)
        builder.setMessage(R.string.ssl_error)
        builder.setPositiveButton(view.context.getString(R.string.i_know)) { dialog, which ->
            handler.cancel()
        }
        builder.setOnCancelListener { handler.cancel() }
        builder.setNegativeButton(view.context.getString(R.string.ssl_exit)) { dialog, which ->
            handler.cancel()
        }
        val dialog = builder.create()
        dialog.show()
    }
}
