/*
 * Shows recommended tag groups, one row per PhotoRecommedTag: a title plus a flow layout of tag
 * views built from the group's list. Each holder keeps the caller's click listener. On every bind
 * it passes that listener, the group title and the context to FlowTagViews.addRecommendTags, so
 * clicks on single tags reach the caller through that helper.
 */
package com.lorroro.m.ui.publish.note;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.PhotoRecommedTag;
import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.mobile.utils.FlowTagViews;

import java.util.List;

public class RecommendTagAdapter extends BaseMultipleItemAdapter {
    /**
     * Public and held by reference, so outside code can change the groups. getDataCount reads its
     * size on each call.
     */
    public List<PhotoRecommedTag> tags;
    View.OnClickListener checkTagListener;

    public RecommendTagAdapter(Context context, List<PhotoRecommedTag> tags, View.OnClickListener checkTagListener) {
        super(context);
        this.tags = tags;
        this.checkTagListener = checkTagListener;
    }

    @Override
    public int getDataCount() {
        return tags.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecommendTagViewHolder) {
            ((RecommendTagViewHolder) holder).bindData(tags.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return RecommendTagViewHolder.create(parent, checkTagListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        return null;
    }

    static class RecommendTagViewHolder extends RecyclerView.ViewHolder {


        TextView titleView;
        Flow2Layout tagLayout;
        /**
         * Kept in a field instead of being set on a view in the constructor, because the tag views
         * that receive it are only built at bind time.
         */
        View.OnClickListener checkTagListener;

        public RecommendTagViewHolder(@NonNull View itemView, View.OnClickListener checkTagListener) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            tagLayout = (Flow2Layout) itemView.findViewById(R.id.list_tag);
            this.checkTagListener = checkTagListener;
        }

        public static RecommendTagViewHolder create(ViewGroup viewGroup, View.OnClickListener checkTagListener) {
            return new RecommendTagViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_rec_tags, viewGroup, false), checkTagListener);
        }

        public void bindData(PhotoRecommedTag photoRecommedTag) {
            titleView.setText(photoRecommedTag.title);
            // Runs on every bind, recycled holders included, so the tag views come from this
            // group's list each time rather than once per holder.
            FlowTagViews.addRecommendTags(tagLayout, photoRecommedTag.list, photoRecommedTag.title, tagLayout.getContext(),checkTagListener);
        }
    }


}
