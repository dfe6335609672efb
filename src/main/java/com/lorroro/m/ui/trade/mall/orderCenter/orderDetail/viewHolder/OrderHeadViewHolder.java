/*
 * Renders the status banner at the top of an order detail list. The constructor styles the
 * countdown timer once, and bindStatus picks the text, background colour, icon and the visibility
 * of the timer and end note from the order's status code. Only the unpaid status starts a
 * countdown, which is fed the pay deadline and server time scaled by 1000 plus the phone's elapsed
 * time; every other listed status hides the timer. Statuses 20 and 21 also read team or
 * auto-confirm data from the same model.
 */
package com.lorroro.m.ui.trade.mall.orderCenter.orderDetail.viewHolder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.OrderShopSkusInfo;
import com.alvolia.commonui.widget.cutDownTimerView.CutDownTextUpdater;
import com.lorroro.m.R;
import com.lorroro.m.databinding.AdapterOrderHeadBinding;
import com.lorroro.mobile.utils.TimeUtils;

public class OrderHeadViewHolder extends RecyclerView.ViewHolder {
    /**
     * Bound once in the constructor from the item view; every bind call writes through it.
     */
    AdapterOrderHeadBinding headBinding;

    public OrderHeadViewHolder(View itemView) {
        super(itemView);
        headBinding = AdapterOrderHeadBinding.bind(itemView);
        // Wrap-content sizing is applied to each time cell the timer inflates from
        // item_count_down_order; the separator layout gets null instead.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Timer setup lives in the constructor, so it runs once per holder and not on every
        // rebind. The chained setters return the timer, hide the hour part and show a suffix after
        // the last unit.
        headBinding.timerView
                .hideHour()
                .showLastSuffix()
                .setSubTimeView(R.layout.item_count_down_order, layoutParams)
                .setSuffixView(R.layout.item_count_down_middle_order, null)
                .setViewUpdater(new CutDownTextUpdater(cn.jzvd.R.id.time, R.id.line, true));
    }

    /**
     * Every listed case sets the timer layout's visibility, so a recycled holder that last showed
     * an unpaid order stops showing its countdown. A status matching no case leaves every view as
     * the previous bind left it.
     */
    public void bindStatus(OrderShopSkusInfo orderGoodsModel) {
        // order status: 10 wait pay, 20 wait send, 21 wait receive, 31/32 success, 60 closed
        switch (orderGoodsModel.status) {
            case 20:
                headBinding.timeLayout.setVisibility(View.GONE);
                headBinding.endText.setVisibility(View.GONE);
                // Without team data the wait-send text is used. With team data, the plain
                // wait-send text appears only when team_join_status is 2, and any other team
                // status gets the team wait-send text. All three paths use the gray background and
                // the same icon.
                if (orderGoodsModel.team_join_info!=null){
                    if (orderGoodsModel.team_join_info.team_join_status==2){
                        headBinding.stateText.setText(headBinding.stateText.getContext().getString(R.string.order_status_wait_send));
                        headBinding.baseLayout.setBackgroundColor(headBinding.baseLayout.getResources().getColor(R.color.bg_order_gray));
                        headBinding.stateImage.setBackgroundResource(R.mipmap.icon_order_wait_send);
                    }else {
                        headBinding.stateText.setText(headBinding.stateText.getContext().getString(R.string.order_status_team_wait_send));
                        headBinding.baseLayout.setBackgroundColor(headBinding.baseLayout.getResources().getColor(R.color.bg_order_gray));
                        headBinding.stateImage.setBackgroundResource(R.mipmap.icon_order_wait_send);
                    }

                }else {
                    headBinding.stateText.setText(headBinding.stateText.getContext().getString(R.string.order_status_wait_send));
                    headBinding.baseLayout.setBackgroundColor(headBinding.baseLayout.getResources().getColor(R.color.bg_order_gray));
                    headBinding.stateImage.setBackgroundResource(R.mipmap.icon_order_wait_send);
                }

                break;
            case 10:
                headBinding.timeLayout.setVisibility(View.VISIBLE);
                headBinding.endText.setVisibility(View.VISIBLE);
                // The deadline and server time are multiplied by 1000, while phone_elapsed_time is
                // passed as is. The long literal makes each product a long, so a value like
                // 3000000 yields 3000000000 instead of overflowing an int.
                TimeUtils.startCountDown(headBinding.timerView, orderGoodsModel.time_info.paystop_time * 1000L, 1000L * orderGoodsModel.time_info.now_time, orderGoodsModel.time_info.phone_elapsed_time);
                headBinding.stateText.setText(headBinding.stateText.getContext().getString(R.string.order_status_wait_pay));
                headBinding.baseLayout.setBackgroundColor(headBinding.baseLayout.getResources().getColor(R.color.mall_golden_color));
                headBinding.stateImage.setBackgroundResource(R.mipmap.icon_order_wait_pay);
                headBinding.endText.setText(headBinding.endText.getContext().getString(R.string.order_auto_cancel));
                break;
            case 21:
                headBinding.timeLayout.setVisibility(View.GONE);
                headBinding.stateText.setText(headBinding.stateText.getContext().getString(R.string.order_status_wait_receive));
                headBinding.endText.setVisibility(View.VISIBLE);
                headBinding.baseLayout.setBackgroundColor(headBinding.baseLayout.getResources().getColor(R.color.bg_order_gray));
                // A zero auto-confirm time hides the note. Otherwise the number is concatenated
                // into a string, so 86400 is passed as "86400", and TimeUtils builds the shown
                // text from it.
                if (orderGoodsModel.time_info.autoconfirm_time==0){
                    headBinding.endText.setVisibility(View.GONE);
                }else {
                    headBinding.endText.setVisibility(View.VISIBLE);
                    headBinding.endText.setText(TimeUtils.getAutoConfirmText(""+orderGoodsModel.time_info.autoconfirm_time));
                }
                headBinding.stateImage.setBackgroundResource(R.mipmap.icon_order_send);
                break;
            // Both success codes share one banner.
            case 31:
            case 32:
                headBinding.endText.setVisibility(View.GONE);
                headBinding.timeLayout.setVisibility(View.GONE);
                headBinding.stateText.setText(headBinding.stateText.getContext().getString(R.string.order_status_success));
                headBinding.baseLayout.setBackgroundColor(headBinding.baseLayout.getResources().getColor(R.color.bg_order_gray));
                headBinding.stateImage.setBackgroundResource(R.mipmap.icon_order_success);
                break;
            case 60:
                headBinding.endText.setVisibility(View.GONE);
                headBinding.baseLayout.setBackgroundColor(headBinding.baseLayout.getResources().getColor(R.color.bg_order_gray));
                headBinding.timeLayout.setVisibility(View.GONE);
                headBinding.stateImage.setBackgroundResource(R.mipmap.icon_order_close);
                headBinding.stateText.setText(headBinding.stateText.getContext().getString(R.string.order_status_closed));
                break;
        }
    }
}
