/*
 * Offsets list items between headCount leading and tailCount trailing positions. Each gets half
 * the horizontal spacing on left and right and half the vertical spacing on top and bottom. A
 * nonzero edgeSpacing replaces the left offset of the first item in that range and the right
 * offset of the last.
 */
package com.lorroro.m.widget.managerdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecycleItemDecoration extends RecyclerView.ItemDecoration {
    private int horizontalSpacing;
    private int verticalSpacing;
    private int headCount;
    private int tailCount;
    private int edgeSpacing;
    /**
     * This form leaves edgeSpacing at 0, which turns the edge override off.
     */
    public RecycleItemDecoration(int verticalSpacing, int horizontalSpacing,int lineCount, int headCount,int tailCount) {
        super();
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
        this.headCount = headCount;
        this.tailCount = tailCount;
    }

    public RecycleItemDecoration(int verticalSpacing, int horizontalSpacing,int lineCount, int headCount, int tailCount, int edgeSpacing) {
        super();
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
        this.headCount = headCount;
        this.tailCount = tailCount;
        this.edgeSpacing = edgeSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        // The range skips leading and trailing positions: with 10 items, headCount 1 and tailCount
        // 2, it covers positions 1 through 7.
        if (position >= headCount && position < (parent.getLayoutManager().getItemCount() - tailCount)) {
            outRect.left = horizontalSpacing / 2;
            outRect.right = horizontalSpacing / 2;
            outRect.top = verticalSpacing / 2;
            outRect.bottom = verticalSpacing / 2;
            if (edgeSpacing != 0) {
                // Because of the else-if, a range holding a single item treats it as the first, so
                // only its left offset changes.
                if ((position - headCount) == 0) {
                    outRect.left = edgeSpacing;
                } else if (position == (parent.getLayoutManager().getItemCount() - tailCount -1)) {
                    outRect.right = edgeSpacing;
                }
            }
        }
    }


}
