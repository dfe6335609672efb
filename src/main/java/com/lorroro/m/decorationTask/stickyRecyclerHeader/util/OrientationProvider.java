/*
 * Reports a RecyclerView's layout orientation and whether its layout runs in reverse.
 */
package com.lorroro.m.decorationTask.stickyRecyclerHeader.util;

import androidx.recyclerview.widget.RecyclerView;

public interface OrientationProvider {
    int getOrientation(RecyclerView parent);

    boolean isReverseLayout(RecyclerView parent);
}
