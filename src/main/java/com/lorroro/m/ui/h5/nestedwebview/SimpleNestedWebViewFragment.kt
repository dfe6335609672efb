/*
 * Shows one URL in a NestedX5WebView; the URL is passed through newInstance arguments and read
 * back in onCreate. onViewCreated applies shared settings, exposes the JS bridge as "hhzAnd",
 * installs a file-chooser chrome client and a page client, shows the loading view and loads the
 * URL. The page client hides the loading view when pages finish and routes each navigation through
 * LinkHandlerUtils. An event-bus key lets other screens show or hide that view. Back presses walk
 * the page history before closing the host activity.
 */
package com.lorroro.m.ui.h5.nestedwebview

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.m.base.BaseLifeCycleWebFragment
import com.lorroro.m.databinding.FragmentSimpleNestedWebViewBinding
import com.lorroro.m.ui.h5.HhzWebJsCallBack
import com.lorroro.mobile.utils.FileChooserChromeClient
import com.lorroro.mobile.utils.LinkHandlerUtils
import com.lorroro.mobile.utils.WebViewErrorClient
import com.lorroro.mobile.utils.WebViewSettings
import com.lorroro.m.widget.HHZLoadingView
import com.tencent.smtt.sdk.WebView

class SimpleNestedWebViewFragment : BaseLifeCycleWebFragment<FragmentSimpleNestedWebViewBinding>() {

    companion object {
        private const val ARG_URL = "url"

        fun newInstance(url: String?): SimpleNestedWebViewFragment {
            val fragment = SimpleNestedWebViewFragment()
            val args = Bundle()
            args.putString(ARG_URL, url)
            fragment.arguments = args
            return fragment
        }
    }

    var webview: NestedX5WebView? = null
    var loadAnimationView: HHZLoadingView? = null
    var hhzWebJsCallBack: HhzWebJsCallBack? = null
    var hhzWebChromeClient: FileChooserChromeClient? = null
    var allow: Boolean = false
    private val fromAna = com.entity.FromAnalysisInfo()
    var shareInfoWithAna: com.entity.ShareInfoWithAna = com.entity.ShareInfoWithAna()
    private var url: String? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to the chrome client, and super is not called.
        hhzWebChromeClient?.onActivityResult(requestCode, resultCode, data)
    }

    fun onBackPressed() {
        // With no page history left, the whole host activity is finished, not only this fragment.
        if (webview != null && webview!!.canGoBack()) {
            webview!!.goBack()
        } else {
            activity?.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        url = arguments?.getString(ARG_URL)
    }

    override fun onDestroy() {
        // The WebView is destroyed before the fragment's own teardown runs.
        webview?.destroy()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webview = viewBinding.webview
        loadAnimationView = viewBinding.loadAnimationView
        WebViewSettings.setupWebView(activity, webview)

        // The bridge receives this fragment and the view, and pages reach it under the name
        // "hhzAnd".
        hhzWebJsCallBack = HhzWebJsCallBack(this, webview)
        webview?.addJavascriptInterface(hhzWebJsCallBack, "hhzAnd")
        hhzWebChromeClient = FileChooserChromeClient(activity)
        webview?.setWebChromeClient(hhzWebChromeClient)
        // The chrome client is registered both on the view and with VdsAgent, and so is each URL
        // load below.
        webview?.let { VdsAgent.setWebChromeClient(it, hhzWebChromeClient) }
        webview?.setWebViewClient(FragmentWebViewClient(url))

        loadAnimationView?.showLoading()
        webview?.loadUrl(url)
        webview?.let { VdsAgent.loadUrl(it, url) }

        // Observed with this fragment as owner. True shows the loading view and makes it intercept
        // touches; false hides it and lets touches through.
        HHZEventBus.observeKeyClassWith("control_NormalMutiActiActionWebActivity_loadingView_isShowOrHide_in_IM",
                Boolean::class.java)
                .observe(this) { show ->
                    if (show) {
                        loadAnimationView?.showLoading()
                        loadAnimationView?.setInterceptTouchEvent(true)
                    } else {
                        loadAnimationView?.loadingComplete()
                        loadAnimationView?.setInterceptTouchEvent(false)
                    }
                }
    }

    inner class FragmentWebViewClient(s: String?) : WebViewErrorClient(s) {
        override fun onPageFinished(webView: WebView, s: String?) {
            super.onPageFinished(webView, s)
            loadAnimationView?.loadingComplete()
        }

        override fun shouldOverrideUrlLoading(view: WebView, s: String?): Boolean {
            loadAnimationView?.loadingComplete()

            // A new FromAnalysisInfo is built for every link instead of reusing a field.
            var fromanalysisinfo = com.entity.FromAnalysisInfo()
            val isHandlerPage = LinkHandlerUtils.handleLink(activity, s, shareInfoWithAna,
                    this@SimpleNestedWebViewFragment.url, fromanalysisinfo, allow)
            // Links containing "im/user" bring the loading view back right after it was hidden
            // above. onPageFinished or the event-bus key hides it again.
            if (s?.contains("im/user") == true) {
                loadAnimationView?.showLoading()
            }
            if (!isHandlerPage) {
                view.loadUrl(s)
                VdsAgent.loadUrl(view, s)
            }
            // The method returns true in all cases, so this code loads unhandled links into the
            // view itself and the WebView does not navigate on its own.
            return true
        }
    }
}
