/*
 * Shows one city as a tag in a list and keeps the row's selected look in step with the visibility
 * of a delete icon. The constructor wires a click handler that flips the selection on the spot and
 * then passes the click to the caller's listener. Each time the row is reused, bind resets that
 * state from the selected city. bind also stores the position and entity as view tags on the
 * clickable layout, where that listener can read them.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner.tag;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.DesignerSearchEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class DesignerAddressViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.tv_tag)
    TextView tvTag;

    @BindView(R.id.iv_delete)
    HhzImageView ivDelete;

    @BindView(R.id.rl_tag)
    RelativeLayout rlTag;

    @BindView(R.id.ll_tag)
    public LinearLayout llTag;

    public DesignerAddressViewHolder(View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rlTag.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (itemView.isSelected()) {
                itemView.setSelected(false);
                ivDelete.setVisibility(View.GONE);

            } else {
                itemView.setSelected(true);
                ivDelete.setVisibility(View.VISIBLE);
            }

            // The caller's listener runs after the toggle, so it sees the new selected state.
            onClickListener.onClick(v);
        });
    }


    public void bind(DesignerSearchEntity childStrEntity, DesignerSearchEntity selectedCity, int position) {

        tvTag.setText(childStrEntity.city_name);

        // Matching compares city_name text, not object identity, so two different entities with
        // the same name both show as selected.
        if (selectedCity.city_name.equals(childStrEntity.city_name)) {
            itemView.setSelected(true);
            ivDelete.setVisibility(View.VISIBLE);

        } else {
            itemView.setSelected(false);
            ivDelete.setVisibility(View.GONE);
        }


        rlTag.setTag(R.id.poistion, position);
        rlTag.setTag(R.id.item, childStrEntity);
    }
}
