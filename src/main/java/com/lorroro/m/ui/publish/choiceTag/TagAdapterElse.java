/*
 * Adapts a list of PhotoTagElse rows plus one footer, built on BaseMultipleItemAdapter, which
 * supplies positions and the base view type refined by getItemViewType. layoutMode picks the
 * layout: 0 puts an add row at position 0 ahead of the tags, 2 makes every tag row type 2, and any
 * other value makes them type 1. Tag rows are bound from the list by position, with the add row's
 * offset removed in mode 0, and getDataCount and removeItem apply the same offset. setLayoutMode
 * does not notify the view, so the caller must refresh after changing it.
 */
package com.lorroro.m.ui.publish.choiceTag;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.PhotoTagElse;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;

import java.util.List;

public class TagAdapterElse extends BaseMultipleItemAdapter {
    public TagAdapterElse(Context context, List<PhotoTagElse> tags, View.OnClickListener clickListener, View.OnClickListener removeClickListener, View.OnClickListener addClickListener) {
        super(context);
        this.tags = tags;
        this.clickListener = clickListener;
        this.removeClickListener = removeClickListener;
        this.addClickListener = addClickListener;
        // One footer row, created by onCreateFooterViewHolder.
        footerCount = 1;
    }

    /**
     * 0 = add row first, 2 = tag rows of type 2, anything else = tag rows of type 1.
     */
    public int layoutMode = 1;
    public String addTitle = "";
    public String addSubtitle = "";

    public void setAddTexts(String title, String subtitle) {
        addTitle = title;
        addSubtitle = subtitle;
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // 9799 marks a data item of the base adapter
        if (type == 9799) {
            if (layoutMode == 0) {
                // In mode 0 with two tags, positions 0, 1 and 2 get types 0, 1 and 1.
                if (position == 0) return 0;
                else return 1;
            } else if (layoutMode == 2) {
                return 2;
            } else {
                return 1;
            }
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Types 1 and 2 share the tag layout and differ only in the type passed to TagViewHolder;
        // any other type gets null.
        if (viewType == 1) {
            return new TagViewHolder(inflater.inflate(R.layout.adapter_recommend_tag, parent, false), clickListener, removeClickListener, 1);
        } else if (viewType == 0) {
            return new AddTagViewHolder(inflater.inflate(R.layout.adapter_recommend_add, parent, false), addClickListener);
        } else if (viewType == 2) {
            return new TagViewHolder(inflater.inflate(R.layout.adapter_recommend_tag, parent, false), clickListener, removeClickListener, 2);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int adapterPosition) {
        if (holder instanceof TagViewHolder) {
            // In mode 0 position 0 is the add row, so the tag index is the position minus one
            // (position 3 binds tags[2]); in other modes the position is the index.
            if (layoutMode == 0) {
                ((TagViewHolder) holder).bindTag(tags.get(adapterPosition - 1), adapterPosition);
            } else {
                ((TagViewHolder) holder).bindTag(tags.get(adapterPosition), adapterPosition);
            }
        } else if (holder instanceof AddTagViewHolder) {
            ((AddTagViewHolder) holder).bindData(addTitle, addSubtitle);
        } else if (holder instanceof BottomViewHolder) {
            ((BottomViewHolder) holder).showNormalTime();
        }
    }

    @Override
    public int getDataCount() {
        // Mode 0 counts the add row too, so three tags give four data rows.
        return layoutMode == 0 ? tags.size() + 1 : tags.size();
    }

    private List<PhotoTagElse> tags;
    private View.OnClickListener clickListener;
    private View.OnClickListener removeClickListener;
    private View.OnClickListener addClickListener;

    public void removeItem(int position) {
        // position is an adapter position; in mode 0 it is shifted down by one to skip the add
        // row, so removing position 2 deletes tags[1].
        int pos = position;
        if (layoutMode == 0) {
            pos--;
        }
        tags.remove(pos);
        notifyItemRemoved(position);
        // Rebinds the rows from the removed position on, so each tag row is bound again with its
        // new adapterPosition.
        notifyItemRangeChanged(position, tags.size());
    }

    public void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
    }
}
