/*
 * Shows one user result row: an avatar, a name with the keyword highlighted, and an address line
 * that can be replaced by a follower count. bind builds the highlight first, then chooses between
 * the uncertified display and a plain avatar, and finally fills the address line.
 */
package com.lorroro.m.ui.search.viewHolder;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.HZUserInfo;
import com.lorroro.m.R;
import com.lorroro.m.utils.LayoutUtils;
import com.lorroro.m.utils.LocationUtils;
import com.lorroro.m.widget.AvatarWithIconView;
import com.lorroro.m.widget.UserNameTextView;

public class SearchUserViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_icon)
    AvatarWithIconView ivIcon;
    @BindView(R.id.tv_title)
    UserNameTextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.view_split)
    public View viewSplit;
    @BindView(R.id.view_shadow)
    public View viewShadow;


    public SearchUserViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(listener);
    }

    public void bind(HZUserInfo user, String keyword) {
        String name = user.nick;
        // Stays null when the name lacks the keyword, which selects the two-argument setUser call
        // below.
        SpannableStringBuilder sBuilder = null;
        // user.nick and keyword must be non-null because String.contains dereferences both.
        if (name.contains(keyword)) {
            sBuilder = LayoutUtils.highlight(name, keyword, tvTitle.getTextView());
        }
        // Types "3" and "5", or any user HZUserInfo.isUncertifiedDesigner accepts, get the
        // uncertified display on both avatar and name; every other user only gets ivIcon.setAvatar
        // with the avatar field.
        if (TextUtils.equals(user.type, "3") || TextUtils.equals(user.type, "5") || HZUserInfo.isUncertifiedDesigner(user)) {
            ivIcon.setShowUncertified(true);
            ivIcon.setUser(user);
            tvTitle.showUncertified(true);
            if (sBuilder == null) {
                tvTitle.setUser(user, false);
            } else {
                tvTitle.setUser(user, false, sBuilder);
            }
        } else {
            ivIcon.setAvatar(user.avatar);
            if (sBuilder == null) {
                tvTitle.setUser(user, false);
            } else {
                tvTitle.setUser(user, false, sBuilder);
            }
        }
        tvAddress.setText(LocationUtils.formatArea(user.area));
        // The follower count replaces the area only when not_show_fans_counter is exactly "0"; a
        // null or any other value keeps the area text. For example, "0" with fans 12 shows the
        // count label followed by 12.
        if (user.not_show_fans_counter != null) {
            if (user.not_show_fans_counter.equals("0")) {
                tvAddress.setText("被关注数 " + user.fans);
            }
        }
        tvAddress.setVisibility(TextUtils.isEmpty(LocationUtils.formatArea(user.area).trim()) ? View.GONE : View.VISIBLE);
    }


}
