/*
 * Renders one shop's footer on the confirm-order page: its coupon row, a list of price lines, a
 * buyer message box, the item count and the shop total. The message box is wired once in the
 * constructor through RxTextView. bindSummary tags it with the current shop before setting its
 * text, so every text change, typed or programmatic, is written back into that shop's
 * shop_info.message. The coupon row shares the caller's click listener and carries the same shop
 * as its tag.
 */
package com.lorroro.m.ui.trade.mall.settlement.viewholder;

import com.lorroro.m.utils.ToastUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.entity.BaseShopSkusInfo;
import com.entity.ConfirmOrderInfo;
import com.entity.MallAmountStruct;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.databinding.ItemMallConfirmOrderShopSummaryInfoBinding;
import com.lorroro.mobile.utils.PriceUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.jakewharton.rxbinding3.widget.RxTextView;

import java.math.BigDecimal;

public class ConfirmOrderShopSummaryViewHolder extends RecyclerView.ViewHolder {
    ItemMallConfirmOrderShopSummaryInfoBinding binding;

    // Limits the message to 50 characters, otherwise stores it on the tagged shop info
    private void onMessageChanged(CharSequence charSequence) {
        // The trimmed length is checked, so leading and trailing spaces don't count. For 55
        // non-blank characters a toast is shown and the text is cut to its first 50. That fires
        // another change of length 50, which passes this check and is stored. setSelection(50)
        // puts the cursor at the end of the 50-character text.
        if (charSequence.toString().trim().length() > 50) {
            ToastUtil.show(this.binding.etMessage.getContext(), "留言不得超过50字");
            this.binding.etMessage.setText(charSequence.toString().trim().substring(0, 50));
            this.binding.etMessage.setSelection(50);
            return;
        }
        // RxTextView emits the current text as soon as it subscribes in the constructor, before
        // any tag is set, so that first emission stops at the null check.
        BaseShopSkusInfo baseShopSkusInfo = (ConfirmOrderInfo.ConfirmOrderShopSkusInfo) this.binding.etMessage.getTag(R.id.tag_item);
        if (baseShopSkusInfo == null) {
            return;
        }
        baseShopSkusInfo.shop_info.message = charSequence.toString();
    }

    public ConfirmOrderShopSummaryViewHolder(View view, View.OnClickListener onClickListener) {
        super(view);
        this.binding = ItemMallConfirmOrderShopSummaryInfoBinding.bind(view);
        RxTextView.textChanges(this.binding.etMessage).subscribe(this::onMessageChanged);
        this.binding.rlCoupon.setOnClickListener(onClickListener);
    }

    public void bindSummary(ConfirmOrderInfo.ConfirmOrderShopSkusInfo confirmOrderShopSkusInfo) {
        // Without a coupon the row is hidden. With one, a coupon_id of "-1" shows the coupon title
        // in all_cont_color; any other id shows a minus sign followed by detract_amount formatted
        // through mall_only_price, in mall_price_color.
        if (confirmOrderShopSkusInfo.coupon == null) {
            RelativeLayout relativeLayout = this.binding.rlCoupon;
            relativeLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(relativeLayout, View.GONE);
        } else {
            RelativeLayout relativeLayout2 = this.binding.rlCoupon;
            relativeLayout2.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(relativeLayout2, View.VISIBLE);
            if (TextUtils.equals(confirmOrderShopSkusInfo.coupon.coupon_id, "-1")) {
                this.binding.tvCouponTitle.setText(confirmOrderShopSkusInfo.coupon.title);
                TextView textView = this.binding.tvCouponTitle;
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.all_cont_color));
            } else {
                TextView textView2 = this.binding.tvCouponTitle;
                StringBuilder sb = new StringBuilder();
                sb.append("-");
                TextView textView3 = this.binding.tvCouponTitle;
                sb.append(textView3.getContext().getString(R.string.mall_only_price, PriceUtils.formatPrice((double) confirmOrderShopSkusInfo.coupon.detract_amount)));
                textView2.setText(sb.toString());
                TextView textView4 = this.binding.tvCouponTitle;
                textView4.setTextColor(textView4.getContext().getResources().getColor(R.color.mall_price_color));
            }
        }
        // Price lines are rebuilt from scratch on each bind; a recycled holder would otherwise
        // keep the previous shop's rows.
        this.binding.llAmount.removeAllViews();
        Stream.of(confirmOrderShopSkusInfo.amount_struct).forEach(this::addAmountStructView);
        // Tagged before setText, whose change event stores the text on the tagged shop.
        this.binding.etMessage.setTag(R.id.tag_item, confirmOrderShopSkusInfo);
        this.binding.etMessage.setText(confirmOrderShopSkusInfo.shop_info.message);
        TextView textView5 = this.binding.tvTotalNum;
        textView5.setText(textView5.getContext().getString(R.string.mall_confirm_order_shop_summary, confirmOrderShopSkusInfo.summary.total_buynum + ""));
        BigDecimal bigDecimal = new BigDecimal(PriceUtils.formatPrice(confirmOrderShopSkusInfo.summary.total_amount));
        this.binding.tvAmount.setRmbValue(bigDecimal);
        // The tag lets the coupon click listener reach this shop's data.
        this.binding.rlCoupon.setTag(R.id.tag_item, confirmOrderShopSkusInfo);
    }

    private void addAmountStructView(MallAmountStruct mallAmountStruct) {
        // Inflated without a parent, so the row's size comes from the addView call at the end: -1
        // (MATCH_PARENT) wide and 44dp tall.
        View inflate = LayoutInflater.from(this.binding.llAmount.getContext()).inflate(R.layout.item_mall_confrim_order_shop_amount_struct, null);
        TextView textView = (TextView) inflate.findViewById(R.id.tvAmountName);
        TextView textView2 = (TextView) inflate.findViewById(R.id.tvAmountValue);
        HhzImageView hhzImageView = (HhzImageView) inflate.findViewById(com.lorroro.base.R.id.ivIcon);
        textView.setText(mallAmountStruct.name);
        textView2.setText(mallAmountStruct.text);
        // Lines of type 1 show their value in all_cont_color; every other type uses
        // mall_price_color.
        if (mallAmountStruct.type == 1) {
            textView2.setTextColor(this.binding.llAmount.getContext().getResources().getColor(R.color.all_cont_color));
        } else {
            textView2.setTextColor(this.binding.llAmount.getContext().getResources().getColor(R.color.mall_price_color));
        }
        // An icon's size is read from its URL and divided by 3 before conversion from dp, so an
        // icon reported as 60 by 36 gets 20dp by 12dp. An empty or null icon hides the image view.
        if (!TextUtils.isEmpty(mallAmountStruct.icon)) {
            hhzImageView.setVisibility(View.VISIBLE);
            float width = BitmapUtils.getImageWidth(mallAmountStruct.icon);
            float height = BitmapUtils.getImageHeight(mallAmountStruct.icon);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) hhzImageView.getLayoutParams();
            layoutParams.width = DisplayUtils.dp2px(this.binding.llAmount.getContext(), width / 3.0f);
            layoutParams.height = DisplayUtils.dp2px(this.binding.llAmount.getContext(), height / 3.0f);
            BaseHhzImageLoader.loadImage(hhzImageView, mallAmountStruct.icon);
        } else {
            hhzImageView.setVisibility(View.GONE);
        }
        LinearLayout linearLayout = this.binding.llAmount;
        linearLayout.addView(inflate, -1, DisplayUtils.dp2px(linearLayout.getContext(), 44.0f));
    }
}
