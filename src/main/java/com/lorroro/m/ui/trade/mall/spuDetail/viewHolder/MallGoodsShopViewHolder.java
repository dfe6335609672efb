/*
 * Fills a full-width shop section on a product detail page. It shows the shop's name, icon, tag
 * image, numeric score and star rating, a note naming the shop, and an optional row offering the
 * same product from other sellers. The constructor makes the row span all grid columns and wires
 * the shop and more-shop click listeners. Those listeners read their targets from the tags set in
 * bindData.
 */
package com.lorroro.m.ui.trade.mall.spuDetail.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.MallGoodsInfo;
import com.entity.ShopInfo;
import com.lorroro.m.R;
import com.lorroro.mobile.utils.PriceUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class MallGoodsShopViewHolder extends RecyclerView.ViewHolder {

    View lineView;
    HhzImageView iconImage;
    TextView nameText;
    HhzImageView tagImage;
    RatingBar ratingBar;
    TextView ratingText;
    TextView choiceText;
    LinearLayout shopLayout;
    View divider;
    TextView titleText;
    ImageView moreImage;
    TextView priceText;
    RelativeLayout moreShopLayout;
    TextView noteText;

    public MallGoodsShopViewHolder(View itemView, View.OnClickListener shopClickListener, View.OnClickListener moreShopClickListener) {
        super(itemView);
        // Full span keeps this section across every column of the staggered grid.
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
        layoutParams.setFullSpan(true);
        itemView.setLayoutParams(layoutParams);

        initViews(itemView);
        shopLayout.setOnClickListener(shopClickListener);
        moreShopLayout.setOnClickListener(moreShopClickListener);
    }

    /**
     * shop_info must be non-null, since every shop field is read from it.
     */
    public void bindData(MallGoodsInfo mallGoodsInfo) {
        ShopInfo shopInfo = mallGoodsInfo.shop_info;
        moreShopLayout.setVisibility(View.GONE);
        nameText.setText(shopInfo.shop_name);
        BaseHhzImageLoader.loadImage(iconImage, shopInfo.cover_img);
        BaseHhzImageLoader.loadImage(tagImage, shopInfo.imgurl);
        // The text shows the raw score, while the rating bar gets the value returned by
        // PriceUtils.roundToHalf.
        ratingText.setText(shopInfo.score + "");
        ratingBar.setRating(PriceUtils.roundToHalf(shopInfo.score));
        // The other-sellers row and its divider show only when same_goods exists and its list is
        // non-empty. The list goes in the row's tag, and its minimum price goes into the label.
        if (mallGoodsInfo.same_goods != null && mallGoodsInfo.same_goods.list.size() > 0){
            moreShopLayout.setVisibility(View.VISIBLE);
            moreShopLayout.setTag(R.id.tag_item, mallGoodsInfo.same_goods.list);
            priceText.setText(priceText.getContext().getString(R.string.mall_goods_other_price,
                    PriceUtils.formatPrice(mallGoodsInfo.same_goods.min_price)));
            divider.setVisibility(View.VISIBLE);
        } else {
            moreShopLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        // The shop click listener reads the shop id from this tag.
        shopLayout.setTag(R.id.tag_item, mallGoodsInfo.shop_info.shop_id);
        noteText.setText(noteText.getContext().getString(R.string.mall_goods_tag, mallGoodsInfo.shop_info.shop_name));
    }

    private void initViews(View itemView) {
        lineView = itemView.findViewById(R.id.view_line);
        iconImage = (HhzImageView) itemView.findViewById(R.id.iv_icon);
        nameText = (TextView) itemView.findViewById(R.id.tv_name);
        tagImage = (HhzImageView) itemView.findViewById(R.id.iv_tag);
        ratingBar = (RatingBar) itemView.findViewById(R.id.ratingBar);
        ratingText = (TextView) itemView.findViewById(R.id.tv_rating);
        choiceText = (TextView) itemView.findViewById(R.id.tv_choice);
        shopLayout = (LinearLayout) itemView.findViewById(R.id.ll_shop);
        divider = itemView.findViewById(R.id.line);
        titleText = (TextView) itemView.findViewById(com.lorroro.base.R.id.tv_title);
        moreImage = (ImageView) itemView.findViewById(R.id.iv_more);
        priceText = (TextView) itemView.findViewById(com.lorroro.alibc.R.id.tv_price);
        moreShopLayout = (RelativeLayout) itemView.findViewById(R.id.rl_more_shop);
        noteText = (TextView) itemView.findViewById(R.id.tv_note);
    }
}
