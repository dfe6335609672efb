/*
 * Shows a titled grid of price tags as a nested three-column list inside one row. The holder owns
 * the list that backs its inner adapter. bind refills that list in place, passes the selected
 * price to the adapter and asks it to redraw.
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

public class DesignerPriceViewHolder extends RecyclerView.ViewHolder {

    DesignersChildTagAdapter adapter;
    DesignerSearchEntity entity;
    GridLayoutManager layoutManager;

    /**
     * The inner adapter shares this list by reference. Assigning a new list to this field, instead
     * of clearing and refilling it, would leave the adapter showing stale items.
     */
    List<DesignerSearchEntity> entities = new ArrayList<>();


    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.rl_tag)
    RecyclerView rlTag;

    public DesignerPriceViewHolder(View itemView, DesignerSearchEntity entity, View.OnClickListener clickChildlistener) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        this.entity = entity;
        layoutManager = new GridLayoutManager(itemView.getContext(), 3);
        adapter = new DesignersChildTagAdapter(itemView.getContext(), entities, clickChildlistener);
        rlTag.setLayoutManager(layoutManager);
        rlTag.setAdapter(adapter);
    }

    public void bind(List<DesignerSearchEntity> childStrEntity, DesignerSearchEntity selectedPrice) {
        entities.clear();
        entities.addAll(childStrEntity);

        // The title comes from a fixed string resource, not from the entities passed in.
        tvName.setText(tvName.getContext().getResources().getString(2131887234));


        adapter.setSelected(selectedPrice);
        adapter.notifyDataSetChanged();
    }
}
