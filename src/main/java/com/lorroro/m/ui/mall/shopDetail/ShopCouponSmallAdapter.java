/*
 * Lists a shop's coupons in a RecyclerView as compact rows. Each row shows the amount, the title
 * and a receive button whose look depends on whether the coupon was already taken. The adapter has
 * content rows only: its count is the coupon list size, and the header and bottom factories return
 * null. All receive buttons share one click listener, and bind stores the coupon and its position
 * as tags on the button so that listener can read back which row was tapped.
 */
package com.lorroro.m.ui.mall.shopDetail;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.CouponInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;

import java.util.List;

public class ShopCouponSmallAdapter extends BaseMultipleItemAdapter {

    /**
     * The list passed to the constructor is kept, not copied, so changes its owner makes appear
     * once the adapter is notified.
     */
    public List<CouponInfo> coupons;

    View.OnClickListener clickListener ;

    public ShopCouponSmallAdapter(Context context, List<CouponInfo> couponsp, View.OnClickListener clickListener) {
        super(context);
        this.coupons = couponsp;
        this.clickListener = clickListener;
    }

    @Override
    public int getContentItemCount() {
        return coupons.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int type) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int type) {
        return ShopSmallCouponViewHolder.create(parent, clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup parent, int type) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position indexes coupons directly, which lines up only because no header rows come
        // before the content.
        if (holder instanceof ShopSmallCouponViewHolder) {
            ((ShopSmallCouponViewHolder) holder).bind(coupons.get(position), position);
        }
    }

    public static class ShopSmallCouponViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_coupon)
        TextView tvCoupon;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_receive)
        TextView tvReceive;
        @BindView(R.id.rl_item)
        LinearLayout rlItem;

        public ShopSmallCouponViewHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvReceive.setOnClickListener(clickListener);
        }

        public static ShopSmallCouponViewHolder create(ViewGroup parent, View.OnClickListener clickListener) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(2131558658, parent, false);
            return new ShopSmallCouponViewHolder(convertView, clickListener);
        }

        public void bind(CouponInfo couponInfo, int position) {
            // An is_receive of 0 means not yet taken, giving one background and a "receive now"
            // label; any other value gives the other background and an "already received" label.
            if (couponInfo.is_receive == 0) {
                rlItem.setBackgroundResource(2131689551);
                tvReceive.setText("立即领取");
            } else {
                rlItem.setBackgroundResource(2131689550);
                tvReceive.setText("已领取");
            }

            tvCoupon.setText(couponInfo.detract_amount + "");
            // Amount text longer than three characters, e.g. 1000, shrinks from 25dp to 20dp; 500
            // keeps 25dp.
            if((couponInfo.detract_amount + "").length() > 3) {
                tvCoupon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            }else {
                tvCoupon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
            }

            tvDesc.setText(couponInfo.title);

            // Both tags are rewritten on every bind, so a recycled row never reports the coupon it
            // showed before.
            tvReceive.setTag(R.id.tag_entity, couponInfo);
            tvReceive.setTag(R.id.tag_position, position);
        }
    }
}
