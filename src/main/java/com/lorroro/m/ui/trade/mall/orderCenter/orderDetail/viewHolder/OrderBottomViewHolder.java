/*
 * Fills the bottom block of an order detail: the order number, up to four timestamps that appear
 * only when set, a tap-to-copy for the order number, and a list of amount rows inflated from
 * amount_struct. bindBottom is the only entry point and redraws every part of the block each time,
 * so a recycled holder keeps nothing from a previous order.
 */
package com.lorroro.m.ui.trade.mall.orderCenter.orderDetail.viewHolder;

import com.lorroro.m.utils.ToastUtil;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.entity.OrderShopSkusInfo;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.databinding.AdapterOrderBottomBinding;
import com.lorroro.mobile.utils.TimeUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class OrderBottomViewHolder extends RecyclerView.ViewHolder{
    public OrderBottomViewHolder(View itemView) {
        super(itemView);

        binding = AdapterOrderBottomBinding.bind(itemView);
    }

    AdapterOrderBottomBinding binding;

    public void bindBottom(OrderShopSkusInfo orderInfo){
        binding.orderText.setText(orderInfo.order_no);

        // A time of 0 means unset and hides its line, and the same rule repeats for send, confirm
        // and pay times. Timestamps are in seconds; multiplying by the long literal 1000L makes
        // the product long, so 1,700,000,000 s becomes 1,700,000,000,000 ms without overflowing
        // int.
        if(orderInfo.time_info.add_time != 0){
            binding.addTimeText.setVisibility(View.VISIBLE);
            binding.addTimeText.setText(binding.addTimeText.getContext().getString(R.string.order_add_time, TimeUtils.formatDateTime(orderInfo.time_info.add_time * 1000L)));
        } else{
            binding.addTimeText.setVisibility(View.GONE);
        }

        if(orderInfo.time_info.send_time != 0){
            binding.sendTimeText.setVisibility(View.VISIBLE);
            binding.sendTimeText.setText(binding.sendTimeText.getContext().getString(R.string.order_send_time, TimeUtils.formatDateTime(orderInfo.time_info.send_time * 1000L)));
        } else{
            binding.sendTimeText.setVisibility(View.GONE);
        }
        if(orderInfo.time_info.confirm_time != 0){
            binding.confirmTimeText.setVisibility(View.VISIBLE);
            binding.confirmTimeText.setText(binding.confirmTimeText.getContext().getString(R.string.order_confirm_time,TimeUtils.formatDateTime(orderInfo.time_info.confirm_time * 1000L)));
        } else {
            binding.confirmTimeText.setVisibility(View.GONE);
        }
        if(orderInfo.time_info.pay_time != 0){
            binding.payTimeText.setVisibility(View.VISIBLE);
            binding.payTimeText.setText(binding.payTimeText.getContext().getString(R.string.order_pay_time,TimeUtils.formatDateTime(orderInfo.time_info.pay_time * 1000L)));
        } else {
            binding.payTimeText.setVisibility(View.GONE);
        }

        // The tap target is orderNumText, while the number itself is shown in orderText; the
        // lambda captures this orderInfo, and each bind replaces the previous listener.
        binding.orderNumText.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(null, orderInfo.order_no));
            ToastUtil.show(v.getContext(),"已复制订单号");
        });

        // Rows are added, not reused, so clearing first stops a rebind from stacking a second copy
        // of every amount row.
        binding.amountLayout.removeAllViews();

        Stream.of(orderInfo.amount_struct)
                .forEach(amountStruct -> {
                    View view = LayoutInflater.from(binding.amountLayout.getContext()).inflate(R.layout.item_order_detail_amount_struct, null);
                    TextView tvAmountName = view.findViewById(R.id.tvAmountName);
                    TextView tvAmountValue = view.findViewById(R.id.tvAmountValue);
                    // The icon id comes from the base module's R class, not from this app's.
                    HhzImageView ivIcon = view.findViewById(com.lorroro.base.R.id.ivIcon);
                    tvAmountName.setText(amountStruct.name);
                    tvAmountValue.setText(amountStruct.text);

                    if (!TextUtils.isEmpty(amountStruct.icon)) {
                        ivIcon.setVisibility(View.VISIBLE);
                        float width = BitmapUtils.getImageWidth(amountStruct.icon);
                        float height = BitmapUtils.getImageHeight(amountStruct.icon);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivIcon.getLayoutParams();
                        // Icons are shown at a third of the size BitmapUtils reports for the URL,
                        // taken as dp: a reported 90 by 45 gives 30 by 15 dp before conversion to
                        // pixels.
                        int size = 3;
                        params.width = DisplayUtils.dipToPx(width / size);
                        params.height = DisplayUtils.dipToPx(height / size);
                        BaseHhzImageLoader.loadImage(ivIcon, amountStruct.icon);
                    } else {
                        ivIcon.setVisibility(View.GONE);
                    }
                    binding.amountLayout.addView(view);
                });
    }
}
