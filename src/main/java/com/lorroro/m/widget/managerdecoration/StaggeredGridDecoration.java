/*
 * Spaces a StaggeredGridLayoutManager list by span parity. Even spans get spacing plus sideOffset
 * on the left and half of spacing on the right; odd spans get the mirror of that; all get half of
 * spacing above and below. Items outside the headCount and tailCount positions keep their incoming
 * offsets.
 */
package com.lorroro.m.widget.managerdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredGridDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int sideOffset;

    private int headCount;
    private int tailCount;

    /**
     * Every value stays zero, so items get zero offsets.
     */
    public StaggeredGridDecoration() {
    }

    /**
     * outerMargin is taken as the caller passes it; no offset uses it.
     */
    public StaggeredGridDecoration(int spacing, int sideOffset, int outerMargin, int headCount, int tailCount) {
        this.spacing = spacing;
        this.sideOffset = sideOffset;
        this.headCount = headCount;
        this.tailCount = tailCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildLayoutPosition(view);
        if (pos >= headCount && pos < (parent.getLayoutManager().getItemCount() - tailCount)) {
            outRect.top = spacing / 2;
            outRect.bottom = spacing / 2;
            // The cast requires the child to be laid out by a StaggeredGridLayoutManager; other
            // layout params throw ClassCastException.
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            // With spacing 20 and sideOffset 4, span 0 gets 24 left and 10 right and span 1 gets
            // 10 left and 24 right, leaving 20 between them. Spans 2 and 3 repeat this pattern.
            if (lp.getSpanIndex() % 2 == 0) {
                outRect.left = spacing + sideOffset;
                outRect.right = spacing / 2;
            } else {
                outRect.left = spacing / 2;
                outRect.right = spacing + sideOffset;
            }
        }
    }

}
