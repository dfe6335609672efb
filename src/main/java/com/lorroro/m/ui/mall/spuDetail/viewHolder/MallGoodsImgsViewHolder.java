/*
 * Shows the photos of a goods page as a horizontal strip, or a placeholder when there are none.
 * The constructor makes the row span the full width of a staggered grid and wires the placeholder
 * click. bind chooses between the strip and the placeholder and decides whether the more-images
 * bar is clickable. The item and more listeners are stored at construction and handed out on each
 * bind.
 */
package com.lorroro.m.ui.mall.spuDetail.viewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.PhotoListInfo;
import com.lorroro.m.R;
import com.lorroro.m.ui.mall.spuDetail.MallGoodsImgsAdapter;
import com.lorroro.m.widget.managerdecoration.NpaLinearLayoutManager;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

import java.util.List;

/**
 * 图片横向列表，无图片时显示占位
 */
public class MallGoodsImgsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.view_line)
    View viewLine;

    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.ll_more_imgs)
    LinearLayout llMoreImgs;
    @BindView(R.id.rl_photo)
    BetterRecyclerView rlPhoto;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_no_img)
    RelativeLayout llNoImg;
    @BindView(R.id.ll_base)
    LinearLayout llBase;

    View.OnClickListener itemClickListener;
    View.OnClickListener moreClickListener;

    public MallGoodsImgsViewHolder(View view,
                                   View.OnClickListener otherClickListener,
                                   View.OnClickListener itemClickListener,
                                   View.OnClickListener moreClickListener) {
        super(view);
        // Full span makes this row cover every column when its parent uses
        // StaggeredGridLayoutManager, rather than sitting in one column.
        StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setFullSpan(true);
        view.setLayoutParams(params);
        ButterKnife.bind(this, view);

        this.itemClickListener = itemClickListener;
        this.moreClickListener = moreClickListener;
        llNoImg.setOnClickListener(otherClickListener);
    }

    public void bind(List<PhotoListInfo> photoInfos) {
        // Cleared first so that a recycled holder which last showed three or more photos does not
        // keep the more listener after it is rebound with fewer.
        llMoreImgs.setOnClickListener(null);
        if (photoInfos.size() == 0) {
            rlPhoto.setVisibility(View.GONE);
            llNoImg.setVisibility(View.VISIBLE);
            ivMore.setVisibility(View.GONE);
            llMoreImgs.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        } else {
            llMoreImgs.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            // With two photos the arrow is hidden and the bar stays unclickable; with three or
            // more the arrow shows and the bar gets moreClickListener.
            if (photoInfos.size() < 3) {
                ivMore.setVisibility(View.GONE);
            } else {
                ivMore.setVisibility(View.VISIBLE);
                llMoreImgs.setOnClickListener(moreClickListener);
            }
            rlPhoto.setVisibility(View.VISIBLE);
            llNoImg.setVisibility(View.GONE);

            // Each bind builds a new horizontal layout manager and a new adapter over photoInfos,
            // replacing those from the previous bind.
            NpaLinearLayoutManager linearLayoutManager = new NpaLinearLayoutManager(itemView.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            MallGoodsImgsAdapter adapter = new MallGoodsImgsAdapter(itemView.getContext(), photoInfos, itemClickListener);

            rlPhoto.setLayoutManager(linearLayoutManager);
            rlPhoto.setAdapter(adapter);
        }
    }

}
