/*
 * Shows a titled, horizontally scrolling strip of team members. The constructor binds the title
 * and list, sets a horizontal LinearLayoutManager with edge spacing, and attaches a
 * DesignerTeamAdapter that reads the holder's own userList by reference. setUsers refills that
 * same list and notifies the adapter. Each member row is a UserViewHolder that loads the avatar,
 * picks an icon resource from sub_type and tags itself with the user.
 */
package com.lorroro.m.ui.userCenter.viewHolder;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.HZUserInfo;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;
import java.util.List;

public class DesignerTeamViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.mTitleView)
    TextView mTitleView;
    @BindView(R.id.mRvUserList)
    RecyclerView mRvUserList;

    /**
     * The adapter keeps this exact list object, so it must be changed in place and never
     * reassigned, or the adapter would go on showing the old one.
     */
    private List<HZUserInfo> userList = new ArrayList<>();
    private DesignerTeamAdapter adapter;

    public static DesignerTeamViewHolder create(ViewGroup parent, View.OnClickListener listener, View.OnClickListener listener1) {
        View root = LayoutInflater.from(parent.getContext()).inflate(2131559643, parent, false);
        return new DesignerTeamViewHolder(root, listener, listener1);
    }

    public DesignerTeamViewHolder(View itemView, View.OnClickListener listener, View.OnClickListener listener1) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // listener1 handles title clicks, while listener is passed through the adapter to every
        // member row.
        mTitleView.setOnClickListener(listener1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvUserList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Spacing is 20dp before the first item, 10dp after each item and 20dp after the
                // last. With three users, position 0 gets left 20 and right 10, position 1 gets
                // right 10 and position 2 gets right 20; a single user gets 20 on both sides.
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.left = DisplayUtils.dipToPx(itemView.getContext(), 20);
                }
                outRect.right = DisplayUtils.dipToPx(itemView.getContext(), 10);

                // This check comes after the 10dp default so that it overrides it for the last
                // item.
                if (position == parent.getAdapter().getItemCount() - 1){
                    outRect.right = DisplayUtils.dipToPx(itemView.getContext(),20);
                }
            }
        });
        mRvUserList.setLayoutManager(layoutManager);
        adapter = new DesignerTeamAdapter(itemView.getContext(), userList, listener);
        mRvUserList.setAdapter(adapter);


    }

    public void setUsers(List<HZUserInfo> users) {
        // Null or empty input returns before clearing, so the strip keeps its previous users
        // instead of going blank.
        if (users == null || users.size() == 0) {
            return;
        }
        // clear and addAll change the shared list in place. notifyDataSetChanged then redraws
        // every row, since no finer change is reported.
        userList.clear();
        userList.addAll(users);
        adapter.notifyDataSetChanged();
    }


    public static class UserViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mAvatarView)
        HhzImageView mAvatarView;
        @BindView(R.id.iv_icon)
        HhzImageView  ivIcon;
        @BindView(R.id.mNameView)
        TextView mNameView;
        @BindView(R.id.mRankView)
        TextView mRankView;

        public static UserViewHolder create(ViewGroup parent, View.OnClickListener listener) {
            View root = LayoutInflater.from(parent.getContext()).inflate(2131559644, parent, false);
            return new UserViewHolder(root, listener);
        }

        public UserViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(listener);
        }

        public void bindUser(HZUserInfo user) {
            if (user == null) {
                return;
            }
            BaseHhzImageLoader.loadImage(mAvatarView, user.avatar);
            int iconRes;
            // TextUtils.equals accepts a null sub_type, which falls into the else branch; only the
            // exact string "1" picks the first icon resource.
            if (TextUtils.equals(user.sub_type,"1")){
                iconRes = 2131690066;
            }else {
                iconRes = 2131690008;
            }
            BaseHhzImageLoader.loadResourceImage(ivIcon, iconRes);
            mNameView.setText(user.nick);
            mRankView.setText(user.position);
            // The whole user object is tagged, not just an id as in the company row, so a click
            // handler reading this tag from itemView gets the full entity.
            itemView.setTag(R.id.target_user_entity, user);
            itemView.setTag(R.id.from, "from_designer");
        }
    }

    private static class DesignerTeamAdapter extends BaseMultipleItemAdapter {
        private List<HZUserInfo> users;
        private View.OnClickListener clickListener;

        public DesignerTeamAdapter(Context context, List<HZUserInfo> users, View.OnClickListener listener) {
            super(context);
            this.users = users;
            this.clickListener = listener;
        }

        @Override
        public int getContentItemCount() {
            if (users == null) {
                return 0;
            }
            return users.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            return UserViewHolder.create(parent, clickListener);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof UserViewHolder) {
                UserViewHolder userViewHolder = (UserViewHolder) holder;
                // position is used unchanged as the index into users, matching the count from
                // getContentItemCount.
                userViewHolder.bindUser(users.get(position));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
            return null;
        }

        @Override
        public RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup parent, int viewType) {
            return null;
        }
    }
}
