/*
 * Holds ten view references for a RecyclerView item: containers, two image views, text views, a
 * name view and a follow button. The constructor only passes the item view to
 * RecyclerView.ViewHolder, so the fields stay null until ArticleDetailsQAHolder$$ViewBinder.bind
 * fills them.
 */
package com.lorroro.m.ui.composition.shareHouse.ariticleDetails;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorroro.m.R;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;

public class ArticleDetailsQAHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.lin_question)
    LinearLayout linQuestion;
    @BindView(R.id.lin_question_container)
    LinearLayout linQuestionContainer;
    @BindView(R.id.iv_u_icon)
    HhzImageView ivUIcon;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_designer)
    LinearLayout llDesigner;
    @BindView(R.id.tv_announcement)
    TextView tvAnnouncement;
    @BindView(R.id.iv_icon)
    HhzImageView ivIcon;
    @BindView(R.id.tv_name)
    UserNameTextView tvName;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_attention)
    AttentionView tvAttention;
    /**
     * Protected, so only classes in this package or subclasses can create the holder.
     */
    protected ArticleDetailsQAHolder(View itemView) {
        super(itemView);
    }
}
