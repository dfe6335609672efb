/*
 * An abstract activity that shows a web page inside an inflated layout with a title bar, a
 * share/report menu and a bottom bar for phone, consult and chat actions. onCreate reads combo_id,
 * effect_id and fromAna from the intent and hands the binding's views to base-class fields. It
 * then calls initWebView, onRefresh and setClick in that order; onNewIntent rereads the extras and
 * calls onRefresh again. Subclasses supply the URL, tracking page name, id and type, and fill the
 * analytics info before a consult dialog opens. WebNavigationClient adjusts the title bar after
 * each load and routes link clicks through LinkHandlerUtils, while WebTitleChromeClient shows page
 * titles.
 */
package com.lorroro.m.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.entity.FromAnalysisInfo
import com.entity.IMUserCheckInfo
import com.entity.ShareInfoWithAna
import com.lorroro.account.api.currentUserUid
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.CutPriceWebviewCompanyBinding
import com.lorroro.m.im.helper.IMTalkHelper
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.decoration.common.virtualphone.VirtualPhoneModifyDialog
import com.lorroro.m.ui.decoration.tab2.company.widget.DecoCompanyVerifyPhoneDialog
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.FileChooserChromeClient
import com.lorroro.mobile.utils.LinkHandlerUtils
import com.lorroro.mobile.utils.WebViewErrorClient
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.utils.hide
import java.util.TreeMap
import kotlin.jvm.JvmField

abstract class CommonWebActivity : BaseLifeCycleWebActivity() {




    /**
     * Also overwritten in onCreate and onNewIntent when the intent carries a "combo_id" extra; it
     * is sent as a tracking value when chat is tapped.
     */
    @Autowired
    @JvmField
    var combo_id = ""

    /**
     * Follows the same rule as combo_id: replaced only when the intent has an "effect_id" extra,
     * otherwise the previous value stays.
     */
    @Autowired
    @JvmField
    var effect_id: String = ""

    /**
     * Lazy, so the layout is inflated on first access; onCreate reaches it first through
     * setContentView, and the listener fields only touch it when a click happens.
     */
    val webViewCompanyBinding: CutPriceWebviewCompanyBinding by lazy { CutPriceWebviewCompanyBinding.inflate(layoutInflater) }

    /**
     * Does nothing until userInfo is set. The loading view is shown on start and cleared by each
     * of the three ending callbacks. The tracking calls below run right after start(), whatever
     * the chat outcome.
     */
    private var imClickListener = View.OnClickListener {
        if (userInfo == null) {
            return@OnClickListener
        }
        IMTalkHelper(it.context, userInfo, object : IMTalkHelper.IMTalkStatusListener {
            override fun onStart() {
                webViewCompanyBinding.loadAnimationView.showLoading()
            }

            override fun onError(failed: String) {
                webViewCompanyBinding.loadAnimationView.loadingComplete()
            }

            override fun onJumped() {
                webViewCompanyBinding.loadAnimationView.loadingComplete()
            }

            override fun onUserCheckFailed(imUserCheckInfo: IMUserCheckInfo) {
                webViewCompanyBinding.loadAnimationView.loadingComplete()
            }

        }, imCommodityCardEntity, startImFromType).start()

        val api = ApiProxyFactory.getProxy(GioApi::class.java)
        api.trackDecorationEvent("decoration_homepage_bar_im_click", "decoration_package_detail", userInfo?.uid, combo_id, "", "", fromAna?.act_from, "", currentUserUid(), "1")
        ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickPosObj("", "decoration_package_detail", "hhchat_click_normal", userInfo?.uid)
    }

