/*
 * Shows the price section of the designer filter as a titled three-column grid of tags. The holder
 * owns one list and hands it to a DesignersChildTagAdapter once, at construction. bind refills
 * that list in place, sets the title from the type_price string, passes the selected entity to the
 * adapter and asks it to redraw everything.
 */
package com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner.tag;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.DesignerSearchEntity;
import com.lorroro.m.R;

import java.util.ArrayList;
import java.util.List;

public class DesignerPriceViewHolder extends RecyclerView.ViewHolder {
    TextView nameText;
    RecyclerView tagList;
    GridLayoutManager layoutManager;
    DesignersChildTagAdapter adapter;
    List<DesignerSearchEntity> entities;
    DesignerSearchEntity selectedEntity;

    public DesignerPriceViewHolder(View itemView, DesignerSearchEntity selectedType, View.OnClickListener itemClickListener) {
        super(itemView);
        // The adapter keeps this same list instance, so bind must change its contents rather than
        // assign a new list.
        entities = new ArrayList<>();
        nameText = (TextView) itemView.findViewById(R.id.tv_name);
        tagList = (RecyclerView) itemView.findViewById(R.id.rl_tag);
        selectedEntity = selectedType;
        layoutManager = new GridLayoutManager(itemView.getContext(), 3);
        adapter = new DesignersChildTagAdapter(itemView.getContext(), entities, itemClickListener);
        tagList.setLayoutManager(layoutManager);
        tagList.setAdapter(adapter);
    }

    public void bind(List<DesignerSearchEntity> list, DesignerSearchEntity selected) {
        // list must be non-null. An empty list leaves the grid with no tags.
        entities.clear();
        entities.addAll(list);
        nameText.setText(nameText.getContext().getResources().getString(R.string.type_price));
        adapter.setSelected(selected);
        adapter.notifyDataSetChanged();
    }
}
