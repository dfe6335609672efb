/*
 * Binds a banner entry to a single image row and offers four ways to size it: with even padding,
 * from the first item of a list, with set padding plus rounded corners and a divider line, or
 * plain. Each bind reads the image's height and width from its URL through BitmapUtils and sizes
 * the image view from them. It then starts the image load, stores the bound entry on the row under
 * R.id.tag_item and hands the entry's statSign and the row to AnalysisReporter. The click listener
 * passed to the constructor is set on the whole row, so it can read the bound entry back from that
 * tag.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ItemBannerInfo;
import com.facebook.drawee.generic.RoundingParams;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

import analysis.AnalysisReporter;

public class BannerViewHolder extends RecyclerView.ViewHolder {
    HhzImageView bannerImage;
    public View lineView;

    public BannerViewHolder(View itemView, View.OnClickListener onBannerClickListener) {
        super(itemView);
        bannerImage = (HhzImageView) itemView.findViewById(R.id.iv_banner);
        lineView = itemView.findViewById(R.id.view_line);
        itemView.setOnClickListener(onBannerClickListener);
    }

    /**
     * Pads the row by the same amount on all four sides. Twice that amount goes to
     * setViewHeightByWidth, one padding for each side of the width.
     */
    public void bindWithPadding(ItemBannerInfo itemBannerInfo, int padding){
        String bannerUrl = itemBannerInfo.banner;
        bannerImage.setVisibility(View.VISIBLE);
        itemView.setPadding(padding, padding, padding, padding);
        int height = BitmapUtils.getImageHeight(bannerUrl);
        int width = BitmapUtils.getImageWidth(bannerUrl);
        DisplayUtils.setViewHeightByWidth(bannerImage, height, width, padding * 2);
        BaseHhzImageLoader.loadImage(bannerImage, bannerUrl);
        // The shared click listener uses this tag to learn which entry the row shows. It is set on
        // every bind because RecyclerView reuses row views for other positions.
        itemView.setTag(R.id.tag_item, itemBannerInfo);
        AnalysisReporter.reportViewClick(itemBannerInfo.statSign, itemView);
    }

    public void bindList(List<ItemBannerInfo> list){
        // An empty list leaves the row as it was, with no image load, tag or report. Only the
        // first entry of a longer list is ever shown.
        if(list.size() != 0) {
            String bannerUrl = list.get(0).banner;
            int height = BitmapUtils.getImageHeight(bannerUrl);
            int width = BitmapUtils.getImageWidth(bannerUrl);
            int screenWidth = DisplayUtils.getScreenWidth();
            // For example, screenWidth 1080, width 750 and height 500 give 1080 * 750 / 500 =
            // 1620. Integer division drops any remainder.
            int finalHeight = screenWidth * width / height;
            DisplayUtils.setViewSizeByRatio(bannerImage, screenWidth, finalHeight, 1);
            BaseHhzImageLoader.loadImage(bannerImage, bannerUrl);
            itemView.setTag(R.id.tag_item, list.get(0));
            AnalysisReporter.reportViewClick(list.get(0).statSign, itemView);
        }
    }

    /**
     * The four values become the row's padding. The image then gets fixed 5dp side margins and 3dp
     * rounded corners, and the divider line below it is shown with a 10dp top margin.
     */
    public void bindWithMargins(ItemBannerInfo itemBannerInfo, int left, int top, int right, int bottom){
        String bannerUrl = itemBannerInfo.banner;
        bannerImage.setVisibility(View.VISIBLE);
        itemView.setPadding(left, top, right, bottom);
        int height = BitmapUtils.getImageHeight(bannerUrl);
        int width = BitmapUtils.getImageWidth(bannerUrl);
        // The 10dp passed here equals the two 5dp side margins set on the image below.
        DisplayUtils.setViewHeightByWidth(bannerImage, height, width, DisplayUtils
                .dipToPx(itemView.getContext(), 10));
        RoundingParams cornerParams = RoundingParams.fromCornersRadius(DisplayUtils.dipToPx(itemView.getContext(), 3));
        cornerParams.setRoundAsCircle(false);
        bannerImage.getHierarchy().setRoundingParams(cornerParams);

        // Both casts require the image and the line to sit directly inside a LinearLayout; any
        // other parent throws ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bannerImage.getLayoutParams();
        params.leftMargin = DisplayUtils.dipToPx(itemView.getContext(), 5);
        params.rightMargin = DisplayUtils.dipToPx(itemView.getContext(), 5);
        bannerImage.setLayoutParams(params);

        LinearLayout.LayoutParams lineParams = (LinearLayout.LayoutParams) lineView.getLayoutParams();
        lineParams.topMargin = DisplayUtils.dipToPx(itemView.getContext(), 10);
        lineView.setLayoutParams(lineParams);
        lineView.setVisibility(View.VISIBLE);
        // Passes the new visibility to the GrowingIO VdsAgent, as the other visibility changes in
        // these holders do.
        VdsAgent.onSetViewVisibility(lineView, View.VISIBLE);

        BaseHhzImageLoader.loadImage(bannerImage, bannerUrl);
        itemView.setTag(R.id.tag_item, itemBannerInfo);
        AnalysisReporter.reportViewClick(itemBannerInfo.statSign, itemView);
    }

    /**
     * Plain bind with no padding change, sized by setViewSizeByRatio from the URL's two dimensions
     * with a ratio argument of 1.
     */
    public void bind(ItemBannerInfo itemBanner){
        String banner = itemBanner.banner;
        bannerImage.setVisibility(View.VISIBLE);
        int height = BitmapUtils.getImageHeight(banner);
        int width = BitmapUtils.getImageWidth(banner);

        DisplayUtils.setViewSizeByRatio(bannerImage, height, width, 1);
                        BaseHhzImageLoader.loadImage(bannerImage, banner);
        itemView.setTag(R.id.tag_item, itemBanner);
        AnalysisReporter.reportViewClick(itemBanner.statSign, itemView);
    }
}
