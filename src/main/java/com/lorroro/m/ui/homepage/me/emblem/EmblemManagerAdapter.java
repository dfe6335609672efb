/*
 * Lays out emblems in rows of three for a three-span grid, with a separator row between groups of
 * three. Adapter positions and data indices differ. getItemKind marks every fourth position as a
 * line, getContentItemCount adds the separators to the item count, and onBindViewHolder converts a
 * position back to a data index before binding. selectItem works on data indices and leaves
 * exactly one item checked.
 */
package com.lorroro.m.ui.homepage.me.emblem;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.entity.EmblemAdorn;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;

import java.util.List;

public class EmblemManagerAdapter extends BaseMultipleItemAdapter {

    /**
     * Negative kinds, which getItemViewType returns for content positions in place of the base
     * type.
     */
    public static final int ITEM_TYPE_EMBLEM = -1;
    public static final int ITEM_TYPE_LINE = -2;

    private List<EmblemAdorn> dataList;
    private View.OnClickListener clickListener;

    public EmblemManagerAdapter(Context context, List<EmblemAdorn> dataList, View.OnClickListener listener) {
        super(context);
        this.dataList = dataList;
        this.clickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int position) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int position) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int position) {
        // The value matched here is one of the two kinds from getItemKind; any other value yields
        // null.
        if (position == ITEM_TYPE_EMBLEM) {
            return new EmblemChooseViewHolder(inflater.inflate(R.layout.item_emblem_manager, parent, false), clickListener);
        } else if (position == ITEM_TYPE_LINE) {
            return new EmblemManagerAdapter.LineViewHolder(inflater.inflate(R.layout.item_line, parent, false));
        }
        return null;
    }

    @Override
    public int getContentItemCount() {
        return dataList.size() + getSeparatorCount();
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // 9799 is the base adapter's type for content items
        if (type == 9799) {
            return getItemKind(position);
        } else {
            return type;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmblemChooseViewHolder) {
            // Maps an adapter position back to a data index by removing the separators before it,
            // e.g. position 8 gives 8 - 8 / 4 = 6, and position 10 gives 10 - 10 / 4 = 8.
            int realPosition = position - position / 4;
            ((EmblemChooseViewHolder) holder).bind(dataList.get(realPosition), realPosition);
        }
    }

    // every fourth row is a separator line after three emblems
    public int getItemKind(int position) {
        if ((position + 1) % 4 == 0) {
            return ITEM_TYPE_LINE;
        }
        return ITEM_TYPE_EMBLEM;
    }

    /**
     * A separator sits between full groups of three but not after the last group. So 4 items give
     * 4 + (4 - 1) / 3 = 5 positions, 6 give 7, and 3 give 3. For an empty list, (0 - 1) / 3
     * truncates to 0.
     */
    private int getSeparatorCount() {
        return (dataList.size() - 1) / 3;
    }

    /**
     * Takes a data index, not an adapter position. It unchecks every item first so only one stays
     * checked, then redraws the whole list.
     */
    public void selectItem(int position) {
        Stream.of(dataList).forEach(emblemAdorn -> emblemAdorn.isChecked = false);
        dataList.get(position).isChecked = true;
        notifyDataSetChanged();
    }

    static class LineViewHolder extends RecyclerView.ViewHolder {
        public LineViewHolder(View itemView) {
            super(itemView);
        }
    }

}
