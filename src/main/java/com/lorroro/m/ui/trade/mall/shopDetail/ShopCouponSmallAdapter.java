/*
 * Turns a list of coupons into the small horizontal coupon cards shown when a shop has several
 * coupons. The adapter keeps a reference to the list it is given instead of copying it. The owner
 * therefore changes that list in place and then calls notifyDataSetChanged. Every card's receive
 * button shares one click listener, and each button carries its own coupon and position as tags.
 */
package com.lorroro.m.ui.trade.mall.shopDetail;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.CouponInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;

import java.util.List;

public class ShopCouponSmallAdapter extends BaseMultipleItemAdapter {
    /**
     * Same list instance that ShopCouponViewHolder clears and refills. getContentItemCount reads
     * its size on each call.
     */
    public List<CouponInfo> coupons;
    View.OnClickListener clickListener;

    public ShopCouponSmallAdapter(Context context, List<CouponInfo> coupons,
                                  View.OnClickListener clickListener) {
        super(context);
        this.coupons = coupons;
        this.clickListener = clickListener;
    }

    /**
     * Every content position uses the same small coupon holder, whatever the viewType.
     */
    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return ShopSmallCouponViewHolder.create(parent, clickListener);
    }

    @Override
    public int getContentItemCount() {
        return coupons.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only small coupon holders are bound, and position indexes coupons directly.
        if (holder instanceof ShopSmallCouponViewHolder) {
            ((ShopSmallCouponViewHolder) holder).bind(coupons.get(position), position);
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

    public static class ShopSmallCouponViewHolder extends RecyclerView.ViewHolder {

        TextView amountText;
        TextView titleText;
        TextView receiveButton;
        LinearLayout background;

        public ShopSmallCouponViewHolder(View v, View.OnClickListener clickListener) {
            super(v);
            initViews(v);
            receiveButton.setOnClickListener(clickListener);
        }

        private void initViews(View v) {
            this.background = v.findViewById(R.id.ll_container);
            this.receiveButton = v.findViewById(R.id.tv_receive);
            this.titleText = v.findViewById(R.id.tv_conpon_title);
            this.amountText = v.findViewById(R.id.tv_coupon);
        }

        public static ShopSmallCouponViewHolder create(ViewGroup parent,View.OnClickListener clickListener) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shop_small_coupon, parent,false);
            return new ShopSmallCouponViewHolder(view,clickListener);
        }

        public void bind(CouponInfo couponInfo,int position){
            // is_receive 0 selects the _s background and the first label. Any other value selects
            // the _n background and the second label.
            if(couponInfo.is_receive==0){
                background.setBackgroundResource(R.mipmap.bg_small_coupon_s);
                receiveButton.setText("立即领取");
            }else{
                background.setBackgroundResource(R.mipmap.bg_small_coupon_n);
                receiveButton.setText("已领取");
            }
            amountText.setText(couponInfo.detract_amount+"");
            // Amounts whose text is longer than three characters shrink from 25dp to 20dp. For
            // example, 1000 has four characters and uses 20dp, while 100 uses 25dp.
            if((couponInfo.detract_amount+"").length()>3){
                amountText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            }else{
                amountText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
            }
            titleText.setText(couponInfo.title);
            // The listener is shared by all cards, so each bind stores the coupon and its position
            // on the button under tag_item and tag_position.
            receiveButton.setTag(R.id.tag_item,couponInfo);
            receiveButton.setTag(R.id.tag_position,position);
        }
    }

}
