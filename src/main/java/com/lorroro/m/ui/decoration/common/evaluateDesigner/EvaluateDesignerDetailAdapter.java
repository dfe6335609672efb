/*
 * Shows one designer evaluation as up to three rows: a header for info.user_info, the evaluation
 * as the single content row, and a footer for info.replyInfo. setInfo stores the evaluation and
 * recomputes headerCount and footerCount from which parts exist. It must get a non-null info, and
 * it must be called again whenever those parts change. Until then getDataCount is 0. The
 * constructor's listeners go to the holders: follow and header clicks to the header, detail and
 * reply clicks to the content row, and reply and like clicks to the footer.
 */
package com.lorroro.m.ui.decoration.common.evaluateDesigner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.EvaluateDesignerInfo;
import com.lorroro.lib.utils.ScreenUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;

@Deprecated
public class EvaluateDesignerDetailAdapter extends BaseMultipleItemAdapter {

    private EvaluateDesignerInfo info;
    private boolean isCompanyMode;
    private View.OnClickListener headerFollowListener;
    private View.OnClickListener headerClickListener;
    private View.OnClickListener detailClickListener;
    private View.OnClickListener detailReplyListener;
    private View.OnClickListener replyClickListener;
    private View.OnClickListener replyLikeListener;
    /**
     * Requests extra space under the content row when there is no reply footer.
     */
    private boolean showBottomPadding;
    /**
     * Read when the footer holder is created, so a change shows only in footer holders created
     * afterwards.
     */
    private boolean isReplyEnabled;

    public EvaluateDesignerDetailAdapter(Context context, boolean isCompanyMode,
                                         View.OnClickListener headerFollowListener,
                                         View.OnClickListener headerClickListener,
                                         View.OnClickListener detailClickListener,
                                         View.OnClickListener detailReplyListener,
                                         View.OnClickListener replyClickListener,
                                         View.OnClickListener replyLikeListener) {
        super(context);

        this.headerFollowListener = headerFollowListener;
        this.headerClickListener = headerClickListener;
        this.detailClickListener = detailClickListener;
        this.detailReplyListener = detailReplyListener;
        this.replyClickListener = replyClickListener;
        this.replyLikeListener = replyLikeListener;
        this.isCompanyMode = isCompanyMode;
    }

    public void setInfo(EvaluateDesignerInfo info, boolean showBottomPadding, boolean isReplyEnabled) {
        this.info = info;
        // Example: with user_info present and replyInfo absent there is 1 header and 0 footers, so
        // two rows in all with the content row.
        this.headerCount = this.info.user_info != null ? 1 : 0;
        this.footerCount = this.info.replyInfo == null ? 0 : 1;
        this.showBottomPadding = showBottomPadding;
        this.isReplyEnabled = isReplyEnabled;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return new ReplyViewHolder(inflater.inflate(R.layout.cv_reply_inof_item, parent, false), false, isReplyEnabled, replyClickListener, replyLikeListener);
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        return new EvaluateDesignerDetailViewHolder(inflater.inflate(R.layout.cv_evaluate_designer_info_item, parent, false),
                detailClickListener, detailReplyListener);
    }

    public EvaluateDesignerInfo getInfo() {
        return info;
    }

    /**
     * Requires setInfo to have run. Writes the follow state into the shared info and redraws
     * position 0, where the header row sits when headerCount is 1. Without user_info nothing
     * changes.
     */
    public void updateFollow(int value) {
        if (info.user_info != null) {
            info.user_info.is_follow_new = value;
            notifyItemChanged(0);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EvaluateDesignerDetailHeadViewHolder) {
            ((EvaluateDesignerDetailHeadViewHolder) holder).bindData(info.user_info);
        } else if (holder instanceof EvaluateDesignerDetailViewHolder) {
            ((EvaluateDesignerDetailViewHolder) holder).bindData(info);

            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            // The margin is set in both branches because the holder is recycled. The 50 dp margin
            // goes under the content row only when no footer follows and padding was requested.
            if (footerCount == 0 && showBottomPadding) {
                params.bottomMargin = ScreenUtils.dip2px(holder.itemView.getContext(), 50);
            } else {
                params.bottomMargin = 0;
            }
            holder.itemView.setLayoutParams(params);
        }
        else if (holder instanceof ReplyViewHolder) {
            // The reply footer gets a 5 dp gap above it on every bind.
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.topMargin = ScreenUtils.dip2px(holder.itemView.getContext(), 5);
            holder.itemView.setLayoutParams(layoutParams);

            ((ReplyViewHolder) holder).bindData(info.replyInfo, false, true, isCompanyMode, position);
        }
    }

    @Override
    public int getDataCount() {
        // One content row once info is set.
        return info == null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return new EvaluateDesignerDetailHeadViewHolder(inflater.inflate(R.layout.cv_evaluate_designer_info_head, parent, false),
                headerFollowListener, headerClickListener);
    }

}
