/*
 * Header row of the payment result list. It inflates its layout, spans every column of the
 * staggered grid, and wires four buttons to listeners given by its creator. bindData fills the
 * paid amount and toggles the red packet, go-to-mall and address rows from a PayCallBackInfo.
 */
package com.lorroro.m.ui.mall.settlement;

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
import com.lorroro.m.R;
import com.lorroro.m.utils.PriceFormatter;

public class PaySuccessHeadViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvSuccess)
    TextView tvSuccess;
    @BindView(R.id.tvPriceStart)
    TextView tvPriceStart;
    @BindView(R.id.tvOrderPrice)
    TextView tvOrderPrice;
    @BindView(R.id.tvCheckOrder)
    TextView tvCheckOrder;
    @BindView(R.id.tvRedPacket)
    TextView tvRedPacket;
    @BindView(R.id.tvJumpMall)
    TextView tvJumpMall;
    @BindView(R.id.llButton)
    LinearLayout llButton;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.tvJumpAddress)
    TextView tvJumpAddress;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.llStateNormal)
    LinearLayout llStateNormal;

    /**
     * attachToRoot is false, so RecyclerView adds the view itself later; the layout id is passed
     * as given.
     */
    public static PaySuccessHeadViewHolder create(ViewGroup parent, View.OnClickListener goHomeListener,
                                                  View.OnClickListener orderClickListener, View.OnClickListener showRedPacketListener,
                                                  View.OnClickListener getAddressClickListener) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(2131558638, parent, false);
        return new PaySuccessHeadViewHolder(convertView, goHomeListener, orderClickListener, showRedPacketListener, getAddressClickListener);
    }

    public PaySuccessHeadViewHolder(View itemView, View.OnClickListener goHomeListener,
                                    View.OnClickListener OrderClickListener, View.OnClickListener showRedPacketListener,
                                    View.OnClickListener getAddressClickListener) {
        super(itemView);
        // Full span makes the header take the whole width instead of a single column; these params
        // replace any set by the inflated layout.
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setFullSpan(true);
        itemView.setLayoutParams(layoutParams);
        // Binding must come before the listener calls below, since the fields are null until it
        // runs.
        ButterKnife.bind(this, itemView);
        tvRedPacket.setOnClickListener(showRedPacketListener);
        tvJumpMall.setOnClickListener(goHomeListener);
        tvCheckOrder.setOnClickListener(OrderClickListener);
        tvJumpAddress.setOnClickListener(getAddressClickListener);
    }

    /**
     * Only types 0 and 2 update views, so with any other type a reused holder keeps what its
     * previous bind left.
     */
    public void bindData(PayCallBackInfo data) {
        switch (data.type) {
            case 0:
                // The red packet is stored on the button's tag, while the fragment's red packet
                // listener reads it from its own mPayCallBackInfo.
                tvRedPacket.setTag(R.id.contentInfo,data.redPacket);
                tvOrderPrice.setText(PriceFormatter.format(data.pay_amount));
                // option_type 2 shows the red packet button in place of the mall button, while the
                // fragment opens the dialog itself; after a packet is received, the fragment sets
                // option_type to 1 and rebinds, which swaps them back.
                if (data.option_type == 2) {
                    tvJumpMall.setVisibility(View.GONE);
                    tvRedPacket.setVisibility(View.VISIBLE);
                    // 自动弹框
                } else {
                    tvJumpMall.setVisibility(View.VISIBLE);
                    tvRedPacket.setVisibility(View.GONE);
                }
                // Type 0 hides the address row.
                llAddress.setVisibility(View.GONE);
                break;
            // Same as type 0 except that the address row is shown.
            case 2:
                tvRedPacket.setTag(R.id.contentInfo,data.redPacket);
                tvOrderPrice.setText(PriceFormatter.format(data.pay_amount));
                if (data.option_type == 2) {
                    tvJumpMall.setVisibility(View.GONE);
                    tvRedPacket.setVisibility(View.VISIBLE);
                    // 自动弹框
                } else {
                    tvJumpMall.setVisibility(View.VISIBLE);
                    tvRedPacket.setVisibility(View.GONE);
                }
                // Only type 2 shows the address row.
                llAddress.setVisibility(View.VISIBLE);
                break;
            // Other types leave every view untouched.
            default:
                break;
        }
    }
}
