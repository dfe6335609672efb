/*
 * Shows a list of ContentInfo items in a RecyclerView, each row typed by its item's own type
 * field. Type 1001 gets an auto-turning image banner, 1002 and 3008 get a FitmentItemViewHolder,
 * and the footer is a BottomViewHolder. getItemViewType and onCreateDataViewHolder pick the
 * holder, and onBindViewHolder maps the adapter position back to a list index. The caller supplies
 * the list and both listeners: the category listener goes to item holders and the banner listener
 * to banner pages.
 */
package com.lorroro.m.ui.homepage.fitment;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.ItemBannerInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.FitmentItemViewHolder;
import com.lorroro.m.ui.viewHolder.LocalImageHolderView;

import java.util.ArrayList;

public class DiscoveryAdapter extends BaseMultipleItemAdapter {
    /**
     * Kept by reference rather than copied; a null list counts as empty.
     */
    private ArrayList<ContentInfo> contentList;
    private OnClickListener categoryClickListener;
    private OnClickListener bannerClickListener;
    private FromAnalysisInfo fromAnalysis;

    public DiscoveryAdapter(Context ctx, ArrayList<ContentInfo> contentList, OnClickListener categoryClickListener, OnClickListener bannerClickListener) {
        super(ctx);
        this.contentList = contentList;
        this.categoryClickListener = categoryClickListener;
        this.bannerClickListener = bannerClickListener;
        fromAnalysis = new FromAnalysisInfo();
        fromAnalysis.act_from = "Media";
    }

    public int getItemCount() {
        // Sum of header, data and footer rows; with no content, only headers and footers remain.
        return headerCount + getDataCount() + footerCount;
    }

    public int getItemViewType(int position) {
        // 9799 marks a data row; its real type comes from the content item
        if (super.getItemViewType(position) == 9799) {
            // Subtracting the header count turns the adapter position into a list index; with one
            // header, position 1 reads item 0.
            return contentList.get(position - getHeaderCount()).type;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getDataCount() {
        return contentList == null ? 0 : contentList.size();
    }


    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only banner and item holders are bound; any other holder gets nothing from this method.
        int dataPosition = position - headerCount;
        if (holder != null) {
            if (holder instanceof BannerViewHolder) {
                // Only the item's banner_list reaches the banner; the rest of the item is not used
                // here.
                BannerViewHolder.bind((BannerViewHolder) holder, contentList.get(dataPosition).banner_list, bannerClickListener);
            } else if (holder instanceof FitmentItemViewHolder) {
                ((FitmentItemViewHolder) holder).bindContent(contentList.get(dataPosition));
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Types other than 1001, 1002 and 3008 get a null holder here.
        if (viewType == 1001) {
            // A height of 0 skips the extra top padding in BannerViewHolder.
            return new BannerViewHolder(inflater.inflate(R.layout.item_homepage_banner, parent, false), 0);
        } else if (viewType == 1002) {
            // 1002 and 3008 rows use the same layout and differ only in the viewType passed to the
            // holder.
            return new FitmentItemViewHolder(inflater.inflate(R.layout.adapter_fitment_banners, parent, false), viewType, categoryClickListener);
        } else if (viewType == 3008) {
            return new FitmentItemViewHolder(inflater.inflate(R.layout.adapter_fitment_banners, parent, false), viewType, categoryClickListener);
        }
        return null;
    }


    static class BannerViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linTop;
        FrameLayout frameBanner;
        ConvenientBanner<ItemBannerInfo> bannerFeeds;

        /**
         * A positive transViewHeight becomes the top layout's top padding, with 16dp at the
         * bottom.
         */
        BannerViewHolder(View itemView, int transViewHeight) {
            super(itemView);
            linTop = (LinearLayout) itemView.findViewById(R.id.top_layout);
            frameBanner = (FrameLayout) itemView.findViewById(R.id.frameBanner);
            bannerFeeds = (ConvenientBanner) itemView.findViewById(R.id.bannerFeeds);

            // Kept out of RecyclerView's recycle pool, so a banner view is not reused for another
            // position.
            setIsRecyclable(false);
            if (transViewHeight > 0) {
                FrameLayout.LayoutParams chmLp = (FrameLayout.LayoutParams) linTop.getLayoutParams();
                linTop.setPadding(0, transViewHeight, 0, DisplayUtils.dipToPx(itemView.getContext(), 16f));
                linTop.setLayoutParams(chmLp);
            }
        }

        private void setupBanner(final ArrayList<ItemBannerInfo> banners, final OnClickListener listener) {
            // Null or empty banners hide the whole frame and leave the pager untouched.
            if (banners == null || banners.size() == 0) {
                frameBanner.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(frameBanner, View.GONE);
                return;
            }
            frameBanner.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(frameBanner, View.VISIBLE);
            // Only the first banner's image sets the size, and every later page is shown at that
            // size.
            String image = banners.get(0).banner;
            int h = BitmapUtils.getImageHeight(image);
            int w = BitmapUtils.getImageWidth(image);
            DisplayUtils.setViewHeightByWidth(frameBanner, h, w, DisplayUtils.dipToPx(frameBanner.getContext(), 125));
            // Example: on a 1080px screen where 125dp comes to 375px, bannerWidth is 705. With w
            // 400 and h 800 below, integer maths gives 282000 / 800 = 352.
            int bannerWidth = DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(frameBanner.getContext(), 125);
            // getImageWidth reads the url's h and getImageHeight its w, so w / h is height over
            // width; an h of 0 gives no height.
            int bannerHeight = h > 0 ? bannerWidth * w / h : 0;

            // These are final copies so the anonymous creator can capture them, and every page
            // holder gets the same size.
            final int itemWidth = bannerWidth;
            final int itemHeight = bannerHeight;
            bannerFeeds.setPages(new CBViewHolderCreator() {
                @Override
                public Holder<?> createHolder(View view) {
                    return new LocalImageHolderView(view, banners.size(), listener, LocalImageHolderView.TYPE_SMALL, itemWidth, itemHeight);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.image_discover_item;
                }
            }, banners);
            // Turning started by an earlier setup is halted before the page count decides whether
            // to restart it.
            bannerFeeds.stopTurning();
            // More than one page loops, shows the two-icon indicator and turns every 3000 ms. A
            // single page does not loop and gets no indicator set here.
            if (banners.size() > 1) {
                bannerFeeds.setPageIndicator(new int[]{R.mipmap.icon_banner_n, R.mipmap.icon_banner_s});
                bannerFeeds.setCanLoop(true);
                bannerFeeds.startTurning(3000);
            } else {
                bannerFeeds.setCanLoop(false);
            }
            bannerFeeds.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        }


        /**
         * Static entry used by onBindViewHolder; the raw list goes straight to setupBanner as
         * ItemBannerInfo.
         */
        static void bind(final BannerViewHolder holder, final ArrayList banners, final OnClickListener listener) {
            holder.setupBanner(banners, listener);
        }
    }
}
