/*
 * Builds a fixed-width product tile for a horizontal list inside a feed item. create inflates the
 * layout and the constructor fixes its width and click listener. bindGoods then fills the image,
 * title and price, stores the goods in tags for the shared click listener, and reports the
 * exposure.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.MallGoodsInfo;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.mobile.utils.PriceUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import analysis.AnalysisReporter;

public class FeedImageGoodsViewHolder extends RecyclerView.ViewHolder {

    HhzImageView coverImage;
    TextView descView;
    TextView priceView;

    /**
     * Inflating with the parent but attachToRoot set to false gives the view layout params from
     * the parent without adding it, which the constructor needs before it can resize the view.
     */
    public static FeedImageGoodsViewHolder create(ViewGroup parent, View.OnClickListener onClickGoodsItemListener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_image_goods, parent, false);
        return new FeedImageGoodsViewHolder(view, onClickGoodsItemListener);
    }

    public FeedImageGoodsViewHolder(View itemView, View.OnClickListener onClickGoodsItemListener) {
        super(itemView);
        coverImage = itemView.findViewById(R.id.ivImage);
        descView = itemView.findViewById(R.id.tvDesc);
        priceView = itemView.findViewById(R.id.tvPriceText);
        itemView.setOnClickListener(onClickGoodsItemListener);
        // getLayoutParams is non-null only when the view was inflated against a parent, as create
        // does. Every tile is then set to 125dp wide.
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        layoutParams.width = DisplayUtils.dipToPx(itemView.getContext(), 125.0F);
        itemView.setLayoutParams(layoutParams);
    }

    public void bindGoods(MallGoodsInfo goodsInfo, String goodsId) {
        BaseHhzImageLoader.loadImage(coverImage, goodsInfo.cover_img);
        descView.setText(goodsInfo.title);
        // The min and max price are joined into one range string, which is placed into the
        // limit_price template.
        priceView.setText(priceView.getContext().getString(R.string.limit_price
                , PriceUtils.formatPriceRange(goodsInfo.actual_min_price, goodsInfo.actual_max_price)));
        // The shared listener tells tiles apart by the goods object and by the goodsId passed in.
        itemView.setTag(R.id.tag_item, goodsInfo);
        itemView.setTag(R.id.tag_id, goodsId);
        // The stat sign is reported each time the tile is bound, so a tile scrolled back into view
        // reports again.
        AnalysisReporter.reportStatSignClick(goodsInfo.statSign);
    }
}
