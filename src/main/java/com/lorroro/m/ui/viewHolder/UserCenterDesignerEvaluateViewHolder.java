package com.lorroro.m.ui.viewHolder;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorroro.m.R;

/**
 * Holds the title, content container and "more" views of an evaluation item. The binder in this
 * package sets them.
 */
public class UserCenterDesignerEvaluateViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.more_view)
    TextView mMoreView;

    protected UserCenterDesignerEvaluateViewHolder() {
        super(null);
    }
}
