/*
 * Shows the first banner of a list as a full-width image and routes to its link when tapped.
 * ButterKnife fills ivBanner in the constructor. bindBanner hides the image when there is nothing
 * to show. Otherwise it sizes the image to the screen width, loads it, and stores the banner as a
 * view tag. The click listener then reads the banner back from that tag.
 */
package com.lorroro.m.ui.chooseDesigner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.ItemBannerInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.stat.StatSignBinder;
import com.lorroro.m.analysis.AnalyticsTracker;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.router.Router;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.ImageLoader;

import java.util.ArrayList;

public class BannerViewHolder extends RecyclerView.ViewHolder {
    @BindView(2131363104)
    HhzImageView ivBanner;

    public BannerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindBanner(ArrayList<ItemBannerInfo> banner) {
        // A null or empty list collapses the image, so it takes no space in the layout.
        if (banner == null || banner.size() == 0) {
            ivBanner.setVisibility(View.GONE);
        } else {
            // Only the first entry is shown; any other banners are ignored.
            final ItemBannerInfo info = banner.get(0);
            // Fit the banner to the screen width, keeping the image's aspect ratio
            int height = DisplayUtils.getScreenWidth() * BitmapUtils.getImageHeight(info.banner) / BitmapUtils.getImageWidth(info.banner);
            int width = DisplayUtils.getScreenWidth();
            android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                    .WRAP_CONTENT);
            params.width = width;
            params.height = height;
            ivBanner.setLayoutParams(params);
            ivBanner.setVisibility(View.VISIBLE);
            ImageLoader.displayImage(ivBanner, info.banner);
            // Keeping the banner on the view lets the listener read the item bound most recently,
            // instead of relying only on captured state.
            ivBanner.setTag(R.id.tv_banner, info);
            StatSignBinder.bind(info.statSign, ivBanner);
            ivBanner.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                ItemBannerInfo itemBannerInfo = (ItemBannerInfo) v.getTag(R.id.tv_banner);
                Router.route(v.getContext(), itemBannerInfo.link, v.getContext().getClass().getSimpleName(), null, null);
                // Tracking uses the captured info, which is the same object stored in the tag
                // during this bind.
                ServiceLocator.get(AnalyticsTracker.class).trackBannerClick(info.id, info.statSign);
            });
        }
    }
}
