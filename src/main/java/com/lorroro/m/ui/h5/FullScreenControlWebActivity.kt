/*
 * Shows a full-screen web page and reacts to results from screens it opens. onCreate binds the
 * layout, starts the load, installs a file-chooser chrome client and a link-routing view client,
 * then calls initWebView. onActivityResult drops every result that is not RESULT_OK and passes a
 * chosen address back into the page as JSON. For request codes it does not list, it finishes with
 * RESULT_OK. The page can also open the decoration-company phone check dialog, which is built with
 * analysis info pointing at this page's URL.
 */
package com.lorroro.m.ui.h5

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.AcceptInfo
import com.entity.ApiShareInfo
import com.entity.FromAnalysisInfo
import com.hjq.gson.factory.GsonFactory
import com.lorroro.m.base.BaseLifeCycleWebActivity
import com.lorroro.m.databinding.ActivityMallWebBinding
import com.lorroro.m.jscallback.BaseJsCallBack
import com.lorroro.m.ui.decoration.tab2.company.widget.DecoCompanyVerifyPhoneDialog
import com.lorroro.mobile.utils.FileChooserChromeClient
import com.lorroro.mobile.utils.LinkHandlerUtils
import com.lorroro.mobile.utils.WebViewErrorClient
import com.lorroro.m.widget.transition.TransUtils
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView

@Route(path = "/webview/fullscreen")
class FullScreenControlWebActivity : BaseLifeCycleWebActivity() {

    private var binding: ActivityMallWebBinding? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Non-OK results return before any branch runs.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // Request code 12 closes the page without setting a result.
            12 -> finish()
            BaseJsCallBack.POINTS_MALL_ADDRESS -> {
                // A missing acceptInfo extra ends here, so the page is never called with null.
                val acceptInfo = data?.getParcelableExtra<AcceptInfo>("acceptInfo") ?: return
                loadJs("javascript:addressDetail(" + GsonFactory.getSingletonGson().toJson(acceptInfo) + ")")
            }
            // These codes are consumed with no action, so they do not reach the branch below that
            // finishes the page.
            5011, 5010, 5001 -> {

            }
            else -> {
                // Any other OK result is passed on as RESULT_OK and closes this page.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    var hhzWebJsCallBack: BaseJsCallBack? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMallWebBinding.inflate(LayoutInflater.from(this))
        setContentView(binding?.root)
        TransUtils.setCheckNotchFullScreen(this)
        // The first load starts before loadAnimationView and cutPriceMainWv are assigned. Those
        // fields are set just before initWebView, and the view client takes mUrl as loadUrl left
        // it.
        loadUrl(binding?.webview, true, true)
        hhzWebChromeClient = FileChooserChromeClient(this)
        hhzWebViewClient = FullScreenControlWebViewClient(mUrl)
        binding?.loadAnimationView?.showLoading()
        loadAnimationView = binding?.loadAnimationView
        cutPriceMainWv = binding?.webview
        initWebView()
    }

    override fun showReComments(json: String) {//h5回复弹窗
        toPublishCommentsWithPrePage(json)
    }

    override fun checkInstalledApp(packageName: String) {

    }

    override fun toSetShareInfo(info: ApiShareInfo?) {
    }

    override fun showDecoCompanyVerifyPhoneDialog(companyName: String?, tag: Int, company_id_encrpt: String?) {
        val fromAnalysisInfo = FromAnalysisInfo()
        fromAnalysisInfo.act_from = "decoration_home"
        // The analysis info records the fixed page name and this page's mUrl.
        fromAnalysisInfo.act_params["page"] = "decoration_buildingsite_journal_detail"
        fromAnalysisInfo.act_params["decoration_buildingsite_url"] = mUrl
        // A tag of 0 is sent as browse form 7, and any other tag is sent unchanged; for example,
        // tag 3 stays 3.
        val browseForm = if (tag == 0) 7 else tag
        DecoCompanyVerifyPhoneDialog.newInstance(
                companyName!!,
                browseForm,
                company_id_encrpt,
                fromAnalysisInfo).show(supportFragmentManager, "DecoCompanyVerifyPhoneDialog")
    }

    inner class FullScreenControlWebViewClient(mUrl: String?) : WebViewErrorClient(mUrl) {

        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
            super.onReceivedHttpError(view, request, errorResponse)
            if (mainResourceError) {
                // Only a failure of the main resource shows the error view, and its retry calls
                // reloadPage.
                binding?.loadAnimationView?.showErrorOnce(getString(com.lorroro.m.R.string.error_msg)) { reloadPage(this@FullScreenControlWebActivity, it) }
            }
        }

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            // No share info is passed to the link handler here. A link it does not take is loaded
            // here, so the WebView never loads it a second time.
            var isHandle: Boolean = LinkHandlerUtils.handleLink(this@FullScreenControlWebActivity, url, null, mainUrl, this@FullScreenControlWebActivity.fromAna, allowClick)
            if (!isHandle) {
                view.loadUrl(url)
            }
            return true
        }

        private fun reloadPage(activity: FullScreenControlWebActivity, view: View) {
            // Reloads the bound WebView with both flags false, whereas onCreate's first load
            // passes true, true.
            activity.loadUrl(activity.binding?.webview, false, false)
        }

    }
}
