/*
 * Lists recommended designers one per row, with no header or footer. Each row is created and bound
 * by RecommendDesignersViewHolder and shares one click listener. Because headerCount is zero, the
 * adapter position is used directly as the index into users, so position 0 binds users.get(0).
 */
package com.lorroro.m.ui.userCenter.im;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.HZUserInfo;
import com.lorroro.m.base.BaseMultipleItemAdapter;

import java.util.List;

public class RecommendDesignersAdapter extends BaseMultipleItemAdapter {

    private View.OnClickListener clickListener;

    private List<HZUserInfo> users;

    public RecommendDesignersAdapter(Context context, List<HZUserInfo> users, View.OnClickListener clickListener) {
        super(context);
        this.headerCount = 0;
        this.footerCount = 0;
        this.users = users;
        this.clickListener = clickListener;
    }

    @Override
    public int getDataCount() {
        // The size is read on each call, so changes to the list take effect after the adapter is
        // notified.
        return users.size();
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        // Inflating the row and attaching the listener are both done in the holder's create
        // factory.
        return RecommendDesignersViewHolder.create(parent, clickListener);
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HZUserInfo userInfo = users.get(position);
        ((RecommendDesignersViewHolder) holder).bindUser(userInfo);
    }
}
