/*
 * Spaces grid items with half the spacing on every side, skipping the first startPosition items
 * and the last endCount items by layout position. With includeEdge off, the outer side of the
 * first and last columns is zeroed, with columns counted from startPosition.
 */
package com.alvolia.commonui.widget.managerdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PhotoItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    private int spanCount;

    // 作为参数传递进来
    private int startPosition;

    private int endCount;

    private boolean includeEdge = true;

    public PhotoItemDecoration(int spacing, int spanCount, int startPosition, int endCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
        this.startPosition = startPosition;
        this.endCount = endCount;
    }

    public PhotoItemDecoration(int spacing, int spanCount, int startPosition, int endCount, boolean includeEdge) {
        this.spacing = spacing;
        this.spanCount = spanCount;
        this.startPosition = startPosition;
        this.endCount = endCount;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 获取view 的布局位置。
        int itemPosition = parent.getChildLayoutPosition(view);

        if (itemPosition < startPosition) return;
        if (itemPosition >= parent.getLayoutManager().getItemCount() - endCount) return;
        // The halves round down: spacing 5 gives 2 per side, so neighbours sit 4 apart.
        outRect.left = spacing / 2;
        outRect.right = spacing / 2;
        outRect.top = spacing / 2;
        outRect.bottom = spacing / 2;
        if (!includeEdge){
            // Example with spanCount 3 and startPosition 1: position 1 is the first column and
            // position 3 the last. With spanCount 1 every item takes the first branch, so only
            // left is zeroed.
            if ((itemPosition - startPosition) % spanCount == 0) {
                outRect.left = 0;
            } else if ((itemPosition - startPosition) % spanCount == spanCount - 1) {
                outRect.right = 0;
            }
        }
    }
}
