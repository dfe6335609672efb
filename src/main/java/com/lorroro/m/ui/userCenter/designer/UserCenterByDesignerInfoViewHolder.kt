/*
 * Shows a designer's info page in an X5 WebView inside a list row. bind configures the view,
 * attaches a JS bridge named "hhzAnd" that is built on the currently resumed activity, loads
 * data.link, and installs a client that intercepts navigation. That client first offers each URL
 * to the app link handler. An unhandled URL on the same host as the main link loads in place, and
 * any other host opens through WebViewSettings.openUri.
 */
package com.lorroro.m.ui.userCenter.designer

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.entity.DesignerBody
import com.entity.FromAnalysisInfo
import com.lorroro.m.app.JApplication
import com.lorroro.m.databinding.ItemDesignerBodyInfoBinding
import com.lorroro.m.ui.h5.HhzWebJsCallBack
import com.lorroro.mobile.utils.LinkHandlerUtils
import com.lorroro.mobile.utils.WebViewErrorClient
import com.lorroro.mobile.utils.WebViewSettings
import com.tencent.smtt.sdk.WebView

class UserCenterByDesignerInfoViewHolder(val vb: ItemDesignerBodyInfoBinding) : RecyclerView.ViewHolder(vb.root) {

    private var jsBridge : HhzWebJsCallBack? = null

    companion object {
        fun create(
            parent: ViewGroup,
        ): UserCenterByDesignerInfoViewHolder {
            return UserCenterByDesignerInfoViewHolder(
                ItemDesignerBodyInfoBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ),
                    parent,
                    false
                )
            )
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(data: DesignerBody) {
        WebViewSettings.setupWebView(vb.webView.context, vb.webView)
        // A new bridge is created on each bind and kept in jsBridge.
        jsBridge = HhzWebJsCallBack(JApplication.instance.resumedActivity as FragmentActivity, vb.webView)
        vb.webView?.addJavascriptInterface(jsBridge, "hhzAnd")
        vb.webView.loadUrl(data.link)
        vb.webView.webViewClient = DesignerWebViewClient(data.link)
    }

    /**
     * mainUrl inside the methods is the WebViewErrorClient base's property, because the
     * constructor parameter is not stored here.
     */
    inner class DesignerWebViewClient(mainUrl: String?) : WebViewErrorClient(mainUrl) {

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            val extras = FromAnalysisInfo()
            // isOk is true when the app handled the link itself, and then no loading happens
            // below.
            val isOk = LinkHandlerUtils.handleLink(JApplication.instance.resumedActivity, url, null, mainUrl, extras, true)
            if (url != null && url.contains("im/user")) {
            }
            if (!isOk && url != null) {
                val host = Uri.parse(url).host
                // For example, an unhandled URL whose host equals the main link's host is loaded
                // in this view, while a different host, or an unparsable one, is opened outside.
                if (host != null && host == Uri.parse(mainUrl ?: "").host) {
                    view.loadUrl(url)
                } else {
                    WebViewSettings.openUri(view.context, url)
                }
            }
            // Always returning true stops the WebView from navigating on its own, so pages change
            // only through the explicit loadUrl above.
            return true
        }
    }
}
