/*
 * Lists designer filter groups, one row per DesignerSelectList entry, each showing a group title
 * and a flow of selectable tags. The adapter supplies content rows only, and its header and bottom
 * creators return null. Each row is bound from the list entry at the same position together with
 * the shared DesignerSearchEntity, which is handed on to FlowTagViews when the tags are built.
 */
package com.lorroro.m.ui.chooseDesigner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.DesignerSearchEntity;
import com.entity.DesignerSelectList;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.mobile.utils.FlowTagViews;
import com.alvolia.commonui.widget.flowlayout.Flow2Layout;

import java.util.ArrayList;
import java.util.List;

public class DesignerFilterAdapter extends BaseMultipleItemAdapter {
    /**
     * Kept by reference, so getContentItemCount and binding both read the list's current contents.
     */
    List<DesignerSelectList> selectList;
    DesignerSearchEntity searchEntity;

    public DesignerFilterAdapter(Context context, List<DesignerSelectList> selectList, DesignerSearchEntity searchEntity) {
        super(context);
        this.selectList = selectList;
        this.searchEntity = searchEntity;
    }

    @Override
    public int getContentItemCount() {
        return selectList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return FilterViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * A holder that is not a FilterViewHolder is left unbound; position indexes selectList
     * directly.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FilterViewHolder) {
            ((FilterViewHolder) holder).bind(selectList.get(position), searchEntity);
        }
    }

    static class FilterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fl_filter)
        Flow2Layout flFilter;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        /**
         * Reused across binds of a recycled holder, so bind clears it before collecting.
         */
        List<String> selectedTitles = new ArrayList<>();

        public FilterViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public static FilterViewHolder create(ViewGroup parent) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_designer_type, parent, false);
            return new FilterViewHolder(itemView);
        }

        void bind(DesignerSelectList d, DesignerSearchEntity searchEntity) {
            flFilter.setVisibility(View.VISIBLE);

            // Collects the titles of the selected options, falling back to the single entry "全部"
            // when nothing is selected; the list is rebuilt on every bind.
            selectedTitles.clear();
            for (int i = 0; i < d.list.size(); i++) {
                if (d.list.get(i).isSelect) {
                    selectedTitles.add(d.list.get(i).title);
                }
            }
            if (selectedTitles.size() == 0) {
                selectedTitles.add("全部");
            }
            tvTitle.setText(d.type_desc);
            // The full option list goes to FlowTagViews, so both selected and unselected options
            // are passed in to build the tags.
            FlowTagViews.addDesignerFilterTags(d.list, itemView.getContext(), flFilter, searchEntity);
        }
    }
}
