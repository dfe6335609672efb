/*
 * Shows a full-width header made of an auto-turning slide carousel above a grid of category tabs,
 * both filled from one MallBanner. The constructor sizes the carousel from the display width,
 * starts its turning and keeps the two click listeners. bindSlidesAndTabs hands the slides to the
 * carousel through a MallBannerHolderCreator that receives the page listener, then rebuilds the
 * tab grid from scratch with one inflated item per category. Each section is hidden when its list
 * is empty, and every slide and tab is passed to StatSignTracker.
 */
package com.lorroro.m.ui.mall.mallDetail.viewHolder;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.entity.ItemBannerInfo;
import com.entity.MallBanner;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.analysis.StatSignTracker;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.ImageLoadHelper;

public class MallDetailBannerViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.banner_feeds)
    ConvenientBanner bannerFeeds;
    @BindView(R.id.gl_tab)
    GridLayout glTab;
    /**
     * These listeners are stored because they are used only later, when bindSlidesAndTabs builds
     * pages and tab items.
     */
    View.OnClickListener pageClickListener;
    View.OnClickListener tabClickListener;

    public MallDetailBannerViewHolder(View itemView, View.OnClickListener pageClickListener,
                                      View.OnClickListener tabClickListener) {
        super(itemView);
        StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setFullSpan(true);
        itemView.setLayoutParams(params);
        ButterKnife.bind(this, itemView);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerFeeds.getLayoutParams();
        // The carousel is 40dp narrower than the display and half as tall as it is wide. With
        // displayWidth 1080 and 40dp at 120px, the width is 960 and the height 480.
        int width = (JApplication.displayWidth - DensityUtil.dpToPx(itemView.getContext(), 40.0F)) / 2;
        layoutParams.height = width;
        layoutParams.width = JApplication.displayWidth - DensityUtil.dpToPx(itemView.getContext(), 40.0F);
        bannerFeeds.setLayoutParams(layoutParams);
        // Auto-turning starts at construction with a 4000 ms interval, before any pages are set.
        bannerFeeds.startTurning(4000);
        this.pageClickListener = pageClickListener;
        this.tabClickListener = tabClickListener;
    }

    public void bindSlidesAndTabs(MallBanner bannerObject) {
        if (bannerObject.slide.size() > 0) {
            bannerFeeds.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(bannerFeeds, View.VISIBLE);
            // Looping and the page indicator are enabled only when there are at least two slides,
            // so a single slide stays still.
            if (bannerObject.slide.size() > 1) {
                bannerFeeds.setCanLoop(true);
                bannerFeeds.setPageIndicator(new int[]{R.drawable.bg_banner_indicator_normal, R.drawable.bg_banner_indicator_selected})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            } else {
                bannerFeeds.setCanLoop(false);
            }
            bannerFeeds.setPages(() -> new MallBannerHolderCreator(pageClickListener), bannerObject.slide);
            for (ItemBannerInfo itemBannerInfo : bannerObject.slide) {
                // Slides are recorded once per bind, whereas tabs are attached to their views
                // below.
                StatSignTracker.record(itemBannerInfo.statSign);
            }
        } else {
            bannerFeeds.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(bannerFeeds, View.GONE);
        }


        // Clearing first keeps a rebind of a recycled holder from stacking a second set of tabs.
        glTab.removeAllViews();
        if (bannerObject.category.size() != 0) {
            glTab.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(glTab, View.VISIBLE);
            for (int i = 0; i < bannerObject.category.size(); i++) {
                // Inflated with a null parent, the item has no layout params until addView
                // supplies GridLayout ones. That is why the cast below comes after addView.
                LinearLayout item = (LinearLayout) LayoutInflater.from(glTab.getContext()).inflate(R.layout.layout_banner_tab_item_mall, null);
                HhzImageView ivTabItem = item.findViewById(R.id.iv_tab_item);
                TextView tvTabItem = item.findViewById(R.id.tv_tab_item);
                ImageLoadHelper.loadImage(ivTabItem, bannerObject.category.get(i).banner);
                tvTabItem.setText(bannerObject.category.get(i).title);
                item.setTag(R.id.object, bannerObject.category.get(i));
                // Tab positions are 1-based, so the first category is tagged 1.
                item.setTag(R.id.position, i + 1);
                glTab.addView(item);
                StatSignTracker.attach(bannerObject.category.get(i).statSign, item);
                item.setOnClickListener(tabClickListener);
                final GridLayout.LayoutParams layoutParams = (GridLayout.LayoutParams) item.getLayoutParams();
                layoutParams.setGravity(Gravity.CENTER);
                // Each tab takes a fifth of the display width, for example 216px on a 1080px
                // display.
                layoutParams.width = JApplication.displayWidth / 5;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                item.setLayoutParams(layoutParams);
            }
        } else {
            glTab.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(glTab, View.GONE);
        }
    }
}
