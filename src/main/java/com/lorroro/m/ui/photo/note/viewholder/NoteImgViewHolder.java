/*
 * Holds one RecyclerView row for a note's pictures: a ConvenientBanner, a page-number text view, a
 * background image and their container layout, all filled from the row view in the constructor.
 */
package com.lorroro.m.ui.photo.note.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lorroro.m.R;

public class NoteImgViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.banner_feeds)
    ConvenientBanner bannerFeeds;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.rl_pic)
    RelativeLayout rlPic;


    protected NoteImgViewHolder(View itemView) {
        super(itemView);
        // The annotated fields stay null until this bind call returns.
        ButterKnife.bind(this, itemView);
    }
}
