/*
 * RecyclerView adapter that shows one row per tag group: a title above a flow layout of clickable
 * tag chips. The group list is held by reference, so the owner rebuilds it in place and then calls
 * notifyDataSetChanged. onBindViewHolder picks the group by position and hands it to bindGroup.
 * bindGroup sets the title margins, rebuilds the chips and gives every chip the same click
 * listener, with the TagItem stored on the chip view.
 */
package com.lorroro.m.ui.photo.mapdepot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.HotTagInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.widget.flowlayout.FlowLayout;

import java.util.List;

public class MapSortAdapter extends BaseMultipleItemAdapter {
    /**
     * Must be non-null, since getContentItemCount and onBindViewHolder read it directly.
     */
    List<HotTagInfo.TagGroup> tagGroups;

    View.OnClickListener clickListener;

    public MapSortAdapter(Context context, List<HotTagInfo.TagGroup> tagGroups, View.OnClickListener onClickListener) {
        super(context);
        this.tagGroups = tagGroups;
        this.clickListener = onClickListener;
    }

    /**
     * Only the first row gets extra top space: position 0 gets margins of 16, 24, 16 and 16 dp
     * (left, top, right, bottom), and position 3 gets 16, 0, 16 and 16 dp.
     */
    private void top(TextView tvTitle, int position) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int w16 = DensityUtil.dp2px(tvTitle.getContext(), 16);
        int w24 = DensityUtil.dp2px(tvTitle.getContext(), 24);
        if (position == 0) {
            layoutParams.setMargins(w16, w24, w16, w16);
        } else {
            layoutParams.setMargins(w16, 0, w16, w16);
        }
        tvTitle.setLayoutParams(layoutParams);
    }

    @Override
    public int getContentItemCount() {
        return tagGroups.size();
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        View layoutView = mLayoutInflater.inflate(R.layout.listitem_map_tag,parent,false);
        return new MapSortHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MapSortHolder) {
            // position indexes tagGroups directly, and only MapSortHolder instances are filled.
            HotTagInfo.TagGroup tagGroup = tagGroups.get(position);
            bindGroup((MapSortHolder) holder, tagGroup, position);
        }
    }

    private void bindGroup(MapSortHolder holder, final HotTagInfo.TagGroup tagGroup, int position) {

        top(holder.mTvTitle, position);

        // Chips are 32 dp tall and wrap their width; all chips in a row are added with this one
        // params object.
        int w8 = DensityUtil.dp2px(holder.itemView.getContext(), 32);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, w8);
        int margin10 = DensityUtil.dp2px(holder.itemView.getContext(),10f);
        // 10 dp on the right and bottom spaces the chips apart horizontally and between wrapped
        // lines.
        layoutParams2.setMargins(0, 0, margin10, margin10);

        // Holders are recycled, so old chips must be removed first; without this a reused row
        // would keep the previous group's chips and then append the new ones.
        holder.mFlowLayout.removeAllViews();
        holder.mTvTitle.setText(tagGroup.group_name);
        // A group with null or empty tags shows only its title.
        if (tagGroup.tags != null && tagGroup.tags.size() > 0) {
            for (int i = 0; i < tagGroup.tags.size(); i++) {
                HotTagInfo.TagItem tagItem = tagGroup.tags.get(i);
                View view = LayoutInflater.from(holder.mTvTitle.getContext()).inflate(R.layout.item_photo_tag, null);
                TextView tvTag = (TextView) view.findViewById(R.id.tvTag);
                tvTag.setText(tagItem.tag);
                // The fragment's click listener reads the TagItem back from this key to get its
                // text and index.
                tvTag.setTag(R.id.image_position, tagItem);
                tvTag.setTag(tagItem.tag);
                // One listener is shared by every chip, so it tells chips apart only through the
                // stored tag data.
                tvTag.setOnClickListener(clickListener);
                holder.mFlowLayout.addView(view, layoutParams2);
            }
        }

    }

    static class MapSortHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView mTvTitle;
        @BindView(R.id.flowLayout)
        FlowLayout mFlowLayout;

        MapSortHolder(View itemView) {
            super(itemView);
            // Fills mTvTitle and mFlowLayout from itemView; both must exist in listitem_map_tag or
            // binding fails.
            ButterKnife.bind(this, itemView);
        }
    }

}
