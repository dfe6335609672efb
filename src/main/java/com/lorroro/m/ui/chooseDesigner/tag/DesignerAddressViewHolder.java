/*
 * A selectable address chip. A click on the tag area toggles the item view's selected state and
 * the delete icon, then forwards the click. bindAddress recomputes that state from the current
 * address by city name and stores the row's position and entity on the clickable view, where the
 * listener can find them.
 */
package com.lorroro.m.ui.chooseDesigner.tag;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.DesignerSearchEntity;
import com.lorroro.m.widget.imageView.HhzImageView;

public class DesignerAddressViewHolder extends RecyclerView.ViewHolder{

    @BindView(2131363668)
    public LinearLayout llTag;
    @BindView(2131364182)
    RelativeLayout rlTag;
    @BindView(2131365806)
    TextView tvTag;
    @BindView(2131363133)
    HhzImageView ivDelete;

    public DesignerAddressViewHolder(View view, View.OnClickListener addressClickListener) {
        super(view);
        ButterKnife.bind(this, view);
        // The toggle runs before the listener is called, so the listener already sees the new
        // selected state; view here is the same object as itemView.
        rlTag.setOnClickListener(v -> {
            if (view.isSelected()) {
                view.setSelected(false);
                ivDelete.setVisibility(View.GONE);
            } else {
                view.setSelected(true);
                ivDelete.setVisibility(View.VISIBLE);
            }
            addressClickListener.onClick(v);
        });
    }

    /**
     * The selected state comes from matching city names and overrides any state left by an earlier
     * click; addressEntity and its city_name must be non-null.
     */
    public void bindAddress(DesignerSearchEntity childTagEntity,DesignerSearchEntity addressEntity,int position) {
        tvTag.setText(childTagEntity.city_name);
        if (addressEntity.city_name.equals(childTagEntity.city_name)) {
            itemView.setSelected(true);
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            itemView.setSelected(false);
            ivDelete.setVisibility(View.GONE);
        }
        // Both tags go on rlTag because rlTag is the view handed to addressClickListener as v.
        rlTag.setTag(2131364525, position);
        rlTag.setTag(2131364498, childTagEntity);
    }
}