    /**
     * Stops when there is no user or when DialogUtil.checkBindPhoneRequired returns true. It
     * overwrites fromAna.act_from with "decoration_home" for tracking, while the dialog gets its
     * own fresh FromAnalysisInfo.
     */
    private var phoneClickListener = View.OnClickListener {
        if (userInfo == null) {
            return@OnClickListener
        }
        if (DialogUtil.checkBindPhoneRequired(it.context)) {
            return@OnClickListener
        }
        // Creates and stores a FromAnalysisInfo when fromAna is null, so later readers see the
        // same object with a non-null act_params map.
        val fromAnaInfo = fromAna ?: FromAnalysisInfo().also { fromAna = it }
        if (fromAnaInfo.act_params == null) {
            fromAnaInfo.act_params = TreeMap()
        }
        fromAnaInfo.act_from = "decoration_home"
        val api = ApiProxyFactory.getProxy(GioApi::class.java)
        api.trackReferPageEvent("decoration_homepage_bar_phone_click", fromAnaInfo.act_from, "decoration_package_detail")
        val fromAnalysisInfo = FromAnalysisInfo()
        fromAnalysisInfo.from = "decoration_package_detail"

        // showNow commits the dialog at once, unlike the plain show used in
        // showDecoCompanyVerifyPhoneDialog.
        VirtualPhoneModifyDialog
                .newInstance(userInfo!!.phone, userInfo!!.uid, 2, 1, fromAnalysisInfo)
                .showNow(supportFragmentManager, VirtualPhoneModifyDialog::class.java.simpleName)
    }

    /**
     * Set from outside this class; it runs only from the report entry of the share board, after
     * the login check passes.
     */
    @JvmField
    var clickToReportFunction:(() -> Unit)?=null

    /**
     * Each view passed here must carry an Int under R.id.tag_item, the drawable id of the chosen
     * entry. Only the report drawable has an action.
     */
    var onOtherOperationClickListener = View.OnClickListener { v ->
        when (v.getTag(R.id.tag_item) as Int) {
            // The report callback runs only when redirectIfNotLoggedIn returns false.
            R.drawable.ic_share_report -> if (!RouteNavigator.redirectIfNotLoggedIn()) {
                clickToReportFunction?.invoke()
            }
        }
    }

    private fun setClick() {

        webViewCompanyBinding.bottomLayout.contraintPhone.setOnClickListener(phoneClickListener)

        //点击底部咨询
        webViewCompanyBinding.bottomLayout.tvConsult.setOnClickListener {
            // The local copy shadows the property, so it is smart-cast to non-null for the dialog
            // call below.
            val userInfo = this.userInfo ?: return@setOnClickListener

            val fromAnaInfo = fromAna ?: FromAnalysisInfo().also { fromAna = it }
            if (fromAnaInfo.act_params == null) {
                fromAnaInfo.act_params = TreeMap()
            }
            // The subclass fills fromAna here. The fromAna!! that follows relies on the object
            // created just above.
            initFromAnaByBottomClickConsult(fromAna)
            DecoCompanyVerifyPhoneDialog.newInstance(userInfo.uid ?: "", 4, "", fromAna!!)
                .showNow(supportFragmentManager, "DecoCompanyVerifyPhoneDialog")
        }

        webViewCompanyBinding.bottomLayout.tvChat.setOnClickListener(imClickListener)
        webViewCompanyBinding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // The menu has a single report entry. The dialog is shown only when shareInfo is non-null,
        // so tapping before share data exists does nothing.
        webViewCompanyBinding.ivMore.setOnClickListener {
            val titles = ArrayList<String>()
            val pics = ArrayList<Int>()
            titles.add(resources.getString(R.string.image_report))
            pics.add(R.drawable.ic_share_report)
            val ana = ShareInfoWithAna()
            ana.event = "packagedetail_tops_share"
            ana.type = providerType()
            ana.value = mUrl
            ana.fromAnalysisInfo = fromAna
            shareInfo?.let {
                ana.shareInfo = it
                val shareBoardDialog = ShareBoardDialog.newInstance(ana, titles, pics)
                shareBoardDialog.onOperationClickListener = onOtherOperationClickListener
                shareBoardDialog.show(supportFragmentManager, ShareBoardDialog::class.java.simpleName)
            }
        }
        webViewCompanyBinding.ivClose.setOnClickListener {
            // Logs the current page URL before the activity finishes.
            AnalysisProxyFactory.create(AnalysisAPI::class.java).clickUrl("browser_close", webViewCompanyBinding.cutPriceMainWv.url)
            finish()
        }



    }

    abstract fun initFromAnaByBottomClickConsult(fromAnalysisInfo: FromAnalysisInfo?)

