/*
 * Shows a web page in an X5 WebView and waits to set anything up until the fragment is first
 * visible. At that point onFirstUserVisible configures the settings, the hhzAnd bridge, the file
 * chooser, an error-aware page client and a NestedWebViewCallback, and then loads mUrl. When the
 * X5 kernel extension is present, its scroll and touch hooks are routed through
 * CallbackClientExtension to that callback. Each later visibility pushes the cached area into the
 * page through selectAreaCity, and a header refresh reloads the page. When the fragment was
 * created for the tracked-page origin, every visibility change also reports a page start or end
 * under a fresh showId.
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
import com.lorroro.app.cache.AreaCache
import com.lorroro.m.base.BaseLifeCycleWebFragment
import com.lorroro.m.databinding.FragmentNestedWebview1Binding
import com.lorroro.m.ui.homepage.home.research.ResearchViewAdapter1
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.FileChooserChromeClient
import com.lorroro.mobile.utils.LinkHandlerUtils
import com.lorroro.mobile.utils.TimeUtils2
import com.lorroro.mobile.utils.WebViewErrorClient
import com.lorroro.mobile.utils.WebViewSettings
import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import analysis.AnalysisReporter
import analysis.PageVisitTracker

open class HhzTagWebviewFragment : BaseLifeCycleWebFragment<FragmentNestedWebview1Binding>(),
        ResearchViewAdapter1.ResearchRefreshListener {

    /**
     * Assigned only in onFirstUserVisible, which happens before CallbackClientExtension is
     * installed. That extension depends on this field.
     */
    private lateinit var mCallbackClient: NestedWebViewCallback
    private lateinit var hhzWebJsCallBack: HhzWebJsCallBack
    private var hhzWebChromeClient: FileChooserChromeClient? = null
    private var shareInfoWithAna = ShareInfoWithAna()
    /**
     * Starts as mUrl and is overwritten with every URL that shouldOverrideUrlLoading intercepts.
     */
    private var latestUrl: String? = null
    var allow = false
    var from: String? = null
    var objID: String? = null

    /**
     * On KitKat and later, the script runs through evaluateJavascript and its result is ignored.
     * Older versions load it as a URL, and that load is also reported to VdsAgent.
     */
    private fun loadJs(url: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            viewBinding.webview.evaluateJavascript(url) { }
        } else {
            val webView = viewBinding.webview
            webView.loadUrl(url)
            VdsAgent.loadUrl(webView, url)
        }
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private fun escapeJs(value: String?): String? =
            value?.replace("\\", "\\\\")?.replace("'", "\\'")

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        hhzWebChromeClient?.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // The !! throws if the URL key is missing. Both factories always store a non-null
            // string, using "" when no URL is given.
            mUrl = requireArguments().getString(ARG_URL)!!
            from = requireArguments().getString(ARG_FROM)
            // objID is only read when from marks the tracked-page origin.
            if (AppConstants.FROM_TRACKED_PAGE == from) {
                objID = requireArguments().getString(ARG_OBJ_ID)
            }
            latestUrl = mUrl
        }
    }

    override fun onDestroyView() {
        try {
            // The JS bridge is removed and the webview is detached from its parent before it is
            // stopped and destroyed. A webview with no parent makes the cast throw. The catch and
            // the finally block make sure super.onDestroyView still runs.
            viewBinding.webview.apply {
                removeJavascriptInterface("hhzAnd")
                (parent as ViewGroup).removeView(this)
                stopLoading()
                removeAllViewsInLayout()
                removeAllViews()
                webViewClient = null
                destroy()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            super.onDestroyView()
        }
    }

    /**
     * Setup happens on first visibility instead of in onViewCreated, so a fragment that is never
     * shown never configures or loads its webview.
     */
    override fun onFirstUserVisible() {
        WebViewSettings.setupWebView(activity, viewBinding.webview)
        hhzWebJsCallBack = HhzWebJsCallBack(this, viewBinding.webview)
        viewBinding.webview.addJavascriptInterface(hhzWebJsCallBack, "hhzAnd")
        hhzWebChromeClient = FileChooserChromeClient(activity)
        viewBinding.webview.webChromeClient = hhzWebChromeClient
        VdsAgent.setWebChromeClient(viewBinding.webview, hhzWebChromeClient)
        viewBinding.webview.webViewClient = HhzTagWebViewClient()
        mCallbackClient = NestedWebViewCallback(viewBinding.webview)
        // allow is copied from tagTouched once, here, and then passed to handleLink on every
        // intercepted link.
        allow = mCallbackClient.tagTouched
        viewBinding.webview.setWebViewCallbackClient(mCallbackClient)
        // The extension is only set when the X5 kernel supplies one. Otherwise, the callback
        // client set above is the only scroll hook.
        if (viewBinding.webview.x5WebViewExtension != null) {
            viewBinding.webview.setWebViewClientExtension(CallbackClientExtension())
        }

        // The loading view is hidden again by onPageFinished or by the first intercepted link.
        viewBinding.loadAnimationView.showLoading()
        loadUrl(viewBinding.webview, true)
    }

    /**
     * Left empty, so only a header refresh reloads the page.
     */
    override fun onRefresh() {}

    override fun onRefreshHeader(noHeaderMenu: Boolean) {
        loadUrl(viewBinding.webview, true)
    }

    /**
     * Does nothing when no area is cached or when the area name or code is empty. Example: the
     * name Paris with the code 75 runs javascript:selectAreaCity('Paris','75').
     */
    override fun onUserVisible() {
        val entity = AreaCache.load()
        entity?.run { if (!TextUtils.equals("", entity.area_name) && !TextUtils.equals("", entity.area_code)) {
            loadJs("javascript:selectAreaCity('" + escapeJs(entity.area_name) + "','" + escapeJs(entity.area_code) + "')")
        }}
    }

    /**
     * Only the tracked-page origin reports. Becoming visible creates a new showId from the class
     * name, hash code and time, and puts the timestamp in the start slot. Becoming hidden clears
     * showId and puts the timestamp in the following slot. Both paths then call super.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (AppConstants.FROM_TRACKED_PAGE == from) {
            if (isVisibleToUser) {
                showId = TimeUtils2.encrypt(this.javaClass.simpleName + this.hashCode() + System.currentTimeMillis())
                AnalysisReporter.reportPageStart(objID, from, showId, PageVisitTracker.getCurrentTimeStamp(),
                        null, null, showId, showId,
                        this.javaClass.simpleName, "", mUrl)
            } else {
                showId = ""
                AnalysisReporter.reportPageStart(objID, from, showId, null, PageVisitTracker.getCurrentTimeStamp(),
                        null, showId, showId,
                        this.javaClass.simpleName, "", mUrl)
            }
            super.setUserVisibleHint(isVisibleToUser)
        } else {
            super.setUserVisibleHint(isVisibleToUser)
        }
    }


    /**
     * mUrl is read when this client is built in onFirstUserVisible, after onCreate has set it.
     */
    private inner class HhzTagWebViewClient : WebViewErrorClient(mUrl) {

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            viewBinding.loadAnimationView.loadingComplete()
        }

        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
            super.onReceivedHttpError(view, request, errorResponse)
            // The error view appears only when the base client has flagged the error as belonging
            // to the main resource. Tapping it reloads mainUrl.
            if (mainResourceError) {
                LogUtils.error("HhzTagWebviewFragment", "onReceivedHttpError: ")
                viewBinding.loadAnimationView.showError("网络异常") {
                    VdsAgent.lambdaOnClick(it)
                    view.loadUrl(mainUrl)
                    VdsAgent.loadUrl(view, mainUrl)
                }
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            val simpleName = view.context.javaClass.simpleName
            // The !! throws if the webview hands over a null URL.
            LogUtils.error(simpleName, "跳转： ${url!!}")
            latestUrl = url
            viewBinding.loadAnimationView.loadingComplete()

            val fromAna = FromAnalysisInfo()
            // handleLink handles the link itself or falls back to loading it in place. Returning
            // true means the webview never navigates on its own.
            if (!LinkHandlerUtils.handleLink(activity, url, shareInfoWithAna, mUrl, fromAna, allow)) {
                view.loadUrl(url)
                VdsAgent.loadUrl(view, url)
            }
            return true
        }
    }

    /**
     * Passes each X5 scroll and touch hook straight to mCallbackClient, so nested scrolling
     * follows that callback's logic.
     */
    private inner class CallbackClientExtension : ProxyWebViewClientExtension() {
        override fun computeScroll(view: View?) {
            mCallbackClient.computeScroll(view)
        }

        override fun dispatchTouchEvent(event: MotionEvent?, view: View?): Boolean {
            return mCallbackClient.dispatchTouchEvent(event, view)
        }

        override fun onInterceptTouchEvent(event: MotionEvent?, view: View?): Boolean {
            return mCallbackClient.onInterceptTouchEvent(event, view)
        }

        override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean, view: View?) {
            mCallbackClient.onOverScrolled(scrollX, scrollY, clampedX, clampedY, view)
        }

        override fun onScrollChanged(i: Int, i1: Int, i2: Int, i3: Int, webview: View?) {
            mCallbackClient.onScrollChanged(i, i1, i2, i3, webview)
        }

        override fun onTouchEvent(event: MotionEvent?, view: View?): Boolean {
            return mCallbackClient.onTouchEvent(event, view)
        }

        override fun overScrollBy(deltaX: Int, deltaY: Int, scrollX: Int, scrollY: Int, scrollRangeX: Int, scrollRangeY: Int, maxOverScrollX: Int,
                                  maxOverScrollY: Int, isTouchEvent: Boolean, view: View?): Boolean {
            return mCallbackClient.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY,
                    isTouchEvent, view)
        }

        /**
         * Nothing is forwarded for invalidate.
         */
        override fun invalidate() {
        }
    }

    companion object {
        /**
         * These keys are shared by both factories and by onCreate.
         */
        private val ARG_URL = "url"
        private val ARG_FROM = "from"
        private val ARG_OBJ_ID = "obj_id"

        /**
         * A null URL is stored as "" so that the !! in onCreate cannot throw. No from key is set,
         * so no visits are reported.
         */
        fun newInstance(url: String?): HhzTagWebviewFragment {
            val fragment = HhzTagWebviewFragment()
            val args = Bundle()
            args.putString(ARG_URL, url ?: "")
            fragment.arguments = args

            return fragment
        }

        /**
         * Only the tracked-page origin stores from and obj_id, with obj_id defaulting to "". Any
         * other origin gives the same arguments as newInstance.
         */
        fun newInstanceWithFrom(url: String?, fromAnalysisInfo: FromAnalysisInfo?): HhzTagWebviewFragment {
            val fragment = HhzTagWebviewFragment()
            val args = Bundle()
            args.putString(ARG_URL, url ?: "")
            if (fromAnalysisInfo?.from == AppConstants.FROM_TRACKED_PAGE) {
                args.putString(ARG_FROM, AppConstants.FROM_TRACKED_PAGE)
                args.putString(ARG_OBJ_ID, fromAnalysisInfo?.obj_id ?: "")
            }

            fragment.arguments = args

            return fragment
        }
    }
}
