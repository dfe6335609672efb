/*
 * Adapter for an expandable list in which each category is a group and its tasks are the group's
 * children. Ids are stable: a group's id is its position, and a child's id is its position within
 * its group. When the library checks whether a group may toggle, the requested expand state is
 * written into the category, so bindCategory can draw the matching arrow. Binding a child copies
 * its group's name onto the task and tells the holder whether the task is followed by another one
 * in the same group.
 */
package com.lorroro.m.ui.decorationNode.decorationTask;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.entity.DecorationTaskCategory;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.lorroro.m.R;

import java.util.List;

public class DecorationTaskToolsAdapter extends AbstractExpandableItemAdapter<DecorationTaskCategoryViewHolder, DecorationTaskViewHolder> {

    private List<DecorationTaskCategory> categories;
    private View.OnClickListener onItemClickListener;
    private View.OnClickListener onItemLongClickListener;

    public DecorationTaskToolsAdapter(List<DecorationTaskCategory> categories, View.OnClickListener onItemClickListener, View.OnClickListener onItemLongClickListener) {
        this.categories = categories;
        this.onItemClickListener = onItemClickListener;
        this.onItemLongClickListener = onItemLongClickListener;
        // Stable ids here come from positions alone, as getGroupId and getChildId return them.
        setHasStableIds(true);
    }

    @Override
    public int getGroupCount() {
        return categories.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        return categories.get(groupPosition).tasks.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups; for example, the first task of every group gets id 0.
        return childPosition;
    }

    @Override
    public DecorationTaskCategoryViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_decoration_task_category, parent, false);
        return new DecorationTaskCategoryViewHolder(view);
    }

    @Override
    public void onBindGroupViewHolder(DecorationTaskCategoryViewHolder holder, int groupPosition, int viewType) {
        holder.bindCategory(categories.get(groupPosition));
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(DecorationTaskCategoryViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        // The flag is written before the check below, so it is stored even when toggling is
        // refused.
        categories.get(groupPosition).expand = expand;
        // DecorationTaskCategoryViewHolder.bindCategory makes the row clickable, so a bound,
        // enabled header can toggle.
        return holder.itemView.isEnabled() && holder.itemView.isClickable();
    }

    @Override
    public DecorationTaskViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_decoration_task, parent, false);
        return new DecorationTaskViewHolder(view, onItemClickListener , onItemLongClickListener);
    }

    @Override
    public void onBindChildViewHolder(DecorationTaskViewHolder holder, int groupPosition, int childPosition, int viewType) {
        // Each task receives its category's name at bind time, so the task object carries the name
        // to whatever the holder does with it.
        categories.get(groupPosition).tasks.get(childPosition).category_name = categories.get(groupPosition).name;
        // The second argument is true for every task except the last. For example, with 3 tasks,
        // children 0 and 1 get true and child 2 gets false.
        holder.bindTask(categories.get(groupPosition).tasks.get(childPosition), childPosition < categories.get(groupPosition).tasks.size() - 1);
    }

}
