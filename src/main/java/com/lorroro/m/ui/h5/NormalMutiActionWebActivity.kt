/*
 * Shows a web page in a Tencent X5 WebView with a title bar, a share button and a bottom bar with
 * consult, phone and chat actions. onCreate inflates the layout and hands its views to fields of
 * the base web activity. It then wires the click listeners, reads the optional showTitle extra,
 * runs ARouter injection, loads the URL and installs the two inner clients. HhzWebChromeClient
 * puts page titles into the bar, and HhzWebViewClient updates the close icon after each page,
 * sends clicked links through LinkHandlerUtils and offers a retry on main-resource HTTP errors.
 * The bottom bar actions do nothing while userInfo is null; otherwise each one opens a dialog or
 * an IM session and sends a tracking event.
 */
package com.lorroro.m.ui.h5

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.entity.FromAnalysisInfo
import com.entity.IMUserCheckInfo
import com.entity.ShareInfoWithAna
import com.lorroro.account.api.currentUserUid
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleWebActivity
import com.lorroro.m.databinding.CutPriceWebviewBinding
import com.lorroro.m.im.helper.IMTalkHelper
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.ui.decoration.common.virtualphone.VirtualPhoneModifyDialog
import com.lorroro.m.ui.decoration.tab2.company.widget.DecoCompanyVerifyPhoneDialog
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.FileChooserChromeClient
import com.lorroro.mobile.utils.LinkHandlerUtils
import com.lorroro.mobile.utils.WebViewErrorClient
import com.lorroro.m.widget.transition.TransUtils
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView

@Route(path = "/webview/normalscreen")
open class NormalMutiActionWebActivity : BaseLifeCycleWebActivity() {
    var tvTitle: TextView? = null
    var ivBack: ImageView? = null
    var ivClose: ImageView? = null
    var transView: View? = null
    var tvConsult: TextView? = null
    var tvChat :TextView? = null
    /**
     * Defaults to true and is replaced only when the intent carries a showTitle extra; when false,
     * the chrome client never reveals tvTitle.
     */
    private var showTitle = true
    private var constraintLayoutPhone: ConstraintLayout? = null
    private var binding : CutPriceWebviewBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CutPriceWebviewBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        tvTitle = binding?.title
        ivClose = binding?.closeIcon
        // These targets are fields of the base activity; cutPriceMainWv must be assigned before
        // onLoadUrl, which force-unwraps it.
        ivShareMore = binding?.moreIcon
        webProgressBar = binding?.progressBar
        bottomView = binding?.bottomLayout?.root

        loadAnimationView = binding?.loadAnimation
        cutPriceMainWv = binding?.webView
        transView = binding?.transparentView
        ivBack = binding?.backIcon
        tvConsult = binding?.bottomLayout?.tvConsult
        constraintLayoutPhone = binding?.bottomLayout?.contraintPhone
        tvChat = binding?.bottomLayout?.tvChat

