/*
 * Lays out the shop page as one optional coupon row, then the banners, a goods-count line row, the
 * goods, and one footer row supplied through the base adapter. getContentItemCount sets how many
 * content rows there are, and getItemViewType maps each content position to one of four row types.
 * onBindViewHolder turns a position back into a list index with the same offsets. The item count,
 * the type mapping and the index arithmetic must stay in step when the order of rows changes.
 */
package com.lorroro.m.ui.trade.mall.shopDetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.CouponInfo;
import com.entity.MallGoodsInfo;
import com.entity.ShopBannerInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.MallGoodsListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShopMainPageAdapter extends BaseMultipleItemAdapter {

    /**
     * These four values must stay distinct; they are compared in onCreateContentViewHolder and
     * returned by getItemViewType.
     */
    public int bannerType = 0;
    public int goodsType = 1;
    public int lineType = 2;
    public int couponType = 3;
    public View.OnClickListener goodsListener;
    public View.OnClickListener bannerListener;
    public View.OnClickListener moreListener;
    public View.OnClickListener couponListener;
    List<ShopBannerInfo> banners;
    List<MallGoodsInfo> goodsInfos;
    List<CouponInfo> couponInfos;
    public ShopMainPageAdapter(Context context, List<ShopBannerInfo> banners, List<MallGoodsInfo> goodsInfos,
                               List<CouponInfo> couponInfos,
                               View.OnClickListener goodsListeners, View.OnClickListener bannerlistener,
                               View.OnClickListener moreListener, View.OnClickListener couponListener) {
        super(context);
        this.banners = banners;
        this.goodsInfos = goodsInfos;
        this.couponInfos = couponInfos;
        this.moreListener = moreListener;
        this.bannerListener = bannerlistener;
        this.goodsListener = goodsListeners;
        this.couponListener = couponListener;

        // Asks the base adapter for one footer row, created by onCreateBottomViewHolder with the
        // "more" listener.
        bottomCount = 1;
    }
    /**
     * Keeps the caller's list objects rather than copies, so the fragment's later changes to
     * coupons are visible at bind time.
     */
    public void updateData(ArrayList<ShopBannerInfo> banners, ArrayList<MallGoodsInfo> brand_goods,
                           ArrayList<CouponInfo> couponInfos) {
        this.banners = banners;
        this.goodsInfos = brand_goods;
        this.couponInfos = couponInfos;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        if (viewType == goodsType) {

            return new MallGoodsListViewHolder(inflater.inflate(R.layout.adapter_mall_goods_goods, parent, false), 1, goodsListener, null);
        } else if (viewType == bannerType) {
            return new ShopBannerViewHolder(inflater.inflate(R.layout.adapter_shop_banner, parent, false),bannerListener);
        } else if (viewType == lineType) {
            return new LineViewHolder(inflater.inflate(R.layout.adapter_mall_shop_line, parent, false));
        } else if (viewType == couponType) {
            return new ShopCouponViewHolder(inflater.inflate(R.layout.adapter_shop_coupon, parent, false),couponListener);
        }
        // getItemViewType only produces the four types above for content rows, so this branch is
        // not reached by content positions.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup parent, int viewType) {
        return new ShopBottomViewHolder(inflater.inflate(R.layout.adapter_shop_bottom, parent, false), moreListener);
    }

    @Override
    public int getContentItemCount() {
        // The line row exists only when there are banners or goods, and the coupon row only when
        // there are coupons; e.g. 2 coupons, 3 banners, 4 goods gives 3+4+1+1 = 9 rows.
        return banners.size() + goodsInfos.size() + (banners.size() == 0 && goodsInfos.size() == 0 ? 0 : 1)+(couponInfos.size()==0?0:1);
    }

    @Override
    public int getItemViewType(int position) {
        // 9799 is the base adapter's content view type
        if (super.getItemViewType(position) == 9799) {
            // Content positions are used directly, so content starts at position 0. With coupons,
            // everything after the coupon row shifts by one: for 3 banners, positions 1 to 3 are
            // banners, 4 is the line and 5 onward are goods.
            if(couponInfos.size()!=0){
                if(position==0){
                    return couponType;
                }else{
                    if(banners.size()!=0){
                        if(position<=banners.size()){
                            return bannerType;
                        }else if(position==banners.size()+1){
                            return lineType;
                        }else{
                            return goodsType;
                        }
                    }else{
                        if(position==1){
                            return lineType;
                        }else{
                            return goodsType;
                        }
                    }
                }
            }else {
                // Without coupons, 3 banners gives banners at positions 0 to 2, the line at 3 and
                // goods from 4; with no banners the line is at 0.
                if (banners.size() != 0) {
                    if (position < banners.size()) {
                        return bannerType;
                    } else if (position == banners.size()) {
                        return lineType;
                    } else {
                        return goodsType;
                    }
                } else {
                    if (position == 0) {
                        return lineType;
                    } else {
                        return goodsType;
                    }
                }
            }

        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MallGoodsListViewHolder) {
            // This removes the banner, line and coupon rows before the goods; for the 9-row
            // example, position 5 gives 5-3-1-1 = 0, the first goods item.
            int goodsPosition = position - banners.size() - (banners.size() == 0 && goodsInfos.size() == 0 ? 0 : 1)-(couponInfos.size()==0?0:1);
            ((MallGoodsListViewHolder) holder).bindData(goodsInfos.get(goodsPosition), goodsPosition);
        } else if (holder instanceof ShopBannerViewHolder) {
            // The second argument marks the last banner; without a coupon row the banner index is
            // the position itself.
            if(couponInfos.size()==0){
                if (banners.size() == (position + 1)) {
                    ((ShopBannerViewHolder) holder).bindData(banners.get(position), true);
                } else {
                    ((ShopBannerViewHolder) holder).bindData(banners.get(position), false);
                }
            }else{
                // With a coupon row the banner index is position-1, so the last banner is the one
                // at position banners.size().
                if (banners.size() == (position )) {
                    ((ShopBannerViewHolder) holder).bindData(banners.get(position-1), true);
                } else {
                    ((ShopBannerViewHolder) holder).bindData(banners.get(position-1), false);
                }
            }


        } else if (holder instanceof LineViewHolder) {
            ((LineViewHolder) holder).setGoodsCount(goodsInfos.size());
        } else if (holder instanceof ShopBottomViewHolder) {
            ((ShopBottomViewHolder) holder).setGoodsCount(goodsInfos.size());
        }else if(holder instanceof ShopCouponViewHolder){
            ((ShopCouponViewHolder) holder).bindData(couponInfos);
        }
    }
}
