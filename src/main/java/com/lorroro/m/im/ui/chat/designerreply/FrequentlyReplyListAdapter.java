/*
 * Adapter for the reply list, built on the caller's own ArrayList and changing it in place. A
 * single non-swipe header row shows the first reply, swipeable data rows show the rest, and a
 * footer row starts adding a reply. Edit and add clicks go straight to the caller's listeners.
 * Delete first asks for confirmation, then removes the reply, refreshes, and only then calls the
 * caller's delete listener. Drag moves arrive in onItemMove, which keeps the first reply fixed,
 * reorders by adjacent swaps and calls OnChangedListener once per swap.
 */
package com.lorroro.m.im.ui.chat.designerreply;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.FrequentlyReplyInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.adapter.BaseMultipleSwipeItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.publish.publishAllHouse.SimpleItemTouchHelperCallback;

import java.util.ArrayList;
import java.util.Collections;

public class FrequentlyReplyListAdapter extends BaseMultipleSwipeItemAdapter implements SimpleItemTouchHelperCallback.ItemTouchHelperAdapter {

    private ArrayList<FrequentlyReplyInfo> frequentlyReplies;
    private View.OnClickListener editReplyListener;
    private View.OnClickListener addReplyListener;
    private View.OnClickListener deleteReplyListener;
    private OnChangedListener onChangedListener;

    public FrequentlyReplyListAdapter(Context context, ArrayList<FrequentlyReplyInfo> frequentlyReplies, View.OnClickListener editReplyListener, View.OnClickListener addReplyListener, View.OnClickListener deleteReplyListener, OnChangedListener onChangedListener) {
        super(context);
        this.frequentlyReplies = frequentlyReplies;
        // One header and one footer row; because the header holds the first reply, getDataCount
        // leaves that reply out.
        this.footerCount = 1;
        this.headerCount = 1;
        this.editReplyListener = editReplyListener;
        this.addReplyListener = addReplyListener;
        this.onChangedListener = onChangedListener;
        // Rows get a confirm-first wrapper, and the caller's listener runs only after the user
        // confirms.
        this.deleteReplyListener = v -> {
            showDeleteConfirm(context, frequentlyReplies, deleteReplyListener, v);
        };
    }

    private void showDeleteConfirm(Context context, ArrayList frequentlyReplies, View.OnClickListener deleteReplyListener, View v) {
        VdsAgent.lambdaOnClick(v);
        Dialog dialog = new AlertDialog.Builder(context, R.style.HHZAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setMessage(R.string.delete_confirm)
                .setPositiveButton(R.string.delete, (dialog1, which) -> deleteReply(v, frequentlyReplies, deleteReplyListener, dialog1, which))
                .setNegativeButton(R.string.cancel, (dialog12, which) -> {
                    VdsAgent.lambdaOnDialogClick(dialog12, which);
                    dialog12.dismiss();
                }).create();
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    private void deleteReply(View v, ArrayList frequentlyReplies, View.OnClickListener deleteReplyListener, DialogInterface dialog, int which) {
        VdsAgent.lambdaOnDialogClick(dialog, which);
        dialog.dismiss();
        // The row's tag_item tag holds its reply, so removal goes by object equality through
        // remove(Object), not by index.
        frequentlyReplies.remove((FrequentlyReplyInfo) v.getTag(R.id.tag_item));
        notifyDataSetChanged();
        deleteReplyListener.onClick(v);
    }

    @Override
    public int getDataCount() {
        // One fewer than the list, because the header shows the first reply: 4 replies give 3 data
        // rows, and an empty list gives 0 instead of -1.
        if (frequentlyReplies.size() > 0) {
            return frequentlyReplies.size() - 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FrequentlyReplyViewHolder) {
            ((FrequentlyReplyViewHolder) holder).bindInfo(frequentlyReplies.get(position));
            mItemManger.bindView(holder.itemView, position);
        }
        if (holder instanceof FrequentlyReplyNoSwipeViewHolder) {
            // With no replies the header row still exists, so it is hidden instead of bound.
            if (frequentlyReplies.size() > 0) {
                ((FrequentlyReplyNoSwipeViewHolder) holder).bindInfo(frequentlyReplies.get(position));
            } else {
                ((FrequentlyReplyNoSwipeViewHolder) holder).hide();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent) {
        return new AddReplyViewHolder(inflater.inflate(R.layout.item_frequently_reply_add, parent, false), addReplyListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return new FrequentlyReplyViewHolder(inflater.inflate(R.layout.item_frequently_reply, parent, false), editReplyListener, deleteReplyListener);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipeSpace;
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        return new FrequentlyReplyNoSwipeViewHolder(inflater.inflate(R.layout.item_frequently_reply_noswipe, parent, false), editReplyListener);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Position 0 is the header reply and is never moved.
        if (fromPosition == 0) {
            return;
        }
        if (fromPosition < frequentlyReplies.size()) {
            // The target is clamped to the last index and then lifted off 0. With 5 replies, 3 to
            // 7 becomes 4, a single swap. A move from 3 to 0 becomes 3 to 1, swapping (3,2) then
            // (2,1) and firing onChanged twice.
            int to = toPosition >= frequentlyReplies.size() ? frequentlyReplies.size() - 1 : toPosition;
            // the first item is fixed and cannot be replaced
            to = to == 0 ? 1 : to;
            if (fromPosition < to) {
                for (int i = fromPosition; i < to; i++) {
                    Collections.swap(frequentlyReplies, i, i + 1);
                    if (onChangedListener != null) {
                        onChangedListener.onChanged();
                    }
                }
            } else {
                for (int i = fromPosition; i > to; i--) {
                    Collections.swap(frequentlyReplies, i, i - 1);
                    if (onChangedListener != null) {
                        onChangedListener.onChanged();
                    }
                }
            }
            // Both the moved row and its target are redrawn so they rebind to their new replies.
            notifyItemMoved(fromPosition, to);
            notifyItemChanged(fromPosition);
            notifyItemChanged(to);
        }
    }


    /**
     * Swiping does nothing; in this adapter, deletion goes through the confirm dialog.
     */
    @Override
    public void onItemSwiped(int position) {

    }

    /**
     * Footer holder, where a tap anywhere on the row calls the add listener.
     */
    public static class AddReplyViewHolder extends RecyclerView.ViewHolder {
        public AddReplyViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            itemView.setOnClickListener(listener);
        }
    }


    /**
     * Called once per adjacent swap during a drag move; the adapter checks it for null before each
     * call.
     */
    public interface OnChangedListener {
        void onChanged();
    }
}
