/*
 * Loads one web page, whose URL comes from the arguments that newInstance stores, into a WebView
 * inside this fragment. onViewCreated applies the shared settings, exposes the hhzAnd JavaScript
 * bridge, installs a file-chooser chrome client and the nested client, and then starts the load.
 * Two seconds after each page finishes, the webview's height is set to the rendered content
 * height, so an outer container can do the scrolling. Every link passes through
 * LinkHandlerUtils.handleLink together with the allow flag, which the first touch sets. Back
 * presses walk the page history before they close the activity.
 */
package com.lorroro.m.ui.h5

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.entity.FromAnalysisInfo
import com.entity.ShareInfoWithAna
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.m.base.BaseLifeCycleWebFragment
import com.lorroro.m.databinding.FragmentNestedWebview2Binding
import com.lorroro.mobile.utils.FileChooserChromeClient
import com.lorroro.mobile.utils.LinkHandlerUtils
import com.lorroro.mobile.utils.WebViewSettings
import com.lorroro.m.widget.HHZLoadingView
import com.orhanobut.logger.Logger
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 *
 *  外层设置宽高，自动添加滚动效果；
 */
class HhzNestedWebview2Fragment : BaseLifeCycleWebFragment<FragmentNestedWebview2Binding>() {
    var loadAnimationView: HHZLoadingView? = null

    var hhzWebJsCallBack: HhzWebJsCallBack? = null
    var hhzWebChromeClient: FileChooserChromeClient? = null
    private val fromAna = FromAnalysisInfo()
    private var url: String? = null
    var webview: WebView? = null
    var shareInfoWithAna = ShareInfoWithAna()

    /**
     * Forwards results so the file chooser client can hand picked files back to the page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        hhzWebChromeClient?.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * If the webview is null or has no earlier page, the host activity is finished.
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
            // url stays null when the fragment was created without arguments.
            url = it.getString(ARG_URL)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        webview?.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webview = viewBinding.webview
        loadAnimationView = viewBinding.loadAnimationView

        WebViewSettings.setupWebView(activity, webview)
        hhzWebJsCallBack = HhzWebJsCallBack(this, webview)
        // Page scripts reach the callback object as window.hhzAnd.
        webview?.addJavascriptInterface(hhzWebJsCallBack, "hhzAnd")

        hhzWebChromeClient = FileChooserChromeClient(activity)

        webview?.let {
            it.setWebChromeClient(hhzWebChromeClient)
            VdsAgent.setWebChromeClient(it, hhzWebChromeClient)
        }

        webview?.webViewClient = NestedWebViewClient()
        // Returning false lets the touch reach the webview as usual. The listener only records
        // that the user has touched the page.
        webview?.setOnTouchListener { _, _ ->
            allow = true
            false
        }
        loadAnimationView?.showLoading()

        webview?.let {
            it.loadUrl(url)
            VdsAgent.loadUrl(it, url)
        }
    }

    /**
     * False until the first touch, then true for good. It is passed to handleLink on every
     * intercepted link.
     */
    var allow = false

    inner class NestedWebViewClient : WebViewClient() {

        // Sizes the webview to the rendered content height so the outer container scrolls it
        private fun adjustHeightFromPicture(view: WebView, fragment: HhzNestedWebview2Fragment) {
            // capturePicture covers the whole content rather than the visible area, so its height
            // is the full page height.
            val picture = view.capturePicture()

            picture?.apply {
                val bmW = picture.width
                val bmH = picture.height

                // An empty picture leaves the height unchanged, but the loading view is still
                // completed. Example: a 1080x3200 picture sets layoutParams.height to 3200.
                if (bmW > 0 && bmH > 0) {
                    fragment.webview?.layoutParams?.let { it.height = bmH }
                }
            }
            fragment.loadAnimationView?.loadingComplete()
        }

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            // The 2000 ms delay gives the content time to render before it is measured.
            view.postDelayed({ adjustHeightFromPicture(view, this@HhzNestedWebview2Fragment) }, 2000)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            Logger.t(view.context.javaClass.simpleName).e("跳转： $url")
            loadAnimationView?.loadingComplete()

            val fromAna = FromAnalysisInfo()
            // handleLink returns true when it has dealt with the link itself; otherwise the URL is
            // loaded in place. Because true is returned in both cases, the webview never navigates
            // on its own.
            if (!LinkHandlerUtils.handleLink(activity, url, shareInfoWithAna, this@HhzNestedWebview2Fragment.url, fromAna, allow)) {
                view.loadUrl(url)
                VdsAgent.loadUrl(view, url)
            }
            return true
        }
    }

    companion object {
        private const val ARG_URL = "url"

        /**
         * Storing the URL in the arguments lets onCreate read it back after the fragment is
         * re-created.
         */
        fun newInstance(url: String?): HhzNestedWebview2Fragment {
            val fragment = HhzNestedWebview2Fragment()
            val args = Bundle()
            args.putString(ARG_URL, url)
            fragment.arguments = args

            return fragment
        }
    }
}
