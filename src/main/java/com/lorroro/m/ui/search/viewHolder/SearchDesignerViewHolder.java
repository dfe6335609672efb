/*
 * Shows one designer result row: the name with the keyword highlighted, an avatar, and an address
 * line that hides when empty. The constructor binds the views and sets the click listener from the
 * adapter, and bind refills the row each time it is reused.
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

public class SearchDesignerViewHolder extends RecyclerView.ViewHolder {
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

    public SearchDesignerViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(listener);
    }

    /**
     * user.nick and keyword must be non-null, since contains is called on the name with the
     * keyword as its argument.
     */
    public void bind(HZUserInfo user, String keyword) {
        String name = user.nick;
        if (name.contains(keyword)) {
            SpannableStringBuilder sBuilder = LayoutUtils.highlight(name, keyword, tvTitle.getTextView());
            tvTitle.setText(sBuilder);
        } else {
            tvTitle.setText(user.nick);
        }
        ivIcon.setUser(user);
        // The address line shows the user's area formatted by LocationUtils.formatArea.
        tvAddress.setText(LocationUtils.formatArea(user.area));
        // Visibility is read back from the text just set, so an empty formatted area collapses the
        // line.
        tvAddress.setVisibility(TextUtils.isEmpty(tvAddress.getText()) ? View.GONE : View.VISIBLE);
    }
}
