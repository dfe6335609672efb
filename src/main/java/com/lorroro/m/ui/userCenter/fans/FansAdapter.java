/*
 * Lays out a user list in a RecyclerView as header rows, content rows and one bottom row; the base
 * adapter uses headerCount and bottomCount to place them. When recentFollowerCount is set and fits
 * in the list, the header names the recent followers, and a divider row for earlier followers
 * follows them if any older entries remain. Otherwise a header appears only for another user's
 * following list with recommendations on, and it is a group title unless showRecommend is set.
 * onBindViewHolder maps adapter positions back to list indexes, and toAdapterPosition does the
 * reverse.
 */
package com.lorroro.m.ui.userCenter.fans;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.lib.utils.DisplayUtils;

import java.util.List;

public class FansAdapter extends BaseMultipleItemAdapter {

    private List<HZUserInfo> userList;

    private boolean showRecommend;
    private boolean isFollowList;
    private boolean isOwnProfile;
    private boolean showActions;
    /**
     * Number of leading list entries treated as recent followers; 0 turns the grouping off.
     */
    private int recentFollowerCount;

    private View.OnClickListener itemClickListener;
    private FromAnalysisInfo fromAnalysisInfo;

    public FansAdapter(Context context, List<HZUserInfo> userList, boolean isFollowList, boolean showRecommend, boolean isOwnProfile, boolean showActions, View.OnClickListener itemClickListener, FromAnalysisInfo fromAnalysisInfo) {
        super(context);
        bottomCount = 1;
        this.userList = userList;
        this.isFollowList = isFollowList;
        this.fromAnalysisInfo = fromAnalysisInfo;
        this.showRecommend = showRecommend;
        this.isOwnProfile = isOwnProfile;
        this.showActions = showActions;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getContentItemCount() {
        // The bottom row is shown only for a non-empty list; the size calls below still need
        // userList to be non-null.
        bottomCount = userList != null && userList.size() > 0 ? 1 : 0;
        boolean showRecommendEnable = showRecommend && isFollowList && !isOwnProfile;
        // recent followers get a header, plus a divider row when older followers follow them
        if (recentFollowerCount > 0 && userList.size() >= recentFollowerCount) {
            headerCount = 1;
            return userList.size() + (userList.size() == recentFollowerCount ? 0: 1);
        }
        // A recommend header is shown only when recommendations are on, the list is a following
        // list and the profile is not the viewer's own.
        headerCount = showRecommendEnable ? 1 : 0;
        return userList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // 100 is the divider type returned by getItemViewType.
        if (viewType == 100) {
            return new GroupViewHolder(inflater.inflate(R.layout.c_item_group_fan_top, parent, false));
        }
        return new FansViewHolder(inflater.inflate(R.layout.c_item_fans_list, parent, false), isFollowList, showRecommend, showActions, itemClickListener, fromAnalysisInfo);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup parent, int viewType) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        if (showRecommend) {
            return  new RecommendViewHolder(inflater.inflate(R.layout.c_item_follow_footer, parent, false));
        } else {
            return new GroupViewHolder(inflater.inflate(R.layout.c_item_group_fan_top, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only rows the base class reports as 9799 are checked for the divider. Example: with
        // headerCount 1 and 3 recent users, position 4 becomes the divider.
        if (super.getItemViewType(position) == 9799 && recentFollowerCount > 0) {
            // divider row between recent and earlier followers
            if (position == recentFollowerCount + getHeaderCount()) {
                return 100;
            }
            return super.getItemViewType(position);
        }
        return super.getItemViewType(position);
    }

    /**
     * Maps a list index to its adapter position. With headerCount 1 and 3 recent users, index 2
     * maps to 3, and index 3 skips the divider to 5.
     */
    public int toAdapterPosition(int position) {
        if (recentFollowerCount > 0) {
            return position < recentFollowerCount ? position + headerCount : position + headerCount + 1;
        } else {
            return position + headerCount;
        }
    }


    /**
     * Counts and positions read this value on each call, so set it before the list is laid out or
     * refreshed.
     */
    public void setRecentFollowerCount(int recentFollowerCount) {
        this.recentFollowerCount = recentFollowerCount;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FansViewHolder) {
            if (recentFollowerCount > 0) {
                // Rows before the divider bind with the recent flag true; after it, one more is
                // subtracted to skip the divider. Example: with headerCount 1 and 3 recent users,
                // position 5 reads userList index 3.
                if (position < recentFollowerCount + headerCount) {
                    HZUserInfo userInfo = userList.get(position - headerCount);
                    ((FansViewHolder) holder).bindData(userInfo, true);
                } else {
                    HZUserInfo userInfo = userList.get(position - headerCount - 1);
                    ((FansViewHolder) holder).bindData(userInfo, false);
                }
            } else {
                HZUserInfo userInfo = userList.get(position - headerCount);
                ((FansViewHolder) holder).bindData(userInfo, false);
            }


        }  else if (holder instanceof GroupViewHolder) {
            // Position 0 is the header, titled with the recent follower count; any other group row
            // is the divider for earlier followers, with a larger top padding.
            if (position == 0) {
                ((GroupViewHolder) holder).tvGroupName.setText("他们最近关注了你（" + recentFollowerCount + "）");
                ((GroupViewHolder) holder).tvGroupName.setPadding(DisplayUtils.dipToPx(holder.itemView.getContext(), 20),DisplayUtils.dipToPx(holder.itemView.getContext(), 15),0,0);
            } else {
                ((GroupViewHolder) holder).tvGroupName.setText("以往");
                ((GroupViewHolder) holder).tvGroupName.setPadding(DisplayUtils.dipToPx(holder.itemView.getContext(), 20),DisplayUtils.dipToPx(holder.itemView.getContext(), 30),0,0);
            }
        } else if (holder instanceof BottomViewHolder) {
            ((BottomViewHolder) holder).bind();
        }
    }


    static class GroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_group_name) TextView tvGroupName;

        GroupViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }


    static class RecommendViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_recommend) TextView tvRecommend;

        RecommendViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Tapping the recommend text navigates using the simple class name of the view's
            // context as the route key.
            tvRecommend.setOnClickListener(v -> RouteNavigator.navigate(v.getContext().getClass().getSimpleName(), true, null));
        }
    }
}
