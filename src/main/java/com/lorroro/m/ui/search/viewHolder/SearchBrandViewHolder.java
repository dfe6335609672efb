/*
 * Shows one brand result row: the name with the search keyword highlighted, an avatar, and remark
 * and profile text lines. The constructor binds the annotated views and attaches the click
 * listener the adapter supplies, and bind then fills the row for each item it displays.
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
import com.lorroro.m.widget.AvatarWithIconView;
import com.lorroro.m.widget.UserNameTextView;

public class SearchBrandViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_icon)
    AvatarWithIconView ivIcon;
    @BindView(R.id.tv_name)
    UserNameTextView tvName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.view_split)
    public View viewSplit;
    @BindView(R.id.view_shadow)
    public View viewShadow;

    public SearchBrandViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(listener);
    }

    /**
     * user.nick and keyword must be non-null because String.contains dereferences both; a name
     * that lacks the keyword is shown without highlighting.
     */
    public void bind(HZUserInfo user, String keyword) {
        String name = user.nick;
        // Overwrites the passed user's type with "1" before the avatar view receives the object.
        user.type = "1";
        if (name.contains(keyword)) {
            SpannableStringBuilder sBuilder = LayoutUtils.highlight(name, keyword, tvName.getTextView());
            tvName.setText(sBuilder);
        } else {
            tvName.setText(user.nick);
        }
        ivIcon.setUser(user);
        tvTitle.setText(user.remark);
        tvInfo.setText(user.profile);
        // A null or empty remark hides the title line, because TextUtils.isEmpty treats both the
        // same way.
        tvTitle.setVisibility(TextUtils.isEmpty(user.remark) ? View.GONE : View.VISIBLE);
        tvInfo.setVisibility(TextUtils.isEmpty(user.profile) ? View.GONE : View.VISIBLE);
        tvInfo.setVisibility(View.GONE);
    }
}
