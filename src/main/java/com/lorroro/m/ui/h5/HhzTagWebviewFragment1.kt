/*
 * Shows a web page inside a fragment, using the URL passed in the arguments bundle. onViewCreated
 * calls onFirstUserVisible, which configures the web view, adds a "hhzAnd" JavaScript bridge,
 * attaches a file-chooser chrome client and a page client, sends the X5 engine's touch and scroll
 * callbacks to NestedWebViewCallback, and then starts loading. Links the page opens go to
 * LinkHandlerUtils first and load in this view only if it does not handle them. onUserVisible
 * passes the cached area into the page through JavaScript, and onDestroyView takes the web view
 * apart.
 */
package com.lorroro.m.ui.h5

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.entity.FromAnalysisInfo
import com.entity.ShareInfoWithAna
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.base.utils.LogUtils
import com.lorroro.m.base.BaseLifeCycleWebFragment
import com.lorroro.app.cache.AreaCache
import com.lorroro.m.databinding.FragmentNestedWebview1Binding
import com.lorroro.m.ui.homepage.home.research.ResearchViewAdapter1
import com.lorroro.mobile.utils.FileChooserChromeClient
import com.lorroro.mobile.utils.LinkHandlerUtils
import com.lorroro.mobile.utils.WebViewErrorClient
import com.lorroro.mobile.utils.WebViewSettings
import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView

open class HhzTagWebviewFragment1 : BaseLifeCycleWebFragment<FragmentNestedWebview1Binding>(), ResearchViewAdapter1.ResearchRefreshListener {

    /**
     * Created in onFirstUserVisible, so onActivityResult forwards nothing before setup has run.
     */
    private var hhzWebChromeClient: FileChooserChromeClient? = null
    /**
     * Starts as the argument URL and is replaced by every URL that shouldOverrideUrlLoading
     * receives.
     */
    private var latestUrl: String? = null

    /**
     * The same instance is passed to LinkHandlerUtils.handleLink for every link.
     */
    private var shareInfoWithAna: ShareInfoWithAna = ShareInfoWithAna()

    private lateinit var hhzWebJsCallBack: HhzWebJsCallBack

    /**
     * TagWebViewExtension calls into this field, so it must be assigned before that extension is
     * installed, which onFirstUserVisible does.
     */
    private lateinit var mCallbackClient: NestedWebViewCallback

    /**
     * Passed as the last argument of handleLink; onFirstUserVisible sets it from the callback
     * client's tagTouched.
     */
    var allow: Boolean = false

