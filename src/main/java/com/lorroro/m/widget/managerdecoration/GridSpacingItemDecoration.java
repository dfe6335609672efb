/*
 * Computes per-item offsets for a grid RecyclerView so that every column gets the same share of
 * the gaps. getItemOffsets finds the item's column from its adapter position and uses EdgeMode to
 * decide, for each axis, whether the outer sides get spacing. applyHorizontalOffsets then splits
 * spacing between left and right, and applyVerticalOffsets sets top and bottom by row.
 */
package com.lorroro.m.widget.managerdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private EdgeMode edgeMode;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, EdgeMode edgeMode, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.edgeMode = edgeMode;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int childPosition = parent.getChildAdapterPosition(view);
        // column is the adapter position modulo spanCount, so spanCount must be nonzero.
        int column = childPosition % spanCount;
        // The last item gets no offsets when this flag is set
        if (includeEdge && childPosition == parent.getAdapter().getItemCount() - 1) {
            return;
        }
        // edgeMode must be non-null; each case passes whether the outer sides of that axis also
        // receive spacing.
        switch (edgeMode) {
            case NONE:
                applyHorizontalOffsets(column, false, outRect);
                applyVerticalOffsets(childPosition, false, outRect);
                break;
            case TOP_AND_BOTTOM:
                applyHorizontalOffsets(column, false, outRect);
                applyVerticalOffsets(childPosition, true, outRect);
                break;
            case ALL:
                applyHorizontalOffsets(column, true, outRect);
                applyVerticalOffsets(childPosition, true, outRect);
                break;
            case LEFT_AND_RIGHT:
                applyHorizontalOffsets(column, true, outRect);
                applyVerticalOffsets(childPosition, false, outRect);
                break;
        }

    }

    /**
     * Splits spacing so that one column's right plus the next column's left equals spacing. With
     * spanCount 3 and spacing 30, edges give left/right 30/10, 20/20, 10/30; no edges give 0/20,
     * 10/10, 20/0. Integer division can drop a pixel when spacing is not a multiple of spanCount.
     */
    private void applyHorizontalOffsets(int column, boolean isEdge, Rect outRect) {
        if (isEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
        }
    }

    /**
     * With edges, the first row (positions below spanCount) gets top spacing and every row gets
     * bottom spacing. Without edges, only rows after the first get top spacing, so gaps fall
     * between rows only. Sides that are not set keep whatever outRect already held.
     */
    private void applyVerticalOffsets(int childPosition, boolean isEdge, Rect outRect) {
        if (isEdge) {
            if (childPosition < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            if (childPosition >= spanCount) {
                outRect.top = spacing;
            }
        }
    }


    public enum EdgeMode {
        NONE, LEFT_AND_RIGHT, TOP_AND_BOTTOM, ALL
    }

}
