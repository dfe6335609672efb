package com.lorroro.m.ui.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

/**
 * Holder whose three fields are set by its ViewBinder and cleared by its unbinder.
 */
public class UserCenterCardViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private so the same-package binder can assign it.
     */
    @BindView(R.id.mTvTitleArticle)
    TextView mTvTitleArticle;
    @BindView(R.id.mArticleRecycleView)
    BetterRecyclerView mArticleRecycleView;
    @BindView(R.id.spiltView)
    View spiltView;

    protected UserCenterCardViewHolder() {
        super(null);
    }

}
