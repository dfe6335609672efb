package com.lorroro.m.ui.userCenter.model.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

/**
 * Photo section holder with a title, an inner list, a show-all text and a divider. Its fields are
 * set by its ViewBinder.
 */
public class UserPhotoViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title_photo)
    TextView mTvTitlePhoto;

    @BindView(R.id.photo_recycleView)
    HhzRecyclerView mPhotoRecycleView;

    @BindView(R.id.tv_show_all)
    TextView mTvShowAll;

    @BindView(R.id.line_photo)
    View linePhoto;

    protected UserPhotoViewHolder() {
        super(null);
    }
}
