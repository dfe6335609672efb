/*
 * Shows one row per recommended user, each a RecommendUserViewHolder built with the follow flag
 * and the follow and item click listeners. No header or footer holder is built here. Content
 * positions are turned into list indexes by subtracting the base class's headerCount. A non-empty
 * payload list leads to a partial refresh instead of a full bind.
 */
package com.lorroro.m.ui.homepage.home.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.HZUserInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.viewHolder.RecommendUserViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RecommendUserAdapter extends BaseMultipleItemAdapter {

    /**
     * Kept by reference, so changes to the caller's list show only after a notify call.
     */
    private ArrayList<HZUserInfo> users;
    private boolean showFollow;
    private View.OnClickListener onFollowClick, onItemClick;

    public RecommendUserAdapter(Context context, ArrayList<HZUserInfo> data, boolean showFollow, View.OnClickListener onFollowClick, View.OnClickListener onItemClick) {
        super(context);
        this.users = data;
        this.showFollow = showFollow;
        this.onFollowClick = onFollowClick;
        this.onItemClick = onItemClick;
    }


    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup viewGroup, int i) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup, int viewType) {
        // Every view type gets the same user row.
        View itemView = inflater.inflate(R.layout.item_recommend_user, viewGroup, false);
        return new RecommendUserViewHolder(itemView, showFollow, onFollowClick, onItemClick);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int i) {
        return null;
    }

    @Override
    public int getContentItemCount() {
        // Unlike the feed adapter, there is no null check, so the list must be non-null.
        return users.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i, List<Object> payloads) {
        // Any payload at all selects refreshData, and holders of other classes are left unchanged.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, i);
        } else {
            if (holder instanceof RecommendUserViewHolder) {
                ((RecommendUserViewHolder) holder).refreshData(users.get(i - headerCount));
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof RecommendUserViewHolder) {
            ((RecommendUserViewHolder) holder).bindData(users.get(i - headerCount));
        }
    }
}
