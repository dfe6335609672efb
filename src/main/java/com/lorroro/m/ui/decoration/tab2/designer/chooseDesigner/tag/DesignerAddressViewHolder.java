/*
 * Shows one city tag in the address grid of the designer filter and toggles how it looks when
 * selected. The constructor wires a tap on the tag area. The tap flips the item view's selected
 * state, shows the delete icon only while the tag is selected, and then passes the tap to the
 * shared listener. bind sets the starting state by comparing city names. It also stores the item
 * and a type code on the tag area so the listener can read them back from the view it receives.
 */
package com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner.tag;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.DesignerSearchEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class DesignerAddressViewHolder extends RecyclerView.ViewHolder {
    HhzImageView deleteIcon;
    TextView tagText;
    RelativeLayout tagLayout;
    public LinearLayout tagContainer;

    public DesignerAddressViewHolder(View itemView, View.OnClickListener itemClickListener) {
        super(itemView);
        tagText = (TextView) itemView.findViewById(R.id.tv_tag);
        deleteIcon = (HhzImageView) itemView.findViewById(R.id.iv_delete);
        tagLayout = (RelativeLayout) itemView.findViewById(R.id.rl_tag);
        tagContainer = (LinearLayout) itemView.findViewById(R.id.ll_tag);
        // The selected state is flipped before the outer listener runs, so the listener already
        // sees the new state through itemView.isSelected().
        tagLayout.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (itemView.isSelected()) {
                itemView.setSelected(false);
                deleteIcon.setVisibility(View.GONE);
            } else {
                itemView.setSelected(true);
                deleteIcon.setVisibility(View.VISIBLE);
            }
            itemClickListener.onClick(v);
        });
    }

    public void bind(DesignerSearchEntity item, DesignerSearchEntity selected, int type) {
        tagText.setText(item.city_name);
        // selected and its city_name must be non-null or equals throws. Names are compared by
        // value, so every entry with the same city name shows as selected.
        if (selected.city_name.equals(item.city_name)) {
            itemView.setSelected(true);
            deleteIcon.setVisibility(View.VISIBLE);
        } else {
            itemView.setSelected(false);
            deleteIcon.setVisibility(View.GONE);
        }
        // The click is set on tagLayout, so these tags are what the listener finds on the view it
        // is handed.
        tagLayout.setTag(R.id.tag_type, type);
        tagLayout.setTag(R.id.tag_item, item);
    }
}
