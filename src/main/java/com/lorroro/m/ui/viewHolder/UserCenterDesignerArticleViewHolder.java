package com.lorroro.m.ui.viewHolder;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorroro.m.R;

/**
 * Holder for three views that stay null until its ViewBinder binds them.
 */
public class UserCenterDesignerArticleViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private so the binder in this package can assign it.
     */
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mLlContent)
    LinearLayout mLlContent;
    @BindView(R.id.mTvNum)
    TextView mTvNum;

    protected UserCenterDesignerArticleViewHolder() {
        super(null);
    }

}
