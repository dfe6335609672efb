/*
 * Supplies the rows of the quick-reply list. There is a header row that starts adding a reply,
 * swipeable rows for the replies after the first, and a footer row that shows the first reply
 * without swipe. Edit and add taps go straight to the listeners passed in. A delete tap first asks
 * for confirmation, then removes the reply from the shared list and refreshes. Dragging reorders
 * the same list by adjacent swaps and reports each swap through OnDataChangedListener.
 */
package com.lorroro.m.ui.userCenter.im.frequentlyReply;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.FrequentlyReplyInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleSwipeItemAdapter;
import com.lorroro.m.ui.publish.publishAllHouse.SimpleItemTouchHelperCallback;

import java.util.ArrayList;
import java.util.Collections;

public class FrequentlyReplyListAdapter extends BaseMultipleSwipeItemAdapter implements SimpleItemTouchHelperCallback.ItemTouchHelperAdapter {
    /**
     * The reference passed in by the caller, changed in place by delete and by drag.
     */
    private ArrayList<FrequentlyReplyInfo> replies;
    private View.OnClickListener editListener;
    private View.OnClickListener addListener;
    private View.OnClickListener deleteListener;
    private OnDataChangedListener changeListener;

    public FrequentlyReplyListAdapter(Context context, ArrayList<FrequentlyReplyInfo> results, View.OnClickListener editListener, View.OnClickListener addListener, View.OnClickListener deleteListener, OnDataChangedListener changeListener) {
        super(context);
        // One header row for adding and one footer row for the first reply.
        footerCount = 1;
        headerCount = 1;
        this.replies = results;
        this.editListener = editListener;
        this.addListener = addListener;
        this.changeListener = changeListener;
        // asks for confirmation before removing the reply and notifying the caller's listener
        this.deleteListener = (View view) -> {
            Dialog dialog = new AlertDialog.Builder(context, R.style.CustomAlertDialog)
                    .setTitle(R.string.tip)
                    .setMessage(R.string.delete_frequently_reply_tip)
                    .setPositiveButton(R.string.yes, (DialogInterface dialog1, int which) -> {
                        dialog1.dismiss();
                        FrequentlyReplyInfo frequentlyReplyInfo = (FrequentlyReplyInfo) view.getTag(R.id.float_position);
                        // remove(Object) drops the first element equal to the tagged reply, and
                        // drops nothing if no element matches.
                        this.replies.remove(frequentlyReplyInfo);
                        this.notifyDataSetChanged();
                        // Inside this lambda, deleteListener is the constructor parameter, which
                        // hides the field, so this calls the caller's listener and does not reopen
                        // the dialog.
                        deleteListener.onClick(view);
                    })
                    .setNegativeButton(R.string.no, (DialogInterface dialog12, int which) -> {
                        dialog12.dismiss();
                    })
                    .create();
            dialog.show();
        };
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup viewGroup, int viewType) {
        View tipView = inflater.inflate(R.layout.item_frequently_reply_add, viewGroup, false);
        return new AddReplyViewHolder(tipView, addListener);
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup viewGroup, int viewType) {
        View tipView = inflater.inflate(R.layout.item_frequently_reply, viewGroup, false);
        return new FrequentlyReplyViewHolder(tipView, editListener, deleteListener);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe_layout;
    }

    @Override
    public int getContentItemCount() {
        // The footer draws the first reply, so 4 replies give 3 content rows and an empty list
        // gives none.
        if (this.replies.size() > 0) {
            return this.replies.size() - 1;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        return new FrequentlyReplyNoSwipeViewHolder(inflater.inflate(R.layout.item_frequently_reply_noswipe, parent, false), editListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FrequentlyReplyViewHolder) {
            ((FrequentlyReplyViewHolder) holder).bindInfo(this.replies.get(position));
            mItemManger.bindView(holder.itemView, position);
        }
        if (holder instanceof FrequentlyReplyNoSwipeViewHolder) {
            // With no replies the footer is hidden instead of bound.
            if (this.replies.size() > 0) {
                ((FrequentlyReplyNoSwipeViewHolder) holder).bindInfo(this.replies.get(0));
            } else {
                ((FrequentlyReplyNoSwipeViewHolder) holder).hide();
            }
        }
    }

    @Override
    public void onItemSwiped(int position) {
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // position 0 is the header and cannot be moved or replaced
        if (fromPosition == 0 || fromPosition >= replies.size()) {
            return;
        }
        // Drops past the end are clamped to the last index and drops onto 0 are moved to 1, so
        // index 0 of replies is never swapped.
        if (toPosition >= replies.size()) {
            toPosition = replies.size() - 1;
        }
        if (toPosition == 0) {
            toPosition = 1;
        }
        // The move is made of adjacent swaps. Moving from 3 to 1 swaps (3,2) and then (2,1), so
        // the dragged reply lands at 1, the two it passed move to 2 and 3, and changeListener
        // fires twice.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(replies, i, i + 1);
                if (changeListener != null) {
                    changeListener.onDataChanged();
                }
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(replies, i, i - 1);
                if (changeListener != null) {
                    changeListener.onDataChanged();
                }
            }
        }
        notifyItemMoved(fromPosition, toPosition);
        // The change notifications after the move rebind both end rows.
        notifyItemChanged(fromPosition);
        notifyItemChanged(toPosition);
    }

    /**
     * Header row; a tap anywhere on it calls the add listener.
     */
    public static class AddReplyViewHolder extends RecyclerView.ViewHolder {
        public AddReplyViewHolder(View itemView, View.OnClickListener addReplyListener) {
            super(itemView);
            itemView.setOnClickListener(addReplyListener);
        }
    }

    /**
     * Called once for each adjacent swap, so a single drag can fire it several times.
     */
    public interface OnDataChangedListener {
        void onDataChanged();
    }
}
