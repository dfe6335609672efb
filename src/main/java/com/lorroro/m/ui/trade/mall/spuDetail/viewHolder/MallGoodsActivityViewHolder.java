/*
 * Binds a full-width grid row that lists a goods item's activity entries and coupon tips, each as
 * child rows inflated into a container. The constructor forces full span and looks up the
 * containers. It keeps the activity and item click listeners for later binds and attaches the
 * coupon listener at once. Each bind empties both containers and refills them from active_list and
 * couponTips, up to two rows each, and hides a section whose list is empty. The divider stays
 * visible unless both lists are empty.
 */
package com.lorroro.m.ui.trade.mall.spuDetail.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.MallActivityInfo;
import com.entity.MallGoodsInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class MallGoodsActivityViewHolder extends RecyclerView.ViewHolder {
    /**
     * The *ListLayout views are the sections whose visibility bind toggles. The *Container views
     * receive the inflated rows and are emptied on each bind, so a reused holder does not keep
     * rows from the previous item.
     */
    LinearLayout couponListLayout, activityListLayout,
            activityContainer, couponContainer;
    View lineView;
    /**
     * These are stored rather than attached here because bind attaches them to views it creates or
     * fills: the item listener goes to each activity row, the activity listener to the activity
     * container.
     */
    View.OnClickListener activityClickListener, itemClickListener;

    public MallGoodsActivityViewHolder(View itemView, View.OnClickListener activityClickListener, View.OnClickListener couponClickListener, View.OnClickListener itemClickListener) {
        super(itemView);
        // Full span makes this row take the whole width of a StaggeredGridLayoutManager instead of
        // one column; the params only take effect when the parent RecyclerView uses that layout
        // manager.
        StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
        lp.setFullSpan(true);
        itemView.setLayoutParams(lp);
        findViews(itemView);
        this.activityClickListener = activityClickListener;
        this.itemClickListener = itemClickListener;
        // The coupon container lives as long as the holder, so its listener is set once here. Its
        // child rows are replaced on each bind, but the container keeps this listener.
        couponContainer.setOnClickListener(couponClickListener);
    }

    public void bind(MallGoodsInfo goodsInfo) {
        // Only the first two activities are shown. With two or more, the loop stops at index 1;
        // with exactly one, the else branch shows index 0. For example, a list of five yields two
        // rows and a list of one yields one row.
        if (goodsInfo.active_list.size() > 0) {
            activityListLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(activityListLayout, View.VISIBLE);
            // Clearing first is needed because the holder is reused; without it, rows would pile
            // up across binds.
            activityContainer.removeAllViews();
            if (goodsInfo.active_list.size() >= 2) {
                for (int i = 0; i < 2; ++i) {
                    MallActivityInfo mallActivityInfo = goodsInfo.active_list.get(i);
                    // With a null parent, the root's layout attributes are not applied at
                    // inflation, so addView gives the row the container's default layout params.
                    LinearLayout layout = (LinearLayout) LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_mall_goods_activity, null);
                    HhzImageView imageView = layout.findViewById(R.id.iv_icon);
                    TextView typeText = layout.findViewById(R.id.tv_type);
                    TextView descText = layout.findViewById(R.id.tv_title);
                    descText.setText(mallActivityInfo.title);
                    // Only the first row shows its type label. The second row uses INVISIBLE
                    // rather than GONE, so the label still takes its space in that row's layout.
                    if (i == 0) {
                        typeText.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(typeText, View.VISIBLE);
                    } else {
                        typeText.setVisibility(View.INVISIBLE);
                        VdsAgent.onSetViewVisibility(typeText, View.INVISIBLE);
                    }
                    BaseHhzImageLoader.loadImage(imageView, mallActivityInfo.icon);
                    activityContainer.addView(layout);
                    // The activity is stored under tag_item so the listener that receives this
                    // view can recover which activity it belongs to.
                    layout.setTag(R.id.tag_item, mallActivityInfo);
                    layout.setOnClickListener(itemClickListener);
                }
                activityContainer.setOnClickListener(activityClickListener);
            } else {
                MallActivityInfo mallActivityInfo = goodsInfo.active_list.get(0);
                LinearLayout layout = (LinearLayout) LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_mall_goods_activity, null);
                HhzImageView imageView = layout.findViewById(R.id.iv_icon);
                TextView typeText = layout.findViewById(R.id.tv_type);
                TextView descText = layout.findViewById(R.id.tv_title);
                descText.setText(mallActivityInfo.title);
                typeText.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(typeText, View.VISIBLE);
                BaseHhzImageLoader.loadImage(imageView, mallActivityInfo.icon);
                activityContainer.addView(layout);
                layout.setTag(R.id.tag_item, mallActivityInfo);
                layout.setOnClickListener(itemClickListener);
            }
        } else {
            activityListLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(activityListLayout, View.GONE);
        }
        // The loop below breaks right after index 1. Of three tips only the first two are added,
        // and a single tip adds one row.
        int size = goodsInfo.couponTips.size();
        if (size > 0) {
            couponListLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(couponListLayout, View.VISIBLE);
            couponContainer.removeAllViews();
            //最多显示两条
            for (int i = 0; i < size; i++) {
                LinearLayout layout = (LinearLayout) LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_mall_goods_coupon, null);
                TextView desc = layout.findViewById(R.id.tv_coupon);
                desc.setText(goodsInfo.couponTips.get(i));
                couponContainer.addView(layout);
                if (i == 1) {
                    break;
                }
            }
        } else {
            couponListLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(couponListLayout, View.GONE);
        }
        if (goodsInfo.couponTips.size() == 0 && goodsInfo.active_list.size() == 0) {
            lineView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(lineView, View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(lineView, View.VISIBLE);
        }

    }

    /**
     * This must run before any field is used; the constructor calls it before attaching the coupon
     * listener to couponContainer.
     */
    private void findViews(View itemView) {
        couponContainer = itemView.findViewById(R.id.ll_coupon);
        couponListLayout = itemView.findViewById(R.id.ll_coupon_list);
        activityContainer = itemView.findViewById(R.id.ll_activity);
        activityListLayout = itemView.findViewById(R.id.ll_activity_list);
        lineView = itemView.findViewById(R.id.view_line);
    }
}
