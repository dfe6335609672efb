/*
 * RecyclerView adapter for the replace-goods list, which holds headers, SKU rows and a footer.
 * Setting a non-empty web URL turns on two headers, a web page and a tag row, and also a bottom
 * footer. Content rows use the SKU's status as their view type. Status 1 builds the normal row
 * holder, and any other status builds the invalid-row holder. Every row shares one click listener.
 */
package com.lorroro.m.ui.trade.mall.setmealdetails;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.SkuInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;

public class ReplaceGoodsAdapter extends BaseMultipleItemAdapter {
    public static final int TYPE_HEADER = 10;
    public static final int TYPE_ITEM = 1;

    private View.OnClickListener itemClickListener;

    private List<SkuInfo> skuList;

    private List<String> headerItems = new ArrayList<String>();
    private String webUrl;
    private WebViewClient webViewClient;

    ReplaceGoodsAdapter(Context c, List<SkuInfo> skuList, List<String> headerItems, String webUrl,
                        View.OnClickListener itemClickListener, WebViewClient webViewClient) {
        super(c);
        // headerCount and footerCount belong to the base adapter. With an empty or null URL there
        // are no headers, and footerCount is not set here.
        headerCount = 0;
        if (!TextUtils.isEmpty(webUrl)) {
            this.webUrl = webUrl;
            this.webViewClient = webViewClient;
            headerCount = 2;
        }
        // A null or empty tag list keeps the initial empty list, so setTags never receives null.
        if (headerItems != null && headerItems.size() > 0) {
            this.headerItems = headerItems;
        }
        if (headerCount > 0) {
            footerCount = 1;
        }
        this.skuList = skuList;
        this.itemClickListener = itemClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup parent, int viewType) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // View type 1 here is a SKU status, because getItemViewType returns status for content
        // rows.
        if (viewType == 1) {
            return new ReplaceGoodsViewHolder(inflater.inflate(R.layout.item_replace_goods, parent, false), itemClickListener);
        } else {
            return new InValidReplaceGoodsViewHolder(inflater.inflate(R.layout.item_replace_goods_invalid, parent, false), itemClickListener);

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // Header view type 0 gets the web view, and any other header type gets the tag header.
        if (viewType == 0) {
            return new WebViewHolder(inflater.inflate(R.layout.setmeal_head_webview, parent, false), webViewClient);
        } else {
            return new SetMealHeadHolder(inflater.inflate(R.layout.item_setmeal_head, parent, false));
        }
    }

    @Override
    public int getContentItemCount() {
        // skuList must not be null, since its size is the content count.
        return skuList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ReplaceGoodsViewHolder) {
            // Maps an adapter position to a SKU index. For example, with two headers, position 3
            // becomes skuList index 1.
            int realPosition = position - headerCount;
            // bindItem receives 2 when headers are present and 1 when they are not, along with the
            // last index and the row index.
            int headerType = 1;
            if (headerCount > 0) {
                headerType = 2;
            }
            ((ReplaceGoodsViewHolder) holder).bindItem(skuList.get(realPosition), skuList.size() - 1, realPosition, headerType);
        } else if (holder instanceof InValidReplaceGoodsViewHolder) {
            int realPosition = position - headerCount;

            ((InValidReplaceGoodsViewHolder) holder).bind(skuList.get(realPosition), realPosition);
        } else if (holder instanceof SetMealHeadHolder) {
            ((SetMealHeadHolder) holder).setTags(headerItems);
        } else if (holder instanceof WebViewHolder) {
            ((WebViewHolder) holder).loadUrl(webUrl);
        } else if (holder instanceof BottomViewHolder) {
            // The footer gets a fixed background colour and the set-meal bottom icon.
            holder.itemView.setBackgroundResource(R.color.recomm_head_color);
            ((BottomViewHolder) holder).showIcon(R.mipmap.set_meal_bottom);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 内容项的类型取商品的 status
        if (super.getItemViewType(position) == 9799) {
            int realPosition = position - headerCount;
            return skuList.get(realPosition).status;
        }
        return super.getItemViewType(position);
    }


    /**
     * The web view's client comes from the caller. It also gets a default chrome client and
     * JavaScript enabled.
     */
    static class WebViewHolder extends RecyclerView.ViewHolder {
        WebView webView;

        WebViewHolder(View v, WebViewClient webViewClient) {
            super(v);
            webView = v.findViewById(R.id.webview);
            webView.setWebViewClient(webViewClient);
            webView.setWebChromeClient(new WebChromeClient());
            webView.getSettings().setJavaScriptEnabled(true);
        }


        private void loadUrl(String url) {
            // A null or empty URL loads nothing, so the header stays blank.
            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url);
            }
        }
    }


}
