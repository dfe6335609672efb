/*
 * Shows the header row of one shop's order: the shop icon and name, then either a status text or a
 * payment countdown. The constructor binds views and wires the listeners once per holder. bindData
 * runs for each item it shows. It tags the views with that item's data under key_detail and
 * chooses between the countdown row and the status text from the status field, which it may first
 * change to 60 when the payment window has passed.
 */
package com.lorroro.m.ui.mall.orderCenter.orderlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.OrderShopSkusInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.utils.CountDownUtils;
import com.lorroro.m.widget.cutDownTimerView.CountDownConfig;
import com.lorroro.m.widget.cutDownTimerView.CountDownTimerCallbacks;
import com.lorroro.m.widget.cutDownTimerView.DigitalTimerView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class OrderGroupViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_shop_icon)
    HhzImageView mIvShopIcon;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.tv_sku_status)
    TextView mTvSkuStatus;
    @BindView(R.id.lin_time)
    LinearLayout mLinTime;
    @BindView(R.id.cutDownView)
    DigitalTimerView cutDownView;
    @BindView(R.id.tv_time_end)
    TextView mTvTimeEnd;

    /**
     * The listeners come from the adapter and are shared by every holder, so they get only the
     * clicked view, not the holder. The icon and the store name share one shop listener, and the
     * whole row uses the order listener.
     */
    OrderGroupViewHolder(View itemView,
                         View.OnClickListener shopClickListener,
                         CountDownTimerCallbacks.OnCountTimeListener countTimeListener,
                         View.OnClickListener orderItemClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mIvShopIcon.setOnClickListener(shopClickListener);
        mTvStoreName.setOnClickListener(shopClickListener);
        itemView.setOnClickListener(orderItemClickListener);

        // Digits and dividers are given the same layout id. Only the digits get explicit
        // wrap_content params; the dividers get null.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Timer setup runs once per holder, so later binds only have to start a new count on an
        // already configured view.
        cutDownView.setupDigits();
        cutDownView.setupDividers();
        cutDownView.setDigitLayout(2131559898, layoutParams);
        cutDownView.setDividerLayout(2131559898, null);
        cutDownView.setTextConfig(new CountDownConfig(2131364808, 2131364808, true));
        cutDownView.setOnCountTimeListener(countTimeListener);
    }

    public void bindData(OrderShopSkusInfo orderShopSkusInfo, int position) {
        itemView.setTag(R.id.key_detail, orderShopSkusInfo);
        mIvShopIcon.setTag(R.id.key_detail, orderShopSkusInfo);
        mTvStoreName.setTag(R.id.key_detail, orderShopSkusInfo);
        mTvSkuStatus.setTag(R.id.key_detail, orderShopSkusInfo);
        cutDownView.setTag(R.id.key_detail, orderShopSkusInfo);
        // The plain tag holds the list index, not the adapter position, because the adapter
        // subtracts headerCount before calling. It is set before any countdown starts on this
        // recycled view.
        cutDownView.setTag(position);

        BaseHhzImageLoader.loadImage(mIvShopIcon, orderShopSkusInfo.shop_info.cover_img);
        mTvStoreName.setText(orderShopSkusInfo.shop_info.shop_name);
        // Server times are in seconds and are multiplied by 1000 to get milliseconds; for example,
        // a paystop_time of 1700 becomes 1700000. The long literal makes the product long, so
        // large values do not overflow int. phone_elapsed_time is passed through unscaled.
        if (orderShopSkusInfo.status == 10) {
            if (CountDownUtils.isExpired(orderShopSkusInfo.time_info.paystop_time * 1000L,
                    orderShopSkusInfo.time_info.now_time * 1000L,
                    orderShopSkusInfo.time_info.phone_elapsed_time)) {
                // An expired payment window is written back into the item itself as 60. Later
                // binds of the same item then skip the countdown and show the closed text
                // directly.
                orderShopSkusInfo.status = 60;
                setStatusText(mTvSkuStatus, 60, orderShopSkusInfo.team_join_status);
            } else {
                CountDownUtils.startCountDown(cutDownView,
                        orderShopSkusInfo.time_info.paystop_time * 1000L,
                        orderShopSkusInfo.time_info.now_time * 1000L,
                        orderShopSkusInfo.time_info.phone_elapsed_time);
            }
        } else {
            setStatusText(mTvSkuStatus, orderShopSkusInfo.status, orderShopSkusInfo.team_join_status);
        }
        // Visibility is decided after the possible change to 60, so an expired item shows the
        // status text and hides the timer row. Each visibility change is also reported to VdsAgent
        // with the same value.
        mTvSkuStatus.setVisibility(orderShopSkusInfo.status == 10 ? View.GONE : View.VISIBLE);
        VdsAgent.onSetViewVisibility(mTvSkuStatus, orderShopSkusInfo.status == 10 ? View.GONE : View.VISIBLE);
        mLinTime.setVisibility(orderShopSkusInfo.status == 10 ? View.VISIBLE : View.GONE);
        VdsAgent.onSetViewVisibility(mLinTime, orderShopSkusInfo.status == 10 ? View.VISIBLE : View.GONE);
    }

    /**
     * The text depends first on team_join_status. Values 0 and 2 map statuses 20, 21, 31, 32 and
     * 60 the same way, 1 always shows the waiting-for-group text, and 3 always shows the closed
     * text. Any other combination sets nothing, so a recycled view keeps its previous text.
     */
    private void setStatusText(TextView skuStatus, int status, int team_join_status) {
        if(team_join_status == 0) {
            if (status == 20) {
                skuStatus.setText("待发货");
            } else if (status == 21) {
                skuStatus.setText("已发货");
            } else if (status == 31) {
                skuStatus.setText("交易成功");
            } else if (status == 32) {
                skuStatus.setText("交易成功");
            } else if (status == 60) {
                skuStatus.setText("交易关闭");
            }
        } else if (1 == team_join_status) {
            skuStatus.setText("等待成团");
        }else if(2 == team_join_status) {
            if (status == 20) {
                skuStatus.setText("待发货");
            } else if (status == 21) {
                skuStatus.setText("已发货");
            } else if (status == 31) {
                skuStatus.setText("交易成功");
            } else if (status == 32) {
                skuStatus.setText("交易成功");
            } else if (status == 60) {
                skuStatus.setText("交易关闭");
            }
        }else if(3 == team_join_status) {
            skuStatus.setText("交易关闭");
        }
    }
}
