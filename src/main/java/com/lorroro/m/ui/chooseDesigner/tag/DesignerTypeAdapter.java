/*
 * Shows designer-selection entities as one text row each and colors the row whose title matches
 * the current selection. The adapter holds the list, the selected entity and one click listener.
 * Each holder built in onCreateContentViewHolder attaches that listener to its text view.
 * onBindViewHolder hands the holder the row's entity, the list size, the selection and the
 * position. setSelectEntity swaps the selection and rebinds every row, so the colors follow it.
 */
package com.lorroro.m.ui.chooseDesigner.tag;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.DesignerSelectEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;

import java.util.List;

public class DesignerTypeAdapter extends BaseMultipleItemAdapter {
    private View.OnClickListener clickListener;
    private List<DesignerSelectEntity> entities;
    private DesignerSelectEntity selectedEntity;

    protected DesignerTypeAdapter() {
        super(null);
    }

    public DesignerTypeAdapter(Context context, List<DesignerSelectEntity> entities, DesignerSelectEntity selectedEntity, View.OnClickListener clickListener) {
        super(context);
        // The caller's list is kept by reference, so later changes to it appear here once the
        // adapter is notified.
        this.entities = entities;
        this.selectedEntity = selectedEntity;
        this.clickListener = clickListener;
    }

    /**
     * The selection is matched by title when rows bind, so all rows are rebound.
     */
    public void setSelectEntity(DesignerSelectEntity selectedEntity) {
        this.selectedEntity = selectedEntity;
        notifyDataSetChanged();
    }

    @Override
    public int getContentItemCount() {
        return entities.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // All rows are built from the same inflated resource and share the single listener passed
        // to the constructor.
        return new ItemViewHolder(inflater.inflate(2131559303, parent, false), clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only item rows are bound here; the header and footer builders in this adapter return
        // null.
        if (holder instanceof ItemViewHolder){
            DesignerSelectEntity entity = entities.get(position);
            ((ItemViewHolder) holder).bindData(entity, entities.size(), selectedEntity, position);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item)
        TextView tvItem;
        @BindView(R.id.view)
        View view;

        public ItemViewHolder(View view, View.OnClickListener clickListener) {
            super(view);
            ButterKnife.bind(this, view);
            tvItem.setOnClickListener(clickListener);
        }

        void bindData(DesignerSelectEntity entity, int size, DesignerSelectEntity selectedEntity, int position) {
            // The entity is stored on the clickable view under tag_key, so the shared click
            // handler can read back which entity was tapped.
            tvItem.setTag(R.id.tag_key, entity);
            tvItem.setText(entity.title);
            // Matching is by title rather than identity, so every entity with the selected title
            // gets the first color. TextUtils.equals also counts two null titles as equal.
            // selectedEntity must be non-null because its title is read directly.
            if (TextUtils.equals(selectedEntity.title, entity.title)) {
                tvItem.setTextColor(tvItem.getContext().getResources().getColor(2131100018));
            } else {
                tvItem.setTextColor(tvItem.getContext().getResources().getColor(2131100003));
            }
            // The second view shows only under the last row. With 4 entities, position 3 gives 4
            // == 3 + 1 and is VISIBLE; positions 0 to 2 get GONE.
            if (size == position + 1) {
                view.setVisibility(View.VISIBLE);
                // Each visibility change is also reported to VdsAgent with the same value.
                VdsAgent.onSetViewVisibility(view, View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(view, View.GONE);
            }
        }

    }

}
