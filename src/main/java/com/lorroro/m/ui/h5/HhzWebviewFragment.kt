/*
 * Shows a single web page whose URL comes from the arguments bundle. onViewCreated configures the
 * web view, adds the "hhzAnd" JavaScript bridge, attaches a file-chooser chrome client and a
 * link-handling page client, records touches in allow, and then loads the URL. onBackPressed steps
 * back through history or finishes the activity, and onDestroy destroys the web view.
 */
package com.lorroro.m.ui.h5

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.entity.FromAnalysisInfo
import com.entity.ShareInfoWithAna
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.m.base.BaseLifeCycleWebFragment
import com.lorroro.m.databinding.FragmentWebviewBinding
import com.lorroro.mobile.utils.FileChooserChromeClient
import com.lorroro.mobile.utils.LinkHandlerUtils
import com.lorroro.mobile.utils.WebViewErrorClient
import com.lorroro.mobile.utils.WebViewSettings
import com.lorroro.m.widget.HHZLoadingView
import com.orhanobut.logger.Logger
import com.tencent.smtt.sdk.WebView

class HhzWebviewFragment : BaseLifeCycleWebFragment<FragmentWebviewBinding>() {
    /**
     * This field and the next point to views from the binding; they are null until onViewCreated
     * runs.
     */
    var webview: WebView? = null
    var loadAnimationView: HHZLoadingView? = null
    private var url: String? = null
    var hhzWebJsCallBack: HhzWebJsCallBack? = null
    private val fromAna = FromAnalysisInfo()

    var shareInfoWithAna: ShareInfoWithAna = ShareInfoWithAna()
    var hhzWebChromeClient: FileChooserChromeClient? = null

    /**
     * False until the first touch on the page, then true; nothing in this class sets it back.
     */
    var allow: Boolean = false

    companion object {
        private const val ARG_URL = "url"

        /**
         * A null URL is stored as null, so url stays null after onCreate.
         */
        fun newInstance(url: String?): HhzWebviewFragment {
            val fragment = HhzWebviewFragment()
            val bundle = Bundle().apply {
                putString(ARG_URL, url)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        hhzWebChromeClient?.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * Declared without override, so it runs only when the host activity calls it.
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
        arguments?.let {
            url = it.getString(ARG_URL)
        }
    }

    /**
     * The web view is destroyed in onDestroy, so it stays alive across onDestroyView.
     */
    override fun onDestroy() {
        webview?.destroy()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        webview = viewBinding.webview
        loadAnimationView = viewBinding.loadAnimationView

        WebViewSettings.setupWebView(activity, webview)

        hhzWebJsCallBack = HhzWebJsCallBack(this, webview)
        webview?.addJavascriptInterface(hhzWebJsCallBack, "hhzAnd")
        hhzWebChromeClient = FileChooserChromeClient(activity)
        webview?.webChromeClient = hhzWebChromeClient

        webview?.webViewClient = HhzWebClient(url)

        // Any touch on the page marks it as user-driven for link handling
        webview?.setOnTouchListener { _, _ ->
            allow = true
            // Returning false leaves the touch unconsumed, so the page still scrolls and receives
            // clicks.
            false
        }

        loadAnimationView?.showLoading()

        webview?.let {
            it.loadUrl(url)
            VdsAgent.loadUrl(it, url)
        }
    }

    /**
     * The constructor argument goes to WebViewErrorClient; inside this class the name url refers
     * to that argument or a method parameter, not the fragment field.
     */
    inner class HhzWebClient(url: String?) : WebViewErrorClient(url) {

        /**
         * Always returns true: handleLink gets the URL first, with the fragment's URL passed
         * through the qualified this, and the view loads the URL only if handleLink returns false.
         */
        override fun shouldOverrideUrlLoading(webView: WebView, url: String?): Boolean {
            Logger.t(webView.context.javaClass.simpleName).e("跳转： $url")
            loadAnimationView?.loadingComplete()
            val fromAna = FromAnalysisInfo()
            if (!LinkHandlerUtils.handleLink(this@HhzWebviewFragment.activity, url, shareInfoWithAna, this@HhzWebviewFragment.url, fromAna, allow)) {
                webView.loadUrl(url)
                VdsAgent.loadUrl(webView, url)
            }
            return true
        }

        /**
         * Hides the loading view once the page finishes, after super has handled the event.
         */
        override fun onPageFinished(webView: WebView, url: String?) {
            super.onPageFinished(webView, url)
            loadAnimationView?.loadingComplete()
        }
    }
}
