/*
 * Shows up to two banner cards and an optional link to the full rank list in one RecyclerView row.
 * bindBanners fills each card from the banner at its index and stores that banner and index on the
 * card as tags. It also registers the card with ExposureTracker. The click listeners, attached in
 * the constructor, read those tags back to open the banner's link through Router and report the
 * click, or open the rank list. Each visibility change is also passed to VdsAgent.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.FromAnalysisInfo;
import com.entity.ItemBannerInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalyticsEvents;
import com.lorroro.m.analysis.ExposureTracker;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.router.Router;
import com.lorroro.m.router.RouterHelper;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.ImageLoader;

import java.util.List;

public class RankViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_desc1)
    TextView tvDesc1;
    @BindView(R.id.iv_bg1)
    HhzImageView ivBg1;
    @BindView(R.id.rl_card1)
    RelativeLayout rlCard1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_desc2)
    TextView tvDesc2;
    @BindView(R.id.iv_bg2)
    HhzImageView ivBg2;
    @BindView(R.id.rl_card2)
    RelativeLayout rlCard2;

    /**
     * Field initializers run before this body, so both listeners already exist when they are
     * attached; ButterKnife.bind must come first because the views are null until then.
     */
    public RankViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
        rlCard1.setOnClickListener(bannerClickListener);
        rlCard2.setOnClickListener(bannerClickListener);
        tvMore.setOnClickListener(moreClickListener);
    }

    /**
     * Shared by both cards; it relies on bindBanners having stored the banner and its index on the
     * clicked card, and it casts the index tag straight to int.
     */
    View.OnClickListener bannerClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            ItemBannerInfo itemBannerInfo = (ItemBannerInfo) v.getTag(2131364573);
            int position = (int) v.getTag(2131364579);
            // The source name and banner id travel with the navigation; the page name given to
            // Router is the hosting context's simple class name.
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = "DesignerList";
            fromAnalysisInfo.act_params.put("banner_id", itemBannerInfo.id);
            Router.open(v.getContext(), itemBannerInfo.link, v.getContext().getClass().getSimpleName(),
                    fromAnalysisInfo, null);
            // The index is sent as a string: 0 for the first card, 1 for the second.
            ServiceLocator.get(AnalyticsEvents.class).bannerClick(itemBannerInfo.id,
                    position + "", itemBannerInfo.statType);
        }
    };

    View.OnClickListener moreClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Passes the calling context's simple class name as the source of the navigation.
            RouterHelper.openRankList(v.getContext()
                    .getClass()
                    .getSimpleName());
        }
    };


    /**
     * banners must be non-null. With an empty list, card 1 is hidden. Card 2 is hidden whenever
     * there are fewer than two banners, and the link shows only when showMore is 1.
     */
    public void bindBanners(List<ItemBannerInfo> banners, int showMore) {
        // Example: two banners show both cards, tagged 0 and 1; one banner shows card 1 only. A
        // hidden card keeps its older tags, but a GONE view receives no clicks.
        if (banners.size() > 0) {
            ItemBannerInfo itemBannerInfo1 = banners.get(0);
            rlCard1.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rlCard1, View.VISIBLE);
            tvTitle1.setText(banners.get(0).title);
            tvDesc1.setText(banners.get(0).remark);

            // The image load and exposure binding repeat on every bind, so a recycled card is tied
            // to its new banner's image and statSign.
            ImageLoader.load(ivBg1, itemBannerInfo1.banner);
            rlCard1.setTag(2131364573, itemBannerInfo1);
            rlCard1.setTag(2131364579, 0);
            ExposureTracker.bindExposure(itemBannerInfo1.statSign, rlCard1);
        } else {
            rlCard1.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rlCard1, View.GONE);
        }
        if (banners.size() > 1) {
            ItemBannerInfo itemBannerInfo2 = banners.get(1);
            rlCard2.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rlCard2, View.VISIBLE);
            tvTitle2.setText(banners.get(1).title);
            tvDesc2.setText(banners.get(1).remark);

            ImageLoader.load(ivBg2, itemBannerInfo2.banner);
            rlCard2.setTag(2131364573, itemBannerInfo2);
            rlCard2.setTag(2131364579, 1);
            ExposureTracker.bindExposure(itemBannerInfo2.statSign, rlCard2);
        } else {
            rlCard2.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rlCard2, View.GONE);
        }
        if (showMore == 1) {
            tvMore.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvMore, View.VISIBLE);
        } else {
            tvMore.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvMore, View.GONE);
        }
    }
}
