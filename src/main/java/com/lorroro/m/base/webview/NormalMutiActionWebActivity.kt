/*
 * Hosts a WebView page with a title bar and a bottom bar of consult, phone and chat actions, on
 * top of BaseLifeCycleWebActivityNormal. onCreate inflates the binding and copies its views into
 * this class's fields and inherited ones. It then wires click handlers, reads the showTitle extra,
 * injects routed arguments and loads the URL. After that it assigns a chrome client and a page
 * client, then calls initWebView. The chrome client shows page titles. The page client places the
 * close button and title after each page, routes link taps through LinkHandlerUtils, and offers a
 * retry on main-resource HTTP errors. An event-bus key lets other code toggle the loading overlay.
 */
package com.lorroro.m.base.webview

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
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
import com.lorroro.m.databinding.CutPriceWebviewNormalBinding
import com.lorroro.m.im.helper.IMTalkHelper
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.ui.decoration.common.virtualphone.VirtualPhoneModifyDialog
import com.lorroro.m.ui.decoration.tab2.company.widget.DecoCompanyVerifyPhoneDialog
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.LinkHandlerUtils
import com.lorroro.m.widget.transition.TransUtils

/**
 * 带操作按钮的H5加载与能力
 * 支持复写父类
 * <p>
 * 该类尽量不要出现和具体的H5项目耦合性高的逻辑
 */
@Route(path = "/webview/normalscreen_android")
class NormalMutiActionWebActivity : BaseLifeCycleWebActivityNormal() {

    /**
     * Null until onCreate inflates it, so every access goes through a safe call.
     */
    private var binding: CutPriceWebviewNormalBinding? = null

    /**
     * These view fields are filled from the binding in onCreate and stay null before that.
     */
    var tvTitle: TextView? = null
    var ivClose: ImageView? = null
    private var constraintLayoutPhone: ConstraintLayout? = null
    var transView: View? = null
    var ivBack: ImageView? = null
    var tvConsult: TextView? = null
    var tvChat: TextView? = null

    /**
     * Defaults to true and is only overridden by the showTitle intent extra; onReceivedTitle shows
     * nothing when it is false.
     */
    private var showTitle: Boolean = true//是否展示标题

    /**
     * Observes a Boolean on the event bus under this exact key, tied to this activity's lifecycle;
     * publishers must post under the same string. true shows the overlay, false completes it.
     */
    private fun bindViewModel() {
        HHZEventBus.observeKeyClassWith(
            "control_NormalMutiActiActionWebActivity_loadingView_isShowOrHide_in_IM",
            Boolean::class.java
        )
            .observe(this) {
                if (it) {
                    binding?.loadAnimationView?.showLoading()
                    // Touches are intercepted while loading so the page underneath cannot be
                    // tapped, and released again in the false branch.
                    binding?.loadAnimationView?.setInterceptTouchEvent(true)
                } else {
                    binding?.loadAnimationView?.loadingComplete()
                    binding?.loadAnimationView?.setInterceptTouchEvent(false)
                }
            }
    }


    /**
     * Acts only when userInfo is set and checkBindPhoneRequired returns false. It logs the click
     * and then opens VirtualPhoneModifyDialog with userInfo's phone and uid; the `!!` calls lean
     * on the check at the top.
     */
    var phoneClickListener: View.OnClickListener = View.OnClickListener {
        if (userInfo != null && !DialogUtil.checkBindPhoneRequired(it.context)) {
            val fromAnalysisInfo = FromAnalysisInfo()
            fromAnalysisInfo.act_from = "decoration_home"
            ApiProxyFactory.getProxy(GioApi::class.java)
                .trackDecorationEvent(
                    "decoration_homepage_bar_phone_click",
                    "decoration_buildingsite_journal_detail",
                    "",
                    "",
                    "",
                    mUrl,
                    fromAnalysisInfo.act_from,
                    "",
                    userInfo?.uid,
                    ""
                )
            // from is set after the tracking call, so it only reaches the dialog, while tracking
            // receives act_from directly.
            fromAnalysisInfo.from = "decoration_buildingsite_journal_detail"
            VirtualPhoneModifyDialog.newInstance(
                userInfo!!.phone,
                userInfo!!.uid,
                4,
                1,
                fromAnalysisInfo
            ).showNow(
                supportFragmentManager, VirtualPhoneModifyDialog::class.java.simpleName
            )
        }
    }

