/*
 * Shows a full-screen web page whose toolbar background fades in as the page scrolls and whose
 * share sheet is filled from configuration the page sends. onCreate binds the layout views into
 * the inherited web fields, starts the first load, installs both WebView clients and attaches the
 * scroll and toolbar listeners. Later, setConfigInfo parses the page's JSON into config,
 * shareInfoWithAna and scrollHeight. The scroll listener reads those values on each scroll, so the
 * toolbar stays as it is until setConfigInfo has set a nonzero height.
 */
package com.lorroro.m.ui.h5

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.AcceptInfo
import com.entity.ApiShareInfo
import com.entity.FromAnalysisInfo
import com.entity.FullScreenWebConfig
import com.entity.ShareInfoWithAna
import com.hjq.gson.factory.GsonFactory
import com.lorroro.m.base.BaseLifeCycleWebActivity
import com.lorroro.m.jscallback.BaseJsCallBack
import com.lorroro.m.databinding.ActivityMallWebBinding
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.mobile.utils.FileChooserChromeClient
import com.lorroro.mobile.utils.LinkHandlerUtils
import com.lorroro.mobile.utils.WebViewErrorClient
import com.lorroro.m.widget.HhzToolbarLayout
import com.lorroro.m.widget.NestedScrollWebView
import androidx.core.graphics.ColorUtils
import com.lorroro.m.widget.transition.TransUtils
import com.orhanobut.logger.Logger
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Route(path = "/web/fullScreenMutiaction")
class FullSccreenMutiActionWebActivity : BaseLifeCycleWebActivity() {

    /**
     * Only back and more react. Back closes the page and more opens the share board; the other
     * toolbar callbacks do nothing.
     */
    private var onToolBarListener: HhzToolbarLayout.OnToolBarListener = object : HhzToolbarLayout.OnToolBarListener {
        override fun onBack(view: View) {
            finish()
        }

        override fun onIconClick(view: View) {

        }

        override fun onFollowClick(view: View) {

        }

        override fun onTitleClick(view: View) {

        }

        override fun onMoreClick(view: View) {
            // shareInfoWithAna is never null, so the board always opens. The last argument is true
            // while shareInfo is null, for example before setConfigInfo runs or when the config's
            // share block carried none.
            shareInfoWithAna?.let { shareInfoWithAna ->
                ShareBoardDialog.newInstance(
                            shareInfoWithAna,
                            null,
                            null,
                            shareInfoWithAna.shareInfo == null
                            ).show(
                                supportFragmentManager, ShareBoardDialog::class.java.simpleName)
            }

        }

        override fun onSearchClick(view: View) {

        }

    }

    private var binding: ActivityMallWebBinding? = null

    /**
     * Starts empty and is replaced only when setConfigInfo receives a share block. It is also
     * handed to LinkHandlerUtils for every followed link.
     */
    var shareInfoWithAna: ShareInfoWithAna = ShareInfoWithAna()

    var config: FullScreenWebConfig? = null

    //动态改变header的高度和颜色
    var header: HhzToolbarLayout? = null

    var llBase: LinearLayout? = null

    //动态改变header的滚动范围
    var scrollHeight: Int = 0