        // Runs after every view field is assigned, because setListener skips any view that is
        // still null.
        setListener()
        if (intent.hasExtra("showTitle")) {
            showTitle = intent.getBooleanExtra("showTitle", true)
        }
        TransUtils.setCheckNotchFullScreen(this)
        TransUtils.setStateBarHeight(this, transView)
        // Injection runs before onLoadUrl, so any route arguments it fills are in place when the
        // URL is read.
        ARouter.getInstance().inject(this)
        onLoadUrl()
        // The title stays hidden until HhzWebChromeClient receives a usable title.
        tvTitle?.visibility = View.GONE
        hhzWebChromeClient = HhzWebChromeClient(this, binding?.progressBar)
        hhzWebViewClient = HhzWebViewClient(mUrl)
        initWebView()
        bindViewModel()
    }

    /**
     * A true value on this event bus key shows the loading view and makes it intercept touches;
     * false hides it and lets touches through again.
     */
    private fun bindViewModel() {
        HHZEventBus.observeKeyClassWith("control_NormalMutiActiActionWebActivity_loadingView_isShowOrHide_in_IM", Boolean::class.java)
            .observe(this) {
                if (it) {
                    binding?.loadAnimation?.showLoading()
                    binding?.loadAnimation?.setInterceptTouchEvent(true)
                } else {
                    binding?.loadAnimation?.loadingComplete()
                    binding?.loadAnimation?.setInterceptTouchEvent(false)
                }
            }
    }
    fun onLoadUrl() {
        if (!mUrl.contains("http") && !mUrl.contains("https")) {
            mUrl = "http://$mUrl"
        }
        loadUrl(cutPriceMainWv!!, true, true)
    }

    fun setListener() {

        if (ivBack != null) {
            ivBack?.setOnClickListener { onBackPressed() }
        }
        if (binding != null && binding?.moreIcon != null) {
            // If shareInfo is null the click returns early and no share dialog opens.
            binding?.moreIcon?.setOnClickListener {
                val shareWithAna = ShareInfoWithAna()
                shareWithAna.type = "url"
                shareWithAna.value = mUrl
                shareWithAna.shareInfo = shareInfo ?: return@setOnClickListener
                val dialog = ShareBoardDialog.newInstance(shareWithAna)
                dialog.show(supportFragmentManager, ShareBoardDialog::class.java.simpleName)
            }
        }
        if (ivClose != null) {
            // Logs browser_close with the page currently shown, then finishes the activity even
            // when the WebView still has back history.
            ivClose?.setOnClickListener {
                val wr = AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                wr.clickUrl("browser_close", binding?.webView?.url)
                finish()
            }
        }
        if (tvConsult != null) {
            // Needs userInfo; a null uid is passed to the dialog as an empty string.
            tvConsult?.setOnClickListener {
                val userInfo = userInfo ?: return@setOnClickListener
                val fromDecoAnalysisInfo = FromAnalysisInfo()
                fromDecoAnalysisInfo.act_from = "decoration_home"
                fromDecoAnalysisInfo.act_params["page"] = "decoration_buildingsite_journal_detail"
                fromDecoAnalysisInfo.act_params["refer"] = "decoration_home"
                fromDecoAnalysisInfo.act_params["decoration_buildingsite_url"] = mUrl
                DecoCompanyVerifyPhoneDialog.newInstance(userInfo.uid?:"", 4, "", fromDecoAnalysisInfo)
                    .showNow(supportFragmentManager, "DecoCompanyVerifyPhoneDialog")
            }
        }

        // Both bottom-bar actions call through the var listener fields, so reassigning
        // phoneClickListener or imClickListener changes what these views do.
        constraintLayoutPhone?.setOnClickListener {
            clickToCall(it)
        }

        tvChat?.setOnClickListener {
            clickToChat(it)
        }
    }

    private fun clickToCall(view: View) {
        phoneClickListener.onClick(view)
    }

    private fun clickToChat(view: View) {
        imClickListener.onClick(view)
    }

    /**
     * The loader is shown in onStart and hidden on error, on jump and on a failed user check. The
     * tracking event fires right after start() returns, without waiting for any of these
     * callbacks.
     */
    var imClickListener: View.OnClickListener = View.OnClickListener {
        val userInfo = userInfo ?: return@OnClickListener
        IMTalkHelper(it.context, userInfo, object : IMTalkHelper.IMTalkStatusListener {
            override fun onStart() {
                loadAnimationView?.showLoading()
            }

            override fun onError(failed: String) {
                loadAnimationView?.loadingComplete()
            }

            override fun onJumped() {
                loadAnimationView?.loadingComplete()
            }

            override fun onUserCheckFailed(imUserCheckInfo: IMUserCheckInfo) {
                loadAnimationView?.loadingComplete()
            }
        }, imCommodityCardEntity, startImFromType).start()
        val decoGioEventInfo = ApiProxyFactory.getProxy(GioApi::class.java)
        decoGioEventInfo.trackDecorationEvent(
            "decoration_homepage_bar_im_click",
            "decoration_buildingsite_journal_detail",
            userInfo.uid,
            "",
            "",
            mUrl,
            "decoration_home",
            "",
            currentUserUid(),
            "1",
        )
    }

    /**
     * Goes on only when checkBindPhoneRequired returns false. It then sends the phone-click event
     * and opens the virtual phone dialog with the current user's phone and uid.
     */
    var phoneClickListener: View.OnClickListener = View.OnClickListener {
        val currentUser = userInfo ?: return@OnClickListener
        if (!DialogUtil.checkBindPhoneRequired(it.context)) {
            val fromAnalysisInfo = FromAnalysisInfo()
            fromAnalysisInfo.act_from = "decoration_home"
            val decoGioEventInfo = ApiProxyFactory.getProxy(GioApi::class.java)
            val url = mUrl
            val refer = fromAnalysisInfo.act_from
            decoGioEventInfo.trackDecorationEvent(
                "decoration_homepage_bar_phone_click",
                "decoration_buildingsite_journal_detail",
                "",
                "",
                "",
                url,
                refer,
                "",
                currentUser.uid,
                "",
            )
            // Set after the tracking call, so the event's refer value is still the act_from of
            // decoration_home.
            fromAnalysisInfo.from = "decoration_buildingsite_journal_detail"

            VirtualPhoneModifyDialog.newInstance(
                currentUser.phone,
                currentUser.uid,
                4,
                1,
                fromAnalysisInfo
            ).showNow(supportFragmentManager, VirtualPhoneModifyDialog::class.java.simpleName)
        }

    }

    /**
     * Passes the JSON straight to toPublishCommentsWithPrePage.
     */
    override fun showReComments(json: String) {
        toPublishCommentsWithPrePage(json)
    }

    /**
     * Steps back through web history when possible and otherwise falls back to the default back
     * behaviour. browser_back is logged in both cases, after navigation has started.
     */
    override fun onBackPressed() {
        val webView = binding?.webView
        if (webView?.canGoBack() == true) {
            binding?.webView?.goBack()
        } else {
            super.onBackPressed()
        }
        val wr = AnalysisProxyFactory.create3(AnalysisAPI::class.java)
        wr.clickUrl("browser_back", binding?.webView?.url)
    }

    inner class HhzWebChromeClient(activity: Activity?, progressBar: ProgressBar?) : FileChooserChromeClient(activity, progressBar) {

        /**
         * The title is shown only when it is non-empty, showTitle is true and it differs from
         * mUrl. When mUrl equals the like-record URL and the activity is not finishing, the praise
         * tip is requested.
         */
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            if (!TextUtils.isEmpty(title) && showTitle) {
                if (title != mUrl) {
                    tvTitle?.visibility = View.VISIBLE
                    tvTitle?.text = title
                }
                if (TextUtils.equals(
                        AppConstants.getLikeRecordUrl(),
                        mUrl
                    )
                ) {
                    if (!isFinishing) {
                        DialogUtil.showPraiseTipOnce(view.context)
                    }
                }
            }
        }
    }


    inner class HhzWebViewClient(mainUrl: String?) : WebViewErrorClient(mainUrl) {

        /**
         * Hides the progress bar. When the page can go back, it shows the close icon and moves the
         * title's left margin from 56 dp to 92 dp so the title starts after both icons.
         */
        override fun onPageFinished(view: WebView, s: String?) {
            super.onPageFinished(view, s)
            binding?.progressBar?.visibility = View.GONE
            if (view.canGoBack()) {
                ivClose?.visibility = View.VISIBLE
                val layoutParams = tvTitle?.layoutParams as RelativeLayout.LayoutParams
                layoutParams.leftMargin = DisplayUtils.dipToPx(this@NormalMutiActionWebActivity, 92f)
                tvTitle?.layoutParams = layoutParams
            } else {
                ivClose?.visibility = View.GONE
                val layoutParams = tvTitle?.layoutParams as RelativeLayout.LayoutParams
                layoutParams.leftMargin = DisplayUtils.dipToPx(this@NormalMutiActionWebActivity, 56f)
                tvTitle?.layoutParams = layoutParams
            }
            // Hand the page's HTML to the JS bridge
            view.loadUrl("javascript:window.hhzAnd.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');")
        }

        /**
         * A null URL returns false and leaves loading to the WebView. Every other URL returns
         * true: this method either lets LinkHandlerUtils handle it or loads it itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView, str: String?): Boolean {
            var url = str ?: return false
            val shareWithAna = ShareInfoWithAna()
            shareWithAna.type = "url"
            shareWithAna.value = mainUrl
            shareWithAna.context = this@NormalMutiActionWebActivity
            shareWithAna.shareInfo = shareInfo
            // fromAna is built once, from mainUrl, on the first intercepted link. For example, a
            // mainUrl containing bnd_page and ending in /123 gives act_from brandDetail and
            // owner_id 123, taken from the text after the last slash. If mainUrl is null, an empty
            // info is still stored.
            if (fromAna == null) {
                val info = FromAnalysisInfo()
                val mainUrl = mainUrl
                if (mainUrl != null) {
                    if (mainUrl.contains("bnd_page")) {
                        info.act_from = "brandDetail"
                        val ownerId = mainUrl.substring(mainUrl.lastIndexOf("/") + 1, mainUrl.length)
                        info.act_params["owner_id"] = ownerId
                    } else if (mainUrl.contains("like_record")) {
                        info.act_from = "like_history"
                    } else {
                        info.act_from = "h5"
                    }
                }
                fromAna = info
            }
            // Turn taobao intent links into taobao scheme links
            if (url.contains("intent") && url.contains("taobao")) {
                // Only the first occurrence of intent is replaced; the pattern is a plain literal.
                url = url.replaceFirst("intent".toRegex(), "taobao")
            }
            val isHandled = LinkHandlerUtils.handleLink(
                this@NormalMutiActionWebActivity,
                url,
                shareWithAna,
                mainUrl,
                fromAna,
                allowClick
            )
            // The progress bar is shown again here because onPageFinished hid it after the
            // previous page.
            if (!isHandled) {
                view.loadUrl(url)
                binding?.progressBar?.visibility = View.VISIBLE
            }
            return true
        }

        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            // Reacts only when the base client flags an error on the main resource. The retry
            // reloads cutPriceMainWv with both flags false, unlike the first load in onLoadUrl.
            if (mainResourceError) {
                if (loadAnimationView == null) {
                    return
                }
                loadAnimationView?.showErrorOnce(getString(R.string.error_msg), View.OnClickListener {
                    loadUrl(cutPriceMainWv!!, false, false)
                })
            }
        }
    }

    /**
     * A from value of 0 is sent to the dialog as 7 and any other value passes through, so from 3
     * stays 3.
     */
    override fun showDecoCompanyVerifyPhoneDialog(
        designerUid: String?,
        from: Int,
        companyId: String?
    ) {
        val fromAnalysisInfo = FromAnalysisInfo()
        fromAnalysisInfo.act_from = "decoration_home"
        fromAnalysisInfo.act_params["page"] = "decoration_buildingsite_journal_detail"
        fromAnalysisInfo.act_params["decoration_buildingsite_url"] = mUrl
        DecoCompanyVerifyPhoneDialog.newInstance(designerUid!!, if (from == 0) 7 else from, companyId, fromAnalysisInfo).show(supportFragmentManager, "DecoCompanyVerifyPhoneDialog")
    }
}
