/*
 * Holder for one designer category row, with a title and a nested three-column grid of tag cells.
 * The constructor binds the views once, then wires the grid to a DesignersChildTagAdapter that
 * reads this holder's own tags list and gets the caller's click listener. bindTags refills that
 * list in place and refreshes the same child adapter, so one adapter serves every rebind of the
 * row.
 */
package com.lorroro.m.ui.chooseDesigner.tag;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.DesignerSearchEntity;
import com.lorroro.m.R;

import java.util.ArrayList;
import java.util.List;

public class DesignerTypeViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_tag)
    RecyclerView rlTag;

    DesignerSearchEntity currentEntity;
    /**
     * childAdapter is given this exact list object, so it must be refilled in place and never
     * reassigned.
     */
    List<DesignerSearchEntity> tags = new ArrayList<>();
    GridLayoutManager layoutManager;
    DesignersChildTagAdapter childAdapter;

    public DesignerTypeViewHolder(View view, DesignerSearchEntity entity, View.OnClickListener onClickListener) {
        super(view);
        ButterKnife.bind(this, view);
        currentEntity = entity;
        // With 3 spans, 7 tags fill two full rows and one cell of a third.
        layoutManager = new GridLayoutManager(view.getContext(), 3);
        childAdapter = new DesignersChildTagAdapter(view.getContext(), tags, onClickListener);
        rlTag.setLayoutManager(layoutManager);
        rlTag.setAdapter(childAdapter);
    }

    public void bindTags(List<DesignerSearchEntity> list, DesignerSearchEntity entity) {
        // Clearing before addAll replaces the previous category's tags instead of appending to
        // them.
        tags.clear();
        tags.addAll(list);
        // The selection is stored before the refresh, so the rebound cells compare against the new
        // selection.
        childAdapter.setSelectedEntity(entity);
        childAdapter.notifyDataSetChanged();
    }
}
