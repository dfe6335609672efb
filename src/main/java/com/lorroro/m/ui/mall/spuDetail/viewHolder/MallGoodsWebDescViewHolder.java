/*
 * A full-width RecyclerView row that shows a web page in a WebView. The constructor makes the row
 * span every column of a staggered grid and binds the view. It then installs plain web and chrome
 * clients, registers the chrome client with the analytics agent and turns on JavaScript. loadUrl
 * loads a page and reports the same load to the agent.
 */
package com.lorroro.m.ui.mall.spuDetail.viewHolder;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class MallGoodsWebDescViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.webView)
    WebView webView;

    public MallGoodsWebDescViewHolder(View itemView) {
        super(itemView);
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(
                StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
        // Full span keeps the row from being laid out in a single column of a multi-column
        // staggered grid.
        layoutParams.setFullSpan(true);
        itemView.setLayoutParams(layoutParams);
        // Binding has to come before the lines below, which dereference webView.
        ButterKnife.bind(this, itemView);
        webView.setWebViewClient(new WebViewClient());
        WebChromeClient webChromeClient = new WebChromeClient();
        webView.setWebChromeClient(webChromeClient);
        VdsAgent.setWebChromeClient(webView,webChromeClient);
        webView.getSettings().setJavaScriptEnabled(true);
    }

    public void loadUrl(String url) {
        // A null or empty url loads nothing, so any page already shown stays in place.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
            VdsAgent.loadUrl(webView, url);
        }
    }
}
