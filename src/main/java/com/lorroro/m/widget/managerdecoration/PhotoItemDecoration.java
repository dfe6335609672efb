/*
 * Gives each item between the first startPosition and the last endCount positions half of spacing
 * on every side, so neighbours meet about one spacing apart. When includeEdge is false, it removes
 * the outer half at the first and last column, counting columns from startPosition rather than
 * from 0.
 */
package com.lorroro.m.widget.managerdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PhotoItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int spanCount;
    private int startPosition;
    private int endCount;

    private boolean includeEdge;//true 列表首列还有左间距

    public PhotoItemDecoration(int spacing, int spanCount, int startPosition, int endCount) {
        super();
        // The four-argument form always keeps the edge halves.
        includeEdge = true;
        this.spacing = spacing;
        this.spanCount = spanCount;
        this.startPosition = startPosition;
        this.endCount = endCount;
    }

    public PhotoItemDecoration(int spacing, int spanCount, int startPosition, int endCount, boolean includeEdge) {
        super();
        this.spacing = spacing;
        this.spanCount = spanCount;
        this.startPosition = startPosition;
        this.endCount = endCount;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        // Positions outside this range keep their incoming offsets, so leading and trailing views
        // are left alone.
        if (position >= startPosition && position < (parent.getLayoutManager().getItemCount() - endCount)) {
            // spacing / 2 truncates: a spacing of 15 gives 7 per side and a gap of 14.
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
            outRect.top = spacing / 2;
            outRect.bottom = spacing / 2;
            if (!includeEdge) {
                // With spanCount 3 and startPosition 1, position 1 loses its left offset and
                // position 3 loses its right. With spanCount 1 every item is in column 0, so only
                // the left offset is cleared.
                if ((position - startPosition) % spanCount == 0) {
                    outRect.left = 0;
                } else if ((position - startPosition) % spanCount == (spanCount - 1)) {
                    outRect.right = 0;
                }
            }
        }
    }
}
