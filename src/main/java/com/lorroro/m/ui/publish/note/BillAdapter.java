/*
 * Lists MallGoodsInfo items as editable goods rows in a RecyclerView, built on
 * BaseMultipleItemAdapter. The adapter supplies the data count and one WikiHolder per row, returns
 * no header or footer holders, and binds each holder from goodsList by position. Each row's close
 * button forwards clicks to the DecorationTaskItemFragment.ItemClickListener given at
 * construction, with the row's position and a type value stored as view tags on the clicked view.
 */
package com.lorroro.m.ui.publish.note;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.MallGoodsInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.decorationTask.DecorationTaskItemFragment;
import com.lorroro.mobile.utils.PriceUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 配置清单
 */

public class BillAdapter extends BaseMultipleItemAdapter {

    private DecorationTaskItemFragment.ItemClickListener itemClickListener;
    /**
     * The constructor replaces this with the caller's list itself, not a copy, so changes the
     * caller makes to that list are what this adapter shows once it is notified.
     */
    public List<MallGoodsInfo> goodsList = new ArrayList<>();
    public BillAdapter(Context context, List<MallGoodsInfo> wikis, DecorationTaskItemFragment.ItemClickListener listener) {
        super(context);
        goodsList = wikis;
        this.itemClickListener = listener;
    }


    @Override
    public int getDataCount() {
        return goodsList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return WikiHolder.create(parent, itemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WikiHolder) {
            WikiHolder wikiHolder = (WikiHolder)holder;
            wikiHolder.bind(goodsList.get(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        return null;
    }



    /**
     * Holds the views of one goods row, looked up once in initView, and renders a MallGoodsInfo
     * into them.
     */
    static class WikiHolder extends RecyclerView.ViewHolder {
        TextView priceStartView;
        TextView priceView;
        RelativeLayout itemLayout;
        ImageView closeButton;
        TextView descView;
        HhzImageView wikiImage;

        /**
         * listener is called on every close click without a null check, so it must be non-null;
         * the same listener serves every row.
         */
        public WikiHolder(View itemView, DecorationTaskItemFragment.ItemClickListener listener) {
            super(itemView);
            initView(itemView);
            closeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    listener.onItemClick(v);
                }


            });
        }
        public static WikiHolder create(ViewGroup viewGroup, DecorationTaskItemFragment.ItemClickListener listener) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_decoration_task_wiki_edit, viewGroup, false);
            return new WikiHolder(view, listener);
        }

        private void initView(View itemView) {
            priceStartView =  itemView.findViewById(R.id.tvWikiPriceStart);
            itemLayout = itemView.findViewById(R.id.rl_item);
            closeButton = itemView.findViewById(R.id.ivClose);
            priceView =  itemView.findViewById(R.id.tvWikiPrice);
            descView = itemView.findViewById(R.id.tvWikiDesc);
            wikiImage = itemView.findViewById(R.id.ivWiki);
        }
        /**
         * Tags the close button with this row's position and the constant type 1 for the click
         * listener. An empty cover_img shows the row as still loading: the image is hidden, the
         * description is a placeholder, the price text is cleared and its leading label is hidden.
         * Otherwise the description prefers basic_title over title, and the price text comes from
         * PriceUtils.formatPriceRange of the min and max price.
         */
        public void bind(MallGoodsInfo mallGoodsInfo, int position) {
            closeButton.setTag(R.id.tag_position, position);
            closeButton.setTag(R.id.tag_type, 1);
            if(TextUtils.isEmpty(mallGoodsInfo.cover_img)) {
                wikiImage.setVisibility(View.GONE);
                BaseHhzImageLoader.setResImage(wikiImage, R.mipmap.icon_goods_default, false);
                descView.setText("商品信息正在解析中...");
                priceView.setText("");
                priceStartView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(priceStartView, View.GONE);
            }else {
                if(TextUtils.isEmpty(mallGoodsInfo.basic_title)) {
                    descView.setText(mallGoodsInfo.title);
                }else {
                    descView.setText(mallGoodsInfo.basic_title);
                }
                wikiImage.setVisibility(View.VISIBLE);
                BaseHhzImageLoader.loadImage(wikiImage, mallGoodsInfo.cover_img);
                priceStartView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(priceStartView, View.VISIBLE);
                priceView.setText(PriceUtils.formatPriceRange(mallGoodsInfo.actual_min_price, mallGoodsInfo.actual_max_price));
            }
        }
    }
}
