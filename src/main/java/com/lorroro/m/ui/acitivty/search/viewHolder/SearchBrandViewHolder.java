/*
 * Shows one user search result in a list row: the nick with the search keyword highlighted, the
 * avatar image, and the remark and profile lines, each hidden when empty. The constructor binds
 * the views and sets the row click listener. setUserInfo must be called after construction and
 * again each time the row is reused for another user.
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

public class SearchBrandViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.iv_icon)
    SimpleDraweeView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    public SearchBrandViewHolder(View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        // Binding must happen before setUserInfo, which uses all four fields.
        ButterKnife.bind(this, itemView);
        // The listener is set on the whole row, so a click anywhere in it reaches the caller.
        itemView.setOnClickListener(onClickListener);
    }
    public void setUserInfo(HZUserInfo user, String keyword) {
        SpannableStringBuilder textString;
        String name = user.nick;
        // keyword must not be null, because String.contains throws on null, and the match is
        // case-sensitive. A nick without the keyword is shown unchanged.
        if(name.contains(keyword)) {
            textString = LayoutUtils.highlight(name, keyword, tvName);
            tvName.setText(textString);
        }
        else {
            tvName.setText(name);
        }
        ivIcon.setImageURI(Uri.parse(user.avatar));
        tvTitle.setText(user.remark);
        tvInfo.setText(user.profile);
        // TextUtils.isEmpty is true for null or zero length, and GONE removes the line from the
        // layout, so a user without a remark leaves no gap.
        tvTitle.setVisibility(TextUtils.isEmpty(user.remark)?View.GONE:View.VISIBLE);
        tvInfo.setVisibility(TextUtils.isEmpty(user.profile)?View.GONE:View.VISIBLE);
    }
}
