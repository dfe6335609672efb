/*
 * Binds the bottom summary row of the order detail list: the order number, up to four timestamp
 * lines and a list of amount rows. The constructor fills the annotated fields through ButterKnife.
 * bindData may run again on a recycled holder, so every branch sets visibility both ways and the
 * amount container is emptied before it is refilled. Tapping tvOrderNum copies order_no to the
 * clipboard.
 */
package com.lorroro.m.ui.mall.orderCenter.orderDetail.viewHolder;

import com.lorroro.m.utils.ToastUtil;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.OrderShopSkusInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.m.R;
import com.lorroro.m.utils.CountDownUtils;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class OrderBottomViewHolder extends RecyclerView.ViewHolder {

    /**
     * Each field is filled by ButterKnife.bind in the constructor and must be present in the
     * inflated layout.
     */
    @BindView(R.id.tv_order_n)
    TextView tvOrderN;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.ll_order_num)
    RelativeLayout llOrderNum;
    @BindView(R.id.tv_add_time)
    TextView tvAddTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.tv_confirm_time)
    TextView tvConfirmTime;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.ll_amount)
    LinearLayout llAmount;

    public OrderBottomViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindData(OrderShopSkusInfo orderInfo) {
        tvOrder.setText(orderInfo.order_no);
        // A timestamp of 0 hides its line with GONE, so the line takes no space. Otherwise the
        // stored value is multiplied by 1000L, which forces long arithmetic: 3,000,000 times 1000
        // gives 3,000,000,000, past the int maximum of 2,147,483,647. The formatted time then
        // fills the string resource's format argument, and VdsAgent is told of each visibility
        // change. The same pattern repeats for the send, confirm and pay times.
        if (orderInfo.time_info.add_time != 0) {
            tvAddTime.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvAddTime, View.VISIBLE);
            tvAddTime.setText(tvAddTime.getContext().getString(2131886912, CountDownUtils.formatTime(orderInfo.time_info.add_time * 1000L)));
        } else {
            tvAddTime.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvAddTime, View.GONE);
        }
        if (orderInfo.time_info.send_time != 0) {
            tvSendTime.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvSendTime, View.VISIBLE);
            tvSendTime.setText(tvSendTime.getContext().getString(2131886925, CountDownUtils.formatTime(orderInfo.time_info.send_time * 1000L)));
        } else {
            tvSendTime.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvSendTime, View.GONE);
        }
        if (orderInfo.time_info.confirm_time != 0) {
            tvConfirmTime.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvConfirmTime, View.VISIBLE);
            tvConfirmTime.setText(tvConfirmTime.getContext().getString(2131886914, CountDownUtils.formatTime(orderInfo.time_info.confirm_time * 1000L)));
        } else {
            tvConfirmTime.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvConfirmTime, View.GONE);
        }
        if (orderInfo.time_info.pay_time != 0) {
            tvPayTime.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvPayTime, View.VISIBLE);
            tvPayTime.setText(tvPayTime.getContext().getString(2131886918, CountDownUtils.formatTime(orderInfo.time_info.pay_time * 1000L)));
        } else {
            tvPayTime.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvPayTime, View.GONE);
        }
        // Each bind sets a fresh lambda that replaces any earlier listener, so the copy always
        // uses the order bound last. The clip has a null label and holds order_no as plain text.
        tvOrderNum.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            ClipboardManager cm = (ClipboardManager) view.getContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText(null, orderInfo.order_no);
            cm.setPrimaryClip(mClipData);
            ToastUtil.show(view.getContext(), "已复制订单号");
        }); // 设置点击复制文本
        // 价格信息
        llAmount.removeAllViews();
        // Each amount_struct entry becomes one inflated row showing its name and text. llAmount
        // was emptied just before this, so rebinding does not stack duplicate rows.
        com.annimon.stream.Stream.of(orderInfo.amount_struct).forEach(structItem -> {
            View view = LayoutInflater.from(llAmount.getContext()).inflate(2131559501, null);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvText = view.findViewById(R.id.tv_text);
            HhzImageView iconIV = view.findViewById(R.id.iv_icon);
            tvName.setText(structItem.name);
            tvText.setText(structItem.text);
            // When an icon string is present, its width and height come from BitmapUtils and are
            // divided by 3 before the dp-to-px conversion; a width of 60, for example, becomes 20
            // dp. The layout params are changed in place before addView, so the first layout
            // already uses them. The cast requires the icon's parent to be a RelativeLayout.
            if (!TextUtils.isEmpty(structItem.icon)) {
                iconIV.setVisibility(View.VISIBLE);
                float width = BitmapUtils.getImageWidth(structItem.icon);
                float height = BitmapUtils.getImageHeight(structItem.icon);
                RelativeLayout.LayoutParams lpIcon = (RelativeLayout.LayoutParams) iconIV.getLayoutParams();
                lpIcon.width = DensityUtil.dip2px(llAmount.getContext(), width / 3);
                lpIcon.height = DensityUtil.dip2px(llAmount.getContext(), height / 3);
                BaseHhzImageLoader.loadImage(iconIV, structItem.icon);
            } else {
                iconIV.setVisibility(View.GONE);
            }
            llAmount.addView(view);
        });
    }
}
