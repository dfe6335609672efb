/*
 * Shows a comment list followed by footer rows, counted by mBottomCount. The first hotNum comments
 * form the hot section and the rest the latest section. Binding puts a section header on row 0 and
 * on row hotNum, and a "more" link on the last hot row while hot_is_over is "0". The footer shows
 * empty, loading or all-loaded state from the list size and isLoading. The setters only store
 * values, so callers must notify the adapter themselves for rows to rebind.
 */
package com.lorroro.m.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorroro.m.R;
import com.lorroro.m.entity.CommentInfo;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.CommentHolder;
import com.lorroro.m.ui.viewHolder.ViewHolder;

import java.util.List;

public class CommentsAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * These two values are the only ones getItemViewType returns; onCreateViewHolder returns null
     * for any other.
     */
    private final static int VIEW_TYPE_ITEM_COMMENT = 3;
    private final static int VIEW_TYPE_BOTTOM_LOADMORE = 4;


    protected LayoutInflater mLayoutInflater;

    /**
     * Footer rows appended after the comments; the constructor sets it to 1, and zero would make
     * every position a comment row.
     */
    protected int mBottomCount = 0;
    private List<CommentInfo> commentList;
    private View.OnClickListener onCommentItemClickListener;
    private View.OnClickListener onCommentZanClickListener;
    private View.OnClickListener onCommentUserClickListener;
    private boolean isLoading;
    /**
     * Number of leading entries in commentList that belong to the hot section.
     */
    private int hotNum;
    /**
     * Only the value "0" is tested; it makes the "more" link visible on row hotNum - 1.
     */
    private String hot_is_over;
    private View.OnClickListener onHotMoreClickListener;

    public CommentsAdapter(Context context, List<CommentInfo> commentList,
                           int hotNum,
                           View.OnClickListener onCommentItemClickListener,
                           View.OnClickListener onCommentZanClickListener,
                           View.OnClickListener onCommentUserClickListener,
                           View.OnClickListener onHotMoreClickListener) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.commentList = commentList;
        this.hotNum = hotNum;

        this.onCommentItemClickListener = onCommentItemClickListener;
        this.onCommentZanClickListener = onCommentZanClickListener;
        this.onCommentUserClickListener = onCommentUserClickListener;
        this.onHotMoreClickListener = onHotMoreClickListener;
        this.mBottomCount = 1;
    }

    public void setHot_is_over(String hot_is_over) {
        this.hot_is_over = hot_is_over;
    }

    public void setHotNum(int hotNum) {
        this.hotNum = hotNum;
    }

    public int getHotNum() {
        return hotNum;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_ITEM_COMMENT) {
            return onCreateContentView(parent);
        } else if (viewType == VIEW_TYPE_BOTTOM_LOADMORE) {
            return onCreateBottomView(parent);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        int contentCount = getContentItemCount();
        // Example: 5 comments and one footer give 6 items, where positions 0–4 are comments and
        // position 5 is the footer.
        if (mBottomCount != 0 && (position >= contentCount)) {
            return VIEW_TYPE_BOTTOM_LOADMORE;
        } else {
            return VIEW_TYPE_ITEM_COMMENT;
        }
    }

    @Override
    public int getItemCount() {
        return getContentItemCount() + mBottomCount;
    }

    public void setIsLoading(boolean loading) {
        isLoading = loading;
    }

    public ViewHolder onCreateContentView(ViewGroup parent) {
        return new CommentHolder(mLayoutInflater.inflate(R.layout.item_image_details_comm, parent, false)
                , onCommentItemClickListener
                , onCommentZanClickListener
                , onHotMoreClickListener
                , onCommentUserClickListener);
    }

    public ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer_with_loading, parent, false));
    }


    public int getContentItemCount() {
        // A null list counts as empty, so the adapter still shows the footer alone in its empty
        // state.
        return commentList != null ? commentList.size() : 0;
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        // Each holder is cleared before the RecyclerView reuses it for another row.
        holder.clear();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        if (holder instanceof CommentHolder) {
            CommentHolder commentHolder = (CommentHolder) holder;

            // Indexing is direct, which holds because comment holders are only bound at positions
            // below the content count.
            CommentInfo commentInfo = commentList.get(position);
            commentHolder.setCommentInfo(commentInfo);
            // Example: hotNum 3 and hot_is_over "0" show the link on row 2 only. Rows 0 and hotNum
            // keep this value, since their branches below don't touch tvMore.
            commentHolder.tvMore.setVisibility(position == hotNum - 1 && "0".equals(hot_is_over) ? View.VISIBLE : View.GONE);
            // With hotNum 3, row 0 gets the hot header "热门评论", row 3 gets the latest header
            // "最新评论", and rows 1, 2 and 4 onward get none. With hotNum 0, row 0 takes this branch
            // and shows the latest header.
            if (position == 0) {
                commentHolder.llType.setVisibility(View.VISIBLE);
                if (hotNum > 0) {
                    commentHolder.tvType.setText("热门评论");
                } else {
                    commentHolder.tvType.setText("最新评论");
                }
            } else if (position == hotNum) {
                commentHolder.llType.setVisibility(View.VISIBLE);
                commentHolder.tvType.setText("最新评论");
            } else {
                if (position == hotNum - 1) {
                    if ("0".equals(hot_is_over)) {
                        commentHolder.tvMore.setVisibility(View.VISIBLE);
                    } else {
                        commentHolder.tvMore.setVisibility(View.GONE);
                    }
                } else {
                    commentHolder.tvMore.setVisibility(View.GONE);
                }
                commentHolder.llType.setVisibility(View.GONE);
            }
        } else if (holder instanceof BottomViewHolder) {
            BottomViewHolder bottomHolder = (BottomViewHolder) holder;
            // Empty takes priority over isLoading, so an empty list never shows the loading
            // footer.
            if (getContentItemCount() == 0) {
                bottomHolder.setEmptyBottom();
            } else if (isLoading) {
                bottomHolder.setLoadingBottom();
            } else {
                bottomHolder.setLoadAllBottom();
            }
        }
    }

}
