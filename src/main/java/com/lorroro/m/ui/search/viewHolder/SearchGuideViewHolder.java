package com.lorroro.m.ui.search.viewHolder;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.HZUserInfo;
import com.entity.SearchArticleTogether;
import com.lorroro.m.R;
import com.lorroro.m.utils.LayoutUtils;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

/**
 * <b>搜索引导楼</b>
 */
public class SearchGuideViewHolder extends RecyclerView.ViewHolder {
    HhzImageView cover;
    TextView title;
    TextView content;
    UserNameTextView leftUser;
    TextView leftText;
    public View split, extraView;

    /**
     * Hides leftText and shows leftUser once, when the holder is created. bindData never changes
     * either view, so every bound row shows the user name.
     */
    public SearchGuideViewHolder(View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        cover = itemView.findViewById(R.id.iv_photo);
        title = itemView.findViewById(com.lorroro.base.R.id.tv_title);
        content = itemView.findViewById(R.id.tv_content);
        leftUser = itemView.findViewById(R.id.tv_left_user);
        leftText = itemView.findViewById(R.id.tv_left);
        split = itemView.findViewById(R.id.viewSplit);
        extraView = itemView.findViewById(R.id.viewExtra);
        itemView.setOnClickListener(onClickListener);
        leftText.setVisibility(View.GONE);
        leftUser.setVisibility(View.VISIBLE);
    }

    public void bindData(SearchArticleTogether vo, String query) {
        // INVISIBLE rather than GONE keeps the content line's space, so rows keep the same height
        // whether or not they have text.
        if (TextUtils.isEmpty(vo.text)) {
            content.setVisibility(View.INVISIBLE);
        } else {
            content.setVisibility(View.VISIBLE);
            // String.contains is case-sensitive, so the query is highlighted only where it appears
            // exactly as typed.
            if (vo.text.contains(query)) {
                SpannableStringBuilder builder = LayoutUtils.highlight(vo.text, query, content);
                content.setText(builder);
            } else {
                content.setText(vo.text);
            }
        }

        // Unlike text, title is not checked for emptiness, so it must be non-null here or contains
        // throws.
        String vo_title = vo.title;
        if (vo_title.contains(query)) {
            SpannableStringBuilder builder = LayoutUtils.highlight(vo_title, query, title);
            title.setText(builder);
        } else
            title.setText(vo.title);

        // Rows of type 2 show a locally built user with a fixed nickname and type "0" instead of
        // vo.user_info.
        if (vo.type == 2) {
            HZUserInfo u = new HZUserInfo();
            u.nick = "示例家居";
            u.type = "0";
            leftUser.setUser(u, false);
        } else {
            leftUser.setUser(vo.user_info, false);
        }

        BaseHhzImageLoader.loadImage(cover, vo.pic_url);
    }
}
