/*
 * Adapts a DecorationTaskDataProvider into an expandable RecyclerView list, with category rows as
 * groups and task rows as children, and supports child dragging, child swiping and sticky category
 * headers. The expandable item manager calls the overrides. Counts, ids and items all come from
 * the data provider, and child moves are written back to it through moveChild. Two gates control
 * interaction: the owner sets interactionEnabled, and an AnimationLock keeps an input flag and a
 * blocked flag. The blocked flag is set when a drag or swipe starts and is cleared 800 ms after it
 * ends. Groups can never be dragged, dropped onto or swiped.
 */
package com.lorroro.m.decorationTask;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.DecorationTaskItem;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableDraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableSwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ChildPositionItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.decorationTask.dataProvider.AbstractExpandableDataProvider;
import com.lorroro.m.decorationTask.dataProvider.DecorationTaskDataProvider;
import com.lorroro.m.decorationTask.resultAction.ChildSwipeResultAction;
import com.lorroro.m.decorationTask.resultAction.GroupSwipeResultAction;
import com.lorroro.m.decorationTask.stickyRecyclerHeader.StickyRecyclerHeadersAdapter;
import com.lorroro.m.decorationTask.stickyRecyclerHeader.StickyRecyclerHeadersDecoration;
import com.lorroro.m.decorationTask.viewHolder.DecorationTaskCategoryViewHolder;
import com.lorroro.m.decorationTask.viewHolder.DecorationTaskViewHolder;
import com.lorroro.mobile.utils.RemindUtils;

import java.util.List;

