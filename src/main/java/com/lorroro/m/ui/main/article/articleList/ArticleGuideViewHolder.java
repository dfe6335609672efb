/*
 * Hosts the horizontal guide strip inside the article list and hands the banners and click
 * listener to a new ArticleGuideAdapter.
 */
package com.lorroro.m.ui.main.article.articleList;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.ItemBannerInfo;
import com.lorroro.m.R;

import java.util.List;

public class ArticleGuideViewHolder extends RecyclerView.ViewHolder {
    private View.OnClickListener guideClickListener;
    private RecyclerView list;

    public ArticleGuideViewHolder(View itemView, View.OnClickListener checkGuideListener) {
        super(itemView);
        bindViews(itemView);
        this.guideClickListener=checkGuideListener;
    }

    private void bindViews(View view) {
        this.list = (RecyclerView) view.findViewById(R.id.list);
    }

    /**
     * Each call creates a new layout manager and adapter, so nothing from an earlier bind is
     * reused. The guides list is passed by reference, not copied.
     */
    public void bind(List<ItemBannerInfo> guides) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ArticleGuideAdapter guideAdapter = new ArticleGuideAdapter(this.list.getContext(), guides, this.guideClickListener);
        this.list.setLayoutManager(layoutManager);
        this.list.setAdapter(guideAdapter);
    }
}
