/*
 * Feeds a RecyclerView with one reply row per CommentInfo, followed by a single footer row.
 * Position decides the view type: indices below the comment count are replies, and the index just
 * past them is the footer. Reply rows show the total count set through setTotalCount, and the
 * footer shows an empty, loading or normal state from the list size and the isLoading flag. The
 * list is held by reference, so callers change it and then notify the adapter.
 */
package com.lorroro.m.ui.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.CommentInfo;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.ReplyCommentHolder;

import java.util.List;

public class PublicReCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Arbitrary distinct view-type ids; they only need to differ from each other.
     */
    private static final int VIEW_TYPE_REPLY = 3;
    private static final int VIEW_TYPE_BOTTOM = 4;
    protected int bottomCount = 0;
    protected LayoutInflater inflater;
    private List<CommentInfo> commentList;
    private boolean isLoading;
    private int totalCount;


    public PublicReCommentAdapter(Context context, List<CommentInfo> commentList) {
        this.inflater = LayoutInflater.from(context);
        this.commentList = commentList;
        // Always one footer row, so getItemCount is never below 1 even with no comments.
        bottomCount = 1;
    }

    @Override
    public int getItemCount() {
        // Example: three comments give 3 + 1 = 4 items, with replies at positions 0 to 2 and the
        // footer at 3.
        return getCommentCount() + bottomCount;
    }

    @Override
    public int getItemViewType(int position) {
        int cmtCount = getCommentCount();
        // With three comments, position 3 satisfies position >= 3 and gets the footer type;
        // positions 0 to 2 get the reply type.
        if (bottomCount != 0 && position >= cmtCount) {
            return VIEW_TYPE_BOTTOM;
        } else {
            return VIEW_TYPE_REPLY;
        }
    }

    public int getCommentCount() {
        // A null list counts as empty, leaving only the footer row.
        return commentList != null ? commentList.size() : 0;
    }

    public RecyclerView.ViewHolder createBottomViewHolder(ViewGroup parent) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ReplyCommentHolder) {
            ReplyCommentHolder mHolder = (ReplyCommentHolder) holder;
            // Uses the holder's current adapter position, not the bound position argument, to pick
            // the comment.
            CommentInfo replyInfo = commentList.get(holder.getAdapterPosition());
            // Writes the row index back into the model so later code can locate this comment in
            // the list.
            replyInfo.position = holder.getAdapterPosition();

            mHolder.setCommentCount(totalCount);
            mHolder.bindComment(replyInfo);

        } else if (holder instanceof BottomViewHolder) {
            BottomViewHolder mHolder = (BottomViewHolder) holder;

            // The empty state wins over loading, so an empty list never shows the loading
            // animation.
            if (getCommentCount() == 0) {
                mHolder.showCommentEmpty();
            } else if (isLoading) {
                mHolder.showLoadingAnimation();
            } else {
                mHolder.showNormalTime();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_REPLY) {
            return createReplyViewHolder(parent);
        } else if (viewType == VIEW_TYPE_BOTTOM) {
            return createBottomViewHolder(parent);
        }

        // Returns null for any view type other than the two defined above.
        return null;
    }


    public RecyclerView.ViewHolder createReplyViewHolder(ViewGroup parent) {
        // Reply rows exist only when the list has at least one comment, so get(0) has an element
        // whenever this runs; every reply holder gets the first comment's comment id.
        ReplyCommentHolder replyCommentHolder = new ReplyCommentHolder(commentList.get(0).comment.id, parent);
        return replyCommentHolder;
    }

    /**
     * Only stores the flag; the footer shows the new state only after it is rebound.
     */
    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public void setTotalCount(int mTotalCount) {
        this.totalCount = mTotalCount;
        // Rebinds only row 0, so other reply rows keep the old total until they are bound again.
        notifyItemChanged(0);
    }
}
