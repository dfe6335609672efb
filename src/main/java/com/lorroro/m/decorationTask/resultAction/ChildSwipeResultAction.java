package com.lorroro.m.decorationTask.resultAction;

import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionRemoveItem;
import com.lorroro.m.decorationTask.DecorationTaskToolsAdapter;
import com.lorroro.m.decorationTask.viewHolder.DecorationTaskViewHolder;

/**
 * A task swiped away to the left: the provider marks it deleted (kept for the recycle bin), its
 * group is redrawn, and once the slide ends the listener hears of the deletion.
 */
public class ChildSwipeResultAction extends SwipeResultActionRemoveItem {
    private DecorationTaskToolsAdapter adapter;
    private final int groupPosition;
    private final int childPosition;

    public ChildSwipeResultAction(DecorationTaskToolsAdapter adapter, DecorationTaskViewHolder holder, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    protected void onPerformAction() {
        adapter.getDataProvider().removeChild(groupPosition, childPosition);
        adapter.notifyGroupChanged(groupPosition);
    }

    @Override
    protected void onSlideAnimationEnd() {
        if (adapter.getEventListener() != null) {
            adapter.getEventListener().onItemDeleted(groupPosition, childPosition);
        }
    }

    @Override
    protected void onCleanUp() {
        adapter = null;
    }
}
