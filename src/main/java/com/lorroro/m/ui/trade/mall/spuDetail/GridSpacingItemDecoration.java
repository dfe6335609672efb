/*
 * Spaces the items of a two-column grid, and each item's column follows from whether its adapter
 * position is even or odd. Every item gets spacing above it. The outer edges get the full spacing,
 * and each side of the centre gap gets half, so the gap also totals spacing.
 */
package com.lorroro.m.ui.trade.mall.spuDetail;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {


    private int spacing = 0;
    private int offset;




    public GridSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Position 4 falls in column 0 and gets left spacing and right spacing/2. NO_POSITION (-1)
        // gives -1 % 2 = -1, which matches neither branch, so only top is set.
        int column = (position) % 2;

        outRect.top = spacing;
        if (column == 0) {
            outRect.left = spacing;
            outRect.right = spacing / 2;
        }
        if (column == 1) {
            outRect.left = spacing / 2;
            outRect.right = spacing;
        }
    }
}
