/*
 * Connects RecyclerView drag gestures to an ItemTouchHelperAdapter. ItemTouchHelper asks
 * getDragDirs about each holder and gets 0 for a fixed set of holder types, which therefore cannot
 * be dragged. Every other holder gets the drag directions passed to the constructor. onMove
 * reports the from and to adapter positions to the listener. onSwiped likewise reports the swiped
 * position.
 */
package com.lorroro.m.ui.publish.publishAllHouse;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.m.ui.publish.note.SelectedPhotoAdapter;
import com.lorroro.m.im.ui.chat.designerreply.FrequentlyReplyListAdapter;
import com.lorroro.m.im.ui.chat.designerreply.FrequentlyReplyNoSwipeViewHolder;
import com.lorroro.m.ui.viewHolder.HeadGuideViewHolder;

/**
 * Forwards drags and swipes to an ItemTouchHelperAdapter. Long-press drag is always on and swipe is
 * always off, whatever swipe directions reach super.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.SimpleCallback{

    private final ItemTouchHelperAdapter listener;

    @Override
    public int getDragDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // A holder of any of these types gets no drag directions, so it stays in place while other
        // rows can be moved around it.
        if (viewHolder instanceof SelectedPhotoAdapter.AddPhotoViewHolder
                || viewHolder instanceof SpacePicAdapter.AddSpacePicViewHolder
                || viewHolder instanceof ArticleSpaceAdapter.AddNewViewHolder
                || viewHolder instanceof HeadGuideViewHolder
                || viewHolder instanceof FrequentlyReplyNoSwipeViewHolder
                || viewHolder instanceof FrequentlyReplyListAdapter.AddReplyViewHolder) {
            return 0;
        }
        return super.getDragDirs(recyclerView, viewHolder);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    public interface ItemTouchHelperAdapter{
        void onItemMove(int fromPosition, int toPosition);
        void onItemSwiped(int position);
    }

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter listener){
        // The default setup allows vertical drag and horizontal swipe directions.
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
        this.listener = listener;
    }

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter listener, boolean isSwipe){
        // With isSwipe true, drag may go in all four directions and the swipe directions are UP
        // and DOWN. With false, the result matches the one-argument constructor.
        super(isSwipe ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END :
                ItemTouchHelper.UP | ItemTouchHelper.DOWN,
              isSwipe ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : ItemTouchHelper.START | ItemTouchHelper.END);
        this.listener = listener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        listener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper that the move took place, so the listener has to
        // reorder its data and notify the adapter for the rows to stay consistent.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onItemSwiped(viewHolder.getAdapterPosition());
    }
}
