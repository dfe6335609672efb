/*
 * Holds the views of one filter row in the designer list: a title area with an icon, and a filter
 * label with its own icon. The constructor wires all three clickable views to one listener
 * supplied by the caller. bind tags each view with a type (1 for the filter pair, 2 for the title
 * area) so that listener can tell which one was pressed. It also recolors the title when a
 * selection exists, and highlights the filter when the entity's list has more than one entry.
 */
package com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.DesignerSearchEntity;
import com.entity.DesignerSelectEntity;
import com.lorroro.m.R;

/**
 * 功能描述：选择设计师
 */

public class SelectViewHolder extends RecyclerView.ViewHolder {

    TextView filterText;
    ImageView filterIcon;
    TextView titleView;
    ImageView honourIcon;
    RelativeLayout honourLayout;


    public SelectViewHolder(View contentView, View.OnClickListener onClick) {
        super(contentView);
        titleView = (TextView) contentView.findViewById(R.id.tv_honour);
        honourIcon = (ImageView) contentView.findViewById(R.id.iv_honour);
        honourLayout = (RelativeLayout) contentView.findViewById(R.id.ll_honour);
        filterText = (TextView) contentView.findViewById(R.id.tv_filter);
        filterIcon = (ImageView) contentView.findViewById(R.id.iv_filter);
        // All three views share this one listener, so the tag_type values set in bind are the only
        // way to tell them apart.
        honourLayout.setOnClickListener(onClick);
        filterIcon.setOnClickListener(onClick);
        filterText.setOnClickListener(onClick);
    }

    public static SelectViewHolder create(ViewGroup parent, View.OnClickListener onClickListener) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passing the parent with attachToRoot false applies the parent's layout params while
        // leaving RecyclerView to attach the row itself.
        View inflate = layoutInflater.inflate(R.layout.adapter_find_designer_select, parent, false);
        return new SelectViewHolder(inflate, onClickListener);
    }


    public void bind(DesignerSearchEntity designerSelectEntity) {
        DesignerSelectEntity designerSelect = designerSelectEntity.designerSelectEntity;
        // When there is no nested selection, nothing on the title is reset, so a recycled holder
        // keeps the text and color from its earlier bind.
        if (designerSelect != null) {
            titleView.setText(designerSelect.title);
            titleView.setTextColor(titleView.getContext().getResources().getColor(R.color.main_blue_color));
            honourIcon.setBackgroundResource(R.mipmap.down_s);
        }
        filterIcon.setTag(R.id.tag_type, 1);
        filterText.setTag(R.id.tag_type, 1);
        honourLayout.setTag(R.id.tag_type, 2);

        // list must not be null. A size of 2 or more gives the blue text and the selected icon; a
        // size of 0 or 1 gives the normal ones.
        if (designerSelectEntity.list.size() > 1) {
            filterText.setTextColor(titleView.getContext().getResources().getColor(R.color.main_blue_color));
            filterIcon.setImageResource(R.mipmap.icon_search_select_user_type_s);
        } else {
            filterText.setTextColor(titleView.getContext().getResources().getColor(R.color.hot_txt_selector));
            filterIcon.setImageResource(R.mipmap.icon_search_select_user_type_n);
        }
    }
}
