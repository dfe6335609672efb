/*
 * Shows one web page, whose url comes from the fragment arguments, inside a nested X5 WebView, and
 * shows a loading view while it loads. onCreate reads the url. onViewCreated then binds the views,
 * applies the shared settings, attaches the JavaScript bridge, the chrome client and the
 * WebViewClient, and only then starts loading. An event-bus key can show or hide the loading view
 * from outside. Back presses go back through the page history before the activity is finished.
 */
package com.lorroro.m.ui.h5.nestedwebview

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.entity.FromAnalysisInfo
import com.entity.ShareInfoWithAna
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.m.base.BaseLifeCycleWebFragment
import com.lorroro.m.databinding.FragmentTabWebBinding
import com.lorroro.m.ui.h5.HhzWebJsCallBack
import com.lorroro.mobile.utils.FileChooserChromeClient
import com.lorroro.mobile.utils.LinkHandlerUtils
import com.lorroro.mobile.utils.WebViewErrorClient
import com.lorroro.mobile.utils.WebViewSettings
import com.lorroro.m.widget.HHZLoadingView
import com.tencent.smtt.sdk.WebView

class TabWebFragment : BaseLifeCycleWebFragment<FragmentTabWebBinding>() {
    private var url: String? = null

    var webview: NestedX5WebView? = null
    var hhzWebJsCallBack: HhzWebJsCallBack? = null
    var hhzWebChromeClient: FileChooserChromeClient? = null

    var loadAnimationView: HHZLoadingView? = null

    var allow = false
    private val fromAna = FromAnalysisInfo()
    var shareInfoWithAna: ShareInfoWithAna = ShareInfoWithAna()

    /**
     * Passes activity results to the chrome client created in onViewCreated; before the view
     * exists that client is null and the result is dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        hhzWebChromeClient?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * This is not an override, so the host activity must call it itself; with no back history it
     * finishes the whole activity.
     */
    fun onBackPressed() {
        if (webview?.canGoBack() == true) {
            webview?.goBack()
        } else {
            activity?.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The url stays null when the fragment was built without arguments, for example without
        // newInstance.
        url = arguments?.getString(ARG_URL)
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy runs.
        webview?.destroy()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webview = viewBinding.webview
        loadAnimationView = viewBinding.loadAnimationView

        WebViewSettings.setupWebView(activity,webview)

        val jsBridge = HhzWebJsCallBack(this@TabWebFragment, webview)
        hhzWebJsCallBack = jsBridge
        // Page scripts reach the bridge under the global name "hhzAnd".
        webview?.addJavascriptInterface(jsBridge, "hhzAnd")

        val chromeClient = FileChooserChromeClient(activity)
        hhzWebChromeClient = chromeClient
        webview?.let {
            it.webChromeClient = chromeClient
            // Each client and load call is also reported to VdsAgent right after it is applied to
            // the WebView.
            VdsAgent.setWebChromeClient(it, chromeClient)
        }
        webview?.webViewClient = UrlWebViewClient(url)
        // The loading view stays up until onPageFinished or an intercepted link hides it.
        loadAnimationView?.showLoading()
        webview?.let {
            it.loadUrl(url)
            VdsAgent.loadUrl(it, url)
        }

        // The observer is tied to this fragment's lifecycle; true shows the loading view and
        // blocks touches, false hides it and lets touches through.
        HHZEventBus.observeKeyClassWith("control_NormalMutiActiActionWebActivity_loadingView_isShowOrHide_in_IM", Boolean::class.java)
            .observe(this) {
                if (it) {
                    loadAnimationView?.showLoading()
                    loadAnimationView?.setInterceptTouchEvent(true)
                } else {
                    loadAnimationView?.loadingComplete()
                    loadAnimationView?.setInterceptTouchEvent(false)
                }
            }
    }

    inner class UrlWebViewClient(url: String?) : WebViewErrorClient(url) {
        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            loadAnimationView?.loadingComplete()
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            // The loading view is hidden for every navigation and shown again below only for links
            // containing "im/user".
            loadAnimationView?.loadingComplete()
            val analysisInfo = FromAnalysisInfo()
            val handled = LinkHandlerUtils.handleLink(activity, url, shareInfoWithAna, this@TabWebFragment.url, analysisInfo, allow)
            if (url != null && url.contains("im/user")) {
                loadAnimationView?.showLoading()
            }
            if (!handled) {
                view.loadUrl(url)
                VdsAgent.loadUrl(view, url)
            }
            // Returning true every time stops the WebView from loading by itself; links that
            // handleLink did not take are loaded explicitly above.
            return true
        }
    }

    companion object {
        private const val ARG_URL = "url"
        /**
         * The url is stored in the arguments bundle, which is where onCreate reads it back.
         */
        fun newInstance(url: String?): TabWebFragment {
            val fragment = TabWebFragment()
            val args = Bundle()
            args.putString(ARG_URL, url)
            fragment.arguments = args
            return fragment
        }
    }
}
