/*
 * Gives every RecyclerView item the same top gap and splits the horizontal spacing of a two-column
 * grid. The outer edges get a full gap and the middle gets two half gaps.
 */
package com.lorroro.m.ui.mall.spuDetail;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration{
    private int spacing;

    public GridSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = spacing;
        int position = parent.getChildAdapterPosition(view);
        // With spacing 20, even positions get left 20 and right 10, and odd ones get left 10 and
        // right 20, so the centre gap is 20 like the edges. Integer division makes an odd spacing
        // of 15 give halves of 7. A position of -1 matches neither branch.
        if (position % 2 == 0) {
            outRect.left = spacing;
            outRect.right = spacing / 2;
        }
        if (position % 2 == 1) {
            outRect.left = spacing / 2;
            outRect.right = spacing;
        }
    }
}
