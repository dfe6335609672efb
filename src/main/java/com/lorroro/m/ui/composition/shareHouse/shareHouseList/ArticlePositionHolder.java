/*
 * Declares the thirteen views of a position row, each annotated with the id it binds to. The
 * fields are filled by ArticlePositionHolder$$ViewBinder and nulled again by its unbinder. This
 * class does not bind them itself, so they stay null until that binder runs on the holder.
 */
package com.lorroro.m.ui.composition.shareHouse.shareHouseList;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.apsaravideo.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class ArticlePositionHolder extends RecyclerView.ViewHolder {

    @BindView(2131365631)
    TextView tvName;
    @BindView(2131363197)
    ImageView ivShow;
    @BindView(2131363656)
    LinearLayout llTitle;
    @BindView(2131365740)
    TextView tvTag;
    @BindView(R.id.iv_delete)
    HhzImageView ivDelete;
    @BindView(2131364071)
    RelativeLayout rlAddress;
    @BindView(com.noober.background.R.id.line)
    View line;
    @BindView(2131365664)
    TextView tvPosition;
    @BindView(2131363115)
    HhzImageView ivDeletePosition;
    @BindView(2131363678)
    ProgressBar loading;
    @BindView(2131364122)
    RelativeLayout rlPosition;
    @BindView(2131363205)
    ImageView ivSys;
    @BindView(2131363648)
    LinearLayout llSys;

    protected ArticlePositionHolder() {
        super(null);
    }

}
