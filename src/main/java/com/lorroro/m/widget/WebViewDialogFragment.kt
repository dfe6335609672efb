/*
 * Bottom dialog that loads a web page under a header showing either a title or a nickname with an
 * avatar. newInstance stores the four strings in the arguments. onViewCreated picks the header
 * mode from the title, loads the avatar with BaseHhzImageLoader, and starts the web view only when
 * a link was given. onStart makes the dialog cancelable and sizes its window to two thirds of the
 * screen height.
 */
package com.lorroro.m.widget

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.lorroro.base.base.BaseBottomDialogFragment
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.databinding.DialogWebViewBinding
import com.lorroro.m.ui.h5.HhzWebJsCallBack
import com.lorroro.mobile.utils.WebViewErrorClient
import com.lorroro.mobile.utils.WebViewSettings
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.utils.gone
import com.utils.invisible
import com.utils.visible

class WebViewDialogFragment : BaseBottomDialogFragment<DialogWebViewBinding>() {

    companion object {
        private const val PARAM_HEAD = "main_head"
        private const val PARAM_NIKE = "main_nike"
        private const val PARAM_LINK = "main_link"
        private const val PARAM_TITLE = "main_title"
        fun newInstance(head: String?, nike: String?, title: String?, url: String?): WebViewDialogFragment {
            return WebViewDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM_HEAD, head)
                    putString(PARAM_NIKE, nike)
                    putString(PARAM_LINK, url)
                    putString(PARAM_TITLE, title)
                }
            }
        }
    }

    /**
     * Kept as a field so the bridge object stays referenced while the page may call it.
     */
    private var baseJsCallBack: HhzWebJsCallBack? = null

    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(true)
        val dialogWindow = dialog?.window
        if (dialogWindow != null) {
            val lp = dialogWindow.attributes
            // two thirds of the screen height
            lp.height = (DisplayUtils.getScreenHeight() / 3 * 2.0f).toInt()
            dialogWindow.attributes = lp
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle returns the "" default both when the key is absent and when newInstance stored a
        // null title, so a null title selects the nickname header.
        val title = arguments?.getString("main_title", "")

        if (title == null || title.isEmpty()) {
            viewBinding.tvNick.visible()
            viewBinding.title.gone()
            viewBinding.head.visible()
            viewBinding.flag.visible()
            arguments?.getString(PARAM_NIKE)?.let {
                viewBinding.tvNick.text = it
            }
            arguments?.getString(PARAM_HEAD)?.let {
                BaseHhzImageLoader.loadImage(viewBinding.head, it)
            }

        } else {
            viewBinding.tvNick.gone()
            viewBinding.title.visible()
            viewBinding.head.invisible()
            viewBinding.flag.gone()
            viewBinding.title.text = title
        }
        arguments?.getString(PARAM_LINK)?.let {
            initWebView(it)
        }
        viewBinding.close.setOnClickListener {
            dismiss()
        }
    }

    @SuppressLint("AddJavascriptInterface")
    private fun initWebView(url: String) {
        val webView = viewBinding.webview
        WebViewSettings.setupWebView(requireActivity(), webView)
        baseJsCallBack = HhzWebJsCallBack(this, webView)
        // Page scripts reach the callback as the global "hhzAnd". It is added before loadUrl so
        // the first page load already has it.
        webView.addJavascriptInterface(baseJsCallBack as Any, "hhzAnd")
        // The settings and error client are in place before loading, so they apply to this first
        // request.
        webView.webViewClient = WebViewErrorClient(url)
        webView.loadUrl(url)
    }


}
