/*
 * Shows one designer evaluation as a list of up to three rows: a header with the author's profile,
 * the evaluation body, and a footer holding a reply. setInfo must supply the data before anything
 * is shown. It sets the inherited header and footer counts from which parts of the info are
 * present, then refreshes the list. Each row type gets its own holder, with click listeners passed
 * in when the holder is created, and onBindViewHolder picks the binding by holder class, with
 * every row reading the shared info.
 */
package com.lorroro.m.ui.userCenter.evaluateDesigner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.EvaluateDesignerInfo;
import com.entity.HZUserInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.utils.DensityUtil;

public class EvaluateDesignerDetailAdapter extends BaseMultipleItemAdapter{

    private boolean replyEnabled;
    private boolean isSelf;
    private boolean showBottomSpace;

    private EvaluateDesignerInfo info;

    private View.OnClickListener headAvatarListener;
    private View.OnClickListener headAttentionListener;
    private View.OnClickListener detailItemListener;
    private View.OnClickListener replyListener;
    private View.OnClickListener replyLikeListener;
    private View.OnClickListener detailHouseListener;

    public EvaluateDesignerDetailAdapter(Context context, boolean isSelf, View.OnClickListener headAvatarListener,
                                         View.OnClickListener headAttentionListener, View.OnClickListener detailItemListener,
                                         View.OnClickListener detailHouseListener, View.OnClickListener replyListener,
                                         View.OnClickListener replyLikeListener) {
        super(context);
        this.headAvatarListener = headAvatarListener;
        this.headAttentionListener = headAttentionListener;
        this.detailItemListener = detailItemListener;
        this.detailHouseListener = detailHouseListener;
        this.replyListener = replyListener;
        this.replyLikeListener = replyLikeListener;
        this.isSelf = isSelf;
    }

    /**
     * Precondition: info must be non-null, because its fields are read at once. Example: info with
     * a user but no reply gives one header, one body row and no footer.
     */
    public void setInfo(EvaluateDesignerInfo info, boolean showBottomSpace, boolean replyEnabled) {
        this.info = info;
        headerCount = this.info.user_info != null ? 1 : 0;
        footerCount = this.info.replyInfo == null ? 0: 1;
        this.showBottomSpace = showBottomSpace;
        // replyEnabled is read only when a footer holder is created, so changing it later does not
        // affect footer holders that already exist.
        this.replyEnabled = replyEnabled;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_evaluate_designer_detail_head, parent, false);
        return new EvaluateDesignerDetailHeadViewHolder(view, headAvatarListener, headAttentionListener);
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_evaluate_designer_detail, parent, false);
        return new EvaluateDesignerDetailViewHolder(view, detailItemListener, detailHouseListener);
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_reply_list_item, parent, false);
        return new ReplyViewHolder(view, false, replyEnabled, replyListener, replyLikeListener);
    }

    public EvaluateDesignerInfo getInfo() {
        return info;
    }

    /**
     * Requires that setInfo was called first. It redraws only when the info has a user, and in
     * that case the header count is 1, so position 0 is the header row.
     */
    public void setFollowState(int followState) {
        HZUserInfo userInfo = info.user_info;
        if(userInfo != null) {
            userInfo.is_follow_new = followState;
            notifyItemChanged(0);
        }
    }

    @Override
    public int getDataCount() {
        // The body count is 0 before setInfo and 1 after it, because one adapter shows one
        // evaluation.
        return info == null ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof EvaluateDesignerDetailHeadViewHolder) {
            EvaluateDesignerDetailHeadViewHolder holder1 = (EvaluateDesignerDetailHeadViewHolder) holder;
            holder1.bindUser(info.user_info);
        }else if(holder instanceof EvaluateDesignerDetailViewHolder) {
            EvaluateDesignerDetailViewHolder holder1 = (EvaluateDesignerDetailViewHolder) holder;
            holder1.bindInfo(info);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder1.itemView.getLayoutParams();
            // The bottom margin is 50 dp when there is no reply footer and showBottomSpace is set,
            // otherwise 0. It is set on both branches because a recycled holder may still carry a
            // margin from an earlier bind.
            if(footerCount == 0 && showBottomSpace) {
                layoutParams.bottomMargin = DensityUtil.dip2px(holder1.itemView.getContext(),50);
            }else {
                layoutParams.bottomMargin = 0;
            }
            holder1.itemView.setLayoutParams(layoutParams);
        } else if(holder instanceof ReplyViewHolder) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            // A 5 dp top margin separates the reply from the body row above it.
            layoutParams.topMargin = DensityUtil.dip2px(holder.itemView.getContext(), 5);
            holder.itemView.setLayoutParams(layoutParams);
            ReplyViewHolder replyViewHolder = (ReplyViewHolder) holder;
            // The reply holder gets the adapter position and the isSelf value given to the
            // constructor.
            replyViewHolder.bindData(info.replyInfo, false, true, isSelf, position);
        }
    }
}
