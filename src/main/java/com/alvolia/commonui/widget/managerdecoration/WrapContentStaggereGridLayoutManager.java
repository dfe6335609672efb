package com.alvolia.commonui.widget.managerdecoration;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * StaggeredGridLayoutManager that survives a data set changed without a matching notify, like
 * WrapContentLinearLayoutManager: the layout pass that would throw "Inconsistency detected" is
 * dropped instead of crashing the list.
 */
public class WrapContentStaggereGridLayoutManager extends StaggeredGridLayoutManager {

    public WrapContentStaggereGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
