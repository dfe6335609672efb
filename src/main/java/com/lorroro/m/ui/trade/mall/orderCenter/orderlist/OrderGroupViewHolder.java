/*
 * Binds the shop header row of one order: the shop icon and name, then either a status label or a
 * payment countdown row. The constructor looks up the views, attaches the shared listeners and
 * configures the timer once, while bindData runs on every bind, tagging views with the order and
 * choosing which row is visible. An order with status 10 whose deadline has expired is rewritten
 * to 60 on the bound object itself.
 */
package com.lorroro.m.ui.trade.mall.orderCenter.orderlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.OrderShopSkusInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.alvolia.commonui.widget.cutDownTimerView.CutDownTextUpdater;
import com.alvolia.commonui.widget.cutDownTimerView.DigitalTimerView;
import com.alvolia.commonui.widget.cutDownTimerView.ITimer;
import com.lorroro.m.R;
import com.lorroro.mobile.utils.TimeUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class OrderGroupViewHolder extends RecyclerView.ViewHolder {
    HhzImageView shopIconView;
    TextView storeNameView;
    TextView skuStatusView;
    LinearLayout timeLayout;
    DigitalTimerView countDownView;
    TextView timeEndView;

    OrderGroupViewHolder(View itemView, View.OnClickListener shopClickListener, ITimer.OnCountTimeListener countTimeListener, View.OnClickListener itemClickListener) {
        super(itemView);
        shopIconView = itemView.findViewById(R.id.iv_shop_icon);
        storeNameView = itemView.findViewById(R.id.tv_store_name);
        skuStatusView = itemView.findViewById(R.id.tv_sku_status);
        timeLayout = itemView.findViewById(R.id.lin_time);
        countDownView = itemView.findViewById(R.id.cutDownView);
        timeEndView = itemView.findViewById(R.id.tv_time_end);

        shopIconView.setOnClickListener(shopClickListener);
        storeNameView.setOnClickListener(shopClickListener);
        itemView.setOnClickListener(itemClickListener);
        ViewGroup.LayoutParams layoutParams =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The timer is set up with hideHour and showLastSuffix, and both its unit and suffix views
        // inflate view_orderlist_cutdown_text, whose tvCutDownText view the updater gets for both
        // of its ids; only the unit views receive wrap-content layout params, and the suffix views
        // get null.
        countDownView.hideHour().showLastSuffix()
                .setSubTimeView(R.layout.view_orderlist_cutdown_text, layoutParams)
                .setSuffixView(R.layout.view_orderlist_cutdown_text, null)
                .setViewUpdater(new CutDownTextUpdater(R.id.tvCutDownText, R.id.tvCutDownText, true));

        countDownView.setOnCountTimeListener(countTimeListener);
    }

    public void bindData(OrderShopSkusInfo data, int position) {
        // The order is tagged under R.id.tag_item on the row and on each view that has a listener,
        // and the row index goes in the timer's plain tag, so code handed one of these views can
        // recover the order and the row.
        itemView.setTag(R.id.tag_item, data);
        shopIconView.setTag(R.id.tag_item, data);
        storeNameView.setTag(R.id.tag_item, data);
        skuStatusView.setTag(R.id.tag_item, data);
        countDownView.setTag(R.id.tag_item, data);
        countDownView.setTag(position);
        BaseHhzImageLoader.loadImage(shopIconView, data.shop_info.cover_img);
        storeNameView.setText(data.shop_info.shop_name);
        if (data.status == 10) {
            // an unpaid order whose payment deadline has passed is shown as closed
            if (TimeUtils.isExpired(data.time_info.paystop_time * 1000L,
                    data.time_info.now_time * 1000L, data.time_info.phone_elapsed_time)) {
                // Writing 60 back into data means the visibility lines below treat the row as
                // closed and hide the timer row, and a later rebind of the same object skips the
                // expiry check.
                data.status = 60;
                setStatusText(skuStatusView, 60, data.team_join_status);
            } else {
                TimeUtils.startCountDown(countDownView, data.time_info.paystop_time * 1000L,
                        data.time_info.now_time * 1000L, data.time_info.phone_elapsed_time);
            }
        } else {
            setStatusText(skuStatusView, data.status, data.team_join_status);
        }
        // This check uses the status after any rewrite: 10 shows only the timer row and any other
        // value shows only the status label, and each change is also reported to VdsAgent.
        int statusVisibility = data.status == 10 ? View.GONE : View.VISIBLE;
        skuStatusView.setVisibility(statusVisibility);
        VdsAgent.onSetViewVisibility(skuStatusView, statusVisibility);
        int timeVisibility = data.status == 10 ? View.VISIBLE : View.GONE;
        timeLayout.setVisibility(timeVisibility);
        VdsAgent.onSetViewVisibility(timeLayout, timeVisibility);
    }

    /**
     * Team values 0 and 2 map status the same way: 20 and 21 get their own labels, 31 and 32 share
     * one, and 60 shows the closed label. Team value 1 gives a fixed label and 3 gives the closed
     * label whatever the status; other combinations set no text.
     */
    private void setStatusText(TextView tv, int status, int teamJoinStatus) {
        if (teamJoinStatus == 0){
            if (status == 20) {
                tv.setText("待发货");
            } else if (status == 21) {
                tv.setText("已发货");
            } else if (status == 31) {
                tv.setText("交易成功");
            } else if (status == 32) {
                tv.setText("交易成功");
            } else if(status == 60) {
                tv.setText("交易关闭");
            }
        }else if (1 == teamJoinStatus){
            tv.setText("等待成团");
        }else if (2 == teamJoinStatus){
            if (status == 20) {
                tv.setText("待发货");
            } else if (status == 21) {
                tv.setText("已发货");
            } else if (status == 31) {
                tv.setText("交易成功");
            } else if (status == 32) {
                tv.setText("交易成功");
            } else if(status == 60) {
                tv.setText("交易关闭");
            }
        }else if (3 == teamJoinStatus){
            tv.setText("交易关闭");
        }
    }
}
