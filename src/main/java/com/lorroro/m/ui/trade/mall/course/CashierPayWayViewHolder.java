/*
 * Adapter row for one payment method. create inflates the row and sends clicks anywhere on it to
 * the given listener. bind stores the PayWayInfo as the row's tag so that listener can tell which
 * method was tapped. It then fills icon, name and check image, and may toggle the channel label.
 * refreshCheckState redraws only the check image after a selection change.
 */
package com.lorroro.m.ui.trade.mall.course;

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
    public static int selectionCount;
    /**
     * The visibleType that turns on channel-label handling; with this value only the row at
     * position 0 shows the label.
     */
    public static int labelVisibleType = 1;
    HhzImageView icon;
    TextView nameText;
    TextView channelText;
    ImageView checkBox;
    /**
     * The tag the listener needs is set later, in bind, so a click before bind finds no PayWayInfo
     * on the row.
     */
    public CashierPayWayViewHolder(View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        bindViews(itemView);
        itemView.setOnClickListener(onClickListener);
    }

    public static CashierPayWayViewHolder create(ViewGroup parent,
                                                 View.OnClickListener onClickListener) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_mall_cashier_pay_way, parent, false);
        return new CashierPayWayViewHolder(v, onClickListener);
    }

    private void bindViews(View itemView) {
        icon = (HhzImageView) itemView.findViewById(com.lorroro.base.R.id.ivIcon);
        nameText = (TextView) itemView.findViewById(R.id.tvPayway);
        checkBox = (ImageView) itemView.findViewById(R.id.ivSelected);
        channelText = (TextView) itemView.findViewById(R.id.tv_channel);
    }

    public void bind(PayWayInfo payWayInfo, int position, int visibleType) {
        // Stored under R.id.tag_item so a row click listener can read back the exact PayWayInfo
        // instance shown in this row.
        itemView.setTag(R.id.tag_item, payWayInfo);
        // Other visibleType values leave the label's visibility untouched, so a recycled row keeps
        // whatever state its previous bind set.
        if (visibleType == labelVisibleType){
            if(position == 0){
                channelText.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(channelText, View.VISIBLE);
            }else {
                channelText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(channelText, View.GONE);
            }
        }
        BaseHhzImageLoader.load(icon, payWayInfo.icon);
        nameText.setText(payWayInfo.name);
        // The checked image when isSelect is true, otherwise the normal one.
        checkBox.setImageResource(payWayInfo.isSelect?
                R.mipmap.icon_mall_checkbox_checked:R.mipmap.icon_mall_checkbox_normal);
    }

    /**
     * Same check-image rule as bind, without reloading the icon or touching the tag.
     */
    public void refreshCheckState(PayWayInfo payWayInfo) {
        checkBox.setImageResource(payWayInfo.isSelect?
                R.mipmap.icon_mall_checkbox_checked:R.mipmap.icon_mall_checkbox_normal);
    }
}
