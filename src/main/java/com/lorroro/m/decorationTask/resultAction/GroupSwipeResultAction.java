package com.lorroro.m.decorationTask.resultAction;

import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionDefault;
import com.lorroro.m.decorationTask.DecorationTaskToolsAdapter;

/**
 * A swipe given up halfway: the row slides back and its group hears that it may have changed.
 */
public class GroupSwipeResultAction extends SwipeResultActionDefault {
    private DecorationTaskToolsAdapter adapter;
    private final int groupPosition;

    public GroupSwipeResultAction(DecorationTaskToolsAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
    }

    @Override
    protected void onSlideAnimationEnd() {
        if (adapter.getEventListener() != null) {
            adapter.getEventListener().onGroupChanged(groupPosition);
        }
    }

    @Override
    protected void onCleanUp() {
        adapter = null;
    }
}
