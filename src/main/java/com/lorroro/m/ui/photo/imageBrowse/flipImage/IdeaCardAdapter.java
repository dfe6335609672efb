/*
 * Supplies IdeaBookInfo entries to a RecyclerView as content cards, each created by
 * IdeaCardViewHolder with a shared click listener and bound with its book and position. The list
 * is kept by reference, not copied, so an owner can change it in place and call a notify method to
 * refresh the cards. The header and footer factories return null.
 */
package com.lorroro.m.ui.photo.imageBrowse.flipImage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.IdeaBookInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;

import java.util.List;

public class IdeaCardAdapter extends BaseMultipleItemAdapter {

    private List<IdeaBookInfo> ideaBooks;
    private View.OnClickListener clickListener;

    public IdeaCardAdapter(@NonNull Context context, List<IdeaBookInfo> ideaBooks, View.OnClickListener clickListener) {
        super(context);
        this.ideaBooks = ideaBooks;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return IdeaCardViewHolder.create(parent, clickListener);
    }


    @Override
    public int getContentItemCount() {
        // The count is taken straight from the shared list, so it follows in-place edits that the
        // owner makes.
        return ideaBooks.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only content cards are bound, and any other holder is left alone. position is used
        // directly as the index into ideaBooks.
        if (holder instanceof IdeaCardViewHolder) {
            IdeaBookInfo bookInfo = ideaBooks.get(position);
            ((IdeaCardViewHolder) holder).bind(bookInfo, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }
}
