/*
 * Holds one team-member row. The constructor binds its views and attaches the shared click
 * listeners once, and bind fills the row with a member each time the holder is reused. bind also
 * stores the member as a tag on the clickable views, which is how the shared listeners learn which
 * member was tapped.
 */
package com.lorroro.m.ui.setting.editDesignerTeam;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.apsaravideo.R;
import com.entity.HZUserInfo;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class EditDesignerTeamViewHolder extends RecyclerView.ViewHolder {
  @BindView(2131362895) ImageView mEditView;
  @BindView(R.id.iv_delete) ImageView mDeleteView;
  @BindView(2131362644) HhzImageView mAvatarView;
  @BindView(2131362889) ImageView ivDesigner;
  @BindView(2131364601) TextView mNameView;
  @BindView(2131364678) TextView mRankView;
  @BindView(2131363684) RelativeLayout mMainLayout;

  public EditDesignerTeamViewHolder(View itemView, View.OnClickListener userInfoListener, View.OnClickListener deleteListener) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    mEditView.setVisibility(View.GONE);
    mMainLayout.setOnClickListener(userInfoListener);
    mDeleteView.setOnClickListener(deleteListener);
  }

  public static EditDesignerTeamViewHolder create(ViewGroup parent, View.OnClickListener userInfoListener, View.OnClickListener deleteListener) {
    View root = LayoutInflater.from(parent.getContext()).inflate(2131559170, parent, false);
    return new EditDesignerTeamViewHolder(root, userInfoListener, deleteListener);
  }

  public void bind(HZUserInfo userInfo) {
    // A null member leaves the row showing whatever it held before.
    if (userInfo == null) return;
    BaseHhzImageLoader
        .loadImage(mAvatarView, userInfo.avatar);
    // ivDesigner is selected only when sub_type equals "1"; any other value, or null, clears the
    // selection.
    ivDesigner.setSelected(TextUtils.equals(userInfo.sub_type, "1"));
    mNameView.setText(userInfo.nick);
    mRankView.setText(userInfo.position);
    // Both tags use the same key that the fragment's listeners read back.
    mMainLayout.setTag(2131364137, userInfo);
    mDeleteView.setTag(2131364137, userInfo);
  }
}
