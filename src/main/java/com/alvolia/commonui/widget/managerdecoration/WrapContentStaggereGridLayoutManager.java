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

    private boolean scrollEnabled = true;

    /**
     * With scrollEnabled false the list does not scroll vertically itself (a list laid out inside
     * another scrolling container).
     */
    public WrapContentStaggereGridLayoutManager(int spanCount, int orientation, boolean scrollEnabled) {
        super(spanCount, orientation);
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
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
