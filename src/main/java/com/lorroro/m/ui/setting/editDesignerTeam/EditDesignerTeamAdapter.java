/*
 * Drives a reorderable, swipeable list of a designer team: two header rows come first, then one
 * row per HZUserInfo in the designers list. Header view type 0 gets the guide hint, and any other
 * header type gets the bind-designer button. Content rows use EditDesignerTeamViewHolder with the
 * edit and delete listeners. Drag callbacks reorder the list in place and set a moved flag that
 * callers read through isMoved. Adapter positions map to list indexes by subtracting headerCount.
 */
package com.lorroro.m.ui.setting.editDesignerTeam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.HZUserInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleSwipeItemAdapter;
import com.lorroro.m.ui.publish.publishAllHouse.SimpleItemTouchHelperCallback;
import com.lorroro.m.ui.viewHolder.HeadGuideViewHolder;

import java.util.Collections;
import java.util.List;

public class EditDesignerTeamAdapter extends BaseMultipleSwipeItemAdapter
        implements SimpleItemTouchHelperCallback.ItemTouchHelperAdapter {

    private static final int VIEW_TYPE_HEAD_GUIDE = 0;

    /**
     * The caller's list is assigned directly, not copied, so reordering in onItemMove changes the
     * caller's list as well.
     */
    private List<HZUserInfo> designers;
    private View.OnClickListener editListener;
    private View.OnClickListener deleteListener;
    private View.OnClickListener bindListener;
    /**
     * Set on the first applied move; nothing in this adapter resets it.
     */
    private boolean moved=false;

    public EditDesignerTeamAdapter(Context context, List<HZUserInfo> team, View.OnClickListener editListener,
                                   View.OnClickListener deleteListener, View.OnClickListener bindListener) {
        super(context);
        // Two header rows; every position-to-index conversion below depends on this value.
        headerCount = 2;
        this.editListener = editListener;
        this.deleteListener = deleteListener;
        this.bindListener = bindListener;
        this.designers = team;
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        return EditDesignerTeamViewHolder.create(parent, editListener, deleteListener);
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEAD_GUIDE) {
            return new HeadGuideViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_head_guide, parent, false), "长按后可拖动排序，左滑可删除。");
        } else {
            return new BindDesignerHeadViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.head_bind_designer, parent, false), bindListener);
        }
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipeLayout;
    }

    public boolean isMoved(){return moved;}

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // A move is applied only when it starts below the first row and within the range of header
        // plus designer rows.
        if (fromPosition != 0 &&
                fromPosition < designers.size() + headerCount &&
                fromPosition < designers.size() + headerCount) {
            // Clamp the target to the last designer row
            if (toPosition >= designers.size() + headerCount) {
                // Example: with three designers, designer positions run from 2 to 4, so a target
                // of 6 becomes 3 - 1 + 2 = 4.
                toPosition = designers.size() - 1 + headerCount;
            }

            // Keeps designers below the header rows: a target of 0 or 1 becomes 2.
            if(toPosition < headerCount){
                toPosition = headerCount;
            }
            // Adjacent swaps carry the dragged item step by step and shift the items in between by
            // one. Example: moving from 2 to 4 swaps indexes 0/1, then 1/2, so the first designer
            // ends at index 2.
            if (fromPosition < toPosition) {
                for (int i = fromPosition - headerCount; i < toPosition - headerCount; i++) {
                    Collections.swap(designers, i, i + 1);
                }
            } else {
                for (int i = fromPosition - headerCount; i > toPosition - headerCount; i--) {
                    Collections.swap(designers, i, i - 1);
                }
            }
            // The notifyItemChanged calls on both end positions make those rows rebind with their
            // new data after the move.
            notifyItemMoved(fromPosition, toPosition);
            notifyItemChanged(fromPosition);
            notifyItemChanged(toPosition);
            moved = true;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only content rows are bound here; header holders keep what their constructors set up.
        // mItemManger is given the list index, not the adapter position.
        if (holder instanceof EditDesignerTeamViewHolder) {
            ((EditDesignerTeamViewHolder) holder).bind(designers.get(position - headerCount));
            mItemManger.bindView(holder.itemView, position - headerCount);
        }
    }

    public void setFooterState(int position) {

    }

    @Override
    public void onItemSwiped(int position) {

    }

    @Override
    public int getContentItemCount() {
        // A null list yields zero content rows, so only the headers show.
        return designers == null ? 0 : designers.size();
    }

    public static class BindDesignerHeadViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvBindDesigner) TextView tvBindDesigner;

        /**
         * Binding happens in the constructor, so the listener is attached once per created header,
         * not on every bind.
         */
        BindDesignerHeadViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvBindDesigner.setOnClickListener(listener);
        }
    }
}
