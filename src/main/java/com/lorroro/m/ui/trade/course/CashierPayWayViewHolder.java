/*
 * Renders one payment-method row in a cashier list: icon, name, a checkbox image and an optional
 * channel label. The click listener is attached to the whole row. bind stores the row's PayWayInfo
 * under the R.id.tag_item tag so a shared listener can tell which method was tapped.
 * updateCheckBox redraws only the checkbox after a selection change, while bind refreshes
 * everything.
 */
package com.lorroro.m.ui.trade.course;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.PayWayInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class CashierPayWayViewHolder extends RecyclerView.ViewHolder {

    /**
     * Static and shared by every holder: bind touches the channel label only when its type
     * argument equals this value.
     */
    public static int payWayStyle = 1;
    public static int lastType;

    HhzImageView  icon;
    TextView      name;
    ImageView     selectedIcon;
    TextView      channelText;

    public CashierPayWayViewHolder(View itemView, View.OnClickListener onPayWayChooseListener) {
        super(itemView);
        initView(itemView);
        itemView.setOnClickListener(onPayWayChooseListener);
    }

    public static CashierPayWayViewHolder create(ViewGroup viewGroup, View.OnClickListener onPayWayChooseListener) {
        return new CashierPayWayViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_mall_cashier_pay_way, viewGroup, false), onPayWayChooseListener);
    }

    private void initView(View itemView) {
        icon = itemView.findViewById(R.id.ivIcon);
        name = itemView.findViewById(R.id.tvPayway);
        selectedIcon = itemView.findViewById(R.id.ivSelected);
        channelText = itemView.findViewById(R.id.tv_channel);
    }

    public void updateCheckBox(PayWayInfo payWay) {
        selectedIcon.setImageResource(payWay.isSelect ? R.mipmap.icon_mall_checkbox_checked : R.mipmap.icon_mall_checkbox_normal);
    }

    public void bind(PayWayInfo payWay, int position, int type) {
        itemView.setTag(R.id.tag_item, payWay);
        // When type matches, the label appears on the first row alone; for any other type its
        // visibility is left as it is.
        if(type == payWayStyle) {
            if (position == 0) {
                channelText.setVisibility(View.VISIBLE);
                // Each visibility change is also reported to the GrowingIO tracking agent.
                VdsAgent.onSetViewVisibility(channelText, View.VISIBLE);
            } else {
                channelText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(channelText, View.GONE);
            }
        }

        BaseHhzImageLoader.loadImage(icon, payWay.icon);
        name.setText(payWay.name);
        selectedIcon.setImageResource(payWay.isSelect ? R.mipmap.icon_mall_checkbox_checked : R.mipmap.icon_mall_checkbox_normal);
    }
}
