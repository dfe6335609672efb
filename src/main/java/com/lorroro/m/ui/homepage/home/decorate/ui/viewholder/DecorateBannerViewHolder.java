/*
 * Shows a full-width, auto-turning carousel of banners in a staggered-grid list. The constructor
 * makes the row span every column and starts turning. bindBanner sizes the carousel from the first
 * banner's image, hands the list to ConvenientBanner with DecorateBannerItemViewHolder pages, and
 * reports each banner's statSign. Looping, page dots and the 1200 ms turn are switched on only
 * when there are at least two banners. The click listener given at creation is passed through to
 * every page.
 */
package com.lorroro.m.ui.homepage.home.decorate.ui.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.entity.ContentInfo;
import com.entity.ItemBannerInfo;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.databinding.AdapterDecorateBannerBinding;

import java.util.ArrayList;

import analysis.AnalysisReporter;

public class DecorateBannerViewHolder extends RecyclerView.ViewHolder {
    private final AdapterDecorateBannerBinding binding;

    View.OnClickListener clickListener;
    public static DecorateBannerViewHolder createBannerViewHolder(ViewGroup group,View.OnClickListener clickListener) {
        AdapterDecorateBannerBinding binding = AdapterDecorateBannerBinding.inflate(LayoutInflater.from(group.getContext()));
        return new DecorateBannerViewHolder(binding,clickListener);
    }

    public DecorateBannerViewHolder(AdapterDecorateBannerBinding binding, View.OnClickListener clickListener) {
        super(binding.getRoot());
        this.binding = binding;
        // Full-span params make this row cover every column of the StaggeredGridLayoutManager
        // instead of a single column.
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(
                StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
        layoutParams.setFullSpan(true);
        itemView.setLayoutParams(layoutParams);
        this.clickListener = clickListener;
        binding.banner.startTurning(2000);
    }


    public void bindBanner(ContentInfo info) {
        // Null info, a null list or an empty list hides the carousel and returns without touching
        // anything else.
        if (info == null || info.banner_list == null || info.banner_list.size() == 0) {
            binding.banner.setVisibility(View.GONE);
            return;
        }

        binding.banner.setVisibility(View.VISIBLE);
        ArrayList<ItemBannerInfo> banner_list = info.banner_list;

        int i = DisplayUtils.getScreenWidth();
        int j =  BitmapUtils.getImageWidth(banner_list.get(0).banner);
        int k = BitmapUtils.getImageHeight(banner_list.get(0).banner);
        // The height uses the full screen width and the first banner's aspect ratio. For example,
        // a 1080 screen and a 600×400 image give 1080*600/400 = 1620.
        int height = (j * i) / k;
        ConstraintLayout.LayoutParams layoutParams =  (ConstraintLayout.LayoutParams)binding.banner.getLayoutParams();

        // The width is the screen width less 20dp, matching the 10dp left and right margins set
        // below.
        layoutParams.width = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(binding.banner.getContext(), 20));
        layoutParams.height = height;
        int margin = DisplayUtils.dipToPx(binding.banner.getContext(), 10);
        layoutParams.setMargins(margin,0,margin,0);
        binding.banner.setLayoutParams(layoutParams);

        binding.banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder<?> createHolder(View itemView) {
                // Every page gets a dataSize of 1 and the first banner's URL, so each page is
                // sized from that first image.
                return new DecorateBannerItemViewHolder(itemView,1,clickListener, banner_list.get(0).banner);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_decorate_banner;
            }
        }, banner_list);
        // Every banner in the list is reported on each bind, not only the page currently shown.
        for(ItemBannerInfo info2: banner_list)
        {
            AnalysisReporter.reportStatSignClick(info2.statSign);
        }
        // Two or more banners loop with indicator dots, while a single banner neither loops nor
        // shows dots.
        if (banner_list.size() > 1) {
            binding.banner.setCanLoop(true);
            binding.banner.setPageIndicator(new int[]{R.mipmap.icon_banner_n, R.mipmap.icon_banner_s})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .startTurning(1200);
            binding.banner.setPointViewVisible(true);
        } else {
            binding.banner.setCanLoop(false);
            binding.banner.setPointViewVisible(false);
        }
    }
}
