/*
 * Renders a shop's image carousel as a full-width row of a staggered grid. bindBanner sizes a
 * spacer view by whether the shop is open, and scales the carousel height to the first image's
 * aspect ratio at screen width. It then hands the whole banner list to ConvenientBanner, which
 * builds each page with LocalImageHolderView and the click listener given to the constructor. An
 * empty banner list leaves the row unchanged.
 */
package com.lorroro.m.ui.mall.shopDetail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.entity.ItemBannerInfo;
import com.entity.ShopBannerInfo;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.ui.viewHolder.LocalImageHolderView;
import com.lorroro.m.utils.DensityUtil;

public class ShopBannerViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.banner_feeds)
    ConvenientBanner bannerFeeds;
    @BindView(R.id.rl_item)
    LinearLayout rlItem;
    @BindView(R.id.view)
    View view;

    /**
     * Passed to every carousel page, so the owner of this holder receives banner taps.
     */
    View.OnClickListener clickListener;

    public ShopBannerViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
        layoutParams.setFullSpan(true);
        itemView.setLayoutParams(layoutParams);
        this.clickListener = clickListener;
        ButterKnife.bind(this, itemView);
    }

    public void bindBanner(ShopBannerInfo bannerInfo, boolean isShopOpen ){
        //轮播图
        if(bannerInfo.banner_list.size() > 0) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.width = JApplication.displayWidth;
            // The spacer is 20dp tall when the shop is open and 0 when it is closed, converted to
            // pixels using the view's context.
            if(isShopOpen){
                lp.height = DensityUtil.dip2px(view.getContext(), 20);
            }else {
                lp.height = DensityUtil.dip2px(view.getContext(), 0);
            }
            view.setLayoutParams(lp);

            ItemBannerInfo pics = bannerInfo.banner_list.get(0);
            LinearLayout.LayoutParams bannerLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            bannerLp.width = JApplication.displayWidth;
            // Width and height are read from the first banner's image value, and that single ratio
            // sizes the carousel for every page.
            int bannerHeight = BitmapUtils.getImageHeight(pics.banner);
            int bannerWidth = BitmapUtils.getImageWidth(pics.banner);
            // Example: a displayWidth of 1080 and a 750x375 image give 1080*375/750 = 540 px. The
            // multiply runs before the divide, so integer truncation happens only once.
            bannerLp.height = bannerLp.width * bannerHeight / bannerWidth; //按图片宽高比计算高度
            bannerFeeds.setLayoutParams(bannerLp);

            // Turning is stopped before the new pages are configured, so rebinding a recycled
            // holder does not keep the earlier auto-turn going.
            bannerFeeds.stopTurning();
            if(bannerInfo.banner_list.size() > 1 ){
                // With two or more banners the carousel loops, advances every 3000 ms and shows
                // centered page indicators. A single banner neither loops nor auto-turns.
                bannerFeeds.setCanLoop(true);
                bannerFeeds.startTurning(3000);
                bannerFeeds.setPageIndicator(new int[]{2131690102, 2131690104}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            }else{
                bannerFeeds.setCanLoop(false);
            }
            bannerFeeds.setPages(new CBViewHolderCreator() {
                @Override
                public Holder createHolder(View itemView) {
                    return new LocalImageHolderView(itemView, bannerInfo.banner_list.size(), clickListener, LocalImageHolderView.TYPE_NORMAL, 0, 0);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.image_article_item;
                }
            }, bannerInfo.banner_list);
        }

    }
}
