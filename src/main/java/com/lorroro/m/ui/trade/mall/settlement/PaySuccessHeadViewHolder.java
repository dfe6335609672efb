/*
 * Shows a full-width header row in a RecyclerView: the paid amount, either a mall link or a red
 * packet button, and an optional address row. create inflates the layout, and the constructor then
 * replaces its layout params. The constructor also binds the views through ButterKnife and
 * attaches the four click listeners the caller supplies. bindPayInfo adjusts the price text, the
 * tag and the visibilities from a PayCallBackInfo each time the row is bound.
 */
package com.lorroro.m.ui.trade.mall.settlement;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.PayCallBackInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.utils.MoneyUtils;

public class PaySuccessHeadViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.tv_price_start)
    TextView tvPriceStart;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_check_order)
    TextView tvCheckOrder;
    @BindView(R.id.tv_red_packet)
    TextView tvRedPacket;
    @BindView(R.id.tv_jump_mall)
    TextView tvJumpMall;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_jump_address)
    TextView tvJumpAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_state_normal)
    LinearLayout llStateNormal;

    public PaySuccessHeadViewHolder(View itemView, View.OnClickListener jumpMallListener,
                                    View.OnClickListener checkOrderListener,
                                    View.OnClickListener redPacketListener,
                                    View.OnClickListener jumpAddressListener) {
        super(itemView);
        // Full-span StaggeredGridLayoutManager params make this row stretch across every column
        // instead of taking one. They assume the RecyclerView is laid out by a
        // StaggeredGridLayoutManager.
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setFullSpan(true);
        itemView.setLayoutParams(layoutParams);
        // Views must be bound before the listener lines below, which dereference the bound fields.
        ButterKnife.bind(this, itemView);

        // Listeners are attached once per holder and carry no row data; the per-row red packet is
        // put on tvRedPacket's tag by bindPayInfo on each bind.
        tvRedPacket.setOnClickListener(redPacketListener);
        tvJumpMall.setOnClickListener(jumpMallListener);
        tvCheckOrder.setOnClickListener(checkOrderListener);
        tvJumpAddress.setOnClickListener(jumpAddressListener);
    }

    public static PaySuccessHeadViewHolder create(ViewGroup parent, View.OnClickListener jumpMallListener,
                                                  View.OnClickListener checkOrderListener,
                                                  View.OnClickListener redPacketListener,
                                                  View.OnClickListener jumpAddressListener) {
        // Inflating with attachToRoot false gives the view the parent's context and layout params,
        // but leaves attaching to the RecyclerView.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.layout_pay_success_item, parent, false);
        return new PaySuccessHeadViewHolder(view, jumpMallListener, checkOrderListener, redPacketListener, jumpAddressListener);
    }

    public void bindPayInfo(PayCallBackInfo payInfo) {

        // Only types 0 and 2 touch the views. Any other type, 1 included, leaves whatever an
        // earlier bind of this recycled holder displayed.
        switch (payInfo.type) {
            case 0:
                // The red packet is stored on the view under a fixed tag key, so it travels with
                // tvRedPacket.
                tvRedPacket.setTag(2131364573, payInfo.redPacket);
                tvOrderPrice.setText(MoneyUtils.formatPrice(payInfo.pay_amount));
                // option_type 2 swaps the mall link for the red packet button, and every other
                // value shows the mall link. Both views are set in each branch, so a recycled
                // holder never keeps both visible.
                if (payInfo.option_type == 2) {
                    tvJumpMall.setVisibility(View.GONE);
                    // Each visibility change is reported to VdsAgent with the same value, so every
                    // setVisibility here stays paired with its report.
                    VdsAgent.onSetViewVisibility(tvJumpMall, View.GONE);
                    tvRedPacket.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(tvRedPacket, View.VISIBLE);
                } else {
                    tvJumpMall.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(tvJumpMall, View.VISIBLE);
                    tvRedPacket.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(tvRedPacket, View.GONE);
                }
                // Type 0 hides the address row.
                llAddress.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(llAddress, View.GONE);
                break;
            // Type 2 repeats the type 0 steps exactly, except that it shows the address row.
            case 2:
                tvRedPacket.setTag(2131364573, payInfo.redPacket);
                tvOrderPrice.setText(MoneyUtils.formatPrice(payInfo.pay_amount));
                if (payInfo.option_type == 2) {
                    tvJumpMall.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(tvJumpMall, View.GONE);
                    tvRedPacket.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(tvRedPacket, View.VISIBLE);
                } else {
                    tvJumpMall.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(tvJumpMall, View.VISIBLE);
                    tvRedPacket.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(tvRedPacket, View.GONE);
                }
                llAddress.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(llAddress, View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
