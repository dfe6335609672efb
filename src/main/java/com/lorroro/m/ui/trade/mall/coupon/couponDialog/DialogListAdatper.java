/*
 * Renders each coupon in the dialog's list as a card. The adapter keeps the coupon list and a tab
 * state and passes both, for each position, to its view holder, whose bind method fills every
 * field of a recycled card. Binding sets the amount with enlarged bold digits, the title, validity
 * range and remark, and toggles a largest-coupon badge by who bears the coupon. It also wires an
 * arrow icon that expands or collapses a long remark with a rotation animation. Because rows are
 * reused, bind resets each piece of per-row state before applying the new coupon.
 */
package com.lorroro.m.ui.trade.mall.coupon.couponDialog;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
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

import com.entity.CouponInfo;
import com.lorroro.lib.widget.PointDividerView;
import com.lorroro.m.R;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class DialogListAdatper extends RecyclerView.Adapter {
    private ArrayList<CouponInfo> items;
    View.OnClickListener clickListener;
    /**
     * Tab value passed to every bind. Only 1 enables the badge, and 1 and 2 both hide the use and
     * shortfall texts; any other value leaves those texts untouched.
     */
    int couponState;

    public DialogListAdatper(int couponState, ArrayList<CouponInfo> items, View.OnClickListener clickListener) {
        // Keeps the caller's list itself, so later changes to it appear only after the adapter is
        // notified.
        this.items = items;
        this.clickListener = clickListener;
        this.couponState = couponState;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The cast in the body holds because onCreateViewHolder returns only this file's ViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(items.get(position), couponState, clickListener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout.
        return ViewHolder.create(parent);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView valueText;
        TextView useScopeText;
        TextView titleText;
        TextView typeText;
        TextView validityText;
        TextView expiringText;
        CheckBox selectBox;
        TextView stateText;
        TextView useText;
        TextView differenceText;
        RelativeLayout upLayout;
        TextView remarkText;
        ImageView moreRemarkIcon;
        LinearLayout downLayout;
        PointDividerView dotView;
        public ViewHolder(View iv) {
            super(iv);
            initViews(iv);
        }

        private void initViews(View iv) {
            dotView = iv.findViewById(R.id.coupon_dot_view);
            downLayout = iv.findViewById(R.id.coupon_down_ll);
            moreRemarkIcon = iv.findViewById(R.id.coupon_more_remark_iv);
            remarkText = iv.findViewById(R.id.coupon_remark_tv);
            upLayout = iv.findViewById(R.id.coupon_up_rl);
            differenceText = iv.findViewById(R.id.tvDifference_Amount);
            useText = iv.findViewById(R.id.tv_to_use);
            stateText = iv.findViewById(R.id.coupon_state_iv);
            selectBox = iv.findViewById(R.id.coupon_select_cb);
            expiringText = iv.findViewById(R.id.coupon_expiring_tv);
            validityText = iv.findViewById(R.id.coupon_validity_time_tv);
            typeText = iv.findViewById(R.id.coupon_type_tv);
            titleText = iv.findViewById(R.id.coupon_title_tv);
            useScopeText = iv.findViewById(R.id.use_scope_tv);
            valueText = iv.findViewById(R.id.coupon_value_tv);
        }

        public static ViewHolder  create(ViewGroup parent) {
            // attachToRoot is false because the RecyclerView attaches the row itself; parent is
            // passed only so the root's layout params are resolved.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_fragment_coupon_list, parent, false);
            return new ViewHolder(view);
        }

        public void bind(CouponInfo couponInfo, int couponState, View.OnClickListener clickListener) {
            this.valueText.setText(couponInfo.detract_amount + "元");
            // Example: detract_amount 50 gives "50元". Both spans cover indexes 0 to 2, so the
            // digits draw at 30dp in bold while the unit keeps the view's own size.
            SpannableString spannableString = new SpannableString(this.valueText.getText());
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(30,true);
            spannableString.setSpan(span1,0, String.valueOf(couponInfo.detract_amount).length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            StyleSpan span = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(span,0,String.valueOf(couponInfo.detract_amount).length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.valueText.setText(spannableString);
            this.titleText.setText(couponInfo.title);
            // Reset for recycling, since a reused row could still carry the previous coupon's
            // check mark.
            this.selectBox.setChecked(false);
            // Loaded on each bind, so the click listener below captures animations belonging to
            // this row.
            Animation rotate0To180Anim = AnimationUtils.loadAnimation(itemView.getContext(), R.drawable.rotate_0_to_180_anim);
            Animation rotate180To360Anim = AnimationUtils.loadAnimation(itemView.getContext(), R.drawable.rotate_180_to_360_anim);
            // fillAfter holds the arrow at the end angle of each rotation after the animation
            // finishes.
            rotate0To180Anim.setFillAfter(true);
            rotate180To360Anim.setFillAfter(true);
            this.validityText.setText(couponInfo.start_time + "-" + couponInfo.stop_time);
            this.expiringText.setVisibility(View.GONE);
            this.remarkText.setText(couponInfo.remark);
            // Every bind starts collapsed, and the toggle below compares against 1 to know the
            // current state.
            this.remarkText.setMaxLines(1);
            // Drops a held rotation left on a recycled icon, so a collapsed remark shows the arrow
            // at rest.
            this.moreRemarkIcon.clearAnimation();
            // A null or empty remark hides the remark area and its dotted divider.
            if (StringUtils.isEmpty(couponInfo.remark)){
                this.downLayout.setVisibility(View.GONE);
                this.dotView.setVisibility(View.GONE);
            } else {
                this.downLayout.setVisibility(View.VISIBLE);
                this.dotView.setVisibility(View.VISIBLE);
            }
            // The line count is known only once the text is laid out, so the check is posted to
            // run after layout. One line or none hides the expand arrow.
            remarkText.post(()->{
                if (remarkText.getLineCount() <= 1){
                    moreRemarkIcon.setVisibility(View.GONE);
                } else {
                    moreRemarkIcon.setVisibility(View.VISIBLE);
                }
            });

            // Both start hidden. The switch shows the badge only for assume 1 or 2 with is_max 1
            // on tab state 1; any other assume keeps it hidden.
            this.typeText.setVisibility(View.GONE);
            this.stateText.setVisibility(View.GONE);
            switch (couponInfo.assume) {
                //平台承担 1 店铺承担 2
                case 1:
                    if (couponInfo.is_max==1&&couponState==1){
                        this.stateText.setText("平台最大");
                        this.stateText.setBackgroundResource(R.drawable.bg_coupon_max_corner_3);
                        this.stateText.setVisibility(View.VISIBLE);
                    }else {
                        this.stateText.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    if (couponInfo.is_max==1&&couponState==1){
                        this.stateText.setText("店铺最大");
                        this.stateText.setBackgroundResource(R.drawable.bg_coupon_store_max_cnrner_3);
                        this.stateText.setVisibility(View.VISIBLE);
                    }else {
                        this.stateText.setVisibility(View.GONE);
                    }
                    break;
            }
            this.useScopeText.setVisibility(View.GONE);
            // maxLines doubles as the expanded flag. At 1 the remark is collapsed, so a tap
            // expands it to unlimited lines with the first half-turn, and the next tap collapses
            // it with the second.
            moreRemarkIcon.setOnClickListener(view -> {
                if (remarkText.getMaxLines() == 1) {
                    remarkText.setMaxLines(Integer.MAX_VALUE);
                    moreRemarkIcon.setAnimation(rotate0To180Anim);
                    moreRemarkIcon.startAnimation(rotate0To180Anim);
                } else {
                    remarkText.setMaxLines(1);
                    moreRemarkIcon.setAnimation(rotate180To360Anim);
                    moreRemarkIcon.startAnimation(rotate180To360Anim);
                }
            });
            switch (couponState) {
                case 1:
                    //如果是可用优惠券
                    this.useText.setVisibility(View.GONE);
                    this.differenceText.setVisibility(View.GONE);
                    break;
                case 2:
                    this.useText.setVisibility(View.GONE);
                    this.differenceText.setVisibility(View.GONE);
            }
        }
    }
}
