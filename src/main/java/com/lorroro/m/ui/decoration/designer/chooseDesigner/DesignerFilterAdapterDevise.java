/*
 * Supplies rows for a designer filter list and uses a numeric mode to choose which filter group
 * each row shows. The adapter keeps the ChooseDesignerEntity and a click listener and creates one
 * FilterViewHolder per content row. It passes the entity, the current mode and the row position to
 * the holder's bind, which picks a DesignerSelectList and hands it to
 * DesignerFilterUtils.fillFilterLayout. setFilterMode changes the mode and redraws every row;
 * header and footer creation return null.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.ChooseDesignerEntity;
import com.entity.DesignerSelectList;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.utils.DesignerFilterUtils;

public class DesignerFilterAdapterDevise extends BaseMultipleItemAdapter {

    /**
     * Source of every filter group; while it is null the adapter reports zero rows and ignores
     * mode changes.
     */
    ChooseDesignerEntity entity;
    View.OnClickListener clickListener;
    /**
     * Selects what bind shows: 1 to 3 pick entity.filter entries 0 to 2, 4 picks entity.sort and 5
     * picks entity.filter_more by row; starts at 1.
     */
    public int filterMode = 1;

    public DesignerFilterAdapterDevise(Context context, ChooseDesignerEntity entity, View.OnClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
        this.entity = entity;
    }

    // Mode 5 shows one row per extra filter group, every other mode a single row
    @Override
    public int getDataCount() {
        // A null entity gives zero rows, so bind is never reached with a null entity.
        if (entity != null) {
            if (filterMode != 5) {
                return 1;
            } else {
                return entity.filter_more.size();
            }
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        return FilterViewHolder.create(parent, clickListener);
    }

    /**
     * The mode is stored only when an entity exists, so earlier calls leave filterMode unchanged;
     * notifyDataSetChanged makes getDataCount and bind run again under the new mode.
     */
    public void setFilterMode(int mode) {
        if (entity != null) {
            this.filterMode = mode;
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only FilterViewHolder rows are bound, and the adapter position is passed unchanged, so
        // in mode 5 it indexes entity.filter_more directly.
        if (holder instanceof FilterViewHolder) {
            ((FilterViewHolder) holder).bind(entity, filterMode, position);
        }
    }

    static class FilterViewHolder extends RecyclerView.ViewHolder {

        @SuppressWarnings("WeakerAccess")
        @BindView(R.id.fl_filter)
        Flow2Layout flFilter;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        /**
         * Passed on to fillFilterLayout so that clicks on the filled-in filter items reach the
         * listener given to the adapter.
         */
        View.OnClickListener clickListener;

        public FilterViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            clickListener = listener;
        }

        public static FilterViewHolder create(ViewGroup parent, View.OnClickListener listener) {
            // Inflated with attachToRoot false so the RecyclerView attaches the row itself while
            // the parent's layout params still apply.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_designer_filter, parent, false);
            return new FilterViewHolder(itemView, listener);
        }

        void bind(ChooseDesignerEntity entity, int filterMode, int position) {
            // The flow layout is made visible on every bind, and VdsAgent is told of each
            // visibility change next to the real setVisibility call.
            flFilter.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(flFilter, View.VISIBLE);
            // Starts as an empty list, so a mode outside 1 to 5 fills the layout from an empty
            // DesignerSelectList.
            DesignerSelectList selectList = new DesignerSelectList();
            switch (filterMode) {
                case 1:
                    selectList = entity.filter.get(0);
                    break;
                case 2:
                    selectList = entity.filter.get(1);
                    break;
                case 3:
                    selectList = entity.filter.get(2);
                    break;
                case 4:
                    selectList = entity.sort;
                    break;
                case 5:
                    selectList = entity.filter_more.get(position);
                    break;
            }
            DesignerFilterUtils.fillFilterLayout(itemView.getContext(), selectList, flFilter, clickListener, filterMode);
            // Only mode 5 shows a heading, taken from the group's type_desc; other modes set the
            // title to GONE so it takes no space.
            if (filterMode != 5) {
                tvTitle.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvTitle, View.GONE);
            } else {
                tvTitle.setText(selectList.type_desc);
                tvTitle.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvTitle, View.VISIBLE);
            }
        }
    }
}
