/*
 * Shows recommended users in a RecyclerView with a single row layout and the inner UserViewHolder.
 * Each holder gets the user and follow click listeners once, at creation. On every bind it stores
 * the HZUserInfo and the position as view tags, so those shared listeners can tell which row was
 * tapped. The user's type chooses between two looks. For types that
 * ViewStateHelper.isExcludedFeedType accepts, an auth badge replaces the suggestion text when a
 * badge can be bound. For all other types the suggestion text is shown. The follow button is bound
 * last, through FollowUtils.
 */
package com.lorroro.m.ui.homepage.home.feed.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.HZUserInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.mobile.utils.FollowUtils;
import com.lorroro.mobile.utils.ViewStateHelper;
import com.lorroro.m.widget.AvatarWithIconView;
import com.lorroro.m.widget.imageView.HhzImageView;

import java.util.ArrayList;
import java.util.List;

public class RecommentUsersAdapter extends RecyclerView.Adapter {

    /**
     * Only the caller's list reference is held, so changes to that list must be followed by a
     * notify call on this adapter.
     */
    private List<HZUserInfo> users;
    private LayoutInflater inflater;

    private View.OnClickListener userClickListener;
    private View.OnClickListener attentionClickListener;

    public RecommentUsersAdapter(Context ctx, ArrayList<HZUserInfo> infoList,
                                 View.OnClickListener userClickListener,
                                 View.OnClickListener addAttentionClickListener) {
        this.inflater = LayoutInflater.from(ctx);
        this.users = infoList;
        this.userClickListener = userClickListener;
        this.attentionClickListener = addAttentionClickListener;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds only UserViewHolder. With no header
        // rows, the position is used directly as the list index.
        UserViewHolder userViewHolder = (UserViewHolder) holder;
        userViewHolder.bind(users.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserViewHolder(inflater.inflate(R.layout.item_recomm_user, parent, false),
                userClickListener,
                attentionClickListener);
    }


    /**
     * Declared non-static, so each holder keeps a reference to the enclosing adapter.
     */
    class UserViewHolder extends RecyclerView.ViewHolder {

        AvatarWithIconView avatarView;
        TextView nameView;
        HhzImageView emblemView;
        AttentionView attentionView;
        TextView suggestView;

        UserViewHolder(View itemView,
                       View.OnClickListener userClickListener,
                       View.OnClickListener addAttentionClickListener) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_u_icon);
            emblemView = itemView.findViewById(R.id.iv_user_sign_normal);
            nameView = itemView.findViewById(R.id.tv_u_name);
            attentionView = itemView.findViewById(R.id.attentionView);
            suggestView = itemView.findViewById(R.id.tv_sugrsn);
            // Listeners are attached once per holder, not once per bind. The row's identity
            // therefore comes only from the tags that bind sets. Those tags must be rewritten on
            // every bind, or a recycled row would report the previous user.
            itemView.setOnClickListener(userClickListener);
            attentionView.setOnClickListener(addAttentionClickListener);
        }

        public void bind(HZUserInfo item, int position) {

            nameView.setText(item.nick);
            // tag_item carries the user for the row listener. tag_suggest is always true in this
            // adapter, for listeners that check it.
            itemView.setTag(R.id.tag_item, item);
            itemView.setTag(R.id.tag_suggest, true);
            attentionView.setTag(R.id.tag_item, item);
            // The follow listener is shared by all rows, so it can learn the tapped user and row
            // only from these two tags.
            attentionView.setTag(R.id.tag_position, position);


            if (ViewStateHelper.isExcludedFeedType(item.type)) {
                avatarView.setAvatar(item.big_avatar);
                HhzImageView badgeView = emblemView;
                // The 16dp badge size is converted to pixels for the current screen. A true result
                // means a badge was bound: the badge is shown and the suggestion text is hidden. A
                // false result shows the suggestion text instead.
                if (ViewStateHelper.bindUserAuthBadge(
                        badgeView,
                        item,
                        item.emblem_adorn,
                        DisplayUtils.dipToPx(badgeView.getContext(), 16.0F),
                        true
                )) {
                    suggestView.setVisibility(View.GONE);
                    // Each visibility change of suggestView is reported to VdsAgent right after it
                    // is applied; emblemView changes are not reported.
                    VdsAgent.onSetViewVisibility(suggestView, View.GONE);
                    emblemView.setVisibility(View.VISIBLE);
                } else {
                    suggestView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(suggestView, View.VISIBLE);
                    emblemView.setVisibility(View.GONE);
                    suggestView.setText(item.sugrsn);
                }
            } else {
                // Both views are set explicitly in every branch because holders are recycled.
                // Otherwise a row could keep an earlier user's badge or hidden suggestion text.
                emblemView.setVisibility(View.GONE);
                suggestView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(suggestView, View.VISIBLE);
                suggestView.setText(item.sugrsn);
                // This branch passes the whole user record to setUser, while the other branch
                // passes only the avatar URL to setAvatar.
                avatarView.setUser(item, item.big_avatar);
            }


            // The follow state is bound on every bind, after the tags, so the button matches the
            // user the row now shows.
            FollowUtils.bindAttentionView(attentionView, item);
        }
    }
}
