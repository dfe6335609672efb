/*
 * Adapts a list of HZUserInfo into recommended-user rows, each showing a nickname, an avatar,
 * either a sign image or a suggestion text, and an attention control. Both click listeners are
 * attached once when a holder is created. Each bind then stores the current user and position as
 * view tags, so the shared listeners can tell which row was tapped. Only one view type exists, so
 * every holder is a UserViewHolder.
 */
package com.lorroro.m.ui.homepage.home.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.HZUserInfo;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.m.utils.AttentionUtils;
import com.lorroro.m.utils.InitViewStatusUtil;
import com.lorroro.m.widget.AvatarWithIconView;
import com.lorroro.m.widget.imageView.HhzImageView;

import java.util.ArrayList;
import java.util.List;

public class RecommentUsersAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    /**
     * Kept by reference. getItemCount and onBindViewHolder read it directly, so it must not change
     * without notifying the adapter.
     */
    private List<HZUserInfo> users;
    private View.OnClickListener itemClickListener;
    private View.OnClickListener attentionClickListener;

    public RecommentUsersAdapter(Context context, ArrayList<HZUserInfo> users, View.OnClickListener clickListener, View.OnClickListener attentionClickListener) {
        inflater = LayoutInflater.from(context);
        this.users = users;
        this.itemClickListener = clickListener;
        this.attentionClickListener = attentionClickListener;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The unchecked cast holds because onCreateViewHolder only ever returns UserViewHolder.
        UserViewHolder userHolder = (UserViewHolder) holder;
        userHolder.bind(users.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserViewHolder(inflater.inflate(R.layout.item_recomm_user, parent, false), itemClickListener, attentionClickListener);
    }

    class UserViewHolder extends RecyclerView.ViewHolder {

        AvatarWithIconView avatarView;
        TextView nameView;
        HhzImageView signImageView;
        TextView suggestView;
        AttentionView attentionView;

        UserViewHolder(View itemView, View.OnClickListener clickListener, View.OnClickListener attentionClickListener) {
            super(itemView);
            avatarView = (AvatarWithIconView) itemView.findViewById(R.id.iv_u_icon);
            signImageView = (HhzImageView) itemView.findViewById(R.id.iv_user_sign_normal);
            nameView = (TextView) itemView.findViewById(R.id.tv_u_name);
            attentionView = (AttentionView) itemView.findViewById(R.id.attentionView);
            suggestView = (TextView) itemView.findViewById(R.id.tv_sugrsn);
            // Listeners are set once here rather than in bind; a recycled holder keeps them, and
            // only its tags change per row.
            itemView.setOnClickListener(clickListener);
            attentionView.setOnClickListener(attentionClickListener);
        }

        public void bind(HZUserInfo user, int position) {
            nameView.setText(user.nick);
            // Tags are rewritten on every bind because the holder is reused, so a listener reading
            // tag_item gets the row's current user. tag_suggest is always true for rows from this
            // adapter.
            itemView.setTag(R.id.tag_item, user);
            itemView.setTag(R.id.tag_suggest, true);
            attentionView.setTag(R.id.tag_item, user);
            // The attention control also carries the adapter position, for example 2 for the third
            // row, so its listener can tell which row to refresh.
            attentionView.setTag(R.id.tag_position, position);
            // Non-common users get setAvatar and a try at the 16dp sign image. When
            // initUserSignImg returns true the sign replaces the suggestion text; otherwise the
            // suggestion shows. Common users go through setUser and always show the suggestion.
            if (!InitViewStatusUtil.isCommonUser(user.type)) {
                avatarView.setAvatar(user.big_avatar);
                if (InitViewStatusUtil.initUserSignImg(signImageView, user, user.emblem_adorn, DisplayUtils.dip2px(signImageView.getContext(), 16), true)) {
                    // Both visibilities are set in every branch, so a recycled view never keeps
                    // the previous row's state.
                    suggestView.setVisibility(View.GONE);
                    signImageView.setVisibility(View.VISIBLE);
                } else {
                    suggestView.setVisibility(View.VISIBLE);
                    signImageView.setVisibility(View.GONE);
                    suggestView.setText(user.sugrsn);
                }
            } else {
                signImageView.setVisibility(View.GONE);
                suggestView.setVisibility(View.VISIBLE);
                suggestView.setText(user.sugrsn);
                avatarView.setUser(user, user.big_avatar);
            }
            // Runs for every user type, after the branch.
            AttentionUtils.bindAttention(attentionView, user);
        }
    }

}