    /**
     * Does nothing without userInfo. The helper's listener shows the loading overlay on start and
     * completes it on jump, failed user check or error.
     */
    var imClickListener: View.OnClickListener = View.OnClickListener {
        userInfo?.let { _ ->
            val imTalkHelper =
                IMTalkHelper(
                    it.context,
                    userInfo,
                    object : IMTalkHelper.IMTalkStatusListener {
                        override fun onStart() {
                            loadAnimationView?.showLoading()
                        }

                        override fun onJumped() {
                            loadAnimationView?.loadingComplete()
                        }

                        override fun onUserCheckFailed(imUserCheckInfo: IMUserCheckInfo) {
                            loadAnimationView?.loadingComplete()
                        }

                        override fun onError(failed: String) {
                            loadAnimationView?.loadingComplete()
                        }
                    },
                    imCommodityCardEntity,
                    startImFromType
                )
            imTalkHelper.start()
            // Logged right after start(), before any callback, so the event is recorded whether or
            // not the chat later opens.
            ApiProxyFactory.getProxy(GioApi::class.java)
                .trackDecorationEvent(
                    "decoration_homepage_bar_im_click",
                    "decoration_buildingsite_journal_detail",
                    userInfo?.uid,
                    "",
                    "",
                    mUrl,
                    "decoration_home",
                    "",
                    currentUserUid(),
                    "1"
                )
        }
    }

    /**
     * The bottom-bar views call these helpers so they share the listeners' logic.
     */
    private fun clickToCall(view: View?) {
        phoneClickListener.onClick(view)
    }


    private fun clickToChat(view: View?) {
        imClickListener.onClick(view)
    }

