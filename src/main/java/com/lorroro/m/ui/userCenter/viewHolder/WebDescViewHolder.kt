/*
 * Shows a description page in a WebView from the com.tencent.smtt SDK, placed as an item that
 * spans the full width of a staggered grid. The constructor sets the clients, configures the view
 * and registers a JavaScript bridge, all before loadDesc loads any URL. The context must be a
 * FragmentActivity.
 */
package com.lorroro.m.ui.userCenter.viewHolder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lorroro.m.R
import com.lorroro.m.ui.h5.HhzWebJsCallBack
import com.lorroro.m.utils.WebViewConfigurator
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class WebDescViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    init {
        // isFullSpan makes this item take every column of the StaggeredGridLayoutManager.
        val layoutParams = StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.isFullSpan = true
        itemView.layoutParams = layoutParams

        itemView.findViewById<WebView>(R.id.web_view).setWebViewClient(WebViewClient())
        itemView.findViewById<WebView>(R.id.web_view).setWebChromeClient(WebChromeClient())
        // The cast throws a ClassCastException if the item's context is not a FragmentActivity.
        WebViewConfigurator.configure(itemView.context as FragmentActivity, itemView.findViewById(R.id.web_view))
        val bridge = HhzWebJsCallBack(itemView.context as FragmentActivity, itemView.findViewById(R.id.web_view))
        // Page scripts reach the bridge through the global name "hhzAnd".
        itemView.findViewById<WebView>(R.id.web_view).addJavascriptInterface(bridge, "hhzAnd")
    }


    fun loadDesc(desc: String?) {
        // A null or empty value skips loading, so the WebView keeps whatever page it loaded last.
        if (!TextUtils.isEmpty(desc)) {
            itemView.findViewById<WebView>(R.id.web_view).loadUrl(desc)
        }
    }

    companion object {
        fun create(parent: ViewGroup): WebDescViewHolder {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val my_designer_footer = LayoutInflater.from(parent.context).inflate(R.layout.item_webview, parent, false)
            return WebDescViewHolder(my_designer_footer)
        }
    }
}
