/*
 * Shows a shop's coupons as a full-width list row in one of three states. It is hidden when there
 * are none. It shows a horizontal list of small cards when there are several, and one detailed
 * card when there is exactly one. The holder owns the coupons list and gives that same instance to
 * a ShopCouponSmallAdapter in the constructor. bind then refreshes the cards by clearing and
 * refilling the list and notifying the adapter. One listener serves both the single card and every
 * small card's button.
 */
package com.lorroro.m.ui.trade.mall.shopDetail;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.CouponInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.databinding.AdapterShopCouponBinding;

import java.util.ArrayList;
import java.util.List;

public class ShopCouponViewHolder extends RecyclerView.ViewHolder {

    /**
     * Backing list shared with smallAdapter. It must be changed in place, never replaced, or the
     * adapter keeps showing the old list.
     */
    List<CouponInfo> coupons = new ArrayList<>();
    AdapterShopCouponBinding binding;
    LinearLayoutManager layoutManager;
    ShopCouponSmallAdapter smallAdapter;

    public ShopCouponViewHolder(View v, View.OnClickListener listener) {
        super(v);
        this.binding = AdapterShopCouponBinding.bind(v);
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setFullSpan(true);
        v.setLayoutParams(layoutParams);
        // The small cards scroll horizontally in couponList.
        layoutManager = new LinearLayoutManager(v.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        smallAdapter = new ShopCouponSmallAdapter(v.getContext(), coupons, listener);
        binding.couponList.setLayoutManager(layoutManager);
        binding.couponList.setAdapter(smallAdapter);
        binding.couponLayout.setOnClickListener(listener);
    }

    /**
     * Inflates without attaching, because RecyclerView attaches item views itself.
     */
    public ShopCouponViewHolder create(ViewGroup parent, View.OnClickListener listener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shop_coupon, parent, false);
        return new ShopCouponViewHolder(view, listener);
    }

    public void bind(List<CouponInfo> couponList) {
        // Null or empty hides both the single card and the list.
        if (couponList == null || couponList.size() == 0) {
            binding.couponLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.couponLayout, View.GONE);
            binding.couponList.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.couponList, View.GONE);
        } else if (couponList.size() > 1) {
            coupons.clear();
            coupons.addAll(couponList);
            smallAdapter.notifyDataSetChanged();
            binding.couponLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.couponLayout, View.GONE);
            binding.couponList.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.couponList, View.VISIBLE);
        } else {
            CouponInfo couponInfo = couponList.get(0);
            binding.couponLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.couponLayout, View.VISIBLE);
            binding.couponList.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.couponList, View.GONE);
            // The coupon is stored under tag_item on the card, which carries the shared listener.
            binding.couponLayout.setTag(R.id.tag_item, couponList.get(0));
            binding.useText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.useText, View.GONE);
            // The validity text goes on a second line below a fixed prefix.
            binding.timeText.setText("有效期\n" + couponInfo.time_range_desc);
            binding.priceText.setText(couponInfo.detract_amount + "");
            String amount = couponInfo.detract_amount + "";
            binding.titleText.setText(couponInfo.title);

            // Amounts of four or more characters drop the price size from 35dp to 30dp. For
            // example, 1500 uses 30dp and 200 uses 35dp.
            if (amount.length() > 3) {
                binding.priceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
            } else {
                binding.priceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 35);
            }

            // is_receive 0 shows the receive text. Any other value shows the state image instead.
            if (couponInfo.is_receive == 0) {
                binding.receiveText.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.receiveText, View.VISIBLE);
                binding.stateImage.setVisibility(View.GONE);
            } else {
                binding.receiveText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.receiveText, View.GONE);
                binding.stateImage.setVisibility(View.VISIBLE);
            }

            // A non-empty type_desc is shown in the coupon_assume colour. Null or empty hides the
            // label.
            if (!TextUtils.isEmpty(couponInfo.type_desc)) {
                binding.assumeText.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.assumeText, View.VISIBLE);
                binding.assumeText.setText(couponInfo.type_desc);
                binding.assumeText.setTextColor(binding.assumeText.getResources().getColor(R.color.coupon_assume));
            } else {
                binding.assumeText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.assumeText, View.GONE);
            }
        }
    }
}
