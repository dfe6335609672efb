/*
 * Binds one set-meal card: cover image, description text and a click handler. A tap opens the set
 * meal through the router, then logs the click with the meal id, the caller's post_from and the
 * fixed source "mall_goods". The constructor runs initViews, so the views exist before bind is
 * called.
 */
package com.lorroro.m.ui.trade.mall.spuDetail.viewHolder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.SetMealDetailsEntity;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.base.R;
import com.lorroro.m.router.Router;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class MallMealViewHolder extends RecyclerView.ViewHolder {
    private HhzImageView coverImage;
    private TextView titleView;
    private RelativeLayout itemLayout;

    public MallMealViewHolder(View itemView) {
        super(itemView);

        initViews(itemView);
    }

    public void bind(final SetMealDetailsEntity data, String post_from) {
        BaseHhzImageLoader.loadImage(coverImage, data.cover_img);
        titleView.setText(data.meal_desc);
        // The lambda captures data and post_from, so every bind replaces the listener with one for
        // the meal shown now.
        itemLayout.setOnClickListener(v -> {
            // The first argument is the simple class name of the context that hosts titleView.
            Router.openSetMeal(titleView.getContext().getClass().getSimpleName(), data.meal_id);
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickSetMeal(data.meal_id, post_from, "mall_goods");
        });
    }

    private void initViews(View root) {
        coverImage = root.findViewById(com.lorroro.m.R.id.iv_image);
        // tv_title resolves from com.lorroro.base.R while the other ids come from com.lorroro.m.R.
        titleView = root.findViewById(R.id.tv_title);
        itemLayout = root.findViewById(com.lorroro.m.R.id.rl_base);
    }
}
