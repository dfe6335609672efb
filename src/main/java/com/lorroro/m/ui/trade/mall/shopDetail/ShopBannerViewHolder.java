/*
 * Shows a shop's banner carousel as a full-width list row, with a spacer above it. bind sizes the
 * spacer and the banner from the screen width and the first banner's image dimensions. It then
 * hands the whole banner list to ConvenientBanner, whose pages are ShopBannerItemViewHolder
 * instances built with the click listener given to this holder. An empty banner list leaves every
 * view as the previous bind set it.
 */
package com.lorroro.m.ui.trade.mall.shopDetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.entity.ItemBannerInfo;
import com.entity.ShopBannerInfo;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;

public class ShopBannerViewHolder extends RecyclerView.ViewHolder {

    ConvenientBanner bannerView;
    View divider;
    LinearLayout container;
    /**
     * Passed to each page holder that the banner creates.
     */
    View.OnClickListener clickListener;

    public ShopBannerViewHolder(View v, View.OnClickListener clickListener) {
        super(v);
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setFullSpan(true);
        v.setLayoutParams(layoutParams);
        this.clickListener = clickListener;
        initViews(v);
    }

    private void initViews(View v) {
        this.bannerView = v.findViewById(R.id.bannerFeeds);
        this.divider = v.findViewById(R.id.view);
        this.container = v.findViewById(R.id.ll_container);
    }

    public void bind(ShopBannerInfo shopBannerInfo, boolean isDividerVisible) {
        // Only a non-empty list is laid out. An empty list changes nothing, including the spacer.
        if (shopBannerInfo.banner_list.size() > 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width = DisplayUtils.getScreenWidth();
            // The spacer is 20dp tall when visible and 0dp otherwise, instead of being GONE. Its
            // width is pinned to the screen width.
            if (isDividerVisible) {
                layoutParams.height = DisplayUtils.dipToPx(divider.getContext(), 20.0f);
            } else {
                layoutParams.height = DisplayUtils.dipToPx(divider.getContext(), 0.0f);
            }
            divider.setLayoutParams(layoutParams);

            ItemBannerInfo itemBannerInfo = shopBannerInfo.banner_list.get(0);

            LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            bannerParams.width = DisplayUtils.getScreenWidth();
            // Height keeps the first image's aspect ratio at screen width, and that one ratio is
            // used for every page. On a 1080px screen, for example, a 750x300 image gives
            // 1080*300/750 = 432px.
            bannerParams.height = DisplayUtils.getScreenWidth() *
                    BitmapUtils.getImageHeight(itemBannerInfo.banner) /
                    BitmapUtils.getImageWidth(itemBannerInfo.banner);
            bannerView.setLayoutParams(bannerParams);

            // Auto-turning is stopped first so each bind starts from a stopped carousel. It
            // restarts below only when there is more than one page.
            bannerView.stopTurning();
            if (shopBannerInfo.banner_list.size() > 1) {
                bannerView.setCanLoop(true);
                // Pages advance every 3000 ms, with a two-image indicator centred horizontally. A
                // single banner neither loops nor turns.
                bannerView.startTurning(3000);
                bannerView.setPageIndicator(new int[]{R.mipmap.icon_banner_n_mall, R.mipmap.icon_banner_s_mall});
                bannerView.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            } else {
                bannerView.setCanLoop(false);
            }
            bannerView.setPages(new CBViewHolderCreator<ShopBannerItemViewHolder>() {
                @Override
                public ShopBannerItemViewHolder createHolder() {
                    return new ShopBannerItemViewHolder(clickListener);
                }
            }, shopBannerInfo.banner_list);
        }
    }

}
