/*
 * Shows a web page as a full-width item in a RecyclerView. create inflates the binding without
 * attaching it to the parent, and the init block sets up the WebView once for each holder. loadUrl
 * can then be called on every bind. The clients, the settings helper and the JavaScript bridge are
 * all in place before loadUrl can run, so every page loaded through this holder can reach the
 * bridge under the name "hhzAnd".
 */
package com.lorroro.m.ui.userCenter.model.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.m.databinding.ItemWebviewBinding
import com.lorroro.m.ui.h5.HhzWebJsCallBack
import com.lorroro.mobile.utils.WebViewSettings
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebViewClient

class WebDescViewHolder(val binding: ItemWebviewBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): WebDescViewHolder {
            val binding = ItemWebviewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return WebDescViewHolder(
                binding
            )
        }
    }

    init {
        itemView.layoutParams =
            StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Makes the item span every column of a StaggeredGridLayoutManager instead of
                // taking a single cell.
                isFullSpan = true
            }

        binding.webView.webViewClient = WebViewClient()
        val chromeClient = WebChromeClient()
        binding.webView.webChromeClient = chromeClient
        // The same chromeClient instance is given to both the WebView and VdsAgent.
        VdsAgent.setWebChromeClient(binding.webView, chromeClient)
        // The holder's context must be a FragmentActivity, or the cast throws a ClassCastException
        // while the holder is being built.
        val activity = itemView.context as FragmentActivity
        WebViewSettings.setupWebView(activity, binding.webView)
        val jsBridge = HhzWebJsCallBack(activity, binding.webView)
        binding.webView.addJavascriptInterface(jsBridge, "hhzAnd")


    }

    fun loadUrl(url: String?) {
        // A null or empty URL leaves whatever page is already loaded in place.
        if (!url.isNullOrEmpty()) {
            binding.webView.loadUrl(url)
            VdsAgent.loadUrl(binding.webView, url)
        }
    }

}
