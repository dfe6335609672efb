/*
 * Header for the badge manager: it inflates item_badge_manager_head and fills avatar, nick and a
 * received-of-total line from HZUserInfo through user_badge_head_text. The avatar click listener
 * is attached once when the holder is built, and bind sets no tag on the avatar.
 */
package com.lorroro.m.ui.userCenter.signet.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.HZUserInfo;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class BadgeManagerHeadViewHolder extends RecyclerView.ViewHolder {
    HhzImageView avatar;
    TextView nameView;
    TextView contentView;
    RelativeLayout rootLayout;

    public BadgeManagerHeadViewHolder(View itemView, View.OnClickListener userClickListener) {
        super(itemView);
        avatar = itemView.findViewById(R.id.ivIcon);
        nameView = itemView.findViewById(R.id.tvName);
        contentView = itemView.findViewById(R.id.tvContent);
        rootLayout = itemView.findViewById(R.id.rlRoot);
        avatar.setOnClickListener(userClickListener);
    }

    public static BadgeManagerHeadViewHolder create(ViewGroup viewGroup, View.OnClickListener userClickListener) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_badge_manager_head, viewGroup, false);
        return new BadgeManagerHeadViewHolder(view, userClickListener);
    }

    public void bind(HZUserInfo hzUserInfo) {
        BaseHhzImageLoader.loadImage(avatar, hzUserInfo.avatar);
        nameView.setText(hzUserInfo.nick);
        // Format arguments follow the string's order, received count first, then total; e.g. 5
        // received of 12 supplies 5 and then 12.
        contentView.setText(contentView.getResources().getString(R.string.user_badge_head_text, hzUserInfo.received_badge, hzUserInfo.total_badge));
    }
}
