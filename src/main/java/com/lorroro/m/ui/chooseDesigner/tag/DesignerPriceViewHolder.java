/*
 * A price-filter row: a fixed title above a three-column grid of child tags. The constructor gives
 * the child adapter the holder's own items list. bindItems refills that same list in place, passes
 * the selection to the child adapter and calls notifyDataSetChanged, so the adapter is never
 * replaced.
 */
package com.lorroro.m.ui.chooseDesigner.tag;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.DesignerSearchEntity;

import java.util.ArrayList;
import java.util.List;

public class DesignerPriceViewHolder extends RecyclerView.ViewHolder {

    @BindView(2131365697)
    TextView tvName;

    @BindView(2131364182)
    RecyclerView rlTag;

    List<DesignerSearchEntity> items = new ArrayList<>();
    DesignerSearchEntity selectedEntity;
    DesignersChildTagAdapter childAdapter;
    GridLayoutManager layoutManager;

    public DesignerPriceViewHolder(View itemView, DesignerSearchEntity selectedEntity, View.OnClickListener addressClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.selectedEntity = selectedEntity;
        // Three columns per grid row, so 7 items fill three rows: 3 + 3 + 1.
        layoutManager = new GridLayoutManager(itemView.getContext(), 3);
        childAdapter = new DesignersChildTagAdapter(itemView.getContext(), items, addressClickListener);
        rlTag.setLayoutManager(layoutManager);
        rlTag.setAdapter(childAdapter);
    }

    public void bindItems(List<DesignerSearchEntity> newItems, DesignerSearchEntity selection) {
        // Clearing and refilling keeps the list object the child adapter was built with; newItems
        // must be non-null.
        items.clear();
        items.addAll(newItems);
        // The title is always the same string resource, whatever the items are.
        tvName.setText(tvName.getContext().getResources().getString(2131887204));
        childAdapter.setSelectedEntity(selection);
        childAdapter.notifyDataSetChanged();
    }
}
