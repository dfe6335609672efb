/*
 * Turns a list of tag groups into RecyclerView rows. Each row shows the group name as a title and
 * fills a FlowLayout with one clickable TextView per tag. The constructor keeps the caller's list
 * reference, so the owner edits that list and then calls notifyDataSetChanged. Each tag view
 * carries its TagItem as a view tag, which lets the single shared listener tell which tag was
 * tapped.
 */
package com.lorroro.m.ui.acitivty.mapdepot;

import com.entity.HotTagInfo;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.utils.DensityUtil;
import com.alvolia.commonui.widget.flowlayout.FlowLayout;

import java.util.List;

public class MapSortAdapter extends BaseMultipleItemAdapter {
    /**
     * Same list instance the caller passed in; its size is the content item count.
     */
    List<HotTagInfo.TagGroup> mData;
    View.OnClickListener mListener;
    public MapSortAdapter(Context context,List<HotTagInfo.TagGroup> data,View.OnClickListener listener) {
        super(context);
        mData= data;
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(
            ViewGroup parent, int viewType) {
        return new MapSortHolder(inflater.inflate(R.layout.item_map_sort, parent,false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return null;
    }

    @Override
    public int getContentItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MapSortHolder) {
            HotTagInfo.TagGroup tagGroup = mData.get(position);
            initMapSort((MapSortHolder) holder, tagGroup,position);
        }

    }

    /**
     * 设置标题边距，第一项额外留出顶部边距
     * @param tv
     * @param position
     */
    private void initMargin(TextView tv, int position) {
        LinearLayout.LayoutParams itemParams =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        int itemMarginLRB =  DensityUtil.dip2px(tv.getContext(),16);
        int itemMarginT = DensityUtil.dip2px(tv.getContext(),24);
        if (position == 0) {
            itemParams.setMargins(itemMarginLRB,itemMarginT,itemMarginLRB,itemMarginLRB);
        } else {
            itemParams.setMargins(itemMarginLRB,0,itemMarginLRB,itemMarginLRB);
        }
        tv.setLayoutParams(itemParams);
    }


    /**
     * 设置标签组
     *
     * @param tagGroup 标签组内容
     */
    private void initMapSort(MapSortHolder holder, HotTagInfo.TagGroup tagGroup, int position) {
        initMargin(holder.mTvTitle,position);
        int tvColor = holder.itemView.getContext().getResources().getColor(R.color.comm_color);
        int height = DensityUtil.dip2px(holder.itemView.getContext(), 32);
        // One LayoutParams object, 32dp high with 4dp on every side, is passed to every tag view
        // in this row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        int margin = DensityUtil.dip2px(holder.itemView.getContext(), 4);
        params.setMargins(margin,margin,margin,margin);

        int paddLR = DensityUtil.dip2px(holder.itemView.getContext(),12);

        holder.mFlowLayout.removeAllViews();
        holder.mTvTitle.setText(tagGroup.group_name);
        if (tagGroup.tags == null || tagGroup.tags.size() <= 0) {
            return;
        }
        for (int pos=0 ;pos < tagGroup.tags.size(); pos++) {
            HotTagInfo.TagItem info = tagGroup.tags.get(pos);
            TextView tv =  new TextView(holder.itemView.getContext());
            tv.setPadding(paddLR,0,paddLR,0);
            tv.setBackgroundResource(R.drawable.sort_bg_def);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(tvColor);
            // TextView.setTextSize(float) takes sp, so this is 12sp.
            tv.setTextSize(12);
            tv.setText(info.tag);
            // The fragment's click listener reads the TagItem back under the same R.id.iv_tag key,
            // so the key must match on both sides.
            tv.setTag(R.id.iv_tag, info);
            tv.setOnClickListener(mListener);
            holder.mFlowLayout.addView(tv, params);
        }
    }

    static class MapSortHolder extends  RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.flow_layout)
        FlowLayout mFlowLayout;
        MapSortHolder (View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

}
