/*
 * Renders the profile header of an evaluation: avatar, nickname, area, and a follow button whose
 * label and selected state reflect the follow state. The constructor binds the views and attaches
 * the click listeners once per holder. Each bindUser call then fills the texts and attaches the
 * user as a tag, under key 2131364108, to both clickable views.
 */
package com.lorroro.m.ui.userCenter.evaluateDesigner;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.HZUserInfo;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class EvaluateDesignerDetailHeadViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.mAvatarView)
    HhzImageView mAvatarView;
    @BindView(R.id.tv_name)
    TextView mNameView;
    @BindView(R.id.mAreaView)
    TextView mAreaView;
    @BindView(R.id.mAttentionView)
    TextView mAttentionView;
    public EvaluateDesignerDetailHeadViewHolder(View itemView, View.OnClickListener headAvatarListener, View.OnClickListener headAttentionListener) {
        super(itemView);
        // Binding has to come before the setOnClickListener calls, because until then the view
        // fields are null.
        ButterKnife.bind(this, itemView);
        mAvatarView.setOnClickListener(headAvatarListener);
        mAttentionView.setOnClickListener(headAttentionListener);
    }

    public void bindUser(HZUserInfo user) {
        // A null user returns early, so the views keep whatever an earlier bind put in them.
        if(user == null) return;
        mAvatarView.setTag(2131364108,user);
        mAttentionView.setTag(2131364108,user);
        BaseHhzImageLoader.loadImage(mAvatarView,user.avatar);
        mNameView.setText(user.nick);
        mAreaView.setText(user.area);
        // The follow button is hidden when the current-user cache reports user.uid as the current
        // user.
        if(!JApplication.getInstance().getCurrentUserCache().isCurrentUser(user.uid)) {
            // Mapping: 0 shows 关注 unselected; 1 and 11 show 已关注 selected; any other value,
            // negatives included, shows 互相关注 selected.
            switch (user.is_follow_new) {
                case 0:
                    mAttentionView.setText("关注");
                    mAttentionView.setSelected(false);
                    break;
                case 1:
                case 11:
                    mAttentionView.setText("已关注");
                    mAttentionView.setSelected(true);
                    break;
                default:
                    mAttentionView.setText("互相关注");
                    mAttentionView.setSelected(true);
                    break;
            }
            mAttentionView.setVisibility(View.VISIBLE);
        }else {
            mAttentionView.setVisibility(View.GONE);
        }
    }
}
