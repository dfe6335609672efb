/*
 * A full-width row in a staggered grid that lists up to two activities and up to two coupon tips
 * for one MallGoodsInfo. The constructor binds the views and stores the click listeners. bindData
 * rebuilds both lists from scratch each time it is called, tags every activity row with its
 * MallActivityInfo for the item listener, and shows the divider only when at least one list has
 * entries.
 */
package com.lorroro.m.ui.mall.spuDetail.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.MallActivityInfo;
import com.entity.MallGoodsInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class MallGoodsActivityViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.ll_coupon_list)
    LinearLayout llCouponList;
    @BindView(R.id.ll_activity)
    LinearLayout llActivity;
    @BindView(R.id.ll_activity_list)
    LinearLayout llActivityList;
    @BindView(R.id.view_line)
    View viewLine;

    /**
     * Attached to the whole activity block, but only when there are at least two activities.
     */
    View.OnClickListener activityClickListener;
    /**
     * Attached to each activity row, which is tagged with its MallActivityInfo under R.id.item.
     */
    View.OnClickListener activityItemClickListener;

    public MallGoodsActivityViewHolder(View itemView, View.OnClickListener listener, View.OnClickListener couponClickListener,
                                       View.OnClickListener activityItemClickListener) {
        super(itemView);

        // Full span makes this row cover every column. The setting only has effect when the
        // RecyclerView uses a StaggeredGridLayoutManager.
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
        layoutParams.setFullSpan(true);
        itemView.setLayoutParams(layoutParams);

        ButterKnife.bind(this, itemView);

        this.activityClickListener = listener;
        this.activityItemClickListener = activityItemClickListener;
        // The listener sits on the coupon container, so a tap anywhere on the coupon tips added in
        // bindData reaches it.
        llCoupon.setOnClickListener(couponClickListener);

    }

    public void bindData(MallGoodsInfo goodsInfo) {
        // Despite its name, couponSize counts active_list entries.
        int couponSize = goodsInfo.active_list.size();
        if (couponSize > 0) {
            llActivityList.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(llActivityList, View.VISIBLE);
            // A recycled holder still holds the rows from its previous item; without this clear,
            // the rows would pile up on each bind.
            llActivity.removeAllViews();
            // Only the first two activities are drawn. For example, with five entries two rows are
            // added.
            if (couponSize >= 2) {
                for (int i = 0; i < 2; i++) {
                    MallActivityInfo mallCouponTipInfo = goodsInfo.active_list.get(i);
                    // Inflating with a null parent means the layout_* attributes of the row's root
                    // are not applied.
                    LinearLayout couponLayout = (LinearLayout) LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_activity_list_layout, null);
                    HhzImageView ivTag = couponLayout.findViewById(R.id.iv_tag);
                    TextView tvTip = couponLayout.findViewById(R.id.tv_tip);
                    TextView tvTag = couponLayout.findViewById(R.id.tv_tag);

                    tvTag.setText(mallCouponTipInfo.title);
                    // Only the first row shows the tip label. The second row sets it to INVISIBLE
                    // rather than GONE, so it keeps its space and the rows stay aligned.
                    if (i == 0) {
                        tvTip.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(tvTip, View.VISIBLE);
                    } else {
                        tvTip.setVisibility(View.INVISIBLE);
                        VdsAgent.onSetViewVisibility(tvTip, View.INVISIBLE);
                    }

                    BaseHhzImageLoader.loadImage(ivTag, mallCouponTipInfo.icon);
                    llActivity.addView(couponLayout);
                    couponLayout.setTag(R.id.item, mallCouponTipInfo);
                    couponLayout.setOnClickListener(activityItemClickListener);

                }
                // The whole-block click is wired only in the two-or-more case. With a single
                // activity, only the row itself is clickable.
                llActivity.setOnClickListener(activityClickListener);
            } else {
                // Exactly one activity: one row, with its tip label visible.
                MallActivityInfo mallCouponTipInfo = goodsInfo.active_list.get(0);
                LinearLayout couponLayout = (LinearLayout) LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_activity_list_layout, null);
                HhzImageView ivTag = couponLayout.findViewById(R.id.iv_tag);
                TextView tvTip = couponLayout.findViewById(R.id.tv_tip);
                TextView tvTag = couponLayout.findViewById(R.id.tv_tag);
                tvTag.setText(mallCouponTipInfo.title);

                tvTip.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvTip, View.VISIBLE);

                BaseHhzImageLoader.loadImage(ivTag, mallCouponTipInfo.icon);
                llActivity.addView(couponLayout);
                couponLayout.setTag(R.id.item, mallCouponTipInfo);
                couponLayout.setOnClickListener(activityItemClickListener);
            }
        } else {
            llActivityList.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(llActivityList, View.GONE);
        }
        int theTipSize = goodsInfo.couponTips.size();
        if (theTipSize > 0) {
            llCouponList.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(llCouponList, View.VISIBLE);
            // Cleared for the same reason as the activity list: a recycled holder keeps the old
            // children.
            llCoupon.removeAllViews();
            // show at most two coupon tips
            for (int i = 0; i < theTipSize; i++) {
                LinearLayout couponLayout = (LinearLayout) LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_coupon_layout, null);
                TextView tvCoupon = couponLayout.findViewById(R.id.tv_coupon);
                tvCoupon.setText(goodsInfo.couponTips.get(i));
                llCoupon.addView(couponLayout);

                // The loop stops after index 1, so three tips produce two rows and one tip
                // produces one.
                if (i == 1) {
                    break;
                }
            }
        } else {
            llCouponList.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(llCouponList, View.GONE);
        }

        // The divider is hidden only when both lists are empty. One non-empty list is enough to
        // show it.
        if (goodsInfo.couponTips.size() == 0 && goodsInfo.active_list.size() == 0) {
            viewLine.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewLine, View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewLine, View.VISIBLE);
        }

    }
}
