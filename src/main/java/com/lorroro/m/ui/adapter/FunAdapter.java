/*
 * Lists ActivityInfo entries as banner cards, with one footer row set through mBottomCount, by
 * filling the hooks of BaseMultipleItemAdapter. Each card shows a banner image, a title and a
 * one-line subtitle. A tap on the banner or the card area logs the entry, records a click event
 * and opens the entry's link through ModuleSwticherAdapter.
 */
package com.lorroro.m.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.adapter.ModuleSwticherAdapter;
import com.lorroro.m.ui.bean.ActivityInfo;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.mobile.utils.DialogUtil;

import java.util.List;

public class FunAdapter extends BaseMultipleItemAdapter {
    private List<ActivityInfo> list;

    /**
     * Holds the footer layout only; it binds no fields.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder {
        BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class FunHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bg)
        SimpleDraweeView ivBg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.rl_type_activity)
        RelativeLayout rlTypeActivity;

        FunHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public FunAdapter(Context mContext, List<ActivityInfo> mDataList) {
        super(mContext);
        list = mDataList;
        // Asks the base adapter for one footer row after the cards.
        mBottomCount = 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FunHolder) {
            // Only FunHolder rows read the list, so position is used directly as the list index.
            final ActivityInfo activityInfo = list.get(position);
            // The banner view is resized through DensityUtil before its image URI is set.
            DensityUtil.fitViewForDisplayPart(((FunHolder) holder).ivBg, 750, 300, 1);
            ((FunHolder) holder).ivBg.setImageURI(Uri.parse(activityInfo.getBanner()));
            ((FunHolder) holder).tvTitle.setText(activityInfo.getTitle());
            ((FunHolder) holder).tvDetail.setText(activityInfo.getSub_title());
            ((FunHolder) holder).tvDetail.setEllipsize(TextUtils.TruncateAt.END);
            ((FunHolder) holder).tvDetail.setSingleLine(true);
            // One listener serves both the banner and the card area and captures this row's entry,
            // so it must be recreated on every bind.
            View.OnClickListener listener = (v) ->{
                Log.d("devtag", activityInfo.toString());
                DialogUtil.clickStatic("zhuanti-interestingActivity", "1", null);
                ModuleSwticherAdapter.actionAction(v.getContext(), activityInfo.getLink_dest());
            };
            ((FunHolder) holder).ivBg.setOnClickListener(listener);
            ((FunHolder) holder).rlTypeActivity.setOnClickListener(listener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        // Returns null, so no header view is created.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewtype) {
        return new FunHolder(mLayoutInflater.inflate(R.layout.adapter_topic, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer, parent, false));
    }

    @Override
    public int getContentItemCount() {
        // Unlike CommentsAdapter there is no null check, so the list passed in must not be null.
        return list.size();
    }
}
