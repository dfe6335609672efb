/*
 * Sets offsets for staggered grid items, skipping positions before startPosition and the last
 * endCount items. Each item gets spacing on all sides. When the manager is a vertical
 * StaggeredGridLayoutManager, sides that touch the grid's left or right border use edgeSpacing
 * instead. Other managers, or a horizontal orientation, keep spacing on every side.
 */
package com.alvolia.commonui.widget.managerdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredGridDecorationNew extends RecyclerView.ItemDecoration {
    private int spacing;

    private int edgeSpacing;

    private int spanCount;

    // 作为参数传递进来
    private int startPosition;

    private int endCount;

    public StaggeredGridDecorationNew(int spacing, int edgeSpacing, int startPosition, int endCount) {
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
        this.startPosition = startPosition;
        this.endCount = endCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 获取view 的布局位置。
        int itemPosition = parent.getChildLayoutPosition(view);

        if (itemPosition < startPosition) return;
        if (itemPosition >= parent.getLayoutManager().getItemCount() - endCount) return;

        // 上、下、左、右都设置相同大小的间距
        outRect.top = spacing;
        // Top and bottom get no edge handling, so items in a column sit 2 × spacing apart and the
        // first and last rows keep plain spacing.
        outRect.bottom = spacing;

        // Each neighbour contributes spacing, so adjacent items end up 2 × spacing apart while
        // outer edges get edgeSpacing.
        outRect.left = spacing;
        outRect.right = spacing;
        if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager
                && view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) parent.getLayoutManager();
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            if (manager.getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
                // The constructor does not set spanCount; it is refreshed from the manager on each
                // vertical pass.
                spanCount = manager.getSpanCount();
                int spanIndex = lp.getSpanIndex();
                // A full-span item touches both borders, so it takes edgeSpacing on the left and
                // on the right.
                if (lp.isFullSpan() || spanIndex == 0) outRect.left = edgeSpacing;
                if (lp.isFullSpan() || spanIndex == spanCount - 1) outRect.right = edgeSpacing;
            }
        }
    }
}
