/*
 * Shows one block of a goods detail list, either a text paragraph or a full-width image, inside a
 * staggered grid. The constructor makes the row span the whole grid width and binds the four
 * views. bindItem shows tvTitle and viewLine only at position 0 and then delegates to bindDetail.
 * bindDetail picks text or image by the detail's type and sizes the image to the display width.
 */
package com.lorroro.m.ui.mall.spuDetail.viewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.MallGoodsDetailInfo;
import com.entity.MallGoodsInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class MallGoodsDescViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_desc)
    HhzImageView ivDesc;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.view_line)
    View viewLine;

    public MallGoodsDescViewHolder(View view) {
        super(view);
        StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setFullSpan makes this row cover every column of a StaggeredGridLayoutManager instead of
        // a single cell.
        lp.setFullSpan(true);
        view.setLayoutParams(lp);
        ButterKnife.bind(this, view);
    }

    public void bindItem(MallGoodsInfo mallGoodsInfo, MallGoodsDetailInfo mallGoodsDetailInfo, int position) {
        // Both branches call bindDetail and differ only in tvTitle and viewLine visibility.
        // Setting those on each bind matters because a recycled holder keeps whatever the previous
        // item set.
        if(position == 0 ){
            viewLine.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewLine, View.VISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvTitle, View.VISIBLE);
            bindDetail(mallGoodsDetailInfo);
        }else {
            viewLine.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewLine, View.GONE);
            tvTitle.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvTitle, View.GONE);
            bindDetail(mallGoodsDetailInfo);
        }
    }


    public void bindDetail(MallGoodsDetailInfo mallGoodsDetailInfo) {
        // Only type 2 is shown as text. Every other type value, including 0, takes the image
        // branch and relies on img_url.
        if(mallGoodsDetailInfo.type == 2){
            tvDesc.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvDesc, View.VISIBLE);
            ivDesc.setVisibility(View.GONE);
            tvDesc.setText(mallGoodsDetailInfo.text);
        }else {
            tvDesc.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvDesc, View.GONE);
            ivDesc.setVisibility(View.VISIBLE);

            int width = BitmapUtils.getImageWidth(mallGoodsDetailInfo.img_url);
            int height = BitmapUtils.getImageHeight(mallGoodsDetailInfo.img_url);

            // scale the image to the screen width, keeping its aspect ratio
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int displayWidth = JApplication.displayWidth;
            // Integer math keeps the image's proportions: for an 800 by 1200 image and
            // displayWidth 1080, height is 1080 * 1200 / 800 = 1620. getImageWidth must return a
            // nonzero width, since it is the divisor here.
            int displayHeight = (displayWidth * height) / width;
            layoutParams.width = displayWidth;
            layoutParams.height = displayHeight;
            ivDesc.setLayoutParams(layoutParams);

            BaseHhzImageLoader.loadImage(ivDesc, mallGoodsDetailInfo.img_url);
        }
    }
}
