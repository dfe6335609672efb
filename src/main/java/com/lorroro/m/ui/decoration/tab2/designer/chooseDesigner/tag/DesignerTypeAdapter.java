/*
 * Lists DesignerSelectEntity choices as a column of text rows and highlights the row whose title
 * matches the selected entry. The adapter holds the caller's list and selected entry. It creates a
 * DesignerSelectViewHolder for each content row and binds it with the list size and its position.
 * The click listener is put on each row's text view, which carries its entity as a tag for the
 * listener to read. setSelected only stores the new entry, so the caller must also notify the
 * adapter before any row changes color.
 */
package com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner.tag;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.DesignerSelectEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;

import java.util.List;

public class DesignerTypeAdapter extends BaseMultipleItemAdapter {
    /**
     * The caller's list is held by reference, so changes the caller makes appear after a notify
     * call.
     */
    private List<DesignerSelectEntity> entities;
    private View.OnClickListener itemClickListener;
    private DesignerSelectEntity selected;

    public void setSelected(DesignerSelectEntity selected) {
        this.selected = selected;
    }

    public DesignerTypeAdapter(Context context, List<DesignerSelectEntity> entities, DesignerSelectEntity selected, View.OnClickListener itemClickListener) {
        super(context);
        this.entities = entities;
        this.itemClickListener = itemClickListener;
        this.selected = selected;
    }

    @Override
    public int getContentItemCount() {
        return entities.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        DesignerSelectViewHolder holder = new DesignerSelectViewHolder(inflater.inflate(R.layout.item_designer_select, parent, false), itemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder itemViewHolder, int position) {
        if (itemViewHolder instanceof DesignerSelectViewHolder) {
            // position is used directly as the index into entities.
            DesignerSelectEntity item = entities.get(position);
            DesignerSelectViewHolder holder = (DesignerSelectViewHolder) itemViewHolder;
            holder.bind(item, entities.size(), selected, position);
        }
    }

    static class DesignerSelectViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        View divider;

        public DesignerSelectViewHolder(View itemView, View.OnClickListener itemClickListener) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_item);
            divider = (View) itemView.findViewById(R.id.view);
            titleText.setOnClickListener(itemClickListener);
        }

        void bind(DesignerSelectEntity item, int size, DesignerSelectEntity selected, int position) {
            titleText.setTag(R.id.tag_item, item);
            titleText.setText(item.title);
            // TextUtils.equals treats two null titles as equal, so a selected entry without a
            // title highlights every untitled row. selected itself must be non-null.
            if (TextUtils.equals(selected.title, item.title)) {
                titleText.setTextColor(titleText.getContext().getResources().getColor(R.color.main_blue_color));
            } else {
                titleText.setTextColor(titleText.getContext().getResources().getColor(R.color.hot_txt_selector));
            }
            // The divider appears only under the last row. With 4 items, position 3 gives 4 == 3 +
            // 1 and shows it, while positions 0 to 2 hide it.
            if (size == position + 1) {
                divider.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(divider, View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(divider, View.GONE);
            }
        }
    }
}
