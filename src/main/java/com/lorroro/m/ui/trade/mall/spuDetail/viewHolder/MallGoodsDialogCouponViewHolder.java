/*
 * Binds a coupon row through view binding, showing its time range, amount, title, type label and
 * an action state. Both listeners are attached once in the constructor: the first goes to
 * tvReceive and the second to tvUse. Each bind sets the tags those listeners read: the whole
 * CouponInfo on tvUse, but only coupon_id on tvReceive. The values of assume and is_receive decide
 * which of tvReceive, tvUse and ivState are visible.
 */
package com.lorroro.m.ui.trade.mall.spuDetail.viewHolder;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.CouponInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.databinding.AdapterSpuDialogCouponBinding;

public class MallGoodsDialogCouponViewHolder extends RecyclerView.ViewHolder {

    AdapterSpuDialogCouponBinding binding;
    View.OnClickListener clickListener;

    public MallGoodsDialogCouponViewHolder(View itemView, View.OnClickListener useClick, View.OnClickListener reClick) {
        super(itemView);
        binding = AdapterSpuDialogCouponBinding.bind(itemView);
        clickListener = useClick;
        binding.tvReceive.setOnClickListener(useClick);
        binding.tvUse.setOnClickListener(reClick);
    }

    public void bind(CouponInfo couponInfo) {
        // tvUse is hidden up front. Any path that does not set it again, namely any assume other
        // than 2, then leaves it hidden instead of showing state left from the previous coupon.
        binding.tvUse.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(binding.tvUse, View.GONE);
        binding.tvTime.setText(couponInfo.time_range_desc);
        binding.tvPrice.setText("" + couponInfo.detract_amount);
        // The test counts every character of the string form of detract_amount. Up to three
        // characters keep 35dp: 100 prints as "100" and stays 35dp, while 1000 prints as "1000"
        // and drops to 30dp.
        if (("" + couponInfo.detract_amount).length() > 3) {
            binding.tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30f);
        } else {
            binding.tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 35f);
        }
        binding.tvTitle.setText(couponInfo.title);
        // With assume 2, a coupon whose is_receive is 0 shows tvReceive only; otherwise it shows
        // tvUse and ivState. With any other assume, tvUse stays hidden and only tvReceive or
        // ivState shows.
        if (couponInfo.assume == 2) {
            if (couponInfo.is_receive == 0) {
                binding.tvReceive.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.tvReceive, View.VISIBLE);
                binding.ivState.setVisibility(View.GONE);
                binding.tvUse.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.tvUse, View.GONE);
            } else {
                binding.tvUse.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.tvUse, View.VISIBLE);
                binding.tvReceive.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.tvReceive, View.GONE);
                binding.ivState.setVisibility(View.VISIBLE);
            }
        } else {
            if (couponInfo.is_receive == 0) {
                binding.tvReceive.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.tvReceive, View.VISIBLE);
                binding.ivState.setVisibility(View.GONE);
            } else {
                binding.tvReceive.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.tvReceive, View.GONE);
                binding.ivState.setVisibility(View.VISIBLE);
            }
        }
        // An empty or null type_desc clears the label, so a reused row shows no stale text; the
        // text color then stays as it was. type_id 2 and 3 get their own colors, and any other
        // value uses mall_price_color.
        if (!TextUtils.isEmpty(couponInfo.type_desc)) {
            binding.tvAssume.setText(couponInfo.type_desc);
            switch (couponInfo.type_id) {
                case 2:
                    binding.tvAssume.setTextColor(binding.tvAssume.getResources().getColor(R.color.coupon_assume));
                    break;
                case 3:
                    binding.tvAssume.setTextColor(binding.tvAssume.getResources().getColor(R.color.coupon_category_assume));
                    break;
                default:
                    binding.tvAssume.setTextColor(binding.tvAssume.getResources().getColor(R.color.mall_price_color));
                    break;
            }
        } else {
            binding.tvAssume.setText("");
        }
        // Both tags are set on every bind, hidden views included, so each listener reads the
        // current coupon's data.
        binding.tvUse.setTag(R.id.tag_item, couponInfo);
        binding.tvReceive.setTag(R.id.tag_item, couponInfo.coupon_id);
    }
}
