/*
 * Shows one shop's summary row. It has the coupon line, one row for each amount entry, the buyer's
 * message box, the item count and the total amount. bind fills these views from a
 * ConfirmOrderShopSkusInfo and stores that item as a tag on the message box and the coupon area.
 * The text watcher set up in the constructor uses the tag to write each edit back into
 * shop_info.message, and it caps the message at 50 characters. Because holders are recycled, the
 * tag has to point at the current item before bind sets the message text.
 */
package com.lorroro.m.ui.trade.mall.settlement;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.ConfirmOrderInfo;
import com.alvolia.commonui.widget.RmbView;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DensityUtil;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.utils.PriceUtil;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.imageView.HhzImageLoader;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;

public class ConfirmOrderShopSummaryViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ll_amount)
    LinearLayout llAmount;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.tv_amount)
    RmbView tvAmount;
    @BindView(R.id.tv_totalNum)
    TextView tvTotalNum;

    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tv_coupon_title)
    TextView tvCouponTitle;

    public ConfirmOrderShopSummaryViewHolder(View view, View.OnClickListener clickListener) {
        super(view);
        ButterKnife.bind(this, view);
        // The subscription lasts as long as the holder. It finds the item it writes to through the
        // view tag on each change, not through a captured reference, so it follows whatever item
        // was bound last.
        RxTextView.textChanges(etMessage).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                // The length is measured after trimming. For 53 characters with 2 trailing spaces,
                // the trimmed length is 51, so the text is cut to its first 50 characters. That
                // setText fires this consumer again, and the second pass has length 50, so it goes
                // to the else branch and stores the cut text.
                if (charSequence.toString().trim().length() > 50) {
                    ToastUtil.showToast(etMessage.getContext(), "留言不得超过50字");
                    etMessage.setText(charSequence.toString().trim().substring(0, 50));
                    // The cursor goes back to the end of the shortened text.
                    etMessage.setSelection(50);
                } else {
                    // The tag is null until the first bind, so edits before then, including the
                    // initial emission on subscribe, are not stored anywhere.
                    ConfirmOrderInfo.ConfirmOrderShopSkusInfo skusInfo = (ConfirmOrderInfo.ConfirmOrderShopSkusInfo) etMessage.getTag(2131364573);
                    if (skusInfo != null) {
                        // The message is stored untrimmed. Only the over-length path trims it.
                        skusInfo.shop_info.message = charSequence.toString();
                    }
                }
            }
        });
        // Taps on the coupon area go to the summary listener from the adapter. That listener can
        // read the bound item from the tag set at the end of bind.
        rlCoupon.setOnClickListener(clickListener);
    }

    public void bind(ConfirmOrderInfo.ConfirmOrderShopSkusInfo info) {
        // With no coupon the whole area is hidden, and the title is left as it was.
        if (info.coupon == null) {
            rlCoupon.setVisibility(View.GONE);
        } else {
            rlCoupon.setVisibility(View.VISIBLE);
            // Any id other than "-1" shows the amount taken off, with a leading minus and the
            // formatted detract_amount, in one colour. The id "-1" shows the coupon's own title in
            // a different colour.
            if (!TextUtils.equals(info.coupon.coupon_id, "-1")) {
                tvCouponTitle.setText("-"+tvCouponTitle.getContext().getString(2131886806,PriceUtil.formatAmount(info.coupon.detract_amount)));
                tvCouponTitle.setTextColor(tvCouponTitle.getContext().getResources().getColor(2131100050));
            } else {
                tvCouponTitle.setText(info.coupon.title);
                tvCouponTitle.setTextColor(tvCouponTitle.getContext().getResources().getColor(2131099743));
            }
        }

        // The amount rows are rebuilt from scratch on each bind, so a recycled holder does not
        // keep rows from the item it showed before.
        llAmount.removeAllViews();
        com.annimon.stream.Stream.of(info.amount_struct).forEach(nameValueStruct -> {
            View view = LayoutInflater.from(llAmount.getContext()).inflate(2131559469, null);
            TextView name = (TextView) view.findViewById(2131364750);
            TextView tv = (TextView) view.findViewById(2131364751);
            HhzImageView ivIcon= (HhzImageView) view.findViewById(R.id.iv_icon);
            name.setText(nameValueStruct.name);
            tv.setText(nameValueStruct.text);
            // A type of 1 picks one colour for the value text, and any other type picks the other.
            tv.setTextColor(nameValueStruct.type == 1 ? llAmount.getContext().getResources().getColor(2131099743) : llAmount.getContext().getResources().getColor(2131100050));
            if (!TextUtils.isEmpty(nameValueStruct.icon)){
                ivIcon.setVisibility(View.VISIBLE);
                // The icon's size comes from the width and height BitmapUtils reports for the icon
                // value.
                float w= BitmapUtils.getImageWidth(nameValueStruct.icon);
                float h= BitmapUtils.getImageHeight(nameValueStruct.icon);
                RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) ivIcon.getLayoutParams();
                // Each reported side is divided by 3 and then converted from dp to px. For
                // example, a reported 90 by 30 becomes 30dp by 10dp. The params object is changed
                // in place, and the loadImage call and addView that follow take the new size into
                // account.
                layoutParams.width= DensityUtil.dip2px(llAmount.getContext(),w/3);
                layoutParams.height= DensityUtil.dip2px(llAmount.getContext(),h/3);
                HhzImageLoader.loadImage(ivIcon,nameValueStruct.icon);
            }else {
                // The icon is hidden when an entry has no icon value.
                ivIcon.setVisibility(View.GONE);
            }

            // Every amount row has a fixed height of 44dp and fills the width.
            llAmount.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(llAmount.getContext(), 44));
        });

        // Setting the tag before the setText below means the change event that setText fires
        // writes the message back into this item, not into the item the holder was bound to
        // before.
        etMessage.setTag(2131364573, info);
        etMessage.setText(info.shop_info.message);
        // The buy count is turned into a String before it is passed as the format argument.
        tvTotalNum.setText(tvTotalNum.getContext().getString(2131886776, info.summary.total_buynum + ""));
        // The formatted price string is parsed back into a BigDecimal for the amount view, so
        // formatPrice has to return a plain numeric string here. Otherwise the BigDecimal
        // constructor throws NumberFormatException.
        BigDecimal originAmount = new BigDecimal(PriceUtil.formatPrice(info.summary.total_amount));
        tvAmount.setRmbValue(originAmount);

        // Both views are tagged with the same key (etMessage above, before setText), so handlers
        // on either one can reach the bound item.
        rlCoupon.setTag(2131364573, info);

    }
}
