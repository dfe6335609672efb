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

/**
 * Dialog list that shows only one kind of row, picked by viewType (TYPE_SHOP 0, TYPE_PARAMS 1,
 * TYPE_ACTIVITY 2, TYPE_COUPON 3).
 */
public class MallGoodsParamsAdapter extends BaseMultipleItemAdapter {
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
    public int viewType;

    /**
     * Coupon listeners stay null with this constructor, so coupon rows get null listeners.
     */
    public MallGoodsParamsAdapter(Context context, String str, List<MallGoodsInfo> list, List<MallGoodsSpecialParams> list2, List<MallActivityInfo> list3, List<CouponInfo> list4, int i2) {
        super(context);
        this.goodsName = str;
        this.shopGoodsList = list;
        this.specialParamsList = list2;
        this.couponList = list4;
        this.activityList = list3;
        this.viewType = i2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup, int i2) {
        // The holder depends only on viewType, never on position. An unknown viewType returns
        // null.
        int i3 = this.viewType;
        if (i3 == 0) {
            return new MallGoodsDialogShopViewHolder(this.inflater.inflate(R.layout.adapter_spu_dialog_shop, viewGroup, false));
        }
        if (i3 == 1) {
            return new MallGoodsDialogParamsViewHolder(this.inflater.inflate(R.layout.adapter_spu_dialog_params, viewGroup, false));
        }
        if (i3 == 2) {
            return new MallGoodsDialogActivityViewHolder(this.inflater.inflate(R.layout.adapter_spu_dialog_activity, viewGroup, false), this.activityClickListener);
        }
        if (i3 == 3) {
            return new MallGoodsDialogCouponViewHolder(this.inflater.inflate(R.layout.adapter_spu_dialog_coupon, viewGroup, false), this.couponClickListener, this.couponUseListener);
        }
        return null;
    }

    /**
     * Only the list for the current viewType is read, and it must be non-null. An unknown viewType
     * gives 0 rows.
     */
    @Override
    public int getContentItemCount() {
        int i2 = this.viewType;
        if (i2 == 1) {
            return this.specialParamsList.size();
        }
        if (i2 == 2) {
            return this.activityList.size();
        }
        if (i2 == 0) {
            return this.shopGoodsList.size();
        }
        if (i2 == 3) {
            return this.couponList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        // Activity, params and shop rows also receive their whole list along with the index. Only
        // shop rows receive goodsName.
        if (viewHolder instanceof MallGoodsDialogActivityViewHolder) {
            ((MallGoodsDialogActivityViewHolder) viewHolder).bind(this.activityList.get(i2), i2, this.activityList);
        } else if (viewHolder instanceof MallGoodsDialogParamsViewHolder) {
            ((MallGoodsDialogParamsViewHolder) viewHolder).bind(this.specialParamsList.get(i2), i2, this.specialParamsList);
        } else if (viewHolder instanceof MallGoodsDialogShopViewHolder) {
            ((MallGoodsDialogShopViewHolder) viewHolder).bind(this.shopGoodsList.get(i2), i2, this.shopGoodsList, this.goodsName);
        } else if (viewHolder instanceof MallGoodsDialogCouponViewHolder) {
            ((MallGoodsDialogCouponViewHolder) viewHolder).bind(this.couponList.get(i2));
        }
    }

    /**
     * Activity-only constructor. The other lists stay null, which works only because viewType is
     * fixed to 2. subtitle is set only here.
     */
    public MallGoodsParamsAdapter(Context context, String str, String str2, List<MallActivityInfo> list, View.OnClickListener onClickListener) {
        super(context);
        this.goodsName = str;
        this.activityList = list;
        this.viewType = 2;
        this.subtitle = str2;
        this.activityClickListener = onClickListener;
    }

    /**
     * Same as the first constructor plus the coupon listeners. activityClickListener stays null.
     */
    public MallGoodsParamsAdapter(Context context, String str, List<MallGoodsInfo> list, List<MallGoodsSpecialParams> list2, List<MallActivityInfo> list3, List<CouponInfo> list4, int i2, View.OnClickListener onClickListener, View.OnClickListener onClickListener2) {
        super(context);
        this.goodsName = str;
        this.shopGoodsList = list;
        this.specialParamsList = list2;
        this.couponList = list4;
        this.activityList = list3;
        this.viewType = i2;
        this.couponClickListener = onClickListener;
        this.couponUseListener = onClickListener2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup viewGroup, int i2) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int i2) {
        return null;
    }
}
