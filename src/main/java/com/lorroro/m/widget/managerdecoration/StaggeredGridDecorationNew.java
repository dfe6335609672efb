/*
 * Offsets each item between headCount leading and tailCount trailing positions by spacing on all
 * four sides, so adjacent items end up two spacings apart.
 */
package com.lorroro.m.widget.managerdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class StaggeredGridDecorationNew extends RecyclerView.ItemDecoration {

    private int spacing;
    private int headCount;
    private int tailCount;



    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildLayoutPosition(view);
        // The range is based on layout positions and compared against the layout manager's item
        // count.
        if (pos >= headCount && pos < (parent.getLayoutManager().getItemCount() - tailCount)) {
            outRect.top = spacing;
            outRect.bottom = spacing;
            outRect.left = spacing;
            outRect.right = spacing;
        }
    }

}
