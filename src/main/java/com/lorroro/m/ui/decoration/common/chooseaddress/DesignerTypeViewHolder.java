/*
 * Holds a section whose inner three-column grid lists tag entities through a
 * DesignersChildTagAdapter. The adapter is given this holder's typeList instance itself, so
 * updateData refills that list in place rather than replacing it. It then passes the selection to
 * the adapter and redraws.
 */
package com.lorroro.m.ui.decoration.common.chooseaddress;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.DesignerSearchEntity;
import com.lorroro.m.R;

import java.util.ArrayList;
import java.util.List;

public class DesignerTypeViewHolder extends RecyclerView.ViewHolder{
    TextView titleText;
    RecyclerView tagList;
    List<DesignerSearchEntity> typeList = new ArrayList<>();
    DesignerSearchEntity selectedType;

    GridLayoutManager layoutManager;
    DesignersChildTagAdapter tagAdapter;

    public DesignerTypeViewHolder(View itemView, DesignerSearchEntity isSelect, View.OnClickListener checkTagListener) {
        super(itemView);
        tagList = (RecyclerView) itemView.findViewById(R.id.rl_tag);

        this.selectedType = isSelect;
        layoutManager = new GridLayoutManager(itemView.getContext(),3);
        tagAdapter = new DesignersChildTagAdapter(itemView.getContext(),typeList,checkTagListener);

        tagList.setLayoutManager(layoutManager);
        tagList.setAdapter(tagAdapter);
    }


    /**
     * Clearing before addAll replaces the old contents. Passing this.typeList itself would empty
     * it before anything is copied.
     */
    public void updateData(List<DesignerSearchEntity> typeList, DesignerSearchEntity isSelect) {
        this.typeList.clear();
        this.typeList.addAll(typeList);
        tagAdapter.setSelectedItem(isSelect);
        tagAdapter.notifyDataSetChanged();
    }
}
