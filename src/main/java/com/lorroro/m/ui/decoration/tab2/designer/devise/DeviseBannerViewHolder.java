/*
 * Shows a ConvenientBanner as one RecyclerView row. create inflates the row layout and wraps it,
 * and the constructor starts auto-turning. bindData then shows or hides the banner for the given
 * ContentInfo. When there are banners, the first image's size sets the banner height against the
 * screen width, and looping and indicator dots are switched on only when there is more than one
 * page. Each item's statSign is bound to the banner view.
 */
package com.lorroro.m.ui.decoration.tab2.designer.devise;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.entity.ContentInfo;
import com.entity.ItemBannerInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.analysis.PageTracker;
import com.lorroro.m.ui.community.circle.CommunityFragment;

import java.util.ArrayList;

public class DeviseBannerViewHolder extends RecyclerView.ViewHolder {

    ConvenientBanner banner;
    View.OnClickListener clickListener;

    public DeviseBannerViewHolder(View itemView, View.OnClickListener clickLinsenr) {
        super(itemView);
        banner = itemView.findViewById(R.id.banner);
        clickListener = clickLinsenr;
        // Auto-turning starts once, at construction, with a 5000 ms interval and before any pages
        // are set; later bindData calls only replace the pages.
        banner.startTurning(5000L);
    }

    public static DeviseBannerViewHolder create(ViewGroup parent, View.OnClickListener clickLinsenr) {
        return new DeviseBannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(
               R.layout.adapter_devise_banners,
                parent,
                false), clickLinsenr
        );
    }

    public void bindData(final ContentInfo bannerEntry) {
        // A null entry, a null list or an empty list all hide the banner, and the size check
        // guards the get(0) reads below.
        if (bannerEntry != null && bannerEntry.banner_list != null && bannerEntry.banner_list.size() != 0) {
            banner.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(banner, View.VISIBLE);
            final ArrayList<ItemBannerInfo> banner_list = bannerEntry.banner_list;
            int imageHeight = BitmapUtils.getImageHeight(banner_list.get(0).banner);
            int imageWidth = BitmapUtils.getImageWidth(banner_list.get(0).banner);
            // The multiply comes before the divide so integer division only truncates the final
            // value; for example, a 1080 px screen and a 750x375 image give 1080 * 375 / 750 =
            // 540.
            int dpHeight = DisplayUtils.getScreenWidth() * imageHeight / imageWidth;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) banner.getLayoutParams();
            // The 20 dp taken off the width equals the 10 dp left and right margins set just
            // below.
            layoutParams.width = DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(20f);
            layoutParams.height = dpHeight;
            int margin = DisplayUtils.dp2px(banner.getContext(), 10f);
            layoutParams.setMargins(margin, 0, margin, 0);
            banner.setLayoutParams(layoutParams);
            // With two or more pages, looping and the indicator dots are on; with a single page,
            // both are off.
            if (banner_list.size() > 1) {
                banner.setCanLoop(true);
                banner.setPageIndicator(new int[]{R.mipmap.icon_banner_n, R.mipmap.icon_banner_s})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setScrollDuration(1200);
                banner.setPointViewVisible(true);
            } else {
                banner.setCanLoop(false);
                banner.setPointViewVisible(false);
            }

            // The page holder creator is reused from CommunityFragment, and the whole list is
            // handed over as the page data.
            banner.setPages(new CommunityFragment.BannerHolderCreator(), banner_list);
            // Every item's statSign is bound to the same banner view, one call per item.
            for (ItemBannerInfo item : banner_list) {
                PageTracker.bindStatSign(item.statSign, banner);
            }
        } else {
            banner.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(banner, View.GONE);
        }
    }
}
