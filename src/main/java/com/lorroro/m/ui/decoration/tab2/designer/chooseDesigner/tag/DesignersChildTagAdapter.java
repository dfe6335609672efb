/*
 * Feeds a flat list of DesignerSearchEntity tags to small tag holders inside the price and type
 * grids. The owner's list is held by reference. Each row is bound to the entity at its position,
 * and the one shared click listener is given to every holder this adapter creates. The owner
 * drives refreshes by refilling the list and calling notifyDataSetChanged.
 */
package com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner.tag;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.DesignerSearchEntity;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;

import java.util.List;

public class DesignersChildTagAdapter extends BaseMultipleItemAdapter {
    List<DesignerSearchEntity> entities;
    DesignerSearchEntity selected;
    View.OnClickListener itemClickListener;

    public void setSelected(DesignerSearchEntity selected) {
        this.selected = selected;
    }

    public DesignersChildTagAdapter(Context context, List<DesignerSearchEntity> entities, View.OnClickListener itemClickListener) {
        super(context);
        this.entities = entities;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getContentItemCount() {
        // The count is read live from the shared list, so an in-place refill plus
        // notifyDataSetChanged is enough to resize the grid.
        return entities.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // Every content row uses item_designer_small, whatever viewType is.
        DesignersChildTagHolder designersClassificationHolder = new DesignersChildTagHolder(inflater.inflate(R.layout.item_designer_small, parent, false), itemClickListener);
        return designersClassificationHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder itemViewHolder, final int position) {
        if (itemViewHolder instanceof DesignersChildTagHolder) {
            // position indexes the shared list directly.
            DesignerSearchEntity item = entities.get(position);
            DesignersChildTagHolder holder = (DesignersChildTagHolder) itemViewHolder;
            holder.bind(item);
        }
    }
}
