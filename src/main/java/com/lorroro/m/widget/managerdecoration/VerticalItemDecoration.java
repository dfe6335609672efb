/*
 * Adds spacing below each item between headCount leading and tailCount trailing positions, giving
 * a gap between the rows of a list; leading and trailing items keep their incoming offsets.
 */
package com.lorroro.m.widget.managerdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int headCount;
    private int tailCount;


    public VerticalItemDecoration(int spacing, int headCount, int tailCount) {
        super();
        this.spacing = spacing;
        this.headCount = headCount;
        this.tailCount = tailCount;
    }



    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);

        // With 5 items, headCount 1 and tailCount 1, positions 1 to 3 get the bottom gap,
        // including the last row before the trailing item.
        if (position >= headCount && position < (parent.getLayoutManager().getItemCount() - tailCount)) {
            outRect.bottom = spacing;
        }
    }
}
