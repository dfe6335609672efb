/*
 * Shows a team section: a title that takes the "more" listener and a horizontal RecyclerView of
 * teammates. The holder owns a users list that it hands to a private TeamUserAdapter by reference,
 * so bindUsers refills that same list and then notifies the adapter. UserViewHolder renders each
 * entry, and each teammate row gets the item listener plus the user and the FROM_DESIGNER marker
 * as view tags on bind.
 */
package com.lorroro.m.ui.userCenter.model.viewHolder;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.HZUserInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;
import java.util.List;

public class DesignerTeamViewHolder extends RecyclerView.ViewHolder {
    TextView titleText;
    RecyclerView userListView;

    private List<HZUserInfo> users = new ArrayList<>();
    private TeamUserAdapter adapter;
    public static final String FROM_DESIGNER = "from_designer";

    public DesignerTeamViewHolder(View itemView, View.OnClickListener itemListener, View.OnClickListener moreClickListener) {
        super(itemView);

        titleText = itemView.findViewById(R.id.tvTitle);
        userListView = itemView.findViewById(R.id.rvUserList);
        titleText.setOnClickListener(moreClickListener);

        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // Wider margins before the first and after the last item
        userListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Spacing example with three users: position 0 gets 20dp left and 10dp right,
                // position 1 gets 10dp right, position 2 gets 20dp right; a single user gets 20dp
                // on both sides because it is both first and last.
                int index = parent.getChildAdapterPosition(view);
                if (index == 0) {
                    outRect.left = DisplayUtils.dipToPx(itemView.getContext(), 20.0F);
                }
                // The default 10dp right gap is set first so the last-item check below can
                // overwrite it.
                outRect.right = DisplayUtils.dipToPx(itemView.getContext(), 10.0F);
                if (index == parent.getAdapter().getItemCount() - 1) {
                    outRect.right = DisplayUtils.dipToPx(itemView.getContext(), 20.0F);
                }
            }
        });
        userListView.setLayoutManager(layoutManager);

        // The adapter shares the users list object, not a copy, so any change to users must be
        // followed by a notify call.
        adapter = new TeamUserAdapter(itemView.getContext(), users, itemListener);
        userListView.setAdapter(adapter);
    }

    public static DesignerTeamViewHolder create(ViewGroup parent, View.OnClickListener itemListener, View.OnClickListener moreClickListener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_center_deisgner_team, parent, false);

        return new DesignerTeamViewHolder(view, itemListener, moreClickListener);
    }

    public void bindUsers(List<HZUserInfo> info) {
        // Null or empty input is ignored, leaving the previously shown teammates in place rather
        // than clearing the row.
        if (info == null || info.size() == 0) {
            return;
        }
        users.clear();
        users.addAll(info);
        adapter.notifyDataSetChanged();
    }

    /**
     * One teammate cell: avatar, fixed designer badge, nickname and position text.
     */
    public static class UserViewHolder extends RecyclerView.ViewHolder {
        HhzImageView avatarView;
        HhzImageView iconView;
        TextView nameText;
        TextView rankText;

        public UserViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.ivAvatar);
            iconView = itemView.findViewById(R.id.ivIcon);
            nameText = itemView.findViewById(R.id.tvName);
            rankText = itemView.findViewById(R.id.tvRank);
            itemView.setOnClickListener(listener);
        }

        public static UserViewHolder create(ViewGroup parent, View.OnClickListener listener) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_center_deisgner_teammate, parent, false);

            return new UserViewHolder(view, listener);
        }

        public void bind(HZUserInfo info) {
            if (info == null) {
                return;
            }
            BaseHhzImageLoader.loadImage(avatarView, info.avatar);
            // The badge is the same local resource for every user.
            BaseHhzImageLoader.loadResourceImage(iconView, R.mipmap.ich_designer_without_border);
            nameText.setText(info.nick);
            rankText.setText(info.position);
            // The full HZUserInfo object, not just an id, is stored, with FROM_DESIGNER as the
            // source marker.
            itemView.setTag(R.id.tag_userinfo, info);
            itemView.setTag(R.id.tag_type, FROM_DESIGNER);
        }
    }

    /**
     * Adapter over the holder's users list; it builds only data cells and returns null for header
     * and footer holders.
     */
    private static class TeamUserAdapter extends BaseMultipleItemAdapter {
        private List<HZUserInfo> users;
        private View.OnClickListener clickListener;

        public TeamUserAdapter(Context context, List<HZUserInfo> users, View.OnClickListener clickListener) {
            super(context);
            this.users = users;
            this.clickListener = clickListener;
        }

        @Override
        public int getDataCount() {
            // A null list counts as zero items.
            return users == null ? 0 : users.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Only UserViewHolder instances are bound; any other holder type is left untouched.
            if (holder instanceof UserViewHolder) {
                ((UserViewHolder) holder).bind(users.get(position));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
            return UserViewHolder.create(parent, clickListener);
        }

        @Override
        public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
            return null;
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
            return null;
        }
    }
}
