/*
 * Holds the header row of one task category and shows its name, its task count and an arrow that
 * reflects whether the group is expanded.
 */
package com.lorroro.m.ui.decorationNode.decorationTask;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.DecorationTaskCategory;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.lorroro.m.R;

public class DecorationTaskCategoryViewHolder extends AbstractExpandableItemViewHolder {

    @BindView(R.id.tv_category_name)
    TextView tvCategoryName;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;

    public DecorationTaskCategoryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindCategory(DecorationTaskCategory category) {
        // The adapter allows expanding or collapsing only when the row view is enabled and
        // clickable, so this flag makes the header able to toggle.
        itemView.setClickable(true);

        // The label is the name followed by a space and the number of tasks, so tasks must not be
        // null.
        tvCategoryName.setText(category.name + " " + category.tasks.size());
        if(category.expand) {
            ivArrow.setImageResource(R.drawable.icon_arrow_up_blue);
        } else {
            ivArrow.setImageResource(R.drawable.icon_arrow_down_blue);
        }
    }

}
