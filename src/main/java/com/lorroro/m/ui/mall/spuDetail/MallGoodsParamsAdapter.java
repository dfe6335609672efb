/*
 * Feeds one RecyclerView with one of four kinds of rows: shop goods, special parameters,
 * activities or coupons, chosen by type when the adapter is built. getContentItemCount and
 * onCreateContentViewHolder both branch on type to pick the list and the holder class.
 * onBindViewHolder then branches on the holder's class to read the matching list at the row
 * position. Only the list for the chosen type is read, so the others may be null.
 */
package com.lorroro.m.ui.mall.spuDetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.CouponInfo;
import com.entity.MallActivityInfo;
import com.entity.MallGoodsInfo;
import com.entity.MallGoodsSpecialParams;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.mall.spuDetail.viewHolder.MallGoodsDialogActivityViewHolder;
import com.lorroro.m.ui.mall.spuDetail.viewHolder.MallGoodsDialogCouponViewHolder;
import com.lorroro.m.ui.mall.spuDetail.viewHolder.MallGoodsDialogParamsViewHolder;
import com.lorroro.m.ui.mall.spuDetail.viewHolder.MallGoodsDialogShopViewHolder;

import java.util.List;

public class MallGoodsParamsAdapter extends BaseMultipleItemAdapter {
        /**
         * Passed to shop-goods holders together with each row.
         */
        public String shopKey = "";
        public List<MallGoodsInfo> goods;
        public List<MallGoodsSpecialParams> specialParams;
        public List<CouponInfo> coupons;
        public List<MallActivityInfo> activities;
        // 0: goods, 1: special params, 2: activities, 3: coupons
        public int type=0;
        /**
         * Listeners reach holders only when the holders are created: activityClickListener goes to
         * activity rows, and the other two go to coupon rows.
         */
        public View.OnClickListener activityClickListener;
        public View.OnClickListener couponClickListener;
        public View.OnClickListener couponSelectListener;
        /**
         * Sets the lists and type but leaves all three listeners null, so coupon or activity rows
         * built through this constructor receive null listeners.
         */
        public MallGoodsParamsAdapter(Context context, String shopKey,
                                      List<MallGoodsInfo> goods,
                                      List<MallGoodsSpecialParams> specialParams,
                                      List<MallActivityInfo> activities,
                                      List<CouponInfo> coupons,
                                      int type) {
            super(context);
            this.shopKey = shopKey;
            this.goods = goods;
            this.specialParams = specialParams;
            this.coupons = coupons;
            this.activities = activities;
            this.type = type;
        }

    /**
     * Same as the first constructor plus the two coupon listeners, which reach holders only when
     * type is 3.
     */
    public MallGoodsParamsAdapter(Context context, String shopKey,
                                  List<MallGoodsInfo> goods,
                                  List<MallGoodsSpecialParams> specialParams,
                                  List<MallActivityInfo> activities,
                                  List<CouponInfo> coupons,
                                  int type,
                                  View.OnClickListener couponClickListener,
                                  View.OnClickListener couponSelectListener) {
        super(context);
        this.shopKey = shopKey;
        this.goods = goods;
        this.specialParams = specialParams;
        this.coupons = coupons;
        this.activities = activities;
        this.type = type;
        this.couponClickListener = couponClickListener;
        this.couponSelectListener = couponSelectListener;
    }

        /**
         * Fixes type at 2 and stores only the activities and their listener; goods, specialParams
         * and coupons stay null, which type 2 never reads.
         */
        public MallGoodsParamsAdapter(Context context, String shopKey,String shopName,
                                      List<MallActivityInfo> activities,
                                      View.OnClickListener activityClickListener) {
            super(context);
            this.shopKey = shopKey;
            this.activities = activities;
            this.type = 2;
            this.activityClickListener = activityClickListener;
        }

        @Override
        public int getContentItemCount() {
            // For type 1 with four specialParams this returns 4; any type other than 0 to 3 gives
            // 0 rows.
            if(type==1){
                return specialParams.size();
            }else if(type==2){
                return activities.size();
            }else if(type==0){
                return goods.size();
            }else if(type==3){
                return coupons.size();
            }
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            // The row layout depends only on type, not on viewType, so every row in one adapter
            // uses the same holder class; for an unknown type null is returned.
            if(type==0){
                return new MallGoodsDialogShopViewHolder(layoutInflater.inflate(R.layout.view_hh_mall_goods_shop, parent, false));
            }else if(type ==1){
                return new MallGoodsDialogParamsViewHolder(layoutInflater.inflate(R.layout.view_hh_mall_goods_params, parent, false));
            }else if(type==2){
                return new MallGoodsDialogActivityViewHolder(layoutInflater.inflate(R.layout.view_hh_mall_goods_avticity, parent, false),activityClickListener);
            }else if(type==3){
                return new MallGoodsDialogCouponViewHolder(layoutInflater.inflate(R.layout.view_hh_mall_goods_coupon, parent, false),couponClickListener,couponSelectListener);
            }
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Dispatch is by holder class rather than by type, but one type yields one holder
            // class, so the list read here matches the one counted. Activity, params and shop
            // holders also get the whole list and the position.
            if (holder instanceof MallGoodsDialogActivityViewHolder) {
                ((MallGoodsDialogActivityViewHolder) holder).bind(activities.get(position),position,activities);
            }else if (holder instanceof MallGoodsDialogParamsViewHolder) {
                ((MallGoodsDialogParamsViewHolder) holder).bind(specialParams.get(position),position,specialParams);
            }else if(holder instanceof MallGoodsDialogShopViewHolder){
                ((MallGoodsDialogShopViewHolder) holder).bind(goods.get(position),position,goods,shopKey);
            }else if(holder instanceof MallGoodsDialogCouponViewHolder){
                ((MallGoodsDialogCouponViewHolder) holder).bind(coupons.get(position));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
            return null;
        }

        @Override
        public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
            return null;
        }
}
