/*
 * Shows one full-width banner image in a feed list and sends taps on it to the banner's link. bind
 * reports an exposure for the feed item's stat sign when it has one, then hands the nested banner
 * to bindBanner. bindBanner sizes the image from dimensions read off its URL, sets the top gap and
 * divider by list position, loads the picture and installs the click handler. onBannerClick sends
 * the banner id, one-based position and stat values to three analytics paths before opening the
 * link.
 */
package com.lorroro.m.ui.viewHolder.feed;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.ItemBannerInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import analysis.AnalysisReporter;

public class NewFeedsBannerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Five dp converted to pixels once per holder; it is the grid spacing used for sizing, and
     * twice it is the top margin of every row after the first.
     */
    private int spacing;

    HhzImageView bannerImage;

    View lineView;

    public NewFeedsBannerViewHolder(View itemView) {
        super(itemView);
        bannerImage = itemView.findViewById(R.id.ivPhoto);
        lineView = itemView.findViewById(R.id.tv_line);
        spacing = DisplayUtils.dipToPx(itemView.getContext(), 5.0F);
    }


    public void bind(ContentInfo info, int position, String pre_page) {
        ItemBannerInfo banner = info.banner;
        if (!TextUtils.isEmpty(info.statSign)) {
            AnalysisReporter.reportViewClick(info.statSign, bannerImage);
        }
        bindBanner(banner, position, pre_page);
    }

    public void bindBanner(ItemBannerInfo banner, int position, String pre_page) {

        String photoUrl = banner.banner;
        // Width and height are read from the URL string through BitmapUtils, so the view is sized
        // before any image data is loaded.
        int imageHeight = BitmapUtils.getImageHeight(photoUrl);
        int imageWidth = BitmapUtils.getImageWidth(photoUrl);

        DisplayUtils.setViewSizeByGrid(bannerImage, imageHeight, imageWidth, 1, spacing);
        // The cast requires the image's parent to be a LinearLayout; any other parent type throws
        // ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bannerImage.getLayoutParams();
        // Row 0 gets no top margin and no divider; every later row gets 2 * spacing (10 dp) above
        // it and a visible line, with each visibility change also reported to the GrowingIO agent.
        if (position == 0) {
            layoutParams.topMargin = 0;
            lineView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(lineView, View.GONE);
        } else {
            layoutParams.topMargin = 2 * spacing;
            lineView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(lineView, View.VISIBLE);
        }

        // Setting the params back is what applies the changed margin, because assigning topMargin
        // alone does not request a new layout.
        bannerImage.setLayoutParams(layoutParams);

        BaseHhzImageLoader.loadImage(bannerImage, photoUrl);
        AnalysisReporter.reportStatSignClick(banner.statSign);
        // The listener is replaced on each bind, so a recycled holder always captures the banner
        // and position of its current row.
        bannerImage.setOnClickListener(v -> onBannerClick(banner, position, pre_page, v));
    }

    private void onBannerClick(ItemBannerInfo banner, int position, String prePage, View v) {
        VdsAgent.lambdaOnClick(v);
        FromAnalysisInfo fromInfo = new FromAnalysisInfo();
        fromInfo.act_from = banner.statType;
        fromInfo.act_params.put("banner_id", banner.id);

        ApiProxyFactory.getProxy(GioApi.class).trackBannerStatSign("banner_clk", banner.id, banner.statSign);

        // The position is sent one-based as a string, so row 0 is reported as "1".
        AnalysisProxyFactory.create3(AnalysisAPI.class).reportBannerClickType(banner.id, "" + (position + 1), banner.statType);
        AnalysisReporter.reportStat(banner.statSign);
        LinkRouter.openLink(bannerImage.getContext(), banner.link, prePage, fromInfo, null);
    }
}
