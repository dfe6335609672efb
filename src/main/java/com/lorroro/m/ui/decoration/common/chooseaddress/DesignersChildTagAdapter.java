/*
 * Adapts a list of DesignerSearchEntity tags into DesignersChildTagHolder rows inflated from
 * item_designer_small, handing the same click listener to every holder. It keeps the caller's list
 * reference, so edits the caller makes to that list appear after a notify call.
 */
package com.lorroro.m.ui.decoration.common.chooseaddress;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.DesignerSearchEntity;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;

import java.util.List;

public class DesignersChildTagAdapter extends BaseMultipleItemAdapter {
    List<DesignerSearchEntity> items;
    DesignerSearchEntity selectedItem;
    View.OnClickListener tagClickListener;

    public DesignersChildTagAdapter(Context context, List<DesignerSearchEntity> list, View.OnClickListener tagclickListener) {
        super(context);
        // Held by reference, not copied; DesignerTypeViewHolder refills this same list and then
        // calls notifyDataSetChanged.
        items = list;
        tagClickListener = tagclickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return new DesignersChildTagHolder(inflater.inflate(R.layout.item_designer_small, parent, false), tagClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only tag holders are bound; any other holder type is left untouched.
        if(holder instanceof DesignersChildTagHolder){
            ((DesignersChildTagHolder) holder).bind(items.get(position));
        }
    }

    @Override
    public int getDataCount() {
        return items.size();
    }


    /**
     * Stores the entity without redrawing; DesignerTypeViewHolder calls notifyDataSetChanged right
     * after this.
     */
    public void setSelectedItem(DesignerSearchEntity data) {
        selectedItem = data;
    }



    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        return null;
    }
}
