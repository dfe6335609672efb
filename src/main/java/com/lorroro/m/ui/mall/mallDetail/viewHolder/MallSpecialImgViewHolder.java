/*
 * One square image cell in a horizontal strip. The constructor sizes the image and attaches the
 * shared click listener once. bindImage then loads a url and tags the image with its ContentInfo,
 * so the listener can tell which content was tapped.
 */
package com.lorroro.m.ui.mall.mallDetail.viewHolder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.ContentInfo;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class MallSpecialImgViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivBg)
    HhzImageView ivBg;

    public MallSpecialImgViewHolder(View view, View.OnClickListener clickListener) {
        super(view);
        ButterKnife.bind(this, view);
        // 动态设置宽高
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // The side is the screen width less 21 dp, divided by 3.5, so three full cells and half of
        // a fourth are visible. For example, 1080 px less 63 px is 1017, and 1017 / 3.5 truncates
        // to 290 px.
        int unit = (int) ((JApplication.displayWidth - DensityUtil.dip2px(view.getContext(), 21)) / 3.5f);
        params.width = unit;
        params.height = unit;
        params.setMargins(0, 0, DensityUtil.dip2px(view.getContext(), 7), 0);
        ivBg.setLayoutParams(params);

        ivBg.setOnClickListener(clickListener);
    }

    public void bindImage(String url, ContentInfo contentInfo) {
        BaseHhzImageLoader.loadImage(ivBg, url);
        ivBg.setTag(R.id.tag_first, contentInfo);
    }
}
