/*
 * Feeds the nested tag grid inside DesignerTypeViewHolder. It reads the list it was constructed
 * with, holds the current selection and passes one click listener to every cell holder.
 * onBindViewHolder gives each DesignersChildTagHolder its entity plus the selection.
 * setSelectedEntity does not redraw anything, so the caller must notify afterwards, as bindTags
 * does.
 */
package com.lorroro.m.ui.chooseDesigner.tag;

import com.lorroro.m.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.DesignerSearchEntity;
import com.lorroro.m.base.BaseMultipleItemAdapter;

import java.util.List;

public class DesignersChildTagAdapter extends BaseMultipleItemAdapter {

    DesignerSearchEntity selectedEntity;
    /**
     * This is the list object the owner passes in. Refilling it in place changes the count and the
     * rows on the next notify.
     */
    List<DesignerSearchEntity> entities;
    View.OnClickListener listener;

    public DesignersChildTagAdapter(Context context, List<DesignerSearchEntity> list, View.OnClickListener listener) {
        super(context);
        entities = list;
        this.listener = listener;
    }

    /**
     * Only stores the entity. Cells update on the next bind, which needs a separate notify call.
     */
    public void setSelectedEntity(DesignerSearchEntity entity) {
        selectedEntity = entity;
    }

    @Override
    public int getContentItemCount() {
        // The count comes straight from the list's current size, so it follows the owner's
        // in-place refills.
        return entities.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // Every row shares one listener, and the rows are told apart by the entity each one stores
        // under tag_model.
        RecyclerView.ViewHolder viewHolder = new DesignersChildTagHolder(inflater.inflate(R.layout.item_designer_small, parent, false), listener);
        return viewHolder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only DesignersChildTagHolder rows get data; the header and footer builders here return
        // null.
        if (holder instanceof DesignersChildTagHolder) {
            ((DesignersChildTagHolder) holder).bindData(entities.get(position), selectedEntity);
        }
    }

}
