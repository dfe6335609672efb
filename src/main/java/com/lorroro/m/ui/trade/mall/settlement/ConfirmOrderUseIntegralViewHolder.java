/*
 * Shows the points, red packet and coupon choices of an order confirmation, followed by a list of
 * amount lines. The constructor binds the views and wires them once: the two switches report to a
 * UseCallback, the coupon row goes to the given click listener, and the tip icon opens the points
 * tip page. bindInfo can then run many times on the same recycled holder. On each call it sets the
 * rows' visibility and text from a ConfirmOrderInfo and an optional CouponInfo, and it rebuilds
 * the amount lines from scratch.
 */
package com.lorroro.m.ui.trade.mall.settlement;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.ConfirmOrderInfo;
import com.entity.CouponInfo;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.ScreenUtils;
import com.lorroro.m.R;
import com.lorroro.m.router.RouterHelper;
import com.lorroro.m.utils.CommonUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.ImageLoader;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * 使用积分的条目View
 */
public class ConfirmOrderUseIntegralViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.ll_intergal)
    LinearLayout llIntergal;
    @BindView(R.id.view_split_line)
    View viewSplitLine;
    @BindView(R.id.tv_coupon_content)
    TextView tvCouponContent;
    @BindView(R.id.sb_intergal_use)
    SwitchButton sbIntergalUse;
    @BindView(R.id.tv_intergal_content)
    TextView tvIntergalContent;
    @BindView(R.id.iv_intergal_tip)
    ImageView ivIntergalTip;
    @BindView(R.id.view_top_split)
    View viewTopSplit;
    @BindView(R.id.ll_amount)
    LinearLayout llAmount;
    @BindView(R.id.view_red_packet_split_line)
    View viewRedPacketSplitLine;
    @BindView(R.id.ll_red_packet)
    LinearLayout llRedPacket;
    @BindView(R.id.tv_red_packet_content)
    TextView tvRedPacketContent;
    @BindView(R.id.sb_red_packet_use)
    SwitchButton sbRedPacketUse;

    /**
     * Gets the new checked state each time one of the two switches changes.
     */
    public interface UseCallback {

        void onRedPacketUseChanged(boolean isUse);

        void onIntegralUseChanged(boolean isUse);
    }

    /**
     * set and listener are stored only inside listeners, so they are first used on a toggle or a
     * click, not here.
     */
    public ConfirmOrderUseIntegralViewHolder(View itemView, UseCallback set, View.OnClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        sbIntergalUse.setOnCheckedChangeListener((view, isUse) -> set.onIntegralUseChanged(isUse));
        sbRedPacketUse.setOnCheckedChangeListener((view, isUse) -> set.onRedPacketUseChanged(isUse));
        llCoupon.setOnClickListener(listener);
        // Passes the simple class name of the host context as the first router argument, together
        // with the shared tip parameters.
        ivIntergalTip.setOnClickListener(view ->
                RouterHelper.openIntegralTip(view.getContext().getClass().getSimpleName(), CommonUtils.getIntegralTipParam()));
    }

    /**
     * Only viewTopSplit is reset at the start. Each row container and viewSplitLine is shown or
     * hidden on every bind.
     */
    public void bindInfo(ConfirmOrderInfo info, CouponInfo couponInfo) {
        // The top divider starts hidden and is turned back on if either the points row or the
        // coupon row is shown.
        viewTopSplit.setVisibility(View.GONE);
        if (info.integral != null) {
            viewTopSplit.setVisibility(View.VISIBLE);
            llIntergal.setVisibility(View.VISIBLE);
            tvIntergalContent.setText(info.integral.text);
            // Only a toUse value of 1 checks the switch; any other value leaves it unchecked.
            sbIntergalUse.setChecked(info.integral.toUse == 1);
            // With usable above 0 the switch is shown; otherwise the tip icon replaces it and the
            // text gets 6dp of right padding. The padding is set in both branches so that a
            // recycled holder does not keep the other case's value.
            if (info.integral.usable > 0) {
                ivIntergalTip.setVisibility(View.GONE);
                sbIntergalUse.setVisibility(View.VISIBLE);
                tvIntergalContent.setPadding(0, 0, 0, 0);
            } else {
                ivIntergalTip.setVisibility(View.VISIBLE);
                sbIntergalUse.setVisibility(View.GONE);
                tvIntergalContent.setPadding(0, 0, ScreenUtils.dip2px(tvIntergalContent.getContext(), 6.0F), 0);
            }
        } else {
            llIntergal.setVisibility(View.GONE);
        }

        // The red packet row needs a packet_amount above 0. For example, an amount of 0 hides the
        // row even when red_packet is present.
        if (info.red_packet != null && info.red_packet.packet_amount > 0) {
            viewRedPacketSplitLine.setVisibility(View.VISIBLE);
            llRedPacket.setVisibility(View.VISIBLE);
            tvRedPacketContent.setText(info.red_packet.text);
            sbRedPacketUse.setChecked(info.red_packet.use_packet == 1);
        } else {
            llRedPacket.setVisibility(View.GONE);
        }


        if (couponInfo != null) {
            viewTopSplit.setVisibility(View.VISIBLE);
            llCoupon.setVisibility(View.VISIBLE);
            tvCouponContent.setText(couponInfo.title);
            // A coupon_id of "-1" is drawn in text_c, and every other id in text_507daf.
            if (TextUtils.equals(couponInfo.coupon_id, "-1")) {
                tvCouponContent.setTextColor(tvCouponContent.getContext().getResources().getColor(R.color.text_c));
            } else {
                tvCouponContent.setTextColor(tvCouponContent.getContext().getResources().getColor(R.color.text_507daf));
            }
        } else {
            llCoupon.setVisibility(View.GONE);
        }

        // The divider between the points and coupon rows shows only when both of them are present.
        if (info.integral != null && couponInfo != null) {
            viewSplitLine.setVisibility(View.VISIBLE);
        } else {
            viewSplitLine.setVisibility(View.GONE);
        }

        // The old amount lines are removed first, so binding twice does not add the lines twice.
        llAmount.removeAllViews();
        com.annimon.stream.Stream.of(info.amount_struct).forEach(struct -> {
            // Inflating with a null parent drops the root's XML layout attributes, so addView
            // gives each line llAmount's default layout params.
            View view = LayoutInflater.from(llAmount.getContext()).inflate(R.layout.item_amount_struct, null);
            TextView nameView = (TextView) view.findViewById(R.id.tv_name);
            TextView valueView = (TextView) view.findViewById(R.id.tv_value);
            HhzImageView image = view.findViewById(R.id.iv_icon);
            nameView.setText(struct.name);
            valueView.setText(struct.text);
            // An amount of type 1 uses text_c for its value, and any other type uses text_507daf.
            valueView.setTextColor(struct.type == 1
                    ? llAmount.getContext().getResources().getColor(R.color.text_c)
                    : llAmount.getContext().getResources().getColor(R.color.text_507daf));
            if (!TextUtils.isEmpty(struct.icon)) {
                image.setVisibility(View.VISIBLE);
                // The icon size is read from the icon string, divided by 3 and taken as dp. For
                // example, a width of 60 becomes 20dp, which dip2px turns into pixels for the
                // screen.
                float w = BitmapUtils.getImageWidth(struct.icon);
                float h = BitmapUtils.getImageHeight(struct.icon);
                // This cast needs iv_icon's parent in item_amount_struct to be a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) image.getLayoutParams();
                layoutParams.width = ScreenUtils.dip2px(llAmount.getContext(), w / 3f);
                layoutParams.height = ScreenUtils.dip2px(llAmount.getContext(), h / 3f);
                ImageLoader.loadImage(image, struct.icon);
            } else {
                image.setVisibility(View.GONE);
            }
            llAmount.addView(view);
        });
    }
}
