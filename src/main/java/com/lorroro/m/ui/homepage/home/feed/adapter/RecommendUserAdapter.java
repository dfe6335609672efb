/*
 * Turns a list of HZUserInfo into RecommendUserViewHolder rows inside a base adapter that also has
 * header and footer positions. Every data row uses the same layout. Each holder gets the fill flag
 * and both click listeners once, when it is created. Binding subtracts the inherited headerCount
 * from the adapter position to find the list index. A bind that carries a payload only refreshes
 * the row's follow state and does not rebind the whole row.
 */
package com.lorroro.m.ui.homepage.home.feed.adapter;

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

    private boolean fill;
    /**
     * Only the caller's list reference is stored, so later changes to that list show up in
     * getDataCount, and the caller must notify the adapter about them.
     */
    private ArrayList<HZUserInfo> users;
    private View.OnClickListener userClickListener;
    private View.OnClickListener attentionClickListener;

    public RecommendUserAdapter(Context context, ArrayList<HZUserInfo> recommendUsers,
                                boolean fill,
                                View.OnClickListener onUserClickListener,
                                View.OnClickListener onAttentionClickListener) {
        super(context);
        this.users = recommendUsers;
        this.fill = fill;
        this.userClickListener = onUserClickListener;
        this.attentionClickListener = onAttentionClickListener;
    }

    @Override
    public int getDataCount() {
        return users.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int
            headerPosition) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return new RecommendUserViewHolder(inflater.inflate(R
                .layout.item_recommend_user, parent, false),
                fill,
                userClickListener,
                attentionClickListener
        );
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int
            bottomPosition) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter position includes header rows. With headerCount 1, position 3 binds
        // users.get(2) and passes 2 as the holder's index.
        if (holder instanceof RecommendUserViewHolder) {
            ((RecommendUserViewHolder) holder).bind(users.get(position - headerCount), position -
                    headerCount);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object>
            payloads) {
        // An empty payload list asks for a full bind, so the call falls back to the two-argument
        // overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        // Any non-empty payload only refreshes the follow state through updateAttention; the
        // payload objects themselves are never read.
        if (holder instanceof RecommendUserViewHolder) {
            ((RecommendUserViewHolder) holder).updateAttention(users.get(position - headerCount));
        }
    }
}
