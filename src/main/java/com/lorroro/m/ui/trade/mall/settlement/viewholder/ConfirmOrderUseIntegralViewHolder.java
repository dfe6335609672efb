/*
 * Renders the payment-options block of the confirm-order page: an integral row with a switch or a
 * rule tip, a red-packet row with a switch, a coupon row, and the order's price lines. Switch
 * changes go to the caller's OnUserIntegralListener, and the coupon row uses the shared click
 * listener. The tip icon opens the integral rule page through the Router. bindPayOptions decides
 * each row's visibility from the ConfirmOrderInfo and CouponInfo it receives, and visibility
 * changes on rows and switches are mirrored to the GrowingIO VdsAgent.
 */
package com.lorroro.m.ui.trade.mall.settlement.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.entity.ConfirmOrderInfo;
import com.entity.CouponInfo;
import com.entity.MallAmountStruct;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.databinding.ItemMallConfirmOrderUseIntegralBinding;
import com.lorroro.m.router.Router;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ConfirmOrderUseIntegralViewHolder extends RecyclerView.ViewHolder {
    /**
     * Holds the AspectJ static join point for the tip click lambda. It is built once in the static
     * initializer and combined with the clicked view on each click.
     */
    private static JoinPoint.StaticPart clickStaticPart;
    ItemMallConfirmOrderUseIntegralBinding binding;

    /**
     * Callbacks fired when either switch changes state.
     */
    public interface OnUserIntegralListener {
        void onIntegralChecked(boolean isChecked);

        void onRedPacketChecked(boolean isChecked);
    }

    static {
        ajc$preClinit();
    }

    // Static join point for the integral tip click lambda
    private static void ajc$preClinit() {
        // Describes the method-execution of lambda$new$2, which takes one View named view and
        // returns void, tied to this class.
        Factory factory = new Factory("ConfirmOrderUseIntegralViewHolder.java", ConfirmOrderUseIntegralViewHolder.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$new$2", "com.lorroro.m.ui.trade.mall.settlement.viewholder.ConfirmOrderUseIntegralViewHolder", "android.view.View", "view", "", "void"), 0);
    }

    public ConfirmOrderUseIntegralViewHolder(View view, final OnUserIntegralListener onUserIntegralListener, View.OnClickListener onClickListener) {
        super(view);
        this.binding = ItemMallConfirmOrderUseIntegralBinding.bind(view);
        // These callbacks also fire when bindPayOptions calls setChecked and the state actually
        // changes, because CompoundButton notifies its listener on programmatic changes too.
        this.binding.sbIntergalUse.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            VdsAgent.lambdaOnCheckedChangedCompoundButton(compoundButton, isChecked);
            onUserIntegralListener.onIntegralChecked(isChecked);
        });
        this.binding.sbRedPacketUse.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            VdsAgent.lambdaOnCheckedChangedCompoundButton(compoundButton, isChecked);
            onUserIntegralListener.onRedPacketChecked(isChecked);
        });
        this.binding.llCoupon.setOnClickListener(onClickListener);
        this.binding.ivIntergalTip.setOnClickListener(tipView -> {
            // The join point pairs the static part with the clicked view. The finally block hands
            // it to ViewOnClickListenerAspectj even if opening the page throws.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, null, null, tipView);
            try {
                VdsAgent.lambdaOnClick(tipView);
                // The Router receives the simple class name of the view's context together with
                // the integral rule URL.
                String simpleName = tipView.getContext().getClass().getSimpleName();
                Router.openUrl(simpleName, AppConstants.getIntegralRuleUrl());
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
            }
        });
    }

    public void bindPayOptions(ConfirmOrderInfo confirmOrderInfo, CouponInfo couponInfo) {
        // The top divider starts hidden on each bind and is shown again only when the integral row
        // or the coupon row is present.
        View topSplit = this.binding.viewTopSplit;
        topSplit.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(topSplit, View.GONE);
        if (confirmOrderInfo.integral != null) {
            LinearLayout integralRow = this.binding.llIntergal;
            integralRow.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(integralRow, View.VISIBLE);
            topSplit.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(topSplit, View.VISIBLE);
            this.binding.tvIntergalContent.setText(confirmOrderInfo.integral.text);
            // The switch is on only when toUse is 1. If usable is above zero, the switch shows and
            // the tip hides. Otherwise the switch is gone and the tip appears, with 6dp of right
            // padding on the text beside it.
            this.binding.sbIntergalUse.setChecked(confirmOrderInfo.integral.toUse == 1);
            if (confirmOrderInfo.integral.usable > 0) {
                this.binding.ivIntergalTip.setVisibility(View.GONE);
                this.binding.tvIntergalContent.setPadding(0, 0, 0, 0);
                CompoundButton useIntegralSwitch = this.binding.sbIntergalUse;
                useIntegralSwitch.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(useIntegralSwitch, View.VISIBLE);
            } else {
                this.binding.ivIntergalTip.setVisibility(View.VISIBLE);
                this.binding.tvIntergalContent.setPadding(0, 0, DisplayUtils.dp2px(6.0f), 0);
                CompoundButton useIntegralSwitch = this.binding.sbIntergalUse;
                useIntegralSwitch.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(useIntegralSwitch, View.GONE);
            }
        } else {
            LinearLayout integralRow = this.binding.llIntergal;
            integralRow.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(integralRow, View.GONE);
        }
        // The red-packet row needs a non-null red_packet with packet_amount above zero, so an
        // amount of 0 hides it. When the row is shown, its divider is made visible and its switch
        // is on only when use_packet is 1.
        if (confirmOrderInfo.red_packet == null || confirmOrderInfo.red_packet.packet_amount <= 0.0) {
            LinearLayout redPacketRow = this.binding.llRedPacket;
            redPacketRow.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(redPacketRow, View.GONE);
        } else {
            LinearLayout redPacketRow = this.binding.llRedPacket;
            redPacketRow.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(redPacketRow, View.VISIBLE);
            View redPacketSplit = this.binding.viewRedPacketSplitLine;
            redPacketSplit.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(redPacketSplit, View.VISIBLE);
            this.binding.tvRedPacketContent.setText(confirmOrderInfo.red_packet.text);
            this.binding.sbRedPacketUse.setChecked(confirmOrderInfo.red_packet.use_packet == 1);
        }
        if (couponInfo != null) {
            LinearLayout couponRow = this.binding.llCoupon;
            couponRow.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(couponRow, View.VISIBLE);
            topSplit.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(topSplit, View.VISIBLE);
            this.binding.tvCouponTitle.setText(couponInfo.title);
            // The title color depends on coupon_id: "-1" uses all_cont_color, and any other id
            // uses mall_price_color.
            if (TextUtils.equals(couponInfo.coupon_id, "-1")) {
                TextView couponTitleView = this.binding.tvCouponTitle;
                couponTitleView.setTextColor(couponTitleView.getContext().getResources().getColor(R.color.all_cont_color));
            } else {
                TextView couponTitleView = this.binding.tvCouponTitle;
                couponTitleView.setTextColor(couponTitleView.getContext().getResources().getColor(R.color.mall_price_color));
            }
        } else {
            LinearLayout couponRow = this.binding.llCoupon;
            couponRow.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(couponRow, View.GONE);
        }
        // The middle divider appears only when both the integral row and the coupon row are shown.
        if (confirmOrderInfo.integral != null && couponInfo != null) {
            View splitLine = this.binding.viewSplitLine;
            splitLine.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(splitLine, View.VISIBLE);
        } else {
            View splitLine = this.binding.viewSplitLine;
            splitLine.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(splitLine, View.GONE);
        }
        // Price lines are cleared and rebuilt from amount_struct on every bind.
        this.binding.llAmount.removeAllViews();
        Stream.of(confirmOrderInfo.amount_struct).forEach(this::addAmountStructView);
    }

    private void addAmountStructView(MallAmountStruct mallAmountStruct) {
        // Rows are inflated without a parent and added with addView(row) alone, so the
        // LinearLayout supplies default layout params.
        View row = LayoutInflater.from(this.binding.llAmount.getContext()).inflate(R.layout.item_mall_confrim_order_amount_struct, null);
        TextView nameView = (TextView) row.findViewById(R.id.tvAmountName);
        TextView valueView = (TextView) row.findViewById(R.id.tvAmountValue);
        HhzImageView hhzImageView = (HhzImageView) row.findViewById(com.lorroro.base.R.id.ivIcon);
        nameView.setText(mallAmountStruct.name);
        valueView.setText(mallAmountStruct.text);
        // Type 1 values use all_cont_color; any other type uses mall_price_color.
        if (mallAmountStruct.type == 1) {
            valueView.setTextColor(this.binding.llAmount.getContext().getResources().getColor(R.color.all_cont_color));
        } else {
            valueView.setTextColor(this.binding.llAmount.getContext().getResources().getColor(R.color.mall_price_color));
        }
        // A non-empty icon is sized from its URL dimensions divided by 3, as dp, so 48 by 30
        // becomes 16dp by 10dp. An empty icon hides the icon view.
        if (!TextUtils.isEmpty(mallAmountStruct.icon)) {
            hhzImageView.setVisibility(View.VISIBLE);
            float width = BitmapUtils.getImageWidth(mallAmountStruct.icon);
            float height = BitmapUtils.getImageHeight(mallAmountStruct.icon);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) hhzImageView.getLayoutParams();
            layoutParams.width = DisplayUtils.dp2px(width / 3.0f);
            layoutParams.height = DisplayUtils.dp2px(height / 3.0f);
            BaseHhzImageLoader.loadImage(hhzImageView, mallAmountStruct.icon);
        } else {
            hhzImageView.setVisibility(View.GONE);
        }
        this.binding.llAmount.addView(row);
    }
}
