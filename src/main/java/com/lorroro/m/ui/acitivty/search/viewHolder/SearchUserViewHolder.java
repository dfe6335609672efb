/*
 * Shows a user search result: the nick as the title with the keyword highlighted, the avatar, and
 * an area line built by AreaUtil.getArea from user.area. The constructor binds the views and sets
 * the row click listener. setUserInfo must then be called for each user shown in the row.
 */
package com.lorroro.m.ui.acitivty.search.viewHolder;

import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.ui.LayoutUtils;
import com.lorroro.m.utils.AreaUtil;

public class SearchUserViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.iv_icon)
    SimpleDraweeView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    public SearchUserViewHolder(View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(onClickListener);
    }

    public void setUserInfo(HZUserInfo user, String keyword) {
        SpannableStringBuilder textString;
        String nick = user.nick;
        // keyword must be non-null for contains. Only a matching nick is passed to highlight.
        if(nick.contains(keyword)) {
            textString = LayoutUtils.highlight(nick, keyword, tvTitle);
            tvTitle.setText(textString);
        }
        else {
            tvTitle.setText(nick);
        }
        ivIcon.setImageURI(Uri.parse(user.avatar));
        // The area text comes from AreaUtil.getArea, which is called again in the visibility check
        // below.
        tvAddress.setText(AreaUtil.getArea(user.area));
        // The area text is trimmed before the check, so a result made only of spaces hides the
        // line too, just like an empty one.
        tvAddress.setVisibility(TextUtils.isEmpty(AreaUtil.getArea(user.area).trim())?View.GONE:View.VISIBLE);
    }
}