    override fun onBackPressed() {
        // 这里对webview是否回退做了校验
        val cutPriceMainWv = cutPriceMainWv
        // Back first walks the WebView history and leaves the activity only when there is no
        // history. The event below is logged in both cases.
        if (cutPriceMainWv != null && cutPriceMainWv.canGoBack()) {
            cutPriceMainWv.goBack()
        } else {
            super.onBackPressed()
        }
        AnalysisProxyFactory.create(AnalysisAPI::class.java).clickUrl("browser_back", webViewCompanyBinding.cutPriceMainWv.url)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(webViewCompanyBinding.root)
        // The hasExtra guard keeps the current value when the extra is absent; a present but null
        // extra gives "".
        if (intent.hasExtra("combo_id")) {
            combo_id = intent.getStringExtra("combo_id") ?: ""
        }
        if (intent.hasExtra("effect_id")) {
            effect_id = intent.getStringExtra("effect_id") ?: ""
        }

        // Falls back to an empty info. An act_from of "" or "h5" is replaced by the "pre_page"
        // extra, which may itself be null. A null act_from stays null, because null?.isEmpty() ==
        // true is false.
        fromAna = intent.getParcelableExtra("fromAna") ?: FromAnalysisInfo()
        fromAna?.let {
            if (it.act_from?.isEmpty() == true || it.act_from == "h5") {
                it.act_from = intent.getStringExtra("pre_page")
            }
        }
        // These base-class fields must be set before onRefresh, which sets the client on
        // cutPriceMainWv and loads into it.
        bottomView = webViewCompanyBinding.bottomLayout.root
        cutPriceMainWv = webViewCompanyBinding.cutPriceMainWv
        webProgressBar = webViewCompanyBinding.progressBar
        loadAnimationView = webViewCompanyBinding.loadAnimationView
        ivShareMore = webViewCompanyBinding.ivMore
        hhzWebChromeClient = WebTitleChromeClient(this, webProgressBar)

        initWebView()
        onRefresh()
        setClick()

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.hasExtra("combo_id")) {
            combo_id = intent.getStringExtra("combo_id") ?: ""
        }
        if (intent.hasExtra("effect_id")) {
            effect_id = intent.getStringExtra("effect_id") ?: ""
        }
        // setIntent comes first so the getIntent() call below reads the new intent. Unlike
        // onCreate, there is no default here, so fromAna may become null; the click handlers
        // recreate it on demand.
        setIntent(intent)
        fromAna = getIntent().getParcelableExtra("fromAna")
        onRefresh()
    }

    /**
     * Rebuilds the URL, installs a new WebNavigationClient bound to it and records a page view
     * each time it runs.
     */
    fun onRefresh() {
        mUrl = providerLoadUrl()

        if (!mUrl.contains("http") && !mUrl.contains("https")) {
            mUrl = "http://$mUrl"
        }
        val webViewClient = WebNavigationClient(mUrl)
        hhzWebViewClient = webViewClient
        cutPriceMainWv?.webViewClient = webViewClient
        loadUrl(cutPriceMainWv, false, false)
        //跟踪页面
        val eventParams = HashMap<String, String>()
        eventParams["page_id"] = providerId()
        EventTracker.trackPage(this, trackingPageName(), eventParams, pre_page)

    }
    override fun showDecoCompanyVerifyPhoneDialog(uid: String?, type: Int, extra: String?) {
        if (fromAna == null) {
            fromAna = FromAnalysisInfo()
        }
        if (fromAna?.act_params == null) {
            fromAna?.act_params = TreeMap()
        }
        // A type of 0 is sent as verify type 7; any other type passes through unchanged, for
        // example 4 stays 4.
        val verifyType = if (type == 0) {
            7
        } else {
            type
        }
        initFromAnaByBottomClickConsult(fromAna)
        DecoCompanyVerifyPhoneDialog.newInstance(uid ?: "", verifyType, extra, fromAna!!)
            .show(supportFragmentManager, "DecoCompanyVerifyPhoneDialog")
    }
    /**
     * Subclasses provide the URL to load, the page name for tracking, the page_id value and the
     * share event type.
     */
    abstract fun providerLoadUrl(): String
    abstract fun trackingPageName(): String
    abstract fun providerId(): String
    abstract fun providerType(): String

    open fun clicktoChatGio(){

    }

    inner class WebNavigationClient internal constructor(url: String?) : WebViewErrorClient(url) {


        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
            super.onReceivedHttpError(view, request, errorResponse)
            // mainResourceError comes from WebViewErrorClient, so only errors on the main resource
            // show the retry view. Its click reloads into the activity's current WebView.
            if (mainResourceError) {
                val activity = this@CommonWebActivity
                webViewCompanyBinding.loadAnimationView.showErrorOnce(getString(R.string.error_msg), View.OnClickListener {
                    activity.loadUrl(activity.cutPriceMainWv, false, false)
                })
            }
        }

        override fun onPageFinished(view: WebView, url: String?) {
            webProgressBar?.hide()
            // With back history the close button appears and the title moves to a 92dp left
            // margin; otherwise the button is hidden and the margin is 56dp.
            if (view.canGoBack()) {
                webViewCompanyBinding.ivClose.visibility = View.VISIBLE
                val layoutParams = webViewCompanyBinding.tvTitle.layoutParams as RelativeLayout.LayoutParams
                layoutParams.leftMargin = DisplayUtils.dipToPx(this@CommonWebActivity, 92f)
                webViewCompanyBinding.tvTitle.layoutParams = layoutParams
            } else {
                webViewCompanyBinding.ivClose.visibility = View.GONE
                val layoutParams = webViewCompanyBinding.tvTitle.layoutParams as RelativeLayout.LayoutParams
                layoutParams.leftMargin = DisplayUtils.dipToPx(this@CommonWebActivity, 56f)
                webViewCompanyBinding.tvTitle.layoutParams = layoutParams
            }
            // Passes the html element's innerHTML, wrapped in <head> tags, to the JavaScript
            // object window.hhzAnd's showSource method.
            view.loadUrl("javascript:window.hhzAnd.showSource(" + "'<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');")
            super.onPageFinished(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            // A null URL returns false, leaving the load to the WebView itself.
            url ?: return false
            val ana = ShareInfoWithAna()
            ana.type = "url"
            ana.value = mainUrl
            ana.context = this@CommonWebActivity
            ana.shareInfo = shareInfo
            // Only when fromAna is missing is it derived from mainUrl. With a null mainUrl it
            // stays an info without act_from.
            if (fromAna == null) {
                fromAna = FromAnalysisInfo().also {
                    val mainUrl = mainUrl
                    if (mainUrl != null) {
                        if (mainUrl.contains("bnd_page")) {
                            it.act_from = "brandDetail"
                            // owner_id is everything after the first "/": "bnd_page/42" gives
                            // "42", and a URL with no "/" gives the whole string, since indexOf
                            // returns -1 and -1 + 1 = 0.
                            it.act_params.put("owner_id", mainUrl.substring(mainUrl.indexOf("/") + 1, mainUrl.length))
                        } else if (mainUrl.contains("like_record")) {
                            it.act_from = "like_history"
                        } else {
                            it.act_from = "mutiActionWeb"
                        }
                    }
                }
            }
            var uriStr = url
            if (uriStr.contains("intent") && uriStr.contains("taobao")) {
                uriStr = uriStr.replaceFirst("intent".toRegex(), "taobao")
            }

            // If handleLink does not take the link, the (possibly rewritten) URL is loaded here, and
            // true keeps the WebView from loading the original as well.
            val returnVal = LinkHandlerUtils.handleLink(this@CommonWebActivity, uriStr, ana, mainUrl, fromAna, allowClick)
            if (!returnVal) {
                view.loadUrl(uriStr)
                webProgressBar?.hide()
            }
            return true
        }
    }


    /**
     * Shows each page title in the title bar. Empty titles and titles containing "http" are
     * skipped, so the previous title stays visible.
     */
    inner class WebTitleChromeClient(activity: Activity?, progressBar: ProgressBar?) : FileChooserChromeClient(activity, progressBar) {


        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            if (!TextUtils.isEmpty(title)) {
                if (title.contains("http")) {
                    return
                }
                webViewCompanyBinding.tvTitle.visibility = View.VISIBLE
                webViewCompanyBinding.tvTitle.text = title
                // The praise tip is offered only when the current mUrl equals the like-record URL
                // and the activity is not finishing.
                if (TextUtils.equals(AppConstants.getLikeRecordUrl(), mUrl) && !isFinishing) {
                    DialogUtil.showPraiseTipOnce(view.context)
                }
            }
        }
    }

}
