/*
 * Shows a list of CouponInfo items as coupon rows inside the coupon dialog. The adapter keeps the
 * list, a click listener and a coupon state code. For each position it passes the item and the
 * state to ViewHolder.bind. bind fills the row's texts, resets any state left over when a row is
 * recycled, shows a state badge for some coupons and toggles the remark between one line and full
 * length.
 */
package com.lorroro.m.ui.mall.coupon.couponDialog;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.CouponInfo;
import com.lorroro.m.R;
import com.lorroro.m.widget.PointDividerView;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class DialogListAdatper extends RecyclerView.Adapter {

    /**
     * Used as given, not copied, so changes made by the caller to this list show up in the
     * adapter.
     */
    private ArrayList<CouponInfo> couponList;
    View.OnClickListener clickListener;
    /**
     * Same value for every row. 1 and 2 select the badge and button behaviour in ViewHolder.bind.
     */
    int couponState;



    public DialogListAdatper(int couponState,ArrayList<CouponInfo> couponList, View.OnClickListener clickListener) {
        this.couponList = couponList;
        this.clickListener = clickListener;
        this.couponState = couponState;
    }

    @Override
    public int getItemCount() {
        // The row count always equals the list size. A list that is empty gives zero rows.
        return couponList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bind(couponList.get(position),couponState,clickListener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ViewHolder.create(parent);
    }

    /**
     * Views are injected by ButterKnife in the constructor, so every annotated field is set before
     * bind can run.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.coupon_value_tv)
        TextView mCouponValueTv;
        @BindView(R.id.use_scope_tv)
        TextView mUseScopeTv;
        @BindView(R.id.coupon_title_tv)
        TextView mCouponTitleTv;
        @BindView(R.id.coupon_type_tv)
        TextView mCouponTypeTv;
        @BindView(R.id.coupon_validity_time_tv)
        TextView mCouponValidityTimeTv;
        @BindView(R.id.coupon_expiring_tv)
        TextView mCouponExpiringTv;
        @BindView(R.id.coupon_select_cb)
        CheckBox mCouponSelectCb;
        @BindView(R.id.coupon_state_iv)
        TextView mCouponStateIv;
        @BindView(R.id.tv_to_use)
        TextView mTvToUse;
        @BindView(R.id.tv_difference_amount)
        TextView mTvDifferenceAmount;
        @BindView(R.id.coupon_up_rl)
        RelativeLayout mCouponUpRl;
        @BindView(R.id.coupon_remark_tv)
        TextView mCouponRemarkTv;
        @BindView(R.id.coupon_more_remark_iv)
        ImageView mCouponMoreRemarkIv;
        @BindView(R.id.coupon_down_ll)
        LinearLayout mCouponDownLl;
        @BindView(R.id.coupon_dot_view)
        PointDividerView mCouponDotView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView. A missing id fails here, at creation time,
            // not later in bind.
            ButterKnife.bind(this, itemView);
        }


        public static ViewHolder create(ViewGroup parent) {
            // attachToRoot is false because the RecyclerView adds the row itself, but the parent
            // is still passed so the layout params of the row are resolved.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_temp_layout, parent, false);
            return new ViewHolder(itemView);
        }

        public void bind(CouponInfo item, int couponState,View.OnClickListener clickListener) {
            // Builds "amount元" first, so the spans below can style only the number part of that
            // text.
            mCouponValueTv.setText(item.detract_amount + "元");
            //设置金额部分的字体大小和粗细
            Spannable spannable = new SpannableString(mCouponValueTv.getText());
            AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(30, true);
            // The span runs from index 0 to the length of the amount's string form. For example,
            // an amount of 50 gives "50元" with span 0 to 2, so "50" is drawn at 30dp and bold
            // while "元" keeps the default size.
            spannable.setSpan(textSizeSpan, 0, String.valueOf(item.detract_amount).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, String.valueOf(item.detract_amount).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mCouponValueTv.setText(spannable);
            mCouponTitleTv.setText(item.title);
            // Rows are reused, so the checkbox is cleared on every bind instead of keeping the
            // tick from a previous coupon.
            mCouponSelectCb.setChecked(false);
            //展开备注时的旋转动画
            Animation rotate = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.view_rotate);
            //收起备注时恢复原位的动画
            Animation toorigin = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.view_rotate_origin);
            // fillAfter keeps the icon at its final angle after the animation ends, so an expanded
            // row stays rotated.
            rotate.setFillAfter(true);
            toorigin.setFillAfter(true);
            mCouponValidityTimeTv.setText(item.start_time + "-" + item.stop_time);


            // These four steps undo a recycled row's expanded state: collapse to one line and stop
            // any icon rotation.
            mCouponExpiringTv.setVisibility(View.GONE);
            mCouponRemarkTv.setText(item.remark);
            mCouponRemarkTv.setMaxLines(1);
            mCouponMoreRemarkIv.clearAnimation();
            // StringUtils.isEmpty treats null and "" the same, so a coupon without a remark hides
            // the whole remark area and its dotted divider.
            if (StringUtils.isEmpty(item.remark)) {
                mCouponDownLl.setVisibility(View.GONE);
                mCouponDotView.setVisibility(View.GONE);
            } else {
                mCouponDownLl.setVisibility(View.VISIBLE);
                mCouponDotView.setVisibility(View.VISIBLE);
            }
            // The line count is only known after the TextView has been laid out with its new text,
            // so the check is posted to run after layout instead of running straight away.
            mCouponRemarkTv.post(() -> {
                //备注不超过一行时不需要展开按钮
                if (mCouponRemarkTv.getLineCount() <= 1) {
                    mCouponMoreRemarkIv.setVisibility(View.GONE);
                } else {
                    mCouponMoreRemarkIv.setVisibility(View.VISIBLE);
                }
            });


            mCouponTypeTv.setVisibility(View.GONE);
            mCouponStateIv.setVisibility(View.GONE);


            // The badge is shown only when the coupon has is_max equal to 1 and the list is in
            // state 1. assume 1 gives the platform label and background, and assume 2 gives the
            // shop label and background. Any other assume value leaves the badge hidden, as set
            // just above.
            switch (item.assume) {
                case 1:
                    if (item.is_max == 1 && couponState == 1) {
                        mCouponStateIv.setText("平台最大");
                        mCouponStateIv.setBackgroundResource(R.drawable.relativerounded_bg_coupon_stars_maxcoupon);
                        mCouponStateIv.setVisibility(View.VISIBLE);
                    } else {
                        mCouponStateIv.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    if (item.is_max == 1 && couponState == 1) {
                        mCouponStateIv.setText("店铺最大");
                        mCouponStateIv.setBackgroundResource(R.drawable.relativerounded_bg_coupon_stars_shopcoupon);
                        mCouponStateIv.setVisibility(View.VISIBLE);
                    } else {
                        mCouponStateIv.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }

            mUseScopeTv.setVisibility(View.GONE);
            // The current state is read from getMaxLines. One line means collapsed, so a click
            // expands the remark to unlimited lines and rotates the icon. Any other value
            // collapses it and rotates the icon back.
            mCouponMoreRemarkIv.setOnClickListener(view -> {
                if (mCouponRemarkTv.getMaxLines() == 1) {
                    mCouponRemarkTv.setMaxLines(Integer.MAX_VALUE);
                    mCouponMoreRemarkIv.setAnimation(rotate);
                    mCouponMoreRemarkIv.startAnimation(rotate);
                } else {
                    mCouponRemarkTv.setMaxLines(1);
                    mCouponMoreRemarkIv.setAnimation(toorigin);
                    mCouponMoreRemarkIv.startAnimation(toorigin);
                }

            });
            // States 1 and 2 both hide the use button and the difference amount. Any other state
            // leaves those two views as the layout or a previous bind left them.
            switch (couponState) {
                case 1:
                    mTvToUse.setVisibility(View.GONE);
                    mTvDifferenceAmount.setVisibility(View.GONE);
                    break;
                case 2:
                    mTvToUse.setVisibility(View.GONE);
                    mTvDifferenceAmount.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }


}
