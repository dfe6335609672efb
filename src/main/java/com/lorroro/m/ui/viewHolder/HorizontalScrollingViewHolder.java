/*
 * Shows a titled horizontal list driven by a MyPointsNewbieTaskAdapter. bind reads the adapter's
 * points info and collapses the whole row when no task is outstanding. Collapsing saves the
 * children and padding in hiddenChildren and hiddenPadding, removes the children and zeroes the
 * padding. A later bind with an incomplete task restores them. title is looked up with the
 * imported com.appsflyer.R, while every other id uses com.lorroro.m.R.
 */
package com.lorroro.m.ui.viewHolder;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.R;
import com.entity.MyPointsInfo;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.ui.homepage.me.points.MyPointsNewbieTaskAdapter;

import java.util.List;

public class HorizontalScrollingViewHolder extends RecyclerView.ViewHolder {
    TextView title;
    TextView moreText;
    RecyclerView list;
    View line;
    LinearLayout rollingLantern;
    private LinearLayoutManager layoutManager;
    /**
     * Non-null exactly while the row is collapsed; holds the children in original order, with
     * hiddenPadding as left, top, right, bottom.
     */
    private View[] hiddenChildren;
    private int[] hiddenPadding;

    public static HorizontalScrollingViewHolder create(ViewGroup viewGroup) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(com.lorroro.m.R.layout.item_rolling_lantern_feed, viewGroup, false);
        HorizontalScrollingViewHolder viewHolder = new HorizontalScrollingViewHolder(itemView);

        return viewHolder;
    }

    private HorizontalScrollingViewHolder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.title);
        moreText = (TextView) itemView.findViewById(com.lorroro.m.R.id.tv_more);
        list = (RecyclerView) itemView.findViewById(com.lorroro.m.R.id.rv_list);
        line = itemView.findViewById(com.lorroro.m.R.id.tv_line);
        rollingLantern = (LinearLayout) itemView.findViewById(com.lorroro.m.R.id.lin_rolling_lantern);

        // Adds 17dp before the first item and after the last. With one item only the left inset
        // applies, because position 0 matches the first branch.
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.left = DisplayUtils.dip2px(view.getContext(), 17);
                } else if (position == parent.getAdapter().getItemCount() - 1) {
                    outRect.right = DisplayUtils.dip2px(view.getContext(), 17);
                }
            }
        };

        // The constructor runs once per holder, so the decoration is added once rather than on
        // every bind.
        if (list.getAdapter() == null) {
            list.addItemDecoration(decoration);
        }
    }

    /**
     * The adapter must be a MyPointsNewbieTaskAdapter or the cast throws. A new horizontal layout
     * manager is set on each bind before the adapter.
     */
    public void bind(String tag, RecyclerView.Adapter adapter) {
        moreText.setVisibility(View.GONE);
        line.setVisibility(View.GONE);

        MyPointsInfo myPointsInfo = ((MyPointsNewbieTaskAdapter) adapter).info;
        bindPoints(myPointsInfo);
        layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        list.setLayoutManager(layoutManager);

        title.setText(tag);
        list.setAdapter(adapter);
    }

    private void bindPoints(MyPointsInfo info) {
        List<MyPointsInfo.TaskListBean> task_list = info.getTask_list();
        // Stays true only when every task has a non-zero is_complete; any 0 marks an outstanding
        // task.
        boolean flag = true;
        if (task_list != null) {
            for (MyPointsInfo.TaskListBean taskListBean : task_list) {
                if (taskListBean.getIs_complete() == 0) {
                    flag = false;
                }
            }
        }
        // hide the whole item when there is no task or every task is complete
        if (task_list == null || task_list.size() == 0 || flag) {
            // The snapshot is taken only on the first collapse, so a second collapse in a row
            // cannot overwrite the saved children with an empty set.
            if (hiddenChildren == null) {
                ViewGroup group = (ViewGroup) itemView;
                hiddenChildren = new View[group.getChildCount()];
                for (int i = 0; i < hiddenChildren.length; i++) {
                    hiddenChildren[i] = group.getChildAt(i);
                }
                hiddenPadding = new int[]{itemView.getPaddingLeft(), itemView.getPaddingTop(),
                        itemView.getPaddingRight(), itemView.getPaddingBottom()};
            }
            // GONE plus zero padding plus no children leaves nothing of the row on screen.
            itemView.setVisibility(View.GONE);
            itemView.setPadding(0, 0, 0, 0);
            ((ViewGroup) itemView).removeAllViews();
        } else {
            // Restores children and padding, then clears the snapshot so the next collapse takes a
            // fresh one.
            if (hiddenChildren != null) {
                for (View child : hiddenChildren) {
                    ((ViewGroup) itemView).addView(child);
                }
                itemView.setPadding(hiddenPadding[0], hiddenPadding[1], hiddenPadding[2], hiddenPadding[3]);
                hiddenChildren = null;
            }
            itemView.setVisibility(View.VISIBLE);
        }
    }

}