    /**
     * Steps back through WebView history first and only leaves the activity when there is none.
     * browser_back is logged in both cases.
     */
    override fun onBackPressed() {
        if (binding?.cutPriceMainWv?.canGoBack() == true) {
            binding?.cutPriceMainWv?.goBack()
        } else {
            super.onBackPressed()
        }
        AnalysisProxyFactory.create3(AnalysisAPI::class.java)
            .clickUrl("browser_back", binding?.cutPriceMainWv?.url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CutPriceWebviewNormalBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        tvTitle = binding?.tvTitle
        ivClose = binding?.ivClose
        // ivShareMore, webProgressBar, bottomView, loadAnimationView and cutPriceMainWv are not
        // declared here; cutPriceMainWv is what onLoadUrl and retryLoad pass to loadUrl.
        ivShareMore = binding?.ivMore
        webProgressBar = binding?.progressBar
        bottomView = binding?.bottomLayout?.root
        loadAnimationView = binding?.loadAnimationView
        cutPriceMainWv = binding?.cutPriceMainWv
        transView = binding?.transView
        ivBack = binding?.ivBack
        tvConsult = binding?.bottomLayout?.tvConsult
        constraintLayoutPhone = binding?.bottomLayout?.contraintPhone
        tvChat = binding?.bottomLayout?.tvChat
        setListener()
        // Read only when the extra is present, so a missing extra keeps the default true.
        if (intent.hasExtra("showTitle")) {
            showTitle = intent.getBooleanExtra("showTitle", true)
        }
        TransUtils.setCheckNotchFullScreen(this)
        TransUtils.setStateBarHeight(this, transView)
        // Routed arguments are injected before onLoadUrl reads mUrl.
        ARouter.getInstance().inject(this)
        onLoadUrl()
        // Hidden until onReceivedTitle reveals it with a usable title.
        tvTitle?.visibility = View.GONE
        // Both clients are assigned after the first loadUrl call and before initWebView.
        hhzWebChromeClient = ProgressWebChromeClient(this, binding?.progressBar)
        hhzWebViewClient = PageWebViewClient(mUrl)
        initWebView()
        bindViewModel()
    }

    fun onLoadUrl() {
        if (!mUrl.contains("http") && !mUrl.contains("https")) {
            mUrl = "http://" + mUrl
        }
        loadUrl(cutPriceMainWv!!, true, true)
    }


    fun setListener() {
        ivBack?.setOnClickListener { onBackPressed() }

        // Nothing is shown while shareInfo is null. Otherwise the dialog shares this page's mUrl
        // as type "url".
        binding?.ivMore?.setOnClickListener {
            val shareInfoWithAna = ShareInfoWithAna()
            shareInfoWithAna.type = "url"
            shareInfoWithAna.value = mUrl
            if (shareInfo != null) {
                shareInfoWithAna.shareInfo = shareInfo
                val shareBoardDialog = ShareBoardDialog.newInstance(shareInfoWithAna)
                shareBoardDialog.show(
                    supportFragmentManager,
                    ShareBoardDialog::class.java.simpleName
                )
            }
        }

        // Logs browser_close and finishes at once, ignoring WebView history, unlike the back
        // button.
        ivClose?.setOnClickListener {
            AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                .clickUrl("browser_close", binding?.cutPriceMainWv?.url)
            finish()
        }
        // Requires userInfo; a null uid falls back to an empty string. The dialog gets page, refer
        // and page-URL parameters, and showNow attaches it synchronously.
        tvConsult?.setOnClickListener {
            userInfo?.let {_->
                val uid = userInfo?.uid ?: ""
                val fromAnalysisInfo = FromAnalysisInfo()
                fromAnalysisInfo.act_from = "decoration_home"
                fromAnalysisInfo.act_params.put(
                    "page",
                    "decoration_buildingsite_journal_detail"
                )
                fromAnalysisInfo.act_params.put(
                    "refer",
                    "decoration_home"
                )
                fromAnalysisInfo.act_params.put("decoration_buildingsite_url", mUrl)
                val dialog = DecoCompanyVerifyPhoneDialog.newInstance(
                    uid,
                    4,
                    "",
                    fromAnalysisInfo
                )
                dialog.showNow(supportFragmentManager, "DecoCompanyVerifyPhoneDialog")
            }

        }
        constraintLayoutPhone?.setOnClickListener { clickToCall(it) }
        tvChat?.setOnClickListener { clickToChat(it) }
    }

    /**
     * Passes the progress bar to FileChooserChromeClient; the progress override adds nothing to
     * super.
     */
    inner class ProgressWebChromeClient(activity: Activity?, progressBar: ProgressBar?) :
        FileChooserChromeClient(
            activity,
            progressBar
        ) {

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }

        /**
         * A title is used only when it is non-empty and showTitle is true. It is shown unless it
         * equals mUrl. The praise tip is checked inside the same block, only for the likeRecordUrl
         * page and while the activity is not finishing.
         */
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            if (!TextUtils.isEmpty(title) && showTitle) {
                if (title != mUrl) {
                    tvTitle?.visibility = View.VISIBLE
                    tvTitle?.text = title
                }

                if (TextUtils.equals(AppConstants.likeRecordUrl, mUrl) && !isFinishing) {
                    DialogUtil.showPraiseTipOnce(view.context)
                }
            }
        }
    }

    /**
     * Runs after each page load and on every link tap inside the WebView.
     */
    inner class PageWebViewClient(url: String?) : HhzWebViewClient(url) {
        /**
         * Hides the progress bar. With history, the close button appears and the title moves to
         * 92dp to clear back and close. Without history, close hides and the title sits at 56dp.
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

                //如果不能返回将Title 左移
                val layoutParams = tvTitle?.layoutParams as RelativeLayout.LayoutParams
                layoutParams.leftMargin = DisplayUtils.dipToPx(this@NormalMutiActionWebActivity, 56f)
                tvTitle?.layoutParams = layoutParams
            }
            // Sends the page's html innerHTML, wrapped in head tags, to showSource; this only
            // works when an object named hhzAnd is exposed to the page's JavaScript.
            view.loadUrl("javascript:window.hhzAnd.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');")
        }

        /**
         * Shows the retry view only when the main resource failed, not for failed sub-resources;
         * tapping it calls retryLoad.
         */
        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            if (mainResourceFailed && loadAnimationView != null) {
                loadAnimationView!!.showErrorOnce(
                    getString(R.string.error_msg)
                ) { retryLoad(it) }
            }
        }

        private fun retryLoad(view: View?) {
            // Passes false for both flags, where onLoadUrl passes true for both.
            loadUrl(cutPriceMainWv!!, false, false)
        }

        /**
         * A null URL lets the WebView navigate itself. Every other URL returns true, so loading is
         * always done here: either LinkHandlerUtils handles it or this view loads it.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            if (url == null) return false
            val shareInfoWithAna = ShareInfoWithAna()
            shareInfoWithAna.type = "url"
            shareInfoWithAna.value = mainUrl
            shareInfoWithAna.context = this@NormalMutiActionWebActivity
            shareInfoWithAna.shareInfo = shareInfo
            // fromAna is built only once and reused for later taps. A mainUrl ending
            // "/bnd_page/42" gives act_from brandDetail with owner_id "42". One containing
            // like_record gives like_history, and others give h5. A null mainUrl leaves an empty
            // FromAnalysisInfo.
            if (fromAna == null) {
                val fromAnalysisInfo = FromAnalysisInfo()
                val isp = mainUrl
                if (isp != null) {
                    if (isp.contains("bnd_page")) {//自定义2级from
                        fromAnalysisInfo.act_from = "brandDetail"
                        fromAnalysisInfo.act_params.put(
                            "owner_id",
                            isp.substring(isp.lastIndexOf("/") + 1, isp.length)
                        )
                    } else if (isp.contains("like_record")) {
                        fromAnalysisInfo.act_from = "like_history"
                    } else {
                        fromAnalysisInfo.act_from = "h5"
                    }
                }
                fromAna = fromAnalysisInfo
            }

            val urlReplaced =
                if (url.contains("intent") && url.contains("taobao")) {
                    "intent".toRegex().replaceFirst(url, "taobao")
                } else {
                    url
                }
            val isOnClickSuccess =
                LinkHandlerUtils.handleLink(
                    this@NormalMutiActionWebActivity,
                    urlReplaced,
                    shareInfoWithAna,
                    mainUrl,
                    fromAna,
                    allowClick
                )
            // Unhandled links load in place with the progress bar shown again; onPageFinished
            // hides it.
            if (!isOnClickSuccess) {
                view.loadUrl(urlReplaced)
                binding?.progressBar?.visibility = View.VISIBLE
            }
            return true
        }
    }

    /**
     * Builds the same analytics parameters as the consult button but without refer. A type of 0
     * becomes 7 and other values pass through. A null uid throws at `!!`, and show() attaches the
     * dialog asynchronously.
     */
    override fun showDecoCompanyVerifyPhoneDialog(
        uid: String?,
        type: Int,
        planId: String?,
    ) {

        val fromAnalysisInfo = FromAnalysisInfo()
        fromAnalysisInfo.act_from = "decoration_home"
        fromAnalysisInfo.act_params.put(
            "page",
            "decoration_buildingsite_journal_detail"
        )
        fromAnalysisInfo.act_params.put("decoration_buildingsite_url", mUrl)
        val from = if (type == 0) 7 else type
        val dialog = DecoCompanyVerifyPhoneDialog.newInstance(uid!!, from, planId, fromAnalysisInfo)
        dialog.show(supportFragmentManager, "DecoCompanyVerifyPhoneDialog")
    }

    /**
     * Hands the JSON straight to toPublishCommentsWithPrePage without reading it.
     */
    override fun showReComments(json: String) {
        toPublishCommentsWithPrePage(json)
    }

}
