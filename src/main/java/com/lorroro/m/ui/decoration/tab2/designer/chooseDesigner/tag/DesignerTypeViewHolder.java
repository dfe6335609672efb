/*
 * Shows the type section of the designer filter as a three-column grid of tags backed by a
 * DesignersChildTagAdapter. One list is shared with the adapter from construction. bind refills
 * that list in place, passes the selected entity on and redraws the whole grid. Unlike the price
 * holder, it leaves the title text untouched.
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

public class DesignerTypeViewHolder extends RecyclerView.ViewHolder {
    TextView nameText;
    RecyclerView tagList;
    GridLayoutManager layoutManager;
    DesignersChildTagAdapter adapter;
    List<DesignerSearchEntity> entities;
    DesignerSearchEntity selectedEntity;

    public DesignerTypeViewHolder(View itemView, DesignerSearchEntity selectedType, View.OnClickListener itemClickListener) {
        super(itemView);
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
        // The contents are replaced, not the reference, because the adapter reads this same list.
        // list must be non-null.
        entities.clear();
        entities.addAll(list);
        adapter.setSelected(selected);
        adapter.notifyDataSetChanged();
    }
}
