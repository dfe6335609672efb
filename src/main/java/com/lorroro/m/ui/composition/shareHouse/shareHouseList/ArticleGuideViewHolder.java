/*
 * Holds a RecyclerView inside one row and fills it with a horizontal ArticleGuideAdapter. The
 * constructor binds the list field and keeps the click listener. bindItems passes that listener on
 * to the inner adapter, so every banner container reports its clicks to it.
 */
package com.lorroro.m.ui.composition.shareHouse.shareHouseList;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.ItemBannerInfo;

import java.util.List;

public class ArticleGuideViewHolder extends RecyclerView.ViewHolder {

    @BindView(2131363350)
    RecyclerView list;

    private View.OnClickListener listener;

    public ArticleGuideViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    public void bindItems(List<ItemBannerInfo> items) {

        // A fresh layout manager and adapter are set on each call, replacing whatever the list
        // showed before.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ArticleGuideAdapter adapter = new ArticleGuideAdapter(list.getContext(), items, listener);
        list.setLayoutManager(linearLayoutManager);
        list.setAdapter(adapter);

    }

}
