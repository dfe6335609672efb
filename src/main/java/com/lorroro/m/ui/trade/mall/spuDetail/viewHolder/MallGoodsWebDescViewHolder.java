/*
 * Hosts a product description web page in a full-span row of a staggered grid. The constructor
 * configures the WebView once, with default clients and JavaScript on. loadDesc then loads the URL
 * the caller passes and does nothing when it is null or empty.
 */
package com.lorroro.m.ui.trade.mall.spuDetail.viewHolder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorroro.m.R;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class MallGoodsWebDescViewHolder extends RecyclerView.ViewHolder {
    WebView webView;

    public MallGoodsWebDescViewHolder(View itemView) {
        super(itemView);
        webView = itemView.findViewById(R.id.webView);
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setFullSpan(true);
        itemView.setLayoutParams(layoutParams);

        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
    }

    public void loadDesc(String url) {
        // TextUtils.isEmpty covers both null and "", and in that case whatever page was loaded
        // earlier stays on screen.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
