/*
 * Shows the shop block of a goods detail: name, icon, tag image, score as text and stars, a note
 * naming the shop, and an optional row for more similar goods with their lowest price. The
 * constructor gives the item the full width of a staggered grid, binds the views, and attaches the
 * shop and more-row listeners. bindInfo fills everything from a MallGoodsInfo. It stores the shop
 * id on llShop and the similar-goods list on rlMoreShop as tags, the same views the listeners are
 * attached to.
 */
package com.lorroro.m.ui.mall.spuDetail.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.MallGoodsInfo;
import com.entity.ShopInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.utils.PriceFormatter;
import com.lorroro.mobile.utils.PriceUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.R;

public class MallGoodsShopViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.iv_icon)
    HhzImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_tag)
    HhzImageView ivTag;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tv_rating)
    TextView tvRating;
    @BindView(R.id.tv_choice)
    TextView tvChoice;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;

    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rl_more_shop)
    RelativeLayout rlMoreShop;
    @BindView(R.id.tv_note)
    TextView tvNote;

    public MallGoodsShopViewHolder(View convertView, View.OnClickListener shopListener, View.OnClickListener moreListener) {
        super(convertView);
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams
                .WRAP_CONTENT);
        // Full span puts the shop block on its own full-width row in a staggered grid rather than
        // in a single column.
        layoutParams.setFullSpan(true);
        convertView.setLayoutParams(layoutParams);
        // Binding precedes setOnClickListener because llShop and rlMoreShop are null until it
        // runs.
        ButterKnife.bind(this, convertView);
        llShop.setOnClickListener(shopListener);
        rlMoreShop.setOnClickListener(moreListener);
    }

    /**
     * goods_info and its shop_info must both be non-null, as their fields are read without checks.
     */
    public void bindInfo(MallGoodsInfo goods_info) {
        ShopInfo shop_info = goods_info.shop_info;
        // The more-row starts hidden; the same_goods branch below decides whether it ends up
        // visible.
        rlMoreShop.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(rlMoreShop, View.GONE);
        tvName.setText(shop_info.shop_name);
        BaseHhzImageLoader.loadImage(ivIcon, shop_info.cover_img);
        BaseHhzImageLoader.loadImage(ivTag, shop_info.imgurl);
        // The score shows as text through string concatenation and as stars after
        // PriceFormatter.toFloat turns it into a float.
        tvRating.setText(shop_info.score + "");
        ratingBar.setRating(PriceFormatter.toFloat(shop_info.score));
        // The row is shown only when similar goods exist, i.e. same_goods is present and its list
        // holds at least one entry.
        if (goods_info.same_goods != null && goods_info.same_goods.list.size() > 0) {
            rlMoreShop.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rlMoreShop, View.VISIBLE);
            rlMoreShop.setTag(R.id.tag_first, goods_info.same_goods.list);
            // The lowest similar price is formatted by PriceUtils and inserted into the
            // str_more_simi string.
            tvPrice.setText(tvPrice.getContext().getString(R.string.str_more_simi, PriceUtils.formatPrice(goods_info.same_goods.min_price)));
            // The divider line is shown and hidden together with the more-row, so it never appears
            // alone.
            line.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(line, View.VISIBLE);
        } else {
            rlMoreShop.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rlMoreShop, View.GONE);
            line.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(line, View.GONE);
        }
        // Rewritten on every bind so a recycled holder's shop row carries the current shop id.
        llShop.setTag(R.id.tag_first, goods_info.shop_info.shop_id);
        tvNote.setText(tvNote.getContext().getString(R.string.str_sell_goods_shop, goods_info.shop_info.shop_name));
    }
}
