/*
 * Renders the full-width header row of the payment result list: the paid amount, either a mall
 * button or a red packet button, and an address section. The create factory inflates the binding
 * and passes four click listeners to the constructor, which attaches each one to its button once.
 * After that, bindPayInfo only changes text, visibility and one tag, so the same listeners serve
 * every bind. Each visibility change is followed by a VdsAgent call with the same view and value,
 * so the analytics SDK sees what is shown.
 */
package com.lorroro.m.ui.trade.mall.settlement.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.PayCallBackInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.databinding.AdapterPaySuccessHeadBinding;
import com.lorroro.mobile.utils.PriceUtils;

public class PaySuccessHeadViewHolder extends RecyclerView.ViewHolder {

    /**
     * Holds the inflated views. It is the only per-holder state and is reused on every bind of a
     * recycled holder.
     */
    private AdapterPaySuccessHeadBinding binding;

    public PaySuccessHeadViewHolder(AdapterPaySuccessHeadBinding binding,
                                    View.OnClickListener jumpMallClick,
                                    View.OnClickListener checkOrderClick,
                                    View.OnClickListener redPacketClick,
                                    View.OnClickListener jumpAddressClick) {
        super(binding.getRoot());
        this.binding = binding;
        // Full-span params make this row stretch across every column of a
        // StaggeredGridLayoutManager. They are set on itemView, which is binding.getRoot() after
        // the super call.
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(
                StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
        layoutParams.setFullSpan(true);
        itemView.setLayoutParams(layoutParams);

        // Listeners are attached once per holder. Anything that differs between binds, such as the
        // red packet, has to be stored on the views themselves (see the R.id.tag_item tag in
        // bindPayInfo).
        this.binding.tvRedPacket.setOnClickListener(redPacketClick);
        this.binding.tvJumpMall.setOnClickListener(jumpMallClick);
        this.binding.tvCheckOrder.setOnClickListener(checkOrderClick);
        this.binding.tvJumpAddress.setOnClickListener(jumpAddressClick);
    }

    public static PaySuccessHeadViewHolder create(
            ViewGroup parent,
            View.OnClickListener jumpMallClick,
            View.OnClickListener checkOrderClick,
            View.OnClickListener redPacketClick,
            View.OnClickListener jumpAddressClick) {
        // attachToParent is false because RecyclerView adds the item view itself. The parent
        // supplies only the context and layout params.
        AdapterPaySuccessHeadBinding binding = AdapterPaySuccessHeadBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent, false);
        return new PaySuccessHeadViewHolder(binding,
                jumpMallClick,
                checkOrderClick,
                redPacketClick,
                jumpAddressClick);
    }

    /**
     * Types 2 and 0 share the price, tag and button logic; type 2 shows addressLayout and type 0
     * hides it. Any other type changes nothing, so a recycled holder keeps its previous state.
     */
    public void bindPayInfo(PayCallBackInfo payCallBackInfo) {
        switch (payCallBackInfo.type) {
            case 2:
                // The red packet is stored on the button under R.id.tag_item even when option_type
                // ends up hiding that button.
                binding.tvRedPacket.setTag(R.id.tag_item, payCallBackInfo.redPacket);
                binding.tvOrderPrice.setText(PriceUtils.formatPrice(payCallBackInfo.pay_amount));
                // option_type 2 hides the mall button and shows the red packet button. Any other
                // value, 0 for example, does the reverse. After either branch exactly one of the
                // two is visible.
                if (payCallBackInfo.option_type == 2) {
                    binding.tvJumpMall.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(binding.tvJumpMall, View.GONE);
                    binding.tvRedPacket.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(binding.tvRedPacket, View.VISIBLE);
                } else {
                    binding.tvJumpMall.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(binding.tvJumpMall, View.VISIBLE);
                    binding.tvRedPacket.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(binding.tvRedPacket, View.GONE);
                }
                // Only type 2 shows the address row.
                binding.llAddress.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.llAddress, View.VISIBLE);
                break;
            case 0:
                binding.tvRedPacket.setTag(R.id.tag_item, payCallBackInfo.redPacket);
                binding.tvOrderPrice.setText(PriceUtils.formatPrice(payCallBackInfo.pay_amount));
                if (payCallBackInfo.option_type == 2) {
                    binding.tvJumpMall.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(binding.tvJumpMall, View.GONE);
                    binding.tvRedPacket.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(binding.tvRedPacket, View.VISIBLE);
                } else {
                    binding.tvJumpMall.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(binding.tvJumpMall, View.VISIBLE);
                    binding.tvRedPacket.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(binding.tvRedPacket, View.GONE);
                }
                // Type 0 hides the address row, which undoes the state left by an earlier type 2
                // bind on this holder.
                binding.llAddress.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.llAddress, View.GONE);
                break;
        }
    }
}
