/*
 * Renders one coupon row: amount, title, validity text, a type label and which action is offered.
 * The constructor wires tvReceive and tvUse to the caller's two listeners. bindCoupon sets the
 * texts and chooses between tvReceive, tvUse and ivState from is_receive and assume. It then tags
 * both buttons so each listener can tell which coupon was tapped.
 */
package com.lorroro.m.ui.mall.spuDetail.viewHolder;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.CouponInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;

public class MallGoodsDialogCouponViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_assume)
    TextView tvAssume;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.tv_use)
    TextView tvUse;

    public MallGoodsDialogCouponViewHolder(View inflate, View.OnClickListener onClickListener , View.OnClickListener onUseClickListener) {
        super(inflate);
        ButterKnife.bind(this, inflate);
        tvReceive.setOnClickListener(onClickListener);
        tvUse.setOnClickListener(onUseClickListener);
    }

    public void bindCoupon(CouponInfo couponInfo) {
        // tvUse starts hidden on every bind. Only the branch with assume 2 and a nonzero
        // is_receive shows it again.
        tvUse.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tvUse, View.GONE);
        tvTime.setText(couponInfo.time_range_desc);
        tvPrice.setText(couponInfo.detract_amount + "");

        // Longer amounts get a smaller font. A string form of "1000" has 4 characters and gets
        // 30dip, while "500" has 3 and gets 35dip.
        if((couponInfo.detract_amount + "").length() > 3){
            tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
        }else {
            tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 35);
        }
        tvTitle.setText(couponInfo.title);

        // Only when assume is 2 can a received coupon show tvUse. In the other branch a received
        // coupon shows just ivState.
        if(couponInfo.assume == 2){
            if(couponInfo.is_receive == 0){
                tvReceive.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvReceive, View.VISIBLE);
                ivState.setVisibility(View.GONE);
                tvUse.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvUse, View.GONE);
            }else {
                tvUse.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvUse, View.VISIBLE);
                tvReceive.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvReceive, View.GONE);
                ivState.setVisibility(View.VISIBLE);
            }
        }else {
            if(couponInfo.is_receive == 0){
                tvReceive.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvReceive, View.VISIBLE);
                ivState.setVisibility(View.GONE);
            }else {
                tvReceive.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvReceive, View.GONE);
                ivState.setVisibility(View.VISIBLE);
            }
        }

        if(!TextUtils.isEmpty(couponInfo.type_desc)){
            tvAssume.setText(couponInfo.type_desc);
            // type_id picks the label colour from fixed resource ids. Case 1 and any unlisted id
            // share the same colour.
            switch (couponInfo.type_id){
                case 1:
                    tvAssume.setTextColor(tvAssume.getResources().getColor(2131100032));
                    break;
                case 2:
                    tvAssume.setTextColor(tvAssume.getResources().getColor(2131099899));
                    break;
                case 3:
                    tvAssume.setTextColor(tvAssume.getResources().getColor(2131099901));
                    break;
                default:
                    tvAssume.setTextColor(tvAssume.getResources().getColor(2131100032));
                    break;
            }
        }else {
            // Cleared when type_desc is empty so a recycled row does not keep the previous
            // coupon's label. Its text colour is left as it was.
            tvAssume.setText("");
        }

        // The use listener gets the whole CouponInfo from extra_data, while the receive listener
        // gets only coupon_id.
        tvUse.setTag(R.id.extra_data, couponInfo);
        tvReceive.setTag(R.id.extra_data, couponInfo.coupon_id);
    }
}
