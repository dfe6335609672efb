/*
 * Lists designer type choices as text rows. The row whose title matches the current selection gets
 * a different colour, and only the last row shows a bottom view. Every ItemViewHolder row shares
 * one click listener. Each row stores its entity as a tag on the text view, so that listener can
 * tell which choice was tapped.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner.tag;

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

    private List<DesignerSelectEntity> entities;
    private View.OnClickListener listener;
    private DesignerSelectEntity selected;

    protected DesignerTypeAdapter() {
        super(null);
    }

    @Override
    public int getDataCount() {
        // A null list counts as empty, so the adapter shows no rows instead of failing.
        return entities == null ? 0 : entities.size();
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int headerViewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int contentViewType) {
        return new ItemViewHolder(inflater.inflate(2131559309, parent, false), listener);
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int footerViewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only content rows are ItemViewHolder, so holders of other types are left unbound.
        // position is passed straight to entities.get as the index.
        if (holder instanceof ItemViewHolder) {
            DesignerSelectEntity item = entities.get(position);
            ((ItemViewHolder) holder).bind(item, entities.size(), selected, position);
        }
    }


    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item)
        TextView tvItem;
        @BindView(R.id.view)
        View view;

        public ItemViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Clicks are caught on the text view, the same view where bind puts the item tag.
            tvItem.setOnClickListener(listener);
        }

        /**
         * count and position decide whether this is the last row. For example, with 4 items only
         * position 3 gives count == position + 1.
         */
        void bind(DesignerSelectEntity item, int count, DesignerSelectEntity selectEntity, int position) {
            tvItem.setTag(R.id.item, item);
            tvItem.setText(item.title);

            // TextUtils.equals treats two null titles as equal. A null selectEntity matches no
            // item.
            if (selectEntity != null && TextUtils.equals(selectEntity.title, item.title)) {
                tvItem.setTextColor(tvItem.getContext().getResources().getColor(2131100031));
            } else {
                tvItem.setTextColor(tvItem.getContext().getResources().getColor(2131100016));
            }


            // only the last item shows the bottom view
            if (count == position + 1) {
                view.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(view, View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(view, View.GONE);
            }
        }
    }


}
