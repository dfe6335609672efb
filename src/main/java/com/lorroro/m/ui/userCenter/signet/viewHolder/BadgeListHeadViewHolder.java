/*
 * Header row of a badge list: it shows the user's avatar, nick and a received-of-total badge line.
 * The avatar click goes to the listener given at creation, and bind tags the avatar with its
 * HZUserInfo so that the shared listener can tell which user was tapped.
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

public class BadgeListHeadViewHolder extends RecyclerView.ViewHolder {
    HhzImageView avatar;
    TextView nameView;
    TextView contentView;
    RelativeLayout rootLayout;

    public BadgeListHeadViewHolder(View itemView, View.OnClickListener userClickListener) {
        super(itemView);
        avatar = itemView.findViewById(R.id.ivIcon);
        nameView = itemView.findViewById(R.id.tvName);
        contentView = itemView.findViewById(R.id.tvContent);
        rootLayout = itemView.findViewById(R.id.rlRoot);
        avatar.setOnClickListener(userClickListener);
        // The background is the same for every header, so it is set once when the holder is built
        // rather than on each bind.
        rootLayout.setBackgroundResource(R.mipmap.bg_badge_list_head);
    }

    public static BadgeListHeadViewHolder create(ViewGroup viewGroup, View.OnClickListener userClickListener) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_badge_list_head, viewGroup, false);
        return new BadgeListHeadViewHolder(view, userClickListener);
    }

    public void bind(HZUserInfo hzUserInfo) {
        BaseHhzImageLoader.loadImage(avatar, hzUserInfo.avatar);
        nameView.setText(hzUserInfo.nick);
        // Arguments fill user_badge_head_text in order: received first, then total; e.g. 3
        // received of 20 supplies 3 and then 20.
        contentView.setText(contentView.getResources().getString(R.string.user_badge_head_text, hzUserInfo.received_badge, hzUserInfo.total_badge));
        // Rebound on each bind, so a recycled header always carries the user it currently shows.
        avatar.setTag(R.id.tag_item, hzUserInfo);
    }
}
