/*
 * Shows a designer search result: the nick, with the keyword highlighted, as the title, the
 * avatar, and the remark in the address line. The constructor binds the views and wires the row
 * click. setUserInfo then fills them, and it must be called again for each user the row displays.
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

public class SearchDesignerViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.iv_icon)
    SimpleDraweeView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    public SearchDesignerViewHolder(View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(onClickListener);
    }

    public void setUserInfo(HZUserInfo user, String keyword) {
        SpannableStringBuilder textString;
        String nick = user.nick;
        // keyword must be non-null for contains. Only a matching nick goes through
        // LayoutUtils.highlight; otherwise the plain nick is set.
        if(nick.contains(keyword)) {
            textString = LayoutUtils.highlight(nick, keyword, tvTitle);
            tvTitle.setText(textString);
        }
        else {
            tvTitle.setText(nick);
        }
        ivIcon.setImageURI(Uri.parse(user.avatar));
        tvAddress.setText(user.remark);
        // A null or zero-length remark hides the address line completely with GONE instead of
        // leaving an empty row.
        tvAddress.setVisibility(TextUtils.isEmpty(user.remark)?View.GONE:View.VISIBLE);
    }
}
