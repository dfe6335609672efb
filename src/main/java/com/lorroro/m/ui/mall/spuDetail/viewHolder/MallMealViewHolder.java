/*
 * Shows one set-meal card: bind loads the cover image, writes meal_desc as the title, and makes
 * the whole card open the set meal and record an analytics click. tvDesc and tvPrice are bound
 * fields that bind leaves untouched.
 */
package com.lorroro.m.ui.mall.spuDetail.viewHolder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.SetMealDetailsEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.router.Router;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class MallMealViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_bg)
    HhzImageView ivBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rl_base)
    RelativeLayout rlBase;

    public MallMealViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(SetMealDetailsEntity entity, String spuId) {
        BaseHhzImageLoader.loadImage(ivBg, entity.cover_img);
        tvTitle.setText(entity.meal_desc);
        // A new listener replaces the old one on every bind, so a recycled holder opens the meal
        // it currently shows; spuId and the fixed "mall_goods" go only to the analytics call.
        rlBase.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            Router.openSetMeal(tvTitle.getContext().getClass().getSimpleName(), entity.meal_id);
            ServiceLocator.create(AnalyticsService.class).clickSetMeal(entity.meal_id, spuId, "mall_goods");
        });
    }
}
