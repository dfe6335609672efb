/*
 * SignetAdapter fills a signet detail list with a header row for the signet's author, one data row
 * holding all comments, and a footer. The owner passes click listeners at construction, and
 * setComments supplies the list the data row shows. Header and comment rows both read
 * signetInfo.signet_info.id, so the signet info and its signet_info must be non-null when they
 * bind.
 */
package com.lorroro.m.ui.userCenter.signet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.CommentInfo;
import com.entity.FeedSignetInfo;
import com.entity.FromAnalysisInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.SimpleCommentViewHolder;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.ItemAttentionUserViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SignetAdapter extends BaseMultipleItemAdapter {
    private FeedSignetInfo signetInfo;
    private FromAnalysisInfo fromAnalysis;

    /**
     * Starts empty, so before setComments the adapter shows no data row.
     */
    private List<CommentInfo> comments = new ArrayList<>();

    private int commentPosition;
    private View.OnClickListener onItemClickListener;
    private View.OnClickListener userClickListener;
    private View.OnClickListener commentClickListener;
    private View.OnClickListener moreClickListener;

    public SignetAdapter(Context context, FeedSignetInfo info, View.OnClickListener onItemClickListener, View.OnClickListener userClickListener, View.OnClickListener commentClickListener, View.OnClickListener moreClickListener, FromAnalysisInfo fa) {
        super(context);
        this.signetInfo = info;
        fromAnalysis = fa;
        this.onItemClickListener = onItemClickListener;
        this.userClickListener = userClickListener;
        this.commentClickListener = commentClickListener;
        this.moreClickListener = moreClickListener;
    }

    /**
     * Replaces the list and position but does not notify the adapter, so the caller must refresh
     * it. A null list would make getDataCount throw.
     */
    public void setComments(List<CommentInfo> comments, int pos) {
        this.comments = comments;
        this.commentPosition = pos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return new SimpleCommentViewHolder(inflater.inflate(R.layout.item_simple_comment, parent, false), commentClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return new ItemAttentionUserViewHolder(inflater.inflate(R.layout.item_attention_user, parent, false), userClickListener);
    }

    /**
     * The whole comment list takes one row, e.g. five comments give a count of 1 and none give 0.
     */
    @Override
    public int getDataCount() {
        if (comments.size() > 0) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer only shows its normal state when the comment row exists; otherwise it is
        // fully hidden.
        if (holder instanceof BottomViewHolder) {
            if (getDataCount() > 0) {
                ((BottomViewHolder)holder).showNormalTime();
            } else {
                ((BottomViewHolder)holder).hideAll();
            }
        } else if (holder instanceof ItemAttentionUserViewHolder) {
            // A new analysis object is built on each bind, with a fixed source and the signet id
            // under "aid"; the fromAnalysis passed at construction is not used here.
            FromAnalysisInfo info = new FromAnalysisInfo();
            info.act_from = "SignetDetail";
            info.act_params.put("aid", signetInfo.signet_info.id);
            ((ItemAttentionUserViewHolder)holder).bindUserWithClick(signetInfo.user_info,
                    SignetActivity.class.getSimpleName(), info, false);
        } else if (holder instanceof SimpleCommentViewHolder) {
            ((SimpleCommentViewHolder)holder).bindCommentsHideDivider(comments, commentPosition, signetInfo.signet_info.id,
                    SignetActivity.class.getSimpleName(), "17", fromAnalysis, 2);
        }
    }
}