    /**
     * Maps scroll offset t onto header opacity. Example: with scrollHeight 200 and t 50, vtal is
     * 0.25 and alpha is (0.25*255).toInt() = 63. A t of 0 clears the background, and any t of 200
     * or more, or below 0, shows the solid colour and calls initFullScreenMutiActionWeb(true).
     */
    var scrollInterface = NestedScrollWebView.ScrollInterface { l, t, oldl, oldt ->
        if (scrollHeight != 0) {
            //根据vtal和获取的颜色计算变换的color
            val vtal = (t + 0.0f) / scrollHeight
            if (t in 1 until scrollHeight) {
                // Alpha comes from the scroll fraction, while the RGB part comes from the
                // configured header_color with "#" prepended.
                llBase?.setBackgroundColor(ColorUtils.setAlphaComponent(Color.parseColor("#"+ config?.appearance?.header_color), (vtal * 255).toInt()))
                header?.initFullScreenMutiActionWeb(false)
            } else if (t == 0) {
                header?.initFullScreenMutiActionWeb(false)
                llBase?.setBackgroundResource(com.lorroro.m.R.color.transparent)
            } else {
                header?.initFullScreenMutiActionWeb(true)
                llBase?.setBackgroundColor(Color.parseColor("#"+ config?.appearance?.header_color))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result for POINTS_MALL_ADDRESS hands the chosen address to the page's addressDetail as
        // JSON. If the extra is missing, Gson writes "null".
        if (requestCode == BaseJsCallBack.POINTS_MALL_ADDRESS && resultCode == Activity.RESULT_OK) {
            val acceptInfo = data?.getParcelableExtra<AcceptInfo>("acceptInfo")
            loadJs("javascript:addressDetail(" + GsonFactory.getSingletonGson().toJson(acceptInfo) + ")")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMallWebBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Bind the layout views into the base-class fields that loadUrl, reloadPage and the client
        // callbacks later work through.
        cutPriceMainWv = binding?.webview
        loadAnimationView = binding?.loadAnimationView
        header = binding?.header
        llBase = binding?.llBase
        TransUtils.setCheckNotchFullScreen(this)
        cutPriceMainWv?.let { loadUrl(it, true, true) }
        hhzWebChromeClient = FileChooserChromeClient(this)
        // Both clients are assigned before initWebView, and the view client takes mUrl as it
        // stands after loadUrl.
        hhzWebViewClient = MutiActionWebViewClient(mUrl)
        initWebView()
        binding?.webview?.setScrollInterface(scrollInterface)
        loadAnimationView?.showLoading()
        // The header starts in its default state; setConfigInfo reconfigures it from the parsed
        // config.
        header?.initFullScreenMutiActionWeb()
        header?.setToolBarClickListener(onToolBarListener)
    }

    /**
     * A share block replaces shareInfoWithAna with a fresh object carrying its fields, the current
     * fromAna and this activity; without one, the previous share info stays. header_height becomes
     * scrollHeight, which turns on the scroll fade when nonzero, and the header update is launched
     * on the main dispatcher in the activity's lifecycle scope.
     */
    override fun setConfigInfo(info: String) {
        val config: FullScreenWebConfig = GsonFactory.getSingletonGson().fromJson<FullScreenWebConfig>(info, FullScreenWebConfig::class.java)
        if (config.share != null) {
            val shareInfoWithAna = ShareInfoWithAna()
            this.shareInfoWithAna = shareInfoWithAna
            shareInfoWithAna.shareInfo = config.share.shareInfo
            shareInfoWithAna.type = config.share.share_type
            shareInfoWithAna.value = config.share.share_id
            shareInfoWithAna.fromAnalysisInfo = fromAna
            shareInfoWithAna.context = this
        }
        this.config = config
        scrollHeight = config.appearance.header_height
        lifecycleScope.launch(Dispatchers.Main) {
            header?.initFullScreenMutiActionWeb(config)
        }
    }

    override fun checkInstalledApp(packageName: String) {
    }

    override fun showReComments(json: String) {
        toPublishCommentsWithPrePage(json)
    }

    override fun toSetShareInfo(info: ApiShareInfo?) {
    }

    inner class MutiActionWebViewClient(mUrl: String?) : WebViewErrorClient(mUrl) {

        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
            super.onReceivedHttpError(view, request, errorResponse)
            // Only a failure of the main resource shows the error view, and its retry calls
            // reloadPage.
            if (mainResourceError) {
                loadAnimationView?.showErrorOnce(getString(com.lorroro.m.R.string.error_msg)) { reloadPage(this@FullSccreenMutiActionWebActivity, it) }
            }
        }


        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            loadAnimationView?.loadingComplete()
        }

        /**
         * @param url  : 点击url
         * @return :返回为true代表拦截链接 false则是放行链接加载
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            // Every URL returns true, so the WebView never loads it on its own. A URL that
            // LinkHandlerUtils declines is loaded explicitly.
            Logger.t(view.context.javaClass.simpleName).e("跳转： $url")
            loadAnimationView?.loadingComplete()
            // The first followed link without analysis info creates one marked with an h5 origin,
            // and later links reuse that object.
            if (fromAna == null) {
                fromAna = FromAnalysisInfo()
                fromAna?.act_from = "h5"
            }
            if (!LinkHandlerUtils.handleLink(this@FullSccreenMutiActionWebActivity, url, shareInfoWithAna, mainUrl, fromAna, allowClick)) {
                view.loadUrl(url)
            }
            return true
        }

        private fun reloadPage(activity: FullSccreenMutiActionWebActivity, view: View) {
            // Reloads the bound WebView with both flags false, whereas the first load in onCreate
            // passes true, true.
            activity.cutPriceMainWv?.let { activity.loadUrl(it, false, false) }
        }
    }
}
