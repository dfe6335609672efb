/*
 * Feeds a list of designer search entities into DesignersChildTagHolder rows, one row per item,
 * and passes the same click listener to each holder. It reads from the list given at construction.
 * The owner changes what is shown by editing that list and then notifying the adapter.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner.tag;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.DesignerSearchEntity;
import com.lorroro.m.base.BaseMultipleItemAdapter;

import java.util.List;

public class DesignersChildTagAdapter extends BaseMultipleItemAdapter {


    /**
     * Held by reference, not copied, so edits the owning holder makes to the list show up here.
     */
    List<DesignerSearchEntity> items;

    DesignerSearchEntity selected;

    View.OnClickListener listener;

    public void setSelected(DesignerSearchEntity selected) {
        this.selected = selected;
    }

    public DesignersChildTagAdapter(Context context, List<DesignerSearchEntity> items, View.OnClickListener listener) {
        super(context);
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getDataCount() {
        // items must be non-null, since size is called on it without a check.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int headerViewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int contentViewType) {
        return new DesignersChildTagHolder(inflater.inflate(2131559311, parent, false), listener);
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int footerViewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the item is passed to the holder; the selected entity stored in this adapter is not
        // passed to bindEntity.
        if (holder instanceof DesignersChildTagHolder) {
            ((DesignersChildTagHolder) holder).bindEntity(items.get(position));
        }
    }
}
