/*
 * Backs a RecyclerView with a title row, then the recent users if there are any, then a second
 * title and the followed users who can be chosen. getItemCount, getItemViewType and
 * onBindViewHolder map positions onto the two lists by arithmetic and must agree with each other.
 * updateUsers swaps both lists and the search text, then redraws. Binding colors the search text
 * inside names, and tapping a user row ends the host activity with that user's nick and uid as its
 * result.
 */
package com.lorroro.m.ui.publish.atList;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.AtEvent;
import com.entity.AtFollowList;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class AtListAdapter extends RecyclerView.Adapter {

    /**
     * Only TYPE_TITLE is returned by getItemViewType; user rows use the default type and are built
     * by the fallback branch of onCreateViewHolder.
     */
    public static final int TYPE_TITLE = 7777;
    public static final int TYPE_FOLLOW = 8888;
    public ArrayList<AtFollowList.FollowListBean> latelyAtUsers;
    /**
     * Must be non-null, because getItemCount and binding read its size and items without a check.
     */
    public ArrayList<AtFollowList.FollowListBean> canChooseAtUsers;
    /**
     * Set by updateUsers; when non-empty, it colors the matching part of each name and makes a tap
     * report a mention search.
     */
    public String highlightString;

    public AtListAdapter(ArrayList<AtFollowList.FollowListBean> latelyAtUsers, ArrayList<AtFollowList.FollowListBean> canChooseAtUsers) {
        this.canChooseAtUsers = canChooseAtUsers;
        this.latelyAtUsers = latelyAtUsers;
    }

    @Override
    public int getItemCount() {
        // With 0 recent and 5 followed users there is one title, giving 6 rows; with 3 recent and
        // 5 followed, 3 + 5 + 2 = 10.
        if (this.latelyAtUsers == null || latelyAtUsers.size() == 0) {
            return canChooseAtUsers.size() + 1;
        }
        return canChooseAtUsers.size() + latelyAtUsers.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_TITLE;
        }
        // The second title sits right after the recent users, so with 3 recent users it is
        // position 4.
        if (latelyAtUsers != null && position == latelyAtUsers.size() + 1 && latelyAtUsers.size() >= 1) {
            return TYPE_TITLE;
        }
        // The default type here means a user row.
        return super.getItemViewType(position);
    }

    public void updateUsers(ArrayList<AtFollowList.FollowListBean> latelyAtUsers, ArrayList<AtFollowList.FollowListBean> canChooseAtUsers, String highlightString) {
        this.canChooseAtUsers = canChooseAtUsers;
        this.latelyAtUsers = latelyAtUsers;
        this.highlightString = highlightString;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitelViewHolder) {
            // Position 0 gets the recent heading only when recent users exist; every other title,
            // including position 0 without recent users, gets the followed heading.
            if (position == 0 && latelyAtUsers != null && latelyAtUsers.size() != 0) {
                ((TitelViewHolder) holder).setTitle("最近@的人");
            } else {
                ((TitelViewHolder) holder).setTitle("关注的屋主");
            }
        } else if (holder instanceof FollowViewHolder) {
            // Position 0 is a title, so list index 0 starts at position 1.
            int index = position - 1;
            if (latelyAtUsers == null || latelyAtUsers.size() == 0) {
                ((FollowViewHolder) holder).bind(canChooseAtUsers.get(index), highlightString);
            } else if (position > latelyAtUsers.size()) {
                // This skips the recent users and the second title: with 3 recent users, position
                // 5 gives 4 - 4 = 0, the first followed user.
                index = index - (latelyAtUsers.size() + 1);
                ((FollowViewHolder) holder).bind(canChooseAtUsers.get(index), highlightString);
            } else {
                ((FollowViewHolder) holder).bind(latelyAtUsers.get(index), highlightString);
            }


        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (TYPE_TITLE == viewType) {
            return TitelViewHolder.create(parent);
        }
        return FollowViewHolder.create(parent);

    }


    public static class FollowViewHolder extends RecyclerView.ViewHolder {
        AtFollowList.FollowListBean user;
        String highlightString;
        HhzImageView avatarView;
        TextView nameView;
        RelativeLayout itemLayout;

        private FollowViewHolder(View itemView) {
            super(itemView);
            avatarView = (HhzImageView) itemView.findViewById(R.id.iv_icon_user);
            nameView = (TextView) itemView.findViewById(R.id.tv_user_name);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_item);
            // The click is bound on rl_item, the same view that itemLayout holds, and onItemClick
            // checks for that id.
            itemView.findViewById(R.id.rl_item).setOnClickListener(this::onItemClick);
        }

        public static FollowViewHolder create(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_at, parent, false);
            return new FollowViewHolder(view);
        }

        @Instrumented
        public void onItemClick(View v) {
            // GrowingIO tracking hooks run before the click is handled.
            VdsAgent.onClick(this, v);
            VdsAgent.lambdaOnClick(v);
            if (v.getId() == R.id.rl_item) {
                // The search report fires only when StringUtils.isEmpty returns false for the current highlight
                // string.
                if (!StringUtils.isEmpty(highlightString)) {
                    AnalysisProxyFactory.create(AnalysisAPI.class).reportMentionSearchUser();
                }
                Intent intent = new Intent();
                // bind must have run first so that user is set, and the view's context must be an
                // Activity, which gets RESULT_OK with this AtEvent and finishes.
                intent.putExtra(AtListActivity.SELECT_AT_USER_INFO, new AtEvent(user.getNick(), user.getUid()));
                ((Activity) v.getContext()).setResult(Activity.RESULT_OK, intent);
                ((Activity) v.getContext()).finish();
            }
        }

        public void bind(AtFollowList.FollowListBean user, String highlightString) {
            this.highlightString = highlightString;
            this.user = user;
            BaseHhzImageLoader.loadImage(avatarView, user.getAvatar());
            nameView.setText(user.getNick());
            if (!StringUtils.isEmpty(highlightString)) {
                CharSequence nickStr = nameView.getText();
                // Lowercasing both sides makes the match case-insensitive, and only the first
                // match is colored: nick "AbcDe" with "cd" colors indexes 2 and 3.
                int i = nickStr.toString().toLowerCase().indexOf(highlightString.toLowerCase());
                SpannableString span = new SpannableString(nickStr);
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#2DB7B5")), i, i + highlightString.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                nameView.setText(span);
            }
        }
    }


    public static class TitelViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        private TitelViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.ttitle);
        }

        public static TitelViewHolder create(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_at_list_titel, parent, false);
            return new TitelViewHolder(view);
        }

        public void setTitle(String titel) {
            titleView.setText(titel);
        }
    }


}
