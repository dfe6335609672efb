/*
 * Holds and fills one team member row in the designer team list. create inflates
 * adapter_designer_team, and the constructor looks up the child views, attaches the shared click
 * listener to the designer layout, and makes the three photo thumbnails square. bindUser writes
 * the member's avatar, nick, price range, position, up to three recent photos and star rating into
 * the row. It also stores the member as a tag on the clickable layout, so the shared listener can
 * tell which member was tapped.
 */
package com.lorroro.m.ui.userCenter.designerTeam;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.HZUserInfo;
import com.lorroro.lib.widget.StarView;
import com.lorroro.m.R;
import com.lorroro.m.widget.AvatarWithIconView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class DesignerViewHolder extends RecyclerView.ViewHolder {
    AvatarWithIconView avatarView;
    TextView nameView;
    RelativeLayout designerLayout;
    TextView numView;
    TextView rankView;
    StarView starView;
    LinearLayout commentLayout;
    HhzImageView picView1;
    HhzImageView picView2;
    HhzImageView picView3;

    public DesignerViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        initView(itemView);
        // Only the designer layout is clickable, and it is the same view that bindUser tags with
        // the user, so the listener always finds the tag it expects.
        designerLayout.setOnClickListener(listener);

        // An aspect ratio of 1.0f keeps each thumbnail as tall as it is wide.
        picView1.setAspectRatio(1.0f);
        picView2.setAspectRatio(1.0f);
        picView3.setAspectRatio(1.0f);

    }

    public static DesignerViewHolder create(ViewGroup parent, View.OnClickListener clickListener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_designer_team, parent, false);
        return new DesignerViewHolder(view, clickListener);
    }

    private void initView(View item) {
        avatarView = item.findViewById(R.id.iv_icon);
        nameView = item.findViewById(R.id.tv_name);
        designerLayout = item.findViewById(R.id.rl_designer);

        numView = item.findViewById(R.id.tv_num);
        rankView = item.findViewById(R.id.tv_rank);
        starView = item.findViewById(R.id.starView);
        commentLayout = item.findViewById(R.id.ll_re_comment);
        picView1 = item.findViewById(R.id.iv_pic_1);
        picView2 = item.findViewById(R.id.iv_pic_2);
        picView3 = item.findViewById(R.id.iv_pic_3);
    }

    public void bindUser(HZUserInfo userInfo) {

        // This tag is how the single shared click listener tells which row's member was tapped.
        designerLayout.setTag(R.id.tag_item, userInfo);
        avatarView.setShowUncertified(true);
        avatarView.setUser(userInfo);
        // The layout is made visible on every bind, so a recycled row always shows.
        designerLayout.setVisibility(View.VISIBLE);
        nameView.setText(userInfo.nick);

        numView.setText(userInfo.price_range);
        rankView.setText(userInfo.position);

        // The photo count decides how many thumbnails show, and every branch sets all three
        // visibilities because recycled rows keep the previous member's state. For example, 2
        // photos show pic 1 and 2 and hide pic 3; 5 photos show the first three and ignore the
        // rest; 0 photos hide all three. last_photos must be non-null here, since size() is called
        // on it directly.
        if (userInfo.last_photos.size() == 1) {
            picView1.setVisibility(View.VISIBLE);
            picView2.setVisibility(View.GONE);
            picView3.setVisibility(View.GONE);

            BaseHhzImageLoader.loadImage(picView1, userInfo.last_photos.get(0).pic_url);
        } else if (userInfo.last_photos.size() == 2) {
            picView1.setVisibility(View.VISIBLE);
            picView2.setVisibility(View.VISIBLE);
            picView3.setVisibility(View.GONE);
            BaseHhzImageLoader.loadImage(picView1, userInfo.last_photos.get(0).pic_url);
            BaseHhzImageLoader.loadImage(picView2, userInfo.last_photos.get(1).pic_url);
        } else if (userInfo.last_photos.size() >= 3) {
            picView1.setVisibility(View.VISIBLE);
            picView2.setVisibility(View.VISIBLE);
            picView3.setVisibility(View.VISIBLE);
            BaseHhzImageLoader.loadImage(picView1, userInfo.last_photos.get(0).pic_url);
            BaseHhzImageLoader.loadImage(picView2, userInfo.last_photos.get(1).pic_url);
            BaseHhzImageLoader.loadImage(picView3, userInfo.last_photos.get(2).pic_url);
        } else {
            picView1.setVisibility(View.GONE);
            picView2.setVisibility(View.GONE);
            picView3.setVisibility(View.GONE);
        }

        // A point of exactly 0 hides the stars entirely; any other value is shown as the rating.
        if (userInfo.point != 0) {
            starView.setVisibility(View.VISIBLE);
            starView.setRating(userInfo.point);
        } else {
            starView.setVisibility(View.GONE);
        }


    }

}
