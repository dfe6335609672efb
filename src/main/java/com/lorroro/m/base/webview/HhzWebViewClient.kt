/*
 * Extends WebViewClient to record whether the page's main URL failed with an HTTP error, log and
 * report errors, and handle SSL errors with a dialog. HTTP errors set the protected
 * mainResourceFailed flag for subclasses. SSL errors show a prompt whose every exit cancels the
 * load. Finished pages are passed to WebViewHelper.prepareView.
 */
package com.lorroro.m.base.webview

import android.annotation.TargetApi
import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog

import com.growingio.android.sdk.autoburry.VdsAgent
import com.hjq.gson.factory.GsonFactory
import com.lorroro.base.utils.LogUtils
import com.lorroro.m.R
import com.orhanobut.logger.Logger

import analysis.AnalysisReporter

open class HhzWebViewClient(var mainUrl: String?) : WebViewClient() {
    @JvmField
    protected var mainResourceFailed = false

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        Logger.t("WebView").d("onPageStarted")
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(webView: WebView, url: String?) {
        super.onPageFinished(webView, url)
        WebViewHelper.prepareView(webView)
    }

    override fun onReceivedError(webView: WebView, webResourceRequest: WebResourceRequest, webResourceError: WebResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        super.onReceivedHttpError(view, request, errorResponse)
        // Serializes the whole response object with the shared Gson instance before reporting it.
        AnalysisReporter.reportErrorDesc(GsonFactory.getSingletonGson().toJson(errorResponse), view.url)
        val errorCode = errorResponse.statusCode
        val header = request.requestHeaders
        // Code and headers are logged only for requests that carried an Accept header.
        if (header.containsKey("Accept")) {
            LogUtils.error("web", "errorCode$errorCode" + "h5" + header)
        }
        // An exact string match, so the same page under another query string or after a redirect
        // counts as secondary.
        if (request.url?.toString() == mainUrl) {
            LogUtils.error("web", "h5主资源错误")
            // A 404 on the main URL leaves the flag false.
            mainResourceFailed = errorCode != 404
        } else {
            LogUtils.error("web", "h5次要资源错误" + request.url)
            mainResourceFailed = false
        }
    }

    /**
     * super is not called. Both buttons and the cancel listener call handler.cancel(), so the page
     * never proceeds past an SSL error.
     */
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, sslError: SslError) {
        val builder = AlertDialog.Builder(view.context, R.style.HHZAlerDialogStyle)
        builder.setTitle(R.string.prompt)
        builder.setMessage(R.string.ssl_error)
        builder.setPositiveButton(view.context.getString(R.string.i_know)) { dialogInterface: DialogInterface?, i1: Int ->
            VdsAgent.lambdaOnDialogClick(dialogInterface, i1)
            handler.cancel()
        }
        builder.setOnCancelListener { handler.cancel() }
        builder.setNegativeButton(view.context.getString(R.string.ssl_exit)) { dialogInterface: DialogInterface?, i1: Int ->
            VdsAgent.lambdaOnDialogClick(dialogInterface, i1)
            handler.cancel()
        }
        val dialog = builder.create()
        dialog.show()
        // Reported to VdsAgent only after the dialog is shown.
        VdsAgent.showDialog(dialog)
    }
}
