/*
 * Hosts the onboarding web page behind the "/webview/onboarding" route. onCreate inflates the
 * layout, hands its WebView and loading view to inherited fields, installs the chrome and page
 * clients, then loads the page. The page client hides the loading view when a page finishes and
 * sends each navigation through LinkHandlerUtils. Tapping the pass text calls the view model, and
 * its pass event leads to initToHome. A "forbiddenback=1" marker in the URL disables the back key
 * for the whole screen.
 */
package com.lorroro.m.ui.h5

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.ApiShareInfo
import com.entity.NewUserGuide
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.m.base.BaseLifeCycleWebActivity
import com.lorroro.m.databinding.ActivityOnboadingBinding
import com.lorroro.m.jscallback.BaseJsCallBack
import com.lorroro.m.ui.h5.viewmodel.UserOnBoardingViewModel
import com.lorroro.mobile.utils.FileChooserChromeClient
import com.lorroro.mobile.utils.LinkHandlerUtils
import com.lorroro.mobile.utils.WebViewErrorClient
import com.lorroro.m.widget.transition.TransUtils
import com.orhanobut.logger.Logger
import com.tencent.smtt.sdk.WebView

@Route(path = "/webview/onboarding")
class LoginUserOnboadingWebActivity : BaseLifeCycleWebActivity() {
    /**
     * Cleared in onCreate when the URL carries "forbiddenback=1"; read by onKeyDown.
     */
    var canBack: Boolean = true
    private var binding: ActivityOnboadingBinding? = null
    var hhzWebJsCallBack: BaseJsCallBack? = null
    private var onBoardingViewModel: UserOnBoardingViewModel? = null

    private fun bindViewModel() {
        onBoardingViewModel = ViewModelProvider(this).get(UserOnBoardingViewModel::class.java)
        // Each emission of the pass event calls initToHome with a new, empty NewUserGuide.
        onBoardingViewModel?.passEvent?.observe(this) {
            initToHome(NewUserGuide())
        }
    }

    inner class OnboardingWebViewClient(s: String?) : WebViewErrorClient(s) {
        override fun onPageFinished(webView: WebView, s: String?) {
            super.onPageFinished(webView, s)
            loadAnimationView?.loadingComplete()
        }

        override fun shouldOverrideUrlLoading(view: WebView, s: String?): Boolean {
            Logger.t(view.context.javaClass.simpleName).e("跳转： $s")
            loadAnimationView?.loadingComplete()

            // A link the handler does not claim is loaded in the same view. Returning true in
            // every case keeps the WebView from navigating on its own.
            val isHandlerPage = LinkHandlerUtils.handleLink(this@LoginUserOnboadingWebActivity, s, null, mainUrl,
                    fromAna, allowClick)

            if (!isHandlerPage) {
                view.loadUrl(s)
                VdsAgent.loadUrl(view, s)
            }
            return true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK closes the screen. Request code 12 finishes without setting a result,
        // while any other request code passes RESULT_OK back to the caller first.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 12) {
                finish()
            } else {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboadingBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        cutPriceMainWv = binding?.webview
        loadAnimationView = binding?.loadAnimationView
        TransUtils.setCheckNotchFullScreen(this)

        bindViewModel()

        // Both clients are stored before initWebView() and the load call, and the page client is
        // built with mUrl.
        hhzWebChromeClient = FileChooserChromeClient(this)
        hhzWebViewClient = OnboardingWebViewClient(mUrl)
        initWebView()

        loadAnimationView?.showLoading()
        loadUrl(binding?.webview, false, true)
        if (mUrl.contains("forbiddenback=1"))
            canBack = false

        binding?.tvPass?.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            onBoardingViewModel?.pass()
        }
    }

    override fun checkInstalledApp(packageName: String) {
    }

    override fun showReComments(json: String) {
        toPublishCommentsWithPrePage(json)
    }

    override fun toSetShareInfo(apiShareInfo: ApiShareInfo?) {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // With back disabled, a back press makes the left side true and short-circuits past super,
        // so the key is consumed. Other keys, or back while canBack is true, go to super.
        return (keyCode == KeyEvent.KEYCODE_BACK && !canBack) || super.onKeyDown(keyCode, event)
    }
}
