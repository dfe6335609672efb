/*
 * Feeds a RecyclerView of a shop's main page whose content rows run in a fixed order: an optional
 * coupon row, one row per banner, a single divider line row, then one row per goods item, with one
 * footer row added through the base adapter. getItemViewType maps a content position to one of
 * four types, onCreateContentView inflates the matching holder, and onBindViewHolder turns the
 * position back into a list index using the same counts. The three lists are shared state that
 * updateData swaps before a full refresh, so counts, types and indices are all computed from the
 * same lists.
 */
package com.lorroro.m.ui.mall.shopDetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.CouponInfo;
import com.entity.MallGoodsInfo;
import com.entity.ShopBannerInfo;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.trade.mall.shopDetail.ShopBottomViewHolder;
import com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.MallGoodsListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShopMainPageAdapter extends BaseMultipleItemAdapter {

    List<MallGoodsInfo> goods;
    List<CouponInfo> coupons;
    List<ShopBannerInfo> banners;
    /**
     * Types are small offsets from bannerViewType (0 to 3), so they stay apart from 9799, the
     * value getItemViewType checks to recognise a content row.
     */
    public int bannerViewType = 0;
    public int goodsViewType = bannerViewType + 1;
    public int lineViewType = bannerViewType + 2;
    public int couponViewType = bannerViewType + 3;

    public View.OnClickListener bottomClickListener, goodsClickListener, bannerClickListener, couponClickListener;

    public ShopMainPageAdapter(Context context, List<ShopBannerInfo> banners, List<MallGoodsInfo> goods, List<CouponInfo> coupons,
                               View.OnClickListener goodsClickListener,
                               View.OnClickListener bannerClickListener,
                               View.OnClickListener bottomClickListener,
                               View.OnClickListener couponClickListener) {
        super(context);

        this.banners = banners;
        this.goods = goods;
        this.coupons = coupons;

        this.bottomClickListener = bottomClickListener;

        this.bannerClickListener = bannerClickListener;
        this.goodsClickListener = goodsClickListener;
        this.couponClickListener = couponClickListener;

        // Reserves one footer row, which onCreateBottomViewHolder builds.
        footerCount = 1;  //底部

    }
    /**
     * Replaces the list references rather than their contents and redraws everything, because the
     * coupon and banner counts shift the position of every later row.
     */
    public void updateData(ArrayList<ShopBannerInfo> banners, ArrayList<MallGoodsInfo> goods, ArrayList<CouponInfo> coupons) {
        this.banners = banners;
        this.goods = goods;
        this.coupons = coupons;

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup parent, int viewType) {
        // The footer holder gets the bottom listener and is later bound with the goods count.
        View footView = inflater.inflate(2131558656, parent, false);

        return new ShopBottomViewHolder(footView, bottomClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
       return null;

    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        if (viewType == goodsViewType) {
            View view = inflater.inflate(2131558606, parent, false);

            return new MallGoodsListViewHolder(view, 1, goodsClickListener, null);
        } else if (viewType == bannerViewType) {
            View view = inflater.inflate(2131558655, parent, false);
            return new ShopBannerViewHolder(view, bannerClickListener);

        } else if (viewType == lineViewType) {
            View view = inflater.inflate(2131558622, parent, false);
            return new LineViewHolder(view);
        } else if (viewType == couponViewType) {
            View view = inflater.inflate(2131558657, parent, false);
            return new ShopCouponViewHolder(view, couponClickListener);
        }

        // A view type outside the four known ones yields no holder.
        return null;
    }

    @Override
    public int getItemViewType(int position) {

        // 9799: content item type of the base adapter
        if (super.getItemViewType(position) == 9799) {

            // Example with coupons and 2 banners: position 0 is the coupon row, 1 and 2 are
            // banners, 3 is the line, and 4 onward are goods.
            if (coupons.size() != 0) {
                if (position == 0) {
                    return couponViewType;
                } else if (banners.size() != 0) {
                    //有banner
                    if (position <= banners.size()) {
                        return bannerViewType;
                    } else if (position == banners.size() + 1) {
                        return lineViewType;
                    }
                } else {
                    if (position == 1) {
                        return lineViewType;
                    }
                }
            } else if (banners.size() != 0) {
                // Without coupons, banners start at 0, so with 2 banners the line is at 2 and
                // goods start at 3.
                if (position < banners.size()) {
                    return bannerViewType;
                } else if (position == banners.size()) {
                    return lineViewType;
                }
            } else {
                if (position == 0) {
                    return lineViewType;
                }
            }
            // Every content position past the line falls through to goods.
            return goodsViewType;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MallGoodsListViewHolder) {
            // Subtracts the banner rows, the line row (present only when banners or goods exist)
            // and the coupon row; with coupons and 2 banners, position 4 gives 4 - 2 - 1 - 1 = 0,
            // the first goods item.
            int layoutPos = position - banners.size() - ((banners.size() == 0 && goods.size() == 0) ? 0 : 1) - ((coupons.size() == 0) ? 0 : 1);
            ((MallGoodsListViewHolder) holder).bindData(goods.get(layoutPos), layoutPos);
        } else if (holder instanceof ShopBannerViewHolder) {
            // Without coupons, a banner's position equals its index, and the last banner, where
            // size equals position + 1, is bound with true.
            if (coupons.size() == 0) {
                if (banners.size() == position + 1) {
                    ((ShopBannerViewHolder) holder).bindBanner(banners.get(position), true);

                } else {
                    ((ShopBannerViewHolder) holder).bindBanner(banners.get(position), false);
                }
            } else {
                // The coupon row shifts banners down by one, so the index is position - 1 and the
                // last banner sits at the position equal to the size.
                if (banners.size() == position) {
                    ((ShopBannerViewHolder) holder).bindBanner(banners.get(position - 1), true);

                } else {
                    ((ShopBannerViewHolder) holder).bindBanner(banners.get(position - 1), false);
                }
            }
        } else if (holder instanceof LineViewHolder) {
            ((LineViewHolder)holder).updateHotGoodsView(goods.size());
        } else if (holder instanceof ShopBottomViewHolder) {
            ((ShopBottomViewHolder) holder).bind(goods.size());
        } else if (holder instanceof ShopCouponViewHolder) {
            ((ShopCouponViewHolder) holder).bindCoupons(coupons);
        }
    }

    @Override
    public int getContentItemCount() {
        // Matches the layout in getItemViewType: the line row is counted only when banners or
        // goods exist, and all coupons share one row however many there are.
        return banners.size() + goods.size() + ((banners.size() == 0 && goods.size() == 0) ? 0 : 1) + ((coupons.size() == 0) ? 0 : 1);
    }

}
