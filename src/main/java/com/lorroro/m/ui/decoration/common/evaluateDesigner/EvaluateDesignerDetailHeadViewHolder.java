/*
 * Header row for the designer evaluation list, showing a user's avatar, nick, area and a follow
 * button. The constructor binds the views with ButterKnife and attaches the caller's click
 * listeners. bindData then stores the HZUserInfo as the R.id.hzhu_tag_data tag on the avatar and
 * follow views, so those listeners can read the user back. The follow button is hidden when the
 * shown user is the signed-in user.
 */
package com.lorroro.m.ui.decoration.common.evaluateDesigner;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.HZUserInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.ui.account.SelfUserChecker;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.ImageLoader;

@Deprecated
public class EvaluateDesignerDetailHeadViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.sdv_avatar)
    HhzImageView mAvatarView;
    @BindView(R.id.tv_name)
    TextView mNameView;
    @BindView(R.id.tv_area)
    TextView mAreaView;
    @BindView(R.id.tv_attention)
    TextView mAttentionView;

    public EvaluateDesignerDetailHeadViewHolder(View itemView ,View.OnClickListener avatarListener,View.OnClickListener atteintionListener) {
        super(itemView);
        // This must run before the listeners are attached, because the view fields stay null until
        // ButterKnife binds them.
        ButterKnife.bind(this, itemView);
        mAvatarView.setOnClickListener(avatarListener);
        mAttentionView.setOnClickListener(atteintionListener);
    }


    public void bindData(HZUserInfo userInfo){
        // A null user returns early and leaves the views showing whatever was bound before.
        if (userInfo == null){
            return;
        }
        mAvatarView.setTag(R.id.hzhu_tag_data,userInfo);
        mAttentionView.setTag(R.id.hzhu_tag_data,userInfo);
        ImageLoader.load(mAvatarView, userInfo.avatar);
        mNameView.setText(userInfo.nick);
        mAreaView.setText(userInfo.area);
        // Each visibility change is also reported to VdsAgent with the same value.
        if (SelfUserChecker.UserManager.getInstance().isSelf(userInfo.uid)){
            mAttentionView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mAttentionView, View.GONE);
        }else {
            // is_follow_new picks the label and selected state. 0 shows 关注 unselected, 1 and 11
            // show 已关注 selected, and any other value, for example 2, falls through to 互相关注
            // selected.
            switch (userInfo.is_follow_new){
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
            VdsAgent.onSetViewVisibility(mAttentionView, View.VISIBLE);
        }
    }
}
