/*
 * An adapter that lists recently contacted users, with each row showing an avatar and a nick name.
 * It keeps the caller's list by reference, so getDataCount and binding read that list as it stands
 * at each call. Both the header and footer factories return null, so no header or footer holders
 * are created. Every row shares one click listener, and each row's tag carries its user so the
 * listener can tell which one was tapped.
 */
package com.lorroro.m.ui.viewHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.HZUserInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;

public class RecentContactUserAdapter extends BaseMultipleItemAdapter {


    ArrayList<HZUserInfo> recentUsers;
    View.OnClickListener itemClickListener;

    public RecentContactUserAdapter(Context context, ArrayList<HZUserInfo> recentUsers, View.OnClickListener onItemClickListener) {
        super(context);
        this.recentUsers = recentUsers;
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public int getDataCount() {
        return recentUsers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecentContactViewHolder) {
            // The position is used directly as the index into recentUsers.
            HZUserInfo info = recentUsers.get(position);
            RecentContactViewHolder recentContactViewHolder = (RecentContactViewHolder) holder;
            BaseHhzImageLoader.loadImage(recentContactViewHolder.avatarView, info.avatar);
            recentContactViewHolder.nameView.setText(info.nick);
            // The tag is set on every bind so a recycled row's tag always matches the user it now
            // shows.
            recentContactViewHolder.itemView.setTag(R.id.tag_item, info);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return new RecentContactViewHolder(inflater.inflate(R.layout.item_recent_contact_user, parent, false), itemClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        return null;
    }

    /**
     * The class is static, so it holds no reference to the adapter. The listener is set once at
     * creation because it is the same for all rows.
     */
    static class RecentContactViewHolder extends RecyclerView.ViewHolder {
        HhzImageView avatarView;
        TextView nameView;

        RecentContactViewHolder(View view, View.OnClickListener onItemClickListener) {
            super(view);
            avatarView = view.findViewById(R.id.ivAvatar);
            nameView = view.findViewById(R.id.tvName);
            itemView.setOnClickListener(onItemClickListener);
        }

    }
}
