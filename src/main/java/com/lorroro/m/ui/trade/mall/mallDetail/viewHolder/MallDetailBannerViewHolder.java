/*
 * Builds the header block of a mall page: an auto-turning slide banner above a grid of category
 * tabs. The constructor sizes the banner at a 2:1 ratio and starts it turning every 4000 ms.
 * bindData feeds the slides into a ConvenientBanner, reports each slide's statSign, and rebuilds
 * the tab grid from scratch with one inflated tab per category. Slide clicks reach bannerListener
 * through LocalImageHolderView, and tab clicks reach categoryListener with the category and its
 * 1-based position as tags.
 */
package com.lorroro.m.ui.trade.mall.mallDetail.viewHolder;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.entity.ItemBannerInfo;
import com.entity.MallBanner;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.databinding.AdapterMallBannerBinding;
import com.lorroro.m.ui.viewHolder.LocalImageHolderView;
import com.lorroro.m.analysis.PageTracker;
import analysis.AnalysisReporter;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class MallDetailBannerViewHolder extends RecyclerView.ViewHolder {

    AdapterMallBannerBinding binding;
    View.OnClickListener bannerListener;
    View.OnClickListener categoryListener;

    public MallDetailBannerViewHolder(AdapterMallBannerBinding binding, View.OnClickListener bannerListener, View.OnClickListener categoryListener) {
        super(binding.getRoot());
        this.binding = binding;
        StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setFullSpan(true);

        this.binding.getRoot().setLayoutParams(lp);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.binding.bannerFeeds.getLayoutParams();
        // The banner is half as tall as it is wide; on a 1080px screen where 40dp is 120px, the
        // width is 960 and the height 480.
        layoutParams.height = (DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(40.0F)) / 2;
        layoutParams.width = DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(40.0F);
        this.binding.bannerFeeds.setLayoutParams(layoutParams);
        // Turning starts once per holder here, before bindData sets any pages.
        this.binding.bannerFeeds.startTurning(4000L);

        this.bannerListener = bannerListener;
        this.categoryListener = categoryListener;
    }


    public void bindData(MallBanner mallBanner) {
        // An empty slide list hides the banner; a null one throws.
        if (mallBanner.slide.size() > 0) {
            binding.bannerFeeds.setVisibility(View.VISIBLE);

            // Looping and the page indicator are turned on only with two or more slides; a single
            // slide is shown without looping.
            if (mallBanner.slide.size() > 1) {
                binding.bannerFeeds.setCanLoop(true);
                binding.bannerFeeds.setPageIndicator(new int[]{
                                R.mipmap.icon_banner_n, R.mipmap.icon_banner_s})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            } else {
                binding.bannerFeeds.setCanLoop(false);
            }

            binding.bannerFeeds.setPages(new CBViewHolderCreator() {
                @Override
                public Holder createHolder(View itemView) {
                    // The creator captures mallBanner, so every page holder it makes gets the
                    // slide count of the list bound in this call.
                    return new LocalImageHolderView(itemView, mallBanner.slide.size(), bannerListener, LocalImageHolderView.TYPE_NORMAL, 0, 0);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.image_article_item;
                }
            }, mallBanner.slide);

            // Every slide is reported as soon as it is bound, not when it scrolls into view.
            for (ItemBannerInfo statSup : mallBanner.slide) {
                AnalysisReporter.reportStatSign(statSup.statSign);
            }
        } else {
            binding.bannerFeeds.setVisibility(View.GONE);
        }

        // 生成分类 tab
        binding.glTab.removeAllViews();

        // Because the grid was emptied above, rebinding a recycled holder rebuilds the tabs
        // instead of adding to old ones; with no categories the grid is simply hidden.
        if (mallBanner.category.size() == 0) {
            binding.glTab.setVisibility(View.GONE);
        } else {
            binding.glTab.setVisibility(View.VISIBLE);
            for (int j = 0; j < mallBanner.category.size(); j++) {

                // Inflated with a null parent, the tab has no GridLayout params until addView
                // supplies default ones, which is why the params are read and cast only after
                // addView below.
                LinearLayout llTabLayout = (LinearLayout) LayoutInflater.from(binding.glTab.getContext()).inflate(R.layout.item_mall_tab, null);
                HhzImageView imageView = llTabLayout.findViewById(R.id.iv_tab);
                TextView textView = llTabLayout.findViewById(R.id.tv_title);

                BaseHhzImageLoader.loadImage(imageView, mallBanner.category.get(j).banner);
                textView.setText(mallBanner.category.get(j).title);
                llTabLayout.setTag(R.id.tag_item, mallBanner.category.get(j));
                // Tab positions start at 1, the same as the tile slots in the activity row.
                llTabLayout.setTag(R.id.tag_position, j + 1);
                binding.glTab.addView(llTabLayout);
                PageTracker.bindStatSign(mallBanner.category.get(j).statSign, llTabLayout);

                llTabLayout.setOnClickListener(categoryListener);
                GridLayout.LayoutParams layoutParams1 = (GridLayout.LayoutParams) llTabLayout.getLayoutParams();

                layoutParams1.setGravity(Gravity.CENTER);
                // Each tab is one fifth of the screen width, for example 216px on a 1080px screen.
                layoutParams1.width = DisplayUtils.getScreenWidth() / 5;
                layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                llTabLayout.setLayoutParams(layoutParams1);
            }
        }
    }
}
