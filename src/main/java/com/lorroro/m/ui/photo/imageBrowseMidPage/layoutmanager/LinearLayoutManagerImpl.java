/*
 * A horizontal LinearLayoutManager that lays out extra pages on both sides of the viewport and
 * does not let children trigger scrolling. calculateExtraLayoutSpace multiplies visibleCount by
 * the list's inner size from getAvailableSpace, so neighbouring pages are already laid out before
 * they scroll into view.
 */
package com.lorroro.m.ui.photo.imageBrowseMidPage.layoutmanager;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerImpl extends LinearLayoutManager {

    private final RecyclerView recyclerView;
    int visibleCount = 3;

    public LinearLayoutManagerImpl(Context context, RecyclerView recyclerView) {
        super(context);
        this.recyclerView = recyclerView;
        setOrientation(RecyclerView.HORIZONTAL);
    }

    private int getVisibleCount() {
        return visibleCount;
    }

    /**
     * In horizontal orientation this is the width minus horizontal padding, otherwise the height
     * minus vertical padding. It is 0 before the RecyclerView is measured, which adds no extra
     * space.
     */
    int getAvailableSpace() {
        RecyclerView rv = recyclerView;
        return getOrientation() == HORIZONTAL ? rv.getWidth() - rv.getPaddingLeft() - rv.getPaddingRight() : rv.getHeight() - rv.getPaddingTop() - rv.getPaddingBottom();
    }

    /**
     * Returning false stops focus changes and child requests from scrolling the list.
     */
    @Override
    public boolean requestChildRectangleOnScreen(@NonNull RecyclerView parent, @NonNull View child, @NonNull Rect rect, boolean immediate, boolean focusedChildVisible) {
        return false;
    }

    @Override
    protected void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
        // With visibleCount 3 and an inner width of 1080px, 3240px is laid out beyond each edge. A
        // value of -1 falls back to the default behaviour.
        int extraLayoutCount = getVisibleCount();
        if (extraLayoutCount == -1) {
            super.calculateExtraLayoutSpace(state, extraLayoutSpace);
            return;
        }
        extraLayoutSpace[0] = getAvailableSpace() * extraLayoutCount;
        extraLayoutSpace[1] = getAvailableSpace() * extraLayoutCount;
    }

}
