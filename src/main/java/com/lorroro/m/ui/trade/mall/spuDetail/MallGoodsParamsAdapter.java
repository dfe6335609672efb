/*
 * Serves the lists in the goods detail dialogs: shop goods, special params, activities or coupons,
 * one kind per adapter instance. The kind comes from the viewType field set at construction, and
 * holder creation, the row count and binding all follow that field. Three constructors cover the
 * plain lists, an activity list with a click listener and subtitle, and a coupon list with click
 * and use listeners. Only the list that matches the chosen kind is read, so it must be non-null.
 * Header and footer creation return null.
 */
package com.lorroro.m.ui.trade.mall.spuDetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.CouponInfo;
import com.entity.MallActivityInfo;
import com.entity.MallGoodsInfo;
import com.entity.MallGoodsSpecialParams;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.MallGoodsDialogActivityViewHolder;
import com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.MallGoodsDialogCouponViewHolder;
import com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.MallGoodsDialogParamsViewHolder;
import com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.MallGoodsDialogShopViewHolder;

import java.util.List;

public class MallGoodsParamsAdapter extends BaseMultipleItemAdapter {
    /**
     * Values for the viewType field; onCreateContentViewHolder and getContentItemCount compare
     * against the same numbers as literals.
     */
    public static final int TYPE_ACTIVITY = 2;
    public static final int TYPE_COUPON = 3;
    public static final int TYPE_PARAMS = 1;
    public static final int TYPE_SHOP = 0;
    public List<MallActivityInfo> activityList;
    public List<CouponInfo> couponList;
    public List<MallGoodsInfo> shopGoodsList;
    public List<MallGoodsSpecialParams> specialParamsList;
    public View.OnClickListener activityClickListener;
    public View.OnClickListener couponClickListener;
    public View.OnClickListener couponUseListener;
    public String goodsName = "";
    public String subtitle = "";
    /**
     * Fixed per instance and used instead of RecyclerView's per-row view type, so every row in one
     * adapter has the same holder kind.
     */
    public int viewType;

    /**
     * Leaves every listener null, so holders created here get null listeners.
     */
    public MallGoodsParamsAdapter(Context context, String goodsName, List<MallGoodsInfo> shopGoodsList, List<MallGoodsSpecialParams> specialParamsList, List<MallActivityInfo> activityList, List<CouponInfo> couponList, int viewType) {
        super(context);
        this.goodsName = goodsName;
        this.shopGoodsList = shopGoodsList;
        this.specialParamsList = specialParamsList;
        this.couponList = couponList;
        this.activityList = activityList;
        this.viewType = viewType;
    }

    /**
     * Uses the viewType field, not the argument, to choose the holder; an unknown kind returns
     * null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup, int viewType) {
        int type = this.viewType;
        if (type == 0) {
            return new MallGoodsDialogShopViewHolder(this.inflater.inflate(R.layout.adapter_spu_dialog_shop, viewGroup, false));
        }
        if (type == 1) {
            return new MallGoodsDialogParamsViewHolder(this.inflater.inflate(R.layout.adapter_spu_dialog_params, viewGroup, false));
        }
        if (type == 2) {
            return new MallGoodsDialogActivityViewHolder(this.inflater.inflate(R.layout.adapter_spu_dialog_activity, viewGroup, false), this.activityClickListener);
        }
        if (type == 3) {
            return new MallGoodsDialogCouponViewHolder(this.inflater.inflate(R.layout.adapter_spu_dialog_coupon, viewGroup, false), this.couponClickListener, this.couponUseListener);
        }
        return null;
    }

    /**
     * The count is the size of the list for the chosen kind, such as 4 coupons giving 4 rows; an
     * unknown kind gives 0 rows.
     */
    @Override
    public int getContentItemCount() {
        int type = this.viewType;
        if (type == 1) {
            return this.specialParamsList.size();
        }
        if (type == 2) {
            return this.activityList.size();
        }
        if (type == 0) {
            return this.shopGoodsList.size();
        }
        if (type == 3) {
            return this.couponList.size();
        }
        return 0;
    }

    /**
     * The activity, params and shop holders receive their whole list and the position besides the
     * row's item; the shop holder also gets goodsName.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof MallGoodsDialogActivityViewHolder) {
            ((MallGoodsDialogActivityViewHolder) viewHolder).bind(this.activityList.get(position), position, this.activityList);
        } else if (viewHolder instanceof MallGoodsDialogParamsViewHolder) {
            ((MallGoodsDialogParamsViewHolder) viewHolder).bind(this.specialParamsList.get(position), position, this.specialParamsList);
        } else if (viewHolder instanceof MallGoodsDialogShopViewHolder) {
            ((MallGoodsDialogShopViewHolder) viewHolder).bind(this.shopGoodsList.get(position), position, this.shopGoodsList, this.goodsName);
        } else if (viewHolder instanceof MallGoodsDialogCouponViewHolder) {
            ((MallGoodsDialogCouponViewHolder) viewHolder).bind(this.couponList.get(position));
        }
    }

    /**
     * Fixes the kind to 2 (activity), so only activityList is read; the goods, params and coupon
     * lists stay unset.
     */
    public MallGoodsParamsAdapter(Context context, String goodsName, String subtitle, List<MallActivityInfo> activityList, View.OnClickListener activityClickListener) {
        super(context);
        this.goodsName = goodsName;
        this.activityList = activityList;
        this.viewType = 2;
        this.subtitle = subtitle;
        this.activityClickListener = activityClickListener;
    }

    /**
     * Same as the plain list constructor, with the coupon click and use listeners added for coupon
     * holders.
     */
    public MallGoodsParamsAdapter(Context context, String goodsName, List<MallGoodsInfo> shopGoodsList, List<MallGoodsSpecialParams> specialParamsList, List<MallActivityInfo> activityList, List<CouponInfo> couponList, int viewType, View.OnClickListener couponClickListener, View.OnClickListener couponUseListener) {
        super(context);
        this.goodsName = goodsName;
        this.shopGoodsList = shopGoodsList;
        this.specialParamsList = specialParamsList;
        this.couponList = couponList;
        this.activityList = activityList;
        this.viewType = viewType;
        this.couponClickListener = couponClickListener;
        this.couponUseListener = couponUseListener;
    }

    /**
     * Returns null; this adapter builds content holders only.
     */
    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup viewGroup, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int viewType) {
        return null;
    }
}
