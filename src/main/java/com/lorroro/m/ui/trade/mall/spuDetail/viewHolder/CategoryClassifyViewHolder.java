/*
 * Binds one grid cell of up to four category tiles, each an icon, a title and a clickable
 * container. create inflates the cell, and the constructor looks up the child views, gives one
 * shared click listener to all four containers and sizes the cell and icons from the screen width.
 * bindData then fills tile i from classifies entry i and tags its container with that entry so the
 * shared listener can tell tiles apart. It hides any tile with no entry.
 */
package com.lorroro.m.ui.trade.mall.spuDetail.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.MallMutiGoodsInfo;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class CategoryClassifyViewHolder extends RecyclerView.ViewHolder {
    RelativeLayout baseLayout;
    FrameLayout itemLayout;
    HhzImageView goodsImage1;
    TextView goodsTitle1;
    LinearLayout goodsContainer1;

    HhzImageView goodsImage2;
    TextView goodsTitle2;
    LinearLayout goodsContainer2;

    HhzImageView goodsImage3;
    TextView goodsTitle3;
    LinearLayout goodsContainer3;

    HhzImageView goodsImage4;
    TextView goodsTitle4;
    LinearLayout goodsContainer4;

    /**
     * The same listener instance is attached to all four containers, and it can tell the tapped
     * tile only by the R.id.tag_item tag that bindData sets.
     */
    View.OnClickListener clickListener;


    public static CategoryClassifyViewHolder create(ViewGroup parent, View.OnClickListener clickListener) {
        // attachToRoot is false, so the parent's layout params apply while RecyclerView stays in
        // charge of adding the view.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mall_category_classify, parent, false);
        return new CategoryClassifyViewHolder(itemView, clickListener);
    }

    public CategoryClassifyViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        // This call must come before the listener and size setup below, because that code
        // dereferences the fields it fills.
        bindViews(itemView);
        this.clickListener = clickListener;
        goodsContainer1.setOnClickListener(clickListener);
        goodsContainer2.setOnClickListener(clickListener);
        goodsContainer3.setOnClickListener(clickListener);
        goodsContainer4.setOnClickListener(clickListener);

        //设置item的宽高。
        int w = DisplayUtils.getScreenWidth() / 2 - DisplayUtils.dipToPx(itemView.getContext(), 14.f);
        int h = w / 3 * 4;

        // The cast needs rl_base to sit directly inside a FrameLayout in the inflated layout;
        // otherwise it throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) baseLayout.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = h;
        baseLayout.setLayoutParams(layoutParams);

        // The icons are square, (w - 30dp) / 2 per side, so w = 498 and 30dp = 90px give 204px.
        // The single params object taken from the first icon is assigned to all four, so the icons
        // share it.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) goodsImage1.getLayoutParams();
        int width = (w - DisplayUtils.dipToPx(goodsContainer1.getContext(), 30.0F)) / 2;
        int height = (w - DisplayUtils.dipToPx(goodsContainer1.getContext(), 30.0F)) / 2;
        params.width = width;
        params.height = height;
        goodsImage1.setLayoutParams(params);
        goodsImage2.setLayoutParams(params);
        goodsImage3.setLayoutParams(params);
        goodsImage4.setLayoutParams(params);
    }

    private void bindViews(View view) {
        baseLayout = (RelativeLayout) view.findViewById(R.id.rl_base);
        itemLayout = (FrameLayout) view.findViewById(R.id.rl_item);
        goodsImage1 = (HhzImageView) view.findViewById(R.id.iv_goods_1);
        goodsTitle1 = (TextView) view.findViewById(R.id.tv_goods_1);
        goodsContainer1 = (LinearLayout) view.findViewById(R.id.ll_goods_1);

        goodsImage2 = (HhzImageView) view.findViewById(R.id.iv_goods_2);
        goodsTitle2 = (TextView) view.findViewById(R.id.tv_goods_2);
        goodsContainer2 = (LinearLayout) view.findViewById(R.id.ll_goods_2);

        goodsImage3 = (HhzImageView) view.findViewById(R.id.iv_goods_3);
        goodsTitle3 = (TextView) view.findViewById(R.id.tv_goods_3);
        goodsContainer3 = (LinearLayout) view.findViewById(R.id.ll_goods_3);

        goodsImage4 = (HhzImageView) view.findViewById(R.id.iv_goods_4);
        goodsTitle4 = (TextView) view.findViewById(R.id.tv_goods_4);
        goodsContainer4 = (LinearLayout) view.findViewById(R.id.ll_goods_4);
    }

    /**
     * classifies must be non-null. Tile i shows only when the list has more than i entries, so a
     * two-entry list shows tiles 1 and 2 and hides 3 and 4, and entries past the fourth are
     * ignored. Each call sets every tile's visibility, so a recycled holder keeps no stale tile.
     */
    public void bindData(MallMutiGoodsInfo mallMutiGoodsInfo) {
        if (mallMutiGoodsInfo.classifies.size() > 0) {
            goodsContainer1.setVisibility(View.VISIBLE);
            goodsContainer1.setTag(R.id.tag_item, mallMutiGoodsInfo.classifies.get(0));
            BaseHhzImageLoader.loadImage(goodsImage1, mallMutiGoodsInfo.classifies.get(0).icon);
            goodsTitle1.setText(mallMutiGoodsInfo.classifies.get(0).title);
            goodsTitle1.setVisibility(View.VISIBLE);
        } else {
            goodsContainer1.setVisibility(View.GONE);
            // Only the first tile toggles its title view as well; the other titles follow their
            // container's visibility.
            goodsTitle1.setVisibility(View.GONE);
        }

        if (mallMutiGoodsInfo.classifies.size() > 1) {
            goodsContainer2.setVisibility(View.VISIBLE);
            goodsContainer2.setTag(R.id.tag_item, mallMutiGoodsInfo.classifies.get(1));
            BaseHhzImageLoader.loadImage(goodsImage2, mallMutiGoodsInfo.classifies.get(1).icon);
            goodsTitle2.setText(mallMutiGoodsInfo.classifies.get(1).title);
        } else {
            goodsContainer2.setVisibility(View.GONE);
        }
        if (mallMutiGoodsInfo.classifies.size() > 2) {
            goodsContainer3.setVisibility(View.VISIBLE);
            goodsContainer3.setTag(R.id.tag_item, mallMutiGoodsInfo.classifies.get(2));
            BaseHhzImageLoader.loadImage(goodsImage3, mallMutiGoodsInfo.classifies.get(2).icon);
            goodsTitle3.setText(mallMutiGoodsInfo.classifies.get(2).title);
        } else {
            goodsContainer3.setVisibility(View.GONE);
        }
        if (mallMutiGoodsInfo.classifies.size() > 3) {
            goodsContainer4.setVisibility(View.VISIBLE);
            goodsContainer4.setTag(R.id.tag_item, mallMutiGoodsInfo.classifies.get(3));
            BaseHhzImageLoader.loadImage(goodsImage4, mallMutiGoodsInfo.classifies.get(3).icon);
            goodsTitle4.setText(mallMutiGoodsInfo.classifies.get(3).title);
        } else {
            goodsContainer4.setVisibility(View.GONE);
        }
    }
}