    companion object {
        private val ARG_URL = "url"

        /**
         * A null URL is stored as "", so the key is always present and the non-null assertion in
         * onCreate holds for fragments built here.
         */
        fun newInstance(url: String?): HhzTagWebviewFragment1 {
            val fragment = HhzTagWebviewFragment1()
            val bundle: Bundle = Bundle().apply {
                putString(getArgUrl(), url ?: "")
            }

            fragment.arguments = bundle
            return fragment
        }

        /**
         * Lets callers that build their own arguments use the same key.
         */
        fun getArgUrl(): String {
            return ARG_URL
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        hhzWebChromeClient?.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments exist they must contain the URL key, or the assertion throws; latestUrl
        // starts out equal to mUrl.
        arguments?.let {
            mUrl = it.getString(getArgUrl())!!
            latestUrl = mUrl
        }
    }

    override fun onRefresh() {

    }

    override fun onDestroyView() {
        // The bridge is removed and the view is detached from its parent before it is stopped and
        // destroyed; the cast throws if the view has no parent, and the catch plus finally still
        // let super run.
        try {
            viewBinding.webview.let {
                it.removeJavascriptInterface("hhzAnd")
                (it.parent as ViewGroup).removeView(it)
                it.stopLoading()
                it.removeAllViewsInLayout()
                it.removeAllViews()
                it.webViewClient = null
                it.destroy()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            super.onDestroyView()
        }
    }

    /**
     * Builds a new bridge, chrome client, page client and callback client on each call, so each
     * new view gets its own set.
     */
    override fun onFirstUserVisible() {
        viewBinding.webview.let {
            WebViewSettings.setupWebView(activity, it)
            hhzWebJsCallBack = HhzWebJsCallBack(this, it)
            viewBinding.webview.addJavascriptInterface(hhzWebJsCallBack, "hhzAnd")
            hhzWebChromeClient = FileChooserChromeClient(activity)
            it.webChromeClient = hhzWebChromeClient
            // HhzTagWebClient captures mUrl here, which onCreate has already set.
            it.webViewClient = HhzTagWebClient()
            mCallbackClient = NestedWebViewCallback(viewBinding.webview)
            allow = mCallbackClient.tagTouched
            viewBinding.webview.setWebViewCallbackClient(mCallbackClient)
            // The extension is installed only when x5WebViewExtension is non-null, and after
            // mCallbackClient exists, because every extension callback uses it.
            if (viewBinding.webview.x5WebViewExtension != null) {
                viewBinding.webview.setWebViewClientExtension(TagWebViewExtension())
            }
            viewBinding.loadAnimationView.showLoading()
            loadUrl(it, true)
        }
    }

    /**
     * A retry goes through the same loadUrl call as the first load.
     */
    override fun onRefreshHeader(isRetry: Boolean) {
        loadUrl(viewBinding.webview, true)
    }

    /**
     * From KITKAT on, the script runs through evaluateJavascript and its result is discarded;
     * older versions load it as a URL, so callers must include the javascript: prefix.
     */
    private fun loadJs(jsCode: String?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            viewBinding.webview.evaluateJavascript(jsCode) { }
        } else {
            viewBinding.webview.loadUrl(jsCode)
            VdsAgent.loadUrl(viewBinding.webview, jsCode)
        }
    }

    override fun onUserVisible() {
        val entry = AreaCache.load()
        // Skipped when nothing is cached or when either field equals ""; for a name A and code B
        // the page receives javascript:selectAreaCity('A','B').
        if (entry != null && !TextUtils.equals("", entry.area_name) && !TextUtils.equals("", entry.area_code)) {
            loadJs("javascript:selectAreaCity('" + entry.area_name + "','" + entry.area_code + "')")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFirstUserVisible()
    }

    /**
     * WebViewErrorClient receives mUrl and supplies mainResourceError and mainUrl to the overrides
     * below.
     */
    private inner class HhzTagWebClient : WebViewErrorClient(mUrl) {

        override fun onPageFinished(webView: WebView, url: String?) {
            super.onPageFinished(webView, url)
            viewBinding.loadAnimationView.loadingComplete()
        }

        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
            super.onReceivedHttpError(view, request, errorResponse)
            // Read after super has handled the error; the error view appears only when this flag
            // is set, and its retry reloads mainUrl.
            if (mainResourceError) {
                LogUtils.error("HhzTagWebviewFragment", "onReceivedHttpError: ")
                viewBinding.loadAnimationView.showError("网络异常") {
                    view.loadUrl(mainUrl)
                    VdsAgent.loadUrl(view, mainUrl)
                }
            }
        }

        /**
         * Always returns true, so the web view never navigates by itself: handleLink gets the URL
         * first, and if it returns false the URL loads here; url is asserted non-null in the log
         * line.
         */
        override fun shouldOverrideUrlLoading(webView: WebView, url: String?): Boolean {
            LogUtils.error(webView.context.javaClass.simpleName, "跳转： ${url!!}")
            latestUrl = url
            viewBinding.loadAnimationView.loadingComplete()
            val fromAna = FromAnalysisInfo()
            if (!LinkHandlerUtils.handleLink(this@HhzTagWebviewFragment1.activity, url, shareInfoWithAna, mUrl, fromAna, allow)) {
                webView.loadUrl(url)
                VdsAgent.loadUrl(webView, url)
            }
            return true
        }
    }

    /**
     * Each override passes its arguments unchanged to mCallbackClient and returns that client's
     * result.
     */
    private inner class TagWebViewExtension : ProxyWebViewClientExtension() {

        override fun dispatchTouchEvent(event: MotionEvent?, webView: View?): Boolean {
            return mCallbackClient.dispatchTouchEvent(event, webView)
        }

        override fun onInterceptTouchEvent(event: MotionEvent?, webView: View?): Boolean {
            return mCallbackClient.onInterceptTouchEvent(event, webView)
        }

        override fun onTouchEvent(event: MotionEvent?, webView: View?): Boolean {
            return mCallbackClient.onTouchEvent(event, webView)
        }

        override fun computeScroll(webview: View?) {
            mCallbackClient.computeScroll(webview)
        }

        override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean, webView: View?) {
            mCallbackClient.onOverScrolled(scrollX, scrollY, clampedX, clampedY, webView)
        }

        override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int, webView: View?) {
            mCallbackClient.onScrollChanged(l, t, oldl, oldt, webView)
        }

        override fun overScrollBy(deltaX: Int, deltaY: Int, scrollX: Int, scrollY: Int, scrollRangeX: Int, scrollRangeY: Int,
                                  maxOverScrollX: Int, maxOverScrollY: Int, isTouchEvent: Boolean, webView: View?): Boolean {
            return mCallbackClient.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent, webView)
        }

        override fun invalidate() {

        }
    }
}
