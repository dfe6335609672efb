/*
 * Snaps a RecyclerView so the child nearest its center moves to the center. A first item already
 * flush with the start, or a last item flush with the end, is left in place. attachToRecyclerView
 * must run before any snap, because both the snap-view search and the distance math read the
 * stored RecyclerView. With hasBottom set, a last adapter item narrower than the child before it
 * is judged by a scaled-down distance, so it can win the snap.
 */
package com.lorroro.m.ui.main.article.articleDetail;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class FixLinearSnapHelper extends LinearSnapHelper {
    /**
     * Turns on the scaled-distance rule for the last adapter item in findCenterView.
     */
    private boolean hasBottom = false;

    public FixLinearSnapHelper(boolean hasBottom) {
        this.hasBottom = hasBottom;
    }


    /**
     * Each helper is created on first use and then reused, so it stays bound to the first layout
     * manager it was given.
     */
    private OrientationHelper verticalHelper;
    private OrientationHelper horizontalHelper;

    private RecyclerView recyclerView;

    private int distanceToCenter(@NonNull View targetView, OrientationHelper helper) {
        int leftSpace = 0;
        int rightSpace = 0;
        // For adapter position 0, leftSpace stays 0, so that item's left decoration is not added
        // to its center below.
        if (recyclerView.getChildAdapterPosition(targetView) != 0) {
            leftSpace = recyclerView.getLayoutManager().getLeftDecorationWidth(targetView);
        }

        rightSpace = recyclerView.getLayoutManager().getRightDecorationWidth(targetView);

        // first item at the start or last item at the end needs no snap
        if (helper.getDecoratedStart(targetView) == 0 && recyclerView.getChildAdapterPosition(targetView) == 0
                || helper.getDecoratedEnd(targetView) == helper.getEndAfterPadding() && recyclerView.getAdapter().getItemCount() - 1 == recyclerView.getChildAdapterPosition(targetView)) {
            return 0;
        }

        // Example: decorations of 10 on each side, start 100, end 400, and a container from 0 to
        // 600. childCenter is 100 + 10 + (400 + 10 - 10 - 100) / 2 = 260 and the container center
        // is 300, so the result of -40 scrolls 40px back toward the start.
        final int childCenter = helper.getDecoratedStart(targetView) + leftSpace + (helper.getDecoratedEnd(targetView) + leftSpace - rightSpace - helper.getDecoratedStart(targetView)) / 2;
        final int containerCenter = helper.getStartAfterPadding() + (helper.getEndAfterPadding() - helper.getStartAfterPadding()) / 2;
        return childCenter - containerCenter;
    }

    @Nullable
    private View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        int childCount = layoutManager.getChildCount();


        int containerCenter;
        if (childCount == 0) {
            return null;
        }

        View closestChild = null;
        int absClosest = Integer.MAX_VALUE;
        // With clipToPadding, the center is the middle of the padded area: padding 20 and total
        // space 560 give 300. Otherwise it is half of the helper's end.
        if (layoutManager.getClipToPadding()) {
            containerCenter = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        } else {
            containerCenter = helper.getEnd() / 2;
        }

        int leftWidth = 0;
        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.getChildAt(i);
            int childCenter = helper.getDecoratedStart(child) + (helper.getDecoratedMeasurement(child) / 2);
            int absDistance = Math.abs(childCenter - containerCenter);
            // Strict less-than keeps the earlier child when two children are equally far from the
            // center.
            if (absDistance < absClosest) {
                closestChild = child;
                absClosest = absDistance;
            }
            // leftWidth holds the width of the latest child that is not the last adapter item. The
            // last item's distance is divided by the ratio of the two widths. Example: 600 vs 200
            // gives scale 3, so 300px counts as 100. Scale is held at 1 or more, so a much narrower
            // earlier child leaves the distance unscaled.
            if (hasBottom) {
                if (leftWidth != 0 && recyclerView.getChildAdapterPosition(child) == recyclerView.getAdapter().getItemCount() - 1) {
                    int scale = Math.max(1, Math.round(leftWidth / (float) child.getWidth()));
                    int realDistance = absDistance / scale;
                    if (realDistance < absClosest) {
                        closestChild = child;
                        absClosest = absDistance;
                    }
                } else {
                    leftWidth = child.getWidth();
                }
            }
        }

        return closestChild;
    }

    private OrientationHelper getHorizontalHelper(
            @NonNull RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    private OrientationHelper getVerticalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        this.recyclerView = recyclerView;
        // The view is stored before super, since attaching may snap at once and call back into
        // findSnapView and calculateDistanceToFinalSnap, which read this field.
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // out[0] is the horizontal and out[1] the vertical scroll distance; an axis the layout
        // manager cannot scroll gets 0.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Vertical is checked first, so a manager that scrolls both ways is handled as vertical;
        // one that scrolls neither returns null, and no snap happens.
        if (layoutManager.canScrollVertically()) {
            return findCenterView(layoutManager, getVerticalHelper(layoutManager));
        } else if (layoutManager.canScrollHorizontally()) {
            return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
        }
        return null;
    }
}
