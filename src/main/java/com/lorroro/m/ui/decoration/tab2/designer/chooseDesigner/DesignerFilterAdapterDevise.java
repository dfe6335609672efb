/*
 * Lists the options of the designer filter panel as tag rows. filterMode picks the source: modes 1
 * to 3 use filter entries 0 to 2, mode 4 uses sort, and mode 5 uses every filter_more group, each
 * with its own title. setFilterMode switches the mode and redraws. FilterViewHolder.bind draws the
 * tags through RecyclerViewHelper with the shared click listener.
 */
package com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.ChooseDesignerEntity;
import com.entity.DesignerSelectList;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.base.R;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.utils.RecyclerViewHelper;

public class DesignerFilterAdapterDevise extends BaseMultipleItemAdapter {

    ChooseDesignerEntity entity;
    public int filterMode = 1;
    View.OnClickListener clickListener;

    public DesignerFilterAdapterDevise(Context context, ChooseDesignerEntity entity, View.OnClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
        this.entity = entity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return FilterViewHolder.create(parent, clickListener);
    }

    /**
     * Mode 5 gives one row per filter_more group, so three groups make three rows. Every other
     * mode shows a single row, and a null entity shows none.
     */
    @Override
    public int getContentItemCount() {
        if (entity != null) {
            if (filterMode == 5) {
                return entity.filter_more.size();
            } else {
                return 1;
            }
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FilterViewHolder) {
            ((FilterViewHolder) holder).bind(entity, filterMode, position);
        }
    }

    /**
     * Ignored while entity is null, so the mode keeps its previous value.
     */
    public void setFilterMode(int mode) {
        if (entity != null) {
            filterMode = mode;
            notifyDataSetChanged();
        }
    }

    static class FilterViewHolder extends RecyclerView.ViewHolder {
        Flow2Layout tagLayout;
        TextView titleView;
        View.OnClickListener clickListener;

        public FilterViewHolder(View view, View.OnClickListener listener) {
            super(view);
            tagLayout = view.findViewById(R.id.fl_filter);
            titleView = view.findViewById(R.id.tv_title);
            clickListener = listener;
        }

        public static FilterViewHolder create(ViewGroup parent, View.OnClickListener clickListener) {
            View view = LayoutInflater.from(parent.getContext()).inflate(com.lorroro.m.R.layout.item_designer_filter_devise, parent, false);
            return new FilterViewHolder(view, clickListener);
        }

        void bind(ChooseDesignerEntity entity, int filterMode, int position) {
            tagLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tagLayout, View.VISIBLE);
            DesignerSelectList list = new DesignerSelectList();
            // A mode outside 1 to 5 keeps the empty DesignerSelectList created above.
            switch (filterMode) {
                case 1:
                    list = entity.filter.get(0);
                    break;
                case 2:
                    list = entity.filter.get(1);
                    break;
                case 3:
                    list = entity.filter.get(2);
                    break;
                case 4:
                    list = entity.sort;
                    break;
                case 5:
                    list = entity.filter_more.get(position);
                    break;
            }
            // filterMode is passed to the tag helper along with the chosen list.
            RecyclerViewHelper.bindFilterTags(itemView.getContext(), list, tagLayout, clickListener, filterMode);

            // Only the grouped mode 5 shows a title, taken from the group's type_desc.
            if (filterMode != 5) {
                titleView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(titleView, View.GONE);
            } else {
                titleView.setText(list.type_desc);
                titleView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(titleView, View.VISIBLE);
            }
        }
    }

}
