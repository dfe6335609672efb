/*
 * Holds the views of one search result row: an HhzImageView, several TextViews, a UserNameTextView
 * and two plain Views. SearchAllHouseViewHolder$$ViewBinder fills all of them in.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorroro.m.R;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;

public class SearchAllHouseViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.ivIcon)
    HhzImageView ivIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvUserName)
    UserNameTextView tvUserName;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    /**
     * viewSplit and viewShadow are public, unlike the other fields, so code outside the package
     * can reach them directly.
     */
    @BindView(R.id.viewSplit)
    public View viewSplit;
    @BindView(R.id.viewShadow)
    public View viewShadow;
    @BindView(R.id.mHouseAreaTv)
    TextView mHouseAreaTv;

    protected SearchAllHouseViewHolder() {
        super(null);
    }


}
