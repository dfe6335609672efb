/*
 * Builds the replace-goods list on top of BaseMultipleItemAdapter as optional header rows, one row
 * per sku, and an optional footer. Headers exist only when a web url is given. In that case there
 * are two of them, each built as a web holder or a tag holder depending on its header view type,
 * and the footer count is set to one. Each sku's status chooses its row holder. Every adapter
 * position of a sku row is shifted down by mHeaderCount before it is used to index skus.
 */
package com.lorroro.m.ui.mall.setmealdetails;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.SkuInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;

public class ReplaceGoodsAdapter extends BaseMultipleItemAdapter {

    private List<SkuInfo> skus;
    private View.OnClickListener itemClickListener;
    private String webUrl;
    private WebViewClient webViewClient;

    /**
     * Starts as an empty list and is replaced only by a non-empty one, so bindTags never receives
     * null.
     */
    private List<String> headItems = new ArrayList<>();

    ReplaceGoodsAdapter(Context context, List<SkuInfo> skus, List<String> headItems, String webUrl, View.OnClickListener itemClickListener, WebViewClient webViewClient) {
        super(context);
        // Without a web url no headers are shown, and a non-empty headItems alone does not add
        // any.
        mHeaderCount = 0;
        if (!TextUtils.isEmpty(webUrl)) {
            this.webUrl = webUrl;
            this.webViewClient = webViewClient;
            mHeaderCount = 2;
        }
        if (headItems != null && headItems.size() > 0) {
            this.headItems = headItems;
        }
        // The footer is switched on only together with the headers.
        if (this.mHeaderCount > 0) {
            mBottomCount = 1;
        }
        this.skus = skus;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getContentItemCount() {
        // skus must be non-null, and its size is the number of content rows.
        return skus.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup parent, int viewType) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // A view type of 1, taken from the sku's status, gets the regular row. Every other status
        // gets the invalid row.
        if (viewType == 1) {
            return new ReplaceGoodsViewHolder(mLayoutInflater.inflate(R.layout.item_skucl, parent, false), itemClickListener);
        } else {
            return new InValidReplaceGoodsViewHolder(mLayoutInflater.inflate(R.layout.item_shopcat_invalid_skucl, parent, false), itemClickListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new SetMealHeadWebHolder(mLayoutInflater.inflate(R.layout.item_set_head_web, parent, false), webViewClient);
        } else {
            return new SetMealHeadHolder(mLayoutInflater.inflate(R.layout.item_set_meal_head, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // content rows use the sku's status as their view type
        if (super.getItemViewType(position) == 9799) {
            // Example: with a web url there are two headers, so adapter position 2 maps to skus
            // index 0.
            position -= mHeaderCount;
            return skus.get(position).status;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ReplaceGoodsViewHolder) {
            // Uses the same header shift as getItemViewType. With headers present, position 5
            // binds skus index 3.
            position -= mHeaderCount;
            // rpType is 2 when headers are shown and 1 otherwise. bindData also receives the index
            // of the last sku.
            int rpType = mHeaderCount > 0 ? 2 : 1;
            ((ReplaceGoodsViewHolder) holder).bindData(skus.get(position), skus.size() - 1, position, rpType);
        } else if (holder instanceof InValidReplaceGoodsViewHolder) {
            position -= mHeaderCount;
            ((InValidReplaceGoodsViewHolder) holder).bindSku(skus.get(position), position);
        } else if (holder instanceof SetMealHeadHolder) {
            ((SetMealHeadHolder) holder).bindTags(headItems);
        } else if (holder instanceof SetMealHeadWebHolder) {
            ((SetMealHeadWebHolder) holder).loadWebUrl(webUrl);
        } else if (holder instanceof BottomViewHolder) {
            // The footer takes the theme background and the fixed bottom string on every bind.
            holder.itemView.setBackgroundResource(R.color.theme_background);
            ((BottomViewHolder) holder).setBottomText(R.string.str_bottom);
        }
    }

    /**
     * Header row that shows a web page. The constructor sets the given client, a fresh chrome
     * client and JavaScript once per holder, and loadWebUrl loads the page on each bind.
     */
    static class SetMealHeadWebHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.webview)
        WebView webview;

        SetMealHeadWebHolder(View itemView, WebViewClient webViewClient) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            webview.setWebViewClient(webViewClient);
            WebChromeClient webChromeClient = new WebChromeClient();
            webview.setWebChromeClient(webChromeClient);
            VdsAgent.setWebChromeClient(webview, webChromeClient);
            webview.getSettings().setJavaScriptEnabled(true);
        }

        private void loadWebUrl(String webUrl) {
            // A null or empty url loads nothing, so the webview keeps whatever it already shows.
            if (!TextUtils.isEmpty(webUrl)) {
                webview.loadUrl(webUrl);
                // VdsAgent is told about the same url after the load is started.
                VdsAgent.loadUrl(webview, webUrl);
            }
        }
    }
}
