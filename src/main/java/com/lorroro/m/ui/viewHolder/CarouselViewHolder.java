/*
 * Shows a banner carousel of ItemBannerInfo with a "page of total" counter. The constructor
 * snapshots the item view's children so that bindData can remove them all for empty data,
 * collapsing the row. It re-adds them when data arrives again. Each bind rebuilds the pages with a
 * click handler that logs the click and routes the banner's link, and a page listener that updates
 * the counter.
 */
package com.lorroro.m.ui.viewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.entity.FromAnalysisInfo;
import com.entity.ItemBannerInfo;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.router.LinkRouter;

import java.util.ArrayList;

public class CarouselViewHolder extends RecyclerView.ViewHolder {


    ConvenientBanner banner;

    TextView pageText;

    /**
     * Filled once in the constructor in child order, so re-adding restores the original layout.
     */
    private final ArrayList<View> children = new ArrayList<>();

    public static CarouselViewHolder create(ViewGroup viewGroup) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.carousel_view_holder, viewGroup, false);
        CarouselViewHolder viewHolder = new CarouselViewHolder(itemView);

        return viewHolder;
    }

    private CarouselViewHolder(View itemView) {
        super(itemView);
        banner = (ConvenientBanner) itemView.findViewById(R.id.bannerFeeds);
        pageText = (TextView) itemView.findViewById(R.id.tv_page);
        for (int i = 0; i < ((ViewGroup) itemView).getChildCount(); i++) {
            children.add(((ViewGroup) itemView).getChildAt(i));
        }




        ViewGroup.LayoutParams params = banner.getLayoutParams();
        // Width is the screen minus 40dp, with height at the 335:167 ratio. For 1080px at density
        // 3: 960 wide, 960 * 167 / 335 = 478 high after integer division.
        int w = DisplayUtils.getScreenWidth() - DisplayUtils.dip2px(itemView.getContext(), 40);
        params.width = w;
        params.height = w * 167 / 335;
        banner.setLayoutParams(params);
    }

    public void bindData(final ArrayList<ItemBannerInfo> data) {
        // Null or empty data hides the banner and counter and strips all children so the row takes
        // no space.
        if (data == null || data.size() == 0) {
            banner.setVisibility(View.GONE);
            pageText.setVisibility(View.GONE);
            ((ViewGroup) itemView).removeAllViews();
        } else {
            // Children are re-added only after a collapse, since adding a view that already has a
            // parent throws.
            if (((ViewGroup) itemView).getChildCount() == 0) {
                for (View child : children) {
                    ((ViewGroup) itemView).addView(child);
                }
            }
            banner.setVisibility(View.VISIBLE);
            // With two or more pages the banner loops and auto-turns every 3000 ms and the counter
            // starts at 1 of size. A single page neither loops nor shows the counter.
            if (data.size() > 1) {
                banner.setCanLoop(true);
                banner.startTurning(3000);
                Context context = pageText.getContext();
                pageText.setText(context.getString(R.string.view_page, "1", String.valueOf(data.size())));
                pageText.setVisibility(View.VISIBLE);
            } else {
                banner.setCanLoop(false);
                pageText.setVisibility(View.GONE);

            }
            // The click handler expects the clicked page view to carry tag_item and tag_position.
            // The 0-based position is reported to bannerClick as 1-based, and the route gets the
            // context's class simple name as its source.
            banner.setPages(() -> new NetworkImageHolderView((v) -> {
                ItemBannerInfo itemBannerInfo = (ItemBannerInfo) v.getTag(R.id.tag_item);
                int pos = (Integer) v.getTag(R.id.tag_position);
                String posStr = String.valueOf(pos);
                FromAnalysisInfo extraFromAnalysisInfo = new FromAnalysisInfo();
                extraFromAnalysisInfo.act_from = itemBannerInfo.statType;
                extraFromAnalysisInfo.act_params.put("banner_id", itemBannerInfo.id);

                AnalysisProxyFactory.create3(AnalysisAPI.class).bannerClick(itemBannerInfo.id, (pos + 1) + "", itemBannerInfo.statType);
                LinkRouter.route(v.getContext(), itemBannerInfo.link, v.getContext().getClass().getSimpleName(), extraFromAnalysisInfo, null);
            }, NetworkImageHolderView.DEFAULT_TYPE), data);

            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Uses the data list captured by this bind, so the total matches the pages
                    // just set.
                    pageText.setText(pageText.getContext().getString(R.string.view_page, String.valueOf(position + 1), String.valueOf(data.size())));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

}
