/*
 * Shows a nested three-column grid of designer type tags inside one row. The holder owns the list
 * its inner adapter reads. bind clears and refills that list in place, passes the chosen type to
 * the adapter as the selection, and triggers a full redraw.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner.tag;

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

    DesignersChildTagAdapter adapter;

    DesignerSearchEntity entity;

    GridLayoutManager layoutManager;

    List<DesignerSearchEntity> entities = new ArrayList<>();


    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.rl_tag)
    RecyclerView rlTag;

    public DesignerTypeViewHolder(View itemView, DesignerSearchEntity entity, View.OnClickListener clickChildlistener) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        this.entity = entity;
        // With three columns, seven tags, for example, fill rows of 3, 3 and 1.
        layoutManager = new GridLayoutManager(itemView.getContext(), 3);
        adapter = new DesignersChildTagAdapter(itemView.getContext(), entities, clickChildlistener);
        rlTag.setLayoutManager(layoutManager);
        rlTag.setAdapter(adapter);
    }

    public void bind(List<DesignerSearchEntity> childStrEntity, DesignerSearchEntity selectTypeEntity) {
        // The list is cleared and refilled rather than replaced, because the adapter keeps a
        // reference to this same list.
        entities.clear();
        entities.addAll(childStrEntity);

        adapter.setSelected(selectTypeEntity);
        adapter.notifyDataSetChanged();
    }
}