public class DecorationTaskToolsAdapter
        extends AbstractExpandableItemAdapter<DecorationTaskCategoryViewHolder, DecorationTaskViewHolder>
        implements ExpandableDraggableItemAdapter<DecorationTaskCategoryViewHolder, DecorationTaskViewHolder>
        , ExpandableSwipeableItemAdapter<DecorationTaskCategoryViewHolder, DecorationTaskViewHolder>,
        StickyRecyclerHeadersAdapter {
    /**
     * The adapter only stores this listener and hands it out through getEventListener; no method
     * shown here calls it.
     */
    public interface EventListener {

        void onGroupChanged(int groupPosition);

        void onItemDeleted(int groupPosition, int childPosition);

    }

    private static final long LOW_32_MASK = 0xFFFFFFFFL;
    private StickyRecyclerHeadersDecoration headerDecoration;
    /**
     * Compared only in isTargetHeader, against the low 32 bits of a packed position; it starts at
     * -1 until setTargetPosition is called.
     */
    private int targetPosition = -1;

    /**
     * Takes the high 32 bits of a packed position. For example, 0x0000000300000005L gives 3 here
     * and 5 from getChildPosition.
     */
    public static int getGroupPosition(long packedPosition) {
        return (int) ((packedPosition) >>> 32);
    }

    public static int getChildPosition(long packedPosition) {
        return (int) (packedPosition & LOW_32_MASK);
    }

    private RecyclerViewExpandableItemManager expandableItemManager;
    private DecorationTaskDataProvider dataProvider;
    private EventListener eventListener;
    private View.OnClickListener childClickListener;
    private View.OnClickListener checkTaskListener;
    private View.OnClickListener linkClickListener;
    private String fromWhere;

    private boolean interactionEnabled = false;
    private AnimationLock animationLock;

    public DecorationTaskToolsAdapter(RecyclerViewExpandableItemManager expandableItemManager,
                                      String fromWhere, DecorationTaskDataProvider dataProvider,
                                      EventListener eventListener, View.OnClickListener childClickListener,
                                      View.OnClickListener checkTaskListener, View.OnClickListener linkClickListener) {
        this.expandableItemManager = expandableItemManager;
        this.childClickListener = childClickListener;
        this.checkTaskListener = checkTaskListener;
        this.linkClickListener = linkClickListener;
        this.eventListener = eventListener;
        this.dataProvider = dataProvider;
        this.fromWhere = fromWhere;
        // With stable ids, the values from getGroupId and getChildId must stay unique and
        // unchanged for each item across data changes, or animations and drag tracking attach to
        // the wrong rows.
        setHasStableIds(true);
        this.animationLock = new AnimationLock();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // This method must return unique ID value of the group item
        return dataProvider.getGroupItem(groupPosition).getGroupId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // This method must return unique ID value of the child item
        return dataProvider.getChildItem(groupPosition, childPosition).getChildId();
    }

    @Override
    public int getGroupCount() {
        return dataProvider.getGroupCount();
    }

    @Override
    public int getChildCount(int groupPosition) {
        return dataProvider.getChildCount(groupPosition);
    }

    @Override
    public DecorationTaskCategoryViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return DecorationTaskCategoryViewHolder.create(parent);
    }

    @Override
    public DecorationTaskViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return DecorationTaskViewHolder.create(parent, childClickListener, checkTaskListener, linkClickListener);
    }

    @Override
    public void onSwipeGroupItemStarted(DecorationTaskCategoryViewHolder holder, int groupPosition) {
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindChildViewHolder(DecorationTaskViewHolder holder, int groupPosition, int childPosition, int viewType) {

        final AbstractExpandableDataProvider.BaseData item = dataProvider.getChildItem(groupPosition, childPosition);
        dataProvider.getGroupCounter(groupPosition, 1);
        // The child whose position equals the group's counter 3 is bound with mode 2 and every
        // other child with mode 0. For example, if the counter returns 4, only child 4 gets mode
        // 2.
        int groupEditPosition = dataProvider.getGroupCounter(groupPosition, 3);

        holder.bind(
                (DecorationTaskItem) item.getData(),
                childPosition == groupEditPosition ? 2 : 0
                , interactionEnabled
        );
    }

    @Override
    public void onBindChildViewHolder(DecorationTaskViewHolder holder, int groupPosition, int childPosition, int viewType,
                  List<Object> payloads) {
        // Any non-empty payload only plays the highlight animation on the existing holder without
        // rebinding its data; a null or empty payload list falls back to a full bind.
        if (payloads != null && payloads.size() > 0) {
            holder.animateHighlight();
        } else {
            onBindChildViewHolder(holder, groupPosition, childPosition, viewType);
        }
    }

    @Override
    public SwipeResultAction onSwipeChildItem(DecorationTaskViewHolder holder, int groupPosition, int childPosition, int result) {
        // When interaction is off, no result action is returned and the delayed unblock and
        // re-enable below are not scheduled.
        if (!interactionEnabled) {
            return null;
        }
        // These two calls undo onSwipeChildItemStarted: after 800 ms the blocked flag clears and
        // input is enabled again.
        animationLock.unblockAfterDelay();
        animationLock.enableAfterDelay();
        if (result == 2) {
            return new ChildSwipeResultAction(this, holder, groupPosition, childPosition);
        } else if (result == 1) {
            // A group result action is built only when the group position is valid.
            if (groupPosition != RecyclerView.NO_POSITION)
                return new GroupSwipeResultAction(this, groupPosition, childPosition);
            else
                return null;
        } else {
            return null;
        }
    }

    @Override
    public void onSwipeChildItemStarted(DecorationTaskViewHolder holder, int groupPosition, int childPosition) {
        // disableInput clears every pending callback on the lock's handler, including an unblock
        // left from an earlier drag, before block sets the flag. Drops and drag starts are refused
        // until enableAfterDelay fires.
        animationLock.disableInput();
        animationLock.block();
        this.notifyDataSetChanged();
    }

    @Override
    public void onChildDragStarted(int groupPosition, int childPosition) {
        RemindUtils.vibrateFor(30);
        // Sets the flag that isAnimationPending reports; onChildDragFinished clears it again 800
        // ms later.
        animationLock.block();
        this.notifyDataSetChanged();
    }

    @Override
    public void onGroupDragStarted(int groupPosition) {
        animationLock.block();
        this.notifyDataSetChanged();
    }

    @Override
    public boolean onCheckChildCanDrop(int draggingGroupPosition, int draggingChildPosition,
                     int dropGroupPosition, int dropChildPosition) {
        // Drops are refused while a swipe has input disabled, including the 800 ms after the swipe
        // result.
        return interactionEnabled && animationLock.isInputEnabled();
    }

    @Override
    public void onChildDragFinished(int fromGroupPosition, int fromChildPosition, int toGroupPosition, int toChildPosition, boolean result) {
        // The flag is cleared whatever the drag result was.
        animationLock.unblockAfterDelay();
        this.notifyDataSetChanged();
    }

    @Override
    public void onGroupDragFinished(int fromGroupPosition, int toGroupPosition, boolean result) {
        animationLock.unblockAfterDelay();
        this.notifyDataSetChanged();
    }

    @Override
    public SwipeResultAction onSwipeGroupItem(DecorationTaskCategoryViewHolder holder, int groupPosition, int result) {
        return null;
    }

    @Override
    public void onSetGroupItemSwipeBackground(DecorationTaskCategoryViewHolder holder, int groupPosition, int result) {

    }

    @Override
    public void onMoveChildItem(int fromGroupPosition, int fromChildPosition, int toGroupPosition, int toChildPosition) {

        // Only the data provider is updated here; the item manager moves the row on screen.
        dataProvider.moveChild(fromGroupPosition, fromChildPosition, toGroupPosition, toChildPosition);
    }

    public boolean isTargetHeader(int position) {
        // The low 32 bits of the packed position are compared with targetPosition.
        long packedPosition = expandableItemManager.getExpandablePosition(position);
        int childPosition = getChildPosition(packedPosition);
        return targetPosition == childPosition;
    }

    @Override
    public boolean onCheckChildCanStartDrag(DecorationTaskViewHolder holder, int groupPosition, int childPosition, final int x, final int y) {
        if (interactionEnabled && animationLock.isInputEnabled()) {
            final AbstractExpandableDataProvider.BaseData item = dataProvider.getChildItem(groupPosition, childPosition);
            // Only tasks with status 0 can start a drag, which matches the draggable range
            // computed in onGetChildItemDraggableRange.
            return ((DecorationTaskItem) item.getData()).status == 0;
        } else
            return false;
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(DecorationTaskCategoryViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        // Only enabled, clickable category rows toggle. The new state is recorded in the data
        // provider, which getInitialGroupExpandedState reads back through isExpand.
        boolean result = holder.itemView.isEnabled() && holder.itemView.isClickable();

        if (result) {
            dataProvider.setGroupExpanded(groupPosition, expand);
        }
        return result;
    }

    @Override
    public boolean onCheckGroupCanStartDrag(DecorationTaskCategoryViewHolder holder, int groupPosition, int x, int y) {
        return false;
    }

    @Override
    public boolean getInitialGroupExpandedState(int groupPosition) {

        return dataProvider.getGroupItem(groupPosition).getData().isExpand();
    }

    @Override
    public boolean onCheckGroupCanDrop(int draggingGroupPosition, int dropGroupPosition) {
        return false;
    }

    @Override
    public void onMoveGroupItem(int fromGroupPosition, int toGroupPosition) {

    }

    @Override
    public int onGetChildItemSwipeReactionType(DecorationTaskViewHolder holder, int groupPosition, int childPosition, int x, int y) {
        // Swipe reaction 2 is offered only while interaction is enabled, and 0 otherwise.
        return interactionEnabled ? 2 : 0;
    }

    @Override
    public int onGetGroupItemSwipeReactionType(DecorationTaskCategoryViewHolder holder, int groupPosition, int x, int y) {
        return 0;
    }

    @Override
    public ItemDraggableRange onGetGroupItemDraggableRange(DecorationTaskCategoryViewHolder holder, int groupPosition) {
        return null;
    }

    @Override
    public ItemDraggableRange onGetChildItemDraggableRange(DecorationTaskViewHolder holder, int groupPosition, int childPosition) {
        if (!interactionEnabled) {
            return null;
        }
        // children can only be dragged up to the last one whose status is 0
        int lastIndex = dataProvider.getChildCount(groupPosition) - 1;
        // Example: with child statuses 0, 0, 1, 1 the loop stops at index 1, so the range is 0 to
        // 1.
        while (lastIndex >= 0 && dataProvider.getChildItem(groupPosition, lastIndex).getData().status != 0) {
            lastIndex--;
        }
        // An empty group, or one where no child has status 0, ends the loop at -1; clamping gives
        // the range 0 to 0 instead of a negative end.
        if (lastIndex < 0) {
            lastIndex = 0;
        }
        return new ChildPositionItemDraggableRange(0, lastIndex);
    }

    @Override
    public void onSetChildItemSwipeBackground(DecorationTaskViewHolder holder, int groupPosition, int childPosition, int draggingPosition) {
        int colorId;
        // State 0 gets a transparent background, state 1 gets the app background color, and any
        // other value gets the color int 0.
        switch (draggingPosition) {
            case 0:
                colorId = ContextCompat.getColor(holder.itemView.getContext(), R.color.transparent);
                break;
            case 1:
                colorId = ContextCompat.getColor(holder.itemView.getContext(), R.color.app_backgroud);
                break;
            default:
                colorId = 0;
                break;

        }
        holder.itemView.setBackgroundColor(colorId);
    }

    // groups plus all of their children
    public int getTotalItemCount() {
        // Counts every child whether or not its group is expanded. For example, 2 groups with 3
        // and 4 children give 3 + 4 + 2 = 9.
        int groupCount = getGroupCount();
        int totalDraggingPosition = 0;

        for (int i = 0; i < groupCount; i++) {
            int currentDraggingPosition = getChildCount(i);
            totalDraggingPosition += currentDraggingPosition;
        }
        totalDraggingPosition += groupCount;

        return totalDraggingPosition;
    }

    @Override
    public void onBindGroupViewHolder(DecorationTaskCategoryViewHolder holder, int groupPosition, int viewType) {
        // The list row is bound with false. Its sticky header copy is then rebound with true, so a
        // header that is already showing stays in step with the row.
        holder.bind(dataProvider, groupPosition, false);
        refreshGroupHeader(groupPosition);
    }

    public void refreshGroupHeader(int groupPosition) {
        // Does nothing before setHeaderDecoration has been called or for a negative position.
        if (headerDecoration != null && groupPosition >= 0) {
            long groupHeaderId = dataProvider.getGroupItem(groupPosition).getGroupId();
            // The header holder is found by the group id, the same value getHeaderId returns. It
            // is null when no header has been created for that group.
            DecorationTaskCategoryViewHolder holder = (DecorationTaskCategoryViewHolder) headerDecoration.getHeaderViewHolder(groupHeaderId);
            if (holder != null)
                holder.bind(dataProvider, groupPosition, true);
        }
    }

    /**
     * Redraws a group row with its children and its sticky header copy; a position outside the
     * groups (such as -1 for "no group") is skipped.
     */
    public void notifyGroupChanged(int groupPosition) {
        if (groupPosition < 0 || groupPosition >= getGroupCount()) {
            return;
        }
        expandableItemManager.notifyGroupAndChildrenItemsChanged(groupPosition);
        refreshGroupHeader(groupPosition);
    }

    public void setHeaderDecoration(StickyRecyclerHeadersDecoration headerDecoration) {
        this.headerDecoration = headerDecoration;
    }

    public void setInteractionEnabled(boolean interactionEnabled) {
        this.interactionEnabled = interactionEnabled;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return DecorationTaskCategoryViewHolder.create(parent);
    }

    public void setTargetPosition(int targetPosition) {
        this.targetPosition = targetPosition;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Bind the header view of the group at this position.
        long groupPosition = expandableItemManager.getExpandablePosition(i);
        // The low 32 bits of the packed adapter position are passed to bind as the group position.
        int childPosition = getChildPosition(groupPosition);
        ((DecorationTaskCategoryViewHolder) viewHolder).bind(dataProvider, childPosition, true);

    }

    @Override
    public long getHeaderId(int position) {
        // Return group id using position.
        long groupPosition = expandableItemManager.getExpandablePosition(position);
        int childPosition = getChildPosition(groupPosition);
        // The group id is returned only when a group exists at the low-32-bit position and its
        // counter 1 is above zero; otherwise the id is -1.
        if (dataProvider.getGroupItem(childPosition) != null && dataProvider.getGroupCounter(childPosition, 1) > 0) {
            return dataProvider.getGroupItem(childPosition).getGroupId();
        } else {
            return -1;
        }
    }

    /**
     * Holds two flags that the adapter sets right away and resets through callbacks delayed by 800
     * ms on one Handler. Because new Handler() binds to the looper of the thread that creates the
     * lock, the adapter must be built on a looper thread such as the main thread.
     */
    public static class AnimationLock {
        private Handler handler;
        private boolean inputEnabled;
        private boolean blocked;

        public AnimationLock() {
            handler = new Handler();
            inputEnabled = true;
            blocked = false;
        }


        private void enableNow() {
            inputEnabled = true;
        }

        public void disableInput() {
            // Removing all callbacks drops a pending unblock as well, so blocked stays true until
            // another unblockAfterDelay runs.
            handler.removeCallbacksAndMessages(null);
            inputEnabled = false;
        }

        public boolean isInputEnabled() {
            return inputEnabled;
        }

        public void enableAfterDelay() {
            // Each call posts its own callback, so repeated calls re-enable input more than once
            // but never earlier than 800 ms after the first.
            handler.postDelayed(this::enableNow, 800);
        }


        private void unblockNow() {
            blocked = false;
        }


        public boolean isBlocked() {
            return blocked;
        }


        public void cancelPending() {
            // Clears both pending enable and pending unblock callbacks without changing either
            // flag.
            handler.removeCallbacksAndMessages(null);
        }


        public void block() {
            blocked = true;
        }

        public void unblockAfterDelay() {
            handler.postDelayed(this::unblockNow, 800);
        }
    }

    public void release() {

        // Stops delayed callbacks from firing after the adapter is discarded; the flags keep their
        // current values.
        animationLock.cancelPending();
    }

    public boolean isAnimationPending() {
        return animationLock.isBlocked();
    }

    public DecorationTaskDataProvider getDataProvider() {
        return dataProvider;
    }

    public EventListener getEventListener() {
        return eventListener;
    }

    public RecyclerViewExpandableItemManager getExpandableItemManager() {
        return expandableItemManager;
    }
}
