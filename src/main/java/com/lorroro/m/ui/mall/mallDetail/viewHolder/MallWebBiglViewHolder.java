/*
 * A full-width row that shows a special topic: a title, an optional description and a horizontal
 * strip of images. The constructor binds the views and stores the click listener. The whole row
 * and, through MallSpecialImgAdapter, each image share that listener. bindData fills the texts and
 * builds a fresh layout manager and adapter for the strip on every call. It also tags the row with
 * the content so the listener can read it.
 */
package com.lorroro.m.ui.mall.mallDetail.viewHolder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.ContentInfo;
import com.lorroro.m.R;
import com.lorroro.m.stat.StatHelper;
import com.lorroro.m.ui.mall.mallDetail.MallSpecialImgAdapter;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public class MallWebBiglViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvTag)
    TextView tvTag;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;

    @BindView(R.id.ll)
    BetterRecyclerView ll;

    @BindView(R.id.rlItem)
    LinearLayout rlItem;

    MallSpecialImgAdapter adapter;
    View.OnClickListener clickListener;

    WrapContentLinearLayoutManager layoutManager;

    public MallWebBiglViewHolder(View view, View.OnClickListener clickListener) {
        super(view);
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(
                StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
        layoutParams.setFullSpan(true);
        // Full-span params let the row cover every column of a staggered outer grid.
        itemView.setLayoutParams(layoutParams);
        ButterKnife.bind(this, itemView);
        this.clickListener = clickListener;
        rlItem.setOnClickListener(this.clickListener);
    }

    /**
     * 横滑列表
     */
    public void bindData(ContentInfo content) {

        // special_info is dereferenced directly, so it must be non-null; an empty describe hides
        // tvDesc.
        tvTitle.setText(content.special_info.title);
        if (!TextUtils.isEmpty(content.special_info.describe)) {
            tvDesc.setText(content.special_info.describe);
            tvDesc.setVisibility(View.VISIBLE);
        } else {
            tvDesc.setVisibility(View.GONE);
        }


        // A new manager and adapter on every bind replace those a recycled holder kept from its
        // previous row.
        layoutManager = new WrapContentLinearLayoutManager(ll.getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);

        adapter = new MallSpecialImgAdapter(ll.getContext(), content, content.special_info.special_img_list, clickListener);

        rlItem.setTag(R.id.tag_first, content);

        ll.setLayoutManager(layoutManager);
        ll.setAdapter(adapter);

        StatHelper.bindStatView(content.statSign, rlItem);
    }

}
