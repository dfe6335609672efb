/*
 * Shows one task group header in an expandable list: the group name, a completed/total count, an
 * expand arrow and an optional description. create inflates the layout and wraps it in a holder.
 * bind then reads the group from the data provider and fills the views. Rows whose counter is zero
 * are collapsed to zero height rather than removed. Because of this, every state is set again on
 * each bind of a reused holder.
 */
package com.lorroro.m.decorationTask.viewHolder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.DecorationTaskItem;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.decorationTask.dataProvider.DecorationTaskDataProvider;

public class DecorationTaskCategoryViewHolder extends AbstractExpandableItemViewHolder {
    TextView categoryNameView;
    ImageView arrowView;
    TextView countView;
    View lineView;
    ConstraintLayout containerView;
    TextView descView;
    private int topPadding;

    public DecorationTaskCategoryViewHolder(View itemView) {
        super(itemView);
        categoryNameView = itemView.findViewById(R.id.tvCategoryName);
        arrowView = itemView.findViewById(R.id.ivArrow);
        countView = itemView.findViewById(R.id.tvCount);
        lineView = itemView.findViewById(R.id.vLine);
        containerView = itemView.findViewById(R.id.rlContainer);
        descView = itemView.findViewById(R.id.tvDesc);
        // Top padding of 8dp, applied in bind only to rows that are shown.
        topPadding = DisplayUtils.dipToPx(itemView.getContext(), 8.0F);
    }

    public static DecorationTaskCategoryViewHolder create(ViewGroup parent) {
        // Inflating with the parent but without attaching gives the root RecyclerView layout
        // params, which bind casts to.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_decoration_task_category_new,
                parent, false);
        DecorationTaskCategoryViewHolder holder = new DecorationTaskCategoryViewHolder(inflate);
        return holder;
    }

    public void bind(DecorationTaskDataProvider dataProvider, int groupPosition, boolean isExpand) {
        DecorationTaskDataProvider.DecorationTaskGroupData data = dataProvider.getGroupItem(groupPosition);

        // The group position and the group's expanded flag are stored as tags on the row view.
        itemView.setTag(R.id.tag_position, groupPosition);
        itemView.setTag(R.id.tag_item, data.getData().isExpand());

        itemView.setClickable(true);

        categoryNameView.setText(data.getData().group_name);
        int count = dataProvider.getGroupCounter(groupPosition, 1);


        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // A zero count hides the group by setting height and padding to zero and skipping the
        // rest; the else branch restores both because a reused holder may have been collapsed
        // before.
        if (count == 0) {
            layoutParams.height = 0;
            itemView.setLayoutParams(layoutParams);
            itemView.setPadding(0,0,0,0);
            return;
        } else {
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            itemView.setLayoutParams(layoutParams);
            itemView.setPadding(0, topPadding, 0, 0);
        }

        // Completed tasks are those with status 1 that are not deleted: of five tasks with two at
        // status 1, one of them deleted, complete is 1.
        int complete = 0;
        for (DecorationTaskItem item : data.getData().task_list) {
            if (item.status == 1 && !DecorationTaskItem.isDelete(item)) {
                complete++;
            }
        }


        countView.setText(complete + "/" + count);

        // Expanded groups get a top-rounded background and a visible divider; collapsed groups are
        // rounded on all corners with the divider gone. Each visibility change is also passed to
        // VdsAgent.
        if (data.getData().isExpand()) {
            arrowView.setImageResource(R.mipmap.icon_task_less_new);
            containerView.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable
                    .bg_white_corner_top_8));
            lineView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(lineView, View.VISIBLE);
        } else {
            arrowView.setImageResource(R.mipmap.icon_task_more_new);
            containerView.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_white_corner_8));
            lineView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(lineView, View.GONE);
        }

        if (TextUtils.isEmpty(data.getData().group_desc)) {
            descView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(descView, View.GONE);
        } else {
            descView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(descView, View.VISIBLE);
            descView.setText(data.getData().group_desc);
        }

    }

}
