/*
 * Shows the designer's service page in a WebView inside a list item. `bind` sets up the WebView
 * and its JavaScript bridge, loads `data.link`, and installs a client. That client caps the view's
 * height once the page finishes and sends each navigation either to the app's link handler, into
 * this WebView, or out to another app.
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
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.app.JApplication
import com.lorroro.m.databinding.ItemDesignerBodyServiceBinding
import com.lorroro.m.ui.h5.HhzWebJsCallBack
import com.lorroro.mobile.utils.LinkHandlerUtils
import com.lorroro.mobile.utils.WebViewErrorClient
import com.lorroro.mobile.utils.WebViewSettings
import com.tencent.smtt.sdk.WebView

class UserCenterByDesignerServiceViewHolder(val vb: ItemDesignerBodyServiceBinding):
    RecyclerView.ViewHolder(vb.root) {

    companion object {
        fun create(parent: ViewGroup): UserCenterByDesignerServiceViewHolder {
            return UserCenterByDesignerServiceViewHolder(ItemDesignerBodyServiceBinding.inflate(
                LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * The maximum height is the screen width minus 10dp. For example, a 1080px-wide screen at
     * density 3 gives 1080 - 30 = 1050.
     */
    var webViewHeight: Int = 0
    private var jsInterface: HhzWebJsCallBack? = null

    @SuppressLint("SetTextI18n")
    fun bind(data: DesignerBody) {
        WebViewSettings.setupWebView(vb.webView.getContext(), vb.webView)
        // The bridge is tied to whichever activity is resumed when bind runs, and the cast throws
        // if that activity is not a FragmentActivity.
        jsInterface = HhzWebJsCallBack(JApplication.getInstance().resumedActivity as FragmentActivity, vb.webView)
        if (vb.webView != null) {
            // Page scripts reach the bridge under the name "hhzAnd".
            vb.webView.addJavascriptInterface(jsInterface, "hhzAnd")
        }
        vb.webView.loadUrl(data.link)
        webViewHeight = DisplayUtils.getScreenWidth() - DisplayUtils.dip2px(vb.webView.getContext(), 10.0f)
        vb.webView.setWebViewClient(object : WebViewErrorClient(data.link) {
            /**
             * 处理webView页面完成后的逻辑
             */
            override fun onPageFinished(webView: WebView, url: String?) {
                super.onPageFinished(webView, url)
                // The height is capped only when the rendered content is taller than
                // webViewHeight. Shorter pages keep their existing layout height.
                if (vb.webView.capturePicture().height > webViewHeight) {
                    vb.webView.layoutParams.height = webViewHeight
                    // Setting layoutParams again triggers a relayout with the new height.
                    vb.webView.layoutParams = vb.webView.layoutParams
                }
                vb.webView.postInvalidate()
            }

            /**
             * 处理shouldOverrideUrlLoading事件
             */
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                // The app's link handler gets the first chance to handle the URL, with the page's
                // mainUrl passed as context.
                val interceptSuccess = LinkHandlerUtils.handleLink(
                        JApplication.getInstance().resumedActivity,
                        url,
                        null,
                        mainUrl,
                        FromAnalysisInfo(),
                    true)
                if (url?.contains("im/user") == true) {
                }
                if (!interceptSuccess && url != null) {
                    val host = Uri.parse(url).host
                    // Links on the same host as data.link stay in this WebView, while links to
                    // other hosts, or when data.link is null, go to openUri.
                    if (host != null && host == Uri.parse(data.link ?: "").host) {
                        view.loadUrl(url)
                    } else {
                        WebViewSettings.openUri(view.context, url)
                    }
                }
                // Returning true in every case means the WebView never loads a URL on its own.
                return true
            }
        })
    }
}
